package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p205Version.SyntaxWdRec;

public class __Global {

	static void SaveRestoreScanState(VarParameter<ScanDataRec> scanInfo, VarParameter<SaveScanState> scanState, boolean doRestore) {
		if (doRestore) {
			// Restore direction: copies the saved snapshot back into the live scan state. Each
			// byte field is masked to 0..255 on the way through.
			scanInfo.Value.fromClauseType = (byte) ((short) scanState.Value.sFromClauseType & 0xFF);
			scanInfo.Value.fromClauseSyntaxType = (byte) ((short) scanState.Value.sFromClauseSyntaxType & 0xFF);
			scanInfo.Value.fromClauseSpeechType = (byte) ((short) scanState.Value.sFromClauseSpeechType & 0xFF);
			scanInfo.Value.fromPhraseBracketType = (byte) ((short) scanState.Value.sFromPhraseBracketType & 0xFF);
			scanInfo.Value.fromPhraseBracketLevel = (short) scanState.Value.sFromPhraseBracketLevel;
			scanInfo.Value.fromClauseLevel = (short) scanState.Value.sFromClauseLevel;
			scanInfo.Value.fromClauseNum = (short) scanState.Value.sFromClauseNum;
			scanInfo.Value.isSubLevel = scanState.Value.sIsSubLevel;
			scanInfo.Value.isSyntaxPhrase = scanState.Value.sIsSyntaxPhrase;
		}
		else {
			// Save direction: snapshots the same nine fields, so every field added to one branch
			// must be added to the other.
			scanState.Value.sFromClauseType = (byte) ((short) scanInfo.Value.fromClauseType & 0xFF);
			scanState.Value.sFromClauseSyntaxType = (byte) ((short) scanInfo.Value.fromClauseSyntaxType & 0xFF);
			scanState.Value.sFromClauseSpeechType = (byte) ((short) scanInfo.Value.fromClauseSpeechType & 0xFF);
			scanState.Value.sFromPhraseBracketType = (byte) ((short) scanInfo.Value.fromPhraseBracketType & 0xFF);
			scanState.Value.sFromPhraseBracketLevel = (short) scanInfo.Value.fromPhraseBracketLevel;
			scanState.Value.sFromClauseLevel = (short) scanInfo.Value.fromClauseLevel;
			scanState.Value.sFromClauseNum = (short) scanInfo.Value.fromClauseNum;
			scanState.Value.sIsSubLevel = scanInfo.Value.isSubLevel;
			scanState.Value.sIsSyntaxPhrase = scanInfo.Value.isSyntaxPhrase;
		}
	}

	/**
	 * Positions are counted from 1. A hit counts only if it follows a space and is not followed by
	 * "99". It is accepted only when it is the numNulls-th such hit. nullCount belongs to the
	 * caller and keeps rising across calls.
	 */
	static void CheckValidNullHit(short iChar, short numNulls, @ValueTypeParameter VarParameter<Short> nullCount, VarParameter<byte[]> sNull, @ValueTypeParameter VarParameter<Boolean> isHit) {
		// At position 1 there is no byte before it, so the incoming isHit is kept as it is.
		if (iChar > 1) {
			isHit.Value = ((short) sNull.Value[iChar - 1] & 0xFF) == ' ';
		}
		if (isHit.Value && iChar < (sNull.Value != null ? sNull.Value.length : 0) - 1) {
			isHit.Value = ((short) sNull.Value[iChar + 1] & 0xFF) != '9' || ((short) sNull.Value[iChar + 2] & 0xFF) != '9';
		}
		if (isHit.Value) {
			nullCount.Value++;
			isHit.Value = nullCount.Value >= numNulls;
		}
	}

	/**
	 * Looks for the typeChar null first in sText, then in sEndText. With typeChar '0',
	 * compoundChar picks which occurrence counts: '1' means the 2nd, '2' the 3rd, any other value
	 * the 1st.
	 */
	static void CheckHitsInNull(VarParameter<SyntaxWdRec> theSyntax, TWdSequence inWordSequence, VarParameter<NullCharRec> wasNullInfo, VarParameter<SyntaxModifierRec> theModifiers, @ValueTypeParameter VarParameter<Boolean> isHit) {

		byte[] sNull = new byte[256];
		boolean[] foundOnCount_0Base = new boolean[2];
		short nullCount = 0;
		short numNulls;
		int iStart;
		int tmpi;
		int bracketOffset;

		isHit.Value = false;
		foundOnCount_0Base[0] = false;
		foundOnCount_0Base[1] = false;
		switch ((char) ((short) theModifiers.Value.compoundChar & 0xFF)) {
			case '1':
				numNulls = 2;
				break;
			case '2':
				numNulls = 3;
				break;
			default:
				numNulls = 1;
				break;
		}

		bracketOffset = 0;
		iStart = 0;
		tmpi = 0;
		do {
			tmpi++;
			if (tmpi == 1) {
				zenroVio.__Global.ArrayCopy(theSyntax.Value.sText, sNull);
			}
			else {
				zenroVio.__Global.ArrayCopy(theSyntax.Value.sEndText, sNull);
			}

			// bracketOffset is counted on the first pass only.
			if (tmpi == 1) {
				int tmpj = 0;
				short tmpk = (short) (sNull != null ? sNull.length : 0);
				if (tmpj < tmpk) {
					do {
						tmpj++;
						switch ((char) ((short) sNull[tmpj] & 0xFF)) {
							case '[':
								bracketOffset++;
								break;
							case ']':
								bracketOffset--;
								break;
						}
					} while (tmpj != tmpk);
				}
			}
			int tmpj = 0;
			short tmpk = (short) (sNull != null ? sNull.length : 0);
			// nullCount is not reset between the two passes, so hits in sText count towards the
			// occurrence wanted in sEndText.
			while (tmpj < tmpk && !isHit.Value) {
				tmpj++;
				VarParameter<byte[]> tempRef_Value = new VarParameter<>(sNull);
				VarParameter<Boolean> tempRef_Value2 = new VarParameter<>(isHit.Value);
				__Global.CheckNullCharsOK((byte) ((short) theModifiers.Value.typeChar & 0xFF), (short) tmpj, tempRef_Value, tempRef_Value2);
				sNull = tempRef_Value.Value;
				isHit.Value = tempRef_Value2.Value;
				if (isHit.Value && (short) theModifiers.Value.typeChar == '0') {

					VarParameter<Short> tempRef_nullCount = new VarParameter<>(nullCount);
					VarParameter<byte[]> tempRef_sNull = new VarParameter<>(sNull);
					VarParameter<Boolean> tempRef_isHit_2 = new VarParameter<>(isHit.Value);
					__Global.CheckValidNullHit((short) tmpj, (short) numNulls, tempRef_nullCount, tempRef_sNull, tempRef_isHit_2);
					nullCount = tempRef_nullCount.Value;
					sNull = tempRef_sNull.Value;
					isHit.Value = tempRef_isHit_2.Value;
				}
			}
			if (isHit.Value) {
				if (tmpi == 1) {
					foundOnCount_0Base[0] = true;
				}
				else {
					// Once a hit is found in sText, isHit stays true through the second pass, so
					// onEndText is set only for a hit found in sEndText alone.
					if (!(foundOnCount_0Base[0])) {
						foundOnCount_0Base[1] = true;
					}
				}
				if (iStart == 0) {
					iStart = tmpj;
				}
			}
		} while (tmpi < 2);
		// A space in wasNullChar and wasNullNum, with position 0, means no hit. A non-'0' typeChar
		// leaves wasNullNum as a space.
		wasNullInfo.Value.wasNullChar = (byte) 32;
		wasNullInfo.Value.wasNullNum = (byte) 32;
		wasNullInfo.Value.nullCharPos = (short) 0;
		wasNullInfo.Value.onEndText = false;
		if (isHit.Value) {
			wasNullInfo.Value.wasNullChar = (byte) ((short) theModifiers.Value.typeChar & 0xFF);
			if ((short) theModifiers.Value.typeChar == '0') {
				wasNullInfo.Value.wasNullNum = (byte) ((short) theModifiers.Value.compoundChar & 0xFF);
			}
			wasNullInfo.Value.nullCharPos = (short) iStart;
			wasNullInfo.Value.onEndText = foundOnCount_0Base[1];
		}
	}

	static void CheckHitsInSimpleNulls(VarParameter<SyntaxWdRec> theSyntax, VarParameter<NullCharRec> wasNullInfo, byte typeChar, @ValueTypeParameter VarParameter<Boolean> isHit) {

		// Unlike CheckHitsInNull, every hit counts and no occurrence is chosen. wasNullNum is
		// always set to '1'.
		isHit.Value = false;
		wasNullInfo.Value.onEndText = false;
		int tmpj = 0;
		while (tmpj < theSyntax.Value.sText.length && !isHit.Value) {
			tmpj++;
			var tempRef_sText = new VarParameter<>(theSyntax.Value.sText);
			var tempRef_isHit = new VarParameter<>(isHit.Value);
			CheckNullCharsOK((byte) typeChar, (short) tmpj, tempRef_sText, tempRef_isHit);
			theSyntax.Value.sText = tempRef_sText.Value;
			isHit.Value = tempRef_isHit.Value;
		}
		if (!isHit.Value) {
			tmpj = 0;
			while (tmpj < theSyntax.Value.sEndText.length && !isHit.Value) {
				tmpj++;
				var tempRef_sEndText = new VarParameter<>(theSyntax.Value.sEndText);
				var tempRef_isHit2 = new VarParameter<>(isHit.Value);
				CheckNullCharsOK((byte) typeChar, (short) tmpj, tempRef_sEndText, tempRef_isHit2);
				theSyntax.Value.sEndText = tempRef_sEndText.Value;
				isHit.Value = tempRef_isHit2.Value;
			}
			wasNullInfo.Value.onEndText = isHit.Value;
		}
		if (isHit.Value) {
			wasNullInfo.Value.wasNullChar = (byte) typeChar;
			wasNullInfo.Value.nullCharPos = (short) tmpj;
		}
		else {
			wasNullInfo.Value.wasNullChar = (byte) 32;
			wasNullInfo.Value.nullCharPos = (short) 0;
		}
		wasNullInfo.Value.wasNullNum = (byte) 49;
	}

	/**
	 * isHit is not cleared here, so the backward search runs only if the caller passes false. It
	 * scans from the end of whichever text the null was found in.
	 */
	static void CheckHitCharInNull(VarParameter<SyntaxWdRec> theSyntax, VarParameter<ScanDataRec> scanInfo, VarParameter<NullCharRec> wasNullInfo, VarParameter<SyntaxModifierRec> theModifiers, short iWdIndex, @ValueTypeParameter VarParameter<Boolean> isHit)
	{

		byte[] sNull = new byte[256];
		int tmpi;
		int tmpd;

		if (wasNullInfo.Value.onEndText) {
			zenroVio.__Global.ArrayCopy(theSyntax.Value.sEndText, sNull);
		}
		else {
			zenroVio.__Global.ArrayCopy(theSyntax.Value.sText, sNull);
		}
		short iStart = (short) sNull.length;

		// A space in wasNullNum means the first occurrence. Otherwise the digit's value is the
		// occurrence wanted.
		if (((short) wasNullInfo.Value.wasNullNum & 0xFF) == ' ')
		{
			tmpd = 1;
		}
		else
		{
			tmpd = ((short) wasNullInfo.Value.wasNullNum & 0xFF) - '0';
		}

		short nullCount = 0;
		tmpi = iStart;
		do
		{
			// search backwards for the next null character
			while (tmpi > 1 && !isHit.Value)
			{
				tmpi--;
				VarParameter<byte[]> tempRef_sNull = new VarParameter<>(sNull);
				VarParameter<Boolean> tempRef_isHit = new VarParameter<>(isHit.Value);
				CheckNullCharsOK((byte) ((short) wasNullInfo.Value.wasNullChar & 0xFF), (short) tmpi, tempRef_sNull, tempRef_isHit);
				sNull = tempRef_sNull.Value;
				isHit.Value = tempRef_isHit.Value;
				if (isHit.Value)
				{
					VarParameter<Short> tempRef_nullCount = new VarParameter<>(nullCount);
					VarParameter<byte[]> tempRef_sNull2 = new VarParameter<>(sNull);
					VarParameter<Boolean> tempRef_isHit_2 = new VarParameter<>(isHit.Value);
					CheckValidNullHit((short) tmpi, (short) tmpd, tempRef_nullCount, tempRef_sNull2, tempRef_isHit_2);
					nullCount = tempRef_nullCount.Value;
					sNull = tempRef_sNull2.Value;
					isHit.Value = tempRef_isHit_2.Value;
				}
			}

			if (isHit.Value)
			{
				boolean checkNullOnRecord = false;
				if (((short) wasNullInfo.Value.wasNullChar & 0xFF) == '0' && !wasNullInfo.Value.onEndText)
				{
					checkNullOnRecord = true;
				}
				if (checkNullOnRecord) {

					// Starts two places back, because a valid hit at tmpi already has a space at
					// tmpi - 1. Further spaces are skipped to reach the previous word.
					int tmpj = tmpi - 1;
					boolean tmp3;
					do {
						if (tmpj <= 1) {
							tmp3 = true;
						} else {
							tmp3 = false;
						}
						if (!tmp3) {
							tmpj = tmpj - 1;
							tmp3 = ((short) sNull[tmpj] & 0xFF) != ' ';
						}
					} while (!tmp3);

					if (tmpj > 0) {
						// A null that follows an upper-case letter skips the bracket check.
						checkNullOnRecord = !((((short) sNull[tmpj] & 0xFF) <= 'Z') && ((short) sNull[tmpj] & 0xFF) >= 'A');
					}
				}
				if (checkNullOnRecord) {
					// count the brackets still open after the hit
					int bracketOffset = 0;
					// bracketOffset ends as the number of '[' still unclosed after the hit.
					short tmpk = (short) (sNull != null ? sNull.length : 0);
					for (int tmpj = tmpi + 1; tmpj <= tmpk; tmpj++) {
						switch ((char) ((short) sNull[tmpj] & 0xFF)) {
							case '[':
								bracketOffset++;
								break;
							case ']':
								bracketOffset--;
								break;
						}
					}
					short saveNumBracket = theSyntax.Value.numBracket;
					if (bracketOffset > (saveNumBracket - 1))
					{
						isHit.Value = false;
					}
					else
					{
						// Example: numBracket 3 with one unclosed '[' after the hit compares
						// theChar with bracketType[1].
						isHit.Value = ((short) theModifiers.Value.theChar & 0xFF) == ((short) theSyntax.Value.bracketType[(saveNumBracket - bracketOffset - 1)] & 0xFF);
					}
				} else {
					// An 'A' null written right after a '0' steps over that '0' as well.
					if (((short) wasNullInfo.Value.wasNullChar & 0xFF) == 'A' && tmpi > 1 && ((short) sNull[tmpi - 1] & 0xFF) == '0') {
						tmpi = tmpi - 1;
					}
					tmpi = tmpi - 1;
					while (tmpi > 1 && ((short) sNull[tmpi] & 0xFF) == ' ') {
						tmpi = tmpi - 1;
					}
					// step back over digits
					boolean tmp2;
					do {
						if (tmpi <= 1) {
							tmp2 = true;
						} else {
							tmp2 = false;
						}
						if (!tmp2) {
							// Bytes 48..57 ('0'..'9') give -80..-71 here, so this stops at the
							// first non-digit.
							int tmpd2 = ((short) sNull[tmpi] & 0xFF) - 0x80;
							if (tmpd2 < -80 || tmpd2 > -71) {
								tmp2 = true;
							} else {
								tmp2 = false;
							}
						}
						if (!tmp2) {
							tmpi = tmpi - 1;
						}
					} while (!tmp2);
					if (tmpi > 0) {
						// Here nullCharPos will be the position of the matched char before the
						// null, not of the null itself.
						isHit.Value = (((short) sNull[tmpi] & 0xFF) == ((short) theModifiers.Value.theChar & 0xFF));
					} else {
						isHit.Value = false;
					}
				}
			}
		} while (!isHit.Value && tmpi > 1);

		if (isHit.Value) {
			wasNullInfo.Value.nullCharPos = (short) tmpi;
		}
	}

	/**
	 * iClause is 1-based. Selectors '1'..'5' require clause kinds 'C', 'A', 'S', 'X' and 'D'; any
	 * other selector disables the sub-search.
	 */
	static void CheckClauseSyntax(byte clauseSyntaxChar, short iClause, VarParameter<SyntaxWdRec> theSyntax, @ValueTypeParameter VarParameter<Boolean> doSubSearch)
	{

		switch ((char) ((short) clauseSyntaxChar & 0xFF))
		{
			case '1':
				doSubSearch.Value = (short) theSyntax.Value.clauseSyntax[iClause - 1] == 'C';
				break;
			case '2':
				doSubSearch.Value = (short) theSyntax.Value.clauseSyntax[iClause - 1] == 'A';
				break;
			case '3':
				doSubSearch.Value = (short) theSyntax.Value.clauseSyntax[iClause - 1] == 'S';
				break;
			case '4':
				doSubSearch.Value = (short) theSyntax.Value.clauseSyntax[iClause - 1] == 'X';
				break;
			case '5':
				doSubSearch.Value = (short) theSyntax.Value.clauseSyntax[iClause - 1] == 'D';
				break;
			default:
				doSubSearch.Value = false;
				break;
		}
	}

	/**
	 * Compares the previous word's clause structure (list index iWdIndex - 2) with this syntax.
	 * initClauseIndex gets the number of leading clauses the two share.
	 */
	static void CheckNewClause(VarParameter<ScanDataRec> scanInfo, int iWdIndex, VarParameter<SyntaxWdRec> theSyntax, @ValueTypeParameter VarParameter<Boolean> isNewClause, @ValueTypeParameter VarParameter<Short> initClauseIndex)
	{

		initClauseIndex.Value = 0;

		// The first word always starts a new clause, with index 0.
		if (iWdIndex > 1)
		{
			short tmp1 = scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).numClause;
			short tmp2 = theSyntax.Value.numClause;

			if (tmp1 < tmp2)
			{
				isNewClause.Value = true;
				initClauseIndex.Value = tmp1;
			}
			else if (tmp1 > tmp2)
			{
				isNewClause.Value = true;
				if (tmp2 > 0)
				{
					// With no clauses in the current syntax the index stays 0.
					initClauseIndex.Value = (short) (tmp2 - 1);
				}
			}
			else
			{
				isNewClause.Value = false;
				short tmpd = tmp1;
				while (initClauseIndex.Value < tmpd && !isNewClause.Value)
				{
					initClauseIndex.Value = (short) (initClauseIndex.Value + 1);
					isNewClause.Value = scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).clauseCount[initClauseIndex.Value - 1] != theSyntax.Value.clauseCount[initClauseIndex.Value - 1];
				}
				if (isNewClause.Value)
				{
					// If clause 3 is the first that differs, the index becomes 2. If every count
					// matches, isNewClause is false and the index equals numClause.
					initClauseIndex.Value = (short) (initClauseIndex.Value - 1);
				}
			}
		}
		else
		{
			isNewClause.Value = true;
		}
	}

	/**
	 * Uses the first clause whose count equals fromClauseNum. Example: a match with clauseLevel 3
	 * gives 2; no match gives 0.
	 */
	static void GetInitBracketNum(VarParameter<ScanDataRec> scanInfo, int iWdIndex, VarParameter<SyntaxWdRec> theSyntax, @ValueTypeParameter VarParameter<Short> initBracketNum)
	{
		boolean foundWho;
		short tmpf = scanInfo.Value.fromClauseNum;
		short tmpd = 0;
		boolean foundHere = false;
		while (tmpd < theSyntax.Value.numClause && !foundHere)
		{
			tmpd = (short) (tmpd + 1);
			foundWho = theSyntax.Value.clauseCount[tmpd - 1] == tmpf;
			foundHere = foundWho;
		}
		if (foundHere)
		{
			initBracketNum.Value = (short) (theSyntax.Value.clauseLevel[tmpd - 1] - 1);
		}
		else
		{
			initBracketNum.Value = 0;
		}
	}

}
