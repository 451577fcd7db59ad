/*
 * Popup menu settings: 256-byte custom title, menu ID, initial value, width, and background,
 * drawing and font flags.
 */
package p001Global;

public class PopupMenuItemInfoRec
{
  public byte[] customTitle = new byte[256];

  public short popupMenuID;
  public short initValue;

  public boolean hasTransparentBackground;
  public short width;
  public boolean isGramPopup;
  public boolean needDrawingUpdate;
  public boolean useSmallFont;
}
