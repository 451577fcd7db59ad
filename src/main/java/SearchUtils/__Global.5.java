package SearchUtils;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TLongIntArray;
import p100Text.TText;
import p100Text.TTextChars;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;
import p205Version.TRefList;
import p205Version.TTextList;
import p205Version.TVersion;

import elleNo.BoundsRec;
import elleNo.TProtoPane;
import elleNo.UserNoteDisplayInfo;

public class __Global {

//*****
//GetToolsEntryOK
//*****
static void GetToolsEntryOK$FillWords(short theVerseNum, @ValueTypeParameter VarParameter<BoundsRec> boundsInfo, TProtoPane fromPane, TTextChars theChars, boolean useKeyNumber, boolean useTextEntryKey, @ValueTypeParameter VarParameter<Boolean> hasError)
{
	int numWords = 0;
	int storeLexNum = 0;
	boolean isPunct = false;
	TVersion fromVersion = null;
	TLongIntArray lexH = new TLongIntArray();
	TProtoVersion tempVar = fromPane.fTheVersion;
	fromVersion = ((tempVar instanceof TVersion) ? (TVersion) tempVar : null);
	if (!hasError.Value)
	{
		TTextList theBH = fromVersion.fTextList;
		VarParameter<Integer> numWordsParam = new VarParameter<>(Integer.valueOf(0));
		// The current error state is passed in, so a call that reports no error keeps it as it
		// was.
		VarParameter<Boolean> errorParam = new VarParameter<>(Boolean.valueOf(hasError.Value));
		if (useKeyNumber)
		{
			theBH.GetTextUnit(theVerseNum, true, (short)1, lexH, numWordsParam, errorParam);
		}
		else
		{
			theBH.GetTextUnit(theVerseNum, true, (short)2, lexH, numWordsParam, errorParam);
		}
		numWords = numWordsParam.Value;
		hasError.Value = errorParam.Value;
	}
	if (!hasError.Value)
	{
		boolean hasMultiWord = false;
		boolean wasVariant = true;
		String firstSWord = "";
		// wordIndex starts one below the first selected word because the loop increments it before
		// each use.
		int wordIndex = boundsInfo.Value.firstWordNum - 1;
		int lastWord = boundsInfo.Value.lastWordNum;
		int nWords;
		if (useKeyNumber)
		{
			nWords = fromVersion.fTagList.getfNWords();
		}
		else
		{
			nWords = fromVersion.fLexList.getfNWords();
		}
		// A variant reading keeps the scan going past the last selected word
		while ((wordIndex < lastWord || (wordIndex <= numWords && wasVariant)) && !hasError.Value)
		{
			wordIndex++;
			// A variant position also consumes the next slot, so the word number is read from the
			// entry after the marker.
			boolean isVariant = fromVersion.WordPosIsVariant(wordIndex, lexH);
			wasVariant = isVariant;
			if (isVariant)
			{
				wordIndex++;
			}
			VarParameter<Boolean> punctParam = new VarParameter<>(Boolean.valueOf(isPunct));
			VarParameter<Boolean> variantParam = new VarParameter<>(Boolean.valueOf(isVariant));
			int theLexNum = fromVersion.GetActualWdNum(nWords, lexH.LongIntAtIndex(wordIndex), punctParam, variantParam);
			isPunct = punctParam.Value;
			if (theLexNum > 0)
			{
				storeLexNum = theLexNum;
			}
			// A zero lex number reuses the last positive one seen; it stays 0 until some word
			// yields a positive number.
			if (theLexNum == 0)
			{
				theLexNum = storeLexNum;
			}
			if (!isPunct)
			{
				VarParameter<String> wordParam = new VarParameter<>(firstSWord);
				VarParameter<Boolean> multiWordParam = new VarParameter<>(Boolean.valueOf(hasMultiWord));
				GetToolsEntryOK$FillWordList(fromVersion, theLexNum, wordParam, multiWordParam, theChars, useKeyNumber, useTextEntryKey);
				firstSWord = wordParam.Value;
				hasMultiWord = multiWordParam.Value;
			}
			// Only key-number mode lets a variant extend the scan past lastWord; otherwise the
			// flag is cleared each pass.
			if (!useKeyNumber)
			{
				wasVariant = false;
			}
		}
		// With several words, only a closing ")" is added, and not when both key-number and
		// text-entry-key modes are on; with a single word, the first word is added.
		if (hasMultiWord)
		{
			if (!useKeyNumber || !useTextEntryKey)
			{
				theChars.AddNewString(")");
			}
		}
		else
		{
			theChars.AddNewString(firstSWord);
		}
	}
	// Runs on every path, including when an error skipped the scan.
	lexH.Clear();
}

static void GetToolsEntryOK$SelectNearestWord(TProtoPane thePane, @ValueTypeParameter VarParameter<Integer> firstCharPos, @ValueTypeParameter VarParameter<Integer> lastCharPos)
{
	int cPos1 = 0;
	int cPos2 = 0;
	if (thePane.fText != null)
	{
		// fClickTextNum is 1-based.
		TText text = thePane.fText.fTheTexts.get(thePane.fText.fClick.fClickTextNum - 1).fTheHText[0];
		VarParameter<Integer> cPos1Param = new VarParameter<>(Integer.valueOf(cPos1));
		VarParameter<Integer> cPos2Param = new VarParameter<>(Integer.valueOf(cPos2));
		text.GetLocalWord(text.fSelStart, cPos1Param, cPos2Param, false);
		cPos1 = cPos1Param.Value;
		cPos2 = cPos2Param.Value;
		// Moves the start back by the gap between the selection start and the word start, then
		// sets the end to start plus word length. Example: selStart 10, word 7..12, firstCharPos
		// 40 gives 37 and 42.
		firstCharPos.Value = firstCharPos.Value - (text.fSelStart - cPos1);
		lastCharPos.Value = firstCharPos.Value + (cPos2 - cPos1);
	}
	else
	{
		// With no text, both positions are zero.
		firstCharPos.Value = 0;
		lastCharPos.Value = 0;
	}
}

public static boolean TextSelectionLanguageOK(TText theText, @ValueTypeParameter VarParameter<Short> theLanguage)
{
	short fontCode = 0;
	boolean isOK = true;
	int i = 0;
	boolean found = false;
	// Find the style run holding the start of the selection
	while (i < theText.getfNumRuns() && !found)
	{
		i++;
		// If no run ends after the selection start, i is left on the last run.
		found = theText.fSelStart < theText.fTheRuns.get(i - 1).endCPos;
	}
	String theFontName = zenroVio.__Global.StrXXTypeToString(theText.fStyleTable.get(theText.fTheRuns.get(i - 1).sIndex).stFontName, 31);
	VarParameter<String> fontNameParam = new VarParameter<>(theFontName);
	VarParameter<Short> fontCodeParam = new VarParameter<>(Short.valueOf(fontCode));
	p100Text.__Global.OldFontNameToLanguage(fontNameParam, fontCodeParam);
	theFontName = fontNameParam.Value;
	fontCode = fontCodeParam.Value;
	// A code above 1 from the font lookup wins over the font-name table. Fonts not in the table
	// map to 1, and Helena and Sylvanus both map to 2.
	if (fontCode > 1)
	{
		theLanguage.Value = fontCode;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Helena"))
	{
		theLanguage.Value = (short)2;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Yehudit"))
	{
		theLanguage.Value = (short)3;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Rosetta"))
	{
		theLanguage.Value = (short)4;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Sylvanus"))
	{
		theLanguage.Value = (short)2;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Peshitta"))
	{
		theLanguage.Value = (short)6;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Salaam"))
	{
		theLanguage.Value = (short)7;
	}
	else if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Lakhish"))
	{
		theLanguage.Value = (short)8;
	}
	else
	{
		theLanguage.Value = (short)1;
	}
	// Reset so the second loop can detect the run that holds the selection end.
	found = false;
	// Every further run up to the selection end must have the same language
	if (theText.fSelEnd > theText.fTheRuns.get(i - 1).endCPos)
	{
		while (i < theText.getfNumRuns() && isOK && !found)
		{
			i++;
			found = theText.fSelEnd <= theText.fTheRuns.get(i - 1).endCPos;
			String runFontName = zenroVio.__Global.StrXXTypeToString(theText.fStyleTable.get(theText.fTheRuns.get(i - 1).sIndex).stFontName, 31);
			VarParameter<String> runFontNameParam = new VarParameter<>(runFontName);
			VarParameter<Short> runFontCodeParam = new VarParameter<>(Short.valueOf(fontCode));
			p100Text.__Global.OldFontNameToLanguage(runFontNameParam, runFontCodeParam);
			runFontName = runFontNameParam.Value;
			fontCode = runFontCodeParam.Value;
			short testLanguage;
			if (fontCode > 1)
			{
				testLanguage = fontCode;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Helena"))
			{
				testLanguage = 2;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Yehudit"))
			{
				testLanguage = 3;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Rosetta"))
			{
				testLanguage = 4;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Sylvanus"))
			{
				testLanguage = 2;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Peshitta"))
			{
				testLanguage = 6;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Salaam"))
			{
				testLanguage = 7;
			}
			else if (Remobjects.Elements.System.__Global.op_Equality(runFontName, "Lakhish"))
			{
				testLanguage = 8;
			}
			else
			{
				testLanguage = 1;
			}
			// The loop stops at the first run whose language differs, so isOK reflects that run.
			if (testLanguage == theLanguage.Value.shortValue())
			{
				isOK = true;
			}
			else
			{
				isOK = false;
			}
		}
	}
	return isOK;
}

public static boolean HyperBibleLanguageFound(short theLanguage, VarParameter<String> toHyperName)
{
	boolean found = false;
	int i = 0;
	while (i < p030Settings.__Global.GetNumVersions() && !found)
	{
		i++;
		found = Remobjects.Elements.System.__Global.op_Equality(toHyperName.Value, zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(i - 1), 31));
	}
	// A name not in the version list always gives false.
	if (found)
	{
		found = p030Settings.__Global.gVersionInfo.get(i - 1).fVLang == theLanguage;
		if (!found)
		{
			// Fall back to the language that the version's language group maps to
			switch (p030Settings.__Global.gVersionInfo.get(i - 1).fVLang)
			{
				case 2:
				case 10:
					found = theLanguage == 2;
					break;
				case 3:
				case 6:
				case 7:
					found = theLanguage == 3;
					break;
				default:
					found = theLanguage == 1;
					break;
			}
		}
	}
	return found;
}

public static boolean GetWordLimitsOK(TProtoPane fromPane, @ValueTypeParameter VarParameter<BoundsRec> boundsInfo, boolean fixLastCharOK)
{
	short refLength = 0;
	TDisplayList theDisplay = null;
	UserNoteDisplayInfo notesDisplayInfo = new UserNoteDisplayInfo();
	boolean isInText = false;
	VarParameter<TDisplayList> displayParam = new VarParameter<>(theDisplay);
	VarParameter<UserNoteDisplayInfo> notesInfoParam = new VarParameter<>(notesDisplayInfo);
	fromPane.GetDisplayInfo(displayParam, notesInfoParam);
	theDisplay = displayParam.Value;
	notesDisplayInfo = notesInfoParam.Value;
	boolean hasReference = true;
	short refDisplay = fromPane.fPaneDefaultDisplay.verseDisplay.fRefDisplay;
	// These display modes show no reference before the verse, so nothing is subtracted.
	if (refDisplay == 3 || refDisplay == 5)
	{
		hasReference = false;
	}
	int theVerseNum = boundsInfo.Value.refList.GetVsNumber(boundsInfo.Value.firstIndex);
	VarParameter<Integer> corrVsNumParam = new VarParameter<>(Integer.valueOf(theVerseNum));
	VarParameter<Boolean> inTextParam = new VarParameter<>(Boolean.valueOf(isInText));
	fromPane.CorrectVsNum(corrVsNumParam, inTextParam);
	int corrVsNum = corrVsNumParam.Value;
	isInText = inTextParam.Value;
	boolean hasError = !isInText;
	if (hasError)
	{
		p060Access.__Global.ShowError((short)7003, (short)5, "");
	}
	else if (hasReference)
	{
		TRefList refList = boundsInfo.Value.refList;
		VarParameter<Short> refLengthParam = new VarParameter<>(Short.valueOf(refLength));
		VarParameter<Boolean> refInTextParam = new VarParameter<>(Boolean.valueOf(isInText));
		elleNo.__Global.GetReferenceLength(fromPane, refList, boundsInfo.Value.firstIndex, theVerseNum, corrVsNum, refLengthParam, refInTextParam);
		refLength = refLengthParam.Value;
		isInText = refInTextParam.Value;
		hasError = !isInText;
	}
	else
	{
		refLength = 0;
	}
	if (!hasError)
	{
		// Character positions include the reference prefix. Example: prefix length 8 and
		// firstCharPos 20 give 12 in the verse text.
		boundsInfo.Value.firstCharPos = boundsInfo.Value.firstCharPos - refLength;
		// A start at or before the verse text begins selects word 1.
		if (boundsInfo.Value.firstCharPos <= 0)
		{
			boundsInfo.Value.firstWordNum = 1;
		}
		else
		{
			VarParameter<Short> wordNumParam = new VarParameter<>(Short.valueOf((short)boundsInfo.Value.firstWordNum));
			VarParameter<Boolean> errorParam = new VarParameter<>(Boolean.valueOf(hasError));
			// The first position is looked up one past its value, while the last position is
			// passed as it is.
			theDisplay.GetWordNumInVerse(corrVsNum, (short)(boundsInfo.Value.firstCharPos + 1), (short)0, null, wordNumParam, errorParam);
			boundsInfo.Value.firstWordNum = wordNumParam.Value;
			hasError = errorParam.Value;
		}
	}
	if (!hasError)
	{
		// For a single-verse selection, the first verse's corrected number and reference length
		// are reused.
		if (boundsInfo.Value.lastIndex != boundsInfo.Value.firstIndex)
		{
			int lastVerseNum = boundsInfo.Value.refList.GetVsNumber(boundsInfo.Value.lastIndex);
			VarParameter<Integer> lastCorrVsNumParam = new VarParameter<>(Integer.valueOf(lastVerseNum));
			VarParameter<Boolean> lastInTextParam = new VarParameter<>(Boolean.valueOf(isInText));
			fromPane.CorrectVsNum(lastCorrVsNumParam, lastInTextParam);
			corrVsNum = lastCorrVsNumParam.Value;
			isInText = lastInTextParam.Value;
			hasError = !isInText;
			if (hasError)
			{
				p060Access.__Global.ShowError((short)7003, (short)5, "");
			}
			else if (hasReference)
			{
				TRefList refList = boundsInfo.Value.refList;
				VarParameter<Short> refLengthParam = new VarParameter<>(Short.valueOf(refLength));
				VarParameter<Boolean> refInTextParam = new VarParameter<>(Boolean.valueOf(isInText));
				elleNo.__Global.GetReferenceLength(fromPane, refList, boundsInfo.Value.lastIndex, lastVerseNum, corrVsNum, refLengthParam, refInTextParam);
				refLength = refLengthParam.Value;
				hasError = !refInTextParam.Value;
			}
			else
			{
				refLength = 0;
			}
		}
		boundsInfo.Value.lastCharPos = boundsInfo.Value.lastCharPos - refLength;
		if (boundsInfo.Value.lastCharPos <= 0)
		{
			// An end inside the reference gives word 0.
			boundsInfo.Value.lastWordNum = 0;
		}
		else
		{
			if (fixLastCharOK)
			{
				// Adjust the end position for the version's language and display offset
				TProtoVersion paneVersion = fromPane.fTheVersion;
				TVersion version = ((paneVersion instanceof TVersion) ? (TVersion) paneVersion : null);
				// Language 2 always steps back one character, language 3 never does, and other
				// languages do so only with no display or with fNoCharOffset set.
				if (version.fLanguage == 2)
				{
					boundsInfo.Value.lastCharPos = boundsInfo.Value.lastCharPos - 1;
				}
				else if (version.fLanguage != 3)
				{
					if (version.fTheDisplay == null)
					{
						boundsInfo.Value.lastCharPos = boundsInfo.Value.lastCharPos - 1;
					}
					else if (version.fTheDisplay.fNoCharOffset)
					{
						boundsInfo.Value.lastCharPos = boundsInfo.Value.lastCharPos - 1;
					}
				}
			}
			VarParameter<Short> wordNumParam = new VarParameter<>(Short.valueOf((short)boundsInfo.Value.lastWordNum));
			VarParameter<Boolean> errorParam = new VarParameter<>(Boolean.valueOf(hasError));
			theDisplay.GetWordNumInVerse(corrVsNum, (short)boundsInfo.Value.lastCharPos, (short)0, null, wordNumParam, errorParam);
			boundsInfo.Value.lastWordNum = wordNumParam.Value;
			hasError = errorParam.Value;
		}
	}
	if (boundsInfo.Value.firstIndex == boundsInfo.Value.lastIndex && !hasError)
	{
		// Within one verse, it is an error only when both ends lie before the verse text.
		hasError = boundsInfo.Value.firstCharPos < 0 && boundsInfo.Value.lastCharPos < 0;
		if (hasError)
		{
			p060Access.__Global.ShowErrorOnDoc((short)7003, (short)5, "", fromPane.fInDoc);
		}
	}
	return !hasError;
}
}
