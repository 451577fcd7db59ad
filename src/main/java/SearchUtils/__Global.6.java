package SearchUtils;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import torreVo.TDocument;

import p100Text.ClickInfo;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserTextGrp;

import ixmeMex.TMultiFillText;
import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import p205Version.TVersion;

import elleNo.BoundsRec;
import elleNo.TProtoPane;

public class __Global {
	
	static public boolean GetStringOK (TDocument inDoc, TUserTextGrp theText, boolean suppressErrorMessage,
			VarParameter<String> sText, @ValueTypeParameter VarParameter<Integer> firstIndex, @ValueTypeParameter VarParameter<Integer> firstCharPos)
			{
		int lastIndex;
		int lastCharPos;
		int charPos;
		int nBytes;
		String sNum = null;
		boolean hasError;
		boolean ignore;

		nBytes = 0;
		hasError = false;
		ignore = false;

		firstIndex.Value = theText.fClick.fStartIndex.nIndex;
		firstCharPos.Value = theText.fClick.fStartIndex.nChar;
		lastIndex = theText.fClick.fEndIndex.nIndex;
		lastCharPos = theText.fClick.fEndIndex.nChar;
		// The selection must lie within one verse. A failure here or in the length check skips all
		// text work and returns false.
		boolean isOK = (firstIndex.Value == lastIndex);
		if (!isOK)
			if (!suppressErrorMessage) p060Access.__Global.ShowError((short)7003, (short)13, "");

		if (isOK) {
			nBytes = lastCharPos - firstCharPos.Value;
			// The length must be under 200 characters. For example, start 10 and end 15 give
			// nBytes 5.
			isOK = (nBytes < 200);
			if (!isOK)
				if (!suppressErrorMessage) { var sNumRef = new VarParameter<>(sNum); lanroRo.__Global.OTNumToString(200, sNumRef); sNum = sNumRef.Value;
					p060Access.__Global.ShowError((short)7003, (short)14, sNum); }
		}

		if (isOK) {
			TSingleVerse aSingleVerse = new TSingleVerse (inDoc.GetRenderFromView());

			TMultiText text = theText.GetTempMultiTextElement();
			TMultiFillText useText;
			if (text instanceof TMultiFillText)
				useText = (TMultiFillText) text;
			else
				useText = null;

			int verseIndex = firstIndex.Value;
			{ var ignoreRef = new VarParameter<>(ignore); var errorRef = new VarParameter<>(hasError); useText.FillSingleVerse(verseIndex, aSingleVerse, false, false, false, ignoreRef, errorRef); ignore = ignoreRef.Value; hasError = errorRef.Value; };
			// An empty or reversed selection is replaced by the word at the click. If that word is
			// empty too, the call fails.
			if (nBytes <= 0 && !hasError) {
				// empty selection: take the word at the click position
				charPos = firstCharPos.Value;
				TText theTText = useText.fTheHText[0];
				aSingleVerse.AddToText (theTText, false);
				{ var startRef = new VarParameter<>(firstCharPos.Value); var endRef = new VarParameter<>(lastCharPos); theTText.GetLocalWord(charPos, startRef, endRef, false); firstCharPos.Value = startRef.Value; lastCharPos = endRef.Value; };
				nBytes = lastCharPos - firstCharPos.Value;
				hasError = (nBytes <= 0);
				if (hasError)
					if (!suppressErrorMessage) p060Access.__Global.ShowError((short)7003, (short)15, "");
			}
			useText.Free();
			// sText is set only for content type 0. Otherwise it keeps its incoming value even
			// when the call succeeds.
			if (!hasError && inDoc.fPresenter.GetContentType() == 0) {
				sText.Value = aSingleVerse.fTheChars.CharArrayToString((int)firstCharPos.Value, nBytes);
				{ var textRef = new VarParameter<>(sText.Value); StripSuperscriptCharacters(textRef, aSingleVerse, (short)firstCharPos.Value.intValue(), (short)nBytes); sText.Value = textRef.Value; };
			}
			// This must come after the string and superscript extraction, which both read
			// aSingleVerse.
			aSingleVerse.Free();
			isOK = !hasError;
		}
		return isOK;
	}

	static public void StripSuperscriptCharacters(VarParameter<String> sText, TSingleVerse aSingleVerse, short firstCharPos, short nBytes) {
		short charPos;
		short charStop;
		short firstRun;
		short lastRun;
		short numChars;
		int run;
		int runStop;

		firstRun = 0;
		lastRun = 0;
		{ var firstRunRef = new VarParameter<>(firstRun); var lastRunRef = new VarParameter<>(lastRun); aSingleVerse.GetAppendStyleLimits(firstCharPos, firstCharPos + nBytes, firstRunRef, lastRunRef); firstRun = firstRunRef.Value; lastRun = lastRunRef.Value; };
		run = lastRun;
		if (run >= firstRun) {
			runStop = firstRun - 1;
			// Runs are visited from last to first, and characters within a run from right to left,
			// so a deletion never shifts text that is still to be checked. Run numbers are
			// 1-based, hence get(run - 1).
			do {
				// Superscript characters other than blanks are deleted and blanks are kept. The
				// walk stops at a superscript run that starts more than one character before the
				// selection.
				if ((aSingleVerse.fStyleInfo.get((int)run - 1).stSuperScript != 0)) {
					// then superscript, therefore to be removed
					charPos = (short)(aSingleVerse.fStyleInfo.get((int)run - 1).stStartChar - firstCharPos + 1);
					if (charPos < 0)
						break;
					if (run == aSingleVerse.fNumChars)
						numChars = (short)(aSingleVerse.fNumChars - aSingleVerse.fStyleInfo.get((int)run - 1).stStartChar);
					else if (run == aSingleVerse.fStyleInfo.size())
						numChars = 0;
					else
						numChars = (short)(aSingleVerse.fStyleInfo.get((int)run + 1 - 1).stStartChar - aSingleVerse.fStyleInfo.get((int)run - 1).stStartChar);
					charPos = (short)(charPos + numChars - 1);
					charStop = (short)(charPos - numChars + 1 - 1);
					if (charPos >= charPos - numChars + 1)
						do {
							if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(charPos - 1)), ' ')) {
								{ var textRef = new VarParameter<>(sText.Value); zenroVio.__Global.DELETE(textRef, charPos, 1); sText.Value = textRef.Value; };
							}
						} while (!(--charPos == charStop));
				}
			} while (!(--run == runStop));
		}
	}

	static public boolean GetSelectLimitsOK (TProtoPane fromPane, @ValueTypeParameter VarParameter<BoundsRec> boundsInfo, TProtoVersion toolsVersion)
			{
		int theVerseNum;
		String sNum = null;
		boolean isInText;
		short theExpl;

		isInText = false;
		theExpl = 0;
		ClickInfo fClick = fromPane.fText.fClick;
		boundsInfo.Value.firstIndex = fClick.fStartIndex.nIndex;
		boundsInfo.Value.firstCharPos = fClick.fStartIndex.nChar;
		boundsInfo.Value.lastIndex = fClick.fEndIndex.nIndex;
		boundsInfo.Value.lastCharPos = fClick.fEndIndex.nChar;
		boolean  isOK;
		// A selection within one verse is rejected only when its start lies after its end.
		// Multi-verse selections are not checked here.
		boolean hasError = (boundsInfo.Value.firstIndex == boundsInfo.Value.lastIndex);
		if (hasError)
			hasError = (boundsInfo.Value.firstCharPos > boundsInfo.Value.lastCharPos);
		if (!hasError) {
			// limit the search to 200 verses unless both command and control keys are pressed
			if (!lanroRo.__Global.CommandKeyIsPressed() || !lanroRo.__Global.ControlKeyIsPressed())
				if (boundsInfo.Value.lastIndex - boundsInfo.Value.firstIndex >= 200) {
					{ var sNumRef = new VarParameter<>(sNum); lanroRo.__Global.OTNumToString((int)200, sNumRef); sNum = sNumRef.Value; };
					p060Access.__Global.ShowError((short)7003, (short)11, sNum);
					boundsInfo.Value.lastIndex = boundsInfo.Value.firstIndex + 200 - 1;
					boundsInfo.Value.lastCharPos = 0;
				}

			var refListRef = new VarParameter<>(boundsInfo.Value.refList); fromPane.GetPaneRefList$BN20p205Version$TRefList(refListRef); boundsInfo.Value.refList = refListRef.Value;
			do {
				theVerseNum = boundsInfo.Value.refList.GetVsNumber(boundsInfo.Value.firstIndex);
				{ var verseRef = new VarParameter<>(theVerseNum); var inTextRef = new VarParameter<>(isInText); fromPane.CorrectVsNum(verseRef, inTextRef); theVerseNum = verseRef.Value; isInText = inTextRef.Value; };
				if (!isInText) {
					boundsInfo.Value.firstIndex++;
					// Moving the start past a verse that is not in the text resets the character
					// position to the start of the next verse.
					boundsInfo.Value.firstCharPos = 0;
				}
			} while (!(isInText || boundsInfo.Value.firstIndex > boundsInfo.Value.lastIndex));
			hasError = (boundsInfo.Value.firstIndex > boundsInfo.Value.lastIndex);
			if (boundsInfo.Value.lastIndex > boundsInfo.Value.firstIndex && !hasError) {
				do {
					theVerseNum = boundsInfo.Value.refList.GetVsNumber(boundsInfo.Value.lastIndex);
					{ var verseRef = new VarParameter<>(theVerseNum); var inTextRef = new VarParameter<>(isInText); fromPane.CorrectVsNum(verseRef, inTextRef); theVerseNum = verseRef.Value; isInText = inTextRef.Value; };
					if (!isInText) {
						boundsInfo.Value.lastIndex--;
						// Moving the end back one verse sets the character position to 32767, the
						// largest short, so the whole verse is included.
						boundsInfo.Value.lastCharPos = 32767;
					}
				} while (!(isInText || boundsInfo.Value.lastIndex < boundsInfo.Value.firstIndex));
				hasError = (boundsInfo.Value.firstIndex > boundsInfo.Value.lastIndex);
			}
			// The error names the tool's version abbreviation when toolsVersion is given, and a
			// generic item otherwise.
			if (hasError) {
				String docName;
				short theItem;
				if (toolsVersion == null) {
					theItem = 5; docName = "";
				} else {
					theItem = 31; theExpl = 32; docName = toolsVersion.fVersionAbbr;
				}
				p060Access.__Global.ShowErrorExpl((short)7003, theItem, theExpl, docName);
			}
		}
		isOK = !hasError;
		return isOK;
	}

	static public void GetLexWord(TVersion theVersion, int wordNum, VarParameter<String> sWord) {
		int getfNWords;
		int  testWd;
		boolean  isPunct;
		boolean  isVariant;

		isPunct = false;
		isVariant = false;

		sWord.Value = "";
		getfNWords = theVersion.fLexList.getfNWords();
		{ var punctRef = new VarParameter<>(isPunct); var variantRef = new VarParameter<>(isVariant); testWd = theVersion.GetActualWdNum(getfNWords, wordNum, punctRef, variantRef); isPunct = punctRef.Value; isVariant = variantRef.Value; };
		// sWord stays empty when the actual word number is not positive or is punctuation.
		if ((testWd > 0) && !isPunct) {
			{ var wordRef = new VarParameter<>(sWord.Value); theVersion.fLexList.GetWord(testWd, false, false, wordRef); sWord.Value = wordRef.Value; }
		}
	}

	static public void GetHyperSelectInfo (TProtoPane thePane, @ValueTypeParameter VarParameter<Integer> theIndex,
			@ValueTypeParameter VarParameter<Short> firstCharPos, @ValueTypeParameter VarParameter<Short> lastCharPos, @ValueTypeParameter VarParameter<Boolean> isOK) {
		int lastIndex;

		theIndex.Value = thePane.fText.fClick.fStartIndex.nIndex;
		firstCharPos.Value = (short)thePane.fText.fClick.fStartIndex.nChar;
		lastIndex = thePane.fText.fClick.fEndIndex.nIndex;
		lastCharPos.Value = (short)thePane.fText.fClick.fEndIndex.nChar;
		// For languages 3, 6 and 7 both character positions are moved up by one.
		if (thePane.fTheVersion.fLanguage == 3 || thePane.fTheVersion.fLanguage == 6
		|| thePane.fTheVersion.fLanguage == 7) {
			firstCharPos.Value++;
			lastCharPos.Value++;
		}
		// isOK is true only when the selection starts and ends in the same verse. The positions
		// are filled in either way.
		isOK.Value = (theIndex.Value == lastIndex);
	}

	static public boolean FixStringOK (VarParameter<String> sText, short theLanguage, boolean isTool) {
		boolean  isOK;
		String theChar;
		short charPos;
		short runEnd;
		boolean fixPunct;
		boolean removeMaqqef;

		{ var stripRef = new VarParameter<String>(sText.Value); caltaNex.__Global.StripBlanks(stripRef); sText.Value = stripRef.Value; }
		charPos = (short)(int)(sText.Value.length() + 1);
		// The scan runs right to left on 1-based positions, so deletions and insertions at charPos
		// leave everything still to be visited unchanged.
		while (charPos > 1) {
			charPos--;
			theChar = Character.toString(sText.Value.charAt(charPos - 1));
			removeMaqqef = (Remobjects.Elements.System.__Global.op_Equality(theChar, '_'));
			// Outside tools, a '_' directly before a digit is kept. Every other '_' becomes a
			// blank, and tools also get "* " after it.
			if (removeMaqqef && !isTool) {
				if (charPos < sText.Value.length() && (sText.Value.charAt(charPos + 1 - 1) >= '0' && sText.Value.charAt(charPos + 1 - 1) <= '9'))
					removeMaqqef = false;
			}
			if (removeMaqqef) {
				{ var textRef = new VarParameter<>(sText.Value); zenroVio.__Global.DELETE(textRef, charPos, 1); sText.Value = textRef.Value; };
				{ var spaceRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT(' ', spaceRef, charPos); sText.Value = spaceRef.Value; };
				theChar = Character.toString(sText.Value.charAt(charPos - 1));
				if (isTool) {
					// and tools argument
					{ var starRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT("* ", starRef, (short)(charPos + 1)); sText.Value = starRef.Value; };
				}
			}

			if (Remobjects.Elements.System.__Global.op_Equality(theChar, '-')) {
				// and hyphen/minus
				{ var textRef = new VarParameter<>(sText.Value); zenroVio.__Global.DELETE(textRef, charPos, 1); sText.Value = textRef.Value; }; // delete them
			} else {
				{ var textRef = new VarParameter<>(sText.Value); fixPunct = DoFixPunctuation(sText.Value.charAt(charPos - 1), theLanguage, textRef, charPos); sText.Value = textRef.Value; };
				if (fixPunct) {
					// delete the run of punctuation ending here; for tools mark the gap with '*'
					runEnd = charPos;
					// Walks left while the preceding character is also punctuation, so charPos
					// ends on the first character of the run. With "in,." the run is 3..4 and the
					// result is "in".
					do {
						fixPunct = (charPos == 1);
						if (!fixPunct) {
							fixPunct = !(fixPunct = DoFixPunctuation(sText.Value.charAt(charPos - 1 - 1), theLanguage, sText, (short)(charPos - 1)));
						}
						if (!fixPunct)
							charPos--;
					} while (!(fixPunct));
					{ var textRef = new VarParameter<>(sText.Value); zenroVio.__Global.DELETE(textRef, charPos, runEnd - charPos + 1); sText.Value = textRef.Value; };
					// Tools get a " * " marker where the run was, but only when text remains on
					// both sides of the gap.
					fixPunct = isTool && (charPos > 1) && (charPos <= sText.Value.length());
					if (fixPunct) {
						if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(charPos - 1)), ' '))
						{ var spaceRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT(' ', spaceRef, charPos); sText.Value = spaceRef.Value; };
						{ var starRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT('*', starRef, charPos); sText.Value = starRef.Value; };
						if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sText.Value.charAt(charPos - 1 - 1)), ' '))
						{ var spaceRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT(' ', spaceRef, charPos); sText.Value = spaceRef.Value; };
					}
				}
			}
		}
		// An argument left empty after stripping shows an error and returns false.
		isOK = (sText.Value.length() > 0);
		if (!isOK)
			p060Access.__Global.ShowError((short)7003, (short)15, "");
		return isOK;
	}

	static public boolean DoFixPunctuation(char theChar, short theLanguage, VarParameter<String> sText, short iChar) {
		boolean result;
		String thisChar;
		result = false;
		// For language 1 a quote mark counts as punctuation only at either end of the string or
		// beside a character that is not a-z after removing accents. This keeps an apostrophe
		// inside a word.
		if (((theChar == '\'') || (theChar == '\u00d4') || (theChar == '\u00d5')) && (theLanguage == 1)) {
			// test if quote (ignoring accents) possibly in a word
			result = (iChar == 1) || (iChar == sText.Value.length());
			if (!result) {
				String sTemp = sText.Value;
				{ var accentRef = new VarParameter<String>(sTemp); caltaNex.__Global.StripAccents(accentRef); sTemp = accentRef.Value; }
				thisChar = Character.toString((char)caltaNex.__Global.FixCharToLower((byte)sTemp.charAt((int)iChar - 1 - 1)));
				result = (thisChar.charAt(0) < 'a') || (thisChar.charAt(0) > 'z');
				if (!result) {
					thisChar = Character.toString((char)caltaNex.__Global.FixCharToLower((byte)sTemp.charAt((int)iChar + 1 - 1)));
					result = (thisChar.charAt(0) < 'a') || (thisChar.charAt(0) > 'z');
				}
			}
		} else {
			result =
			((theChar == '.') || (theChar == ',') || (theChar == '!') || (theChar == '?') || (theChar == ':')
			|| (theChar == '"') || (theChar == '\u00d2') || (theChar == '\u00d3')
			|| (theChar == '\'') || (theChar == '\u00d4') || (theChar == '\u00d5')
			|| (theChar == '\r') || (theChar == '\t'));
			if (theLanguage != 3 && !result) {
				result = ((theChar == ';') || (theChar == '|'));
				if (theLanguage != 2 && !result)
					result = (theChar == '\u00d1');
			}
			if (!result)
				result=(((theChar >= '(') & (theChar <= '*')) || (theChar == '<') || (theChar == '>') || (theChar == '@')
				|| (theChar == '[') || (theChar == ']'));
		}
		return result;
	}

	static public void AddEqualSignToArgument (boolean isHebrew, VarParameter<String> sText) {
		short i;
		char testChar;

		if (isHebrew) {
			// Hebrew: put '=' before each word that follows a blank or '_', unless it starts with a digit or bracket
			i = (short)sText.Value.length();
			if (i >= 1)
				do {
					if (sText.Value.charAt(i - 1) == ' ' || sText.Value.charAt(i - 1) == '_') {
						if (i < sText.Value.length()) {
							testChar = sText.Value.charAt(i + 1 - 1);
							if (testChar != ' ' && testChar != '[' && testChar != ']') {
								if (!(testChar >= '0' && testChar <= '9')) {
									{ var textRef = new VarParameter<>(sText.Value); zenroVio.__Global.INSERT('=', textRef, (short)(i + 1)); sText.Value = textRef.Value; };
								}
							}
						}
					}
				} while (!(--i == 0));
			// The whole string always gets a leading '=', even when it is empty.
			sText.Value = zenroVio.__Global.CONCAT(new String[]{"=", sText.Value});
		} else {
			// non-Hebrew: only a single word gets the '='
			if (zenroVio.__Global.POS(' ', sText.Value) == 0)
				sText.Value = zenroVio.__Global.CONCAT(new String[]{"=", sText.Value});
		}
	}

	
}
