package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import p100Text.IndexRecord;
import p100Text.TText;

import evvoVio.TProtoVersion;
import evvoVio.TWordList;
import p205Version.TVersion;

public class __Global
{


// Gets the source lemma for a word number, with its order among identical words.
public static void GetSourceLemma (short wordNum, short numWords, TVersion inVersion, TLongIntArray lexH,
                                   boolean stripHomograph, VarParameter<String> sWord,
                                   @ValueTypeParameter VarParameter<Short> wordOrder,
                                   @ValueTypeParameter VarParameter<Short> fixedWdOrder,
                                   @ValueTypeParameter VarParameter<Short> wordsToSkip)
{
  String sTest = null;
  short theWdNum;
  int longWdNum, iWd;
  boolean found;
  
  // initialize
  wordOrder.Value = (short)0;
  fixedWdOrder.Value = (short)0;
  wordsToSkip.Value = (short)0;
  
  // if Hebrew and this is a variant word (marked 32767), count the words to skip which follow
  if ((inVersion.fLanguage == 2) && (lexH.LongIntAtIndex(wordNum) == 32767))
  {
    // A Hebrew variant keeps its marker at wordNum and takes its lemma from the next word.
    // Scanning resumes at wordNum+4 and steps by 2. For wordNum 10, a marker at 14 makes
    // wordsToSkip 4, and another at 16 makes it 6.
    longWdNum = wordNum + 1;
    wordsToSkip.Value = (short)2;
    theWdNum = (short)(longWdNum + 3);
    found = true;
    while ((theWdNum <= numWords) && found)
    {
      found = (lexH.LongIntAtIndex(theWdNum) == 32767);
      if (found)
      {
        wordsToSkip.Value = (short)(wordsToSkip.Value + 2);
        theWdNum = (short)(theWdNum + 2);
      }
    }
  }
  else
    longWdNum = wordNum;
  
  // get the word reference corresponding to the word
  p205Version.__Global.GetParseWord (inVersion, lexH, (short)2, (short)0, longWdNum, false, true, false, sWord);
  
  // check if stripping off the homograph indicator
  if (stripHomograph)
  {
    // POS is 1-based, so this keeps only the text before the first '_'. For example, "abc_2"
    // becomes "abc".
    theWdNum = (short)zenroVio.__Global.POS('_', sWord.Value);
    if (theWdNum > 0) sWord.Value = zenroVio.__Global.COPY(sWord.Value, 1, theWdNum - 1);
  }

  // the fixed form of the word is used for the comparisons
  TWordList lexList = inVersion.fLexList;
  // A separate copy is fixed so that sWord is returned unfixed.
  VarParameter<String> fixedWord = new VarParameter<>(sWord.Value);
  lexList.FixWord (fixedWord, false);
  
  // now find the fixed word order and unfixed word order up to and including this word
  for (iWd = 1; iWd <= longWdNum; iWd++)
  {
    // Both orders count this word itself, so each is at least 1. A word with a different lex value
    // adds only to fixedWdOrder, and only when its fixed form matches.
    if (lexH.LongIntAtIndex(iWd) == lexH.LongIntAtIndex(longWdNum))
    {
      wordOrder.Value = (short)(wordOrder.Value + 1);
      fixedWdOrder.Value = (short)(fixedWdOrder.Value + 1);
    }
    else
    {
      VarParameter<String> testParam = new VarParameter<>(sTest);
      p205Version.__Global.GetParseWord (inVersion, lexH, (short)2, (short)0, iWd, false, true, false, testParam);
      lexList.FixWord (testParam, false);
      sTest = testParam.Value;
      if (Remobjects.Elements.System.__Global.op_Equality(sTest, fixedWord.Value))
        fixedWdOrder.Value = (short)(fixedWdOrder.Value + 1);
    }
  }
}

// Get the index of the tag corresponding to the key number in sKeyNumber (-1 if not found).
public static void GetSpecialKeyTagIndex (String sKeyNumber, @ValueTypeParameter VarParameter<Short> index)
{
  short numTags;
  String sTmp;
  boolean check;
  short listId = (short)10420;  // string resource list holding the key numbers
  
  index.Value = (short)0;
  check = false;
  VarParameter<Short> numParam = new VarParameter<>((short)0);
  lanroRo.__Global.GetNumStringItems (listId, numParam);
  numTags = numParam.Value;
  while ((index.Value < numTags) && (check == false))
  {
    index.Value = (short)(index.Value + 1);
    sTmp = lanroRo.__Global.GetResourceString (listId, index.Value);
    check = lanroRo.__Global.EqualStrings (sKeyNumber, sTmp);
  }
  // An empty list or a missing key gives -1. Otherwise the index is 1-based.
  if (check == false) index.Value = (short)-1;
}


// Get the Hebrew or Greek word text from the key numbers in sText with the version pointer.
// isTool is true when the text is for the lookup tool
// isHebrew is true if we want a Hebrew word, otherwise a Greek word
public static void GetGreekHebrewWordFromKey (TProtoVersion theVersion, boolean isTool, boolean isHebrew,
                                              VarParameter<String> sText)
{
  boolean check13;
  String sKey;
  int headingLen, wdPos, padSpaces, i;
  short numZeros, theCommaPos, theMaqqefPos, theParenPos;
  char cVal;
  String saveSText;
  TVersion version = (theVersion instanceof TVersion) ? (TVersion) theVersion : null;
  
  headingLen = 4;
  // Hebrew keys for an NIV version take one more digit.
  check13 = ((isHebrew) && (zenroVio.__Global.POS("NIV", theVersion.fVersionAbbr) > 0));
  if (check13) headingLen = headingLen + 1;
  
  wdPos = 0;
  
  // get rid of any leading and trailing parentheses
  if (zenroVio.__Global.POS('(', sText.Value) > 0)
  {
    // Whenever any '(' is present, the first and last characters are both deleted.
    zenroVio.__Global.DELETE(sText, 1, 1);
    zenroVio.__Global.DELETE(sText, sText.Value.length(), 1);
  }
  
  // loop through the key numbers in the string
  saveSText = "";
  // Each pass takes the text up to the first comma and drops that comma and any spaces after it.
  // The pass with no comma takes the rest and ends the loop.
  do
  {
    theCommaPos = (short)zenroVio.__Global.POS(',', sText.Value);
    if (theCommaPos == 0)
      sKey = sText.Value;
    else
    {
      sKey = zenroVio.__Global.COPY(sText.Value, 1, theCommaPos - 1);
      zenroVio.__Global.DELETE(sText, 1, theCommaPos);
      while ((sText.Value.length() > 0) && (sText.Value.charAt(0) == ' '))
        zenroVio.__Global.DELETE(sText, 1, 1);
    }
    
    // add 0s to the key to get the right number of digits
    cVal = sKey.charAt(sKey.length() - 1);
    // A trailing letter widens the padded key by one. With headingLen 4, "25" becomes "0025" and
    // "25a" becomes "0025a". Keys already that long get no zeros. An empty key, such as one after
    // a trailing comma, makes charAt fail.
    if (((cVal >= 'a') && (cVal <= 'z')) || ((cVal >= 'A') && (cVal <= 'Z'))) padSpaces = headingLen + 1; else padSpaces = headingLen;
    numZeros = (short)(padSpaces - sKey.length());
    for (i = 1; i <= numZeros; i++)
      sKey = zenroVio.__Global.CONCAT(new String[]{"0", sKey});
    if (isHebrew) sKey = zenroVio.__Global.CONCAT(new String[]{"H", sKey}); else sKey = zenroVio.__Global.CONCAT(new String[]{"G", sKey});

    // now find the Greek or Hebrew word for the key
    VarParameter<String> keyParam = new VarParameter<>(sKey);
    VarParameter<Integer> posParam = new VarParameter<>(wdPos);
    boolean keyFound = version.fKeyList[0].WordFound (keyParam, posParam);
    sKey = keyParam.Value;
    wdPos = posParam.Value;
    // A key that is not found is appended as its padded, prefixed form.
    if (keyFound)
    {
      if (isHebrew)
      {
        // Subtracting the word count of fKeyList[1] turns the position found in fKeyList[0] into a
        // position in fKeyList[2]. Greek positions are used directly in fKeyList[1].
        wdPos = wdPos - version.fKeyList[1].getfNWords();
        version.fKeyList[2].GetWord (wdPos, false, true, keyParam);
        sKey = keyParam.Value;
        // Hebrew lists get reversed parentheses to match its right-to-left order.
        if (zenroVio.__Global.POS(',', sKey) > 0) sKey = zenroVio.__Global.CONCAT(new String[]{")", sKey, "("});
      }
      else
      {
        version.fKeyList[1].GetWord (wdPos, false, true, keyParam);
        sKey = keyParam.Value;
        if (zenroVio.__Global.POS(',', sKey) > 0) sKey = zenroVio.__Global.CONCAT(new String[]{"(", sKey, ")"});
      }
    }
    
    // add this string to the total
    if (!Remobjects.Elements.System.__Global.op_Equality(saveSText, ""))
    {
      // No separator is added before the first entry.
      if (isTool) saveSText = zenroVio.__Global.CONCAT(new String[]{saveSText, ", "}); else saveSText = zenroVio.__Global.CONCAT(new String[]{saveSText, " <AND> "});
    }
    saveSText = zenroVio.__Global.CONCAT(new String[]{saveSText, sKey});
  }
  while (theCommaPos != 0);
  sText.Value = saveSText;
  
  if (isTool)
  {
    // convert _ to * for the tool
    if (isHebrew)
    {
      // Only the first '_' is replaced.
      theMaqqefPos = (short)zenroVio.__Global.POS('_', sText.Value);
      if (theMaqqefPos > 0)
      {
        zenroVio.__Global.DELETE(sText, theMaqqefPos, 1);
        zenroVio.__Global.INSERT(" * ", sText, theMaqqefPos);
      }
    }
    
    // replace an inner ( and ) with a comma or remove it; Hebrew is reversed
    theParenPos = (short)zenroVio.__Global.POS('(', sText.Value);
    // Only an inner '(' is changed; one at the very start or end is left as it is.
    if ((theParenPos > 1) && (theParenPos < sText.Value.length()))
    {
      if (isHebrew)
        zenroVio.__Global.DELETE(sText, theParenPos, 1);
      else
        sText.Value = zenroVio.__Global.SetCharInString(sText.Value, theParenPos, (byte)',');
    }
    theParenPos = (short)zenroVio.__Global.POS(')', sText.Value);
    if ((theParenPos > 1) && (theParenPos < sText.Value.length()))
    {
      if (isHebrew)
        sText.Value = zenroVio.__Global.SetCharInString(sText.Value, theParenPos, (byte)',');
      else
        zenroVio.__Global.DELETE(sText, theParenPos, 1);
    }
    
    // add a leading parenthesis if the key is part of a comma list
    if ((zenroVio.__Global.POS(',', sText.Value) > 0) && (sText.Value.charAt(0) != '(') && (sText.Value.charAt(0) != ')'))
    {
      if (isHebrew)
        sText.Value = zenroVio.__Global.CONCAT(new String[]{")", sText.Value});
      else
        sText.Value = zenroVio.__Global.CONCAT(new String[]{"(", sText.Value});
    }

    // add a trailing parenthesis if the key is part of a comma list
    if ((zenroVio.__Global.POS(',', sText.Value) > 0) && (sText.Value.charAt(sText.Value.length() - 1) != '(') && (sText.Value.charAt(sText.Value.length() - 1) != ')'))
    {
      if (isHebrew)
        sText.Value = zenroVio.__Global.CONCAT(new String[]{sText.Value, "("});
      else
        sText.Value = zenroVio.__Global.CONCAT(new String[]{sText.Value, ")"});
    }
  }
}


// Get the start and end characters for this word
// and adjust the word number depending on the actual array location for the word info
// output is the <wordNum>, <startChar>, and <stopChar> parameters
public static void GetWordBoundaries (short displayType, IndexRecord indexInfo, TVersion inVersion, TIntArray wdInfo, TText localText,
                                      @ValueTypeParameter VarParameter<Integer> wordNum,
                                      @ValueTypeParameter VarParameter<Integer> startChar,
                                      @ValueTypeParameter VarParameter<Integer> stopChar)
{
  int adjChar;
  int  lTmpWdNum, lTmpStartChar, lTmpEndChar;
  boolean isAdjusted;
  
  // get the adjustment for the index for this window
  if (displayType == 3)
    adjChar = 0;
  else
    adjChar = indexInfo.nRef;
  // When nRef is 0 or displayType is 3, the base is nChar-1. Otherwise it is nRef+nChar: with nRef
  // 5 and nChar 100 it is 105, and with nRef 0 it is 99.
  if (adjChar == 0) adjChar = -1;
  adjChar = adjChar + indexInfo.nChar;
  
  // now start assuming that we want to go just to the word we clicked on
  lTmpWdNum = wordNum.Value;
  // wdInfo holds each word's end offset, so a word starts where the previous word ends.
  lTmpEndChar = wdInfo.IntAtIndex(lTmpWdNum) + adjChar;
  if (lTmpWdNum > 1)
    lTmpStartChar = wdInfo.IntAtIndex(lTmpWdNum - 1) + adjChar;
  else
  {
    lTmpStartChar = adjChar;
    if (inVersion.fLanguage != 1) lTmpStartChar = lTmpStartChar + 1;
  }
  
  // if the word is empty, move back to a word which ends before the start character
  if (lTmpEndChar <= lTmpStartChar)
  {
    // For an empty word, step back to the last word that ends before the start. If word 1 also
    // does not end before it, the start becomes the first character after the base.
    while ((lTmpWdNum > 1) && (wdInfo.IntAtIndex(lTmpWdNum) + adjChar >= lTmpStartChar))
      lTmpWdNum = lTmpWdNum - 1;
    if ((lTmpWdNum == 1) && (wdInfo.IntAtIndex(lTmpWdNum) + adjChar >= lTmpStartChar))
      lTmpStartChar = adjChar + 1;
    else
      lTmpStartChar = wdInfo.IntAtIndex(lTmpWdNum) + adjChar;
  }
  
  // adjust for tagged text
  if (inVersion.fHasTags)
  {
    // Tagged text in languages 6 to 8 is never shifted. Language 2 moves past one leading space,
    // and only when localText is given.
    switch (inVersion.fLanguage)
    {
      case 6:
      case 7:
      case 8:
        break;
      default:
        if (inVersion.fLanguage == 2)
        {
          isAdjusted = (localText != null);
          if (isAdjusted)
          {
            // skip a space in front of the word
            isAdjusted = ((localText.fTextH.CharAtIndex(lTmpStartChar - 1) & 0xff) == 32);
          }
          if (isAdjusted)
          {
            lTmpStartChar = lTmpStartChar + 1;
          }
        }
        break;
    }
  }
  else
  {
    // there are no tags so always adjustment needed
    lTmpStartChar = lTmpStartChar + 1;
    lTmpEndChar = lTmpEndChar + 1;
  }
  stopChar.Value = lTmpEndChar;
  startChar.Value = lTmpStartChar;
  wordNum.Value = lTmpWdNum;
}

// returns wordNum as the found word number
// returns numWords as the number of words matching the lex word
// the lex word can have several parts, any of which may match
public static void GetWordNumFromLex (String sLex, TWordList theWdList, int numLex, TLongIntArray theLexH,
                                      TLongIntArray sourceTagH,
                                      @ValueTypeParameter VarParameter<Short> wordNum,
                                      @ValueTypeParameter VarParameter<Short> numWords)
{
  String testWord;
  boolean isPunct, isVariant, check, anyFound;
  int j, i;
  int[] theWords;
  int theWdNum;
  short startSeg, checkType;
  short index, wdOrder;
  String[] sParts;
  short numParts;

  theWords = new int[256];
  sParts = new String[4];
  
  // break up the lexical word into multiple parts
  VarParameter<String> lexParam = new VarParameter<>(sLex);
  VarParameter<String[]> partsParam = new VarParameter<>(sParts);
  VarParameter<Short> numPartsParam = new VarParameter<>((short)0);
  BreakIntoParts (lexParam, partsParam, numPartsParam);
  sParts = partsParam.Value;
  numParts = numPartsParam.Value;
  
  // fix all the parts in the lex as well
  for (j = 1; j <= numParts; j++)
  {
    VarParameter<String> partParam = new VarParameter<>(sParts[j - 1]);
    theWdList.FixWord (partParam, false);
    sParts[j - 1] = partParam.Value;
  }
  
  // loop through to find word matches in two passes - first using words directly
  // and then using fixed words
  numWords.Value = (short)0;
  testWord = null;
  checkType = 0;
  anyFound = false;
  isPunct = false;
  isVariant = false;
  // The second pass, which compares fixed words, runs only when the first pass matched nothing.
  // The parts are already fixed in both passes.
  while ((checkType < 2) && (anyFound == false))
  {
    checkType = (short)(checkType + 1);
    for (j = 1; j <= numLex; j++)
    {
      wdOrder = (short)(theLexH.LongIntAtIndex(j));
      VarParameter<Boolean> punctParam = new VarParameter<>(isPunct);
      VarParameter<Boolean> variantParam = new VarParameter<>(isVariant);
      theWdNum = p205Version.__Global.GetActualWdNum (numLex, wdOrder, punctParam, variantParam);
      isPunct = punctParam.Value;
      isVariant = variantParam.Value;
      if ((theWdNum > 0) && (isPunct == false) && (isVariant == false))
      {
        VarParameter<String> wordParam = new VarParameter<>(testWord);
        theWdList.GetBasicWord (theWdNum, wordParam);
        testWord = wordParam.Value;
        startSeg = (short)zenroVio.__Global.POS('_', testWord);
        if (startSeg > 0) testWord = zenroVio.__Global.COPY(testWord, 1, startSeg - 1);
        wordParam.Value = testWord;
        caltaNex.__Global.StripBlanks (wordParam);
        testWord = wordParam.Value;
        
        // loop through the parts to check for a match
        check = false;
        i = 1;
        if (checkType == 1)
          while ((i <= numParts) && (check == false))
          {
            check = Remobjects.Elements.System.__Global.op_Equality(testWord, sParts[i - 1]);
            i = i + 1;
          }
        else
        {
          // fix the word
          wordParam.Value = testWord;
          theWdList.FixWord (wordParam, false);
          testWord = wordParam.Value;
          
          while ((i <= numParts) && (check == false))
          {
            check = Remobjects.Elements.System.__Global.op_Equality(testWord, sParts[i - 1]);
            i = i + 1;
          }
        }
        if (check)
        {
          // Only the first 256 matches are kept. Later matches still count as found but are
          // dropped.
          if (numWords.Value < 256)
          {
            numWords.Value = (short)(numWords.Value + 1);
            // The stored value is the lex index j, not the actual word number.
            theWords[numWords.Value - 1] = j;
          }
          anyFound = true;
        }
      }
    }  // loop through all the lex words to find all the matches
  }
  
  // if more than one word, pick the one matching the word order of the word number
  if (numWords.Value > 1)
  {
    VarParameter<Short> orderParam = new VarParameter<>((short)0);
    GetWordNumFromLex$GetWordOrder (wordNum.Value, sourceTagH, orderParam);
    index = orderParam.Value;
    // The match is picked by the occurrence order of this word's source tag. An order outside
    // 1..numWords falls back to the first match.
    if ((index <= numWords.Value) && (index > 0))
    {
      theWords[0] = theWords[index - 1];
      numWords.Value = (short)1;
    }
  }
  
  // return the first word found
  if (numWords.Value > 0)
    wordNum.Value = (short)(theWords[0]);
  else
    wordNum.Value = (short)0;
}

// gets the word order for this particular word number
static void GetWordNumFromLex$GetWordOrder (short wordNum, TLongIntArray sourceTagH, @ValueTypeParameter VarParameter<Short> wordOrder)
{
  int i;
  short tmpHebrewRefH;
  
  wordOrder.Value = (short)0;
  // This counts how many times this word's value occurs in positions 1..wordNum. For values
  // 7,3,7,7 and wordNum 4, the order is 3.
  tmpHebrewRefH = (short)sourceTagH.LongIntAtIndex(wordNum);
  for (i = 1; i <= wordNum; i++)
  {
    if (sourceTagH.LongIntAtIndex(i) == tmpHebrewRefH)
      wordOrder.Value = (short)(wordOrder.Value + 1);
  }
}


}  // class
