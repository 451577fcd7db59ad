/*
 * Scroll control settings: option flags, initial size, value and maximum, total pixels, and a
 * gradient rectangle.
 */
package p001Global;

import zenroVio.Rect;

public class ScrollControlItemInfoRec
{
  public int optionFlags;
  public short initWidth;
  public short initHeight;
  public short initValue;
  public short maxValue;
  public int totalPixels;
  public Rect gradientSuperRect = new Rect();
}
