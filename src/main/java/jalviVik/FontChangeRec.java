/*
 * Holds a pair of font numbers, an old one and a new one.
 */
package jalviVik;

public class FontChangeRec
{
	public int oldFNum;
	public int newFNum;
}
