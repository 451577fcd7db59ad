package p001Global;

/**
 * Every field here is a compile-time constant, so the compiler copies its value into each class
 * that reads it. After changing a number, recompile every reader, or it keeps the old value.
 * Numbers repeat across groups, so a value means something only together with the group it is
 * looked up in.
 */
public class __Global {

    // settings files & folders
    public static final int rsFilesToInstallFolderName = 1;
    /**
     * The File and Edit titles take 1 and 2, the same numbers rsFilesToInstallFolderName and other
     * entries in this block use. Equal values here do not tie the entries together.
     */
    public static final int rsFileTitle = 1;            //File
    public static final int rsEditTitle = 2;            //Edit
    /**
     * rsGL3DZoom through rsGL3DNorth run 1 to 7 without a gap.
     */
    public static final int rsGL3DZoom = 1;
    public static final int rsGL3DTurn = 2;
    public static final int rsGL3DPan = 3;
    public static final int rsGL3DMove = 4;
    public static final int rsGL3DUp = 5;
    public static final int rsGL3DDown = 6;
    public static final int rsGL3DNorth = 7;
    public static final int rsFavoritesSettingsFileName = 10;
    public static final int rsExternalModulesFolderName = 10;
    public static final int rsExternalAccordanceSupportFolderName = 11;
    public static final int rsFreeUpdateInstructions = 19;
    public static final int rsExternalTextFileName = 15;
    public static final int rsFontsFolderName = 16;
    public static final int rsFilesToSyncFolderName = 5;

    /**
     * Following the file's own labels, the four- and five-digit values are IDs of whole tables.
     * The one- and two-digit values further down are positions inside a table, so one kind cannot
     * stand in for the other.
     */
    public static final int rsGL3DPromptsID = 2050;
    public static final int rsGenErrorID = 7500;
    public static final int rsGreekTagSortID = 5800;
    public static final int rsFontRenderingErrorsID = 7014;
    /**
     * The GoToHelps entries are numbered on their own, 1 to 3. That makes rsGoToHelpsMk 2, while
     * rsGoToMk is 4.
     */
    public static final int rsGoToHelpsArt = 1;
//-------------------------------------------------------------------
//	Section for Misc resources.
//-------------------------------------------------------------------
    public static final int rsGreekExportID = 9700;
    public static final int rsEstherInsertionsID = 14401;
    public static final int rsFileMenuID = 9103;        //File
    public static final int rsGramErrID = 7002;
    public static final int rsExportPictureMenuID = 9129;
    public static final int rsFontsRequiringATSUI = 10900;
    public static final int rsGermanBookNamesID = 14200;
    public static final int rsGNTAlternateWds = 12500;
    public static final int rsFontSizeID = 10850;
    public static final int rsGoToHelpsMk = 2;
    public static final int rsGoToHelpsShiftInfo = 3;
    /**
     * With rsGoToVs declared below as 1, the GoTo positions run Vs 1, Ch 2, Bk 3, Mk 4, ShiftInfo
     * 5.
     */
    public static final int rsGoToCh = 2;
    public static final int rsGoToBk = 3;
    public static final int rsGoToMk = 4;
    public static final int rsGoToShiftInfo = 5;
    public static final int rsGoToVs = 1;
    public static final int rsGlobalSearchLanguageID = 9550;
    public static final int rsGoToHelpsNamesID = 411;

    public static final int rsGraphicsTools = 10950;
//-------------------------------------------------------------------
//	Section for the Graph Menu.
//-------------------------------------------------------------------
    public static final int rsGraphTypes = 9520;
    public static final int rsGraphStyleTypes = 9521;
	public static final int rsGraphSuperimposeTypes = 9522;
	public static final int rsGraphNontaggedCategoryTypes = 9523;
     
    public static final int rsGoToNamesID = 410;
//-------------------------------------------------------------------
//	Section for the grammars and lexicons
//-------------------------------------------------------------------
	/* Adjective index */
	public static final int rsGrkAdjGender = 1;
	public static final int rsGrkAdjNumber = 2;
	public static final int rsGrkAdjCase = 3;
	public static final int rsGrkAdjDegree = 4;
	public static final int rsGrkAdjClass = 5;
	public static final int rsGrkAdjStyle = 6;

	/* Adverb index */
	public static final int rsGrkAdvClass = 1;
	public static final int rsGrkAdvStyle = 2;

	/* Article index */
	public static final int rsGrkArtGender = 1;
	public static final int rsGrkArtNumber = 2;
	public static final int rsGrkArtCase = 3;
    
    /* Grammar Table IDs */
	public static final int rsGrkCaseAbbr = 5703;
	public static final int rsGrkCaseMini = 5903;
	/**
	 * These 52xx IDs follow their own numbering, apart from the 57xx and 59xx pairs.
	 */
	public static final int rsGrkCasePreposition = 5214;
	public static final int rsGrkCaseNoun = 5219;
	public static final int rsGrkCaseArticle = 5220;
	public static final int rsGrkClassConjunction = 5210;
	public static final int rsGrkClassPronoun = 5212;
	public static final int rsGrkClassAdjective = 5215;
	public static final int rsGrkClassNoun = 5216;
	public static final int rsGrkClassAdverb = 5217;
	public static final int rsGrkAdjectiveTags = 5010;
	public static final int rsGrkAdverbTags = 5020;
	
	/* Conjunction index */
	public static final int rsGrkConjClass = 1;
	public static final int rsGrkConjSubclass = 2;
	
	/* DegreeIndex */
	public static final int rsGrkDegreenoDeg = 1;
	public static final int rsGrkDegreeSuper = 3;
	public static final int rsGrkDegreeComparative = 2;
	public static final int rsGrkDegreeCo = 2;
	public static final int rsGrkDegreeComp = 2;
	public static final int rsGrkDegreeSu = 3;
	public static final int rsGrkDegreeMini = 5904;
	public static final int rsGrkDegreeAbbr = 5704;

	/* GenderIndex */
	public static final int rsGrkGenderMasculine = 1;
	public static final int rsGrkGenderFeminine = 2;
	public static final int rsGrkGenderNeuter = 3;
	public static final int rsGrkGenderMasc = 1;
	public static final int rsGrkGenderFem = 2;
	public static final int rsGrkGenderNu = 3;
	public static final int rsGrkGenderMini = 5901;
	public static final int rsGrkGenderAbbr = 5701;

	/* MoodIndex */
	public static final int rsGrkMoodIndicative = 1;
	public static final int rsGrkMoodSubjunctive = 2;
	public static final int rsGrkMoodOptative = 3;
	public static final int rsGrkMoodImperative = 4;
	public static final int rsGrkMoodInfinitive = 5;
	public static final int rsGrkMoodParticiple = 6;
	public static final int rsGrkMoodGe = 7;
	public static final int rsGrkMoodLGe = 8;
	public static final int rsGrkMoodSupine = 9;
	public static final int rsGrkModSu = 9;
	public static final int rsGrkModSup = 9;
	public static final int rsGrkMoodIn = 1;
	public static final int rsGrkMoodSu = 2;
	public static final int rsGrkMoodOpt = 3;
	public static final int rsGrkMoodImp = 4;
	public static final int rsGrkMoodInf = 5;
	public static final int rsGrkMoodPart = 6;
	public static final int rsGrkMoodPa = 6;
	public static final int rsGrkMoodLgerundivus = 8;
	public static final int rsGrkMoodGerund = 7;
	public static final int rsGrkMoodLGer = 8;
	public static final int rsGrkMoodGer = 7;
	public static final int rsGrkMoodIndic = 1;
	public static final int rsGrkMoodSubj = 2;
	public static final int rsGrkMoodOp = 3;
	public static final int rsGrkMoodImpera =4;
	public static final int rsGrkMoodInfin =5;
	public static final int rsGrkMoodMini = 5908;
	public static final int rsGrkMoodAbbr = 5708;

	/**
	 * Both object-case positions are 1.
	 */
	public static final int rsGrkImpObjectCase = 1;
	public static final int rsGrkPrepObjectCase = 1;
	public static final int rsGrkImproperPreposition = 5050;
	public static final int rsGrkInterjection = 5060;

	/* NounIndex */
	public static final int rsGrkNounGender = 1;
	public static final int rsGrkNounNumber = 2;
	public static final int rsGrkNounCase = 3;
	public static final int rsGrkNounClass = 4;
	public static final int rsGrkNounStyle = 5;
	public static final int rsGrkNoun = 5070;

	/* Number Index */
	public static final int rsGrkNumberSingular = 1;
	public static final int rsGrkNumberPlural = 2;
	public static final int rsGrkNumberDual = 3;
	public static final int rsGrkNumberSgMini = 1;
	public static final int rsGrkNumberSingAbbr = 1;
	public static final int rsGrkNumberPlMini = 2;
	public static final int rsGrkNumberPlurAbbr = 2;
	public static final int rsGrkNumberDuMini = 3;
	public static final int rsGrkNumberDualAbbr = 3;
	public static final int rsGrkNumberMini = 5902;
	public static final int rsGrkNumberAbbr = 5702;

	/* Person Index */
	public static final int rsGrkPerson1 = 1;
	public static final int rsGrkPerson2 = 2;
	public static final int rsGrkPerson3 = 3;
	public static final int rsGrkPerson1Mini = 1;
	public static final int rsGrkPerson2Mini = 2;
	public static final int rsGrkPerson3Mini = 3;
	public static final int rsGrkPersonFirst = 1;
	public static final int rsGrkPersonSecond = 2;
	public static final int rsGrkPersonThird = 3;
	public static final int rsGrkPersonMini = 5905;
	public static final int rsGrkPersonAbbr = 5705;

	/* Case Index */
	public static final int rsGrkCaseNominative = 1;
	public static final int rsGrkCaseGenitive = 2;
	public static final int rsGrkCaseDative = 3;
	public static final int rsGrkCaseAccusative = 4;
	public static final int rsGrkCaseVocative = 5;
	public static final int rsGrkCaseAblative = 6;
	public static final int rsGrkCaseNom = 1;
	public static final int rsGrkCaseGen = 2;
	public static final int rsGrkCaseDat = 3;
	public static final int rsGrkCaseAcc = 4;
	public static final int rsGrkCaseVoc = 5;
	public static final int rsGrkCaseAbl = 6;
	public static final int rsGrkCaseNo = 1;
	public static final int rsGrkCaseGe = 2;
	public static final int rsGrkCaseDa = 3;
	public static final int rsGrkCaseAc = 4;
	public static final int rsGrkCaseVo = 5;
	public static final int rsGrkCaseAb = 6;
	
	/* Subclass Index */
	public static final int rsGrkConjSubClassCo = 12;
	public static final int rsGrkConjSubClassCond = 12;
	public static final int rsGrkConjSubClassCor = 2;
	public static final int rsGrkConjSubClassCorr = 2;
	public static final int rsGrkConjSubClassMini = 5911;
	public static final int rsGrkConjSubClassAbbr = 5711;
	public static final int rsGrkConjSubClassIm = 9;
	public static final int rsGrkConjSubClassImper = 9;
	public static final int rsGrkConjSubClassCaus = 11;
	public static final int rsGrkConjSubClassCa  = 11;
	public static final int rsGrkConjSubClassRe = 17;
	public static final int rsGrkConjSubClassResult = 17;
	public static final int rsGrkConjSubClassCon = 1;
	public static final int rsGrkConjSubClassCont = 1;
	public static final int rsGrkConjSubClassPu = 21;
	public static final int rsGrkConjSubClassPurpos = 21;
	public static final int rsGrkConjSubClassCmpr = 16;
	public static final int rsGrkConjSubClassCompa = 16;
	public static final int rsGrkConjSubClassLo = 14;
	public static final int rsGrkConjSubClassLoc = 14;
    public static final int rsGrkConjSubClassExplan  = 7;
    public static final int rsGrkConjSubClassEx  = 7;
	public static final int rsGrkConjuction = 5040;
	public static final int rsGrkConjSubClassCop = 5;
	public static final int rsGrkConjSubClassCopMini = 5;
	public static final int rsGrkConjSubClassAd = 8;
	public static final int rsGrkConjSubClassAdvers = 8;
	public static final int rsGrkConjSubClassDi = 3;
	public static final int rsGrkConjSubClassDisj = 3;

	public static final int rsGrkConjSubClassInt2 = 13;
	public static final int rsGrkConjSubClassInt1 = 4;
	public static final int rsGrkConjSubClassInter2 = 13;
	public static final int rsGrkConjSubClassInter1 = 4;
	public static final int rsGrkConjSubClassInf = 6;
	public static final int rsGrkConjSubClassInfer = 6;
	public static final int rsGrkConjSubClassRe2 = 20;
	public static final int rsGrkConjSubClassRecit = 20;
	public static final int rsGrkConjSubClassTemp = 19;
	public static final int rsGrkConjSubClassTe = 19;
	public static final int rsGrkConjSubClassCon2 = 18;
	public static final int rsGrkConjSubClassConc = 18;
    
    
/*------------------------------grammar Part----------------------------*/
	/* Conjunction Class Index			*/
	public static final int rsGrkConjClassCoo = 1;
	public static final int rsGrkConjClassCoord = 1;
	public static final int rsGrkConjClassMini = 5910;
	public static final int rsGrkConjClassAbbr = 5710;
	public static final int rsGrkConjClassSub = 2;
	public static final int rsGrkConjClassSubord = 2;

	/**
	 * Copulative is 5, the same as rsGrkConjSubClassCop.
	 */
	public static final int rsGrkConjCopulative = 5;
	public static final int rsGrkConjCoordinating = 1;

	public static final int rsGrkConjContinuative = 1;
	public static final int rsGrkConjSubordinating = 2;
	public static final int rsGrkConjCorrelative = 2;
	public static final int rsGrkConjDisjunctive = 3;

    /* 	Degree Index */
	public static final int rsGrkDegreeNoDegree = 1;
	public static final int rsGrkDegreenoDegDash = 1;
	public static final int rsGrkDegreeSuperlative = 3;

	/* 	Gender Index */
	public static final int rsGrkGenderMa = 1;
	public static final int rsGrkGenderFe = 2;
	public static final int rsGrkGenderNeut = 3;

	
    /**
     * Common and proper are 1 and 2, the same as the rsGrkNounClass names below. The case names
     * here follow the general case index.
     */
    public static final int rsGrkNounCommon =1;
    public static final int rsGrkNounProper = 2;
    public static final int rsGrkNounNominative = 1;
    public static final int rsGrkNounVocative = 5;
    public static final int rsGrkNounAccusative = 4;
    public static final int rsGrkNounGenitive = 2;
    public static final int rsGrkNounDative =3 ;
    public static final int rsGrkNounSacrum =1;
    
   	/**
   	 * The noun case names use the general case numbers 1 to 6 and add locative as 7.
   	 */
   	public static final int rsGrkNounCaseNo = 1;
	public static final int rsGrkNounCaseNom = 1;
	public static final int rsGrkNounCaseGe = 2;
	public static final int rsGrkNounCaseGen = 2;
	public static final int rsGrkNounCaseDa = 3;
	public static final int rsGrkNounCaseDat = 3;
	public static final int rsGrkNounCaseAc  = 4;
	public static final int rsGrkNounCaseAcc = 4;
	public static final int rsGrkNounCaseVo = 5;
	public static final int rsGrkNounCaseVoc = 5;
	public static final int rsGrkNounCaseAbl = 6;
	public static final int rsGrkNounAblative = 6;
	public static final int rsGrkNounCaseAb = 6;
	public static final int rsGrkNounCaseAbbr = 5719;
	public static final int rsGrkNounCaseMini = 5919;
	public static final int rsGrkNounLocative = 7;
	public static final int rsGrkNounCaseLo = 7;
	public static final int rsGrkNounCaseLoc = 7;
	public static final int rsGrkNounStyleAbbr = 5718;
	public static final int rsGrkNounStyleSa = 1;

	/**
	 * Noun class and style entries keep the values of rsGrkNounCommon, rsGrkNounProper and
	 * rsGrkNounSacrum above.
	 */
	public static final int rsGrkNounClassPr = 2;
	public static final int rsGrkNounClassCom = 1;
	public static final int rsGrkNounClassComm = 1;
	public static final int rsGrkNounClassProper = 2;
	public static final int rsGrkNounClassMini = 5916;
	public static final int rsGrkNounClassAbbr = 5716;

	public static final int rsGrkNounStyleSacrum = 1;
	public static final int rsGrkNounStyleMini = 5918;

	/* Adjective Class Index */ 
	public static final int rsGrkAdjectivePrMini = 1;
	public static final int rsGrkAdjectiveProper = 1;
	public static final int rsGrkAdjectiveProperAbbr = 1;
	public static final int rsGrkAdjectivePossessive = 2;
	public static final int rsGrkAdjectivePoMini  = 2;
	public static final int rsGrkAdjectivePossAbbr = 2;
	public static final int rsGrkAdjectiveIntensive = 6;

	public static final int rsGrkAdjectiveIntMini = 4;
	public static final int rsGrkAdjectiveDemonstrative = 3;
	public static final int rsGrkAdjectiveDeMini = 3;
	public static final int rsGrkAdjectiveDemonstAbbr = 3;
	public static final int rsGrkAdjectiveIntensAbbr = 6;
	public static final int rsGrkAdjectiveInt2Mini = 6;
	public static final int rsGrkAdjectiveInterrogative = 4;
	public static final int rsGrkAdjectiveInterAbbr = 4;
	public static final int rsGrkAdjectiveReMini = 10;
	public static final int rsGrkAdjectiveRelative = 10;
	public static final int rsGrkAdjectiveRelAbbr = 10;
	public static final int rsGrkAdjectiveCaMini = 7;
	public static final int rsGrkAdjectiveCardinal = 7;
	public static final int rsGrkAdjectiveCardAbbr = 7;
	public static final int rsGrkAdjectiveNuMini = 9;
	public static final int rsGrkAdjectiveNumAbbr = 9;
	public static final int rsGrkAdjectiveNumeral = 9;
	public static final int rsGrkAdjectiveOrMini = 8;   
	public static final int rsGrkAdjectiveOrdAbbr = 8;
	public static final int rsGrkAdjectiveOrdinal = 8;
	public static final int rsGrkAdjectiveVeMini = 11;
	public static final int rsGrkAdjectiveVerbal = 11;
	public static final int rsGrkAdjectiveVerbalAbbr = 11;
	public static final int rsGrkAdjectiveIndMini = 5;
	public static final int rsGrkAdjectiveIndefinite = 5;
	public static final int rsGrkAdjectiveIndefAbbr = 5;
	public static final int rsGrkAdjectiveMini = 5915;
    public static final int rsGrkAdjectiveAbbr = 5715;
	
    public static final int rsGrkArticle = 5030;
    public static final int rsGrkArticleNominative = 1;
    public static final int rsGrkArticleMini = 5920;
	
	
    /*		Article Index			*/
    public static final int rsGrkArticleNom = 1;
    public static final int rsGrkArticleDative = 3;
    public static final int rsGrkArticleAccusative = 4;
    public static final int rsGrkArticleVocative = 5;
    public static final int rsGrkArticleGe = 2;
    public static final int rsGrkArticleGen = 2;
    public static final int rsGrkArticleNo = 1;
    public static final int rsGrkArticleGenitive = 2;
    public static final int rsGrkArticleAc = 4; 
    public static final int rsGrkArticleAcc = 4; 
    public static final int rsGrkArticleVo = 5;
    public static final int rsGrkArticleVoc = 5;
    public static final int rsGrkArticleDa = 3;
    public static final int rsGrkArticleDat = 3;
    public static final int rsGrkArticleAbbr = 5720;
    public static final int rsGrkConjComplement = 15;

    public static final int rsGrkConjSubClassCmpl = 15;
    public static final int rsGrkConjSubClassCompl = 15;

    /**
     * The rsGrkConj names from here down carry the same numbers as the subclass names above.
     * Complement 15 matches Cmpl and Compl; Temporal 19 matches Temp and Te.
     */
    public static final int rsGrkConjComparative = 16;

    public static final int rsGrkConjAdversative = 8;

    public static final int rsGrkConjInferential = 6;

    public static final int rsGrkConjResultive = 17;
    public static final int rsGrkConjConcessive = 18;
    public static final int rsGrkConjTemporal = 19;
    public static final int rsGrkConjRecitative = 20;
    public static final int rsGrkConjPurposive = 21;

    public static final int rsGrkConjExplanatory = 7;

    public static final int rsGrkConjInterrogative1 = 4;
    public static final int rsGrkConjInterrogative2 = 13;
    public static final int rsGrkConjLocational = 14;
    public static final int rsGrkConjImperatival = 9;
    public static final int rsGrkConjCasual = 11;

    public static final int rsGrkConjConditional = 12;
	
	/* Particle Index */
	public static final int rsGrkParticleAlternating = 1;
	public static  final int rsGrkParticleClassMini = 5909;
	public static  final int rsGrkParticleClassAbbr = 5709;
	public static final int rsGrkParticleComparative = 6;
	public static final int rsGrkParticleEmphatic = 4;
	public static final int rsGrkParticleIndefinite = 2;
	public static final int rsGrkParticleInterrogative = 3;
	public static final int rsGrkParticleContingent = 8;
	public static final int rsGrkParticleNegative = 5;
	public static final int rsGrkParticleHypothetical = 7;
	public static final int rsGrkParticleHebrew = 10;
	public static final int rsGrkParticleAramaic = 9;

	/* Particle Class Index */
	public static final int rsGrkPartClass = 1;
	public static final int rsGrkPartClassAl = 1;
	public static final int rsGrkPartClassAlter = 1;
	public static final int rsGrkPartClassInd = 2;
	public static final int rsGrkPartClassIndef = 2;
	public static final int rsGrkPartClassInt = 3;
	public static final int rsGrkPartClassInter = 3;
	public static final int rsGrkPartClassEm = 4;
	public static final int rsGrkPartClassEmphat = 4;
	public static final int rsGrkPartClassNe = 5;
	public static final int rsGrkPartClassNeg = 5;
	public static final int rsGrkPartClassCo = 6;
	public static final int rsGrkPartClassCompar = 6;
	public static final int rsGrkPartClassHy = 7;
	public static final int rsGrkPartClassHypoth = 7;
	public static final int rsGrkPartClassCon = 8;
	public static final int rsGrkPartClassCont = 8;
	public static final int rsGrkPartClassAr = 9;
	public static final int rsGrkPartClassAram = 9;
	public static final int rsGrkPartClassHe = 10;
	public static final int rsGrkPartClassHebr = 10;

	
    public static final int rsGrkParticle = 5080;

	/* Preposition Index */
	public static final int rsGrkPrepositionAc = 3;
	public static final int rsGrkPrepositionAcc = 3;
    public static final int rsGrkPrepositionAccusative = 3;
	public static final int rsGrkPrepositionAb = 5;	
	public static final int rsGrkPrepositionAbl = 5;
	public static final int rsGrkPrepositionAblative = 5;
	public static final int rsGrkPrepositionAbbr = 5714;
    public static final int rsGrkPreposition = 5090;
    
    /* Adverb Class Index */
    public static final int rsGrkAdverbNoDegree = 1;
    public static final int rsGrkAdverbNoDegMini = 1;
    public static final int rsGrkAdverbNoDegAbbr = 1;
    public static final int rsGrkAdverbComparative = 2;
    public static final int rsGrkAdverbCoMini = 2;
    public static final int rsGrkAdverbCompAbbr = 2;
    public static final int rsGrkAdverbSuperlative = 3;
    public static final int rsGrkAdverbSuMini = 3;
    public static final int rsGrkAdverbSuperAbbr = 3;
    public static final int rsGrkAdverbNegative = 4;
    public static final int rsGrkAdverbNeMini = 4;
    public static final int rsGrkAdverbNegAbbr = 4;
    public static final int rsGrkAdverbProper = 5;
    public static final int rsGrkAdverbPrMini = 5;
    public static final int rsGrkAdverbPropAbbr = 5;
    public static final int rsGrkAdverbTemporal = 6;
    public static final int rsGrkAdverbTeMini = 6;
    public static final int rsGrkAdverbTempAbbr = 6;
    public static final int rsGrkAdverbPlMini = 7;
    public static final int rsGrkAdverbPlace = 7;
    public static final int rsGrkAdverbPlaceAbbr = 7;
    public static final int rsGrkAdverbFrequency = 8;
    public static final int rsGrkAdverbFrMini = 8;
    public static final int rsGrkAdverbFreqAbbr = 8;
    public static final int rsGrkAdverbSequence = 9;
    public static final int rsGrkAdverbSeMini = 9;
    public static final int rsGrkAdverbSeqAbbr = 9;
    public static final int rsGrkAdverbDemonstrative = 10;
    public static final int rsGrkAdverbDeMini = 10;
    public static final int rsGrkAdverbDemonstrAbbr = 10;
    public static final int rsGrkAdverbIntensity = 11;
    public static final int rsGrkAdverbInMini = 11;
    public static final int rsGrkAdverbIntensAbbr = 11;
    public static final int rsGrkAdverbSimilarity = 12;
    public static final int rsGrkAdverbSiMini = 12;
    public static final int rsGrkAdverbSimilarAbbr = 12;
    public static final int rsGrkAdverbMini = 5917;
    public static final int rsGrkAdverbAbbr = 5717;
    
}
