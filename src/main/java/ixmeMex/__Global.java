/*
 * Builds, edits and copies styled text held in TSingleVerse objects, which pair a byte array of
 * characters with a list of style runs. Each run starts at its stStartChar and ends where the next
 * run starts, or at the character count for the last run. CopyTextToObject fills a verse from a
 * selected range of verses, rebuilds it when Unicode and non-Unicode verses are mixed, and strips
 * items according to preferences. CopyInfoToClipboard prepares characters and runs and then adds
 * Unicode, characters and styles to a clipboard object in that order, stopping at the first
 * failure. The static gSaveClipboard is freed before a new copy when requested.
 */
package ixmeMex;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.RGBColor;
import zenroVio.ScrpSTElement;
import zenroVio.TCharArray;

import lanroRo.TDictionary;
import lanroRo.TLongIntArray;
import lanroRo.TRender;
import lanroRo.TUInt16Array;

import p030Settings.VerseDisplayRec;

import torreVo.TDocument;

import p100Text.StyleInfoRec;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TTextChars;
import p100Text.TUserTextGrp;

import galveFen.SettingsManager;

public class __Global {

	/**
	 * Asks lanroRo for the font's ascent, descent and leading and returns the line height as their
	 * sum, with the ascent on its own. For example, ascent 10, descent 3 and leading 2 give a
	 * height of 15 and an ascent of 10.
	 */
	public static void GetStyleLineInfo(TRender inRender, String fontName, short fontSize, byte theFace,
			@ValueTypeParameter VarParameter<Short> theHeight, @ValueTypeParameter VarParameter<Short> theAscent) {
		short ascent = 0;
		short descent = 0;
		short leading = 0;
		VarParameter<Short> ascentRef = new VarParameter<Short>((short) ascent);
		VarParameter<Short> descentRef = new VarParameter<Short>((short) descent);
		VarParameter<Short> leadingRef = new VarParameter<Short>((short) leading);
		lanroRo.__Global.GetFontMeasurementsFromFont(inRender, fontName, (short) fontSize, (byte) theFace,
				ascentRef, descentRef, leadingRef);
		ascent = ascentRef.Value;
		descent = descentRef.Value;
		leading = leadingRef.Value;
		// The sum is cast to short, so totals above 32767 wrap to negative values.
		theHeight.Value = (short) (ascent + descent + leading);
		theAscent.Value = (short) ascent;
	}

	/**
	 * Reverses the characters from start to stop in place, both ends included, by swapping pairs
	 * that move inward from the two ends.
	 */
	static void ReverseChars(TCharArray theChars, int start, int stop) {
		int iIndex = start;
		int index1 = stop;
		// index2 is the first index past the left half. For start 2 and stop 5 it is 4, so the
		// loop swaps 2 with 5 and 3 with 4. For start 0 and stop 2 it is 1, so only 0 and 2 are
		// swapped and the middle character stays where it is.
		int index2 = (start + stop + 1) / 2;
		while (iIndex < index2) {
			byte saveChar = theChars.CharAtIndex(iIndex);
			theChars.SetCharAtIndex((byte) theChars.CharAtIndex(index1), iIndex);
			theChars.SetCharAtIndex((byte) saveChar, index1);
			iIndex++;
			index1--;
		}
	}

	/**
	 * Appends the string's characters without any styling, but only when no earlier error is
	 * flagged. It never sets hasError itself.
	 */
	public static void AddNewStringToSingleVerse(
			TSingleVerse aSingleVerse,
			String aString,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		if (!hasError.Value) {
			int length = aString.length();
			aSingleVerse.AddNewText(aString, length);
		}
	}

	/**
	 * Appends a string and then applies one style to it, using the colour for colour reference 1
	 * together with the face that GetStyleParameter gives for aStyleItem. The style range passed
	 * to SetAStyle runs from 0 to the string's length.
	 */
	public static void AddNewStringAndStyleToSingleVerse(TSingleVerse aSingleVerse, String aString, String fontName,
			short fontSize, short aStyleItem, boolean isRTL, boolean isRef,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		OTColor initColor = new OTColor();
		VarParameter<OTColor> colorRef = new VarParameter<OTColor>(initColor);
		// Resolves colour reference 1 into an OTColor. That colour is then passed into SetAStyle
		// as the run's colour.
		lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(
				(short) 1, colorRef);
		OTColor initColor1 = colorRef.Value;
		VarParameter<Boolean> addErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError.Value));
		AddNewStringToSingleVerse(aSingleVerse, aString, addErrorRef);
		hasError.Value = addErrorRef.Value.booleanValue();
		// A bitmap context is created around SetAStyle when the verse has a renderer, and it is
		// released afterwards even if the style step was skipped, so the create and release calls
		// stay paired.
		if (aSingleVerse.fRender != null) {
			aSingleVerse.fRender.CreateBitmapContextInCurrentView(true);
		}
		if (!hasError.Value.booleanValue()) {
			int length = aString.length();
			byte styleFace = (byte) lanroRo.__Global.GetStyleParameter((short) aStyleItem);
			VarParameter<OTColor> colorOutRef = new VarParameter<OTColor>(initColor1);
			VarParameter<Boolean> styleErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError.Value));
			// The final two arguments, 0 and false, take the place of the superscript and
			// small-caps settings, so neither is set on the new run.
			aSingleVerse.SetAStyle((short) 0, (int) length, fontName, (short) fontSize, styleFace, isRTL, isRef,
					colorOutRef, (short) 0, false, styleErrorRef);
			OTColor color = colorOutRef.Value;
			hasError.Value = styleErrorRef.Value.booleanValue();
		}
		if (aSingleVerse.fRender != null) {
			aSingleVerse.fRender.ReleaseBitmapContext();
		}
	}

	/**
	 * Appends raw text characters, styles all of them with a font chosen from charsLanguage at
	 * size 12 in black, and then restyles each bracketed span with the default font, left to
	 * right. It returns true when the last SetAStyle call reported no error.
	 */
	public static boolean AddTextCharsToSingleVerseOK(TSingleVerse aSingleVerse, TTextChars inTextChars,
			short charsLanguage) {
		OTColor initColor = new OTColor();
		String insertStr = null;
		VarParameter<String> insertStrRef = new VarParameter<String>(insertStr);
		inTextChars.GetStringFromText(insertStrRef);
		insertStr = insertStrRef.Value;
		boolean hasError = false;
		// The characters are added before any style exists. The string copy taken just above is
		// kept only to search for brackets.
		aSingleVerse.AddNewText(inTextChars.fTheChars, inTextChars.fNChars);
		if (!hasError) {
			lanroRo.__Global.GetDefaultFont();
			short fontSize = (short) 12;
			boolean isRTL = false;
			boolean doBracketCheck = true;
			VarParameter<OTColor> blackRef = new VarParameter<OTColor>(initColor);
			lanroRo.__Global.GetBlackColor(blackRef);
			initColor = blackRef.Value;
			String fontName;
			// Language codes map to fonts as follows: 2 Helena, 3 Yehudit, 4 Rosetta, 5 MSS, 6
			// Peshitta, 7 Salaam, 8 Lakhish and 10 Sylvanus. Codes 3, 6, 7 and 8 also set
			// right-to-left.
			switch (charsLanguage - 2) {
			case 0:
				fontName = "Helena";
				break;
			case 1:
				fontName = "Yehudit";
				isRTL = true;
				break;
			case 2:
				fontName = "Rosetta";
				break;
			case 3:
				fontName = "MSS";
				break;
			case 4:
				fontName = "Peshitta";
				isRTL = true;
				break;
			case 5:
				fontName = "Salaam";
				isRTL = true;
				break;
			case 6:
				fontName = "Lakhish";
				isRTL = true;
				break;
			case 8:
				fontName = "Sylvanus";
				break;
			// Any code with no case, such as 9 or 1, gets the default font and turns the bracket
			// pass off.
			default:
				if (charsLanguage != 2) {
					if (charsLanguage != 3) {
						if (charsLanguage != 4) {
							if (charsLanguage != 5) {
								if (charsLanguage != 6) {
									if (charsLanguage != 7) {
										if (charsLanguage != 8) {
											if (charsLanguage != 10) {
												fontName = lanroRo.__Global.GetDefaultFont();
												doBracketCheck = false;
												break;
											}
											fontName = "Sylvanus";
											break;
										}
										fontName = "Lakhish";
										isRTL = true;
										break;
									}
									fontName = "Salaam";
									isRTL = true;
									break;
								}
								fontName = "Peshitta";
								isRTL = true;
								break;
							}
							fontName = "MSS";
							break;
						}
						fontName = "Rosetta";
						break;
					}
					fontName = "Yehudit";
					isRTL = true;
					break;
				}
				;
				fontName = "Helena";
				break;
			}
			// The first style covers every added character, from 0 to fNChars, with the plain face
			// from GetStyleParameter(0) and no reference flag.
			int fNChars = inTextChars.fNChars;
			byte defaultFace = (byte) lanroRo.__Global.GetStyleParameter((short) 0);
			VarParameter<OTColor> colorOutRef = new VarParameter<OTColor>(initColor);
			short noSuperScript = 0;
			VarParameter<Boolean> styleErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError));
			aSingleVerse.SetAStyle((short) 0, fNChars, fontName, (short) fontSize, defaultFace, isRTL, false,
					colorOutRef, noSuperScript, false, styleErrorRef);
			initColor = colorOutRef.Value;
			hasError = styleErrorRef.Value;
			// POS returns 1-based positions and 0 when the character is absent. The loop stops
			// when either bracket is missing or when ']' does not come after '['.
			if (doBracketCheck) {
				fontName = lanroRo.__Global.GetDefaultFont();
				isRTL = false;
				int offset = 0;
				boolean done = false;
				while (!done) {
					int eBracket = 0;
					// Both brackets are searched in what remains of insertStr, so nested or
					// unbalanced brackets pair the first '[' with the first ']'.
					int bBracket = zenroVio.__Global.POS((char) '[', insertStr);
					done = (bBracket == 0);
					if (!done) {
						eBracket = zenroVio.__Global.POS((char) ']', insertStr);
						done = (eBracket == 0);
					}
					if (!done) {
						done = (eBracket <= bBracket);
					}
					if (!done) {
						byte bracketFace = (byte) lanroRo.__Global.GetStyleParameter((short) 0);
						VarParameter<OTColor> bracketColorRef = new VarParameter<OTColor>(initColor);
						VarParameter<Boolean> bracketErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError));
						// The 1-based positions are turned into a 0-based start and an exclusive
						// end. For "ab[cd]ef", bBracket is 3 and eBracket is 6, so the range from
						// 2 to 6 covers "[cd]".
						aSingleVerse.SetAStyle(bBracket + offset - 1, (int) (eBracket + offset), fontName,
								(short) fontSize, bracketFace, isRTL, false, bracketColorRef, noSuperScript, false,
								bracketErrorRef);
						initColor = bracketColorRef.Value;
						hasError = bracketErrorRef.Value;
						// offset keeps the number of characters already consumed, so later matches
						// inside the shortened string still map back to verse positions. After
						// "ab[cd]" the offset is 6.
						offset = offset + eBracket;
						if (insertStr.length() == eBracket) {
							done = true;
						} else {
							done = false;
						}
						// COPY keeps the text after ']', which is "ef" in the example. The loop
						// ends when ']' was the last character or when nothing is left.
						if (!done) {
							insertStr = zenroVio.__Global.COPY(insertStr, (int) (eBracket + 1),
									(int) (insertStr.length() - eBracket));
							done = (insertStr.length() == 0);
						}
					}
				}
			}
		}
		return !hasError;
	}

	/**
	 * Fills a verse from search text and converts it to Unicode. When forceTransliteration is set,
	 * the verse is cleared and only the raw text is added. Otherwise FillFromText copies the whole
	 * length and reports errors through hasError.
	 */
	public static void FillUnicodeMenuTextFromSearchText(
			TText theTText,
			TSingleVerse aSingleVerse,
			boolean forceTransliteration,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		if (forceTransliteration) {
			aSingleVerse.ClearSingleVerse();
			aSingleVerse.AddNewText(theTText.fTextH, (int) theTText.fLength);
		} else {
			int fLength = theTText.fLength;
			VarParameter<Boolean> fillErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError.Value));
			aSingleVerse.FillFromText(theTText, (short) 0, (int) fLength, fillErrorRef);
			hasError.Value = fillErrorRef.Value.booleanValue();
		}
		// After a clean fill, the verse takes the text's Unicode flag before the conversion runs.
		if (!hasError.Value.booleanValue()) {
			aSingleVerse.fHasUnicodeChars = theTText.fTextIsUnicode;
			aSingleVerse.ConvertTextToUnicode(false);
			// On the non-forced path, the character count is set to 0 and the raw text is appended
			// again after the conversion. Style runs set by FillFromText are not touched here.
			if (!forceTransliteration) {
				aSingleVerse.fNumChars = 0;
				aSingleVerse.AddNewText(theTText.fTextH, (int) theTText.fLength);
			}
		}
	}

	/**
	 * Compares two style records field by field and stops at the first difference. The font name,
	 * size, face, the three colour channels and the superscript are always compared. stStartChar,
	 * stHeight and stAscent are never compared.
	 */
	public static boolean IdenticalStyleInfoRecords(boolean isForClipboard, StyleInfoRec style1, StyleInfoRec style2) {
		boolean found = (style2.stFontName == style1.stFontName);
		if (found) {
			found = (style2.stSize == style1.stSize);
		}
		if (found) {
			found = (style2.stFace == style1.stFace);
		}
		if (found) {
			// Each colour channel is masked to 16 bits, so it is compared as an unsigned value.
			found = ((style2.stColor.red & 0xFFFF) == (style1.stColor.red & 0xFFFF));
		}
		if (found) {
			found = ((style2.stColor.green & 0xFFFF) == (style1.stColor.green & 0xFFFF));
		}
		if (found) {
			found = ((style2.stColor.blue & 0xFFFF) == (style1.stColor.blue & 0xFFFF));
		}
		if (found) {
			found = (style2.stSuperScript == style1.stSuperScript);
		}

		// The reversal, reference and small-caps flags count only when the comparison is not for
		// the clipboard. ConsolidatetheStyles passes true, so runs that differ only in these flags
		// are merged.
		if (!isForClipboard) {
			if (found) {
				found = (style2.stRev == style1.stRev);
			}
			if (found) {
				found = (style2.stIsRef == style1.stIsRef);
			}
			if (found) {
				found = (style2.stUseSmallCaps == style1.stUseSmallCaps);
			}
		}

		return found;
	}

	/**
	 * Turns the first numStyles style records into clipboard style elements in a fresh list. Each
	 * element gets the start, height, ascent, face and size, a font number looked up from the font
	 * name, and its own clone of the colour.
	 */
	public static void GetStyleScrapFromStyleInfoH(
			AcArrayList<StyleInfoRec> theStyles,
			int numStyles,
			@ValueTypeParameter VarParameter<Integer> nBytes,
			VarParameter<AcArrayList<ScrpSTElement>> styleScrap,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		String s = null;
		short theFontNum = 0;
		// The output list is replaced before the error check, so on an incoming error the caller
		// receives an empty list. nBytes is not written.
		styleScrap.Value = new AcArrayList<ScrpSTElement>();
		ScrpSTElement myScrpSTElement;
		if (!hasError.Value.booleanValue()) {
			int endStyle;
			int iStyle = 1;
			if (iStyle <= numStyles) {
				endStyle = (int) (numStyles + 1);
				do {
					myScrpSTElement = new ScrpSTElement();
					StyleInfoRec rec = theStyles.get(iStyle - 1);
					myScrpSTElement.scrpStartChar = rec.stStartChar;
					myScrpSTElement.scrpHeight = rec.stHeight;
					myScrpSTElement.scrpAscent = rec.stAscent;

					// StrXXTypeToString reads the stored font name with a limit of 31.
					s = zenroVio.__Global.StrXXTypeToString(rec.stFontName, 31);
					VarParameter<Short> fontNumRef = new VarParameter<Short>((short) theFontNum);
					lanroRo.__Global.ClassicFontNameToNum(s, fontNumRef);
					theFontNum = fontNumRef.Value;
					myScrpSTElement.scrpFont = theFontNum;

					myScrpSTElement.scrpFace = (byte) rec.stFace;
					myScrpSTElement.scrpSize = rec.stSize;

					// The colour is cloned so that the element and the style record do not share
					// one RGBColor object.
					RGBColor stColor = rec.stColor;
					if (stColor != null) {
						stColor = (RGBColor) stColor.clone();
					}
					myScrpSTElement.scrpColor = stColor;

					styleScrap.Value.add(myScrpSTElement);
				} while (++iStyle != endStyle);
			}
		}
	}

	/**
	 * For each style run marked small caps, passes every byte of the run to CheckCharIsSmall and
	 * writes back the byte it returns. The isSmall flag carries from one call to the next, across
	 * run boundaries as well.
	 */
	public static void FixSmallCapsToUpperCase(TCharArray theChars, AcArrayList<StyleInfoRec> theStyles, int numChars,
			int numStyles) {
		boolean isSmall = false;
		int endChar, endStyle;
		int iChar;

		int iStyle = 1;
		if (iStyle <= numStyles) {
			endStyle = (int) (numStyles + 1);
			do {
				if (theStyles.get(iStyle - 1).stUseSmallCaps) {
					// The range starts one before stStartChar, clamped to 0, and stops before the
					// next run's start, or before numChars for the last run. A run starting at 5
					// with the next run at 9 processes bytes 4 to 8.
					iChar = (int) (theStyles.get(iStyle - 1).stStartChar - 1);
					if (iChar < 0) {
						iChar = 0;
					}
					// The decrement and re-increment of endChar only guard the do-while loop, so
					// an empty range is skipped instead of looping past its end.
					if (iStyle == numStyles) {
						endChar = numChars;
					} else {
						endChar = theStyles.get(iStyle + 1 - 1).stStartChar;
					}
					endChar--;
					if (iChar <= endChar) {
						endChar++;
						do {
							byte theChar = theChars.CharAtIndex(iChar);
							VarParameter<UnsignedByte> charRef = new VarParameter<UnsignedByte>(
									UnsignedByte.valueOf((byte) theChar));
							VarParameter<Boolean> smallRef = new VarParameter<Boolean>(Boolean.valueOf(isSmall));
							// The byte is wrapped as an UnsignedByte because CheckCharIsSmall
							// takes and returns it by reference.
							caltaNex.__Global.CheckCharIsSmall(charRef, smallRef);
							theChar = charRef.Value.byteValue();
							isSmall = smallRef.Value.booleanValue();
							theChars.SetCharAtIndex((byte) theChar, iChar);
						} while (++iChar != endChar);
					}
				}
			} while (++iStyle != endStyle);
		}
	}

	/**
	 * Replaces three byte values inside runs whose font is Helena, but only when stripGreekExport
	 * is on or preserveOriginalGreekDiacriticals is off. Runs in other fonts are left untouched.
	 */
	public static void FixBadOSXCharacters(TCharArray theChars, AcArrayList<StyleInfoRec> theStyles, int numChars,
			int numStyles) {
		int iStyle;
		int endStyle;
		int iChar;
		int endChar;

		// The second setting is read only when the first is false, so either one can turn the fix
		// on.
		boolean fixBadChars = p030Settings.__Global.gDefault.stripGreekExport;
		if (!fixBadChars) {
			fixBadChars = !p030Settings.__Global.gDefault.preserveOriginalGreekDiacriticals;
		}

		if (fixBadChars) {
			int startChar, stopChar;

			iStyle = 1;
			if (iStyle <= numStyles) {
				endStyle = (int) (numStyles + 1);
				do {
					StyleInfoRec rec = theStyles.get(iStyle - 1);
					// The font name is compared by string equality after conversion, not by
					// reference.
					if (Remobjects.Elements.System.__Global.op_Equality(
							zenroVio.__Global.StrXXTypeToString(rec.stFontName, 31), "Helena")) {
						startChar = rec.stStartChar;
						if (iStyle == numStyles) {
							stopChar = (int) (numChars - 1);
						} else {
							// Unlike FixSmallCapsToUpperCase, this range runs from stStartChar
							// itself up to one before the next run's start, or up to numChars - 1
							// for the last run.
							stopChar = (int) (theStyles.get(iStyle + 1 - 1).stStartChar - 1);
						}
						iChar = startChar;
						if (iChar <= stopChar) {
							endChar = (int) (stopChar + 1);
							do {
								// The byte is masked to 0..255 before the switch, so the case
								// labels can be written as unsigned values. For example, a byte
								// 0xf0 becomes 0x4a.
								switch ((char) (theChars.CharAtIndex(iChar) & 0xff)) {
								case 0xf0:
									theChars.SetCharAtIndex((byte) 0x4a, iChar);
									break;
								case 0xdf:
									theChars.SetCharAtIndex((byte) 0xad, iChar);
									break;
								case 0xdb:
									theChars.SetCharAtIndex((byte) 0xa5, iChar);
									break;
								default:
									break;
								}
							} while (++iChar != endChar);
						}
					}
				} while (++iStyle != endStyle);
			}
		}
	}

	/**
	 * Merges each style run into the run before it when the two compare equal under the clipboard
	 * rules. The count is lowered through numStyles, and the later entries, together with their
	 * unicodeRunStartPos values when present, shift down by one.
	 */
	public static void ConsolidatetheStyles(AcArrayList<StyleInfoRec> theStyles, TLongIntArray unicodeRunStartPos,
			@ValueTypeParameter VarParameter<Integer> numStyles) {
		int intValue;
		// The walk goes from the second-to-last run down to the first and compares run i with run
		// i+1. Walking downward means a removal never moves a pair that has not been checked yet,
		// and a chain of equal runs collapses fully. With three equal runs, step 2 removes run 3
		// and step 1 removes run 2.
		int iIndex, iStyle = (int) (numStyles.Value - 1);
		if (iStyle >= 1) {
			do {
				// For example, with runs starting at 0, 4 and 9 where runs 1 and 2 match, entry 2
				// is overwritten by the run that starts at 9, so run 1 now covers characters 0 to
				// 8.
				if (IdenticalStyleInfoRecords(true, theStyles.get(iStyle - 1), theStyles.get(iStyle + 1 - 1))) {
					intValue = numStyles.Value;
					numStyles.Value = (int) (intValue - 1);
					intValue = numStyles.Value;
					// When the removed run is the last one, iIndex is already past the new count,
					// so only the count drops. The list keeps its size, and entries past the count
					// keep stale values.
					iIndex = (int) (iStyle + 1);
					if (iIndex <= intValue) {
						intValue = (int) (intValue + 1);
						do {
							StyleInfoRec rec = theStyles.set(iIndex - 1, theStyles.get(iIndex + 1 - 1));
							// unicodeRunStartPos is indexed with the same iIndex numbers as the
							// style loop, without the minus one used for the list.
							if (unicodeRunStartPos != null) {
								unicodeRunStartPos.SetLongIntAtIndex(unicodeRunStartPos.LongIntAtIndex(iIndex + 1),
										iIndex);
							}
						} while (++iIndex != intValue);
					}
				}
			} while (--iStyle != 0);
		}
	}

	/**
	 * Returns the 1-based position of the first style in styleList that matches theStyle on font
	 * name, size, face and colour, or 0 when there is no match or numStyleList is 0 or less.
	 * Superscript and the flags are not compared.
	 */
	static int GetStyleIndex(VarParameter<StyleInfoRec> theStyle, AcArrayList<StyleInfoRec> styleList,
			int numStyleList) {
		int theStyleIndex = 0;
		boolean found = false;
		int iIndex = 0;
		// iIndex is increased before each test, so when the loop ends with found set, iIndex is
		// already the 1-based position of the match.
		while ((iIndex < numStyleList && !found) ? true : false) {
			iIndex++;
			StyleInfoRec rec = styleList.get(iIndex - 1);
			found = (theStyle.Value.stFontName == rec.stFontName);
			if (found) {
				found = (theStyle.Value.stSize == rec.stSize);
			}
			if (found) {
				found = (theStyle.Value.stFace == rec.stFace);
			}
			if (found) {
				found = ((theStyle.Value.stColor.red & 0xFFFF) == (rec.stColor.red & 0xFFFF));
			}
			if (found) {
				found = ((theStyle.Value.stColor.green & 0xFFFF) == (rec.stColor.green & 0xFFFF));
			}
			if (found) {
				found = ((theStyle.Value.stColor.blue & 0xFFFF) == (rec.stColor.blue & 0xFFFF));
			}
		}
		if (found) {
			theStyleIndex = (int) iIndex;
		}
		return theStyleIndex;
	}

	/**
	 * Adds numChars bytes of characters to the scrap under a type code read from dataType.
	 * dataType holds a decimal number as text, so "1" becomes type 1. A failed add sets hasError,
	 * and an existing error skips the add.
	 */
	public static void AddCharactersToScrap(Object scrap, byte[] dataType, TCharArray theChars,
			@ValueTypeParameter VarParameter<Integer> numChars, boolean initCharHandle,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		if (!hasError.Value.booleanValue()) {
			// Integer.parseInt throws NumberFormatException when dataType is not decimal text, and
			// a value outside the short range is cut to 16 bits by the cast.
			boolean func = zalreRa.__Global.AddDataToClipboardOK(scrap, theChars,
					(short) Integer.parseInt(new String(dataType)), numChars.Value);
			hasError.Value = !func;
		}
	}

	/**
	 * Adds the UTF-16 buffer to the scrap under type 13 and reports failure through hasError.
	 */
	static void AddUnicodeToScrap(Object scrap, TUInt16Array theUnicode,
			@ValueTypeParameter VarParameter<Integer> numUnicode, boolean initCharHandle,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		// Each UTF-16 unit takes two bytes, so 5 units are sent as 10 bytes.
		int numBytes = (int) (numUnicode.Value * 2);
		if (!hasError.Value.booleanValue()) {
			boolean func = zalreRa.__Global.AddDataToClipboardOK(scrap, theUnicode,
					(short) 13, numBytes);
			hasError.Value = !func;
		}
	}

	/**
	 * Builds the same element list as GetStyleScrapFromStyleInfoH and adds it to the scrap under
	 * type 129. A change to one of the two conversions needs the same change in the other.
	 */
	static void AddStylesToScrap(Object scrap, AcArrayList<StyleInfoRec> theStyles, int numStyles,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		short type_USTYList = (short) 129;
		ScrpSTElement myScrpSTElement;
		AcArrayList<ScrpSTElement> styleScrap = new AcArrayList<ScrpSTElement>();
		String s = null;
		short theFontNum = 0;
		boolean func;
		int endStyle;
		int nBytes = 0;

		if (!hasError.Value.booleanValue()) {
			int iStyle = 1;
			if (iStyle <= numStyles) {
				endStyle = (int) (numStyles + 1);
				do {
					myScrpSTElement = new ScrpSTElement();
					StyleInfoRec rec = theStyles.get(iStyle - 1);
					myScrpSTElement.scrpStartChar = rec.stStartChar;
					myScrpSTElement.scrpHeight = rec.stHeight;
					myScrpSTElement.scrpAscent = rec.stAscent;

					s = zenroVio.__Global.StrXXTypeToString(rec.stFontName, 31);
					VarParameter<Short> fontNumRef = new VarParameter<Short>((short) theFontNum);
					lanroRo.__Global.ClassicFontNameToNum(s, fontNumRef);
					theFontNum = fontNumRef.Value;
					myScrpSTElement.scrpFont = theFontNum;

					myScrpSTElement.scrpFace = (byte) rec.stFace;
					myScrpSTElement.scrpSize = rec.stSize;
					RGBColor stColor = rec.stColor;
					if (stColor != null) {
						stColor = (RGBColor) stColor.clone();
					}
					myScrpSTElement.scrpColor = stColor;

					styleScrap.add(myScrpSTElement);

				} while (++iStyle != endStyle);
			}
			// The style list is passed with a byte count of 0, since only the element list carries
			// the data.
			func = zalreRa.__Global.AddDataToClipboardOK(scrap, styleScrap, type_USTYList, nBytes);
			hasError.Value = !func;
		}
		// The local list is cleared on every path, whether or not the add succeeded.
		styleScrap.clear();
	}

	/**
	 * Prepares the characters and style runs and writes them to the given scrap. Characters,
	 * styles and unicodeRunStartPos are changed in place. numStyles is a local copy, so the caller
	 * never sees the consolidated count.
	 */
	public static void CopyInfoToClipboard(Object scrap, TCharArray theChars, AcArrayList<StyleInfoRec> theStyles,
			TUInt16Array theUnicode, TLongIntArray unicodeRunStartPos, @ValueTypeParameter VarParameter<Integer> numChars,
			int numStyles, @ValueTypeParameter VarParameter<Integer> numUnicode, boolean initCharHandle,
			boolean clearSaveClipboard) {
		// When clearSaveClipboard is set, the saved clipboard verse is freed and cleared before
		// anything is written.
		if (clearSaveClipboard && (gSaveClipboard != null)) {
			gSaveClipboard.Free();
			gSaveClipboard = null;
		}

		// Unicode data counts only when the buffer exists and holds at least one unit. The Helena
		// byte fix and the second consolidation run only for non-Unicode copies.
		boolean isUnicode = (theUnicode != null && numUnicode.Value > 0);

		// The small-caps pass runs before consolidation, so runs still carry their own small-caps
		// flag when it runs. Consolidation uses clipboard comparison, which ignores that flag.
		if (numStyles > 0) {
			FixSmallCapsToUpperCase(theChars, theStyles, numChars.Value, numStyles);
			VarParameter<Integer> stylesRef = new VarParameter<Integer>(Integer.valueOf(numStyles));
			ConsolidatetheStyles(theStyles, unicodeRunStartPos, stylesRef);
			numStyles = stylesRef.Value.intValue();
			if (!isUnicode) {
				FixBadOSXCharacters(theChars, theStyles, numChars.Value, numStyles);
				VarParameter<Integer> stylesRef2 = new VarParameter<Integer>(Integer.valueOf(numStyles));
				ConsolidatetheStyles(theStyles, unicodeRunStartPos, stylesRef2);
				numStyles = stylesRef2.Value.intValue();
			}
		}

		boolean hasError = false;
		// The Unicode data is added first. After a success, and when initCharHandle is set, the
		// Unicode buffer is emptied and its count set to 0.
		if (isUnicode && !hasError) {
			if (!hasError) {
				VarParameter<Integer> unicodeCountRef = new VarParameter<Integer>(
						Integer.valueOf(numUnicode.Value.intValue()));
				VarParameter<Boolean> unicodeErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError));
				AddUnicodeToScrap(scrap, theUnicode, unicodeCountRef, initCharHandle, unicodeErrorRef);
				numUnicode.Value = unicodeCountRef.Value.intValue();
				hasError = unicodeErrorRef.Value.booleanValue();
			}
			if (initCharHandle && !hasError) {
				theUnicode.Clear();
				numUnicode.Value = 0;
			}
		}

		// The byte characters are always offered as type 1 when no earlier step failed, whether or
		// not Unicode data was added.
		if (!hasError)
		{
			byte[] bytes = Integer.toString(1).getBytes();
			VarParameter<Integer> charCountRef = new VarParameter<Integer>(Integer.valueOf(numChars.Value.intValue()));
			VarParameter<Boolean> charErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError));
			AddCharactersToScrap(scrap, bytes, theChars, charCountRef, initCharHandle, charErrorRef);
			numChars.Value = charCountRef.Value.intValue();
			hasError = charErrorRef.Value.booleanValue();
		}

		// Styles are added last and only when at least one run remains. An empty style list is
		// never sent.
		if (numStyles > 0 && !hasError) {
			VarParameter<Boolean> stylesErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError));
			AddStylesToScrap(scrap, theStyles, numStyles, stylesErrorRef);
			hasError = stylesErrorRef.Value.booleanValue();
		}

		// With initCharHandle set, the character array is cut to zero length and its count set to
		// 0 after a fully successful copy, so the caller's buffer is consumed.
		if (initCharHandle && !hasError) {
			theChars.ResizeArray(0);
			numChars.Value = 0;
		}
	}

	/**
	 * Gets the current clipboard through ClearAndGetCurrentClipboardOK and forwards everything to
	 * CopyInfoToClipboard. The character and Unicode counts are copied back only when the
	 * clipboard was obtained.
	 */
	public static void CopyInfoToCurrentClipboard(
			TCharArray theChars,
			AcArrayList<StyleInfoRec> theStyles,
			TUInt16Array theUnicode,
			TLongIntArray unicodeRunStartPos,
			@ValueTypeParameter VarParameter<Integer> numChars,
			int numStyles,
			@ValueTypeParameter VarParameter<Integer> numUnicode,
			boolean initCharHandle,
			boolean clearSaveClipboard) {
		Object aClipboard = null;
		VarParameter<Object> clipboardRef = new VarParameter<Object>(aClipboard);
		boolean z = zalreRa.__Global.ClearAndGetCurrentClipboardOK(clipboardRef);
		aClipboard = clipboardRef.Value;
		if (z) {
			VarParameter<Integer> charCountRef = new VarParameter<Integer>(Integer.valueOf(numChars.Value.intValue()));
			VarParameter<Integer> unicodeCountRef = new VarParameter<Integer>(
					Integer.valueOf(numUnicode.Value.intValue()));
			CopyInfoToClipboard(aClipboard, theChars, theStyles, theUnicode, unicodeRunStartPos, charCountRef, numStyles,
					unicodeCountRef, initCharHandle, clearSaveClipboard);
			numChars.Value = charCountRef.Value.intValue();
			numUnicode.Value = unicodeCountRef.Value.intValue();
		}
	}

	/**
	 * Tells whether a style run is a bracketed page number. The run must be longer than two
	 * characters and use colour index 4, meaning square brackets, or 11, meaning braces. Its first
	 * and last characters other than space, carriage return or tab must be the opening and closing
	 * brackets.
	 */
	static boolean IsPageNumberTextStyle(TSingleVerse citationText, short colorIndex, int startChar, int nextStartChar,
			int tLength) {
		byte pageOpenBracket = 0;
		byte pageCloseBracket = 0;
		int iChar;
		boolean isPageNumber;
		// tLength comes from the caller as nextStartChar minus startChar.
		isPageNumber = (tLength > 2);
		if (isPageNumber) {
			isPageNumber = (colorIndex == 4 || colorIndex == 11);
		}
		if (isPageNumber) {
			// The bracket pair is chosen by colour index, so a run in colour 4 wrapped in braces
			// does not count.
			if (colorIndex == 4) {
				pageOpenBracket = 0x5b; // ord('[');
				pageCloseBracket = 0x5d; // ord(']');
			} else if (colorIndex == 11) {
				pageOpenBracket = 0x7b; // ord('{');
				pageCloseBracket = 0x7d; // ord('}');
			}
			iChar = startChar;
			// The leading scan stops at nextStartChar - 1, so it stays inside the run.
			while (((citationText.fTheChars.CharAtIndex(iChar) == ' ')
					|| (citationText.fTheChars.CharAtIndex(iChar) == '\r')
					|| (citationText.fTheChars.CharAtIndex(iChar) == '\t'))
					&& (iChar < nextStartChar - 1)) {
				iChar++;
			}
			// For a run " [12] " with startChar 10 and nextStartChar 16, the scan skips position
			// 10 and finds '[' at 11.
			isPageNumber = citationText.fTheChars.CharAtIndex(iChar) == pageOpenBracket && iChar < nextStartChar;
			if (isPageNumber) {
				iChar = nextStartChar - 1;
				// The trailing scan starts at the last character of the run and stops at startChar
				// + 1. In the example it skips the space at 15 and stops on ']' at 14.
				while (((citationText.fTheChars.CharAtIndex(iChar) == ' ')
						|| (citationText.fTheChars.CharAtIndex(iChar) == '\r')
						|| (citationText.fTheChars.CharAtIndex(iChar) == '\t'))
						&& iChar > startChar + 1) {
					iChar--;
				}
				// The closing bracket has to come after the start of the run, so a lone bracket
				// cannot count as both the opening and the closing one.
				isPageNumber = (citationText.fTheChars.CharAtIndex(iChar) == pageCloseBracket) && (iChar > startChar);
			}
		}
		return isPageNumber;
	}

	/**
	 * Normalises a citation verse for display. Unless the default colour index is 4 or 11, runs in
	 * colour 4 get a plain face and bracketed page-number runs are removed. Then every run gets
	 * the colour for reference 1, its face cut down to style item 2 or plain, and, when the
	 * setting is on, a scaled font size.
	 */
	public static void CleanUpCitationContent(TSingleVerse citationText, short defaultFontColorIndex) {
		int nextStartChar;
		int iStyle;
		int startChar;
		int tLength;
		int iIndex;
		int endStyle;

		RGBColor stColor;
		OTColor theColor, color, theDefaultColor, theDefaultColor1;
		short colorIndex = 0;
		short s;
		short hebSyrScaledFontSize, arabicScaledFontSize, scaledFontSize;
		short maxFontSize, greekScaledFontSize;
		VarParameter<Short> scaledRef;
		VarParameter<OTColor> defaultColorRef;

		scaledFontSize = 0;
		greekScaledFontSize = 0;
		hebSyrScaledFontSize = 0;
		arabicScaledFontSize = 0;
		maxFontSize = 0;
		theDefaultColor = new OTColor();
		theDefaultColor1 = new OTColor();
		// When the default colour is itself 4 or 11, the page-number pass is skipped, since every
		// run would carry that colour.
		if ((defaultFontColorIndex != 4 && defaultFontColorIndex != 11) ? true : false) {
			iIndex = 1;
			if (iIndex <= citationText.fNumStyles) {
				endStyle = (int) (citationText.fNumStyles + 1);
				do {
					stColor = citationText.fStyleInfo.get(iIndex - 1).stColor;
					if (stColor != null) {
						stColor = (RGBColor) stColor.clone();
					}
					theColor = lanroRo.__Global.RGBColorToOT(stColor);
					if (theColor != null) {
						theColor = (OTColor) theColor.clone();
					}
					VarParameter<OTColor> colorRef = new VarParameter<OTColor>(theColor);
					VarParameter<Short> colorIndexRef = new VarParameter<Short>((short) colorIndex);
					lanroRo.__Global.ColorToRefColor(colorRef, colorIndexRef);
					color = colorRef.Value;
					colorIndex = colorIndexRef.Value;

					// Only the face is reset here. Consolidation then merges runs that have become
					// identical.
					if (colorIndex == 4) // it's the "hit text" or "page style"
					{
						citationText.fStyleInfo.get(iIndex - 1).stFace = (byte) lanroRo.__Global
								.GetStyleParameter((short) 0);
					}
				} while (++iIndex != endStyle);
			}

			citationText.ConsolidateStyles();

			// Walk the styles backwards and remove bracketed page-number runs
			iStyle = (int) citationText.fNumStyles;
			// nextStartChar begins at the total length, so the last run ends at fNumChars. After
			// each step it becomes that run's start, ready for the run before it.
			nextStartChar = (int) citationText.fNumChars;
			while (iStyle > 0) {
				stColor = citationText.fStyleInfo.get(iStyle - 1).stColor;
				if (stColor != null) {
					stColor = (RGBColor) stColor.clone();
				}
				theColor = lanroRo.__Global.RGBColorToOT(stColor);
				if (theColor != null) {
					theColor = (OTColor) theColor.clone();
				}
				VarParameter<OTColor> colorRef = new VarParameter<OTColor>(theColor);
				VarParameter<Short> colorIndexRef = new VarParameter<Short>((short) colorIndex);
				lanroRo.__Global.ColorToRefColor(colorRef, colorIndexRef);
				color = colorRef.Value;
				colorIndex = colorIndexRef.Value;
				startChar = citationText.fStyleInfo.get(iStyle - 1).stStartChar;
				tLength = nextStartChar - startChar;
				// Runs are removed from the end backwards, so deleting characters never changes
				// the start of a run that has not been visited yet.
				if (IsPageNumberTextStyle(citationText, (short) colorIndex, startChar, nextStartChar, tLength)) {
					// The false argument and the manual count updates below keep fNumChars and
					// fNumStyles in step with the removed characters.
					citationText.fTheChars.RemoveCharsAtIndex(startChar, nextStartChar - startChar, false);
					citationText.fNumChars -= tLength;
					citationText.fNumStyles--;
					// Later runs shift down one slot, and each start drops by the removed length.
					// A run at 20, after removing 6 characters before it, moves to 14.
					iIndex = (int) iStyle;
					if (iIndex <= citationText.fNumStyles) {
						endStyle = (int) (citationText.fNumStyles + 1);
						do {
							StyleInfoRec rec = citationText.fStyleInfo.set(iIndex - 1,
									citationText.fStyleInfo.get(iIndex + 1 - 1));
							rec = citationText.fStyleInfo.get(iIndex - 1);
							rec.stStartChar = citationText.fStyleInfo.get(iIndex - 1).stStartChar - tLength;
						} while (++iIndex != endStyle);
					}
				}
				// nextStartChar takes startChar even when the run was removed, because the run
				// before still ends there after the removal.
				nextStartChar = startChar;
				iStyle--;
			}
		}
		// From here on, the steps apply to every citation, including those with colour index 4 or
		// 11.
		s = 1;
		defaultColorRef = new VarParameter<OTColor>(theDefaultColor);
		lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(
				s, defaultColorRef);
		theDefaultColor1 = defaultColorRef.Value;
		// Font references are offset from the configured citation size: +1 for Helena, +4 for
		// Yehudit, Peshitta and Lakhish, +5 for Salaam and +0 otherwise. Font reference 19 sets
		// the upper limit.
		s = (short) p030Settings.__Global.gDefault.citToolTheScaledFontSize;
		scaledRef = new VarParameter<Short>((short) scaledFontSize);
		caltaNex.__Global.FontRefToFontSize(s, scaledRef);
		scaledFontSize = scaledRef.Value;
		s = (short) (p030Settings.__Global.gDefault.citToolTheScaledFontSize + 1);
		scaledRef = new VarParameter<Short>((short) greekScaledFontSize);
		caltaNex.__Global.FontRefToFontSize(s, scaledRef);
		greekScaledFontSize = scaledRef.Value;
		s = (short) (p030Settings.__Global.gDefault.citToolTheScaledFontSize + 4);
		scaledRef = new VarParameter<Short>((short) hebSyrScaledFontSize);
		caltaNex.__Global.FontRefToFontSize(s, scaledRef);
		hebSyrScaledFontSize = scaledRef.Value;
		s = (short) (p030Settings.__Global.gDefault.citToolTheScaledFontSize + 5);
		scaledRef = new VarParameter<Short>((short) arabicScaledFontSize);
		caltaNex.__Global.FontRefToFontSize(s, scaledRef);
		arabicScaledFontSize = scaledRef.Value;
		s = 19;
		scaledRef = new VarParameter<Short>((short) maxFontSize);
		caltaNex.__Global.FontRefToFontSize(s, scaledRef);
		maxFontSize = scaledRef.Value;
		iIndex = 1;
		if (iIndex <= citationText.fNumStyles) {
			endStyle = (int) (citationText.fNumStyles + 1);
			do {
				StyleInfoRec rec = citationText.fStyleInfo.get(iIndex - 1);
				// Style item 2 is the only face item kept. A face that includes it becomes exactly
				// that item, and any other face becomes plain.
				if (lanroRo.__Global.StyleItemInStyle((byte) 2, (byte) rec.stFace)) {
					rec.stFace = (byte) lanroRo.__Global.GetStyleParameter((short) 2);
				} else {
					rec.stFace = (byte) lanroRo.__Global.GetStyleParameter((short) 0);
				}
				// Each run gets its own clone of the resolved default colour, so runs do not share
				// a colour object.
				color = theDefaultColor1;
				if (color != null) {
					color = (OTColor) color.clone();
				}
				stColor = lanroRo.__Global.OTColorToRGB(color);
				if (stColor != null) {
					stColor = (RGBColor) stColor.clone();
				}
				rec.stColor = stColor;

				// Sizes change only when citToolScaleFontSize is on. Otherwise each run keeps its
				// own size.
				if (p030Settings.__Global.gDefault.citToolScaleFontSize) {
					if ((Remobjects.Elements.System.__Global.op_Equality(
							zenroVio.__Global.StrXXTypeToString(rec.stFontName, 31),
							"Yehudit") ? true : Remobjects.Elements.System.__Global.op_Equality(
									zenroVio.__Global.StrXXTypeToString(rec.stFontName, 31),
									"Peshitta")) ? true
									: Remobjects.Elements.System.__Global.op_Equality(
											zenroVio.__Global.StrXXTypeToString(rec.stFontName, 31),
											"Lakhish")) {
						rec.stSize = (short) hebSyrScaledFontSize;
					} else if (Remobjects.Elements.System.__Global.op_Equality(
							zenroVio.__Global.StrXXTypeToString(rec.stFontName, 31), "Helena")) {
						rec.stSize = (short) greekScaledFontSize;
					} else if (Remobjects.Elements.System.__Global.op_Equality(
							zenroVio.__Global.StrXXTypeToString(rec.stFontName, 31), "Salaam")) {
						rec.stSize = (short) arabicScaledFontSize;
					} else {
						rec.stSize = (short) scaledFontSize;
					}
					// The cap applies after the per-font choice, so a larger offset never produces
					// a size beyond font reference 19.
					if (rec.stSize > maxFontSize) {
						rec.stSize = (short) maxFontSize;
					}
				}
			} while (++iIndex != endStyle);
		}
	}

	/**
	 * Appends one verse to another. When their Unicode flags differ, the verse without Unicode
	 * characters is converted to UTF-8 first. When the target already has text, numLineBreaks
	 * carriage returns are placed between the two. Each source run is then applied again at its
	 * shifted position.
	 */
	public static void AppendSingleVerse(TSingleVerse toSingleVs, short numLineBreaks, TSingleVerse aSingleVs) {
		OTColor theColor;
		OTColor color;
		TCharArray theCRs;
		int stStartChar;
		String s;
		short s1;
		byte b;
		boolean stRev, stIsRef;
		VarParameter<OTColor> colorRef;
		short s2;
		boolean stUseSmallCaps;
		VarParameter<Boolean> errorRef;
		RGBColor stColor;
		int toPos;
		theColor = new OTColor();
		boolean hasError = false;
		int index, lastIndex;

		// The conversion can change aSingleVs itself, so the source verse may come back altered.
		if (toSingleVs.fHasUnicodeChars != aSingleVs.fHasUnicodeChars) {
			if (aSingleVs.fHasUnicodeChars) {
				toSingleVs.ConvertTextToUTF8();
			} else {
				aSingleVs.ConvertTextToUTF8();
			}
		}

		// An empty target gets no leading line breaks.
		if (toSingleVs.fNumChars > 0) {
			theCRs = new TCharArray((short) numLineBreaks);
			lastIndex = (int) (numLineBreaks - 1);
			index = 0;
			if (index <= lastIndex) {
				lastIndex = (int) (lastIndex + 1);
				do {
					theCRs.SetCharAtIndex((char) '\r', index);
				} while (++index != lastIndex);
			}
			toSingleVs.AddNewText(theCRs, (int) numLineBreaks);
			theCRs.Free();
		}
		// baseChar is taken after the line breaks are added. Source run starts therefore shift by
		// the target length plus the breaks, so a run at 3 appended after 10 characters and 2
		// breaks lands at 15.
		int baseChar = toSingleVs.fNumChars;
		toSingleVs.AddNewText(aSingleVs.fTheChars, (int) aSingleVs.fNumChars);
		int endStyle;
		index = 1;

		if (index <= aSingleVs.fNumStyles) {
			endStyle = (int) (aSingleVs.fNumStyles + 1);
			do {
				if (index == aSingleVs.fNumStyles) {
					toPos = aSingleVs.fNumChars;
				} else {
					toPos = aSingleVs.fStyleInfo.get(index + 1 - 1).stStartChar;
				}
				StyleInfoRec rec = aSingleVs.fStyleInfo.get(index - 1);
				stColor = rec.stColor;
				if (stColor != null) {
					stColor = (RGBColor) stColor.clone();
				}
				color = lanroRo.__Global.RGBColorToOT(stColor);
				if (color != null) {
					color = (OTColor) color.clone();
				}
				// The run's end, toPos, comes from the next source run or from the source length,
				// and it gets the same baseChar shift.
				stStartChar = rec.stStartChar + baseChar;
				s = zenroVio.__Global.StrXXTypeToString(rec.stFontName, 31);
				s1 = (short) rec.stSize;
				b = (byte) rec.stFace;
				stRev = rec.stRev;
				stIsRef = rec.stIsRef;
				colorRef = new VarParameter<OTColor>(color);
				s2 = (short) rec.stSuperScript;
				stUseSmallCaps = rec.stUseSmallCaps;
				errorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError));
				// stRev goes into the parameter slot where other callers pass the right-to-left
				// flag, and the superscript and small-caps values are copied over as well.
				toSingleVs.SetAStyle(stStartChar, (int) (toPos + baseChar), s, (short) s1, b, stRev, stIsRef, colorRef, s2,
						stUseSmallCaps, errorRef);
				color = colorRef.Value;
				hasError = errorRef.Value.booleanValue();
			} while (++index != endStyle);
		}
	}

	/**
	 * Appends the footnote under two line breaks when it has text and is not meant to be added as
	 * bibliography text. Then, once the current clipboard is obtained, the content is prepared for
	 * export and copied to it. The append changes content even when the clipboard cannot be
	 * obtained.
	 */
	public static void CopyToClipboardWithFootnote(TSingleVerse content, TSingleVerse footnote,
			boolean addBiblioTextAsFootnote, short viewWidth, String defaultFontName) {
		Object clipboardScrap = null;
		if ((footnote.fNumChars > 0 && !addBiblioTextAsFootnote) ? true : false) {
			AppendSingleVerse(content, (short) 2, footnote);
		}
		VarParameter<Object> clipboardRef = new VarParameter<Object>(clipboardScrap);
		boolean z = zalreRa.__Global.ClearAndGetCurrentClipboardOK(clipboardRef);
		clipboardScrap = clipboardRef.Value;

		// The saved clipboard verse is freed only once a clipboard was obtained.
		if (z) {
			if (gSaveClipboard != null) {
				gSaveClipboard.Free();
				gSaveClipboard = null;
			}
			content.InitExportFlags(false, false);
			// Hebrew is reordered right to left only for non-Unicode content set to reverse
			// Hebrew. The last flag is true when fHebrewExport is above 1.
			if ((content.fReverseHebrew && !content.fUseUnicode) ? true : false) {
				content.SetHebrewRTL((short) viewWidth, true, (content.fHebrewExport > 1));
			}
			content.FixGreekHebrewClip();
			content.CopyToClipboard(clipboardScrap, (short) viewWidth, false, true);
		}
	}

	/**
	 * Copies characters c1 up to c2, exclusive, into theChars and collects the runs that start
	 * inside that range, with starts rebased to 0. The records are taken by reference, not copied,
	 * so the source verse's records are rebased as well.
	 */
	static void DoExtractText(int c1, int c2, TSingleVerse aSingleVerse, TCharArray theChars,
			AcArrayList<StyleInfoRec> theStyles, @ValueTypeParameter VarParameter<Integer> numChars,
			@ValueTypeParameter VarParameter<Integer> numStyles, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int iStyle;
		boolean done;
		numStyles.Value = 0;
		// theChars is resized to exactly c2 - c1 bytes. For c1 10 and c2 25 it holds 15
		// characters.
		numChars.Value = (int) (c2 - c1);
		theChars.ResizeArray((int) numChars.Value);
		sybeVik.__Global.MoveCharArray(aSingleVerse.fTheChars, c1, 0, (int) numChars.Value,
				theChars);

		done = false;
		iStyle = 0;
		// This scan leaves iStyle on the first run that starts at or after c1. A run that begins
		// before c1 and continues into the range is not collected.
		while ((iStyle < aSingleVerse.fNumStyles && !done) ? true : false) {
			iStyle++;
			done = (aSingleVerse.fStyleInfo.get(iStyle - 1).stStartChar >= c1);
		}
		done = false;
		// Collection stops at the first run starting at or after c2. Slots already in theStyles
		// are reused before the list grows, and entries past numStyles keep earlier values.
		for (; ((iStyle <= aSingleVerse.fNumStyles && !done)) ? true : false; iStyle++) {
			StyleInfoRec aStyle = aSingleVerse.fStyleInfo.get(iStyle - 1);
			done = (aStyle.stStartChar >= c2);
			if (!done) {
				aStyle.stStartChar = aStyle.stStartChar - c1;
				numStyles.Value = (int) (numStyles.Value + 1);
				if (numStyles.Value <= theStyles.size()) {
					aStyle = theStyles.set(numStyles.Value - 1, aStyle);
				} else {
					theStyles.add(aStyle);
				}
			}
		}
	}

	/**
	 * Appends numChars characters and the first numStyles runs to a verse. Each run start is
	 * shifted by the verse's old length, so a run at 0 added to a 40-character verse starts at 40.
	 */
	static void DoAddText(TSingleVerse aSingleVerse, TCharArray theChars, AcArrayList<StyleInfoRec> theStyles,
			int numChars, int numStyles, @ValueTypeParameter VarParameter<Boolean> hasError) {
		// The array is resized before the move so that the target range exists.
		int hSize = (int) (aSingleVerse.fNumChars + numChars);
		aSingleVerse.fTheChars.ResizeArray((int) hSize);
		int oldNumChars = (int) aSingleVerse.fNumChars;
		sybeVik.__Global.MoveCharArray(theChars, 0, oldNumChars, (int) numChars,
				aSingleVerse.fTheChars);
		aSingleVerse.fNumChars = aSingleVerse.fNumChars + (int) numChars;
		int iStyle = 1, endStyle;
		if (iStyle <= numStyles) {
			endStyle = (int) (numStyles + 1);
			do {
				StyleInfoRec aStyle = theStyles.get(iStyle - 1);
				// The record is changed in place and added by reference, so it is shared with
				// theStyles.
				aStyle.stStartChar = aStyle.stStartChar + oldNumChars;
				aSingleVerse.fStyleInfo.add(aStyle);
			} while (++iStyle != endStyle);
		}
		aSingleVerse.fNumStyles = aSingleVerse.fNumStyles + (int) numStyles;
	}

	/**
	 * Rebuilds a verse segment by segment, from startIndex to stopIndex. indexCharPos holds the
	 * cumulative end positions recorded as each verse was added. Segments explicitly marked
	 * non-Unicode are converted to UTF-8, and all segments are joined into a new verse flagged as
	 * Unicode.
	 */
	static void FixSingleVerseChars(int startIndex, int stopIndex, VarParameter<TSingleVerse> aSingleVerse,
			AcArrayList<Boolean> theUnicodeVerses, AcArrayList<Integer> indexCharPos) {
		int numChars = 0;
		int numStyles = 0;
		TSingleVerse newSingleVerse = new TSingleVerse(aSingleVerse.Value.fRender);
		TCharArray theChars;
		AcArrayList<StyleInfoRec> theStyles;
		Boolean isUnicodeVerse;
		boolean hasError, isUnicode;
		int theIndex, c1, c2;

		newSingleVerse.fHasUnicodeChars = true;
		hasError = false;
		theChars = new TCharArray((short) 0);
		theStyles = new AcArrayList<StyleInfoRec>();

		// For startIndex 5 and indexCharPos [10, 25, 40], verse 5 covers 0 to 10, verse 6 covers
		// 10 to 25 and verse 7 covers 25 to 40. A null entry counts as position 0.
		theIndex = (startIndex - 1);
		while ((theIndex < stopIndex && !hasError) ? true : false) {
			theIndex++;
			if (theIndex == startIndex) {
				c1 = 0;
			} else {
				// theUnicodeVerses is looked up by the absolute verse index, while indexCharPos is
				// looked up relative to startIndex.
				Integer integer = indexCharPos.get(theIndex - startIndex - 1);
				c1 = (integer != null) ? integer.intValue() : 0;
			}
			Integer integer = indexCharPos.get(theIndex - startIndex);
			if (integer != null) {
				c2 = integer;
			} else {
				c2 = 0;
			}
			TSingleVerse verse = aSingleVerse.Value;
			VarParameter<Integer> numCharsRef = new VarParameter<Integer>(Integer.valueOf(numChars));
			VarParameter<Integer> numStylesRef = new VarParameter<Integer>(Integer.valueOf(numStyles));
			VarParameter<Boolean> extractErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError));
			DoExtractText(c1, c2, verse, theChars, theStyles, numCharsRef, numStylesRef, extractErrorRef);
			numChars = numCharsRef.Value.intValue();
			numStyles = numStylesRef.Value.intValue();
			hasError = extractErrorRef.Value.booleanValue();
			isUnicodeVerse = theUnicodeVerses.get(theIndex);
			isUnicode = (!(isUnicodeVerse == null) && isUnicodeVerse);
			// Only verses explicitly marked as non-Unicode are converted to UTF-8
			if (!isUnicode && !hasError && isUnicodeVerse != null) {
				VarParameter<Integer> utfCountRef = new VarParameter<Integer>(Integer.valueOf(numChars));
				VarParameter<Boolean> utfErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError));
				p100Text.__Global.ConvertTextToUTF8(theChars, utfCountRef, null, theStyles, numStyles, utfErrorRef);
				numChars = utfCountRef.Value.intValue();
				hasError = utfErrorRef.Value.booleanValue();
			}
			// Each segment is appended only while no error is set, so the loop stops after the
			// first failure.
			if (!hasError) {
				VarParameter<Boolean> addErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError));
				DoAddText(newSingleVerse, theChars, theStyles, numChars, numStyles, addErrorRef);
				hasError = addErrorRef.Value.booleanValue();
			}
		}

		VarParameter<TCharArray> charsRef = new VarParameter<TCharArray>(theChars);
		sybeVik.__Global.DoDisposeObject(charsRef);
		theChars = charsRef.Value;
		// The old verse is freed and replaced only after a clean rebuild. On failure the original
		// stays, and either way ConsolidateStyles runs on the verse that remains.
		if (!hasError) {
			aSingleVerse.Value.Free();
			aSingleVerse.Value = newSingleVerse;
		}
		aSingleVerse.Value.ConsolidateStyles();
	}

	/**
	 * Marks the verse as Unicode when any verse in the range is flagged Unicode. It rebuilds the
	 * verse through FixSingleVerseChars only when Unicode and non-Unicode verses are mixed.
	 */
	static void FixUnicodeInSingleVerse(int startIndex, int stopIndex, VarParameter<TSingleVerse> aSingleVerse,
			AcArrayList<Boolean> theUnicodeVerses, AcArrayList<Integer> indexCharPos) {
		Boolean isUnicodeVerse;
		boolean isMixed = false;
		boolean isUnicode = false;
		int endIndex, theIndex;

		theIndex = (int) startIndex;
		if (theIndex <= stopIndex) {
			endIndex = (int) (stopIndex + 1);
			do {
				isUnicodeVerse = theUnicodeVerses.get(theIndex);
				if (isUnicodeVerse != null && isUnicodeVerse) {
					// A Unicode verse after an earlier non-Unicode one sets isMixed, and so does a
					// non-Unicode verse after a Unicode one. The pattern [false, true] is mixed,
					// while [true, true] and [false, false] are not.
					isMixed = ((theIndex > startIndex && !isUnicode) ? true : false) ? true : isMixed;
					isUnicode = true;
				} else {
					if (isUnicode) {
						isMixed = true;
					}
				}
			} while (++theIndex != endIndex);
		}
		if (isUnicode) {
			aSingleVerse.Value.fHasUnicodeChars = true;
		}
		// A uniform range needs no rebuild. The flag set above is the only change.
		if (!isMixed) {
			return;
		}
		VarParameter<TSingleVerse> singleVerseRef = new VarParameter<TSingleVerse>((TSingleVerse) aSingleVerse.Value);
		FixSingleVerseChars(startIndex, stopIndex, singleVerseRef, theUnicodeVerses, indexCharPos);
		aSingleVerse.Value = (TSingleVerse) singleVerseRef.Value;
	}

	/**
	 * Fills a new verse with the selected range of verses from the text's fill element, trims it
	 * to the selection's character offsets, and then applies the Unicode repair, cantillation and
	 * superscript stripping, and Unicode conversion in that order. Any value already in
	 * aSingleVerse is replaced.
	 */
	public static void CopyTextToObject(TDocument inDoc, TUserTextGrp aText, VarParameter<TSingleVerse> aSingleVerse,
			boolean canSeparateWds, @ValueTypeParameter VarParameter<Boolean> hasError) {
		boolean entireVerse = false;
		int startIndex, stopIndex, numChars, lastLength, iIndex;
		AcArrayList<Boolean> theUnicodeVerses = null;
		AcArrayList<Integer> indexCharPos = null;
		SettingsManager mySettingsManager;
		int iDefault;
		TMultiFillText useText;
		TMultiText tempTMultiText = aText.GetTempMultiTextElement();
		// The temporary multi-text element is used only when it is a TMultiFillText, and that
		// element is freed at the end.
		useText = !(tempTMultiText instanceof TMultiFillText) ? null : (TMultiFillText) tempTMultiText;
		aSingleVerse.Value = new TSingleVerse(inDoc.GetRenderFromView());
		startIndex = (int) aText.fClick.fStartIndex.nIndex;
		stopIndex = (int) aText.fClick.fEndIndex.nIndex;
		aSingleVerse.Value.fDocIsRTL = aText.fRightJust;
		VarParameter<AcArrayList<Boolean>> unicodeVersesRef = new VarParameter<AcArrayList<Boolean>>(theUnicodeVerses);
		useText.GetUnicodeVerses(unicodeVersesRef);
		theUnicodeVerses = unicodeVersesRef.Value;
		if (theUnicodeVerses != null) {
			indexCharPos = new AcArrayList<Integer>();
		}
		lastLength = 0;
		iIndex = (int) (startIndex - 1);
		entireVerse = false;
		// hasError is reset at the start, so an error flag passed in does not stop the fill.
		hasError.Value = false;
		while ((iIndex < stopIndex && !hasError.Value) ? true : false) {
			iIndex++;
			TSingleVerse verse = aSingleVerse.Value;
			VarParameter<Boolean> entireRef = new VarParameter<Boolean>(Boolean.valueOf(entireVerse));
			VarParameter<Boolean> fillErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError.Value));
			// Each call appends verse iIndex to the growing verse. entireVerse reports whether the
			// whole verse is taken, in which case no trimming is done.
			useText.FillSingleVerse(iIndex, verse, false, false, canSeparateWds, entireRef, fillErrorRef);
			entireVerse = entireRef.Value.booleanValue();
			hasError.Value = fillErrorRef.Value.booleanValue();
			// The end is trimmed before the start. When start and stop are the same verse, the end
			// offset is still measured from the verse's first character: a 40-character verse with
			// start offset 5 and end offset 20 first drops 20 characters, then 5, which leaves
			// positions 5 to 19.
			if (!entireVerse) {
				if (iIndex == stopIndex) {
					// The end offset is measured from the start of the last verse. With 30
					// characters before it, a total of 50 and an end offset of 12, 8 characters
					// are deleted.
					numChars = aSingleVerse.Value.fNumChars - lastLength - aText.fClick.fEndIndex.nChar;
					if (numChars > 0) {
						aSingleVerse.Value.DeleteEnd(numChars);
					}
				}
				if (iIndex == startIndex && aText.fClick.fStartIndex.nChar > 0) {
					aSingleVerse.Value.DeleteStart((int) aText.fClick.fStartIndex.nChar, 0);
				}
			}
			// lastLength is recorded after trimming, so the next verse's offsets and the
			// boundaries in indexCharPos match the trimmed text.
			lastLength = aSingleVerse.Value.fNumChars;
			if (indexCharPos != null) {
				indexCharPos.add(Integer.valueOf(lastLength));
			}
		}

		aSingleVerse.Value.ConsolidateStyles();
		// The Unicode repair needs both the per-verse flags and the boundaries in indexCharPos,
		// which are collected only when the fill element returned flags.
		if (theUnicodeVerses != null) {
			VarParameter<TSingleVerse> singleVerseRef = new VarParameter<TSingleVerse>(
					(TSingleVerse) aSingleVerse.Value);
			FixUnicodeInSingleVerse(startIndex, stopIndex, singleVerseRef, theUnicodeVerses, indexCharPos);
			aSingleVerse.Value = (TSingleVerse) singleVerseRef.Value;
		}

		mySettingsManager = SettingsManager.GetInstance();
		// A preference value of 0, which is also the default passed in, strips cantillation, and
		// the next one strips superscripts.
		iDefault = mySettingsManager.GetPreference("SettingsInstantDetailsSettingsCopyCantillation", 0);
		if (iDefault == 0) {
			aSingleVerse.Value.StripHebrewCantillation(true);
		}
		iDefault = mySettingsManager.GetPreference("SettingsInstantDetailsSettingsCopySuperscripts", 0);
		if (iDefault == 0) {
			aSingleVerse.Value.StripSuperscriptCharacters();
		}
		// The Unicode conversion runs last, after the stripping steps.
		aSingleVerse.Value.ConvertTextToUnicode(false);
		useText.Free();
	}

	/**
	 * Adjusts the string, font and size for the verse's encoding through
	 * FixStringAndStyleForSingleVerse, appends the string, and then applies one style from 0 to
	 * the string's length using colour reference 1.
	 */
	public static void AddNewStringAndStyleToSingleVerseIsUnicode(TSingleVerse aSingleVerse, String aString,
			String fontName, short fontSize, short aStyleItem, boolean isRTL, boolean isRef, boolean isUnicode,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		int length;
		byte styleFace;
		OTColor initColor = new OTColor();
		VarParameter<String> stringRef = new VarParameter<String>(aString);
		VarParameter<String> fontNameRef = new VarParameter<String>(fontName);
		VarParameter<Short> fontSizeRef = new VarParameter<Short>((short) fontSize);
		// The string, font name and size may all be replaced, so the values used below are the
		// adjusted ones.
		FixStringAndStyleForSingleVerse(aSingleVerse, stringRef, fontNameRef, fontSizeRef, isUnicode);
		aString = stringRef.Value;
		fontName = fontNameRef.Value;
		fontSize = fontSizeRef.Value;

		VarParameter<Boolean> addErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError.Value));
		AddNewStringToSingleVerse(aSingleVerse, aString, addErrorRef);
		hasError.Value = addErrorRef.Value.booleanValue();
		VarParameter<OTColor> colorRef = new VarParameter<OTColor>(initColor);
		lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(
				(short) 1, colorRef);
		OTColor initColor1 = colorRef.Value;

		if (aSingleVerse.fRender != null) {
			aSingleVerse.fRender.CreateBitmapContextInCurrentView(true);
		}
		// hasError is reset before styling, so the style is applied even if the append reported an
		// error. The final flag reflects only SetAStyle.
		hasError.Value = false;
		length = aString.length();
		styleFace = (byte) lanroRo.__Global.GetStyleParameter((short) aStyleItem);
		VarParameter<OTColor> colorOutRef = new VarParameter<OTColor>(initColor1);
		VarParameter<Boolean> styleErrorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError.Value));
		aSingleVerse.SetAStyle((short) 0, (int) length, fontName, (short) fontSize, styleFace, isRTL, isRef,
				colorOutRef, (short) 0, false, styleErrorRef);
		OTColor color = colorOutRef.Value;
		hasError.Value = styleErrorRef.Value.booleanValue();

		if (aSingleVerse.fRender != null) {
			aSingleVerse.fRender.ReleaseBitmapContext();
		}
	}

	/**
	 * Makes a string and its font fit the verse's encoding. For a Unicode verse, a known font name
	 * selects a language code and the string is converted to Unicode. For a non-Unicode verse with
	 * isUnicode set, the verse itself is rebuilt as Unicode, one run at a time.
	 */
	public static void FixStringAndStyleForSingleVerse(
			TSingleVerse aSingleVerse,
			VarParameter<String> aString,
			VarParameter<String> fontName,
			@ValueTypeParameter VarParameter<Short> fontSize,
			boolean isUnicode) {
		short fontIndex;
		short language;
		String s, defaultFontName;
		TDictionary outDict, inDict;
		boolean z;

		fontIndex = 0;
		defaultFontName = null;
		outDict = null;
		inDict = null;
		// The language codes match those in AddTextCharsToSingleVerseOK. Code 1 is used only when
		// the font is the system default and the string is not already Unicode.
		if (aSingleVerse.fHasUnicodeChars) {
			language = 0;
			VarParameter<String> defaultFontRef = new VarParameter<String>(defaultFontName);
			lanroRo.__Global.GetSystemDefaultFont(defaultFontRef);
			defaultFontName = defaultFontRef.Value;
			if (Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Helena")) {
				language = 2;
			} else if (Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Sylvanus")) {
				language = 10;
			} else if (Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Yehudit")) {
				language = 3;
			} else if (Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Peshitta")) {
				language = 6;
			} else if (Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Salaam")) {
				language = 7;
			} else if (Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Rosetta")) {
				language = 4;
			} else if (Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "MSS")) {
				language = 5;
			} else if (Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Lakhish")) {
				language = 8;
			} else if (Remobjects.Elements.System.__Global.op_Equality(fontName.Value, defaultFontName) && !isUnicode) {
				language = 1;
			}

			// Any other font name leaves the string, font and size unchanged.
			if (language > 0) {
				if (language == 1) {
					// Code 1 converts directly with StrToUStr. Other codes go through a dictionary
					// request.
					s = jalreTor.__Global.StrToUStr(aString.Value);
				} else {
					// The request sends the language number and the string to action 6 and reads
					// back a Unicode string. A missing reply or a failed read leaves s empty.
					s = "";
					VarParameter<TDictionary> inDictRef = new VarParameter<TDictionary>(inDict);
					lanroRo.__Global.CreateDictionary(inDictRef);
					inDict = inDictRef.Value;
					lanroRo.__Global.SetDictionaryNumber(inDict, "utf.language LONGINT", language);
					lanroRo.__Global.SetDictionaryString(inDict, "utf.string Str", aString.Value);

					VarParameter<TDictionary> outDictRef = new VarParameter<TDictionary>(outDict);
					// Both dictionaries are disposed after the request, including when no reply
					// came back.
					torreVo.__Global.gTheProtoProgram.HandleActionResponse((short) 6, inDict, outDictRef);
					outDict = outDictRef.Value;
					if (outDict != null) {
						VarParameter<String> textRef = new VarParameter<String>(s);
						z = lanroRo.__Global.GetDictionaryUnicodeStringOK(outDict,
								"utf.unicodestring UStr", textRef);
						s = textRef.Value;
						if (!z) {
							s = "";
						}
					}

					VarParameter<TDictionary> inDictDisposeRef = new VarParameter<TDictionary>(inDict);
					lanroRo.__Global.DoDisposeDictionary(inDictDisposeRef);
					inDict = inDictDisposeRef.Value;
					VarParameter<TDictionary> outDictDisposeRef = new VarParameter<TDictionary>(outDict);
					lanroRo.__Global.DoDisposeDictionary(outDictDisposeRef);
					outDict = outDictDisposeRef.Value;
				}

				// An empty result leaves the caller's string, font and size as they were.
				if (!Remobjects.Elements.System.__Global.op_Equality(s, "")) {
					aString.Value = new String(s);

					SettingsManager mySettingsManager = SettingsManager.GetInstance();
					// The verse display settings are loaded with defaults on first use, and the
					// converted text takes the display font.
					if (mySettingsManager.mVerseDisplayRec == null) {
						VarParameter<VerseDisplayRec> displayRecRef = new VarParameter<VerseDisplayRec>(
								mySettingsManager.mVerseDisplayRec);
						p030Settings.__Global.GetDefaultDisplayInfo(displayRecRef);
						mySettingsManager.mVerseDisplayRec = displayRecRef.Value;
					}
					// The per-code steps below adjust only the size. Code 1 has no case and keeps
					// the display font at the incoming size.
					fontName.Value = zenroVio.__Global
							.StrXXTypeToString(mySettingsManager.mVerseDisplayRec.fFontName, 31);
					switch (language) {
					case 2: // Greek
						return;
					case 3: // Hebrew
						// The size becomes a font reference, is lowered by 4, and becomes a size
						// again. If size 24 maps to reference 10, the new size is whatever
						// reference 6 maps to.
						VarParameter<Short> indexRef = new VarParameter<Short>((short) fontIndex);
						caltaNex.__Global.FontSizeToFontRef((short) fontSize.Value, indexRef);
						fontIndex = (short) (indexRef.Value - 4);
						VarParameter<Short> sizeRef = new VarParameter<Short>((short) fontSize.Value);
						caltaNex.__Global.FontRefToFontSize(fontIndex, sizeRef);
						fontSize.Value = (short) sizeRef.Value;
						return;
					// Codes 4 and 5 switch to TimesNewRomanPSMT and keep their size.
					case 4:
					case 5:
						fontName.Value = "TimesNewRomanPSMT";
						return;
					case 6:
						VarParameter<Short> indexRef2 = new VarParameter<Short>((short) fontIndex);
						caltaNex.__Global.FontSizeToFontRef((short) fontSize.Value, indexRef2);
						fontIndex = (short) (indexRef2.Value - 4);
						VarParameter<Short> sizeRef2 = new VarParameter<Short>((short) fontSize.Value);
						caltaNex.__Global.FontRefToFontSize(fontIndex, sizeRef2);
						fontSize.Value = (short) sizeRef2.Value;
						return;
					// The Salaam code lowers the font reference by 6 instead of 4.
					case 7: // Arabic
						VarParameter<Short> indexRef3 = new VarParameter<Short>((short) fontIndex);
						caltaNex.__Global.FontSizeToFontRef((short) fontSize.Value, indexRef3);
						fontIndex = (short) (indexRef3.Value - 6);
						VarParameter<Short> sizeRef3 = new VarParameter<Short>((short) fontSize.Value);
						caltaNex.__Global.FontRefToFontSize(fontIndex, sizeRef3);
						fontSize.Value = (short) sizeRef3.Value;
						return;
					case 8:
						VarParameter<Short> indexRef4 = new VarParameter<Short>((short) fontIndex);
						caltaNex.__Global.FontSizeToFontRef((short) fontSize.Value, indexRef4);
						fontIndex = (short) (indexRef4.Value - 4);
						VarParameter<Short> sizeRef4 = new VarParameter<Short>((short) fontSize.Value);
						caltaNex.__Global.FontRefToFontSize(fontIndex, sizeRef4);
						fontSize.Value = (short) sizeRef4.Value;
						return;
					case 10:
						return;
					}
				}
			}
		} else {
			// A non-Unicode verse is rebuilt in a temporary copy marked Unicode. Each run's bytes
			// become a string that is added again with that run's font, size, face, reversal and
			// reference flags.
			if (isUnicode) {
				TSingleVerse tempSingleVerse = new TSingleVerse(aSingleVerse.fRender);
				tempSingleVerse.CopyFrom(aSingleVerse);
				tempSingleVerse.ClearSingleVerse();
				tempSingleVerse.fHasUnicodeChars = true;
				int startPos, stopPos;
				String tempString;
				short s1;
				short b;
				boolean stRev, stIsRef;
				boolean hasError = false;
				int iStyle = 0;
				// Runs are processed in order, and the first error stops the loop.
				while ((iStyle < aSingleVerse.fNumStyles && !hasError) ? true : false) {
					iStyle++;
					StyleInfoRec aStyle = aSingleVerse.fStyleInfo.get(iStyle - 1);
					startPos = aStyle.stStartChar;
					if (iStyle == aSingleVerse.fNumStyles) {
						stopPos = aSingleVerse.fNumChars;
					} else {
						stopPos = aSingleVerse.fStyleInfo.get(iStyle + 1 - 1).stStartChar;
					}
					// Each byte of the run from stStartChar up to the next run's start is cast
					// straight to a char.
					StringBuilder builder = new StringBuilder();
					int iCntr = startPos;
					if (iCntr < stopPos) {
						do {
							builder.append((char) aSingleVerse.fTheChars.CharAtIndex(iCntr));
						} while (++iCntr != stopPos);
					}
					tempString = builder.toString();
					s = zenroVio.__Global.StrXXTypeToString(aStyle.stFontName, 31);
					s1 = (short) aStyle.stSize;
					b = (short) aStyle.stFace;
					stRev = aStyle.stRev;
					stIsRef = aStyle.stIsRef;
					VarParameter<Boolean> errorRef = new VarParameter<Boolean>(Boolean.valueOf(hasError));
					AddNewStringAndStyleToSingleVerse(tempSingleVerse, tempString, s, (short) s1, b, stRev, stIsRef,
							errorRef);
					hasError = errorRef.Value.booleanValue();
				}
				// The original verse is overwritten only after every run succeeded. The temporary
				// copy is freed on both paths.
				if (!hasError) {
					aSingleVerse.CopyFrom(tempSingleVerse);
				}
				tempSingleVerse.Free();
			}
		}
	}

	public static TSingleVerse gTempSingleVerse;
	/**
	 * Holds a saved clipboard verse. CopyInfoToClipboard, when clearSaveClipboard is set, and
	 * CopyToClipboardWithFootnote free it and set it to null before copying.
	 */
	public static TSingleVerse gSaveClipboard;
	public static final int kMaxNumExportFonts = 10;

}
