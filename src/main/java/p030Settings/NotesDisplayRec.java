/*
 * Builds a default set of note-display settings in its constructor. It allocates the name buffers,
 * colour records and reserved array, then picks the main font, leading and pane colour depending
 * on p001Global.__Global.gIsMacAppStoreTarget, and fills the rest with fixed short codes. All five
 * custom colours come from one black OTColor, fetched through a VarParameter and converted to RGB
 * separately for each field. There are no other methods, so callers read and write the public
 * fields directly.
 */
package p030Settings;

import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.RGBColor;

public class NotesDisplayRec {
	
		public byte
		[]fFontName,fRefFontName,
	   	fDefaultHyperName,fSecondDefaultHyperName;
	   	
		public RGBColor
		fCustomTextColor,fCustomHitsColor,
		fCustomRefColor,fCustomHyperColor,fCustomPaneColor;
		
	   	public int
	   	[]fReserved_0Base;

		public short	fPercentLeading,fPaneColor,fRefColor,fHyperColor,
			      fFontSize,fRefFontSize,fRefStyle,fRefDisplay,
			      fTextColor,fHitsColor,fHyperPictDisplay,fHitsStyle,
			      fHyperStyle,fRefSuperScriptOffset;
			      
		public boolean
			      	fStandardizeFontsAndColors,fBFiller;
			      	
		public short	fSizeOffset,fIFiller;


	public NotesDisplayRec(){
		OTColor defaultColor = new OTColor();
		String tempString = null;

		fFontName = new byte[32];
		fRefFontName = new byte[32];
		fDefaultHyperName = new byte[32];
		fSecondDefaultHyperName = new byte[32];
		fCustomTextColor = new RGBColor();
		fCustomHitsColor = new RGBColor();
		fCustomRefColor = new RGBColor();
		fCustomHyperColor = new RGBColor();
		fCustomPaneColor = new RGBColor();
		fReserved_0Base = new int[19];

		zenroVio.__Global.SetByteArrayEmpty(fDefaultHyperName, 31);
		zenroVio.__Global.SetByteArrayEmpty(fSecondDefaultHyperName, 31);
		// The store-target branch uses a fixed font name with leading 60 and pane code 7; the
		// other branch asks for the system default font and uses leading 10 and pane code 0.
		if ( p001Global.__Global.gIsMacAppStoreTarget ) {
			fFontName = zenroVio.__Global.StrToByteArray("Helvetica Neue Light", 31);
			fPercentLeading = 60;
			fPaneColor = 7;
		} else {
			VarParameter<String> fontHolder = new VarParameter<String>(tempString);
			// GetSystemDefaultFont delivers its result through fontHolder.Value. In either branch,
			// the 32-byte array allocated above for fFontName is replaced by the converted result.
			lanroRo.__Global.GetSystemDefaultFont(fontHolder);
			fFontName = zenroVio.__Global.StrToByteArray(fontHolder.Value, 31);
			fPaneColor = 0;
			fPercentLeading = 10;
		}
		fRefFontName = zenroVio.__Global.StrToByteArray("Helvetica Neue", 31);
		fRefColor = 18;
		fHyperColor = 5;
		fFontSize = 7;
		fRefFontSize = 4;
		fRefStyle = 1;
		fRefDisplay = 2;
		fTextColor = 1;
		fHitsColor = 3;
		fHyperPictDisplay = 5;
		fHitsStyle = 1;
		fHyperStyle = 4;
		fRefSuperScriptOffset = 0;
		{
			// GetBlackColor writes into colorHolder, so defaultColor must be read back from
			// colorHolder.Value before the conversions below use it.
			VarParameter<OTColor> colorHolder = new VarParameter<OTColor>(defaultColor);
			lanroRo.__Global.GetBlackColor(colorHolder);
			defaultColor = colorHolder.Value;
		}
		{
			// Each of the five custom colours gets its own OTColorToRGB call on a clone of
			// defaultColor. A null result leaves the field null, replacing the RGBColor allocated
			// earlier.
			RGBColor colorValue = lanroRo.__Global.OTColorToRGB(defaultColor != null ? (OTColor)defaultColor.clone() : null);
			fCustomTextColor = colorValue != null ? (RGBColor)colorValue.clone() : null;
		}
		{
			RGBColor colorValue = lanroRo.__Global.OTColorToRGB(defaultColor != null ? (OTColor)defaultColor.clone() : null);
			fCustomHitsColor = colorValue != null ? (RGBColor)colorValue.clone() : null;
		}
		{
			RGBColor colorValue = lanroRo.__Global.OTColorToRGB(defaultColor != null ? (OTColor)defaultColor.clone() : null);
			fCustomRefColor = colorValue != null ? (RGBColor)colorValue.clone() : null;
		}
		{
			RGBColor colorValue = lanroRo.__Global.OTColorToRGB(defaultColor != null ? (OTColor)defaultColor.clone() : null);
			fCustomHyperColor = colorValue != null ? (RGBColor)colorValue.clone() : null;
		}
		{
			RGBColor colorValue = lanroRo.__Global.OTColorToRGB(defaultColor != null ? (OTColor)defaultColor.clone() : null);
			fCustomPaneColor = colorValue != null ? (RGBColor)colorValue.clone() : null;
		}

		// default to not standardize fonts and colors
		fStandardizeFontsAndColors = false;
		fBFiller = false;
		// This must follow the fRefFontSize assignment: here it copies 4, whereas placed earlier
		// it would copy that field's default of 0.
		fSizeOffset = fRefFontSize;
		fIFiller = 0;
		{
			int ii = 1;
			// The guard is always true. The post-increment test runs the body for ii = 1 through
			// 19, zeroing indices 0 to 18, which is the whole array.
			if(ii <= 19)
			do {
				fReserved_0Base[ii - 1] = 0;
			} while(ii++ != 19);
		}

	}
}
