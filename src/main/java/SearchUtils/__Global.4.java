package SearchUtils;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TTextChars;
import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;
import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TRoot;
import p205Version.TTextList;
import p205Version.TVersion;

import elleNo.BoundsRec;
import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;

public class __Global
{

	/**
	 * Runs as a chain. Each step runs only if every earlier step reported success, and the first
	 * failure shows its own error and carries through to the result.
	 */
	public static boolean GetLemmaStringOK(TProtoPaneDoc paneDoc, TProtoPane thePane, TRoot theRoot, VarParameter<String> sText, boolean destHasTags, boolean isTagSearch)
	{
		boolean result = false;
			// holds the verse numbers shared with the nested helpers
			__Global$2 locals = new __Global$2();
			short firstWdNum = 0, lastWdNum = 0;
			short firstCharPos = 0, lastCharPos = 0; 
			int theIndex = 0;
			int numWords = 0;
			TRefList theRef = null;
			TLongIntArray lexH = null;
			TIntArray inflectInfo = null;
			boolean isOK = false;
			result = false;
			VarParameter<Integer> theIndexRef = new VarParameter<>(Integer.valueOf(theIndex));
			VarParameter<Short> firstCharRef = new VarParameter<>(Short.valueOf((short)firstCharPos));
			VarParameter<Short> lastCharRef = new VarParameter<>(Short.valueOf((short)lastCharPos));
			VarParameter<Boolean> hyperOKRef = new VarParameter<>(Boolean.valueOf(isOK));
			// Fails when the pane has no hyperlink selection, which ends the chain with error 13.
			GetHyperSelectInfo(thePane, theIndexRef, firstCharRef, lastCharRef, hyperOKRef);
			theIndex = (Integer)theIndexRef.Value;
			firstCharPos = (short)(short)firstCharRef.Value.shortValue();
			lastCharPos = (short)(short)lastCharRef.Value.shortValue();
			isOK = (Boolean)hyperOKRef.Value;
			if ((!isOK)) {
				p060Access.__Global.ShowError((short)7003, (short)13, "");
			} else {
				VarParameter<TRefList> refRef = new VarParameter<>(theRef);
				VarParameter<Integer> verseNumRef = new VarParameter<>(Integer.valueOf(locals.verseNum));
				VarParameter<Integer> corrVsNumRef = new VarParameter<>(Integer.valueOf(locals.corrVsNum));
				VarParameter<Boolean> verseOKRef = new VarParameter<>(Boolean.valueOf(isOK));
				GetLemmaStringOK$GetVerseRef(paneDoc, thePane, theIndex, refRef, verseNumRef, corrVsNumRef, verseOKRef);
				theRef = (TRefList)refRef.Value;
				locals.verseNum = (int)(int)verseNumRef.Value.intValue();
				locals.corrVsNum = (int)(int)corrVsNumRef.Value.intValue();
				isOK = (Boolean)verseOKRef.Value;
			}
			if (isOK) {
				lexH = new TLongIntArray();
				inflectInfo = new TIntArray();
				isOK=true;
			}
			if (isOK) {
				int argcorrVsNum = locals.corrVsNum;
				VarParameter<Integer> numWordsRef = new VarParameter<>(Integer.valueOf(numWords));
				VarParameter<Boolean> fillOKRef = new VarParameter<>(Boolean.valueOf(isOK));
				locals.GetLemmaStringOK$FillArrays(thePane, lexH, inflectInfo, argcorrVsNum, numWordsRef, fillOKRef);
				numWords = (Integer)numWordsRef.Value;
				isOK = (Boolean)fillOKRef.Value;
			}
			if (isOK) {
				
				VarParameter<Short> firstCharRef2 = new VarParameter<>(Short.valueOf((short)firstCharPos));
				VarParameter<Short> lastCharRef2 = new VarParameter<>(Short.valueOf((short)lastCharPos));
				VarParameter<Boolean> fixOKRef = new VarParameter<>(Boolean.valueOf(isOK));
				locals.GetLemmaStringOK$FixCharPos(thePane, theIndex, theRef, firstCharRef2, lastCharRef2, fixOKRef);
				firstCharPos = (short)(short)firstCharRef2.Value.shortValue();
				lastCharPos = (short)(short)lastCharRef2.Value.shortValue();
				isOK = (Boolean)fixOKRef.Value;
			}
			if (isOK) {
				int argcorrVsNum2 = locals.corrVsNum;
				VarParameter<Short> firstWdRef = new VarParameter<>(Short.valueOf((short)((short)firstWdNum)));
				VarParameter<Short> lastWdRef = new VarParameter<>(Short.valueOf((short)((short)lastWdNum)));
				VarParameter<Boolean> wordNumsOKRef = new VarParameter<>(Boolean.valueOf(isOK));
				GetLemmaStringOK$GetWordNumbers(thePane, argcorrVsNum2, firstCharPos, lastCharPos, numWords, inflectInfo, firstWdRef, lastWdRef, wordNumsOKRef);
				firstWdNum = (short)(short)firstWdRef.Value.shortValue();
				lastWdNum = (short)(short)lastWdRef.Value.shortValue();
				isOK = (Boolean)wordNumsOKRef.Value;
			}
			if (isOK) {
				int argcorrVsNum3 = locals.corrVsNum;
				VarParameter<String> sTextRef = new VarParameter<>((String)sText.Value);
				VarParameter<Boolean> buildOKRef = new VarParameter<>(Boolean.valueOf(isOK));
				locals.GetLemmaStringOK$BuildLemmaString(thePane, (short)firstWdNum, (short)lastWdNum, argcorrVsNum3, lexH, theRoot, destHasTags, isTagSearch, sTextRef, buildOKRef);
				sText.Value = (String)sTextRef.Value;
				isOK = (Boolean)buildOKRef.Value;
			}
			// The arrays are cleared whether or not the chain succeeded.
			if (inflectInfo != null) {
				inflectInfo.Clear();
			}
			if (lexH != null) {
				lexH.Clear();
			}
			result = isOK;
			return result;
		}
		static void GetLemmaStringOK$FillTextUnit(TProtoPane thePane, short tagType, int corrVsNum, TLongIntArray lexH, @ValueTypeParameter VarParameter<Integer> numWords, @ValueTypeParameter VarParameter<Boolean>isOK)
		{
			boolean hasError = false;
			TProtoVersion fTheVersion = thePane.fTheVersion;
			TTextList aTextList = (!(fTheVersion instanceof TVersion) ? null : (TVersion) fTheVersion).fTextList;
			// The count is reset before the call, so a failed lookup never leaves an earlier count
			// behind.
			numWords.Value = 0;
			VarParameter<Integer> numWordsRef = new VarParameter<>(Integer.valueOf(numWords.Value.intValue()));
			VarParameter<Boolean> hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
			aTextList.GetTextUnit(corrVsNum, true, tagType, lexH, numWordsRef, hasErrorRef);
			numWords.Value = ((Integer)numWordsRef.Value).intValue();
			// Success here is the inverse of the text list's error flag.
			isOK.Value = (!(Boolean) hasErrorRef.Value);
		}
		static void GetLemmaStringOK$GetVerseRef(TProtoPaneDoc paneDoc, TProtoPane thePane, int theIndex, VarParameter<TRefList> theRef, @ValueTypeParameter VarParameter<Integer> verseNum, @ValueTypeParameter VarParameter<Integer> corrVsNum, @ValueTypeParameter VarParameter<Boolean> isOK)
		{
			boolean isInText = false;
			TProtoRefList theProtoRefList = null;
			VarParameter<TProtoRefList> protoRefListRef = new VarParameter<>(theProtoRefList);
			paneDoc.GetDocRefList(protoRefListRef);
			theProtoRefList = (TProtoRefList)protoRefListRef.Value;
			theRef.Value = (!(theProtoRefList instanceof TRefList) ? null : (TRefList) theProtoRefList);
			// verseNum keeps the raw number from the reference list. corrVsNum is the
			// pane-corrected one that later steps use.
			verseNum.Value = theRef.Value.GetVsNumber(theIndex);
			corrVsNum.Value = verseNum.Value.intValue();
			VarParameter<Integer> corrVsNumRef = new VarParameter<>(Integer.valueOf(corrVsNum.Value.intValue()));
			VarParameter<Boolean> isInTextRef = new VarParameter<>(Boolean.valueOf(isInText));
			thePane.CorrectVsNum(corrVsNumRef, isInTextRef);
			corrVsNum.Value = ((Integer)corrVsNumRef.Value).intValue();
			isOK.Value = ((Boolean)isInTextRef.Value).booleanValue();
			// A verse the pane reports as outside its text stops the chain with error 15.
			if ((!isOK.Value)) {
				p060Access.__Global.ShowError((short)7003, (short)15, "");
			}
		}
		static void GetLemmaStringOK$GetWordNumbers(TProtoPane thePane, int corrVsNum, int firstCharPos, int lastCharPos, int numWords, TIntArray inflectInfo, @ValueTypeParameter VarParameter<Short> firstWdNum, @ValueTypeParameter VarParameter<Short> lastWdNum, @ValueTypeParameter VarParameter<Boolean> isOK)
		{
			String sNum = null;
			boolean hasError = false;
			TProtoVersion fTheVersion = thePane.fTheVersion;
			TDisplayList theDisplay = (!(fTheVersion instanceof TVersion) ? null : (TVersion) fTheVersion).fTheDisplay;
			// The lookup takes the word number in and out, so it is seeded with the verse's word
			// count before the call.
			firstWdNum.Value = (short)((short)numWords);
			VarParameter<Short> firstWdNumRef = new VarParameter<>(Short.valueOf((short)firstWdNum.Value.shortValue()));
			VarParameter<Boolean> hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
			{
				VarParameter tempRef_firstWdNum = firstWdNumRef;
				theDisplay.GetWordNumInVerse(corrVsNum, (short)((short)firstCharPos), (short)((short)0), inflectInfo, firstWdNumRef, hasErrorRef);
				firstWdNum.Value = (short)((Short)tempRef_firstWdNum.Value).shortValue();
			}
			hasError = (Boolean)hasErrorRef.Value;
			if ((!hasError)) {
				short priorWdNum = (short)0;
				// these languages start the search for the last word at the first word
				switch( ((TProtoVersion)thePane.fTheVersion).fLanguage)
				{
					case 3:
					case 6:
					case 7:
						priorWdNum=firstWdNum.Value;
						break;
				}
				lastWdNum.Value = (short)((short)numWords);
				VarParameter<Short> lastWdNumRef = new VarParameter<>(Short.valueOf((short)lastWdNum.Value.shortValue()));
				VarParameter<Boolean> lastHasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
				{
					VarParameter tempRef_lastWdNum = lastWdNumRef;
					// For languages 3, 6 and 7 this lookup starts at the first word found. For the
					// others priorWdNum stays 0.
					theDisplay.GetWordNumInVerse(corrVsNum, (short)((short)lastCharPos), priorWdNum, inflectInfo, lastWdNumRef, lastHasErrorRef);
					lastWdNum.Value = (short)((Short)tempRef_lastWdNum.Value).shortValue();
				}
				hasError = (Boolean)lastHasErrorRef.Value;
			}
			isOK.Value = (!hasError);
			// Both word numbers are clamped to 1..numWords before the span check, so an
			// out-of-range lookup result still yields a usable word number.
			if (isOK.Value) {
				if (firstWdNum.Value > numWords) {
					firstWdNum.Value = (short)((short)numWords);
				}
				if (firstWdNum.Value < 1) {
					firstWdNum.Value = (short)1;
				}
				if (lastWdNum.Value > numWords) {
					lastWdNum.Value = (short)((short)numWords);
				}
				if (lastWdNum.Value < 1) {
					lastWdNum.Value = (short)1;
				}
				// The span check caps a selection at 15 words. For example, first word 3 and last
				// word 17 give 14 and pass, while last word 18 fails. A last word before the first
				// word gives a negative span and also passes.
				isOK.Value = (((lastWdNum.Value - firstWdNum.Value) < 15));
				if ((!isOK.Value)) {
					VarParameter<String> sNumRef = new VarParameter<>((String)sNum);
					lanroRo.__Global.OTNumToString(15, sNumRef);
					sNum = (String)sNumRef.Value;
					p060Access.__Global.ShowError((short)7003, (short)24, sNum);
				}
			}
		}
		public static boolean GetDocHyperTextLanguageOK(TProtoPaneDoc fromDoc, @ValueTypeParameter VarParameter<Short> theLanguage)
		{
			boolean result = false;
			boolean isOK, doCheckContext = false;
			int iText, startIndex = 0;
			short clickHNum = 0;
			TUserTextGrp theUserText = null;
			TMultiText theMultiText = null;
			TText theText = null;
			TProtoVersion theTextVersion = null;
			theText = null;
			doCheckContext=true;
			theTextVersion = null;
			// The click context is checked when the document has no pane version, or when that
			// version is a helps version. Otherwise the version's own language is used.
			if (fromDoc.HasPanes()) {
				theTextVersion = elleNo.__Global.GetPaneVersionOK(fromDoc.fThePane);
				if (theTextVersion != null) {
					doCheckContext = theTextVersion.fIsHelps;
				}
			}
			if (doCheckContext) {
				theUserText = fromDoc.fThePane.fText;
				startIndex = theUserText.fClick.fStartIndex.nIndex;
				iText = 0;
				isOK = false;
				while (((iText < theUserText.getfNumText()) && (!isOK))) {
					iText += 1;
					theMultiText=theUserText.fTheTexts.get(((iText) - 1));
					// A text owns the click when the start index is in [fIndexBegin, fIndexBegin +
					// fNumIndices). For example, begin 10 and 5 indices cover 10 through 14.
					isOK = ((startIndex >= theMultiText.fIndexBegin) && ((startIndex < (theMultiText.fIndexBegin + theMultiText.fNumIndices))));
				}
				theText = (isOK ? null :  null);
				if ((isOK)) {
					clickHNum = theUserText.fClick.fClickHNum;
					// A click number of zero or less falls back to the first hypertext. fTheHText
					// is indexed from 0, so the number is reduced by one.
					if (clickHNum <= 0) {
						clickHNum = 1;
					}
					theText = theMultiText.fTheHText[((clickHNum) - 1)];
				}
				isOK = (theText != null);
				if (isOK) {
					VarParameter<Short> languageRef = new VarParameter<>(Short.valueOf((short)theLanguage.Value.shortValue()));
					isOK = TextSelectionLanguageOK(theText, languageRef);
					theLanguage.Value = (short)((Short)languageRef.Value).shortValue();
					if ((!isOK)) {
						if (fromDoc.HasPanes()) {
							String theVersionName = theTextVersion.fVersionAbbr;
							p060Access.__Global.ShowError((short)7003, (short)37, theVersionName);
						} else {
							p060Access.__Global.ShowError((short)7003, (short)58, "");
						}
					}
				} else {
					lanroRo.__Global.OTBeep(0);
				}
			} else {
				theLanguage.Value = (short)theTextVersion.fLanguage;
				isOK = true;
			}
			result = isOK;
			return result;
	}
	static boolean GetToolsEntryOK(TProtoPaneDoc fromDoc, TTextChars theChars, boolean useKeyNumber, boolean useTextEntryKey)
	{
		boolean result = false;
		BoundsRec boundsInfo = new BoundsRec();
		int theVerseNum = 0;
		boolean isInText = false;
		TProtoPane fromPane = fromDoc.fThePane;
		VarParameter<BoundsRec> boundsRef = new VarParameter<>(boundsInfo);
		boolean selectOK = GetSelectLimitsOK(fromPane, boundsRef, null);
		boundsInfo = (BoundsRec)boundsRef.Value;
		boolean hasError = (!selectOK);
		if ((!hasError)) {
			// A selection that runs across more than one index is rejected before any word lookup.
			hasError = (boundsInfo.lastIndex > boundsInfo.firstIndex);
			if (hasError) {
				p060Access.__Global.ShowError((short)7003, (short)27, "");
			}
		}
		if ((!hasError)) {
			// A collapsed caret (same index and same char position) is widened to the nearest word
			// first, so GetWordLimitsOK gets a real range.
			if (((boundsInfo.firstIndex == boundsInfo.lastIndex) && ((boundsInfo.firstCharPos == boundsInfo.lastCharPos)))) {
				VarParameter<Integer> firstCharRef = new VarParameter<>(Integer.valueOf(boundsInfo.firstCharPos));
				VarParameter<Integer> lastCharRef = new VarParameter<>(Integer.valueOf(boundsInfo.lastCharPos));
				GetToolsEntryOK$SelectNearestWord(fromPane, firstCharRef, lastCharRef);
				boundsInfo.firstCharPos = (int)(int)firstCharRef.Value.intValue();
				boundsInfo.lastCharPos = (int)(int)lastCharRef.Value.intValue();
			}
			VarParameter<BoundsRec> wordBoundsRef = new VarParameter<>(boundsInfo);
			boolean wordOK = GetWordLimitsOK(fromPane, wordBoundsRef, true);
			boundsInfo = (BoundsRec)wordBoundsRef.Value;
			hasError = (!wordOK);
		}
		if ((!hasError)) {
			theVerseNum = boundsInfo.refList.GetVsNumber(boundsInfo.firstIndex);
			VarParameter<Integer> verseNumRef = new VarParameter<>(Integer.valueOf(theVerseNum));
			VarParameter<Boolean> isInTextRef = new VarParameter<>(Boolean.valueOf(isInText));
			fromPane.CorrectVsNum(verseNumRef, isInTextRef);
			theVerseNum = (int)(int)verseNumRef.Value.intValue();
			isInText = (Boolean)isInTextRef.Value;
			// A verse outside the text fills no words but leaves hasError false, so the method
			// still returns true.
			if (isInText) {
				VarParameter<BoundsRec> boundsRef3 = new VarParameter<>(boundsInfo);
				VarParameter<Boolean> hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
				GetToolsEntryOK$FillWords((short)((short)theVerseNum), boundsRef3, fromPane, theChars, useKeyNumber, useTextEntryKey, hasErrorRef);
				boundsInfo = (BoundsRec)boundsRef3.Value;
				hasError = (Boolean)hasErrorRef.Value;
			}
		}
		result = (hasError ? false : true);
		return result;
	}
	static void GetToolsEntryOK$FillWordList(TVersion fromVersion, int theLexNum, VarParameter<String> firstSWord, @ValueTypeParameter VarParameter<Boolean> hasMultiWord, TTextChars theChars, boolean useKeyNumber, boolean useTextEntryKey)
	{
		String keyString;
		int i;
		String sWord = null;
		short thePos = (short)0;
		String sKeyPrompt;
		boolean testkeyNumOK = false;
		char testChar;
		if (useKeyNumber) {
			VarParameter<String> wordRef = new VarParameter<>((String)sWord);
			fromVersion.fTagList.GetWord(theLexNum, false, false, wordRef);
			sWord = (String)wordRef.Value;
			if (sWord.length() > 0) {
				testkeyNumOK = false;
				i=0;
				while ((i < sWord.length () && (testkeyNumOK==false)))
				{
				      i++;
				      testChar=sWord.charAt(i-1);
					testkeyNumOK = testChar >= '0'  && testChar<='9';
				}
				theChars.fIsSimpleRoot = !testkeyNumOK;
				// A key number counts as Hebrew only if it starts with 'H' and holds a digit. A
				// word with no digit is a simple root.
				theChars.fIsHebrewKeyNumber = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sWord.charAt(0)), 'H') && (!theChars.fIsSimpleRoot);
			}
			if (useTextEntryKey) {
				if ((!Remobjects.Elements.System.__Global.op_Equality(sWord, ""))) {
					sKeyPrompt = p001Global.__Global.gOpNames.StringAtIndex((short)17);
					// A trailing ']' on the prompt is dropped and one bracket closes the whole
					// entry. For a prompt "[P]" and word "H12" this gives "[P H12]". A prompt
					// without a leading '[' gets one prepended.
					if (( Remobjects.Elements.System.__Global.op_Equality(Character.toString(sKeyPrompt.charAt(sKeyPrompt.length() - 1)) , ']'))) {
						VarParameter<String> promptRef = new VarParameter<>((String)sKeyPrompt);
						zenroVio.__Global.DELETE(promptRef, sKeyPrompt.length(), 1);
						sKeyPrompt = (String)promptRef.Value;
					}
					sWord = zenroVio.__Global.CONCAT(new String[] {sKeyPrompt, " ", sWord, "]"});
					if (( Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sKeyPrompt.charAt(0)),'['))) {
						sWord = zenroVio.__Global.CONCAT(new String[] {"[", sWord});
					}
				}
			} else
				if ((!theChars.fIsSimpleRoot)) {
				VarParameter<String> deleteRef = new VarParameter<>((String)sWord);
				zenroVio.__Global.DELETE(deleteRef, 1, 1);
				sWord = (String)deleteRef.Value;
				while ((Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sWord,(short)1)), '0'))) {
					VarParameter<String> deleteRef2 = new VarParameter<>((String)sWord);
					zenroVio.__Global.DELETE(deleteRef2, 1, 1);
					sWord = (String)deleteRef2.Value;
				}
			}
		} else {
			VarParameter<String> lexWordRef = new VarParameter<>((String)sWord);
			GetLexWord(fromVersion,theLexNum,lexWordRef);
			sWord = (String)lexWordRef.Value;
			thePos = (short)zenroVio.__Global.POS('_',sWord);
			// The text from '_' to the end is cut unless the word ends in '0'. POS is 1-based, so
			// "abc_2" (thePos 4, length 5) deletes 2 characters and gives "abc", while "abc_0" is
			// kept whole.
			if (((thePos > 0) && ((Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sWord.charAt(sWord.length() - 1)), '0'))))) {
				VarParameter<String> posDeleteRef = new VarParameter<>((String)sWord);
				zenroVio.__Global.DELETE(posDeleteRef,(int)thePos,(int)sWord.length() - (int)thePos + 1);
				sWord = (String)posDeleteRef.Value;
			}
		}
		if ((!Remobjects.Elements.System.__Global.op_Equality(sWord, ""))) {
			// The first word is only remembered here. Nothing is added to theChars until a second
			// word arrives, and that word then adds both.
			if (Remobjects.Elements.System.__Global.op_Equality(firstSWord.Value, "")) {
				firstSWord.Value = sWord;
			} else {
				// With key numbers in text-entry form, words are joined by the operator name at
				// index 1. Later words add only the separator and the word.
				if ((useKeyNumber && useTextEntryKey)) {
					keyString= " " ;
					keyString=zenroVio.__Global.CONCAT(new String[] {keyString,p001Global.__Global.gOpNames.StringAtIndex((short)1)," "});
					if ((!hasMultiWord.Value)) {
						keyString=zenroVio.__Global.CONCAT(new String[] {firstSWord.Value,keyString,sWord});
						hasMultiWord.Value = true;
					} else {
					
						keyString=zenroVio.__Global.CONCAT(new String[] {keyString,sWord});
					}
				} else
					if ((!hasMultiWord.Value)) {
					keyString =  zenroVio.__Global.CONCAT(new String[] {"(",firstSWord.Value,
							", ",sWord});
					hasMultiWord.Value = true;
				} else {
					keyString= zenroVio.__Global.CONCAT(new String[] {", ",sWord});
				}
				theChars.AddNewString(keyString);
			}
		}
	}

}
