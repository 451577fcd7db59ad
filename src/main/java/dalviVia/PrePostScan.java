/*
 * Searches outward from a reference word position, one word at a time, for a word that satisfies
 * the owner's head tag set and its agreement modifiers. modifierFound drives the loop and, at each
 * step, calls checkTaggedWords, then checkCharacters when the tag set has a punct field and a hit
 * was seen, then checkCurrentRange to decide whether to stop. The helpers pass position, punct
 * count and flags through VarParameter boxes. They share the owner, refWdPos, toLimit, theTagTerms
 * and scanInfo fields, which the caller sets before modifierFound runs.
 */
package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

//state shared by the scan helpers of TPrePostModifier.PrePostModifierOK
final class PrePostScan
{
	/**
	 * Distance is counted in words with punct positions subtracted; for a before-word scan,
	 * refWdPos 10, iWdPos 6 and nPunct 1 give limit 3. With no middle range the scan stops once
	 * limit reaches the toLimit field, and otherwise stops on a hit. With a range, a hit nearer
	 * than fFromLimit is cleared, reaching fToLimit stops the scan, and in between it stops on a
	 * hit.
	 */
	void checkCurrentRange (@ValueTypeParameter VarParameter<Integer> iWdPos, @ValueTypeParameter VarParameter<Integer> nPunct, @ValueTypeParameter VarParameter<Boolean> done, @ValueTypeParameter VarParameter<Boolean> isHit)
		{
		 int limit;
		
		if (owner.fIsBeforeWord)
			limit = refWdPos - iWdPos.Value -nPunct.Value;
		else limit = iWdPos.Value - refWdPos -nPunct.Value;
		
		if (owner.fMiddleHasNoRange)
			{
			if (limit>=toLimit) done.Value = true;
			else done.Value =  isHit.Value;
			}
		else {
  		  // Clearing isHit here makes a match too near the reference count as no match, and done
  		  // stays false so the scan moves on.
  		  if (limit<owner.fFromLimit) isHit.Value =  false;
  		  else if (limit>=owner.fToLimit) done.Value = true;
  		  else done.Value =  isHit.Value;
			}
	} // checkCurrentRange

	/**
	 * Codes above 32500 are treated as punct and only bump nPunct; exactly 32767 also arms
	 * checkVariant. Otherwise the head tag set is matched here. If checkVariant was armed, the
	 * next position is also tried when the first check missed, and any hit is then filtered
	 * through the owner's agreement modifiers.
	 */
	void checkTaggedWords (@ValueTypeParameter VarParameter<Integer> iWdPos, @ValueTypeParameter VarParameter<Integer> nPunct, @ValueTypeParameter VarParameter<Boolean> checkVariant, @ValueTypeParameter VarParameter<Boolean> isHit)
		{
		 int testPunct;  boolean isPunct; 
		
		//find out if have a tagged word here; skip if punct
		testPunct = scanInfo.refHandle.LongIntAtIndex(iWdPos.Value);
		isPunct = testPunct>32500;
		if (isPunct)
			{
			if (testPunct == 32767) checkVariant.Value = true;
			else checkVariant.Value =  false;
			nPunct.Value += 1;
			}
		else {
			// CheckTagHit may replace scanInfo, so it is boxed and copied back into the shared
			// field.
			VarParameter<ScanDataRec> scanParam = new VarParameter<ScanDataRec>(scanInfo);
			__Global.CheckTagHit (owner.fTagSet, (int) iWdPos.Value, (short) 1, 
					owner.fFromVersion, null, scanParam, 
					isHit);
			scanInfo = scanParam.Value;
			if (checkVariant.Value)
				{
				// This moves the caller's position too, so modifierFound resumes after the variant
				// word, and counting it in nPunct keeps it out of the distance.
				iWdPos.Value +=1 ;
				nPunct.Value += 1;
				checkVariant.Value =  false; //see what is there
				if (!isHit.Value)		
					{
					VarParameter<ScanDataRec> variantParam = new VarParameter<ScanDataRec>(scanInfo);
					__Global.CheckTagHit (owner.fTagSet,
							 (int) iWdPos.Value, (short) 1, owner.fFromVersion,
							 null, variantParam, isHit); 
					scanInfo = variantParam.Value;
					}
				}
			}
		if (isHit.Value)
			{
			VarParameter<ScanDataRec> agreeParam = new VarParameter<ScanDataRec>(scanInfo);
			// Agreement is checked against the refWdPos field, not against modifierFound's
			// parameter.
			isHit.Value =  owner.checkAgreeOK (iWdPos.Value, refWdPos, agreeParam, theTagTerms);
			scanInfo = agreeParam.Value;
			}
	} // checkTaggedWords

	/**
	 * The hit holds only if some punct position, shifted by clauseFieldOffset, equals the current
	 * position. A null entry never matches, and with no entries there is no hit. The caller must
	 * ensure fPunctField>0.
	 */
	void checkCharacters (@ValueTypeParameter VarParameter<Integer> iWdPos, @ValueTypeParameter VarParameter<Integer> nPunct, @ValueTypeParameter VarParameter<Boolean> isHit)
		{
		 Integer pPos;  int i; 
		
		i = 0;  isHit.Value = false;
		while (!(i>=owner.fTagSet.getfNumPunct() || isHit.Value))
			{
			i += 1;
			Integer tempVar = owner.fTagSet.fPunctWdPos.get(i-1);
			// Each stored position is shifted before comparison; for example, stored 12 with
			// offset 4 matches iWdPos 8.
			pPos = tempVar != null ? (Integer) (tempVar-scanInfo.clauseFieldOffset) : null;
			isHit.Value = pPos != null && pPos.intValue()==iWdPos.Value;
			}
		// When the punct tag term is negated, the result is inverted, so a position matching no
		// punct entry becomes a hit.
		if (owner.fTagSet.fTheTag_0Base[owner.fTagSet.fPunctField-1].fIsNot)
			{
			isHit.Value = !isHit.Value;
			}
	} // checkCharacters

	/**
	 * Steps iWdPos from refWdPos toward theStartPos when scanning before, or toward theStopPos
	 * otherwise, with both bounds inclusive, and never examines refWdPos itself. It returns the
	 * last isHit once a bound is passed or checkCurrentRange sets done. Because the helpers read
	 * the refWdPos and toLimit fields, the caller sets those fields to match.
	 */
	boolean modifierFound (int refWdPos, int toLimit, @ValueTypeParameter VarParameter<ScanDataRec> scanInfo, AcArrayList<TTagSet> theTagTerms, int theStartPos, int theStopPos)
		{
		 int iWdPos, nPunct; 
		boolean done, checkVariant, isHit;
		
		//search for a hit, return true if found
		//scans tags down to fromTerm and terms in scanInfo
		done = false;  iWdPos = refWdPos;  
		checkVariant = false;
		isHit = false;  nPunct = 0;
		while (!done)
			{
			// done starts true on each pass and is cleared only while iWdPos is still inside the
			// bounds.
			done = true;
			if (owner.fIsBeforeWord)
				{
				iWdPos -= 1; //begin just after
				if (iWdPos>=theStartPos) done = false;
				else done = true;
				}
			else {
				iWdPos += 1; //begin just before
				if (iWdPos<=theStopPos) done = false;
				else done = true;
				}
			if (!done)
			{
			//find out if have a tagged word here; skip if punct
			VarParameter<Integer> wdPosParam;
			VarParameter<Integer> punctParam;
			VarParameter<Boolean> variantParam;
			VarParameter<Boolean> hitParam;
			checkTaggedWords (wdPosParam = new 
					VarParameter<Integer>( (Integer)iWdPos), punctParam = new 
					VarParameter<Integer>( (Integer)nPunct), variantParam = new 
					VarParameter<Boolean>( (Boolean)checkVariant), hitParam = new 
					VarParameter<Boolean>( (Boolean)isHit));
			iWdPos =  (Integer)wdPosParam.Value;
			nPunct =  (Integer)punctParam.Value;
			checkVariant =  (Boolean)variantParam.Value;
			isHit =  (Boolean)hitParam.Value;
			
			// checkCharacters runs only after a tag hit and may overturn it.
			if (owner.fTagSet.fPunctField>0 && isHit)
				 //see if it was just punct replaced by wild tag
				{
				VarParameter<Integer> charPosParam;
				VarParameter<Integer> charPunctParam;
				VarParameter<Boolean> charHitParam;
				checkCharacters (charPosParam = new 
						VarParameter<Integer>( (Integer)iWdPos), charPunctParam = new 
						VarParameter<Integer>( (Integer)nPunct), charHitParam = new 
						VarParameter<Boolean>( (Boolean)isHit));
				iWdPos =  (Integer)charPosParam.Value;
				nPunct =  (Integer)charPunctParam.Value;
				isHit =  (Boolean)charHitParam.Value;
				}
			VarParameter<Integer> rangePosParam;
			VarParameter<Integer> rangePunctParam;
			VarParameter<Boolean> doneParam;
			VarParameter<Boolean> rangeHitParam;
			checkCurrentRange (rangePosParam = new 
					VarParameter<Integer>( (Integer)iWdPos), rangePunctParam = new 
					VarParameter<Integer>( (Integer)nPunct), doneParam = new 
					VarParameter<Boolean>( (Boolean)done), rangeHitParam = new 
					VarParameter<Boolean>( (Boolean)isHit));
			iWdPos =  (Integer)rangePosParam.Value;
			nPunct =  (Integer)rangePunctParam.Value;
			done =  (Boolean)doneParam.Value;
			isHit =  (Boolean)rangeHitParam.Value;
			}
			}//while
		// The helpers replaced this.scanInfo, so the final value is copied out to the caller's
		// box.
		scanInfo.Value = this.scanInfo;
		return isHit;	
	} // modifierFound
	
	
	/**
	 * Set by PrePostModifierOK before modifierFound runs; owner supplies the direction, tag set,
	 * limits and agreement checks.
	 */
	TPrePostModifier owner;
	ScanDataRec  scanInfo;
	/**
	 * refWdPos is the distance origin for checkCurrentRange and the agreement reference; toLimit
	 * is the stop distance used only when the owner has no middle range.
	 */
	int refWdPos, toLimit;
	AcArrayList<TTagSet> theTagTerms;
}
