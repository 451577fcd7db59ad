package elleNo;

import ObjIntf.TObject;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TDictionary;
import p100Text.TMultiText;
import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import evvoVio.TWordList;
import p205Version.TRefList;
import p205Version.TVersion;
import jalviVik.THelpsIndexList;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import jalviVik.TScriptureList;

/**
 * Footnote and word-detail lookups for a pane, plus helpers for reference strings and default
 * syntax. Out-values travel through VarParameter holders and are copied back into locals right
 * after each call.
 */
public class __Global {

	public static void GetFootnoteAtPoint(int theCharPos, int theIndex, String theFootnoteChar, TProtoPane fromPane, TSingleVerse theDetailsVerse, TDictionary theDetailsDict) {
		Integer wdPosBoxed;
		int wdPos = 0;
		wdPosBoxed = wdPos;
		String theSearchString = null;
		TRefList theVerseList = null;
		TWordList aWdList = null;
		boolean cancel = false;
		boolean isOK = false;
		boolean ignoreB = false;
		
		if(theDetailsDict != null)
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "com.oaktree.iAccord.IDDetailsType", 4);
		
		boolean isBulletWordLookup = false;
		TVersion theTextVersion = fromPane.fTheVersion instanceof TVersion ? (TVersion) fromPane.fTheVersion : null;
			
		// Updating handles may change theIndex, so this must run before the index is turned into a
		// verse number.
		if (UpdateHandlesNeeded(p030Settings.__Global.gTagParseManager, fromPane, theIndex)) {
			VarParameter<Integer> indexParam = new VarParameter<Integer>(theIndex);
			VarParameter<Boolean> updateOKParam = new VarParameter<Boolean>(isOK);
			DoUpdateHandles(p030Settings.__Global.gTagParseManager, fromPane, indexParam, updateOKParam);
			theIndex = indexParam.Value;
			isOK = updateOKParam.Value;
		}
		VarParameter<Boolean> bulletParam = new VarParameter<Boolean>(isBulletWordLookup);
		TObject footnoteTool = GetFootnoteTool(theTextVersion, theFootnoteChar, false, bulletParam);
		isBulletWordLookup = bulletParam.Value;
		THelpsVersion theToolVersion = footnoteTool instanceof THelpsVersion ? (THelpsVersion) footnoteTool : null;
		if(theToolVersion != null) {
			theToolVersion.RefreshFileHandle();
			
			VarParameter<TRefList> verseListParam = new VarParameter<TRefList>(theVerseList);
			fromPane.GetPaneRefList$BN20p205Version$TRefList(verseListParam);
			theVerseList = verseListParam.Value;
			int absVsNum = theVerseList.GetVsNumber(theIndex);
			VarParameter<Integer> vsNumParam = new VarParameter<Integer>(absVsNum);
			VarParameter<Boolean> vsOKParam = new VarParameter<Boolean>(isOK);
			fromPane.CorrectVsNum(vsNumParam, vsOKParam);
			absVsNum = vsNumParam.Value;
			isOK = vsOKParam.Value;
			if (isOK) {
				if(isBulletWordLookup) {
					short wordNum = (short) p030Settings.__Global.gTagParseManager.fNumWords;
					VarParameter<Short> wordNumParam = new VarParameter<Short>(wordNum);
					VarParameter<Boolean> cancelParam = new VarParameter<Boolean>(cancel);
					// The character position is passed one higher than received.
					theTextVersion.fTheDisplay.GetWordNumInVerse(absVsNum, (short)(theCharPos + 1), (short) 0, p030Settings.__Global.gTagParseManager.fInflectInfo, wordNumParam, cancelParam);
					wordNum = wordNumParam.Value;
					cancel = cancelParam.Value;
					isOK = !cancel;
					if (isOK) {
						VarParameter<Boolean> ignoreParam = new VarParameter<Boolean>(ignoreB);
						VarParameter<String> searchParam = new VarParameter<String>(theSearchString);
						GetInflectedWord(wordNum, p030Settings.__Global.gTagParseManager.fNumInflectChars, p030Settings.__Global.gTagParseManager.fNumStyles, p030Settings.__Global.gTagParseManager.fTagH, p030Settings.__Global.gTagParseManager.fInflectInfo, p030Settings.__Global.gTagParseManager.fInflectChars, p030Settings.__Global.gTagParseManager.fStyleInfo, false, theTextVersion.fIsUnicodeText, theTextVersion.fUseUnicodeCharForWd, (short) theTextVersion.fLanguage, ignoreParam, searchParam);
						ignoreB = ignoreParam.Value;
						theSearchString = searchParam.Value;
						aWdList = theToolVersion.fWdGroups.get(0).wdGroupList instanceof TWordList ? (TWordList) theToolVersion.fWdGroups.get(0).wdGroupList : null;
						searchParam = new VarParameter<String>(theSearchString);
						aWdList.FixWord(searchParam, false);
						theSearchString = searchParam.Value;
						searchParam = new VarParameter<String>(theSearchString);
						VarParameter<Integer> wdPosParam = new VarParameter<Integer>(wdPosBoxed);
						isOK = aWdList.WordFound(searchParam, wdPosParam);
						theSearchString = searchParam.Value;
						wdPos = wdPosParam.Value;
						//retry without a trailing 's'
						if (!isOK && Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(theSearchString, theSearchString.length())), 's')) {
							searchParam = new VarParameter<String>(theSearchString);
							zenroVio.__Global.DELETE(searchParam, theSearchString.length(), 1);
							theSearchString = searchParam.Value;
							searchParam = new VarParameter<String>(theSearchString);
							wdPosParam = new VarParameter<Integer>(wdPos);
							isOK = aWdList.WordFound(searchParam, wdPosParam);
							theSearchString = searchParam.Value;
							wdPos = wdPosParam.Value;
						}
					}
					//If the list is indexed, map the found position through the word index.
					if(isOK ? aWdList.HasWordIndex() : false) {
						VarParameter<Integer> wdPosParam = new VarParameter<Integer>(wdPos);
						aWdList.FixWordIndex(wdPosParam);
						wdPos = wdPosParam.Value;
					}
				}
				else { //not isBulletWordLookup
					VarParameter<String> searchParam = new VarParameter<String>(theSearchString);
					theTextVersion.GetStdRefString((short) absVsNum, searchParam);
					theSearchString = searchParam.Value;
					if ((theToolVersion.fNonBiblicalVsTable != null) && (theToolVersion.fNonBiblicalVsTable.fBkVss.IntAtIndex(1) + 32767 <= 1)) {
						//Strip off any chapter/verse reference
						short thePos = (short) zenroVio.__Global.POS(' ', theSearchString);
						if (thePos > 0) {
							searchParam = new VarParameter<String>(theSearchString);
							zenroVio.__Global.DELETE(searchParam, thePos, theSearchString.length() - thePos + 1);
							theSearchString = searchParam.Value;
						}
					}
					TScriptureList aVsList = theToolVersion.fWdGroups.get(0).wdGroupList instanceof TScriptureList ? (TScriptureList) theToolVersion.fWdGroups.get(0).wdGroupList : null;
					// Alerts are suppressed only for the duration of this search and turned back
					// on right after it.
					aVsList.fSuppressErrorAlert = true;
					searchParam = new VarParameter<String>(theSearchString);
					VarParameter<Integer> wdPosParam = new VarParameter<Integer>(wdPosBoxed);
					isOK = aVsList.WordFound(searchParam, wdPosParam);
					theSearchString = searchParam.Value;
					wdPos = wdPosParam.Value;
					aVsList.fSuppressErrorAlert = false;
				}
				if (isOK) {
					THelpsRefList aRefList = new THelpsRefList();
					aRefList.ITHelpsRefList(theToolVersion);
					THelpsIndexList theTextIndex = theToolVersion.fWdGroups.get(0).wdGroupIndex;
					isOK = theTextIndex.GetSingleIndexListOK(wdPos, aRefList);
					// A bullet word lookup takes the first reference found; a footnote lookup
					// takes the last.
					int refNum = isBulletWordLookup ? 1 : aRefList.GetNumRefs();
					// Integer division by the modulo factor turns a reference value into an
					// article number.
					int theArticle = (int) (aRefList.GetRefListValue(refNum, false) / theToolVersion.fModuloFactor);
					{ //DetailsText
						// Paragraph pointers are stored offset by 32767. For example, pointers
						// 32867 and 32900 for this article and the next give startIndex 100 and
						// stopIndex 132, so the range ends one before the next article starts.
						int startIndex = theToolVersion.fParagraphPtrs.LongIntAtIndex(theArticle) - 32767;
						int stopIndex;
						// The last article has no following pointer, so its text runs to the end
						// of the display's verses.
						if(theArticle >= theToolVersion.fNumArticles)
							stopIndex = theToolVersion.fTheDisplay.fNVerses - 32767;
						else {
						    stopIndex = theToolVersion.fParagraphPtrs.LongIntAtIndex(theArticle + 1) - 1 - 32767;
						}
						// Bullet lookups pass an empty filter; footnote lookups filter by the
						// footnote character.
						String filterChar = (isBulletWordLookup ? "" : theFootnoteChar);
						aRefList.Free();
						theDetailsVerse.ClearSingleVerse();
						lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.didUpdate BOOLEAN", true);
						GetToolText(theToolVersion, startIndex, stopIndex, filterChar, true, false, theDetailsVerse, theDetailsDict, new VarParameter<Boolean>(isOK));
					}
				}
			}
		}
	}

	/**
	 * Same lookup as GetFootnoteAtPoint, but keyed by verse alone, with an empty footnote
	 * character and always taking the last reference.
	 */
	public static void GetVerseFootnote(int theIndex, TProtoPane fromPane, TSingleVerse theDetailsVerse, TDictionary theDetailsDict) {
		int wdPos = 0;
		String theSearchString = null;
		TRefList theVerseList = null;
		boolean isOK = false;
		boolean isBulletWordLookup = false;
		TVersion theTextVersion = fromPane.fTheVersion instanceof TVersion ? (TVersion) fromPane.fTheVersion : null;
		
		if (UpdateHandlesNeeded(p030Settings.__Global.gTagParseManager, fromPane, theIndex)) {
			VarParameter<Integer> indexParam = new VarParameter<Integer>(theIndex);
			VarParameter<Boolean> updateOKParam = new VarParameter<Boolean>(isOK);
			DoUpdateHandles(p030Settings.__Global.gTagParseManager, fromPane, indexParam, updateOKParam);
			theIndex = indexParam.Value;
			isOK = updateOKParam.Value;
		}
		VarParameter<Boolean> bulletParam = new VarParameter<Boolean>(isBulletWordLookup);
		TObject footnoteTool = GetFootnoteTool(theTextVersion, "", false, bulletParam);
		isBulletWordLookup = bulletParam.Value;
		THelpsVersion theToolVersion = footnoteTool instanceof THelpsVersion ? (THelpsVersion) footnoteTool : null;
		if (theToolVersion != null) {
			VarParameter<TRefList> verseListParam = new VarParameter<TRefList>(theVerseList);
			fromPane.GetPaneRefList$BN20p205Version$TRefList(verseListParam);
			theVerseList = verseListParam.Value;
			int absVsNum = theVerseList.GetVsNumber(theIndex);
			VarParameter<Integer> vsNumParam = new VarParameter<Integer>(absVsNum);
			VarParameter<Boolean> vsOKParam = new VarParameter<Boolean>(isOK);
			fromPane.CorrectVsNum(vsNumParam, vsOKParam);
			absVsNum = vsNumParam.Value;
			isOK = vsOKParam.Value;
			if (isOK) {
				VarParameter<String> searchParam = new VarParameter<String>(theSearchString);
				theTextVersion.GetStdRefString((short) absVsNum, searchParam);
				theSearchString = searchParam.Value;
				if ((theToolVersion.fNonBiblicalVsTable != null)
						&& (theToolVersion.fNonBiblicalVsTable.fBkVss.IntAtIndex(1) + 32767 <= 1)) {
					//Strip off any chapter/verse reference
					short thePos = (short) zenroVio.__Global.POS(' ', theSearchString);
					if (thePos > 0) {
						searchParam = new VarParameter<String>(theSearchString);
						zenroVio.__Global.DELETE(searchParam, thePos, theSearchString.length()
								- thePos + 1);
						theSearchString = searchParam.Value;
					}
				}
				TScriptureList aVsList = theToolVersion.fWdGroups.get(0).wdGroupList instanceof TScriptureList ? (TScriptureList) theToolVersion.fWdGroups
						.get(0).wdGroupList : null;
				aVsList.fSuppressErrorAlert = true;
				searchParam = new VarParameter<String>(theSearchString);
				VarParameter<Integer> wdPosParam = new VarParameter<Integer>(wdPos);
				isOK = aVsList.WordFound(searchParam, wdPosParam);
				theSearchString = searchParam.Value;
				wdPos = wdPosParam.Value;
				aVsList.fSuppressErrorAlert = false;
			}
			{ //DetailsBox
				// The details are cleared and marked updated before the isOK test, so a failed
				// lookup still leaves them empty.
				theDetailsVerse.ClearSingleVerse();
				lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.didUpdate BOOLEAN", true);
				if (isOK) {
					THelpsRefList aRefList = new THelpsRefList();
					aRefList.ITHelpsRefList(theToolVersion);
					THelpsIndexList theTextIndex = theToolVersion.fWdGroups.get(0).wdGroupIndex;
					// The file handle is refreshed just before the index is read.
					theToolVersion.RefreshFileHandle();
					isOK = theTextIndex.GetSingleIndexListOK(wdPos, aRefList);
					int theArticle = (int) (aRefList.GetRefListValue(aRefList.GetNumRefs(), false)
							/ theToolVersion.fModuloFactor);
					{ //DetailsText
						int startIndex = theToolVersion.fParagraphPtrs.LongIntAtIndex(theArticle) - 32767;
						int stopIndex;
						if (theArticle >= theToolVersion.fNumArticles)
							stopIndex = theToolVersion.fTheDisplay.fNVerses - 32767;
						else {
							stopIndex = theToolVersion.fParagraphPtrs.LongIntAtIndex(theArticle + 1) - 1 - 32767;
						}
						aRefList.Free();
						GetToolText(theToolVersion, startIndex, stopIndex, "", true, false, theDetailsVerse, theDetailsDict, new VarParameter<Boolean>(isOK));
					}
				}
			}
		}
	}

	/**
	 * Looks up the word around selectPos. found is true only when the word spans more than one
	 * position, so cPos2 must exceed cPos1.
	 */
	public static void FillUntaggedText(TMultiText aTextSeg, short selectPos, TVersion theVersion, TSingleVerse theDetailsVerse, TDictionary theDetailsDict, @ValueTypeParameter VarParameter<Boolean> found/*out*/) {
		int cPos2;
		int cPos1 = 0;
		cPos2 = 0;
		String theWord = null;
		
		if(theDetailsDict != null)
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "com.oaktree.iAccord.IDDetailsType", 0);
		
		VarParameter<Integer> pos1Param = new VarParameter<Integer>(cPos1);
		VarParameter<Integer> pos2Param = new VarParameter<Integer>(cPos2);
		aTextSeg.fTheHText[0].GetLocalWord(selectPos, pos1Param, pos2Param, false);
		cPos1 = pos1Param.Value;
		cPos2 = pos2Param.Value;
		found.Value = cPos2 > cPos1;
		if (found.Value) {
			StringBuilder tempBuf = new StringBuilder();
			// Both ends are inclusive and 1-based. For cPos1 = 4 and cPos2 = 7, four characters
			// are read from indices 3 to 6.
			for (int iCntr = 0; iCntr <= cPos2 - cPos1; ++iCntr)
				tempBuf.append((char) aTextSeg.fTheHText[0].fTextH.CharAtIndex(cPos1 - 1 + iCntr));
			theWord = tempBuf.toString();
		}
		// The lookup is skipped when the word equals the last one looked up.
		if (((found.Value && !Remobjects.Elements.System.__Global.op_Equality(p030Settings.__Global.gTagParseManager.fLastToolGkHebrewWord, theWord)) ? 1
				: 0) != 0) GetSimpleWord((short) theVersion.fLanguage, theWord, theDetailsVerse, theDetailsDict);
	}

	/**
	 * Builds a reference such as "John 3:16", or a range when numRange > 0. Positions and COPY are
	 * 1-based.
	 */
	public static String GetVerseReferenceString(TVersion theVersion, int absVsNum, short numRange) {
		String sRef;
		String sRef2;
		int blankPos;
		int colonPos;
		sRef = null;
		sRef2 = null;
		VarParameter<String> refParam = new VarParameter<String>(sRef);
		theVersion.GetStdRefString((short) absVsNum, refParam);
		sRef = refParam.Value;
		if (numRange > 0) {
			VarParameter<String> ref2Param = new VarParameter<String>(sRef2);
			theVersion.GetStdRefString((short) (absVsNum + numRange), ref2Param);
			sRef2 = ref2Param.Value;
			blankPos = zenroVio.__Global.POS(' ', sRef2);
			colonPos = zenroVio.__Global.POS(':', sRef2);
			// When there is no colon, '.' is tried as the separator, then ','.
			if (colonPos == 0) {
				colonPos = zenroVio.__Global.POS('.', sRef2);
			}
			if (colonPos == 0) {
				colonPos = zenroVio.__Global.POS(',', sRef2);
			}
			// The blank and separator positions come from the second reference and are applied to
			// both. The chapters only compare equal when the book text lines up in both strings.
			if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sRef, blankPos + 1, colonPos - blankPos - 1), zenroVio.__Global.COPY(sRef2, blankPos + 1, colonPos
					- blankPos - 1))) {
				// Same chapter: only the verse part is appended, so "John 3:16" and "John 3:18"
				// give "John 3:16-18".
				sRef = zenroVio.__Global.CONCAT(new String[] { sRef, "-", zenroVio.__Global.COPY(sRef2, colonPos + 1, (sRef2 != null ? sRef2.length() : 0) - colonPos) });
			} else {
				// Different chapter: chapter and verse are appended, giving "John 3:16-4:2".
				sRef = zenroVio.__Global.CONCAT(new String[] { sRef, "-", zenroVio.__Global.COPY(sRef2, blankPos + 1, (sRef2 != null ? sRef2.length() : 0) - blankPos) });
			}
		}
		return sRef;
	}

	/**
	 * A non-null inVersion overrides both versionName and isGreek. The result is 3 only for
	 * non-Greek names starting with "MT-ETCBC"; otherwise it is 0.
	 */
	public static short GetDefaultSyntaxFromVersion(TProtoVersion inVersion, String versionName, boolean isGreek) {
		short result;
		boolean isETCBC;
		result = 0;
		isETCBC = false;
		if (inVersion != null)
		{
			versionName = inVersion.fVersionAbbr;
			isGreek = (inVersion.fLanguage == 2);
		}
		if (!isGreek)
		{
			// The length check ensures COPY has eight characters to compare.
			isETCBC = (versionName != null ? versionName.length() : 0) >= 8;
			if (isETCBC)
				isETCBC = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(versionName, 1, 8), "MT-ETCBC");
			if (isETCBC)
				result = 3;
		}
		return result;
	}

}
