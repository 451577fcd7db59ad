package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {
/**
 * Puts the glyph for one Arabic code point at newIndex in theChars, then reshapes up to three
 * earlier cells against their new neighbours. A zero basic glyph leaves theChars untouched, unless
 * GetBasicArabicChar already stored a carrier.
 */
static void ArabicUnicodeToChar(int unicodeVal , int initFontPos , @ValueTypeParameter VarParameter<UnsignedByte> theChar , TCharArray theChars , @ValueTypeParameter VarParameter<Integer> newIndex)
{   byte oldChar;
    byte theNextChar;
    byte theNextNextChar;
    int saveNewIndex;
    byte initialChar = 0;        //Shaped glyph returned by FixArabicChar.
    // Start of this character's cells. If GetBasicArabicChar stores a carrier glyph, the carrier
    // sits here and newIndex has moved one past it.
    saveNewIndex = newIndex.Value;
    VarParameter<UnsignedByte> charParam = new VarParameter<>(theChar.Value);
    VarParameter<Integer> indexParam = new VarParameter<>(newIndex.Value);
    ArabicUnicodeToChar$GetBasicArabicChar(unicodeVal, charParam, theChars, indexParam);
    theChar.Value = charParam.Value;
    newIndex.Value = indexParam.Value;
     // Zero is the "no mapping" result, so nothing is shaped or written.
     if ((theChar.Value.byteValue() & 0xff) != 0)
    {
    	oldChar= theChar.Value.byteValue();
    	VarParameter<UnsignedByte> newCharParam = new VarParameter<>(UnsignedByte.valueOf(initialChar));
    // First pass shapes the glyph alone, with spaces on both sides; later passes reshape the
    // neighbours.
    ArabicUnicodeToChar$FixArabicChar(oldChar, (byte) 32,
                               (byte) 32,
                               newCharParam,
                               theChars,newIndex.Value);
        initialChar = newCharParam.Value.byteValue();
        theChar.Value = UnsignedByte.valueOf(initialChar);
        // Past the end, the shaped glyph is returned in theChar but not stored, and no neighbour
        // is reshaped.
        if (newIndex .Value >=theChars .NumChars ())
        {
        return;
        }
        theChars .SetCharAtIndex( theChar.Value.byteValue(),newIndex .Value);
        // A carrier was stored at saveNewIndex, so it is reshaped with the new glyph as its next
        // neighbour.
        if (saveNewIndex < newIndex .Value)
        {
            oldChar= theChars .CharAtIndex(saveNewIndex);
            VarParameter<UnsignedByte> fixedCharParam = new VarParameter<>(UnsignedByte.valueOf(initialChar));
    ArabicUnicodeToChar$FixArabicChar(oldChar,theChar.Value.byteValue(), (byte) 32,
                                   fixedCharParam,
                                   theChars,saveNewIndex);
            initialChar = fixedCharParam.Value.byteValue();
            theChars .SetCharAtIndex( initialChar,saveNewIndex);
        }
        // Reshapes the cell before this character. It must lie above initFontPos, and the index
        // used, saveNewIndex - 1, must be at least 1.
        if ((saveNewIndex > initFontPos ) && (saveNewIndex < theChars .NumChars ()) && (saveNewIndex > 1))         //Check previous char
        {
            oldChar= theChars .CharAtIndex(saveNewIndex -1);
            theNextChar= theChars .CharAtIndex(saveNewIndex);
            // With a carrier, the cell after saveNewIndex is the new glyph. Without one, a space
            // stands in as the next neighbour.
            if (newIndex .Value >saveNewIndex)
            {
                theNextNextChar= theChars .CharAtIndex(newIndex .Value);
            }
            else
            {
                theNextNextChar= (byte) 32;
            }
            VarParameter<UnsignedByte> fixedCharParam = new VarParameter<>(UnsignedByte.valueOf(initialChar));
    ArabicUnicodeToChar$FixArabicChar(oldChar,theNextChar,theNextNextChar,
                                  fixedCharParam,
                                  theChars,saveNewIndex -1);
            initialChar = fixedCharParam.Value.byteValue();
            theChars .SetCharAtIndex( initialChar,saveNewIndex -1);
        }
        // Runs after the previous cell was rewritten, so this cell is shaped against the updated
        // neighbour. It must lie above initFontPos + 1, and the index used must be at least 1.
        if ((saveNewIndex > (initFontPos + 1)) && (saveNewIndex < theChars .NumChars ()) && (saveNewIndex > 2))         //Check the char before the previous one
        {
            oldChar= theChars .CharAtIndex(saveNewIndex -2);
            theNextChar= theChars .CharAtIndex(saveNewIndex -1);
            theNextNextChar= theChars .CharAtIndex(saveNewIndex);
            VarParameter<UnsignedByte> fixedCharParam = new VarParameter<>(UnsignedByte.valueOf(initialChar));
    ArabicUnicodeToChar$FixArabicChar(oldChar,theNextChar,theNextNextChar,
                                   fixedCharParam,
                                   theChars,saveNewIndex -2);
            initialChar = fixedCharParam.Value.byteValue();
            theChars .SetCharAtIndex( initialChar,saveNewIndex -2);
        }
    }
}
// Maps an Arabic code point to its basic glyph; some code points also put a carrier glyph at newIndex and advance it.
static void ArabicUnicodeToChar$GetBasicArabicChar(int unicodeVal , @ValueTypeParameter VarParameter<UnsignedByte> theChar , TCharArray theChars , @ValueTypeParameter VarParameter<Integer> newIndex)
{   switch (unicodeVal - 1569) {
       // Cases are offsets from 1569. For example, 1570 is case 1.
       case 0:
           theChar .Value=UnsignedByte.valueOf((byte) '#');
           return;
       // Cases 1 to 4 first store a carrier glyph at newIndex and advance newIndex. The caller
       // reshapes that carrier later.
       case 1:
           theChars .SetCharAtIndex( (byte) 'a',newIndex .Value);
           newIndex .Value=newIndex .Value +1;
           theChar .Value=UnsignedByte.valueOf((byte) 204);
           return;
       case 2:
           theChars .SetCharAtIndex( (byte) 'a',newIndex .Value);
           newIndex .Value=newIndex .Value +1;
           theChar .Value=UnsignedByte.valueOf((byte) 221);
           return;
       case 3:
           theChars .SetCharAtIndex( (byte) 'w',newIndex .Value);
           newIndex .Value=newIndex .Value +1;
           theChar .Value=UnsignedByte.valueOf((byte) '$');
           return;
       case 4:
           theChars .SetCharAtIndex( (byte) 'a',newIndex .Value);
           newIndex .Value=newIndex .Value +1;
           theChar .Value=UnsignedByte.valueOf((byte) '%');
           return;
       case 5:
           theChar .Value=UnsignedByte.valueOf((byte) '\\');
           return;
       case 6:
           theChar .Value=UnsignedByte.valueOf((byte) 'a');
           return;
       case 7:
           theChar .Value=UnsignedByte.valueOf((byte) 'b');
           return;
       case 8:
           theChar .Value=UnsignedByte.valueOf((byte) 183);
           return;
       case 9:
           theChar .Value=UnsignedByte.valueOf((byte) 't');
           return;
       case 10:
           theChar .Value=UnsignedByte.valueOf((byte) 168);
           return;
       case 11:
           theChar .Value=UnsignedByte.valueOf((byte) 'g');
           return;
       case 12:
           theChar .Value=UnsignedByte.valueOf((byte) 'j');
           return;
       case 13:
           theChar .Value=UnsignedByte.valueOf((byte) 'x');
           return;
       case 14:
           theChar .Value=UnsignedByte.valueOf((byte) 'd');
           return;
       case 15:
           theChar .Value=UnsignedByte.valueOf((byte) 182);
           return;
       case 16:
           theChar .Value=UnsignedByte.valueOf((byte) 'r');
           return;
       case 17:
           theChar .Value=UnsignedByte.valueOf((byte) 'z');
           return;
       case 18:
           theChar .Value=UnsignedByte.valueOf((byte) 'c');
           return;
       case 19:
           theChar .Value=UnsignedByte.valueOf((byte) 'v');
           return;
       case 20:
           theChar .Value=UnsignedByte.valueOf((byte) 's');
           return;
       case 21:
           theChar .Value=UnsignedByte.valueOf((byte) 'i');
           return;
       case 22:
           theChar .Value=UnsignedByte.valueOf((byte) 'f');
           return;
       case 23:
           theChar .Value=UnsignedByte.valueOf((byte) 'u');
           return;
       case 24:
           theChar .Value=UnsignedByte.valueOf((byte) 'o');
           return;
		// Breaks out of the outer switch to the 'e' assignment at the end.
		case 25:
        			break;
       default:
     	// Second table, with offsets from 1600. For example, 1605 is case 5.
     	switch (unicodeVal-1600)
     	{
          // Breaks out of this switch to the 208 assignment.
          case 0:
            	break;
          case 1:
            	theChar .Value=UnsignedByte.valueOf((byte) 'p');
            	return;
          case 2:
            	theChar .Value=UnsignedByte.valueOf((byte) 'q');
            	return;
          case 3:
            	theChar .Value=UnsignedByte.valueOf((byte) 'k');
            	return;
          case 4:
            	theChar .Value=UnsignedByte.valueOf((byte) 'l');
            	return;
          case 5:
            	theChar .Value=UnsignedByte.valueOf((byte) 'm');
            	return;
          case 6:
            	theChar .Value=UnsignedByte.valueOf((byte) 'n');
            	return;
          case 7:
            	theChar .Value=UnsignedByte.valueOf((byte) 'h');
            	return;
          case 8:
            	theChar .Value=UnsignedByte.valueOf((byte) 'w');
            	return;
          case 9:
            	theChar .Value=UnsignedByte.valueOf((byte) 140);
            	return;
          case 10:
            	theChar .Value=UnsignedByte.valueOf((byte) 'y');
            	return;
          case 11:
            	theChar .Value=UnsignedByte.valueOf((byte) 138);
            	return;
          case 12:
            	theChar .Value=UnsignedByte.valueOf((byte) 154);
            	return;
          case 13:
            	theChar .Value=UnsignedByte.valueOf((byte) 149);
            	return;
          case 14:
            	theChar .Value=UnsignedByte.valueOf((byte) 137);
            	return;
          case 15:
            	theChar .Value=UnsignedByte.valueOf((byte) 153);
            	return;
          case 16:
            	theChar .Value=UnsignedByte.valueOf((byte) 230);
            	return;
          case 17:
            	theChar .Value=UnsignedByte.valueOf((byte) 158);
            	return;
          case 18:
            	theChar .Value=UnsignedByte.valueOf((byte) 144);
            	return;
          case 19:
            	theChar .Value=UnsignedByte.valueOf((byte) 204);
            	return;
          case 20:
            	theChar .Value=UnsignedByte.valueOf((byte) '$');
            	return;
          case 21:
            	theChar .Value=UnsignedByte.valueOf((byte) '%');
            	return;
          default:
        // Code points matching neither offset table are tested by value.
        switch (unicodeVal )
        {
          case  0x60c  :
        	theChar .Value=UnsignedByte.valueOf((byte) ',');
        	return;
          case  0x61b  :
        	theChar .Value=UnsignedByte.valueOf((byte) ';');
        	return;
          case  0x61f  :
        	theChar .Value=UnsignedByte.valueOf((byte) '?');
        	return;
          case  0x670  :
        	theChar .Value=UnsignedByte.valueOf((byte) 218);
        	return;
          // These three share one result and also store a carrier at newIndex.
          case  0x671  :
          case  0xfb50 :
          case  0xfb51 :
    	        theChars .SetCharAtIndex( (byte) 'a',newIndex .Value);
    	        newIndex .Value=newIndex .Value +1;
    	        theChar .Value=UnsignedByte.valueOf((byte) 205);
    	        return;
          default  :
	    {
    	    // Digits pass their offset 0..9 to chrByte. For example, 0x663 passes 3.
    	    if (((unicodeVal >= 0x660) && (unicodeVal <= 0x669)))                   	     // numbers
   	        {
     	        theChar .Value=UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) (unicodeVal-0x660)));
     	        return;
	        }
    	    // 0xfb50 and 0xfb51 are already handled above, so this covers values from 0xfb52 up.
    	    if (unicodeVal > 0xfb50)
    	    {
    	 	    theChar.Value=UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 255));
    	 	    return;
    	    }
    	    // Any other code point yields 0, which the caller treats as no glyph.
    	    theChar.Value=UnsignedByte.valueOf((byte) 0);
    	    return;
	    }
		}
     	}
     	// Reached only from offset 0 of the 1600 table.
     	theChar .Value=UnsignedByte.valueOf((byte) 208);
     	return;
        }
     // Reached only from offset 25 of the 1569 table.
     theChar .Value=UnsignedByte.valueOf((byte) 'e');
	}
}
