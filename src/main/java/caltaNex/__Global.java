package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTColor;

public class __Global {


	public static final int kNumUnCountableWords = 11;

	/**
	 * These codes are not unique. kcWhite and kcParchment are both 3, and kcMint and kcBurgundy
	 * are both 5, so a code cannot be mapped back to a single name.
	 */
	public static final int kcWhite = 3;
	public static final int kcParchment = 3;
	public static final int kcNewsprint = 4;
	public static final int kcMint = 5;
	public static final int kcBurgundy = 5;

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
	 * The pane codes overlap the other color codes (kcPaneBlack and kcBrown are both 8), so a code
	 * has meaning only within its own set.
	 */
	public static final int kcPaneWhite = 1;
	public static final int kcPaneBlack = 8;
	public static OTColor gImportantControlBkgrColor = new OTColor();
	public static OTColor gGrayTextBkgrColor = new OTColor();
	public static OTColor gBlackBkgrColor = new OTColor();
	public static final int kcChocolate = 4;

	public static final int kcBlack = 1;
	public static final int kcForestGreen = 14;
	public static final int kcOrange = 7;
	public static final int kcNavy = 18;
	public static final int kcOlive = 13;

	public static final int kFirstIdeographChar = 226;

	/**
	 * kcRed and kcRose share 6, and kcSky shares 7 with kcOrange.
	 */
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
		// All three ids are cleared first. Most cases set only two of them, and the third must
		// still come back as 0.
		defaultTextID.Value = 0;
		cancelTextID.Value = 0;
		otherTextID.Value = 0;
		switch (buttonTypes) {
		case 1:
			defaultTextID.Value = 28;
			cancelTextID.Value = 2;
			break;
		case 2:
			defaultTextID.Value = 14;
			cancelTextID.Value = 15;
			break;
		case 3:
			defaultTextID.Value = 18;
			cancelTextID.Value = 19;
			break;
		case 4:
			defaultTextID.Value = 5;
			cancelTextID.Value = 2;
			break;
		case 5:
			defaultTextID.Value = 16;
			cancelTextID.Value = 2;
			break;
		case 6:
			defaultTextID.Value = 6;
			cancelTextID.Value = 2;
			break;
		case 7:
			defaultTextID.Value = 1;
			cancelTextID.Value = 2;
			break;
		case 8:
			defaultTextID.Value = 10;
			cancelTextID.Value = 2;
			break;
		case 9:
			defaultTextID.Value = 17;
			cancelTextID.Value = 2;
			break;
		case 10:
			defaultTextID.Value = 3;
			cancelTextID.Value = 2;
			break;
		case 11:
			defaultTextID.Value = 3;
			cancelTextID.Value = 2;
			otherTextID.Value = 8;
			break;
		case 12:
			defaultTextID.Value = 20;
			cancelTextID.Value = 2;
			otherTextID.Value = 8;
			break;
		case 13:
			defaultTextID.Value = 7;
			cancelTextID.Value = 2;
			break;
		case 14:
			defaultTextID.Value = 4;
			cancelTextID.Value = 2;
			break;
		case 15:
			defaultTextID.Value = 4;
			cancelTextID.Value = 2;
			otherTextID.Value = 9;
			break;
		case 16:
			defaultTextID.Value = 21;
			cancelTextID.Value = 2;
			break;
		// Here and in the two sets starting at 25, id 2 goes in the other slot instead of the
		// cancel slot.
		case 17:
			defaultTextID.Value = 23;
			cancelTextID.Value = 22;
			otherTextID.Value = 2;
			break;
		case 18:
			defaultTextID.Value = 24;
			cancelTextID.Value = 25;
			break;
		case 19:
			defaultTextID.Value = 1;
			cancelTextID.Value = 27;
			break;
		case 20:
			defaultTextID.Value = 26;
			cancelTextID.Value = 2;
			break;
		case 22:
			defaultTextID.Value = 29;
			cancelTextID.Value = 2;
			break;
		case 23:
			defaultTextID.Value = 30;
			cancelTextID.Value = 2;
			break;
		case 24:
			defaultTextID.Value = 31;
			cancelTextID.Value = 32;
			break;
		case 25:
			defaultTextID.Value = 35;
			cancelTextID.Value = 36;
			otherTextID.Value = 2;
			break;
		case 26:
			defaultTextID.Value = 35;
			cancelTextID.Value = 37;
			otherTextID.Value = 2;
			break;
		case 27:
			defaultTextID.Value = 40;
			cancelTextID.Value = 2;
			break;
		case 28:
			defaultTextID.Value = 3;
			cancelTextID.Value = 8;
			break;
		}
	}

	public static void TextSizeToFontSizes(short textSize, @ValueTypeParameter VarParameter<Short> englishFontSize, @ValueTypeParameter VarParameter<Short> greekFontSize, @ValueTypeParameter VarParameter<Short> hebrewFontSize, @ValueTypeParameter VarParameter<Short> arabicFontSize) {
		// Only sizes 1, 2, 3, 5, 6 and 7 have their own rows. Size 4 and any unlisted value take
		// the default row of 9, 11, 14 and 20. In every row the sizes rise from English to Greek
		// to Hebrew to Arabic, e.g. size 6 gives 12, 14, 19, 26.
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
		default:
			englishFontSize.Value = (short) (9);
			greekFontSize.Value = (short) (11);
			hebrewFontSize.Value = (short) (14);
			arabicFontSize.Value = (short) (20);
			break;
		}
	}

	public static void TextSizeToEnglishFontSize(short textSize, @ValueTypeParameter VarParameter<Short> englishFontSize) {
		short dumb1 = 0, dumb2 = 0, dumb3 = 0;
		// The caller's current value is wrapped in a local holder, and the result is written back
		// afterward.
		VarParameter<Short> english = new VarParameter<Short>(englishFontSize.Value);
		// The Greek, Hebrew and Arabic sizes go into throwaway holders and are discarded.
		TextSizeToFontSizes(textSize,
				english, new VarParameter<Short>(dumb1), new VarParameter<Short>(dumb2), new VarParameter<Short>(dumb3));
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
		byte[] myChars = new byte[theWd.Value.length()];
		{
			// An empty word gives lastIdx -1, so nothing is copied and the loop below does not
			// run.
			short lastIdx = (short) ((short) theWd.Value.length() - 1);
			for (int idx = 0; idx <= lastIdx; idx++) {
				// Only the low 8 bits of each char are kept, so a char above 0xFF is changed into
				// a different byte before the mapping.
				myChars[idx] = (byte) (0 & 0xFF | theWd.Value.charAt(idx) << 0 & 0xFF);
			}
		}
		for (i = 0; i <= (short) (myChars.length - 1); i++) {
			tempChar = myChars[i];
			// Bytes 0x80 to 0x9F map to offsets 0 to 31 here. Any other byte goes on to the nested
			// switches, and a byte that no case matches keeps its value.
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
				// The second range covers bytes 203 to 207. Bytes below 203 give negative offsets
				// and fall through to the next switch.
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
					// The third range covers bytes 229 to 244. Offset 11 (byte 240) has no case
					// and passes through unchanged.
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
						// The last single bytes are matched by absolute value, not by offset from
						// a range start.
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
		theWd.Value = zenroVio.__Global.SetStringFromCharByteArray(myChars);
	}
}
