/*
 * Builds a lemma or tag string for a range of words and adjusts character positions by a reference
 * length, reporting success through VarParameter flags. Each out-parameter is copied into a fresh
 * VarParameter before a call into a __Global helper and copied back after it, so the callee's
 * writes reach the caller only through that copy-back. FixCharPos reads the instance fields
 * verseNum and corrVsNum, so they must be set before it is called. The other two methods take
 * corrVsNum as a parameter that shadows the field. BuildLemmaString walks word positions using the
 * pane's TVersion and does a second parse with kind 1 when the first parse is empty or a tag
 * search is requested; the result fails once it reaches 200 characters.
 */
package SearchUtils;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;
import p205Version.TRefList;
import p205Version.TRoot;
import p205Version.TVersion;

import elleNo.TProtoPane;

final class LemmaStringOK {

  /**
   * Fills lexH through FillTextUnit with kind 2. Only if that succeeds does it ask the version's
   * display list for word info, and it then sets isOK to the inverse of the reported inflection
   * error.
   */
  public  void GetLemmaStringOK$FillArrays(TProtoPane thePane, TLongIntArray lexH, TIntArray inflectInfo, int corrVsNum, @ValueTypeParameter VarParameter<Integer> numWords, @ValueTypeParameter VarParameter<Boolean> isOK) {
    boolean inflectError;

    inflectError = false;{
      VarParameter<Integer> numWordsRef = new VarParameter<Integer>(numWords.Value);
      VarParameter<Boolean> isOKRef = new VarParameter<Boolean>(isOK.Value);
      __Global.GetLemmaStringOK$FillTextUnit(thePane, (short) 2, corrVsNum, lexH, numWordsRef, isOKRef);
      numWords.Value = numWordsRef.Value.intValue();
      isOK.Value = isOKRef.Value.booleanValue();
    }
    if (isOK.Value) {
      TVersion version;
      TProtoVersion fTheVersion=thePane.fTheVersion;

      version = (fTheVersion instanceof TVersion ? (TVersion)fTheVersion : null);
      int numInflect=0;

      int vsNumIndex=corrVsNum;
      TDisplayList theDisplay = (version).fTheDisplay;

      // The verse number is offset by Short.MAX_VALUE-1 (32766) before the lookup, so a corrVsNum
      // of 5 becomes index 32771.
      vsNumIndex += java.lang.Short.MAX_VALUE-1;
      {
        VarParameter<TIntArray> inflectRef = new VarParameter<TIntArray>(inflectInfo);
        VarParameter<Integer> numInflectRef = new VarParameter<Integer>(numInflect);
        VarParameter<Boolean> inflectErrorRef = new VarParameter<Boolean>(inflectError);
        theDisplay.GetWdInfo(inflectRef, vsNumIndex, numInflectRef, inflectErrorRef);
        inflectInfo = inflectRef.Value;
        numInflect = numInflectRef.Value.intValue();
        inflectError = inflectErrorRef.Value.booleanValue();
      }
      isOK.Value = !inflectError;
    }
  }

  /**
   * Shifts both character positions left by the length GetReferenceLength reports for theRef and
   * clamps each at zero; the shift is applied even if that call clears isOK. Example: first 3 and
   * last 10 with a length of 5 give 0 and 5.
   */
  public  void GetLemmaStringOK$FixCharPos(TProtoPane thePane, int theIndex, TRefList theRef, @ValueTypeParameter VarParameter<Short> firstCharPos, @ValueTypeParameter VarParameter<Short> lastCharPos, @ValueTypeParameter VarParameter<Boolean> isOK) {
    short refLength=0;

    // These are the instance fields, so verseNum and corrVsNum must be assigned before this call.
    final int verseNum1 = verseNum;

    final int corrVsNum1 = corrVsNum;{
      VarParameter<Short> refLengthRef = new VarParameter<Short>(refLength);
      VarParameter<Boolean> isOKRef = new VarParameter<Boolean>(isOK.Value);
      elleNo.__Global.GetReferenceLength(thePane, theRef, theIndex, verseNum1, corrVsNum1, refLengthRef, isOKRef);
      refLength = refLengthRef.Value.shortValue();
      isOK.Value = isOKRef.Value.booleanValue();
    }
    firstCharPos.Value = (short) (firstCharPos.Value - refLength);
    if (firstCharPos.Value < 0)
      firstCharPos.Value = (short) 0;
    lastCharPos.Value = (short) (lastCharPos.Value - refLength);
    if (lastCharPos.Value < 0)
      lastCharPos.Value = (short) 0;
  }

  public void GetLemmaStringOK$BuildLemmaString(TProtoPane thePane, short firstWdNum, short lastWdNum, int corrVsNum, TLongIntArray lexH, TRoot theRoot, boolean destHasTags, boolean isTagSearch, VarParameter<String> sText, @ValueTypeParameter VarParameter<Boolean> isOK) {
    TLongIntArray tagH;
    int n, len, posi;
    int numWords = 0;
    boolean isVariant,
    beganBrackets,
    isHebrew;
    TVersion theVersion;
    String sNum=null,
    sLex=null;

    {
      TVersion castVersion;
      TProtoVersion fTheVersion1=thePane.fTheVersion;

      castVersion = (fTheVersion1 instanceof TVersion ? (TVersion)fTheVersion1 : null);
      theVersion = (castVersion);
    }
    // isHebrew is true for three language codes. It selects the Hebrew resource text and is passed
    // to the tag parse below.
    isHebrew = (theVersion.fLanguage == 3) || (theVersion.fLanguage == 6) || (theVersion.fLanguage == 7);
    sText.Value = "";
    n = firstWdNum-1;
    // n starts one before firstWdNum and is incremented at the top of each pass, so positions
    // firstWdNum through lastWdNum are visited. The loop stops as soon as isOK turns false.
    for (;n < lastWdNum ? isOK.Value : false;) {
      n++;
      if (isOK.Value){
        final TLongIntArray lexH1 = lexH;

        isVariant = theVersion.WordPosIsVariant(n, lexH1);
      } else
        isVariant = false;
      // A variant position advances n here to parse the following word and again at the end of the
      // pass, so a variant consumes three positions in all.
      if (isVariant)
        n++;{
        short wordKind = (short) 2;
        int n1 = n;
        boolean noRoot = theRoot == null;
        VarParameter<String> sLexRef = new VarParameter<>(sLex);

        p205Version.__Global.GetParseWord(theVersion, lexH, wordKind, (short)0, n1, false, noRoot, false, sLexRef);
        sLex = sLexRef.Value;
      }
      // An empty lemma, or any tag search, leads to a second parse: a fresh tagH is filled with
      // kind 1, parsed with the isHebrew flag, and cleared afterwards.
      if ((Remobjects.Elements.System.__Global.op_Equality(sLex, "")) || isTagSearch){
        tagH = new TLongIntArray();
        isOK.Value = true;
        if (isOK.Value){
          VarParameter<Integer> numWordsRef = new VarParameter<>(numWords);
          VarParameter<Boolean> isOKRef = new VarParameter<>(isOK.Value);

          __Global.GetLemmaStringOK$FillTextUnit(thePane, (short) 1, corrVsNum, tagH, numWordsRef, isOKRef);
          numWords = numWordsRef.Value.intValue();
          isOK.Value = isOKRef.Value.booleanValue();
        }
        if (isOK.Value){
          short tagKind = (short) 1;
          int n1 = n;
          boolean noRoot = theRoot == null;
          VarParameter<String> sLexRef = new VarParameter<>(sLex);

          p205Version.__Global.GetParseWord(theVersion, tagH, tagKind, (short)0, n1, isHebrew, noRoot, false, sLexRef);
          sLex = sLexRef.Value;
          // Outside tag searches, a non-empty tag result is replaced by an uppercased resource
          // string chosen by isHebrew. In either case it is wrapped in square brackets, and its
          // leading bracket keeps it out of the root handling below.
          if (!Remobjects.Elements.System.__Global.op_Equality(sLex, "")){
            if (!isTagSearch){
              if (isHebrew)
                sLex = lanroRo.__Global.GetResourceString((short) 6000, (short) 6);
              else
                sLex = lanroRo.__Global.GetResourceString((short) 5000, (short) 3);
              {
                VarParameter<String> sLexRef1 = new VarParameter<>(sLex);

                lanroRo.__Global.OTUpperString(sLexRef1, false);
                sLex = sLexRef1.Value;
              }
            }
            sLex = zenroVio.__Global.CONCAT("[", sLex, "]");
          }
        }
        tagH.Clear();
      }
      if ((!Remobjects.Elements.System.__Global.op_Equality(sLex, "")) && (theRoot != null) && ((!(sLex.charAt(0) == '[' || sLex.charAt(0) == ']')))){
        // When POS finds a '(' (posi > 0), the Hebrew root keeps the span from position 2 with
        // length posi-2. Other roots keep the span that starts just past the '(' and has length
        // len-posi-1.
        posi = (short) zenroVio.__Global.POS('(', sLex);
        if (posi > 0)
          if (theRoot == p205Version.__Global.gHebrewRoot)
            sLex = zenroVio.__Global.COPY(sLex, 2, posi-2);
          else
            sLex = zenroVio.__Global.COPY(sLex, posi+1, sLex.length()-posi-1);
        if (destHasTags){
          sLex = zenroVio.__Global.CONCAT("+", sLex);
        }
        // Scans from the last character back to the first, with posi 1-based. Going backwards
        // means a '+' inserted after a comma does not shift characters still to be scanned. With
        // destHasTags, a comma at position 3 followed by a space gets its '+' at position 5, past
        // the space.
        posi = (short)sLex.length();
        beganBrackets = false;
        if (posi >= 1)
          do{
            if ((Remobjects.Elements.System.__Global.op_Equality(Character.toString(sLex.charAt(posi-1)), ','))){
              if (destHasTags){
                if (posi < sLex.length() && (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sLex.charAt((posi+1)-1)), ' '))) {
                  VarParameter<String> sLexRef = new VarParameter<>(sLex);

                  zenroVio.__Global.INSERT('+', sLexRef, (short) (posi+2));
                  sLex = sLexRef.Value;
                } else {
                  VarParameter<String> sLexRef = new VarParameter<>(sLex);

                  zenroVio.__Global.INSERT('+', sLexRef, (short) (posi+1));
                  sLex = sLexRef.Value;
                }
              }
              beganBrackets = true;
            }
            posi--;
          } while (!(posi == 0));
        // Any comma wraps the whole lemma in parentheses, written reversed as ')...(' for the
        // Hebrew root.
        if (beganBrackets){
          if (theRoot == p205Version.__Global.gHebrewRoot)
            sLex = zenroVio.__Global.CONCAT(")", sLex, "(");
          else
            sLex = zenroVio.__Global.CONCAT("(", sLex, ")");
        }
      }
      // The first word sets sText directly, even when it is empty. Later words are appended after
      // a space only when non-empty, so empty lemmas add no extra spaces.
      len = sText.Value.length();
      if (len > 0) {
        if (!Remobjects.Elements.System.__Global.op_Equality(sLex, ""))
          sText.Value = zenroVio.__Global.CONCAT(sText.Value, " ", sLex);
      } else
        sText.Value = sLex;
      if (isVariant)
        n++;
    }
    // A result of 200 characters or more turns isOK false. The error, with 200 as its text, is
    // shown only when the length check caused the failure and not when isOK was already false.
    boolean wasOK = isOK.Value;
    isOK.Value = wasOK && sText.Value.length() < 200;
    if (wasOK && !isOK.Value){{
      VarParameter<String> sNumRef = new VarParameter<>(sNum);

      lanroRo.__Global.OTNumToString(200, sNumRef);
      sNum = sNumRef.Value;
    }{
      String sNum1 = sNum;

      p060Access.__Global.ShowError((short) 7003, (short) 14, sNum1);
    }}
  }

  /**
   * Read only by FixCharPos; the other methods use their own corrVsNum parameter.
   */
  public int verseNum;
  public int corrVsNum;

  public LemmaStringOK() {}
}
