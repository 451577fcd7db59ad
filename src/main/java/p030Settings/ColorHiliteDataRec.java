/*
 * Plain record of three int counts and two short fields, without behavior.
 */
package p030Settings;

public class ColorHiliteDataRec {
	public int numHilite;
	public int numPointers;
	public int numTexts;
	public short corpusNum;
	public short iFiller;
}
