package caltaNex;
import Remobjects.Elements.System.VarParameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class __Global {

	public static byte FixCharToLower(byte theChar) {
		// lowercases ASCII letters and the Mac Roman accented capitals
		int Result;
		if (((int) (theChar)) >= 65 /*A*/ && ((int) (theChar)) <= 90 /*Z*/) {
			Result = ((byte) ((((int)(theChar&0xff)) + 32)));
		} else {
			// The switch tests the unsigned value so that bytes 128-255 can match. The A-Z test
			// above can use the signed value because those bytes are negative and never fall in
			// 65-90.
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
					// Any byte not in the table is returned as it is.
					Result = theChar;
					break;
			}
		}
		return (byte) Result;
	}

	public static byte FixCharToLowerNMR(byte theChar) {
		// lowercases ASCII and Latin-1 capital letters; other characters stay unchanged
		int Result;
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
	 * Lowercases every character except the first; for example "JOHN SMITH" becomes "John smith".
	 * Each char is cut to its low 8 bits before conversion, so only single-byte characters come
	 * through as they were.
	 */
	public static void SetToProperName(VarParameter<String> sName) {
		int i;
		int iStart;
		int iEnd;
		byte[] myChars;
		myChars = new byte[sName.Value.length()];
		iEnd = ((int) ((short) (sName.Value.length() - 1)));
		// An empty name gives iEnd = -1, so this loop is skipped and an empty string is stored
		// back.
		for (i = 0; ((i) <= (iEnd)); i++) {
			myChars[i] = ((byte) (sName.Value.charAt(i)));
		}
		if (myChars.length > 0) {
			if (((int) (myChars[0]&0xff)) >= 48 /*0*/ && ((int) (myChars[0]&0xff)) <= 57 /*9*/) {
				// a name starting with a digit keeps its first two characters unchanged
				iStart = 2;
			} else {
				iStart = 1;
			}
			iEnd = ((int) ((short) (myChars.length - 1)));
			for (i = (iStart); ((i) <= (iEnd)); i++) {
				myChars[i] = ((byte) FixCharToLower(((byte) (myChars[i]&0xff))));
			}
		}
		// SetToProperName and SetToLowerCase rebuild the string with SetStringFromCharByteArray,
		// while SetToLowerCaseNMR uses SetStringFromCharByteArraySimple.
		sName.Value = zenroVio.__Global.SetStringFromCharByteArray(myChars);
	}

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
		for (i = 0; ((i) <= (iEnd)); i++) {
			myChars[i] = ((byte) FixCharToLower(((byte) (myChars[i]&0xff))));
		}
		sName.Value = zenroVio.__Global.SetStringFromCharByteArray(myChars);
	}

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

	public static void StripBlanks(VarParameter<String> sText) {
		if (sText.Value.length() > 0) {
			// The length check guards charAt, so an all-blank string shrinks to "" and the loop
			// stops. DELETE positions start at 1, so 1 is the first character.
			while (((sText.Value.length() <= 0) ? false : Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(0)), ' '))) {
				VarParameter parameter = new VarParameter<String>((String) sText.Value);
				zenroVio.__Global.DELETE(parameter, 1, 1);
				sText.Value = (String) parameter.Value;
			}
			// Passing the current length as the position removes the last character.
			while (((sText.Value.length() <= 0) ? false : Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(((sText.Value.length()) - 1))), ' '))) {
				VarParameter parameter = new VarParameter<String>((String) sText.Value);
				zenroVio.__Global.DELETE(parameter, ((sText.Value.length())), 1);
				sText.Value = (String) parameter.Value;
			}
		}
	}

	public static void StripUBlanks(VarParameter<String> sText) {
		if (sText.Value.length() > 0) {
			while (((sText.Value.length() <= 0) ? false : Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(0)), ' '))) {
				VarParameter parameter = new VarParameter<String>((String) sText.Value);
				zenroVio.__Global.DELETE(parameter, 1, 1);
				sText.Value = (String) parameter.Value;
			}
			while (((sText.Value.length() <= 0) ? false : Remobjects.Elements.System.__Global.op_Equality(Character.toString(sText.Value.charAt(((sText.Value.length()) - 1))), ' '))) {
				VarParameter parameter = new VarParameter<String>((String) sText.Value);
				zenroVio.__Global.DELETE(parameter, ((sText.Value.length())), 1);
				sText.Value = (String) parameter.Value;
			}
		}
	}

	public static void StripCharFromString(char theChar, VarParameter<String> sText) {
		int i;
		// Walking backwards means each removal shifts only characters that have already been
		// checked.
		for (i = ((short) (sText.Value.length() - 1)); ((i) >= (0)); i--) {
			if (sText.Value.charAt(i) == theChar) { 
				VarParameter parameter = new VarParameter<String>((String) sText.Value);
				zenroVio.__Global.DELETE(parameter, i, 1);
				sText.Value = (String) parameter.Value;
			}
		}
	}

	public static void StripCharFromString(byte theChar, VarParameter<String> sText) {
		int i;
		for (i = ((short) (sText.Value.length() - 1)); ((i) >= (0)); i--) {
			if (sText.Value.charAt(i) == (char) theChar) { 
				VarParameter parameter = new VarParameter<String>((String) sText.Value);
				zenroVio.__Global.DELETE(parameter, i, 1);
				sText.Value = (String) parameter.Value;
			}
		}
	}

	public static boolean IsNumber(char theChar) {
		boolean Result;
		Result = ((int) (theChar)) >= 48 /*0*/ && ((int) (theChar)) <= 57 /*9*/;
		return Result;
	}

	/**
	 * A byte is signed, so values above 127 are negative and never count as digits.
	 */
	public static boolean IsNumber(byte theChar) {
		boolean Result;
		Result = ((int) (theChar)) >= 48 /*0*/ && ((int) (theChar)) <= 57 /*9*/;
		return Result;
	}

	public static void GetStringBeforeChar(char aChar, VarParameter<String> sText) {
		short aPos;
		aPos = ((short) zenroVio.__Global.POS(aChar, sText.Value));
		// When POS finds no aChar (0 or less), sText is left unchanged.
		if (aPos>0) {
			sText.Value = zenroVio.__Global.COPY(sText.Value, ((0)), ((aPos) - 1));
		}
	}

	public static void GetStringBeforeChar(byte aChar, VarParameter<String> sText) {
		short aPos;
		aPos = ((short) zenroVio.__Global.POS(((byte) aChar), sText.Value));
		if (aPos>0) {
			sText.Value = zenroVio.__Global.COPY(sText.Value, ((0)), ((aPos) - 1));
		}
	}


	public static void SplitWordAtChar(char aChar, String sText, final VarParameter<String> sLeftStr, final VarParameter<String> sRightStr) {
		short aPos;
		// Both outputs are cleared first, so they stay empty when there is no split.
		sLeftStr.Value = "";
		sRightStr.Value = "";
		aPos = (short) sText.indexOf(Character.toString(aChar));
		// indexOf counts from 0, so a separator at index 0 or a missing one (-1) gives no split.
		if (aPos>0) {
			sLeftStr.Value = zenroVio.__Global.COPY(sText, 1, ((aPos) - 1));
			sRightStr.Value = zenroVio.__Global.COPY(sText, ((aPos) + 1), ((sText.length()) - aPos));
		}
	}

	public static void SplitWordAtChar(byte aChar, String sText, final VarParameter<String> sLeftStr, final VarParameter<String> sRightStr) {
		short aPos;
		sLeftStr.Value = "";
		sRightStr.Value = "";
		aPos = (short) sText.indexOf(aChar&0xff);
		if (aPos>0) {
			sLeftStr.Value = zenroVio.__Global.COPY(sText, 1, ((aPos) - 1));
			sRightStr.Value = zenroVio.__Global.COPY(sText, ((aPos) + 1), ((sText.length()) - aPos));
		}
	}

	/**
	 * Searches inStr backwards for subStr; returns the position found, or 0.
	 */
	public static short ReversePos(String subStr, String inStr) {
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
		// Starting i at -1 makes the first startPos strLength + 1 - subLength, the last 1-based
		// start where subStr still fits. For subStr "ab" in "abcab": 5 + 1 - 2 = 4, and
		// COPY(inStr, 4, 2) is "ab", so 4 is returned.
		i = -1;
		do {
			startPos = ((strLength - i) - subLength);
			// found is only updated while startPos is positive, so a subStr longer than inStr ends
			// the loop at once and returns 0.
			if (startPos > 0) {
				found = Remobjects.Elements.System.__Global.op_Equality(subStr, zenroVio.__Global.COPY(inStr, startPos, subLength));
			}
			i += 1;
			// The scan stops at the first match from the right or once startPos reaches 0.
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
		String Result;
		// Any exception, including the checked UnsupportedEncodingException, is passed to
		// rethrow$, so this method declares none. AppendPHPVariableUTF8 declares it instead.
		try {
			String sEncoded = URLEncoder.encode(appendValue, "utf-8");
			// For baseStr "a=1", appendClass "q" and appendValue "x y" this gives "a=1&q=x+y",
			// since URLEncoder turns a space into '+'. appendClass is not encoded.
			Result = zenroVio.__Global.CONCAT(new String[]{baseStr, "&", appendClass, "=", sEncoded});
		} catch (Throwable ex) {
			throw rethrow$(ex);
		}
		return Result;
	}

	public static String AppendPHPVariableUTF8(String baseStr, String appendClass, String appendValue) throws UnsupportedEncodingException {
		String Result;
		String sEncoded = URLEncoder.encode(appendValue, "utf-8");
		Result = zenroVio.__Global.CONCAT(new String[]{baseStr, "&", appendClass, "=", sEncoded});
		return Result;
	}
	
	/**
	 * The caller's array must hold at least 11 entries, because indexes 0 to 10 are overwritten
	 * and a shorter array throws ArrayIndexOutOfBoundsException.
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

}
