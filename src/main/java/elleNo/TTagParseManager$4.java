/*
 * Builds the key-number part of a word's details. It finds the matching words in a chosen key
 * source text and appends their key number, inflected forms and an optional subtag note to the
 * details verse. AddKeyInfoToTagInfo resolves the key source from settings, opens it and refreshes
 * the manager's key handles. It then looks up the clicked word's lemma, searches the original-text
 * arrays for matching words, and hands the hits to AddKeyDetails or appends a placeholder.
 * AddKeyDetails reads the same original-text arrays on the manager and appends text in order. The
 * hasError field carries the append error flag between steps, and once it is set the blocks
 * guarded by it are skipped.
 */
package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import ixmeMex.TSingleVerse;

import p205Version.THelpStyleArray;
import p205Version.TVersion;

/**
 * Call state shared by both methods: the error flag, the owning manager, a count that changes
 * which subtag note is chosen, and the language of the key source.
 */
final class TTagParseManager$4 {
   public boolean hasError;
   public TTagParseManager $self;
   public short iCount;
   public short theLanguage;

   public void UpdateParseText$AddKeyDetails(short wordNum, short refFontSize, short englishSize, short fontSize, int numKeyWords, int numMainWords, int[] theKeyWords, int[] theMainWords, TVersion keyVersion, String defaultFontName, TSingleVerse theDetailsVerse) {
      short fontSizeRef = 0;
      short smallerSize = 0;
      short keyTag = 0;
      String theKeyFont = null;
      String sInflect = null;
      boolean hasEndChars = false;
      boolean isPunct = false;
      boolean isVariant = false;
      // Leading separator: a space and two carriage returns in the English size, with style 0.
      String spacer = zenroVio.__Global.CONCAT(new String[]{" ", "\r", "\r"});
      VarParameter errorRef = new VarParameter<Boolean>(Boolean.valueOf(this.hasError));
      ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, spacer, defaultFontName, englishSize, (short)0, false, false, errorRef);
      this.hasError = ((Boolean)errorRef.Value).booleanValue();
      String sText = zenroVio.__Global.CONCAT(new String[]{"[", keyVersion.fVersionAbbr, "] "});
      VarParameter fontRefRef = new VarParameter<Short>(Short.valueOf(fontSizeRef));
      // The label size is two font refs below the English size, clamped to 1; e.g. a font ref of 5
      // gives 3, and 2 gives 0, which is raised to 1.
      caltaNex.__Global.FontSizeToFontRef(englishSize, fontRefRef);
      fontSizeRef = ((Short)fontRefRef.Value).shortValue();
      fontSizeRef = (short)(fontSizeRef - 2);
      if(fontSizeRef <= 0) {
         fontSizeRef = 1;
      }

      VarParameter smallerSizeRef = new VarParameter<Short>(Short.valueOf(smallerSize));
      caltaNex.__Global.FontRefToFontSize(fontSizeRef, smallerSizeRef);
      smallerSize = ((Short)smallerSizeRef.Value).shortValue();
      errorRef = new VarParameter<Boolean>(Boolean.valueOf(this.hasError));
      // Style item 1 is used for the bracketed source abbreviation and the key number; style 0 is
      // used for separators, placeholders and the subtag note.
      ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sText, defaultFontName, smallerSize, (short)1, false, false, errorRef);
      this.hasError = ((Boolean)errorRef.Value).booleanValue();
      VarParameter wordNumRef = new VarParameter<Short>(Short.valueOf(wordNum));
      TLongIntArray originalTagH = $self.fOriginalTagH;
      int testWd = 0;
      VarParameter testWdRef = new VarParameter<Integer>(Integer.valueOf(testWd));
      VarParameter keyNumberRef = new VarParameter<String>((String)null);
      VarParameter keyVariantRef = new VarParameter<Boolean>(Boolean.valueOf(false));
      // Looks up the key number of the clicked word in the key source; wordNumRef comes back as
      // the key word number used for the subtag check below.
      __Global.GetKeyNumberString(wordNumRef, keyVersion, originalTagH, false, testWdRef, keyNumberRef, keyVariantRef);
      short keyWordNum = ((Short)wordNumRef.Value).shortValue();
      testWd = ((Integer)testWdRef.Value).intValue();
      String sKeyNumber = (String)keyNumberRef.Value;
      // An empty key number shows "--" in place of all the other details.
      if(Remobjects.Elements.System.__Global.op_Equality(sKeyNumber, "")) {
         errorRef = new VarParameter<Boolean>(Boolean.valueOf(this.hasError));
         ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, "--", defaultFontName, englishSize, (short)0, false, false, errorRef);
         this.hasError = ((Boolean)errorRef.Value).booleanValue();
      } else {
         this.theLanguage = (short)keyVersion.fLanguage;
         short displayLanguage = (short)keyVersion.fDisplayLanguage;
         VarParameter ignoreFontSizeRef = new VarParameter<Short>(Short.valueOf((short)0));
         VarParameter keyFontRef = new VarParameter<String>(theKeyFont);
         VarParameter ignoreRTLRef = new VarParameter<Boolean>(Boolean.valueOf(false));
         // Only the font name is kept; the size and direction results are discarded.
         sybeVik.__Global.GetLanguageFontAndSize(displayLanguage, (short)0, false, ignoreFontSizeRef, keyFontRef, ignoreRTLRef);
         theKeyFont = (String)keyFontRef.Value;
         if(!this.hasError) {
            // Source abbreviations that IsGKNumberText accepts get a "GK " label before the
            // number.
            if(__Global.IsGKNumberText(keyVersion.fVersionAbbr)) {
               String sKeyNumText = zenroVio.__Global.CONCAT("GK ", new byte[0]);
               errorRef = new VarParameter<Boolean>(Boolean.valueOf(this.hasError));
               ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sKeyNumText, defaultFontName, smallerSize, (short)1, false, false, errorRef);
               this.hasError = ((Boolean)errorRef.Value).booleanValue();
            }

            String sKeyNumberText = zenroVio.__Global.CONCAT(new String[]{sKeyNumber, "  "});
            errorRef = new VarParameter<Boolean>(Boolean.valueOf(this.hasError));
            ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sKeyNumberText, defaultFontName, englishSize, (short)1, false, false, errorRef);
            this.hasError = ((Boolean)errorRef.Value).booleanValue();
         }

         if(!this.hasError) {
            // Lists every matched key word, 1-based over theKeyWords; with numKeyWords 0 the guard
            // skips the loop. Each word ends with one space, and the last ends with two.
            short iWord = 1;
            short lastWord = (short)numKeyWords;
            if(iWord <= lastWord) {
               int endIndex = lastWord + 1;
               int wordIndex = iWord;

               do {
                  int keyWord = theKeyWords[wordIndex - 1];
                  int numInflectChars = $self.fNumOriginalInflectChars;
                  int numStyles = $self.fNumOriginalStyles;
                  TLongIntArray tagH = $self.fOriginalTagH;
                  TIntArray inflectInfo = $self.fOriginalInflectInfo;
                  TCharArray inflectChars = $self.fOriginalInflectChars;
                  THelpStyleArray styleInfo = $self.fOriginalStyleInfo;
                  VarParameter endCharsRef = new VarParameter<Boolean>(Boolean.valueOf(hasEndChars));
                  VarParameter inflectRef = new VarParameter<String>(sInflect);
                  __Global.GetInflectedWord(keyWord, numInflectChars, numStyles, tagH, inflectInfo, inflectChars, styleInfo, false, false, false, (short)1, endCharsRef, inflectRef);
                  hasEndChars = ((Boolean)endCharsRef.Value).booleanValue();
                  sInflect = (String)inflectRef.Value;
                  String sEnd = wordIndex == numKeyWords ? "  " : " ";
                  int wordToFind = theKeyWords[wordIndex - 1];
                  VarParameter mainWordsRef = new VarParameter<int[]>(theMainWords);
                  boolean isMainWord = __Global.WordNumInWordArray(wordToFind, numMainWords, mainWordsRef);
                  theMainWords = (int[])mainWordsRef.Value;
                  short styleItem;
                  // A word gets style 1 when it is one of the main words, or when it is the only
                  // key word, so a single match is always marked.
                  if((isMainWord || numKeyWords == 1) == true) {
                     styleItem = 1;
                  } else {
                     styleItem = 0;
                  }

                  String sWord = zenroVio.__Global.CONCAT(new String[]{sInflect, sEnd});
                  errorRef = new VarParameter<Boolean>(Boolean.valueOf(this.hasError));
                  ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sWord, theKeyFont, englishSize, styleItem, false, false, errorRef);
                  this.hasError = ((Boolean)errorRef.Value).booleanValue();
               } while(++wordIndex != endIndex);
            }
         }

         if(!this.hasError) {
            boolean hasSubtag;
            // A subtag is considered only for a key word strictly inside the text, e.g. with 10
            // original words only words 2 through 8 qualify.
            if(keyWordNum > 1 && keyWordNum < $self.fNumOriginalWords - 1) {
               hasSubtag = true;
            } else {
               hasSubtag = false;
            }

            if(hasSubtag == true) {
               int numTagWords = keyVersion.fTagList.getfNWords();
               short tagWord = (short)$self.fOriginalTagH.LongIntAtIndex(keyWordNum - 1);
               VarParameter punctRef = new VarParameter<Boolean>(Boolean.valueOf(isPunct));
               VarParameter variantRef = new VarParameter<Boolean>(Boolean.valueOf(isVariant));
               // The subtag path continues only when the tag word is reported as a variant.
               testWd = p205Version.__Global.GetActualWdNum(numTagWords, tagWord, punctRef, variantRef);
               isVariant = ((Boolean)variantRef.Value).booleanValue();
               hasSubtag = isVariant;
            }

            if(hasSubtag == true) {
               VarParameter nextWordRef = new VarParameter<Short>(Short.valueOf((short)(keyWordNum + 1)));
               TLongIntArray nextTagH = $self.fOriginalTagH;
               VarParameter nextTestWdRef = new VarParameter<Integer>(Integer.valueOf(testWd));
               VarParameter subKeyNumberRef = new VarParameter<String>(sKeyNumber);
               VarParameter subVariantRef = new VarParameter<Boolean>(Boolean.valueOf(isVariant));
               // The key number of the following word decides the special tag; only a positive
               // index from GetSpecialKeyTagIndex selects a note.
               __Global.GetKeyNumberString(nextWordRef, keyVersion, nextTagH, false, nextTestWdRef, subKeyNumberRef, subVariantRef);
               String sSubKeyNumber = (String)subKeyNumberRef.Value;
               VarParameter keyTagRef = new VarParameter<Short>(Short.valueOf(keyTag));
               __Global.GetSpecialKeyTagIndex(sSubKeyNumber, keyTagRef);
               keyTag = ((Short)keyTagRef.Value).shortValue();
               hasSubtag = keyTag > 0;
            }

            if(hasSubtag == true) {
               // Tag 1 is replaced by tag 5 when iCount is positive, which picks a different
               // string from the same resource table.
               if(keyTag == 1 && iCount > 0) {
                  keyTag = 5;
               }

               VarParameter stringRef = new VarParameter<String>(sText);
               // The note text comes from localized resource 1950 at index keyTag and is appended
               // on a new line.
               lanroRo.__Global.GetLocalizedPascalStringFromResource(1, 1950, keyTag, stringRef);
               sText = (String)stringRef.Value;
               String sSubtagText = zenroVio.__Global.CONCAT(new String[]{"\r", sText});
               errorRef = new VarParameter<Boolean>(Boolean.valueOf(this.hasError));
               ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sSubtagText, defaultFontName, englishSize, (short)0, false, false, errorRef);
               this.hasError = ((Boolean)errorRef.Value).booleanValue();
            }
         }

      }
   }

   public void UpdateParseText$AddKeyInfoToTagInfo(short wordNum, short refFontSize, short englishSize, short fontSize, String defaultFontName, String sLex, TSingleVerse theDetailsVerse) {
      short wordOrder = 0;
      short fixedWdOrder = 0;
      short ignoreWordsToSkip = 0;
      int numKeyWords = 0;
      int numMainKeyWords = 0;
      int[] theKeyWords = new int[256];
      int[] theMainKeyWords = new int[256];
      TVersion keyVersion = null;
      // The key source comes from the user's setting; an empty setting falls back to the default
      // source text of kind 3.
      String sVersionAbbr = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gExtraDefault.fKeyInterlinearSource, 31);
      if(Remobjects.Elements.System.__Global.op_Equality(sVersionAbbr, "")) {
         sVersionAbbr = __Global.GetDefaultSourceText((short)3);
      }

      // Each stage below runs only while cancel is false. An empty name, a name not among the
      // installed versions, a cancelled module selection or a failed handle update stops the rest.
      boolean cancel = Remobjects.Elements.System.__Global.op_Equality(sVersionAbbr, "");
      if(!(cancel)) {
         int numVersions = p030Settings.__Global.GetNumVersions();
         boolean found = sybeVik.__Global.FileNameFound(sVersionAbbr, (short)numVersions, p001Global.__Global.gVersions);
         cancel = !(found);
      }

      if(!(cancel)) {
         VarParameter cancelRef = new VarParameter<Boolean>(Boolean.valueOf(cancel));
         TObject moduleObject = caldeLin.__Global.SelectModule((short)1, sVersionAbbr, true, cancelRef, true);
         cancel = ((Boolean)cancelRef.Value).booleanValue();
         // Only a TVersion module is taken as the key source.
         if(moduleObject instanceof TVersion) {
            keyVersion = (TVersion)moduleObject;
         } else {
            keyVersion = null;
         }
      }

      if(!(cancel)) {
         // The file handle is refreshed before the manager's key handles are rebuilt for this
         // source.
         keyVersion.RefreshFileHandle();
         TTagParseManager manager = $self;
         VarParameter cancelRef = new VarParameter<Boolean>(Boolean.valueOf(cancel));
         manager.UpdateParseText$UpdateKeyHandles(keyVersion, cancelRef);
         cancel = ((Boolean)cancelRef.Value).booleanValue();
      }

      if(!(cancel)) {
         VarParameter lexRef = new VarParameter<String>(sLex);
         VarParameter wordOrderRef = new VarParameter<Short>(Short.valueOf(wordOrder));
         VarParameter fixedWdOrderRef = new VarParameter<Short>(Short.valueOf(fixedWdOrder));
         VarParameter wordsToSkipRef = new VarParameter<Short>(Short.valueOf(ignoreWordsToSkip));
         short numWords = (short)$self.fNumWords;
         TVersion fLastVersion = $self.fLastVersion;
         TLongIntArray fLexH = $self.fLexH;
         // The lemma, word order and fixed word order of the clicked word feed the match search
         // that follows.
         __Global.GetSourceLemma((short)wordNum, numWords, fLastVersion, fLexH, true, lexRef, wordOrderRef, fixedWdOrderRef, wordsToSkipRef);
         sLex = (String)lexRef.Value;
         wordOrder = ((Short)wordOrderRef.Value).shortValue();
         fixedWdOrder = ((Short)fixedWdOrderRef.Value).shortValue();
         ignoreWordsToSkip = ((Short)wordsToSkipRef.Value).shortValue();
         int fNumOriginalWords = $self.fNumOriginalWords;
         int exactOnly = 0;
         TLongIntArray fOriginalTagH = $self.fOriginalTagH;
         TLongIntArray fOriginalLexH = $self.fOriginalLexH;
         TIntArray fOriginalInflectInfo = $self.fOriginalInflectInfo;
         boolean isLanguage3 = $self.fLastVersion.fLanguage == 3;
         VarParameter keyWordsRef = new VarParameter<int[]>(theKeyWords);
         VarParameter mainKeyWordsRef = new VarParameter<int[]>(theMainKeyWords);
         VarParameter numKeyWordsRef = new VarParameter<Integer>(Integer.valueOf(numKeyWords));
         VarParameter numMainKeyWordsRef = new VarParameter<Integer>(Integer.valueOf(numMainKeyWords));
         // Matches are gathered into two 256-element arrays: all key words, and the main ones
         // among them, with their counts returned separately.
         boolean matchFound = __Global.FindWordMatchOK($self.fLastVersion, keyVersion, sLex, wordOrder, fixedWdOrder, fNumOriginalWords, exactOnly, fOriginalTagH, fOriginalLexH, fOriginalInflectInfo, true, isLanguage3, keyWordsRef, mainKeyWordsRef, numKeyWordsRef, numMainKeyWordsRef);
         theKeyWords = (int[])keyWordsRef.Value;
         theMainKeyWords = (int[])mainKeyWordsRef.Value;
         numKeyWords = ((Integer)numKeyWordsRef.Value).intValue();
         numMainKeyWords = ((Integer)numMainKeyWordsRef.Value).intValue();
         // On a match, the word used for the key number is the first main key word, or the first
         // key word when there are no main ones.
         if(matchFound) {
            if(numMainKeyWords <= 0) {
               wordNum = (short)theKeyWords[0];
            } else {
               wordNum = (short)theMainKeyWords[0];
            }
         }

         // Without key words, the details get only "--" on a new line.
         if(numKeyWords > 0) {
            this.UpdateParseText$AddKeyDetails((short)wordNum, (short)refFontSize, (short)englishSize, (short)fontSize, numKeyWords, numMainKeyWords, theKeyWords, theMainKeyWords, keyVersion, defaultFontName, theDetailsVerse);
         } else {
            String sFinal = zenroVio.__Global.CONCAT(new String[]{"\r", "--"});
            VarParameter cancelRef = new VarParameter<Boolean>(Boolean.valueOf(cancel));
            ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sFinal, defaultFontName, (short)englishSize, (short)0, false, false, cancelRef);
         }

      }
   }

   public TTagParseManager$4() {
   }
}
