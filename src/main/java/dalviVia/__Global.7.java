package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import dalneTo.TProgressDlg;
import p205Version.TDisplayList;
import p205Version.TVersion;

import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;

import talreTec.WdStatInfo;
import quadaTec.TStatWords;

public class __Global
{
  /**
   * Returns true when the first numChars characters are all blanks, and also when numChars is zero
   * or negative, since the loop then never runs.
   */
  static boolean HasNoEntry(TCharArray aParseH, short numChars)
  {
    boolean result = false;
    short iChar = 0;
    boolean keepLooking = (iChar < numChars) && !result;
    while (keepLooking)
    {
      // The scan stops at the first non-blank character.
      result = (aParseH.CharAtIndex(iChar) != ' ');
      iChar++;
      keepLooking = (iChar < numChars) && !result;
    }
    // only blanks found, i.e. a null entry
    return !result;
  }

  /**
   * Splits off the part before the first comma, e.g. sTag "ab, cd" gives POS 3, testWd "ab", and
   * sTag "cd" once the blanks are stripped. Without a comma, thePos stays 0 and testWd takes the
   * whole string, which marks the last part.
   */
  static void GetNextStringPart(VarParameter<String> sTag, VarParameter<String> testWd, @ValueTypeParameter VarParameter<Short> thePos)
  {
    thePos.Value = (short) zenroVio.__Global.POS(',', sTag.Value);
    if (thePos.Value != 0)
    {
      testWd.Value = zenroVio.__Global.COPY(sTag.Value, 1, thePos.Value - 1);
      VarParameter<String> tempRef_sTag = new VarParameter<String>(sTag.Value);
      zenroVio.__Global.DELETE(tempRef_sTag, 1, thePos.Value);
      sTag.Value = tempRef_sTag.Value;
      // strip the blanks after the comma
      while ((sTag.Value.length() >= 1) && (sTag.Value.charAt(0) == ' '))
      {
        VarParameter<String> tempRef_sTag2 = new VarParameter<String>(sTag.Value);
        zenroVio.__Global.DELETE(tempRef_sTag2, 1, 1);
        sTag.Value = tempRef_sTag2.Value;
      }
    }
    else
    {
      testWd.Value = sTag.Value;
    }
  }

  /**
   * Refills aList with the word references at which a punctuation character of the tag's word
   * group occurs. A list filled from a range is rescanned article by article, one article per
   * stored index. Otherwise the whole version is scanned once, from verse 1 to the last verse.
   */
  static void FixRefListFromPunctuation(THelpsVersion theVersion, THelpsRefList aList, @ValueTypeParameter VarParameter<TagRec> theTag, @ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Boolean> didStop)
  {
    hasError.Value = didStop.Value = false;
    TCharArray theCharsH = new TCharArray(0);
    TIntArray wdinfoH;
    TLongIntArray theIndices = null;
    wdinfoH = new TIntArray();
    int numRefs;
    boolean isRange = aList.fIsFilledFromRange;
    if (isRange)
    {
      numRefs = aList.fNumRefs;
      theIndices = new TLongIntArray(numRefs);
      // copy over the indices that are from range, the list is then filled anew
      if (!hasError.Value)
      {
        theIndices.CopyFrom(aList.fTheRefs, numRefs);
      }
      // The old indices are kept in theIndices, so the list can be emptied before new values are
      // appended.
      aList.fIsFilledFromRange = false;
      aList.fNumRefs = 0;
    }
    else
    {
      numRefs = 1;
    }
    int orig_ctr = lanroRo.__Global.OTTickCount();
    TProgressDlg aDialog = null;
    String thePunctChars = theTag.Value.fWdGroup.fPunct;
    int theMod = theVersion.fModuloFactor;
    int iRef = 0;
    while ((iRef < numRefs) && !hasError.Value)
    {
      iRef++;
      int articleNum;
      int startCalculate;
      int endCalculate;
      if (isRange)
      {
        // A reference is encoded as article * theMod + word number, so dividing gives the article,
        // e.g. theMod 10000 and index 30012 give article 3.
        articleNum = theIndices.LongIntAtIndex(iRef) / theMod;
        startCalculate = theVersion.fParagraphPtrs.LongIntAtIndex(articleNum);
        if (articleNum >= theVersion.fNumArticles)
        {
          endCalculate = theVersion.fTheDisplay.fNVerses; // last verse
        }
        else
        {
          // An article ends one verse before the next article's first verse, and the last article
          // ends at the last verse.
          endCalculate = theVersion.fParagraphPtrs.LongIntAtIndex(articleNum + 1) - 1;
        }
      }
      else
      {
        articleNum = 1;
        startCalculate = 1;
        endCalculate = theVersion.fTheDisplay.fNVerses;
      }
      // number of verses we are going to do:
      int numVerses = endCalculate - startCalculate + 1;
      int sumWords = 0;
      int verseRef = startCalculate - 1;
      int lastArticleNum = articleNum;
      while ((verseRef < endCalculate) && !hasError.Value)
      {
        verseRef++;
        // without a range, find the article this verse belongs to
        if (!isRange && (articleNum < theVersion.fNumArticles))
        {
          // Moves articleNum forward while the next article already starts at or before this
          // verse.
          while ((theVersion.fParagraphPtrs.LongIntAtIndex(articleNum + 1) <= verseRef) && (articleNum < theVersion.fNumArticles))
          {
            articleNum++;
          }
        }
        // word numbers count from the start of each article
        if (articleNum != lastArticleNum)
        {
          lastArticleNum = articleNum;
          sumWords = 0;
        }
        int storeRefVal = 0;
        TDisplayList dt = theVersion.fTheDisplay;
        VarParameter<Integer> tempRef_storeRefVal = new VarParameter<Integer>(storeRefVal);
        VarParameter<Boolean> tempRef_hasError = new VarParameter<Boolean>(hasError.Value);
        dt.GetSingleVerse(verseRef - 32767, theCharsH, tempRef_storeRefVal, tempRef_hasError);
        storeRefVal = tempRef_storeRefVal.Value;
        hasError.Value = tempRef_hasError.Value;
        int wdCount = 0;
        if (!hasError.Value)
        {
          dt = theVersion.fTheDisplay;
          VarParameter<TIntArray> tempRef_wdinfoH = new VarParameter<TIntArray>(wdinfoH);
          VarParameter<Integer> tempRef_wdCount = new VarParameter<Integer>(wdCount);
          VarParameter<Boolean> tempRef_hasError2 = new VarParameter<Boolean>(hasError.Value);
          dt.GetWdInfo(tempRef_wdinfoH, verseRef - 1, tempRef_wdCount, tempRef_hasError2);
          wdinfoH = tempRef_wdinfoH.Value;
          wdCount = tempRef_wdCount.Value;
          hasError.Value = tempRef_hasError2.Value;
        }
        if (!hasError.Value)
        {
          int theLB_3 = 0;
          int theUB_3 = (storeRefVal - 1);
          for (int iIndex = theLB_3; iIndex <= theUB_3; iIndex++)
          {
            if (zenroVio.__Global.POS((byte)theCharsH.CharAtIndex(iIndex), thePunctChars) > 0)
            {
              // found a punctuation character: find the word it occurs in
              int iSubRef = 0;
              boolean done = false;
              while ((iSubRef < wdCount) && !done)
              {
                iSubRef++;
                // The wdinfoH entries are read as word boundaries within the verse, so the first
                // boundary beyond the character's index gives its word. If none is larger, iSubRef
                // ends at wdCount.
                done = iIndex < wdinfoH.IntAtIndex(iSubRef);
              }
              // Example: theMod 10000, article 2, 15 earlier words in the article and word 3 of
              // this verse give 20018.
              int newIndex = theMod * articleNum + iSubRef + sumWords;
              if (!hasError.Value)
              {
                jalviVik.__Global.AppendValueToRefList(aList, newIndex);
              }
            }
          }
        }
        sumWords += wdCount;
        // The progress dialog appears only after 90 ticks, so short scans show none.
        if ((aDialog == null) && (lanroRo.__Global.OTTickCount() > orig_ctr + 90))
        {
          if (p001Global.__Global.gSearchWatchShown)
          {
            lanroRo.__Global.OTInitCursor();
          }
          aDialog = new TProgressDlg((short)40, false);
        }
        // Progress is polled every 20 verses. A cancel sets hasError and didStop, which ends both
        // loops.
        if ((aDialog != null) && (((verseRef - startCalculate) % 20) == 0) && !hasError.Value)
        {
          hasError.Value = !aDialog.LoopUpdateOK(verseRef, numVerses, false);
          if (hasError.Value)
          {
            didStop.Value = true;
          }
        }
      }
    }
    aList.fHasAllRefs = false;
    if (theIndices != null)
    {
      theIndices.Clear();
    }
    theCharsH.Clear();
    if (wdinfoH != null)
    {
      wdinfoH.Clear();
    }
    if (aDialog != null)
    {
      aDialog.DoClose();
    }
    if (p001Global.__Global.gSearchWatchShown)
    {
      lanroRo.__Global.SetCurrentCursor((short)4);
    }
  }

  /**
   * Inserts fSaveVerseNum into fNewVerses in ascending order and skips it if it is already there.
   * Example: [3,7,9] with 5 steps back past 9 and 7, stops at 3, and inserts at index 2 to give
   * [3,5,7,9]. An empty list inserts at index 1.
   */
  static void AddNewVerseRef(TFinalParse theFi)
  {
    int numNew = theFi.NumNewVerses();
    int theIndex = numNew + 1;
    boolean exitNow;
    do
    {
      exitNow = theIndex <= 1;
      if (!exitNow)
      {
        exitNow = theFi.fNewVerses.IntAtIndex(theIndex - 1) <= theFi.fSaveVerseNum;
      }
      if (!exitNow)
      {
        theIndex--;
      }
    }
    while (!exitNow);
    boolean addVerse = theIndex == 1;
    if (!addVerse)
    {
      addVerse = !(theFi.fNewVerses.IntAtIndex(theIndex - 1) >= theFi.fSaveVerseNum);
    }
    if (addVerse)
    {
      theFi.fNewVerses.InsertIntAtIndex((short)theFi.fSaveVerseNum, theIndex);
    }
  }

  /**
   * Merges the i-th entry of tempWdsequences into the i-th entry of refTempWdSequences, so
   * refTempWdSequences needs at least as many items, all TWdSequence.
   */
  static void MergeTempWdSequences(VarParameter<ScanDataRec> scanInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    int i;
    int iIndex;

    hasError.Value = false;
    int theLB = 1;
    int theUB = scanInfo.Value.tempWdsequences.fItems.size();
    for (iIndex = theLB; iIndex <= theUB; iIndex++)
    {
      Object toItem = scanInfo.Value.refTempWdSequences.fItems.get(iIndex - 1);
      TWdSequence toWdSequence = (toItem instanceof TWdSequence) ? (TWdSequence) toItem : null;
      Object fromItem = scanInfo.Value.tempWdsequences.fItems.get(iIndex - 1);
      TWdSequence theWdSequence = (fromItem instanceof TWdSequence) ? (TWdSequence) fromItem : null;
      // Hit totals are added even when an earlier merge step set hasError.
      toWdSequence.fTotalHits += theWdSequence.fTotalHits;
      if (!hasError.Value)
      {
        // if the "to" list is shorter than from list
        while (theWdSequence.getfNStatInfo() > toWdSequence.getfNStatInfo())
        {
          TStatWords aStatWords = new TStatWords(scanInfo.Value.hasTagData, scanInfo.Value.hasKeyData, scanInfo.Value.hasSyntaxData);
          toWdSequence.fStatTerms.add(aStatWords);
        }
      }

      int j = 0;
      while ((j < theWdSequence.getfNStatInfo()) && !hasError.Value)
      {
        j++;
        TStatWords aStatWords = (TStatWords) theWdSequence.fStatTerms.get(j - 1);
        int theLB_2 = 1;
        int theUB_2 = aStatWords.fNWords;
        for (i = theLB_2; i <= theUB_2; i++)
        {
          WdStatInfo wdInfo = (WdStatInfo) aStatWords.fStatInfo.get(i - 1);

          // fUnitNumInfo and fHitPosInfo are indexed from 1, while fStatInfo is indexed from 0.
          TObject unitObject = aStatWords.fUnitNumInfo.ObjectAtIndex(i);
          TLongIntArray wdUnitArray = (unitObject instanceof TLongIntArray) ? (TLongIntArray) unitObject : null;
          TObject hitPosObject = aStatWords.fHitPosInfo.ObjectAtIndex(i);
          TLongIntArray wdHitPosArray = (hitPosObject instanceof TLongIntArray) ? (TLongIntArray) hitPosObject : null;

          int theLB_3 = 1;
          int theUB_3 = wdInfo.fNumHits;
          for (int k = theLB_3; k <= theUB_3; k++)
          {
            int theUnit = wdUnitArray.LongIntAtIndex(k);
            int theHitPos = wdHitPosArray.LongIntAtIndex(k);

            TStatWords theStatWords = (TStatWords) toWdSequence.fStatTerms.get(j - 1);

            if (theStatWords != null)
            {
              VarParameter<int[]> tempRef_fVariants = new VarParameter<int[]>(wdInfo.fVariants);
              VarParameter<int[]> tempRef_fPhraseWords = new VarParameter<int[]>(wdInfo.fPhraseWords);
              VarParameter<Boolean> tempRef_hasError = new VarParameter<Boolean>(hasError.Value);
              // Each hit is added one at a time, with its own unit and hit position.
              theStatWords.AddNewStatWd(wdInfo.fWord, wdInfo.fLex, wdInfo.fTag, wdInfo.fTag2, wdInfo.fLex2, wdInfo.fSyntax, wdInfo.fNumVariants, wdInfo.fNumPhraseWds, wdInfo.fSyntaxLength, theUnit, theHitPos, (byte)(wdInfo.fNullHitChar & 0xFF), 
                tempRef_fVariants, tempRef_fPhraseWords, tempRef_hasError);
              wdInfo.fVariants = tempRef_fVariants.Value;
              wdInfo.fPhraseWords = tempRef_fPhraseWords.Value;
              hasError.Value = tempRef_hasError.Value;
            }
          }
        }
      }
      // keep the emptied sequence allocated for reuse when asked to
      if (scanInfo.Value.saveTempWdSequences)
      {
        theWdSequence.fTotalHits = 0;
        int theUB_4 = theWdSequence.getfNStatInfo();
        for (i = 1; i <= theUB_4; i++)
        {
          TStatWords aStatWords = (TStatWords) theWdSequence.fStatTerms.get(i - 1);
          aStatWords.Free();
        }
        theWdSequence.fStatTerms.clear();
      }
      else
      {
        theWdSequence.Free();
      }
    }
    if (!scanInfo.Value.saveTempWdSequences)
    {
      scanInfo.Value.tempWdsequences.ClearAllObjects();
      scanInfo.Value.refTempWdSequences.ClearAllObjects();
    }
  }

  /**
   * Rebuilds fPunctWdPos as the display-word indices, counted from 1, whose words contain a
   * punctuation character of any group. One index is added again for each further matching
   * character or group.
   */
  static void FixPunctuationInTagSet(TTagSet theTagSet, VarParameter<ScanDataRec> scanInfo, boolean doOffset)
  {
    int iIndex;

    // determine if punctuation takes effect
    if (theTagSet.fPunctWdPos == null)
    {
      theTagSet.fPunctWdPos = new AcArrayList<Integer>();
    }
    else
    {
      theTagSet.fPunctWdPos.clear();
    }
    int theLB = 0;
    int theUB = theTagSet.fNGroups - 1;
    for (int iGroup = theLB; iGroup <= theUB; iGroup++)
    {
      String thePunctChars = theTagSet.fTheTag_0Base[iGroup].fWdGroup.fPunct;
      if (thePunctChars.length() > 0)
      {
        int theLB_2 = 0;
        int theUB_2 = scanInfo.Value.numChars - 1;
        for (int iBackupIndex = theLB_2; iBackupIndex <= theUB_2; iBackupIndex++)
        {
          if (zenroVio.__Global.POS((byte)scanInfo.Value.theCharsH.CharAtIndex(iBackupIndex), thePunctChars) > 0)
          {
            // find the word in which the punctuation char occurred
            int lastWdPos;
            boolean stoppedAtWd = false;
            iIndex = 0;
            while ((iIndex < scanInfo.Value.numDisplayWords) && !stoppedAtWd)
            {
              iIndex++;
              if (doOffset)
              {
                // With doOffset, the character position is compared one place further on.
                stoppedAtWd = (iBackupIndex + 1) < scanInfo.Value.wdinfoH.LongIntAtIndex(iIndex);
              }
              else
              {
                stoppedAtWd = iBackupIndex < scanInfo.Value.wdinfoH.LongIntAtIndex(iIndex);
              }
              if (stoppedAtWd)
              {
                // a word is affected by punctuation: mark all display words at the same position
                lastWdPos = scanInfo.Value.wdinfoH.LongIntAtIndex(iIndex);
                // Consecutive display words that share the same wdinfoH value are all recorded as
                // affected.
                do
                {
                  if (scanInfo.Value.refHandle.LongIntAtIndex(iIndex) != 32767)
                  {
                    theTagSet.fPunctWdPos.add(iIndex);
                  }
                  stoppedAtWd = (iIndex >= scanInfo.Value.numDisplayWords);
                  if (!stoppedAtWd)
                  {
                    stoppedAtWd = scanInfo.Value.wdinfoH.LongIntAtIndex(iIndex + 1) != lastWdPos;
                  }
                  if (!stoppedAtWd)
                  {
                    iIndex++;
                  }
                }
                while (!stoppedAtWd);
              }
            }
          }
        }
      }
    }
  }

  /**
   * A parse without a function handles its own terms and tag-set modifiers. Otherwise the method
   * recurses into both subparses.
   */
  static void UpdatePunctuationArrays(TProtoParseUnit theParse, TVersion theVersion, VarParameter<ScanDataRec> scanInfo)
  {
    TTagSet theTagSet;

    if (theParse.fFunction == null)
    {
      // The offset applies only when the version has tags.
      boolean doOffset = theVersion.fHasTags;
      int theLB = 1;
      int theUB = theParse.fWdSequence.getfNTerms();
      for (int iIndex = theLB; iIndex <= theUB; iIndex++)
      {
        if (theParse.fWdSequence.fTerms.get(iIndex - 1).fPunctField > 0)
        {
          theTagSet = theParse.fWdSequence.fTerms.get(iIndex - 1);
          FixPunctuationInTagSet(theTagSet, (scanInfo), doOffset);
        }
      }
      theLB = 1;
      theUB = theParse.fWdSequence.getfNModifiers();
      for (int iIndex = theLB; iIndex <= theUB; iIndex++)
      {
        theTagSet = null;
        TParseModifier theModifier = theParse.fWdSequence.fModifiers.get(iIndex - 1);
        if (theModifier.fIsPrePostModifier)
        {
          TPrePostModifier thePrePostModifier = (theModifier instanceof TPrePostModifier) ? (TPrePostModifier) theModifier : null;
          theTagSet = thePrePostModifier.fTagSet;
        }
        else
        {
          if (theModifier.fFromGram != null)
          {
            // gram type 102: tag modifier
            if (theModifier.fFromGram.fGramType == 102)
            {
              TInterModifier theInterModifier = (theModifier instanceof TInterModifier) ? (TInterModifier) theModifier : null;
              theTagSet = theInterModifier.fTagSet;
            }
          }
        }
        if (theTagSet != null)
        {
          FixPunctuationInTagSet(theTagSet, (scanInfo), doOffset);
        }
      }
    }
    else
    {
      if (theParse.fSubParse1 != null)
      {
        UpdatePunctuationArrays(theParse.fSubParse1, theVersion, (scanInfo));
      }
      if (theParse.fSubParse2 != null)
      {
        UpdatePunctuationArrays(theParse.fSubParse2, theVersion, (scanInfo));
      }
    }
  }

  static void InitProgressInfo(TFinalParse inParse, int unitIndex, int unitJ, VarParameter<ProgressInfoRec> theProgressInfo)
  {
    theProgressInfo.Value.aDialog = null;
    theProgressInfo.Value.inParse = inParse;
    theProgressInfo.Value.initRefTime = lanroRo.__Global.OTTickCount();
    theProgressInfo.Value.saveRefUnit = unitIndex;
    theProgressInfo.Value.currentProgressVal = 0;
    // Example: units 3 through 8 give a range of 500.
    theProgressInfo.Value.progressRange = (unitJ - unitIndex) * 100;
    theProgressInfo.Value.majorProgressSample = 100;
    if (inParse.fRootParse.fWdSequence != null)
    {
      if (inParse.fRootParse.fWdSequence.getfNGroup() > 0)
      {
        // With groups present, the sample drops from 100 to 4.
        theProgressInfo.Value.majorProgressSample = theProgressInfo.Value.majorProgressSample / 25;
      }
    }
    theProgressInfo.Value.didStop = false;
  }
}
