/*
 * Plain record of chart display settings: type, style and class codes; axis and title font sizes;
 * label position; and a sum color plus a 7-entry plot color array. It also holds a 32-byte font
 * name, grid, background, percentage and sorting flags, and 15 reserved ints.
 */
package p030Settings;

public class GraphicsDisplayRec
{
  public short fTheType;
  public short fTheStyle;
  public short fTheClass;
  public boolean fUseSameColor;
  public boolean fShowGrid;
  public boolean fUseBlackBackground;
  public boolean fShowTotalPlot;
  public boolean fSuppressWNameUpdate;
  public boolean fHasSuperimposedPlots;
  public boolean fShowPercentage;
  public boolean fSortByCount;
  public short fTheSuperimpose;
  public short fAxisFontSize;
  public short fChartLabelPos;
  public short fSumPlotColor;
  public short fTitleFontSize;
  public int fNWdsDensity;
  public boolean fShowChapterDetail;
  public boolean fHasBeenModified;
  public byte[] fFontName = new byte[32];
  public short[] fPlotColor_0Base = new short[7];
  public int[] fReserved_0Base = new int[15];
}
