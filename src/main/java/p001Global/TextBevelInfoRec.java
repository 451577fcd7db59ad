/*
 * Text bevel settings: title item, string-list source, initial size, and shape and font flags.
 */
package p001Global;

public class TextBevelInfoRec
{
    public short titleItem;
    public short strListID;
    public short initWidth;
    public short initHeight;
    public boolean useRound;
    public boolean useSmallFont;
}
