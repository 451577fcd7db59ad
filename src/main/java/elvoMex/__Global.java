package elvoMex;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import p100Text.TError;

import evvoVio.TGkHebWordList;
import evvoVio.TWdGroup;
import evvoVio.VerseGroup;

import p205Version.TGloss;
import p205Version.TVersion;

public class __Global {

  public static final int kHebNounClass = 1,
    kHebNounGender = 2,
    kHebNounNumber = 3,
    kHebNounState = 4;

  public static final int kHebPronounClass = 1,
    kHebPronounPerson = 2,
    kHebPronounGender = 3,
    kHebPronounNumber = 4;

  public static final int kHebSuffixClass = 1,
    kHebSuffixPerson = 2,
    kHebSuffixGender = 3,
    kHebSuffixNumber = 4,
    kHebSuffixOther = 5;

  public static final int kHebVerbStem = 1,
    kHebVerbAspect = 2,
    kHebVerbPerson = 3,
    kHebVerbGender = 4,
    kHebVerbNumber = 5,
    kHebVerbState = 6,
    kHebVerbOther = 7;

  public static boolean GreekResIDFound(short tagNum,
      short classResID, short nClass,
      VarParameter<String> subclassName, @ValueTypeParameter VarParameter<Short> resID) {
    boolean result = false;
    short i = 0;
    String sSubclass = null;

    result = true;

    if ((tagNum == 9) || (tagNum == 5)) {
      resID.Value = (short) 5214;
      return result;
    }
    result = false;

    // look for the subclass name among the class's resource strings
    i = 0;
    while ((i < nClass) && (!result)) {
      i += 1;
      sSubclass = lanroRo.__Global.GetResourceString(classResID, i);
      result = Remobjects.Elements.System.__Global.op_Equality(sSubclass, subclassName.Value);
    }

    resID.Value = (short) (classResID + i);
    {

      switch ((int) tagNum) {
        case 2:
          if (resID.Value.shortValue() == 5211) {
            resID.Value = (short) 5218;
          } else {
            resID.Value = (short) 5217;
          }
          break;

        case 1:
          if ((resID.Value.shortValue() == 5209) || (resID.Value.shortValue() == 5210)) {
            resID.Value = (short) 5215;
          } else if (resID.Value.shortValue() == 5211) {
            resID.Value = (short) 5218;
          }
          break;

        case 11:
          if (resID.Value.shortValue() == 5211) {
            resID.Value = (short) 5218;
          }
          break;

        default:
          switch ((int) resID.Value.shortValue()) {
            case 5209:
            case 5210:
              if (tagNum == 7) {
                resID.Value = (short) 5216;
              } else if (tagNum == 4) {
                resID.Value = (short) (resID.Value.shortValue() + 1);
              } else if (tagNum == 10) {
                resID.Value = (short) (resID.Value.shortValue() + 3);
              }
              break;

            case 5211:
              if (tagNum == 7) {
                resID.Value = (short) 5218;
              }
              break;

            case 5203:
              if (tagNum == 7) {
                resID.Value = (short) 5219;
              } else if (tagNum == 3) {
                resID.Value = (short) 5220;
              }
              break;
          }
          break;
      }
    }
    return result;
  }

  public static boolean HebrewResIDFound(short tagNum, short classResID, short nClass,
      boolean isUgaritic, boolean useOppositeAspect, boolean useHebrAbbrev, VarParameter<String> subclassName,
      @ValueTypeParameter VarParameter<Short> resID) {
    boolean result = false;
    String sSubclass = null;

    short i = 0;
    result = false;

    // look for the subclass name among the class's resource strings
    i = 0;
    while ((i < nClass) && (!result)) {
      i += 1;
      sSubclass = lanroRo.__Global.GetResourceString(classResID, i);
      result = Remobjects.Elements.System.__Global.op_Equality(sSubclass, subclassName.Value);
    }

    resID.Value = (short) (classResID + i);
    {

      switch ((int) resID.Value.shortValue()) {

        case 6201:
          if ((tagNum == 5) || (tagNum == 6) || (tagNum == 7)) {
            resID.Value = (short) 6214;
          } else if (tagNum == 2) {
            resID.Value = (short) 6209;
          }
          break;

        case 6202:
          if (tagNum == 5) {
            resID.Value = (short) 6215;
          }
          break;

        case 6203:
          if (tagNum == 6) {
            resID.Value = (short) 6213;
          }
          break;

        case 6205:
          if (tagNum == 4) {
            resID.Value = (short) 6211;
          } else if (tagNum == 5) {
            resID.Value = (short) 6210;
          } else if (tagNum == 6) {
            resID.Value = (short) 6212;
          } else if (tagNum == 1) {
            resID.Value = (short) 6216;
          }
          break;

        case 6206:
          if (isUgaritic) {
            resID.Value = (short) 6220;
          }
          break;

        case 6207:
          if (useHebrAbbrev) {
            resID.Value = (short) 6718;
          }
          break;

        case 6208:
          if (tagNum == 6) {
            resID.Value = (short) 6217;
          } else if (isUgaritic) {
            resID.Value = (short) 6221;
          }
          break;

        case 6209:
          resID.Value = (short) 6219;
          break;

        case 6210:
          resID.Value = (short) 6222;
          break;
      }
    }
    return result;
  }
  //  ------------------------------------------------------------

  public static void GetGlossString(TGloss theGloss, String fixedWord,
      String sTag, VarParameter<String> sGloss, short language,
      boolean textHasNoPointing, boolean isParseWindow, boolean forceExact) {
    boolean isAramaic = false, isReverse = false, isSyriac, isHebrew;
    char spacerChar = '\0';
    int wdPos = 0;
    short thePos = 0;
    boolean found = false;
    String sWord = null;

    sGloss.Value = "";

    if (isParseWindow) {
      spacerChar = ' ';
    } else {
      spacerChar = '\u0009';
    }
    isSyriac = language == 6;
    isHebrew = ((language == 3) || (isSyriac) || (language == 7)) || (language == 8);

    // ASSERT: if isSyriac = true, then isHebrew = true;

    isReverse = isHebrew;
    if (isReverse) {
      if (isParseWindow) {
        thePos = (short) zenroVio.__Global.POS(zenroVio.__Global.CONCAT(new String[]{Character.toString(spacerChar), ")"}), fixedWord);
        if (thePos > 0) {
          fixedWord = zenroVio.__Global.COPY(fixedWord, 1, thePos - 1);
        }
      } else {
        thePos = (short) zenroVio.__Global.POS(zenroVio.__Global.CONCAT(new String[]{"(", Character.toString(spacerChar)}), fixedWord);
        if (thePos > 0) {
          fixedWord = zenroVio.__Global.COPY(fixedWord, thePos + 2, fixedWord.length() - (thePos + 1));
        }
      }
    } else {
      thePos = (short) zenroVio.__Global.POS(zenroVio.__Global.CONCAT(new String[]{Character.toString(spacerChar), "("}), fixedWord);
      if (thePos > 0) {
        fixedWord = zenroVio.__Global.COPY(fixedWord, 1, thePos - 1);
      }

    }

    if (theGloss.fUsePointedLemmas) {
      {
        VarParameter temp = new VarParameter(fixedWord);
        caltaNex.__Global.StripBlanks(temp);
        fixedWord = (String) temp.Value;
      }
    } else {
      {
        VarParameter temp1 = new VarParameter(fixedWord);
        theGloss.fWordList.FixWord(temp1, false);
        fixedWord = (String) temp1.Value;
      }

    }
    if (zenroVio.__Global.POS('\\', fixedWord) != 0) {
      return;
    }
    if ((textHasNoPointing ? theGloss.fUsePointedLemmas : false)) {
      if ((Remobjects.Elements.System.__Global.op_Equality(fixedWord, "")) && (!Remobjects.Elements.System.__Global.op_Equality(sTag, ""))) {
        {
          VarParameter temp3 = new VarParameter(sTag);
          VarParameter temp4 = new VarParameter(sGloss.Value);
          GetSuffixGloss(temp3, temp4);
          sTag = (String) temp3.Value;
          sGloss.Value = (String) temp4.Value;
        }
      } else {
        TGkHebWordList gkHebWordList = (theGloss.fWordList instanceof TGkHebWordList) ? (TGkHebWordList) theGloss.fWordList : null;
        {
          VarParameter temp5 = new VarParameter(fixedWord);
          VarParameter temp6 = new VarParameter(sGloss.Value);
          gkHebWordList.GetMultiwordHebrewGloss(theGloss.fGlossList, temp5, temp6);
          fixedWord = (String) temp5.Value;
          sGloss.Value = (String) temp6.Value;
        }
      }
    } else {
      found = (!Remobjects.Elements.System.__Global.op_Equality(fixedWord, ""));
      if (found) {
        {
          VarParameter temp9 = new VarParameter(fixedWord);
          VarParameter temp10 = new VarParameter(wdPos);
          found = theGloss.fWordList.ExactWordFound(temp9, temp10);
          fixedWord = (String) temp9.Value;
          wdPos = (Integer) temp10.Value;
        }
        if ((!isHebrew || found || isSyriac || forceExact)) {
          //  ok
        } else { // try a stripped syllable representation
          // save the aramaic flag if necessary
          isAramaic = (zenroVio.__Global.POS('0', fixedWord) > 0);
          {
            VarParameter temp11 = new VarParameter(fixedWord);
            theGloss.fWordList.StripWord(temp11, false, false);
            fixedWord = (String) temp11.Value;
          }
          {
            VarParameter temp12 = new VarParameter(fixedWord);
            VarParameter temp13 = new VarParameter(wdPos);
            found = theGloss.fWordList.WordFound(temp12, temp13);
            fixedWord = (String) temp12.Value;
            wdPos = (Integer) temp13.Value;
          }

          if ((found) && (isHebrew)) {
            {
              VarParameter temp22 = new VarParameter(sWord);
              theGloss.fWordList.GetBasicWord(wdPos, temp22);
              sWord = (String) temp22.Value;
            }
            found = (isAramaic) == (zenroVio.__Global.POS('0', sWord) > 0);
          }
        }
        if ((!found) && (!isHebrew)) { // try capitalizing the initial lowercase letter
          if (((char) fixedWord.charAt(0) >= 'a') && ((char) fixedWord.charAt(0) <= 'z')) {
            fixedWord = zenroVio.__Global.SetCharInString(fixedWord, 0, (byte) ((fixedWord.charAt(0) - 32)));
          }
          {
            VarParameter temp14 = new VarParameter(fixedWord);
            VarParameter temp15 = new VarParameter(wdPos);
            found = theGloss.fWordList.WordFound(temp14, temp15);
            fixedWord = (String) temp14.Value;
            wdPos = (Integer) temp15.Value;
          }
        }
      }
      if (found) {
        {
          VarParameter temp16 = new VarParameter(sGloss.Value);
          theGloss.fGlossList.GetWord(wdPos, false, true, temp16);
          sGloss.Value = (String) temp16.Value;
        }
      } else if (!Remobjects.Elements.System.__Global.op_Equality(sTag, "")) {
        // try adding a postfix or prefix
        if (isReverse) {
          {
            VarParameter temp17 = new VarParameter(sTag);
            VarParameter temp18 = new VarParameter(sGloss.Value);
            GetSuffixGloss(temp17, temp18);
            sTag = (String) temp17.Value;
            sGloss.Value = (String) temp18.Value;
          }
        } else {
          if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sTag, 1, 3), "ART")) {
            fixedWord = "o";
            {
              VarParameter temp19 = new VarParameter(fixedWord);
              VarParameter temp20 = new VarParameter(wdPos);
              found = theGloss.fWordList.WordFound(temp19, temp20);
              fixedWord = (String) temp19.Value;
              wdPos = (Integer) temp20.Value;
            }
            if (found) { // yes, add the gloss
              {
                VarParameter temp21 = new VarParameter(sGloss.Value);
                theGloss.fGlossList.GetWord(wdPos, false, true, temp21);
                sGloss.Value = (String) temp21.Value;
              }
            }
          }
        }
      }
    }
  }


  public static void GetSuffixGloss(VarParameter<String> sTag, VarParameter<String> sGloss) {
    char savePerson,
      saveGender,
      saveNumber;

    short thePos = 0;

    if (!Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sTag.Value, 1, 3), "SUF")) {
      return;

    }
    savePerson = ' ';
    saveGender = ' ';
    saveNumber = ' ';
    // sTag is of the form SUF P G N
    thePos = (short) zenroVio.__Global.POS(' ', sTag.Value);
    if (thePos != 0) {
      {
        VarParameter temp3 = new VarParameter(sTag.Value);
        zenroVio.__Global.DELETE(temp3, 1, thePos);
        sTag.Value = (String) temp3.Value;
      }
      savePerson = (char) sTag.Value.charAt(0);

    }
      thePos = (short) zenroVio.__Global.POS(' ', sTag.Value);
      if (thePos != 0) {
        {
          VarParameter temp5 = new VarParameter(sTag.Value);
          zenroVio.__Global.DELETE(temp5, 1, thePos);
          sTag.Value = (String) temp5.Value;
        }
        saveGender = (char) sTag.Value.charAt(0);

      }

        thePos = (short) zenroVio.__Global.POS(' ', sTag.Value);
        if (thePos != 0) {
          {
            VarParameter temp2 = new VarParameter(sTag.Value);
            zenroVio.__Global.DELETE(temp2, 1, thePos);
            sTag.Value = (String) temp2.Value;
          }
          saveNumber = (char) sTag.Value.charAt(0);

        }

          switch (savePerson) {

            case '1':
              if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(saveNumber), 's')) {
                sGloss.Value = "my, me";
              } else {
                sGloss.Value = "our, us";
              }
              break;
            case '2':
              sGloss.Value = "your, you";
              break;

            case '3':
              if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(saveNumber), 's')) {
                if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(saveGender), 'm')) {
                  sGloss.Value = "his, him; its, it";
                } else {
                  sGloss.Value = "her; its, it";
                }

              } else {
                sGloss.Value = "their, them";

              }
              break;
            case 'd':
              sGloss.Value = "to";
              break;
          }
        }

  public static void GetTransliteratedKeyWord(TVersion theVersion, TWdGroup wdGroup,
      String fixedWord, @ValueTypeParameter VarParameter<Integer> wdPos, @ValueTypeParameter VarParameter<Boolean> isOK) {
  }


  public static void GetVerseGroupFromStrings(
          String text, TVersion theVersion, TError errorMessage,
          @ValueTypeParameter VarParameter<Short> nVGroup, VarParameter<AcArrayList<VerseGroup>> verseGroup,
          @ValueTypeParameter VarParameter<Boolean> hasError) {

    if (verseGroup.Value == null) {
      verseGroup.Value = new AcArrayList<>();
    }

    if (!hasError.Value) {

      {
        VarParameter temp2 = new VarParameter(text);
        VarParameter temp3 = new VarParameter<>(Short.valueOf(nVGroup.Value.shortValue()));
        VarParameter temp4 = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
        theVersion.RefToVerseGroup(temp2, verseGroup.Value, temp3, errorMessage, true, false, temp4);

        text = (String) temp2.Value;
        nVGroup.Value = ((Short) temp3.Value).shortValue();
        hasError.Value = ((Boolean) temp4.Value).booleanValue();
      }
    }
  }
}
