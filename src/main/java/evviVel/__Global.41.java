package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

  /**
   * Converts one transliterated Greek word to a phoneme string, in place through text. Letters are
   * read with 1-based positions; a two-letter vowel or nasal cluster gives one sound and also uses
   * up the following letter.
   */
  public static void FixGreekSpeechWord(VarParameter<String> text, boolean isLastWord) {
    byte theCharacter;
    boolean isKnownCharacter;
    boolean isStress;
    boolean hasStress;
    boolean isDipthong;
    boolean nextIsVowel;
    short theStringStartPos;
    String fixedWord;
    String addedString;
    VarParameter<String> wordParameter;

    addedString = null;
    // The leading underscore stays first: word-start h sounds are inserted at position 2, just
    // after it, and stress marks go after it as well.
    fixedWord = "_";
    hasStress = false;
    theStringStartPos = 0;
    for (int i = 1; i <= text.Value.length(); i++) {
      isKnownCharacter = true;
      isStress = false;
      // The cast keeps only the low 8 bits, so each character is treated as a single byte value
      // from 0 to 255.
      theCharacter = (byte) text.Value.charAt(i - 1);
      // Upper-case letters other than J and V are folded to lower case
      if (((char) theCharacter != 'J') && ((char) theCharacter != 'V')
          && ((char) theCharacter >= 'A') && ((char) theCharacter <= 'Z')) {
        // Adding 32 moves an upper-case letter to lower case, e.g. 'A' (65) becomes 'a' (97).
        theCharacter = p001Global.__Global.chrByte((short) ((theCharacter & 0xFF) + 32));
      }
      switch ((char) (UnsignedByte.valueOf(theCharacter).byteValue() & 0xFF)) {
        case 'a':
          // A cluster can only form when another letter follows; charAt(i) is that next letter in
          // 0-based terms.
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'i':
                addedString = "AY";
                break;

              case 'u':
                addedString = "OW";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            // Skips the second letter, whose sound is already part of addedString.
            i++;
          } else {
            addedString = "AA";
          }
          break;
        case 'c':
          if (i == 1) {
            addedString = ">>>h";
          } else {
            addedString = ">>h";
          }
          break;
        case 'e':
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'i':
                addedString = "EY";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            i++;
          } else {
            addedString = "EH";
          }
          break;
        case 'g':
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              // g before g, k, x or c becomes a nasal N sound followed by that consonant, e.g.
              // "gg" gives "Ng".
              case 'g':
                addedString = "Ng";
                break;

              case 'k':
                addedString = "Nk";
                break;

              case 'x':
                addedString = "Nks";
                break;

              case 'c':
                addedString = "N>>h";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            i++;
          } else {
            addedString = ">g";
          }
          break;
        case 'h':
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'u':
                addedString = "EYw";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            i++;
          } else {
            addedString = "EY";
          }
          break;
        case 'i':
          // Unlike the clusters, the following vowel letter is not consumed here and is converted
          // on the next pass.
          nextIsVowel = (i < text.Value.length());
          if (nextIsVowel) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'a':
              case 'e':
              case 'o':
              case 'u':
              case 'h':
              case 'w':
                addedString = "IY";
                break;

              default:
                nextIsVowel = false;
                break;
            }
          }
          if (!nextIsVowel) {
            addedString = "IH";
          }
          break;
        case 'o':
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'i':
                addedString = "OY";
                break;

              case 'u':
                addedString = "UW";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            i++;
          } else {
            addedString = "AA";
          }
          break;
        case 'q':
          addedString = "T";
          break;
        case 'r':
          addedString = "=<r";
          break;
        case 'u':
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'i':
                addedString = "wIY";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            i++;
          } else {
            addedString = "UW";
          }
          break;
        case 'w':
          addedString = "OW";
          break;
        case 'x':
          addedString = "ks";
          break;
        case 'y':
          addedString = "ps";
          break;
        case 'z':
          if (i > 1) {
            addedString = "dz";
          } else {
            addedString = "z";
          }
          break;
        case '\u00a7':
        case '\u008d':
        case '\u0082':
        case '\u00ea':
          addedString = "s";
          break;
        case '\u00bf':
        case '\u00f6':
        case '\u00af':
        case '\u00c6':
        case '\u00fa':
        case 'j':
        case '\u00ee':
          isKnownCharacter = false;
          break;
        case '\u00ce':
        case '\u00d6':
        case '/':
        case '\u00c0':
        case '\u00b7':
        case '\u00c7':
        case '\\':
        case '\u00c8':
        case '\u00e3':
        case '\u00c3':
        case 'v':
        case '\u00d7':
          // Stress marks are inserted before the last added sound
          isStress = true;
          if (hasStress) {
            // The first stress mark in a word is "1" and any later ones are "2".
            addedString = "2";
          } else {
            addedString = "1";
          }
          break;
        case '\u00ef':
        case '\u00fb':
        case 'J':
        case '\u00f0':
          // Inserts the h sound at the start of the word
          wordParameter = new VarParameter<>(fixedWord);
          zenroVio.__Global.INSERT(">>h", wordParameter, (short) 2);
          fixedWord = wordParameter.Value;
          isKnownCharacter = false;
          break;
        case '\u00da':
        case '\u00a6':
        case '\u00c1':
        case '\u00e0':
        case '\u00dc':
        case '\u00bb':
        case '\u00a3':
        case '\u00e1':
        case '\u00db':
        case '\u00a5':
        case '\u00aa':
        case '\u00a1':
          addedString = "1";
          break;
        case '\u00dd':
        case '\u00bc':
        case '\u00a2':
        case '\u00e2':
        case '\u00df':
        case '\u00ad':
        case '\u00a4':
        case '\u00b1':
        case '\u00de':
        case '\u00d0':
        case '\u00b0':
        case '\u00d1':
          // Inserts a stressed h sound at the start of the word
          wordParameter = new VarParameter<>(fixedWord);
          zenroVio.__Global.INSERT("1>>h", wordParameter, (short) 2);
          fixedWord = wordParameter.Value;
          isKnownCharacter = false;
          break;
        case ';':
          addedString = "?";
          break;
        case '.':
        case ',':
        case ':':
        case '\r':
        case '\t':
        case '\u00d2':
        case '\u00d3':
        case '\u00d4':
        case '\u00d5':
          addedString = ",";
          break;
        default:
          // Any other character is copied through unchanged.
          addedString = Character.toString((char) (UnsignedByte.valueOf(theCharacter).byteValue() & 0xFF));
          break;
      }
      if (isKnownCharacter) {
        if (isStress) {
          wordParameter = new VarParameter<>(fixedWord);
          // theStringStartPos is still the value from the previous character, so the mark lands in
          // front of that character's sound.
          zenroVio.__Global.INSERT(addedString, wordParameter, theStringStartPos);
          fixedWord = wordParameter.Value;
        } else {
          fixedWord = zenroVio.__Global.CONCAT(new String[]{fixedWord, addedString});
        }
      }
      // 1-based start of the sound just added, e.g. "_AA" after adding "AA" gives 3 - 2 + 1 = 2.
      theStringStartPos = (short) ((fixedWord.length() - addedString.length()) + 1);
      if (isStress) hasStress = true;

    }
    if (isLastWord == false) {
      // Every word except the last ends with the "<<<<<%" separator.
      fixedWord = zenroVio.__Global.CONCAT(new String[]{fixedWord, "<<<<<%"});
    }
    text.Value = fixedWord;
  }

  /**
   * Returns true when the character after the 1-based index is in the set below, and then moves
   * index onto it so the caller skips it. At the end of the text it returns false and leaves index
   * alone.
   */
  static boolean NextIsDagesh(@ValueTypeParameter VarParameter<Short> index, VarParameter<String> text) {
    boolean nextIsDagesh;
    nextIsDagesh = (index.Value < text.Value.length());
    if (nextIsDagesh) {
      switch (text.Value.charAt((int) index.Value + 1 - 1)) {
        case ';':
        case '\u00c9':
        case '\u00f2':
        case '\u00ae':
        case '\u00b4':
        case '\u00bd':
          nextIsDagesh = true;
          break;
        default:
          nextIsDagesh = false;
          break;
      }
    }
    if (nextIsDagesh) {
      index.Value = (short) (index.Value + 1);
    }
    return nextIsDagesh;
  }

  static boolean VowelUnderVav(@ValueTypeParameter VarParameter<Short> index, VarParameter<String> text) {
    boolean vowelUnderVav;
    byte theCharacter;
    int unsignedCharacter;

    // An index at the end of the text counts as true.
    vowelUnderVav = (index.Value == text.Value.length());
    if (vowelUnderVav == false) {
      theCharacter = (byte) text.Value.charAt((int) index.Value + 1 - 1);
      // Values are compared in the 0 to 255 range so that bytes above 127 can match.
      unsignedCharacter = UnsignedByte.valueOf(theCharacter).byteValue() & 0xFF;
      vowelUnderVav = (theCharacter == 118);
      if (vowelUnderVav == false) vowelUnderVav = ((unsignedCharacter == 65) | (unsignedCharacter == 68) | (unsignedCharacter == 82) | (unsignedCharacter == 69) | (unsignedCharacter == 73) | (unsignedCharacter == 85) | (unsignedCharacter == 86));
      if (vowelUnderVav == false) vowelUnderVav = ((unsignedCharacter == 140) | (unsignedCharacter == 182) | (unsignedCharacter == 168) | (unsignedCharacter == 142) | (unsignedCharacter == 148) | (unsignedCharacter == 159) | (unsignedCharacter == 195));
      if (vowelUnderVav == false) vowelUnderVav = ((unsignedCharacter == 129) | (unsignedCharacter == 235) | (unsignedCharacter == 228) | (unsignedCharacter == 171) | (unsignedCharacter == 246) | (unsignedCharacter == 230) | (unsignedCharacter == 172) | (unsignedCharacter == 215));
    }
    return vowelUnderVav;
  }

  /**
   * Returns true when the next character is 'w', and then moves index onto it. At the end of the
   * text it returns false.
   */
  static boolean NextIsVav(@ValueTypeParameter VarParameter<Short> index, VarParameter<String> text) {
    boolean nextIsVav;
    nextIsVav = (index.Value < text.Value.length());
    if (nextIsVav) {
      switch (text.Value.charAt((int) index.Value + 1 - 1)) {
        case 'w':
          nextIsVav = true;
          break;
        default:
          nextIsVav = false;
          break;
      }
    }
    if (nextIsVav) {
      index.Value = (short) (index.Value + 1);
    }
    return nextIsVav;
  }

  /**
   * Returns true when the word is optional prefix letters followed by y, h, w, h. The letters
   * before the y come back in prefix. Characters for which IsHebrewDiacritic or
   * IsHebrewCantillation is true are skipped in the match, but before the y they are still added
   * to prefix.
   */
  static boolean IsLord(VarParameter<String> word, VarParameter<String> prefix, @ValueTypeParameter VarParameter<Boolean> isElohim) {
    boolean isTetragrammaton;
    int counter = 0;
    int wordIndex = 0;
    isElohim.Value = false;
    isTetragrammaton = true;
    boolean done = false;
    boolean foundPrefix = false;
    prefix.Value = "";
    String yhwh = "yhwh";
    while (((wordIndex < word.Value.length()) & isTetragrammaton & !(done))) {
      wordIndex++;
      byte newChar = (byte) word.Value.charAt(wordIndex - 1);
      boolean isHebrewChar = !(IsHebrewDiacritic(newChar));
      if (isHebrewChar) isHebrewChar = !(IsHebrewCantillation(newChar));
      if (isHebrewChar) {
        if (foundPrefix == false) {
          foundPrefix = (newChar == (byte) yhwh.charAt(0));
          if (foundPrefix == false) {
            prefix.Value = zenroVio.__Global.CONCAT(new String[]{prefix.Value,
                Character.toString((char) (UnsignedByte.valueOf(newChar).byteValue() & 0xFF))});
            // The limit counts everything collected so far, marks included, and is only checked
            // when a letter is added.
            isTetragrammaton = (prefix.Value.length() <= 3);
          }
        } else {
          // counter is the number of yhwh letters already matched, so this compares against the
          // next expected one.
          isTetragrammaton = (newChar == (byte) yhwh.charAt(counter + 1 - 1));
          if (isTetragrammaton & (counter == 2)) {
            // This looks at the character just after the 'w', with no intervening letter, to set
            // isElohim.
            switch (word.Value.charAt((int) wordIndex + 1 - 1)) {
              case 'I':
              case '\u00f6':
              case '\u0094':
              case '\u00e6':
                isElohim.Value = true;
                break;
              default:
                isElohim.Value = false;
                break;
            }
          }
          // Done after the fourth letter; anything after it is not examined.
          done = ((counter + 1) >= yhwh.length());
        }
        if (foundPrefix) counter++;
      } else {
        if (foundPrefix == false) {
          prefix.Value = zenroVio.__Global.CONCAT(new String[]{prefix.Value,
              Character.toString((char) (UnsignedByte.valueOf(newChar).byteValue() & 0xFF))});
        }
      }
    }
    if (!(isTetragrammaton)) {
      return false;
    } else {
      // A word that runs out before all four letters match returns false.
      return done ? foundPrefix : false;
    }
  }
}
