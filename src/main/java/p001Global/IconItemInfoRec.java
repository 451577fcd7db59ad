/*
 * Icon item settings: resource ID, initial size, and dimming, tracking and background flags.
 */
package p001Global;

public class IconItemInfoRec
{
  public short iconResID;
  public short initWidth;
  public short initHeight;
  public boolean useDimIconRef;
  public boolean trackWhenDimmed;
  public boolean useTransparentBackground;
}
