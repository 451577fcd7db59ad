package elleNo;

import ObjIntf.TObject;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TDictionary;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import p205Version.TVersion;

public class TTagParseManager extends TObject  {
  public int fNumWords;
  public TLongIntArray fTagH;
  public TLongIntArray fStrongsH;
  public TIntArray fInflectInfo;
  public TProtoPane fLastPane;

  void UpdateKeyNumberPane$UpdateTheKeyNumberPane( short wordNum,  final TSingleVerse theDetailsVerse,  final TDictionary theDetailsDict) {
      short ignoreWdOrder = 0;
      int testWd = 0;
      boolean wasVariant = false;
      if (theDetailsDict != null) {
        // The details dictionary is tagged with details type 2 only when one is supplied. A null
        // dictionary is passed on unchanged.
        lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "com.oaktree.iAccord.IDDetailsType", 2);
      }

      String sKeyNumber = "";
      // fLastPane must be set before this is called. Its version is used only if it is a TVersion;
      // otherwise theVersion stays null.
      final TProtoVersion fTheVersion = fLastPane.fTheVersion;
      TVersion theVersion = null;
      if (fTheVersion instanceof TVersion) {
        theVersion = (TVersion) fTheVersion;
      }
      short iCount = 0;
      boolean hasError = false;
      if ((theDetailsVerse != null) && theVersion != null) {
        // The verse's Unicode flag is copied from the version before any key number text is added
        // to it.
        theDetailsVerse.fHasUnicodeChars = theVersion.fIsUnicodeText;
      }

      // This is only the starting point of the lookup. GetKeyNumber may move it, and the word it
      // actually settles on comes back in wordNumRef.
      int iWordNum = wordNum;
      // The loop repeats while the last looked-up word is a variant. A chain of variant words is
      // therefore shown one after another, each with its own count.
      do {
        VarParameter<Short> wordNumRef = new VarParameter<>((short) iWordNum);
        VarParameter<Integer> testWdRef = new VarParameter<>(testWd);
        VarParameter<String> keyNumberRef = new VarParameter<>(sKeyNumber);
        VarParameter<Boolean> variantRef = new VarParameter<>(wasVariant);
        VarParameter<Short> ignoreWdOrderRef = new VarParameter<>(ignoreWdOrder);
        __Global.GetKeyNumber(wordNumRef, fNumWords, theVersion, fTagH, fStrongsH, fInflectInfo, testWdRef, keyNumberRef, variantRef, false, ignoreWdOrderRef);
        short foundWordNum = wordNumRef.Value;
        testWd = testWdRef.Value;
        sKeyNumber = keyNumberRef.Value;
        wasVariant = variantRef.Value;
        ignoreWdOrder = ignoreWdOrderRef.Value;

        // A word is shown when it has key number text. With enhanced Strong's it is also shown
        // when its text is empty but fStrongsH holds a positive entry for it.
        boolean doDisplay = !Remobjects.Elements.System.__Global.op_Equality(sKeyNumber, "");
        if (!doDisplay && theVersion.fUseEnhancedStrongs) {
          doDisplay = fStrongsH.LongIntAtIndex(foundWordNum) > 0;
        }
        if (doDisplay) {
          VarParameter<Short> displayWordRef = new VarParameter<>(foundWordNum);
          VarParameter<Short> countRef = new VarParameter<>(iCount);
          VarParameter<String> displayKeyRef = new VarParameter<>(sKeyNumber);
          VarParameter<Boolean> displayVariantRef = new VarParameter<>(wasVariant);
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(hasError);
          UpdateKeyNumberPane$DisplayKeyNumberInfo(displayWordRef, countRef, theVersion, displayKeyRef, theDetailsVerse, theDetailsDict, displayVariantRef, hasErrorRef);
          foundWordNum = displayWordRef.Value;
          iCount = countRef.Value;
          sKeyNumber = displayKeyRef.Value;
          wasVariant = displayVariantRef.Value;
          hasError = hasErrorRef.Value;
        }
        // iCount advances for every word looked up, whether shown or not. The display routine can
        // also change it through countRef first.
        iCount++;

        // a variant reading continues with the following word
        if (wasVariant) {
          // The lookup starts at the word after the one just found. The short cast requires word
          // numbers to stay within the short range.
          VarParameter<Short> nextWordRef = new VarParameter<>((short) (foundWordNum + 1));
          VarParameter<Integer> nextTestWdRef = new VarParameter<>(testWd);
          VarParameter<String> nextKeyRef = new VarParameter<>(sKeyNumber);
          VarParameter<Boolean> nextVariantRef = new VarParameter<>(wasVariant);
          VarParameter<Short> nextIgnoreRef = new VarParameter<>(ignoreWdOrder);
          __Global.GetKeyNumber(nextWordRef, fNumWords, theVersion, fTagH, fStrongsH, fInflectInfo, nextTestWdRef, nextKeyRef, nextVariantRef, false, nextIgnoreRef);
          iWordNum = nextWordRef.Value;
          testWd = nextTestWdRef.Value;
          sKeyNumber = nextKeyRef.Value;
          wasVariant = nextVariantRef.Value;
          ignoreWdOrder = nextIgnoreRef.Value;
          if (!Remobjects.Elements.System.__Global.op_Equality(sKeyNumber, "")) {
            VarParameter<Short> variantWordRef = new VarParameter<>((short) iWordNum);
            VarParameter<Short> variantCountRef = new VarParameter<>(iCount);
            VarParameter<String> variantKeyRef = new VarParameter<>(sKeyNumber);
            VarParameter<Boolean> variantFlagRef = new VarParameter<>(wasVariant);
            VarParameter<Boolean> variantErrorRef = new VarParameter<>(hasError);
            UpdateKeyNumberPane$DisplayKeyNumberInfo(variantWordRef, variantCountRef, theVersion, variantKeyRef, theDetailsVerse, theDetailsDict, variantFlagRef, variantErrorRef);
            iWordNum = variantWordRef.Value;
            iCount = variantCountRef.Value;
            sKeyNumber = variantKeyRef.Value;
            wasVariant = variantFlagRef.Value;
            hasError = variantErrorRef.Value;
          }
          // The variant word uses up one count slot even when it has no key number text.
          iCount++;
          // The next pass starts one past the word returned for the variant. For example, found
          // word 5 with variant word 6 continues the lookup from 7.
          iWordNum++;
        } else {
          // A non-variant word ends the loop, since wasVariant is now false.
          iWordNum = foundWordNum;
        }
      } while (wasVariant);
    }

  public void UpdateKeyNumberPane( short wordNum,  final TSingleVerse theDetailsVerse,  final TDictionary theDetailsDict) {
    UpdateKeyNumberPane$UpdateTheKeyNumberPane((short)wordNum, theDetailsVerse, theDetailsDict);
  }

  public void UpdateParseText( short wordNum,  short theLanguage,  short customInflectFont,  VarParameter<String> sInflect,  VarParameter<String> sLex,  VarParameter<String> sTag,  VarParameter<String> sGloss,  VarParameter<String> sEnglishInflect,  VarParameter<String> sEnglishLex,  VarParameter<String> sSyntax,  VarParameter<String> sLexVariant,  VarParameter<String> sTagVariant,  final TSingleVerse theDetailsVerse,  TDictionary theDetailsDict) {
    // locals holds theLanguage, iCount and hasError so the nested key-info routine called through
    // it sees the same values.
    TTagParseManager$4 locals = new TTagParseManager$4();
    locals.$self = this;
      locals.theLanguage = (short) theLanguage;
      short refFontSize = 0, englishSize = 0, fontSize = 0;
      String languageFontName = null, inflectFontName = null;
      String SBCrChar = "\r";
      boolean doVariants = false;
      locals.hasError = false;

      VarParameter<String> defaultFontRef = new VarParameter<>(null);
      lanroRo.__Global.GetSystemDefaultFont(defaultFontRef);
      String defaultFontName = defaultFontRef.Value;

      short b2i = locals.theLanguage;
      VarParameter<String> languageFontRef = new VarParameter<>(languageFontName);
      UpdateParseText$GetFontFromLanguage((short) b2i, languageFontRef);
      String languageFontName1 = languageFontRef.Value;
      // Language 10 always uses this font and ignores customInflectFont. Other languages use the
      // custom font code when it is positive, and the language font otherwise.
      if (locals.theLanguage == 10)
      {
        inflectFontName = "Sylvanus";
      } else if (customInflectFont > 0)
      {
        VarParameter<String> inflectFontRef = new VarParameter<>(inflectFontName);
        UpdateParseText$GetFontFromFontCode((short) customInflectFont, languageFontName1, inflectFontRef);
        inflectFontName = inflectFontRef.Value;
      } else
      {
        inflectFontName = languageFontName1;
      }

      // Only languages 2 and 10 pass true to GetParseFontSize.
      boolean b2i_ = locals.theLanguage == 2 || locals.theLanguage == 10;
      short b2i_1 = (short) p030Settings.__Global.gExtraDefault.fInstantFontSize;
      VarParameter<Short> refFontSizeRef = new VarParameter<>(refFontSize);
      VarParameter<Short> englishSizeRef = new VarParameter<>(englishSize);
      VarParameter<Short> fontSizeRef = new VarParameter<>(fontSize);
      __Global.GetParseFontSize((short) b2i_1, b2i_, refFontSizeRef, englishSizeRef, fontSizeRef);
      refFontSize = refFontSizeRef.Value;
      englishSize = englishSizeRef.Value;
      fontSize = fontSizeRef.Value;
      // Language 1 shows its text at the English size rather than the language size.
      fontSize = (locals.theLanguage == 1) ? englishSize : fontSize;
      b2i = locals.theLanguage;
      short aStyleItem = 0;
      // languages 6, 7, 8 and 10 use style item 0, all others style item 1
      switch ((int) (b2i - 6))
      {
          case 0:
          case 1:
          case 2:
          case 4:
          break;
        default:
          aStyleItem = 1;
      }

      // A second pass happens only if the lemma variant or the tag variant is non-empty.
      doVariants = !(Remobjects.Elements.System.__Global.op_Equality(sLexVariant.Value, "")) || !(Remobjects.Elements.System.__Global.op_Equality(sTagVariant.Value, ""));
      locals.iCount = (short) 0;
      // first pass shows the main reading, a second pass the variant reading
      do
      {
        locals.iCount++;
        // Once any add sets hasError, every later piece guarded by it is skipped.
        if (p030Settings.__Global.gExtraDefault.fShowInstantInflect && !locals.hasError)
        {
          String s = sInflect.Value;
          boolean b = p100Text.__Global.LanguageIsRTL((short) locals.theLanguage);
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, s, inflectFontName, (short) fontSize, aStyleItem, b, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }

        if (!(Remobjects.Elements.System.__Global.op_Equality(sEnglishInflect.Value, "")) && !locals.hasError)
        {
          String s = sEnglishInflect.Value;
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, s, "Rosetta", (short) refFontSize, (short) 0, false, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }

        if (p030Settings.__Global.gExtraDefault.fShowInstantLemma && !locals.hasError)
        {
          // The first pass shows the main lemma, the second the variant lemma.
          String sText = locals.iCount == 1 ? sLex.Value : sLexVariant.Value;
          short s = (short) fontSize;
          boolean b = p100Text.__Global.LanguageIsRTL((short) locals.theLanguage);
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((  TSingleVerse) theDetailsVerse, sText, languageFontName1, (short) s, (short) 0, b, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }

        // The English lemma appears on the first pass only, so it is never repeated for the
        // variant.
        if (!(Remobjects.Elements.System.__Global.op_Equality(sEnglishLex.Value, "")) && (locals.iCount == 1))
        {
          String s = sEnglishLex.Value;
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((  TSingleVerse) theDetailsVerse, s, "Rosetta", (short) refFontSize, (short) 0, false, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }

        if (p030Settings.__Global.gExtraDefault.fShowInstantParse && !locals.hasError)
        {
          String sText = locals.iCount == 1 ? sTag.Value : sTagVariant.Value;
          // POS is 1-based and returns 0 when there is no blank. In that case the whole tag is
          // added in style 0.
          short blankPos = (short) zenroVio.__Global.POS(' ', sText);
          if (blankPos > 0)
          {
            String t;
            // The part before the first blank goes in style item 1. For "V PAI3S" the blank is at
            // 2, so "V" is added here and " PAI3S", with its leading blank, follows in style 0.
            t = zenroVio.__Global.COPY(sText, 1, blankPos - 1);
            VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
            ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, t, defaultFontName, (short) englishSize, (short) 1, false, false, hasErrorRef);
            locals.hasError = hasErrorRef.Value;
            VarParameter<String> textRef = new VarParameter<>(sText);
            zenroVio.__Global.DELETE(textRef, 1, blankPos - 1);
            sText = textRef.Value;
          }
          short s1 = (short) englishSize;
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, sText, defaultFontName, (short) s1, (short) 0, false, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }

        // A carriage return separates the main reading from the variant reading. It is added only
        // after the first pass.
        if ((locals.iCount == 1 && doVariants) && !locals.hasError)
        {
          String s = SBCrChar;
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, s, defaultFontName, (short) englishSize, (short) 0, false, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }
      } while (!(((locals.iCount >= 2) ? true : locals.hasError) || !doVariants));

      // The gloss is added once, after both readings.
      if (p030Settings.__Global.gExtraDefault.fShowInstantGloss && !locals.hasError)
      {
        String s = sGloss.Value;
        VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
        ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, s, defaultFontName, (short) (englishSize), (short) 1, false, false, hasErrorRef);
        locals.hasError = hasErrorRef.Value;
      }

      if (!(Remobjects.Elements.System.__Global.op_Equality(sSyntax.Value, "")))
      {
        String s = sSyntax.Value;
        VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
        ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, s, defaultFontName, (short) englishSize, (short) 0, false, false, hasErrorRef);
        locals.hasError = hasErrorRef.Value;
      }

      // Key info is appended only for a positive word number, a non-empty main lemma and when it
      // is not suppressed. It always uses the main lemma, never the variant.
      if ((wordNum > 0) && !(Remobjects.Elements.System.__Global.op_Equality(sLex.Value, ""))
              && !(p030Settings.__Global.gExtraDefault.fSuppressInstantKeyInfo))
      {
        locals.UpdateParseText$AddKeyInfoToTagInfo((short) wordNum, (short) refFontSize, (short) englishSize, (short) fontSize, defaultFontName, sLex.Value, theDetailsVerse);
      }
    }
}
