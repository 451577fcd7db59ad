/*
 * Carries the state a nested font-selection routine reads: owner, a drawing context and a vertical
 * resolution, all of which must be set before SetTextFontFromPort$SetTheQuartzFont runs. That
 * routine decodes the owner's text style bits into bold, italic, underline and shadow flags. It
 * then picks a special-glyph code from the normalised font name and sets owner.fCurrFontIndex from
 * the font cache, creating an entry when lookup fails.
 */
package lanroRo;

import obveMex.DrawingContext;

final class TRender$2 {

	public void SetTextFontFromPort$SetTheQuartzFont() {
		boolean isItalic;
		boolean isBold;
		String fontName;
		int theSize;
		int iIndex;
		boolean found;
		byte theStyle;
		// For example, style 0x13 (1 + 2 + 0x10) gives bold, italic and dark shadow, with no
		// underline.
		theStyle = owner.GetTextFace();
		isBold = ((theStyle & 1) > 0);
		isItalic = ((theStyle & 2) > 0);
		owner.fHasUnderlineStyle = ((theStyle & 4) > 0);
		owner.fUseDarkShadow = ((theStyle & 0x10) > 0);
		fontName = owner.GetTextFont();
		fontName = __Global.ResetMacFontNames(fontName);
		theSize = owner.GetTextSize();
		// Each listed name gets its own code from 1 to 7; any other name resets the code to 0.
		if (Remobjects.Elements.System.__Global.op_Equality(fontName, "Yehudit"))
			owner.fSpecialGlyph = ((short) 1);
		else if (Remobjects.Elements.System.__Global.op_Equality(fontName, "Helena"))
			owner.fSpecialGlyph = ((short) 2);
		else if (Remobjects.Elements.System.__Global.op_Equality(fontName, "Rosetta"))
			owner.fSpecialGlyph = ((short) 3);
		else if (Remobjects.Elements.System.__Global.op_Equality(fontName, "MSS"))
			owner.fSpecialGlyph = ((short) 4);
		else if (Remobjects.Elements.System.__Global.op_Equality(fontName, "Sylvanus"))
			owner.fSpecialGlyph = ((short) 5);
		else if (Remobjects.Elements.System.__Global.op_Equality(fontName, "Peshitta"))
			owner.fSpecialGlyph = ((short) 6);
		else if (Remobjects.Elements.System.__Global.op_Equality(fontName, "Salaam"))
			owner.fSpecialGlyph = ((short) 7);
		else
			owner.fSpecialGlyph = ((short) 0);

		found = false;
		iIndex = __Global.IsFontInCache(fontName, (short) theSize, (short) nYLogPix, isBold, isItalic,
				owner.fHasUnderlineStyle);
		// A cache index of 0 or less counts as not cached.
		if (iIndex > 0) {
			found = true;
		}
		if (found) {
			owner.fCurrFontIndex = ((short) iIndex);
		} else {
			// The creation path is given owner.fSaveSize and the drawing context, while the lookup
			// above used theSize and nYLogPix.
			owner.fCurrFontIndex = ((short) __Global.GetFontCacheIndexCreateIfNotCached(aDC, fontName,
					(short) owner.fSaveSize, isBold, isItalic, owner.fHasUnderlineStyle, false));
		}
	}

	public TRender$2() {
	}

	// State shared with the nested font routine
	public TRender owner;
	public DrawingContext aDC;
	public short nYLogPix;
}
