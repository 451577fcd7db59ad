/*
 * Text-measurement record of eleven int, four char and five UnsignedByte fields. clone returns a
 * new instance from the copy constructor, which assigns every field in declaration order; the
 * UnsignedByte fields are copied as references, so clone and source point at the same objects.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;
import Remobjects.Elements.System.UnsignedByte;

@RecordType
public final class TEXTMETRIC implements Cloneable {
    public int tmHeight;
    public int tmAscent;
    public int tmDescent;
    public int tmInternalLeading;
    public int tmExternalLeading;
    public int tmAveCharWidth;
    public int tmMaxCharWidth;
    public int tmWeight;
    public int tmOverhang;
    public int tmDigitizedAspectX;
    public int tmDigitizedAspectY;
    /**
     * These four are 16-bit Java chars and start as the zero char in a fresh instance.
     */
    public char tmFirstChar;
    public char tmLastChar;
    public char tmDefaultChar;
    public char tmBreakChar;
    /**
     * These five fields are object references that stay null after the no-argument constructor,
     * unlike the primitives above, which start at zero, so code reading them must expect null.
     */
    public UnsignedByte tmItalic;
    public UnsignedByte tmUnderlined;
    public UnsignedByte tmStruckOut;
    public UnsignedByte tmPitchAndFamily;
    public UnsignedByte tmCharSet;
    /**
     * A field added to the class needs a matching line here, or clones get the default value
     * instead of the source's.
     */
    public TEXTMETRIC (TEXTMETRIC value) {
        tmHeight = value.tmHeight;
        tmAscent = value.tmAscent;
        tmDescent = value.tmDescent;
        tmInternalLeading = value.tmInternalLeading;
        tmExternalLeading = value.tmExternalLeading;
        tmAveCharWidth = value.tmAveCharWidth;
        tmMaxCharWidth = value.tmMaxCharWidth;
        tmWeight = value.tmWeight;
        tmOverhang = value.tmOverhang;
        tmDigitizedAspectX = value.tmDigitizedAspectX;
        tmDigitizedAspectY = value.tmDigitizedAspectY;
        tmFirstChar = value.tmFirstChar;
        tmLastChar = value.tmLastChar;
        tmDefaultChar = value.tmDefaultChar;
        tmBreakChar = value.tmBreakChar;
        tmItalic = value.tmItalic;
        tmUnderlined = value.tmUnderlined;
        tmStruckOut = value.tmStruckOut;
        tmPitchAndFamily = value.tmPitchAndFamily;
        tmCharSet = value.tmCharSet;
    }
    public TEXTMETRIC () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new TEXTMETRIC(this);
    }
}
