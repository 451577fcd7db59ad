package torreVo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;

import lanroRo.TAccordModel;
import lanroRo.TAccordView;
import lanroRo.TAccordWindow;

import sybeVik.TPropertyIDGroup;

public class __Global {
	public static TApplication gTheProtoProgram = null;

	public static void SetViewFrameBounds(TAccordModel theAccordModel, Rect theRect) {
		// Does nothing when the model has no view.
		if (theAccordModel.fTheView != null)
			theAccordModel.fTheView.SetViewFrame(theRect != null ? (Rect) theRect.clone() : theRect);
	}

	public static void GetSubViewFromPoint(TAccordHybrid theAccordHybrid, Point thePoint,
			VarParameter<TAccordHybrid> theSubAccordHybrid, @ValueTypeParameter VarParameter<Boolean> found) {
		Rect r = new Rect();

		theSubAccordHybrid.Value = null;
		found.Value = false;
		int pos = 0;

		// Sub-models are numbered from 1, so pos is incremented before each fetch. If no frame
		// contains the point, theSubAccordHybrid is left holding the last sub-model tested, not
		// null; it is null only when there are no sub-models.
		while (pos < GetNumSubModels(theAccordHybrid) && !found.Value)
			found.Value = lanroRo.__Global.OTPtInRect(thePoint,
					GetViewFrameBounds(theSubAccordHybrid.Value = GetAccordSubModel(theAccordHybrid, ++pos)));
	}

	/**
	 * These helpers require the view's model to be a TAccordHybrid. Otherwise the cast yields null
	 * and the call throws NullPointerException.
	 */
	public static String GetAccordSubModelTitle(TAccordView theView, int accordViewItemNumber) {
		return (theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.GetSubModelTitle(accordViewItemNumber);
	}

	public static void FixViewPopupMenu(TAccordView theView, Object theMenu) {
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.FixPopupMenu(theView.GetViewItemNumber(), theMenu);
	}

	public static void DoViewPopupMenuNoAction(TAccordView theView) {
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.DoPopupMenuNoAction(theView.GetViewItemNumber());
	}

	public static void DoViewButtonRepeatAction(TAccordView theView) {
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.DoButtonRepeatAction(theView.GetViewItemNumber());
	}

	public static void LoadListItemsFromView(TAccordView theView, TPropertyIDGroup theData) {
		// The group is emptied first, so it holds only what the model loads.
		theData.SetNumItems(0);
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.LoadListItems(theView.GetViewItemNumber(), theData);
	}

	public static void DeleteOtherNonListItemsInView(TAccordView theView, int nItems, int nDelete, int numToDelete) {
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.DeleteOtherNonListItems(theView.GetViewItemNumber(), nItems, nDelete, numToDelete);
	}

	public static boolean ChangeSelectedListItemInViewOK(TAccordView theView) {
		return (theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.ChangeSelectedListItemOK(theView.GetViewItemNumber());
	}

	public static void UpdateModelAfterViewAction(TAccordView theView, AccordEvent accEvent) {
		TAccordModel theModel = (theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null);

		// The model's document is selected in its window before the model handles the action.
		theView.fFromWindow.SelectNewDocument(theModel, true, false);
		theModel.UpdateAfterViewAction(theView.GetViewItemNumber(),
				accEvent != null ? (AccordEvent) accEvent.clone() : accEvent);
	}

	public static void UpdateModelAfterScrollAction(TAccordView theView, AccordEvent accEvent) {
		(theView.fTheModel instanceof TAccordHybrid ? (TAccordHybrid) theView.fTheModel : null)
				.UpdateAfterScrollAction(theView.GetViewItemNumber(),
						accEvent != null ? (AccordEvent) accEvent.clone() : accEvent);
	}

	/**
	 * A null zone is not special. Only the zone's first sub-model is checked, for the library or
	 * instant-details type.
	 */
	public static boolean IsSpecialDocZone(TAccordHybrid theZone) {
		boolean isSpecialDoc = ZoneHasLibrary(theZone);

		if (!isSpecialDoc)
			isSpecialDoc = ZoneHasInstant(theZone);

		return isSpecialDoc;
	}

	// The zone's first document has document type 70 (library)
	public static boolean ZoneHasLibrary(TAccordHybrid theZone) {
		// A null zone, or a first sub-model that is not a TDocument, gives false.
		boolean hasLibrary = (theZone != null);

		if (hasLibrary) {
			TAccordHybrid theDoc = GetAccordSubModel(theZone, 1);
			TDocument theZoneDoc = (theDoc instanceof TDocument ? (TDocument) theDoc : null);

			hasLibrary = (theZoneDoc != null);

			if (hasLibrary)
				hasLibrary = theZoneDoc.DocumentType() == 70;
		}
		return hasLibrary;
	}

	// The zone's first document has document type 71 (instant details)
	public static boolean ZoneHasInstant(TAccordHybrid theZone) {
		boolean hasInstant = (theZone != null);

		if (hasInstant) {
			TAccordHybrid theDoc = GetAccordSubModel(theZone, 1);
			TDocument theZoneDoc = (theDoc instanceof TDocument ? (TDocument) theDoc : null);

			hasInstant = (theZoneDoc != null);

			if (hasInstant)
				hasInstant = theZoneDoc.DocumentType() == 71;
		}
		return hasInstant;
	}

	public static void DoActivateZone(TWindow inWindow, TAccordHybrid zoneFound, VarParameter<TDocument> theZoneDoc,
			@ValueTypeParameter VarParameter<Boolean> isSpecialZone) {
		TDocument libraryDoc = null;

		isSpecialZone.Value = IsSpecialDocZone(zoneFound);

		// Library and instant-details zones never become the current document zone, so the
		// previous current zone stays active and is remembered in fLastZone only on a real switch.
		if (zoneFound != inWindow.fCurrentDocumentZone && !isSpecialZone.Value) {
			inWindow.fCurrentDocumentZone.DeactivateView();

			inWindow.fLastZone = inWindow.fCurrentDocumentZone;
			inWindow.fCurrentDocumentZone = zoneFound;

			inWindow.fCurrentDocumentZone.ActivateView();
		}

		{
			VarParameter<TDocument> tempref_libraryDoc = new VarParameter<TDocument>(libraryDoc);
			WindowHasLibrary(inWindow, tempref_libraryDoc);
			libraryDoc = tempref_libraryDoc.Value;
		}

		TAccordHybrid theDoc = GetAccordSubModel(zoneFound, 1);
		theZoneDoc.Value = (theDoc instanceof TDocument ? (TDocument) theDoc : null);

		// The current zone's view is deactivated only when focus newly moves to the library. When
		// focus leaves the library, the library is deactivated and the current zone reactivated.
		if (theZoneDoc.Value == libraryDoc) {
			boolean oldFocusToLibrary = inWindow.fFocusToLibrary;
			inWindow.fFocusToLibrary = true;

			if (!oldFocusToLibrary)
				inWindow.fCurrentDocumentZone.DeactivateView();
		} else {
			boolean oldFocusToLibrary = inWindow.fFocusToLibrary;
			inWindow.fFocusToLibrary = false;

			if (libraryDoc != null && oldFocusToLibrary) {
				libraryDoc.DeactivateView();
				inWindow.fCurrentDocumentZone.ActivateView();
			}
		}
	}

	public static TDocument GetWindowFrontDocument(TAccordWindow theAccordWindow) {
		// Returns null when there is no front document or it is not a TDocument.
		if (theAccordWindow.GetFrontDocument() != null) {
			TAccordModel theModel = theAccordWindow.GetFrontDocument();
			return (theModel instanceof TDocument ? (TDocument) theModel : null);
		}
		return null;
	}

	public static TDocument GetWindowFrontZoneDocument(TAccordWindow theAccordWindow, int zoneOrdinal) {
		TAccordModel theModel = theAccordWindow.GetDocument(zoneOrdinal);
		return (theModel instanceof TDocument ? (TDocument) theModel : null);
	}

	public static void SelectNewDocumentInWindow(TWindow theTWindow, TAccordHybrid whichDoc) {
		theTWindow.SelectNewDocument(whichDoc, true, true);
	}

	public static void SetWindowNeedToSave(TWindow theTWindow, boolean windowNeedsToSave) {
		theTWindow.fNeedToSave = windowNeedsToSave;

		// The modified indicator is shown only when saving is needed and fShowWindowModified is
		// set. Clearing the flag always clears the indicator.
		lanroRo.__Global.SetAccordWindowModified(theTWindow,
				windowNeedsToSave ? theTWindow.fShowWindowModified : false);
	}

	public static boolean GetWindowNeedToSave(TWindow theTWindow) {
		return theTWindow.fNeedToSave;
	}

	public static void ForceShowWindowModified(TWindow theTWindow) {
		theTWindow.fShowWindowModified = true;
	}

	public static boolean WindowHasLibrary(TWindow inWindow, VarParameter<TDocument> libraryDoc) {
		TDocument theZoneDoc = null;

		libraryDoc.Value = null;

		boolean libraryFound = false;

		if (inWindow != null)
			if (!inWindow.fIsBeingFreed)
				if (inWindow.IsWorkspace()) {
					int pos = 0;

					// Zones and their documents are scanned in order. The first document of type
					// 70 wins. Windows being freed and non-workspace windows always report no
					// library.
					while (pos < GetNumSubModels(inWindow.fTheContent) && !libraryFound) {
						++pos;
						TAccordHybrid theZone = GetAccordSubModel(inWindow.fTheContent, pos);
						int docPos = 0;

						while (docPos < GetNumSubModels(theZone) && !libraryFound) {
							++docPos;
							TAccordHybrid theDoc = GetAccordSubModel(theZone, docPos);
							theZoneDoc = (theDoc instanceof TDocument ? (TDocument) theDoc : null);

							if (theZoneDoc != null)
								libraryFound = (theZoneDoc.DocumentType() == 70);
						}
					}

					// theZoneDoc holds the last document inspected, so it is copied out only on a
					// match.
					if (libraryFound)
						libraryDoc.Value = theZoneDoc;
				}
		return libraryFound;
	}

	public static boolean WindowHasInstantDetails(TWindow inWindow, VarParameter<TDocument> instantDetailsDoc) {
		TDocument theZoneDoc = null;

		instantDetailsDoc.Value = null;

		boolean instantFound = false;

		if (inWindow != null)
			if (!inWindow.fIsBeingFreed)
				if (inWindow.IsWorkspace()) {
					int pos = 0;
					TAccordHybrid theZone;

					while (pos < GetNumSubModels(inWindow.fTheContent) && !instantFound) {
						pos = 0;

						while (pos < GetNumSubModels(inWindow.fTheContent) && !instantFound) {
							++pos;
							theZone = GetAccordSubModel(inWindow.fTheContent, pos);
							int docPos = 0;

							while (docPos < GetNumSubModels(theZone) && !instantFound) {
								++docPos;
								TAccordHybrid theDoc = GetAccordSubModel(theZone, docPos);
								theZoneDoc = (theDoc instanceof TDocument ? (TDocument) theDoc : null);

								if (theZoneDoc != null)
									instantFound = (theZoneDoc.DocumentType() == 71);
							}
						}
					}

					if (instantFound)
						instantDetailsDoc.Value = theZoneDoc;
				}
		return instantFound;
	}

	public static boolean HasFloatingInstantDetails(VarParameter<TDocument> inDoc) {
		TWindowList theWindowList = gTheProtoProgram.fFloatingWindowList;
		TWindow testWindow;
		boolean found = false;

		int pos = 0;

		// On false, inDoc is not reset. It keeps the document of the last window tested, which may
		// be null or of another type.
		while (pos < theWindowList.fTheWindows.size() && !found) {
			testWindow = theWindowList.fTheWindows.get(pos++);

			// Windows being freed are skipped here, but HasFloatingHighlight does not skip them.
			if (!testWindow.fIsBeingFreed)
				if ((inDoc.Value = (testWindow.fTheDocument instanceof TDocument ? (TDocument) testWindow.fTheDocument
						: null)) != null)
					found = (inDoc.Value.DocumentType() == 71);
		}
		return found;
	}

	// Looks for a floating window whose document has document type 103
	public static boolean HasFloatingHighlight(VarParameter<TDocument> inDoc) {
		TWindowList theWindowList = gTheProtoProgram.fFloatingWindowList;

		boolean found = false;

		int pos = 0;

		while (pos < theWindowList.fTheWindows.size() && !found) {
			TWindow testWindow = theWindowList.fTheWindows.get(pos++);
			if ((inDoc.Value = testWindow.fTheDocument instanceof TDocument ? (TDocument) testWindow.fTheDocument
					: null) != null)
				found = (inDoc.Value.DocumentType() == 103);
		}
		return found;
	}

	public static boolean RecalledWindowVersionNumberOK(TWindow theWindow, int recalledWinVersionNumber,
			String fileName) {
		int currentRevNumber = theWindow.GetWindowVersionNumber();

		// Versions up to the window's current version are accepted. A newer recalled version shows
		// a caution alert naming the file.
		boolean recalledWinVersionNumberOK = recalledWinVersionNumber <= currentRevNumber;

		if (!recalledWinVersionNumberOK)
			sybeVik.__Global.ShowCautionAlertExpl((short) 7500, (short) 117, (short) 118, fileName);

		return recalledWinVersionNumberOK;
	}

	public static void SizeTheWindow(TWindow theWindow, short newWidth, short newHeight, boolean fixAllZoneFractions,
			boolean windowDidGrow) {
		// The window is sized first, then its subviews are laid out to the same width and height.
		lanroRo.__Global.SizeAccordWindow(theWindow, (short) newWidth, (short) newHeight, fixAllZoneFractions);
		theWindow.SizeTheSubViews((short) newWidth, (short) newHeight, windowDidGrow);
	}

	public static void SizeOverlayWindow(TDocument theDoc, short theWidth, short theHeight) {
		Rect theFrame = new Rect();
		// This leaves a 20-pixel margin on every side. For example, a 300 by 200 document gives a
		// 340 by 240 window with the document framed at 20,20 to 320,220.
		short minWidth = (short) (theWidth + 40);
		short minHeight = (short) (theHeight + 40);

		theFrame.setLeft(0);
		theFrame.setRight(minWidth);
		theFrame.setTop(0);
		theFrame.setBottom(minHeight);

		lanroRo.__Global.SizeAccordWindow(theDoc.fInWindow, (short) minWidth, (short) minHeight, false);

		SetViewFrameBounds(theDoc.fInWindow.fTheContent, (Rect) theFrame.clone());

		theFrame.setLeft(20);
		theFrame.setRight(minWidth - 20);
		theFrame.setTop(20);
		theFrame.setBottom(minHeight - 20);

		SetViewFrameBounds(theDoc, (Rect) theFrame.clone());
	}

	public static void SizeTheWindowFrame(TWindow theWindow, short newWidth, short newHeight, boolean windowDidGrow) {
		Rect wRect = new Rect();

		lanroRo.__Global.SizeAccordWindowStructure(theWindow, (short) newWidth, (short) newHeight);
		{
			VarParameter<Rect> tempref_wRect = new VarParameter<Rect>(wRect);
			lanroRo.__Global.OTGetWindowContentBounds(theWindow, tempref_wRect);
			wRect = tempref_wRect.Value;
		}

		// Subviews are laid out to the content bounds that result, not to the requested size.
		newWidth = (short) (wRect.getRight() - wRect.getLeft());
		newHeight = (short) (wRect.getBottom() - wRect.getTop());

		theWindow.SizeTheSubViews((short) newWidth, (short) newHeight, windowDidGrow);
	}

	public static void DoWindowFrameSizing(TWindow theWindow, TDocument fromDoc, short minHeight, short minWidth,
			boolean windowDidGrow) {
		short newMinWidth;
		short newMaxWidth;
		short newMinHeight;
		boolean winWidthOK;

		Rect bounds = new Rect();
		Rect zoneRect = new Rect();
		boolean resizeWin;
		// Taken before minWidth is raised to 400, so the width is capped at newMaxWidth only when
		// the caller passes 0.
		winWidthOK = minWidth == 0;

		bounds = lanroRo.__Global.GetQDScrBitsBounds();

		// The screen-based size is four fifths of the screen. For example, a 1280-pixel-wide
		// screen gives 1024, and the cap 1280 - 75 = 1205 is then limited to 1024.
		newMinWidth = (short) ((bounds.getRight() - bounds.getLeft()) * 4 / 5);

		if (minWidth < 400)
			minWidth = 400;

		if (newMinWidth < 500)
			newMinWidth = 500;

		newMaxWidth = (short) (bounds.getRight() - bounds.getLeft() - 75);

		if (newMaxWidth > 1024)
			newMaxWidth = 1024;

		newMinHeight = (short) ((bounds.getBottom() - bounds.getTop()) * 4 / 5);

		if (minHeight < 400)
			minHeight = 400;

		if (newMinHeight < 400)
			newMinHeight = 400;

		int newMaxHeight = newMinHeight - p001Global.__Global.gMenuBarHeight;

		if (minWidth > 0 || newMinWidth < minWidth)
			newMinWidth = minWidth;

		if (winWidthOK && newMinWidth > newMaxWidth)
			newMinWidth = newMaxWidth;

		if (minHeight > 0 || newMaxHeight < minHeight)
			newMaxHeight = minHeight;

		resizeWin = (fromDoc == null ? true : fromDoc.NeedToResize());

		// Otherwise resize only when the document's frame is smaller than the minimum size
		if (!resizeWin) {
			zoneRect = GetViewFrameBounds(fromDoc);
			zoneRect = (zoneRect != null ? (Rect) zoneRect.clone() : zoneRect);

			// If the document's frame is narrower than the minimum, resize and keep the frame's
			// height when it is taller than minHeight.
			if (minWidth > zoneRect.getRight()) {
				if (zoneRect.getBottom() > minHeight)
					newMaxHeight = (short) zoneRect.getBottom();
				resizeWin = true;
			}

			// If the frame is shorter than the minimum, resize and keep the frame's width when it
			// is wider than minWidth.
			if (minHeight > zoneRect.getBottom()) {
				if (zoneRect.getRight() > minWidth)
					newMinWidth = (short) zoneRect.getRight();
				resizeWin = true;
			}
		}

		if (resizeWin) {
			if (windowDidGrow)
				SizeTheWindow(theWindow, (short) newMinWidth, (short) newMaxHeight, false, false);
			else
				SizeTheWindowFrame(theWindow, (short) newMinWidth, (short) newMaxHeight, false);

			if (fromDoc != null) {
				zoneRect = GetViewFrameBounds(fromDoc);
				fromDoc.InvalDocRect(zoneRect != null ? (Rect) zoneRect.clone() : zoneRect);
			}
		}

		// Cleared on every call, whether or not the window was resized.
		gTheProtoProgram.fDoWindowResizeOK = false;
	}

}
