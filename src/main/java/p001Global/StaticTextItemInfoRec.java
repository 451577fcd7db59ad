/*
 * Static text settings: 256-byte title, clip rectangle, font, justification, style and emboss
 * flags, six style booleans, resize and minimum width, multi-line and string-list source, and
 * custom height and color.
 */
package p001Global;

import zenroVio.OTColor;
import zenroVio.Rect;

public class StaticTextItemInfoRec
{
  public byte[] sTitle = new byte[256];
  public Rect clipRect = new Rect();
  public boolean useSmallFont;
  public boolean useRightJust;
  public byte useStyle;
  public boolean isEmbossed;
  public boolean[] stylePtr = new boolean[6];
  public boolean forceResize;
  public short minWidth;
  public boolean isMultiLine;
  public short strListID;
  public short iIndex;
  public short customHeight;
  public OTColor customColor = new OTColor();
}
