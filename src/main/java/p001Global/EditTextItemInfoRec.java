/*
 * Settings for an editable text item: size, a user-text object with its descriptive text and right
 * margin, a security flag, font name and size, style and layout flags, focus ring width, and
 * right-to-left direction.
 */
package p001Global;

import ObjIntf.TObject;

public class EditTextItemInfoRec
{
  public short width;
  public short height;
  public boolean isUserTextControl;
  public TObject theUserText;
  public byte[] userTextDescriptiveText = new byte[256];
  public short userTextRightMargin;
  public boolean isSecurity;
  public byte[] editFontName = new byte[256];
  public short editFontSize;
  public byte useStyle;
  public boolean useSmallFont;
  public boolean useRightJust;
  public boolean allowUnicodeText;
  public short focusRingLineWidth;
  public boolean isRTL;

  public EditTextItemInfoRec() {
    super();
    // Starts null, so any code reading theUserText must handle null until one is assigned.
    theUserText = null;
  }
}
