/*
 * Finds the byte span of one tagged word in the character buffer inflectChars and moves its edges
 * to word separators. The word index is first stepped back past marker entries in tagH and then
 * turned into start and end offsets from inflectInfo. Empty spans are walked back to earlier words
 * before the edges are adjusted. State passes through public fields: sLength must be set before
 * FixNullWords, and isWordSep can carry over from one boundary routine to the next.
 */
package elleNo;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

final class __Global$3 {
  public TCharArray inflectChars;
  public boolean unicodeCharIsWord;
  public int numInflectChars;
  public TLongIntArray tagH;

  public void GetInflectedWord$FixLocalWdIndex(@ValueTypeParameter VarParameter<Integer> localWdIndex) {
    // Acts only when an earlier entry exists. If the entry just before localWdIndex holds 32767
    // the index moves back one, otherwise if the entry two back does it moves back two, so 5
    // becomes 4 or 3.
    if (((localWdIndex.Value > 1) && (tagH != null)) && (tagH.NumLongInts() > (localWdIndex.Value - 1) - 1))  {
      if (tagH.LongIntAtIndex(localWdIndex.Value - 1) == 32767)  {
        localWdIndex.Value = localWdIndex.Value - 1;
      } else { 
        if ((localWdIndex.Value > 2) && (tagH.LongIntAtIndex(localWdIndex.Value - 2) == 32767))  {
          localWdIndex.Value = localWdIndex.Value - 2;
        } 
      }
      
    } 
  }
  
  public void GetInflectedWord$GetCharacterBounds(int localWdIndex, TIntArray inflectInfo, boolean isSemitic, boolean isUnicode, boolean unicodeCharIsWord, @ValueTypeParameter VarParameter<Integer> charStart, @ValueTypeParameter VarParameter<Integer> charEnd) {
    // Word 1 starts at offset 0; word k otherwise starts at the offset stored for k - 1, or at 0
    // if inflectInfo is too short.
    if (localWdIndex == 1)  {
      charStart.Value = 0;
    } else { 
      if ((localWdIndex > 1) && (inflectInfo.NumInts() > localWdIndex - 1))  {
        charStart.Value = (int) inflectInfo.IntAtIndex(localWdIndex - 1);
      } else { 
        charStart.Value = 0;
      }
      
    }
    
    // Word k ends just before the offset stored for k: with entries 2 and 3 holding 10 and 17,
    // word 3 spans 10 to 16 in single-byte text.
    if ((localWdIndex > 0) && (inflectInfo.NumInts() >= localWdIndex))  {
      if (isUnicode)  {
        charEnd.Value = (int) inflectInfo.IntAtIndex(localWdIndex);
        // Instead of subtracting 1, the end steps one whole character with the flag true, since a
        // UTF-8 character can span several bytes.
        if (! unicodeCharIsWord)  {
          VarParameter charEnd2 = new VarParameter<> (charEnd.Value);
          p100Text.__Global.GetConsecutiveUnicodeByte(charEnd2, numInflectChars, inflectChars, true);
          charEnd.Value = (Integer) charEnd2.Value;
        } 
         // can be multiple bytes
        
      } else  {
        charEnd.Value = inflectInfo.IntAtIndex(localWdIndex) - 1;
      }
      
    } else { 
      // When localWdIndex is out of range only sInflect is cleared, and charEnd keeps its incoming
      // value.
      sInflect = "";
    }
    
  }
  
  public void GetInflectedWord$FixNullWords(TIntArray inflectInfo, @ValueTypeParameter VarParameter<Integer> charEnd, @ValueTypeParameter VarParameter<Integer> charStart, @ValueTypeParameter VarParameter<Integer> localWdIndex) {
    // sLength must hold the current span length on entry. Each pass moves to the previous word, so
    // word 3 starting at 10 becomes word 2 ending at 9 and starting at entry 1, say 4, for a
    // length of 5; word 1 is kept even if empty.
    while (((sLength <= 0) && (localWdIndex.Value > 1)))  {
      charEnd.Value = charStart.Value - 1;
      localWdIndex.Value = localWdIndex.Value - 1;
      if (localWdIndex.Value == 1)  {
        charStart.Value = 0;
      } else { 
        if ((localWdIndex.Value > 1) && (inflectInfo.NumInts() > localWdIndex.Value - 1))  {
          charStart.Value = (int) inflectInfo.IntAtIndex(localWdIndex.Value - 1);
          
        } else { 
          charStart.Value = 0;
          
        }
        
      }
      sLength = charEnd.Value - charStart.Value;
      
    }
    
  }
  
  public void GetInflectedWord$FixCharBoundaries(TCharArray inflectChars, int numInflectChars, short language, TLongIntArray tagH, @ValueTypeParameter VarParameter<Integer> charStart, @ValueTypeParameter VarParameter<Integer> charEnd, boolean isUnicode, boolean unicodeCharIsWord) {
    // Reset here, so Unicode text in which each character is a word leaves isWordSep false and
    // reaches only the empty-span check.
    isWordSep = false;
    if (isUnicode)  {
      if (! unicodeCharIsWord)  {
        // if first char is separator, then skip it
        testChar = charStart.Value;
        VarParameter testChar2 = new VarParameter<> (testChar);
        // Steps testChar one character with the flag false, reads the whole UTF-8 sequence whose
        // length comes from its lead byte, and counts punctuation or a space as a separator.
        p100Text.__Global.GetConsecutiveUnicodeByte(testChar2, numInflectChars, inflectChars, false);
        testChar = (Integer) testChar2.Value;
        sChar = inflectChars.CharArrayToString(testChar, p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf((byte) inflectChars.CharAtIndex(testChar))));
        VarParameter sChar2 = new VarParameter<> (sChar);
        isWordSep = caltaNex.__Global.IsUTF8Punctuation(sChar2);
        sChar = (String) sChar2.Value;
        isWordSep = isWordSep ? isWordSep : Remobjects.Elements.System.__Global.op_Equality(sChar, ' ');
        // set isWordSep
        
      } 
       // unicode bytes
      
    } else { 
      if (inflectChars.NumChars() > charStart.Value + 1)  {
        // Single-byte text tests the byte after charStart, and only when that byte lies inside the
        // buffer.
        isWordSep = __Global.IsWordSeparator((byte) inflectChars.CharAtIndex(charStart.Value + 1), (short) language);
      } 
       // skip initial separator characters
      
    }
    
    
    if ((charEnd.Value - charStart.Value > 2) && isWordSep)  {
      if (isUnicode)  {
        // skip two characters
        VarParameter charStart2 = new VarParameter<> (charStart.Value);
        p100Text.__Global.GetConsecutiveUnicodeByte(charStart2, numInflectChars, inflectChars, false);
        charStart.Value = (Integer) charStart2.Value;
        VarParameter charStart2_2 = new VarParameter<> (charStart.Value);
        p100Text.__Global.GetConsecutiveUnicodeByte(charStart2_2, numInflectChars, inflectChars, false);
        charStart.Value = (Integer) charStart2_2.Value;
        
      } else { 
        charStart.Value = charStart.Value + 2;
      }
      
    } else { 
      // Language 3 keeps its start; every other language moves the start back to the beginning of
      // the word it falls in.
      if (language != 3)  {
        if (isUnicode)  {
          if (! unicodeCharIsWord)  {
            // separate UTF-8 multi-byte chars
            // skip any letter characters
            do  {
              sChar = inflectChars.CharArrayToString(charStart.Value, p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf((byte) inflectChars.CharAtIndex(charStart.Value))));
              VarParameter sChar2_1 = new VarParameter<> (sChar);
              isWordSep = caltaNex.__Global.IsUTF8Punctuation(sChar2_1);
              sChar = (String) sChar2_1.Value;
              isWordSep = isWordSep ? isWordSep : Remobjects.Elements.System.__Global.op_Equality(sChar, ' ');
              if (! isWordSep)  {
                VarParameter charStart2 = new VarParameter<> (charStart.Value);
                p100Text.__Global.GetConsecutiveUnicodeByte(charStart2, numInflectChars, inflectChars, true);
                charStart.Value = (Integer) charStart2.Value;
              } 
              
            } while (!((charStart.Value <= 0) || (isWordSep)));
            // skip white space
            VarParameter charStart2 = new VarParameter<> (charStart.Value);
            p100Text.__Global.GetConsecutiveUnicodeByte(charStart2, numInflectChars, inflectChars, false);
            charStart.Value = (Integer) charStart2.Value;
            // The end moves forward with the flag false until a separator or the buffer end, then
            // one character back, so the span stops at the word's last character.
            do  {
              // now skip one word (or one separator char)
              // if our first character on end is separator, then skip
              sChar = inflectChars.CharArrayToString(charEnd.Value, p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf((byte) inflectChars.CharAtIndex(charEnd.Value))));
              VarParameter sChar2_2 = new VarParameter<> (sChar);
              isWordSep = caltaNex.__Global.IsUTF8Punctuation(sChar2_2);
              sChar = (String) sChar2_2.Value;
              isWordSep = isWordSep ? isWordSep : Remobjects.Elements.System.__Global.op_Equality(sChar, ' ');
              if (! isWordSep)  {
                VarParameter charEnd2 = new VarParameter<> (charEnd.Value);
                p100Text.__Global.GetConsecutiveUnicodeByte(charEnd2, numInflectChars, inflectChars, false);
                charEnd.Value = (Integer) charEnd2.Value;
              } 
              
            } while (!((charEnd.Value >= numInflectChars) || (isWordSep)));
            VarParameter charEnd2 = new VarParameter<> (charEnd.Value);
            p100Text.__Global.GetConsecutiveUnicodeByte(charEnd2, numInflectChars, inflectChars, true);
            charEnd.Value = (Integer) charEnd2.Value;
            
          } 
          
        } else  {
          // Backs up to the nearest separator or to 0, and the increment puts the start just after
          // it; reaching 0 without a separator still gives 1.
          while ((charStart.Value > 0) && (!__Global.IsWordSeparator((byte) inflectChars.CharAtIndex(charStart.Value), (short) language)))  {
            charStart.Value = charStart.Value - 1;
          }
          charStart.Value = charStart.Value + 1;
        }
        
      } 
      
      // A start equal to the end is widened by one character so the span is not empty.
      if (charStart.Value == charEnd.Value)  {
        if (isUnicode)  {
          VarParameter charEnd2 = new VarParameter<> (charEnd.Value);
          p100Text.__Global.GetConsecutiveUnicodeByte(charEnd2, numInflectChars, inflectChars, false);
          charEnd.Value = (Integer) charEnd2.Value;
        } else { 
          charEnd.Value = charEnd.Value + 1;
        }
        
      } 
      
    }
    
  }
  
  /**
   * Tests the character at charEnd; when it is inside the buffer and not a separator, charEnd
   * moves one character forward.
   */
  public void GetInflectedWord$FixEndCharBoundaries(TCharArray inflectChars, int numInflectChars, short language, @ValueTypeParameter VarParameter<Integer> charEnd, boolean isUnicode) {
    if (isUnicode)  {
      // if our first character is separator, then skip
      sChar = inflectChars.CharArrayToString(charEnd.Value, p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf((byte) inflectChars.CharAtIndex(charEnd.Value))));
      VarParameter sChar2 = new VarParameter<> (sChar);
      isWordSep = caltaNex.__Global.IsUTF8Punctuation(sChar2);
      sChar = (String) sChar2.Value;
      isWordSep = isWordSep ? isWordSep : Remobjects.Elements.System.__Global.op_Equality(sChar, ' ');
      // set isWordSep
    } else  {
      // If charEnd is past the buffer in single-byte text, isWordSep keeps the value the previous
      // routine left in the shared field.
      if (inflectChars.NumChars() > charEnd.Value)  {
        isWordSep = __Global.IsWordSeparator((byte) inflectChars.CharAtIndex(charEnd.Value), (short) language);
      } 
    }
      // skip last separator character
      
    if ((charEnd.Value < numInflectChars) && (! isWordSep))  {
      if (isUnicode)  {
        // Uses the shared field unicodeCharIsWord, as this routine takes no parameter of that
        // name.
        if (! unicodeCharIsWord)  {
          VarParameter charEnd2 = new VarParameter<> (charEnd.Value);
          p100Text.__Global.GetConsecutiveUnicodeByte(charEnd2, numInflectChars, inflectChars, false);
          charEnd.Value = (Integer) charEnd2.Value;
        } 
         // unicode bytes
        
      } else  {
        charEnd.Value = charEnd.Value + 1;
      }
      
    } 
     // if end is not a separator and not at end
    
  }
  
  public int testChar;
  public int sLength;
  public String sChar;
  public String sInflect;
  public boolean isWordSep;

  public __Global$3() {}
}
