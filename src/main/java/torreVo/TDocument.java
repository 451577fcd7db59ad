package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import com.braveria.accordance.ui.TPaneContentPresenter;

import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;
import p001Global.ControlItemInfoRec;

import lanroRo.TAccordModel;
import lanroRo.TAccordView;
import lanroRo.TAccordWindow;
import lanroRo.TBitMapRender;
import lanroRo.TDictionary;
import lanroRo.TRender;

import zalviVan.TFile;

public class TDocument extends TAccordHybrid
{
	/**
	 * Selection flags that the base class never reads or writes.
	 */
	public boolean fHadSelection;
	public boolean fHasSelection;
	public TPaneContentPresenter fPresenter;

	public boolean fSelectionDrawn;
	public Rect fPrintRect;
	/**
	 * Owning window, bound in the model constructor. Many methods dereference it without a null
	 * check, so they need it to be a TWindow.
	 */
	public TWindow fInWindow;
	/**
	 * Owned undo record; ClearUndo frees it and sets it back to null.
	 */
	public TUndo fUndo;
	/**
	 * Help-tag timing state; the model constructor zeroes its counters and its rectangle and
	 * clears its control reference.
	 */
	public HelpTagTimerLabelRec fHelpTagTimerInfo;
	public short fDragPictureIndex;
	/**
	 * Set only by MarkField in this class; the constructor starts it false.
	 */
	public boolean fIsDirty;
	public boolean fForceImmediateClose;
	/**
	 * Records the last doShow passed to ShowHideAllControls. DocumentIsVisible asks the view
	 * instead of reading this field.
	 */
	public boolean fDocumentIsVisible;
	/**
	 * Starts true in the model constructor.
	 */
	public boolean fCanUpdateWName;
	public boolean fHasAlertError;
	public int fPrintErrorNum;
	public int fPrintPageCount;
	public boolean fPrintSelectionOnly;
	/**
	 * Starts true in the model constructor.
	 */
	public boolean fUseDefaultPrintInfo;
	public boolean fFontBarVisible;
	public boolean fShowingControlMenu;

	/**
	 * Allocates only fPrintRect and leaves fInWindow and every other field at Java defaults.
	 * Methods that go through fInWindow therefore need the model constructor path.
	 */
	public TDocument() {
		super();
		fPrintRect = new Rect();
	}

	public TDocument(TAccordModel inSuperAccordModel) {
		super(inSuperAccordModel);
		fPrintRect = new Rect();
		// fInWindow becomes the view's source window only when that window is a TWindow. Any other
		// window type leaves it null.
		TAccordWindow fromWindow = GetAccordView().fFromWindow;
		fInWindow = (fromWindow instanceof TWindow) ? (TWindow) fromWindow : null;
		TAccordWindow fFromWindow = GetAccordView().fFromWindow;
		fInWindow = (fFromWindow instanceof TWindow) ? (TWindow) fFromWindow : null;
		// The document starts with no undo record, so ClearUndo has nothing to free.
		fUndo = null;
		fHelpTagTimerInfo = new HelpTagTimerLabelRec();
		fHelpTagTimerInfo.fTimeInWindow = 0;
		fHelpTagTimerInfo.fTimeInControl = 0;
		fHelpTagTimerInfo.fLastControlWithHelpTag = null;
		// OTSetRect writes through a VarParameter wrapper, so the rect is wrapped and the result
		// is copied back into the record.
		VarParameter<Rect> tempRef_fLastHelpTagRect = new VarParameter<>(fHelpTagTimerInfo.fLastHelpTagRect);
		short zero = (short)0;
		lanroRo.__Global.OTSetRect(tempRef_fLastHelpTagRect,zero,zero,zero,zero);
		fHelpTagTimerInfo.fLastHelpTagRect = tempRef_fLastHelpTagRect.Value;
		fHelpTagTimerInfo.fWasCommandKeyDown = false;
		fHelpTagTimerInfo.fShowingLibraryTag = false;
		fDragPictureIndex = zero;
		fIsDirty = false;
		fForceImmediateClose = false;
		fDocumentIsVisible = false;
		fCanUpdateWName = true;
		fHasAlertError = false;
		fPrintErrorNum = 0;
		fPrintPageCount = 0;
		// Same wrap, set and copy-back pattern, here zeroing the print rectangle.
		VarParameter<Rect> tempRef_fPrintRect = new VarParameter<>(fPrintRect);
		lanroRo.__Global.OTSetRect(tempRef_fPrintRect,zero,zero,zero,zero);
		fPrintRect = tempRef_fPrintRect.Value;
		fPrintSelectionOnly = false;
		// Printing starts with default print info and the whole document rather than only the
		// selection.
		fUseDefaultPrintInfo = true;
		fFontBarVisible = false;
		fShowingControlMenu = false;
	}

	/**
	 * Frees sub-models from the highest index down to 1 before the inherited Free runs. Null slots
	 * are skipped, and the index is 1-based.
	 */
	@Override
	public void Free()
	{
		short I;
		TAccordModel theSubAccordModel;
		for (I = (short)(__Global.GetNumSubModels(this)); I>=1; I--)
		{
			theSubAccordModel = fSubModels.GetAccordModel(I);
			if (theSubAccordModel != null)
				theSubAccordModel.Free();
		}
		super.Free();
	}

	public TAccordWindow GetDocWindow()
	{
		return fInWindow;
	}

	public int GetDocVersionNumber()
	{
		return 0;
	}

	/**
	 * Reports the hybrid type as DocumentType(), so overriding DocumentType also changes this
	 * answer.
	 */
	@Override
	public short AccordHybridType() {
		return DocumentType();
	}

	/**
	 * The base document reports type 1. The tables in GetMinGrowSize, UpdateModuleClassInfo and
	 * GetContextualHelpID all key on this value.
	 */
	public short DocumentType()
	{
		return 1;
	}

	public short LinkDocumentType()
	{
		return 0;
	}

	public boolean IsEntryDocument()
	{
		return false;
	}

	public boolean HasPanes()
	{
		return false;
	}

	public boolean HasVersePanes()
	{
		return false;
	}

	public boolean CanBind()
	{
		return false;
	}

	public boolean SearchWindowModeIsWords()
	{
		return false;
	}

	/**
	 * The base document reports language 1.
	 */
	public void GetEntryLanguage(@ValueTypeParameter VarParameter<Short> language)
	{
		language.Value = (short)1;
	}

	public boolean CanPrintThisDocument()
	{
		return false;
	}

	/**
	 * The base accepts every print or save request and reports zero indices, so the caller's
	 * incoming count is overwritten.
	 */
	public boolean PrintSaveOK(boolean isPrint, boolean isSelection, boolean isRTF, boolean isTaggedData, @ValueTypeParameter VarParameter<Integer> numIndices)
	{
		numIndices.Value = 0;
		return true;
	}

	public void UpdatePrintMargins()
	{
		return;
	}

	/**
	 * Resets the cursor, then asks PrintSaveOK as a print rather than RTF or tagged data. The
	 * index count it returns goes to DoPrinting only if the request was accepted. In the base,
	 * PrintSaveOK gives true and 0, so DoPrinting(selectionOnly, 0) is called and does nothing.
	 */
	public void DoPrint(boolean selectionOnly)
	{
		int numIndices=0;
		lanroRo.__Global.OTInitCursor();
		boolean isOK;
		VarParameter<Integer> tempRef_numIndices = new VarParameter<>(numIndices);
		isOK = PrintSaveOK(true, selectionOnly, false, false, tempRef_numIndices);
		numIndices = tempRef_numIndices.Value;
		if (isOK)
			DoPrinting(selectionOnly, numIndices);
	}

	public void DoPrinting(boolean selectionOnly, int numIndices)
	{
		return;
	}

	public boolean InitDocPrintingOK(boolean selectionOnly)
	{
		return false;
	}

	/**
	 * Returns a new rectangle whose four sides are all 0; h and v are both 0 when OTSetRect is
	 * called.
	 */
	public Rect GetPaperRect()
	{
		Rect paperRect = new Rect();
		@SuppressWarnings("SuspiciousNameCombination") short  h, v;
		v = h = 0;
		VarParameter<Rect> tempRef_paperRect = new VarParameter<>(paperRect);
		lanroRo.__Global.OTSetRect(tempRef_paperRect,h,v,h,v);
		paperRect = tempRef_paperRect.Value;
		return paperRect;
	}

	public void CreatePrintText(TRender thePrRender)
	{
		return;
	}

	public void DisposePrintText()
	{
		return;
	}

	/**
	 * Marks every page done on the first call, so the base prints no further pages.
	 */
	public void PrintDocStuff(int thePageNum, boolean skipPage, boolean isFirstPage, @ValueTypeParameter VarParameter<Boolean> allPagesDone)
	{
		allPagesDone.Value = true;
	}

	public void CloseDocPrinting()
	{
		return;
	}

	public boolean CanRecycle()
	{
		return false;
	}

	public boolean IsRecycledDocument()
	{
		return false;
	}

	public void SetRecycleStatus(boolean recycle)
	{

	}

	/**
	 * True only when this document is the window's current document and that window is frontmost.
	 * Otherwise the window is not asked.
	 */
	public boolean IsFrontDocument()
	{
		boolean retVal = false;

		if (this == fInWindow.fTheDocument)
			retVal = fInWindow.IsFrontWindow();

		return retVal;
	}

	/**
	 * Asks the view directly, so the answer can differ from fDocumentIsVisible.
	 */
	public boolean DocumentIsVisible()
	{
		return lanroRo.__Global.IsAccordViewVisible(GetAccordView());
	}

	public boolean CanShow()
	{
		boolean retVal = true;
		return retVal;
	}

	/**
	 * The window performs the restore and the free, with this document passed as the one to free.
	 */
	public void RestoreFrontDocumentAndFree()
	{
		fInWindow.RestoreFrontDocumentAndFree(this);
	}

	/**
	 * Succeeds only when a control lies under the point, is visible, and has help-tag content.
	 * Content means minContentIndex above 0 or a non-empty minInsertString. controlInfo is
	 * replaced with a fresh record before the lookup, so callers get an empty record when no
	 * control is found. Example: a visible control whose info has minContentIndex 0 and
	 * minInsertString "" gives false, even though theControl is set.
	 */
	public boolean GetControlItemInfoFromPointOK(Point thePoint, VarParameter<TControl> theControl, VarParameter<ControlItemInfoRec> controlInfo)
	{
		boolean isOK = false;
		controlInfo.Value = new ControlItemInfoRec();
		TAccordView docView;
		short itemNum;
		docView = GetAccordView();
		// A clone of the point is passed so the callee works on its own copy.
		Point tempRef_thePoint = (thePoint!=null) ? (Point) thePoint.clone() : thePoint;
		VarParameter<TControl> tempRef_theControl = new VarParameter<>(theControl.Value);
		VarParameter<Boolean> tempRef_isOK = new VarParameter<>(isOK);
		__Global.GetAnyViewControlFromPoint(docView,tempRef_thePoint,tempRef_theControl,tempRef_isOK);
		theControl.Value = tempRef_theControl.Value;
		isOK = tempRef_isOK.Value;
		if (isOK)
		{
			isOK = !theControl.Value.IsInvisible();
			// The item number comes from the control's view item number, narrowed to short.
			itemNum = (short)((short)(theControl.Value.GetViewItemNumber()));
			VarParameter<ControlItemInfoRec> tempRef_controlInfo = new VarParameter<>(controlInfo.Value);
			GetControlItemInfo(itemNum,tempRef_controlInfo);
			controlInfo.Value = tempRef_controlInfo.Value;
			if (isOK)
				isOK = (controlInfo.Value.helpTag.minContentIndex > 0) || !(Remobjects.Elements.System.__Global.op_Equality(controlInfo.Value.helpTag.minInsertString, ""));
		}
		return isOK;
	}

	/**
	 * Shows or hides every view control, then stores doShow in fDocumentIsVisible.
	 */
	public void ShowHideAllControls(boolean doShow)
	{
		TAccordView docView;
		docView = GetAccordView();
		__Global.ShowHideAllViewControls(docView,doShow,false);
		fDocumentIsVisible = doShow;
	}

	public void DisposeAllControls()
	{
		__Global.DisposeAllViewControls(GetAccordView());
	}

	/**
	 * The local fInWindow shadows the field but holds the same window; the window fills in the
	 * port rect.
	 */
	public void GetDocPortRect(@ValueTypeParameter VarParameter<Rect> pRect)
	{
		TWindow fInWindow;
		fInWindow = this.fInWindow;
		VarParameter<Rect> tempRef_pRect = new VarParameter<>(pRect.Value);
		fInWindow.GetDocPortRect(tempRef_pRect);
		pRect.Value = tempRef_pRect.Value;
		return;
	}

	/**
	 * The background helpers only toggle the view render's background flag: false here, true for
	 * gray.
	 */
	public void SetWhiteBackground()
	{
		GetRenderFromView().SetDrawingBackground(false);
	}

	public void SetGrayBackground()
	{
		GetRenderFromView().SetDrawingBackground(true);
	}

	public void DrawGrayRect(final Rect grayRect)
	{
		fInWindow.DrawGrayRect((grayRect!=null) ? (Rect) grayRect.clone() : grayRect);
	}

	public void SetWindowSizing(final Rect pRect)
	{
		fInWindow.SetWindowSizing((pRect!=null) ? (Rect) pRect.clone() : pRect);
	}

	public boolean NeedToResize()
	{
		return false;
	}

	/**
	 * Height uses the vertical table and width the horizontal one. Example: type 2 gives 300 high
	 * and 370 wide.
	 */
	public void GetWindowMinCreateSize(@ValueTypeParameter VarParameter<Short> wHeight, @ValueTypeParameter VarParameter<Short> wWidth)
	{
		wHeight.Value = (short)GetMinGrowSize(true);
		wWidth.Value = (short)GetMinGrowSize(false);
	}

	/**
	 * Only updates the stored model title; nothing is redrawn here.
	 */
	public void SetDocumentTitle(String theTitle)
	{
		fAccordModelTitle = theTitle;
	}

	/**
	 * The window is brought forward first, and only then is this document selected inside it.
	 */
	public void SelectDocument()
	{
		fInWindow.SelectThisWindow();
		__Global.SelectNewDocumentInWindow(fInWindow, this);
	}

	/**
	 * Types 54 and 56 and floating windows are candidates to show. Any other document shows only
	 * while the program is neither duplicating a workspace nor opening a window file. Every case
	 * is then vetoed while the library or instant details is relaunching. Example: type 1 in a
	 * non-floating window while fNowOpeningWindowFile is true gives doShow false, so the window
	 * stays hidden. The decision is logged as 1 or 0.
	 */
	public void ShowDocument()
	{
		boolean doShow;
		__Global.gTheProtoProgram.DoMousePositionBasedInfoUpdate();
		doShow = DocumentType() == 54;
		if (!doShow)
			doShow = DocumentType() == 56;
		if (!doShow)
			doShow = fInWindow.fIsFloating;
		if (!doShow)
			doShow = !(__Global.gTheProtoProgram.fNowDuplicatingWorkspace || __Global.gTheProtoProgram.fNowOpeningWindowFile);
		if (doShow)
			doShow = !(__Global.gTheProtoProgram.fRelaunchLibrary || __Global.gTheProtoProgram.fRelaunchInstantDetails);
		caltaNex.__Global.WinLogException("## TDocument.ShowDocument", "", "doShow", doShow ? 1 : 0);
		if (doShow)
			fInWindow.ShowThisWindow();
	}

	public void InvalDocRect(final Rect docRect)
	{
		lanroRo.__Global.InvalidateAccordWindowRect(fInWindow, (docRect!=null) ? (Rect) docRect.clone() : docRect);
	}

	/**
	 * Validation is skipped for composited windows, so there the rectangle stays invalid.
	 */
	public void ValidDocRect(final Rect docRect)
	{
		if (!lanroRo.__Global.IsAccordWindowComposited(fInWindow))
			lanroRo.__Global.ValidateAccordWindowRect(fInWindow, (docRect!=null) ? (Rect) docRect.clone() : docRect);
	}

	public void SelectForErrorDisplay()
	{
		fInWindow.SelectForErrorDisplay(this);
	}

	public void InstallDocTimer(short timerType)
	{
		return;
	}

	public void RemoveDocTimer(short timerType)
	{
		return;
	}

	public void DoActInact(boolean becomingActive)
	{
		return;
	}

	/**
	 * The listed types, plus 51, can always be duplicated. Every other type defers to
	 * IsEntryDocument, which is false in the base, so type 1 gives false.
	 */
	public boolean CanDuplicate()
	{
		boolean retVal;

		switch (DocumentType())
		{
		case 3: 
		case 4: 
		case 10: 
		case 11: 
		case 12: 
		case 13: 
		case 14: 
		case 16: 
		case 18: 
		case 19: 
			retVal = true;
			break;
		case 51: 
			retVal = true;
			break;
		default: 
			retVal = IsEntryDocument();
			break;
		}

		return retVal;
	}

	public void DoDuplicate()
	{
		return;
	}

	/**
	 * The recycle flag is copied only when this document can recycle, and fromIndex is always
	 * reset to 0.
	 */
	public void CopyRecycleTieStatus(TDocument fromDocument, @ValueTypeParameter VarParameter<Integer> fromIndex)
	{
		if (CanRecycle())
			SetRecycleStatus(fromDocument.IsRecycledDocument());
		fromIndex.Value = 0;
	}

	public void FixUniqueDocName()
	{
		fInWindow.FixUniqueWindowName(this,false,null);
	}

	public void DoFixBeforeClose()
	{
		return;
	}

	/**
	 * Does nothing without a window. Otherwise the tab is closed with the current option-key
	 * state.
	 */
	public void DoClose()
	{
		if (fInWindow != null)
			fInWindow.DoCloseTab(this,false,lanroRo.__Global.OptionKeyIsPressed());
	}

	/**
	 * Types 70 and 71 close whenever CanCloseThisDoc allows. Other types close at once when the
	 * window's check finds nothing, and otherwise only if the program's close dialog agrees for
	 * this title. Example: type 1 with DoCheckBeforeClose true gives the result of DoCloseDlgOK.
	 */
	@Override
	public boolean DoCloseOK()
	{
		boolean retVal;
		retVal = CanCloseThisDoc();
		if (retVal)
		{
			switch (DocumentType())
			{
			case 70: 
			case 71: 
				break;
			default: 
				retVal = !fInWindow.DoCheckBeforeClose();
				if (!retVal)
					retVal = __Global.gTheProtoProgram.DoCloseDlgOK(this,fAccordModelTitle);
				break;
			}
		}
		return retVal;
	}

	public boolean CanCloseThisDoc()
	{
		boolean retVal;
		retVal = true;
		return retVal;
	}

	public boolean UserLayerPaletteCloseOK()
	{
		boolean retVal;

		retVal = true;

		return retVal;
	}

	public boolean CanClose()
	{
		boolean retVal = true;

		return retVal;
	}

	public void DoClosePane(TObject exceptPane, boolean doOtherPanes)
	{
		return;
	}

	/**
	 * Types 17 and 9 never show a notice. Any other type shows caution alert 400 with notice 57
	 * and 58 only when numIndices exceeds 500. Example: 501 shows it; 500 does not.
	 */
	public void ShowCopyrightNotice(int numIndices)
	{
		// 0 means no notice is shown
		short noticeIndex = 0;
		switch (DocumentType())
		{
		case 17: 
		case 9: 
			noticeIndex = 0;
			break;
		default: 
			if (numIndices > 500)
				noticeIndex = 57;
			break;
		}
		if (noticeIndex != 0)
			sybeVik.__Global.ShowCautionAlertExpl((short)400,noticeIndex,(short)58,"");
		return;
	}

	public boolean HasSpecialSaveMethod()
	{
		return false;
	}

	public boolean CanSave()
	{
		return false;
	}

	public boolean CanSaveAs()
	{
		return false;
	}

	public boolean CanSaveText()
	{
		return false;
	}

	public void SaveFileInfo(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		return;
	}

	public void SaveTextFile(TFile aDocFile, boolean makeRTF, boolean isTaggedData, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		return;
	}

	/**
	 * hasError is overwritten at the start, so the caller's incoming value is ignored. A file that
	 * already existed is truncated to 0 bytes before the write, so no old content remains. The
	 * write goes through SaveTextFile, which does nothing in the base, leaving an empty file. When
	 * the write reports an error, the file is closed and deleted, and the delete result becomes
	 * the final hasError.
	 */
	public void SaveCurrentDocText(boolean isRTF, boolean isTaggedData, TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		boolean fileCreated;
		TFile textOutFile = null;
		// The wrapper starts as the reference file, and GetNewFileFromRefFileOK replaces it with
		// the output file.
		VarParameter<TFile> tempRef_textOutFile = new VarParameter<>(aDocFile);
		fileCreated = zalviVan.__Global.GetNewFileFromRefFileOK("",18002,aDocFile,16,tempRef_textOutFile);
		textOutFile = tempRef_textOutFile.Value;
		hasError.Value = !fileCreated;
		if (!hasError.Value)
			if (!zalviVan.__Global.GetFileWasCreated(textOutFile))
			{
				VarParameter<Boolean> tempRef_hasError = new VarParameter<>(hasError.Value);
				zalviVan.__Global.SetFileSize(textOutFile,0,true,tempRef_hasError);
				hasError.Value = tempRef_hasError.Value;
			}
		if (!hasError.Value)
		{
			// Position mode 0 is set before writing.
			zalviVan.__Global.SetPositionMode(textOutFile,(short)0);
			VarParameter<Boolean> tempRef_hasError2 = new VarParameter<>(hasError.Value);
			SaveTextFile(textOutFile,isRTF,isTaggedData,tempRef_hasError2);
			hasError.Value = tempRef_hasError2.Value;
			if (hasError.Value)
			{
				zalviVan.__Global.CloseTFile(textOutFile,true);
				VarParameter<Boolean> tempRef_hasError3 = new VarParameter<>(hasError.Value);
				zalviVan.__Global.DeleteTFile(textOutFile,true,tempRef_hasError3);
				hasError.Value = tempRef_hasError3.Value;
			}
		}
		// The output file is closed whether or not the save succeeded.
		zalviVan.__Global.CloseTFile(textOutFile,true);
		return;
	}

	/**
	 * Follows the same create, truncate, write and delete-on-error sequence as SaveCurrentDocText.
	 * The file type comes from picFileType, and the write goes through SavePictFile.
	 */
	public void SaveCurrentDocPict(TFile aDocFile, int picFileType, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		boolean fileCreated;
		TFile pictOutFile = null;
		VarParameter<TFile> tempRef_pictOutFile = new VarParameter<>(aDocFile);
		fileCreated = zalviVan.__Global.GetNewFileFromRefFileOK("",picFileType,aDocFile,16,tempRef_pictOutFile);
		pictOutFile = tempRef_pictOutFile.Value;
		hasError.Value = !fileCreated;
		if (!hasError.Value)
			if (!zalviVan.__Global.GetFileWasCreated(pictOutFile))
			{
				VarParameter<Boolean> tempRef_hasError = new VarParameter<>(hasError.Value);
				zalviVan.__Global.SetFileSize(pictOutFile,0,true,tempRef_hasError);
				hasError.Value = tempRef_hasError.Value;
			}
		if (!hasError.Value)
		{
			zalviVan.__Global.SetPositionMode(pictOutFile,(short)0);
			VarParameter<Boolean> tempRef_hasError2 = new VarParameter<>(hasError.Value);
			SavePictFile(pictOutFile,tempRef_hasError2);
			hasError.Value = tempRef_hasError2.Value;
			if (hasError.Value)
			{
				zalviVan.__Global.CloseTFile(pictOutFile,true);
				VarParameter<Boolean> tempRef_hasError3 = new VarParameter<>(hasError.Value);
				zalviVan.__Global.DeleteTFile(pictOutFile,true,tempRef_hasError3);
				hasError.Value = tempRef_hasError3.Value;
			}
		}
		zalviVan.__Global.CloseTFile(pictOutFile,true);
		return;
	}

	public void SavePictFile(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		return;
	}

	public void GetPictBitmap(boolean forPrinting, boolean printAll, VarParameter<TBitMapRender> bitsRender, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		return;
	}

	public void DoEditUpdate(boolean openNotesOK, boolean canForceClose, boolean doSelectSourceWindow)
	{
		return;
	}

	public void DoSaveText(short saveType)
	{
		return;
	}

	/**
	 * The base reports prompt index 0.
	 */
	public void GetSavePictPrompt(@ValueTypeParameter VarParameter<Short> pictPromptIndex)
	{
		pictPromptIndex.Value = (short)0;
	}

	/**
	 * Ignores both flags and returns the view frame bounds converted to an OTRect clone.
	 */
	public void GetPictureFrame(boolean forPrinting, boolean printAll, @ValueTypeParameter VarParameter<OTRect> pictFrame)
	{
		OTRect docOTRect = null;
		Rect docRect = __Global.GetViewFrameBounds(this);
		OTRect tempRef_docOTRect = lanroRo.__Global.OTRectFromRect((docRect!=null) ? (Rect) docRect.clone() : docRect);
		docOTRect = tempRef_docOTRect;
		pictFrame.Value = docOTRect!=null ? (OTRect) docOTRect.clone() : docOTRect;
	}

	public void FixDocumentBeforeGrow()
	{
		return;
	}

	/**
	 * Looks up a minimum size in pixels-style units by document type: heights when yDirection is
	 * true, widths otherwise. Unlisted types fall back to 130 high or 160 wide. Example: type 7
	 * gives 350 by 496; type 3 has no height entry, so it gives 130 high and 270 wide.
	 */
	public short GetMinGrowSize(boolean yDirection)
	{
		short growMinSize;
		if (yDirection)
			switch (DocumentType())
			{
			case 1: 
			case 6: 
			case 17: 
				growMinSize = 250;
				break;
			case 2: 
				growMinSize = 300;
				break;
			case 4: 
				growMinSize = 180;
				break;
			case 7: 
				growMinSize = 350;
				break;
			case 9: 
				growMinSize = 200;
				break;
			case 10: 
			case 18: 
				growMinSize = 300;
				break;
			case 11: 
			case 12: 
				growMinSize = 200;
				break;
			case 14: 
				growMinSize = 176;
				break;
			case 15: 
				growMinSize = 250;
				break;
			case 71: 
				growMinSize = 70;
				break;
			default: 
				growMinSize = 130;
				break;
			}
		else
			switch (DocumentType())
			{
			case 1: 
			case 6: 
			case 17: 
				growMinSize = 336;
				break;
			case 2: 
				growMinSize = 370;
				break;
			case 3: 
				growMinSize = 270;
				break;
			case 4: 
				growMinSize = 250;
				break;
			case 7: 
				growMinSize = 496;
				break;
			case 9: 
				growMinSize = 300;
				break;
			case 10: 
				growMinSize = 470;
				break;
			case 11: 
			case 12: 
				growMinSize = 250;
				break;
			case 13: 
			case 16: 
			case 19: 
				growMinSize = 176;
				break;
			case 14: 
				growMinSize = 300;
				break;
			case 15: 
				growMinSize = 340;
				break;
			case 18: 
				growMinSize = 310;
				break;
			case 50: 
			case 52: 
				growMinSize = 320;
				break;
			case 70: 
			case 71: 
				growMinSize = 150;
				break;
			default: 
				growMinSize = 160;
				break;
			}
		return growMinSize;
	}

	public void DoOverlayWindowResize(final Rect viewRect)
	{
		return;
	}

	public void DrawTheSelection(boolean doModify)
	{
		return;
	}

	public void RemoveSelection(boolean fixFlag)
	{
		return;
	}

	/**
	 * The base reports a successful search without doing anything.
	 */
	public void DoOKButton(boolean fromLink, boolean activateDocument, @ValueTypeParameter VarParameter<Boolean> searchOK)
	{
		searchOK.Value = true;
	}

	/**
	 * The base tile width is 1.
	 */
	public short TileWidth()
	{
		return 1;
	}

	public void DoZoomSizing(boolean makeSmaller, boolean changeAllPanes)
	{
		return;
	}

	public void DoDoubleClickAction(Point thePoint, boolean doExtend)
	{
		return;
	}

	/**
	 * Delegates to the program with this document and a cloned point.
	 */
	public boolean IsTripleClick(int theTime, Point thePoint)
	{
		Point tempRef_thePoint = (thePoint!=null) ? (Point) thePoint.clone() : thePoint;
		return __Global.gTheProtoProgram.IsTripleClick(this, theTime, tempRef_thePoint);
	}

	public void DoTripleClickAction(Point thePoint, boolean doExtend)
	{
		return;
	}

	public boolean DoDocumentControlActionFound(Point localPoint, AccordEvent accEvent)
	{
		return false;
	}

	public void DoTyping(AccordEvent accEvent)
	{
		return;
	}

	public void InitTracking(OTPoint thePoint, AccordEvent accEvent, @ValueTypeParameter VarParameter<Short> trackType, @ValueTypeParameter VarParameter<Boolean> checkForEqualPt)
	{
		return;
	}

	public void DoTracking(short trackType, OTPoint oldPoint, @ValueTypeParameter VarParameter<OTPoint> thePoint, @ValueTypeParameter VarParameter<Boolean> doEscape)
	{
		return;
	}

	public void FinishTracking(OTPoint thePoint, short trackType)
	{
		return;
	}

	public boolean HasInstantDetailsClickHold(OTPoint thePoint)
	{
		return false;
	}

	public void StartDrag(OTPoint thePoint, AccordEvent accEvent, @ValueTypeParameter VarParameter<Boolean> didDrag)
	{
		return;
	}

	public void CheckHelpTagStatus()
	{
		return;
	}

	/**
	 * Picks control item 1001 for horizontal scrolling and 1000 for vertical, then looks it up in
	 * the view. The point and the wheel deltas are left untouched.
	 */
	@Override
	public void GetScrollWheelControlFromPoint(Point localPtInDoc, boolean isHorizontal, @ValueTypeParameter VarParameter<Integer> wheelDeltaH, @ValueTypeParameter VarParameter<Integer> wheelDeltaV, VarParameter<TControl> theScrollControl)
	{
		int controlItemNum;
		if (isHorizontal)
			controlItemNum = 1001;
		else
			controlItemNum = 1000;
		TAccordView model;
		model = GetAccordView();
		VarParameter<TControl> tempRef_theScrollControl = new VarParameter<>(theScrollControl.Value);
		__Global.GetViewControl(model,controlItemNum,tempRef_theScrollControl);
		theScrollControl.Value = tempRef_theScrollControl.Value;
		return;
	}

	public boolean HandleRightClickPopupSelectOK(AccordEvent theAccordEvent)
	{
		boolean retVal;
		AccordEvent tempRef_theAccordEvent = (theAccordEvent!=null) ? (AccordEvent) theAccordEvent.clone() : theAccordEvent;
		retVal = fInWindow.HandleRightClickPopupSelectOK(tempRef_theAccordEvent);
		return retVal;
	}

	/**
	 * Full updates run only for a floating window, or for a front window that is neither an alert
	 * sheet nor behind one. Otherwise the cursor is reset to 0. Instant-parse details are always
	 * tried, and the palette fade timer 101 gets mode 3 when they handled the move and mode 1 when
	 * not. The result is true whenever a full update ran or any update reported a change.
	 */
	@Override
	public boolean HandleMouseMovedEventOK(Point atLocalPt, AccordEvent theAccordEvent)
	{
		boolean doDocumentUpdate;
		boolean wasHandled;
		boolean hadCrossHilitingChange;
		boolean hadAddUserNoteChange;
		wasHandled = false;
		doDocumentUpdate = fInWindow.fIsFloating;
		if (!doDocumentUpdate)
			doDocumentUpdate = fInWindow.IsFrontWindow() && !(lanroRo.__Global.AccordWindowIsAlertSheet(fInWindow) || fInWindow.fIsBehindSheet);
		if (doDocumentUpdate)
			FixCursor((atLocalPt!=null) ? (Point) atLocalPt.clone() : atLocalPt,(theAccordEvent!=null) ? (AccordEvent) theAccordEvent.clone() : theAccordEvent);
		else
			lanroRo.__Global.SetCurrentCursor((short)0);
		TApplication gTheProtoProgram;
		gTheProtoProgram = __Global.gTheProtoProgram;
		Point tempRef_atLocalPt = (atLocalPt!=null) ? (Point) atLocalPt.clone() : atLocalPt;
		VarParameter<AccordEvent> tempRef_theAccordEvent = new VarParameter<>(theAccordEvent);
		wasHandled = gTheProtoProgram.UpdateInstantParseDetailsOK(tempRef_atLocalPt,this,null,tempRef_theAccordEvent);
		theAccordEvent = tempRef_theAccordEvent.Value;
		if (wasHandled)
			__Global.gTheProtoProgram.ManagePaletteFadeTimer((short)101,(short)3);
		else
			__Global.gTheProtoProgram.ManagePaletteFadeTimer((short)101,(short)1);
		if (doDocumentUpdate)
			hadCrossHilitingChange = __Global.gTheProtoProgram.UpdateCrossHilitingOK(this,(atLocalPt!=null) ? (Point) atLocalPt.clone() : atLocalPt);
		else
			hadCrossHilitingChange = false;
		if (doDocumentUpdate)
			hadAddUserNoteChange = __Global.gTheProtoProgram.UpdateAddUserNoteIconOK(this,(atLocalPt!=null) ? (Point) atLocalPt.clone() : atLocalPt);
		else
			hadAddUserNoteChange = false;
		// In slide-show mode, timer 104 also gets mode 2 on every move.
		if (__Global.gIsSlideShowMode)
			__Global.gTheProtoProgram.ManagePaletteFadeTimer((short)104,(short)2);
		wasHandled = doDocumentUpdate || hadCrossHilitingChange || wasHandled || hadAddUserNoteChange;
		return wasHandled;
	}

	/**
	 * Clears both out-flags; the base has no objects to hit.
	 */
	public boolean InAnObject(Point atLocalPt, AccordEvent theAccordEvent, boolean extend, @ValueTypeParameter VarParameter<Boolean> doSelectText, @ValueTypeParameter VarParameter<Boolean> doubleClickOK)
	{
		doubleClickOK.Value = doSelectText.Value = false;
		return false;
	}

	public void DoSelectObject(OTPoint thePoint, boolean doExtend, boolean doClearUndo, boolean isFromDragHandler)
	{
		return;
	}

	public void UpdateTieHelpTag(VarParameter<ControlItemInfoRec> controlInfo)
	{
		return;
	}

	public boolean HasDraggableSelection(Point thePoint)
	{
		return false;
	}

	/**
	 * Returns false only for unlisted key types, so the caller can treat those keys as unhandled.
	 * 323 closes the tab, and 50 cancels a modal dialog. 55 and 354 zoom smaller, 56 and 355 zoom
	 * larger. The 354 and 355 variants pass true to apply the zoom to all panes.
	 */
	public boolean DoNonMenuCommandKeyFound(int commandKeyType)
	{
		boolean retVal = true;
		switch (commandKeyType)
		{
		case 323: 
			fInWindow.DoCloseTab(this, true, true);
			break;
		case 50: 
			CancelModalDialog();
			break;
		case 55: 
		case 354: 
			DoZoomSizing(true, commandKeyType == 354);
			break;
		case 56: 
		case 355: 
			DoZoomSizing(false, commandKeyType == 355);
			break;
		default: 
			retVal = false;
			break;
		}
		return retVal;
	}

	public void CancelModalDialog()
	{
		return;
	}

	public boolean CRCanTerminate()
	{
		boolean canTerminate = true;
		return canTerminate;
	}

	public boolean UseSmartQuotes()
	{
		return false;
	}

	public void DoArrowKeys(short chCode, boolean isShift, boolean isOption)
	{
		return;
	}

	public void DoPageKeys(short chCode)
	{
		return;
	}

	public void TypeKey(short chCode, String unicodeChar, boolean isSmartQuotes, boolean fromCharPalette)
	{
		return;
	}

	public boolean DoDeleteOK()
	{
		return false;
	}

	public void DoTerminate()
	{
		return;
	}

	/**
	 * The base always permits moving on to the next pane.
	 */
	public boolean DoAdvance(boolean advanceFocus)
	{
		boolean okToMoveToNextPane = true;
		return okToMoveToNextPane;
	}

	public void AdvanceToNextPane(boolean advanceFocus, boolean activatePane)
	{
		return;
	}

	public void FixEntryAfterTextFieldChange()
	{
		return;
	}

	@Override
	public void SetControlDetailsBeforeUpdate()
	{
		__Global.SetViewControlDetailsBeforeUpdate(GetAccordView());
	}

	/**
	 * Runs the inherited update, then replaces fModuleClass from the document type. Each type maps
	 * to a single bit: for example 2 to 4, 3 and 4 to 8, 13, 16 and 19 to 4096. Unlisted types get
	 * 0. The language class is always reset to 0. Propagation to the parent model's sub-models
	 * happens only when requested.
	 */
	@Override
	public void UpdateModuleClassInfo(boolean updateSuperAccordModel)
	{
		super.UpdateModuleClassInfo(updateSuperAccordModel);
		switch (DocumentType())
		{
		case 2: 
			fModuleClass = 4;
			break;
		case 3: 
		case 4: 
			fModuleClass = 8;
			break;
		case 7: 
			fModuleClass = 64;
			break;
		case 9: 
			fModuleClass = 128;
			break;
		case 10: 
			fModuleClass = 256;
			break;
		case 11: 
		case 12: 
			fModuleClass = 512;
			break;
		case 13: 
		case 16: 
		case 19: 
			fModuleClass = 4096;
			break;
		case 14: 
			fModuleClass = 1024;
			break;
		case 15: 
			fModuleClass = 2048;
			break;
		case 18: 
			fModuleClass = 8192;
			break;
		default: 
			fModuleClass = 0;
			break;
		}
		fLanguageClass = 0;
		if (updateSuperAccordModel)
			__Global.UpdateSuperAccordModelSubModelsClassInfo(this);
	}

	public void DoUndo()
	{
		return;
	}

	/**
	 * Frees and clears the undo record; a second call finds null and does nothing.
	 */
	public void ClearUndo()
	{
		if (fUndo != null)
		{
			fUndo.Free();
			fUndo = null;
		}
	}

	/**
	 * Clearing is allowed exactly when cutting is, and never requires the command key.
	 */
	public boolean CanClear(@ValueTypeParameter VarParameter<Boolean> needCommandKeyToClear)
	{
		needCommandKeyToClear.Value = false;
		return CanCut();
	}

	public boolean CanCut()
	{
		return false;
	}

	public boolean CanCopy(@ValueTypeParameter VarParameter<Boolean> isTextCopy, @ValueTypeParameter VarParameter<Boolean> isPictCopy)
	{
		return false;
	}

	public boolean CanPaste()
	{
		return false;
	}

	public boolean CanSelectAll()
	{
		return false;
	}

	public boolean CanCopyStyle()
	{
		return false;
	}

	public boolean CanPasteStyle()
	{
		return false;
	}

	public boolean CanEditText()
	{
		return false;
	}

	public void DoClear()
	{
		return;
	}

	public void DoSelectAll()
	{
		return;
	}

	public void DoCut(Object theCutToScrap)
	{
		return;
	}

	public void DoCopy(Object theCopyToScrap)
	{
		return;
	}

	public void DoPaste(Object clipboard, boolean doPasteAndMatchStyle)
	{
		return;
	}

	public boolean HaveSelection()
	{
		return false;
	}

	public void DoIdle()
	{
		return;
	}

	public void DoNullEvent()
	{
		return;
	}

	/**
	 * The base simply resets to the default cursor.
	 */
	public void FixCursor(Point atLocalPt, AccordEvent theAccordEvent)
	{
		lanroRo.__Global.OTInitCursor();
	}

	public void ActInactScroll(boolean becomingActive)
	{
		return;
	}

	/**
	 * Only raises fIsDirty; MarkNeedToSave is a separate hook and does nothing in the base.
	 */
	public void MarkField()
	{
		fIsDirty = true;
	}

	public void MarkNeedToSave()
	{
		return;
	}

	public void UnmarkNeedToSave()
	{
		return;
	}

	public void MarkTextEntered()
	{
		return;
	}

	public boolean IsInList(AccordEvent accEvent)
	{
		boolean retVal;
		retVal = false;
		return retVal;
	}

	public void CenterWindow(boolean vertCenter, boolean horCenter, boolean doOffset, boolean doResize, boolean isModal, boolean sizeContentFrame)
	{
		fInWindow.CenterWindow(vertCenter, horCenter, doOffset, doResize, isModal, sizeContentFrame);
	}

	public void ScrollToVIndex(int vIndex, boolean scrollThePane, boolean initMaxIndex, boolean fromBind, boolean fromText)
	{
		return;
	}

	public void AutoSetLink(short fromLanguage, TDocument fromDoc)
	{
		return;
	}

	public void UpdateLinkWindow()
	{
		return;
	}

	public void UpdateLinkWindowNames()
	{
		return;
	}

	public void SelectFromRect(final Rect drawRect)
	{
		return;
	}

	public boolean TextInEntryBox()
	{
		boolean retVal;
		retVal = false;
		return retVal;
	}

	public boolean HasVersionInDoc(TObject theVersion, TObject theNotes)
	{
		return false;
	}

	public Object GetSearchVersion()
	{
		return null;
	}

	public void BindWindow(TDocument toDoc)
	{
		return;
	}

	public void UnbindWindow()
	{
		return;
	}

	public void SnapVertPageDivider(@ValueTypeParameter VarParameter<Integer> delta)
	{
		return;
	}

	public TObject GetDocVersion()
	{
		return null;
	}

	/**
	 * Runs only when NeedToResize is true, which it never is in the base. It then moves the window
	 * 100 to the right of the port rect's left edge, keeping its top. Example: port left 20, top
	 * 40 moves it to 120, 40.
	 */
	public void OffsetRecycledWindow()
	{
		Rect styleSize;
		styleSize = new Rect();
		if (NeedToResize())
		{
			VarParameter<Rect> tempRef_styleSize = new VarParameter<>(styleSize);
			GetDocPortRect(tempRef_styleSize);
			styleSize = tempRef_styleSize.Value;
			lanroRo.__Global.MoveAccordWindow(GetDocWindow(),(short)((short)(styleSize.getLeft() + 100)),(short)((short)styleSize.getTop()),false);
		}
	}

	public void DrawThePicture(TRender inRender, OTPoint offset, boolean isForPrinter, boolean printSelectionOnly)
	{
		return;
	}

	/**
	 * Returns a clone of the view frame bounds, or null when the view reports none.
	 */
	public void GetClipRect(@ValueTypeParameter VarParameter<Rect> clipRect)
	{
		Rect docRect = __Global.GetViewFrameBounds(this);
		clipRect.Value = (docRect!=null) ? (Rect) docRect.clone() : docRect;
	}

	/**
	 * The base never reports a memory shortage.
	 */
	public boolean ApplicationMemoryOK(TObject exceptVersion, int extraBytes)
	{
		boolean hasEnoughApplicationMemory = true;
		return hasEnoughApplicationMemory;
	}

	/**
	 * Maps the document type to a help index, defaulting to 0. Example: type 18 gives 109, and
	 * type 1 gives 2.
	 */
	public void GetContextualHelpID(@ValueTypeParameter VarParameter<Short> helpIndex)
	{
		switch (DocumentType())
		{
		case 1: 
			helpIndex.Value = (short)2;
			break;
		case 5: 
			helpIndex.Value = (short)4;
			break;
		case 6: 
			helpIndex.Value = (short)3;
			break;
		case 7: 
			helpIndex.Value = (short)21;
			break;
		case 8: 
			helpIndex.Value = (short)16;
			break;
		case 9: 
			helpIndex.Value = (short)22;
			break;
		case 11: 
			helpIndex.Value = (short)18;
			break;
		case 12: 
			helpIndex.Value = (short)19;
			break;
		case 15: 
			helpIndex.Value = (short)20;
			break;
		case 17: 
			helpIndex.Value = (short)24;
			break;
		case 18: 
			helpIndex.Value = (short)109;
			break;
		case 51: 
			helpIndex.Value = (short)94;
			break;
		case 70: 
			helpIndex.Value = (short)7;
			break;
		default: 
			helpIndex.Value = (short)0;
			break;
		}
	}

	public void HandleAction(short iAction, TDictionary theInfo)
	{
		return;
	}

	/**
	 * The base gives no response dictionary.
	 */
	public void HandleActionResponse(short iInfoType, TDictionary inInfo, VarParameter<TDictionary> outInfo)
	{
		outInfo.Value = null;
		return;
	}

	public void HandleAddNoteIconTimer()
	{
		return;
	}

	public void UpdateZoomNormalize(boolean isNewWindow, boolean forPopoverAdjust)
	{
		return;
	}

	public void GetInstantDetails(Point atLocalPt, TDictionary optionsDict, TObject theDetailsVerse, TDictionary theDetailsDict)
	{
		return;
	}

	/**
	 * Factory for TDocument. Instance is the object returned by GetMetaClass, new__2 builds
	 * through the no-argument constructor and new__3 through the model constructor.
	 */
	public static class MetaClass extends TAccordHybrid.MetaClass {
		public static final TDocument.MetaClass Instance = new TDocument.MetaClass();

		@Override
		public Class ActualType() {
			return TDocument.class;
		}

		@Override
		public Object new__2() {
			return new TDocument();
		}

		@Override
		public Object new__3(TAccordModel model) {
			return new TDocument(model);
		}

		protected MetaClass() {
		}
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return TDocument.MetaClass.Instance;
	}
}
