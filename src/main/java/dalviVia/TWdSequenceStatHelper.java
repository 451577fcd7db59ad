/*
 * Fills one statistics record of a TWdSequence for one hit. The helper first extends the owner's
 * fStatTerms to the needed length. It then gathers the resolved word, tag and lex values,
 * neighbouring variant values and a syntax bracket value for a 1-based word position, and stores
 * them with AddNewStatWd. The scan record caches per-unit word, tag, lex and syntax arrays. Flags
 * such as needWdUpdate and needTagUpdate mark which caches to reload from the TFinalParse. Each
 * reload clears its flag, so later hits in the same unit reuse the data.
 */
package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p205Version.TVersion;

import quadaTec.TStatWords;

/**
 * Callers must set owner and scanInfo before calling either method; addNewInfo uses its own
 * scanInfo parameter and ignores the field.
 */
final class TWdSequenceStatHelper {
  public TWdSequence owner;
  public ScanDataRec scanInfo;

  /**
   * Appends records built from the scan record's tag, key and syntax flags until the owner holds
   * at least iWdHit of them. With size 1 and iWdHit 3, two records are added; an iWdHit at or
   * below the size adds none. The error flag is reset to false first.
   */
  public void updateStatArraySize(int iWdHit, @ValueTypeParameter VarParameter<Boolean> hasError) {
    hasError.Value = false;
    while (!(iWdHit <= owner.getfNStatInfo() || hasError.Value)) {
      owner.fStatTerms
          .add(new TStatWords(scanInfo.hasTagData, scanInfo.hasKeyData, scanInfo.hasSyntaxData));
    }
  }

  /**
   * The scanInfo parameter shadows the field, so reloaded caches reach the caller only through
   * this reference.
   */
  public void addNewInfo(int iUnit, int iWdHit, int theHitPos,
      VarParameter<ScanDataRec> scanInfo,
      short theLanguage, int syntaxLength, byte nullHitChar,
      @ValueTypeParameter VarParameter<Boolean> hasError) {

    // iWdHit is the array position of this wdhit, syntax term, etc.
    // theHitPos is the word number by 1 basing
    int aWord;
    int aTag;
    int aLex;
    int aTag2;
    int aLex2;
    int aSyntax;
    boolean isPunct;
    boolean isVariant;
    boolean publicHitsOnly;
    int i;
    int j;
    int numVariants;
    int[] theVariants = new int[12];
    int numInPhrase;
    int[] phraseWords = new int[10];
    TVersion inVersion;
    TFinalParse aParse;
    int maxWords;
    int wdNum;

    isPunct = false;
    isVariant = isPunct;
    aTag2 = 0;
    aLex2 = 0;
    aSyntax = 0;
    numVariants = 0;

    for (i = 1; i <= 12; i++) {
      theVariants[i - 1] = 0;
    }

    numInPhrase = 0;
    for (i = 1; i <= 10; i++) {
      phraseWords[i - 1] = 0;
    }

    // The final parse and its version supply every reload and word lookup below.
    aParse = (!(scanInfo.Value.saveFinalParse instanceof TFinalParse)) ? null
        : (TFinalParse) (scanInfo.Value.saveFinalParse);
    inVersion = aParse.fTheVersion;

    // Reloads the unit's words with kind 0, updating the cached word count; tags and lex use kinds
    // 1 and 2 below.
    if (scanInfo.Value.needWdUpdate) {

      VarParameter<Integer> LHS =
          new VarParameter<>((int) (scanInfo.Value.nWds));
      VarParameter<Boolean> LHS2 =
          new VarParameter<>((boolean) (hasError.Value));
      aParse.GetTextWords(scanInfo.Value.saveUnitNum, scanInfo.Value.theWds, LHS,
          (short) 0, LHS2);
      scanInfo.Value.nWds = (int) (LHS.Value);
      hasError.Value = (boolean) (LHS2.Value);

      scanInfo.Value.needWdUpdate = false;
    } //have text info;

    maxWords = inVersion.fWordList.getfNWords();
    // The position is 1-based. When it holds word number 0, the language is not 3 and the position
    // is above 1, the preceding position's word is used instead.
    wdNum = scanInfo.Value.theWds.LongIntAtIndex(theHitPos);
    if ((wdNum == 0) && (theLanguage != 3) && (theHitPos > 1)) {
      wdNum = scanInfo.Value.theWds.LongIntAtIndex(theHitPos - 1);
    }
    VarParameter<Boolean> LHS3 = new VarParameter<>((boolean) (isPunct));
    VarParameter<Boolean> LHS4 = new VarParameter<>((boolean) (isVariant));
    aWord = inVersion.GetActualWdNum(maxWords, wdNum, LHS3, LHS4);
    isPunct = (boolean) (LHS3.Value);
    isVariant = (boolean) (LHS4.Value);

    aTag = 0;
    aLex = 0;
    // With tag data, both tag and lex caches are refreshed and their absolute values taken. With
    // key data only, just tags are used and aLex stays 0.
    if (scanInfo.Value.hasTagData && !hasError.Value) {
      if (scanInfo.Value.needTagUpdate) {

        VarParameter<Integer> LHS5 =
            new VarParameter<>((int) (scanInfo.Value.nWds));
        VarParameter<Boolean> LHS6 =
            new VarParameter<>((boolean) (hasError.Value));
        aParse.GetTextWords(scanInfo.Value.saveUnitNum, scanInfo.Value.theTags, LHS5,
            (short) 1, LHS6);
        scanInfo.Value.nWds = (int) (LHS5.Value);
        hasError.Value = (boolean) (LHS6.Value);

        scanInfo.Value.needTagUpdate = false;
      }

      if (scanInfo.Value.needLexUpdate && !hasError.Value) {

        VarParameter<Integer> LHS7 =
            new VarParameter<>((int) (scanInfo.Value.nWds));
        VarParameter<Boolean> LHS8 =
            new VarParameter<>((boolean) (hasError.Value));
        aParse.GetTextWords(scanInfo.Value.saveUnitNum, scanInfo.Value.theLex, LHS7,
            (short) 2, LHS8);
        scanInfo.Value.nWds = (int) (LHS7.Value);
        hasError.Value = (boolean) (LHS8.Value);

        scanInfo.Value.needLexUpdate = false;
      }

      aTag = (int) (zenroVio.__Global.ABS(scanInfo.Value.theTags.LongIntAtIndex(theHitPos)));
      aLex = (int) (zenroVio.__Global.ABS(scanInfo.Value.theLex.LongIntAtIndex(theHitPos)));

    } else if (scanInfo.Value.hasKeyData) {
      if (scanInfo.Value.needTagUpdate) {

        VarParameter<Integer> LHS9 =
            new VarParameter<>((int) (scanInfo.Value.nWds));
        VarParameter<Boolean> LHS10 =
            new VarParameter<>((boolean) (hasError.Value));
        aParse.GetTextWords(scanInfo.Value.saveUnitNum, scanInfo.Value.theTags, LHS9,
            (short) 1, LHS10);
        scanInfo.Value.nWds = (int) (LHS9.Value);
        hasError.Value = (boolean) (LHS10.Value);

        scanInfo.Value.needTagUpdate = false;
      }
      aTag = (int) (zenroVio.__Global.ABS(scanInfo.Value.theTags.LongIntAtIndex(theHitPos)));
    }

    //check adjacent words for last variant, if there is one
    if (theLanguage != 3) {

      // Each neighbour value is taken only when its cache is current. When the word two positions
      // back is marked as a variant in that array, the value at the preceding position is used.
      if (!scanInfo.Value.needTagUpdate) {
        if ((theHitPos > 2) &&
            (inVersion.WordPosIsVariant(theHitPos - 2, scanInfo.Value.theTags))) {

          aTag2 = (int) (zenroVio.__Global.ABS((scanInfo.Value.theTags.LongIntAtIndex(theHitPos - 1))));
        }
      }

      if (!scanInfo.Value.needLexUpdate) {
        if ((theHitPos > 2) &&
            (inVersion.WordPosIsVariant(theHitPos - 2, scanInfo.Value.theLex))) {

          aLex2 = (int) (zenroVio.__Global.ABS((scanInfo.Value.theLex.LongIntAtIndex(theHitPos - 1))));
        }
      }

      // Variant markers sit at alternating positions, each followed by a value. For hit 6 with
      // markers at 3 and 5, and none at 1, j backs up from 5 to 3. It then collects the tag at 4,
      // skips 6 as the hit itself, stops when 7 is not a marker, and adds the tag at 7.
      if (scanInfo.Value.hasKeyData && !scanInfo.Value.needTagUpdate && (theHitPos > 1)) {
        //if this or preceding word is a variant, collect the other variants
        // first go back to get to first variant
        j = theHitPos - 1;
        publicHitsOnly = inVersion.WordPosIsVariant(j, scanInfo.Value.theTags);
        if (!publicHitsOnly && (theHitPos > 2)) {
          --j;
          publicHitsOnly = inVersion.WordPosIsVariant(j, scanInfo.Value.theTags);
        }
        //now go back to first variant
        if (publicHitsOnly) {
          do {
            publicHitsOnly = (j <= 2);
            if (!publicHitsOnly) {
              publicHitsOnly = !inVersion.WordPosIsVariant(j - 2, scanInfo.Value.theTags);
            }
            if (!publicHitsOnly) {
              j -= 2;
            }
          } while (!publicHitsOnly);
          do {
            if (j + 1 != theHitPos) {
              ++numVariants;
              theVariants[numVariants - 1] = scanInfo.Value.theTags.LongIntAtIndex(j + 1);
            }
            j += 2;
            publicHitsOnly = !inVersion.WordPosIsVariant(j, scanInfo.Value.theTags);
          } while (!publicHitsOnly);
          if (j != theHitPos) { //skipped, because was variant
            ++numVariants;
            theVariants[numVariants - 1] = scanInfo.Value.theTags.LongIntAtIndex(j);
          }
        }//end of possible variants
      }//end of doing variants;
    }//end of not foreign;

    // Syntax for the unit is loaded once, recording whether the verse has syntax. aSyntax is then
    // the last bracket type of the hit's word, read unsigned, or 32 when the word has no brackets.
    if (scanInfo.Value.hasSyntaxData) {
      if (scanInfo.Value.needSyntaxUpdate) {

        VarParameter<Integer> LHS11 = new VarParameter<>((int) (scanInfo.Value.numSyntaxWds));
        boolean LHS12 = TWdSequence.loadSyntaxForUpdateOK(aParse, scanInfo, LHS11);
        scanInfo.Value.numSyntaxWds = (int) (LHS11.Value);

        scanInfo.Value.hasSyntaxVerseData = LHS12;
        scanInfo.Value.needSyntaxUpdate = false;
      }

      if (scanInfo.Value.hasSyntaxVerseData) {
        aSyntax = (scanInfo.Value.syntaxStructInfo.get(theHitPos - 1).numBracket > 0) ?
            (int) (scanInfo.Value.syntaxStructInfo.get(theHitPos - 1).bracketType[scanInfo
                .Value.syntaxStructInfo.get(theHitPos - 1).numBracket - 1] & 0xff) :
            (int) (32 & 0xff);
        aSyntax = (int) (aSyntax & 0xff);
      }
    } //end of possible syntax info

    // Writes into record iWdHit - 1, which updateStatArraySize guaranteed exists. numInPhrase and
    // phraseWords are passed as zero.
    if (!hasError.Value) {
      TStatWords words = owner.fStatTerms.get(iWdHit - 1);

      VarParameter<int[]> LHS13 = new VarParameter<>((int[]) (theVariants));
      VarParameter<int[]> LHS14 = new VarParameter<>((int[]) (phraseWords));
      VarParameter<Boolean> LHS15 = new VarParameter<>((boolean) (hasError.Value));
      words
          .AddNewStatWd(aWord, aLex, aTag, aTag2, aLex2, aSyntax, numVariants,
              numInPhrase, syntaxLength,
              iUnit, theHitPos, (byte) nullHitChar,
              LHS13, LHS14,
              LHS15);
      theVariants = (int[]) (LHS13.Value);
      phraseWords = (int[]) (LHS14.Value);
      hasError.Value = (boolean) (LHS15.Value);
    }

  }
}
