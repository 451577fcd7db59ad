/*
 * Record with a six-short array, a 256-byte buffer and three short fields.
 */
package p100Text;

public class InterlinearItem
{
	public short [] rowTextPtrs_0Base = new short[6];
	public short sizeOffset, iLanguage;
	public short numLines;
	public byte [] rowText = new byte [256];
}
