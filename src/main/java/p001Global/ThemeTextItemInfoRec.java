/*
 * Theme text settings: 256-byte text, drop-shadow, multi-line, font and justification flags,
 * style, string-list source and index, and a custom font, size and color.
 */
package p001Global;

import zenroVio.OTColor;

public class ThemeTextItemInfoRec
{
  public byte[] theThemeText = new byte[256];
  public boolean addDropShadow;
  public boolean isMultiLine;
  public short strListID;
  public boolean useSmallThemeFont;
  public boolean useRightJust;
  public byte useStyle;
  public short iIndex;
  public byte[] customFont = new byte[256];
  public short customSize;
  public OTColor customColor = new OTColor();
}
