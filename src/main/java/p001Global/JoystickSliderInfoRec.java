/*
 * Joystick slider settings: the range from minValue to maxValue plus an initial size.
 */
package p001Global;

public class JoystickSliderInfoRec
{
    public short minValue;
    public short maxValue;
    public short initWidth;
    public short initHeight;
}
