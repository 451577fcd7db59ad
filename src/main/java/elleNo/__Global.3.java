package elleNo;

import ObjIntf.TObject;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.RGBColor;

import lanroRo.TAccordModel;
import lanroRo.TDictionary;
import lanroRo.TObjectArray;
import p030Settings.VerseDisplayRec;

import torreVo.TApplication;
import p100Text.TMultiText;
import p100Text.TText;

import ixmeMex.TMultiFillText;
import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TVersion;
import jalviVik.NewNoteStyleRec;
import jalviVik.THelpsVersion;

public class __Global {

	public static void FixTextStyleForNewNotes(TPaneProtoTextElem inText, TSingleVerse singleVerse, int maxChars, int numStyles, AcArrayList<NewNoteStyleRec> styleInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int i;
		int thisStart;
		int thisEnd;
		NewNoteStyleRec thisStyle;
		String thisFont;
		boolean rtl;
		OTColor useForeColor;

		new OTColor();
		if (numStyles > 0) {
			i = 0; thisEnd = 0;
			// Stops at the first style that sets hasError. With no singleVerse, no call can set
			// it, so every style is applied.
			while ((i < numStyles
				&& !hasError.Value)) {
				i++;
				thisStart = thisEnd;
				// Styles are 1-based. Each style runs from the previous style's end to the next
				// style's start character, and the last one runs to maxChars.
				if (i == numStyles)
					thisEnd = maxChars;
				else
					thisEnd = styleInfo.get(i + 1 - 1).startChar;
				thisStyle = styleInfo.get(i - 1);
				thisFont = zenroVio.__Global.StrXXTypeToString(thisStyle.fontName, 127);
				// these fonts are written right to left
				rtl = (Remobjects.Elements.System.__Global.op_Equality(thisFont, "Yehudit")
						|| Remobjects.Elements.System.__Global.op_Equality(thisFont, "Peshitta")
						|| Remobjects.Elements.System.__Global.op_Equality(thisFont, "Salaam")
						|| Remobjects.Elements.System.__Global.op_Equality(thisFont, "Lakhish"));
				byte styleValue = lanroRo.__Global.StyleParameterToStyle(thisStyle.fontFace);
				RGBColor styleColor = thisStyle.color;
				// The record's color is cloned so the record in styleInfo is not handed to the
				// style call, which takes the color by reference.
				if (styleColor != null)
					styleColor = (RGBColor) styleColor.clone();
				useForeColor = lanroRo.__Global.RGBColorToOT(styleColor);
				if (useForeColor != null)
					useForeColor = (OTColor) useForeColor.clone();
				if (singleVerse == null) {
					TText text = inText.fTheHText[0];
					text.SetStyle(thisStart, thisEnd, thisFont, (short) thisStyle.fontSize, styleValue,
						new VarParameter<OTColor>(useForeColor), (short) thisStyle.fontSuperscript, thisStyle.useSmallCaps,
						rtl, false);
				} else {
					VarParameter<Boolean> errorRef = new VarParameter<Boolean>(hasError.Value);
					singleVerse.SetAStyle(thisStart, thisEnd, thisFont, (short) thisStyle.fontSize, styleValue, rtl,
						false, new VarParameter<OTColor>(useForeColor), (short) thisStyle.fontSuperscript, thisStyle.useSmallCaps,
						errorRef);
					hasError.Value = errorRef.Value;
				}
			}
		}
	}

	public static boolean PaneIsVisibleForReading(TProtoPane inPane) {
		// Returns true for every pane, whatever its state.
		return true;
	}

	public static void ScrollOtherPanesToVIndex(TProtoPaneDoc inDoc, int vIndex, int numIndices, boolean scrollThePane,
			boolean initMaxIndex, boolean ignoreTextPanes) {
		int numPanes, iPane;
		TProtoPane aPane;
		TAccordModel aModel;
		boolean isOK, forceScroll, doScroll, updateCurrentIndices, isTextPane;

		numPanes = inDoc.fSubModels.GetNumModels();
		isOK = true; iPane = 0;
		while ((iPane < numPanes
			&& isOK)) {
			iPane++;
			// Sub-models are 1-based.
			aModel = inDoc.fSubModels.GetAccordModel(iPane);
			aPane = aModel instanceof TProtoPane ? (TProtoPane) aModel : null;
			isTextPane = !PaneIsHorizTypePane(aPane);
			if (isTextPane)
				isTextPane = !PaneIsGraphic(aPane);
			if (aPane.fText == null) {
				// Text panes, meaning panes that are neither horizontal nor graphic, are forced to
				// scroll when the document has verse panes and the pane has no text or has
				// page-scrolled.
				forceScroll = inDoc.HasVersePanes() && isTextPane;
			} else {
				forceScroll = inDoc.HasVersePanes() && aPane.fText.fDidPageScroll && isTextPane;
			}
			if (!forceScroll && aPane.fAlternateVersion != null && vIndex > 0) {
				VarParameter<Boolean> forceScrollRef = new VarParameter<Boolean>(forceScroll);
				// May turn on forceScroll for a pane with an alternate version.
				FixPaneAlternateVersion(vIndex, aPane, inDoc, forceScrollRef);
				forceScroll = forceScrollRef.Value;
			}
			// The document's own pane scrolls only when asked or forced. Every other pane always
			// scrolls unless ignoreTextPanes excludes it.
			doScroll = (aPane != inDoc.fThePane || scrollThePane || forceScroll);
			if (doScroll && ignoreTextPanes) {
				// ignoreTextPanes overrides even a forced scroll.
				doScroll = !isTextPane;
			}
			if (doScroll) {
				if (forceScroll) {
					if (aPane.fAlternateVersion != null && vIndex > 0) {
						VarParameter<Boolean> didFix1 = new VarParameter<Boolean>(forceScroll);
						FixPaneAlternateVersion(vIndex, aPane, inDoc, didFix1);
					}
				}
				aPane.InitPaneIndices(initMaxIndex, scrollThePane, true, vIndex, numIndices, 0);
				updateCurrentIndices = true;
				// A failed scroll stops the walk, so later panes keep their position.
				isOK = aPane.ScrollPaneToIndexOK(vIndex, true, initMaxIndex, updateCurrentIndices, false);
			}
		}
	}

	public static void FilterBookmarkListWithRefList(TObjectArray aList, TProtoRefList refList) {
		int vsNum = 0;
		int vsIndex = 0;
		int iDict;
		TObject anObject;
		TDictionary theDict;
		boolean doRemove;

		// walk backwards so removals do not shift the remaining indices
		for (iDict = aList.NumObjects(); iDict >= 1; iDict--) {
			anObject = aList.ObjectAtIndex(iDict);
			theDict = anObject instanceof TDictionary ? (TDictionary) anObject : null;
			VarParameter<Integer> vsNumRef = new VarParameter<Integer>(vsNum);
			// Entries without a bookmark index number are removed, as are entries whose number is
			// not in refList.
			doRemove = !lanroRo.__Global.GetDictionaryNumberOK(theDict,
					"com.oaktree.Accordance.bookmarkIndex", vsNumRef);
			vsNum = vsNumRef.Value;
			if (!doRemove) {
				VarParameter<Integer> vsIndexRef = new VarParameter<Integer>(vsIndex);
				doRemove = !refList.RefNumFound(vsNum, vsIndexRef);
				vsIndex = vsIndexRef.Value;
			}
			if (doRemove)
				aList.RemoveObjectAtIndex(iDict);
		}
	}

	public static boolean PaneDocHasBookmarks(TProtoPaneDoc inDoc) {
		String sAbr = null;
		TProtoRefList refList = null;
		TObjectArray localMarks = null;
		boolean hasBookmarks;

		// Documents of type 23 never report bookmarks.
		hasBookmarks = inDoc.DocumentType() != 23;
		if (hasBookmarks) {
			VarParameter<String> sAbrRef = new VarParameter<String>(sAbr);
			inDoc.GetTextAbbrev(sAbrRef);
			sAbr = sAbrRef.Value;
			localMarks = GetBookmarksForModule(sAbr);
			hasBookmarks = localMarks != null;
		}
		if (hasBookmarks) {
			VarParameter<TProtoRefList> refListRef = new VarParameter<TProtoRefList>(refList);
			inDoc.GetDocRefList(refListRef);
			refList = refListRef.Value;
			// Filtering removes entries from localMarks, so the count is taken from what is left.
			FilterBookmarkListWithRefList(localMarks, refList);
			hasBookmarks = localMarks.NumObjects() > 0;
		}
		// The list from GetBookmarksForModule is freed here on every path.
		if (localMarks != null)
			localMarks.Free();
		return hasBookmarks;
	}

	public static void FixBookmarkPopupVisibility(TProtoPaneDoc inDoc) {
		boolean hasBookmarks = PaneDocHasBookmarks(inDoc);
		// Control 450 is shown only while at least one bookmark survives filtering.
		torreVo.__Global.ShowHideControlRespectParent(inDoc.GetAccordView(), 450, hasBookmarks);
	}

	public static void GetTextSnippet(TProtoPane inPane, int refIndex, int inVsNumber, VarParameter<String> sSnippet) {
		short theWdGroup = 0;
		short refLength = 0;
		int pageWdIndex = 0;
		int initCharPos = 0;
		TProtoVersion inVersion = null;
		TRefList aRefList = null;
		TDictionary inDict = null;
		TDictionary outDict = null;
		String sPage = null;
		String sRef = null;
		boolean ignore = false;
		boolean hasError = false;
		boolean isInText = false;
		boolean versionOK;

		// Cleared first, so a fill error leaves an empty snippet.
		sSnippet.Value = "";
		TSingleVerse aSingleVerse = new TSingleVerse(inPane.fInDoc.GetRenderFromView());
		short paneType = inPane.PaneType();
		// Only pane types 2002 and 2003 get a page-number prefix. Type 2001 instead gets its
		// reference reformatted further down.
		if (paneType != 2003 && paneType != 2002) {
			sPage = "";
		} else {
			VarParameter<TProtoVersion> versionRef = new VarParameter<TProtoVersion>(inVersion);
			versionOK = GetPaneVersionOK(inPane, versionRef);
			inVersion = versionRef.Value;
			if (versionOK) {
				sPage = "";
				if (DocHasPageNumbers(inPane.fInDoc)) {
					THelpsVersion helpsVersion = inVersion instanceof THelpsVersion ? (THelpsVersion) inVersion : null;
					VarParameter<Short> wdGroupRef = new VarParameter<Short>(theWdGroup);
					VarParameter<Integer> pageWdIndexRef = new VarParameter<Integer>(pageWdIndex);
					sPage = GetToolPageNumber(helpsVersion, refIndex, wdGroupRef, pageWdIndexRef);
					theWdGroup = wdGroupRef.Value;
					pageWdIndex = pageWdIndexRef.Value;
				}
				if (!Remobjects.Elements.System.__Global.op_Equality(sPage, "")) {
					THelpsVersion helpsVersion = inVersion instanceof THelpsVersion ? (THelpsVersion) inVersion : null;
					VarParameter<Integer> initCharPosRef = new VarParameter<Integer>(initCharPos);
					VarParameter<String> sPageRef = new VarParameter<String>(sPage);
					GetPageNumberString(helpsVersion, theWdGroup, inVsNumber + 32767, pageWdIndex, initCharPosRef, sPageRef);
					sPage = sPageRef.Value;
					sPage = zenroVio.__Global.CONCAT(new String[]{sPage, ": "});
				}
			}
		}
		TMultiText tempText = inPane.fText.GetTempMultiTextElement();
		TMultiFillText useText = tempText instanceof TMultiFillText ? (TMultiFillText) tempText : null;
		VarParameter<Boolean> ignoreRef = new VarParameter<Boolean>(ignore);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
		useText.FillSingleVerse(refIndex, aSingleVerse, false, false, false, ignoreRef, hasErrorRef);
		hasError = hasErrorRef.Value;
		if (!hasError) {
			aSingleVerse.StripSuperscriptCharacters();
			aSingleVerse.StripHebrewCantillation(true);
			aSingleVerse.ConvertTextToUnicode(true);
			VarParameter<String> snippetRef = new VarParameter<String>(sSnippet.Value);
			aSingleVerse.CopyToUString(-1, snippetRef);
			sSnippet.Value = snippetRef.Value;
			VarParameter<TRefList> refListRef = new VarParameter<TRefList>(aRefList);
			inPane.GetPaneRefList$BN20p205Version$TRefList(refListRef);
			aRefList = refListRef.Value;
			if (inPane.PaneType() == 2001) {
				VarParameter<Short> refLengthRef = new VarParameter<Short>(refLength);
				VarParameter<Boolean> isInTextRef = new VarParameter<Boolean>(isInText);
				GetReferenceLength(inPane, aRefList, refIndex, inVsNumber, inVsNumber, refLengthRef, isInTextRef);
				refLength = refLengthRef.Value;
				isInText = isInTextRef.Value;
				if (isInText) {
					VarParameter<TProtoVersion> versionRef = new VarParameter<TProtoVersion>(inVersion);
					versionOK = GetPaneVersionOK(inPane, versionRef);
					inVersion = versionRef.Value;
					if (versionOK) {
						// replace the reference at the start of the text with a formatted one
						VarParameter<String> deleteRef = new VarParameter<String>(sSnippet.Value);
						// Removes the leading reference, using the length that GetReferenceLength
						// measured, before the formatted reference is put back in front.
						zenroVio.__Global.DELETE(deleteRef, 1, refLength);
						sSnippet.Value = deleteRef.Value;
						VarParameter<String> stripRef = new VarParameter<String>(sSnippet.Value);
						GetTextSnippet$StripWhitespace(stripRef);
						sSnippet.Value = stripRef.Value;
						VerseDisplayRec displayInfo = inPane.fPaneDefaultDisplay.verseDisplay;
						TVersion textVersion = inVersion instanceof TVersion ? (TVersion) inVersion : null;
						VarParameter<VerseDisplayRec> displayRef = new VarParameter<VerseDisplayRec>(displayInfo);
						VarParameter<Short> refLengthOutRef = new VarParameter<Short>(refLength);
						VarParameter<String> sRefRef = new VarParameter<String>(sRef);
						textVersion.GetVerseReference((short) inVsNumber, true, false, displayRef, refLengthOutRef, sRefRef);
						displayInfo = displayRef.Value;
						sRef = sRefRef.Value;
						String sRefU = jalreTor.__Global.StrToUStr(sRef);
						if (displayInfo.fUseNativeBookName && inVersion.fHasNativeBookName) {
							VarParameter<TDictionary> inDictRef = new VarParameter<TDictionary>(inDict);
							lanroRo.__Global.CreateDictionary(inDictRef);
							inDict = inDictRef.Value;
							lanroRo.__Global.SetDictionaryNumber(inDict, "utf.language LONGINT",
									inVersion.fLanguage);
							lanroRo.__Global.SetDictionaryString(inDict, "utf.string Str", sRef);
							TApplication gTheProgram = aldaLia.__Global.gTheProgram;
							VarParameter<TDictionary> outDictRef = new VarParameter<TDictionary>(outDict);
							gTheProgram.HandleActionResponse((short) 6, inDict, outDictRef);
							outDict = outDictRef.Value;
							if (outDict != null) {
								VarParameter<String> sRefURef = new VarParameter<String>(sRefU);
								boolean gotString = lanroRo.__Global.GetDictionaryUnicodeStringOK(outDict,
										"utf.unicodestring UStr", sRefURef);
								sRefU = sRefURef.Value;
								// When a response dictionary comes back without a string, the
								// reference is dropped. When no dictionary comes back, the plain
								// reference is kept.
								if (!gotString)
									sRefU = "";
							}
							// Both dictionaries are disposed here, whether or not the conversion
							// produced a string.
							VarParameter<TDictionary> disposeInRef = new VarParameter<TDictionary>(inDict);
							lanroRo.__Global.DoDisposeDictionary(disposeInRef);
							inDict = disposeInRef.Value;
							VarParameter<TDictionary> disposeOutRef = new VarParameter<TDictionary>(outDict);
							lanroRo.__Global.DoDisposeDictionary(disposeOutRef);
							outDict = disposeOutRef.Value;
						}
						sSnippet.Value = zenroVio.__Global.CONCAT(new String[]{sRefU, sSnippet.Value});
					}
				}
			} else {
				VarParameter<String> stripRef = new VarParameter<String>(sSnippet.Value);
				GetTextSnippet$StripWhitespace(stripRef);
				sSnippet.Value = stripRef.Value;
			}
			// Added after the reference, so the page number comes first in the result.
			if (!Remobjects.Elements.System.__Global.op_Equality(sPage, "")) {
				sSnippet.Value = zenroVio.__Global.CONCAT(new String[]{jalreTor.__Global.StrToUStr(sPage),
						sSnippet.Value});
			}
			String snippet = sSnippet.Value;
			int snippetLength = snippet != null ? snippet.length() : 0;
			// Example: in a 200-character snippet whose first period past position 30 is character
			// 45, the text is cut to 45 characters ending at that period. With no period in
			// characters 31 to 127, it is cut to 127 characters and an ellipsis is added. A period
			// at or before position 30 never ends the search.
			if (snippetLength > 30) {
				// cut after the first period past 30 characters, at most 127 characters
				int iChar = 30;
				boolean found = false;
				while (iChar < snippetLength && iChar < 127 && !found) {
					iChar++;
					found = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sSnippet.Value.charAt(iChar
							- 1)), '.');
				}
				VarParameter<String> deleteRef = new VarParameter<String>(sSnippet.Value);
				zenroVio.__Global.DELETE(deleteRef, iChar + 1, snippetLength - iChar);
				sSnippet.Value = deleteRef.Value;
				// No ellipsis when the search reached the end of the text, as in a 40-character
				// snippet with no period, where nothing is deleted.
				if (iChar < snippetLength && !found) {
					sSnippet.Value = zenroVio.__Global.CONCAT(new String[]{sSnippet.Value, "\u2026"});
				}
			}
		}
		// Freed on every path, including when filling the verse failed.
		useText.Free();
		aSingleVerse.Free();
	}

	static void GetTextSnippet$StripWhitespace(VarParameter<String> sText) {
		String s = sText.Value;
		// An empty or null text is left unchanged.
		if ((s != null ? s.length() : 0) > 0) {
			char hardSpace = '\u00a0';
			// Hard spaces become plain spaces first, so the trimming below removes them too.
			String hardSpaceU = jalreTor.__Global.StrToUStr(Character.toString(hardSpace));
			VarParameter<String> textRef = new VarParameter<String>(sText.Value);
			sybeVik.__Global.ReplaceUnicodeWithSub(hardSpaceU, " ", textRef);
			sText.Value = textRef.Value;
			// strip leading blanks
			while (true) {
				String current = sText.Value;
				boolean isBlank = false;
				if ((current != null ? current.length() : 0) > 0) {
					char firstChar = current.charAt(0);
					// Only space, tab and carriage return count as blanks. Line feeds are kept.
					isBlank = firstChar == ' ' || firstChar == '\t' || firstChar == '\r';
				}
				if (!isBlank)
					break;
				VarParameter<String> deleteRef = new VarParameter<String>(sText.Value);
				zenroVio.__Global.DELETE(deleteRef, 1, 1);
				sText.Value = deleteRef.Value;
			}
			// strip trailing blanks
			while (true) {
				String current = sText.Value;
				int currentLength = current != null ? current.length() : 0;
				boolean isBlank = false;
				if (currentLength > 0) {
					char lastChar = current.charAt(currentLength - 1);
					isBlank = lastChar == ' ' || lastChar == '\t' || lastChar == '\r';
				}
				if (!isBlank)
					return;
				VarParameter<String> deleteRef = new VarParameter<String>(sText.Value);
				zenroVio.__Global.DELETE(deleteRef, currentLength, 1);
				sText.Value = deleteRef.Value;
			}
		}
	}
}
