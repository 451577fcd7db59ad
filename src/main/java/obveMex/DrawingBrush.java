package obveMex;

public class DrawingBrush {
    /**
     * Starts at 0, which Android reads as fully transparent black.
     */
    public int mColor;      // Color is an int in Android
    public short mPattern;
}
