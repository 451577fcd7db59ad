/*
 * Pairs a first and a last verse number, set once by the constructor, which does not check their
 * order.
 */
package evvoVio;

public class VerseGroup
{
	public short firstVs;
	public short lastVs;
	public VerseGroup(short myfirstVs, short mylastVs)
	{
		firstVs = myfirstVs;
		lastVs = mylastVs;
	}
}
