/*
 * Pairs a short unit number with an int starting verse index, both zero until assigned.
 */
package evvoVio;

public class VerseIndex
{
	public short unitNum;
	public int firstVsIndex;
}
