package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;
import lanroRo.TLongIntArray;

import torreVo.TDocument;

import evvoVio.TProtoVersion;
import p205Version.TVersion;

import drateVex.TEntryDoc;

import elriVex.TPaneDoc;

public class __Global {

	public static void GetGroupWdSequence(TParseBuild inParseBuild, TWdSequence wdSequence, boolean isFirstItem, @ValueTypeParameter VarParameter<Short> cPos, @ValueTypeParameter VarParameter<Short> errorNum) {
		// Get a word group item whose words come from another document named in the parameter string.
		// A leading "=" introduces a group type letter ("I" or "K") before the group numbers and the name.
		// The other document must be a window of the same language as the query.
		// First, get the group name and parse.
		String sGroupName = "";
		VarParameter inParseBuild1_ = new VarParameter(sGroupName);
		VarParameter cPos_ = new VarParameter(cPos.Value);
		GetParameterString(inParseBuild1_, cPos_, inParseBuild);
		sGroupName  = ((String)inParseBuild1_.Value);
		cPos.Value  = ((short)((Short)cPos_.Value).shortValue());
		VarParameter sGroupName_ = new VarParameter(sGroupName);
		caltaNex.__Global.StripBlanks(sGroupName_);
		sGroupName  = ((String)sGroupName_.Value);
		TProtoVersion fromVersion = inParseBuild.fTheVersion;
		short wordType = 0;
		// Tagged versions default to the tag group type. A leading "=" can override this with "I"
		// (-1) or "K" (17).
		if (fromVersion.fHasTags) {
			wordType = -2;
		} else {
			wordType = -1;
		}
		short nWords = 0;
		short nSkipped = 0;
		short nWithin = 0;
		boolean useOutOfOrder = false;
		if (sGroupName.length() > 0 && Remobjects.Elements.System.__Global.op_Equality(Character.toString(sGroupName.charAt(0)), '=')){
			VarParameter sGroupName_1 = new VarParameter(sGroupName);
			VarParameter wordType_ = new VarParameter(wordType);
			VarParameter errorNum_ = new VarParameter(errorNum.Value);
			GetGroupWdSequence$GetExtraParameters(sGroupName_1, wordType_, errorNum_);
			sGroupName  = ((String)sGroupName_1.Value);
			wordType  = ((short)((Short)wordType_.Value).shortValue());
			errorNum.Value  = ((short)((Short)errorNum_.Value).shortValue());
		}
		// Extract the group numbers.
		if (errorNum.Value == 0) {
			VarParameter sGroupName_1 = new VarParameter(sGroupName);
			VarParameter nWords_ = new VarParameter(nWords);
			VarParameter nSkipped_ = new VarParameter(nSkipped);
			VarParameter nWithin_ = new VarParameter(nWithin);
			VarParameter errorNum_ = new VarParameter(errorNum.Value);
			VarParameter useOutOfOrder_ = new VarParameter(useOutOfOrder);
			GetGroupWdSequence$ExtractGroupParameters(sGroupName_1, nWords_, nSkipped_, nWithin_, errorNum_, useOutOfOrder_);
			sGroupName  = ((String)sGroupName_1.Value);
			nWords  = ((short)((Short)nWords_.Value).shortValue());
			nSkipped  = ((short)((Short)nSkipped_.Value).shortValue());
			nWithin  = ((short)((Short)nWithin_.Value).shortValue());
			errorNum.Value  = ((short)((Short)errorNum_.Value).shortValue());
			useOutOfOrder  = ((boolean)((Boolean)useOutOfOrder_.Value).booleanValue());
		}
		// Try to get the other document.
		TDocument aDoc = null;
		if (errorNum.Value == 0) {
			String sUnicode = jalreTor.__Global.StrToUStr(sGroupName);
			// A name match is tried first with true and then with false, so a document found with
			// true wins.
			aDoc = torreVo.__Global.gTheProtoProgram.FindDocumentByName(sUnicode, inParseBuild.fFromDoc, true);
			if (aDoc == null) {
				aDoc = torreVo.__Global.gTheProtoProgram.FindDocumentByName(sUnicode, inParseBuild.fFromDoc, false);
			}
			if (aDoc == null) {
				errorNum.Value = (short) 74;
			}
		}
		// Check window type(s).
		if (errorNum.Value == 0) {
			// The query must come from a type-1 window. The other document may be of type 1, 5 or
			// 8.
			boolean windowTypeOK = inParseBuild.fFromDoc.DocumentType() == 1;
			if (windowTypeOK) {
				switch (aDoc.DocumentType()) {
					case 1:
					 
					case 5:
					 
					case 8:
						break;
					default: 
						windowTypeOK = false;
						break;
				}
			}
			if (!windowTypeOK) {
				errorNum.Value = (short) 164;
			}
		}
		// Check language.
		if (errorNum.Value == 0) {
			if ((!(aDoc instanceof TPaneDoc) ? null : (TPaneDoc)aDoc).fTheVersion.fLanguage != fromVersion.fLanguage) {
				errorNum.Value = (short) 78;
			}
		}
		// Check that both versions support the group type.
		if (errorNum.Value == 0) {
			// Type -1 needs no feature, so it is not checked here.
			switch (wordType) {
				case -2:
				if (!(!(aDoc instanceof TPaneDoc) ? null : (TPaneDoc)aDoc).fTheVersion.fHasTags || !fromVersion.fHasTags) {
					errorNum.Value = (short) 165;
				}
				break;
				case 17:
				if (!(!(aDoc instanceof TPaneDoc) ? null : (TPaneDoc)aDoc).fTheVersion.fUseKeyNumber || !fromVersion.fUseKeyNumber) {
					errorNum.Value = (short) 166;
				}
				break;
			}
		}
		// Check no recursion.
		if (errorNum.Value == 0) {
			// Errors only once the other document's recursion count is above 2, so a few levels of
			// nesting are allowed.
			if ((!(aDoc instanceof TEntryDoc) ? null : (TEntryDoc)aDoc).fRecursionCount > 2) {
				errorNum.Value = (short) 77;
			}
		}
		if (errorNum.Value == 0) {
			if (aDoc.fIsDirty) {
				// A changed document is searched again first. If that search fails, errorNum
				// becomes -1 and no words are merged.
				if (!(!(aDoc instanceof TPaneDoc) ? null : (TPaneDoc)aDoc).PerformSearchOK(false)) {
					errorNum.Value = (short) -1;
				}
			}
			
		}
		// Merge the words from the other document.
		if (errorNum.Value == 0) {
			// The group settings are written only when every check passed, so a failed parse
			// leaves wdSequence as it was.
			wdSequence.fNumInGroup = ((short)nWords);
			wdSequence.fNumGroupSkipped = ((short)nSkipped);
			wdSequence.fNumGroupWithin = ((short)nWithin);
			wdSequence.fWdGroupType = ((short)wordType);
			wdSequence.fInferOutOfOrder = useOutOfOrder;
			TVersion version = !(fromVersion instanceof TVersion) ? null : (TVersion)fromVersion;
			TPaneDoc fromDoc = null;
			if (aDoc instanceof TPaneDoc){
				fromDoc = (TPaneDoc)aDoc;
			}
			VarParameter errorNum_ = new VarParameter(errorNum.Value);
			MergePhrasesFromDoc(version, fromDoc, wdSequence, ((short)wordType), errorNum_);
			errorNum.Value  = ((short)((Short)errorNum_.Value).shortValue());
		}
	}

	
	static void GetGroupWdSequence$GetExtraParameters(VarParameter<String> sName, @ValueTypeParameter VarParameter<Short> wordType, @ValueTypeParameter VarParameter<Short> errorNum) {
		// Read the group type that follows the "=" up to the first space and remove it from sName.
		short theLength = (short) zenroVio.__Global.POS(' ', sName.Value);
		// POS and COPY are 1-based and POS gives 0 when the character is missing. For "=K 3,1
		// Name", the space is at 3, so COPY takes the one letter "K" at position 2.
		String sGroupType = zenroVio.__Global.COPY(sName.Value, 2, theLength - 2);
		VarParameter sGroupType_ = new VarParameter(sGroupType);
		lanroRo.__Global.OTUpperString(sGroupType_, true);
		sGroupType  = ((String)sGroupType_.Value);
		VarParameter sName_ = new VarParameter(sName.Value);
		// Drops "=", the type letter and the space, so the group numbers come next.
		zenroVio.__Global.DELETE(sName_, 1, theLength);
		sName.Value  = ((String)sName_.Value);
		// Remove extra white stuff from sName, too.
		VarParameter sName_1 = new VarParameter(sName.Value);
		caltaNex.__Global.StripBlanks(sName_1);
		sName.Value  = ((String)sName_1.Value);
		if (sGroupType.length() == 0) {
			errorNum.Value = (short) 160;
		} else {
			if ((sGroupType.charAt(0) == 'I') || (sGroupType.charAt(0) == 'i')) {
				wordType.Value = (short) -1;
			} else if ((sGroupType.charAt(0) == 'K') || (sGroupType.charAt(0) == 'k')) {
				wordType.Value = (short) 17;
			} else {
				errorNum.Value = (short) 160;
			}
		}
	}

	
	/**
	 * Example: "5,1,3+ Name" gives 5 words, 1 skipped and within 8. It leaves "Name" in sNameRef
	 * and sets useOutOfOrderRef.
	 */
	static void GetGroupWdSequence$ExtractGroupParameters(VarParameter<String> sNameRef, @ValueTypeParameter VarParameter<Short> nWordsRef, @ValueTypeParameter VarParameter<Short> nSkippedRef, @ValueTypeParameter VarParameter<Short> nWithinRef, @ValueTypeParameter VarParameter<Short> errorNumRef, @ValueTypeParameter VarParameter<Boolean> useOutOfOrderRef) {
		// Get group parameters from the front of the group name:
		// number of words = int1,
		// words skipped = int2,
		// words within = number of words + int3.
		String sNum = null;
		short commaPlace = 0;
		short pos1 = 0;
		nWordsRef .Value = 0;
		nSkippedRef .Value = nWordsRef .Value;
		nWithinRef .Value = nWordsRef .Value;
		short posInName = 0;
		int lNum = 0;
		int nParm = 0;
		// Each pass reads one number ending at a comma. The loop stops after a number with no
		// comma, on the first error, or after three numbers.
		do {
			commaPlace = ((short)zenroVio.__Global.POS(',', sNameRef.Value));
			if (commaPlace == 0) {
				// The last number ends at a "+" or a space.
				posInName = ((short)zenroVio.__Global.POS('+', sNameRef.Value));
				// The first "+" anywhere in the rest of the name ends the last number, even if a
				// space comes earlier.
				if (posInName == 0) {
					posInName = ((short)zenroVio.__Global.POS(' ', sNameRef.Value));
				}
				if (posInName == 0) {
					errorNumRef.Value = (short) 177;
				} else {
					pos1 = (short)(posInName - 1);
					String b = sNameRef.Value;
					sNum = zenroVio.__Global.COPY(b, 1, pos1);
					VarParameter sNum_ = new VarParameter(sNum);
					caltaNex.__Global.StripBlanks(sNum_);
					sNum  = ((String)sNum_.Value);
				}
			} else {
				sNum = zenroVio.__Global.COPY(sNameRef.Value, 1, commaPlace - 1);
			}
			boolean err = false;
			if (errorNumRef.Value == 0) {
				// Check that sNum contains only digits.
				int charIndex = 0;
				while (!(charIndex >= sNum.length()) && !err) {
					charIndex++;
					byte c = ((byte)sNum.charAt(charIndex - 1));
					// An empty sNum has no characters to reject, so it passes this check.
					err = (c < '0') || (c > '9');
				}
				if (err) {
					errorNumRef.Value = (short) 177;
				}
			}
			if (errorNumRef.Value == 0) {
				nParm++;
				VarParameter lNum_ = new VarParameter(lNum);
				lanroRo.__Global.OTStringToNum(sNum, lNum_);
				lNum  = ((int)((Integer)lNum_.Value).intValue());
				switch (nParm) {
					case 1:
						if ((lNum < 2) || (lNum > 15)) {
							errorNumRef.Value = (short) 161;
						} else {
							nWordsRef .Value = ((short)lNum);
							// Default: skipped = number of words div 4.
							nSkippedRef .Value = ((short)(nWordsRef .Value / 4));
							// The default skip is the word count div 4, except that three words
							// skip 1 instead of 0. So 2 words give 0 skipped and within 2, 3 give
							// 1 and 4, and 8 give 2 and 10.
							if ((nWordsRef .Value < 4) && (nWordsRef .Value > 2)) {
								nSkippedRef .Value = 1;
							}
							nWithinRef .Value = ((short)(nWordsRef .Value + nSkippedRef .Value));
						}
						break;
					case 2:
						if (jalreTor.__Global.odd(nWordsRef .Value)) {
							// The skip count must be under half the word count, rounded up. Five
							// words allow at most 2 skipped (2 < 3); eight words allow at most 3
							// (3 < 4).
							err = lNum >= (nWordsRef .Value + 1) / 2;
						} else {
							err = lNum >= nWordsRef .Value / 2;
						}
						if (err) {
							errorNumRef.Value = (short) 174;
						} else {
							// Skipped = second number.
							nSkippedRef .Value = ((short)lNum);
							nWithinRef .Value = ((short)(nWordsRef .Value + nSkippedRef .Value));
						}
						break;
					
					case 3:
						if (lNum > 200) {
							errorNumRef.Value = (short) 163;
						} else {
							// The third number is added to the word count, not to the skip, so it
							// replaces any within value set by the first or second number.
							nWithinRef .Value = ((short)(nWordsRef .Value + lNum));
						}
						break;
					default: 
						break;
				}
				if (commaPlace == 0) {
					// Keep the "+" or space that ended the number.
					zenroVio.__Global.DELETE(sNameRef, 1, pos1);
				} else {
					zenroVio.__Global.DELETE(sNameRef, 1, commaPlace);
				}
				// Remove white stuff from sName, too.
				VarParameter sNameRef_ = new VarParameter(sNameRef.Value);
				caltaNex.__Global.StripBlanks(sNameRef_);
				sNameRef .Value = ((String)sNameRef_.Value);
			}
		} while (!(((commaPlace == 0) || (errorNumRef.Value != 0) || (nParm >= 3))));
		// Finally check if it's an out-of-order query.
		if (errorNumRef.Value == 0) {
			// "+" here is the terminator kept when the last number was cut off, not part of the
			// name.
			useOutOfOrderRef .Value = (sNameRef.Value.length() > 0 && Remobjects.Elements.System.__Global.op_Equality(Character.toString(sNameRef.Value.charAt(0)), '+'));
			// Remove "+" from start so that next parse will understand it.
			if (useOutOfOrderRef .Value) {
				zenroVio.__Global.DELETE(sNameRef, 1, 1);
				VarParameter sNameRef_ = new VarParameter(sNameRef.Value);
				caltaNex.__Global.StripBlanks(sNameRef_);
				sNameRef .Value = ((String)sNameRef_.Value);
			}
		}
	}

	
	/**
	 * The parameter must be a number from 1 to 13. An empty one gives 168 and an out-of-range one
	 * gives 169.
	 */
	public static void GetFuzzyWdSequence(TParseBuild inParseBuild, TWdSequence wdSequence, boolean isFirstItem, @ValueTypeParameter VarParameter<Short> cPos, @ValueTypeParameter VarParameter<Short> errorNum) {
		// Get a fuzzy sequence item.
		// First, get the parameter and parse.
		String sGroupName = "";
		VarParameter inParseBuild1_ = new VarParameter(sGroupName);
		VarParameter cPos_ = new VarParameter(cPos.Value);
		GetParameterString(inParseBuild1_, cPos_, inParseBuild);
		sGroupName  = ((String)inParseBuild1_.Value);
		cPos.Value  = ((short)((Short)cPos_.Value).shortValue());
		VarParameter sGroupName_ = new VarParameter(sGroupName);
		caltaNex.__Global.StripBlanks(sGroupName_);
		sGroupName  = ((String)sGroupName_.Value);
		short nFuzzy = 0;
		int lNumFuzzy = 0;
		if (Remobjects.Elements.System.__Global.op_Equality(sGroupName, "")) {
			errorNum.Value = (short) 168;
		} else {
			VarParameter lNumFuzzy_ = new VarParameter(lNumFuzzy);
			lanroRo.__Global.OTStringToNum(sGroupName, lNumFuzzy_);
			lNumFuzzy  = ((int)((Integer)lNumFuzzy_.Value).intValue());
			if ((lNumFuzzy < 1) || (lNumFuzzy > 13)) {
				errorNum.Value = (short) 169;
			} else {
				nFuzzy = ((short)lNumFuzzy);
			}
		}
		if (errorNum.Value == 0) {
			wdSequence.fNumFuzzy = ((short)nFuzzy);
			wdSequence.fIsFuzzy = true;
		}
	}

	
	public static void WordPosToCharPos(int iIndex, TLongIntArray wdInfo, @ValueTypeParameter VarParameter<Integer> startHitPos, @ValueTypeParameter VarParameter<Integer> stopHitPos) {
		// Turn the word index iIndex into the character range of that word, using the word
		// positions in wdInfo.
		if (iIndex == 1) {
			startHitPos.Value  = 0;
			// Will be the beginning of the windowText anyway.
		} else {
			startHitPos.Value  = ((Integer)wdInfo.LongIntAtIndex(iIndex - 1));
		}
		stopHitPos.Value  = ((Integer)wdInfo.LongIntAtIndex(iIndex));
		// Word positions that do not increase mean this word overlaps the one before it. The start
		// is then taken from an earlier position below stopHitPos.
		if (stopHitPos.Value <= startHitPos.Value) {
			// Go back to the last earlier word position before stopHitPos.
			int ll;
			// For iIndex 2 the loop does not run and ll is 0, so the start becomes 0.
			for (ll=iIndex - 2; ll >= 1; ll--){
				if (wdInfo.LongIntAtIndex(ll) < stopHitPos.Value){
					break;
				}
			}
			
			if (ll < 1) {
				startHitPos.Value  = 0;
			} else {
				startHitPos.Value  = ((Integer)wdInfo.LongIntAtIndex(ll));
			}
		}
	}

	
	public static boolean WordInBrackets(short startHitPos, short stopHitPos, TCharArray theChars, short charsLength, TProtoVersion theVersion) {
		// Tell whether the word between startHitPos and stopHitPos lies inside square brackets.
		boolean codeInBrackets = false;
		short firstNonDisplay = 0;
		short lastNonDisplay = 0;
		boolean isHebrew = theVersion.fLanguage == 3;
		boolean isGreek = theVersion.fLanguage == 2;
		// With tags in Greek or Hebrew text, both positions are moved back one character. Neither
		// goes below 0.
		boolean tagAdjust = theVersion.fHasTags && (theVersion.fLanguage == 2 || theVersion.fLanguage == 3);
		if (tagAdjust) {
			if (startHitPos > 0) {
				firstNonDisplay = (short)(startHitPos - 1);
			} else {
				firstNonDisplay = startHitPos;
			}
			if (stopHitPos > 0) {
				lastNonDisplay = (short)(stopHitPos - 1);
			} else {
				lastNonDisplay = stopHitPos;
			}
		} else {
			firstNonDisplay = startHitPos;
			lastNonDisplay = stopHitPos;
		}
		int ll;
		if (isGreek) {
			while (true) {
				Character b = ((char)theChars.CharAtIndex(firstNonDisplay));
				// Moves the start past leading spaces, brackets, underscores and braces, but never
				// past the second-to-last character.
				if (!(((b == ' ') || (b == '[') || (b == ']') || (b == '_') || (b == '{') || (b == '}'))) || !(firstNonDisplay < charsLength - 1)) {
					break;
				}
				firstNonDisplay++;
			}
			ll=(short)(lastNonDisplay - 1);
			while (true) {
				Character b = ((char)theChars.CharAtIndex(ll));
				// Going back from the end, Greek trims only brackets and braces, not spaces or
				// underscores. It never goes below the trimmed start.
				if (!(((b == '[') || (b == ']') || (b == '{') || (b == '}'))) || !(ll > firstNonDisplay)) {
					break;
				}
				ll--;
			}
		} else {
			while (true) {
				Character b = ((char)theChars.CharAtIndex(firstNonDisplay));
				if (!(((b == ' ') || (b == '[') || (b == ']') || (b == '_'))) || !(firstNonDisplay < charsLength - 1)) {
					break;
				}
				firstNonDisplay++;
			}
			ll=(short)(lastNonDisplay - 1);
			while (true) {
				Character b = ((char)theChars.CharAtIndex(ll));
				if (!(((b == ' ') || (b == '[') || (b == ']') || (b == '_'))) || !(ll > firstNonDisplay)) {
					break;
				}
				ll--;
			}
		}
		// Look for the last "[" or "]" up to the end of the word; in Hebrew text "]" opens the bracket.
		int bracketStart = 0;
		codeInBrackets = false;
		int bracketPos = -1;
		// Scans from the start of the text, so an opening bracket well before this word still
		// counts if nothing closes it.
		while (bracketPos < ll) {
			bracketPos++;
			if (isHebrew) {
				Character b = ((char)theChars.CharAtIndex(bracketPos));
				if ((b == '[') || (b == ']')) {
					codeInBrackets = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(((char)theChars.CharAtIndex(bracketPos))), ']'));
					if (codeInBrackets) {
						bracketStart = bracketPos;
					}
				}
			} else {
				Character b = ((char)theChars.CharAtIndex(bracketPos));
				if ((b == '[') || (b == ']')) {
					codeInBrackets = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(((char)theChars.CharAtIndex(bracketPos))), '['));
					if (codeInBrackets) {
						bracketStart = bracketPos;
					}
				}
			}
		}
		if (codeInBrackets) {
			// The opening bracket must sit at or before the word's first shown character. One that
			// opens inside the word does not count.
			codeInBrackets = (bracketStart <= firstNonDisplay) ? true : false;
		}
		return codeInBrackets;
	}

	
	public static boolean ParseIsSimpleListOfWords(TProtoParseUnit aParse, TCharArray parseH) {
		// parseH is a char array holding the query line itself.
		// A simple query has no function, several plain terms and no brackets or parentheses.
		String sToSearch = "";
		boolean isASimpleQuery = aParse.fFunction == null;
		if (isASimpleQuery) {
			// A single term is never simple, nor is a fuzzy or word-group item, nor a term with
			// more than one group.
			isASimpleQuery = aParse.fWdSequence.getfNTerms() > 1;
		}
		if (isASimpleQuery) {
			isASimpleQuery = ! aParse.fWdSequence.fIsFuzzy;
		}
		if (isASimpleQuery) {
			isASimpleQuery = aParse.fWdSequence.fNumInGroup == 0;
		}
		if (isASimpleQuery) {
			for (short ll=0; ll < aParse.fWdSequence.getfNTerms(); ll++){
				isASimpleQuery = aParse.fWdSequence.fTerms.get(ll).fNGroups == 1;
				if (!isASimpleQuery) {
					break;
				}
			}
		}
		if (isASimpleQuery) {
			// Only check the first 255 characters.
			int hLength = parseH.NumChars();
			if (hLength > 255) {
				hLength = 255;
			}
			sToSearch = parseH.CharArrayToString(0, hLength);
			// Brackets or parentheses after the first 255 characters are not seen, so such a query
			// can still count as simple.
			isASimpleQuery = zenroVio.__Global.POS('[', sToSearch) == 0;
			if (isASimpleQuery) {
				isASimpleQuery = zenroVio.__Global.POS('(', sToSearch) == 0;
			}
			if (isASimpleQuery) {
				isASimpleQuery = zenroVio.__Global.POS(']', sToSearch) == 0;
			}
			if (isASimpleQuery) {
				isASimpleQuery = zenroVio.__Global.POS(')', sToSearch) == 0;
			}
		}
		return isASimpleQuery;
	}
}
