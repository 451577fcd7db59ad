/*
 * Data record for one label style: font name bytes, size, colour code, style byte, filler and
 * reserved ints.
 */
package p030Settings;

public class LabelStyleRec {

  public byte[] theFont = new byte[32];
  public short theSize;
  public short theColor;
  public byte theStyle;
  public short iFiller;
  public int[] reserved_0Base = new int[4];
}
