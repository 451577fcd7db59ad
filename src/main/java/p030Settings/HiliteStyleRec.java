/*
 * Data record for one highlight style: numeric colour, pattern and intensity codes, style numbers,
 * a modification time, a 32-byte name, a custom colour and reserved ints.
 */
package p030Settings;

import zenroVio.RGBColor;

public class HiliteStyleRec {

  public short color;
  public short vPattern;
  public short hPattern;
  public short intensity;
  public short saveStyleNum;
  public short iFiller;
  public short iFiller1;
  public int absStyleNum;
  public double lastModTime;
  public byte[] name = new byte[32];
  public RGBColor customColor = new RGBColor();
  public int[] reserved_0Base = new int[3];
}
