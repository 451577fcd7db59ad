/*
 * Builds a parse modifier for one column that looks for a tagged word before or after a reference
 * word, within optional distance limits, and runs that search during scanning. The constructor
 * parses the column's gram items into fPrePostInfo and takes its first term as the head tag set
 * fTagSet. It then reads limits from a type-101 connection and turns each type-103 connection
 * touching this column into an agreement modifier, skipping the later steps once gotError is set.
 * PrePostModifierOK runs a PrePostScan over each scan segment and returns true only when no
 * segment yields a hit. checkAgreeOK is the agreement filter that the scan calls back into.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import telraNo.TColumnList;
import telraNo.TConnectGram;
import telraNo.TElements;
import telraNo.TGramObject;

import quadaTec.TMainDoc;

public class TPrePostModifier extends TParseModifier
{
	public static class MetaClass extends TParseModifier.MetaClass
	{
		public static final TPrePostModifier.MetaClass Instance = new TPrePostModifier.MetaClass();
		protected MetaClass()
		{
		}
		
		public Class ActualType()
		{
			return TPrePostModifier.class;
		}
		
		/**
		 * Forwards to the constructor through a fresh box, then copies the flag back so the
		 * caller's gotError shows any failure.
		 */
		public Object new__3(TParseGramDoc theGramDoc, TElements theColumns, TColumnList theConnections, 
			short thecolumnNum, short aColumnNum, short negCount, TMainDoc mainDoc, @ValueTypeParameter  VarParameter<Boolean> gotError)
		{
			Object result = null;
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(gotError.Value);
			result = new TPrePostModifier (theGramDoc, theColumns, theConnections, 
				(short) thecolumnNum, (short) aColumnNum, (short) negCount,  mainDoc, errorParam);
			gotError.Value = errorParam.Value;
			return result;
		}
	}
	
	 //****constructor
	public TPrePostModifier(TParseGramDoc theGramDoc, TElements theColumns, 
			TColumnList theConnections, short thecolumnNum, short aColumnNum, short negCount, TMainDoc mainDoc,
			 @ValueTypeParameter  VarParameter<Boolean> gotError)
	{
		fColumnNum = (short)aColumnNum;
		fNegCount = (short)negCount;
		 //this modifier has only one term
		fIsBeforeWord = thecolumnNum==1 ? true : false;
		if (fIsBeforeWord)
			fFromTerm = 1;
		else fFromTerm = (short)(thecolumnNum-negCount-1);
		fToTerm = fFromTerm;
		
		fFromGram = null;
		fFromGramDoc = theGramDoc;
		fSourceDoc = mainDoc;
		fFromVersion = mainDoc.fTheVersion;
		fIsNot = false;
		
		fIsPrePostModifier = true;  //marks this as a pre/post modifier
		
		//***get pre/post info from gram and make modifier info
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(gotError.Value);
		// addAgreeInfo appends to fPrePostInfo, which initPrePost creates, so the order matters;
		// each later step runs only if the earlier ones succeeded.
		initPrePost (theColumns, errorParam);
		gotError.Value = errorParam.Value;
		if (!gotError.Value)
			{
			errorParam = new VarParameter<Boolean>(gotError.Value);
			addRangeLimits (theConnections, errorParam);
			gotError.Value = errorParam.Value;
			}
		if (!gotError.Value)
			{
			errorParam = new VarParameter<Boolean>(gotError.Value);
			addAgreeInfo (theConnections, errorParam);
			gotError.Value = errorParam.Value;
			}
	}
	
	/**
	 * Feeds each gram item of the column through TextToCharsHandle into one shared char buffer,
	 * carrying literal and key-number state across items. TParseBuild then appends tag terms to
	 * fPrePostInfo. The first item gets a leading space at index 0 and is flagged as first to
	 * GetTagItems. A parse error is reported with the item's preSkip as its start and ends the
	 * loop.
	 */
	void initPrePost (TElements theColumns, @ValueTypeParameter  VarParameter<Boolean> gotError)
	//intercept parsing and save the terms
	{
	  short i;  short iPos;
	  boolean inLiteral;  boolean isKeyNumber;  boolean hadTag;  boolean atParseEnd;
	  short parseLen, preSkip;  short errNum;
	  
	  inLiteral = false;
	  isKeyNumber = false;  hadTag = false;  
	  parseLen = 0;  preSkip = 0;  errNum = 0;
	  TCharArray parseH = new TCharArray(0);

	  TParseBuild aBuild = new TParseBuild (parseH, (short)0, (short)0, fFromVersion, fSourceDoc, false);				
	  fPrePostInfo = new TWdSequence ();
	  i = 0;
	  while (i<theColumns.fColumns.get(fColumnNum-1).getfNList() && !gotError.Value)
		{
		i += 1;
		TGramObject tempVar = theColumns.fColumns.get((int)fColumnNum-1).fTheList.get(i-1);
		VarParameter<Short> lenParam = new VarParameter<Short>(parseLen);
		VarParameter<Short> skipParam = new VarParameter<Short>(preSkip);
		VarParameter<Boolean> literalParam = new VarParameter<Boolean>(inLiteral);
		VarParameter<Boolean> keyNumberParam = new VarParameter<Boolean>(isKeyNumber);
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(gotError.Value);
		tempVar.TextToCharsHandle (parseH, lenParam, skipParam, hadTag, false, 
			literalParam, keyNumberParam, errorParam);
		parseLen = lenParam.Value;
		preSkip = skipParam.Value;
		inLiteral = literalParam.Value;
		isKeyNumber = keyNumberParam.Value;
		gotError.Value = errorParam.Value;
		if (i==1) parseH.SetCharAtIndex((byte) 32, 0); //leading space
		
		if (!gotError.Value)
			{
			aBuild.fInLiteralMode = inLiteral;
			aBuild.fIsKeyNumber = isKeyNumber;			
			aBuild.fParseLen = parseLen;
			iPos = 0;  atParseEnd = false;
			
			VarParameter<Short> posParam = new VarParameter<Short>(iPos);
			VarParameter<Short> errParam = new VarParameter<Short>(errNum);
			VarParameter<Boolean> endParam = new VarParameter<Boolean>(atParseEnd);
			aBuild.GetTagItems(posParam, errParam, null, fPrePostInfo, i==1, endParam);
			errNum =  errParam.Value;
			gotError.Value = errNum != 0;
			}
		if (errNum != 0)
			{
			TParseBuild paramBuild = aBuild;
			short errStrt = (short)preSkip;
			TGramObject tempVar2 =theColumns.fColumns.get(fColumnNum-1).fTheList.get(i-1);
			fFromGramDoc.ShowGramParseError (errNum, errStrt, tempVar2, paramBuild);
			}
		// Integer division makes gram types 200 to 299 count as tags, which tells the next item's
		// TextToCharsHandle that a tag came before.
		hadTag =  theColumns.fColumns.get(fColumnNum-1).fTheList.get(i-1).fGramType/100==2; //remember if this item was a tag
		}
	  aBuild.Free(); 
	  parseH.Clear();
	  // Without an error at least one term was built; the first becomes the head tag set used by
	  // the scan.
	  if (!gotError.Value)
		fTagSet = (TTagSet) fPrePostInfo.fTerms.get(0); //set head term for matching
	}

	
	/**
	 * Takes the first type-101 connection that starts or ends at this column. If it starts here
	 * and the column is not the first, the scan is switched to look before the word, with term
	 * index column minus negCount. With no such connection the limits are 0 to 100000.
	 */
	void addRangeLimits (TColumnList theConnections, 
		@ValueTypeParameter  VarParameter<Boolean> gotError)  //theConnections to this clause
	//look for range limits and modify fFromTerm and fToTerm based on them
	{
	  short i;  int disLimits[] = new int[3];
	  boolean foundIt;
	  TConnectGram theGram = null;
	  i = 0;  foundIt = false;
	  while (!(i>=theConnections.getfNList() || foundIt))
		{
		i += 1;
		TGramObject tempVar = theConnections.fTheList.get(i-1);
		// theGram is dereferenced at once, so each entry reached must be a TConnectGram.
		theGram = (!(tempVar instanceof TConnectGram )) ? null : (TConnectGram) tempVar;
		if (theGram.fGramType==101)  //see if inter-clause to this clause
		  {
		  foundIt = theGram.fFromElem==fColumnNum;
		  if (!foundIt)
			foundIt = theGram.fToElem==fColumnNum;
		  if (foundIt  && fColumnNum>1  
				&& theGram.fFromElem==fColumnNum)  //use in-clause range limits??
			{
			fIsBeforeWord = true;
			 //*fromWd and fToWd will always be the same
			fFromTerm = (short)(fColumnNum-fNegCount);
			fToTerm = fFromTerm;
			}
		  }
		}
	  if (foundIt)  
		{
		disLimits[0] = 0;  disLimits[1] = 0;  disLimits[2] = 0;
		VarParameter<Integer> fromParam = new VarParameter<Integer>(disLimits[0]);
		VarParameter<Integer> toParam = new VarParameter<Integer>(disLimits[1]);
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(gotError.Value);
		fFromGramDoc.ParseTextRange (theGram, fromParam, toParam, true, errorParam);
		disLimits[0] = fromParam.Value;
		disLimits[1] = toParam.Value;
		gotError.Value = errorParam.Value;
		// A single value n gives limits 0 to n, while two values give from to to; for example, 3
		// and 0 make 0 to 3, and 2 and 5 make 2 to 5.
		if (disLimits[1]==0)
			{
			fFromLimit = 0;  fToLimit = disLimits[0]; 
			}
		else {fFromLimit = disLimits[0]; fToLimit = disLimits[1]; }				
		}
	  else {fFromLimit = 0; fToLimit = 100000; }  //no range limits
	  
	  // Set only when no range was found and the column lies strictly between the first and the
	  // last column.
	  fMiddleHasNoRange = !foundIt;  
	  if (fMiddleHasNoRange)
  		fMiddleHasNoRange = (fColumnNum>1  &&
  			fColumnNum<fFromGramDoc.fColumnList.getfNColumn()); 
	}
	
	
	/**
	 * Unlike addRangeLimits, this visits every connection, so each type-103 connection starting or
	 * ending at this column yields a TAgreeModifier. Element numbers become terms by subtracting
	 * fNegCount; for example, elements 4 and 6 with negCount 1 give terms 3 and 5. A failed
	 * modifier is freed, not added, and the set gotError is passed into later constructions.
	 */
	void addAgreeInfo (TColumnList theConnections, 
		@ValueTypeParameter  VarParameter<Boolean> gotError)  //theConnections to this clause
	{
	  int i, limit; 
	  TConnectGram theGram = null;
	  boolean foundIt;  short iSrc, iDst;
	  
	  for (i = 1,limit=theConnections.getfNList(); i<=limit; i++) 
		{
		TGramObject tempVar = theConnections.fTheList.get(i-1);
		theGram = (!(tempVar instanceof TConnectGram )) ? null : (TConnectGram) tempVar;
		if (theGram.fGramType==103)  //see if agreement to this clause
		  {
		  foundIt = theGram.fFromElem==fColumnNum;
		  if (!foundIt) foundIt = theGram.fToElem==fColumnNum;
		  
		  if (foundIt  && fColumnNum>1  
		  		&& theGram.fFromElem==fColumnNum)  //set range limits if agreement starts clause
			{
			fIsBeforeWord = true;
			 //*fromWd and fToWd will always be the same
			fFromTerm = (short)(fColumnNum-fNegCount);
			fToTerm = fFromTerm;
			}
		  if (foundIt) //add agreement modifier
			{  
			iSrc = (short) (theGram.fFromElem-fNegCount); //convert to terms
			iDst = (short) (theGram.fToElem-fNegCount);
			
			VarParameter<Boolean> errorParam;
			TParseModifier tempVar2 = new TAgreeModifier (theGram, fFromGramDoc, 
				(short)iSrc, (short)iDst, fSourceDoc, false, 
				errorParam = new VarParameter<Boolean>( (Boolean)gotError.Value));
			gotError.Value =  (Boolean)errorParam.Value;
			TAgreeModifier aAgree = (TAgreeModifier) tempVar2;
			if (gotError.Value)
				  aAgree.Free();
			else fPrePostInfo.AddNewModifier (aAgree);
			}
		  }
	  }
	}
	
	public void Free()
	{
	  // Releases fPrePostInfo before the inherited cleanup.
	  fPrePostInfo.Free(); 
	  super.Free();
	}
	
	
	//***inherited
	public void CheckTagInfo (@ValueTypeParameter  VarParameter<Boolean> hasWds, 
			@ValueTypeParameter  VarParameter<Boolean> hasTags, @ValueTypeParameter  VarParameter<Boolean> hasLex, 
			@ValueTypeParameter  VarParameter<Boolean> hasKeyNumber, @ValueTypeParameter  VarParameter<Boolean> hasSyntax)
	{
	  // Flags are only ever set to true, never cleared, so results build up across the head tag
	  // set's groups and then across each agreement modifier. Tag types -1 and -10 both mark
	  // words, and 21 and 22 both mark tags.
	  short i, limit; 	
	  limit = fTagSet.fNGroups;
	  for (i = 1; i<=limit; i++)
		{
		switch (fTagSet.fTheTag_0Base[i-1].fTagType)
		  {
		case -1:
			hasWds.Value = true;
		  break;
		case -2:
		  hasLex.Value = true;
		  break;

		case 22:
		  hasTags.Value = true;
		  break;
		
		case 21:
		  hasTags.Value = true;
		  break;

		
		case 17:
		  hasKeyNumber.Value = true;
		  break;
		case -100:
		  hasSyntax.Value = true;
		  break;
		case -10:
		  hasWds.Value = true;
		  break;
		default :
		  break;
		  }
		}
	  
	  // Entries are cast to TAgreeModifier and called directly.
	  for (i = 1,limit= (short)fPrePostInfo.getfNModifiers(); i<=limit; i++) 
		{
		TParseModifier tempVar = fPrePostInfo.fModifiers.get(i-1);
		TAgreeModifier theMod = (!(tempVar instanceof TAgreeModifier )) ? null : (TAgreeModifier) tempVar;
		VarParameter<Boolean> wdsParam;
		VarParameter<Boolean> tagsParam;
		VarParameter<Boolean> lexParam;
		VarParameter<Boolean> keyNumberParam;
		VarParameter<Boolean> syntaxParam;
		theMod.CheckTagInfo (wdsParam = new VarParameter<Boolean>( (Boolean)hasWds.Value), 
				tagsParam = new VarParameter<Boolean>( (Boolean)hasTags.Value), 
				lexParam = new VarParameter<Boolean>( (Boolean)hasLex.Value), 
				keyNumberParam = new VarParameter<Boolean>( (Boolean)hasKeyNumber.Value), 
				syntaxParam = new VarParameter<Boolean>( (Boolean)hasSyntax.Value));
		hasWds.Value =  (Boolean)wdsParam.Value;
		hasTags.Value =  (Boolean)tagsParam.Value;
		hasLex.Value =  (Boolean)lexParam.Value;
		hasKeyNumber.Value =  (Boolean)keyNumberParam.Value;
		hasSyntax.Value =  (Boolean)syntaxParam.Value;
		}
	}

	public boolean PrePostModifierOK (int wdRefPos, int wdTrial, int wdTrialPunct, 
		VarParameter<ScanDataRec> scanInfo, AcArrayList<TTagSet> theTagTerms, 
			short iModifier, TScanLimits scanLimits)
	// called after wdTrial matches and we have computed its location (position in wdList).
	//look in appropriate scan limits to see if can achieve other matches
	{
	// The reference is wdRefPos plus 1 plus wdTrialPunct when scanning before with a range, and
	// wdRefPos plus wdTrial otherwise; for example, 20 and 3 give 23. Each segment is searched
	// from refIndex+1 to stopIndex, stopping at the first segment with a hit. The result is the
	// negation of that hit.
	PrePostScan scan = new PrePostScan();
	scan.owner = this;
	scan.scanInfo = scanInfo.Value;
	scan.theTagTerms = theTagTerms;
  	boolean Result=false;
	boolean thisMatch;  int theStartPos, theStopPos;
	int index;
	
	try
		{
		if (fIsBeforeWord && !fMiddleHasNoRange) //from is current term
			scan.refWdPos = wdRefPos + 1 + wdTrialPunct; 
		else scan.refWdPos = wdRefPos+wdTrial;
		index = 0;  thisMatch = false;
		while (!(index>=scanLimits.getfNumItems() || thisMatch))
			{
			index += 1;
			theStartPos =  scanLimits.fItems.get(index-1).refIndex; //match segment is +/- from here
			theStopPos = scanLimits.fItems.get(index-1).stopIndex;
			
			// Without a middle range, scanning stops once the word distance reaches wdTrial-1.
			// Otherwise toLimit is 0 and checkCurrentRange uses fToLimit instead.
			if (fMiddleHasNoRange)
				{ scan.toLimit = wdTrial-1; } //limit is from current term
			else {scan.toLimit= 0; }
			
			VarParameter<ScanDataRec> scanParam = new VarParameter<ScanDataRec>(scan.scanInfo);
			thisMatch = scan.modifierFound (scan.refWdPos, scan.toLimit, scanParam, 
					theTagTerms, theStartPos+1, theStopPos);
			scan.scanInfo =  (ScanDataRec) scanParam.Value;
			}
		Result=  !thisMatch;
		}
	finally
		{
		// The finally block hands scanInfo back to the caller even if the scan throws.
		scanInfo.Value =  scan.scanInfo;
		}
		
	return Result;
}
	//branch here if have agreements between terms
	boolean checkAgreeOK (int i, int refWdPos, @ValueTypeParameter  VarParameter<ScanDataRec> scanInfo, 
		AcArrayList<TTagSet> theTagTerms)
	{
	 // Applies each agreement modifier in order to word i against refWdPos and stops at the first
	 // one that fails. With no modifiers the result is true, and scanInfo is passed through each
	 // call.
	 int index;  TAgreeModifier theMod;  
	 TParseModifier tempVar;  VarParameter<ScanDataRec> agreeParam; 
	 boolean thisMatch;
	 
	 thisMatch = true;  index = 0;
	 while (!(index>=fPrePostInfo.getfNModifiers()  || !thisMatch))
		{
		index +=1 ;
		tempVar = fPrePostInfo.fModifiers.get(index-1);
		theMod = (!(tempVar instanceof TAgreeModifier )) ? null : (TAgreeModifier) tempVar;						
		thisMatch = theMod.PrePostAgreeOK (i, refWdPos, 
				agreeParam = new VarParameter<ScanDataRec>( (ScanDataRec) scanInfo.Value), theTagTerms);
		scanInfo.Value =  (ScanDataRec) agreeParam.Value;
		}
	return thisMatch;
	}
	
	
	
	public TObject.MetaClass GetMetaClass()
	{
		return TPrePostModifier.MetaClass.Instance;
	
	}
	
	//******fields
	public TWdSequence fPrePostInfo;  public TTagSet fTagSet;
	public short fColumnNum;
	public short fNegCount;
	/**
	 * Set from the column in the constructor, and may be switched on by a range or agreement
	 * connection that starts here. It picks the scan direction and the distance formula in
	 * PrePostScan.
	 */
	public boolean fIsBeforeWord;
	
	public int fFromLimit; public int fToLimit;  //stash extracted limits here
	/**
	 * When true, the scan distance is bounded by wdTrial-1 and the reference position is wdRefPos
	 * plus wdTrial.
	 */
	public boolean fMiddleHasNoRange;
}
