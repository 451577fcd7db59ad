package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global{

public static void GetDefaultColorIndex(short language, short partSpeech, boolean isTaggedText, @ValueTypeParameter VarParameter<Short> theColorIndex){

	// Tagged text in language 1 takes the language 2 colours.
	if ((language == 1) && (isTaggedText)) {
		language = 2;
	}
	// Languages other than 2 and 3, and unlisted parts of speech, get colour 1, so theColorIndex
	// is always set.
	switch (language) {
		default:
			theColorIndex.Value = (short) 1;
			break;
		case 2:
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

public static void GetTextGroupControlResInfo(short contentSuite, @ValueTypeParameter VarParameter<Short> resID, @ValueTypeParameter VarParameter<Short> resItem){
	// resID is 300 in every case. Unlisted suites, such as 2 or 5, get suite 1's item 27.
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

public static void GetIconGroupControlResInfo(short contentSuite, @ValueTypeParameter VarParameter<Short> resItem){
	// Only suite 5 differs, and every other suite gets 504.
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

public static void GetEasterDatesInYear(short inYear, boolean getEastOrthodoxDate, @ValueTypeParameter VarParameter<Short> easterMonth, @ValueTypeParameter VarParameter<Short> easterDay){

	short a = 0;
	short b = 0;
	short c = 0;
	short e = 0;
	short g = 0;
	short h = 0;
	short month = 0;
	short day = 0;
	if ( getEastOrthodoxDate){
		a = (short) (inYear % 19);
		b = (short) (inYear % 4);
		c = (short) (inYear % 7);
		e = (short) ((short)((short)(19 * a) + 16) % 30);
		g = (short) ((short)((short)(2 * b) + (short)(4 * c) + (short)(6 * e)) % 7);
		// h counts days from the start of March, so h=32 is 1 April.
		h = (short) ((short)(e + g + 13) + 21);
		if (h > 31) {
			month = (short) 4;
			day = (short) (h - 31);
		} else {
			month = (short) 3;
			day = h;
		}
	} else {
		// Meeus/Jones/Butcher Gregorian algorithm
		a = (short) (inYear % 19);
		b = (short) (inYear / 100);
		c = (short) (inYear % 100);
		short d = (short)(b / 4);
		e = (short) (b % 4);
		short f = (short)((b + 8) / 25);
		g = (short)((b - f + 1) / 3);
		h = (short)((19 * a + b - d - g + 15) % 30);
		short i = (short) (c / 4);
		short k = (short) (c % 4);
		short l = (short)((2 * e + 32 + 2 * i - h - k) % 7);
		short m = (short)((a + 11 * h + 22 * l) / 451);
		month = (short)((h + l - 7 * m + 114) / 31);
		// Worked for 2024: a=10, h=4, l=5, m=0, so h+l+114=123 gives month 123/31=3 and day
		// 123%31+1=31.
		day = (short)((h + l - 7 * m + 114) % 31 + 1);
	}
	easterMonth.Value = month;
	easterDay.Value = day;
}

public static float DistanceFromSegment(float fromH, float fromV, float hSeg1, float vSeg1, float hSeg2, float vSeg2){

	float r=0.0f;
	float d = 0;
	float s = 0;
	float t = 0;
	float f = 0;
	float g = 0;
	d = DistanceFromSegment$DistSqr(hSeg1, vSeg1, hSeg2, vSeg2);
	// d is the squared segment length. A zero-length segment would divide by zero here, so it
	// falls back to the distance to its first end.
	if (d > 0.0) {
		// Project the point onto the segment, clamped to its ends
		s = (float)((fromH - hSeg1) * (hSeg2 - hSeg1) + (fromV - vSeg1) * (vSeg2 - vSeg1));
		t = (float)(s / d);
		// The negated tests also send a NaN t to 0. Worked: point (3,4) and segment (0,0)-(2,0)
		// give s=6 and d=4, so t=1.5 clamps to 1 and the result is sqrt(1+16), about 4.12.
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
	r = (float)jalreTor.__Global.SQRT(r);
	return r;
}

// Squared distance between two points
static float DistanceFromSegment$DistSqr(float h1, float v1, float h2, float v2){

	float r=0.0f;
	r = (float)(jalreTor.__Global.SQR(h1 - h2) + jalreTor.__Global.SQR(v1 - v2));
	return r;
}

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
			// Unlisted languages pass through unchanged, so item 1 can come from language 1, 4 or
			// 5.
			theItem = defaultLanguage;
			break;
	}
	return theItem;
}

public static short SearchAllItemToLanguage(short defaultLanguage){
	short theItem = 0;
	 // The body runs exactly once, because every branch ends in break.
	 for(;true;) {
		short language = defaultLanguage;
		// Only items 4, 6 and 7 are remapped. The round trip with SearchAllLanguageToItem holds
		// for languages 6, 100 and 101, but not for 4, 5, 7 or 10. For example, language 7 gives
		// item 3, which comes back as 3.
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

public static short WideCompareText(String string1, String string2){
	// A null string1 throws NullPointerException, and the result is narrowed to short.
	return (short)string1.compareToIgnoreCase(string2);
}

public static short WideCompareStr(String string1, String string2){
	return (short)string1.compareTo(string2);
}

public static TCharArray GetStrCharArray(String inStr){
	TCharArray Result = null;
	// A null inStr gives an array of size 0.
	TCharArray aCharA = new TCharArray(inStr!= null ? inStr.length() : 0);
	aCharA.StringToCharArray(inStr);
	Result = aCharA;
	return Result;
}

public static TCharArray GetUStrCharArray(String inStr){
	TCharArray Result = null;
	// Room is reserved for two entries per input char.
	TCharArray aCharA = new TCharArray((inStr!= null ? inStr.length() : 0) * 2);
	aCharA.UStringToCharArray(inStr);
	Result = aCharA;
	return Result;
}

// Length of a UTF-8 sequence, taken from its lead byte
public static short GetUnicodeByteSize(char headerChar){
	short aSize = 0;
	boolean bTest = false;
	aSize = (short) 1;
	// The char is narrowed to short, so values above 32767 turn negative and count as 1 byte.
	// Continuation bytes 128..191 also give 1, and every value from 240 up gives 4; for example,
	// 228 gives 3.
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
	boolean isPunct = false;
	short b1 = 0;
	short b2 = 0;
	short b3 = 0;
	// The length is the byte count of the sequence. A null Value throws, and lengths above 3 are
	// never punctuation.
	switch (thePunct.Value.length()) {
		case 1: {
			char ch = thePunct.Value.charAt(0);
			isPunct = ch == '.' || ch == ',' || ch == '?' || ch == '!' || ch == ';' || ch == ':'
					|| ch == '(' || ch == ')' || ch == '[' || ch == ']' || ch == '"' || ch == '\''
					|| ch == '-' || ch == '/' || ch == '&' || ch == '\t' || ch == '\u001b'
					|| ch == '<' || ch == '>';
			break;
		}
		case 2:
			// Byte 194 followed by 160, 176 or 182 encodes U+00A0, U+00B0 or U+00B6.
			if (thePunct.Value.charAt(0) == '\u00c2') {
				char ch = thePunct.Value.charAt(1);
				isPunct = (ch == '\u00a0') || (ch == '\u00b0') || (ch == '\u00b6');
			}
			break;
		case 3:
			// Worked example: the bytes 226,128,148 decode to U+2014. So lead 226 with second byte
			// 128 covers U+2000 to U+203F.
			b1 = (short) thePunct.Value.charAt(0);
			b2 = (short) thePunct.Value.charAt(1);
			b3 = (short) thePunct.Value.charAt(2);
			switch (b1) {
				case 226:
					switch (b2) {
						case 128:
							isPunct = (b3 >= 128) && (b3 <= 191);
							break;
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
	boolean result = false;
	byte b1 = 0;
	byte b2 = 0;
	byte b3 = 0;
	result = false;
	// Only three-byte sequences can match, and any other size gives false. The caller must make
	// sure startIndex+2 is still inside thePunct.
	if (charSize == 3) {
		b1 = (byte) thePunct.CharAtIndex(startIndex);
		switch (b1) {
			default:
				// Both sides are signed Java bytes, so the bounds 228..233 compare as -28..-23.
				// The order still holds because every bound in this method is 128 or more. Lead
				// bytes 228..233 cover U+4000 to U+9FFF.
				if ((int)b1 >= (int)((byte)228) && (int)b1 <= (int)((byte)233)) {
					result = true;
				}
				break;
			case (byte)(226):
				b2 = (byte) thePunct.CharAtIndex(startIndex+ 1);
				if ((int)b2 >= (int)((byte)186) && (int)b2 <= (int)((byte)191)) {
					result = true;
				}
				break;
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
 * This is the inverse of ColorListNumToIndex for indices 1..22, so change both tables together. An
 * unknown index gives 1.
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
		default:
	}
	return listNum;
}

public static short ColorListNumToIndex(short listNum){
	short colorIndex = 0;
	colorIndex = (short) 1;
	// List number 22 has no entry and, like any unknown value, gives colour index 1.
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


}
