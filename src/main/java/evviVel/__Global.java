package evviVel;import Remobjects.Elements.System.VarParameter;
import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import zenroVio.TCharArray;
import zenroVio.AcArrayList;


/**
 * Holds glyph codes, a size factor and letter sets as public constants. Every char value lies
 * between 35 and 255, so each fits in one unsigned byte. Values above 127 turn negative when cast
 * to byte: (byte) 241 is -15, so mask a raw byte with 0xFF before comparing it. All fields are
 * compile-time constants, which javac copies into every class that reads them, so a changed value
 * takes effect only in classes that are recompiled. Many values repeat across groups. For example,
 * 241 is k2DotMetobulos, kArabicLamMiddle, kGreekRightAngle and kMssUpperGothicL. A code alone
 * therefore does not say which constant it came from, and two equal constants cannot both label
 * cases in one switch.
 */
public class __Global {
    public static final char k2DotMetobulos =         241;       //char for 2-Dot Metobulos
    public static final char kAccentHatefPatah =         197;    //high dot
    public static final char kAccentHatefQamets =        141;    //high dot
    public static final char kAccentHatefSegol =         186;    //high dot
    //Greek character codes
    public static final char kAcuteBS1 =                 214;    //left char for Acute Backstick
    /**
     * BS2 is the right part and BS3 the center, so the suffix numbers do not run left to right.
     * The Breve, Circum, Grave, Iota and Macron triples below follow the same pattern. At 47 this
     * part is below 128, so a byte cast leaves it unchanged, unlike the left and center parts.
     */
    public static final char kAcuteBS2 =                 47;    //right char for Acute Backstick
    public static final char kAcuteBS3 =                 192;    //center char for Acute Backstick
    /**
     * 221 is also kArabicHamzaTall and kMssNASignaBackwardS, so these three cannot be told apart
     * by value.
     */
    public static final char kAcuteRough =               221;    //Acute on Rough Breathing as one character
    public static final char kAcuteRoughBS1 =            188;    //flat Acute on Rough Breathing Backstick
    public static final char kAcuteRoughBS2 =            162;    //acute of Acute on Rough Breathing Backstick
    public static final char kAcuteRoughBS3 =            226;    //smooth on Rough Breathing Backstick

    public static final char kAcuteSmooth =              218;    //Acute Smooth
    public static final char kAcuteSmoothBS1 =           166;    //flat Acute on Smooth Breathing Backstick
    public static final char kAcuteSmoothBS2 =           193;    //left of Acute on Smooth Breathing Backstick
    public static final char kAcuteSmoothBS3 =           224;
    public static final char kAcuteUC =                  135;    //Acute accent
    public static final char kAlephDagesh =              174;
    public static final char kArabicALAlefAlone =        170;
    public static final char kArabicALAlefFinal =        162;
    public static final char kArabicALLamedAlone =       193;
    public static final char kArabicALLamedFinal =       163;
    public static final char kArabicAinMiddle =          175;
    public static final char kArabicAinStart =           191;
    public static final char kArabicAlefMaksuraAlone =   140;
    public static final char kArabicAlefMaksuraFinal =   129;
    public static final char kArabicAlefOverShadda =     220;
    public static final char kArabicBehMiddle =          245;
    public static final char kArabicBehStart =           186;
    public static final char kArabicDadMiddle =          246;
    public static final char kArabicDadStart =           148;
    public static final char kArabicDammaNarrow =        153;
    public static final char kArabicDammaTall =          152;
    public static final char kArabicDammaTanweenNarrow = 154;
    public static final char kArabicDammaTanweenTall =   134;
    public static final char kArabicDammaTanweenWide =   133;
    public static final char kArabicDammaWide =          151;
    public static final char kArabicDhahMiddle =         172;
    public static final char kArabicDhahStart =          159;
    public static final char kArabicFathaNarrow =        137;
    public static final char kArabicFathaTall =          136;
    public static final char kArabicFathaTanweenNarrow = 138;
    public static final char kArabicFathaTanweenTall =   232;
    public static final char kArabicFathaTanweenWide =   128;
    public static final char kArabicFathaWide =          135;
    public static final char kArabicFehMiddle =          184;
    public static final char kArabicFehStart =           185;
    public static final char kArabicGhainMiddle =        171;
    public static final char kArabicGhainStart =         142;
    public static final char kArabicHahMiddle =          239;
    public static final char kArabicHahStart =           198;
    public static final char kArabicHamzaAlone =         35;
    public static final char kArabicHamzaAlwasi =        205;
    public static final char kArabicHamzaBelow =         37;
    public static final char kArabicHamzaNarrow =        36;
    public static final char kArabicHamzaTall =          221;
    public static final char kArabicHehMiddle =          238;
    public static final char kArabicHehStart =           250;
    public static final char kArabicJeemMiddle =         253;
    public static final char kArabicJeemStart =          169;
    public static final char kArabicKafMiddle =          243;
    public static final char kArabicKafStart =           251;
    public static final char kArabicKasraBelow =         155;
    public static final char kArabicKasraBelowWide =     132;
    public static final char kArabicKasraNarrow =        230;
    public static final char kArabicKasraTall =          147;
    public static final char kArabicKasraTanweenBelow =  139;
    public static final char kArabicKasraTanweenNarrow = 149;
    public static final char kArabicKasraTanweenTall =   216;
    public static final char kArabicKasraTanweenWide =   217;
    public static final char kArabicKasraWide =          146;
    public static final char kArabicKhahMiddle =         254;
    public static final char kArabicKhahStart =          197;
    public static final char kArabicLamMiddle =          241;
    public static final char kArabicLamStart =           194;
    public static final char kArabicMadda =              204;
    public static final char kArabicMeemMiddle =         229;
    public static final char kArabicMeemStart =          181;
    public static final char kArabicNoonMiddle =         247;
    public static final char kArabicNoonStart =          150;
    public static final char kArabicQafMiddle =          206;
    public static final char kArabicQafStart =           207;
    public static final char kArabicSadMiddle =          234;
    public static final char kArabicSadStart =           167;
    public static final char kArabicSeenMiddle =         130;
    public static final char kArabicSeenStart =          141;
    public static final char kArabicShaddaNarrow =       158;
    public static final char kArabicShaddaTall =         157;
    public static final char kArabicShaddaWide =         156;
    public static final char kArabicSheenMiddle =        215;
    public static final char kArabicSheenStart =         195;
    public static final char kArabicSukunNarrow =        144;
    public static final char kArabicSukunTall =          143;
    public static final char kArabicSukunWide =          145;
    public static final char kArabicSuperAlef =          218;
    public static final char kArabicTahMiddle =          236;
    public static final char kArabicTahStart =           196;
    public static final char kArabicTatweel =            208;
    public static final char kArabicTehMarbutaAlone =    183;
    public static final char kArabicTehMarbutaFinal =    227;
    /**
     * 255 is the top of the unsigned byte range, and as a signed byte it becomes -1. kMacronBS2
     * and kMssUpperGothicT share this value.
     */
    public static final char kArabicTehMiddle =          255;
    public static final char kArabicTehStart =           160;
    public static final char kArabicThalAlone =          182;
    public static final char kArabicThalFinal =          235;
    public static final char kArabicThehAlone =          168;
    public static final char kArabicThehFinal =          228;
    public static final char kArabicThehMiddle =         252;
    public static final char kArabicThehStart =          189;
    public static final char kArabicYehHamzaAlone =      92;
    public static final char kArabicYehHamzaFinal =      124;
    public static final char kArabicYehHamzaMiddle =     200;
    public static final char kArabicYehHamzaStart =      199;
    public static final char kArabicYehMiddle =          231;
    public static final char kArabicYehStart =           180;
    /**
     * 193 is also kAcuteSmoothBS2, kArabicALLamedAlone, kMssNASignaOpen and kObliqueLineAbove.
     */
    public static final char kAtnah =                    193;    //Biblical Hebrew Atnah
    public static final char kAzla =                     161;    //Azla in Biblical Hebrew
    public static final char kBreveBS1 =                 168;    //left char for Breve Backstick
    public static final char kBreveBS2 =                 160;    //right char for Breve Backstick
    public static final char kBreveBS3 =                 180;    //center char for Breve Backstick
    public static final char kBreveUC =                  159;    //Breve
    public static final char kCenterPeriod =             225;

    public static final char kCircumBS1 =                 195;    //left char for Circum Backstick
    public static final char kCircumBS2 =                 118;    //right char for Circum Backstick
    public static final char kCircumBS3 =                 215;    //center char for Circum Backstick
    public static final char kCircumRough =              222;
    public static final char kCircumRoughBS1 =           208;    //flat Circum on Rough Breathing Backstick
    public static final char kCircumRoughBS2 =           176;    //circum of Circum on Rough Breathing Backstick
    public static final char kCircumRoughBS3 =           209;    //smooth on Rough Breathing Backstick
    public static final char kCircumSmooth =             219;
    public static final char kCircumSmoothBS1 =          165;    //flat Circum on Smooth Breathing Backstick
    public static final char kCircumSmoothBS2 =          170;    //left of Circum on Smooth Breathing Backstick
    public static final char kCircumSmoothBS3 =          161;
    public static final char kCircumUC =                 146;    //Circumflex accent
    public static final char kCloseOverlap =             249;    //Close Overlap
    public static final char kConnectArch =              218;
    public static final char kCrossSymbol =              192;    //Cross Symbol (Beta Code = XSYMB)
    public static final char kCrossedL =                 194;    //Cross through an L
    public static final char kCrossedO =                 153;    //Cross through an O
    public static final char kDagesh =                   59;
    public static final char kDarga =                    187;
    public static final String kDefaultExportFont =     "Geneva";
    public static final char kDehi =                     207;
    public static final char kDiarAcuteBS1 =             206;    //flat Acute and Diaeresis Backstick
    public static final char kDiarBS1 =                  207;    //left char for Diaeresis Backstick
    public static final char kDiarBS2 =                  172;    //right char for Diaeresis Backstick
    public static final char kDiarCircumBS1 =            227;    //flat Circum and Dieresis Backstick
    public static final char kDiarGraveBS1 =             183;    //flat Grave and Diaeresis Backstick
    /**
     * This is a String of two letters, not a single char like the codes around it, so it is tested
     * as a set of letters rather than compared with ==.
     */
    public static final String kDiaresisChar =          "ui";

    public static final char kDierAcuteUC =              138;    //Acute with Diaeresis accent
    public static final char kDierCircumUC =             154;    //Circumflex with Diaeresis accent
    public static final char kDierGraveUC =              145;    //Grave with Diaeresis accent
    public static final char kDieresisUC =               151;    //Diaeresis accent
    public static final char kDotlessI =                 246;    //i without the dot
    public static final char kDoubleBreve =              133;    //Double Breve
    public static final char kDoubleGlottalStop =        244;
    /**
     * kDoubleMacron is 154, the same code as kDierCircumUC, kMssLowerLambda and
     * kArabicDammaTanweenNarrow.
     */
    public static final char kDoubleMacron =             154;    //Double Macron
    public static final char kDownArrow =                178;    //Down Arrow
    public static final char kEsasaMedium =              156;
    public static final char kEsasaNarrow =              158;
    public static final char kEsasaUpMedium =            157;
    public static final char kEsasaUpNarrow =            204;
    public static final char kEsasaUpWide =              134;
    public static final char kEsasaWide =                159;
    public static final char kExtraAtnah =               156;    //Biblical Hebrew Extra Atnah
    public static final char kExtraDarga =               181;
    public static final char kExtraGalgal =              250;
    public static final char kExtraMerka =               155;    //Biblical Hebrew Extra Merka
    public static final char kExtraMerkaKepulla =        204;    //Biblical Hebrew Extra Merka Kepulla
    public static final char kExtraMhuppak =             158;    //Biblical Hebrew Extra Mhuppak
    public static final char kExtraMunah =               144;    //Biblical Hebrew Extra Munah
    public static final char kExtraSilluq =              146;
    public static final char kExtraTebir =               216;    //Biblical Hebrew Extra Tebir
    public static final char kExtraTipha =               145;    //Biblical Hebrew Extra Tipha
    /**
     * The final-letter codes 75, 77, 78, 80 and 88 are below 128 and equal the ASCII letters named
     * in their comments, so 'K' and kFinalCaf compare equal.
     */
    public static final char kFinalCaf =                 75;     //"K" final Caf character
    public static final char kFinalMem =                 77;     //"M" final Mem character
    public static final char kFinalNun =                 78;     //"N" final Nun character
    public static final char kFinalPeh =                 80;     //"P" final Peh character
    public static final char kFinalSigma =               167;    //final sigma
    public static final char kFinalTsadik =              88;     //"X" final Tsadik character
    public static final char kGalgal =                   188;
    /**
     * kGaresh and kArabicHamzaBelow are both 37.
     */
    public static final char kGaresh =                   37;     //"%"
    public static final char kGershaim =                 222;
    public static final char kGlottalStop =              199;
    public static final char kGraveBS1 =                 199;    //left char for Grave Backstick
    public static final char kGraveBS2 =                 92;    //right char for Grave Backstick
    public static final char kGraveBS3 =                 200;    //center char for Grave Backstick
    public static final char kGraveRough =               223;
    public static final char kGraveRoughBS1 =            173;    //flat Grave on Rough Breathing Backstick
    public static final char kGraveRoughBS2 =            164;    //grave of Grave on Rough Breathing Backstick
    public static final char kGraveRoughBS3 =            177;    //smooth on Rough Breathing Backstick
    public static final char kGraveSmooth =              220;
    public static final char kGraveSmoothBS1 =           187;    //flat Grave on Smooth Breathing Backstick
    public static final char kGraveSmoothBS2 =           163;    //left of Grave on Smooth Breathing Backstick
    public static final char kGraveSmoothBS3 =           225;
    public static final char kGraveUC =                  142;    //Grave accent
    public static final char kGreekBackslash =           174;
    public static final char kGreekCarot =               94;    //"^"
    public static final char kGreekColon =               242;
    public static final char kGreekForwardSlash =        190;
    public static final char kGreekLeftAngle =           194;
    public static final char kGreekRightAngle =          241;
    public static final char kGreekSemicolon =           58;
    public static final char kGreekSuperSquare =         184;
    public static final char kGreekUnreadable =          179;
    public static final char kHatefPatah =               83;
    public static final char kHatefQamets =              70;
    public static final char kHatefSegol =               84;
    public static final char kHbasaMedium =              146;
    public static final char kHbasaNarrow =              148;
    public static final char kHbasaUpMedium =            147;
    public static final char kHbasaUpNarrow =            132;
    public static final char kHbasaUpWide =              217;
    public static final char kHbasaWide =                149;
    public static final char kHebCloseDoubleBrackets =            179;     //Hebrew Close Double Brackets
    public static final char kHebColon =                          214;     //Hebrew Colon
    public static final char kHebEmDash =                         173;     //Hebrew EmDash Mark
    public static final char kHebOpenDoubleBrackets =             178;     //Hebrew Open Double Brackets
    public static final char kHebParagraphMark =                  185;     //Hebrew Paragraph Mark
    public static final char kHebSemicolon =                      190;     //Hebrew Semicolon
    public static final char kHebraicaComma =            233;
    public static final char kHebraicaExclamation =      228;
    /**
     * kHebraicaFinalCafPatah equals kKafPatah at 198, and kHebraicaFinalCafSheva equals kKafSheva
     * at 74, so either name in each pair yields the same code.
     */
    public static final char kHebraicaFinalCafPatah =    198;
    public static final char kHebraicaFinalCafSere =     239;
    public static final char kHebraicaFinalCafSheva =    74;
    public static final char kHebraicaFinalNun =         247;
    public static final char kHebraicaParagraph =        182;
    /**
     * Multiplying a size by this factor gives a double. A 16-point size gives 12.0, while 13 gives
     * 9.75, which an int cast cuts to 9.
     */
    public static final double kHebrewSizeFactor =        0.75;    //Factor to Reduce Hebrew to Greek
    public static final char kHireq =                    73;      //"I"
    public static final char kHolem =                    79;      //"O"
    public static final char kIllui =                    87;
    public static final char kInvertedE =                171;
    public static final char kInvertedRocker =           181;
    public static final char kIotaBS1 =                  191;    //left char for Iota Backstick
    public static final char kIotaBS2 =                  246;    //right char for Iota Backstick
    public static final char kIotaBS3 =                  175;    //center char for Iota Backstick
    public static final char kKafPatah =                 198;
    public static final char kKafQamets =                239;
    public static final char kKafSegol =                 240;
    public static final char kKafSere =                  251;
    public static final char kKafSheva =                 74;
    public static final char kLXX1 =                     189;
    public static final char kLXX2 =                     252;
    public static final char kLXX3 =                     197;
    public static final char kLXX4 =                     254;
    public static final char kLXX6 =                     130;
    public static final char kLXX7 =                     245;
    /**
     * kLeftArrow, kLeftCornerBracket and kOpenOverlap all hold 248.
     */
    public static final char kLeftArrow =                248;    //Left Arrow
    public static final char kLeftCornerBracket =        248;    //Left Corner Bracket
    public static final char kLeftCurlyBracket =         247;    //Left Curly Bracket
    public static final char kLeftDblBracket =           123;
    public static final char kLeftEnclose =              60;     //"<"
    public static final char kLeftHireq =                230;
    public static final char kLeftHolem =                191;
    public static final char kLetterDamaged =            124;
    public static final char kLetterDamagedRead =        199;

    public static final String kLongAccentChar =        "aw";
    public static final char kLongDagesh =               242;
    /**
     * Each of c, v, p and f also appears in kMediumHebrewConsonant, so a letter can belong to both
     * sets.
     */
    public static final String kLongDageshChar =        "cvpf";
    public static final char kLongHatefPatah =           167;
    public static final char kLongHatefQamets =          196;
    public static final char kLongHatefSegol =           160;

    /**
     * None of r, d or q appears in kMediumHebrewConsonant, so a consonant falls in at most one of
     * these two sets.
     */
    public static final String kLongHebrewConsonant =   "rdq";

    public static final char kLongHireq =                148;
    /**
     * kLongIotaChar is a single char, while kMediumIotaChar and the other letter sets are Strings
     * holding several letters.
     */
    public static final char kLongIotaChar =             104;
    /**
     * kLongOverstrike and kMediumOverstrike are ints. At 2 and 3 they sit below every char code in
     * this class, whose lowest is 35, so they cannot be mistaken for a glyph code. Long is the
     * larger, so long > medium holds as a number.
     */
    public static final int kLongOverstrike =           3;         //Long Exotic Overstrike Combination
    public static final char kLongPatah =                140;
    public static final char kLongQamets =               182;
    public static final char kLongQibbuts =              159;
    public static final char kLongSegol =                168;
    public static final char kLongSere =                 142;
    public static final char kLongSheva =                195;

    /**
     * kLowerLeftCorner and kLowerLeftHalfBracket are both 198, and the right-hand pair are both
     * 185.
     */
    public static final char kLowerLeftCorner =          198;   //Left Lower Corner
    public static final char kLowerLeftHalfBracket =     198;
    public static final char kLowerRightCorner =         185;   //Right Lower Corner
    public static final char kLowerRightHalfBracket =    185;
    public static final char kLowerThorn =               169;
    public static final char kMSSUpperGothicE =          171;
    public static final char kMacronBS1 =                228;    //left char for Macron Backstick
    public static final char kMacronBS2 =                255;    //right char for Macron Backstick
    public static final char kMacronBS3 =                231;    //center char for Macron Backstick
    public static final char kMacronUC =                 156;    //Macron accent
    public static final char kMaqqef =                   95;
    /**
     * "hou" shares no letter with kLongAccentChar "aw", so an accent letter falls in at most one
     * of the two sets.
     */
    public static final String kMediumAccentChar =      "hou";
    public static final char kMediumCedilla =            130;
    /**
     * Case matters in this set: 'k' and 'K', 'x' and 'X', and 'm' and 'M' are separate entries.
     * 'K', 'M', 'P' and 'X' are also the codes of kFinalCaf, kFinalMem, kFinalPeh and
     * kFinalTsadik.
     */
    public static final String kMediumHebrewConsonant = "topPasfhjkKlxXcvbmMC";
    /**
     * Holds the same letters as kLongAccentChar, "aw".
     */
    public static final String kMediumIotaChar =        "aw";
    public static final int kMediumOverstrike =         2;       //Medium Exotic Overstrike Combination
    public static final char kMediumRocker =             238;
    public static final char kMediumRosettaIota =        240;
    public static final char kMediumSubdot =             189;
    public static final char kMediumUnderline =          197;
    public static final char kMerka =                    166;
    public static final char kMerkaKepulla =             165;
    /**
     * kMetobulos is 214, the same code as kAcuteBS1, kHebColon and kMssDoubleSlash.
     */
    public static final char kMetobulos =                214;
    public static final char kMhuppak =                  164;
    public static final char kMidMetheg =                136;
    public static final char kMssAleph =                 140;
    public static final char kMssAsterisk =              161;
    public static final char kMssCross =                 224;
    public static final char kMssDagger =                160;
    public static final char kMssDiamond =               186;
    public static final char kMssDoubleSlash =           214;
    public static final char kMssItalicL =               242;
    public static final char kMssLongF =                 236;
    public static final char kMssLowerAlpha =            135;
    public static final char kMssLowerBeta =             138;
    public static final char kMssLowerEpsilon =          142;
    public static final char kMssLowerGamma =            145;
    public static final char kMssLowerIota =             146;
    public static final char kMssLowerLambda =           154;
    public static final char kMssLowerMu =               158;
    public static final char kMssLowerOmega =            155;
    public static final char kMssLowerOmicron =          151;
    public static final char kMssLowerPi =               137;
    public static final char kMssLowerRho =              144;
    public static final char kMssLowerSigma =            148;
    public static final char kMssLowerTau =              153;
    public static final char kMssLowerTheta =            149;
    public static final char kMssLowerUpsilon =          156;
    public static final char kMssNASignaBackSlash =      199;
    public static final char kMssNASignaBackwardS =      221;
    public static final char kMssNASignaBlock =          170;
    public static final char kMssNASignaBrokenLine =     200;
    public static final char kMssNASignaCircle =         176;
    public static final char kMssNASignaClose =          218;
    public static final char kMssNASignaCloseBrackets =  179;
    public static final char kMssNASignaForwardS =       162;
    public static final char kMssNASignaLongDot =        126;
    public static final char kMssNASignaOpen =           193;
    public static final char kMssNASignaOpenBrackets =   178;
    public static final char kMssNASignaShortDot =       96;
    public static final char kMssNASignaSquare =         220;
    public static final char kMssNASignaT =              163;
    public static final char kMssNominaSacra =           173;
    public static final char kMssSamaritan =             227;
    public static final char kMssSquareRoot =            195;
    public static final char kMssUUmlaut =               159;
    public static final char kMssUpperDelta =            182;
    public static final char kMssUpperGamma =            169;
    public static final char kMssUpperGothicA =          129;
    public static final char kMssUpperGothicB =          245;
    public static final char kMssUpperGothicC =          130;
    public static final char kMssUpperGothicG =          253;
    public static final char kMssUpperGothicH =          238;
    public static final char kMssUpperGothicK =          251;
    public static final char kMssUpperGothicL =          241;
    public static final char kMssUpperGothicM =          229;
    public static final char kMssUpperGothicP =          184;
    public static final char kMssUpperGothicQ =          206;
    public static final char kMssUpperGothicS =          234;
    public static final char kMssUpperGothicT =          255;
    public static final char kMssUpperGothicUmlautA =    252;
    public static final char kMssUpperGothicV =          215;
    public static final char kMssUpperLambda =           194;
    public static final char kMssUpperOmega =            183;
    public static final char kMssUpperPhi =              196;
    public static final char kMssUpperPi =               185;
    public static final char kMssUpperPsi =              180;
    public static final char kMssUpperSigma =            167;
    public static final char kMssUpperTheta =            207;
    public static final char kMssUpperXsi =              197;
    public static final char kMunah =                    176;
    public static final char kNarrowCedilla =            141;
    public static final char kNarrowLowerAcute =         146;
    public static final char kNarrowLowerBreve =         149;
    public static final char kNarrowLowerCircum =        148;
    public static final char kNarrowLowerDieresis =      216;
    public static final char kNarrowLowerGrave =         147;
    public static final char kNarrowLowerHacek =         158;
    public static final char kNarrowLowerHalfGlottal =   157;
    public static final char kNarrowLowerMacron =        138;
    public static final char kNarrowLowerTilde =         139;
    public static final char kNarrowRocker =             250;
    public static final char kNarrowRosettaIota =        251;
    public static final char kNarrowSubdot =             195;
    public static final char kNarrowUnderline =          215;
    public static final char kNarrowUpperAcute =         234;
    public static final char kNarrowUpperBreve =         236;
    public static final char kNarrowUpperCircum =        235;
    public static final char kNarrowUpperDieresis =      217;
    public static final char kNarrowUpperGrave =         237;
    public static final char kNarrowUpperHacek =         243;
    public static final char kNarrowUpperHalfGlottal =   136;
    public static final char kNarrowUpperMacron =        128;
    public static final char kNarrowUpperSuperdot =      230;
    public static final char kNarrowUpperTilde =         204;
    public static final char kObliqueLineAbove =         193;
    public static final char kObliqueLineBelow =         170;
    public static final char kOleh =                     81;
    public static final char kOpenOverlap =              248;
    public static final char kPasek =                    209;
    public static final char kPashta =                   220;
    public static final char kPashtaHolem =              226;
    public static final char kPatah =                    65;
    public static final char kPazer =                    38;
    public static final char kPazerGadol =               224;
    public static final char kPointingHand =             177;    //Pointing Hand
    public static final char kPthahaMedium =             135;
    public static final char kPthahaNarrow =             137;
    public static final char kPthahaUpMedium =           136;
    public static final char kPthahaUpNarrow =           139;
    public static final char kPthahaUpWide =             128;
    public static final char kPthahaWide =               138;
    public static final char kQamets =                   68;
    public static final char kQibbuts =                  85;
    /**
     * Written as a char literal; its value is 63, inside the same 35 to 255 span as the other
     * codes.
     */
    public static final char kQuestion =                 '?';
    /**
     * kQushshayaMedium is 59, the same code as kDagesh, and one above kGreekSemicolon at 58.
     */
    public static final char kQushshayaMedium =          59;
    public static final char kQushshayaNarrow =          201;
    public static final char kQushshayaWide =            242;
    public static final char kRabiaMugras =              206;
    public static final char kRafe =                     208;
    public static final char kRbasaMedium =           142;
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

	public static byte GetRoughBreathingChar(byte priorChar, byte nextChar) {
		// Only lowercase prior letters pick a variant by overstrike amount; all other prior
		// characters use the fixed codes below.
		if (priorChar >= 'a' && priorChar <= 'z') { //Lowercase letters
			switch (nextChar) {
				case '/': {
					switch (AmountOverstrike(priorChar)) {
						case	1: return (byte)188;
						case	2: return (byte)162;
						case	3: return (byte)226;
					}
					break;
				}
				case '\\': {
					switch (AmountOverstrike(priorChar)) {
						case	1: return (byte)173;
						case	2: return (byte)164;
						case	3: return (byte)177;
					}
					break;
				}
				case '=': {
					switch (AmountOverstrike(priorChar)) {
						case	1: return (byte)208;
						case	2: return (byte)176;
						case	3: return (byte)209;
					}
					break;
				}
				default: {
					switch (AmountOverstrike(priorChar)) {
						case	1: return (byte)251;
						case	2: return (byte)74;
						case	3: return (byte)240;
					}
					break;
				}
			}
			// Reached when the overstrike amount is not 1-3 for any accent; returns a space.
			return 32;
		}
		// Non-lowercase prior character: the overstrike amount is not consulted.
		switch (nextChar) {
			case '/'	: return 			(byte)0xDD;
			case '\\'	: return 			(byte)0xDF;
			case '='	: return 			(byte)0xDE;
		}
		return (byte)239;
	}
	
	public static byte GetAccentChar(byte priorChar, byte theChar) {
		switch (theChar) {
			case '/'	: {
				switch (AmountOverstrike(priorChar)) {
					case	1: return (byte)214;
					case	2: return (byte)47;
					case	3: return (byte)192;
				}
				// A recognised accent whose overstrike amount is not 1-3 yields 0, unlike an
				// unrecognised accent, which yields 32.
				return 0;
			}
			case '\\'	: {
				switch (AmountOverstrike(priorChar)) {
					case	1: return (byte)199;
					case	2: return (byte)92;
					case	3: return (byte)200;
				}
				return 0;
			}
			case '='	: {
				switch (AmountOverstrike(priorChar)) {
					case	1: return (byte)195;
					case	2: return (byte)118;
					case	3: return (byte)215;
				}
				return 0;
			}
		}
		return 32;
	}
	
	public static byte GetDiaresisChar(byte lastRawChar, @ValueTypeParameter VarParameter<Boolean> doIncrement) {
		// Cleared first so every return leaves a defined flag; only 'I' and unlisted characters
		// set it true.
		doIncrement.Value = false;
		switch (lastRawChar) {
			case '/'	: return (byte)206;
			case '\\'	: return (byte)183;
			case '='	: return (byte)227;
			case 'I'	: doIncrement.Value = true; return (byte)207;
		}
		// Any other character also requests the increment.
		doIncrement.Value = true; return (byte)172;
	}
	
	public static void GreekToSBLGreekChar(@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
	// Mask to 0-255 so bytes above 127 match the unsigned case labels; byte -82 becomes 174, not
	// -82.
	int c = theChar.Value.byteValue() & 0xff;
	int result;
	switch (c) {
		case '<'	: case '>'	: case '?'	: case '['	: case ']'	: case '{'	: case '}'	:
		case 174	: case 184	: case 190	: case 194	: case 229	: case 241	: case 245	:
		case 247	: case 248	: case 249	: case 254	: result = 32;	break;
		case '\\'	: case 200	: result = 95;	break;
		case '^'	: case 130	: case 141	: case 169	: case 179	: case 182	: case 196	:
		case 234	: case 235	: case 236	: case 253	: result = 63;	break;
		case '/'	: case 192	: result = 38;	break;
		case 'C'	: result = 88;	break;
		case 'J'	: case 240	: result = 40;	break;
		case 'X'	: result = 67;	break;
		case 'c'	: result = 120;	break;
		case 'j'	: case 238	: result = 41;	break;
		case 'v'	: case 215	: result = 126;	break;
		case 'x'	: result = 99;	break;
		case 135	: case 214	: result = 47;	break;
		case 138	: case 206	: result = 53;	break;
		case 142	: case 199	: result = 92;	break;
		case 145	: case 183	: result = 54;	break;
		case 146	: case 195	: result = 61;	break;
		case 151	: case 154	: case 207	: case 227	: result = 43;	break;
		case 156	: case 171	: result = 56;	break;
		case 161	: case 170	: result = 125;	break;
		case 162	: case 226	: result = 35;	break;
		case 163	: case 225	: result = 64;	break;
		case 164	: case 177	: result = 36;	break;
		case 165	: case 219	: result = 93;	break;
		case 166	: case 218	: result = 49;	break;
		case 167	: result = 106;	break;
		case 172	: result = 34;	break;
		case 173	: case 223	: result = 52;	break;
		case 175	: case 191	: case 246	: result = 124;	break;
		case 176	: case 209	: result = 123;	break;
		case 187	: case 220	: result = 50;	break;
		case 188	: case 221	: result = 51;	break;
		case 189	: result = 118;	break;
		case 193	: case 224	: result = 33;	break;
		case 197	: result = 96;	break;
		case 198	: case 250	: result = 48;	break;
		case 208	: case 222	: result = 91;	break;
		case 213	: result = 39;	break;
		case 228	: result = 60;	break;
		case 231	: case 255	: result = 62;	break;
		case 239	: case 251	: result = 57;	break;
		case 252	: result = 74;	break;
		default		: result = 0;	break; //No SBL equivalent
	}
	// Writes the mapped code back into the caller's holder, replacing the input; 0 comes back when
	// no case matched.
	theChar.Value = UnsignedByte.valueOf((byte) result);
}

	// Maps a Greek font byte to its Teknia Greek byte; unmapped bytes become 0.
	public static void GreekToTekniaGreekChar( @ValueTypeParameter VarParameter<UnsignedByte> theChar ) {
		// Masking with 0xff turns the signed byte into 0..255, so the cases above 127 can match;
		// without it those bytes would arrive negative and fall to the default. A null
		// theChar.Value throws NullPointerException here.
		switch ( theChar.Value.byteValue() & 0xff ) {
			case 58 : theChar.Value = UnsignedByte.valueOf( (byte) 96); break; // backtick `
			case 59 : theChar.Value = UnsignedByte.valueOf( (byte) 126); break; // tilde ~
			case 60 : 
			case 62 : 
			// The bytes mapped to 32 become a space rather than being dropped. Keep them listed
			// apart from the default, or they would turn into 0.
			case 63 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 91 : theChar.Value = UnsignedByte.valueOf( (byte) 40); break; // (
			case 92 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 59)); break; // ;
			case 93 : theChar.Value = UnsignedByte.valueOf( (byte) 41); break; // )
			case 94 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;

			case 159 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 160 : 
			case 168 : 
			case 180 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 161 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 220)); break;
			case 162 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 123)); break; // opening brace {
			case 163 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 93)); break; // ]
			case 164 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 125)); break; // }
			case 165 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 199)); break;
			case 166 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 210)); break;
			case 169 : 
			case 171 : 
			case 182 : 
			case 196 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 170 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 92)); break; // backslash \
			case 172 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 38)); break; // ampersand &
			case 173 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 213)); break;
			case 174 : 
			case 190 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 175 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 179)); break;
			case 176 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 124)); break; // pipe |
			case 177 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 222)); break;
			case 179 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 183 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 62)); break; // >
			case 184 : 
			case 194 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 187 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 212)); break;
			case 188 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 211)); break;
			case 189 : 
			case 197 : theChar.Value = UnsignedByte.valueOf( (byte) 118); break; // small v
			case 191 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 214)); break;
			case 192 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 215)); break;
			case 193 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 91)); break; // opening brace [
			case 195 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 190)); break;
			// 198 and 213 both give 61, and 47, 189, 197 and 252 all give 118, so the mapping
			// cannot be inverted to recover the Greek byte.
			case 198 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 61)); break; // =
			case 199 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 201)); break;
			case 200 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 253)); break;

			case 206 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 60)); break; // <
			case 207 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 224)); break;
			case 208 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 200)); break;
			case 209 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 223)); break;
			case 213 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 61)); break; // =
			case 214 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 195)); break;
			case 215 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 130)); break;
			case 218 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 33)); break; // Exclamation !
			case 219 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 35)); break; // #
			case 220 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 64)); break; // @
			case 221 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 36)); break; // dollar $
			case 222 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 94)); break; // ^
			case 223 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 37)); break; // percent
			case 224 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 218)); break;
			case 225 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 219)); break;
			case 226 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 221)); break;
			case 227 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 63)); break; // ? mark
			case 228 : 
			case 231 : 
			case 255 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 229 : 
			case 247 : 
			case 248 : 
			case 249 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 234 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 235 : 
			case 236 : 
			case 253 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 238 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 250)); break;
			case 239 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 43)); break; // Plus +
			case 240 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 238)); break;
			case 241 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 242 : theChar.Value = UnsignedByte.valueOf( (byte) 39); break; // Apostrophe '
			case 245 : 
			case 254 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 246 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 47)); break; // /
			case 250 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 198)); break;
			case 251 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 239)); break;
			case 252 : theChar.Value = UnsignedByte.valueOf( (byte) 118); break; // small v

			// The table does not give the same result when applied twice: 47 becomes 118, and a
			// second call turns that 118 into 58. The result overwrites theChar.Value in place, so
			// convert each byte only once.
			case 47 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 118)); break; // small v
			case 118 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 58)); break; // colon
			// 106 and 74 map to themselves and are listed only so that the default does not zero
			// them.
			case 106 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 106)); break;
			case 74 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 74)); break;
			case 135 : 
			case 142 : 
			case 146 : 
			case 151 : 
			case 156 : 
			case 138 : 
			case 145 : 
			case 154 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 123 : 
			case 125 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 141 : 
			case 130 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;

			// Every byte not listed yields 0, including plain ASCII letters such as 65 or 97, so
			// callers get 0 rather than their input for any byte outside the table. This 0 is
			// distinct from the 32 that the listed blank cases produce.
			default : theChar.Value = UnsignedByte.valueOf( (byte) 0); break;
		}

	}

    // Maps a byte of the Greek font to the matching byte of the SuperGreek font; unmapped bytes become 0.
    public static void GreekToSuperGreekChar(@ValueTypeParameter VarParameter<UnsignedByte> theLetter) {
        char c = (char) (theLetter.Value.byteValue() & 0xff);

        // Every path, the default included, overwrites theLetter.Value, so the incoming value
        // never survives the call.
        switch (c) {
            // The mapping is many-to-one. Several source bytes share one target, as these three do
            // for '/', so the original byte cannot be recovered from the result.
            case '\u00bf':
                theLetter.Value = UnsignedByte.valueOf((byte) '/');
                break;
            case '\u00f6':
                theLetter.Value = UnsignedByte.valueOf((byte) '/');
                break;
            case '\u00af':
                theLetter.Value = UnsignedByte.valueOf((byte) '/');
                break;
            case '\u00cf':
                theLetter.Value = UnsignedByte.valueOf((byte) '>');
                break;
            case '\u00ac':
                theLetter.Value = UnsignedByte.valueOf((byte) '>');
                break;
            case '\u00ce':
                theLetter.Value = UnsignedByte.valueOf((byte) '?');
                break;
            case '\u00b7':
                // The (byte) cast keeps only the low eight bits. For example, 0xD6 is stored as
                // the signed value -42, and reading it back with & 0xff, as done above, gives 0xD6
                // again.
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xD6));
                break;
            case '\u00e3':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xC0));
                break;
            case '\u00d6':
                theLetter.Value = UnsignedByte.valueOf((byte) 'v');
                break;
            // '/' is also a target of the cases above, so passing a byte through this method twice
            // is not a no-op. 0xBF becomes '/', then 'v', then '\'', and a fourth pass gives the
            // byte from chrByte(0xBE). Each byte must be converted exactly once.
            case '/':
                theLetter.Value = UnsignedByte.valueOf((byte) 'v');
                break;
            case '\u00c0':
                theLetter.Value = UnsignedByte.valueOf((byte) 'v');
                break;
            case '\u00c7':
                theLetter.Value = UnsignedByte.valueOf((byte) ';');
                break;
            case '\\':
                theLetter.Value = UnsignedByte.valueOf((byte) ';');
                break;
            case '\u00c8':
                theLetter.Value = UnsignedByte.valueOf((byte) ';');
                break;
            case '\u00c3':
                theLetter.Value = UnsignedByte.valueOf((byte) '\'');
                break;
            case 'v':
                theLetter.Value = UnsignedByte.valueOf((byte) '\'');
                break;
            case '\u00d7':
                theLetter.Value = UnsignedByte.valueOf((byte) '\'');
                break;
            case '\u00da':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xD2));
                break;
            case '\u00dd':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xD3));
                break;
            case '\u00dc':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xD4));
                break;
            case '\u00df':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xD5));
                break;
            case '\u00db':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xC7));
                break;
            case '\u00de':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xC8));
                break;
            case '\u00fa':
                theLetter.Value = UnsignedByte.valueOf((byte) 'j');
                break;
            case '\u00ee':
                theLetter.Value = UnsignedByte.valueOf((byte) 'j');
                break;
            case '\u00fb':
                theLetter.Value = UnsignedByte.valueOf((byte) 'J');
                break;
            case '\u00f0':
                theLetter.Value = UnsignedByte.valueOf((byte) 'J');
                break;
            case '\u00a6':
                theLetter.Value = UnsignedByte.valueOf((byte) '[');
                break;
            case '\u00c1':
                theLetter.Value = UnsignedByte.valueOf((byte) '[');
                break;
            case '\u00e0':
                theLetter.Value = UnsignedByte.valueOf((byte) '[');
                break;
            case '\u00bc':
                theLetter.Value = UnsignedByte.valueOf((byte) '{');
                break;
            case '\u00a2':
                theLetter.Value = UnsignedByte.valueOf((byte) '{');
                break;
            case '\u00e2':
                theLetter.Value = UnsignedByte.valueOf((byte) '{');
                break;
            case '\u00bb':
                theLetter.Value = UnsignedByte.valueOf((byte) ']');
                break;
            case '\u00a3':
                theLetter.Value = UnsignedByte.valueOf((byte) ']');
                break;
            case '\u00e1':
                theLetter.Value = UnsignedByte.valueOf((byte) ']');
                break;
            case '\u00ad':
                theLetter.Value = UnsignedByte.valueOf((byte) '}');
                break;
            case '\u00a4':
                theLetter.Value = UnsignedByte.valueOf((byte) '}');
                break;
            case '\u00b1':
                theLetter.Value = UnsignedByte.valueOf((byte) '}');
                break;
            case '\u00a5':
                theLetter.Value = UnsignedByte.valueOf((byte) '\\');
                break;
            case '\u00aa':
                theLetter.Value = UnsignedByte.valueOf((byte) '\\');
                break;
            case '\u00a1':
                theLetter.Value = UnsignedByte.valueOf((byte) '\\');
                break;
            case '\u00d0':
                theLetter.Value = UnsignedByte.valueOf((byte) '|');
                break;
            case '\u00b0':
                theLetter.Value = UnsignedByte.valueOf((byte) '|');
                break;
            case '\u00d1':
                theLetter.Value = UnsignedByte.valueOf((byte) '|');
                break;
            case '\u00a7':
                theLetter.Value = UnsignedByte.valueOf((byte) '"');
                break;
            // The ASCII brackets here are remapped, yet they are also targets of the 0xA6, 0xBC,
            // 0xBB and 0xAD groups above. Output from those groups must not be fed back in.
            case '[':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xBB));
                break;
            case ']':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xBC));
                break;
            case '{':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xE1));
                break;
            case '}':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xE2));
                break;
            case ';':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xC9));
                break;
            case '<':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0x8B));
                break;
            case '>':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xCC));
                break;
            case '?':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0x94));
                break;
            case '\'':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xBE));
                break;
            case '"':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xAE));
                break;
            case '\u00d5':
                theLetter.Value = UnsignedByte.valueOf((byte) 0xC6);
                break;
            case '\u00bd':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xF3));
                break;
            case '\u00fc':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xF0));
                break;
            case '\u00c5':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xF4));
                break;
            case '\u00fe':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0x93));
                break;
            case '\u008d':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0xF5));
                break;
            case '\u0082':
                theLetter.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) 0x9D));
                break;
            case '\u00ea':
                // All bytes in this run collapse to a plain space, so they carry no distinct value
                // in the SuperGreek output.
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00b3':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '^':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00ab':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00b6':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00c4':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00a9':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00eb':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00ec':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00fd':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00f7':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00e5':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00f8':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00f9':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00ae':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00be':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00b8':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00c2':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            case '\u00f1':
                theLetter.Value = UnsignedByte.valueOf((byte) ' ');
                break;
            default:
                // Any byte without a case becomes 0. This includes ordinary ASCII letters such as
                // 'a' and the byte 0 itself, so a 0 result cannot be told apart from a 0 input,
                // and a caller that keeps every result unconditionally will lose those characters.
                theLetter.Value = UnsignedByte.valueOf((byte) 0);
                break;
        }
    }
	/**
	 * Tells whether a code byte is one of the listed Greek diacritic codes. Every code not listed,
	 * including all other ASCII, yields false.
	 */
	public static boolean IsGreekDiacritic(byte theChar)
	{
		boolean res = false; // err on NON-greek...
		// Same masking as in FixGreekKeyCharacter: a byte of -121 must become 135 to reach the
		// upper-range cases.
		char myChar = (char) (theChar & 0xFF);
		
		switch(myChar)
		{
			case '/':
			case 'J':
			case '\\':
			case '^':
			case 'j':
			case 'v':
			case '|':
			
			case 135:
			case 138:
			case 142:
			case 145:
			case 146:
			case 151:
			case 154:
			case 156:
			
			case 159:
			case 160:
			case 161:
			case 162:
			case 163:
			case 164:
			case 165:
			case 166:
			case 168:
			case 169:
			case 170:
			case 171:
			case 172:
			case 173:
			case 175:
			case 176:
			case 177:
			case 180:
			case 182:
			case 183:
			case 187:
			case 188:
			case 191:
			case 192:
			case 193:
			case 195:
			case 196:
			case 198:
			case 199:
			case 200:
			
			case 206:
			case 207:
			case 208:
			case 209:
			case 214:
			case 215:
			
			case 218:
			case 219:
			case 220:
			case 221:
			case 222:
			case 223:
			case 224:
			case 225:
			case 226:
			case 227:
			case 228:
			case 231:
			case 235:
			case 236:
			case 238:
			case 239:
			case 240:
			
			case 246:
			case 250:
			case 251:
			case 253:
			case 255:
				res = true;
				break;
			default:
				res = false;
				break;
		}

		return res;
		
	} // end IsGreekDiacritic


	// maps a typed key to the code the Greek font expects; other keys stay as they are
	public static void FixGreekKeyCharacter( @ValueTypeParameter VarParameter<UnsignedByte> theChar)
	{
		// A Java byte is signed, so masking with 0xFF gives 0..255. Without it, codes above 127
		// arrive negative and the numeric cases never match; a byte of -121 becomes 135.
		char myChar = (char) (theChar.Value.byteValue() & 0xFF);
		
		switch(myChar)
		{
			// the quote keys depend on the modifier keys held down
			case '"':
				// Without Command, a double quote becomes 106. With Command it passes through
				// unchanged.
				if (!lanroRo.__Global.CommandKeyIsPressed())
					theChar.Value = UnsignedByte.valueOf((byte) 106);
				break;
			case '\'':
				// With Command and Shift, the apostrophe becomes 34. With Command alone it is left
				// unchanged. Without Command it becomes 106, the same code as an unmodified double
				// quote.
				if (lanroRo.__Global.CommandKeyIsPressed())
				{
					if (lanroRo.__Global.ShiftKeyIsPressed())
						theChar.Value = UnsignedByte.valueOf((byte) 34);
				}
				else
					theChar.Value = UnsignedByte.valueOf((byte) 106);
				break;
			case '+':
				// The (byte) cast keeps the low eight bits, so values above 127, such as 164, keep
				// the same bit pattern.
				theChar.Value = UnsignedByte.valueOf((byte) 164);
				break;
			case '-':
				theChar.Value = UnsignedByte.valueOf((byte) 170);
				break;
			case '/':
				theChar.Value = UnsignedByte.valueOf((byte) 193);
				break;
			case ':':
				theChar.Value = UnsignedByte.valueOf((byte) 207);
				break;
			case ';':
				theChar.Value = UnsignedByte.valueOf((byte) 47);
				break;
			case '<':
				theChar.Value = UnsignedByte.valueOf((byte) 248);
				break;
			case '=':
				theChar.Value = UnsignedByte.valueOf((byte) 163);
				break;
			case '>':
				theChar.Value = UnsignedByte.valueOf((byte) 249);
				break;
			case '?':
				theChar.Value = UnsignedByte.valueOf((byte) 162);
				break;
			case 'C':
				theChar.Value = UnsignedByte.valueOf((byte) 89);
				break;
			case 'J':
				theChar.Value = UnsignedByte.valueOf((byte) 88);
				break;
			case 'Q':
				theChar.Value = UnsignedByte.valueOf((byte) 242);
				break;
			case 'U':
				theChar.Value = UnsignedByte.valueOf((byte) 81);
				break;
			case 'V':
				theChar.Value = UnsignedByte.valueOf((byte) 87);
				break;
			case 'W':
				theChar.Value = UnsignedByte.valueOf((byte) 206);
				break;
			case 'X':
				theChar.Value = UnsignedByte.valueOf((byte) 67);
				break;
			case 'Y':
				theChar.Value = UnsignedByte.valueOf((byte) 85);
				break;
			case '[':
				theChar.Value = UnsignedByte.valueOf((byte) 118);
				break;
			case ']':
			case '}':
				theChar.Value = UnsignedByte.valueOf((byte) 92);
				break;
			case '_':
				theChar.Value = UnsignedByte.valueOf((byte) 176);
				break;
			case 'c':
				theChar.Value = UnsignedByte.valueOf((byte) 121);
				break;
			case 'j':
				theChar.Value = UnsignedByte.valueOf((byte) 120);
				break;
			case 'q':
			case 201:
				theChar.Value = UnsignedByte.valueOf((byte) 59);
				break;
			case 'u':
				theChar.Value = UnsignedByte.valueOf((byte) 113);
				break;
			case 'v':
				theChar.Value = UnsignedByte.valueOf((byte) 119);
				break;
			case 'w':
				theChar.Value = UnsignedByte.valueOf((byte) 167);
				break;
			case 'x':
				theChar.Value = UnsignedByte.valueOf((byte) 99);
				break;
			case 'y':
				theChar.Value = UnsignedByte.valueOf((byte) 117);
				break;
			case '{':
				theChar.Value = UnsignedByte.valueOf((byte) 246);
				break;
			case 130:
			case 141:
				theChar.Value = UnsignedByte.valueOf((byte) 197);
				break;
			// Each key is mapped only once per call. 140 becomes 201 here, and that result is not
			// passed through the case for 201 again.
			case 140:
				theChar.Value = UnsignedByte.valueOf((byte) 201);
				break;
			case 150:
				theChar.Value = UnsignedByte.valueOf((byte) 213);
				break;
			case 173:
				theChar.Value = UnsignedByte.valueOf((byte) 61);
				break;
			case 174:
				theChar.Value = UnsignedByte.valueOf((byte) 34);
				break;
			case 175:
				theChar.Value = UnsignedByte.valueOf((byte) 130);
				break;
			case 177:
				theChar.Value = UnsignedByte.valueOf((byte) 43);
				break;
			case 178:
				theChar.Value = UnsignedByte.valueOf((byte) 60);
				break;
			case 179:
				theChar.Value = UnsignedByte.valueOf((byte) 62);
				break;
			case 183:
				theChar.Value = UnsignedByte.valueOf((byte) 189);
				break;
			case 190:
				theChar.Value = UnsignedByte.valueOf((byte) 39);
				break;
			case 191:
				theChar.Value = UnsignedByte.valueOf((byte) 141);
				break;
			case 192:
				theChar.Value = UnsignedByte.valueOf((byte) 63);
				break;
			case 194:
				theChar.Value = UnsignedByte.valueOf((byte) 160);
				break;
			case 195:
				theChar.Value = UnsignedByte.valueOf((byte) 212);
				break;
			case 206:
			case 207:
				theChar.Value = UnsignedByte.valueOf((byte) 252);
				break;
			case 208:
				theChar.Value = UnsignedByte.valueOf((byte) 45);
				break;
			case 209:
				theChar.Value = UnsignedByte.valueOf((byte) 95);
				break;
			case 210:
				theChar.Value = UnsignedByte.valueOf((byte) 91);
				break;
			case 211:
				theChar.Value = UnsignedByte.valueOf((byte) 123);
				break;
			case 212:
				theChar.Value = UnsignedByte.valueOf((byte) 93);
				break;
			case 213:
				theChar.Value = UnsignedByte.valueOf((byte) 125);
				break;
			case 214:
				theChar.Value = UnsignedByte.valueOf((byte) 47);
				break;
			case 215:
				theChar.Value = UnsignedByte.valueOf((byte) 210);
				break;
			case 241:
				theChar.Value = UnsignedByte.valueOf((byte) 255);
				break;
			case 247:
				theChar.Value = UnsignedByte.valueOf((byte) 211);
				break;
		}
		
	}	// end FixGreekKeyCharacter


	/**
	 * Same test as IsGreekDiacritic but against a separate code set. Codes not listed yield false.
	 */
	public static boolean IsUncialDiacritic( byte theChar)
	{
		// Masking keeps codes above 127 positive so the numeric cases can match.
		char myChar = (char) (theChar & 0xFF);
		
		boolean res = false; // err on NON-greek...
		
		switch(myChar)
		{
			case '#':
			case '$':
			case '&':
			case '\\':
			
			case 129:
			case 140:
			
			case 161:
			case 162:
			case 163:
			case 165:
			case 166:
			case 168:
			case 169:
			case 170:
			case 171:
			case 172:
			case 173:
			case 175:
			case 177:
			case 180:
			case 182:
			case 183:
			case 187:
			case 191:
			case 193:
			case 199:
			case 200:
			
			case 206:
			case 209:
			case 218:
			case 220:
			case 221:
			case 224:
			case 227:
			case 228:
			case 231:
			case 235:
			case 246:
			case 253:
				res = true;
				break;
			default: res = false;
				break;
		}
		return res;
		
	} // end IsUncialDiacritic

	/**
	 Converts an uncial (upper-case) Greek letter to a lower-case Greek letter
	 @param theChar  Uncial Greek letter
	 @return Lower-case Greek letter
	 */
	public static byte UncialCharToLowerChar(
	byte theChar)
	{
		byte		theLowerChar;
		
		// Masking with 0xff gives 0..255, so the case labels above 127 can match even though byte
		// is signed.
		switch (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff) {
			case 234:
				theLowerChar = (byte) 167;
				break;
			case 236:
				theLowerChar = (byte) 196;
				break;
			case 238:
				theLowerChar = (byte) 250;
				break;
			case 239:
				theLowerChar = (byte) 198;
				break;
			case 241:
				theLowerChar = (byte) 194;
				break;
			case 255:
				theLowerChar = (byte) 160;
				break;
			case 215:
				theLowerChar = (byte) 195;
				break;
			case 'V':
				theLowerChar = 'v';
				break;
			case 'J':
				theLowerChar = 'j';
				break;
			default:
				// 'A'..'Z' become 'a'..'z'
				if (((theChar - 128) >= -63) && ((theChar - 128) <= -38)) {
					theLowerChar = (byte) p001Global.__Global.chrByte((short) ((theChar & 0xff) + 32));
				}
				else {
					theLowerChar = theChar;
				}
				break;
		}
		return theLowerChar;
	}


	/**
	 Converts an EncText character (both simple and compound characters) to Greek Transliterate form of the same
	 @param theChar  The EncText character to be translated; returns the translated character, 0 if it is dropped,
	                 or the input character if no translation is needed
	 @param theChar2  Returns the second character of the transliteration, or 0 if there is none
	 @param priorChar The (possibly 0) character before this one
	 @param nextChar The (possibly 0) character following this one
	 @param englishOnly True if diacritics should be removed
	 @param lightTransliterate True if transliteration should not be so complicated
	 */
	public static void GreekToTransliterateChar(
	@ValueTypeParameter VarParameter<UnsignedByte> theChar,
	@ValueTypeParameter VarParameter<UnsignedByte> theChar2,
	byte priorChar,
	byte nextChar,
	boolean englishOnly,
	boolean lightTransliterate)
	{
		int			value;

		// Cleared first, so every branch that sets no second character reports 0.
		theChar2.Value = UnsignedByte.valueOf((byte) 0);
		value = theChar.Value.byteValue() & 0xff;
		switch (value) {
			// Characters that are kept as they are
			case ',':
			case '-':
			case '.':
			case ' ':
			case '(':
			case ')':
			case '\r':
			case '\t':
			case '[':
			case ']':
			case '{':
			case '}':
			case 210:
			case 211:
			case 212:
			case 213:
			case 'A':
			case 'B':
			case 'D':
			case 'E':
			case 'G':
			case 'I':
			case 'K':
			case 'L':
			case 'M':
			case 'N':
			case 'O':
			case 'P':
			case 'R':
			case 'S':
			case 'T':
			case 'X':
			case 'Z':
			case 'a':
			case 'b':
			case 'd':
			case 'e':
			case 'g':
			case 'i':
			case 'k':
			case 'l':
			case 'm':
			case 'n':
			case 'o':
			case 'p':
			case 'r':
			case 's':
			case 't':
			case 'x':
			case 'z':
				break;
			case 'C':
				theChar.Value = UnsignedByte.valueOf((byte) 'C');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'F':
				theChar.Value = UnsignedByte.valueOf((byte) 'P');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'H':
				theChar.Value = UnsignedByte.valueOf((byte) 'E');
				// The second character is added only for light transliteration or when diacritics
				// are kept; the same test guards the other long vowels and '_'.
				if (lightTransliterate || !englishOnly) {
					theChar2.Value = UnsignedByte.valueOf((byte) 206);
				}
				break;
			case 'J':
				theChar.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'Q':
				theChar.Value = UnsignedByte.valueOf((byte) 'T');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'U':
			case 'u':
				// Upsilon becomes y/Y unless it follows a vowel or precedes an iota
				if (!englishOnly && nextChar != 'i' && nextChar != 'I') {
					// Both cases of the preceding vowel are checked, because priorChar is the raw
					// neighbouring byte.
					if (priorChar != 'a' && priorChar != 'e' && priorChar != 'h' && priorChar != 'o' && priorChar != 'w'
							&& priorChar != 'A' && priorChar != 'E' && priorChar != 'H' && priorChar != 'O' && priorChar != 'W') {
						if (value == 'u') {
							theChar.Value = UnsignedByte.valueOf((byte) 'y');
						}
						else {
							theChar.Value = UnsignedByte.valueOf((byte) 'Y');
						}
					}
				}
				break;
			case 'W':
				theChar.Value = UnsignedByte.valueOf((byte) 'O');
				if (lightTransliterate || !englishOnly) {
					theChar2.Value = UnsignedByte.valueOf((byte) 206);
				}
				break;
			case 'Y':
				theChar.Value = UnsignedByte.valueOf((byte) 'P');
				theChar2.Value = UnsignedByte.valueOf((byte) 's');
				break;
			case '_':
				if (lightTransliterate || !englishOnly) {
					theChar.Value = UnsignedByte.valueOf((byte) 209);
				}
				break;
			case 'c':
				theChar.Value = UnsignedByte.valueOf((byte) 'c');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'f':
				theChar.Value = UnsignedByte.valueOf((byte) 'p');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'h':
				theChar.Value = UnsignedByte.valueOf((byte) 'e');
				if (lightTransliterate || !englishOnly) {
					theChar2.Value = UnsignedByte.valueOf((byte) 207);
				}
				break;
			case 'q':
				theChar.Value = UnsignedByte.valueOf((byte) 't');
				theChar2.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 'w':
				theChar.Value = UnsignedByte.valueOf((byte) 'o');
				if (lightTransliterate || !englishOnly) {
					theChar2.Value = UnsignedByte.valueOf((byte) 207);
				}
				break;
			case 'y':
				theChar.Value = UnsignedByte.valueOf((byte) 'p');
				theChar2.Value = UnsignedByte.valueOf((byte) 's');
				break;
			case 175:
			case 191:
			case 246:
				// With englishOnly this byte is dropped (0), whatever the prior character.
				if (englishOnly) {
					theChar.Value = UnsignedByte.valueOf((byte) 0);
				}
				else if ((char) priorChar != 'i') {
					theChar.Value = UnsignedByte.valueOf((byte) 130);
				}
				else {
					theChar.Value = UnsignedByte.valueOf((byte) 141);
				}
				break;
			case 162:
			case 164:
			case 173:
			case 176:
			case 177:
			case 188:
			case 208:
			case 209:
			case 221:
			case 222:
			case 223:
			case 226:
			case 239:
			case 240:
			case 251:
				theChar.Value = UnsignedByte.valueOf((byte) 'h');
				break;
			case 167:
				theChar.Value = UnsignedByte.valueOf((byte) 's');
				break;
			case 198:
				// The result depends on the following byte: a space (0x20) gives 213, anything
				// else drops the character.
				if (nextChar == 0x20) {
					theChar.Value = UnsignedByte.valueOf((byte) 213);
				}
				else {
					theChar.Value = UnsignedByte.valueOf((byte) 0);
				}
				break;
			case ';':
				theChar.Value = UnsignedByte.valueOf((byte) '?');
				break;
			case ':':
				theChar.Value = UnsignedByte.valueOf((byte) ';');
				break;
			default:
				// Digits are kept, everything else is dropped
				if (((value - 128) < -80) || ((value - 128) > -71)) {
					theChar.Value = UnsignedByte.valueOf((byte) 0);
				}
				break;
		}
	}	// End (void) GreekToTransliterateChar

	/**
	 Converts an EncText character (both simple and compound characters) to its Unicode value for use with fonts
	 @param iChar  Index (within the array) of the character to translate; advanced past any diacritics consumed
	 @param theChars  Array of code and EncodedText extended style bytes
	 @param lastChar  Highest array index to use
	 @param theUnicodeVal Returns the Unicode value, or 0 if there is no translation
	 @param theUnicodeVal2 Returns the second Unicode value of the translation
	 */
	public static void GreekCharToUnicodeValue(
	@ValueTypeParameter VarParameter<Integer> iChar,
	TCharArray theChars,
	int lastChar,
	@ValueTypeParameter VarParameter<Integer> theUnicodeVal,
	@ValueTypeParameter VarParameter<Integer> theUnicodeVal2)
	{
		try {
			// The second value lives in this holder during conversion; the letter-diacritic
			// helpers are called on it, and it is copied back to the caller after the try block.
			GreekCharConverter locals = new GreekCharConverter();
			locals.theUnicodeVal2 = theUnicodeVal2.Value.intValue();
			Throwable failure;
			try {
				byte		char1, char2, char3;

				theUnicodeVal.Value = 0;
				char1 = theChars.CharAtIndex(iChar.Value.intValue());
				// The byte at iChar + 1 is read only while iChar + 1 < lastChar, else it is 0; for
				// lastChar = 10 and iChar = 8, char2 is index 9 and char3 is 0.
				char2 = (iChar.Value.intValue() < (lastChar - 1))? theChars.CharAtIndex(iChar.Value.intValue() + 1):0;
				char3 = (iChar.Value.intValue() < (lastChar - 2))? theChars.CharAtIndex(iChar.Value.intValue() + 2):0;

				boolean isLetter1, isLetter2, isLetter3, isPunctuation;
				// An overstrike diacritic counts as a letter here and as punctuation below, so it
				// always takes the one-byte path.
				isLetter1 = GreekCharToUnicodeValue$IsGreekLetter(char1)? true:GreekCharToUnicodeValue$IsOverstrikeDiacritic(char1);
				isLetter2 = GreekCharToUnicodeValue$IsOverstrikeDiacritic(char2) || !IsGreekDiacritic(char2);
				isLetter3 = !IsGreekDiacritic(char3);
				isPunctuation = GreekCharToUnicodeValue$IsOverstrikeDiacritic(char1) || (!isLetter1 && !IsGreekDiacritic(char1));
				// Same as isPunctuation || (isLetter1 && isLetter2).
				if (isPunctuation? true:(!isLetter1? false:isLetter2)) {
					// One byte character:  letter or punctuation
					VarParameter<Integer> unicodeVal = new VarParameter<>(theUnicodeVal.Value);
					VarParameter<Integer> unicodeVal2 = new VarParameter<>(locals.theUnicodeVal2);
					GreekCharToUnicodeValue$ConvertSimpleCharacter(char1, unicodeVal, unicodeVal2);
					theUnicodeVal.Value = unicodeVal.Value;
					locals.theUnicodeVal2 = unicodeVal2.Value;
				}
				else if (isLetter1 && !isLetter2) {
					if (isLetter3) {
						// Letter followed by one diacritic
						VarParameter<Integer> unicodeVal = new VarParameter<>(theUnicodeVal.Value);
						VarParameter<Integer> unicodeVal2 = new VarParameter<>(locals.theUnicodeVal2);
						locals.GreekCharToUnicodeValue$ConvertLetterDiacriticCharacter(char1, char2, unicodeVal, unicodeVal2);
						theUnicodeVal.Value = unicodeVal.Value;
						locals.theUnicodeVal2 = unicodeVal2.Value;
						// iChar is left on the diacritic consumed, the last byte used.
						iChar.Value = iChar.Value.intValue() + 1;
					}
					else {
						// Letter followed by two diacritics
						VarParameter<Integer> unicodeVal = new VarParameter<>(theUnicodeVal.Value);
						VarParameter<Integer> unicodeVal2 = new VarParameter<>(locals.theUnicodeVal2);
						locals.GreekCharToUnicodeValue$ConvertLetter2DiacriticsCharacter(char1, char2, char3, unicodeVal, unicodeVal2);
						theUnicodeVal.Value = unicodeVal.Value;
						locals.theUnicodeVal2 = unicodeVal2.Value;
						// iChar is left on the second diacritic, the last byte used.
						iChar.Value = iChar.Value.intValue() + 2;
					}
				}
				else if (isLetter2 && !isLetter1) {
					// Two byte character:  diacritic followed by an uppercase letter
					VarParameter<Integer> unicodeVal = new VarParameter<>(theUnicodeVal.Value);
					locals.GreekCharToUnicodeValue$ConvertCapitalDiacritic(char1, char2, unicodeVal);
					theUnicodeVal.Value = unicodeVal.Value;
					iChar.Value = iChar.Value.intValue() + 1;
				}
				failure = null;
			}
			catch (Throwable thrown) {
				failure = thrown;
			}
			// The second value is written back even when the conversion fails
			theUnicodeVal2.Value = locals.theUnicodeVal2;
			if (failure != null) {
				throw failure;
			}
		}
		catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}	// End (void) GreekCharToUnicodeValue


	/**
	 Boolean checks if a character is a letter
		@param theChar  The character to be checked
	  @return Yes or No
	 */
	static boolean GreekCharToUnicodeValue$IsGreekLetter (
	byte theChar)
	{

		boolean isLetter = false;
		int value = UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff;

		Loop_GreekLetter: {
			// theChar - 128 in -63..-38 means theChar 65..90, 'A'..'Z'; bytes of 128 and up are
			// negative and never match.
			if ((theChar - 128) >= -63 && (theChar - 128) <= -38) {
				isLetter = true;
				break Loop_GreekLetter;
			}

			// -31..-6 means 97..122, 'a'..'z'.
			if ((theChar - 128) >= -31 && (theChar - 128) <= -6) {
				isLetter = true;
				break Loop_GreekLetter;
			}
			// -80..-71 means 48..57, so digits count as letters here.
			if ((theChar - 128) >= -80 && (theChar - 128) <= -71) {
				isLetter = true;
				break Loop_GreekLetter;
			}

			// These upper bytes are compared on value, the 0..255 form, because theChar is
			// negative for them.
			if (value == 0xA7 || value == 0x8D || value == 0x82) {
				isLetter = true;
				break Loop_GreekLetter;
			}

			if (value == 0xEA || value == 0xB3) {
				isLetter = true;
				break Loop_GreekLetter;
			}

			if (value == 0xBD || value == 0xFC || value == 0xC5 || value == 0xFE || value == 0x82 || value == 0xF5) {
				isLetter = true;
				break Loop_GreekLetter;
			}
		}

		// J, V, j and v are never treated as Greek letters
		if (isLetter && (theChar == 'J' || theChar == 'V' || theChar == 'j' || theChar == 'v')) {
			isLetter = false;
		}

		return isLetter;

	}	// end GreekCharToUnicodeValue$IsGreekLetter


	/**
	 Boolean checks if a character is one of the overstrike diacritics
		@param theChar  The character to be checked
	  @return Yes or No
	 */
	static boolean GreekCharToUnicodeValue$IsOverstrikeDiacritic (
	byte theChar)
	{
		int value = UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff;

		return value == 0xAB || value == 0xB6 || value == 0xC4 || value == 0xA9 || value == '^' || value == 0xEB || value == 0xEC || value == 0xFD;

	}	// End GreekCharToUnicodeValue$IsOverstrikeDiacritic

	/**
	 * Returns true only when the byte is one of twelve fixed codes, tested as three groups of
	 * four. Any other byte, including zero, gives false.
	 */
	static boolean GreekCharToUnicodeValue$SimpleAccentFound(byte theChar) {
		boolean result = false;
		// The mask turns Java's signed byte into 0..255, so codes above 127 can match. For
		// example, byte -42 becomes 214.
		result = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 214 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 47 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 192 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 135;
		if (!result) {
			result = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 199 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 92 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 200 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 142;
		}
		if (!result) {
			result = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 195 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 118 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 215 || (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255) == 146;
		}
		return result;
	}

	/**
	 * Always sets theUnicodeVal.Value on every path, overwriting whatever the caller put there.
	 * Bytes that are not listed pass through unchanged.
	 */
	static void GreekCharToUnicodeValue$ConvertSimpleCharacter(byte theChar, @ValueTypeParameter VarParameter<Integer> theUnicodeVal, @ValueTypeParameter VarParameter<Integer> theUnicodeVal2) {
		char theCharAsUChar = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255);
		// Subtracting 65 keys this switch on 'A' (65) through 130. Bytes outside that range, or in
		// the gaps, fall to the nested default chain, which tries further blocks at 210, 234 and
		// 247.
		switch (theCharAsUChar-65) {
			case 0 :
			case 1 :
			case 3 :
			case 4 :
			case 8 :
			case 14 :
			case 15 : {
				// Letters whose Greek capital lies at the same offset from U+0391 as the Latin
				// letter lies from 'A'. For example, 'A' 65 gives 913+65-65 = 913, and 'D' 68
				// gives 916.
				theUnicodeVal.Value = 913+(theChar & 255)-65;
				break;
			}
			case 2 : {
				theUnicodeVal.Value = 935;
				break;
			}
			case 5 : {
				theUnicodeVal.Value = 934;
				break;
			}
			case 6 : {
				theUnicodeVal.Value = 915;
				break;
			}
			case 7 : {
				theUnicodeVal.Value = 919;
				break;
			}
			case 10 :
			case 11 :
			case 12 :
			case 13 : {
				// From 'K' on, the offset is one less, because Greek has no letter between Iota
				// and Kappa to match 'J'. For example, 'K' 75 gives 913+75-66 = 922 (Kappa), and
				// 'N' 78 gives 925.
				theUnicodeVal.Value = 913+(theChar & 255)-66;
				break;
			}
			case 16 : {
				theUnicodeVal.Value = 920;
				break;
			}
			case 17 : {
				theUnicodeVal.Value = 929;
				break;
			}
			case 18 :
			case 19 :
			case 20 : {
				// After Rho, the offset returns to 65 because the Greek block holds an unused code
				// point at 930 between Rho and Sigma. For example, 'S' 83 gives 931.
				theUnicodeVal.Value = 913+(theChar & 255)-65;
				break;
			}
			case 22 : {
				theUnicodeVal.Value = 937;
				break;
			}
			case 23 : {
				theUnicodeVal.Value = 926;
				break;
			}
			case 24 : {
				theUnicodeVal.Value = 936;
				break;
			}
			case 25 : {
				theUnicodeVal.Value = 918;
				break;
			}
			case 29 : {
				theUnicodeVal.Value = 770;
				break;
			}
			case 32 :
			case 33 :
			case 35 :
			case 36 :
			case 40 :
			case 46 :
			case 47 : {
				// Lowercase follows the same pattern from U+03B1. For example, 'a' 97 gives 945,
				// and 'k' 107 gives 945+107-98 = 954.
				theUnicodeVal.Value = 945+(theChar & 255)-97;
				break;
			}
			case 34 : {
				theUnicodeVal.Value = 967;
				break;
			}
			case 37 : {
				theUnicodeVal.Value = 966;
				break;
			}
			case 38 : {
				theUnicodeVal.Value = 947;
				break;
			}
			case 39 : {
				theUnicodeVal.Value = 951;
				break;
			}
			case 42 :
			case 43 :
			case 44 :
			case 45 : {
				theUnicodeVal.Value = 945+(theChar & 255)-98;
				break;
			}
			case 48 : {
				theUnicodeVal.Value = 952;
				break;
			}
			case 49 : {
				theUnicodeVal.Value = 961;
				break;
			}
			case 50 :
			case 51 :
			case 52 : {
				// 's' 115 maps to 963, the medial sigma. The final sigma 962 comes only from byte
				// 167.
				theUnicodeVal.Value = 945+(theChar & 255)-97;
				break;
			}
			case 54 : {
				theUnicodeVal.Value = 969;
				break;
			}
			case 55 : {
				theUnicodeVal.Value = 958;
				break;
			}
			case 56 : {
				theUnicodeVal.Value = 968;
				break;
			}
			case 57 : {
				theUnicodeVal.Value = 950;
				break;
			}
			case 58 : {
				theUnicodeVal.Value = 10214;
				break;
			}
			case 60 : {
				theUnicodeVal.Value = 10215;
				break;
			}
			case 65 : {
				theUnicodeVal.Value = 986;
				break;
			}
			default : {
				// Each level of this default chain rebases on a new start value. A byte not
				// matched at one level drops to the next, ending in the full switch on the raw
				// value.
				switch (theCharAsUChar-210) {
					case 0 : {
						theUnicodeVal.Value = 8220;
						break;
					}
					case 1 : {
						theUnicodeVal.Value = 8221;
						break;
					}
					case 2 : {
						theUnicodeVal.Value = 8216;
						break;
					}
					case 3 : {
						theUnicodeVal.Value = 8217;
						break;
					}
					default : {
						switch (theCharAsUChar-234) {
							case 0 : {
								theUnicodeVal.Value = 1017;
								break;
							}
							case 1 :
							case 2 : {
								theUnicodeVal.Value = 805;
								break;
							}
							default : {
								switch (theCharAsUChar-247) {
									case 0 : {
										theUnicodeVal.Value = 123;
										break;
									}
									case 1 : {
										theUnicodeVal.Value = 60;
										break;
									}
									case 2 : {
										theUnicodeVal.Value = 62;
										break;
									}
									case 5 : {
										theUnicodeVal.Value = 989;
										break;
									}
									case 6 : {
										theUnicodeVal.Value = 805;
										break;
									}
									case 7 : {
										theUnicodeVal.Value = 983;
										break;
									}
									default : {
										// The last resort is a switch on the unrebased byte value.
										// Any code this switch does not list keeps its own value.
										switch (theCharAsUChar) {
											case 97 :
											case 98 :
											case 100 :
											case 101 :
											case 105 :
											case 111 :
											case 112 : {
												theUnicodeVal.Value = 945+(theChar & 255)-97;
												break;
											}
											case 103 : {
												theUnicodeVal.Value = 947;
												break;
											}
											case 122 : {
												theUnicodeVal.Value = 950;
												break;
											}
											case 104 : {
												theUnicodeVal.Value = 951;
												break;
											}
											case 113 : {
												theUnicodeVal.Value = 952;
												break;
											}
											case 107 :
											case 108 :
											case 109 :
											case 110 : {
												theUnicodeVal.Value = 945+(theChar & 255)-98;
												break;
											}
											case 120 : {
												theUnicodeVal.Value = 958;
												break;
											}
											case 114 : {
												theUnicodeVal.Value = 961;
												break;
											}
											case 115 :
											case 116 :
											case 117 : {
												theUnicodeVal.Value = 945+(theChar & 255)-97;
												break;
											}
											case 167 : {
												theUnicodeVal.Value = 962;
												break;
											}
											case 102 : {
												theUnicodeVal.Value = 966;
												break;
											}
											case 99 : {
												theUnicodeVal.Value = 967;
												break;
											}
											case 121 : {
												theUnicodeVal.Value = 968;
												break;
											}
											case 119 : {
												theUnicodeVal.Value = 969;
												break;
											}
											case 65 :
											case 66 :
											case 68 :
											case 69 :
											case 73 :
											case 79 :
											case 80 : {
												theUnicodeVal.Value = 913+(theChar & 255)-65;
												break;
											}
											case 71 : {
												theUnicodeVal.Value = 915;
												break;
											}
											case 90 : {
												theUnicodeVal.Value = 918;
												break;
											}
											case 72 : {
												theUnicodeVal.Value = 919;
												break;
											}
											case 81 : {
												theUnicodeVal.Value = 920;
												break;
											}
											case 75 :
											case 76 :
											case 77 :
											case 78 : {
												theUnicodeVal.Value = 913+(theChar & 255)-66;
												break;
											}
											case 88 : {
												theUnicodeVal.Value = 926;
												break;
											}
											case 82 : {
												theUnicodeVal.Value = 929;
												break;
											}
											case 83 :
											case 84 :
											case 85 : {
												theUnicodeVal.Value = 913+(theChar & 255)-65;
												break;
											}
											case 70 : {
												theUnicodeVal.Value = 934;
												break;
											}
											case 67 : {
												theUnicodeVal.Value = 935;
												break;
											}
											case 89 : {
												theUnicodeVal.Value = 936;
												break;
											}
											case 87 : {
												theUnicodeVal.Value = 937;
												break;
											}
											case 141 : {
												theUnicodeVal.Value = 987;
												break;
											}
											case 130 : {
												theUnicodeVal.Value = 986;
												break;
											}
											case 189 : {
												theUnicodeVal.Value = 989;
												break;
											}
											case 252 : {
												theUnicodeVal.Value = 989;
												break;
											}
											case 197 : {
												theUnicodeVal.Value = 993;
												break;
											}
											case 254 : {
												theUnicodeVal.Value = 983;
												break;
											}
											case 245 : {
												theUnicodeVal.Value = 987;
												break;
											}
											case 234 : {
												theUnicodeVal.Value = 1017;
												break;
											}
											case 179 : {
												theUnicodeVal.Value = 183;
												break;
											}
											case 94 : {
												theUnicodeVal.Value = 770;
												break;
											}
											case 171 : {
												theUnicodeVal.Value = 773;
												break;
											}
											case 182 :
											case 196 :
											case 169 : {
												theUnicodeVal.Value = 803;
												break;
											}
											case 235 :
											case 236 :
											case 253 : {
												theUnicodeVal.Value = 805;
												break;
											}
											case 123 : {
												theUnicodeVal.Value = 10214;
												break;
											}
											case 125 : {
												theUnicodeVal.Value = 10215;
												break;
											}
											case 58 : {
												theUnicodeVal.Value = 183;
												break;
											}
											case 60 : {
												theUnicodeVal.Value = 171;
												break;
											}
											case 62 : {
												theUnicodeVal.Value = 187;
												break;
											}
											case 242 : {
												theUnicodeVal.Value = 58;
												break;
											}
											case 210 : {
												theUnicodeVal.Value = 8220;
												break;
											}
											case 211 : {
												theUnicodeVal.Value = 8221;
												break;
											}
											case 212 : {
												theUnicodeVal.Value = 8216;
												break;
											}
											case 213 : {
												theUnicodeVal.Value = 8217;
												break;
											}
											case 185 : {
												theUnicodeVal.Value = 182;
												break;
											}
											case 247 : {
												theUnicodeVal.Value = 123;
												break;
											}
											case 229 : {
												theUnicodeVal.Value = 125;
												break;
											}
											case 248 : {
												theUnicodeVal.Value = 60;
												break;
											}
											case 249 : {
												theUnicodeVal.Value = 62;
												break;
											}
											case 174 : {
												theUnicodeVal.Value = 92;
												break;
											}
											case 190 : {
												theUnicodeVal.Value = 47;
												break;
											}
											case 202 : {
												theUnicodeVal.Value = 160;
												break;
											}
											case 184 : {
												theUnicodeVal.Value = 9725;
												break;
											}
											case 194 : {
												theUnicodeVal.Value = 761;
												break;
											}
											case 241 : {
												theUnicodeVal.Value = 762;
												break;
											}
											default : {
												// Unlisted bytes become the code point with the same
												// number, 0..255, which makes them Latin-1.
												theUnicodeVal.Value = (theChar & 255);
												break;
											}
										}
										break;
									}
								}
								break;
							}
						}
						break;
					}
				}
				break;
			}
		}
	}

	/**
	 * Adds 0 to 7 to a value the caller has already set. It does not set a value itself, so it
	 * must run after the base character has been converted. Bytes not listed leave the value
	 * unchanged. For example, a base of 7936 with byte 161 gives 7942.
	 */
	static void GreekCharToUnicodeValue$AddOverstrikeDiacriticOffset(byte theChar, @ValueTypeParameter VarParameter<Integer> theUnicodeVal) {
		char theCharAsUChar = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255);
		// This first switch covers bytes 161 through 177. Its offsets agree with the full switch
		// below for the same bytes, so the order of the checks does not change the result.
		switch (theCharAsUChar-161) {
			case 0 : {
				theUnicodeVal.Value += 6;
				break;
			}
			case 1 : {
				theUnicodeVal.Value += 5;
				break;
			}
			case 2 : {
				theUnicodeVal.Value += 2;
				break;
			}
			case 3 : {
				theUnicodeVal.Value += 3;
				break;
			}
			case 4 :
			case 9 : {
				theUnicodeVal.Value += 6;
				break;
			}
			case 5 : {
				theUnicodeVal.Value += 4;
				break;
			}
			case 12 :
			case 16 : {
				theUnicodeVal.Value += 3;
				break;
			}
			case 15 : {
				theUnicodeVal.Value += 7;
				break;
			}
			default : {
				// Bytes 224 through 226 get the same offsets as in the grouped cases further down.
				switch (theCharAsUChar-224) {
					case 0 : {
						theUnicodeVal.Value += 4;
						break;
					}
					case 1 : {
						theUnicodeVal.Value += 2;
						break;
					}
					case 2 : {
						theUnicodeVal.Value += 5;
						break;
					}
					default : {
						switch (theCharAsUChar) {
							case 250 :
							case 106 :
							// These bytes are recognised but deliberately add nothing, so the base
							// value stays as it is.
							case 238 : {
								break;
							}
							case 251 :
							case 74 :
							case 240 : {
								theUnicodeVal.Value += 1;
								break;
							}
							case 166 :
							case 193 :
							case 224 : {
								theUnicodeVal.Value += 4;
								break;
							}
							case 188 :
							case 162 :
							case 226 : {
								theUnicodeVal.Value += 5;
								break;
							}
							case 187 :
							case 163 :
							case 225 : {
								theUnicodeVal.Value += 2;
								break;
							}
							case 173 :
							case 164 :
							case 177 : {
								theUnicodeVal.Value += 3;
								break;
							}
							case 165 :
							case 170 :
							case 161 : {
								theUnicodeVal.Value += 6;
								break;
							}
							case 208 :
							case 176 :
							case 209 : {
								theUnicodeVal.Value += 7;
								break;
							}
						}
						break;
					}
				}
				break;
			}
		}
	}

    // Transliterates one byte of the Sylvanus font into Latin letters: theChar receives the first
    // letter, theChar2 a second letter or 0. Digits stay as they are; any other unmapped byte becomes 0.
    public static void SylvanusToTransliterateChar(@ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar2, byte priorChar, byte nextChar, boolean englishOnly) {

        // This is cleared before the switch so that every case which sets only theChar reports no
        // second letter. A 0 here means a one-letter result.
        theChar2.Value = UnsignedByte.valueOf((byte) 0);

        // The mask turns the signed byte into 0-255. Without it, bytes from 128 up would be
        // negative and none of the cases from 130 on could match.
        switch ((char) (theChar.Value.byteValue() & 0x00FF)) {
            case 9:
                // Cases that only break keep the byte unchanged. Removing one would send that byte
                // to default, which turns everything but a digit into 0. The same holds for the
                // letters kept here: E, O, S, T, e, k, o, p, s and t.
                break;
// tab
            case 13:
                break;
// carriage return
            case 32:
                break;
// space
            case 40:
                break;
// (
            case 41:
                break;
// )
            case 44:
                break;
// ,
            case 45:
                break;
// -
            case 46:
                break;
// .
            case 58:
                // Input ':' becomes ';' and input ';' becomes '?'. Each byte passes the switch
                // once, so the ';' produced here is not remapped to '?' in the same call.
                theChar.Value = UnsignedByte.valueOf((byte) 59);
                break;
// :
            case 59:
                theChar.Value = UnsignedByte.valueOf((byte) 63);
                break;
// ;
            case 65:
                theChar.Value = UnsignedByte.valueOf((byte) 65);
                break;
// A
            case 66:
                theChar.Value = UnsignedByte.valueOf((byte) 66);
                break;
// B
            case 67:
                // Several single letters expand to two. C gives "Ch", F gives "Ph", Q gives "Th"
                // and Y gives "Ps". Lowercase c, f, q and y give "ch", "ph", "th" and "ps".
                theChar.Value = UnsignedByte.valueOf((byte) 67);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// C
            case 68:
                theChar.Value = UnsignedByte.valueOf((byte) 68);
                break;
// D
            case 69:
                break;
// E
            case 70:
                theChar.Value = UnsignedByte.valueOf((byte) 80);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// F
            case 71:
                theChar.Value = UnsignedByte.valueOf((byte) 71);
                break;
// G
            case 72:
                theChar.Value = UnsignedByte.valueOf((byte) 69);
                // With englishOnly the second byte stays 0, so H gives E alone. Otherwise a second
                // byte above 127 follows. W, h and w follow the same rule.
                if (!englishOnly)
                    theChar2.Value = UnsignedByte.valueOf((byte) 206);
                break;
// H
            case 73:
                theChar.Value = UnsignedByte.valueOf((byte) 73);
                break;
// I
            case 74:
                theChar.Value = UnsignedByte.valueOf((byte) 74);
                break;
// J
            case 75:
                theChar.Value = UnsignedByte.valueOf((byte) 75);
                break;
// K
            case 76:
                theChar.Value = UnsignedByte.valueOf((byte) 76);
                break;
// L
            case 77:
                theChar.Value = UnsignedByte.valueOf((byte) 77);
                break;
// M
            case 78:
                theChar.Value = UnsignedByte.valueOf((byte) 78);
                break;
// N
            case 79:
                break;
// O
            case 80:
                theChar.Value = UnsignedByte.valueOf((byte) 80);
                break;
// P
            case 81:
                theChar.Value = UnsignedByte.valueOf((byte) 84);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// Q
            case 82:
                theChar.Value = UnsignedByte.valueOf((byte) 82);
                break;
// R
            case 83:
                break;
// S
            case 84:
                break;
// T
            case 85:
            case 117:
                if (!englishOnly) {
                    // indexOf returns -1 when the char is absent, so "+ 1 == 0" means not in the
                    // list. A negative priorChar or nextChar casts to a char far above ASCII and
                    // is never found. A 0 neighbour byte is not found either, so both count as no
                    // match.
                    if (("iI".indexOf((char) nextChar) + 1) == 0) {
                        if (("aeEhoHoOwWAEH".indexOf((char) priorChar) + 1) == 0) {
                            if ((theChar.Value.byteValue() & 0x00FF) == 117)
                                theChar.Value = UnsignedByte.valueOf((byte) 121);
                            else
                                theChar.Value = UnsignedByte.valueOf((byte) 89);
                        }
                    }
                }
                break;
// U, u
            case 86:
                // The two modes give different pairs. englishOnly yields the ASCII pair "Kh",
                // while full mode yields H followed by a byte above 127. Byte 215 maps the same
                // way. Bytes 118 and 195 do the same in lower case: "kh", or h plus the same
                // second byte.
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 75);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 72);
                    theChar2.Value = UnsignedByte.valueOf((byte) 197);
                }
                break;
// V
            case 87:
                theChar.Value = UnsignedByte.valueOf((byte) 79);
                if (!englishOnly)
                    theChar2.Value = UnsignedByte.valueOf((byte) 206);
                break;
// W
            case 88:
                theChar.Value = UnsignedByte.valueOf((byte) 88);
                break;
// X
            case 89:
                theChar.Value = UnsignedByte.valueOf((byte) 80);
                theChar2.Value = UnsignedByte.valueOf((byte) 115);
                break;
// Y
            case 90:
                theChar.Value = UnsignedByte.valueOf((byte) 90);
                break;
// Z
            case 91:
                break;
// [
            case 93:
                break;
// ]



            case 97:
                theChar.Value = UnsignedByte.valueOf((byte) 97);
                break;
// a
            case 98:
                theChar.Value = UnsignedByte.valueOf((byte) 98);
                break;
// b
            case 99:
                theChar.Value = UnsignedByte.valueOf((byte) 99);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// c
            case 100:
                theChar.Value = UnsignedByte.valueOf((byte) 100);
                break;
// d
            case 101:
                break;
// e
            case 102:
                theChar.Value = UnsignedByte.valueOf((byte) 112);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// f
            case 103:
                theChar.Value = UnsignedByte.valueOf((byte) 103);
                break;
// g
            case 104:
                theChar.Value = UnsignedByte.valueOf((byte) 101);
                if (!englishOnly)
                    theChar2.Value = UnsignedByte.valueOf((byte) 207);
                break;
// h
            case 105:
                theChar.Value = UnsignedByte.valueOf((byte) 105);
                break;
// i
            case 106:
                theChar.Value = UnsignedByte.valueOf((byte) 106);
                break;
// j
            case 107:
                break;
// k
            case 108:
                theChar.Value = UnsignedByte.valueOf((byte) 108);
                break;
// l
            case 109:
                theChar.Value = UnsignedByte.valueOf((byte) 109);
                break;
// m
            case 110:
                theChar.Value = UnsignedByte.valueOf((byte) 110);
                break;
// n
            case 111:
                break;
// o
            case 112:
                break;
// p
            case 113:
                theChar.Value = UnsignedByte.valueOf((byte) 116);
                theChar2.Value = UnsignedByte.valueOf((byte) 104);
                break;
// q
            case 114:
                theChar.Value = UnsignedByte.valueOf((byte) 114);
                break;
// r
            case 115:

                break;
// s
            case 116:
                break;
// t
            case 118:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 107);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 104);
                    theChar2.Value = UnsignedByte.valueOf((byte) 197);
                }
                break;
// v
            case 119:
                theChar.Value = UnsignedByte.valueOf((byte) 111);
                if (!englishOnly)
                    theChar2.Value = UnsignedByte.valueOf((byte) 207);
                break;
// w
            case 120:
                theChar.Value = UnsignedByte.valueOf((byte) 120);
                break;
// x
            case 121:
                theChar.Value = UnsignedByte.valueOf((byte) 112);
                theChar2.Value = UnsignedByte.valueOf((byte) 115);
                break;
// y
            case 122:
                theChar.Value = UnsignedByte.valueOf((byte) 122);
                break;
// z
            case 123:
                break;
// {
            case 125:
                break;
// }



            case 130:
                theChar.Value = UnsignedByte.valueOf((byte) 88);
                theChar2.Value = UnsignedByte.valueOf((byte) 82);
                break;
// 0x82
            case 160:
                theChar.Value = UnsignedByte.valueOf((byte) 116);
                theChar2.Value = UnsignedByte.valueOf((byte) 105);
                break;
// nbsp
            case 167:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 115);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 115);
                    theChar2.Value = UnsignedByte.valueOf((byte) 158);
                }
                break;
// §
            case 170:
                theChar.Value = UnsignedByte.valueOf((byte) 104);
                break;
// ª
            case 181:
            // Bytes 181 and 186 both give "mu".
            case 186:
                theChar.Value = UnsignedByte.valueOf((byte) 109);
                theChar2.Value = UnsignedByte.valueOf((byte) 117);
                break;
// µ, º
            case 193:
                theChar.Value = UnsignedByte.valueOf((byte) 104);
                break;
// Á
            case 194:
                theChar.Value = UnsignedByte.valueOf((byte) 107);
                theChar2.Value = UnsignedByte.valueOf((byte) 105);
                break;
// Â
            case 195:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 107);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 104);
                    theChar2.Value = UnsignedByte.valueOf((byte) 197);
                }
                break;
// Ã
            case 196:
                theChar.Value = UnsignedByte.valueOf((byte) 102);
                break;
// Ä
            case 198:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 99);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 99);
                    theChar2.Value = UnsignedByte.valueOf((byte) 158);
                }
                break;
// Æ
            case 210:
                break;
// Ò
            case 211:
                break;
// Ó
            case 212:
                break;
// Ô
            case 213:
                break;
// Õ
            case 215:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 75);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 72);
                    theChar2.Value = UnsignedByte.valueOf((byte) 197);
                }
                break;
// ×
            case 218:
                theChar.Value = UnsignedByte.valueOf((byte) 104);
                break;
// Ú
            case 234:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 83);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 83);
                    theChar2.Value = UnsignedByte.valueOf((byte) 243);
                }
                break;
// ê
            case 236:
                theChar.Value = UnsignedByte.valueOf((byte) 70);
                break;
// ì
            case 238:
                theChar.Value = UnsignedByte.valueOf((byte) 72);
                break;
// î
            case 239:
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 67);
                    theChar2.Value = UnsignedByte.valueOf((byte) 104);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 67);
                    theChar2.Value = UnsignedByte.valueOf((byte) 243);
                }
                break;
// ï
            case 241:
                theChar.Value = UnsignedByte.valueOf((byte) 75);
                theChar2.Value = UnsignedByte.valueOf((byte) 105);
                break;
// ñ
            case 245:
                theChar.Value = UnsignedByte.valueOf((byte) 84);
                theChar2.Value = UnsignedByte.valueOf((byte) 82);
                break;
// õ
            case 250:
                theChar.Value = UnsignedByte.valueOf((byte) 104);
                break;
// ú
            case 251:
                theChar.Value = UnsignedByte.valueOf((byte) 97);
                theChar2.Value = UnsignedByte.valueOf((byte) 105);
                break;
// û
            case 255:
                theChar.Value = UnsignedByte.valueOf((byte) 84);
                theChar2.Value = UnsignedByte.valueOf((byte) 105);
                break;
// ÿ


            default:
                // only the digits 0-9 are kept
                if ((theChar.Value.byteValue() & 0x00FF) < 48 || (theChar.Value.byteValue() & 0x00FF) > 57)
                    theChar.Value = UnsignedByte.valueOf((byte) 0);
                break;

        }
    }

    // Maps a byte of the Sylvanus (Coptic) font to its Unicode value; theUnicodeVal2 receives a
    // second code point for the few characters that need two, and stays 0 otherwise.
    public static void SylvanusCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars, int lastChar, @ValueTypeParameter VarParameter<Integer> theUnicodeVal, @ValueTypeParameter VarParameter<Integer> theUnicodeVal2) {
        byte theChar;
        // Both outputs are cleared first so a value from an earlier call never survives.
        // theUnicodeVal2 stays 0 for every byte except 181, 186 and 251.
        theUnicodeVal2.Value = 0;
        theUnicodeVal.Value = 0;
        // Only the single byte at iChar is read, so one call converts exactly one font byte.
        theChar = theChars.CharAtIndex(iChar.Value.intValue());
        // Java bytes are signed, so the mask is what lets cases 128 to 255 match. Byte -94, for
        // example, becomes 162 here.
        switch (UnsignedByte.valueOf(theChar).byteValue() & 0xFF) {
            // Several font bytes share one code point. 772 (U+0304) and the other values from 768
            // to 818 lie in Unicode's combining range, so they attach to the character emitted
            // before them.
            case 35: //#
            case 36: //$
            case 162:
            case 163:
            case 220:
            case 221:
                theUnicodeVal.Value = 772;
                return;
            case 38: //&
            case 166:
                theUnicodeVal.Value = 817;
                return;
            case 58: //:
                theUnicodeVal.Value = 183;
                return;
            case 60: //<
                theUnicodeVal.Value = 171;
                return;
            case 62: //>
                theUnicodeVal.Value = 187;
                return;
            // Each capital maps to an even code point and the matching lowercase byte to the next
            // one up: A gives 11392 and a gives 11393. J/j (1002/1003) and V/v (998/999) keep the
            // same pairing, so keep case pairs one apart when editing.
            case 65: //A
                theUnicodeVal.Value = 11392;
                return;
            case 66: //B
                theUnicodeVal.Value = 11394;
                return;
            case 67: //C
                theUnicodeVal.Value = 11436;
                return;
            case 68: //D
                theUnicodeVal.Value = 11398;
                return;
            case 69: //E
                theUnicodeVal.Value = 11400;
                return;
            case 70: //F
                theUnicodeVal.Value = 11434;
                return;
            case 71: //G
                theUnicodeVal.Value = 11396;
                return;
            case 72: //H
                theUnicodeVal.Value = 11406;
                return;
            case 73: //I
                theUnicodeVal.Value = 11410;
                return;
            case 74: //J
                theUnicodeVal.Value = 1002;
                return;
            case 75: //K
                theUnicodeVal.Value = 11412;
                return;
            case 76: //L
                theUnicodeVal.Value = 11414;
                return;
            case 77: //M
                theUnicodeVal.Value = 11416;
                return;
            case 78: //N
                theUnicodeVal.Value = 11418;
                return;
            case 79: //O
                theUnicodeVal.Value = 11422;
                return;
            case 80: //P
                theUnicodeVal.Value = 11424;
                return;
            case 81: //Q
                theUnicodeVal.Value = 11408;
                return;
            case 82: //R
                theUnicodeVal.Value = 11426;
                return;
            case 83: //S
                theUnicodeVal.Value = 11428;
                return;
            case 84: //T
                theUnicodeVal.Value = 11430;
                return;
            case 85: //U
                theUnicodeVal.Value = 11432;
                return;
            case 86: //V
                theUnicodeVal.Value = 998;
                return;
            case 87: //W
                theUnicodeVal.Value = 11440;
                return;
            case 88: //X
                theUnicodeVal.Value = 11420;
                return;
            case 89: //Y
                theUnicodeVal.Value = 11438;
                return;
            case 90: //Z
                theUnicodeVal.Value = 11404;
                return;
            case 97: //a
                theUnicodeVal.Value = 11393;
                return;
            case 98: //b
                theUnicodeVal.Value = 11395;
                return;
            case 99: //c
                theUnicodeVal.Value = 11437;
                return;
            case 100: //d
                theUnicodeVal.Value = 11399;
                return;
            case 101: //e
                theUnicodeVal.Value = 11401;
                return;
            case 102: //f
                theUnicodeVal.Value = 11435;
                return;
            case 103: //g
                theUnicodeVal.Value = 11397;
                return;
            case 104: //h
                theUnicodeVal.Value = 11407;
                return;
            case 105: //i
                theUnicodeVal.Value = 11411;
                return;
            case 106: //j
                theUnicodeVal.Value = 1003;
                return;
            case 107: //k
                theUnicodeVal.Value = 11413;
                return;
            case 108: //l
                theUnicodeVal.Value = 11415;
                return;
            case 109: //m
                theUnicodeVal.Value = 11417;
                return;
            case 110: //n
                theUnicodeVal.Value = 11419;
                return;
            case 111: //o
                theUnicodeVal.Value = 11423;
                return;
            case 112: //p
                theUnicodeVal.Value = 11425;
                return;
            case 113: //q
                theUnicodeVal.Value = 11409;
                return;
            case 114: //r
                theUnicodeVal.Value = 11427;
                return;
            case 115: //s
                theUnicodeVal.Value = 11429;
                return;
            case 116: //t
                theUnicodeVal.Value = 11431;
                return;
            case 117: //u
                theUnicodeVal.Value = 11433;
                return;
            case 118: //v
                theUnicodeVal.Value = 999;
                return;
            case 119: //w
                theUnicodeVal.Value = 11441;
                return;
            case 120: //x
                theUnicodeVal.Value = 11421;
                return;
            case 121: //y
                theUnicodeVal.Value = 11439;
                return;
            case 122: //z
                theUnicodeVal.Value = 11405;
                return;
            case 92: //\
            case 173:
            case 177:
            case 199:
            case 200:
            case 209:
                theUnicodeVal.Value = 768;
                return;
            case 95: //_
                theUnicodeVal.Value = 8212;
                return;
            case 123: //{
                theUnicodeVal.Value = 10214;
                return;
            case 125: //}
                theUnicodeVal.Value = 10215;
                return;
            case 129:
            case 140:
            case 169:
            case 182:
            case 235:
            case 253:
                theUnicodeVal.Value = 775;
                return;
            case 130:
                theUnicodeVal.Value = 11497;
                return;
            case 141:
                theUnicodeVal.Value = 987;
                return;
            case 160:
                theUnicodeVal.Value = 1007;
                return;
            case 161:
            case 165:
            case 187:
                theUnicodeVal.Value = 803;
                return;
            case 167:
                theUnicodeVal.Value = 995;
                return;
            case 168:
            case 171:
            case 183:
            case 206:
            case 227:
            case 228:
                theUnicodeVal.Value = 773;
                return;
            case 170:
            case 193:
            case 218:
                theUnicodeVal.Value = 8190;
                return;
            case 172:
            case 175:
            case 180:
            case 191:
            case 231:
            case 246:
                theUnicodeVal.Value = 776;
                return;
            // Byte 92 is taken by a combining mark, so a literal backslash only comes from this
            // byte. Bytes 229, 242, 247, 248 and 249 do the same for }, :, {, < and >, whose ASCII
            // positions are remapped above.
            case 174:
                theUnicodeVal.Value = 92;
                return;
            // These bytes yield two code points, 956 then 965. Callers must emit theUnicodeVal
            // before theUnicodeVal2 to keep that order.
            case 181:
            case 186:
                theUnicodeVal.Value = 956;
                theUnicodeVal2.Value = 965;
                return;
            case 184:
                theUnicodeVal.Value = 9725;
                return;
            case 185:
                theUnicodeVal.Value = 182;
                return;
            case 189:
            case 252:
                theUnicodeVal.Value = 989;
                return;
            // Byte 47 itself has no case and passes through as 47, so this byte duplicates it.
            case 190:
                theUnicodeVal.Value = 47;
                return;
            case 194:
            case 241:
                theUnicodeVal.Value = 11492;
                return;
            // Byte 195 gives the same code point as 'v', and byte 215 the same as 'V'.
            case 195:
                theUnicodeVal.Value = 999;
                return;
            case 196:
                theUnicodeVal.Value = 997;
                return;
            case 197:
                theUnicodeVal.Value = 993;
                return;
            case 198:
                theUnicodeVal.Value = 1005;
                return;
            case 202:
                theUnicodeVal.Value = 160;
                return;
            case 210:
                theUnicodeVal.Value = 8220;
                return;
            case 211:
                theUnicodeVal.Value = 8221;
                return;
            case 212:
                theUnicodeVal.Value = 8216;
                return;
            case 213:
                theUnicodeVal.Value = 8217;
                return;
            case 215:
                theUnicodeVal.Value = 998;
                return;
            case 224:
                theUnicodeVal.Value = 818;
                return;
            case 229:
                theUnicodeVal.Value = 125;
                return;
            case 234:
                theUnicodeVal.Value = 994;
                return;
            case 236:
                theUnicodeVal.Value = 996;
                return;
            case 238:
                theUnicodeVal.Value = 1000;
                return;
            case 239:
                theUnicodeVal.Value = 1004;
                return;
            case 242:
                theUnicodeVal.Value = 58;
                return;
            case 245:
                theUnicodeVal.Value = 11496;
                return;
            case 247:
                theUnicodeVal.Value = 123;
                return;
            case 248:
                theUnicodeVal.Value = 60;
                return;
            case 249:
                theUnicodeVal.Value = 62;
                return;
            case 250:
                theUnicodeVal.Value = 1001;
                return;
            // This byte also yields two code points, 945 then 953, in that order.
            case 251:
                theUnicodeVal.Value = 945;
                theUnicodeVal2.Value = 953;
                return;
            case 255:
                theUnicodeVal.Value = 1006;
                return;
            // Bytes with no case, such as digits and space, pass through with their 0 to 255
            // value.
            default: // just return the char
                // The mask keeps the result non-negative. Without it, byte 164 would come out as
                // -92.
                theUnicodeVal.Value = theChar & 0xFF;
                break;
        }
    }

    /**
     * The levels nest. Level 2 strips six marks. Level 3 adds the vowels and 0xC1, 0xAA. Levels 4
     * and 5 strip every diacritic, which also takes 0x24 and 0x23. Any other level returns false
     * and strips nothing.
     */
    public static boolean StripSyriacCharacter(byte theChar, short HebrewStripLevel) {
        boolean result = false;  
        long level = HebrewStripLevel;
        if ((level == 4)||(level == 5)) {
        
             result = IsSyriacDiacritic((byte) (theChar));
        }
        else if (level == 2) {
        
             // These two groups must stay identical to the ones in IsSyriacDiacritic, or level 2
             // stops being a subset of levels 3 and 4.
             result = ((theChar & 0xFF) == 0xC9)||((theChar & 0xFF) == 0x3B)||((theChar & 0xFF) == 0xF2);
            if (!(result))result = ((theChar & 0xFF) == 0xC7)||((theChar & 0xFF) == 0x5C)||((theChar & 0xFF) == 0xC8);
        }
        else if (level == 3) {
        
             result = IsSyriacVowel((byte) (theChar));
            if (!(result))result = ((theChar & 0xFF) == 0xC9)||((theChar & 0xFF) == 0x3B)||((theChar & 0xFF) == 0xF2);
            if (!(result))result = ((theChar & 0xFF) == 0xC7)||((theChar & 0xFF) == 0x5C)||((theChar & 0xFF) == 0xC8);
            if (!(result))result = ((theChar & 0xFF) == 0xC1)||((theChar & 0xFF) == 0xAA);
        }
        return result;
    }
    
    public static boolean IsSyriacVowel(byte theChar) {
        boolean result = false;
        result = ((theChar & 0xFF) == 0x89)||((theChar & 0xFF) == 0x87)||((theChar & 0xFF) == 0x8A)||((theChar & 0xFF) == 0x8B)||((theChar & 0xFF) == 0x88)||((theChar & 0xFF) == 0x80);
        if (!(result))result = ((theChar & 0xFF) == 0x99)||((theChar & 0xFF) == 0x97)||((theChar & 0xFF) == 0x9A)||((theChar & 0xFF) == 0x9B)||((theChar & 0xFF) == 0x98)||((theChar & 0xFF) == 0x85);
        if (!(result))result = ((theChar & 0xFF) == 0x90)||((theChar & 0xFF) == 0x8E)||((theChar & 0xFF) == 0x91)||((theChar & 0xFF) == 0x96)||((theChar & 0xFF) == 0x8F)||((theChar & 0xFF) == 0xE8);
        if (!(result))result = ((theChar & 0xFF) == 0x94)||((theChar & 0xFF) == 0x92)||((theChar & 0xFF) == 0x95)||((theChar & 0xFF) == 0x84)||((theChar & 0xFF) == 0x93)||((theChar & 0xFF) == 0xD9);
        if (!(result))result = ((theChar & 0xFF) == 0x9E)||((theChar & 0xFF) == 0x9C)||((theChar & 0xFF) == 0x9F)||((theChar & 0xFF) == 0xCC)||((theChar & 0xFF) == 0x9D)||((theChar & 0xFF) == 0x86);
        return (boolean) result;
    }

    /**
     * Vowels plus eleven further marks; this is the set that levels 4 and 5 strip.
     */
    public static boolean IsSyriacDiacritic(byte theChar) {
        boolean result = false;  
        result = IsSyriacVowel((byte) (theChar));
        if (!(result))result = ((theChar & 0xFF) == 0xC9)||((theChar & 0xFF) == 0x3B)||((theChar & 0xFF) == 0xF2);
        if (!(result))result = ((theChar & 0xFF) == 0xC7)||((theChar & 0xFF) == 0x5C)||((theChar & 0xFF) == 0xC8);
        if (!(result))result = ((theChar & 0xFF) == 0xC1)||((theChar & 0xFF) == 0xAA)||((theChar & 0xFF) == 0x24)||((theChar & 0xFF) == 0x23);
        return result;
    }

    /**
     * Bytes 0x80 and above are negative as signed bytes, so the two range checks only match 65..90
     * and 97..122.
     */
    public static boolean IsSyriacConsonant(byte theChar) {
        boolean result = false;  
        // ASCII letters 'a'..'z' and 'A'..'Z'
        result = ((theChar - 128) >= -31)&&((theChar - 128) <= -6);
        if (!(result))result = ((theChar - 128) >= -63)&&((theChar - 128) <= -38);
        // This case list must match the mapped cases in ExchangeSyriacCharacter, which returns
        // early for any byte not accepted here.
        if (!(result))switch (theChar & 0xFF)  {
        case 0x8C: case 0xBA: case 0xF5: case 0xA9: case 0xFD:
        case 0x8D: case 0x82: case 0xB6: case 0xEB:
        case 0xC6: case 0xEF: case 0xC4: case 0xEC:
        case 0xFF: case 0xAC: case 0xB4: case 0xE7: case 0xA0:
        case 0xFB: case 0xE4: case 0xC2: case 0xF1:
        case 0xB5: case 0xE5: case 0xFA: case 0xF7:
        case 0xA7: case 0xEA: case 0xE3: case 0xAB:
        case 0xBF: case 0xAF: case 0xB9: case 0xB8:
        case 0xEE: case 0xF6: case 0xCF: case 0xCE:
        case 0xC3: case 0xD7: {
        
             result = true;
            break;
        }
        }
        return result;
    }

    /**
     * Rewrites c in place. Several bytes map to the same letter, so the mapping cannot be
     * reversed. Lower-case ASCII letters and every non-consonant are left unchanged.
     */
    public static void ExchangeSyriacCharacter(@ValueTypeParameter VarParameter<UnsignedByte> c) {
        if (!IsSyriacConsonant((byte) (c.Value.byteValue() & 0xff))) return;

        switch (c.Value.byteValue() & 0xff)  {
        case 0x8C: {
        
            c.Value = UnsignedByte.valueOf((byte) ('a'));
            break;
        }
        case 0xBA: case 0xF5: {
        
            c.Value = UnsignedByte.valueOf((byte) ('b'));
            break;
        }
        case 0xA9: case 0xFD: case 0x8D: case 0x82: {
        
            c.Value = UnsignedByte.valueOf((byte) ('g'));
            break;
        }
        case 0xB6: case 0xEB: {
        
            c.Value = UnsignedByte.valueOf((byte) ('d'));
            break;
        }
        case 0xC6: case 0xEF: {
        
            c.Value = UnsignedByte.valueOf((byte) ('j'));
            break;
        }
        case 0xC4: case 0xEC: case 0xFF: case 0xAC: {
        
            c.Value = UnsignedByte.valueOf((byte) ('f'));
            break;
        }
        case 0xB4: case 0xE7: case 0xA0: {
        
            c.Value = UnsignedByte.valueOf((byte) ('y'));
            break;
        }
        case 0xFB: case 0xE4: {
        
            c.Value = UnsignedByte.valueOf((byte) ('k'));
            break;
        }
        case 0xC2: case 0xF1: {
        
            c.Value = UnsignedByte.valueOf((byte) ('l'));
            break;
        }
        case 0xB5: case 0xE5: {
        
            c.Value = UnsignedByte.valueOf((byte) ('m'));
            break;
        }
        case 0xFA: case 0xF7: {
        
            c.Value = UnsignedByte.valueOf((byte) ('n'));
            break;
        }
        case 0xA7: case 0xEA: case 0xE3: case 0xAB: {
        
            c.Value = UnsignedByte.valueOf((byte) ('s'));
            break;
        }
        case 0xBF: case 0xAF: {
        
            c.Value = UnsignedByte.valueOf((byte) ('o'));
            break;
        }
        case 0xB9: case 0xB8: case 0xEE: case 0xF6: {
        
            c.Value = UnsignedByte.valueOf((byte) ('p'));
            break;
        }
        case 0xCF: case 0xCE: {
        
            c.Value = UnsignedByte.valueOf((byte) ('q'));
            break;
        }
        case 0xC3: case 0xD7: {
        
            c.Value = UnsignedByte.valueOf((byte) ('v'));
            break;
        }
        // For example, 'G' is 71, and 71 - 128 = -57 falls in range, so it becomes 103, 'g'.
        default: {
        
            // upper-case ASCII letters become lower case
            if (((c.Value.byteValue() & 0xff) - 128 >= -63)&&((c.Value.byteValue() & 0xff) - 128 <= -38)) c.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) ((c.Value.byteValue() & 0xff) + 32)));
        }
        }
    }

  /**
   * Rewrites sWord.Value through the VarParameter, mapping each char on its own. The length never
   * changes, and a null Value fails at toCharArray before anything is written.
   */
  public static void FixExactToGeneralSyriacDiacritic(VarParameter<String> sWord) {
    boolean doChange;
    char[] myChars;
    int index;
    short lastIndex;
    char myCharInt;
    int myInt = 0;

    myChars = sWord.Value.toCharArray();

    lastIndex = (short) (sWord.Value.length()-1);
    index = 0;
    if (index <= lastIndex) {
      int stop = lastIndex + 1;
      do {
        // Only the low 8 bits of each char decide the mapping. A char above U+00FF whose low byte
        // matches an entry is replaced by the mapped byte value.
        myInt = (byte) myChars[index];
        // myCharInt is the unsigned byte (0..255) used by the tables, while myInt keeps the signed
        // byte for the upper-case test below.
        myCharInt = (char) (UnsignedByte.valueOf(((byte) myInt)).byteValue() & 0xFF);
        doChange = true;

        // map each exact diacritic code (as an unsigned byte) to its general form
        switch (myCharInt - 0x84) {
          case 0x00, 0x0F, 0x10, 0x11 -> myInt = 0x92;
          case 0x01, 0x14, 0x15, 0x16, 0x17 -> myInt = 0x97;
          case 0x02, 0x19, 0x1A, 0x1B -> myInt = 0x9C;
          case 0x04, 0x05, 0x06, 0x07 -> myInt = 0x87;
          case 0x08 -> myInt = 0x61;
          case 0x09 -> myInt = 0x67;
          case 0x0B, 0x0C, 0x0D, 0x12 -> myInt = 0x8E;
          case 0x1C -> myInt = 0x79;
          default -> {
            switch (myCharInt - 0xB4) {
              case 0x00 -> myInt = 0x79;
              case 0x01 -> myInt = 0x6D;
              case 0x02 -> myInt = 0x64;
              case 0x04, 0x05 -> myInt = 0x70;
              case 0x06 -> myInt = 0x62;
              case 0x0B -> myInt = 0x6F;
              case 0x0E -> myInt = 0x6C;
              case 0x0F -> myInt = 0x76;
              case 0x10 -> myInt = 0x66;
              case 0x12 -> myInt = 0x6A;
              case 0x13, 0x14 -> myInt = 0x5C;
              case 0x15 -> myInt = 0x3B;
              case 0x18 -> myInt = 0x9C;
              case 0x1A, 0x1B -> myInt = 0x71;
              default -> {
                switch (myCharInt - 0xE3) {
                  case 0x00, 0x07 -> myInt = 0x73;
                  case 0x01, 0x18 -> myInt = 0x6B;
                  case 0x02 -> myInt = 0x6D;
                  case 0x04 -> myInt = 0x79;
                  case 0x05 -> myInt = 0x8E;
                  case 0x08 -> myInt = 0x64;
                  case 0x09, 0x1C -> myInt = 0x66;
                  case 0x0B, 0x13 -> myInt = 0x70;
                  case 0x0C -> myInt = 0x6A;
                  case 0x0E -> myInt = 0x6C;
                  case 0x0F -> myInt = 0x3B;
                  case 0x12 -> myInt = 0x62;
                  case 0x14, 0x17 -> myInt = 0x6E;
                  case 0x1A -> myInt = 0x67;
                  default -> {
                    if (myCharInt == 0x89 || myCharInt == 0x8A || myCharInt == 0x8B
                            || myCharInt == 0x88 || myCharInt == 0x80) {
                      myInt = 0x87;
                    } else if (myCharInt == 0x99 || myCharInt == 0x9A || myCharInt == 0x9B
                            || myCharInt == 0x98 || myCharInt == 0x85) {
                      myInt = 0x97;
                    } else if (myCharInt == 0x90 || myCharInt == 0x91 || myCharInt == 0x96
                            || myCharInt == 0x8F || myCharInt == 0xE8) {
                      myInt = 0x8E;
                    } else if (myCharInt == 0x94 || myCharInt == 0x95 || myCharInt == 0x84
                            || myCharInt == 0x93 || myCharInt == 0xD9) {
                      myInt = 0x92;
                    } else if (myCharInt == 0x9E || myCharInt == 0x9F || myCharInt == 0xCC
                            || myCharInt == 0x9D || myCharInt == 0x86) {
                      myInt = 0x9C;
                    } else if (myCharInt == 0xC9 || myCharInt == 0xF2) {
                      myInt = 0x3B;
                    } else if (myCharInt == 0xC7 || myCharInt == 0xC8) {
                      myInt = 0x5C;
                    } else if (myCharInt == '#') {
                      myInt = 0x24;
                    } else if (myCharInt == 0x8C) {
                      myInt = 0x61;
                    } else if (myCharInt == 0xBA || myCharInt == 0xF5) {
                      myInt = 0x62;
                    } else if (myCharInt == 0xA9 || myCharInt == 0xFD
                            || myCharInt == 0x8D || myCharInt == 0x82) {
                      myInt = 0x67;
                    } else if (myCharInt == 0xB6 || myCharInt == 0xEB) {
                      myInt = 0x64;
                    } else if (myCharInt == 0xC6 || myCharInt == 0xEF) {
                      myInt = 0x6A;
                    } else if (myCharInt == 0xC4 || myCharInt == 0xEC
                            || myCharInt == 0xFF || myCharInt == 0xAC) {
                      myInt = 0x66;
                    } else if (myCharInt == 0xB4 || myCharInt == 0xE7
                            || myCharInt == 0xA0) {
                      myInt = 0x79;
                    } else if (myCharInt == 0xFB || myCharInt == 0xE4) {
                      myInt = 0x6B;
                    } else if (myCharInt == 0xC2 || myCharInt == 0xF1) {
                      myInt = 0x6C;
                    } else if (myCharInt == 0xB5 || myCharInt == 0xE5) {
                      myInt = 0x6D;
                    } else if (myCharInt == 0xFA || myCharInt == 0xF7) {
                      myInt = 0x6E;
                    } else if (myCharInt == 0xA7 || myCharInt == 0xEA
                            || myCharInt == 0xE3 || myCharInt == 0xAB) {
                      myInt = 0x73;
                    } else if (myCharInt == 0xBF || myCharInt == 0xAF) {
                      myInt = 0x6F;
                    } else if (myCharInt == 0xB9 || myCharInt == 0xB8
                            || myCharInt == 0xEE || myCharInt == 0xF6) {
                      myInt = 0x70;
                    } else if (myCharInt == 0xCF || myCharInt == 0xCE) {
                      myInt = 0x71;
                    } else if (myCharInt == 0xC3 || myCharInt == 0xD7) {
                      myInt = 0x76;
                    } else {
                      // upper-case ASCII letters become lower case, anything else stays
                      boolean yesno;
                      // Subtracting 0x80 on both sides leaves this as 'A'..'Z' (0x41..0x5A). Bytes
                      // of 0x80 and up are negative in myInt and never match.
                      if (myInt - 0x80 >= (0x41 - 0x80) && myInt - 0x80 <= (0x5A - 0x80)) {
                        yesno = true;
                      } else {
                        yesno = false;
                      }

                      if (yesno) {
                        // Adds 0x20 to the letter, e.g. 'D' 0x44 gives 0x64 'd'.
                        myInt = p001Global.__Global.chrByte((short) ((myInt & 0xFF) + 0x20));
                      } else {
                        // Unmapped chars are left exactly as they were, high bits included.
                        doChange = false;
                      }
                    }
                  }
                }
              }
            }
          }
        }

        if (doChange) {
          // Mapped results are always written back as a char in 0..0xFF.
          myChars[index] = (char) (UnsignedByte.valueOf(((byte) myInt)).byteValue() & 0xFF);
        }
        ++index;
      } while (index != stop);
    }

    // The caller's string is replaced even when no char changed.
    sWord.Value = new String(myChars);
  }
    /**
     * Maps the byte at chars[charIndex] to one code point, returned in decimal through unicodeVal.
     * The letter results from 1792 to 1864 are U+0700 to U+0748. charIndex is only read here and
     * is never moved.
     */
    public static void SyriacCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> charIndex, TCharArray chars, int lastChar, @ValueTypeParameter VarParameter<Integer> unicodeVal, @ValueTypeParameter VarParameter<Integer> unicodeVal2) {
        // Every path below assigns unicodeVal again, so this 0 only remains for byte 0, which
        // falls through to its own value.
        unicodeVal.Value = 0;
        byte theChar = chars.CharAtIndex(charIndex.Value.intValue());
        // Java bytes are signed, so masking with 0xff is what lets the cases from 128 up match.
        // For example, byte -126 becomes 130, which gives 1812, the same as 'C'.
        char c = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        // Upper and lower case ASCII letters share one result, and several high bytes alias a
        // letter; for example, 169 and 253 give 1811 like 'g'. Java requires case labels to be
        // distinct, so each byte can be listed only once in this switch.
        switch (c) {
            case 65:
            case 97:
                unicodeVal.Value = 1808;
                break;
            case 66:
            case 98:
                unicodeVal.Value = 1810;
                break;
            case 67:
            case 99:
            case 130:
            case 141:
                unicodeVal.Value = 1812;
                break;
            case 68:
            case 100:
                unicodeVal.Value = 1813;
                break;
            case 69:
            case 101:
                unicodeVal.Value = 1828;
                break;
            case 70:
            case 102:
                unicodeVal.Value = 1819;
                break;
            case 71:
            case 103:
                unicodeVal.Value = 1811;
                break;
            case 72:
            case 104:
                unicodeVal.Value = 1815;
                break;
            case 73:
            case 105:
                unicodeVal.Value = 1831;
                break;
            case 74:
            case 106:
                unicodeVal.Value = 1818;
                break;
            case 75:
            case 107:
                unicodeVal.Value = 1823;
                break;
            case 76:
            case 108:
                unicodeVal.Value = 1824;
                break;
            case 77:
            case 109:
                unicodeVal.Value = 1825;
                break;
            case 78:
            case 110:
                unicodeVal.Value = 1826;
                break;
            case 79:
            case 111:
                unicodeVal.Value = 1829;
                break;
            case 80:
            case 112:
                unicodeVal.Value = 1830;
                break;
            case 81:
            case 113:
                unicodeVal.Value = 1833;
                break;
            case 82:
            case 114:
                unicodeVal.Value = 1834;
                break;
            case 83:
            case 115:
                unicodeVal.Value = 1827;
                break;
            case 84:
            case 116:
                unicodeVal.Value = 1836;
                break;
            case 85:
            case 117:
                unicodeVal.Value = 1820;
                break;
            case 86:
            case 118:
                unicodeVal.Value = 1835;
                break;
            case 87:
            case 119:
                unicodeVal.Value = 1816;
                break;
            case 88:
            case 120:
                unicodeVal.Value = 1832;
                break;
            case 89:
            case 121:
                unicodeVal.Value = 1821;
                break;
            case 90:
            case 122:
                unicodeVal.Value = 1817;
                break;
            case 91:
                // Square brackets and braces come back as their partner: '[' (91) gives 93, which
                // is ']', and '{' gives '}'. Parentheses are swapped the same way in the default
                // branch.
                unicodeVal.Value = 93;
                break;
            case 92:
                unicodeVal.Value = 1858;
                break;
            case 93:
                unicodeVal.Value = 91;
                break;
            case 123:
                unicodeVal.Value = 125;
                break;
            case 125:
                unicodeVal.Value = 123;
                break;
            case 128:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
                // Six different bytes all fold to 1840, and the 1843, 1846, 1850 and 1853 groups
                // work the same way. The input byte therefore cannot be recovered from the result.
                unicodeVal.Value = 1840;
                break;
            case 132:
            case 146:
            case 147:
            case 148:
            case 149:
                unicodeVal.Value = 1850;
                break;
            case 133:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
                unicodeVal.Value = 1843;
                break;
            case 134:
            case 156:
            case 157:
            case 158:
            case 159:
                unicodeVal.Value = 1853;
                break;
            case 140:
                unicodeVal.Value = 1809;
                break;
            case 142:
            case 143:
            case 144:
            case 145:
            case 150:
                unicodeVal.Value = 1846;
                break;
            case 160:
                // Byte 160 becomes 1822, while byte 202 becomes 160. So a 160 in the result never
                // comes from input byte 160.
                unicodeVal.Value = 1822;
                break;
            case 169:
                unicodeVal.Value = 1811;
                break;
            case 170:
                unicodeVal.Value = 1864;
                break;
            case 171:
                unicodeVal.Value = 1828;
                break;
            case 172:
                unicodeVal.Value = 1820;
                break;
            case 175:
            case 191:
                unicodeVal.Value = 1829;
                break;
            case 178:
                unicodeVal.Value = 1794;
                break;
            case 179:
                unicodeVal.Value = 1793;
                break;
            case 180:
                unicodeVal.Value = 1821;
                break;
            case 181:
                unicodeVal.Value = 1825;
                break;
            case 182:
                unicodeVal.Value = 1814;
                break;
            case 184:
            case 185:
                unicodeVal.Value = 1830;
                break;
            case 186:
                unicodeVal.Value = 1810;
                break;
            case 193:
                unicodeVal.Value = 1863;
                break;
            case 194:
                unicodeVal.Value = 1824;
                break;
            case 195:
                unicodeVal.Value = 1835;
                break;
            case 196:
                unicodeVal.Value = 1819;
                break;
            case 198:
                unicodeVal.Value = 1818;
                break;
            case 199:
            case 200:
                unicodeVal.Value = 1858;
                break;
            case 201:
                unicodeVal.Value = 1857;
                break;
            case 202:
                unicodeVal.Value = 160;
                break;
            case 204:
                unicodeVal.Value = 1853;
                break;
            case 206:
            case 207:
                unicodeVal.Value = 1833;
                break;
            case 227:
                unicodeVal.Value = 1828;
                break;
            case 228:
            case 251:
                unicodeVal.Value = 1823;
                break;
            case 229:
                unicodeVal.Value = 1825;
                break;
            case 231:
                unicodeVal.Value = 1821;
                break;
            case 232:
                unicodeVal.Value = 1846;
                break;
            case 234:
                unicodeVal.Value = 1827;
                break;
            case 235:
                unicodeVal.Value = 1814;
                break;
            case 236:
                unicodeVal.Value = 1819;
                break;
            case 238:
            case 246:
                unicodeVal.Value = 1831;
                break;
            case 239:
                unicodeVal.Value = 1818;
                break;
            case 241:
                unicodeVal.Value = 1824;
                break;
            case 242:
                unicodeVal.Value = 1857;
                break;
            case 245:
                unicodeVal.Value = 1810;
                break;
            case 247:
            case 250:
                unicodeVal.Value = 1826;
                break;
            case 253:
                unicodeVal.Value = 1811;
                break;
            case 255:
                unicodeVal.Value = 1820;
                break;
            // Only bytes with no case label reach this branch. Of the tests below, the ones that
            // can still match are 35, 36, 40, 41, 58, 59, 167, 215 and 217. For example, 167 gives
            // 1827 like 's', and 215 gives 1835 like 'v'.
            default:
                if (c == 'a' || c == 'A') {
                    unicodeVal.Value = 1808;
                } else if (c == '\u008c') {
                    unicodeVal.Value = 1809;
                } else if (c == 'b' || c == 'B' || c == '\u00ba' || c == '\u00f5') {
                    unicodeVal.Value = 1810;
                } else if (c == 'g' || c == 'G' || c == '\u00a9' || c == '\u00fd') {
                    unicodeVal.Value = 1811;
                } else if (c == 'c' || c == 'C' || c == '\u008d' || c == '\u0082') {
                    unicodeVal.Value = 1812;
                } else if (c == 'd' || c == 'D') {
                    unicodeVal.Value = 1813;
                } else if (c == '\u00b6' || c == '\u00eb') {
                    unicodeVal.Value = 1814;
                } else if (c == 'h' || c == 'H') {
                    unicodeVal.Value = 1815;
                } else if (c == 'w' || c == 'W') {
                    unicodeVal.Value = 1816;
                } else if (c == 'z' || c == 'Z') {
                    unicodeVal.Value = 1817;
                } else if (c == 'j' || c == 'J' || c == '\u00c6' || c == '\u00ef') {
                    unicodeVal.Value = 1818;
                } else if (c == 'f' || c == 'F' || c == '\u00c4' || c == '\u00ec') {
                    unicodeVal.Value = 1819;
                } else if (c == 'u' || c == 'U' || c == '\u00ff' || c == '\u00ac') {
                    unicodeVal.Value = 1820;
                } else if (c == 'y' || c == 'Y' || c == '\u00b4' || c == '\u00e7') {
                    unicodeVal.Value = 1821;
                } else if (c == '\u00a0') {
                    unicodeVal.Value = 1822;
                } else if (c == 'k' || c == 'K' || c == '\u00fb' || c == '\u00e4') {
                    unicodeVal.Value = 1823;
                } else if (c == 'l' || c == 'L' || c == '\u00c2' || c == '\u00f1') {
                    unicodeVal.Value = 1824;
                } else if (c == 'm' || c == 'M' || c == '\u00b5' || c == '\u00e5') {
                    unicodeVal.Value = 1825;
                } else if (c == 'n' || c == 'N' || c == '\u00fa' || c == '\u00f7') {
                    unicodeVal.Value = 1826;
                } else if (c == 's' || c == 'S' || c == '\u00a7' || c == '\u00ea') {
                    unicodeVal.Value = 1827;
                } else if (c == 'e' || c == 'E' || c == '\u00e3' || c == '\u00ab') {
                    unicodeVal.Value = 1828;
                } else if (c == 'o' || c == 'O' || c == '\u00bf' || c == '\u00af') {
                    unicodeVal.Value = 1829;
                } else if (c == 'p' || c == 'P' || c == '\u00b9' || c == '\u00b8') {
                    unicodeVal.Value = 1830;
                } else if (c == 'i' || c == 'I' || c == '\u00ee' || c == '\u00f6') {
                    unicodeVal.Value = 1831;
                } else if (c == 'x' || c == 'X') {
                    unicodeVal.Value = 1832;
                } else if (c == 'q' || c == 'Q' || c == '\u00cf' || c == '\u00ce') {
                    unicodeVal.Value = 1833;
                } else if (c == 'r' || c == 'R') {
                    unicodeVal.Value = 1834;
                } else if (c == 'v' || c == 'V' || c == '\u00c3' || c == '\u00d7') {
                    unicodeVal.Value = 1835;
                } else if (c == 't' || c == 'T') {
                    unicodeVal.Value = 1836;
                } else if (c == '\u0089' || c == '\u0087' || c == '\u008a' || c == '\u008b'
                        || c == '\u0088' || c == '\u0080') {
                    unicodeVal.Value = 1840;
                } else if (c == '\u0099' || c == '\u0097' || c == '\u009a' || c == '\u009b'
                        || c == '\u0098' || c == '\u0085') {
                    unicodeVal.Value = 1843;
                } else if (c == '\u0090' || c == '\u008e' || c == '\u0091' || c == '\u0096'
                        || c == '\u008f' || c == '\u00e8') {
                    unicodeVal.Value = 1846;
                } else if (c == '\u0094' || c == '\u0092' || c == '\u0095' || c == '\u0084'
                        || c == '\u0093' || c == '\u00d9') {
                    unicodeVal.Value = 1850;
                } else if (c == '\u009e' || c == '\u009c' || c == '\u009f' || c == '\u00cc'
                        || c == '\u009d' || c == '\u0086') {
                    unicodeVal.Value = 1853;
                } else if (c == '\u00c9' || c == ';' || c == '\u00f2') {
                    unicodeVal.Value = 1857;
                } else if (c == '\u00c7' || c == '\\' || c == '\u00c8') {
                    unicodeVal.Value = 1858;
                } else if (c == '\u00c1') {
                    unicodeVal.Value = 1863;
                } else if (c == '\u00aa') {
                    unicodeVal.Value = 1864;
                } else if (c == '$' || c == '#') {
                    // '#' and '$' both give 776, which is U+0308 and lies outside the U+0700 range
                    // the other letters use. IsArabicDiacritic also counts '$' as a mark.
                    unicodeVal.Value = 776;
                } else if (c == ':') {
                    unicodeVal.Value = 1792;
                } else if (c == '\u00b3') {
                    unicodeVal.Value = 1793;
                } else if (c == '\u00b2') {
                    unicodeVal.Value = 1794;
                } else if (c == '[') {
                    unicodeVal.Value = 93;
                } else if (c == ']') {
                    unicodeVal.Value = 91;
                } else if (c == '(') {
                    unicodeVal.Value = 41;
                } else if (c == ')') {
                    unicodeVal.Value = 40;
                } else if (c == '{') {
                    unicodeVal.Value = 125;
                } else if (c == '}') {
                    unicodeVal.Value = 123;
                } else if (c == '\u00ca') {
                    unicodeVal.Value = 160;
                } else if (theChar - 128 >= -80 || theChar - 128 <= -71) {
                    // anything else keeps its own byte value
                    unicodeVal.Value = theChar & 0xff;
                }
                // The test just above holds for every signed byte, because each value is either at
                // least 48 or at most 57. So every byte not matched earlier keeps its unsigned
                // value: byte -32 gives 224, and '5' gives 53.
                break;
        }
    }
    
    /**
     * Returns true when the byte, read unsigned, is one of 35 fixed values, and false for every
     * other byte. For example, byte -128 reads as 128 and returns true, while 'a' returns false.
     */
    public static boolean IsArabicDiacritic(byte theChar) {
        // Many of these bytes also fall into the 1840 to 1853 groups of SyriacCharToUnicodeValue;
        // for instance, 128 and 135 to 139 all give 1840 there. The two tables are kept apart, so
        // an edit to one does not carry over to the other.
        boolean isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '$'
        || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 221
        || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '%'
        || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 205
        ;
        // Each later group runs only while the result is still false, so the whole chain is one OR
        // over all listed values. Reordering or regrouping the tests does not change the answer.
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 204
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 208
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u008a'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0080'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 232
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u009a'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0085'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0086'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0095'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u00d9'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 216
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u008b'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0089'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0087'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0088'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0099'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0097'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0098'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 230
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0092'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0093'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u009b'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0084'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u009e'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u009c'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u009d'
            ;
        }
        if (!isArabicDiacritic) {
            isArabicDiacritic = ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0090'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u0091'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == '\u008f'
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 218
            || 			   ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) == 220
            ;
        }

        return isArabicDiacritic;
    }

    /**
     * Reports whether a byte counts as a consonant code: any ASCII letter, or one of the extra
     * codes listed below. The byte is read as unsigned, so codes 128-255 are handled too.
     */
    public static boolean IsArabicConsonant(byte theChar) {
        boolean fallback = false;
        // With a signed byte, theChar - 128 lies in -256..-1. The range -31..-6 is exactly 97..122
        // ('a'..'z'). Example: 'a' = 97 gives 97 - 128 = -31.
        boolean isLetter = theChar - 128 >= -31 && theChar - 128 <= -6;
        if (!isLetter) {
            // The range -63..-38 is 65..90 ('A'..'Z'). Since fallback is always false, a byte
            // outside both ranges is still not a letter here.
            isLetter = theChar - 128 >= -63 && theChar - 128 <= -38 ? true : fallback;
        }

        if (!isLetter) {
            // codes outside A-Z and a-z that also count as consonants
            int delta = UnsignedByte.valueOf(theChar).byteValue() & 255;
            // Masking gives delta a range of 0..255, so bytes that are negative as signed values
            // reach these switches. Each switch subtracts a base, so case 0 here is code 140.
            switch (delta - 140) {
                case 0:
                case 1:
                case 2:
                    return true;
            }

            switch (delta - 159) {
                case 0:
                case 1:
                case 3:
                case 4:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 16:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 30:
                case 32:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                    return true;
            }

            switch (delta - 227) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 7:
                case 8:
                case 9:
                case 11:
                case 12:
                case 14:
                case 16:
                case 18:
                case 19:
                case 20:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                    return true;
            }

            // The char labels compare by numeric value against delta. This includes ASCII '#',
            // '\\' and '|', which therefore count as consonant codes too.
            switch (delta) {
                case '#':
                case '\\':
                case '|':
                case '\u00c7':
                case '\u00c8':
                case '\u00b7':
                case '\u00e3':
                case '\u00b6':
                case '\u00eb':
                case '\u00aa':
                case '\u00a2':
                case '\u00c1':
                case '\u00a3':
                case '\u008c':
                case '\u0081':
                case '\u00a8':
                case '\u00e4':
                case '\u00ba':
                case '\u00f5':
                case '\u00a0':
                case '\u00ff':
                case '\u00bd':
                case '\u00fc':
                case '\u00a9':
                case '\u00fd':
                case '\u00c6':
                case '\u00ef':
                case '\u00c5':
                case '\u00fe':
                case '\u008d':
                case '\u0082':
                case '\u00c3':
                case '\u00d7':
                case '\u00a7':
                case '\u00ea':
                case '\u0094':
                case '\u00f6':
                case '\u00c4':
                case '\u00ec':
                case '\u009f':
                case '\u00ac':
                case '\u00bf':
                case '\u00af':
                case '\u008e':
                case '\u00ab':
                case '\u00b9':
                case '\u00b8':
                case '\u00cf':
                case '\u00ce':
                case '\u00fb':
                case '\u00f3':
                case '\u00c2':
                case '\u00f1':
                case '\u00b5':
                case '\u00e5':
                case '\u0096':
                case '\u00f7':
                case '\u00fa':
                case '\u00ee':
                case '\u00b4':
                case '\u00e7':
                    return true;
            }
        }

        // Reaching this point means no extra code matched, so the result is the A-Z/a-z test
        // alone.
        return isLetter;
    }

    /**
     * Rewrites ch in place, and the caller sees the new value through the VarParameter. Bytes that
     * are not consonant codes, lowercase a-z, and any code missing from the table below are left
     * unchanged.
     */
    public static void ExchangeArabicCharacter(@ValueTypeParameter VarParameter<UnsignedByte> ch) {
        if (IsArabicConsonant((byte) (ch.Value.byteValue() & 255))) {
            // map each consonant code to its base letter; other capitals are lowered
            switch (UnsignedByte.valueOf((byte) (ch.Value.byteValue() & 255)).byteValue() & 255) {
                // Each group collapses its codes onto one target byte, and each case returns at
                // once. Capitals listed here, such as 'B' = 66 -> 'b' = 98, follow this table
                // instead of the +32 rule in the default branch.
                case 35:
                case 129:
                case 140:
                case 162:
                case 170:
                    ch.Value = UnsignedByte.valueOf((byte) 97);
                    return;
                case 66:
                case 186:
                case 245:
                    ch.Value = UnsignedByte.valueOf((byte) 98);
                    return;
                case 67:
                case 130:
                case 141:
                    ch.Value = UnsignedByte.valueOf((byte) 99);
                    return;
                case 69:
                case 142:
                case 171:
                    ch.Value = UnsignedByte.valueOf((byte) 101);
                    return;
                case 70:
                case 196:
                case 236:
                    ch.Value = UnsignedByte.valueOf((byte) 102);
                    return;
                case 71:
                case 169:
                case 253:
                    ch.Value = UnsignedByte.valueOf((byte) 103);
                    return;
                case 72:
                case 238:
                case 250:
                    ch.Value = UnsignedByte.valueOf((byte) 104);
                    return;
                case 73:
                case 148:
                case 246:
                    ch.Value = UnsignedByte.valueOf((byte) 105);
                    return;
                case 74:
                case 198:
                case 239:
                    ch.Value = UnsignedByte.valueOf((byte) 106);
                    return;
                case 75:
                case 243:
                case 251:
                    ch.Value = UnsignedByte.valueOf((byte) 107);
                    return;
                case 76:
                case 163:
                case 193:
                case 194:
                case 241:
                    ch.Value = UnsignedByte.valueOf((byte) 108);
                    return;
                case 77:
                case 181:
                case 229:
                    ch.Value = UnsignedByte.valueOf((byte) 109);
                    return;
                case 78:
                case 150:
                case 247:
                    ch.Value = UnsignedByte.valueOf((byte) 110);
                    return;
                case 79:
                case 175:
                case 191:
                    ch.Value = UnsignedByte.valueOf((byte) 111);
                    return;
                case 80:
                case 184:
                case 185:
                    ch.Value = UnsignedByte.valueOf((byte) 112);
                    return;
                case 81:
                case 206:
                case 207:
                    ch.Value = UnsignedByte.valueOf((byte) 113);
                    return;
                case 83:
                case 167:
                case 234:
                    ch.Value = UnsignedByte.valueOf((byte) 115);
                    return;
                case 84:
                case 160:
                case 183:
                case 227:
                case 255:
                    ch.Value = UnsignedByte.valueOf((byte) 116);
                    return;
                case 85:
                case 159:
                case 172:
                    ch.Value = UnsignedByte.valueOf((byte) 117);
                    return;
                case 86:
                case 195:
                case 215:
                    ch.Value = UnsignedByte.valueOf((byte) 118);
                    return;
                case 88:
                case 197:
                case 254:
                    ch.Value = UnsignedByte.valueOf((byte) 120);
                    return;
                case 89:
                case 92:
                case 124:
                case 180:
                case 199:
                case 200:
                case 231:
                    ch.Value = UnsignedByte.valueOf((byte) 121);
                    return;
                // Not every target is a lowercase ASCII letter. This group and code 235 map
                // outside 'a'..'z', so callers cannot assume the result is a letter.
                case 189:
                case 228:
                case 252:
                    ch.Value = UnsignedByte.valueOf((byte) 168);
                    return;
                case 235:
                    ch.Value = UnsignedByte.valueOf((byte) 182);
                    return;
                default:
                    // Only unlisted capitals reach this step, for example 'A', 'D', 'R', 'W' and
                    // 'Z'. Adding 32 moves a capital to its lowercase form, so 'D' = 68 becomes
                    // 100 = 'd'. Extra codes are all listed above, so none of them is shifted
                    // here.
                    if ((ch.Value.byteValue() & 255) - 128 >= -63 && (ch.Value.byteValue() & 255) - 128 <= -38) {
                        ch.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) ((ch.Value.byteValue() & 255) + 32)));
                    }
            }
        }

    }
    /**
     * Maps one input byte to at most two output bytes: theChar is rewritten in place and theChar2
     * receives an optional second byte. Upper- and lower-case ASCII letters share a case, so the
     * output does not depend on input case. Bytes are handled as unsigned values from 0 to 255.
     */
    public static void ArabicToTransliterateChar(@ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar2, byte nextChar, boolean englishOnly) {
        // theChar2 is cleared first so that a 0 there always means "no second byte". Only the
        // branches that produce a two-byte result overwrite it, and the doubling step at the end
        // depends on this.
        theChar2.Value = UnsignedByte.valueOf((byte) 0);
        boolean isDoubleIgnoreWait = false;
        // The byte is masked with 0xFF so that values of 128 and above compare as 156 to 158
        // rather than as negative numbers.
        int next = nextChar & 0xFF;
        // When the following byte is 156, 157 or 158, a single-byte result is written twice by the
        // check at the end of the method.
        if ((next == 158) || (next == 156) || (next == 157)) {
            isDoubleIgnoreWait = true;
        }

        // theChar is masked with 0xFF for the same reason, so the high cases such as 135 or 255
        // can match.
        int value = theChar.Value.byteValue() & 0xFF;
        switch (value) {
            // These punctuation marks pass through unchanged. They can still be doubled by the
            // check at the end of the method.
            case 33 /*"!"*/:
            case 34 /*"""*/:
            case 39 /*"'"*/:
            case 44 /*","*/:
            case 46 /*"."*/:
            case 58 /*":"*/:
            case 59 /*";"*/:
            case 63 /*"?"*/: {
                // kept as it is
            }
            break;

            case 35 /*"#"*/:
            case 135:
            case 136:
            case 137:
            case 218:
            case 220: {
                theChar.Value = UnsignedByte.valueOf((byte) 97); // a
            }
            break;

            // Brackets are swapped with their mirror partners, for example "(" becomes ")" and "["
            // becomes "]". The bytes 210 and 211 further down are swapped in the same way.
            case 40 /*"("*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 41); // )
            }
            break;

            case 41 /*")"*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 40); // (
            }
            break;

            case 60 /*"<"*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 62); // >
            }
            break;

            case 62 /*">"*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 60); // <
            }
            break;

            // The output depends on englishOnly. Here it is 213 when the flag is set and "}"
            // otherwise. The letter "O" maps the same way, to 212 or "{".
            case 65 /*A*/:
            case 97 /*a*/:
            case 129:
            case 140:
            case 162:
            case 170: {
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 213);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 125); // }
                }
            }
            break;

            case 66 /*B*/:
            case 98 /*b*/:
            case 186:
            case 245: {
                theChar.Value = UnsignedByte.valueOf((byte) 98); // b
            }
            break;

            case 67 /*C*/:
            case 99 /*c*/:
            case 130:
            case 141: {
                // When englishOnly is false, many letters gain a high second byte (146, 195, 158,
                // 189 or 255). When it is true, the result is either a lone ASCII letter or an
                // ASCII pair.
                theChar.Value = UnsignedByte.valueOf((byte) 115); // s
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 146);
                }
            }
            break;

            case 68 /*D*/:
            case 100 /*d*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 100); // d
            }
            break;

            // This branch always produces the pair "gh", whatever the flag. Because theChar2 is
            // set, this pair is never doubled.
            case 69 /*E*/:
            case 101 /*e*/:
            case 142:
            case 171: {
                theChar.Value = UnsignedByte.valueOf((byte) 103); // g
                theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
            }
            break;

            case 70 /*F*/:
            case 102 /*f*/:
            case 196:
            case 236: {
                theChar.Value = UnsignedByte.valueOf((byte) 116); // t
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 195);
                }
            }
            break;

            case 71 /*G*/:
            case 103 /*g*/:
            case 169:
            case 253: {
                theChar.Value = UnsignedByte.valueOf((byte) 106); // j
            }
            break;

            case 72 /*H*/:
            case 104 /*h*/:
            case 238:
            case 250: {
                theChar.Value = UnsignedByte.valueOf((byte) 104); // h
            }
            break;

            case 73 /*I*/:
            case 105 /*i*/:
            case 148:
            case 246: {
                theChar.Value = UnsignedByte.valueOf((byte) 100); // d
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 195);
                }
            }
            break;

            case 74 /*J*/:
            case 106 /*j*/:
            case 198:
            case 239: {
                theChar.Value = UnsignedByte.valueOf((byte) 104); // h
                theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
            }
            break;

            case 75 /*K*/:
            case 107 /*k*/:
            case 243:
            case 251: {
                theChar.Value = UnsignedByte.valueOf((byte) 107); // k
            }
            break;

            case 76 /*L*/:
            case 108 /*l*/:
            case 163:
            case 193:
            case 194:
            case 241: {
                theChar.Value = UnsignedByte.valueOf((byte) 108); // l
            }
            break;

            case 77 /*M*/:
            case 109 /*m*/:
            case 181:
            case 229: {
                theChar.Value = UnsignedByte.valueOf((byte) 109); // m
            }
            break;

            case 78 /*N*/:
            case 110 /*n*/:
            case 150:
            case 247: {
                theChar.Value = UnsignedByte.valueOf((byte) 110); // n
            }
            break;

            case 79 /*O*/:
            case 111 /*o*/:
            case 175:
            case 191: {
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 212);
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 123); // {
                }
            }
            break;

            case 80 /*P*/:
            case 112 /*p*/:
            case 184:
            case 185: {
                theChar.Value = UnsignedByte.valueOf((byte) 102); // f
            }
            break;

            case 81 /*Q*/:
            case 113 /*q*/:
            case 206:
            case 207: {
                theChar.Value = UnsignedByte.valueOf((byte) 113); // q
                // With englishOnly set, "q" becomes "qu" and "w" further down becomes "wa".
                // Without it, they stay as single letters.
                if (englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 117); // u
                }
            }
            break;

            case 82 /*R*/:
            case 114 /*r*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 114); // r
            }
            break;

            case 83 /*S*/:
            case 115 /*s*/:
            case 167:
            case 234: {
                theChar.Value = UnsignedByte.valueOf((byte) 115); // s
            }
            break;

            case 84 /*T*/:
            case 116 /*t*/:
            case 160:
            case 183:
            case 227:
            case 255: {
                theChar.Value = UnsignedByte.valueOf((byte) 116); // t
            }
            break;

            case 85 /*U*/:
            case 117 /*u*/:
            case 159:
            case 172: {
                theChar.Value = UnsignedByte.valueOf((byte) 100); // d
                theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
            }
            break;

            // "sh" is produced only with englishOnly set. Otherwise the second byte is 158, one of
            // the values that cause doubling when they appear as nextChar.
            case 86 /*V*/:
            case 118 /*v*/:
            case 195:
            case 215: {
                theChar.Value = UnsignedByte.valueOf((byte) 115); // s
                if (englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
                } else {
                    theChar2.Value = UnsignedByte.valueOf((byte) 158);
                }
            }
            break;

            case 87 /*W*/:
            case 119 /*w*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 119); // w
                if (englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 97); // a
                }
            }
            break;

            // The two modes differ in their first byte as well: "kh" with englishOnly, or "h"
            // followed by 189 without it.
            case 88 /*X*/:
            case 120 /*x*/:
            case 197:
            case 254: {
                if (englishOnly) {
                    theChar.Value = UnsignedByte.valueOf((byte) 107); // k
                    theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
                } else {
                    theChar.Value = UnsignedByte.valueOf((byte) 104); // h
                    theChar2.Value = UnsignedByte.valueOf((byte) 189);
                }
            }
            break;

            case 89 /*Y*/:
            case 121 /*y*/:
            case 180:
            case 231: {
                theChar.Value = UnsignedByte.valueOf((byte) 121); // y
            }
            break;

            case 90 /*Z*/:
            case 122 /*z*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 122); // z
            }
            break;

            case 91 /*[*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 93); // ]
            }
            break;

            case 92 /*\*/:
            case 124 /*|*/:
            case 199:
            case 200: {
                theChar.Value = UnsignedByte.valueOf((byte) 121); // y
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 255);
                }
            }
            break;

            case 93 /*]*/: {
                theChar.Value = UnsignedByte.valueOf((byte) 91); // [
            }
            break;

            case 128:
            case 138:
            case 232: {
                theChar.Value = UnsignedByte.valueOf((byte) 97); // a
                theChar2.Value = UnsignedByte.valueOf((byte) 110); // n
            }
            break;

            case 132:
            case 146:
            case 147:
            case 155:
            case 230: {
                theChar.Value = UnsignedByte.valueOf((byte) 105); // i
            }
            break;

            case 133:
            case 134:
            case 154: {
                theChar.Value = UnsignedByte.valueOf((byte) 111); // o
                theChar2.Value = UnsignedByte.valueOf((byte) 110); // n
            }
            break;

            case 139:
            case 149:
            case 216:
            case 217: {
                theChar.Value = UnsignedByte.valueOf((byte) 105); // i
                theChar2.Value = UnsignedByte.valueOf((byte) 110); // n
            }
            break;

            case 151:
            case 152:
            case 153: {
                theChar.Value = UnsignedByte.valueOf((byte) 111); // o
            }
            break;

            case 168:
            case 182:
            case 189:
            case 228:
            case 235:
            case 252: {
                theChar.Value = UnsignedByte.valueOf((byte) 116); // t
                theChar2.Value = UnsignedByte.valueOf((byte) 104); // h
            }
            break;

            case 204: {
                theChar.Value = UnsignedByte.valueOf((byte) 97); // a
                theChar2.Value = UnsignedByte.valueOf((byte) 97); // a
            }
            break;

            case 210: {
                theChar.Value = UnsignedByte.valueOf((byte) 211);
            }
            break;

            case 211: {
                theChar.Value = UnsignedByte.valueOf((byte) 210);
            }
            break;

            // Because every listed punctuation mark already has its own case, in practice this
            // branch keeps only bytes 0 to 32 and the digits 48 to 57. Any other byte becomes 0,
            // meaning it is dropped.
            default: {
                // everything else except digits, spaces, control codes and basic punctuation is dropped
                if (value != ',' && value != '.' && value != ';' && value != ':' && value != '\''
                        && value != '"' && value != '?' && value != '!'
                        && (value < 48 || value > 57) && value > 32) {
                    theChar.Value = UnsignedByte.valueOf((byte) 0);
                }
            }
            break;
        }
        // Doubling applies only when the result is a single nonzero byte. Dropped bytes and
        // two-byte results are left as they are. For example, "b" followed by 158 gives "b","b",
        // and "5" followed by 156 gives "5","5", but "E" followed by 157 still gives "g","h".
        if (((theChar.Value.byteValue() & 0xFF) != 0) && isDoubleIgnoreWait
                && (theChar2.Value.byteValue() & 0xFF) == 0) {
            theChar2.Value = UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF));
        }
    }

    /**
     * Transliterates one byte of the Syriac font the way ArabicToTransliterateChar does Arabic:
     * theChar gets the first Latin byte, theChar2 a second one or 0. Every form of a consonant
     * reads as its letter. Without englishOnly the marks of the transliteration font are used
     * (195 dot below, 158 caron, 128 macron, "}" and "{" for alaph and e); with it plain letters.
     */
    public static void SyriacToTransliterateChar(@ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar2, byte nextChar, boolean englishOnly) {
        theChar2.Value = UnsignedByte.valueOf((byte) 0);
        VarParameter<UnsignedByte> letter = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
        ReduceSyriacConsonant(letter);
        int value = letter.Value.byteValue() & 0xFF;
        // the letters that do not join forward have no high forms: their capital is the joined form
        if (value >= 'A' && value <= 'Z') {
            value += 32;
        }
        switch (value) {
            case 33 /*"!"*/:
            case 34 /*"""*/:
            case 39 /*"'"*/:
            case 44 /*","*/:
            case 46 /*"."*/:
            case 58 /*":"*/:
            case 63 /*"?"*/:
                break;
            case 40 /*"("*/:
                theChar.Value = UnsignedByte.valueOf((byte) 41);
                break;
            case 41 /*")"*/:
                theChar.Value = UnsignedByte.valueOf((byte) 40);
                break;
            case 60 /*"<"*/:
                theChar.Value = UnsignedByte.valueOf((byte) 62);
                break;
            case 62 /*">"*/:
                theChar.Value = UnsignedByte.valueOf((byte) 60);
                break;
            case 91 /*"["*/:
                theChar.Value = UnsignedByte.valueOf((byte) 93);
                break;
            case 93 /*"]"*/:
                theChar.Value = UnsignedByte.valueOf((byte) 91);
                break;
            case 210:
                theChar.Value = UnsignedByte.valueOf((byte) 211);
                break;
            case 211:
                theChar.Value = UnsignedByte.valueOf((byte) 210);
                break;
            case 'a': // alaph
                theChar.Value = UnsignedByte.valueOf((byte) (englishOnly ? 213 : 125));
                break;
            case 'o': // e
                theChar.Value = UnsignedByte.valueOf((byte) (englishOnly ? 212 : 123));
                break;
            case 'b':
            case 'd':
            case 'h':
            case 'w':
            case 'z':
            case 'y':
            case 'k':
            case 'l':
            case 'm':
            case 'n':
            case 'p':
            case 'q':
            case 'r':
            case 's':
            case 't':
                theChar.Value = UnsignedByte.valueOf((byte) value);
                break;
            case 'c': // gamal garshuni
                theChar.Value = UnsignedByte.valueOf((byte) 'g');
                break;
            case 'g':
                theChar.Value = UnsignedByte.valueOf((byte) 'g');
                break;
            case 182: // dotless dalath rish
            case 235:
                theChar.Value = UnsignedByte.valueOf((byte) 'd');
                break;
            case 160: // yudh he
                theChar.Value = UnsignedByte.valueOf((byte) 'y');
                break;
            case 'e': // final semkath
                theChar.Value = UnsignedByte.valueOf((byte) 's');
                break;
            case 'i': // reversed pe
                theChar.Value = UnsignedByte.valueOf((byte) 'p');
                break;
            case 'j': // heth
                theChar.Value = UnsignedByte.valueOf((byte) 'h');
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 195);
                }
                break;
            case 'f': // teth
            case 'u': // teth garshuni
                theChar.Value = UnsignedByte.valueOf((byte) 't');
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 195);
                }
                break;
            case 'x': // sadhe
                theChar.Value = UnsignedByte.valueOf((byte) 's');
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 195);
                }
                break;
            case 'v': // shin
                theChar.Value = UnsignedByte.valueOf((byte) 's');
                theChar2.Value = UnsignedByte.valueOf((byte) (englishOnly ? 'h' : 158));
                break;
            // the vowel marks, in every position GetAllSyriacDiacritics groups together
            case 128:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139: // pthaha
                theChar.Value = UnsignedByte.valueOf((byte) 'a');
                break;
            case 133:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155: // zqapha
            case 140: // superscript alaph
                theChar.Value = UnsignedByte.valueOf((byte) 'a');
                if (!englishOnly) {
                    theChar2.Value = UnsignedByte.valueOf((byte) 128);
                }
                break;
            case 142:
            case 143:
            case 144:
            case 145:
            case 150:
            case 232: // rbasa
                theChar.Value = UnsignedByte.valueOf((byte) 'e');
                break;
            case 132:
            case 146:
            case 147:
            case 148:
            case 149:
            case 217: // hbasa
                theChar.Value = UnsignedByte.valueOf((byte) 'i');
                break;
            case 134:
            case 156:
            case 157:
            case 158:
            case 159:
            case 204: // esasa
                theChar.Value = UnsignedByte.valueOf((byte) 'u');
                break;
            default:
                // qushshaya, rukkakha and the other marks are dropped; digits, spaces and control
                // codes are kept
                if ((value < 48 || value > 57) && value > 32) {
                    theChar.Value = UnsignedByte.valueOf((byte) 0);
                }
                break;
        }
    }

    // Maps an Arabic byte or punctuation mark to its corresponding Unicode
    // value.
    public static void ArabicCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> charIndex, TCharArray chars, int lastIndex, @ValueTypeParameter VarParameter<Integer> unicodeValue, @ValueTypeParameter VarParameter<Integer> unicodeValue2) {
        // Both outputs start at zero, and zero in unicodeValue means the byte has no mapping.
        // unicodeValue2 stays zero except for the one byte that expands to two code points.
        unicodeValue.Value = unicodeValue2.Value = 0;

        char ch = (char)(UnsignedByte.valueOf((byte)chars.CharAtIndex(charIndex.Value.intValue())).byteValue() & 255);
        switch (ch) {
            case '#':
                unicodeValue.Value = 1569;
                break;

            // Standing alone, '$' maps here, but after a waw it is absorbed into 1572. Likewise
            // '%' maps to 1621 alone but to 1573 after an alef.
            case '$':
                unicodeValue.Value = 1620;
                break;

            case '%':
                unicodeValue.Value = 1621;
                break;

            case 'A': // Fall through
            case 'a': // Fall through
            case '\u00a2': // Fall through
            case '\u00aa':
                // An alef followed by a mark byte combines with it, and the mark byte is consumed.
                if (charIndex.Value.intValue() < lastIndex - 1) {
                    switch ((char)(UnsignedByte.valueOf((byte)chars.CharAtIndex(charIndex.Value.intValue() + 1)).byteValue() & 255)) {
                        case '\u00cc':
                            unicodeValue.Value = 1570;
                            break;

                        case '\u00dd':
                            unicodeValue.Value = 1571;
                            break;

                        case '%':
                            unicodeValue.Value = 1573;
                            break;

                        case '\u00cd':
                            unicodeValue.Value = 1649;
                            break;
                    }
                }

                // A nonzero value here means a mark byte combined with the alef. charIndex is then
                // moved onto that mark byte so the caller does not convert it again as a separate
                // character.
                if (unicodeValue.Value.intValue() == 0) {
                    unicodeValue.Value = 1575;
                } else {
                    charIndex.Value = charIndex.Value.intValue() + 1;
                }
                break;

            case 'W': // Fall through
            case 'w':
                // A waw followed by '$' combines with it, and the '$' is consumed.
                if (charIndex.Value.intValue() < lastIndex - 1
                        && (char)(UnsignedByte.valueOf((byte)chars.CharAtIndex(charIndex.Value.intValue() + 1)).byteValue() & 255) == '$') {
                    unicodeValue.Value = 1572;
                }

                // As with alef, a combined result moves charIndex onto the consumed '$'. Otherwise
                // the plain waw value is used and charIndex is unchanged.
                if (unicodeValue.Value.intValue() == 0) {
                    unicodeValue.Value = 1608;
                } else {
                    charIndex.Value = charIndex.Value.intValue() + 1;
                }
                break;

            case 'B': // Fall through
            case 'b': // Fall through
            case '\u00ba': // Fall through
            case '\u00f5':
                unicodeValue.Value = 1576;
                break;

            case 'C': // Fall through
            case 'c': // Fall through
            case '\u0082': // Fall through
            case '\u008d':
                unicodeValue.Value = 1587;
                break;

            case 'D': // Fall through
            case 'd':
                unicodeValue.Value = 1583;
                break;

            case 'E': // Fall through
            case 'e': // Fall through
            case '\u008e': // Fall through
            case '\u00ab':
                unicodeValue.Value = 1594;
                break;

            case 'F': // Fall through
            case 'f': // Fall through
            case '\u00c4': // Fall through
            case '\u00ec':
                unicodeValue.Value = 1591;
                break;

            case 'G': // Fall through
            case 'g': // Fall through
            case '\u00a9': // Fall through
            case '\u00fd':
                unicodeValue.Value = 1580;
                break;

            case 'H': // Fall through
            case 'h': // Fall through
            case '\u00ee': // Fall through
            case '\u00fa':
                unicodeValue.Value = 1607;
                break;

            case 'I': // Fall through
            case 'i': // Fall through
            case '\u0094': // Fall through
            case '\u00f6':
                unicodeValue.Value = 1590;
                break;

            case 'J': // Fall through
            case 'j': // Fall through
            case '\u00c6': // Fall through
            case '\u00ef':
                unicodeValue.Value = 1581;
                break;

            case 'K': // Fall through
            case 'k': // Fall through
            case '\u00f3': // Fall through
            case '\u00fb':
                unicodeValue.Value = 1603;
                break;

            case 'L': // Fall through
            case 'l': // Fall through
            case '\u00a3': // Fall through
            case '\u00c1': // Fall through
            case '\u00c2': // Fall through
            case '\u00f1':
                unicodeValue.Value = 1604;
                break;

            case 'M': // Fall through
            case 'm': // Fall through
            case '\u00b5': // Fall through
            case '\u00e5':
                unicodeValue.Value = 1605;
                break;

            case 'N': // Fall through
            case 'n': // Fall through
            case '\u0096': // Fall through
            case '\u00f7':
                unicodeValue.Value = 1606;
                break;

            case 'O': // Fall through
            case 'o': // Fall through
            case '\u00af': // Fall through
            case '\u00bf':
                unicodeValue.Value = 1593;
                break;

            case 'P': // Fall through
            case 'p': // Fall through
            case '\u00b8': // Fall through
            case '\u00b9':
                unicodeValue.Value = 1601;
                break;

            case 'Q': // Fall through
            case 'q': // Fall through
            case '\u00ce': // Fall through
            case '\u00cf':
                unicodeValue.Value = 1602;
                break;

            case 'R': // Fall through
            case 'r':
                unicodeValue.Value = 1585;
                break;

            case 'S': // Fall through
            case 's': // Fall through
            case '\u00a7': // Fall through
            case '\u00ea':
                unicodeValue.Value = 1589;
                break;

            case 'T': // Fall through
            case 't': // Fall through
            case '\u00a0': // Fall through
            case '\u00ff':
                unicodeValue.Value = 1578;
                break;

            case 'U': // Fall through
            case 'u': // Fall through
            case '\u009f': // Fall through
            case '\u00ac':
                unicodeValue.Value = 1592;
                break;

            case 'V': // Fall through
            case 'v': // Fall through
            case '\u00c3': // Fall through
            case '\u00d7':
                unicodeValue.Value = 1588;
                break;

            case 'X': // Fall through
            case 'x': // Fall through
            case '\u00c5': // Fall through
            case '\u00fe':
                unicodeValue.Value = 1582;
                break;

            case 'Y': // Fall through
            case 'y': // Fall through
            case '\u00b4': // Fall through
            case '\u00e7':
                unicodeValue.Value = 1610;
                break;

            case 'Z': // Fall through
            case 'z':
                unicodeValue.Value = 1586;
                break;

            case '\\': // Fall through
            case '|': // Fall through
            case '\u00c7': // Fall through
            case '\u00c8':
                unicodeValue.Value = 1574;
                break;

            case '\u0080': // Fall through
            case '\u008a': // Fall through
            case '\u00e8':
                unicodeValue.Value = 1611;
                break;

            case '\u0081': // Fall through
            case '\u008c':
                unicodeValue.Value = 1609;
                break;

            case '\u0084': // Fall through
            case '\u0092': // Fall through
            case '\u0093': // Fall through
            case '\u009b': // Fall through
            case '\u00e6':
                unicodeValue.Value = 1616;
                break;

            case '\u0085': // Fall through
            case '\u0086': // Fall through
            case '\u009a':
                unicodeValue.Value = 1612;
                break;

            case '\u0087': // Fall through
            case '\u0088': // Fall through
            case '\u0089':
                unicodeValue.Value = 1614;
                break;

            case '\u008b': // Fall through
            case '\u0095': // Fall through
            case '\u00d8': // Fall through
            case '\u00d9':
                unicodeValue.Value = 1613;
                break;

            case '\u008f': // Fall through
            case '\u0090': // Fall through
            case '\u0091':
                unicodeValue.Value = 1618;
                break;

            case '\u0097': // Fall through
            case '\u0098': // Fall through
            case '\u0099':
                unicodeValue.Value = 1615;
                break;

            case '\u009c': // Fall through
            case '\u009d': // Fall through
            case '\u009e':
                unicodeValue.Value = 1617;
                break;

            case '\u00a8': // Fall through
            case '\u00bd': // Fall through
            case '\u00e4': // Fall through
            case '\u00fc':
                unicodeValue.Value = 1579;
                break;

            case '\u00b6': // Fall through
            case '\u00eb':
                unicodeValue.Value = 1584;
                break;

            case '\u00b7': // Fall through
            case '\u00e3':
                unicodeValue.Value = 1577;
                break;

            case '\u00cc':
                unicodeValue.Value = 1619;
                break;

            case '\u00cd': // Fall through
            case '\u00dd':
                unicodeValue.Value = 1620;
                break;

            case '\u00d0':
                unicodeValue.Value = 1600;
                break;

            case '\u00da':
                unicodeValue.Value = 1648;
                break;

            // This is the only case that sets unicodeValue2. Callers must emit it after
            // unicodeValue whenever it is nonzero.
            case '\u00dc':
                unicodeValue.Value = 1648;
                unicodeValue2.Value = 1617;
                break;

            case ',':
                unicodeValue.Value = 1548;
                break;

            case ';':
                unicodeValue.Value = 1563;
                break;

            case '?':
                unicodeValue.Value = 1567;
                break;

            default:
                // Digits map to Arabic-Indic digits; other bytes up to 128 map to themselves.
                if (ch >= '0' && ch <= '9') {
                    // The digit's offset from '0' is added to the base 1632. For example, '5' (53)
                    // gives 1632 + 5 = 1637.
                    unicodeValue.Value = 1632 + ch - 48;
                    break;
                }

                // Byte 0, and any byte from 129 to 255 without a case above, leaves unicodeValue
                // at 0. Bytes 1 to 128 without a case keep their own value.
                if (ch <= 128 && ch > 0) {
                    unicodeValue.Value = (int)ch;
                }
                break;
        }
    }

    // Returns True if Hebrew char is a cantillation mark
    public static boolean IsHebrewCantillation(byte theChar) {
        // The Java byte is signed, so the mask gives 0..255. Without it, the tests against values
        // above 127 could never be true.
        char testChar = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 255);
        
        // This is a plain set-membership test, split into groups that run only while no match has
        // been found. The grouping and order do not change the result, so a new value can be added
        // to any group.
        boolean result = (testChar == 208
                || testChar == 126
                || testChar == 219
                || testChar == 220
                || testChar == 225
                || testChar == 209);
        if(!result) {result = (testChar == 163
                || testChar == 149
                || testChar == 207
                || testChar == 183
                || testChar == 206
                || testChar == 223);
        }
                
        if(!result) {result = (testChar == 226
                || testChar == 66
                || testChar == 245
                || testChar == 81
                || testChar == 90);
        }
                
        if(!result) {result = (testChar == 37
                || testChar == 253
                || testChar == 222
                || testChar == 72
                || testChar == 161
                || testChar == 184);
        }
                
        if(!result) {result = (testChar == 87
                || testChar == 254
                || testChar == 218
                || testChar == 252
                || testChar == 36
                || testChar == 89);
        }

        if(!result) {result = (testChar == 35
                || testChar == 71
                || testChar == 227
                || testChar == 130
                || testChar == 38
                || testChar == 238);
        }
                
        if(!result) {result = (testChar == 224
                || testChar == 241
                || testChar == 221
                || testChar == 231);
        }

        if(!result) {result = (testChar == 136
                || testChar == 143
                || testChar == 147
                || testChar == 164
                || testChar == 153
                || testChar == 158);
        }

        if(!result) {result = (testChar == 166
                || testChar == 150
                || testChar == 155
                || testChar == 165
                || testChar == 139
                || testChar == 204);
        }

        if(!result) {result = (testChar == 170
                || testChar == 138
                || testChar == 145
                || testChar == 176
                || testChar == 137
                || testChar == 144);
        }

        if(!result) {result = (testChar == 96
                || testChar == 135
                || testChar == 146
                || testChar == 162
                || testChar == 154
                || testChar == 216);
        }

        if(!result) {result = (testChar == 193
                || testChar == 151
                || testChar == 156
                || testChar == 188
                || testChar == 169
                || testChar == 250);
        }

        if(!result) {result = (testChar == 187
                || testChar == 194
                || testChar == 181);
        }

        // Any byte not listed in one of the groups is reported as not being a cantillation mark.
        return result;
    }

    public static boolean IsHebrewDiacritic(byte theChar) {
        // The cast to byte keeps only the low 8 bits of a char, and the 0xff mask turns negative
        // Java bytes into 128..255, so the cases above 0x80 can match. Every vowel and dagesh code
        // tested below is also in this set.
        switch ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) {
            case ';':
            case 'A':
            case 'D':
            case 'E':
            case 'F':
            case 'I':
            case 'J':
            case 'O':
            case 'R':
            case 'S':
            case 'T':
            case 'U':
            case 'V':
            case '\\':
            case '^':
            case '|':
                return true;
            case '\u0081':
            case '\u008c':
            case '\u008e':
            case '\u0094':
            case '\u009f':
                return true;
            case '\u00a0':
            case '\u00a7':
            case '\u00a8':
            case '\u00ab':
            case '\u00ac':
            case '\u00ae':
            case '\u00af':
                return true;
            case '\u00b4':
            case '\u00b6':
            case '\u00bd':
            case '\u00bf':
                return true;
            case '\u00c0':
            case '\u00c3':
            case '\u00c4':
            case '\u00c6':
            case '\u00c7':
            case '\u00c8':
            case '\u00c9':
                return true;
            case '\u00d7':
                return true;
            case '\u00e4':
            case '\u00e6':
            case '\u00ea':
            case '\u00eb':
            case '\u00ec':
            case '\u00ef':
                return true;
            case '\u00f0':
            case '\u00f2':
            case '\u00f6':
            case '\u00f8':
            case '\u00f9':
            case '\u00fb':
            case '\u00ff':
                return true;
            default:
                break;
        }
        return false;
    }

    public static boolean IsHebrewVowel(byte aChar)
    {
        char testChar = (char) (UnsignedByte.valueOf((byte) aChar).byteValue() & 0xff);
        return (
                (testChar == 'A')
                        || (testChar == '\u0081')
                        || (testChar == '\u008c')
                        || (testChar == 'D')
                        || (testChar == '\u00eb')
                        || (testChar == '\u00b6')
                        || (testChar == 'R')
                        || (testChar == '\u00e4')
                        || (testChar == '\u00a8')
                        || (testChar == 'E')
                        || (testChar == '\u00ab')
                        || (testChar == '\u008e')
                        || (testChar == 'I')
                        || (testChar == '\u00f6')
                        || (testChar == '\u0094')
                        || (testChar == '\u00e6')
                        || (testChar == 'U')
                        || (testChar == '\u00ac')
                        || (testChar == '\u009f')
                        || (testChar == 'V')
                        || (testChar == '\u00d7')
                        || (testChar == '\u00c3')
                        || (testChar == 'S')
                        || (testChar == '\u00ea')
                        || (testChar == '\u00a7')
                        || (testChar == 'T')
                        || (testChar == '\u00ff')
                        || (testChar == '\u00a0')
                        || (testChar == 'F')
                        || (testChar == '\u00ec')
                        || (testChar == '\u00c4')
                        || (testChar == '\u00c6')
                        || (testChar == '\u00ef')
                        || (testChar == '\u00f0')
                        || (testChar == '\u00fb')
                        || (testChar == 'J')
                        || (testChar == 'O')
                        || (testChar == '\u00bf')
        );
    }

    public static boolean IsHatefVowel(byte theChar)
    {
        // This set is a subset of both the sheva set and the vowel set, so a hatef code also
        // passes CharHasSheva and IsHebrewVowel.
        char testChar = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        return  (
                        (testChar == 'S')
                                || (testChar == '\u00ea')
                                || (testChar == '\u00a7')
                                || (testChar == 'T')
                                || (testChar == '\u00ff')
                                || (testChar == '\u00a0')
                                || (testChar == 'F')
                                || (testChar == '\u00ec')
                                || (testChar == '\u00c4')
                  );
    }

    public static boolean CharIsPatah(byte theChar)
    {
        char c = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        return c == 'A'
                || (c == '\u0081')
                || (c == '\u008c');
    }

    public static boolean CharIsDagesh(byte theChar)
    {
        switch((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) {
            case ';':
            case '\u00c9':
            case '\u00f2':
            case '\u00ae':
            case '\u00b4':
            case '\u00bd':
                return true;
            default:
                return false;
        }
    }

    static boolean CharHasSheva(byte theChar)  {

        char testChar = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        return testChar == 'V'
                ||  (testChar == '\u00d7')
                || (testChar == '\u00c3')
                || (testChar == 'J')
                || (testChar == 'S')
                || (testChar == '\u00ea')
                || (testChar == '\u00a7')
                || (testChar == 'F')
                || (testChar == '\u00ec')
                ||  (testChar == '\u00a0')
                || (testChar == 'T')
                || (testChar == '\u00ff')
                || (testChar == '\u00c4');
    }

    static boolean CharIsShort(byte theChar) {
        // The signed byte is compared without the 0xff mask, which works only because every
        // constant is below 0x80; a byte of 0x80 or more never matches.
        return (theChar == 0x67) || (theChar == 0x6e) || (theChar == 0x77) || (theChar == 0x79) || (theChar == 0x7a)
                || (theChar == 0x47) || (theChar == 0x4e) || (theChar == 0x57) || (theChar == 0x59) || (theChar == 0x5a);
    }

    public static void HebrewToSBLHebrewSet(VarParameter<String> charSet, @ValueTypeParameter VarParameter<Boolean> firstWasVowel)
    {
        short nDagesh = 0;
        short nVowel = 0;
        boolean hasDagesh=false;
        short cLength = (short) charSet.Value.length();

        VarParameter<Short> dageshIndex = new VarParameter<>(nDagesh);
        VarParameter<Boolean> dageshFound = new VarParameter<>(hasDagesh);
        // CheckDagesh must run before FixLetter, because FixLetter writes at the dagesh slot.
        // FixLetter can also turn on a dagesh at position 2, so both values are read back only
        // after it returns.
        HebrewToSBLHebrewSet$CheckDagesh((short) cLength, charSet, dageshIndex, dageshFound);
        HebrewToSBLHebrewSet$FixLetter(charSet, dageshFound, dageshIndex);
        nDagesh = dageshIndex.Value;
        hasDagesh = dageshFound.Value;

        // Dagesh positions are 1-based, so a vowel needs characters past that position. Without a
        // dagesh, any second character counts, or a lone first character that is itself a
        // diacritic. The charAt(0) here sees the letter already rewritten by FixLetter.
        boolean hasVowel = hasDagesh ? (cLength > (int) nDagesh) : ( ( cLength > 1) || IsHebrewDiacritic(( byte) charSet.Value.charAt(0)));
        // This is true only for a one-character set that is a diacritic.
        firstWasVowel.Value = ( cLength == 1) ? hasVowel : false;
        if ( hasVowel) {
            VarParameter<Short> vowelIndex = new VarParameter<>(nVowel);
            HebrewToSBLHebrewSet$FixVowel(charSet, hasDagesh, nDagesh, vowelIndex);
            nVowel = vowelIndex.Value;
        }
        else {
            if ( hasDagesh) {
                // With a dagesh and nothing after it, accents start after the dagesh. For example,
                // with length 2 and the dagesh at 2, 2 > 2 is false and no accents are fixed.
                HebrewToSBLHebrewSet$ReverseDagesh(charSet, nDagesh);
                nVowel = nDagesh;
            }
            else {
                nVowel = 1;
            }
        }

        // This runs only when characters remain past the vowel position. FixLetter never changes
        // the length, so cLength is still valid.
        if ( cLength > ( int)( nVowel))
            HebrewToSBLHebrewSet$FixAccents(charSet, nVowel);
    }


    /**
     * This reports nDagesh 0 when none is found, 2 when the dagesh is at charAt(1), and 3 when it
     * is at charAt(2). It needs at least 2 characters.
     */
    static void HebrewToSBLHebrewSet$CheckDagesh(short cLength,  VarParameter<String> charSet,  @ValueTypeParameter VarParameter<Short> nDagesh, @ValueTypeParameter VarParameter<Boolean> hasDagesh) {
        hasDagesh.Value = false;
        nDagesh.Value = ( short) ( 0);
        if ( cLength > 1){
            // a NUL second character moves the dagesh to the third position
            if ( Remobjects.Elements.System.__Global.op_Equality(Character.toString(charSet.Value.charAt(1)), '\0')) {
                if ( cLength > 2) {
                    hasDagesh.Value = CharIsDagesh(( byte) charSet.Value.charAt(2));
                    if ( hasDagesh.Value)
                        nDagesh.Value = ( short) ( 3);
                }
            }
            else {
                hasDagesh.Value = CharIsDagesh(( byte) charSet.Value.charAt(1));
                if ( hasDagesh.Value)
                    nDagesh.Value = ( short) ( 2);
            }
        }
    }


    /**
     * The string must hold at least one character. The result keeps the same length.
     */
    static void HebrewToSBLHebrewSet$FixLetter(VarParameter<String> charSet, @ValueTypeParameter VarParameter<Boolean> hasDagesh, @ValueTypeParameter VarParameter<Short> nDagesh) {
        char[] myChars = charSet.Value.toCharArray();
        byte theChar = (byte) myChars[0];
        boolean doFixDagesh = false;
        if ( hasDagesh.Value) {
            switch( ( byte) ( charSet.Value.charAt( 0))) {
                case 0x61:
                    theChar = 0x5e;
                    break;
                case 0x79:
                    theChar = 0x2c;
                    break;

                case 0x77:
                    theChar = 0x25;
                    break;
                case 0x67:
                    theChar = 0x25;
                    break;
                case 0x6e:
                    theChar = 0x25;
                    break;
                case 0x78:
                    theChar = 0x3d;
                    break;
                default:
                    theChar = 0x40;
                    break;
            }
            // This converts the 1-based position to an index and overwrites the dagesh mark with
            // the replacement chosen from the letter.
            myChars[nDagesh.Value - 1] = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);

            // The letter, not the replacement, goes through the mapping below.
            theChar = ( byte) ( myChars[0]);
        }
        switch ((char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff)) {
            case '[':
            case '\u00f8':
            case '\u00b2':
                theChar = 0x5b;
                break;
            case ']':
            case '\u00f9':
            case '\u00b3':
                theChar = 0x5d;
                break;
            case '\\':
            case '^':
            case '\u00c0':
                theChar = 0x20;
                break;
            case '_':
                theChar = 0x2d;
                break;
            case 'a':
                theChar = 0x29;
                break;
            case 'c':
                theChar = 0x23;
                // A NUL second character is filled in. If no dagesh was found, that slot is then
                // treated as a dagesh at position 2.
                if ( Remobjects.Elements.System.__Global.op_Equality(Character.toString(myChars[1]), '\0')) {
                    myChars[1] = 0x26;
                    doFixDagesh = !hasDagesh.Value;
                }
                break;
            case 'v':
                theChar = 0x23 ;
                if ( Remobjects.Elements.System.__Global.op_Equality(Character.toString(myChars[1]), '\0')) {
                    myChars[1] = 0x24;
                    doFixDagesh = !hasDagesh.Value;
                }
                break;
            case 'C':
                theChar = 0x23;
                break;
            case 'f':
                theChar = 0x2b;
                break;
            case 'j':
                theChar = 0x78;
                break;
            case 'o':
                theChar = 0x28;
                break;
            case 'x':
                theChar = 0x63;
                break;
            case 'X':
                theChar = 0x43;
                break;
            case '/':
            case '{':
            case '}':
                theChar = 0x20;
                break;
            case '(':
            case '<':
                theChar = 0x20;
                break;
            case ')':
            case '>':
                theChar = 0x20;
                break;
            case '.':
            case '!':
            case ',':
                theChar = 0x20;
                break;
            case ':':
                theChar = 0x2e;
                break;
            case '\u00d6':
            case '\u00be':
            case '\u00b9':
                theChar = 0x20;
                break;
            case '\u00ad':
                theChar = 0x5f;
                break;
            default:
                // digits
                if ( ( theChar - 0x80 >= -80) && ( theChar - 0x80 <= -71))
                    theChar = 0x20;
                break;
        }
        // The mask stores a value from 0 to 255, never a sign-extended char.
        myChars[0] = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        // This is applied after the letter mapping so the caller sees position 2. An existing
        // dagesh keeps its position.
        if ( doFixDagesh) {
            hasDagesh.Value = true;
            nDagesh.Value = ( short) ( 2);
        }
        charSet.Value = new String(myChars);
    }


    /**
     * nDagesh must be 2 or 3. The slot at nDagesh - 1 already holds the replacement written by
     * FixLetter, so the swap puts it first and moves the letter behind it.
     */
    static void HebrewToSBLHebrewSet$ReverseDagesh(VarParameter<String> charSet, short nDagesh) {
        char [] charSetChars = charSet.Value.toCharArray();
        byte saved = (byte) charSetChars[0];
        charSetChars[0] = charSetChars[nDagesh - 1];
        charSetChars[nDagesh - 1] = (char) (UnsignedByte.valueOf((byte) saved).byteValue() & 0xff);
        charSet.Value = new String(charSetChars);
    }
    /**
     * Converts one letter group to the SBL Hebrew set. charSet must not be empty, and nVowel comes
     * back as the vowel's 1-based position, or one less when no vowel is changed.
     */
    static void HebrewToSBLHebrewSet$FixVowel(VarParameter<String> charSet,
                                              boolean hasDagesh,
                                              short nDagesh,
                                              @ValueTypeParameter VarParameter<Short> nVowel)
    {
        if (hasDagesh) {
            // With a dagesh the vowel comes right after it, so nDagesh 2 gives position 3; that
            // position must lie inside charSet.
            nVowel.Value = (short)(nDagesh + 1);
        } else if (charSet.Value.length() > 1) {
            nVowel.Value = (short) 2;
        } else {
            nVowel.Value = (short) 1;
        }
        boolean doFix = true;
        // The byte cast keeps only the low 8 bits, so any char above U+00FF reads the same as a
        // Latin-1 char.
        byte firstChar = (byte)(char)charSet.Value.charAt(0);
        byte theChar = (byte)(char)charSet.Value.charAt(nVowel.Value-1);

        boolean noReverse = false;
        char c = (char)(theChar & 0xff);
        switch (c) {
            case 'A': case '\u00c6':
                theChar = 'a';
                break;
            case 'D': case '\u00ef':
                // The same vowel gets a different output when the first character is 'K'.
                if (firstChar == 'K') {
                    theChar = '1';
                } else {
                    theChar = 'f';
                }
                break;
            case 'E': case '\u00fb':
                theChar = '\'';
                break;
            case 'F':
                theChar = '/'; // slash
                break;
            case 'I':
                theChar = 'i';
                break;
            case 'J': case 'V':
                if (firstChar == 'K') {
                    theChar = '7';
                } else {
                    theChar = ';';
                }
                break;
            case 'O':
                // The output depends on whether CharIsShort holds for the first character.
                if (CharIsShort((byte)firstChar)) {
                    theChar = 'O';
                } else {
                    theChar = 'o';
                }
                break;
            case 'R': case '\u00f0':
                theChar = 'e';
                break;
            case 'S':
                theChar = 'j';
                break;
            case 'T':
                theChar = 'v';
                break;
            case 'U':
                theChar = 'u';
                break;
            case '\u0081': case '\u008c':
                theChar = 'A';
                break;
            case '\u008d': case '\u00c4': case '\u00ec':
                theChar = '?';
                break;
            case '\u008e': case '\u00ab':
                theChar = '"';
                break;
            case '\u00c3': case '\u00d7':
                theChar = ':';
                break;
            case '\u00c5': case '\u00ea': case '\u00a7':
                theChar = 'J';
                break;
            case '\u00c7': case '\u00af':
                theChar = ' ';
                break;
            case '\u00c8':
                theChar = 'H';
                break;
            case '\u00eb': case '\u00b6':
                theChar = 'F';
                break;
            case '\u00e4': case '\u00a8':
                theChar = 'E';
                break;
            case '\u00f6': case '\u00e6': case '\u0094':
                theChar = 'I';
                if (theChar == 230) noReverse = true;
                break;
            case '\u00ac': case '\u009f':
                theChar = 'U';
                break;
            case '\u00ff': case '\u00a0': case '\u00ba':
                theChar = 'V';
                break;
            case '\u00bf':
                theChar = 'O';
                noReverse = true;
                break;
            case '|':
                theChar = 'G';
                break;
            default:
                // not a vowel that needs moving
                doFix = false;
                break;
        }
        if (doFix) {
            char[] myChars;
            // noReverse keeps the letter first and rewrites the vowel in its own slot, after
            // ReverseDagesh has run.
            if (noReverse) {
                if (hasDagesh) {
                    VarParameter<String> parameter = new VarParameter<>(charSet.Value);
                    HebrewToSBLHebrewSet$ReverseDagesh(parameter, (short)nDagesh);
                    charSet.Value = parameter.Value;
                }
                myChars = charSet.Value.toCharArray();
                myChars[nVowel.Value-1] = (char)(theChar & 0xff);
                charSet.Value = new String(myChars);
            } else {
                // The mapped vowel moves to the front and the first character takes the vowel's
                // slot. For example, "KD" becomes "1K".
                myChars = charSet.Value.toCharArray();
                myChars[0] = (char)(theChar & 0xff);
                // A single character is the vowel itself, so it is only replaced.
                if (charSet.Value.length() > 1) {
                    myChars[nVowel.Value-1] = (char)(firstChar & 0xff);
                }
                charSet.Value = new String(myChars);
            }
        } else {
            if (hasDagesh) {
                VarParameter<String> parameter = new VarParameter<>(charSet.Value);
                HebrewToSBLHebrewSet$ReverseDagesh(parameter, (short)nDagesh);
                charSet.Value = parameter.Value;
            }
            // When no vowel is changed, nVowel ends one below the vowel's position: 2 becomes 1,
            // and a lone character gives 0.
            nVowel.Value = (short)(nVowel.Value - 1);
        }
    }

    /**
     * Reads index nVowel (0-based), which is the character right after the vowel at 1-based
     * position nVowel. The string length never changes.
     */
    static void HebrewToSBLHebrewSet$FixAccents(VarParameter<String> charSet, short nVowel) {
        boolean doFix = true;
        byte theChar = (byte)(char)charSet.Value.charAt(nVowel + 1 - 1);

        boolean noReverse = false;
        char c = (char)(theChar & 0xff);
        switch (c) {
            case '\u00d0':
                theChar = '{';
                break;
            case '`': case '\u0092': case '\u008f': case '\u0093':
                theChar = '|';
                break;
            case '\u0087': case '\u0088':
                theChar = '\\';
                break;
            case 'Q':
                theChar = '0';
                break;
            case 'Z':
                theChar = '2';
                break;
            case '\u00c1': case '\u009c':
                theChar = '4';
                break;
            case '\u0097':
                theChar = '3';
                break;
            case '\u00d1':
                theChar = '!';
                noReverse = true;
                break;
            case '\u00e6':
                theChar = 'I';
                noReverse = true;
                break;
            default:
                doFix = false;
                break;
        }
        char[] myChars = charSet.Value.toCharArray();
        if (doFix) {
            if (noReverse) {
                if ((char)theChar != '!') {
                    myChars[nVowel] = (char)(theChar & 0xff);
                } else {
                    // Writes index nVowel + 1, so charSet needs a character after the accent.
                    myChars[nVowel] = ' ';
                    myChars[nVowel + 1] = (char)(theChar & 0xff);
                }
            } else {
                // shift everything one place right to put the accent first
                for (short x = (short)(charSet.Value.length()-1); x >= 1; x--) {
                    myChars[x] = myChars[x-1];
                }
                myChars[0] = (char)(theChar & 0xff);
            }
        } else {
            // An unmapped accent becomes char 0, but a space is kept.
            if (charSet.Value.charAt(nVowel + 1 - 1) != ' ') {
                myChars[nVowel] = (char)0;
            }
        }
        charSet.Value = new String(myChars);
    }

    /**
     * Converts one letter group to the SuperHebrew set. charSet must not be empty, since charAt(0)
     * is read when the length is 0 or 1.
     */
    public static void HebrewToSuperHebrewSet(VarParameter<String> charSet, boolean isHebraica, @ValueTypeParameter VarParameter<Boolean> firstWasVowel) {
        HebrewLetterFixer fixer = new HebrewLetterFixer();
        fixer.isHebraica = isHebraica;
        short cLength = (short)charSet.Value.length();
        boolean hasDagesh;
        if (cLength <= 1) {
            hasDagesh = false;
        } else {
            hasDagesh = CharIsDagesh((byte)charSet.Value.charAt(1));
        }
        boolean hasVowel = false;
        if (hasDagesh) {
            hasVowel = cLength > 2;
        } else {
            hasVowel = (cLength > 1);
            // A lone character counts as a vowel only if it is a Hebrew diacritic.
            if (!hasVowel) hasVowel = IsHebrewDiacritic((byte)charSet.Value.charAt(0));
        }
        VarParameter<String> parameter = new VarParameter<>(charSet.Value);
        fixer.HebrewToSuperHebrewSet$FixLetter(parameter, hasDagesh);
        charSet.Value = parameter.Value;
        // Since hasVowel for one character comes only from IsHebrewDiacritic, this is true just
        // for a lone diacritic.
        firstWasVowel.Value = (cLength == 1) ? hasVowel : false;
        if (hasVowel) {
            VarParameter<String> vowelParameter = new VarParameter<>(charSet.Value);
            HebrewToSuperHebrewSet$FixVowel(vowelParameter);
            charSet.Value = vowelParameter.Value;
        }
    }
	/**
	 * Here a dagesh is detected as char 0 in the second slot, not through CharIsDagesh. The length
	 * is tested first, so a lone diacritic is read as the vowel itself.
	 */
	static void HebrewToSuperHebrewSet$FixVowel(VarParameter<String> charSet) {
        short nVowel;
        boolean hasDagesh = charSet.Value.length() > 2 && charSet.Value.charAt(1) == (char)0;
        // The vowel's 1-based position: letter, char 0, vowel gives 3; letter, vowel gives 2.
        nVowel = hasDagesh ? 3 : charSet.Value.length() > 1 ? (short)2 : (short)1;
        boolean doFix = true;
        byte firstChar = (byte)charSet.Value.charAt(0);
        // theChar is an int here so that outputs above 127, such as 213, can be assigned.
        int theChar = (byte)charSet.Value.charAt(nVowel - 1);
        char c = (char)(theChar & 0xff);
        switch (c) {
            case 'A':
                theChar = '\'';
                break;
            case 'D':
                theChar = ';';
                break;
            case 'E':
                theChar = 'e';
                break;
            case 'F':
                theChar = 213;
                break;
            case 'I': case '\u00e6':
                theChar = 'i';
                break;
            case 'R':
                theChar = ',';
                break;
            case 'S':
                theChar = 125;
                break;
            case 'T':
                theChar = 212;
                break;
            case 'U':
                theChar = 'u';
                break;
            case 'V':
                theChar = ']';
                break;
            case '\u00ea':
                theChar = 128;
                break;
            case '\u00eb':
                theChar = ':';
                break;
            case '\u00ec':
                theChar = 134;
                break;
            case '\u0081':
                theChar = '"';
                break;
            case '\u00e4':
                theChar = '<';
                break;
            case '\u00ab':
                theChar = 'E';
                break;
            case '\u00f6':
                theChar = 'I';
                break;
            case '\u00ac':
                theChar = 'U';
                break;
            case '\u00d7':
                theChar = 210;
                break;
            case '\u00ff':
                theChar = 133;
                break;
            case '\u008c':
                // When the first character's code is 100, 113 or 114, the first of the two forms
                // is used.
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? '"' : '\'';
                break;
            case '\u00b6':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? ':' : ';';
                break;
            case '\u00a8':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? '<' : ',';
                break;
            case '\u008e':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? 'E' : 'e';
                break;
            case '\u0094':
                // Only 100 and 114 select the first form here.
                theChar = (firstChar == 114 || firstChar == 100) ? 'I' : 'i';
                break;
            case '\u009f':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? 'U' : 'u';
                break;
            case '\u00c3':
                theChar = (firstChar == 114 || firstChar == 100) ? 210 : ']';
                break;
            case '\u00a7':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? 128 : 125;
                break;
            case '\u00a0':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? 133 : 212;
                break;
            case '\u00c4':
                theChar = (firstChar == 100 || firstChar == 113 || firstChar == 114) ? 134 : 213;
                break;
            case 'O':
                if (CharIsShort((byte)firstChar)) {
                    theChar = 'O';
                } else {
                    theChar = 'o';
                }
                break;
            case '\u00bf':
                if (CharIsShort((byte)firstChar)) {
                    theChar = 'o';
                } else {
                    theChar = 191;
                }
                break;
            case '\u00c8':
                theChar = '_';
                break;
            case '|':
                theChar = 226;
                break;
            case '\u00c7': case '\u00af':
                theChar = 'O';
                break;
            default:
                doFix = false;
                break;
        }
        if (!doFix) return;
        char[] myChars = charSet.Value.toCharArray();
        // The vowel goes first and the letter moves into the vowel's slot; masking keeps every
        // output within 0 to 255.
        myChars[0] = (char)(theChar & 0xff);
        if (charSet.Value.length() > 1) myChars[nVowel - 1] = (char)(firstChar & 0xff);
        charSet.Value = new String(myChars);
    }

    public static boolean IsHebrewQamats(byte theChar) {
        // Compares unsigned values, so the signed byte -74 matches 182.
        return ((char)(theChar & 0xff) == 68 || (char)(theChar & 0xff) == 235 || (char)(theChar & 0xff) == 182);
    }
    public static boolean IsHebrewSheva(byte theChar) {
        return ((char)(theChar & 0xff) == 86 || (char)(theChar & 0xff) == 215 || (char)(theChar & 0xff) == 195);
    }
    public static boolean IsHebrewEndingGutteral(byte theChar) {
        // Compares only against ASCII letters, so a negative byte never matches.
        return ((char)theChar == 'a' || (char)theChar == 'h' || (char)theChar == 'j' || (char)theChar == 'o');
    }
    static boolean IsFullStop(byte theChar) {
        boolean isStop = IsHebrewSheva((byte)theChar);
        // A sheva, a space, an underscore or a carriage return ends a syllable here.
        if (!isStop) isStop = ((char)theChar == ' ' || (char)theChar == '_' || (char)theChar == '\r');
        return isStop;
    }

    /**
     * Gathers the word around the qamats at index iChar of theChars, where neighbouring characters
     * are two indexes apart, and sets theChar to 'o' or 'a'. theChar2 stays 0 unless the result is
     * 'a' and englishOnly is false; then it gets 0xa8 after a final heh and 0xcf otherwise.
     */
    public static void HebrewToTransliterateQamats(@ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar2, final TCharArray theChars, final int iChar, final int maxNextChar, final boolean englishOnly) {
        boolean hasFinalHeh = false;
        int iIndex;
        // 1-based position of the qamats inside sWord; it grows by one for each character
        // prepended.
        int newIChar = 1;
        String sWord;
        boolean done = false;
        byte testChar;
        theChar2.Value = UnsignedByte.valueOf((byte) 0);
        sWord = Character.toString((char) (theChar.Value.byteValue() & 0xFF));
        // Collect the letters before the qamats, back to the start of the word
        iIndex = iChar;
        while (iIndex > 1 && ! done) {
                iIndex = iIndex - 2;
                testChar = theChars.CharAtIndex( iIndex );
                // A hyphen ends the word only going backwards; the forward scan runs past it.
                done = (testChar == ' ' || testChar == '_' || testChar == '\r' || testChar == '-');
                // Zero characters are skipped going backwards but appended going forwards.
                if ( ( ! done && testChar != 0)  ) {
                        sWord = zenroVio.__Global.CONCAT(new String[]{Character.toString((char) testChar), sWord});
                        newIChar = newIChar + 1;
                }
        }
        // Collect the letters after the qamats, up to the end of the word
        iIndex = iChar;
        done = false;
        // Can read up to index maxNextChar + 1, because the bound is tested before the step of
        // two.
        while (iIndex < maxNextChar && ! done) {
                iIndex = iIndex + 2;
                testChar = theChars.CharAtIndex( iIndex );
                done = (testChar == ' ' || testChar == '_' || testChar == '\r');
                if ( ( ! (done)  ) ) {
                        sWord = zenroVio.__Global.CONCAT(new String[]{sWord, Character.toString((char) testChar)});
                }
        }
        VarParameter<UnsignedByte> charParam = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
        VarParameter<String> wordParam = new VarParameter<>(sWord);
        VarParameter<Boolean> hasFinalHehParam = new VarParameter<>(Boolean.valueOf(hasFinalHeh));
        HebrewToTranslitQamatsString(charParam, wordParam, newIChar, hasFinalHehParam);
        theChar.Value = UnsignedByte.valueOf((byte) (charParam.Value.byteValue() & 0xFF));
        hasFinalHeh = hasFinalHehParam.Value;
        if ( ( ((theChar.Value.byteValue() & 0xFF) == 'a') && ! englishOnly)  ) {
                if ( ( hasFinalHeh)  ) {
                        theChar2.Value = (UnsignedByte.valueOf((byte) 0xa8));
                }
                else {
                        theChar2.Value = (UnsignedByte.valueOf((byte) 0xcf));
                }
        }
    }

    /**
     * Called with the qamats second to last. Deleting it makes sLen the new length. Katan needs 2
     * letters left; or 4 with one of the listed first letters; or 5 starting with 'u' or 'w' with
     * a sheva or code 164 in third place. Any of these also needs the last two characters to be
     * one of the listed pairs.
     */
    static void Check2LetterQamats(VarParameter<String> testWord, @ValueTypeParameter VarParameter<Boolean> isQametsKatan) {
        int length = testWord.Value.length();
        short sLen = (short) (length - 1);
        zenroVio.__Global.DELETE(testWord, sLen, 1);
        isQametsKatan.Value = (sLen == 2 ? true : false);
        if ( ( (!isQametsKatan.Value) && sLen == 4)  ) {
                isQametsKatan.Value = testWord.Value.charAt(1 - 1) == 'b' || testWord.Value.charAt(1 - 1) == 'h' || testWord.Value.charAt(1 - 1) == 'k' || testWord.Value.charAt(1 - 1) == 'l' || testWord.Value.charAt(1 - 1) == 'm' || testWord.Value.charAt(1 - 1) == 'w' ? true : false;
        }
        if ( ( (!isQametsKatan.Value) && sLen == 5)  ) {
                isQametsKatan.Value = testWord.Value.charAt(1 - 1) == 'u' || testWord.Value.charAt(1 - 1) == 'w' ? true : false;
                if ( ( isQametsKatan.Value)  ) {
                        isQametsKatan.Value = IsHebrewSheva((byte) testWord.Value.charAt(3 - 1)) || ((byte) testWord.Value.charAt(3 - 1) & 0xFF) == 164 ? true : false;
                }
        }
        if ( ( isQametsKatan.Value)  ) {
                // For a length of 4 this copies positions 3 and 4.
                String str = zenroVio.__Global.COPY(testWord.Value, sLen - 1, 2);
                isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "kl");
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "oz");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "jq");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "tM");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "mr");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "rb");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "pt");
                }
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = Remobjects.Elements.System.__Global.op_Equality(str, "gv");
                }
        }
    }

    /**
     * Cuts testWord down for prefix matching. thePos is the qamats position, and a dagesh just
     * before it is dropped first. Then pos - stripOffset leading characters go, so offset 2 keeps
     * one character before the qamats and offset 4 keeps three. Example: pos 7 with offset 2
     * deletes positions 1 to 5.
     */
    static void FixTestWord(short thePos, short stripOffset, VarParameter<String> testWord) {
        int pos = thePos;
        char[] myChars = testWord.Value.toCharArray();
        // Keeps the index pos - 2 inside the array.
        if ( ( ((1 < pos) && ( pos <= myChars.length + 1))  )  ) {
                if ( ( (CharIsDagesh((byte) myChars[(pos - 1) - 1]))  ) ) {
                        VarParameter<char[]> charsParam = new VarParameter<>(myChars);
                        zenroVio.__Global.DELETE_CharArray(charsParam, pos - 1, 1);
                        myChars = charsParam.Value;
                        --pos;
                }
        }
        if ( ( pos > stripOffset)  ) {
                VarParameter<char[]> charsParam = new VarParameter<>(myChars);
                zenroVio.__Global.DELETE_CharArray(charsParam, 1, pos - stripOffset);
                myChars = charsParam.Value;
        }
        // Map the special qamats forms to plain vowels and drop the other vowel points
        for (int pos2 = (short) myChars.length; 1 <= pos2; --pos2)
            if (myChars[pos2 - 1] == '\u00d4' || myChars[pos2 - 1] == '{') {
                // The special qamats forms are kept as plain 'o' or 'a'; every other vowel point
                // is removed.
                myChars[pos2 - 1] = 'o';
            } else if (myChars[pos2 - 1] == '\u00d5' || myChars[pos2 - 1] == '}') {
                myChars[pos2 - 1] = 'a';
            } else if ( ( ( IsHebrewVowel((byte) myChars[pos2 - 1]) ))  ) {
                // Deleting while walking backwards leaves the positions still to visit unchanged.
                VarParameter<char[]> charsParam = new VarParameter<>(myChars);
                zenroVio.__Global.DELETE_CharArray(charsParam, pos2, 1);
                myChars = charsParam.Value;
            }

        testWord.Value = new String(myChars);
        short sLen = (short) (testWord.Value).length();
        // A final letter form becomes its ordinary form
        if ( ( sLen > 0)  ) {
                // Only the last character can be a final form. myChars still matches testWord
                // here, so the change is copied back into testWord below.
                switch (testWord.Value.charAt(sLen - 1))
                {
                    default:
                        break;
                    case 'K':
                        myChars[sLen - 1] = 'k';
                        break;
                    case 'M':
                        myChars[sLen - 1] = 'm';
                        break;
                    case 'N':
                        myChars[sLen - 1] = 'n';
                        break;
                    case 'P':
                        myChars[sLen - 1] = 'p';
                        break;
                    case 'X':
                        myChars[sLen - 1] = 'x';
                        break;
                }
        }
        testWord.Value = new String(myChars);
    }

    /**
     * For words longer than the matched entry, the last character decides. After 'h' katan needs a
     * final dagesh, after 'w' it needs none, and after any letter other than 'n' katan is kept.
     */
    static void CheckQamatzSuffix(final VarParameter<String> theWd, final VarParameter<String> testWord, final boolean hasFinalDagesh, @ValueTypeParameter final VarParameter<Boolean> isQametsKatan) {
        char qameshAfterHeh;
        qameshAfterHeh = testWord.Value.charAt(testWord.Value.length() - 1);
        if ( qameshAfterHeh == 'h' ) {
                isQametsKatan.Value = hasFinalDagesh;
        }
        else if ( qameshAfterHeh == 'w' ) {
                isQametsKatan.Value = ( ! (hasFinalDagesh) );
        }
        else if ( qameshAfterHeh == 'n' ) {
                isQametsKatan.Value = theWd.Value.length() <= testWord.Value.length() + 1;
                if ( ( ! (isQametsKatan.Value)  ) ) {
                        isQametsKatan.Value = (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(testWord.Value.charAt(testWord.Value.length() - 1 - 1)), 'y'));
                }
        }
        else {
                isQametsKatan.Value = true;
        }
    }

    /**
     * Tries four resource lists in a fixed order: 13000, 13030, 13020, 13010. Each list is read
     * from entry 1 until an entry matches or an empty entry is reached. The first list with a
     * match wins, so reordering them changes results.
     */
    static void CheckLongQamats(short thePos, VarParameter<String> testWord, boolean hasFinalDagesh, @ValueTypeParameter final VarParameter<Boolean> isQametsKatan) {
        int attempt;
        String wd;
        final short stripOffset = (short) 2;
        FixTestWord((short) thePos, (short) stripOffset, testWord);
        isQametsKatan.Value = false;
        attempt = 0;
        do {
                attempt = attempt + 1;
                wd = lanroRo.__Global.GetResourceString( (short) 13000, (short) attempt );
                if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, "")) )  ) {
                        // An entry matches when it is a prefix of testWord.
                        isQametsKatan.Value = ( Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY(testWord.Value, 1, wd.length())) );
                }
        } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        if ( ( ! (isQametsKatan.Value)  ) ) {
                attempt = 0;
                do {
                        attempt = attempt + 1;
                        wd = lanroRo.__Global.GetResourceString( (short) 13030, (short) attempt );
                        if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, "")) )  ) {
                                isQametsKatan.Value = ( Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY(testWord.Value, 1, wd.length())) );
                        }
                } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        }
        if ( ( ! (isQametsKatan.Value)  ) ) {
                attempt = 0;
                do {
                        attempt = attempt + 1;
                        wd = lanroRo.__Global.GetResourceString( (short) 13020, (short) attempt );
                        if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, "")) )  ) {
                                isQametsKatan.Value = ( Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY(testWord.Value, 1, wd.length())) );
                        }
                        // In these lists a prefix match on a longer word is checked again by the
                        // suffix rules. If the match is rejected, the search goes on with the next
                        // entry.
                        if ( ( ( isQametsKatan.Value && testWord.Value.length() > wd.length() ) )  ) {
                                VarParameter<String> wdParam = new VarParameter<>(wd);
                                CheckQamatzSuffix(wdParam, testWord, hasFinalDagesh, isQametsKatan);
                                wd = wdParam.Value;
                        }
                } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        }
        if ( ( ! (isQametsKatan.Value)  ) ) {
                attempt = 0;
                do {
                        attempt = attempt + 1;
                        wd = lanroRo.__Global.GetResourceString( (short) 13010, (short) attempt);
                        if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, "")) )  ) {
                                isQametsKatan.Value = (Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY (testWord.Value, 1, wd.length() ) )  );
                        }
                        if ( ( ( isQametsKatan.Value && testWord.Value.length()  > (wd).length() ) )  ) {
                                VarParameter<String> wdParam = new VarParameter<>(wd);
                                CheckQamatzSuffix(wdParam, testWord, hasFinalDagesh, isQametsKatan);
                                wd = wdParam.Value;
                        }
                } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        }
    }

    /**
     * Works like CheckLongQamats for a second qamats, but keeps three characters before it and
     * uses lists 13040 and 13050.
     */
    static void CheckSecondQametz(short thePos, final VarParameter<String> testWord, @ValueTypeParameter final VarParameter<Boolean> isQametsKatan) {
        int attempt;
        String wd;
        final short stripOffset = (short) 0x04;
        FixTestWord((short) thePos, (short) stripOffset, testWord);
        isQametsKatan.Value = ( false);
        attempt = 0;
        do {
                attempt = attempt + 1;
                wd = lanroRo.__Global.GetResourceString((short) 13040, (short) attempt);
                if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, "")))  ) {
                        isQametsKatan.Value = (Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY (testWord.Value, 1, wd.length() )));
                }
        } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        if ( ( ! (isQametsKatan.Value)  ) ) {
                attempt = 0;
                do {
                        attempt = attempt + 1;
                        wd = lanroRo.__Global.GetResourceString((short) 13050, (short) attempt);
                        if ( ( ! (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  {
                                isQametsKatan.Value = (Remobjects.Elements.System.__Global.op_Equality(wd, zenroVio.__Global.COPY (testWord.Value, 1, wd.length() )));
                        }
                } while (( ! (( isQametsKatan.Value || (Remobjects.Elements.System.__Global.op_Equality(wd, ""))) )  ));
        }
    }

    /**
     * Decides whether the qamats at 1-based position iChar reads as 'o' or 'a'. Only the first
     * qamats in the word goes through the katan tests. The second goes to the 13040/13050 lists. A
     * third or later one, or one in last place, always gives 'a'.
     */
    public static void HebrewToTranslitQamatsString(@ValueTypeParameter VarParameter<UnsignedByte> theChar, VarParameter<String> sWord, int iChar, @ValueTypeParameter VarParameter<Boolean> hasFinalHeh) {
        final short sLen;
        boolean hasFinalDagesh = false;
        String testWord = sWord.Value;
        boolean isQametsKatan = ( false);
        boolean isSecondQametz = ( false);
        // Read before the dageshes are stripped below, because after that the last character can
        // no longer be a dagesh.
        hasFinalDagesh = CharIsDagesh((byte) testWord.charAt(testWord.length() - 1));
        short myLen = (short) testWord.length();
        int pos = 0;
        // Remove the dageshes, keeping iChar on the same letter
        for (pos = myLen; 1 <= pos; pos--) {
            if (CharIsDagesh((byte) testWord.charAt(pos - 1))) {
                VarParameter<String> wordParam = new VarParameter<>(testWord);
                zenroVio.__Global.DELETE(wordParam, pos, 1);
                testWord = wordParam.Value;
                // iChar must keep pointing at the qamats, and only deletions before it shift it.
                // Example: a qamats at 6 and a dagesh at 3 give iChar 5.
                if (iChar > pos) --iChar;
            }
        }
        // Everything from the first underscore, then from the first space, is cut off.
        short thePos = (short) zenroVio.__Global.POS('_', testWord);
        if (thePos > 0) {
            VarParameter<String> wordParam = new VarParameter<>(testWord);
            zenroVio.__Global.DELETE(wordParam, thePos, testWord.length() - thePos + 1);
            testWord = wordParam.Value;
        }

        thePos = (short) zenroVio.__Global.POS(' ', testWord);
        if (thePos > 0) {
            VarParameter<String> wordParam = new VarParameter<>(testWord);
            zenroVio.__Global.DELETE(wordParam, thePos, testWord.length() - thePos + 1);
            testWord = wordParam.Value;
        }

        sLen = (short) testWord.length();
        // A qamats in the last position is never katan.
        isQametsKatan = (iChar < sLen) ? true : false;
        isSecondQametz = false;
        if (isQametsKatan) {
            // Look for an earlier qamats, and then for a third one
            boolean found = false;
            int qIndex = 0;
            while (qIndex < iChar - 1 && !found) {
                qIndex++;
                found = IsHebrewQamats((byte) (testWord.charAt(qIndex - 1)));
            }
            if ((found)) {
                int qIndex2 = qIndex;
                found = false;
                while (qIndex2 < iChar - 1 && !found) {
                    qIndex2++;
                    found = IsHebrewQamats((byte) (testWord.charAt(qIndex2 - 1)));
                }
                // True only when exactly one qamats comes before this one.
                isSecondQametz = !found;
                found = true;
            }
            // found stays true for a second or later qamats, so only the first one in the word
            // stays a katan candidate here.
            isQametsKatan = !found;
        }
        if (isQametsKatan) {
            // Exactly one character follows the qamats.
            if ( ( iChar == (sLen - 1) )  ) {
                VarParameter<String> wordParam = new VarParameter<>(testWord);
                VarParameter<Boolean> katanParam = new VarParameter<>(Boolean.valueOf(isQametsKatan));
                Check2LetterQamats(wordParam, katanParam);
                testWord = wordParam.Value;
                isQametsKatan = katanParam.Value;
            }
            else {
                // The character two places after the qamats picks the test. A sheva sends the word
                // to the resource lists. Otherwise only the three codes in the switch make it
                // katan.
                isQametsKatan = (IsHebrewSheva((byte) (testWord.charAt(iChar + 2 - 1))) ? true : false);
                if ( ( isQametsKatan)  ) {
                        VarParameter<String> wordParam = new VarParameter<>(testWord);
                        VarParameter<Boolean> katanParam = new VarParameter<>(Boolean.valueOf(isQametsKatan));
                        CheckLongQamats((short) (iChar), wordParam, hasFinalDagesh, katanParam);
                        testWord = wordParam.Value;
                        isQametsKatan = katanParam.Value;
                }
                else {
                        boolean qCase2_10 = false;
                        switch (testWord.charAt((iChar + 2) - 1))
                        {
                            case '\u00c4':
                                qCase2_10 = true;
                                break;
                            case '\u00ec':
                                qCase2_10 = true;
                                break;
                            case 'F':
                                qCase2_10 = true;
                                break;
                        }
                        isQametsKatan = (qCase2_10 ? true : false);
                }
            }
        }
        else if ( ( isSecondQametz)  )  {
            VarParameter<String> wordParam = new VarParameter<>(testWord);
            VarParameter<Boolean> katanParam = new VarParameter<>(Boolean.valueOf(isQametsKatan));
            CheckSecondQametz((short) (iChar), wordParam, katanParam);
            testWord = wordParam.Value;
            isQametsKatan = katanParam.Value;
        }

        // 111 is 'o' for qamats katan; 97 is 'a'.
        if ( isQametsKatan)
            theChar.Value = (UnsignedByte.valueOf((byte) (111)));
        else
            theChar.Value = (UnsignedByte.valueOf((byte) (97)));

        hasFinalHeh.Value = (Remobjects.Elements.System.__Global.op_Equality(Character.toString( lanroRo.__Global.StrChar(testWord, sLen)) , 'h') ? true:false)
                && iChar == sLen - 1 ;
    }

    /**
     * Replaces the word with "yhwh" when it starts with 'y' and the letters after it, ignoring
     * points and cantillation, follow "hwh" in order.
     */
    public static void StripYhwhVowelsString(final VarParameter<String> sWord, @ValueTypeParameter final VarParameter<Boolean> nameFound) {
        Boolean previous;
        nameFound.Value = (previous = false);
        if (sWord.Value.length() > 1 && Remobjects.Elements.System.__Global.op_Equality(Character.toString( sWord.Value.charAt(0)), 'y')) {
            nameFound.Value = true;
            // Match the remaining letters against "yhwh", skipping points and accents
            int iYHWH = 2;
            int iWord = 1;
            // The first mismatch ends the scan, because previous is always false.
            while ((iWord < sWord.Value.length()) && nameFound.Value) {
                iWord++;
                if (iWord > 0 && iWord <= sWord.Value.length()) {
                    byte newChar = (byte) sWord.Value.charAt(iWord - 1);
                    if (!IsHebrewDiacritic(newChar) && !IsHebrewCantillation(newChar)) {
                        // iYHWH starts at 2 because the leading 'y' is already checked; any letter
                        // past the fourth is a mismatch.
                        if (iYHWH <= "yhwh".length() && newChar == (byte) "yhwh".charAt(iYHWH - 1)) {
                            iYHWH++;
                        }
                        else {
                            nameFound.Value = previous;
                        }
                    }
                }
            }
        }
        if (nameFound.Value) sWord.Value = "yhwh";
    }

	/* Transliterates one character of the 8-bit Hebrew font; a second output character, if any, goes to theChar2 */
	public static void HebrewToTransliterateChar(@ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar2, byte prior3Char, byte priorPriorChar, byte priorChar, byte nextChar, byte nextNextChar, boolean englishOnly, boolean isEndOfWord, boolean wasQamatsHatuf, boolean lightTransliterate)
	{
		// Every path that does not set a second character leaves 0 here; a 0 written to theChar
		// drops the character.
		theChar2.Value = UnsignedByte.valueOf((byte)(0));
		char thisCh = ((char)(theChar.Value.byteValue() & 255));
		char priorPriorCh = ((char)(priorPriorChar & 255));
		char priorCh = ((char)(priorChar & 255));
		char nextCh = ((char)(nextChar & 255));

		switch (thisCh) {
		case ',':
		case '-':
		case '.':
		case ' ':
		case '\r':
		case '\t':
		case ':':
			/* separators pass through unchanged */
			return;
		case '/':
			theChar.Value = UnsignedByte.valueOf((byte)(47));
			return;
		case 'A':
		case 'D':
		case '\u0081':
		case '\u008c':
		case '\u00b6':
		case '\u00c6':
		case '\u00eb':
			theChar.Value = UnsignedByte.valueOf((byte)(97));
			return;
		case '\u00ef':
			theChar.Value = UnsignedByte.valueOf((byte)(97));
			if (!englishOnly) {
				theChar2.Value = UnsignedByte.valueOf((byte)(207));
			}
			return;
		case 'U':
		case '\u00ac':
		case '\u009f':
			theChar.Value = UnsignedByte.valueOf((byte)(117));
			return;
		case '[':
			// Bracket, brace and parenthesis pairs are mirrored; for example '[' becomes ']' (93).
			theChar.Value = UnsignedByte.valueOf((byte)(93));
			return;
		case ']':
			theChar.Value = UnsignedByte.valueOf((byte)(91));
			return;
		case '\\':
			theChar.Value = UnsignedByte.valueOf((byte)(92));
			return;
		case '_':
			// An underscore becomes '-' (45).
			theChar.Value = UnsignedByte.valueOf((byte)(45));
			return;
		case '{':
			theChar.Value = UnsignedByte.valueOf((byte)(125));
			return;
		case '}':
			theChar.Value = UnsignedByte.valueOf((byte)(123));
			return;
		case '(':
			theChar.Value = UnsignedByte.valueOf((byte)(41));
			return;
		case ')':
			theChar.Value = UnsignedByte.valueOf((byte)(40));
			return;
		case '\u00ad':
			theChar.Value = UnsignedByte.valueOf((byte)(209));
			return;
		case '\u00b9':
			theChar.Value = UnsignedByte.valueOf((byte)(166));
			return;
		case '\u00be':
			theChar.Value = UnsignedByte.valueOf((byte)(59));
			return;
		case '\u00d2':
			theChar.Value = UnsignedByte.valueOf((byte)(211));
			return;
		case '\u00d3':
			theChar.Value = UnsignedByte.valueOf((byte)(210));
			return;
		case '\u00d4':
			theChar.Value = UnsignedByte.valueOf((byte)(213));
			return;
		case '\u00d5':
			theChar.Value = UnsignedByte.valueOf((byte)(212));
			return;
		case '\u00d6':
			theChar.Value = UnsignedByte.valueOf((byte)(58));
			return;
		case '\u00b1':
			if (englishOnly) {
				// In English mode this character becomes a space.
				theChar.Value = UnsignedByte.valueOf((byte)(32));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(225));
			}
			return;
		case 'C':
		case 'c':
			theChar.Value = UnsignedByte.valueOf((byte)(115));
			if (!englishOnly) {
				theChar2.Value = UnsignedByte.valueOf((byte)(146));
			}
			return;
		case 'E':
		case '\u00ab':
		case '\u008e':
		case '\u00fb':
			theChar.Value = UnsignedByte.valueOf((byte)(101));
			if (!englishOnly) {
				// Before 'y' or 'h' the second character is 168 instead of 207.
				if ((nextCh == 'y') || (nextCh == 'h')) {
					theChar2.Value = UnsignedByte.valueOf((byte)(168));
				} else {
					theChar2.Value = UnsignedByte.valueOf((byte)(207));
				}
			}
			return;
		case 'F':
		case '\u00ec':
		case '\u00c4':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(111));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(165));
			}
			return;
		case 'V':
		case '\u00d7':
		case '\u00c3':
			{
				/* decide whether the sheva is vocal */
				boolean isShevaE;
				if ((priorPriorCh == 'D') || (priorPriorCh == '\u00eb') || (priorPriorCh == '\u00b6')) {
					isShevaE = !wasQamatsHatuf;
				} else {
					// Each later test runs only while the result is still false, so the order only
					// costs time and does not change the outcome.
					isShevaE = (priorPriorCh == ' ') || (priorPriorCh == ']') || (priorPriorCh == '_') || (priorPriorCh == '\r')
							|| (priorPriorCh == 'V') || (priorPriorCh == '\u00d7') || (priorPriorCh == '\u00c3')
							|| (priorPriorCh == 'O') || (priorPriorCh == '\u00bf');
					if (!isShevaE) {
						isShevaE = (priorPriorCh == 'w') || (priorPriorCh == '\u00c9') || (priorPriorCh == 'E')
								|| (priorPriorCh == '\u00ab') || (priorPriorCh == '\u008e');
					}
					if (!isShevaE) {
						isShevaE = CharIsDagesh((byte)(priorChar));
					}
					if (!isShevaE) {
						// The same byte on both sides of the sheva counts as vocal.
						isShevaE = priorChar == nextChar;
					}
					if (!isShevaE) {
						char prior3Ch = ((char)(prior3Char & 255));
						isShevaE = ((prior3Ch == 'w') || (prior3Ch == 'h')) && (priorChar == 121);
						if (isShevaE) {
							isShevaE = (priorPriorCh == 'A') || (priorPriorCh == '\u0081') || (priorPriorCh == '\u008c');
						}
					}
					if (isShevaE) {
						// Even a vocal sheva is silenced when a word separator follows it.
						isShevaE = !((nextCh == ' ') || (nextCh == '[') || (nextCh == '_') || (nextCh == '\r'));
					}
				}
				if (isShevaE) {
					if (englishOnly) {
						theChar.Value = UnsignedByte.valueOf((byte)(101));
					} else {
						theChar.Value = UnsignedByte.valueOf((byte)(164));
					}
				} else {
					theChar.Value = UnsignedByte.valueOf((byte)(0));
				}
				return;
			}
		case 'S':
		case '\u00ea':
		case '\u00a7':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(97));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(176));
			}
			return;
		case 'R':
		case '\u00e4':
		case '\u00a8':
		case '\u00f0':
			theChar.Value = UnsignedByte.valueOf((byte)(101));
			if (!englishOnly && nextChar == 121) {
				theChar2.Value = UnsignedByte.valueOf((byte)(168));
			}
			return;
		case 'a':
			if (englishOnly && !lightTransliterate) {
				theChar.Value = UnsignedByte.valueOf((byte)(213));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(125));
			}
			return;
		case 'o':
			if (englishOnly && !lightTransliterate) {
				theChar.Value = UnsignedByte.valueOf((byte)(212));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(123));
			}
			return;
		case 'b':
		case 'g':
		case 'd':
		case 'k':
		case 'p':
		case 't':
		case 'P':
			{
				/* a dagesh after a vowelled letter doubles the consonant */
				boolean isDageshForte = CharIsDagesh((byte)(nextChar))
						&& !((priorCh == ' ') || (priorCh == '_') || (priorCh == '\r') || (priorCh == ']'))
						&& !CharHasSheva((byte)(priorChar));
				if (isDageshForte) {
					char nextNextCh = ((char)(nextNextChar & 255));
					// A dagesh that is the last mark before a separator does not double.
					isDageshForte = !((nextNextCh == ' ') || (nextNextCh == '_') || (nextNextCh == '\r') || (nextNextCh == '['));
				}
				if (isDageshForte) {
					theChar2.Value = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 255));
				}
				if (englishOnly) {
					switch (thisCh) {
					case 'b':
						// Only a prior space blocks the soft form; for example 'b' with no dagesh
						// after another letter becomes 'v' (118).
						if ((priorChar != 32) && !CharIsDagesh((byte)(nextChar))) {
							theChar.Value = UnsignedByte.valueOf((byte)(118));
						}
						break;
					case 'k':
						if ((priorChar != 32) && !CharIsDagesh((byte)(nextChar))) {
							theChar.Value = UnsignedByte.valueOf((byte)(107));
							theChar2.Value = UnsignedByte.valueOf((byte)(104));
						}
						break;
					case 'p':
						if ((priorChar != 32) && !CharIsDagesh((byte)(nextChar))) {
							theChar.Value = UnsignedByte.valueOf((byte)(102));
						}
						break;
					case 'P':
						theChar.Value = UnsignedByte.valueOf((byte)(102));
						break;
					default:
						break;
					}
					return;
				}
				if (thisCh == 'P') {
					theChar.Value = UnsignedByte.valueOf((byte)(112));
				}
				// Without a following dagesh, the second slot is overwritten, so doubling can only
				// survive when a dagesh follows.
				if (!CharIsDagesh((byte)(nextChar))) {
					if (thisCh == 't') {
						theChar2.Value = UnsignedByte.valueOf((byte)(215));
					} else {
						theChar2.Value = UnsignedByte.valueOf((byte)(197));
					}
				}
				return;
			}
		case 'h':
			/* a word-final heh is dropped unless one of the two prior characters is a lowercase letter */
			if ((nextCh == ' ') || (nextCh == '_') || (nextCh == '\r') || (nextCh == '[')) {
				if ((priorCh != 'R') && (priorCh != '\u00e4') && (priorCh != '\u00a8')) {
					// Bytes at or above 0x80 are negative, so they count as non-lowercase here.
					boolean removeHeh = (priorChar < 'a') || (priorChar > 'z');
					if (removeHeh) {
						removeHeh = (priorPriorChar < 'a') || (priorPriorChar > 'z');
					}
					if (removeHeh) {
						theChar.Value = UnsignedByte.valueOf((byte)(0));
					}
				}
			}
			return;
		case 'y':
			if (englishOnly) {
				// An English 'y' changes only when it follows a vowel, is not word-initial and is
				// not followed by a dagesh or vowel; otherwise it stays 'y'.
				if (!CharIsDagesh((byte)(nextChar)) && !IsHebrewVowel((byte)(nextChar)) && IsHebrewVowel((byte)(priorChar))) {
					if (!((priorPriorCh == ' ') || (priorPriorCh == '_') || (priorPriorCh == '\r') || (priorPriorCh == ']'))) {
						boolean atWordEnd = isEndOfWord
								&& ((nextCh == ' ') || (nextCh == '_') || (nextCh == '\r') || (nextCh == ']'));
						if (atWordEnd && !((priorCh == 'I') || (priorCh == '\u00f6') || (priorCh == '\u0094') || (priorCh == '\u00e6'))) {
							theChar.Value = UnsignedByte.valueOf((byte)(105));
						} else {
							theChar.Value = UnsignedByte.valueOf((byte)(0));
						}
					}
				}
			} else if ((priorCh == 'I') || (priorCh == '\u00f6') || (priorCh == '\u0094') || (priorCh == '\u00e6')
					|| (priorCh == 'E') || (priorCh == '\u00ab') || (priorCh == '\u008e') || (priorCh == '\u00fb')) {
				// A 'y' after I- or E-class vowels is absorbed; those vowels already emit their
				// own second character when 'y' follows.
				theChar.Value = UnsignedByte.valueOf((byte)(0));
			} else if ((priorCh == 'R') || (priorCh == '\u00e4') || (priorCh == '\u00a8') || (priorCh == '\u00f0')) {
				theChar.Value = UnsignedByte.valueOf((byte)(0));
			}
			// Doubling applies only when the 'y' survived as a non-zero output.
			if (((theChar.Value.byteValue() & 255) != 0) && CharIsDagesh((byte)(nextChar))
					&& !((priorCh == ' ') || (priorCh == '_') || (priorCh == '\r') || (priorCh == ']'))
					&& !CharHasSheva((byte)(priorChar))) {
				theChar2.Value = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 255));
			}
			return;
		case 'w':
			// The 'O' case suppresses its second character before 'w' (119), so this branch gives
			// the pair's whole output.
			if (((priorCh == 'O') || (priorCh == '\u00bf')) && !IsHebrewVowel((byte)(nextChar))) {
				if (englishOnly) {
					theChar.Value = UnsignedByte.valueOf((byte)(0));
				} else {
					theChar.Value = UnsignedByte.valueOf((byte)(168));
				}
			} else if (CharIsDagesh((byte)(nextChar)) && !IsHebrewVowel((byte)(priorChar))) {
				theChar.Value = UnsignedByte.valueOf((byte)(117));
				if (!englishOnly) {
					theChar2.Value = UnsignedByte.valueOf((byte)(168));
				}
			}
			// 119 is 'w', so doubling is considered only when neither branch above replaced the
			// letter.
			if ((theChar.Value.byteValue() & 255) == 119) {
				if (!((priorCh == ' ') || (priorCh == '_') || (priorCh == '\r') || (priorCh == ']'))
						&& !CharHasSheva((byte)(priorChar)) && CharIsDagesh((byte)(nextChar))) {
					if (!((nextCh == ' ') || (nextCh == '_') || (nextCh == '\r') || (nextCh == ']'))) {
						theChar2.Value = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 255));
					}
				}
			}
			return;
		case 'z':
		case 'l':
		case 'm':
		case 'n':
		case 's':
		case 'q':
		case 'r':
		case 'M':
		case 'N':
			/* final forms M, N */
			if (thisCh == 'M') {
				theChar.Value = UnsignedByte.valueOf((byte)(109));
			} else if (thisCh == 'N') {
				theChar.Value = UnsignedByte.valueOf((byte)(110));
			}
			if (CharIsDagesh((byte)(nextChar))
					&& !((priorCh == ' ') || (priorCh == '_') || (priorCh == '\r') || (priorCh == ']'))
					&& !CharHasSheva((byte)(priorChar))) {
				theChar2.Value = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 255));
			}
			return;
		case 'j':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(99));
				theChar2.Value = UnsignedByte.valueOf((byte)(104));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(104));
				theChar2.Value = UnsignedByte.valueOf((byte)(189));
			}
			return;
		case 'f':
			theChar.Value = UnsignedByte.valueOf((byte)(116));
			if (englishOnly) {
				if (CharIsDagesh((byte)(nextChar))
						&& !((priorCh == ' ') || (priorCh == '_') || (priorCh == '\r') || (priorCh == ']'))
						&& !CharHasSheva((byte)(priorChar))) {
					theChar2.Value = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 255));
				}
			} else {
				// Outside English mode 'f' always gets the fixed second character and is never
				// doubled.
				theChar2.Value = UnsignedByte.valueOf((byte)(195));
			}
			return;
		case 'x':
		case 'X':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(116));
				theChar2.Value = UnsignedByte.valueOf((byte)(122));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(115));
				theChar2.Value = UnsignedByte.valueOf((byte)(189));
			}
			return;
		case 'v':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(115));
				theChar2.Value = UnsignedByte.valueOf((byte)(104));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(115));
				theChar2.Value = UnsignedByte.valueOf((byte)(158));
			}
			return;
		case 'K':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(107));
				theChar2.Value = UnsignedByte.valueOf((byte)(104));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(107));
				theChar2.Value = UnsignedByte.valueOf((byte)(197));
			}
			return;
		case 'T':
		case '\u00ff':
		case '\u00a0':
			if (englishOnly) {
				theChar.Value = UnsignedByte.valueOf((byte)(101));
			} else {
				theChar.Value = UnsignedByte.valueOf((byte)(164));
			}
			return;
		case 'I':
		case '\u00f6':
		case '\u0094':
		case '\u00e6':
			theChar.Value = UnsignedByte.valueOf((byte)(105));
			if (!englishOnly && nextChar == 121) {
				theChar.Value = UnsignedByte.valueOf((byte)(246));
				theChar2.Value = UnsignedByte.valueOf((byte)(148));
			}
			return;
		case 'O':
		case '\u00bf':
			theChar.Value = UnsignedByte.valueOf((byte)(111));
			if (!englishOnly && nextChar != 119) {
				theChar2.Value = UnsignedByte.valueOf((byte)(207));
			}
			return;
		default:
			{
				boolean doDouble = false;
				// A dagesh after v, c, x, f or j emits that letter's two-byte form again, which
				// doubles it. The sheva and separator tests use priorPriorChar because the letter
				// itself is priorChar.
				if (!englishOnly && CharIsDagesh((byte)(theChar.Value.byteValue() & 255))) {
					if (!((priorPriorCh == ' ') || (priorPriorCh == '_') || (priorPriorCh == '\r') || (priorPriorCh == ']'))
							&& !CharHasSheva((byte)(priorPriorChar))) {
						doDouble = true;
						switch (priorCh) {
						case 'v':
							theChar.Value = UnsignedByte.valueOf((byte)(115));
							theChar2.Value = UnsignedByte.valueOf((byte)(158));
							break;
						case 'c':
							theChar.Value = UnsignedByte.valueOf((byte)(115));
							theChar2.Value = UnsignedByte.valueOf((byte)(146));
							break;
						case 'x':
							theChar.Value = UnsignedByte.valueOf((byte)(115));
							theChar2.Value = UnsignedByte.valueOf((byte)(189));
							break;
						case 'f':
							theChar.Value = UnsignedByte.valueOf((byte)(116));
							theChar2.Value = UnsignedByte.valueOf((byte)(195));
							break;
						case 'j':
							theChar.Value = UnsignedByte.valueOf((byte)(104));
							theChar2.Value = UnsignedByte.valueOf((byte)(189));
							break;
						default:
							doDouble = false;
							break;
						}
					}
				}
				/* anything else except digits is dropped */
				if (!doDouble && ((thisCh < '0') || (thisCh > '9'))) {
					theChar.Value = UnsignedByte.valueOf((byte)(0));
				}
				return;
			}
		}
	}

    public static void FixExactToGeneralPointing(final VarParameter<String> sWord) {
        // Remove every '\u00ca' from the word, scanning from the end
        int len = (short) sWord.Value.length();
        // The loop runs only for a non-empty word. Going backward means a deletion shifts only
        // chars already checked, so len - 1 still points at an unchecked char on the next pass.
        if (len >= 1)
            do {
                // DELETE is given len, one past the zero-based index just tested.
                if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sWord.Value.charAt(len - 1)), (char) 0xCA))
                {VarParameter parameter = new VarParameter<String>(sWord.Value);zenroVio.__Global.DELETE(parameter, len, 1);sWord.Value = (String) parameter.Value;}
            } while (--len != 0);
        char[] myChars = sWord.Value.toCharArray();
        // An empty word gives -1 here, so the mapping loop does not run.
        short lastIndex = (short)(sWord.Value.length() - 1);
        // Map each exact byte to its general form; other bytes stay as they are
        for (int i = 0, limit = lastIndex; i <= limit; i++) {
            byte theChar = (byte)myChars[i];
            boolean doChange = true;
            // Only the low eight bits of each char are matched, masked to 0–255, so a char above
            // 0xFF is matched by its low byte.
            switch (UnsignedByte.valueOf((byte)theChar).byteValue() & 0xff) {
            case 0x81: case 0x8C: case 0xC6: theChar = 0x41;break;
            case 0xAE: case 0xB4: case 0xBD: case 0xC9: case 0xF2: theChar = 0x3B;break;
            case 0xB6: case 0xEB: case 0xEF: theChar = 0x44;break;
            case 0xA8: case 0xE4: case 0xF0: theChar = 0x52;break;
            case 0x8E: case 0xAB: case 0xFB: theChar = 0x45;break;
            case 0x94: case 0xE6: case 0xF6: theChar = 0x49;break;
            case 0x9F: case 0xAC: theChar = 0x55;break;
            case 0x4A: case 0xC3: case 0xD7: theChar = 0x56;break;
            case 0xA7: case 0xC5: case 0xEA: theChar = 0x53;break;
            case 0xA0: case 0xBA: case 0xFF: theChar = 0x54;break;
            case 0x8D: case 0xC4: case 0xEC: theChar = 0x46;break;
            case 0xBF: theChar = 0x4F;break;
            default:
            	// Unlisted bytes skip the write below and keep their original char.
            	doChange = false;
            }
            if (doChange) myChars[i] = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 0xff);
        }
        sWord.Value = new String(myChars);
    }

    public static void FixGreekExactToGeneralAccents(final VarParameter<String> sWord) {
        char[] myChars = sWord.Value.toCharArray();
        // Scanning backward leaves every index below i in place when a byte is inserted at i + 1,
        // and the inserted byte is never itself remapped.
        short lastIndex = (short)(sWord.Value.length() - 1);
        // Map each byte to its general form, scanning from the end;
        // some forms also get a second byte inserted right after them
        for (int i = lastIndex; i >= 0; i--) {
            int theChar = (byte)myChars[i];
            boolean doChange = true;
            switch (UnsignedByte.valueOf((byte)theChar).byteValue() & 0xff) {
            case 0xA1: case 0xA5: case 0xAA: case 0xDB: {
            	theChar = 0xC6;
            	// One source byte yields two, e.g. 0xA1 becomes 0xC6 followed by 0xC3.
            	VarParameter parameter = new VarParameter<char[]>(myChars);zenroVio.__Global.INSERT_CharArray('\u00c3',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xB0: case 0xD0: case 0xD1: case 0xDE: {
            	theChar = 0xEF;
            	VarParameter parameter = new VarParameter<char[]>(myChars);zenroVio.__Global.INSERT_CharArray('\u00c3',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xA3: case 0xBB: case 0xDC: case 0xE1: {
            	theChar = 0xC6;
            	VarParameter parameter = new VarParameter<char[]>(myChars);zenroVio.__Global.INSERT_CharArray('\u00c7',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xA4: case 0xAD: case 0xB1: case 0xDF: {
            	theChar = 0xEF;
            	VarParameter parameter = new VarParameter<char[]>(myChars);zenroVio.__Global.INSERT_CharArray('\u00c7',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xA6: case 0xC1: case 0xDA: case 0xE0: {
            	theChar = 0xC6;
            	VarParameter parameter = new VarParameter<char[]>(myChars);zenroVio.__Global.INSERT_CharArray('\u00d6',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xA2: case 0xBC: case 0xDD: case 0xE2: {
            	theChar = 0xEF;
            	VarParameter parameter = new VarParameter<char[]>(myChars);zenroVio.__Global.INSERT_CharArray('\u00d6',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xB7: {
            	theChar = 0xC7;
            	VarParameter parameter = new VarParameter<char[]>(myChars);zenroVio.__Global.INSERT_CharArray('\u00cf',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xCE: {
            	theChar = 0xD6;
            	VarParameter parameter = new VarParameter<char[]>(myChars);zenroVio.__Global.INSERT_CharArray('\u00cf',parameter,(short)(i + 1));myChars = (char[]) parameter.Value;
            	break;
            }
            case 0xA0: case 0xB4: theChar = 0xA8;break;
            case 0xAC: theChar = 0xCF;break;
            case 0xAF: case 0xF6: theChar = 0xBF;break;
            case 0x2F: case 0xC0: theChar = 0xD6;break;
            case 0x5C: case 0xC8: theChar = 0xC7;break;
            case 0x76: case 0xD7: theChar = 0xC3;break;
            case 0x6A: case 0xEE: case 0xFA: theChar = 0xC6;break;
            case 0x4A: case 0xF0: case 0xFB: theChar = 0xEF;break;
            case 0xE3: case 0xE7: case 0xFF: theChar = 0xE4;break;
            default:
            	doChange = false;
            }
            // myChars may be a new array after INSERT_CharArray, so the mapped byte is written
            // into the current one at i.
            if (doChange) myChars[i] = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 0xff);
        }
        sWord.Value = new String(myChars);
    }

    /**
     * Maps the byte at iChar in theChars to Unicode values. A result of 0 in theUnicodeVal means
     * nothing is emitted for this byte. theUnicodeVal2 is written only by the cases that emit two
     * values; otherwise it keeps whatever the caller put there.
     */
    public static void HebrewCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars, int lastChar, @ValueTypeParameter VarParameter<Integer> theUnicodeVal, @ValueTypeParameter VarParameter<Integer> theUnicodeVal2) {
        theUnicodeVal.Value = 0;
        // The cast keeps only the low 8 bits, so each position is treated as a single byte code.
        byte theChar = (byte) theChars.CharAtIndex((int) iChar.Value);
        char c = (char) (UnsignedByte.valueOf(theChar).byteValue() & 0xff);
        switch (c) {
            // Several byte codes share one output value, so each group of labels falls through to
            // a single assignment.
            case '#':
            case 'B':
            case 'G':
            case '\u00f5': theUnicodeVal.Value = 1431; break;
            case '$':
            case 'Y': theUnicodeVal.Value = 1428; break;
            case '%':
            case '\u00fd': theUnicodeVal.Value = 1436; break;
            case '&':
            case '\u00ee': theUnicodeVal.Value = 1441; break;
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                // iChar is passed by value here, so the digit helper cannot move the scan
                // position; the default branch passes iChar itself.
                HebrewCharToUnicodeValue$FixNumberOrder(iChar.Value, lastChar, theChars, theUnicodeVal); break;
            case ':': theUnicodeVal.Value = 1475; break;
            case ';':
            case '\u00ae':
            case '\u00b4':
            case '\u00bd':
            case '\u00c9':
            case '\u00f2': theUnicodeVal.Value = 1468; break;
            case 'A':
            case '\u0081':
            case '\u008c':
            case '\u00c6': theUnicodeVal.Value = 1463; break;
            case 'D':
            case '\u00b6':
            case '\u00eb':
            case '\u00ef': theUnicodeVal.Value = 1464; break;
            case 'E':
            case '\u008e':
            case '\u00ab':
            case '\u00fb': theUnicodeVal.Value = 1461; break;
            case 'F':
            case '\u008d':
            case '\u00c4':
            case '\u00ec': theUnicodeVal.Value = 1459; break;
            case 'H':
            case '\u00de': theUnicodeVal.Value = 1438; break;
            case 'I':
            case '\u0094':
            case '\u00e6':
            case '\u00f6': theUnicodeVal.Value = 1460; break;
            case 'J':
            case 'V':
            case '\u00c3':
            case '\u00d7': theUnicodeVal.Value = 1456; break;
            case 'Q':
            case 'Z': theUnicodeVal.Value = 1451; break;
            case 'R':
            case '\u00a8':
            case '\u00e4':
            case '\u00f0': theUnicodeVal.Value = 1462; break;
            case 'S':
            case '\u00a7':
            case '\u00c5':
            case '\u00ea': theUnicodeVal.Value = 1458; break;
            case 'T':
            case '\u00a0':
            case '\u00ba':
            case '\u00ff': theUnicodeVal.Value = 1457; break;
            case 'U':
            case '\u009f':
            case '\u00ac': theUnicodeVal.Value = 1467; break;
            case 'W':
            case '\u00fe': theUnicodeVal.Value = 1452; break;
            case '\\': theUnicodeVal.Value = 176; break;
            case '_': theUnicodeVal.Value = 1470; break;
            case '`':
            case '\u0087':
            case '\u0088':
            case '\u008f':
            case '\u0092':
            case '\u0093': theUnicodeVal.Value = 1469; break;
            case '\u0089':
            case '\u0090':
            case '\u00b0': theUnicodeVal.Value = 1443; break;
            case '\u008a':
            case '\u0091':
            case '\u00aa': theUnicodeVal.Value = 1430; break;
            case '\u008b':
            case '\u00a5':
            case '\u00cc': theUnicodeVal.Value = 1446; break;
            case '\u0095':
            case '\u00a3': theUnicodeVal.Value = 1434; break;
            case '\u0096':
            case '\u009b':
            case '\u00a6': theUnicodeVal.Value = 1445; break;
            case '\u0097':
            case '\u009c':
            case '\u00c1': theUnicodeVal.Value = 1425; break;
            case '\u0099':
            case '\u009e':
            case '\u00a4': theUnicodeVal.Value = 1444; break;
            case '\u009a':
            case '\u00a2':
            case '\u00d8': theUnicodeVal.Value = 1435; break;
            case '\u00a1':
            case '\u00b8':
            case '\u00e2': theUnicodeVal.Value = 1448; break;
            case '\u00a9':
            case '\u00bc':
            case '\u00fa': theUnicodeVal.Value = 1450; break;
            case '\u00ad': theUnicodeVal.Value = 8212; break;
            case '\u00af':
            case '\u00c7': theUnicodeVal.Value = 1476; break;
            case '\u00b1': theUnicodeVal.Value = 183; break;
            // The same value goes into both outputs, so this byte yields two identical characters.
            case '\u00b2':
                theUnicodeVal.Value = 93;
                theUnicodeVal2.Value = 93;
                break;
            case '\u00b3':
                theUnicodeVal.Value = 91;
                theUnicodeVal2.Value = 91;
                break;
            case '\u00b5':
            case '\u00bb':
            case '\u00c2': theUnicodeVal.Value = 1447; break;
            case '\u00b7':
            case '\u00cf': theUnicodeVal.Value = 1453; break;
            case '\u00b9': theUnicodeVal.Value = 182; break;
            case '\u00be':
            case '\u00d6': theUnicodeVal.Value = 58; break;
            case '\u00c0': theUnicodeVal.Value = 8224; break;
            case '|':
            case '\u00c8': theUnicodeVal.Value = 1455; break;
            // This byte deliberately produces no output.
            case '\u00ca': theUnicodeVal.Value = 0; break;
            case '\u00ce': theUnicodeVal.Value = 1437; break;
            case '\u00d0': theUnicodeVal.Value = 1471; break;
            // This byte expands to two values, a space followed by 1472.
            case '\u00d1':
                theUnicodeVal.Value = 32;
                theUnicodeVal2.Value = 1472;
                break;
            case '\u00d2': theUnicodeVal.Value = 8220; break;
            case '\u00d3': theUnicodeVal.Value = 8221; break;
            case '\u00d4': theUnicodeVal.Value = 8216; break;
            case '\u00d5': theUnicodeVal.Value = 8217; break;
            case '\u00da':
            case '\u00fc': theUnicodeVal.Value = 1427; break;
            case '\u00db': theUnicodeVal.Value = 1454; break;
            case '\u00dc': theUnicodeVal.Value = 1433; break;
            case '\u00dd':
            case '\u00e7': theUnicodeVal.Value = 1429; break;
            case '\u00df': theUnicodeVal.Value = 1440; break;
            case '\u00e0':
            case '\u00f1': theUnicodeVal.Value = 1439; break;
            case '\u00e1': theUnicodeVal.Value = 1449; break;
            case '\u0082':
            case '\u00e3': theUnicodeVal.Value = 1432; break;
            case '\u00f8': theUnicodeVal.Value = 8441; break;
            case '\u00f9': theUnicodeVal.Value = 8442; break;
            case 'i': theUnicodeVal.Value = 1523; break;
            case '~': theUnicodeVal.Value = 1426; break;
            case 'O':
            case '\u00bf':
                {
                    // If a 'w' follows after only cantillation and diacritic marks, the holam is moved
                    // behind it and the position steps back one character.
                    int iIndex = 0;
                    boolean fixVavHolem = false;
                    boolean done;
                    do {
                        // The bound is checked before each step, so the highest index ever read is
                        // lastChar - 1; with iChar 5 and lastChar 8, only 6 and 7 are examined.
                        if (((int) iChar.Value) + iIndex >= lastChar - 1) {
                            done = true;
                        } else {
                            done = false;
                        }
                        if (!done) {
                            iIndex++;
                            byte testChar = (byte) theChars.CharAtIndex((int) iChar.Value + iIndex);
                            fixVavHolem = testChar == 'w';
                            if (fixVavHolem) {
                                done = true;
                            } else {
                                // The scan stops at the first byte that is neither cantillation
                                // nor diacritic; only an unbroken run of marks may sit between the
                                // holam and the 'w'.
                                done = !IsHebrewCantillation(testChar);
                                if (done) {
                                    done = !IsHebrewDiacritic(testChar);
                                }
                            }
                        }
                    } while (!done);
                    // The bytes after the holam move one place left, and the holam lands where the
                    // 'w' was. With iChar 5 and iIndex 2, the sequence [O, mark, w] becomes [mark,
                    // w, O].
                    if (fixVavHolem) {
                        int iCount = 1;
                        if (iCount <= iIndex) {
                            int endIndex = iIndex + 1;
                            do {
                                theChars.SetCharAtIndex((byte) theChars.CharAtIndex((int) iChar.Value + iCount), (int) iChar.Value + (iCount - 1));
                            } while (++iCount != endIndex);
                        }
                        theChars.SetCharAtIndex(theChar, (int) iChar.Value + iIndex);
                        // Returning without setting theUnicodeVal leaves it at 0, and the shifted
                        // byte now sitting at iChar + 1 is the next one a single step forward
                        // reaches.
                        iChar.Value = iChar.Value - 1; // move one character back

                        return;
                    }
                    // Reached only when no 'w' follows within the run of marks or before the end.
                    theUnicodeVal.Value = 1465;
                }
                break;
            default:
                // iChar is passed by reference, so the consonant helper may advance the position
                // past extra bytes.
                HebrewCharToUnicodeValue$GetHebrewConsonant(theChar, iChar, theChars, lastChar, theUnicodeVal, theUnicodeVal2);
                break;
        }
    }

  /**
   * Converts one input byte to a Unicode value. If the following byte is a mark that combines with
   * this letter into a precomposed form, that mark is consumed too by advancing iChar.
   */
  static void HebrewCharToUnicodeValue$GetHebrewConsonant(byte theChar, @ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars, int lastChar, @ValueTypeParameter VarParameter<Integer> theUnicodeVal, @ValueTypeParameter VarParameter<Integer> theUnicodeVal2) {
    // Masking to 0..255 lets bytes above 127, such as 202, match their cases instead of going
    // negative.
    switch(UnsignedByte.valueOf(theChar).byteValue()&0xFF) {
      case 97:{ theUnicodeVal.Value = 1488; break; }
      case 98:{ theUnicodeVal.Value = 1489; break; }
      case 103:{ theUnicodeVal.Value = 1490; break; }
      case 100:{ theUnicodeVal.Value = 1491; break; }
      case 104:{ theUnicodeVal.Value = 1492; break; }
      case 119:{ theUnicodeVal.Value = 1493; break; }
      case 122:{ theUnicodeVal.Value = 1494; break; }
      case 106:{ theUnicodeVal.Value = 1495; break; }
      case 121:{ theUnicodeVal.Value = 1497; break; }
      case 102:{ theUnicodeVal.Value = 1496; break; }
      case 108:{ theUnicodeVal.Value = 1500; break; }
      case 75:{ theUnicodeVal.Value = 1498; break; }
      case 107:{ theUnicodeVal.Value = 1499; break; }
      case 77:{ theUnicodeVal.Value = 1501; break; }
      case 109:{ theUnicodeVal.Value = 1502; break; }
      case 78:{ theUnicodeVal.Value = 1503; break; }
      case 110:{ theUnicodeVal.Value = 1504; break; }
      case 115:{ theUnicodeVal.Value = 1505; break; }
      case 111:{ theUnicodeVal.Value = 1506; break; }
      case 80:{ theUnicodeVal.Value = 1507; break; }
      case 112:{ theUnicodeVal.Value = 1508; break; }
      case 88:{ theUnicodeVal.Value = 1509; break; }
      case 120:{ theUnicodeVal.Value = 1510; break; }
      case 113:{ theUnicodeVal.Value = 1511; break; }
      case 114:{ theUnicodeVal.Value = 1512; break; }
      case 67:{ theUnicodeVal.Value = 1513; break; }
      case 99:{ theUnicodeVal.Value = 64299; break; }
      case 118:{ theUnicodeVal.Value = 64298; break; }
      case 116:{ theUnicodeVal.Value = 1514; break; }
      // Each bracket maps to its partner, so '[' (91) yields ']' (93).
      case 91:{ theUnicodeVal.Value = 93; break; }
      case 93:{ theUnicodeVal.Value = 91; break; }
      case 40:{ theUnicodeVal.Value = 41; break; }
      case 41:{ theUnicodeVal.Value = 40; break; }
      case 123:{ theUnicodeVal.Value = 125; break; }
      case 125:{ theUnicodeVal.Value = 123; break; }
      case 202:{ theUnicodeVal.Value = 160; break; }
      // Any other byte passes through unchanged as a value from 0 to 255.
      default:{ theUnicodeVal.Value = theChar&0xFF; break; }
    }
    // Kept so the end can tell whether a following mark changed the result.
    int saveUnicodeVal = theUnicodeVal.Value.intValue();
    // Past the end, a space stands in for the next byte; it matches no case below, so the base
    // value stays.
    byte nextChar = 0x20;
    if (iChar.Value < (lastChar-1))
      nextChar = theChars.CharAtIndex(iChar.Value+1);
    char ch = (char) (UnsignedByte.valueOf(nextChar).byteValue() & 0xFF);
    // A following mark character may select a precomposed presentation form;
    // if it does, that mark is consumed as well.
    switch (ch) {
      case 59: {
        switch (theChar) {
          case 98: {
            theUnicodeVal.Value = 0xFB31;
          }
          break;
          case 100: {
            theUnicodeVal.Value = 0xFB33;
          }
          break;
          case 104: {
            theUnicodeVal.Value = 0xFB34;
          }
          break;
          case 75: {
            theUnicodeVal.Value = 0xFB3A;
          }
          break;
          case 107: {
            theUnicodeVal.Value = 0xFB3B;
          }
          break;
          case 108: {
            theUnicodeVal.Value = 0xFB3C;
          }
          break;
          case 109: {
            theUnicodeVal.Value = 0xFB3E;
          }
          break;
          case 113: {
            theUnicodeVal.Value = 0xFB47;
          }
          break;
          case 114: {
            theUnicodeVal.Value = 0xFB48;
          }
          break;
          case 115: {
            theUnicodeVal.Value = 0xFB41;
          }
          break;
          case 116: {
            theUnicodeVal.Value = 0xFB4A;
          }
          break;
        }
      }
      break;
      case 201: {
        switch (theChar) {
          case 103: {
            theUnicodeVal.Value = 0xFB32;
          }
          break;
          case 119: {
            theUnicodeVal.Value = 0xFB35;
          }
          break;
          case 110: {
            theUnicodeVal.Value = 0xFB40;
          }
          break;
          case 120: {
            theUnicodeVal.Value = 0xFB46;
          }
          break;
        }
      }
      break;
      case 242: {
        switch (theChar) {
          case 102: {
            theUnicodeVal.Value = 0xFB38;
          }
          break;
          case 80: {
            theUnicodeVal.Value = 0xFB43;
          }
          break;
          case 112: {
            theUnicodeVal.Value = 0xFB44;
          }
          break;
          case 67: {
            theUnicodeVal.Value = 0xFB49;
          }
          break;
          case 99: {
            theUnicodeVal.Value = 0xFB2D;
          }
          break;
          case 118: {
            theUnicodeVal.Value = 0xFB2C;
          }
          break;
        }
      }
      break;
      case 180: {
        if(theChar == 121)
          theUnicodeVal.Value = 0xFB39;
      }
      break;
      case 189: {
        if(theChar == 122)
          theUnicodeVal.Value = 0xFB36;
      }
      break;
      case 65: {
        if(theChar == 97)
          theUnicodeVal.Value = 0xFB2E;
      }
      break;
      case 68: {
        if(theChar == 97)
          theUnicodeVal.Value = 0xFB2F;
      }
      break;
      case 208: {
        switch (theChar) {
          case 98: {
            theUnicodeVal.Value = 0xFB4C;
          }
          break;
          case 107: {
            theUnicodeVal.Value = 0xFB4D;
          }
          break;
          case 112: {
            theUnicodeVal.Value = 0xFB4E;
          }
          break;
        }
      }
      break;
    }
    // A changed value means the next byte was merged into this one and must be skipped.
    if (saveUnicodeVal != theUnicodeVal.Value)
      iChar.Value++;
  }

  /**
   * At the first digit of an ASCII digit run, swaps the run's first and last bytes in theChars
   * itself. For "57" at index 0 the buffer becomes "75". Later digits of the run see a digit
   * before them and are left alone.
   */
  static void HebrewCharToUnicodeValue$FixNumberOrder(int iChar, int lastChar, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> theUnicodeVal) {
    boolean bFirstNumberInSequence = (iChar == 0);
    byte theChar;
    if (!bFirstNumberInSequence) {
      theChar = theChars.CharAtIndex(iChar-1);
      // Bytes above 127 are negative here and so count as non-digits.
      bFirstNumberInSequence = (theChar < 0x30 || theChar > 0x39);
    }
    if (bFirstNumberInSequence) {
      boolean bStillNumbers = true;
      int k = iChar;
      while ((k < lastChar) && bStillNumbers) {
        ++k;
        // Stops the scan at the array end even when lastChar lies beyond it.
        if (k >= theChars.NumChars())
          bStillNumbers = false;
        else {
          theChar = theChars.CharAtIndex(k);
          bStillNumbers = (theChar >= 0x30 && theChar <= 0X39);
        }
      }
      // The scan stepped one past the run; move back onto its last digit.
      if (!bStillNumbers)
        --k;
      if (k > iChar) {
        theChar = theChars.CharAtIndex(iChar);
        theChars.SetCharAtIndex(theChars.CharAtIndex(k), iChar);
        theChars.SetCharAtIndex(theChar, k);
      }
    }
    // Returns the byte now at iChar, which may be the one swapped in.
    theUnicodeVal.Value = theChars.CharAtIndex(iChar) & 0xFF;
  }

  /**
   * Reads the single byte at iChar in theChars and writes its code point, as a decimal int, into
   * theUnicodeVal. For example, byte 131 gives 769. iChar must index theChars. This method leaves
   * iChar alone; only the Latin fallback can change it.
   */
  public static void RosettaCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> theUnicodeVal) {
    // Cleared first so the Latin fallback always starts from 0, not from whatever value the caller
    // passed in.
    theUnicodeVal.Value = 0;
    // char code is "really" unsigned 1 byte value
    char charCode = (char) (UnsignedByte.valueOf((byte)theChars.CharAtIndex(iChar.Value)).byteValue() & 0x00FF);
    // Several bytes share one value; for example 128, 138, 206 and 207 all give 772. Every case
    // assigns and then returns, so there is no fall-through between cases.
    switch (charCode) {
      case 128: case 138: case 206: case 207: theUnicodeVal.Value = 772; return;
      case 129: case 140: theUnicodeVal.Value = 778; return;
      case 130: case 141: theUnicodeVal.Value = 807; return;
      case 131: case 142: case 146: theUnicodeVal.Value = 769; return;
      case 132: case 139: case 150: case 204: theUnicodeVal.Value = 771; return;
      case 133: theUnicodeVal.Value = 861; return;
      case 134: case 159: theUnicodeVal.Value = 776; return;
      case 136: case 157: theUnicodeVal.Value = 855; return;
      case 143: case 147: theUnicodeVal.Value = 768; return;
      case 148: case 168: theUnicodeVal.Value = 770; return;
      case 149: case 183: theUnicodeVal.Value = 774; return;
      case 153: theUnicodeVal.Value = 240; return;
      case 154: theUnicodeVal.Value = 862; return;
      case 158: case 180: theUnicodeVal.Value = 780; return;
      case 160: theUnicodeVal.Value = 775; return;
      case 162: theUnicodeVal.Value = 7509; return;
      case 164: theUnicodeVal.Value = 7497; return;
      case 165: theUnicodeVal.Value = 7506; return;
      case 166: theUnicodeVal.Value = 7476; return;
      case 169: theUnicodeVal.Value = 254; return;
      case 171: theUnicodeVal.Value = 601; return;
      case 175: theUnicodeVal.Value = 248; return;
      case 176: theUnicodeVal.Value = 7491; return;
      case 177: theUnicodeVal.Value = 9758; return;
      case 178: theUnicodeVal.Value = 8595; return;
      case 179: theUnicodeVal.Value = 8593; return;
      case 181: theUnicodeVal.Value = 815; return;
      case 184: theUnicodeVal.Value = 762; return;
      case 185: theUnicodeVal.Value = 764; return;
      case 186: theUnicodeVal.Value = 798; return;
      case 187: theUnicodeVal.Value = 7490; return;
      case 188: theUnicodeVal.Value = 121; return;
      case 189: case 195: theUnicodeVal.Value = 803; return;
      case 191: theUnicodeVal.Value = 248; return;
      case 194: theUnicodeVal.Value = 322; return;
      case 197: theUnicodeVal.Value = 817; return;
      case 198: theUnicodeVal.Value = 763; return;
      case 199: theUnicodeVal.Value = 702; return;
      case 200: theUnicodeVal.Value = 124; return;

      case 214: theUnicodeVal.Value = 10794; return;
      case 215: theUnicodeVal.Value = 817; return;
      case 216: case 217: theUnicodeVal.Value = 776; return;
      case 218: theUnicodeVal.Value = 9696; return;

      case 224: theUnicodeVal.Value = 8258; return;
      case 225: theUnicodeVal.Value = 183; return;
      case 227: case 236: theUnicodeVal.Value = 774; return;
      case 228: case 235: theUnicodeVal.Value = 770; return;
      case 230: case 255: theUnicodeVal.Value = 775; return;
      case 231: case 243: theUnicodeVal.Value = 780; return;
      case 233: case 237: theUnicodeVal.Value = 768; return;
      case 234: theUnicodeVal.Value = 769; return;
      case 238: case 250: theUnicodeVal.Value = 814; return;
      case 239: theUnicodeVal.Value = 761; return;
      case 240: case 251: theUnicodeVal.Value = 837; return;
      case 241: theUnicodeVal.Value = 10794; return;
      case 244: theUnicodeVal.Value = 702; return;
      case 245: theUnicodeVal.Value = 952; return;
      case 246: theUnicodeVal.Value = 305; return;
      case 248: theUnicodeVal.Value = 8592; return;
      case 249: theUnicodeVal.Value = 8594; return;
      case 252: theUnicodeVal.Value = 803; return;
      case 253: theUnicodeVal.Value = 222; return;
      case 254: theUnicodeVal.Value = 817; return;

      // Every byte without a case label lands here. That includes all codes below 128 and unlisted
      // high codes such as 135, 201 to 213 and 219 to 223.
      default:
        // The checks are tried in order and the first match assigns and returns, so reordering
        // them only matters where two checks test the same code.
        if (charCode == 0x8A || charCode == 0x80 || charCode == 0xCF || charCode == 0xCE) { theUnicodeVal.Value = 772; return; }
        if (charCode == 0x95 || charCode == 0xEC || charCode == 0xB7 || charCode == 0xE3) { theUnicodeVal.Value = 774; return; }
        if (charCode == 0x92 || charCode == 0xEA || charCode == 0x8E || charCode == 0x83) { theUnicodeVal.Value = 769; return; }
        if (charCode == 0x93 || charCode == 0xED || charCode == 0x8F || charCode == 0xE9) { theUnicodeVal.Value = 768; return; }
        if (charCode == 0x94 || charCode == 0xEB || charCode == 0xA8 || charCode == 0xE4) { theUnicodeVal.Value = 770; return; }
        if (charCode == 0xE6 || charCode == 0xA0 || charCode == 0xFF) { theUnicodeVal.Value = 775; return; }
        if (charCode == 0x9E || charCode == 0xF3 || charCode == 0xB4 || charCode == 0xE7) { theUnicodeVal.Value = 780; return; }
        if (charCode == 0x8B || charCode == 0xCC || charCode == 0x96 || charCode == 0x84) { theUnicodeVal.Value = 771; return; }
        if (charCode == 0xD8 || charCode == 0xD9 || charCode == 0x9F || charCode == 0x86) { theUnicodeVal.Value = 776; return; }
        if (charCode == 0x8C || charCode == 0x81) { theUnicodeVal.Value = 778; return; }
        if (charCode == 0x9D || charCode == 0x88) { theUnicodeVal.Value = 855; return; }
        if (charCode == 0x9A) { theUnicodeVal.Value = 862; return; }
        if (charCode == 0x85) { theUnicodeVal.Value = 861; return; }
        if (charCode == 0xC3 || charCode == 0xBD || charCode == 0xFC) { theUnicodeVal.Value = 803; return; }
        if (charCode == 0xD7 || charCode == 0xC5 || charCode == 0xFE) { theUnicodeVal.Value = 817; return; }
        if (charCode == 0xFA || charCode == 0xEE) { theUnicodeVal.Value = 814; return; }
        if (charCode == 0x8D || charCode == 0x82) { theUnicodeVal.Value = 807; return; }
        if (charCode == 0xBA) { theUnicodeVal.Value = 798; return; }
        if (charCode == 0xFB || charCode == 0xF0) { theUnicodeVal.Value = 837; return; }
        if (charCode == 0xB5) { theUnicodeVal.Value = 815; return; }
        // The ASCII braces are mapped here rather than by the Latin table: '}' gives 702 and '{'
        // gives 703.
        if (charCode == '}') { theUnicodeVal.Value = 702; return; }
        if (charCode == '{') { theUnicodeVal.Value = 703; return; }
        if (charCode == 0xF6) { theUnicodeVal.Value = 305; return; }
        if (charCode == 0xF8) { theUnicodeVal.Value = 8592; return; }
        if (charCode == 0xF9) { theUnicodeVal.Value = 8594; return; }
        if (charCode == 0xB2) { theUnicodeVal.Value = 8595; return; }
        if (charCode == 0xB3) { theUnicodeVal.Value = 8593; return; }
        if (charCode == 0xB1) { theUnicodeVal.Value = 9758; return; }
        if (charCode == 0xE0) { theUnicodeVal.Value = 8258; return; }
        if (charCode == 0xC8) { theUnicodeVal.Value = 124; return; }
        if (charCode == 0xAB) { theUnicodeVal.Value = 601; return; }
        if (charCode == 0xC2) { theUnicodeVal.Value = 322; return; }
        if (charCode == 0x99) { theUnicodeVal.Value = 240; return; }
        if (charCode == 0xF5) { theUnicodeVal.Value = 952; return; }
        if (charCode == 0xC7) { theUnicodeVal.Value = 702; return; }
        if (charCode == 0xF4) { theUnicodeVal.Value = 702; return; }
        if (charCode == 0xD6) { theUnicodeVal.Value = 7509; return; }
        if (charCode == 0xE1) { theUnicodeVal.Value = 183; return; }
        if (charCode == 0xBF) { theUnicodeVal.Value = 248; return; }
        if (charCode == 0xAF) { theUnicodeVal.Value = 248; return; }
        if (charCode == 0xEF) { theUnicodeVal.Value = 761; return; }
        if (charCode == 0xB8) { theUnicodeVal.Value = 762; return; }
        if (charCode == 0xC6) { theUnicodeVal.Value = 763; return; }
        if (charCode == 0xB9) { theUnicodeVal.Value = 764; return; }
        if (charCode == 0xA9) { theUnicodeVal.Value = 254; return; }
        if (charCode == 0xFD) { theUnicodeVal.Value = 222; return; }
        if (charCode == 0xDA) { theUnicodeVal.Value = 9696; return; }
        if (charCode == 0xF1) { theUnicodeVal.Value = 10794; return; }
        if (charCode == 0xB0) { theUnicodeVal.Value = 7491; return; }
        if (charCode == 0xA4) { theUnicodeVal.Value = 7497; return; }
        if (charCode == 0xA6) { theUnicodeVal.Value = 7476; return; }
        if (charCode == 0xA5) { theUnicodeVal.Value = 7506; return; }
        if (charCode == 0xBB) { theUnicodeVal.Value = 7490; return; }
        if (charCode == 0xBC) { theUnicodeVal.Value = 121; return; }
        if (charCode == 0xA2) { theUnicodeVal.Value = 7509; return; }
        // anything else is mapped like a Latin character
        VarParameter iCharRef = new VarParameter(iChar.Value);
        VarParameter unicodeValRef = new VarParameter(theUnicodeVal.Value);
        LatinCharToUnicodeValue(iCharRef, theChars, unicodeValRef);
        // Both are copied back so any change the Latin mapper makes to the index or the value
        // reaches this caller. The casts assume it stored Integer values.
        iChar.Value = (Integer)iCharRef.Value;
        theUnicodeVal.Value = (Integer)unicodeValRef.Value;
        return;
    }
  }

    /**
     * Converts the byte at iChar in theChars to up to three UTF-16 values. theUnicodeVal is always
     * written, theUnicodeVal2 only for pairs or two-character results, and theUnicodeVal3 only for
     * code 252. Where a two-byte sequence is recognised, iChar is advanced by one, so on return it
     * points at the last character consumed, not past it.
     */
    public static void MssCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> theUnicodeVal, @ValueTypeParameter VarParameter<Integer> theUnicodeVal2, @ValueTypeParameter VarParameter<Integer> theUnicodeVal3) {
        UnsignedByte bc;
        UnsignedByte bc2;
        // Only the first output is cleared. theUnicodeVal2 and theUnicodeVal3 keep whatever the
        // caller passed in unless a case below sets them, so the caller must reset them before
        // each call. This reset is also what lets the 126 branch test for a match with "> 0".
        theUnicodeVal.Value = 0;
        // The (byte) cast keeps only the low 8 bits of the character, so every code is read as one
        // byte of the legacy set.
        bc = UnsignedByte.valueOf((byte) theChars.CharAtIndex(iChar.Value.intValue()));
        // Masking undoes sign extension, giving a code from 0 to 255. For example, byte -119 & 255
        // = 137, which lands in case 0 below.
        char c = (char) (bc.byteValue() & (char)255);
        // 55349 is the high surrogate of the mathematical alphanumeric symbols; theUnicodeVal2 holds the low one
        switch (c - 137) {
            case 0:
                theUnicodeVal.Value = 960;
                break;
            case 1:
                theUnicodeVal.Value = 946;
                break;
            case 3:
                theUnicodeVal.Value = 8501;
                break;
            case 5:
                theUnicodeVal.Value = 949;
                break;
            case 7:
                theUnicodeVal.Value = 961;
                break;
            case 8:
                theUnicodeVal.Value = 947;
                break;
            case 9:
                theUnicodeVal.Value = 953;
                break;
            case 11:
                theUnicodeVal.Value = 962;
                break;
            case 12:
                theUnicodeVal.Value = 952;
                break;
            case 14:
                theUnicodeVal.Value = 959;
                break;
            case 16:
                theUnicodeVal.Value = 964;
                break;
            case 17:
                theUnicodeVal.Value = 955;
                break;
            case 18:
                theUnicodeVal.Value = 969;
                break;
            case 19:
                theUnicodeVal.Value = 965;
                break;
            case 21:
                theUnicodeVal.Value = 956;
                break;
            case 22:
                theUnicodeVal.Value = 252;
                break;
            case 23:
                theUnicodeVal.Value = 8224;
                break;
            case 24:
                theUnicodeVal.Value = 10033;
                break;
            case 25:
                // A following character equal to 96 selects the other value of the pair and is
                // consumed by stepping iChar. Without the step, the 96 would be converted again on
                // the next call, to 183. The other lookahead cases below follow the same rule.
                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                    theUnicodeVal.Value = 11784;
                    iChar.Value = iChar.Value.intValue() + 1;
                } else theUnicodeVal.Value = 11785;
                break;
            case 26:
                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                    theUnicodeVal.Value = 11783;
                    iChar.Value = iChar.Value.intValue() + 1;
                } else theUnicodeVal.Value = 11782;
                break;
            case 30:
                theUnicodeVal.Value = 931;
                break;
            case 32:
                theUnicodeVal.Value = 915;
                break;
            case 33:
                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                    theUnicodeVal.Value = 11777;
                    iChar.Value = iChar.Value.intValue() + 1;
                } else theUnicodeVal.Value = 11776;
                break;
            case 34:
                // This is one of several cases that return a surrogate pair, so the caller must
                // emit theUnicodeVal2 as well whenever it is set.
                theUnicodeVal.Value = 55349;
                theUnicodeVal2.Value = 56584;
                break;
            case 36:
                theUnicodeVal.Value = 773;
                break;
            case 39:
                theUnicodeVal.Value = 176;
                break;
            case 41:
                theUnicodeVal.Value = 10214;
                break;
            case 42:
                theUnicodeVal.Value = 10215;
                break;
            case 43:
                theUnicodeVal.Value = 936;
                break;
            case 45:
                theUnicodeVal.Value = 916;
                break;
            case 46:
                theUnicodeVal.Value = 937;
                break;
            case 47:
                theUnicodeVal.Value = 55349;
                theUnicodeVal2.Value = 56595;
                break;
            case 48:
                theUnicodeVal.Value = 928;
                break;
            case 49:
                theUnicodeVal.Value = 9674;
                break;
            default:
                // This switch is reached for codes outside 137–186 and for codes inside that range
                // with no case above. For example, c = 139 gives no match above and c - 193 = -54
                // here, so it drops through to switch (c). Cases 0–7 cover codes 193–200.
                switch (c - 193) {
                    case 0:
                        if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                            theUnicodeVal.Value = 11780;
                            iChar.Value = iChar.Value.intValue() + 1;
                        } else theUnicodeVal.Value = 11778;
                        break;
                    case 1:
                        theUnicodeVal.Value = 923;
                        break;
                    case 2:
                        theUnicodeVal.Value = 8730;
                        break;
                    case 3:
                        theUnicodeVal.Value = 934;
                        break;
                    case 4:
                        theUnicodeVal.Value = 926;
                        break;
                    case 6:
                        theUnicodeVal.Value = 11788;
                        break;
                    case 7:
                        theUnicodeVal.Value = 9550;
                        break;
                    default:
                        // A code from 137–186 or 193–200 that has a case in an earlier switch is
                        // decided there, and its entry here gives the same value. When changing
                        // the mapping for such a code, the earlier switch is the one that takes
                        // effect.
                        switch (c) {
                            case 251:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56590;
                                break;
                            case 252:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56580;
                                // This is the only case that sets all three outputs: a surrogate
                                // pair followed by a third code point.
                                theUnicodeVal3.Value = 776;
                                break;
                            case 253:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56586;
                                break;
                            case 255:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56599;
                                break;
                            case 161:
                                theUnicodeVal.Value = 10033;
                                break;
                            case 160:
                                theUnicodeVal.Value = 8224;
                                break;
                            case 224:
                                theUnicodeVal.Value = 10013;
                                break;
                            case 236:
                                theUnicodeVal.Value = 402;
                                break;
                            case 173:
                                theUnicodeVal.Value = 773;
                                break;
                            case 214:
                                // Code 214 yields two characters, both 47.
                                theUnicodeVal.Value = 47;
                                theUnicodeVal2.Value = 47;
                                break;
                            case 159:
                                theUnicodeVal.Value = 252;
                                break;
                            case 140:
                                theUnicodeVal.Value = 8501;
                                break;
                            case 227:
                                theUnicodeVal.Value = 119;
                                break;
                            case 242:
                                theUnicodeVal.Value = 8467;
                                break;
                            case 169:
                                theUnicodeVal.Value = 915;
                                break;
                            case 182:
                                theUnicodeVal.Value = 916;
                                break;
                            case 207:
                                theUnicodeVal.Value = 920;
                                break;
                            case 194:
                                theUnicodeVal.Value = 923;
                                break;
                            case 197:
                                theUnicodeVal.Value = 926;
                                break;
                            case 185:
                                theUnicodeVal.Value = 928;
                                break;
                            case 167:
                                theUnicodeVal.Value = 931;
                                break;
                            case 196:
                                theUnicodeVal.Value = 934;
                                break;
                            case 180:
                                theUnicodeVal.Value = 936;
                                break;
                            case 183:
                                theUnicodeVal.Value = 937;
                                break;
                            case 135:
                                theUnicodeVal.Value = 945;
                                break;
                            case 138:
                                theUnicodeVal.Value = 946;
                                break;
                            case 145:
                                theUnicodeVal.Value = 947;
                                break;
                            case 142:
                                theUnicodeVal.Value = 949;
                                break;
                            case 149:
                                theUnicodeVal.Value = 952;
                                break;
                            case 146:
                                theUnicodeVal.Value = 953;
                                break;
                            case 154:
                                theUnicodeVal.Value = 955;
                                break;
                            case 151:
                                theUnicodeVal.Value = 959;
                                break;
                            case 137:
                                theUnicodeVal.Value = 960;
                                break;
                            case 144:
                                theUnicodeVal.Value = 961;
                                break;
                            case 148:
                                theUnicodeVal.Value = 962;
                                break;
                            case 153:
                                theUnicodeVal.Value = 964;
                                break;
                            case 156:
                                theUnicodeVal.Value = 965;
                                break;
                            case 158:
                                theUnicodeVal.Value = 956;
                                break;
                            case 155:
                                theUnicodeVal.Value = 969;
                                break;
                            case 129:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56580;
                                break;
                            case 245:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56581;
                                break;
                            case 130:
                                theUnicodeVal.Value = 8493;
                                break;
                            case 171:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56584;
                                break;
                            case 238:
                                theUnicodeVal.Value = 8460;
                                break;
                            case 241:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56591;
                                break;
                            case 229:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56592;
                                break;
                            case 184:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56595;
                                break;
                            case 206:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56596;
                                break;
                            case 234:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56598;
                                break;
                            case 215:
                                theUnicodeVal.Value = 55349;
                                theUnicodeVal2.Value = 56600;
                                break;
                            case 193:
                                // The same byte and lookahead rule as case 0 of the c - 193
                                // switch, kept identical so both paths agree.
                                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                                    theUnicodeVal.Value = 11780;
                                    iChar.Value = iChar.Value.intValue() + 1;
                                } else theUnicodeVal.Value = 11778;
                                break;
                            case 218:
                                theUnicodeVal.Value = 11779;
                                break;
                            case 170:
                                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                                    theUnicodeVal.Value = 11777;
                                    iChar.Value = iChar.Value.intValue() + 1;
                                } else theUnicodeVal.Value = 11776;
                                break;
                            case 163:
                                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                                    theUnicodeVal.Value = 11783;
                                    iChar.Value = iChar.Value.intValue() + 1;
                                } else theUnicodeVal.Value = 11782;
                                break;
                            case 220:
                                theUnicodeVal.Value = 11787;
                                break;
                            case 199:
                                theUnicodeVal.Value = 11788;
                                break;
                            case 162:
                                if (theChars.CharAtIndex(iChar.Value.intValue() + 1) == 96) {
                                    theUnicodeVal.Value = 11784;
                                    iChar.Value = iChar.Value.intValue() + 1;
                                } else theUnicodeVal.Value = 11785;
                                break;
                            case 221:
                                theUnicodeVal.Value = 11786;
                                break;
                            case 176:
                                theUnicodeVal.Value = 176;
                                break;
                            case 178:
                                theUnicodeVal.Value = 10214;
                                break;
                            case 179:
                                theUnicodeVal.Value = 10215;
                                break;
                            case 200:
                                theUnicodeVal.Value = 9550;
                                break;
                            case 126:
                                // The follower is masked to 0–255 like the lead byte. Unlike the
                                // lookahead for 96, it is compared as a byte value.
                                bc2 = UnsignedByte.valueOf((byte) theChars.CharAtIndex(iChar.Value.intValue() + 1));
                                char c1 = (char) (bc2.byteValue() & (char)255);
                                // Only followers 218 and 221 form a sequence with 126. Any other
                                // follower leaves theUnicodeVal at 0 and iChar where it was.
                                switch (c1) {
                                    case 218:
                                        theUnicodeVal.Value = 11781;
                                        break;
                                    case 221:
                                        theUnicodeVal.Value = 183;
                                        theUnicodeVal2.Value = 11786;
                                        break;
                                }
                                // The follower is consumed only when it matched. An unmatched 126
                                // returns 0 and lets the next call read the follower on its own.
                                if (theUnicodeVal.Value.intValue() > 0)
                                    iChar.Value = iChar.Value.intValue() + 1;
                                break;
                            case 96:
                                // A 96 reaches this case only when no preceding lookahead consumed
                                // it.
                                theUnicodeVal.Value = 183;
                                break;
                            case 195:
                                theUnicodeVal.Value = 8730;
                                break;
                            case 186:
                                theUnicodeVal.Value = 9674;
                                break;
                            default:
                                // anything else is mapped as a Latin character
                                VarParameter<Integer> iCharParam = new VarParameter<>(Integer.valueOf(iChar.Value.intValue()));
                                VarParameter<Integer> unicodeValParam = new VarParameter<>(Integer.valueOf(theUnicodeVal.Value.intValue()));
                                LatinCharToUnicodeValue(iCharParam, theChars, unicodeValParam);
                                iChar.Value = iCharParam.Value.intValue();
                                theUnicodeVal.Value = unicodeValParam.Value.intValue();
                                break;
                        }
                        break;
                }
                break;
        }
    }
    // Maps the byte at iChar to its Unicode value; bytes below 128 keep their own value.
    public static void LatinCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars,
            @ValueTypeParameter VarParameter<Integer> theUnicodeVal)
    {
        // Cleared first, so the output is still 0 if reading the byte below throws. Every case
        // that completes overwrites it.
        theUnicodeVal.Value = 0;
        // iChar is only read, never changed, so moving on to the next byte is left to the caller.
        // What happens for an index outside theChars is up to CharAtIndex.
        byte theChar = theChars.CharAtIndex(iChar.Value.intValue());
        // Java bytes are signed, and the & 0xff brings the value into 0..255. For example, byte
        // -128 becomes 128 and matches the first case. A plain char cast would sign-extend -128 to
        // 65408, and no case from 128 to 255 would ever match.
        char c = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        // Every value from 128 to 255 has its own case, so only 0..127 reach default. The results
        // are Unicode code points and may be larger than 255, which is why the output is an int
        // and not a byte.
        switch (c)
        {
        // Each case returns at once. A case added without its return would fall through and end up
        // with the value assigned by the case after it.
        case (char)128:
            theUnicodeVal.Value = 196;
            return;
        case (char)129:
            theUnicodeVal.Value = 197;
            return;
        case (char)130:
            theUnicodeVal.Value = 199;
            return;
        case (char)131:
            theUnicodeVal.Value = 201;
            return;
        case (char)132:
            theUnicodeVal.Value = 209;
            return;
        case (char)133:
            theUnicodeVal.Value = 214;
            return;
        case (char)134:
            theUnicodeVal.Value = 220;
            return;
        case (char)135:
            theUnicodeVal.Value = 225;
            return;
        case (char)136:
            theUnicodeVal.Value = 224;
            return;
        case (char)137:
            theUnicodeVal.Value = 226;
            return;
        case (char)138:
            theUnicodeVal.Value = 228;
            return;
        case (char)139:
            theUnicodeVal.Value = 227;
            return;
        case (char)140:
            theUnicodeVal.Value = 229;
            return;
        case (char)141:
            theUnicodeVal.Value = 231;
            return;
        case (char)142:
            theUnicodeVal.Value = 233;
            return;
        case (char)143:
            theUnicodeVal.Value = 232;
            return;
        case (char)144:
            theUnicodeVal.Value = 234;
            return;
        case (char)145:
            theUnicodeVal.Value = 235;
            return;
        case (char)146:
            theUnicodeVal.Value = 237;
            return;
        case (char)147:
            theUnicodeVal.Value = 236;
            return;
        case (char)148:
            theUnicodeVal.Value = 238;
            return;
        case (char)149:
            theUnicodeVal.Value = 239;
            return;
        case (char)150:
            theUnicodeVal.Value = 241;
            return;
        case (char)151:
            theUnicodeVal.Value = 243;
            return;
        case (char)152:
            theUnicodeVal.Value = 242;
            return;
        case (char)153:
            theUnicodeVal.Value = 244;
            return;
        case (char)154:
            theUnicodeVal.Value = 246;
            return;
        case (char)155:
            theUnicodeVal.Value = 245;
            return;
        case (char)156:
            theUnicodeVal.Value = 250;
            return;
        case (char)157:
            theUnicodeVal.Value = 249;
            return;
        case (char)158:
            theUnicodeVal.Value = 251;
            return;
        case (char)159:
            theUnicodeVal.Value = 252;
            return;
        // From here on, several results lie above 255 (160 gives 8224, 170 gives 8482). A caller
        // that narrows the output back to a byte would lose them.
        case (char)160:
            theUnicodeVal.Value = 8224;
            return;
        case (char)161:
            theUnicodeVal.Value = 176;
            return;
        // A few high bytes map to themselves (162, 163, 169, 177, 181). These cases give the same
        // result that default would give: 162 stays 162.
        case (char)162:
            theUnicodeVal.Value = 162;
            return;
        case (char)163:
            theUnicodeVal.Value = 163;
            return;
        case (char)164:
            theUnicodeVal.Value = 167;
            return;
        case (char)165:
            theUnicodeVal.Value = 8226;
            return;
        case (char)166:
            theUnicodeVal.Value = 182;
            return;
        case (char)167:
            theUnicodeVal.Value = 223;
            return;
        case (char)168:
            theUnicodeVal.Value = 174;
            return;
        case (char)169:
            theUnicodeVal.Value = 169;
            return;
        case (char)170:
            theUnicodeVal.Value = 8482;
            return;
        case (char)171:
            theUnicodeVal.Value = 180;
            return;
        case (char)172:
            theUnicodeVal.Value = 168;
            return;
        case (char)173:
            theUnicodeVal.Value = 8800;
            return;
        case (char)174:
            theUnicodeVal.Value = 198;
            return;
        case (char)175:
            theUnicodeVal.Value = 216;
            return;
        case (char)176:
            theUnicodeVal.Value = 8734;
            return;
        case (char)177:
            theUnicodeVal.Value = 177;
            return;
        case (char)178:
            theUnicodeVal.Value = 8804;
            return;
        case (char)179:
            theUnicodeVal.Value = 8805;
            return;
        case (char)180:
            theUnicodeVal.Value = 165;
            return;
        case (char)181:
            theUnicodeVal.Value = 181;
            return;
        case (char)182:
            theUnicodeVal.Value = 8706;
            return;
        case (char)183:
            theUnicodeVal.Value = 8721;
            return;
        case (char)184:
            theUnicodeVal.Value = 8719;
            return;
        case (char)185:
            theUnicodeVal.Value = 960;
            return;
        case (char)186:
            theUnicodeVal.Value = 643;
            return;
        case (char)187:
            theUnicodeVal.Value = 170;
            return;
        case (char)188:
            theUnicodeVal.Value = 186;
            return;
        case (char)189:
            theUnicodeVal.Value = 937;
            return;
        case (char)190:
            theUnicodeVal.Value = 230;
            return;
        case (char)191:
            theUnicodeVal.Value = 248;
            return;
        case (char)192:
            theUnicodeVal.Value = 191;
            return;
        case (char)193:
            theUnicodeVal.Value = 161;
            return;
        case (char)194:
            theUnicodeVal.Value = 172;
            return;
        case (char)195:
            theUnicodeVal.Value = 8730;
            return;
        case (char)196:
            theUnicodeVal.Value = 402;
            return;
        case (char)197:
            theUnicodeVal.Value = 8776;
            return;
        case (char)198:
            theUnicodeVal.Value = 916;
            return;
        case (char)199:
            theUnicodeVal.Value = 171;
            return;
        case (char)200:
            theUnicodeVal.Value = 187;
            return;
        case (char)201:
            theUnicodeVal.Value = 8230;
            return;
        case (char)202:
            theUnicodeVal.Value = 160;
            return;
        case (char)203:
            theUnicodeVal.Value = 192;
            return;
        case (char)204:
            theUnicodeVal.Value = 195;
            return;
        case (char)205:
            theUnicodeVal.Value = 213;
            return;
        case (char)206:
            theUnicodeVal.Value = 338;
            return;
        case (char)207:
            theUnicodeVal.Value = 339;
            return;
        case (char)208:
            theUnicodeVal.Value = 8211;
            return;
        case (char)209:
            theUnicodeVal.Value = 8212;
            return;
        case (char)210:
            theUnicodeVal.Value = 8220;
            return;
        case (char)211:
            theUnicodeVal.Value = 8221;
            return;
        case (char)212:
            theUnicodeVal.Value = 8216;
            return;
        case (char)213:
            theUnicodeVal.Value = 8217;
            return;
        case (char)214:
            theUnicodeVal.Value = 247;
            return;
        case (char)215:
            theUnicodeVal.Value = 9674;
            return;
        case (char)216:
            theUnicodeVal.Value = 255;
            return;
        case (char)217:
            theUnicodeVal.Value = 376;
            return;
        case (char)218:
            theUnicodeVal.Value = 8260;
            return;
        case (char)219:
            theUnicodeVal.Value = 8364;
            return;
        case (char)220:
            theUnicodeVal.Value = 8249;
            return;
        case (char)221:
            theUnicodeVal.Value = 8250;
            return;
        case (char)222:
            theUnicodeVal.Value = 102;
            return;
        case (char)223:
            theUnicodeVal.Value = 102;
            return;
        case (char)224:
            theUnicodeVal.Value = 8225;
            return;
        case (char)225:
            theUnicodeVal.Value = 183;
            return;
        case (char)226:
            theUnicodeVal.Value = 8218;
            return;
        case (char)227:
            theUnicodeVal.Value = 8222;
            return;
        case (char)228:
            theUnicodeVal.Value = 8240;
            return;
        case (char)229:
            theUnicodeVal.Value = 194;
            return;
        case (char)230:
            theUnicodeVal.Value = 202;
            return;
        case (char)231:
            theUnicodeVal.Value = 193;
            return;
        case (char)232:
            theUnicodeVal.Value = 203;
            return;
        case (char)233:
            theUnicodeVal.Value = 200;
            return;
        case (char)234:
            theUnicodeVal.Value = 205;
            return;
        case (char)235:
            theUnicodeVal.Value = 206;
            return;
        case (char)236:
            theUnicodeVal.Value = 207;
            return;
        case (char)237:
            theUnicodeVal.Value = 204;
            return;
        case (char)238:
            theUnicodeVal.Value = 211;
            return;
        case (char)239:
            theUnicodeVal.Value = 212;
            return;
        case (char)240:
            theUnicodeVal.Value = 65;
            return;
        case (char)241:
            theUnicodeVal.Value = 210;
            return;
        case (char)242:
            theUnicodeVal.Value = 218;
            return;
        case (char)243:
            theUnicodeVal.Value = 216;
            return;
        case (char)244:
            theUnicodeVal.Value = 217;
            return;
        case (char)245:
            theUnicodeVal.Value = 305;
            return;
        case (char)246:
            theUnicodeVal.Value = 710;
            return;
        case (char)247:
            theUnicodeVal.Value = 732;
            return;
        case (char)248:
            theUnicodeVal.Value = 175;
            return;
        case (char)249:
            theUnicodeVal.Value = 216;
            return;
        case (char)250:
            theUnicodeVal.Value = 217;
            return;
        case (char)251:
            theUnicodeVal.Value = 730;
            return;
        case (char)252:
            theUnicodeVal.Value = 184;
            return;
        case (char)253:
            theUnicodeVal.Value = 733;
            return;
        case (char)254:
            theUnicodeVal.Value = 731;
            return;
        case (char)255:
            theUnicodeVal.Value = 711;
            return;
        default:
            // Only 0..127 arrive here, and for those the mask leaves the value unchanged: byte 65
            // gives 65.
            theUnicodeVal.Value = theChar & 255;
            return;
        }
    }

	// Returns true when aChar ends a word; some marks count only in Greek text,
	// the underscore only in Hebrew text.
	public static boolean IsGkHebWordSeparator(boolean isHebrew, byte aChar) {
		boolean isSep;
		
		isSep = ((char) aChar == '\r') || (((char) aChar == ' '));
		if(isHebrew && ( ! isSep)) {
			isSep = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(((char) aChar)), '_'));
		}
		if(( ! isSep)) {
			isSep = (((char) aChar == '[') || ((char) aChar == ']') || ((char) aChar == '{') || ((char) aChar == '}'));
		}
		if(( ! isSep)) {
			isSep = (((char) aChar == '(') || ((char) aChar == ')') || ((char) aChar == ',') || ((char) aChar == '.') || ((char) aChar == ':') || ((char) aChar == '<') || ((char) aChar == '>') || ((char) aChar == '?'));
		}
		if(( ! isSep)) {
			isSep = (((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\'') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '"') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d2') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d3') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d4') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d5'));
		}
		if(( ! isSep) && ( ! isHebrew)) {
			isSep = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == ';') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f7') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00e5') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f8');
		}
		if(( ! isSep) && ( ! isHebrew)) {
			isSep = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f9') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ae') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00be');
		}
		if(( ! isSep) && ( ! isHebrew)) {
			isSep = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00b8') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c2') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f1');
		}
		return isSep;
	}

	/**
	 * The first nine codes are the acute, grave and circumflex triples used in
	 * FindAcuteGravCircComb; the other eight are the smooth, rough and diaeresis groups of
	 * FindRoughSmoothDiarComb.
	 */
	public static boolean IsSimpleGkOverstrike(byte aChar) {
		boolean result;

		result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d6') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '/') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c0') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c7') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\\') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c8') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c3') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == 'v') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d7');
		if(( ! result)) {
			result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00fa') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == 'j') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ee') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00fb') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == 'J') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f0') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00cf') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ac');
		}
		return result;
	}

	static boolean IsNonOverstrikeBreathing(byte aChar) {
		boolean result;

		result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c6') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ef') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00da') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00dd') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00dc') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00df') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00db') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00de');
		return result;
	}

	/**
	 * The flag starts true and is cleared on any pair without a mapping, and theChar is then left
	 * as it was. All six results (218 to 223) are members of IsNonOverstrikeBreathing, as are both
	 * inputs.
	 */
	public static void FindCorrectNonOverStrikeBreathing(byte thePrevChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<Boolean> isCombinedAccent) {
		isCombinedAccent.Value = true;
		switch((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) ) {
		case '\u00d6':
		case '/':
		case '\u00c0':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00c6':
				theChar.Value = UnsignedByte.valueOf(((byte) 218));
				break;
			case '\u00ef':
				theChar.Value = UnsignedByte.valueOf(((byte) 221));
				break;
			default:
				isCombinedAccent.Value = false;
				break;
			}
			break;
		case '\u00c7':
		case '\\':
		case '\u00c8':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00c6':
				theChar.Value = UnsignedByte.valueOf(((byte) 220));
				break;
			case '\u00ef':
				theChar.Value = UnsignedByte.valueOf(((byte) 223));
				break;
			default:
				isCombinedAccent.Value = false;
				break;
			}
			break;
		case '\u00c3':
		case 'v':
		case '\u00d7':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00c6':
				theChar.Value = UnsignedByte.valueOf(((byte) 219));
				break;
			case '\u00ef':
				theChar.Value = UnsignedByte.valueOf(((byte) 222));
				break;
			default:
				isCombinedAccent.Value = false;
				break;
			}
			break;
		default:
			isCombinedAccent.Value = false;
			break;
		}
	}

	/**
	 * Decides whether theChar may be placed on the vowel before it. usePrevChar returns the letter
	 * it attaches to, and isCombinedAccent is true only when an overstrike sits between that
	 * letter and theChar.
	 */
	static boolean CanAddAccent(byte theChar, byte thePrevChar, byte thePrevPrevChar, @ValueTypeParameter VarParameter<UnsignedByte> usePrevChar, @ValueTypeParameter VarParameter<Boolean> isCombinedAccent) {
		boolean canAdd;
		String okVowels;

		isCombinedAccent.Value = false;
		usePrevChar.Value = UnsignedByte.valueOf(thePrevChar);
		// Codes 207 and 172 are the diaeresis pair in FindRoughSmoothDiarComb; with them only 'u'
		// or 'i' may carry the mark.
		if(((theChar & 0xFF) == 207) || ((theChar & 0xFF) == 172)) {
			okVowels = "ui";
		} else {
			okVowels = zenroVio.__Global.CONCAT(new String[]{"ei", "hou", "aw", "\u00c6", "\u00ef"});
		}
		// An iota after the vowel is skipped over
		if(IsIota(thePrevChar)) {
			thePrevChar = thePrevPrevChar;
			usePrevChar.Value = UnsignedByte.valueOf(thePrevPrevChar);
			// After stepping over an iota, the earlier slot is set to a space, which is in no
			// vowel list and is not 'i', so an overstrike before the iota can never reach further
			// back.
			thePrevPrevChar = 32;
		}
		// A POS result of zero is treated as not found; any positive position counts as a match.
		canAdd = zenroVio.__Global.POS((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) , okVowels) > 0;
		// Example: previous '/' and the one before it 'e' gives canAdd true, isCombinedAccent true
		// and usePrevChar 'e', so the accent attaches to the vowel behind the overstrike.
		if(( ! canAdd) && IsSimpleGkOverstrike(thePrevChar)) {
			if(((theChar & 0xFF) == 207) || ((theChar & 0xFF) == 172) || ((thePrevChar & 0xFF) == 207) || ((thePrevChar & 0xFF) == 172)) {
				// When the new or the earlier mark is one of the two diaeresis codes (207 or 172),
				// only an 'i' (105) two places back allows the combination.
				canAdd = thePrevPrevChar == 105;
			} else {
				canAdd = zenroVio.__Global.POS((char) (UnsignedByte.valueOf(thePrevPrevChar).byteValue() & 0xFF) , okVowels) > 0;
			}
			isCombinedAccent.Value = canAdd;
			if(canAdd) {
				usePrevChar.Value = UnsignedByte.valueOf(thePrevPrevChar);
			}
		}
		return canAdd;
	}

	public static boolean IsSimpleBreathingMark(byte aChar) {
		boolean result;

		result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ef') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c6');
		return result;
	}

	public static boolean IsBreathingMark(byte aChar) {
		boolean result;

		result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a6') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00c1') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00e0') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00bc') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a2') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00e2');
		if(( ! result)) {
			result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00bb') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a3') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00e1') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00ad') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a4') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00b1');
		}
		if(( ! result)) {
			result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a5') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00aa') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00a1') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d0') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00b0') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00d1');
		}
		return result;
	}

	// Swaps the breathing mark in theChar for the form that fits the width of the preceding letter
	public static void FindCorrectBreathing(byte thePrevChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
		// A previous letter or mark not listed here leaves theChar unchanged. Every result is one
		// of the eighteen codes tested in IsBreathingMark: each letter group maps two of a
		// family's three codes onto the third.
		switch((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) ) {
		case 'e':
		case 'i':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00a1':
			case '\u00aa':
				theChar.Value = UnsignedByte.valueOf(((byte) 165));
				break;
			case '\u00a2':
			case '\u00e2':
				theChar.Value = UnsignedByte.valueOf(((byte) 188));
				break;
			case '\u00a3':
			case '\u00e1':
				theChar.Value = UnsignedByte.valueOf(((byte) 187));
				break;
			case '\u00a4':
			case '\u00b1':
				theChar.Value = UnsignedByte.valueOf(((byte) 173));
				break;
			case '\u00c1':
			case '\u00e0':
				theChar.Value = UnsignedByte.valueOf(((byte) 166));
				break;
			case '\u00b0':
			case '\u00d1':
				theChar.Value = UnsignedByte.valueOf(((byte) 208));
				break;
			}
			break;
		case 'h':
		case 'o':
		case 'u':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00a6':
			case '\u00e0':
				theChar.Value = UnsignedByte.valueOf(((byte) 193));
				break;
			case '\u00bc':
			case '\u00e2':
				theChar.Value = UnsignedByte.valueOf(((byte) 162));
				break;
			case '\u00bb':
			case '\u00e1':
				theChar.Value = UnsignedByte.valueOf(((byte) 163));
				break;
			case '\u00ad':
			case '\u00b1':
				theChar.Value = UnsignedByte.valueOf(((byte) 164));
				break;
			case '\u00a5':
			case '\u00a1':
				theChar.Value = UnsignedByte.valueOf(((byte) 170));
				break;
			case '\u00d0':
			case '\u00d1':
				theChar.Value = UnsignedByte.valueOf(((byte) 176));
				break;
			}
			break;
		case 'a':
		case 'w':
			switch((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) ) {
			case '\u00a2':
			case '\u00bc':
				theChar.Value = UnsignedByte.valueOf(((byte) 226));
				break;
			case '\u00a3':
			case '\u00bb':
				theChar.Value = UnsignedByte.valueOf(((byte) 225));
				break;
			case '\u00a4':
			case '\u00ad':
				theChar.Value = UnsignedByte.valueOf(((byte) 177));
				break;
			case '\u00a5':
			case '\u00aa':
				theChar.Value = UnsignedByte.valueOf(((byte) 161));
				break;
			case '\u00a6':
			case '\u00c1':
				theChar.Value = UnsignedByte.valueOf(((byte) 224));
				break;
			case '\u00b0':
			case '\u00d0':
				theChar.Value = UnsignedByte.valueOf(((byte) 209));
				break;
			}
			break;
		}
	}

	/**
	 * These are exactly the three codes FindCorrectIota can produce.
	 */
	public static boolean IsIota(byte aChar) {
		boolean result;

		result = ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00bf') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00f6') || ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF)  == '\u00af');
		return result;
	}

	static boolean CanAddIota(byte aChar) {
		boolean result;
		String validVowels;

		// The letters here are the union of the three lists in FindCorrectIota, so a letter that
		// passes always gets an iota there.
		validVowels = zenroVio.__Global.CONCAT(new String[]{"eou", "aw", "h"});
		result = zenroVio.__Global.POS((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xFF) , validVowels) > 0;
		return result;
	}

	/**
	 * An overstrike just before the iota is skipped by looking one character further back. The
	 * reassignment changes only the local copy.
	 */
	public static void FindCorrectIota(byte thePrevPrevChar, byte thePrevChar, boolean doBeep, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
		if(IsSimpleGkOverstrike(thePrevChar)) {
			thePrevChar = thePrevPrevChar;
		}
		if(CanAddIota(thePrevChar)) {
			if(zenroVio.__Global.POS((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) , "eou") > 0) {
				theChar.Value = UnsignedByte.valueOf(((byte) 191));
			} else if(zenroVio.__Global.POS((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) , "aw") > 0) {
				theChar.Value = UnsignedByte.valueOf(((byte) 246));
			} else if(thePrevChar == 104) {
				theChar.Value = UnsignedByte.valueOf(((byte) 175));
			}
		} else {
			// On failure theChar is not changed; the beep is the only sign, and only when doBeep
			// is set.
			if(doBeep) {
				lanroRo.__Global.OTBeep(10);
			}
		}
	}

	/**
	 * With the flag clear, theChar always becomes theNonCombChar. With it set and an unlisted
	 * previous character, the flag is cleared, a beep sounds, and theChar is left unchanged rather
	 * than set to theNonCombChar.
	 */
	static void FindRoughSmoothDiarComb(byte thePrevChar, byte theSmoothChar, byte theRoughChar, byte theDiarChar, byte theNonCombChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<Boolean> isCombinedAccent) {
		if(isCombinedAccent.Value) {
			switch((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) ) {
			case '\u00fa':
			case 'j':
			case '\u00ee':
				theChar.Value = UnsignedByte.valueOf(theSmoothChar);
				break;
			case '\u00fb':
			case 'J':
			case '\u00f0':
				theChar.Value = UnsignedByte.valueOf(theRoughChar);
				break;
			case '\u00cf':
			case '\u00ac':
				theChar.Value = UnsignedByte.valueOf(theDiarChar);
				break;
			default:
				isCombinedAccent.Value = false;
				lanroRo.__Global.OTBeep(10);
				break;
			}
		} else {
			theChar.Value = UnsignedByte.valueOf(theNonCombChar);
		}
	}

	/**
	 * Works like FindRoughSmoothDiarComb, but picks between acute, grave and circumflex forms from
	 * the overstrike group of thePrevChar.
	 */
	static void FindAcuteGravCircComb(byte thePrevChar, byte theAcuteChar, byte theGraveChar, byte theCircumChar, byte theNonCombChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<Boolean> isCombinedAccent) {
		if(isCombinedAccent.Value) {
			switch((char) (UnsignedByte.valueOf(thePrevChar).byteValue() & 0xFF) ) {
			case '\u00d6':
			case '/':
			case '\u00c0':
				theChar.Value = UnsignedByte.valueOf(theAcuteChar);
				break;
			case '\u00c7':
			case '\\':
			case '\u00c8':
				theChar.Value = UnsignedByte.valueOf(theGraveChar);
				break;
			case '\u00c3':
			case 'v':
			case '\u00d7':
				theChar.Value = UnsignedByte.valueOf(theCircumChar);
				break;
			default:
				isCombinedAccent.Value = false;
				lanroRo.__Global.OTBeep(10);
				break;
			}
		} else {
			theChar.Value = UnsignedByte.valueOf(theNonCombChar);
		}
	}

    // Picks the combined accent for a short vowel; the four codes are handed to the combining lookup.
    static void FindCorrectShortAccent(byte thePrevChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<Boolean> isCombinedAccent)
    {
        // Masking to 0..255 is what lets the labels above 0x7F match; a raw signed byte such as
        // 0xC6 would read as -58 and fall to the default.
        int current = theChar.Value.byteValue() & 0xff;
        boolean roughSmooth;
        byte first;
        byte second;
        byte third;
        byte fourth;
        switch (current)
        {
            case 0xC6:
                roughSmooth = false;
                // The casts wrap values above 127, so 218 reaches the lookup as -38.
                first = (byte) 218;
                second = (byte) 220;
                third = (byte) 219;
                fourth = (byte) 198;
                break;

            case 0xC7:
            case 0xC8:
            // Character labels compare by code point, so this label is 92, and 'j', 'J', '/' and
            // 'v' below are 106, 74, 47 and 118.
            case '\\':
                roughSmooth = true;
                first = (byte) 187;
                second = (byte) 173;
                third = (byte) 183;
                // In this method the fourth code is always one of its own group's case values,
                // here 0xC7.
                fourth = (byte) 199;
                break;

            case 0xEE:
            case 0xFA:
            case 'j':
                roughSmooth = false;
                first = (byte) 166;
                second = (byte) 187;
                third = (byte) 165;
                fourth = (byte) 250;
                break;

            case 0xEF:
                roughSmooth = false;
                first = (byte) 221;
                second = (byte) 223;
                third = (byte) 222;
                fourth = (byte) 239;
                break;

            case 0xF0:
            case 0xFB:
            case 'J':
                roughSmooth = false;
                first = (byte) 188;
                second = (byte) 173;
                third = (byte) 208;
                fourth = (byte) 251;
                break;

            case 0xD6:
            case '/':
            case 0xC0:
                roughSmooth = true;
                first = (byte) 166;
                second = (byte) 188;
                third = (byte) 206;
                fourth = (byte) 214;
                break;

            case 0xC3:
            case 'v':
            case 0xD7:
                roughSmooth = true;
                first = (byte) 165;
                second = (byte) 208;
                third = (byte) 227;
                fourth = (byte) 195;
                break;

            case 0xCF:
            case 0xAC:
                roughSmooth = false;
                first = (byte) 206;
                second = (byte) 183;
                third = (byte) 227;
                fourth = (byte) 207;
                break;

            // Any other code leaves theChar unchanged, clears the flag, and calls no lookup.
            default:
                isCombinedAccent.Value = false;
                return;
        }
        // The lookup writes into these fresh holders, and the caller's parameters change only
        // after it returns.
        VarParameter<UnsignedByte> charParam = new VarParameter<>(UnsignedByte.valueOf((byte) current));
        // The lookup starts from the caller's current flag, not from false.
        VarParameter<Boolean> combinedParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
        // The groups marked true go to the rough/smooth/diaeresis lookup, and all others go to the
        // acute/grave/circumflex lookup.
        if (roughSmooth)
        {
            FindRoughSmoothDiarComb(thePrevChar, first, second, third, fourth, charParam, combinedParam);
        }
        else
        {
            FindAcuteGravCircComb(thePrevChar, first, second, third, fourth, charParam, combinedParam);
        }
        theChar.Value = UnsignedByte.valueOf((byte) (charParam.Value.byteValue() & 0xff));
        isCombinedAccent.Value = combinedParam.Value.booleanValue();
    }

    // Picks the combined accent for a medium vowel; the four codes are handed to the combining lookup.
    static void FindCorrectMediumAccent(byte thePrevChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<Boolean> isCombinedAccent)
    {
        int current = theChar.Value.byteValue() & 0xff;
        boolean roughSmooth;
        byte first;
        byte second;
        byte third;
        byte fourth;
        switch (current)
        {
            // The 0xC6 and 0xEF groups pass the same four codes as in FindCorrectShortAccent.
            case 0xC6:
                roughSmooth = false;
                first = (byte) 218;
                second = (byte) 220;
                third = (byte) 219;
                fourth = (byte) 198;
                break;

            case 0xC7:
            case 0xC8:
            case '\\':
                roughSmooth = true;
                first = (byte) 163;
                second = (byte) 164;
                third = (byte) 183;
                // Here the fourth code is the group's own character label, for example 92 for '\\'
                // and 106 for 'j' below.
                fourth = (byte) 92;
                break;

            case 0xEE:
            case 0xFA:
            case 'j':
                roughSmooth = false;
                first = (byte) 193;
                second = (byte) 163;
                third = (byte) 170;
                fourth = (byte) 106;
                break;

            case 0xEF:
                roughSmooth = false;
                first = (byte) 221;
                second = (byte) 223;
                third = (byte) 222;
                fourth = (byte) 239;
                break;

            case 0xF0:
            case 0xFB:
            case 'J':
                roughSmooth = false;
                first = (byte) 162;
                second = (byte) 164;
                third = (byte) 176;
                fourth = (byte) 74;
                break;

            case 0xD6:
            case '/':
            case 0xC0:
                roughSmooth = true;
                first = (byte) 193;
                second = (byte) 162;
                third = (byte) 206;
                fourth = (byte) 47;
                break;

            case 0xC3:
            case 'v':
            case 0xD7:
                roughSmooth = true;
                first = (byte) 170;
                second = (byte) 176;
                third = (byte) 227;
                fourth = (byte) 118;
                break;

            case 0xCF:
            case 0xAC:
                roughSmooth = false;
                first = (byte) 206;
                second = (byte) 183;
                third = (byte) 227;
                fourth = (byte) 172;
                break;

            default:
                isCombinedAccent.Value = false;
                return;
        }
        VarParameter<UnsignedByte> charParam = new VarParameter<>(UnsignedByte.valueOf((byte) current));
        VarParameter<Boolean> combinedParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
        if (roughSmooth)
        {
            FindRoughSmoothDiarComb(thePrevChar, first, second, third, fourth, charParam, combinedParam);
        }
        else
        {
            FindAcuteGravCircComb(thePrevChar, first, second, third, fourth, charParam, combinedParam);
        }
        theChar.Value = UnsignedByte.valueOf((byte) (charParam.Value.byteValue() & 0xff));
        isCombinedAccent.Value = combinedParam.Value.booleanValue();
    }

    // Finds the combined accent character for a long vowel from the accent that was typed.
    static void FindCorrectLongAccent(byte thePrevChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar,
            @ValueTypeParameter VarParameter<Boolean> isCombinedAccent) {

        // Masking turns the signed byte into 0-255 so labels above 127 can match. Without it, 198
        // would arrive as -58 and fall to default.
        switch ((char) (theChar.Value.byteValue() & 0xFF)) {
            case 198: {
                // The callee writes into this VarParameter, not into theChar. The two assignments
                // after the call are what return its results to the caller, and dropping them
                // loses the change.
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                // The last constant in each call is one of the case's own labels, such as 198 here
                // and 215 for the 195/'v'/215 group.
                FindAcuteGravCircComb((byte) thePrevChar, (byte) 218, (byte) 220, (byte) 219, (byte) 198, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 199:
            case 200:
            case '\\': {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindRoughSmoothDiarComb((byte) thePrevChar, (byte) 225, (byte) 177, (byte) 183, (byte) 200, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 238:
            case 250:
            case 'j': {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindAcuteGravCircComb((byte) thePrevChar, (byte) 224, (byte) 225, (byte) 161, (byte) 238, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 239: {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindAcuteGravCircComb((byte) thePrevChar, (byte) 221, (byte) 223, (byte) 222, (byte) 239, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 240:
            case 251:
            case 'J': {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindAcuteGravCircComb((byte) thePrevChar, (byte) 226, (byte) 177, (byte) 209, (byte) 240, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 214:
            case '/':
            case 192: {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindRoughSmoothDiarComb((byte) thePrevChar, (byte) 224, (byte) 226, (byte) 206, (byte) 192, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            case 195:
            case 'v':
            case 215: {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte) (theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindRoughSmoothDiarComb((byte) thePrevChar, (byte) 161, (byte) 209, (byte) 227, (byte) 215, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean) accentParam.Value).booleanValue();
                break;
            }
            // Keys outside the listed groups leave theChar as typed and clear the combined flag.
            default:
                isCombinedAccent.Value = false;
        } // switch
    }

    /**
     * Chooses an accent routine by the character CanAddAccent reports back. "ei" uses the short
     * set, "hou" the medium, "aw" the long, and 198 or 239 go to the breathing routine. When
     * CanAddAccent returns false, theChar stays as typed and only doBeep decides whether a beep
     * sounds.
     */
    public static void FindCorrectAccent(byte thePrevPrevChar, byte thePrevChar,
                                         boolean doBeep, @ValueTypeParameter VarParameter<Boolean> isCombinedAccent,
                                         @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        int thisChar = theChar.Value.byteValue() & 0xFF;
        // usePrevChar starts at 0, so if CanAddAccent does not set it, useChar is 0 and the
        // 198/239 test fails.
        byte usePrevChar = 0;
        isCombinedAccent.Value = false;
        VarParameter usePrevParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte)usePrevChar));
        VarParameter combinedParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
        boolean testResult = CanAddAccent((byte)thisChar, (byte)thePrevChar, (byte)thePrevPrevChar, usePrevParam, combinedParam);
        usePrevChar = ((UnsignedByte)usePrevParam.Value).byteValue();
        int useChar = usePrevChar & 0xFF;
        // The flag is copied back whether or not the test passed. On failure, or when no branch
        // below matches, it carries what CanAddAccent set rather than the false assigned above.
        isCombinedAccent.Value = ((Boolean)combinedParam.Value).booleanValue();
        if (testResult) {
            // The four tests cover disjoint characters, so their order does not matter. A
            // character in none of them leaves theChar as typed even though the test passed.
            if (zenroVio.__Global.POS(
                                    (char)(UnsignedByte.valueOf((byte)useChar).byteValue() & 0xFF), "ei") > 0) {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte)(theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindCorrectShortAccent((byte)thePrevChar, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean)accentParam.Value).booleanValue();
            }
            else if (zenroVio.__Global.POS(
                                (char)(UnsignedByte.valueOf((byte)useChar).byteValue() & 0xFF), "hou") > 0) {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte)(theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindCorrectMediumAccent((byte)thePrevChar, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean)accentParam.Value).booleanValue();
            }
            else if (zenroVio.__Global.POS(
                                (char)(UnsignedByte.valueOf((byte)useChar).byteValue() & 0xFF), "aw") > 0) {
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                (byte)(theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                FindCorrectLongAccent((byte)thePrevChar, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean)accentParam.Value).booleanValue();
            }
            else if ((char)(UnsignedByte.valueOf((byte)useChar).byteValue() & 0xFF) == '\u00c6'
                            || (char)(UnsignedByte.valueOf((byte)useChar).byteValue() & 0xFF) == '\u00ef') {
                // The breathing goes onto the previous character; the typed character becomes its predecessor.
                byte saveChar = thePrevChar;
                // Read the typed key before the next line overwrites theChar with the previous
                // character, or the call below would never see it.
                int typedChar = theChar.Value.byteValue() & 0xFF;
                theChar.Value = UnsignedByte.valueOf((byte)saveChar);
                VarParameter charParam = new VarParameter<>(UnsignedByte.valueOf(
                                                (byte)(theChar.Value.byteValue() & 0xFF)));
                VarParameter accentParam = new VarParameter<>(Boolean.valueOf(isCombinedAccent.Value.booleanValue()));
                // The typed key goes in the first-argument slot that the other branches fill with
                // the previous character. The in/out slot carries the previous character, so
                // theChar comes back holding whatever this call makes of that character.
                FindCorrectNonOverStrikeBreathing((byte)typedChar, charParam, accentParam);
                theChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)charParam.Value).byteValue() & 0xFF));
                isCombinedAccent.Value = ((Boolean)accentParam.Value).booleanValue();
            }
        }
        else {
            if (doBeep) {
                // With doBeep false a rejected accent is dropped silently.
                lanroRo.__Global.OTBeep(10);
            }
        }
    }

    // Maps a vowel key to its medium Hebrew vowel; after a 'K' some vowels take their alternate form.
    public static void FindCorrectMediumHebrewVowel(byte thePrevChar,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        // The char cast binds before the mask, so a byte above 127 first becomes a sign-extended
        // char such as 0xFFC6. Masking with 0xFF still yields 198, so the labels match.
        switch ((char)theChar.Value.byteValue() & 0xFF) {
            // Except for 200, every result is one of its own case's labels, so running the mapping
            // again with the same previous character leaves the vowel unchanged. For example, 'D'
            // after 'K' becomes 239, and 239 after 'K' stays 239.
            case 'D':
            case 235:
            case 239:
            case 182:
                // thePrevChar is a signed byte, so comparing it with 75 works only because 75 is
                // below 128. A code above 127 here would need masking first.
                if (thePrevChar == 75) {
                    theChar.Value = UnsignedByte.valueOf((byte)239);
                }
                else {
                    theChar.Value = UnsignedByte.valueOf((byte)68);
                }
                return;
            case 'E':
            case 171:
            case 142:
            case 251:
                if (thePrevChar == 75) {
                    theChar.Value = UnsignedByte.valueOf((byte)251);
                }
                else {
                    theChar.Value = UnsignedByte.valueOf((byte)69);
                }
                return;
            case 'F':
            case 196:
            case 236:
                theChar.Value = UnsignedByte.valueOf((byte)70);
                return;
            case 'I':
            case 246:
            case 148:
            case 230:
                theChar.Value = UnsignedByte.valueOf((byte)73);
                return;
            case 'J':
            case 'V':
            case 195:
            case 215:
                if (thePrevChar == 75) {
                    theChar.Value = UnsignedByte.valueOf((byte)74);
                }
                else {
                    theChar.Value = UnsignedByte.valueOf((byte)86);
                }
                return;
            case 'R':
            case 240:
            case 228:
            case 168:
                if (thePrevChar == 75) {
                    theChar.Value = UnsignedByte.valueOf((byte)240);
                }
                else {
                    theChar.Value = UnsignedByte.valueOf((byte)82);
                }
                return;
            case 'S':
            case 234:
            case 167:
                theChar.Value = UnsignedByte.valueOf((byte)83);
                return;
            case 'T':
            case 255:
            case 160:
                theChar.Value = UnsignedByte.valueOf((byte)84);
                return;
            case 'U':
            case 172:
            case 159:
                theChar.Value = UnsignedByte.valueOf((byte)85);
                return;
            case 'A':
            case 129:
            case 140:
            case 198:
                if (thePrevChar == 75) {
                    theChar.Value = UnsignedByte.valueOf((byte)198);
                }
                else {
                    theChar.Value = UnsignedByte.valueOf((byte)65);
                }
                return;
            // 200 becomes '|', which has no label here and passes through default unchanged on a
            // second call. The short mapping turns '|' back into 200.
            case 200:
                theChar.Value = UnsignedByte.valueOf((byte)124);
                return;
            default:
                return;
        } // switch
    }

    // Maps a vowel key to its short Hebrew vowel.
    static void FindCorrectShortHebrewVowel(@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch ((char)theChar.Value.byteValue() & 0xFF) {
            // Each result is a label of its own case, so converting a vowel twice changes nothing.
            // A medium-only form such as 239 or 251 has no label here and is left as it is.
            case 'D':
            case 235:
            case 182:
                theChar.Value = UnsignedByte.valueOf((byte)235);
                return;
            case 'E':
            case 171:
            case 142:
                theChar.Value = UnsignedByte.valueOf((byte)171);
                return;
            case 'F':
            case 236:
            case 196:
                theChar.Value = UnsignedByte.valueOf((byte)236);
                return;
            case 'I':
            case 246:
            case 148:
            case 230:
                theChar.Value = UnsignedByte.valueOf((byte)246);
                return;
            case 'R':
            case 228:
            case 168:
                theChar.Value = UnsignedByte.valueOf((byte)228);
                return;
            case 'S':
            case 234:
            case 167:
                theChar.Value = UnsignedByte.valueOf((byte)234);
                return;
            case 'T':
            case 255:
            case 160:
                theChar.Value = UnsignedByte.valueOf((byte)255);
                return;
            case 'U':
            case 172:
            case 159:
                theChar.Value = UnsignedByte.valueOf((byte)172);
                return;
            case 'V':
            case 215:
            case 195:
                theChar.Value = UnsignedByte.valueOf((byte)215);
                return;
            case 'A':
            case 129:
            case 140:
                theChar.Value = UnsignedByte.valueOf((byte)129);
                return;
            case '|':
                theChar.Value = UnsignedByte.valueOf((byte)200);
                return;
            // Unlike the other cases, 199 maps to 175, which is not among the labels.
            case 199:
                theChar.Value = UnsignedByte.valueOf((byte)175);
                return;
            default: return;
        } // switch
    }

    /**
     * Maps every code of a vowel group to one fixed code of that group, in place in theChar. For
     * example, 65, 129 and 140 all become 140. Codes outside every group are left unchanged, and
     * only the two groups tested against 113 depend on thePrevChar.
     */
    static void FindCorrectLongHebrewVowel(byte thePrevChar, /* var */ @ValueTypeParameter final VarParameter<UnsignedByte> theChar) {
        {
            // Masking yields 0..255. Comparing the signed byte directly would never match codes
            // above 127, such as 129 or 235.
            int vowelCode = UnsignedByte.valueOf((byte)(theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF;
            if (vowelCode == 65 || vowelCode == 129 || vowelCode == 140) {
                theChar.Value = UnsignedByte.valueOf((byte)140);
            }
            else if (vowelCode == 68 || vowelCode == 235 || vowelCode == 182) {
                theChar.Value = UnsignedByte.valueOf((byte)182);
            }
            else if (vowelCode == 82 || vowelCode == 228 || vowelCode == 168) {
                theChar.Value = UnsignedByte.valueOf((byte)168);
            }
            else if (vowelCode == 69 || vowelCode == 171 || vowelCode == 142) {
                theChar.Value = UnsignedByte.valueOf((byte)142);
            }
            else if (vowelCode == 73 || vowelCode == 246 || vowelCode == 148 || vowelCode == 230) {
                // after 'q' the plain letter form is kept
                if (thePrevChar == 113)
                    theChar.Value = UnsignedByte.valueOf((byte)73);
                else
                    theChar.Value = UnsignedByte.valueOf((byte)148);
            }
            else if (vowelCode == 85 || vowelCode == 172 || vowelCode == 159) {
                theChar.Value = UnsignedByte.valueOf((byte)159);
            }
            else if (vowelCode == 86 || vowelCode == 215 || vowelCode == 195) {
                // after 'q' the plain letter form is kept
                if (thePrevChar == 113)
                    theChar.Value = UnsignedByte.valueOf((byte)86);
                else
                    theChar.Value = UnsignedByte.valueOf((byte)195);
            }
            else if (vowelCode == 83 || vowelCode == 234 || vowelCode == 167) {
                theChar.Value = UnsignedByte.valueOf((byte)167);
            }
            else if (vowelCode == 84 || vowelCode == 255 || vowelCode == 160) {
                theChar.Value = UnsignedByte.valueOf((byte)160);
            }
            else if (vowelCode == 70 || vowelCode == 236 || vowelCode == 196) {
                theChar.Value = UnsignedByte.valueOf((byte)196);
            }
            else if (vowelCode == 200) {
                theChar.Value = UnsignedByte.valueOf((byte)124);
            }
            else if (vowelCode == 175) {
                theChar.Value = UnsignedByte.valueOf((byte)199);
            }
        }
    }

    /**
     * Picks the correction table from the letter before the vowel. The three letter sets share no
     * letter, so the order of the tests does not change the result. If the letter is in none of
     * them, theChar is left as it was. thePrevChar is never written here.
     */
    public static void CorrectExactHebrewVowel(/* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevChar, /* var */ @ValueTypeParameter final VarParameter<UnsignedByte> theChar) {
        int myPos;
        myPos = zenroVio.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), "nNyzwg");
        // A position above zero is taken as found.
        if (myPos > 0)
            FindCorrectShortHebrewVowel(theChar);


        else
        {
            myPos = zenroVio.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), "topPasfhjkKlxXcvbmMC");
            if (myPos > 0)
                FindCorrectMediumHebrewVowel(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue(), theChar);


            else
            {
                // 'q' is in this set, which is why the long table tests for code 113.
                myPos = zenroVio.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), "rdq");
                if (myPos > 0)
                    FindCorrectLongHebrewVowel(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue(), theChar);
            }
        }
    }

    /**
     * Corrects each vowel in sText by the character just before it, working left to right. Each
     * char is read as its low 8 bits, and rewritten positions hold only 0..255. Empty and
     * one-character strings come back with the same content.
     */
    public static void FixHebrewStringVowels(/* var */ final VarParameter<String> sText) {
        /*var*/ char[] myChars;
        byte theChar;
        byte thePrevChar;
        int i;
        myChars = sText.Value.toCharArray();
        // Starts at 1 because position 0 has no preceding character.
        for (i = 1; i <= (short)(sText.Value.length() - 1); ++i) {
            // myChars[i - 1] may already have been rewritten in the previous step, so a vowel that
            // follows a vowel is judged by the corrected code.
            thePrevChar = (byte)myChars[i - 1];
            theChar = (byte)myChars[i];
            {
                if (IsHebrewVowel(theChar)) {
                    VarParameter<UnsignedByte> prevParameter = new VarParameter<>(UnsignedByte.valueOf(thePrevChar));
                    VarParameter<UnsignedByte> charParameter = new VarParameter<>(UnsignedByte.valueOf(theChar));
                    CorrectExactHebrewVowel(prevParameter, charParameter);
                    // Written back as well because it is passed by reference, though the call does
                    // not change it.
                    myChars[i - 1] = (char)(prevParameter.Value.byteValue() & 0xFF);
                    myChars[i] = (char)(charParameter.Value.byteValue() & 0xFF);
                }
            }

        }
        sText.Value = new String(myChars);
    }

    /**
     * True when the preceding letter is in any of the three vowel letter sets, or is K or N. A
     * dagesh in thePrevChar is stepped over. As a side effect, thePrevChar is then overwritten
     * with thePrevPrevChar, and the caller sees that change.
     */
    public static boolean CanAddHebrewVowel(/* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevPrevChar, /* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevChar) {
        String myPrevOK;
        /*var*/ String sGlobalFixedSymbols = zenroVio.__Global.CONCAT(new String[]{"nNyzwg", "topPasfhjkKlxXcvbmMC", "rdq"});
        // K and N already occur in the sets, so adding them again does not change the result.
        myPrevOK = zenroVio.__Global.CONCAT(new String[]{sGlobalFixedSymbols, "K", "N"});
        if (CharIsDagesh((byte)(thePrevChar.Value.byteValue() & 0xFF))) {
            thePrevChar.Value = UnsignedByte.valueOf((byte)(thePrevPrevChar.Value.byteValue() & 0xFF));
        }
        return zenroVio.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), myPrevOK) > 0;
    }

    /**
     * True unless the governing character is a dagesh. A vowel in thePrevChar is stepped over to
     * thePrevPrevChar, and that substitution is written back into thePrevChar for the caller.
     */
    public static boolean CanAddDagesh(/* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevPrevChar, /* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevChar) {
        if (IsHebrewVowel((byte)UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue())) {
            thePrevChar.Value = UnsignedByte.valueOf((byte)(UnsignedByte.valueOf((byte)(thePrevPrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF));
        }
        return !CharIsDagesh((byte)(thePrevChar.Value.byteValue() & 0xFF));
    }

    /**
     * Sets theChar to the dagesh code for the letter in thePrevChar. Every path assigns, so the
     * incoming value of theChar is ignored, and letters not listed get 59. The direct byte
     * compares against 97, 121 and 122 work only because those codes are below 128.
     */
    public static void CorrectExactHebrewDagesh(/* var */ @ValueTypeParameter final VarParameter<UnsignedByte> thePrevChar, /* var */ @ValueTypeParameter final VarParameter<UnsignedByte> theChar) {
        int myPos;
        myPos = zenroVio.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), "xnwg");
        if (myPos > 0)
            theChar.Value = UnsignedByte.valueOf((byte)201);


        else
        {
            myPos = zenroVio.__Global.POS((char)(UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF), "cvpf");
            if (myPos > 0)
                theChar.Value = UnsignedByte.valueOf((byte)242);


            else if (UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() == 97)
                theChar.Value = UnsignedByte.valueOf((byte)174);


            else if (UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() == 121)
                theChar.Value = UnsignedByte.valueOf((byte)180);


            else if (UnsignedByte.valueOf((byte)(thePrevChar.Value.byteValue() & 0xFF)).byteValue() == 122)
                theChar.Value = UnsignedByte.valueOf((byte)189);

            else
                theChar.Value = UnsignedByte.valueOf((byte)59);
        }
    }

    /**
     * True when aChar, read as 0..255, equals one of the listed codes. Every listed code is 128 or
     * above, so any 7-bit character gives false. Once result is true, the remaining tests leave it
     * true.
     */
    public static boolean IsRosettaOverstrike(byte aChar) {
        boolean result = false;
        // The octal char literals widen to int, so they compare against the masked value, not the
        // signed byte.
        result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\212';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\200';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\317';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\316';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\225';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\354';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\267';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\343';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\222';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\352';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\216';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\203';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\223';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\355';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\217';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\351';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\224';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\353';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\250';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\344';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\346';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\240';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\377';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\236';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\363';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\264';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\347';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\213';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\314';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\226';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\204';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\330';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\331';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\237';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\206';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\214';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\201';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\235';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\210';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\303';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\275';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\374';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\327';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\305';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\376';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\372';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\356';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\265';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\215';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\202';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\272';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\373';
        if (!result)
            result = (UnsignedByte.valueOf((byte)aChar).byteValue() & 0xFF) == '\360';
        return result;
    }
    // Replaces theChar by the variant that fits the group of the preceding character.
    public static void CorrectRosettaOverstrike(
            @ValueTypeParameter VarParameter<UnsignedByte> thePrevChar,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar
    ) {
        // Both parameters are in-out holders, but only theChar.Value is ever written. Both Values
        // must be non-null, or the byteValue() calls throw. Masking with 0xFF makes each byte an
        // unsigned 0..255 value, so case labels above 0x7F can match. A code in this list uses the
        // first table, and any other code uses the second. A code not listed in the chosen table's
        // inner switch is left unchanged.
        if (
                (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xC3
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xBD
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xFC
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xD7
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xC5
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xFE
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xD7
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xC5
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xFE
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0x8D
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0x82
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xBA
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xFB
                || (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) == 0xF0
        ) {
            // theChar is an under character
            switch (UnsignedByte.valueOf((byte) (thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                // The preceding-character groups differ between the two tables. Here 'J', 'm' and
                // 'w' sit with the capitals. In the second table 'J' goes with 'I', and 'm' and
                // 'w' go with the lowercase group. The lists cannot be shared. A preceding byte
                // outside every group leaves theChar unchanged.
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                case 'J':
                case 'K':
                case 'L':
                case 'M':
                case 'N':
                case 'O':
                case 'P':
                case 'Q':
                case 'R':
                case 'S':
                case 'T':
                case 'U':
                case 'V':
                case 'W':
                case 'X':
                case 'Y':
                case 'Z':
                case 'm':
                case 'w':
                    // Each case set is one family of interchangeable forms, and the whole family
                    // maps to one member. That member is itself in the set, so a second call gives
                    // the same byte. For example, 0xC3 or 0xBD after 'A' becomes 0xFC.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0xFA:
                        case 0xEE:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xEE);
                            break;
                        case 0xFB:
                        case 0xF0:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xF0);
                            break;
                        case 0xFC:
                        case 0xC3:
                        case 0xBD:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xFC);
                            break;
                        case 0xFE:
                        case 0xD7:
                        case 0xC5:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xFE);
                            break;
                        case 0x8D:
                        case 0x82:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x82);
                            break;
                    }
                    break;
                case 'I':
                case 'f':
                case 'i':
                case 'l':
                case 't':
                case '\u00f6':
                    // In this group, 0xFC or 0xBD after 'i' becomes 0xC3. 0xC3 after 'i' stays
                    // 0xC3.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0xFA:
                        case 0xEE:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xFA);
                            break;
                        case 0xFB:
                        case 0xF0:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xFB);
                            break;
                        case 0xFC:
                        case 0xC3:
                        case 0xBD:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xC3);
                            break;
                        case 0xFE:
                        case 0xD7:
                        case 0xC5:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xD7);
                            break;
                        case 0x8D:
                        case 0x82:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8D);
                            break;
                    }
                    break;
                // 'g', 'j', 'p', 'q' and 'y' are absent from every group of this table. An under
                // character after them keeps whatever form it already has.
                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'h':
                case 'k':
                case 'n':
                case 'o':
                case 'r':
                case 's':
                case 'u':
                case 'v':
                case 'x':
                case 'z':
                    // This group picks its own forms only for the 0xBD and 0xC5 families. For the
                    // others it picks the same byte as the capitals group, for example 0x8D after
                    // 'a' becomes 0x82. Example: 0xFC after 'a' becomes 0xBD.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0xFA:
                        case 0xEE:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xEE);
                            break;
                        case 0xFB:
                        case 0xF0:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xF0);
                            break;
                        case 0xFC:
                        case 0xC3:
                        case 0xBD:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xBD);
                            break;
                        case 0xFE:
                        case 0xD7:
                        case 0xC5:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xC5);
                            break;
                        case 0x8D:
                        case 0x82:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x82);
                            break;
                    }
                    break;
            }
        } else {
            // This table handles every code outside the first list. A byte matching none of its
            // families, such as an ordinary letter, passes through untouched.
            switch (UnsignedByte.valueOf((byte) (thePrevChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                case 'K':
                case 'L':
                case 'M':
                case 'N':
                case 'O':
                case 'P':
                case 'Q':
                case 'R':
                case 'S':
                case 'T':
                case 'U':
                case 'V':
                case 'W':
                case 'X':
                case 'Y':
                case 'Z':
                    // There are eleven families here. Each preceding group picks one member per
                    // family, and the chosen byte is always in its own set, so a second call
                    // changes nothing. For example, 0x80, 0x8A or 0xCF after 'A' becomes 0xCE.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0x80:
                        case 0x8A:
                        case 0xCE:
                        case 0xCF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xCE);
                            break;
                        case 0x81:
                        case 0x8C:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x81);
                            break;
                        case 0x83:
                        case 0x8E:
                        case 0x92:
                        case 0xEA:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x83);
                            break;
                        case 0x84:
                        case 0x8B:
                        case 0x96:
                        case 0xCC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x84);
                            break;
                        case 0x86:
                        case 0x9F:
                        case 0xD8:
                        case 0xD9:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x86);
                            break;
                        case 0x88:
                        case 0x9D:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x88);
                            break;
                        case 0x8F:
                        case 0x93:
                        case 0xE9:
                        case 0xED:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xE9);
                            break;
                        case 0x94:
                        case 0xA8:
                        case 0xE4:
                        case 0xEB:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xE4);
                            break;
                        case 0x95:
                        case 0xB7:
                        case 0xE3:
                        case 0xEC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xE3);
                            break;
                        case 0xA0:
                        case 0xE6:
                        case 0xFF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xFF);
                            break;
                        case 0x9E:
                        case 0xB4:
                        case 0xE7:
                        case 0xF3:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xE7);
                            break;
                    }
                    break;
                // Only 'I' and 'J' select this column.
                case 'I':
                case 'J':
                    // Some families have fewer forms than groups, so columns share a byte: 0x81
                    // and 0x88 are the same as in the capitals column. Example: 0xCE after 'J'
                    // becomes 0x80.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0x80:
                        case 0x8A:
                        case 0xCE:
                        case 0xCF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x80);
                            break;
                        case 0x81:
                        case 0x8C:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x81);
                            break;
                        case 0x83:
                        case 0x8E:
                        case 0x92:
                        case 0xEA:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xEA);
                            break;
                        case 0x84:
                        case 0x8B:
                        case 0x96:
                        case 0xCC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xCC);
                            break;
                        case 0x86:
                        case 0x9F:
                        case 0xD8:
                        case 0xD9:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xD9);
                            break;
                        case 0x88:
                        case 0x9D:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x88);
                            break;
                        case 0x8F:
                        case 0x93:
                        case 0xE9:
                        case 0xED:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xED);
                            break;
                        case 0x94:
                        case 0xA8:
                        case 0xE4:
                        case 0xEB:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xEB);
                            break;
                        case 0x95:
                        case 0xB7:
                        case 0xE3:
                        case 0xEC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xEC);
                            break;
                        case 0xA0:
                        case 0xE6:
                        case 0xFF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xE6);
                            break;
                        case 0x9E:
                        case 0xB4:
                        case 0xE7:
                        case 0xF3:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xF3);
                            break;
                    }
                    break;
                // Unlike in the first table, 'g', 'p', 'q', 'y', 'm' and 'w' belong to this group.
                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'g':
                case 'h':
                case 'k':
                case 'm':
                case 'n':
                case 'o':
                case 'p':
                case 'q':
                case 'r':
                case 's':
                case 'u':
                case 'v':
                case 'w':
                case 'x':
                case 'y':
                case 'z':
                    // Example: 0x80 after 'a' becomes 0xCF, and 0xE9 after 'a' becomes 0x8F.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0x80:
                        case 0x8A:
                        case 0xCE:
                        case 0xCF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xCF);
                            break;
                        case 0x81:
                        case 0x8C:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8C);
                            break;
                        case 0x83:
                        case 0x8E:
                        case 0x92:
                        case 0xEA:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8E);
                            break;
                        case 0x84:
                        case 0x8B:
                        case 0x96:
                        case 0xCC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x96);
                            break;
                        case 0x86:
                        case 0x9F:
                        case 0xD8:
                        case 0xD9:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x9F);
                            break;
                        case 0x88:
                        case 0x9D:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x9D);
                            break;
                        case 0x8F:
                        case 0x93:
                        case 0xE9:
                        case 0xED:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8F);
                            break;
                        case 0x94:
                        case 0xA8:
                        case 0xE4:
                        case 0xEB:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xA8);
                            break;
                        case 0x95:
                        case 0xB7:
                        case 0xE3:
                        case 0xEC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xB7);
                            break;
                        case 0xA0:
                        case 0xE6:
                        case 0xFF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xA0);
                            break;
                        case 0x9E:
                        case 0xB4:
                        case 0xE7:
                        case 0xF3:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xB4);
                            break;
                    }
                    break;
                // 'j' is here while 'J' is with 'I'. The case of the preceding letter changes
                // which column applies.
                case 'f':
                case 'i':
                case 'j':
                case 'l':
                case 't':
                case '\u00f6':
                    // 0x8C, 0x9D and 0xA0 are shared with the lowercase column, so those families
                    // look the same after 'a' and after 'f'. Example: 0x80 after 'f' becomes 0x8A,
                    // where after 'a' it would be 0xCF.
                    switch (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)).byteValue() & 0xFF) {
                        case 0x80:
                        case 0x8A:
                        case 0xCE:
                        case 0xCF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8A);
                            break;
                        case 0x81:
                        case 0x8C:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8C);
                            break;
                        case 0x83:
                        case 0x8E:
                        case 0x92:
                        case 0xEA:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x92);
                            break;
                        case 0x84:
                        case 0x8B:
                        case 0x96:
                        case 0xCC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x8B);
                            break;
                        case 0x86:
                        case 0x9F:
                        case 0xD8:
                        case 0xD9:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xD8);
                            break;
                        case 0x88:
                        case 0x9D:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x9D);
                            break;
                        case 0x8F:
                        case 0x93:
                        case 0xE9:
                        case 0xED:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x93);
                            break;
                        case 0x94:
                        case 0xA8:
                        case 0xE4:
                        case 0xEB:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x94);
                            break;
                        case 0x95:
                        case 0xB7:
                        case 0xE3:
                        case 0xEC:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x95);
                            break;
                        case 0xA0:
                        case 0xE6:
                        case 0xFF:
                            theChar.Value = UnsignedByte.valueOf((byte) 0xA0);
                            break;
                        case 0x9E:
                        case 0xB4:
                        case 0xE7:
                        case 0xF3:
                            theChar.Value = UnsignedByte.valueOf((byte) 0x9E);
                            break;
                    }
                    break;
            }
        }
    }

	/**
	 * Rewrites theChar in place to the member of its accent group that suits thePrevChar.
	 * thePrevChar is only read, never written. A theChar outside the groups below, or a previous
	 * character that matches no rule, leaves theChar unchanged. Every member of a group maps to
	 * one result, and that result is itself in the group, so calling this twice with the same
	 * previous character gives the same byte as calling it once.
	 */
	public static void CorrectSylvanusOverstrike(@ValueTypeParameter VarParameter<UnsignedByte> thePrevChar,
			@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
		// Both flags stay false for any previous character that is neither listed below nor in
		// 'A'..'Z' nor 'a', so nothing is rewritten for it.
		boolean isUpper = false;
		boolean isLower = false;

		// these correct Sylvanus overstrikes: the previous character picks which form
		// of the accent group the current character is mapped to
		char prevChar = (char) (UnsignedByte.valueOf((byte) (thePrevChar.Value.byteValue() & 0xff)).byteValue() & 0xff);

		// Four previous characters get their own forms. Only when none of them matches is the
		// upper/lower classification in the default branch used.
		switch (prevChar) {
		case (char) 0x69:
			// The & 0xff turns the signed byte into 0..255 so labels above 0x7F can match. For
			// example, byte -85 & 0xff gives 0xAB.
			switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
			case (char) 0xAB:
			case (char) 0xA8:
			case (char) 0xE4:
			case (char) 0xCE:
			case (char) 0xB7:
			case (char) 0xE3:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xCE);
				break;

			// Each inner switch uses the same eight groups: five of six members and three of
			// three. When adding a form, put it in the matching group in all six switches, or it
			// will be rewritten under some previous characters and not others.
			case (char) 0x23:
			case (char) 0xA3:
			case (char) 0xDC:
			case (char) 0x24:
			case (char) 0xA2:
			case (char) 0xDD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x24);
				break;

			case (char) 0xD1:
			case (char) 0xAD:
			case (char) 0xB1:
			case (char) 0x5C:
			case (char) 0xC7:
			case (char) 0xC8:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x5C);
				break;

			case (char) 0xB6:
			case (char) 0x8C:
			case (char) 0x81:
			case (char) 0xEB:
			case (char) 0xA9:
			case (char) 0xFD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xEB);
				break;

			case (char) 0xF6:
			case (char) 0xBF:
			case (char) 0xAF:
			case (char) 0xAC:
			case (char) 0xB4:
			case (char) 0xE7:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAC);
				break;

			// In the three-member groups the 0x69 and 0x49 branches give the same result, and so
			// do the 0x77 and 0x57 branches. Only the six-member groups tell those pairs apart.
			case (char) 0x26:
			case (char) 0xA6:
			case (char) 0xE0:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x26);
				break;

			case (char) 0xBB:
			case (char) 0xA5:
			case (char) 0xA1:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xBB);
				break;

			case (char) 0xAA:
			case (char) 0xC1:
			case (char) 0xDA:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAA);
				break;
			}
			break;

		// 0x49 and 0x57 lie inside 'A'..'Z', but their own cases catch them first, so they never
		// get the generic upper-case forms.
		case (char) 0x49:
			switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
			case (char) 0xAB:
			case (char) 0xA8:
			case (char) 0xE4:
			case (char) 0xCE:
			case (char) 0xB7:
			case (char) 0xE3:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAB);
				break;

			case (char) 0x23:
			case (char) 0xA3:
			case (char) 0xDC:
			case (char) 0x24:
			case (char) 0xA2:
			case (char) 0xDD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x23);
				break;

			case (char) 0xD1:
			case (char) 0xAD:
			case (char) 0xB1:
			case (char) 0x5C:
			case (char) 0xC7:
			case (char) 0xC8:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xD1);
				break;

			case (char) 0xB6:
			case (char) 0x8C:
			case (char) 0x81:
			case (char) 0xEB:
			case (char) 0xA9:
			case (char) 0xFD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xB6);
				break;

			case (char) 0xF6:
			case (char) 0xBF:
			case (char) 0xAF:
			case (char) 0xAC:
			case (char) 0xB4:
			case (char) 0xE7:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xF6);
				break;

			case (char) 0x26:
			case (char) 0xA6:
			case (char) 0xE0:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x26);
				break;

			case (char) 0xBB:
			case (char) 0xA5:
			case (char) 0xA1:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xBB);
				break;

			case (char) 0xAA:
			case (char) 0xC1:
			case (char) 0xDA:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAA);
				break;
			}
			break;

		case (char) 0x77:
			switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
			case (char) 0xAB:
			case (char) 0xA8:
			case (char) 0xE4:
			case (char) 0xCE:
			case (char) 0xB7:
			case (char) 0xE3:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xE3);
				break;

			case (char) 0x23:
			case (char) 0xA3:
			case (char) 0xDC:
			case (char) 0x24:
			case (char) 0xA2:
			case (char) 0xDD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xDD);
				break;

			case (char) 0xD1:
			case (char) 0xAD:
			case (char) 0xB1:
			case (char) 0x5C:
			case (char) 0xC7:
			case (char) 0xC8:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xC8);
				break;

			case (char) 0xB6:
			case (char) 0x8C:
			case (char) 0x81:
			case (char) 0xEB:
			case (char) 0xA9:
			case (char) 0xFD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xFD);
				break;

			case (char) 0xF6:
			case (char) 0xBF:
			case (char) 0xAF:
			case (char) 0xAC:
			case (char) 0xB4:
			case (char) 0xE7:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xE7);
				break;

			case (char) 0x26:
			case (char) 0xA6:
			case (char) 0xE0:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xE0);
				break;

			case (char) 0xBB:
			case (char) 0xA5:
			case (char) 0xA1:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA1);
				break;

			case (char) 0xAA:
			case (char) 0xC1:
			case (char) 0xDA:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xDA);
				break;
			}
			break;

		// Same results as the 0x77 branch for the three-member groups, different for the
		// six-member ones.
		case (char) 0x57:
			switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
			case (char) 0xAB:
			case (char) 0xA8:
			case (char) 0xE4:
			case (char) 0xCE:
			case (char) 0xB7:
			case (char) 0xE3:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xE4);
				break;

			case (char) 0x23:
			case (char) 0xA3:
			case (char) 0xDC:
			case (char) 0x24:
			case (char) 0xA2:
			case (char) 0xDD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xDC);
				break;

			case (char) 0xD1:
			case (char) 0xAD:
			case (char) 0xB1:
			case (char) 0x5C:
			case (char) 0xC7:
			case (char) 0xC8:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xB1);
				break;

			case (char) 0xB6:
			case (char) 0x8C:
			case (char) 0x81:
			case (char) 0xEB:
			case (char) 0xA9:
			case (char) 0xFD:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0x81);
				break;

			case (char) 0xF6:
			case (char) 0xBF:
			case (char) 0xAF:
			case (char) 0xAC:
			case (char) 0xB4:
			case (char) 0xE7:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAF);
				break;

			case (char) 0x26:
			case (char) 0xA6:
			case (char) 0xE0:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xE0);
				break;

			case (char) 0xBB:
			case (char) 0xA5:
			case (char) 0xA1:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA1);
				break;

			case (char) 0xAA:
			case (char) 0xC1:
			case (char) 0xDA:
				theChar.Value = UnsignedByte.valueOf((byte) (char) 0xDA);
				break;
			}
			break;

		// The listed bytes override the ASCII range test. Outside the lists, only 'a' counts as
		// lower case, not 'b'..'z'.
		default:
			// decide whether the previous character counts as upper or lower case
			switch (prevChar) {
			case (char) 0xC2:
			case (char) 0xC3:
			case (char) 0xC4:
			case (char) 0xC6:
			case (char) 0xA7:
			case (char) 0xFA:
			case (char) 0x6A:
			case (char) 0xA0:
			case (char) 0x76:
				isLower = true;
				break;

			case (char) 0xEE:
			case (char) 0xEF:
			case (char) 0xF1:
			case (char) 0xEA:
			case (char) 0xEC:
			case (char) 0x4A:
			case (char) 0xFF:
			case (char) 0x56:
			case (char) 0xD7:
			case (char) 0xB5:
				isUpper = true;
				break;

			default:
				// Both assignments run, but 'a' is outside 'A'..'Z', so the flags can never both
				// be true here.
				isUpper = prevChar >= 'A' && prevChar <= 'Z';
				isLower = prevChar == 'a';
				break;
			}

			// Upper is tested before lower. A previous character flagged upper never reaches the
			// lower mapping.
			if (isUpper) {
				switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
				case (char) 0xAB:
				case (char) 0xA8:
				case (char) 0xE4:
				case (char) 0xCE:
				case (char) 0xB7:
				case (char) 0xE3:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA8);
					break;

				case (char) 0x23:
				case (char) 0xA3:
				case (char) 0xDC:
				case (char) 0x24:
				case (char) 0xA2:
				case (char) 0xDD:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA3);
					break;

				case (char) 0xD1:
				case (char) 0xAD:
				case (char) 0xB1:
				case (char) 0x5C:
				case (char) 0xC7:
				case (char) 0xC8:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xAD);
					break;

				case (char) 0xB6:
				case (char) 0x8C:
				case (char) 0x81:
				case (char) 0xEB:
				case (char) 0xA9:
				case (char) 0xFD:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0x8C);
					break;

				case (char) 0xF6:
				case (char) 0xBF:
				case (char) 0xAF:
				case (char) 0xAC:
				case (char) 0xB4:
				case (char) 0xE7:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xBF);
					break;

				case (char) 0x26:
				case (char) 0xA6:
				case (char) 0xE0:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA6);
					break;

				case (char) 0xBB:
				case (char) 0xA5:
				case (char) 0xA1:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA5);
					break;

				case (char) 0xAA:
				case (char) 0xC1:
				case (char) 0xDA:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xC1);
					break;
				}
			} else if (isLower) {
				// As with upper case, the three-member groups here share results with the upper
				// branch (0xA6, 0xA5, 0xC1). Only the six-member groups differ.
				switch ((char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff)) {
				case (char) 0xAB:
				case (char) 0xA8:
				case (char) 0xE4:
				case (char) 0xCE:
				case (char) 0xB7:
				case (char) 0xE3:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xB7);
					break;

				case (char) 0x23:
				case (char) 0xA3:
				case (char) 0xDC:
				case (char) 0x24:
				case (char) 0xA2:
				case (char) 0xDD:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA2);
					break;

				case (char) 0xD1:
				case (char) 0xAD:
				case (char) 0xB1:
				case (char) 0x5C:
				case (char) 0xC7:
				case (char) 0xC8:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xC7);
					break;

				case (char) 0xB6:
				case (char) 0x8C:
				case (char) 0x81:
				case (char) 0xEB:
				case (char) 0xA9:
				case (char) 0xFD:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA9);
					break;

				case (char) 0xF6:
				case (char) 0xBF:
				case (char) 0xAF:
				case (char) 0xAC:
				case (char) 0xB4:
				case (char) 0xE7:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xB4);
					break;

				case (char) 0x26:
				case (char) 0xA6:
				case (char) 0xE0:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA6);
					break;

				case (char) 0xBB:
				case (char) 0xA5:
				case (char) 0xA1:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xA5);
					break;

				case (char) 0xAA:
				case (char) 0xC1:
				case (char) 0xDA:
					theChar.Value = UnsignedByte.valueOf((byte) (char) 0xC1);
					break;
				}
			}
			break;
		}
	}

	/**
	 * Anything that is not a consonant counts as no-connect, so this returns true for diacritics
	 * and other bytes.
	 */
	static boolean IsSyriacNoConnectChar(byte theChar) {
		boolean result;
		if (__Global.IsSyriacConsonant(theChar)) {
			// A negative byte cast to char becomes 0xFFxx and cannot match these ASCII cases. High
			// values are only caught by the masked switch below.
			switch ((char)theChar)
			{
				case 'a':
				case 'd':
				case 'h':
				case 'r':
				case 't':
				case 'w':
				case 'x':
				case 'z':
					return true;

			}
			switch ((char)theChar) {
				case 'A':
				case 'D':
				case 'H':
				case 'R':
				case 'T':
				case 'W':
				case 'X':
				case 'Z':
					return true;

			}
			// The 0xFF mask turns the signed byte into 0..255 so the high values can match.
			switch ((char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff)) {
				case (char)140:
				case (char)182:
				case (char)235:
				case (char)160:
					return true;
			}
			return false;
		}
		return true;
	}

	static boolean IsSyriacCharacter(byte theChar) {
		// The diacritic check runs only when the byte is not a consonant.
		boolean isSyriacCharacter = __Global.IsSyriacConsonant(theChar);
		if (!isSyriacCharacter)
			isSyriacCharacter = __Global.IsSyriacDiacritic(theChar);
		return isSyriacCharacter;
	}

	static void ReduceSyriacConsonant(@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
		// Map every form of a consonant to its lowercase letter; other characters stay unchanged
		switch ((char)(theChar.Value.byteValue() & 0xff)) {
			case 'B':
			case (char)0xba:
			case (char)0xf5:
				theChar.Value = UnsignedByte.valueOf((byte)'b');
				break;
			case 'G':
			case (char)0xa9:
			case (char)0xfd:
				theChar.Value = UnsignedByte.valueOf((byte)'g');
				break;
			case 'C':
			case (char)0x8d:
			case (char)0x82:
				theChar.Value = UnsignedByte.valueOf((byte)'c');
				break;
			case 'J':
			case (char)0xc6:
			case (char)0xef:
				theChar.Value = UnsignedByte.valueOf((byte)'j');
				break;
			case 'F':
			case (char)0xc4:
			case (char)0xec:
				theChar.Value = UnsignedByte.valueOf((byte)'f');
				break;
			case 'U':
			case (char)0xff:
			case (char)0xac:
				theChar.Value = UnsignedByte.valueOf((byte)'u');
				break;
			case 'Y':
			case (char)0xb4:
			case (char)0xe7:
				theChar.Value = UnsignedByte.valueOf((byte)'y');
				break;
			case 'K':
			case (char)0xfb:
			case (char)0xe4:
				theChar.Value = UnsignedByte.valueOf((byte)'k');
				break;
			case 'L':
			case (char)0xc2:
			case (char)0xf1:
				theChar.Value = UnsignedByte.valueOf((byte)'l');
				break;
			case 'M':
			case (char)0xb5:
			case (char)0xe5:
				theChar.Value = UnsignedByte.valueOf((byte)'m');
				break;
			case 'N':
			case (char)0xfa:
			case (char)0xf7:
				theChar.Value = UnsignedByte.valueOf((byte)'n');
				break;
			case 'S':
			case (char)0xa7:
			case (char)0xea:
				theChar.Value = UnsignedByte.valueOf((byte)'s');
				break;
			case 'E':
			case (char)0xe3:
			case (char)0xab:
				theChar.Value = UnsignedByte.valueOf((byte)'e');
				break;
			case 'O':
			case (char)0xbf:
			case (char)0xaf:
				theChar.Value = UnsignedByte.valueOf((byte)'o');
				break;
			case 'P':
			case (char)0xb9:
			case (char)0xb8:
				theChar.Value = UnsignedByte.valueOf((byte)'p');
				break;
			case 'I':
			case (char)0xee:
			case (char)0xf6:
				theChar.Value = UnsignedByte.valueOf((byte)'i');
				break;
			case 'Q':
			case (char)0xcf:
			case (char)0xce:
				theChar.Value = UnsignedByte.valueOf((byte)'q');
				break;
			case 'V':
			case (char)0xc3:
			case (char)0xd7:
				theChar.Value = UnsignedByte.valueOf((byte)'v');
				break;
		}
	}

	static void FixSyriacConsonants(byte theChar, boolean noConnect, boolean wasNoConnect, boolean isLastChar, 
		@ValueTypeParameter VarParameter<UnsignedByte> newChar)
	{
		// This is the default result, kept when no rule below applies.
		newChar.Value = UnsignedByte.valueOf(theChar);
		// A no-connect character is shifted by 0x20 when its connection state differs from the previous one

		boolean charIsSeyameU, charIsSeyameB;

		if (noConnect) {
			charIsSeyameU = (char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff) == (char)140;
			charIsSeyameB = (char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff) == (char)160;
			// The values 140 and 160 always pass through unchanged, whatever the previous state
			// was.
			if (!charIsSeyameU && !charIsSeyameB) {
				// theChar is a signed byte, so this range holds exactly for 97..122, the ASCII
				// letters 'a' to 'z'. For example, 'a' gives 97 - 128 = -31 and 'z' gives 122 -
				// 128 = -6.
				charIsSeyameU = theChar - 128 >= -31 && theChar - 128 <= -6;
				if (!charIsSeyameU)
					charIsSeyameU = Remobjects.Elements.System.__Global.op_Equality(Character.toString((char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff)), '\u00b6');
				// Shifting happens only when this character's form differs from the previous one.
				// For example, 'a' (0x61) after a connecting character becomes 0x41 'A', and 'A'
				// after a no-connect character becomes 'a'. 0xB6 is never lowered and 0xEB is
				// never raised.
				if (charIsSeyameU != wasNoConnect) {
					if (charIsSeyameU) {
						if (!Remobjects.Elements.System.__Global.op_Equality(Character.toString((char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff)), '\u00b6'))
							newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((theChar & 0xff) - 0x20)));
					}
					else if (!Remobjects.Elements.System.__Global.op_Equality(Character.toString((char)(UnsignedByte.valueOf(theChar).byteValue() & 0xff)), '\u00eb'))
						newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((theChar & 0xff) + 0x20)));
				}
			}
		}
		else {
			// The input is first reduced to its lowercase letter, so both tables below can be
			// keyed by lowercase only.
			VarParameter<UnsignedByte> temp = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar));
			__Global.ReduceSyriacConsonant(temp);
			final byte theChar1 = temp.Value.byteValue();
			// For the last character, the reduced letter is used when the previous one was
			// no-connect. Otherwise the letter is lowered by 0x20, for example 'b' (0x62) becomes
			// 0x42 'B'.
			if (isLastChar) {
				if (wasNoConnect)
					newChar.Value = UnsignedByte.valueOf(theChar1);
				else
					newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((theChar1 & 0xff) - 0x20)));
			}
			else {
				// Each value here is the first high-byte alternative that ReduceSyriacConsonant
				// folds back to the same letter. For example, 'b' maps to 186 (0xBA). The other
				// table uses the second alternative, for example 'b' maps to 245 (0xF5). A letter
				// with no case keeps the unreduced input set at the start.
				if (wasNoConnect) {
					switch ((char)theChar1)
					{
						case 'q':
							newChar.Value = UnsignedByte.valueOf((byte)207);
							break;
						case 'u':
							newChar.Value = UnsignedByte.valueOf((byte)255);
							break;
						case 'g':
							newChar.Value = UnsignedByte.valueOf((byte)169);
							break;
						case 'v':
							newChar.Value = UnsignedByte.valueOf((byte)195);
							break;
						case 'k':
							newChar.Value = UnsignedByte.valueOf((byte)251);
							break;
						case 'l':
							newChar.Value = UnsignedByte.valueOf((byte)194);
							break;
						case 'p':
							newChar.Value = UnsignedByte.valueOf((byte)185);
							break;
						case 's':
							newChar.Value = UnsignedByte.valueOf((byte)167);
							break;
						case 'o':
							newChar.Value = UnsignedByte.valueOf((byte)191);
							break;
						case 'n':
							newChar.Value = UnsignedByte.valueOf((byte)250);
							break;
						case 'b':
							newChar.Value = UnsignedByte.valueOf((byte)186);
							break;
						case 'i':
							newChar.Value = UnsignedByte.valueOf((byte)238);
							break;
						case 'f':
							newChar.Value = UnsignedByte.valueOf((byte)196);
							break;
						case 'e':
							newChar.Value = UnsignedByte.valueOf((byte)227);
							break;
						case 'm':
							newChar.Value = UnsignedByte.valueOf((byte)181);
							break;
						case 'j':
							newChar.Value = UnsignedByte.valueOf((byte)198);
							break;
						case 'c':
							newChar.Value = UnsignedByte.valueOf((byte)141);
							break;
						case 'y':
							newChar.Value = UnsignedByte.valueOf((byte)180);
							break;
					}
				}
				else {
					switch ((char)theChar1)
					{
						case 'q':
							newChar.Value = UnsignedByte.valueOf((byte)206);
							break;
						case 'u':
							newChar.Value = UnsignedByte.valueOf((byte)172);
							break;
						case 'g':
							newChar.Value = UnsignedByte.valueOf((byte)253);
							break;
						case 'v':
							newChar.Value = UnsignedByte.valueOf((byte)215);
							break;
						case 'k':
							newChar.Value = UnsignedByte.valueOf((byte)228);
							break;
						case 'l':
							newChar.Value = UnsignedByte.valueOf((byte)241);
							break;
						case 'p':
							newChar.Value = UnsignedByte.valueOf((byte)184);
							break;
						case 's':
							newChar.Value = UnsignedByte.valueOf((byte)234);
							break;
						case 'o':
							newChar.Value = UnsignedByte.valueOf((byte)175);
							break;
						case 'n':
							newChar.Value = UnsignedByte.valueOf((byte)247);
							break;
						case 'b':
							newChar.Value = UnsignedByte.valueOf((byte)245);
							break;
						case 'i':
							newChar.Value = UnsignedByte.valueOf((byte)246);
							break;
						case 'f':
							newChar.Value = UnsignedByte.valueOf((byte)236);
							break;
						case 'e':
							newChar.Value = UnsignedByte.valueOf((byte)171);
							break;
						case 'm':
							newChar.Value = UnsignedByte.valueOf((byte)229);
							break;
						case 'j':
							newChar.Value = UnsignedByte.valueOf((byte)239);
							break;
						case 'c':
							newChar.Value = UnsignedByte.valueOf((byte)130);
							break;
						case 'y':
							newChar.Value = UnsignedByte.valueOf((byte)231);
							break;
					}
				}
			}
		}
	}

    /**
     * Reshapes the Syriac mark theChar to fit the prior character and writes the result to
     * newChar. Every code in a mark family (for example 0x92, 0x93, 0x94, 0x95, 0x84, 0xD9) maps
     * to the family member for the prior character's class. So an already reshaped mark is
     * reshaped again from scratch, and calling this twice gives the same result. Codes outside
     * every family are returned unchanged.
     */
    static void FixSyriacDiacriticalMark(byte priorChar, byte theChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        // This placeholder never survives, because every branch of the final switch assigns
        // newChar.
        newChar.Value = UnsignedByte.valueOf((byte) 0x20);
        short leftConnect;
        short rightConnect;

        // form class for marks written below the prior character
        leftConnect = 0;
        // Masking with 0xff keeps codes above 0x7F positive, so labels like 0xB6 can match.
        // Without it, sign extension would produce chars above 0xFF00.
        char priorCh = (char) (UnsignedByte.valueOf(priorChar).byteValue() & 0xff);
        switch (priorCh) {
            case 'B':
            case 'C':
            case 'G':
            case 'I':
            case 'P':
            case 'b':
            case 'c':
            case 'g':
            case 'i':
            case 'p':
                // Class 1 and 2 choose the below-mark variant. Any prior character not listed here
                // gets class 0, which selects the family's base code.
                leftConnect = 2;
                break;
            case 'D':
            case 'd':
            case 0xB6:
            case 0xEB:
                leftConnect = 1;
                break;
            case 't':
            // A 't' or 'T' raises only the 0x5C/0xC7/0xC8 marks to class 2. The ';' and '$'
            // families stay at class 0 after it. For example, 't' plus '\\' gives 0xC8, but 't'
            // plus ';' gives 0x3B.
            case 'T': {
                char markCh = (char) (UnsignedByte.valueOf(theChar).byteValue() & 0xff);
                boolean specialEgyptian;
                switch (markCh) {
                    case 0x5C:
                    case 0xC7:
                    case 0xC8:
                        specialEgyptian = true;
                        break;
                    default:
                        specialEgyptian = false;
                        break;
                }

                if (specialEgyptian) leftConnect = 2;
                break;
            }
        }

        // form class for marks written above the prior character
        rightConnect = 0;
        // Classes 3 to 7 choose the above-mark variant. 'D', 'd', 0xB6 and 0xEB are in both
        // tables, so they shift marks of either kind.
        switch (priorCh) {
            case 'D':
            case 'N':
            case 'V':
            case 'Y':
            case 'Z':
            case 'd':
            case 'n':
            case 'v':
            case 'y':
            case 'z':
            case 0xAF:
            case 0xB4:
            case 0xB6:
            case 0xB8:
            case 0xB9:
            case 0xBF:
            case 0xC3:
            case 0xCE:
            case 0xCF:
            case 0xD7:
            case 0xE4:
            case 0xE7:
            case 0xEB:
            case 0xEE:
            case 0xF6:
            case 0xF7:
            case 0xFA:
            case 0xFB:
                rightConnect = 3;
                break;
            case 'C':
            case 'F':
            case 'G':
            case 'c':
            case 'f':
            case 'g':
            case 0x82:
            case 0x8D:
            case 0xA0:
            case 0xA9:
            case 0xAC:
            case 0xC4:
            case 0xEC:
            case 0xFD:
            case 0xFF:
                rightConnect = 4;
                break;
            case 0xC2:
            case 0xF1:
                rightConnect = 5;
                break;
            case 'L':
            case 'R':
            case 'l':
            case 'r':
                rightConnect = 6;
                break;
            case 'T':
            case 't':
                rightConnect = 7;
                break;
        }

        char theCh = (char) (UnsignedByte.valueOf(theChar).byteValue() & 0xff);

        switch (theCh) {
            case 0x84:
            case 0x92:
            case 0x93:
            case 0x94:
            case 0x95:
            case 0xD9:
                // Example: prior 'L' (class 6) with mark 0x92 or 0x94 gives 0x93. An unlisted
                // prior (class 0) gives 0x92.
                switch (rightConnect) {
                    case 3:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x94);
                        break;
                    case 4:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x95);
                        break;
                    case 5:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x84);
                        break;
                    case 6:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x93);
                        break;
                    case 7:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xD9);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x92);
                        break;
                }

                break;
            case 0x85:
            case 0x97:
            case 0x98:
            case 0x99:
            case 0x9A:
            case 0x9B:
                switch (rightConnect) {
                    case 3:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x99);
                        break;
                    case 4:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9A);
                        break;
                    case 5:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9B);
                        break;
                    case 6:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x98);
                        break;
                    case 7:
                        // In this family the class-7 variant is 0x85 and the class-0 default is
                        // 0x97, so the input code alone does not show which class produced it.
                        newChar.Value = UnsignedByte.valueOf((byte) 0x85);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x97);
                        break;
                }

                break;
            case 0x86:
            case 0x9C:
            case 0x9D:
            case 0x9E:
            case 0x9F:
            case 0xCC:
                switch (rightConnect) {
                    case 3:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9E);
                        break;
                    case 4:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9F);
                        break;
                    case 5:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xCC);
                        break;
                    case 6:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9D);
                        break;
                    case 7:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x86);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x9C);
                        break;
                }

                break;
            case 0x80:
            case 0x87:
            case 0x88:
            case 0x89:
            case 0x8A:
            case 0x8B:
                switch (rightConnect) {
                    case 3:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x89);
                        break;
                    case 4:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x8A);
                        break;
                    case 5:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x8B);
                        break;
                    case 6:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x88);
                        break;
                    case 7:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x80);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x87);
                        break;
                }

                break;
            case 0x8E:
            case 0x8F:
            case 0x90:
            case 0x91:
            case 0x96:
            case 0xE8:
                switch (rightConnect) {
                    case 3:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x90);
                        break;
                    case 4:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x91);
                        break;
                    case 5:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x96);
                        break;
                    case 6:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x8F);
                        break;
                    case 7:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xE8);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x8E);
                        break;
                }

                break;
            case 0xC9:
            case 0xF2:
            case ';':
                switch (leftConnect) {
                    case 1:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xC9);
                        break;
                    case 2:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xF2);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x3B);
                        break;
                }

                break;
            case 0xC7:
            case 0xC8:
            case '\\':
                switch (leftConnect) {
                    case 1:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xC7);
                        break;
                    case 2:
                        newChar.Value = UnsignedByte.valueOf((byte) 0xC8);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x5C);
                        break;
                }

                break;
            case '$':
            case '#':
                // This family has no class-1 variant, so class 1 falls through to 0x24 just like
                // class 0.
                switch (leftConnect) {
                    case 2:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x23);
                        break;
                    default:
                        newChar.Value = UnsignedByte.valueOf((byte) 0x24);
                        break;
                }

                break;
            default:
                newChar.Value = UnsignedByte.valueOf(theChar);
                break;
        }
    }

    /**
     * Shapes theChar in context and returns replacement forms for its neighbours. newPriorChar and
     * newNextChar stay 0x20 when no neighbour form is computed. When usePriorPrior comes back
     * true, newPriorChar belongs to priorPriorChar's position, not priorChar's.
     */
    public static void CorrectSyriacCharacters(byte priorPriorChar, byte priorChar, byte theNextChar, byte theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<UnsignedByte> newPriorChar, @ValueTypeParameter VarParameter<UnsignedByte> newNextChar, @ValueTypeParameter VarParameter<Boolean> usePriorPrior) {
        byte newChar;
        newChar = 0;

        // These defaults hold for the diacritic branch: a mark never changes its neighbours or
        // sets usePriorPrior.
        usePriorPrior.Value = false;

        newPriorChar.Value = UnsignedByte.valueOf((byte) 0x20);
        newNextChar.Value = UnsignedByte.valueOf((byte) 0x20);

        int charToUse;

        if (IsSyriacDiacritic((byte) (theChar.Value.byteValue() & 0xff))) {
            byte theByte = (byte) (theChar.Value.byteValue() & 0xff);
            // The initial 0 is discarded, because FixSyriacDiacriticalMark overwrites its output
            // first.
            VarParameter diacriticalMark = new VarParameter(UnsignedByte.valueOf(newChar));
            FixSyriacDiacriticalMark(priorChar, theByte, diacriticalMark);
            charToUse = ((UnsignedByte) diacriticalMark.Value).byteValue() & 0xff;
        } else {
            // The widening to int sign-extends codes above 0x7F. Every later use casts back to
            // byte, which restores the original code.
            int priorCharToUse = priorChar;
            // A diacritic between two letters is skipped, so the letter before it supplies the
            // prior form.
            usePriorPrior.Value = IsSyriacDiacritic(priorChar);

            if (usePriorPrior.Value) {
                priorCharToUse = priorPriorChar;
            }

            if (IsSyriacConsonant((byte) (theChar.Value.byteValue() & 0xff))) {
                VarParameter priorConsonant = new VarParameter(UnsignedByte.valueOf((byte) priorCharToUse));
                VarParameter charParam = new VarParameter(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
                VarParameter nextCharParam = new VarParameter(UnsignedByte.valueOf((byte) (theNextChar & 0xff)));
                VarParameter nextNextCharParam = new VarParameter(UnsignedByte.valueOf((byte) (theNextNextChar & 0xff)));
                VarParameter consonantMark = new VarParameter(UnsignedByte.valueOf(newChar));
                CorrectSyriacCharacters$FixConsonantMark(priorConsonant, charParam, nextCharParam, nextNextCharParam, consonantMark);
                priorCharToUse = ((UnsignedByte) priorConsonant.Value).byteValue() & 0xff;
                theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charParam.Value).byteValue() & 0xff));
                theNextChar = (byte) (((UnsignedByte) nextCharParam.Value).byteValue() & 0xff);
                theNextNextChar = (byte) (((UnsignedByte) nextNextCharParam.Value).byteValue() & 0xff);
                charToUse = ((UnsignedByte) consonantMark.Value).byteValue() & 0xff;
            } else {
                charToUse = theChar.Value.byteValue() & 0xff;
            }

            // A prior character that does not connect keeps newPriorChar at 0x20. The shaped
            // charToUse decides between the connecting form and the ending form.
            if (!IsSyriacNoConnectChar((byte) priorCharToUse)) {
                if (IsSyriacConsonant((byte) charToUse)) {
                    VarParameter connectingForm = new VarParameter(UnsignedByte.valueOf((byte) (newPriorChar.Value.byteValue() & 0xff)));
                    CorrectSyriacCharacters$FixConsonantToConnectingForm((byte) priorCharToUse, connectingForm);
                    newPriorChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) connectingForm.Value).byteValue() & 0xff));
                } else {
                    VarParameter endingForm = new VarParameter(UnsignedByte.valueOf((byte) (newPriorChar.Value.byteValue() & 0xff)));
                    CorrectSyriacCharacters$FixConsonantToEndingForm((byte) priorCharToUse, endingForm);
                    newPriorChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) endingForm.Value).byteValue() & 0xff));
                }
            }

            if (IsSyriacConsonant(theNextChar)) {
                int startingForm;

                // This test sees the unshaped input character. theChar is only overwritten with
                // the shaped code at the very end.
                if (IsSyriacConsonant((byte) (theChar.Value.byteValue() & 0xff))) {
                    VarParameter rightConnect = new VarParameter(UnsignedByte.valueOf(theNextChar));
                    CorrectSyriacCharacters$FixConsonantToRightConnect(rightConnect);
                    startingForm = ((UnsignedByte) rightConnect.Value).byteValue() & 0xff;
                } else {
                    VarParameter startingFormParam = new VarParameter(UnsignedByte.valueOf(theNextChar));
                    CorrectSyriacCharacters$FixConsonantToStartingForm(startingFormParam);
                    startingForm = ((UnsignedByte) startingFormParam.Value).byteValue() & 0xff;
                }
                newNextChar.Value = UnsignedByte.valueOf((byte) startingForm);
            }
        }

        // This must come last, because the check on theChar above needs the input code rather than
        // the shaped one.
        theChar.Value = UnsignedByte.valueOf((byte) charToUse);
    }

    /**
     * Picks the consonant form from three things: whether it connects, whether the preceding
     * consonant connects, and whether a Syriac character follows. Only newChar is assigned here.
     */
    static void CorrectSyriacCharacters$FixConsonantMark(@ValueTypeParameter VarParameter<UnsignedByte> priorConsonant, @ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        boolean noConnect;
        boolean isLastChar;
        boolean wasNoConnect;

        noConnect = IsSyriacNoConnectChar((byte) (theChar.Value.byteValue() & 0xff));

        wasNoConnect = IsSyriacNoConnectChar((byte) (priorConsonant.Value.byteValue() & 0xff));

        // a diacritic after the consonant is skipped when deciding whether it ends the word
        if (IsSyriacDiacritic((byte) (theNextChar.Value.byteValue() & 0xff))) {
            // Only one diacritic is skipped. With two marks in a row, the second mark is the
            // character tested here.
            isLastChar = !IsSyriacCharacter((byte) (theNextNextChar.Value.byteValue() & 0xff));
        } else {
            isLastChar = !IsSyriacCharacter((byte) (theNextChar.Value.byteValue() & 0xff));
        }

        {
            byte theCharByte = (byte) (theChar.Value.byteValue() & 0xff);
            // The current newChar value is passed in as the starting output, and
            // FixSyriacConsonants' result replaces it.
            VarParameter consonants = new VarParameter(UnsignedByte.valueOf((byte) (newChar.Value.byteValue() & 0xff)));
            FixSyriacConsonants(theCharByte, noConnect, wasNoConnect, isLastChar, consonants);
            newChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) consonants.Value).byteValue() & 0xff));
        }
    }

    // Maps a consonant byte to its final (word-ending) form; unknown bytes are passed through unchanged.
    static void CorrectSyriacCharacters$FixConsonantToEndingForm(byte theConsonant,
            @ValueTypeParameter VarParameter<UnsignedByte> newChar) {

        // The & 0xff turns the signed Java byte into 0..255, so the byte -72 becomes 184 and can
        // match its case. Without the mask, every case from 128 up would be unreachable.
        switch (UnsignedByte.valueOf((byte) theConsonant).byteValue() & 0xff) {
            // Every input listed in this table is 128 or above, and every result is below 128.
            // Calling this twice therefore gives the same byte as calling it once.
            case 184:
                newChar.Value = UnsignedByte.valueOf((byte)80);
                return;
            case 185:
                newChar.Value = UnsignedByte.valueOf((byte)112);
                return;
            case 186:
                newChar.Value = UnsignedByte.valueOf((byte)98);
                return;
            case 194:
                newChar.Value = UnsignedByte.valueOf((byte)108);
                return;
            case 195:
                newChar.Value = UnsignedByte.valueOf((byte)118);
                return;
            case 196:
                newChar.Value = UnsignedByte.valueOf((byte)102);
                return;
            case 198:
                newChar.Value = UnsignedByte.valueOf((byte)106);
                return;
            case 227:
                newChar.Value = UnsignedByte.valueOf((byte)101);
                return;
            case 228:
                newChar.Value = UnsignedByte.valueOf((byte)75);
                return;
            case 229:
                newChar.Value = UnsignedByte.valueOf((byte)77);
                return;
            case 231:
                newChar.Value = UnsignedByte.valueOf((byte)89);
                return;
            case 234:
                newChar.Value = UnsignedByte.valueOf((byte)83);
                return;
            case 236:
                newChar.Value = UnsignedByte.valueOf((byte)70);
                return;
            case 241:
                newChar.Value = UnsignedByte.valueOf((byte)76);
                return;
            case 253:
                newChar.Value = UnsignedByte.valueOf((byte)71);
                return;
            case 255:
                newChar.Value = UnsignedByte.valueOf((byte)117);
                return;
            case 238:
                newChar.Value = UnsignedByte.valueOf((byte)105);
                return;
            case 239:
                newChar.Value = UnsignedByte.valueOf((byte)74);
                return;
            case 250:
                newChar.Value = UnsignedByte.valueOf((byte)110);
                return;
            case 251:
                newChar.Value = UnsignedByte.valueOf((byte)107);
                return;
            case 245:
                newChar.Value = UnsignedByte.valueOf((byte)66);
                return;
            case 246:
                newChar.Value = UnsignedByte.valueOf((byte)73);
                return;
            case 247:
                newChar.Value = UnsignedByte.valueOf((byte)78);
                return;
            case 215:
                newChar.Value = UnsignedByte.valueOf((byte)86);
                return;
            case 206:
                newChar.Value = UnsignedByte.valueOf((byte)81);
                return;
            case 207:
                newChar.Value = UnsignedByte.valueOf((byte)113);
                return;
            case 175:
                newChar.Value = UnsignedByte.valueOf((byte)79);
                return;
            case 191:
                newChar.Value = UnsignedByte.valueOf((byte)111);
                return;
            case 171:
                newChar.Value = UnsignedByte.valueOf((byte)69);
                return;
            case 167:
                newChar.Value = UnsignedByte.valueOf((byte)115);
                return;
            case 181:
                newChar.Value = UnsignedByte.valueOf((byte)109);
                return;
            case 180:
                newChar.Value = UnsignedByte.valueOf((byte)121);
                return;
            case 172:
                newChar.Value = UnsignedByte.valueOf((byte)85);
                return;
            case 130:
                newChar.Value = UnsignedByte.valueOf((byte)67);
                return;
            case 141:
                newChar.Value = UnsignedByte.valueOf((byte)99);
                return;
            case 169:
                newChar.Value = UnsignedByte.valueOf((byte)103);
                return;
            default:
                // Every path writes newChar exactly once, so the caller's out value is never left
                // stale. Any byte not listed, including one already in ending form, comes back
                // unchanged.
                newChar.Value = UnsignedByte.valueOf((byte) theConsonant);
        }
    }

    // Maps a consonant byte to its connecting (non-final) form; unknown bytes are passed through unchanged.
    static void CorrectSyriacCharacters$FixConsonantToConnectingForm(byte theConsonant,
            @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        // Casting a byte to char sign-extends it, so bytes 128..255 become 0xFF80..0xFFFF and
        // never match any case here. That only works because every case lies in 66..121. A case of
        // 128 or more would need the same & 0xff mask as the other method.
        switch ((char) theConsonant) {
            case 66:
                // The (byte) cast keeps the low 8 bits, so 245 is stored as the Java byte -11. It
                // is the same bit pattern that the masked switch in the other method matches as
                // 245.
                newChar.Value = UnsignedByte.valueOf((byte)245);
                return;
            case 67:
                newChar.Value = UnsignedByte.valueOf((byte)130);
                return;
            case 69:
                newChar.Value = UnsignedByte.valueOf((byte)171);
                return;
            case 70:
                newChar.Value = UnsignedByte.valueOf((byte)236);
                return;
            case 71:
                newChar.Value = UnsignedByte.valueOf((byte)253);
                return;
            case 73:
                newChar.Value = UnsignedByte.valueOf((byte)246);
                return;
            case 74:
                newChar.Value = UnsignedByte.valueOf((byte)239);
                return;
            case 75:
                newChar.Value = UnsignedByte.valueOf((byte)228);
                return;
            case 76:
                newChar.Value = UnsignedByte.valueOf((byte)241);
                return;
            case 77:
                newChar.Value = UnsignedByte.valueOf((byte)229);
                return;
            case 78:
                newChar.Value = UnsignedByte.valueOf((byte)247);
                return;
            case 79:
                newChar.Value = UnsignedByte.valueOf((byte)175);
                return;
            case 80:
                newChar.Value = UnsignedByte.valueOf((byte)184);
                return;
            case 81:
                newChar.Value = UnsignedByte.valueOf((byte)206);
                return;
            case 83:
                newChar.Value = UnsignedByte.valueOf((byte)234);
                return;
            case 85:
                newChar.Value = UnsignedByte.valueOf((byte)172);
                return;
            case 86:
                newChar.Value = UnsignedByte.valueOf((byte)215);
                return;
            case 89:
                newChar.Value = UnsignedByte.valueOf((byte)231);
                return;
            case 98:
                newChar.Value = UnsignedByte.valueOf((byte)186);
                return;
            case 99:
                newChar.Value = UnsignedByte.valueOf((byte)141);
                return;
            case 101:
                newChar.Value = UnsignedByte.valueOf((byte)227);
                return;
            case 102:
                newChar.Value = UnsignedByte.valueOf((byte)196);
                return;
            case 103:
                newChar.Value = UnsignedByte.valueOf((byte)169);
                return;
            case 105:
                newChar.Value = UnsignedByte.valueOf((byte)238);
                return;
            case 106:
                newChar.Value = UnsignedByte.valueOf((byte)198);
                return;
            case 107:
                newChar.Value = UnsignedByte.valueOf((byte)251);
                return;
            case 108:
                newChar.Value = UnsignedByte.valueOf((byte)194);
                return;
            case 109:
                newChar.Value = UnsignedByte.valueOf((byte)181);
                return;
            case 110:
                newChar.Value = UnsignedByte.valueOf((byte)250);
                return;
            case 111:
                newChar.Value = UnsignedByte.valueOf((byte)191);
                return;
            case 112:
                newChar.Value = UnsignedByte.valueOf((byte)185);
                return;
            case 113:
                newChar.Value = UnsignedByte.valueOf((byte)207);
                return;
            case 115:
                newChar.Value = UnsignedByte.valueOf((byte)167);
                return;
            case 117:
                newChar.Value = UnsignedByte.valueOf((byte)255);
                return;
            case 118:
                newChar.Value = UnsignedByte.valueOf((byte)195);
                return;
            case 121:
                newChar.Value = UnsignedByte.valueOf((byte)180);
                return;
            default:
                // Bytes of 128 and above, which include every connecting form this table produces,
                // always fall through to here unchanged. Repeating the conversion is therefore
                // harmless.
                newChar.Value = UnsignedByte.valueOf((byte) theConsonant);
        }
    }

    // Maps a consonant to its form joined to the letter before it; other bytes are left unchanged.
    // The pairs are those of FixSyriacConsonants: a letter standing alone ('b') takes its capital
    // ('B'), a starting form (186) takes the connecting form of the same letter (245).
    static void CorrectSyriacCharacters$FixConsonantToRightConnect(@ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        int ch = newChar.Value.byteValue() & 0xff;
        if (ch >= 'a' && ch <= 'z') {
            newChar.Value = UnsignedByte.valueOf((byte)(ch - 0x20));
            return;
        }
        switch (ch) {
            case 0xb6:
                newChar.Value = UnsignedByte.valueOf((byte)0xeb);
                return;
            case 207:
                newChar.Value = UnsignedByte.valueOf((byte)206);
                return;
            case 255:
                newChar.Value = UnsignedByte.valueOf((byte)172);
                return;
            case 169:
                newChar.Value = UnsignedByte.valueOf((byte)253);
                return;
            case 195:
                newChar.Value = UnsignedByte.valueOf((byte)215);
                return;
            case 251:
                newChar.Value = UnsignedByte.valueOf((byte)228);
                return;
            case 194:
                newChar.Value = UnsignedByte.valueOf((byte)241);
                return;
            case 185:
                newChar.Value = UnsignedByte.valueOf((byte)184);
                return;
            case 167:
                newChar.Value = UnsignedByte.valueOf((byte)234);
                return;
            case 191:
                newChar.Value = UnsignedByte.valueOf((byte)175);
                return;
            case 250:
                newChar.Value = UnsignedByte.valueOf((byte)247);
                return;
            case 186:
                newChar.Value = UnsignedByte.valueOf((byte)245);
                return;
            case 238:
                newChar.Value = UnsignedByte.valueOf((byte)246);
                return;
            case 196:
                newChar.Value = UnsignedByte.valueOf((byte)236);
                return;
            case 227:
                newChar.Value = UnsignedByte.valueOf((byte)171);
                return;
            case 181:
                newChar.Value = UnsignedByte.valueOf((byte)229);
                return;
            case 198:
                newChar.Value = UnsignedByte.valueOf((byte)239);
                return;
            case 141:
                newChar.Value = UnsignedByte.valueOf((byte)130);
                return;
            case 180:
                newChar.Value = UnsignedByte.valueOf((byte)231);
                return;
        }
    }

    // The reverse of FixConsonantToRightConnect: the consonant no longer joins the letter before it.
    static void CorrectSyriacCharacters$FixConsonantToStartingForm(@ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        int ch = newChar.Value.byteValue() & 0xff;
        if (ch >= 'A' && ch <= 'Z') {
            newChar.Value = UnsignedByte.valueOf((byte)(ch + 0x20));
            return;
        }
        switch (ch) {
            case 0xeb:
                newChar.Value = UnsignedByte.valueOf((byte)0xb6);
                return;
            case 206:
                newChar.Value = UnsignedByte.valueOf((byte)207);
                return;
            case 172:
                newChar.Value = UnsignedByte.valueOf((byte)255);
                return;
            case 253:
                newChar.Value = UnsignedByte.valueOf((byte)169);
                return;
            case 215:
                newChar.Value = UnsignedByte.valueOf((byte)195);
                return;
            case 228:
                newChar.Value = UnsignedByte.valueOf((byte)251);
                return;
            case 241:
                newChar.Value = UnsignedByte.valueOf((byte)194);
                return;
            case 184:
                newChar.Value = UnsignedByte.valueOf((byte)185);
                return;
            case 234:
                newChar.Value = UnsignedByte.valueOf((byte)167);
                return;
            case 175:
                newChar.Value = UnsignedByte.valueOf((byte)191);
                return;
            case 247:
                newChar.Value = UnsignedByte.valueOf((byte)250);
                return;
            case 245:
                newChar.Value = UnsignedByte.valueOf((byte)186);
                return;
            case 246:
                newChar.Value = UnsignedByte.valueOf((byte)238);
                return;
            case 236:
                newChar.Value = UnsignedByte.valueOf((byte)196);
                return;
            case 171:
                newChar.Value = UnsignedByte.valueOf((byte)227);
                return;
            case 229:
                newChar.Value = UnsignedByte.valueOf((byte)181);
                return;
            case 239:
                newChar.Value = UnsignedByte.valueOf((byte)198);
                return;
            case 130:
                newChar.Value = UnsignedByte.valueOf((byte)141);
                return;
            case 231:
                newChar.Value = UnsignedByte.valueOf((byte)180);
                return;
        }
    }

    static void FixArabicDiacriticalMark(byte priorPriorChar, byte priorChar, byte theChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        byte testChar = 0;
        byte CharFormType = 0;

        newChar.Value = UnsignedByte.valueOf((byte) 32);

        testChar = priorChar;

        // A diacritic before this mark: look at the letter that carries it
        if (IsArabicDiacritic(priorChar)) {
            testChar = priorPriorChar;
        }

        int priorCode = priorChar & 0xff;
        // Tests priorChar itself, not testChar, so it still holds when the carrying letter was
        // taken from priorPriorChar.
        boolean hasShadda = (priorCode == 0x9e) ||
                (priorCode == 0x9c) ||
                (priorCode == 0x9d);

        // Letter group of the carrying character selects which form of the mark is used
        switch (testChar & 0xff) {
            case 'b':
            case 'B':
            case 't':
            case 'T':
            case 0xa8:
            case 0xe4:
            case 'g':
            case 'G':
            case 'j':
            case 'J':
            case 'x':
            case 'X':
            case 'c':
            case 'C':
            case 'v':
            case 'V':
            case 's':
            case 'S':
            case 0xa7:
            case 0xea:
            case 'i':
            case 'I':
            case 0x94:
            case 0xf6:
            case 'p':
            case 'P':
                CharFormType = 2;
                break;
            case 'a':
            case 'A':
            case 0xe3:
            case 'f':
            case 'F':
            case 0xc4:
            case 0xec:
            case 'u':
            case 'U':
            case 0x9f:
            case 0xac:
            case 'k':
            case 'K':
            case 0xfb:
            case 0xf3:
            case 'l':
            case 'L':
            case 0xc2:
            case 0xf1:
            case 'n':
            case 0xaa:
            case 0xa2:
                CharFormType = 3;
                break;
            default:
                CharFormType = 1;
                break;
        }

        // Every mark in a group maps to one of three codes picked by form type. For example,
        // theChar 0x86 after 'b' gives form 2 and so 133.
        switch (theChar & 0xff) {
            case 0x84:
            case 0x92:
            case 0x93:
            case 0x9b:
            case 0xe6:
                if (hasShadda) {
                    newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 230 : CharFormType == 2 ? 146 : 147));
                } else {
                    // Form types 1 and 3 share 155 here; only form 2 differs.
                    newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 2 ? 132 : 155));
                }
                return;
            case 0x85:
            case 0x86:
            case 0x9a:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 154 : CharFormType == 2 ? 133 : 134));
                return;
            case 0x87:
            case 0x88:
            case 0x89:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 137 : CharFormType == 2 ? 135 : 136));
                return;
            case 0x80:
            case 0x8a:
            case 0xe8:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 138 : CharFormType == 2 ? 128 : 232));
                return;
            case 0x8b:
            case 0x95:
            case 0xd8:
            case 0xd9:
                if (hasShadda) {
                    newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 149 : CharFormType == 2 ? 217 : 216));
                } else {
                    // Without one of the three preceding codes the result is 139 whatever the form
                    // type.
                    newChar.Value = UnsignedByte.valueOf((byte) 139);
                }
                return;
            case 0x97:
            case 0x98:
            case 0x99:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 153 : CharFormType == 2 ? 151 : 152));
                return;
            case 0x9c:
            case 0x9d:
            case 0x9e:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 158 : CharFormType == 2 ? 156 : 157));
                return;
            case 0x8f:
            case 0x90:
            case 0x91:
                newChar.Value = UnsignedByte.valueOf((byte) (CharFormType == 1 ? 144 : CharFormType == 2 ? 145 : 143));
                return;
            case '$':
            case 0xdd:
                // Form types 2 and 3 both give 221.
                if (CharFormType == 1) {
                    newChar.Value = UnsignedByte.valueOf((byte) 36);
                } else {
                    newChar.Value = UnsignedByte.valueOf((byte) 221);
                }
                return;
            default:
                break;
        }

        // Bytes in no group pass through unchanged.
        newChar.Value = UnsignedByte.valueOf(theChar);
    }




    /**
     * Returns true for every non-consonant; consonants are true only when listed below.
     */
    static boolean IsArabicNoConnectChar(byte theChar) {
        if (IsArabicConsonant(theChar)) {
            // The cast sign-extends bytes above 127 to chars from 0xFF80 up, so only ASCII letters
            // can match here. Higher codes are caught by the masked switches below.
            switch ((char)(theChar)) {
                case 'A':
                case 'D':
                case 'R':
                case 'W':
                case 'Z':
                case 'a':
                case 'd':
                case 'r':
                case 'w':
                case 'z':
                    return true;
                default:
                    break;
            }

            switch (theChar & 0xff) {
                case 0xb6:
                case 0xeb:
                case 0x8c:
                case 0x81:
                    return true;
                default:
                    break;
            }

            switch (theChar & 0xff) {
                case 0x23:
                case 0xb7:
                case 0xe3:
                    return true;
                default:
                    break;
            }

            switch (theChar & 0xff) {
                case 0xaa:
                case 0xa2:
                    return true;
                default:
                    break;
            }
        } else {
            //No_Connect_Char
            return true;
        }

        return false;
    }





    /**
     * Three stages, each run only while result is still false. Stage one joins an Aleph to a
     * preceding Lam, stage two joins a Lam to a following Aleph, and stage three remaps a lone
     * joined code. theNextChar may be rewritten, so callers see the change.
     */
    static boolean IsArabicLamedAleph(byte theChar, byte priorConsonant, @ValueTypeParameter VarParameter<UnsignedByte> theNextChar, boolean isNextLetter, boolean isPriorLetter, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        boolean result = false;
        boolean isConnect = false;

        // Runs only when isPriorLetter is false.
        if (!isPriorLetter) {
            switch (theChar & 0xff) {
                case 65: //Aleph
                case 97: //Aleph
                case 162:
                case 170: //Aleph
                    result = true;
                    break;
                default:
                    break;

            }
            if (result) {
                switch (priorConsonant & 0xff) {
                    case 76: //Lam
                    case 108: //Lam
                    case 163:
                    case 193:
                    case 194:
                    case 241:
                        result = true;
                        break;
                    default:
                        // Clearing result lets the later stages still try this character.
                        result = false;
                        break;
                }
            }

            if (result) {
                isConnect = false;
                // Lam codes 76, 163 and 241 give 162; 108, 193 and 194 give 170.
                switch (priorConsonant & 0xff) {
                    case 76: //Lam
                    case 163:
                    case 241:
                        isConnect = true;
                        break;
                    default:
                        break;
                }

                if (isConnect) {
                    newChar.Value = UnsignedByte.valueOf((byte) 162);
                } else {
                    newChar.Value = UnsignedByte.valueOf((byte) 170);
                }
            }
        }

        if (!result) {
            // Runs only when isNextLetter is false.
            if (!isNextLetter) {
                switch (theChar & 0xff) {
                    case 76: //Lam
                    case 108: //Lam
                    case 163:
                    case 193:
                    case 194:
                    case 241:
                        result = true;
                        break;
                    default:
                        break;
                }
                if (result) {
                    switch (theNextChar.Value.byteValue() & 0xff) {
                        case 65: //Aleph
                        case 97: //Aleph
                        case 162:
                        case 170: //Aleph
                            result = true;
                            break;
                        default:
                            result = false;
                            break;
                    }
                }
                if (result) {
                    isConnect = false;
                    // Lam codes 76, 163 and 241 give 163; the other Lam codes give 193.
                    switch (theChar & 0xff) {
                        case 76: //Lam
                        case 163:
                        case 241:
                            isConnect = true;
                            break;
                        default:
                            break;
                    }

                    if (isConnect) {
                        newChar.Value = UnsignedByte.valueOf((byte) 163);
                    } else {
                        newChar.Value = UnsignedByte.valueOf((byte) 193);
                    }
                }
            }
        }


        // Reached even when the flags blocked the earlier stages, so joined codes are always
        // remapped. Returns true for these four codes even without a pair.
        if (!result) {
            result = true;
            switch (theChar & 0xff) {

                case 170:
                    newChar.Value = UnsignedByte.valueOf((byte) 97);
                    break;

                case 162:
                    newChar.Value = UnsignedByte.valueOf((byte) 65);
                    break;

                case 193:
                    // A space (32) after 193 gives 108. 170 after it gives 163 and also turns the
                    // next char into 162. Any other next char gives 194.
                    switch (theNextChar.Value.byteValue() & 0xff) {
                        case 32:
                            newChar.Value = UnsignedByte.valueOf((byte) 108);
                            break;
                        case 170:
                            newChar.Value = UnsignedByte.valueOf((byte) 163);
                            theNextChar.Value = UnsignedByte.valueOf((byte) 162);
                            break;
                        default:
                            newChar.Value = UnsignedByte.valueOf((byte) 194);
                            break;
                    }
                    break;

                case 163:
                    // A space after 163 gives 76. 162 after it gives 193 and turns the next char
                    // into 170. Any other next char gives 241.
                    switch (theNextChar.Value.byteValue() & 0xff) {
                        case 32:
                            newChar.Value = UnsignedByte.valueOf((byte) 76);
                            break;
                        case 162:
                            newChar.Value = UnsignedByte.valueOf((byte) 193);
                            theNextChar.Value = UnsignedByte.valueOf((byte) 170);
                            break;
                        default:
                            newChar.Value = UnsignedByte.valueOf((byte) 241);
                            break;
                    }
                    break;

                default:
                    result = false;
                    break;
            }
        }

        return result;
    }




    /**
     * True when either test accepts the byte.
     */
    static boolean IsArabicCharacter(byte theChar)
    {
        return IsArabicConsonant(theChar) || IsArabicDiacritic(theChar);
    }
	
	// Reduces a consonant code to its base letter in place; codes not listed stay unchanged.
	static void ReduceArabicConsonant(@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
		// The mask keeps the value in 0..255; a signed byte above 0x7F would be negative and never
		// match case labels such as 0xb4.
		char c = (char) (theChar.Value.byteValue() & 0xff);
		switch(c){
			// Each group maps an uppercase ASCII letter and two high codes to that letter's
			// lowercase form, so already-lowercase input falls to default unchanged.
			case 'Y':
			case 0xb4:
			case 0xe7:
				theChar.Value = UnsignedByte.valueOf((byte)'y');
				break;
			case 'H':
			case 0xfa: 
			case 0xee: 
				theChar.Value = UnsignedByte.valueOf((byte)'h');
				break; 
			case 'N' :
			case 0x96:
			case 0xf7:
				theChar.Value = UnsignedByte.valueOf((byte)'n');
				break; 	
			case 'M':
			case 0xb5:
			case 0xe5:
				theChar.Value = UnsignedByte.valueOf((byte)'m');
				break; 
			case 'L':
			case 0xc2:
			case 0xf1:
				theChar.Value = UnsignedByte.valueOf((byte)'l');
				break; 
			case 'K': 
			case 0xfb:
			case 0xf3:
				theChar.Value = UnsignedByte.valueOf((byte)'k');
				break; 
			case 'Q': 
			case 0xcf:
			case 0xce:
				theChar.Value = UnsignedByte.valueOf((byte)'q');
				break; 
			case 'P': 
			case 0xb9:
			case 0xb8:
				theChar.Value = UnsignedByte.valueOf((byte)'p');
				break; 
			case 'E': 
			case 0x8e:
			case 0xab:
				theChar.Value = UnsignedByte.valueOf((byte)'e');
				break; 
			case 'O': 
			case 0xbf:
			case 0xaf:
				theChar.Value = UnsignedByte.valueOf((byte)'o');
				break; 
			case 'U':
			case 0x9f:
			case 0xac:
				theChar.Value = UnsignedByte.valueOf((byte)'u');
				break; 
			case 'F': 
			case 0xc4: 
			case 0xec: 
				theChar.Value = UnsignedByte.valueOf((byte)'f');
				break; 
			case 'I': 
			case 0x94:
			case 0xf6:
				theChar.Value = UnsignedByte.valueOf((byte)'i');
				break; 
			case 'S': 
			case 0xa7:
			case 0xea:
				theChar.Value = UnsignedByte.valueOf((byte)'s');
				break;
			case 'V': 
			case 0xc3:
			case 0xd7:
				theChar.Value = UnsignedByte.valueOf((byte)'v');
				break;
			case 'C': 
			case 0x8d:
			case 0x82:
				theChar.Value = UnsignedByte.valueOf((byte)'c');
				break;
			case 'X': 
			case 0xc5:
			case 0xfe:
				theChar.Value = UnsignedByte.valueOf((byte)'x');
				break;
			case 'J': 
			case 0xc6:
			case 0xef:
				theChar.Value = UnsignedByte.valueOf((byte)'j');
				break;
			case 'G': 
			case 0xa9:
			case 0xfd:
				theChar.Value = UnsignedByte.valueOf((byte)'g');
				break;
			// This is the only group with no uppercase ASCII letter, and its result is the
			// non-ASCII code 0xa8, not a lowercase letter.
			case 0xe4:
			case 0xbd:
			case 0xfc:
				theChar.Value = UnsignedByte.valueOf((byte)0xa8);
				break;
			case 'T': 
			case 0xa0:
			case 0xff:
				theChar.Value = UnsignedByte.valueOf((byte)'t');
				break;
			case 'B': 
			case 0xba:
			case 0xf5:
				theChar.Value = UnsignedByte.valueOf((byte)'b');
				break;
			// '|' and its two codes reduce to a backslash, not to a letter.
			case '|':
			case 0xc8:
			case 0xc7:
				theChar.Value = UnsignedByte.valueOf((byte)'\\');
				break;
			default:
				break;
		}
		return;
	}

    /**
     * Writes the replacement for _theChar into newChar. newChar is first set to the input, so any
     * path that matches nothing leaves it unchanged.
     */
    static void FixArabicConsonants(byte _theChar, boolean isConnecting, boolean wasConnecting, boolean isLastChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        newChar.Value = UnsignedByte.valueOf((byte)_theChar);

        if (isConnecting) {
            boolean isNotConnectingStandAlone = true;
            switch((char)(UnsignedByte.valueOf((byte)_theChar).byteValue() & 0xFF)) {
                // These five bytes count as stand-alone alongside 'a'..'z', and they are also the
                // five special keys of the first mapping switch.
                case (char)0xAA: isNotConnectingStandAlone = true; break;
                case (char)0x8C: isNotConnectingStandAlone = true; break;
                case (char)0x23: isNotConnectingStandAlone = true; break;
                case (char)0xB7: isNotConnectingStandAlone = true; break;
                case (char)0xB6: isNotConnectingStandAlone = true; break;
                // signed byte range 'a'..'z'
                default: isNotConnectingStandAlone = (_theChar - 128) >= -31 && (_theChar - 128) <= -6; break;
            }

            // The byte changes only when the two flags differ. A stand-alone byte after a
            // non-connecting one takes its partner form, and the opposite case maps back; when the
            // flags agree newChar stays the input byte.
            if (isNotConnectingStandAlone != wasConnecting) {
                if (isNotConnectingStandAlone) {
                    switch((char)(0xFF & UnsignedByte.valueOf((byte)_theChar).byteValue())) {
                        case (char)0xAA: newChar.Value = UnsignedByte.valueOf((byte)0xA2); break;
                        case (char)0x8C: newChar.Value = UnsignedByte.valueOf((byte)0x81); break;
                        case (char)0x23: newChar.Value = UnsignedByte.valueOf((byte)0x7C); break;
                        case (char)0xB7: newChar.Value = UnsignedByte.valueOf((byte)0xE3); break;
                        case (char)0xB6: newChar.Value = UnsignedByte.valueOf((byte)0xEB); break;
                        // Outside the five paired bytes the shift is 32, e.g. 0x62 becomes 0x42;
                        // the other branch adds the 32 back.
                        default: newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((_theChar & 0xFF) - 32))); break;
                    }
                }

                else {
                    // These five cases invert the five above (0xA2 back to 0xAA and so on), so the
                    // two tables must be edited together.
                    switch((char)(0xFF & UnsignedByte.valueOf((byte)_theChar).byteValue())) {
                        case (char)0xA2: newChar.Value = UnsignedByte.valueOf((byte)0xAA); break;
                        case (char)0x81: newChar.Value = UnsignedByte.valueOf((byte)0x8C); break;
                        case (char)0x7C: newChar.Value = UnsignedByte.valueOf((byte)0x23); break;
                        case (char)0xE3: newChar.Value = UnsignedByte.valueOf((byte)0xB7); break;
                        case (char)0xEB: newChar.Value = UnsignedByte.valueOf((byte)0xB6); break;
                        default: newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((_theChar & 0xFF) + 32))); break;
                    }
                }
            }
        }
        else {
            VarParameter __dummy4 = new VarParameter<>(UnsignedByte.valueOf((byte)_theChar));
            ReduceArabicConsonant(__dummy4);
            // The tables below are keyed on the reduced byte, so the reduction must come first.
            // newChar still holds the unreduced input, and that is what remains when no case below
            // matches.
            _theChar = (byte) (((UnsignedByte)__dummy4.Value).byteValue() & 0xff);

            if (isLastChar) {
                // After a connecting character the last one keeps its reduced byte as is.
                if (wasConnecting) newChar.Value = UnsignedByte.valueOf((byte)_theChar);

                else switch((char)(0xFF & UnsignedByte.valueOf((byte)_theChar).byteValue())) {
                    case (char)0x5C: newChar.Value = UnsignedByte.valueOf((byte)0x7C); break;
                    case (char)0xA8: newChar.Value = UnsignedByte.valueOf((byte)0xE4); break;
                    // E.g. 0x62 becomes 0x42.
                    default: newChar.Value = UnsignedByte.valueOf((byte)p001Global.__Global.chrByte((short)((_theChar & 0xFF) - 0x20))); break;
                }
            }

            else if (wasConnecting)
            switch((char)(0xFF & UnsignedByte.valueOf((byte)_theChar).byteValue())) {
                case (char)0x62: newChar.Value = UnsignedByte.valueOf((byte)0xBA); return;
                case (char)0x74: newChar.Value = UnsignedByte.valueOf((byte)0xA0); return;
                case (char)0xA8: newChar.Value = UnsignedByte.valueOf((byte)0xBD); return;
                case (char)0x5C: newChar.Value = UnsignedByte.valueOf((byte)0xC7); return;
                case (char)0x67: newChar.Value = UnsignedByte.valueOf((byte)0xA9); return;
                case (char)0x6A: newChar.Value = UnsignedByte.valueOf((byte)0xC6); return;
                case (char)0x78: newChar.Value = UnsignedByte.valueOf((byte)0xC5); return;
                case (char)0x63: newChar.Value = UnsignedByte.valueOf((byte)0x8D); return;
                case (char)0x76: newChar.Value = UnsignedByte.valueOf((byte)0xC3); return;
                case (char)0x73: newChar.Value = UnsignedByte.valueOf((byte)0xA7); return;
                case (char)0x69: newChar.Value = UnsignedByte.valueOf((byte)0x94); return;
                case (char)0x66: newChar.Value = UnsignedByte.valueOf((byte)0xC4); return;
                case (char)0x75: newChar.Value = UnsignedByte.valueOf((byte)0x9F); return;
                case (char)0x6F: newChar.Value = UnsignedByte.valueOf((byte)0xBF); return;
                case (char)0x65: newChar.Value = UnsignedByte.valueOf((byte)0x8E); return;
                case (char)0x70: newChar.Value = UnsignedByte.valueOf((byte)0xB9); return;
                case (char)0x71: newChar.Value = UnsignedByte.valueOf((byte)0xCF); return;
                case (char)0x6B: newChar.Value = UnsignedByte.valueOf((byte)0xFB); return;
                case (char)0x6C: newChar.Value = UnsignedByte.valueOf((byte)0xC2); return;
                case (char)0x6D: newChar.Value = UnsignedByte.valueOf((byte)0xB5); return;
                case (char)0x6E: newChar.Value = UnsignedByte.valueOf((byte)0x96); return;
                case (char)0x68: newChar.Value = UnsignedByte.valueOf((byte)0xFA); return;
                case (char)0x79: newChar.Value = UnsignedByte.valueOf((byte)0xB4); return;
            }
            else switch((char)(UnsignedByte.valueOf((byte)_theChar).byteValue() & 0xff)) {
                case (char)0x62: newChar.Value = UnsignedByte.valueOf((byte)0xF5); return;
                case (char)0x74: newChar.Value = UnsignedByte.valueOf((byte)0xFF); return;
                case (char)0xA8: newChar.Value = UnsignedByte.valueOf((byte)0xFC); return;
                case (char)0x5C: newChar.Value = UnsignedByte.valueOf((byte)0xC8); return;
                case (char)0x67: newChar.Value = UnsignedByte.valueOf((byte)0xFD); return;
                case (char)0x6A: newChar.Value = UnsignedByte.valueOf((byte)0xEF); return;
                case (char)0x78: newChar.Value = UnsignedByte.valueOf((byte)0xFE); return;
                case (char)0x63: newChar.Value = UnsignedByte.valueOf((byte)0x82); return;
                case (char)0x76: newChar.Value = UnsignedByte.valueOf((byte)0xD7); return;
                case (char)0x73: newChar.Value = UnsignedByte.valueOf((byte)0xEA); return;
                case (char)0x69: newChar.Value = UnsignedByte.valueOf((byte)0xF6); return;
                case (char)0x66: newChar.Value = UnsignedByte.valueOf((byte)0xEC); return;
                case (char)0x75: newChar.Value = UnsignedByte.valueOf((byte)0xAC); return;
                case (char)0x6F: newChar.Value = UnsignedByte.valueOf((byte)0xAF); return;
                case (char)0x65: newChar.Value = UnsignedByte.valueOf((byte)0xAB); return;
                case (char)0x70: newChar.Value = UnsignedByte.valueOf((byte)0xB8); return;
                case (char)0x71: newChar.Value = UnsignedByte.valueOf((byte)0xCE); return;
                case (char)0x6B: newChar.Value = UnsignedByte.valueOf((byte)0xF3); return;
                case (char)0x6C: newChar.Value = UnsignedByte.valueOf((byte)0xF1); return;
                case (char)0x6D: newChar.Value = UnsignedByte.valueOf((byte)0xE5); return;
                case (char)0x6E: newChar.Value = UnsignedByte.valueOf((byte)0xF7); return;
                case (char)0x68: newChar.Value = UnsignedByte.valueOf((byte)0xEE); return;
                case (char)0x79: newChar.Value = UnsignedByte.valueOf((byte)0xE7); return;
            }
        }
    }

    /**
     * Works out the connection flags from the neighbouring bytes, then tries the lamed-aleph case
     * before the consonant mapping.
     */
    static void FixArabicConsonantMark(@ValueTypeParameter VarParameter<UnsignedByte> _thePrev, @ValueTypeParameter VarParameter<UnsignedByte> _theChar, @ValueTypeParameter VarParameter<UnsignedByte> _theNextCh, @ValueTypeParameter VarParameter<UnsignedByte> _theNextNextCh, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
        // isConnecting takes IsArabicNoConnectChar's result exactly as returned.
        boolean isConnecting = IsArabicNoConnectChar((byte) (_theChar.Value.byteValue() & 0xff));
        // A previous byte of 0xD0 never counts as connecting, whatever IsArabicNoConnectChar
        // returns for it.
        boolean wasConnecting = (_thePrev.Value.byteValue() & 0xff) != 0xd0 && IsArabicNoConnectChar((byte) (_thePrev.Value.byteValue() & 0xff));
        // The character is last when the next byte is not an Arabic character. If the next byte is
        // a diacritic, the byte after it is tested instead, so only one diacritic is looked past.
        boolean isLastChar = !IsArabicDiacritic((byte) (_theNextCh.Value.byteValue() & 0xff)) ? !IsArabicCharacter((byte) (_theNextCh.Value.byteValue() & 0xff)) : !IsArabicCharacter((byte) (_theNextNextCh.Value.byteValue() & 0xff));
        byte __dummy17 = (byte) (_theChar.Value.byteValue() & 0xff);
        byte __dummy18 = (byte) (_thePrev.Value.byteValue() & 0xff);
        VarParameter __dummy19 = new VarParameter<> (UnsignedByte.valueOf((byte)(_theNextCh.Value.byteValue() & 0xff)));
        VarParameter __dummy20 = new VarParameter<>(UnsignedByte.valueOf((byte)(newChar.Value.byteValue() & 0xff)));
        // The first two arguments go in as values; only the next byte and newChar come back
        // through the copies.
        boolean lamededAleph = IsArabicLamedAleph(__dummy17, __dummy18, __dummy19, false, false, __dummy20);
        // _theNextCh takes the copy back whether or not a lamed-aleph was found.
        _theNextCh.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)__dummy19.Value).byteValue() & 0xff));newChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)__dummy20.Value).byteValue() & 0xff));
        // When a lamed-aleph is found, newChar keeps what IsArabicLamedAleph left in it and the
        // consonant mapping is skipped.
        if (!lamededAleph) {
            byte _theChar_byte = (byte) (_theChar.Value.byteValue() & 0xff);
            VarParameter newChar_VarParameter  = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)(newChar.Value.byteValue() & 0xff)));
            FixArabicConsonants(_theChar_byte, isConnecting, wasConnecting, isLastChar, newChar_VarParameter );
            newChar.Value = UnsignedByte.valueOf((byte)(((UnsignedByte)newChar_VarParameter .Value).byteValue() & 0xff));
        }
    }
	
	// Bytes with no connecting form are passed through unchanged.
	static void FixArabicConsonantToConnectingForm(byte theConsonant, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
		switch ((char)(UnsignedByte.valueOf((byte)theConsonant).byteValue() & 0xff)) {
		// Every result in this table is 130 or higher, and none of the results is itself a key.
		// Running a byte through twice therefore gives the same answer as running it once.
		case 'B': newChar.Value = UnsignedByte.valueOf((byte)245); break;
		case 'C': newChar.Value = UnsignedByte.valueOf((byte)130); break;
		case 'E': newChar.Value = UnsignedByte.valueOf((byte)171); break;
		case 'F': newChar.Value = UnsignedByte.valueOf((byte)236); break;
		case 'G': newChar.Value = UnsignedByte.valueOf((byte)253); break;
		case 'H': newChar.Value = UnsignedByte.valueOf((byte)238); break;
		case 'I': newChar.Value = UnsignedByte.valueOf((byte)246); break;
		case 'J': newChar.Value = UnsignedByte.valueOf((byte)239); break;
		case 'K': newChar.Value = UnsignedByte.valueOf((byte)243); break;
		case 'L': newChar.Value = UnsignedByte.valueOf((byte)241); break;
		case 'M': newChar.Value = UnsignedByte.valueOf((byte)229); break;
		case 'N': newChar.Value = UnsignedByte.valueOf((byte)247); break;
		case 'O': newChar.Value = UnsignedByte.valueOf((byte)175); break;
		case 'P': newChar.Value = UnsignedByte.valueOf((byte)184); break;
		case 'Q': newChar.Value = UnsignedByte.valueOf((byte)206); break;
		case 'S': newChar.Value = UnsignedByte.valueOf((byte)234); break;
		case 'T': newChar.Value = UnsignedByte.valueOf((byte)255); break;
		case 'U': newChar.Value = UnsignedByte.valueOf((byte)172); break;
		case 'V': newChar.Value = UnsignedByte.valueOf((byte)215); break;
		case 'X': newChar.Value = UnsignedByte.valueOf((byte)254); break;
		case 'Y': newChar.Value = UnsignedByte.valueOf((byte)231); break;
		case '\\': newChar.Value = UnsignedByte.valueOf((byte)199); break;
		case 'b': newChar.Value = UnsignedByte.valueOf((byte)186); break;
		case 'c': newChar.Value = UnsignedByte.valueOf((byte)141); break;
		case 'e': newChar.Value = UnsignedByte.valueOf((byte)142); break;
		case 'f': newChar.Value = UnsignedByte.valueOf((byte)196); break;
		case 'g': newChar.Value = UnsignedByte.valueOf((byte)169); break;
		case 'h': newChar.Value = UnsignedByte.valueOf((byte)250); break;
		case 'i': newChar.Value = UnsignedByte.valueOf((byte)148); break;
		case 'j': newChar.Value = UnsignedByte.valueOf((byte)198); break;
		case 'k': newChar.Value = UnsignedByte.valueOf((byte)251); break;
		case 'l': newChar.Value = UnsignedByte.valueOf((byte)194); break;
		case 'm': newChar.Value = UnsignedByte.valueOf((byte)181); break;
		case 'n': newChar.Value = UnsignedByte.valueOf((byte)150); break;
		case 'o': newChar.Value = UnsignedByte.valueOf((byte)191); break;
		case 'p': newChar.Value = UnsignedByte.valueOf((byte)185); break;
		case 'q': newChar.Value = UnsignedByte.valueOf((byte)207); break;
		case 's': newChar.Value = UnsignedByte.valueOf((byte)167); break;
		case 't': newChar.Value = UnsignedByte.valueOf((byte)160); break;
		case 'u': newChar.Value = UnsignedByte.valueOf((byte)159); break;
		case 'v': newChar.Value = UnsignedByte.valueOf((byte)195); break;
		case 'x': newChar.Value = UnsignedByte.valueOf((byte)197); break;
		case 'y': newChar.Value = UnsignedByte.valueOf((byte)180); break;
		case '|': newChar.Value = UnsignedByte.valueOf((byte)200); break;
		// These two keys are high bytes, 168 and 228, not ASCII letters. They only match because
		// of the mask.
		case '\u00a8': newChar.Value = UnsignedByte.valueOf((byte)189); break;
		case '\u00e4': newChar.Value = UnsignedByte.valueOf((byte)252); break;
		// Every path assigns newChar, so the caller always gets a value, even for bytes not
		// listed.
		default: newChar.Value = UnsignedByte.valueOf((byte)theConsonant);break;
		}
	}

	// Bytes with no ending form are passed through unchanged.
	static void FixArabicConsonantToEndingForm(byte theConsonant, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
		switch ((char)(UnsignedByte.valueOf((byte)theConsonant).byteValue() & 0xff)) {
		// Each key is a result of FixArabicConsonantToConnectingForm, mapped back to the byte it
		// came from. For example, 'P' (80) becomes 184, and 184 comes back as 80.
		case '\u00b8': newChar.Value = UnsignedByte.valueOf((byte)80); break;
		case '\u00b9': newChar.Value = UnsignedByte.valueOf((byte)112); break;
		case '\u00ba': newChar.Value = UnsignedByte.valueOf((byte)98); break;
		// The value 168 is itself a key in the connecting table, so the two tables are not split
		// along the ASCII line.
		case '\u00bd': newChar.Value = UnsignedByte.valueOf((byte)168); break;
		case '\u00bf': newChar.Value = UnsignedByte.valueOf((byte)111); break;
		case '\u00c2': newChar.Value = UnsignedByte.valueOf((byte)108); break;
		case '\u00c3': newChar.Value = UnsignedByte.valueOf((byte)118); break;
		case '\u00c4': newChar.Value = UnsignedByte.valueOf((byte)102); break;
		case '\u00c5': newChar.Value = UnsignedByte.valueOf((byte)120); break;
		case '\u00c6': newChar.Value = UnsignedByte.valueOf((byte)106); break;
		case '\u00c7': newChar.Value = UnsignedByte.valueOf((byte)92); break;
		case '\u00c8': newChar.Value = UnsignedByte.valueOf((byte)124); break;
		case '\u00f5': newChar.Value = UnsignedByte.valueOf((byte)66); break;
		case '\u00f6': newChar.Value = UnsignedByte.valueOf((byte)73); break;
		case '\u00f7': newChar.Value = UnsignedByte.valueOf((byte)78); break;
		case '\u00fb': newChar.Value = UnsignedByte.valueOf((byte)107); break;
		case '\u00fc': newChar.Value = UnsignedByte.valueOf((byte)228); break;
		case '\u00fd': newChar.Value = UnsignedByte.valueOf((byte)71); break;
		case '\u00fe': newChar.Value = UnsignedByte.valueOf((byte)88); break;
		case '\u00ff': newChar.Value = UnsignedByte.valueOf((byte)84); break;
		case '\u00a0': newChar.Value = UnsignedByte.valueOf((byte)116); break;
		case '\u00a9': newChar.Value = UnsignedByte.valueOf((byte)103); break;
		case '\u00ef': newChar.Value = UnsignedByte.valueOf((byte)74); break;
		case '\u008d': newChar.Value = UnsignedByte.valueOf((byte)99); break;
		case '\u0082': newChar.Value = UnsignedByte.valueOf((byte)67); break;
		case '\u00d7': newChar.Value = UnsignedByte.valueOf((byte)86); break;
		case '\u00a7': newChar.Value = UnsignedByte.valueOf((byte)115); break;
		case '\u00ea': newChar.Value = UnsignedByte.valueOf((byte)83); break;
		case '\u0094': newChar.Value = UnsignedByte.valueOf((byte)105); break;
		case '\u00ec': newChar.Value = UnsignedByte.valueOf((byte)70); break;
		case '\u009f': newChar.Value = UnsignedByte.valueOf((byte)117); break;
		case '\u00ac': newChar.Value = UnsignedByte.valueOf((byte)85); break;
		case '\u00af': newChar.Value = UnsignedByte.valueOf((byte)79); break;
		case '\u008e': newChar.Value = UnsignedByte.valueOf((byte)101); break;
		case '\u00ab': newChar.Value = UnsignedByte.valueOf((byte)69); break;
		case '\u00cf': newChar.Value = UnsignedByte.valueOf((byte)113); break;
		case '\u00ce': newChar.Value = UnsignedByte.valueOf((byte)81); break;
		case '\u00f3': newChar.Value = UnsignedByte.valueOf((byte)75); break;
		case '\u00f1': newChar.Value = UnsignedByte.valueOf((byte)76); break;
		case '\u00b5': newChar.Value = UnsignedByte.valueOf((byte)109); break;
		case '\u00e5': newChar.Value = UnsignedByte.valueOf((byte)77); break;
		case '\u0096': newChar.Value = UnsignedByte.valueOf((byte)110); break;
		case '\u00b4': newChar.Value = UnsignedByte.valueOf((byte)121); break;
		case '\u00e7': newChar.Value = UnsignedByte.valueOf((byte)89); break;
		// The connecting results 238 (from 'H') and 250 (from 'h') have no key here. They come
		// back unchanged, as do base bytes that never went through the connecting table.
		default: newChar.Value = UnsignedByte.valueOf((byte)theConsonant);break;
		}
	}

	/**
	 * Chooses the form of theChar from its neighbours. On return theChar holds the chosen form.
	 * newPriorChar and newNextChar hold new forms for the consonant before and after it, or 32
	 * when that neighbour is not reshaped. usePriorPrior reports that the prior consonant was
	 * taken from priorPriorChar.
	 */
	public static void CorrectArabicCharacters(byte priorPriorChar,
			byte priorChar, byte theNextChar,
			@ValueTypeParameter VarParameter<UnsignedByte> theNextNextChar,
			@ValueTypeParameter VarParameter<UnsignedByte> theChar,
			@ValueTypeParameter VarParameter<UnsignedByte> newPriorChar,
			@ValueTypeParameter VarParameter<UnsignedByte> newNextChar,
			@ValueTypeParameter VarParameter<Boolean> usePriorPrior) {
		byte newChar = (byte) 0;
		usePriorPrior.Value = false;
		byte spaceChar = (byte) 32;
		// Both neighbour results start as a space (32) and stay so on every path that does not
		// reshape them.
		newPriorChar.Value = UnsignedByte.valueOf(spaceChar);
		newNextChar.Value = UnsignedByte.valueOf(spaceChar);
		// A diacritic only picks its own form here; neither neighbour is touched, so both
		// neighbour results stay 32.
		if (IsArabicDiacritic((byte) (theChar.Value.byteValue() & 0xff))) {
			byte currentChar = (byte) (theChar.Value.byteValue() & 0xff);
			VarParameter refNew = new VarParameter<>(
					UnsignedByte.valueOf((byte) newChar));
			FixArabicDiacriticalMark((byte) priorPriorChar, (byte) priorChar,
					currentChar, refNew);
			newChar = ((UnsignedByte) refNew.Value).byteValue();
		} else {
			byte priorConsonant = priorChar;
			// A diacritic between two letters does not break the joining, so the consonant before
			// it decides how this character connects.
			usePriorPrior.Value = IsArabicDiacritic((byte) priorChar);
			if (usePriorPrior.Value) {
				priorConsonant = priorPriorChar;
			}
			if (IsArabicConsonant((byte) (theChar.Value.byteValue() & 0xff))) {
				VarParameter refPrior = new VarParameter<>(
						UnsignedByte.valueOf((byte) priorConsonant));
				VarParameter refChar = new VarParameter<>(
						UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
				VarParameter refNext = new VarParameter<>(
						UnsignedByte.valueOf((byte) theNextChar));
				VarParameter refNextNext = new VarParameter<>(UnsignedByte
						.valueOf((byte) (theNextNextChar.Value.byteValue() & 0xff)));
				VarParameter refNew = new VarParameter<>(
						UnsignedByte.valueOf((byte) newChar));
				FixArabicConsonantMark(refPrior, refChar, refNext, refNextNext,
						refNew);
				priorConsonant = ((UnsignedByte) refPrior.Value).byteValue();
				theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refChar.Value).byteValue() & 0xff));
				// theNextChar is a plain byte parameter, so this update reaches only the
				// next-letter check below, not the caller.
				theNextChar = ((UnsignedByte) refNext.Value).byteValue();
				theNextNextChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refNextNext.Value).byteValue() & 0xff));
				newChar = ((UnsignedByte) refNew.Value).byteValue();
			} else {
				newChar = (byte) (theChar.Value.byteValue() & 0xff);
			}
			// The prior consonant is reshaped only when it can join to a following letter;
			// otherwise newPriorChar stays 32.
			if (!IsArabicNoConnectChar((byte) priorConsonant)) {
				VarParameter refChar = new VarParameter<>(
						UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
				VarParameter refNewPrior = new VarParameter<>(
						UnsignedByte.valueOf((byte) (newPriorChar.Value.byteValue() & 0xff)));
				boolean isLamedAleph = IsArabicLamedAleph(
						(byte) priorConsonant, spaceChar, refChar, false, true,
						refNewPrior);
				// theChar changes made here and above only feed the later checks; theChar is
				// overwritten with newChar at the end.
				theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refChar.Value).byteValue() & 0xff));
				newPriorChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refNewPrior.Value).byteValue() & 0xff));
				// When a lamed-aleph pair is found, the form written into newPriorChar by that
				// check is kept as is.
				if (!isLamedAleph) {
					// This tests newChar, the current character's form after
					// FixArabicConsonantMark, not the byte passed in.
					if (IsArabicConsonant((byte) (newChar & 0xff))) {
						VarParameter refNewForm = new VarParameter<>(
								UnsignedByte.valueOf((byte) (newPriorChar.Value.byteValue() & 0xff)));
						FixArabicConsonantToConnectingForm(
								(byte) priorConsonant, refNewForm);
						newPriorChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refNewForm.Value).byteValue() & 0xff));
					} else {
						VarParameter refNewForm = new VarParameter<>(
								UnsignedByte.valueOf((byte) (newPriorChar.Value.byteValue() & 0xff)));
						FixArabicConsonantToEndingForm((byte) priorConsonant,
								refNewForm);
						newPriorChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refNewForm.Value).byteValue() & 0xff));
					}
				}
			}
			if (IsArabicConsonant((byte) (theNextChar & 0xff))) {
				byte currentChar = (byte) (theChar.Value.byteValue() & 0xff);
				VarParameter refNextNext = new VarParameter<>(UnsignedByte
						.valueOf((byte) (theNextNextChar.Value.byteValue() & 0xff)));
				VarParameter refNext = new VarParameter<>(
						UnsignedByte.valueOf((byte) (theNextChar & 0xff)));
				boolean isLamedAleph = IsArabicLamedAleph(
						(byte) (theNextChar & 0xff), currentChar,
						refNextNext, true, false, refNext);
				theNextNextChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) refNextNext.Value).byteValue() & 0xff));
				byte nextNewForm = ((UnsignedByte) refNext.Value).byteValue();
				if (!isLamedAleph) {
					// A next letter after a non-consonant or a letter that does not join forward
					// starts a new joined run; otherwise it joins to this one.
					if (!IsArabicConsonant((byte) (theChar.Value.byteValue() & 0xff)) || IsArabicNoConnectChar((byte) (theChar.Value.byteValue() & 0xff))) {
						VarParameter refForm = new VarParameter<>(
								UnsignedByte.valueOf((byte) (nextNewForm & 0xff)));
						CorrectArabicCharacters$FixConsonantToStartingForm(refForm);
						nextNewForm = ((UnsignedByte) refForm.Value).byteValue();
					} else {
						VarParameter refForm = new VarParameter<>(
								UnsignedByte.valueOf((byte) (nextNewForm & 0xff)));
						CorrectArabicCharacters$FixConsonantToRightConnect(refForm);
						nextNewForm = ((UnsignedByte) refForm.Value).byteValue();
					}
				}
				newNextChar.Value = UnsignedByte.valueOf((byte) nextNewForm);
			}
		}
		// Every path ends here, so theChar always leaves as newChar, which stays 0 only if no
		// branch sets it.
		theChar.Value = UnsignedByte.valueOf((byte) newChar);
	}

	// Maps a consonant to its word-starting form; other characters are left unchanged.
	static void CorrectArabicCharacters$FixConsonantToStartingForm(
			@ValueTypeParameter VarParameter<UnsignedByte> newChar) {
		// Reads the byte as an unsigned value 0..255, so values above 127 match the cases below.
		char ch = (char) (UnsignedByte.valueOf((byte) (newChar.Value.byteValue() & 0xff))
				.byteValue() & 0xFF);
		// Handles bytes 234..255 by their offset; for example 245 gives offset 11 and maps to 186.
		switch (ch - 234) {
		case 0:
			newChar.Value = UnsignedByte.valueOf((byte) 167);
			return;
		case 1:
			newChar.Value = UnsignedByte.valueOf((byte) 182);
			return;
		case 2:
			newChar.Value = UnsignedByte.valueOf((byte) 196);
			return;
		case 4:
			newChar.Value = UnsignedByte.valueOf((byte) 250);
			return;
		case 5:
			newChar.Value = UnsignedByte.valueOf((byte) 198);
			return;
		case 7:
			newChar.Value = UnsignedByte.valueOf((byte) 194);
			return;
		case 9:
			newChar.Value = UnsignedByte.valueOf((byte) 251);
			return;
		case 11:
			newChar.Value = UnsignedByte.valueOf((byte) 186);
			return;
		case 12:
			newChar.Value = UnsignedByte.valueOf((byte) 148);
			return;
		case 13:
			newChar.Value = UnsignedByte.valueOf((byte) 150);
			return;
		case 18:
			newChar.Value = UnsignedByte.valueOf((byte) 189);
			return;
		case 19:
			newChar.Value = UnsignedByte.valueOf((byte) 169);
			return;
		case 20:
			newChar.Value = UnsignedByte.valueOf((byte) 197);
			return;
		case 21:
			newChar.Value = UnsignedByte.valueOf((byte) 160);
			return;
		default:
			// Bytes outside 234..255 are looked up directly; any byte not listed stays unchanged.
			switch (ch) {
			case 'A':
			case 'D':
			case 'R':
			case 'Z':
			case 'W':
				// These letters take their lower-case code as starting form, for example 'A' (65)
				// + 32 = 97 ('a').
				newChar.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) (((newChar.Value.byteValue() & 0xff) & 0xff) + 32)));
				return;
			case 0xe3:
				newChar.Value = UnsignedByte.valueOf((byte) 183);
				return;
			case 0xeb:
				newChar.Value = UnsignedByte.valueOf((byte) 182);
				return;
			case 0x81:
				newChar.Value = UnsignedByte.valueOf((byte) 140);
				return;
			case 0xa2:
				newChar.Value = UnsignedByte.valueOf((byte) 170);
				return;
			case 0xc8:
				newChar.Value = UnsignedByte.valueOf((byte) 199);
				return;
			case 0xf5:
				newChar.Value = UnsignedByte.valueOf((byte) 186);
				return;
			case 0xff:
				newChar.Value = UnsignedByte.valueOf((byte) 160);
				return;
			case 0xfc:
				newChar.Value = UnsignedByte.valueOf((byte) 189);
				return;
			case 0xfd:
				newChar.Value = UnsignedByte.valueOf((byte) 169);
				return;
			case 0xef:
				newChar.Value = UnsignedByte.valueOf((byte) 198);
				return;
			case 0xfe:
				newChar.Value = UnsignedByte.valueOf((byte) 197);
				return;
			case 0x82:
				newChar.Value = UnsignedByte.valueOf((byte) 141);
				return;
			case 0xd7:
				newChar.Value = UnsignedByte.valueOf((byte) 195);
				return;
			case 0xea:
				newChar.Value = UnsignedByte.valueOf((byte) 167);
				return;
			case 0xf6:
				newChar.Value = UnsignedByte.valueOf((byte) 148);
				return;
			case 0xec:
				newChar.Value = UnsignedByte.valueOf((byte) 196);
				return;
			case 0xac:
				newChar.Value = UnsignedByte.valueOf((byte) 159);
				return;
			case 0xaf:
				newChar.Value = UnsignedByte.valueOf((byte) 191);
				return;
			case 0xab:
				newChar.Value = UnsignedByte.valueOf((byte) 142);
				return;
			case 0xb8:
				newChar.Value = UnsignedByte.valueOf((byte) 185);
				return;
			case 0xce:
				newChar.Value = UnsignedByte.valueOf((byte) 207);
				return;
			case 0xf3:
				newChar.Value = UnsignedByte.valueOf((byte) 251);
				return;
			case 0xf1:
				newChar.Value = UnsignedByte.valueOf((byte) 194);
				return;
			case 0xe5:
				newChar.Value = UnsignedByte.valueOf((byte) 181);
				return;
			case 0xf7:
				newChar.Value = UnsignedByte.valueOf((byte) 150);
				return;
			case 0xee:
				newChar.Value = UnsignedByte.valueOf((byte) 250);
				return;
			case 0xe7:
				newChar.Value = UnsignedByte.valueOf((byte) 180);
				return;
			}
			return;
		}
	}

	// Maps a consonant to its form joined to the preceding letter; other characters are left unchanged.
	static void CorrectArabicCharacters$FixConsonantToRightConnect(
			@ValueTypeParameter VarParameter<UnsignedByte> newChar) {
		// Every mapping here reverses one in FixConsonantToStartingForm; for example 227 becomes
		// 183 there and 183 becomes 227 here. Keep the two tables in step when editing either.
		char ch = (char) (UnsignedByte.valueOf((byte) (newChar.Value.byteValue() & 0xff))
				.byteValue() & 0xFF);
		// Bytes 140..142 and 180..199 are handled by offset first; for example 186 gives offset 6
		// and maps to 245.
		switch (ch - 140) {
		case 0:
			newChar.Value = UnsignedByte.valueOf((byte) 129);
			return;
		case 1:
			newChar.Value = UnsignedByte.valueOf((byte) 130);
			return;
		case 2:
			newChar.Value = UnsignedByte.valueOf((byte) 171);
			return;
		}
		switch (ch - 180) {
		case 0:
			newChar.Value = UnsignedByte.valueOf((byte) 231);
			return;
		case 1:
			newChar.Value = UnsignedByte.valueOf((byte) 229);
			return;
		case 2:
			newChar.Value = UnsignedByte.valueOf((byte) 235);
			return;
		case 3:
			newChar.Value = UnsignedByte.valueOf((byte) 227);
			return;
		case 5:
			newChar.Value = UnsignedByte.valueOf((byte) 184);
			return;
		case 6:
			newChar.Value = UnsignedByte.valueOf((byte) 245);
			return;
		case 9:
			newChar.Value = UnsignedByte.valueOf((byte) 252);
			return;
		case 11:
			newChar.Value = UnsignedByte.valueOf((byte) 175);
			return;
		case 14:
			newChar.Value = UnsignedByte.valueOf((byte) 241);
			return;
		case 15:
			newChar.Value = UnsignedByte.valueOf((byte) 215);
			return;
		case 16:
			newChar.Value = UnsignedByte.valueOf((byte) 236);
			return;
		case 17:
			newChar.Value = UnsignedByte.valueOf((byte) 254);
			return;
		case 18:
			newChar.Value = UnsignedByte.valueOf((byte) 239);
			return;
		case 19:
			newChar.Value = UnsignedByte.valueOf((byte) 200);
			return;
		}
		// Any byte not matched by this or the switches above stays unchanged.
		switch (ch) {
		case 'a':
		case 'd':
		case 'r':
		case 'z':
		case 'w':
			// The reverse of the starting-form case: 'a' (97) - 32 = 65 ('A').
			newChar.Value = UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) (((newChar.Value.byteValue() & 0xff) & 0xff) - 32)));
			return;
		case 0xb7:
			newChar.Value = UnsignedByte.valueOf((byte) 227);
			return;
		case 0xb6:
			newChar.Value = UnsignedByte.valueOf((byte) 235);
			return;
		case 0x8c:
			newChar.Value = UnsignedByte.valueOf((byte) 129);
			return;
		case 0xaa:
			newChar.Value = UnsignedByte.valueOf((byte) 162);
			return;
		case 0xc7:
			newChar.Value = UnsignedByte.valueOf((byte) 200);
			return;
		case 0xba:
			newChar.Value = UnsignedByte.valueOf((byte) 245);
			return;
		case 0xa0:
			newChar.Value = UnsignedByte.valueOf((byte) 255);
			return;
		case 0xbd:
			newChar.Value = UnsignedByte.valueOf((byte) 252);
			return;
		case 0xa9:
			newChar.Value = UnsignedByte.valueOf((byte) 253);
			return;
		case 0xc6:
			newChar.Value = UnsignedByte.valueOf((byte) 239);
			return;
		case 0xc5:
			newChar.Value = UnsignedByte.valueOf((byte) 254);
			return;
		case 0x8d:
			newChar.Value = UnsignedByte.valueOf((byte) 130);
			return;
		case 0xc3:
			newChar.Value = UnsignedByte.valueOf((byte) 215);
			return;
		case 0xa7:
			newChar.Value = UnsignedByte.valueOf((byte) 234);
			return;
		case 0x94:
			newChar.Value = UnsignedByte.valueOf((byte) 246);
			return;
		case 0xc4:
			newChar.Value = UnsignedByte.valueOf((byte) 236);
			return;
		case 0x9f:
			newChar.Value = UnsignedByte.valueOf((byte) 172);
			return;
		case 0xbf:
			newChar.Value = UnsignedByte.valueOf((byte) 175);
			return;
		case 0x8e:
			newChar.Value = UnsignedByte.valueOf((byte) 171);
			return;
		case 0xb9:
			newChar.Value = UnsignedByte.valueOf((byte) 184);
			return;
		case 0xcf:
			newChar.Value = UnsignedByte.valueOf((byte) 206);
			return;
		case 0xfb:
			newChar.Value = UnsignedByte.valueOf((byte) 243);
			return;
		case 0xc2:
			newChar.Value = UnsignedByte.valueOf((byte) 241);
			return;
		case 0xb5:
			newChar.Value = UnsignedByte.valueOf((byte) 229);
			return;
		case 0x96:
			newChar.Value = UnsignedByte.valueOf((byte) 247);
			return;
		case 0xfa:
			newChar.Value = UnsignedByte.valueOf((byte) 238);
			return;
		case 0xb4:
			newChar.Value = UnsignedByte.valueOf((byte) 231);
			return;
		}
	}

  /**
   * Converts one transliterated Greek word to a phoneme string, in place through text. Letters are
   * read with 1-based positions; a two-letter vowel or nasal cluster gives one sound and also uses
   * up the following letter.
   */
  public static void FixGreekSpeechWord(VarParameter<String> text, boolean isLastWord) {
    byte theCharacter;
    boolean isKnownCharacter;
    boolean isStress;
    boolean hasStress;
    boolean isDipthong;
    boolean nextIsVowel;
    short theStringStartPos;
    String fixedWord;
    String addedString;
    VarParameter<String> wordParameter;

    addedString = "";
    // The leading underscore stays first: word-start h sounds are inserted at position 2, just
    // after it, and stress marks go after it as well.
    fixedWord = "_";
    hasStress = false;
    theStringStartPos = 0;
    for (int i = 1; i <= text.Value.length(); i++) {
      isKnownCharacter = true;
      isStress = false;
      // The cast keeps only the low 8 bits, so each character is treated as a single byte value
      // from 0 to 255.
      theCharacter = (byte) text.Value.charAt(i - 1);
      // Upper-case letters other than J and V are folded to lower case
      if (((char) theCharacter != 'J') && ((char) theCharacter != 'V')
          && ((char) theCharacter >= 'A') && ((char) theCharacter <= 'Z')) {
        // Adding 32 moves an upper-case letter to lower case, e.g. 'A' (65) becomes 'a' (97).
        theCharacter = p001Global.__Global.chrByte((short) ((theCharacter & 0xFF) + 32));
      }
      switch ((char) (UnsignedByte.valueOf(theCharacter).byteValue() & 0xFF)) {
        case 'a':
          // A cluster can only form when another letter follows; charAt(i) is that next letter in
          // 0-based terms.
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'i':
                addedString = "AY";
                break;

              case 'u':
                addedString = "OW";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            // Skips the second letter, whose sound is already part of addedString.
            i++;
          } else {
            addedString = "AA";
          }
          break;
        case 'c':
          if (i == 1) {
            addedString = ">>>h";
          } else {
            addedString = ">>h";
          }
          break;
        case 'e':
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'i':
                addedString = "EY";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            i++;
          } else {
            addedString = "EH";
          }
          break;
        case 'g':
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              // g before g, k, x or c becomes a nasal N sound followed by that consonant, e.g.
              // "gg" gives "Ng".
              case 'g':
                addedString = "Ng";
                break;

              case 'k':
                addedString = "Nk";
                break;

              case 'x':
                addedString = "Nks";
                break;

              case 'c':
                addedString = "N>>h";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            i++;
          } else {
            addedString = ">g";
          }
          break;
        case 'h':
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'u':
                addedString = "EYw";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            i++;
          } else {
            addedString = "EY";
          }
          break;
        case 'i':
          // Unlike the clusters, the following vowel letter is not consumed here and is converted
          // on the next pass.
          nextIsVowel = (i < text.Value.length());
          if (nextIsVowel) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'a':
              case 'e':
              case 'o':
              case 'u':
              case 'h':
              case 'w':
                addedString = "IY";
                break;

              default:
                nextIsVowel = false;
                break;
            }
          }
          if (!nextIsVowel) {
            addedString = "IH";
          }
          break;
        case 'o':
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'i':
                addedString = "OY";
                break;

              case 'u':
                addedString = "UW";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            i++;
          } else {
            addedString = "AA";
          }
          break;
        case 'q':
          addedString = "T";
          break;
        case 'r':
          addedString = "=<r";
          break;
        case 'u':
          isDipthong = (i < text.Value.length());
          if (isDipthong) {
            switch (text.Value.charAt(i + 1 - 1)) {
              case 'i':
                addedString = "wIY";
                break;

              default:
                isDipthong = false;
                break;
            }
          }
          if (isDipthong) {
            i++;
          } else {
            addedString = "UW";
          }
          break;
        case 'w':
          addedString = "OW";
          break;
        case 'x':
          addedString = "ks";
          break;
        case 'y':
          addedString = "ps";
          break;
        case 'z':
          if (i > 1) {
            addedString = "dz";
          } else {
            addedString = "z";
          }
          break;
        case '\u00a7':
        case '\u008d':
        case '\u0082':
        case '\u00ea':
          addedString = "s";
          break;
        case '\u00bf':
        case '\u00f6':
        case '\u00af':
        case '\u00c6':
        case '\u00fa':
        case 'j':
        case '\u00ee':
          isKnownCharacter = false;
          break;
        case '\u00ce':
        case '\u00d6':
        case '/':
        case '\u00c0':
        case '\u00b7':
        case '\u00c7':
        case '\\':
        case '\u00c8':
        case '\u00e3':
        case '\u00c3':
        case 'v':
        case '\u00d7':
          // Stress marks are inserted before the last added sound
          isStress = true;
          if (hasStress) {
            // The first stress mark in a word is "1" and any later ones are "2".
            addedString = "2";
          } else {
            addedString = "1";
          }
          break;
        case '\u00ef':
        case '\u00fb':
        case 'J':
        case '\u00f0':
          // Inserts the h sound at the start of the word
          wordParameter = new VarParameter<>(fixedWord);
          zenroVio.__Global.INSERT(">>h", wordParameter, (short) 2);
          fixedWord = wordParameter.Value;
          isKnownCharacter = false;
          break;
        case '\u00da':
        case '\u00a6':
        case '\u00c1':
        case '\u00e0':
        case '\u00dc':
        case '\u00bb':
        case '\u00a3':
        case '\u00e1':
        case '\u00db':
        case '\u00a5':
        case '\u00aa':
        case '\u00a1':
          addedString = "1";
          break;
        case '\u00dd':
        case '\u00bc':
        case '\u00a2':
        case '\u00e2':
        case '\u00df':
        case '\u00ad':
        case '\u00a4':
        case '\u00b1':
        case '\u00de':
        case '\u00d0':
        case '\u00b0':
        case '\u00d1':
          // Inserts a stressed h sound at the start of the word
          wordParameter = new VarParameter<>(fixedWord);
          zenroVio.__Global.INSERT("1>>h", wordParameter, (short) 2);
          fixedWord = wordParameter.Value;
          isKnownCharacter = false;
          break;
        case ';':
          addedString = "?";
          break;
        case '.':
        case ',':
        case ':':
        case '\r':
        case '\t':
        case '\u00d2':
        case '\u00d3':
        case '\u00d4':
        case '\u00d5':
          addedString = ",";
          break;
        default:
          // Any other character is copied through unchanged.
          addedString = Character.toString((char) (UnsignedByte.valueOf(theCharacter).byteValue() & 0xFF));
          break;
      }
      if (isKnownCharacter) {
        if (isStress) {
          wordParameter = new VarParameter<>(fixedWord);
          // theStringStartPos is still the value from the previous character, so the mark lands in
          // front of that character's sound.
          zenroVio.__Global.INSERT(addedString, wordParameter, theStringStartPos);
          fixedWord = wordParameter.Value;
        } else {
          fixedWord = zenroVio.__Global.CONCAT(new String[]{fixedWord, addedString});
        }
      }
      // 1-based start of the sound just added, e.g. "_AA" after adding "AA" gives 3 - 2 + 1 = 2.
      theStringStartPos = (short) ((fixedWord.length() - addedString.length()) + 1);
      if (isStress) hasStress = true;

    }
    if (isLastWord == false) {
      // Every word except the last ends with the "<<<<<%" separator.
      fixedWord = zenroVio.__Global.CONCAT(new String[]{fixedWord, "<<<<<%"});
    }
    text.Value = fixedWord;
  }

  /**
   * Returns true when the character after the 1-based index is in the set below, and then moves
   * index onto it so the caller skips it. At the end of the text it returns false and leaves index
   * alone.
   */
  static boolean NextIsDagesh(@ValueTypeParameter VarParameter<Short> index, VarParameter<String> text) {
    boolean nextIsDagesh;
    nextIsDagesh = (index.Value < text.Value.length());
    if (nextIsDagesh) {
      switch (text.Value.charAt((int) index.Value + 1 - 1)) {
        case ';':
        case '\u00c9':
        case '\u00f2':
        case '\u00ae':
        case '\u00b4':
        case '\u00bd':
          nextIsDagesh = true;
          break;
        default:
          nextIsDagesh = false;
          break;
      }
    }
    if (nextIsDagesh) {
      index.Value = (short) (index.Value + 1);
    }
    return nextIsDagesh;
  }

  static boolean VowelUnderVav(@ValueTypeParameter VarParameter<Short> index, VarParameter<String> text) {
    boolean vowelUnderVav;
    byte theCharacter;
    int unsignedCharacter;

    // An index at the end of the text counts as true.
    vowelUnderVav = (index.Value == text.Value.length());
    if (vowelUnderVav == false) {
      theCharacter = (byte) text.Value.charAt((int) index.Value + 1 - 1);
      // Values are compared in the 0 to 255 range so that bytes above 127 can match.
      unsignedCharacter = UnsignedByte.valueOf(theCharacter).byteValue() & 0xFF;
      vowelUnderVav = (theCharacter == 118);
      if (vowelUnderVav == false) vowelUnderVav = ((unsignedCharacter == 65) | (unsignedCharacter == 68) | (unsignedCharacter == 82) | (unsignedCharacter == 69) | (unsignedCharacter == 73) | (unsignedCharacter == 85) | (unsignedCharacter == 86));
      if (vowelUnderVav == false) vowelUnderVav = ((unsignedCharacter == 140) | (unsignedCharacter == 182) | (unsignedCharacter == 168) | (unsignedCharacter == 142) | (unsignedCharacter == 148) | (unsignedCharacter == 159) | (unsignedCharacter == 195));
      if (vowelUnderVav == false) vowelUnderVav = ((unsignedCharacter == 129) | (unsignedCharacter == 235) | (unsignedCharacter == 228) | (unsignedCharacter == 171) | (unsignedCharacter == 246) | (unsignedCharacter == 230) | (unsignedCharacter == 172) | (unsignedCharacter == 215));
    }
    return vowelUnderVav;
  }

  /**
   * Returns true when the next character is 'w', and then moves index onto it. At the end of the
   * text it returns false.
   */
  static boolean NextIsVav(@ValueTypeParameter VarParameter<Short> index, VarParameter<String> text) {
    boolean nextIsVav;
    nextIsVav = (index.Value < text.Value.length());
    if (nextIsVav) {
      switch (text.Value.charAt((int) index.Value + 1 - 1)) {
        case 'w':
          nextIsVav = true;
          break;
        default:
          nextIsVav = false;
          break;
      }
    }
    if (nextIsVav) {
      index.Value = (short) (index.Value + 1);
    }
    return nextIsVav;
  }

  /**
   * Returns true when the word is optional prefix letters followed by y, h, w, h. The letters
   * before the y come back in prefix. Characters for which IsHebrewDiacritic or
   * IsHebrewCantillation is true are skipped in the match, but before the y they are still added
   * to prefix.
   */
  static boolean IsLord(VarParameter<String> word, VarParameter<String> prefix, @ValueTypeParameter VarParameter<Boolean> isElohim) {
    boolean isTetragrammaton;
    int counter = 0;
    int wordIndex = 0;
    isElohim.Value = false;
    isTetragrammaton = true;
    boolean done = false;
    boolean foundPrefix = false;
    prefix.Value = "";
    String yhwh = "yhwh";
    while (((wordIndex < word.Value.length()) & isTetragrammaton & !(done))) {
      wordIndex++;
      byte newChar = (byte) word.Value.charAt(wordIndex - 1);
      boolean isHebrewChar = !(IsHebrewDiacritic(newChar));
      if (isHebrewChar) isHebrewChar = !(IsHebrewCantillation(newChar));
      if (isHebrewChar) {
        if (foundPrefix == false) {
          foundPrefix = (newChar == (byte) yhwh.charAt(0));
          if (foundPrefix == false) {
            prefix.Value = zenroVio.__Global.CONCAT(new String[]{prefix.Value,
                Character.toString((char) (UnsignedByte.valueOf(newChar).byteValue() & 0xFF))});
            // The limit counts everything collected so far, marks included, and is only checked
            // when a letter is added.
            isTetragrammaton = (prefix.Value.length() <= 3);
          }
        } else {
          // counter is the number of yhwh letters already matched, so this compares against the
          // next expected one.
          isTetragrammaton = (newChar == (byte) yhwh.charAt(counter + 1 - 1));
          if (isTetragrammaton & (counter == 2)) {
            // This looks at the character just after the 'w', with no intervening letter, to set
            // isElohim.
            switch (word.Value.charAt((int) wordIndex + 1 - 1)) {
              case 'I':
              case '\u00f6':
              case '\u0094':
              case '\u00e6':
                isElohim.Value = true;
                break;
              default:
                isElohim.Value = false;
                break;
            }
          }
          // Done after the fourth letter; anything after it is not examined.
          done = ((counter + 1) >= yhwh.length());
        }
        if (foundPrefix) counter++;
      } else {
        if (foundPrefix == false) {
          prefix.Value = zenroVio.__Global.CONCAT(new String[]{prefix.Value,
              Character.toString((char) (UnsignedByte.valueOf(newChar).byteValue() & 0xFF))});
        }
      }
    }
    if (!(isTetragrammaton)) {
      return false;
    } else {
      // A word that runs out before all four letters match returns false.
      return done ? foundPrefix : false;
    }
  }

   /**
    * Stores in theChars.Value every code that draws the same Greek mark as aChar: the marks placed
    * over narrow and wide letters and the one set before a capital, as GreekCharToUnicodeValue
    * reads them. A code in no group gives aChar alone.
    */
   public static void GetAllGreekDiacritics(byte aChar, VarParameter<String> theChars) {
      switch ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xff)) {
         // smooth breathing
         case 'j':
         case '\u00ee':
         case '\u00fa':
         case '\u00c6':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"j", "\u00ee", "\u00fa", "\u00c6"});
            break;
         // rough breathing
         case 'J':
         case '\u00f0':
         case '\u00fb':
         case '\u00ef':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"J", "\u00f0", "\u00fb", "\u00ef"});
            break;
         // smooth breathing and grave
         case '\u00a3':
         case '\u00bb':
         case '\u00e1':
         case '\u00dc':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a3", "\u00bb", "\u00e1", "\u00dc"});
            break;
         // rough breathing and grave
         case '\u00a4':
         case '\u00ad':
         case '\u00b1':
         case '\u00df':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a4", "\u00ad", "\u00b1", "\u00df"});
            break;
         // smooth breathing and acute
         case '\u00a6':
         case '\u00c1':
         case '\u00e0':
         case '\u00da':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a6", "\u00c1", "\u00e0", "\u00da"});
            break;
         // rough breathing and acute
         case '\u00a2':
         case '\u00bc':
         case '\u00e2':
         case '\u00dd':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a2", "\u00bc", "\u00e2", "\u00dd"});
            break;
         // smooth breathing and circumflex
         case '\u00a1':
         case '\u00a5':
         case '\u00aa':
         case '\u00db':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a1", "\u00a5", "\u00aa", "\u00db"});
            break;
         // rough breathing and circumflex
         case '\u00b0':
         case '\u00d0':
         case '\u00d1':
         case '\u00de':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00b0", "\u00d0", "\u00d1", "\u00de"});
            break;
         // acute
         case '/':
         case '\u00c0':
         case '\u00d6':
         case '\u0087':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"/", "\u00c0", "\u00d6", "\u0087"});
            break;
         // grave
         case '\\':
         case '\u00c7':
         case '\u00c8':
         case '\u008e':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\\", "\u00c7", "\u00c8", "\u008e"});
            break;
         // circumflex
         case 'v':
         case '\u00c3':
         case '\u00d7':
         case '\u0092':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"v", "\u00c3", "\u00d7", "\u0092"});
            break;
         // diaeresis
         case '\u00ac':
         case '\u00cf':
         case '\u0097':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00ac", "\u00cf", "\u0097"});
            break;
         // iota subscript
         case '|':
         case '\u00af':
         case '\u00bf':
         case '\u00f6':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"|", "\u00af", "\u00bf", "\u00f6"});
            break;
         // macron
         case '\u00e4':
         case '\u00e7':
         case '\u00ff':
         case '\u009c':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00e4", "\u00e7", "\u00ff", "\u009c"});
            break;
         // breve
         case '\u00a0':
         case '\u00a8':
         case '\u00b4':
         case '\u009f':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a0", "\u00a8", "\u00b4", "\u009f"});
            break;
         default:
            theChars.Value = Character.toString((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xff));
      }
   }

   /**
    * Stores the group that contains aChar in theChars.Value. Members of a group all give the same
    * string, so any one of them finds the rest, and the result always contains aChar itself.
    */
   public static void GetAllHebrewDiacritics(byte aChar, VarParameter<String> theChars) {
      switch ((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xff)) {
         // A byte must belong to at most one group, because Java rejects duplicate case labels. To
         // add a variant, give it a case label and also put it in that group's string list, or the
         // lookup stops being symmetric.
         case '#':
         case 'G':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"#", "G"});
            break;
         case '$':
         case 'Y':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"$", "Y"});
            break;
         case '%':
         case '\u00fd':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"%", "\u00fd"});
            break;
         case '&':
         case '\u00ee':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"&", "\u00ee"});
            break;
         case 'A':
         case '\u0081':
         case '\u008c':
         case '\u00c6':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"A", "\u0081", "\u008c", "\u00c6"});
            break;
         case 'B':
         case '\u00f5':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"B", "\u00f5"});
            break;
         case 'D':
         case '\u00b6':
         case '\u00eb':
         case '\u00ef':
            // Pieces follow the order of the list, not of the case labels, so callers see the same
            // sequence whichever member they pass in.
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"D", "\u00eb", "\u00b6", "\u00ef"});
            break;
         case 'E':
         case '\u008e':
         case '\u00ab':
         case '\u00fb':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"E", "\u00ab", "\u008e", "\u00fb"});
            break;
         case 'F':
         case '\u008d':
         case '\u00c4':
         case '\u00ec':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"F", "\u00ec", "\u00c4", "\u008d"});
            break;
         case 'H':
         case '\u00de':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00de", "H"});
            break;
         case 'I':
         case '\u0094':
         case '\u00e6':
         case '\u00f6':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"I", "\u00e6", "\u00f6", "\u0094"});
            break;
         case 'J':
         case 'V':
         case '\u00c3':
         case '\u00d7':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"V", "\u00d7", "\u00c3", "J"});
            break;
         case 'O':
         case '\u00bf':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"O", "\u00bf"});
            break;
         case 'Q':
         case 'Z':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"Q", "Z"});
            break;
         case 'R':
         case '\u00a8':
         case '\u00e4':
         case '\u00f0':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"R", "\u00e4", "\u00a8", "\u00f0"});
            break;
         case 'S':
         case '\u00a7':
         case '\u00c5':
         case '\u00ea':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"S", "\u00ea", "\u00a7", "\u00c5"});
            break;
         case 'T':
         case '\u00a0':
         case '\u00ba':
         case '\u00ff':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"T", "\u00a0", "\u00ff", "\u00ba"});
            break;
         case 'U':
         case '\u009f':
         case '\u00ac':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"U", "\u00ac", "\u009f"});
            break;
         case 'W':
         case '\u00fe':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"W", "\u00fe"});
            break;
         case '`':
         case '\u0087':
         case '\u0092':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"`", "\u0087", "\u0092"});
            break;
         case '\u0088':
         case '\u008f':
         case '\u0093':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0088", "\u008f", "\u0093"});
            break;
         case '\u0089':
         case '\u0090':
         case '\u00b0':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00b0", "\u0089", "\u0090"});
            break;
         case '\u008a':
         case '\u0091':
         case '\u00aa':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00aa", "\u008a", "\u0091"});
            break;
         case '\u008b':
         case '\u00a5':
         case '\u00cc':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a5", "\u008b", "\u00cc"});
            break;
         case '\u0095':
         case '\u00a3':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a3", "\u0095"});
            break;
         case '\u0096':
         case '\u009b':
         case '\u00a6':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a6", "\u0096", "\u009b"});
            break;
         case '\u0097':
         case '\u009c':
         case '\u00c1':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00c1", "\u0097", "\u009c"});
            break;
         case '\u0099':
         case '\u009e':
         case '\u00a4':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a4", "\u0099", "\u009e"});
            break;
         case '\u009a':
         case '\u00a2':
         case '\u00d8':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a2", "\u009a", "\u00d8"});
            break;
         case '\u00a1':
         case '\u00b8':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00a1", "\u00b8"});
            break;
         case '\u00a9':
         case '\u00bc':
         case '\u00fa':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00bc", "\u00a9", "\u00fa"});
            break;
         // This is the largest group: any of these six bytes yields all six.
         case ';':
         case '\u00ae':
         case '\u00b4':
         case '\u00bd':
         case '\u00c9':
         case '\u00f2':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{";", "\u00c9", "\u00f2", "\u00ae", "\u00b4",
                  "\u00bd"});
            break;
         case '\u00b5':
         case '\u00bb':
         case '\u00c2':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00bb", "\u00c2", "\u00b5"});
            break;
         case '\u00b7':
         case '\u00cf':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00cf", "\u00b7"});
            break;
         case '\u00da':
         case '\u00fc':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00da", "\u00fc"});
            break;
         case '\u00dd':
         case '\u00e7':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00dd", "\u00e7"});
            break;
         case '\u00e0':
         case '\u00f1':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00e0", "\u00f1"});
            break;
         case '\u0082':
         case '\u00e3':
            theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00e3", "\u0082"});
            break;
         // Bytes in no group, including every byte not listed above, come back as a one-character
         // string of the masked value.
         default:
            // no diacritic variants: the character alone
            theChars.Value = Character.toString((char) (UnsignedByte.valueOf(aChar).byteValue() & 0xff));
      }
   }
	/**
	 * Writes into theChars every code in the same group as aChar, or aChar alone when it belongs
	 * to no group.
	 */
	public static void GetAllSyriacDiacritics(byte aChar, VarParameter<String> theChars) {
		// Masking with 0xff turns a negative byte into 128 to 255, so -124 becomes 132 and matches
		// the cases below.
		char code = (char) (UnsignedByte.valueOf((byte) aChar).byteValue() & 0xff);
		// Each member of a group yields the same string in the same order, so 146 and 148 both
		// return the six-code set shown.
		switch (code) {
			case 132:
			case 146:
			case 147:
			case 148:
			case 149:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0094", "\u0092", "\u0095", "\u0084", "\u0093", "\u00d9"});
				break;
			case 133:
			case 151:
			case 152:
			case 153:
			case 154:
			case 155:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0099", "\u0097", "\u009a", "\u009b", "\u0098", "\u0085"});
				break;
			case 134:
			case 156:
			case 157:
			case 158:
			case 159:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u009e", "\u009c", "\u009f", "\u00cc", "\u009d", "\u0086"});
				break;
			case 135:
			case 136:
			case 137:
			case 138:
			case 139:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0089", "\u0087", "\u008a", "\u008b", "\u0088", "\u0080"});
				break;
			case 142:
			case 143:
			case 144:
			case 145:
			case 150:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0090", "\u008e", "\u0091", "\u0096", "\u008f", "\u00e8"});
				break;
			case 199:
			case 200:
				// The backslash is an escaped single character, so this group has three members.
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00c7", "\\", "\u00c8"});
				break;
			case 201:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00c9", ";", "\u00f2"});
				break;
			// This code gives the same set as the 134 group because 204 is one of that set's
			// members.
			case 204:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u009e", "\u009c", "\u009f", "\u00cc", "\u009d", "\u0086"});
				break;
			default:
				// Codes listed in the outer switch are answered there. Only codes missing from it,
				// such as 128, 217, 232, ';', '\\', 170, 193, '$' and '#', reach this inner
				// switch.
				switch (code) {
				case '\u0089':
				case '\u0087':
				case '\u008a':
				case '\u008b':
				case '\u0088':
				case '\u0080':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0089", "\u0087", "\u008a", "\u008b", "\u0088", "\u0080"});
					break;
				case '\u0099':
				case '\u0097':
				case '\u009a':
				case '\u009b':
				case '\u0098':
				case '\u0085':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0099", "\u0097", "\u009a", "\u009b", "\u0098", "\u0085"});
					break;
				case '\u0090':
				case '\u008e':
				case '\u0091':
				case '\u0096':
				case '\u008f':
				case '\u00e8':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0090", "\u008e", "\u0091", "\u0096", "\u008f", "\u00e8"});
					break;
				case '\u0094':
				case '\u0092':
				case '\u0095':
				case '\u0084':
				case '\u0093':
				case '\u00d9':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0094", "\u0092", "\u0095", "\u0084", "\u0093", "\u00d9"});
					break;
				case '\u009e':
				case '\u009c':
				case '\u009f':
				case '\u00cc':
				case '\u009d':
				case '\u0086':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u009e", "\u009c", "\u009f", "\u00cc", "\u009d", "\u0086"});
					break;
				case '\u00c9':
				case ';':
				case '\u00f2':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00c9", ";", "\u00f2"});
					break;
				case '\u00c7':
				case '\\':
				case '\u00c8':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00c7", "\\", "\u00c8"});
					break;
				case '\u00c1':
				case '\u00aa':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00c1", "\u00aa"});
					break;
				case '$':
				case '#':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"$", "#"});
					break;
				// A code in no group comes back as a one-character string of itself.
				default:
					theChars.Value = Character.toString((char) (UnsignedByte.valueOf((byte) aChar).byteValue() & 0xff));
					break;
				}
				break;
		}
	}
	
	/**
	 * Uses the same scheme as the Syriac variant, but with different groups and sizes of three to
	 * five members.
	 */
	public static void GetAllArabicDiacritics(byte aChar, VarParameter<String> theChars) {
		char code = (char) (UnsignedByte.valueOf((byte) aChar).byteValue() & 0xff);
		switch (code) {
			case 132:
			case 146:
			case 147:
			case 155:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00e6", "\u0092", "\u0093", "\u009b", "\u0084"});
				break;
			case 133:
			case 134:
			case 154:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u009a", "\u0085", "\u0086"});
				break;
			case 135:
			case 136:
			case 137:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0089", "\u0087", "\u0088"});
				break;
			case 138:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u008a", "\u0080", "\u00e8"});
				break;
			case 139:
			case 149:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0095", "\u00d9", "\u00d8", "\u008b"});
				break;
			case 143:
			case 144:
			case 145:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0090", "\u0091", "\u008f"});
				break;
			case 151:
			case 152:
			case 153:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0099", "\u0097", "\u0098"});
				break;
			case 156:
			case 157:
			case 158:
				theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u009e", "\u009c", "\u009d"});
				break;
			default:
				// The outer switch handles 132 to 158 by number. This inner switch adds '$', '%',
				// 205, 221 and the rest of each group.
				switch (code) {
				case '$':
				case '\u00dd':
				case '%':
				case '\u00cd':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"$", "\u00dd", "%", "\u00cd"});
					break;
				case '\u008a':
				case '\u0080':
				case '\u00e8':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u008a", "\u0080", "\u00e8"});
					break;
				case '\u009a':
				case '\u0085':
				case '\u0086':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u009a", "\u0085", "\u0086"});
					break;
				case '\u0095':
				case '\u00d9':
				case '\u00d8':
				case '\u008b':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0095", "\u00d9", "\u00d8", "\u008b"});
					break;
				case '\u0089':
				case '\u0087':
				case '\u0088':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0089", "\u0087", "\u0088"});
					break;
				case '\u0099':
				case '\u0097':
				case '\u0098':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0099", "\u0097", "\u0098"});
					break;
				case '\u00e6':
				case '\u0092':
				case '\u0093':
				case '\u009b':
				case '\u0084':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u00e6", "\u0092", "\u0093", "\u009b", "\u0084"});
					break;
				case '\u009e':
				case '\u009c':
				case '\u009d':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u009e", "\u009c", "\u009d"});
					break;
				case '\u0090':
				case '\u0091':
				case '\u008f':
					theChars.Value = zenroVio.__Global.CONCAT(new String[]{"\u0090", "\u0091", "\u008f"});
					break;
				default:
					theChars.Value = Character.toString((char) (UnsignedByte.valueOf((byte) aChar).byteValue() & 0xff));
					break;
				}
				break;
		}
	}
	
	/**
	 * On return doExchange is false only when the byte was left unchanged.
	 */
	public static void FixDiacriticCharToLowerCase(@ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<Boolean> doExchange) {
		// Set to true first so that every matching case leaves it true. Only the final default
		// clears it.
		doExchange.Value = true;
		// Masking keeps the byte in 0 to 255, so values from 128 up compare as positive numbers.
		char code = (char) (UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)).byteValue() & 0xff);
		switch (code) {
			case 128:
			case 129:
				// The replacements are plain ASCII lowercase letters, 97 to 121 ('a' to 'y').
				theChar.Value = UnsignedByte.valueOf((byte) 97);
				break;
			case 130:
				theChar.Value = UnsignedByte.valueOf((byte) 99);
				break;
			case 131:
				theChar.Value = UnsignedByte.valueOf((byte) 101);
				break;
			case 132:
				theChar.Value = UnsignedByte.valueOf((byte) 110);
				break;
			case 133:
				theChar.Value = UnsignedByte.valueOf((byte) 111);
				break;
			case 134:
				theChar.Value = UnsignedByte.valueOf((byte) 117);
				break;
			case 135:
			case 136:
			case 137:
			case 138:
			case 139:
			case 140:
				theChar.Value = UnsignedByte.valueOf((byte) 97);
				break;
			case 141:
				theChar.Value = UnsignedByte.valueOf((byte) 99);
				break;
			case 142:
			case 143:
			case 144:
			case 145:
				theChar.Value = UnsignedByte.valueOf((byte) 101);
				break;
			case 146:
			case 147:
			case 148:
			case 149:
				theChar.Value = UnsignedByte.valueOf((byte) 105);
				break;
			case 150:
				theChar.Value = UnsignedByte.valueOf((byte) 110);
				break;
			case 151:
			case 152:
			case 153:
			case 154:
			case 155:
				theChar.Value = UnsignedByte.valueOf((byte) 111);
				break;
			case 156:
			case 157:
			case 158:
			case 159:
				theChar.Value = UnsignedByte.valueOf((byte) 117);
				break;
			case 203:
			case 204:
				theChar.Value = UnsignedByte.valueOf((byte) 97);
				break;
			case 205:
			case 206:
			case 207:
				theChar.Value = UnsignedByte.valueOf((byte) 111);
				break;
			case 229:
			case 231:
				theChar.Value = UnsignedByte.valueOf((byte) 97);
				break;
			case 230:
			case 232:
			case 233:
				theChar.Value = UnsignedByte.valueOf((byte) 101);
				break;
			case 234:
			case 235:
			case 236:
			case 237:
				theChar.Value = UnsignedByte.valueOf((byte) 105);
				break;
			case 238:
			case 239:
			case 241:
				theChar.Value = UnsignedByte.valueOf((byte) 111);
				break;
			case 242:
			case 243:
			case 244:
				theChar.Value = UnsignedByte.valueOf((byte) 117);
				break;
			default:
				// Codes already listed in the outer switch never get here. The only new entries
				// are 167, 174, 175, 190, 191, 216 and 217.
				switch (code) {
					case 135:
					case 136:
					case 137:
					case 138:
					case 139:
					case 140:
					case 190:
						theChar.Value = UnsignedByte.valueOf((byte) 97);
						break;
					case 141:
						theChar.Value = UnsignedByte.valueOf((byte) 99);
						break;
					case 142:
					case 143:
					case 144:
					case 145:
						theChar.Value = UnsignedByte.valueOf((byte) 101);
						break;
					case 146:
					case 147:
					case 148:
					case 149:
						theChar.Value = UnsignedByte.valueOf((byte) 105);
						break;
					case 150:
						theChar.Value = UnsignedByte.valueOf((byte) 110);
						break;
					case 151:
					case 152:
					case 153:
					case 154:
					case 155:
					case 191:
					case 207:
						theChar.Value = UnsignedByte.valueOf((byte) 111);
						break;
					case 156:
					case 157:
					case 158:
					case 159:
						theChar.Value = UnsignedByte.valueOf((byte) 117);
						break;
					case 167:
						theChar.Value = UnsignedByte.valueOf((byte) 115);
						break;
					case 216:
					case 217:
						theChar.Value = UnsignedByte.valueOf((byte) 121);
						break;
					case 128:
					case 129:
					case 203:
					case 204:
					case 174:
					case 229:
					case 231:
						theChar.Value = UnsignedByte.valueOf((byte) 97);
						break;
					case 130:
						theChar.Value = UnsignedByte.valueOf((byte) 99);
						break;
					case 131:
					case 230:
					case 232:
					case 233:
						theChar.Value = UnsignedByte.valueOf((byte) 101);
						break;
					case 234:
					case 235:
					case 236:
					case 237:
						theChar.Value = UnsignedByte.valueOf((byte) 105);
						break;
					case 132:
						theChar.Value = UnsignedByte.valueOf((byte) 110);
						break;
					case 133:
					case 175:
					case 205:
					case 206:
					case 238:
					case 239:
					case 241:
						theChar.Value = UnsignedByte.valueOf((byte) 111);
						break;
					case 134:
					case 242:
					case 243:
					case 244:
						theChar.Value = UnsignedByte.valueOf((byte) 117);
						break;
					// Every other byte, including all below 128, passes through unchanged.
					default:
						doExchange.Value = false;
						break;
				}
				break;
		}
	}
	
	/**
	 * Returns true only for the five ASCII codes listed.
	 */
	static boolean HebrewUnicodeToChar$CharIsShort(byte theChar) {
		// Casting a byte to char sign-extends, so a negative byte turns into a high char that
		// matches no case. Any byte from 128 up therefore gives false.
		char chari = (char)theChar;
		switch (chari) {
			case 103 /* g */:
			case 110 /* n */:
			case 119 /* w */:
			case 121 /* y */:
			case 122 /* z */:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Returns true only for 'd', 'q' and 'r'. Negative bytes give false for the same reason as in
	 * the check above.
	 */
	static boolean HebrewUnicodeToChar$CharIsLong(byte theChar) {
		char chari = (char)theChar;
		switch (chari) {
			case 100 /* d */:
			case 113 /* q */:
			case 114 /* r */:
				return true;
			default:
				return false;
		}
	}

	/*
	 * Maps Hebrew presentation-form code points (U+FB20..U+FB4F) to byte characters,
	 * writing an extra base character into the array where needed.
	 */
	static void HebrewXUnicodeToChar(int unicodeVal,
			@ValueTypeParameter VarParameter<UnsignedByte> theChar,
			TCharArray theChars,
			@ValueTypeParameter VarParameter<Integer> newIndex) {
		// The switch offset is unicodeVal minus 0xFB20 (64288), so U+FB20 gives 0 and U+FB4F gives
		// 47. For example, 0xFB2C (64300) selects case 12.
		switch ((unicodeVal - 64288)) {
		// Offsets 0 through 11 produce a single byte only. These cases leave theChars and newIndex
		// untouched.
		case 0:
			theChar.Value = UnsignedByte.valueOf((byte) 111); // o, xFB20
			break;
		// Offsets with no case of their own (9, 23, 29, 31, 34 and 37) land here and yield '?'. So
		// does any code point outside U+FB20..U+FB4F. Case order in a Java switch does not affect
		// matching, so placing the default between cases changes nothing.
		default:
			theChar.Value = UnsignedByte.valueOf((byte) 63); // ? (fallback)
			break;
		case 1:
			theChar.Value = UnsignedByte.valueOf((byte) 97); // a FB21
			break;
		case 2:
			theChar.Value = UnsignedByte.valueOf((byte) 100); // d FB22
			break;
		case 3:
			theChar.Value = UnsignedByte.valueOf((byte) 104); // h FB23
			break;
		case 4:
			theChar.Value = UnsignedByte.valueOf((byte) 107); // k FB24
			break;
		case 5:
			theChar.Value = UnsignedByte.valueOf((byte) 108); // l FB25
			break;
		case 6:
			theChar.Value = UnsignedByte.valueOf((byte) 115); // s FB26
			break;
		case 7:
			theChar.Value = UnsignedByte.valueOf((byte) 114); // r FB27
			break;
		case 8:
			theChar.Value = UnsignedByte.valueOf((byte) 116); // t FB28
			break;
		case 10:
			theChar.Value = UnsignedByte.valueOf((byte) 118); // v FB2A
			break;
		case 11:
			theChar.Value = UnsignedByte.valueOf((byte) 99); // c FB2B
			break;
		case 12:
			// A (byte) cast of a value above 127 keeps only the low eight bits, so 242 becomes the
			// Java byte -14. The same applies to 174, 189, 191, 201 and 208 below.
			theChar.Value = UnsignedByte.valueOf((byte) 242); // FB2C
			// From offset 12 on, each case writes a second byte into theChars at the current
			// newIndex and only then increments it, so the caller's next write does not land on
			// that byte. With newIndex 5, the byte goes to slot 5 and newIndex becomes 6. The
			// write must stay before the increment, or the byte would land one slot too far and
			// leave a gap. Every such case adds exactly one byte, so theChars needs one free slot
			// at newIndex.
			SetCharAddPlain(theChars, (byte) 118, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 13:
			theChar.Value = UnsignedByte.valueOf((byte) 242); // FB2D
			SetCharAddPlain(theChars, (byte) 99, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 14:
			theChar.Value = UnsignedByte.valueOf((byte) 65); // xFB2E
			SetCharAddPlain(theChars, (byte) 97, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 15:
			theChar.Value = UnsignedByte.valueOf((byte) 68); // xFB2F
			SetCharAddPlain(theChars, (byte) 97, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 16:
			theChar.Value = UnsignedByte.valueOf((byte) 174); // xFB30
			SetCharAddPlain(theChars, (byte) 97, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 17:
			theChar.Value = UnsignedByte.valueOf((byte) 59); // FB31
			SetCharAddPlain(theChars, (byte) 98, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 18:
			theChar.Value = UnsignedByte.valueOf((byte) 201);
			SetCharAddPlain(theChars, (byte) 103, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 19:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 100, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 20:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 104, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 21:
			theChar.Value = UnsignedByte.valueOf((byte) 201);
			SetCharAddPlain(theChars, (byte) 119, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 22:
			theChar.Value = UnsignedByte.valueOf((byte) 189);
			SetCharAddPlain(theChars, (byte) 122, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 24:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 102, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 25:
			theChar.Value = UnsignedByte.valueOf((byte) 180);
			SetCharAddPlain(theChars, (byte) 121, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 26:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 75, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 27:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 107, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 28:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 108, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 30:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 109, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 32:
			theChar.Value = UnsignedByte.valueOf((byte) 201);
			SetCharAddPlain(theChars, (byte) 110, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 33:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 115, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 35:
			theChar.Value = UnsignedByte.valueOf((byte) 242);
			SetCharAddPlain(theChars, (byte) 80, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 36:
			theChar.Value = UnsignedByte.valueOf((byte) 242);
			SetCharAddPlain(theChars, (byte) 112, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 38:
			theChar.Value = UnsignedByte.valueOf((byte) 201);
			SetCharAddPlain(theChars, (byte) 120, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 39:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 113, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 40:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 114, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 41:
			theChar.Value = UnsignedByte.valueOf((byte) 242); // FB49
			SetCharAddPlain(theChars, (byte) 67, newIndex.Value.intValue()); // C
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 42:
			theChar.Value = UnsignedByte.valueOf((byte) 59);
			SetCharAddPlain(theChars, (byte) 116, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 43:
			theChar.Value = UnsignedByte.valueOf((byte) 119);
			SetCharAddPlain(theChars, (byte) 191, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 44:
			theChar.Value = UnsignedByte.valueOf((byte) 208);
			SetCharAddPlain(theChars, (byte) 98, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 45:
			theChar.Value = UnsignedByte.valueOf((byte) 208);
			SetCharAddPlain(theChars, (byte) 107, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 46:
			theChar.Value = UnsignedByte.valueOf((byte) 208);
			SetCharAddPlain(theChars, (byte) 112, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			break;
		case 47:
			SetCharAddPlain(theChars, (byte) 97, newIndex.Value.intValue()); // xFB4F
			break;
		}
	}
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
    	    // Digits become the ASCII digits '0'..'9'. For example, 0x663 gives '3'.
    	    if (((unicodeVal >= 0x660) && (unicodeVal <= 0x669)))                   	     // numbers
   	        {
     	        theChar .Value=UnsignedByte.valueOf((byte) p001Global.__Global.chrByte((short) (unicodeVal-0x660+'0')));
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
  /**
   * Chooses the shaped form of one Arabic consonant from whether it and the prior consonant
   * connect and whether it ends the word. Only theNextChar and newChar are written back, and the
   * other parameters are only read.
   */
  static void ArabicUnicodeToChar$FixArabicConsonantMark(@ValueTypeParameter VarParameter<UnsignedByte> priorConsonant, @ValueTypeParameter VarParameter<UnsignedByte> oldChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
    boolean noConnect;
    int priorValue;
    boolean wasNoConnect;
    boolean isLastChar;
    boolean isLamedAleph;
    VarParameter<UnsignedByte> nextCharParam;
    VarParameter<UnsignedByte> newCharParam;
    VarParameter<UnsignedByte> consonantParam;
    // noConnect concerns the consonant itself and wasNoConnect the one before it. Both feed the
    // shaping choice together with isLastChar.
    noConnect = __Global.IsArabicNoConnectChar((byte)((oldChar.Value.byteValue()) & (byte)0xFF));
    priorValue = priorConsonant.Value.byteValue() & 0xFF;
    // a prior consonant of 208 always counts as connecting
    if (priorValue == 208){
      wasNoConnect = false;
    }
    else {
      wasNoConnect = __Global.IsArabicNoConnectChar((byte)((priorConsonant.Value.byteValue()) & (byte)0xFF));
    }
    // a diacritic after the consonant is skipped when looking for the end of the word
    if (__Global.IsArabicDiacritic((byte)((theNextChar.Value.byteValue()) & (byte)0xFF)) == true){
      isLastChar = __Global.IsArabicCharacter((byte)((theNextNextChar.Value.byteValue()) & (byte)0xFF)) == false;
    }
    else {
      isLastChar = __Global.IsArabicCharacter((byte)((theNextChar.Value.byteValue()) & (byte)0xFF)) == false;
    }
    nextCharParam = new VarParameter<>(UnsignedByte.valueOf((byte)((theNextChar.Value.byteValue()) & (byte)0xFF)));
    newCharParam = new VarParameter<>(UnsignedByte.valueOf((byte)((newChar.Value.byteValue()) & (byte)0xFF)));
    // IsArabicLamedAleph may rewrite both theNextChar and newChar, and both are copied back below
    // even when it returns false. isLastChar above was taken from the next character before this
    // call could change it.
    isLamedAleph = __Global.IsArabicLamedAleph((byte)((oldChar.Value.byteValue()) & (byte)0xFF), (byte)((priorConsonant.Value.byteValue()) & (byte)0xFF), nextCharParam, false, false, newCharParam);
    theNextChar.Value = UnsignedByte.valueOf((byte)((nextCharParam.Value.byteValue()) & (byte)0xFF));
    newChar.Value = UnsignedByte.valueOf((byte)((newCharParam.Value.byteValue()) & (byte)0xFF));
    // When IsArabicLamedAleph returns true, the consonant step is skipped, so newChar keeps the
    // value that call produced.
    if (isLamedAleph == false){
      consonantParam = new VarParameter<>(UnsignedByte.valueOf((byte)((newChar.Value.byteValue()) & (byte)0xFF)));
      __Global.FixArabicConsonants((byte)((oldChar.Value.byteValue()) & (byte)0xFF), noConnect, wasNoConnect, isLastChar, consonantParam);
      newChar.Value = UnsignedByte.valueOf((byte)((consonantParam.Value.byteValue()) & (byte)0xFF));
    }
  }
  /**
   * Picks the output character for oldChar at position refIndex of theChars. newChar is both the
   * seed handed to the shaping routines and the result. A character that is neither diacritic nor
   * consonant is copied unchanged.
   */
  static void ArabicUnicodeToChar$FixArabicChar(byte oldChar, byte theNextChar, byte theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar, final TCharArray theChars, int refIndex) {
    byte priorChar;
    byte priorPriorChar;
    boolean isDiacritic;
    VarParameter<UnsignedByte> markParam;
    VarParameter<UnsignedByte> consonantParam;
    byte priorConsonant;
    // Positions before the start of theChars read as 32, the same value SyriacUnicodeToChar passes
    // for absent following characters. refIndex 0 gives 32 for both, and refIndex 1 gives 32 only
    // for priorPriorChar.
    priorChar = (byte)32;
    priorPriorChar = (byte)32;
    if (refIndex > 0){
      priorChar = theChars.CharAtIndex(refIndex - 1);
    }
    if (refIndex > 1){
      priorPriorChar = theChars.CharAtIndex(refIndex - 2);
    }
    isDiacritic = __Global.IsArabicDiacritic(oldChar) == true;
    if (isDiacritic){
      markParam = new VarParameter<>(UnsignedByte.valueOf((byte)((newChar.Value.byteValue()) & (byte)0xFF)));
      // A diacritic is shaped from the two characters before it only, and the following characters
      // are not consulted.
      __Global.FixArabicDiacriticalMark(priorPriorChar, priorChar, oldChar, markParam);
      newChar.Value = UnsignedByte.valueOf((byte)((markParam.Value.byteValue()) & (byte)0xFF));
    }
    else {
      // the consonant before a diacritic sits one place further back
      priorConsonant = priorChar;
      // Only one diacritic is stepped over, so with two in a row priorConsonant is itself a
      // diacritic.
      if (IsArabicDiacritic(priorChar) == true){
        priorConsonant = priorPriorChar;
      }
      if (__Global.IsArabicConsonant(oldChar) == true){
        consonantParam = new VarParameter<>(UnsignedByte.valueOf((byte)((newChar.Value.byteValue()) & (byte)0xFF)));
        // Fresh VarParameters wrap the neighbour values, so any change the callee makes to them,
        // including to the next character, is dropped. Only consonantParam is read back.
        __Global.ArabicUnicodeToChar$FixArabicConsonantMark(new VarParameter<UnsignedByte>(UnsignedByte.valueOf(priorConsonant)), new VarParameter<UnsignedByte>(UnsignedByte.valueOf(oldChar)), new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar)), new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar)), consonantParam);
        newChar.Value = UnsignedByte.valueOf((byte)((consonantParam.Value.byteValue()) & (byte)0xFF));
      }
      else {
        newChar.Value = UnsignedByte.valueOf(oldChar);
      }
    }
  }
  /**
   * Converts one Syriac code point into theChars at newIndex. It then reshapes up to two
   * characters before it so their forms match the new follower.
   */
  static void SyriacUnicodeToChar(short unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar, final TCharArray theChars, @ValueTypeParameter VarParameter<Integer> newIndex) {
    byte newChar;
    VarParameter<UnsignedByte> charParam;
    VarParameter<Integer> indexParam;
    VarParameter<UnsignedByte> newCharParam;
    newChar = (byte)0;
    charParam = new VarParameter<>(UnsignedByte.valueOf((byte)((theChar.Value.byteValue()) & (byte)0xFF)));
    indexParam = new VarParameter<>(Integer.valueOf(newIndex.Value.intValue()));
    __Global.SyriacUnicodeToChar$GetBasicSyriacChar(unicodeVal, charParam, theChars, indexParam);
    theChar.Value = UnsignedByte.valueOf((byte)((charParam.Value.byteValue()) & (byte)0xFF));
    newIndex.Value = indexParam.Value.intValue();
    // Past the end of theChars nothing is written or reshaped, and theChar keeps the unshaped
    // lookup value.
    if (newIndex.Value.intValue() >= theChars.NumChars())return;
    // A zero lookup result means no mapping, so theChars and the characters before newIndex are
    // left untouched.
    if ((theChar.Value.byteValue() & 0xFF) != 0){
      newCharParam = new VarParameter<>(UnsignedByte.valueOf(newChar));
      // The new character is shaped as if nothing follows it, so both following slots get 32.
      // newChar starts at 0 as the seed.
      __Global.SyriacUnicodeToChar$FixSyriacChar((byte)((theChar.Value.byteValue()) & (byte)0xFF), (byte)32, (byte)32, newCharParam, theChars, newIndex.Value.intValue());
      newChar = (byte)((newCharParam.Value.byteValue()) & (byte)0xFF);
      // From here theChar returns the shaped value rather than the basic lookup.
      theChar.Value = UnsignedByte.valueOf(newChar);
      // The shaped character must be stored before the neighbour step below, because that step
      // reads it back from theChars at newIndex as the following character.
      theChars.SetCharAtIndex((byte)((theChar.Value.byteValue()) & (byte)0xFF), newIndex.Value.intValue());
      // reshape the preceding characters now that a new one follows them
      if (newIndex.Value.intValue() > 0){
        newCharParam = new VarParameter<>(UnsignedByte.valueOf(newChar));
        // Shape the character just before the new one, now with the new one as its next character.
        // At index 0 there is no such character.
        __Global.SyriacUnicodeToChar$FixSyriacChar(theChars.CharAtIndex(newIndex.Value.intValue() - 1), theChars.CharAtIndex(newIndex.Value.intValue()), (byte)32, newCharParam, theChars, newIndex.Value.intValue() - 1);
        newChar = (byte)((newCharParam.Value.byteValue()) & (byte)0xFF);
        theChars.SetCharAtIndex(newChar, newIndex.Value.intValue() - 1);
      }
      if (newIndex.Value.intValue() > 1){
        newCharParam = new VarParameter<>(UnsignedByte.valueOf(newChar));
        // Index newIndex-1 was rewritten just above, so the character two back is shaped against
        // its neighbour's new form. newCharParam is seeded with that neighbour's result, not the
        // new character's.
        __Global.SyriacUnicodeToChar$FixSyriacChar(theChars.CharAtIndex(newIndex.Value.intValue() - 2), theChars.CharAtIndex(newIndex.Value.intValue() - 1), theChars.CharAtIndex(newIndex.Value.intValue()), newCharParam, theChars, newIndex.Value.intValue() - 2);
        theChars.SetCharAtIndex((byte)((newCharParam.Value.byteValue()) & (byte)0xFF), newIndex.Value.intValue() - 2);
      }
    }
  }
  // Maps a Syriac code point (U+0700..U+0748) to its font character; 0 when it has none.
  static void SyriacUnicodeToChar$GetBasicSyriacChar(short unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar, final TCharArray theChars, @ValueTypeParameter VarParameter<Integer> newIndex) {
    // Offsets 0 to 2 from 1792 are settled here, and everything else goes on to the switches
    // below. Example: 1810 gives offset 18, so the next switch sees 1810 - 1808 = 2 and returns
    // 98.
    switch (unicodeVal - 1792){
      case 1:
        theChar.Value = UnsignedByte.valueOf((byte)179);
        break;
      case 2:
        theChar.Value = UnsignedByte.valueOf((byte)178);
        break;
      default:
        // Offsets from 1808 with no case here, such as 29 to 31, 34 or 37, end with 0 from the
        // innermost default. So do values below 1808 other than 1792 to 1794, e.g. 1800, which
        // gives offset -8.
        switch (unicodeVal - 1808){
          case 0:
            theChar.Value = UnsignedByte.valueOf((byte)97);
            break;
          case 1:
            theChar.Value = UnsignedByte.valueOf((byte)140);
            break;
          case 2:
            theChar.Value = UnsignedByte.valueOf((byte)98);
            break;
          case 3:
            theChar.Value = UnsignedByte.valueOf((byte)103);
            break;
          case 4:
            theChar.Value = UnsignedByte.valueOf((byte)99);
            break;
          case 5:
            theChar.Value = UnsignedByte.valueOf((byte)100);
            break;
          case 6:
            theChar.Value = UnsignedByte.valueOf((byte)182);
            break;
          case 7:
            theChar.Value = UnsignedByte.valueOf((byte)104);
            break;
          case 8:
            theChar.Value = UnsignedByte.valueOf((byte)119);
            break;
          case 9:
            theChar.Value = UnsignedByte.valueOf((byte)122);
            break;
          case 10:
            theChar.Value = UnsignedByte.valueOf((byte)106);
            break;
          case 11:
            theChar.Value = UnsignedByte.valueOf((byte)102);
            break;
          case 12:
            theChar.Value = UnsignedByte.valueOf((byte)117);
            break;
          case 13:
            theChar.Value = UnsignedByte.valueOf((byte)121);
            break;
          case 14:
            theChar.Value = UnsignedByte.valueOf((byte)160);
            break;
          case 15:
            theChar.Value = UnsignedByte.valueOf((byte)107);
            break;
          case 16:
            theChar.Value = UnsignedByte.valueOf((byte)108);
            break;
          case 17:
            theChar.Value = UnsignedByte.valueOf((byte)109);
            break;
          case 18:
            theChar.Value = UnsignedByte.valueOf((byte)110);
            break;
          case 19:
            theChar.Value = UnsignedByte.valueOf((byte)115);
            break;
          case 20:
            theChar.Value = UnsignedByte.valueOf((byte)101);
            break;
          case 21:
            theChar.Value = UnsignedByte.valueOf((byte)111);
            break;
          case 22:
            theChar.Value = UnsignedByte.valueOf((byte)112);
            break;
          case 23:
            theChar.Value = UnsignedByte.valueOf((byte)105);
            break;
          case 24:
            theChar.Value = UnsignedByte.valueOf((byte)120);
            break;
          case 25:
            theChar.Value = UnsignedByte.valueOf((byte)113);
            break;
          case 26:
            theChar.Value = UnsignedByte.valueOf((byte)114);
            break;
          case 27:
            theChar.Value = UnsignedByte.valueOf((byte)118);
            break;
          case 28:
            theChar.Value = UnsignedByte.valueOf((byte)116);
            break;
          case 32:
            theChar.Value = UnsignedByte.valueOf((byte)136);
            break;
          case 33:
            theChar.Value = UnsignedByte.valueOf((byte)135);
            break;
          case 35:
            theChar.Value = UnsignedByte.valueOf((byte)152);
            break;
          case 36:
            theChar.Value = UnsignedByte.valueOf((byte)151);
            break;
          case 38:
            theChar.Value = UnsignedByte.valueOf((byte)143);
            break;
          case 39:
            theChar.Value = UnsignedByte.valueOf((byte)142);
            break;
          case 42:
            theChar.Value = UnsignedByte.valueOf((byte)147);
            break;
          case 43:
            theChar.Value = UnsignedByte.valueOf((byte)146);
            break;
          case 45:
            theChar.Value = UnsignedByte.valueOf((byte)157);
            break;
          case 46:
            theChar.Value = UnsignedByte.valueOf((byte)156);
            break;
          case 49:
            theChar.Value = UnsignedByte.valueOf((byte)59);
            break;
          case 50:
            theChar.Value = UnsignedByte.valueOf((byte)92);
            break;
          case 55:
            theChar.Value = UnsignedByte.valueOf((byte)193);
            break;
          case 56:
            theChar.Value = UnsignedByte.valueOf((byte)170);
            break;
          default:
            switch (unicodeVal){
              case 1792:
                theChar.Value = UnsignedByte.valueOf((byte)58);
                break;
              case 1793:
                theChar.Value = UnsignedByte.valueOf((byte)179);
                break;
              case 1794:
                theChar.Value = UnsignedByte.valueOf((byte)178);
                break;
              case 1808:
                theChar.Value = UnsignedByte.valueOf((byte)97);
                break;
              case 1809:
                theChar.Value = UnsignedByte.valueOf((byte)140);
                break;
              case 1810:
                theChar.Value = UnsignedByte.valueOf((byte)98);
                break;
              case 1811:
                theChar.Value = UnsignedByte.valueOf((byte)103);
                break;
              case 1812:
                theChar.Value = UnsignedByte.valueOf((byte)99);
                break;
              case 1813:
                theChar.Value = UnsignedByte.valueOf((byte)100);
                break;
              case 1814:
                theChar.Value = UnsignedByte.valueOf((byte)182);
                break;
              case 1815:
                theChar.Value = UnsignedByte.valueOf((byte)104);
                break;
              case 1816:
                theChar.Value = UnsignedByte.valueOf((byte)119);
                break;
              case 1817:
                theChar.Value = UnsignedByte.valueOf((byte)122);
                break;
              case 1818:
                theChar.Value = UnsignedByte.valueOf((byte)106);
                break;
              case 1819:
                theChar.Value = UnsignedByte.valueOf((byte)102);
                break;
              case 1820:
                theChar.Value = UnsignedByte.valueOf((byte)117);
                break;
              case 1821:
                theChar.Value = UnsignedByte.valueOf((byte)121);
                break;
              case 1822:
                theChar.Value = UnsignedByte.valueOf((byte)160);
                break;
              case 1823:
                theChar.Value = UnsignedByte.valueOf((byte)107);
                break;
              case 1824:
                theChar.Value = UnsignedByte.valueOf((byte)108);
                break;
              case 1825:
                theChar.Value = UnsignedByte.valueOf((byte)109);
                break;
              case 1826:
                theChar.Value = UnsignedByte.valueOf((byte)110);
                break;
              case 1827:
                theChar.Value = UnsignedByte.valueOf((byte)115);
                break;
              case 1828:
                theChar.Value = UnsignedByte.valueOf((byte)101);
                break;
              case 1829:
                theChar.Value = UnsignedByte.valueOf((byte)111);
                break;
              case 1830:
                theChar.Value = UnsignedByte.valueOf((byte)112);
                break;
              case 1831:
                theChar.Value = UnsignedByte.valueOf((byte)105);
                break;
              case 1832:
                theChar.Value = UnsignedByte.valueOf((byte)120);
                break;
              case 1833:
                theChar.Value = UnsignedByte.valueOf((byte)113);
                break;
              case 1834:
                theChar.Value = UnsignedByte.valueOf((byte)114);
                break;
              case 1835:
                theChar.Value = UnsignedByte.valueOf((byte)118);
                break;
              case 1836:
                theChar.Value = UnsignedByte.valueOf((byte)116);
                break;
              case 1840:
                theChar.Value = UnsignedByte.valueOf((byte)136);
                break;
              case 1841:
                theChar.Value = UnsignedByte.valueOf((byte)135);
                break;
              case 1843:
                theChar.Value = UnsignedByte.valueOf((byte)152);
                break;
              case 1844:
                theChar.Value = UnsignedByte.valueOf((byte)151);
                break;
              case 1846:
                theChar.Value = UnsignedByte.valueOf((byte)143);
                break;
              case 1847:
                theChar.Value = UnsignedByte.valueOf((byte)142);
                break;
              case 1850:
                theChar.Value = UnsignedByte.valueOf((byte)147);
                break;
              case 1851:
                theChar.Value = UnsignedByte.valueOf((byte)146);
                break;
              case 1853:
                theChar.Value = UnsignedByte.valueOf((byte)157);
                break;
              case 1854:
                theChar.Value = UnsignedByte.valueOf((byte)156);
                break;
              case 1857:
                theChar.Value = UnsignedByte.valueOf((byte)59);
                break;
              case 1858:
                theChar.Value = UnsignedByte.valueOf((byte)92);
                break;
              case 1863:
                theChar.Value = UnsignedByte.valueOf((byte)193);
                break;
              case 1864:
                theChar.Value = UnsignedByte.valueOf((byte)170);
                break;
              default:
                theChar.Value = UnsignedByte.valueOf((byte)0);
                break;
          }
          break;
      }
      break;
    // Although written after default, this case still catches 1792 and returns 58.
    case 0:
      theChar.Value = UnsignedByte.valueOf((byte)58);
      break;
  }
}
/**
 * Same steps as the Arabic consonant version, but without the 208 exception for the prior
 * consonant and without the IsArabicLamedAleph check. Only newChar is written back.
 */
static void SyriacUnicodeToChar$FixSyriacConsonantMark(@ValueTypeParameter VarParameter<UnsignedByte> priorConsonant, @ValueTypeParameter VarParameter<UnsignedByte> oldChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextChar, @ValueTypeParameter VarParameter<UnsignedByte> theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar) {
  boolean noConnect;
  boolean wasNoConnect;
  boolean isLastChar;
  VarParameter<UnsignedByte> newCharParam;
  noConnect = __Global.IsSyriacNoConnectChar((byte)((oldChar.Value.byteValue()) & (byte)0xFF));
  wasNoConnect = __Global.IsSyriacNoConnectChar((byte)((priorConsonant.Value.byteValue()) & (byte)0xFF));
  // a diacritic after the consonant is skipped when looking for the end of the word
  if (__Global.IsSyriacDiacritic((byte)((theNextChar.Value.byteValue()) & (byte)0xFF)) == true){
    isLastChar = __Global.IsSyriacCharacter((byte)((theNextNextChar.Value.byteValue()) & (byte)0xFF)) == false;
  }
  else {
    isLastChar = __Global.IsSyriacCharacter((byte)((theNextChar.Value.byteValue()) & (byte)0xFF)) == false;
  }
  newCharParam = new VarParameter<>(UnsignedByte.valueOf((byte)((newChar.Value.byteValue()) & (byte)0xFF)));
  __Global.FixSyriacConsonants((byte)((oldChar.Value.byteValue()) & (byte)0xFF), noConnect, wasNoConnect, isLastChar, newCharParam);
  newChar.Value = UnsignedByte.valueOf((byte)((newCharParam.Value.byteValue()) & (byte)0xFF));
}

	//
	// Helper routine for use with SyriacUnicodeToChar
	// - looks back past any diacritics for the prior consonant
	//   (a space if there is none) and fixes up the new char.
	//
	static void SyriacUnicodeToChar$FixSyriacChar(byte oldChar, byte theNextChar, byte theNextNextChar, @ValueTypeParameter VarParameter<UnsignedByte> newChar, TCharArray ppBuf, int refIndex) {
		// Stays a space (32) when refIndex is 0 or only diacritics come before it, so a leading
		// mark is fixed up against a space.
		byte priorConsonant;
		priorConsonant = 32;
		int i = refIndex;
		// The backward scan starts at refIndex - 1, so the character at refIndex is never used as
		// the prior consonant.
		do {
			--i; 
			if (i < 0)
				break;
			byte testChar = ppBuf.CharAtIndex(i);
			if (!IsSyriacDiacritic((byte)testChar)) {
				priorConsonant = testChar;
				break;
			}		
		} while (true);
		if (IsSyriacDiacritic((byte)oldChar))
		{
			// The callee writes into its own holder, and the result is copied back to newChar
			// afterwards.
			VarParameter<UnsignedByte> _temp_newChar = new VarParameter<>(UnsignedByte.valueOf((byte)(newChar.Value.byteValue() & 0xff))) ;
			FixSyriacDiacriticalMark((byte)priorConsonant, (byte)oldChar, _temp_newChar); 
			newChar.Value = UnsignedByte.valueOf((byte)(_temp_newChar.Value.byteValue() & 0xff)) ;
		}
		else if (IsSyriacConsonant((byte)oldChar))
		{		
			//local variables are needed because we do one "get" and one "set" 
			VarParameter<UnsignedByte> _temp_priorConsonant = new VarParameter<>(UnsignedByte.valueOf((byte)priorConsonant)) ;
			VarParameter<UnsignedByte> _temp_oldChar = new VarParameter<>(UnsignedByte.valueOf((byte)oldChar)) ;
			VarParameter<UnsignedByte> _temp_theNextChar = new VarParameter<>(UnsignedByte.valueOf((byte)theNextChar)) ;
			VarParameter<UnsignedByte> _temp_theNextNextChar = new VarParameter<>(UnsignedByte.valueOf((byte)theNextNextChar)) ;
			VarParameter<UnsignedByte> _temp_newChar = new VarParameter<>(UnsignedByte.valueOf((byte)(newChar.Value.byteValue() & 0xff))) ;
			// The other four values are written back to locals too, but only newChar is visible to
			// the caller.
			SyriacUnicodeToChar$FixSyriacConsonantMark(_temp_priorConsonant, _temp_oldChar, _temp_theNextChar, _temp_theNextNextChar, _temp_newChar); 
			priorConsonant = (byte)(_temp_priorConsonant.Value.byteValue() & 0xff) ;
			oldChar = (byte)(_temp_oldChar.Value.byteValue() & 0xff) ;
			theNextChar = (byte)(_temp_theNextChar.Value.byteValue() & 0xff) ;
			theNextNextChar = (byte)(_temp_theNextNextChar.Value.byteValue() & 0xff) ;
			newChar.Value = UnsignedByte.valueOf((byte)(_temp_newChar.Value.byteValue() & 0xff)) ;
		}
		else 
			newChar.Value = UnsignedByte.valueOf((byte)oldChar);
	}
	
	/**
	 * Maps Greek capital letters to ASCII letters, for example theta to 'Q', xi to 'X', phi to
	 * 'F', chi to 'C', psi to 'Y' and omega to 'W'.
	 */
	static void GreekUnicodeAlphabetToChar(short unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar) 
	{
		// Offset from 913 (U+0391, capital alpha). For example, 937 (omega) becomes case 24 and
		// yields 87 ('W').
		switch (unicodeVal - 913) {
			case 0://913:
				theChar.Value = UnsignedByte.valueOf((byte)65);
				break;
			case 1://914:
				theChar.Value = UnsignedByte.valueOf((byte)66);
				break;
			case 2://915:
				theChar.Value = UnsignedByte.valueOf((byte)71);
				break;
			case 3://916:
				theChar.Value = UnsignedByte.valueOf((byte)68);
				break;
			case 4://917:
				theChar.Value = UnsignedByte.valueOf((byte)69);
				break;
			case 5://918:
				theChar.Value = UnsignedByte.valueOf((byte)90);
				break;
			case 6://919:
				theChar.Value = UnsignedByte.valueOf((byte)72);
				break;
			case 7://920:
			// 1012 (U+03F4, capital theta symbol) maps to 'Q', the same as theta.
			case 1012 - 913:
				theChar.Value = UnsignedByte.valueOf((byte)81);
				break;
			case 8://921:
				theChar.Value = UnsignedByte.valueOf((byte)73);
				break;
			case 9://922:
				theChar.Value = UnsignedByte.valueOf((byte)75);
				break;
			case 10://923:
				theChar.Value = UnsignedByte.valueOf((byte)76);
				break;
			case 11://924:
				theChar.Value = UnsignedByte.valueOf((byte)77);
				break;
			case 12://925:
				theChar.Value = UnsignedByte.valueOf((byte)78);
				break;
			case 13://926:
				theChar.Value = UnsignedByte.valueOf((byte)88);
				break;
			case 14://927:
				theChar.Value = UnsignedByte.valueOf((byte)79);
				break;
			case 15://928:
				theChar.Value = UnsignedByte.valueOf((byte)80);
				break;
			case 16://929:
				theChar.Value = UnsignedByte.valueOf((byte)82);
				break;
			// 930 - not used
			case 18://931:
			// 1017 (U+03F9, capital lunate sigma) maps to 'S', the same as sigma.
			case 1017 - 913:
				theChar.Value = UnsignedByte.valueOf((byte)83);
				break;
			case 19://932:
				theChar.Value = UnsignedByte.valueOf((byte)84);
				break;
			case 20://933:
			// 978 (U+03D2, upsilon with hook symbol) maps to 'U', the same as upsilon.
			case 978 - 913:
				theChar.Value = UnsignedByte.valueOf((byte)85);
				break;
			case 21://934: 
				theChar.Value = UnsignedByte.valueOf((byte)70);
				break;
			case 22://935:
				theChar.Value = UnsignedByte.valueOf((byte)67);
				break;
			case 23://936:
				theChar.Value = UnsignedByte.valueOf((byte)89);
				break;
			case 24://937:
				theChar.Value = UnsignedByte.valueOf((byte)87);
				break;
			// Any other value yields 0. This includes the unassigned 930 and all lowercase
			// letters.
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	}

/**
 * Maps one Greek source value to one output byte in greekChar. Some cases also write one extra
 * byte into sylvanusArray and advance sylvNextIndex by exactly one. The caller must leave room at
 * that index.
 */
public static void GreekUnicodeToChar(short sourceChar, @ValueTypeParameter VarParameter<UnsignedByte> greekChar,
    TCharArray sylvanusArray, @ValueTypeParameter VarParameter<Integer> sylvNextIndex,
    @ValueTypeParameter VarParameter<Boolean> isSylvanus) {
  // The flag is the caller's variable and may still hold true from an earlier call. Clearing it
  // first means only the cases below that set it can return true.
  isSylvanus.Value = false;
  switch (sourceChar) {

    case 884: greekChar.Value = UnsignedByte.valueOf((byte) 47); return;
    case 885: greekChar.Value = UnsignedByte.valueOf((byte) 178); return;
    case 890: greekChar.Value = UnsignedByte.valueOf((byte) 246); return;
    case 894: greekChar.Value = UnsignedByte.valueOf((byte) 59); return;
    // Shares output 47 with 884, 942, 972 and 973, so the byte alone cannot tell these sources
    // apart.
    case 900: greekChar.Value = UnsignedByte.valueOf((byte) 47); return;
    case 901: greekChar.Value = UnsignedByte.valueOf((byte) 206); return;
    case 903: greekChar.Value = UnsignedByte.valueOf((byte) 58); return;

    // accented capitals: character 135 goes in front of the plain letter
    case 902: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 65); return;
    case 904: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 69); return;
    case 905: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 72); return;
    case 906: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 73); return;
    case 908: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 79); return;
    case 910: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 89); return;
    case 911: SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 87); return;

    // The extra byte is written at the index as it was before the increment, then the index moves
    // on. Swapping these two steps would leave a gap and write one slot too far.
    case 912: SetCharAddPlain(sylvanusArray, (byte) 105, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 206); return;

    case 938: SetCharAddPlain(sylvanusArray, (byte) 73, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 172); return;

    case 939: SetCharAddPlain(sylvanusArray, (byte) 89, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 172); return;
    case 940: SetCharAddPlain(sylvanusArray, (byte) 97, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 192); return;
    case 941:  SetCharAddPlain(sylvanusArray, (byte) 101, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 214); return;

    case 942: SetCharAddPlain(sylvanusArray, (byte) 104, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 47); return;

    case 943: SetCharAddPlain(sylvanusArray, (byte) 105, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 214); return;
    case 944:
        SetCharAddPlain(sylvanusArray, (byte) 117, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 206); return;
    // Several sources collapse to one letter, for example 946 and 976 both give 'b'. Converting
    // back cannot recover which one was used.
    case 945: greekChar.Value = UnsignedByte.valueOf((byte) 'a'); return;
    case 946: case 976: greekChar.Value = UnsignedByte.valueOf((byte) 'b'); return;
    case 947: greekChar.Value = UnsignedByte.valueOf((byte) 'g'); return;
    case 948: greekChar.Value = UnsignedByte.valueOf((byte) 'd'); return;
    case 949: case 1013: greekChar.Value = UnsignedByte.valueOf((byte) 'e'); return;
    case 950: greekChar.Value = UnsignedByte.valueOf((byte) 'z'); return;
    case 951: greekChar.Value = UnsignedByte.valueOf((byte) 'h'); return;
    case 952: case 977: greekChar.Value = UnsignedByte.valueOf((byte) 'q'); return;
    case 953: greekChar.Value = UnsignedByte.valueOf((byte) 'i'); return;
    case 954: case 1008: greekChar.Value = UnsignedByte.valueOf((byte) 'k'); return;
    case 955: greekChar.Value = UnsignedByte.valueOf((byte) 'l'); return;
    case 956: greekChar.Value = UnsignedByte.valueOf((byte) 'm'); return;
    case 957: greekChar.Value = UnsignedByte.valueOf((byte) 'n'); return;
    case 958: greekChar.Value = UnsignedByte.valueOf((byte) 'x'); return;
    case 959: greekChar.Value = UnsignedByte.valueOf((byte) 'o'); return;
    case 960: case 982: greekChar.Value = UnsignedByte.valueOf((byte) 'p'); return;
    case 961: case 1009: greekChar.Value = UnsignedByte.valueOf((byte) 'r'); return;
    // Gives 167 with the flag left false, while 994 gives the same 167 with the flag true. Callers
    // must read isSylvanus to tell the two apart.
    case 962: case 1010: greekChar.Value = UnsignedByte.valueOf((byte) 167); return;
    case 963: greekChar.Value = UnsignedByte.valueOf((byte) 's'); return;
    case 964: greekChar.Value = UnsignedByte.valueOf((byte) 't'); return;
    case 965: greekChar.Value = UnsignedByte.valueOf((byte) 'u'); return;
    case 966: case 981: greekChar.Value = UnsignedByte.valueOf((byte) 'f'); return;
    case 967: greekChar.Value = UnsignedByte.valueOf((byte) 'c'); return;
    case 968: greekChar.Value = UnsignedByte.valueOf((byte) 'y'); return;
    case 969: greekChar.Value = UnsignedByte.valueOf((byte) 'w'); return;
    case 970:
      SetCharAddPlain(sylvanusArray, (byte) 105, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 207); return;
    case 971:
      SetCharAddPlain(sylvanusArray, (byte) 117, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 172); return;
    case 972:
      SetCharAddPlain(sylvanusArray, (byte) 111, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 47); return;
    case 973:
      SetCharAddPlain(sylvanusArray, (byte) 117, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 47); return;
    case 974:
      SetCharAddPlain(sylvanusArray, (byte) 119, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 192); return;
    case 979:
      // Follows the accented-capital pattern: 135 is put first, then the plain byte 85.
      SetCharAddPlain(sylvanusArray, (byte) 135, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 85); return;
    case 980:
      SetCharAddPlain(sylvanusArray, (byte) 85, sylvNextIndex.Value); sylvNextIndex.Value++; greekChar.Value = UnsignedByte.valueOf((byte) 151); return;

    // Only 983 and 994 through 1007 set isSylvanus. Every other case returns with it false.
    case 983: greekChar.Value = UnsignedByte.valueOf((byte) 241); isSylvanus.Value = true; return;
    // Four distinct sources map to 252 without the flag, so they are indistinguishable afterwards.
    case 984: case 985: case 990: case 991: greekChar.Value = UnsignedByte.valueOf((byte) 252); return;
    case 986: greekChar.Value = UnsignedByte.valueOf((byte) 130); return;
    case 987: greekChar.Value = UnsignedByte.valueOf((byte) 141); return;
    case 988: case 989: greekChar.Value = UnsignedByte.valueOf((byte) 189); return;
    case 992: case 993: greekChar.Value = UnsignedByte.valueOf((byte) 197); return;
    case 994: greekChar.Value = UnsignedByte.valueOf((byte) 167); isSylvanus.Value = true; return;
    case 995: greekChar.Value = UnsignedByte.valueOf((byte) 234); isSylvanus.Value = true; return;
    case 996: greekChar.Value = UnsignedByte.valueOf((byte) 236); isSylvanus.Value = true; return;
    case 997: greekChar.Value = UnsignedByte.valueOf((byte) 196); isSylvanus.Value = true; return;
    case 998: greekChar.Value = UnsignedByte.valueOf((byte) 86); isSylvanus.Value = true; return;
    case 999: greekChar.Value = UnsignedByte.valueOf((byte) 118); isSylvanus.Value = true; return;
    case 1000: greekChar.Value = UnsignedByte.valueOf((byte) 238); isSylvanus.Value = true; return;
    case 1001: greekChar.Value = UnsignedByte.valueOf((byte) 250); isSylvanus.Value = true; return;
    case 1002: greekChar.Value = UnsignedByte.valueOf((byte) 74); isSylvanus.Value = true; return;
    case 1003: greekChar.Value = UnsignedByte.valueOf((byte) 106); isSylvanus.Value = true; return;
    case 1004: greekChar.Value = UnsignedByte.valueOf((byte) 239); isSylvanus.Value = true; return;
    case 1005: greekChar.Value = UnsignedByte.valueOf((byte) 198); isSylvanus.Value = true; return;
    case 1006: greekChar.Value = UnsignedByte.valueOf((byte) 255); isSylvanus.Value = true; return;
    case 1007: greekChar.Value = UnsignedByte.valueOf((byte) 160); isSylvanus.Value = true; return;

  }

  // anything else is looked up in the plain alphabet table
  VarParameter<UnsignedByte> alphabetChar = new VarParameter<>(UnsignedByte.valueOf((byte) (greekChar.Value.byteValue() & 0xff)));
  // The lookup starts from greekChar's incoming value. The side buffer and its index are not
  // touched on this path, and the flag stays false.
  GreekUnicodeAlphabetToChar(sourceChar, alphabetChar);
  // Copy the lookup result back into the caller's variable.
  greekChar.Value = UnsignedByte.valueOf((byte) (alphabetChar.Value.byteValue() & 0xff));

}
    /**
     * Maps a position within a group of eight code points (0 to 7) to the overstrike byte for an
     * uppercase letter. Any other index yields 0. Every path assigns theChar, so its incoming
     * value never survives.
     */
    static void GreekExtendedUnicodeToChar$SplitUpperCaseCharacters(
            short iIndex, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch (iIndex) {
            case 0: theChar.Value = UnsignedByte.valueOf((byte) 198); return;
            case 1: theChar.Value = UnsignedByte.valueOf((byte) 239); return;
            case 2: theChar.Value = UnsignedByte.valueOf((byte) 220); return;
            case 3: theChar.Value = UnsignedByte.valueOf((byte) 223); return;
            case 4: theChar.Value = UnsignedByte.valueOf((byte) 218); return;
            case 5: theChar.Value = UnsignedByte.valueOf((byte) 221); return;
            case 6: theChar.Value = UnsignedByte.valueOf((byte) 219); return;
            case 7: theChar.Value = UnsignedByte.valueOf((byte) 222); return;
            default: theChar.Value = UnsignedByte.valueOf((byte) 0); return;
        }
    }

    /**
     * Same index rule as the uppercase table. The lowercase groups based at 0x65 and 0x69 use this
     * table.
     */
    static void GreekExtendedUnicodeToChar$SplitNarrowOverstrikeCharacters(
            short iIndex, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch (iIndex) {
            case 0: theChar.Value = UnsignedByte.valueOf((byte) 250); return;
            case 1: theChar.Value = UnsignedByte.valueOf((byte) 251); return;
            case 2: theChar.Value = UnsignedByte.valueOf((byte) 187); return;
            case 3: theChar.Value = UnsignedByte.valueOf((byte) 173); return;
            case 4: theChar.Value = UnsignedByte.valueOf((byte) 166); return;
            case 5: theChar.Value = UnsignedByte.valueOf((byte) 188); return;
            case 6: theChar.Value = UnsignedByte.valueOf((byte) 165); return;
            case 7: theChar.Value = UnsignedByte.valueOf((byte) 208); return;
            default: theChar.Value = UnsignedByte.valueOf((byte) 0); return;
        }
    }

    /**
     * Same index rule. The lowercase groups based at 0x68, 0x6F and 0x75 use this table.
     */
    static void GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters(
            short iIndex, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch (iIndex) {
            case 0: theChar.Value = UnsignedByte.valueOf((byte) 106); return;
            case 1: theChar.Value = UnsignedByte.valueOf((byte) 74); return;
            case 2: theChar.Value = UnsignedByte.valueOf((byte) 163); return;
            case 3: theChar.Value = UnsignedByte.valueOf((byte) 164); return;
            case 4: theChar.Value = UnsignedByte.valueOf((byte) 193); return;
            case 5: theChar.Value = UnsignedByte.valueOf((byte) 162); return;
            case 6: theChar.Value = UnsignedByte.valueOf((byte) 170); return;
            case 7: theChar.Value = UnsignedByte.valueOf((byte) 176); return;
            default: theChar.Value = UnsignedByte.valueOf((byte) 0); return;
        }
    }

    /**
     * Same index rule. The lowercase groups based at 0x61 and 0x77 use this table.
     */
    static void GreekExtendedUnicodeToChar$SplitWideOverstrikeCharacters(
            short iIndex, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch (iIndex) {
            case 0: theChar.Value = UnsignedByte.valueOf((byte) 238); return;
            case 1: theChar.Value = UnsignedByte.valueOf((byte) 240); return;
            case 2: theChar.Value = UnsignedByte.valueOf((byte) 225); return;
            case 3: theChar.Value = UnsignedByte.valueOf((byte) 177); return;
            case 4: theChar.Value = UnsignedByte.valueOf((byte) 224); return;
            case 5: theChar.Value = UnsignedByte.valueOf((byte) 226); return;
            case 6: theChar.Value = UnsignedByte.valueOf((byte) 161); return;
            case 7: theChar.Value = UnsignedByte.valueOf((byte) 209); return;
            default: theChar.Value = UnsignedByte.valueOf((byte) 0); return;
        }
    }

    /**
     * Covers 7936 to 8047 (0x1F00 to 0x1F6F) in blocks of eight that alternate between lowercase
     * and uppercase. One byte is written to theChars at newIndex, and the other is left in theChar
     * for the caller. newIndex always advances by exactly one.
     */
    static void GreekExtendedUnicodeToChar$SplitOverstrikeGreek(
            short unicodeVal,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar,
            TCharArray theChars,
            @ValueTypeParameter VarParameter<Integer> newIndex) {
        // Example: 7937 writes 0x61 at newIndex, and theChar gets entry 1 of the wide table.
        // Values below 7936 also land here, with a negative index, so theChar becomes 0 while 0x61
        // is still written.
        if (unicodeVal <= 7943) {
            SetCharAddPlain(theChars, (byte) 0x61, newIndex.Value);
            // The table routines write through a VarParameter. theChar is boxed, passed in, and
            // the result is copied back into theChar.
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitWideOverstrikeCharacters((short) (unicodeVal - 7936), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 7951) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            // Example: 7945 gives index 1. Entry 1 of the uppercase table is written to theChars,
            // and theChar becomes 0x41 afterwards.
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (unicodeVal - 7944), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            // Uppercase blocks reverse the lowercase order: the overstrike byte is written first
            // and the base letter is handed back in theChar. This assignment must follow the table
            // lookup, because theChar holds the looked-up byte until the next line overwrites it.
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x41);
        }
        else if (unicodeVal <= 7959) {
            // Lowercase blocks write the ASCII base letter first, then leave the overstrike byte
            // in theChar.
            SetCharAddPlain(theChars, (byte) 0x65, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitNarrowOverstrikeCharacters((short) (unicodeVal - 7952), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 7967) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (unicodeVal - 7960), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x45);
        }
        else if (unicodeVal <= 7975) {
            SetCharAddPlain(theChars, (byte) 0x68, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short) (unicodeVal - 7968), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 7983) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (unicodeVal - 7976), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x48);
        }
        else if (unicodeVal <= 7991) {
            SetCharAddPlain(theChars, (byte) 0x69, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitNarrowOverstrikeCharacters((short) (unicodeVal - 7984), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 7999) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (unicodeVal - 7992), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x49);
        }
        else if (unicodeVal <= 8007) {
            SetCharAddPlain(theChars, (byte) 0x6F, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short) (unicodeVal - 8000), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 8015) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (unicodeVal - 8008), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x4F);
        }
        else if (unicodeVal <= 8023) {
            SetCharAddPlain(theChars, (byte) 0x75, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short) (unicodeVal - 8016), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 8031) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (unicodeVal - 8024), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x55);
        }
        else if (unicodeVal <= 8039) {
            SetCharAddPlain(theChars, (byte) 0x77, newIndex.Value);
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitWideOverstrikeCharacters((short) (unicodeVal - 8032), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
        }
        else if (unicodeVal <= 8047) {
            VarParameter charBox = new VarParameter<>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xFF)));
            GreekExtendedUnicodeToChar$SplitUpperCaseCharacters((short) (unicodeVal - 8040), charBox);
            theChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charBox.Value).byteValue() & 0xFF));
            SetCharAddPlain(theChars, (byte) (theChar.Value.byteValue() & 0xFF), newIndex.Value);
            theChar.Value = UnsignedByte.valueOf((byte) 0x57);
        }
        // This also runs when unicodeVal is above 8047. In that case no branch matched, nothing
        // was written and theChar is unchanged, yet the index still moves on.
        newIndex.Value = (int) (newIndex.Value + 1);
    }

    /**
     * Covers 8048 to 8061 (0x1F70 to 0x1F7D), which come in pairs. Each pair shares one lowercase
     * base letter, which is written at newIndex, while theChar receives one of two accent bytes.
     * newIndex advances by one in every case.
     */
    static void GreekExtendedUnicodeToChar$SplitSimpleAccent(
            short unicodeVal,
            @ValueTypeParameter VarParameter<UnsignedByte> theChar,
            TCharArray theChars,
            @ValueTypeParameter VarParameter<Integer> newIndex) {
        switch (unicodeVal) {
            // In each pair, the even code point takes the first byte and the odd one takes the
            // second.
            case 8048: case 8049:
                SetCharAddPlain(theChars, (byte) 0x61, newIndex.Value);
                if (unicodeVal == 8048) theChar.Value = UnsignedByte.valueOf((byte) 200);
                else theChar.Value = UnsignedByte.valueOf((byte) 192);
                break;
            case 8050: case 8051:
                SetCharAddPlain(theChars, (byte) 0x65, newIndex.Value);
                if (unicodeVal == 8050) theChar.Value = UnsignedByte.valueOf((byte) 199);
                else theChar.Value = UnsignedByte.valueOf((byte) 214);
                break;
            case 8052: case 8053:
                SetCharAddPlain(theChars, (byte) 0x68, newIndex.Value);
                // Accent byte pairs are shared by base letter. 0x61 and 0x77 use 200/192, 0x65 and
                // 0x69 use 199/214, and 0x68, 0x6F and 0x75 use 92/47. This follows the same
                // grouping as the wide, narrow and medium tables.
                if (unicodeVal == 8052) theChar.Value = UnsignedByte.valueOf((byte) 92);
                else theChar.Value = UnsignedByte.valueOf((byte) 47);
                break;
            case 8054: case 8055:
                SetCharAddPlain(theChars, (byte) 0x69, newIndex.Value);
                if (unicodeVal == 8054) theChar.Value = UnsignedByte.valueOf((byte) 199);
                else theChar.Value = UnsignedByte.valueOf((byte) 214);
                break;
            case 8056: case 8057:
                SetCharAddPlain(theChars, (byte) 0x6F, newIndex.Value);
                if (unicodeVal == 8056) theChar.Value = UnsignedByte.valueOf((byte) 92);
                else theChar.Value = UnsignedByte.valueOf((byte) 47);
                break;
            case 8058: case 8059:
                SetCharAddPlain(theChars, (byte) 0x75, newIndex.Value);
                if (unicodeVal == 8058) theChar.Value = UnsignedByte.valueOf((byte) 92);
                else theChar.Value = UnsignedByte.valueOf((byte) 47);
                break;
            case 8060: case 8061:
                SetCharAddPlain(theChars, (byte) 0x77, newIndex.Value);
                if (unicodeVal == 8060) theChar.Value = UnsignedByte.valueOf((byte) 200);
                else theChar.Value = UnsignedByte.valueOf((byte) 192);
                break;
            // Nothing is written to theChars here, but theChar is cleared to 0, unlike the
            // fall-through in the overstrike routine.
            default:
                theChar.Value = UnsignedByte.valueOf((byte) 0);
                break;
        }
        // This also advances after the default case, even though theChars received no byte at
        // newIndex.
        newIndex.Value = (int) (newIndex.Value + 1);
    }
  // The helpers below split extended Greek characters into a base byte and an accent or iota byte,
  // using a lookup by index.
  static void GreekExtendedUnicodeToChar$SplitWideSimpleAccents(short iIndex,
      @ValueTypeParameter VarParameter<UnsignedByte> theChar,
      @ValueTypeParameter VarParameter<UnsignedByte> theIota) {
    // Every index sets both outputs. Indices 3 and 5, and any value outside 0 to 7, give a base
    // byte of 0, so callers must treat 0 as having no base byte.
    switch (iIndex) {
    case 0: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xb4);
      break;
    }
    case 1: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xe7);
      break;
    }
    case 2: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xc8);
      break;
    }
    case 3: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 4: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xc0);
      break;
    }
    case 5: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 6: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xd7);
      break;
    }
    case 7: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xd7);
    } break;
    default: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
    // A second switch over the same index picks the iota byte. Only indices 2, 3, 4 and 7 get one,
    // so all other indices, including out-of-range ones, get 0.
    switch (iIndex) {
    case 2:
    case 3:
    case 4:
    case 7: {
      theIota.Value = UnsignedByte.valueOf((byte) 0xf6);
      break;
    }
    default: {
      theIota.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
  }

  /**
   * Indices 0 and 1 have no case here and fall to the default. They give 0 for both outputs,
   * unlike in the wide-accent helper.
   */
  static void GreekExtendedUnicodeToChar$SplitEtaSimpleAccents(short iIndex,
      @ValueTypeParameter VarParameter<UnsignedByte> theChar,
      @ValueTypeParameter VarParameter<UnsignedByte> theIota) {
    switch (iIndex) {
    case 2: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x5c);
      break;
    }
    case 3: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 4: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x2f);
      break;
    }
    case 5: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 6: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x76);
      break;
    }
    case 7: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x76);
      break;
    }
    default: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
    // The iota uses the same index set as the wide-accent helper: only 2, 3, 4 and 7 get a nonzero
    // iota byte.
    switch (iIndex) {
    case 2:
    case 3:
    case 4:
    case 7: {
      theIota.Value = UnsignedByte.valueOf((byte) 0xaf);
      break;
    }
    default: {
      theIota.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
  }

  /**
   * This helper has no iota output and sets only the base byte. Indices 4 and 5, and values
   * outside 0 to 7, give 0.
   */
  static void GreekExtendedUnicodeToChar$SplitUpsilonSimpleAccents(short iIndex,
      @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
    switch (iIndex) {
    case 0: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xa0);
      break;
    }
    case 1: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xff);
      break;
    }
    case 2: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xb7);
      break;
    }
    case 3: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xce);
      break;
    }
    case 4:
    case 5: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 6: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x76);
      break;
    }
    case 7: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xe3);
      break;
    }
    default: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
  }

  /**
   * This helper uses the same bytes as the upsilon helper for indices 2, 3 and 7. Only indices 0,
   * 1 and 6 differ.
   */
  static void GreekExtendedUnicodeToChar$SplitIotaSimpleAccents(short iIndex,
      @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
    switch (iIndex) {
    case 0: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xa8);
      break;
    }
    case 1: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xe4);
      break;
    }
    case 2: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xb7);
      break;
    }
    case 3: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xce);
      break;
    }
    case 4:
    case 5: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
      break;
    }
    case 6: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xc3);
      break;
    }
    case 7: {
      theChar.Value = UnsignedByte.valueOf((byte) 0xe3);
      break;
    }
    default: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
  }

  /**
   * Only indices 0 to 3 are mapped here, and every other index gives 0.
   */
  static void GreekExtendedUnicodeToChar$SplitSimpleUpperCase(short iIndex,
      @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
    switch (iIndex) {
    case 0: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x9f);
      break;
    }
    case 1: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x9c);
      break;
    }
    case 2: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x8e);
      break;
    }
    case 3: {
      theChar.Value = UnsignedByte.valueOf((byte) 0x87);
      break;
    }
    default: {
      theChar.Value = UnsignedByte.valueOf((byte) 0);
    } break;
    }
  }

/*
 * Converts Greek extended code points from U+1F80 upward into characters,
 * splitting iota-subscript, accented and overstrike forms into base letters
 * plus marks.
 */
static void GreekExtendedUnicodeToChar$SplitIotaSubscript(short unicodeVal, 
                                                          @ValueTypeParameter VarParameter<UnsignedByte> theChar, 
                                                          TCharArray theChars, 
                                                          @ValueTypeParameter VarParameter<Integer> newIndex)
{
	// Zero means no iota. It stays zero unless a wide or eta accent splitter sets it, so the 0
	// test after those calls depends on this start value.
	byte theIota = 0;
	// Range 8064 to 8071: the base goes at newIndex and the split mark at newIndex + 1, so the
	// index advances by 2. The fixed trailing mark is returned in theChar. For example, 8066
	// passes offset 8066 - 8064 = 2 to the splitter.
	if (unicodeVal <= 8071)
	{
		SetCharAddPlain(theChars, (byte)97, newIndex.Value.intValue());
		// The helper updates its argument in place, so the current char is wrapped in a fresh
		// holder and read back afterwards.
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitWideOverstrikeCharacters((short)(unicodeVal - 8064), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue() + 1);
		theChars.SetCharAtIndex(theChar.Value.byteValue(), newIndex.Value.intValue() + 1);
		theChar.Value = UnsignedByte.valueOf((byte)246);
		newIndex.Value = newIndex.Value.intValue() + 2;
	}
	else if (unicodeVal <= 8079)
		theChar.Value = UnsignedByte.valueOf((byte)0);
	else if (unicodeVal <= 8087)
	{
		SetCharAddPlain(theChars, (byte)104, newIndex.Value.intValue());
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short)(unicodeVal - 8080), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue() + 1);
		theChar.Value = UnsignedByte.valueOf((byte)175);
		newIndex.Value = newIndex.Value.intValue() + 2;
	}
	else if (unicodeVal <= 8095)
		theChar.Value = UnsignedByte.valueOf((byte)0);
	else if (unicodeVal <= 8103)
	{
		SetCharAddPlain(theChars, (byte)119, newIndex.Value.intValue());
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short)(unicodeVal - 8096), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue() + 1);
		theChar.Value = UnsignedByte.valueOf((byte)246);
		newIndex.Value = newIndex.Value.intValue() + 2;
	}
	else if (unicodeVal <= 8095)
		theChar.Value = UnsignedByte.valueOf((byte)0);
	else if (unicodeVal <= 8103)
	{
		SetCharAddPlain(theChars, (byte)119, newIndex.Value.intValue());
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short)(unicodeVal - 8096), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue() + 1);
		theChar.Value = UnsignedByte.valueOf((byte)246);
		newIndex.Value = newIndex.Value.intValue() + 2;
	}
	else if (unicodeVal <= 8111)
		theChar.Value = UnsignedByte.valueOf((byte)0);
	else if (unicodeVal <= 8119)
	{
		// Range 8112 to 8119: one base byte is written first. Then there are three outcomes. If
		// the accent splitter gives no char, the iota byte alone becomes the last byte. If it
		// gives a char and an iota, the char is written and the iota is returned. If it gives a
		// char without an iota, that char is returned and the index moved only once.
		SetCharAddPlain(theChars, (byte)97, newIndex.Value.intValue());
		newIndex.Value = newIndex.Value.intValue() + 1;
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		VarParameter<UnsignedByte> iotaParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theIota));
		GreekExtendedUnicodeToChar$SplitWideSimpleAccents((short)(unicodeVal - 8112), charParam, iotaParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		theIota = iotaParam.Value.byteValue();
		if (theChar.Value.byteValue() == 0)
		{
			theChar.Value = UnsignedByte.valueOf(theIota);
		}
		else if (theIota != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf(theIota);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else if (unicodeVal <= 8124)
	{
		// Upper-case forms: the helper's mark is written ahead of a fixed capital byte. If the
		// helper gives 0, nothing is written and 0 is returned, so the index stays where it was.
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitSimpleUpperCase((short)(unicodeVal - 8120), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		if (theChar.Value.byteValue() != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf((byte)65);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else if (unicodeVal <= 8129)
	{
		switch (unicodeVal - 8125)
		{
			case 0://8125 
				theChar.Value = UnsignedByte.valueOf((byte)106);
				break;
			case 1://8126
				theChar.Value = UnsignedByte.valueOf((byte)246);
				break;
			case 2://8127
				theChar.Value = UnsignedByte.valueOf((byte)106);
				break;
			case 3://8128
				theChar.Value = UnsignedByte.valueOf((byte)118);
				break;
			case 4://8129
				theChar.Value = UnsignedByte.valueOf((byte)227);
				break;
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	}
	else if (unicodeVal <= 8135)
	{
		// Same three-way outcome as the 8112 range, with a different base byte and the eta accent
		// splitter.
		SetCharAddPlain(theChars, (byte)104, newIndex.Value.intValue());
		newIndex.Value = newIndex.Value.intValue() + 1;
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		VarParameter<UnsignedByte> iotaParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theIota));
		GreekExtendedUnicodeToChar$SplitEtaSimpleAccents((short)(unicodeVal - 8128), charParam, iotaParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		theIota = iotaParam.Value.byteValue();
		if (theChar.Value.byteValue() == 0)
		{
			theChar.Value = UnsignedByte.valueOf(theIota);
		}
		else if (theIota != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf(theIota);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else if (unicodeVal <= 8143)
	{
		// Handles 8136 to 8143. Code points 8136 to 8139 write the varia (142) or oxia (135) mark
		// and return capital E or H, advancing by 1. Code point 8140 reaches the default and gives 0.
		switch (unicodeVal - 8135)
		{
			case 1://8136
			case 2:
				if (unicodeVal == 8136)
				{
					SetCharAddPlain(theChars, (byte)(142), newIndex.Value.intValue());
				}
				else
				{
					SetCharAddPlain(theChars, (byte)(135), newIndex.Value.intValue());
				}
				theChar.Value = UnsignedByte.valueOf((byte)69);
				newIndex.Value = newIndex.Value.intValue() + 1;
				break;
			case 3://8138
			case 4:
				if (unicodeVal == 8138)
				{
					SetCharAddPlain(theChars, (byte)(142), newIndex.Value.intValue());
				}
				else
				{
					SetCharAddPlain(theChars, (byte)(135), newIndex.Value.intValue());
				}
				theChar.Value = UnsignedByte.valueOf((byte)72);
				newIndex.Value = newIndex.Value.intValue() + 1;
				break;
			case 6://8141
				theChar.Value = UnsignedByte.valueOf((byte)220);
				break;
			case 7://8142
				theChar.Value = UnsignedByte.valueOf((byte)218);
				break;
			case 8://8143
				theChar.Value = UnsignedByte.valueOf((byte)219);
				break;
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	}
	else if (unicodeVal <= 8151)
	{
		// The base is written and the index advanced. The splitter's result is then the last byte,
		// and no iota is involved.
		SetCharAddPlain(theChars, (byte)105, newIndex.Value.intValue());
		newIndex.Value = newIndex.Value.intValue() + 1;
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitIotaSimpleAccents((short)(unicodeVal - 8144), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
	}
	else if (unicodeVal <= 8156)
	{
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitSimpleUpperCase((short)(unicodeVal - 8152), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		if (theChar.Value.byteValue() != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf((byte)73);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else if (unicodeVal <= 8159)
		switch (unicodeVal)
		{
			case 8157:
				theChar.Value = UnsignedByte.valueOf((byte)223);
				break;
			case 8158:
				theChar.Value = UnsignedByte.valueOf((byte)221);
				break;
			case 8159:
				theChar.Value = UnsignedByte.valueOf((byte)222);
				break;
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	else if (unicodeVal <= 8167)
	{
		// 8164 and 8165 share a fixed base byte and differ only in the mark returned after it.
		if (unicodeVal == 8164 || (unicodeVal == 8165))
		{
			SetCharAddPlain(theChars, (byte)114, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			if (unicodeVal == 8164)
			{
				theChar.Value = UnsignedByte.valueOf((byte)106);
			}
			else
			{
				theChar.Value = UnsignedByte.valueOf((byte)74);
			}
		}
		else
		{
			// The other code points in 8160 to 8167 use the upsilon splitter, with offsets 0 to 7
			// from 8160.
			SetCharAddPlain(theChars, (byte)117, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
			GreekExtendedUnicodeToChar$SplitUpsilonSimpleAccents((short)(unicodeVal - 8160), charParam);
			theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		}
	}
	else if (unicodeVal <= 8171)
	{
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitSimpleUpperCase((short)(unicodeVal - 8168), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		if (theChar.Value.byteValue() != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf((byte)85);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else if (unicodeVal <= 8177)
		switch (unicodeVal - 8172)
		{
			case 0://8172
				SetCharAddPlain(theChars, (byte)(239), newIndex.Value.intValue());
				theChar.Value = UnsignedByte.valueOf((byte)82);
				newIndex.Value = newIndex.Value.intValue() + 1;
				break;
			case 1://8173
				theChar.Value = UnsignedByte.valueOf((byte)145);
				break;
			case 2://8174
				theChar.Value = UnsignedByte.valueOf((byte)138);
				break;
			case 3://8175
				theChar.Value = UnsignedByte.valueOf((byte)142);
				break;
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	else if (unicodeVal <= 8183)
	{
		// Range 8178 to 8183: same three-way base, char and iota outcome as the 8112 range. The
		// offset runs 2 to 7 from 8176.
		SetCharAddPlain(theChars, (byte)119, newIndex.Value.intValue());
		newIndex.Value = newIndex.Value.intValue() + 1;
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		VarParameter<UnsignedByte> iotaParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theIota));
		GreekExtendedUnicodeToChar$SplitWideSimpleAccents((short)(unicodeVal - 8176), charParam, iotaParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		theIota = iotaParam.Value.byteValue();
		if (theChar.Value.byteValue() == 0)
		{
			theChar.Value = UnsignedByte.valueOf(theIota);
		}
		else if (theIota != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf(theIota);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else
	{
		// This branch has no upper bound. 8188 and every value past 8190 reach the default and
		// give 0.
		switch (unicodeVal - 8184)
		{
			case 0:
			case 1:
				if (unicodeVal == 8184)
				{
					SetCharAddPlain(theChars, (byte)(142), newIndex.Value.intValue());
				}
				else
				{
					SetCharAddPlain(theChars, (byte)(135), newIndex.Value.intValue());
				}
				theChar.Value = UnsignedByte.valueOf((byte)79);
				newIndex.Value = newIndex.Value.intValue() + 1;
				break;
			case 2:
			case 3:
				if (unicodeVal == 8186)
				{
					SetCharAddPlain(theChars, (byte)(142), newIndex.Value.intValue());
				}
				else
				{
					SetCharAddPlain(theChars, (byte)(135), newIndex.Value.intValue());
				}
				theChar.Value = UnsignedByte.valueOf((byte)87);
				newIndex.Value = newIndex.Value.intValue() + 1;
				break;
			case 5://8189
				theChar.Value = UnsignedByte.valueOf((byte)135);
				break;
			case 6://8190
				theChar.Value = UnsignedByte.valueOf((byte)74);
				break;
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	}
}

/**
 * Routes a Greek extended code point to one of three splitters by range: up to 8047 (U+1F6F), 8048
 * to 8061 (U+1F70 to U+1F7D), and everything above. No lower bound is checked, so any smaller
 * value takes the first route.
 */
static void GreekExtendedUnicodeToChar(short unicodeVal, 
                                       @ValueTypeParameter VarParameter<UnsignedByte> theChar, 
                                       TCharArray theChars, 
                                       @ValueTypeParameter VarParameter<Integer> newIndex)
{
	// The splitter works on these local copies, and they are copied back at the end. The caller's
	// theChar and newIndex change only once the whole split has run.
	VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
	VarParameter<Integer> indexParam = new VarParameter<Integer>(Integer.valueOf(newIndex.Value.intValue()));
	if (unicodeVal <= 8047)
		GreekExtendedUnicodeToChar$SplitOverstrikeGreek((short)(unicodeVal), charParam, theChars, indexParam);
	else if (unicodeVal <= 8061)
		GreekExtendedUnicodeToChar$SplitSimpleAccent((short)(unicodeVal), charParam, theChars, indexParam);
	else
		GreekExtendedUnicodeToChar$SplitIotaSubscript((short)(unicodeVal), charParam, theChars, indexParam);
	theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
	newIndex.Value = indexParam.Value.intValue();
}

    // Maps an uncial Unicode code point to its byte in the font encoding, writing the result into the
    // output parameter. Code points without a mapping give 0.
    static void UncialUnicodeToChar(short unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        // The parameter is a signed short, so code points from 0x8000 up arrive as negative values
        // and always reach the default. Every case constant here is below 0x7fff, so it fits a
        // short without a cast.
        switch (unicodeVal) {
            // Cases come in pairs: the even code point maps to an uppercase ASCII letter and the
            // next odd one to the same letter in lowercase. Each case returns at once, so no case
            // falls into the next, and case order does not change results.
            case 0x2c80:
                theChar.Value = UnsignedByte.valueOf((byte) 'A');
                return;
            case 0x2c81:
                theChar.Value = UnsignedByte.valueOf((byte) 'a');
                return;
            case 0x2c82:
                theChar.Value = UnsignedByte.valueOf((byte) 'B');
                return;
            case 0x2c83:
                theChar.Value = UnsignedByte.valueOf((byte) 'b');
                return;
            case 0x2c84:
                theChar.Value = UnsignedByte.valueOf((byte) 'G');
                return;
            case 0x2c85:
                theChar.Value = UnsignedByte.valueOf((byte) 'g');
                return;
            case 0x2c86:
                theChar.Value = UnsignedByte.valueOf((byte) 'D');
                return;
            case 0x2c87:
                theChar.Value = UnsignedByte.valueOf((byte) 'd');
                return;
            case 0x2c88:
                theChar.Value = UnsignedByte.valueOf((byte) 'E');
                return;
            case 0x2c89:
                theChar.Value = UnsignedByte.valueOf((byte) 'e');
                return;
            // 0x2c8a and 0x2c8b have no case, so they fall through to the default and give 0.
            case 0x2c8c:
                theChar.Value = UnsignedByte.valueOf((byte) 'Z');
                return;
            case 0x2c8d:
                theChar.Value = UnsignedByte.valueOf((byte) 'z');
                return;
            case 0x2c8e:
                theChar.Value = UnsignedByte.valueOf((byte) 'H');
                return;
            case 0x2c8f:
                theChar.Value = UnsignedByte.valueOf((byte) 'h');
                return;
            case 0x2c90:
                theChar.Value = UnsignedByte.valueOf((byte) 'Q');
                return;
            case 0x2c91:
                theChar.Value = UnsignedByte.valueOf((byte) 'q');
                return;
            case 0x2c92:
                theChar.Value = UnsignedByte.valueOf((byte) 'I');
                return;
            case 0x2c93:
                theChar.Value = UnsignedByte.valueOf((byte) 'i');
                return;
            case 0x2c94:
                theChar.Value = UnsignedByte.valueOf((byte) 'K');
                return;
            case 0x2c95:
                theChar.Value = UnsignedByte.valueOf((byte) 'k');
                return;
            case 0x2c96:
                theChar.Value = UnsignedByte.valueOf((byte) 'L');
                return;
            case 0x2c97:
                theChar.Value = UnsignedByte.valueOf((byte) 'l');
                return;
            case 0x2c98:
                theChar.Value = UnsignedByte.valueOf((byte) 'M');
                return;
            case 0x2c99:
                theChar.Value = UnsignedByte.valueOf((byte) 'm');
                return;
            case 0x2c9a:
                theChar.Value = UnsignedByte.valueOf((byte) 'N');
                return;
            case 0x2c9b:
                theChar.Value = UnsignedByte.valueOf((byte) 'n');
                return;
            case 0x2c9c:
                theChar.Value = UnsignedByte.valueOf((byte) 'X');
                return;
            case 0x2c9d:
                theChar.Value = UnsignedByte.valueOf((byte) 'x');
                return;
            case 0x2c9e:
                theChar.Value = UnsignedByte.valueOf((byte) 'O');
                return;
            case 0x2c9f:
                theChar.Value = UnsignedByte.valueOf((byte) 'o');
                return;
            case 0x2ca0:
                theChar.Value = UnsignedByte.valueOf((byte) 'P');
                return;
            case 0x2ca1:
                theChar.Value = UnsignedByte.valueOf((byte) 'p');
                return;
            case 0x2ca2:
                theChar.Value = UnsignedByte.valueOf((byte) 'R');
                return;
            case 0x2ca3:
                theChar.Value = UnsignedByte.valueOf((byte) 'r');
                return;
            case 0x2ca4:
                theChar.Value = UnsignedByte.valueOf((byte) 'S');
                return;
            case 0x2ca5:
                theChar.Value = UnsignedByte.valueOf((byte) 's');
                return;
            case 0x2ca6:
                theChar.Value = UnsignedByte.valueOf((byte) 'T');
                return;
            case 0x2ca7:
                theChar.Value = UnsignedByte.valueOf((byte) 't');
                return;
            case 0x2ca8:
                theChar.Value = UnsignedByte.valueOf((byte) 'U');
                return;
            case 0x2ca9:
                theChar.Value = UnsignedByte.valueOf((byte) 'u');
                return;
            case 0x2caa:
                theChar.Value = UnsignedByte.valueOf((byte) 'F');
                return;
            case 0x2cab:
                theChar.Value = UnsignedByte.valueOf((byte) 'f');
                return;
            case 0x2cac:
                theChar.Value = UnsignedByte.valueOf((byte) 'C');
                return;
            case 0x2cad:
                theChar.Value = UnsignedByte.valueOf((byte) 'c');
                return;
            case 0x2cae:
                theChar.Value = UnsignedByte.valueOf((byte) 'Y');
                return;
            case 0x2caf:
                theChar.Value = UnsignedByte.valueOf((byte) 'y');
                return;
            case 0x2cb0:
                theChar.Value = UnsignedByte.valueOf((byte) 'W');
                return;
            case 0x2cb1:
                theChar.Value = UnsignedByte.valueOf((byte) 'w');
                return;
            // Values above 127 do not fit Java's signed byte, so the cast wraps them; 241 is
            // stored as -15 with the same bit pattern 0xF1. Keep the cast when adding codes in the
            // 128 to 255 range.
            case 0x2ce4:
                theChar.Value = UnsignedByte.valueOf((byte) 241);
                return;
            case 0x2ce8:
                theChar.Value = UnsignedByte.valueOf((byte) 245);
                return;
            case 0x2ce9:
                theChar.Value = UnsignedByte.valueOf((byte) 130);
                return;
            // No case maps to 0, so a result of 0 always means "no mapping" and callers can test
            // for it. Adding a case that yields 0 would break that.
            default:
                theChar.Value = UnsignedByte.valueOf((byte) 0);
                return;
        }
    }

    /**
     * Maps a Unicode code point to its byte in the manuscript font through theChar, which is
     * always assigned. Any code point not listed, such as small delta 948, gives 0.
     */
    /**
     * The Rosetta byte for a code point, the reverse of RosettaCharToUnicodeValue, or 0 when the
     * font has none. Where several bytes give the same code point the first is taken, and a
     * diacritic is then fitted by CorrectRosettaOverstrike to the character before newIndex.
     */
    static void UnicodeToRosettaChar(int unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> newIndex) {
        int code;
        switch (unicodeVal) {
            case 183:
                code = 225;
                break;
            case 222:
                code = 253;
                break;
            case 240:
                code = 153;
                break;
            case 248:
                code = 175;
                break;
            case 254:
                code = 169;
                break;
            case 305:
                code = 246;
                break;
            case 322:
                code = 194;
                break;
            case 601:
                code = 171;
                break;
            case 702:
                code = 199;
                break;
            case 703:
                code = 123;
                break;
            case 761:
                code = 239;
                break;
            case 762:
                code = 184;
                break;
            case 763:
                code = 198;
                break;
            case 764:
                code = 185;
                break;
            case 768:
                code = 143;
                break;
            case 769:
                code = 131;
                break;
            case 770:
                code = 148;
                break;
            case 771:
                code = 132;
                break;
            case 772:
                code = 128;
                break;
            case 774:
                code = 149;
                break;
            case 775:
                code = 160;
                break;
            case 776:
                code = 134;
                break;
            case 778:
                code = 129;
                break;
            case 780:
                code = 158;
                break;
            case 798:
                code = 186;
                break;
            case 803:
                code = 189;
                break;
            case 807:
                code = 130;
                break;
            case 814:
                code = 238;
                break;
            case 815:
                code = 181;
                break;
            case 817:
                code = 197;
                break;
            case 837:
                code = 240;
                break;
            case 855:
                code = 136;
                break;
            case 861:
                code = 133;
                break;
            case 862:
                code = 154;
                break;
            case 952:
                code = 245;
                break;
            case 7476:
                code = 166;
                break;
            case 7490:
                code = 187;
                break;
            case 7491:
                code = 176;
                break;
            case 7497:
                code = 164;
                break;
            case 7506:
                code = 165;
                break;
            case 7509:
                code = 162;
                break;
            case 8258:
                code = 224;
                break;
            case 8592:
                code = 248;
                break;
            case 8593:
                code = 179;
                break;
            case 8594:
                code = 249;
                break;
            case 8595:
                code = 178;
                break;
            case 9696:
                code = 218;
                break;
            case 9758:
                code = 177;
                break;
            case 10794:
                code = 214;
                break;
            default:
                code = 0;
                break;
        }
        theChar.Value = UnsignedByte.valueOf((byte) code);
        if (code != 0 && newIndex.Value > 0 && IsRosettaOverstrike((byte) code)) {
            VarParameter<UnsignedByte> prevChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChars.CharAtIndex(newIndex.Value - 1)));
            CorrectRosettaOverstrike(prevChar, theChar);
        }
    }

    static void UnicodeToManuscriptChar(int UnicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        switch (UnicodeVal) {
            case 945:   // Alpha
                // Casting values above 127 to byte keeps the same 8-bit pattern, so 135 is stored
                // as bit pattern 0x87.
                theChar.Value = UnsignedByte.valueOf((byte) 135);
                break;

            case 946:   // Beta
                theChar.Value = UnsignedByte.valueOf((byte) 138);
                break;

            case 947:   // Gamma
                theChar.Value = UnsignedByte.valueOf((byte) 145);
                break;

            case 949:   // Epsilon
                theChar.Value = UnsignedByte.valueOf((byte) 142);
                break;

            case 952:   // Theta
                theChar.Value = UnsignedByte.valueOf((byte) 149);
                break;

            case 953:   // Iota
                theChar.Value = UnsignedByte.valueOf((byte) 146);
                break;

            case 955:   // Lambda
                theChar.Value = UnsignedByte.valueOf((byte) 154);
                break;

            case 956:   // Mu
                theChar.Value = UnsignedByte.valueOf((byte) 158);
                break;

            case 959:   // Omicron
                theChar.Value = UnsignedByte.valueOf((byte) 151);
                break;

            case 960:   // Pi
                theChar.Value = UnsignedByte.valueOf((byte) 137);
                break;

            case 961:   // Rho
                theChar.Value = UnsignedByte.valueOf((byte) 144);
                break;

            case 962:   // Final Sigma
                theChar.Value = UnsignedByte.valueOf((byte) 148);
                break;

            case 964:   // Tau
                theChar.Value = UnsignedByte.valueOf((byte) 153);
                break;

            case 965:   // Upsilon
                theChar.Value = UnsignedByte.valueOf((byte) 156);
                break;

            case 11779:
                theChar.Value = UnsignedByte.valueOf((byte) 218);
                break;

            case 11786:
                theChar.Value = UnsignedByte.valueOf((byte) 221);
                break;

            case 11787:
                theChar.Value = UnsignedByte.valueOf((byte) 220);
                break;

            case 11788:
                theChar.Value = UnsignedByte.valueOf((byte) 199);
                break;

            case 10033:
                theChar.Value = UnsignedByte.valueOf((byte) 161);
                break;

            case 8224:
                theChar.Value = UnsignedByte.valueOf((byte)160);
                break;

            // From here the Greek cases are capital letters (915 is capital Gamma), so they map to
            // different bytes than the small letters above.
            case 915:   // Gamma
                theChar.Value = UnsignedByte.valueOf((byte) 169);
                break;

            case 916:   // Delta
                theChar.Value = UnsignedByte.valueOf((byte) 182);
                break;

            case 920:   // Theta
                theChar.Value = UnsignedByte.valueOf((byte) 207);
                break;

            case 923:   // Lamda
                theChar.Value = UnsignedByte.valueOf((byte) 194);
                break;

            case 926:   // [Xi]
                theChar.Value = UnsignedByte.valueOf((byte) 197);
                break;

            case 928:   // Pi
                theChar.Value = UnsignedByte.valueOf((byte) 185);
                break;

            case 931:   // Sigma
                theChar.Value = UnsignedByte.valueOf((byte) 167);
                break;

            case 934:   // Phi
                theChar.Value = UnsignedByte.valueOf((byte) 196);
                break;

            case 936:   // Psi
                theChar.Value = UnsignedByte.valueOf((byte) 180);
                break;

            case 937:   // Omega
                theChar.Value = UnsignedByte.valueOf((byte) 183);
                break;

            case 10013: // Latin cross
                theChar.Value = UnsignedByte.valueOf((byte) 224);
                break;

            case 402:   // latin small f with hook - function
                theChar.Value = UnsignedByte.valueOf((byte) 236);
                break;

            case 252:   // Latin small letter u with diaeresis
                theChar.Value = UnsignedByte.valueOf((byte) 159);
                break;

            case 773:   // OverBar Combining
                theChar.Value = UnsignedByte.valueOf((byte) 173);
                break;

            case 10214:
                theChar.Value = UnsignedByte.valueOf((byte) 178);
                break;

            case 10215:
                theChar.Value = UnsignedByte.valueOf((byte) 179);
                break;

            case 8467:
                theChar.Value = UnsignedByte.valueOf((byte) 242);
                break;

            case 8501:
                theChar.Value = UnsignedByte.valueOf((byte) 140);
                break;

            default:
                theChar.Value = UnsignedByte.valueOf((byte) 0);
                break;
        }
    }

    /**
     * Tells whether a byte may stay in the Unicode font rather than being converted.
     */
    public static boolean CanKeepCharInUnicodeFont(byte theChar) {
        // Starts as true, so CR, tab, space, period, comma, colon, apostrophe, double quote and
        // 202 are kept.
        boolean canKeep = true;
        char char1;

        // Masking gives 0..255, so 202 compares as unsigned. The digit test uses the signed
        // theChar instead: '0' (48) gives 48 - 128 = -80 and '9' (57) gives -71. A byte of 128 or
        // more is negative there and always fails.
        char1 = (char)(UnsignedByte.valueOf((byte)theChar).byteValue() & 0xFF);

        // Digits '0'..'9' are also kept
        if (char1 != 13 && char1 != 9 && char1 != 32 && char1 != 46 && char1 != 44 && char1 != 58 && char1 != 39 && char1 != 34 && char1 != 202)
            canKeep = (theChar - 128 >= -80 && theChar - 128 <= -71);

        return canKeep;
    }
    // Maps a Unicode code point to its single-byte character code; unmapped code points give 0.
    static void UnicodeToUpperASCIIChar(int unicodeVal, @ValueTypeParameter VarParameter<UnsignedByte> theChar)
    {
		// The result is always written, so theChar never keeps the value it held before the call.
		// Only the code points listed here, plus the space range in the default branch, give a
		// nonzero result. Plain ASCII such as 0x41 falls to the default and yields 0, so a caller
		// that wants ASCII passed through has to handle it before calling.
		switch(unicodeVal) 
		{ 
			// Each constant is an int narrowed by (byte) to its low 8 bits. For example, 0xCA
			// becomes -54 as a Java byte, with the bit pattern 0xCA unchanged.
			case 0x00A0:
				theChar.Value = UnsignedByte.valueOf((byte)0xCA);
				break; 
			case 0x00A1:
				theChar.Value = UnsignedByte.valueOf((byte)0xC1);
				break; 
			case 0x00A2:
				theChar.Value = UnsignedByte.valueOf((byte)0xA2);
				break; 
			case 0x00A3:
				theChar.Value = UnsignedByte.valueOf((byte)0xA3);
				break; 
			case 0x00A5:
				theChar.Value = UnsignedByte.valueOf((byte)0xB4);
				break; 
			case 0x00A7:
				theChar.Value = UnsignedByte.valueOf((byte)0xA4);
				break; 
			case 0x00A8:
				theChar.Value = UnsignedByte.valueOf((byte)0xAC);
				break; 
			case 0x00A9:
				theChar.Value = UnsignedByte.valueOf((byte)0xA9);
				break; 
			case 0x00AA:
				theChar.Value = UnsignedByte.valueOf((byte)0xBB);
				break; 
			case 0x00AB:
				theChar.Value = UnsignedByte.valueOf((byte)0xC7);
				break; 
			case 0x00AC:
				theChar.Value = UnsignedByte.valueOf((byte)0xC2);
				break; 
			case 0x00AE:
				theChar.Value = UnsignedByte.valueOf((byte)0xA8);
				break; 
			case 0x00AF:
				theChar.Value = UnsignedByte.valueOf((byte)0xF8);
				break; 
			case 0x00B0:
				theChar.Value = UnsignedByte.valueOf((byte)0xA1);
				break; 
			case 0x00B1:
				theChar.Value = UnsignedByte.valueOf((byte)0xB1);
				break; 
			case 0x00B4:
				theChar.Value = UnsignedByte.valueOf((byte)0xAB);
				break; 
			case 0x00B5:
				theChar.Value = UnsignedByte.valueOf((byte)0xB5);
				break; 
			case 0x00B6:
				theChar.Value = UnsignedByte.valueOf((byte)0xA6);
				break; 
			case 0x00B7:
				theChar.Value = UnsignedByte.valueOf((byte)0xE1);
				break; 
			case 0x00B8:
				theChar.Value = UnsignedByte.valueOf((byte)0xFC);
				break; 
			case 0x00BA:
				theChar.Value = UnsignedByte.valueOf((byte)0xBC);
				break; 
			case 0x00BB:
				theChar.Value = UnsignedByte.valueOf((byte)0xC8);
				break; 
			case 0x00BF:
				theChar.Value = UnsignedByte.valueOf((byte)0xC0);
				break; 
			case 0x00C0:
				theChar.Value = UnsignedByte.valueOf((byte)0xCB);
				break; 
			case 0x00C1:
				theChar.Value = UnsignedByte.valueOf((byte)0xE7);
				break; 
			case 0x00C2:
				theChar.Value = UnsignedByte.valueOf((byte)0xE5);
				break; 
			case 0x00C3:
				theChar.Value = UnsignedByte.valueOf((byte)0xCC);
				break; 
			case 0x00C4:
				theChar.Value = UnsignedByte.valueOf((byte)0x80);
				break; 
			case 0x00C5:
				theChar.Value = UnsignedByte.valueOf((byte)0x81);
				break; 
			case 0x00C6:
				theChar.Value = UnsignedByte.valueOf((byte)0xAE);
				break; 
			case 0x00C7:
				theChar.Value = UnsignedByte.valueOf((byte)0x82);
				break; 
			case 0x00C8:
				theChar.Value = UnsignedByte.valueOf((byte)0xE9);
				break; 
			case 0x00C9:
				theChar.Value = UnsignedByte.valueOf((byte)0x83);
				break; 
			case 0x00CA:
				theChar.Value = UnsignedByte.valueOf((byte)0xE6);
				break; 
			case 0x00CB:
				theChar.Value = UnsignedByte.valueOf((byte)0xE8);
				break; 
			case 0x00CC:
				theChar.Value = UnsignedByte.valueOf((byte)0xED);
				break; 
			case 0x00CD:
				theChar.Value = UnsignedByte.valueOf((byte)0xEA);
				break; 
			case 0x00CE:
				theChar.Value = UnsignedByte.valueOf((byte)0xEB);
				break; 
			case 0x00CF:
				theChar.Value = UnsignedByte.valueOf((byte)0xEC);
				break; 
			case 0x00D1:
				theChar.Value = UnsignedByte.valueOf((byte)0x84);
				break; 
			case 0x00D2:
				theChar.Value = UnsignedByte.valueOf((byte)0xF1);
				break; 
			case 0x00D3:
				theChar.Value = UnsignedByte.valueOf((byte)0xEE);
				break; 
			case 0x00D4:
				theChar.Value = UnsignedByte.valueOf((byte)0xEF);
				break; 
			case 0x00D5:
				theChar.Value = UnsignedByte.valueOf((byte)0xCD);
				break; 
			case 0x00D6:
				theChar.Value = UnsignedByte.valueOf((byte)0x85);
				break; 
			case 0x00D8:
				theChar.Value = UnsignedByte.valueOf((byte)0xAF);
				break; 
			case 0x00D9:
				theChar.Value = UnsignedByte.valueOf((byte)0xF4);
				break; 
			case 0x00DA:
				theChar.Value = UnsignedByte.valueOf((byte)0xF2);
				break; 
			case 0x00DC:
				theChar.Value = UnsignedByte.valueOf((byte)0x86);
				break; 
			case 0x00DF:
				theChar.Value = UnsignedByte.valueOf((byte)0xA7);
				break; 
			case 0x00E0:
				theChar.Value = UnsignedByte.valueOf((byte)0x88);
				break; 
			case 0x00E1:
				theChar.Value = UnsignedByte.valueOf((byte)0x87);
				break; 
			case 0x00E2:
				theChar.Value = UnsignedByte.valueOf((byte)0x89);
				break; 
			case 0x00E3:
				theChar.Value = UnsignedByte.valueOf((byte)0x8B);
				break; 
			case 0x00E4:
				theChar.Value = UnsignedByte.valueOf((byte)0x8A);
				break; 
			case 0x00E5:
				theChar.Value = UnsignedByte.valueOf((byte)0x8C);
				break; 
			case 0x00E6:
				theChar.Value = UnsignedByte.valueOf((byte)0xBE);
				break; 
			case 0x00E7:
				theChar.Value = UnsignedByte.valueOf((byte)0x8D);
				break; 
			case 0x00E8:
				theChar.Value = UnsignedByte.valueOf((byte)0x8F);
				break; 
			case 0x00E9:
				theChar.Value = UnsignedByte.valueOf((byte)0x8E);
				break; 
			case 0x00EA:
				theChar.Value = UnsignedByte.valueOf((byte)0x90);
				break; 
			case 0x00EB:
				theChar.Value = UnsignedByte.valueOf((byte)0x91);
				break; 
			case 0x00EC:
				theChar.Value = UnsignedByte.valueOf((byte)0x93);
				break; 
			case 0x00ED:
				theChar.Value = UnsignedByte.valueOf((byte)0x92);
				break; 
			case 0x00EE:
				theChar.Value = UnsignedByte.valueOf((byte)0x94);
				break; 
			case 0x00EF:
				theChar.Value = UnsignedByte.valueOf((byte)0x95);
				break; 
			case 0x00F1:
				theChar.Value = UnsignedByte.valueOf((byte)0x96);
				break; 
			case 0x00F2:
				theChar.Value = UnsignedByte.valueOf((byte)0x98);
				break; 
			case 0x00F3:
				theChar.Value = UnsignedByte.valueOf((byte)0x97);
				break; 
			case 0x00F4:
				theChar.Value = UnsignedByte.valueOf((byte)0x99);
				break; 
			case 0x00F5:
				theChar.Value = UnsignedByte.valueOf((byte)0x9B);
				break; 
			case 0x00F6:
				theChar.Value = UnsignedByte.valueOf((byte)0x9A);
				break; 
			case 0x00F7:
				theChar.Value = UnsignedByte.valueOf((byte)0xD6);
				break; 
			case 0x00F8:
				theChar.Value = UnsignedByte.valueOf((byte)0xBF);
				break; 
			case 0x00F9:
				theChar.Value = UnsignedByte.valueOf((byte)0x9D);
				break; 
			case 0x00FA:
				theChar.Value = UnsignedByte.valueOf((byte)0x9C);
				break; 
			case 0x00FB:
				theChar.Value = UnsignedByte.valueOf((byte)0x9E);
				break; 
			case 0x00FC:
				theChar.Value = UnsignedByte.valueOf((byte)0x9F);
				break; 
			case 0x00FF:
				theChar.Value = UnsignedByte.valueOf((byte)0xD8);
				break; 
			case 0x0152:
				theChar.Value = UnsignedByte.valueOf((byte)0xCE);
				break; 
			case 0x0153:
				theChar.Value = UnsignedByte.valueOf((byte)0xCF);
				break; 
			case 0x0178:
				theChar.Value = UnsignedByte.valueOf((byte)0xD9);
				break; 
			case 0x0192:
				theChar.Value = UnsignedByte.valueOf((byte)0xC4);
				break; 
			// 0x0283 shares the result 0xBA with 0x222B, so this byte alone cannot tell which of
			// the two came in.
			case 0x0283:
				theChar.Value = UnsignedByte.valueOf((byte)0xBA);
				break; 
			case 0x02C6:
				theChar.Value = UnsignedByte.valueOf((byte)0xF6);
				break; 
			case 0x02C7:
				theChar.Value = UnsignedByte.valueOf((byte)0xFF);
				break; 
			case 0x02DA:
				theChar.Value = UnsignedByte.valueOf((byte)0xFB);
				break; 
			case 0x02DB:
				theChar.Value = UnsignedByte.valueOf((byte)0xFE);
				break; 
			case 0x02DC:
				theChar.Value = UnsignedByte.valueOf((byte)0xF7);
				break; 
			case 0x02DD:
				theChar.Value = UnsignedByte.valueOf((byte)0xFD);
				break; 
			// 0x0394 and 0x2206 both give 0xC6. The table is therefore not one-to-one, and
			// inverting it has to pick a single code point for such bytes.
			case 0x0394:
				theChar.Value = UnsignedByte.valueOf((byte)0xC6);
				break; 
			// All three hyphen variants collapse to the same 0x2D.
			case 0x2010:
			case 0x2011:
			case 0x2012:
				theChar.Value = UnsignedByte.valueOf((byte)0x2D);
				break; 
			case 0x2013:
				theChar.Value = UnsignedByte.valueOf((byte)0xD0);
				break; 
			// 0x2014 and 0x2015 both give 0xD1.
			case 0x2014:
			case 0x2015:
				theChar.Value = UnsignedByte.valueOf((byte)0xD1);
				break; 
			case 0x2018:
				theChar.Value = UnsignedByte.valueOf((byte)0xD4);
				break; 
			case 0x2019:
				theChar.Value = UnsignedByte.valueOf((byte)0xD5);
				break; 
			case 0x201A:
				theChar.Value = UnsignedByte.valueOf((byte)0xE2);
				break; 
			case 0x201C:
				theChar.Value = UnsignedByte.valueOf((byte)0xD2);
				break; 
			case 0x201D:
				theChar.Value = UnsignedByte.valueOf((byte)0xD3);
				break; 
			case 0x201E:
				theChar.Value = UnsignedByte.valueOf((byte)0xE3);
				break; 
			case 0x2020:
				theChar.Value = UnsignedByte.valueOf((byte)0xA0);
				break; 
			case 0x2021:
				theChar.Value = UnsignedByte.valueOf((byte)0xE0);
				break; 
			case 0x2022:
				theChar.Value = UnsignedByte.valueOf((byte)0xA5); // bullet
				break; 
			case 0x2026:
				theChar.Value = UnsignedByte.valueOf((byte)0xC9); // ellipsis
				break; 
			case 0x2030:
				theChar.Value = UnsignedByte.valueOf((byte)0xE4);
				break; 
			case 0x2039:
				theChar.Value = UnsignedByte.valueOf((byte)0xDC);
				break; 
			case 0x203A:
				theChar.Value = UnsignedByte.valueOf((byte)0xDD);
				break; 
			case 0x2044:
				theChar.Value = UnsignedByte.valueOf((byte)0xDA);
				break; 
			case 0x20AC:
				theChar.Value = UnsignedByte.valueOf((byte)0xDB);
				break; 
			case 0x2122:
				theChar.Value = UnsignedByte.valueOf((byte)0xAA);
				break; 
			case 0x2202:
				theChar.Value = UnsignedByte.valueOf((byte)0xB6);
				break; 
			case 0x2206:
				theChar.Value = UnsignedByte.valueOf((byte)0xC6);
				break; 
			case 0x220F:
				theChar.Value = UnsignedByte.valueOf((byte)0xB8);
				break; 
			case 0x2211:
				theChar.Value = UnsignedByte.valueOf((byte)0xB7);
				break; 
			case 0x221A:
				theChar.Value = UnsignedByte.valueOf((byte)0xC3);
				break; 
			case 0x221E:
				theChar.Value = UnsignedByte.valueOf((byte)0xB0);
				break; 
			case 0x222B:
				theChar.Value = UnsignedByte.valueOf((byte)0xBA);
				break; 
			case 0x2248:
				theChar.Value = UnsignedByte.valueOf((byte)0xC5);
				break; 
			case 0x2260:
				theChar.Value = UnsignedByte.valueOf((byte)0xAD);
				break; 
			case 0x2264:
				theChar.Value = UnsignedByte.valueOf((byte)0xB2);
				break; 
			case 0x2265:
				theChar.Value = UnsignedByte.valueOf((byte)0xB3);
				break; 
			case 0x25CA:
				theChar.Value = UnsignedByte.valueOf((byte)0xD7);
				break; 
			// A result of 0 cannot separate unmapped input from U+0000, which also lands here.
			default:
				// The range is inclusive: 0x2000 through 0x200A all become 0x20, while 0x200B lies
				// outside it and gives 0.
				if((unicodeVal >= 0x2000) && (unicodeVal <= 0x200A)) // misc Spaces
					theChar.Value = UnsignedByte.valueOf((byte)0x20);
				else
					theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
    }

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
				HebrewCharacters.HebrewUnicodeToChar((short)unicodeVal, RefArg4, theChars, RefArg5); theChar.Value = RefArg4.Value;newIndex.Value = RefArg5.Value;}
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

    /**
     * Any other value, including negatives, yields false.
     */
    public static boolean UnicodeIsRosettaChar(int u) {
		// Code points that are treated as Rosetta characters
		switch (u) {
			case 222:
			case 240:
			case 254:
			case 305:
			case 322:
			case 601:
			case 702:
			case 703:
			case 761:
			case 762:
			case 763:
			case 764:
			case 768:
			case 769:
			case 770:
			case 771:
			case 772:
			case 774:
			case 775:
			case 776:
			case 778:
			case 780:
			case 798:
			case 803:
			case 807:
			case 814:
			case 815:
			case 817:
			case 837:
			case 855:
			case 861:
			case 862:
			case 7476:
			case 7490:
			case 7491:
			case 7497:
			case 7506:
			case 7509:
			case 8258:
			case 8592:
			case 8593:
			case 8594:
			case 8595:
			case 8988:
			case 8989:
			case 8990:
			case 8991:
			case 9696:
			case 9758:
			case 10794:
				return true;
		}

		return false;
    }

    /**
     * At or past the end, the byte is appended at the end, not at pos, so the array never grows
     * gaps.
     */
    public static void SetCharAddPlain(TCharArray theChars, final byte theChar, int pos)
    {
    	if(pos < theChars.NumChars())
    		theChars.SetCharAtIndex(theChar, pos);
    	else {
    		theChars.AppendChar(theChar, true);
            ++pos;
    	}
    }

    /**
     * The unchecked cast lets a checked exception escape undeclared. It never returns, so callers
     * can write "throw rethrow$(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
