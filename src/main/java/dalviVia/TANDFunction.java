/*
 * Combines two result lists under one AND-style operator: plain AND, NOT, "before", "after" or
 * "within". The constructor maps a function number to a mode flag, and every later method reads
 * those flags. DoFunction and DoHelpsFunction combine whole reference lists through CommonRefList.
 * MergeHits combines two word-hit sets, choosing between an all-words shortcut, a bitwise merge
 * and a positional merge. The positional merges move cursors (iCount, lastHit, done) over
 * MergeHitList objects with IncrementMerge and GetNextHit, and they collect the kept hits into
 * mergeNew in ascending hitPos order.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p205Version.TRefList;

import jalviVik.THelpsRefList;

//+ Contains: Object Class TANDFunction

public class TANDFunction extends dalviVia.TFunction
{

	 /**
	  * Distance bound used by SequenceOK and AndSequenceOK. When fWithinRangeLimit is 0 it is the
	  * maximum gap; otherwise it is the lower end of the range.
	  */
	 public int fWithinValue;
	 /**
	  * Upper end of the allowed gap. A value of 0 switches the within tests to the single-bound
	  * form that uses fWithinValue alone.
	  */
	 public int fWithinRangeLimit;
	 public short fWithinLevel;  // between words short for sequences and within
	 /**
	  * Inverts the combine: left hits are kept only where the right side does not match.
	  * AddANDHits tests this flag before the sequence flags.
	  */
	 public boolean fisNOT;
	 public boolean fIsBefore;
	 public boolean fIsAfter;
	 public boolean fIsWithin;
	 /**
	  * Set only for function number 1. No method in this class reads it.
	  */
	 public boolean fANDUsed;

	 /**
	  * inScope and inVsTable are stored by the superclass and later passed on to CommonRefList.
	  */
	 public TANDFunction(short inScope, evvoVio.TVsTable inVsTable, short functionNum)
	{
		 super((short)inScope, inVsTable, (short)functionNum);
	  fIsAnd = true;

	  // The two within bounds start at the same large value and stay there until other code
	  // assigns them.
	  this.fWithinValue = 1073741823;
	  this.fWithinRangeLimit = 1073741823;
	  this.fWithinLevel = (short)0;
	  this.fisNOT = false;
	  this.fIsBefore = false;
	  this.fIsAfter = false;
	  this.fIsWithin = false;
	  this.fANDUsed = false;

	   // Each listed number sets exactly one mode flag. Any other number, including 1 apart from
	   // fANDUsed, leaves every mode flag false, so the merges behave as plain AND.
	   switch (functionNum) {
	    case 1:
	      this.fANDUsed = true;
	      break;

	    case 3:
	      this.fisNOT = true;
	      break;

	    case 5:
	      this.fIsBefore = true;
	      break;

	    case 6:
	      this.fIsAfter = true;
	      break;

	    case 7:
	      this.fIsWithin = true;
	      break;
	  }
	}

	 /**
	  * When both lists exist, refList is narrowed in place by addList. When refList is null, the
	  * two references are swapped, so the caller's addList ends up null and refList owns the
	  * former addList.
	  */
	 @Override
	 public void DoFunction(VarParameter<TRefList> refList, VarParameter<TRefList> addList, boolean forceVerseAnd)
	{
	  TRefList saveList;

	  // no need to Free of addList here, it is the caller

	   if ((TRefList)addList.Value != null) {

	    if ((TRefList)refList.Value != null) {
	      refList.Value.CommonRefList(addList.Value, (short)this.fScope, this.fVsTable, this.fisNOT, forceVerseAnd);
	    }
	    else {
	      // Swapping rather than copying hands the addList object over to refList. After an AND
	      // with an empty left side, the right side becomes the result.
	      saveList = refList.Value;
	      refList.Value = (TRefList)addList.Value;

	      addList.Value = saveList;
	    }
	  }
	}

	 /**
	  * Works like DoFunction on THelpsRefList, but the combine also takes the before/after/within
	  * flags and both within bounds.
	  */
	 @Override
	 public boolean DoHelpsFunction(VarParameter<THelpsRefList> refList, VarParameter<THelpsRefList> addList)
	{
	  THelpsRefList saveList;
	  boolean hasError = false;

	   if ((THelpsRefList)addList.Value != null) {

	    if ((THelpsRefList)refList.Value != null) {
	      ((THelpsRefList)refList.Value).CommonRefList((THelpsRefList)addList.Value,
	                                this.fisNOT, this.fIsBefore, this.fIsAfter, this.fIsWithin, this.fWithinValue, this.fWithinRangeLimit);
	    }    
	    else {

	      // Same hand-over as in DoFunction: a null left list simply takes the right list's
	      // object.
	      saveList = refList.Value;
	      refList.Value = (THelpsRefList)addList.Value;

	      addList.Value = saveList;
	    }
	  }

	  return !hasError;
	}

	 /**
	  * Does nothing unless both lists are present. Only one field position is used, and it is
	  * applied to whichever list ends up in refList.
	  */
	 @Override
	 public boolean DoFieldHelpsFunction(VarParameter<THelpsRefList> refList, VarParameter<THelpsRefList> addList, 
	               short fieldPos1, short fieldPos2)
	{
	  THelpsRefList saveList;
	  short theFieldPos;
	  VarParameter<Boolean> hasErrorRef;
	  boolean hasError = false;

	  if (((THelpsRefList)refList.Value != null && (THelpsRefList)addList.Value != null ? 1 : 0) != 0) {
	    // A positive fieldPos1 swaps the lists, so the field test runs on the former addList.
	    // Otherwise fieldPos2 applies to the original refList.
	    if (fieldPos1 > 0) {
	      saveList = refList.Value;
	      refList.Value = (THelpsRefList)addList.Value;

	      addList.Value = saveList;

	      // The braced block below the else is not part of the else, so ModifyFromField runs on
	      // both paths.
	      theFieldPos = fieldPos1;
	    }
	    else
	      theFieldPos = fieldPos2;
	     {
	      // We pass 1 HelpsRefList and a single fieldPos. Within constraints are included
	      // along with the NOT operator.

	      hasErrorRef = new VarParameter<Boolean>(hasError);
	      // The NOT flag and both within bounds travel with the field position. Any error is
	      // copied back through hasErrorRef.
	      jalviVik.__Global.ModifyFromField(refList.Value, theFieldPos, this.fisNOT, this.fWithinValue, 
	                     this.fWithinRangeLimit, hasErrorRef);
	      hasError = hasErrorRef.Value;
	    }
	  }

	  return !hasError;
	}

	/**
	 * Positional-free merge used when no sequence flag is set. NOT needs left hits and an empty
	 * right side; plain AND needs hits on both sides.
	 */
	void DoGeneralANDMerge (
	            TWordHit hit_Merge,
	            TWordHit hit1, TWordHit hit2, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
	  VarParameter<Boolean> hasErrorRef;
	   
	  boolean canCombine = false;

	   // Example: with NOT, a left side of 4 hits and a right side of 0 hits can combine, while 4
	   // and 2 hits cannot, and the result is cleared.
	   if (fisNOT) {

	    if (hit1.getfNHits() > 0 && hit2.getfNHits() == 0)    // must have something
	      canCombine = true;
	  }

	  else {

	    if (hit1.getfNHits() > 0 && hit2.getfNHits() > 0)
	      canCombine = true;
	  }

	   
	  // An all-words side short-circuits to DoMergeAll before any counting of hits matters.
	  if (canCombine) {
	    // If either side has all words, DoMergeAll gives the result.
	    if (!hit1.fHasAll ? hit2.fHasAll : true) {
	      hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	      DoMergeAll(hit_Merge, hit1, hit2, hasErrorRef);
	      hasError.Value = hasErrorRef.Value;
	    }
	    else {
	       
	      // Under AND this branch cannot be reached, because both counts were checked to be above
	      // zero. Under NOT it means the right side is empty, so the left side is copied through
	      // unchanged.
	      if (hit2.getfNHits() == 0) {

	        // don't need to keep merging with all 0 bits!
	        hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	        __Global.SetHits(hit1, hit_Merge, hasErrorRef);
	        hasError.Value = hasErrorRef.Value;
	      }
	      else
	        {
	        hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	        DoGeneralMerge(hit_Merge, hit1, hit2, hasErrorRef);
	        hasError.Value = hasErrorRef.Value;
	      }
	    }
	  }

	  // whether NOT or not, the hit must be initialised if it can't combine
	  else
	    hit_Merge.InitWordHit();
	}

	/**
	 * Called when at least one side is flagged as having all words. Under NOT the result is always
	 * empty; otherwise all-words acts as the identity for AND.
	 */
	void DoMergeAll (TWordHit hit_Merge, 
	        TWordHit hit1, TWordHit hit2, 
	       @ValueTypeParameter VarParameter<Boolean> hasError)
	{
	  VarParameter<Boolean> hasErrorRef;
	   
	  if (fisNOT)

	    hit_Merge.InitWordHit();
	  else

	    {
	      // Example: when hit1 has all words, the result is a copy of hit2. When neither has, hit1
	      // is copied, since the shown callers reach here only if hit2 has all words.
	      if ((!hit1.fHasAll ? false : hit2.fHasAll))     // all + all = all

	         
	      hit_Merge.AddAllWords();

	    else

	      {
	         
	      // SetHits copies the first argument into the second. The side that is not all-words
	      // therefore becomes the result.
	      if (hit1.fHasAll) {
	        hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	        __Global.SetHits(hit2, hit_Merge, hasErrorRef);
	        hasError.Value = hasErrorRef.Value;
	      }
	      else
	        {
	        hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	        __Global.SetHits(hit1, hit_Merge, hasErrorRef);
	        hasError.Value = hasErrorRef.Value;
	      }
	    }
	  }
	}

	/**
	 * Positional merge for the before/after/within modes. The MergeHitList objects created at the
	 * top are replaced by those that InitMerge returns.
	 */
	void DoSpecialMerge(
	          TWordHit hit_Merge,       //TPHitLists For NHits
	          TWordHit hit1, TWordHit hit2, 
	          @ValueTypeParameter VarParameter<Boolean> hasError)
	{
	   
	  MergeHitList merge1 = new MergeHitList(); 
	  MergeHitList merge2 = new MergeHitList(); 
	  MergeHitList mergeNew = new MergeHitList();
	  VarParameter<MergeHitList> merge1Ref;
	  VarParameter<MergeHitList> merge2Ref; 
	  VarParameter<MergeHitList> mergeNewRef;
	  VarParameter<Boolean> hasErrorRef;  
	  
	  // Taken when either side has no hits. NOT then keeps hit1 as it is (or clears the result if
	  // hit1 is empty), while the other modes clear the result, since nothing can be in sequence.
	  if ((hit1.getfNHits() != 0 && hit2.getfNHits() != 0 ? 0 : 1) != 0) {
	    if (fisNOT) {

	      if (hit1.getfNHits() == 0)
	        hit_Merge.InitWordHit();
	      else {
	        hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	        __Global.SetHits(hit1, hit_Merge, hasErrorRef);
	        hasError.Value = hasErrorRef.Value;
	      }
	    }
	    else
	      hit_Merge.InitWordHit();
	  }

	  else
	     {

	    // ok, non-zero count here
	    MergeHitList merge1_1 = new MergeHitList();
	    MergeHitList merge2_1 = new MergeHitList();
	    MergeHitList mergeNew_1 = new MergeHitList();
	   
	    merge1Ref = new VarParameter<MergeHitList>(merge1_1);
	    merge2Ref = new VarParameter<MergeHitList>(merge2_1);
	    mergeNewRef = new VarParameter<MergeHitList>(mergeNew_1);
	    hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	    // InitMerge fills the two source cursors and the output list from the hits. The merge is
	    // skipped when it reports an error.
	    InitMerge(merge1Ref, merge2Ref, mergeNewRef,
	          hit_Merge, hit1, hit2, hasErrorRef);
	    merge1 = merge1Ref.Value;
	    merge2 = merge2Ref.Value;
	    mergeNew = mergeNewRef.Value;
	    hasError.Value = hasErrorRef.Value;

	     
	    if (!hasError.Value) {
	      merge1Ref = new VarParameter<MergeHitList>(merge1);
	      merge2Ref = new VarParameter<MergeHitList>(merge2);
	      mergeNewRef = new VarParameter<MergeHitList>(mergeNew);
	      // isReversed is false here, so the left list drives the loop and the right list supplies
	      // partners.
	      AddANDHits(merge1Ref, merge2Ref, mergeNewRef, false);
	      merge1_1 = merge1Ref.Value;
	      merge2_1 = merge2Ref.Value;
	      mergeNew_1 = mergeNewRef.Value;
	      merge1 = merge1_1;
	      merge2 = merge2_1;
	      mergeNew = mergeNew_1;

	      // FixHitMerge receives a clone of the output list rather than mergeNew itself.
	      MergeHitList mergeNew_2 = mergeNew != null ? (MergeHitList)mergeNew.clone() : mergeNew;
	      hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	      FixHitMerge(hit_Merge, mergeNew_2, hasErrorRef);
	      hasError.Value = hasErrorRef.Value;
	    }
	  }
	}

	/**
	 * Entry point for word-hit merging. Any sequence flag sends the work to the positional path;
	 * otherwise DoGeneralANDMerge handles AND and NOT.
	 */
	@Override
	public void MergeHits(TWordHit hit_Merge, 
	          TWordHit hit1, TWordHit hit2, 
	          @ValueTypeParameter VarParameter<Boolean> hasError)
	{
	  VarParameter<Boolean> hasErrorRef;

	  // The NOT flag is not tested here, so a NOT combined with a sequence flag would still take
	  // the positional path.
	  if (((((this.fIsBefore ? true : this.fIsAfter) ? true : this.fIsWithin)))) 

	    {
	      // An all-words side has no positions to compare, so DoMergeAll settles the result before
	      // any positional work.
	      if ((!hit1.fHasAll ? hit2.fHasAll : true)) {     //  must check HasAll
	        hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	        DoMergeAll(hit_Merge, hit1, hit2, hasErrorRef);
	        hasError.Value = hasErrorRef.Value;
	      }
	      else
	        {
	        hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	        DoSpecialMerge(hit_Merge, hit1, hit2, hasErrorRef);
	        hasError.Value = hasErrorRef.Value;
	      }
	    }

	  else

	    {
	      hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	      DoGeneralANDMerge(hit_Merge, hit1, hit2, hasErrorRef);
	      hasError.Value = hasErrorRef.Value;
	    }
	}

	// this is a routine for the merge lists
	// for and when we don't know whether the hit is necessarily what we want

	static boolean NotOnMergeList (
	       VarParameter<HitIndex> hit2, 
	       @ValueTypeParameter VarParameter<MergeHitList> mergeNew)
	// hit2 contains a RefIndex
	// Returns true if mergeNew is empty or hit2 lies beyond the last hit of mergeNew,
	// i.e. hit2 may be added to the list.
	{
	  // Example: with lastHit at 10, a hit at 12 returns true, while hits at 10 or 7 return false.
	  // This keeps mergeNew strictly increasing when used before AddHitToMerge.
	  boolean result;

	  // if hit is the first on the list, add it in

	  result = mergeNew.Value.pHits.size() > 0;

	  // if the hit sequence is moving forward, we'll ignore a 
	  // sequence which is working backwards

	  if (result)
	    result = hit2.Value.hitPos <= mergeNew.Value.lastHit.hitPos;

	  // The result is inverted here: true now means "already covered", so the method returns
	  // false.
	  if (result)
	    return false;
	  else
	    return true;
	}

	/**
	 * Appends the hit and moves lastHit when the hit lies beyond the current last one. Callers in
	 * this class invoke it only after NotOnMergeList returned true, so on a non-empty list the
	 * append branch is the one taken.
	 */
	static void AddHitToMerge(VarParameter<HitIndex> hit2, @ValueTypeParameter VarParameter<MergeHitList>mergeNew)
	// mergeNew contains the full list of HitIndexes	
	// hit2(RefAndHit)
	// pHits.size() is the counter, i.e. it indicates the position
	//        in the array list
	{
	  boolean doAdd;

	  // if the hit is larger than the last Hit 
	  if (mergeNew.Value.lastHit.hitPos < hit2.Value.hitPos) {
	    mergeNew.Value.pHits.add(hit2.Value);
	    mergeNew.Value.lastHit = hit2.Value;
	  }
	  // If the hit is smaller than the last Hit
	  else {
	    // The fallback compares against the second-to-last entry and inserts at index size-2.
	    doAdd = mergeNew.Value.pHits.size() <= 1;
	    if (doAdd != true) {
	      doAdd = mergeNew.Value.pHits.get(
	                        mergeNew.Value.pHits.size() - 1 - 1).hitPos < hit2.Value.hitPos;
	    }
	    if (doAdd) {
	      mergeNew.Value.pHits.add(
	                       mergeNew.Value.pHits.size() - 1 - 1, hit2.Value);
	    }
	  }
	}

	/**
	 * iCount is a 1-based position, and lastHit is the element at iCount-1. Example: iCount 0 and
	 * iMax 3 give iCount 1 with lastHit set to pHits[0].
	 */
	static void IncrementMerge (
	       @ValueTypeParameter VarParameter<MergeHitList> merge)
	{
	  // done becomes true only on the call made when the cursor already sits on the last element.
	  // Loops written as "while not done" therefore still process that last element, and lastHit
	  // keeps pointing at it afterwards.
	  merge.Value.done = merge.Value.getiCount() >= merge.Value.iMax;

	  if (!merge.Value.done) {
	    merge.Value.setiCount(merge.Value.getiCount() + 1);
	    merge.Value.lastHit = merge.Value.pHits.get(merge.Value.getiCount() - 1);
	  }
	}

	/**
	 * Peeks without moving the cursor. Loops use the result as a limit, so that they stop scanning
	 * the partner list once it passes the next hit of the driving list.
	 */
	static void GetNextHit (
	       @ValueTypeParameter VarParameter<MergeHitList> merge,
	       VarParameter<HitIndex> NextHit)
	// Makes the hit after the current one the NextHit. If icount >= iMax, the hit
	// is made equivalent to the lastHit.
	{
	  // Because the current element is at index iCount-1, index iCount is the next one. Example:
	  // iCount 2 and iMax 5 give pHits[2].
	  if (merge.Value.getiCount() >= merge.Value.iMax) {
	    NextHit.Value = merge.Value.lastHit;
	  }
	  else {
	    NextHit.Value = (HitIndex)merge.Value.pHits.get(
	                      merge.Value.getiCount() + 1 - 1);
	  }
	}

	/**
	 * Tests the ordering of one pair for the before/after modes and then applies the within
	 * bounds. With no sequence flag set, only the within test can reject a pair.
	 */
	boolean SequenceOK(VarParameter<HitIndex> hit1, VarParameter<HitIndex> hit2)
	{
	  boolean result;
	  int gap;

	  result = true;

	  // Example: hit1 at 5 with deltaHit 2 and hit2 at 8 gives a gap of 8-5-2 = 1, so hit2 starts
	  // after hit1 ends.
	  if (this.fIsBefore) {

	    // distance from the end of hit1 to the start of hit2

	    gap = hit2.Value.hitPos - hit1.Value.hitPos - hit1.Value.deltaHit;
	    result = gap > 0;
	  }
	  else {
	    // This gap measures from the start of hit1 to the end of hit2. "After" needs it negative,
	    // meaning hit2 ends before hit1 starts.
	    gap = hit2.Value.hitPos + hit2.Value.deltaHit - hit1.Value.hitPos;
	    if (this.fIsAfter)
	      result = gap < 0;
	  }

	  // for "within" the absolute gap must lie in the given range

	  if ((!result ? false : this.fIsWithin)) {

	    gap = zenroVio.__Global.ABS(gap);

	    // Example: fWithinValue 3 and limit 0, with hit1 at 10 and hit2 at 7 (deltaHit 1), give
	    // |7+1-10| = 2, which is accepted. With limit 6, a gap of 2 would fail the lower bound of
	    // 3.
	    if (this.fWithinRangeLimit == 0)
	      result = gap <= this.fWithinValue;
	    else
	      result = gap >= this.fWithinValue && gap <= this.fWithinRangeLimit;
	  }

	  return result;
	}

	/**
	 * NOT with positions: a left hit is kept only when no right hit forms a valid sequence with
	 * it. Only the right hits up to the next left hit are examined.
	 */
	void MergeNotSequence(
	           @ValueTypeParameter VarParameter<MergeHitList> merge1,
	           @ValueTypeParameter VarParameter<MergeHitList> merge2,
	           @ValueTypeParameter VarParameter<MergeHitList> mergeNew)
	{
	  HitIndex hit1;
	  HitIndex hit2 = null;      // so never used "possibly uninit" message
	  HitIndex stopHit = null;      //  "     "     "     "     "    "    "
	  VarParameter<MergeHitList> merge1Ref;
	  VarParameter<MergeHitList> merge2Ref; 
	  VarParameter<HitIndex> stopHitRef;
	  boolean not_sequence_ok;
	  boolean do_addHit;
	  boolean stop;

	  // this means we think the sequence is not ok. We will go through each
	  // of the hits contained in the list hits. If a not_sequence_ok between
	  // a hit in list 1 and all hits in list 2, then we will add this hit to mergeNew. 
	  //
	  // for each hit1 in merge1
	  //   for each hit2 in merge2
	  //     if (not_sequence_ok(hit1, hit2)) add hit1 to mergeNew;
	   
	  while (!merge1.Value.done) {

	    // merge2 starts again from its first hit for each hit1, even if the previous hit1
	    // exhausted it.
	    merge2.Value.setiCount(0);
	    // Rewinding with iCount 0 followed by IncrementMerge puts the cursor on the first right
	    // hit with done cleared.
	    merge2.Value.done = false;
	    merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	    IncrementMerge(merge2Ref);
	    merge2.Value = merge2Ref.Value;

	    hit1 = merge1.Value.lastHit;         // current hit to check

	    // stopHit is the next left hit, or hit1 itself at the end of the list, and it limits the
	    // scan of the right list.
	    merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	    stopHitRef = new VarParameter<HitIndex>(stopHit);
	    GetNextHit(merge1Ref, stopHitRef);
	    stopHit = stopHitRef.Value;
	    merge1.Value = merge1Ref.Value;

	    stop = false;
	    not_sequence_ok = true;
	     
	    while (!stop) {
	      hit2 = merge2.Value.lastHit;
	       
	      // Once any right hit makes a valid sequence, the flag stays false for the rest of the
	      // scan. The scan continues only to advance the right cursor.
	      if (not_sequence_ok) {
	        not_sequence_ok = !SequenceOK(new VarParameter<HitIndex>(hit1), 
	                               new VarParameter<HitIndex>(hit2));
	      }

	      // When the right cursor is on its last element, IncrementMerge only sets done. The next
	      // pass re-reads the same hit2 and then stops.
	      stop = merge2.Value.done ? true : hit2.hitPos >= stopHit.hitPos;

	      if (!stop) {
	        merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	        IncrementMerge(merge2Ref);
	        merge2.Value = merge2Ref.Value;
	      }
	    }

	    if (not_sequence_ok) {
	       
	      // A right hit at exactly the same position still blocks the left hit, unless the scan
	      // ended on the last right element.
	      if (((hit2.hitPos == hit1.hitPos && merge2.Value.getiCount() < merge2.Value.iMax) ? 0 : 1) != 0) {
	        do_addHit = (NotOnMergeList(new VarParameter<HitIndex>(hit1), mergeNew)) ? true : false;
	        if (do_addHit) {
	          AddHitToMerge(new VarParameter<HitIndex>(hit1), mergeNew);
	        }
	      }
	    }
	    merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	    IncrementMerge(merge1Ref);
	    merge1.Value = merge1Ref.Value;
	  }
	}

	/**
	 * "Before" merge: keeps each left hit that ends before some right hit, together with that
	 * right hit. The right cursor is not rewound between left hits.
	 */
	void MergeBeforeSequence(
	          @ValueTypeParameter VarParameter<MergeHitList> merge1,
	          @ValueTypeParameter VarParameter<MergeHitList> merge2,
	          @ValueTypeParameter VarParameter<MergeHitList> mergeNew)
	{
	  boolean addHit;
	  boolean notOnList;
	  boolean stop;
	  HitIndex hit1;
	  HitIndex hit2;
	  HitIndex stopHit = null;   
	  VarParameter<MergeHitList> merge1Ref;
	  VarParameter<MergeHitList> merge2Ref;
	  VarParameter<HitIndex> stopHitRef;
	  
	   
	  // Each left hit is taken in turn. The inner loop may also advance merge1 itself, when
	  // several consecutive left hits precede the same right hit.
	  while (!merge1.Value.done) {

	    hit1 = merge1.Value.lastHit;
	    merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	    stopHitRef = new VarParameter<HitIndex>(stopHit);
	    GetNextHit(merge1Ref, stopHitRef);
	    stopHit = stopHitRef.Value;
	    merge1.Value = merge1Ref.Value;
	    stop = false;
	     
	    while (stop != true) {
	      hit2 = merge2.Value.lastHit;
	        
	      addHit = SequenceOK(new VarParameter<HitIndex>(hit1), 
	                   new VarParameter<HitIndex>(hit2));
	   
	      if (addHit) {
	        notOnList = NotOnMergeList(new VarParameter<HitIndex>(hit1),
	                            mergeNew);

	        if (notOnList) {

	          AddHitToMerge(new VarParameter<HitIndex>(hit1), mergeNew);
	        }

	        // Pulls in the following left hits as long as they lie beyond hit1 and still precede
	        // hit2. Example: left hits at 3 and 5 before a right hit at 9 are both added before 9.
	        do {
	          addHit = stopHit.hitPos > hit1.hitPos;
	           
	          if (addHit) {
	            addHit = SequenceOK(new VarParameter<HitIndex>(stopHit), 
	                           new VarParameter<HitIndex>(hit2));
	          }

	          if (addHit) {

	            merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	            IncrementMerge(merge1Ref);
	            merge1.Value = merge1Ref.Value;

	            hit1 = merge1.Value.lastHit;
	             
	            notOnList = NotOnMergeList(new VarParameter<HitIndex>(hit1), 
	                               mergeNew);
	             
	            if (notOnList) {

	              AddHitToMerge(new VarParameter<HitIndex>(hit1), 
	              mergeNew);
	            }

	             
	            merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	            stopHitRef = new VarParameter<HitIndex>(stopHit);
	            GetNextHit(merge1Ref, stopHitRef);
	            stopHit = stopHitRef.Value;
	            merge1.Value = merge1Ref.Value;
	          }
	        } while ((!merge1.Value.done ? addHit : false));

	         
	        notOnList = NotOnMergeList(new VarParameter<HitIndex>(hit2), 
	                           mergeNew);


	        if (notOnList) {

	          AddHitToMerge(new VarParameter<HitIndex>(hit2), mergeNew);
	        }
	      }

	      // A right hit lying past the next left hit is left in place for that left hit, so the
	      // cursor is not advanced. On the last left hit, iCount equals iMax, and all remaining
	      // right hits are scanned.
	      stop = hit2.hitPos > stopHit.hitPos ? merge1.Value.getiCount() < merge1.Value.iMax : false;

	      if (!stop) {
	        merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	        IncrementMerge(merge2Ref);
	        merge2.Value = merge2Ref.Value;

	        stop = merge2.Value.done;
	      }
	    } // end While		

	    merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	    IncrementMerge(merge1Ref);
	    merge1.Value = merge1Ref.Value;
	  }
	}

	/**
	 * "After" merge: keeps right hits that end before a left hit starts, together with those left
	 * hits. hitAdded records whether hit1 found any partner during the scan.
	 */
	void MergeAfterSequence(
	         @ValueTypeParameter VarParameter<MergeHitList> merge1, 
	         @ValueTypeParameter VarParameter<MergeHitList> merge2,
	         @ValueTypeParameter VarParameter<MergeHitList> mergeNew)
	{
	  boolean addHit;
	  boolean notOnList;
	  boolean hitAdded;
	  boolean stop;
	  HitIndex hit1;
	  HitIndex hit2;
	  HitIndex stopHit1 = null;
	  HitIndex stopHit2 = null;
	  VarParameter<MergeHitList> merge1Ref; 
	  VarParameter<MergeHitList> merge2Ref; 
	  VarParameter<HitIndex> stopHit1Ref;
	  VarParameter<HitIndex> stopHit2Ref;
	  
	   
	  while (!merge1.Value.done) {
	    hit1 = merge1.Value.lastHit;
	     
	    merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	    stopHit1Ref = new VarParameter<HitIndex>(stopHit1);
	    GetNextHit(merge1Ref, stopHit1Ref);
	    stopHit1 = stopHit1Ref.Value;
	    merge1.Value = merge1Ref.Value;
	    stop = false;
	    // hitAdded resets for each left hit. It decides whether hit1 itself is added once the scan
	    // ends.
	    hitAdded = false;

	    while (stop != true) {
	      hit2 = merge2.Value.lastHit;
	       
	      addHit = SequenceOK(new VarParameter<HitIndex>(hit1), 
	                   new VarParameter<HitIndex>(hit2));
	       
	      if (addHit) {
	         
	        notOnList = NotOnMergeList(new VarParameter<HitIndex>(hit2),
	                                   mergeNew);
	         
	        if (notOnList) {

	          AddHitToMerge(new VarParameter<HitIndex>(hit2), mergeNew);
	        }

	        hitAdded = true;
	         
	        merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	        stopHit2Ref = new VarParameter<HitIndex>(stopHit2);
	        GetNextHit(merge2Ref, stopHit2Ref);
	        merge2.Value = merge2Ref.Value;
	        stopHit2 = stopHit2Ref.Value;

	         
	        // Runs only when the next right hit lies beyond hit1, that is, when hit2 is the last
	        // right hit before hit1. Consecutive left hits that still follow hit2 are then added.
	        if (stopHit2.hitPos > hit1.hitPos) {

	          do {
	            addHit = stopHit1.hitPos > hit1.hitPos;
	             
	            if (addHit) {

	              addHit = SequenceOK(new VarParameter<HitIndex>(stopHit1),
	                       new VarParameter<HitIndex>(hit2));
	            }

	             
	            if (addHit) {
	              notOnList = NotOnMergeList(new VarParameter<HitIndex>(hit1),
	                        mergeNew);

	              if (notOnList) {

	                AddHitToMerge(new VarParameter<HitIndex>(hit1), mergeNew);
	              }

	               
	              merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	              IncrementMerge(merge1Ref);
	              merge1.Value = merge1Ref.Value;

	              hit1 = merge1.Value.lastHit;
	                
	              if (stopHit2.hitPos > hit1.hitPos) {
	                notOnList = NotOnMergeList(new VarParameter<HitIndex>(hit1),
	                          mergeNew);
	                 
	                if (notOnList) {

	                  AddHitToMerge(new VarParameter<HitIndex>(hit1), 
	                                mergeNew);
	                }
	              }

	               
	              merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	              stopHit1Ref = new VarParameter<HitIndex>(stopHit1);
	              GetNextHit(merge1Ref, stopHit1Ref);
	              stopHit1 = stopHit1Ref.Value;
	              merge1.Value = merge1Ref.Value;
	            }
	          } while ((!merge1.Value.done ? addHit : false));
	        }
	      }

	      // The scan stops once the right hits reach hit1's position, unless hit1 is the last left
	      // hit. In that case the rest of the right list is scanned.
	      stop = ((hit2.hitPos >= hit1.hitPos) ? merge1.Value.getiCount() < merge1.Value.iMax : false);

	      if (!stop) {

	        merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	        IncrementMerge(merge2Ref);
	        merge2.Value = merge2Ref.Value;
	        stop = merge2.Value.done;
	      }
	    } // end While stop <> True

	    // Added after the scan, so that any right hits before it are already on the list and the
	    // ascending order holds.
	    if (hitAdded) {
	       
	      notOnList = NotOnMergeList(new VarParameter<HitIndex>(hit1), 
	                             mergeNew);
	       
	      if (notOnList) {

	        AddHitToMerge(new VarParameter<HitIndex>(hit1), mergeNew);
	      }
	    }

	    merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	    IncrementMerge(merge1Ref);
	    merge1.Value = merge1Ref.Value;
	  }
	}

	/**
	 * Without the within flag every pair is accepted. Unlike SequenceOK, the single-bound form
	 * here rejects a gap of 0.
	 */
	boolean AndSequenceOK(VarParameter<HitIndex> hit1, VarParameter<HitIndex> hit2)
	{
	  boolean result;
	  int gap;

	  result = true;
	  
	   
	  if (result ? this.fIsWithin : false) {
	    gap = zenroVio.__Global.ABS(hit2.Value.hitPos + hit2.Value.deltaHit - hit1.Value.hitPos);
	  
	  // Example: hit1 at 20 and hit2 at 18 with deltaHit 1 give |19-20| = 1. This passes a single
	  // bound of 3 but fails a range of 2 to 5.
	  if (this.fWithinRangeLimit == 0)
	      result = gap <= this.fWithinValue && gap > 0;
	    else
	      result = gap >= this.fWithinValue && gap <= this.fWithinRangeLimit;
	     
	  }

	  return result;
	}

	/**
	 * Unlike AddHitToMerge, this method places an earlier hit in sorted position. A hit equal to
	 * lastHit, or equal to any entry already on the list, is not added.
	 */
	static void AddHitToNewMerge(VarParameter<HitIndex> theHit, @ValueTypeParameter VarParameter<MergeHitList> mergeNew)
	// inserts theHit into mergeNew, keeping the list in hit order
	{
	  int Index;
	  boolean stop;

	   
	  if (mergeNew.Value.lastHit.hitPos < theHit.Value.hitPos) {
	    mergeNew.Value.pHits.add(theHit.Value);
	    mergeNew.Value.lastHit = theHit.Value;
	  }
	  else if (mergeNew.Value.lastHit.hitPos > theHit.Value.hitPos) {    // must be inserted into array
	    stop = false;

	    Index = mergeNew.Value.pHits.size();

	    // Scans down from the end for the last entry at or below the hit. Example: for positions
	    // [3,7,10] and a hit at 8, the scan stops with Index 2 on entry 7.
	    while (Index > 1 && (!stop)) {

	      Index--;
	      stop = mergeNew.Value.pHits.get(Index - 1).hitPos <= theHit.Value.hitPos;
	    }

	    // skip a hit already on the list

	    if (mergeNew.Value.pHits.get(Index - 1).hitPos != theHit.Value.hitPos) {

	      // When the scan stopped on a smaller entry, the insert goes just after it (8 lands at
	      // index 2, giving [3,7,8,10]). When no such entry was found, Index stays 1 and the hit
	      // goes to the front.
	      if (stop)
	        Index++;

	      mergeNew.Value.pHits.add(Index - 1, theHit.Value);
	    }
	  }
	}

	/**
	 * Plain AND and within on positions: every matching pair adds both of its hits through the
	 * sorted, duplicate-free insert. The right list is rewound for each left hit.
	 */
	void NewMergeAndSequence(
	       @ValueTypeParameter VarParameter<MergeHitList> merge1, 
	       @ValueTypeParameter VarParameter<MergeHitList> merge2, 
	       @ValueTypeParameter VarParameter<MergeHitList> mergeNew)
	{
	  HitIndex hit1;
	  HitIndex hit2;
	  boolean hitMerged;
	  boolean stop;
	  VarParameter<MergeHitList> merge1Ref;
	  VarParameter<MergeHitList> merge2Ref;
	  
	   
	  while (!merge1.Value.done) {

	    // Rewinding is needed because a right hit can pair with several left hits.
	    merge2.Value.setiCount(0);
	    merge2.Value.done = false;
	    merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	    IncrementMerge(merge2Ref);
	    merge2.Value = merge2Ref.Value;

	    hit1 = merge1.Value.lastHit;
	    stop = false;

	    while (!stop) { // loop until not done

	      hit2 = merge2.Value.lastHit;

	      hitMerged = AndSequenceOK(new VarParameter<HitIndex>(hit1), 
	                            new VarParameter<HitIndex>(hit2));
	       
	      if (hitMerged) {

	        AddHitToNewMerge(new VarParameter<HitIndex>(hit1), mergeNew);
	        AddHitToNewMerge(new VarParameter<HitIndex>(hit2), mergeNew);
	      }
	       
	      stop = merge2.Value.done;

	      // The scan ends at the first non-matching right hit at or past hit1. While pairs keep
	      // matching it continues, so without the within flag every right hit is visited.
	      if (!stop) stop = !hitMerged ? hit2.hitPos >= hit1.hitPos : false;

	      if (!stop) {
	        merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	        IncrementMerge(merge2Ref);
	        merge2.Value = merge2Ref.Value;
	        stop = merge2.Value.done;
	      }
	    } // end of do until !hitMerged

	    merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	    IncrementMerge(merge1Ref);
	    merge1.Value = merge1Ref.Value;
	  }
	}

	/**
	 * Chooses the positional merge for the mode. NOT is tested first, then before, then after, and
	 * the plain/within merge is the fallback. The wrappers only carry the possibly replaced list
	 * references back to the caller.
	 */
	public void AddANDHits(
	        @ValueTypeParameter VarParameter<MergeHitList> merge1, 
	        @ValueTypeParameter VarParameter<MergeHitList> merge2,
	        @ValueTypeParameter VarParameter<MergeHitList> mergeNew, 
	        boolean isReversed)
	{
	  VarParameter<MergeHitList> merge1Ref;
	  VarParameter<MergeHitList> merge2Ref;
	  VarParameter<MergeHitList> mergeNewRef;
	  
	   
	  // isReversed is not read. The NOT merge takes precedence over any sequence flag.
	  if (this.fisNOT) {
	    merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	    merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	    mergeNewRef = new VarParameter<MergeHitList>(mergeNew.Value);
	    MergeNotSequence(merge1Ref, merge2Ref, mergeNewRef);
	    merge1.Value = merge1Ref.Value;
	    merge2.Value = merge2Ref.Value;
	    mergeNew.Value = mergeNewRef.Value;
	  }
	  else if (((((this.fIsBefore)?true:this.fIsAfter)))) 

	    if (this.fIsBefore) {
	      merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	      merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	      mergeNewRef = new VarParameter<MergeHitList>(mergeNew.Value);
	      MergeBeforeSequence(merge1Ref, merge2Ref, mergeNewRef);
	      merge1.Value = merge1Ref.Value;
	      merge2.Value = merge2Ref.Value;
	      mergeNew.Value = mergeNewRef.Value;
	    }
	    else {
	      merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	      merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	      mergeNewRef = new VarParameter<MergeHitList>(mergeNew.Value);

	      MergeAfterSequence(merge1Ref, merge2Ref, mergeNewRef);
	      merge1.Value = merge1Ref.Value;
	      merge2.Value = merge2Ref.Value;
	      mergeNew.Value = mergeNewRef.Value;
	    }

	  else {

	    merge1Ref = new VarParameter<MergeHitList>(merge1.Value);
	    merge2Ref = new VarParameter<MergeHitList>(merge2.Value);
	    mergeNewRef = new VarParameter<MergeHitList>(mergeNew.Value);

	    NewMergeAndSequence(merge1Ref, merge2Ref, mergeNewRef);
	    merge1.Value = merge1Ref.Value;
	    merge2.Value = merge2Ref.Value;
	    mergeNew.Value = mergeNewRef.Value;
	  }
	}

	 
	/**
	 * Returns the shared MetaClass singleton, which lets code create instances of this class by
	 * type.
	 */
	@Override public TObject.MetaClass GetMetaClass()
	{
		  
	  return MetaClass.Instance;
	}

	 
	/**
	 * Factory descriptor: ActualType reports this class, and new_ builds a new instance.
	 */
	public static class  MetaClass extends TFunction.MetaClass
	{
	    public final static MetaClass Instance = new MetaClass();

	    protected MetaClass() {}
	    
	    @Override public Class ActualType()
	    {
	      return TANDFunction.class;
	    }

	     
	    /**
	     * The owner argument is passed to the constructor as the scope, and inFunctionType selects
	     * the mode flag.
	     */
	    @Override public Object new_(short inOwner, evvoVio.TVsTable invsTable, short inFunctionType)
	    {
	      return new TANDFunction((short)inOwner, invsTable, inFunctionType);
	    }
	}
}
