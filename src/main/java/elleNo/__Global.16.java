package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTColor;
import zenroVio.TCharArray;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import ixmeMex.TSingleVerse;
import p205Version.HelpStyle;
import p205Version.THelpStyleArray;
import jalviVik.THelpsVersion;

public class __Global {
/**
 * Applies each entry of styleInfo to singleVerse as a character run. Styles are 1-based, and
 * processing stops at the first style whose SetAStyle reports an error.
 */
static void GetToolText$FixToolDisplayStyle(TSingleVerse singleVerse, int maxChars, int numStyles,
                                                   THelpStyleArray styleInfo, THelpsVersion toolVersion, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		short charStop;
		int m, n;
		HelpStyle theStyle;
		boolean isRTL;
		OTColor theColor, defaultColor;
		String fontName, defaultFontName, defaultFont;
		short defaultSize, defaultFontSize;
		short theFontSize, snappedFontSize;
		OTColor styleColor;
		short colorCode, charStart;

		theStyle = null;
		theColor = new OTColor();
		defaultColor = new OTColor();
		defaultSize = 0;

		defaultFont = zenroVio.__Global.StrXXTypeToString(toolVersion.fHelpsDefaultDisplay.fFontName, 31);
		defaultFontName = defaultFont;
		// An empty font name in the default display falls back to the platform default font.
		if (Remobjects.Elements.System.__Global.op_Equality(defaultFontName, ""))
			defaultFontName = lanroRo.__Global.GetDefaultFont();
		defaultFontSize = (short) toolVersion.fHelpsDefaultDisplay.fFontSize;
		{VarParameter<Short> ref = new VarParameter<Short>(defaultSize);
			caltaNex.__Global.FontRefToFontSize(defaultFontSize, ref);
			defaultSize = ref.Value;
		}
		{VarParameter<OTColor> ref = new VarParameter<OTColor>(defaultColor);
			// Color reference 1 supplies the default color, which styles with a color code of 0 or
			// 1 reuse below.
			lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1, ref);
			defaultColor = ref.Value;
		}

		charStop = 0;
		for (n = 0; n < numStyles && !hasError.Value; n++) {
			m = n + 1;
			{VarParameter<HelpStyle> ref = new VarParameter<HelpStyle>(theStyle);
				styleInfo.GetStyleAtIndex(m, ref);
				theStyle = ref.Value;
			}
			// Runs are contiguous: each one starts where the previous one stopped. The last run
			// ends at maxChars, and every other run ends at the next style's start character.
			charStart = charStop;
			if (m == numStyles)
				charStop = (short) maxChars;
			else
				charStop = (short) styleInfo.StartCharAtIndex(m + 1);
			isRTL = false;
			// Font codes 1 to 8 select fixed fonts, and codes 2, 6, 7 and 8 are right-to-left. Any
			// other code uses the default font.
			switch (theStyle.stHFontCode)
			{
			case 1:
				fontName = "Helena";
				break;
			case 2:
				fontName = "Yehudit";
				isRTL = true;
				break;
			case 3:
				fontName = "Rosetta";
				break;
			case 4:
				fontName = "MSS";
				break;
			case 5:
				fontName = "Sylvanus";
				break;
			case 6:
				fontName = "Peshitta";
				isRTL = true;
				break;
			case 7:
				fontName = "Salaam";
				isRTL = true;
				break;
			case 8:
				fontName = "Lakhish";
				isRTL = true;
				break;
			default:
				fontName = defaultFontName;
				break;
			}
			// A size of 0 means the default size. Otherwise the size is scaled relative to 12; for
			// example, a default of 10 and a size of 18 give 10 * 1.5 = 15 before snapping.
			if (theStyle.stHSize == 0)
				theFontSize = defaultSize;
			else
				theFontSize = (short) caltaNex.__Global.RoundToL(defaultSize * (theStyle.stHSize / 12.0));
			{VarParameter<Short> ref = new VarParameter<Short>(theFontSize);
				caltaNex.__Global.SnapFontSize(ref);
				theFontSize = ref.Value;
			}
			snappedFontSize = theFontSize;
			if (theStyle.stHColorCode <= 1)
				styleColor = defaultColor == null ? defaultColor : (OTColor)defaultColor.clone();
			else {
				colorCode = (short) ((short)theStyle.stHColorCode);
				{VarParameter<OTColor> ref = new VarParameter<OTColor>(theColor);
					lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(colorCode, ref);
					styleColor = ref.Value;
				}
			}
			{VarParameter<OTColor> ref1 = new VarParameter<OTColor>(styleColor);{VarParameter<Boolean> ref2 = new VarParameter<Boolean>(hasError.Value);
				singleVerse.SetAStyle(charStart,charStop, fontName, (short) snappedFontSize, (byte) theStyle.stHFace, isRTL, false, ref1, (short) theStyle.stHSuperScript, theStyle.stHUseSmallCaps, ref2);
				hasError.Value = ref2.Value;
			}
			theColor = ref1.Value;
			}
		}
		return;
	}
public static void GetInflectedWord(int wordNum, int numInflectChars, int numStyles, TLongIntArray tagH, TIntArray inflectInfo, TCharArray inflectChars, THelpStyleArray styleInfo, boolean isHebrew, boolean isUnicode, boolean unicodeCharIsWord, short language, @ValueTypeParameter VarParameter<Boolean> hasEndChars, VarParameter<String> sInflect)
{
	TIntArray tempInflectInfo;
	// state shared with the nested word-bound helpers
	__Global$3 locals = new __Global$3();
	boolean hasTags, hasWordIndex;
	int localWdIndex, charStart, charEnd;

	locals.tagH = tagH;
	locals.numInflectChars = numInflectChars;
	locals.inflectChars = inflectChars;
	locals.sInflect = sInflect.Value;
	locals.unicodeCharIsWord = unicodeCharIsWord;
	try {
		charStart = charEnd = 0;
		localWdIndex = wordNum;
		tempInflectInfo = inflectInfo;
		// Language 4 takes the same path as Hebrew, with no tag-based index fix and inclusive end
		// bounds.
		boolean inflectHebrew = isHebrew || language == 4;
		if (!inflectHebrew) {
			hasTags = localWdIndex > 1 && locals.tagH != null;
			// Tags only apply to words after the first, and only when the tag array holds an entry
			// for index localWdIndex - 2.
			hasWordIndex = hasTags && locals.tagH.NumLongInts() > localWdIndex - 2;
			if (hasWordIndex) {
				{VarParameter<Integer> ref = new VarParameter<Integer>(localWdIndex);
					locals.GetInflectedWord$FixLocalWdIndex(ref);
					localWdIndex = ref.Value;
				}
			}
		}
		{VarParameter<Integer> ref = new VarParameter<Integer>(charStart);{VarParameter<Integer> ref1 = new VarParameter<Integer>(charEnd);
			locals.GetInflectedWord$GetCharacterBounds(localWdIndex, tempInflectInfo, inflectHebrew, isUnicode, locals.unicodeCharIsWord, ref, ref1);
			charEnd = ref1.Value;
			charStart = ref.Value;
		}}
		boolean isPreDelete = false;
		boolean isPostDelete = false;
		if (styleInfo != null) {
			// trim superscripted text from the word bounds
			{VarParameter<Integer> ref = new VarParameter<Integer>(charStart);{VarParameter<Integer> ref1 = new VarParameter<Integer>(charEnd);{VarParameter<Boolean> ref2 = new VarParameter<Boolean>(isPreDelete);{VarParameter<Boolean> ref3 = new VarParameter<Boolean>(isPostDelete);
				GetInflectedWord$DeleteSuperscripts((short)language,numStyles,locals.numInflectChars,styleInfo,locals.inflectChars,ref,ref1,ref2,ref3);
				isPostDelete = ref3.Value;
				isPreDelete = ref2.Value;
				charEnd = ref1.Value;
				charStart = ref.Value;
			}}}}
		}
		if (inflectHebrew)
			locals.sLength = 1 + charEnd - charStart;
		else {
			// FixNullWords
			if ((charEnd - charStart) <= 0) {
				{VarParameter<Integer> ref = new VarParameter<Integer>(charEnd);{VarParameter<Integer> ref1 = new VarParameter<Integer>(charStart);{VarParameter<Integer> ref2 = new VarParameter<Integer>(localWdIndex);
					locals.GetInflectedWord$FixNullWords(tempInflectInfo, ref, ref1, ref2);
					localWdIndex = ref2.Value;
					charStart = ref1.Value;
					charEnd = ref.Value;
				}}}
			}
			// Boundary fixes are skipped on a side that a superscript trim already set, so that
			// the trimmed edge is kept.
			if (charStart > 0 && !isPreDelete) {
				TCharArray inflectPtr = locals.inflectChars;
				int numChars = locals.numInflectChars;
				TLongIntArray tags = locals.tagH;
				{VarParameter<Integer> ref = new VarParameter<Integer>(charStart);{VarParameter<Integer> ref1 = new VarParameter<Integer>(charEnd);
					locals.GetInflectedWord$FixCharBoundaries(inflectPtr, numChars, (short)language, tags, ref, ref1, isUnicode, locals.unicodeCharIsWord);
					charEnd = ref1.Value;
					charStart = ref.Value;
				}}
			}
			if (!isPostDelete) {
				{VarParameter<Integer> ref = new VarParameter<Integer>(charEnd);
					locals.GetInflectedWord$FixEndCharBoundaries(locals.inflectChars, locals.numInflectChars, (short)language, ref, isUnicode);
					charEnd = ref.Value;
				}
			}
			// The superscript check is repeated only when the first pass trimmed nothing, so that
			// the adjusted bounds are checked again.
			if ((styleInfo != null) && !isPreDelete && !isPostDelete) {
				// trim superscripted text from the word bounds
				int numChars = locals.numInflectChars;
				TCharArray inflectPtr = locals.inflectChars;
				{VarParameter<Integer> ref = new VarParameter<Integer>(charStart);{VarParameter<Integer> ref1 = new VarParameter<Integer>(charEnd);{VarParameter<Boolean> ref2 = new VarParameter<Boolean>(isPreDelete);{VarParameter<Boolean> ref3 = new VarParameter<Boolean>(isPostDelete);
					GetInflectedWord$DeleteSuperscripts((short)language,numStyles,numChars,styleInfo,inflectPtr,ref,ref1,ref2,ref3);
					isPostDelete = ref3.Value;
					isPreDelete = ref2.Value;
					charEnd = ref1.Value;
					charStart = ref.Value;
				}}}}
			}
			locals.sLength = charEnd - charStart;
		}
		// The Hebrew length was taken inclusively. For example, start 5 and end 8 give length 4
		// and then start 4, which covers characters 4 to 7. At start 0 the length is reduced
		// instead.
		if (inflectHebrew) {
			// Semitic words start one character earlier
			if (charStart > 0)
				charStart--;
			else
				locals.sLength--;
		}
		locals.sInflect = locals.inflectChars.CharArrayToString(charStart, locals.sLength);
		{VarParameter<String> ref = new VarParameter<String>(locals.sInflect);{VarParameter<Boolean> ref1 = new VarParameter<Boolean>(hasEndChars.Value);
			RemoveInflectedPunctuation((short)language, ref, ref1);
			hasEndChars.Value = ref1.Value;
		}locals.sInflect = ref.Value;}
	} finally {
		// sInflect is written even if an exception escapes. In that case it holds the last value
		// reached, which is at first the caller's input.
		sInflect.Value = locals.sInflect;
	}
}

/**
 * Narrows charStart and charEnd to exclude runs that are superscripted or use font code 4. The
 * flags report which edge was moved.
 */
static void GetInflectedWord$DeleteSuperscripts(short language, int numStyles, int numInflectChars,
		THelpStyleArray styleInfo, TCharArray inflectPtr, @ValueTypeParameter VarParameter<Integer> charStart,
		@ValueTypeParameter VarParameter<Integer> charEnd, @ValueTypeParameter VarParameter<Boolean> isPreDelete, @ValueTypeParameter VarParameter<Boolean> isPostDelete)
{
	short lastChar;
	boolean done, doDelete;
	int index, styleStartChar;

	isPreDelete.Value = isPostDelete.Value = false;
	index = 0;
	done = false;
	while ((index < numStyles) && !done) {
		index++;
		styleStartChar = styleInfo.StartCharAtIndex(index);
		// Styles are ordered by start character, so the scan stops at the first style that begins
		// at or after the word's end.
		done = (styleStartChar >= (int) charEnd.Value) ? true : false;
		if (!done) {
			doDelete = false;
			if (styleInfo.SuperScriptAtIndex(index) > 0)
				doDelete = true;
			else if (styleInfo.FontCodeAtIndex(index) == 4)
				doDelete = true;
			if (doDelete) {
				// A style's range ends where the next style starts, or at numInflectChars for the
				// last style.
				if (index < numStyles)
					lastChar = (short) styleInfo.StartCharAtIndex(index + 1);
				else
					lastChar = (short) numInflectChars;
				if (lastChar >= (int) charStart.Value && styleStartChar < (int) charEnd.Value) {
					// A run that starts inside the word cuts off the word's tail, and trailing
					// separators are then dropped. A run that covers the start moves the start
					// past the run.
					if (styleStartChar > (int) charStart.Value) {
						charEnd.Value = styleStartChar;
						isPostDelete.Value = true;
						while ((charEnd.Value > 1) && IsWordSeparator((byte)inflectPtr.CharAtIndex(charEnd.Value - 1), (short) language))
							charEnd.Value--;
					} else {
						charStart.Value = (int) lastChar;
						isPreDelete.Value = true;
						while ((charStart.Value < (numInflectChars - 1)) && IsWordSeparator((byte)inflectPtr.CharAtIndex(charStart.Value - 1), (short) language))
							charStart.Value++;
					}
				}
			}
		}
	}
}
}
