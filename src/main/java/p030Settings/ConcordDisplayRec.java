/*
 * Plain record of concordance display settings: text size, context-word count, verse and reference
 * thresholds, display flags and 14 reserved ints, with no behavior.
 */
package p030Settings;

public class ConcordDisplayRec
{
  public short fTextSize;
  public short fNumContextWords;
  public short iFiller;
  public short fNumVerseThreshold;
  public short fNumRefThreshold;
  public boolean fSuppressWNameUpdate;
  public boolean fLemmaOnRight;
  public boolean fIgnoreBrackets;
  public boolean fConcordRangeOnly;
  public boolean fShowPartSpeech;
  public boolean bFiller;
  public int[] fReserved_0Base = new int[14];
}
