/*
 * Resolves a phrase or a single word to a place in a list of article references, each packed as
 * article number times fModuloFactor plus word number. For several words the reference lists are
 * ordered by size, and the smallest is scanned for an article in which every other word sits at
 * the matching offset. For one word, article names are compared with the first word. Both routines
 * share refNum and toolVersion, and the chosen place leaves through indexNum.
 */
package elleNo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;

// nested routines of GetArticleNumFromArgOK
final class __Global$2 {
  public boolean GetArticleNumFromArgOK$GetPhraseRefNumOK(short nWords, String firstWordArg, VarParameter<THelpsRefList[]> theRefLists, @ValueTypeParameter VarParameter<Short> whichRefList, @ValueTypeParameter VarParameter<Integer> indexNum) {
    boolean Result;
    THelpsRefList aRefList;
    boolean done;
    short mWordLength;
    String sTest;
    int aWhichRefList;
    String firstWord;
    boolean hasError;
    String theArticleName = null;
    short articleLanguage = 0;
    int absVsNum = 0;
    Result = false;
    firstWord = firstWordArg;
    THelpsRefList[] sortedRefListArray = new THelpsRefList[20];
    short[] aWordOrder = new short[20];
    whichRefList.Value = (short) 1;
    int moduleFactor = toolVersion.fModuloFactor;
    int artNum;
    int testWdNum;
    int testArticleNum;
    THelpsRefList aThisRefList;
    boolean aInRefList;
    int tempArtNum;
    int tempWdNum;
    if (nWords > 1) {
      VarParameter theRefLists2 = new VarParameter<> (theRefLists.Value);
      VarParameter sortedRefListArray2 = new VarParameter<> (sortedRefListArray);
      VarParameter aWordOrder2 = new VarParameter<> (aWordOrder);
      // The caller's array itself is handed over, and the sort nulls each entry it moves, so
      // theRefLists comes back without the lists it placed.
      GetArticleNumFromArgOK$GetSortedRefListArray((short) nWords, theRefLists2, sortedRefListArray2, aWordOrder2);
      theRefLists.Value = (THelpsRefList[]) theRefLists2.Value;
      sortedRefListArray = (THelpsRefList[]) sortedRefListArray2.Value;
      aWordOrder = (short[]) aWordOrder2.Value;
      // see if we have any article with all of them referenced down one word each
      // until we get any hit on the first word
      refNum = 0;
      aInRefList = nWords <= 1;
      aRefList = sortedRefListArray[0];
      while ((refNum < aRefList.GetNumRefs()) && (!aInRefList)) {
        refNum = refNum + 1;
        // Splits the packed value; with a factor of 1000, 42007 gives article 42, word 7.
        tempArtNum = (int) (aRefList.GetRefListValue(refNum, false) / moduleFactor);
        tempWdNum = (int) (aRefList.GetRefListValue(refNum, false) % moduleFactor);
        aInRefList = true;
        int iWord = 1;
        while ((iWord < nWords) && (aInRefList)) {
          iWord = iWord + 1;
          aThisRefList = sortedRefListArray[iWord - 1];
          // A null slot leaves aInRefList as it was, so it does not reject the candidate.
          if (aThisRefList != null) {
            artNum = 0;
            aInRefList = false;
            testArticleNum = 0;
            // The scan stops once it reads an article number above the target, so it finds every
            // match only if the list is in ascending order.
            while ((artNum < aThisRefList.GetNumRefs()) && (testArticleNum <= tempArtNum) && (!aInRefList)) {
              // see if this one fits into the mold
              artNum = artNum + 1;
              testArticleNum = (int) (aThisRefList.GetRefListValue(artNum, false) / moduleFactor);
              testWdNum = (int) (aThisRefList.GetRefListValue(artNum, false) % moduleFactor);
              aInRefList = (testArticleNum == tempArtNum);
              if (aInRefList) {
                // all conditions must be met
                aInRefList = (testWdNum == (tempWdNum + aWordOrder[iWord - 1]) - aWordOrder[0]);
              } 
              
            }
            
          } 
           // not nil
          
        }
        
      }
      
      // The outer loop stops on the first full match, leaving refNum at that candidate's place in
      // the smallest list; with no match refNum ends at the list's count.
      if (aInRefList)  {
        // return our word order value
        whichRefList.Value = (short) aWordOrder[0];
      } 
      
      Result = aInRefList;
    } else if (nWords == 1)  {
      refNum = 0;
      // Starts above any expected name length, so the first readable name sets the shortest length
      // seen.
      mWordLength = 32767;
      aWhichRefList = 1;
      aRefList = theRefLists.Value[0];
      hasError = false;
      done = false;
      while ((refNum < aRefList.GetNumRefs()) && (!hasError) && (!done)) {
        refNum = refNum + 1;
        tempArtNum = (int) (aRefList.GetRefListValue(refNum, false) / moduleFactor);
        // see if this is our word
        VarParameter theArticleName2 = new VarParameter<> (theArticleName);
        VarParameter absVsNum2 = new VarParameter<> (absVsNum);
        VarParameter articleLanguage2 = new VarParameter<> (articleLanguage);
        VarParameter hasError2 = new VarParameter<> (hasError);
        jalviVik.__Global.GetArticleName(toolVersion, tempArtNum, theArticleName2, absVsNum2, articleLanguage2, hasError2);
        theArticleName = (String) theArticleName2.Value;
        absVsNum = (Integer) absVsNum2.Value;
        articleLanguage = (Short) articleLanguage2.Value;
        hasError = (Boolean) hasError2.Value;
        if (!hasError)  {
          // Drops everything from the first " (" on, so "Love (noun)" is compared as "Love".
          short thePos = (short) zenroVio.__Global.POS(" (", theArticleName);
          if (thePos > 0)  {
            VarParameter theArticleName3 = new VarParameter<> (theArticleName);
            zenroVio.__Global.DELETE(theArticleName3, thePos, theArticleName.length() - thePos + 1);
            theArticleName = (String) theArticleName3.Value;
          } 
          
          // The shortest name seen is kept as the fallback when no name begins with firstWord.
          if (theArticleName.length() < mWordLength)  {
            mWordLength = (short) theArticleName.length();
            aWhichRefList = refNum;
          } 
          
          // Compares only the first firstWord.length() characters, so a name that begins with the
          // word ends the search at once.
          sTest = zenroVio.__Global.COPY(theArticleName, 1, firstWord.length());
          done = lanroRo.__Global.EqualStrings(firstWord, sTest);
          if (done)  {
            aWhichRefList = refNum;
          } 
          
        } 
        
      }
      
      // On error refNum stays at the reference whose name could not be read.
      if (!hasError)  {
        refNum = aWhichRefList;
      } 
      
      Result = !hasError;
    } else {
      // Zero or negative nWords gives false, and indexNum still receives the current refNum.
      Result = false;
    }
    // the caller copies indexNum back into refNum
    indexNum.Value = refNum;
    
    return Result;
  }
  
  /**
   * Selection sort by ascending reference count: each pass takes the smallest list whose count
   * exceeds aMinRefs, places it in the next slot and records its 1-based original word number in
   * theWordOrder. For counts 5, 2 and 5 the order is words 2, 1, 3.
   */
  public void GetArticleNumFromArgOK$GetSortedRefListArray(short nWords, VarParameter<THelpsRefList[]> theRefLists, VarParameter<THelpsRefList[]> sortedRefListArray, VarParameter<short[]> theWordOrder) {
    int aMinRefs;
    int numRefs;
    boolean aFoundRef;
    int aIndex;
    int aNumRefs;
    THelpsRefList[] aRefListArray;
    VarParameter sortedRefListArrayRef = new VarParameter<> (sortedRefListArray.Value);
    __Global.GetArticleNumFromArgOK$InitRefListArray(sortedRefListArrayRef);
    sortedRefListArray.Value = (THelpsRefList[]) sortedRefListArrayRef.Value;
    aRefListArray = theRefLists.Value;
    aMinRefs = 0;
    aFoundRef = false;
    int iWord = 0;
    while (iWord < nWords) {
      iWord = iWord + 1;
      aFoundRef = false;
      aIndex = 0;
      aNumRefs = Integer.MAX_VALUE;
      int iTestWord = 1;
      if (iTestWord <= nWords)  {
        int stop = nWords;
        do {
          if (aRefListArray[iTestWord - 1] != null)  {
            numRefs = aRefListArray[iTestWord - 1].GetNumRefs();
            // The strict less-than keeps the earliest of lists with equal counts. aMinRefs never
            // drops below 0, so a list with no references is never chosen and its slot keeps its
            // initial value.
            aFoundRef = (numRefs > aMinRefs) && (numRefs < aNumRefs);
            if (aFoundRef)  {
              aNumRefs = numRefs;
              aIndex = iTestWord;
            } 
             // found new lowest reference
            
          } 
           // not nil
          
        } while (iTestWord++ != stop);
      } 
       // each word
      
      // at least one word just eliminated
      if (aIndex > 0)  {
        sortedRefListArray.Value[iWord - 1] = aRefListArray[aIndex - 1];
        aRefListArray[aIndex - 1] = null;
        theWordOrder.Value [iWord - 1] = (short) aIndex;
        // One less than the count just taken, so another list with that same count still qualifies
        // on the next pass.
        aMinRefs = aNumRefs - 1;
      } 
      
    }
    
  }
  
  public int refNum;
  public THelpsVersion toolVersion;

  public __Global$2() {}
}
