/*
 * Plain record of saved drawing state: color values, text and background flags, a port object, a
 * 32-byte font buffer, face, font number and size.
 */
package lanroRo;

public class RenderSaveRec
{
   public boolean saveNeedBackColorUpdate;
   public boolean saveTextCoordMode;
   public boolean saveBackgroundColorWhite;
   public Object savePort; // GrafPtr
   public int saveColor; //RGBColor
   public int saveBackColor;
   public int saveColorText;
   public int saveColorPen;
   public byte[] saveFont = new byte[32];
   public byte saveFace; // SFStyle
   public short saveFontNum;
   public short saveFontSize;
}
