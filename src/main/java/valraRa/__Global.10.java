package valraRa;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TStrArray;
import p205Version.THelpStyleArray;
import p205Version.TVersion;

public class __Global {

public static void FillLemmaHiliteArray(TVersion theVersion, TVersion fromVersion, short compareType, int corrVsNum,
		 int fromCorrVsNum, TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite){
	TLongIntArray theWords;
	TLongIntArray fromWords;
	short tagCode;
	boolean hasError;
	int nWords, nLast;
	TStrArray theLemmas;
	TStrArray fromLemmas;
	TStrArray saveLemmas;
	int saveNLemmas;
	int nChars;
	int nStyles;
	TCharArray theChars;
	THelpStyleArray styleInfo;
	int nWdInfoWds;
	TIntArray wdInfo;
	boolean isMainText, isSecondText, isMultiText;
	int iDivider, hiliteReference, saveReference;
	boolean isGreek, isHebrew, atEnd;
	VarParameter<Integer> nWordsVar, nLastVar, nStylesVar, nCharsVar, nWdInfoWdsVar, saveNLemmasVar, iDividerVar,
		hiliteReferenceVar, numHiliteVar;
	VarParameter<Boolean> hasErrorVar, atEndVar;
	VarParameter<TStrArray> theLemmasVar, fromLemmasVar, saveLemmasVar;
	VarParameter<TIntArray> wdInfoVar;

	// Compare type 2 reads the units with tag code 2; every other compare type uses 1.
	if (compareType == 2)
		tagCode = 2;
	else
		tagCode = 1;
	hasError = false;
	nWords = 0;
	nLast = 0;
	theWords = new TLongIntArray();
	fromWords = new TLongIntArray();
	nWordsVar = new VarParameter<>(nWords);
	hasErrorVar = new VarParameter<>(hasError);
	theVersion.fTextList.GetTextUnit(corrVsNum, true, (short) tagCode, theWords, nWordsVar, hasErrorVar);
	nWords = nWordsVar.Value;
	hasError = hasErrorVar.Value;
	// Each step runs only while hasError is still false, so the first failure skips everything
	// after it except the disposal.
	if (!hasError)
	{
		nLastVar = new VarParameter<>(nLast);
		hasErrorVar = new VarParameter<>(hasError);
		fromVersion.fTextList.GetTextUnit(fromCorrVsNum, true, (short) tagCode, fromWords, nLastVar, hasErrorVar);
		nLast = nLastVar.Value;
		hasError = hasErrorVar.Value;
	}
	theLemmas = null;
	fromLemmas = null;
	saveLemmas = null;
	saveNLemmas = 0;
	if (!hasError)
	{
		nWordsVar = new VarParameter<>(nWords);
		nLastVar = new VarParameter<>(nLast);
		theLemmasVar = new VarParameter<>(theLemmas);
		fromLemmasVar = new VarParameter<>(fromLemmas);
		hasErrorVar = new VarParameter<>(hasError);
		FillTheLemmas((short) tagCode, theVersion, fromVersion, nWordsVar, nLastVar, theWords, fromWords,
			theLemmasVar, fromLemmasVar, hasErrorVar);
		nWords = nWordsVar.Value;
		nLast = nLastVar.Value;
		theLemmas = theLemmasVar.Value;
		fromLemmas = fromLemmasVar.Value;
		hasError = hasErrorVar.Value;
	}
	nStyles = 0;
	styleInfo = null;
	nChars = 0;
	nWdInfoWds = 0;
	theChars = null;
	wdInfo = null;
	isMainText = false;
	isSecondText = false;
	isMultiText = false;

	if ((theVersion.fTheDisplay.fNStyles > 0) && (!hasError))
	{
		styleInfo = new THelpStyleArray();
		nStylesVar = new VarParameter<>(nStyles);
		hasErrorVar = new VarParameter<>(hasError);
		theVersion.fTheDisplay.GetStyleInfo(styleInfo, corrVsNum, nStylesVar, false, hasErrorVar);
		nStyles = nStylesVar.Value;
		hasError = hasErrorVar.Value;
		if (HasMultipleLemmas(styleInfo, nStyles) && !hasError){
			isMultiText = true;
			theChars = new TCharArray(0);
			wdInfo = new TIntArray();
			nCharsVar = new VarParameter<>(nChars);
			hasErrorVar = new VarParameter<>(hasError);
			theVersion.fTheDisplay.GetSingleVerse(corrVsNum, theChars, nCharsVar, hasErrorVar);
			nChars = nCharsVar.Value;
			hasError = hasErrorVar.Value;
				if (!hasError)
				{
					wdInfoVar = new VarParameter<>(wdInfo);
					nWdInfoWdsVar = new VarParameter<>(nWdInfoWds);
					hasErrorVar = new VarParameter<>(hasError);
					theVersion.fTheDisplay.GetWdInfo(wdInfoVar, corrVsNum + 32767 - 1, nWdInfoWdsVar, hasErrorVar);
					wdInfo = wdInfoVar.Value;
					nWdInfoWds = nWdInfoWdsVar.Value;
					hasError = hasErrorVar.Value;
				}
		// Only set when styles, verse text and word info were all read without error.
		isMainText = !hasError;
		}
	}
	// The second text's styles are read only when the main text gave no multiple-lemma verse.
	// styleInfo is reused, and cleared so that no main-text entries remain.
	if ((!isMainText) && (fromVersion.fTheDisplay.fNStyles > 0) && (!hasError))
	{
		if (styleInfo == null)
			styleInfo = new THelpStyleArray();
		else
			styleInfo.Clear();
		nStylesVar = new VarParameter<>(nStyles);
		hasErrorVar = new VarParameter<>(hasError);
		fromVersion.fTheDisplay.GetStyleInfo(styleInfo, fromCorrVsNum, nStylesVar, false, hasErrorVar);
		nStyles = nStylesVar.Value;
		hasError = hasErrorVar.Value;
		if (HasMultipleLemmas(styleInfo, nStyles) && !hasError)
		{
			isMultiText = true;
			if (theChars == null)
				theChars = new TCharArray(0);
			if (wdInfo == null)
				wdInfo = new TIntArray();
			nCharsVar = new VarParameter<>(nChars);
			hasErrorVar = new VarParameter<>(hasError);
			fromVersion.fTheDisplay.GetSingleVerse(fromCorrVsNum, theChars, nCharsVar, hasErrorVar);
			nChars = nCharsVar.Value;
			hasError = hasErrorVar.Value;

			if (!hasError)
			{
				wdInfoVar = new VarParameter<>(wdInfo);
				nWdInfoWdsVar = new VarParameter<>(nWdInfoWds);
				hasErrorVar = new VarParameter<>(hasError);
				fromVersion.fTheDisplay.GetWdInfo(wdInfoVar, fromCorrVsNum + 32767 - 1, nWdInfoWdsVar, hasErrorVar);
				wdInfo = wdInfoVar.Value;
				nWdInfoWds = nWdInfoWdsVar.Value;
				hasError = hasErrorVar.Value;
			}
			isSecondText = !hasError;
		}
	}
	iDivider = 0;
	hiliteReference = 0;
	saveReference = 0;
	atEnd = false;
	isGreek = theVersion.fLanguage == 2;
	isHebrew = theVersion.fLanguage == 3;
	if (!hasError)
	{
		while (true){
			saveLemmasVar = new VarParameter<>(saveLemmas);
			nWordsVar = new VarParameter<>(nWords);
			nLastVar = new VarParameter<>(nLast);
			nCharsVar = new VarParameter<>(nChars);
			nWdInfoWdsVar = new VarParameter<>(nWdInfoWds);
			saveNLemmasVar = new VarParameter<>(saveNLemmas);
			iDividerVar = new VarParameter<>(iDivider);
			hiliteReferenceVar = new VarParameter<>(hiliteReference);
			nStylesVar = new VarParameter<>(nStyles);
			atEndVar = new VarParameter<>(atEnd);
			hasErrorVar = new VarParameter<>(hasError);
			FixMultipleQumranLemmas(theLemmas,fromLemmas,saveLemmasVar,wdInfo,theChars,styleInfo,
		 nWordsVar,nLastVar,nCharsVar,nWdInfoWdsVar,saveNLemmasVar,iDividerVar,hiliteReferenceVar,
		 nStylesVar, isMainText, isSecondText,atEndVar,hasErrorVar);
			saveLemmas = saveLemmasVar.Value;
			nWords = nWordsVar.Value;
			nLast = nLastVar.Value;
			nChars = nCharsVar.Value;
			nWdInfoWds = nWdInfoWdsVar.Value;
			saveNLemmas = saveNLemmasVar.Value;
			iDivider = iDividerVar.Value;
			hiliteReference = hiliteReferenceVar.Value;
			nStyles = nStylesVar.Value;
			atEnd = atEndVar.Value;
			hasError = hasErrorVar.Value;
			// numHilite goes in and comes back on every pass, so hilites added by earlier passes
			// are kept and counted.
			numHiliteVar = new VarParameter<>(numHilite.Value);
			hasErrorVar = new VarParameter<>(hasError);
			CheckLemmaMatching(theVersion, (short) compareType, corrVsNum, nWords, nLast, saveReference,
		theLemmas, fromLemmas, theHilites,numHiliteVar, isGreek, isHebrew,
		isMultiText,hasErrorVar);
			numHilite.Value = numHiliteVar.Value;
			hasError = hasErrorVar.Value;
			// saveReference lags one pass behind, so each CheckLemmaMatching call gets the
			// reference left by the previous pass; the first pass gets 0.
			saveReference = hiliteReference;
			// The loop runs until an error, until FixMultipleQumranLemmas leaves iDivider at zero
			// or below, or until it reports atEnd.
			if ((hasError) || (iDivider <= 0))
				break;
			if (atEnd)
				break;
		}
	}

	// Runs even after an error, so any of these may still be null here.
	DisposeAllHandles(theWords, fromWords, theLemmas, fromLemmas, saveLemmas, styleInfo);
}

// Skips the blanks from iChar on and returns the word that follows; iChar is left on the blank after it
static String GetNextWord(VarParameter<String> sTest, @ValueTypeParameter VarParameter<Short> iChar){
	String result; boolean stop; short len; short saveIChar, wdLen;

	// Positions are held in short, so text longer than 32767 characters cannot be addressed.
	len = (short) (sTest.Value != null ? sTest.Value.length() : 0);
	while (true){
      stop = Remobjects.Elements.System.__Global.op_Inequality((Character.toString(lanroRo.__Global.StrChar(sTest.Value, (int) iChar.Value.shortValue()))), ' ');
		if (!stop)
			stop = iChar.Value >= len;
		if (stop)
			break;
		iChar.Value++;
	}

	saveIChar = iChar.Value;
	while (true){
      stop = Remobjects.Elements.System.__Global.op_Equality((Character.toString(lanroRo.__Global.StrChar(sTest.Value, (int) iChar.Value.shortValue()))), ' ');
		if (!stop)
			stop = iChar.Value >= len;
		if (stop)
			break;
		iChar.Value++;
	}
	// When iChar is already at or past the length, both loops stop at once and an empty word is
	// returned.
	wdLen = iChar.Value;
	wdLen = (short) (wdLen - saveIChar);

	result = zenroVio.__Global.COPY(sTest.Value, (int) saveIChar, (int) wdLen);
	return result;
}

static short GetWdPosAfterChar(VarParameter<String> arg, VarParameter<String> sText, short startChar){
	short result; String sPart; short i;
	VarParameter<String> sPartVar;

	// An empty search word always gives 0, the same result as "not found".
	if (Remobjects.Elements.System.__Global.op_Equality(arg.Value, ""))
		return 0;

	if (startChar == 0)
		result = (short) zenroVio.__Global.POS(arg.Value, sText.Value);
	else
	{
		sPart = sText.Value;
		sPartVar = new VarParameter<>(sPart);
		// The first startChar characters are dropped before searching. Adding startChar back gives
		// a position in sText, so a hit at 3 after startChar 5 returns 8.
		zenroVio.__Global.DELETE(sPartVar, 1, (int) startChar);
		sPart = sPartVar.Value;
		i = (short) zenroVio.__Global.POS(arg.Value, sPart);
		if (i > 0)
			i = (short) (i + startChar);
		result = i;
	}
	return result;
}

// Compares the characters 1..len of sPart with those following thePos in fromStr
static boolean WdMatchOK(@ValueTypeParameter VarParameter<Short> thePos, VarParameter<String> sPart, VarParameter<String> fromStr){
	boolean result; short i, len;
	char c1, c2;

	len = (short) (sPart.Value != null ? sPart.Value.length() : 0);
	// An empty sPart always matches, and the loop stops at the first differing character.
	for(result = true, i = 0; i < len; )
	{
		if (!result)
			break;
		i++;
		c1 = lanroRo.__Global.StrChar(sPart.Value, (int) i);
		c2 = lanroRo.__Global.StrChar(fromStr.Value, (int) (thePos.Value + i));
		result = c1 == c2;
	}
	return result;
}

static void DeleteHiliteRec(TDiffHiliteRec aHiliteRec, TDiffHiliteArray theHilites, int iHilite, @ValueTypeParameter VarParameter<Integer> numHilite){
	// The record is freed before it leaves the array. numHilite is lowered by one, so it stays
	// equal to the array count only if it was equal before.
	aHiliteRec.Free();
	theHilites.RemoveObjectAtIndex(iHilite);
	numHilite.Value--;
}

static void DoFixTheHilites(TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite, @ValueTypeParameter VarParameter<Integer> iHilite, short iChar, short saveIChar){
	TDiffHiliteRec aHiliteRec;  int iLocalHilite; boolean done;
	VarParameter<Integer> numHiliteVar;

	aHiliteRec = theHilites.GetObject(iHilite.Value);
	// A hilite starting exactly at the phrase start is removed, and iHilite is stepped back so the
	// caller's index still points at the hilite before it. Otherwise the hilite is cut to end at
	// saveIChar.
	if (saveIChar == aHiliteRec.startChar)
	{
		numHiliteVar = new VarParameter<>(numHilite.Value);
		DeleteHiliteRec(aHiliteRec,theHilites,iHilite.Value,numHiliteVar);
		numHilite.Value = numHiliteVar.Value;
		iHilite.Value--;
	}
	else
	{
		if (aHiliteRec.stopChar > saveIChar)
			aHiliteRec.stopChar = saveIChar;
	}
	done = false;
	iLocalHilite = iHilite.Value;
	// Walks the following hilites up to iChar. Those ending at or before iChar are deleted, and
	// one that runs past iChar is made to start there. The walk stops at the first hilite starting
	// after iChar.
	while (true){
      if(!((iLocalHilite < numHilite.Value) && (!done)))
		  break;
		iLocalHilite++;
		aHiliteRec = theHilites.GetObject(iLocalHilite);
		if (aHiliteRec.startChar > iChar)
			done = true;
		if (!done)
		{
			if (iChar >= aHiliteRec.stopChar)
			{
				numHiliteVar = new VarParameter<>(numHilite.Value);
				DeleteHiliteRec(aHiliteRec,theHilites,iLocalHilite,numHiliteVar);
				numHilite.Value = numHiliteVar.Value;
			}
			else
			{
				aHiliteRec.startChar = iChar;
				done = true;
			}
		}
	}
}

// Counts how many words after sPart1 in str1 also follow it in str2; three or more fix the hilites
static void CheckPhraseMatch(TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite, @ValueTypeParameter VarParameter<Integer> iHilite, short saveCp1, short saveCp2, VarParameter<String> sPart1, VarParameter<String> str1, VarParameter<String> str2){
	boolean hasPush, isMatch;   short cP1, pos2, lastCp1, initCp1, nWds;
	String sTest;
	boolean stop;
	VarParameter<String> str1Var, sTestVar, str2Var;
	VarParameter<Short> cP1Var, pos2Var;
	VarParameter<Integer> numHiliteVar, iHiliteVar;

	cP1 = saveCp1;
	nWds = 1;
	// cP1 sits just after sPart1, so subtracting its length gives sPart1's start in str1. With cP1
	// = 9 and "word" that is 5.
	initCp1 = (short) (cP1 - (sPart1.Value != null ? sPart1.Value.length() : 0));
	pos2 = (short) (saveCp2 + (sPart1.Value != null ? sPart1.Value.length() : 0));
	while (true)
	{
		isMatch = false;
		// lastCp1 keeps the position before the word that ended the loop, so the hilite fix stops
		// before the unmatched word.
		lastCp1 = cP1;
		str1Var = new VarParameter<>(str1.Value);
		cP1Var = new VarParameter<>(cP1);
		sTest = GetNextWord(str1Var, cP1Var);
		str1.Value = str1Var.Value;
		cP1 = cP1Var.Value;
		if (!Remobjects.Elements.System.__Global.op_Equality(sTest, ""))
		{
			pos2Var = new VarParameter<>(pos2);
			sTestVar = new VarParameter<>(sTest);
			str2Var = new VarParameter<>(str2.Value);
			isMatch = WdMatchOK(pos2Var, sTestVar, str2Var);
			pos2 = pos2Var.Value;
			sTest = sTestVar.Value;
			str2.Value = str2Var.Value;
			if (isMatch)
				nWds++;
		}
		pos2 = (short) (pos2 + (sTest != null ? sTest.length() : 0));
		// Steps pos2 over any run of blanks in str2, but not past its length, so the next word
		// lines up.
		do{
			hasPush = ((Remobjects.Elements.System.__Global.op_Equality((Character.toString(lanroRo.__Global.StrChar(str2.Value, (int) (pos2 + 1)))), ' ')) && (pos2 < (str2.Value != null ? str2.Value.length() : 0)));
			if (hasPush)
				pos2++;
		} while(!(!hasPush));
		stop = (Remobjects.Elements.System.__Global.op_Equality(sTest, ""));
		if (!stop)
			stop = !isMatch;
		if (stop)
			break;
	}
	// nWds starts at 1 for sPart1 itself, so at least two further matching words are needed before
	// hilites change.
	if (nWds >= 3)
	{
		numHiliteVar = new VarParameter<>(numHilite.Value);
		iHiliteVar = new VarParameter<>(iHilite.Value);
		DoFixTheHilites(theHilites,numHiliteVar,iHiliteVar,(short) lastCp1,(short) initCp1);
		numHilite.Value = numHiliteVar.Value;
		iHilite.Value = iHiliteVar.Value;
	}
}

static void CheckHiliteRec(TDiffHiliteArray theHilites, @ValueTypeParameter VarParameter<Integer> numHilite, @ValueTypeParameter VarParameter<Integer> iHilite, int startChar, int stopChar, VarParameter<String> str1, VarParameter<String> str2){
	short start2;      String sPart1;
	short saveCp1, saveCp2, cP1;
	VarParameter<String> str1Var, str2Var, sPart1Var;
	VarParameter<Short> cP1Var;
	VarParameter<Integer> numHiliteVar, iHiliteVar;

	cP1 = (short) startChar;
	while (true){
		str1Var = new VarParameter<>(str1.Value);
		cP1Var = new VarParameter<>(cP1);
		sPart1 = GetNextWord(str1Var, cP1Var);
		str1.Value = str1Var.Value;
		cP1 = cP1Var.Value;
		start2 = 0;
		saveCp1 = cP1;
		// Single-character words are never searched for in str2.
		if ((sPart1 != null ? sPart1.length() : 0) > 1)
		{
			do{
				sPart1Var = new VarParameter<>(sPart1);
				str2Var = new VarParameter<>(str2.Value);
				saveCp2 = GetWdPosAfterChar(sPart1Var, str2Var, (short) start2);
				sPart1 = sPart1Var.Value;
				str2.Value = str2Var.Value;
				// The search resumes past the occurrence just found, so every occurrence of the
				// word in str2 is tried once.
				start2 = (short) (saveCp2 + (sPart1 != null ? sPart1.length() : 0));
				if (saveCp2 > 0){
					numHiliteVar = new VarParameter<>(numHilite.Value);
					iHiliteVar = new VarParameter<>(iHilite.Value);
					sPart1Var = new VarParameter<>(sPart1);
					str1Var = new VarParameter<>(str1.Value);
					str2Var = new VarParameter<>(str2.Value);
					CheckPhraseMatch(theHilites,numHiliteVar,iHiliteVar,(short) saveCp1, (short) saveCp2,sPart1Var,str1Var,str2Var);
					numHilite.Value = numHiliteVar.Value;
					iHilite.Value = iHiliteVar.Value;
					sPart1 = sPart1Var.Value;
					str1.Value = str1Var.Value;
					str2.Value = str2Var.Value;
				}
			} while(!((saveCp2 == 0) || (iHilite.Value <= 0)));
		}
		// Stops at the end of str1, at stopChar, or once the hilite index has dropped to zero or
		// below after a deletion.
		if ((Remobjects.Elements.System.__Global.op_Equality(sPart1, "")) || (cP1 >= stopChar) || (iHilite.Value <= 0)){
			break;
		}
	}
}

}
