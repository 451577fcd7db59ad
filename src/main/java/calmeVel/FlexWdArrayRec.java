/*
 * Holds sixteen byte tables in plain, vav, vav-prefix and prefix groups, each group with a whole
 * table and three part tables. The constructor allocates all of them, and nothing here fills or
 * resizes them.
 */
package calmeVel;

import java.lang.reflect.Array;

public class FlexWdArrayRec {
	public byte[][] wholeWds;
	public byte[][] partWds;
	public byte[][] partWds1;
	public byte[][] partWds2;
	public byte[][] vavWholeWds;
	public byte[][] vavPartWds;
	public byte[][] vavPartWds1;
	public byte[][] vavPartWds2;
	public byte[][] vavPrefixWholeWds;
	public byte[][] vavPrefixPartWds;
	public byte[][] vavPrefixPartWds1;
	public byte[][] vavPrefixPartWds2;
	public byte[][] prefixWholeWds;
	public byte[][] prefixpartWds;
	public byte[][] prefixpartWds1;
	public byte[][] prefixpartWds2;
	
	public FlexWdArrayRec()
	{
		Class c = byte.class;
		// A two-dimensional Array.newInstance builds the whole rectangle: 15 rows, each a 32-byte
		// array of zeros, not just the outer array of null rows.
		wholeWds = (byte[][]) Array.newInstance(c, 15, 32);
		partWds = (byte[][]) Array.newInstance(c, 15, 32);
		partWds1 = (byte[][]) Array.newInstance(c, 15, 32);
		partWds2 = (byte[][]) Array.newInstance(c, 15, 32);
    	vavWholeWds = (byte[][]) Array.newInstance(c, 15, 32);
    	vavPartWds = (byte[][]) Array.newInstance(c, 15, 32);
    	vavPartWds1 = (byte[][]) Array.newInstance(c, 15, 32);
    	vavPartWds2 = (byte[][]) Array.newInstance(c, 15, 32);
    	vavPrefixWholeWds = (byte[][]) Array.newInstance(c, 15, 32);
    	vavPrefixPartWds = (byte[][]) Array.newInstance(c, 15, 32);
    	vavPrefixPartWds1 = (byte[][]) Array.newInstance(c, 15, 32);
    	vavPrefixPartWds2 = (byte[][]) Array.newInstance(c, 15, 32);
    	prefixWholeWds = (byte[][]) Array.newInstance(c, 15, 32);
    	prefixpartWds = (byte[][]) Array.newInstance(c, 15, 32);
    	prefixpartWds1 = (byte[][]) Array.newInstance(c, 15, 32);
    	prefixpartWds2 = (byte[][]) Array.newInstance(c, 15, 32);
	}
}
