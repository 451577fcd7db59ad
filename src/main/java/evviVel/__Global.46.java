package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {
  /**
   * Chooses the shaped form of one Arabic consonant from whether it and the prior consonant
   * connect and whether it ends the word. Only theNextChar and newChar are written back, and the
   * other parameters are only read.
   */
  static void ArabicUnicodeToChar$FixArabicConsonantMark(@ValueTypeParameter VarParameter<UnsignedByte> priorConsonant, @ValueTypeParameter VarParameter<UnsignedByte> oldChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
    boolean noConnect;
    int priorValue;
    boolean wasNoConnect;
    boolean isLastChar;
    boolean isLamedAleph;
    VarParameter<UnsignedByte> nextCharParam;
    VarParameter<UnsignedByte> newCharParam;
    VarParameter<UnsignedByte> consonantParam;
    // noConnect concerns the consonant itself and wasNoConnect the one before it. Both feed the
    // shaping choice together with isLastChar.
    noConnect = __Global.IsArabicNoConnectChar((byte)((oldChar.Value.byteValue()) & (byte)0xFF));
    priorValue = priorConsonant.Value.byteValue() & 0xFF;
    // a prior consonant of 208 always counts as connecting
    if (priorValue == 208){
      wasNoConnect = false;
    }
    else {
      wasNoConnect = __Global.IsArabicNoConnectChar((byte)((priorConsonant.Value.byteValue()) & (byte)0xFF));
    }
    // a diacritic after the consonant is skipped when looking for the end of the word
    if (__Global.IsArabicDiacritic((byte)((theNextChar.Value.byteValue()) & (byte)0xFF)) == true){
      isLastChar = __Global.IsArabicCharacter((byte)((theNextNextChar.Value.byteValue()) & (byte)0xFF)) == false;
    }
    else {
      isLastChar = __Global.IsArabicCharacter((byte)((theNextChar.Value.byteValue()) & (byte)0xFF)) == false;
    }
    nextCharParam = new VarParameter<>(UnsignedByte.valueOf((byte)((theNextChar.Value.byteValue()) & (byte)0xFF)));
    newCharParam = new VarParameter<>(UnsignedByte.valueOf((byte)((newChar.Value.byteValue()) & (byte)0xFF)));
    // IsArabicLamedAleph may rewrite both theNextChar and newChar, and both are copied back below
    // even when it returns false. isLastChar above was taken from the next character before this
    // call could change it.
    isLamedAleph = __Global.IsArabicLamedAleph((byte)((oldChar.Value.byteValue()) & (byte)0xFF), (byte)((priorConsonant.Value.byteValue()) & (byte)0xFF), nextCharParam, false, false, newCharParam);
    theNextChar.Value = UnsignedByte.valueOf((byte)((nextCharParam.Value.byteValue()) & (byte)0xFF));
    newChar.Value = UnsignedByte.valueOf((byte)((newCharParam.Value.byteValue()) & (byte)0xFF));
    // When IsArabicLamedAleph returns true, the consonant step is skipped, so newChar keeps the
    // value that call produced.
    if (isLamedAleph == false){
      consonantParam = new VarParameter<>(UnsignedByte.valueOf((byte)((newChar.Value.byteValue()) & (byte)0xFF)));
      __Global.FixArabicConsonants((byte)((oldChar.Value.byteValue()) & (byte)0xFF), noConnect, wasNoConnect, isLastChar, consonantParam);
      newChar.Value = UnsignedByte.valueOf((byte)((consonantParam.Value.byteValue()) & (byte)0xFF));
    }
  }
  /**
   * Picks the output character for oldChar at position refIndex of theChars. newChar is both the
   * seed handed to the shaping routines and the result. A character that is neither diacritic nor
   * consonant is copied unchanged.
   */
  static void ArabicUnicodeToChar$FixArabicChar(byte oldChar, byte theNextChar, byte theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar, final TCharArray theChars, int refIndex) {
    byte priorChar;
    byte priorPriorChar;
    boolean isDiacritic;
    VarParameter<UnsignedByte> markParam;
    VarParameter<UnsignedByte> consonantParam;
    byte priorConsonant;
    // Positions before the start of theChars read as 32, the same value SyriacUnicodeToChar passes
    // for absent following characters. refIndex 0 gives 32 for both, and refIndex 1 gives 32 only
    // for priorPriorChar.
    priorChar = (byte)32;
    priorPriorChar = (byte)32;
    if (refIndex > 0){
      priorChar = theChars.CharAtIndex(refIndex - 1);
    }
    if (refIndex > 1){
      priorPriorChar = theChars.CharAtIndex(refIndex - 2);
    }
    isDiacritic = __Global.IsArabicDiacritic(oldChar) == true;
    if (isDiacritic){
      markParam = new VarParameter<>(UnsignedByte.valueOf((byte)((newChar.Value.byteValue()) & (byte)0xFF)));
      // A diacritic is shaped from the two characters before it only, and the following characters
      // are not consulted.
      __Global.FixArabicDiacriticalMark(priorPriorChar, priorChar, oldChar, markParam);
      newChar.Value = UnsignedByte.valueOf((byte)((markParam.Value.byteValue()) & (byte)0xFF));
    }
    else {
      // the consonant before a diacritic sits one place further back
      priorConsonant = priorChar;
      // Only one diacritic is stepped over, so with two in a row priorConsonant is itself a
      // diacritic.
      if (IsArabicDiacritic(priorChar) == true){
        priorConsonant = priorPriorChar;
      }
      if (__Global.IsArabicConsonant(oldChar) == true){
        consonantParam = new VarParameter<>(UnsignedByte.valueOf((byte)((newChar.Value.byteValue()) & (byte)0xFF)));
        // Fresh VarParameters wrap the neighbour values, so any change the callee makes to them,
        // including to the next character, is dropped. Only consonantParam is read back.
        __Global.ArabicUnicodeToChar$FixArabicConsonantMark(new VarParameter<UnsignedByte>(UnsignedByte.valueOf(priorConsonant)), new VarParameter<UnsignedByte>(UnsignedByte.valueOf(oldChar)), new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar)), new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar)), consonantParam);
        newChar.Value = UnsignedByte.valueOf((byte)((consonantParam.Value.byteValue()) & (byte)0xFF));
      }
      else {
        newChar.Value = UnsignedByte.valueOf(oldChar);
      }
    }
  }
  /**
   * Converts one Syriac code point into theChars at newIndex. It then reshapes up to two
   * characters before it so their forms match the new follower.
   */
  static void SyriacUnicodeToChar(short unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar, final TCharArray theChars, @ValueTypeParameter VarParameter<Integer> newIndex) {
    byte newChar;
    VarParameter<UnsignedByte> charParam;
    VarParameter<Integer> indexParam;
    VarParameter<UnsignedByte> newCharParam;
    newChar = (byte)0;
    charParam = new VarParameter<>(UnsignedByte.valueOf((byte)((theChar.Value.byteValue()) & (byte)0xFF)));
    indexParam = new VarParameter<>(Integer.valueOf(newIndex.Value.intValue()));
    __Global.SyriacUnicodeToChar$GetBasicSyriacChar(unicodeVal, charParam, theChars, indexParam);
    theChar.Value = UnsignedByte.valueOf((byte)((charParam.Value.byteValue()) & (byte)0xFF));
    newIndex.Value = indexParam.Value.intValue();
    // Past the end of theChars nothing is written or reshaped, and theChar keeps the unshaped
    // lookup value.
    if (newIndex.Value.intValue() >= theChars.NumChars())return;
    // A zero lookup result means no mapping, so theChars and the characters before newIndex are
    // left untouched.
    if ((theChar.Value.byteValue() & 0xFF) != 0){
      newCharParam = new VarParameter<>(UnsignedByte.valueOf(newChar));
      // The new character is shaped as if nothing follows it, so both following slots get 32.
      // newChar starts at 0 as the seed.
      __Global.SyriacUnicodeToChar$FixSyriacChar((byte)((theChar.Value.byteValue()) & (byte)0xFF), (byte)32, (byte)32, newCharParam, theChars, newIndex.Value.intValue());
      newChar = (byte)((newCharParam.Value.byteValue()) & (byte)0xFF);
      // From here theChar returns the shaped value rather than the basic lookup.
      theChar.Value = UnsignedByte.valueOf(newChar);
      // The shaped character must be stored before the neighbour step below, because that step
      // reads it back from theChars at newIndex as the following character.
      theChars.SetCharAtIndex((byte)((theChar.Value.byteValue()) & (byte)0xFF), newIndex.Value.intValue());
      // reshape the preceding characters now that a new one follows them
      if (newIndex.Value.intValue() > 0){
        newCharParam = new VarParameter<>(UnsignedByte.valueOf(newChar));
        // Shape the character just before the new one, now with the new one as its next character.
        // At index 0 there is no such character.
        __Global.SyriacUnicodeToChar$FixSyriacChar(theChars.CharAtIndex(newIndex.Value.intValue() - 1), theChars.CharAtIndex(newIndex.Value.intValue()), (byte)32, newCharParam, theChars, newIndex.Value.intValue() - 1);
        newChar = (byte)((newCharParam.Value.byteValue()) & (byte)0xFF);
        theChars.SetCharAtIndex(newChar, newIndex.Value.intValue() - 1);
      }
      if (newIndex.Value.intValue() > 1){
        newCharParam = new VarParameter<>(UnsignedByte.valueOf(newChar));
        // Index newIndex-1 was rewritten just above, so the character two back is shaped against
        // its neighbour's new form. newCharParam is seeded with that neighbour's result, not the
        // new character's.
        __Global.SyriacUnicodeToChar$FixSyriacChar(theChars.CharAtIndex(newIndex.Value.intValue() - 2), theChars.CharAtIndex(newIndex.Value.intValue() - 1), theChars.CharAtIndex(newIndex.Value.intValue()), newCharParam, theChars, newIndex.Value.intValue() - 2);
        theChars.SetCharAtIndex((byte)((newCharParam.Value.byteValue()) & (byte)0xFF), newIndex.Value.intValue() - 2);
      }
    }
  }
  // Maps a Syriac code point (U+0700..U+0748) to its font character; 0 when it has none.
  static void SyriacUnicodeToChar$GetBasicSyriacChar(short unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar, final TCharArray theChars, @ValueTypeParameter VarParameter<Integer> newIndex) {
    // Offsets 0 to 2 from 1792 are settled here, and everything else goes on to the switches
    // below. Example: 1810 gives offset 18, so the next switch sees 1810 - 1808 = 2 and returns
    // 98.
    switch (unicodeVal - 1792){
      case 1:
        theChar.Value = UnsignedByte.valueOf((byte)179);
        break;
      case 2:
        theChar.Value = UnsignedByte.valueOf((byte)178);
        break;
      default:
        // Offsets from 1808 with no case here, such as 29 to 31, 34 or 37, end with 0 from the
        // innermost default. So do values below 1808 other than 1792 to 1794, e.g. 1800, which
        // gives offset -8.
        switch (unicodeVal - 1808){
          case 0:
            theChar.Value = UnsignedByte.valueOf((byte)97);
            break;
          case 1:
            theChar.Value = UnsignedByte.valueOf((byte)140);
            break;
          case 2:
            theChar.Value = UnsignedByte.valueOf((byte)98);
            break;
          case 3:
            theChar.Value = UnsignedByte.valueOf((byte)103);
            break;
          case 4:
            theChar.Value = UnsignedByte.valueOf((byte)99);
            break;
          case 5:
            theChar.Value = UnsignedByte.valueOf((byte)100);
            break;
          case 6:
            theChar.Value = UnsignedByte.valueOf((byte)182);
            break;
          case 7:
            theChar.Value = UnsignedByte.valueOf((byte)104);
            break;
          case 8:
            theChar.Value = UnsignedByte.valueOf((byte)119);
            break;
          case 9:
            theChar.Value = UnsignedByte.valueOf((byte)122);
            break;
          case 10:
            theChar.Value = UnsignedByte.valueOf((byte)106);
            break;
          case 11:
            theChar.Value = UnsignedByte.valueOf((byte)102);
            break;
          case 12:
            theChar.Value = UnsignedByte.valueOf((byte)117);
            break;
          case 13:
            theChar.Value = UnsignedByte.valueOf((byte)121);
            break;
          case 14:
            theChar.Value = UnsignedByte.valueOf((byte)160);
            break;
          case 15:
            theChar.Value = UnsignedByte.valueOf((byte)107);
            break;
          case 16:
            theChar.Value = UnsignedByte.valueOf((byte)108);
            break;
          case 17:
            theChar.Value = UnsignedByte.valueOf((byte)109);
            break;
          case 18:
            theChar.Value = UnsignedByte.valueOf((byte)110);
            break;
          case 19:
            theChar.Value = UnsignedByte.valueOf((byte)115);
            break;
          case 20:
            theChar.Value = UnsignedByte.valueOf((byte)101);
            break;
          case 21:
            theChar.Value = UnsignedByte.valueOf((byte)111);
            break;
          case 22:
            theChar.Value = UnsignedByte.valueOf((byte)112);
            break;
          case 23:
            theChar.Value = UnsignedByte.valueOf((byte)105);
            break;
          case 24:
            theChar.Value = UnsignedByte.valueOf((byte)120);
            break;
          case 25:
            theChar.Value = UnsignedByte.valueOf((byte)113);
            break;
          case 26:
            theChar.Value = UnsignedByte.valueOf((byte)114);
            break;
          case 27:
            theChar.Value = UnsignedByte.valueOf((byte)118);
            break;
          case 28:
            theChar.Value = UnsignedByte.valueOf((byte)116);
            break;
          case 32:
            theChar.Value = UnsignedByte.valueOf((byte)136);
            break;
          case 33:
            theChar.Value = UnsignedByte.valueOf((byte)135);
            break;
          case 35:
            theChar.Value = UnsignedByte.valueOf((byte)152);
            break;
          case 36:
            theChar.Value = UnsignedByte.valueOf((byte)151);
            break;
          case 38:
            theChar.Value = UnsignedByte.valueOf((byte)143);
            break;
          case 39:
            theChar.Value = UnsignedByte.valueOf((byte)142);
            break;
          case 42:
            theChar.Value = UnsignedByte.valueOf((byte)147);
            break;
          case 43:
            theChar.Value = UnsignedByte.valueOf((byte)146);
            break;
          case 45:
            theChar.Value = UnsignedByte.valueOf((byte)157);
            break;
          case 46:
            theChar.Value = UnsignedByte.valueOf((byte)156);
            break;
          case 49:
            theChar.Value = UnsignedByte.valueOf((byte)59);
            break;
          case 50:
            theChar.Value = UnsignedByte.valueOf((byte)92);
            break;
          case 55:
            theChar.Value = UnsignedByte.valueOf((byte)193);
            break;
          case 56:
            theChar.Value = UnsignedByte.valueOf((byte)170);
            break;
          default:
            switch (unicodeVal){
              case 1792:
                theChar.Value = UnsignedByte.valueOf((byte)58);
                break;
              case 1793:
                theChar.Value = UnsignedByte.valueOf((byte)179);
                break;
              case 1794:
                theChar.Value = UnsignedByte.valueOf((byte)178);
                break;
              case 1808:
                theChar.Value = UnsignedByte.valueOf((byte)97);
                break;
              case 1809:
                theChar.Value = UnsignedByte.valueOf((byte)140);
                break;
              case 1810:
                theChar.Value = UnsignedByte.valueOf((byte)98);
                break;
              case 1811:
                theChar.Value = UnsignedByte.valueOf((byte)103);
                break;
              case 1812:
                theChar.Value = UnsignedByte.valueOf((byte)99);
                break;
              case 1813:
                theChar.Value = UnsignedByte.valueOf((byte)100);
                break;
              case 1814:
                theChar.Value = UnsignedByte.valueOf((byte)182);
                break;
              case 1815:
                theChar.Value = UnsignedByte.valueOf((byte)104);
                break;
              case 1816:
                theChar.Value = UnsignedByte.valueOf((byte)119);
                break;
              case 1817:
                theChar.Value = UnsignedByte.valueOf((byte)122);
                break;
              case 1818:
                theChar.Value = UnsignedByte.valueOf((byte)106);
                break;
              case 1819:
                theChar.Value = UnsignedByte.valueOf((byte)102);
                break;
              case 1820:
                theChar.Value = UnsignedByte.valueOf((byte)117);
                break;
              case 1821:
                theChar.Value = UnsignedByte.valueOf((byte)121);
                break;
              case 1822:
                theChar.Value = UnsignedByte.valueOf((byte)160);
                break;
              case 1823:
                theChar.Value = UnsignedByte.valueOf((byte)107);
                break;
              case 1824:
                theChar.Value = UnsignedByte.valueOf((byte)108);
                break;
              case 1825:
                theChar.Value = UnsignedByte.valueOf((byte)109);
                break;
              case 1826:
                theChar.Value = UnsignedByte.valueOf((byte)110);
                break;
              case 1827:
                theChar.Value = UnsignedByte.valueOf((byte)115);
                break;
              case 1828:
                theChar.Value = UnsignedByte.valueOf((byte)101);
                break;
              case 1829:
                theChar.Value = UnsignedByte.valueOf((byte)111);
                break;
              case 1830:
                theChar.Value = UnsignedByte.valueOf((byte)112);
                break;
              case 1831:
                theChar.Value = UnsignedByte.valueOf((byte)105);
                break;
              case 1832:
                theChar.Value = UnsignedByte.valueOf((byte)120);
                break;
              case 1833:
                theChar.Value = UnsignedByte.valueOf((byte)113);
                break;
              case 1834:
                theChar.Value = UnsignedByte.valueOf((byte)114);
                break;
              case 1835:
                theChar.Value = UnsignedByte.valueOf((byte)118);
                break;
              case 1836:
                theChar.Value = UnsignedByte.valueOf((byte)116);
                break;
              case 1840:
                theChar.Value = UnsignedByte.valueOf((byte)136);
                break;
              case 1841:
                theChar.Value = UnsignedByte.valueOf((byte)135);
                break;
              case 1843:
                theChar.Value = UnsignedByte.valueOf((byte)152);
                break;
              case 1844:
                theChar.Value = UnsignedByte.valueOf((byte)151);
                break;
              case 1846:
                theChar.Value = UnsignedByte.valueOf((byte)143);
                break;
              case 1847:
                theChar.Value = UnsignedByte.valueOf((byte)142);
                break;
              case 1850:
                theChar.Value = UnsignedByte.valueOf((byte)147);
                break;
              case 1851:
                theChar.Value = UnsignedByte.valueOf((byte)146);
                break;
              case 1853:
                theChar.Value = UnsignedByte.valueOf((byte)157);
                break;
              case 1854:
                theChar.Value = UnsignedByte.valueOf((byte)156);
                break;
              case 1857:
                theChar.Value = UnsignedByte.valueOf((byte)59);
                break;
              case 1858:
                theChar.Value = UnsignedByte.valueOf((byte)92);
                break;
              case 1863:
                theChar.Value = UnsignedByte.valueOf((byte)193);
                break;
              case 1864:
                theChar.Value = UnsignedByte.valueOf((byte)170);
                break;
              default:
                theChar.Value = UnsignedByte.valueOf((byte)0);
                break;
          }
          break;
      }
      break;
    // Although written after default, this case still catches 1792 and returns 58.
    case 0:
      theChar.Value = UnsignedByte.valueOf((byte)58);
      break;
  }
}
/**
 * Same steps as the Arabic consonant version, but without the 208 exception for the prior
 * consonant and without the IsArabicLamedAleph check. Only newChar is written back.
 */
static void SyriacUnicodeToChar$FixSyriacConsonantMark(@ValueTypeParameter VarParameter<UnsignedByte> priorConsonant, @ValueTypeParameter VarParameter<UnsignedByte> oldChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
  boolean noConnect;
  boolean wasNoConnect;
  boolean isLastChar;
  VarParameter<UnsignedByte> newCharParam;
  noConnect = __Global.IsSyriacNoConnectChar((byte)((oldChar.Value.byteValue()) & (byte)0xFF));
  wasNoConnect = __Global.IsSyriacNoConnectChar((byte)((priorConsonant.Value.byteValue()) & (byte)0xFF));
  // a diacritic after the consonant is skipped when looking for the end of the word
  if (__Global.IsSyriacDiacritic((byte)((theNextChar.Value.byteValue()) & (byte)0xFF)) == true){
    isLastChar = __Global.IsSyriacCharacter((byte)((theNextNextChar.Value.byteValue()) & (byte)0xFF)) == false;
  }
  else {
    isLastChar = __Global.IsSyriacCharacter((byte)((theNextChar.Value.byteValue()) & (byte)0xFF)) == false;
  }
  newCharParam = new VarParameter<>(UnsignedByte.valueOf((byte)((newChar.Value.byteValue()) & (byte)0xFF)));
  __Global.FixSyriacConsonants((byte)((oldChar.Value.byteValue()) & (byte)0xFF), noConnect, wasNoConnect, isLastChar, newCharParam);
  newChar.Value = UnsignedByte.valueOf((byte)((newCharParam.Value.byteValue()) & (byte)0xFF));
}
}
