/*
 * Reads a word index stored in a TFile. The constructor records the counts and file positions of a
 * per-word pointer table and a packed 2-byte index for verses, and a second such pair for
 * sentences when the version has them. GetSingleIndexListOK uses those positions to read one
 * word's slice of the index into a TRefList. WdGroupToRefList calls it for each word of a group,
 * passes the later lists to the caller's list and gives up when the words together are too common.
 * Both methods rely on the positions the constructor records.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import zalviVan.TFile;

import evvoVio.TWdGroup;

public class TIndexList
  extends TObject {

  public TVersion fFromVersion;		// strong links
  public TFile fTheFile;			// strong links
  /**
   * Word count taken from the first load; words are numbered from 1 and each owns one 4-byte entry
   * in a pointer table.
   */
  public int fNWords;
  public int fVsIndxPtrsFPos;
  public int fNVsIndices;
  public int fVsIndexFPos;
  /**
   * The three sentence fields stay zero when the version has no sentences.
   */
  public int fScIndxPtrsFPos;
  public int fNScIndices;
  public int fScIndexFPos;
   
  /**
   * Each DoTFileLoadAdvance call is given an element size and hands back, by reference, an item
   * count and the file position where those items begin. The fields set after each call depend on
   * this order: verse pointers (4-byte), verse index (2-byte), then the sentence pair. hasError is
   * passed into and taken back from every call.
   */
  public TIndexList(TFile aFile, TVersion fromVersion, @ValueTypeParameter VarParameter<Boolean> hasError) {
    int nItems = 0;
    int markPos = 0;
	
    fFromVersion = fromVersion;
    fTheFile = aFile;
		
    hasError.Value = false;
	
    short longSize = (short) 4;
    
    VarParameter nItemsRef = new VarParameter<Integer>(nItems);
    VarParameter markPosRef = new VarParameter<Integer>(markPos);
    VarParameter hasErrorRef = new VarParameter<Boolean>(hasError.Value);
    zalviVan.__Global.DoTFileLoadAdvance(aFile, longSize, nItemsRef, markPosRef, hasErrorRef);
    nItems = (Integer) (nItemsRef.Value);
    markPos = (Integer) (markPosRef.Value);
    hasError.Value = (Boolean) (hasErrorRef.Value);

    fNWords = nItems;
    fVsIndxPtrsFPos = markPos;
		
    short shortSize = (short) 2;

    VarParameter nItemsRef1 = new VarParameter<Integer>(nItems);
    VarParameter markPosRef1 = new VarParameter<Integer>(markPos);
    VarParameter hasErrorRef1 = new VarParameter<Boolean>(hasError.Value);
    zalviVan.__Global.DoTFileLoadAdvance(aFile, shortSize, nItemsRef1, markPosRef1, hasErrorRef1);
    nItems = (Integer) (nItemsRef1.Value);
    markPos = (Integer) (markPosRef1.Value);
    hasError.Value = (Boolean) (hasErrorRef1.Value);

    fNVsIndices = nItems;
    fVsIndexFPos = markPos;

    // Only the sentence pointer table's position is kept from the third load; its count is
    // overwritten by the fourth.
    if (fromVersion.fHasSentences) {

      VarParameter nItemsRef2 = new VarParameter<Integer>(nItems);
      VarParameter markPosRef2 = new VarParameter<Integer>(markPos);
      VarParameter hasErrorRef2 = new VarParameter<Boolean>(hasError.Value);
      zalviVan.__Global.DoTFileLoadAdvance(aFile, longSize, nItemsRef2, markPosRef2, hasErrorRef2);
      nItems = (Integer) (nItemsRef2.Value);
      markPos = (Integer) (markPosRef2.Value);
      hasError.Value = (Boolean) (hasErrorRef2.Value);
      fScIndxPtrsFPos = markPos;

      VarParameter nItemsRef3 = new VarParameter<Integer>(nItems);
      VarParameter markPosRef3 = new VarParameter<Integer>(markPos);
      VarParameter hasErrorRef3 = new VarParameter<Boolean>(hasError.Value);
      zalviVan.__Global.DoTFileLoadAdvance(aFile, shortSize, nItemsRef3, markPosRef3, hasErrorRef3);
      nItems = (Integer) (nItemsRef3.Value);
      markPos = (Integer) (markPosRef3.Value);
      hasError.Value = (Boolean) (hasErrorRef3.Value);
      fNScIndices = nItems;
      fScIndexFPos = markPos;
    } 
    else {
      fScIndxPtrsFPos = 0;
      fNScIndices = 0;
      fScIndexFPos = 0;
    }
  }

  /**
   * Reads word wdNum's entries from the verse or sentence index into aList and returns false on a
   * read error, in which case aList is left as it was. Each pointer entry holds the 1-based index
   * slot where the word's list starts, 0 meaning no entries; the list ends just before the next
   * word's start.
   */
  public boolean GetSingleIndexListOK(int wdNum, TRefList aList, boolean forVerses) {
    int listFPos = 0;
    int nLong = 0;
    int[] nLongPair = new int[2];
    boolean hasError = false;
    Boolean hasErrorBox = hasError;
    int nItems = 0;
    int ptrFPos = 0;
    int indexFPos = 0;
    int maxIndex = 0;
    short eCode = 0;
    int tempFPos = 0;
    int wdNum1 = 0;
	
    if (forVerses) {
      ptrFPos = fVsIndxPtrsFPos;
      indexFPos = fVsIndexFPos;
      maxIndex = fNVsIndices;
    }
    else {
      ptrFPos = fScIndxPtrsFPos;
      indexFPos = fScIndexFPos;
      maxIndex = fNScIndices;
    }
    // Word numbers are 1-based, so word 1's pointer sits at the table start and word 3's sits 8
    // bytes in.
    ptrFPos += (wdNum - 1) * 4;
    zalviVan.__Global.SetPositionMode(fTheFile, (short) -1);
    // For the last word no next pointer exists, so the list runs to the end of the index: with
    // maxIndex 1000 and a start slot of 990, nItems is 11.
    if (wdNum >= fNWords) {
      VarParameter nLongRef = new VarParameter<Integer>(nLong);
      VarParameter hasErrorRef = new VarParameter<Boolean>(hasErrorBox);
      fTheFile.PosReadLongInt(nLongRef, ptrFPos, true, hasErrorRef);
      nLong = (Integer) (nLongRef.Value);
      hasErrorBox = (Boolean) (hasErrorRef.Value);
      if (nLong == 0) {
        nItems = 0;
      }
      else {
        // Index slots are 1-based 2-byte values, so slot 990 lies 1978 bytes past indexFPos.
        listFPos = indexFPos + (nLong - 1) * 2;
        nItems = maxIndex - nLong + 1;
      }
    }
    else {
      VarParameter nLongPairRef = new VarParameter<int[]>(nLongPair);
      VarParameter hasErrorRef = new VarParameter<Boolean>(hasErrorBox);
      // Reads this word's start slot and the next word's start slot together.
      fTheFile.PosReadLongPair(nLongPairRef, ptrFPos, true, hasErrorRef);
      int[] nLongPair1 = (int[]) (nLongPairRef.Value);
      hasErrorBox = (Boolean) (hasErrorRef.Value);
      if (nLongPair1[0] == 0) {
        nItems = 0;
      }
      else {
        listFPos = indexFPos + (nLongPair1[0] - 1) * 2;
        nLong = nLongPair1[1];
        // A zero next pointer means the next word has no entries, so the end is taken from the
        // first later word with a nonzero start, or maxIndex + 1 if none remains.
        if (nLong == ((short)(0))) {
          // scan forward to the next word that has an index entry
          tempFPos = ptrFPos + 4;
          wdNum1 = wdNum + 1;
          // The first read is at ptrFPos + 8, word wdNum + 2, because word wdNum + 1 was already
          // seen as zero in the pair.
          while (!(((nLong != ((short)(0))) || eCode != 0))) {
            tempFPos = tempFPos + 4;
            wdNum1 += 1;
            if (wdNum1 > fNWords) {
              nLong = maxIndex + 1;
            }
            else {
              VarParameter nLongRef1 = new VarParameter<Integer>(nLong);
              VarParameter hasErrorRef1 = new VarParameter<Boolean>(hasErrorBox);
              fTheFile.PosReadLongInt(nLongRef1, tempFPos, true, hasErrorRef1);
              nLong = (Integer) (nLongRef1.Value);
              hasErrorBox = (Boolean) (hasErrorRef1.Value);
            }
          }
        }
        // Example: start slot 50 and next start 60 give 10 items, slots 50 through 59.
        nItems = nLong - nLongPair1[0];
      }
    }
    TIntArray listH = null;
    if (!hasErrorBox) {
      listH = new TIntArray(nItems);
		
      VarParameter hasErrorRef = new VarParameter<Boolean>(hasErrorBox);
      zalviVan.__Global.FillIntArrayFromFile(fTheFile, listH, listFPos, 1, nItems, hasErrorRef);
      hasErrorBox = (Boolean) (hasErrorRef.Value);
    }

    if (!hasErrorBox) {
      aList.fTheRefs.Clear();
    }

    if (!hasErrorBox) {
      aList.fNumRefs = nItems;
      // An empty list sets fHasACommon; a non-empty one clears it.
      aList.fHasACommon = (nItems == 0);
      TLongIntArray theRefsP = aList.fTheRefs;
      int mIndex, stop;
      mIndex = 1;
      stop = nItems;
      // Copies listH 1..nItems into the refs in order; the body is skipped when nItems is 0.
      if (mIndex <= stop) { 
        stop++;
        do {
          theRefsP.AddLongInt(listH.IntAtIndex(mIndex));
        }
        while (! (++mIndex == stop));
      }
    }

    if (listH != null) {
      listH.Free();
    }

    boolean Result = !hasErrorBox;
    return Result;
  } //GetSingleIndexListOK

  /**
   * Reads the first word's list straight into aList and each later one into a single scratch list
   * that is then passed to aList.AddRefList. isOK turns false as soon as a read fails, which ends
   * the loop. aList ends empty after a failed read or a common group, and also when fHasACommon or
   * theWords.fHasAll is already true, since the loop then never runs.
   */
  public void WdGroupToRefList(TWdGroup theWords, TRefList aList, 
                                 VarParameter<DocVerseInfo> vsInfo, 
                                 boolean isMultiTerm, 
                                 @ValueTypeParameter VarParameter<Boolean> isOK)
  {
    short bigWdThreshold;
    short sumThreshold;
    TRefList theList = null;
    TRefList newList = null;
    int iWord = 0;
    boolean isFirst = false;
    int numBigWords = 0;
    int sumVerses = 0;

    boolean cond1, cond2, cond3;
    int theWord;

    // Multi-term searches use lower limits, so they are judged common sooner.
    if (isMultiTerm) {
      bigWdThreshold = 100;
      sumThreshold = 500;
    }
    else {
      bigWdThreshold = 500;
      sumThreshold = 10000;
    }
    if (!aList.fHasACommon) {
      aList.fHasACommon = theWords.fHasAll;
    }
    aList.ClearRefList(false);
    newList = null;
    iWord = 0;
    isOK.Value = true;
    isFirst = true;
    numBigWords = 0;
    sumVerses = 0;
    cond1 = iWord >= theWords.NumWords();
    cond2 = aList.fHasACommon;
    cond3 = (cond1 || cond2);
    while (!cond3) {
      if (!isOK.Value) {
        break;
      }
      // The scratch list is created once, with the version, and reused for every later word.
      if (isFirst) {
        theList = aList;
      }
      else if (newList == null) {
        newList = new TRefList();
        newList.ITRefList(fFromVersion);
        theList = newList;
      }
      iWord += 1;
      theWord = theWords.fWords.LongIntAtIndex(iWord);
      if (theWord < 0) {
        VarParameter theWordRef = new VarParameter<Integer>(theWord);
        __Global.FixTheWord(theWordRef);
        theWord = (Integer) (theWordRef.Value);
      }
      isOK.Value = GetSingleIndexListOK(theWord, theList, vsInfo.Value.byVerse);
      if (isOK.Value) {
        // When a verse group is given, each list is clipped to it before it counts towards the
        // totals.
        if (vsInfo.Value.getnVGroup() > 0) {
          theList.ClipToRange((short) vsInfo.Value.getnVGroup(), vsInfo.Value.vsGroup);
        }
        sumVerses += theList.fNumRefs;
        // The first word's count feeds both totals, but the common test below runs only from the
        // second word on.
        if (theList.fNumRefs > bigWdThreshold) {
          numBigWords += 1;
        }
        if (isFirst) {
          isFirst = false;
        }
        else {
          
          // Example, single-term: five words of 600 refs give five big words but only 3000 in
          // total, not above 10000, so merging continues; multi-term with five words of 150 refs
          // passes 100 and 500 and stops as common.
          if (((numBigWords >= 5) && (sumVerses > sumThreshold))) {
            aList.fHasACommon = true;
          }
          if (!aList.fHasACommon) {
            aList.AddRefList(theList);
          }
        }
      }

      cond1 = iWord >= theWords.NumWords();
      cond2 = aList.fHasACommon;
      cond3 = (cond1 || cond2);
    }

    if (newList != null) {
      newList.Free();
    }

    // A caller sees an empty list both for a failed read and for a common group, and must check
    // isOK and fHasACommon to tell them apart.
    if (aList.fHasACommon || !isOK.Value) {
      aList.ClearRefList(false);
    }
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return MetaClass.Instance;
  }
  

  public static class MetaClass extends TObject.MetaClass {

    public final static MetaClass Instance = new MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TIndexList.class;
    }

    /**
     * Copies hasErrorRef's value into a fresh reference for the constructor and copies the result
     * back.
     */
    public Object new_(TFile aFile, TVersion fromVersion, @ValueTypeParameter VarParameter<Boolean> hasErrorRef) {
      VarParameter hasError;		
      TIndexList object = new TIndexList(aFile, fromVersion, hasError = new VarParameter<Boolean>(hasErrorRef.Value));
      hasErrorRef.Value = (Boolean) (hasError.Value);
      return object;
    }

  }

}
// TIndexList
