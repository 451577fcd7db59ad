package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;
import lanroRo.TDictionary;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import ixmeMex.TSingleVerse;
import p205Version.TGloss;
import p205Version.THelpStyleArray;
import p205Version.TVersion;

/**
 * Holds one verse's tag data: the tag, lexical and Strong's handles per word, plus the inflection,
 * character and style tables that the inflected-word lookups read.
 */
public class TTagParseManager extends TObject
{
  public int fNumWords;
  public int fNumInflectChars;
  public int fNumStyles;
  public TLongIntArray fTagH;
  public TLongIntArray fLexH;
  public TLongIntArray fStrongsH;
  public TIntArray fInflectInfo;
  public TCharArray fInflectChars;
  public THelpStyleArray fStyleInfo;
  /**
   * Appends one key-number entry to theDetailsVerse. The entry holds the inflected words, the key
   * number or special-tag description, the lexical form, its transliteration and gloss, then the
   * original tag info. wordNum, sKeyNumber and wasVariant may be rewritten for the caller.
   * hasError is carried through every append.
   */
  void UpdateKeyNumberPane$DisplayKeyNumberInfo(@ValueTypeParameter VarParameter<Short> wordNum, @ValueTypeParameter VarParameter<Short> iCount, TVersion theVersion, VarParameter<String> sKeyNumber, TSingleVerse theDetailsVerse, TDictionary theDetailsDict, @ValueTypeParameter VarParameter<Boolean> wasVariant, @ValueTypeParameter VarParameter<Boolean> hasError)
{
short fontSize, englishSize, greekSize, hebrewSize, arabicSize, lexFontSize, refFontSize, fontSizeRef, smallerSize;
short theWdGroup[] = new short[32], mainWords[] = new short[32], keyTag;
int wdPos, testWd;
short iWord, numWords, numMainWords;
String languageFontName, defaultFontName, lexFontName, lexWord, sInflect, sGloss, sDescription, strippedLexWord, sEnglishLex;
boolean isHebrew, hasEndChars, isMainWord, showEnglishWord, bHold, keyFound;
short aStyleItem, commaPos, ignoreWdOrder;
char lastChar;
String lineEnd, sSpace, lexPrefix, keyNumberLabel, gkPrefix, lexLabel;
String sLex;
TGloss theGloss;
VarParameter<Boolean> errorParam;

	englishSize = 0;
	greekSize = 0;
	hebrewSize = 0;
	arabicSize = 0;
	fontSizeRef = 0;
	smallerSize = 0;
	keyTag = 0;
	wdPos = 0;
	testWd = 0;
	numWords = 0;
	numMainWords = 0;
	defaultFontName = null;
	sInflect = null;
	sGloss = null;
	sDescription = null;
	hasEndChars = false;
	ignoreWdOrder = 0;
	lexPrefix = " ";
  // A word group is only built for enhanced-Strong's versions whose word has a lexical handle.
  // Otherwise numWords stays 0 and the fallback below applies.
  if ((theVersion.fUseEnhancedStrongs) && (fLexH.LongIntAtIndex(wordNum.Value) > 0))
  {
    VarParameter<Short> numWordsParam = new VarParameter<Short>(numWords);
    VarParameter<Short> numMainWordsParam = new VarParameter<Short>(numMainWords);
    VarParameter<short[]> wdGroupParam = new VarParameter<short[]>(theWdGroup);
    VarParameter<short[]> mainWordsParam = new VarParameter<short[]>(mainWords);
    __Global.GetWordGroup((short) wordNum.Value, (short) fNumWords, fStrongsH, fTagH, fInflectInfo, theVersion.fLexList, numWordsParam, numMainWordsParam, wdGroupParam, mainWordsParam);
    numWords = numWordsParam.Value;
    numMainWords = numMainWordsParam.Value;
    theWdGroup = wdGroupParam.Value;
    mainWords = mainWordsParam.Value;
  }
  // If the chosen word is not the group's first main word and no key number was supplied, switch
  // to that main word and fetch its key number. The caller then sees the redirected word.
  if ((numMainWords > 0) && (mainWords[0] != wordNum.Value) && (Remobjects.Elements.System.__Global.op_Equality(sKeyNumber.Value, "")))
  {
    wordNum.Value = mainWords[0];
    VarParameter<Short> wordNumParam = new VarParameter<Short>(wordNum.Value);
    VarParameter<Integer> testWdParam = new VarParameter<Integer>(testWd);
    VarParameter<String> keyNumberParam = new VarParameter<String>(sKeyNumber.Value);
    VarParameter<Boolean> wasVariantParam = new VarParameter<Boolean>(wasVariant.Value);
    VarParameter<Short> ignoreWdOrderParam = new VarParameter<Short>(ignoreWdOrder);
    __Global.GetKeyNumber(wordNumParam, fNumWords, theVersion, fTagH, fStrongsH, fInflectInfo, testWdParam, keyNumberParam, wasVariantParam, false, ignoreWdOrderParam);
    wordNum.Value = wordNumParam.Value;
    sKeyNumber.Value = keyNumberParam.Value;
    wasVariant.Value = wasVariantParam.Value;
  }
  // With no group, treat the word as a one-word group so the display loop still runs once.
  if (numWords == 0)
  {
    numWords = 1;
    theWdGroup[0] = wordNum.Value;
  }
  sLex = "";
  sEnglishLex = "";
  // StrChar is 1-based, so this tests the first character of the key number; a leading 'H' selects
  // the Hebrew lexicon and fonts.
  isHebrew = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sKeyNumber.Value, 1)), 'H')) ? true : false;
  lexFontName = (isHebrew) ? "Yehudit" : "Helena";
  VarParameter<String> defaultFontParam = new VarParameter<String>(defaultFontName);
  lanroRo.__Global.GetSystemDefaultFont(defaultFontParam);
  defaultFontName = defaultFontParam.Value;
  // The setting is only a text size; it is turned into per-script sizes, and fontSize is then
  // replaced by the size for the version's language.
  fontSize = (short) p030Settings.__Global.gExtraDefault.fInstantFontSize;
  VarParameter<Short> englishSizeParam = new VarParameter<Short>(englishSize);
  VarParameter<Short> greekSizeParam = new VarParameter<Short>(greekSize);
  VarParameter<Short> hebrewSizeParam = new VarParameter<Short>(hebrewSize);
  VarParameter<Short> arabicSizeParam = new VarParameter<Short>(arabicSize);
  caltaNex.__Global.TextSizeToFontSizes(fontSize, englishSizeParam, greekSizeParam, hebrewSizeParam, arabicSizeParam);
  englishSize = englishSizeParam.Value;
  greekSize = greekSizeParam.Value;
  hebrewSize = hebrewSizeParam.Value;
  arabicSize = arabicSizeParam.Value;
  // Reference and transliteration text always use the Greek size, whatever the language.
  refFontSize = greekSize;
  lexFontSize = (isHebrew) ? hebrewSize : greekSize;
  switch (theVersion.fLanguage)
  {
    case 2:  // Greek
      languageFontName = "Helena";
      fontSize = greekSize;
      break;
    case 7:  // Arabic
      languageFontName = "Salaam";
      fontSize = arabicSize;
      break;
    case 3:  // Hebrew
      languageFontName = "Yehudit";
      fontSize = hebrewSize;
      break;
    default:
      languageFontName = defaultFontName;
      fontSize = englishSize;
      break;
  }
  // Every entry after the first starts on a new line.
  if (iCount.Value > 0)
  {
    lineEnd = zenroVio.__Global.CONCAT(new String[]{" ", "\r"});
    errorParam = new VarParameter<Boolean>(hasError.Value);
    ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, lineEnd, defaultFontName, (short) englishSize, (short) 0, false, false, errorParam);
    hasError.Value = errorParam.Value;
  }
  VarParameter<Short> keyTagParam = new VarParameter<Short>(keyTag);
  __Global.GetSpecialKeyTagIndex(sKeyNumber.Value, keyTagParam);
  keyTag = keyTagParam.Value;
  // Inflected words are shown for ordinary key numbers, but for special tags only in the first
  // entry.
  showEnglishWord = (keyTag <= 0) ? true : false;
  if (!(showEnglishWord))
    showEnglishWord = (iCount.Value == 0) ? true : false;
  if (showEnglishWord)
  {
    if (!hasError.Value)
    {
      for (iWord = 1 ; iWord <= numWords ; iWord++)
      {
        VarParameter<Boolean> endCharsParam = new VarParameter<Boolean>(hasEndChars);
        VarParameter<String> inflectParam = new VarParameter<String>(sInflect);
        __Global.GetInflectedWord(theWdGroup[iWord - 1], fNumInflectChars, fNumStyles, fTagH, fInflectInfo, fInflectChars, fStyleInfo, false, theVersion.fIsUnicodeText, theVersion.fUseUnicodeCharForWd, (short) 1, endCharsParam, inflectParam);
        hasEndChars = endCharsParam.Value;
        sInflect = inflectParam.Value;
        sSpace = (iWord == numWords) ? "  " : " "; // Add extra space on ends of word groups
        VarParameter<short[]> mainWordsParam = new VarParameter<short[]>(mainWords);
        isMainWord = __Global.WordNumInWdGroup((short) theWdGroup[iWord - 1], (short) numMainWords, mainWordsParam);
        mainWords = mainWordsParam.Value;
        // Main words, or a lone word, get style item 1; the other words in a group get 0.
        aStyleItem = ((isMainWord) || (numWords == 1)) ? (short) 1 : (short) 0;
        // An inflected form equal to character 202 is not written.
        if (!(Remobjects.Elements.System.__Global.op_Equality(sInflect, (char) 202)))
        {
          // For right-to-left fonts the spacing goes before the word, so it trails the word when
          // displayed.
          sInflect = ((sybeVik.__Global.IsRTLFont(languageFontName))) ? zenroVio.__Global.CONCAT(new String[]{sSpace, sInflect}) : zenroVio.__Global.CONCAT(new String[]{sInflect, sSpace});
          errorParam = new VarParameter<Boolean>(hasError.Value);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerseIsUnicode(theDetailsVerse, sInflect, languageFontName, (short) fontSize, (short) aStyleItem, p100Text.__Global.LanguageIsRTL((short) theVersion.fLanguage), false, theVersion.fIsUnicodeText, errorParam);
          hasError.Value = errorParam.Value;
        }
      }
    }
  }
  if (!hasError.Value)
  {
    if (keyTag > 0)
    {
      // Special tag 1 reads resource string 5; every other tag reads the string with its own
      // index.
      if (keyTag == 1)
        keyTag = 5;
      VarParameter<String> descriptionParam = new VarParameter<String>(sDescription);
      lanroRo.__Global.GetLocalizedPascalStringFromResource(1, 1950, keyTag, descriptionParam);
      sDescription = descriptionParam.Value;
      errorParam = new VarParameter<Boolean>(hasError.Value);
      ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sDescription, defaultFontName, (short) englishSize, (short) 0, false, false, errorParam);
      hasError.Value = errorParam.Value;
    } 
    else 
    {
      if (__Global.IsGKNumberText(theVersion.fVersionAbbr))
      {
        VarParameter<Short> fontRefParam = new VarParameter<Short>(fontSizeRef);
        caltaNex.__Global.FontSizeToFontRef((short) englishSize, fontRefParam);
        fontSizeRef = fontRefParam.Value;
        // Two font steps smaller, never below 1. For example, ref 5 gives 3, and ref 2 or less
        // gives 1.
        fontSizeRef = (fontSizeRef > 2) ? (short) (fontSizeRef - 2) : (short) 1;
        VarParameter<Short> smallerSizeParam = new VarParameter<Short>(smallerSize);
        caltaNex.__Global.FontRefToFontSize((short) fontSizeRef, smallerSizeParam);
        smallerSize = smallerSizeParam.Value;
        gkPrefix = zenroVio.__Global.CONCAT("GK ", new byte[0]);
        errorParam = new VarParameter<Boolean>(hasError.Value);
        ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, gkPrefix, defaultFontName, (short) smallerSize, (short) 1, false, false, errorParam);
        hasError.Value = errorParam.Value;
      }
      keyNumberLabel = zenroVio.__Global.CONCAT(new String[]{sKeyNumber.Value, "  "});
      errorParam = new VarParameter<Boolean>(hasError.Value);
      ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, keyNumberLabel, defaultFontName, (short) englishSize, (short) 1, false, false, errorParam);
      hasError.Value = errorParam.Value;
    }
  }
  VarParameter<String> keyNumberFindParam = new VarParameter<String>(sKeyNumber.Value);
  VarParameter<Integer> wdPosParam = new VarParameter<Integer>(wdPos);
  // WordFound may rewrite sKeyNumber. wdPos is the key's position in list 0, which indexes the
  // Greek and Hebrew lexicon lists.
  keyFound = theVersion.fKeyList[0].WordFound(keyNumberFindParam, wdPosParam);
  sKeyNumber.Value = keyNumberFindParam.Value;
  wdPos = wdPosParam.Value;
  if (keyFound)
  {
    if (isHebrew)
    {
      // Hebrew lexical forms follow the Greek ones in the key list
      wdPos -= theVersion.fKeyList[1].getfNWords();
      // MacRoman conversion is turned off just for this read and restored right after, so other
      // readers of the list keep their setting.
      bHold = theVersion.fKeyList[2].fDontConvertFromMacRoman;
      theVersion.fKeyList[2].fDontConvertFromMacRoman = true;
      VarParameter<String> lexParam = new VarParameter<String>(sLex);
      theVersion.fKeyList[2].GetWord(wdPos, false, true, lexParam);
      lexWord = lexParam.Value;
      theVersion.fKeyList[2].fDontConvertFromMacRoman = bHold;
      lastChar = lexWord.charAt(lexWord.length() - 1);
      // Only a single trailing digit is dropped; lastChar 0 marks "no digit". For example, "word2"
      // becomes "word" and "word12" becomes "word1".
      if ((lastChar < '0') || (lastChar > '9'))
        lastChar = 0;
      if (lastChar != 0)
      {
        VarParameter<String> deleteParam = new VarParameter<String>(lexWord);
        zenroVio.__Global.DELETE(deleteParam, lexWord.length(), 1);
        lexWord = deleteParam.Value;
      }
      if (!(p030Settings.__Global.gExtraDefault.fHideInstantKeyTransliterate))
      {
        VarParameter<String> englishLexParam = new VarParameter<String>(lexWord);
        p205Version.__Global.GkHebWordToEnglish(englishLexParam, (short) 3, hasEndChars);
        sEnglishLex = englishLexParam.Value;
      }
      // Only the Hebrew form gets the prefix, added after the transliteration so that the
      // transliteration does not contain it.
      lexWord = zenroVio.__Global.CONCAT(new String[]{lexPrefix, lexWord});
    } 
    else
    {
      bHold = theVersion.fKeyList[1].fDontConvertFromMacRoman;
      theVersion.fKeyList[1].fDontConvertFromMacRoman = true;
      VarParameter<String> lexParam = new VarParameter<String>(sLex);
      theVersion.fKeyList[1].GetWord(wdPos, false, true, lexParam);
      lexWord = lexParam.Value;
      theVersion.fKeyList[1].fDontConvertFromMacRoman = bHold;
      lastChar = lexWord.charAt(lexWord.length() - 1);
      if ((lastChar < '0') || (lastChar > '9'))
        lastChar = 0;
      if (lastChar != 0)
      {
        VarParameter<String> deleteParam = new VarParameter<String>(lexWord);
        zenroVio.__Global.DELETE(deleteParam, lexWord.length(), 1);
        lexWord = deleteParam.Value;
      }
      if (!(p030Settings.__Global.gExtraDefault.fHideInstantKeyTransliterate))
      {
        sEnglishLex = lexWord;
        VarParameter<String> englishLexParam = new VarParameter<String>(sEnglishLex);
        p205Version.__Global.GkHebWordToEnglish(englishLexParam, (short) 2, hasEndChars);
        sEnglishLex = englishLexParam.Value;
      }
    }
    lexLabel = zenroVio.__Global.CONCAT(new String[]{lexWord, "  "});
    errorParam = new VarParameter<Boolean>(hasError.Value);
    ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, lexLabel, lexFontName, (short) lexFontSize, (short) 0, isHebrew, false, errorParam);
    hasError.Value = errorParam.Value;
    if (!(p030Settings.__Global.gExtraDefault.fHideInstantKeyTransliterate))
    {
      errorParam = new VarParameter<Boolean>(hasError.Value);
      ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sEnglishLex, "Rosetta", (short) refFontSize, (short) 0, false, false, errorParam);
      hasError.Value = errorParam.Value;
    }
    if (!hasError.Value)
    {
      // Glosses exist only for Greek (2) and Hebrew (3) versions; other languages skip this step.
      switch (theVersion.fLanguage)
      {
        case 2:  // Greek
          theGloss = p205Version.__Global.gGreekGloss;
          break;
        case 3:  // Hebrew
          theGloss = p205Version.__Global.gHebrewGloss;
          break;
        default:
          theGloss = null;
          break;
      }
      if (theGloss != null)
      {
        // The gloss is looked up by the text before the first comma. POS and COPY are 1-based:
        // "abc, def" gives commaPos 4 and the lookup key "abc".
        commaPos = (short) zenroVio.__Global.POS(',', lexWord);
        if (commaPos > 0)
          lexWord = zenroVio.__Global.COPY(lexWord, 1, commaPos - 1);
        VarParameter<String> glossParam = new VarParameter<String>(sGloss);
        elvoMex.__Global.GetGlossString(theGloss, lexWord, "", glossParam, (short) theVersion.fLanguage, theVersion.fHasNoPointing, false, false);
        sGloss = glossParam.Value;
        if (sGloss.length() > 0)
        {
          sGloss = zenroVio.__Global.CONCAT(new String[]{"  ", sGloss});
          errorParam = new VarParameter<Boolean>(hasError.Value);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sGloss, defaultFontName, (short) englishSize, (short) 1, false, false, errorParam);
          hasError.Value = errorParam.Value;
        }
      }
    }
    // The tag info is reported for the group's first main word when there is one, matching the key
    // number shown.
    iWord = wordNum.Value;
    if (numMainWords > 0)
      iWord = mainWords[0];
    // The original tag info receives the blank-stripped lexical form, not the prefixed display
    // text.
    VarParameter<String> stripParam = new VarParameter<String>(lexWord);
    caltaNex.__Global.StripBlanks(stripParam);
    strippedLexWord = stripParam.Value;
    UpdateKeyNumberPane$AddOriginalTagInfoToKeyInfo((short) iWord, (short) refFontSize, (short) englishSize, (short) lexFontSize, defaultFontName, strippedLexWord, isHebrew, theDetailsVerse, theDetailsDict);
  }
}
}
