package p001Global;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant: Java
 * copies the value into each class that reads it. After changing a value, recompile every class
 * that uses it, or those classes keep the old number.
 */
public class __Global {

	final public static int rsModulesFolderName = 20;
	final public static int rsIconsFolderName = 22;
	final public static int rsImagesFolderName = 23;
	/**
	 * This has the same value, 9, as rsMissingItems, so the two cannot be told apart by value.
	 */
	final public static int rsManualsAndDocsFolderName = 9;
	final public static int rsHelpTitle = 8;
	final public static int rsIncomplete = 7;
	final public static int rsInstallColumn = 12;
	final public static int rsNameColumn = 13;
	/**
	 * The error IDs are 7003, 7010, 7011 and 7013. The small status and column values above them
	 * are a separate range.
	 */
	final public static int rsImportErrorsID = 7011;
	final public static int rsLinkErrID = 7003;
	final public static int rsMapErrorsID = 7010;
	final public static int rsNetworkErrorsID = 7013;
	final public static int rsInstalled = 4;
	final public static int rsInstallationStatus = 3;
	final public static int rsMissingItems = 9;
	final public static int rsHelpsSettingsFName = 4;
	final public static int rsInternalMiscStringID = 10400;
	final public static int rsNetworkError = 30;
	final public static int rsMiscStringID = 400;
	final public static int rsHypertextPictID = 9010;
	final public static int rsHelperTextID = 403;
	final public static int rsMigratedUserGroupFoldersID = 10460;

	/**
	 * WORD is 1 and KEY is 2. rsNoTagWordNamesID below is a separate, larger number.
	 */
	final public static int rsNoTagNameWORD = 1;
	final public static int rsNoTagNameKEY = 2;
	final public static int rsKeyGreekCharacters = 10661;
	final public static int rsLoadSessionIgnoreID = 166;
	final public static int rsKeepFileMoveToTrashCancelID = 165;
	final public static int rsNoTagWordNamesID = 5504;
	final public static int rsInvalidCredentials = 11;

	final public static int rsImportModeNames = 9201;

	final public static int rsKeyArabicCharacters = 10667;
	final public static int rsKeyRosettaCharacters = 10663;
	final public static int rsKeyNumberSubtags = 10420;
	final public static int rsKeyCharacterFonts = 10660;

	final public static int rsMiscAlertID = 161;
	final public static int rsKeyCharPaletteControls = 680;
	final public static int rsKeyCharPaletteMsgs = 681;
	final public static int rsNewMenuID = 9146;

	final public static int rsMiscHelpTags = 8300;
	final public static int rsInstallationLogFileName = 28;

	final public static int rsInfoPaneCategories = 412;;

	final public static int rsLegendID 			= 5300;

	final public static int rsHelpMenuActionTypes 		= 9001;
	final public static int rsHelpMenuActionURLs = 10616;

	final public static int rsMapItemsID = 1100;
	final public static int rsMap3DSizesID = 1125;
	final public static int rsMapSettingsFileName = 6;
	/**
	 * A Windows variant is always its base ID plus 100, e.g. rsKeyGreekNames3 8513 and
	 * rsKeyGreekNames3Windows 8613. Keep that offset when adding a variant. Some base IDs have no
	 * Windows counterpart.
	 */
	final public static int rsKeyGreekNames1 = 8511;
	final public static int rsKeyGreekNames2 = 8512;
	final public static int rsKeyGreekNames3 = 8513;
	final public static int rsKeyGreekNames3Windows = 8613;
	final public static int rsKeyGreekNames5 = 8515;
	final public static int rsKeyGreekNames5Windows = 8615;
	final public static int rsKeyGreekNames7 = 8517;
	final public static int rsKeyGreekNames7Windows = 8617;
	final public static int rsKeyHebrewCharacters = 10662;
	final public static int rsKeyHebrewNames1 = 8521;
	final public static int rsKeyHebrewNames3 = 8523;
	final public static int rsKeyHebrewNames5 = 8525;
	final public static int rsKeyHebrewNames5Windows = 8625;
	final public static int rsKeyHebrewNames6 = 8526;
	final public static int rsKeyHebrewNames6Windows = 8626;
	final public static int rsKeyHebrewNames8 = 8528;
	final public static int rsKeyHebrewNames8Windows = 8628;
	final public static int rsKeyMSSCharacters = 10664;
	final public static int rsKeyMSSNames1 = 8541;
	final public static int rsKeyMSSNames1Windows = 8641;
	final public static int rsKeyMSSNames3 = 8543;
	final public static int rsKeyMSSNames3Windows = 8643;
	final public static int rsKeyMSSNames4 = 8544;
	final public static int rsKeyMSSNames4Windows = 8644;
	final public static int rsKeyMSSNames6 = 8546;
	final public static int rsKeyMSSNames6Windows = 8646;
	final public static int rsKeyMSSNames7 = 8547;
	final public static int rsKeyMSSNames7Windows = 8647;
	final public static int rsKeyRosettaNames1 = 8531;
	final public static int rsKeyRosettaNames1Windows = 8631;
	final public static int rsKeyRosettaNames2 = 8532;
	final public static int rsKeyRosettaNames2Windows = 8632;
	final public static int rsKeyRosettaNames4 = 8534;
	final public static int rsKeyRosettaNames4Windows = 8634;
	final public static int rsKeyRosettaNames5 = 8535;
	final public static int rsKeyRosettaNames5Windows = 8635;
	final public static int rsKeyRosettaNames6 = 8536;
	final public static int rsKeyRosettaNames6Windows = 8636;
	final public static int rsKeySylvanusCharacters = 10665;
	final public static int rsKeySylvanusNames1 = 8551;
	final public static int rsKeySylvanusNames2 = 8552;
	final public static int rsKeySylvanusNames3 = 8553;
	final public static int rsKeySylvanusNames3Windows = 8653;
	final public static int rsKeySylvanusNames5 = 8555;
	final public static int rsKeySylvanusNames5Windows = 8655;
	final public static int rsKeySyriacCharacters = 10666;
	final public static int rsKeySyriacNames1 = 8561;
	final public static int rsKeySyriacNames1Windows = 8661;
	final public static int rsKeySyriacNames3 = 8563;
	final public static int rsKeySyriacNames3Windows = 8663;
	final public static int rsKeySyriacNames5 = 8565;
	final public static int rsKeySyriacNames5Windows = 8665;
	final public static int rsKeyArabicNames1 = 8571;
	final public static int rsKeyArabicNames1Windows = 8671;
	final public static int rsKeyArabicNames2 = 8572;
	/**
	 * This ID is 8574 and its Windows pair is 8674, so the plus-100 rule holds here even though
	 * the name ends in 3.
	 */
	final public static int rsKeyArabicNames3 = 8574;
	final public static int rsKeyArabicNames3Windows = 8674;
	final public static int rsKeyNumParseDisplayID = 9483;
	/**
	 * These IDs step by 10 from 13000 to 13050. A new entry in this series would take the next
	 * free multiple of 10.
	 */
	final public static int rsHebrewQamatsHatufHofal = 13000;
	final public static int rsHebrewQamatsHatufNoun = 13010;
	final public static int rsHebrewQamatsHatufConstruct = 13020;
	final public static int rsHebrewQamatsHatufTruncated = 13030;
	final public static int rsHebrewQamatsAinVav = 13040;
	final public static int rsHebrewQamatsQamatsNoun = 13050;
	final public static int rsHighlightsFolderName = 27;

	final public static int rsListButtonHelpTags = 8323;

	/**
	 * The map suffix values are spread through the class: River 1, Hill 2, Mountains 3, Brook 4,
	 * Valley 5. Check all five before reusing a number.
	 */
	final public static int rsMapHillSuffix= 2;

	final public static int rsLibraryHelpTags = 8311;

	final public static int rsLibraryActionTypes = 9528;
	final public static int rsLibraryAddModuleTypes = 9527;
	final public static int rsLibraryFindTypes = 9529;
	final public static int rsKeyNumberSubtagDescriptions = 1950;

	final public static int rsMobileColorHiliteSettingsFName = 32;
	final public static int rsModuleExtraInfoKeys = 11000;
	final public static int rsModuleTags = 11010;
	final public static int rsMenuTitlesID = 9100;
	/**
	 * These four values are 1 to 4 in order, one per named place.
	 */
	final public static int rsMapImportantJerusalem = 1;
	final public static int rsMapImportantDamascus  = 2;
	final public static int rsMapImportantMemphis   = 3;
	final public static int rsMapImportantBabylon   = 4;
	final public static int rsMapGroupsID        = 9640;
	final public static int rsMapGroupsExtraID   = 9641;
	final public static int rsMaximumZonesTypes = 9570;
	/**
	 * The key-character values overlap across groups. Show, Letters, Diacriticals, Special and
	 * Salaam use 1, 2, 3, 4 and 7, while the font and error values below also start at 1, so a
	 * number alone does not say which group it came from.
	 */
	final public static int rsKeyCharsShow = 1;

	final public static int rsKeyCharsLetters = 2;
	final public static int rsKeyCharsDiacriticals = 3;
	final public static int rsKeyCharsSpecial = 4;
	final public static int rsKeyCharsSalaam = 7;

	final public static int rsMapBrookSuffix = 4;

	/**
	 * Full name, Abbr and Mini forms of one stem share a single number, e.g. rsHebStemQal,
	 * rsHebStemQalAbbr and rsHebStemQaMini are all 1. Because of this, no two of these can be case
	 * labels in the same switch, since Java rejects duplicate case values. Values run from 1 to 61
	 * with gaps, so a new stem needs a number not already taken below.
	 */
	final public static int rsHebStemHishtaphAbbr = 38;
	/**
	 * This equals rsHebStemHishtaphAbbr at 38. Other pairs in this list also share a number
	 * without sharing a name prefix, e.g. rsHebStemHitpolel1 and rsHebStemHitPolelAbbr at 21.
	 */
	final public static int rsHebStemHistaphel = 38;
	final public static int rsHebStemHitPaelAbbr = 5;
	/**
	 * rsHebStemHitPolel2 is 43, matching rsHebStemHithpolAbbr. rsHebStemHitpolel1 is 21, so the
	 * two Hitpolel names map to different stems.
	 */
	final public static int rsHebStemHitPolel2 = 43;
	final public static int rsHebStemHitPolelAbbr = 21;
	final public static int rsHebStemHithPeel = 42;
	final public static int rsHebStemHithaMini = 39;
	final public static int rsHebStemHithaphAbbr = 39;
	final public static int rsHebStemHithaphel = 39;
	final public static int rsHebStemHithpaal = 40;
	final public static int rsHebStemHithpaalAbbr = 40;
	final public static int rsHebStemHithpalpAbbr = 41;
	final public static int rsHebStemHithpalpel = 41;
	final public static int rsHebStemHithpeAbbr = 42;
	final public static int rsHebStemHithpolAbbr = 43;
	final public static int rsHebStemHitpael = 5;
	final public static int rsHebStemHitpalpAbbr = 22;
	final public static int rsHebStemHitpalpel = 22;
	final public static int rsHebStemHitpoel = 27;
	final public static int rsHebStemHitpoelAbbr = 27;
	final public static int rsHebStemHitpolel1 = 21;
	final public static int rsHebStemHofAbbr = 7;
	final public static int rsHebStemHofMini = 7;
	final public static int rsHebStemHofal = 7;
	final public static int rsHebStemHophAbbr = 44;
	final public static int rsHebStemHophMini = 44;
	final public static int rsHebStemHophal = 44;
	final public static int rsHebStemHotpaal = 20;
	final public static int rsHebStemHotpaalAbbr = 20;
	final public static int rsHebStemHpaMini = 20;
	final public static int rsHebStemHpealal = 10;
	final public static int rsHebStemIshMini = 45;
	final public static int rsHebStemIshtaphAbbr = 45;
	final public static int rsHebStemIshtaphel = 45;
	final public static int rsHebStemIstaMini = 61;
	final public static int rsHebStemIstaphAbbr = 61;
	final public static int rsHebStemIstaphel = 61;
	final public static int rsHebStemIthPaalAbbr = 46;
	final public static int rsHebStemIthPeelAbbr = 47;
	final public static int rsHebStemIthPoelAbbr = 48;
	final public static int rsHebStemIthPolAbbr = 58;
	final public static int rsHebStemIthpa2Mini = 57;
	final public static int rsHebStemIthpaMini = 46;
	final public static int rsHebStemIthpaal = 46;
	final public static int rsHebStemIthpalpAbbr = 57;
	final public static int rsHebStemIthpalpel = 57;
	final public static int rsHebStemIthpeMini = 47;
	final public static int rsHebStemIthpeel = 47;
	final public static int rsHebStemIthpo2Mini = 58;
	final public static int rsHebStemIthpoMini = 48;
	final public static int rsHebStemIthpoel = 48;
	final public static int rsHebStemIthpolel = 58;
	final public static int rsHebStemIttMini = 59;
	final public static int rsHebStemIttaphAbbr = 59;
	final public static int rsHebStemIttaphal = 59;
	/**
	 * This value is 6906, far outside the 1 to 61 stem range, so it must not be mixed with the
	 * stem numbers around it.
	 */
	final public static int rsHebStemMini = 6906;
	final public static int rsHebStemNiMini = 2;
	final public static int rsHebStemNifAbbr = 2;
	final public static int rsHebStemNifal = 2;
	final public static int rsHebStemNiplMini = 24;
	final public static int rsHebStemNipoMini = 26;
	final public static int rsHebStemNipplMini = 25;
	final public static int rsHebStemNitpael = 24;
	final public static int rsHebStemNitpaelAbbr = 24;
	final public static int rsHebStemNitpalpel = 25;
	final public static int rsHebStemNitpalpelAbbr = 25;
	final public static int rsHebStemNitpoel = 26;
	final public static int rsHebStemNitpoelAbbr = 26;
	final public static int rsHebStemPa2Mini = 49;
	final public static int rsHebStemPaHMini = 34;
	final public static int rsHebStemPaMini = 9;
	final public static int rsHebStemPaPMini = 33;
	final public static int rsHebStemPaQMini = 8;
	final public static int rsHebStemPael = 49;
	final public static int rsHebStemPaelAbbr = 49;
	final public static int rsHebStemPalMini = 56;
	final public static int rsHebStemPalel = 9;
	final public static int rsHebStemPalelAbbr = 9;
	final public static int rsHebStemPalpel = 56;
	final public static int rsHebStemPalpelAbbr = 56;
	final public static int rsHebStemPassiveHifAbbr = 34;
	final public static int rsHebStemPassiveHifal = 34;
	final public static int rsHebStemPassivePiel = 33;
	final public static int rsHebStemPassivePielAbbr = 33;
	final public static int rsHebStemPassiveQal = 8;
	final public static int rsHebStemPassiveQalAbbr = 8;
	final public static int rsHebStemPeMini = 50;
	final public static int rsHebStemPeal = 50;
	final public static int rsHebStemPealAbbr = 50;
	final public static int rsHebStemPeiMini = 51;
	final public static int rsHebStemPeil = 51;
	final public static int rsHebStemPeilAbbr = 51;
	final public static int rsHebStemPiMini = 3;
	final public static int rsHebStemPiel = 3;
	final public static int rsHebStemPielAbbr = 3;
	final public static int rsHebStemPilel = 11;
	final public static int rsHebStemPilelAbbr = 11;
	final public static int rsHebStemPilpel = 12;
	final public static int rsHebStemPilpelAbbr = 12;
	final public static int rsHebStemPlMini = 11;
	final public static int rsHebStemPoMini = 16;
	final public static int rsHebStemPoaMini = 19;
	final public static int rsHebStemPoal = 19;
	final public static int rsHebStemPoalAbbr = 19;
	final public static int rsHebStemPoeMini = 14;
	final public static int rsHebStemPoel = 14;
	final public static int rsHebStemPoelAbbr = 14;
	final public static int rsHebStemPolMini = 13;
	final public static int rsHebStemPolal = 16;
	final public static int rsHebStemPolalAbbr = 16;
	final public static int rsHebStemPolel = 13;
	final public static int rsHebStemPolelAbbr = 13;
	final public static int rsHebStemPolpal = 17;
	final public static int rsHebStemPolpalAbbr = 17;
	final public static int rsHebStemPopMini = 17;
	final public static int rsHebStemPplMini = 12;
	final public static int rsHebStemPuMini = 4;
	final public static int rsHebStemPual = 4;
	final public static int rsHebStemPualAbbr = 4;
	final public static int rsHebStemPulMini = 18;
	final public static int rsHebStemPulal = 18;
	final public static int rsHebStemPulalAbbr = 18;
	final public static int rsHebStemQaMini = 1;
	final public static int rsHebStemQal = 1;
	final public static int rsHebStemQalAbbr = 1;
	final public static int rsHebStemQuMini = 60;
	final public static int rsHebStemQuadAbbr = 60;
	final public static int rsHebStemQuadriradical = 60;
	final public static int rsHebStemSaMini = 53;
	final public static int rsHebStemSaphAbbr = 53;
	final public static int rsHebStemSaphel = 53;
	final public static int rsHebStemShMini = 54;
	final public static int rsHebStemShaphAbbr = 54;
	final public static int rsHebStemShaphel = 54;
	final public static int rsHebStemTifil = 15;
	final public static int rsHebStemTifilAbbr = 15;
	final public static int rsHebStemTifilMini = 15;

	/**
	 * This numbering of the subclass fields differs from the rsHebTagSubclass set below. For
	 * example, Gender is 1 here but 5 there, so a value from one set must not be used to look up
	 * the other.
	 */
	final public static int rsHebSubclass = 6200;
	final public static int rsHebSubclassAspect = 7;
	final public static int rsHebSubclassClass = 5;
	final public static int rsHebSubclassGender = 1;
	final public static int rsHebSubclassNumber = 2;
	final public static int rsHebSubclassOther = 8;
	final public static int rsHebSubclassPerson = 3;
	final public static int rsHebSubclassState = 4;
	final public static int rsHebSubclassStem = 6;

	final public static int rsHebSuffix = 6060;
	/**
	 * Numbered suffix values also cover person: rsHebSuffixFirst, Second and Third equal 1, 2 and
	 * 3. The energic, paragogic and directional forms reuse the small numbers 1, 5, 6 and 7, so
	 * these values only mean something within one list.
	 */
	final public static int rsHebSuffix1 = 1;
	final public static int rsHebSuffix1Mini = 1;
	final public static int rsHebSuffix2 = 2;
	final public static int rsHebSuffix2Mini = 2;
	final public static int rsHebSuffix3 = 3;
	final public static int rsHebSuffix3Mini = 3;
	final public static int rsHebSuffixClass = 4;
	/**
	 * The Abbr, ID and Mini IDs of one property keep fixed offsets. Abbr = ID + 500 and Mini = ID
	 * + 700, e.g. 6216, 6716, 6916 here, and 6212, 6712, 6912 for suffix person.
	 */
	final public static int rsHebSuffixClassAbbr = 6716;
	final public static int rsHebSuffixClassID = 6216;
	final public static int rsHebSuffixClassMini = 6916;
	final public static int rsHebSuffixDi = 6;
	final public static int rsHebSuffixDirect = 6;
	final public static int rsHebSuffixDirectionalheh = 6;
	final public static int rsHebSuffixEnN = 1;
	final public static int rsHebSuffixEnergicN = 1;
	final public static int rsHebSuffixEnergicNun = 1;
	final public static int rsHebSuffixFirst = 1;
	final public static int rsHebSuffixGender = 2;
	final public static int rsHebSuffixNumber = 3;
	final public static int rsHebSuffixPaH = 5;
	final public static int rsHebSuffixPaN = 7;
	final public static int rsHebSuffixParagogicH = 5;
	final public static int rsHebSuffixParagogicHeh = 5;
	final public static int rsHebSuffixParagogicN = 7;
	final public static int rsHebSuffixParagogicNun = 7;
	final public static int rsHebSuffixPerson = 1;
	final public static int rsHebSuffixPersonAbbr = 6712;
	final public static int rsHebSuffixPersonID = 6212;
	final public static int rsHebSuffixPersonMini = 6912;
	final public static int rsHebSuffixSecond = 2;
	final public static int rsHebSuffixThird = 3;

	/**
	 * The Abbr values match the full tag values one for one, e.g. rsHebTagAbbrVerb and
	 * rsHebTagVerb are both 7, so either name selects the same entry.
	 */
	final public static int rsHebTagAbbrAdj = 1;
	final public static int rsHebTagAbbrNoun = 2;
	final public static int rsHebTagAbbrPara = 3;
	final public static int rsHebTagAbbrPart = 4;
	final public static int rsHebTagAbbrPron = 5;
	final public static int rsHebTagAbbrSuff = 6;
	final public static int rsHebTagAbbrVerb = 7;
	final public static int rsHebTagAbbrevID = 6502;
	final public static int rsHebTagAdjective = 1;
	final public static int rsHebTagNoun = 2;
	final public static int rsHebTagParagraph = 3;
	final public static int rsHebTagParticle = 4;
	final public static int rsHebTagPronoun = 5;
	final public static int rsHebTagRefID = 6000;
	/**
	 * This subclass order differs from the rsHebSubclass order above: Class 1, Stem 2, Aspect 3,
	 * Person 4, Gender 5, Number 6, State 7, Other 8.
	 */
	final public static int rsHebTagSubclassAspect = 3;
	final public static int rsHebTagSubclassClass = 1;
	final public static int rsHebTagSubclassGender = 5;
	final public static int rsHebTagSubclassNumber = 6;
	final public static int rsHebTagSubclassOther = 8;
	final public static int rsHebTagSubclassPerson = 4;
	final public static int rsHebTagSubclassState = 7;
	final public static int rsHebTagSubclassStem = 2;
	final public static int rsHebTagSuffix = 6;
	final public static int rsHebTagVerb = 7;

	/**
	 * The field numbers run Stem 1, Aspect 2, Person 3, Gender 4, Number 5, State 6, Other 7. The
	 * gender and number value names below each have short aliases with the same value, e.g.
	 * rsHebVerbMa, rsHebVerbMasc and rsHebVerbGenderMasculine are all 1.
	 */
	final public static int rsHebVerb = 6070;
	final public static int rsHebVerbAspect = 2;
	final public static int rsHebVerbCo = 3;
	final public static int rsHebVerbCom = 3;
	final public static int rsHebVerbFe = 2;
	final public static int rsHebVerbFem = 2;
	final public static int rsHebVerbGender = 4;
	/**
	 * Gender and number follow the same offsets as the suffix IDs: 6213, 6713, 6913 and 6214,
	 * 6714, 6914.
	 */
	final public static int rsHebVerbGenderAbbr = 6713;
	final public static int rsHebVerbGenderCommon = 3;
	final public static int rsHebVerbGenderFeminine = 2;
	final public static int rsHebVerbGenderID = 6213;
	final public static int rsHebVerbGenderMasculine = 1;
	final public static int rsHebVerbGenderMini = 6913;
	final public static int rsHebVerbMa = 1;
	final public static int rsHebVerbMasc = 1;
	final public static int rsHebVerbNumber = 5;
	final public static int rsHebVerbNumberAbbr = 6714;
	final public static int rsHebVerbNumberID = 6214;
	final public static int rsHebVerbNumberMini = 6914;
	final public static int rsHebVerbNumberPlural = 2;
	final public static int rsHebVerbNumberSingular = 1;
	final public static int rsHebVerbOther = 7;
	final public static int rsHebVerbPerson = 3;
	final public static int rsHebVerbPl = 2;
	final public static int rsHebVerbPlur = 2;
	final public static int rsHebVerbSg = 1;
	final public static int rsHebVerbSing = 1;
	final public static int rsHebVerbState = 6;
	final public static int rsHebVerbStem = 1;

	final public static int rsHebrewExportID = 9710;
	final public static int rsHebrewExportStripID = 9720;
	final public static int rsHebrewSwitchLiteralID = 9721;
	final public static int rsHebrewTagSortID = 6800;
	final public static int rsHitStylesID = 9440;
	final public static int rsHitTypeNamesID = 10801;
	/**
	 * This has the same value, 27, as rsHighlightsFolderName, so the two cannot be told apart by
	 * value.
	 */
	final public static int rsHumanModNamesFileName = 27;
	final public static int rsIgnoreWordsListFName = 15;
	final public static int rsInterlinearOptions = 1800;
	final public static int rsInterlinearsSettingsFName = 33;
	final public static int rsIrregularVerbsFileName = 26;

	/**
	 * Font numbers 1 to 9 and the two error numbers 1 and 2 share this block. rsKeyCharsHelena and
	 * rsKeyCharsNoWindowErr are both 1.
	 */
	final public static int rsKeyCharsCantillation = 6;
	final public static int rsKeyCharsCharEntryErr = 2;
	final public static int rsKeyCharsGothic = 8;
	final public static int rsKeyCharsGreek = 7;
	final public static int rsKeyCharsHelena = 1;
	final public static int rsKeyCharsMSS = 4;
	final public static int rsKeyCharsNoWindowErr = 1;
	final public static int rsKeyCharsPeshita = 6;
	final public static int rsKeyCharsPointing = 5;
	final public static int rsKeyCharsRare = 9;
	final public static int rsKeyCharsRosetta = 3;
	final public static int rsKeyCharsSylvanus = 5;
	final public static int rsKeyCharsYehudit = 2;

	/**
	 * Label is 1, and the four ranges follow as 2 to 5 in ascending order of the range they name.
	 */
	final public static int rsLegend1to3 = 2;
	final public static int rsLegend4to5 = 3;
	final public static int rsLegend6to8 = 4;
	final public static int rsLegend9 = 5;
	final public static int rsLegendLabel = 1;
	final public static int rsLineDlgBtnNamesID = 1110;
	final public static int rsLogFileActionsID = 10455;

	final public static int rsMapAnimationOptions = 9601;
	final public static int rsMapBackgroundNames = 11170;
	final public static int rsMapDialogsMenuID = 9131;
	final public static int rsMapLabelSizeID = 11160;
	final public static int rsMapMenuItems = 9007;
	final public static int rsMapMountainsSuffix = 3;
	final public static int rsMapRiverSuffix = 1;
	final public static int rsMapTimeHelpTags = 8315;
	final public static int rsMapValleySuffix = 5;

	final public static int rsMiscMenuStrings = 9000;
	/**
	 * The names run CHAR 1, HITS 2, COUNT 3, PLACE 4, NOT 5. They are not in alphabetical order.
	 */
	final public static int rsMiscNameCHAR = 1;
	final public static int rsMiscNameCOUNT = 3;
	final public static int rsMiscNameHITS = 2;
	final public static int rsMiscNameNOT = 5;
	final public static int rsMiscNamePLACE = 4;
	final public static int rsMiscNamesID = 5505;
	final public static int rsMyPlacesFName = 43;
	final public static int rsNavigationHelpTags = 8314;

}
