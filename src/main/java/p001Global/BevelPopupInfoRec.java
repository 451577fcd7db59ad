/*
 * Appearance and menu settings for a bevel popup: boolean style and font flags, a menu reference
 * number, a title item, an initial value and size, a gender value, and a 32-byte initial name.
 */
package p001Global;

public class BevelPopupInfoRec
{
    public boolean useIcon;
    public boolean useRound;
    public boolean usePlacardFrame;
    public boolean useModernFrame;
    public boolean useSmallFont;
    public boolean useSmallLabelVOffset;
    public boolean useSmallMenuFont;
    public boolean useSubMenuIDAsActionItem;
    public int refMenuNum;
    public short titleItem;
    public short initValue;
    public short initWidth;
    public short initHeight;
    public short gender;
    public byte[] initName = new byte[32];
}
