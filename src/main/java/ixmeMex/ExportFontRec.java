/*
 * A cloneable record of two 32-byte buffers, sRefFont and sNewFont.
 */
package ixmeMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class ExportFontRec implements Cloneable
{
	public byte sRefFont[] = new byte[32];
	public byte sNewFont[] = new byte[32];
	
	/**
	 * The copy takes value's two array references rather than new arrays, so bytes written through
	 * either record show in both. A null value throws.
	 */
	public ExportFontRec(ExportFontRec value)
	{
		
		sRefFont = value.sRefFont;
		sNewFont = value.sNewFont;
		
	}
	
	public ExportFontRec()
	{
	}
	
	@Override
	@ReadOnlyMethod
	public Object clone()
	{
		return new ExportFontRec(this);
	}
}
