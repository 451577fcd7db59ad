/*
 * Searches a text that is held as arrays of word numbers for the terms of a parse unit's word
 * sequence, and records each match in the fTheHits collector. DoScan picks one of four paths: a
 * straight scan over the whole text, an ordered word-group scan, an unordered word-group scan, or
 * a fuzzy phrase scan. The group and fuzzy paths build temporary word sequences and pass them back
 * through DoUnitScan, the same routine the straight scan uses. DoUnitScan handles sub parse units
 * first, then walks every scan limit word by word: it matches the first term, extends the match
 * through the later terms, checks modifiers and adds the hit. The match state travels in a
 * TermInfoRec and a ScanDataRec passed in VarParameter wrappers, and each term's tag set also
 * stores the positions that later steps read back.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import lanroRo.TLongIntArray;

import evvoVio.TWdGroup;

import p205Version.TTextList;
import p205Version.TVersion;

import quadaTec.TMainDoc;

/*
**  Scans the words of a text for the terms of a parse unit and collects the hits in fTheHits.
**  Word codes above 32500 are punctuation; the code 32767 marks a variant.
*/
public class TScanHit extends TObject {
  public TParseUnit fFromParseUnit;
  public TFinalParse fFromParse;
  public TTextList fTextList;
  public TVersion fTheVersion;
  /**
   * Collector that every hit-adding step writes into; DoScan reinitializes it before each scan and
   * Free releases it.
   */
  public TWordHit fTheHits;

  public TScanHit(TParseUnit rootParseUnit, TFinalParse rootParse, TTextList textList, @ValueTypeParameter VarParameter<Boolean> hasError) {
    super();
    fFromParseUnit = rootParseUnit;
    fFromParse = rootParse;
    fTextList = textList;
    // The root parse unit's document must be a TMainDoc: the conditional cast gives null
    // otherwise, and reading fTheVersion from it then throws a NullPointerException.
    fTheVersion = (rootParseUnit.fFromDoc instanceof TMainDoc ? (TMainDoc) rootParseUnit.fFromDoc : null).fTheVersion;
    fTheHits = new TWordHit();
  }

  public void Free() {
    fTheHits.Free();
    super.Free();
  }

  /**
   * A range applies when fToPlace is positive and both ends are inclusive; otherwise the position
   * must equal fPlace exactly. For example, fPlace 2 and fToPlace 4 accept positions 2, 3 and 4,
   * and fNotPlace flips the result so that only the other positions pass.
   */
  public void CheckPlace(TTagSet fromPlaceTagSet, int wdPos, boolean isSubLevel, @ValueTypeParameter VarParameter<Boolean> isAcceptable) {
    if (fromPlaceTagSet.fToPlace > 0){
      isAcceptable.Value = (wdPos >= fromPlaceTagSet.fPlace) && (wdPos <= fromPlaceTagSet.fToPlace);
    }
    else {
      isAcceptable.Value =  (wdPos == fromPlaceTagSet.fPlace);
    }
    if (fromPlaceTagSet.fNotPlace) {
      isAcceptable.Value =  !isAcceptable.Value;
    }
  }

  /**
   * Applies a term's place rule and its negative-column flag to a tentative hit. It then writes
   * the match position into the tag set, or clears that position when the final result is a miss.
   */
  void doUnitScanCheckHitModify(TTagSet theTagSet, boolean isSubLevel, boolean wasNull, byte nullChar, VarParameter<TermInfoRec> termInfo, @ValueTypeParameter VarParameter<Integer> trialPos, @ValueTypeParameter VarParameter<Boolean> isHit) {
    // A place of 0 means the term has no place rule, so the hit is not checked against one.
    if (isHit.Value && (theTagSet.fPlace > 0)) {
      VarParameter tempRef_isHit = new VarParameter(isHit.Value);
      // Gives the place relative to the start of the scan limit, with punctuation not counted.
      // Example: trialPos 12, nPunct 1, nTrialPunct 1 and initStartPos 5 give place 5.
      CheckPlace(theTagSet, (trialPos.Value - termInfo.Value.nPunct - termInfo.Value.nTrialPunct - termInfo.Value.initStartPos), isSubLevel, tempRef_isHit);
      isHit.Value = ((Boolean) tempRef_isHit.Value);
    }
    if (theTagSet.fNegativeColumn) {
      isHit.Value = !isHit.Value;
    }
    if (isHit.Value) {
      // Positions are stored here only for terms without a sub parse unit. The phrase scanner and
      // doUnitScanWdSequenceToArray read them back, and doUnitScanGetMaxWithin reads fTrialPos and
      // fNumTrialPunct.
      if (theTagSet.fSubParseUnit == null) {
        theTagSet.fStartPos = termInfo.Value.iStart;
        theTagSet.fTrialPos = termInfo.Value.iTrial;
        // When the scan ended on an end-of-text null, the stored trial position moves one word
        // further.
        if (wasNull) {
          theTagSet.fTrialPos = theTagSet.fTrialPos + 1;
        }
        theTagSet.fNumTrialPunct = termInfo.Value.nTrialPunct;
        theTagSet.fNullTerm = (byte) (nullChar & 0xff);
      }
    }
    else {
      // A miss resets the term to an all-zero position with a space (32) as its null term. This is
      // the same state that doUnitScanRemoveHitTerms produces, and a zero position makes
      // doUnitScanWdSequenceToArray skip the term.
      theTagSet.fStartPos = 0;
      theTagSet.fTrialPos = 0;
      theTagSet.fNumTrialPunct = 0;
      theTagSet.fNullTerm = 32;
    }
  }

  /**
   * Used only for tag sets with a punctuation field. It advances iTrial by one word and counts a
   * hit when that word's position equals one of the tag set's stored punctuation positions, after
   * those positions are shifted by clauseFieldOffset. It then skips the punctuation that follows.
   */
  void doUnitScanCheckCharacterHit(VarParameter<ScanDataRec> scanInfo, VarParameter<TermInfoRec> termInfo, TTagSet theTagSet, @ValueTypeParameter VarParameter<Boolean> isHit, @ValueTypeParameter VarParameter<Boolean> foundOneChar, @ValueTypeParameter VarParameter<Boolean> atFieldEnd) {
    boolean tPunct;
    if (theTagSet.fPunctField > 0) {
      isHit.Value = false;
      termInfo.Value.iTrial = termInfo.Value.iTrial + 1;
      int wdPos = termInfo.Value.iStart + termInfo.Value.iTrial;
      // maxWords is the last word of the current scan limit, so going past it ends the field, and
      // nothing is tested then.
      atFieldEnd.Value = wdPos > termInfo.Value.maxWords;
      if (!atFieldEnd.Value) {
        int iChar = 0;
        // Stops at the first stored position that matches; a null entry never matches.
        while((iChar < theTagSet.getfNumPunct()) && !isHit.Value) {
          iChar = iChar + 1;
          Integer s = theTagSet.fPunctWdPos.get(iChar - 1);
          {
            Integer tempVal = null;
            if (s != null) {
              tempVal = s - scanInfo.Value.clauseFieldOffset;
            }
            isHit.Value = (tempVal != null) && (wdPos == tempVal);
          }
        }
        // fPunctField is a 1-based index into the tag array, so subtracting 1 selects that tag,
        // and its fIsNot flag inverts the test.
        if (theTagSet.fTheTag_0Base[theTagSet.fPunctField - 1].fIsNot) {
          isHit.Value = !isHit.Value;
        }
        // Set as soon as one position inside the field has been tested, whether or not it hit. The
        // caller reads this to decide whether a word test must follow.
        foundOneChar.Value = true;
        boolean isSubLevel = scanInfo.Value.isSubLevel;
        boolean wasEndTextFake = scanInfo.Value.wasEndTextNull;
        VarParameter tempRef_termInfo = new VarParameter(termInfo.Value);
        VarParameter tempRef_wdPos = new VarParameter(wdPos);
        VarParameter tempRef_isHit = new VarParameter(isHit.Value);
        // Passes a space as the null character and sends the tentative hit through the place and
        // negative-column rules before the following punctuation is skipped.
        doUnitScanCheckHitModify(theTagSet, isSubLevel, wasEndTextFake, (byte) 32, tempRef_termInfo, tempRef_wdPos, tempRef_isHit);
        termInfo.Value = ((TermInfoRec) tempRef_termInfo.Value);
        wdPos = (Integer) tempRef_wdPos.Value;
        isHit.Value = ((Boolean) tempRef_isHit.Value);
        boolean moveUp = false;
        /* skip the punctuation that follows, variants excepted */
        do {
          // The first pass reads the word that was just tested, so the loop starts counting from
          // there. Each further punctuation word raises nTrialPunct and iTrial, and nPunct grows
          // only while the result is a hit.
          int testWord = scanInfo.Value.refHandle.LongIntAtIndex(wdPos);
          tPunct = (testWord > 32500);
          if (tPunct) {
            tPunct = testWord != 32767;
          }
          if (tPunct) {
            if (isHit.Value) {
              termInfo.Value.nPunct = termInfo.Value.nPunct + 1;
              // When the first trial word turns out to be punctuation, the outer scan is told so,
              // and the next start position then skips past it.
              if (termInfo.Value.iTrial == 1) {
                termInfo.Value.firstIsPunct = true;
              }
            }
            termInfo.Value.nTrialPunct = termInfo.Value.nTrialPunct + 1;
            termInfo.Value.iTrial = termInfo.Value.iTrial + 1;
            wdPos = termInfo.Value.iStart + termInfo.Value.iTrial;
            moveUp = true;
          }
        } while(!((wdPos >= termInfo.Value.maxWords) || !tPunct));
        if (moveUp) {
          // The loop leaves iTrial on the non-punctuation word. Stepping back one puts iTrial on
          // the last punctuation word, so the caller's next increment lands on the real word.
          termInfo.Value.iTrial = termInfo.Value.iTrial - 1;
        }
      }
    }
  }

  /**
   * Decides whether term phraseTerm matches at the next trial word. For terms with a punctuation
   * field it first runs the character test. It then runs the word loop when that test hit on a
   * multi-group term, or when no character test was made. The word loop counts and skips
   * punctuation, sends the first real word to CheckTagHit, and handles variant markers and the
   * place rules. The result is whether the term hit; iTrial, nTrialPunct and the flags in termInfo
   * are left at the position reached.
   */
  boolean doUnitScanWordHitFound(VarParameter<ScanDataRec> scanInfo, VarParameter<TermInfoRec> termInfo, int phraseTerm, @ValueTypeParameter VarParameter<Boolean> atFieldEnd) {
    boolean foundOneChar;
    boolean isHit;

    boolean checkVariant = false;
    termInfo.Value.hadVariant = false;
    isHit = false;
    foundOneChar = false;
    // Saved so that the word loop can restart from the position where the character test began.
    // Otherwise the punctuation that the test skipped would be skipped twice.
    int saveITrial = termInfo.Value.iTrial;
    int saveNTrialPunct = termInfo.Value.nTrialPunct;
    VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
    VarParameter tempRef_termInfo = new VarParameter(termInfo.Value);
    TTagSet tempVar = termInfo.Value.theTagTerms.get(phraseTerm - 1);
    VarParameter tempRef_isHit0 = new VarParameter(isHit);
    VarParameter tempRef_foundOneChar0 = new VarParameter(foundOneChar);
    doUnitScanCheckCharacterHit(tempRef_scanInfo, tempRef_termInfo, tempVar, tempRef_isHit0, tempRef_foundOneChar0, atFieldEnd);
    scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
    termInfo.Value = ((TermInfoRec) tempRef_termInfo.Value);
    isHit = ((Boolean) tempRef_isHit0.Value);
    foundOneChar = ((Boolean) tempRef_foundOneChar0.Value);
    // The word loop also runs when foundOneChar is false, which covers a term with no punctuation
    // field and a field that was already at its end.
    if ((termInfo.Value.theTagTerms.get(phraseTerm - 1).fNGroups > 1 && isHit) || !foundOneChar) {
      boolean wasPunct = false;
      termInfo.Value.iTrial = saveITrial;
      termInfo.Value.nTrialPunct = saveNTrialPunct;
      boolean saveIsHit = isHit;
      boolean loopDone;
      do {
        // Each pass starts again from the character-test result, so a hit cancelled by punctuation
        // on one pass does not carry into the next.
        isHit = saveIsHit;
        termInfo.Value.iTrial = termInfo.Value.iTrial + 1;
        int wdPos = termInfo.Value.iStart + termInfo.Value.iTrial;
        // Running past maxWords ends the loop with no hit, and atFieldEnd tells the phrase scanner
        // that it may move on to the next scan limit.
        atFieldEnd.Value = wdPos > termInfo.Value.maxWords;
        if (atFieldEnd.Value) {
          isHit = false;
          loopDone = true;
        }
        else {
          int testWord = scanInfo.Value.refHandle.LongIntAtIndex(wdPos);
          boolean tPunct = testWord > 32500;
          if (tPunct) {
            termInfo.Value.nTrialPunct = termInfo.Value.nTrialPunct + 1;
            // hadVariant records only the last punctuation word seen. The phrase scanner reads it
            // for the Hebrew extra pass, and it decides below whether punctuation cancels a
            // character hit.
            checkVariant = testWord == 32767;
            termInfo.Value.hadVariant = checkVariant;
            // Only the first trial word sets these flags, and doUnitScanDoUnitScanning uses them
            // to move the next start position past the leading punctuation or variant.
            if (termInfo.Value.iTrial == 1) {
              if (checkVariant) {
                termInfo.Value.firstIsVariant = true;
              }
              else {
                termInfo.Value.firstIsPunct = true;
              }
            }
            // Ordinary punctuation between a character hit and the next word cancels the hit; a
            // variant marker does not.
            if (isHit && foundOneChar && !termInfo.Value.hadVariant) {
              isHit = false;
            }
            wasPunct = true;
          }
          if (!tPunct) {
            // With a character test, the word is tested only if the character hit still stands, so
            // both must match. Without one, isHit is false here, so the word is always tested.
            if (foundOneChar ? isHit : !isHit) {
              VarParameter tempRef_scanInfo2 = new VarParameter(scanInfo.Value);
              VarParameter tempRef_isHit = new VarParameter(isHit);
              TTagSet tempVar2 = termInfo.Value.theTagTerms.get(phraseTerm - 1);
              __Global.CheckTagHit(tempVar2, wdPos, phraseTerm, fTheVersion, termInfo.Value.wdSequence, tempRef_scanInfo2, tempRef_isHit);
              scanInfo.Value = ((ScanDataRec) tempRef_scanInfo2.Value);
              isHit = ((Boolean) tempRef_isHit.Value);
            }
            // doUnitScanCheckCharacterHit adds one to iTrial before it tests, so the decrement
            // makes the character test land on the current word again after the punctuation.
            if (isHit && wasPunct && foundOneChar) {
              /* try the character match again one word back */
              termInfo.Value.iTrial = termInfo.Value.iTrial - 1;
              VarParameter tempRef_scanInfo3 = new VarParameter(scanInfo.Value);
              VarParameter tempRef_termInfo4 = new VarParameter(termInfo.Value);
              TTagSet tempVar3 = termInfo.Value.theTagTerms.get(phraseTerm - 1);
              VarParameter tempRef_isHit2 = new VarParameter(isHit);
              VarParameter tempRef_foundOneChar = new VarParameter(foundOneChar);
              VarParameter tempRef_atFieldEnd = new VarParameter(atFieldEnd.Value);
              doUnitScanCheckCharacterHit(tempRef_scanInfo3, tempRef_termInfo4, tempVar3, tempRef_isHit2, tempRef_foundOneChar, tempRef_atFieldEnd);
              scanInfo.Value = ((ScanDataRec) tempRef_scanInfo3.Value);
              termInfo.Value = ((TermInfoRec) tempRef_termInfo4.Value);
              isHit = ((Boolean) tempRef_isHit2.Value);
              foundOneChar = ((Boolean) tempRef_foundOneChar.Value);
              atFieldEnd.Value = (Boolean) tempRef_atFieldEnd.Value;
            }
            // After a variant marker in non-Hebrew text, if the next word is not punctuation, the
            // scan moves onto that word. It tests the tag there only when the current word missed,
            // so either reading can give the hit.
            if (checkVariant) {
              if (!termInfo.Value.isHebrew) {
                tPunct = scanInfo.Value.refHandle.LongIntAtIndex(wdPos + 1) > 32500;
                // The word after the marker is counted as trial punctuation whether or not the
                // scan moves onto it.
                termInfo.Value.nTrialPunct = termInfo.Value.nTrialPunct + 1;
                if (!tPunct) {
                  termInfo.Value.iTrial = termInfo.Value.iTrial + 1;
                  wdPos = wdPos + 1;
                  boolean variantOK = !isHit;
                  // In key-number versions, a multi-group term whose second tag is negated
                  // reverses the rule, so the alternative word is tested only after a hit.
                  if (fTheVersion.fUseKeyNumber) {
                    if (termInfo.Value.theTagTerms.get(phraseTerm - 1).fNGroups > 1) {
                      if (termInfo.Value.theTagTerms.get(phraseTerm - 1).fTheTag_0Base[1].fIsNot) {
                        variantOK = !variantOK;
                      }
                    }
                  }
                  if (variantOK) {
                    VarParameter tempRef_scanInfo4 = new VarParameter(scanInfo.Value);
                    VarParameter tempRef_isHit3 = new VarParameter(isHit);
                    TTagSet tempVar4 = termInfo.Value.theTagTerms.get(phraseTerm - 1);
                    __Global.CheckTagHit(tempVar4, wdPos, phraseTerm, fTheVersion, termInfo.Value.wdSequence, tempRef_scanInfo4, tempRef_isHit3);
                    scanInfo.Value = ((ScanDataRec) tempRef_scanInfo4.Value);
                    isHit = ((Boolean) tempRef_isHit3.Value);
                  }
                }
              }
              checkVariant = false;
            }
            // Each real word's result goes through the place and negative-column rules together
            // with the scan's current null term.
            TTagSet tempVar5 = termInfo.Value.theTagTerms.get(phraseTerm - 1);
            boolean isSubLevel = scanInfo.Value.isSubLevel;
            boolean wasEndTextFake = scanInfo.Value.wasEndTextNull;
            byte setNull = (byte) (scanInfo.Value.theNullTerm & 0xff);
            VarParameter tempRef_termInfo5 = new VarParameter(termInfo.Value);
            VarParameter tempRef_wdPos2 = new VarParameter(wdPos);
            VarParameter tempRef_isHit4 = new VarParameter(isHit);
            doUnitScanCheckHitModify(tempVar5, isSubLevel, wasEndTextFake, setNull, tempRef_termInfo5, tempRef_wdPos2, tempRef_isHit4);
            termInfo.Value = ((TermInfoRec) tempRef_termInfo5.Value);
            isHit = ((Boolean) tempRef_isHit4.Value);
          }
          // The loop ends at the first real word, which makes one word the unit of a term match.
          loopDone = !tPunct;
        }
      } while(!loopDone);
    }
    return isHit;
  }

  /**
   * Checks the word sequence's modifiers against the current term and stops at the first that
   * fails. The first pass handles within modifiers: it records where the from-term and the to-term
   * matched, and it runs ModifierOK at the to-term against the temporary hits. The second pass
   * checks the other modifiers that end at this term, except pre/post modifiers, and passes nPunct
   * as the offset.
   */
  static boolean doUnitScanModifiersOK(VarParameter<ScanDataRec> scanInfo, VarParameter<TermInfoRec> termInfo) {
    boolean modifiersOK;
    int i;
    int wdPos;
    modifiersOK = true;
    i = 0;
    while((i < termInfo.Value.wdSequence.getfNModifiers()) && modifiersOK){
      i = i + 1;
      if (termInfo.Value.wdSequence.fModifiers.get(i - 1).fIsWithin) {
        wdPos = termInfo.Value.iStart + termInfo.Value.iTrial;
        // Every modifier with fIsWithin must be a TWithinModifier. The conditional cast gives null
        // otherwise, and the field store then throws a NullPointerException.
        if (termInfo.Value.iPhraseTerm == termInfo.Value.wdSequence.fModifiers.get(i - 1).fFromTerm) {
          (termInfo.Value.wdSequence.fModifiers.get(i - 1) instanceof TWithinModifier ? (TWithinModifier) termInfo.Value.wdSequence.fModifiers.get(i - 1) : null).fSavePos1 = wdPos;
        }
        else {
          if (termInfo.Value.iPhraseTerm == termInfo.Value.wdSequence.fModifiers.get(i - 1).fToTerm) {
            (termInfo.Value.wdSequence.fModifiers.get(i - 1) instanceof TWithinModifier ? (TWithinModifier) termInfo.Value.wdSequence.fModifiers.get(i - 1) : null).fSavePos2 = wdPos;
            int numTempHits = termInfo.Value.wdSequence.getfNumTempHits();
            TParseModifier tempVar = termInfo.Value.wdSequence.fModifiers.get(i - 1);
            int numCompare = termInfo.Value.iStart;
            VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
            AcArrayList<TTagSet> tempVar2 = termInfo.Value.theTagTerms;
            VarParameter tempRef_numTempHits = new VarParameter(numTempHits);
            AcArrayList<HitRec> tempVar4 = termInfo.Value.wdSequence.fTempHits;
            // The modifier index is passed 1-based, as a short, and the check compares against
            // iStart.
            modifiersOK = tempVar.ModifierOK(numCompare, 0, tempRef_scanInfo, tempVar2, (short) i, tempRef_numTempHits, tempVar4);
            scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
            numTempHits = (Integer) tempRef_numTempHits.Value;
          }
        }
      }
    }
    i = 0;
    while((i < termInfo.Value.wdSequence.getfNModifiers() && modifiersOK)) {
      i = i + 1;
      // Within modifiers were handled by the first pass, and pre/post modifiers are checked only
      // after the whole phrase has matched.
      if ((termInfo.Value.iPhraseTerm == termInfo.Value.wdSequence.fModifiers.get(i - 1).fToTerm) && !termInfo.Value.wdSequence.fModifiers.get(i - 1).fIsPrePostModifier && !termInfo.Value.wdSequence.fModifiers.get(i - 1).fIsWithin) {
        int tempValue = 0;
        TParseModifier tempVar3 = termInfo.Value.wdSequence.fModifiers.get(i - 1);
        int numCompare2 = termInfo.Value.iStart;
        int offset = termInfo.Value.nPunct;
        VarParameter tempRef_scanInfo2 = new VarParameter(scanInfo.Value);
        AcArrayList<TTagSet> tempVar5 = termInfo.Value.theTagTerms;
        VarParameter tempRef_tempValue = new VarParameter(tempValue);
        modifiersOK = tempVar3.ModifierOK(numCompare2, offset, tempRef_scanInfo2, tempVar5, (short) i, tempRef_tempValue, null);
        scanInfo.Value = ((ScanDataRec) tempRef_scanInfo2.Value);
        tempValue = (Integer) tempRef_tempValue.Value;
      }
    }
    return modifiersOK;
  }

  /**
   * For each within modifier that is not negated and that spans the current term (fromTerm <
   * iPhraseTerm <= toTerm), the limit is the from-term's trial position minus its punctuation,
   * plus fToLimit, or plus fFromLimit when fToLimit is 0. Example: trial position 3, punctuation 1
   * and fFromLimit 4 give 6.
   */
  static void doUnitScanGetMaxWithin(VarParameter<ScanDataRec> scanInfo, VarParameter<TermInfoRec> termInfo, @ValueTypeParameter VarParameter<Integer> stopAt, @ValueTypeParameter VarParameter<Integer> maxWithin) {
    /*
    **  computes the smallest within limit that applies to the current phrase term
    */
    int i;
    int startFromTerm = 0;
    int trialPos;
    boolean isWithin;
    boolean checkClause;

    int initWithin = 0;
    maxWithin.Value = 0;
    int numModifiers = termInfo.Value.wdSequence.getfNModifiers();
    if (numModifiers > 0) {
      for (i = 1; i <= numModifiers; i++) {
        isWithin = termInfo.Value.wdSequence.fModifiers.get(i - 1).fIsWithin && !termInfo.Value.wdSequence.fModifiers.get(i - 1).fIsNot;
        if (isWithin) {
          startFromTerm = (termInfo.Value.wdSequence.fModifiers.get(i - 1) instanceof TWithinModifier ? (TWithinModifier) termInfo.Value.wdSequence.fModifiers.get(i - 1) : null).fFromTerm;
          isWithin = startFromTerm < termInfo.Value.iPhraseTerm;
          if (isWithin) {
            isWithin = (termInfo.Value.wdSequence.fModifiers.get(i - 1) instanceof TWithinModifier ? (TWithinModifier) termInfo.Value.wdSequence.fModifiers.get(i - 1) : null).fToTerm >= termInfo.Value.iPhraseTerm;
          }
        }
        if (isWithin) {
          trialPos = (termInfo.Value.theTagTerms.get(startFromTerm - 1).fTrialPos - termInfo.Value.theTagTerms.get(startFromTerm - 1).fNumTrialPunct);
          checkClause = false;
          // A from-term whose first tag has type -100 and a syntax value of at least -5000 gets
          // the fixed limit 10000 instead of a computed one.
          if (termInfo.Value.theTagTerms.get(startFromTerm - 1).fNGroups > 0) {
            if (termInfo.Value.theTagTerms.get(startFromTerm - 1).fTheTag_0Base[0].fTagType == -100) {
              checkClause = termInfo.Value.theTagTerms.get(startFromTerm - 1).fTheTag_0Base[0].fWdGroup.fSyntaxInfo_0Base[0] >= -5000;
            }
          }
          if (checkClause) {
            trialPos = 10000;
          }
          else {
            if ((termInfo.Value.wdSequence.fModifiers.get(i - 1) instanceof TWithinModifier ? (TWithinModifier) termInfo.Value.wdSequence.fModifiers.get(i - 1) : null).fToLimit == 0) {
              int tempValue = 0;
              tempValue = trialPos;
              trialPos = tempValue + (termInfo.Value.wdSequence.fModifiers.get(i - 1) instanceof TWithinModifier ? (TWithinModifier) termInfo.Value.wdSequence.fModifiers.get(i - 1) : null).fFromLimit;
            }
            else {
              int tempValue2 = 0;
              tempValue2 = trialPos;
              trialPos = tempValue2 + (termInfo.Value.wdSequence.fModifiers.get(i - 1) instanceof TWithinModifier ? (TWithinModifier) termInfo.Value.wdSequence.fModifiers.get(i - 1) : null).fToLimit;
            }
          }
          // Keeps the smallest limit across the modifiers, and 0 is taken to mean that no limit
          // has been set yet.
          checkClause = (maxWithin.Value == 0 || trialPos < maxWithin.Value);
          if (checkClause) {
            maxWithin.Value = trialPos;
          }
        }
      }
    }
    // When a limit applies, the counter starts one past the current non-punctuation trial offset.
    // Example: iTrial 3 and nTrialPunct 1 give stopAt 3, so with a limit of 6 the phrase scanner
    // allows 4 more word tests.
    if (maxWithin.Value == 0) {
      initWithin = 0;
    }
    else {
      int whereBegin = 0;
      whereBegin = termInfo.Value.iTrial - termInfo.Value.nTrialPunct;
      initWithin = whereBegin + 1;
    }
    stopAt.Value = initWithin;
  }

  /**
   * Walks iPhraseTerm back until it reaches a term that had a within limit, or a term below 2,
   * which sets lastVal. When the term found has a stored trial position, iTrial and nTrialPunct
   * are restored from it so the search resumes after that term's last match.
   */
  static void doUnitScanGetPriorTerm(VarParameter<TermInfoRec> termInfo, @ValueTypeParameter VarParameter<Boolean> lastVal) {
    boolean ok;

    ok = false;
    do {
      termInfo.Value.iPhraseTerm = termInfo.Value.iPhraseTerm - 1;
      lastVal.Value = termInfo.Value.iPhraseTerm < 2;
      if (!lastVal.Value) {
        ok = termInfo.Value.theTagTerms.get(termInfo.Value.iPhraseTerm - 1).fHadWithin;
        boolean resetTrial = ok && termInfo.Value.theTagTerms.get(termInfo.Value.iPhraseTerm - 1).fTrialPos > 0;
        if (resetTrial) {
          termInfo.Value.iTrial = termInfo.Value.theTagTerms.get(termInfo.Value.iPhraseTerm - 1).fTrialPos;
          termInfo.Value.nTrialPunct = termInfo.Value.theTagTerms.get(termInfo.Value.iPhraseTerm - 1).fNumTrialPunct;
        }
      }
    } while(!(ok || lastVal.Value));
    // The extra step back is needed because the phrase loop adds one before it matches. Example:
    // from term 4 with term 3 marked, the method ends on 2, and the next pass searches term 3
    // again.
    termInfo.Value.iPhraseTerm = termInfo.Value.iPhraseTerm - 1;
  }

  /**
   * Moves the search into the next scan limit. iTrial carries over across the gap between the
   * previous limit's stop and the next limit's start, and maxWords becomes the next limit's stop.
   * Example: iTrial 8, previous stop 20 and next start 30 give iTrial 7 + 30 - 20 = 17. The caller
   * must make sure that a next limit exists.
   */
  static void doUnitScanFixNonContiguousSearch(@ValueTypeParameter VarParameter<Integer> iLimit, TScanLimits scanLimits, VarParameter<TermInfoRec> termInfo) {
    iLimit.Value = iLimit.Value + 1;
    termInfo.Value.iTrial = (termInfo.Value.iTrial - 1) + scanLimits.fItems.get(iLimit.Value - 1).refIndex - scanLimits.fItems.get(iLimit.Value - 1 - 1).stopIndex;
    termInfo.Value.maxWords = scanLimits.fItems.get(iLimit.Value - 1).stopIndex;
  }

  /**
   * Matches terms 2 through maxTerms one after another. Within limits allow several word tests for
   * a term, and backtracking returns to earlier terms that had such a limit. The return value is
   * whether the last attempt matched; myRecursion is true only when the call comes from the main
   * scanning loop.
   */
  boolean doUnitScanPhraseUnitFound(VarParameter<ScanDataRec> scanInfo, VarParameter<TermInfoRec> termInfo, boolean myRecursion, int iLimit, TScanLimits scanLimits) {
    int maxWithin;
    boolean ok;
    boolean done;
    boolean atFieldEnd;

    int withinNow = 0;
    maxWithin = 0;
    ok = false;
    done = false;
    atFieldEnd = false;
    boolean resetClause = false;
    // The search may move into later scan limits and change maxWords, so the value is restored
    // before returning.
    short wordToAlwaysResetFor = (short) termInfo.Value.maxWords;
    if (scanInfo.Value.isSubLevel) {
      if ((termInfo.Value.wdSequence.getfNumTempHits() > 0)) {
        // In a sub-level scan, the start position moves forward to the last trial position of the
        // newest temporary hit when the search is behind it, so the same words are not matched
        // twice.
        if (((termInfo.Value.iStart + termInfo.Value.iTrial) < termInfo.Value.wdSequence.fTempHits.get(termInfo.Value.wdSequence.getfNumTempHits() - 1).trialPos_0Base[termInfo.Value.wdSequence.fTempHits.get(termInfo.Value.wdSequence.getfNumTempHits() - 1).numTrialPos - 1])) {
          termInfo.Value.iStart = termInfo.Value.wdSequence.fTempHits.get(termInfo.Value.wdSequence.getfNumTempHits() - 1).trialPos_0Base[termInfo.Value.wdSequence.fTempHits.get(termInfo.Value.wdSequence.getfNumTempHits() - 1).numTrialPos - 1];
        }
      }
    }
    do {
      termInfo.Value.iPhraseTerm = termInfo.Value.iPhraseTerm + 1;
      boolean reduceDone = false;
      VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
      VarParameter tempRef_termInfo = new VarParameter(termInfo.Value);
      VarParameter tempRef_withinNow = new VarParameter(withinNow);
      VarParameter tempRef_maxWithin = new VarParameter(maxWithin);
      doUnitScanGetMaxWithin(tempRef_scanInfo, tempRef_termInfo, tempRef_withinNow, tempRef_maxWithin);
      scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
      termInfo.Value = ((TermInfoRec) tempRef_termInfo.Value);
      withinNow = (Integer) tempRef_withinNow.Value;
      maxWithin = (Integer) tempRef_maxWithin.Value;
      // With no limit, withinNow and maxWithin are both 0, so the inner loop runs exactly once.
      // With a limit, it runs until withinNow passes maxWithin.
      if (withinNow <= maxWithin) {
        do {
          withinNow = withinNow + 1;
          /* step back once when the previous term ended on a null term */
          if (scanInfo.Value.wasNullTerm && myRecursion && !reduceDone) {
            termInfo.Value.iTrial = termInfo.Value.iTrial - 1;
          }
          reduceDone = true;
          // The null-term state of the previous term is saved and cleared, so the rules below can
          // compare it with the state this word test produces.
          boolean saveNull = scanInfo.Value.wasNullTerm;
          short saveNullLoc = scanInfo.Value.theNullCharPos;
          boolean lastSaveNull = scanInfo.Value.wasEndTextNull;
          scanInfo.Value.wasNullTerm = false;
          scanInfo.Value.theNullCharPos = 0;
          scanInfo.Value.wasEndTextNull = false;
          VarParameter tempRef_scanInfo2 = new VarParameter(scanInfo.Value);
          VarParameter tempRef_termInfo2 = new VarParameter(termInfo.Value);
          VarParameter tempRef_atFieldEnd = new VarParameter(atFieldEnd);
          ok = doUnitScanWordHitFound(tempRef_scanInfo2, tempRef_termInfo2, termInfo.Value.iPhraseTerm, tempRef_atFieldEnd);
          scanInfo.Value = ((ScanDataRec) tempRef_scanInfo2.Value);
          termInfo.Value = ((TermInfoRec) tempRef_termInfo2.Value);
          atFieldEnd = (Boolean) tempRef_atFieldEnd.Value;
          // When the previous term ended on a null term, the order is enforced. If this term also
          // did and only one of the two is an end-of-text null, the match stands only when this
          // one is. If neither or both are, the null character must be further on. If this term
          // did not end on a null, the match stands only when the previous null was not an
          // end-of-text null.
          if (ok && saveNull) {
            if (scanInfo.Value.wasNullTerm) {
              if (lastSaveNull != scanInfo.Value.wasEndTextNull) {
                ok = scanInfo.Value.wasEndTextNull;
              }
              else {
                ok = scanInfo.Value.theNullCharPos > saveNullLoc;
              }
            }
            else {
              ok = !lastSaveNull;
            }
          }
          // Only a miss at the end of a limit moves the search on, and only when another limit
          // follows the current one.
          if ((atFieldEnd && !ok) && (iLimit < scanLimits.getfNumItems())) {
            /* continue the search in the next scan limit */
            VarParameter tempRef_iLimit = new VarParameter(iLimit);
            VarParameter tempRef_termInfo3 = new VarParameter(termInfo.Value);
            doUnitScanFixNonContiguousSearch(tempRef_iLimit, scanLimits, tempRef_termInfo3);
            iLimit = (Integer) tempRef_iLimit.Value;
            termInfo.Value = ((TermInfoRec) tempRef_termInfo3.Value);
            atFieldEnd = false;
          }
          // For Hebrew text without sentences, a variant gives the term one extra try within the
          // limit.
          if ((termInfo.Value.isHebrew && !fTheVersion.fHasSentences) && (termInfo.Value.hadVariant && !atFieldEnd)) {
            withinNow = withinNow - 1;
          }
          if ((ok && termInfo.Value.wdSequence.getfNModifiers() > 0)) {
            VarParameter tempRef_scanInfo3 = new VarParameter(scanInfo.Value);
            VarParameter tempRef_termInfo4 = new VarParameter(termInfo.Value);
            ok = doUnitScanModifiersOK(tempRef_scanInfo3, tempRef_termInfo4);
            scanInfo.Value = ((ScanDataRec) tempRef_scanInfo3.Value);
            termInfo.Value = ((TermInfoRec) tempRef_termInfo4.Value);
          }
        } while(!((withinNow > maxWithin) || ok || atFieldEnd));
      }
      else {
        ok = false;
      }
      // Only the top-level sequence is scanned here; sub parse unit matches come from the earlier
      // sub-unit scans and are stored as temporary hits.
      if (ok && (termInfo.Value.theTagTerms.get(termInfo.Value.iPhraseTerm - 1).fSubParseUnit != null)) {
        if (termInfo.Value.wdSequence.getfNumTempHits() > 0) {
          /* move past the last temporary hit of the sub parse unit */
          int newITrial = 0;
          // The position is the absolute start of the last temporary hit minus iStart, plus that
          // hit's last trial position, and it is used only when it moves forward.
          newITrial = (termInfo.Value.wdSequence.fTempHits.get(termInfo.Value.wdSequence.getfNumTempHits() - 1).absHitBegin - termInfo.Value.iStart) + termInfo.Value.wdSequence.fTempHits.get(termInfo.Value.wdSequence.getfNumTempHits() - 1).trialPos_0Base[termInfo.Value.wdSequence.fTempHits.get(termInfo.Value.wdSequence.getfNumTempHits() - 1).numTrialPos - 1];
          if (newITrial > termInfo.Value.iTrial) {
            termInfo.Value.iTrial = newITrial;
          }
        }
      }
      // fHadWithin is what doUnitScanGetPriorTerm looks for when choosing where to backtrack to.
      termInfo.Value.theTagTerms.get(termInfo.Value.iPhraseTerm - 1).fHadWithin = maxWithin > 0;
      // Once any term had a within limit, a failure anywhere in the phrase backtracks instead of
      // ending the search.
      if (!resetClause) {
        resetClause = maxWithin > 0;
      }
      if (resetClause) {
        if (ok) {
          done = termInfo.Value.iPhraseTerm >= termInfo.Value.maxTerms;
        }
        else {
          /* go back to the last term that had a within limit */
          VarParameter tempRef_termInfo5 = new VarParameter(termInfo.Value);
          VarParameter tempRef_done = new VarParameter(done);
          doUnitScanGetPriorTerm(tempRef_termInfo5, tempRef_done);
          termInfo.Value = ((TermInfoRec) tempRef_termInfo5.Value);
          done = (Boolean) tempRef_done.Value;
        }
      }
      else {
        // Without within limits, the search ends at the last term or at the first term that fails.
        done = (termInfo.Value.iPhraseTerm >= termInfo.Value.maxTerms) || !ok;
      }
    } while(!done);
    termInfo.Value.maxWords = wordToAlwaysResetFor;
    return ok;
  }

  /**
   * Runs after the whole phrase has matched. Each pre/post modifier is checked against the start,
   * the trial offset and the trial punctuation, and checking stops at the first failure. A
   * modifier flagged fIsPrePostModifier must be a TPrePostModifier, because the conditional cast
   * gives null otherwise and the call then throws a NullPointerException.
   */
  static boolean doUnitScanPrePostModifiersOK(VarParameter<ScanDataRec> scanInfo, VarParameter<TermInfoRec> termInfo, TScanLimits scanLimits) {
    boolean modifiersOK;
    int i;

    modifiersOK = true;
    i = 0;
    while(i < termInfo.Value.wdSequence.getfNModifiers() && modifiersOK){
      i = i + 1;
      if (termInfo.Value.wdSequence.fModifiers.get(i - 1).fIsPrePostModifier) {
        TParseModifier tempVar = termInfo.Value.wdSequence.fModifiers.get(i - 1);
        TPrePostModifier tempVar2 = (tempVar instanceof TPrePostModifier ? (TPrePostModifier) tempVar : null);
        int numCompare = termInfo.Value.iStart;
        int firstValue = termInfo.Value.iTrial;
        int offset = termInfo.Value.nTrialPunct;
        VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
        AcArrayList<TTagSet> tempVar3 = termInfo.Value.theTagTerms;
        modifiersOK = tempVar2.PrePostModifierOK(numCompare, firstValue, offset, tempRef_scanInfo, tempVar3, (short) i, scanLimits);
        scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
      }
    }
    return modifiersOK;
  }

  /**
   * A term counts as hit when its start plus trial position is positive, and its stored position
   * is that sum minus 1. The arrays from the caller have 15 slots, which limits how many hit terms
   * can be recorded.
   */
  static void doUnitScanWdSequenceToArray(TWdSequence wdSequence, @ValueTypeParameter VarParameter<Short> nTrial, VarParameter<short[]> tPos, VarParameter<byte[]> nullTerm_0Base) {
    /*
    **  nTrial and tPos return the count and the absolute positions of the terms that were hit
    */
    int numTerms;
    int j;
    int wdPosum;

    nTrial.Value = (short) 0;
    numTerms = wdSequence.getfNTerms();
    for (j = 1; j <= numTerms; j++) {
      wdPosum = wdSequence.fTerms.get(j - 1).fTrialPos + wdSequence.fTerms.get(j - 1).fStartPos;
      if (wdPosum > 0) {
        nTrial.Value = (short) (nTrial.Value + 1);
        tPos.Value[nTrial.Value - 1] = (short) (wdPosum - 1);
        nullTerm_0Base.Value[nTrial.Value - 1] = (byte) (wdSequence.fTerms.get(j - 1).fNullTerm & 0xff);
      }
    }
  }

  /**
   * Adds a phrase hit found during backtracking. With bracket search on, each term's word is
   * converted to a character span and checked with WordInBrackets, and the check stops at the
   * first word that fails. A sub-level or bracketed scan stores the hit as a temporary hit in the
   * sequence; otherwise it goes into fTheHits together with any waiting temporary hits.
   */
  void doUnitScanAddHitInfo(VarParameter<TermInfoRec> termInfo, VarParameter<ScanDataRec> scanInfo, int nTrialPunct, @ValueTypeParameter VarParameter<Boolean> tokenISOK) {
    boolean ok;
    int charPos;
    int endPos;
    int wdPos;
    int i;
    short nTrial;
    short[] tPos_0Base;
    byte[] nullTerm_0Base;
    int tempMatrixStart;

    charPos = 0;
    endPos = 0;
    nTrial = 0;
    tPos_0Base = new short[15];
    nullTerm_0Base = new byte[15];
    // A positive nTrialPunct moves the hit's start past the leading punctuation.
    if (nTrialPunct > 0) {
      tempMatrixStart = termInfo.Value.iStart + nTrialPunct;
    }
    else {
      tempMatrixStart = termInfo.Value.iStart;
    }
    if (scanInfo.Value.doBracketSearch) {
      i = 0;
      while((i < termInfo.Value.wdSequence.getfNTerms() && tokenISOK.Value)) {
        i = i + 1;
        // This works out to iStart plus the term's trial position, because the punctuation added
        // to the start is taken off again. Example: iStart 10, nTrialPunct 2 and fTrialPos 3 give
        // 13.
        wdPos = (int) (termInfo.Value.wdSequence.fTerms.get(i - 1).fTrialPos + tempMatrixStart - nTrialPunct);
        VarParameter tempRef_charPos = new VarParameter(charPos);
        VarParameter tempRef_endPos = new VarParameter(endPos);
        __Global.WordPosToCharPos(wdPos, scanInfo.Value.wdinfoH, tempRef_charPos, tempRef_endPos);
        charPos = (Integer) tempRef_charPos.Value;
        endPos = (Integer) tempRef_endPos.Value;
        tokenISOK.Value = __Global.WordInBrackets((short) charPos, (short) endPos, scanInfo.Value.theCharsH, (short) scanInfo.Value.numChars, fTheVersion);
        // With ignoreInsideBrackets set, only words outside brackets pass.
        if (scanInfo.Value.ignoreInsideBrackets) {
          tokenISOK.Value = !tokenISOK.Value;
        }
      }
    }
    if (tokenISOK.Value) {
      // Here the hit is kept as a temporary hit for the enclosing phrase, and the first term's
      // clause count is saved with it.
      if ((scanInfo.Value.isSubLevel || (scanInfo.Value.fromPhraseBracketLevel > 0))) {
        termInfo.Value.wdSequence.fSaveLastHitClauseCount = termInfo.Value.wdSequence.fTerms.get(0).fHitClauseCount;
        VarParameter tempRef_nTrial = new VarParameter(nTrial);
        VarParameter tempRef_tPos_0Base = new VarParameter(tPos_0Base);
        VarParameter tempRef_nullTerm_0Base = new VarParameter(nullTerm_0Base);
        doUnitScanWdSequenceToArray(termInfo.Value.wdSequence, tempRef_nTrial, tempRef_tPos_0Base, tempRef_nullTerm_0Base);
        nTrial = (Short) tempRef_nTrial.Value;
        tPos_0Base = (short[]) tempRef_tPos_0Base.Value;
        nullTerm_0Base = (byte[]) tempRef_nullTerm_0Base.Value;
        VarParameter tempRef_nullTerm_0Base2 = new VarParameter<>(nullTerm_0Base);
        VarParameter tempRef_sA = new VarParameter<>(tPos_0Base);
        termInfo.Value.wdSequence.AddTempHit(termInfo.Value.wdSequence, 1, 1, 1, nTrial, (short) (termInfo.Value.iStart + termInfo.Value.iTrial), tempRef_sA, tempRef_nullTerm_0Base2);
        tPos_0Base = (short[]) tempRef_sA.Value;
        nullTerm_0Base = (byte[]) tempRef_nullTerm_0Base2.Value;
      }
      else {
        // Keeps fTheHits in order: a hit that starts before the first temporary hit is added
        // first, then the temporary hits are moved in; otherwise the temporary hits go in first
        // and this hit follows.
        ok = false;
        if (termInfo.Value.wdSequence.getfNumTempHits() > 0) {
          if (tempMatrixStart < termInfo.Value.wdSequence.fTempHits.get(0).absHitBegin) {
            fTheHits.AddNewWdHit(termInfo.Value.wdSequence, termInfo.Value.wdSequence, termInfo.Value.iStart - termInfo.Value.nPunct, tempMatrixStart, termInfo.Value.iStart, (short) 0, null, null, false);
            ok = true;
          }
          termInfo.Value.wdSequence.PutTempHitsIntoHits(termInfo.Value.wdSequence, fTheHits);
        }
        if (!ok) {
          fTheHits.AddNewWdHit(termInfo.Value.wdSequence, termInfo.Value.wdSequence, termInfo.Value.iStart - termInfo.Value.nPunct, tempMatrixStart, termInfo.Value.iStart, (short) 0, null, null, false);
        }
      }
    }
  }

  /**
   * Each pass steps back to a prior term that had a within limit, searches the rest of the phrase
   * again without the null-term step back, and adds each new match. It stops when no such term is
   * left, when the search fails, or when the bracket test rejects a hit.
   */
  void doUnitScanCheckPhraseDone(VarParameter<ScanDataRec> scanInfo, VarParameter<TermInfoRec> termInfo, int nTrialPunct, int iLimit, TScanLimits scanLimits) {
    /*
    **  looks for further phrase hits from the prior terms that had a within limit
    */
    boolean done;
    boolean ok;

    done = false;
    do {
      // This cancels the decrement that doUnitScanGetPriorTerm makes first, so its search for a
      // within-limited term starts from the current term.
      termInfo.Value.iPhraseTerm = termInfo.Value.iPhraseTerm + 1;
      VarParameter tempRef_termInfo = new VarParameter(termInfo.Value);
      VarParameter tempRef_done = new VarParameter(done);
      doUnitScanGetPriorTerm(tempRef_termInfo, tempRef_done);
      termInfo.Value = ((TermInfoRec) tempRef_termInfo.Value);
      done = (Boolean) tempRef_done.Value;
      ok = !done;
      if (ok) {
        VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
        VarParameter tempRef_termInfo2 = new VarParameter(termInfo.Value);
        ok = doUnitScanPhraseUnitFound(tempRef_scanInfo, tempRef_termInfo2, false, iLimit, scanLimits);
        scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
        termInfo.Value = ((TermInfoRec) tempRef_termInfo2.Value);
      }
      if (ok) {
        VarParameter tempRef_termInfo3 = new VarParameter(termInfo.Value);
        VarParameter tempRef_scanInfo2 = new VarParameter(scanInfo.Value);
        VarParameter tempRef_ok2 = new VarParameter(ok);
        doUnitScanAddHitInfo(tempRef_termInfo3, tempRef_scanInfo2, nTrialPunct, tempRef_ok2);
        termInfo.Value = ((TermInfoRec) tempRef_termInfo3.Value);
        scanInfo.Value = ((ScanDataRec) tempRef_scanInfo2.Value);
        ok = (Boolean) tempRef_ok2.Value;
      }
    } while(!done && ok);
  }

  /**
   * For each term, a temporary hit whose trial position plus hitBegin equals the term's position
   * is removed, at most one per term. Once a term with no position is met, the later terms skip
   * the removal but are still reset. Sub parse units are cleared recursively, and temporary hits
   * added after compareSaveNumTempHits are then restored from saveTempHits.
   */
  void doUnitScanRemoveHitTerms(TWdSequence wdSequence, int compareSaveNumTempHits, AcArrayList<HitRec> saveTempHits) {
    /*
    **  clears the hit terms matched in prior phrase searches
    */
    boolean ok;
    boolean found;
    int i;
    int j;
    int numTerms;
    short wdPosum;

    ok = true;
    numTerms = wdSequence.getfNTerms();
    for (i = 1; i <= numTerms; i++) {
      wdPosum = (short) (wdSequence.fTerms.get(i - 1).fStartPos + wdSequence.fTerms.get(i - 1).fTrialPos);
      if (ok) {
        ok = wdPosum > 0;
      }
      if (ok) {
        found = false;
        j = 0;
        while((j < wdSequence.getfNumTempHits() && !found)) {
          j = j + 1;
          int k = 0;
          while((k < wdSequence.fTempHits.get(j - 1).numTrialPos && !found)) {
            k = k + 1;
            found = wdPosum == (wdSequence.fTempHits.get(j - 1).trialPos_0Base[k - 1] + wdSequence.fTempHits.get(j - 1).hitBegin);
          }
        }
        if (found) {
          wdSequence.fTempHits.remove(j - 1);
        }
      }
      wdSequence.fTerms.get(i - 1).fSaveBracketCount = 0;
      wdSequence.fTerms.get(i - 1).fSaveBracketLevel = 0;
      wdSequence.fTerms.get(i - 1).fHitClauseCount = 0;
      wdSequence.fTerms.get(i - 1).fHitBracketLevel = 0;
      wdSequence.fTerms.get(i - 1).fStartPos = 0;
      wdSequence.fTerms.get(i - 1).fTrialPos = 0;
      wdSequence.fTerms.get(i - 1).fNumTrialPunct = 0;
      wdSequence.fTerms.get(i - 1).fNullTerm = 32;
      if (wdSequence.fTerms.get(i - 1).fSubParseUnit != null) {
        doUnitScanRemoveHitTerms(wdSequence.fTerms.get(i - 1).fSubParseUnit.fWdSequence, 0, null);
      }
    }
    // The recursive calls pass 0 and null, which skips the restore here only when the sequence has
    // no temporary hits.
    if (compareSaveNumTempHits < wdSequence.getfNumTempHits()) {
      __Global.DoRestoreTempHits(wdSequence, compareSaveNumTempHits, saveTempHits);
    }
  }

  /**
   * Resets the bracket and clause counters of every term, including those in sub parse units,
   * before each new start position is tried.
   */
  void doUnitScanClearWdSequenceClauseCount(TWdSequence wdSequence) {
    int i;
    TTagSet tagSet;

    int numTerms = wdSequence.getfNTerms();
    for (i = 1; i <= numTerms; i++) {
      tagSet = wdSequence.fTerms.get(i - 1);
      tagSet.fSaveBracketCount = 0;
      tagSet.fSaveBracketLevel = 0;
      tagSet.fHitClauseCount = 0;
      tagSet.fHitBracketLevel = 0;
      if (tagSet.fSubParseUnit != null) {
        doUnitScanClearWdSequenceClauseCount(tagSet.fSubParseUnit.fWdSequence);
      }
    }
  }

  /**
   * Returns the percentage of words done, rounded. Example: i 250 and maxWords 1000 give 25.
   */
  static int doUnitScanGetProgressSubvalue(VarParameter<ProgressInfoRec> progressInfo, int i, int maxWords) {
    int valueSoFar = 0;

    valueSoFar = caltaNex.__Global.RoundToL(100 * ((double)i / (double)maxWords));
    return valueSoFar;
  }

  /**
   * Only clears didStop; the other arguments are not read.
   */
  static void doUnitScanCheckProgressDialog(VarParameter<ProgressInfoRec> progressInfo, int lastWdPos, int maxWords, @ValueTypeParameter VarParameter<Boolean> didStop) {
    didStop.Value = false;
  }

  static void doUnitScanFixProgressDialog(VarParameter<ProgressInfoRec> progressInfo, int maxWords) {
    // The dialog is advanced only for texts with more than 100 words, by 100 progress units each
    // time. Whether the user pressed stop is copied to the root document and to progressInfo.
    if ((progressInfo.Value.aDialog != null) && (maxWords > 100)) {
      progressInfo.Value.currentProgressVal = progressInfo.Value.currentProgressVal + 100;
      boolean stopPressed = ! (progressInfo.Value.aDialog.LoopUpdateOK(progressInfo.Value.currentProgressVal, progressInfo.Value.progressRange, false));
      (progressInfo.Value.inParse instanceof TFinalParse ? (TFinalParse) progressInfo.Value.inParse : null).fRootParse.fFromDoc.fWasStopped = stopPressed;
      progressInfo.Value.didStop = stopPressed;
    }
  }

  /**
   * Adds the hit found by the main scanning loop. The bracket test works as in
   * doUnitScanAddHitInfo; a passing hit goes straight to fTheHits with its punctuation-adjusted
   * start.
   */
  void doUnitScanAddNewHitInfo(VarParameter<TermInfoRec> termInfo, VarParameter<ScanDataRec> scanInfo, int nTrialPunct, @ValueTypeParameter VarParameter<Boolean> tokenISOK) {
    int j;
    int wdPos;
    int charPos;
    int endPos;
    int wdPosStart;

    charPos = 0;
    endPos = 0;
    if (nTrialPunct > 0) {
      wdPosStart = termInfo.Value.iStart + nTrialPunct;
    }
    else {
      wdPosStart = termInfo.Value.iStart;
    }
    if (scanInfo.Value.doBracketSearch) {
      j = 0;
      while((j < termInfo.Value.wdSequence.getfNTerms() && tokenISOK.Value)) {
        j = j + 1;
        wdPos = (int) (termInfo.Value.wdSequence.fTerms.get(j - 1).fTrialPos + wdPosStart - nTrialPunct);
        VarParameter tempRef_charPos = new VarParameter(charPos);
        VarParameter tempRef_endPos = new VarParameter(endPos);
        __Global.WordPosToCharPos(wdPos, scanInfo.Value.wdinfoH, tempRef_charPos, tempRef_endPos);
        charPos = (Integer) tempRef_charPos.Value;
        endPos = (Integer) tempRef_endPos.Value;
        tokenISOK.Value = __Global.WordInBrackets((short) charPos, (short) endPos, scanInfo.Value.theCharsH, (short) scanInfo.Value.numChars, fTheVersion);
        if (scanInfo.Value.ignoreInsideBrackets) {
          tokenISOK.Value = !tokenISOK.Value;
        }
      }
    }
    if (tokenISOK.Value) {
      fTheHits.AddNewHit(termInfo.Value.wdSequence, termInfo.Value.iStart - termInfo.Value.nPunct, wdPosStart, termInfo.Value.iStart);
    }
  }

  /**
   * Runs the main scan over each limit. For every start word it matches the first term, checks the
   * modifiers, matches the remaining terms, checks the pre/post modifiers and adds the hit. It
   * then looks for more matches through the within limits and moves the start on. termInfo is set
   * up once here; its iStart, maxWords and initStartPos are set again for each limit.
   */
  void doUnitScanDoUnitScanning(TWdSequence aWordSequence, VarParameter<ScanDataRec> scanInfo, TScanLimits scanLimits) {
    boolean ok;
    int i;
    TermInfoRec termInfo;
    int initNTrialPunct;
    boolean quickInitAtFieldEnd;

    quickInitAtFieldEnd = false;
    termInfo = new TermInfoRec();
    // Language code 3 sets isHebrew, which changes how variants and start positions are handled.
    termInfo.isHebrew = fTheVersion.fLanguage == 3;
    termInfo.wdSequence = aWordSequence;
    termInfo.theTagTerms = termInfo.wdSequence.fTerms;
    termInfo.maxTerms = termInfo.wdSequence.getfNTerms();
    // nPunct is not reset per limit or per start word, so it counts all the leading punctuation
    // skipped so far in the scan.
    termInfo.nPunct = 0;
    boolean doAbort = false;
    for (i = 1; i <= scanLimits.getfNumItems() && !doAbort; i++) {
      ScanLimitsRec tLim1 = scanLimits.fItems.get(i - 1);
      termInfo.initStartPos = (int) tLim1.refIndex;
      termInfo.iStart = (int) tLim1.refIndex;
      termInfo.maxWords = (int) tLim1.stopIndex;
      do {
        // Without this reset, clause counts from the last start word would carry into this one.
        doUnitScanClearWdSequenceClauseCount(aWordSequence);

        /* start with the first search term at the current word */
        termInfo.iTrial = 0;
        termInfo.nTrialPunct = 0;
        termInfo.iPhraseTerm = 1;
        termInfo.firstIsPunct = false;
        termInfo.firstIsVariant = false;
        VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
        VarParameter tempRef_termInfo = new VarParameter(termInfo);
        VarParameter tempRef_unum_ok = new VarParameter<>(quickInitAtFieldEnd);
        ok = doUnitScanWordHitFound(tempRef_scanInfo, tempRef_termInfo, 1, tempRef_unum_ok);
        scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
        termInfo = ((TermInfoRec) tempRef_termInfo.Value);
        quickInitAtFieldEnd = (Boolean) tempRef_unum_ok.Value;
        // Saved before the phrase search changes nTrialPunct; it is used to place the hit and to
        // advance past leading punctuation.
        initNTrialPunct = termInfo.nTrialPunct;
        if (ok) {
          if (termInfo.wdSequence.getfNModifiers() > 0) {
            VarParameter tempRef_scanInfo2 = new VarParameter(scanInfo.Value);
            VarParameter tempRef_termInfo2 = new VarParameter(termInfo);
            ok = doUnitScanModifiersOK(tempRef_scanInfo2, tempRef_termInfo2);
            scanInfo.Value = ((ScanDataRec) tempRef_scanInfo2.Value);
            termInfo = ((TermInfoRec) tempRef_termInfo2.Value);
          }
        }
        // A reset position set so far overrides the next start word, and any change made later in
        // this pass is cleared at the end of the pass.
        int saveResetToWdNum = scanInfo.Value.resetToWdNum;
        if (ok) {
          if (termInfo.maxTerms > 1) {
            VarParameter tempRef_scanInfo3 = new VarParameter(scanInfo.Value);
            VarParameter tempRef_termInfo3 = new VarParameter(termInfo);
            ok = doUnitScanPhraseUnitFound(tempRef_scanInfo3, tempRef_termInfo3, true, i, scanLimits);
            scanInfo.Value = ((ScanDataRec) tempRef_scanInfo3.Value);
            termInfo = ((TermInfoRec) tempRef_termInfo3.Value);
          }
        }
        if (ok) {
          VarParameter tempRef_scanInfo4 = new VarParameter(scanInfo.Value);
          VarParameter tempRef_termInfo4 = new VarParameter(termInfo);
          ok = doUnitScanPrePostModifiersOK(tempRef_scanInfo4, tempRef_termInfo4, scanLimits);
          scanInfo.Value = ((ScanDataRec) tempRef_scanInfo4.Value);
          termInfo = ((TermInfoRec) tempRef_termInfo4.Value);
        }
        int quickWdNum = termInfo.iPhraseTerm;
        if (ok) {
          VarParameter tempRef_termInfo5 = new VarParameter(termInfo);
          VarParameter tempRef_scanInfo5 = new VarParameter(scanInfo.Value);
          VarParameter tempRef_ok4 = new VarParameter(ok);
          doUnitScanAddNewHitInfo(tempRef_termInfo5, tempRef_scanInfo5, initNTrialPunct, tempRef_ok4);
          termInfo = ((TermInfoRec) tempRef_termInfo5.Value);
          scanInfo.Value = ((ScanDataRec) tempRef_scanInfo5.Value);
          ok = (Boolean) tempRef_ok4.Value;
        }
        if ((ok && (termInfo.maxTerms > 1))) {
          VarParameter tempRef_scanInfo6 = new VarParameter(scanInfo.Value);
          VarParameter tempRef_termInfo6 = new VarParameter(termInfo);
          doUnitScanCheckPhraseDone(tempRef_scanInfo6, tempRef_termInfo6, initNTrialPunct, i, scanLimits);
          scanInfo.Value = ((ScanDataRec) tempRef_scanInfo6.Value);
          termInfo = ((TermInfoRec) tempRef_termInfo6.Value);
        }
        termInfo.iStart = termInfo.iStart + 1;
        // When the first trial word was punctuation or a variant, those words are skipped as well,
        // and nPunct counts them.
        if (termInfo.firstIsPunct ? true : termInfo.firstIsVariant) {
          termInfo.nPunct = termInfo.nPunct + initNTrialPunct;
          termInfo.iStart = termInfo.iStart + initNTrialPunct;
        }
        // In Hebrew text where the first trial word was a variant, the start moves back one when
        // trial punctuation exceeds the term index reached.
        if ((termInfo.nTrialPunct - quickWdNum) > 0) {
          if (termInfo.isHebrew ? termInfo.firstIsVariant : false) {
            termInfo.iStart = termInfo.iStart - 1;
          }
        }
        if (saveResetToWdNum > 0) {
          termInfo.iStart = saveResetToWdNum;
        }
        scanInfo.Value.resetToWdNum = 0;
      } while(!((termInfo.iStart >= termInfo.maxWords) || doAbort));
    }
  }

  /**
   * Each sub parse unit is scanned as a nested level, and its hits are handed to its tag set
   * through SetHits before the collector is cleared for the next unit. This stops as soon as the
   * progress dialog reports a stop or SetHits reports a failure.
   */
  void doUnitScanDoNewUnitScanning(TWdSequence aWordSequence, VarParameter<ScanDataRec> scanInfo, TScanLimits scanLimits, boolean isTopLevel) {
    /*
    **  scans the sub parse units first, then the word sequence itself
    */
    boolean errorOK;
    int i;

    errorOK = false;
    for (i = 1; i <= aWordSequence.getfNTerms() && !errorOK; i++) {
      TTagSet tempVar = aWordSequence.fTerms.get(i - 1);
      TParseUnit subParseUnit = tempVar.fSubParseUnit;
      if (subParseUnit != null) {
        TWdSequence subWordSequence = subParseUnit.fWdSequence;
        VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
        doUnitScanDoNewUnitScanning(subWordSequence, tempRef_scanInfo, scanLimits, false);
        scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
        errorOK = scanInfo.Value.progressInfo.didStop;
        if (!errorOK) {
          VarParameter tempRef_errorOK = new VarParameter(errorOK);
          // Reinitializing afterwards makes sure the parent sequence's own hits do not mix with
          // the sub unit's hits.
          __Global.SetHits(fTheHits, tempVar.fLocalHits, tempRef_errorOK);
          errorOK = (Boolean) tempRef_errorOK.Value;
          fTheHits.InitWordHit();
        }
      }
    }
    if (!errorOK) {
      // Only the outermost call passes true, so nested sequences are scanned with isTopLevel
      // false.
      scanInfo.Value.isTopLevel = isTopLevel;
      VarParameter tempRef_scanInfo2 = new VarParameter(scanInfo.Value);
      doUnitScanDoUnitScanning(aWordSequence, tempRef_scanInfo2, scanLimits);
      scanInfo.Value = ((ScanDataRec) tempRef_scanInfo2.Value);
    }
  }

  /**
   * Entry point for scanning a word sequence within the given limits, treated as the top level.
   */
  public void DoUnitScan(TWdSequence aWordSequence, VarParameter<ScanDataRec> scanInfo, TScanLimits scanLimits, boolean firstMatchOnly) {
    VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
    doUnitScanDoNewUnitScanning(aWordSequence, tempRef_scanInfo, scanLimits, true);
    scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
  }

  /**
   * Resets the collector, registers itself in scanInfo and chooses how to scan. Punctuation or
   * syntax in the query forces the straight scan. Otherwise the straight scan is used for a
   * non-fuzzy sequence with between 1 and nWds terms; a sequence with word groups uses the
   * unordered or ordered group scan, and a fuzzy sequence uses the fuzzy phrase scan.
   */
  public void DoScan(VarParameter<ScanDataRec> scanInfo) {
    boolean doScanWords;

    fTheHits.InitWordHit();
    scanInfo.Value.theScanHit = this;
    doScanWords = scanInfo.Value.hasPunctuation ? true : scanInfo.Value.hasSyntax;
    if (!doScanWords) {
      // A sequence with more terms than the text has words cannot match in order, so it falls
      // through to the group or fuzzy paths.
      doScanWords = ((fFromParseUnit.fWdSequence.getfNTerms() <= scanInfo.Value.nWds) && (fFromParseUnit.fWdSequence.getfNTerms() > 0));
      if (doScanWords) {
        doScanWords = ! (fFromParseUnit.fWdSequence.fIsFuzzy);
      }
    }
    if (doScanWords) {
      VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
      doScanDoSimpleScan(tempRef_scanInfo);
      scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
    }
    else {
      if (fFromParseUnit.fWdSequence.getfNGroup() > 0) {
        if (fFromParseUnit.fWdSequence.fInferOutOfOrder) {
          TWdSequence tempVar = fFromParseUnit.fWdSequence;
          VarParameter tempRef_scanInfo2 = new VarParameter(scanInfo.Value);
          doScanScanRandomWordGroups(tempVar, tempRef_scanInfo2);
          scanInfo.Value = ((ScanDataRec) tempRef_scanInfo2.Value);
        }
        else {
          TWdSequence tempVar2 = fFromParseUnit.fWdSequence;
          VarParameter tempRef_scanInfo3 = new VarParameter(scanInfo.Value);
          doScanScanWordGroups(tempVar2, tempRef_scanInfo3);
          scanInfo.Value = ((ScanDataRec) tempRef_scanInfo3.Value);
        }
      }
      else if (fFromParseUnit.fWdSequence.fIsFuzzy) {
        TWdSequence tempVar3 = fFromParseUnit.fWdSequence;
        VarParameter tempRef_scanInfo4 = new VarParameter(scanInfo.Value);
        doScanScanFuzzyPhrase(tempVar3, tempRef_scanInfo4, (short) 0);
        scanInfo.Value = ((ScanDataRec) tempRef_scanInfo4.Value);
      }
    }
    // The positions are updated only when at least one hit was recorded.
    if (fTheHits.getfNHits() > 0) {
      UpdateHitPositions();
    }
  }

  /**
   * The group type selects the word array: -2 uses the lexical entries, 17 the tags, and anything
   * else the plain words. maxNum is the size of the matching list, which GetActualWdNum uses to
   * decode each word. The cache is created if missing and always emptied first. errorOK is always
   * set to false here.
   */
  void doScanGetCacheFromWds(TWdSequence aWordSequence, VarParameter<ScanDataRec> scanInfo, VarParameter<AcArrayList<Integer>> cacheH, @ValueTypeParameter VarParameter<Integer> nCommonWds, @ValueTypeParameter VarParameter<Boolean> errorOK) {
    /*
    **  collects the word numbers of the text, leaving out punctuation and variants
    */
    boolean isPunct;
    boolean isVariantTerm;
    TLongIntArray useWdsH;
    int maxNum;
    int i;
    int qWdNum;
    boolean chkWd;

    isPunct = false;
    isVariantTerm = false;
    errorOK.Value = false;
    if (cacheH.Value == null) {
      cacheH.Value = new AcArrayList<>();
    }
    cacheH.Value.clear();
    if ((aWordSequence.fWdGroupType == -2) || (aWordSequence.fWdGroupType == 17)) {
      if (aWordSequence.fWdGroupType == -2) {
        useWdsH = scanInfo.Value.theLex;
        maxNum = fTheVersion.fLexList.getfNWords();
      }
      else {
        useWdsH = scanInfo.Value.theTags;
        maxNum = fTheVersion.fTagList.getfNWords();
      }
    }
    else {
      useWdsH = scanInfo.Value.theWds;
      maxNum = fTheVersion.fWordList.getfNWords();
    }
    nCommonWds.Value = 0;
    for (i = 1; i <= scanInfo.Value.nWds; i++) {
      short testWd = (short) useWdsH.LongIntAtIndex(i);
      VarParameter tempRef_isPunct = new VarParameter(isPunct);
      VarParameter tempRef_isVariantTerm = new VarParameter(isVariantTerm);
      qWdNum = p205Version.__Global.GetActualWdNum(maxNum, (short) testWd, tempRef_isPunct, tempRef_isVariantTerm);
      isPunct = (Boolean) tempRef_isPunct.Value;
      isVariantTerm = (Boolean) tempRef_isVariantTerm.Value;
      // For tag groups, any non-zero number is kept; for the other types, punctuation and variants
      // are dropped.
      if (aWordSequence.fWdGroupType == 17) {
        chkWd = qWdNum != 0;
      }
      else {
        chkWd = ! (isPunct || isVariantTerm);
      }
      if (chkWd) {
        nCommonWds.Value = nCommonWds.Value + 1;
        {
          AcArrayList<Integer> tempVar = cacheH.Value;
          tempVar.add(Integer.valueOf(qWdNum));
        }
      }
    }
  }

  /**
   * Builds a within modifier that spans terms 1 through numTerms, with fToLimit 0, so
   * doUnitScanGetMaxWithin uses maxWithin as the limit.
   */
  static void doScanAddWithinModifier(short numTerms, short maxWithin, TWdSequence tempWdSequence, TVersion targetVers) {
    TWithinModifier aModifier;

    aModifier = new TWithinModifier();
    aModifier.fFromTerm = 1;
    aModifier.fToTerm = numTerms;
    aModifier.fFromGram = null;
    aModifier.fFromGramDoc = null;
    aModifier.fSourceDoc = null;
    aModifier.fFromVersion = targetVers;
    aModifier.fIsNot = false;
    aModifier.fDoDisposeGram = false;
    aModifier.fIsPrePostModifier = false;
    aModifier.fIsWithin = true;
    aModifier.fFromLimit = maxWithin;
    aModifier.fToLimit = 0;
    tempWdSequence.AddNewModifier(aModifier);
  }

  /**
   * Builds a temporary sequence with one single-word term for each group word not in the not-found
   * list, scans it over the whole text, and keeps it with SaveTempWdSequence. When too many of its
   * words are common words, the sequence is freed without scanning.
   */
  void doScanScanTheWdGroup(TWdSequence aWordSequence, VarParameter<ScanDataRec> scanInfo, int endingAt, short nNotFound, VarParameter<short[]> tNotFound_0Base, AcArrayList<Integer> matrixH, short numGrp) {
    /*
    **  builds a temporary word sequence from the words of one group that were found and scans for it
    */
    int qWdNum;
    short scannedInGroup;
    short numGroupWithin;
    int numCommonWds;
    int[] tCommon_0Base;
    TWdGroup aWdGroup;
    TTagSet aTagSet;
    TWdSequence tempWdSequence;
    short i;
    boolean didFindIt;
    int j;
    int iWord;
    short ignoreErrorNum;

    ignoreErrorNum = 0;
    scannedInGroup = 0;
    qWdNum = 0;
    numGroupWithin = aWordSequence.fNumGroupWithin;
    numCommonWds = aWordSequence.fNumCommonWds;
    tCommon_0Base = aWordSequence.fTheCommonWds_0Base;
    tempWdSequence = new TWdSequence();
    // A within limit is added when the group may spread over more words than it has, or when words
    // are missing. Example: numGroupWithin 6 and one missing word give a limit of 4.
    if ((numGroupWithin > numGrp) || (nNotFound > 0)) {
      short quickMaxWithin = 0;
      quickMaxWithin = (short) (numGroupWithin - nNotFound - 1);
      doScanAddWithinModifier((short) numGrp, (short) quickMaxWithin, tempWdSequence, fTheVersion);
    }
    // endingAt is one past the group's last entry in matrixH, so the loop reads the numGrp entries
    // just before it.
    iWord = endingAt - numGrp;
    for (i = 1; i <= numGrp; i++) {
      boolean didNotFindIt = true;
      // Scans the 1-based not-found positions and leaves didNotFindIt false when i is one of them.
      for (j = 0; (j < nNotFound) && didNotFindIt; didNotFindIt = (i != tNotFound_0Base.Value[j - 1])) {
        j = j + 1;
      }
      iWord = iWord + 1;
      Integer tempVal = matrixH.get(iWord - 1);
      if (tempVal != null) {
        qWdNum = tempVal;
      }
      else {
        qWdNum = 0;
      }
      if (didNotFindIt) {
        didFindIt = false;
        // Counts a word as common when it appears in the sequence's common-word list or when it is
        // 0.
        for (j = 0; (j < numCommonWds) && !didFindIt; didFindIt = ((qWdNum == tCommon_0Base[j - 1]) || (qWdNum == 0))) {
          j = j + 1;
        }
        if (didFindIt) {
          scannedInGroup = (short) (scannedInGroup + 1);
        }
        aWdGroup = new TWdGroup();
        aWdGroup.AddNewWord(qWdNum);
        aTagSet = new TTagSet();
        VarParameter tempRef_ignoreErrorNum = new VarParameter(ignoreErrorNum);
        aTagSet.AddNewTag(aWordSequence.fWdGroupType, aWdGroup, false, tempRef_ignoreErrorNum);
        ignoreErrorNum = (Short) tempRef_ignoreErrorNum.Value;
        tempWdSequence.AddNewTerm(aTagSet);
      }
    }
    // The scan runs only when common words make up less than roughly 60 percent of the terms.
    // Example: 5 terms with 2 common ones gives round(3.33) = 3, and 5 > 3, so the scan runs.
    if (tempWdSequence.getfNTerms() > caltaNex.__Global.RoundToL(scannedInGroup / 0.6)) {
      TScanLimits scanLimits = new TScanLimits();
      ScanLimitsRec aLimit = new ScanLimitsRec();
      aLimit.refIndex = 0;
      aLimit.stopIndex = scanInfo.Value.nWds;
      VarParameter tempRef_aLimit = new VarParameter(aLimit);
      scanLimits.AddLimits(tempRef_aLimit);
      aLimit = (ScanLimitsRec) tempRef_aLimit.Value;
      VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
      DoUnitScan(tempWdSequence, tempRef_scanInfo, scanLimits, false);
      scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
      scanLimits.Free();
      VarParameter tempRef_scanInfo2 = new VarParameter(scanInfo.Value);
      // From here on, SaveTempWdSequence holds the temporary sequence; on the other path it is
      // freed at once.
      __Global.SaveTempWdSequence(tempRef_scanInfo2, tempWdSequence, aWordSequence);
      scanInfo.Value = ((ScanDataRec) tempRef_scanInfo2.Value);
    }
    else {
      tempWdSequence.Free();
    }
  }

  void doScanScanWordGroups(TWdSequence aWordSequence, VarParameter<ScanDataRec> scanInfo) {
    /*
    **  checks each word group in order against the words of the text;
    **  on failure retries with more leading words of the group counted as missing
    */
    int qWdNum;
    int i;
    int j;
    int iWord;
    int iTest;
    int saveITest;
    int numWds;
    int numSkipped;
    int firstWord;
    int lastWord;
    short inNotCount;
    short missingLimit;
    short[] tNotFound_0Base;
    AcArrayList<Integer> cacheH;
    boolean skipped;
    boolean groupDone;
    boolean didFindIt;
    boolean errorOK;

    qWdNum = 0;
    numWds = 0;
    tNotFound_0Base = new short[15];
    cacheH = null;
    errorOK = false;
    {
      VarParameter tempRef_cacheH = new VarParameter<>(cacheH);
      VarParameter tempRef_numWds = new VarParameter(numWds);
      VarParameter tempRef_unum_errorOK = new VarParameter<>(errorOK);
      doScanGetCacheFromWds(aWordSequence, scanInfo, tempRef_cacheH, tempRef_numWds, tempRef_unum_errorOK);
      cacheH = (AcArrayList<Integer>) tempRef_cacheH.Value;
      numWds = (Integer) tempRef_numWds.Value;
      errorOK = (Boolean) tempRef_unum_errorOK.Value;
    }
    if (!errorOK) {
      missingLimit = aWordSequence.fNumGroupSkipped;
      firstWord = 0;
      for (i = 1; i <= aWordSequence.getfNGroup(); i++) {
        // Each group is the next fNumInGroup entries of fGroups, so groups follow one another
        // without gaps.
        lastWord = aWordSequence.fNumInGroup + firstWord;
        numSkipped = 0;
        do {
          iWord = firstWord + numSkipped;
          // On a retry, the first numSkipped group words are marked missing without being
          // searched.
          for (j = 1; j <= numSkipped; j++) {
            tNotFound_0Base[j - 1] = (short) j;
          }
          iTest = 0;
          inNotCount = (short) numSkipped;
          // Each group word must appear in the cache after the previous word that was found, which
          // keeps the group in order. A word that is not found is recorded as missing, and the
          // search position goes back to where it was.
          while ((iWord < lastWord) && (inNotCount <= missingLimit)) {
            iWord = iWord + 1;
            Integer tempVal = aWordSequence.fGroups.get(iWord - 1);
            qWdNum = tempVal != null ? tempVal : 0;
            saveITest = iTest;
            didFindIt = false;
            while ((iTest < numWds) && !didFindIt) {
              iTest = iTest + 1;
              Integer tempVal2 = cacheH.get(iTest - 1);
              didFindIt = (tempVal2 != null) && (qWdNum == tempVal2);
            }
            if (!didFindIt) {
              inNotCount = (short) (inNotCount + 1);
              tNotFound_0Base[inNotCount - 1] = (short) (iWord - firstWord);
              iTest = saveITest;
            }
          }
          // Too many missing words leads to a retry with one more leading word skipped. Example:
          // with missingLimit 1, passes with 0 and 1 skipped are tried, and then the group is
          // given up.
          skipped = inNotCount > missingLimit;
          if (!skipped) {
            VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
            VarParameter tempRef_tNotFound_0Base = new VarParameter<>(tNotFound_0Base);
            AcArrayList<Integer> tempVar = aWordSequence.fGroups;
            doScanScanTheWdGroup(aWordSequence, tempRef_scanInfo, lastWord, inNotCount, tempRef_tNotFound_0Base, tempVar, (short) aWordSequence.fNumInGroup);
            scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
            tNotFound_0Base = (short[]) tempRef_tNotFound_0Base.Value;
          }
          else {
            numSkipped = numSkipped + 1;
          }
          groupDone = !skipped || (numSkipped > missingLimit);
        } while (!groupDone);
        firstWord = lastWord;
      }
    }
    cacheH.clear();
  }

  /**
   * Slides a window as wide as the group over the cached text words. It counts the matrix marks in
   * the window for every group word, and each marked text word is placed in groupH at its offset
   * in the window. A window with enough marks is compacted and scanned as a temporary group.
   */
  void doScanScanMatrixClusters(TWdSequence aWordSequence, VarParameter<ScanDataRec> scanInfo, AcArrayList<Integer> matrixH, int matrixSize, AcArrayList<Integer> cacheH, int numWds) {
    /*
    **  looks for runs of text words that hold enough words of the group in any order
    */
    int i;
    int iX;
    int iY;
    int numFound;
    int numKept;
    short numInGroup;
    short missingLimit;
    short[] tNotFound_0Base;
    AcArrayList<Integer> groupH;
    boolean skipped;

    tNotFound_0Base = new short[15];
    numInGroup = aWordSequence.fNumInGroup;
    missingLimit = aWordSequence.fNumGroupSkipped;
    skipped = false;
    groupH = new AcArrayList<>();
    if (!skipped) {
      for (i = 1; i <= numWds - (numInGroup - 1); i++) {
        numFound = 0;
        groupH.clear();
        for (iX = 1; iX <= numInGroup; iX++) {
          groupH.add(Integer.valueOf(-1));
        }
        for (iX = 0; iX <= numInGroup - 1; iX++) {
          for (iY = i; iY <= i + numInGroup - 1; iY++) {
            // The matrix is stored row by row, one row of numWds entries per group word, and iY is
            // the 1-based column of the text word.
            Integer tempVal = matrixH.get(iX * numWds + iY - 1);
            if (tempVal != null && tempVal > 0) {
              numFound = numFound + 1;
              groupH.set(iY - i, cacheH.get(iY - 1));
            }
          }
        }
        // numFound counts marks, so a text word that matches several group words is counted more
        // than once.
        if (numFound >= numInGroup - missingLimit) {
          /* drop the unfilled places */
          numKept = numInGroup;
          for (iX = numInGroup; iX >= 1; iX--) {
            Integer tempVal = groupH.get(iX - 1);
            if (tempVal != null && tempVal == -1) {
              numKept = numKept - 1;
              for (iY = iX; iY <= numKept; iY++) {
                groupH.set(iY - 1, groupH.get(iY + 1 - 1));
              }
            }
          }
          if (numKept >= numInGroup - missingLimit) {
            VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
            VarParameter tempRef_tNotFound_0Base = new VarParameter<>(tNotFound_0Base);
            // endingAt is set to numKept so that doScanScanTheWdGroup reads groupH from its first
            // entry.
            doScanScanTheWdGroup(aWordSequence, tempRef_scanInfo, numKept, (short) 0, tempRef_tNotFound_0Base, groupH, (short) numKept);
            scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
            tNotFound_0Base = (short[]) tempRef_tNotFound_0Base.Value;
          }
        }
      }
    }
    groupH.clear();
  }

  void doScanScanRandomWordGroups(TWdSequence aWordSequence, VarParameter<ScanDataRec> scanInfo) {
    /*
    **  marks in a matrix (group word by text word) where each group word occurs in the text
    */
    int i;
    int iIndex;
    int iTest;
    int iWord;
    int firstWord;
    int lastWord;
    int yOffset;
    int inNotCount;
    short compareNum1;
    int qWdNum;
    int numWds;
    AcArrayList<Integer> cacheH;
    AcArrayList<Integer> matrixH;
    int matrixSize;
    boolean didFindIt;
    boolean errorOK;

    numWds = 0;
    cacheH = null;
    matrixH = null;
    matrixSize = 0;
    errorOK = false;
    {
      VarParameter tempRef_cacheH = new VarParameter<>(cacheH);
      VarParameter tempRef_numWds = new VarParameter(numWds);
      VarParameter tempRef_unum_errorOK = new VarParameter<>(errorOK);
      doScanGetCacheFromWds(aWordSequence, scanInfo, tempRef_cacheH, tempRef_numWds, tempRef_unum_errorOK);
      cacheH = (AcArrayList<Integer>) tempRef_cacheH.Value;
      numWds = (Integer) tempRef_numWds.Value;
      errorOK = (Boolean) tempRef_unum_errorOK.Value;
    }
    if (!errorOK) {
      // One row of numWds cells for each word in the group.
      matrixSize = numWds * aWordSequence.fNumInGroup;
      matrixH = new AcArrayList<>();
    }
    if (!errorOK) {
      compareNum1 = aWordSequence.fNumGroupSkipped;
      iWord = 0;
      for (i = 1; i <= aWordSequence.getfNGroup(); i++) {
        inNotCount = 0;
        firstWord = iWord;
        lastWord = aWordSequence.fNumInGroup + iWord;
        // The matrix is refilled with zeros for each group, because the marks of one group must
        // not mix with another's.
        matrixH.clear();
        for (iIndex = 1; iIndex <= matrixSize; iIndex++) {
          matrixH.add(Integer.valueOf(0));
        }
        // Stops filling once more words are missing than the group allows, and such a group is not
        // searched for clusters.
        while ((iWord < lastWord) && (inNotCount <= compareNum1)) {
          iWord = iWord + 1;
          Integer tempVal = aWordSequence.fGroups.get(iWord - 1);
          qWdNum = tempVal != null ? tempVal : 0;
          yOffset = (iWord - firstWord - 1) * numWds;
          didFindIt = false;
          for (iTest = 1; iTest <= numWds; iTest++) {
            Integer tempVal2 = cacheH.get(iTest - 1);
            if (tempVal2 != null) {
              if (qWdNum == tempVal2) {
                didFindIt = true;
                matrixH.set(yOffset + iTest - 1, 1);
              }
            }
          }
          if (!didFindIt) {
            inNotCount = inNotCount + 1;
          }
        }
        // Moves iWord to the end of the group even when the loop stopped early, so the next group
        // starts at the right entry.
        iWord = lastWord;
        if (inNotCount <= compareNum1) {
          VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
          doScanScanMatrixClusters(aWordSequence, tempRef_scanInfo, matrixH, matrixSize, cacheH, numWds);
          scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
        }
      }
    }
    cacheH.clear();
    matrixH.clear();
  }

  /**
   * Every tag of the tag set must match the word at whichWd, and the loop stops at the first tag
   * that fails. It also stops at once when the word decodes as punctuation or a variant, and in
   * that case it reports no match. The tag type picks the word array: -2 uses the lexical entries,
   * 17, 21 and 22 the tags, and other types the plain words.
   */
  static boolean doScanWordInTagSet(int whichWd, int maxWords, TTagSet aWordGroup, @ValueTypeParameter VarParameter<Boolean> isPunct, @ValueTypeParameter VarParameter<Boolean> isVariantTerm, VarParameter<ScanDataRec> scanInfo) {
    boolean foundIt;
    int qWdNum;
    TLongIntArray useWdsH;
    int i;
    int j;

    foundIt = true;
    isVariantTerm.Value = false;
    isPunct.Value = false;
    i = 0;
    while(i < aWordGroup.fNGroups && foundIt && !isPunct.Value && !isVariantTerm.Value){
      i = i + 1;
      switch(aWordGroup.fTheTag_0Base[i - 1].fTagType) {
        case -2:{
          useWdsH = scanInfo.Value.theLex;
          break;
        }
        case 22:{
          useWdsH = scanInfo.Value.theTags;
          break;
        }
        case 21:{
          useWdsH = scanInfo.Value.theTags;
          break;
        }
        case 17:{
          useWdsH = scanInfo.Value.theTags;
          break;
        }
        default:{
          useWdsH = scanInfo.Value.theWds;
          break;
        }
      }
      short testWd = (short) useWdsH.LongIntAtIndex(whichWd);
      VarParameter tempRef_isPunct = new VarParameter(isPunct.Value);
      VarParameter tempRef_isVariantTerm = new VarParameter(isVariantTerm.Value);
      qWdNum = p205Version.__Global.GetActualWdNum(maxWords, (short) testWd, tempRef_isPunct, tempRef_isVariantTerm);
      isPunct.Value = (Boolean) tempRef_isPunct.Value;
      isVariantTerm.Value = (Boolean) tempRef_isVariantTerm.Value;
      foundIt = false;
      if (!isPunct.Value && !isVariantTerm.Value) {
        j = 0;
        while((j < aWordGroup.fTheTag_0Base[i - 1].fWdGroup.getfNWords() && !foundIt)) {
          j = j + 1;
          /* a negative entry starts a range of word numbers */
          if (aWordGroup.fTheTag_0Base[i - 1].fWdGroup.fWords.LongIntAtIndex(j) < 0) {
            // A range entry and its end take two slots. Example: the entries -10 and 20 accept any
            // word number from 10 to 20.
            foundIt = qWdNum >= zenroVio.__Global.ABS(aWordGroup.fTheTag_0Base[i - 1].fWdGroup.fWords.LongIntAtIndex(j));
            j = j + 1;
            if (foundIt) {
              foundIt = qWdNum <= aWordGroup.fTheTag_0Base[i - 1].fWdGroup.fWords.LongIntAtIndex(j);
            }
          }
          else {
            foundIt = qWdNum == aWordGroup.fTheTag_0Base[i - 1].fWdGroup.fWords.LongIntAtIndex(j);
          }
        }
        if (aWordGroup.fTheTag_0Base[i - 1].fIsNot) {
          foundIt = !foundIt;
        }
      }
    }
    return foundIt;
  }

  void doScanGetMaxWords(TWdSequence aWordSequence, @ValueTypeParameter VarParameter<Integer> maxNum) {
    // Only the first tag of the first term decides which list size is used to decode words for the
    // whole sequence.
    switch(aWordSequence.fTerms.get(0).fTheTag_0Base[0].fTagType) {
      case -2:{
        maxNum.Value = fTheVersion.fLexList.getfNWords();
        break;
      }
      case 17:{
        maxNum.Value = fTheVersion.fTagList.getfNWords();
        break;
      }
      default:{
        maxNum.Value = fTheVersion.fWordList.getfNWords();
        break;
      }
    }
  }

  /**
   * Moves i forward one word at a time from i + 1, and at each word tries terms 1 through numFuzzy
   * + 1. On a match it returns true with i and fuzzTerm left on the word and the term that
   * matched. The sequence must have at least numFuzzy + 1 terms.
   */
  boolean doScanGetFirstFuzzyHitOK(TWdSequence aWordSequence, VarParameter<ScanDataRec> scanInfo, @ValueTypeParameter VarParameter<Short> fuzzTerm, @ValueTypeParameter VarParameter<Integer> i) {
    /*
    **  finds the next word that matches one of the first fuzzy terms
    */
    boolean isPunct;
    boolean isVariantTerm;
    int maxNum;
    boolean aMatch;
    short numFuzzy;

    isPunct = false;
    isVariantTerm = false;
    maxNum = 0;
    numFuzzy = aWordSequence.fNumFuzzy;
    VarParameter tempRef_maxNum = new VarParameter(maxNum);
    doScanGetMaxWords(aWordSequence, tempRef_maxNum);
    maxNum = (Integer) tempRef_maxNum.Value;
    aMatch = false;
    while((i.Value < scanInfo.Value.nWds && !aMatch)) {
      i.Value = i.Value + 1;
      fuzzTerm.Value = (short) 0;
      while((fuzzTerm.Value < numFuzzy + 1 && !aMatch)) {
        fuzzTerm.Value = (short) (fuzzTerm.Value + 1);
        int tempValue = 0;
        tempValue = i.Value;
        TTagSet tempVar = aWordSequence.fTerms.get(fuzzTerm.Value - 1);
        VarParameter tempRef_isPunct = new VarParameter(isPunct);
        VarParameter tempRef_isVariantTerm = new VarParameter(isVariantTerm);
        VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
        aMatch = doScanWordInTagSet(tempValue, maxNum, tempVar, tempRef_isPunct, tempRef_isVariantTerm, tempRef_scanInfo);
        isPunct = (Boolean) tempRef_isPunct.Value;
        isVariantTerm = (Boolean) tempRef_isVariantTerm.Value;
        scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
      }
    }
    return aMatch;
  }

  /**
   * Starting from term start_at, it reads the following words and adds each term that matches, in
   * order, to tempWdSequence. Skipped terms and words that match nothing count as errors. It
   * returns whether enough terms matched within the fuzzy allowance, with i left at the last word
   * read.
   */
  boolean doScanFuzzyPhraseFound(TWdSequence aWordSequence, TWdSequence tempWdSequence, VarParameter<ScanDataRec> scanInfo, short start_at, @ValueTypeParameter VarParameter<Integer> i) {
    /*
    **  collects the following terms in order into tempWdSequence while the number
    **  of missed terms stays within the fuzzy allowance
    */
    int termNum;
    int maxNum;
    boolean aMatch;
    short numFuzzy;
    short numTerms;
    boolean pStop;
    boolean earliestStop;
    boolean isPunct;
    boolean isVariantTerm;
    boolean lastNotFound;
    boolean wasVariant;
    int numFuzzyError;
    int lastMatchTerm;

    maxNum = 0;
    numFuzzy = aWordSequence.fNumFuzzy;
    numTerms = aWordSequence.getfNTerms();
    VarParameter tempRef_maxNum = new VarParameter(maxNum);
    doScanGetMaxWords(aWordSequence, tempRef_maxNum);
    maxNum = (Integer) tempRef_maxNum.Value;
    tempWdSequence.AddNewTerm(aWordSequence.fTerms.get(start_at - 1));
    lastNotFound = false;
    lastMatchTerm = start_at;
    wasVariant = false;
    pStop = false;
    earliestStop = false;
    // The terms before start_at were already passed over, so they count as errors from the start.
    numFuzzyError = start_at - 1;
    while((i.Value < scanInfo.Value.nWds && !(pStop || earliestStop))){
      i.Value = i.Value + 1;
      aMatch = false;
      isPunct = false;
      isVariantTerm = false;
      termNum = lastMatchTerm;
      // Only terms after the last matched term are tried, which keeps the phrase in order.
      while((termNum < numTerms && !(aMatch || isPunct || isVariantTerm))) {
        termNum = termNum + 1;
        TTagSet tempVar = aWordSequence.fTerms.get(termNum - 1);
        VarParameter tempRef_isPunct = new VarParameter(isPunct);
        VarParameter tempRef_isVariantTerm = new VarParameter(isVariantTerm);
        VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
        aMatch = doScanWordInTagSet(i.Value, maxNum, tempVar, tempRef_isPunct, tempRef_isVariantTerm, tempRef_scanInfo);
        isPunct = (Boolean) tempRef_isPunct.Value;
        isVariantTerm = (Boolean) tempRef_isVariantTerm.Value;
        scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
        if (aMatch) {
          tempWdSequence.AddNewTerm(aWordSequence.fTerms.get(termNum - 1));
        }
      }
      if (isVariantTerm) {
        wasVariant = true;
      }
      else if (wasVariant) {
        wasVariant = false;
        i.Value = i.Value + 1;
      }
      if ((!isVariantTerm && !isPunct)) {
        if (aMatch) {
          if (!lastNotFound) {
            // The terms jumped over count as errors unless the word before was already counted as
            // a miss. Example: lastMatchTerm 2 and termNum 5 add 2 errors.
            numFuzzyError = numFuzzyError + termNum - lastMatchTerm - 1;
          }
          lastNotFound = false;
          lastMatchTerm = termNum;
        }
        else {
          numFuzzyError = numFuzzyError + 1;
          lastNotFound = true;
        }
      }
      pStop = (numFuzzyError > numFuzzy);
      earliestStop = (lastMatchTerm == numTerms);
      // A phrase that has gone one error past the allowance can still end early and succeed,
      // provided the terms matched so far plus the allowance cover all the terms.
      if (pStop && !earliestStop) {
        earliestStop = ((numFuzzyError - 1) <= numFuzzy);
        if (earliestStop) {
          earliestStop = ((tempWdSequence.getfNTerms() + numFuzzy) >= numTerms);
        }
        if (earliestStop) {
          pStop = false;
        }
      }
    }
    if (!pStop) {
      // The final result needs the matched terms plus the allowance to reach the number of terms.
      if (!((tempWdSequence.getfNTerms() + numFuzzy) >= numTerms)) {
        pStop = true;
      }
    }
    return !pStop;
  }

  /**
   * For every place where one of the first terms matches, it collects the following terms in
   * order. It adds a within limit that covers the span of words, unless maxWithin is given, and
   * then scans from the start word. Only the first new hit of each such scan is kept, and the
   * temporary sequence's terms and modifiers are cleared for the next try.
   */
  void doScanScanFuzzyPhrase(TWdSequence aWordSequence, VarParameter<ScanDataRec> scanInfo, short maxWithin) {
    /*
    **  looks for the first term of the fuzzy phrase anywhere in the text,
    **  then for the following terms in order
    */
    TWdSequence tempWdSequence;
    int startedAt;
    short fuzzTerm;
    boolean aMatch;
    boolean foundOne;
    int j;

    foundOne = false;
    tempWdSequence = new TWdSequence();
    startedAt = 0;
    while(startedAt < scanInfo.Value.nWds) {
      fuzzTerm = 0;
      VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
      VarParameter tempRef_fuzzTerm = new VarParameter(fuzzTerm);
      VarParameter tempRef_startedAt = new VarParameter(startedAt);
      aMatch = doScanGetFirstFuzzyHitOK(aWordSequence, tempRef_scanInfo, tempRef_fuzzTerm, tempRef_startedAt);
      scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
      fuzzTerm = (Short) tempRef_fuzzTerm.Value;
      startedAt = (Integer) tempRef_startedAt.Value;
      if (aMatch) {
        int quickG3NumBegin = startedAt;
        VarParameter tempRef_scanInfo2 = new VarParameter(scanInfo.Value);
        VarParameter tempRef_startedAt2 = new VarParameter(startedAt);
        aMatch = doScanFuzzyPhraseFound(aWordSequence, tempWdSequence, tempRef_scanInfo2, fuzzTerm, tempRef_startedAt2);
        scanInfo.Value = ((ScanDataRec) tempRef_scanInfo2.Value);
        startedAt = (Integer) tempRef_startedAt2.Value;
        if (aMatch) {
          short testWithin;
          if (maxWithin == 0) {
            // With no maxWithin given, the limit is the number of words the fuzzy match spanned.
            testWithin = (short) (startedAt - quickG3NumBegin);
          }
          else {
            testWithin = maxWithin;
          }
          // A limit is added only when the span is wider than the terms need. Example: a span of 4
          // with 3 terms adds one, because 5 > 3.
          if ((testWithin + 1) > tempWdSequence.getfNTerms()) {
            doScanAddWithinModifier((short) tempWdSequence.getfNTerms(), (short) testWithin, tempWdSequence, fTheVersion);
          }
          // This is a hit count, so the removal below keeps only the first hit this scan adds.
          int saveNumTempHits = fTheHits.getfNHits();
          TScanLimits scanLimits = new TScanLimits();
          ScanLimitsRec aLimit = new ScanLimitsRec();
          // The scan begins one word before the word that started the match.
          aLimit.refIndex = quickG3NumBegin - 1;
          aLimit.stopIndex = scanInfo.Value.nWds;
          VarParameter tempRef_aLimit = new VarParameter(aLimit);
          scanLimits.AddLimits(tempRef_aLimit);
          aLimit = (ScanLimitsRec) tempRef_aLimit.Value;
          VarParameter tempRef_scanInfo3 = new VarParameter(scanInfo.Value);
          DoUnitScan(tempWdSequence, tempRef_scanInfo3, scanLimits, false);
          scanInfo.Value = ((ScanDataRec) tempRef_scanInfo3.Value);
          scanLimits.Free();
          if (fTheHits.getfNHits() > (saveNumTempHits + 1)) {
            fTheHits.fHits.removeRange(saveNumTempHits + 1, fTheHits.getfNHits());
          }
          int numModifiers = tempWdSequence.getfNModifiers();
          for (j = 1; j <= numModifiers; j++) {
            tempWdSequence.fModifiers.get(j - 1).Free();
          }
          tempWdSequence.fModifiers.clear();
          foundOne = true;
        }
        else {
          // After a failed match, the search starts again from the word after the one that began
          // the try.
          startedAt = quickG3NumBegin;
        }
        tempWdSequence.fTerms.clear();
      }
    }
    if (foundOne) {
      VarParameter tempRef_scanInfo4 = new VarParameter(scanInfo.Value);
      __Global.SaveTempWdSequence(tempRef_scanInfo4, tempWdSequence, aWordSequence);
      scanInfo.Value = ((ScanDataRec) tempRef_scanInfo4.Value);
    }
    else {
      tempWdSequence.Free();
    }
  }

  /**
   * Scans the parse unit's own sequence over a single limit that covers the whole text.
   */
  void doScanDoSimpleScan(VarParameter<ScanDataRec> scanInfo) {
    TScanLimits scanLimits;
    ScanLimitsRec tLim;

    scanLimits = new TScanLimits();
    tLim = new ScanLimitsRec();
    tLim.refIndex = 0;
    tLim.stopIndex = scanInfo.Value.nWds;
    VarParameter tempRef_tLim = new VarParameter(tLim);
    scanLimits.AddLimits(tempRef_tLim);
    tLim = (ScanLimitsRec) tempRef_tLim.Value;
    TWdSequence tempVar = fFromParseUnit.fWdSequence;
    VarParameter tempRef_scanInfo = new VarParameter(scanInfo.Value);
    DoUnitScan(tempVar, tempRef_scanInfo, scanLimits, false);
    scanInfo.Value = ((ScanDataRec) tempRef_scanInfo.Value);
    scanLimits.Free();
  }

  /**
   * Returns the number of words after the punctuation at the start and at the end of the text has
   * been taken off. When dependingOn is a within AND function, the end is counted only as far as
   * its limit reaches back from the last word.
   */
  public int GetLastWordNum(ScanDataRec scanInfo, TFunction dependingOn) {
    /*
    **  counts the punctuation at the end (within the within range) and at the start of the text
    */
    int stopAt = 0;
    int max = 0;
    int j = 0;
    int compareNum2 = 0;
    int withinNPunct;
    boolean tIsPunct = false;
    if (dependingOn != null) {
      if (dependingOn.fIsAnd) {
        if ((dependingOn instanceof TANDFunction ? (TANDFunction) dependingOn : null).fIsWithin) {
          if ((dependingOn instanceof TANDFunction ? (TANDFunction) dependingOn : null).fWithinRangeLimit == 0) {
            int tempValue = 0;
            tempValue = stopAt;
            stopAt = tempValue + (dependingOn instanceof TANDFunction ? (TANDFunction) dependingOn : null).fWithinValue;
          }
          else {
            int tempValue2 = 0;
            tempValue2 = stopAt;
            stopAt = tempValue2 + (dependingOn instanceof TANDFunction ? (TANDFunction) dependingOn : null).fWithinRangeLimit;
          }
        }
      }
    }
    max = scanInfo.nWds + 1;
    j = 0;
    // Counts punctuation backwards from the last word, and a variant counts twice. The loop stops
    // once it is more than stopAt plus the count from the end, or at the first word.
    do {
      max = max - 1;
      compareNum2 = scanInfo.refHandle.LongIntAtIndex(max);
      tIsPunct = compareNum2 > 32500;
      if (tIsPunct) {
        j = j + 1;
        if (compareNum2 == 32767) {
          j = j + 1;
        }
      }
    } while(!(((max <= scanInfo.nWds - stopAt - j) || (max <= 1))));
    // When the loop stopped on punctuation, punctuation just before that word is counted as well.
    if (tIsPunct) {
      if ((max > 1) && (scanInfo.refHandle.LongIntAtIndex(max - 1) > 32500)) {
        j = j + 1;
      }
    }
    withinNPunct = j;
    max = 0;
    j = 0;
    // Counts punctuation forwards from the first word. When the version has tags, a variant also
    // skips the word after it and counts it.
    do {
      max = max + 1;
      compareNum2 = scanInfo.refHandle.LongIntAtIndex(max);
      tIsPunct = compareNum2 > 32500;
      if (tIsPunct) {
        j = j + 1;
        if (compareNum2 == 32767) {
          if (fTheVersion.fHasTags) {
            j = j + 1;
            max = max + 1;
          }
        }
      }
    } while(max < scanInfo.nWds - stopAt - withinNPunct);
    if (tIsPunct) {
      if ((max < scanInfo.nWds) && (scanInfo.refHandle.LongIntAtIndex(max + 1) > 32500)) {
        j = j + 1;
      }
    }
    // Example: 50 words with 2 punctuation words counted at the start and 3 at the end give 45.
    return scanInfo.nWds - j - withinNPunct;
  }

  public void UpdateHitPositions() {
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    // Returns the shared meta class instance, which identifies TScanHit as the concrete type.
    return TScanHit.MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass {
    public static final TScanHit.MetaClass Instance = new TScanHit.MetaClass();
    protected MetaClass() {}
    public Class ActualType() {
      return TScanHit.class;
    }


    /**
     * Builds a TScanHit and copies hasError back to the caller's parameter after construction.
     */
    public Object new_(TParseUnit rootParseUnit, TFinalParse rootParse, TTextList textList, @ValueTypeParameter VarParameter<Boolean> hasError) {
      VarParameter tempRef_hasError = new VarParameter(hasError.Value);
      TScanHit result = new TScanHit(rootParseUnit, rootParse, textList, tempRef_hasError);
      hasError.Value = ((Boolean) tempRef_hasError.Value);
      return result;
    }
  }
}
