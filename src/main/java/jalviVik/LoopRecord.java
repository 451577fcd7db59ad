/*
 * State record with two parallel sets of index, article, word-position and value fields, scratch
 * and result reference lists, int and 64-bit index arrays for each side, and a modulus; it has no
 * methods.
 */
package jalviVik;

import lanroRo.TLongIntArray;
import lanroRo.TSInt64Array;

public class LoopRecord
{

	public int saveStartIndex;
	public int index1;
	public int theArticle1;
	public int wdPos1;
	public long theValue1;
	public int lastArticle1;
	public int index2;
	public int theArticle2;
	public int wdPos2;
	public long theValue2;
	public THelpsRefList scratchList;
	public THelpsRefList resultList;
	
	public TLongIntArray indicesP1; /* ^LongIntPtr */
	public TLongIntArray indicesP2; /* ^LongIntPtr */
	public TSInt64Array longIndicesP1; /* Int64Ptr */
	public TSInt64Array longIndicesP2; /* Int64Ptr */
	
	public int modValue; /* integer */

}
