/*
 * Runs searches in a helps (tools) module and keeps the search window's display state in step with
 * the results. PerformSearchOK calls DoHelpsWordSearchOK, which makes one pass for the entry and
 * an optional second pass for the reference string. Each pass goes through ParseEntryOK for
 * validation and then GetIndexList, which builds a parse unit and produces a reference list. On
 * the last pass that list is installed as fHelpsRefList and turned from article hits into
 * paragraph hits by GetIndexList$UpdateHitInfo. fHitsRefList keeps a copy of the last hits, so
 * FixDisplayVerses can switch between showing only the hits and showing all text with the hits
 * marked. PostConstructor must run before any search, because it creates fHitList, fHitsRefList
 * and fToolsRange.
 */
package fenveMex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.Rect;
import zenroVio.TCharArray;

import p001Global.AccordEvent;
import p001Global.ControlItemInfoRec;

import lanroRo.TLongIntArray;
import lanroRo.TSInt64Array;
import lanroRo.TStr255Array;

import zalviVan.TFile;

import torteRix.TAccordPic;

import p030Settings.HelpsDisplayRec;

import torreVo.TControl;
import torreVo.TWindow;

import p100Text.TText;
import p100Text.TUserText;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;

import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import jalviVik.TToolsRange;

import drateVex.TEntryDoc;

import elleNo.TBoldHit;
import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;

import fenleLin.THelpsGoToInfo;
import fenleLin.TProtoGoToInfo;

import brariLix.THelpsPane;
import brariLix.THelpsPaneDoc;

import quadaTec.THitList;

import dalviVia.TANDFunction;
import dalviVia.TFunction;
import dalviVia.TGetParse;
import dalviVia.THelpsParseUnit;
import dalviVia.TORFunction;
import dalviVia.TProtoParseUnit;

import calmeVel.TStatInfo;

/**
 * Search document for a helps version, built on THelpsPaneDoc, with up to four extra condition
 * fields and an optional tools browser.
 */
public class THelpsMainDoc extends THelpsPaneDoc
{
	
	/**
	 * Holds the merged result of the search passes finished so far; GetIndexList$MergeExtraRefList
	 * sets it on the first pass and hands it back and resets it to null on the last pass.
	 */
	public THelpsRefList fExtraRefList;
	/**
	 * Copy of the last search's hits; FixDisplayVerses restores fHelpsRefList from it, or turns it
	 * into hit marks when all text is shown.
	 */
	public THelpsRefList fHitsRefList;
	/**
	 * Hit positions copied from the reference list; AddToolsUserHitInfo uses them to bold hits in
	 * a paragraph.
	 */
	public THitList fHitList;
	
	public short fSearchContext;
	/**
	 * Index of the pass being parsed: 0 for the main entry, higher values for later passes.
	 * GetToolsWdGroup and the merge step read it.
	 */
	public short fExtraSearchIndex;
	/**
	 * Index of the last pass in the current search; 0 means a single pass, 1 means the reference
	 * string is searched as well.
	 */
	public short fLastSearchIndex;
	/**
	 * Parse unit kept from a search run for an external document; GetIndexList stores it here
	 * instead of freeing it.
	 */
	public THelpsParseUnit fSaveExtParse;
	/**
	 * Extra condition fields. Control item 290+i maps to slot i-1, so GetUserText, HasEntryText
	 * and MarkOKField all use that offset.
	 */
	public TUserText fExtraEntryText[] = new TUserText[4] ;
	
	public TAccordPic fDragPicture;

	/**
	 * Display mode: 1 shows all text (ShouldDisplayAllText), and DoDisplayCommandKey cycles the
	 * values 1 to 4.
	 */
	public short fTheDisplayMode;
	/**
	 * 1-based index into fTheHelpsVersion.fWdGroups for the main entry; UpdateHelpsEntry reloads
	 * it from popup control 3.
	 */
	public short fTheWdGroup;
	public boolean fShowToolBrowser;
	/**
	 * Hypertext index recorded when a click or drag begins, paired with fHyperGroup; FindHyperText
	 * passes it on to the hypertext action.
	 */
	public int fSaveHyperIndex;

	/**
	 * Search ranges of the tools module; having ranges changes the empty-result message, and
	 * WritePaneInfo saves them.
	 */
	public TToolsRange fToolsRange;
	public TToolsBrowser fTheBrowser;
	/**
	 * Width wanted for the tools browser; it starts at 170, and CanShowBrowser shrinks it to fit a
	 * narrow window.
	 */
	public short fBrowserWidth;
	
	/**
	 * Hypertext group found at the last click; FindHyperText acts only when the group under the
	 * point still matches it.
	 */
	public short fHyperGroup;
	
	/**
	 * Statistics holder, created only for helps type 3; GetIndexList$UpdateHitInfo updates it only
	 * when it is non-null.
	 */
	public TStatInfo fStatInfo;
			
	
	public THelpsMainDoc()
	{
		super();
	}

	/**
	 * Sets up a new search document: it chooses the word group, gets the default font for that
	 * group's language, runs the base setup and then resets every search and display field.
	 */
	public void PostConstructor(THelpsVersion theVersion, boolean fromFile, boolean searchingAllTexts, short defaultDomain, short defaultView)
	{
		short fontSize = 0;
		int ignoreDocNum = 0;
		byte theStyle = 0;
		String fontName = null;
		boolean isRTL = false;

		// defaultDomain is 1-based, and the next line indexes fWdGroups with it minus 1, so it
		// must lie between 1 and the number of groups.
		fTheWdGroup = (short)defaultDomain;
		fEntryLanguage = theVersion.fWdGroups.get(fTheWdGroup-1).wdGroupLanguage;
		{
			// Out parameters are wrapped in VarParameter holders and copied back after the call;
			// the same pattern is used throughout.
			VarParameter<String> fontNameRef = new VarParameter<String>(fontName);
			VarParameter<Short> fontSizeRef = new VarParameter<Short>((short) fontSize);
			VarParameter<Byte> theStyleRef = new VarParameter<Byte>((byte) theStyle);
			VarParameter<Boolean> isRTLRef = new VarParameter<Boolean>(isRTL);
			sybeVik.__Global.GetDefaultFontInfo((short)fEntryLanguage, fontNameRef, fontSizeRef, theStyleRef, isRTLRef, true, true);
			fontName = fontNameRef.Value;
			fontSize = fontSizeRef.Value;
			theStyle = theStyleRef.Value;
			isRTL = isRTLRef.Value;
		}
		// The version is stored before the base PostConstructor runs, so any version lookups made
		// during that call already see it.
		fTheHelpsVersion = theVersion;
		// The document number returned through the holder is not read afterward.
		PostConstructor(fontName, (short)fontSize, theVersion, fromFile, true, isRTL, searchingAllTexts, new VarParameter<Integer>(ignoreDocNum));
		SetDocumentTitle(theVersion.fVersionAbbr);
		fTheDisplayMode = (short)defaultView;
		fShowToolBrowser = false;
		// Clears the hits display while fHitsInfo is still empty.
		InvalHitsAndVerseDetails(false);
		fHyperGroup = 0;
		fSaveHyperIndex = 0;

		fSearchContext = 1;
		fBrowserWidth = 170;
		fTheBrowser = null;

		SetNumConditions((short)0,true,true);
		fToolsRange = new TToolsRange();
		fExtraRefList = null;

		fExtraSearchIndex = 0;
		fLastSearchIndex = 0;
		fDragPicture = null;

		// Only helps type 3 collects statistics; everywhere else fStatInfo stays null.
		if(fTheHelpsVersion.fHelpsType == 3)
			fStatInfo = new TStatInfo(this);

		// The hit list and the saved hits list are created last; GetIndexList$UpdateHitInfo and
		// FixDisplayVerses dereference both.
		fHitList = new THitList(fTheHelpsVersion, fTheHelpsVersion.fTheDisplay);
		fHitsRefList = new THelpsRefList();
		fHitsRefList.ITHelpsRefList(fTheHelpsVersion);
		
	}

	/**
	 * Creates controls 5 and 6 and moves them to their default places; GetHitsLeftLabelOffset
	 * later measures from control 6.
	 */
	void PostConstructor$InitSizeButtons()
	{
		aldaLia.__Global.CreateLocalizedControlsInView(GetAccordView(), 5, 6);
		torreVo.__Global.MoveControlToDefault(6, GetAccordView());
		torreVo.__Global.MoveControlToDefault(5, GetAccordView());
	}

	/**
	 * Creates the browser controls, among them item 1004, whose scroll actions
	 * UpdateAfterScrollAction sends to the browser, and replaces fToolsRange with a new empty
	 * range set.
	 */
	void PostConstructor$InitBrowserObjects()
	{
		aldaLia.__Global.CreateLocalizedControlInView(GetAccordView(), -1000);
		torreVo.__Global.MoveControlToDefault(-1000, GetAccordView());
		fToolsRange = new TToolsRange();
		aldaLia.__Global.CreateLocalizedControlInView(GetAccordView(), 1004);
		aldaLia.__Global.CreateLocalizedControlInView(GetAccordView(), 70);
		torreVo.__Global.MoveControlToDefault(70, GetAccordView());
	}

	/**
	 * DocumentType in this class returns 6, so the details button is created unless a subclass
	 * returns something else.
	 */
	void PostConstructor$InitDetailsButton()
	{
		if(DocumentType() == 6)
			aldaLia.__Global.CreateLocalizedControlInView(GetAccordView(), 12);
	}

	
	/**
	 * Releases the owned objects before the base Free; the extra fields are freed only for the
	 * conditions in use, 1 to fNumExtraConditions.
	 */
	public void Free()
	{
		{
			if(this.fDragPicture != null)
			 this.fDragPicture.Free();
		}
		if(fExtraRefList != null)
		 this.fExtraRefList.Free();
		for(int i = 1; i <= this.fNumExtraConditions; i++)
			this.fExtraEntryText[i-1].Free();
		this.fToolsRange.Free();
		// The browser reference is cleared rather than freed here.
		if(this.fTheBrowser != null)
		 this.fTheBrowser = null;
		super.Free();
	}

	/**
	 * Maps a control item to its text field: items 290 to 299 go to the extra fields, item 70 has
	 * none, and all others are left to the base class.
	 */
	public TUserText GetUserText(short itemNum)
	{
		TUserText GetUserText;
		// Item 291 gives fExtraEntryText[0] and item 294 gives fExtraEntryText[3].
		if(itemNum >= 290 && itemNum <= 299)
			GetUserText = this.fExtraEntryText[itemNum-290 - 1];
		else
			if(itemNum != 70)
				GetUserText = super.GetUserText((short)itemNum);
			else
				GetUserText = null;
		return GetUserText;
	}

	/**
	 * Always creates a THelpsPane, whatever pane type is asked for, and sizes its index count to
	 * the current reference list.
	 */
	public TProtoPane InitializeNewPane(short iPaneType, double sumFrac, double fracWidth, double hFracWidth, short initVNum, TProtoVersion theVersion, boolean forceHorizontal)
	{
		TProtoPane InitializeNewPane;
		THelpsPane newPane;
		newPane = new THelpsPane(this, sumFrac, fracWidth, theVersion, false);
		InitializeNewPane = newPane;
		((THelpsPane)newPane).SetNumberOfIndices(fHelpsRefList.GetNumRefs());
		return InitializeNewPane;
	}

	/**
	 * Returns true in every case.
	 */
	public boolean DoSaveHitInfo(TProtoPane inPane)
	{
		return true;
	}

	/**
	 * Searches with the entry and the reference string; if that fails while a reference string was
	 * set, it clears the string and retries with the entry alone.
	 */
	public boolean PerformSearchOK(boolean fromLink)
	{
		boolean PerformSearchOK;
		PerformSearchOK = DoHelpsWordSearchOK(fromLink, false, null);
		// The retry happens only when there was a reference string, so a failed entry-only search
		// is not repeated.
		if(!PerformSearchOK && (fCharsRefString != null && fCharsRefString.length() > 0))
		{
			fCharsRefString = null ;
			PerformSearchOK = DoHelpsWordSearchOK(fromLink, false, null);
		}
		return PerformSearchOK;
	}
				
	/**
	 * Runs the search in one or two passes. Pass 0 parses fEditTextString with the current word
	 * group. Pass 1, when there is one, parses fCharsRefString with the word group forced to 1.
	 * The loop stops after fLastSearchIndex or at the first error, and the word group is restored
	 * afterward.
	 */
	public boolean DoHelpsWordSearchOK(boolean fromLink, boolean useExternalDocFields, THelpsMainDoc externalDoc)
	{
		short saveWdGroup = fTheWdGroup;
		boolean Result = false;
		fExtraSearchIndex = 0;
		boolean hasError = false;
		// A search started from a link never adds the reference-string pass; otherwise a non-empty
		// reference string sets fLastSearchIndex to 1, for two passes.
		if(fromLink)
			fLastSearchIndex = 0;
		else
			if(fCharsRefString != null && fCharsRefString.length() > 0)
				fLastSearchIndex = 1;
			else
				fLastSearchIndex = 0;
		// i starts at -1 and is incremented before use, so the first pass is 0; with
		// fLastSearchIndex 1 the loop runs for i = 0 and i = 1.
		int i = -1;
		do
		{
			String theEntry;
			if(++i == 0)
				theEntry = fEditTextString;
			else
			{
				theEntry = fCharsRefString;
				fTheWdGroup = (short)1;
			}
			// Pass 0 runs even when the entry is empty; a later pass runs only when its string is
			// non-empty.
			if(i == 0 || i > 0 && theEntry.length() > 0)
			{
				// The entry is converted before being copied into the byte-based TCharArray that
				// the parser reads.
				theEntry = caltaNex.__Global.checkFixUnicodeToUTF8(theEntry);
				TCharArray hText = new TCharArray(theEntry.length());
				{
					hText.StringToCharArray(theEntry);
				}
				if(!hasError)
				{
					// Records which pass is being parsed, so GetToolsWdGroup and
					// GetIndexList$MergeExtraRefList act for that pass.
					fExtraSearchIndex = (short)i;
					// An empty entry searches for everything
					if(theEntry.length() == 0)
					{
						hText.Clear();
						hText.AppendChar((byte) '*', false);
					}
					// A failed pass sets hasError, which ends the do-while and makes the method
					// return false.
					if(!hasError)
						hasError = ! ParseEntryOK(fromLink, hText, externalDoc, useExternalDocFields );
				}
			}

		} while(!(i >= fLastSearchIndex || hasError));
		// Restores the word group that pass 1 replaced with 1.
		fTheWdGroup = (short)saveWdGroup;
		Result = !hasError;
		return Result;
	}
				
	/**
	 * Checks and prepares one entry, then runs it through GetIndexList. It displays the result
	 * only when the search is for this document, runs on the main thread and the last pass has
	 * finished. It returns false on a parse error, an unknown word group or an empty result.
	 */
	public boolean ParseEntryOK(boolean fromLink, TCharArray parseH, THelpsMainDoc externalDoc, boolean useExternalDocFields)
	{
		int errorWdPos;
		short selectBegin;
		short selectEnd;
		int theIndex;
		boolean ok;
		int articleNum;
		boolean updateVerses;
		TWindow fInWindow;
		boolean isWorkspace;
		String theWinTitle;
		String devotionalTitle;
		boolean isScripture;

		theIndex = 0;
		selectBegin = 0;
		selectEnd = 0;
		errorWdPos = 0;
		ok = false;
		articleNum = 0;
		updateVerses = false;
		theWinTitle = null;
		// Apostrophes are normalized unless this is a flex search.
		if(!fIsFlexSearch)
			quadaTec.__Global.FixApostrophe(parseH);
		boolean isDebugAction = false;
		// A word group past the end of the list returns false before fErrorMessage is set, so no
		// error is shown.
		if(fTheWdGroup > fTheHelpsVersion.fWdGroups.size())
			return false;
		TProtoWordList theWordList = fTheHelpsVersion.fWdGroups.get(fTheWdGroup - 1).wdGroupList;
		short theLanguage = (short)fTheHelpsVersion.fWdGroups.get(fTheWdGroup - 1).wdGroupLanguage;
		// Language 3 is the value passed to the parentheses check as its isHebrew flag.
		boolean isHebrew = theLanguage == 3;
		isScripture = fTheHelpsVersion.fWdGroups.get(fTheWdGroup - 1).wdGroupIsScripture;
		short hLength = (short)parseH.NumChars();

		{
			String testEntry = parseH.CharArrayToString();
			VarParameter<String> testEntryRef = new VarParameter<String>(testEntry);
			caltaNex.__Global.StripBlanks(testEntryRef);
			testEntry = testEntryRef.Value;
		}
		if(!isDebugAction)
		{
			fErrorMessage.InitErrorMessage(null, true);
			// Parenthesis errors are written into fErrorMessage, and ShowParseError displays them
			// in the else branch.
			ok = quadaTec.__Global.EntryParenthesesOK(parseH, (short)hLength, (boolean)isHebrew, !isScripture, null, fErrorMessage);
			if(ok)
			{
				// Trailing blanks are removed before the verse-link fix and the flex rewrite, so
				// neither sees them.
				__Global.StripTrailingBlanks(parseH);
				// Verse link commands are adjusted only in scripture word groups.
				if(isScripture)
					__Global.FixVerseLinkCommand(this, parseH);
				// The flex-search rewrite applies only to non-scripture groups whose language is 1
				// or 4.
				if(ok && fIsFlexSearch && !isScripture &&
					(theLanguage == 1 || theLanguage == 4))
				{
					{
						VarParameter<Integer> errorWdPosRef = new VarParameter<Integer>(errorWdPos);
						VarParameter<Short> selectBeginRef = new VarParameter<Short>((short) selectBegin);
						VarParameter<Short> selectEndRef = new VarParameter<Short>((short) selectEnd);
						VarParameter<Boolean> okRef = new VarParameter<Boolean>(ok);
						// Rewrites parseH against the group's word list; when it fails, it returns
						// the error word position and the selection to highlight.
						quadaTec.__Global.FixEntryForFlexSearch(parseH, theWordList, errorWdPosRef, selectBeginRef, selectEndRef, okRef);
						errorWdPos = errorWdPosRef.Value;
						selectBegin = selectBeginRef.Value;
						selectEnd = selectEndRef.Value;
						ok = okRef.Value;
					}
					if(!ok)
					{
						fErrorMessage.InitErrorMessage(null, true);
						// Sets error 7000/24 with the failing selection and word position, which
						// ShowParseError can then highlight.
						fErrorMessage.SetErrorInfo((short)7000, (short)24, (short)selectBegin, (short)selectEnd, (int)errorWdPos, fTheHelpsVersion.fVersionAbbr);
					}
				}
				if(ok)
				{
					{
						// Builds the reference list for this pass; on the last pass it also
						// installs the list and updates the hit info.
						ok = GetIndexList(fromLink, parseH, externalDoc, useExternalDocFields);
					}
				}
				// Display is skipped when the search is for an external document, when it runs off
				// the main thread, and for every pass but the last; with two passes only pass 1
				// scrolls.
				boolean doDisplay = ok && externalDoc == null && !useExternalDocFields;
				if(doDisplay)
					doDisplay = lanroRo.__Global.OTIsMainThread();
				if(doDisplay)
					doDisplay = fNumExtraConditions == 0 || fExtraSearchIndex >= fLastSearchIndex;
				if(doDisplay)
				{
					{
						VarParameter<Integer> theIndexRef = new VarParameter<Integer>(theIndex);
						// Picks the first index to show from the hit marks, then scrolls there and
						// validates the marks when any exist.
						GetInitSearchIndex(theIndexRef);
						theIndex = theIndexRef.Value;
					}
					ScrollToVIndex(theIndex, true, true, false, false);
					if(fHitMarkList.NumSInt64s() > 0)
						ValidateAllMarks();
				}
			}
			else
				ShowParseError(false, false, (short) 0);
			updateVerses = false;
			if(updateVerses)
			{
				fInWindow = this.fInWindow;
				isWorkspace = this.fInWindow.IsWorkspace();
				{
					VarParameter<String> theWinTitleRef = new VarParameter<String>(theWinTitle);
					lanroRo.__Global.GetAccordWindowTitle(fInWindow, isWorkspace, theWinTitleRef);
					theWinTitle = theWinTitleRef.Value;
				}
				devotionalTitle = lanroRo.__Global.GetResourceStringU((short)400, (short)146);
				if(Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(theWinTitle, 1, 17), zenroVio.__Global.COPY(devotionalTitle, 1, 17)))
				{
					boolean found = false;
					if(found)
					{
						found = false;
						int groupIndex = 0;
						while(!(groupIndex >= fTheHelpsVersion.fNumWdGroups || found))
						{
							groupIndex++;
							found = fTheHelpsVersion.fWdGroups.get(groupIndex - 1).wdGroupIsScripture;
						}
					}
					if(found)
					{
						{
							VarParameter<Integer> articleNumRef = new VarParameter<Integer>(articleNum);
							GetInitSearchIndex(articleNumRef);
							articleNum = articleNumRef.Value;
						}
						fTheHelpsVersion.ArticleFromParagraph(articleNum);
					}
				}
			}
		}
		return ok;
	}
				
	/**
	 * Parses the entry into a parse unit, gets its reference list and, for this document, merges
	 * passes and installs the result. For an external document it keeps the parse unit in
	 * fSaveExtParse instead. It returns whether parsing and the lookup succeeded and, on the last
	 * pass, whether the result has any references.
	 */
	public boolean GetIndexList(boolean fromLink, TCharArray parseH, THelpsMainDoc externalDoc, boolean useExternalDocFields)
	{
		THelpsRefList newRefList;
		boolean ok;
		boolean hasMemoryError;
		boolean isLastMerge;
		boolean doShowDialog;
		short errorNum;
		short errorExplanationNum;
		TProtoVersion sourceVersion;
		short sourceWdGroup;

		hasMemoryError = false;
		// This document's version and word group are used unless an external document is given
		// without useExternalDocFields; only then do its version and group drive the parse.
		if(externalDoc == null ? true : useExternalDocFields)
		{
			sourceVersion = fTheHelpsVersion;
			sourceWdGroup = GetToolsWdGroup();
		}
		else
		{
			sourceVersion = externalDoc.fTheHelpsVersion;
			sourceWdGroup = (short)externalDoc.GetToolsWdGroup();
		}
		// The two zero arguments and false are fixed for every search made here; fromLink is
		// passed through.
		TGetParse aGetParse = new TGetParse(this, externalDoc, sourceVersion, parseH, (short)0,(short)0, (short)sourceWdGroup, false, fromLink);
		{
			VarParameter<Boolean> hasMemoryErrorRef = new VarParameter<Boolean>(hasMemoryError);
			// A memory error reported by the parser is kept in fHasMemoryError even when parsing
			// succeeds.
			ok = aGetParse.DoParse(hasMemoryErrorRef);
			hasMemoryError = hasMemoryErrorRef.Value;
			{
			fHasMemoryError = hasMemoryError;
			}
		}

		// The parse unit is taken out before TGetParse is freed; from here on this method owns it
		// and frees it at the end unless it is kept.
		TProtoParseUnit mainParse = aGetParse.fMainParse;
		THelpsParseUnit aParse = mainParse instanceof THelpsParseUnit ? (THelpsParseUnit)mainParse : null;
		aGetParse.Free();
		isLastMerge = true;
		if(externalDoc == null)
		{
			if(ok)
			{
				newRefList = null;
				{
					VarParameter<THelpsRefList> newRefListRef = new VarParameter<THelpsRefList>(newRefList);
					// Builds the reference list for this pass from the parse unit.
					ok = aParse.GetInitIndexList(newRefListRef, false);
					newRefList = newRefListRef.Value;
				}
				// With more than one pass, the list is merged with the earlier passes; before the
				// last pass the merge leaves newRefList null or holding only a temporary list.
				if(fLastSearchIndex > 0 && ok)
				{
					{
						VarParameter<THelpsRefList> newRefListRef = new VarParameter<THelpsRefList>(newRefList);
						VarParameter<Boolean> okRef = new VarParameter<Boolean>(ok);
						VarParameter<Boolean> isLastMergeRef = new VarParameter<Boolean>(isLastMerge);
						GetIndexList$MergeExtraRefList(newRefListRef, okRef, isLastMergeRef);
						newRefList = newRefListRef.Value;
						ok = okRef.Value;
						isLastMerge = isLastMergeRef.Value;
					}
				}
				// An empty result counts as a failure only after the last pass, so an empty pass 0
				// can still be narrowed by pass 1.
				if(ok && isLastMerge && newRefList != null)
				{
					ok = newRefList.GetNumRefs() > 0;
					if(!ok)
					{
						String sName = fTheHelpsVersion.fVersionAbbr;
						// No dialog is shown while all texts are being searched; an empty result
						// simply returns false.
						if(!fSearchingAllTexts)
						{
							// Error 24 is used when the entry is a plain list of words and not a
							// flex search; otherwise error 107 with explanation 108 is used when
							// ranges are set, and error 39 when they are not.
							doShowDialog = !fIsFlexSearch;
							if(doShowDialog)
								doShowDialog = dalviVia.__Global.ParseIsSimpleListOfWords(aParse, parseH);
							if(doShowDialog)
							{
								fErrorMessage.InitErrorMessage(null, true);
								fErrorMessage.SetErrorInfo((short)7000, (short)24, (short)(-1), (short)(-1), 0, sName);
								ShowParseError(false, false, (short) 0);
							}
							else
							{
								fErrorMessage.InitErrorMessage(null, true);
								if(fToolsRange.HasRanges())
								{
									errorNum = 107;
									errorExplanationNum = 108;
									fErrorMessage.SetErrorInfo((short)7000, (short)errorNum, (short)(-1), (short)(-1), 0, sName);
									fErrorMessage.fErrorExplanationNum = (short)errorExplanationNum;
								}
								else
								{
									errorNum = 39;
									fErrorMessage.SetErrorInfo((short)7000, (short)errorNum, (short)(-1), (short)(-1), 0, sName);
								}
								ShowParseError(false, false, (short) 0);
							}
						}
						// Clears the global gShowGramError flag for every empty result, whether or
						// not a dialog was shown.
						telraNo.__Global.gShowGramError = false;
					}
				}
				if(ok && isLastMerge)
				{
					// The old list is freed and replaced, so fHelpsRefList always owns the newest
					// result.
					fHelpsRefList.Free();
					fHelpsRefList = newRefList;
					{
						// Runs only after fHelpsRefList is replaced, because it reads and reshapes
						// the new list.
						GetIndexList$UpdateHitInfo(aParse);
					}
					UpdateGoToVersion();
					fSearchVersionAbbrev = fTheHelpsVersion.fVersionAbbr;
				}
				else
					if(newRefList != null)
						newRefList.Free();
			}
		}
		else
			if(ok)
			{
				// When the external search uses this document's fields, the saved parse unit is
				// tagged with this document's word group.
				if(useExternalDocFields)
					aParse.UpdateSaveWdGroupNum((short)fTheWdGroup);
				fSaveExtParse = aParse;
				aParse = null;
			}
			else
				fSaveExtParse = null;
		// Frees the parse unit in every case where it was not kept.
		if(aParse != null)
		 aParse.Free();
		return ok;
	}
		
	/**
	 * Combines the reference list of the current pass with the passes before it. The first pass
	 * moves its list into fExtraRefList and leaves the caller's list null. Each later pass joins
	 * its list with fExtraRefList through the logic function. On the last pass the merged list is
	 * handed back through newRefList and fExtraRefList is reset to null.
	 */
	void GetIndexList$MergeExtraRefList(VarParameter<THelpsRefList> newRefList, @ValueTypeParameter VarParameter<Boolean> isOK, @ValueTypeParameter VarParameter<Boolean> isLastMerge)
	{
		TFunction theFunction = null;
		// First pass: ownership of the list moves to fExtraRefList.
		if(fExtraRefList == null)
		{
			fExtraRefList = newRefList.Value;
			newRefList.Value = null;
		}
		else
		{
			// The only extra pass searches the reference string, whose hits narrow the entry's
			// hits, so the passes are joined by AND (1).
			short theLogic = 1;
			switch(theLogic)
			{
				case 1:
					// An empty later pass clears the accumulated list instead of calling the
					// function, so the search ends with no hits.
					if(newRefList.Value.GetNumRefs() > 0)
						theFunction = new TANDFunction((short)0, null, (short)1);
					else
						fExtraRefList.ClearRefList(false);
					break;
				case 2:
					theFunction = new TORFunction((short)0, null, (short)2);
					break;
				case 3:
					theFunction = new TANDFunction((short)0, null, (short)3);
					break;
			}
			// The function returns its results through the two holders; the merged list goes back
			// into fExtraRefList and the other list back to the caller.
			if(theFunction != null)
			{
				{
					THelpsRefList refList = (THelpsRefList)fExtraRefList;
					VarParameter<THelpsRefList> refListRef = new VarParameter<THelpsRefList>(refList);
					VarParameter<THelpsRefList> tempRefListRef = new VarParameter<THelpsRefList>(newRefList.Value);
					{
						boolean tempIsOK = theFunction.DoHelpsFunction(refListRef, tempRefListRef);
						refList = refListRef.Value;
						newRefList.Value = tempRefListRef.Value;
						isOK.Value = tempIsOK;
						fExtraRefList = refList;
					}
				}
				theFunction.Free();
			}
			// On the last pass the caller's list is freed and replaced by the merged list, which
			// the caller then owns.
			if(fExtraSearchIndex >= fLastSearchIndex)
			{
				newRefList.Value.Free();
				newRefList.Value = fExtraRefList;
				fExtraRefList = null;
			}
		}
		// Tells GetIndexList whether to check and install the result or keep waiting for more
		// passes.
		isLastMerge.Value = fExtraSearchIndex >= fLastSearchIndex;
	}
 

	/**
	 * Reshapes the newly installed fHelpsRefList for display and records the hit count. Lists
	 * holding all references are cleared to the full state. Range-filled lists are expanded to
	 * paragraphs. Word hits are converted to paragraph hits and reduced to one entry per
	 * paragraph. The result is then copied into fHitsRefList and the display is fixed.
	 */
	void GetIndexList$UpdateHitInfo(THelpsParseUnit aParse)
	{
		String numString = null;
		int numHits;
		boolean hasError;
		{
			hasError = false;
			// A list filled from ranges reports a count of 0, so fHitsInfo becomes empty for it.
			if(fHelpsRefList.fIsFilledFromRange)
				numHits = 0;
			else
				numHits = fHelpsRefList.fNumRefs;
			// With no hits the hits text is empty; otherwise it is the count as a string, for
			// example "12".
			if(numHits == 0)
				fHitsInfo = "";
			else
			{
				{
					VarParameter<String> numStringRef = new VarParameter<String>(numString);
					lanroRo.__Global.OTNumToString(numHits, numStringRef);
					numString = numStringRef.Value;
				}
				fHitsInfo = numString;
			}
			InvalHitsAndVerseDetails(false);
			// The hit list is reset before any hit positions are copied in.
			fHitList.InitHitList(fTheHelpsVersion, fTheHelpsVersion.fTheDisplay);
			// A list holding every reference is cleared to its all-references state, and the saved
			// hits are emptied.
			if(fHelpsRefList.fHasAllRefs)
			{
				fHelpsRefList.ClearRefList(true);
				fHitsRefList.ClearRefList(false);
			}
			else
				if(fHelpsRefList.fIsFilledFromRange)
				{
					// Range results keep no hits; the articles are expanded to all their
					// paragraphs.
					fHitsRefList.ClearRefList(false);
					FillParagraphsFromArticles();
				}
				else
				{
					// Article-relative word hits become paragraph-relative hits unless the parse
					// already produced paragraphs.
					if(!aParse.fUseParagraphs)
						RefListArticlesToParagraphs(fHelpsRefList);
					// Hit positions are copied while the list still has one entry per word hit,
					// because ReduceRefList then rewrites fTheParagraphs in place with one entry
					// per paragraph.
					fHitList.CopyHitPositions(fHelpsRefList);
					if(!hasError)
						ReduceRefList();
				}
			// fHitsRefList keeps this reduced list, which FixDisplayVerses restores or turns into
			// marks later.
			if(!hasError)
				fHitsRefList.CopyRefList(fHelpsRefList);
			// Display updates run only on the main thread.
			if(lanroRo.__Global.OTIsMainThread() && !hasError)
				FixDisplayVerses(false);
			// The statistics receive the count taken before reduction.
			if(fStatInfo != null)
			{
				fStatInfo.fTotalHitUnits = numHits;
				fStatInfo.UpdateStatList(aParse,true);
			}
		}
	}
	
	/**
	 * Chooses which hit paragraph to show first by comparing article names with the entry text.
	 * Helps types other than 0 and 1 keep the paragraph whose article name is shortest, and stop
	 * early at a name in the entry's language that begins with the entry. Types 0 and 1 take the
	 * first name in the entry's language that begins with the entry. theIndex is left unchanged
	 * when nothing qualifies.
	 */
	void GetInitSearchIndex$GetShortestArticleInEntry(@ValueTypeParameter VarParameter<Integer> theIndex)
	{
		short entryLanguage = 0;
		short articleLanguage = 0;
		int nChars = 0;
		int absVsNum = 0;
		String theArticleName = null;
		String sEntry = null;
		TCharArray hText = null;
		boolean gotChars;
		TText fAText;
		// Without an entry field there is nothing to compare, so the index is left as it is.
		if(fEntryText == null)
			return;
		fAText = fEntryText.fAText;
		{
			VarParameter<TCharArray> hTextRef = new VarParameter<TCharArray>(hText);
			VarParameter<Integer> nCharsRef = new VarParameter<Integer>(nChars);
			// The character data is read only to scan it for command characters; hText is freed at
			// the end.
			gotChars = p100Text.__Global.GetCharsHandleFromTTextOK(fAText, hTextRef, nCharsRef);
			hText = hTextRef.Value;
			nChars = nCharsRef.Value;
		}
		if(gotChars)
		{
			{
				VarParameter<String> sEntryRef = new VarParameter<String>(sEntry);
				fEntryText.fAText.GetStringFromText(sEntryRef);
				sEntry = sEntryRef.Value;
			}
			{
				VarParameter<Short> entryLanguageRef = new VarParameter<Short>((short) entryLanguage);
				GetEntryLanguage(entryLanguageRef);
				entryLanguage = entryLanguageRef.Value;
			}
			// Entries containing command characters are left alone
			boolean hasCommandChar = false;
			// Scans from the last character back to the first and stops at the first command
			// character.
			int iChar = nChars;
			while(!(iChar <= 0 || hasCommandChar))
			{
				iChar--;
				byte b = hText.CharAtIndex(iChar);
				hasCommandChar = b == '<' || b == '>' || b == '[' || b == ']';
			}
			if(!hasCommandChar)
			{
				int index = 0;
				// Starts at the largest short value, so the first name found is always shorter.
				short minLength = 32767;
				int minParagraphIndex = 0;
				boolean found = false;
				boolean hasError = false;
				boolean done = false;
				TProtoWordList wdGroupList;
				// The title list, when the version has one, normalizes names for the listed
				// languages; otherwise the first word group's list does.
				if(fTheHelpsVersion.fTitleList == null)
					wdGroupList = fTheHelpsVersion.fWdGroups.get(0).wdGroupList;
				else
					wdGroupList = fTheHelpsVersion.fTitleList;
				// Hit marks are 1-based; the scan stops at the end of the list, at an error, or
				// when a match is found.
				while(!(index >= fHitMarkList.NumSInt64s() || hasError || done))
				{
					index++;
					long theParagraph = fHitMarkList.SInt64AtIndex(index);
					// Each hit paragraph is mapped to its article, whose name is compared.
					int theArticleNum = fTheHelpsVersion.ArticleFromParagraph((int)theParagraph);
					{
						VarParameter<String> theArticleNameRef = new VarParameter<String>(theArticleName);
						VarParameter<Integer> absVsNumRef = new VarParameter<Integer>(absVsNum);
						VarParameter<Short> articleLanguageRef = new VarParameter<Short>((short) articleLanguage);
						VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
						jalviVik.__Global.GetArticleName(fTheHelpsVersion, theArticleNum, theArticleNameRef, absVsNumRef, articleLanguageRef, hasErrorRef);
						theArticleName = theArticleNameRef.Value;
						absVsNum = absVsNumRef.Value;
						articleLanguage = articleLanguageRef.Value;
						hasError = hasErrorRef.Value;
					}
					if(!hasError)
					{
						short helpsType = fTheHelpsVersion.fHelpsType;
						if(helpsType != 0 && helpsType != 1)
						{
							found = true;
							// Names in languages 3, 6, 7 and 8 are normalized with FixWord before
							// they are measured or compared.
							if(articleLanguage == 3 || articleLanguage == 6 || articleLanguage == 7 || articleLanguage == 8)
							{
								VarParameter<String> theArticleNameRef = new VarParameter<String>(theArticleName);
								wdGroupList.FixWord(theArticleNameRef, false);
								theArticleName = theArticleNameRef.Value;
							}
							// Drops a parenthesized suffix: "Abba (Father)" has " (" at position
							// 5, so 13-5+1 = 9 characters are deleted, leaving "Abba".
							short thePos = (short)zenroVio.__Global.POS(" (", theArticleName);
							if(thePos > 0)
							{
								VarParameter<String> theArticleNameRef = new VarParameter<String>(theArticleName);
								zenroVio.__Global.DELETE(theArticleNameRef, thePos, theArticleName.length() - thePos + 1);
								theArticleName = theArticleNameRef.Value;
							}
							// A strict comparison, so among names of equal length the earliest hit
							// wins.
							if(theArticleName.length() < minLength)
							{
								minLength = (short)theArticleName.length();
								minParagraphIndex = (int)theParagraph;
							}
							// An entry "Abba" in the same language as the article matches the name
							// "Abba"; its paragraph replaces the shortest one and ends the scan.
							done = articleLanguage == entryLanguage;
							if(done)
							{
								String sTest = zenroVio.__Global.COPY(theArticleName, 1, sEntry.length());
								done = lanroRo.__Global.EqualStrings(sEntry, sTest);
							}
							if(done)
								minParagraphIndex = (int)theParagraph;
						}
						else
						{
							// For types 0 and 1 the entry must appear at position 1 of the name.
							found = articleLanguage == entryLanguage;
							if(found)
								found = zenroVio.__Global.POS(sEntry, theArticleName) == 1;
							if(found)
							{
								minParagraphIndex = (int)theParagraph;
								done = true;
							}
						}
					}
				}
				// A lookup error discards any candidate, and the caller's index stays as it was.
				if(found && !hasError)
					theIndex.Value = minParagraphIndex;
			}
		}
		if(hText != null)
			hText.Free();
	}

	/**
	 * Sets theIndex to the hit paragraph to show first. With no hit marks it is 1. Otherwise it is
	 * the first mark, the last mark in some type 3 cases, or the shortest matching article for
	 * other types searching word group 1 with more than one hit.
	 */
	public void GetInitSearchIndex(@ValueTypeParameter VarParameter<Integer> theIndex)
	{
		{
			if(fHitMarkList.NumSInt64s() <= 0)
				theIndex.Value = 1;
			else
			{
				theIndex.Value = (int)fHitMarkList.SInt64AtIndex(1);
				// The version with the abbreviation "CNTTS Apparatus" always starts at the first
				// mark.
				if(!Remobjects.Elements.System.__Global.op_Equality(fTheHelpsVersion.fVersionAbbr, "CNTTS Apparatus"))
				{
					if(fTheHelpsVersion.fHelpsType == 3)
					{
						// For type 3, a scripture word group searched across all texts in all-text
						// mode starts at the last mark.
						if(fTheHelpsVersion.fWdGroups.get(fTheWdGroup-1).wdGroupIsScripture &&
							(fTheDisplayMode == 1 ? fSearchingAllTexts : false))
							theIndex.Value = (int)fHitMarkList.SInt64AtIndex(fHitMarkList.NumSInt64s());
					}
					else
						if(fTheWdGroup == 1 && fHitMarkList.NumSInt64s() > 1)
						{
							{
								// The first mark is passed in, so the shortest-article search
								// falls back to it when no name qualifies.
								VarParameter<Integer> shortestIndexRef = new VarParameter<Integer>(theIndex.Value);
								GetInitSearchIndex$GetShortestArticleInEntry(shortestIndexRef);
								theIndex.Value = shortestIndexRef.Value;
							}
						}
				}
			}
			return;
		}
	}

	/**
	 * Replaces fHelpsRefList with a list of every paragraph in each hit article. For each
	 * reference the article is the value divided by the modulo factor, and its paragraphs run from
	 * fParagraphPtrs[article] to one before the next article's start, or to the last paragraph for
	 * the last article. Example: with factor 1000 and value 5003, article 5 has starts 40 and 43,
	 * so paragraphs 40, 41 and 42 are appended.
	 */
	public void FillParagraphsFromArticles()
	{
		int theParagraph;
		int theArticle;
		int theCount;
		int endParagraph;
		int startParagraph;
		int theModNum = fTheHelpsVersion.fModuloFactor;
		TLongIntArray theParagraphs = fTheHelpsVersion.fParagraphPtrs;
		int numArticles = fTheHelpsVersion.fNumArticles;
		int numParagraphs = fTheHelpsVersion.fTheDisplay.fNVerses;
		{
			THelpsRefList newHelpsRefList = new THelpsRefList();
			{
				newHelpsRefList.ITHelpsRefList(fTheHelpsVersion);
				boolean hasError = false;
				theCount = 0;
				// hasError is never set in this loop, so every reference is expanded.
				while(!(theCount >= fHelpsRefList.fNumRefs || hasError))
				{
					theCount++;
					theArticle = fHelpsRefList.fTheRefs.LongIntAtIndex(theCount) / theModNum;
					startParagraph = theParagraphs.LongIntAtIndex(theArticle);
					// The last article has no next pointer, so it runs to fNVerses.
					if(theArticle == numArticles)
						endParagraph = numParagraphs;
					else
						endParagraph = theParagraphs.LongIntAtIndex(theArticle+1) - 1;
					// Starts one before the first paragraph because the loop increments before
					// appending.
					theParagraph = startParagraph - 1;
					while(!(theParagraph >= endParagraph || hasError))
					{
						theParagraph++;
						// Values are stored offset by -32767, the same offset that ReduceRefList
						// applies and that AddToolsUserHitInfo adds back.
						jalviVik.__Global.AppendValueToRefList(newHelpsRefList, theParagraph - 32767);
					}
				}
				// The old list is freed and replaced by the expanded one.
				fHelpsRefList.Free();
				fHelpsRefList = newHelpsRefList;
			}
		}

	}

	/**
	 * Returns the value stored at theIndex in the current list.
	 */
	public int GetToolsUserRefListNumber(int theIndex)
	{
		int GetToolsUserRefListNumber;
		GetToolsUserRefListNumber = (int)fHelpsRefList.GetRefListValue(theIndex, false);
		return GetToolsUserRefListNumber;
	}

	/**
	 * Returns the number of references in the current list.
	 */
	public int GetToolsUserNumRefList()
	{
		int GetToolsUserNumRefList;
		GetToolsUserNumRefList = fHelpsRefList.GetNumRefs();
		return GetToolsUserNumRefList;
	}

	/**
	 * Compacts fTheParagraphs in place into one entry per paragraph. Each value is divided by the
	 * modulo factor and offset by -32767, and a value equal to the one before it is dropped.
	 * Example with factor 1000: 41004, 41009 and 42001 become 41-32767 and 42-32767, and fNumRefs
	 * drops from 3 to 2. Only adjacent duplicates merge, so the list must be in paragraph order.
	 */
	public void ReduceRefList()
	{
		long theParagraph;
		int theCount;
		int lastParagraph;
		int theModNum = fTheHelpsVersion.fModuloFactor;
		int numHits = fHelpsRefList.fNumRefs;
		TSInt64Array theParagraphs = fHelpsRefList.fTheParagraphs;
		int newIndex = 0;
		lastParagraph = 0;
		// newIndex never passes theCount, so each write goes to an entry that has already been
		// read.
		for(theCount = 1; theCount <= numHits; theCount++)
		{
			theParagraph = theParagraphs.SInt64AtIndex(theCount);
			theParagraph = (int)((theParagraph / theModNum) - 32767);
			if(theParagraph != lastParagraph)
			{
				newIndex++;
				theParagraphs.SetSInt64AtIndex(theParagraph, newIndex);
				lastParagraph = (int)theParagraph;
			}
		}
		// The array is shortened only when entries were dropped.
		if(newIndex != fHelpsRefList.fNumRefs)
		{
			fHelpsRefList.fNumRefs = newIndex;
			fHelpsRefList.fTheParagraphs.ReduceNumSInt64sTo((int)fHelpsRefList.fNumRefs);
		}
	}

	/**
	 * Converts hits stored as article times modulo factor plus word position into paragraph times
	 * modulo factor plus word position within that paragraph, and writes them into fTheParagraphs
	 * at the same index. The paragraph is found by walking the article's paragraphs until the
	 * cumulative word count, relative to the article start, reaches the word position.
	 */
	public void RefListArticlesToParagraphs(THelpsRefList theRefList)
	{
		int theParagraph;
		int endParagraph = 0;
		int theWdPos;
		int refWdPos = 0;
		int startWdPos;
		int theCount;
		int theHit;
		int startParagraph;
		boolean done = false;
		int maxParagraphs;
		int lastArticle = 0;
		int theArticle;
		boolean hasError;
		{
			hasError = false;
			{
				VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
				// Prepares the list for paragraph values and stops the conversion if that fails.
				__Global.SetRefListToParagraphs(theRefList, 0, hasErrorRef);
				hasError = hasErrorRef.Value;
			}
			if(!hasError)
			{
				startParagraph = 1;

				int numHits = (int)theRefList.fNumRefs;
				// Hits are read in list order; the article start and end are recomputed only when
				// the article changes.
				for(theCount = 1; theCount <= numHits; theCount++)
				{
					theHit = theRefList.fTheRefs.LongIntAtIndex(theCount);
					// Example with factor 1000: hit 5012 is article 5, word 12.
					theArticle = theHit / fTheHelpsVersion.fModuloFactor;
					// An article number past the last article is clamped to the last article at
					// word 1.
					if(theArticle > fTheHelpsVersion.fNumArticles)
					{
						theArticle = fTheHelpsVersion.fNumArticles;
						theWdPos = 1;
					}
					else
						theWdPos = theHit % fTheHelpsVersion.fModuloFactor;
					if(theArticle != lastArticle)
					{
						startParagraph = fTheHelpsVersion.fParagraphPtrs.LongIntAtIndex(theArticle);
						if(theArticle == fTheHelpsVersion.fNumArticles)
							endParagraph = fTheHelpsVersion.fTheDisplay.fNVerses;
						else
							endParagraph = (int)(fTheHelpsVersion.fParagraphPtrs.LongIntAtIndex(theArticle+1) - 1);
						lastArticle = theArticle;
						// refWdPos is the cumulative word index just before the article's first
						// paragraph, so the word positions below are measured from the article
						// start.
						if(startParagraph == 1)
							refWdPos = 0;
						else
							refWdPos = (int)fTheHelpsVersion.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(startParagraph - 1);
					}
					// Example: the article starts at paragraph 40 and fWdIndexPtrs at 39, 40 and
					// 41 holds 300, 308 and 320, so refWdPos is 300. Word 12 does not fit in
					// paragraph 40 (12 > 8) but fits in paragraph 41 (12 <= 20); the start offset
					// is 8, so the stored hit is 41*1000 + 12 - 8 = 41004.
					theParagraph = startParagraph;
				do                           
					{
						// The walk stops at the article's last paragraph even if the word position
						// is larger, so the hit falls in that paragraph.
						done = theParagraph >= endParagraph;
						if(!done)
						done = theWdPos <= (int)(fTheHelpsVersion.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(theParagraph) -
							refWdPos);
						if(done)
						{
							// The start offset for paragraph 1 is 0, because it has no preceding
							// pointer.
							if(theParagraph == 1)
								startWdPos = 0;
							else
								startWdPos = (int)(fTheHelpsVersion.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(theParagraph-1)
								- refWdPos);

							{
								// Checks that paragraph times factor fits in an int; if it does
								// not, numHits is stored instead.
								maxParagraphs = Integer.MAX_VALUE / fTheHelpsVersion.fModuloFactor;
								if(maxParagraphs >= theParagraph)
									theHit = fTheHelpsVersion.fModuloFactor * theParagraph + theWdPos-startWdPos;
								else
									theHit = numHits;
								theRefList.fTheParagraphs.SetSInt64AtIndex(theHit, theCount);
							}
							}
						else
							theParagraph++;

					} while(!done);

				}
			}
		}
	}

	/**
	 * True only in display mode 1.
	 */
	public boolean ShouldDisplayAllText()
	{
		boolean ShouldDisplayAllText;
		ShouldDisplayAllText = fTheDisplayMode == 1;
		return ShouldDisplayAllText;
	}

	/**
	 * Switches to all-text mode if it is not already on, keeping the current value across
	 * FixDisplayVerses, which resets fCurrentIndex to 1.
	 */
	public void ForceShowAllText()
	{
		int saveIndex;
		if(fTheDisplayMode != 1)
		{
			fTheDisplayMode = 1;
			// The value is read before FixDisplayVerses changes the list.
			saveIndex = (int)fHelpsRefList.GetRefListValue(fCurrentIndex, true);
			FixDisplayVerses(false);
			fCurrentIndex = saveIndex;
		}
	}

	/**
	 * Adds the saved hit positions for one paragraph to boldHits, or clears the bold information
	 * when there are no hits.
	 */
	public void AddToolsUserHitInfo(int paragraphNum, int nCharOffset, TBoldHit boldHits)
	{
		// Adds back the 32767 offset used when the paragraph values were stored.
		int i = paragraphNum + 32767;
		if(fHitList.getfNHits() > 0)
			fHitList.SetHelpsHitPositions(boldHits, i, nCharOffset, fTheHelpsVersion.fModuloFactor);
		else
			boldHits.InitBoldStuff();

	}

	/**
	 * Rebuilds the display list from fHitsRefList for the current mode. In all-text mode with a
	 * partial hit list, fHelpsRefList is cleared to all references and the hits become marks;
	 * otherwise fHelpsRefList is restored from the saved hits. With doRefresh it then scrolls to
	 * the first entry at or after the first value of the old list.
	 */
	public void FixDisplayVerses(boolean doRefresh)
	{
		int saveParagraph;
		boolean hasError = false;
		// Resets to the first index; with doRefresh the first entry is read next, before the list
		// changes.
		fCurrentIndex = 1;
		RemoveAllHitMarks();
		if(doRefresh)
			saveParagraph = (int)fHelpsRefList.GetRefListValue(fCurrentIndex, false);
		else
			saveParagraph = 1;
		// Marks are used only in mode 1, and only when the hit list has entries and does not
		// already hold all references.
		boolean doFill = fTheDisplayMode == 1;
		if(doFill)
			doFill = (fHelpsRefList.fNumRefs > 0) && !fHelpsRefList.fHasAllRefs;
		if(doFill)
		{
			fHelpsRefList.ClearRefList(true);
			// The saved hits become marks on the full text.
			fHitMarkList.CopyFromRefList(fHitsRefList);
			InvalAllMarks();
		}
		else
			if(fHitsRefList.fNumRefs > 0)
				fHelpsRefList.CopyRefList(fHitsRefList);
		// There is no scroll when the new list is empty.
		if(doRefresh)
			doRefresh = fHelpsRefList.GetNumRefs() > 0;
		if(doRefresh && !hasError)
		{
			int theIndex = 0;
			boolean found = false;
			int numList = fHelpsRefList.GetNumRefs();
			// Finds the first value at or past the saved one; example: saved 40 and values 12, 35,
			// 41 give index 3. When no value is that large, the last index is used.
			while(!(theIndex >= numList || found))
			{
				theIndex++;
				found = saveParagraph <= fHelpsRefList.GetRefListValue(theIndex, false);
			}
			ScrollToVIndex(theIndex, true, true, false, false);
		}
	}

	/**
	 * Returns the language of the word group behind the focused entry field, or 1 when the focus
	 * is not in an entry field.
	 */
	public void GetEntryLanguage(@ValueTypeParameter VarParameter<Short> language)
	{
		short theWdGroupNum = 0;
		VarParameter<Short> theWdGroupNumRef = new VarParameter<Short>((short) theWdGroupNum);
		boolean found = HasEntryText(theWdGroupNumRef);
		theWdGroupNum = theWdGroupNumRef.Value;
		// HasEntryText provides the 1-based group number of the focused field.
		if(found)
			language.Value = fTheHelpsVersion.fWdGroups.get(theWdGroupNum - 1).wdGroupLanguage;
		else
			language.Value = (short)1;
	}

	/**
	 * Returns the word group the current pass searches.
	 */
	public short GetToolsWdGroup()
	{
		short GetToolsWdGroup;
		// The main entry, pass 0, and any search without extra conditions use fTheWdGroup; pass k
		// with extra conditions reads popup control 20+k, so pass 1 reads control 21.
		if(fNumExtraConditions == 0 || fExtraSearchIndex == 0)
			GetToolsWdGroup = fTheWdGroup;
		else
			GetToolsWdGroup = (short)torreVo.__Global.GetViewControlVal(GetAccordView(), fExtraSearchIndex +	20);
		return GetToolsWdGroup;
	}

	/**
	 * Fills nameArray with the version's word group names.
	 */
	public void GetToolsWdGroupNames(TStr255Array nameArray)
	{
		__Global.FillWordGroupNamesFromTool(fTheHelpsVersion, nameArray);
	}

	/**
	 * Runs the hypertext action at thePoint, but only when hypertext is there and its group
	 * matches the one recorded when the click began.
	 */
	public void FindHyperText(OTPoint thePoint)
	{
		short theGroup;
		int numRange;
		int theIndex;
		boolean found;
		theGroup = 0;
		numRange = 0;
		theIndex = 0;
		{
			VarParameter<Short> theGroupRef = new VarParameter<Short>((short) theGroup);
			VarParameter<Integer> numRangeRef = new VarParameter<Integer>(numRange);
			VarParameter<Integer> theIndexRef = new VarParameter<Integer>(theIndex);
			found = elleNo.__Global.TextHasHyperText(thePoint, fThePane.fText, false, theGroupRef, numRangeRef, theIndexRef);
			theGroup = theGroupRef.Value;
			numRange = numRangeRef.Value;
			theIndex = theIndexRef.Value;
		}
		// A group that differs from the one recorded at click time does nothing.
		if(!found || theGroup != fHyperGroup)
			return;
		// Passes both the index saved at click time and the index found now, with the display mode
		// and current index.
		fenleLin.__Global.DoToolHypertextAction((short)theGroup, (short)fTheDisplayMode, (short)numRange,
			(int)theIndex, (int)fSaveHyperIndex, (int)fCurrentIndex,
			fThePane, this, fTheHelpsVersion);
	}

	/**
	 * Jumps to a hypertext target paragraph in all-text mode and records the jump in the go-to
	 * history.
	 */
	public void HypertextToParagraph(TProtoPane inPane, int priorIndex, int theIndex)
	{
		int i;
		// A negative index is an article number; it becomes that article's first paragraph, so -7
		// reads fParagraphPtrs[7].
		if(theIndex < 0)
			theIndex = fTheHelpsVersion.fParagraphPtrs.LongIntAtIndex(zenroVio.__Global.ABS(theIndex));
		// The source paragraph is read before ForceShowAllText changes the list.
		i = (int)fHelpsRefList.GetRefListValue(priorIndex, true);
		// Switching to all-text mode first makes sure the target paragraph is in the list.
		ForceShowAllText();
		(fGoTo instanceof THelpsGoToInfo ? (THelpsGoToInfo)fGoTo : null).UpdateHyperRecord(theIndex, (int)i, true);
		GoToVerse(theIndex, true);
	}

	/**
	 * Returns the base class result and copies its two out values back to the caller.
	 */
	public boolean InAnObject(Point atLocalPt, AccordEvent theAccordEvent, boolean extend, @ValueTypeParameter VarParameter<Boolean> doTextSelect, @ValueTypeParameter VarParameter<Boolean> doubleClickOK)
	{
		boolean InAnObject;
		boolean foundHere;
		VarParameter<Boolean> doTextSelectRef = new VarParameter<Boolean>(doTextSelect.Value);
		VarParameter<Boolean> doubleClickOKRef = new VarParameter<Boolean>(doubleClickOK.Value);
		InAnObject = super.InAnObject(atLocalPt, theAccordEvent, extend, doTextSelectRef, doubleClickOKRef);
		doTextSelect.Value = doTextSelectRef.Value;
		doubleClickOK.Value = doubleClickOKRef.Value;
		foundHere = !InAnObject;
		if(InAnObject && foundHere)
			doubleClickOK.Value = false;
		return InAnObject;
	}

	/**
	 * Records the hypertext group and index under the click, runs the base selection, then follows
	 * the hypertext when the click was in the pane's text.
	 */
	public void DoSelectObject(OTPoint thePoint, boolean doExtend, boolean doClearUndo, boolean isFromDragHandler)
	{
		short theGroup;
		int numRange;
		int theIndex;
		boolean hyperFound;
		Point localPt;
		
		localPt = lanroRo.__Global.OTPointToPoint(thePoint);
		// Holding the option key turns off hypertext detection for this click.
		boolean doContinue = !lanroRo.__Global.OptionKeyIsPressed();
		{
			theGroup = 0;
			numRange = 0;
			theIndex = 0;
			VarParameter<Short> theGroupRef = new VarParameter<Short>((short) theGroup);
			VarParameter<Integer> numRangeRef = new VarParameter<Integer>(numRange);
			VarParameter<Integer> theIndexRef = new VarParameter<Integer>(theIndex);
			hyperFound = doContinue && elleNo.__Global.TextHasHyperText(thePoint, fThePane.fText, false, theGroupRef, numRangeRef, theIndexRef);
			theGroup = theGroupRef.Value;
			theIndex = theIndexRef.Value;
		}
		// These are stored before the base call so FindHyperText can compare against them.
		fHyperGroup = (short)theGroup;
		fSaveHyperIndex = theIndex;
		super.DoSelectObject((thePoint), doExtend, doClearUndo, isFromDragHandler);
		// The hypertext is followed only when the focused text is the pane's text.
		if(hyperFound && fTheText == fThePane.fText)
			{
				OTPoint point = lanroRo.__Global.PointToOTPoint(localPt);
				FindHyperText(((point)));
			}
	}

	public void InitTracking(OTPoint thePoint, AccordEvent accEvent, @ValueTypeParameter VarParameter<Short> trackType, @ValueTypeParameter VarParameter<Boolean> checkForEqualPt)
	{
	}

	public void DoTracking(short trackType, OTPoint oldPoint, @ValueTypeParameter VarParameter<OTPoint> thePoint, @ValueTypeParameter VarParameter<Boolean> doEscape)
	{
	}

	/**
	 * Tracking type 25 only resets the cursor; all other types are handled by the base class.
	 */
	public void FinishTracking(OTPoint thePoint, short trackType)
	{
		switch(trackType)
		{
			case 1:
				super.FinishTracking((thePoint), (short)trackType);
				break;
			case 25:
				lanroRo.__Global.OTInitCursor();
				break;
			default:
				super.FinishTracking((thePoint), (short)trackType);
				break;
		}
	}

	/**
	 * Returns false in every case.
	 */
	public boolean HasInstantDetailsClickHold(OTPoint thePoint)
	{
		boolean HasInstantDetailsClickHold;
		HasInstantDetailsClickHold = false;
		return HasInstantDetailsClickHold;
	}

	public void GetControlItemInfo(short itemNum, VarParameter<ControlItemInfoRec> controlInfo)
	{
	}

	/**
	 * Copies from the entry field to the clipboard follow the field's right-justification;
	 * everything else is left-justified.
	 */
	public boolean IsLeftJustified(boolean forClipboard)
	{
		boolean IsLeftJustified;
		IsLeftJustified = true;
		if(fEntryText == fTheText && fEntryText != null)
			IsLeftJustified = forClipboard ? !fEntryText.fAText.fRightJust : IsLeftJustified;
		return IsLeftJustified;
	}

	/**
	 * True when the focus is in the main entry or in any active extra field.
	 */
	public boolean TextInEntryBox()
	{
		boolean TextInEntryBox;
		TextInEntryBox = fTheText == fEntryText;
		int i = 0;
		while(!(i >= fNumExtraConditions || TextInEntryBox))
		{
			i++;
			TextInEntryBox = fTheText == fExtraEntryText[i - 1];
		}
		return TextInEntryBox;
	}

	/**
	 * Cutting needs the focus in an entry field and a selection.
	 */
	public boolean CanCut()
	{
		boolean CanCut;
		short theWdGroupNum = 0;
		CanCut = HasEntryText(new VarParameter<Short>((short) theWdGroupNum));
		if(CanCut)
			CanCut = HaveSelection();
		return CanCut;
	}

	/**
	 * The module name comes from popup control 2 and the field name from popup control 3.
	 */
	public void GetCopyUserToolLinkInfo(VarParameter<String> moduleName, VarParameter<String> fieldName)
	{
		moduleName.Value = torreVo.__Global.GetViewControlItemText(GetAccordView(), 2);
		fieldName.Value = torreVo.__Global.GetViewControlItemText(GetAccordView(), 3);
	}

	/**
	 * Sets a white background before each scroll.
	 */
	public void DoFixBeforeScroll()
	{
		SetWhiteBackground();
	}

	public void GetScrollWheelControlFromPoint(Point localPtInDoc, boolean isHorizontal, @ValueTypeParameter VarParameter<Integer> wheelDeltaH, @ValueTypeParameter VarParameter<Integer> wheelDeltaV, VarParameter<TControl> theScrollControl)
	{
		VarParameter<Integer> wheelDeltaHRef = new VarParameter<Integer>(wheelDeltaH.Value);
		VarParameter<Integer> wheelDeltaVRef = new VarParameter<Integer>(wheelDeltaV.Value);
		VarParameter<TControl> theScrollControlRef = new VarParameter<TControl>(theScrollControl.Value);
		super.GetScrollWheelControlFromPoint(localPtInDoc, isHorizontal, wheelDeltaHRef, wheelDeltaVRef, theScrollControlRef);
		wheelDeltaH.Value = wheelDeltaHRef.Value;
		wheelDeltaV.Value = wheelDeltaVRef.Value;
		theScrollControl.Value = theScrollControlRef.Value;
	}

	/**
	 * Returns the base minimum; CanShowBrowser adds the browser width to it.
	 */
	public short GetMinGrowSize(boolean yDirection)
	{
		short theMin;
		{
			theMin = super.GetMinGrowSize(yDirection);
		}
		return theMin;
	}

	/**
	 * The popup width is 100 in every case.
	 */
	public short ToolsModePopupWidth()
	{
		short ToolsModePopupWidth;
			ToolsModePopupWidth = 100;
		return ToolsModePopupWidth;
	}

	/**
	 * The tile width is 2 while a browser exists and 1 otherwise.
	 */
	public short TileWidth()
	{
		short TileWidth;
		if(fTheBrowser == null)
			TileWidth = 1;
		else
			TileWidth = 2;
		return TileWidth;
	}

	/**
	 * The browser scroll control 1004 moves 20 units a step; other items use the base stepping.
	 */
	public int GetVerticalStepping(int itemNumber)
	{
		int GetVerticalStepping;
		if(itemNumber == 1004)
			GetVerticalStepping = 20;
		else
			GetVerticalStepping = super.GetVerticalStepping((int)itemNumber);
		return GetVerticalStepping;
	}

	/**
	 * Rereads the word group from popup control 3 and refreshes the entry; the wrap check has no
	 * effect.
	 */
	public void ToggleSearch(int itemNumber, boolean ignoreSelectAll)
	{
		int newWdGroup;
		newWdGroup = fTheWdGroup + 1;
		if(fTheHelpsVersion != null && newWdGroup > fTheHelpsVersion.fNumWdGroups)
		{
		}
		UpdateHelpsEntry();
	}

	public void FixFieldPopupDimming(Object theMenu)
	{
	}

	public void CopyWdGroupPopupFrom(THelpsMainDoc fromDoc)
	{
	}

	/**
	 * Returns the text shown in popup control 3.
	 */
	public void GetWdGroupPopupText(VarParameter<String> sWdGroup)
	{
		sWdGroup.Value = torreVo.__Global.GetViewControlItemText(GetAccordView(), 3);
	}

	/**
	 * Item 0 moves to the next display mode and wraps from 4 back to 1; any other item is taken as
	 * the mode itself.
	 */
	public void DoDisplayCommandKey(short newItemNum)
	{
		if(newItemNum == 0)
		{
			// Example: mode 4 becomes 5, which is reset to 1.
			if(++fTheDisplayMode > 4)
				fTheDisplayMode = 1;
		}
		else
			fTheDisplayMode = (short)newItemNum;
		FixDisplayVerses(true);
	}

	/**
	 * The browser scroll control is dimmed while the document is inactive.
	 */
	public void ActInactScroll(boolean becomingActive)
	{
		super.ActInactScroll((boolean)becomingActive);
		if(fTheBrowser != null)
			torreVo.__Global.DimViewControl(GetAccordView(), 1004, !becomingActive);
	}

	/**
	 * Creates a new THelpsGoToInfo for this document on every call.
	 */
	public void GetGoTo(TProtoVersion fromVersion, VarParameter<TProtoGoToInfo> theGoTo)
	{
		theGoTo.Value = new THelpsGoToInfo(this);
	}

	/**
	 * Languages 2 and 3 need a matching font in the version; all other languages pass.
	 */
	public boolean HasSaveTextLanguage(short theLanguage)
	{
		boolean HasSaveTextLanguage;
		if(theLanguage != 2 && theLanguage != 3)
			HasSaveTextLanguage = true;
		else
			HasSaveTextLanguage = fTheHelpsVersion.VersionHasFont((short)theLanguage);
		return HasSaveTextLanguage;
	}

	public void UpdateGoToVersion()
	{
	}

	/**
	 * Puts the name of the article holding the paragraph at vNumIndex into the go-to control; with
	 * an empty list nothing changes.
	 */
	public void UpdateGotoRef(int vNumIndex, boolean fromScrollBar)
	{
		short articleLanguage = 0;
		int absVsNum = 0;
		String theRef = null;
		boolean hasError = false;
		boolean hasText = fHelpsRefList.GetNumRefs() > 0;
		if(hasText)
		{
			int theParagraphNum = (int)fHelpsRefList.GetRefListValue(vNumIndex, true);
			int theArticleNum = fTheHelpsVersion.ArticleFromParagraph(theParagraphNum);
			{
				VarParameter<String> theRefRef = new VarParameter<String>(theRef);
				VarParameter<Integer> absVsNumRef = new VarParameter<Integer>(absVsNum);
				VarParameter<Short> articleLanguageRef = new VarParameter<Short>((short) articleLanguage);
				VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
				jalviVik.__Global.GetArticleName(fTheHelpsVersion, theArticleNum, theRefRef, absVsNumRef, articleLanguageRef, hasErrorRef);
				theRef = theRefRef.Value;
				absVsNum = absVsNumRef.Value;
			}
			// The cast yields null if fGoTo is not a THelpsGoToInfo.
			THelpsGoToInfo info = fGoTo instanceof THelpsGoToInfo ? (THelpsGoToInfo)fGoTo : null;
			{
				VarParameter<String> theRefRef = new VarParameter<String>(theRef);
				info.AppendMainArticle(theArticleNum, fTheHelpsVersion, theRefRef);
				theRef = theRefRef.Value;
			}
			{
				VarParameter<String> theRefRef = new VarParameter<String>(theRef);
				// The name, after AppendMainArticle has extended it, is inserted for the article
				// number.
				fGoTo.InsertRef(theArticleNum, true, false, theRefRef);
				theRef = theRefRef.Value;
			}
			if(absVsNum != 0 && hasText)
			{
			}
		}
	}

	/**
	 * Changes the pane's font size index by one within 1 to 19, then scrolls back to the same
	 * index; at a limit it beeps instead.
	 */
	public void DoZoomSizing(boolean makeSmaller, boolean changeAllPanes)
	{
		int curIndex;
		boolean isOK;
		int toIndex;
		curIndex = fThePane.GetDefaultFontIndex();
		isOK = false;
		// Example: index 19 cannot grow and index 1 cannot shrink.
		if(makeSmaller)
			isOK = curIndex > 1;
		else
			isOK = curIndex < 19;
		if(isOK)
		{
			if(makeSmaller)
				curIndex--;
			else
				curIndex++;
			fThePane.fPaneDefaultDisplay.toolsDisplay.fFontSize = (short)curIndex;
			toIndex = fThePane.fInDoc.GetCurrentIndex();
			elleNo.__Global.UpdatePaneFontInfo(fThePane);
			// The index saved before the font change is restored, so the view stays on the same
			// item.
			p100Text.__Global.UserTextScrollToIndex(fThePane.fText, toIndex, false, true, false,false);
		}
		else
			lanroRo.__Global.OTBeep(1);
	}

	/**
	 * The left pane offset is 0 in every case.
	 */
	public short GetLeftPaneOffset()
	{
		short GetLeftPaneOffset;
		GetLeftPaneOffset = 0;
		return GetLeftPaneOffset;
	}

	/**
	 * Decides whether the tools browser fits. The tools index is generated if missing; otherwise
	 * the window must hold the minimum width plus the browser width, or at least 60 pixels more
	 * than the minimum, in which case the browser is shrunk to fit. On failure the browser flag is
	 * toggled back and the icon fixed.
	 */
	public boolean CanShowBrowser(boolean suppressProgressDialog)
	{
		short saveMinXGrow;
		short errorNum = 0;
		short windowWidth;
		int neededWidth;
		boolean showMessage;
		boolean CanShowBrowser;
		CanShowBrowser = true;
		showMessage = true;
		// Generates the tools index on first use; it stays null if generation fails.
		if(fTheHelpsVersion.fToolsIndex == null)
			fTheHelpsVersion.GenerateToolsIndex(suppressProgressDialog);
		CanShowBrowser = fTheHelpsVersion.fToolsIndex != null;
		// The error message is shown only when the index exists, so error 72 is not displayed and
		// error 73 is.
		showMessage = CanShowBrowser;
		if(!CanShowBrowser)
			errorNum = 72;
		else
		{
			saveMinXGrow = GetMinGrowSize(false);
			windowWidth = (short)(torreVo.__Global.GetViewFrameBounds(this).getRight() - torreVo.__Global.GetViewFrameBounds(this).getLeft());
			neededWidth = saveMinXGrow;
			// An open browser already takes up window width, so only a new browser adds its width.
			if(fTheBrowser == null)
				neededWidth += fBrowserWidth;
			CanShowBrowser = windowWidth >= neededWidth;
			if(!CanShowBrowser)
			{
				// Example: minimum 400, window 520 and browser 170 need 570; since 520 >= 460, the
				// browser shrinks to 120.
				CanShowBrowser = windowWidth >= saveMinXGrow + 60;
				if(CanShowBrowser)
					fBrowserWidth = (short)(windowWidth - saveMinXGrow);
			}
			if(!CanShowBrowser)
				errorNum = 73;
		}
		if(!CanShowBrowser)
		{
			// Undoes the toggle that requested the browser, so the flag and the icon match what is
			// shown.
			fShowToolBrowser = !fShowToolBrowser;
			{
				__Global.FixTableOfContentsIcon(this);
			}
			if(showMessage)
				p060Access.__Global.ShowError((short)7500, (short)errorNum, fTheHelpsVersion.fVersionAbbr);
		}
		return CanShowBrowser;
	}

	public void ToggleBrowserWidth(boolean forceNormal, Point thePoint)
	{
	}

	public void ScrollToVIndex(int vIndex, boolean scrollThePane, boolean initMaxIndex, boolean fromBind, boolean fromText)
	{
		super.ScrollToVIndex(vIndex, scrollThePane, initMaxIndex, fromBind, fromText);
	}

	/**
	 * Returns false in every case.
	 */
	public boolean OnClosePart(Point thePoint, @ValueTypeParameter VarParameter<Rect> r, @ValueTypeParameter VarParameter<Boolean> isSpecialClose, boolean doAction)
	{
		boolean OnClosePart;
		OnClosePart = false;
		isSpecialClose.Value = false;
		return OnClosePart;
	}

	public boolean OnPaneDividers(Point thePoint, @ValueTypeParameter VarParameter<Rect> r, @ValueTypeParameter VarParameter<Boolean> isVerticalDivider, boolean doDrag)
	{
		boolean OnPaneDividers;
		OnPaneDividers = false;
		return OnPaneDividers;
	}

	/**
	 * Asks the module picker for a type 2 module with this abbreviation; the result is null if it
	 * is not a helps version.
	 */
	public void GetVersionFromName(String docAbr, VarParameter<THelpsVersion> theVersion, @ValueTypeParameter VarParameter<Boolean> cancel)
	{
		TObject theModule;
		{
			VarParameter<Boolean> cancelRef = new VarParameter<Boolean>(cancel.Value);
			// cancel reports whether the user cancelled the picker.
			theModule = caldeLin.__Global.SelectModule((short)2,(String)docAbr,false,cancelRef, false);
			cancel.Value = cancelRef.Value;
		}
		theVersion.Value = theModule instanceof THelpsVersion ? (THelpsVersion)theModule : null;
	}

	/**
	 * Resets the title, reference list, hits text and go-to reference after the version changes.
	 */
	public void UpdateNewVersionDetails()
	{
		UpdateWindowName();
		fHelpsRefList.ClearRefList(false);
		fHelpsRefList.fFromVersion = fTheHelpsVersion;
		fHitsInfo = "";
		InvalHitsAndVerseDetails(false);
		String theRef = "";
		VarParameter<String> theRefRef = new VarParameter<String>(theRef);
		fGoTo.InsertRef(0, true, false, theRefRef);
		theRef = theRefRef.Value;
	}

	/**
	 * The title changes only while fCanUpdateWName allows it.
	 */
	public void UpdateWindowName()
	{
		if(fCanUpdateWName)
		{
			SetDocumentTitle(fTheHelpsVersion.fVersionAbbr);
			FixUniqueDocName();
		}
	}

	/**
	 * Reports whether the focus is in an entry field and gives its word group: fTheWdGroup for the
	 * main entry, popup control 20+i for extra field i, and 0 otherwise.
	 */
	public boolean HasEntryText(@ValueTypeParameter VarParameter<Short> theWdGroupNum)
	{
		boolean HasEntryText;
		int i;
		theWdGroupNum.Value = (short) 0;
		HasEntryText = fTheText == fEntryText;
		if(HasEntryText)
			theWdGroupNum.Value = (short)fTheWdGroup;
		else
		{
			i = 0;
			HasEntryText = false;
			while(!(i >= fNumExtraConditions || HasEntryText))
			{
				i++;
				HasEntryText = fTheText == fExtraEntryText[i - 1];
			}
			// Example: focus in fExtraEntryText[1] (i = 2) reads control 22.
			if(HasEntryText)
				theWdGroupNum.Value = (short)torreVo.__Global.GetViewControlVal(GetAccordView(), i+20);
		}
		return HasEntryText;
	}

	/**
	 * Entry fields always accept typing; other texts are left to the base class.
	 */
	public boolean TypingOK()
	{
		boolean TypingOK;
		short theWdGroupNum = 0;
		TypingOK = HasEntryText(new VarParameter<Short>((short) theWdGroupNum));
		if(!TypingOK)
			TypingOK = super.TypingOK();
		return TypingOK;
	}

	/**
	 * Entry fields always accept pastes; other texts are left to the base class.
	 */
	public boolean TextPasteOK()
	{
		boolean TextPasteOK;
		short theWdGroupNum = 0;
		TextPasteOK = HasEntryText(new VarParameter<Short>((short) theWdGroupNum));
		if(!TextPasteOK)
			TextPasteOK = super.TextPasteOK();
		return TextPasteOK;
	}

	/**
	 * Finds the text field under thePoint, checking the base texts first and then each active
	 * extra field's view rectangle.
	 */
	public boolean PointInUserText(Point thePoint, VarParameter<TUserText> theUserText, boolean entryBoxOK)
	{
		OTRect viewRect;
		boolean PointInUserText;
		int i;
		{
			viewRect = new OTRect();
			VarParameter<TUserText> theUserTextRef = new VarParameter<TUserText>((TUserText)theUserText.Value);
			PointInUserText = super.PointInUserText((Point)thePoint, theUserTextRef, (boolean)entryBoxOK);
			theUserText.Value = theUserTextRef.Value;
			// Extra fields are checked only when entry boxes are allowed and the base found
			// nothing.
			if(entryBoxOK && !PointInUserText)
			{
				i = 0;
				// theUserText is set before each test, so after a miss it holds the last field
				// tested; callers must check the result.
				while(!(i >= fNumExtraConditions || PointInUserText))
				{
					i++;
					theUserText.Value = fExtraEntryText[i - 1];
					{
						VarParameter<OTRect> viewRectRef = new VarParameter<OTRect>(viewRect);
						theUserText.Value.GetViewRect(viewRectRef);
						viewRect = viewRectRef.Value;
					}
					Rect pRect = lanroRo.__Global.RectFromOTRect(viewRect);
					PointInUserText = lanroRo.__Global.OTPtInRect(thePoint, pRect);
				}
			}
		}
		return PointInUserText;
	}

	/**
	 * Moves keyboard focus through a ring of the main entry (265), the extra fields (291 to 290+n)
	 * and item 425. With n = 2 the forward order is 265, 291, 292, 425 and back to 265; the
	 * backward order reverses it. Without extra conditions the base class handles the move.
	 */
	public boolean DoAdvance(boolean advanceFocus)
	{
		boolean DoAdvance;
		short currentExtraConditionIndex;
		boolean previouslyInExtra;
		boolean nowInExtra;
		int newFocusItemNum;
		DoAdvance = false;
		currentExtraConditionIndex = 0;
		newFocusItemNum = 0;
		if(fNumExtraConditions > 0)
		{
			// Item 290 is not counted as an extra field; only 291 to 299 are.
			previouslyInExtra = fKeyboardFocusItemNum > 290 && fKeyboardFocusItemNum <= 299;
			DoAdvance = previouslyInExtra;
			if(previouslyInExtra)
				currentExtraConditionIndex = (short)(fKeyboardFocusItemNum-290);
			nowInExtra = previouslyInExtra && currentExtraConditionIndex < fNumExtraConditions;
			if(nowInExtra)
			{
				// Going back from the first extra field returns to the main entry.
				if(currentExtraConditionIndex == 1 && !advanceFocus)
					newFocusItemNum = 265;
				else
					if(advanceFocus)
						newFocusItemNum = fKeyboardFocusItemNum + 1;
					else
						newFocusItemNum = fKeyboardFocusItemNum - 1;
			}
			else
				if(previouslyInExtra && currentExtraConditionIndex == fNumExtraConditions)
				{
					// The last extra field goes forward to 425 and back to the field before it, or
					// to the main entry if it is the only one.
					if(advanceFocus)
						newFocusItemNum = 425;
					else
						if(currentExtraConditionIndex == 1)
							newFocusItemNum = 265;
						else
							newFocusItemNum = fKeyboardFocusItemNum - 1;
				}
				else
					if(fKeyboardFocusItemNum == 265)
					{
						// The main entry goes forward to the first extra field and back to 425.
						if(advanceFocus)
							newFocusItemNum = 291;
						else
							newFocusItemNum = 425;
					}
					else
						if(fKeyboardFocusItemNum == 425)
						{
							// Item 425 goes forward to the main entry and back to the last extra
							// field.
							if(advanceFocus)
								newFocusItemNum = 265;
							else
								newFocusItemNum = (short)(290+fNumExtraConditions);
						}
		}
		// Focus that matched none of these positions falls through to the base class.
		if(newFocusItemNum > 0)
		{
			SetNewText((short)newFocusItemNum, (short)1);
		}
		else
			DoAdvance = super.DoAdvance(advanceFocus);
		return DoAdvance;
	}

	/**
	 * The bottom margin grows by the space taken by the extra fields.
	 */
	public short GetEntryBottomMargin()
	{
		short GetEntryBottomMargin;
		GetEntryBottomMargin = super.GetEntryBottomMargin();
		GetEntryBottomMargin += ExtraDisclosureSpace();
		return GetEntryBottomMargin;
	}

	public void FixDisclosureHiding(boolean doHidingOnly)
	{
	}

	/**
	 * Each extra condition takes 25 pixels, so three conditions take 75.
	 */
	public short ExtraDisclosureSpace()
	{
		short ExtraDisclosureSpace;
		if(fNumExtraConditions > 0)
			ExtraDisclosureSpace = (short)(25 * fNumExtraConditions);
		else
			ExtraDisclosureSpace = 0;
		return ExtraDisclosureSpace;
	}

	/**
	 * Computes the frame of extra field itemNum: inset 70 on the left and 54 on the right, 17
	 * pixels tall, with the last field ending 6 above the divider and each earlier field 25
	 * higher.
	 */
	public void GetExtraFieldRect(short itemNum, @ValueTypeParameter VarParameter<Rect> r)
	{
		r.Value = torreVo.__Global.GetViewFrameBounds(this);
		{
			r.Value.setLeft(r.Value.getLeft() + 55 + 15);
			r.Value.setRight(r.Value.getRight() - 54);
			// Example: two conditions, top 0 and divider 200 give field 291 a bottom of 200-6-25 =
			// 169 and field 292 a bottom of 194.
			r.Value.setBottom(r.Value.getTop() + fDividerPos - 6 - (fNumExtraConditions - (itemNum - 290))*   25);
			r.Value.setTop(r.Value.getBottom() - 17);
		}
	}

	/**
	 * Maps command keys to go-to buttons 401 to 404, some of them with shift, and key 53 to the
	 * next display mode; other keys go to the base class.
	 */
	public boolean DoNonMenuCommandKeyFound(int commandKeyType)
	{
		short theBtn;
		boolean isShift;
		boolean handledOK;
		theBtn = 0;
		handledOK = true;
		isShift = false;
		// Codes 37, 38, 237 and 238 press buttons 401 to 404 without shift.
		switch(commandKeyType)
		{
			case 37:
				theBtn = 401;
				break;
			case 38:
				theBtn = 402;
				break;
			case 237:
				theBtn = 403;
				break;
			case 238:
				theBtn = 404;
				break;
			// Codes 137, 138, 437 and 438 press the same four buttons with shift.
			case 137:
				theBtn = 401;
				isShift = true;
				break;
			case 138:
				theBtn = 402;
				isShift = true;
				break;
			case 437:
				theBtn = 403;
				isShift = true;
				break;
			case 438:
				theBtn = 404;
				isShift = true;
				break;
			// Moves to the next display mode and leaves theBtn at 0, so no button is pressed.
			case 53:
				DoDisplayCommandKey((short)0);
				break;
			default:
				handledOK = super.DoNonMenuCommandKeyFound((int)commandKeyType);
				break;
		}
		if(theBtn > 0)
		{
			{
				// The floating parse is erased before the go-to action runs.
				aldaLia.__Global.gTheProgram.EraseFloatingParse();
				fGoTo.DoGoToButtonAction((short)theBtn, isShift, true);
			}
			// The button blinks and is redrawn so the keyboard action shows on screen.
			torreVo.__Global.BlinkViewControl(GetAccordView(), theBtn);
			torreVo.__Global.ViewControlNeedsDisplay(GetAccordView(), theBtn);
		}

		return handledOK;
	}

	/**
	 * Switches to the version named docAbr. A cancelled choice restores popup control 2. Otherwise
	 * the search is run again when the entry is empty or "*", or when group 1 is searched and
	 * every word of the entry is in the first word group's list. The module class info is updated
	 * in every case except when the version is unchanged.
	 */
	public void LoadNewPrimaryVersion(String docAbr)
	{
		int wdPos;
		String sEntry;
		boolean cancel;
		boolean ignore;
		boolean doUpdateSearch;
		THelpsVersion theVersion;
		TProtoWordList theWordList;
		String fixedEntry;
		String testEntryWd;
		short thePos;
		wdPos = 0;
		sEntry = null;
		cancel = false;
		ignore = false;
		// Choosing the current version does nothing.
		if(Remobjects.Elements.System.__Global.op_Equality(docAbr, fTheHelpsVersion.fVersionAbbr))
			return;
		theVersion = null;
		{
			VarParameter<THelpsVersion> theVersionRef = new VarParameter<THelpsVersion>(theVersion);
			VarParameter<Boolean> cancelRef = new VarParameter<Boolean>(cancel);
			GetVersionFromName(docAbr, theVersionRef, cancelRef);
			theVersion = theVersionRef.Value;
			cancel = cancelRef.Value;
		}
		if(cancel)
			torreVo.__Global.RestoreViewControlOldValue(GetAccordView(), 2);
		else
		{
			{
				{
					VarParameter<String> sEntryRef = new VarParameter<String>(sEntry);
					fEntryText.GetStringFromText(sEntryRef);
					sEntry = sEntryRef.Value;
				}
				VarParameter<String> sEntryRef = new VarParameter<String>(sEntry);
				caltaNex.__Global.StripBlanks(sEntryRef);
				sEntry = sEntryRef.Value;
			}
			// An empty entry or "*" matches everything, so the search is always run again.
			doUpdateSearch = Remobjects.Elements.System.__Global.op_Equality(sEntry, '*') || Remobjects.Elements.System.__Global.op_Equality(sEntry, "");
			// Only word group 1 entries are checked word by word; other groups with text do not
			// re-search.
			if(fTheWdGroup == 1 && !doUpdateSearch)
			{
				theWordList = fTheHelpsVersion.fWdGroups.get(0).wdGroupList;
				{
					fixedEntry = sEntry;
					VarParameter<String> fixedEntryRef = new VarParameter<String>(fixedEntry);
					theWordList.StripWord(fixedEntryRef, false, false);
					fixedEntry = fixedEntryRef.Value;
				}
				// Type 3 looks up the whole stripped entry as one word.
				if(fTheHelpsVersion.fHelpsType == 3)
				{
					{
						String wordRef = fixedEntry;
						doUpdateSearch = theWordList.WordFound(new VarParameter<String>(wordRef), new VarParameter<Integer>(wdPos));
					}
				}
				else
				do
				{
					{
						// Splits at the first space: "grace peace" tests "grace", then "peace",
						// and the loop ends when no space is left or a word is missing.
						thePos = (short)zenroVio.__Global.POS(' ', (String)fixedEntry);
						if(thePos > 0)
						{
							testEntryWd = zenroVio.__Global.COPY(fixedEntry, 1, thePos - 1);
							{
								VarParameter<String> fixedEntryRef = new VarParameter<String>(fixedEntry);
								zenroVio.__Global.DELETE(fixedEntryRef, 1, thePos);
								fixedEntry = fixedEntryRef.Value;
							}
						}
						else
							testEntryWd = fixedEntry;
						VarParameter<Integer> wdPosRef = new VarParameter<Integer>(wdPos);
						// One word that is not found stops the loop and blocks the new search.
						doUpdateSearch = theWordList.WordFound(new VarParameter<String>(testEntryWd), wdPosRef);
						wdPos = wdPosRef.Value;
					}
				} while(thePos != 0 && doUpdateSearch);
			}
			// Runs the search again through the OK button path.
			if(doUpdateSearch)
			{
				{
					DoOKButton(false, true, new VarParameter<Boolean>(ignore));
				}
			}
			fThePane.GetAccordView().ViewNeedsDisplay();
		}
		UpdateModuleClassInfo(true);
	}

	/**
	 * Applies the base marking, then recolors every active extra field black and redraws its
	 * control, 290+i.
	 */
	public void MarkOKField()
	{
		OTColor blackColor;
		blackColor = new OTColor();
		super.MarkOKField();
		{
			VarParameter<OTColor> blackColorRef = new VarParameter<OTColor>(blackColor);
			lanroRo.__Global.GetBlackColor(blackColorRef);
			blackColor = blackColorRef.Value;
		}
		// Slots that were never filled are skipped.
		for(int i = 1; i <= fNumExtraConditions; i++)
		{
			if(fExtraEntryText[i-1] != null)
			{
				fExtraEntryText[i-1].fAText.AppendFontColor((OTColor)blackColor,0,fExtraEntryText[i-1].fAText.fLength);
				torreVo.__Global.ViewControlNeedsDisplay(GetAccordView(), 290+i);
			}
		}
	}

	public void UnmarkField()
	{
		super.UnmarkField();
	}

	public void UpdateAfterViewAction(int theViewItemNumber, AccordEvent accEvent)
	{
	}

	/**
	 * Scroll actions on item 1004 go to the browser, or are dropped when there is no browser; all
	 * others go to the base class.
	 */
	public void UpdateAfterScrollAction(int theViewItemNumber, AccordEvent accEvent)
	{
		if(theViewItemNumber != 1004)
		{
			super.UpdateAfterScrollAction(theViewItemNumber,accEvent);
		}
		else
		{
			if(fTheBrowser != null)
			{
				{
					VarParameter<AccordEvent> accEventRef = new VarParameter<AccordEvent>(accEvent);
					__Global.UpdateBrowserAfterScrollAction(fTheBrowser, accEventRef);
					accEvent = accEventRef.Value;
				}
			}
		}
	}

	/**
	 * Returns 0 scroll steps in every case.
	 */
	public int GetDeltaScrollSteps(TControl theScroll, short part, boolean isHorizontal)
	{
		int GetDeltaScrollSteps;
		
		GetDeltaScrollSteps = 0;
	
		return GetDeltaScrollSteps;
	}

	/**
	 * Sets the module class to 2 and a language class chosen by helps type: types 0 to 4 map to 2,
	 * 4, 1, 8 and 16, and any other type maps to 0.
	 */
	public void UpdateModuleClassInfo(boolean updateSuperAccordModel)
	{
		super.UpdateModuleClassInfo((boolean)updateSuperAccordModel);
		fModuleClass = 2;
		switch(fTheHelpsVersion.fHelpsType)
		{
			case 0:
				fLanguageClass = 2;
				break;
			case 1:
				fLanguageClass = 4;
				break;
			case 2:
				fLanguageClass = 1;
				break;
			case 3:
				fLanguageClass = 8;
				break;
			case 4:
				fLanguageClass = 16;
				break;
			default:
				fLanguageClass = 0;
				break;
		}
		// The container's sub-model class info is refreshed only on request.
		if(updateSuperAccordModel)
			torreVo.__Global.UpdateSuperAccordModelSubModelsClassInfo(this);
	}

	

	/**
	 * Rebuilds popup control 2, reselects the previous name, redraws it and refreshes the entry.
	 */
	public void UpdateToolNamesPopup()
	{
		Object theMenu;
		String saveOldName;
		Rect pRect;
		theMenu = torreVo.__Global.GetViewControlMenu(GetAccordView(), 2);
		if(theMenu != null)
		{
			saveOldName = torreVo.__Global.GetViewControlItemText(GetAccordView(), 2);
			FixPopupMenu(2, theMenu);
			torreVo.__Global.SetViewControlByName(GetAccordView(), 2, saveOldName);
			{
				pRect = torreVo.__Global.GetViewControlRect(GetAccordView(), 2);
			}
			InvalDocRect(pRect);
			UpdateHelpsEntry();
		}

	}

	/**
	 * Rebuilds popup control 3 and reselects the previous group by name, falling back to item 1
	 * when that name is gone.
	 */
	public void UpdateWdGroupNamesPopup()
	{
		Object theMenu;
		String saveOldName;
		Rect pRect;
		short newItem;
		
		theMenu = torreVo.__Global.GetViewControlMenu(GetAccordView(), 3);
		if(theMenu != null)
		{
			saveOldName = torreVo.__Global.GetViewControlItemText(GetAccordView(), 3);
			FixPopupMenu(3, theMenu);
			// A name not found gives a value below 1, which is replaced by 1.
			newItem = (short)torreVo.__Global.GetViewControlValFromName(GetAccordView(), 3, saveOldName);
			if(newItem < 1)
				newItem = 1;
			torreVo.__Global.SetViewControlVal(GetAccordView(), 3, newItem);
			{
				pRect = torreVo.__Global.GetViewControlRect(GetAccordView(), 3);
			}
			InvalDocRect(pRect);
			UpdateHelpsEntry();
		}

	}

	/**
	 * Rebuilds popup control 3 without changing its selection and forces a redraw.
	 */
	public void FixWdGroupNamesPopup()
	{
		Object theMenu;
		theMenu = torreVo.__Global.GetViewControlMenu(GetAccordView(), 3);
		if(theMenu != null)
		{
			FixPopupMenu(3, theMenu);
			torreVo.__Global.ForceViewControlRedraw(GetAccordView(), 3);
		}
	}

	/**
	 * Measures from the document's left edge to 15 pixels past the right edge of control 6.
	 */
	public short GetHitsLeftLabelOffset()
	{
		short GetHitsLeftLabelOffset;
		GetHitsLeftLabelOffset = (short)(torreVo.__Global.GetViewControlRect(GetAccordView(), 6).getRight() - torreVo.__Global.GetViewFrameBounds(this).getLeft() + 15);
		return GetHitsLeftLabelOffset;
	}

	/**
	 * Converts an absolute verse number from the tool's corpus numbering to forVersion's numbering
	 * through book and verse, and reports whether the verse exists in that version.
	 */
	public void FixAbsVsNumFromTools(@ValueTypeParameter VarParameter<Integer> absVsNum, TVersion forVersion, @ValueTypeParameter VarParameter<Boolean> isInText)
	{
		short bkNum;
		short vsNum;
		short corpus;
		{
			bkNum = 0;
			vsNum = 0;
			corpus = (short)this.fTheHelpsVersion.fTheCorpus;
			{
				VarParameter<Short> bkNumRef = new VarParameter<Short>((short) bkNum);
				VarParameter<Short> vsNumRef = new VarParameter<Short>((short) vsNum);
				// Splits the number into book and verse using the tool's corpus.
				p205Version.__Global.VersionAbsVsNumToAbsBookVerse(absVsNum.Value, this.fTheHelpsVersion, corpus, bkNumRef, vsNumRef);
				bkNum = bkNumRef.Value;
				vsNum = vsNumRef.Value;
			}
			corpus = (short)this.fTheHelpsVersion.fTheCorpus;
			{
				VarParameter<Integer> absRef = new VarParameter<Integer>(absVsNum.Value);
				VarParameter<Boolean> inTextRef = new VarParameter<Boolean>(isInText.Value);
				// Rebuilds the absolute number in forVersion; isInText reports whether that verse
				// exists there.
				p205Version.__Global.AbsBookVerseToVersionAbsVsNum(forVersion, corpus,(short)bkNum,(short)vsNum, absRef, inTextRef);
				absVsNum.Value = absRef.Value;
				isInText.Value = inTextRef.Value;
			}
		}
	}

	/**
	 * The initial pane item is the value of popup control 2.
	 */
	public void GetInitPaneItem(TProtoPane aPane, @ValueTypeParameter VarParameter<Integer> itemNum)
	{
			itemNum.Value = torreVo.__Global.GetViewControlVal(GetAccordView(), 2);
	}

	public void InitializeCopiedPane(TProtoPane aPane, TProtoPane newPane, TProtoPaneDoc newDoc, double sumFrac, int aVersionNum)
	{
	}

	/**
	 * True only when theVersion is this document's version; theNotes is not used.
	 */
	public boolean HasVersionInDoc(TObject theVersion, TObject theNotes)
	{
		boolean HasVersionInDoc;
		HasVersionInDoc = fTheHelpsVersion == theVersion;
		return HasVersionInDoc;
	}

	/**
	 * Writes the pane state in a fixed order: a HelpsPaneInfoRec, then the pane's HelpsDisplayRec,
	 * then any tools ranges. ReadPaneInfo reads the first two records in the same order.
	 */
	public void WritePaneInfo(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int recordSize;
		int paneSize;
		int i;
		HelpsPaneInfoRec paneInfo;
		HelpsDisplayRec defaultDisplay;
		ByteBuffer paneBuffer;
		paneInfo = new HelpsPaneInfoRec();
		defaultDisplay = null;
		// Record version 1 tells ReadPaneInfo that a display record follows.
		paneInfo.toolPaneVersionNumber = 1;
		for(i = 1; i <= 9; i++)
			paneInfo.paneReserve_0Base[i - 1] = 0;
		paneBuffer = __Global.GetByteBufferFromHelpsPaneInfoRec(paneInfo);
		// The record size sets how many bytes are written.
		paneSize = __Global.GetRecordSize(paneInfo);
		{
			VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
			// Position -1 is passed, as in ReadPaneInfo, so the records follow one another.
			aDocFile.PosWriteFile(paneBuffer,(int)-1,paneSize, true, hasErrorRef);
			hasError.Value = hasErrorRef.Value;
		}
		// The display record is written only if the first record was written without error.
		if(!hasError.Value)
		{
			{
				VarParameter<HelpsDisplayRec> defaultDisplayRef = new VarParameter<HelpsDisplayRec>(defaultDisplay);
				elleNo.__Global.GetHelpsDisplayRecFromPane(fThePane, defaultDisplayRef);
				defaultDisplay = defaultDisplayRef.Value;
			}
			{
				paneBuffer = p030Settings.__Global.GetByteBufferFromHelpsDisplayRec(defaultDisplay);
				recordSize = p030Settings.__Global.GetRecordSize(defaultDisplay);
			}
			VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
			aDocFile.PosWriteFile(paneBuffer,(int)-1,recordSize, true, hasErrorRef);
			hasError.Value = hasErrorRef.Value;
		}
		// Ranges are saved only when there are some.
		if(fToolsRange.getfNumRanges() > 0)
		{
			{
				VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
				fToolsRange.SaveRanges(aDocFile, hasErrorRef);
				hasError.Value = hasErrorRef.Value;
			}
		}
	}

	/**
	 * Reads the pane records written by WritePaneInfo, then creates a full-width pane as the first
	 * sub-model and stores the display settings for later use.
	 */
	public void ReadPaneInfo(short nPanes, short nHorizPanes, short paneRevType, TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> paneVersionNumberOK, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int recordSize;
		double sumFrac;
		HelpsPaneInfoRec paneInfo;
		HelpsDisplayRec newPaneDisplay;
		ByteBuffer paneBuffer;
		paneInfo = null;
		newPaneDisplay = null;
		paneVersionNumberOK.Value = true;
		// The buffer is sized from the record type and set to the file's byte order before
		// reading.
		paneBuffer = ByteBuffer.allocate(__Global.GetRecordSize(paneInfo));
		zalviVan.__Global.CheckSetEndianness(aDocFile, paneBuffer);
		recordSize = __Global.GetRecordSize(paneInfo);
		{
			VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
			aDocFile.PosReadFile(paneBuffer,-1,recordSize,true,hasErrorRef);
			hasError.Value = hasErrorRef.Value;
		}
		paneInfo = __Global.GetFromByteBufferHelpsPaneInfoRec(paneBuffer, 0);
		// The display record is read only for record version 1 or later; otherwise newPaneDisplay
		// stays null.
		if(!hasError.Value && paneInfo.toolPaneVersionNumber >= 1)
		{
			paneBuffer = ByteBuffer.allocate(p030Settings.__Global.GetRecordSize(newPaneDisplay));
			zalviVan.__Global.CheckSetEndianness(aDocFile, paneBuffer);
			recordSize = p030Settings.__Global.GetRecordSize(newPaneDisplay);
			{
				VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
				aDocFile.PosReadFile(paneBuffer,-1,recordSize,true,hasErrorRef);
				hasError.Value = hasErrorRef.Value;
			}
			newPaneDisplay = p030Settings.__Global.GetFromByteBufferHelpsDisplayRec(paneBuffer, 0);
		}
		if(!hasError.Value)
		{
			sumFrac = 0.0;
			// The pane spans the full width, from fraction 0.0 to 1.0.
			fThePane = new THelpsPane(this, sumFrac, 1.0, fTheHelpsVersion, true);
			AddSubAccordModelAtIndex(1,fThePane);
			// The display record is stored rather than applied here.
			fNewHelpsPaneDisplay = newPaneDisplay;
			{
				p100Text.__Global.SetUserDocumentScrollText(this, fThePane.fText);
			}
		}
	}

	/**
	 * Reloads fTheWdGroup from popup control 3 and updates the entry helper text for that group.
	 */
	public void UpdateHelpsEntry()
	{
		fTheWdGroup = (short)torreVo.__Global.GetViewControlVal(GetAccordView(), 3);
		__Global.UpdateEntryHelperTextFromGroup(this);
	}

	public void SetEntryTextFont(boolean forceUpdate)
	{
		boolean isUnicode;
		short newLanguage;
		boolean entryNotUnicode;
		
		isUnicode = fTheHelpsVersion.fIsUnicodeText;
		if(isUnicode && fEntryText != null)
		 entryNotUnicode = !fEntryText.fAText.fTextIsUnicode;
		newLanguage = fTheHelpsVersion.fWdGroups.get(fTheWdGroup - 1).wdGroupLanguage;
		if(isUnicode)
			newLanguage = 1;
		if(newLanguage != fEntryLanguage)
		{
		}
	}

	public boolean StripCROfPaste()
	{
		boolean StripCROfPaste;
		StripCROfPaste = true;
		return StripCROfPaste;
	}

	/**
	 * Undo applies to the entry field.
	 */
	public void DoUndo()
	{
		DoEntryUndo();
	}

	/**
	 * Runs the base invalidation; the extra checks here change no state.
	 */
	public void InvalHitsAndVerseDetails(boolean versesOnly)
	{
		boolean doShow;
		{
			super.InvalHitsAndVerseDetails((boolean)versesOnly);
			doShow = !Remobjects.Elements.System.__Global.op_Equality(fHitsInfo, "");
			if(doShow)
				doShow = fTheHelpsVersion != null;
			if(doShow)
				if(fTheHelpsVersion.fHelpsType == 3)
				{
				}
		}
	}

	/**
	 * For entry languages other than 1, the typed command characters are adjusted for the focused
	 * field.
	 */
	public void FixTypingStyle(char enteredChar, short fromUnicodeLanguage, short numChars)
	{
		short language;
		{
			language = 0;
			VarParameter<Short> languageRef = new VarParameter<Short>((short) language);
			GetEntryLanguage(languageRef);
			language = languageRef.Value;
		}
		if(language != 1)
			FixEnglishCommands((short)language, (short)fKeyboardFocusItemNum,(char)enteredChar, true);
	}

	/**
	 * Reads the chosen group's language and scripture flag, falling back to group 1 for an
	 * out-of-range group, then refreshes the entry and its font.
	 */
	public void FixSearchWindowMode(short entryLanguage, short theWDGroup, boolean hasMarker, boolean wdGroupIsScripture, boolean ignoreSelectAll)
	{
		boolean found;
		short newLanguage;
		boolean newWDIsScripture;
		int i;
		{
			// A group number outside 1 to fNumWdGroups uses the first group's settings.
			if(theWDGroup > 0 && theWDGroup <= fTheHelpsVersion.fNumWdGroups)
			{
				newLanguage = fTheHelpsVersion.fWdGroups.get(theWDGroup-1).wdGroupLanguage;
				newWDIsScripture = fTheHelpsVersion.fWdGroups.get(theWDGroup-1).wdGroupIsScripture;
			}
			else
			{
				newLanguage = fTheHelpsVersion.fWdGroups.get(1 - 1).wdGroupLanguage;
				newWDIsScripture = fTheHelpsVersion.fWdGroups.get(1 - 1).wdGroupIsScripture;
			}
			found = false;
			if(wdGroupIsScripture)
			{
				if(!newWDIsScripture)
				{
					found = false;
					i = 0;
					while(!(i >= fTheHelpsVersion.fNumWdGroups || found))
					{
						i++;
						found = fTheHelpsVersion.fWdGroups.get(i - 1).wdGroupIsScripture;
					}
				}

			}
			else
				if(newLanguage != entryLanguage)
				{
					found = false;
					i = 0;
					while(!(i >= fTheHelpsVersion.fNumWdGroups || found))
					{
						i++;
						found = fTheHelpsVersion.fWdGroups.get(i - 1).wdGroupLanguage == entryLanguage;
					}
					if(!found)
						newLanguage = fTheHelpsVersion.fWdGroups.get(1 - 1).wdGroupLanguage;
				}
		}
		// The word group is reread from the popup whatever the checks above found.
		UpdateHelpsEntry();
		SetEntryTextFont(false);
	}

	/**
	 * Follows a verse change in another document: maps the verse to a tool article, finds the
	 * nearest index in this document's list for that article and scrolls there. This runs only for
	 * helps type 3, another document and a non-empty list.
	 */
	public void UpdateBinding(TEntryDoc fromDoc, short toAbsVsNum)
	{
		boolean isPrior;
		boolean updateOK;
		int theArticleNum;
		int theParagraph;
		int saveParagraph;
		int theIndex;
		int saveIndex;
		int numIndices;
		TRefList theRefList;
		TProtoVersion theVersion;
		TObject docVersion;
		boolean ignoreIdent;
		int docType;
		
		theArticleNum = 0;
		theRefList = null;
		theVersion = null;
		ignoreIdent = false;
		// Updates from this document itself are ignored, which prevents a loop.
		if(fromDoc != this && fTheHelpsVersion.fHelpsType == 3)
		{
			numIndices = fHelpsRefList.GetNumRefs();
			updateOK = numIndices > 0;
			if(updateOK)
			{
				docType = (int)fromDoc.DocumentType();
				// The source version depends on the other document's type.
				switch(docType)
				{
					case 6:
						docVersion = (fromDoc instanceof TProtoPaneDoc ? (TProtoPaneDoc)fromDoc : null).GetDocVersion();
						theVersion = docVersion instanceof TProtoVersion ? (TProtoVersion)docVersion : null;
						break;
					// Type 9 documents take part only when their version is set and their notes
					// corpus is 0.
					case 9:
						docVersion = fromDoc.GetDocVersion();
						theVersion = docVersion instanceof TProtoVersion ? (TProtoVersion)docVersion : null;
						updateOK = theVersion != null;
						if(updateOK)
							updateOK = fromDoc.GetNotesCorpus() == 0;
						break;
					// Other documents supply their verse list, which must belong to the same
					// corpus as this tool.
					default:
					{
						TProtoPaneDoc paneDoc = fromDoc instanceof TProtoPaneDoc ? (TProtoPaneDoc)fromDoc : null;
						VarParameter<TRefList> theRefListRef = new VarParameter<TRefList>(theRefList);
						paneDoc.GetRefVerseList(theRefListRef);
						theRefList = theRefListRef.Value;
						updateOK = theRefList != null;
						if(updateOK)
						{
							theVersion = theRefList.fFromVersion;
							// A different corpus gives verse numbers this tool cannot map.
							updateOK = fTheHelpsVersion.fTheCorpus == theVersion.fTheCorpus;
						}
						break;
					}
				}
			}
			if(updateOK)
			{
				{
					VarParameter<Integer> theArticleNumRef = new VarParameter<Integer>(theArticleNum);
					VarParameter<Boolean> ignoreIdentRef = new VarParameter<Boolean>(ignoreIdent);
					// Maps the absolute verse to an article of this tool.
					jalviVik.__Global.AbsVerseToToolArticle((short)toAbsVsNum, theVersion, fTheHelpsVersion, theArticleNumRef, ignoreIdentRef);
					theArticleNum = theArticleNumRef.Value;
				}
				{
					// The article's first paragraph decides whether the search looks backward or
					// forward from the current position.
					theParagraph = fTheHelpsVersion.fParagraphPtrs.LongIntAtIndex(theArticleNum);
					saveIndex = fCurrentIndex;
					saveParagraph = (int)fHelpsRefList.GetRefListValue(fCurrentIndex, true);
					// Example: current paragraph 120 and target 80 search backward.
					isPrior = theParagraph < saveParagraph;
					theIndex = saveIndex;
					{
						VarParameter<Integer> theIndexRef = new VarParameter<Integer>(theIndex);
						(fGoTo instanceof THelpsGoToInfo ? (THelpsGoToInfo)fGoTo : null).FindNextIndex(theIndexRef, (int)theArticleNum, (boolean)isPrior);
						theIndex = theIndexRef.Value;
					}
					// Scrolls only if the index changed, flagged as a bound scroll.
					if(theIndex != saveIndex)
						ScrollToVIndex(theIndex, true, false, true, false);
				}

			}
		}
	}

	/**
	 * True when the current word group is a scripture group.
	 */
	public boolean IsDocumentVsRefSearch()
	{
		boolean IsDocumentVsRefSearch;
		IsDocumentVsRefSearch = fTheHelpsVersion.fWdGroups.get(fTheWdGroup-1).wdGroupIsScripture;
		return IsDocumentVsRefSearch;
	}

	/**
	 * Reports the current group's language, number and scripture flag for the search history.
	 */
	public void GetSearchHistorySettings(@ValueTypeParameter VarParameter<Short> entryLanguage, @ValueTypeParameter VarParameter<Short> theWDGroup, @ValueTypeParameter VarParameter<Boolean> wdGroupIsScripture)
	{
		entryLanguage.Value = fTheHelpsVersion.fWdGroups.get(fTheWdGroup-1).wdGroupLanguage;
		theWDGroup.Value = (short)fTheWdGroup;
		wdGroupIsScripture.Value = fTheHelpsVersion.fWdGroups.get(fTheWdGroup-1).wdGroupIsScripture;
	}

	/**
	 * Adds no drag flavors and returns 0.
	 */
	public short DoAddDragFlavors(Object theDragRef, short dragType)
	{
		short DoAddDragFlavors = 0;
		return DoAddDragFlavors;
	}

	public boolean SetGlobalDragImageOK(Object theDragRef, short dragType, Point localMouse)
	{
			boolean SetGlobalDragImageOK = false;
	
		return SetGlobalDragImageOK;
	}

	/**
	 * This document's type is 6; InitDetailsButton and UpdateBinding test for it.
	 */
	public short DocumentType()
	{
		short DocumentType;
		DocumentType = 6;
		return DocumentType;
	}

	/**
	 * Records the hypertext under thePoint like DoSelectObject. Picture hyperlinks are never
	 * draggable here; anything else is left to the base class.
	 */
	public boolean HasDraggableSelection(Point thePoint)
	{
		short theGroup;
		int numRange;
		int theIndex;
		boolean isPictHyper;
		boolean hyperFound;
		boolean canDragSelection;
		theGroup = 0;
		numRange = 0;
		theIndex = 0;
		fDragPictureIndex = 0;
		isPictHyper = false;
		// The option key turns off hypertext detection, as it does in DoSelectObject.
		hyperFound = !lanroRo.__Global.OptionKeyIsPressed();
		if(hyperFound)
		{
			VarParameter<Short> theGroupRef = new VarParameter<Short>((short) theGroup);
			VarParameter<Integer> numRangeRef = new VarParameter<Integer>(numRange);
			VarParameter<Integer> theIndexRef = new VarParameter<Integer>(theIndex);
			hyperFound = elleNo.__Global.TextHasHyperText(lanroRo.__Global.PointToOTPoint(thePoint), fThePane.fText, false, theGroupRef, numRangeRef, theIndexRef);
			theGroup = theGroupRef.Value;
			numRange = numRangeRef.Value;
			theIndex = theIndexRef.Value;
		}
		// Stored even when nothing is found, which resets them to 0.
		fHyperGroup = theGroup;
		fSaveHyperIndex = theIndex;
		// Picture hyperlinks use the group range 2000..2020
		if(hyperFound)
			isPictHyper = zenroVio.__Global.ABS(theGroup) >= 2000 && zenroVio.__Global.ABS(theGroup) <= 2020;

		// canDragSelection is set false before the test, so the picture index is not recorded.
		if(isPictHyper)
		{
			canDragSelection = false;
			if(canDragSelection)
				fDragPictureIndex = (short)numRange;
		}
		else
			canDragSelection = super.HasDraggableSelection(thePoint);
		return canDragSelection;
	}
	
	/**
	 * Returns the shared MetaClass instance, which describes this class at run time.
	 */
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
	/**
	 * Run-time class descriptor that reports THelpsMainDoc as the actual type and creates new
	 * instances.
	 */
	public static class MetaClass extends THelpsPaneDoc.MetaClass
	{
		protected MetaClass() {
		super();
		}
		/**
		 * Single shared descriptor returned by GetMetaClass.
		 */
		public static final MetaClass Instance = new MetaClass();

		public Class ActualType()
		{
			return THelpsMainDoc.class;
		}

		/**
		 * Creates an empty document; PostConstructor must still run before any search.
		 */
		public Object new__2()
		{
			return new THelpsMainDoc();
		}

	}
}
