/*
 * Layout constants and helper routines for a helps document: they update its view controls, choose
 * an initial word group, rewrite ref-list hits, convert a HelpsPaneInfoRec to and from bytes, and
 * clean up entry text. Hits in a ref list are packed as a unit number times a modulus plus a word
 * position. They are rewritten in place, from article units (kWordModula) to paragraph units
 * (fModuloFactor). The record size is computed once, by running the reader on a null buffer, and
 * is cached in RecordSizes. The writer then sizes its buffer from that cache.
 */
package fenveMex;

import Remobjects.Elements.System.VarParameter;

import zenroVio.Rect;
import zenroVio.TCharArray;

import p001Global.AccordEvent;

import lanroRo.TIntArray;
import lanroRo.TSInt64Array;
import lanroRo.TStr255Array;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.RecordSizes;

import torreVo.TDocument;

import evvoVio.TProtoWordList;

import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;

import fenleLin.TGoToDoc;

import quadaTec.TMainDoc;

public class __Global
{
public final static int kTableOfContentsOnResID = 961;
public final static int kTableOfContentsResID = 960;

public final static int KSmallNameBevelHeight = 18;
public final static int kMinToolsWindowWidth = 276;  //  minimum window width that can hold entire button-bar
public final static int kRangeLineWidth = 3;
public final static int kRangeAlertPenSize = 2;

public final static int kBrowserBackgroundRect = 1;
public final static int kBrowserContentsRect = 2;
public final static int kBrowserHeaderRect = 3;
public final static int kBrowserEraseRect = 4;
public final static double kBrowserGrayDim = 8.0;

public final static int kVertHiliteOffset = 4;

public final static int kWordModula = 100000000;
public final static int kHLevelInset = 12;

//  definitions that deal with the browser
public final static int kInitBrowserWidth = 170;
public final static int kMinBrowserWidth = 60;
public final static int kBrowserTextVOffset = 1;
public final static int kBrowserItemHeight = 20;
public final static int kLeftBrowserMargin = 2;
public final static int kScrollHOffset = 2;
public final static int kBrowserPromptLength = 48;  // length of space available for display of prompt in browser

// offsets for the entry
public final static int kRightEntryMargin = 54;

public final static int kToolDetailsBufferH = 6;  //  right side buffer between menu and extra-button controls
public final static int kEraseBufferH = 2;  //  added to kToolDetailsBufferH for the erase-rectangle

public final static int kSmallPopupHeight = 16;
public final static int kControlVMargin = 5;
public final static int kControlVOffset = 18;
public final static int kControlHOffset = 20;
public final static int kTextHOffset = 6;  //  offset of small text label from word-group popup menu

public final static int kPlusSize = 8;  //  size of the separator "plus" sign
public final static int kPlusHOffset = 125;
public final static int kPlusVOffset = 5;

//  definitions from ToolsMainDoc
public final static int kMaxExtraEntryText = 4;
public final static int kNumHelpsSavePaneReserve = 9;
public final static int kExtraPopupVOffset = 3;
public final static int kExtraPopupHOffset = 4;
public final static int kTopPopupMargin = 4;

public final static int kExtraFieldHeight = 17;
public final static int kExtraFieldVSpacing = 25;

public final static char kDisplayModeCommandKey = ':';

public final static int kShowAllTextBuf = 3;

public final static int kToolsLabelBuf = 2;

public final static int kToolsDisplayModePLength = 130;
public final static int kExtraFieldSettingPLength = 110;

public final static int kToolsExtraFieldsPLength = 40;

public final static int kToolsPaneLogicPLength = 55;

/**
 * @param	inDoc Document parameter
 */
static void UpdateEntryHelperTextFromGroup(THelpsMainDoc inDoc)
{
	// fTheWdGroup is 1-based, so it is shifted down to index fWdGroups. Scripture groups get entry
	// 2 of resource 403 and all other groups get entry 3.
	if (inDoc.fTheHelpsVersion.fWdGroups.get(inDoc.fTheWdGroup - 1).wdGroupIsScripture)
		inDoc.fEntryText.fHelperText = lanroRo.__Global.GetResourceString((short)403, (short)2);
	else
		inDoc.fEntryText.fHelperText = lanroRo.__Global.GetResourceString((short)403 , (short)3);
}

/**
 * @param	inDoc Document parameter
 */
static void FixToolNameLabel(THelpsMainDoc inDoc)
{
	String sName = null;

	// The VarParameter receives the looked-up name. If the lookup fails, the version abbreviation
	// is used as the label instead.
	VarParameter<String> sNameParam = new VarParameter<String>(sName);
	if (p060Access.__Global.HumanModNameFound(inDoc.fTheHelpsVersion.fVersionAbbr, sNameParam))
		sName = sNameParam.Value;
	else
		sName = inDoc.fTheHelpsVersion.fVersionAbbr;

	// The resize call comes after the text is set, so it works on the new label of control 322.
	torreVo.__Global.SetViewControlByName(inDoc.GetAccordView(), 322, sName);

	torreVo.__Global.ForceReSizeControlForLocalization(inDoc.GetAccordView(), 322, 1);
}

/**
 * @param	inDoc Document parameter
 */
static void FixTableOfContentsIcon(THelpsMainDoc inDoc)
{
	// Control -1000 shows resource 961 while the browser is shown and 960 otherwise.
	if (inDoc.fShowToolBrowser)
		aldaLia.__Global.SetViewControlIcon(inDoc.GetAccordView(), -1000, (short)kTableOfContentsOnResID, false);
	else
		aldaLia.__Global.SetViewControlIcon(inDoc.GetAccordView(), -1000, (short)kTableOfContentsResID, false);
}

/**
 * Switches the list into paragraph mode with the given modulus. hasError is always reported false.
 * An existing paragraph array is cleared and reused; only a missing one is created, with 100
 * passed to its constructor.
 */
static void SetRefListToParagraphs(THelpsRefList theRefList,
									int modula,
			@Remobjects.Elements.System.ValueTypeParameter Remobjects.Elements.System.VarParameter<Boolean> hasError)
{
	hasError.Value = false;

	theRefList.fIsParagraphList = true;

	theRefList.fHelpsModula = modula;

	if (theRefList.fTheParagraphs == null) {
		theRefList.fTheParagraphs = new TSInt64Array(100);
	}
	else {
		theRefList.fTheParagraphs.Clear();
	}
}

static void GetInitFieldNumAndLanguage(THelpsMainDoc aHelpsDoc,
			@Remobjects.Elements.System.ValueTypeParameter Remobjects.Elements.System.VarParameter<Short> initFieldNum,
			@Remobjects.Elements.System.ValueTypeParameter Remobjects.Elements.System.VarParameter<Short> theLanguage)
{
	// Both outputs default to 1. They stay at 1 when there is no version or control 3 does not
	// exist.
	initFieldNum.Value = (short) 1;
	theLanguage.Value = (short) 1;

	//  check to see if popup number 3 exists. If it doesn't, we shouldn't be examining its contents
	if (aHelpsDoc.fTheHelpsVersion == null ? false : torreVo.__Global.HasViewControlItem(aHelpsDoc.GetAccordView(), 3))
	{
		// Documents of type 17 always start at group 1.
		if (aHelpsDoc.DocumentType() == 17)
		{
			initFieldNum.Value = (short) 1;

		}
		else
		{
			initFieldNum.Value = (short) 0;

			//  find the first word group not already chosen in one of the popups
			var conflict = true;
			// Tries group numbers 1, 2, ... and stops at the first one not already selected in
			// popup 3 or in controls 21 onward. Example: with 3 groups, popup 3 = 1 and control 21
			// = 2, candidates 1 and 2 conflict and 3 is taken.
			while ((initFieldNum.Value < aHelpsDoc.fTheHelpsVersion.fNumWdGroups) ? conflict : false)
			{
				initFieldNum.Value = (short)(initFieldNum.Value + 1);

				conflict = torreVo.__Global.GetViewControlVal(aHelpsDoc.GetAccordView(), 3) == initFieldNum.Value;
				if (!conflict)
					for (var i = 0; (i < aHelpsDoc.fNumExtraConditions - 1) ? !conflict : false; i++)
					{
						// This checks fNumExtraConditions - 1 controls, ids 21 up to 21 +
						// fNumExtraConditions - 2.
						conflict = torreVo.__Global.GetViewControlVal(aHelpsDoc.GetAccordView(), i + 21) == initFieldNum.Value;
					}

			}
			// If every group up to fNumWdGroups is already taken, the search falls back to group
			// 1.
			if (conflict)
				initFieldNum.Value = (short) 1;

		}
		// The language is read from the chosen group, which is 1-based.
		theLanguage.Value = (short)aHelpsDoc.fTheHelpsVersion.fWdGroups.get(initFieldNum.Value - 1).wdGroupLanguage;
	}
}

static void DoHelpsPaneInfoEndianSwap(Remobjects.Elements.System.VarParameter<HelpsPaneInfoRec> aHelpsPaneInfo ) 
{
}

public static boolean HelpsSearchContextIsParagraphs(THelpsMainDoc aHelpsMainDoc)
{
	var isParagraphs = false;
	if (aHelpsMainDoc != null)
	{
		// Only a non-null document whose search context is 2 counts as paragraphs; a null document
		// gives false.
		isParagraphs = aHelpsMainDoc.fSearchContext == 2;
	}
	return isParagraphs;
}

public static void SetHelpsHideWordHilite(THelpsMainDoc aHelpsMainDoc, boolean doHide)
{
	if (aHelpsMainDoc != null)
	{
		elleNo.__Global.SetPaneHideWordHilite(aHelpsMainDoc.fThePane, doHide);
	}
}

/**
 * @param	inVersion Version parameter
 * @param	anArray Array parameter
 */
public static void FillWordGroupNamesFromTool(THelpsVersion inVersion, TStr255Array anArray)
{
	// Appends one name per word group, in order 1..fNumWdGroups, without clearing anArray first. A
	// version with no groups adds nothing. Each name is converted with 31 passed to
	// StrXXTypeToString.
	String sName = null;
	for (int i = 1, stop = inVersion.fNumWdGroups; i <= stop; i++)
	{
		sName = zenroVio.__Global.StrXXTypeToString(inVersion.fWdGroups.get(i - 1).wdGroupName, 31);
		anArray.AddString(sName);
	}
}

/**
 * Returns an empty rectangle.
 * @param	aHelpsMainDoc Doc parameter
 */
public static Rect GetBrowserLabelRect(THelpsMainDoc aHelpsMainDoc)
{
	final var aRect = new Rect();
	VarParameter<Rect> aRectParam = new VarParameter<Rect>(aRect);
	// OTSetRect writes through the VarParameter, so the result is read back from its Value.
	lanroRo.__Global.OTSetRect(aRectParam, (short)0, (short)0, (short)0, (short)0);
	return aRectParam.Value;
}

/**
 * @param	accEvent AccEvent parameter
 */
public static void UpdateBrowserAfterScrollAction(TBrowser theBrowser,
			@Remobjects.Elements.System.ValueTypeParameter Remobjects.Elements.System.VarParameter<AccordEvent> accEvent)
{
}

public static int GetRecordSize(HelpsPaneInfoRec myRec)
{
	// The first call finds a cached size of 0, runs the reader on a null buffer just to measure
	// the layout, and so fills the cache. Later calls return the cached value.
	if (RecordSizes.HelpsPaneInfoRec == 0)
		GetFromByteBufferHelpsPaneInfoRec(null, 0);

	return RecordSizes.HelpsPaneInfoRec;
}


/**
 * Reads the record from the buffer; with a null buffer only the record size is computed.
 * @param	myRecordByteBuffer ByteBuffer parameter
 * @param	baseOffset Offset parameter
 * @return	HelpsPaneInfoRec
 */
public static HelpsPaneInfoRec GetFromByteBufferHelpsPaneInfoRec(java.nio.ByteBuffer myRecordByteBuffer, int baseOffset)
{
	int[] tempArrayOfLongint = null;

	int offset = baseOffset;
	HelpsPaneInfoRec myRec = new HelpsPaneInfoRec();
	boolean gotArray;

	{
		VarParameter<Integer> offsetParam = new VarParameter<Integer>(offset);
		// Layout: one long int for the version, then an array of 9 long ints. Each read advances
		// offset through its VarParameter.
		VarParameter<Integer> versionParam = new VarParameter<Integer>(myRec.toolPaneVersionNumber);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetParam, versionParam);
		offset = offsetParam.Value;
		myRec.toolPaneVersionNumber = versionParam.Value;

		offsetParam = new VarParameter<Integer>(offset);
		VarParameter<int[]> arrayParam = new VarParameter<int[]>(tempArrayOfLongint);
		gotArray = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer, offsetParam, 9, arrayParam);
		offset = offsetParam.Value;
		tempArrayOfLongint = arrayParam.Value;
		// The array is kept only when a real buffer was read successfully. Otherwise the new
		// record keeps its default paneReserve_0Base.
		if (gotArray && myRecordByteBuffer != null && tempArrayOfLongint != null)
			myRec.paneReserve_0Base = tempArrayOfLongint;
	}
		{
			// The size is the distance the offset advanced; for example, baseOffset 100 ending at
			// 140 caches 40. It is stored only while the cache is still 0, so later reads never
			// change it.
			if (RecordSizes.HelpsPaneInfoRec == 0)
				RecordSizes.HelpsPaneInfoRec = offset - baseOffset;
		}
		return myRec;
}

/**
 * @param	myRec Rec parameter
 */
public static java.nio.ByteBuffer GetByteBufferFromHelpsPaneInfoRec(HelpsPaneInfoRec myRec)
{
	int offset = 0;

	java.nio.ByteBuffer myRecordByteBuffer;
	// The buffer is exactly as large as the cached record size, which matches the layout the
	// reader walks.
	myRecordByteBuffer = java.nio.ByteBuffer.allocate(GetRecordSize(myRec));

	{
		VarParameter<Integer> offsetParam = new VarParameter<Integer>(offset);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetParam, myRec.toolPaneVersionNumber);
		offset = offsetParam.Value;

		// The offset after the array is not read back, because nothing follows it in the record.
		ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer, 
			new VarParameter<Integer>(offset), 9, myRec.paneReserve_0Base);
	}
		return myRecordByteBuffer;
}

/**
 * Converts an entry starting with a "[L" link command into a verse reference.
 */
public static void FixVerseLinkCommand(TDocument inDoc, TCharArray parseH)
{
	var len = parseH.NumChars();

	var i = 0;

	var foundChar = false;

	//  skip leading blanks
	for (i = 0; (i < len) ? !foundChar : false; i++) {
		foundChar = (0xFF & parseH.CharAtIndex(i + 1 - 1)) != 0x20;
	}

	if (i > 0)
	{
		// CharAtIndex(i - 1) is the first non-blank character and must be '['. The character after
		// it must be 'L' or 'l'. An all-blank entry fails here, because its last character is a
		// blank.
		foundChar =(0xFF & parseH.CharAtIndex(i - 1)) == 0x5B;
		if (foundChar)
		{
			final byte char2 = parseH.CharAtIndex(i + 1 - 1);
			foundChar = (char2 == 0x4C) || (char2 == 0x6C);
		}
	}
	// The rewrite is done only when the entry length is below SizeOfStr(255).
	if (foundChar && (len < jalreTor.__Global.SizeOfStr(255)))
	{
		var sRef = parseH.CharArrayToString();
		VarParameter<String> sRefParam = new VarParameter<String>(sRef);
		quadaTec.__Global.LinkCommandToVsRef(inDoc, sRefParam);
		sRef = sRefParam.Value;
		parseH.StringToCharArray(sRef);
	}
}

/**
 * Converts article-based hits of the ref list into paragraph-based hits.
 * @param	inDoc Document parameter
 * @param	theRefList Ref list parameter
 */
public static void RefListMainArticlesToParagraphs(THelpsMainDoc inDoc, THelpsRefList theRefList)
{
	int theArticle = 0, theNextArticle = 0, theWdPos = 0, theParagraph = 0, theMainArticleWdPos, gLastRefedArticle;
	int lastRefedWdPos, endParagraph = 0;
	long newHitNum;
	long theHit;

	lastRefedWdPos = 0;
	theMainArticleWdPos = 0;
	gLastRefedArticle = 0;

	int stop = theRefList.fNumRefs;
	theParagraph = 1;

	var done = false;
	// Each hit is decoded and overwritten at the same 1-based index. For example, 300000045 splits
	// into article 3 and word 45.
	for (var i = 1; i <= stop; i++)
	{
		theHit = theRefList.fTheParagraphs.SInt64AtIndex(i);
		theArticle = (int)(theHit / kWordModula);
		theWdPos = (int)(theHit % kWordModula);
		// theParagraph and lastRefedWdPos carry over between hits of the same article. Later hits
		// therefore resume the walk where the previous one stopped, which finds their paragraph
		// only when hits come in ascending order.
		if (theArticle != gLastRefedArticle)
		{
			// The paragraph range runs from the article's first paragraph to the one before the
			// next article at main level. When no such article exists, it runs to the last
			// paragraph, fNVerses.
			theNextArticle = GetLastArticleInGroup((short)inDoc.fTheHelpsVersion.fMainArticleZLevel, theArticle, inDoc.fTheHelpsVersion.fNumArticles, inDoc.fTheHelpsVersion.fSubarticleTable);
			theParagraph = inDoc.fTheHelpsVersion.fParagraphPtrs.LongIntAtIndex(theArticle);
			if (theNextArticle >= inDoc.fTheHelpsVersion.fNumArticles)
				endParagraph = inDoc.fTheHelpsVersion.fTheDisplay.fNVerses;
			else
				endParagraph = inDoc.fTheHelpsVersion.fParagraphPtrs.LongIntAtIndex(theNextArticle) - 1;
			// fWdIndexPtrs holds cumulative word ends. Subtracting the end of the paragraph before
			// the article makes positions relative to the main article.
			if (theParagraph == 1)
				theMainArticleWdPos = 0;
			else
				theMainArticleWdPos = inDoc.fTheHelpsVersion.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(theParagraph - 1);
			lastRefedWdPos = 0;
			gLastRefedArticle = theArticle;
		}
		var pastEnd = false;
		do
		{
			// The walk also stops on the last paragraph, so a word past the end lands there.
			done = (theParagraph >= inDoc.fTheHelpsVersion.fTheDisplay.fNVerses);
			if (!done)
				done = theWdPos <= inDoc.fTheHelpsVersion.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(theParagraph) - theMainArticleWdPos;

			//  exit if we are in this paragraph or are at end of range for the main article
			if (done)
			{
				// Stores the position within the paragraph. Example: paragraph 5, fModuloFactor
				// 1000, wdPos 45 and a previous paragraph ending at 30 gives 5015.
				newHitNum = (long)theParagraph * inDoc.fTheHelpsVersion.fModuloFactor + theWdPos - lastRefedWdPos;
				theRefList.fTheParagraphs.SetSInt64AtIndex(newHitNum, i);
			}
			else
			{
				lastRefedWdPos = inDoc.fTheHelpsVersion.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(theParagraph) - theMainArticleWdPos;
				theParagraph += 1;
				// If the walk passes the article's last paragraph without a match, the hit is left
				// unchanged.
				if (theParagraph > endParagraph)
					pastEnd = true;
			}
		} while (!(pastEnd || done));
	}
}

/**
 * Returns the next article whose level is at or above refZLevel, or numArticles if none.
 * @param	refZLevel ZLevel parameter
 * @param	iArticle Article parameter
 */
public static int GetLastArticleInGroup(short refZLevel, int iArticle, int numArticles, TIntArray subarticleTable)
{
	var isSame = false;

	// If iArticle is already at or past numArticles, the loop does not run and iArticle is
	// returned unchanged. Example: starting at 4 with level 2 at article 5 and level 1 at article
	// 6, a refZLevel of 1 returns 6.
	for (int j = iArticle, stop = numArticles; (j < stop) ? !isSame : false; j++)
	{
		iArticle = j + 1;
		isSame = subarticleTable.IntAtIndex(iArticle) <= refZLevel;
	}
	return iArticle;
}

/**
 * @param	inDoc Document parameter
 */
public static void ShowFlexSearchErrorWdList(TGoToDoc inDoc, int wdPos, short wdGroupNum, short selectBegin, short selectEnd)
{
	// The error message is initialized first and its fields are set afterwards. ShowParseError
	// comes last and is passed the word group number.
	inDoc.fErrorMessage.InitErrorMessage(null, true);
	inDoc.fErrorMessage.fErrorListID = (short)7000;
	inDoc.fErrorMessage.fErrorNum = (short)-1;
	inDoc.fErrorMessage.fErrorExplanationNum = 0;

	inDoc.fErrorMessage.fErrBeg = (short)selectBegin;
	inDoc.fErrorMessage.fErrEnd = (short)selectEnd;

	inDoc.fErrorMessage.fErrorWordPos = wdPos;
	inDoc.ShowParseError(false, false, (short)wdGroupNum);
}

/**
 * @param	parseH Parse parameter
 */
public static void StripTrailingBlanks(TCharArray parseH)
{
	var done = false;
	// Blanks are removed from the end until the first non-blank character. Removing at i - 1 while
	// i counts down keeps the remaining indices valid. An all-blank entry ends up empty.
	for (int i = parseH.NumChars(); (i > 0) ? !done : false; i--)
	{
		done = (0xFF & parseH.CharAtIndex(i - 1)) != 0x20;
		if (!done)
			parseH.RemoveACharAtIndex(i - 1, false);
	}
}

/**
 * @param	inDoc Document parameter
 */
public static void FixEntryForHebrewFlexSearch(TCharArray parseH, TMainDoc inDoc, TProtoWordList theWordList)
{
	var isOK = true;

	// Entries without a command character have their flex words rewritten, and the rewrite reports
	// success through isOK.
	var doFixEntry = !quadaTec.__Global.HasEntryCommandCharacter(parseH);

	if (doFixEntry)
	{
		VarParameter<Boolean> isOKParam = new VarParameter<Boolean>(isOK);
		calmeVel.__Global.FixFlexWords(parseH, theWordList, isOKParam);
		isOK = isOKParam.Value;
	}
	else
	{
		//  entry already has a command character: the flex cycle is over
		inDoc.fFlexCycleDone = true;

		inDoc.fKeepNoFlex = true;
		inDoc.fIsFlexSearch = false;
	}

	// isOK can be false only after a failed rewrite. Flex search is then switched off unless the
	// flex cycle was already marked done.
	if (!isOK)
		if (!inDoc.fFlexCycleDone)
		{
			inDoc.fKeepNoFlex = true;
			inDoc.fIsFlexSearch = false;
		}
}
}
