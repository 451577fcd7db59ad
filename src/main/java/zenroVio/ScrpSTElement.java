/*
 * Groups plain public fields. The constructor allocates an RGBColor, so scrpColor starts non-null.
 */
package zenroVio;

public class ScrpSTElement {
    public int scrpStartChar;
    public int scrpHeight;
    public int scrpAscent;
    public int scrpFont;
    public byte scrpFace;
    public int scrpSize;
    public RGBColor scrpColor;
    public ScrpSTElement() {
        this.scrpColor = new RGBColor();
    }
}
