/*
 * Keeps an ordered list of reference numbers, or of 64-bit paragraph values when it is a paragraph
 * list, with flags that change how lookups behave. Callers set it up with ITProtoRefList, then add
 * entries with InsertNewRefNum or AddRefList and query them with RefNumFound,
 * ContainsRefNumAtIndex and GetClosestRefNumsToRefNum. When fHasAllRefs is set, the stored arrays
 * are ignored: every number counts as present, and its position is computed as the number plus
 * 32767. Once a verse list holds a value of 32767 or more, fHasOutOfOrderRefs is set and
 * RefNumFound switches to a linear scan.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;
import lanroRo.TSInt64Array;

import evvoVio.LongArrayInfo;
import evvoVio.TProtoVersion;

public class TProtoRefList extends TObject {
    public TProtoVersion fFromVersion;
    public boolean fHasACommon;
    /**
     * When true, every reference number counts as present, and lookups never touch fTheRefs or
     * fTheParagraphs.
     */
    public boolean fHasAllRefs;
    /**
     * Set once a verse list receives a value of 32767 or more, or by merging a list that already
     * has it; it stops RefNumFound from using binary search, and nothing here clears it except
     * ClearRefList.
     */
    public boolean fHasOutOfOrderRefs;
    public int fHelpsModula;
    public boolean fIsFilledFromRange;
    /**
     * Selects fTheParagraphs instead of fTheRefs for binary-search reads and inserts; the caller
     * must create fTheParagraphs before setting it, because the initializer leaves it null.
     */
    public boolean fIsParagraphList;
    public boolean fIsParallel;
    public boolean fIsVerseRefList;
    /**
     * Count of entries kept by hand: InsertNewRefNumFromPos bumps it and AddRefList copies it from
     * the merge result, so it must stay in step with whichever array is in use.
     */
    public int fNumRefs;
    public TSInt64Array fTheParagraphs;
    public TLongIntArray fTheRefs;

    /**
     * Acts as the initializer and must be called before use; it resets every flag and count,
     * creates an empty fTheRefs, and leaves the list without paragraphs.
     */
    public void ITProtoRefList(TProtoVersion fromVersion, boolean isVerseRefList, boolean isParallel) {
        fIsVerseRefList = isVerseRefList;
        fIsParallel = isParallel;
        fHasAllRefs = false;
        fHasACommon = false;
        fIsFilledFromRange = false;
        fHasOutOfOrderRefs = false;
        fNumRefs = 0;
        fHelpsModula = 0;
        fTheRefs = new TLongIntArray(100);
        fTheParagraphs = null;
        fIsParagraphList = false;
        fFromVersion = fromVersion;
    }

    @Override
    public void Destroy() {
        fTheRefs = null;
        fTheParagraphs = null;
        super.Destroy();
    }

    /**
     * Passing true turns the list into one that holds every reference, while the stored entries
     * are discarded.
     */
    public void ClearRefList(boolean setToHasAll) {
        fHasAllRefs = setToHasAll;
        fIsFilledFromRange = false;
        fHasOutOfOrderRefs = false;
        // The arrays are only cleared when entries were counted, so an empty list is left as it
        // is.
        if (fNumRefs > 0) {
            fNumRefs = 0;
            fTheRefs.Clear();
            if (fTheParagraphs != null) {
                fTheParagraphs.Clear();
            }
        }
    }

    public int GetNumRefs() {
        return fNumRefs;
    }

    // Looks for aRefNum in the list. Small or unordered lists are searched linearly,
    // otherwise a binary search is used. insertPos receives the position where the
    // reference was found or where it should be inserted.
    public boolean RefNumFound(long aRefNum, @ValueTypeParameter VarParameter<Integer> insertPos) {
        boolean ident = false;
        // Positions in an all-refs list are computed rather than searched, so for example aRefNum
        // 1 gives position 32768 and the result is always true.
        if (fHasAllRefs) {
            insertPos.Value = (int) (aRefNum + 32767);
            ident = true;
        } else {
            boolean done = false;
            // The arrays are 1-based: the counter is bumped before each read, so a hit leaves
            // insertPos on the matching index and a miss leaves it at fNumRefs.
            if (fNumRefs < 100 || fHasOutOfOrderRefs) {
                insertPos.Value = 0;
                while (insertPos.Value.intValue() < fNumRefs && !done) {
                    insertPos.Value = insertPos.Value.intValue() + 1;
                    done = fTheRefs.LongIntAtIndex(insertPos.Value.intValue()) == aRefNum;
                }
                ident = done;
            }
            // A small ordered list that missed in the linear scan still runs the binary search,
            // because the scan gives no insertion point; an out-of-order list instead keeps
            // insertPos at fNumRefs.
            if (!done && !fHasOutOfOrderRefs) {
                // Example with entries 10, 20, 30 and aRefNum 25: the midpoint 2 reads 20, which
                // is lower, so n1 becomes 2; the next midpoint repeats 2, so it steps to 3 and
                // stops, reads 30, and returns false with insertPos 3. An empty list stops at once
                // with insertPos 1 and returns false.
                int n1 = 1;
                int n2 = fNumRefs;
                boolean greater = true;
                insertPos.Value = 0;
                do {
                    int last = insertPos.Value.intValue();
                    insertPos.Value = (n2 + n1) / 2;
                    // When the midpoint stops moving, the range has narrowed to one slot, so this
                    // is the last comparison; the step to the right gives n2 a chance to be read.
                    if (insertPos.Value.intValue() == last) {
                        if (greater) {
                            insertPos.Value = insertPos.Value.intValue() + 1;
                        }
                        done = true;
                    }
                    // On an empty list insertPos is 1 here, which is past fNumRefs, so nothing is
                    // read and the result is false.
                    if (insertPos.Value.intValue() <= fNumRefs) {
                        boolean loopDone;
                        long testVsNum;
                        // verse lists skip entries at or above 32767
                        do {
                            loopDone = true;
                            if (fIsParagraphList) {
                                testVsNum = fTheParagraphs.SInt64AtIndex(insertPos.Value.intValue());
                            } else {
                                testVsNum = fTheRefs.LongIntAtIndex(insertPos.Value.intValue());
                            }
                            if (fIsVerseRefList) {
                                loopDone = testVsNum < 32767;
                                if (!loopDone) {
                                    insertPos.Value = insertPos.Value.intValue() + 1;
                                }
                            }
                        } while (!loopDone && insertPos.Value.intValue() < fNumRefs);
                        // testVsNum is the last value read, which may lie past skipped entries, so
                        // the comparison uses the entry that insertPos now points to.
                        ident = aRefNum == testVsNum;
                        if (!ident) {
                            greater = aRefNum > testVsNum;
                        }
                        // On the last pass a larger aRefNum moves insertPos one slot right, so it
                        // points at the first entry greater than aRefNum; for 35 in 10, 20, 30 it
                        // ends at 4.
                        if (done) {
                            if (greater && !ident) {
                                insertPos.Value = insertPos.Value.intValue() + 1;
                            }
                        } else {
                            if (greater) {
                                n1 = insertPos.Value.intValue();
                            } else {
                                n2 = insertPos.Value.intValue();
                            }
                            done = ident;
                        }
                    } else {
                        ident = false;
                    }
                } while (!done);
            }
        }
        return ident;
    }

    /**
     * The arguments are not used, and the value returned is always 0.
     */
    public long GetRefListValue(int index, boolean removeOffset) {
        return 0L;
    }

    public boolean ContainsRefNumAtIndex(int inRefNum, int exceptIndex,
            @ValueTypeParameter VarParameter<Integer> outIndex) {
        // The all-refs position is set first, and the other branch then passes it to the array
        // lookup as the starting value of the out parameter.
        outIndex.Value = inRefNum + 32767;
        boolean result;
        if (fHasAllRefs) {
            // Every number counts as present, so the only way to get false is when the computed
            // index, inRefNum + 32767, equals exceptIndex.
            result = outIndex.Value.intValue() != exceptIndex;
        } else {
            VarParameter indexRef = new VarParameter<>(Integer.valueOf(outIndex.Value.intValue()));
            result = fTheRefs.ContainsLongIntAtIndex(inRefNum, exceptIndex, indexRef);
            outIndex.Value = ((Integer) indexRef.Value).intValue();
        }
        return result;
    }

    /**
     * The defaults are the immediate neighbours, inRefNum + 1 and inRefNum - 1, with the lower one
     * held at or above -32767; with all refs present these are returned unchanged.
     */
    public void GetClosestRefNumsToRefNum(int inRefNum, @ValueTypeParameter VarParameter<Integer> greaterRefNum,
            @ValueTypeParameter VarParameter<Integer> lesserRefNum) {
        greaterRefNum.Value = inRefNum + 1;
        lesserRefNum.Value = (int) caltaNex.__Global.GetMax(-32767, inRefNum - 1);
        if (!fHasAllRefs) {
            // upperDelta starts at 32767, meaning no greater entry seen yet; lowerDelta starts at
            // -32767, and it also takes 0 when inRefNum itself is stored, because a delta of zero
            // goes to the lower side.
            int upperDelta = 32767;
            int lowerDelta = -32767;
            int index = 0;
            boolean done = false;
            while (index < fTheRefs.NumLongInts() && !done) {
                index++;
                // Every entry is checked, since the list order is not relied on. Example: inRefNum
                // 5 with entries 2 and 9 gives deltas -3 and 4, so greater is 9 and lesser is 2.
                int compareDelta = fTheRefs.LongIntAtIndex(index) - inRefNum;
                if (compareDelta > 0) {
                    upperDelta = caltaNex.__Global.GetMin(upperDelta, compareDelta);
                } else {
                    lowerDelta = caltaNex.__Global.GetMax(lowerDelta, compareDelta);
                }
                // stop once the direct neighbours on both sides are found
                done = upperDelta == 1 && lowerDelta == -1;
            }
            // When no greater entry was found, the delta becomes 0, so greaterRefNum comes back
            // equal to inRefNum.
            if (upperDelta == 32767) {
                upperDelta = 0;
            }
            greaterRefNum.Value = inRefNum + upperDelta;
            // When nothing is found below, lesser becomes inRefNum - 32767, held at -32767.
            lesserRefNum.Value = (int) caltaNex.__Global.GetMax(inRefNum + lowerDelta, -32767);
        }
    }

    /**
     * Wraps GetClosestRefNumsToRefNum and keeps only the greater neighbour, so it returns inRefNum
     * itself when no larger entry is stored.
     */
    public int GetNextLargerRefNum(int inRefNum) {
        int greaterRefNum = 0;
        int ignoreLesserRefNum = 0;
        VarParameter greaterRef = new VarParameter<>(Integer.valueOf(greaterRefNum));
        VarParameter lesserRef = new VarParameter<>(Integer.valueOf(ignoreLesserRefNum));
        GetClosestRefNumsToRefNum(inRefNum, greaterRef, lesserRef);
        greaterRefNum = (Integer) greaterRef.Value;
        return greaterRefNum;
    }

    /**
     * The entry is inserted only when it is absent, so duplicates never arise this way, and the
     * position from RefNumFound keeps an ordered list in order.
     */
    public void InsertNewRefNum(long aRefNum) {
        int insertPos = 0;
        VarParameter posRef = new VarParameter<>(Integer.valueOf(insertPos));
        boolean found = RefNumFound(aRefNum, posRef);
        insertPos = (Integer) posRef.Value;
        if (!found) {
            InsertNewRefNumFromPos(aRefNum, insertPos);
        }
    }

    /**
     * Does no lookup and no duplicate check; the caller must pass a position that keeps the order
     * RefNumFound expects, or set fHasOutOfOrderRefs.
     */
    public void InsertNewRefNumFromPos(long aRefNum, int insertPos) {
        if (fIsVerseRefList) {
            // Once the flag is set it stays set, so a single large value makes every later lookup
            // on this list linear.
            fHasOutOfOrderRefs = fHasOutOfOrderRefs || aRefNum >= 32767;
        }
        fNumRefs++;
        if (fIsParagraphList) {
            fTheParagraphs.InsertSInt64AtIndex(aRefNum, insertPos);
        } else {
            fTheRefs.InsertLongIntAtIndex((int) aRefNum, insertPos);
        }
    }

    /**
     * Takes the union of refList into this list; both objects may be changed, since the merge can
     * give back new arrays and counts for either side.
     */
    public void AddRefList(TProtoRefList refList) {
        LongArrayInfo baseArray = new LongArrayInfo();
        LongArrayInfo newArray = new LongArrayInfo();
        // If refList holds all refs, this list becomes an all-refs list; if only this list does,
        // nothing changes, because it already covers everything.
        if (fHasAllRefs || refList.fHasAllRefs) {
            if (refList.fHasAllRefs) {
                ClearRefList(false);
                fHasAllRefs = true;
            }
        } else {
            baseArray.nItems1 = fNumRefs;
            baseArray.items = fTheRefs;
            baseArray.pItems = fTheParagraphs;
            baseArray.isParagraph = fIsParagraphList;
            newArray.nItems1 = refList.fNumRefs;
            newArray.items = refList.fTheRefs;
            newArray.pItems = refList.fTheParagraphs;
            newArray.isParagraph = refList.fIsParagraphList;
            VarParameter baseRef = new VarParameter<>(baseArray);
            VarParameter newRef = new VarParameter<>(newArray);
            // LongORArrayMerge gets both descriptors by reference, so the values read back
            // afterwards are the only ones to trust.
            evvoVio.__Global.LongORArrayMerge(baseRef, newRef);
            baseArray = (LongArrayInfo) baseRef.Value;
            newArray = (LongArrayInfo) newRef.Value;
            fNumRefs = baseArray.nItems1;
            fTheRefs = baseArray.items;
            fTheParagraphs = baseArray.pItems;
            // refList also gets its results back, because the merge may have replaced or resized
            // its arrays too.
            refList.fNumRefs = newArray.nItems1;
            refList.fTheRefs = newArray.items;
            refList.fTheParagraphs = newArray.pItems;
            if (refList.fHasACommon) {
                fHasACommon = true;
            }
            // The flag is only ever raised here: a list that is already out of order keeps the
            // flag even if refList lacks it.
            if (fIsVerseRefList && !fHasOutOfOrderRefs) {
                fHasOutOfOrderRefs = refList.fHasOutOfOrderRefs;
            }
        }
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return TProtoRefList.MetaClass.Instance;
    }

    /**
     * One shared Instance serves as the type's class object; new__2 gives back a bare list that
     * still needs ITProtoRefList before it is used.
     */
    public static class MetaClass extends TObject.MetaClass {
        public static final TProtoRefList.MetaClass Instance = new TProtoRefList.MetaClass();

        protected MetaClass() {}

        @Override
        public Class ActualType() {
            return TProtoRefList.class;
        }

        @Override
        public Object new__2() {
            return new TProtoRefList();
        }
    }
}
