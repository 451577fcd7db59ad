/*
 * Display settings record holding a font name and size, a text size, show flags for counts,
 * chapters and ratios, a sort mode and a density value.
 */
package p030Settings;

public class WdFreqDisplayRec {
  public short fFontSize;
  public byte[] fFontName = new byte[32];
  public short fDifferenceTextSize;
  public boolean fShowWdCount;
  public boolean fShowChapters;
  public boolean fShowRatio;
  public boolean fShowVerseCount;
  public short fTableSortMode;
  public boolean bFiller;
  public int fNWdsDensity;
  public boolean fSuppressWNameUpdate;
  public int[] fReserved_0Base = new int[8];
}
