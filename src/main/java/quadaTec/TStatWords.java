/*
 * Keeps a sorted list of word statistics records with no duplicates, and for each record the unit
 * numbers and hit positions where it occurred. AddNewStatWd builds a record and StatFound
 * binary-searches the list using CompareStat's ordering. Then either CheckStatRecord counts
 * another hit on the existing record, or AddNewStatRecord inserts the record with fresh unit and
 * hit arrays. fStatInfo is indexed from 0, while fUnitNumInfo and fHitPosInfo are indexed from 1,
 * so record i-1 pairs with array entry i, and every insertion updates all three together with
 * fNWords. The three flags set at construction decide which fields take part in the ordering, so
 * the search relies on them staying the same once words are added.
 */
package quadaTec;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import lanroRo.TLongIntArray;
import lanroRo.TObjectArray;

import talreTec.WdStatInfo;

public class TStatWords extends TObject
{
  /**
   * Records kept in ascending CompareStat order; the record at 1-based search position p is
   * fStatInfo.get(p-1).
   */
  public    AcArrayList<WdStatInfo> fStatInfo     = new AcArrayList<>();
  /**
   * One TLongIntArray per record, at the record's 1-based position, holding the unit number of
   * each counted hit; entry k here pairs with entry k of the matching fHitPosInfo array.
   */
  public    TObjectArray            fUnitNumInfo;
  public    TObjectArray            fHitPosInfo;
  /**
   * Count of inserted records, raised only by AddNewStatRecord; StatFound uses it, not
   * fStatInfo.size(), as the upper bound of its search.
   */
  public    int                     fNWords;
  /**
   * fHasTags adds fLex and fTag to the comparison, fHasKeyNumbers adds fTag only, and fHasSyntax
   * adds fSyntax and turns on repeated-hit suppression in CheckStatRecord.
   */
  public    boolean                 fHasTags;
  public    boolean                 fHasKeyNumbers;
  public    boolean                 fHasSyntax;

            // this is a service field which is updated after every AddNewStatWd
            // call with the position the word was found at or inserted at.
            
  public    int                     fLastInsertPos;


public TStatWords(boolean hasTags, boolean hasKeyNumbers, boolean hasSyntax) 
{
    TObjectArray anArray;

    // Both arrays start empty; entries are only added by insertion at positions matching
    // fStatInfo.
    anArray = new TObjectArray(); fUnitNumInfo = anArray;
    anArray = new TObjectArray(); fHitPosInfo = anArray;

    fNWords = 0;
    fHasTags = hasTags;
    fHasKeyNumbers = hasKeyNumbers;
    fHasSyntax = hasSyntax;
    fLastInsertPos = 0;
}

    /**
     * Builds an independent copy: each record and each unit and hit array is copied through its
     * own Duplicate, so later additions to either object leave the other unchanged.
     */
    public TStatWords Duplicate() {
        TStatWords newTStatWords = null;
        int  iCntr, len;
        newTStatWords = new TStatWords(fHasTags, fHasKeyNumbers, fHasSyntax);
        newTStatWords.fNWords  = fNWords;
        newTStatWords.fLastInsertPos = fLastInsertPos;

        for (iCntr = 0, len = fStatInfo.size() - 1; iCntr <= len; iCntr++) {
            newTStatWords.fStatInfo.add(fStatInfo.get(iCntr).Duplicate());
        }
        // The unit and hit arrays are copied at the same 1-based positions as the records.
        for (iCntr = 1, len = fStatInfo.size(); iCntr <= len; iCntr++) {
            newTStatWords.fUnitNumInfo.InsertObjectAtIndex(((TLongIntArray) fUnitNumInfo.ObjectAtIndex(iCntr)).Duplicate(), iCntr);
            newTStatWords.fHitPosInfo.InsertObjectAtIndex(((TLongIntArray) fHitPosInfo.ObjectAtIndex(iCntr)).Duplicate(), iCntr);
        }
        newTStatWords.fHasTags = fHasTags;
        newTStatWords.fHasKeyNumbers = fHasKeyNumbers;
        newTStatWords.fHasSyntax = fHasSyntax;
        return newTStatWords;
    }

    @Override
    public void Free() {
        // Only the record list is cleared and released; once fStatInfo is null, NumWords and the
        // search methods can no longer be used.
        if (fStatInfo != null) {
            fStatInfo.clear();
            fStatInfo = null;
        }
        super.Free();
    }
    
/**
 * Equals fNWords as long as records are only added through AddNewStatWd.
 */
public int NumWords() {
    return fStatInfo.size();
}

    /**
     * Records one occurrence of a word in unit iUnit at hitPos. fTag2 and fLex2 are not part of
     * the comparison, so on a match they only fill zero fields of the stored record. The variant
     * and phrase-word arrays are stored by reference.
     */
    public void AddNewStatWd(int aWord, int aLex, int aTag, int aTag2, int aLex2, int aSyntax, int numVariants, int numPhraseWords, int syntaxLength, int iUnit, int hitPos, byte nullHitChar, VarParameter<int[]> theVariants, VarParameter<int[]> phraseWords, @ValueTypeParameter VarParameter<Boolean> hasError) {
        boolean found;
        int  insertPos;
        WdStatInfo statRecord;

        statRecord = new WdStatInfo();
        statRecord.fWord = aWord;
        statRecord.fLex = aLex;
        statRecord.fTag = aTag;
        statRecord.fTag2 = aTag2;
        statRecord.fLex2 = aLex2;
        statRecord.fSyntax = aSyntax;
        statRecord.fSyntaxLength = syntaxLength;
        statRecord.fNumVariants = numVariants;
        statRecord.fNumPhraseWds = numPhraseWords;
        statRecord.fNullHitChar = nullHitChar;
        statRecord.fVariants = theVariants.Value;
        statRecord.fPhraseWords = phraseWords.Value;
        // A new record starts with one hit, the one being added; on a match this record is dropped
        // and the stored record's count is raised instead.
        statRecord.fNumHits = 1;
        insertPos = 0;

        {VarParameter<WdStatInfo> _statRecord = new VarParameter<WdStatInfo>(statRecord);
        VarParameter<Integer> _insertPos = new VarParameter<Integer>(insertPos);
        found = StatFound(_statRecord, _insertPos);
        statRecord = _statRecord.Value;
        insertPos = _insertPos.Value;}
        if (found) {
            AddNewStatWd$CheckStatRecord(insertPos, iUnit, hitPos, aTag2, aLex2) ;
        }
        else {
            {VarParameter<WdStatInfo> _statRecord = new VarParameter<WdStatInfo>(statRecord);
            AddNewStatWd$AddNewStatRecord(_statRecord, insertPos, iUnit, hitPos) ;
            statRecord = _statRecord.Value;}
        }
        // Holds the 1-based position of the matched record or of the newly inserted one.
        fLastInsertPos = insertPos;
    }

/**
 * insertPos is the 1-based position of the record that matched.
 */
void AddNewStatWd$CheckStatRecord(int insertPos, int iUnit, int hitPos, int aTag2, int aLex2) {
    int  initIndex;
    TObject object1;
    TLongIntArray unitArray;
    TObject object2;
    TLongIntArray hitArray;
    boolean doIgnore;
    int  maxIndex;
    boolean done;
    int  index;
    WdStatInfo info;

    initIndex = 0;
    if (fStatInfo.get(insertPos-1).fTag2 == 0) {
        fStatInfo.get(insertPos-1).fTag2 = aTag2;
        }
    if (fStatInfo.get(insertPos-1).fLex2 == 0) {
        fStatInfo.get(insertPos-1).fLex2 = aLex2;
        }
    object1 = fUnitNumInfo.ObjectAtIndex(insertPos);unitArray = !(object1 instanceof TLongIntArray) ? null : (TLongIntArray)(object1);
    object2 = fHitPosInfo.ObjectAtIndex(insertPos);hitArray = !(object2 instanceof TLongIntArray) ? null : (TLongIntArray)(object2);
    // a hit already recorded for this unit and position is only ignored when syntax is tracked
    doIgnore = unitArray != null && hitArray != null && fHasSyntax;
    if (doIgnore) {
        {VarParameter<Integer> _initIndex = new VarParameter<Integer>(initIndex);
        // ContainsLongIntAtIndex tells whether iUnit is already in the unit array; the position it
        // passes back in initIndex is where the scan below starts, and a unit not yet present
        // means the hit is always counted.
        doIgnore = unitArray.ContainsLongIntAtIndex(iUnit, 0, _initIndex);
        initIndex = _initIndex.Value;}
        }
    if (doIgnore) {
        doIgnore = false;
        done = false;
        maxIndex = unitArray.NumLongInts();
        // Reads entries index+1 from initIndex onward and stops past the end, at the first entry
        // for another unit, or when the paired hit equals hitPos. Example: units [3,5,5,7], hits
        // [10,4,9,2], initIndex 2, iUnit 5: hitPos 9 matches entry 3 and is ignored, while hitPos
        // 8 reaches unit 7 at entry 4 and is counted.
        for (index = initIndex - 1; !(doIgnore || done) ; index++) {
            done = index + 1 > maxIndex;
            if (!done) {
                done = unitArray.LongIntAtIndex(index + 1) != iUnit;
                }
            if (!done) {
                doIgnore = hitArray.LongIntAtIndex(index + 1) == hitPos;
                }
            }
        }
    // A counted hit raises fNumHits and appends the unit and the position together, so the two
    // arrays stay paired.
    if (!doIgnore) {
        info = fStatInfo.get(insertPos - 1);
        info.fNumHits = info.fNumHits + 1;
        if (unitArray != null) {
            unitArray.AddLongInt(iUnit);
            }
        if (hitArray != null) {
            hitArray.AddLongInt(hitPos);
            }
        }
}
/**
 * Each new array starts with the first hit and is inserted at the same 1-based position as its
 * record.
 */
void AddNewStatWd$AddNewHitPosInfo(int insertPos, int iUnit, int hitPos) {
    TLongIntArray anIntArray;

    anIntArray = new TLongIntArray();
    anIntArray.AddLongInt(iUnit);
    fUnitNumInfo.InsertObjectAtIndex(anIntArray, insertPos);
    anIntArray = new TLongIntArray();
    anIntArray.AddLongInt(hitPos);
    fHitPosInfo.InsertObjectAtIndex(anIntArray, insertPos);
}
/**
 * fNWords is raised here so the search bound and the list grow together; insertPos-1 turns the
 * 1-based slot into the list index.
 */
void AddNewStatWd$AddNewStatRecord(VarParameter<WdStatInfo> statRecord, int insertPos, int iUnit, int hitPos) {
    fNWords++;
    fStatInfo.add(insertPos-1, statRecord.Value);
    AddNewStatWd$AddNewHitPosInfo(insertPos, iUnit, hitPos);
}

    /**
     * Returns true with insertPos at the matching record, or false with insertPos at the 1-based
     * slot where the record belongs, from 1 to fNWords+1.
     */
    public boolean StatFound(VarParameter<WdStatInfo> statRecord, @ValueTypeParameter VarParameter<Integer> insertPos) {
        boolean done;
        int  n1, n2;
        StatCompareRec compareInfo;

        done = false;
        n1 = 1;
        n2 = fNWords;
        compareInfo = new StatCompareRec();
        compareInfo.fSecondSortMode = compareInfo.fSortMode = 0;
        compareInfo.fDenominator = 0;
        compareInfo.fUseDenominator = false;
        compareInfo.fIsImportance = false;
        compareInfo.fRangeFactor = 1.0;
        compareInfo.fStatRecord.fStat = statRecord.Value;
        compareInfo.fIdent = false;
        // fGreater starts true so an empty list yields position 1: (0+1)/2 is 0, equal to the
        // starting position, so the search steps to 1 and finishes.
        compareInfo.fGreater = true;
        compareInfo.fInsertPos = 0;
        // binary search over the 1-based sorted word list
        do {
            int last = compareInfo.fInsertPos;
            compareInfo.fInsertPos = (n2 + n1) / 2;
            // A repeated midpoint means the range has narrowed to one slot; a greater result moves
            // one place right, and the final comparison below can move one more. Example with
            // three smaller records: midpoint 2 sets n1 to 2, midpoint 2 repeats, the search steps
            // to 3, compares the third record, finds it still smaller and ends at 4.
            if (compareInfo.fInsertPos == last) {
                if (compareInfo.fGreater) {
                    compareInfo.fInsertPos++;
                    }
                done = true;
                }
            if (compareInfo.fInsertPos <= fNWords) {
                {VarParameter<StatCompareRec> _compareInfo = new VarParameter<StatCompareRec>(compareInfo);
                CompareStat(_compareInfo);
                compareInfo = _compareInfo.Value;}
                if (done) {
                    if (compareInfo.fGreater && !compareInfo.fIdent) {
                        compareInfo.fInsertPos++;
                    }
                }
                else {
                    if (compareInfo.fGreater) {
                        n1 = compareInfo.fInsertPos;
                        } else {
                        n2 = compareInfo.fInsertPos;
                        }
                    done = compareInfo.fIdent;
                }
            }
            else {
                // A position past the end has no record to compare against, so it is the slot
                // after the last record.
                compareInfo.fIdent = false;
            }
        } while (!done);
        insertPos.Value = compareInfo.fInsertPos;
        return compareInfo.fIdent;
    }

    /**
     * Compares the new record with the record at fInsertPos key by key, reading each key only
     * while all earlier keys are equal: variants, fLex (tags), fTag (tags or key numbers),
     * fNullHitChar, fSyntax (syntax), fSyntaxLength. fGreater is set only by the first key that
     * differs, so a full match leaves its previous value.
     */
    public void CompareStat(VarParameter<StatCompareRec> compareInfo) {
        compareInfo.Value.fIdent = __Global.VariantsAreIdent(compareInfo.Value.fStatRecord.fStat, fStatInfo.get(compareInfo.Value.fInsertPos-1));
        if (!compareInfo.Value.fIdent) {
              compareInfo.Value.fGreater = __Global.Variant1IsGreater(compareInfo.Value.fStatRecord.fStat,fStatInfo.get(compareInfo.Value.fInsertPos-1));
        }

        if (compareInfo.Value.fIdent && fHasTags) {
            compareInfo.Value.fIdent = compareInfo.Value.fStatRecord.fStat.fLex == fStatInfo.get(compareInfo.Value.fInsertPos-1).fLex;
            if (!compareInfo.Value.fIdent) {
                compareInfo.Value.fGreater = compareInfo.Value.fStatRecord.fStat.fLex > fStatInfo.get(compareInfo.Value.fInsertPos-1).fLex;
            }
        }

        if (compareInfo.Value.fIdent && (fHasTags || fHasKeyNumbers)) {
            compareInfo.Value.fIdent = compareInfo.Value.fStatRecord.fStat.fTag == fStatInfo.get(compareInfo.Value.fInsertPos-1).fTag;
            if (!compareInfo.Value.fIdent) {
                compareInfo.Value.fGreater = compareInfo.Value.fStatRecord.fStat.fTag > fStatInfo.get(compareInfo.Value.fInsertPos-1).fTag;
            }
        }

        if (compareInfo.Value.fIdent) {
            // fNullHitChar is a Java byte; it is compared as an unsigned character value
            compareInfo.Value.fIdent = (compareInfo.Value.fStatRecord.fStat.fNullHitChar & 0xff) == (fStatInfo.get(compareInfo.Value.fInsertPos-1).fNullHitChar  & 0xff);
            if (!compareInfo.Value.fIdent) {
                // Subtracting 128 on both sides keeps the order of the unsigned values; byte 0x80
                // gives 0 and 0x7F gives -1, so 0x80 sorts greater.
                compareInfo.Value.fGreater = (compareInfo.Value.fStatRecord.fStat.fNullHitChar & 0xff) - 128 > (fStatInfo.get(compareInfo.Value.fInsertPos-1).fNullHitChar & 0xff ) - 128;
            }
        }       

        if (compareInfo.Value.fIdent && fHasSyntax) {
            compareInfo.Value.fIdent = compareInfo.Value.fStatRecord.fStat.fSyntax == fStatInfo.get(compareInfo.Value.fInsertPos-1).fSyntax;
            if (!compareInfo.Value.fIdent) {
                compareInfo.Value.fGreater = compareInfo.Value.fStatRecord.fStat.fSyntax > fStatInfo.get(compareInfo.Value.fInsertPos-1).fSyntax;
            }
        }

        if (compareInfo.Value.fIdent) {
            compareInfo.Value.fIdent = compareInfo.Value.fStatRecord.fStat.fSyntaxLength == fStatInfo.get(compareInfo.Value.fInsertPos-1).fSyntaxLength;
            if (!compareInfo.Value.fIdent) {
                compareInfo.Value.fGreater = compareInfo.Value.fStatRecord.fStat.fSyntaxLength > fStatInfo.get(compareInfo.Value.fInsertPos-1).fSyntaxLength;
            }
        }
    } 
    
      @Override
      public TObject.MetaClass GetMetaClass() {
          return MetaClass.Instance;
      }
      public static class MetaClass extends TObject.MetaClass{
          public static final TStatWords.MetaClass Instance = new TStatWords.MetaClass();
          protected MetaClass() {}
          @Override
          public Class ActualType() { return TStatWords.class;}

          /**
           * Factory matching the constructor, so code holding the metaclass can create instances.
           */
          public Object new_(boolean hasTags, boolean hasKeyNumbers, boolean hasSyntax) {
              return new TStatWords(hasTags, hasKeyNumbers, hasSyntax);
          }

      }
  
  }
