package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import java.nio.ByteBuffer;
import zenroVio.OTColor;
import zenroVio.RGBColor;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.RecordSizes;
import p030Settings.VerseDisplayRec;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;

import p205Version.HelpStyle;
import p205Version.THelpStyleArray;

public class __Global {

		/**
		 * Fills the citation font from the verse display record when hasDisplayInfo is set,
		 * otherwise from the version's language defaults. fontSize is produced last, by turning
		 * the chosen font index into a point size.
		 */
		public static void GetCitationDefaultFontInfo(TProtoVersion theVersion, VarParameter<VerseDisplayRec> displayInfo, boolean hasDisplayInfo, VarParameter<String> fontName, @ValueTypeParameter VarParameter<Short> fontSize, @ValueTypeParameter VarParameter<OTColor> fontColor, @ValueTypeParameter VarParameter<Byte> fontFace, @ValueTypeParameter VarParameter<Boolean> isRTL) {
		short fontIndex = 0;
		isRTL.Value = false;
		if (hasDisplayInfo) {
			fontName.Value = zenroVio.__Global.StrXXTypeToString(displayInfo.Value.fFontName, 31);
			fontIndex = displayInfo.Value.fFontSize;
			// A text color of 21 selects the custom RGB color stored in the record; any other
			// value is passed on as a color reference.
			if (displayInfo.Value.fTextColor == 21) {
				RGBColor fCustomTextColor = displayInfo.Value.fCustomTextColor;
				// Cloned so the returned color does not share an object with the display record.
				OTColor color = lanroRo.__Global.RGBColorToOT(fCustomTextColor != null ? (RGBColor)fCustomTextColor.clone() : fCustomTextColor);
				fontColor.Value = color != null ? (OTColor)color.clone() : color;
			} else {
				short s = (short)displayInfo.Value.fTextColor;
				VarParameter colorRef = new VarParameter<OTColor>(fontColor.Value);
				lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(s, colorRef);
				fontColor.Value = (OTColor)colorRef.Value;
			}
			// Right-to-left is set only for these three font names; any other name from the record
			// keeps isRTL false.
			if ((Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Yehudit") ? true : Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Peshitta")) ? true : Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Salaam")) {
				isRTL.Value = true;
			}
		} else {
			// With no display record, the language supplies the font name, index and direction,
			// and the color is always reference 1.
			short s = (short)(int)theVersion.fLanguage;
			VarParameter fontIndexRef = new VarParameter<Short>((short)fontIndex);
			VarParameter fontNameRef = new VarParameter<String>(fontName.Value);
			VarParameter isRtlRef = new VarParameter<Boolean>(isRTL.Value);
			sybeVik.__Global.GetLanguageFontAndSize(s, (short)6, true, fontIndexRef, fontNameRef, isRtlRef);
			fontIndex = (Short)fontIndexRef.Value;
			fontName.Value = (String)fontNameRef.Value;
			isRTL.Value = (Boolean)isRtlRef.Value;
			VarParameter colorRef = new VarParameter<OTColor>(fontColor.Value);
			lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1, colorRef);
			fontColor.Value = (OTColor)colorRef.Value;
		}
		fontFace.Value = (byte)(byte)lanroRo.__Global.GetStyleParameter(0);
		// When citation scaling is on, the scaled size replaces the index chosen above in both
		// branches, then gets a per-language bump. For example, scaled size 10 in language 7 gives
		// 10 + 5 = 15.
		if (p030Settings.__Global.gDefault.citScaleFontSize) {
			fontIndex = p030Settings.__Global.gDefault.citTheScaledFontSize;
			switch (theVersion.fLanguage - 6) {
				case 0: fontIndex += 4;
				break;
				case 1: fontIndex += 5;
				break;
				case 2: fontIndex += 4;
				break;
				default: if (theVersion.fLanguage == 2) {
					fontIndex += 1;
				} else if (theVersion.fLanguage == 3 || theVersion.fLanguage == 6 || theVersion.fLanguage == 8) {
					fontIndex += 4;
				} else if (theVersion.fLanguage == 7) {
					fontIndex += 5;
				}
				break;
			}
			// Caps the index at 19. For example, 16 + 5 = 21 is stored as 19.
			if (fontIndex > 19) {
				fontIndex = 19;
			}
		}
		short s = (short)fontIndex;
		VarParameter sizeRef = new VarParameter<Short>((short)(short)fontSize.Value);
		caltaNex.__Global.FontRefToFontSize(s, sizeRef);
		fontSize.Value = (short)(short)(Short)sizeRef.Value;
	}
	
	/**
	 * Applies one style run over the whole text this verse added, from 0 to fNumChars -
	 * fPrevNumChars, with no superscript and no small caps.
	 */
	public static void AddTextStyleData(TProtoVersion theVersion, TSingleVerse aSingleVerse, VarParameter<VerseDisplayRec> displayInfo, boolean hasDisplayInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		String fontName = null;
		short fontSize = 0;
		OTColor fontColor = new OTColor();
		byte fontFace = 0;
		boolean isRTL = false;
		VarParameter displayRef = new VarParameter<VerseDisplayRec>(displayInfo.Value);
		VarParameter fontNameRef = new VarParameter<String>(fontName);
		VarParameter fontSizeRef = new VarParameter<Short>((short)fontSize);
		VarParameter fontColorRef = new VarParameter<OTColor>(fontColor);
		VarParameter fontFaceRef = new VarParameter<Byte>((byte)fontFace);
		VarParameter isRtlRef = new VarParameter<Boolean>(isRTL);
		GetCitationDefaultFontInfo(theVersion, displayRef, hasDisplayInfo, fontNameRef, fontSizeRef, fontColorRef, fontFaceRef, isRtlRef);
		displayInfo.Value = (VerseDisplayRec)displayRef.Value;
		fontName = (String)fontNameRef.Value;
		fontSize = (Short)fontSizeRef.Value;
		fontColor = (OTColor)fontColorRef.Value;
		fontFace = (Byte)fontFaceRef.Value;
		isRTL = (Boolean)isRtlRef.Value;
		int i = aSingleVerse.fNumChars - aSingleVerse.fPrevNumChars;
		VarParameter fontColorRef2 = new VarParameter<OTColor>(fontColor);
		VarParameter hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		aSingleVerse.SetAStyle(0, i, fontName, (short)fontSize, (byte)fontFace, isRTL, false, fontColorRef2, (short)0, false, hasErrorRef);
		fontColor = (OTColor)fontColorRef2.Value;
		hasError.Value = (Boolean)hasErrorRef.Value;
	}
	
	/**
	 * Applies each help style as a run from its own start char to the next style's start char. The
	 * last run ends at the verse's added length. Styles are read by 1-based index.
	 */
	public static void AddStyleData(TProtoVersion theVersion, int nStyles, int nChars, THelpStyleArray styleInfo, TSingleVerse aSingleVerse, VarParameter<VerseDisplayRec> displayInfo, boolean hasDisplayInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		short defaultFontSize = 0;
		OTColor fontColor = new OTColor();
		String defaultFontName = null;
		byte fontFace = 0;
		boolean isRTL = false;
		VarParameter displayRef = new VarParameter<VerseDisplayRec>(displayInfo.Value);
		VarParameter fontNameRef = new VarParameter<String>(defaultFontName);
		VarParameter fontSizeRef = new VarParameter<Short>((short)defaultFontSize);
		VarParameter fontColorRef = new VarParameter<OTColor>(fontColor);
		VarParameter fontFaceRef = new VarParameter<Byte>((byte)fontFace);
		VarParameter isRtlRef = new VarParameter<Boolean>(isRTL);
		GetCitationDefaultFontInfo(theVersion, displayRef, hasDisplayInfo, fontNameRef, fontSizeRef, fontColorRef, fontFaceRef, isRtlRef);
		displayInfo.Value = (VerseDisplayRec)displayRef.Value;
		defaultFontName = (String)fontNameRef.Value;
		defaultFontSize = (Short)fontSizeRef.Value;
		fontColor = (OTColor)fontColorRef.Value;
		fontFace = (Byte)fontFaceRef.Value;
		isRTL = (Boolean)isRtlRef.Value;
		// Stops at the first style whose SetAStyle reports an error, so later runs are not
		// applied.
		for (int iStyle = 0; iStyle < nStyles && !hasError.Value; iStyle++) {
			HelpStyle theStyle = new HelpStyle();
			VarParameter styleRef = new VarParameter<HelpStyle>(theStyle);
			styleInfo.GetStyleAtIndex(iStyle + 1, styleRef);
			theStyle = (HelpStyle)styleRef.Value;
			short charStart = (short)(short)theStyle.stHStartChar;
			short charStop;
			// The last style has no successor, so its run extends to the end of this verse's text.
			if ((iStyle + 1) == nStyles) {
				charStop = (short)(aSingleVerse.fNumChars - aSingleVerse.fPrevNumChars);
			} else {
				charStop = (short)(short)styleInfo.StartCharAtIndex((iStyle + 1) + 1);
			}
			boolean isRTL1 = false;
			// Direction comes from the style's font code alone, not from the default font's isRTL.
			switch (theStyle.stHFontCode) {
				case 2: case 6: case 7: case 8: isRTL1 = true;
				break;
			}
			// The style size is relative to a base of 12 and then snapped to an available size.
			// For example, stHSize 10 with a default of 18 gives 10 * 18 / 12 = 15.
			short fontSize = (short)(short)caltaNex.__Global.RoundToL(((double)(theStyle.stHSize * defaultFontSize)) / 12);
			VarParameter fontSizeRef2 = new VarParameter<Short>((short)fontSize);
			caltaNex.__Global.SnapFontSize(fontSizeRef2);
			fontSize = (Short)fontSizeRef2.Value;
			String fontName;
			// Font codes outside 1 to 8 fall back to the default citation font name.
			switch (theStyle.stHFontCode) {
				case 1: fontName = "Helena";
				break;
				case 2: fontName = "Yehudit";
				break;
				case 3: fontName = "Rosetta";
				break;
				case 4: fontName = "MSS";
				break;
				case 5: fontName = "Sylvanus";
				break;
				case 6: fontName = "Peshitta";
				break;
				case 7: fontName = "Salaam";
				break;
				case 8: fontName = "Lakhish";
				break;
				default: fontName = defaultFontName;
				break;
			}
			short s = (short)(short)fontSize;
			byte b = (byte)(byte)theStyle.stHFace;
			VarParameter fontColorRef2 = new VarParameter<OTColor>(fontColor);
			short s1 = (short)(short)theStyle.stHSuperScript;
			boolean stHUseSmallCaps = theStyle.stHUseSmallCaps;
			VarParameter hasErrorRef = new VarParameter<Boolean>(hasError.Value);
			aSingleVerse.SetAStyle(charStart, charStop, fontName, s, b, isRTL1, false, fontColorRef2, s1, stHUseSmallCaps, hasErrorRef);
			fontColor = (OTColor)fontColorRef2.Value;
			hasError.Value = (Boolean)hasErrorRef.Value;
		}
	}
	
	/**
	 * Tests whether the string is a single punctuation character. Lengths other than 1, 2 or 3,
	 * including the empty string, give false. A null Value throws when length() is called.
	 */
	public static boolean IsUnicodePunctuation(VarParameter<String> thePunct) {
		boolean isPunct = false;
		int length = thePunct.Value.length();
		// Strings of two or three chars hold the UTF-8 bytes of one character, one byte per char.
		switch (length) {
			// One-char strings are matched against a fixed set of ASCII codes.
			case 1: switch (thePunct.Value.charAt(0)) {
				case 46: case 44: case 63: case 33: case 59: case 58: case 40: case 41: case 91: case 93: case 34: case 39: case 9: case 27: case 60: case 62: isPunct = true;
				break;
			}
			break;
			// Two-byte sequences count only with lead byte 0xC2 and one of two listed second
			// bytes.
			case 2: isPunct = Remobjects.Elements.System.__Global.op_Equality(Character.toString(thePunct.Value.charAt(0)), '\u00c2');
			if (isPunct) {
				isPunct = Remobjects.Elements.System.__Global.op_Equality(Character.toString(thePunct.Value.charAt(1)), '\u00a0');
				if (!isPunct) {
					isPunct = Remobjects.Elements.System.__Global.op_Equality(Character.toString(thePunct.Value.charAt(1)), '\u00b6');
					return isPunct;
				}
			}
			break;
			// Three-byte sequences need a listed lead byte, the listed second byte for that lead,
			// and a third byte in the listed set.
			case 3: switch ((short)thePunct.Value.charAt(0)) {
				case 226: if ((short)thePunct.Value.charAt(1) == 128) {
					switch ((short)thePunct.Value.charAt(2)) {
						case 144: case 145: case 146: case 147: case 148: case 149: return true;
						case 152: case 153: case 154: case 155: case 156: case 157: case 158: case 159: return true;
					}
				}
				break;
				case 227: if ((short)thePunct.Value.charAt(1) == 128) {
					switch ((short)thePunct.Value.charAt(2)) {
						case 129: case 130: case 131: return true;
					}
				}
				break;
				case 239: if ((short)thePunct.Value.charAt(1) == 188) {
					switch ((short)thePunct.Value.charAt(2)) {
						case 129: case 130: case 131: case 132: case 133: case 134: case 135: case 136: case 137: case 138: case 139: case 140: case 141: case 142: case 143: case 154: case 155: case 156: case 157: case 158: case 159: isPunct = true;
						break;
					}
				}
				break;
			}
			break;
		}
		return isPunct;
	}
	
	/**
	 * Reads firstArticle and then lastArticle as long ints. This order must match
	 * GetByteBufferFromToolsRangeRec.
	 */
	public static ToolsRangeRec GetFromByteBufferToolsRangeRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		int offset = baseOffset;
		ToolsRangeRec myRec = new ToolsRangeRec();
		VarParameter offsetRef = new VarParameter<Integer>(offset);
		VarParameter firstRef = new VarParameter<Integer>((int)myRec.firstArticle);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, firstRef);
		offset = (Integer)offsetRef.Value;
		myRec.firstArticle = (Integer)(int)(Integer)firstRef.Value;
		VarParameter offsetRef2 = new VarParameter<Integer>(offset);
		VarParameter lastRef = new VarParameter<Integer>((int)myRec.lastArticle);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef2, lastRef);
		offset = (Integer)offsetRef2.Value;
		myRec.lastArticle = (Integer)(int)(Integer)lastRef.Value;
		// The first read caches the record's byte length, measured as the offset advance, for
		// GetRecordSize.
		if (RecordSizes.ToolsRangeRec == 0) {
			RecordSizes.ToolsRangeRec = offset - baseOffset;
		}
		return myRec;
	}
	
	/**
	 * The buffer is sized by GetRecordSize. Fields are written in the same order the reader
	 * expects.
	 */
	public static ByteBuffer GetByteBufferFromToolsRangeRec(ToolsRangeRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		int offset = 0;
		VarParameter offsetRef = new VarParameter<Integer>(offset);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int)myRec.firstArticle);
		offset = (Integer)offsetRef.Value;
		VarParameter offsetRef2 = new VarParameter<Integer>(offset);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef2, (int)myRec.lastArticle);
		offset = (Integer)offsetRef2.Value;
		return myRecordByteBuffer;
	}
	
	public static int GetRecordSize(ToolsRangeRec myRec) {
		// An unknown size is filled in by one read pass from offset 0, which stores the offset
		// advance in RecordSizes.
		if (RecordSizes.ToolsRangeRec == 0) {
			GetFromByteBufferToolsRangeRec(null, 0);
		}
		return RecordSizes.ToolsRangeRec;
	}
	
	/**
	 * Field order defines the stored layout: six long-int defaults after moduloFactor, then two
	 * int flags, then exceptionIndex as a long int. Any change must be mirrored wherever this
	 * record is written.
	 */
	public static HelpFormatRec GetFromByteBufferHelpFormatRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		int offset = baseOffset;
		HelpFormatRec myRec = new HelpFormatRec();
		VarParameter offsetRef = new VarParameter<Integer>(offset);
		VarParameter moduloRef = new VarParameter<Integer>((int)myRec.moduloFactor);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, moduloRef);
		offset = (Integer)offsetRef.Value;
		myRec.moduloFactor = (Integer)(int)(Integer)moduloRef.Value;
		VarParameter offsetRef2 = new VarParameter<Integer>(offset);
		VarParameter englishRef = new VarParameter<Integer>((int)myRec.hyperTextEnglishDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef2, englishRef);
		offset = (Integer)offsetRef2.Value;
		myRec.hyperTextEnglishDefault = (Integer)(int)(Integer)englishRef.Value;
		VarParameter offsetRef3 = new VarParameter<Integer>(offset);
		VarParameter greekRef = new VarParameter<Integer>((int)myRec.hyperTextGreekDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef3, greekRef);
		offset = (Integer)offsetRef3.Value;
		myRec.hyperTextGreekDefault = (Integer)(int)(Integer)greekRef.Value;
		VarParameter offsetRef4 = new VarParameter<Integer>(offset);
		VarParameter hebrewRef = new VarParameter<Integer>((int)myRec.hyperTextHebrewDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef4, hebrewRef);
		offset = (Integer)offsetRef4.Value;
		myRec.hyperTextHebrewDefault = (Integer)(int)(Integer)hebrewRef.Value;
		VarParameter offsetRef5 = new VarParameter<Integer>(offset);
		VarParameter english2Ref = new VarParameter<Integer>((int)myRec.hyperText2EnglishDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef5, english2Ref);
		offset = (Integer)offsetRef5.Value;
		myRec.hyperText2EnglishDefault = (Integer)(int)(Integer)english2Ref.Value;
		VarParameter offsetRef6 = new VarParameter<Integer>(offset);
		VarParameter greek2Ref = new VarParameter<Integer>((int)myRec.hyperText2GreekDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef6, greek2Ref);
		offset = (Integer)offsetRef6.Value;
		myRec.hyperText2GreekDefault = (Integer)(int)(Integer)greek2Ref.Value;
		VarParameter offsetRef7 = new VarParameter<Integer>(offset);
		VarParameter hebrew2Ref = new VarParameter<Integer>((int)myRec.hyperText2HebrewDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef7, hebrew2Ref);
		offset = (Integer)offsetRef7.Value;
		myRec.hyperText2HebrewDefault = (Integer)(int)(Integer)hebrew2Ref.Value;
		VarParameter offsetRef8 = new VarParameter<Integer>(offset);
		VarParameter markRef = new VarParameter<Short>((short)myRec.markHitsByArticle);
		ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef8, markRef);
		offset = (Integer)offsetRef8.Value;
		myRec.markHitsByArticle = (short)(short)(Short)markRef.Value;
		VarParameter offsetRef9 = new VarParameter<Integer>(offset);
		VarParameter showRef = new VarParameter<Short>((short)myRec.showAllText);
		ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef9, showRef);
		offset = (Integer)offsetRef9.Value;
		myRec.showAllText = (short)(short)(Short)showRef.Value;
		VarParameter offsetRef10 = new VarParameter<Integer>(offset);
		VarParameter exceptionRef = new VarParameter<Integer>((int)myRec.exceptionIndex);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef10, exceptionRef);
		offset = (Integer)offsetRef10.Value;
		myRec.exceptionIndex = (Integer)(int)(Integer)exceptionRef.Value;
		// Caches the record's byte length on the first read, measured as the total offset advance.
		if (RecordSizes.HelpFormatRec == 0) {
			RecordSizes.HelpFormatRec = offset - baseOffset;
		}
		return myRec;
	}
	
}
