/*
 * Settings for a button item: title item, anchor type, bold default flag, 256-byte title, style
 * and font flags, and minimum size.
 */
package p001Global;

public class ButtonItemInfoRec
{
  public short titleItem;
  public short anchorType;
  public boolean isBoldDefault;
  public byte[] sTitle = new byte[256];
  public boolean isDlgBevelButton;
  public boolean useSmallFont;
  public short gender;
  public short minWidth;
  public short minHeight;
  public boolean useTransparentBackground;
}
