/*
 * Supplies static helpers used across the program: byte-level case and accent folding, blank and
 * character stripping, 1-based search and split routines, English plural and singular lookup,
 * per-font character-to-glyph tables, renumbering of font sizes, color lists and file types, a
 * point-to-segment distance, an Easter month-and-day formula and UTF-8 byte checks. Many helpers
 * return results through VarParameter holders: the caller wraps a value, the helper writes the
 * holder's Value, and the caller reads it back. Several helpers wrap a fresh holder around an
 * inner call in the same way. The case and accent helpers copy the low 8 bits of each char into a
 * byte array, change the bytes and rebuild the string through zenroVio helpers, so they treat text
 * as one byte per character. The public static theme colors are the only values here that are not
 * constant, and GetThemeBkgrColor is the only method that reads them.
 */
package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTColor;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import Remobjects.Elements.System.UnsignedByte;
import zenroVio.AcArrayList;
import zenroVio.TCharArray;
import evviVel.UnicodeFontRec;


/**
 * Every member is static, so the class serves only as a namespace. The public static OTColor
 * fields are the only members that are not final, which makes them the only state shared between
 * calls.
 */
public class __Global {


	/**
	 * Equals the number of entries FillUncountableWords writes, slots 0 to 10. GetPluralOf and
	 * GetSingularOf size their word arrays and bound their scans with the literal 11 rather than
	 * with this constant, so a longer word list has to be matched in those places as well.
	 */
	public static final int kNumUnCountableWords = 11;

	/**
	 * The kc color constants do not have unique values: kcWhite and kcParchment are both 3, kcMint
	 * and kcBurgundy both 5, and kcGray and kcBook both 2. Code that receives one of these numbers
	 * therefore cannot tell which name produced it.
	 */
	public static final int kcWhite = 3;
	public static final int kcParchment = 3;
	public static final int kcNewsprint = 4;
	public static final int kcMint = 5;
	public static final int kcBurgundy = 5;

	/**
	 * Each theme background color starts as a fresh OTColor when the class loads. Because the
	 * fields are public and not final, other code can replace or fill them. GetThemeBkgrColor
	 * picks one of each Color/Gray pair by its isActive flag and hands back a clone() result
	 * rather than the field reference.
	 */
	public static OTColor gWhiteBkgrColor = new OTColor();
	public static OTColor gAlmostWhiteBkgrColor = new OTColor();
	public static OTColor gAlmostWhiteBkgrGray = new OTColor();
	public static OTColor gExtraLightBkgrColor = new OTColor();
	public static OTColor gExtraLightBkgrGray = new OTColor();
	public static OTColor gLightBkgrColor = new OTColor();
	public static OTColor gLightBkgrGray = new OTColor();
	public static OTColor gMediumBkgrColor = new OTColor();
	public static OTColor gMediumBkgrGray = new OTColor();
	public static OTColor gInfoPaneBkgrColor = new OTColor();
	public static OTColor gInfoPaneBkgrGray = new OTColor();
	public static OTColor gPowerBkgrColor = new OTColor();
	public static OTColor gPowerBkgrGray = new OTColor();
	public static OTColor gDarkBkgrColor = new OTColor();
	public static OTColor gDarkBkgrGray = new OTColor();
	public static OTColor gDividerBkgrColor = new OTColor();
	public static OTColor gDividerBkgrGray = new OTColor();

	/**
	 * Pane colors use a separate, smaller list. PaneColorIndexToListNum and
	 * PaneColorListNumToIndex accept 1 to 8 and 10, which covers kcPaneWhite, kcPaneBlack and
	 * kcCustomPaneColor (10).
	 */
	public static final int kcPaneWhite = 1;
	public static final int kcPaneBlack = 8;
	/**
	 * These three colors have no Gray partner. GetThemeBkgrColor returns gGrayTextBkgrColor and
	 * gBlackBkgrColor whatever isActive is, and pairs gImportantControlBkgrColor with
	 * gLightBkgrGray when the item is inactive.
	 */
	public static OTColor gImportantControlBkgrColor = new OTColor();
	public static OTColor gGrayTextBkgrColor = new OTColor();
	public static OTColor gBlackBkgrColor = new OTColor();
	public static final int kcChocolate = 4;

	public static final int kcBlack = 1;
	public static final int kcForestGreen = 14;
	public static final int kcOrange = 7;
	public static final int kcNavy = 18;
	public static final int kcOlive = 13;

	/**
	 * 226 is also the lowest lead byte that IsUTF8Ideograph can accept. The other lead bytes it
	 * accepts are 227 and 228 to 233.
	 */
	public static final int kFirstIdeographChar = 226;

	public static final int kcRed = 6;
	public static final int kcSky = 7;
	public static final int kcBrown = 8;
	public static final int kcYellow = 9;
	public static final int kcCyan = 10;
	public static final int kcTurquoise = 11;
	public static final int kcGreen = 12;
	public static final int kcSapphire = 16;
	public static final int kcTeal = 15;
	public static final int kcPurple = 19;
	/**
	 * The value 23 appears in the color conversions only as a list number. ColorListNumToIndex
	 * turns list 23 into index 21, and ColorIndexToListNum has no case for 23, so it answers its
	 * fallback of 1.
	 */
	public static final int kcCustomColor = 23;
	public static final int kcCustomPaneColor = 10;
	public static final int kcBlue = 17;
	public static final int kcBook = 2;
	public static final int kcRose = 6;
	public static final int kcGray = 2;
	public static final int kcLavender = 20;
	public static final int kcMagenta = 21;	

	// Maps an alert button set to the string ids of its default, cancel and other buttons; unknown sets leave all three at 0.
	public static void LoadAlertBtns(short buttonTypes, @ValueTypeParameter VarParameter<Short> defaultTextID, @ValueTypeParameter VarParameter<Short> cancelTextID, @ValueTypeParameter VarParameter<Short> otherTextID) {
		// All three outputs are cleared before the switch, so any set that assigns only the
		// default and cancel ids leaves otherTextID at 0. The value 21 lies between handled values
		// but has no case, so it behaves like any set the switch does not list.
		defaultTextID.Value = (short) 0;
		cancelTextID.Value = (short) 0;
		otherTextID.Value = (short) 0;
		// Each case writes fixed string ids. Most sets use 2 for cancel; for example, set 7 gives
		// default 1 and cancel 2. Sets 2, 3, 17, 18, 19, 24, 25, 26 and 28 use other cancel ids.
		switch (buttonTypes) {
		case 1:
			defaultTextID.Value = (short) 28;
			cancelTextID.Value = (short) 2;
			break;
		case 2:
			defaultTextID.Value = (short) 14;
			cancelTextID.Value = (short) 15;
			break;
		case 3:
			defaultTextID.Value = (short) 18;
			cancelTextID.Value = (short) 19;
			break;
		case 4:
			defaultTextID.Value = (short) 5;
			cancelTextID.Value = (short) 2;
			break;
		case 5:
			defaultTextID.Value = (short) 16;
			cancelTextID.Value = (short) 2;
			break;
		case 6:
			defaultTextID.Value = (short) 6;
			cancelTextID.Value = (short) 2;
			break;
		case 7:
			defaultTextID.Value = (short) 1;
			cancelTextID.Value = (short) 2;
			break;
		case 8:
			defaultTextID.Value = (short) 10;
			cancelTextID.Value = (short) 2;
			break;
		case 9:
			defaultTextID.Value = (short) 17;
			cancelTextID.Value = (short) 2;
			break;
		case 10:
			defaultTextID.Value = (short) 3;
			cancelTextID.Value = (short) 2;
			break;
		// Sets 11, 12 and 15 add a third button through otherTextID, with ids 8, 8 and 9. Set 11
		// yields default 3, cancel 2 and other 8.
		case 11:
			defaultTextID.Value = (short) 3;
			cancelTextID.Value = (short) 2;
			otherTextID.Value = (short) 8;
			break;
		case 12:
			defaultTextID.Value = (short) 20;
			cancelTextID.Value = (short) 2;
			otherTextID.Value = (short) 8;
			break;
		case 13:
			defaultTextID.Value = (short) 7;
			cancelTextID.Value = (short) 2;
			break;
		case 14:
			defaultTextID.Value = (short) 4;
			cancelTextID.Value = (short) 2;
			break;
		case 15:
			defaultTextID.Value = (short) 4;
			cancelTextID.Value = (short) 2;
			otherTextID.Value = (short) 9;
			break;
		case 16:
			defaultTextID.Value = (short) 21;
			cancelTextID.Value = (short) 2;
			break;
		// Sets 17, 25 and 26 put id 2 in the other slot instead of the cancel slot. Set 17 yields
		// default 23, cancel 22 and other 2.
		case 17:
			defaultTextID.Value = (short) 23;
			cancelTextID.Value = (short) 22;
			otherTextID.Value = (short) 2;
			break;
		case 18:
			defaultTextID.Value = (short) 24;
			cancelTextID.Value = (short) 25;
			break;
		case 19:
			defaultTextID.Value = (short) 1;
			cancelTextID.Value = (short) 27;
			break;
		case 20:
			defaultTextID.Value = (short) 26;
			cancelTextID.Value = (short) 2;
			break;
		case 22:
			defaultTextID.Value = (short) 29;
			cancelTextID.Value = (short) 2;
			break;
		case 23:
			defaultTextID.Value = (short) 30;
			cancelTextID.Value = (short) 2;
			break;
		case 24:
			defaultTextID.Value = (short) 31;
			cancelTextID.Value = (short) 32;
			break;
		case 25:
			defaultTextID.Value = (short) 35;
			cancelTextID.Value = (short) 36;
			otherTextID.Value = (short) 2;
			break;
		case 26:
			defaultTextID.Value = (short) 35;
			cancelTextID.Value = (short) 37;
			otherTextID.Value = (short) 2;
			break;
		case 27:
			defaultTextID.Value = (short) 40;
			cancelTextID.Value = (short) 2;
			break;
		// Set 28 uses id 8 as its cancel button, the same id that sets 11 and 12 place in the
		// other slot.
		case 28:
			defaultTextID.Value = (short) 3;
			cancelTextID.Value = (short) 8;
			break;
		}
	}

	/**
	 * Converts one text-size step into four point sizes, one per output holder, and every path
	 * writes all four. Within each row the sizes grow from English to Greek to Hebrew to Arabic;
	 * for example, step 6 gives 12, 14, 19 and 26.
	 */
	public static void TextSizeToFontSizes(short textSize, @ValueTypeParameter VarParameter<Short> englishFontSize, @ValueTypeParameter VarParameter<Short> greekFontSize, @ValueTypeParameter VarParameter<Short> hebrewFontSize, @ValueTypeParameter VarParameter<Short> arabicFontSize) {
		switch (textSize) {
		case 1:
			englishFontSize.Value = (short) (6);
			greekFontSize.Value = (short) (7);
			hebrewFontSize.Value = (short) (10);
			arabicFontSize.Value = (short) (13);
			break;
		case 2:
			englishFontSize.Value = (short) (7);
			greekFontSize.Value = (short) (8);
			hebrewFontSize.Value = (short) (12);
			arabicFontSize.Value = (short) (15);
			break;
		case 3:
			englishFontSize.Value = (short) (8);
			greekFontSize.Value = (short) (10);
			hebrewFontSize.Value = (short) (13);
			arabicFontSize.Value = (short) (18);
			break;
		case 5:
			englishFontSize.Value = (short) (10);
			greekFontSize.Value = (short) (12);
			hebrewFontSize.Value = (short) (16);
			arabicFontSize.Value = (short) (22);
			break;
		case 6:
			englishFontSize.Value = (short) (12);
			greekFontSize.Value = (short) (14);
			hebrewFontSize.Value = (short) (19);
			arabicFontSize.Value = (short) (26);
			break;
		case 7:
			englishFontSize.Value = (short) (14);
			greekFontSize.Value = (short) (17);
			hebrewFontSize.Value = (short) (22);
			arabicFontSize.Value = (short) (31);
			break;
		// Step 4 has no case of its own. It shares this row with every value outside 1 to 7,
		// giving 9, 11, 14 and 20.
		default:
			englishFontSize.Value = (short) (9);
			greekFontSize.Value = (short) (11);
			hebrewFontSize.Value = (short) (14);
			arabicFontSize.Value = (short) (20);
			break;
		}
	}

	/**
	 * Returns only the English size by running the full table with throwaway holders for the other
	 * three outputs. englishFontSize is always overwritten, because every branch of
	 * TextSizeToFontSizes writes its English output.
	 */
	public static void TextSizeToEnglishFontSize(short textSize, @ValueTypeParameter VarParameter<Short> englishFontSize) {
		// Seed values for the discarded Greek, Hebrew and Arabic holders; they are never read
		// back.
		short dumb1 = 0, dumb2 = 0, dumb3 = 0;
		VarParameter<Short> english = new VarParameter<Short>(englishFontSize.Value);
		TextSizeToFontSizes(textSize,
				english, new VarParameter<Short>(dumb1), new VarParameter<Short>(dumb2), new VarParameter<Short>(dumb3));
		// Copies the result out of the local holder. The caller's own holder was never passed
		// down, so this line is what changes it.
		englishFontSize.Value = english.Value;
	}

	public static void WinLogException(String strProcName, String strVarDesc, String strVariable, int liVariable) {
	}

	public static void WinLogException(String strProcName, String strVarDesc, String strVariable, Object liVariable) {
	}

	// Replaces accented Mac Roman characters by their plain letters.
	public static void StripAccents(VarParameter<String> theWd) {
		byte tempChar;
		int i;
		// Holds one byte per character. The scan below changes these bytes, and the string is
		// rebuilt from them at the end.
		byte[] myChars = new byte[theWd.Value.length()];
		{
			short lastIdx = (short) ((short) theWd.Value.length() - 1);
			for (int idx = 0; idx <= lastIdx; idx++) {
				// Operator precedence makes this charAt(idx) & 0xFF, so only the low 8 bits of
				// each char survive; a char U+0141, for example, is stored as 0x41.
				myChars[idx] = (byte) (0 & 0xFF | theWd.Value.charAt(idx) << 0 & 0xFF);
			}
		}
		// Each byte is classified by a chain of offset switches, and each switch is tried only
		// when the one before it has no case for the byte. The ranges are 128 to 159, then 203 to
		// 207, then 229 to 244, then single values. A byte that none of them lists, including
		// every byte below 128, keeps its value.
		for (i = 0; i <= (short) (myChars.length - 1); i++) {
			tempChar = myChars[i];
			// The offset is taken from 0x80, so cases 0 to 31 cover bytes 128 to 159. For example,
			// byte 138 gives offset 10 and becomes 'a', and byte 150 gives offset 22 and becomes
			// 'n'.
			switch ((tempChar & 0xFF) - 0x80) {
			case 0:
			case 1:// A
				myChars[i] = (byte) ('A' & 0xFF);
				break;
			case 2:// C
				myChars[i] = (byte) ('C' & 0xFF);
				break;
			case 3:// E
				myChars[i] = (byte) ('E' & 0xFF);
				break;
			case 4:// N
				myChars[i] = (byte) ('N' & 0xFF);
				break;
			case 5:// O
				myChars[i] = (byte) ('O' & 0xFF);
				break;
			case 6:// U
				myChars[i] = (byte) ('U' & 0xFF);
				break;
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:// a
				myChars[i] = (byte) ('a' & 0xFF);
				break;
			case 13:// c
				myChars[i] = (byte) ('c' & 0xFF);
				break;
			case 14:
			case 15:
			case 16:
			case 17:// e
				myChars[i] = (byte) ('e' & 0xFF);
				break;
			case 18:
			case 19:
			case 20:
			case 21:// i
				myChars[i] = (byte) ('i' & 0xFF);
				break;
			case 22:// n
				myChars[i] = (byte) ('n' & 0xFF);
				break;
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:// o
				myChars[i] = (byte) ('o' & 0xFF);
				break;
			case 28:
			case 29:
			case 30:
			case 31:// u
				myChars[i] = (byte) ('u' & 0xFF);
				break;
			default:
				// Reached only for bytes the first level does not map. Offsets 0 to 4 cover bytes
				// 203 to 207; for example, byte 205 gives offset 2 and becomes 'O'.
				switch ((tempChar & 0xFF) - 203) {
				case 0:
				case 1:// A
					myChars[i] = (byte) ('A' & 0xFF);
					break;
				case 2:
				case 3:// O
					myChars[i] = (byte) ('O' & 0xFF);
					break;
				case 4:// o
					myChars[i] = (byte) ('o' & 0xFF);
					break;
				default:
					// Covers bytes 229 to 244, with gaps: offset 11 (byte 240) has no case and
					// goes on to the last level. Example: byte 233 is offset 105 at the first
					// level and 30 at the second, neither of which is listed, and offset 4 here,
					// so it becomes 'E'.
					switch ((tempChar & 0xFF) - 229) {
					case 0:
					case 2:// A
						myChars[i] = (byte) ('A' & 0xFF);
						break;
					case 1:
					case 3:
					case 4:// E
						myChars[i] = (byte) ('E' & 0xFF);
						break;
					case 5:
					case 6:
					case 7:
					case 8:// I
						myChars[i] = (byte) ('I' & 0xFF);
						break;
					case 9:
					case 10:
					case 12:// O
						myChars[i] = (byte) ('O' & 0xFF);
						break;
					case 13:
					case 14:
					case 15:// U
						myChars[i] = (byte) ('U' & 0xFF);
						break;
					default:
						// The last level matches exact byte values. A byte listed nowhere, such as
						// 240, keeps its value because no case writes it.
						switch (tempChar & 0xFF) {
						case 190:// a
							myChars[i] = (byte) ('a' & 0xFF);
							break;
						case 191:// o
							myChars[i] = (byte) ('o' & 0xFF);
							break;
						case 167:// s
							myChars[i] = (byte) ('s' & 0xFF);
							break;
						case 174:// A
							myChars[i] = (byte) ('A' & 0xFF);
							break;
						case 175:// O
							myChars[i] = (byte) ('O' & 0xFF);
							break;
						case 216:// y with diaeresis
							myChars[i] = (byte) ('y' & 0xFF);
							break;
						case 217:// Y with diaeresis
							myChars[i] = (byte) ('Y' & 0xFF);
							break;
						}
						break;
					}
					break;
				}
				break;
			}
		}
		// The changed bytes become the new value of theWd. The caller's holder receives a new
		// string; the original String object is not changed.
		theWd.Value = zenroVio.__Global.SetStringFromCharByteArray(myChars);
	}

	/**
	 * Maps one byte to lower case. ASCII A to Z move up by 32, and each listed high byte maps to a
	 * fixed partner code. CheckCharIsSmall applies the reverse pairs: 203 becomes 136 here, and
	 * 136 becomes 203 there.
	 */
	public static byte FixCharToLower(byte theChar) {
		// lowercases ASCII letters and the Mac Roman accented capitals
		int Result;
		// The byte is compared as a signed value, so every byte from 128 up is negative here and
		// goes to the switch. Only 65 to 90 take this branch; for example, 'Q' (81) gives 113.
		if (((int) (theChar)) >= 65 /*A*/ && ((int) (theChar)) <= 90 /*Z*/) {
			Result = ((byte) ((((int)(theChar&0xff)) + 32)));
		} else {
			// High bytes are looked up unsigned through & 0xff, and each listed value maps to one
			// partner. For example, 128 gives 138 and 231 gives 135.
			switch (theChar & 0xff) {
				case 128: 
					Result = 138;
					break;
				case 129: 
					Result = 140;
					break;
				case 203: 
					Result = 136;
					break;
				case 204: 
					Result = 139;
					break;
				case 174: 
					Result = 190;
					break;
				case 231: 
					Result = 135;
					break;
				case 229: 
					Result = 137;
					break;
				case 130: 
					Result = 141;
					break;
				case 131: 
					Result = 142;
					break;
				case 233: 
					Result = 143;
					break;
				case 230: 
					Result = 144;
					break;
				case 232: 
					Result = 145;
					break;
				case 234: 
					Result = 146;
					break;
				case 237: 
					Result = 147;
					break;
				case 235: 
					Result = 148;
					break;
				case 236: 
					Result = 149;
					break;
				case 132: 
					Result = 150;
					break;
				case 133: 
					Result = 154;
					break;
				case 206: 
					Result = 207;
					break;
				case 238: 
					Result = 151;
					break;
				case 241: 
					Result = 152;
					break;
				case 239: 
					Result = 153;
					break;
				case 175: 
					Result = 191;
					break;
				case 205: 
					Result = 155;
					break;
				case 134: 
					Result = 159;
					break;
				case 242: 
					Result = 156;
					break;
				case 244: 
					Result = 157;
					break;
				case 243: 
					Result = 158;
					break;
				case 217: 
					Result = 216;
					break;
				default: 
					// Unlisted values come back unchanged: widening to int and the final (byte)
					// cast undo each other, so a byte of -1 (0xFF) returns as -1.
					Result = theChar;
					break;
			}
		}
		return (byte) Result;
	}

	/**
	 * Has the same shape as FixCharToLower but uses a table in which each listed capital maps to
	 * its own code plus 32; for example, 201 gives 233. Capitals that are not listed, such as 221,
	 * are returned unchanged.
	 */
	public static byte FixCharToLowerNMR(byte theChar) {
		// lowercases ASCII and Latin-1 capital letters; other characters stay unchanged
		int Result;
		// As in FixCharToLower, only the signed range 65 to 90 reaches this branch; bytes from 128
		// up are negative and go to the table.
		if (((int) (theChar)) >= 65 /*A*/ && ((int) (theChar)) <= 90 /*Z*/) {
			Result = ((byte) ((int)(theChar&0xff) + 32));
		} else {
			switch (theChar & 0xff) {
				case 196 /*Ä*/: 
					Result = 228;
					break;
				case 197 /*Å*/: 
					Result = 229;
					break;
				case 192 /*À*/: 
					Result = 224;
					break;
				case 195 /*Ã*/: 
					Result = 227;
					break;
				case 198 /*Æ*/: 
					Result = 230;
					break;
				case 193 /*Á*/: 
					Result = 225;
					break;
				case 194 /*Â*/: 
					Result = 226;
					break;
				case 199 /*Ç*/: 
					Result = 231;
					break;
				case 201 /*É*/: 
					Result = 233;
					break;
				case 200 /*È*/: 
					Result = 232;
					break;
				case 202 /*Ê*/: 
					Result = 234;
					break;
				case 203 /*Ë*/: 
					Result = 235;
					break;
				case 205 /*Í*/: 
					Result = 237;
					break;
				case 204 /*Ì*/: 
					Result = 236;
					break;
				case 206 /*Î*/: 
					Result = 238;
					break;
				case 207 /*Ï*/: 
					Result = 239;
					break;
				case 209 /*Ñ*/: 
					Result = 241;
					break;
				case 214 /*Ö*/: 
					Result = 246;
					break;
				case 338 /*Œ*/: 
					Result = 53;
					break;
				case 211 /*Ó*/: 
					Result = 243;
					break;
				case 210 /*Ò*/: 
					Result = 242;
					break;
				case 212 /*Ô*/: 
					Result = 244;
					break;
				case 216 /*Ø*/: 
					Result = 248;
					break;
				case 213 /*Õ*/: 
					Result = 245;
					break;
				case 220 /*Ü*/: 
					Result = 252;
					break;
				case 218 /*Ú*/: 
					Result = 250;
					break;
				case 217 /*Ù*/: 
					Result = 249;
					break;
				case 219 /*Û*/: 
					Result = 251;
					break;
				case 376 /*Ÿ*/: 
					Result = 255;
					break;
				default: 
					Result = theChar;
					break;
			}
		}
		return (byte) Result;
	}

	/**
	 * Title-cases a word in place. The first character, or the first two when the word starts with
	 * a digit, is kept as it is, and the rest go through FixCharToLower: 'ROAD' becomes 'Road' and
	 * '3RD' becomes '3Rd'. The leading character is never raised to upper case, so 'road' stays
	 * 'road'.
	 */
	public static void SetToProperName(VarParameter<String> sName) {
		int i;
		int iStart;
		int iEnd;
		byte[] myChars;
		myChars = new byte[sName.Value.length()];
		iEnd = ((int) ((short) (sName.Value.length() - 1)));
		for (i = 0; ((i) <= (iEnd)); i++) {
			// The (byte) cast keeps the low 8 bits of each char, as the other byte-based helpers
			// do.
			myChars[i] = ((byte) (sName.Value.charAt(i)));
		}
		// An empty name skips the loop and is rebuilt from an empty array. A one-character name
		// has nothing after its start index, so it is only rebuilt.
		if (myChars.length > 0) {
			if (((int) (myChars[0]&0xff)) >= 48 /*0*/ && ((int) (myChars[0]&0xff)) <= 57 /*9*/) {
				// a name starting with a digit keeps its first two characters unchanged
				iStart = 2;
			} else {
				iStart = 1;
			}
			iEnd = ((int) ((short) (myChars.length - 1)));
			for (i = (iStart); ((i) <= (iEnd)); i++) {
				// The (byte) cast undoes the & 0xff, so FixCharToLower receives the stored byte
				// unchanged.
				myChars[i] = ((byte) FixCharToLower(((byte) (myChars[i]&0xff))));
			}
		}
		// Rebuilds the string through the same helper that StripAccents and SetToLowerCase use, so
		// all three turn their bytes back into text the same way.
		sName.Value = zenroVio.__Global.SetStringFromCharByteArray(myChars);
	}

	/**
	 * Lowercases every character through FixCharToLower, which changes only ASCII capitals and the
	 * listed high bytes. GetPluralOf and GetSingularOf call this first, so every word their rule
	 * passes start from is already lowercase.
	 */
	public static void SetToLowerCase(VarParameter<String> sName) {
		int i;
		int iEnd;
		byte[] myChars;
		myChars = new byte[sName.Value.length()];
		iEnd = ((int) ((short) (sName.Value.length() - 1)));
		for (i = 0; ((i) <= (iEnd)); i++) {
			myChars[i] = ((byte) (sName.Value.charAt(i)));
		}
		iEnd = ((int) ((short) (myChars.length - 1)));
		// Starts at index 0, unlike SetToProperName, so the first character is lowered too.
		for (i = 0; ((i) <= (iEnd)); i++) {
			myChars[i] = ((byte) FixCharToLower(((byte) (myChars[i]&0xff))));
		}
		sName.Value = zenroVio.__Global.SetStringFromCharByteArray(myChars);
	}

	/**
	 * Uses the same byte walk as SetToLowerCase but with the FixCharToLowerNMR table, and rebuilds
	 * the result with SetStringFromCharByteArraySimple rather than SetStringFromCharByteArray.
	 */
	public static void SetToLowerCaseNMR(VarParameter<String> sName) {
		int i;
		int iEnd;
		byte[] myChars;
		myChars = new byte[sName.Value.length()];
		iEnd = ((int) ((short) (sName.Value.length() - 1)));
		for (i = 0; ((i) <= (iEnd)); i++) {
			myChars[i] = ((byte) (sName.Value.charAt(i)));
		}
		iEnd = ((int) ((short) (myChars.length - 1)));
		for (i = 0; ((i) <= (iEnd)); i++) {
			myChars[i] = ((byte) FixCharToLowerNMR(((byte) (myChars[i]&0xff))));
		}
		sName.Value = zenroVio.__Global.SetStringFromCharByteArraySimple(myChars);
	}

	/**
	 * Trims leading and then trailing space characters; only ' ' counts, so tabs and other blank
	 * characters stay. For example, '  ab ' becomes 'ab'. The outer test returns an empty string
	 * untouched.
	 */
	public static void StripBlanks(VarParameter<String> sText) {
		if (sText.Value.length() > 0) {
			// The length test inside the condition stops the loop once every character has been
			// removed. An all-space string therefore ends as '' instead of reading charAt(0) of an
			// empty string.
			while (((sText.Value.length() <= 0) ? false : Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(0)), ' '))) {
				VarParameter parameter = new VarParameter<String>(sText.Value);
				// DELETE works on a fresh holder whose result is copied back. The code passes
				// position 1 with count 1 here to drop the first character, and the string length
				// below to drop the last.
				zenroVio.__Global.DELETE(parameter, 1, 1);
				sText.Value = (String) parameter.Value;
			}
			// Runs after the leading loop, so for '   ' it already sees an empty string and stops
			// at once.
			while (((sText.Value.length() <= 0) ? false : Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(((sText.Value.length()) - 1))), ' '))) {
				VarParameter parameter = new VarParameter<String>(sText.Value);
				zenroVio.__Global.DELETE(parameter, ((sText.Value.length())), 1);
				sText.Value = (String) parameter.Value;
			}
		}
	}

	/**
	 * Runs the same two loops as StripBlanks, with the same space-only test and the same
	 * empty-string guard.
	 */
	public static void StripUBlanks(VarParameter<String> sText) {
		if (sText.Value.length() > 0) {
			while (((sText.Value.length() <= 0) ? false : Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(0)), ' '))) {
				VarParameter parameter = new VarParameter<String>(sText.Value);
				zenroVio.__Global.DELETE(parameter, 1, 1);
				sText.Value = (String) parameter.Value;
			}
			while (((sText.Value.length() <= 0) ? false : Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(((sText.Value.length()) - 1))), ' '))) {
				VarParameter parameter = new VarParameter<String>(sText.Value);
				zenroVio.__Global.DELETE(parameter, ((sText.Value.length())), 1);
				sText.Value = (String) parameter.Value;
			}
		}
	}

	/**
	 * Removes every occurrence of theChar; for example, removing '-' from 'a-b-c' gives 'abc'. A
	 * string without theChar comes back unchanged.
	 */
	public static void StripCharFromString(char theChar, VarParameter<String> sText) {
		int i;
		// Scans from the end backwards, so deleting a character never shifts the positions still
		// to be visited.
		for (i = ((short) (sText.Value.length() - 1)); ((i) >= (0)); i--) {
			if (sText.Value.charAt(i) == theChar) { 
				VarParameter parameter = new VarParameter<String>(sText.Value);
				// i is 0-based for charAt, while DELETE is given i + 1, the same 1-based numbering
				// StripBlanks passes.
				zenroVio.__Global.DELETE(parameter, i + 1, 1);
				sText.Value = (String) parameter.Value;
			}
		}
	}

	/**
	 * Byte form of the same backwards scan; each character is compared with (char) theChar.
	 */
	public static void StripCharFromString(byte theChar, VarParameter<String> sText) {
		int i;
		for (i = ((short) (sText.Value.length() - 1)); ((i) >= (0)); i--) {
			if (sText.Value.charAt(i) == (char) theChar) { 
				VarParameter parameter = new VarParameter<String>(sText.Value);
				zenroVio.__Global.DELETE(parameter, i + 1, 1);
				sText.Value = (String) parameter.Value;
			}
		}
	}

	/**
	 * True only for the ASCII digits '0' to '9'; digits from other Unicode blocks fail.
	 */
	public static boolean IsNumber(char theChar) {
		boolean Result;
		Result = ((int) (theChar)) >= 48 /*0*/ && ((int) (theChar)) <= 57 /*9*/;
		return Result;
	}

	/**
	 * Applies the same digit range to the signed byte value, so any byte from 128 up is negative
	 * and fails.
	 */
	public static boolean IsNumber(byte theChar) {
		boolean Result;
		Result = ((int) (theChar)) >= 48 /*0*/ && ((int) (theChar)) <= 57 /*9*/;
		return Result;
	}

	/**
	 * Replaces sText with what COPY returns from index 0 for aPos - 1 characters, which is the
	 * text before the first aChar.
	 */
	public static void GetStringBeforeChar(char aChar, VarParameter<String> sText) {
		short aPos;
		aPos = ((short) zenroVio.__Global.POS(aChar, sText.Value));
		// Only a positive POS result changes sText; a result of 0 leaves the text whole.
		if (aPos>0) {
			sText.Value = zenroVio.__Global.COPY(sText.Value, ((0)), ((aPos) - 1));
		}
	}

	/**
	 * Byte form: POS is called with the byte, and the same positive-position test guards the cut.
	 */
	public static void GetStringBeforeChar(byte aChar, VarParameter<String> sText) {
		short aPos;
		aPos = ((short) zenroVio.__Global.POS(((byte) aChar), sText.Value));
		if (aPos>0) {
			sText.Value = zenroVio.__Global.COPY(sText.Value, ((0)), ((aPos) - 1));
		}
	}


	/**
	 * Splits sText around the first aChar. Both outputs are cleared first, so a text without
	 * aChar, or with aChar only at index 0, yields two empty strings.
	 */
	public static void SplitWordAtChar(char aChar, String sText, final VarParameter<String> sLeftStr, final VarParameter<String> sRightStr) {
		short aPos;
		sLeftStr.Value = "";
		sRightStr.Value = "";
		// indexOf is 0-based and returns -1 when the character is absent; the (short) cast keeps
		// the -1.
		aPos = (short) sText.indexOf(Character.toString(aChar));
		// aPos > 0 rejects both -1 and a separator in the very first position.
		if (aPos>0) {
			// With a 0-based aPos, the separator is the (aPos + 1)th character, so COPY from 1 for
			// aPos characters takes exactly what precedes it. Example: 'key=value' with '=' gives
			// aPos 3 and the left part 'key'.
			sLeftStr.Value = zenroVio.__Global.COPY(sText, 1, aPos);
			// The right side starts at 1-based position aPos + 2, just after the separator, and
			// takes length - aPos - 1 characters. For 'key=value' that is COPY from 5 for 5
			// characters, i.e. 'value'. Any later separators stay inside the right side.
			sRightStr.Value = zenroVio.__Global.COPY(sText, ((aPos) + 2), ((sText.length()) - aPos - 1));
		}
	}

	/**
	 * Byte form of the split; only the search call differs.
	 */
	public static void SplitWordAtChar(byte aChar, String sText, final VarParameter<String> sLeftStr, final VarParameter<String> sRightStr) {
		short aPos;
		sLeftStr.Value = "";
		sRightStr.Value = "";
		// aChar & 0xff turns the byte into an unsigned code, so byte 0xE9 searches for U+00E9.
		aPos = (short) sText.indexOf(aChar&0xff);
		if (aPos>0) {
			sLeftStr.Value = zenroVio.__Global.COPY(sText, 1, aPos);
			sRightStr.Value = zenroVio.__Global.COPY(sText, ((aPos) + 2), ((sText.length()) - aPos - 1));
		}
	}

	/**
	 * Searches inStr backwards for subStr; returns the position found, or 0.
	 */
	public static short ReversePos(String subStr, String inStr) {
		// Tests candidate positions from right to left and returns the 1-based start of the last
		// occurrence of subStr, or 0 when there is none.
		short Result = 0;
		int cont;
		short subLength;
		short strLength;
		int i;
		int startPos;
		boolean found;

		subLength = (short)subStr.length();
		strLength = (short)inStr.length();
		found = false;
		// i starts at -1 so that the first candidate, strLength + 1 - subLength, is the 1-based
		// start of a match ending at the last character of inStr.
		i = -1;
		do {
			// Example: searching 'a.b.c' for '.' tests candidate 5, then candidate 4, where the
			// match is found, so the result is 4.
			startPos = ((strLength - i) - subLength);
			// Candidates at 0 or below are never tested. A subStr longer than inStr makes the
			// first candidate non-positive, so the loop ends with found still false and the result
			// is 0.
			if (startPos > 0) {
				found = Remobjects.Elements.System.__Global.op_Equality(subStr, zenroVio.__Global.COPY(inStr, startPos, subLength));
			}
			i += 1;
			// The do-while stops on a match or when the candidates run out. startPos still holds
			// the matching position afterwards, because only i changes after the test.
			if ((found) || (!(startPos > 0))) {
				cont = 1;
			} else {
				cont = 0;
			}
		} while (cont == 0);
		if (found) {
			Result = ((short)startPos);
		} else {
			Result = 0;
		}
		return Result;
	}

	/**
	 * Repeats ReversePos step for step: the same right-to-left candidates, the same 1-based
	 * result, and 0 when there is no match.
	 */
	public static short ReversePosU(String subStr, String inStr) {
		short Result = 0;
		int cont;
		short subLength;
		short strLength;
		int i;
		int startPos;
		boolean found;

		subLength = (short)subStr.length();
		strLength = (short)inStr.length();
		found = false;
		i = -1;
		do {
			startPos = ((strLength - i) - subLength);
			if (startPos > 0) {
				found = Remobjects.Elements.System.__Global.op_Equality(subStr, zenroVio.__Global.COPY(inStr, startPos, subLength));
			}
			i += 1;
			if ((found) || (!(startPos > 0))) {
				cont = 1;
			} else {
				cont = 0;
			}
		} while (cont == 0);
		if (found) {
			Result = ((short)startPos);
		} else {
			Result = 0;
		}
		return Result;
	}

	/**
	 * *** baseStr + &appendClass = urlencode(appendValue)
	 */
	public static String AppendPHPVariable(String baseStr, String appendClass, String appendValue) {
		// Appends '&name=value' to baseStr. Only the value is URL-encoded, as UTF-8, so spaces
		// become '+' and '&' becomes '%26'; appendClass goes in as given. Example: base
		// 'p.php?a=1', class 'q' and value 'x y' give 'p.php?a=1&q=x+y'. The '&' is added even
		// when baseStr is empty.
		String Result;
		try {
			// URLEncoder.encode with a charset name declares UnsupportedEncodingException, hence
			// the try block; UTF-8 is a charset that every Java runtime must support.
			String sEncoded = URLEncoder.encode(appendValue, "utf-8");
			Result = zenroVio.__Global.CONCAT(new String[]{baseStr, "&", appendClass, "=", sEncoded});
		} catch (Throwable ex) {
			// rethrow$ throws the caught Throwable unchanged without a throws clause here. The
			// throw keyword only satisfies the compiler, because rethrow$ never returns.
			throw rethrow$(ex);
		}
		return Result;
	}

	/**
	 * Produces the same result as AppendPHPVariable, but leaves the checked
	 * UnsupportedEncodingException declared for the caller to handle.
	 */
	public static String AppendPHPVariableUTF8(String baseStr, String appendClass, String appendValue) throws UnsupportedEncodingException {
		String Result;
		String sEncoded = URLEncoder.encode(appendValue, "utf-8");
		Result = zenroVio.__Global.CONCAT(new String[]{baseStr, "&", appendClass, "=", sEncoded});
		return Result;
	}
	
	/**
	 * Writes eleven words into slots 0 to 10 of the caller's array. The array needs at least 11
	 * slots, or the write to slot 10 throws ArrayIndexOutOfBoundsException. The holder's array
	 * reference itself is not replaced.
	 */
	static void FillUncountableWords(VarParameter<String[]> unCountableWords) {
		unCountableWords.Value[0] = "equipment";
		unCountableWords.Value[1] = "information";
		unCountableWords.Value[2] = "rice";
		unCountableWords.Value[3] = "money";
		unCountableWords.Value[4] = "species";
		unCountableWords.Value[5] = "series";
		unCountableWords.Value[6] = "fish";
		unCountableWords.Value[7] = "sheep";
		unCountableWords.Value[8] = "informatimooseon";
		unCountableWords.Value[9] = "deer";
		unCountableWords.Value[10] = "news";
	}
    
    /**
     * Forms an English plural. The word is lowercased and returned as is when it is empty or in
     * the uncountable list. Otherwise it is offered to up to twenty rule passes; the loop stops at
     * the first pass that leaves done true, and outString is whatever the passes left in it. A
     * word that reaches the last pass gets 's' appended.
     */
    public static String GetPluralOf(String inString)
    {
    // The rule methods are called on this object. Its inString field holds the word and is
    // replaced by the lowercased form before any rule runs.
    PluralSearch locals = new PluralSearch();
    locals.inString = inString;
        // Sized with the literal 11 to match the eleven slots FillUncountableWords fills.
        String[] unCountableWords = new String[11];
        VarParameter<String> lowerParam = new VarParameter<>(locals.inString);
        SetToLowerCase(lowerParam);
        locals.inString = lowerParam.Value;
        // The result starts as the lowercased word, so an empty or uncountable word comes back
        // lowercased rather than in its original case.
        String outString = locals.inString;
        VarParameter<String[]> wordsParam = new VarParameter<>(unCountableWords);
        FillUncountableWords(wordsParam);
        unCountableWords = wordsParam.Value;
        // An empty word sets done at once, so neither the uncountable scan nor any rule pass runs,
        // and '' is returned.
        boolean done = Remobjects.Elements.System.__Global.op_Equality(locals.inString, "");
        // uncountable words keep their form
        for (int i = 0; (((i >= 11) || done) ? false : true); i++, done = Remobjects.Elements.System.__Global.op_Equality(locals.inString, unCountableWords[i - 1]));
        int i = 0;
        // Runs at most twenty passes and stops as soon as a pass leaves done true.
        while ((((i >= 20) || done) ? false : true)) {
            // i is incremented before the switch, so the switch value i - 1 runs from 0 to 19,
            // while the prefix searches receive the already incremented i. For example, the second
            // pass calls PrefixSearch with 2.
            i++;
            // Each pass gets fresh holders that start from the current outString and done.
            // Whatever the called rule leaves in them is copied back after the switch.
            VarParameter<String> outParam = new VarParameter<>(outString);
            VarParameter<Boolean> doneParam = new VarParameter<>(done);
            // Pass order matters because the first pass that sets done ends the loop.
            // IrregularSearch runs first, KnifeSearch at switch value 10, CitySearch at 13, and
            // prefix or multi-prefix searches at the other values up to 18.
            switch (i - 1) {
                case 0:
                    locals.GetPluralOf$IrregularSearch(outParam, doneParam);
                    break;
                case 1:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 2:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 3:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 4:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 5:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 6:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 7:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 8:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 9:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 10:
                    locals.GetPluralOf$KnifeSearch(outParam, doneParam);
                    break;
                case 11:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 12:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 13:
                    locals.GetPluralOf$CitySearch(outParam, doneParam);
                    break;
                case 14:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 15:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 16:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 17:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 18:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 19:
                // Only the twentieth pass, switch value 19, lands here while done is false. It
                // does not set done, but the loop ends anyway because i has reached 20.
                default:
                    // regular plural: append "s"
                    if (locals.inString.length() > 1) {
                        // Builds the result from the lowercased input, so 'Lamp', if it gets this
                        // far, returns 'lamps'. Single-letter words skip this step and keep their
                        // current outString.
                        outParam.Value = zenroVio.__Global.CONCAT(new String[]{locals.inString, "s"});
                    }
                    break;
            }
            // Copying both holders back on every pass keeps outString and done in step with what
            // the rule wrote.
            outString = outParam.Value;
            done = doneParam.Value;
        }
        return outString;
    }
    /**
     * True when inString ends with sSuffix. COPY takes sSuffix.length() characters starting at
     * 1-based position length + 1 - suffix length. Example: 'boxes' with 'es' takes COPY from 4
     * for 2 characters, which is 'es'.
     */
    static boolean GetPluralOf$EndsIn(String inString, String sSuffix)
    {
        return Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(inString, (inString.length() + 1) - sSuffix.length(), sSuffix.length()), sSuffix);
    }
    //Special functions below
    public static String GetSingularOf (String inString)
    {
        // Singular counterpart of GetPluralOf: the same lowercasing, empty check and uncountable
        // scan, followed by up to eighteen rule passes. No pass adds or strips a default ending,
        // so a word no rule claims is returned lowercased and otherwise unchanged.
        SingularSearch locals = new SingularSearch();
        String[] unCountableWords;
        String outString;
        boolean done;
        locals.inString = inString;
        unCountableWords = new String[11];
        VarParameter<String> lowerName = new VarParameter<String>(locals.inString);
        SetToLowerCase(lowerName);
        locals.inString = lowerName.Value;
        outString = locals.inString;
        VarParameter<String[]> words = new VarParameter<String[]>(unCountableWords);
        FillUncountableWords(words);
        unCountableWords = words.Value;
        
        // An empty word is marked done before any scan, as in GetPluralOf.
        done = Remobjects.Elements.System.__Global.op_Equality(locals.inString, "");
        // A plain indexed scan over slots 0 to 10; it stops at the first uncountable match.
        for (int i = 0; ((i) < (11)) && (!(done)); i += 1) {
            done = Remobjects.Elements.System.__Global.op_Equality(locals.inString, unCountableWords[i+0]);
        }
        
        // Each pass tries one rule; the pass number doubles as the suffix length for the prefix searches
        for (int i = 1; ((i) <= (18)) && (!(done)); i += 1) {
            // Holders are rebuilt on each pass from the current outString and done, then copied
            // back after the switch.
            VarParameter<String> outParam = new VarParameter<String>(outString);
            VarParameter<Boolean> doneParam = new VarParameter<Boolean>(Boolean.valueOf(done));
            // The switch uses the pass number itself, 1 to 18. Pass 1 is IrregularSearch, 9
            // KnifeSearch and 12 CitySearch; 6, 8 and 14 to 16 use MultiPrefixSearch, and the
            // remaining passes use PrefixSearch.
            switch (i) {
                case 1:
                {
                    locals.GetSingularOf$IrregularSearch(outParam, doneParam);
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 10:
                case 11:
                case 13:
                case 17:
                {
                    locals.GetSingularOf$PrefixSearch((short)(i), outParam, doneParam);
                    break;
                }
                case 6:
                case 8:
                case 14:
                case 15:
                case 16:
                {
                    locals.GetSingularOf$MultiPrefixSearch((short)(i), outParam, doneParam);
                    break;
                }
                case 9:
                {
                    locals.GetSingularOf$KnifeSearch(outParam, doneParam);
                    break;
                }
                case 12:
                {
                    locals.GetSingularOf$CitySearch(outParam, doneParam);
                    break;
                }
                case 18:
                {
                    // Pass 18 is skipped for words of two characters or fewer; for example, 'is'
                    // leaves this pass unchanged.
                    if (locals.inString.length() > 2) {
                        locals.GetSingularOf$PrefixSearch((short)(i), outParam, doneParam);
                    }
                    break;
                }
            }
            outString = outParam.Value;
            done = doneParam.Value;
        }
        return outString;
    }

    /**
     * Same suffix test as GetPluralOf$EndsIn: COPY from length + 1 - suffix length for
     * suffix-length characters, compared with sSuffix.
     */
    static boolean GetSingularOf$EndsIn(String inString, String sSuffix)
    {
        return Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY (inString, inString.length()+1 - sSuffix.length(), sSuffix.length()), sSuffix);
    }

    /**
     * True only when fontName equals one of eight literal names. The names are tested in three
     * groups, and each later group is tried only while no earlier name has matched.
     */
    public static boolean IsAccordanceFont(String fontName)
    {
        boolean result;
        result = Remobjects.Elements.System.__Global.op_Equality(fontName, "Helena") || Remobjects.Elements.System.__Global.op_Equality(fontName, "Yehudit") || Remobjects.Elements.System.__Global.op_Equality(fontName, "Rosetta");
        if (!(result)) {
            result = Remobjects.Elements.System.__Global.op_Equality(fontName, "MSS") || Remobjects.Elements.System.__Global.op_Equality(fontName, "Sylvanus") || Remobjects.Elements.System.__Global.op_Equality(fontName, "Peshitta");
        }
        if (!(result)) {
            result = (Remobjects.Elements.System.__Global.op_Equality(fontName, "Salaam") || Remobjects.Elements.System.__Global.op_Equality(fontName, "Lakhish"));
        }
        return result;
    }

    /**
     * Byte entry point. The byte is cast to char and looked up in the char table through a
     * temporary holder seeded with the caller's current glyph, and only the final glyph is copied
     * back into theGlyph.
     */
    public static void MapCharToYehuditGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph)
    {
        VarParameter<Short> glyph = new VarParameter<Short>(Short.valueOf(theGlyph.Value.shortValue()));
        MapCharToYehuditGlyph(((char)theChar), glyph);

        theGlyph.Value = glyph.Value.shortValue();
    }
    // Maps a character code to its glyph index in the Yehudit font; codes without a glyph give 0.
    public static void MapCharToYehuditGlyph(char theChar, @ValueTypeParameter VarParameter<Short> theGlyph) {
        // Each case sets the glyph and returns at once. There is no arithmetic, so every code is
        // looked up individually.
        switch (theChar) {
            // Codes 0, 8 and 29 share glyph 1, code 13 gets glyph 2, and codes 9 and 32 share
            // glyph 3.
            case 0:
                theGlyph.Value = (short) 1;
                return;
            case 8:
                theGlyph.Value = (short) 1;
                return;
            case 9:
                theGlyph.Value = (short) 3;
                return;
            case 13:
                theGlyph.Value = (short) 2;
                return;
            case 29:
                theGlyph.Value = (short) 1;
                return;
            // Codes 30 and 31 are listed but map to 0, the same value the default gives to codes
            // without a glyph.
            case 30:
                theGlyph.Value = (short) 0;
                return;
            case 31:
                theGlyph.Value = (short) 0;
                return;
            case 32:
                theGlyph.Value = (short) 3;
                return;
            // From code 33 on, each code maps to its value minus 29; for example, 33 gives 4 and
            // 75 gives 46.
            case 33:
                theGlyph.Value = (short) 4;
                return;
            case 34:
                theGlyph.Value = (short) 5;
                return;
            case 35:
                theGlyph.Value = (short) 6;
                return;
            case 36:
                theGlyph.Value = (short) 7;
                return;
            case 37:
                theGlyph.Value = (short) 8;
                return;
            case 38:
                theGlyph.Value = (short) 9;
                return;
            case 39:
                theGlyph.Value = (short) 10;
                return;
            case 40:
                theGlyph.Value = (short) 11;
                return;
            case 41:
                theGlyph.Value = (short) 12;
                return;
            case 42:
                theGlyph.Value = (short) 13;
                return;
            case 43:
                theGlyph.Value = (short) 14;
                return;
            case 44:
                theGlyph.Value = (short) 15;
                return;
            case 45:
                theGlyph.Value = (short) 16;
                return;
            case 46:
                theGlyph.Value = (short) 17;
                return;
            case 47:
                theGlyph.Value = (short) 18;
                return;
            case 48:
                theGlyph.Value = (short) 19;
                return;
            case 49:
                theGlyph.Value = (short) 20;
                return;
            case 50:
                theGlyph.Value = (short) 21;
                return;
            case 51:
                theGlyph.Value = (short) 22;
                return;
            case 52:
                theGlyph.Value = (short) 23;
                return;
            case 53:
                theGlyph.Value = (short) 24;
                return;
            case 54:
                theGlyph.Value = (short) 25;
                return;
            case 55:
                theGlyph.Value = (short) 26;
                return;
            case 56:
                theGlyph.Value = (short) 27;
                return;
            case 57:
                theGlyph.Value = (short) 28;
                return;
            case 58:
                theGlyph.Value = (short) 29;
                return;
            case 59:
                theGlyph.Value = (short) 30;
                return;
            case 60:
                theGlyph.Value = (short) 31;
                return;
            case 61:
                theGlyph.Value = (short) 32;
                return;
            case 62:
                theGlyph.Value = (short) 33;
                return;
            case 63:
                theGlyph.Value = (short) 34;
                return;
            case 64:
                theGlyph.Value = (short) 35;
                return;
            case 65:
                theGlyph.Value = (short) 36;
                return;
            case 66:
                theGlyph.Value = (short) 37;
                return;
            case 67:
                theGlyph.Value = (short) 38;
                return;
            case 68:
                theGlyph.Value = (short) 39;
                return;
            case 69:
                theGlyph.Value = (short) 40;
                return;
            case 70:
                theGlyph.Value = (short) 41;
                return;
            case 71:
                theGlyph.Value = (short) 42;
                return;
            case 72:
                theGlyph.Value = (short) 43;
                return;
            case 73:
                theGlyph.Value = (short) 44;
                return;
            case 74:
                theGlyph.Value = (short) 45;
                return;
            case 75:
                theGlyph.Value = (short) 46;
                return;
            // Code 76 maps to 0, and each listed code after it maps one lower than before. From 77
            // the glyph is the code minus 30, so 77 gives 47 and 100 gives 70.
            case 76:
                theGlyph.Value = (short) 0;
                return;
            case 77:
                theGlyph.Value = (short) 47;
                return;
            case 78:
                theGlyph.Value = (short) 48;
                return;
            case 79:
                theGlyph.Value = (short) 49;
                return;
            case 80:
                theGlyph.Value = (short) 50;
                return;
            case 81:
                theGlyph.Value = (short) 51;
                return;
            case 82:
                theGlyph.Value = (short) 52;
                return;
            case 83:
                theGlyph.Value = (short) 53;
                return;
            case 84:
                theGlyph.Value = (short) 54;
                return;
            case 85:
                theGlyph.Value = (short) 55;
                return;
            case 86:
                theGlyph.Value = (short) 56;
                return;
            case 87:
                theGlyph.Value = (short) 57;
                return;
            case 88:
                theGlyph.Value = (short) 58;
                return;
            case 89:
                theGlyph.Value = (short) 59;
                return;
            case 90:
                theGlyph.Value = (short) 60;
                return;
            case 91:
                theGlyph.Value = (short) 61;
                return;
            case 92:
                theGlyph.Value = (short) 62;
                return;
            case 93:
                theGlyph.Value = (short) 63;
                return;
            case 94:
                theGlyph.Value = (short) 64;
                return;
            case 95:
                theGlyph.Value = (short) 65;
                return;
            case 96:
                theGlyph.Value = (short) 66;
                return;
            case 97:
                theGlyph.Value = (short) 67;
                return;
            case 98:
                theGlyph.Value = (short) 68;
                return;
            case 99:
                theGlyph.Value = (short) 69;
                return;
            case 100:
                theGlyph.Value = (short) 70;
                return;
            // Code 101 maps to 0. From 102 the glyph is the code minus 31; for example, 116 gives
            // 85.
            case 101:
                theGlyph.Value = (short) 0;
                return;
            case 102:
                theGlyph.Value = (short) 71;
                return;
            case 103:
                theGlyph.Value = (short) 72;
                return;
            case 104:
                theGlyph.Value = (short) 73;
                return;
            case 105:
                theGlyph.Value = (short) 74;
                return;
            case 106:
                theGlyph.Value = (short) 75;
                return;
            case 107:
                theGlyph.Value = (short) 76;
                return;
            case 108:
                theGlyph.Value = (short) 77;
                return;
            case 109:
                theGlyph.Value = (short) 78;
                return;
            case 110:
                theGlyph.Value = (short) 79;
                return;
            case 111:
                theGlyph.Value = (short) 80;
                return;
            case 112:
                theGlyph.Value = (short) 81;
                return;
            case 113:
                theGlyph.Value = (short) 82;
                return;
            case 114:
                theGlyph.Value = (short) 83;
                return;
            case 115:
                theGlyph.Value = (short) 84;
                return;
            case 116:
                theGlyph.Value = (short) 85;
                return;
            // Code 117 maps to 0. From 118 to 126 the glyph is the code minus 32, ending at 94.
            case 117:
                theGlyph.Value = (short) 0;
                return;
            case 118:
                theGlyph.Value = (short) 86;
                return;
            case 119:
                theGlyph.Value = (short) 87;
                return;
            case 120:
                theGlyph.Value = (short) 88;
                return;
            case 121:
                theGlyph.Value = (short) 89;
                return;
            case 122:
                theGlyph.Value = (short) 90;
                return;
            case 123:
                theGlyph.Value = (short) 91;
                return;
            case 124:
                theGlyph.Value = (short) 92;
                return;
            case 125:
                theGlyph.Value = (short) 93;
                return;
            case 126:
                theGlyph.Value = (short) 94;
                return;
            // Codes 127 and 128 map to 0, while 129 and 130 take glyphs 95 and 96. Codes 131 to
            // 134 have no case, so they reach the default and also get 0.
            case 127:
                theGlyph.Value = (short) 0;
                return;
            case 128:
                theGlyph.Value = (short) 0;
                return;
            case 129:
                theGlyph.Value = (short) 95;
                return;
            case 130:
                theGlyph.Value = (short) 96;
                return;
            // From 135 the glyphs resume at 97 and count up by one per listed code. A code listed
            // with 0 does not advance the count: 151 gives 113, 152 maps to 0, and 153 gives 114.
            case 135:
                theGlyph.Value = (short) 97;
                return;
            case 136:
                theGlyph.Value = (short) 98;
                return;
            case 137:
                theGlyph.Value = (short) 99;
                return;
            case 138:
                theGlyph.Value = (short) 100;
                return;
            case 139:
                theGlyph.Value = (short) 101;
                return;
            case 140:
                theGlyph.Value = (short) 102;
                return;
            case 141:
                theGlyph.Value = (short) 103;
                return;
            case 142:
                theGlyph.Value = (short) 104;
                return;
            case 143:
                theGlyph.Value = (short) 105;
                return;
            case 144:
                theGlyph.Value = (short) 106;
                return;
            case 145:
                theGlyph.Value = (short) 107;
                return;
            case 146:
                theGlyph.Value = (short) 108;
                return;
            case 147:
                theGlyph.Value = (short) 109;
                return;
            case 148:
                theGlyph.Value = (short) 110;
                return;
            case 149:
                theGlyph.Value = (short) 111;
                return;
            case 150:
                theGlyph.Value = (short) 112;
                return;
            case 151:
                theGlyph.Value = (short) 113;
                return;
            case 152:
                theGlyph.Value = (short) 0;
                return;
            case 153:
                theGlyph.Value = (short) 114;
                return;
            case 154:
                theGlyph.Value = (short) 115;
                return;
            case 155:
                theGlyph.Value = (short) 116;
                return;
            // Code 157 maps to 0, and the count resumes at 158 with glyph 118.
            case 156:
                theGlyph.Value = (short) 117;
                return;
            case 157:
                theGlyph.Value = (short) 0;
                return;
            case 158:
                theGlyph.Value = (short) 118;
                return;
            case 159:
                theGlyph.Value = (short) 119;
                return;
            case 160:
                theGlyph.Value = (short) 120;
                return;
            case 161:
                theGlyph.Value = (short) 121;
                return;
            case 162:
                theGlyph.Value = (short) 122;
                return;
            case 163:
                theGlyph.Value = (short) 123;
                return;
            case 164:
                theGlyph.Value = (short) 124;
                return;
            case 165:
                theGlyph.Value = (short) 125;
                return;
            case 166:
                theGlyph.Value = (short) 126;
                return;
            case 167:
                theGlyph.Value = (short) 127;
                return;
            case 168:
                theGlyph.Value = (short) 128;
                return;
            case 169:
                theGlyph.Value = (short) 129;
                return;
            case 170:
                theGlyph.Value = (short) 130;
                return;
            case 171:
                theGlyph.Value = (short) 131;
                return;
            case 172:
                theGlyph.Value = (short) 132;
                return;
            case 173:
                theGlyph.Value = (short) 133;
                return;
            case 174:
                theGlyph.Value = (short) 134;
                return;
            case 175:
                theGlyph.Value = (short) 135;
                return;
            case 176:
                theGlyph.Value = (short) 136;
                return;
            case 177:
                theGlyph.Value = (short) 137;
                return;
            case 178:
                theGlyph.Value = (short) 138;
                return;
            case 179:
                theGlyph.Value = (short) 139;
                return;
            case 180:
                theGlyph.Value = (short) 140;
                return;
            case 181:
                theGlyph.Value = (short) 141;
                return;
            case 182:
                theGlyph.Value = (short) 142;
                return;
            case 183:
                theGlyph.Value = (short) 143;
                return;
            case 184:
                theGlyph.Value = (short) 144;
                return;
            case 185:
                theGlyph.Value = (short) 145;
                return;
            case 186:
                theGlyph.Value = (short) 146;
                return;
            case 187:
                theGlyph.Value = (short) 147;
                return;
            case 188:
                theGlyph.Value = (short) 148;
                return;
            case 189:
                theGlyph.Value = (short) 149;
                return;
            case 190:
                theGlyph.Value = (short) 150;
                return;
            case 191:
                theGlyph.Value = (short) 151;
                return;
            case 192:
                theGlyph.Value = (short) 152;
                return;
            case 193:
                theGlyph.Value = (short) 153;
                return;
            case 194:
                theGlyph.Value = (short) 154;
                return;
            case 195:
                theGlyph.Value = (short) 155;
                return;
            case 196:
                theGlyph.Value = (short) 156;
                return;
            case 197:
                theGlyph.Value = (short) 157;
                return;
            case 198:
                theGlyph.Value = (short) 158;
                return;
            case 199:
                theGlyph.Value = (short) 159;
                return;
            case 200:
                theGlyph.Value = (short) 160;
                return;
            case 201:
                theGlyph.Value = (short) 161;
                return;
            case 202:
                theGlyph.Value = (short) 162;
                return;
            // Codes 203 and 205 map to 0, 204 gets 163, and 206 continues with 164.
            case 203:
                theGlyph.Value = (short) 0;
                return;
            case 204:
                theGlyph.Value = (short) 163;
                return;
            case 205:
                theGlyph.Value = (short) 0;
                return;
            case 206:
                theGlyph.Value = (short) 164;
                return;
            case 207:
                theGlyph.Value = (short) 165;
                return;
            case 208:
                theGlyph.Value = (short) 166;
                return;
            case 209:
                theGlyph.Value = (short) 167;
                return;
            case 210:
                theGlyph.Value = (short) 168;
                return;
            case 211:
                theGlyph.Value = (short) 169;
                return;
            case 212:
                theGlyph.Value = (short) 170;
                return;
            case 213:
                theGlyph.Value = (short) 171;
                return;
            case 214:
                theGlyph.Value = (short) 172;
                return;
            case 215:
                theGlyph.Value = (short) 173;
                return;
            case 216:
                theGlyph.Value = (short) 174;
                return;
            // Code 217 maps to 0, and 218 continues at 175.
            case 217:
                theGlyph.Value = (short) 0;
                return;
            case 218:
                theGlyph.Value = (short) 175;
                return;
            case 219:
                theGlyph.Value = (short) 176;
                return;
            case 220:
                theGlyph.Value = (short) 177;
                return;
            case 221:
                theGlyph.Value = (short) 178;
                return;
            case 222:
                theGlyph.Value = (short) 179;
                return;
            case 223:
                theGlyph.Value = (short) 180;
                return;
            case 224:
                theGlyph.Value = (short) 181;
                return;
            case 225:
                theGlyph.Value = (short) 182;
                return;
            case 226:
                theGlyph.Value = (short) 183;
                return;
            case 227:
                theGlyph.Value = (short) 184;
                return;
            case 228:
                theGlyph.Value = (short) 185;
                return;
            // Code 229 maps to 0, and 230 and 231 take 186 and 187. Codes 232 and 233 have no case
            // and fall to the default 0.
            case 229:
                theGlyph.Value = (short) 0;
                return;
            case 230:
                theGlyph.Value = (short) 186;
                return;
            case 231:
                theGlyph.Value = (short) 187;
                return;
            // Code 234 resumes the count at 188.
            case 234:
                theGlyph.Value = (short) 188;
                return;
            case 235:
                theGlyph.Value = (short) 189;
                return;
            case 236:
                theGlyph.Value = (short) 190;
                return;
            // Code 237 maps to 0, 238 to 242 take 191 to 195, and 243 and 244 have no case.
            case 237:
                theGlyph.Value = (short) 0;
                return;
            case 238:
                theGlyph.Value = (short) 191;
                return;
            case 239:
                theGlyph.Value = (short) 192;
                return;
            case 240:
                theGlyph.Value = (short) 193;
                return;
            case 241:
                theGlyph.Value = (short) 194;
                return;
            case 242:
                theGlyph.Value = (short) 195;
                return;
            // Codes 245 and 246 take 196 and 197, 247 maps to 0, and 248 to 255 take 198 to 205,
            // the highest glyph in this table.
            case 245:
                theGlyph.Value = (short) 196;
                return;
            case 246:
                theGlyph.Value = (short) 197;
                return;
            case 247:
                theGlyph.Value = (short) 0;
                return;
            case 248:
                theGlyph.Value = (short) 198;
                return;
            case 249:
                theGlyph.Value = (short) 199;
                return;
            case 250:
                theGlyph.Value = (short) 200;
                return;
            case 251:
                theGlyph.Value = (short) 201;
                return;
            case 252:
                theGlyph.Value = (short) 202;
                return;
            case 253:
                theGlyph.Value = (short) 203;
                return;
            case 254:
                theGlyph.Value = (short) 204;
                return;
            case 255:
                theGlyph.Value = (short) 205;
                return;
            // Any other code, including every char above 255, gets 0.
            default:
                theGlyph.Value = (short) 0;
                return;
        }
    }

    /**
     * Byte entry point for the char table below. The holder round trip means theGlyph is written
     * exactly once, with the final glyph.
     */
    public static void MapCharToHelenaGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph) {
        VarParameter parameter = new VarParameter<>(Short.valueOf(theGlyph.Value.shortValue()));
        MapCharToHelenaGlyph((char) theChar, parameter);
        theGlyph.Value = ((Short) parameter.Value).shortValue();
    }
	/**
	 * Looks the code up as an offset from 32, returning from each matching case. Codes whose
	 * offset has no case fall to the default, which handles 0 and 13 and otherwise drops out of
	 * the switch to the final assignment of 0.
	 */
	public static void MapCharToHelenaGlyph(char theChar, @ValueTypeParameter VarParameter<Short> theGlyph){
		int tmpChar = theChar;
		switch (tmpChar - 32) {
		// Offsets 0 to 2 (codes 32 to 34) take glyphs 3 to 5. Offsets 3 to 6 (codes 35 to 38) have
		// no case and end as 0.
		case 0: { theGlyph.Value = (short)3; return; } /* ' ' */
		case 1: { theGlyph.Value = (short)4; return; } /* '!' */
		case 2: { theGlyph.Value = (short)5; return; } /* '"' */
		// From offset 7 (code 39) to offset 63 (code 95) the glyph is the offset minus 1, i.e. the
		// code minus 33; for example, 'A' (65) gives 32.
		case 7: { theGlyph.Value = (short)6; return; } /* ''' */
		case 8: { theGlyph.Value = (short)7; return; } /* '(' */
		case 9: { theGlyph.Value = (short)8; return; } /* ')' */
		case 10: { theGlyph.Value = (short)9; return; } /* '*' */
		case 11: { theGlyph.Value = (short)10; return; } /* '+' */
		case 12: { theGlyph.Value = (short)11; return; } /* ',' */
		case 13: { theGlyph.Value = (short)12; return; } /* '-' */
		case 14: { theGlyph.Value = (short)13; return; } /* '.' */
		case 15: { theGlyph.Value = (short)14; return; } /* '/' */
		case 16: { theGlyph.Value = (short)15; return; } /* '0' */
		case 17: { theGlyph.Value = (short)16; return; } /* '1' */
		case 18: { theGlyph.Value = (short)17; return; } /* '2' */
		case 19: { theGlyph.Value = (short)18; return; } /* '3' */
		case 20: { theGlyph.Value = (short)19; return; } /* '4' */
		case 21: { theGlyph.Value = (short)20; return; } /* '5' */
		case 22: { theGlyph.Value = (short)21; return; } /* '6' */
		case 23: { theGlyph.Value = (short)22; return; } /* '7' */
		case 24: { theGlyph.Value = (short)23; return; } /* '8' */
		case 25: { theGlyph.Value = (short)24; return; } /* '9' */
		case 26: { theGlyph.Value = (short)25; return; } /* ':' */
		case 27: { theGlyph.Value = (short)26; return; } /* ';' */
		case 28: { theGlyph.Value = (short)27; return; } /* '<' */
		case 29: { theGlyph.Value = (short)28; return; } /* '=' */
		case 30: { theGlyph.Value = (short)29; return; } /* '>' */
		case 31: { theGlyph.Value = (short)30; return; } /* '?' */
		case 32: { theGlyph.Value = (short)31; return; } /* '@' */
		case 33: { theGlyph.Value = (short)32; return; } /* 'A' */
		case 34: { theGlyph.Value = (short)33; return; } /* 'B' */
		case 35: { theGlyph.Value = (short)34; return; } /* 'C' */
		case 36: { theGlyph.Value = (short)35; return; } /* 'D' */
		case 37: { theGlyph.Value = (short)36; return; } /* 'E' */
		case 38: { theGlyph.Value = (short)37; return; } /* 'F' */
		case 39: { theGlyph.Value = (short)38; return; } /* 'G' */
		case 40: { theGlyph.Value = (short)39; return; } /* 'H' */
		case 41: { theGlyph.Value = (short)40; return; } /* 'I' */
		case 42: { theGlyph.Value = (short)41; return; } /* 'J' */
		case 43: { theGlyph.Value = (short)42; return; } /* 'K' */
		case 44: { theGlyph.Value = (short)43; return; } /* 'L' */
		case 45: { theGlyph.Value = (short)44; return; } /* 'M' */
		case 46: { theGlyph.Value = (short)45; return; } /* 'N' */
		case 47: { theGlyph.Value = (short)46; return; } /* 'O' */
		case 48: { theGlyph.Value = (short)47; return; } /* 'P' */
		case 49: { theGlyph.Value = (short)48; return; } /* 'Q' */
		case 50: { theGlyph.Value = (short)49; return; } /* 'R' */
		case 51: { theGlyph.Value = (short)50; return; } /* 'S' */
		case 52: { theGlyph.Value = (short)51; return; } /* 'T' */
		case 53: { theGlyph.Value = (short)52; return; } /* 'U' */
		case 54: { theGlyph.Value = (short)53; return; } /* 'V' */
		case 55: { theGlyph.Value = (short)54; return; } /* 'W' */
		case 56: { theGlyph.Value = (short)55; return; } /* 'X' */
		case 57: { theGlyph.Value = (short)56; return; } /* 'Y' */
		case 58: { theGlyph.Value = (short)57; return; } /* 'Z' */
		case 59: { theGlyph.Value = (short)58; return; } /* '[' */
		case 60: { theGlyph.Value = (short)59; return; } /* '\' */
		case 61: { theGlyph.Value = (short)60; return; } /* ']' */
		case 62: { theGlyph.Value = (short)61; return; } /* '^' */
		case 63: { theGlyph.Value = (short)62; return; } /* '_' */
		// Offset 64 (code 96) has no case. Offsets 65 to 93 (codes 97 to 125) take the code minus
		// 34; for example, 'a' (97) gives 63. Codes 126 to 129 have no case.
		case 65: { theGlyph.Value = (short)63; return; } /* 'a' */
		case 66: { theGlyph.Value = (short)64; return; } /* 'b' */
		case 67: { theGlyph.Value = (short)65; return; } /* 'c' */
		case 68: { theGlyph.Value = (short)66; return; } /* 'd' */
		case 69: { theGlyph.Value = (short)67; return; } /* 'e' */
		case 70: { theGlyph.Value = (short)68; return; } /* 'f' */
		case 71: { theGlyph.Value = (short)69; return; } /* 'g' */
		case 72: { theGlyph.Value = (short)70; return; } /* 'h' */
		case 73: { theGlyph.Value = (short)71; return; } /* 'i' */
		case 74: { theGlyph.Value = (short)72; return; } /* 'j' */
		case 75: { theGlyph.Value = (short)73; return; } /* 'k' */
		case 76: { theGlyph.Value = (short)74; return; } /* 'l' */
		case 77: { theGlyph.Value = (short)75; return; } /* 'm' */
		case 78: { theGlyph.Value = (short)76; return; } /* 'n' */
		case 79: { theGlyph.Value = (short)77; return; } /* 'o' */
		case 80: { theGlyph.Value = (short)78; return; } /* 'p' */
		case 81: { theGlyph.Value = (short)79; return; } /* 'q' */
		case 82: { theGlyph.Value = (short)80; return; } /* 'r' */
		case 83: { theGlyph.Value = (short)81; return; } /* 's' */
		case 84: { theGlyph.Value = (short)82; return; } /* 't' */
		case 85: { theGlyph.Value = (short)83; return; } /* 'u' */
		case 86: { theGlyph.Value = (short)84; return; } /* 'v' */
		case 87: { theGlyph.Value = (short)85; return; } /* 'w' */
		case 88: { theGlyph.Value = (short)86; return; } /* 'x' */
		case 89: { theGlyph.Value = (short)87; return; } /* 'y' */
		case 90: { theGlyph.Value = (short)88; return; } /* 'z' */
		case 91: { theGlyph.Value = (short)89; return; } /* '{' */
		case 92: { theGlyph.Value = (short)90; return; } /* '|' */
		case 93: { theGlyph.Value = (short)91; return; } /* '}' */
		/* character codes 130 to 255 */
		case 98: { theGlyph.Value = (short)92; return; }
		// The high codes are sparse, and the glyphs rise by one per listed offset. An unlisted
		// code such as 131 (offset 99) gets 0, and 255 (offset 223) gets 184.
		case 103: { theGlyph.Value = (short)93; return; }
		case 106: { theGlyph.Value = (short)94; return; }
		case 109: { theGlyph.Value = (short)95; return; }
		case 110: { theGlyph.Value = (short)96; return; }
		case 113: { theGlyph.Value = (short)97; return; }
		case 114: { theGlyph.Value = (short)98; return; }
		case 119: { theGlyph.Value = (short)99; return; }
		case 122: { theGlyph.Value = (short)100; return; }
		case 124: { theGlyph.Value = (short)101; return; }
		case 127: { theGlyph.Value = (short)102; return; }
		case 128: { theGlyph.Value = (short)103; return; }
		case 129: { theGlyph.Value = (short)104; return; }
		case 130: { theGlyph.Value = (short)105; return; }
		case 131: { theGlyph.Value = (short)106; return; }
		case 132: { theGlyph.Value = (short)107; return; }
		case 133: { theGlyph.Value = (short)108; return; }
		case 134: { theGlyph.Value = (short)109; return; }
		case 135: { theGlyph.Value = (short)110; return; }
		case 136: { theGlyph.Value = (short)111; return; }
		case 137: { theGlyph.Value = (short)112; return; }
		case 138: { theGlyph.Value = (short)113; return; }
		case 139: { theGlyph.Value = (short)114; return; }
		case 140: { theGlyph.Value = (short)115; return; }
		case 141: { theGlyph.Value = (short)116; return; }
		case 142: { theGlyph.Value = (short)117; return; }
		case 143: { theGlyph.Value = (short)118; return; }
		case 144: { theGlyph.Value = (short)119; return; }
		case 145: { theGlyph.Value = (short)120; return; }
		case 146: { theGlyph.Value = (short)121; return; }
		case 147: { theGlyph.Value = (short)122; return; }
		case 148: { theGlyph.Value = (short)123; return; }
		case 150: { theGlyph.Value = (short)124; return; }
		case 151: { theGlyph.Value = (short)125; return; }
		case 152: { theGlyph.Value = (short)126; return; }
		case 153: { theGlyph.Value = (short)127; return; }
		case 155: { theGlyph.Value = (short)128; return; }
		case 156: { theGlyph.Value = (short)129; return; }
		case 157: { theGlyph.Value = (short)130; return; }
		case 158: { theGlyph.Value = (short)131; return; }
		case 159: { theGlyph.Value = (short)132; return; }
		case 160: { theGlyph.Value = (short)133; return; }
		case 161: { theGlyph.Value = (short)134; return; }
		case 162: { theGlyph.Value = (short)135; return; }
		case 163: { theGlyph.Value = (short)136; return; }
		case 164: { theGlyph.Value = (short)137; return; }
		case 165: { theGlyph.Value = (short)138; return; }
		case 166: { theGlyph.Value = (short)139; return; }
		case 167: { theGlyph.Value = (short)140; return; }
		case 168: { theGlyph.Value = (short)141; return; }
		case 170: { theGlyph.Value = (short)142; return; }
		case 174: { theGlyph.Value = (short)143; return; }
		case 175: { theGlyph.Value = (short)144; return; }
		case 176: { theGlyph.Value = (short)145; return; }
		case 177: { theGlyph.Value = (short)146; return; }
		case 178: { theGlyph.Value = (short)147; return; }
		case 179: { theGlyph.Value = (short)148; return; }
		case 180: { theGlyph.Value = (short)149; return; }
		case 181: { theGlyph.Value = (short)150; return; }
		case 182: { theGlyph.Value = (short)151; return; }
		case 183: { theGlyph.Value = (short)152; return; }
		case 186: { theGlyph.Value = (short)153; return; }
		case 187: { theGlyph.Value = (short)154; return; }
		case 188: { theGlyph.Value = (short)155; return; }
		case 189: { theGlyph.Value = (short)156; return; }
		case 190: { theGlyph.Value = (short)157; return; }
		case 191: { theGlyph.Value = (short)158; return; }
		case 192: { theGlyph.Value = (short)159; return; }
		case 193: { theGlyph.Value = (short)160; return; }
		case 194: { theGlyph.Value = (short)161; return; }
		case 195: { theGlyph.Value = (short)162; return; }
		case 196: { theGlyph.Value = (short)163; return; }
		case 197: { theGlyph.Value = (short)164; return; }
		case 199: { theGlyph.Value = (short)165; return; }
		case 202: { theGlyph.Value = (short)166; return; }
		case 203: { theGlyph.Value = (short)167; return; }
		case 204: { theGlyph.Value = (short)168; return; }
		case 206: { theGlyph.Value = (short)169; return; }
		case 207: { theGlyph.Value = (short)170; return; }
		case 208: { theGlyph.Value = (short)171; return; }
		case 209: { theGlyph.Value = (short)172; return; }
		case 210: { theGlyph.Value = (short)173; return; }
		case 213: { theGlyph.Value = (short)174; return; }
		case 214: { theGlyph.Value = (short)175; return; }
		case 215: { theGlyph.Value = (short)176; return; }
		case 216: { theGlyph.Value = (short)177; return; }
		case 217: { theGlyph.Value = (short)178; return; }
		case 218: { theGlyph.Value = (short)179; return; }
		case 219: { theGlyph.Value = (short)180; return; }
		case 220: { theGlyph.Value = (short)181; return; }
		case 221: { theGlyph.Value = (short)182; return; }
		case 222: { theGlyph.Value = (short)183; return; }
		case 223: { theGlyph.Value = (short)184; return; }
		// Codes below 32 give negative offsets and land here, as do unlisted offsets. Code 0 gets
		// glyph 1 and code 13 glyph 2; everything else breaks out to the assignment of 0 below the
		// switch.
		default:
		{
			switch(tmpChar){
			case 0x00: { theGlyph.Value = (short)1; return; }
			case 0x0D: { theGlyph.Value = (short)2; return; }
			}; break;
		}
		}
		/* characters without a glyph */
		theGlyph.Value = (short)0;
	}

	/**
	 * Byte entry point, using the same holder round trip as the other font tables.
	 */
	public static void MapCharToRosettaGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph){
		VarParameter<Short> tmpGlyph = new VarParameter<>(Short.valueOf(theGlyph.Value.shortValue()));
		MapCharToRosettaGlyph((char)theChar, tmpGlyph);
		theGlyph.Value = tmpGlyph.Value.shortValue();
	}



    /**
     * Unlike the tables that return from each case, each case here breaks to a single return at
     * the end. Two long fall-through runs compute the glyph from the code instead of listing it.
     */
    public static void MapCharToRosettaGlyph(char theChar, @ValueTypeParameter VarParameter<Short> theGlyph) {


        switch ((short)theChar) {

            // Control codes share glyphs with the other tables of this shape: 0, 8 and 29 give 1,
            // 13 gives 2, and 9 gives 3, like the space.
            case 0:theGlyph.Value = (short) 1;break;
            case 8:theGlyph.Value = (short) 1;break;
            case 9:theGlyph.Value = (short) 3;break;
            case 13:theGlyph.Value = (short) 2;break;
            case 29:theGlyph.Value = (short) 1;break;

            // Codes 35 to 37 have no case and end as 0 through the default.
            case 32:theGlyph.Value = (short) 3;break;
            case 33:theGlyph.Value = (short) 4;break;
            case 34:theGlyph.Value = (short) 5;break;

            // '&' through '_' map linearly onto glyphs 6..63
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
                // Example: 'A' (65) gives 33, and '_' (95) gives 63.
                theGlyph.Value = (short) (theChar - 32);
                break;

            // Code 96 is listed with 0, so the lowercase run below subtracts 33 rather than 32.
            case 96:theGlyph.Value = (short) 0;break;

            // 'a' through '}' map linearly onto glyphs 64..92
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
                // Example: 'a' (97) gives 64 and '}' (125) gives 92. Codes 126 and 127 have no
                // case and give 0.
                theGlyph.Value = (short) (theChar - 33);
                break;

            // From 128 the glyphs continue at 93, one per listed code. Codes listed with 0 (135,
            // 137 and 163) and codes without a case do not advance the count: 136 gives 100 and
            // 138 gives 101.
            case 128:theGlyph.Value = (short) 93;break;
            case 129:theGlyph.Value = (short) 94;break;
            case 130:theGlyph.Value = (short) 95;break;
            case 131:theGlyph.Value = (short) 96;break;
            case 132:theGlyph.Value = (short) 97;break;
            case 133:theGlyph.Value = (short) 98;break;
            case 134:theGlyph.Value = (short) 99;break;
            case 135:theGlyph.Value = (short) 0;break;
            case 136:theGlyph.Value = (short) 100;break;
            case 137:theGlyph.Value = (short) 0;break;
            case 138:theGlyph.Value = (short) 101;break;
            case 139:theGlyph.Value = (short) 102;break;
            case 140:theGlyph.Value = (short) 103;break;
            case 141:theGlyph.Value = (short) 104;break;
            case 142:theGlyph.Value = (short) 105;break;
            case 143:theGlyph.Value = (short) 106;break;
            case 146:theGlyph.Value = (short) 107;break;
            case 147:theGlyph.Value = (short) 108;break;
            case 148:theGlyph.Value = (short) 109;break;
            case 149:theGlyph.Value = (short) 110;break;
            case 150:theGlyph.Value = (short) 111;break;
            case 153:theGlyph.Value = (short) 112;break;
            case 154:theGlyph.Value = (short) 113;break;
            case 157:theGlyph.Value = (short) 114;break;
            case 158:theGlyph.Value = (short) 115;break;
            case 159:theGlyph.Value = (short) 116;break;
            case 160:theGlyph.Value = (short) 117;break;
            case 161:theGlyph.Value = (short) 118;break;
            case 162:theGlyph.Value = (short) 119;break;
            case 163:theGlyph.Value = (short) 0;break;
            case 164:theGlyph.Value = (short) 120;break;
            case 165:theGlyph.Value = (short) 121;break;
            case 166:theGlyph.Value = (short) 122;break;
            case 167:theGlyph.Value = (short) 123;break;
            case 168:theGlyph.Value = (short) 124;break;
            case 169:theGlyph.Value = (short) 125;break;
            case 171:theGlyph.Value = (short) 126;break;
            case 174:theGlyph.Value = (short) 127;break;
            case 175:theGlyph.Value = (short) 128;break;
            case 176:theGlyph.Value = (short) 129;break;
            case 177:theGlyph.Value = (short) 130;break;
            case 178:theGlyph.Value = (short) 131;break;
            case 179:theGlyph.Value = (short) 132;break;
            case 180:theGlyph.Value = (short) 133;break;
            case 181:theGlyph.Value = (short) 134;break;
            case 183:theGlyph.Value = (short) 135;break;
            case 184:theGlyph.Value = (short) 136;break;
            case 185:theGlyph.Value = (short) 137;break;
            case 186:theGlyph.Value = (short) 138;break;
            case 187:theGlyph.Value = (short) 139;break;
            case 188:theGlyph.Value = (short) 140;break;
            case 189:theGlyph.Value = (short) 141;break;
            case 190:theGlyph.Value = (short) 142;break;
            case 191:theGlyph.Value = (short) 143;break;
            case 192:theGlyph.Value = (short) 144;break;
            case 194:theGlyph.Value = (short) 145;break;
            case 195:theGlyph.Value = (short) 146;break;
            case 197:theGlyph.Value = (short) 147;break;
            case 198:theGlyph.Value = (short) 148;break;
            case 199:theGlyph.Value = (short) 149;break;
            case 200:theGlyph.Value = (short) 150;break;
            case 201:theGlyph.Value = (short) 151;break;
            case 202:theGlyph.Value = (short) 152;break;
            case 204:theGlyph.Value = (short) 153;break;
            case 206:theGlyph.Value = (short) 154;break;
            case 207:theGlyph.Value = (short) 155;break;
            case 208:theGlyph.Value = (short) 156;break;
            case 209:theGlyph.Value = (short) 157;break;
            case 210:theGlyph.Value = (short) 158;break;
            case 211:theGlyph.Value = (short) 159;break;
            case 212:theGlyph.Value = (short) 160;break;
            case 213:theGlyph.Value = (short) 161;break;
            case 214:theGlyph.Value = (short) 162;break;
            case 215:theGlyph.Value = (short) 163;break;
            case 216:theGlyph.Value = (short) 164;break;
            case 217:theGlyph.Value = (short) 165;break;
            case 218:theGlyph.Value = (short) 166;break;
            case 224:theGlyph.Value = (short) 167;break;
            case 225:theGlyph.Value = (short) 168;break;
            case 227:theGlyph.Value = (short) 169;break;
            case 228:theGlyph.Value = (short) 170;break;
            case 230:theGlyph.Value = (short) 171;break;
            case 231:theGlyph.Value = (short) 172;break;
            case 233:theGlyph.Value = (short) 173;break;
            case 234:theGlyph.Value = (short) 174;break;
            case 235:theGlyph.Value = (short) 175;break;
            case 236:theGlyph.Value = (short) 176;break;
            case 237:theGlyph.Value = (short) 177;break;
            case 238:theGlyph.Value = (short) 178;break;
            case 239:theGlyph.Value = (short) 179;break;
            case 240:theGlyph.Value = (short) 180;break;
            case 241:theGlyph.Value = (short) 181;break;
            case 243:theGlyph.Value = (short) 182;break;
            case 244:theGlyph.Value = (short) 183;break;
            case 245:theGlyph.Value = (short) 184;break;
            case 246:theGlyph.Value = (short) 185;break;
            case 248:theGlyph.Value = (short) 186;break;
            case 249:theGlyph.Value = (short) 187;break;
            case 250:theGlyph.Value = (short) 188;break;
            case 251:theGlyph.Value = (short) 189;break;
            case 252:theGlyph.Value = (short) 190;break;
            case 253:theGlyph.Value = (short) 191;break;
            case 254:theGlyph.Value = (short) 192;break;
            case 255:theGlyph.Value = (short) 193;break;
            // Any unlisted code, and every char above 255, gets 0.
            default: theGlyph.Value = (short) 0;           
        }
        return;
    }

    public static void MapCharToMSSGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph) {

        // The local variable has the same name as its type. In the type positions on these lines
        // Java still resolves VarParameter to the class, so the holder is created and used
        // normally.
        VarParameter<Short> VarParameter;
        VarParameter = new VarParameter<Short> (Short.valueOf((short)theGlyph.Value));
        MapCharToMSSGlyph((char) theChar, VarParameter);
        theGlyph.Value = (short) VarParameter.Value;
    }
    /**
     * Uses three nested switches. The first handles codes 32 to 34, the second handles codes from
     * 38 by their offset from 38, and the third is reached only by codes the first two do not
     * list.
     */
    public static void MapCharToMSSGlyph(char theChar, @ValueTypeParameter VarParameter<Short> theGlyph)
    {
        short ch_;
        ch_ = (short) theChar;

        // Offsets 0 to 2 give glyphs 3 to 5 for codes 32 to 34. Codes 35 to 37 pass through both
        // outer switches without a case.
        switch (ch_ - 32)
        {
            case 0:
                theGlyph.Value = (short) 3;
                break;
            case 1:
                theGlyph.Value = (short) 4;
                break;
            case 2:
                theGlyph.Value = (short) 5;
                break;
            default:
                // The offset is taken from 38. Offsets 0 to 88 (codes 38 to 126) take the offset
                // plus 6, i.e. the code minus 32; for example, 'A' (65) is offset 27 and gets 33.
                switch (ch_ - 38)
                {
                    case 0:
                        theGlyph.Value = (short) 6;
                        break;
                    case 1:
                        theGlyph.Value = (short) 7;
                        break;
                    case 2:
                        theGlyph.Value = (short) 8;
                        break;
                    case 3:
                        theGlyph.Value = (short) 9;
                        break;
                    case 4:
                        theGlyph.Value = (short) 10;
                        break;
                    case 5:
                        theGlyph.Value = (short) 11;
                        break;
                    case 6:
                        theGlyph.Value = (short) 12;
                        break;
                    case 7:
                        theGlyph.Value = (short) 13;
                        break;
                    case 8:
                        theGlyph.Value = (short) 14;
                        break;
                    case 9:
                        theGlyph.Value = (short) 15;
                        break;
                    case 10:
                        theGlyph.Value = (short) 16;
                        break;
                    case 11:
                        theGlyph.Value = (short) 17;
                        break;
                    case 12:
                        theGlyph.Value = (short) 18;
                        break;
                    case 13:
                        theGlyph.Value = (short) 19;
                        break;
                    case 14:
                        theGlyph.Value = (short) 20;
                        break;
                    case 15:
                        theGlyph.Value = (short) 21;
                        break;
                    case 16:
                        theGlyph.Value = (short) 22;
                        break;
                    case 17:
                        theGlyph.Value = (short) 23;
                        break;
                    case 18:
                        theGlyph.Value = (short) 24;
                        break;
                    case 19:
                        theGlyph.Value = (short) 25;
                        break;
                    case 20:
                        theGlyph.Value = (short) 26;
                        break;
                    case 21:
                        theGlyph.Value = (short) 27;
                        break;
                    case 22:
                        theGlyph.Value = (short) 28;
                        break;
                    case 23:
                        theGlyph.Value = (short) 29;
                        break;
                    case 24:
                        theGlyph.Value = (short) 30;
                        break;
                    case 25:
                        theGlyph.Value = (short) 31;
                        break;
                    case 26:
                        theGlyph.Value = (short) 32;
                        break;
                    case 27:
                        theGlyph.Value = (short) 33;
                        break;
                    case 28:
                        theGlyph.Value = (short) 34;
                        break;
                    case 29:
                        theGlyph.Value = (short) 35;
                        break;
                    case 30:
                        theGlyph.Value = (short) 36;
                        break;
                    case 31:
                        theGlyph.Value = (short) 37;
                        break;
                    case 32:
                        theGlyph.Value = (short) 38;
                        break;
                    case 33:
                        theGlyph.Value = (short) 39;
                        break;
                    case 34:
                        theGlyph.Value = (short) 40;
                        break;
                    case 35:
                        theGlyph.Value = (short) 41;
                        break;
                    case 36:
                        theGlyph.Value = (short) 42;
                        break;
                    case 37:
                        theGlyph.Value = (short) 43;
                        break;
                    case 38:
                        theGlyph.Value = (short) 44;
                        break;
                    case 39:
                        theGlyph.Value = (short) 45;
                        break;
                    case 40:
                        theGlyph.Value = (short) 46;
                        break;
                    case 41:
                        theGlyph.Value = (short) 47;
                        break;
                    case 42:
                        theGlyph.Value = (short) 48;
                        break;
                    case 43:
                        theGlyph.Value = (short) 49;
                        break;
                    case 44:
                        theGlyph.Value = (short) 50;
                        break;
                    case 45:
                        theGlyph.Value = (short) 51;
                        break;
                    case 46:
                        theGlyph.Value = (short) 52;
                        break;
                    case 47:
                        theGlyph.Value = (short) 53;
                        break;
                    case 48:
                        theGlyph.Value = (short) 54;
                        break;
                    case 49:
                        theGlyph.Value = (short) 55;
                        break;
                    case 50:
                        theGlyph.Value = (short) 56;
                        break;
                    case 51:
                        theGlyph.Value = (short) 57;
                        break;
                    case 52:
                        theGlyph.Value = (short) 58;
                        break;
                    case 53:
                        theGlyph.Value = (short) 59;
                        break;
                    case 54:
                        theGlyph.Value = (short) 60;
                        break;
                    case 55:
                        theGlyph.Value = (short) 61;
                        break;
                    case 56:
                        theGlyph.Value = (short) 62;
                        break;
                    case 57:
                        theGlyph.Value = (short) 63;
                        break;
                    case 58:
                        theGlyph.Value = (short) 64;
                        break;
                    case 59:
                        theGlyph.Value = (short) 65;
                        break;
                    case 60:
                        theGlyph.Value = (short) 66;
                        break;
                    case 61:
                        theGlyph.Value = (short) 67;
                        break;
                    case 62:
                        theGlyph.Value = (short) 68;
                        break;
                    case 63:
                        theGlyph.Value = (short) 69;
                        break;
                    case 64:
                        theGlyph.Value = (short) 70;
                        break;
                    case 65:
                        theGlyph.Value = (short) 71;
                        break;
                    case 66:
                        theGlyph.Value = (short) 72;
                        break;
                    case 67:
                        theGlyph.Value = (short) 73;
                        break;
                    case 68:
                        theGlyph.Value = (short) 74;
                        break;
                    case 69:
                        theGlyph.Value = (short) 75;
                        break;
                    case 70:
                        theGlyph.Value = (short) 76;
                        break;
                    case 71:
                        theGlyph.Value = (short) 77;
                        break;
                    case 72:
                        theGlyph.Value = (short) 78;
                        break;
                    case 73:
                        theGlyph.Value = (short) 79;
                        break;
                    case 74:
                        theGlyph.Value = (short) 80;
                        break;
                    case 75:
                        theGlyph.Value = (short) 81;
                        break;
                    case 76:
                        theGlyph.Value = (short) 82;
                        break;
                    case 77:
                        theGlyph.Value = (short) 83;
                        break;
                    case 78:
                        theGlyph.Value = (short) 84;
                        break;
                    case 79:
                        theGlyph.Value = (short) 85;
                        break;
                    case 80:
                        theGlyph.Value = (short) 86;
                        break;
                    case 81:
                        theGlyph.Value = (short) 87;
                        break;
                    case 82:
                        theGlyph.Value = (short) 88;
                        break;
                    case 83:
                        theGlyph.Value = (short) 89;
                        break;
                    case 84:
                        theGlyph.Value = (short) 90;
                        break;
                    case 85:
                        theGlyph.Value = (short) 91;
                        break;
                    case 86:
                        theGlyph.Value = (short) 92;
                        break;
                    case 87:
                        theGlyph.Value = (short) 93;
                        break;
                    case 88:
                        theGlyph.Value = (short) 94;
                        break;
                    // From offset 91 (code 129) the table is sparse, and glyphs rise by one per
                    // listed offset. For example, offset 162 (code 200) gives 146, and offsets 89
                    // and 90 (codes 127 and 128) have no case.
                    case 91:
                        theGlyph.Value = (short) 95;
                        break;
                    case 92:
                        theGlyph.Value = (short) 96;
                        break;
                    case 97:
                        theGlyph.Value = (short) 97;
                        break;
                    case 99:
                        theGlyph.Value = (short) 98;
                        break;
                    case 100:
                        theGlyph.Value = (short) 99;
                        break;
                    case 102:
                        theGlyph.Value = (short) 100;
                        break;
                    case 103:
                        theGlyph.Value = (short) 101;
                        break;
                    case 104:
                        theGlyph.Value = (short) 102;
                        break;
                    case 106:
                        theGlyph.Value = (short) 103;
                        break;
                    case 107:
                        theGlyph.Value = (short) 104;
                        break;
                    case 108:
                        theGlyph.Value = (short) 105;
                        break;
                    case 110:
                        theGlyph.Value = (short) 106;
                        break;
                    case 111:
                        theGlyph.Value = (short) 107;
                        break;
                    case 113:
                        theGlyph.Value = (short) 108;
                        break;
                    case 115:
                        theGlyph.Value = (short) 109;
                        break;
                    case 116:
                        theGlyph.Value = (short) 110;
                        break;
                    case 117:
                        theGlyph.Value = (short) 111;
                        break;
                    case 118:
                        theGlyph.Value = (short) 112;
                        break;
                    case 120:
                        theGlyph.Value = (short) 113;
                        break;
                    case 121:
                        theGlyph.Value = (short) 114;
                        break;
                    case 122:
                        theGlyph.Value = (short) 115;
                        break;
                    case 123:
                        theGlyph.Value = (short) 116;
                        break;
                    case 124:
                        theGlyph.Value = (short) 117;
                        break;
                    case 125:
                        theGlyph.Value = (short) 118;
                        break;
                    case 126:
                        theGlyph.Value = (short) 119;
                        break;
                    case 127:
                        theGlyph.Value = (short) 120;
                        break;
                    case 128:
                        theGlyph.Value = (short) 121;
                        break;
                    case 129:
                        theGlyph.Value = (short) 122;
                        break;
                    case 131:
                        theGlyph.Value = (short) 123;
                        break;
                    case 132:
                        theGlyph.Value = (short) 124;
                        break;
                    case 133:
                        theGlyph.Value = (short) 125;
                        break;
                    case 135:
                        theGlyph.Value = (short) 126;
                        break;
                    case 136:
                        theGlyph.Value = (short) 127;
                        break;
                    case 137:
                        theGlyph.Value = (short) 128;
                        break;
                    case 138:
                        theGlyph.Value = (short) 129;
                        break;
                    case 140:
                        theGlyph.Value = (short) 130;
                        break;
                    case 141:
                        theGlyph.Value = (short) 131;
                        break;
                    case 142:
                        theGlyph.Value = (short) 132;
                        break;
                    case 144:
                        theGlyph.Value = (short) 133;
                        break;
                    case 145:
                        theGlyph.Value = (short) 134;
                        break;
                    case 146:
                        theGlyph.Value = (short) 135;
                        break;
                    case 147:
                        theGlyph.Value = (short) 136;
                        break;
                    case 148:
                        theGlyph.Value = (short) 137;
                        break;
                    case 152:
                        theGlyph.Value = (short) 138;
                        break;
                    case 153:
                        theGlyph.Value = (short) 139;
                        break;
                    case 155:
                        theGlyph.Value = (short) 140;
                        break;
                    case 156:
                        theGlyph.Value = (short) 141;
                        break;
                    case 157:
                        theGlyph.Value = (short) 142;
                        break;
                    case 158:
                        theGlyph.Value = (short) 143;
                        break;
                    case 159:
                        theGlyph.Value = (short) 144;
                        break;
                    case 161:
                        theGlyph.Value = (short) 145;
                        break;
                    case 162:
                        theGlyph.Value = (short) 146;
                        break;
                    case 163:
                        theGlyph.Value = (short) 147;
                        break;
                    case 168:
                        theGlyph.Value = (short) 149;
                        break;
                    case 169:
                        theGlyph.Value = (short) 150;
                        break;
                    case 170:
                        theGlyph.Value = (short) 151;
                        break;
                    case 171:
                        theGlyph.Value = (short) 152;
                        break;
                    case 172:
                        theGlyph.Value = (short) 153;
                        break;
                    case 173:
                        theGlyph.Value = (short) 154;
                        break;
                    case 174:
                        theGlyph.Value = (short) 155;
                        break;
                    case 175:
                        theGlyph.Value = (short) 156;
                        break;
                    case 176:
                        theGlyph.Value = (short) 157;
                        break;
                    case 177:
                        theGlyph.Value = (short) 158;
                        break;
                    case 180:
                        theGlyph.Value = (short) 159;
                        break;
                    case 182:
                        theGlyph.Value = (short) 160;
                        break;
                    case 183:
                        theGlyph.Value = (short) 161;
                        break;
                    case 186:
                        theGlyph.Value = (short) 162;
                        break;
                    case 189:
                        theGlyph.Value = (short) 163;
                        break;
                    case 191:
                        theGlyph.Value = (short) 164;
                        break;
                    case 196:
                        theGlyph.Value = (short) 165;
                        break;
                    case 198:
                        theGlyph.Value = (short) 166;
                        break;
                    case 200:
                        theGlyph.Value = (short) 167;
                        break;
                    case 203:
                        theGlyph.Value = (short) 168;
                        break;
                    case 204:
                        theGlyph.Value = (short) 169;
                        break;
                    case 207:
                        theGlyph.Value = (short) 170;
                        break;
                    case 212:
                        theGlyph.Value = (short) 171;
                        break;
                    case 213:
                        theGlyph.Value = (short) 172;
                        break;
                    case 214:
                        theGlyph.Value = (short) 173;
                        break;
                    case 215:
                        theGlyph.Value = (short) 174;
                        break;
                    case 216:
                        theGlyph.Value = (short) 175;
                        break;
                    case 217:
                        theGlyph.Value = (short) 176;
                        break;

                    // Reached only by codes that neither outer switch lists. Among those, code 0
                    // gets glyph 1, and the rest, including 13, 35 to 37 and chars above 255, get
                    // 0.
                    default:
                        switch (ch_)
                        {
                            case 0:
                                theGlyph.Value = (short) 1;
                                break;

                            case 32:
                                theGlyph.Value = (short) 3;
                                break;
                            case 33:
                                theGlyph.Value = (short) 4;
                                break;
                            case 34:
                                theGlyph.Value = (short) 5;
                                break;
                            case 38:
                                theGlyph.Value = (short) 6;
                                break;
                            case 39:
                                theGlyph.Value = (short) 7;
                                break;
                            case 40:
                                theGlyph.Value = (short) 8;
                                break;
                            case 41:
                                theGlyph.Value = (short) 9;
                                break;
                            case 42:
                                theGlyph.Value = (short) 10;
                                break;
                            case 43:
                                theGlyph.Value = (short) 11;
                                break;
                            case 44:
                                theGlyph.Value = (short) 12;
                                break;
                            case 45:
                                theGlyph.Value = (short) 13;
                                break;
                            case 46:
                                theGlyph.Value = (short) 14;
                                break;
                            case 47:
                                theGlyph.Value = (short) 15;
                                break;
                            case 48:
                                theGlyph.Value = (short) 16;
                                break;
                            case 49:
                                theGlyph.Value = (short) 17;
                                break;
                            case 50:
                                theGlyph.Value = (short) 18;
                                break;
                            case 51:
                                theGlyph.Value = (short) 19;
                                break;
                            case 52:
                                theGlyph.Value = (short) 20;
                                break;
                            case 53:
                                theGlyph.Value = (short) 21;
                                break;
                            case 54:
                                theGlyph.Value = (short) 22;
                                break;
                            case 55:
                                theGlyph.Value = (short) 23;
                                break;
                            case 56:
                                theGlyph.Value = (short) 24;
                                break;
                            case 57:
                                theGlyph.Value = (short) 25;
                                break;
                            case 58:
                                theGlyph.Value = (short) 26;
                                break;
                            case 59:
                                theGlyph.Value = (short) 27;
                                break;
                            case 60:
                                theGlyph.Value = (short) 28;
                                break;
                            case 61:
                                theGlyph.Value = (short) 29;
                                break;
                            case 62:
                                theGlyph.Value = (short) 30;
                                break;
                            case 63:
                                theGlyph.Value = (short) 31;
                                break;
                            case 64:
                                theGlyph.Value = (short) 32;
                                break;
                            case 65:
                                theGlyph.Value = (short) 33;
                                break;
                            case 66:
                                theGlyph.Value = (short) 34;
                                break;
                            case 67:
                                theGlyph.Value = (short) 35;
                                break;
                            case 68:
                                theGlyph.Value = (short) 36;
                                break;
                            case 69:
                                theGlyph.Value = (short) 37;
                                break;
                            case 70:
                                theGlyph.Value = (short) 38;
                                break;
                            case 71:
                                theGlyph.Value = (short) 39;
                                break;
                            case 72:
                                theGlyph.Value = (short) 40;
                                break;
                            case 73:
                                theGlyph.Value = (short) 41;
                                break;
                            case 74:
                                theGlyph.Value = (short) 42;
                                break;
                            case 75:
                                theGlyph.Value = (short) 43;
                                break;
                            case 76:
                                theGlyph.Value = (short) 44;
                                break;
                            case 77:
                                theGlyph.Value = (short) 45;
                                break;
                            case 78:
                                theGlyph.Value = (short) 46;
                                break;
                            case 79:
                                theGlyph.Value = (short) 47;
                                break;
                            case 80:
                                theGlyph.Value = (short) 48;
                                break;
                            case 81:
                                theGlyph.Value = (short) 49;
                                break;
                            case 82:
                                theGlyph.Value = (short) 50;
                                break;
                            case 83:
                                theGlyph.Value = (short) 51;
                                break;
                            case 84:
                                theGlyph.Value = (short) 52;
                                break;
                            case 85:
                                theGlyph.Value = (short) 53;
                                break;
                            case 86:
                                theGlyph.Value = (short) 54;
                                break;
                            case 87:
                                theGlyph.Value = (short) 55;
                                break;
                            case 88:
                                theGlyph.Value = (short) 56;
                                break;
                            case 89:
                                theGlyph.Value = (short) 57;
                                break;
                            case 90:
                                theGlyph.Value = (short) 58;
                                break;
                            case 91:
                                theGlyph.Value = (short) 59;
                                break;
                            case 92:
                                theGlyph.Value = (short) 60;
                                break;
                            case 93:
                                theGlyph.Value = (short) 61;
                                break;
                            case 94:
                                theGlyph.Value = (short) 62;
                                break;
                            case 95:
                                theGlyph.Value = (short) 63;
                                break;
                            case 96:
                                theGlyph.Value = (short) 64;
                                break;
                            case 97:
                                theGlyph.Value = (short) 65;
                                break;
                            case 98:
                                theGlyph.Value = (short) 66;
                                break;
                            case 99:
                                theGlyph.Value = (short) 67;
                                break;
                            case 100:
                                theGlyph.Value = (short) 68;
                                break;
                            case 101:
                                theGlyph.Value = (short) 69;
                                break;
                            case 102:
                                theGlyph.Value = (short) 70;
                                break;
                            case 103:
                                theGlyph.Value = (short) 71;
                                break;
                            case 104:
                                theGlyph.Value = (short) 72;
                                break;
                            case 105:
                                theGlyph.Value = (short) 73;
                                break;
                            case 106:
                                theGlyph.Value = (short) 74;
                                break;
                            case 107:
                                theGlyph.Value = (short) 75;
                                break;
                            case 108:
                                theGlyph.Value = (short) 76;
                                break;
                            case 109:
                                theGlyph.Value = (short) 77;
                                break;
                            case 110:
                                theGlyph.Value = (short) 78;
                                break;
                            case 111:
                                theGlyph.Value = (short) 79;
                                break;
                            case 112:
                                theGlyph.Value = (short) 80;
                                break;
                            case 113:
                                theGlyph.Value = (short) 81;
                                break;
                            case 114:
                                theGlyph.Value = (short) 82;
                                break;
                            case 115:
                                theGlyph.Value = (short) 83;
                                break;
                            case 116:
                                theGlyph.Value = (short) 84;
                                break;
                            case 117:
                                theGlyph.Value = (short) 85;
                                break;
                            case 118:
                                theGlyph.Value = (short) 86;
                                break;
                            case 119:
                                theGlyph.Value = (short) 87;
                                break;
                            case 120:
                                theGlyph.Value = (short) 88;
                                break;
                            case 121:
                                theGlyph.Value = (short) 89;
                                break;
                            case 122:
                                theGlyph.Value = (short) 90;
                                break;
                            case 123:
                                theGlyph.Value = (short) 91;
                                break;
                            case 124:
                                theGlyph.Value = (short) 92;
                                break;
                            case 125:
                                theGlyph.Value = (short) 93;
                                break;
                            case 126:
                                theGlyph.Value = (short) 94;
                                break;
                            case 129:
                                theGlyph.Value = (short) 95;
                                break;
                            case 130:
                                theGlyph.Value = (short) 96;
                                break;
                            case 135:
                                theGlyph.Value = (short) 97;
                                break;
                            case 137:
                                theGlyph.Value = (short) 98;
                                break;
                            case 138:
                                theGlyph.Value = (short) 99;
                                break;
                            case 140:
                                theGlyph.Value = (short) 100;
                                break;
                            case 141:
                                theGlyph.Value = (short) 101;
                                break;
                            case 142:
                                theGlyph.Value = (short) 102;
                                break;
                            case 144:
                                theGlyph.Value = (short) 103;
                                break;
                            case 145:
                                theGlyph.Value = (short) 104;
                                break;
                            case 146:
                                theGlyph.Value = (short) 105;
                                break;
                            case 148:
                                theGlyph.Value = (short) 106;
                                break;
                            case 149:
                                theGlyph.Value = (short) 107;
                                break;
                            case 151:
                                theGlyph.Value = (short) 108;
                                break;
                            case 153:
                                theGlyph.Value = (short) 109;
                                break;
                            case 154:
                                theGlyph.Value = (short) 110;
                                break;
                            case 155:
                                theGlyph.Value = (short) 111;
                                break;
                            case 156:
                                theGlyph.Value = (short) 112;
                                break;
                            case 158:
                                theGlyph.Value = (short) 113;
                                break;
                            case 159:
                                theGlyph.Value = (short) 114;
                                break;
                            case 160:
                                theGlyph.Value = (short) 115;
                                break;
                            case 161:
                                theGlyph.Value = (short) 116;
                                break;
                            case 162:
                                theGlyph.Value = (short) 117;
                                break;
                            case 163:
                                theGlyph.Value = (short) 118;
                                break;
                            case 164:
                                theGlyph.Value = (short) 119;
                                break;
                            case 165:
                                theGlyph.Value = (short) 120;
                                break;
                            case 166:
                                theGlyph.Value = (short) 121;
                                break;
                            case 167:
                                theGlyph.Value = (short) 122;
                                break;
                            case 169:
                                theGlyph.Value = (short) 123;
                                break;
                            case 170:
                                theGlyph.Value = (short) 124;
                                break;
                            case 171:
                                theGlyph.Value = (short) 125;
                                break;
                            case 173:
                                theGlyph.Value = (short) 126;
                                break;
                            case 174:
                                theGlyph.Value = (short) 127;
                                break;
                            case 175:
                                theGlyph.Value = (short) 128;
                                break;
                            case 176:
                                theGlyph.Value = (short) 129;
                                break;
                            case 178:
                                theGlyph.Value = (short) 130;
                                break;
                            case 179:
                                theGlyph.Value = (short) 131;
                                break;
                            case 180:
                                theGlyph.Value = (short) 132;
                                break;
                            case 182:
                                theGlyph.Value = (short) 133;
                                break;
                            case 183:
                                theGlyph.Value = (short) 134;
                                break;
                            case 184:
                                theGlyph.Value = (short) 135;
                                break;
                            case 185:
                                theGlyph.Value = (short) 136;
                                break;
                            case 186:
                                theGlyph.Value = (short) 137;
                                break;
                            case 190:
                                theGlyph.Value = (short) 138;
                                break;
                            case 191:
                                theGlyph.Value = (short) 139;
                                break;
                            case 193:
                                theGlyph.Value = (short) 140;
                                break;
                            case 194:
                                theGlyph.Value = (short) 141;
                                break;
                            case 195:
                                theGlyph.Value = (short) 142;
                                break;
                            case 196:
                                theGlyph.Value = (short) 143;
                                break;
                            case 197:
                                theGlyph.Value = (short) 144;
                                break;
                            case 199:
                                theGlyph.Value = (short) 145;
                                break;
                            case 200:
                                theGlyph.Value = (short) 146;
                                break;
                            case 201:
                                theGlyph.Value = (short) 147;
                                break;
                            case 206:
                                theGlyph.Value = (short) 149;
                                break;
                            case 207:
                                theGlyph.Value = (short) 150;
                                break;
                            case 208:
                                theGlyph.Value = (short) 151;
                                break;
                            case 209:
                                theGlyph.Value = (short) 152;
                                break;
                            case 210:
                                theGlyph.Value = (short) 153;
                                break;
                            case 211:
                                theGlyph.Value = (short) 154;
                                break;
                            case 212:
                                theGlyph.Value = (short) 155;
                                break;
                            case 213:
                                theGlyph.Value = (short) 156;
                                break;
                            case 214:
                                theGlyph.Value = (short) 157;
                                break;
                            case 215:
                                theGlyph.Value = (short) 158;
                                break;
                            case 218:
                                theGlyph.Value = (short) 159;
                                break;
                            case 220:
                                theGlyph.Value = (short) 160;
                                break;
                            case 221:
                                theGlyph.Value = (short) 161;
                                break;
                            case 224:
                                theGlyph.Value = (short) 162;
                                break;
                            case 227:
                                theGlyph.Value = (short) 163;
                                break;
                            case 229:
                                theGlyph.Value = (short) 164;
                                break;
                            case 234:
                                theGlyph.Value = (short) 165;
                                break;
                            case 236:
                                theGlyph.Value = (short) 166;
                                break;
                            case 238:
                                theGlyph.Value = (short) 167;
                                break;
                            case 241:
                                theGlyph.Value = (short) 168;
                                break;
                            case 242:
                                theGlyph.Value = (short) 169;
                                break;
                            case 245:
                                theGlyph.Value = (short) 170;
                                break;
                            case 250:
                                theGlyph.Value = (short) 171;
                                break;
                            case 251:
                                theGlyph.Value = (short) 172;
                                break;
                            case 252:
                                theGlyph.Value = (short) 173;
                                break;
                            case 253:
                                theGlyph.Value = (short) 174;
                                break;
                            case 254:
                                theGlyph.Value = (short) 175;
                                break;
                            case 255:
                                theGlyph.Value = (short) 176;
                                break;
                            default:
                                theGlyph.Value = (short) 0;
                                break;
                        }
                        break;
                }
        }
    }


    /**
     * Byte entry point. The char overload below does the lookup, and only its final glyph is
     * copied back.
     */
    public static void MapCharToSylvanusGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph)
    {
        VarParameter<Short> charGlyph;
        charGlyph = new VarParameter<Short>((short) theGlyph.Value);

        MapCharToSylvanusGlyph((char) theChar, charGlyph);
        theGlyph.Value = (short) charGlyph.Value;

    }

	/**
	 * Maps a character to a glyph index of the Sylvanus font.
	 * Characters without a glyph map to 0.
	 *
	 * Arguments
	 *    theChar  : char (value or variable)
	 *    theGlyph : short (parameter)
	 */	
	public static void MapCharToSylvanusGlyph(char theChar, 
		@ValueTypeParameter VarParameter<Short> theGlyph) {
		// Mainly maps the Unicode pages
		//	U+0020 ... U+007F - basic Latin.
		//	U+00A0 ... U+00FF - Latin 1 Supplement.
				
		switch ((short)theChar) {
			// Every case breaks to the single return. NUL and carriage return are the only control
			// codes handled, so tab (9) gets 0.
			case 0:		theGlyph.Value = (short)1;	break;	// NUL
			case 13:	theGlyph.Value = (short)2;	break;	// Carriage return
			case 32:	theGlyph.Value = (short)3;	break;	// Space
			case 33:	theGlyph.Value = (short)4;	break;	// !
			case 34:	theGlyph.Value = (short)5;	break;	// "
			case 35:	theGlyph.Value = (short)6;	break;	// #
			case 36:	theGlyph.Value = (short)7;	break;	// $
			// Code 37 has no case, so it falls to the default; the glyphs then count up from 8 at
			// code 38.
			case 38:	theGlyph.Value = (short)8;	break;	// &
			case 39:	theGlyph.Value = (short)9;	break;	// '
			case 40:	theGlyph.Value = (short)10;	break;	// (
			case 41:	theGlyph.Value = (short)11;	break;	// )
			case 42:	theGlyph.Value = (short)12;	break;	// *
			case 43:	theGlyph.Value = (short)13;	break;	// +
			case 44:	theGlyph.Value = (short)14;	break;	// ,
			case 45:	theGlyph.Value = (short)15;	break;	// -
			case 46:	theGlyph.Value = (short)16;	break;	// .
			// Code 47 has no case. The digits 48 to 57 take 17 to 26, i.e. the code minus 31.
			case 48:	theGlyph.Value = (short)17;	break;	// 0
			case 49:	theGlyph.Value = (short)18;	break;	// 1
			case 50:	theGlyph.Value = (short)19;	break;	// 2
			case 51:	theGlyph.Value = (short)20;	break;	// 3
			case 52:	theGlyph.Value = (short)21;	break;	// 4
			case 53:	theGlyph.Value = (short)22;	break;	// 5
			case 54:	theGlyph.Value = (short)23;	break;	// 6
			case 55:	theGlyph.Value = (short)24;	break;	// 7
			case 56:	theGlyph.Value = (short)25;	break;	// 8
			case 57:	theGlyph.Value = (short)26;	break;	// 9
			case 58:	theGlyph.Value = (short)27;	break;	// :
			case 59:	theGlyph.Value = (short)28;	break;	// ;
			case 60:	theGlyph.Value = (short)29;	break;	// <
			case 61:	theGlyph.Value = (short)30;	break;	// =
			case 62:	theGlyph.Value = (short)31;	break;	// >
			case 63:	theGlyph.Value = (short)32;	break;	// ?
			case 64:	theGlyph.Value = (short)33;	break;	// @
			// Capitals take the code minus 31; for example, 'A' (65) gives 34 and 'Z' (90) gives
			// 59.
			case 65:	theGlyph.Value = (short)34;	break;	// A
			case 66:	theGlyph.Value = (short)35;	break;	// B
			case 67:	theGlyph.Value = (short)36;	break;	// C
			case 68:	theGlyph.Value = (short)37;	break;	// D
			case 69:	theGlyph.Value = (short)38;	break;	// E
			case 70:	theGlyph.Value = (short)39;	break;	// F
			case 71:	theGlyph.Value = (short)40;	break;	// G
			case 72:	theGlyph.Value = (short)41;	break;	// H
			case 73:	theGlyph.Value = (short)42;	break;	// I
			case 74:	theGlyph.Value = (short)43;	break;	// J
			case 75:	theGlyph.Value = (short)44;	break;	// K
			case 76:	theGlyph.Value = (short)45;	break;	// L
			case 77:	theGlyph.Value = (short)46;	break;	// M
			case 78:	theGlyph.Value = (short)47;	break;	// N
			case 79:	theGlyph.Value = (short)48;	break;	// O
			case 80:	theGlyph.Value = (short)49;	break;	// P
			case 81:	theGlyph.Value = (short)50;	break;	// Q
			case 82:	theGlyph.Value = (short)51;	break;	// R
			case 83:	theGlyph.Value = (short)52;	break;	// S
			case 84:	theGlyph.Value = (short)53;	break;	// T
			case 85:	theGlyph.Value = (short)54;	break;	// U
			case 86:	theGlyph.Value = (short)55;	break;	// V
			case 87:	theGlyph.Value = (short)56;	break;	// W
			case 88:	theGlyph.Value = (short)57;	break;	// X
			case 89:	theGlyph.Value = (short)58;	break;	// Y
			case 90:	theGlyph.Value = (short)59;	break;	// Z
			case 91:	theGlyph.Value = (short)60;	break;	// [
			case 92:	theGlyph.Value = (short)61;	break;	// backslash
			case 93:	theGlyph.Value = (short)62;	break;	// ]
			// Codes 94 and 96 have no case. '_' gets 63, and the lowercase letters 97 to 122 take
			// the code minus 33, so 'a' gives 64.
			case 95:	theGlyph.Value = (short)63;	break;	// _
			case 97:	theGlyph.Value = (short)64;	break;	// a
			case 98:	theGlyph.Value = (short)65;	break;	// b
			case 99:	theGlyph.Value = (short)66;	break;	// c
			case 100:	theGlyph.Value = (short)67;	break;	// d
			case 101:	theGlyph.Value = (short)68;	break;	// e
			case 102:	theGlyph.Value = (short)69;	break;	// f
			case 103:	theGlyph.Value = (short)70;	break;	// g
			case 104:	theGlyph.Value = (short)71;	break;	// h
			case 105:	theGlyph.Value = (short)72;	break;	// i
			case 106:	theGlyph.Value = (short)73;	break;	// j
			case 107:	theGlyph.Value = (short)74;	break;	// k
			case 108:	theGlyph.Value = (short)75;	break;	// l
			case 109:	theGlyph.Value = (short)76;	break;	// m
			case 110:	theGlyph.Value = (short)77;	break;	// n
			case 111:	theGlyph.Value = (short)78;	break;	// o
			case 112:	theGlyph.Value = (short)79;	break;	// p
			case 113:	theGlyph.Value = (short)80;	break;	// q
			case 114:	theGlyph.Value = (short)81;	break;	// r
			case 115:	theGlyph.Value = (short)82;	break;	// s
			case 116:	theGlyph.Value = (short)83;	break;	// t
			case 117:	theGlyph.Value = (short)84;	break;	// u
			case 118:	theGlyph.Value = (short)85;	break;	// v
			case 119:	theGlyph.Value = (short)86;	break;	// w
			case 120:	theGlyph.Value = (short)87;	break;	// x
			case 121:	theGlyph.Value = (short)88;	break;	// y
			case 122:	theGlyph.Value = (short)89;	break;	// z
			case 123:	theGlyph.Value = (short)90;	break;	// {
			case 124:	theGlyph.Value = (short)91;	break;	// |
			case 125:	theGlyph.Value = (short)92;	break;	// }
			// Between 126 and 159 only 129, 130, 140 and 141 have glyphs; the rest, including 126
			// and 127, give 0.
			case 129:	theGlyph.Value = (short)93;	break;	// U+0081
			case 130:	theGlyph.Value = (short)94;	break;	// U+0082
			case 140:	theGlyph.Value = (short)95;	break;	// U+008C
			case 141:	theGlyph.Value = (short)96;	break;	// U+008D
			
			// From 160 the glyphs count up from 97, one per listed code. Codes without a case,
			// such as 164, 176, 179, 188 and 192, give 0 and do not advance the count.
			case 160:	theGlyph.Value = (short)97; 		break;	// no break space
			case 161:	theGlyph.Value = (short)98; 		break;	// Inverted !
			case 162:	theGlyph.Value = (short)99; 		break;	// cent
			case 163:	theGlyph.Value = (short)100; 		break;	// pound
			case 165:	theGlyph.Value = (short)101; 		break;	// yen
			case 166:	theGlyph.Value = (short)102;		break;	// broken bar
			case 167:	theGlyph.Value = (short)103; 		break;	// section
			case 168:	theGlyph.Value = (short)104; 		break;	// umlaut
			case 169:	theGlyph.Value = (short)105; 		break;	// (c)
			case 170:	theGlyph.Value = (short)106; 		break;	// a superscript
			case 171:	theGlyph.Value = (short)107; 		break;	// <<
			case 172:	theGlyph.Value = (short)108; 		break;	// Not
			case 173:	theGlyph.Value = (short)109; 		break;	// Soft hyphen
			case 174:	theGlyph.Value = (short)110; 		break;	// (r)
			case 175:	theGlyph.Value = (short)111; 		break;	// macron
			case 177:	theGlyph.Value = (short)112; 		break;	// plusminus
			case 178:	theGlyph.Value = (short)113; 		break;	// 2 superscript
			case 180:	theGlyph.Value = (short)114; 		break;	// acute accent
			case 181:	theGlyph.Value = (short)115; 		break;	// micro
			case 182:	theGlyph.Value = (short)116; 		break;	// paragraph
			case 183:	theGlyph.Value = (short)117; 		break;	// middle dot
			case 184:	theGlyph.Value = (short)118; 		break;	// cedilla
			case 185:	theGlyph.Value = (short)119; 		break;	// 1 superscript
			case 186:	theGlyph.Value = (short)120; 		break;	// o superscript
			case 187:	theGlyph.Value = (short)121; 		break;	// >>
			case 189:	theGlyph.Value = (short)122; 		break;	// half
			case 190:	theGlyph.Value = (short)123; 		break;	// threequarters
			case 191:	theGlyph.Value = (short)124; 		break;	// inverted ?
			case 193:	theGlyph.Value = (short)125; 		break;	// A aigu
			case 194:	theGlyph.Value = (short)126; 		break;	// A Circonflexe
			case 195:	theGlyph.Value = (short)127; 		break;	// A ~
			case 196:	theGlyph.Value = (short)128; 		break;	// A umlaut
			case 197:	theGlyph.Value = (short)129; 		break;	// A ring
			case 198:	theGlyph.Value = (short)130; 		break;	// AE ligature
			case 199:	theGlyph.Value = (short)131; 		break;	// C cedilla
			case 200:	theGlyph.Value = (short)132; 		break;	// E Grave
			case 202:	theGlyph.Value = (short)133; 		break;	// E Circ
			case 206:	theGlyph.Value = (short)134; 		break;	// I Circ
			case 209:	theGlyph.Value = (short)135; 		break;	// N ~
			case 210:	theGlyph.Value = (short)136; 		break;	// O Grave
			case 211:	theGlyph.Value = (short)137; 		break;	// O Aigu
			case 212:	theGlyph.Value = (short)138; 		break;	// O Circ
			case 213:	theGlyph.Value = (short)139; 		break;	// O ~
			case 215:	theGlyph.Value = (short)140; 		break;	// Times
			case 218:	theGlyph.Value = (short)141; 		break;	// U Aigu
			case 220:	theGlyph.Value = (short)142; 		break;	// U umlaut
			case 221:	theGlyph.Value = (short)143; 		break;	// Y Aigu
			case 224:	theGlyph.Value = (short)144; 		break;	// a grave
			case 227:	theGlyph.Value = (short)145; 		break;	// a ~
			case 228:	theGlyph.Value = (short)146; 		break;	// a umlaut
			case 229:	theGlyph.Value = (short)147; 		break;	// a ring
			case 231:	theGlyph.Value = (short)148; 		break;	// c cedilla
			case 234:	theGlyph.Value = (short)149; 		break;	// e circonflexe
			case 235:	theGlyph.Value = (short)150; 		break;	// e umlaut
			case 236:	theGlyph.Value = (short)151; 		break;	// i grave
			case 238:	theGlyph.Value = (short)152; 		break;	// i circ
			case 239:	theGlyph.Value = (short)153; 		break;	// i umlaut
			case 241:	theGlyph.Value = (short)154; 		break;	// n ~
			case 242:	theGlyph.Value = (short)155; 		break;	// o grave
			case 245:	theGlyph.Value = (short)156; 		break;	// o ~
			case 246:	theGlyph.Value = (short)157; 		break;	// o umlaut
			case 247:	theGlyph.Value = (short)158; 		break;	// division
			case 248:	theGlyph.Value = (short)159; 		break;	// o barre
			case 249:	theGlyph.Value = (short)160; 		break;	// u grave
			case 250:	theGlyph.Value = (short)161; 		break;	// u aigu
			case 251:	theGlyph.Value = (short)162; 		break;	// u circ
			case 252:	theGlyph.Value = (short)163; 		break;	// u umlaut
			case 254:	theGlyph.Value = (short)164; 		break;	// thorn
			case 255:	theGlyph.Value = (short)165; 		break;	// y umlaut
			
			// Unlisted codes, and every char above 255, end here.
			default:	
				// No glyph for this character.
				theGlyph.Value  = (short) 0;	break;
		}// switch

		return;

	}// MapCharToSylvanusGlyph()
	
	/**
	 * Maps a single byte to a Syriac font glyph by widening it to a char
	 * and using the char overload.
	 *
	 * Arguments
	 *    theChar  : Single byte value
	 *    theGlyph : Output: mapped font glyph
	 */
	public static void
	MapCharToSyriacGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph) {

		// Byte entry point. The holder starts with the caller's glyph value, and the char
		// overload's result is copied back.
		VarParameter<Short> parameter = new VarParameter<>(theGlyph.Value);
		MapCharToSyriacGlyph((char) theChar, parameter);
		theGlyph.Value = parameter.Value;

	}// MapCharToSyriacGlyph()
	
	// Maps a Syriac character, by code point, to its glyph index; unmapped characters give 0.
	public static void MapCharToSyriacGlyph(final char theChar, final @ValueTypeParameter VarParameter<Short> theGlyph)
	{
		
		// The switch matches char constants, and every case breaks, so the glyph is set exactly
		// once. The values are written in hex; for example, 0x21 is 33.
		switch(theChar){
			// NUL and carriage return are the only control codes with glyphs, 1 and 2.
			case (char)0:
				theGlyph.Value = (short) 0x1;
				break;
			case (char)13:
				theGlyph.Value = (short) 0x2;
				break;
			// Codes 32 to 36 take the code minus 29. Codes 37 and 38 have no case and give 0.
			case (char)32:
				theGlyph.Value = (short) 0x3;
				break;
			case (char)33:
				theGlyph.Value = (short) 0x4;
				break;
			case (char)34:
				theGlyph.Value = (short) 0x5;
				break;
			case (char)35:
				theGlyph.Value = (short) 0x6;
				break;
			case (char)36:
				theGlyph.Value = (short) 0x7;
				break;
			// Codes 39 to 46 take the code minus 31; for example, 44 gives 0xd (13). Code 47 has
			// no case.
			case (char)39:
				theGlyph.Value = (short) 0x8;
				break;
			case (char)40:
				theGlyph.Value = (short) 0x9;
				break;
			case (char)41:
				theGlyph.Value = (short) 0xa;
				break;
			case (char)42:
				theGlyph.Value = (short) 0xb;
				break;
			case (char)43:
				theGlyph.Value = (short) 0xc;
				break;
			case (char)44:
				theGlyph.Value = (short) 0xd;
				break;
			case (char)45:
				theGlyph.Value = (short) 0xe;
				break;
			case (char)46:
				theGlyph.Value = (short) 0xf;
				break;
			// Codes 48 to 93 take the code minus 32, ending with 93 at 0x3d (61). Code 94 has no
			// case.
			case (char)48:
				theGlyph.Value = (short) 0x10;
				break;
			case (char)49:
				theGlyph.Value = (short) 0x11;
				break;
			case (char)50:
				theGlyph.Value = (short) 0x12;
				break;
			case (char)51:
				theGlyph.Value = (short) 0x13;
				break;
			case (char)52:
				theGlyph.Value = (short) 0x14;
				break;
			case (char)53:
				theGlyph.Value = (short) 0x15;
				break;
			case (char)54:
				theGlyph.Value = (short) 0x16;
				break;
			case (char)55:
				theGlyph.Value = (short) 0x17;
				break;
			case (char)56:
				theGlyph.Value = (short) 0x18;
				break;
			case (char)57:
				theGlyph.Value = (short) 0x19;
				break;
			case (char)58:
				theGlyph.Value = (short) 0x1a;
				break;
			case (char)59:
				theGlyph.Value = (short) 0x1b;
				break;
			case (char)60:
				theGlyph.Value = (short) 0x1c;
				break;
			case (char)61:
				theGlyph.Value = (short) 0x1d;
				break;
			case (char)62:
				theGlyph.Value = (short) 0x1e;
				break;
			case (char)63:
				theGlyph.Value = (short) 0x1f;
				break;
			case (char)64:
				theGlyph.Value = (short) 0x20;
				break;
			case (char)65:
				theGlyph.Value = (short) 0x21;
				break;
			case (char)66:
				theGlyph.Value = (short) 0x22;
				break;
			case (char)67:
				theGlyph.Value = (short) 0x23;
				break;
			case (char)68:
				theGlyph.Value = (short) 0x24;
				break;
			case (char)69:
				theGlyph.Value = (short) 0x25;
				break;
			case (char)70:
				theGlyph.Value = (short) 0x26;
				break;
			case (char)71:
				theGlyph.Value = (short) 0x27;
				break;
			case (char)72:
				theGlyph.Value = (short) 0x28;
				break;
			case (char)73:
				theGlyph.Value = (short) 0x29;
				break;
			case (char)74:
				theGlyph.Value = (short) 0x2a;
				break;
			case (char)75:
				theGlyph.Value = (short) 0x2b;
				break;
			case (char)76:
				theGlyph.Value = (short) 0x2c;
				break;
			case (char)77:
				theGlyph.Value = (short) 0x2d;
				break;
			case (char)78:
				theGlyph.Value = (short) 0x2e;
				break;
			case (char)79:
				theGlyph.Value = (short) 0x2f;
				break;
			case (char)80:
				theGlyph.Value = (short) 0x30;
				break;
			case (char)81:
				theGlyph.Value = (short) 0x31;
				break;
			case (char)82:
				theGlyph.Value = (short) 0x32;
				break;
			case (char)83:
				theGlyph.Value = (short) 0x33;
				break;
			case (char)84:
				theGlyph.Value = (short) 0x34;
				break;
			case (char)85:
				theGlyph.Value = (short) 0x35;
				break;
			case (char)86:
				theGlyph.Value = (short) 0x36;
				break;
			case (char)87:
				theGlyph.Value = (short) 0x37;
				break;
			case (char)88:
				theGlyph.Value = (short) 0x38;
				break;
			case (char)89:
				theGlyph.Value = (short) 0x39;
				break;
			case (char)90:
				theGlyph.Value = (short) 0x3a;
				break;
			case (char)91:
				theGlyph.Value = (short) 0x3b;
				break;
			case (char)92:
				theGlyph.Value = (short) 0x3c;
				break;
			case (char)93:
				theGlyph.Value = (short) 0x3d;
				break;
			// Code 95 gives 0x3e, and 96 has no case. The lowercase codes 97 to 123 take the code
			// minus 34, so 'a' gives 0x3f (63). Code 124 has no case, and 125 gives 0x5a.
			case (char)95:
				theGlyph.Value = (short) 0x3e;
				break;
			case (char)97:
				theGlyph.Value = (short) 0x3f;
				break;
			case (char)98:
				theGlyph.Value = (short) 0x40;
				break;
			case (char)99:
				theGlyph.Value = (short) 0x41;
				break;
			case (char)100:
				theGlyph.Value = (short) 0x42;
				break;
			case (char)101:
				theGlyph.Value = (short) 0x43;
				break;
			case (char)102:
				theGlyph.Value = (short) 0x44;
				break;
			case (char)103:
				theGlyph.Value = (short) 0x45;
				break;
			case (char)104:
				theGlyph.Value = (short) 0x46;
				break;
			case (char)105:
				theGlyph.Value = (short) 0x47;
				break;
			case (char)106:
				theGlyph.Value = (short) 0x48;
				break;
			case (char)107:
				theGlyph.Value = (short) 0x49;
				break;
			case (char)108:
				theGlyph.Value = (short) 0x4a;
				break;
			case (char)109:
				theGlyph.Value = (short) 0x4b;
				break;
			case (char)110:
				theGlyph.Value = (short) 0x4c;
				break;
			case (char)111:
				theGlyph.Value = (short) 0x4d;
				break;
			case (char)112:
				theGlyph.Value = (short) 0x4e;
				break;
			case (char)113:
				theGlyph.Value = (short) 0x4f;
				break;
			case (char)114:
				theGlyph.Value = (short) 0x50;
				break;
			case (char)115:
				theGlyph.Value = (short) 0x51;
				break;
			case (char)116:
				theGlyph.Value = (short) 0x52;
				break;
			case (char)117:
				theGlyph.Value = (short) 0x53;
				break;
			case (char)118:
				theGlyph.Value = (short) 0x54;
				break;
			case (char)119:
				theGlyph.Value = (short) 0x55;
				break;
			case (char)120:
				theGlyph.Value = (short) 0x56;
				break;
			case (char)121:
				theGlyph.Value = (short) 0x57;
				break;
			case (char)122:
				theGlyph.Value = (short) 0x58;
				break;
			case (char)123:
				theGlyph.Value = (short) 0x59;
				break;
			case (char)125:
				theGlyph.Value = (short) 0x5a;
				break;
			// Code 128 gives 0x5b, and 129 and 131 have no case. Code 130 gives 0x5c, and 132 to
			// 160 take the code minus 39, ending with 160 at 0x79 (121).
			case (char)128:
				theGlyph.Value = (short) 0x5b;
				break;
			case (char)130:
				theGlyph.Value = (short) 0x5c;
				break;
			case (char)132:
				theGlyph.Value = (short) 0x5d;
				break;
			case (char)133:
				theGlyph.Value = (short) 0x5e;
				break;
			case (char)134:
				theGlyph.Value = (short) 0x5f;
				break;
			case (char)135:
				theGlyph.Value = (short) 0x60;
				break;
			case (char)136:
				theGlyph.Value = (short) 0x61;
				break;
			case (char)137:
				theGlyph.Value = (short) 0x62;
				break;
			case (char)138:
				theGlyph.Value = (short) 0x63;
				break;
			case (char)139:
				theGlyph.Value = (short) 0x64;
				break;
			case (char)140:
				theGlyph.Value = (short) 0x65;
				break;
			case (char)141:
				theGlyph.Value = (short) 0x66;
				break;
			case (char)142:
				theGlyph.Value = (short) 0x67;
				break;
			case (char)143:
				theGlyph.Value = (short) 0x68;
				break;
			case (char)144:
				theGlyph.Value = (short) 0x69;
				break;
			case (char)145:
				theGlyph.Value = (short) 0x6a;
				break;
			case (char)146:
				theGlyph.Value = (short) 0x6b;
				break;
			case (char)147:
				theGlyph.Value = (short) 0x6c;
				break;
			case (char)148:
				theGlyph.Value = (short) 0x6d;
				break;
			case (char)149:
				theGlyph.Value = (short) 0x6e;
				break;
			case (char)150:
				theGlyph.Value = (short) 0x6f;
				break;
			case (char)151:
				theGlyph.Value = (short) 0x70;
				break;
			case (char)152:
				theGlyph.Value = (short) 0x71;
				break;
			case (char)153:
				theGlyph.Value = (short) 0x72;
				break;
			case (char)154:
				theGlyph.Value = (short) 0x73;
				break;
			case (char)155:
				theGlyph.Value = (short) 0x74;
				break;
			case (char)156:
				theGlyph.Value = (short) 0x75;
				break;
			case (char)157:
				theGlyph.Value = (short) 0x76;
				break;
			case (char)158:
				theGlyph.Value = (short) 0x77;
				break;
			case (char)159:
				theGlyph.Value = (short) 0x78;
				break;
			case (char)160:
				theGlyph.Value = (short) 0x79;
				break;
			// Above 160 the table is sparse. Each listed code takes the next hex value in order,
			// and codes without a case give 0.
			case (char)167:
				theGlyph.Value = (short) 0x7a;
				break;
			case (char)169:
				theGlyph.Value = (short) 0x7b;
				break;
			case (char)170:
				theGlyph.Value = (short) 0x7c;
				break;
			case (char)171:
				theGlyph.Value = (short) 0x7d;
				break;
			case (char)172:
				theGlyph.Value = (short) 0x7e;
				break;
			case (char)175:
				theGlyph.Value = (short) 0x7f;
				break;
			case (char)178:
				theGlyph.Value = (short) 0x80;
				break;
			case (char)179:
				theGlyph.Value = (short) 0x81;
				break;
			case (char)180:
				theGlyph.Value = (short) 0x82;
				break;
			case (char)181:
				theGlyph.Value = (short) 0x83;
				break;
			case (char)182:
				theGlyph.Value = (short) 0x84;
				break;
			case (char)184:
				theGlyph.Value = (short) 0x85;
				break;
			case (char)185:
				theGlyph.Value = (short) 0x86;
				break;
			case (char)186:
				theGlyph.Value = (short) 0x87;
				break;
			case (char)191:
				theGlyph.Value = (short) 0x88;
				break;
			case (char)193:
				theGlyph.Value = (short) 0x89;
				break;
			case (char)194:
				theGlyph.Value = (short) 0x8a;
				break;
			case (char)195:
				theGlyph.Value = (short) 0x8b;
				break;
			case (char)196:
				theGlyph.Value = (short) 0x8c;
				break;
			case (char)198:
				theGlyph.Value = (short) 0x8d;
				break;
			case (char)199:
				theGlyph.Value = (short) 0x8e;
				break;
			case (char)200:
				theGlyph.Value = (short) 0x8f;
				break;
			case (char)201:
				theGlyph.Value = (short) 0x90;
				break;
			case (char)204:
				theGlyph.Value = (short) 0x92;
				break;
			case (char)206:
				theGlyph.Value = (short) 0x93;
				break;
			case (char)207:
				theGlyph.Value = (short) 0x94;
				break;
			case (char)210:
				theGlyph.Value = (short) 0x95;
				break;
			case (char)211:
				theGlyph.Value = (short) 0x96;
				break;
			case (char)212:
				theGlyph.Value = (short) 0x97;
				break;
			case (char)213:
				theGlyph.Value = (short) 0x98;
				break;
			case (char)215:
				theGlyph.Value = (short) 0x99;
				break;
			case (char)217:
				theGlyph.Value = (short) 0x9a;
				break;
			case (char)227:
				theGlyph.Value = (short) 0x9b;
				break;
			case (char)228:
				theGlyph.Value = (short) 0x9c;
				break;
			case (char)229:
				theGlyph.Value = (short) 0x9d;
				break;
			case (char)231:
				theGlyph.Value = (short) 0x9e;
				break;
			case (char)232:
				theGlyph.Value = (short) 0x9f;
				break;
			case (char)234:
				theGlyph.Value = (short) 0xa0;
				break;
			case (char)235:
				theGlyph.Value = (short) 0xa1;
				break;
			case (char)236:
				theGlyph.Value = (short) 0xa2;
				break;
			case (char)238:
				theGlyph.Value = (short) 0xa3;
				break;
			case (char)239:
				theGlyph.Value = (short) 0xa4;
				break;
			case (char)241:
				theGlyph.Value = (short) 0xa5;
				break;
			case (char)242:
				theGlyph.Value = (short) 0xa6;
				break;
			case (char)245:
				theGlyph.Value = (short) 0xa7;
				break;
			case (char)246:
				theGlyph.Value = (short) 0xa8;
				break;
			case (char)247:
				theGlyph.Value = (short) 0xa9;
				break;
			case (char)250:
				theGlyph.Value = (short) 0xaa;
				break;
			case (char)251:
				theGlyph.Value = (short) 0xab;
				break;
			case (char)253:
				theGlyph.Value = (short) 0xac;
				break;
			case (char)255:
				theGlyph.Value = (short) 0xad;
				break;
			// Any other code, including chars above 255, gets 0.
			default:
				theGlyph.Value = (short) 0;
				break;
		}
	}

	// Byte overload: widens the byte to a char and uses the char mapping.
	public static void MapCharToArabicGlyph(final byte theChar, final @ValueTypeParameter VarParameter<Short> theGlyph)
	{
		// Byte entry point. The double (short) cast on the way out leaves the value as it is.
		VarParameter<Short> glyph = new VarParameter<Short>((short)theGlyph.Value);
		MapCharToArabicGlyph((char)theChar, glyph);
		theGlyph.Value = (short)((short)glyph.Value);
	}

	// Maps a character to its glyph index in the Arabic glyph table; unmapped characters give 0.
	static public void MapCharToArabicGlyph(
		char theChar,
		@ValueTypeParameter VarParameter<Short> theGlyph)
	{
		// Uses three levels, and every case returns at once. The first level uses the offset from
		// 32 for codes 32 to 221, the second the offset from 227 for codes 227 to 255, and the
		// third exact values for NUL and carriage return. Anything left over gets 0.
		short charCode = (short)theChar;
		// Codes below 32 give negative offsets and go straight to the default, where only 0 and 13
		// have glyphs.
		switch (charCode - 32)
		{
			// Codes 32 to 37 (offsets 0 to 5) take the code minus 29. Code 38 has no case.
			case 0:
			{
				// space
				theGlyph.Value = (short)3;
				return;
			}
			case 1:
			{
				// !
				theGlyph.Value = (short)4;
				return;
			}
			case 2:
			{
				// quote
				theGlyph.Value = (short)5;
				return;
			}
			case 3:
			{
				// #
				theGlyph.Value = (short)6;
				return;
			}
			case 4:
			{
				// $
				theGlyph.Value = (short)7;
				return;
			}
			case 5:
			{
				// %
				theGlyph.Value = (short)8;
				return;
			}
			// Codes 39 to 46 take the code minus 30; for example, ',' (44) gives 14. Code 47 has
			// no case.
			case 7:
			{
				// '
				theGlyph.Value = (short)9;
				return;
			}
			case 8:
			{
				// (
				theGlyph.Value = (short)10;
				return;
			}
			case 9:
			{
				// )
				theGlyph.Value = (short)11;
				return;
			}
			case 10:
			{
				// *
				theGlyph.Value = (short)12;
				return;
			}
			case 11:
			{
				// +
				theGlyph.Value = (short)13;
				return;
			}
			case 12:
			{
				// ,
				theGlyph.Value = (short)14;
				return;
			}
			case 13:
			{
				// -
				theGlyph.Value = (short)15;
				return;
			}
			case 14:
			{
				// .
				theGlyph.Value = (short)16;
				return;
			}
			// Codes 48 to 93 take the code minus 31, so '0' gives 17 and 'A' (65) gives 34.
			case 16:
			{
				// 0
				theGlyph.Value = (short)17;
				return;
			}
			case 17:
			{
				// 1
				theGlyph.Value = (short)18;
				return;
			}
			case 18:
			{
				// 2
				theGlyph.Value = (short)19;
				return;
			}
			case 19:
			{
				// 3
				theGlyph.Value = (short)20;
				return;
			}
			case 20:
			{
				// 4
				theGlyph.Value = (short)21;
				return;
			}
			case 21:
			{
				// 5
				theGlyph.Value = (short)22;
				return;
			}
			case 22:
			{
				// 6
				theGlyph.Value = (short)23;
				return;
			}
			case 23:
			{
				// 7
				theGlyph.Value = (short)24;
				return;
			}
			case 24:
			{
				// 8
				theGlyph.Value = (short)25;
				return;
			}
			case 25:
			{
				// 9
				theGlyph.Value = (short)26;
				return;
			}
			case 26:
			{
				// :
				theGlyph.Value = (short)27;
				return;
			}
			case 27:
			{
				// ;
				theGlyph.Value = (short)28;
				return;
			}
			case 28:
			{
				// <
				theGlyph.Value = (short)29;
				return;
			}
			case 29:
			{
				// =
				theGlyph.Value = (short)30;
				return;
			}
			case 30:
			{
				// >
				theGlyph.Value = (short)31;
				return;
			}
			case 31:
			{
				// ?
				theGlyph.Value = (short)32;
				return;
			}
			case 32:
			{
				// @
				theGlyph.Value = (short)33;
				return;
			}
			case 33:
			{
				// A
				theGlyph.Value = (short)34;
				return;
			}
			case 34:
			{
				// B
				theGlyph.Value = (short)35;
				return;
			}
			case 35:
			{
				// C
				theGlyph.Value = (short)36;
				return;
			}
			case 36:
			{
				// D
				theGlyph.Value = (short)37;
				return;
			}
			case 37:
			{
				// E
				theGlyph.Value = (short)38;
				return;
			}
			case 38:
			{
				// F
				theGlyph.Value = (short)39;
				return;
			}
			case 39:
			{
				// G
				theGlyph.Value = (short)40;
				return;
			}
			case 40:
			{
				// H
				theGlyph.Value = (short)41;
				return;
			}
			case 41:
			{
				// I
				theGlyph.Value = (short)42;
				return;
			}
			case 42:
			{
				// J
				theGlyph.Value = (short)43;
				return;
			}
			case 43:
			{
				// K
				theGlyph.Value = (short)44;
				return;
			}
			case 44:
			{
				// L
				theGlyph.Value = (short)45;
				return;
			}
			case 45:
			{
				// M
				theGlyph.Value = (short)46;
				return;
			}
			case 46:
			{
				// N
				theGlyph.Value = (short)47;
				return;
			}
			case 47:
			{
				// O
				theGlyph.Value = (short)48;
				return;
			}
			case 48:
			{
				// P
				theGlyph.Value = (short)49;
				return;
			}
			case 49:
			{
				// Q
				theGlyph.Value = (short)50;
				return;
			}
			case 50:
			{
				// R
				theGlyph.Value = (short)51;
				return;
			}
			case 51:
			{
				// S
				theGlyph.Value = (short)52;
				return;
			}
			case 52:
			{
				// T
				theGlyph.Value = (short)53;
				return;
			}
			case 53:
			{
				// U
				theGlyph.Value = (short)54;
				return;
			}
			case 54:
			{
				// V
				theGlyph.Value = (short)55;
				return;
			}
			case 55:
			{
				// W
				theGlyph.Value = (short)56;
				return;
			}
			case 56:
			{
				// X
				theGlyph.Value = (short)57;
				return;
			}
			case 57:
			{
				// Y
				theGlyph.Value = (short)58;
				return;
			}
			case 58:
			{
				// Z
				theGlyph.Value = (short)59;
				return;
			}
			case 59:
			{
				// [
				theGlyph.Value = (short)60;
				return;
			}
			case 60:
			{
				// backslash
				theGlyph.Value = (short)61;
				return;
			}
			case 61:
			{
				// ]
				theGlyph.Value = (short)62;
				return;
			}
			// Code 94 has no case, '_' (95) gets 63, and 96 has no case. The lowercase codes 97 to
			// 122 take the code minus 33, so 'a' gives 64.
			case 63:
			{
				// _
				theGlyph.Value = (short)63;
				return;
			}
			case 65:
			{
				// a
				theGlyph.Value = (short)64;
				return;
			}
			case 66:
			{
				// b
				theGlyph.Value = (short)65;
				return;
			}
			case 67:
			{
				// c
				theGlyph.Value = (short)66;
				return;
			}
			case 68:
			{
				// d
				theGlyph.Value = (short)67;
				return;
			}
			case 69:
			{
				// e
				theGlyph.Value = (short)68;
				return;
			}
			case 70:
			{
				// f
				theGlyph.Value = (short)69;
				return;
			}
			case 71:
			{
				// g
				theGlyph.Value = (short)70;
				return;
			}
			case 72:
			{
				// h
				theGlyph.Value = (short)71;
				return;
			}
			case 73:
			{
				// i
				theGlyph.Value = (short)72;
				return;
			}
			case 74:
			{
				// j
				theGlyph.Value = (short)73;
				return;
			}
			case 75:
			{
				// k
				theGlyph.Value = (short)74;
				return;
			}
			case 76:
			{
				// l
				theGlyph.Value = (short)75;
				return;
			}
			case 77:
			{
				// m
				theGlyph.Value = (short)76;
				return;
			}
			case 78:
			{
				// n
				theGlyph.Value = (short)77;
				return;
			}
			case 79:
			{
				// o
				theGlyph.Value = (short)78;
				return;
			}
			case 80:
			{
				// p
				theGlyph.Value = (short)79;
				return;
			}
			case 81:
			{
				// q
				theGlyph.Value = (short)80;
				return;
			}
			case 82:
			{
				// r
				theGlyph.Value = (short)81;
				return;
			}
			case 83:
			{
				// s
				theGlyph.Value = (short)82;
				return;
			}
			case 84:
			{
				// t
				theGlyph.Value = (short)83;
				return;
			}
			case 85:
			{
				// u
				theGlyph.Value = (short)84;
				return;
			}
			case 86:
			{
				// v
				theGlyph.Value = (short)85;
				return;
			}
			case 87:
			{
				// w
				theGlyph.Value = (short)86;
				return;
			}
			case 88:
			{
				// x
				theGlyph.Value = (short)87;
				return;
			}
			case 89:
			{
				// y
				theGlyph.Value = (short)88;
				return;
			}
			case 90:
			{
				// z
				theGlyph.Value = (short)89;
				return;
			}
			// Code 123 has no case, '|' (124) gets 90, and codes 125 to 127 have no case.
			case 92:
			{
				// |
				theGlyph.Value = (short)90;
				return;
			}
			// Offset 96 is code 128. From here to offset 189 (code 221) the glyphs count up from
			// 91, one per listed offset. Offsets without a case, such as 99 (code 131), fall
			// through to the later levels and end as 0.
			case 96:
			{
				theGlyph.Value = (short)91;
				return;
			}
			case 97:
			{
				theGlyph.Value = (short)92;
				return;
			}
			case 98:
			{
				theGlyph.Value = (short)93;
				return;
			}
			case 100:
			{
				theGlyph.Value = (short)94;
				return;
			}
			case 101:
			{
				theGlyph.Value = (short)95;
				return;
			}
			case 102:
			{
				theGlyph.Value = (short)96;
				return;
			}
			case 103:
			{
				theGlyph.Value = (short)97;
				return;
			}
			case 104:
			{
				theGlyph.Value = (short)98;
				return;
			}
			case 105:
			{
				theGlyph.Value = (short)99;
				return;
			}
			case 106:
			{
				theGlyph.Value = (short)100;
				return;
			}
			case 107:
			{
				theGlyph.Value = (short)101;
				return;
			}
			case 108:
			{
				theGlyph.Value = (short)102;
				return;
			}
			case 109:
			{
				theGlyph.Value = (short)103;
				return;
			}
			case 110:
			{
				theGlyph.Value = (short)104;
				return;
			}
			case 111:
			{
				theGlyph.Value = (short)105;
				return;
			}
			case 112:
			{
				theGlyph.Value = (short)106;
				return;
			}
			case 113:
			{
				theGlyph.Value = (short)107;
				return;
			}
			case 114:
			{
				theGlyph.Value = (short)108;
				return;
			}
			case 115:
			{
				theGlyph.Value = (short)109;
				return;
			}
			case 116:
			{
				theGlyph.Value = (short)110;
				return;
			}
			case 117:
			{
				theGlyph.Value = (short)111;
				return;
			}
			case 118:
			{
				theGlyph.Value = (short)112;
				return;
			}
			case 119:
			{
				theGlyph.Value = (short)113;
				return;
			}
			case 120:
			{
				theGlyph.Value = (short)114;
				return;
			}
			case 121:
			{
				theGlyph.Value = (short)115;
				return;
			}
			case 122:
			{
				theGlyph.Value = (short)116;
				return;
			}
			case 123:
			{
				theGlyph.Value = (short)117;
				return;
			}
			case 124:
			{
				theGlyph.Value = (short)118;
				return;
			}
			case 125:
			{
				theGlyph.Value = (short)119;
				return;
			}
			case 126:
			{
				theGlyph.Value = (short)120;
				return;
			}
			case 127:
			{
				theGlyph.Value = (short)121;
				return;
			}
			case 128:
			{
				theGlyph.Value = (short)122;
				return;
			}
			case 130:
			{
				theGlyph.Value = (short)123;
				return;
			}
			case 131:
			{
				theGlyph.Value = (short)124;
				return;
			}
			case 134:
			{
				theGlyph.Value = (short)125;
				return;
			}
			case 135:
			{
				theGlyph.Value = (short)126;
				return;
			}
			case 136:
			{
				theGlyph.Value = (short)127;
				return;
			}
			case 137:
			{
				theGlyph.Value = (short)128;
				return;
			}
			case 138:
			{
				theGlyph.Value = (short)129;
				return;
			}
			case 139:
			{
				theGlyph.Value = (short)130;
				return;
			}
			case 140:
			{
				theGlyph.Value = (short)131;
				return;
			}
			case 143:
			{
				theGlyph.Value = (short)132;
				return;
			}
			case 144:
			{
				theGlyph.Value = (short)133;
				return;
			}
			case 148:
			{
				theGlyph.Value = (short)134;
				return;
			}
			case 149:
			{
				theGlyph.Value = (short)135;
				return;
			}
			case 150:
			{
				theGlyph.Value = (short)136;
				return;
			}
			case 151:
			{
				theGlyph.Value = (short)137;
				return;
			}
			case 152:
			{
				theGlyph.Value = (short)138;
				return;
			}
			case 153:
			{
				theGlyph.Value = (short)139;
				return;
			}
			case 154:
			{
				theGlyph.Value = (short)140;
				return;
			}
			case 157:
			{
				theGlyph.Value = (short)141;
				return;
			}
			case 159:
			{
				theGlyph.Value = (short)142;
				return;
			}
			case 161:
			{
				theGlyph.Value = (short)143;
				return;
			}
			case 162:
			{
				theGlyph.Value = (short)144;
				return;
			}
			case 163:
			{
				theGlyph.Value = (short)145;
				return;
			}
			case 164:
			{
				theGlyph.Value = (short)146;
				return;
			}
			case 165:
			{
				theGlyph.Value = (short)147;
				return;
			}
			case 166:
			{
				theGlyph.Value = (short)148;
				return;
			}
			case 167:
			{
				theGlyph.Value = (short)149;
				return;
			}
			case 168:
			{
				theGlyph.Value = (short)150;
				return;
			}
			case 170:
			{
				theGlyph.Value = (short)151;
				return;
			}
			case 172:
			{
				theGlyph.Value = (short)152;
				return;
			}
			case 173:
			{
				theGlyph.Value = (short)153;
				return;
			}
			case 174:
			{
				theGlyph.Value = (short)154;
				return;
			}
			case 175:
			{
				theGlyph.Value = (short)155;
				return;
			}
			case 176:
			{
				theGlyph.Value = (short)156;
				return;
			}
			case 178:
			{
				theGlyph.Value = (short)157;
				return;
			}
			case 179:
			{
				theGlyph.Value = (short)158;
				return;
			}
			case 183:
			{
				theGlyph.Value = (short)159;
				return;
			}
			case 184:
			{
				theGlyph.Value = (short)160;
				return;
			}
			case 185:
			{
				theGlyph.Value = (short)161;
				return;
			}
			case 186:
			{
				theGlyph.Value = (short)162;
				return;
			}
			case 188:
			{
				theGlyph.Value = (short)163;
				return;
			}
			case 189:
			{
				theGlyph.Value = (short)164;
				return;
			}
			
			// Offsets above 189, and the gaps in the table above, arrive here. Codes 227 to 255
			// are tried next by their offset from 227.
			default:
			{
				// Example: code 250 is offset 218 at the first level, which has no case for it,
				// and offset 23 here, which gives glyph 181. Unlisted offsets such as 6 (code 233)
				// go on to the last level.
				switch (charCode - 227)
				{
					case 0:
					{
						theGlyph.Value = (short)165;
						return;
					}
					case 1:
					{
						theGlyph.Value = (short)166;
						return;
					}
					case 2:
					{
						theGlyph.Value = (short)167;
						return;
					}
					case 3:
					{
						theGlyph.Value = (short)168;
						return;
					}
					case 4:
					{
						theGlyph.Value = (short)169;
						return;
					}
					case 5:
					{
						theGlyph.Value = (short)170;
						return;
					}
					case 7:
					{
						theGlyph.Value = (short)171;
						return;
					}
					case 8:
					{
						theGlyph.Value = (short)172;
						return;
					}
					case 9:
					{
						theGlyph.Value = (short)173;
						return;
					}
					case 11:
					{
						theGlyph.Value = (short)174;
						return;
					}
					case 12:
					{
						theGlyph.Value = (short)175;
						return;
					}
					case 14:
					{
						theGlyph.Value = (short)176;
						return;
					}
					case 16:
					{
						theGlyph.Value = (short)177;
						return;
					}
					case 18:
					{
						theGlyph.Value = (short)178;
						return;
					}
					case 19:
					{
						theGlyph.Value = (short)179;
						return;
					}
					case 20:
					{
						theGlyph.Value = (short)180;
						return;
					}
					case 23:
					{
						theGlyph.Value = (short)181;
						return;
					}
					case 24:
					{
						theGlyph.Value = (short)182;
						return;
					}
					case 25:
					{
						theGlyph.Value = (short)183;
						return;
					}
					case 26:
					{
						theGlyph.Value = (short)184;
						return;
					}
					case 27:
					{
						theGlyph.Value = (short)185;
						return;
					}
					case 28:
					{
						theGlyph.Value = (short)186;
						return;
					}
					
					// Only NUL and carriage return get glyphs at this last level. Every other code
					// that reaches it, including chars above 255, gets 0.
					default:
					{
						switch (charCode)
						{
							case 0:
							{
								// NUL
								theGlyph.Value = (short)1;
								return;
							}
							case 13:
							{
								// carriage return
								theGlyph.Value = (short)2;
								return;
							}
							default:
							{
								// unmapped character
								theGlyph.Value = (short)0;
								return;
							}
						}
					}
				}
			}
		}
	}

    /**
     * Returns a byte width for each data type number: 1 gives 2, 2 and 3 give 4, and 4 gives 8.
     * Any other number gives 0, which marks the type as unknown to callers.
     */
    public static int GetDataTypeNumBytes(int dataType) {
        int Result;
        switch (dataType) {
            case 1:
                Result = 2;
                break;
            case 2:
            case 3:
                Result = 4;
                break;
            case 4:
                Result = 8;
                break;
            default:
                Result = 0;
        }
        return Result;
    }

    /**
     * Renumbers the seven old file types 18018 to 18024 to 18009 to 18015 by subtracting 9; for
     * example, 18020 becomes 18011. Any other value is left unchanged.
     */
    public static void FixOldFileType(@ValueTypeParameter VarParameter<Integer> fdType) {
        if (fdType.Value.intValue() == 18018) {
            fdType.Value = 18009;
        } else if (fdType.Value.intValue() == 18019) {
            fdType.Value = 18010;
        } else if (fdType.Value.intValue() == 18020) {
            fdType.Value = 18011;
        } else if (fdType.Value.intValue() == 18021) {
            fdType.Value = 18012;
        } else if (fdType.Value.intValue() == 18022) {
            fdType.Value = 18013;
        } else if (fdType.Value.intValue() == 18023) {
            fdType.Value = 18014;
        } else if (fdType.Value.intValue() == 18024) {
            fdType.Value = 18015;
        }
    }

    /**
     * Reverses FixOldFileType: 18009 to 18015 move up by 9 to 18018 to 18024, and every other type
     * is copied through. For those seven inputs, FixOldFileType turns the result back into the
     * original type.
     */
    public static void NewFileTypeToOldFileType(int fileType, @ValueTypeParameter VarParameter<Integer> oldFileType) {
        if (fileType == 18009) {
            oldFileType.Value = 18018;
        } else if (fileType == 18010) {
            oldFileType.Value = 18019;
        } else if (fileType == 18011) {
            oldFileType.Value = 18020;
        } else if (fileType == 18012) {
            oldFileType.Value = 18021;
        } else if (fileType == 18013) {
            oldFileType.Value = 18022;
        } else if (fileType == 18014) {
            oldFileType.Value = 18023;
        } else if (fileType == 18015) {
            oldFileType.Value = 18024;
        } else {
            oldFileType.Value = fileType;
        }
    }

    /**
     * Replaces the first kPathSeparator in inName with ':'. Later separators are kept, and a name
     * without a separator is returned as it is.
     */
    public static String FixNonPOSIXFilename(String inName) {
        String Result;
        short forwardSlashPos;
        forwardSlashPos = (short) zenroVio.__Global.POS(zenroVio.__Global.kPathSeparator, inName);
        if (forwardSlashPos > 0) {
            // The position is used as 1-based: COPY from 1 for pos - 1 characters takes the text
            // before the separator, and COPY from pos + 1 takes the text after it. With '/' as the
            // separator, 'a/b/c' would become 'a:b/c'.
            Result = zenroVio.__Global.CONCAT(new String[]{
                    zenroVio.__Global.COPY(inName, 1, forwardSlashPos - 1), ":",
                    zenroVio.__Global.COPY(inName, forwardSlashPos + 1, inName.length())});
        } else {
            Result = inName;
        }
        return Result;
    }

    /**
     * Clamps an int into short range, stopping one step inside the limits. 40000 returns 32766 and
     * -40000 returns -32767, while in-range values, including 32767 and -32768 themselves, pass
     * through unchanged.
     */
    public static short LongIntToInt(int inNum) {
        short Result;
        if (inNum > Short.MAX_VALUE) {
            Result = Short.MAX_VALUE - 1;
        } else if (inNum < Short.MIN_VALUE) {
            Result = Short.MIN_VALUE + 1;
        } else {
            Result = (short) inNum;
        }
        return Result;
    }

    /**
     * Int overload: the value is already whole, so it is returned unchanged.
     */
    public static int RoundToL(int val) {
        return val;
    }

    /**
     * Rounds half away from zero by moving the value 0.5 (the hex literal 0x0.8p0) outward before
     * TRUNC: 2.5 becomes TRUNC(3.0), -2.5 becomes TRUNC(-3.0), and 2.4 becomes TRUNC(2.9).
     */
    public static int RoundToL(double aReal) {
        int Result;
        // Zero takes this branch, giving TRUNC(-0.5).
        if (aReal <= 0) {
            Result = (int) zenroVio.__Global.TRUNC(aReal - 0x0.8p0);
        } else {
            Result = (int) zenroVio.__Global.TRUNC(aReal + 0x0.8p0);
        }
        return Result;
    }

    /**
     * Float overload: the value is widened to double, so the same half-away-from-zero rule
     * applies.
     */
    public static int RoundToL(float aReal) {
        return RoundToL((double) aReal);
    }

    /**
     * Compares as int and narrows the smaller value to short, which keeps only its low 16 bits, so
     * GetMin(40000, 50000) returns -25536. When the inputs are equal, numB is returned.
     */
    public static short GetMin(int numA, int numB) {
        short Result;
        if (numA < numB) {
            Result = (short) numA;
        } else {
            Result = (short) numB;
        }
        return Result;
    }

    /**
     * Narrows the larger value in the same way as GetMin; when the inputs are equal, numB is
     * returned.
     */
    public static short GetMax(int numA, int numB) {
        short Result;
        if (numA > numB) {
            Result = (short) numA;
        } else {
            Result = (short) numB;
        }
        return Result;
    }

    /**
     * Sorts the first nInt entries of the list in ascending order, in place, using 1-based
     * positions internally. Values are narrowed to short along the way. An entry equal to its left
     * neighbour stops the scan, so equal values keep their original order.
     */
    public static void InsertionSortIntArray(int nInt, AcArrayList<Integer> aIntHandle) {
        short aValue;
        int i;
        int j;
        boolean done;
        Integer current;
        Integer previous;
        // count is a short copy of nInt, so only the first count entries are touched; entries
        // beyond it stay where they are.
        short count = (short) nInt;
        // Positions are 1-based: entry k lives at index k - 1; null entries read as 0
        for (i = 2; i <= count; i++) {
            current = aIntHandle.get(i - 1);
            aValue = (short) (current != null ? current.intValue() : 0);
            j = i;
            done = false;
            // Shifts larger left neighbours one place right until it reaches a smaller-or-equal
            // value or the start. Example: [3, 1, 2] first moves 3 right and puts 1 in front, then
            // moves 3 right again to place 2, giving [1, 2, 3].
            while (!done) {
                if (j <= 1) {
                    done = true;
                } else {
                    previous = aIntHandle.get(j - 1 - 1);
                    // A null left neighbour never stops the scan, so the value being inserted
                    // moves past it and the null is shifted one place right.
                    if (previous != null && aValue >= previous.intValue()) {
                        done = true;
                    } else {
                        aIntHandle.set(j - 1, aIntHandle.get(j - 1 - 1));
                        j--;
                    }
                }
            }
            // The held value is written once, into the gap the shifts left. A null entry that was
            // itself being inserted comes back as 0.
            aIntHandle.set(j - 1, (int) aValue);
        }
    }

    /**
     * Turns a font reference number from 1 to 19 into a point size on a fixed ladder from 7 to 94.
     * Any other number gives 10, the size of reference 4.
     */
    public static void FontRefToFontSize(short fontRef, @ValueTypeParameter VarParameter<Short> fontSize) {
        switch (fontRef) {
            case 1:
                fontSize.Value = (short) 7;
                break;
            case 2:
                fontSize.Value = (short) 8;
                break;
            case 3:
                fontSize.Value = (short) 9;
                break;
            case 4:
                fontSize.Value = (short) 10;
                break;
            case 5:
                fontSize.Value = (short) 11;
                break;
            case 6:
                fontSize.Value = (short) 12;
                break;
            case 7:
                fontSize.Value = (short) 14;
                break;
            case 8:
                fontSize.Value = (short) 16;
                break;
            case 9:
                fontSize.Value = (short) 19;
                break;
            case 10:
                fontSize.Value = (short) 22;
                break;
            case 11:
                fontSize.Value = (short) 25;
                break;
            case 12:
                fontSize.Value = (short) 28;
                break;
            case 13:
                fontSize.Value = (short) 34;
                break;
            case 14:
                fontSize.Value = (short) 40;
                break;
            case 15:
                fontSize.Value = (short) 46;
                break;
            case 16:
                fontSize.Value = (short) 58;
                break;
            case 17:
                fontSize.Value = (short) 70;
                break;
            case 18:
                fontSize.Value = (short) 82;
                break;
            case 19:
                fontSize.Value = (short) 94;
                break;
            default:
                fontSize.Value = (short) 10;
                break;
        }
    }

    /**
     * Picks the smallest reference whose ladder size is at least fontSize, so sizes between steps
     * round up. For example, 13 gives 7 (size 14), 7 or less gives 1, and anything above 82 gives
     * 19. For every size on the ladder, FontRefToFontSize of the result returns that same size.
     */
    public static void FontSizeToFontRef(short fontSize, @ValueTypeParameter VarParameter<Short> fontRef) {
        if (fontSize <= 7) {
            fontRef.Value = (short) 1;
        } else if (fontSize <= 8) {
            fontRef.Value = (short) 2;
        } else if (fontSize <= 9) {
            fontRef.Value = (short) 3;
        } else if (fontSize <= 10) {
            fontRef.Value = (short) 4;
        } else if (fontSize <= 11) {
            fontRef.Value = (short) 5;
        } else if (fontSize <= 12) {
            fontRef.Value = (short) 6;
        } else if (fontSize <= 14) {
            fontRef.Value = (short) 7;
        } else if (fontSize <= 16) {
            fontRef.Value = (short) 8;
        } else if (fontSize <= 19) {
            fontRef.Value = (short) 9;
        } else if (fontSize <= 22) {
            fontRef.Value = (short) 10;
        } else if (fontSize <= 25) {
            fontRef.Value = (short) 11;
        } else if (fontSize <= 28) {
            fontRef.Value = (short) 12;
        } else if (fontSize <= 34) {
            fontRef.Value = (short) 13;
        } else if (fontSize <= 40) {
            fontRef.Value = (short) 14;
        } else if (fontSize <= 46) {
            fontRef.Value = (short) 15;
        } else if (fontSize <= 58) {
            fontRef.Value = (short) 16;
        } else if (fontSize <= 70) {
            fontRef.Value = (short) 17;
        } else if (fontSize <= 82) {
            fontRef.Value = (short) 18;
        } else {
            fontRef.Value = (short) 19;
        }
    }

    /**
     * Only the seven listed sizes move, each to a neighbouring value one step away, and 18 and 20
     * both become 19. Any other size, such as 23, is left unchanged.
     */
    public static void SnapFontSize(@ValueTypeParameter VarParameter<Short> theFontSize) {
        switch (theFontSize.Value) {
            case 17:
                theFontSize.Value = (short) 16;
                break;
            case 18:
            case 20:
                theFontSize.Value = (short) 19;
                break;
            case 21:
                theFontSize.Value = (short) 22;
                break;
            case 6:
                theFontSize.Value = (short) 7;
                break;
            case 11:
                theFontSize.Value = (short) 10;
                break;
            case 13:
                theFontSize.Value = (short) 12;
                break;
            case 15:
                theFontSize.Value = (short) 14;
                break;
        }
    }

    /**
     * The snap table for small caps uses different targets: 17 and 19 become 18, 20 and 22 become
     * 21, and 23 becomes 24. Sizes that are not listed stay as they are.
     */
    public static void SnapSmallCapsFontSize(@ValueTypeParameter VarParameter<Short> theFontSize) {
        switch (theFontSize.Value) {
            case 17:
            case 19:
                theFontSize.Value = (short) 18;
                break;
            case 20:
            case 22:
                theFontSize.Value = (short) 21;
                break;
            case 23:
                theFontSize.Value = (short) 24;
                break;
            case 13:
                theFontSize.Value = (short) 12;
                break;
            case 15:
                theFontSize.Value = (short) 14;
                break;
        }
    }

    /**
     * Steps 1 to 9 come from a table running from 2.0 down to 0.5, with step 5 giving 1.0. Steps
     * outside that range extend the table geometrically.
     */
    public static void GetRelativeFontSize(short theSize, @ValueTypeParameter VarParameter<Double> relativeSize) {
        short i;
        switch (theSize) {
            case 1:
                relativeSize.Value = 2.0;
                break;
            case 2:
                relativeSize.Value = 1.7;
                break;
            case 3:
                relativeSize.Value = 1.4;
                break;
            case 4:
                relativeSize.Value = 1.2;
                break;
            case 5:
                relativeSize.Value = 1.0;
                break;
            case 6:
                relativeSize.Value = 0.9;
                break;
            case 7:
                relativeSize.Value = 0.8;
                break;
            case 8:
                relativeSize.Value = 0.6;
                break;
            case 9:
                relativeSize.Value = 0.5;
                break;
            default:
                // Below 1, the factor grows by 1.2 for each step below 0. Step 0 runs no
                // iterations and gives 2.0, the same as step 1, and step -1 gives 2.4.
                if (theSize < 1) {
                    relativeSize.Value = 2.0;
                    for (i = 1; i < 1 - theSize; i++) {
                        relativeSize.Value = relativeSize.Value * 1.2;
                    }
                } else {
                    // Above 9, the factor shrinks by 0.83 for each step beyond 10. Step 10 gives
                    // 0.5, like step 9, and step 11 gives 0.415.
                    relativeSize.Value = 0.500;
                    for (i = 1; i < theSize - 9; i++) {
                        relativeSize.Value = relativeSize.Value * 0.83;
                    }
                }
        }
    }

    /**
     * Line sizes 5 and 6 get wider pens, 6 and 8; every other size is used as the pen size
     * directly.
     */
    public static void GetRoutePenSize(short lineSize, @ValueTypeParameter VarParameter<Short> thePenSize) {
        switch (lineSize) {
            case 5:
                thePenSize.Value = (short) 6;
                break;
            case 6:
                thePenSize.Value = (short) 8;
                break;
            default:
                thePenSize.Value = (short) lineSize;
        }
    }

    /**
     * Reverses FixCharToLower. A lowercase code is replaced by its capital and isSmall is set to
     * true; any other character is left as it is, with isSmall false. Example: 'q' (113) becomes
     * 81, and 136 becomes 203.
     */
    public static void CheckCharIsSmall(@ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<Boolean> isSmall) {
        // Starts true so that every listed table case reports small without setting it again; only
        // the default branch can turn it false.
        isSmall.Value = true;
        // & 0xff reads the byte as 0 to 255, so the high table values can match.
        int charCode = theChar.Value.byteValue() & 0xff;
        switch (charCode) {
            case 135:
                theChar.Value = UnsignedByte.valueOf((byte) 231);
                break;
            case 136:
                theChar.Value = UnsignedByte.valueOf((byte) 203);
                break;
            case 137:
                theChar.Value = UnsignedByte.valueOf((byte) 229);
                break;
            case 138:
                theChar.Value = UnsignedByte.valueOf((byte) 128);
                break;
            case 139:
                theChar.Value = UnsignedByte.valueOf((byte) 204);
                break;
            case 140:
                theChar.Value = UnsignedByte.valueOf((byte) 129);
                break;
            case 141:
                theChar.Value = UnsignedByte.valueOf((byte) 130);
                break;
            case 142:
                theChar.Value = UnsignedByte.valueOf((byte) 131);
                break;
            case 143:
                theChar.Value = UnsignedByte.valueOf((byte) 233);
                break;
            case 144:
                theChar.Value = UnsignedByte.valueOf((byte) 230);
                break;
            case 145:
                theChar.Value = UnsignedByte.valueOf((byte) 232);
                break;
            case 146:
                theChar.Value = UnsignedByte.valueOf((byte) 234);
                break;
            case 147:
                theChar.Value = UnsignedByte.valueOf((byte) 237);
                break;
            case 148:
                theChar.Value = UnsignedByte.valueOf((byte) 235);
                break;
            case 149:
                theChar.Value = UnsignedByte.valueOf((byte) 236);
                break;
            case 150:
                theChar.Value = UnsignedByte.valueOf((byte) 132);
                break;
            case 151:
                theChar.Value = UnsignedByte.valueOf((byte) 238);
                break;
            case 152:
                theChar.Value = UnsignedByte.valueOf((byte) 241);
                break;
            case 153:
                theChar.Value = UnsignedByte.valueOf((byte) 239);
                break;
            case 154:
                theChar.Value = UnsignedByte.valueOf((byte) 133);
                break;
            case 155:
                theChar.Value = UnsignedByte.valueOf((byte) 205);
                break;
            case 156:
                theChar.Value = UnsignedByte.valueOf((byte) 242);
                break;
            case 157:
                theChar.Value = UnsignedByte.valueOf((byte) 244);
                break;
            case 158:
                theChar.Value = UnsignedByte.valueOf((byte) 243);
                break;
            case 159:
                theChar.Value = UnsignedByte.valueOf((byte) 134);
                break;
            case 190:
                theChar.Value = UnsignedByte.valueOf((byte) 174);
                break;
            case 191:
                theChar.Value = UnsignedByte.valueOf((byte) 175);
                break;
            case 207:
                theChar.Value = UnsignedByte.valueOf((byte) 206);
                break;
            case 216:
                theChar.Value = UnsignedByte.valueOf((byte) 217);
                break;
            default:
                // Lower-case ASCII letters 'a'..'z' are shifted to upper case
                isSmall.Value = (charCode >= 97) && (charCode <= 122);
                // Digits, punctuation and ASCII capitals fail the test above and leave theChar as
                // it was.
                if (isSmall.Value) {
                    theChar.Value = UnsignedByte.valueOf((byte) ((charCode - 32) & 0xff));
                }
                break;
        }
    }

/**
 * Picks a default color index from the language and part of speech. Language 1 is treated as 2
 * when the text is tagged, languages other than 2 and 3 always get 1, and a part of speech without
 * a case also gets 1. Example: language 3 with part 5 gives 7.
 */
public static void GetDefaultColorIndex(short language, short partSpeech, boolean isTaggedText, @ValueTypeParameter VarParameter<Short> theColorIndex){

	// Reassigning the parameter changes only this call's copy; the caller's language value is
	// untouched.
	if ((language == 1) && (isTaggedText)) {
		language = 2;
	}
	switch (language) {
		default:
			theColorIndex.Value = (short) 1;
			break;
		case 2:
                // The language 2 table covers parts 1 to 11; for example, part 9 gives 12, and
                // part 7 gives 1, the same as an unknown part.
                switch (partSpeech) {
                    case 1:
                        theColorIndex.Value = (short) 5;
                        break;
                    case 2:
                        theColorIndex.Value = (short) 4;
                        break;
                    case 3:
                        theColorIndex.Value = (short) 2;
                        break;
                    case 4:
                        theColorIndex.Value = (short) 11;
                        break;
                    case 5:
                        theColorIndex.Value = (short) 9;
                        break;
                    case 6:
                        theColorIndex.Value = (short) 10;
                        break;
                    case 7:
                        theColorIndex.Value = (short) 1;
                        break;
                    case 8:
                        theColorIndex.Value = (short) 8;
                        break;
                    case 9:
                        theColorIndex.Value = (short) 12;
                        break;
                    case 10:
                        theColorIndex.Value = (short) 7;
                        break;
                    case 11:
                        theColorIndex.Value = (short) 3;
                        break;
                    default:
                        theColorIndex.Value = (short) 1;
                        break;
                }
			break;
		case 3:
                // The language 3 table covers parts 1 to 7; part 2 gives 1, the same as an unknown
                // part.
                switch (partSpeech) {
                    case 1:
                        theColorIndex.Value = (short) 5;
                        break;
                    case 2:
                        theColorIndex.Value = (short) 1;
                        break;
                    case 3:
                        theColorIndex.Value = (short) 2;
                        break;
                    case 4:
                        theColorIndex.Value = (short) 4;
                        break;
                    case 5:
                        theColorIndex.Value = (short) 7;
                        break;
                    case 6:
                        theColorIndex.Value = (short) 11;
                        break;
                    case 7:
                        theColorIndex.Value = (short) 3;
                        break;
                    default:
                        theColorIndex.Value = (short) 1;
                        break;
                }
			break;
	}
}

/**
 * resID is 300 for every content suite, and only resItem varies. Suites without a case, such as 2
 * and 5, get item 27, like suite 1.
 */
public static void GetTextGroupControlResInfo(short contentSuite, @ValueTypeParameter VarParameter<Short> resID, @ValueTypeParameter VarParameter<Short> resItem){
	switch (contentSuite) {
		case 1:
			resID.Value = (short) 300;
			resItem.Value = (short) 27;
			break;
		case 3:
			resID.Value = (short) 300;
			resItem.Value = (short) 96;
			break;
		case 4:
			resID.Value = (short) 300;
			resItem.Value = (short) 99;
			break;
		case 6:
			resID.Value = (short) 300;
			resItem.Value = (short) 107;
			break;
		case 7:
			resID.Value = (short) 300;
			resItem.Value = (short) 110;
			break;
		case 8:
			resID.Value = (short) 300;
			resItem.Value = (short) 114;
			break;
		default:
			resID.Value = (short) 300;
			resItem.Value = (short) 27;
			break;
	}
}

/**
 * Only suite 5 gets item 515; every other suite, listed or not, gets 504.
 */
public static void GetIconGroupControlResInfo(short contentSuite, @ValueTypeParameter VarParameter<Short> resItem){
	switch (contentSuite) {
		case 2:
			resItem.Value = (short) 504;
			break;
		case 5:
			resItem.Value = (short) 515;
			break;
		default:
			resItem.Value = (short) 504;
			break;
	}
}

/**
 * Computes an Easter month and day for inYear with integer arithmetic, using one of two formulas
 * chosen by getEastOrthodoxDate. Both outputs are written once, at the end.
 */
public static void GetEasterDatesInYear(short inYear, boolean getEastOrthodoxDate, @ValueTypeParameter VarParameter<Short> easterMonth, @ValueTypeParameter VarParameter<Short> easterDay){

	short a = 0;
	short b = 0;
	short c = 0;
	short e = 0;
	short g = 0;
	short h = 0;
	short month = 0;
	short day = 0;
	// For non-negative years the remainders keep e in 0 to 29 and g in 0 to 6, so h = e + g + 34
	// lies between 34 and 69. The month test below therefore picks month 4 or 5.
	if ( getEastOrthodoxDate){
		a = (short) (inYear % 19);
		b = (short) (inYear % 4);
		c = (short) (inYear % 7);
		e = (short) ((short)((short)(19 * a) + 16) % 30);
		g = (short) ((short)((short)(2 * b) + (short)(4 * c) + (short)(6 * e)) % 7);
		h = (short) ((short)(e + g + 13) + 21);
		// h counts on from day 1 of month 3. Above 61 it means month 5, day h - 61; above 31 it
		// means month 4, day h - 31. Example: h = 40 gives month 4, day 9, and h = 65 gives month
		// 5, day 4.
		if (h > 61) {
			month = (short) 5;
			day = (short) (h - 61);
		} else if (h > 31) {
			month = (short) 4;
			day = (short) (h - 31);
		} else {
			month = (short) 3;
			day = h;
		}
	} else {
		// Meeus/Jones/Butcher Gregorian algorithm
		a = (short) (inYear % 19);
		// Integer division and remainders split the year: b is inYear / 100 and c is inYear % 100,
		// and d and e split b again by 4.
		b = (short) (inYear / 100);
		c = (short) (inYear % 100);
		short d = (short)(b / 4);
		e = (short) (b % 4);
		short f = (short)((b + 8) / 25);
		g = (short)((b - f + 1) / 3);
		// h is a remainder by 30, so it lies in 0 to 29 for non-negative years; l, below, is a
		// remainder by 7 and lies in 0 to 6.
		h = (short)((19 * a + b - d - g + 15) % 30);
		short i = (short) (c / 4);
		short k = (short) (c % 4);
		short l = (short)((2 * e + 32 + 2 * i - h - k) % 7);
		// m is 0 or 1 for the possible ranges of a, h and l; when it is 1, the sum below drops by
		// 7.
		short m = (short)((a + 11 * h + 22 * l) / 451);
		// Month and day come from the same sum. A sum of 114 gives month 114 / 31 = 3 and day 114
		// % 31 + 1 = 22, while 124 gives month 4 and day 1.
		month = (short)((h + l - 7 * m + 114) / 31);
		day = (short)((h + l - 7 * m + 114) % 31 + 1);
	}
	easterMonth.Value = month;
	easterDay.Value = day;
}

/**
 * Returns the distance from a point to the closest point of a segment; a zero-length segment is
 * treated as a single point.
 */
public static float DistanceFromSegment(float fromH, float fromV, float hSeg1, float vSeg1, float hSeg2, float vSeg2){

	float r=0.0f;
	float d = 0;
	float s = 0;
	float t = 0;
	float f = 0;
	float g = 0;
	d = DistanceFromSegment$DistSqr(hSeg1, vSeg1, hSeg2, vSeg2);
	// d is the squared segment length; only a positive length allows the division by d below.
	if (d > 0.0) {
		// Project the point onto the segment, clamped to its ends
		s = (float)((fromH - hSeg1) * (hSeg2 - hSeg1) + (fromV - vSeg1) * (vSeg2 - vSeg1));
		// t is the point's projection as a fraction of the segment, clamped to 0 and 1 so that the
		// nearest point stays on the segment. Example: for segment (0,0)-(10,0), point (5,3) gives
		// s = 50, t = 0.5 and distance 3, while point (-4,3) gives t = -0.4, clamped to 0, and
		// distance 5.
		t = (float)(s / d);
		if (!(t >= 0.0)) {
			t = (float) 0.0;
		}
		if (!(t <= 1.0)) {
			t = (float) 1.0;
		}
		f = (float)(hSeg1 + (hSeg2 - hSeg1) * t);
		g = (float)(vSeg1 + (vSeg2 - vSeg1) * t);
		r = DistanceFromSegment$DistSqr(fromH, fromV, f, g);
	} else {
		r = DistanceFromSegment$DistSqr(fromH, fromV, hSeg1, vSeg1);
	}
	// The helper works with squared distances, so a single SQRT at the end yields the actual
	// distance.
	r = (float)jalreTor.__Global.SQRT(r);
	return r;
}

// Squared distance between two points
static float DistanceFromSegment$DistSqr(float h1, float v1, float h2, float v2){

	float r=0.0f;
	r = (float)(jalreTor.__Global.SQR(h1 - h2) + jalreTor.__Global.SQR(v1 - v2));
	return r;
}

/**
 * Six language numbers are renumbered, with 4 and 5 both becoming item 1; any other value, such as
 * 2, is returned unchanged.
 */
public static short SearchAllLanguageToItem(short defaultLanguage){
	short theItem = 0;
	switch (defaultLanguage) {
		case 4:
		case 5:
			theItem = (short) 1;
			break;
		case 6:
			theItem = (short) 4;
			break;
		case 7:
			theItem = (short) 3;
			break;
		case 10:
			theItem = (short) 2;
			break;
		case 100:
			theItem = (short) 6;
			break;
		case 101:
			theItem = (short) 7;
			break;
		default:
			theItem = defaultLanguage;
			break;
	}
	return theItem;
}

/**
 * Reverses three of the renumberings in SearchAllLanguageToItem: item 4 gives 6, item 6 gives 100
 * and item 7 gives 101. Every other item, including 1, 2 and 3, is returned as it is.
 */
public static short SearchAllItemToLanguage(short defaultLanguage){
	short theItem = 0;
	 // The loop body runs exactly once, because every branch ends in break; it acts as a block
	 // that can be left early.
	 for(;true;) {
		short language = defaultLanguage;
		if ( language == 4) {
			theItem = (short) 6;
			break;
		} else if ( language == 7) {
			theItem = (short) 101;
			break;
		} else if ( language == 6) {
			theItem = (short) 100;
			break;
		} else {
			theItem = (short) defaultLanguage;
		}
		break;
	}
	return theItem;
}

/**
 * Returns String.compareToIgnoreCase narrowed to short. 'abc' against 'ABD' gives 'c' - 'd' = -1,
 * and texts that differ only in case give 0.
 */
public static short WideCompareText(String string1, String string2){
	return (short)string1.compareToIgnoreCase(string2);
}

/**
 * Case-sensitive: 'a' against 'B' gives 97 - 66 = 31, so lowercase letters sort after capitals.
 */
public static short WideCompareStr(String string1, String string2){
	return (short)string1.compareTo(string2);
}

/**
 * Builds a TCharArray with one slot per character, or 0 slots for a null string, and then fills it
 * with StringToCharArray.
 */
public static TCharArray GetStrCharArray(String inStr){
	TCharArray Result = null;
	TCharArray aCharA = new TCharArray(inStr!= null ? inStr.length() : 0);
	aCharA.StringToCharArray(inStr);
	Result = aCharA;
	return Result;
}

/**
 * Allocates two slots per character, twice the size GetStrCharArray uses, before
 * UStringToCharArray fills it.
 */
public static TCharArray GetUStrCharArray(String inStr){
	TCharArray Result = null;
	TCharArray aCharA = new TCharArray((inStr!= null ? inStr.length() : 0) * 2);
	aCharA.UStringToCharArray(inStr);
	Result = aCharA;
	return Result;
}

// Length of a UTF-8 sequence, taken from its lead byte
public static short GetUnicodeByteSize(char headerChar){
	// Lead bytes 192 to 223 give 2, 224 to 239 give 3, and 240 and above give 4. Everything else,
	// including ASCII and the continuation bytes 128 to 191, gives 1. For example, 226 (0xE2)
	// gives 3.
	short aSize = 0;
	boolean bTest = false;
	aSize = (short) 1;
	bTest = ((short)headerChar >= 192) && ((short)headerChar <= 223);
	if (bTest) {
		aSize = (short) 2;
	} else {
		bTest = ((short)headerChar >= 224) && ((short)headerChar <= 239);
		if (bTest) {
			aSize = (short) 3;
		} else {
			if ((short)headerChar >= 240) {
				aSize = (short) 4;
			}
		}
	}
	return aSize;
}

// The string holds the bytes of one UTF-8 character, one byte per char
public static boolean IsUTF8Punctuation(VarParameter<String> thePunct){
	// Recognises punctuation by the character's byte count: one listed ASCII character, two bytes
	// starting with 0xC2, or three bytes in a few UTF-8 ranges. Any other length, including 0,
	// gives false.
	boolean isPunct = false;
	short b1 = 0;
	short b2 = 0;
	short b3 = 0;
	switch (thePunct.Value.length()) {
		case 1: {
			char ch = thePunct.Value.charAt(0);
			// Besides the usual marks, the list includes tab and escape (U+001B); the space is not
			// in it.
			isPunct = ch == '.' || ch == ',' || ch == '?' || ch == '!' || ch == ';' || ch == ':'
					|| ch == '(' || ch == ')' || ch == '[' || ch == ']' || ch == '"' || ch == '\''
					|| ch == '-' || ch == '/' || ch == '&' || ch == '\t' || ch == '\u001b'
					|| ch == '<' || ch == '>';
			break;
		}
		case 2:
			// 0xC2 followed by 0xA0, 0xB0 or 0xB6 is the UTF-8 form of U+00A0, U+00B0 and U+00B6.
			if (thePunct.Value.charAt(0) == '\u00c2') {
				char ch = thePunct.Value.charAt(1);
				isPunct = (ch == '\u00a0') || (ch == '\u00b0') || (ch == '\u00b6');
			}
			break;
		case 3:
			b1 = (short) thePunct.Value.charAt(0);
			b2 = (short) thePunct.Value.charAt(1);
			b3 = (short) thePunct.Value.charAt(2);
			// Lead byte 226 with second byte 128 covers U+2000 to U+203F. For example, the bytes
			// 226, 128, 148 encode U+2014 and count as punctuation.
			switch (b1) {
				case 226:
					switch (b2) {
						case 128:
							isPunct = (b3 >= 128) && (b3 <= 191);
							break;
						// Second byte 129, with a third byte up to 159, covers U+2040 to U+205F;
						// second bytes 184 and 185 cover U+2E00 to U+2E49.
						case 129:
							isPunct = (b3 >= 128) && (b3 <= 159);
							break;
						case 184:
							isPunct = (b3 >= 128) && (b3 <= 191);
							break;
						case 185:
							isPunct = (b3 >= 128) && (b3 <= 137);
							break;
						default:
							break;
					}
					break;
				// Lead byte 227 accepts only a second byte of 128 followed by 129 to 131, i.e.
				// U+3001 to U+3003. Lead byte 239 accepts a second byte of 188 followed by 129 to
				// 143 or 154 to 159, i.e. U+FF01 to U+FF0F and U+FF1A to U+FF1F.
				case 227:
					isPunct = (b2 == 128) && (b3 >= 129) && (b3 <= 131);
					break;
				case 239:
					isPunct = (b2 == 188) && (((b3 >= 129) && (b3 <= 143)) || ((b3 >= 154) && (b3 <= 159)));
					break;
				default:
					break;
			}
			break;
		default:
			break;
	}
	return isPunct;
}

// Bytes are compared as unsigned values
public static boolean IsUTF8Ideograph(TCharArray thePunct, int startIndex, int charSize){
	// Only three-byte sequences are examined; any other charSize gives false without reading the
	// array.
	boolean result = false;
	byte b1 = 0;
	byte b2 = 0;
	byte b3 = 0;
	result = false;
	if (charSize == 3) {
		// Bytes are read from startIndex onward and cast to signed byte. Both sides of each range
		// test are cast the same way, so 228 to 233 become -28 to -23 and the ranges stay in
		// order.
		b1 = (byte) thePunct.CharAtIndex(startIndex);
		switch (b1) {
			default:
				// Lead bytes 228 to 233 are accepted without checking the later bytes, covering
				// U+4000 to U+9FFF; for example, the bytes 228, 184, 128 (U+4E00) pass on the lead
				// byte alone. ASCII lead bytes are positive and fail the upper bound.
				if ((int)b1 >= (int)((byte)228) && (int)b1 <= (int)((byte)233)) {
					result = true;
				}
				break;
			// Lead byte 226 needs a second byte of 186 to 191, i.e. U+2E80 to U+2FFF.
			case (byte)(226):
				b2 = (byte) thePunct.CharAtIndex(startIndex+ 1);
				if ((int)b2 >= (int)((byte)186) && (int)b2 <= (int)((byte)191)) {
					result = true;
				}
				break;
			// For lead byte 227, a second byte of 128 or 129 is accepted at once (U+3000 to
			// U+307F), 130 needs a third byte of 128 to 159 (U+3080 to U+309F), and 136 to 191 are
			// accepted (U+3200 to U+3FFF). Second bytes 131 to 135 are rejected.
			case (byte)(227): {
				b2 = (byte) thePunct.CharAtIndex(startIndex+ 1);
				switch (b2) {
					case (byte)(128):
					case (byte)(129):
						result = true;
						break;
					case (byte)(130):
						b3 = (byte) thePunct.CharAtIndex(startIndex+ 2);
						if (((int)b3 >= (int)((byte)128)) && ((int)b3 <= (int)((byte)159))) {
							result = true;
						}
						break;
					default:
						if ((int)b2 >= (int)((byte)136) && (int)b2 <= (int)((byte)191)) {
							result = true;
						}
						break;
				}
				break;
			}
		}
	}
	return result;
}

/**
 * Reorders color indexes 1 to 22 into list numbers. ColorListNumToIndex holds exactly the reverse
 * pairs; for example, index 5 becomes list 17, and list 17 becomes index 5. Any other index gives
 * 1.
 */
public static short ColorIndexToListNum(short colorIndex){
	short listNum = 0;
	listNum = (short) 1;
	switch (colorIndex) {
		case 1:
			listNum = (short) 1;
			break;
		case 2:
			listNum = (short) 2;
			break;
		case 3:
			listNum = (short) 6;
			break;
		case 4:
			listNum = (short) 12;
			break;
		case 5:
			listNum = (short) 17;
			break;
		case 6:
			listNum = (short) 9;
			break;
		case 7:
			listNum = (short) 7;
			break;
		case 8:
			listNum = (short) 8;
			break;
		case 9:
			listNum = (short) 13;
			break;
		case 10:
			listNum = (short) 11;
			break;
		case 11:
			listNum = (short) 10;
			break;
		case 12:
			listNum = (short) 21;
			break;
		case 13:
			listNum = (short) 3;
			break;
		case 14:
			listNum = (short) 19;
			break;
		case 15:
			listNum = (short) 20;
			break;
		case 16:
			listNum = (short) 5;
			break;
		case 17:
			listNum = (short) 18;
			break;
		case 18:
			listNum = (short) 15;
			break;
		case 19:
			listNum = (short) 14;
			break;
		case 20:
			listNum = (short) 4;
			break;
		case 21:
			listNum = (short) 23;
			break;
		case 22:
			listNum = (short) 16;
			break;
		// Indexes outside 1 to 22 keep the initial value 1.
		default:
	}
	return listNum;
}

/**
 * Reverses ColorIndexToListNum. List number 22 has no case and, like any other unknown number,
 * gives index 1.
 */
public static short ColorListNumToIndex(short listNum){
	short colorIndex = 0;
	colorIndex = (short) 1;
	switch (listNum) {
		case 1:
			colorIndex = (short) 1;
			break;
		case 2:
			colorIndex = (short) 2;
			break;
		case 3:
			colorIndex = (short) 13;
			break;
		case 4:
			colorIndex = (short) 20;
			break;
		case 5:
			colorIndex = (short) 16;
			break;
		case 6:
			colorIndex = (short) 3;
			break;
		case 7:
			colorIndex = (short) 7;
			break;
		case 8:
			colorIndex = (short) 8;
			break;
		case 9:
			colorIndex = (short) 6;
			break;
		case 10:
			colorIndex = (short) 11;
			break;
		case 11:
			colorIndex = (short) 10;
			break;
		case 12:
			colorIndex = (short) 4;
			break;
		case 13:
			colorIndex = (short) 9;
			break;
		case 14:
			colorIndex = (short) 19;
			break;
		case 15:
			colorIndex = (short) 18;
			break;
		case 16:
			colorIndex = (short) 22;
			break;
		case 17:
			colorIndex = (short) 5;
			break;
		case 18:
			colorIndex = (short) 17;
			break;
		case 19:
			colorIndex = (short) 14;
			break;
		case 20:
			colorIndex = (short) 15;
			break;
		case 21:
			colorIndex = (short) 12;
			break;
		case 23:
			colorIndex = (short) 21;
			break;
		default:
	}
	return colorIndex;
}
	
	/**
	 * Maps 1 to 8 and 10 to themselves; 9 and every other value give 1.
	 */
	public static short PaneColorIndexToListNum(short colorIndex) {
		short Result;

		// unknown indexes map to list entry 1
		Result = 1;
		switch (colorIndex) {
			case 1:
				Result = 1;
				break;
			case 2:
				Result = 2;
				break;
			case 3:
				Result = 3;
				break;
			case 4:
				Result = 4;
				break;
			case 5:
				Result = 5;
				break;
			case 6:
				Result = 6;
				break;
			case 7:
				Result = 7;
				break;
			case 8:
				Result = 8;
				break;
			case 10:
				Result = 10;
				break;
			default:
				break;
		}
		
		return Result;
	}
	
	/**
	 * Applies the same identity mapping in the other direction, with 9 also falling back to 1.
	 */
	public static short PaneColorListNumToIndex(short listNum) {
		short Result;

		// unknown list entries map to index 1
		Result = 1;
		switch (listNum) {
			case 1:
				Result = 1;
				break;
			case 2:
				Result = 2;
				break;
			case 3:
				Result = 3;
				break;
			case 4:
				Result = 4;
				break;
			case 5:
				Result = 5;
				break;
			case 6:
				Result = 6;
				break;
			case 7:
				Result = 7;
				break;
			case 8:
				Result = 8;
				break;
			case 10:
				Result = 10;
				break;
			default:
				break;
		}
		
		return Result;
	}
	
	/**
	 * Converts sText through ConvertUnicodeToRegularText and, when that call reports failure,
	 * falls back to a whole-string UTF-16 to UTF-8 conversion. On success without an error, sText
	 * is replaced and theLanguage is set from the first Unicode font record, or to 1 when there is
	 * none.
	 */
	public static boolean DoSimpleUnicodeConversionOK(VarParameter<String> sText, @ValueTypeParameter VarParameter<Short> theLanguage) {
		TCharArray aRegChars = (TCharArray)null;
		boolean Result1 = false;
		boolean aErr = false;
		AcArrayList<UnicodeFontRec> aUnicodeFonts = (AcArrayList<UnicodeFontRec>)null;
		int aNumUnicodeFonts = 0;
		int aNumChars = sText.Value.length();
		
		char[] aTextInUTF16 = sText.Value.toCharArray();
		VarParameter<TCharArray> aRegCharsParam = new VarParameter<TCharArray>(aRegChars);
		VarParameter<Integer> aNumCharsParam = new VarParameter<Integer>(aNumChars);
		VarParameter<Integer> aNumUnicodeFontsParam = new VarParameter<Integer>(aNumUnicodeFonts);
		VarParameter<AcArrayList<UnicodeFontRec>> aUnicodeFontsParam = new VarParameter<AcArrayList<UnicodeFontRec>>(aUnicodeFonts);
		VarParameter<Boolean> aErrParam = new VarParameter<Boolean>(aErr);
		VarParameter<Boolean> aResultParam = new VarParameter<Boolean>(Result1);
		// Every output comes back through a holder and is copied into the locals on the following
		// lines.
		p100Text.__Global.ConvertUnicodeToRegularText(aTextInUTF16, aRegCharsParam, aNumCharsParam, aNumUnicodeFontsParam, aUnicodeFontsParam, aErrParam, aResultParam);
		aRegChars = aRegCharsParam.Value;
		aNumUnicodeFonts = aNumUnicodeFontsParam.Value;
		aUnicodeFonts = aUnicodeFontsParam.Value;
		aErr = aErrParam.Value;
		Result1 = aResultParam.Value;
		// The fallback replaces aRegChars and decides success from the error flag that the first
		// call set; it does not change aErr itself.
		if (!Result1) {
			// possibly process the new Unicode (UTF-16) characters independently here
			aRegChars = p100Text.__Global.ConvertUnicodeUTF16ToUTF8(sText.Value);
			Result1 = !aErr;
		}
		// sText and theLanguage are written only here, so on failure the caller's text and
		// language stay as they were.
		if (Result1 && !aErr) {
			sText.Value = aRegChars.CharArrayToString();
			if (aNumUnicodeFonts > 0) {
				// The language comes from theFont of the first font record only.
				theLanguage.Value = (short)aUnicodeFonts.get(0).theFont;
			} else {
				theLanguage.Value = (short)1;
			}
		}
		aUnicodeFonts.clear();
		// Returns true exactly when no error was reported, even if the first converter returned
		// false and the fallback supplied the text.
		return !aErr;
	}
	
	/**
	 * Re-encodes a string as one char per UTF-8 byte, but only when its first character is above
	 * 0xFF. Strings that start with a character of 0xFF or below are returned untouched, even if
	 * later characters are higher.
	 */
	public static String checkFixUnicodeToUTF8(String myString) {
		String Result;

		try {
			// a first character above 0xFF means the string still holds "raw" Unicode
			if ((myString.length() > 0) && (myString.charAt(0) > 0xFF)) {
				// getBytes produces the UTF-8 bytes, and ISO-8859-1 turns each byte into the char
				// of the same value, so U+20AC becomes the three chars 0xE2, 0x82 and 0xAC. This
				// is the one-byte-per-char form that IsUTF8Punctuation reads.
				Result = new String(myString.getBytes("UTF-8"), "ISO-8859-1");
			} else {
				Result = myString;
			}
			return Result;
		}catch (Throwable ex) {throw rethrow$(ex); }	
	}
	
	/**
	 * Re-encodes any non-empty string the same way, without the first-character test. Running it
	 * twice encodes again: U+00E9 becomes the two chars 0xC3 0xA9, and then four chars.
	 */
	public static String forceUnicodeToUTF8(String myString) throws UnsupportedEncodingException {
		String Result;

		// re-encode any non-empty string as UTF-8 bytes held in ISO-8859-1 chars
		if (myString.length() > 0) {
			// Both charset names are ones every Java runtime must support, so the declared
			// UnsupportedEncodingException does not occur with them.
			Result = new String(myString.getBytes("UTF-8"), "ISO-8859-1");	
		} else {
			Result = myString;
		}
		return Result;
	}
	
	/**
	 * Returns a background color for a theme option. Most options choose between a Color and a
	 * Gray global by isActive, options 1, 11 and 12 ignore isActive, and unknown options return
	 * the new OTColor created at the start.
	 */
	public static OTColor GetThemeBkgrColor(int themeOption, boolean isActive) {
		OTColor Result;

		Result = new OTColor();
		
		switch (themeOption) {
			case 1:
				// The chosen global is passed through clone() here, and the result goes through
				// clone() again at the return; a null global is passed on as null.
				Result = gWhiteBkgrColor != null ? (OTColor)gWhiteBkgrColor.clone() : gWhiteBkgrColor;
				break;
			case 2:
				if (isActive)
					Result = gAlmostWhiteBkgrColor != null ? (OTColor)gAlmostWhiteBkgrColor.clone() : gAlmostWhiteBkgrColor;
				else
					Result = gAlmostWhiteBkgrGray != null ? (OTColor)gAlmostWhiteBkgrGray.clone() : gAlmostWhiteBkgrGray;
				break;
			case 3:
				if (isActive)
					Result = gExtraLightBkgrColor != null ? (OTColor)gExtraLightBkgrColor.clone() : gExtraLightBkgrColor;
				else
					Result = gExtraLightBkgrGray != null ? (OTColor)gExtraLightBkgrGray.clone() : gExtraLightBkgrGray;
				break;
			case 4:
				if (isActive)
					Result = gLightBkgrColor != null ? (OTColor)gLightBkgrColor.clone() : gLightBkgrColor;
				else
					Result = gLightBkgrGray != null ? (OTColor)gLightBkgrGray.clone() : gLightBkgrGray;
				break;
			case 5:
				if (isActive)
					Result = gMediumBkgrColor != null ? (OTColor)gMediumBkgrColor.clone() : gMediumBkgrColor;
				else
					Result = gMediumBkgrGray != null ? (OTColor)gMediumBkgrGray.clone() : gMediumBkgrGray;
				break;
			case 6:
				if (isActive)
					Result = gInfoPaneBkgrColor != null ? (OTColor)gInfoPaneBkgrColor.clone() : gInfoPaneBkgrColor;
				else
					Result = gInfoPaneBkgrGray != null ? (OTColor)gInfoPaneBkgrGray.clone() : gInfoPaneBkgrGray;
				break;
			case 7:
				if (isActive)
					Result = gPowerBkgrColor != null ? (OTColor)gPowerBkgrColor.clone() : gPowerBkgrColor;
				else
					Result = gPowerBkgrGray != null ? (OTColor)gPowerBkgrGray.clone() : gPowerBkgrGray;
				break;
			case 8:
				if (isActive)
					Result = gDarkBkgrColor != null ? (OTColor)gDarkBkgrColor.clone() : gDarkBkgrColor;
				else
					Result = gDarkBkgrGray != null ? (OTColor)gDarkBkgrGray.clone() : gDarkBkgrGray;
				break;
			case 9:
				if (isActive)
					Result = gDividerBkgrColor != null ? (OTColor)gDividerBkgrColor.clone() : gDividerBkgrColor;
				else
					Result = gDividerBkgrGray != null ? (OTColor)gDividerBkgrGray.clone() : gDividerBkgrGray;
				break;
			// Option 10 has its own active color but uses gLightBkgrGray, like option 4, when
			// inactive.
			case 10:
				if (isActive)
					Result = gImportantControlBkgrColor != null ? (OTColor)gImportantControlBkgrColor.clone() : gImportantControlBkgrColor;
				else
					Result = gLightBkgrGray != null ? (OTColor)gLightBkgrGray.clone() : gLightBkgrGray;
				break;
			case 11:
				Result = gGrayTextBkgrColor != null ? (OTColor)gGrayTextBkgrColor.clone() : gGrayTextBkgrColor;
				break;
			case 12:
				Result = gBlackBkgrColor != null ? (OTColor)gBlackBkgrColor.clone() : gBlackBkgrColor;
				break;
			default:
				break;
		}
		
		// A null result, which arises only when the chosen global has been set to null, is
		// returned as null.
		return Result != null ? (OTColor)Result.clone() : Result;
	}
	
	/**
	 * Generic rethrow: the cast to T is unchecked and erased, so any Throwable, checked or not,
	 * leaves the method unchanged without a throws clause at the call site. The RuntimeException
	 * return type only lets callers write throw rethrow$(ex).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
