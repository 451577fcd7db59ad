/*
 * Plain data record of three counts, a maximum absolute style number and eight reserved ints.
 */
package p030Settings;

public class HiliteInfoRec {

  public short numStyles;
  public short numTools;
  public short numCorpus;
  public short iFiller;
  public int maxAbsoluteStyleNum;
  public int[] reserved_0Base = new int[8];
}
