package torreVo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;
import lanroRo.TAccordView;
import lanroRo.TAccordWindow;
import lanroRo.TRender;

import p030Settings.HelpsDisplayRec;
import p030Settings.NotesDisplayRec;
import p030Settings.ReadingModeSaveRec;
import p030Settings.VerseDisplayRec;

public class __Global {

	public static TApplication gTheProtoProgram;

	public static boolean gModalNavServicesOpen;

	public static TDocument gModalParentResponseDoc;

	public static void CenterWindowFrame(TWindow inWindow, boolean vertCenter, boolean horCenter, boolean doOffset, boolean doResize, boolean isModal, boolean sizeContentFrame)
	{
		short		realTop, realLeft, realHeight, realWidth;
		short		newTop = 0, newLeft = 0, newHeight = 0, newWidth = 0;
		Rect mainScreenRect, secondScreenRect, wRect;
		boolean		hasSecondScreen;

		mainScreenRect = new Rect();
		secondScreenRect = new Rect();
		wRect = new Rect();
		TWindow aWorkspace = null;
		hasSecondScreen = false;
		if (isModal) {
			// -- for modal windows, use the screen that holds the window's top left
			VarParameter<zenroVio.Rect> mainScreenParam = new VarParameter<zenroVio.Rect>(mainScreenRect);
			VarParameter<zenroVio.Rect> secondScreenParam = new VarParameter<zenroVio.Rect>(secondScreenRect);
			VarParameter<Boolean> hasSecondScreenParam = new VarParameter<Boolean>(hasSecondScreen);
			gTheProtoProgram.GetBasicScreenSize(mainScreenParam, secondScreenParam, hasSecondScreenParam);
			mainScreenRect = mainScreenParam.Value;
			secondScreenRect = secondScreenParam.Value;
			hasSecondScreen = hasSecondScreenParam.Value;

			// -- don't use workspace if multiple workspaces
			int nWorkspaces = 0;
			for (int index = 1,  _stop = (int)gTheProtoProgram.fWindowList.NumWindows();index <= _stop;index++)
			{
				TWindow aWindow = gTheProtoProgram.fWindowList.GetWindow(index);
				if (aWindow.IsWorkspace()) {
					nWorkspaces++;
					aWorkspace = aWindow;
				}
			}
			// Exactly one workspace decides which screen a modal window opens on. With none or
			// several, the window's own bounds decide.
			if (nWorkspaces == 1) {
				VarParameter<Rect> boundsParam = new VarParameter<Rect>(wRect);
				lanroRo.__Global.OTGetWindowBoundsWithTitleBar(aWorkspace, boundsParam);
				wRect = boundsParam.Value;
			} else {
				VarParameter<Rect> boundsParam = new VarParameter<Rect>(wRect);
				lanroRo.__Global.OTGetWindowBoundsWithTitleBar(inWindow, boundsParam);
				wRect = boundsParam.Value;
			}

			// -- check to determine if window top left in main screen or second screen
			if (!hasSecondScreen) {
				hasSecondScreen = false;
			} else {
				// The second screen is chosen only when the reference top left point lies inside
				// it. Otherwise the main screen rect is used.
				hasSecondScreen = lanroRo.__Global.OTPtInRect(wRect.topLeft, secondScreenRect);
			}
			if (hasSecondScreen) {
				newTop = realTop = (short)secondScreenRect.getTop();
				newLeft = realLeft = (short)secondScreenRect.getLeft();
				newHeight = realHeight = (short)(secondScreenRect.getBottom() - secondScreenRect.getTop());
				newWidth = realWidth = (short)(secondScreenRect.getRight() - secondScreenRect.getLeft());
			} else {
				newTop = realTop = (short)mainScreenRect.getTop();
				newLeft = realLeft = (short)mainScreenRect.getLeft();
				newHeight = realHeight = (short)(mainScreenRect.getBottom() - mainScreenRect.getTop());
				newWidth = realWidth = (short)(mainScreenRect.getRight() - mainScreenRect.getLeft());
			}

			} else {
			VarParameter<Short> topParam = new VarParameter<Short>((short)newTop);
			VarParameter<Short> leftParam = new VarParameter<Short>((short)newLeft);
			VarParameter<Short> heightParam = new VarParameter<Short>((short)newHeight);
			VarParameter<Short> widthParam = new VarParameter<Short>((short)newWidth);
			gTheProtoProgram.GetScreenSize(topParam, leftParam, heightParam, widthParam, false);
			newTop = topParam.Value;
			newLeft = leftParam.Value;
			newHeight = heightParam.Value;
			newWidth = widthParam.Value;
			realTop = newTop;
			realLeft = newLeft;
			realHeight = newHeight;
			realWidth = newWidth;
		}

		if (doResize) {
			// Resizing fills the screen less 32 in each direction. Centering then leaves 16 on
			// each side, e.g. a 1440 wide screen gives a 1408 wide window at x 16.
			newWidth = (short)(newWidth - 32);
			newHeight = (short)(newHeight - 32);
			if (sizeContentFrame) {
				SizeTheWindow(inWindow, newWidth, newHeight, false, false);
			} else {
				SizeTheWindowFrame(inWindow, newWidth, newHeight, false);
			}
			} else {
			// Without a resize, center using the window's current outer size including the title
			// bar.
			VarParameter<Rect> boundsParam = new VarParameter<Rect>(wRect);
			lanroRo.__Global.OTGetWindowBoundsWithTitleBar(inWindow, boundsParam);
			wRect = boundsParam.Value;
			newWidth = (short)(wRect.getRight() - wRect.getLeft());
			newHeight = (short)(wRect.getBottom() - wRect.getTop());
		}
		short newX;
		if (horCenter) {
			newX = (short)((realWidth - newWidth) / 2 + realLeft);
		} else {
			newX = realLeft;
		}
		short newY;
		if (vertCenter) {
			// The upward nudge of 62 applies only when the screen's bottom is more than 250 below
			// the window height, so small screens stay exactly centered.
			newY = (short)((realHeight - newHeight) / 2 + realTop);
			// -- center vertical position, move up a little when there is room
			if (realTop + realHeight > newHeight + 250) {
				newY = (short)(newY - 62);
			}
			} else {
			newY = realTop;
		}
		if (doOffset) {
			// Cascade offset: windows still queued in fWindowsToFree are not counted, so a closing
			// window does not push the new one further along. Example: 10 windows counted gives
			// wOff 1 and hOff 1, so x moves by 50 + 16 = 66 and y by 16. Every eighth window the
			// step restarts at the top, shifted 50 to the right.
			short nRegWindows = (short)(gTheProtoProgram.fWindowList.fTheWindows.size() - gTheProtoProgram.fWindowsToFree.fTheWindows.size());
			short wOff = (short)((nRegWindows - 1) % 8);
			short hOff = (short)((nRegWindows - 1) / 8);
			newX = (short)(newX + hOff * 50 + wOff * 16);
			newY = (short)(newY + wOff * 16);
			// After the offset, a window that now runs past the right or bottom edge of the chosen
			// screen is shrunk by the overhang. The +1 keeps one pixel inside the edge. Example:
			// screen left 0, width 1440, newX 100, width 1400 gives an excess of 61, so the width
			// becomes 1339.
			short excessWidth = (short)(newX + newWidth + 1 - (realLeft + realWidth));
			boolean doChangeWidth = false;
			if (excessWidth > 0) {
				newWidth = (short)(newWidth - excessWidth);
				doChangeWidth = true;
			}
			short excessHeight = (short)(newY + newHeight + 1 - (realTop + realHeight));
			boolean doChangeHeight = false;
			if (excessHeight > 0) {
				newHeight = (short)(newHeight - excessHeight);
				doChangeHeight = true;
			}
			// Resize only when a clamp happened, so an unclamped offset leaves the window size as
			// it was.
			if ((doChangeWidth || doChangeHeight)) {
				if (sizeContentFrame) {
					SizeTheWindow(inWindow, newWidth, newHeight, false, false);
				} else {
					SizeTheWindowFrame(inWindow, newWidth, newHeight, false);
				}
			}
		}
		// sizeContentFrame decides whether sizes and moves refer to the content area or to the
		// whole frame with its title bar. The move below must match the earlier size call.
		if (sizeContentFrame) {
			lanroRo.__Global.MoveAccordWindow(inWindow, newX, newY, false);
					} else {
			lanroRo.__Global.MoveAccordWindowStructure(inWindow, newX, newY, false);
		}
	}

	public static void ResizeSubViewsAfterSizeUpdate(TWindow theWindow, boolean fixZoneFraction)
	{
		Rect contentRect;

		contentRect = new Rect();
		contentRect = theWindow.GetWindowContentRect();

		// Sub views are sized to the content rect, not the outer frame.
		theWindow.SizeTheSubViews((short)(short)(contentRect.getRight() - contentRect.getLeft()), (short)(short)(contentRect.getBottom() - contentRect.getTop()), fixZoneFraction);
	}

	/**
	 * Clamps only against the main screen rect. The top and left are pulled in first, then the
	 * width and height are cut so the right and bottom edges fit. A window larger than the screen
	 * is shrunk, not moved back.
	 */
	public static void FixWindowIfOffscreen(TWindow theWindow)
	{
		Rect aRect, screenRect, rect;
		short newLeft, newTop, newWidth, newHeight;
		boolean hasSecondScreen;

		aRect = new Rect();
		screenRect = new Rect();
		rect = new Rect();
		hasSecondScreen = false;
		VarParameter<zenroVio.Rect> screenParam = new VarParameter<zenroVio.Rect>(screenRect);
		gTheProtoProgram.GetBasicScreenSize(screenParam, new VarParameter<zenroVio.Rect>(rect), new VarParameter<Boolean>(hasSecondScreen));
		screenRect = screenParam.Value;
		VarParameter<Rect> boundsParam = new VarParameter<Rect>(aRect);
		lanroRo.__Global.OTGetWindowBoundsWithTitleBar(theWindow, boundsParam);
		aRect = boundsParam.Value;
		newLeft = (short)aRect.getLeft();
		newTop = (short)aRect.getTop();
		newHeight = (short)(aRect.getBottom() - aRect.getTop());
		newWidth = (short)(aRect.getRight() - aRect.getLeft());
		if (newLeft < screenRect.getLeft()) {
			newLeft = (short)screenRect.getLeft();
		}
		if (newTop < screenRect.getTop()) {
			newTop = (short)screenRect.getTop();
		}
		if (newLeft + newWidth > screenRect.getRight()) {
			newWidth = (short)(screenRect.getRight() - newLeft);
		}
		if (newTop + newHeight > screenRect.getBottom()) {
			newHeight = (short)(screenRect.getBottom() - newTop);
		}
		// Move before sizing, because the new width and height were computed from the clamped left
		// and top.
		lanroRo.__Global.MoveAccordWindowStructure(theWindow, newLeft, newTop, false);
		lanroRo.__Global.SizeAccordWindowStructure(theWindow, newWidth, newHeight);
	}

	@SuppressWarnings("unchecked")
	public static void InitReadingModeRec(TWindow inWindow)
	{
		inWindow.fReadingModeInfo = new ReadingModeSaveRec();
		inWindow.fReadingModeInfo.originalFontSize = 0;
		inWindow.fReadingModeInfo.thePane = null;
		VarParameter<zenroVio.Rect> rectParam = new VarParameter<zenroVio.Rect>(inWindow.fReadingModeInfo.originalWindowRect);
		lanroRo.__Global.OTSetRect(rectParam, (short)0, (short)0, (short)0, (short)0);
		inWindow.fReadingModeInfo.originalWindowRect = rectParam.Value;
		inWindow.fReadingModeInfo.originalVerseDisplayRec = new VerseDisplayRec();
		inWindow.fReadingModeInfo.originalHelpsDisplayRec = new HelpsDisplayRec();
		inWindow.fReadingModeInfo.originalNotesDisplayRec = new NotesDisplayRec();
	}

	public static TAccordWindow GetDocumentAccordWindow(TDocument theDocument)
	{
		return theDocument.fInWindow;
	}

	public static boolean IsDocumentVisibleInSuperView(TDocument theDocument)
	{
		return true;
	}

	/**
	 * Pair with RestoreDialogEditStyles. Both do nothing without a CG context, so a saved render
	 * state is always followed by a matching restore.
	 */
	public static void SetDialogEditStyles(TDocument inDoc, boolean isSmallFont)
	{
		TRender inRender;

		inRender = inDoc.GetRenderFromView();
		if (inRender.HasCGContext()) {
			inRender.SaveRenderState();
			if (isSmallFont) {
				inRender.SetSmallDefaultFont();
			} else {
				inRender.SetLargeDefaultFont();
			}
			inDoc.SetWhiteBackground();
		}
	}

	public static void RestoreDialogEditStyles(TDocument inDoc)
	{
		if (inDoc.GetRenderFromView().HasCGContext()) {
			// The background is reset before the saved render state is restored, the reverse of
			// the order in SetDialogEditStyles.
			inDoc.SetGrayBackground();
			inDoc.GetRenderFromView().RestoreRenderState();
		}
	}

	public static boolean RecalledDocumentVersionNumberOK(TDocument theDocument, int recalledDocVersionNumber, String fileName)
	{

		return RecalledVersionNumberOK(theDocument.GetDocVersionNumber(), recalledDocVersionNumber, fileName);
	}

	public static boolean RecalledVersionNumberOK(int currentRevNumber, int recalledDocVersionNumber, String fileName)
	{
		// a recalled version newer than the current one is not OK; warn the user
		boolean recalledDocVersionNumberOK = recalledDocVersionNumber <= currentRevNumber;
		if (!recalledDocVersionNumberOK) {
			sybeVik.__Global.ShowCautionAlertExpl((short)7500, (short)117, (short)118, fileName);
		}


		return recalledDocVersionNumberOK;
	}

	public static void GetAllDocumentsFromList(TWindowList aWindowList, VarParameter<torreVo.TDocumentList> docList)
	{
		TAccordHybrid aZone;
		TDocument theDocument;
		int numSubModels;
		int zoneSubModels;
		int iDoc;

		// Any list already passed in is replaced, not appended to.
		docList.Value = new TDocumentList();

		// Window list entries are 1-based here and mapped onto the 0-based list with index - 1.
		for (int index = 1,  _stop = (int)aWindowList.fTheWindows.size();index <= _stop;index++)
		{
			// Windows already being freed contribute no documents.
			if(!aWindowList.fTheWindows.get(index - 1).fIsBeingFreed) {
				// When the content differs from the current document zone, the content holds
				// zones. Documents are then gathered two levels down, and sub models that are not
				// TDocument are skipped.
				if(aWindowList.fTheWindows.get(index - 1).fCurrentDocumentZone != aWindowList.fTheWindows.get(index - 1).fTheContent) {
					numSubModels = GetNumSubModels(aWindowList.fTheWindows.get(index - 1).fTheContent);
					for (int iZone = 1,  _stop1 = (int)numSubModels;iZone <= _stop1;iZone++)
					{
						aZone = GetAccordSubModel(aWindowList.fTheWindows.get(index - 1).fTheContent, iZone);
						zoneSubModels = GetNumSubModels(aZone);
						for (iDoc = 1; iDoc <= zoneSubModels; iDoc++)
						{
							TAccordHybrid hybrid = GetAccordSubModel(aZone, iDoc);
							theDocument = !(hybrid instanceof TDocument) ? null : (TDocument) hybrid;
							if (theDocument != null) {
								docList.Value.AddNewDoc(theDocument);
							}
						}
					}
					} else {
					// Otherwise each of the window's documents is taken from its front zone, and
					// null results are skipped.
					numSubModels = aWindowList.fTheWindows.get(index - 1).NumDocuments();
					for (iDoc = 1; iDoc <= numSubModels; iDoc++)
					{
						theDocument = GetWindowFrontZoneDocument(aWindowList.fTheWindows.get(index - 1), iDoc);
						if (theDocument != null) {
							docList.Value.AddNewDoc(theDocument);
						}
					}
				}
			}
		}
	}

	public static void GetAllDocuments(VarParameter<torreVo.TDocumentList> docList)
	{
		VarParameter<torreVo.TDocumentList> listParam = new VarParameter<torreVo.TDocumentList>((TDocumentList)docList.Value);
		GetAllDocumentsFromList(gTheProtoProgram.fWindowList, listParam);
		docList.Value = listParam.Value;
	}

	public static void InvalAllWindows()
	{
		for (int index = 1,  _stop = (int)gTheProtoProgram.fWindowList.fTheWindows.size();index <= _stop;index++)
		{
			// Null entries in the window list are skipped.
			if (gTheProtoProgram.fWindowList.fTheWindows.get(index - 1) != null) {
				lanroRo.__Global.InvalidateAccordWindowRect(gTheProtoProgram.fWindowList.fTheWindows.get(index - 1), gTheProtoProgram.fWindowList.fTheWindows.get(index - 1).GetWindowContentRect());
			}
		}
	}

	public static void ForceTagParseMgrUpdate()
	{
	}

	public static void InitAccEventRec(@ValueTypeParameter VarParameter<AccordEvent> theAccordEvent)
	{
		VarParameter<Point> pointParam;

		// Resets every field to its neutral default. Note that numClicks starts at 1, control part
		// and extra are -1, the key is a space, and content follows the scroll control value.
		pointParam = new VarParameter<Point>(theAccordEvent.Value.clickPt);
		lanroRo.__Global.OTSetPt(pointParam, (short)0, (short)0);
		theAccordEvent.Value.clickPt = pointParam.Value;

		theAccordEvent.Value.clickTime = 0;
		theAccordEvent.Value.scrollDeltaStep = 0;
		theAccordEvent.Value.eventModifiers = 0;
		theAccordEvent.Value.isCommandKey = false;
		theAccordEvent.Value.isControlKey = false;
		theAccordEvent.Value.isShiftKey = false;
		theAccordEvent.Value.isOptionKey = false;
		theAccordEvent.Value.isRightClick = false;
		theAccordEvent.Value.useScrollControlValueToUpdateContent = true;
		theAccordEvent.Value.isUnicodeChar = false;
		theAccordEvent.Value.numClicks = 1;
		theAccordEvent.Value.controlPartNum = -1;
		theAccordEvent.Value.controlAdditional = -1;
		theAccordEvent.Value.eventData = 0;
		theAccordEvent.Value.key = (byte)' ';
		theAccordEvent.Value.unicodeChars = "";
	}

	public static void InitAccEventRecGetKeyModifierInfo(@ValueTypeParameter VarParameter<AccordEvent> theAccordEvent)
	{
		VarParameter<AccordEvent> eventParam = new VarParameter<AccordEvent>((AccordEvent)theAccordEvent.Value);
		// Reset first and read the modifier keys afterward, so the reset does not clear the live
		// key state.
		InitAccEventRec(eventParam);
		theAccordEvent.Value = eventParam.Value;
		theAccordEvent.Value.isCommandKey = lanroRo.__Global.CommandKeyIsPressed();
		theAccordEvent.Value.isControlKey = lanroRo.__Global.ControlKeyIsPressed();
		theAccordEvent.Value.isShiftKey = lanroRo.__Global.ShiftKeyIsPressed();
		theAccordEvent.Value.isOptionKey = lanroRo.__Global.OptionKeyIsPressed();
	}

	public static void InitAccEventRecForScrollAction(int scrollDeltaStep, boolean useScrollControlValueToUpdateContent, @ValueTypeParameter VarParameter<AccordEvent> theAccordEvent)
	{
		VarParameter<AccordEvent> eventParam = new VarParameter<AccordEvent>((AccordEvent)theAccordEvent.Value);
		// The scroll fields are set last because the reset call above overwrites them.
		InitAccEventRecGetKeyModifierInfo(eventParam);
		theAccordEvent.Value = eventParam.Value;
		theAccordEvent.Value.scrollDeltaStep = scrollDeltaStep;
		theAccordEvent.Value.useScrollControlValueToUpdateContent = useScrollControlValueToUpdateContent;
	}

	public static void CheckCloseOverlayWindow(TWindow newWindow, boolean forceCloseOverlay, @ValueTypeParameter VarParameter<Boolean> didCloseOverlay)
	{
		boolean doTheClose;

		// The overlay is not closed here. It is queued on fWindowsToFree, and didCloseOverlay
		// reports that it was queued.
		didCloseOverlay.Value = false;
		if (gTheProtoProgram.fCurrentOverlayWindow != null) {
			// A close needs either a force or an incoming window, and never happens when the
			// incoming window is the overlay itself.
			doTheClose = (forceCloseOverlay || (newWindow != null));
			if (doTheClose) {
				doTheClose = (gTheProtoProgram.fCurrentOverlayWindow != newWindow);
			}
			// keep the overlay if it holds the modal parent response document
			if (doTheClose) {
				if (gModalParentResponseDoc != null) {
					doTheClose = (gModalParentResponseDoc != gTheProtoProgram.fCurrentOverlayWindow.fTheDocument);
				}
			}
			// keep the overlay while a modal navigation dialog is open
			if (doTheClose) {
				doTheClose = !gModalNavServicesOpen;
			}
			if (doTheClose) {
				gTheProtoProgram.fWindowsToFree.AddNewWindow(gTheProtoProgram.fCurrentOverlayWindow);
				didCloseOverlay.Value = true;
			}
		}
	}

	public static int GetControlItemNumber(TControl theControl)
	{
		int controlItemNum;

		if (theControl != null) {
			controlItemNum = theControl.GetViewItemNumber();
		} else {
			// A null control is treated as item number 1.
			controlItemNum = 1;
		}
		return controlItemNum;
	}

	public static boolean ControlInFrontTab(TControl aControl)
	{
		boolean controlInFrontTab;
		TDocument aFrontDoc;
		int iFrontDoc;

		controlInFrontTab = true;
		iFrontDoc = 0;
		aFrontDoc = null;
		if (aControl.fFromDoc.fSuperAccordModel != null) {
			// The super model's view value for item 5000 serves as a 1-based sub model index. A
			// value of 0, or no super model, leaves the control counted as in front.
			iFrontDoc = GetViewControlVal(aControl.fFromDoc.fSuperAccordModel.GetAccordView(), 5000);
		}
		if (iFrontDoc != 0) {
			TAccordHybrid hybrid = GetAccordSubModel(aControl.fFromDoc.fSuperAccordModel, iFrontDoc);
			aFrontDoc = !(hybrid instanceof TDocument) ? null : (TDocument) hybrid;
		}
		if (aFrontDoc != null) {
			controlInFrontTab = (aControl.fFromDoc == aFrontDoc);
		}
		return controlInFrontTab;
	}

	public static int GetNumSubViews(TAccordView theAccordView)
	{
		return theAccordView.fSubViews.fTheViews.getNumObjects();
	}

	// returns null when the sub view at theIndex is not a control
	public static TControl GetAccordSubControl(TAccordView theAccordView, int theIndex)
	{
		TAccordView subView;

		subView = theAccordView.fSubViews.GetAccordView(theIndex);
		return !(subView instanceof TControl) ? null : (TControl) subView;
	}

	public static void GetAccordSubControlByItemNumber(TAccordView theAccordView, int theItemNumber, VarParameter<TControl> theControl)
	{
		int iIndex;
		boolean found;
		TControl theSubControl;

		found = false;
		theSubControl = null;
		theControl.Value = null;
		iIndex = 0;
		// Depth-first search in list order. Each non-matching control's own sub views are searched
		// before moving to the next sibling. The result is null when nothing matches.
		while (iIndex < GetNumSubViews(theAccordView) && !found) {
			iIndex += 1;
			theControl.Value = GetAccordSubControl(theAccordView, iIndex);
			found = theControl.Value.GetViewItemNumber() == theItemNumber;
			if ((!found && (GetNumSubViews(theAccordView) > 0))) {
				VarParameter<TControl> subControlParam = new VarParameter<TControl>(theSubControl);
				GetAccordSubControlByItemNumber(theControl.Value, theItemNumber, subControlParam);
				theSubControl = subControlParam.Value;
				if (theSubControl != null) {
					theControl.Value = theSubControl;
					found = true;
				}
			}

		}
		if (!found) {
			theControl.Value = null;
		}
	}

	public static void DisposeAllViewControls(TAccordView theAccordView)
	{
		int iIndex;

		// Counting down from the last index keeps the lower indices still to be visited in place
		// if disposing a control drops it from the list.
		for (iIndex = GetNumSubViews(theAccordView); iIndex >= 1; iIndex--)
		{
			GetAccordSubControl(theAccordView, iIndex).DisposeTheControl();
		}
	}

	public static void AddNewViewControl(TAccordView theAccordView, TControl theControl)
	{
		int theIndex;

		// Appends after the last sub view regardless of item number.
		theIndex = GetNumSubViews(theAccordView) + 1;
		theAccordView.fSubViews.AddAccordViewAtIndex(theIndex, theControl);
	}

	/**
	 * Keeps sub views ordered by ascending item number. The scan from the end stops at the last
	 * control with a smaller number and inserts right after it, so a new control goes before
	 * existing ones with an equal number. Example: items 2, 5, 9 plus 6 gives 2, 5, 6, 9. An empty
	 * list or no smaller number inserts at index 1.
	 */
	public static void AddNewViewControlbyItemNum(TAccordView theAccordView, TControl theControl)
	{
		int theControlItemNum, controlListIndex;
		boolean found;

		theControlItemNum = theControl.GetViewItemNumber();
		found = false;
		controlListIndex = GetNumSubViews(theAccordView) + 1;
		while ((controlListIndex > 1) && !found) {
			controlListIndex -= 1;
			found = GetAccordSubControl(theAccordView, controlListIndex).GetViewItemNumber() < theControlItemNum;
		}
		if (found) {
			controlListIndex = controlListIndex + 1;
		} else {
			controlListIndex = 1;
		}
		theAccordView.fSubViews.AddAccordViewAtIndex(controlListIndex, theControl);
	}

}
