package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.io.UnsupportedEncodingException;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.TCharArray;

import evviVel.UnicodeFontRec;

public class __Global {
	//--- background colors ---------------------------------------------------
	//
	// Gray values are used for backgrounds of inactive windows.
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
	public static OTColor gImportantControlBkgrColor = new OTColor();
	public static OTColor gGrayTextBkgrColor = new OTColor();
	public static OTColor gBlackBkgrColor = new OTColor();
	
	/**
	 * Maps 1 to 8 and 10 to themselves; 9 and any other value give 1.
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
	 * This is the inverse of PaneColorIndexToListNum, with the same identity mapping and the same
	 * fallback to 1.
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
	 * Converts sText in place and sets theLanguage from the first Unicode font found; returns
	 * false only when the conversion reports an error.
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
		p100Text.__Global.ConvertUnicodeToRegularText(aTextInUTF16, aRegCharsParam, aNumCharsParam, aNumUnicodeFontsParam, aUnicodeFontsParam, aErrParam, aResultParam);
		aRegChars = aRegCharsParam.Value;
		aNumUnicodeFonts = aNumUnicodeFontsParam.Value;
		aUnicodeFonts = aUnicodeFontsParam.Value;
		aErr = aErrParam.Value;
		Result1 = aResultParam.Value;
		// The UTF-8 fallback runs only when the regular conversion fails, and it counts as success
		// unless aErr was set.
		if (!Result1) {
			// possibly process the new Unicode (UTF-16) characters independently here
			aRegChars = p100Text.__Global.ConvertUnicodeUTF16ToUTF8(sText.Value);
			Result1 = !aErr;
		}
		// sText and theLanguage are written only on success; on error the caller keeps its
		// original values.
		if (Result1 && !aErr) {
			sText.Value = aRegChars.CharArrayToString();
			if (aNumUnicodeFonts > 0) {
				theLanguage.Value = (short)aUnicodeFonts.get(0).theFont;
			} else {
				// With no Unicode fonts found, the language defaults to 1.
				theLanguage.Value = (short)1;
			}
		}
		aUnicodeFonts.clear();
		return !aErr;
	}
	
	public static String checkFixUnicodeToUTF8(String myString) {
		String Result;

		try {
			// a first character above 0xFF means the string still holds "raw" Unicode
			if ((myString.length() > 0) && (myString.charAt(0) > 0xFF)) {
				// Each output char holds one UTF-8 byte, e.g. U+05D0 becomes bytes 0xD7 0x90, i.e.
				// two chars, so the length grows.
				Result = new String(myString.getBytes("UTF-8"), "ISO-8859-1");
			} else {
				Result = myString;
			}
			return Result;
		}catch (Throwable ex) {throw rethrow$(ex); }	
	}
	
	public static String forceUnicodeToUTF8(String myString) throws UnsupportedEncodingException {
		String Result;

		// re-encode any non-empty string as UTF-8 bytes held in ISO-8859-1 chars
		if (myString.length() > 0) {
			// This is not idempotent: calling it on its own output encodes again, and every char
			// from 0x80 to 0xFF becomes two chars.
			Result = new String(myString.getBytes("UTF-8"), "ISO-8859-1");	
		} else {
			Result = myString;
		}
		return Result;
	}
	
	public static OTColor GetThemeBkgrColor(int themeOption, boolean isActive) {
		OTColor Result;

		Result = new OTColor();
		
		switch (themeOption) {
			case 1:
				// Options 1, 11 and 12 ignore isActive.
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
		
		// Callers always get their own copy, so changing it never alters the shared globals; an
		// unknown themeOption yields a fresh OTColor.
		return Result != null ? (OTColor)Result.clone() : Result;
	}
	
	/**
	 * Sneaky rethrow: at each call site T is inferred as RuntimeException, so checked exceptions
	 * such as UnsupportedEncodingException escape without a throws clause, unwrapped and with
	 * their original type.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
