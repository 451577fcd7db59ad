/*
 * Plain mutable merge state; each instance gets its own empty vsList.
 */
package p205Version;

import lanroRo.TLongIntArray;

public class VsMergeRec
{
	public boolean						done;
	public int							iCount;
	public int							iMax;
	public short						lastWd;
	public TLongIntArray				vsList = new TLongIntArray();
}
