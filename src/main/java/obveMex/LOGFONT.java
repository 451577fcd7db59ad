/*
 * Font description record whose int fields start at zero and whose byte fields start as
 * UnsignedByte zero, with a 33-char face name array.
 */
package obveMex;

import Remobjects.Elements.System.UnsignedByte;

public class LOGFONT {
    public int lfHeight = 0;
    public int lfWidth = 0;
    public int lfEscapement = 0;
    public int lfOrientation = 0;
    public int lfWeight = 0;
    public UnsignedByte lfItalic = UnsignedByte.valueOf((byte) 0);
    public UnsignedByte lfUnderline = UnsignedByte.valueOf((byte) 0);
    public UnsignedByte lfStrikeOut = UnsignedByte.valueOf((byte) 0);
    public UnsignedByte lfCharSet = UnsignedByte.valueOf((byte) 0);
    public UnsignedByte lfOutPrecision = UnsignedByte.valueOf((byte) 0);
    public UnsignedByte lfClipPrecision = UnsignedByte.valueOf((byte) 0);
    public UnsignedByte lfQuality = UnsignedByte.valueOf((byte) 0);
    public UnsignedByte lfPitchAndFamily = UnsignedByte.valueOf((byte) 0);
    /**
     * The constructor loop bound of 32 is tied to this size: shrinking the array makes the loop
     * throw ArrayIndexOutOfBoundsException.
     */
    public char[] lfFaceName = new char[33];

    public LOGFONT()
    {
        int iCntr = 0;
        // The do-while runs for iCntr 0 through 32, 33 passes, setting every slot to zero, which
        // matches Java's default fill for a new char array.
        do {
            lfFaceName[iCntr] = 0;
        } while (++iCntr <= 32);
    }
}
