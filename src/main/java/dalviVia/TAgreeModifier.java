/*
 * Parses an agreement modifier's text into a list of numeric agreement codes, and later tests
 * whether two word positions in scanned text agree on those codes. InitParseParameters splits the
 * text at spaces and resolves each word to a code through FindAgree and CheckMatch. It stores the
 * distinct codes in fAgreeItems_0Base and reports errors through the grammar document. At match
 * time, ModifierOK and PrePostAgreeOK turn term positions into word positions and call AgreeOK,
 * which compares word, tag, lexeme or root data from ScanDataRec and inverts the result when
 * fIsNot is set. Construct type 1 uses a two-code set; other types use a set of codes 1 to 17.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import evvoVio.TProtoWordList;
import evvoVio.TWdGroup;
import evvoVio.TWordList;

import p205Version.TRoot;

import telraNo.TGramObject;

import quadaTec.TMainDoc;

public class TAgreeModifier extends TParseModifier
{
	/**
	 * Root lookup data chosen by language; when null, root matching fails and FindAgree offers
	 * only the first three general keywords.
	 */
	public TRoot fTheRoot;
	public boolean fIsHebrew;
	public TWordList fTagList;
	public TProtoWordList fWordList;
	public TWordList fLexList;
	public short fNumAgree;
	/**
	 * Holds the first fNumAgree accepted codes in parse order; codes lie in 1..17 and duplicates
	 * are rejected, so 17 slots always suffice.
	 */
	public short[] fAgreeItems_0Base;
	/**
	 * Count of loaded prefixes, at most 32; stays 0 for Hebrew.
	 */
	public short fNumGreekPrefix;
	public String[] fGreekPrefixes_0Base;

	public void InitParseParameters(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		String sAgree = "";
		short wdSize;
		short charPos, theError, agreeCode;
		short startPos = 0;
		String sArg;

		// The base constructor may parse before this class's constructor body has run
		if (fAgreeItems_0Base == null)
			fAgreeItems_0Base = new short[17];
		if (fGreekPrefixes_0Base == null)
			fGreekPrefixes_0Base = new String[32];

		// Construct type 3 selects Hebrew; any other type uses the Greek root data and tag layout.
		fIsHebrew = fFromGramDoc.fConstructType == 3;
		if (fIsHebrew)
			fTheRoot = p205Version.__Global.gHebrewRoot;
		else
			fTheRoot = p205Version.__Global.gGreekRoot;
		// Must follow the fIsHebrew assignment, since GetGreekPrefixes loads nothing for Hebrew.
		GetGreekPrefixes();
		fTagList = fFromVersion.fTagList;
		fWordList = fFromVersion.fWordList;
		fLexList = fFromVersion.fLexList;

		sArg = fFromGram.GetGramTextAsString();
		wdSize = (short)sArg.length();
		// Positions are 1-based, matching SkipBlanks and GetNextWord, which read charAt(pos - 1).
		charPos = 1;
		theError = 0;
		agreeCode = 0;
		fNumAgree = 0;
		while ((charPos < wdSize) && (theError == 0))
		{
			VarParameter<Short> charPosRef = new VarParameter<>(charPos);
			VarParameter<String> sArgRef = new VarParameter<>(sArg);
			SkipBlanks(charPosRef, sArgRef);
			charPos = charPosRef.Value;
			sArg = sArgRef.Value;
			// Keeps the start of the current word so that an error report can mark the span from
			// here to charPos - 1.
			startPos = (short)(charPos - 1);
			if (charPos < wdSize)
			{
				VarParameter<Short> wordPosRef = new VarParameter<>(charPos);
				VarParameter<String> wordArgRef = new VarParameter<>(sArg);
				VarParameter<String> sAgreeRef = new VarParameter<>(sAgree);
				GetNextWord(wordPosRef, wordArgRef, sAgreeRef);
				charPos = wordPosRef.Value;
				sArg = wordArgRef.Value;
				sAgree = sAgreeRef.Value;
				VarParameter<Short> agreeCodeRef = new VarParameter<>(agreeCode);
				VarParameter<Short> theErrorRef = new VarParameter<>(theError);
				FindAgree(sAgree, agreeCodeRef, theErrorRef);
				agreeCode = agreeCodeRef.Value;
				theError = theErrorRef.Value;
				// Error 4: the same keyword, or an abbreviation of it, was given twice.
				if ((theError == 0) && HasDuplicateAgree((short)agreeCode))
					theError = 4;
				// In construct type 1, code 2 needs a version that uses key numbers; otherwise
				// error 28.
				if ((theError == 0) && (fFromGram.fFromDoc.fConstructType == 1) && (!fFromVersion.fUseKeyNumber) && (agreeCode == 2))
					theError = 28;
				if (theError == 0)
				{
					fNumAgree++;
					// A code is stored only after it passes the lookup, duplicate and key-number
					// checks.
					fAgreeItems_0Base[fNumAgree - 1] = agreeCode;
				}
			}
		}
		// Text holding no keyword at all, for example only blanks, is error 3.
		if ((theError == 0) && (fNumAgree == 0))
			theError = 3;
		hasError.Value = theError != 0;
		if (hasError.Value)
		{   // Process errors
			// Reports message group 7002 with the error number, the offending span and the last
			// word read.
			fFromGramDoc.fErrorMessage.SetErrorInfo((short)7002, (short)theError, (short)startPos, (short)(charPos - 1), 0, sAgree);
			fFromGramDoc.ShowGramError(fFromGram, null, false, false);
		}
	}

	/**
	 * Reads prefix strings from resource list 15522 at indices 1, 2, ... until one comes back
	 * empty or 32 are stored. The pre-increment requests the next index, and the decrement undoes
	 * it for the empty string, so the count ends equal to the stored prefixes; three nonempty
	 * entries followed by an empty one leave it at 3.
	 */
	void GetGreekPrefixes()
	{
		String sPrefix;

		fNumGreekPrefix = 0;
		if (!fIsHebrew)
			do
			{
				sPrefix = lanroRo.__Global.GetResourceString((short)15522, ++fNumGreekPrefix);
				if (Remobjects.Elements.System.__Global.op_Equality(sPrefix, ""))
					fNumGreekPrefix--;
				else
					fGreekPrefixes_0Base[fNumGreekPrefix - 1] = sPrefix;
			}
			while (!(Remobjects.Elements.System.__Global.op_Equality(sPrefix, "") || (fNumGreekPrefix >= 32)));
	}

	/**
	 * Moves the 1-based charPos past spaces; it stops on the first non-space or at length + 1, so
	 * charAt never reads past the last character.
	 */
	static void SkipBlanks(@ValueTypeParameter VarParameter<Short> charPos, VarParameter<String> sArg)
	{
		short wdSize;

		wdSize = (short)sArg.Value.length();
		while ((charPos.Value <= wdSize) && Remobjects.Elements.System.__Global.op_Equality(Character.toString(sArg.Value.charAt(charPos.Value - 1)), ' '))
			charPos.Value = (short)(charPos.Value + 1);
	}

	/**
	 * Scans from charPos to the next space or the end of the text and copies the charPos -
	 * startPos characters of that run into sAgree. charPos is left on the ending space or at
	 * length + 1, ready for the next SkipBlanks; starting at 2 and stopping at 4 yields a
	 * two-character word.
	 */
	static void GetNextWord(@ValueTypeParameter VarParameter<Short> charPos, VarParameter<String> sArg, VarParameter<String> sAgree)
	{
		short startPos;
		short wdSize;

		startPos = charPos.Value;
		wdSize = (short)sArg.Value.length();
		while ((charPos.Value <= wdSize) && Remobjects.Elements.System.__Global.op_Inequality(Character.toString(sArg.Value.charAt(charPos.Value - 1)), ' '))
			charPos.Value = (short)(charPos.Value + 1);
		sAgree.Value = zenroVio.__Global.COPY(sArg.Value, startPos, charPos.Value - startPos);
	}

	/**
	 * Linear search over only the first fNumAgree slots, the codes accepted so far.
	 */
	boolean HasDuplicateAgree(short agreeCode)
	{
		boolean retValue;
		short i;

		retValue = false;
		i = 0;
		while ((i < fNumAgree) && !retValue)
			retValue = fAgreeItems_0Base[++i - 1] == agreeCode;
		return retValue;
	}

	// Sets theError to the error number if there was one, otherwise 0
	public void FindAgree(String sWord, @ValueTypeParameter VarParameter<Short> agreeCode, @ValueTypeParameter VarParameter<Short> theError)
	{
		String testWd;
		boolean found, match;
		short i, wdSize, numAgree, classResID;

		found = false;
		match = false;
		// The word is lowercased and accepted as an abbreviation: it matches every keyword it is a
		// prefix of. Because found carries across all the lists below, a second match anywhere
		// gives error 1.
		VarParameter<String> sWordRef = new VarParameter<>(sWord);
		caltaNex.__Global.SetToLowerCase(sWordRef);

		wdSize = (short)sWordRef.Value.length();
		theError.Value = (short)0;
		// Construct type 1 searches the two entries of list 5521, and the entry index becomes the
		// code, 1 or 2.
		if (fFromGram.fFromDoc.fConstructType == 1)
		{
			i = 0;
			while ((i < 2) && (theError.Value == 0))
			{
				testWd = lanroRo.__Global.GetResourceString((short)5521, ++i);
				VarParameter<Boolean> foundRef = new VarParameter<>(found);
				VarParameter<Boolean> matchRef = new VarParameter<>(match);
				CheckMatch((short)wdSize, sWordRef, new VarParameter<>(testWd), foundRef, matchRef, theError);
				found = foundRef.Value;
				match = matchRef.Value;
				if (match)
					agreeCode.Value = (short)i;
			}
		}
		else
		{
			// General list 5520: the first three entries are always offered, the next three only
			// when root data exists.
			numAgree = 3;
			if (fTheRoot != null)
				numAgree += 3;
			i = 0;
			while ((i < numAgree) && (theError.Value == 0))
			{
				testWd = lanroRo.__Global.GetResourceString((short)5520, ++i);
				VarParameter<Boolean> foundRef = new VarParameter<>(found);
				VarParameter<Boolean> matchRef = new VarParameter<>(match);
				CheckMatch((short)wdSize, sWordRef, new VarParameter<>(testWd), foundRef, matchRef, theError);
				found = foundRef.Value;
				match = matchRef.Value;
				if (match)
				{
					// Entries 4 to 6 map to codes 15 to 17 to stay clear of the class codes; entry
					// 5, for example, gives 16.
					if (i > 3)
						agreeCode.Value = (short)(i + 11);
					else
						agreeCode.Value = (short)i;
				}
			}
			// Construct type 2 takes its eleven class keywords from list 5200, other types from
			// 6200.
			if (fFromGram.fFromDoc.fConstructType == 2)
				classResID = 5200;
			else
				classResID = 6200;
			i = 0;
			while ((i < 11) && (theError.Value == 0))
			{
				testWd = lanroRo.__Global.GetResourceString(classResID, ++i);
				VarParameter<Boolean> foundRef = new VarParameter<>(found);
				VarParameter<Boolean> matchRef = new VarParameter<>(match);
				CheckMatch((short)wdSize, sWordRef, new VarParameter<>(testWd), foundRef, matchRef, theError);
				found = foundRef.Value;
				match = matchRef.Value;
				if (match)
					agreeCode.Value = (short)(i + 3);
			}
		}
		// Error 2: the word is not a prefix of any keyword.
		if ((theError.Value == 0) && (!found))
			theError.Value = (short)2;
	}

	/**
	 * Tests whether sWord equals the first sLen characters of the lowercased keyword, so the typed
	 * word may be any leading part of a keyword but never longer than it. match is recomputed on
	 * each call, while found accumulates. A match while found is already true sets error 1, which
	 * ends the caller's loop.
	 */
	static void CheckMatch(short sLen, VarParameter<String> sWord, VarParameter<String> testWd, @ValueTypeParameter VarParameter<Boolean> found, @ValueTypeParameter VarParameter<Boolean> match, @ValueTypeParameter VarParameter<Short> theError)
	{
		caltaNex.__Global.SetToLowerCase(testWd);
		if (sLen > testWd.Value.length())
			match.Value = false;
		else
			match.Value = Remobjects.Elements.System.__Global.op_Equality(sWord.Value, zenroVio.__Global.COPY(testWd.Value, 1, sLen));
		if (match.Value)
			if (found.Value)
				theError.Value = (short)1;
			else
				found.Value = true;
	}

	/**
	 * Raises flags for the data kinds the stored codes need and only ever sets flags to true, so
	 * flags the codes don't need keep the caller's values. In construct type 1, code 1 needs words
	 * and code 2 the key number; otherwise codes 1 and 15 to 17 need lexemes, code 2 words, and
	 * codes 3 to 14 tags.
	 */
	public void CheckTagInfo(@ValueTypeParameter VarParameter<Boolean> hasWds, @ValueTypeParameter VarParameter<Boolean> hasTags, @ValueTypeParameter VarParameter<Boolean> hasLex, @ValueTypeParameter VarParameter<Boolean> hasKeyNumber, @ValueTypeParameter VarParameter<Boolean> hasSyntax)
	{
		short i;

		if (fFromGram.fFromDoc.fConstructType == 1)
			for (i = 1; i <= this.fNumAgree; i++)
				switch (fAgreeItems_0Base[i - 1])
				{
					case 1:
						hasWds.Value = true;
						break;
					case 2:
						hasKeyNumber.Value = true;
						break;
				}
		else
			for (i = 1; i <= this.fNumAgree; i++)
				switch (fAgreeItems_0Base[i - 1])
				{
					case 1:
					case 15:
					case 16:
					case 17:
						hasLex.Value = true;
						break;
					case 2:
						hasWds.Value = true;
						break;
					default:
						hasTags.Value = true;
						break;
				}
	}

	/**
	 * fFromTerm and fToTerm are 1-based indexes into theTagTerms; each term's fTrialPos is offset
	 * by wdRefPos. Trial positions 0 and 2 with wdRefPos 10, for example, compare words 10 and 12.
	 */
	public boolean ModifierOK(int wdRefPos, int nPunct, VarParameter<ScanDataRec> scanInfo, AcArrayList<TTagSet> theTagTerms, short iModifier, @ValueTypeParameter VarParameter<Integer> numTempHits, AcArrayList<HitRec> tempHits)
	{
		boolean retValue;
		int wdPos1, wdPos2;

		wdPos1 = theTagTerms.get(fFromTerm - 1).fTrialPos + wdRefPos;
		wdPos2 = theTagTerms.get(fToTerm - 1).fTrialPos + wdRefPos;
		retValue = AgreeOK(wdPos1, wdPos2, scanInfo);
		if (fIsNot)
			return !retValue;
		else
			return retValue;
	}

	/**
	 * Same test as ModifierOK, but the two word positions are supplied directly.
	 */
	public boolean PrePostAgreeOK(int prePostWdPos, int wdRefPos, VarParameter<ScanDataRec> scanInfo, AcArrayList<TTagSet> theTagTerms)
	{
		boolean retValue;

		retValue = AgreeOK(prePostWdPos, wdRefPos, scanInfo);
		if (fIsNot)
			return !retValue;
		else
			return retValue;
	}

	/**
	 * Returns true only if every stored code agrees for both positions, stopping at the first
	 * failure; with no codes stored it returns true.
	 */
	public boolean AgreeOK(int wdPos1, int wdPos2, VarParameter<ScanDataRec> scanInfo)
	{
		short i;
		boolean retValue, doRootAgreeAll, doRootAgreeNoPrefix;
		int wdIndex1, wdIndex2;
		String sTag1 = null;
		String sTag2 = null;

		retValue = true;
		i = 0;
		if (fFromGram.fFromDoc.fConstructType == 1)
		{
			while ((i < fNumAgree) && retValue)
			{
				switch (fAgreeItems_0Base[++i - 1])
				{
					case 1:
						// Word indexes are compared by absolute value, so entries that differ only
						// in sign count as the same word.
						wdIndex1 = zenroVio.__Global.ABS(scanInfo.Value.theWds.LongIntAtIndex(wdPos1));
						wdIndex2 = zenroVio.__Global.ABS(scanInfo.Value.theWds.LongIntAtIndex(wdPos2));
						retValue = wdIndex1 == wdIndex2;
						// When the indexes differ and the version uses pointed forms, the word
						// texts are compared ignoring case instead.
						if ((fFromVersion.fUsePointedForms) && (!retValue))
						{
							VarParameter<String> sTag1Ref = new VarParameter<>(sTag1);
							fWordList.GetWord(wdIndex1, false, false, sTag1Ref);
							VarParameter<String> sTag2Ref = new VarParameter<>(sTag2);
							fWordList.GetWord(wdIndex2, false, false, sTag2Ref);
							caltaNex.__Global.SetToLowerCase(sTag1Ref);
							caltaNex.__Global.SetToLowerCase(sTag2Ref);
							sTag1 = sTag1Ref.Value;
							sTag2 = sTag2Ref.Value;
							retValue = Remobjects.Elements.System.__Global.op_Equality(sTag1, sTag2);
						}
						break;
					case 2:
						retValue = scanInfo.Value.theTags.LongIntAtIndex(wdPos1) == scanInfo.Value.theTags.LongIntAtIndex(wdPos2);
						break;
				}
			}
		}
		else
		{
			// A first pass reads codes 16 and 17, which only change how code 15 compares roots, so
			// they take effect whatever order the codes were typed in; code 17 has no effect for
			// Hebrew.
			doRootAgreeAll = false;
			doRootAgreeNoPrefix = false;
			for (i = 1; i <= this.fNumAgree; i++)
				switch (fAgreeItems_0Base[i - 1])
				{
					case 17:
						if (!fIsHebrew)
							doRootAgreeNoPrefix = true;
						break;
					case 16:
						doRootAgreeAll = true;
						break;
				}
			i = 0;
			while ((i < fNumAgree) && retValue)
			{
				switch (fAgreeItems_0Base[++i - 1])
				{
					case 1:
						retValue = scanInfo.Value.theLex.LongIntAtIndex(wdPos1) == scanInfo.Value.theLex.LongIntAtIndex(wdPos2);
						break;
					case 2:
						retValue = scanInfo.Value.theWds.LongIntAtIndex(wdPos1) == scanInfo.Value.theWds.LongIntAtIndex(wdPos2);
						break;
					case 15:
					{
						VarParameter<Boolean> rootOKRef = new VarParameter<>(retValue);
						CheckRootAgree(wdPos1, wdPos2, doRootAgreeAll, doRootAgreeNoPrefix, scanInfo, rootOKRef);
						retValue = rootOKRef.Value;
						break;
					}
				}
			}
			// Tag-feature codes 3 to 14 are checked together afterwards, and only if the lexeme,
			// word and root checks passed.
			if (retValue)
			{
				VarParameter<Boolean> tagOKRef = new VarParameter<>(retValue);
				CheckTagAgree(wdPos1, wdPos2, scanInfo, tagOKRef);
				retValue = tagOKRef.Value;
			}
		}
		return retValue;
	}

	/**
	 * Exact, case-sensitive comparison against the loaded prefixes; always false for Hebrew, since
	 * none are loaded.
	 */
	boolean IsGreekPrefix(VarParameter<String> sTag1)
	{
		boolean retValue;
		int i;

		i = 0;
		retValue = false;
		while ((i < fNumGreekPrefix) && !retValue)
		{
			i++;
			retValue = Remobjects.Elements.System.__Global.op_Equality(sTag1.Value, fGreekPrefixes_0Base[i - 1]);
		}
		return retValue;
	}

	/**
	 * For each position, the lexeme text is looked up in the lemma list, first with the true flag
	 * and again with false when that finds no identical entry. The last word of the resulting
	 * group indexes the root text in fLemmaRoots. Missing root data, or an empty group for either
	 * word, fails the check.
	 */
	void CheckRootAgree(int wdPos1, int wdPos2, boolean doRootAgreeAll, boolean doRootAgreeNoPrefix, VarParameter<ScanDataRec> scanInfo, @ValueTypeParameter VarParameter<Boolean> isOK)
	{
		TWdGroup tempWdGroup;
		String testWd1, testWd2;
		short pos1, pos2;

		testWd1 = null;
		testWd2 = null;
		pos1 = 0;
		pos2 = 0;
		isOK.Value = fTheRoot != null;
		if (isOK.Value)
		{
			VarParameter<String> sTag1 = new VarParameter<>("");
			VarParameter<String> sTag2 = new VarParameter<>("");
			VarParameter<Integer> startWd = new VarParameter<>(0);
			VarParameter<Boolean> ident = new VarParameter<>(false);
			tempWdGroup = new TWdGroup();
			fLexList.GetBasicWord(scanInfo.Value.theLex.LongIntAtIndex(wdPos1), sTag1);
			fTheRoot.fLemmaList.GetSimpleWordGroup(true, sTag1, tempWdGroup, startWd, ident);
			if (!ident.Value)
				fTheRoot.fLemmaList.GetSimpleWordGroup(false, sTag1, tempWdGroup, startWd, ident);
			isOK.Value = tempWdGroup.getfNWords() > 0;
			if (isOK.Value)
			{
				// getfNWords serves as the index, so the group's last entry is taken.
				startWd.Value = tempWdGroup.fWords.LongIntAtIndex(tempWdGroup.getfNWords());
				fTheRoot.fLemmaRoots.GetBasicWord(startWd.Value, sTag1);
				tempWdGroup.fWords.Clear();
				fLexList.GetBasicWord(scanInfo.Value.theLex.LongIntAtIndex(wdPos2), sTag2);
				fTheRoot.fLemmaList.GetSimpleWordGroup(true, sTag2, tempWdGroup, startWd, ident);
				if (!ident.Value)
					fTheRoot.fLemmaList.GetSimpleWordGroup(false, sTag2, tempWdGroup, startWd, ident);
				isOK.Value = tempWdGroup.getfNWords() > 0;
			}
			if (isOK.Value)
			{
				startWd.Value = tempWdGroup.fWords.LongIntAtIndex(tempWdGroup.getfNWords());
				fTheRoot.fLemmaRoots.GetBasicWord(startWd.Value, sTag2);
			}
			// The group is freed on both paths before the early return.
			tempWdGroup.Free();
			if (!isOK.Value)
				return;
			isOK.Value = false;
			VarParameter<String> testWd1Ref = new VarParameter<>(testWd1);
			VarParameter<String> testWd2Ref = new VarParameter<>(testWd2);
			VarParameter<Short> pos1Ref = new VarParameter<>(pos1);
			VarParameter<Short> pos2Ref = new VarParameter<>(pos2);
			// GetNextStringPart splits each root into parts; positions start at 0, and a return to
			// 0 marks the last part as read. With doRootAgreeAll, parts are compared pairwise in
			// order until either root runs out or a pair differs, so roots with two matching
			// leading parts pass even if the second has a third part.
			if (doRootAgreeAll)
				do
				{
					__Global.GetNextStringPart(sTag1, testWd1Ref, pos1Ref);
					__Global.GetNextStringPart(sTag2, testWd2Ref, pos2Ref);
					isOK.Value = Remobjects.Elements.System.__Global.op_Equality(testWd1Ref.Value, testWd2Ref.Value);
				}
				while (!((pos1Ref.Value == 0) || (pos2Ref.Value == 0) || !isOK.Value));
			else
				do
				{
					// Otherwise the check passes as soon as any part of the first root equals any
					// part of the second in any position.
					__Global.GetNextStringPart(sTag1, testWd1Ref, pos1Ref);
					// With code 17, parts found among the Greek prefixes are skipped. In a
					// do-while, continue jumps to the loop test, so skipping the last part still
					// ends the loop, and isOK keeps its false value.
					if (doRootAgreeNoPrefix && IsGreekPrefix(testWd1Ref))
						continue;
					// Each pass over the second root starts again from its full text
					VarParameter<String> sTag2Rest = new VarParameter<>(sTag2.Value);
					do
					{
						__Global.GetNextStringPart(sTag2Rest, testWd2Ref, pos2Ref);
						if (doRootAgreeNoPrefix && IsGreekPrefix(testWd2Ref))
							continue;
						isOK.Value = Remobjects.Elements.System.__Global.op_Equality(testWd1Ref.Value, testWd2Ref.Value);
					}
					while (!((pos2Ref.Value == 0) || isOK.Value));
				}
				while (!((pos1Ref.Value == 0) || isOK.Value));
		}
	}

	/**
	 * Only codes 3 to 14 are tag features; both tag strings are fetched once, on the first such
	 * code, and reused. Code 3 compares only the first tag character, and the others go through
	 * TagAgreeOK. Stops at the first failure and returns true when no tag code is stored.
	 */
	void CheckBasicTagAgree(int wdPos1, int wdPos2, VarParameter<ScanDataRec> scanInfo, @ValueTypeParameter VarParameter<Boolean> isOK)
	{
		String sTag1, sTag2;
		short i;
		boolean hasTags;

		sTag1 = null;
		sTag2 = null;
		isOK.Value = true;
		i = 0;
		hasTags = false;
		while ((i < fNumAgree) && isOK.Value)
		{
			i++;
			if ((fAgreeItems_0Base[i - 1] > 2) && (fAgreeItems_0Base[i - 1] < 15))
			{
				if (!hasTags)
				{
					VarParameter<String> sTag1Ref = new VarParameter<>(sTag1);
					fTagList.GetWord(scanInfo.Value.theTags.LongIntAtIndex(wdPos1), false, false, sTag1Ref);
					sTag1 = sTag1Ref.Value;
					VarParameter<String> sTag2Ref = new VarParameter<>(sTag2);
					fTagList.GetWord(scanInfo.Value.theTags.LongIntAtIndex(wdPos2), false, false, sTag2Ref);
					sTag2 = sTag2Ref.Value;
					hasTags = true;
				}
				if (fAgreeItems_0Base[i - 1] == 3)
					isOK.Value = (sTag1.charAt(0)) == (sTag2.charAt(0));
				else
				{
					VarParameter<String> sTag1Ref = new VarParameter<>(sTag1);
					VarParameter<String> sTag2Ref = new VarParameter<>(sTag2);
					isOK.Value = TagAgreeOK((short)fAgreeItems_0Base[i - 1], sTag1Ref, sTag2Ref);
					sTag1 = sTag1Ref.Value;
					sTag2 = sTag2Ref.Value;
				}
			}
		}
	}

	/**
	 * If the plain comparison fails, a position whose tag two entries back equals 32767 is retried
	 * with the preceding word, first for each side alone and then for both. The >= 3 guard keeps
	 * the looked-up index at 1 or more; wdPos1 5 with the marker at 3, for example, retries with
	 * word 4.
	 */
	void CheckTagAgree(int wdPos1, int wdPos2, VarParameter<ScanDataRec> scanInfo, @ValueTypeParameter VarParameter<Boolean> isOK)
	{
		boolean hasPos1v, hasPos2v;

		CheckBasicTagAgree(wdPos1, wdPos2, scanInfo, isOK);
		hasPos1v = false;
		hasPos2v = false;
		if (!isOK.Value)
		{
			hasPos1v = wdPos1 >= 3;
			if (hasPos1v)
				hasPos1v = scanInfo.Value.theTags.LongIntAtIndex(wdPos1 - 2) == 32767;
			if (hasPos1v)
				CheckBasicTagAgree(wdPos1 - 1, wdPos2, scanInfo, isOK);
		}
		if (!isOK.Value)
		{
			hasPos2v = wdPos2 >= 3;
			if (hasPos2v)
				hasPos2v = scanInfo.Value.theTags.LongIntAtIndex(wdPos2 - 2) == 32767;
			if (hasPos2v)
				CheckBasicTagAgree(wdPos1, wdPos2 - 1, scanInfo, isOK);
		}
		if (!isOK.Value && hasPos1v && hasPos2v)
			CheckBasicTagAgree(wdPos1 - 1, wdPos2 - 1, scanInfo, isOK);
	}

	public boolean TagAgreeOK(short agreeItem, VarParameter<String> sTag1, VarParameter<String> sTag2)
	{
		boolean isOK, isPart1, isPart2;
		byte part1, part2, pos1v, pos2v;
		char tagChar;
		short pos1, pos2;
		pos1 = 0;
		pos2 = 0;
		// Turns codes 4 to 14 into feature numbers 1 to 11 for the position lookups and the Hebrew
		// rules.
		agreeItem -= 3;
		// 32 is passed when a tag's first character is not 'V'; for 'V' tags the third character
		// is passed instead.
		pos1v = 32;
		pos2v = 32;
		part1 = (byte)lanroRo.__Global.StrChar(sTag1.Value, 1);
		part2 = (byte)lanroRo.__Global.StrChar(sTag2.Value, 1);
		if (fIsHebrew)
		{
			if (part1 == 'V')
				pos1v = (byte)sTag1.Value.charAt(2);
			VarParameter<Short> pos1Ref = new VarParameter<>(pos1);
			__Global.GetHebrewTagCharPos((short)agreeItem, (byte)part1, (byte)pos1v, pos1Ref);
			pos1 = pos1Ref.Value;
		}
		else
		{
			isPart1 = false;
			// For Greek 'V' tags, whether the sixth character is 'p' is passed to the position
			// lookup.
			if (part1 == 'V')
				isPart1 = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTag1.Value.charAt(5)), 'p');
			VarParameter<Short> pos1Ref = new VarParameter<>(pos1);
			__Global.GetTagCharPos((short)agreeItem, (byte)part1, pos1Ref, isPart1);
			pos1 = pos1Ref.Value;
		}
		// A position of 0 means the tag has no such feature, and that fails the check.
		isOK = pos1 > 0;
		if (isOK)
		{
			if (fIsHebrew)
			{
				if (part2 == 'V')
					pos2v = (byte)sTag2.Value.charAt(2);
				VarParameter<Short> pos2Ref = new VarParameter<>(pos2);
				__Global.GetHebrewTagCharPos((short)agreeItem, (byte)part2, (byte)pos2v, pos2Ref);
				pos2 = pos2Ref.Value;
			}
			else
			{
				isPart2 = false;
				if (part2 == 'V')
					isPart2 = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTag2.Value.charAt(5)), 'p');
				VarParameter<Short> pos2Ref = new VarParameter<>(pos2);
				__Global.GetTagCharPos((short)agreeItem, (byte)part2, pos2Ref, isPart2);
				pos2 = pos2Ref.Value;
			}
			isOK = pos2 > 0;
		}
		if (isOK)
		{
			isOK = false;
			// Hebrew rules for features 1, 2 and 5 accept certain pairs of differing characters;
			// they are tried only when both positions lie inside the tags.
			if (fIsHebrew && (pos1 <= sTag1.Value.length()) && (pos2 <= sTag2.Value.length()))
			{
				switch (agreeItem)
				{
					case 1:
						// Feature 1 passes if either tag holds 'b' or 'c' at its position.
						isOK = ((sTag1.Value.charAt(pos1 - 1)) == 'b') || ((sTag1.Value.charAt(pos1 - 1)) == 'c');
						if (!isOK)
							isOK = ((sTag2.Value.charAt(pos2 - 1)) == 'b') || ((sTag2.Value.charAt(pos2 - 1)) == 'c');
						break;
					case 5:
						// Feature 5 applies only when both tags start with 'P': 'x' on one side
						// with 'a' or 'p' on the other.
						if ((part1 == 'P') && (part2 == 'P'))
						{
							if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTag1.Value.charAt(pos1 - 1)), 'x'))
							{
								tagChar = sTag2.Value.charAt(pos2 - 1);
								isOK = ((tagChar == 'a') || (tagChar == 'p'));
							}
							if (!isOK && Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTag2.Value.charAt(pos2 - 1)), 'x'))
							{
								tagChar = sTag1.Value.charAt(pos1 - 1);
								isOK = ((tagChar == 'a') || (tagChar == 'p'));
							}
						}
						break;
					case 2:
						// Feature 2 passes with 'p' on one side and 'd' on the other, in either
						// order.
						if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTag1.Value.charAt(pos1 - 1)), 'p'))
							isOK = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTag2.Value.charAt(pos2 - 1)), 'd');
						if (!isOK && Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTag2.Value.charAt(pos2 - 1)), 'p'))
							isOK = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTag1.Value.charAt(pos1 - 1)), 'd');
						break;
				}
			}
			// Fallback: a position past the end of one tag agrees only if the other is past its
			// end too. Lengths 5 and 5 with positions 7 and 6 pass, while lengths 5 and 8 with
			// position 7 in each fail. Otherwise the two characters must be equal.
			if (!isOK)
				if ((pos1 > sTag1.Value.length()) || (pos2 > sTag2.Value.length()))
					isOK = (pos1 > sTag1.Value.length()) && (pos2 > sTag2.Value.length());
				else
					isOK = (sTag1.Value.charAt(pos1 - 1)) == (sTag2.Value.charAt(pos2 - 1));
		}
		return isOK;
	}

	// constructors
	public TAgreeModifier()
	{
		super();
		if (fAgreeItems_0Base == null)
			fAgreeItems_0Base = new short[17];
		if (fGreekPrefixes_0Base == null)
			fGreekPrefixes_0Base = new String[32];
	}

	public TAgreeModifier(TGramObject fromGram, TParseGramDoc fromGramDoc, short fromTerm, short toTerm, TMainDoc sourceDoc, boolean doDisposeGram, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		super(fromGram, fromGramDoc,(short) fromTerm,(short) toTerm, sourceDoc, doDisposeGram, hasError);
		// The null checks keep arrays that InitParseParameters may already have filled during the
		// base constructor, so the parsed codes survive.
		if (fAgreeItems_0Base == null)
			fAgreeItems_0Base = new short[17];
		if (fGreekPrefixes_0Base == null)
			fGreekPrefixes_0Base = new String[32];
	}

	/**
	 * Factory reached through the shared Instance, used by GetMetaClass.
	 */
	public static class MetaClass extends TParseModifier.MetaClass
	{
		public static final TAgreeModifier.MetaClass Instance = new TAgreeModifier.MetaClass();

		protected MetaClass()
		{
		}

		public Class ActualType()
		{
			return TAgreeModifier.class;
		}

		public Object new__2()
		{
			return new TAgreeModifier();
		}

		public Object new_(TGramObject fromGram, TParseGramDoc fromGramDoc, short fromTerm, short toTerm, TMainDoc sourceDoc, boolean doDisposeGram, @ValueTypeParameter VarParameter<Boolean> hasError)
		{
			// hasError is copied into a fresh holder for the constructor and written back, so the
			// caller sees any parse error reported during construction.
			Boolean hasErrorValue = (Boolean)(hasError.Value);

			VarParameter<Boolean> hasErrorRef = new VarParameter<>(hasErrorValue);
			TAgreeModifier modifier = new TAgreeModifier(fromGram, fromGramDoc,(short) fromTerm,(short) toTerm, sourceDoc, doDisposeGram, hasErrorRef);
			hasError.Value = (Boolean)hasErrorRef.Value;

			return (Object)modifier;
		}
	}

	public TObject.MetaClass GetMetaClass()
	{
		return TAgreeModifier.MetaClass.Instance;
	}
}
