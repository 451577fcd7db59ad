/*
 * Holds four public UnsignedByte fields that stay null until set, with no copying logic.
 */
package obveMex;

import Remobjects.Elements.System.UnsignedByte;

public class BLENDFUNCTION {
    public UnsignedByte BlendOp;
    public UnsignedByte BlendFlags;
    public UnsignedByte SourceConstantAlpha;
    public UnsignedByte AlphaFormat;
}
