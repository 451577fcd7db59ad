package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p205Version.SyntaxWdRec;
import p205Version.TVersion;

public class __Global {

  /// <summary>
  ///   Determine if syntax term should hit(branch)
  /// </summary>
  static void CheckWHSyntaxWord(	VarParameter<ScanDataRec> scanInfo,
					   int iWdIndex,
					   int iPhraseTerm,
					   VarParameter<NullCharRec> wasNullInfo,
					   SyntaxWdRec theSyntax,
					   TParseUnit theSubParseUnit,
					   TWdSequence inWordSequence,
					   VarParameter<SyntaxModifierRec> theModifiers,
					   @ValueTypeParameter VarParameter<Boolean> isHit)
   {
    SaveScanState scanState = new SaveScanState();
    
    char theSyntaxType;
	boolean doSyntaxSearch, isSyntaxPhrase, isNewClause;
	boolean hitThisTerm, doClauseSearch, priorTermIsOK, phraseIsOK;
	Boolean setHit, clearHit;
	int i, iBracket, priorClauseIndex, isHitClauseCount;
	SyntaxWdRec priorSyntaxRec;
	VarParameter<SaveScanState> scanStateRef;
	
	doSyntaxSearch = true;
	isSyntaxPhrase = scanInfo.Value.isSyntaxPhrase;

	clearHit = false;
    setHit = true;
	hitThisTerm = false;
	if (isSyntaxPhrase)
	 {
	  if (scanInfo.Value.fromPhraseBracketLevel == 0)
		doSyntaxSearch = true;
	  else if (theSyntax.numBracket < scanInfo.Value.fromPhraseBracketLevel)
		doSyntaxSearch = false;
	  if (doSyntaxSearch)
	   doSyntaxSearch = 
		(scanInfo.Value.fromPhraseBracketType) == (theSyntax.bracketType[scanInfo.Value.fromPhraseBracketLevel-1]);
	 }

	if (doSyntaxSearch)
	 {
	  // map the syntax index to its clause/bracket type character
	  switch(theModifiers.Value.syntaxIndex)
	   {
		case 1:
			  theSyntaxType = 'N';
			  break;
		case 2:
			  theSyntaxType = 'L';
			  break;
		case 3:
			  theSyntaxType = 'S';
			  break;
		case 4:
			  theSyntaxType = 'V';
			  break;
		case 5:
			  theSyntaxType = 'R';
			  break;
		case 6:
			  theSyntaxType = 'A';
			  break;
		case 7:
			  theSyntaxType = 'O';
			  break;
		case 8:
			  theSyntaxType = '2';
			  break;
		case 9:
			  theSyntaxType = 'I';
			  break;
		case 10:
			  theSyntaxType = 'C';
			  break;
		case 11:
			  theSyntaxType = 'P';
			  break;
		case 12:
			  theSyntaxType = 'j';
			  break;
		case 13:
			  theSyntaxType = 'a';
			  break;
		case 14:
			  theSyntaxType = 'c';
			  break;
		case 15:
			  theSyntaxType = 'i';
			  break;
		case 16:
			  theSyntaxType = 'n';
			  break;
		case 17:
			  theSyntaxType = 'm';
			  break;
		case 18:
			  theSyntaxType = 'o';
			  break;
		case 19:
			  theSyntaxType = 'p';
			  break;
		case 20:
			  theSyntaxType = 'r';
			  break;
		case 21:
			  theSyntaxType = 'v';
			  break;
		default:
			   theSyntaxType = ' ';
			  break;
		}
	  // Only 'N' and 'L' are matched against clause types; every other type character, including
	  // the blank default, is matched against bracket types below.
	  if ( (theSyntaxType == 'N') | (theSyntaxType == 'L') )
	   {
		for (i=(1); i <= (theSyntax.numClause); i++)
		 {
		  // isHit is reset for each clause while hitThisTerm collects the results, so the term
		  // hits if any clause hits.
		  isHit.Value = clearHit;
		  doClauseSearch = (theSyntax.clauseType[i-1]) == theSyntaxType;
		  if (doClauseSearch)
		   {
			if (theSyntaxType == ((byte)('N')))
			 {
			  // The next word's record sits at list index iWdIndex because the list is 0-based,
			  // and this check runs only when a next word exists (iWdIndex < nWds).
			  if (theSyntax.isNewSentence && theSubParseUnit == null && iWdIndex < scanInfo.Value.nWds)
				doClauseSearch = !scanInfo.Value.syntaxStructInfo.get(iWdIndex-1+1).isNewSentence;
			 }
		   }
		  if (doClauseSearch)
		   {
			if (theSubParseUnit != null)
			 {
			  isNewClause = theSyntax.isNewSentence;
			  // Without a sentence start, the word opens a new clause if it has more clause levels
			  // than the prior word, or if its innermost clause count differs from the prior
			  // word's.
			  if ((!isNewClause) && (iWdIndex > 1))
			   {
				priorSyntaxRec = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1-1);
				isNewClause = theSyntax.numClause > priorSyntaxRec.numClause;
				if ((theSyntax.numClause > 0) & (!isNewClause))
				 {
				  isNewClause = theSyntax.clauseCount[theSyntax.numClause-1] 
				  	!= GetClauseCount(iWdIndex-1, scanInfo.Value.syntaxStructInfo);
				  if (isNewClause)
				   priorClauseIndex = priorSyntaxRec.numClause-1;
				 }
			   }
			  if (isNewClause)
			   {
				// The scan fields are overwritten for the nested search, so they must be saved
				// first and restored right after it, or the caller's scan state would leak into
				// later terms.
				scanStateRef = new VarParameter<>(scanState);
				SaveRestoreScanState(scanInfo, scanStateRef, false);
				scanInfo.Value.fromClauseType = (byte)(' ');
				scanInfo.Value.fromClauseSyntaxType = (byte)(' ');
				scanInfo.Value.fromClauseSpeechType = (byte)(' ');
				scanInfo.Value.fromPhraseBracketType = (byte)(' ');
				scanInfo.Value.fromPhraseBracketLevel = (short)0;
				if ((i > 0) & (i <= theSyntax.numClause))
				 {
				  scanInfo.Value.fromClauseLevel = (short)i;
				  scanInfo.Value.fromClauseNum = (short)theSyntax.clauseCount[i-1];
				 }
				else
				 {
				  scanInfo.Value.fromClauseLevel = (short)0;
				  scanInfo.Value.fromClauseNum = (short)0;
				 }
				scanInfo.Value.isSubLevel = true;
				scanInfo.Value.isSyntaxPhrase = false;
				SearchWithinBrackets(scanInfo, scanInfo.Value.fromPhraseBracketLevel, iWdIndex, iPhraseTerm,
								 theSubParseUnit, inWordSequence,
								 theModifiers.Value.firstHitOnly, false, isHit);
				SaveRestoreScanState(scanInfo, scanStateRef, true);
				scanState = scanStateRef.Value;
			   }
			 }
			else
			 {
			  // With no sub parse unit, a matching clause is a hit at once, and the phrase term
			  // records the count of the next-to-last clause, or 0 with one clause.
			  isHit.Value = setHit;
			  isHitClauseCount = 0;
			  if (theSyntax.numClause > 1)
			   isHitClauseCount = theSyntax.clauseCount[theSyntax.numClause-1-1];
			  inWordSequence.fTerms.get(iPhraseTerm-1).fHitClauseCount = (short)isHitClauseCount;
			 }
		   }	 
		  if (isHit.Value)
		   hitThisTerm = true;
		 }  // for each clause
		isHit.Value = hitThisTerm;
	   }  // is N type
	 else
	  {
	   // Bracket sub-searches always run as syntax phrases, so nested calls apply the
	   // bracket-level filter above.
	   isSyntaxPhrase = true;
	   priorTermIsOK = false;
	   for (iBracket=(1); iBracket <= (theSyntax.numBracket); iBracket++)
		{
		 isHit.Value = clearHit;
		 phraseIsOK = false;
		 if ((theSyntax.bracketType[iBracket-1]) == theSyntaxType)
		  {
		   if (theSubParseUnit != null)
			{
			 phraseIsOK = true;
			 scanStateRef = new VarParameter<>(scanState);
			 SaveRestoreScanState(scanInfo, scanStateRef, false);
			 scanInfo.Value.fromClauseType = (byte)(' ');
			 scanInfo.Value.fromClauseSyntaxType = (byte)(' ');
			 scanInfo.Value.fromClauseSpeechType = (byte)(' ');
			 scanInfo.Value.fromPhraseBracketType = (byte)((theSyntax.bracketType[iBracket-1]));
			 scanInfo.Value.fromPhraseBracketLevel = (short)iBracket;
			 scanInfo.Value.isSubLevel = true;
			 scanInfo.Value.isSyntaxPhrase = isSyntaxPhrase;
			 SearchWithinBrackets(scanInfo, (short)iBracket, iWdIndex, iPhraseTerm,
							 theSubParseUnit, inWordSequence,
							 theModifiers.Value.firstHitOnly, priorTermIsOK, isHit);
			 SaveRestoreScanState(scanInfo, scanStateRef, true);
			 scanState = scanStateRef.Value;
			}
		   else
			isHit.Value = setHit;
		  }
		 if (isHit.Value)
			{
			 hitThisTerm = true;
			}
		 // Tells the next bracket level whether this level matched the type and ran a sub-search.
		 priorTermIsOK = phraseIsOK;
		}
	   isHit.Value =  hitThisTerm;
	  }
	}
  }

   /// <summary>
   ///   Fill record with extra info or special settings
   /// </summary>
   static void FillWHSyntaxModifierRec(short theTerm, VarParameter<SyntaxModifierRec> theModifiers)
   {
	// Term codes count down from -100, so a term of -105 gives syntaxIndex 5, which
	// CheckWHSyntaxWord maps to 'R', and -101 gives 1, which maps to 'N'.
	theModifiers.Value.syntaxIndex = (short)(-100-theTerm);
	theModifiers.Value.typeChar = (byte)(' ');
	theModifiers.Value.clauseSyntaxChar = (byte)(' ');
	theModifiers.Value.speechChar = (byte)(' ');
	theModifiers.Value.compoundChar = (byte)(' ');
	theModifiers.Value.firstHitOnly = false;
   }

  /// <summary>
  ///   Return number of syntax database for this version.
  /// </summary>

   static short GetSyntaxDataBase(TVersion theVersion)
   {
    boolean theHuge;

	theHuge = (theVersion.fLanguage == 2);
		
	return p030Settings.__Global.GetDefaultSyntax(theHuge);
   }
   
  /// <summary>
  ///   Check syntax search terms, if present.
  /// </summary>

   static void CheckSyntaxHits(VarParameter<ScanDataRec> scanInfo,
						TVersion theVersion,
						@ValueTypeParameter VarParameter<TagRec> aTagRec,
						int iWdIndex,
						int iPhraseTerm,
						VarParameter<NullCharRec> wasNullInfo,												
						TParseUnit theSubParseUnit,
						TWdSequence inWordSequence,
					    @ValueTypeParameter VarParameter<Boolean> isPhraseClause, 
					    @ValueTypeParameter VarParameter<Boolean> isClauseTerm, 
					    @ValueTypeParameter VarParameter<Boolean> isSimpleSyntaxTerm,
						@ValueTypeParameter VarParameter<Boolean> isHit)
   {
   	int  i;
   	short theDefaultSyntax, theTerm;
   	SyntaxModifierRec theModifiers;
   	VarParameter<SyntaxModifierRec> modifiersRef;
   	VarParameter<Boolean> simpleTermFlag;

	theModifiers = null;
	isHit.Value = false;
	// Clamps the word index so the 1-based syntax record lookup stays within the syntax words.
	if (iWdIndex > scanInfo.Value.numSyntaxWds)
	  iWdIndex = scanInfo.Value.numSyntaxWds;
    theDefaultSyntax = GetSyntaxDataBase(theVersion);
    
    i = 0;
    // Stops at the first syntax term that hits; i is advanced first, so terms are read 1-based.
    while ((i < aTagRec.Value.fWdGroup.fNumSyntax) && !isHit.Value)
    {
     i++;
     theTerm = aTagRec.Value.fWdGroup.fSyntaxInfo_0Base[i-1];
     theModifiers = new SyntaxModifierRec();
     modifiersRef = new VarParameter<>(theModifiers);
     if (theDefaultSyntax == 0)
      {
       simpleTermFlag = new VarParameter<>(isSimpleSyntaxTerm.Value);
       FillSyntaxModifierRec(theTerm, modifiersRef, simpleTermFlag);
       isSimpleSyntaxTerm.Value = simpleTermFlag.Value;
       CheckSyntaxWord(scanInfo, iWdIndex, iPhraseTerm,
							 wasNullInfo, scanInfo.Value.syntaxStructInfo.get(iWdIndex-1),
							 theSubParseUnit, inWordSequence, modifiersRef, isHit);
      }
     else
      {
       FillWHSyntaxModifierRec(theTerm, modifiersRef);
       CheckWHSyntaxWord(scanInfo, iWdIndex, iPhraseTerm,
							 wasNullInfo, scanInfo.Value.syntaxStructInfo.get(iWdIndex-1),
							 theSubParseUnit, inWordSequence, modifiersRef, isHit);
	  }
     theModifiers = modifiersRef.Value;
    }
    // The negation applies to the combined result of all terms, after the loop.
    if (aTagRec.Value.fIsNot)
     isHit.Value = !isHit.Value;
	// These flags come from the modifiers of the last term examined.
	isPhraseClause.Value = (theModifiers.theChar == '_') | (theModifiers.theChar == 'L');
	isClauseTerm.Value = theModifiers.theChar == 'L';
   }


   /// <summary>
   ///   True if any tag group of the set is a syntax term.
   /// </summary>
   static boolean HasSyntaxInSearch(TTagSet tagSet)
   {
   	int i;
   	boolean foundIt;
   	
	i = 0;
	foundIt = false;
	while (((i<tagSet.fNGroups) && (!foundIt)))
	{	 
	 i++;
	 // A tag type of -100 marks a syntax group, the same base the term codes count down from.
	 foundIt = tagSet.fTheTag_0Base[i-1].fTagType == -100;
	}
	return foundIt;
   }
   
  /// <summary>
  ///   Bracket depth at the word; with a null term, the prior word's depth
  ///   adjusted by the brackets up to the null character.
  /// </summary>
  static short ActualNumBracket(VarParameter<ScanDataRec> scanInfo,
								SyntaxWdRec theSyntax,
								VarParameter<NullCharRec> wasNullInfo, int iWdIndex, boolean hasNullTerm)
   {
	short iActualBracket;
	int iDelta, iBracket;
		
	iDelta = 0;
	if (hasNullTerm)
	 {
	  // The first word and a sentence start begin at depth 0; other words continue from the prior
	  // word's depth.
	  if ((iWdIndex > 1) && !theSyntax.isNewSentence)
	   iActualBracket = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1-1).numBracket;
	  else
	   iActualBracket = 0;
	  // sText is read 1-based through nullCharPos inclusive, so with "[[x]" and position 4 the
	  // delta is +1.
	  for (iBracket=(1); iBracket<=(wasNullInfo.Value.nullCharPos); iBracket++)
	   switch((theSyntax.sText[iBracket])) {

				 case '[' :
					iDelta++;
					break;
				   case ']' :
					iDelta--;
					break;
				 }
	  iActualBracket += iDelta;
	 }
	else
	 iActualBracket = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).numBracket;
	return iActualBracket;
   }

  static boolean HasNullInPhraseStart(TWdSequence inWdSequence)
   {
    boolean Result;
 
	Result = false;     
	if (inWdSequence.fTerms.get(0).fNGroups > 0)
	  if (inWdSequence.fTerms.get(0).fTheTag_0Base[0].fWdGroup.fNumSyntax > 0)
		Result = (short)((inWdSequence.fTerms.get(0).fTheTag_0Base[0].fWdGroup.fSyntaxInfo_0Base[0] / 10) * 10)
		   == -5120;
	// Falls back to the first term's nested sequence, recursing through any depth of sub parse
	// units.
	if ( (!Result) && (inWdSequence.fTerms.get(0).fSubParseUnit != null) )
	  Result = HasNullInPhraseStart(inWdSequence.fTerms.get(0).fSubParseUnit.fWdSequence);
	return Result;
   }
   
  /// <summary>
  ///   Bracket type at the null character; a '0' takes the type that follows
  ///   the nearest '[' before it.
  /// </summary>
  static byte GetBracketTypeFromNull(short nullCharPos, VarParameter<byte[]> sText)
   {
   	int defaultBracketType;
   	int  iBracket;
   	boolean foundIt;
   	
	iBracket = nullCharPos;
	defaultBracketType = ' ';
	// A null text or a non-positive position yields ' '.
	if (iBracket > 0 && iBracket <= (sText.Value != null ? sText.Value.length : 0))
	 {
	  defaultBracketType = sText.Value[iBracket] & 0xff;
	  if (defaultBracketType == '0')
	   {
		foundIt = false;
		// Scans back no further than index 1, and the bracket type is the character right after
		// the '[' found.
		while ((iBracket > 1 && !foundIt))
		 {
		  iBracket--;
		  foundIt = (sText.Value[iBracket] & 0xff) == '[';
		 }
		if (foundIt)
		  defaultBracketType = sText.Value[iBracket+1] & 0xff;
	   }
	 }
	return (byte)defaultBracketType;
   }
   
}
