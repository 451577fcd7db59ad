/*
 * Keeps one version's list of displayed verse references and serves as the document behind its
 * verse and reference-tool panes. fRefList and fTheVersion are the shared state: pane sizing,
 * index counts, scrolling and navigation all read the list, and GetRefList rebuilds it for another
 * version. Scroll requests from horizontal reference-tool or notes panes are mapped to a book and
 * verse, looked up in fRefList, and passed to the base scroll only when a match in the same book
 * is found. The verse, chapter and book navigation methods each work out a target absolute verse,
 * convert it to a list index with FindVerseIndex, then call GoToVerse or beep if the index would
 * not change.
 */
package elriVex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Point;

import lanroRo.TAccordModel;
import lanroRo.TLongIntArray;

import p030Settings.VerseDisplayRec;

import torreVo.THyperPictRec;

import p100Text.ClickIndex;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserText;
import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;
import evvoVio.TVsTable;

import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.THelpsVersion;
import jalviVik.TProtoUserNotes;

import elleNo.TProtoPane;

import fenleLin.TGoToDoc;
import fenleLin.TGoToInfo;
import fenleLin.TProtoGoToInfo;

public class TPaneDoc extends TGoToDoc
{
	/**
	 * When true, GetRefList copies its verses from fSaveRefList instead of fRefList, even if
	 * fRefList already covers the whole version.
	 */
	public boolean fForceSaveRefList;
	/**
	 * fRefList holds the verses shown and sets every index count and navigation bound;
	 * fSaveRefList is the alternate source used under fForceSaveRefList. Both are created in
	 * PostConstructor and released in Free.
	 */
	public TRefList fRefList, fSaveRefList;
	public TVersion		fTheVersion;
	/**
	 * Display settings for new panes, set by PostConstructor and replaced by InitDefaultDisplay.
	 */
	public VerseDisplayRec fNewPaneDisplay;
	
	
	
public void PostConstructor(TVersion inVersion)
{
	VerseDisplayRec myNewPaneDisplay;
	int i;

	i = 0;

	// Both reference lists are bound to inVersion before the base PostConstructor runs, so the
	// base setup already sees a version and an empty list.
	fTheVersion = inVersion;

	fRefList = new TRefList();
	fRefList.ITRefList(inVersion);
	
	fSaveRefList = new TRefList();
	fSaveRefList.ITRefList(inVersion);
	fForceSaveRefList = false;
				
	myNewPaneDisplay = inVersion.fDefaultDisplay;
	// The font starts from the version's default display and is then overridden: one font for
	// display language 10, otherwise a font picked by language code. Codes 6, 7 and 8 go through
	// the switch as offsets 0, 1 and 2 (for example, code 7 gives 7 - 6 = 1). Codes 2 and 3 fall
	// to the default branch. Any other code keeps the default display's font name.
	if ((int)inVersion.fDisplayLanguage != 10) {
		switch (inVersion.fLanguage - 6) {
			case 0: {
				myNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Peshitta", 31);
				break;
			}
			case 1: {
				myNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Salaam", 31);
				break;
			}
			case 2: {
				myNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Lakhish", 31);
				break;
			}
			default: {
				if ((int)inVersion.fLanguage == 2) {
					myNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Helena", 31);
				}
				else if ((int)inVersion.fLanguage == 3) {
					myNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Yehudit", 31);
				}
				else if ((int)inVersion.fLanguage == 6) {
					myNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Peshitta", 31);;
				}
				else if ((int)inVersion.fLanguage == 7) {
					myNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Salaam", 31);;
				}
				else if (inVersion.fLanguage == 8) {
					myNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Lakhish", 31);;
				}
			
				break;
			}
		}
	
	}
	else {
		myNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Sylvanus", 31);
	}

	VarParameter<Integer> __temp1 = new VarParameter<Integer>(i);
	// The base PostConstructor takes i as an in/out parameter; fNewPaneDisplay is assigned only
	// after it returns.
	super.PostConstructor(inVersion, __temp1);
i = __temp1.Value;

		
						
	fNewPaneDisplay = myNewPaneDisplay;
}

						


@Override
public void GetNumRefs(@ValueTypeParameter VarParameter<Integer> numIndices)
{
		// With no reference list yet, zero indices are reported instead of dereferencing null.
		if (fRefList == null)
			numIndices.Value = 0;
		else
			numIndices.Value = fRefList.GetNumRefs();
	}

	
@Override
public void GetGoTo(TProtoVersion fromVersion, VarParameter<TProtoGoToInfo> theGoTo)
 {
		// A non-TVersion source version is passed on as null rather than failing the cast.
		theGoTo.Value =new TGoToInfo(this,fromVersion instanceof TVersion ? (TVersion)fromVersion : null);
	}

	
@Override
public void Free()
{
		// The saved list is freed before the current one, and the base Free runs last.
		if (fSaveRefList != null)
			{
			fSaveRefList.Free();
			}

		if (fRefList != null)
			{
			fRefList.Free();
			}

		super.Free();
	} 	
				
	
	  				
@Override
public void InitDefaultDisplay()
{
		// The same font rule as PostConstructor, applied to the stored version so the pane display
		// can be reset later.
		fNewPaneDisplay = fTheVersion.fDefaultDisplay;

		if ((int)fTheVersion.fDisplayLanguage != 10)
			switch (fTheVersion.fLanguage - 6)
				{
				case 0:
						fNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Peshitta", 31);
						break;
				case 1:
						fNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Salaam", 31);
						break;
				case 2:
						fNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Lakhish", 31);
						break;
				default:
					if ((int)fTheVersion.fLanguage == 2)
						fNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Helena", 31);
					else if ((int)fTheVersion.fLanguage == 3)
						fNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Yehudit", 31);
					else if ((int)fTheVersion.fLanguage == 6)
						fNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Peshitta", 31);
					else if ((int)fTheVersion.fLanguage == 7)
						fNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Salaam", 31);
					else if ((int)fTheVersion.fLanguage == 8)
						fNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Lakhish", 31);
				
					break;
				}
		else
			fNewPaneDisplay.fFontName = zenroVio.__Global.StrToByteArray("Sylvanus", 31);
	}

	
@Override
public void GetNewPane(boolean isRefTool, boolean isHorizUserNotes, boolean isHorizParallel, boolean isSyntaxPane, boolean isDiagramPane, VarParameter<TProtoPane> newPane)
{
	}

	
@Override
public TProtoPane InitializeNewPane(short iPaneType, double sumFrac, double fracWidth, double hFracWidth, short initVNum, TProtoVersion theVersion, boolean forceHorizontal)
{
		TProtoPane newPane;
		newPane = null;
		
		// Type 2001 builds a verse pane sized to the number of references in fRefList. Type 2003
		// builds a horizontal helps pane sized to the version's own display index count. Any other
		// type returns null.
		switch (iPaneType)
			
			{
			
			case 2001:
				
				newPane = new TPane(this, sumFrac, fracWidth, hFracWidth, initVNum, theVersion, false, forceHorizontal, true);
				newPane.SetNumberOfIndices(fRefList.GetNumRefs());
				
				break;
				
			case 2003:
				
				newPane = new THorizHelpsPane(this, sumFrac, fracWidth, hFracWidth, theVersion,
						false, forceHorizontal);
				newPane.SetNumberOfIndices(theVersion.GetNumDisplayIndices());
				
				break;
			
			}
		
		return newPane;
	}

	
@Override
public boolean HasVersePanes()
{
		return true;
	}

	
							
							
@Override
public void GetTextAbbrev(VarParameter<String> sText)
{
		sText.Value = fTheVersion.fVersionAbbr;
	}
				
	
@Override
public TObject GetDocVersion()
{
		return fTheVersion;
	}
				
	
@Override
public void GetRefVerseList(VarParameter<TRefList> theVerseList)
{
		// Hands out the live fRefList object, not a copy, so changes made by the caller affect
		// this document.
		theVerseList.Value = fRefList;
	}

	
@Override
public void GetNumIndices(@ValueTypeParameter VarParameter<Integer> numIndices)
{
		if (fRefList == null)
			numIndices.Value = 0;
		else
			numIndices.Value = fRefList.GetNumRefs();
	}	
	
@Override
public Object GetSearchVersion()
{
		return fTheVersion;
	}	

	
@Override
public void GetEntryLanguage(@ValueTypeParameter VarParameter<Short> language)
{
		// The version's language code is narrowed to short for the caller.
		language.Value = (short) fTheVersion.fLanguage;
	}
	
 	
/**
 * Builds a fresh list for inVersion. When fRefList is partial, or a save is forced, the old verses
 * are copied first. They are re-inserted as they are for the same version, remapped for another
 * version of the same corpus, or dropped when the corpus differs.
 */
public void GetRefList(TVersion inVersion, VarParameter<TRefList> vList, @ValueTypeParameter VarParameter<Boolean> isOK)
{
	TLongIntArray oldVerses;
	int aVsNum, i1, vsNum;
	boolean isInText;
	boolean hasError;
	
	isInText = false;
	hasError = false;
	
	vList.Value = new TRefList();
	vList.Value.ITRefList(inVersion);
	
	
	// A list that already holds every reference skips copying and is refilled with all verses of
	// inVersion.
	if (!fRefList.fHasAllRefs || fForceSaveRefList) {
		oldVerses = new TLongIntArray();
		
		if (fForceSaveRefList)
			oldVerses.CopyFrom(fSaveRefList.fTheRefs, fSaveRefList.fTheRefs.NumLongInts());
		else
			oldVerses.CopyFrom(fRefList.fTheRefs, fRefList.fTheRefs.NumLongInts());

		 if (!hasError) {
			if (inVersion == fTheVersion) {
				for (aVsNum = 1, i1 = oldVerses.NumLongInts(); aVsNum <= i1; aVsNum++) { //...for each verse old list
					vsNum = oldVerses.LongIntAtIndex(aVsNum);
					vList.Value.InsertNewRefNum(vsNum);
				}
			}
			else { //insert new version
				// A different version starts empty, so a corpus mismatch yields a list with no
				// references.
				vList.Value.fNumRefs = 0;
				
				if (inVersion.fTheCorpus == fTheVersion.fTheCorpus) {
					for (aVsNum = 1, i1 = oldVerses.NumLongInts(); aVsNum <= i1; aVsNum++) { //...for each verse old list
						vsNum = oldVerses.LongIntAtIndex(aVsNum);
						VarParameter<Integer> vsNumParam = new VarParameter<Integer>(vsNum);
						VarParameter<Boolean> isInTextParam = new VarParameter<Boolean>(isInText);
						// FixVsNum rewrites the verse number into inVersion's numbering and
						// reports through isInText whether that version contains it. Only verses
						// it contains are kept.
						fTheVersion.fVsMatch.FixVsNum(vsNumParam, inVersion, inVersion.fVsTable, inVersion.fVsMatch, isInTextParam);
						vsNum = vsNumParam.Value;
						isInText = isInTextParam.Value;

						if (isInText)
							vList.Value.InsertNewRefNum(vsNum);
					}
				}
			}
		}
	}
	else {//not doing all refs...just fill entire version.
		p205Version.__Global.FillAllVersesInList(vList.Value);
	}

	isOK.Value =!hasError;
}

	
public void UpdatePaneVersions(TVersion oldVersion)
{
		fThePane.fTheVersion = fTheVersion;
		fThePane.InitDefaultDisplay(false);
	}




@Override
public void ShowPaneHiliting()
{
	int j, j1;
	TAccordModel currentModel;
	TProtoPane aPane;
	TProtoVersion testVersion;
	
	// Sub-models are indexed from 1. Only non-horizontal panes that show this document's version
	// get their verse and word highlighting unhidden.
	for (j = 1, j1 = fSubModels.GetNumModels(); j <= j1; j++) {
		currentModel = fSubModels.GetAccordModel(j);
		aPane = (TProtoPane) ((currentModel instanceof TProtoPane) ? currentModel : null);
		
		if (!elleNo.__Global.PaneIsHorizTypePane(aPane)) {
			testVersion = elleNo.__Global.GetPaneVersion(aPane);
			if ((testVersion != null) && (testVersion == fTheVersion)) {
				{
					aPane.fPaneDefaultDisplay.verseDisplay.fHideVerseHilite = false; 
					aPane.fPaneDefaultDisplay.verseDisplay.fHideWordHilite = false; 
					aPane.fPaneDefaultDisplay.toolsDisplay.hideWdHilite = false;
				}
			}
		}
	}
}

	
@Override
public void ScrollToVIndex(int vIndex, boolean scrollThePane, boolean initMaxIndex, boolean fromBind, boolean fromText)
{
		// Horizontal panes use the base scroll only when asked to scroll the pane from outside the
		// text. Otherwise reference-tool and notes panes sync by verse, and only for requests that
		// do not come from a bind or an index-range initialisation; other requests do nothing.
		if ((scrollThePane && !fromText) || !elleNo.__Global.PaneIsHorizTypePane(fThePane)) {
			super.ScrollToVIndex(vIndex, scrollThePane, initMaxIndex, fromBind, fromText);
		}
		else if (elleNo.__Global.PaneIsRefTool(fThePane) && !initMaxIndex && !fromBind) {
			ScrollFromToolIndex(fThePane, vIndex, scrollThePane);
		}
		else if (elleNo.__Global.PaneIsHorizUserNotes(fThePane) && !initMaxIndex && !fromBind) {
			ScrollFromNotesIndex(fThePane, vIndex, scrollThePane);
		}
	}

	
/**
 * Maps an index in a reference-tool pane to the matching verse in fRefList and scrolls there. The
 * goto record is updated with the original index whether or not a match was found.
 */
public void ScrollFromToolIndex(TProtoPane thePane, int theIndex, boolean scrollThePane)
{
	THelpsVersion theToolsVersion;
	boolean isInText;
	TProtoVersion version;
	short bkNum, vsNum, newBkNum;
	int absVsNum, longAbsVsNum, saveIndex, aVsNum;
	
	bkNum = 0;
	vsNum = 0;
	newBkNum = 0;
	absVsNum = 0;
	longAbsVsNum = 0;
	saveIndex = theIndex;
	version = elleNo.__Global.GetPaneVersion(thePane);
	theToolsVersion = (THelpsVersion) ((version instanceof THelpsVersion) ? version : null);
	if (theToolsVersion != null) {
		VarParameter<Integer> absVsNumParam = new VarParameter<Integer>(absVsNum);
		elleNo.__Global.RefToolIndexToAbsVsNum(theIndex, theToolsVersion, absVsNumParam);
		absVsNum = absVsNumParam.Value;
	}
	else {
		absVsNum = 0;
	}
	
	// Only a helps version can supply a verse. An absolute verse number of 32767 or more is
	// treated as outside the text.
	isInText = (theToolsVersion != null) && (absVsNum < 32767);

	if (isInText) {
		VarParameter<Short> bkNumParam = new VarParameter<Short>(bkNum);
		VarParameter<Short> vsNumParam = new VarParameter<Short>(vsNum);
		// The tool's verse is converted to a corpus book and verse, then into this version's
		// absolute numbering. That second step can also clear isInText.
		p205Version.__Global.VersionAbsVsNumToAbsBookVerse(absVsNum, theToolsVersion, (short) theToolsVersion.fTheCorpus, bkNumParam, vsNumParam);
		bkNum = bkNumParam.Value;
		vsNum = vsNumParam.Value;
		VarParameter<Integer> longAbsVsNumParam = new VarParameter<Integer>(longAbsVsNum);
		VarParameter<Boolean> isInTextParam = new VarParameter<Boolean>(isInText);
		p205Version.__Global.AbsBookVerseToVersionAbsVsNum(fTheVersion, (short) theToolsVersion.fTheCorpus, bkNum, vsNum, longAbsVsNumParam, isInTextParam);
		longAbsVsNum = longAbsVsNumParam.Value;
		isInText = isInTextParam.Value;
	}
	
	if (isInText) {
		VarParameter<Integer> indexParam = new VarParameter<Integer>(theIndex);
		// RefNumFound replaces theIndex with the position it reports for longAbsVsNum in fRefList.
		isInText = fRefList.RefNumFound(longAbsVsNum, indexParam);
		theIndex = indexParam.Value;

		if (!isInText) { // verse isn't in the displayed list: accept the prior displayed verse only if it is in the same book
			if (theIndex > 1) // if we are past the beginning of the list...find prior displayed verse
				theIndex--;
			
			// The neighbouring displayed verse is accepted only if it lies in the same book as the
			// tool's verse. A match in another book leaves the pane unscrolled.
			aVsNum = fRefList.GetVsNumber(theIndex);
			
			VarParameter<Short> newBkNumParam = new VarParameter<Short>(newBkNum);
			p205Version.__Global.VersionAbsVsNumToAbsBookVerse(aVsNum, fTheVersion, (short) 0, newBkNumParam, new VarParameter<Short>(vsNum));

			newBkNum = newBkNumParam.Value;
			
			isInText = newBkNum == bkNum;
			
		}
	}

	if (isInText) {
		// The pane indices are reset to the new position before the base scroll uses them.
		thePane.InitPaneIndices(false, false, false, theIndex, 0, fThePane.GetPaneIndex());			
		
		super.ScrollToVIndex(theIndex, scrollThePane, false, false, false);
		
	
	}
	
	
	UpdateGotoRef(saveIndex, true);
}


	
public void ScrollFromNotesIndex(TProtoPane thePane, int theIndex, boolean scrollThePane)
{
	TProtoUserNotes paneUserNotes;
	boolean isInText;
	boolean isSameCanon;
	short bkNum, vsNum, newBkNum;
	int longAbsVsNum, saveIndex, aVsNum;
	
	bkNum = 0;
	vsNum = 0;
	newBkNum = 0;
	longAbsVsNum = 0;
	paneUserNotes = null;
	saveIndex = theIndex;
	VarParameter<TProtoUserNotes> userNotesParam = new VarParameter<TProtoUserNotes>(paneUserNotes);
	thePane.GetPaneUserNotes(userNotesParam);
	paneUserNotes = userNotesParam.Value;

	// Notes in the new format never drive a scroll. Old-format notes do so only when they hold
	// notes for this version's corpus.
	if (paneUserNotes.fIsNewNotesFormat)
		isInText = false;
	else
		isInText = paneUserNotes.HasNotesForCorpus(fTheVersion.fTheCorpus);
	
	// Remembers whether the notes matched the corpus, because isInText is reused by the lookup
	// below and the goto update depends only on the corpus match.
	isSameCanon = isInText;
	
	
	if (isInText){
		longAbsVsNum = elleNo.__Global.GetPaneVsNumber(thePane, theIndex);
		// now can scroll to that VERSION's ref only if in same canon
		VarParameter<Short> bkNumParam = new VarParameter<Short>(bkNum);
		// Only the book is needed here; it is the reference for the same-book test below.
		fTheVersion.fVsTable.AbsVsToBk((short) longAbsVsNum, bkNumParam);
		
		bkNum = bkNumParam.Value;
	}
	
	if (isInText) {
		VarParameter<Integer> indexParam = new VarParameter<Integer>(theIndex);
		isInText = fRefList.RefNumFound(longAbsVsNum, indexParam);
		theIndex = indexParam.Value;

		if (!isInText) { // verse isn't in the displayed list: accept the prior displayed verse only if it is in the same book
			if (theIndex > 1) // if we are past the beginning of the list...find prior displayed verse
				theIndex--;
		
			aVsNum = fRefList.GetVsNumber(theIndex);
		
			VarParameter<Short> newBkNumParam = new VarParameter<Short>(newBkNum);
			p205Version.__Global.VersionAbsVsNumToAbsBookVerse(aVsNum, fTheVersion, (short) 0, newBkNumParam, new VarParameter<Short>(vsNum));

			newBkNum = newBkNumParam.Value;
		
			isInText = newBkNum == bkNum;
		}
	}

	if (isInText) {
		thePane.InitPaneIndices(false, false, false, theIndex, 0, fThePane.GetPaneIndex());
		super.ScrollToVIndex(theIndex, scrollThePane, false, false, false);
	}
	
	// Unlike the tool path, the goto record is updated only when the notes matched the corpus.
	if (isSameCanon)
		UpdateGotoRef(saveIndex, true);
}




@Override
public void HypertextToParagraph   (TProtoPane inPane, int priorIndex, int theIndex)
// goto paragraph in THelpsPane

{	THelpsVersion theVersion;
	TProtoVersion version;
	int i;

	if (elleNo.__Global.PaneIsRefTool(inPane))
		{
		// A negative index names a paragraph. Its absolute value selects an entry in the helps
		// version's paragraph pointers; for example, -3 reads entry 3 as the real index.
		if (theIndex < 0)
			{
			version = elleNo.__Global.GetPaneVersion(inPane);
			theVersion = (THelpsVersion) ((version instanceof THelpsVersion) ? version : null);
			if (theVersion != null)
				theIndex = theVersion.fParagraphPtrs.LongIntAtIndex(zenroVio.__Global.ABS(theIndex));
			}


		
		// ===== update index history =====
		i = GetCurrentIndex();

		// The index before the jump is captured first so that UpdateHyperRecord can link the old
		// and new positions in the history.
		if (inPane.ScrollPaneToIndexOK(theIndex, false, false, true, false))
			ScrollFromToolIndex(inPane, theIndex, false);

		fGoTo.UpdateHyperRecord(GetCurrentIndex(), i, true);
		}
}



public boolean HasToolPicture(TUserText fromUserText, VarParameter<TProtoPane> theRefPane)
{
	int i, j;
	boolean foundp;
	TAccordModel currentModel;
	TProtoPane aPane;
	
	theRefPane.Value = null;
	foundp = false;
	
	// Stops at the first reference-tool pane whose text object is fromUserText, and returns that
	// pane through theRefPane. If none matches, the result is false with a null pane.
	for (j = 0, i = fSubModels.GetNumModels(); (j < i) && !foundp; j++) {
		currentModel = fSubModels.GetAccordModel(j + 1);
		aPane = (TProtoPane) ((currentModel instanceof TProtoPane) ? currentModel : null);
		
		Boolean foundp_ = elleNo.__Global.PaneIsRefTool(aPane);
		if (foundp_)
			foundp = aPane.fText == fromUserText;
		else
			foundp = foundp_;
		
		if (foundp)
			theRefPane.Value = aPane;
	}
	
	return foundp;
}


	
@Override
public void GetHyperPictWidth(TUserText fromUserText, TText fromText, THyperPictRec hyperPictInfo, @ValueTypeParameter VarParameter<Short> thePictMode, @ValueTypeParameter VarParameter<Short> theHeight, @ValueTypeParameter VarParameter<Short> theWidth, @ValueTypeParameter VarParameter<Boolean> drawBox, @ValueTypeParameter VarParameter<Boolean> doVertOffset)
{
	THelpsVersion theToolsVersion;
	TProtoVersion version;
	short theFontSize;
	TProtoPane theRefPane;
	boolean hasPicture;
	
	theFontSize = 0;
	theRefPane = null;
	
	VarParameter<TProtoPane> refPaneParam = new VarParameter<TProtoPane>(theRefPane);
	hasPicture = HasToolPicture(fromUserText, refPaneParam);
	theRefPane = refPaneParam.Value;
	
	// Text that belongs to no reference-tool pane, or to one whose version is not a helps version,
	// falls back to the base sizing.
	if (!hasPicture) 
		super.GetHyperPictWidth(fromUserText, fromText, hyperPictInfo, thePictMode, theHeight, theWidth, drawBox, doVertOffset);
	else {
		// The picture mode comes from the reference-tool pane's own display setting.
		thePictMode.Value = (short) elleNo.__Global.GetPaneHyperPictDisplay(theRefPane);
		version = elleNo.__Global.GetPaneVersion(theRefPane);
		theToolsVersion = (THelpsVersion) ((version instanceof THelpsVersion) ? version : null);
		
		if (theToolsVersion != null) {					// font size comes from this document's own pane
			// Without a pane of its own, the document uses a fixed size of 12.
			if (fThePane == null)
				theFontSize = 12;
			else {
				VarParameter<Short> fontSizeParam = new VarParameter<Short>(theFontSize);
				caltaNex.__Global.FontRefToFontSize((short) fThePane.GetDefaultFontIndex(), fontSizeParam);
				theFontSize = fontSizeParam.Value;
			}
			
			fenleLin.__Global.GetPaneHyperPictWidth(theToolsVersion, hyperPictInfo, (short) theFontSize, thePictMode, theHeight, theWidth, drawBox, doVertOffset);
		}
		else
			super.GetHyperPictWidth(fromUserText, fromText, hyperPictInfo, thePictMode, theHeight, theWidth, drawBox, doVertOffset);
		
	}
}

	
@Override
public void DrawHyperPictureInText(TUserText fromUserText, TText fromText, VarParameter<THyperPictRec> hyperPictInfo, @ValueTypeParameter VarParameter<Short> theWidth, boolean doLeftJustify)
{
	THelpsVersion theToolsVersion;
	TProtoVersion version;
	short theHeight, theFontSize, thePictMode;
	TProtoPane theRefPane;
	boolean drawBox, doVertOffset, hasPicture;
	
	theHeight = 0;
	theFontSize = 0;
	theRefPane = null;
	drawBox = false;
	doVertOffset = false;
	
	// The width starts at zero. If the pane's version is not a helps version, no size is computed
	// and the check below skips drawing.
	theWidth.Value = (short) 0;

	VarParameter<TProtoPane> refPaneParam = new VarParameter<TProtoPane>(theRefPane);
	hasPicture = HasToolPicture(fromUserText, refPaneParam);
	theRefPane = refPaneParam.Value;

	if (hasPicture) {
		thePictMode = (short) elleNo.__Global.GetPaneHyperPictDisplay(theRefPane);
		version = elleNo.__Global.GetPaneVersion(theRefPane);
		theToolsVersion = (THelpsVersion) ((version instanceof THelpsVersion) ? version : null);
		
		if (theToolsVersion != null) {					// font size comes from this document's own pane
			if (fThePane == null)
				theFontSize = 12;
			else {
				VarParameter<Short> fontSizeParam = new VarParameter<Short>(theFontSize);
				caltaNex.__Global.FontRefToFontSize((short) fThePane.GetDefaultFontIndex(), fontSizeParam);
				theFontSize = fontSizeParam.Value;
			}
			
		
			VarParameter<Short> pictModeParam = new VarParameter<Short>(thePictMode);
			VarParameter<Short> heightParam = new VarParameter<Short>(theHeight);
			VarParameter<Boolean> drawBoxParam = new VarParameter<Boolean>(drawBox);
			VarParameter<Boolean> vertOffsetParam = new VarParameter<Boolean>(doVertOffset);
			fenleLin.__Global.GetPaneHyperPictWidth(theToolsVersion, hyperPictInfo.Value, (short) theFontSize, pictModeParam, heightParam, theWidth, drawBoxParam, vertOffsetParam);
			thePictMode = pictModeParam.Value;
			theHeight = heightParam.Value;
			drawBox = drawBoxParam.Value;
			doVertOffset = vertOffsetParam.Value;
		}
		
		// Draws only when the sizing call produced a positive width.
		if (theWidth.Value > 0)
			
			fenleLin.__Global.DrawPaneHyperPictureInText(theToolsVersion, GetRenderFromView(), hyperPictInfo.Value, thePictMode, theHeight, theWidth.Value, drawBox, doVertOffset, doLeftJustify);
	}
	

}

	
@Override
public void UpdateGoToVersion()
{
		TGoToInfo thisGoTo;

		// fGoTo must be a TGoToInfo, and its current version is set before the base update runs.
		thisGoTo = (TGoToInfo) ((fGoTo instanceof TGoToInfo) ? fGoTo : null);
		thisGoTo.fCurrentVersion = fTheVersion;

		super.UpdateGoToVersion();
	}



@Override
public boolean InASelectableObject(OTPoint thePoint, VarParameter<AcArrayList<OTRect>> selectRects)
{
	boolean anObjectSelected;
	OTRect selectRect;
	int vsIndex;

	vsIndex = 0;
	selectRect = new  OTRect();


	// Checks in order: the base's selectable objects, then a verse reference, then the nearest
	// word. A later check runs only when every earlier one missed.
	anObjectSelected = super.InASelectableObject(thePoint, selectRects);

	if (anObjectSelected == false) {
		//check verses also...
		VarParameter<Integer> vsIndexParam = new VarParameter<Integer>(vsIndex);
		VarParameter<OTRect> selectRectParam = new VarParameter<OTRect>(selectRect);
		anObjectSelected = __Global.PointInVerseReference(thePoint, fThePane, vsIndexParam, selectRectParam);
		vsIndex = vsIndexParam.Value;
		selectRect = selectRectParam.Value;

		if (anObjectSelected) {
			selectRects.Value = new AcArrayList<OTRect>();
			selectRects.Value.add(selectRect);
		}																																															   // check if mouse is in a verse nearest word
	}

	if (anObjectSelected == false) {
		selectRect = fThePane.fText.GetNearestWordSelectionRect(thePoint, false, false);
		// A nearest-word rectangle counts as a hit only when its width is positive; each hit
		// replaces selectRects with a one-element list.
		anObjectSelected =lanroRo.__Global.GetOTRectW(selectRect) > 0;

		if (anObjectSelected) {
			selectRects.Value = new AcArrayList<OTRect>();
			selectRects.Value.add(selectRect);
		}
	}

	return anObjectSelected;
}

	
							
@Override
public void DoSelectObject(OTPoint thePoint, boolean doExtend, boolean doClearUndo, boolean isFromDragHandler)
// a click on a verse reference selects it and shows the verse menu; a click on a word
// opens its details view where the version allows it
{	
	int pos, footNotePos, vsIndex;
	short wordNum;
	TMultiText aTextSeg;
	boolean isInText, doExpandedParse, checkClick, onVerseRef;
	ClickIndex theIndex;
	OTRect verseRefRect;
	OTPoint midPt;
	String theFootnoteChar;
	TProtoPane footNotePane;
	Point localPt;
	
	pos = 0;
	footNotePos = 0;
	aTextSeg = null;
	theIndex = new ClickIndex();
	vsIndex = 0;
	wordNum = 0;
	verseRefRect = new OTRect();
	midPt = new OTPoint();
	theFootnoteChar = null;
	footNotePane = null;
	localPt = new Point();
	
	 	
							
	// The base selection always runs first; the point is then converted and tested against the
	// pane's text.
	super.DoSelectObject(thePoint,doExtend,doClearUndo,isFromDragHandler);
	localPt = lanroRo.__Global.OTPointToPoint(thePoint);
	doExpandedParse = true;
						
	VarParameter<TMultiText> textSegParam = new VarParameter<TMultiText>(aTextSeg);
	VarParameter<Integer> posParam = new VarParameter<Integer>(pos);
	isInText = __Global.CharacterInTextFoundp360(localPt,doExpandedParse,fThePane,fThePane.fText,textSegParam,posParam);
	aTextSeg = textSegParam.Value;
	pos = posParam.Value;
					
							
	if (isInText) { // check the verse reference first...
		VarParameter<Integer> vsIndexParam = new VarParameter<Integer>(vsIndex);
		VarParameter<OTRect> verseRefRectParam = new VarParameter<OTRect>(verseRefRect);
		onVerseRef = __Global.PointInVerseReference(thePoint, fThePane, vsIndexParam, verseRefRectParam);
		vsIndex = vsIndexParam.Value;
		verseRefRect = verseRefRectParam.Value;
		
		if (onVerseRef) {
			VarParameter<OTPoint> midPtParam = new VarParameter<OTPoint>(midPt);
			// The click goes to the middle of the reference's rectangle. For example, L=10, R=30,
			// T=5, B=15 gives the point (20, 10).
			lanroRo.__Global.SetOTPoint(midPtParam, (lanroRo.__Global.GetOTRectL(verseRefRect) + lanroRo.__Global.GetOTRectR(verseRefRect)) / 2,
					(lanroRo.__Global.GetOTRectT(verseRefRect) + lanroRo.__Global.GetOTRectB(verseRefRect)) / 2);
			midPt = midPtParam.Value;
			fThePane.fText.Click(midPt, false, false, false);
			ShowMenuForVerseSelection(vsIndex, verseRefRect);
		}
		else { // a text segment was clicked on...display it's details view
			// A footnote hit enables the index lookup. Otherwise the version's tags or key-number
			// flags, or doExpandedParse (set true above), decide.
			checkClick = elleNo.__Global.PointOnFootnote(localPt, this, new VarParameter<Integer>(footNotePos), new VarParameter<Integer>(vsIndex), new VarParameter<String>(theFootnoteChar), new VarParameter<TProtoPane>(footNotePane));
			
			if (!checkClick)
				checkClick = (fTheVersion.fHasTags || fTheVersion.fUseKeyNumber) ? true : doExpandedParse;
			
			if (checkClick) {
				VarParameter<ClickIndex> indexParam = new VarParameter<ClickIndex>(theIndex);
				fThePane.fText.ClickToIndexInfo(aTextSeg, pos, indexParam);
				theIndex = indexParam.Value;
			
				// Only a positive click index can lead further, and then only Unicode text selects
				// the nearest word and opens details for it.
				if (theIndex.nIndex > 0) {
					isInText = false;
					
					if (!isInText) {
						isInText = fTheVersion.fIsUnicodeText;
					}
					
					if (isInText) {
						fThePane.fText.SelectNearestWord(thePoint, false);
						
						// for Unicode text do auto launch the details
						OpenDetailsView(thePoint, aTextSeg, wordNum, pos);
					}
				}
			}
			else
				OpenDetailsView(thePoint, aTextSeg, pos, 0);
		}
		
	}
							
	else { // check if cursor was over a verse reference only
		// Outside the text, only a verse-reference hit is handled.
		VarParameter<Integer> vsIndexParam = new VarParameter<Integer>(vsIndex);
		VarParameter<OTRect> verseRefRectParam = new VarParameter<OTRect>(verseRefRect);
		onVerseRef = __Global.PointInVerseReference(thePoint, fThePane, vsIndexParam, verseRefRectParam);
		vsIndex = vsIndexParam.Value;
		verseRefRect = verseRefRectParam.Value;
		
		if (onVerseRef) {
			VarParameter<OTPoint> midPtParam = new VarParameter<OTPoint>(midPt);
			lanroRo.__Global.SetOTPoint(midPtParam, (lanroRo.__Global.GetOTRectL(verseRefRect) + lanroRo.__Global.GetOTRectR(verseRefRect)) / 2,
					(lanroRo.__Global.GetOTRectT(verseRefRect) + lanroRo.__Global.GetOTRectB(verseRefRect)) / 2);
			midPt = midPtParam.Value;
			fThePane.fText.Click(midPt, false, false, false);
			ShowMenuForVerseSelection(vsIndex, verseRefRect);
		}
	}
}



	
@Override
public TUserTextGrp CreateNewPaneText()
{
		
		return null;
	}
	
	
public void GoToNextVerse(boolean isPrior, boolean isShift)
{
		int vNumIndex, nVerses, i1;

		vNumIndex = GetCurrentIndex();
		nVerses = fRefList.GetNumRefs();

		// Moves only when a step in that direction stays inside the list. Otherwise it beeps.
		if (((vNumIndex > 1) && isPrior) || ((vNumIndex < nVerses) && !isPrior)) {
			if (isShift) {
				if (isPrior)
					i1 = vNumIndex - 10;
				else
					i1 = vNumIndex + 10;
				
				vNumIndex = i1;
				
				// Shift steps ten and clamps to 1..nVerses. For example, index 5 of 12 stepping
				// back gives -5, which is clamped to 1.
				if (vNumIndex < 1)
					vNumIndex = 1;
				
				if (vNumIndex > nVerses)
					vNumIndex = nVerses;
			}
			else {
				if (isPrior)
					vNumIndex--;
				else
					vNumIndex++;
			}
			
			GoToVerse(vNumIndex, false);
		}
		else
			lanroRo.__Global.OTBeep(1);
	}
	
	
public void GoToNextChap(boolean isPrior, boolean isShift)
// moving past the last (or first) chapter of a book continues into the neighbouring book
{
	ChapterFirstVerse cFirstVerse;
	int vNumIndex, saveVNumIndex, absVNum, i;
	short bkNum, nChaps, chNum, vsNum, newBkNum, newChNum;
	String sChap;
	boolean doBeep;
	
	
	
	cFirstVerse = new ChapterFirstVerse();
	bkNum = 0;
	nChaps = 0;
	vNumIndex = 0;
	saveVNumIndex = 0;
	chNum = 0;
	vsNum = 0;
	newBkNum = 0;
	newChNum = 0;
	sChap = null;
	doBeep = (fTheVersion == null);

	if (!doBeep) {
		
		vNumIndex = GetCurrentIndex();
		
		VarParameter<Short> bkNumParam = new VarParameter<Short>(bkNum);
		VarParameter<Short> chNumParam = new VarParameter<Short>(chNum);
		VarParameter<Short> vsNumParam = new VarParameter<Short>(vsNum);
		VarParameter<String> sChapParam = new VarParameter<String>(sChap);
		// The current list entry is decoded into book, chapter and verse in this version's table.
		fTheVersion.fVsTable.AbsVsToRef((short) fRefList.GetVsNumber(vNumIndex), bkNumParam, chNumParam, vsNumParam, sChapParam, false);
		bkNum = bkNumParam.Value;
		chNum = chNumParam.Value;
		vsNum = vsNumParam.Value;
		sChap = sChapParam.Value;
		

		// Going back from anywhere past verse 1 bumps the chapter, so the step below lands on the
		// start of the current chapter rather than the one before it.
		if ((vsNum > 1) && isPrior)
			chNum++;

		VarParameter<Short> nChapsParam = new VarParameter<Short>(nChaps);
		// BkToLastChap's value is used as the book's chapter count in the wrap arithmetic below.
		fTheVersion.fVsTable.BkToLastChap(bkNum, nChapsParam, false);
		nChaps = nChapsParam.Value;

		
		if (isShift) {
			if (isPrior) {
				i = (short) (chNum - 10);
			}
			else
				i = (short) (chNum + 10);
			
			
		}
		else {
			if (isPrior)
				i = chNum - 1;
			else
				i = chNum + 1;
		}

		// A chapter below 1 borrows from earlier books. For example, chapter 2 of book 4 with
		// shift-back gives -8; if book 3 has 13 chapters this becomes chapter 5 of book 3. In book
		// 1 it stops at chapter 1.
		while (i < 1) {
			if (bkNum > 1) {
				bkNum--;

				fTheVersion.fVsTable.BkToLastChap(bkNum, nChapsParam, false);
				nChaps = nChapsParam.Value;

				i = i + nChaps;
			}
			else
				i = 1;
		}

		// A chapter past the end carries into later books by subtracting each book's count, until
		// the chapter fits or the last book is reached.
		while ((i > nChaps) && (bkNum < fTheVersion.fVsTable.fNBks)) {
			if (bkNum < fTheVersion.fVsTable.fNBks) {
				bkNum++;
				i = i - nChaps;

				fTheVersion.fVsTable.BkToLastChap(bkNum, nChapsParam, false);
				nChaps = nChapsParam.Value;
			}
			else
				i = nChaps + 1;
		}

		saveVNumIndex = vNumIndex;
		
		// Running past the last book's chapters jumps to the final list entry.
		if (i > nChaps)
			vNumIndex = fRefList.GetNumRefs();
		else {
			VarParameter<Integer> firstVsParam = new VarParameter<Integer>(cFirstVerse.goToVNum);
			// The chapter's first verse becomes the target, and FindVerseIndex turns it into a
			// list index near the current one.
			cFirstVerse.FirstVsOfChapter(fTheVersion.fVsTable, bkNum, (short) i, firstVsParam);
			cFirstVerse.goToVNum = firstVsParam.Value;
			VarParameter<Integer> vNumIndexParam = new VarParameter<Integer>(vNumIndex);
			FindVerseIndex(cFirstVerse.goToVNum, vNumIndexParam, fRefList, isPrior);
			vNumIndex = vNumIndexParam.Value;
			

			// Going back can land on a displayed verse in another chapter. The search is then
			// repeated from that chapter's first verse, so the move ends at the start of the
			// chapter actually shown.
			if (isPrior) {
				absVNum = fRefList.GetVsNumber(vNumIndex);
				VarParameter<Short> newBkNumParam = new VarParameter<Short>(newBkNum);
				VarParameter<Short> newChNumParam = new VarParameter<Short>(newChNum);
				fTheVersion.fVsTable.AbsVsToRef((short) absVNum, newBkNumParam, newChNumParam, new VarParameter<Short>(vsNum), new VarParameter<String>(sChap), false);
				newBkNum = newBkNumParam.Value;
				newChNum = newChNumParam.Value;
				

				if ((newChNum != i) || (newBkNum != bkNum)) {
					firstVsParam = new VarParameter<Integer>(cFirstVerse.goToVNum);
					cFirstVerse.FirstVsOfChapter(fTheVersion.fVsTable, newBkNum, newChNum, firstVsParam);
					cFirstVerse.goToVNum = firstVsParam.Value;
					vNumIndexParam = new VarParameter<Integer>(vNumIndex);
					FindVerseIndex(cFirstVerse.goToVNum, vNumIndexParam, fRefList, isPrior);
					vNumIndex = vNumIndexParam.Value;
					
				}
				}

		}

		// An unchanged index means no move was possible, so the method beeps instead.
		doBeep = (vNumIndex == saveVNumIndex);
	}
	
	if (doBeep)
		lanroRo.__Global.OTBeep(1);
	else
	{	GoToVerse(vNumIndex, false);
		// The chapter jump is recorded in the hyper history as a move from the saved index to the
		// new one.
		fGoTo.UpdateHyperRecord(vNumIndex, saveVNumIndex, true);
	}
}

	
public void GoToNextBook(boolean isPrior, boolean isShift)
{
	short bkNum;
	int vsNum,vNumIndex,saveVNumIndex,absVsNum,i;
	boolean doBeep;

	bkNum = 0;
	
	vNumIndex = 0;
	vsNum = 0;
	doBeep = (fTheVersion == null);

	if (!doBeep) {
		vNumIndex = GetCurrentIndex();
		// The book of the current list entry is the starting point.
		absVsNum = fRefList.GetVsNumber(vNumIndex);
		VarParameter<Short> bkNumParam = new VarParameter<Short>(bkNum);
		fTheVersion.fVsTable.AbsVsToBk((short) absVsNum, bkNumParam);
		bkNum = bkNumParam.Value;

		if (isPrior) {
			VarParameter<Integer> vsNumParam = new VarParameter<Integer>(vsNum);
			firstVsOfBook(fTheVersion.fVsTable, bkNum, vsNumParam);
			vsNum = vsNumParam.Value;
			
			// Going back from a verse other than the book's first bumps the book, so the step
			// below returns to the start of the current book.
			if (absVsNum != vsNum)
				bkNum++;
		}

		if (isShift) {
			if (isPrior)
				i = (short) (bkNum - 10);
			else
				i = (short) (bkNum + 10);
		}
		else {
			if (isPrior)
				i = bkNum - 1;
			else
				i = bkNum + 1;
		}

		// Book steps are clamped at 1; past the last book the move goes to the final list entry.
		if (i < 1)
			i = 1;

		saveVNumIndex = vNumIndex;
		
		if (i > fTheVersion.fVsTable.fNBks)
			vNumIndex = fRefList.GetNumRefs();
		else {
			VarParameter<Integer> vsNumParam = new VarParameter<Integer>(vsNum);
			firstVsOfBook(fTheVersion.fVsTable, (short) i, vsNumParam);
			vsNum = vsNumParam.Value;
			VarParameter<Integer> vNumIndexParam = new VarParameter<Integer>(vNumIndex);
			FindVerseIndex(vsNum, vNumIndexParam, fRefList, isPrior);
			vNumIndex = vNumIndexParam.Value;
			

			// As with chapters, a backward landing in a different book repeats the search from
			// that book's first verse.
			if (isPrior) {
				bkNumParam = new VarParameter<Short>(bkNum);
				fTheVersion.fVsTable.AbsVsToBk((short) fRefList.GetVsNumber(vNumIndex), bkNumParam);
				bkNum = bkNumParam.Value;

				if (bkNum != i) {
					vsNumParam = new VarParameter<Integer>(vsNum);
					firstVsOfBook(fTheVersion.fVsTable, bkNum, vsNumParam);
					vsNum = vsNumParam.Value;
					vNumIndexParam = new VarParameter<Integer>(vNumIndex);
					FindVerseIndex(vsNum, vNumIndexParam, fRefList, isPrior);
					vNumIndex = vNumIndexParam.Value;
					
				}
				}

		}

		doBeep = (vNumIndex == saveVNumIndex);
	}
	
	if (doBeep)
		lanroRo.__Global.OTBeep(1);
	else
		GoToVerse(vNumIndex, false);
}

	
 
/**
 * Gives the absolute number of a book's first verse: a fixed constant for book 1, otherwise one
 * past the previous book's entry in fBkVss. For example, if the entry for book 2 is 1533, book 3
 * starts at 1534.
 */
static void firstVsOfBook(TVsTable aVsTable, short bkNum, @ValueTypeParameter VarParameter<Integer> firstBkVerse)
{
		if (bkNum == 1)
			firstBkVerse.Value = -32766;
		else
			firstBkVerse.Value = aVsTable.fBkVss.IntAtIndex(bkNum - 1) + 1;
	}

		 
							




	
/**
 * Turns a target absolute verse into an index in aRefList, searching from the index passed in.
 * Going back it walks backward; going forward it walks forward, and the starting index itself is
 * never tested.
 */
public void FindVerseIndex(int goToVNum, @ValueTypeParameter VarParameter<Integer> vNumIndex, TRefList aRefList, boolean isPrior)
{
	int nVerses, vNum, saveVNumIndex;
	boolean isFound;

	saveVNumIndex = vNumIndex.Value;
							

			
	if (isPrior) {
		vNum = aRefList.GetVsNumber(vNumIndex.Value);
		isFound = goToVNum >= vNum;
		
		// Walks back until a listed verse is at or before the target, or index 1 is reached.
		while ((vNumIndex.Value > 1) && !isFound) {
			vNumIndex.Value = vNumIndex.Value - 1;
			vNum = aRefList.GetVsNumber(vNumIndex.Value);
			isFound = goToVNum >= vNum;
		}
		
		// A stop on a verse before the target moves one step forward, unless that step would reach
		// the starting index. With verses 10, 20, 30, 40 and a start at index 4, target 25 stops
		// at 20 (index 2) and moves to index 3. Target 35 stops at 30 (index 3) and stays there.
		if ((goToVNum > vNum) && (vNumIndex.Value+1 < saveVNumIndex))
			vNumIndex.Value = vNumIndex.Value + 1;
		
	}														  
			
	else {
		// Looks first for an exact match after the start, up to the end of the list.
		isFound = false;
		nVerses = aRefList.GetNumRefs();
		
		while ((vNumIndex.Value < nVerses) && !isFound) {
			vNumIndex.Value = vNumIndex.Value + 1;
			isFound = goToVNum == aRefList.GetVsNumber(vNumIndex.Value);
		}
		
		// Without an exact match it searches again from the start for the first larger verse. With
		// verses 10, 20, 30, 40 starting at index 1, target 25 ends at index 3. If no verse is
		// larger, the index ends at the last entry.
		if (!isFound) {
			vNumIndex.Value = saveVNumIndex;
			
			while ((vNumIndex.Value < nVerses) && !isFound) {
				vNumIndex.Value = vNumIndex.Value + 1;
				isFound = goToVNum < aRefList.GetVsNumber(vNumIndex.Value);
			}
		}
	}
	
}




public void OpenDetailsView (OTPoint thePoint, TMultiText aTextSeg, int pos1, int pos2)
	// used to open details pane for corresponding view

{
}


public void ShowMenuForVerseSelection(int verseIndex,OTRect verseRefRect)
{
		
		// does nothing at present
	}


@Override
public void GetDocRefList(VarParameter<TProtoRefList> theRefList)
{
		// Hands out the live fRefList, the same object GetRefVerseList returns.
		theRefList.Value = fRefList;
	}


@Override
public TObject.MetaClass GetMetaClass()
{
		return TPaneDoc.MetaClass.Instance;
	}
	
							
/**
 * Metaclass used to name the document type and create instances of it through the runtime's class
 * mechanism.
 */
public static class MetaClass extends TGoToDoc.MetaClass
{
	
	/**
	 * The single shared instance that GetMetaClass returns.
	 */
	public static final MetaClass Instance = new MetaClass();
	
	protected MetaClass()
	{
	}
	
	@Override
	public Class ActualType()
	{
			return TPaneDoc.class;
		}
	
		 
	/**
	 * Creates a blank document; PostConstructor must still be called to bind a version and create
	 * the lists.
	 */
	@Override
	public Object new__2() { return new TPaneDoc(); }

}

}
