/*
 * Radio group settings holding only the group's initial width and height.
 */
package p001Global;

public class RadioGroupItemInfoRec
{
  public short initWidth;
  public short initHeight;
}
