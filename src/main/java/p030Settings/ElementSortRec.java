package p030Settings;

// element sort state record
public class ElementSortRec
{
  /**
   * Sort level count, separate from the fixed twelve-slot array below.
   */
  public int fNumSortLevels;
  public short[] fSortItem_0Base = new short[12];
}
