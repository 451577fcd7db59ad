/*
 * Settings for a background item: a pane-header flag, two corner colors, and an initial size.
 */
package p001Global;

import zenroVio.OTColor;

public class BackgroundItemInfoRec
{
  public boolean isPaneHeader;
  public OTColor topLeftColor = new OTColor();
  public OTColor botRightColor = new OTColor();
  public short initHeight, initWidth;
}
