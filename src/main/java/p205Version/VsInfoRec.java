/*
 * Holds theVss and lastVs; getnVss needs theVss to be non-null.
 */
package p205Version;

import lanroRo.TLongIntArray;

public class VsInfoRec
{
	public int							lastVs;
	public TLongIntArray				theVss;
	public int							getnVss()
	{
		int Result;
		Result = theVss.NumLongInts();
		return Result;
	}
}
