/*
 * Turns a letter byte plus one or two diacritic bytes into an integer character value, returned
 * through VarParameter out-arguments. Each method checks which group the mark byte belongs to,
 * picks a per-letter base value from a table, then either adds a small offset for the mark or
 * picks a fixed variant. The two-mark method moves an iota-subscript mark to the third position,
 * handles the pairs it knows, and otherwise falls back to the one-mark method on the first two
 * bytes. Cases the tables do not cover go to __Global helpers, and any output a path does not set
 * keeps the caller's value.
 */
package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

final class GreekCharConverter {

  /**
   * Only the R branch of ConvertCapitalDiacritic writes this field; the other two methods have
   * parameters of the same name that hide it, so their second results never land here.
   */
  public int theUnicodeVal2;

  /**
   * The branch is chosen by char2: 198 first, then marks SimpleAccentFound accepts, then a fixed
   * list of bytes, and every remaining byte is handled as a breathing mark. Letters are matched by
   * raw byte value, such as 97 or 119.
   */
  public void GreekCharToUnicodeValue$ConvertLetterDiacriticCharacter(byte char1,
                                                                      byte char2,
                                                                      @ValueTypeParameter VarParameter<Integer> theUnicodeVal,
                                                                      @ValueTypeParameter VarParameter<Integer> theUnicodeVal2) {
    // The & 0xff turns the signed byte into 0–255, so values above 127 such as 198 can match;
    // without it they would compare as negatives.
    if ((char2 & 0xff) == 198)
    {
      // plain letter followed by a stand-alone psili
      VarParameter parameter = new VarParameter(theUnicodeVal.Value);
      VarParameter parameter1 = new VarParameter(theUnicodeVal2.Value);
      __Global.GreekCharToUnicodeValue$ConvertSimpleCharacter(char1, parameter, parameter1);
      theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
      theUnicodeVal2.Value = ((Integer) parameter1.Value).intValue();
      // This overwrites whatever ConvertSimpleCharacter put in the second output, so 8127 is
      // always the second value for this mark.
      theUnicodeVal2.Value = 8127;
    }
    else if (__Global.GreekCharToUnicodeValue$SimpleAccentFound(char2))
    {
      // This mark group sets one value per lowercase letter listed; any other char1 leaves
      // theUnicodeVal as passed in.
      if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 195) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 118) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 215)) {
        switch (char1) {
          case 119:
            theUnicodeVal.Value = 8182;
            break;
          case 105:
            theUnicodeVal.Value = 8150;
            break;
          case 104:
            theUnicodeVal.Value = 8134;
            break;
          case 117:
            theUnicodeVal.Value = 8166;
            break;
          case 97:
            theUnicodeVal.Value = 8118;
            break;
        }
      }
      else //Convert betacode
      {
        // A base is set per lowercase vowel and then adjusted for the mark. Example: char1 97 with
        // char2 47 gives 8048, then 8049 after the increment; char2 92 keeps 8048.
        switch (char1) {
          case 97:
            theUnicodeVal.Value = 8048;
            break;
          case 101:
            theUnicodeVal.Value = 8050;
            break;
          case 104:
            theUnicodeVal.Value = 8052;
            break;
          case 105:
            theUnicodeVal.Value = 8054;
            break;
          case 111:
            theUnicodeVal.Value = 8056;
            break;
          case 117:
            theUnicodeVal.Value = 8058;
            break;
          case 119:
            theUnicodeVal.Value = 8060;
            break;
        }
        // A char2 that SimpleAccentFound accepts but that is in none of these groups leaves the
        // base unchanged.
        if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 214) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 47) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 192)) theUnicodeVal.Value++;
        else if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 199) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 92) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 200)) {
          // grave accent: the base value already is the grave form
        }
        else if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 135) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 142) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 146)) {
          // Marks 135, 142 and 146 are paired with capital letters. Example: char1 65 with 135
          // gives 8122 + 1 = 8123, and with 142 stays 8122. A lowercase char1 keeps its earlier
          // base and still gets the same adjustment.
          switch (char1) {
            case 65:
              theUnicodeVal.Value = 8122;
              break;
            case 69:
              theUnicodeVal.Value = 8136;
              break;
            case 72:
              theUnicodeVal.Value = 8138;
              break;
            case 73:
              theUnicodeVal.Value = 8154;
              break;
            case 79:
              theUnicodeVal.Value = 8184;
              break;
            case 85:
              theUnicodeVal.Value = 8170;
              break;
            case 87:
              theUnicodeVal.Value = 8186;
              break;
          }
          if ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 135) ++theUnicodeVal.Value;
          else if ((UnsignedByte.valueOf(char2).byteValue() & 0xff) != 142) {
            // Only char2 146 reaches here; both outputs are replaced by what
            // ConvertSimpleCharacter returns for char1.
            VarParameter parameter = new VarParameter(theUnicodeVal.Value);
            VarParameter parameter1 = new VarParameter(theUnicodeVal2.Value);
            __Global.GreekCharToUnicodeValue$ConvertSimpleCharacter(char1, parameter, parameter1);
            theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
            theUnicodeVal2.Value = ((Integer) parameter1.Value).intValue();
          }
        }
      }
    }
    else if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 207) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 172) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 151) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 206) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 138) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 183) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 145) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 227) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 154) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 228) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 255) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 231) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 156) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 168) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 160) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 180) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 159) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 191) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 246) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 175)) {
      // The first branches below choose between two values by whether char1 is 105, or 73 for mark
      // 151. Any other letter gets the second value, so char2 206 gives 8163 for char1 117 and
      // also for char1 97.
      if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 207) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 172)) {
        if (char1 == 105) theUnicodeVal.Value = 970; //small iota
        else theUnicodeVal.Value = 971; //upsilon
      }
      else if ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 206) {
        if (char1 == 105) theUnicodeVal.Value = 8147;
        else theUnicodeVal.Value = 8163;
      }
      else if ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 183) {
        if (char1 == 105) theUnicodeVal.Value = 8146;
        else theUnicodeVal.Value = 8162;
      }
      else if ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 227) {
        if (char1 == 105) theUnicodeVal.Value = 8151;
        else theUnicodeVal.Value = 8167;
      }
      else if ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 151) {
        if (char1 == 73) theUnicodeVal.Value = 938; //Capital iota
        else theUnicodeVal.Value = 939; //Capital upsilon
      }
      else if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 228) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 255) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 231)) {
        // Each switch in this group sets a value only for the letters it lists. Any other letter
        // is handed to ConvertSimpleCharacter with both outputs copied back.
        switch (char1) {
          case 105:
            theUnicodeVal.Value = 8145;
            break;
          case 117:
            theUnicodeVal.Value = 8161;
            break;
          default: {
            VarParameter parameter = new VarParameter(theUnicodeVal.Value);
            VarParameter parameter1 = new VarParameter(theUnicodeVal2.Value);
            __Global.GreekCharToUnicodeValue$ConvertSimpleCharacter(char1, parameter, parameter1);
            theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
            theUnicodeVal2.Value = ((Integer) parameter1.Value).intValue();
            break;
          }
        }
      }
      else if ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 156) {
        switch (char1) {
          case 65:
            theUnicodeVal.Value = 8121;
            break;
          case 73:
            theUnicodeVal.Value = 8153;
            break;
          case 85:
            theUnicodeVal.Value = 8169;
            break;
          default: {
            VarParameter parameter = new VarParameter(theUnicodeVal.Value);
            VarParameter parameter1 = new VarParameter(theUnicodeVal2.Value);
            __Global.GreekCharToUnicodeValue$ConvertSimpleCharacter(char1, parameter, parameter1);
            theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
            theUnicodeVal2.Value = ((Integer) parameter1.Value).intValue();
            break;
          }
        }
      }
      else if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 168) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 160) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 180)) {
        switch (char1) {
          case 97:
            theUnicodeVal.Value = 8112;
            break;
          case 105:
            theUnicodeVal.Value = 8144;
            break;
          case 117:
            theUnicodeVal.Value = 8160;
            break;
          default: {
            VarParameter parameter = new VarParameter(theUnicodeVal.Value);
            VarParameter parameter1 = new VarParameter(theUnicodeVal2.Value);
            __Global.GreekCharToUnicodeValue$ConvertSimpleCharacter(char1, parameter, parameter1);
            theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
            theUnicodeVal2.Value = ((Integer) parameter1.Value).intValue();
            break;
          }
        }
      }
      else if ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 159) {
        switch (char1) {
          case 65:
            theUnicodeVal.Value = 8120;
            break;
          case 73:
            theUnicodeVal.Value = 8152;
            break;
          case 85:
            theUnicodeVal.Value = 8168;
            break;
          default: {
            VarParameter parameter = new VarParameter(theUnicodeVal.Value);
            VarParameter parameter1 = new VarParameter(theUnicodeVal2.Value);
            __Global.GreekCharToUnicodeValue$ConvertSimpleCharacter(char1, parameter, parameter1);
            theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
            theUnicodeVal2.Value = ((Integer) parameter1.Value).intValue();
            break;
          }
        }
      }
      else if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 191) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 246) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 175)) {
        switch (char1) {
          case 97:
            theUnicodeVal.Value = 8115;
            break;
          case 104:
            theUnicodeVal.Value = 8131;
            break;
          case 119:
            theUnicodeVal.Value = 8179;
            break;
          default: {
            VarParameter parameter = new VarParameter(theUnicodeVal.Value);
            VarParameter parameter1 = new VarParameter(theUnicodeVal2.Value);
            __Global.GreekCharToUnicodeValue$ConvertSimpleCharacter(char1, parameter, parameter1);
            theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
            theUnicodeVal2.Value = ((Integer) parameter1.Value).intValue();
            break;
          }
        }
      }
      else {
        // Only 138, 145 and 154 from the outer list reach this branch, so they get no
        // mark-specific value.
        VarParameter parameter = new VarParameter(theUnicodeVal.Value);
        VarParameter parameter1 = new VarParameter(theUnicodeVal2.Value);
        __Global.GreekCharToUnicodeValue$ConvertSimpleCharacter(char1, parameter, parameter1);
        theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
        theUnicodeVal2.Value = ((Integer) parameter1.Value).intValue();
      }
    }
    else {
      // breathing marks: start from the smooth-breathing form and add the mark's offset
      switch (char1) {
        // Vowel bases step by 16 (7936, 7952, …), which leaves room for the offset added below. A
        // letter outside this switch keeps its incoming value, and the offset is still added to
        // it.
        case 97:
          theUnicodeVal.Value = 7936;
          break;
        case 101:
          theUnicodeVal.Value = 7952;
          break;
        case 104:
          theUnicodeVal.Value = 7968;
          break;
        case 105:
          theUnicodeVal.Value = 7984;
          break;
        case 111:
          theUnicodeVal.Value = 8000;
          break;
        case 117:
          theUnicodeVal.Value = 8016;
          break;
        case 119:
          theUnicodeVal.Value = 8032;
          break;
        case 114:
          // Rho takes 8165 for marks 251, 74 or 240 and 8164 for any other mark.
          if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 251) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 74) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 240)) theUnicodeVal.Value = 8165;
          else theUnicodeVal.Value = 8164;
        break;
      }
      // The rho values are already final, so the offset is skipped for char1 114.
      if (char1 != 114) {
        VarParameter parameter = new VarParameter(theUnicodeVal.Value);
        __Global.GreekCharToUnicodeValue$AddOverstrikeDiacriticOffset(char2, parameter);
        theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
      }
    }
  } //end of Function  
  
  
  //***********************************
  public void GreekCharToUnicodeValue$ConvertLetter2DiacriticsCharacter(byte char1,
                                                                        byte char2,
                                                                        byte char3,
                                                                        @ValueTypeParameter VarParameter<Integer> theUnicodeVal,
                                                                        @ValueTypeParameter VarParameter<Integer> theUnicodeVal2) {
    // Expects theUnicodeVal to be 0 on entry, because both the > 0 test and the closing == 0 check
    // treat 0 as nothing set yet. A leftover nonzero value would get an offset added or skip the
    // fallback. char3 changes the result only when one of the two marks is 191, 246 or 175;
    // otherwise only char1 and char2 are converted.
    byte saveChar = 0;
    //put the iota subscript mark last
    if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 191) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 246) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 175)) {
      // After the swap char3 holds the subscript mark whichever position it came in, so char2 191
      // with char3 47 is handled the same as char2 47 with char3 191.
      saveChar = char2;
      char2 = char3;
      char3 = saveChar;
    }
    if (((UnsignedByte.valueOf(char3).byteValue() & 0xff) == 191) || ((UnsignedByte.valueOf(char3).byteValue() & 0xff) == 246) || ((UnsignedByte.valueOf(char3).byteValue() & 0xff) == 175)) {
      if (__Global.GreekCharToUnicodeValue$SimpleAccentFound(char2)) {
        // For a, h and w the start values are 8114, 8130 and 8178, and the accent group adds 2, 0
        // or 5. Example: char1 97 with marks 47 and 191 gives 8114 + 2 = 8116. Other letters stay
        // 0 and fall through to the final check.
        switch (char1) {
          case 97:
            theUnicodeVal.Value = 8114;
            break;
          case 104:
            theUnicodeVal.Value = 8130;
            break;
          case 119:
            theUnicodeVal.Value = 8178;
            break;
        }
        if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 214) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 47) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 192)) theUnicodeVal.Value = theUnicodeVal.Value + 2;
        else if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 199) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 92) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 200)) 
          ;
        else if (((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 195) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 118) || ((UnsignedByte.valueOf(char2).byteValue() & 0xff) == 215)) theUnicodeVal.Value = theUnicodeVal.Value + 5;
      }
      else {

        //Convert betacode
        switch (char1) {
          // Here a, h and w get a base plus the overstrike offset for char2. Other letters lose
          // the subscript and use the one-mark conversion of char1 and char2.
          case 97:
            theUnicodeVal.Value = 8064;
            break;
          case 104:
            theUnicodeVal.Value = 8080;
            break;
          case 119:
            theUnicodeVal.Value = 8096;
            break;
        }
        if (theUnicodeVal.Value > 0) {
          VarParameter parameter = new VarParameter(theUnicodeVal.Value);
          __Global.GreekCharToUnicodeValue$AddOverstrikeDiacriticOffset(char2, parameter);
          theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
        }
        else {

          VarParameter parameter = new VarParameter(theUnicodeVal.Value);
          VarParameter parameter1 = new VarParameter(theUnicodeVal2.Value);
          GreekCharToUnicodeValue$ConvertLetterDiacriticCharacter(char1, char2, parameter, parameter1);
          theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
          theUnicodeVal2.Value = ((Integer) parameter1.Value).intValue();
        }
      }
    }
    // This also runs when char3 is not a subscript byte, and char3 is then ignored.
    if (theUnicodeVal.Value == 0) {
      VarParameter parameter = new VarParameter(theUnicodeVal.Value);
      VarParameter parameter1 = new VarParameter(theUnicodeVal2.Value);
      GreekCharToUnicodeValue$ConvertLetterDiacriticCharacter(char1, char2, parameter, parameter1);
      theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
      theUnicodeVal2.Value = ((Integer) parameter1.Value).intValue();
    }
    return;
  } //end of Function //*******************
  
  /**
   * Here char1 is the mark and char2 the capital, the reverse of the other methods. Bases step by
   * 16 from 7944. A capital not in the switch keeps its incoming value and still gets the mark
   * offset.
   */
  public void GreekCharToUnicodeValue$ConvertCapitalDiacritic(byte char1,
                                                              byte char2,
                                                              @ValueTypeParameter VarParameter<Integer> theUnicodeVal) {
    switch (char2) {
      case 65:
        theUnicodeVal.Value = 7944;
        break;
      case 69:
        theUnicodeVal.Value = 7960;
        break;
      case 72:
        theUnicodeVal.Value = 7976;
        break;
      case 73:
        theUnicodeVal.Value = 7992;
        break;
      case 79:
        theUnicodeVal.Value = 8008;
        break;
      case 85:
        theUnicodeVal.Value = 8024;
        break;
      case 87:
        theUnicodeVal.Value = 8040;
        break;
      case 82:
        // Capital R takes 8172 directly for mark 239. Any other mark goes through
        // ConvertSimpleCharacter, with the instance field theUnicodeVal2 as its second output, and
        // stores the result back into that field.
        if ((char1 & 0xff) == 239) theUnicodeVal.Value = 8172;
        else {
          VarParameter parameter = new VarParameter(theUnicodeVal.Value);
          VarParameter parameter1 = new VarParameter(theUnicodeVal2);
          __Global.GreekCharToUnicodeValue$ConvertSimpleCharacter(char2, parameter, parameter1);
          theUnicodeVal.Value = ((Integer) parameter.Value).intValue();
          theUnicodeVal2 = (Integer) parameter1.Value;
        }
      break;
    }
    // R is skipped because its value is already final.
    if (char2 != 82) {
      // offset from the smooth-breathing capital to the combined form
      switch (UnsignedByte.valueOf(char1).byteValue() & 0xff) {
        // Example: char2 65 with char1 218 gives 7944 + 4 = 7948, and char1 198 keeps 7944. A
        // char1 not listed adds nothing.
        case 218:
          theUnicodeVal.Value = theUnicodeVal.Value + 4;
          break;
        case 219:
          theUnicodeVal.Value = theUnicodeVal.Value + 6;
          break;
        case 220:
          theUnicodeVal.Value = theUnicodeVal.Value + 2;
          break;
        case 221:
          theUnicodeVal.Value = theUnicodeVal.Value + 5;
          break;
        case 222:
          theUnicodeVal.Value = theUnicodeVal.Value + 7;
          break;
        case 223:
          theUnicodeVal.Value = theUnicodeVal.Value + 3;
          break;
        case 198:
          break; //no offset
        case 239:
          theUnicodeVal.Value = theUnicodeVal.Value + 1;
          break;
      }
    }
    return;
  } //end of Function //********************
  
  public GreekCharConverter() {
    super();
  }
}
