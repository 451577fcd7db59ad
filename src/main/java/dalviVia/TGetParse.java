/*
 * Turns a search string held in a TCharArray into a tree of parse units joined by connector
 * functions. DoParse walks the text from fCPos. It skips blanks, toggles literal mode on quotes,
 * sends '(' to DoSubParse, sends '<', '[' and '.' to SetFunctionOK, sends anything else to
 * ParseWordGroup, and stops at ')' or the end. Each helper moves the shared cursor fCPos, so the
 * next step starts where the last one stopped. A finished operand waits in fTempParse and a
 * connector in fCurrentOp until FixParseFunctionOK folds them into fMainParse, building a
 * left-leaning tree. Errors are recorded under list 7000 and shown through the documents' error
 * display.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import torreVo.TDocument;

import p100Text.TUserText;

import evvoVio.TProtoVersion;
import evvoVio.TVsTable;
import evvoVio.VerseGroup;

import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.THelpsVersion;

import drateVex.TEntryDoc;

import brariLix.THelpsPaneDoc;

import elriVex.TPaneDoc;

import fenveMex.THelpsMainDoc;

import quadaTec.TMainDoc;

//-------------------------------------------------------------------------
//TGetParse: Get info about and create search parse tree

public class TGetParse extends TObject {
	/**
	 * Document that owns the error message and shows parse errors. GetWindowEntryOK also refuses
	 * to link it to itself and chooses the valid ops by its DocumentType.
	 */
	public TEntryDoc fFromDoc;
	public TEntryDoc fSourceDoc; //window to search within
	public TProtoVersion fSourceVersion;

	/**
	 * The search text; the methods here only read it.
	 */
	public TCharArray fParseH;
	public short fCPos; //char position in fParseH to START parsing
	/**
	 * Number of folds made by FixParseFunctionOK; the fold that takes it past 30 fails with error
	 * 73. A nested TGetParse starts from the parent's count, but its own increments are not copied
	 * back.
	 */
	public short fNumRecursion;
	/**
	 * Passed to TParseBuild and to every ShowParseError call.
	 */
	public short fHelpsRefNum;
	/**
	 * Length of fParseH, taken once at construction. The scanning loops stop against it, while
	 * GetCommandParam asks NumChars again.
	 */
	public short fParseLen;

	/**
	 * Shares fParseH and fParseLen. It reads op numbers and word items for this class and carries
	 * the literal-mode flag that quotes toggle.
	 */
	public TParseBuild fBuild;
	/**
	 * Connector read but not yet joined to operands. GetNewOp creates it or adds flags to it, and
	 * FixParseFunctionOK hands it to a new parent unit. DoParse reports error 14 if one is still
	 * pending at the end.
	 */
	public TFunction fCurrentOp;
	/**
	 * Root of the tree; null until the first fold. When no connector was used, DoParse sets it to
	 * fTempParse at the end.
	 */
	public TProtoParseUnit fMainParse; //parse for multiple subparses
	/**
	 * Operand parsed most recently. It waits either to become the right child of fMainParse or to
	 * be folded in by FixParseFunctionOK.
	 */
	public TProtoParseUnit fTempParse;

	/**
	 * While this is true, SetFunctionOK refuses a connector and DoSubParse accepts a group with no
	 * fMainParse. DoParse clears it after the first char that is not a blank or quote.
	 */
	public boolean fFirstItem; //true until the first item has been parsed

	public boolean fFromLink;

	/**
	 * Stores the inputs and builds fBuild. No op or parse unit exists until DoParse runs; cPos is
	 * where that parse begins, which is just past '(' for a nested group.
	 */
	public TGetParse(TEntryDoc fromDoc, TEntryDoc externalDoc,
					 TProtoVersion sourceVersion, TCharArray parseH,
					 short cPos, short initRecursion, short helpsRefNum, boolean inLiteralMode, boolean fromLink) {
		super();
		fFromDoc = fromDoc;
		// A null externalDoc means the search runs in the same window the text came from.
		if (externalDoc == null)
			fSourceDoc = fromDoc;
		else
			fSourceDoc = externalDoc;
		fSourceVersion = sourceVersion;

		fParseH = parseH;
		fCPos = cPos;
		fNumRecursion = initRecursion;
		fHelpsRefNum = helpsRefNum;
		fParseLen = (short) parseH.NumChars();

		fBuild = new TParseBuild(fParseH, fParseLen, fHelpsRefNum, fSourceVersion, fSourceDoc, inLiteralMode);
		fCurrentOp = null;
		fMainParse = null;
		fTempParse = null;
		fFirstItem = true;

		fFromLink = fromLink;
	}

	//_________________________________________________________________________
	@Override
	public void Free() {
		// Frees the pending op and fBuild only. Parse units stay alive because the caller owns
		// fMainParse; DoSubParse relies on this when it takes a child's tree and then frees the
		// child.
		if (fCurrentOp != null)
			fCurrentOp.Free();
		fBuild.Free();
		super.Free();
	}

	//_________________________________________________________________________
	public void GetName(@ValueTypeParameter VarParameter<Short> cPos,
						@ValueTypeParameter VarParameter<Short> errorNum,
						VarParameter<String> sName) {
		boolean isDone;

		errorNum.Value = (short) 0; //initial blanks are not skipped here

		// Reads a bracketed name from cPos up to the next ']' or '>', leaving cPos on that char so
		// the caller can check which one ended it. Example: in "[ Mark ]" with cPos on 'M', the
		// loop stops on ']' and "Mark " is stripped to "Mark". errorNum is always 0 on return.
		short initCPos = cPos.Value;
		do {
			char s = (char) fParseH.CharAtIndex(cPos.Value);
			isDone = s == ']' || s == '>';
			if (!isDone)
				cPos.Value = (short) (cPos.Value + 1);
			// Stops one char short of the end even without a closing char, so an unclosed name
			// takes the rest of the text and cPos never passes fParseLen - 1.
			isDone = isDone || cPos.Value >= fParseLen - 1; //emergency stop!
		}
		while (!(isDone));

		int nameLen = cPos.Value - initCPos;

		sName.Value = fParseH.CharArrayToString(initCPos, nameLen);

		caltaNex.__Global.StripBlanks(sName);
	}

	//_________________________________________________________________________
	public void GetNumberAmount(@ValueTypeParameter VarParameter<Short> cPos,
								@ValueTypeParameter VarParameter<Short> errorNum,
								@ValueTypeParameter VarParameter<Integer> amount) {
		errorNum.Value = (short) 0; //initial blanks are not skipped here

		// Reads a run of decimal digits from cPos and leaves cPos on the first non-digit. Example:
		// in "12-15" with cPos on '1', the loop stops on '-' and amount becomes 12.
		short initCPos = cPos.Value;
		boolean isDone;
		do {
			byte s = fParseH.CharAtIndex(cPos.Value);
			isDone = s < '0' || s > '9';
			if (!isDone)
				cPos.Value = (short) (cPos.Value + 1);
		} //while isdigit
		while (!(isDone));

		// No digit at all gives error 28. A value below 1, such as "00", gives the same error
		// after conversion.
		if (cPos.Value == initCPos)
			errorNum.Value = (short) 28;

		// More than five digits is rejected before conversion, so a converted value is at most
		// 99999.
		if (errorNum.Value == 0 && cPos.Value - initCPos > 5) //too long!
			errorNum.Value = (short) 92;

		if (errorNum.Value == 0) {
			int numLen = cPos.Value - initCPos;
			String sTest = fParseH.CharArrayToString(initCPos, numLen);
			lanroRo.__Global.OTStringToNum(sTest, amount);
			if (amount.Value < 1)
				errorNum.Value = (short) 28;
		}
	}

	//__getParseWithinOK_________________________________________________________________________
	public boolean GetParseWithinOK(TANDFunction theOp, @ValueTypeParameter VarParameter<Short> firstChar,
									@ValueTypeParameter VarParameter<Short> errorNum) {
		boolean OK;

		//get amount
		VarParameter<Integer> amount = new VarParameter<>(0);
		// Reads "n" or "n-m" after the op name, then the scope word. firstChar is set to the
		// number's start, so GetNewOp highlights an error from there.
		SkipBlanks();
		firstChar.Value = fCPos;
		VarParameter<Short> cPos = new VarParameter<>(fCPos);
		GetNumberAmount(cPos, errorNum, amount);
		fCPos = cPos.Value;
		OK = errorNum.Value == 0;
		if (OK) {
			//set amount
			theOp.fWithinValue = amount.Value;

			//check for a following range limit "-n"
			SkipBlanks();

			// A '-' after the first number, blanks allowed before it, introduces an upper limit.
			// Example: "3-5" stores fWithinValue 3 and fWithinRangeLimit 5, and "5-3" fails with
			// error 83. With no '-', the limit is stored as 0.
			boolean hasRange = fParseH.CharAtIndex(fCPos) == '-';
			if (hasRange) {
				cPos.Value = (short) (fCPos + 1);
				GetNumberAmount(cPos, errorNum, amount);
				if (errorNum.Value == 0 && amount.Value
						< theOp.fWithinValue) //range limit must not be smaller than amount!
					errorNum.Value = (short) 83;
				// The cursor moves past the second number even when it was rejected, so the
				// highlighted error span ends there.
				fCPos = cPos.Value;
				OK = errorNum.Value == 0;
				//set range limit
				if (OK) {
					theOp.fWithinRangeLimit = amount.Value;
					SkipBlanks();
				}
			} else
				theOp.fWithinRangeLimit = 0;

			// The scope word starts here, and WithinScopeOK measures it from this position.
			firstChar.Value = fCPos;
			//scan for scope
			if (OK)
				OK = WithinScopeOK(theOp, firstChar.Value, errorNum);
		}
		return OK;
	}

	//_________________________________________________________________________
	void SkipBlanks() {
		// Moves the shared cursor over ' ' chars only; any other blank char, such as a tab, stops
		// it.
		while (fParseH.CharAtIndex(fCPos) == ' ')
			++fCPos;
	}

	//_________________________________________________________________________
	boolean IsAppropriateScope(short iScope, @ValueTypeParameter VarParameter<Short> errorNum, boolean isSearchByVerse) {
		// Checks a matched scope index from WithinScopeOK against the search mode and the window's
		// own scope, and index 0 always passes. Verse searches need an index of at most 6 that is
		// also below maxScope. Other searches need an index above 6 whose value minus 6 is below
		// maxScope. Example: a verse search with maxScope 4 accepts 3 but gives error 32 for 5.
		boolean OK = true;
		if (iScope > 0) {
			short maxScope;
			// Helps and parallel texts use a fixed limit of 6 instead of the window's search
			// scope.
			if (fSourceVersion.fIsHelps || fSourceVersion.fIsParallel)
				maxScope = 6;
			else
				maxScope = ((TMainDoc) fSourceDoc).fSearchScope; //note cast assumes this is a single text window!
			if (isSearchByVerse) {
				OK = iScope <= 6;
				if (!OK)
					errorNum.Value = (short) 30; //invalid scope
				if (OK) {
					OK = iScope < maxScope;
					if (!OK)
						errorNum.Value = (short) 32; //scope wider than main scope
				}
			} else {
				OK = iScope > 6;
				if (!OK)
					errorNum.Value = (short) 29; //invalid scope
				if (OK) {
					OK = iScope - 6 < maxScope;
					if (!OK)
						errorNum.Value = (short) 32; //scope wider than main scope
				}
			}
		}
		return OK;
	}

	//_________________________________________________________________________
	boolean WithinScopeOK(TANDFunction theOp, short firstChar, @ValueTypeParameter VarParameter<Short> errorNum) {
		boolean isDone, OK;
		String sTest, sScope;
		boolean isSearchByVerse;
		int i = 0;
		// Helps and parallel texts always count as verse searches; otherwise the window's setting
		// decides. The mode also selects how fWithinLevel is stored below.
		if (fSourceVersion.fIsHelps || fSourceVersion.fIsParallel)
			isSearchByVerse = true;
		else
			isSearchByVerse = ((TMainDoc) fSourceDoc).fSearchByVerse; //note cast assumes this is a single text window!

		// The scope word runs from firstChar up to the next '>' or blank.
		do {
			char s = (char) fParseH.CharAtIndex(fCPos);
			isDone = s == '>' || s == ' ';
			if (!isDone)
				++fCPos;
		}
		while (!(isDone));

		OK = fCPos - firstChar > 0;
		if (!OK)
			errorNum.Value = (short) 33; //there MUST be a scope
		else {
			int nameLen = fCPos - firstChar;
			sTest = fParseH.CharArrayToString(firstChar, nameLen);

			//match the typed text against the start of each scope name
			boolean found = false;
			// Candidate 0 is a resource string and candidates 1 to 6 are the first six gContexts
			// entries. Each is cut to the typed length before comparing, so any leading part of a
			// name matches. The loop ends at the first match, so a prefix shared by several names
			// picks the lowest index; it gives up after candidate 6.
			i = -1;
			do {
				++i;
				if (i == 0)
					sScope = lanroRo.__Global.GetResourceString((short) 10400, (short) 2);
				else
					sScope = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gContexts.get(i - 1), 31);
				found = lanroRo.__Global.EqualStrings(sTest, zenroVio.__Global.COPY(sScope, 1, nameLen));
			}
			while (!(!(i < 6 && !found)));

			OK = found;
			if (!OK)
				errorNum.Value = (short) 34; //invalid scope
			else {
				// i is the index that matched, which is checked here against the mode and the
				// window's scope.
				OK = IsAppropriateScope((short) i, errorNum, isSearchByVerse);
			}
		}

		if (OK) {
			// Verse searches keep the index as the level; other searches subtract 6.
			if (isSearchByVerse)
				theOp.fWithinLevel = (short) i;
			else
				theOp.fWithinLevel = (short) (i - 6);
			++fCPos; //pass over ">"
		}
		return OK;
	}

	//_________________________________________________________________________
	public boolean SetFunctionOK(@ValueTypeParameter VarParameter<Short> opNum,
								 @ValueTypeParameter VarParameter<Boolean> isConnectFunction) {
		boolean OK;
		short errorNum;
		short charNum;

		// Clears any earlier message. On an op error below, the span and parameter already held in
		// fErrorMessage are reused as they stand.
		fFromDoc.fErrorMessage.InitErrorMessage(null, true);

		short firstOpChar = fCPos;
		short saveCharNum = fCPos;
		//(cPos SHOULD be on the '<')
		VarParameter<Short> charNumParam = new VarParameter<>(fCPos);
		VarParameter<Short> errorParam = new VarParameter<>((short) 0);
		// Reads the op number from the '<', '[' or '.' at fCPos. charNum returns where reading
		// stopped, and isConnectFunction tells a connector from a command.
		fBuild.GetBasicOpNum(charNumParam, opNum, errorParam, isConnectFunction);
		charNum = charNumParam.Value;
		errorNum = errorParam.Value;

		OK = errorNum == 0;
		if (!OK) {
			fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum, (short) fFromDoc.fErrorMessage.fErrBeg, (short) fFromDoc.fErrorMessage.fErrEnd, fFromDoc.fErrorMessage.fErrorWordPos, fFromDoc.fErrorMessage.fErrorParam1);
			fFromDoc.ShowParseError(fFromLink, false, (short) fHelpsRefNum);
		} else if (isConnectFunction.Value) {
			OK = !fFirstItem; //can't start something with a connector
			if (OK) {
				// Only a connector moves the cursor here. For a command, fCPos stays on its
				// opening char so GetCommandParam can read the same op again.
				fCPos = charNum;
				OK = GetNewOp(opNum.Value, firstOpChar);
			} else {
				String errorText = p001Global.__Global.gOpNames.StringAtIndex(opNum.Value);
				// The highlight runs from the op's first char to one past charNum and names the
				// op.
				fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) 10, saveCharNum, (short) (charNum + 1), charNum + 1, errorText);
				fFromDoc.ShowParseError(fFromLink, false, (short) fHelpsRefNum);
			}
		}
		return OK;
	}

	//_________________________________________________________________________
	boolean GetNewOp(short opNum, short firstOpChar) {
		boolean OK;
		boolean isDone;
		short errorNum = 0;

		OK = true;
		// With no pending op, a new function is created: TANDFunction for ops 1, 3, 5, 6 and 7,
		// TORFunction for 2 and TXORFunction for 4. Any other number fails, and op 7 goes on to
		// read its amount and scope.
		if (fCurrentOp == null) {
			short inScope; //need current search scope, etc!
			TVsTable inTable;
			// Only a search window (type 1) supplies its scope and reference table to the
			// function; other windows pass 0 and null.
			if (fSourceDoc.DocumentType() == 1) { //search window
				inScope = ((TMainDoc) fSourceDoc).fSearchScope;
				inTable = ((TMainDoc) fSourceDoc).fRefTable;
			} else {
				inScope = 0;
				inTable = null;
			}
			switch (opNum) {
				case (short) 1:
				case (short) 3:
				case (short) 5:
				case (short) 6:
				case (short) 7:
					fCurrentOp = new TANDFunction(inScope, inTable, opNum);
					if (opNum == 7) {
						VarParameter<Short> firstChar = new VarParameter<>(firstOpChar);
						VarParameter<Short> errorParam = new VarParameter<>(errorNum);
						OK = GetParseWithinOK((TANDFunction) fCurrentOp, firstChar, errorParam);
						firstOpChar = firstChar.Value;
						errorNum = errorParam.Value;
					}
					break;

				case (short) 2:
					fCurrentOp = new TORFunction(inScope, inTable, opNum);
					break;

				case (short) 4:
					fCurrentOp = new TXORFunction(inScope, inTable, opNum);
					break;

				default:
					OK = false;
					break;
			}
		} else if (fCurrentOp.fFunctionNum == 2 || fCurrentOp.fFunctionNum == 4 || opNum == 2 || opNum == 4) {
			//OR and XOR can't be combined with another connector
			OK = false;
			// Error 21 arises when any op meets a pending OR or XOR, or when OR or XOR meets any
			// pending op.
			errorNum = 21;
		} else {
			// Otherwise the new op adds a flag to the pending TANDFunction, and each flag may be
			// set once. A repeat gives error 20, and setting both BEFORE and AFTER gives error 87,
			// whichever of them comes second.
			switch (opNum) {
				case (short) 1:
					//reject this!-- there can be no double AND's
					OK = !((TANDFunction) fCurrentOp).fANDUsed;
					if (OK)
						((TANDFunction) fCurrentOp).fANDUsed = true;
					else
						errorNum = 20;
					break;

				case (short) 3:
					//reject this!-- there can be no double NOT's
					OK = !((TANDFunction) fCurrentOp).fisNOT;
					if (OK)
						((TANDFunction) fCurrentOp).fisNOT = true;
					else
						errorNum = 20;
					break;

				case (short) 7:
					//reject this!-- there can be no double WITHIN's
					OK = !((TANDFunction) fCurrentOp).fIsWithin;
					if (OK) {
						((TANDFunction) fCurrentOp).fIsWithin = true;
						VarParameter<Short> firstChar = new VarParameter<>(firstOpChar);
						VarParameter<Short> errorParam = new VarParameter<>(errorNum);
						OK = GetParseWithinOK((TANDFunction) fCurrentOp, firstChar, errorParam);
						firstOpChar = firstChar.Value;
						errorNum = errorParam.Value;
					} else
						errorNum = 20;
					break;

				case (short) 5:
					//reject this!-- there can be no double BEFORE's
					OK = !((TANDFunction) fCurrentOp).fIsBefore;
					if (OK)
						((TANDFunction) fCurrentOp).fIsBefore = true;
					else
						errorNum = 20;
					if (OK) {
						OK = !((TANDFunction) fCurrentOp).fIsAfter; //can't have before and after!
						if (!OK)
							errorNum = 87;
					}
					break;

				case (short) 6:
					//reject this!-- there can be no double AFTER's
					OK = !((TANDFunction) fCurrentOp).fIsAfter;
					if (OK)
						((TANDFunction) fCurrentOp).fIsAfter = true;
					else
						errorNum = 20;
					if (OK) {
						OK = !((TANDFunction) fCurrentOp).fIsBefore; //can't have before and after!
						if (!OK)
							errorNum = 87;
					}
					break;

				default:
					//other ops are accepted as they are
					break;
			}
		}

		// On failure, the span from firstOpChar to fCPos is highlighted with the pending op's
		// name. The pending op is then freed and cleared.
		if (!OK) {
			fFromDoc.fErrorMessage.InitErrorMessage(null, true);
			fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
			fFromDoc.fErrorMessage.fErrorNum = (short) errorNum;
			fFromDoc.fErrorMessage.fErrBeg = (short) firstOpChar;
			fFromDoc.fErrorMessage.fErrEnd = (short) fCPos;
			fFromDoc.fErrorMessage.fErrorParam1 = p001Global.__Global.gOpNames.StringAtIndex(fCurrentOp.fFunctionNum);
			fFromDoc.ShowParseError(fFromLink, false, (short) fHelpsRefNum);

			fCurrentOp.Free();
			fCurrentOp = null;
		} else {
			//now fast forward past the closing '>' or ']'
			do {
				// On success, the cursor advances until the char just before it is '>' or ']', or
				// until it reaches fParseLen. Example: with '>' at 9 and fCPos at 8, it steps to
				// 9, then to 10, and stops with the '>' just behind it.
				byte aChar = fParseH.CharAtIndex(fCPos - 1);
				isDone = aChar == '>' || aChar == ']';
				if (!isDone)
					isDone = ++fCPos >= fParseLen; //skip the char itself, then check for end of parse string
			}
			while (!(isDone));
		}

		return OK;
	}

	//_________________________________________________________________________
	public void DoNewTempParse() {
		// Reuses an existing fTempParse, so a unit opened by GetFieldBoundOK receives the words
		// that follow it. Otherwise helps and parallel texts get a THelpsParseUnit and the rest
		// get a TParseUnit.
		if (fTempParse == null) {
			if (fSourceVersion.fIsHelps || fSourceVersion.fIsParallel)
				fTempParse = new THelpsParseUnit(fSourceDoc, fSourceVersion);
			else
				fTempParse = new TParseUnit(fSourceDoc, fSourceVersion);
		}
	}

	//__checkPhraseDone_______________________________________________________________________
	void CheckPhraseDone(@ValueTypeParameter VarParameter<Short> errorNum,
						 @ValueTypeParameter VarParameter<Boolean> phraseDone) {
		// Looks ahead at fCPos without moving it, since charNum is a separate copy, to decide
		// whether the current phrase ends there.
		VarParameter<Short> theBasicOp = new VarParameter<>((short) 0);
		VarParameter<Short> charNum;
		VarParameter<Boolean> isConnectFunction = new VarParameter<>(false);

		phraseDone.Value = false;
		charNum = new VarParameter<>(fCPos);
		byte aChar = fParseH.CharAtIndex(fCPos);

		switch ((char) aChar) {
			case ')':
				phraseDone.Value = true;
				break;

			// A '<' ends the phrase only if it is a connector; a command inside a phrase does not
			// end it.
			case '<':
				fBuild.GetBasicOpNum(charNum, theBasicOp, errorNum, isConnectFunction);
				if (errorNum.Value == 0)
					fBuild.CheckFunctionChar(aChar, errorNum, isConnectFunction.Value);
				phraseDone.Value = isConnectFunction.Value;
				break;

			// A '[' ends the phrase only for op 15. An error while reading it is cleared, so the
			// scan simply goes on.
			case '[':
				fBuild.GetBasicOpNum(charNum, theBasicOp, errorNum, isConnectFunction);
				if (errorNum.Value == 0)
					phraseDone.Value = theBasicOp.Value == 15; //a range group ends the phrase
				else
					errorNum.Value = (short) 0;
				break;

			default:
				//  more to do
				break;
		}
	}

	//_________________________________________________________________________
	void CheckInferAndFuzzy(@ValueTypeParameter VarParameter<Short> errorNum) {
		// Checks the word sequence just scanned. If fNumInGroup is above 0, any terms give error
		// 167, and otherwise fuzziness gives 172. If it is 0, a fuzzy sequence needs terms (else
		// 173) and at most nTerms - 2 fuzzy ones (else 170). Example: 3 terms allow 1 fuzzy term,
		// so 2 fuzzy terms give 170.
		if (fTempParse.fWdSequence.fNumInGroup > 0) {
			if (fTempParse.fWdSequence.getfNTerms() > 0)
				errorNum.Value = (short) 167;
			else if (fTempParse.fWdSequence.fIsFuzzy)
				errorNum.Value = (short) 172;
		} else if (fTempParse.fWdSequence.fIsFuzzy) {
			if (fTempParse.fWdSequence.getfNTerms() == 0)
				errorNum.Value = (short) 173;
			else if (fTempParse.fWdSequence.fNumFuzzy > fTempParse.fWdSequence.getfNTerms() - 2)
				errorNum.Value = (short) 170;
		}

		// The error is placed at fCPos with zero width.
		if (errorNum.Value != 0) {
			fBuild.fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum.Value, (short) fCPos, (short) fCPos, 0, "");
		}
	}

	//_________________________________________________________________________
	boolean DoCharScanOK(@ValueTypeParameter VarParameter<Boolean> hasMemoryError) {
		VarParameter<Boolean> phraseDone = new VarParameter<>(false);
		VarParameter<Short> errorParam = new VarParameter<>((short) 0);
		short errorNum;

		// Alternates GetTagItems, which adds words to fTempParse's sequence and may itself mark
		// the phrase done, with the CheckPhraseDone lookahead. It stops when the phrase ends or an
		// error appears.
		do {
			VarParameter<Short> cPos = new VarParameter<>(fCPos);
			//parse for words and symbols
			fBuild.GetTagItems(cPos, errorParam, fFromDoc, fTempParse.fWdSequence, true, phraseDone);
			fCPos = cPos.Value;
			if (errorParam.Value == 0 && !phraseDone.Value) {
				//check if we're done yet
				CheckPhraseDone(errorParam, phraseDone);
			}
		}
		while (!((phraseDone.Value || errorParam.Value != 0)));

		if (errorParam.Value == 0)
			CheckInferAndFuzzy(errorParam);
		errorNum = errorParam.Value;

		//in a parallel window only 1 term is valid
		if (errorNum == 0 && fSourceVersion.fIsParallel) {
			if (fTempParse.fWdSequence.getfNTerms() > 1) {
				errorNum = 114;
				fBuild.fFromDoc.fErrorMessage.SetErrorInfo((short) 7000, (short) errorNum, (short) fCPos, (short) fCPos, 0, "");
			}
		}

		// -10000 is treated as a memory error: it is not shown, it does not reset gShowGramError,
		// and it is returned through hasMemoryError.
		if (errorNum != 0 && errorNum != -10000) {
			// Errors stay silent while all texts are searched. Otherwise a full message is shown
			// only if gShowGramError is set, and else the error just beeps; helps documents beep
			// only when fExtraSearchIndex is 0.
			if (!fFromDoc.fSearchingAllTexts) {
				if (telraNo.__Global.gShowGramError) {
					// The error span counts as exact when its first char is '='.
					boolean isExact = fParseH.CharAtIndex(fFromDoc.fErrorMessage.fErrBeg) == '=';

					fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
					fFromDoc.fErrorMessage.fErrorNum = (short) errorNum;
					//blanks before the error shift its position in unicode word texts
					boolean doFixUnicodeBlanks =
							(fSourceVersion.fIsUnicodeText ? fSourceVersion.fUseUnicodeCharForWd : false);
					if (doFixUnicodeBlanks) {
						int blanks = 0;
						// Counts blanks at positions 1 to fErrBeg and shifts both ends back by
						// that count. Example: fErrBeg 10 and fErrEnd 12 with two such blanks
						// become 8 and 10.
						for (int i = 1; i <= fFromDoc.fErrorMessage.fErrBeg; i++) {
							if (fParseH.CharAtIndex(i) == ' ')
								blanks += 1;
						}
						if (blanks > 0) {
							fFromDoc.fErrorMessage.fErrBeg -= blanks;
							fFromDoc.fErrorMessage.fErrEnd -= blanks;
						}
					}

					fFromDoc.ShowParseError(fFromLink, isExact, (short) fHelpsRefNum);
				} else {
					boolean doBeep = true;
					if (fSourceVersion.fIsHelps)
						doBeep = ((THelpsMainDoc) fFromDoc).fExtraSearchIndex == 0;
					if (doBeep)
						lanroRo.__Global.OTBeep(1);
				}
			}
			// The flag is cleared after each error other than -10000, so the next error takes the
			// beep path unless the flag is set again.
			telraNo.__Global.gShowGramError = false;
		}
		hasMemoryError.Value = errorNum == -10000;

		boolean result = errorNum == 0;
		return result;
	}

	//_________________________________________________________________________
	public boolean GetWdSequenceLists(@ValueTypeParameter VarParameter<Boolean> hasMemoryError) {
		// fTempParse must exist before the scan, because DoCharScanOK writes into its word
		// sequence.
		DoNewTempParse();
		boolean result = DoCharScanOK(hasMemoryError);

		return result;
	}

	//_________________________________________________________________________
	public void GetCommandParam(VarParameter<String> sParam, @ValueTypeParameter VarParameter<Short> cPos,
								@ValueTypeParameter VarParameter<Short> initCPos, @ValueTypeParameter VarParameter<Short> numCPos,
								@ValueTypeParameter VarParameter<Short> initNumCPos, @ValueTypeParameter VarParameter<Short> errorNum) {

		boolean addImpliedRange;

		VarParameter<Short> opNumTemp = new VarParameter<>((short) 0);
		VarParameter<Short> ignoreError = new VarParameter<>((short) 0);
		VarParameter<Boolean> ignoreConnect = new VarParameter<>(false);
		VarParameter<Boolean> atParseEnd = new VarParameter<>(false);

		// Reader for commands written as "[name]". It reads the op again from fCPos, skips blanks
		// and takes the name up to ']' or '>'. On return, initNumCPos and numCPos bracket the name
		// for error highlights, and cPos sits past ']' and any blanks. fCPos is not moved here, so
		// callers copy cPos back.
		cPos.Value = fCPos;
		//(cPos SHOULD be on the '[')
		fBuild.GetBasicOpNum(cPos, opNumTemp, ignoreError, ignoreConnect);

		//PASS OVER BLANKS
		fBuild.SkipBlanks(cPos, atParseEnd);

		initCPos.Value = cPos.Value;
		GetName(cPos, errorNum, sParam);

		initNumCPos.Value = initCPos.Value;
		numCPos.Value = cPos.Value;
		if (errorNum.Value == 0) {
			//PASS OVER BLANKS
			fBuild.SkipBlanks(cPos, atParseEnd);

			// A name ended by '>' instead of ']' gives error 74.
			if (fParseH.CharAtIndex(cPos.Value) != ']')
				errorNum.Value = (short) 74; //syntax error-- must be followed by ']'
		}

		if (errorNum.Value == 0) {
			//get char AFTER ']'
			cPos.Value = (short) (cPos.Value + 1);
			initCPos.Value = cPos.Value;
			//PASS OVER BLANKS
			fBuild.SkipBlanks(cPos, atParseEnd);

			// Next comes a check for a term after the ']'; '<', ')' or the end of the text mean
			// none follows.
			if (cPos.Value < fParseH.NumChars()) {
				byte aChar = fParseH.CharAtIndex(cPos.Value);
				//a term follows the ']'
				if (aChar != '<' && aChar != ')' && !atParseEnd.Value) {
					// A term starting with '@' gives error 137, highlighted on the '@'. Otherwise
					// ops 20, 9, 10, 14 and 19 each refuse a following term with their own error.
					if (aChar == '@') {
						initNumCPos.Value = cPos.Value;
						numCPos.Value = (short) (cPos.Value + 1);
						errorNum.Value = (short) 137;
					} else if (opNumTemp.Value == 20) //field bound op
					{
						errorNum.Value = (short) 88;
					} else if (opNumTemp.Value == 9) {
						errorNum.Value = (short) 80;
					} else if (opNumTemp.Value == 10) {
						errorNum.Value = (short) 101;
					} else if (opNumTemp.Value == 14) {
						errorNum.Value = (short) 125;
					} else if (opNumTemp.Value == 19) //hilite style op
					{
						errorNum.Value = (short) 40;
					} else if (opNumTemp.Value == 15) //range op
					{
						// A range (op 15) may be followed by a term only when fMainParse exists
						// with an empty first child. That slot is left when an implied AND is
						// folded in before any operand; otherwise the error is 138.
						addImpliedRange = (fMainParse != null);
						if (addImpliedRange)
							addImpliedRange = (fMainParse.fSubParse1 == null);
						if (!addImpliedRange)
							errorNum.Value = (short) 138;
					}
				}
			}
		}
	}

	//_____GetRangeListParseInfoOK_______________________________________________________________________
	public boolean GetRangeListParseInfoOK() {
		// Builds a verse-range operand from "[name]" (op 15). It resolves a quoted range name,
		// turns the text into verse groups with the window's version and loads them into a new
		// TParseUnit. fSourceDoc is cast to TMainDoc throughout.
		short cPos = 0;
		short initCPos = 0;
		short numCPos = 0;
		short initNumCPos = 0;
		short errorNum = 0;
		short nVGroup = 0;
		TVersion theVersion = null;
		TUserText theEntryText;
		boolean hasError;
		boolean addImpliedRange;
		String sName = null;
		AcArrayList<VerseGroup> theVsGroups = null;
		TParseUnit theParse = null;
		boolean resetRange;
		String sError = "";

		boolean result = false;

		VarParameter<String> nameParam = new VarParameter<>(sName);
		VarParameter<Short> cPosParam = new VarParameter<>(cPos);
		VarParameter<Short> initCPosParam = new VarParameter<>(initCPos);
		VarParameter<Short> numCPosParam = new VarParameter<>(numCPos);
		VarParameter<Short> initNumCPosParam = new VarParameter<>(initNumCPos);
		VarParameter<Short> errorNumParam = new VarParameter<>(errorNum);
		GetCommandParam(nameParam, cPosParam, initCPosParam, numCPosParam, initNumCPosParam, errorNumParam);
		sName = nameParam.Value;
		cPos = cPosParam.Value;
		numCPos = numCPosParam.Value;
		initNumCPos = initNumCPosParam.Value;
		errorNum = errorNumParam.Value;

		// A name longer than two chars that starts and ends with a quote of either kind is looked
		// up as a named range. Example: "'abc'" is replaced by that range's definition, or it
		// gives error 180.
		if (errorNum == 0 && sName.length() > 2) {
			char s = sName.charAt(0);
			if (s == '\'' || s == '\"') {
				char s1 = sName.charAt(sName.length() - 1);
				if (s1 == '\'' || s1 == '\"') {
					//quoted range name: replace it by its definition
					VarParameter<String> rangeName = new VarParameter<>(sName);
					VarParameter<Short> errorParam = new VarParameter<>(errorNum);
					VarParameter<String> errorText = new VarParameter<>(sError);
					GetRangeFromRangeName(rangeName, errorParam, errorText);
					sName = rangeName.Value;
					errorNum = errorParam.Value;
					sError = errorText.Value;
				}
			}
		}

		if (errorNum == 0) {
			theVersion = ((TMainDoc) fSourceDoc).fTheVersion;
			//parse the verse name
			theEntryText = ((TMainDoc) fSourceDoc).fEntryText; //use it for error display
			hasError = false;
			theVsGroups = new AcArrayList<>();
			if (!hasError) {
				// The message that RefToVerseGroup receives is prepared first, with fHiliteOffset
				// set to the name's start.
				fFromDoc.fErrorMessage.InitErrorMessage(theEntryText, !fFromDoc.fSearchingAllTexts);
				fFromDoc.fErrorMessage.fHiliteOffset = initNumCPos;
				fFromDoc.fErrorMessage.fFromRangeDlg = true;
				VarParameter<String> refParam = new VarParameter<>(sName);
				VarParameter<Short> nVGroupParam = new VarParameter<>((short) 0);
				VarParameter<Boolean> hasErrorParam = new VarParameter<>(hasError);
				theVersion.RefToVerseGroup(refParam, theVsGroups, nVGroupParam, fFromDoc.fErrorMessage, true, false, hasErrorParam);
				nVGroup = nVGroupParam.Value;
				hasError = hasErrorParam.Value;
			}

			// -1 marks an error already reported. Being negative, it skips the display below but
			// still makes the result false.
			if (hasError) //error already shown
				errorNum = (short) -1;
		}

		if (errorNum == 0) {
			//reset the window's range if the new range lies outside it
			resetRange = false;
			// If the window already has verse groups and the new range reaches before the first or
			// past the last, the window's range is reset. Example: a window of 100 to 200 is reset
			// for 90 to 150 and kept for 120 to 150.
			if (((TMainDoc) fSourceDoc).fVerseGroup.size() > 0) {
				resetRange = theVsGroups.get(0).firstVs < ((TMainDoc) fSourceDoc).fVerseGroup.get(0).firstVs
						|| theVsGroups.get(nVGroup - 1).lastVs > ((TMainDoc) fSourceDoc).fVerseGroup.get(((TMainDoc) fSourceDoc).fVerseGroup.size() - 1).lastVs;
			}

			if (resetRange)
				((TMainDoc) fSourceDoc).ResetRangeValue();

			theParse = new TParseUnit(fSourceDoc, fSourceVersion);
			theParse.fVerseListDoc = fSourceDoc instanceof TPaneDoc ? (TPaneDoc) fSourceDoc : null;
			theParse.fIsVerseRange = true;
			if (theParse.fSaveVerseList == null) {
				theParse.fSaveVerseList = new TRefList();
				theParse.fSaveVerseList.ITRefList(((TMainDoc) fSourceDoc).fTheVersion);
			}
			// The parsed groups are loaded into the unit's saved list, and the temporary list is
			// cleared right after.
			p205Version.__Global.LoadVerseGroup(theParse.fSaveVerseList, theVersion, nVGroup, theVsGroups);
		}
		if (theVsGroups != null)
			theVsGroups.clear();

		if (errorNum == 0) {
			// The range goes into fMainParse's empty first child when there is one, which is how a
			// range before other terms becomes their left operand. Otherwise it becomes the new
			// fTempParse, and on error the unit is freed.
			addImpliedRange = (fMainParse != null);
			if (addImpliedRange)
				addImpliedRange = (fMainParse.fSubParse1 == null);
			if (addImpliedRange)
				fMainParse.fSubParse1 = theParse;
			else
				fTempParse = theParse;
		} else if (theParse != null) //free if an error occurs
			theParse.Free();

		// Only positive errors are shown here, highlighting the name with sError as the parameter.
		if (errorNum > 0) {
			fFromDoc.fErrorMessage.InitErrorMessage(null, true);
			fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
			fFromDoc.fErrorMessage.fErrorNum = (short) errorNum;
			fFromDoc.fErrorMessage.fErrBeg = (short) initNumCPos;
			fFromDoc.fErrorMessage.fErrEnd = (short) numCPos;
			fFromDoc.fErrorMessage.fErrorParam1 = sError;

			fFromDoc.ShowParseError(false, false, (short) fHelpsRefNum);
		}

		result = errorNum == 0;

		fCPos = cPos; //move past end of parsed string
		return result;
	}

	//_________________________________________________________________________
	static void GetRangeFromRangeName(VarParameter<String> sName, @ValueTypeParameter VarParameter<Short> errorNum,
									  VarParameter<String> sError) {
		//strip the enclosing quotes
		sName.Value = zenroVio.__Global.COPY(sName.Value, 2, sName.Value.length() - 2);
		// Keeps the unquoted name for the error parameter.
		String saveName = sName.Value;
		short sLen = (short) sName.Value.length();
		boolean found = false;
		boolean isAmbiguous = false;
		boolean isExact = false;
		// Looks the unquoted name up in gRangeNames and, on success, replaces it with the
		// gRangeDefs entry at the same index. The loop tests entries 1 to numRanges - 1; entry 0
		// is not examined.
		short numRanges = p030Settings.__Global.GetNumRanges();
		int rangeIndex = 0;
		int i = 1;
		//an exact name wins; otherwise the name must be an unambiguous prefix
		while (i < numRanges && !isExact) {
			i++;
			VarParameter<String> test = new VarParameter<>(
					zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gRangeNames.get(i - 1), 31));
			caltaNex.__Global.StripBlanks(test);
			String part;
			if (test.Value.length() > sLen)
				part = zenroVio.__Global.COPY(test.Value, 1, sLen);
			else
				part = test.Value;
			// An exact match ends the loop and wins even after an ambiguity. Otherwise the first
			// name that begins with the typed text is kept, and a second such name marks it
			// ambiguous. Example: typing "Go" when two names begin with "Go" and none equals it
			// gives error 180.
			isExact = lanroRo.__Global.EqualStrings(sName.Value, test.Value);
			if (isExact)
				rangeIndex = i - 1;
			else if (found) {
				if (!isAmbiguous)
					isAmbiguous = lanroRo.__Global.EqualStrings(sName.Value, part);
			} else {
				found = lanroRo.__Global.EqualStrings(sName.Value, part);
				if (found)
					rangeIndex = i - 1;
			}
		}
		if (isExact || found && !isAmbiguous)
			sName.Value = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gRangeDefs.get(rangeIndex), 255);
		else
			errorNum.Value = (short) 180;
		if (errorNum.Value != 0)
			sError.Value = saveName;
	}

	//________getHiliteStyleParseInfoOK_______________________________________________________________________
	public boolean GetHiliteStyleParseInfoOK() {
		short cPos = 0;
		short initCPos = 0;
		short numCPos = 0;
		short initNumCPos = 0;
		short errorNum = 0;
		String sError = "";
		String sName = null;
		TProtoParseUnit theParse = null;
		boolean isSearchWindow;

		boolean result = false;

		// Builds a style-highlight operand from "[name]" (op 19). A search window (type 1) must
		// have fTheContext 1, or error 103 is raised before anything is read.
		isSearchWindow = (fSourceDoc.DocumentType() == 1);

		if (isSearchWindow) {
			if (((TMainDoc) fSourceDoc).fTheContext != 1)
				errorNum = 103;
		}

		short iStyle = 0;
		short iIcon = 0;
		if (errorNum == 0) {
			VarParameter<String> nameParam = new VarParameter<>(sName);
			VarParameter<Short> cPosParam = new VarParameter<>(cPos);
			VarParameter<Short> initCPosParam = new VarParameter<>(initCPos);
			VarParameter<Short> numCPosParam = new VarParameter<>(numCPos);
			VarParameter<Short> initNumCPosParam = new VarParameter<>(initNumCPos);
			VarParameter<Short> errorNumParam = new VarParameter<>(errorNum);
			GetCommandParam(nameParam, cPosParam, initCPosParam, numCPosParam, initNumCPosParam, errorNumParam);
			sName = nameParam.Value;
			cPos = cPosParam.Value;
			numCPos = numCPosParam.Value;
			initNumCPos = initNumCPosParam.Value;
			errorNum = errorNumParam.Value;

			if (errorNum == 0) {
				VarParameter<Short> styleParam = new VarParameter<>(iStyle);
				VarParameter<Short> iconParam = new VarParameter<>(iIcon);
				// The name maps to a style number and an icon number. Only when both are 0 is it
				// rejected, and then the name becomes the error parameter.
				zalraRel.__Global.gHiliteInfo.GetStyleNumber(sName, styleParam, iconParam);
				iStyle = styleParam.Value;
				iIcon = iconParam.Value;
				if (iStyle == 0 && iIcon == 0) {
					errorNum = 136; //no such style
					sError = sName;
				}
			}
		}

		if (errorNum == 0) {
			// A search window gets a TParseUnit with its saved verse list ready; any other window
			// gets a THelpsParseUnit.
			if (isSearchWindow)
				theParse = new TParseUnit(fSourceDoc, fSourceVersion);
			else
				theParse = new THelpsParseUnit(fSourceDoc, fSourceVersion);
			theParse.fStyleName = sName;
			theParse.fIsStyleHilite = true;
			if (isSearchWindow) {
				((TParseUnit) theParse).fVerseListDoc = fSourceDoc instanceof TPaneDoc ? (TPaneDoc) fSourceDoc : null;
				if (((TParseUnit) theParse).fSaveVerseList == null) {
					((TParseUnit) theParse).fSaveVerseList = new TRefList();
					((TParseUnit) theParse).fSaveVerseList.ITRefList(((TMainDoc) fSourceDoc).fTheVersion);
				}
			}
		}

		if (errorNum != 0) {
			String theTitle;
			// With no name to show, the window's title fills the message parameter.
			if (Remobjects.Elements.System.__Global.op_Equality(sError, ""))
				theTitle = jalreTor.__Global.UStrToStr(fSourceDoc.fAccordModelTitle);
			else
				theTitle = sError;
			fFromDoc.fErrorMessage.InitErrorMessage(null, true);
			fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
			fFromDoc.fErrorMessage.fErrorNum = (short) errorNum;
			fFromDoc.fErrorMessage.fErrBeg = (short) initNumCPos;
			fFromDoc.fErrorMessage.fErrEnd = (short) numCPos;
			fFromDoc.fErrorMessage.fErrorParam1 = theTitle;
			fFromDoc.ShowParseError(false, false, (short) fHelpsRefNum);
		}

		result = errorNum == 0;

		fCPos = cPos; //move past end of parsed string

		// Only a successful unit replaces fTempParse.
		if (errorNum == 0)
			fTempParse = theParse;
		return result;
	}

	//_________________________________________________________________________
	public void GetVerseListParseInfo(TEntryDoc linkDoc, VarParameter<TParseUnit> parseObject,
									  @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Builds an operand from another window's verse list; GetWindowEntryOK uses it for op 10
		// when this window's type is not 6. Linking to the source window gives error 77, and a
		// source context other than 1 gives 103. Errors are shown through ShowErrorU with the
		// source window's title, not through ShowParseError.
		short errorNum = 0;
		hasError.Value = false;

		parseObject.Value = null;
		if (linkDoc == fSourceDoc)
			errorNum = 77; //can't link a window to itself
		if (errorNum == 0) {
			if (((TMainDoc) fSourceDoc).fTheContext != 1) {
				errorNum = 103;
			}
		}
		if (errorNum == 0) {
			parseObject.Value = new TParseUnit(fSourceDoc, fSourceVersion);
			parseObject.Value.fVerseListDoc = linkDoc instanceof TPaneDoc ? (TPaneDoc) linkDoc : null;
			if (parseObject.Value.fSaveVerseList == null) {
				parseObject.Value.fSaveVerseList = new TRefList();
				parseObject.Value.fSaveVerseList.ITRefList(((TMainDoc) fSourceDoc).fTheVersion);
			}
		}
		if (errorNum != 0) {
			fSourceDoc.SelectForErrorDisplay(); //Report error
			String theTitle = fSourceDoc.fAccordModelTitle;
			p060Access.__Global.ShowErrorU((short) 7000, (short) errorNum, theTitle);
		}
		// hasError starts false, so it ends equal to errorNum != 0.
		if (!hasError.Value) hasError.Value = errorNum != 0;
	}

	//_________________________________________________________________________
	public void GetToolsListParseInfo(TEntryDoc linkDoc, boolean isFromMerge, VarParameter<TParseUnit> parseObject,
									  @ValueTypeParameter VarParameter<Boolean> hasError) {
		// Builds an operand that takes its words from a linked window. isOK is true only when this
		// window's helps version has type 3. A dirty linked window first goes through DoOKButton
		// with isOK, and if that fails no unit is built.
		boolean isOK = false;

		short errorNum = 0;
		hasError.Value = false;
		parseObject.Value = null;

		if (linkDoc == fSourceDoc)
			errorNum = 77; //can't link a window to itself
		if (errorNum == 0)
			isOK = ((THelpsPaneDoc) fFromDoc).fTheHelpsVersion.fHelpsType == 3;
		if (errorNum != 0 ? false : linkDoc.fIsDirty) {
			VarParameter<Boolean> isOKParam = new VarParameter<>(isOK);
			linkDoc.DoOKButton(true, true, isOKParam);
			hasError.Value = !isOKParam.Value;
		}

		if (errorNum == 0 && !hasError.Value) {
			parseObject.Value = new TParseUnit(fSourceDoc, fSourceVersion);
			parseObject.Value.fLinkSearchDoc = (linkDoc instanceof TMainDoc) ? (TMainDoc) linkDoc : null;
			// The unit starts from word group 1 and records whether it came from a merge, which
			// GetWindowEntryOK sets for op 14.
			parseObject.Value.fSaveWdGroupNum = 1;
			parseObject.Value.fSaveIsMerge = isFromMerge;
		}
		if (errorNum != 0) {
			fSourceDoc.SelectForErrorDisplay(); //Report error
			String theTitle = fSourceDoc.fAccordModelTitle;
			p060Access.__Global.ShowErrorU((short) 7000, (short) errorNum, theTitle);
		}
		if (!hasError.Value) hasError.Value = errorNum != 0;
	}

	//_________________________________________________________________________
	public boolean GetWindowEntryOK(short opNum, VarParameter<TEntryDoc> linkDoc) {
		// Resolves "[name]" to another open window for ops 9, 10 and 14, checks that the pair of
		// window types suits the op, and builds the operand from that window.
		boolean OK = false;
		short cPos = 0;
		short initCPos = 0;
		short numCPos = 0;
		short initNumCPos = 0;
		short errorNum = 0;
		String sName = null;
		TParseUnit mainParse = null;
		TDocument aDoc = null;
		boolean hasError;
		String sUnicode;

		boolean result = false;
		hasError = false;

		VarParameter<String> nameParam = new VarParameter<>(sName);
		VarParameter<Short> cPosParam = new VarParameter<>(cPos);
		VarParameter<Short> initCPosParam = new VarParameter<>(initCPos);
		VarParameter<Short> numCPosParam = new VarParameter<>(numCPos);
		VarParameter<Short> initNumCPosParam = new VarParameter<>(initNumCPos);
		VarParameter<Short> errorNumParam = new VarParameter<>(errorNum);
		GetCommandParam(nameParam, cPosParam, initCPosParam, numCPosParam, initNumCPosParam, errorNumParam);
		sName = nameParam.Value;
		cPos = cPosParam.Value;
		initCPos = initCPosParam.Value;
		numCPos = numCPosParam.Value;
		initNumCPos = initNumCPosParam.Value;
		errorNum = errorNumParam.Value;

		if (errorNum == 0) {
			sUnicode = jalreTor.__Global.StrToUStr(sName);
			// The name is searched with the true flag first and the false flag as a fallback. No
			// match, or a match on this window itself, gives error 74 on the name.
			aDoc = torreVo.__Global.gTheProtoProgram.FindDocumentByName(sUnicode, fFromDoc, true);
			if (aDoc == null)
				aDoc = torreVo.__Global.gTheProtoProgram.FindDocumentByName(sUnicode, fFromDoc, false);
			OK = (aDoc != null) && (aDoc != fFromDoc);
			if (!OK) {
				initCPos = initNumCPos;
				cPos = numCPos;
				errorNum = 74; //no other window matches the name in '[Name]'
			}
		}

		//THIS TESTS TO SEE IF THE WINDOW IN QUESTION IS APPROPRIATE FOR THIS SYNTAX & OP
		if (errorNum == 0) {
			// The allowed pairs depend on this window's type. Type 7 links only to another type 7
			// with op 9, and types 6 and 17 use the nested table below. All other types allow op 9
			// to types 1 and 2, and op 10 to types 1, 5 and 8.
			switch (fFromDoc.DocumentType()) {
				case 7:
					OK = opNum == 9 && aDoc.DocumentType() == 7;
					break;

				case 6:
				case 17:
					switch (opNum) {
						case (short) 9:
							OK = aDoc.DocumentType() == 6 || aDoc.DocumentType() == 17;
							break;

						// Op 10 from type 6 or 17 needs a target of type 1, 5 or 8 and a helps
						// version of type 3 in this window.
						case (short) 10:
							switch (aDoc.DocumentType()) {
								case 1:
								case 5:
								case 8: {
									TObject docVersion = fFromDoc.GetDocVersion();
									THelpsVersion helpsVersion = docVersion instanceof THelpsVersion ? (THelpsVersion) docVersion : null;
									OK = helpsVersion != null;
									if (OK)
										OK = helpsVersion.fHelpsType == 3;
								}
								break;

								default:
									OK = false;
									break;
							}
							break;

						case (short) 14:
							switch (aDoc.DocumentType()) {
								// Op 14 to a search window needs helps type 3 and a default word
								// group above 0 for the target's language, else error 128. The
								// target must also be searching by words, else 129.
								// fHyperTextDefault is indexed by language - 1, so language 1
								// reads element 0.
								case 1: {
									TObject docVersion = fFromDoc.GetDocVersion();
									THelpsVersion helpsVersion = docVersion instanceof THelpsVersion ? (THelpsVersion) docVersion : null;
									OK = helpsVersion != null;
									if (OK)
										OK = helpsVersion.fHelpsType == 3;
									if (OK) {
										short theLanguage = ((TPaneDoc) aDoc).fTheVersion.fLanguage;
										short defaultWdGroup = helpsVersion.fHyperTextDefault[theLanguage - 1];
										OK = defaultWdGroup > 0;
										if (!OK)
											errorNum = 128;
										else {
											OK = ((TMainDoc) aDoc).SearchWindowModeIsWords();
											if (!OK)
												errorNum = 129;
										}
									}
								}
								break;

								case 6:
								// Op 14 between windows of type 6 or 17 needs both to use the same
								// helps version object.
								case 17: {
									TObject docVersion = fFromDoc.GetDocVersion();
									THelpsVersion thisWindowsHelpsVersion = docVersion instanceof THelpsVersion ? (THelpsVersion) docVersion : null;
									TObject aDocVersion = ((TEntryDoc) aDoc).GetDocVersion();
									THelpsVersion theHelpsVersion = aDocVersion instanceof THelpsVersion ? (THelpsVersion) aDocVersion : null;

									OK = (thisWindowsHelpsVersion != null) && (theHelpsVersion != null);
									if (OK)
										OK = theHelpsVersion == thisWindowsHelpsVersion; //compared by identity
								}
								break;

								default:
									OK = false;
									break;
							}
							break;

						default:
							OK = false;
							break;
					}
					break;

				default:
					switch (opNum) {
						case (short) 9:
							OK = aDoc.DocumentType() == 1 || aDoc.DocumentType() == 2;
							break;

						case (short) 10:
							OK = aDoc.DocumentType() == 1 || aDoc.DocumentType() == 5 || aDoc.DocumentType() == 8;
							break;

						default:
							OK = false;
							break;
					}
					break;
			}

			// A refused pair highlights the name and picks an error by op and window type. For op
			// 14, an error already set above (128 or 129) is kept.
			if (!OK) {
				initCPos = initNumCPos;
				cPos = numCPos;
				switch (opNum) {
					case (short) 9:
						switch (fFromDoc.DocumentType()) {
							case 7:
								errorNum = 110;
								break;
							case 6:
							case 17:
								errorNum = 111;
								break;
							default:
								errorNum = 81;
								break;
						}
						break;

					case (short) 10:
						if (fFromDoc.DocumentType() != 6)
							errorNum = 102;
						else
							errorNum = 126;
						break;

					case (short) 14:
						if (errorNum == 0) {
							if (fFromDoc.DocumentType() == 1)
								errorNum = 130;
							else
								errorNum = 127;
						}
						break;

					default:
						errorNum = 81;
						break;
				}
			}
		}
		if (errorNum == 0) {
			linkDoc.Value = aDoc instanceof TEntryDoc ? (TEntryDoc) aDoc : null;
			VarParameter<TParseUnit> parseParam = new VarParameter<>(mainParse);
			VarParameter<Boolean> hasErrorParam = new VarParameter<>(hasError);
			// Op 9 asks the linked window for its own parse. Op 10 and op 14 choose between the
			// two builders above by window type, and op 14 to a search window is marked as a
			// merge.
			switch (opNum) {
				case (short) 9:
					linkDoc.Value.GetExternalParse(false, fSourceDoc, parseParam, hasErrorParam);
					break;

				case (short) 10:
					if (fFromDoc.DocumentType() == 6)
						GetToolsListParseInfo(linkDoc.Value, false, parseParam, hasErrorParam);
					else
						GetVerseListParseInfo(linkDoc.Value, parseParam, hasErrorParam);
					break;

				case (short) 14:
					if (linkDoc.Value.DocumentType() == 1)
						GetToolsListParseInfo(linkDoc.Value, true, parseParam, hasErrorParam);
					else
						linkDoc.Value.GetExternalParse(true, fSourceDoc, parseParam, hasErrorParam);
					break;

				default:
					break;
			}
			mainParse = parseParam.Value;
			hasError = hasErrorParam.Value;
			// Only a built operand replaces fTempParse. A builder failure leaves errorNum at 0 but
			// still makes the result false.
			if (!hasError)
				fTempParse = mainParse;
		} else
			linkDoc.Value = null;

		if (errorNum != 0) {
			fFromDoc.fErrorMessage.InitErrorMessage(null, true);
			fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
			fFromDoc.fErrorMessage.fErrorNum = (short) errorNum;
			fFromDoc.fErrorMessage.fErrBeg = (short) initCPos;
			fFromDoc.fErrorMessage.fErrEnd = (short) cPos;

			fFromDoc.ShowParseError(fFromLink, false, (short) fHelpsRefNum);
		}

		result = errorNum == 0 && !hasError;

		// On success, fCPos moves past ']' and blanks; for a refused window or pair, it moves to
		// the name's end.
		fCPos = cPos;

		return result;
	}

	//_________________________________________________________________________
	public boolean GetFieldBoundOK() {
		// Handles a field bound "[name]" (op 20). The name must be a non-empty leading part of
		// resource string 5 or 6, and that number is stored as fFieldPosition. Example: "ab"
		// matches if string 5 starts with "ab", and string 6 is tried only when 5 does not match.
		boolean OK;
		short cPos = 0;
		short initCPos = 0;
		short numCPos = 0;
		short initNumCPos = 0;
		short errorNum = 0;
		short fieldParam = 0;
		String sParam = null;
		String caseTestStr;
		short saveCPos = fCPos;

		boolean result = false;

		VarParameter<String> nameParam = new VarParameter<>(sParam);
		VarParameter<Short> cPosParam = new VarParameter<>(cPos);
		VarParameter<Short> initCPosParam = new VarParameter<>(initCPos);
		VarParameter<Short> numCPosParam = new VarParameter<>(numCPos);
		VarParameter<Short> initNumCPosParam = new VarParameter<>(initNumCPos);
		VarParameter<Short> errorNumParam = new VarParameter<>(errorNum);
		GetCommandParam(nameParam, cPosParam, initCPosParam, numCPosParam, initNumCPosParam, errorNumParam);
		sParam = nameParam.Value;
		cPos = cPosParam.Value;
		initCPos = initCPosParam.Value;
		numCPos = numCPosParam.Value;
		initNumCPos = initNumCPosParam.Value;
		errorNum = errorNumParam.Value;

		if (errorNum == 0) {
			OK = !Remobjects.Elements.System.__Global.op_Equality(sParam, "");

			//the name may be any leading part of one of the two field names
			if (OK) {
				fieldParam = 5;
				caseTestStr = lanroRo.__Global.GetResourceString((short) 10400, fieldParam);
				OK = lanroRo.__Global.StringsAreEqual(sParam, zenroVio.__Global.COPY(caseTestStr, 1, sParam.length()), true, false);
				if (!OK) {
					fieldParam = 6;
					caseTestStr = lanroRo.__Global.GetResourceString((short) 10400, fieldParam);
					OK = lanroRo.__Global.StringsAreEqual(sParam, zenroVio.__Global.COPY(caseTestStr, 1, sParam.length()), true, false);
				}
			}

			if (!OK) {
				initCPos = initNumCPos;
				cPos = numCPos;
				// An empty name gives error 89 and an unmatched one gives 90, both highlighting
				// the name.
				if (Remobjects.Elements.System.__Global.op_Equality(sParam, ""))
					errorNum = 89;
				else
					errorNum = 90;
			}
			if (OK) {
				// The field is recorded on fTempParse, which is created if needed, with a span
				// from the '[' to one past the name's end. CheckFieldParseOK later highlights that
				// span.
				DoNewTempParse();
				fTempParse.fFieldPosition = fieldParam;
				fTempParse.fFieldCharStart = saveCPos;
				fTempParse.fFieldCharStop = (short) (numCPos + 1);
			}
		}
		if (errorNum != 0) {
			fFromDoc.fErrorMessage.InitErrorMessage(null, true);
			fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
			fFromDoc.fErrorMessage.fErrorNum = (short) errorNum;
			fFromDoc.fErrorMessage.fErrBeg = (short) initCPos;
			fFromDoc.fErrorMessage.fErrEnd = (short) cPos;

			fFromDoc.ShowParseError(fFromLink, false, (short) fHelpsRefNum);
		}

		result = errorNum == 0;
		fCPos = cPos;

		return result;
	}

	//_________________________________________________________________________
	public boolean DoSubParse(@ValueTypeParameter VarParameter<Boolean> hasMemoryError) {
		boolean OK;

		hasMemoryError.Value = false;

		// A group may start the search or come after a fold. When neither holds, as for "a (b)",
		// error 22 is shown at fCPos.
		OK = fMainParse != null || fFirstItem;
		if (!OK) {
			fFromDoc.fErrorMessage.InitErrorMessage(null, true);
			fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
			fFromDoc.fErrorMessage.fErrorNum = (short) 22;
			fFromDoc.fErrorMessage.fErrBeg = (short) fCPos;
			fFromDoc.fErrorMessage.fErrEnd = (short) fCPos;
			fFromDoc.ShowParseError(fFromLink, false, (short) fHelpsRefNum);
		} else {
			VarParameter<Boolean> okParam = new VarParameter<>(OK);
			VarParameter<Boolean> inPhrase = new VarParameter<>(false);
			CheckParenthInPhrase(okParam, inPhrase);
			OK = okParam.Value;
			if (OK) {
				// A phrase group is scanned as words starting from the '(' itself, and its char
				// span is saved. Otherwise a child TGetParse parses the inside.
				if (inPhrase.Value) {
					short saveCharBegin = fCPos;
					OK = GetWdSequenceLists(hasMemoryError);
					if (OK && fTempParse != null)
						SaveCharInfo(fTempParse, saveCharBegin);
				} else {
					//parse the parenthesized group on its own
					short cPos = ++fCPos; //fCPos pointed TO the '(' char!
					// The child starts just past '(' with the same documents, text, recursion
					// count and literal mode. Its DoParse stops on the matching ')' without
					// passing it.
					TGetParse aGetParse = new TGetParse(fFromDoc, fSourceDoc, fSourceVersion, fParseH, cPos,
														fNumRecursion, fHelpsRefNum, fBuild.fInLiteralMode, fFromLink);
					OK = aGetParse.DoParse(hasMemoryError);
					fCPos = aGetParse.fCPos;
					fTempParse = aGetParse.fMainParse; //does NOT free this!

					// Literal mode carries back, so a quote opened inside the group still counts
					// after it.
					fBuild.fInLiteralMode = aGetParse.fBuild.fInLiteralMode;

					aGetParse.Free();

					++fCPos; //pass final ")" char!
				}
			}
		}

		return OK;
	}

	//_________________________________________________________________________
	void CheckParenthInPhrase(@ValueTypeParameter VarParameter<Boolean> OK,
							  @ValueTypeParameter VarParameter<Boolean> inPhrase_Result) {
		boolean isDone;
		boolean atEnd;

		// Decides whether the group at fCPos is a phrase. It scans forward, tracking '(' against
		// ')' and '<' or '[' against '>' or ']'; a comma at the top level means a phrase.
		// Otherwise the first char after the closing ')' decides, skipping blanks and quotes: the
		// end, '<' or ')' mean a group, and anything else means a phrase. Example: "(a, b)" and
		// "(a b) c" are phrases, while "(a b) <op>" is a group. OK is never changed here.
		int cPos = fCPos;
		isDone = false;
		int nest = 1;
		int sqrNest = 0;
		inPhrase_Result.Value = false;
		while (!((isDone) || (inPhrase_Result.Value))) {
			++cPos;
			isDone = cPos >= fParseLen; //skip the char itself, then check for end of parse string
			if (!isDone) {
				switch ((char) fParseH.CharAtIndex(cPos)) {
					case '(':
						++nest;
						break;
					case ')':
						--nest;
						break;
					case '<':
					case '[':
						++sqrNest;
						break;
					case '>':
					case ']':
						--sqrNest;
						break;
					case ',':
						//a comma at the top level of this paren makes it a phrase
						inPhrase_Result.Value = nest == 1 && sqrNest == 0;
						break;
					default:
						break;
				}
				isDone = nest == 0; //the closing paren was found
			}
		}
		if (!inPhrase_Result.Value) {
			//look at the first char after the closing paren, passing blanks and quotes
			++cPos;
			do {
				atEnd = cPos >= fParseLen;
				if (!atEnd) {
					byte c = fParseH.CharAtIndex(cPos);
					isDone = (c != ' ') && (c != '\"') && (c != '\'');
					if (!isDone)
						++cPos;
				}
			} while (!isDone && !atEnd);

			if (atEnd) //at end of parse!
				inPhrase_Result.Value = false;
			else {
				byte c = fParseH.CharAtIndex(cPos);
				if (c == '<')
					inPhrase_Result.Value = false;
				else
					inPhrase_Result.Value = c != ')';
			}
		}
	}

	//_________________________________________________________________________
	public boolean FixParseFunctionOK() {
		boolean OK;
		String sNum = null;

		// Folds the pending connector into a new parent unit. The first fold puts fTempParse on
		// the left. Later folds finish the old root with fTempParse on its right and put the old
		// root on the new unit's left. Example: "a <AND> b <OR> c" becomes ((a AND b) OR c), with
		// c attached by DoParse at the end.
		TProtoParseUnit saveParse = fMainParse;

		//make this the parent item, with child subparseUnits
		if (fSourceVersion.fIsHelps || fSourceVersion.fIsParallel)
			fMainParse = new THelpsParseUnit(fSourceDoc, fSourceVersion);
		else
			fMainParse = new TParseUnit(fSourceDoc, fSourceVersion);
		fMainParse.fFunction = fCurrentOp;
		if (saveParse == null)
			fMainParse.fSubParse1 = fTempParse;
		else {
			saveParse.fSubParse2 = fTempParse;
			fMainParse.fSubParse1 = saveParse;
		}

		// Both now belong to the new parent, so they are cleared and the next operand starts
		// fresh.
		fTempParse = null;
		fCurrentOp = null;

		// Each fold counts once. The 31st fold fails with error 73, shown through ShowError with
		// "30", after the fold has already been made.
		OK = ++fNumRecursion <= 30;
		if (!OK) {
			VarParameter<String> numParam = new VarParameter<>(sNum);
			lanroRo.__Global.OTNumToString(30, numParam);
			sNum = numParam.Value;
			p060Access.__Global.ShowError((short) 7000, (short) 73, sNum);
		}

		boolean result = OK;
		return result;
	}

	//_________________________________________________________________________
	public boolean CheckFieldParseOK(TProtoParseUnit parseUnit, boolean wasWithin) //recursive
	{
		// Walks the tree checking field bounds. A unit with fFieldPosition above 0 is accepted
		// only under a pure WITHIN: an AND with fIsWithin set and neither BEFORE nor AFTER. A
		// function whose two children are both field bound gives error 147. wasWithin is worked
		// out afresh at each function, so only the direct parent counts.
		boolean result, OK, isWithin;

		result = true;
		isWithin = false;

		OK = !((parseUnit.fFieldPosition > 0) && !wasWithin);
		//a field bound term needs a WITHIN op
		fFromDoc.fErrorMessage.InitErrorMessage(null, true);
		if (!OK) {
			fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
			fFromDoc.fErrorMessage.fErrorNum = (short) 91;
			fFromDoc.fErrorMessage.fErrBeg = (short) parseUnit.fFieldCharStart;
			fFromDoc.fErrorMessage.fErrEnd = (short) parseUnit.fFieldCharStop;
			fFromDoc.ShowParseError(fFromLink, false, (short) fHelpsRefNum);
		}
		if ((parseUnit.fFunction != null) && OK) {
			OK = !((parseUnit.fSubParse1.fFieldPosition > 0) && (parseUnit.fSubParse2.fFieldPosition > 0));
			if (!OK) {
				fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
				fFromDoc.fErrorMessage.fErrorNum = (short) 147;
				fFromDoc.fErrorMessage.fErrBeg = (short) parseUnit.fFieldCharStart;
				fFromDoc.fErrorMessage.fErrEnd = (short) parseUnit.fFieldCharStop;
				fFromDoc.ShowParseError(fFromLink, false, (short) fHelpsRefNum);
			}

			if (OK) {
				isWithin = (parseUnit.fFunction.fIsAnd && (((TANDFunction) parseUnit.fFunction).fIsWithin)
						&& !((TANDFunction) parseUnit.fFunction).fIsBefore
						&& !((TANDFunction) parseUnit.fFunction).fIsAfter);
				OK = CheckFieldParseOK(parseUnit.fSubParse1, isWithin);
			}

			if (OK) {
				OK = CheckFieldParseOK(parseUnit.fSubParse2, isWithin);
			}
		}
		result = OK;
		return result;
	}

	//_________________________________________________________________________
	public void SaveCharInfo(TProtoParseUnit tempParse, short saveCharBegin) {
		// Records this document and the operand's char span on the unit, and recursively on all
		// its children, which all get the same span. The end is fCPos, or one before it when fCPos
		// sits on a blank. Example: begin 4 with fCPos 9 on a blank gives end 8.
		tempParse.fWdSequence.fSaveCharSource = fFromDoc;
		tempParse.fWdSequence.fSaveCharBegin = (short) saveCharBegin;
		tempParse.fWdSequence.fSaveCharEnd = (fCPos >= fParseLen || fParseH.CharAtIndex(fCPos) != ' ')
				? (short) fCPos : (short) (fCPos - 1);
		if (tempParse.fSubParse1 != null)
			SaveCharInfo(tempParse.fSubParse1, (short) saveCharBegin);
		if (tempParse.fSubParse2 != null)
			SaveCharInfo(tempParse.fSubParse2, (short) saveCharBegin);
	}

	//_________________________________________________________________________
	public boolean DoParse(@ValueTypeParameter VarParameter<Boolean> hasMemoryError) {
		boolean result, OK;
		boolean isDone;
		short opNum = 0;
		boolean isConnectFunction = false;

		hasMemoryError.Value = false;

		byte aChar;

		OK = true;
		isDone = false;
		// The loop ends on an error, at the end of the text, or at a ')' that is left unread for
		// the parent group.
		while ((OK && fCPos < fParseLen) && !isDone) {
			aChar = fParseH.CharAtIndex(fCPos);
			switch (aChar) {
				case ' ':
					++fCPos; //pass word "separator"
					break;

				case '(': {
					if (fCurrentOp != null)
						OK = FixParseFunctionOK();
					if (OK)
						OK = DoSubParse(hasMemoryError);
				}
				break;

				case ')':
					isDone = true;
					break;

				case '<':
				case '[':
				case '.': {
					VarParameter<Short> opNumParam = new VarParameter<>(opNum);
					VarParameter<Boolean> connectParam = new VarParameter<>(isConnectFunction);
					// A connector is handled entirely inside SetFunctionOK. A command is then
					// parsed by ParseWordGroup with its op number, with fCPos still on its opening
					// char.
					OK = SetFunctionOK(opNumParam, connectParam);
					opNum = opNumParam.Value;
					isConnectFunction = connectParam.Value;
					if (OK && !isConnectFunction) //a command that takes its own parameter
					{
						//a range at the start of a search window is ANDed with the rest
						if (fSourceDoc.DocumentType() == 1 && opNum == 15 && fCurrentOp == null)
							CheckAddImpliedANDForRange();

						VarParameter<Boolean> okParam = new VarParameter<>(OK);
						ParseWordGroup(opNum, okParam, hasMemoryError);
						OK = okParam.Value;
					}
				}
				break;

				case '\'':
				case '\"': {
					//start or finish literal mode
					fBuild.fInLiteralMode = !fBuild.fInLiteralMode;

					++fCPos; //pass quote char
				}
				break;

				default: {
					VarParameter<Boolean> okParam = new VarParameter<>(OK);
					// Any other char starts a plain phrase, marked by op -1.
					ParseWordGroup((short) -1, okParam, hasMemoryError);
					OK = okParam.Value;
				}
				break;
			}

			//anything but blanks and quotes ends the first item
			if (!(aChar == ' ' || aChar == '\"' || aChar == '\''))
				fFirstItem = false;
		}

		// The last operand becomes the root when no connector was used, else the root's right
		// child.
		if (fMainParse == null)
			fMainParse = fTempParse;
		else {
			fMainParse.fSubParse2 = fTempParse;
		}
		if (OK) {
			OK = fMainParse != null;
			if (!OK) {
				// With no operand at all, error 23 is placed at fCPos, moved back onto a quote
				// when one is just before it.
				int errBeg = fCPos;
				if (errBeg > 0) {
					char s = (char) fParseH.CharAtIndex(errBeg - 1);
					if (s == '\"' || s == '\'')
						--errBeg;
				}

				fFromDoc.fErrorMessage.InitErrorMessage(null, true);
				fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
				fFromDoc.fErrorMessage.fErrorNum = (short) 23; //There are no terms
				fFromDoc.fErrorMessage.fErrBeg = (short) errBeg;
				fFromDoc.fErrorMessage.fErrEnd = (short) errBeg;
				fFromDoc.ShowParseError(fFromLink, false, (short) fHelpsRefNum);
			}
		}
		if (OK) {
			// A connector with nothing after it, as when the text ends in a connector, gives error
			// 14 with the op's name.
			OK = fCurrentOp == null;
			if (!OK) {
				fFromDoc.fErrorMessage.InitErrorMessage(null, true);
				fFromDoc.fErrorMessage.fErrorListID = (short) 7000;
				fFromDoc.fErrorMessage.fErrorNum = (short) 14;
				fFromDoc.fErrorMessage.fErrBeg = (short) fCPos;
				fFromDoc.fErrorMessage.fErrEnd = (short) fCPos;
				fFromDoc.fErrorMessage.fErrorParam1 = p001Global.__Global.gOpNames.StringAtIndex(fCurrentOp.fFunctionNum);
				fFromDoc.ShowParseError(fFromLink, false, (short) fHelpsRefNum);
			}
		}

		if (OK) {
			// Field bounds are checked last, on the complete tree.
			OK = CheckFieldParseOK(fMainParse, false);
		}

		result = OK;
		return result;
	}

	//_________________________________________________________________________
	void CheckAddImpliedANDForRange() {
		// Called when a range command appears in a search window with no op pending. It looks back
		// for a non-blank char before the '[' and forward past ']' and blanks. If terms lie on
		// either side and the next char is not '<', it creates a pending AND (op 1) that
		// ParseWordGroup folds before reading the range. Example: "[r] abc" gives an AND whose
		// empty left slot GetRangeListParseInfoOK fills with the range, and abc becomes the right
		// child.
		byte aChar = 0;

		boolean found = false;
		int backPos = fCPos;
		//look back for the last non-blank char before the command
		while (!((backPos <= 0) || (found))) {
			--backPos;
			aChar = fParseH.CharAtIndex(backPos);
			found = aChar != ' ';
		}

		int cPos = fCPos + 1;
		//next skip past the ']'
		found = false;
		while (!((cPos >= fParseLen) || (found))) {
			aChar = fParseH.CharAtIndex(cPos);
			found = aChar == ']';
			++cPos;
		}

		//then pass blanks
		found = false;
		while (!((cPos >= fParseLen) || (found))) {
			aChar = fParseH.CharAtIndex(cPos);
			found = aChar != ' ';
			if (!found)
				++cPos;
		}

		//other terms surround the range: AND it with them
		if (((cPos < fParseLen - 1) || (backPos > 0)) && (aChar != '<')) {
			// Same scope and table that GetNewOp gives an AND in a search window.
			short inScope = ((TMainDoc) fSourceDoc).fSearchScope; //need current search scope, etc!
			TVsTable inTable = ((TMainDoc) fSourceDoc).fRefTable;

			fCurrentOp = new TANDFunction(inScope, inTable, (short) 1);
		}
	}

	//__parseWordGroup_______________________________________________________________________
	void ParseWordGroup(short opNum, @ValueTypeParameter VarParameter<Boolean> OK,
						@ValueTypeParameter VarParameter<Boolean> hasMemoryError) {
		// Folds any pending op, then dispatches. Ops 9, 10 and 14 link to another window, 15 reads
		// a range, 19 a highlight style and 20 a field bound; any other value, including -1, reads
		// words.
		TEntryDoc linkDoc = null;

//(cPos SHOULD be right at the START of words!!!)

		hasMemoryError.Value = false;

		if (fCurrentOp != null)
			OK.Value = FixParseFunctionOK();
		if (OK.Value) {
			// Start of the operand, used for its char span.
			short saveCharBegin = fCPos;

			switch (opNum) {
				case (short) 9:
				case (short) 10:
				case (short) 14: {
					VarParameter<TEntryDoc> linkDocParam = new VarParameter<>(linkDoc);
					OK.Value = GetWindowEntryOK(opNum, linkDocParam);
					linkDoc = linkDocParam.Value;
				}
				break;

				case (short) 15: {
					OK.Value = GetRangeListParseInfoOK(); //automatically forwards fCPos to end of parse
				}
				break;
				case (short) 19: {
					OK.Value = GetHiliteStyleParseInfoOK(); //automatically forwards fCPos to end of parse
				}
				break;

				case (short) 20: {
					OK.Value = GetFieldBoundOK();
				}
				break;
				default: {
					OK.Value = GetWdSequenceLists(hasMemoryError); //no command-- simple phrase
				}
				break;
			}
			boolean saveInfo = OK.Value && fTempParse != null;
			// The span is saved on success, except for op 9 when the linked window is a search
			// window (type 1).
			if (saveInfo && opNum == 9)
				saveInfo = ((opNum == 9) && (linkDoc.DocumentType() == 1)) == false;
			if (saveInfo)
				SaveCharInfo(fTempParse, saveCharBegin);
		}
	}

	/**
	 * Returns the shared MetaClass, which reports TGetParse as its type and builds instances
	 * through new_ with the constructor's arguments.
	 */
	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends TObject.MetaClass {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {

		}

		@Override
		public Class ActualType() {
			return TGetParse.class;
		}

		public Object new_(TEntryDoc fromDoc, TEntryDoc externalDoc, TProtoVersion sourceVersion, TCharArray parseH, short cPos, short initRecursion, short helpsRefNum, boolean inLiteralMode, boolean fromLink) {
			return new TGetParse(fromDoc, externalDoc, sourceVersion, parseH, cPos, initRecursion, helpsRefNum, inLiteralMode, fromLink);
		}

	}

}
