/*
 * User text settings: control-action and right-to-left flags, default font name and size, initial
 * color, and a user-text object that starts null.
 */
package p001Global;

import ObjIntf.TObject;

import zenroVio.OTColor;

public class UserTextItemInfoRec
{
  public boolean canDoControlAction;
  public boolean isRTL;
  public byte[] defaultFontName = new byte[256];
  public short defaultFontSize;
  public OTColor initColor = new OTColor();
  public TObject theUserText;

  public UserTextItemInfoRec() {
    super();
    theUserText = null;
  }
}
