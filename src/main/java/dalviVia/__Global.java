package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import lanroRo.TGroup;
import lanroRo.TLongIntArray;

import p205Version.SyntaxWdRec;
import p205Version.TVersion;

public class __Global {






    public static final int kHasNone = 0;
	public static final int kHasComma = 1;
	public static final int kHasWdJoin = 2;
	public static final int kHasMinus = 3;	
	
	
	public static final int kGroupBlockSize = 1000;
	/**
	 * This is 2^30 - 1.
	 */
	public static final int kMaxLongInt2 =   1073741823;
	
	public static final int kKeyNumberAgree = 2;
	public static final int kMaxParseRecursion = 30;
	public static final int kMaxSyntaxLevels = 32;
	public static final int kMaxAgreeItems = 17; 
	public static final int kMaxGkPrefixItems = 32; 
	
	public static final int kMaxCommonWds = 32; 
	
	public static final int kProgressValFactor = 100;
	public static final int kMaximumWithin = 100000;
			
	public static final int kNoKeyNumber = 32766;
		
	public static final int kWdSeqBlock = 3;	
	public static final int kWdHitBlock = 10;
		
	
	public static final int kCase = 3;
	public static final int kNumber = 2;
	public static final int kSyntaxSort = 3;
	public static final int kGender = 1;
	public static final int kDegree = 4;
	public static final int kTense = 6;
	public static final int kVoice = 7;
	public static final int kMood = 8;
	public static final int kClass = 9;
	public static final int kSubclass = 10;
	public static final int kSyntaxStyle = 11;
	public static final int kKeyNumberSort = 8;
	public static final int kTagSort = 6;
	public static final int kPartSpeechSort = 7;
	public static final int kMTLXXLexSort = 4;
	public static final int kMTLXXInflectSort = 5;
	
	public static final int kHebGender = 1;
	public static final int kHebNumber = 2;
	public static final int kHebPerson = 3;
	public static final int kHebState = 4;
	public static final int kHebClass = 5;
	public static final int kHebAspect = 7;
	public static final int kHebStem = 6;
	public static final int kHebOther = 8;
	
	
	
	public static final int kTagCode = 2;
	public static final int kTagMoodPos = 6;
	/**
	 * The agreement counts are the last code of each list: 8 Hebrew tag items, 11 tag items and 2
	 * key-number items.
	 */
	public static final int kNumHebTagAgree = kHebOther;
	public static final int kNumTagAgree = kSyntaxStyle;
	public static final int kNumKeyNumAgree = kKeyNumberAgree;
		
	public static final int kWordAgree = 1;
	public static final int kRootAgree = 15;
	public static final int kRootAgreeAll = 16;
	public static final int kRootAgreeNoPrefix = 17;
	
	public static final int kLexType = 301;
	public static final int kLiteralType = 302;
	public static final int kHitType = 402;
					
	public static final int kCharType = 401;	
			
	public static final int kPerson = 5;
			
	public static final int kMemoryError = -10000;	
	
	public static final int kPlaceType = 404;
	
	
	public static void test_dalviVia() {	
	}
	
	
	static void GetWordIndexInfo (TVersion theVersion, VarParameter<ScanDataRec> scanInfo, 
			@ValueTypeParameter VarParameter<TagRec> aTagRec, VarParameter<TLongIntArray> theWords, 
			VarParameter<TLongIntArray> exactPtrs, 
			@ValueTypeParameter VarParameter<Integer> maxWords, 
			@ValueTypeParameter VarParameter<Boolean> forceExact)
	{	  
		  forceExact.Value = aTagRec.Value.fWdGroup.fForceExact;
		  
		  // Tag type -1 and any unlisted type use the word list; 22, 21 and 17 use tags with no
		  // exact pointers; -2 uses lexemes.
		  if (aTagRec.Value.fTagType == -1) {
		    theWords.Value = scanInfo.Value.theWds;
		    if (theVersion.fExactWdList == null) 
		    	exactPtrs.Value = null;
		    else
		    	exactPtrs.Value = theVersion.fExactWdList.fExactPtrs;
		    maxWords.Value = theVersion.fWordList.getfNWords();
		    
		  }	else	  
			  if ((aTagRec.Value.fTagType == 22) || (aTagRec.Value.fTagType == 21) || (aTagRec.Value.fTagType == 17)) {		    	
				theWords.Value = scanInfo.Value.theTags;	
		        exactPtrs.Value = null;
		        maxWords.Value = theVersion.fTagList.getfNWords();
		        
			 
			}	else
				  if (aTagRec.Value.fTagType == -2) {
				    theWords.Value = scanInfo.Value.theLex;
				    if (theVersion.fExactLexList == null) 
				    	exactPtrs.Value = null;
				    else
				    	exactPtrs.Value = theVersion.fExactLexList.fExactPtrs;
				    maxWords.Value = theVersion.fLexList.getfNWords();
				    
				  }	else
					  if ((aTagRec.Value.fTagType == -10) || (aTagRec.Value.fTagType == -100))
					  {
					    // For types -10 and -100 the word list is null and maxWords is 0.
					    theWords.Value = null;
					    exactPtrs.Value = null;
					    maxWords.Value = 0;
					  }	else {		    	
					    theWords.Value = scanInfo.Value.theWds;
					    if (theVersion.fExactWdList == null) 
					    	exactPtrs.Value = null;
					    else
					    	exactPtrs.Value = theVersion.fExactWdList.fExactPtrs;
					    maxWords.Value = theVersion.fWordList.getfNWords();
					    
					}	 	 
	}
	
	static void CheckHitsInWdList (@ValueTypeParameter VarParameter<TagRec> aTagRec, 
			TLongIntArray theWords, TLongIntArray exactPtrs, int iWdIndex, 
			int maxWords, boolean forceExact, 
			@ValueTypeParameter VarParameter<Boolean> isHit)
	{
	   boolean isPunct = false;
	   boolean isVariant = false;
	   short shortWd = (short) theWords.LongIntAtIndex(iWdIndex);
	   	   
	   VarParameter punctRef = new VarParameter (isPunct);
	   VarParameter variantRef = new VarParameter (isVariant);
	   int testWd = p205Version.__Global.GetActualWdNum (maxWords, shortWd, punctRef, variantRef);
	   isPunct = (boolean) punctRef.Value;
	   isVariant = (boolean) variantRef.Value;	   

	   int exactTestWd = 0;
	   
	   // numbers between maxWords and 32500 encode an index into the exact word list
	   if ((testWd > maxWords) && (testWd < 32500)) {
	  
	     exactTestWd = (32500 - testWd);
	     
		 // Unless exact matching is forced, the code is swapped for the plain word it points to,
		 // or for 0 when there is no exact list, which can never be a hit.
		 if (!forceExact) {		   
			   if (exactPtrs == null) {
				   testWd = 0;
			   } else {		 
				   testWd = exactPtrs.LongIntAtIndex(exactTestWd);
			   }
		  }
	   }
	   

	   if (!aTagRec.Value.fWdGroup.fIsReduced) {	    	  
		    // The group is reduced lazily, before fHasAll and the word lists are read.
		    aTagRec.Value.fWdGroup.ReduceWords();
		}		      

	   // A group that accepts every word still needs a real word; testWd of 0 is never a hit.
	   isHit.Value = aTagRec.Value.fWdGroup.fHasAll && (testWd > 0);

 
	   // For tag type 17, the key-number sentinel kNoKeyNumber never counts as a hit, even when
	   // the group has all.
	   if (isHit.Value && (aTagRec.Value.fTagType == 17) 
			              && (testWd == kNoKeyNumber))
		               isHit.Value = false;
	  
	   int iWd;
	   
	   if ((exactTestWd > 0) && ((aTagRec.Value.fWdGroup.getfNExactWords() > 0) 
			                      && (!isHit.Value))) 
	   {
	     // The group lists are 1-based: the index is bumped before each read.
	     iWd = 0;
	     while ((iWd < aTagRec.Value.fWdGroup.getfNExactWords()) && (!isHit.Value)) { 
	       iWd++;
	       isHit.Value = exactTestWd == aTagRec.Value.fWdGroup.fExactWords.LongIntAtIndex(iWd);
	     }
	  }
	  	  
	  if ((aTagRec.Value.fWdGroup.getfNWords() > 0) && (!isHit.Value)) {	     
	    iWd = 0;	  
	    while ((iWd < aTagRec.Value.fWdGroup.getfNWords()) && (!isHit.Value)) {
	      iWd++;
	      int trialWord = aTagRec.Value.fWdGroup.fWords.LongIntAtIndex(iWd);
	      
	      // a negative entry starts a range: -low followed by high
	      if (trialWord < 0) {
	        isHit.Value = (testWd >= zenroVio.__Global.ABS(trialWord));
	        iWd++;
	        if (isHit.Value) {
	          isHit.Value = (testWd <= aTagRec.Value.fWdGroup.fWords.LongIntAtIndex(iWd));
	        }	        
	      } else {
	        isHit.Value = (testWd == trialWord);
	      }
	    }	   
	  }
	  
	  // Negation is applied last, so a word that matched nothing, including testWd 0, becomes a
	  // hit.
	  if (aTagRec.Value.fIsNot) {
	    isHit.Value = !isHit.Value;	    
	  }	  
	}
	
	static void SaveTempWdSequence (VarParameter<ScanDataRec> scanInfo, 
			TWdSequence tempWdSequence, TWdSequence refWdSequence)
	{	
	     // Both groups are made on first use, and one entry goes into each so they grow in step.
	     if (scanInfo.Value.tempWdsequences == null)
		  scanInfo.Value.tempWdsequences = new TGroup ();
		
		scanInfo.Value.tempWdsequences.AddObject(tempWdSequence);
		if (scanInfo.Value.refTempWdSequences == null)
	      scanInfo.Value.refTempWdSequences = new TGroup ();
		scanInfo.Value.refTempWdSequences.AddObject(refWdSequence);
	}
	
	static short GetClauseCount (int iIndex, AcArrayList<SyntaxWdRec> syntaxStructInfo)
	{
	   // The index is 1-based; the result is the innermost clause count, or 0 when the word is in
	   // no clause.
	   if (syntaxStructInfo.get(iIndex-1).numClause <= 0) return 0;
		
	   return syntaxStructInfo.get(iIndex-1).
			   clauseCount[syntaxStructInfo.get(iIndex-1).numClause-1];	
	}
	
	static boolean IsIdentPhrase (SyntaxWdRec theSyntax, byte phraseType, 
			short iPhraseBracket, short itemNumber)
	{
		boolean isPhrase;
		
		// The bracket type is read as an unsigned byte, and the bracket number is 1-based.
		isPhrase = phraseType == ((int) theSyntax.bracketType[iPhraseBracket-1] & 0xFF);
		if (isPhrase) {
			isPhrase = itemNumber == theSyntax.bracketCount[iPhraseBracket-1];
		}
		
		return isPhrase;
	}
	
	static boolean IsIdentClause (SyntaxWdRec theSyntax, short fromClauseLevel, 
			short fromClauseNum)
	{
		boolean isClause;
		
		// The word must reach the given clause level before its count at that level is compared.
		isClause = theSyntax.numClause >= fromClauseLevel;
		if (isClause) {
			isClause = fromClauseNum == theSyntax.clauseCount[fromClauseLevel-1];
		}
		
		return isClause;
	}


static void CheckInitialWdInClause (VarParameter<ScanDataRec> scanInfo, 
		@ValueTypeParameter VarParameter<Integer> theIndex)
{ 

	// Starting one past theIndex makes the first step test theIndex itself.
	int iTest = theIndex.Value + 1;
	boolean done = false;
  
	
  if (scanInfo.Value.fromClauseLevel > 1) {
	    
    // walk back to the earliest word of the same clause within the sentence
    while ((iTest > 1) && !done) {
      iTest--;
      done = scanInfo.Value.syntaxStructInfo.get(iTest-1).isNewSentence;
      
      if (!done)
    	  
        if (IsIdentClause (scanInfo.Value.syntaxStructInfo.get(iTest-1), 
        		(short) scanInfo.Value.fromClauseLevel, 
        		(short) scanInfo.Value.fromClauseNum)) 
        {
          theIndex.Value = iTest;
        }
    }
   
  }
    
}

static void SkipToClauseEnd (VarParameter<ScanDataRec> scanInfo, 
		short iPhraseBracket, int iWdIndex, TScanLimits scanLimits, 
		boolean isPhraseSearch)
{
	boolean doAddItem;
    short firstStopIndex;
    short bracketType;
    short itemCount;
    short nullPos;  

    // Limits are rebuilt from scratch on every call.
    scanLimits.fItems.clear();
    
    boolean doScan = !isPhraseSearch;
    if (!doScan) doScan = iPhraseBracket > 0;
    
    if (doScan) {
   
      // A clause search without a bracket compares against type 32.
      if (iPhraseBracket <= 0) {
        bracketType = 32;
      } else {	        
        bracketType = (short) ((int) scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).
        		bracketType[iPhraseBracket-1] & 0xFF);
      }
   
      if (isPhraseSearch) { 	
    	  
        itemCount = scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1).
        		bracketCount[iPhraseBracket - 1];		  
      } else
        itemCount = 0;
      

      int theIndex = iWdIndex;      
      int lastIndex = iWdIndex;
      boolean doFindBegin = false;      
      
      if (!isPhraseSearch) {	   
        VarParameter scanRef = new VarParameter (scanInfo.Value);
        VarParameter indexRef = new VarParameter (theIndex);
    	  
        CheckInitialWdInClause (scanRef, indexRef);
        
        scanInfo.Value = (ScanDataRec) scanRef.Value;
        theIndex = (int) indexRef.Value;
      }
      
      // refIndex is one before the first word of a run, and stopIndex is its last word: words 5 to
      // 8 give the range (4, 8).
      int firstIndex = theIndex - 1;
      
      boolean stop = false;    
      boolean nextItemFound = false;
      
      // collect the runs of words that belong to the same phrase or clause
      while ((theIndex < scanInfo.Value.numSyntaxWds) && !stop) {
        theIndex++;
        
        if (scanInfo.Value.syntaxStructInfo.get(iWdIndex -1).isNewSentence) {    
        	nextItemFound = false;
        } else 
        	if (isPhraseSearch ) {
        		nextItemFound = IsIdentPhrase (scanInfo.Value.syntaxStructInfo.get(theIndex-1), 
        				(byte) bracketType, (short) iPhraseBracket, (short) itemCount);
        	} else {
        		nextItemFound = IsIdentClause (scanInfo.Value.syntaxStructInfo.get(theIndex-1), 
        				(short) scanInfo.Value.fromClauseLevel, (short) scanInfo.Value.fromClauseNum);
        	}
        
 
       
        // Each change between matching and not matching flips doFindBegin: a match opens a run,
        // and a miss closes it.
        if (doFindBegin == nextItemFound) {	
          
          if (doFindBegin) {
            firstIndex = theIndex - 1;
          } else {
			  
        	  ScanLimitsRec theLimits = new ScanLimitsRec();
        	  theLimits.refIndex = firstIndex;
        	  theLimits.stopIndex = theIndex - 1;	 
			  
			  VarParameter limitsRef = new VarParameter (theLimits);
			  scanLimits.AddLimits (limitsRef);
			  theLimits = (ScanLimitsRec) limitsRef.Value;
			  
			  lastIndex = theIndex;
          }
         
          doFindBegin = !doFindBegin;
        }
        
        stop = scanInfo.Value.syntaxStructInfo.get(iWdIndex -1).
        		isNewSentence;
        
      }
  
      // A run still open when the loop ends is closed at theIndex, one less if the loop stopped on
      // a sentence flag.
      if ((theIndex > lastIndex) && !doFindBegin) {
    	  ScanLimitsRec theLimits = new ScanLimitsRec();
    	  theLimits.refIndex = firstIndex;
    	  theLimits.stopIndex = theIndex;	  
    	  if (stop) theLimits.stopIndex--;	 
		  
		  VarParameter limitsRef = new VarParameter (theLimits);
		  scanLimits.AddLimits (limitsRef);
		  theLimits = (ScanLimitsRec) limitsRef.Value;
      }
       
      // extend the first range over a following null word
      if (scanLimits.getfNumItems() > 0) {
    	  
		  firstStopIndex = (short) scanLimits.fItems.get(0).stopIndex;
		
		  if (firstStopIndex < scanInfo.Value.numSyntaxWds) {
			  
				if (!scanInfo.Value.syntaxStructInfo.get(firstStopIndex+1-1).
						isNewSentence) {
					
					
					// POS is 1-based and returns 0 when the character is absent.
					nullPos = (short) zenroVio.__Global.POS('0', scanInfo.Value.syntaxStructInfo.get(firstStopIndex+1-1).sText);

					
					// The next word is taken into the first range only if its text has a '0' with
					// no 'L', and the '0' is first or follows a space.
					doAddItem = nullPos > 0;
					if (doAddItem)
						doAddItem = zenroVio.__Global.POS('L', scanInfo.Value.syntaxStructInfo.get(firstStopIndex+1-1).sText) == 0;
				
					if (doAddItem) {
						doAddItem = nullPos == 1;
						if (!doAddItem) 
							doAddItem = (int) scanInfo.Value.syntaxStructInfo.get(firstStopIndex+1-1).
							sText[nullPos-1] == 32;
					}
					if (doAddItem) {  
						scanLimits.fItems.get(0).stopIndex = scanLimits.fItems.get(0).stopIndex + 1;
					}								  
		        }
		  }
	  
      }
      
    } else {	    
    	// A phrase search with no bracket scans only the word itself, as the range (iWdIndex-1,
    	// iWdIndex).
    	ScanLimitsRec theLimits = new ScanLimitsRec();
    	theLimits.refIndex = iWdIndex - 1;
    	theLimits.stopIndex = iWdIndex;
    	
		  
		VarParameter limitsRef = new VarParameter (theLimits);
		scanLimits.AddLimits (limitsRef);
		theLimits = (ScanLimitsRec) limitsRef.Value;
    }
  
}


static void SearchWithinBrackets ( VarParameter<ScanDataRec> scanInfo, 
		short iPhraseBracket, int iWdIndex, int iPhraseTerm, 
		TParseUnit subParseUnit, TWdSequence inWordSequence, 
		boolean firstHitOnly, boolean priorPhraseOK, 
		@ValueTypeParameter VarParameter<Boolean> isHit)
{  
	short theStop = 0;
  
	boolean inPhrase = scanInfo.Value.isSyntaxPhrase;

	TScanLimits scanLimits = new TScanLimits();
	
	TScanLimits aboveScanLimits;
 
	boolean done;
	
	short lastStop = 0;
	
	if (!inPhrase) {
		
	  aboveScanLimits = null;
	} else {	    

	  // The enclosing bracket's ranges are gathered once; lastStop is where the repeat loop below
	  // must reach.
	  if (priorPhraseOK) {

	      aboveScanLimits = new TScanLimits();
	      
	      VarParameter scanRef = new VarParameter (scanInfo.Value);
	      
	      SkipToClauseEnd (scanRef, (short) (iPhraseBracket - 1), iWdIndex, 
	    		  aboveScanLimits, inPhrase);
	      
	      scanInfo.Value = (ScanDataRec) scanRef.Value;
	      	      		      
		  if (aboveScanLimits.getfNumItems() > 0) {
			  lastStop = (short) aboveScanLimits.fItems.get(aboveScanLimits.getfNumItems()-1).stopIndex;
		  }
		  
	  } else {
		  aboveScanLimits = null;
	  }
	  
	}
	
	do {
		
		VarParameter scanRef = new VarParameter (scanInfo.Value);
	     
		SkipToClauseEnd (scanRef, (short) iPhraseBracket, iWdIndex, 
				scanLimits, inPhrase);
		  
	     scanInfo.Value = (ScanDataRec) scanRef.Value;
	      
	    if (scanLimits.getfNumItems() > 0) {
	    	
	      TScanHit hit = scanInfo.Value.theScanHit instanceof TScanHit ? 
	    		  ((TScanHit) scanInfo.Value.theScanHit) : null;
	      
	      TWdSequence fWdSequence;
	      
	      fWdSequence = subParseUnit.fWdSequence;
	     	      
	      VarParameter hitScanRef = new VarParameter (scanInfo.Value);  
	    		     
	      hit.DoUnitScan (fWdSequence, hitScanRef, scanLimits, firstHitOnly);
	      
	      scanInfo.Value = (ScanDataRec) hitScanRef.Value;   	 
	      
	      
	    }	    
	    
	    isHit.Value = subParseUnit.fWdSequence.getfNumTempHits() > 0; 	     
      
	    short hitClauseCount;	    
	    if (isHit.Value) {
	    
	      int hitBracketLevel = 0;
	      
	      if (inPhrase) {
	        // A phrase hit keeps the clause count saved by the scan; a clause hit uses the count
	        // one level above the word's innermost clause.
	        hitClauseCount = (short) subParseUnit.fWdSequence.fSaveLastHitClauseCount;
	        hitBracketLevel = iPhraseBracket;
	      } else if (scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).numClause > 1) {
	        hitClauseCount = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).
	        		clauseCount[scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).numClause-1-1];
	      } else {
	        hitClauseCount = 0;
	      }	 
	      
	      inWordSequence.CopyTempHits (subParseUnit.fWdSequence, 
	    		  iPhraseTerm, hitClauseCount, (short) hitBracketLevel);	      
	    
	    }
	    	    
	    // continue with the next bracket range until the enclosing range is covered
	    done = aboveScanLimits == null;
	    if (!done) {

	      if (scanLimits.getfNumItems() > 0) {
	        theStop = (short) scanLimits.fItems.get(scanLimits.getfNumItems() - 1).stopIndex;
	      } else
	        done = true;
	      
		  // Stop once the last range reaches the enclosing one's end; otherwise scan again from
		  // the word after it.
		  if (!done)
	        done = theStop >= lastStop;
	      
		  if (!done)
	        iWdIndex = theStop+1;
	 
		  scanLimits.fItems.clear();
	    }	 
		  
	  } while (!done);
	 
	  
	  // Both limit sets are made here and freed here.
	  scanLimits.Free ();
	  if (aboveScanLimits != null) aboveScanLimits.Free();
	
}

static void CheckNullCharsOK (byte typeChar, short iChar, 
		VarParameter<byte[]> sText, 
		@ValueTypeParameter VarParameter<Boolean> isHit)
{
  
  // A character other than '0', '-' or a digit leaves isHit as it was.
  switch ((char)(sText.Value[iChar] & 0xFF)) {
    case '0' : 
      isHit.Value = typeChar == 48;
      break;
    case '-' :
      isHit.Value = typeChar == 66;
      break;
    case '1' :case '2' :case '3' :case '4' :case '5' :case '6' :case '7' :case '8' :case '9' :
      isHit.Value = typeChar == 65;
      // A digit matches only when it opens the text or follows a '0' or a space.
      if (isHit.Value && ((iChar > 1))) {
    	  char c = (char)(sText.Value[iChar - 1] & 0xFF);
        isHit.Value = (c == '0') || (c == 32);
      } 
      break;
    default: 
      break;
  }

}

static short GetTestBracketNum (int iWdIndex, 
		VarParameter<ScanDataRec> scanInfo)
{	  
	short theClauseCount = GetClauseCount (iWdIndex, scanInfo.Value.syntaxStructInfo);
	int  i = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).numBracket-1;
	boolean isNew = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).isNewSentence;
	
  // Normally one less than the word's bracket count, as with 4 brackets giving 3; if the previous
  // word in the same sentence and clause has fewer, as with 2, its count is used instead.
  return (((iWdIndex > 1) && !isNew) 
		  && (GetClauseCount (iWdIndex-1, scanInfo.Value.syntaxStructInfo) == theClauseCount) 
    && (scanInfo.Value.syntaxStructInfo.get(iWdIndex -1 -1).numBracket < i))?
       scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).numBracket: (short) i;
}


}
