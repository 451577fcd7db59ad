/*
 * Holds one search sequence: its tag-set terms, parse modifiers, per-hit statistics records,
 * optional group indices, a list of temporary hits, scalar counters and a 32-slot common-word
 * array. AddTempHit builds the temporary-hit list, dropping exact repeats found by
 * hitsInWdSequence and keeping hits ordered by end position. CopyTempHits moves another sequence's
 * hits in through that same path, and DeleteNestedHits prunes them. PutTempHitsIntoHits hands them
 * to a TWordHit and empties the list. AddStatInfo delegates to TWdSequenceStatHelper, which fills
 * fStatTerms. duplicate copies the sequence and Free releases the children it owns.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import drateVex.TEntryDoc;

import quadaTec.TStatWords;

public class TWdSequence extends TObject {

  public short fWdGroupType;
  /**
   * Always 32 slots indexed from 0; the constructor zeroes every slot and duplicate copies every
   * slot.
   */
  public int[] fTheCommonWds_0Base = new int[32];
  public short fSaveCharBegin;
  public short fSaveCharEnd;
  public TEntryDoc fSaveCharSource;
  public AcArrayList<TTagSet> fTerms;
  public AcArrayList<TParseModifier> fModifiers;
  public AcArrayList<TStatWords> fStatTerms;
  public int fTotalHits;
  public int fSaveLastHitClauseCount;
  public short fNumInGroup;
  public short fNumGroupSkipped;
  public short fNumGroupWithin;
  /**
   * Starts null and is only copied or cleared here; getfNGroup reports 0 while it is null.
   */
  public AcArrayList<Integer> fGroups;
  /**
   * Starts null and is created on the first accepted AddTempHit; getfNumTempHits reports 0 while
   * it is null.
   */
  public AcArrayList<HitRec> fTempHits;
  public short fNumFuzzy;
  public boolean fIsFuzzy;
  public boolean fInferOutOfOrder;
  public short fNumCommonWds;

  /**
   * Unlike the stat, group and temp-hit counts, this and getfNModifiers dereference the list
   * directly, so they fail after Free has nulled it; the size is narrowed to short.
   */
  public short getfNTerms() {
    return (short) fTerms.size();
  }

  public short getfNModifiers() {
    return (short) fModifiers.size();
  }

  public short getfNStatInfo() {
    return (short) (fStatTerms == null ? 0 : fStatTerms.size());
  }

  public int getfNGroup() {
    return (fGroups != null) ? fGroups.size() : 0;
  }

  public int getfNumTempHits() {
    return (fTempHits != null) ? fTempHits.size() : 0;
  }

  // contructors/destructor
  public TWdSequence() {
    super();
    fSaveCharBegin = 0;
    fSaveCharEnd = 0;
    fSaveCharSource = null;
    fTerms = new AcArrayList<>();
    fModifiers = new AcArrayList<>();
    fStatTerms = new AcArrayList<>();
    fTotalHits = 0;
    fSaveLastHitClauseCount = 0;
    fNumInGroup = 0;
    fNumGroupSkipped = 0;
    fNumGroupWithin = 0;
    fGroups = null;
    fTempHits = null;
    fNumFuzzy = 0;
    fIsFuzzy = false;
    fInferOutOfOrder = false;
    fNumCommonWds = 0;
    for (short i = 1; i <= 32; i++) {
      fTheCommonWds_0Base[i - 1] = 0;
    }
  }

  /**
   * Copies the terms, stat records and temp hits through their own duplicate methods and rebuilds
   * each modifier from its fields. The group integers are copied into a new list. fSaveCharSource
   * and each HitRec's inWdSequence reference are shared, not copied. A null fGroups or fTempHits
   * stays null in the copy.
   */
  public TWdSequence duplicate() {
    boolean hasError = false;
    int i;
    TWdSequence newTWdSequence = new TWdSequence();

    newTWdSequence.fSaveCharBegin = (short) fSaveCharBegin;
    newTWdSequence.fSaveCharEnd = (short) fSaveCharEnd;
    newTWdSequence.fNumInGroup = (short) fNumInGroup;
    newTWdSequence.fNumGroupSkipped = (short) fNumGroupSkipped;
    newTWdSequence.fNumGroupWithin = (short) fNumGroupWithin;
    newTWdSequence.fWdGroupType = (short) fWdGroupType;
    newTWdSequence.fNumFuzzy = (short) fNumFuzzy;
    newTWdSequence.fNumCommonWds = (short) fNumCommonWds;

    newTWdSequence.fSaveCharSource = fSaveCharSource;
    newTWdSequence.fTotalHits = fTotalHits;
    newTWdSequence.fSaveLastHitClauseCount = fSaveLastHitClauseCount;
    int stop = (fTerms.size() - 1);
    for (i = 0; i <= stop; i += 1) {
      newTWdSequence.fTerms.add(fTerms.get(i).duplicate());
    }

    stop = (this.fModifiers.size() - 1);
    for (i = 0; i <= stop; i += 1) {
      // The error flag is passed by reference into each TParseModifier constructor, and the value
      // it returns is carried into the next modifier's construction.
      VarParameter<Boolean> LHS = new VarParameter<>(hasError);
      TParseModifier modifier = new TParseModifier(this.fModifiers.get(i).fFromGram,
          this.fModifiers.get(i).fFromGramDoc,
          (short) this.fModifiers.get(i).fFromTerm, (short) this.fModifiers.get(i).fToTerm,
          this.fModifiers.get(i).fSourceDoc,
          this.fModifiers.get(i).fDoDisposeGram, LHS);
      newTWdSequence.fModifiers.add(modifier);
      hasError =  LHS.Value;
    }

    stop = (fStatTerms.size() - 1);
    for (i = 0; i <= stop; i += 1) {
      newTWdSequence.fStatTerms.add(fStatTerms.get(i).Duplicate());
    }

    // Keeps the null-versus-empty distinction of the source, since the count getters and
    // AddTempHit's lazy creation both depend on null.
    if (fGroups != null) {
      newTWdSequence.fGroups = new AcArrayList<>();
      stop = (fGroups.size() - 1);
      for (i = 0; i <= stop; i += 1) {
        newTWdSequence.fGroups.add(fGroups.get(i));
      }
    } else {
      newTWdSequence.fGroups = null;
    }

    if (fTempHits != null) {
      newTWdSequence.fTempHits = new AcArrayList<>();
      stop = (fTempHits.size() - 1);
      for (i = 0; i <= stop; i += 1) {
        newTWdSequence.fTempHits.add(fTempHits.get(i).duplicate());
      }
    } else {
      newTWdSequence.fTempHits = null;
    }

    stop = (fTheCommonWds_0Base.length - 1);
    for (i = 0; i <= stop; i += 1) {
      newTWdSequence.fTheCommonWds_0Base[i] = fTheCommonWds_0Base[i];
    }

    newTWdSequence.fIsFuzzy = fIsFuzzy;
    newTWdSequence.fInferOutOfOrder = fInferOutOfOrder;
    return newTWdSequence;
  }

  /**
   * Frees every term and modifier and each non-null stat record, nulling each slot before clearing
   * and dropping the lists. Groups and temp hits are only cleared, not freed. fTerms and
   * fModifiers are used without null checks, so Free must run only once per instance.
   */
  @Override
  public void Free() {
    short i;
    short stop;

    short osNTerms = getfNTerms();
    for (i = 1; i <= osNTerms; i++) {
      fTerms.get(i - 1).Free();
      TTagSet tempVar = fTerms.set(i - 1, null);
    }
    fTerms.clear();
    fTerms = null;
    if (getfNModifiers() > 0) {
      stop = getfNModifiers();
      for (i = 1; i <= stop; i++) {
        fModifiers.get(i - 1).Free();
        TParseModifier tempVar2 = fModifiers.set(i - 1, null);
      }
    }

    fModifiers.clear();
    fModifiers = null;

    // The null test follows the count test, which is itself null-tolerant, so it has no effect on
    // the outcome.
    boolean hasArray = ((getfNStatInfo() > 0) && (fStatTerms != null));
    if (hasArray) {
      stop = getfNStatInfo();
      for (i = 1; i <= stop; i++) {
        TStatWords stats = fStatTerms.get(i - 1);
        if (stats != null) {
          fStatTerms.get(i - 1).Free();
          TStatWords tempVar3 = fStatTerms.set(i - 1, null);
        }
      }
    }

    if (fStatTerms != null) {
      fStatTerms.clear();
      fStatTerms = null;
    }

    if (fGroups != null) {
      fGroups.clear();
      fGroups = null;
    }

    if (fTempHits != null) {
      fTempHits.clear();
      fTempHits = null;
    }

    super.Free();
  }

  /**
   * Appends without copying; the sequence then owns the term, because Free frees it.
   */
  public void AddNewTerm(TTagSet tagSet) {
    fTerms.add(tagSet);
  }

  public void AddNewModifier(TParseModifier modifier) {
    fModifiers.add(modifier);
  }

  /**
   * Binds a helper to this sequence and the caller's scan record. It first grows fStatTerms to at
   * least iWdHit entries, then, only if no error was set, fills entry iWdHit (1-based). For
   * example, with 2 records and iWdHit 4, two empty records are appended and then the fourth is
   * filled.
   */
  public void AddStatInfo(
      int iUnit, int iWdHit, int theHitPos, VarParameter<ScanDataRec> scanInfo,
      short theLanguage, int syntaxLength,
      byte nullHitChar, @ValueTypeParameter VarParameter<Boolean> hasError) {

    TWdSequenceStatHelper helper = new TWdSequenceStatHelper();

    helper.owner = this;
    helper.scanInfo = scanInfo.Value;

    try {
      {
        VarParameter<Boolean> LHS = new VarParameter<>(hasError.Value);
        helper.updateStatArraySize(iWdHit, LHS);

        hasError.Value = LHS.Value;
      } //update the array fStatTerms to correct size if necessary;

      if (!hasError.Value) {

        VarParameter<Boolean> LHS2 = new VarParameter<>(hasError.Value);
        VarParameter<ScanDataRec> LHS3 = new VarParameter<>(helper.scanInfo);
        helper.addNewInfo(iUnit, iWdHit, theHitPos,
            LHS3,
            (short) theLanguage, syntaxLength, (byte) nullHitChar,
            LHS2);
        helper.scanInfo = LHS3.Value;

        hasError.Value = LHS2.Value;
      } //add the info; addNewInfo;

    } finally {
      // Runs in finally so that the caller's scan record receives any word, tag, lex or syntax
      // caches the helper reloaded, even when an exception escapes.
      scanInfo.Value = helper.scanInfo;
    }

  }

  /**
   * Looks up the verse limits for the scan's unit and requests syntax data starting at fromVerse +
   * 1, passing toVerse - fromVerse as an in/out count. With fromVerse 10 and toVerse 12, the
   * request starts at verse 11 with a count of 2. The call fills scanInfo's syntaxStructInfo and
   * numSyntaxWords.
   */
  static boolean loadSyntaxForUpdateOK(TFinalParse aParse,
      VarParameter<ScanDataRec> scanInfo,
      @ValueTypeParameter VarParameter<Integer> numSyntaxWords) {
    boolean loadSyntaxForUpdateOK;
    int refVerse;
    int fromVerse;
    int toVerse;
    int numVersesAfterRefVerse;
    boolean atBook;

    boolean hasSyntaxForVerse;
    short syntaxDataBase;

    loadSyntaxForUpdateOK = false;

    refVerse = 0;
    fromVerse = 0;
    toVerse = 0;
    atBook = false;

    VarParameter<Integer> LHS = new VarParameter<>(refVerse);
    VarParameter<Integer> LHS2 = new VarParameter<>(fromVerse);
    VarParameter<Integer> LHS3 = new VarParameter<>(toVerse);
    VarParameter<Boolean> LHS4 = new VarParameter<>(atBook);
    aParse.GetVerseLimits(scanInfo.Value.saveUnitNum, LHS, LHS2, LHS3, LHS4);
    refVerse = LHS.Value;
    fromVerse = LHS2.Value;
    toVerse = LHS3.Value;
    atBook = LHS4.Value;
    numVersesAfterRefVerse = toVerse - fromVerse;

    hasSyntaxForVerse = false;

    syntaxDataBase = (short) __Global.GetSyntaxDataBase(aParse.fTheVersion);

    VarParameter<Integer> LHS5 = new VarParameter<>(numVersesAfterRefVerse);
    VarParameter<Boolean> LHS6 = new VarParameter<>(hasSyntaxForVerse);
    p205Version.__Global.GetSyntaxInfo(aParse.fTheVersion, syntaxDataBase, fromVerse + 1, 1,
        LHS5,
        scanInfo.Value.syntaxStructInfo, true, numSyntaxWords, LHS6);
    numVersesAfterRefVerse = LHS5.Value;
    hasSyntaxForVerse = LHS6.Value;

    // Reports success only when the lookup set its flag and also produced at least one syntax
    // word.
    hasSyntaxForVerse = hasSyntaxForVerse && (numSyntaxWords.Value > 0);

    loadSyntaxForUpdateOK = hasSyntaxForVerse;

    return loadSyntaxForUpdateOK;
  }

  /**
   * Ignores hits with nTrial 0, and ignores hits already stored with identical values. Otherwise
   * it inserts the hit so the list stays ordered by end position (wdHBegin plus the last trial
   * offset). The position and null-term arrays are stored by reference, not copied.
   */
  public void AddTempHit(TWdSequence inSequence, int hBegin, int absHBegin,
      int wdHBegin, short nTrial,
      short theHitClauseCount,
      VarParameter<short[]> tPos_0Base, VarParameter<byte[]> nullTerm_0Base) {

    HitRec myHitRec;
    boolean beforeStackEnd;
    int iIndex;
    int iTrial;

    boolean inWdMask;

    if (nTrial > 0) {
      VarParameter<short[]> LHS = new VarParameter<>(tPos_0Base.Value);
      VarParameter<byte[]> LHS2 = new VarParameter<>(nullTerm_0Base.Value);
      inWdMask = hitsInWdSequence(hBegin, absHBegin, wdHBegin, nTrial, LHS,
          LHS2);
      tPos_0Base.Value = LHS.Value;
      nullTerm_0Base.Value = LHS2.Value;
      if (!inWdMask) {
        if (fTempHits == null) {
          fTempHits = new AcArrayList<>();
        }

        // end position of the new hit, used to keep the list sorted
        iIndex = wdHBegin + tPos_0Base.Value[nTrial - 1];

        beforeStackEnd = false;
        iTrial = 0;

        // With stored end positions 5 and 9, a new hit with end 7 stops at iTrial 2 and is
        // inserted at index 1. A new hit with end 12 exits with iTrial 2 and no stop, becomes
        // iTrial 3, and is appended. Because the test is strict, an equal end position goes after
        // the existing hits.
        while (!(iTrial >= getfNumTempHits() || beforeStackEnd)) {
          ++iTrial;
          beforeStackEnd = (iIndex < fTempHits.get(iTrial - 1).wdHitsBegin
              + fTempHits.get(iTrial - 1).trialPos_0Base[fTempHits.get(iTrial - 1).numTrialPos - 1]);
        }
        if (!beforeStackEnd) {
          ++iTrial;
        }

        myHitRec = new HitRec();
        myHitRec.inWdSequence = inSequence;
        myHitRec.hitBegin = hBegin;
        myHitRec.absHitBegin = absHBegin;
        myHitRec.wdHitsBegin = wdHBegin;
        myHitRec.numTrialPos = (short) nTrial;
        myHitRec.trialClauseCount = (short) theHitClauseCount;
        myHitRec.trialPos_0Base = tPos_0Base.Value;
        myHitRec.nullTerms_0Base = nullTerm_0Base.Value;

        fTempHits.add(iTrial - 1, myHitRec);
      }
    }
  }

  /**
   * Returns true on the first stored hit whose hitBegin, absHitBegin, wdHitsBegin and numTrialPos
   * all match and whose first nTrial positions and null-term bytes match. The bytes are compared
   * as unsigned values.
   */
  boolean hitsInWdSequence(int hBegin, int absHBegin, int wdHBegin, short nTrial,
      VarParameter<short[]> tPos_0Base,
      VarParameter<byte[]> nullTerm_0Base) {
    boolean hitsInWdSequence;
    int iHit;
    int iTrial;

    hitsInWdSequence = false;

    iHit = 0;
    while (!(iHit >= getfNumTempHits() || hitsInWdSequence)) {
      ++iHit;
      hitsInWdSequence = (fTempHits.get(iHit - 1).hitBegin == hBegin);
      if (hitsInWdSequence) {
        hitsInWdSequence = (fTempHits.get(iHit - 1).absHitBegin == absHBegin);
      }
      if (hitsInWdSequence) {
        hitsInWdSequence = (fTempHits.get(iHit - 1).wdHitsBegin == wdHBegin);
      }
      if (hitsInWdSequence) {
        hitsInWdSequence = (fTempHits.get(iHit - 1).numTrialPos == nTrial);
      }
      // The position loop only runs while the scalar fields still match, so a scalar mismatch
      // skips the array comparison. Positions are read only after numTrialPos has been found equal
      // to nTrial.
      iTrial = 0;
      while (!(iTrial >= nTrial || !hitsInWdSequence)) {
        ++iTrial;
        hitsInWdSequence = (fTempHits.get(iHit - 1).trialPos_0Base[iTrial - 1]
            == tPos_0Base.Value[iTrial - 1]);
        if (hitsInWdSequence) {
          hitsInWdSequence = (fTempHits.get(iHit - 1).nullTerms_0Base[iTrial - 1] & 0xff) == (
              nullTerm_0Base.Value[iTrial - 1] & 0xff);
        }
      }
    }

    return hitsInWdSequence;
  }

  /**
   * Passes every temp hit, in stored order, to theHits with fromWdSequence as the first argument
   * and false as the final flag, then empties this list. Later hits therefore start from an empty
   * list.
   */
  public void PutTempHitsIntoHits(TWdSequence fromWdSequence, TWordHit theHits) {
    int iIndex;

    int stop = getfNumTempHits();
    for (iIndex = 1; iIndex <= stop; iIndex++) {
      theHits.AddNewWdHit(fromWdSequence, fTempHits.get(iIndex - 1).inWdSequence,
          fTempHits.get(iIndex - 1).hitBegin, fTempHits.get(iIndex - 1).absHitBegin,
          fTempHits.get(iIndex - 1).wdHitsBegin, (short) fTempHits.get(iIndex - 1).numTrialPos,
          fTempHits.get(iIndex - 1).trialPos_0Base, fTempHits.get(iIndex - 1).nullTerms_0Base,
          false);
    }

    if (fTempHits != null) {
      fTempHits.clear();
    }
  }

  /**
   * Records the clause count and bracket level on term iPhraseTerm (1-based). It then re-adds each
   * of the source's hits through AddTempHit, so duplicates and nTrial-0 hits are dropped and
   * ordering is kept. Finally it empties the source's list.
   */
  public void CopyTempHits(TWdSequence fromWdSequence, int iPhraseTerm, short hitClauseCount,
      short hitBracketLevel) {
    int iIndex;

    fTerms.get(iPhraseTerm - 1).fHitClauseCount = hitClauseCount;
    fTerms.get(iPhraseTerm - 1).fHitBracketLevel = hitBracketLevel;

    int stop = fromWdSequence.getfNumTempHits();
    for (iIndex = 1; iIndex <= stop; iIndex++) {
      VarParameter<short[]> LHS =
          new VarParameter<>(fromWdSequence.fTempHits.get(iIndex - 1).trialPos_0Base);
      VarParameter<byte[]> LHS2 =
          new VarParameter<>(fromWdSequence.fTempHits.get(iIndex - 1).nullTerms_0Base);
      AddTempHit(fromWdSequence.fTempHits.get(iIndex - 1).inWdSequence,
          fromWdSequence.fTempHits.get(iIndex - 1).hitBegin,
          fromWdSequence.fTempHits.get(iIndex - 1).absHitBegin,
          fromWdSequence.fTempHits.get(iIndex - 1).wdHitsBegin,
          (short) fromWdSequence.fTempHits.get(iIndex - 1).numTrialPos,
          (short) fromWdSequence.fTempHits.get(iIndex - 1).trialClauseCount,
          LHS,
          LHS2);
      fromWdSequence.fTempHits.get(iIndex - 1).trialPos_0Base = LHS.Value;
      fromWdSequence.fTempHits.get(iIndex - 1).nullTerms_0Base = LHS2.Value;
    }

    if (fromWdSequence.fTempHits != null) {
      fromWdSequence.fTempHits.clear();
    }
  }

  /**
   * Walks the list backwards so removals do not shift the indices still to be visited, and removes
   * hits whose inWdSequence is not this sequence. If one hit or none survives, the list is
   * emptied. For example, 3 hits with 2 foreign ones leave 1, so all are cleared.
   */
  public void DeleteNestedHits() {

    int numOfHits;

    int iCount;

    if (getfNumTempHits() > 0) {
      numOfHits = getfNumTempHits();
      iCount = getfNumTempHits();
      if (iCount >= 1) {
        do {
          if (fTempHits.get(iCount - 1).inWdSequence != this) {
            HitRec myHitRec = fTempHits.remove(iCount - 1);
            --numOfHits;
          }
          --iCount;
        } while (iCount != 0);
      }
      if (numOfHits <= 1) {
        fTempHits.clear();
      }
    }
  }

//-----------------------------------------------------------------------------------------------
//MetaClass class implementation
//-----------------------------------------------------------------------------------------------

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TWdSequence.MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass {

    public static final TWdSequence.MetaClass Instance = new TWdSequence.MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TWdSequence.class;
    }

    @Override
    public Object new__2() {
      return new TWdSequence();
    }

  }

}
