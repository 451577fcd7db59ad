/*
 * Data record of a text index, start and stop character positions, and a style number.
 */
package p030Settings;

public class VerseHiliteRec {
  public short textIndex;
  public short startChar;
  public short stopChar;
  public short iFiller;
  public int absStyleNum;
  public int[] reserved_0Base = new int[10];
}
