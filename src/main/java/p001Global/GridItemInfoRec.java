/*
 * Settings for a grid button item: corner value, title item, and initial width and height.
 */
package p001Global;

public class GridItemInfoRec
{
  public short corners;
  public short titleItem;
  public short initWidth;
  public short initHeight;
}
