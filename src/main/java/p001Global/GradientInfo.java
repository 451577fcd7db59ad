/*
 * Gradient description: two or three colors with a per-stop alpha, a target rectangle, an angle,
 * and a radial center and radius, plus flags for middle color, radial mode, clipping and edge
 * extension. clone goes through the copy constructor, which clones each OTColor and the Rect, so
 * the copy shares no mutable object with the source. Floats, the angle and the flags are copied by
 * value.
 */
package p001Global;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import zenroVio.OTColor;
import zenroVio.Rect;

@RecordType
public final class GradientInfo implements Cloneable {
  public boolean useMiddleColor;
  public boolean isRadial;
  public boolean clipToRect;

  public OTColor topLeftColor = new OTColor();
  public OTColor midColor = new OTColor();
  public OTColor botRightColor = new OTColor();

  public boolean extendEdges;
  public Rect inRect = new Rect();
  public float radialCenterX, radialCenterY, radius;
  public float topLeftAlpha, midAlpha, botRightAlpha;
  public short angle;

  public GradientInfo() {
    super();
  }

  @ReadOnlyMethod
   public Object clone()  {
    return new GradientInfo(this);
  }

  public GradientInfo(final GradientInfo ___other) {
    super();
    radialCenterX = ___other.radialCenterX;
    radialCenterY = ___other.radialCenterY;
    // A null color or rectangle stays null in the copy instead of throwing.
    topLeftColor = (___other.topLeftColor==null?null: (OTColor)___other.topLeftColor.clone());
    midColor = (___other.midColor==null?null: (OTColor)___other.midColor.clone());
    botRightColor = (___other.botRightColor==null?null: (OTColor)___other.botRightColor.clone());
    inRect = (___other.inRect==null?null: (Rect)___other.inRect.clone());
    angle = (short)___other.angle;
    topLeftAlpha = ___other.topLeftAlpha;
    midAlpha = ___other.midAlpha;
    botRightAlpha = ___other.botRightAlpha;
    radius = ___other.radius;
    useMiddleColor = ___other.useMiddleColor;
    clipToRect = ___other.clipToRect;
    isRadial = ___other.isRadial;
    extendEdges = ___other.extendEdges;
  }


}
