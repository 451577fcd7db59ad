/*
 * Represents a program window whose root hybrid model, fTheContent, holds either documents
 * directly or zones that hold documents. Many commands are passed on to the window's front
 * document. The constructor registers the window in the program's overlay slot, its floating list
 * or its document window list. Free undoes that registration, frees the contained zones or
 * documents and selects a new front window. Methods that work by document index all go through
 * fCurrentDocumentZone, which AddNewDocumentOK can point at a drag destination zone or a forced
 * zone held on the global program object. Other methods compute content, zoom and placement
 * rectangles against one or two screens, and make titles unique by adding or raising a trailing
 * number.
 */
package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTPoint;
import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;

import lanroRo.TAccordModel;
import lanroRo.TAccordView;
import lanroRo.TAccordWindow;
import lanroRo.TRender;

import p030Settings.ReadingModeSaveRec;

public class TWindow extends TAccordWindow {
   public boolean fNeedToSave;
   public ReadingModeSaveRec fReadingModeInfo;
   public boolean fIsModal;
   public boolean fIsFloating;
   public boolean fShowWindowModified;
   public boolean fIsOverlayWindow;
   /**
    * Root model created in the constructor. Its view is the window's view (GetAccordView), and
    * hit-testing by point walks its sub-models.
    */
   public TAccordHybrid fTheContent;
   /**
    * Container that NumDocuments, GetDocument, SetDocument, DocumentFound and the tab methods
    * index into. It starts equal to fTheContent. Free treats any other value as meaning the
    * content holds zones rather than documents.
    */
   public TAccordHybrid fCurrentDocumentZone;
   /**
    * Set by AddNewDocumentOK to the zone that was current before a drag or forced zone took over;
    * null after construction.
    */
   public TAccordHybrid fLastZone;
   public int fCurrentNavDlgKind;
   public int fPopoverArrowPos;
   /**
    * Set to true just before Free is called from DoClose and RestoreFrontDocumentAndFree.
    * DoActInact ignores a window while this is set, and Free will not select such a window as the
    * new front window.
    */
   public boolean fIsBeingFreed;
   public boolean fIsInitialized;
   public boolean fFocusToLibrary;
   public boolean fIsReadingMode;

   /**
    * isFloating is passed to InitAccordWindow unchanged, but the list choice below uses the
    * adjusted fIsFloating. Only a window that goes into the document list passes the last floating
    * window to InitAccordWindow as lastFloat; for overlay and floating windows it stays null.
    */
   public TWindow(short resID, TAccordWindow sheetParentWindow, boolean isModal, boolean isFloating, boolean isOverlay, boolean floatingHasGrow, boolean isGrayBackground, boolean forceAllWhiteBkgnd) {
      TWindow lastFloat = null;

      this.fIsModal = isModal;
      this.fIsFloating = isFloating;
      // Without the Aqua interface an overlay window is handled as a floating one
      if (!isFloating) {
         // With Aqua, a window requested as non-floating stays non-floating even when isOverlay is
         // true.
         this.fIsFloating = p001Global.__Global.gHasAquaInterface ? this.fIsFloating : isOverlay;
      }

      // Captured once at creation from the program's current ShowSaveWarning setting.
      this.fShowWindowModified = __Global.gTheProtoProgram.ShowSaveWarning();
      this.fIsOverlayWindow = isOverlay;
      if (isOverlay) {
         // Overlay windows take the program's single current-overlay slot, replacing whatever was
         // there, instead of joining a list.
         __Global.gTheProtoProgram.fCurrentOverlayWindow = this;
      } else if (this.fIsFloating) {
         __Global.gTheProtoProgram.fFloatingWindowList.AddNewWindow(this);
      } else {
         __Global.gTheProtoProgram.fWindowList.AddNewWindow(this);
         lastFloat = __Global.gTheProtoProgram.fFloatingWindowList.GetLastWindow();
      }

      lanroRo.__Global.InitAccordWindow(this, resID, lastFloat, sheetParentWindow, isFloating, floatingHasGrow, isOverlay);
      // The content model is built only after InitAccordWindow has set up the window it is given.
      this.fTheContent = new TAccordHybrid(this);
      this.fCurrentDocumentZone = this.fTheContent;
      this.fLastZone = null;
      // A new window starts as not needing a save; AddNewDocumentOK recomputes this each time a
      // document is added.
      __Global.SetWindowNeedToSave(this, false);
      this.fCurrentNavDlgKind = 0;
      this.fPopoverArrowPos = 0;
      this.fIsBeingFreed = false;
      this.fIsInitialized = false;
      this.fFocusToLibrary = false;
      __Global.InitReadingModeRec(this);
      this.fIsReadingMode = false;
   }

   @Override
   public void Free() {
      TWindow theFrontWindow = null;
      boolean shouldShowHidden;
      // The slot is cleared only while it still points at this window, so a newer overlay window
      // keeps its place.
      if (this.fIsOverlayWindow && __Global.gTheProtoProgram.fCurrentOverlayWindow == this) {
         __Global.gTheProtoProgram.fCurrentOverlayWindow = null;
      }

      if (this.fCurrentDocumentZone != this.fTheContent) {
         // Free the zones from the last one to the first one
         int zoneCount = __Global.GetNumSubModels(this.fTheContent);
         // Zone indices are 1-based. With 3 zones the loop frees indices 3, 2 and 1, skipping any
         // index that returns null, and stops after index 1.
         if (zoneCount >= 1) {
            int zoneIndex = zoneCount;

            do {
               TAccordModel aZone = this.fTheContent.fSubModels.GetAccordModel(zoneIndex);
               if (aZone != null) {
                  aZone.Free();
               }

               zoneIndex--;
            } while (zoneIndex != 0);
         }
      } else {
         // Documents of the current zone are freed by 1-based index from 1 to docCount. With zero
         // documents the loop body never runs.
         int docCount = this.NumDocuments();
         int iIndex = 1;
         if (iIndex <= docCount) {
            do {
               __Global.GetWindowFrontZoneDocument(this, iIndex).Free();
               iIndex++;
            } while (iIndex != docCount + 1);
         }
      }

      // Cleared after the documents are freed so the window no longer refers to one of them.
      this.fTheDocument = null;
      if (this.fIsFloating) {
         __Global.gTheProtoProgram.fFloatingWindowList.RemoveWindow(this);
      } else {
         __Global.gTheProtoProgram.fWindowList.RemoveWindow(this);
      }

      lanroRo.__Global.DisposeAccordWindowReference(this);
      // The candidate front window comes from the floating list for a floating window, from the
      // first invisible document window while a workspace is opening, and otherwise from the first
      // document window.
      if (this.fIsFloating) {
         theFrontWindow = __Global.gTheProtoProgram.fFloatingWindowList.GetFirstWindow();
      } else if (__Global.gTheProtoProgram.fNowOpeningWorkspace) {
         VarParameter<TWindow> theFrontWindowRef = new VarParameter<>(theFrontWindow);
         Free$GetFirstInvisibleWindow(theFrontWindowRef);
         theFrontWindow = theFrontWindowRef.Value;
      } else {
         theFrontWindow = __Global.gTheProtoProgram.fWindowList.GetFirstWindow();
      }

      // No selection happens when this window is an alert sheet, when there is no candidate, or
      // when the candidate is being freed or is queued in fWindowsToFree. A GetWindowPos result of
      // 0 is taken to mean the window is not queued.
      if (!lanroRo.__Global.AccordWindowIsAlertSheet(this) && theFrontWindow != null && !theFrontWindow.fIsBeingFreed && __Global.gTheProtoProgram.fWindowsToFree.GetWindowPos(theFrontWindow) == 0) {
         theFrontWindow.SelectThisWindow();
      }

      // Floating windows are shown again only when a modal window closes and one of these holds:
      // no front window remains, this window was an alert sheet, or the new front window is not
      // modal. For example, closing a modal dialog in front of another modal dialog leaves the
      // floats hidden.
      shouldShowHidden = this.fIsModal;
      if (shouldShowHidden) {
         shouldShowHidden = theFrontWindow == null;
         if (!shouldShowHidden) {
            shouldShowHidden = lanroRo.__Global.AccordWindowIsAlertSheet(this) || !theFrontWindow.fIsModal;
         }
      }

      if (shouldShowHidden) {
         __Global.gTheProtoProgram.ShowHideAllFloats(true);
      }

      this.fTheContent.Free();
      super.Free();
      // Removal from the pending-close list comes last, after the window has been fully released.
      __Global.gTheProtoProgram.fWindowsToFree.RemoveWindow(this);
   }

   /**
    * Returns the first window in fWindowList, in list order, that is not visible. The result is
    * null when the list is empty or every window is visible. For visible, hidden, visible it
    * returns the second window.
    */
   static void Free$GetFirstInvisibleWindow(VarParameter<TWindow> theInvisibleWindow) {
      theInvisibleWindow.Value = null;
      TWindowList myWindowList = __Global.gTheProtoProgram.fWindowList;
      if (myWindowList.fTheWindows.size() > 0) {
         int iIndex = 1;
         theInvisibleWindow.Value = myWindowList.fTheWindows.get(0);
         // iIndex counts from 1 while the list itself is indexed from 0, hence get(iIndex - 1).
         // The loop stops at the first invisible window or at the end of the list.
         while (iIndex < myWindowList.fTheWindows.size() && theInvisibleWindow.Value.WindowIsVisible()) {
            ++iIndex;
            theInvisibleWindow.Value = myWindowList.fTheWindows.get(iIndex - 1);
         }

         // If the loop ran off the end, the last window examined is still visible, so no invisible
         // window exists.
         if (theInvisibleWindow.Value.WindowIsVisible()) {
            theInvisibleWindow.Value = null;
         }
      }

   }

   @Override
   public TAccordView GetAccordView() {
      return this.fTheContent.fTheView;
   }

   @Override
   public void GetContentSubViewFromPoint(Point thePoint, VarParameter<TAccordModel> theSubAccordModel, @ValueTypeParameter VarParameter<Boolean> found) {
      theSubAccordModel.Value = null;
      found.Value = false;
      int iIndex = 0;

      while (iIndex < __Global.GetNumSubModels(this.fTheContent) && !found.Value) {
         ++iIndex;
         theSubAccordModel.Value = __Global.GetAccordSubModel(this.fTheContent, iIndex);
         Rect theRect = __Global.GetViewFrameBounds(theSubAccordModel.Value);
         // The point and the rectangle are passed as copies, following the value semantics used
         // throughout for Point and Rect.
         found.Value = lanroRo.__Global.OTPtInRect(thePoint != null ? (Point) thePoint.clone() : thePoint, theRect != null ? (Rect) theRect.clone() : theRect);
      }

   }

   public int GetWindowVersionNumber() {
      return 3;
   }

   public void DrawGrayRect(Rect grayRect) {
   }

   /**
    * The base window is never a workspace. CanDuplicate, CanClose, DoClose and the title methods
    * all branch on this.
    */
   public boolean IsWorkspace() {
      return false;
   }

   /**
    * thePoint is in global coordinates. It is converted to local coordinates with the window's
    * render and then hit-tested. Returns null when no sub-model of the content contains the point.
    */
   public TAccordHybrid GetSubAccordViewFromPoint(Point globalPoint) {
      Point localPoint = globalPoint != null ? (Point) globalPoint.clone() : globalPoint;
      VarParameter<Point> localPointRef = new VarParameter<>(localPoint);
      this.fWindowRender.SetGlobalPointToLocal(localPointRef);
      localPoint = localPointRef.Value;

      VarParameter<TAccordModel> subModelRef = new VarParameter<>(null);
      VarParameter<Boolean> foundRef = new VarParameter<>(Boolean.valueOf(false));
      this.GetContentSubViewFromPoint(localPoint != null ? (Point) localPoint.clone() : localPoint, subModelRef, foundRef);
      if (foundRef.Value) {
         return (TAccordHybrid) subModelRef.Value;
      } else {
         return null;
      }
   }

   /**
    * If the event point hits no sub-view, the first sub-model of the content receives the event.
    * Returns false only when that too is null, that is, when the content has no sub-models.
    */
   public boolean HandleMouseMovedEventOK(AccordEvent theAccordEvent) {
      boolean handled = false;
      Point clickPt = theAccordEvent.clickPt;
      TAccordHybrid theSubAccordView = this.GetSubAccordViewFromPoint(clickPt != null ? (Point) clickPt.clone() : clickPt);
      if (theSubAccordView == null) {
         theSubAccordView = __Global.GetAccordSubModel(this.fTheContent, 1);
      }

      if (theSubAccordView != null) {
         TRender inRender = theSubAccordView.GetRenderFromView();
         clickPt = theAccordEvent.clickPt;
         Point atLocalPt = clickPt != null ? (Point) clickPt.clone() : clickPt;
         VarParameter<Point> atLocalPtRef = new VarParameter<>(atLocalPt);
         // The click point is converted again, this time into the chosen sub-view's own local
         // coordinates using that sub-view's render rather than the window's.
         inRender.SetGlobalPointToLocal(atLocalPtRef);
         atLocalPt = atLocalPtRef.Value;
         // Save and Restore bracket the sub-view's handler, so any render state it changes is put
         // back afterwards.
         inRender.SaveRenderState();
         handled = theSubAccordView.HandleMouseMovedEventOK(atLocalPt != null ? (Point) atLocalPt.clone() : atLocalPt, theAccordEvent != null ? (AccordEvent) theAccordEvent.clone() : theAccordEvent);
         inRender.RestoreRenderState();
      }

      return handled;
   }

   /**
    * Resets the current zone to the root content. It then reports through docIndex and oldDocFound
    * where the current front document sits there: its 1-based index, or 0 and false if it is not
    * there. Always returns true in this class.
    */
   public boolean SetCurrentDocumentZoneOK(TDocument theDoc, @ValueTypeParameter VarParameter<Integer> docIndex, @ValueTypeParameter VarParameter<Boolean> oldDocFound) {
      this.fCurrentDocumentZone = this.fTheContent;
      oldDocFound.Value = this.DocumentFound(__Global.GetWindowFrontDocument(this), docIndex);
      return true;
   }

   public int NumDocuments() {
      // Counts documents in the current zone only, not in every zone of the window.
      return __Global.GetNumSubModels(this.fCurrentDocumentZone);
   }

   @Override
   public TAccordModel GetDocument(int theIndex) {
      return __Global.GetAccordSubModel(this.fCurrentDocumentZone, theIndex);
   }

   public void SetDocument(int theIndex, TDocument theDoc) {
      __Global.SetAccordSubModel(this.fCurrentDocumentZone, theIndex, theDoc);
   }

   /**
    * Adds theDoc to the window, makes it fTheDocument, invalidates the affected area and updates
    * the need-to-save flag. The returned value is the zone-setting result, which is true on both
    * paths shown here.
    */
   public boolean AddNewDocumentOK(TDocument theDoc) {
      boolean invalCurrentZoneOnly;
      int docIndex = 0;
      TAccordHybrid oldDocumentZone = this.fCurrentDocumentZone;
      boolean isOK = true;
      boolean oldDocFound = true;
      // The document goes into the window's own content unless the program has a drag destination
      // zone or a forced zone set. Even then, documents of type 0 or 54, and any document added to
      // a floating window, ignore those zones.
      boolean needSetDocZone = __Global.gTheProtoProgram.fDragDestZone == null && __Global.gTheProtoProgram.fForceDocsInZone == null;
      if (!needSetDocZone) {
         needSetDocZone = theDoc.DocumentType() == 0 || theDoc.DocumentType() == 54 || this.fIsFloating;
      }

      if (needSetDocZone) {
         // The front document's index is looked up so that the new document can be inserted right
         // after it.
         VarParameter<Integer> docIndexRef = new VarParameter<>(Integer.valueOf(docIndex));
         VarParameter<Boolean> docFoundRef = new VarParameter<>(Boolean.valueOf(oldDocFound));
         isOK = this.SetCurrentDocumentZoneOK(theDoc, docIndexRef, docFoundRef);
         docIndex = docIndexRef.Value;
         oldDocFound = docFoundRef.Value;
      } else {
         // Put the document into the drop zone or the forced zone
         this.fLastZone = this.fCurrentDocumentZone;
         this.fCurrentDocumentZone = __Global.gTheProtoProgram.fDragDestZone;
         if (this.fCurrentDocumentZone == null) {
            this.fCurrentDocumentZone = __Global.gTheProtoProgram.fForceDocsInZone;
         }

         // fDragDestDocNum is a 1-based position, stored minus one because the insert below uses
         // docIndex + 1. For example, drop position 3 gives docIndex 2 and an insert at 3.
         // oldDocFound stays true on this path, so the insert is always used.
         docIndex = __Global.gTheProtoProgram.fDragDestDocNum - 1;
      }

      if (isOK) {
         // The previous front document is deactivated before the new one replaces it. In the same
         // zone, its controls are hidden first, unless a workspace is being duplicated. When the
         // zone changed, the whole old zone's view is deactivated instead.
         if (__Global.GetWindowFrontDocument(this) != null) {
            if (oldDocumentZone == this.fCurrentDocumentZone) {
               if (!__Global.gTheProtoProgram.fNowDuplicatingWorkspace) {
                  __Global.GetWindowFrontDocument(this).ShowHideAllControls(false);
               }

               __Global.GetWindowFrontDocument(this).DeactivateView();
            } else {
               oldDocumentZone.DeactivateView();
            }
         }

         this.fTheDocument = theDoc;
         // If the front document was at index 2, the new one is inserted at 3. If the front
         // document was not found, the new one is appended at the end.
         if (oldDocFound) {
            this.fCurrentDocumentZone.AddSubAccordModelAtIndex(docIndex + 1, theDoc);
         } else {
            __Global.AddAccordSubModel(this.fCurrentDocumentZone, theDoc);
         }

         __Global.UpdateAccordModelSubModelsClassInfo(this.fCurrentDocumentZone);
         // Without a drag or forced zone, the sub-views are resized. Then only the current zone is
         // invalidated if the zone did not change; if it did, every other zone and then the whole
         // content rect are invalidated. With a drag or forced zone the whole content rect is
         // invalidated and no resize happens.
         invalCurrentZoneOnly = __Global.gTheProtoProgram.fDragDestZone == null && __Global.gTheProtoProgram.fForceDocsInZone == null;
         if (invalCurrentZoneOnly) {
            __Global.ResizeSubViewsAfterSizeUpdate(this, false);
            invalCurrentZoneOnly = oldDocumentZone == this.fCurrentDocumentZone;
            if (!invalCurrentZoneOnly) {
               int zoneCount = __Global.GetNumSubModels(this.fTheContent);
               for (int theZoneIndex = 1; theZoneIndex <= zoneCount; ++theZoneIndex) {
                  TAccordHybrid theZone = __Global.GetAccordSubModel(this.fTheContent, theZoneIndex);
                  if (theZone != this.fCurrentDocumentZone) {
                     Rect rect = __Global.GetViewFrameBounds(theZone);
                     lanroRo.__Global.InvalidateAccordWindowRect(this, rect != null ? (Rect) rect.clone() : rect);
                  }
               }
            }
         }

         if (invalCurrentZoneOnly) {
            Rect rect = __Global.GetViewFrameBounds(this.fCurrentDocumentZone);
            lanroRo.__Global.InvalidateAccordWindowRect(this, rect != null ? (Rect) rect.clone() : rect);
         } else {
            Rect rect = this.GetWindowContentRect();
            lanroRo.__Global.InvalidateAccordWindowRect(this, rect != null ? (Rect) rect.clone() : rect);
         }

         // A window holding one document in one zone does not need saving. A second document in
         // the current zone, or a second sub-model in the content, makes it true.
         boolean doSave = this.NumDocuments() > 1 || __Global.GetNumSubModels(this.fTheContent) > 1;
         __Global.SetWindowNeedToSave(this, doSave);
      }

      return isOK;
   }

   @Override
   public void SelectNewDocument(TAccordModel whichDoc, boolean activateNewDocument, boolean showNewDocumentControls) {
   }

   /**
    * Linear search over the current zone using 1-based indices. On success iIndex holds the
    * document's position; otherwise it is reset to 0, which is also the result for an empty zone.
    */
   public boolean DocumentFound(TDocument theDocument, @ValueTypeParameter VarParameter<Integer> iIndex) {
      boolean found = false;
      iIndex.Value = 0;

      while (iIndex.Value < this.NumDocuments() && !found) {
         iIndex.Value = iIndex.Value + 1;
         found = __Global.GetWindowFrontZoneDocument(this, iIndex.Value) == theDocument;
      }

      if (!found) {
         iIndex.Value = 0;
      }

      return found;
   }

   /**
    * Returns the first document in the current zone, other than exceptDoc, whose fAccordModelTitle
    * equals theTitle according to the Elements string equality operator. Returns null if there is
    * none.
    */
   public TDocument FindDocumentByName(String theTitle, TDocument exceptDoc) {
      TDocument theDoc = null;
      int docIndex = 0;
      boolean found = false;

      while (docIndex < this.NumDocuments() && !found) {
         ++docIndex;
         theDoc = __Global.GetWindowFrontZoneDocument(this, docIndex);
         // Skipping exceptDoc lets a document being renamed not collide with its own current
         // title.
         found = theDoc != exceptDoc;
         if (found) {
            found = Remobjects.Elements.System.__Global.op_Equality(theTitle, theDoc.fAccordModelTitle);
         }
      }

      if (found) {
         return theDoc;
      } else {
         return null;
      }
   }

   public void SetWindowTitle(String theTitle, TDocument inDocument) {
      // The workspace flag is passed so the platform layer can set the title the way this kind of
      // window needs.
      lanroRo.__Global.SetAccordWindowTitle(this, theTitle, this.IsWorkspace());
   }

   public boolean CanShow() {
      // A window without a front document cannot be shown; otherwise the front document decides.
      if (__Global.GetWindowFrontDocument(this) == null) {
         return false;
      } else {
         return __Global.GetWindowFrontDocument(this).CanShow();
      }
   }

   public void SelectThisWindow() {
   }

   public void ShowThisWindow() {
   }

   /**
    * A floating window first looks for the next visible floating window and falls back to the
    * document windows. A document window looks only among document windows. The chosen window is
    * selected before this one is torn down.
    */
   public void RestoreFrontDocumentAndFree(TDocument fromDoc) {
      TWindow nextWindow;
      if (this.fIsFloating) {
         nextWindow = __Global.gTheProtoProgram.fFloatingWindowList.FindNextVisWindow();
      } else {
         nextWindow = null;
      }

      if (nextWindow == null) {
         nextWindow = __Global.gTheProtoProgram.fWindowList.FindNextVisWindow();
      }

      if (nextWindow != null) {
         nextWindow.SelectThisWindow();
      }

      if (fromDoc != null) {
         // fromDoc is taken out of the content and freed here, before Free runs, so Free's own
         // loop over documents does not reach it again.
         __Global.RemoveAccordSubModel(this.fTheContent, fromDoc);
         fromDoc.Free();
      }

      this.fTheDocument = null;
      // Marking the window first keeps Free from reselecting it and keeps DoActInact from
      // forwarding activation during teardown.
      this.fIsBeingFreed = true;
      this.Free();
   }

   public boolean WindowIsVisible() {
      return lanroRo.__Global.IsAccordWindowVisible(this);
   }

   /**
    * Compares against the head of the list that matches this window's kind, floating or document.
    */
   public boolean IsFrontWindow() {
      TWindow firstWindow;
      if (this.fIsFloating) {
         firstWindow = __Global.gTheProtoProgram.fFloatingWindowList.GetFirstWindow();
      } else {
         firstWindow = __Global.gTheProtoProgram.fWindowList.GetFirstWindow();
      }

      return this == firstWindow;
   }

   /**
    * Returns the content area in local coordinates. For a composited window the content bounds are
    * moved to a 0,0 origin, and a size under 100 in either direction triggers the minimum-size
    * checks. Otherwise the window render's rect is returned as is.
    */
   public Rect GetWindowContentRect() {
      Rect rect = new Rect();
      if (lanroRo.__Global.IsAccordWindowComposited(this)) {
         VarParameter<Rect> rectRef = new VarParameter<>(rect);
         lanroRo.__Global.OTGetWindowContentBounds(this, rectRef);
         rect = rectRef.Value;
         // Move the bounds to local coordinates
         rectRef = new VarParameter<>(rect);
         // Offsetting by the negated left and top moves the origin to 0,0. For example, bounds
         // 200,50 to 350,140 become 0,0 to 150,90.
         lanroRo.__Global.OTOffsetRect(rectRef, (short) -rect.getLeft(), (short) -rect.getTop());
         rect = rectRef.Value;
         // The threshold of 100 only decides whether to check; the limits come from
         // GetMinWindowGrowSize. Continuing the example with no front document, a bottom of 90 is
         // under 100, so the right edge 150 is raised to 160 and the bottom 90 to 130.
         if (rect.getRight() < 100 || rect.getBottom() < 100) {
            short minSize = this.GetMinWindowGrowSize(false, false);
            if (rect.getRight() < minSize) {
               rect.setRight(minSize);
            }

            minSize = this.GetMinWindowGrowSize(true, false);
            if (rect.getBottom() < minSize) {
               rect.setBottom(minSize);
            }
         }

         return rect;
      } else {
         return this.GetWindowRender().GetRenderRect();
      }
   }

   /**
    * Outputs the content rect converted from local to global coordinates through the window
    * render. Snapping and zoom placement use it.
    */
   public void GetDocPortRect(@ValueTypeParameter VarParameter<Rect> pRect) {
      Rect rect = this.GetWindowContentRect();
      pRect.Value = rect != null ? (Rect) rect.clone() : rect;
      TRender render = this.GetWindowRender();
      VarParameter<Rect> pRectRef = new VarParameter<>(pRect.Value);
      render.SetLocalRectToGlobal(pRectRef);
      pRect.Value = pRectRef.Value;
   }

   /**
    * The content frame becomes 0,0 to width,height, and every sub-view's bounds are then derived
    * from that frame.
    */
   public void SizeTheSubViews(short width, short height, boolean fixZoneFraction) {
      Rect contentRect = new Rect();
      VarParameter<Rect> contentRectRef = new VarParameter<>(contentRect);
      lanroRo.__Global.OTSetRect(contentRectRef, (short) 0, (short) 0, width, height);
      contentRect = contentRectRef.Value;
      __Global.SetViewFrameBounds(this.fTheContent, contentRect != null ? (Rect) contentRect.clone() : contentRect);
      this.fTheContent.SetAllSubViewBounds(contentRect != null ? (Rect) contentRect.clone() : contentRect);
   }

   /**
    * Sizes the window to pRect's width and height, then moves it to pRect's top-left. The top-left
    * is adjusted first when the window's top strip lies on neither screen. Both screen rects are
    * inset by 32 with OTInsetRect before the test.
    */
   public void SetWindowSizing(Rect pRect) {
      Rect mainScreen = new Rect();
      Rect secondScreen = new Rect();
      Rect ignore = new Rect();
      boolean hasSecondScreen = false;
      VarParameter<Rect> mainScreenRef = new VarParameter<>(mainScreen);
      VarParameter<Rect> secondScreenRef = new VarParameter<>(secondScreen);
      VarParameter<Boolean> hasSecondScreenRef = new VarParameter<>(Boolean.valueOf(hasSecondScreen));
      __Global.gTheProtoProgram.GetBasicScreenSize(mainScreenRef, secondScreenRef, hasSecondScreenRef);
      mainScreen = mainScreenRef.Value;
      secondScreen = secondScreenRef.Value;
      hasSecondScreen = hasSecondScreenRef.Value;
      mainScreenRef = new VarParameter<>(mainScreen);
      lanroRo.__Global.OTInsetRect(mainScreenRef, (short) 32, (short) 32);
      mainScreen = mainScreenRef.Value;
      if (hasSecondScreen) {
         secondScreenRef = new VarParameter<>(secondScreen);
         lanroRo.__Global.OTInsetRect(secondScreenRef, (short) 32, (short) 32);
         secondScreen = secondScreenRef.Value;
      }

      __Global.SizeTheWindow(this, (short) (pRect.getRight() - pRect.getLeft()), (short) (pRect.getBottom() - pRect.getTop()), false, false);
      // Only the strip at the top of the window has to be on a screen
      Rect testPRect = pRect != null ? (Rect) pRect.clone() : pRect;
      // The test rect keeps pRect's left, right and top but is cut to a 32-pixel-high strip below
      // its top edge.
      testPRect.setBottom(testPRect.getTop() + 32);
      VarParameter<Rect> ignoreRef = new VarParameter<>(ignore);
      boolean doMoveWindow = !lanroRo.__Global.OTSectRect(mainScreen != null ? (Rect) mainScreen.clone() : mainScreen, testPRect != null ? (Rect) testPRect.clone() : testPRect, ignoreRef);
      ignore = ignoreRef.Value;
      if (doMoveWindow && hasSecondScreen) {
         ignoreRef = new VarParameter<>(ignore);
         doMoveWindow = !lanroRo.__Global.OTSectRect(secondScreen != null ? (Rect) secondScreen.clone() : secondScreen, testPRect != null ? (Rect) testPRect.clone() : testPRect, ignoreRef);
      }

      // Only the left and top of pRect change here; its right and bottom are left as they were.
      // The top is kept between 32 and the inset main screen's bottom minus 32.
      if (doMoveWindow) {
         if (pRect.getRight() < 32) {
            // A window lying off to the left is moved so that its right edge sits at 32. For
            // example, width 400 with right 10 gives left -368.
            pRect.setLeft(32 - (pRect.getRight() - pRect.getLeft()));
         }

         // If the inset main screen's right edge is 1408, a left edge of 1500 becomes 1376.
         if (pRect.getLeft() > mainScreen.getRight() - 32) {
            pRect.setLeft(mainScreen.getRight() - 32);
         }

         if (pRect.getTop() < 32) {
            pRect.setTop(32);
         }

         if (pRect.getTop() > mainScreen.getBottom() - 32) {
            pRect.setTop(mainScreen.getBottom() - 32);
         }
      }

      lanroRo.__Global.MoveAccordWindow(this, (short) pRect.getLeft(), (short) pRect.getTop(), false);
      // The program's resize flag is cleared after every placement.
      __Global.gTheProtoProgram.fDoWindowResizeOK = false;
   }

   /**
    * A workspace can always be duplicated. Otherwise the front document decides, and a window
    * without one cannot.
    */
   public boolean CanDuplicate() {
      boolean isOK;
      isOK = false;
      if (this.IsWorkspace()) {
         isOK = true;
      } else if (__Global.GetWindowFrontDocument(this) != null) {
         isOK = __Global.GetWindowFrontDocument(this).CanDuplicate();
      }

      return isOK;
   }

   /**
    * Only a workspace can duplicate a tab, and then only if its front document allows duplication.
    */
   public boolean CanDuplicateTab() {
      boolean isOK;
      isOK = false;
      if (this.IsWorkspace()) {
         if (__Global.GetWindowFrontDocument(this) != null) {
            isOK = __Global.GetWindowFrontDocument(this).CanDuplicate();
         }
      }

      return isOK;
   }

   public void DoDuplicate() {
      if (__Global.GetWindowFrontDocument(this) != null) {
         __Global.GetWindowFrontDocument(this).DoDuplicate();
      }

   }

   public void DoDuplicateTab() {
   }

   /**
    * A workspace can always close. A window without a front document returns false; otherwise the
    * front document decides.
    */
   public boolean CanClose() {
      boolean isOK;
      isOK = false;
      if (this.IsWorkspace()) {
         isOK = true;
      } else if (__Global.GetWindowFrontDocument(this) == null) {
         isOK = false;
      } else {
         isOK = __Global.GetWindowFrontDocument(this).CanClose();
      }

      return isOK;
   }

   /**
    * wasSheet is read before the sheet close call, and menus are refreshed only for a sheet.
    * Workspaces and windows without a front document are queued in fWindowsToFree rather than
    * freed at once. The same goes for ordinary documents, except those with fForceImmediateClose
    * and those in floating windows when gForceIntoCloseList is off.
    */
   public void DoClose() {
      short docType;
      boolean wasSheet;
      boolean putInCloseList;
      wasSheet = lanroRo.__Global.AccordWindowIsAlertSheet(this);
      lanroRo.__Global.DoAccordWindowSheetClose(this, this.IsWorkspace());
      if (wasSheet) {
         __Global.gTheProtoProgram.AdjustMenus();
      }

      putInCloseList = true;
      if (!this.IsWorkspace()) {
         if (__Global.GetWindowFrontDocument(this) != null) {
            docType = __Global.GetWindowFrontDocument(this).DocumentType();
            // Front documents of type 3 or 4 are never queued; their window is freed immediately.
            if (docType != 3 && docType != 4) {
               if (__Global.GetWindowFrontDocument(this).fForceImmediateClose) {
                  putInCloseList = false;
               } else if (this.fIsFloating && !p001Global.__Global.gForceIntoCloseList) {
                  putInCloseList = false;
               }
            } else {
               putInCloseList = false;
            }
         }
      }

      if (putInCloseList) {
         __Global.gTheProtoProgram.fWindowsToFree.AddNewWindow(this);
      } else {
         this.fIsBeingFreed = true;
         this.Free();
      }

      // The global force flag applies to a single close and is cleared after every call, whichever
      // path was taken.
      p001Global.__Global.gForceIntoCloseList = false;
   }

   public void DoCloseTab(TDocument theDocument, boolean doShowWarning, boolean doOtherTabs) {
      // A tab close closes the whole window in this class; the arguments are not consulted.
      this.DoClose();
   }

   public boolean DoCloseOK() {
      boolean closeOK;
      // A window without a front document may always close.
      if (__Global.GetWindowFrontDocument(this) == null) {
         closeOK = true;
      } else {
         closeOK = __Global.GetWindowFrontDocument(this).DoCloseOK();
      }

      return closeOK;
   }

   /**
    * Asks for a save warning only when the front document supports Save As, the window is marked
    * as needing a save, and the program's ShowSaveWarning setting is on.
    */
   public boolean DoCheckBeforeClose() {
      boolean doWarn;
      doWarn = false;
      if (this.CanSaveAs()) {
         doWarn = __Global.GetWindowNeedToSave(this);
         if (doWarn) {
            doWarn = __Global.gTheProtoProgram.ShowSaveWarning();
         }
      }

      return doWarn;
   }

   public boolean CanSave() {
      if (__Global.GetWindowFrontDocument(this) == null) {
         return false;
      } else {
         return __Global.GetWindowFrontDocument(this).CanSave();
      }
   }

   public boolean CanSaveAs() {
      if (__Global.GetWindowFrontDocument(this) == null) {
         return false;
      } else {
         return __Global.GetWindowFrontDocument(this).CanSaveAs();
      }
   }

   public boolean DoSaveOK(boolean frontTabOnly) {
      return false;
   }

   public void DoPrint(boolean selectionOnly) {
      if (__Global.GetWindowFrontDocument(this) != null) {
         __Global.GetWindowFrontDocument(this).DoPrint(selectionOnly);
      }

   }

   /**
    * Fills zoomRect.Value in global coordinates, so that object must already exist. The main
    * screen is the default. With two screens, the window's global rect is intersected with each,
    * and the screen with the larger overlap is used.
    */
   public void GetIdealZoomSize(@ValueTypeParameter VarParameter<Rect> zoomRect) {
      Rect globalRect = new Rect();
      Rect mainScreen = new Rect();
      Rect secondScreen = new Rect();
      Rect mainIntersect = new Rect();
      Rect secondIntersect = new Rect();
      boolean hasSecondScreen = false;
      VarParameter<Short> screenTopRef = new VarParameter<>(Short.valueOf((short) 0));
      VarParameter<Short> screenLeftRef = new VarParameter<>(Short.valueOf((short) 0));
      VarParameter<Short> screenHeightRef = new VarParameter<>(Short.valueOf((short) 0));
      VarParameter<Short> screenWidthRef = new VarParameter<>(Short.valueOf((short) 0));
      __Global.gTheProtoProgram.GetScreenSize(screenTopRef, screenLeftRef, screenHeightRef, screenWidthRef, false);
      short screenTop = screenTopRef.Value;
      short screenLeft = screenLeftRef.Value;
      short screenHeight = screenHeightRef.Value;
      short screenWidth = screenWidthRef.Value;
      short originalscreenTop = screenTop;
      VarParameter<Rect> mainScreenRef = new VarParameter<>(mainScreen);
      VarParameter<Rect> secondScreenRef = new VarParameter<>(secondScreen);
      VarParameter<Boolean> hasSecondScreenRef = new VarParameter<>(Boolean.valueOf(hasSecondScreen));
      __Global.gTheProtoProgram.GetBasicScreenSize(mainScreenRef, secondScreenRef, hasSecondScreenRef);
      mainScreen = mainScreenRef.Value;
      secondScreen = secondScreenRef.Value;
      hasSecondScreen = hasSecondScreenRef.Value;
      if (hasSecondScreen) {
         VarParameter<Rect> globalRectRef = new VarParameter<>(globalRect);
         this.GetDocPortRect(globalRectRef);
         globalRect = globalRectRef.Value;
         VarParameter<Rect> mainIntersectRef = new VarParameter<>(mainIntersect);
         lanroRo.__Global.OTSetRect(mainIntersectRef, (short) 0, (short) 0, (short) 0, (short) 0);
         mainIntersect = mainIntersectRef.Value;
         VarParameter<Rect> secondIntersectRef = new VarParameter<>(secondIntersect);
         lanroRo.__Global.OTSetRect(secondIntersectRef, (short) 0, (short) 0, (short) 0, (short) 0);
         secondIntersect = secondIntersectRef.Value;
         secondIntersectRef = new VarParameter<>(secondIntersect);
         boolean onSecondScreen = lanroRo.__Global.OTSectRect(globalRect != null ? (Rect) globalRect.clone() : globalRect, secondScreen != null ? (Rect) secondScreen.clone() : secondScreen, secondIntersectRef);
         secondIntersect = secondIntersectRef.Value;
         if (onSecondScreen) {
            // The main-screen overlap is measured only when the window also overlaps the second
            // screen; otherwise mainIntersect keeps its zeroed value.
            mainIntersectRef = new VarParameter<>(mainIntersect);
            lanroRo.__Global.OTSectRect(globalRect != null ? (Rect) globalRect.clone() : globalRect, mainScreen != null ? (Rect) mainScreen.clone() : mainScreen, mainIntersectRef);
            mainIntersect = mainIntersectRef.Value;
         }

         // The factor 0.1 scales both areas equally, so it does not change which one is larger.
         // For an 800 by 600 window with 200 pixels across on the main screen and 600 on the
         // second, area1 is 12000 and area2 is 36000, so the second screen is chosen. Ties go to
         // the main screen.
         double area1 = (mainIntersect.getRight() - mainIntersect.getLeft()) * 0.1 * (mainIntersect.getBottom() - mainIntersect.getTop());
         double area2 = (secondIntersect.getRight() - secondIntersect.getLeft()) * 0.1 * (secondIntersect.getBottom() - secondIntersect.getTop());
         // Zoom on the screen that holds the larger part of the window
         if (!(area2 <= area1)) {
            screenTop = (short) secondScreen.getTop();
            screenLeft = (short) secondScreen.getLeft();
            screenHeight = (short) (secondScreen.getBottom() - secondScreen.getTop());
            screenWidth = (short) (secondScreen.getRight() - secondScreen.getLeft());
         }
      }

      // Net result is left = screenLeft + 1, right = screenLeft + screenWidth, top = screenTop + 5
      // and bottom = screenTop + screenHeight. A screen at 0,0 sized 1440 by 900 gives 1,5 to
      // 1440,900.
      zoomRect.Value.setLeft(screenLeft + 1);
      zoomRect.Value.setRight(zoomRect.Value.getLeft() + screenWidth - 1);
      zoomRect.Value.setTop(screenTop + 5);
      zoomRect.Value.setBottom(zoomRect.Value.getTop() + screenHeight - 5);
      if (__Global.GetWindowFrontDocument(this) != null) {
         // For a front document of type 70, the zoom keeps left at 0 and right at the current
         // content width, so only the height follows the screen. With two screens its top goes
         // back to the default screen's top even when the second screen was chosen.
         if (__Global.GetWindowFrontDocument(this).DocumentType() == 70) {
            if (hasSecondScreen) {
               zoomRect.Value.setTop(originalscreenTop + 5);
            }

            zoomRect.Value.setLeft(0);
            zoomRect.Value.setRight(this.GetWindowContentRect().getRight());
         }
      }

   }

   /**
    * Applies only to floating windows. It walks the document windows in list order and snaps to
    * the first one that has an edge within 10 pixels of theGap from one of this window's edges.
    * Both rects include the title bar.
    */
   public void SnapPositionOfDraggedWindow(short theGap) {
      Rect pRect = new Rect();
      Rect testRect = new Rect();
      if (this.fIsFloating) {
         VarParameter<Rect> testRectRef = new VarParameter<>(testRect);
         this.GetDocPortRect(testRectRef);
         testRect = testRectRef.Value;
         VarParameter<Rect> pRectRef = new VarParameter<>(pRect);
         lanroRo.__Global.OTGetWindowBoundsWithTitleBar(this, pRectRef);
         pRect = pRectRef.Value;
         // These offsets are how far the content port sits from the frame's top-left. They are
         // added back at the end because the move is given in content position.
         short titleBarAddH = (short) (testRect.getLeft() - pRect.getLeft());
         short titleBarAddV = (short) (testRect.getTop() - pRect.getTop());
         int iIndex = 0;
         boolean found = false;
         TWindowList myWindowList = __Global.gTheProtoProgram.fWindowList;

         // Snap to the first document window whose edge is near enough
         while (iIndex < myWindowList.fTheWindows.size() && !found) {
            ++iIndex;
            testRectRef = new VarParameter<>(testRect);
            myWindowList.fTheWindows.get(iIndex - 1).GetDocPortRect(testRectRef);
            testRect = testRectRef.Value;
            testRectRef = new VarParameter<>(testRect);
            lanroRo.__Global.OTGetWindowBoundsWithTitleBar(myWindowList.fTheWindows.get(iIndex - 1), testRectRef);
            testRect = testRectRef.Value;
            // For example, with a gap of 4, another window's right edge at 500 and this window's
            // left at 508: the test gives ABS(508 - 500 - 4) = 4, under 10, so this left edge
            // snaps to 504.
            boolean leftFound = zenroVio.__Global.ABS(pRect.getLeft() - testRect.getRight() - theGap) < 10;
            boolean rightFound = zenroVio.__Global.ABS(pRect.getRight() - testRect.getLeft() + theGap) < 10;
            boolean bottomFound = zenroVio.__Global.ABS(pRect.getTop() - testRect.getBottom() - theGap) < 10;
            // The top test compares this window's bottom with the other's top without the gap
            // term, unlike the other three tests.
            boolean topFound = zenroVio.__Global.ABS(pRect.getBottom() - testRect.getTop()) < 10;
            found = leftFound || rightFound || bottomFound || topFound;
            if (found) {
               // The snapped position starts from the current frame top-left. Only the coordinate
               // whose edge matched is replaced, horizontally and vertically on their own, and the
               // loop ends after the first window that matches.
               Point toPt = lanroRo.__Global.RectTopLeft(pRect != null ? (Rect) pRect.clone() : pRect);
               if (toPt != null) {
                  toPt = (Point) toPt.clone();
               }

               if (leftFound) {
                  toPt.h = testRect.getRight() + theGap;
               } else if (rightFound) {
                  toPt.h = testRect.getLeft() - theGap - (pRect.getRight() - pRect.getLeft());
               }

               if (bottomFound) {
                  toPt.v = testRect.getBottom() + theGap;
               } else if (topFound) {
                  toPt.v = testRect.getTop() - theGap - (pRect.getBottom() - pRect.getTop());
               }

               lanroRo.__Global.MoveAccordWindow(this, (short) (toPt.h + titleBarAddH), (short) (toPt.v + titleBarAddV), false);
            }
         }
      }

   }

   public void FixDocumentBeforeGrow() {
      if (__Global.GetWindowFrontDocument(this) != null) {
         __Global.GetWindowFrontDocument(this).FixDocumentBeforeGrow();
      }

   }

   /**
    * With no front document the minimum is 160 wide and 130 tall; otherwise the front document
    * supplies the value.
    */
   public short GetMinWindowGrowSize(boolean yDirection, boolean fixSpecial) {
      short minSize;
      if (__Global.GetWindowFrontDocument(this) == null) {
         if (yDirection) {
            minSize = 130;
         } else {
            minSize = 160;
         }
      } else {
         minSize = __Global.GetWindowFrontDocument(this).GetMinGrowSize(yDirection);
      }

      return minSize;
   }

   public void DoResizeAfterGrow() {
      if (__Global.GetWindowFrontDocument(this) != null) {
         __Global.GetWindowFrontDocument(this).DoResizeAfterGrow();
      }

   }

   /**
    * Tabs wrap around the current zone. With 4 documents, going back from 1 gives 4 and going
    * forward from 4 gives 1. isFirst wins over isLast, which wins over isReverse. Nothing happens
    * if the front document is not in the current zone.
    */
   public void AdvanceToNextTab(boolean isReverse, boolean isFirst, boolean isLast) {
      boolean fFound;
      TDocument frontDoc = __Global.GetWindowFrontDocument(this);
      VarParameter<Integer> iIndexRef = new VarParameter<>(Integer.valueOf(0));
      fFound = this.DocumentFound(frontDoc, iIndexRef);
      int iIndex = iIndexRef.Value;
      if (fFound) {
         if (isFirst) {
            iIndex = 1;
         } else if (isLast) {
            iIndex = this.NumDocuments();
         } else if (isReverse) {
            if (iIndex <= 1) {
               iIndex = this.NumDocuments();
            } else {
               iIndex = iIndex - 1;
            }
         } else if (iIndex >= this.NumDocuments()) {
            iIndex = 1;
         } else {
            iIndex = iIndex + 1;
         }

         __Global.SelectNewDocumentInWindow(this, __Global.GetWindowFrontZoneDocument(this, iIndex));
      }

   }

   /**
    * Forwarded only when a front document exists and reports that it has panes.
    */
   public void AdvanceToNextPane(boolean advanceFocus, boolean activatePane) {
      if (__Global.GetWindowFrontDocument(this) != null) {
         if (__Global.GetWindowFrontDocument(this).HasPanes()) {
            __Global.GetWindowFrontDocument(this).AdvanceToNextPane(advanceFocus, activatePane);
         }
      }

   }

   /**
    * A window without a front document reports a tile width of 1.
    */
   public short TileWidth() {
      if (__Global.GetWindowFrontDocument(this) == null) {
         return 1;
      } else {
         return __Global.GetWindowFrontDocument(this).TileWidth();
      }
   }

   public void DoWindowSizing(TDocument fromDoc, short minHeight, short minWidth) {
      __Global.DoWindowFrameSizing(this, fromDoc, minHeight, minWidth, true);
   }

   public boolean DoNonMenuCommandKeyFound(int commandKeyType) {
      return false;
   }

   /**
    * The document gets its own copy of the event, so any changes it makes stay out of the caller's
    * event.
    */
   public void DoContent(AccordEvent accEvent) {
      if (__Global.GetWindowFrontDocument(this) != null) {
         __Global.GetWindowFrontDocument(this).DoContent(accEvent != null ? (AccordEvent) accEvent.clone() : accEvent);
      }

   }

   public void DoTyping(AccordEvent accEvent) {
      if (__Global.GetWindowFrontDocument(this) != null) {
         __Global.GetWindowFrontDocument(this).DoTyping(accEvent != null ? (AccordEvent) accEvent.clone() : accEvent);
      }

   }

   /**
    * Tracking, dragging and click-hold go to GetFrontDocumentForAction rather than to the window's
    * front document. The VarParameter outputs are passed through so the document fills them in.
    */
   public void InitTracking(OTPoint thePoint, AccordEvent accEvent, @ValueTypeParameter VarParameter<Short> trackType, @ValueTypeParameter VarParameter<Boolean> checkForEqualPt) {
      if (this.GetFrontDocumentForAction() != null) {
         TAccordModel frontModel = this.GetFrontDocumentForAction();
         TDocument frontDoc = frontModel instanceof TDocument ? (TDocument) frontModel : null;
         frontDoc.InitTracking(thePoint != null ? (OTPoint) thePoint.clone() : thePoint, accEvent != null ? (AccordEvent) accEvent.clone() : accEvent, trackType, checkForEqualPt);
      }

   }

   public void DoTracking(short trackType, OTPoint oldPoint, @ValueTypeParameter VarParameter<OTPoint> thePoint, @ValueTypeParameter VarParameter<Boolean> doEscape) {
      if (this.GetFrontDocumentForAction() != null) {
         TAccordModel frontModel = this.GetFrontDocumentForAction();
         TDocument frontDoc = frontModel instanceof TDocument ? (TDocument) frontModel : null;
         frontDoc.DoTracking(trackType, oldPoint != null ? (OTPoint) oldPoint.clone() : oldPoint, thePoint, doEscape);
      }

   }

   public void FinishTracking(OTPoint thePoint, short trackType) {
      if (this.GetFrontDocumentForAction() != null) {
         TAccordModel frontModel = this.GetFrontDocumentForAction();
         TDocument frontDoc = frontModel instanceof TDocument ? (TDocument) frontModel : null;
         frontDoc.FinishTracking(thePoint != null ? (OTPoint) thePoint.clone() : thePoint, trackType);
      }

   }

   /**
    * foundDoc is written only when the result is true and is left untouched otherwise.
    */
   public boolean HasInstantDetailsClickHold(OTPoint thePoint, VarParameter<TDocument> foundDoc) {
      boolean doInstant = false;
      TAccordModel frontModel = this.GetFrontDocumentForAction();
      TDocument frontDoc = frontModel instanceof TDocument ? (TDocument) frontModel : null;
      if (frontDoc != null && frontDoc.HasInstantDetailsClickHold(thePoint != null ? (OTPoint) thePoint.clone() : thePoint)) {
         doInstant = true;
         foundDoc.Value = frontDoc;
      }

      return doInstant;
   }

   public void StartDrag(OTPoint thePoint, AccordEvent accEvent, @ValueTypeParameter VarParameter<Boolean> didDrag) {
      if (this.GetFrontDocumentForAction() != null) {
         TAccordModel frontModel = this.GetFrontDocumentForAction();
         TDocument frontDoc = frontModel instanceof TDocument ? (TDocument) frontModel : null;
         frontDoc.StartDrag(thePoint != null ? (OTPoint) thePoint.clone() : thePoint, accEvent != null ? (AccordEvent) accEvent.clone() : accEvent, didDrag);
      }

   }

   /**
    * A window without a front document erases its empty area through the window render; otherwise
    * the front document draws itself.
    */
   public void DrawContent() {
      Rect theEmptyRect = new Rect();
      if (__Global.GetWindowFrontDocument(this) == null) {
         VarParameter<Rect> emptyRectRef = new VarParameter<>(theEmptyRect);
         this.GetEmptyWindowRect(emptyRectRef);
         theEmptyRect = emptyRectRef.Value;
         this.fWindowRender.DoEraseRect(theEmptyRect != null ? (Rect) theEmptyRect.clone() : theEmptyRect);
      } else {
         __Global.GetWindowFrontDocument(this).DrawView();
      }

   }

   public void DrawContentPseudoControls(boolean isBeforeUpdateWindowControls) {
      if (__Global.GetWindowFrontDocument(this) != null) {
         __Global.GetWindowFrontDocument(this).DrawViewPseudoControls(isBeforeUpdateWindowControls);
      }

   }

   public void DoUpdate() {
   }

   public void DrawAllWindowItems() {
   }

   public void SelectForErrorDisplay(TDocument whichDoc) {
   }

   /**
    * The empty area is the whole content rect, in local coordinates.
    */
   public void GetEmptyWindowRect(@ValueTypeParameter VarParameter<Rect> theEmptyRect) {
      Rect rect = this.GetWindowContentRect();
      theEmptyRect.Value = rect != null ? (Rect) rect.clone() : rect;
   }

   public void DoActInact(boolean becomingActive) {
      // Activation changes are ignored while the window is being freed, so a closing window's
      // document is not activated or deactivated.
      if (!this.fIsBeingFreed) {
         if (__Global.GetWindowFrontDocument(this) != null) {
            __Global.GetWindowFrontDocument(this).DoActInact(becomingActive);
         }
      }

   }

   public void CenterWindow(boolean vertCenter, boolean horCenter, boolean doOffset, boolean doResize, boolean isModal, boolean sizeContentFrame) {
      __Global.CenterWindowFrame(this, vertCenter, horCenter, doOffset, doResize, isModal, sizeContentFrame);
   }

   /**
    * Decides whether testDoc can be linked to exceptDoc for the given menuItem. Both must be
    * non-null and different. Type 7 matches only type 7. Types 6 and 17 depend on menu items 9, 10
    * and 14, and any other item gives false. Type 15 accepts types 6, 2, 1, 5 and 8 whatever the
    * item. Every other type accepts type 1, plus extra types for items 9, 10 and 12.
    */
   public boolean LinkDocFound(TDocument testDoc, TDocument exceptDoc, boolean isRefTool, short menuItem) {
      boolean docFound = false;
      if (testDoc != null && exceptDoc != null && testDoc != exceptDoc) {
         short exceptDocType = exceptDoc.DocumentType();
         if (exceptDocType == 7) {
            docFound = testDoc.DocumentType() == 7;
         } else if (exceptDocType == 6 || exceptDocType == 17) {
            if (menuItem == 9) {
               docFound = testDoc.DocumentType() == 6 || testDoc.DocumentType() == 17;
               if (!docFound) {
                  docFound = testDoc.DocumentType() == 1;
               }
            } else if (menuItem == 10) {
               // For menu item 10 a type 6 or 17 document links only from the reference tool. For
               // example, isRefTool false gives false for every candidate.
               docFound = isRefTool;
               if (docFound) {
                  docFound = testDoc.DocumentType() == 1 || testDoc.DocumentType() == 5 || testDoc.DocumentType() == 8;
               }
            } else if (menuItem == 14) {
               docFound = testDoc.DocumentType() == 6 || testDoc.DocumentType() == 17;
               if (isRefTool && !docFound) {
                  docFound = testDoc.DocumentType() == 1;
               }
            }
         } else if (exceptDocType == 15) {
            docFound = testDoc.DocumentType() == 6 || testDoc.DocumentType() == 2;
            if (!docFound) {
               docFound = testDoc.DocumentType() == 1 || testDoc.DocumentType() == 5 || testDoc.DocumentType() == 8;
            }
         } else {
            docFound = testDoc.DocumentType() == 1;
            if (!docFound) {
               if (menuItem == 9) {
                  docFound = testDoc.DocumentType() == 2;
               } else if (menuItem == 10 || menuItem == 12) {
                  docFound = testDoc.DocumentType() == 5 || testDoc.DocumentType() == 8;
               }
            }

            // Menu item 11 can match only type 1 here, and then only when the candidate's search
            // window is in word mode.
            if (docFound && menuItem == 11) {
               docFound = testDoc.SearchWindowModeIsWords();
            }
         }
      }

      return docFound;
   }

   /**
    * Takes the base title from the window when exceptDoc is null and from exceptDoc otherwise. It
    * then searches one of three scopes for a clash: the documents of onlyInThisWindow, window
    * names, or the first document by that name across all windows. On each clash it raises a
    * trailing number or appends one, until no clash remains.
    */
   public void FixUniqueWindowName(TDocument exceptDoc, boolean windowOnly, TWindow onlyInThisWindow) {
      short numLen = 0;
      int theNumber = 0;
      String sNum = null;
      String theTitle = null;
      Object testDoc;
      if (exceptDoc == null) {
         VarParameter<String> windowTitleRef = new VarParameter<>(theTitle);
         lanroRo.__Global.GetAccordWindowTitle(this, this.IsWorkspace(), windowTitleRef);
         theTitle = windowTitleRef.Value;
      } else {
         theTitle = exceptDoc.fAccordModelTitle;
      }

      VarParameter<String> titleRef = new VarParameter<>(theTitle);
      FixUniqueWindowName$StripLastNumbersInTitle(titleRef);
      theTitle = titleRef.Value;

      // Append or raise a trailing number until the title is unique
      do {
         if (onlyInThisWindow != null) {
            testDoc = onlyInThisWindow.FindDocumentByName(theTitle, exceptDoc);
         } else if (windowOnly) {
            testDoc = __Global.gTheProtoProgram.fWindowList.FindWindowByName(theTitle, this, true);
         } else {
            testDoc = __Global.gTheProtoProgram.fWindowList.FindFirstDocumentByName(theTitle, exceptDoc);
         }

         if (testDoc != null) {
            titleRef = new VarParameter<>(theTitle);
            VarParameter<Integer> numberRef = new VarParameter<>(Integer.valueOf(theNumber));
            VarParameter<Short> numLenRef = new VarParameter<>(Short.valueOf(numLen));
            FixUniqueWindowName$GetNumberFromTitle(titleRef, numberRef, numLenRef);
            theTitle = titleRef.Value;
            theNumber = numberRef.Value;
            numLen = numLenRef.Value;
            // An existing number is raised and replaces the old digits in place. DELETE is
            // 1-based, so numLen characters are removed starting at length - numLen + 1. For
            // example, "Notes 2" becomes "Notes 3". A title without a number gets " 2" appended.
            if (theNumber > 0) {
               ++theNumber;
               VarParameter<String> sNumRef = new VarParameter<>(sNum);
               lanroRo.__Global.OTNumToString(theNumber, sNumRef);
               sNum = sNumRef.Value;
               titleRef = new VarParameter<>(theTitle);
               zenroVio.__Global.DELETE(titleRef, theTitle.length() - numLen + 1, numLen);
               theTitle = titleRef.Value;
            } else {
               sNum = " 2";
            }

            theTitle = zenroVio.__Global.CONCAT(new String[]{theTitle, jalreTor.__Global.StrToUStr(sNum)});
         }
      } while (testDoc != null);

      // The unique title goes to the window itself when there is no front document. Otherwise it
      // goes to the front document when exceptDoc is null, or to exceptDoc.
      if (__Global.GetWindowFrontDocument(this) == null) {
         lanroRo.__Global.SetAccordWindowTitle(this, theTitle, this.IsWorkspace());
      } else if (exceptDoc == null) {
         __Global.GetWindowFrontDocument(this).SetDocumentTitle(theTitle);
      } else {
         exceptDoc.SetDocumentTitle(theTitle);
      }

   }

   /**
    * Removes a final digit only when the character before it is a space. After one removal the
    * title ends in that space, so the loop stops. "Notes 3" becomes "Notes " with the space kept,
    * and "Notes 12" is unchanged. A one-character digit title is removed entirely.
    */
   static void FixUniqueWindowName$StripLastNumbersInTitle(VarParameter<String> theTitle) {
      boolean isDigit = true;

      while (theTitle.Value.length() > 0 && isDigit) {
         char lastChar = theTitle.Value.charAt(theTitle.Value.length() - 1);
         isDigit = lastChar >= '0' && lastChar <= '9';
         if (isDigit && theTitle.Value.length() > 1) {
            isDigit = Remobjects.Elements.System.__Global.op_Equality(Character.toString(theTitle.Value.charAt(theTitle.Value.length() - 1 - 1)), ' ');
         }

         if (isDigit) {
            VarParameter<String> titleRef = new VarParameter<>(theTitle.Value);
            zenroVio.__Global.DELETE(titleRef, theTitle.Value.length(), 1);
            theTitle.Value = titleRef.Value;
         }
      }

   }

   /**
    * Scans backwards for trailing digits. They count as a number only when a space precedes them
    * or they make up the whole title. "Notes 12" gives 12 with numLen 2, "Notes12" gives 0, and
    * "45" gives 45. numLen stays 0 whenever the number is 0.
    */
   static void FixUniqueWindowName$GetNumberFromTitle(VarParameter<String> theTitle, @ValueTypeParameter VarParameter<Integer> theNumber, @ValueTypeParameter VarParameter<Short> numLen) {
      boolean done = false;
      String sNum = "";
      numLen.Value = (short) 0;
      // charIndex is a 1-based cursor that starts one past the last character and is decremented
      // before each read.
      int charIndex = (short) (theTitle.Value.length() + 1);

      // Collect the trailing digits; they only count when a space precedes them
      while (charIndex > 1 && !done) {
         charIndex--;
         char theChar = theTitle.Value.charAt(charIndex - 1);
         if (theChar >= '0' && theChar <= '9') {
            sNum = zenroVio.__Global.CONCAT(new String[]{Character.toString(theChar), sNum});
         } else {
            done = true;
            if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(theChar), ' ')) {
               sNum = "";
            }
         }
      }

      if (Remobjects.Elements.System.__Global.op_Equality(sNum, "")) {
         theNumber.Value = 0;
      } else {
         numLen.Value = (short) sNum.length();
         VarParameter<Integer> numberRef = new VarParameter<>(theNumber.Value);
         lanroRo.__Global.OTStringToNum(sNum, numberRef);
         theNumber.Value = numberRef.Value;
      }

   }

   public boolean HandleRightClickPopupSelectOK(AccordEvent theAccordEvent) {
      return false;
   }

   public void GetContextualHelpID(@ValueTypeParameter VarParameter<Short> helpIndex) {
      // A window without a front document reports help index 0; otherwise the front document
      // supplies it.
      if (__Global.GetWindowFrontDocument(this) == null) {
         helpIndex.Value = (short) 0;
      } else {
         __Global.GetWindowFrontDocument(this).GetContextualHelpID(helpIndex);
      }

   }

   @Override
   public TObject.MetaClass GetMetaClass() {
      return TWindow.MetaClass.Instance;
   }

   /**
    * Singleton metaclass for TWindow. Its new_ builds a window from the same eight arguments as
    * the constructor, so callers that hold only the metaclass can create instances.
    */
   public static class MetaClass extends TAccordWindow.MetaClass {
      public static final TWindow.MetaClass Instance = new TWindow.MetaClass();

      protected MetaClass() {
      }

      @Override
      public Class ActualType() {
         return TWindow.class;
      }

      public Object new_(short resID, TAccordWindow sheetParentWindow, boolean isModal, boolean isFloating, boolean isOverlay, boolean floatingHasGrow, boolean isGrayBackground, boolean forceAllWhiteBkgnd) {
         return new TWindow(resID, sheetParentWindow, isModal, isFloating, isOverlay, floatingHasGrow, isGrayBackground, forceAllWhiteBkgnd);
      }
   }
}
