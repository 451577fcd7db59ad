/*
 * Options for a bevel button: icon ID, initial width and height, and control ID.
 */
package p001Global;

public class BevelButtonInfoRec
{
    public short iconID;
    public short initWidth;
    public short initHeight;
    public short controlID;
}
