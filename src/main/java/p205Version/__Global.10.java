package p205Version;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;
import lanroRo.TLongIntArray;

import zalviVan.TFile;
import evvoVio.TProtoVersion;

public class __Global
{

  
  public static boolean InterlinearMakesSense(TProtoVersion baseVersion, short rowLanguage, int rowFlags,
                                              String rowAbbr)  
  {
    boolean result;
    
    boolean iLMS;
    
    result = false;
    iLMS = false;
    {
      int index1 = baseVersion.fLanguage - 1;
      if (index1 == 0)
      {
        // COPY takes the first three characters, 1-based. For base language 1, every row except
        // those whose abbreviation starts with "LXX" makes sense.
        result = !Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(rowAbbr, 1, 3), "LXX");
      }
      else if (index1 == 1)
      {
        
        // A base of language 2 that is not LXX pairs with non-LXX rows of language 1 or 2, or with
        // language 3 rows that have flag 0x400. An LXX base pairs only with LXX rows.
        if (!Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(baseVersion.fVersionAbbr, 1, 3), "LXX"))
        {
          iLMS = ((rowLanguage == 1) || (rowLanguage == 2)); 
          if (iLMS)
            iLMS = !Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(rowAbbr, 1, 3), "LXX");
          if (!iLMS)
            iLMS = ((rowLanguage == 3) && ((rowFlags & 0x400) != 0)); 
          result = iLMS;
        }
        else
        {
          result = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(rowAbbr, 1, 3), "LXX");
        }
      }
      else
      {
        // Only languages 3, 6, 7 and 8 go on. Any other base language yields false.
        if ((baseVersion.fLanguage != 3) && (baseVersion.fLanguage != 7) && (baseVersion.fLanguage != 6) && (baseVersion.fLanguage != 8))
        {
          return result;
        }
        
        iLMS = (rowLanguage == 1) || (rowLanguage == baseVersion.fLanguage);
        // With key numbers, non-LXX rows of language 2 are also accepted.
        if ((!iLMS) && baseVersion.fUseKeyNumber)
          if (rowLanguage != 2)
            iLMS = false;
          else
            iLMS = !Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(rowAbbr, 1, 3), "LXX");
        result = iLMS;
      }
    }
    return result;
  }
  
  public static boolean MTLXXInterlinearMakesSense(String versAbbr)  
  {
    return (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(versAbbr, 1, 3), "LXX")) || (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(versAbbr, 1, 3), "BHS")) || (Remobjects.Elements.System.__Global.op_Equality(versAbbr, "HMT-W4"));
  }
  
  public static boolean CreateTVersionFromFileOK(TFile inFile, short inDocNum,
                                                 VarParameter<TVersion> outVersion)  
  {
    boolean result;
    
    boolean hasError;
    TVersion tempVersion;
    
    outVersion.Value = null;
    hasError = (inFile == null);
    if (!hasError)
    {
      VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
      // The constructor reports failure through hasErrorParam. The version is still returned and
      // ITVersion still runs even when hasError is set.
      tempVersion = new TVersion(inFile, inDocNum, hasErrorParam);
      hasError = hasErrorParam.Value;
      outVersion.Value = tempVersion;
      outVersion.Value.ITVersion();
    }
    result = !hasError;
    return result;
  }
  
  
  public static void GetSyntaxBkIndexFromVsNum(TVersion theVersion, short databaseNum,
                                               int corrVsNum, @ValueTypeParameter VarParameter<Short> bkIndex)  
  {
    short bkNum;
    boolean found;
    TSyntax dbSyntax;
    SyntaxBookGroup bookGroup;
    
    bkIndex.Value = 0;
    found = false;
    bkNum = 0;
    VarParameter<Short> bkNumParam = new VarParameter<Short>(bkNum);
    theVersion.fVsTable.AbsVsToBk((short)corrVsNum, bkNumParam);
    bkNum = bkNumParam.Value;
    if (theVersion.fVersionSyntax[databaseNum] != null)
    {
      dbSyntax = theVersion.fVersionSyntax[databaseNum];
      while (((bkIndex.Value < dbSyntax.fNumSyntaxBookGroups) && (!found)))
      {
        bkIndex.Value++;
        bookGroup = dbSyntax.fSyntaxBookGroups[bkIndex.Value - 1];
        // Group k covers books bookOffset+1 through bookOffset+numBooks. With bookOffset 39 and
        // numBooks 27, that is books 40 to 66.
        found = ((bkNum > bookGroup.bookOffset) && (bkNum <= bookGroup.bookOffset + bookGroup.numBooks));
      }
    }
    // bkIndex is 1-based, and 0 means no group holds the book. That includes the case where this
    // database has no syntax.
    if (!found)
      bkIndex.Value = 0;
  }
  
  static boolean GetSyntaxVsOffsetOK(TVersion theVersion, short databaseNum, int corrVsNum,
                                     @ValueTypeParameter VarParameter<Integer> offset)  
  {
    boolean result;
    
    short bkIndex;
    
    result = false;
    bkIndex = 0;
    VarParameter<Short> bkIndexParam = new VarParameter<Short>(bkIndex);
    GetSyntaxBkIndexFromVsNum(theVersion, (short)databaseNum, corrVsNum, bkIndexParam);
    bkIndex = bkIndexParam.Value;
    result = (bkIndex > 0);
    // On failure the offset is reset to 0, so callers can rely on the value.
    if (result)
      offset.Value = theVersion.fVersionSyntax[databaseNum].fBkOffsets[bkIndex - 1];
    else
      offset.Value = 0;
    return result;
  }
  
  
  public static void GetSyntaxSentenceVsOffset(TVersion theVersion, short databaseNum,
                                               int corrVsNum, @ValueTypeParameter VarParameter<Integer> vsOffset,
                                               boolean isForward)  
  {
    int syntaxIndex;
    
    TLongIntArray thePtrs;
    int maxSyntaxVerses;
    
    int offset;
    int numChars;
    TCharArray theChars;
    boolean foundEnd;
    boolean hasError;
    int iChar;
    
    thePtrs = null;
    maxSyntaxVerses = 0;
    offset = 0;
    numChars = 0;
    vsOffset.Value = 0;
    hasError = (theVersion.fVersionSyntax[databaseNum] == null);
    // When the requested database has no syntax, database 0 is used if present.
    if ((hasError) && (theVersion.fVersionSyntax[0] != null))
    {
      hasError = false;
      databaseNum = 0;
    }
    if (!hasError)
    {
      VarParameter<TLongIntArray> thePtrsParam = new VarParameter<TLongIntArray>(thePtrs);
      VarParameter<Integer> maxSyntaxVersesParam = new VarParameter<Integer>(maxSyntaxVerses);
      VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
      theVersion.fVersionSyntax[databaseNum].fTextList.GetTextPointers(true, thePtrsParam, maxSyntaxVersesParam, hasErrorParam);
      thePtrs = thePtrsParam.Value;
      maxSyntaxVerses = maxSyntaxVersesParam.Value;
      hasError = hasErrorParam.Value;
    }
    if (!hasError)
    {
      VarParameter<Integer> offsetParam = new VarParameter<Integer>(offset);
      hasError = !GetSyntaxVsOffsetOK(theVersion, (short)databaseNum, corrVsNum, offsetParam);
      offset = offsetParam.Value;
    }
    theChars = new TCharArray(0);
    foundEnd = false;
    while (((!foundEnd) && (!hasError)))
    {
      // The verse maps to a 1-based syntax row by adding 32767 and subtracting the book group's
      // offset. With corrVsNum 100 and offset 32800, the row is 67. A result outside
      // 1..maxSyntaxVerses ends the scan as an error.
      syntaxIndex = corrVsNum + 32767 - offset;
      hasError = ((syntaxIndex <= 0) || (syntaxIndex > maxSyntaxVerses));
      if (!hasError)
      {
        VarParameter<Integer> numCharsParam = new VarParameter<Integer>(numChars);
        VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
        theVersion.fVersionSyntax[0].SyntaxFromWdPtrs(syntaxIndex, true, theChars, numCharsParam, hasErrorParam);
        numChars = numCharsParam.Value;
        hasError = hasErrorParam.Value;
        foundEnd = (numChars > 0);
        if (foundEnd)
        {
          // scan the syntax text for a "[N" marker
          foundEnd = false;
          iChar = 0;
          do
          {
            if (theChars.CharAtIndex(iChar) == '[')
            {
              iChar = iChar + 1;
              foundEnd = (theChars.CharAtIndex(iChar) == 'N');
            }
            if (!foundEnd)
              iChar = iChar + 1;
          } while (!((foundEnd) || (iChar >= numChars)));
          // On the starting verse, a match requires the marker at the very start: '[' at 0 and 'N'
          // at 1 leave iChar at 1. On later verses, a "[N" anywhere counts. Empty text never
          // matches, so the scan steps to the next verse.
          if (vsOffset.Value == 0)
            foundEnd = (iChar <= 1);
          else
            foundEnd = foundEnd;
        }
        
        // Each verse without a match adds 1 to vsOffset and moves one verse in the chosen
        // direction. The offset fetched for the starting verse is reused at every step.
        if (!foundEnd)
        {
          vsOffset.Value++;
          if (isForward)
            corrVsNum++;
          else
            corrVsNum--;
        }
      }
    }
  }
  
  
  public static void FillInflectedWords(TVersion theVersion, TLongIntArray theInflect,
                                        TLongIntArray newVerse, short databaseNum, int corrVsNum,
                                        int vsOffset, int numBranches, int maxVsNum,
                                        @ValueTypeParameter VarParameter<Integer> numVerses,
                                        @ValueTypeParameter VarParameter<Integer> totalWords)  
  {
    int numExtraVs;
    int totalDisplayWds;
    int numInflect;
    
    TLongIntArray tempInflect;
    boolean hasError;
    boolean displayFilled;
    boolean foundEnd;
    int iCount;
    int i;
    int iVerse;
    
    totalWords.Value = 0;
    numVerses.Value = 0;
    hasError = false;
    tempInflect = new TLongIntArray();
    displayFilled = false;
    foundEnd = false;
    // Reading starts vsOffset verses before corrVsNum. With corrVsNum 10 and vsOffset 2, the first
    // verse read is 8. Verses 8 and 9 are context and are not counted in numVerses.
    iVerse = corrVsNum - 1 - vsOffset;
    iCount = 0;
    totalDisplayWds = 0;
    i = 0;
    numExtraVs = 0;
    do
    {
      i = i + 1;
      while (((!foundEnd) && (!hasError)))
      {
        iVerse++;
        iCount++;
        numInflect = 0;
        VarParameter<Integer> numInflectParam = new VarParameter<Integer>(numInflect);
        VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
        theVersion.fTextList.GetTextUnit(iVerse, true, (short)0, tempInflect, numInflectParam, hasErrorParam);
        numInflect = numInflectParam.Value;
        hasError = hasErrorParam.Value;
        if (!hasError)
        {
          sybeVik.__Global.MoveLongIntArray(tempInflect, 0, totalWords.Value, numInflect, theInflect);
          totalWords.Value += numInflect;
          // newVerse[iCount] holds the running word total at the end of verse iCount. That is the
          // index in theInflect where the next verse begins.
          newVerse.SetLongIntAtIndex(totalWords.Value, iCount);
        }
        // In the first pass, the check uses displayFilled from the previous verse. One more verse
        // is read after the display fills.
        if (i == 1)
        {
          if (displayFilled)
            foundEnd = true;
        }
        else
        {
          numExtraVs--;
          if (numExtraVs <= 0)
            foundEnd = true;
        }
        if ((!hasError) && (iCount > vsOffset))
        {
          totalDisplayWds += numInflect;
          displayFilled = (totalDisplayWds > numBranches);
          numVerses.Value++;
        }
        if (!foundEnd)
          foundEnd = (iVerse >= maxVsNum);
      }
      foundEnd = false;
      // After the first pass, the count of verses up to the next sentence marker decides how many
      // more verses the second pass reads. The second pass continues from iVerse and ends when
      // numExtraVs reaches 0 or maxVsNum is passed.
      if ((i == 1) && (!hasError))
      {
        VarParameter<Integer> numExtraVsParam = new VarParameter<Integer>(numExtraVs);
        GetSyntaxSentenceVsOffset(theVersion, (short)databaseNum, iVerse, numExtraVsParam, true);
        numExtraVs = numExtraVsParam.Value;
      }
    } while ((!((i >= 2) || (numExtraVs <= 0)) && (!hasError)));
    tempInflect.Clear();
  }
  
  public static void GetSyntaxInfo(TVersion theVersion, short databaseNum, int corrVsNum,
                                   int vsOffset, @ValueTypeParameter VarParameter<Integer> numVerses,
                                   AcArrayList<SyntaxWdRec> syntaxInfo,
                                   boolean fromInstantParse,
                                   @ValueTypeParameter VarParameter<Integer> numSyntaxWds,
                                   @ValueTypeParameter VarParameter<Boolean> hasSyntax)  
  {
    int offset;
    int maxCount;
    int syntaxIndex;
    int saveSyntaxIndex;
    int saveInitNum;
    
    int theCount;
    int syntaxWdRef;
    int numData;
    int numChars;
    
    boolean doRefCount;
    boolean hasError;
    TLongIntArray thePtrs;
    int maxSyntaxVerses;
    TCharArray theChars;
    TLongIntArray theData;
    TLongIntArray syntaxWdInfo;
    TCharArray theSyntaxH;
    short iCount;
    
    offset = 0;
    maxSyntaxVerses = 0;
    syntaxIndex = 0;
    theCount = 0;
    syntaxWdRef = 0;
    numData = 0;
    thePtrs = null;
    numSyntaxWds.Value = 0;
    if (theVersion.fVersionSyntax[databaseNum] == null)
      hasError = true;
    else
      hasError = false;
    if ((hasError) && (theVersion.fVersionSyntax[0] != null))
    {
      hasError = false;
      databaseNum = 0;
    }
    if (!hasError)
    {
      VarParameter<TLongIntArray> thePtrsParam = new VarParameter<TLongIntArray>(thePtrs);
      VarParameter<Integer> maxSyntaxVersesParam = new VarParameter<Integer>(maxSyntaxVerses);
      VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
      theVersion.fVersionSyntax[databaseNum].fTextList.GetTextPointers(true, thePtrsParam, maxSyntaxVersesParam, hasErrorParam);
      thePtrs = thePtrsParam.Value;
      maxSyntaxVerses = maxSyntaxVersesParam.Value;
      hasError = hasErrorParam.Value;
    }
    if (!hasError)
    {
      VarParameter<Integer> offsetParam = new VarParameter<Integer>(offset);
      hasError = !GetSyntaxVsOffsetOK(theVersion, (short)databaseNum, corrVsNum, offsetParam);
      offset = offsetParam.Value;
    }
    if (!hasError)
    {
      // Uses the same row mapping as GetSyntaxSentenceVsOffset: row = verse + 32767 - book group
      // offset.
      syntaxIndex = corrVsNum + 32767 - offset;
      hasError = ((syntaxIndex <= 0) || (syntaxIndex > maxSyntaxVerses));
    }
    // This keeps the read inside the syntax text. With maxSyntaxVerses 100, syntaxIndex 98 and
    // numVerses 5, numVerses becomes 3.
    if ((!hasError) && (numVerses.Value - 1 + syntaxIndex > maxSyntaxVerses))
      numVerses.Value = maxSyntaxVerses - syntaxIndex + 1;
    if (!hasError)
    {
      theChars = new TCharArray(0);
      theData = new TLongIntArray();
      syntaxWdInfo = new TLongIntArray();
      theSyntaxH = new TCharArray(0);
      maxCount = (short)(numVerses.Value + vsOffset);
      // This is the row just before the target verse. The word total after it marks where the
      // leading context ends. It is never reached when vsOffset is 0, so saveInitNum stays 0.
      saveSyntaxIndex = syntaxIndex - 1;
      // This steps back vsOffset rows of leading context. If fewer rows exist, reading starts at
      // row 1 and maxCount shrinks. With syntaxIndex 2, vsOffset 3 and numVerses 4, maxCount
      // becomes 5 and reading starts at row 1.
      if (vsOffset > 0)
      {
        if (syntaxIndex > vsOffset)
          syntaxIndex -= vsOffset;
        else
        {
          maxCount = (short)(numVerses.Value + syntaxIndex - 1);
          syntaxIndex = 1;
        }
      }
      numSyntaxWds.Value = 0;
      numChars = 0;
      doRefCount = true;
      iCount = 0;
      saveInitNum = 0;
      
      while ((iCount < maxCount) && (!hasError))
      {
        iCount++;
        VarParameter<Integer> numDataParam = new VarParameter<Integer>(numData);
        VarParameter<Integer> theCountParam = new VarParameter<Integer>(theCount);
        VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
        theVersion.fVersionSyntax[databaseNum].fTextList.GetSyntaxTextUnit(syntaxIndex, doRefCount, theData, numDataParam, theCountParam, hasErrorParam);
        numData = numDataParam.Value;
        theCount = theCountParam.Value;
        hasError = hasErrorParam.Value;
        // Only the first unit read supplies the reference count passed to ParseSyntaxInfo.
        if (doRefCount)
        {
          syntaxWdRef = theCount;
          doRefCount = false;
        }
        if (!hasError)
        {
          sybeVik.__Global.MoveLongIntArray(theData, 0, numSyntaxWds.Value, numData, syntaxWdInfo);
          numSyntaxWds.Value += numData;
          // numData is reused here. On entry it is the word count just copied; on return it is the
          // character count to append.
          VarParameter<Integer> charsDataParam = new VarParameter<Integer>(numData);
          VarParameter<Boolean> charsErrorParam = new VarParameter<Boolean>(hasError);
          theVersion.fVersionSyntax[databaseNum].SyntaxFromWdPtrs(syntaxIndex, true, theChars, charsDataParam, charsErrorParam);
          numData = charsDataParam.Value;
          hasError = charsErrorParam.Value;
        }
        if (!hasError)
        {
          sybeVik.__Global.MoveCharArray(theChars, 0, numChars, numData, theSyntaxH);
          numChars += numData;
        }
        if ((syntaxIndex == saveSyntaxIndex) && (!hasError))
        {
          saveInitNum = numSyntaxWds.Value;
        }
        syntaxIndex++;
      }
      if (!hasError)
      {
        VarParameter<Integer> numSyntaxWdsParam = new VarParameter<Integer>(numSyntaxWds.Value);
        VarParameter<Integer> saveInitNumParam = new VarParameter<Integer>(saveInitNum);
        VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
        ParseSyntaxInfo(syntaxWdRef, 0, syntaxWdInfo, theSyntaxH, syntaxInfo, numSyntaxWdsParam, saveInitNumParam, false, hasErrorParam);
        numSyntaxWds.Value = numSyntaxWdsParam.Value;
        saveInitNum = saveInitNumParam.Value;
        hasError = hasErrorParam.Value;
      }
      // For instant parse over several verses, the leading context words are dropped from the
      // front of syntaxInfo and from the count.
      if ((maxCount > 1) && (fromInstantParse) && (!hasError))
      {
        numSyntaxWds.Value -= saveInitNum;
        syntaxInfo.removeRange(0, saveInitNum);
      }
      theData.Clear();
      syntaxWdInfo.Clear();
      hasSyntax.Value = !hasError;
    }
    else
      hasSyntax.Value = false;
  }
  
  static void InitArrays(VarParameter<short[]> cLevel,
                         VarParameter<short[]> cCount,
                         VarParameter<short[]> cLabelCount,
                         VarParameter<short[]> bCount,
                         VarParameter<byte[]> cType,
                         VarParameter<byte[]> cSpeech,
                         VarParameter<byte[]> cSyntax,
                         VarParameter<byte[]> bType,
                         VarParameter<boolean[]> isCompound)  
  {
    // Each array needs at least 96 entries. The byte fields use 32, the space character, as their
    // blank value.
    for (int i = 1; i <= 96; i++)
    {
      cLevel.Value[i - 1] = 0;
      cCount.Value[i - 1] = 0;
      cLabelCount.Value[i - 1] = 0;
      bCount.Value[i - 1] = 0;
      cType.Value[i - 1] = 32;
      cSpeech.Value[i - 1] = 32;
      cSyntax.Value[i - 1] = 32; 
      bType.Value[i - 1] = 32;
      isCompound.Value[i - 1] = false;
    }
  }
  
  static boolean GetLabelValueOK(@ValueTypeParameter VarParameter<Short> iChar, String theText,
                                 @ValueTypeParameter VarParameter<Short> labelCount)  
  {
    boolean result;
    boolean foundEnd;
    boolean isOK;
    
    byte testChar;
    byte priorChar;
    int intVal;
    
    labelCount.Value = 0;
    if (iChar.Value > 1)
      priorChar = (byte)theText.charAt(iChar.Value - 1 - 1);
    else
      priorChar = 32;
    // A label is valid only when a non-space character precedes it. A digit at position 1 counts
    // as preceded by a space.
    isOK = (priorChar != 32);
    foundEnd = false;
    testChar = (byte)theText.charAt(iChar.Value - 1);
    do
    {
      intVal = (testChar & 0xFF) - 48;
      foundEnd = (iChar.Value >= theText.length());
      if (!foundEnd)
      {
        iChar.Value++;
        testChar = (byte)theText.charAt(iChar.Value - 1);
        // The test stops on any character outside '0'..'9'. iChar is stepped back so it rests on
        // the last digit.
        foundEnd = ((testChar - 128 < -80) || (testChar - 128 > -71));
        if (foundEnd)
          iChar.Value--;
      }
      if (!foundEnd)
        labelCount.Value = (short)(intVal * 10);
    } while ((!foundEnd));
    // Valid labels are offset by 100. For "A12" with iChar at '1', the result is 10 + 2 + 100 =
    // 112, and iChar ends at 3.
    if (isOK)
      labelCount.Value = (short)(labelCount.Value + intVal + 100);
    else
      labelCount.Value = 0;
    result = isOK;
    return result;
  }
  
}
