package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p205Version.SyntaxWdRec;

public class __Global {

	/**
	 * Checks whether a term restricted to a clause type (N/T/L in the clause type arrays) is found
	 * in a matching clause of the current word. With a sub parse unit it searches within each
	 * matching clause. Without one it decides from the clause and bracket data alone. Null-term
	 * details are copied to wasNullInfo only on a hit.
	 */
	static void CheckClauseHit(VarParameter<ScanDataRec> scanInfo, int iWdIndex, int iPhraseTerm, VarParameter<NullCharRec> wasNullInfo, VarParameter<SyntaxWdRec> theSyntax, TParseUnit theSubParseUnit, TWdSequence inWordSequence, VarParameter<SyntaxModifierRec> theModifiers, @ValueTypeParameter VarParameter<Boolean> isHit) {
		// given a clause search restriction; see if conditions are met in the clauses
		//   clause type is N/T/L
		boolean isNewClause;
		SaveScanState scanState = new SaveScanState();
		short initClauseIndex;
		int iClause;
		int clauseIdx;
		int typeCode;
		boolean bExp;
		int speechCode;
		byte syntaxChar;
		boolean doSubSearch;
		boolean isSpeechChar;
		short zeroLevel;
		short hitClauseCount;
		boolean hitFound;

		bExp = false;
		initClauseIndex = (short) (0);
		isNewClause = theSyntax.Value.isNewSentence;
		if (!isNewClause) {
			iClause = iWdIndex;
			// Nothing but iClause changes inside the loop, so it either stops on the first pass or
			// counts down to 1. Indexes into the word arrays are 1-based, hence the "- 1".
			do {
				bExp = iClause <= 1;
				if (!bExp) {
					bExp = theSyntax.Value.isNewSentence;
					if (!bExp) {
						if (theSyntax.Value.numBracket > 0) {
							bExp = (theSyntax.Value.bracketType[theSyntax.Value.numBracket - 1] & 0xFF) != 'U';
						}
						if (bExp) {
							bExp = scanInfo.Value.refHandle.LongIntAtIndex(iWdIndex - 1) < 32500;
						}
					}
				}
				if (bExp) {
					break;
				}
				iClause = iClause - 1;
			} while (true);
			isNewClause = scanInfo.Value.syntaxStructInfo.get(iClause - 1).isNewSentence;
		}
		if (!isNewClause) {
			VarParameter scanRef = new VarParameter((scanInfo.Value));
			VarParameter syntaxRef = new VarParameter((theSyntax.Value));
			VarParameter newClauseRef = new VarParameter(isNewClause);
			VarParameter clauseIndexRef = new VarParameter(initClauseIndex);
			CheckNewClause(scanRef, iWdIndex, syntaxRef, newClauseRef, clauseIndexRef);
			scanInfo.Value = (ScanDataRec) scanRef.Value;
			theSyntax.Value = (SyntaxWdRec) syntaxRef.Value;
			isNewClause = (Boolean) newClauseRef.Value;
			initClauseIndex = (Short) clauseIndexRef.Value;
		}
		if (isNewClause) {
			scanInfo.Value.savePhraseBracketNum = (short) (0);
			doSubSearch = false;
			iClause = initClauseIndex;
			hitFound = false;
			clauseIdx = iClause;
			// Visits clauses initClauseIndex+1 .. numClause, using 1-based clause numbers.
			while (clauseIdx < (theSyntax.Value.numClause)) {
				clauseIdx = clauseIdx + 1;
				typeCode = theSyntax.Value.clauseType[clauseIdx - 1] & 0xFF;
				speechCode = theSyntax.Value.clauseSpeech[clauseIdx - 1] & 0xFF;
				isSpeechChar = speechCode >= 'A' && speechCode <= 'Z';
				// A clause type other than L, N or T leaves doSubSearch as the previous clause set
				// it.
				switch ((char) (typeCode)) {
				case 'L':
					switch ((char) (theModifiers.Value.typeChar & 0xFF)) {
					case '0':
						doSubSearch = true;
						break;
					case '1':
						doSubSearch = isSpeechChar;
						break;
					case '2':
						doSubSearch = true;
						break;
					default:
						if (theModifiers.Value.typeChar == '0') {
							doSubSearch = true;
						} else if (theModifiers.Value.typeChar == '2') {
							doSubSearch = true;
						} else if (theModifiers.Value.typeChar == '1') {
							doSubSearch = isSpeechChar;
						} else {
							doSubSearch = false;
						}
						break;
					}
					// A clauseSyntaxChar above '0' narrows the clause further through
					// CheckClauseSyntax.
					if (doSubSearch && (theModifiers.Value.clauseSyntaxChar & 0xFF) > '0') {
						syntaxChar = (byte) (theModifiers.Value.clauseSyntaxChar & 0xFF);
						VarParameter syntaxRef2 = new VarParameter((theSyntax.Value));
						VarParameter doSubRef = new VarParameter(doSubSearch);
						CheckClauseSyntax(syntaxChar, (short) clauseIdx, syntaxRef2, doSubRef);
						theSyntax.Value = (SyntaxWdRec) syntaxRef2.Value;
						doSubSearch = (Boolean) doSubRef.Value;
					}
					break;
				case 'N':
					switch ((char) (theModifiers.Value.typeChar & 0xFF)) {
					case '0':
						doSubSearch = true;
						break;
					case '1':
						doSubSearch = true;
						break;
					default:
						if (theModifiers.Value.typeChar == '0' || theModifiers.Value.typeChar == '1') {
							doSubSearch = true;
						} else {
							doSubSearch = false;
						}
						break;
					}
					if (doSubSearch && (theModifiers.Value.clauseSyntaxChar & 0xFF) > '0') {
						syntaxChar = (byte) (theModifiers.Value.clauseSyntaxChar & 0xFF);
						VarParameter syntaxRef3 = new VarParameter((theSyntax.Value));
						VarParameter doSubRef2 = new VarParameter(doSubSearch);
						CheckClauseSyntax(syntaxChar, (short) clauseIdx, syntaxRef3, doSubRef2);
						theSyntax.Value = (SyntaxWdRec) syntaxRef3.Value;
						doSubSearch = (Boolean) doSubRef2.Value;
					}
					break;
				case 'T':
					switch ((char) (theModifiers.Value.typeChar & 0xFF)) {
					case '0':
						doSubSearch = true;
						break;
					case '3':
						doSubSearch = true;
						break;
					default:
						if (theModifiers.Value.typeChar == '0') {
							doSubSearch = true;
						} else if (theModifiers.Value.typeChar == '3') {
							doSubSearch = true;
						} else {
							doSubSearch = false;
						}
						break;
					}
					break;
				}
				if (doSubSearch) {
					// speechChar '2' keeps only clauses whose speech code is a letter A..Z. Any
					// other value above '0' keeps only those whose code is not a letter.
					if ((theModifiers.Value.speechChar & 0xFF) > '0') {
						doSubSearch = isSpeechChar == ((theModifiers.Value.speechChar & 0xFF) == '2');
					}
				}
				if (doSubSearch) {
					// search within this clause - need to save state & restore when it's done
					if (theSubParseUnit != null) {
						VarParameter scanRef2 = new VarParameter((scanInfo.Value));
						VarParameter stateRef = new VarParameter(scanState);
						// State is saved before the from* fields are overwritten, so the restore
						// after the search also takes back those settings.
						SaveRestoreScanState(scanRef2, stateRef, false);
						scanInfo.Value = (ScanDataRec) scanRef2.Value;
						scanState = (SaveScanState) stateRef.Value;
						scanInfo.Value.fromClauseType = (byte) (theModifiers.Value.typeChar & 0xFF);
						scanInfo.Value.fromClauseSyntaxType = (byte) (theModifiers.Value.clauseSyntaxChar & 0xFF);
						scanInfo.Value.fromClauseSpeechType = (byte) (theModifiers.Value.speechChar & 0xFF);
						scanInfo.Value.fromPhraseBracketType = (byte) (' ');
						zeroLevel = (short) (0);
						scanInfo.Value.fromPhraseBracketLevel = zeroLevel;
						if (clauseIdx <= 0 || clauseIdx > (theSyntax.Value.numClause)) {
							bExp = false;
						} else {
							bExp = true;
						}
						if (bExp) {
							scanInfo.Value.fromClauseLevel = (short) (clauseIdx);
							scanInfo.Value.fromClauseNum = (short) (theSyntax.Value.clauseCount[clauseIdx - 1]);
						} else {
							scanInfo.Value.fromClauseLevel = (short) (0);
							scanInfo.Value.fromClauseNum = (short) (0);
						}
						scanInfo.Value.isSubLevel = true;
						scanInfo.Value.isSyntaxPhrase = false;
						VarParameter searchScanRef = new VarParameter((scanInfo.Value));
						VarParameter hitRef = new VarParameter(isHit.Value);
						SearchWithinBrackets(searchScanRef, zeroLevel, iWdIndex, iPhraseTerm, theSubParseUnit, inWordSequence, theModifiers.Value.firstHitOnly, false, hitRef);
						scanInfo.Value = (ScanDataRec) searchScanRef.Value;
						isHit.Value = (Boolean) hitRef.Value;
						VarParameter restoreScanRef = new VarParameter((scanInfo.Value));
						VarParameter restoredStateRef = new VarParameter(scanState);
						SaveRestoreScanState(restoreScanRef, restoredStateRef, true);
						scanInfo.Value = (ScanDataRec) restoreScanRef.Value;
						scanState = (SaveScanState) restoredStateRef.Value;
					} else {
						if (typeCode == 'N') {
							isHit.Value = true;
						} else {
							isHit.Value = scanInfo.Value.fromPhraseBracketLevel < (theSyntax.Value.numBracket - 1);
						}
						if (isHit.Value) {
							// save the clause count in this found term
							if (theSyntax.Value.numClause > 1) {
								// Takes the count of the second-last clause. With numClause = 3
								// that is clauseCount[1]. With fewer than two clauses it is 0.
								hitClauseCount = (short) (theSyntax.Value.clauseCount[theSyntax.Value.numClause - 1 - 1]);
							} else {
								hitClauseCount = (short) (0);
							}
							if (inWordSequence != null) {
								inWordSequence.fTerms.get(iPhraseTerm - 1).fHitClauseCount = hitClauseCount;
							}
						}
					}
					if (isHit.Value) {
						hitFound = true;
					}
				}
			}
			// isHit reports whether any clause in the range hit, not only the last one searched.
			isHit.Value = hitFound;
			if (isHit.Value) {
				if (scanInfo.Value.wasNullTerm) {
					wasNullInfo.Value.wasNullChar = (byte) (scanInfo.Value.theNullTerm & 0xFF);
					wasNullInfo.Value.nullCharPos = (short) (scanInfo.Value.theNullCharPos);
				}
			}
		}
	}

	/**
	 * Tries one phrase at bracket level iBracket. Level 0 means a null phrase whose type is
	 * nullChar and whose depth is nullBracketLevel. hitFound is only ever set, never cleared, so
	 * callers can gather hits over several calls.
	 */
	static void DoFindFhrase(VarParameter<ScanDataRec> scanInfo, short iBracket, short nullBracketLevel, byte nullChar, int iWdIndex, int iPhraseTerm, VarParameter<SyntaxWdRec> theSyntax, TParseUnit theSubParseUnit, TWdSequence inWordSequence, VarParameter<SyntaxModifierRec> theModifiers, @ValueTypeParameter VarParameter<Boolean> phraseIsOK, @ValueTypeParameter VarParameter<Boolean> priorPhraseOK, @ValueTypeParameter VarParameter<Boolean> simplePhraseDone, @ValueTypeParameter VarParameter<Boolean> hitFound) {
		boolean bExp;
		SaveScanState scanState = new SaveScanState();

		bExp = false;
		if (theSubParseUnit != null) {
			phraseIsOK.Value = true;
			VarParameter scanRef = new VarParameter((scanInfo.Value));
			VarParameter stateRef = new VarParameter(scanState);
			SaveRestoreScanState(scanRef, stateRef, false);
			scanInfo.Value = (ScanDataRec) scanRef.Value;
			scanState = (SaveScanState) stateRef.Value;
			scanInfo.Value.fromClauseType = (byte) (' ');
			scanInfo.Value.fromClauseSyntaxType = (byte) (' ');
			scanInfo.Value.fromClauseSpeechType = (byte) (' ');
			scanInfo.Value.fromClauseLevel = (short) (0);
			scanInfo.Value.fromClauseNum = (short) (0);
			if (iBracket > 0) {
				scanInfo.Value.fromPhraseBracketType = (byte) ((theSyntax.Value.bracketType[iBracket - 1] & 0xFF));
				scanInfo.Value.fromPhraseBracketLevel = (short) (iBracket);
			} else {
				scanInfo.Value.fromPhraseBracketType = nullChar;
				scanInfo.Value.fromPhraseBracketLevel = (short) (nullBracketLevel);
			}
			scanInfo.Value.isSubLevel = true;
			scanInfo.Value.isSyntaxPhrase = true;
			VarParameter searchScanRef = new VarParameter((scanInfo.Value));
			VarParameter hitRef = new VarParameter(bExp);
			SearchWithinBrackets(searchScanRef, (short) (iBracket), iWdIndex, iPhraseTerm, theSubParseUnit, inWordSequence, theModifiers.Value.firstHitOnly, priorPhraseOK.Value, hitRef);
			scanInfo.Value = (ScanDataRec) searchScanRef.Value;
			bExp = (Boolean) hitRef.Value;
			if (bExp) {
				// remember which bracket was hit in scanInfo
				scanInfo.Value.savePhraseBracketNum = (short) (iBracket);
			}
			VarParameter restoreScanRef = new VarParameter((scanInfo.Value));
			VarParameter restoreStateRef = new VarParameter(scanState);
			SaveRestoreScanState(restoreScanRef, restoreStateRef, true);
			scanInfo.Value = (ScanDataRec) restoreScanRef.Value;
			scanState = (SaveScanState) restoreStateRef.Value;
		} else {
			// do simple compare of bracket characters
			bExp = iWdIndex <= 1;
			if (!bExp) {
				if (theSyntax.Value.isNewSentence) {
					bExp = true;
				} else if (iBracket == 0) {
					bExp = true;
				} else {
					// Only reached when this is not the first word, not a new sentence and
					// iBracket is not 0. An iBracket beyond numBracket always counts as a simple
					// phrase.
					bExp = (theSyntax.Value.bracketType[iBracket - 1] & 0xFF) != (theSyntax.Value.bracketType[iBracket - 1] & 0xFF);
					// within range the bracket type is compared with itself
					if (iBracket <= (theSyntax.Value.numBracket)) {
						bExp = (theSyntax.Value.bracketType[iBracket - 1] & 0xFF) != (theSyntax.Value.bracketType[iBracket - 1] & 0xFF);
					} else {
						bExp = true;
					}
				}
			}
			if (bExp) {
				if (iBracket < (theSyntax.Value.numBracket)) {
					// The next bracket level must not be 'L'. When the level after that is 'L',
					// the current and next bracket types must also differ.
					bExp = (theSyntax.Value.bracketType[iBracket + 1 - 1] & 0xFF) != 'L';
					if (bExp && iBracket + 1 < (theSyntax.Value.numBracket)) {
						if ((theSyntax.Value.bracketType[iBracket + 2 - 1] & 0xFF) == 'L') {
							bExp = (theSyntax.Value.bracketType[iBracket - 1] & 0xFF) != (theSyntax.Value.bracketType[iBracket + 1 - 1] & 0xFF);
						}
					}
				}
			}
			simplePhraseDone.Value = bExp;
			if (simplePhraseDone.Value) {
				if (inWordSequence == null) {
					// Without a word sequence the bracket level is kept in scanInfo. With one it
					// goes on the phrase term.
					scanInfo.Value.savePhraseIBracket = (short) (iBracket);
				} else {
					inWordSequence.fTerms.get(iPhraseTerm - 1).fHitBracketLevel = iBracket;
				}
			}
		}
		if (bExp) {
			hitFound.Value = true;
		}
	}

	/**
	 * Scans the syntax text for null phrases: a '0' that has a space before it and is not followed
	 * by "99". The nearest non-space character before it gives the phrase type, which must suit
	 * the modifier's typeChar.
	 */
	static void CheckNullPhrases(VarParameter<ScanDataRec> scanInfo, int iWdIndex, int iPhraseTerm, VarParameter<SyntaxWdRec> theSyntax, TParseUnit theSubParseUnit, TWdSequence inWordSequence, VarParameter<SyntaxModifierRec> theModifiers, @ValueTypeParameter VarParameter<Boolean> phraseIsOK, @ValueTypeParameter VarParameter<Boolean> priorPhraseOK, @ValueTypeParameter VarParameter<Boolean> simplePhraseDone, @ValueTypeParameter VarParameter<Boolean> hitFound) {
		// check known null phrases against the modifier's clause type
		byte[] sNull = new byte[256];
		short iChar;
		int kChar;
		boolean bExp;
		boolean doSubSearch;
		int kBracket;
		int nullIdx;
		byte nullChar;

		kBracket = 0;
		nullIdx = 0;
		// Works on a copy of the text, held in a 256-byte buffer.
		zenroVio.__Global.ArrayCopy(theSyntax.Value.sText, sNull);
		if (iWdIndex > 1) {
			if (!theSyntax.Value.isNewSentence) {
				// Bracket depth starts from the previous word's depth and follows each '[' and ']'
				// met before the phrase.
				kBracket = scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).numBracket;
			}
		}
		// Index 0 is never examined, and the whole buffer is scanned regardless of text length.
		for (iChar = 1; iChar < sNull.length; iChar++) {
			bExp = false;
			switch ((char) (sNull[iChar] & 0xFF)) {
			case '0':
				bExp = true;
				break;
			case '[':
				kBracket = kBracket + 1;
				break;
			case ']':
				kBracket = kBracket - 1;
				break;
			}
			if (bExp) {
				// found a possible null phrase
				// check for preceding space to start a phrase
				bExp = (sNull[iChar - 1] & 0xFF) == ' ';
				// a "99" right after it does not count
				if (bExp) {
					// Keeps iChar + 2 inside the buffer.
					if (iChar < (sNull.length - 2)) {
						bExp = (sNull[iChar + 1] & 0xFF) != '9' || (sNull[iChar + 2] & 0xFF) != '9';
					}
				}
				if (bExp) {
					// skip back over the spaces to the character in front of the null phrase
					bExp = false;
					nullIdx = iChar - 1;
					// Stops at index 1, so a phrase with only spaces before it is not taken.
					while (nullIdx > 1 && !bExp) {
						nullIdx = nullIdx - 1;
						bExp = (sNull[nullIdx] & 0xFF) != ' ';
					}
				}
				if (bExp) {
					nullChar = (byte) (sNull[nullIdx] & 0xFF);
					// typeChar '0' accepts any of A, C, P, S. '1'..'4' each accept exactly one of
					// these.
					switch ((char) (theModifiers.Value.typeChar & 0xFF)) {
					case '0':
						switch ((char) (nullChar)) {
						case 'A':
							bExp = true;
							break;
						case 'C':
							bExp = true;
							break;
						case 'P':
							bExp = true;
							break;
						case 'S':
							bExp = true;
							break;
						default:
							bExp = false;
							break;
						}
						break;
					case '1':
						bExp = nullChar == 'S';
						break;
					case '2':
						bExp = nullChar == 'P';
						break;
					case '3':
						bExp = nullChar == 'C';
						break;
					case '4':
						bExp = nullChar == 'A';
						break;
					default:
						bExp = false;
						break;
					}
					if (bExp) {
						// does this null phrase apply in the current clause level?
						if (scanInfo.Value.fromClauseLevel >= theSyntax.Value.numClause) {
							doSubSearch = false;
							// a later 'L' marks a new clause
							kChar = nullIdx;
							while (kChar < (sNull.length - 1) && !doSubSearch) {
								kChar = kChar + 1;
								doSubSearch = (sNull[kChar] & 0xFF) == 'L';
							}
							if (!doSubSearch) {
								if (iWdIndex > 1) {
									if (!theSyntax.Value.isNewSentence) {
										short matchNumClause = 0;
										if (scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).numClause > 0) {
											matchNumClause = (scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).clauseCount[scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).numClause - 1]);
										}
										if (theSyntax.Value.numClause > 0) {
											doSubSearch = matchNumClause != theSyntax.Value.clauseCount[theSyntax.Value.numClause - 1];
										}
									}
								}
							}
							bExp = !doSubSearch;
						}
					}
					if (bExp) {
						VarParameter scanArg = new VarParameter((scanInfo.Value));
						VarParameter syntaxArg = new VarParameter((theSyntax.Value));
						VarParameter modifiersArg = new VarParameter((theModifiers.Value));
						VarParameter phraseOkArg = new VarParameter(phraseIsOK.Value);
						VarParameter priorOkArg = new VarParameter(priorPhraseOK.Value);
						VarParameter simpleDoneArg = new VarParameter(simplePhraseDone.Value);
						VarParameter hitFoundArg = new VarParameter(hitFound.Value);
						// Bracket level 0 makes DoFindFhrase use nullChar and kBracket in place of
						// a bracket entry.
						DoFindFhrase(scanArg, (short) 0, (short) (kBracket), (byte) (nullChar), iWdIndex, iPhraseTerm, syntaxArg, theSubParseUnit, inWordSequence, modifiersArg, phraseOkArg, priorOkArg, simpleDoneArg, hitFoundArg);
						scanInfo.Value = (ScanDataRec) scanArg.Value;
						theSyntax.Value = (SyntaxWdRec) syntaxArg.Value;
						theModifiers.Value = (SyntaxModifierRec) modifiersArg.Value;
						phraseIsOK.Value = (Boolean) phraseOkArg.Value;
						priorPhraseOK.Value = (Boolean) priorOkArg.Value;
						simplePhraseDone.Value = (Boolean) simpleDoneArg.Value;
						hitFound.Value = (Boolean) hitFoundArg.Value;
					}
					// Updated after every candidate that has a character before it, whether or not
					// its type matched.
					priorPhraseOK.Value = phraseIsOK.Value;
				}
				// else not a null phrase
			}
		}
	}

}
