/*
 * Icon popup settings: icon and menu IDs, background, dimming, arrow and sticky-menu flags, and a
 * custom-size flag with initial width and height.
 */
package p001Global;

public class IconPopupInfoRec
{
    public short iconID;
    public short menuID;
    public boolean useTransparentBackground;
    public boolean useWhiteBackground;
    public boolean useDimIconRef;
    public boolean addDownPopupArrow;
    public boolean overrideStickyMenuPref;
    public boolean useCustomSize;
    public short initWidth;
    public short initHeight;
}
