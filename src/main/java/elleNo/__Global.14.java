package elleNo;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.lang.reflect.Array;
import zenroVio.TCharArray;
import lanroRo.TLongIntArray;
import p100Text.TError;
import p100Text.TUserText;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.TWdGroup;
import p205Version.TVersion;
import jalviVik.THelpsIndexList;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import jalviVik.TScriptureList;

public class __Global {

  /**
   * Replaces theWords and theMainWords with the words of the wordOrder-th distinct lemma, each
   * word once. theCounts holds at most 32 lemmas of up to 31 characters, and the output arrays
   * hold 256 entries.
   */
  static void FindWordMatchOK$SelectWordOrderWds(short wordOrder, TVersion toVersion, TLongIntArray strongsH, @ValueTypeParameter VarParameter<Integer> numWords, @ValueTypeParameter VarParameter<Integer> numMainWords, VarParameter<int[]> theWords, VarParameter<int[]> theMainWords)
  {
    int[] newWords = new int[256];
    int[] newMainWords = new int[256];
    byte[][] theCounts = (byte[][])Array.newInstance(byte.class, 32, 32);
    String sTest = null;
    int numCounts = 0;
    int iCount = 0;
    int numNewMainWords = 0;
    int numNewWords = 0;

    theCounts[0] = zenroVio.__Global.StrToByteArray("", 31);
    int iWord = 0;
    while (iWord < numWords.Value) {
      iWord++;
      short wordNum = (short)theWords.Value[iWord-1];
      boolean found = false;
      boolean hasMinus = false;
      int strongsIndex = strongsH.LongIntAtIndex(wordNum);
      if (strongsIndex > 0) {
        {
          VarParameter<String> stackTemp0_ = new VarParameter<>(sTest);
          toVersion.fLexList.GetWord(strongsIndex, false, false, stackTemp0_);
          sTest = stackTemp0_.Value;
        }
        if (!Remobjects.Elements.System.__Global.op_Equality(sTest, "")) {
          hasMinus = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTest.charAt(0)), '-');
        }
        {
          VarParameter<String> stackTemp1_ = new VarParameter<>(sTest);
          FixWdGroupIndex(stackTemp1_);
          sTest = stackTemp1_.Value;
        }
        // Look for this lemma among those already seen
        iCount = 0;
        while ((iCount < numCounts) && !found) {
          iCount++;
          // A null lemma never matches a stored one, so it scans every slot and then takes a new
          // one.
          if (sTest == null) {
            found = false;
            continue;
          }
          byte[] stored = theCounts[iCount-1];
          found = sTest.equals(stored == null ? null : zenroVio.__Global.StrXXTypeToString(stored, 31));
        }
      }
      else {
        // A word with no lemma gets a fresh placeholder, such as "-3" when two lemmas are already
        // stored. The search loop is skipped here, so found stays false and such a word always
        // opens its own slot.
        sTest = zenroVio.__Global.CONCAT(new String[]{"-", Character.toString((char)(numCounts + 1 + 48))});
      }
      if (!found) {
        numCounts++;
        theCounts[numCounts-1] = zenroVio.__Global.StrToByteArray(sTest, 31);
        iCount = numCounts;
      }
      // iCount is now the 1-based slot of this word's lemma, counted in order of first appearance.
      // Only words of the wordOrder-th distinct lemma are kept, and those whose lemma began with
      // '-' are also kept as main words.
      if (iCount == wordOrder) {
        {
          VarParameter<int[]> stackTemp2_ = new VarParameter<>(newWords);
          boolean alreadyHasWord = WordNumInWordArray(wordNum, numNewWords, stackTemp2_);
          newWords = stackTemp2_.Value;
          if (!alreadyHasWord) {
            numNewWords++;
            newWords[numNewWords-1] = wordNum;
          }
        }
        if (hasMinus) {
          VarParameter<int[]> stackTemp3_ = new VarParameter<>(newMainWords);
          boolean alreadyHasMainWord = WordNumInWordArray(wordNum, numNewMainWords, stackTemp3_);
          newMainWords = stackTemp3_.Value;
          if (!alreadyHasMainWord) {
            numNewMainWords++;
            newMainWords[numNewMainWords-1] = wordNum;
          }
        }
      }
    }
    numWords.Value = numNewWords;
    theWords.Value = newWords;
    numMainWords.Value = numNewMainWords;
    theMainWords.Value = newMainWords;
  }

  /**
   * Reduces theWords in place. With testPartial or iExact 2 and fixedWdOrder within numWords, only
   * that position survives. Otherwise, among words sharing the same wordsH value, only the
   * wordOrder-th occurrence is kept. A fixedWdOrder past numWords falls through to the duplicate
   * pass.
   */
  static void FindWordMatchOK$FixWordOrder(short wordOrder, short fixedWdOrder, short iExact, TLongIntArray wordsH, boolean testPartial, VarParameter<int[]> theWords, @ValueTypeParameter VarParameter<Integer> numWords)
  {
    if ((testPartial || (iExact == 2)) && (fixedWdOrder <= numWords.Value)) {
      // Keep only the word at the fixed position
      theWords.Value[0] = theWords.Value[fixedWdOrder-1];
      numWords.Value = 1;
    }
    else {
      int iWord = 0;
      while (iWord < numWords.Value) {
        iWord++;
        int refWord = wordsH.LongIntAtIndex(theWords.Value[iWord-1]);
        int iWord2 = 0;
        int iCount = 0;
        while (iWord2 < numWords.Value) {
          iWord2++;
          if (wordsH.LongIntAtIndex(theWords.Value[iWord2-1]) == refWord) {
            iCount++;
          }
        }
        if (iCount > 1) {
          // Walk back through the duplicates, dropping all but the one at wordOrder
          int iWord21 = numWords.Value + 1;
          // Walking from the end while counting iCount down makes iCount equal each copy's 1-based
          // occurrence from the start, so the wordOrder-th copy survives. Shifting left only moves
          // entries already passed. If wordOrder exceeds the number of copies, every copy is
          // removed.
          while ((iWord21 > 1) && (iCount > 0)) {
            iWord21--;
            if (wordsH.LongIntAtIndex(theWords.Value[iWord21-1]) == refWord) {
              if (iCount != wordOrder) {
                for (int iWord3 = iWord21; iWord3 <= numWords.Value - 1; iWord3++) {
                  theWords.Value[iWord3-1] = theWords.Value[iWord3];
                }
                numWords.Value = numWords.Value - 1;
              }
              iCount--;
            }
          }
        }
      }
    }
  }

  /**
   * Returns false when the lookup reports an error. In paragraph mode sStr is written only on
   * success. textH is cleared on every path.
   */
  public static boolean LoadRefIntoStrOK(int refNum, THelpsRefList referenceList, THelpsVersion toolVersion, boolean doParagraph, VarParameter<String> sStr)
  {
    short ignoreLanguage = 0;
    int ignoreAbsVsNum = 0;
    boolean hasError = false;
    int nChars = 0;
    TCharArray textH = new TCharArray(0);

    if (!hasError) {
      // Reference values carry the article number as the quotient by fModuloFactor. For example,
      // with a factor of 1000 the value 42017 is article 42.
      int articleNum = (int)(referenceList.GetRefListValue(refNum, false) / toolVersion.fModuloFactor);
      if (doParagraph) {
        // Stored paragraph pointers carry an offset of 32767, so a stored 32867 gives index 100.
        int index = toolVersion.fParagraphPtrs.LongIntAtIndex(articleNum) - 32767;
        VarParameter<Integer> stackTemp0_ = new VarParameter<>(nChars);
        VarParameter<Boolean> stackTemp1_ = new VarParameter<>(hasError);
        toolVersion.fTheDisplay.GetSingleVerse(index, textH, stackTemp0_, stackTemp1_);
        nChars = stackTemp0_.Value;
        hasError = stackTemp1_.Value;
        if (!hasError) {
          sStr.Value = textH.CharArrayToString(0, nChars);
        }
      }
      else {
        // Extract the article's name
        VarParameter<String> stackTemp2_ = new VarParameter<>(sStr.Value);
        VarParameter<Integer> stackTemp3_ = new VarParameter<>(ignoreAbsVsNum);
        VarParameter<Short> stackTemp4_ = new VarParameter<>(ignoreLanguage);
        VarParameter<Boolean> stackTemp5_ = new VarParameter<>(hasError);
        jalviVik.__Global.GetArticleName(toolVersion, articleNum, stackTemp2_, stackTemp3_, stackTemp4_, stackTemp5_);
        sStr.Value = stackTemp2_.Value;
        hasError = stackTemp5_.Value;
      }
    }
    textH.Clear();
    return !hasError;
  }

  public static TProtoVersion GetPaneVersionOK(TProtoPane inPane)
  {
    TProtoVersion result = null;
    if (inPane != null) {
      result = inPane.fTheVersion;
    }
    return result;
  }

  /**
   * theVersion is cleared first, so a null pane or a pane without a version yields false and null,
   * never a stale value.
   */
  public static boolean GetPaneVersionOK(TProtoPane inPane, VarParameter<TProtoVersion> theVersion)
  {
    boolean result = false;
    theVersion.Value = null;
    if ((inPane != null)) {
      theVersion.Value = inPane.fTheVersion;
      result = ((theVersion.Value != null));
    }
    return result;
  }


  /**
   * Splits sWord at the earlier of the first comma or space, at most three times, and the
   * remainder becomes the last part, so sParts needs room for four. sWord is consumed. For
   * example, "a, b c d e" gives "a", "b", "c", "d e", while "a,,b" yields an empty middle part.
   */
  public static void BreakIntoParts(VarParameter<String> sWord, VarParameter<String[]> sParts, @ValueTypeParameter VarParameter<Short> numParts)
  {
    short thePos, tPos;
    String sPart;

    // Init
    numParts.Value = (short)0;

    do {       // Break into subparts around commas and spaces
      thePos = (short)zenroVio.__Global.POS(',', sWord.Value);
      tPos = (short)zenroVio.__Global.POS(' ', sWord.Value);
      if (((tPos > 0) && ((tPos < thePos) || (thePos == 0)))) {
        thePos = tPos;
      }
      if ((thePos > 0)) {
        sPart = zenroVio.__Global.COPY(sWord.Value, 1, thePos-1);
        numParts.Value = (short)(numParts.Value + 1);
        sParts.Value[numParts.Value-1] = sPart;
        {
          VarParameter<String> stackTemp0_ = new VarParameter<>(sWord.Value);
          zenroVio.__Global.DELETE(stackTemp0_, 1, thePos);
          sWord.Value = stackTemp0_.Value;
        }
        // Spaces after a separator are dropped so a run of spaces does not produce empty parts.
        while ((Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sWord.Value, 1)), ' ') && (sWord.Value.length() > 0))) {
          {
            VarParameter<String> stackTemp1_ = new VarParameter<>(sWord.Value);
            zenroVio.__Global.DELETE(stackTemp1_, 1, 1);
            sWord.Value = stackTemp1_.Value;
          }
        }
      }
    } while (!(((thePos == 0) || (numParts.Value >= 3))));

    // Final entry
    numParts.Value = (short)(numParts.Value + 1);
    sParts.Value[numParts.Value-1] = sWord.Value;
  }


  public static void FixKeyLemma(boolean isHebrew, VarParameter<String> theWd)
  {
    byte theChar;
    boolean doDelete;
    short i, theLanguage;

    if (isHebrew) {
      theLanguage = 3;       // Hebrew
    }
    else {
      theLanguage = 2;       // Greek
    }

    // Remove every character that DeleteChar flags for this language
    for (i = (short)theWd.Value.length(); i >= 1; i-- ) {
      theChar = (byte)theWd.Value.charAt(i-1);
      doDelete = evvoVio.__Global.DeleteChar((short)(theLanguage), null, new VarParameter<>(UnsignedByte.valueOf((byte)theChar)), false, false);

      if ((doDelete)) {
        {
          VarParameter<String> stackTemp0_ = new VarParameter<>(theWd.Value);
          zenroVio.__Global.DELETE(stackTemp0_, i, 1);
          theWd.Value = stackTemp0_.Value;
        }
      }
    }
  }


  /**
   * True when the name starts with "NIV" or "MOUNCE". The length checks keep COPY from being given
   * a name shorter than the prefix.
   */
  public static boolean IsGKNumberText(String textName)
  {
    boolean matchesKey;

    matchesKey = (textName.length() >= "NIV".length());
    if (matchesKey) {
      matchesKey = Remobjects.Elements.System.__Global.op_Equality("NIV", zenroVio.__Global.COPY(textName, 1, "NIV".length()));
    }

    if (!(matchesKey)) {
      matchesKey = (textName.length() >= "MOUNCE".length());
      if (matchesKey) {
        matchesKey = lanroRo.__Global.EqualStrings("MOUNCE", zenroVio.__Global.COPY(textName, 1, "MOUNCE".length()));
      }
    }
    return matchesKey;
  }



  /**
   * Strips one leading '-' and cuts at the first '.', so "-1234.5" becomes "1234" and ".5" becomes
   * "".
   */
  public static void FixWdGroupIndex(VarParameter<String> sNumber)
  {
    short thePos;

    if ((sNumber.Value.length() > 0) && Remobjects.Elements.System.__Global.op_Equality(Character.toString(sNumber.Value.charAt(1-1)), '-')) {
      {
        VarParameter<String> stackTemp0_ = new VarParameter<>(sNumber.Value);
        zenroVio.__Global.DELETE(stackTemp0_, 1, 1);
        sNumber.Value = stackTemp0_.Value;
      }
    }
    thePos = (short)zenroVio.__Global.POS('.', sNumber.Value);
    if ((thePos != 0)) {
      if (thePos != 1) {
        {
          VarParameter<String> stackTemp1_ = new VarParameter<>(sNumber.Value);
          zenroVio.__Global.DELETE(stackTemp1_, thePos, sNumber.Value.length() - (thePos-1));
          sNumber.Value = stackTemp1_.Value;
        }
      }
      else {
        sNumber.Value = "";
      }
    }
  }

  /**
   * Resolves sArg within word group groupNum (1-based) to an article and returns its paragraph
   * range in startIndex and stopIndex. Returns false for a null version or argument, and for an
   * argument that fails to parse or match. At most 20 words are handled.
   */
  public static boolean GetArticleNumFromArgOK(String sArg, short groupNum, THelpsVersion toolVersion, @ValueTypeParameter VarParameter<Integer> startIndex, @ValueTypeParameter VarParameter<Integer> stopIndex)
  {
    short nWords = 0;
    short whichRefList = 0;
    int wdPos = 0;
    byte[][] theWords = (byte[][])Array.newInstance(byte.class, 20, 256);
    THelpsRefList[] theRefLists = new THelpsRefList[20];
    boolean hasError = false;
    boolean hasNoItems = false;
    THelpsRefList aRefList = null;
    boolean isOK;

    final __Global$2 state = new __Global$2();
    state.toolVersion = toolVersion;

    if ((state.toolVersion == null) || Remobjects.Elements.System.__Global.op_Equality(sArg, null)) {
      return false;
    }

    // Two subcases: vss or special-sorted wordlist...
    boolean isReference = state.toolVersion.fWdGroups.get(groupNum-1).wdGroupIsScripture;
    if (isReference) {
      TError errorMessage = new TError((TUserText)null, 0, false);
      errorMessage.fIgnoreParseErrors = false;
      TWdGroup wdGroup = new TWdGroup();
      // Nearest-verse matching is used only for the first group of helps type 3.
      boolean getNearestVs = ((state.toolVersion.fHelpsType == 3) && (groupNum == 1));
      TProtoWordList wdGroupList = state.toolVersion.fWdGroups.get(groupNum-1).wdGroupList;
      TScriptureList aVsList = ((wdGroupList instanceof TScriptureList) ? (TScriptureList)wdGroupList : null);

      // Translate the verse list into a word group
      VarParameter<String> stackTemp0_ = new VarParameter<>(sArg);
      VarParameter<Boolean> stackTemp1_ = new VarParameter<>(hasError);
      VarParameter<Boolean> stackTemp2_ = new VarParameter<>(hasNoItems);
      aVsList.VssToWordGroup(stackTemp0_, errorMessage, wdGroup, getNearestVs, stackTemp1_, stackTemp2_);
      hasError = stackTemp1_.Value;
      hasNoItems = stackTemp2_.Value;
      isOK = !(hasError || hasNoItems);

      if (isOK) {
        // Convert the word group to a RefList
        aRefList = new THelpsRefList();
        aRefList.ITHelpsRefList(state.toolVersion);
        THelpsIndexList theTextIndex = state.toolVersion.fWdGroups.get(groupNum-1).wdGroupIndex;
        VarParameter<Boolean> stackTemp3_ = new VarParameter<>(isOK);
        VarParameter<Boolean> stackTemp4_ = new VarParameter<>(hasError);
        theTextIndex.WdGroupToRefList(wdGroup, aRefList, null, stackTemp3_, stackTemp4_);
        isOK = stackTemp3_.Value;
        hasError = stackTemp4_.Value;
        if (isOK) {
          isOK = !hasError;
        }
      }
      // The error object and word group are freed whether or not parsing succeeded.
      errorMessage.Free();
      wdGroup.Free();
    }
    else {
      {
        VarParameter<THelpsRefList[]> stackTemp0_ = new VarParameter<>(theRefLists);
        GetArticleNumFromArgOK$InitRefListArray(stackTemp0_);
        theRefLists = stackTemp0_.Value;
      }

      {
        short language = (short)state.toolVersion.fWdGroups.get(groupNum-1).wdGroupLanguage;
        VarParameter<Short> stackTemp1_ = new VarParameter<>(nWords);
        VarParameter<byte[][]> stackTemp2_ = new VarParameter<>(theWords);
        isOK = GetArticleNumFromArgOK$ArgumentToWordsOK(language, sArg, stackTemp1_, stackTemp2_);
        nWords = stackTemp1_.Value;
        theWords = stackTemp2_.Value;
      }
      if (isOK) {
        int i = 0;
        while ((i < nWords) && isOK) {
          i++;
          theRefLists[i-1] = null;
          // A "*" word acts as a wildcard: its slot stays null and no lookup is made.
          if (!Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(theWords[i-1], 255), '*')) {
            TProtoWordList aWdList = state.toolVersion.fWdGroups.get(groupNum-1).wdGroupList;
            VarParameter<String> stackTemp3_ = new VarParameter<>(zenroVio.__Global.StrXXTypeToString(theWords[i-1], 255));
            aWdList.FixWord(stackTemp3_, false);
            VarParameter<Integer> stackTemp4_ = new VarParameter<>(wdPos);
            isOK = aWdList.WordFound(stackTemp3_, stackTemp4_);
            wdPos = stackTemp4_.Value;
            if (isOK) {
              if (aWdList.HasWordIndex()) {
                VarParameter<Integer> stackTemp5_ = new VarParameter<>(wdPos);
                aWdList.FixWordIndex(stackTemp5_);
                wdPos = stackTemp5_.Value;
              }
              aRefList = new THelpsRefList();
              aRefList.ITHelpsRefList(state.toolVersion);
              THelpsIndexList theTextIndex = state.toolVersion.fWdGroups.get(groupNum-1).wdGroupIndex;
              isOK = theTextIndex.GetSingleIndexListOK(wdPos, aRefList);
            }
            if (isOK) {
              theRefLists[i-1] = aRefList;
            }
          }
        }
      }

      if (isOK) {
        isOK = (nWords > 0);
      }

      if (isOK) {
        // A phrase may not start with a wildcard, so its first slot must hold a list.
        isOK = (theRefLists[0] != null);
      }

      if (isOK) {
        String firstWord = zenroVio.__Global.StrXXTypeToString(theWords[0], 255);
        VarParameter<THelpsRefList[]> stackTemp6_ = new VarParameter<>(theRefLists);
        VarParameter<Short> stackTemp7_ = new VarParameter<>(whichRefList);
        VarParameter<Integer> stackTemp8_ = new VarParameter<>(state.refNum);
        isOK = state.GetArticleNumFromArgOK$GetPhraseRefNumOK((short)(nWords), firstWord, stackTemp6_, stackTemp7_, stackTemp8_);
        theRefLists = stackTemp6_.Value;
        whichRefList = stackTemp7_.Value;
        state.refNum = stackTemp8_.Value;
      }

      if (isOK) {
        aRefList = theRefLists[whichRefList-1];
      }
      if (aRefList == null) {
        isOK = false;
      }
    }

    if (isOK) {
      if (isReference) {
        // For a scripture argument the last reference of the list is used.
        state.refNum = aRefList.GetNumRefs();
      }

      // Return the range covered by the corresponding article
      int theArticle = (int)(aRefList.GetRefListValue(state.refNum, false) / state.toolVersion.fModuloFactor);
      startIndex.Value = state.toolVersion.fParagraphPtrs.LongIntAtIndex(theArticle) - 32767;

      // The last article runs to the end of the display, since no following pointer exists.
      if ((theArticle >= state.toolVersion.fNumArticles)) {
        stopIndex.Value = state.toolVersion.fTheDisplay.fNVerses - 32767;
      }
      else {
        if ((state.toolVersion.fSubarticleTable != null)) {
          // Stop before the next article at the same or a higher level
          short articleLevel = state.toolVersion.fSubarticleTable.IntAtIndex(theArticle);
          boolean found = false;

          while ((theArticle < state.toolVersion.fNumArticles) && (articleLevel < articleLevel + 5) && !found) {
            theArticle ++;
            found = (state.toolVersion.fSubarticleTable.IntAtIndex(theArticle) <= articleLevel);
          }

          // Back up one so theArticle is the last subarticle inside the range; its successor's
          // pointer minus one then ends the range. Without a subarticle table the range ends where
          // the next article begins.
          theArticle--;
        }
        stopIndex.Value = state.toolVersion.fParagraphPtrs.LongIntAtIndex(theArticle+1)-1 - 32767;
      }
    }

    // In the scripture branch aRefList is the only list. In the word branch it points into
    // theRefLists, which frees every list it holds, so aRefList must not be freed again.
    if (isReference) {
      if (aRefList != null) {
        aRefList.Free();
      }
    }
    else {
      VarParameter<THelpsRefList[]> stackTemp9_ = new VarParameter<>(theRefLists);
      GetArticleNumFromArgOK$FreeRefListArray(stackTemp9_);
    }
    return isOK;
  }

  /**
   * Clearing all 20 slots lets FreeRefListArray free only the lists created in this call.
   */
  static void GetArticleNumFromArgOK$InitRefListArray(VarParameter<THelpsRefList[]> aRefListArray)
  {
    int i;

    for (i = 1; i <= (20); i++ ) {
      aRefListArray.Value[i-1] = null;
    }
  }

  static void GetArticleNumFromArgOK$FreeRefListArray(VarParameter<THelpsRefList[]> aRefListArray)
  {
    int i;

    for (i = 1; i <= (20); i++ ) {
      if ((aRefListArray.Value[i-1] != null)) {
        aRefListArray.Value[i-1].Free();
      }
      aRefListArray.Value[i-1] = null;
    }
  }

}
