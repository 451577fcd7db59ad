package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TDictionary;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import ixmeMex.TSingleVerse;
import evvoVio.TProtoWordList;
import evvoVio.TWdGroup;
import evvoVio.TWordList;

import p205Version.DocVerseInfo;
import p205Version.TIndexList;
import p205Version.TRefList;
import p205Version.TVersion;

public class __Global {

	/**
	 * Counts how many words in fromVersion's text match sWord. tagType 2 searches the lexical-form
	 * lists, 1 the tag lists, and any other value the plain word lists. numHits is zeroed first,
	 * so it reads 0 whenever the result is false. False means the word group was not found, the
	 * reference list could not be built, or a verse's text could not be read.
	 */
	public static boolean GetNumHitsOK(String sWord, short tagType, TVersion fromVersion, @ValueTypeParameter VarParameter<Integer> numHits) {
		int wdPos;
		boolean isOK;
		boolean isBadHyphen;
		boolean foundPunct;
		boolean isVariant;
		TProtoWordList aWdList;
		TIndexList theIndexList;
		TRefList aRefList;
		int nWords, iWd;
		boolean hasHit;
		TWdGroup theWdGroup;
		TLongIntArray wordsH;
		int testWd;
		boolean hadError;
		int iRef, vsNum;

		wdPos = 0;
		isOK = false;
		isBadHyphen = false;
		foundPunct = false;
		isVariant = false;
		numHits.Value = 0;
		aRefList = null;
		if (tagType == 2) {
			theIndexList = fromVersion.fLexIndexList;
			aWdList = fromVersion.fLexList;
		}
		else if (tagType == 1) {
			theIndexList = fromVersion.fTagIndexList;
			aWdList = fromVersion.fTagList;
		}
		else {
			theIndexList = fromVersion.fWdIndexList;
			aWdList = fromVersion.fWordList;
		}
		theWdGroup = new TWdGroup();
		VarParameter<String> wordParam = new VarParameter<>(sWord);
		VarParameter<Integer> wdPosParam = new VarParameter<>(wdPos);
		VarParameter<Boolean> isOKParam = new VarParameter<>(isOK);
		VarParameter<Boolean> badHyphenParam = new VarParameter<>(isBadHyphen);
		// Every later step needs theWdGroup filled here; if the word is not found, no reference
		// list is built and nothing is counted.
		aWdList.WdGroupFound(false, false, wordParam, theWdGroup, wdPosParam, isOKParam, badHyphenParam);
		isOK = isOKParam.Value;
		if (isOK) {
			aRefList = new TRefList();
			aRefList.ITRefList(fromVersion);
			DocVerseInfo vsInfo = new DocVerseInfo();
			vsInfo.vsGroup.clear();
			vsInfo.byVerse = true;
			VarParameter<DocVerseInfo> vsInfoParam = new VarParameter<>(vsInfo);
			VarParameter<Boolean> refOKParam = new VarParameter<>(isOK);
			theIndexList.WdGroupToRefList(theWdGroup, aRefList, vsInfoParam, false, refOKParam);
			isOK = refOKParam.Value;
		}
		if (isOK) {
			hadError = false;
			// One buffer is reused for every verse and cleared once after the loop.
			wordsH = new TLongIntArray();
			// references and words are numbered from 1
			iRef = 0;
			while (iRef < aRefList.fNumRefs && !hadError) {
				iRef++;
				nWords = 0;
				if (!hadError) {
					vsNum = aRefList.GetVsNumber(iRef);
					VarParameter<Integer> nWordsParam = new VarParameter<>(nWords);
					VarParameter<Boolean> errorParam = new VarParameter<>(hadError);
					fromVersion.fTextList.GetTextUnit(vsNum, true, tagType, wordsH, nWordsParam, errorParam);
					nWords = nWordsParam.Value;
					hadError = errorParam.Value;
				}
				if (!hadError) {
					iWd = 0;
					while (iWd < nWords) {
						iWd++;
						hasHit = false;
						VarParameter<Boolean> punctParam = new VarParameter<>(foundPunct);
						VarParameter<Boolean> variantParam = new VarParameter<>(isVariant);
						testWd = p205Version.__Global.GetActualWdNum(aWdList.getfNWords(), (short) wordsH.LongIntAtIndex(iWd), punctParam, variantParam);
						foundPunct = punctParam.Value;
						isVariant = variantParam.Value;
						// A variant and all its alternative readings add at most one hit, even if
						// several readings match.
						if (isVariant) {
							// a variant is followed by pairs of alternative readings
							hasHit = false;
							// Each pass reads two entries. The loop stops once the second entry of
							// a pair is no longer a variant or the verse is used up.
							do {
								iWd++;
								VarParameter<Boolean> punctParam1 = new VarParameter<>(foundPunct);
								VarParameter<Boolean> variantParam1 = new VarParameter<>(isVariant);
								testWd = p205Version.__Global.GetActualWdNum(aWdList.getfNWords(), (short) wordsH.LongIntAtIndex(iWd), punctParam1, variantParam1);
								foundPunct = punctParam1.Value;
								isVariant = variantParam1.Value;
								if (!foundPunct && theWdGroup.HasWord(testWd)) {
									hasHit = true;
								}
								iWd++;
								VarParameter<Boolean> punctParam2 = new VarParameter<>(foundPunct);
								VarParameter<Boolean> variantParam2 = new VarParameter<>(isVariant);
								testWd = p205Version.__Global.GetActualWdNum(aWdList.getfNWords(), (short) wordsH.LongIntAtIndex(iWd), punctParam2, variantParam2);
								foundPunct = punctParam2.Value;
								isVariant = variantParam2.Value;
								if (!foundPunct && theWdGroup.HasWord(testWd)) {
									hasHit = true;
								}
							} while (isVariant && iWd < nWords);
						}
						else if (!foundPunct) {
							hasHit = theWdGroup.HasWord(testWd);
						}
						if (hasHit) {
							numHits.Value = numHits.Value + 1;
						}
					}
				}
			}
			isOK = !hadError;
			wordsH.Clear();
		}
		// Both lists are freed on every path; aRefList exists only if the word group was found.
		theWdGroup.Free();
		if (aRefList != null) {
			aRefList.Free();
		}
		return isOK;
	}

	/**
	 * Finds the Greek and Hebrew lexical words behind the key numbers of word wordNum.
	 * fixedWdOrder counts words up to and including this one that share its lexical form.
	 * wordsToSkip tells the caller how far GetKeyNumber moved past a variant.
	 */
	public static void GetKeyWord(short wordNum, int numTags, TVersion fromVersion, TLongIntArray tagH, TLongIntArray strongsH, TIntArray inflectInfo, VarParameter<String> sGkWord, VarParameter<String> sHbWord, VarParameter<String> sFirstKeyNumber, @ValueTypeParameter VarParameter<Short> wordOrder, @ValueTypeParameter VarParameter<Short> fixedWdOrder, @ValueTypeParameter VarParameter<Short> wordsToSkip) {
		int wdPos;
		int testWd;
		int numGreekWds;
		int iCount;
		short[] theWdGroup;
		short[] mainWords;
		short theWdOrder2;
		String sTestKeyNumber, sKeyNumber, sGet, saveKeyNumber, sWord, testWord, fixedSWord;
		short numWords, numMainWords;
		short thePos;
		boolean isVariant, wasVariant;
		boolean isHebrewKey;
		boolean done;
		short saveMainWdOrder;
		short saveLanguage;
		TWordList theLex;

		wdPos = 0;
		testWd = 0;
		theWdGroup = new short[32];
		mainWords = new short[32];
		sTestKeyNumber = null;
		testWord = null;
		sKeyNumber = null;
		sWord = null;
		isVariant = false;
		wasVariant = false;
		sGkWord.Value = "";
		sHbWord.Value = "";
		fixedWdOrder.Value = (short) 0;
		sFirstKeyNumber.Value = "";
		saveMainWdOrder = wordNum;
		VarParameter<Short> wdOrderParam = new VarParameter<>(wordNum);
		VarParameter<Integer> testWdParam = new VarParameter<>(testWd);
		VarParameter<String> keyNumberParam = new VarParameter<>(sKeyNumber);
		VarParameter<Boolean> wasVariantParam = new VarParameter<>(wasVariant);
		GetKeyNumber(wdOrderParam, numTags, fromVersion, tagH, strongsH, inflectInfo, testWdParam, keyNumberParam, wasVariantParam, true, wordOrder);
		theWdOrder2 = wdOrderParam.Value;
		testWd = testWdParam.Value;
		sKeyNumber = keyNumberParam.Value;
		wasVariant = wasVariantParam.Value;
		wordsToSkip.Value = (short) 0;
		if (wasVariant) {
			// Positive only when GetKeyNumber stepped forward over variant readings, e.g. from
			// word 4 to word 7 gives 3.
			wordsToSkip.Value = (short)(theWdOrder2 - saveMainWdOrder);
		}
		// If the word itself has no key number, the key of the first main word of its word group
		// is used instead.
		if (Remobjects.Elements.System.__Global.op_Equality(sKeyNumber, "") && aVersionUsesStrongs(fromVersion, strongsH)) {
			if (strongsH.LongIntAtIndex(theWdOrder2) > 0) {
				numWords = 0;
				numMainWords = 0;
				VarParameter<Short> numWordsParam = new VarParameter<>(numWords);
				VarParameter<Short> numMainWordsParam = new VarParameter<>(numMainWords);
				VarParameter<short[]> wdGroupParam = new VarParameter<>(theWdGroup);
				VarParameter<short[]> mainWordsParam = new VarParameter<>(mainWords);
				GetWordGroup(theWdOrder2, (short) numTags, strongsH, tagH, inflectInfo, fromVersion.fLexList, numWordsParam, numMainWordsParam, wdGroupParam, mainWordsParam);
				numMainWords = numMainWordsParam.Value;
				theWdGroup = wdGroupParam.Value;
				mainWords = mainWordsParam.Value;
				if (numMainWords > 0) {
					theWdOrder2 = mainWords[0];
					// The test needs theWdOrder2 > 2 so the index two back is still at least 1.
					if (theWdOrder2 > 2 && tagH.LongIntAtIndex(theWdOrder2 - 2) == 32767) {
						theWdOrder2 -= 2;
					}
					VarParameter<Short> wdOrderParam2 = new VarParameter<>(theWdOrder2);
					VarParameter<Integer> testWdParam2 = new VarParameter<>(testWd);
					VarParameter<String> keyNumberParam2 = new VarParameter<>(sKeyNumber);
					VarParameter<Boolean> variantParam2 = new VarParameter<>(isVariant);
					GetKeyNumber(wdOrderParam2, numTags, fromVersion, tagH, strongsH, inflectInfo, testWdParam2, keyNumberParam2, variantParam2, true, wordOrder);
					theWdOrder2 = wdOrderParam2.Value;
					testWd = testWdParam2.Value;
					sKeyNumber = keyNumberParam2.Value;
					isVariant = variantParam2.Value;
				}
			}
		}

		if (!(Remobjects.Elements.System.__Global.op_Equality(sKeyNumber, ""))) {
			sFirstKeyNumber.Value = sKeyNumber;
			done = false;
			// the key number may be a comma-separated list; handle each entry in turn
			for(;;)
			{
				thePos = (short)zenroVio.__Global.POS(',', sKeyNumber);
				if (thePos > 0) {
					// POS is 1-based. For "G1,G2" POS gives 3, COPY takes "G1", and DELETE removes
					// "G1," and leaves "G2".
					sGet = zenroVio.__Global.COPY(sKeyNumber, 1, thePos - 1);
					sFirstKeyNumber.Value = sGet;
					VarParameter<String> deleteParam = new VarParameter<>(sKeyNumber);
					zenroVio.__Global.DELETE(deleteParam, 1, thePos);
					saveKeyNumber = deleteParam.Value;
				}
				else {
					sGet = sKeyNumber;
					done = true;
					saveKeyNumber = sKeyNumber;
				}
				VarParameter<String> getParam = new VarParameter<>(sGet);
				VarParameter<Integer> wdPosParam = new VarParameter<>(wdPos);
				// A key not found in the combined list is skipped, and the next entry is tried.
				boolean found = fromVersion.fKeyList[0].WordFound(getParam, wdPosParam);
				sGet = getParam.Value;
				wdPos = wdPosParam.Value;
				if (found)
				{
					numGreekWds = fromVersion.fKeyList[1].getfNWords();
					// The Hebrew/Greek choice rests on the second character of the key, so sGet
					// must have at least two characters.
					isHebrewKey = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sGet.charAt(1)), 'H');
					// Hebrew keys follow the Greek ones in the combined key list
					if (isHebrewKey) {
						// Worked example: if the Greek list holds 5000 words, combined position
						// 5010 becomes Hebrew position 10.
						wdPos -= numGreekWds;
						theLex = fromVersion.fKeyList[2];
					}
					else {
						theLex = fromVersion.fKeyList[1];
					}
					VarParameter<String> wordParam = new VarParameter<>(sWord);
					theLex.GetWord(wdPos, false, true, wordParam);
					sWord = wordParam.Value;
					VarParameter<String> stripParam = new VarParameter<>(sWord);
					caltaNex.__Global.StripBlanks(stripParam);
					sWord = stripParam.Value;
					// Removes just one trailing digit: "word12" becomes "word1".
					if (caltaNex.__Global.IsNumber(lanroRo.__Global.StrChar(sWord, sWord.length()))) {
						VarParameter<String> trimParam = new VarParameter<>(sWord);
						zenroVio.__Global.DELETE(trimParam, sWord.length(), 1);
						sWord = trimParam.Value;
					}
					fixedSWord = sWord;
					saveLanguage = theLex.fLanguage;
					if (isHebrewKey) {
						// The language is switched only for FixWord calls and restored after the
						// counting loop, which also uses it.
						theLex.fLanguage = (short) 3;
					}
					else {
						theLex.fLanguage = (short) 2;
					}
					VarParameter<String> fixParam = new VarParameter<>(fixedSWord);
					theLex.FixWord(fixParam, false);
					fixedSWord = fixParam.Value;
					// count earlier words in the verse with the same lexical form
					iCount = 0;
					// iCount runs up to theWdOrder2 inclusive, so the word itself is counted.
					// GetKeyNumberString may move iCount forward past variants.
					while (iCount < theWdOrder2) {
						iCount++;
						VarParameter<Short> countParam = new VarParameter<>((short) iCount);
						VarParameter<Integer> testWdParam3 = new VarParameter<>(testWd);
						VarParameter<String> testKeyParam = new VarParameter<>(sTestKeyNumber);
						VarParameter<Boolean> variantParam3 = new VarParameter<>(isVariant);
						GetKeyNumberString(countParam, fromVersion, tagH, false, testWdParam3, testKeyParam, variantParam3);
						iCount = countParam.Value;
						testWd = testWdParam3.Value;
						sTestKeyNumber = testKeyParam.Value;
						isVariant = variantParam3.Value;
						if (!(Remobjects.Elements.System.__Global.op_Equality(sTestKeyNumber, "")))
						{
							VarParameter<String> testFoundParam = new VarParameter<>(sTestKeyNumber);
							// This overwrites wdPos. That is harmless because each list entry
							// looks its position up again.
							VarParameter<Integer> testPosParam = new VarParameter<>(wdPos);
							boolean testFound = fromVersion.fKeyList[0].WordFound(testFoundParam, testPosParam);
							sTestKeyNumber = testFoundParam.Value;
							wdPos = testPosParam.Value;
							if (testFound)
							{
								if (isHebrewKey) {
									wdPos -= numGreekWds;
								}
								VarParameter<String> testWordParam = new VarParameter<>(testWord);
								theLex.GetWord(wdPos, false, true, testWordParam);
								testWord = testWordParam.Value;
								VarParameter<String> testFixParam = new VarParameter<>(testWord);
								theLex.FixWord(testFixParam, false);
								testWord = testFixParam.Value;
								VarParameter<String> testStripParam = new VarParameter<>(testWord);
								caltaNex.__Global.StripBlanks(testStripParam);
								testWord = testStripParam.Value;
								if (Remobjects.Elements.System.__Global.op_Equality(testWord, fixedSWord)) {
									// fixedWdOrder is not reset per entry, so matches add up
									// across all entries of a comma list.
									fixedWdOrder.Value = (short)(fixedWdOrder.Value + 1);
								}
							}
						}
					}
					if (isHebrewKey) {
						if (Remobjects.Elements.System.__Global.op_Equality(sHbWord.Value, ""))
						{
							sHbWord.Value = sWord;
						}
						else {
							// Several entries of the same language are joined with ", ".
							sHbWord.Value = zenroVio.__Global.CONCAT(new String[]{sHbWord.Value, ", ", sWord});
						}
					}
					else {
						if (Remobjects.Elements.System.__Global.op_Equality(sGkWord.Value, ""))
						{
							sGkWord.Value = sWord;
						}
						else {
							sGkWord.Value = zenroVio.__Global.CONCAT(new String[]{sGkWord.Value, ", ", sWord});
						}
					}
					theLex.fLanguage = saveLanguage;
				}
				if (done)
				{
					return;
				}
				sKeyNumber = saveKeyNumber;
			}
		}
	}

	/**
	 * Shows theWord, converted by GkHebWordToEnglish, as the only content of theDetailsVerse. It
	 * also records the word as the last tool word and marks the details dictionary as updated.
	 */
	public static void GetSimpleWord(short language, String theWord, TSingleVerse theDetailsVerse, TDictionary theDetailsDict) {
		String theWord2;
		String fontName;
		short refFontSize, englishSize, fontSize, theSize;
		boolean hadError;

		refFontSize = 0;
		englishSize = 0;
		fontSize = 0;
		fontName = null;
		p030Settings.__Global.gTagParseManager.fLastToolGkHebrewWord = theWord;
		// The verse is cleared first so the new word replaces any earlier content rather than
		// being appended.
		theDetailsVerse.ClearSingleVerse();
		lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.didUpdate BOOLEAN", true);
		VarParameter<String> wordParam = new VarParameter<>(theWord);
		p205Version.__Global.GkHebWordToEnglish(wordParam, language, true);
		theWord2 = wordParam.Value;
		VarParameter<Short> refSizeParam = new VarParameter<>(refFontSize);
		VarParameter<Short> englishSizeParam = new VarParameter<>(englishSize);
		VarParameter<Short> fontSizeParam = new VarParameter<>(fontSize);
		GetParseFontSize((short)p030Settings.__Global.gExtraDefault.fInstantFontSize, false, refSizeParam, englishSizeParam, fontSizeParam);
		refFontSize = refSizeParam.Value;
		englishSize = englishSizeParam.Value;
		// English uses the system font; other languages use Rosetta
		if (language == 1) {
			VarParameter<String> fontParam = new VarParameter<>(fontName);
			lanroRo.__Global.GetSystemDefaultFont(fontParam);
			fontName = fontParam.Value;
			// English uses the English size; all other languages use the reference size from
			// GetParseFontSize.
			theSize = englishSize;
		}
		else {
			fontName = "Rosetta";
			theSize = refFontSize;
		}
		hadError = false;
		VarParameter<Boolean> errorParam = new VarParameter<>(hadError);
		ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, theWord2, fontName, theSize, (short) 0, false, false, errorParam);
	}
}
