package obveMex;

public class DrawingPen {
    public int mColor;  // Android color is an int
    /**
     * A boxed Float, so the width is null until assigned, not 0.
     */
    public Float mWidth;
}
