/*
 * Builds the instant-details content for a point in a tools (helps) pane: a linked article, a
 * linked Scripture passage, an external link target, a Greek or Hebrew word, or nothing.
 * GetToolsInstantDetails calls GetToolDetails, which classifies the hypertext under the point and
 * sends it to UpdateHypertext, UpdateScriptureText or UpdateExternalLinkText; with no such
 * hypertext it falls back to CheckGreekHebrewWord. Each path writes formatted text into the given
 * TSingleVerse and records keyed values in the TDictionary, including a details-type code (6
 * internal, 5 Scripture, 7 external, 0 Greek/Hebrew). The shared gTagParseManager.fLastToolsIndex
 * stores the last index shown, so a repeat call on the same link is skipped unless forced. When
 * nothing applies, the verse is cleared and that state is reset.
 */
package brariLix;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTPoint;
import zenroVio.Point;

import lanroRo.TDictionary;

import p030Settings.HelpsDisplayRec;

import p100Text.TError;
import p100Text.TMultiText;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.VerseGroup;

import p205Version.TRefListInfoRec;
import p205Version.TVersion;

import jalviVik.THelpsVersion;
import jalviVik.TProtoUserNotes;
import jalviVik.TScriptureList;

import elleNo.TProtoPane;

import oblaRex.THelpsPaneTextElem;

import galveFen.SettingsManager;

public class __Global {

	/**
	 * Field codes of a user tool link; UpdateExternalLinkText skips its verse-reference handling
	 * only when the field equals the words code.
	 */
	public static final char kUserToolLinkVersesField = 'V';
	public static final char kUserToolLinkWordsField = 'W';

	/**
	 * Shows an internal hypertext target of the pane's helps version, resolving a negative index
	 * through fParagraphPtrs, then sizes the text and records the display tabs, helps type,
	 * abbreviation and resolved start index.
	 */
	static void UpdateHypertext(int theIndex, TProtoPane theToolPane,
								TSingleVerse theDetailsVerse,
								TDictionary theDetailsDict) {
		short refFontSize = 0, englishSize = 0, fontSize = 0;
		float scaleFactor = 0.0f;
		boolean hasError = false, ignore = false;
		TProtoVersion version;
		THelpsVersion theToolsVersion;

		if (theDetailsDict != null)
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
					"com.oaktree.iAccord.IDDetailsType", 6);

		// Only a THelpsVersion pane can be handled; any other version leaves the verse and
		// dictionary untouched apart from the details type.
		version = elleNo.__Global.GetPaneVersionOK(theToolPane);
		theToolsVersion = (version instanceof THelpsVersion) ? ((THelpsVersion) version)
				: null;
		if (theToolsVersion == null)
			return;

		// Stored before a negative paragraph index is replaced, so GetToolDetails later compares
		// against the same raw value that TextHasHyperText returned.
		p030Settings.__Global.gTagParseManager.fLastToolsIndex = theIndex;

		theDetailsVerse.ClearSingleVerse();
		lanroRo.__Global.SetDictionaryBoolean(theDetailsDict,
				"instantDetails.didUpdate BOOLEAN", true);

		//a paragraph reference
		if (theIndex < 0)
			theIndex = theToolsVersion.fParagraphPtrs
					.LongIntAtIndex(zenroVio.__Global.ABS(theIndex));

		// The pane hands out a temporary text element; FillSingleVerse renders entry theIndex of
		// the helps text into theDetailsVerse and reports failure through hasErrorVar.
		TMultiText tempText = theToolPane.fText.GetTempMultiTextElement();
		THelpsPaneTextElem toolText = (tempText instanceof THelpsPaneTextElem) ? ((THelpsPaneTextElem) tempText)
				: null;
		VarParameter<Boolean> ignoreVar = new VarParameter<Boolean>(ignore);
		VarParameter<Boolean> hasErrorVar = new VarParameter<Boolean>(hasError);
		toolText.FillSingleVerse(theIndex, theDetailsVerse, false, true,
				false, ignoreVar, hasErrorVar);
		ignore = ignoreVar.Value;
		hasError = hasErrorVar.Value;
		// Freed before the error check, so the temporary element is released whether or not
		// filling failed.
		toolText.Free();
		if (hasError)
			return;

		theDetailsVerse.StripFinalCR();

		short instantFontSize = (short) p030Settings.__Global.gExtraDefault.fInstantFontSize;
		VarParameter<Short> refFontSizeVar = new VarParameter<Short>(refFontSize);
		VarParameter<Short> englishSizeVar = new VarParameter<Short>(englishSize);
		VarParameter<Short> fontSizeVar = new VarParameter<Short>(fontSize);
		// Derives reference, English and body sizes from the user's instant-details font size;
		// only the reference size is kept further on.
		elleNo.__Global.GetParseFontSize((short) instantFontSize, false, refFontSizeVar,
				englishSizeVar, fontSizeVar);
		refFontSize = refFontSizeVar.Value;
		englishSize = englishSizeVar.Value;
		fontSize = fontSizeVar.Value;

		VarParameter<Short> fontRefVar = new VarParameter<Short>(refFontSize);
		// Converts the reference size into a font reference, which then replaces the size in
		// refFontSize.
		caltaNex.__Global.FontSizeToFontRef((short) refFontSize, fontRefVar);
		refFontSize = fontRefVar.Value;

		// The body size from GetParseFontSize is replaced by the pane's default font index, and
		// one more than that index is what InitTextToStandardSize receives.
		fontSize = theToolPane.GetDefaultFontIndex();
		VarParameter<Float> scaleFactorVar = new VarParameter<Float>(scaleFactor);
		theDetailsVerse.InitTextToStandardSize((short) refFontSize,
				(short) (fontSize + 1), (short) 0, scaleFactorVar);
		scaleFactor = scaleFactorVar.Value;

		if (theDetailsDict != null) {
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
					"instantDetails.numTabs LONGINT",
					theToolsVersion.fTheDisplay.fNumTabs);
			Object tempPtr = theToolsVersion.fTheDisplay.fTheTabs;
			VarParameter<Object> tempPtrVar = new VarParameter<Object>(tempPtr);
			lanroRo.__Global.SetDictionaryPointer(theDetailsDict,
					"instantDetails.theTabs TabTableArrayH", tempPtrVar);
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
					"instantDetails.toolsType LONGINT",
					theToolsVersion.fHelpsType);
			lanroRo.__Global.SetDictionaryString(theDetailsDict,
					"instantDetails.HyperVerseAbbrev Str",
					theToolsVersion.fVersionAbbr);
			// theIndex here is the resolved article index, so for a paragraph link it is the
			// fParagraphPtrs entry rather than the negative value.
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
					"instantDetails.HyperStartIndex LONGINT", theIndex);
		}

	}

	/**
	 * Word groups are numbered from 1, so group g reads fWdGroups entry g - 1; a group above
	 * fNumWdGroups, or a pane without a helps version, gives false.
	 */
	static boolean HasScriptureReference(TProtoPane theToolPane, short theGroup) {
		boolean hasScriptureRef = false;

		TProtoVersion version = elleNo.__Global.GetPaneVersionOK(theToolPane);

		THelpsVersion toolsVersion = (version instanceof THelpsVersion) ? ((THelpsVersion) version)
				: null;

		if (toolsVersion != null)
			if (theGroup <= toolsVersion.fNumWdGroups)
				hasScriptureRef = toolsVersion.fWdGroups.get(theGroup - 1)
						.wdGroupIsScripture;
		return hasScriptureRef;
	}

	/**
	 * Shows the Scripture passage a tool's Scripture word group points to: loads that group's
	 * reference list, picks a Bible module for its corpus, converts the reference at theIndex into
	 * an absolute verse number and fills numRange verses of text.
	 */
	static void UpdateScriptureText(TProtoPane theToolPane, short theGroup,
			short numRange, int theIndex, TSingleVerse theDetailsVerse,
			TDictionary theDetailsDict) {
		int absVsNum = 0;
		int docNum = 0;
		TVersion theVersion = null;
		TScriptureList theWdList = null;
		TRefListInfoRec theVerse = null;
		// Starts as an error, so when the pane has no helps version every later step is skipped.
		boolean hasError = true;
		String sModule = "", sAltModule = "";
		short theCorpus;

		if (theDetailsDict != null)
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
					"com.oaktree.iAccord.IDDetailsType", 5);

		p030Settings.__Global.gTagParseManager.fLastToolsIndex = theIndex;

		THelpsVersion toolsVersion = null;
		TProtoVersion version = elleNo.__Global.GetPaneVersionOK(theToolPane);
		toolsVersion = (version instanceof THelpsVersion) ? ((THelpsVersion) version)
				: null;
		if (toolsVersion != null) {
			TProtoWordList wdList = toolsVersion.fWdGroups
					.get(theGroup - 1).wdGroupList;
			theWdList = (wdList instanceof TScriptureList) ? ((TScriptureList) wdList)
					: null;
			VarParameter<Boolean> hasErrorVar = new VarParameter<Boolean>(hasError);
			// The group's word list must be loaded before fTheCorpus and fTheVerses are read
			// below.
			theWdList.LoadWords(hasErrorVar);
			hasError = hasErrorVar.Value;
		}
		// now get best link module to use

		if (!hasError) {
			theCorpus = theWdList.fTheCorpus;
			// Instant-details preference keys 7 and 8 hold the user's default and first alternate
			// module names; an unset preference yields an empty string.
			sModule = SettingsManager.GetInstance().GetPreference(SettingsManager.GetInstance().GetInstantDetailsKey(7), ""); //default module

			sAltModule = SettingsManager.GetInstance().GetPreference(SettingsManager.GetInstance().GetInstantDetailsKey(8), ""); //alt 1 module
			VarParameter<String> sModuleVar = new VarParameter<String>(sModule);
			VarParameter<String> sAltModuleVar = new VarParameter<String>(sAltModule);
			// Keeps only names whose corpus matches the list's corpus, filling empty slots from
			// installed versions of that corpus.
			GetToolsDefaultDocument(theCorpus, theToolPane, sModuleVar,
					sAltModuleVar);
			sModule = sModuleVar.Value;
			sAltModule = sAltModuleVar.Value;

		}
		if (!hasError) {
			// With no suitable module, falls back to the initial text module; with no versions
			// installed at all, the link cannot be shown.
			if (Remobjects.Elements.System.__Global.op_Equality(sModule, ""))
				if (p030Settings.__Global.GetNumVersions() > 0)
					sModule = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions
							.get(p030Settings.__Global.GetInitialTextModuleNumber() - 1), 31);
				else
					hasError = true;
			if (!hasError) {
				VarParameter<Integer> docNumVar = new VarParameter<Integer>(docNum);
				// A module name that is not found in gVersions leaves docNum at 0 or below, which
				// counts as an error.
				jalviVik.__Global.GetModuleNameIndex(p001Global.__Global.gVersions, sModule, false, docNumVar);
				docNum = docNumVar.Value;
				hasError = (docNum <= 0);
			}

			if (!Remobjects.Elements.System.__Global.op_Equality(sModule, "") && !hasError) {
				VarParameter<Boolean> hasErrorVar = new VarParameter<Boolean>(hasError);
				TObject module = caldeLin.__Global.SelectModule((short) 1, sModule, false,
						hasErrorVar, true);
				hasError = hasErrorVar.Value;
				theVersion = (module instanceof TVersion) ? ((TVersion) module) : null;
			}
		}

		if (!hasError) // get the verse
		{
			VarParameter<TRefListInfoRec> theVerseVar = new VarParameter<TRefListInfoRec>(theVerse);
			// Takes the reference stored at theIndex in the group's verse list; GetAbsoluteVsNum
			// fails when the chosen version does not contain it.
			theWdList.fTheVerses.FillRefListInfoAtIndex(theVerseVar, theIndex);
			theVerse = theVerseVar.Value;
			VarParameter<Integer> absVsNumVar = new VarParameter<Integer>(absVsNum);
			VarParameter<Boolean> hasErrorVar = new VarParameter<Boolean>(hasError);
			p205Version.__Global.GetAbsoluteVsNum(theVersion, theVerse, absVsNumVar, hasErrorVar);
			absVsNum = absVsNumVar.Value;
			hasError = hasErrorVar.Value;

			// Retries the same reference in the alternate module, replacing theVersion, but only
			// when an alternate name was chosen.
			if (hasError && !Remobjects.Elements.System.__Global.op_Equality(sAltModule, ""))
			{
				hasErrorVar = new VarParameter<Boolean>(hasError);
				TObject altModule = caldeLin.__Global.SelectModule((short) 1, sAltModule, false,
						hasErrorVar, true);
				hasError = hasErrorVar.Value;
				theVersion = (altModule instanceof TVersion) ? ((TVersion) altModule) : null;
				if (!hasError) {
					absVsNumVar = new VarParameter<Integer>(absVsNum);
					hasErrorVar = new VarParameter<Boolean>(hasError);
					p205Version.__Global.GetAbsoluteVsNum(theVersion, theVerse, absVsNumVar, hasErrorVar);
					absVsNum = absVsNumVar.Value;
					hasError = hasErrorVar.Value;
				}
			}

			// A selected version without a display record is treated as an error rather than
			// rendered.
			if (!hasError)
				hasError = theVersion.fTheDisplay == null;
			if (!hasError) //got the verse!
			{
				String font = theToolPane.GetDefaultFontName();
				theVersion.RefreshFileHandle();
				hasErrorVar = new VarParameter<Boolean>(hasError);
				// Renders numRange verses starting at absVsNum in the pane's default font; no
				// verse-group list is passed, so the start and count define the passage.
				elleNo.__Global.FillVerseText(theVersion, absVsNum, (short) numRange, font,
						null, (short) 0, theDetailsVerse,
						theDetailsDict, hasErrorVar);
				hasError = hasErrorVar.Value;

				if (!hasError) {
					// These keys record which passage is shown, so the details view can refer back
					// to the module, start verse and range.
					lanroRo.__Global.SetDictionaryString(theDetailsDict,
							"instantDetails.HyperVerseAbbrev Str",
							theVersion.fVersionAbbr);
					lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
							"instantDetails.HyperAbsVsNum LONGINT",
							absVsNum);
					lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
							"instantDetails.HyperNumRange LONGINT",
							numRange);
				}
			}
		}
	}

	/**
	 * Shows the target of an external link: reads the link's module, field and argument, resolves
	 * the module, then renders either a helps article found by search or a verse reference,
	 * depending on the module type.
	 */
	static void UpdateExternalLinkText(TProtoPane theToolPane,
									   int theIndex,
									   TSingleVerse theDetailsVerse,
									   TDictionary theDetailsDict) {
		int moduleType = 0;
		int startIndex = 0, stopIndex = 0;
		boolean hasError;
		String sModule = null, sField = null, sArg = null;
		TProtoVersion theVersion = null;
		TProtoUserNotes theNotes = null;

		if (theDetailsDict != null)
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
					"com.oaktree.iAccord.IDDetailsType", 7);

		p030Settings.__Global.gTagParseManager.fLastToolsIndex = theIndex;

		THelpsVersion toolsVersion = null;
		TProtoVersion version = elleNo.__Global.GetPaneVersionOK(theToolPane);
		toolsVersion = (version instanceof THelpsVersion) ? ((THelpsVersion) version)
				: null;

		// Without a helps version no link text can be read, and every later step is skipped.
		hasError = (toolsVersion == null);
		if (!hasError) {
			boolean gotItOK;
			VarParameter<String> sModuleVar = new VarParameter<String>(sModule);
			VarParameter<String> sFieldVar = new VarParameter<String>(sField);
			VarParameter<String> sArgVar = new VarParameter<String>(sArg);
			gotItOK = oblaRex.__Global.GetExternalLinkTextOK(theIndex, toolsVersion,
					sModuleVar, sFieldVar, sArgVar);
			sModule = sModuleVar.Value;
			sField = sFieldVar.Value;
			sArg = sArgVar.Value;
			if (!gotItOK) {
				hasError = true;
			}
		}

		if (!hasError) {
			boolean gotItOK;
			VarParameter<Integer> moduleTypeVar = new VarParameter<Integer>(moduleType);
			VarParameter<TProtoVersion> theVersionVar = new VarParameter<TProtoVersion>(theVersion);
			VarParameter<TProtoUserNotes> theNotesVar = new VarParameter<TProtoUserNotes>(theNotes);
			// Resolves the module name into a module type plus either a version or user notes; a
			// failed lookup ends the method with nothing rendered.
			gotItOK = caldeLin.__Global.GetExternalLinkModuleOK(sModule, sField, sArg,
					moduleTypeVar, theVersionVar, theNotesVar);
			moduleType = moduleTypeVar.Value;
			theVersion = theVersionVar.Value;
			theNotes = theNotesVar.Value;
			hasError = !gotItOK;
		}

		if (!hasError) {
			// Types 2 and 4 are searched as helps articles and type 1 as a verse reference; any
			// other type produces no text.
			switch (moduleType) {
				case 2:
				case 4: {
					THelpsVersion helpsVersion = (theVersion instanceof THelpsVersion) ? ((THelpsVersion) theVersion)
							: null;
					short spacePos;
					boolean validSearch, gotIt;
					int i;
					String sTest;
					// POS positions are 1-based, so a field that begins with "Page" gives 1 and
					// takes the page branch below.
					if (zenroVio.__Global.POS("Page", sField) == 1)
						validSearch = false;
					else
						validSearch = true;
					if (validSearch) {
						// A '*' in the argument is accepted only as a separate word: "a * b" has
						// '*' at 3 with spaces at 2 and 4, so it passes, while "lov*" has 'v'
						// before the '*' at 4, so it fails.
						spacePos = (short) zenroVio.__Global.POS('*', sArg);
						validSearch = (spacePos == 0);
						if (!validSearch) {
							validSearch = spacePos == 1 || Remobjects.Elements.System.__Global.op_Equality(
									Character.toString(lanroRo.__Global.StrChar(sArg, spacePos - 1)), ' ');
							if (validSearch)
								validSearch = spacePos == (sArg).length() || Remobjects.Elements.System.__Global.op_Equality(
										Character.toString(lanroRo.__Global.StrChar(sArg, spacePos + 1)), ' ');
						}
					} else {
						// Page links only record the abbreviation, the search argument and the
						// 1-based group index of the field that matches a word-group name;
						// validSearch stays false, so no text is rendered for them.
						gotIt = false;
						int lastEntry = helpsVersion.fNumWdGroups - 1;
						for (i = 0; i <= lastEntry; i++) {
							sTest = zenroVio.__Global.StrXXTypeToString(helpsVersion.fWdGroups.get(i).wdGroupName, 31);
							gotIt = lanroRo.__Global.EqualStrings(sField, sTest);
							if (gotIt)
								break;
						}
						if (gotIt) {
							lanroRo.__Global.SetDictionaryString(theDetailsDict,
									"instantDetails.HyperVerseAbbrev Str",
									theVersion.fVersionAbbr);
							lanroRo.__Global.SetDictionaryString(theDetailsDict,
									"instantDetails.HyperExternalSearch Str", sArg);
							lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
									"instantDetails.HyperExternalGroupIndex LONGINT", i + 1);
						}
					}
					// A rejected '*' or a page link ends here with hasError set.
					if (!validSearch)
						hasError = true;

					if (!hasError) {
						// The verse is cleared and marked updated before the group search, so a
						// failed search still leaves the details empty.
						theDetailsVerse.ClearSingleVerse();

						lanroRo.__Global.SetDictionaryBoolean(theDetailsDict,
								"instantDetails.didUpdate BOOLEAN", true);
						gotIt = false;

						// i ends as the 1-based index of the matching word group
						i = 0;
						while (i < helpsVersion.fNumWdGroups && !gotIt) {
							i++;
							sTest = zenroVio.__Global.StrXXTypeToString(helpsVersion.fWdGroups.get(i - 1).wdGroupName, 31);

							gotIt = lanroRo.__Global.EqualStrings(sField, sTest);
						}

						hasError = !gotIt;
						if (!hasError) {
							VarParameter<Integer> startIndexVar = new VarParameter<Integer>(startIndex);
							VarParameter<Integer> stopIndexVar = new VarParameter<Integer>(stopIndex);
							// Maps the argument into a start and stop article index within word
							// group i of the helps version.
							hasError = !elleNo.__Global.GetArticleNumFromArgOK(sArg, (short) i,
									helpsVersion, startIndexVar,
									stopIndexVar);
							startIndex = startIndexVar.Value;
							stopIndex = stopIndexVar.Value;
						}

						if (!hasError) {
							VarParameter<Boolean> gotItVar = new VarParameter<Boolean>(gotIt);
							// Renders articles from startIndex to stopIndex; the abbreviation and
							// both indexes are then recorded for this link.
							elleNo.__Global.GetToolText(helpsVersion,
									startIndex, stopIndex, "",
									false, false, theDetailsVerse,
									theDetailsDict, gotItVar);
							gotIt = gotItVar.Value;
							lanroRo.__Global.SetDictionaryString(theDetailsDict,
									"instantDetails.HyperVerseAbbrev Str",
									theVersion.fVersionAbbr);
							lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
									"instantDetails.HyperStartIndex LONGINT",
									startIndex);
							lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
									"instantDetails.HyperStopIndex LONGINT",
									stopIndex);
						}
					}
				}
				break;
				case 1: {
					// Any field other than the words code is treated as a verse reference and
					// parsed from sArg.
					if (!lanroRo.__Global.EqualStrings(sField, String.valueOf(kUserToolLinkWordsField))) {
						AcArrayList<VerseGroup> theVGroup = new AcArrayList<VerseGroup>();
						// Parse errors are ignored, so a reference that only partly parses can
						// still yield verse groups.
						TError errorMessage = new TError(null, -1, false);

						errorMessage.fIgnoreParseErrors = true;
						String font = theToolPane.GetDefaultFontName();
						short nVGroup = 0;
						VarParameter<String> sArgVar = new VarParameter<String>(sArg);
						VarParameter<Short> nVGroupVar = new VarParameter<Short>(nVGroup);
						VarParameter<Boolean> hasErrorVar = new VarParameter<Boolean>(hasError);
						// Parses sArg into verse groups in theVersion, returning their count in
						// nVGroup; RefToVerseGroup may rewrite sArg.
						theVersion.RefToVerseGroup(sArgVar, theVGroup, nVGroupVar,
								errorMessage, false, false, hasErrorVar);
						sArg = sArgVar.Value;
						nVGroup = nVGroupVar.Value;
						hasError = hasErrorVar.Value;
						// Text is rendered only when at least one verse group was found; absolute
						// verse 0 and range 0 are passed because the group list supplies the
						// verses.
						if (nVGroup > 0) {
							hasErrorVar = new VarParameter<Boolean>(hasError);
							elleNo.__Global.FillVerseText((theVersion instanceof TVersion) ? ((TVersion) theVersion) : null, 0, (short) 0, font,
									theVGroup, (short) nVGroup, theDetailsVerse,
									theDetailsDict, hasErrorVar);
							hasError = hasErrorVar.Value;

						}
						// The error object and the verse-group list are released whether or not
						// any text was rendered.
						errorMessage.Free();
						theVGroup.clear();

					}
				}
				break;
			} //end of switch
		}
	}

	/**
	 * Looks up the Greek or Hebrew word under the point and fills the details with it; doErase is
	 * left as the caller set it unless text was produced.
	 */
	static void CheckGreekHebrewWord(Point thePoint,
									 TProtoPane theToolPane,
									 TSingleVerse theDetailsVerse,
									 TDictionary theDetailsDict,
									 @ValueTypeParameter VarParameter<Boolean> doErase) {
		short language = 0;
		String theWord = null;

		if (theDetailsDict != null)
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict,
					"com.oaktree.iAccord.IDDetailsType", 0);

		OTPoint pt = lanroRo.__Global.PointToOTPoint(thePoint != null ? (Point) thePoint.clone() : null);

		VarParameter<String> theWordVar = new VarParameter<String>(theWord);
		VarParameter<Short> languageVar = new VarParameter<Short>(language);
		// The pane reports whether a Greek or Hebrew word lies at the point, returning the word
		// and its language code.
		boolean hasWord = theToolPane.HasGreekHebrewWord(pt, theWordVar, languageVar);
		theWord = theWordVar.Value;
		language = languageVar.Value;

		// doErase is cleared only when the point lies on a Greek or Hebrew word and the details
		// verse holds characters after the word is looked up.
		if (hasWord) {
			elleNo.__Global.GetSimpleWord(language, theWord, theDetailsVerse, theDetailsDict);
			if (theDetailsVerse.fTheChars.NumChars() > 0)
				doErase.Value = false;
		}

	}

	/**
	 * Replaces the details with a line giving the point's coordinates, in the system default font
	 * at the instant-details English size.
	 */
	static void ShowMouseCoordinates(Point thePoint,
									 TSingleVerse theDetailsVerse,
									 TDictionary theDetailsDict) {
		short refFontSize = 0, englishSize = 0, fontSize = 0;
		String font = null, sNum = null;

		theDetailsVerse.ClearSingleVerse();
		lanroRo.__Global.SetDictionaryBoolean(theDetailsDict,
				"instantDetails.didUpdate BOOLEAN", true);

		short instantFontSize = (short) p030Settings.__Global.gExtraDefault.fInstantFontSize;
		VarParameter<Short> refFontSizeVar = new VarParameter<Short>(refFontSize);
		VarParameter<Short> englishSizeVar = new VarParameter<Short>(englishSize);
		VarParameter<Short> fontSizeVar = new VarParameter<Short>(fontSize);
		// Of the three sizes computed, only englishSize is used for the coordinate text.
		elleNo.__Global.GetParseFontSize((short) instantFontSize, false, refFontSizeVar,
				englishSizeVar, fontSizeVar);
		englishSize = englishSizeVar.Value;

		VarParameter<String> fontVar = new VarParameter<String>(font);
		lanroRo.__Global.GetSystemDefaultFont(fontVar);
		font = fontVar.Value;

		boolean hasError = false;

		VarParameter<String> sNumVar = new VarParameter<String>(sNum);
		lanroRo.__Global.OTNumToString((int) thePoint.h, sNumVar);
		sNum = sNumVar.Value;
		// For a point at h = 120, v = 45 the finished text reads "horiz. = 120    vert. = 45".
		String sText = zenroVio.__Global.CONCAT(new String[]{"horiz. = ", sNum, "    "});
		sNumVar = new VarParameter<String>(sNum);
		lanroRo.__Global.OTNumToString((int) thePoint.v, sNumVar);
		sNum = sNumVar.Value;
		sText = zenroVio.__Global.CONCAT(new String[]{sText, "vert. = ", sNum});

		VarParameter<Boolean> hasErrorVar = new VarParameter<Boolean>(hasError);
		ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sText,
				font, (short) englishSize,
				(short) 0, false, false, hasErrorVar);
		hasError = hasErrorVar.Value;
	}

	/**
	 * Classifies the hypertext at the point and routes it to the matching Update method, or to the
	 * Greek/Hebrew lookup; any point that yields no content clears the details and the last-shown
	 * state.
	 */
	static void GetToolDetails(Point atLocalPt,
							   TProtoPane inToolsPane,
							   boolean forceUpdate,
							   TSingleVerse theDetailsVerse,
							   TDictionary theDetailsDict) {
		short theGroup = 0;
		int numRange = 0, theIndex = 0;
		boolean isInternalLink = false, doErase = true;
		boolean isScriptureLink = false, isExternalLink = false, hasHypertext;

		OTPoint otPt = lanroRo.__Global.PointToOTPoint(atLocalPt != null ? (Point) atLocalPt.clone() : null);

		VarParameter<Short> theGroupVar = new VarParameter<Short>(theGroup);
		VarParameter<Integer> numRangeVar = new VarParameter<Integer>(numRange);
		VarParameter<Integer> theIndexVar = new VarParameter<Integer>(theIndex);
		// Returns the link's group, range and index when the point lies on hypertext in the pane's
		// text.
		hasHypertext = elleNo.__Global.TextHasHyperText(otPt, inToolsPane.fText,
				false, theGroupVar, numRangeVar, theIndexVar);
		theGroup = theGroupVar.Value;
		numRange = numRangeVar.Value;
		theIndex = theIndexVar.Value;

		if (hasHypertext) {
			// Group -1 and groups -2000 through -2020 are internal links handled by
			// UpdateHypertext.
			if (theGroup == -1)
				hasHypertext = true;
			else
				hasHypertext = false;
			if (!hasHypertext)
				hasHypertext = theGroup <= -2000 && theGroup >= -2020;

			// A positive group is a Scripture link when that word group is flagged as Scripture.
			if (theGroup > 0 && !hasHypertext) {
				isScriptureLink = HasScriptureReference(inToolsPane, theGroup);
				hasHypertext = isScriptureLink;
			}
			if (theGroup > 0 && !hasHypertext) {
				// Group 999 is an external link only when it is not also a Scripture group; any
				// other positive group counts as no hypertext and falls through to the
				// Greek/Hebrew check.
				isExternalLink = theGroup == 999;
				hasHypertext = isExternalLink;
			}
		}

		if (hasHypertext) {
			doErase = false;
			// Skips rebuilding when the same index is already shown, unless the caller forces an
			// update; either way doErase is false so the current content stays.
			if (forceUpdate || p030Settings.__Global.gTagParseManager.fLastToolsIndex != theIndex)
			//don't update if it's the same
			{
				if (isScriptureLink)
					UpdateScriptureText(inToolsPane, (short) theGroup,
							(short) numRange, theIndex, theDetailsVerse,
							theDetailsDict);
				else if (isExternalLink)
					UpdateExternalLinkText(inToolsPane, theIndex,
							theDetailsVerse, theDetailsDict);
				else {
					isInternalLink = true;
					UpdateHypertext(theIndex, inToolsPane, theDetailsVerse,
							theDetailsDict);
				}

				// After any update, a duplicate of the details dictionary is cached in
				// SettingsManager; for internal links the cache also gets the group, range and
				// index.
				SettingsManager.GetInstance().fHypertextDictCache =
						theDetailsDict.Duplicate();
				if (isInternalLink) {
					lanroRo.__Global.SetDictionaryNumber(SettingsManager.GetInstance().fHypertextDictCache,
							"instantDetails.HyperInternalTheGroup LONGINT",
							theGroup);
					lanroRo.__Global.SetDictionaryNumber(SettingsManager.GetInstance().fHypertextDictCache,
							"instantDetails.HyperInternalNumRange LONGINT",
							numRange);
					lanroRo.__Global.SetDictionaryNumber(SettingsManager.GetInstance().fHypertextDictCache,
							"instantDetails.HyperInternalTheIndex LONGINT",
							theIndex);
				}
			}
		} else {
			// Without hypertext, the Greek/Hebrew lookup decides whether the details must be
			// erased.
			VarParameter<Boolean> doEraseVar = new VarParameter<Boolean>(doErase);
			CheckGreekHebrewWord(atLocalPt != null ? (Point) atLocalPt.clone() : null, inToolsPane,
					theDetailsVerse, theDetailsDict, doEraseVar);
			doErase = doEraseVar.Value;
		}
		// Clearing here also resets the last tool index, Greek/Hebrew word and dialog word number,
		// so the next hover on any link rebuilds the details.
		if (doErase) {
			theDetailsVerse.ClearSingleVerse();
			lanroRo.__Global.SetDictionaryBoolean(theDetailsDict,
					"instantDetails.didUpdate BOOLEAN", true);
			p030Settings.__Global.gTagParseManager.fLastToolsIndex = 0;
			p030Settings.__Global.gTagParseManager.fLastToolGkHebrewWord = "";
			p030Settings.__Global.gTagParseManager.fLastDlgWordNum = 0;
		}
	}

	// return details about local selection

	public static void GetToolsInstantDetails(Point atLocalPt,
											  TProtoPane inToolsPane,
											  boolean forceUpdate,
											  TSingleVerse theDetailsVerse,
											  TDictionary theDetailsDict) {
		// Public entry point for the tools pane; all work is done by GetToolDetails.
		GetToolDetails(atLocalPt != null ? (Point) atLocalPt.clone() : null, inToolsPane, forceUpdate,
				theDetailsVerse, theDetailsDict);
	}

	public static final int kToolsViewCntrlMargin = 24;

	/**
	 * Adjusts the default and alternate module names so each belongs to theCorpus, filling empty
	 * names from installed versions of that corpus in list order.
	 */
	public static void GetToolsDefaultDocument(short theCorpus,
											   TProtoPane fromPane,
											   VarParameter<String> defaultDoc,
											   VarParameter<String> altDefaultDoc) {
		short nVersions;
		boolean hyper1OK, hyper2OK, gotIt;
		HelpsDisplayRec rec;
		int i;

		VarParameter<HelpsDisplayRec> tempVar = new VarParameter<HelpsDisplayRec>((HelpsDisplayRec) null);
		elleNo.__Global.GetHelpsDisplayRecFromPane(fromPane, tempVar);
		rec = tempVar.Value;
		// A name matches when the corpus of the text module with that name equals theCorpus.
		hyper1OK = jalviVik.__Global.CorpusOfTextModuleNamed(
				zenroVio.__Global.StrToByteArray(defaultDoc.Value, 31)) == theCorpus;
		hyper2OK = jalviVik.__Global.CorpusOfTextModuleNamed(
				zenroVio.__Global.StrToByteArray(altDefaultDoc.Value, 31)) == theCorpus;

		// A non-matching default is replaced by the alternate when it matches, or by an empty name
		// otherwise; the alternate is then always emptied, while a non-matching alternate under a
		// matching default is kept.
		if (!hyper1OK) {
			if (hyper2OK)
				defaultDoc.Value = altDefaultDoc.Value;
			else
				defaultDoc.Value = "";
			altDefaultDoc.Value = "";
		}

		// gVersionFolders, gVersionInfo and gVersions are read in parallel at the same index i -
		// 1.
		nVersions = p030Settings.__Global.GetNumVersions();
		gotIt = false;
		i = 0;

		// fill whichever document names are still empty from the installed versions of this corpus
		while (i < nVersions && (Remobjects.Elements.System.__Global.op_Equality(defaultDoc.Value, "")
				|| Remobjects.Elements.System.__Global.op_Equality(altDefaultDoc.Value, ""))) {
			i++;
			// Folder and divider entries are not versions, so they never set gotIt.
			if (!p030Settings.__Global.gVersionFolders.get(i - 1).isFolder
					&& !p030Settings.__Global.gVersionFolders.get(i - 1).isDivider)
				gotIt = theCorpus == p030Settings.__Global.gVersionInfo.get(i - 1).fVCorpus;

			if (gotIt) {
				if (Remobjects.Elements.System.__Global.op_Equality(defaultDoc.Value, "")) {
					defaultDoc.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions
							.get(i - 1), 31);
					// Example: default "A" and an empty alternate, with versions X (other corpus),
					// A and B: A is first set as the alternate, then cleared because it equals the
					// default, and B becomes the alternate.
					gotIt = false;
				} else {
					altDefaultDoc.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions
							.get(i - 1), 31);

					// An alternate equal to the default is dropped, so the loop keeps looking for
					// a distinct version.
					if (Remobjects.Elements.System.__Global.op_Equality(altDefaultDoc.Value, defaultDoc.Value))
						altDefaultDoc.Value = "";
				}
			}
		}
	}
}
