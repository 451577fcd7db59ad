/*
 * Settings for a checkbox: title item, 256-byte title, font and background flags, and width.
 */
package p001Global;

public class CheckBoxItemInfoRec
{
  public short titleItem;
  public byte[] sTitle = new byte[256];
  public boolean useSmallFont;
  public boolean useTransparentBackground;
  public short initWidth;
}
