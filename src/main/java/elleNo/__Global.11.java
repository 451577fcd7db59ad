package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.TCharArray;
import lanroRo.TDictionary;
import ixmeMex.TSingleVerse;
import evvoVio.TProtoWordList;
import evvoVio.VerseGroup;
import p205Version.TDisplayList;
import p205Version.THelpStyleArray;
import p205Version.TVersion;
import jalviVik.THelpsVersion;
import jalviVik.TScriptureList;

public class __Global {

	/**
	 * Appends two carriage returns in the system default font at the English size given by
	 * GetParseFontSize. Any error from the append is not returned to the caller.
	 */
	public static void AddDetailsDefaultLinebreak(TSingleVerse theDetailsVerse, boolean isGreek)
	{
		short refFontSize = (short)0;
		short  englishSize = (short)0;
		short  fontSize = (short)0;

		String defaultFontName = null;

		boolean hasError = false;

		// § Now add the linebreak §

		{ VarParameter<String> g = new VarParameter<String>(defaultFontName); lanroRo.__Global.GetSystemDefaultFont(g); defaultFontName = g.Value; };
		short fifth = (short)(p030Settings.__Global.gExtraDefault.fInstantFontSize);

		{ VarParameter<Short> g = new VarParameter<Short>((short)refFontSize); VarParameter<Short> g1 = new VarParameter<Short>((short)englishSize); VarParameter<Short> g2 = new VarParameter<Short>((short)fontSize); GetParseFontSize(fifth, isGreek, g, g1, g2); refFontSize = g.Value; englishSize = g1.Value; fontSize = g2.Value; };

		fontSize = englishSize;
		// fifth is reused to carry the English size into the append.
		fifth = (short)(fontSize);

		String lineBreak = ("\r" + ("\r"));

		{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError); ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, lineBreak, defaultFontName, fifth, (short)0, false, false, g); hasError = g.Value; };
	}

	/**
	 * Scans only the first numWordsInGroup entries and stops at the first match. A count of 0 or
	 * less gives false.
	 */
	public static boolean WordNumInWordArray(int wordNum, int numWordsInGroup, VarParameter<int[]> theWdGroup)
	{
		int iWd = 0;

		boolean result = false;

		while (((iWd < numWordsInGroup) && !result)) {
			iWd = iWd + 1;
			result = (theWdGroup.Value[iWd - 1] == wordNum);
		};
		return result;
	}

	/**
	 * Leaves defaultIndex as the 1-based position of the first scripture word group whose corpus
	 * equals theCorpus, or 0 if none matches. A scripture group with another corpus does not end
	 * the search.
	 */
	public static void GetDefaultScriptureIndex(short theCorpus, THelpsVersion theToolsVersion, @ValueTypeParameter VarParameter<Short> defaultIndex)
	{
		defaultIndex.Value = (short)0;

		boolean done = false;

		while (((defaultIndex.Value < theToolsVersion.fNumWdGroups) && !done)) {
			defaultIndex.Value = (short)(defaultIndex.Value + 1);
			done = theToolsVersion.fWdGroups.get(defaultIndex.Value - 1).wdGroupIsScripture;
			if (done) {
				TProtoWordList wdGroupList = theToolsVersion.fWdGroups.get(defaultIndex.Value - 1).wdGroupList;
				done = (wdGroupList instanceof TScriptureList ? (TScriptureList)wdGroupList : null).fTheCorpus == theCorpus;

			}
		};
		if (!done) {
			defaultIndex.Value = (short)0;
		}
	}

	/**
	 * Leaves defaultIndex as the 1-based position of the first language-1 group whose name passes
	 * one of the tests below, or 0. "English Gloss" only counts when primaryGlossField is true.
	 */
	public static void GetGlossIndex(THelpsVersion theToolsVersion, @ValueTypeParameter VarParameter<Short> defaultIndex, boolean primaryGlossField)
	{
		defaultIndex.Value = (short)0;

		boolean done = false;

		while (((defaultIndex.Value < theToolsVersion.fNumWdGroups) && !done)) {
			defaultIndex.Value = (short)(defaultIndex.Value + 1);
			done = theToolsVersion.fWdGroups.get(defaultIndex.Value - 1).wdGroupLanguage == 1;
			if (done) {
				// Names are converted with a limit of 31 before comparing.
				String groupName = zenroVio.__Global.StrXXTypeToString(theToolsVersion.fWdGroups.get(defaultIndex.Value-1).wdGroupName, 31);

				if (primaryGlossField) done  = lanroRo.__Global.EqualStrings(groupName,"English Gloss");
				else done = false;
				if (!done) done = lanroRo.__Global.EqualStrings(groupName,"English Content");
				if (!done) done = zenroVio.__Global.POS("Erkl?rung", groupName) > 0;

			}
		};
		if (!done) {
			defaultIndex.Value = (short)0;
		}
	}

	/**
	 * Fills theDetailsVerse with a "[abbr] reference" header and the verse text, for one verse
	 * range or, when theVGroup is non-null, for each of its nVGroup groups in turn, separated by
	 * "\r". hasError stops further appends once set.
	 */
	public static void FillVerseText(TVersion theVersion, int absVsNum, short numRange, String fontName, AcArrayList<VerseGroup> theVGroup, short nVGroup, TSingleVerse theDetailsVerse, TDictionary theDetailsDict, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		short start = (short)0;
		short p = (short)0;
		String sRef = null;

		TSingleVerse verse = theDetailsVerse;
		short refFontSize = (short)0;
		short  englishSize = (short)0;
		short  fontSize = (short)0;

		short theFontSize = (short)0;
		OTColor initColor = new OTColor();

		TDisplayList thisDisplay = theVersion.fTheDisplay;

		// Returning before ClearSingleVerse leaves any earlier details content in place.
		if (thisDisplay == null) {
			return;
		}

		theVersion.RefreshFileHandle();
		boolean hideRedLetter = theVersion.fDefaultDisplay.fHideRedLetter;
		String initFont = fontName;

		// languages shown right-justified
		boolean isHebrew = (((theVersion.fLanguage == 6) || (theVersion.fLanguage == 7)) || (theVersion.fLanguage == 8)) || (theVersion.fLanguage == 3);

		TCharArray textH = new TCharArray(0);

		THelpStyleArray theStyles = null;

		theDetailsVerse.ClearSingleVerse();

		// Set before any text is added, so it holds true even when an append later fails.
		lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.didUpdate BOOLEAN", true);

		String sRef1 = null;

		String sRef2 = null;

		String sSearch;

		int nChars = 0;
		int nStyles = 0;
		int iVerse = 0;
		boolean isLastVGroup;
		boolean isLargeSelection = false;

		int offsetV;

		isLastVGroup = false;
		offsetV = 0;
		do {
			{
				if (theVGroup != null) {
					offsetV = offsetV + 1;
					// With theVGroup non-null, the first group is always processed, even when
					// nVGroup is 0 or less.
					isLastVGroup = offsetV >= nVGroup;

				} else {
					isLastVGroup = true;
				}

				if (theVGroup != null) {
					absVsNum = theVGroup.get(offsetV - 1).firstVs;
					// For firstVs 10 and lastVs 12, numRange is 2 and verses 10 to 12 are shown.
					numRange = (short)(theVGroup.get(offsetV - 1).lastVs - theVGroup.get(offsetV-1).firstVs);
				}

				{ VarParameter<String> g = new VarParameter<String>(sRef1); theVersion.GetStdRefString((short)absVsNum, g); sRef1 = g.Value; };

				if (numRange > 0) {
					{ VarParameter<String> g = new VarParameter<String>(sRef2); theVersion.GetStdRefString((short)(absVsNum + numRange), g); sRef2 = g.Value; };
					// displaying the range of references as one (e.g. "John Ch03:03.14-21 or Mark Ch08:08-09 or Matt Ch02:23-Ch03:01").
					start = (short)zenroVio.__Global.POS(' ', sRef2);
					p = (short)zenroVio.__Global.POS(':', sRef2);
					if (p == 0) {
						p = (short)zenroVio.__Global.POS('.', sRef2);
						// or P was a comma?
					}
					if (p == 0) p = (short)zenroVio.__Global.POS(',', sRef2);
					if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sRef1,(start + 1),(p - start - 1)), zenroVio.__Global.COPY(sRef2,(start + 1),(p - start - 1)))) {
						sRef1 = zenroVio.__Global.CONCAT(new String[]{sRef1, "-", zenroVio.__Global.COPY(sRef2,p + 1,sRef2.length() - p)});
					} else {
						sRef1 = zenroVio.__Global.CONCAT(new String[]{sRef1, "-", zenroVio.__Global.COPY(sRef2,(start + 1),sRef2.length() - start)});
					}

				}
				// § first, there's the verse number(s) to display
				sSearch = sRef1;
				// font the cur version (this will change when display multi-version)
				sRef = zenroVio.__Global.CONCAT(new String[]{"[", theVersion.fVersionAbbr, "] "});

				// Get the font
				{ VarParameter<Short> g = new VarParameter<Short>((short)refFontSize); VarParameter<Short> g1 = new VarParameter<Short>((short)englishSize); VarParameter<Short> g2 = new VarParameter<Short>((short)fontSize); GetParseFontSize((short)(p030Settings.__Global.gExtraDefault.fInstantFontSize), !isHebrew, g, g1, g2); refFontSize = g.Value; englishSize = g1.Value; fontSize = g2.Value; };

				// Add the text to the details header
				{ VarParameter<OTColor> g = new VarParameter<OTColor>(initColor); lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1, g); initColor = g.Value; };

				verse.fHasUnicodeChars = theVersion.fIsUnicodeText;
				verse.fUnicodeCharIsWd = theVersion.fUseUnicodeCharForWd;

				{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sRef, initFont, (short)englishSize, (short)0, false, false, g); hasError.Value = g.Value; };

				// Add the verse reference as a hyper-search
				if (!hasError.Value) {
					{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, zenroVio.__Global.CONCAT(new String[]{sRef1, " "}), initFont, (short)englishSize, (short)4, false, true, g); hasError.Value = g.Value; };
				}

				// Limit the display to 20 verses
				isLargeSelection = numRange > 20;
				// The cap keeps numRange at 20, so 21 verses are still shown. The flag is
				// reassigned on each group, so the trailing " ..." reflects only the last group.
				if (isLargeSelection) numRange = 20;
				// Starting one below absVsNum with a pre-increment makes the loop cover absVsNum
				// to absVsNum+numRange inclusive.
				iVerse = absVsNum - 1;

				while (((iVerse < (absVsNum + numRange)) && !hasError.Value)) {
					iVerse = iVerse + 1;
					// Add the vert sep and proper acummodation
					if (iVerse > absVsNum) {
						sRef = " ";

						{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); ixmeMex.__Global.AddNewStringToSingleVerse(verse, sRef, g); hasError.Value = g.Value; };

					}
					// § get the display string
					nChars = 0;
					if (!hasError.Value) {

						{ VarParameter<Integer> g = new VarParameter<Integer>(nChars); VarParameter<Boolean> g1 = new VarParameter<Boolean>(hasError.Value); theVersion.fTheDisplay.GetSingleVerse(iVerse, textH, g, g1); nChars = g.Value; hasError.Value = g1.Value; };

					}
					for (int iChar = 1; iChar <= nChars; iChar++) {
						// § replace returns & tabs with spaces
						{
							// 13 and 9 are CR and tab. They are overwritten with a space (32) in
							// textH itself, before AddNewText copies nChars from it. iChar is
							// 1-based, while the index is 0-based.
							boolean isTabOrReturn = (textH.CharAtIndex(iChar - 1) == 13) || (textH.CharAtIndex(iChar - 1) == 9);
							if (isTabOrReturn) textH.SetCharAtIndex((byte)32, (int)(iChar - 1));

						}
					}

					// § Get the style info
					nStyles = 0;
					if (theVersion.fTheDisplay.fNStyles > 0 && !hasError.Value) {
						theStyles = new THelpStyleArray();
						{ VarParameter<Integer> g = new VarParameter<Integer>(nStyles); VarParameter<Boolean> g1 = new VarParameter<Boolean>(hasError.Value); theVersion.fTheDisplay.GetStyleInfo(theStyles, iVerse, g, false, g1); nStyles = g.Value; hasError.Value = g1.Value; };
					}

					if (!hasError.Value) {
						verse.AddNewText(textH, nChars);

						// Look for style
						theFontSize = (short)fontSize;
						// Languages not listed keep whatever fontName already holds (the parameter
						// or an earlier pass) and use englishSize instead.
						if (theVersion.fLanguage == 6) fontName = "Peshitta";
						else if (theVersion.fLanguage == 7) fontName = "Salaam";
						else if (theVersion.fLanguage == 8) fontName = "Lakhish";
						else if (theVersion.fLanguage == 10) fontName = "Sylvanus";
						else if (theVersion.fLanguage == 2) {
							if (theVersion.fDisplayLanguage == 10) {
								fontName = "Sylvanus";
							} else {
								fontName = "Helena";
							}
						}
						else if (theVersion.fLanguage == 3) fontName = "Yehudit";
						else theFontSize = (short)englishSize;

						// Style the text added to the details
						{ VarParameter<OTColor> g = new VarParameter<OTColor>(initColor); VarParameter<Boolean> g1 = new VarParameter<Boolean>(hasError.Value); theDetailsVerse.SetAStyle(-1, nChars, fontName, (short)theFontSize, (byte)lanroRo.__Global.GetStyleParameter(0), isHebrew, false, g, (short)0, false, g1); initColor = g.Value; hasError.Value = g1.Value; };

					}
					if (nStyles > 0 && !hasError.Value) {
						{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); FillVerseStyle(theDetailsVerse, theStyles, nStyles, nChars, fontName, (short)theFontSize, (short)englishSize, hideRedLetter, g); hasError.Value = g.Value; };
					}
				};
				verse = theDetailsVerse;
			}
			{
				if (!(isLastVGroup)) {
					sRef = "\r";

					{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); verse = theDetailsVerse; ixmeMex.__Global.AddNewStringToSingleVerse(theDetailsVerse, sRef, g); hasError.Value = g.Value; };

				}
			}
		} while(!isLastVGroup);
		if ((isLargeSelection && !hasError.Value)) {
			sRef = " ...";

			{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); ixmeMex.__Global.AddNewStringToSingleVerse(theDetailsVerse, sRef, g); hasError.Value = g.Value; };

		}
		// Other Details
		if ((!hasError.Value && theDetailsDict != null)) {
			lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.rightJust BOOLEAN", isHebrew);
			lanroRo.__Global.SetDictionaryString(theDetailsDict, "instantDetails.HyperVerseAbbrev Str", theVersion.fVersionAbbr);
			// sSearch holds the reference of the last group processed.
			lanroRo.__Global.SetDictionaryString(theDetailsDict, "instantDetails.HyperExternalSearch Str", sSearch);
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "instantDetails.HyperExternalGroupIndex LONGINT", 1);

		}
		textH.Clear();
		if (theStyles != null) {
			theStyles.Clear();
		}
	}

}
