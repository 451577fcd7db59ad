package p205Version;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TIntArray;

import evvoVio.TBookMatchObjArray;
import evvoVio.TBookMatchRec;
import evvoVio.TProtoVersion;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;

/**
 * Shared routines for glosses, verse numbering, reference-list search and Hebrew tag letters.
 * Absolute verse numbers start book 1 at -32767 so a whole version fits in a 16-bit short.
 */
public class __Global
{

  /**
   * Fallback gloss that GetGlossFile hands to tagged versions of language 2 with no gloss of their
   * own.
   */
  public static TGloss gGreekGloss;

  /**
   * Fallback gloss that GetGlossFile hands to tagged versions of language 3 with no gloss of their
   * own.
   */
  public static TGloss gHebrewGloss;

  // =====================================================================================

  public static void
  LoadVersionGloss(
    TVersion inVersion
  )
  {
    // A version-specific gloss takes precedence. The regular gloss is loaded only when none was
    // found, and root loading runs in either case.
    LoadVersionGloss$LoadSpecificVersionGloss(inVersion);
    if (inVersion.fVersionGloss == null)
      LoadVersionGloss$VerifyLoadRegularGloss(inVersion);
    LoadVersionGloss$VerifyLoadRoot(inVersion);
  }            //LoadVersionGloss

  // =====================================================================================

  public static void
  GetGlossFile(
    TVersion inVersion,
    VarParameter<TGloss> theGloss
  )
  {
    theGloss.Value = inVersion.fVersionGloss;
    // An untagged version with no gloss of its own gets null, as does a tagged one in any other
    // language.
    if ((theGloss.Value == null) && (inVersion.fHasTags))
    {
      switch (inVersion.fLanguage)
      {
        case 2:
          theGloss.Value = gGreekGloss;
          break;

        case 3:
          theGloss.Value = gHebrewGloss;
          break;

        default:
          break;
      }
    }//if
  }              //GetGlossFile

  // =====================================================================================

  //combines the book number and the verse number into one absolute verse number
  //of the version, using 32767 as the offset for the first book.

  public static void
  AbsBookVerseToVersionAbsVsNum
  (
    TProtoVersion forVersion,
    short toolCorpus,
    short bkNum,
    short vsNum,
    @ValueTypeParameter VarParameter<Integer> absVsNum,
    @ValueTypeParameter VarParameter<Boolean> isInText
  )
  {
    TVsTable aTable;
    TVsMatch newVsMatch;
    TBookMatchObjArray matchInfo;
    boolean okToUseOriginal;
    short numVerses;
    TBookMatchRec bookMatch;

    numVerses = 0;
    matchInfo = null;

    absVsNum.Value = 0;

    // A reference from another corpus is never in this version. Callers get 0 and false.
    if (toolCorpus != forVersion.fTheCorpus)
    {
      isInText.Value = false;
    }
    else
    {
      // Corpus 0, and any version that is not helps, use the biblical tables. Helps in other
      // corpora use the non-biblical pair.
      okToUseOriginal = (toolCorpus == 0) || !forVersion.fIsHelps;

      if (okToUseOriginal)
      {
        aTable = forVersion.fVsTable;
        newVsMatch = forVersion.fVsMatch;
        if (newVsMatch != null)
          matchInfo = forVersion.fVsMatch.fMatchInfo;
      }
      else
      {
        aTable = forVersion.fNonBiblicalVsTable;
        newVsMatch = forVersion.fNonBiblicalVsMatch;
        if (newVsMatch != null)
          matchInfo = forVersion.fNonBiblicalVsMatch.fMatchInfo;
      }//if

      // With no match table the book number is taken as already in version numbering, and it is
      // not range-checked here.
      if (newVsMatch == null)
        isInText.Value = true;
      else
      {
        //the book counting begins at one not zero
        if ((bkNum > newVsMatch.fNumInvBooks) || (bkNum <= 0))
          bkNum = 0;
        else
          bkNum = (short) newVsMatch.fStdToTxtBk.IntAtIndex(bkNum);

        // A book mapped to 0, or past the table's book count, is not in the text.
        isInText.Value = (bkNum <= aTable.fNBks) && (bkNum > 0);
      }//if

      if (isInText.Value)
      {
        absVsNum.Value = (int) vsNum;
        VarParameter numVersesRef = new VarParameter(numVerses);
        aTable.NumVersesInBook(bkNum, numVersesRef);
        numVerses = (short) numVersesRef.Value;

        // Without match info, a verse past the end of the book falls back to verse 1, not to the
        // last verse.
        if (matchInfo == null)
        {
          //remap verse standard verse to
          //version verse
          if (absVsNum.Value > numVerses)
            absVsNum.Value = 1;
        }
        else //adjust for different verse
          //divisions
        {
          // bkNum is now the version's book number, so match info is indexed in version numbering.
          bookMatch = matchInfo.GetObject(bkNum);

          //remap standard verse to
          //version Verse
          if (vsNum > bookMatch.fNumInvMatch)
            if (numVerses == 1)
              absVsNum.Value = 1;
            else
              absVsNum.Value = (int) numVerses;
          else if (bookMatch.fInvMatch != null)
            absVsNum.Value = (int) bookMatch.fInvMatch.IntAtIndex(absVsNum.Value);

          // A mapping of 0 means the standard verse has no counterpart in this version.
          isInText.Value = absVsNum.Value > 0;
        }//if

        // Book 1 verse 5 gives -32762. Book n verse 3 gives fBkVss(n-1) + 3, which
        // VersionAbsVsNumToAbsBookVerse undoes.
        if (isInText.Value)
        {
          //the first book is offset by -32767, later books by the verse count
          //before them, so book/verse combined becomes one number
          if (bkNum <= 1)
            absVsNum.Value = absVsNum.Value - 32767;
          else
            absVsNum.Value = absVsNum.Value + aTable.fBkVss.IntAtIndex(bkNum - 1);
        }//if
      }//if
    }//if
  }                    //AbsBookVerseToVersionAbsVsNum

  // =====================================================================================

  public static void
  VersionAbsVsNumToAbsBookVerse
  (
    int absVsNum,
    TProtoVersion fromVersion,
    short toolCorpus,
    @ValueTypeParameter VarParameter<Short> bkNum,
    @ValueTypeParameter VarParameter<Short> vsNum
  )
  {
    // Inverse of AbsBookVerseToVersionAbsVsNum. It yields book 0 and verse 0 when the corpus
    // differs.
    TVsTable aTable;
    TBookMatchObjArray matchInfo;
    boolean okToUseOriginal;
    TIntArray txtToStdBk;
    TBookMatchRec bookMatch;

    txtToStdBk = null;
    matchInfo = null;

    bkNum.Value = 0;
    vsNum.Value = 0;

    if (toolCorpus == fromVersion.fTheCorpus)
    {
      okToUseOriginal = (toolCorpus == 0) || !fromVersion.fIsHelps;

      if (okToUseOriginal)
      {
        aTable = fromVersion.fVsTable;
        if (fromVersion.fVsMatch != null)
        {
          txtToStdBk = fromVersion.fVsMatch.fTxtToStdBk;
          matchInfo = fromVersion.fVsMatch.fMatchInfo;
        }//if
      }
      else
      {
        aTable = fromVersion.fNonBiblicalVsTable;
        if (fromVersion.fNonBiblicalVsMatch != null)
        {
          txtToStdBk = fromVersion.fNonBiblicalVsMatch.fTxtToStdBk;
          matchInfo = fromVersion.fNonBiblicalVsMatch.fMatchInfo;
        }//if
      }//if

      VarParameter bkRef = new VarParameter(bkNum.Value);
      // The cast to short requires absolute numbers in -32768..32767. With book 1 starting at
      // -32766 that leaves room for 65534 verses.
      aTable.AbsVsToBk((short) absVsNum, bkRef);
      bkNum.Value = (short) bkRef.Value;

      //get the verse number

      if (bkNum.Value == 1)
        vsNum.Value = (short) (absVsNum + 32767);
      else
        vsNum.Value = (short) (absVsNum - aTable.fBkVss.IntAtIndex(bkNum.Value - 1));

      // Match info must be applied before the book is mapped, because it is indexed by the
      // version's book number.
      if (matchInfo != null)
      {
        bookMatch = matchInfo.GetObject(bkNum.Value);
        if (bookMatch.fMatch != null)
        {
          // Verses outside 1..fNumMatch keep the version's numbering.
          if ((vsNum.Value <= bookMatch.fNumMatch) && (vsNum.Value > 0))
            vsNum.Value = (short) bookMatch.fMatch.IntAtIndex(vsNum.Value);
        }//if
      }//if

      if (txtToStdBk != null)
        bkNum.Value = (short) txtToStdBk.IntAtIndex(bkNum.Value);
    }//if
  }               //VersionAbsVsNumToAbsBookVerse

  // =====================================================================================

  //RefListInfoFound is an attempt at a binary search.

  public static boolean
  RefListInfoFound
  (
    TRefListInfoArray aRefListInfoArray
  ,
    int numItems
  ,
    VarParameter<TRefListInfoRec> refListItem
  ,
    @ValueTypeParameter VarParameter<Integer> index
  )
  {
    // Searches a list sorted by book, then verse, with 1-based indices. It returns true with the
    // match's index, or false with the index where the item would be inserted.
    boolean result;
    boolean greater;
    int indexBelow;
    int indexAbove;
    int lastChecked;
    short bkNum;
    short bkVerse;
    boolean done;

    bkNum = 0;
    bkVerse = 0;
    done = false;

    indexBelow = 1;
    indexAbove = numItems;

    greater = true;
    index.Value = 0;

    do//the binary search
    {
      // The midpoint rounds down and indexBelow moves only to the midpoint, never past it. A
      // repeated midpoint is therefore the only way the search ends without a match.
      lastChecked = index.Value;
      index.Value = (indexAbove + indexBelow) / 2;

      //stop if on the same item we just checked

      if (index.Value == lastChecked)
      {
        if (greater) //if greater than the item checked, then pick
          //the one after that
        {
          // On an empty list, index becomes 1 and the range check fails, so the result is false
          // with index 1.
          index.Value = index.Value + 1;
        }
        done = true;
      }//if

      //make sure we are within the range
      if (index.Value <= numItems)
      {
        int indexValue = index.Value;
        VarParameter bkNumRef = new VarParameter(bkNum);
        VarParameter bkVerseRef = new VarParameter(bkVerse);
        aRefListInfoArray.GetBkVsAtIndex(indexValue, bkNumRef, bkVerseRef);
        bkNum = (short) bkNumRef.Value;
        bkVerse = (short) bkVerseRef.Value;

        result = refListItem.Value.fBkNum == bkNum;
        if (!result)
          greater = refListItem.Value.fBkNum > bkNum;

        if (result)
        {
          result = refListItem.Value.fBkVerse == bkVerse;
          if (!result)
            greater = refListItem.Value.fBkVerse > bkVerse;
        }//if

        // After stepping one past, the new entry is compared again. If the item is still greater,
        // for example above both entries of a two-item list, index ends at 3.
        if (done)
        {
          //the item is not in the list but above this
          //entry: its place is the next one

          if (greater && !result)
          {
            index.Value = index.Value + 1;
          }//if
        }
        else
        {
          //keep looking:  adjust the range to check
          if (greater)
            indexBelow = index.Value;
          else
            indexAbove = index.Value;

          // An exact match ends the search at once.
          done = result;
        }//if
      }
      else //the item is above the topmost
      {
        result = false;
      }//if
    }

    while (!done);

    return result;
  }               //RefListInfoFound

  // =====================================================================================

  public static void
  VsNumToStdVsNum
  (
    TVsTable aTable,
    TVsMatch aMatch,
    TVsTable stdTable,
    @ValueTypeParameter VarParameter<Integer> aVsNum,
    @ValueTypeParameter VarParameter<Boolean> inText
  )
  {
    // Converts a version's absolute verse number to the standard table's absolute number. aMatch
    // must be non-null, and inText checks only the upper bound of the standard book.
    int newVsNum;
    boolean isOK;
    int firstNewVsNum;
    TBookMatchRec tempBookMatch;
    short bkNum;
    short absBkNum;

    bkNum = 0;

    //get the book number
    short absVsNumValue = (short) (int) aVsNum.Value;
    VarParameter bkRef = new VarParameter(bkNum);
    aTable.AbsVsToBk(absVsNumValue, bkRef);
    bkNum = (short) bkRef.Value;

    absBkNum = (short) aMatch.fTxtToStdBk.IntAtIndex(bkNum);

    inText.Value = absBkNum <= stdTable.fNBks;

    if (inText.Value)
    {
      //get the verse number
      if (bkNum == 1)
        aVsNum.Value = aVsNum.Value + 32767;
      else
        aVsNum.Value = aVsNum.Value - aTable.fBkVss.IntAtIndex(bkNum - 1);

      tempBookMatch = aMatch.fMatchInfo.GetObject(bkNum);

      if (tempBookMatch.fMatch != null)
      {
        // If the verse maps past the match list, the loop tries later verses until one maps inside
        // it.
        newVsNum = tempBookMatch.fMatch.IntAtIndex(aVsNum.Value);
        firstNewVsNum = newVsNum;
        isOK = newVsNum <= tempBookMatch.fNumMatch;

        while ((aVsNum.Value <= tempBookMatch.fNumMatch) && !isOK)
        {
          newVsNum = tempBookMatch.fMatch.IntAtIndex(aVsNum.Value);
          isOK = newVsNum <= tempBookMatch.fNumMatch;

          if (!isOK)
            aVsNum.Value = aVsNum.Value + 1;
        }//while

        if (isOK)
          aVsNum.Value = newVsNum;
        else //didn't find match for verses past last verse
          //in version, substitute the last verse, no
          //matter how many matches it creates
          aVsNum.Value = firstNewVsNum;
      }//if

      // Standard offsets are used here because the result is in standard numbering.
      if (absBkNum == 1)
        aVsNum.Value = aVsNum.Value - 32767;
      else
        aVsNum.Value = aVsNum.Value + stdTable.fBkVss.IntAtIndex(absBkNum - 1);
    }//if
  }                   //VsNumToStdVsNum

  // =====================================================================================

  static void
  GetHebrewTagPerson(
    byte aChar,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    // Each tag routine maps one tag letter to a fixed code and returns 0 for any other letter. A
    // byte of 0x80 or above turns negative and never matches a case.
    switch ((char) aChar)
    {
      // Code 4 is never produced for person.
      case '1':
        itemNum.Value = 1;
        break;

      case '2':
        itemNum.Value = 2;
        break;

      case '3':
        itemNum.Value = 3;
        break;

      case 'h':
        itemNum.Value = 5;
        break;

      case 'd':
        itemNum.Value = 6;
        break;

      case 'n':
        itemNum.Value = 7;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagPerson

  // =====================================================================================

  static void
  GetHebrewTagGender(
    byte aChar,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    switch ((char) aChar)
    {
      case 'm':
        itemNum.Value = 1;
        break;

      case 'f':
        itemNum.Value = 2;
        break;

      // For gender 'b' and 'c' share code 3, while GetHebrewTagAdjGender gives them 3 and 4.
      case 'b':
      case 'c':
        itemNum.Value = 3;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagGender

  // =====================================================================================

  static void
  GetHebrewTagAdjGender
  (
    byte aChar
  ,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    switch ((char) aChar)
    {
      case 'm':
        itemNum.Value = 1;
        break;

      case 'f':
        itemNum.Value = 2;
        break;

      case 'b':
        itemNum.Value = 3;
        break;

      case 'c':
        itemNum.Value = 4;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagAdjGender

  // =====================================================================================

  static void
  GetHebrewTagAdjectiveClass
  (
    byte aChar
  ,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    switch ((char) aChar)
    {
      case 'c':
        itemNum.Value = 1;
        break;

      case 'o':
        itemNum.Value = 2;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagAdjectiveClass

  // =====================================================================================

  static void
  GetHebrewTagNumber(
    byte aChar,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    switch ((char) aChar)
    {
      case 's':
        itemNum.Value = 1;
        break;

      case 'p':
        itemNum.Value = 2;
        break;

      case 'd':
        itemNum.Value = 3;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagNumber

  // =====================================================================================

  static void
  GetHebrewTagNounClass(
    byte aChar,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    switch ((char) aChar)
    {
      case 'c':
        itemNum.Value = 1;
        break;

      case 'p':
        itemNum.Value = 2;
        break;

      case 'g':
        itemNum.Value = 3;
        break;

      case 't':
        itemNum.Value = 4;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagNounClass

  // =====================================================================================

  static void
  GetHebrewTagState(
    byte aChar,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    switch ((char) aChar)
    {
      case 'a':
        itemNum.Value = 1;
        break;

      case 'c':
        itemNum.Value = 2;
        break;

      case 'd':
        itemNum.Value = 3;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagState

  // =====================================================================================

  static void
  GetHebrewTagParticle
  (
    byte aChar
  ,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    switch ((char) aChar)
    {
      case 'a':
        itemNum.Value = 1;
        break;

      case 'c':
        itemNum.Value = 2;
        break;

      case 'd':
        itemNum.Value = 3;
        break;

      // 'e' takes code 11 rather than its alphabetical slot, so the other particle codes keep
      // their values.
      case 'e':
        itemNum.Value = 11;
        break;

      case 'g':
        itemNum.Value = 4;
        break;

      case 'i':
        itemNum.Value = 5;
        break;

      case 'n':
        itemNum.Value = 6;
        break;

      case 'o':
        itemNum.Value = 7;
        break;

      case 'p':
        itemNum.Value = 8;
        break;

      case 'r':
        itemNum.Value = 9;
        break;

      case 'x':
        itemNum.Value = 10;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagParticle

  // =====================================================================================

  static void
  GetHebrewTagPronounClass
  (
    byte aChar
  ,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    switch ((char) aChar)
    {
      case 'i':
        itemNum.Value = 1;
        break;

      case 'r':
        itemNum.Value = 2;
        break;

      case 'd':
        itemNum.Value = 3;
        break;

      case 'v':
        itemNum.Value = 4;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagPronounClass

  // =====================================================================================

  static void
  GetHebrewTagSuffixClass
  (
    byte aChar
  ,
    @ValueTypeParameter VarParameter<Integer> itemNum
  )
  {
    switch ((char) aChar)
    {
      case 'e':
        itemNum.Value = 1;
        break;

      default:
        itemNum.Value = 0;
        break;
    }              //case char
  }                    //GetHebrewTagSuffixClass

  // =====================================================================================
} // class __Global
