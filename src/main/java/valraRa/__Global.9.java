package valraRa;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TStrArray;
import p205Version.TDisplayList;
import p205Version.THelpStyleArray;
import p205Version.TVersion;

public class __Global {

  // -------------------------------------------------------------------------------

  static void CheckLemmaMatching (TVersion theVersion, short compareType, int corrVsNum, int nWords, int fromNWords,
                                  int wdOffset, TStrArray theLemmas,
                                  TStrArray fromLemmas, TDiffHiliteArray theHilites, @ValueTypeParameter
                                  VarParameter<Integer> numHilite, boolean isGreek, boolean isHebrew,
                                  boolean isMultiText, @ValueTypeParameter
                                  VarParameter<Boolean> hasError)
  {
    boolean fixDiacritic = false;
    boolean fixMinorTags = false;
    boolean isAdditionalWord = false;
    boolean isTag = false;
    boolean fixGkDiacritic = false;
    boolean fixUpperCase = false;

    {
      VarParameter tagRef = new VarParameter<Boolean>(isTag);
      VarParameter fixDiacriticRef = new VarParameter<Boolean>(fixDiacritic);
      VarParameter fixMinorTagsRef = new VarParameter<Boolean>(fixMinorTags);
      VarParameter fixGkDiacriticRef = new VarParameter<Boolean>(fixGkDiacritic);
      VarParameter fixUpperCaseRef = new VarParameter<Boolean>(fixUpperCase);
      // InitLemmaFlags derives the comparison flags from compareType. The wrappers carry the
      // results back, since Java passes booleans by value.
      InitLemmaFlags((short) compareType, isGreek, isHebrew, tagRef,
                                                             fixDiacriticRef, fixMinorTagsRef,
                                                             fixGkDiacriticRef, fixUpperCaseRef);
 
      isTag = (Boolean) tagRef.Value;
      fixDiacritic = (Boolean) fixDiacriticRef.Value;
      fixMinorTags = (Boolean) fixMinorTagsRef.Value;
      fixGkDiacritic = (Boolean) fixGkDiacriticRef.Value;
      fixUpperCase = (Boolean) fixUpperCaseRef.Value;
    }

    int iWord = 1;
    int offset = 0;

    int nWdInfoWords = 0;
    TIntArray wdInfo = null;
    boolean done;
    do
    {
      // Both lists are walked with 1-based indices: word iWord here lines up with word iWord +
      // offset in fromLemmas. The walk ends only once both sides are past their last word.
      done = ((iWord > nWords) && (iWord + offset > fromNWords));
      if (!done)
      {
        boolean isBlankLemma;
        boolean checkMatch;
        do
        {
          isBlankLemma = false;
          // Once either side runs out, the position counts as a mismatch, so trailing extra words
          // still reach FindLemmaMatch.
          if ((iWord > nWords) || (iWord + offset > fromNWords))
            checkMatch = true;
          else
            checkMatch = false;
          if (!checkMatch)
          {
            String theWord = theLemmas.StringAtIndex(iWord);
            String fromWord = fromLemmas.StringAtIndex(iWord + offset);
            checkMatch = !(Remobjects.Elements.System.__Global.op_Equality(theWord, fromWord));
            // Normalisation is applied only after the plain comparison fails, and it works on
            // local copies.
            if (checkMatch && fixDiacritic)
            {
              {
                VarParameter<String> theWordRef = new VarParameter<String>(theWord);
                DoFixDiacritic (theWordRef, fixMinorTags, fixGkDiacritic, fixUpperCase,
                                    isGreek, isHebrew);
 
                theWord = theWordRef.Value;
              }
              {
                VarParameter<String> fromWordRef = new VarParameter<String>(fromWord);
                DoFixDiacritic (fromWordRef, fixMinorTags, fixGkDiacritic, fixUpperCase,
                                    isGreek, isHebrew);
 
                fromWord = fromWordRef.Value;
              }
              checkMatch = !(Remobjects.Elements.System.__Global.op_Equality(theWord, fromWord));
            }
            if (checkMatch)
            {
              // A blank lemma on this side steps only this side. Offset drops by one so the from
              // index stays put, e.g. iWord 3, offset 0 becomes iWord 4, offset -1, and the from
              // index is still 3.
              if (Remobjects.Elements.System.__Global.op_Equality(theWord, ""))
              {
                iWord = iWord + 1;
                offset = offset - 1;
                if (iWord < nWords)
                {
                  // The iWord < nWords guard keeps iWord + 1 in range. A lemma repeated in the
                  // next slot is stepped over as well.
                  if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iWord), theLemmas.StringAtIndex(iWord + 1)))
                  {
                    iWord = iWord + 1;
                    offset = offset - 1;
                  }
                }
                isBlankLemma = true;
              }
              else
              {
                // A blank lemma on the from side moves only the from index, by raising offset.
                if (Remobjects.Elements.System.__Global.op_Equality(fromWord, ""))
                {
                  offset = offset + 1;
                  if (iWord + offset < fromNWords)
                  {
                    if (Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(iWord + offset),
                                             fromLemmas.StringAtIndex(iWord + offset + 1)))
                      offset = offset + 1;
                  }
                  isBlankLemma = true;
                }
                else
                  isBlankLemma = false;
              }
            }
          }
        } 
        while (!!isBlankLemma);

        if (checkMatch)
        {
          int saveIWord = iWord;
          // FindLemmaMatch gets iWord clamped to nWords. saveIWord keeps the true mismatch start
          // for the selection.
          if (iWord > nWords)
          {
            iWord = nWords;
          }
          int saveOffset = offset;

          {
            VarParameter iWordRef = new VarParameter<Integer>(iWord);
            VarParameter offsetRef = new VarParameter<Integer>(offset);
            VarParameter isAdditionalRef = new VarParameter<Boolean>(isAdditionalWord);
            FindLemmaMatch (nWords, fromNWords, theLemmas, fromLemmas,
                                        iWordRef, offsetRef, isGreek, isHebrew,
                                        isAdditionalRef);
 
            iWord = (Integer) iWordRef.Value;
            offset = (Integer) offsetRef.Value;
            isAdditionalWord = (Boolean) isAdditionalRef.Value;
          }

          boolean doHilite = true;

          {
            VarParameter doHiliteRef = new VarParameter<Boolean>(doHilite);
            CheckFinalWordHilite (theLemmas, fromLemmas, iWord, offset, nWords,
                                      fromNWords, fixDiacritic, fixMinorTags, isGreek, isHebrew, isMultiText,
                                      doHiliteRef);
 
            doHilite = (Boolean) doHiliteRef.Value;
          }
          if (!doHilite)
          {
            // The word is still highlighted when FindLemmaMatch moved the from index forward, i.e.
            // from words were skipped.
            doHilite = (saveIWord + saveOffset < iWord + offset);
          }
          if (!doHilite)
          {
            // Each neighbour is read only when both indices are inside their lists.
            if (((iWord > 1) && (iWord <= nWords)) &&
                 ((iWord + offset > 1) && (iWord + offset <= fromNWords)))
            {
              doHilite = (!(Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iWord - 1), "")) &&
                                        !(Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(iWord + offset - 1), "")));
              if (!doHilite)
                doHilite = (!(Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iWord), "")) &&
                                        !(Remobjects.Elements.System.__Global.op_Equality(fromLemmas.StringAtIndex(iWord + offset), "")));
            }
          }
          if (!doHilite)
          {
            {
              VarParameter doHiliteRef = new VarParameter<Boolean>(doHilite);
              // This second check is the same call with isMultiText forced to false.
              CheckFinalWordHilite (theLemmas, fromLemmas, iWord, offset, nWords,
                                        fromNWords, fixDiacritic, fixMinorTags, isGreek, isHebrew, false,
                                        doHiliteRef);
 
              doHilite = (Boolean) doHiliteRef.Value;
            }
          }
          if (doHilite && !isAdditionalWord)
          {
            // A mismatch that began past the end of fromLemmas marks the hilite as an additional
            // word.
            isAdditionalWord = saveIWord + saveOffset - fromNWords > 0;
          }
          if (doHilite)
          {
            // Word info is fetched once, only when the first hilite is needed. It is freed after
            // the loop.
            if (wdInfo == null)
            {
              wdInfo = new TIntArray();
              TDisplayList fTheDisplay = theVersion.fTheDisplay;
              {
                VarParameter wdInfoRef = new VarParameter<TIntArray>(wdInfo);
                VarParameter nWdInfoWordsRef = new VarParameter<Integer>(nWdInfoWords);
                // GetWdInfo can set the caller's error flag, and an error also ends the outer
                // loop.
                VarParameter hasErrorRef = new VarParameter<Boolean>(hasError.Value.booleanValue());
                fTheDisplay.GetWdInfo (wdInfoRef, corrVsNum + 32767 - 1, nWdInfoWordsRef,
                                                hasErrorRef);
 
                wdInfo = (TIntArray) wdInfoRef.Value;
                nWdInfoWords = (Integer) nWdInfoWordsRef.Value;
                hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
              }
            }
            if (!hasError.Value.booleanValue())
            {
              int startSelect;
              int endSelect;

              // A mismatch at or past the last word gives a zero-width selection just before the
              // last word-info entry.
              if ((saveIWord >= iWord) && (saveIWord >= nWords) && !isAdditionalWord)
              {
                startSelect = wdInfo.IntAtIndex(nWdInfoWords) - 1;
                endSelect = startSelect;
              }
              else
              {
                // Word info is read at index word - 1 + wdOffset. Any index of 0 or less is
                // replaced by position 1, and an end past the table uses its last entry.
                if (saveIWord + wdOffset <= 1)
                  startSelect = 1;
                else
                {
                  startSelect = wdInfo.IntAtIndex(saveIWord - 1 + wdOffset);
                }
                if (iWord + wdOffset <= 1)
                  endSelect = 1;
                else
                  if (iWord + wdOffset > nWdInfoWords)
                    endSelect = wdInfo.IntAtIndex(nWdInfoWords);
                  else
                  {
                    endSelect = wdInfo.IntAtIndex(iWord - 1 + wdOffset);
                  }
              }
              // For a multi-word span outside Hebrew, a blank lemma before the start widens the
              // selection back by one. A blank lemma at the end pulls the end back one entry.
              if (iWord > saveIWord)
              {
                if (!isHebrew)
                {
                  if (saveIWord + wdOffset > 1)
                  {
                    if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(saveIWord - 1 + wdOffset), ""))
                      startSelect = startSelect - 1;
                    if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iWord - 1 + wdOffset), ""))
                      endSelect = wdInfo.IntAtIndex(iWord - 2 + wdOffset);
                  }
                  endSelect = endSelect - 1;
                }
              }
              else
                if (iWord - 1 + wdOffset > 0)
                  if (Remobjects.Elements.System.__Global.op_Equality(theLemmas.StringAtIndex(iWord - 1 + wdOffset), ""))
                  {
                    startSelect = startSelect - 1;
                    endSelect = endSelect - 1;
                  }
              // The end is never left before the start.
              if (endSelect < startSelect)
                endSelect = startSelect;
              if (startSelect == endSelect)
              {
                {
                  // The selection is passed as 16-bit values, so positions outside the short range
                  // would wrap here.
                  VarParameter shortStartRef = new VarParameter<Short>((short) startSelect);
                  VarParameter shortEndRef = new VarParameter<Short>((short) endSelect);
                  VarParameter additionalRef = new VarParameter<Boolean>(isAdditionalWord);
                  CheckVariantOverstrike (theLemmas, fromLemmas, iWord, offset, nWords,
                                              fromNWords, wdInfo, shortStartRef, shortEndRef, additionalRef);
 
                  startSelect = ((Short) shortStartRef.Value).shortValue();
                  endSelect = ((Short) shortEndRef.Value).shortValue();
                  isAdditionalWord = (Boolean) additionalRef.Value;
                }
              }
              // Outside Hebrew both ends shift up by one. In Hebrew only values of 0 or less
              // shift.
              if ((startSelect <= 0) || !isHebrew)
                startSelect = startSelect + 1;
              if ((endSelect <= 0) || !isHebrew)
                endSelect = endSelect + 1;
              int wdNum = iWord - 1 + wdOffset;
              // The from-side word number uses the same mapping plus offset.
              int fromWdNum = iWord - 1 + wdOffset + offset;
              {
                // numHilite goes in and out through a copy, because AddNewHilite may change the
                // count.
                VarParameter numHiliteRef = new VarParameter<Integer>(numHilite.Value.intValue());
                AddNewHilite (startSelect, endSelect, wdNum, fromWdNum, isAdditionalWord,
                                            theHilites, numHiliteRef);
 
                numHilite.Value = ((Integer) numHiliteRef.Value).intValue();
              }
            }
          }
        }
        else
          iWord = iWord + 1;
      }
    } 
    while (!(done || hasError.Value.booleanValue()));
    if (wdInfo != null)
      wdInfo.Free();
  }

  // -------------------------------------------------------------------------------

  static boolean HasMultipleLemmas(THelpStyleArray styleInfo, int nStyles)
  {
    boolean result;
    boolean gotLemma = false;
    int index = 0;
    // Style entries are 1-based. The result is true as soon as any entry's font code is -1, and
    // false when nStyles is 0 or less.
    while ((index < nStyles) && !(gotLemma)) {
      index = index + 1;
      gotLemma = (styleInfo.FontCodeAtIndex(index) == -1);
    }
    result = gotLemma;
    return result;
  }

  // -------------------------------------------------------------------------------

  static void DisposeAllHandles(TLongIntArray theWords, TLongIntArray fromWords,
                                TStrArray theLemmas, TStrArray fromLemmas,
                                TStrArray saveLemmas, THelpStyleArray styleInfo)
  {
    // Only the two word arrays and styleInfo are freed here, and null arguments are skipped.
    if (theWords != null)
      theWords.Free();
    if (fromWords != null)
      fromWords.Free();
    if (styleInfo != null)
      styleInfo.Free();
  }
 
}
