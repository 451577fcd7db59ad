package evviVel;
import Remobjects.Elements.System.VarParameter;

/**
 * Constants here are positions in 8-bit fonts, not Unicode code points. Every char constant is
 * cast from a value in 0x00..0xFF. Converting one to byte turns values above 0x7F negative: for
 * example, 0xC6 becomes -58.
 */
public class __Global {
	public static final String kWordSeparator = "<<<<<%";

	public static final char kUnpointedSin = (char)0x43;
	public static final char kSingleDotDivide = (char)0xD6;
	public static final char kUncertainLetter = (char)0x5C;
	
// breathing marks
	public static final char kRough = (char)0xEF;
	public static final char kRoughBS1 = (char)0xFB;
	public static final char kRoughBS2 = (char)0x4A;
	public static final char kRoughBS3 = (char)0xF0;
	/**
	 * Values are reused across fonts and tables. For example, 0xC8 is also kRukkakhaWide,
	 * kVerticalLine and kUncialLCWidGrave. A matching value does not say which name was meant, and
	 * two names with one value cannot both be case labels in the same switch.
	 */
	public static final char kShortLetterDamaged = (char)0xC8;
	public static final char kShortLetterDamagedRead = (char)0xAF;
	public static final char kSmooth = (char)0xC6;
	public static final char kSmoothBS1 = (char)0xFA;
	public static final char kSmoothBS2 = (char)0x6A;
	public static final char kSmoothBS3 = (char)0xEE;

	public static final char kSmallAzla = (char)0xB8;
	public static final char kSmallDehi = (char)0xB7;

/* special 52 */
	public static final char kSpecial52 = (char)0x42;
	public static final char kSmallSpecial52 = (char)0xF5;
	public static final char kStigma = (char)0x8D;
	public static final char kUpperStigma = (char)0x82;
	public static final char kSmallGershaim = (char)0x48;
	public static final char kSmallRebia = (char)0x47;
	public static final char kSmallZaqep = (char)0x59;
	public static final char kSmallOleh = (char)0x5A;
	public static final char kRebia = (char)0x23;
	public static final char kSegolta = (char)0x7E;
	public static final char kRukkakhaNarrow = (char)0xC7;
	public static final char kRukkakhaWide = (char)0xC8;
	public static final char kRukkakhaMedium = (char)0x5C;
	public static final char kSheva = (char)0x56;
	public static final char kShortSheva = (char)0xD7;
	public static final char kShortHatefPatah = (char)0xEA;
	public static final char kShortHatefQamets = (char)0xEC;
	public static final char kShortHatefSegol = (char)0xFF;
	public static final char kShortPatah = (char)0x81;
	public static final char kShortQamets = (char)0xEB;
	public static final char kShortQibbuts = (char)0xAC;
	public static final char kShortSegol = (char)0xE4;
	public static final char kShortSere = (char)0xAB;
	public static final char kShortHireq = (char)0xF6;
	public static final char kSegol = (char)0x52;
	public static final char kSere = (char)0x45;
	public static final char kSilluq = (char)0x60;
	public static final char kRightMetheg = (char)0x8F;
	public static final char kSmallRightMetheg = (char)0x93;
	public static final char kSmallYetib = (char)0x95;
	public static final char kZaqep = (char)0x24;
	public static final char kShortDagesh = (char)0xC9;
	public static final char kYetib = (char)0xA3;
	public static final char kUpArrow = (char)0xB3;
	public static final char kVerticalLine = (char)0xC8;
	public static final char kSemicolon = (char)0x3B;

	public static final char kRbasaNarrow = (char)0x90;
	public static final char kRbasaUpMedium = (char)0x8F;
	public static final char kRbasaUpNarrow = (char)0x96;
	public static final char kRbasaUpWide = (char)0xE8;
	public static final char kRbasaWide = (char)0x91;
	public static final char kSalselet = (char)0xDA;
	public static final char kSeyameNarrow = (char)0x24;
	public static final char kSeyameWide = (char)0x23;
	public static final char kSinnorit = (char)0xE3;
	public static final char kSmallPazer = (char)0xEE;
	public static final char kSmallPazerGadol = (char)0xF1;
	public static final char kSmallSalselet = (char)0xFC;
	public static final char kSmallZakepGadol = (char)0xE7;
	public static final char kTebir = (char)0xA2;
	public static final char kTelissaGedola = (char)0xDF;
	public static final char kTelissaKetana = (char)0xE1;
	public static final char kTipha = (char)0xAA;
	public static final char kYudDagesh = (char)0xB4;
	public static final char kZainDagesh = (char)0xBD;
	public static final char kZakepGadol = (char)0xDD;
	public static final char kZarka = (char)0xDB;
	public static final char kZqaphaMedium = (char)0x97;
	public static final char kZqaphaNarrow = (char)0x99;
	public static final char kZqaphaUpMedium = (char)0x98;
	public static final char kZqaphaUpNarrow = (char)0x9B;
	public static final char kZqaphaUpWide = (char)0x85;
	public static final char kZqaphaWide = (char)0x9A;

/* wide marks */
	public static final char kWideAtnah = (char)0x97;
	public static final char kWideDarga = (char)0xC2;
	public static final char kWideGalgal = (char)0xA9;
	public static final char kWideLowerAcute = (char)0x8E;
	public static final char kWideLowerBreve = (char)0xB7;
	public static final char kWideLowerCircum = (char)0xA8;
	public static final char kWideLowerDieresis = (char)0x9F;
	public static final char kWideLowerGrave = (char)0x8F;
	public static final char kWideLowerHacek = (char)0xB4;
	public static final char kWideLowerMacron = (char)0xCF;
	public static final char kWideLowerRing = (char)0x8C;
	public static final char kWideLowerSuperdot = (char)0xA0;
	public static final char kWideLowerTilde = (char)0x96;
	public static final char kWideMerka = (char)0x96;
	public static final char kWideMerkaKepulla = (char)0x8B;
	public static final char kWideMhuppak = (char)0x99;
	public static final char kWideMunah = (char)0x89;
	public static final char kWideSilluq = (char)0x87;
	public static final char kWideSubdot = (char)0xFC;
	public static final char kWideTebir = (char)0x9A;
	public static final char kWideTipha = (char)0x8A;
	public static final char kWideUnderline = (char)0xFE;
	public static final char kWideUpperAcute = (char)0x83;
	public static final char kWideUpperBreve = (char)0xE3;
	public static final char kWideUpperCircum = (char)0xE4;
	public static final char kWideUpperDieresis = (char)0x86;
	public static final char kWideUpperGrave = (char)0xE9;
	public static final char kWideUpperHacek = (char)0xE7;
	public static final char kWideUpperMacron = (char)0xCE;
	public static final char kWideUpperRing = (char)0x81;
	public static final char kWideUpperSuperdot = (char)0xFF;
	public static final char kWideUpperTilde = (char)0x84;

	public static final String kShortAccentChar = "ei";
	public static final String kShortDageshChar = "xnwg";
	public static final String kShortHebrewConsonant = "nNyzwg";
	public static final String kShortIotaChar = "eou";

/* brackets */
	public static final char kRightCurlyBracket = (char)0xE5;
	public static final char kRightDblBracket = (char)0x7D;
	public static final char kRightCornerBracket = (char)0xF9;
	public static final char kUpperLeftHalfBracket = (char)0xEF;
	public static final char kUpperRightHalfBracket = (char)0xB8;
	public static final char kRightEnclose = (char)0x3E;
/* arrow */
	public static final char kRightArrow = (char)0xF9;
	public static final char kSmallIllui = (char)0xFE;
/* superscripts */
	public static final char kSuperVerseStop = (char)0x2E;
	public static final char kSuperShortHatefPatah = (char)0x80;
	public static final char kSuperShortHatefQamets = (char)0x86;
	public static final char kSuperShortHatefSegol = (char)0x85;
	public static final char kSuperUnpointedShin = (char)0x8D;
	public static final char kSuperHatefPatah = (char)0x7D;
	public static final char kSuperHatefQamets = (char)0xD5;
	public static final char kSuperHatefSegol = (char)0xD4;
	public static final char kSuperPatah = (char)0x27;
	public static final char kSuperQamets = (char)0x3B;
	public static final char kSuperSegol = (char)0x2C;
	public static final char kSuperShortPatah = (char)0x22;
	public static final char kSuperShortQamets = (char)0x3A;
	public static final char kSuperShortSegol = (char)0x3C;
	public static final char kSuperShortSere = (char)0x45;
	public static final char kSuperLongPatah = (char)0xBE;
	public static final char kSuperLongQamets = (char)0xC9;
	public static final char kSuperLongSegol = (char)0xB2;
	public static final char kSuperLongQibbuts = (char)0xAC;
	public static final char kSuperLongSere = (char)0xAB;
	public static final char kSuperSheva = (char)0x5D;
	public static final char kSuperShortSheva = (char)0xD2;
	public static final char kSuperHireq = (char)0x69;
	public static final char kSuperShortHireq = (char)0x49;
	public static final char kSuperQibbuts = (char)0x75;
	public static final char kSuperShortQibbuts = (char)0x55;
	public static final char kSuperSere = (char)0x65;
	public static final char kSuperLeftHolem = (char)0xBF;
	public static final char kSuperExclamation = (char)0xE5;
	public static final char kSuperOpenBracket = (char)0x3F;
	public static final char kSuperSemicolon = (char)0xF9;
	public static final char kSuperOpenParentheses = (char)0x96;
	public static final char kSuperCloseParentheses = (char)0x84;
	public static final char kSuperCloseBracket = (char)0xC0;
	public static final char kSuperColon = (char)0x3E;
	/**
	 * This one is a signed byte, not a char. -58 is the 8-bit value 0xC6 (198). Widening it to
	 * char or int keeps the sign, giving 0xFFC6 or -58, so compare it with bytes rather than with
	 * 0xC6.
	 */
	public static final byte kSuperComma = -58;
	public static final char kSuperCrossSymbol = (char)0xB4;
	public static final char kSuperShortOverstrikeCircle = (char)0x5F;
	public static final char kSuperOverstrikeCircle = (char)0xE2;
	public static final char kSuperAsterisk = (char)0xA8;
	public static final char kSuperLowerHat = (char)0x3D;
	public static final char kSuperDash = (char)0xEB;
	public static final char kSuperAlephDagesh = (char)0x81;
	public static final char kSuperFinalNun = (char)0xF6;
	public static final char kSuperFinalMem = (char)0xB5;
	public static final char kSuperFinalCaf = (char)0xFB;
	public static final char kSuperFinalPeh = (char)0xB9;
	public static final char kSuperFinalTsadik = (char)0xC5;
	public static final char kSuperFinalCafDagesh = (char)0xF0;
	public static final char kSuperFinalCafSheva = (char)0xE8;
	public static final char kSuperFinalCafPatah = (char)0xAE;
	public static final char kSuperFinalCafSere = (char)0xE4;
	public static final char kSuperFinalCafSegol = (char)0xF8;
	public static final char kSuperFinalCafQamets = (char)0xF2;
	public static final char kSuperSlash = (char)0xD6;
	public static final char kSupralinearText = (char)0x5E;
	
	public static final double kSubscriptFactor = 0.75;
	
// Greek/Latin definitions
	public static final char kSubdot1 = (char)0xB6;
	public static final char kSubdot2 = (char)0xC4;
	public static final char kSubdot3 = (char)0xA9;
	public static final char kSmallGaresh = (char)0xFD;
	public static final char kSubCircle1 = (char)0xEB;
	public static final char kSubCircle2 = (char)0xEC;
	public static final char kSubCircle3 = (char)0xFD;
	
	public static final char kSuperscriptA = (char)0xB0;
	public static final char kSuperscriptW = (char)0xBB;
	public static final char kSuperscriptE = (char)0xA4;
	public static final char kSuperscriptH = (char)0xA6;
	public static final char kSuperscriptY = (char)0xBC;
	public static final char kSuperscriptO = (char)0xA5;
	public static final char kSuperscriptBreve = (char)0xA2;
	public static final char kSmallSinnorit = (char)0x82;
	/**
	 * Matches the "small overstrike" code (1) returned by AmountOverstrike.
	 */
	public static final int kShortOverstrike = 1;

	public static final char kSlashO = (char)0xBF;
	public static final char kUpperSlashO = (char)0xAF;
	public static final char kUpperThorn = (char)0xFD;
	public static final char kUpperMacron = (char)0xAB;
	public static final char kUpperLeftCorner = (char)0xEF;
	public static final char kUpperRightCorner = (char)0xB8;
	public static final char kUnderlineDot = (char)0xBA;
	public static final char kThreeStars = (char)0xE0;

/* Rosetta */
	public static final char kRosettaAin = (char)0x7B;
	public static final char kRosettaAleph = (char)0x7D;
	public static final char kRosettaDotlessI = (char)0xF6;
	public static final char kRosettaLeftArrow = (char)0xF8;
	public static final char kRosettaRightArrow = (char)0xF9;
	public static final char kRosettaTheta = (char)0xF5;
	
// Uncial definitions
	public static final char kUncialLowerJenja = (char)0x6A;
	public static final char kUncialUpperJenja = (char)0x4A;
	public static final char kUncialLowerKhaiBoh = (char)0x76;
	public static final char kUncialUpperKhaiBoh = (char)0x56;
	public static final char kUncialLowerKhaiAchm = (char)0xC3;
	public static final char kUncialUpperKhaiAchm = (char)0xD7;
	public static final char kUncialLowerKaiWithTail = (char)0xC2;
	public static final char kUncialUpperKaiWithTail = (char)0xF1;
	public static final char kUncialLowerShai = (char)0xA7;
	public static final char kUncialUpperShai = (char)0xEA;
	public static final char kUncialLowerChima = (char)0xC6;
	public static final char kUncialUpperChima = (char)0xEF;
	public static final char kUncialLowerHori = (char)0xFA;
	public static final char kUncialUpperHori = (char)0xEE;
	public static final char kUncialLowerFai = (char)0xC4;
	public static final char kUncialUpperFai = (char)0xEC;
	public static final char kUncialLowerTi = (char)0xA0;
	public static final char kUncialUpperTi = (char)0xFF;
	public static final char kUncialMou = (char)0xB5;
	public static final char kUncialMou2 = (char)0xBA;
	public static final char kUncialTauRo = (char)0xF5;
	public static final char kUncialKhiRo = (char)0x82;
	public static final char kUncialSuperSquare = (char)0xB8;
	public static final char kUncialAiLigature = (char)0xFB;
	public static final char kUncialWidRough = (char)0xDA;
	public static final char kUncialWidLowerDot = (char)0xA1;
	public static final char kUncialLCWidGrave = (char)0xC8;
	public static final char kUncialLCWidDier = (char)0xE7;
	public static final char kUncialLCWidOver = (char)0xE3;
	public static final char kUncialLCWidDot = (char)0xFD;
	public static final char kUncialLCWidMacron = (char)0xDD;
	public static final char kUncialUCWidGrave = (char)0xB1;
	public static final char kUncialUCWidDier = (char)0xAF;
	public static final char kUncialUCWidOver = (char)0xE4;
	public static final char kUncialUCWidDot = (char)0x81;
	public static final char kUncialUCWidMacron = (char)0xDC;
	public static final char kUncialUCWidUnder = (char)0xE0;
	public static final char kUncialMedRough = (char)0xC1;
	public static final char kUncialLCMedOver = (char)0xB7;
	public static final char kUncialLCMedGrave = (char)0xC7;
	public static final char kUncialLCMedDier = (char)0xB4;
	public static final char kUncialLCMedDot = (char)0xA9;
	public static final char kUncialLCMedMacron = (char)0xA2;
	public static final char kUncialMedLowerDot = (char)0xA5;
	public static final char kUncialUCMedDot = (char)0x8C;
	public static final char kUncialUCMedGrave = (char)0xAD;
	public static final char kUncialUCMedDier = (char)0xBF;
	public static final char kUncialUCMedOver = (char)0xA8;
	public static final char kUncialUCMedMacron = (char)0xA3;
	public static final char kUncialUCMedUnder = (char)0xA6;
	public static final char kUncialNarRough = (char)0xAA;
	public static final char kUncialLCNarGrave = (char)0x5C;
	public static final char kUncialLCNarDier = (char)0xAC;
	public static final char kUncialLCNarOver = (char)0xCE;
	public static final char kUncialLCNarDot = (char)0xEB;
	public static final char kUncialLCNarMacron = (char)0x24;
	public static final char kUncialNarLowerDot = (char)0xBB;
	public static final char kUncialUCNarGrave = (char)0xD1;
	public static final char kUncialUCNarDier = (char)0xF6;
	public static final char kUncialUCNarOver = (char)0xAB;
	public static final char kUncialUCNarDot = (char)0xB6;
	public static final char kUncialUCNarMacron = (char)0x23;
	public static final char kUncialUCNarUnder = (char)0x26;

// UTF-16 code point ranges
	public static final int kUTF16HebrewMin = 1424;
	public static final int kUTF16HebrewMax = 1535;
	public static final int kUTF16HebrewXMin = 64288;
	public static final int kUTF16HebrewXMax = 64335;
	/**
	 * 1536..1791 is 0x0600..0x06FF. 64336..65023 is 0xFB50..0xFDFF.
	 */
	public static final int kUTF16ArabicMin = 1536;
	public static final int kUTF16ArabicMax = 1791;
	public static final int kUTF16ArabicXMin = 64336;
	public static final int kUTF16ArabicXMax = 65023;
	/**
	 * 1792..1871 is 0x0700..0x074F.
	 */
	public static final int kUTF16SyriacMin = 1792;
	public static final int kUTF16SyriacMax = 1871;
	/**
	 * 880..1023 is 0x0370..0x03FF. 7936..8191 is 0x1F00..0x1FFF, the Greek Extended block.
	 */
	public static final int kUTF16GreekMin = 880;
	public static final int kUTF16GreekMax = 1023;
	public static final int kUTF16GreekXMin = 7936;
	public static final int kUTF16GreekXMax = 8191;
	/**
	 * 11392..11519 is 0x2C80..0x2CFF.
	 */
	public static final int kUTF16UncialMin = 11392;
	public static final int kUTF16UncialMax = 11519;
	/**
	 * A single code point, 9702 = 0x25E6, not a range bound.
	 */
	public static final int kUTF16HebrewUncertainChar = 9702;
	public static final char kUpperCaseC = (char)0xEA;

// Syriac byte definitions
	public static final char kSyriacComma = (char)0xB2;
	public static final char kSyriacPeriod = (char)0xB3;
	public static final char kSyriacColon = (char)0x3A;

	public static final char kSyriacNunStart = (char)0xFA;
	public static final char kSyriacNunMiddle = (char)0xF7;
	public static final char kSyriacBethStart = (char)0xBA;
	public static final char kSyriacBethMiddle = (char)0xF5;
	
	public static final char kSyriacAlafSuper = (char)0x8C;
	public static final char kSyriacYudhStart = (char)0xB4;
	public static final char kSyriacYudhMiddle = (char)0xE7;
	public static final char kSyriacYudhHe = (char)0xA0;
	public static final char kSyriacDotlessDaleth = (char)0xB6;
	public static final char kSyriacDotlessDalethEnd = (char)0xEB;
	
	public static final char kSyriacHethStart = (char)0xC6;
	public static final char kSyriacHethMiddle = (char)0xEF;
	public static final char kSyriacTethStart = (char)0xC4;
	public static final char kSyriacTethMiddle = (char)0xEC;
	public static final char kSyriacTethGarshStart = (char)0xFF;
	public static final char kSyriacTethGarshMiddle = (char)0xAC;
	public static final char kSyriacQaphStart = (char)0xCF;
	public static final char kSyriacQaphMiddle = (char)0xCE;
	public static final char kSyriacPeStart = (char)0xB9;
	public static final char kSyriacPeMiddle = (char)0xB8;
	public static final char kSyriacRevPeStart = (char)0xEE;
	public static final char kSyriacRevPeMiddle = (char)0xF6;
	public static final char kSyriacSemkathStart = (char)0xA7;
	public static final char kSyriacSemkathMiddle = (char)0xEA;
	public static final char kSyriacFinalSemkathStart = (char)0xE3;
	public static final char kSyriacFinalSemkathMiddle = (char)0xAB;
	public static final char kSyriacShinStart = (char)0xC3;
	public static final char kSyriacShinMiddle = (char)0xD7;
	public static final char kSyriacGamalGarshStart = (char)0x8D;
	public static final char kSyriacGamalGarshMiddle = (char)0x82;
	public static final char kSyriacGamalStart = (char)0xA9;
	public static final char kSyriacGamalMiddle = (char)0xFD;
	public static final char kSyriacLamadhStart = (char)0xC2;
	public static final char kSyriacLamadhMiddle = (char)0xF1;
	public static final char kSyriacMimStart = (char)0xB5;
	public static final char kSyriacMimMiddle = (char)0xE5;

	public static final char kSyriacKaphStart = (char)0xFB;
	public static final char kSyriacKaphMiddle = (char)0xE4;
	public static final char kSyriacEStart = (char)0xBF;
	public static final char kSyriacEMiddle = (char)0xAF;

	public static void GetGreekTextFontNum (short theGreekExport, VarParameter<String> sFont)
	/* sets the Greek text font name, based on export type */
	{
		// Only export types 2, 3 and 4 have their own font. Every other value, including 0, 1 and
		// negatives, falls to the default. The name is written to sFont.Value and never returned.
		switch (theGreekExport)
		{
			case 3:
				sFont.Value = "TekniaGreek";
				break;
			case 4:
				sFont.Value = "GraecaII";
				break;
			case 2:
				sFont.Value = "SPIonic";
				break;
			default:
				sFont.Value = "Helena";
				break;
		}
	}
	
	public static void GetHebrewTextFontNum (short theHebrewExport, VarParameter<String> sFont)
	/* sets the Hebrew text font name, based on export type */
	{
		// Same mapping as GetGreekTextFontNum: 2, 3 and 4 choose a font, and anything else gets
		// the default name.
		switch (theHebrewExport)
		{
			case 3:
				sFont.Value = "Hebraica";
				break;
			case 4:
				sFont.Value = "SuperHebrew";
				break;
			case 2:
				sFont.Value = "SPTiberian";
				break;
			default:
				sFont.Value = "Yehudit";
				break;
		}
	}
	
	/**
	 * The switch compares byte values, so only the ASCII letters 'h', 'a' and 'w' match. A
	 * negative byte (source byte above 0x7F) always takes the default.
	 */
	public static byte GetIotaChar (byte priorChar)
// returns the iota char to combine with the prior character
	{
		char theIota;
		
		switch (priorChar)
		{
			case 'h':
				theIota = (char)0xAF;
				break;
			case 'a':
			case 'w':
				theIota = (char)0xF6;
				break;
			default:
				theIota = (char)0xBF;
				break;
		}
		// All three results are above 0x7F, so the returned byte is always negative. For example,
		// 0xAF comes back as -81. Callers need (b & 0xFF) to get the code back.
		return (byte)theIota;
	}
	
	public static short AmountOverstrike (byte thePriorChar)
	/* returns amount that character should be overstruck when adding breathing mark;
	 default for e,i is 1 (small overstrike), default for a,w is 3 (long overstrike),
	 and default for everything else is 2 (medium overstrike)  */
	{
		short theAmount = 0;
		
		// Casting a negative byte to char sign-extends it, e.g. -58 becomes 0xFFC6. It cannot
		// match a letter and gets the medium amount, 2.
		switch ((char)thePriorChar)
		{
			case 'e':
			case 'i':
				theAmount = 1;
				break;
			case 'a':
			case 'w':
				theAmount = 3;
				break;
			default:
				theAmount = 2;
				break;
		}
		return theAmount;
	}
	
	/**
	 * Picks a single font glyph that combines the smooth breathing with any following accent ('/',
	 * '\\' or '='), sized to the width of the prior letter. The result is a byte; glyphs above
	 * 0x7F come back negative, so mask with 0xFF.
	 */
	public static byte GetSmoothBreathingChar (byte thePriorChar, byte theNextChar)
	{
		// approximates the appearance of breathing mark over character
		char theReturnChar = (char)0x20;

		/* lowercase letters: choose based on amount of overstrike */
		if ((thePriorChar >= 'a') && (thePriorChar <= 'z'))
		{
			// The inner switches cover 1, 2 and 3, which is every value AmountOverstrike can
			// return. The 0x20 starting value is therefore never returned for a lowercase letter.
			switch ((char)theNextChar)
			{
				case '=':
					switch (AmountOverstrike ((byte)thePriorChar))
					{
						case 1:  // small overstrike
							theReturnChar = (char)0xA5;
							break;
						case 2:  // medium overstrike
							theReturnChar = (char)0xAA;
							break;
						case 3:  // long overstrike
							theReturnChar = (char)0xA1;
							break;
					}
					break;
				case '\\':
					switch (AmountOverstrike ((byte)thePriorChar))
					{
						case 1:  // small overstrike
							theReturnChar = (char)0xBB;
							break;
						case 2:  // medium overstrike
							theReturnChar = (char)0xA3;
							break;
						case 3:  // long overstrike
							theReturnChar = (char)0xE1;
							break;
					}
					break;
				case '/':
					switch (AmountOverstrike ((byte)thePriorChar))
					{
						case 1:  // small overstrike
							theReturnChar = (char)0xA6;
							break;
						case 2:  // medium overstrike
							theReturnChar = (char)0xC1;
							break;
						case 3:  // long overstrike
							theReturnChar = (char)0xE0;
							break;
					}
					break;
				// With no accent, the three results equal kSmoothBS1, kSmoothBS2 and kSmoothBS3
				// (0xFA, 0x6A and 0xEE).
				default:  // no accent follows
					switch (AmountOverstrike ((byte)thePriorChar))
					{
						case 1:  // small overstrike
							theReturnChar = (char)0xFA;
							break;
						case 2:  // medium overstrike
							theReturnChar = (char)0x6A;
							break;
						case 3:  // long overstrike
							theReturnChar = (char)0xEE;
							break;
					}
					break;
			}
		}
		/* everything else */
		else
		{
			// Width is not used here. One glyph per accent is used whatever the prior character
			// is.
			switch ((char)theNextChar)
			{
				case '\\':
					theReturnChar = (char)0xDC;
					break;
				case '=':
					theReturnChar = (char)0xDB;
					break;
				case '/':
					theReturnChar = (char)0xDA;
					break;
				// Equals kSmooth (0xC6), the plain breathing mark used when no accent follows.
				default:
					theReturnChar = (char)0xC6;
					break;
			}
		}

		return (byte)theReturnChar;
	}


}
