package evviVel;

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


}
