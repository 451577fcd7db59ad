package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

public class __Global {

	/**
	 * Converts one code point to a single-byte glyph plus a font number. didConvertOK is only ever
	 * set to false here, so the caller must set it to true first.
	 */
	public static void UnicodeValToChar(int unicodeVal, int initFontPos, @ValueTypeParameter VarParameter<UnsignedByte> theChar, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> newIndex, @ValueTypeParameter VarParameter<Short> fontNum, @ValueTypeParameter VarParameter<Boolean> didConvertOK) {
		boolean isSylvanUni = false;
		boolean uselastFont = false;
		// The value may arrive as a signed 16-bit quantity; for example -1 becomes 0xFFFF and
		// -1200 becomes 0xFB50.
		if (unicodeVal < 0) {
			unicodeVal = unicodeVal + 0x10000;
		}
		
		// ASCII 1..127 is first offered to the current font. If CanKeepCharInUnicodeFont accepts
		// it, fontNum is left exactly as the caller passed it.
		uselastFont = (unicodeVal > 0) && (unicodeVal <= 127);
		if (uselastFont) {
			theChar.Value = UnsignedByte.valueOf((byte)(p001Global.__Global.chrByte((short)unicodeVal)));
			uselastFont = __Global.CanKeepCharInUnicodeFont((byte)(theChar.Value.byteValue()&0xff));
		}
		if (!uselastFont) {
			fontNum.Value = (short)1;
			// Zero and below give char 0, which the caller treats as nothing to append.
			if (unicodeVal <= 0) {
				theChar.Value = UnsignedByte.valueOf((byte)0);
			} else if ((unicodeVal <= 127)) {
				theChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)unicodeVal));
			} else if ((unicodeVal >= 0X0370) && (unicodeVal <= 0x03FF)) {
				{VarParameter<UnsignedByte> RefArg = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
				VarParameter<Integer> RefArg2 = new VarParameter<Integer>(newIndex.Value);
				VarParameter<Boolean> RefArg3 = new VarParameter<Boolean>(isSylvanUni);
				__Global.GreekUnicodeToChar((short)unicodeVal, RefArg, theChars, RefArg2, RefArg3); theChar.Value = RefArg.Value;newIndex.Value = RefArg2.Value;isSylvanUni = RefArg3.Value;}
				if (isSylvanUni) {
					fontNum.Value = (short)10;
				} else {
					fontNum.Value = (short)2;
				}
			} else if ((unicodeVal >= 0X0590) && (unicodeVal <= 0x05FF)) {
				{VarParameter<UnsignedByte> RefArg4 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
				VarParameter<Integer> RefArg5 = new VarParameter<Integer>(newIndex.Value);
				__Global.HebrewUnicodeToChar((short)unicodeVal, RefArg4, theChars, RefArg5); theChar.Value = RefArg4.Value;newIndex.Value = RefArg5.Value;}
				fontNum.Value = (short)3;
			} else if ((unicodeVal >= 0XFB20) && (unicodeVal <= 0xFB4F)) {
				{VarParameter<UnsignedByte> RefArg6 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
				VarParameter<Integer> RefArg7 = new VarParameter<Integer>(newIndex.Value);
				// The int is passed here, not a short, because 0xFB20..0xFB4F is above 0x7FFF and
				// would turn negative as a short.
				__Global.HebrewXUnicodeToChar(unicodeVal, RefArg6, theChars, RefArg7); theChar.Value = RefArg6.Value;newIndex.Value = RefArg7.Value;}
				fontNum.Value = (short)3;
			} else if ((unicodeVal >= 0X0600) && (unicodeVal <= 0x06FF)) {
				{VarParameter<UnsignedByte> RefArg8 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
				VarParameter<Integer> RefArg9 = new VarParameter<Integer>(newIndex.Value);
				// initFontPos is the start of the current style run, not the position of this
				// char.
				__Global.ArabicUnicodeToChar(unicodeVal, initFontPos, RefArg8, theChars, RefArg9); theChar.Value = RefArg8.Value;newIndex.Value = RefArg9.Value;}
				fontNum.Value = (short)7;
			} else if ((unicodeVal >= 0X0700) && (unicodeVal <= 0x074F)) {
				{VarParameter<UnsignedByte> RefArg10 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
				VarParameter<Integer> RefArg11 = new VarParameter<Integer>(newIndex.Value);
				__Global.SyriacUnicodeToChar((short)unicodeVal, RefArg10, theChars, RefArg11); theChar.Value = RefArg10.Value;newIndex.Value = RefArg11.Value;}
				fontNum.Value = (short)6;
			} else if ((unicodeVal >= 0X1F00) && (unicodeVal <= 0x1FFF)) {
				{VarParameter<UnsignedByte> RefArg12 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
				VarParameter<Integer> RefArg13 = new VarParameter<Integer>(newIndex.Value);
				__Global.GreekExtendedUnicodeToChar((short)unicodeVal, RefArg12, theChars, RefArg13); theChar.Value = RefArg12.Value;newIndex.Value = RefArg13.Value;}
				fontNum.Value = (short)2;
			} else if ((unicodeVal >= 0X2C80) && (unicodeVal <= 0x2CFF)) {
				{VarParameter<UnsignedByte> RefArg14 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
				__Global.UncialUnicodeToChar((short)unicodeVal, RefArg14); theChar.Value = RefArg14.Value;}
				fontNum.Value = (short)10;
			} else if ((unicodeVal >= 0XFB50) && (unicodeVal <= 0xFDFF)) {
				{VarParameter<UnsignedByte> RefArg15 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
				VarParameter<Integer> RefArg16 = new VarParameter<Integer>(newIndex.Value);
				__Global.ArabicUnicodeToChar(unicodeVal, initFontPos, RefArg15, theChars, RefArg16); theChar.Value = RefArg15.Value;newIndex.Value = RefArg16.Value;}
				fontNum.Value = (short)7;
			} else if ((unicodeVal >= 0X200B) && (unicodeVal <= 0x200F)) {	// ZERO WIDTH SPACE(200B), ZERO WIDTH NON-JOINER(200C) ZERO WIDTH JOINER(200D) 
				theChar.Value = UnsignedByte.valueOf((byte)0);			//	RIGHT-TO-LEFT MARK(200E), LEFT-TO-RIGHT MARK(200F) are ignored
			} else {
				{VarParameter<UnsignedByte> RefArg18 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
				// Fallback order is upper ASCII (font stays 1), then Rosetta (4), then Manuscript
				// (5). Each later step runs only while the char is still 0.
				__Global.UnicodeToUpperASCIIChar(unicodeVal, RefArg18); theChar.Value = RefArg18.Value;}
				if (0 == (theChar.Value.byteValue()&0xff)) {
					{VarParameter<UnsignedByte> RefArg19 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
					VarParameter<Integer> RefArg20 = new VarParameter<Integer>(newIndex.Value);
					__Global.UnicodeToRosettaChar(unicodeVal, RefArg19, theChars, RefArg20); theChar.Value = RefArg19.Value;newIndex.Value = RefArg20.Value;}
					if (0 != (theChar.Value.byteValue()&0xff)) {
						fontNum.Value = (short)4;
					}
				}
				if (0 == (theChar.Value.byteValue()&0xff)) {
					{VarParameter<UnsignedByte> RefArg21 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar.Value.byteValue()&0xff)));
					__Global.UnicodeToManuscriptChar(unicodeVal, RefArg21); theChar.Value = RefArg21.Value;}
					if (0 != (theChar.Value.byteValue()&0xff)) {
						fontNum.Value = (short)5;
					}
				}
				// Nothing matched, so the char becomes '?' (63) in font 1 and is flagged as not
				// converted.
				if (0 == (theChar.Value.byteValue()&0xff)) {
					didConvertOK.Value = false;
					theChar.Value = UnsignedByte.valueOf((byte)63);
				}
			}
		}
	}

	/**
	 * Moves the start of a Rosetta font run back to the start of the current word. Needs
	 * numUnicodeStyles >= 1.
	 */
	static void MergeRosettaFont(@ValueTypeParameter VarParameter<Short> fontNum, @ValueTypeParameter VarParameter<Short> lastFontNum, @ValueTypeParameter VarParameter<Integer> newFontStartPos, TCharArray theChars, int newIndex, AcArrayList<UnicodeFontRec> unicodeFonts, @ValueTypeParameter VarParameter<Integer> numUnicodeStyles, @ValueTypeParameter VarParameter<Boolean> doNewFont) {
		boolean blankFound = false;
		boolean fontFound = false;
		int iStyle = 0;
		int iChar = 0;
		iChar = newIndex;
		// Scans back for a space. For "ab cd" with newIndex 5, the space at index 2 gives a start
		// of 3. With no space, the start is 0.
		while ((iChar > 0) && (false == blankFound)) {
			iChar--;
			blankFound = theChars.CharAtIndex(iChar) == 32;
		}
		if (blankFound) {
			newFontStartPos.Value = iChar + 1;
		} else {
			newFontStartPos.Value = 0;
		}
		iStyle = numUnicodeStyles.Value;
		fontFound = false;
		// Finds the last run that starts at or before the word start. The loop stops at the first
		// entry, so index 0 is the fallback.
		while ((iStyle > 1) && (false == fontFound)) {
			fontFound = unicodeFonts.get(iStyle - 1).startPos <= newFontStartPos.Value;
			if (false == fontFound) {
				iStyle--;
			}
		}
		// A new run is needed only if the found run starts strictly before the word and uses a
		// different font.
		doNewFont.Value = unicodeFonts.get(iStyle - 1).startPos < newFontStartPos.Value;
		if (doNewFont.Value) {
			doNewFont.Value = unicodeFonts.get(iStyle - 1).theFont != fontNum.Value;
		}
		// Otherwise the found run is reused and forced to font 4 from the word start. Runs after
		// it are dropped by cutting the count to iStyle.
		if (doNewFont.Value == false) {
			fontNum.Value = (short)4;
			unicodeFonts.get(iStyle - 1).startPos = newFontStartPos.Value;
			unicodeFonts.get(iStyle - 1).theFont = fontNum.Value;
			lastFontNum.Value = fontNum.Value;
		}
		numUnicodeStyles.Value = iStyle;
	}

	/**
	 * Records a font switch. A switch into font 1 is recorded only when the previous run was not
	 * font 1, so a leading default run adds no entry.
	 */
	public static void AddUnicodeStyle(int fontStartPos, short fontNum, AcArrayList<UnicodeFontRec> unicodeFonts, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> numUnicodeStyles, @ValueTypeParameter VarParameter<Short> lastFontNum, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int priorFontPos = 0;
		boolean done = false;
		boolean doAddNew = false;
		UnicodeFontRec myUnicodeFontRec = new UnicodeFontRec();
		doAddNew = fontNum > 1;
		if ((doAddNew == false)) {
			if (numUnicodeStyles.Value > 0) {
				doAddNew = unicodeFonts.get(numUnicodeStyles.Value - 1).theFont > 1;
			}
		}
		if (doAddNew) {
			// Pulls the run start back over the preceding chars that CanKeepCharInUnicodeFont
			// accepts. It never reaches priorFontPos, because the loop condition is strict.
			if ((fontNum > 1) && (fontStartPos > 0)) {
				if (numUnicodeStyles.Value == 0) {
					priorFontPos = 0;
				} else {
					priorFontPos = unicodeFonts.get(numUnicodeStyles.Value - 1).startPos;
				}
				done = false;
				// Starts testing at the char just before fontStartPos. The ++ after the loop
				// undoes the final step, so the run begins at the last accepted char.
				fontStartPos--;
				while ((fontStartPos > priorFontPos) && (done == false)) {
					done = !(__Global.CanKeepCharInUnicodeFont((byte)(theChars.CharAtIndex(fontStartPos)))); // Byte to Byte
					if (done == false) {
						fontStartPos--;
					}
				}
				fontStartPos++;
			}
			// The count goes up even when hasError is set and no record is added.
			numUnicodeStyles.Value++;
			if (hasError.Value == false) {
				myUnicodeFontRec.startPos = fontStartPos;
				myUnicodeFontRec.theFont = fontNum;
				unicodeFonts.add(myUnicodeFontRec);
			}
		}
		lastFontNum.Value = fontNum;
	}
		 
	public static void AddUnicodeToCharArray(int unicodeVal, TCharArray theChars, @ValueTypeParameter VarParameter<Short> lastFontNum, AcArrayList<UnicodeFontRec> unicodeFonts, @ValueTypeParameter VarParameter<Integer> numUnicodeStyles, @ValueTypeParameter VarParameter<Integer> newIndex, @ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Boolean> didConvertOK) {
		boolean doNewFont = false;
		int newFontStartPos = 0;
		int initFontPos = 0;
		byte theChar = 0;
		short fontNum = 0;
		short newFontNum = 0;
		// This is the index the char will occupy, captured before the append.
		newFontStartPos = newIndex.Value;
		if (numUnicodeStyles.Value == 0) {
			initFontPos = newIndex.Value;
		} else {
			initFontPos = unicodeFonts.get(numUnicodeStyles.Value - 1).startPos;
		}
		{VarParameter<UnsignedByte> RefArg = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theChar&0xff)));
		VarParameter<Integer> RefArg2 = new VarParameter<Integer>(newIndex.Value);
		VarParameter<Short> RefArg3 = new VarParameter<Short>((short)fontNum);
		VarParameter<Boolean> RefArg4 = new VarParameter<Boolean>(didConvertOK.Value);
		__Global.UnicodeValToChar(unicodeVal, initFontPos, RefArg, theChars, RefArg2, RefArg3, RefArg4); theChar = RefArg.Value.byteValue();newIndex.Value = RefArg2.Value;fontNum = RefArg3.Value;didConvertOK.Value = RefArg4.Value;}
		// A char of 0, or a failed conversion, appends nothing and leaves the runs unchanged.
		if (0 != (theChar &0xff)) {
			if (didConvertOK.Value) {
				theChars.AppendChar(theChar, true);
				newIndex.Value++;
				newFontNum = fontNum;
				doNewFont = newFontNum != lastFontNum.Value;
				// this eliminates double unicode font entries
				switch (theChar &0xff) {
					// A space never starts a run, so words divided only by spaces share one font
					// entry.
					case 32:
						doNewFont = false;
						break;
				}
				// test if two different renderings of unicode chars are close together
				if (doNewFont && (numUnicodeStyles.Value > 0)) {
					UnicodeFontRec rec = unicodeFonts.get(numUnicodeStyles.Value - 1);
					// The merge is tried when either the new font or the last run's font is
					// Rosetta (4).
					boolean gotRosettaChar = newFontNum == 4 || rec.theFont == 4;
					if (gotRosettaChar) {
						{VarParameter<Short> RefArg5 = new VarParameter<Short>((short)newFontNum);
						VarParameter<Short> RefArg6 = new VarParameter<Short>((short)lastFontNum.Value);
						VarParameter<Integer> RefArg7 = new VarParameter<Integer>(newFontStartPos);
						VarParameter<Boolean> RefArg8 = new VarParameter<Boolean>(doNewFont);
						__Global.MergeRosettaFont(RefArg5, RefArg6, RefArg7, theChars, newIndex.Value, unicodeFonts, numUnicodeStyles, RefArg8); newFontNum = RefArg5.Value;lastFontNum.Value = RefArg6.Value;newFontStartPos = RefArg7.Value;doNewFont = RefArg8.Value;}                       
					}
				}
				if (doNewFont) {
					{VarParameter<Integer> RefArg8 = new VarParameter<Integer>(numUnicodeStyles.Value);
					VarParameter<Short> RefArg9 = new VarParameter<Short>((short)lastFontNum.Value);
					VarParameter<Boolean> RefArg10 = new VarParameter<Boolean>(hasError.Value);
					__Global.AddUnicodeStyle(newFontStartPos, (short)newFontNum, unicodeFonts, theChars, RefArg8, RefArg9, RefArg10); numUnicodeStyles.Value = RefArg8.Value;lastFontNum.Value = RefArg9.Value;hasError.Value = RefArg10.Value;}
				}
			}
		}
	}

	/**
	 * Gives the font number only, using the same ranges as UnicodeValToChar. It also sends U+25E6
	 * to 3. It has no upper-ASCII step, and it returns 1 for anything unmatched.
	 */
	public static void UnicodeValToLanguage(int unicodeVal, @ValueTypeParameter VarParameter<Short> fontNum) {
		byte theCharByte = 0;
	
		fontNum.Value = (short)1;
		if ((unicodeVal>= 0X370) && (unicodeVal<= 0x3FF)) {
			if (IsSylvanusUnicode((short)(unicodeVal))) {
				fontNum.Value = (short)10;
			} else {
				fontNum.Value = (short)2;
			}
		} else if (unicodeVal== 0X25E6) {                      // WHITE BULLET
			fontNum.Value = (short)3;
		} else if ((unicodeVal>= 0X590) && (unicodeVal<= 0x5FF)) {
			fontNum.Value = (short)3;
		} else if ((unicodeVal >= 0XFB20) && (unicodeVal <= 0xFB4F)) {
			fontNum.Value = (short)3;
		} else if ((unicodeVal>= 0X600) && (unicodeVal<= 0x6FF)) {
			fontNum.Value = (short)7;
		} else if ((unicodeVal>= 0X700) && (unicodeVal<= 0x74F)) {
			fontNum.Value = (short)6;
		} else if ((unicodeVal>= 0X1F00) && (unicodeVal<= 0x1FFF)) {
			fontNum.Value = (short)2;
		} else if ((unicodeVal>= 0X2C80) && (unicodeVal<= 0x2CFF)) {
			fontNum.Value = (short)10;
		} else if ((unicodeVal >= 0XFB50) && (unicodeVal <= 0xFDFF)) {
			fontNum.Value = (short)7;
		} else if (__Global.UnicodeIsRosettaChar(unicodeVal)) {
			fontNum.Value = (short)4;
		} else {
			{VarParameter<UnsignedByte> RefArg = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(theCharByte&0xff)));
			__Global.UnicodeToManuscriptChar(unicodeVal, RefArg); theCharByte = RefArg.Value.byteValue();}
			if ((theCharByte&0xff &0xff) != 0) {
				fontNum.Value = (short)5;
			}
		}
	}

	/**
	 * True for 994..1007 (0x03E2..0x03EF) and for 983 (0x03D7). The outer switch already covers
	 * 994..1007, so only 983 needs the inner switch.
	 */
	public static boolean IsSylvanusUnicode(short unicodeVal) {
		boolean result = false;
		result = false;
		switch (unicodeVal - 994) {
			case 0: case 1: case 2: case 3: case 4:
			case 5: case 6: case 7: case 8: case 9:
			case 10: case 11: case 12: case 13:
				result = true;
				break;
			default:
				switch (unicodeVal) {
					case 994: case 995: 
					case 996: case 997: case 998: case 999: case 1000:
					case 1001: case 1002: case 1003: case 1004: case 1005: case 1006:
					case 1007:
					case 983:
						result = true;
						break;
					default:
						break;
				}
		}
		return result;
	}

}
