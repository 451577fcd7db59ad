package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;
import p001Global.AmplifyModifiers;
import p001Global.ControlItemInfoRec;
import p001Global.SearchModifiers;

import lanroRo.TAccordModel;
import lanroRo.TAccordView;
import lanroRo.TAccordWindow;
import lanroRo.TDictionary;
import lanroRo.TGroup;
import lanroRo.TRender;

import zalviVan.TFile;

import p100Text.TTextChars;

import ixmeMex.TSingleVerse;

public class TApplication extends TObject {
	public int fAccountStatus;
	public Point fLastGlobalMousePos = new Point();
	public Point fLastHiliteDlgPos = new Point();
	public Point fLastHiliteFloatPos = new Point();
	public Point fLastKeyCharDlgPos = new Point();
	public Point fLastKeyCharFloatPos = new Point();
	public TWindow fCurrentOverlayWindow;
	public TWindowList fWindowList;
	public TWindowList fFloatingWindowList;
	public TWindowList fWindowsToFree;
	public TGroup fObjectsToFree;
	public boolean fFinished;
	public boolean fSettingsFilesOK;
	public boolean fInBackGround;
	public boolean fCreatedNewSettings;
	public boolean fUserDataFolderInfoSetupOK;
	public boolean fIsRegistered;
	public boolean fNeedToBookmarkAccordanceFiles;
	public boolean fHasStyleScrap;
	public boolean fForceOpenNewUntabbedWindow;
	public boolean fNowOpeningWorkspace;
	public boolean fNowOpeningWindowFile;
	public int fNowOpeningWindowRevNum;
	public boolean fNowDuplicatingWorkspace;
	public boolean fNowDoingDefaultStartup;
	public boolean fFixSizesDuringOpen;
	public int fCreateNewLinkZoneType;
	public boolean fDoWindowResizeOK;
	public boolean fForceTagParseMgrUpdate;
	public String fLastNotesDoc;
	public short fTagEntryItemNum;
	public short fCommandMenuResID;
	public String fEasyInstallLoginName;
	public String fEasyInstallLoginPass;
	public String fModalResponseModAbbr; // if needed to return info for alerts
	public short fParseFloatFadeMode;
	public short fParseFloatAlphaDest;
	public short fSlideShowFadeMode;
	public short fSlideShowAlphaDest;
	public short fNewDetailsAttempts;
	public short fNumModuleReplacementsDuringOpen;
	public boolean fDoAEOpenNewWindow;
	public boolean fDoAEOpenDoc;
	public boolean fBeginProgram;
	public boolean fIsInitialized;
	public boolean fHasDoneDefaultStartup;
	public boolean fIsValidated;
	public boolean fIsExistingAccountValidated;
	public boolean fRelaunchInstantDetails;
	public boolean fRelaunchCharacterPalette;
	public boolean fRelaunchCharacterPaletteAsFloating;
	public boolean fRelaunchHilitePalette;
	public boolean fRelaunchHilitePaletteAsFloating;
	public boolean fNewWorkspaceOK;
	public boolean fOpenInstantDetailsAsFloating;
	public boolean fRelaunchLibrary;
	public boolean fOpenLibraryAsPopover;
	public boolean fActiveDropboxConflictNotice;
	public boolean fActiveDropboxConflict;
	public int fDragDestDocNum;
	public TAccordHybrid fDragDestZone;
	public TAccordHybrid fForceDocsInZone;
	public short fPreCachedItemClass;
	public int fPreCachedItemCount;
	public boolean fPreCachedItemDone;
	public boolean fPreCacheInProgress;
	
	public TApplication() {
		super();
		__Global.gTheProtoProgram = this;

		p001Global.__Global.gSystemVersion = 0;
		__Global.InitToolboxStuff();
		__Global.gModalParentResponseDoc = null;
		
		this.fCurrentOverlayWindow = null;
		this.fWindowList = new TWindowList();
		this.fFloatingWindowList = new TWindowList();
		this.fWindowsToFree = new TWindowList();
		this.fObjectsToFree = new TGroup();

		VarParameter<Point> tempVarGlobalMousePos = new VarParameter<Point>(this.fLastGlobalMousePos);
		lanroRo.__Global.OTSetPt(tempVarGlobalMousePos, (short)0, (short)0);
		this.fLastGlobalMousePos = tempVarGlobalMousePos.Value;
		VarParameter<Point> tempVarHiliteDlgPos = new VarParameter<Point>(this.fLastHiliteDlgPos);
		lanroRo.__Global.OTSetPt(tempVarHiliteDlgPos, (short)0, (short)0);
		this.fLastHiliteDlgPos = tempVarHiliteDlgPos.Value;
		VarParameter<Point> tempVarHiliteFloatPos = new VarParameter<Point>(this.fLastHiliteFloatPos);
		lanroRo.__Global.OTSetPt(tempVarHiliteFloatPos, (short)0, (short)0);
		this.fLastHiliteFloatPos = tempVarHiliteFloatPos.Value;
		VarParameter<Point> tempVarKeyCharDlgPos = new VarParameter<Point>(this.fLastKeyCharDlgPos);
		lanroRo.__Global.OTSetPt(tempVarKeyCharDlgPos, (short)0, (short)0);
		this.fLastKeyCharDlgPos = tempVarKeyCharDlgPos.Value;
		VarParameter<Point> tempVarKeyCharFloatPos = new VarParameter<Point>(this.fLastKeyCharFloatPos);
		lanroRo.__Global.OTSetPt(tempVarKeyCharFloatPos, (short)0, (short)0);
		this.fLastKeyCharFloatPos = tempVarKeyCharFloatPos.Value;
		
		this.fFinished = false;
		this.fSettingsFilesOK = false;
		this.fInBackGround = true;
		this.fCreatedNewSettings = false;
		this.fUserDataFolderInfoSetupOK = false;
		this.fIsRegistered = false;
		this.fNeedToBookmarkAccordanceFiles = false;
		this.fHasStyleScrap = false;
		this.fForceOpenNewUntabbedWindow = false;
		this.fNowOpeningWorkspace = false;
		this.fNowOpeningWindowFile = false;
		this.fNowOpeningWindowRevNum = 0;
		this.fNowDuplicatingWorkspace = false;
		this.fNowDoingDefaultStartup = false;
		this.fFixSizesDuringOpen = false;
		this.fCreateNewLinkZoneType = 1000;
		this.fDoWindowResizeOK = false;
		this.fForceTagParseMgrUpdate = false;
		this.fLastNotesDoc = "";
		this.fTagEntryItemNum = 0;
		this.fEasyInstallLoginName = "";
		this.fEasyInstallLoginPass = "";
		this.fModalResponseModAbbr = "";
		this.fParseFloatFadeMode = 3;
		this.fParseFloatAlphaDest = 1;
		this.fSlideShowFadeMode = 3;
		this.fSlideShowAlphaDest = 3;
		this.fNewDetailsAttempts = 0;
		this.fNumModuleReplacementsDuringOpen = 0;
		this.fDoAEOpenNewWindow = false;
		this.fDoAEOpenDoc = false;
		this.fBeginProgram = false;
		this.fIsInitialized = false;
		this.fHasDoneDefaultStartup = false;
		this.fIsValidated = p001Global.__Global.gIsMacAppStoreTarget ? true : p001Global.__Global.gIsDemoVersion;
		this.fIsExistingAccountValidated = p001Global.__Global.gIsMacAppStoreTarget ? true : p001Global.__Global.gIsDemoVersion;
		this.fRelaunchInstantDetails = false;
		this.fRelaunchCharacterPalette = false;
		this.fRelaunchCharacterPaletteAsFloating = false;
		this.fRelaunchHilitePalette = false;
		this.fRelaunchHilitePaletteAsFloating = false;
		this.fNewWorkspaceOK = true;
		this.fOpenInstantDetailsAsFloating = false;
		this.fRelaunchLibrary = false;
		this.fOpenLibraryAsPopover = false;
		this.fActiveDropboxConflictNotice = false;
		this.fActiveDropboxConflict = false;
		this.fDragDestDocNum = 0;
		this.fDragDestZone = null;
		this.fForceDocsInZone = null;
		this.fPreCachedItemClass = 0;
		this.fPreCachedItemCount = 0;
		this.fPreCachedItemDone = true;
		this.fPreCacheInProgress = false;		
	}

	@Override
	public void Free() {
		this.fWindowsToFree.Free();
		this.fFloatingWindowList.Free();
		this.fWindowList.Free();
		this.fObjectsToFree.Free();
		
		lanroRo.__Global.ReleaseToolboxStuff();

		super.Free();
	}

public void CloseAllDependentDocumentsInZone(TObject inZone, TDocument inTabDoc)
{
	;
}

public TAccordView InstantiateNewViewForAccordHybrid(TAccordHybrid theAccordHybrid)
{
	return new TAccordView();
}

public void CreateLocalizedControlInViewWithItemInfo(TAccordView theAccordView, ControlItemInfoRec controlInfo, int itemNum)
{
	;
}

public void CreateNewZone(TAccordModel theSuperAccordModel, int linkZoneType, TAccordHybrid fromLinkZone, VarParameter<TAccordHybrid> aNewZone)
{
	aNewZone.Value = null;
}

public void GetStatInfoFromItem(TObject inZone, TDocument inDocument, VarParameter<TObject> statInfo)
{
	statInfo.Value = null;
}

public void ResolveDependentWindowLinks()
{
	;
}

public void InitDragAndDropHandlers()
{
	;
}

public void FinishSettingFilesInit()
{
	;
}

public void FinishApplicationInit()
{
	;
}

public void DoVerify()
{
	;
}

public boolean IsRegistered()
{
	return false;
}

public void BeginProgram(boolean forceDefaultStartup)
{
	;
}

public void ShowDemoExpiredMessage()
{
	String sNum = null;
	VarParameter<String> tempVarSNum = new VarParameter<String>(sNum);
	lanroRo.__Global.OTNumToString(60, tempVarSNum);
	sNum = tempVarSNum.Value;
	sybeVik.__Global.ShowStopAlert((short)400, (short)13, sNum);
	lanroRo.__Global.OTExitToShell();
}

public TDocument FindDocumentByName(String wName, TDocument exceptDoc, boolean doExactMatch)
{
	return this.fWindowList.FindDocumentByName(wName, exceptDoc, doExactMatch);
}

public void ChangeWindows()
{
	TWindow nextWindow = this.fWindowList.GetLastWindow();
	if (nextWindow != null)
	{
		nextWindow.SelectThisWindow();
	}
}

public void ChangeWindowPanes(TDocument inDoc)
{
	;
}

public boolean DoControlKeyActionFound(AccordEvent accEvent)
{
	boolean foundActionOK = false;
	return foundActionOK;
}

public boolean NonMenuCommandKeyFound(AccordEvent accEvent)
{
	int commandKeyType = 0;
	
	char keyCode = (char)(accEvent.key & 0xff);
	boolean theShiftKey = accEvent.isShiftKey;
	boolean theOptionKey = accEvent.isOptionKey;
	boolean theControlKey = accEvent.isControlKey;
	if (theShiftKey)
	{
		if (keyCode >= 'a' && keyCode <= 'z')
		{
			keyCode = (char)(keyCode - 32); // shifted lowercase letters are matched as capitals
		}
	}
	// map the key (with its modifiers) to a command key type; 0 means not handled
	switch (keyCode)
	{
		case '\u001c':
			if (theShiftKey)
			{
				if (theOptionKey)
				{
					if (theControlKey)
					{
						commandKeyType = 739;
					}
					else
					{
						commandKeyType = 539;
					}
				}
				else if (theControlKey)
				{
					commandKeyType = 439;
				}
				else
				{
					commandKeyType = 139;
				}
			}
			else if (theOptionKey)
			{
				if (theControlKey)
				{
					commandKeyType = 639;
				}
				else
				{
					commandKeyType = 339;
				}
			}
			else if (theControlKey)
			{
				commandKeyType = 239;
			}
			else
			{
				commandKeyType = 39;
			}
			break;

		case '\u001d':
			if (theShiftKey)
			{
				if (theOptionKey)
				{
					if (theControlKey)
					{
						commandKeyType = 740;
					}
					else
					{
						commandKeyType = 540;
					}
				}
				else if (theControlKey)
				{
					commandKeyType = 440;
				}
				else
				{
					commandKeyType = 140;
				}
			}
			else if (theOptionKey)
			{
				if (theControlKey)
				{
					commandKeyType = 640;
				}
				else
				{
					commandKeyType = 340;
				}
			}
			else if (theControlKey)
			{
				commandKeyType = 240;
			}
			else
			{
				commandKeyType = 40;
			}
			break;

		case '\u001e':
			if (theShiftKey)
			{
				if (theOptionKey)
				{
					if (theControlKey)
					{
						commandKeyType = 737;
					}
					else
					{
						commandKeyType = 537;
					}
				}
				else if (theControlKey)
				{
					commandKeyType = 437;
				}
				else
				{
					commandKeyType = 137;
				}
			}
			else if (theOptionKey)
			{
				if (theControlKey)
				{
					commandKeyType = 637;
				}
				else
				{
					commandKeyType = 337;
				}
			}
			else if (theControlKey)
			{
				commandKeyType = 237;
			}
			else
			{
				commandKeyType = 37;
			}
			break;

		case '\u001f':
			if (theShiftKey)
			{
				if (theOptionKey)
				{
					if (theControlKey)
					{
						commandKeyType = 738;
					}
					else
					{
						commandKeyType = 538;
					}
				}
				else if (theControlKey)
				{
					commandKeyType = 438;
				}
				else
				{
					commandKeyType = 138;
				}
			}
			else if (theOptionKey)
			{
				if (theControlKey)
				{
					commandKeyType = 638;
				}
				else
				{
					commandKeyType = 338;
				}
			}
			else if (theControlKey)
			{
				commandKeyType = 238;
			}
			else
			{
				commandKeyType = 38;
			}
			break;

		case ',':
			commandKeyType = 51;
			break;

		case '-':
			commandKeyType = 55;
			break;

		case '.':
			commandKeyType = 50;
			break;

		case ';':
			if (theShiftKey)
			{
				commandKeyType = 53;
			}
			else
			{
				commandKeyType = 52;
			}
			break;

		case '\'':
			commandKeyType = 54;
			break;

		case '=':
			commandKeyType = 56;
			break;

		case '`':
			commandKeyType = 57;
			break;

		case '\\':
			commandKeyType = 58;
			break;

		case '\b':
			if (theControlKey)
			{
				commandKeyType = 208;
			}
			else
			{
				commandKeyType = 49;
			}
			break;

		case '\r':
			commandKeyType = 60;
			break;

		case '?':
			commandKeyType = 157;
			break;

		case 'a':
			commandKeyType = 1;
			break;

		case 'f':
			commandKeyType = 6;
			break;

		case 'g':
			commandKeyType = 7;
			break;

		case 'l':
			commandKeyType = 12;
			break;

		case 'm':
			commandKeyType = 13;
			break;

		case 'q':
			commandKeyType = 17;
			break;

		case 't':
			commandKeyType = 20;
			break;

		case 'u':
			commandKeyType = 21;
			break;

		case 'y':
			commandKeyType = 25;
			break;

		case 'A':
			commandKeyType = 101;
			break;

		case 'B':
			commandKeyType = 102;
			break;

		case 'C':
			commandKeyType = 103;
			break;

		case 'D':
			commandKeyType = 104;
			break;

		case 'F':
			commandKeyType = 106;
			break;

		case 'G':
			commandKeyType = 107;
			break;

		case 'H':
			commandKeyType = 108;
			break;

		case 'I':
			commandKeyType = 109;
			break;

		case 'K':
			commandKeyType = 111;
			break;

		case 'L':
			commandKeyType = 112;
			break;

		case 'M':
			commandKeyType = 113;
			break;

		case 'N':
			commandKeyType = 114;
			break;

		case 'O':
			commandKeyType = 115;
			break;

		case 'P':
			commandKeyType = 116;
			break;

		case 'R':
			commandKeyType = 118;
			break;

		case 'S':
			commandKeyType = 119;
			break;

		case 'T':
			commandKeyType = 120;
			break;

		case 'U':
			commandKeyType = 121;
			break;

		case 'W':
			commandKeyType = 123;
			break;

		case 'X':
			commandKeyType = 124;
			break;

		case 'Y':
			commandKeyType = 125;
			break;

		case 'Z':
			commandKeyType = 126;
			break;

		case '\u0003':
			if (! theOptionKey)
			{
				commandKeyType = 203;
			}
			else
			{
				commandKeyType = 603;
			}
			break;

		case '\u0006':
			commandKeyType = 206;
			break;

		case '\u0010':
			commandKeyType = 216;
			break;

		case '\u0012':
			commandKeyType = 218;
			break;

		case '\u0014':
			commandKeyType = 220;
			break;

		case '\u0016':
			if (theOptionKey)
			{
				commandKeyType = 622;
			}
			break;

		case '\u0017':
			if (theOptionKey)
			{
				commandKeyType = 623;
			}
			break;

		case '~':
			commandKeyType = 314;
			break;

		case '\u0082':
			commandKeyType = 503;
			break;

		case '\u008d':
			commandKeyType = 303;
			break;

		case '\u00a0':
			commandKeyType = 320;
			break;

		case '\u00a2':
			commandKeyType = 330;
			break;

		case '\u00a3':
			commandKeyType = 329;
			break;

		case '\u00a4':
			commandKeyType = 332;
			break;

		case '\u00a5':
			commandKeyType = 334;
			break;

		case '\u00a6':
			commandKeyType = 333;
			break;

		case '\u00a7':
			commandKeyType = 319;
			break;

		case '\u00a8':
			commandKeyType = 318;
			break;

		case '\u00a9':
			commandKeyType = 307;
			break;

		case '\u00aa':
			commandKeyType = 328;
			break;

		case '\u00ad':
			commandKeyType = 355;
			break;

		case '\u00b0':
			commandKeyType = 331;
			break;

		case '\u00b1':
			commandKeyType = 555;
			break;

		case '\u00b4':
			commandKeyType = 325;
			break;

		case '\u00b5':
			commandKeyType = 313;
			break;

		case '\u00b7':
			commandKeyType = 323;
			break;

		case '\u00b9':
			commandKeyType = 316;
			break;

		case '\u00bb':
			commandKeyType = 335;
			break;

		case '\u00bc':
			commandKeyType = 336;
			break;

		case '\u00bd':
			commandKeyType = 341;
			break;

		case '\u00c0':
			commandKeyType = 557;
			break;

		case '\u00c1':
			commandKeyType = 327;
			break;

		case '\u00c2':
			commandKeyType = 312;
			break;

		case '\u00c3':
			commandKeyType = 322;
			break;

		case '\u00c4':
			commandKeyType = 306;
			break;

		case '\u00c5':
			commandKeyType = 324;
			break;

		case '\u00c9':
			commandKeyType = 352;
			break;

		case '\u00d0':
			commandKeyType = 354;
			break;

		case '\u00d2':
			commandKeyType = 358;
			break;

		case '\u00d4':
			commandKeyType = 359;
			break;

		case '\u00d6':
			commandKeyType = 357;
			break;

		case '\u00d7':
			commandKeyType = 522;
			break;

		case '\u00da':
			commandKeyType = 527;
			break;

		case '\u00e4':
			commandKeyType = 518;
			break;

		default:
			break;
	}
	
	boolean keyProcessedOK = commandKeyType > 0;
	if (keyProcessedOK)
	{
		keyProcessedOK = this.DoNonMenuCommandKeyFound(commandKeyType);
	}

	return keyProcessedOK;
}

public boolean DoNonMenuCommandKeyFound(int commandKeyType)
{
	boolean keyProcessedOK = false;

	return keyProcessedOK;
}

public void DoMenuChoice(short menuID, short menuItem, @ValueTypeParameter VarParameter<Boolean> eventHandled)
{
}

public void AdjustMenus()
{
}

public boolean IsTripleClick(TDocument fromDoc, int theTime, Point thePoint)
{
	return false;
}

public void ManagePaletteFadeTimer(short thePalette, short fadeDestMode)
{
	;
}

public void HandlePaletteFade(short thePalette)
{
	;
}

public void CheckForInstantParseDetailsChange(AccordEvent theAccordEvent)
{
	;
}

public boolean UpdateInstantParseDetailsOK(Point atLocalPt, TDocument theDoc, TDocument fromPopoverInstantDoc, @ValueTypeParameter VarParameter<AccordEvent> theAccordEvent)
{
	boolean instantDetailsDidChange = false;
	return instantDetailsDidChange;
}

public boolean UpdateCrossHilitingOK(TDocument theDoc, Point atLocalPt)
{
	boolean hilitingDone = false;
	return hilitingDone;
}

public boolean UpdateAddUserNoteIconOK(TDocument theDoc, Point atLocalPt)
{
	boolean iconOK = false;
	return iconOK;
}

public void DoRightClickAction(AccordEvent theAccordEvent)
{
	;
}

public void ClearMouseMovedEventInfo()
{
}

public boolean HandleMouseMovedEventOK(Point atGlobalPt)
{
	this.ClearMouseMovedEventInfo();

	return true;
}

public void SimulateMouseMovedEvent(AccordEvent theAccordEvent)
{
	Point thePoint = new Point();
	
	thePoint = theAccordEvent.clickPt == null ? null : (Point)theAccordEvent.clickPt.clone();

	TAccordWindow myTAccordWindow  = null;
		
	VarParameter<TAccordWindow> tempVarAccordWindow = new VarParameter<TAccordWindow>(myTAccordWindow);
	lanroRo.__Global.FindAccordWindowAtPoint(thePoint == null ? null : (Point)thePoint.clone(), tempVarAccordWindow);
	myTAccordWindow = tempVarAccordWindow.Value;
	TWindow theWindow = myTAccordWindow instanceof TWindow ? (TWindow)myTAccordWindow : null;
	if (theWindow != null && theWindow.fIsBeingFreed)
	{
		theWindow = null;
	}
	
	if (theWindow != null)
	{
		if (! theWindow.fIsBeingFreed)
		{
			TRender inRender = theWindow.GetWindowRender();
			VarParameter<Point> tempVarPoint = new VarParameter<Point>(thePoint);
			inRender.SetGlobalPointToLocal(tempVarPoint);
			thePoint = tempVarPoint.Value;
			
			if (! theWindow.HandleMouseMovedEventOK(theAccordEvent==null?null:(AccordEvent)theAccordEvent.clone()))
			{
				this.HandleMouseMovedEventOK(thePoint==null?null:(Point)thePoint.clone());
			}
		}
	}
}

public void DoMousePositionBasedInfoUpdate()
{
	AccordEvent theAccordEvent = new AccordEvent();
	VarParameter<AccordEvent> tempVarAccordEvent = new VarParameter<AccordEvent>(theAccordEvent);
	__Global.InitAccEventRecGetKeyModifierInfo(tempVarAccordEvent);
	theAccordEvent = tempVarAccordEvent.Value;
	
	theAccordEvent.clickPt = this.fLastGlobalMousePos == null ? null : (Point)this.fLastGlobalMousePos.clone();

	this.SimulateMouseMovedEvent(theAccordEvent==null?null:(AccordEvent)theAccordEvent.clone());
}

public void ModifyClipboard()
{
}

public void ModifyClipboardForImport()
{
}

public void UpdateRangePopup(short goToItem)
{
}

public void UpdatePrintMargins()
{
	TDocumentList theDocs = null;
	
	VarParameter<TDocumentList> tempVarTDocumentList = new VarParameter<TDocumentList>(theDocs);
	__Global.GetAllDocuments(tempVarTDocumentList);
	theDocs = tempVarTDocumentList.Value;
	int numDocs = theDocs.NumDocs();

	for (int iIndex = 1, stop = numDocs; iIndex <= stop; iIndex++)
	{
		theDocs.GetDocument(iIndex).UpdatePrintMargins();
	}

	theDocs.Free();
}

public void ShowHideAllFloats(boolean doShow)
{
	;
}

public void UpdateFloatingParse()
{
	;
}

public void EraseFloatingParse()
{
	;
}

public void InvalCrossHighlightRects()
{
    ;
}

public void ToggleFrontSlideShow(TDocument frontDoc)
{
	;
}

public void UpdateAutoSlideShow(boolean updateCurrentDoc)
{
	;
}

public void BringModalDocsToFront()
{
	boolean done = false;
	
	for (int iIndex = 0; iIndex < this.fWindowList.fTheWindows.size() && ! done; iIndex++)
	{
		if (this.fWindowList.fTheWindows.get(iIndex).fIsModal && ! lanroRo.__Global.AccordWindowIsAlertSheet(this.fWindowList.fTheWindows.get(iIndex)) && ! this.fWindowList.fTheWindows.get(iIndex).fIsBeingFreed)
		{
			this.fWindowList.fTheWindows.get(iIndex).SelectThisWindow();
			done = true;
		}
	}
}

public boolean MemoryIsOK(TObject exceptVersion, int extraBytes)
{
	return true;
}

public boolean MemoryOK(TObject exceptVersion, int extraBytes)
{
		boolean memOK = this.MemoryIsOK(exceptVersion, extraBytes);
		if (! memOK)
	{
		sybeVik.__Global.ShowStopAlert((short)7008, (short)15, "");
	}
	
	return memOK;
}

public void CloseUnusedOpenFiles(TObject exceptVersion)
{
}

public void OpenEditNotesWindow(String notesName, TDocument inDoc)
{
}

public void OpenUserNotesFromVsNum(short notesIndex, TDocument fromDoc, TObject fromVersion, short absVsNum)
{
}

public void MergeUserNotes(String fromUserNotesName, String toUserNotesName)
{
}

public boolean HasUserNotes()
{
	boolean hasNotes = false;
	return hasNotes;
}

public boolean HasUserNotesForAbsVsNum(TObject fromVersion, short absVsNum, @ValueTypeParameter VarParameter<Boolean> isMultiple )
{
	boolean hasUserNotes = false;
	isMultiple.Value = false;

	return hasUserNotes;
}

public void DoNewWorkspace(boolean doShow)
{
	;
}

public void UpdateAmplifyPalette()
{
}

public void GetBasicScreenSize(@ValueTypeParameter VarParameter<Rect> mainScreen, @ValueTypeParameter VarParameter<Rect>  secondScreen, @ValueTypeParameter VarParameter<Boolean> hasSecondScreen)
{
	hasSecondScreen.Value = false;
	
	VarParameter<Rect> tempVarMainScreen = new VarParameter<Rect>(mainScreen.Value);
	lanroRo.__Global.OTSetRect(tempVarMainScreen, (short)0, (short)0, (short)0, (short)0);
	mainScreen.Value = tempVarMainScreen.Value;
	VarParameter<Rect> tempVarSecondScreen = new VarParameter<Rect>(secondScreen.Value);
	lanroRo.__Global.OTSetRect(tempVarSecondScreen, (short)0, (short)0, (short)0, (short)0);
	secondScreen.Value = tempVarSecondScreen.Value;
}

public void GetScreenSize(
@ValueTypeParameter VarParameter<Short> screenTop, @ValueTypeParameter VarParameter<Short> screenLeft, @ValueTypeParameter VarParameter<Short>  screenHeight, @ValueTypeParameter VarParameter<Short>  screenWidth, boolean 
includeUpperRight
)
{
	Rect mainScreen = new Rect();
	Rect secondScreen = new Rect();
	boolean hasSecondScreen = false;
	
	VarParameter<Rect> tempVarMainScreen = new VarParameter<Rect>(mainScreen);
	VarParameter<Rect> tempVarSecondScreen = new VarParameter<Rect>(secondScreen);
	VarParameter<Boolean> tempVarHasSecondScreen = new VarParameter<Boolean>(hasSecondScreen);
	this.GetBasicScreenSize(tempVarMainScreen, tempVarSecondScreen, tempVarHasSecondScreen);
	mainScreen = tempVarMainScreen.Value;
	secondScreen = tempVarSecondScreen.Value;
	hasSecondScreen = tempVarHasSecondScreen.Value;

	screenTop.Value =  (short)mainScreen.getTop();
	screenLeft.Value =  (short)mainScreen.getLeft();

	
	screenHeight.Value =  (short)(mainScreen.getBottom() - mainScreen.getTop());
	screenWidth.Value =  (short)(mainScreen.getRight() - mainScreen.getLeft());
	
}

public void DoTimelineFromSelection(TDocument frontDoc)
{
}

public void DoNewSearchWindow(boolean isStartup)
{
}

public void OpenLayersEditDlg(TObject fromMapWindow)
{
}

public void OpenCustomSiteEditDlg(TObject fromMapWindow)
{
}

public void OpenRegionLayersEditDlg(TObject fromMapWindow)
{
}

public void OpenRoadLayersEditDlg(TObject fromMapWindow)
{
}

public void OpenUserLayersEditDlg(TObject fromMapWindow)
{
}

public void OpenOverlaysEditDlg(short overlayType, TObject fromMapWindow)
{
}

public void DoOpenParseWindow(boolean doPopoverWindow, TDocument rolloverInDoc)
{
}

public void DoContextualHelp(TDocument frontDoc)
{
	short helpIndex = 0;
	if (frontDoc != null)
	{
		VarParameter<Short> tempVarHelpIndex = new VarParameter<Short>(helpIndex);
		frontDoc.GetContextualHelpID(tempVarHelpIndex);
		helpIndex = tempVarHelpIndex.Value;
		
		lanroRo.__Global.OpenContextualWindowHelp(helpIndex);
	}
}

public boolean ShowSaveWarning()
{
	boolean doSaveWarning = true;
	return doSaveWarning;
}

public boolean MapDataBaseLoaded(boolean hideLostFile)
{
	boolean dbLoaded = false;

	return dbLoaded;
}

public boolean TimeDataBaseLoaded(boolean hideLostFile)
{
	boolean dbLoaded = false;
	
	return dbLoaded;
}

public void InvalHilitePanes(int atIndex, TObject forTool)
{
	;
}

public boolean DoCloseDlgOK(TDocument fromDoc, String theName)
{
	boolean closeOK = false;

	return closeOK;
}

public boolean DoPrintSaveValidationOK(TDocument fromDoc, short theStrItem, String paramText, int numIndices, boolean isPrint, boolean selectionOnly, boolean isRTF)
{
	boolean allOK = false;
	
	return allOK;
}

public void FixTabTiesSubmenu(TDocument frontDoc, @ValueTypeParameter VarParameter<Boolean> hasItems)
{
}

public void DoTabTiesMenuAction(short menuItem, TDocument inDoc)
{
}

public void FixSlideShow(TDocument frontDoc, boolean isReverse, boolean isFirst, boolean isLast, boolean doExit, short toTabNumber)
{
}

public void GetSlideShowVerticlClickBorders(TDocument theDoc, @ValueTypeParameter VarParameter<Short> topBorder, @ValueTypeParameter VarParameter<Short> bottomBorder)
{
	topBorder.Value = (short)0;
	bottomBorder.Value = (short)0;
}

public void SetReadingMode(TObject inPane, boolean turnOn)
{
}

public void FixSearchMenu(TDocument frontDoc, TWindow frontWin, boolean isModal)
{
}

public void FixCommandsSubmenu(TDocument frontDoc, TWindow frontWin, boolean isModal, short commandResID)
{
}

public void FixSymbolsSubmenu(TDocument frontDoc, boolean isModal)
{
}

public void FixTagsSubmenu(boolean isModal, short menuID)
{
}

public void DoSearchAllWindow(TDocument fromDoc, TObject initChars, short theLanguage, String initSearchAllGroup, String initText, @ValueTypeParameter VarParameter<Boolean> newDocOK)
{
}

public void RebuildLibraryWindow(short invalCategory)
{
}

public void AddNewDocument(TFile aDocFile, short theOpenSaveFileType, boolean hideFileNotFound, boolean doCheckCode, boolean checkSyncToMainSettings, boolean openNavServicesAfterwards, @ValueTypeParameter VarParameter<Short> theDocClass, @ValueTypeParameter VarParameter<Boolean> cancel)
{
	theDocClass.Value = (short)0;
	cancel.Value = true;
}

public void SearchModuleForSelectionInDocument(String sModule, TDocument selectionDoc, SearchModifiers inModifiers)
{
}

public void AmplifyFromSelectionInDocument(TDocument selectionDoc, AmplifyModifiers inModifiers)
{
}

public void OpenExternalHyperlink(TDocument fromDoc, String sModule, String sField, String sArg, boolean fromUserVersion, boolean showError)
{
}

public void HandleAction(short iAction, TDictionary theInfo)
{
}

public void HandleActionResponse(short iInfoType, TDictionary inInfo, VarParameter<TDictionary> outInfo)
{
	if (iInfoType != 6)
	{
		outInfo.Value = null;
	}
	else
	{
		int theLanguage = 0;
		String theString = null;
		if (inInfo != null)
		{
			boolean isOK = false;
			
			VarParameter<Integer> tempVarTheLanguage = new VarParameter<Integer>(theLanguage);
			isOK = lanroRo.__Global.GetDictionaryNumberOK(inInfo, "utf.language LONGINT", tempVarTheLanguage);
			theLanguage = tempVarTheLanguage.Value;
			VarParameter<String> tempVarTheString = new VarParameter<String>(theString);
			if (isOK)
			{
				isOK = lanroRo.__Global.GetDictionaryStringOK(inInfo, "utf.string Str", tempVarTheString);
				theString = tempVarTheString.Value;
			}

			if (isOK)
			{
				TSingleVerse uniVerse = new TSingleVerse(null);
				TTextChars uniText = new TTextChars();
				uniText.ITTextChars(false, false);
				
				uniText.AddNewString(theString);
				
				isOK = ixmeMex.__Global.AddTextCharsToSingleVerseOK(uniVerse, uniText, (short)theLanguage);
				
				if (isOK)
				{
					uniVerse.ConvertTextToUnicode(true);
					
					if (uniVerse.getfNumUnicode() > 0)
					{
						VarParameter<TDictionary> tempVarTDictionary = new VarParameter<TDictionary>(outInfo.Value);
						lanroRo.__Global.CreateDictionary(tempVarTDictionary);
						outInfo.Value = tempVarTDictionary.Value;
						
						StringBuilder unicodeString = new StringBuilder();
						for (int iCntr = 1, stop = uniVerse.fTheUnicode.NumUInt16s(); iCntr <= stop; iCntr++)
						{
							unicodeString.append((char)uniVerse.fTheUnicode.UInt16AtIndex(iCntr));
						}
						lanroRo.__Global.SetDictionaryUnicodeString(outInfo.Value, "utf.unicodestring UStr", unicodeString.toString());
					}
				}
				
				uniVerse.Free();
				uniText.Free();
			}
		}
	}
}

public void CheckForApplicationUpdate()
{
}

public void DoAutoSaveSessionStuff(boolean forSaving)
{
}

public boolean IsLinkedToDropbox()
{
	boolean linked = false;
	return linked;
}

public void ToggleDropboxLinking()
{
}

public void StartDropboxSync(short syncType, boolean fromAutomaticSync)
{
}

public void ResumeDropboxSync()
{
}

public void Terminate()
{
}

public void DidDropboxChange(int changeType)
{
}

public boolean IsDropboxAvailable()
{
	boolean isAvailable = false;
	
	return isAvailable;
}

public void RespondToModalSheetDialog(short strListID, short mainIdx, short alertResponse, TAccordModel sheetOriginator, TObject theErrorInfo)
{
	if (strListID == 7500)
	{
		if (mainIdx == 129 || mainIdx == 197)
		{
			if (alertResponse == 1)
			{
				String myURL = this.fModalResponseModAbbr;
				this.fModalResponseModAbbr = "";
				
				VarParameter<String> tempVarMyURL = new VarParameter<String>(myURL);
				lanroRo.__Global.MergeStringForAlert((short)10617, (short)6, tempVarMyURL);
				myURL = tempVarMyURL.Value;
				
				lanroRo.__Global.OpenURLInPreferredBrowser(myURL);
			}
		}
	}
}

@Override
public TObject.MetaClass GetMetaClass()
{
	return TApplication.MetaClass.Instance;
}

public static class MetaClass extends TObject.MetaClass
{
	public static final TApplication.MetaClass Instance = new TApplication.MetaClass();

	protected MetaClass()
	{
	}

	@Override
	public Class ActualType()
	{
		return TApplication.class;
	}

	@Override
	public Object new__2()
	{
		return new TApplication();
	}
}
}
