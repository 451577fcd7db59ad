/*
 * Declares the presenter and view contract for a pane that shows document content, pairing
 * BasePresenter's Start, Stop and Post with BaseView's SetPresenter. The presenter receives raw
 * input as pixel coordinates and scroll amounts, the way TPaneContentGestureListener calls it. It
 * also exposes the document, text selection, search and scroll position. The view exposes only
 * display operations the presenter can request, such as the magnifier, text selectors, progress
 * indicator, invalidation and relayout.
 */
package com.braveria.accordance.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableString;

import java.util.ArrayList;

import zenroVio.OTRect;

import lanroRo.TRender;

import evvoVio.TProtoVersion;

import drateVex.TEntryDoc;

public interface TPaneContentContract {

    /**
     * Implementations receive gesture input from TPaneContentGestureListener, which passes
     * coordinates truncated to whole pixels.
     */
    interface Presenter extends BasePresenter
    {
        TEntryDoc GetDoc();

        void ShowAlert(short messageCode, short param1, short param2, String extraMsg);

        void ShowMagnifier();
        void MoveMagnifier(int touchX, int touchY);
        void HideMagnifier();

        boolean OnTouchUp(int x, int y);
        boolean OnMoveTouch(int x, int y);
        void OnSingleTap(int x, int y);
        void OnTouchDown(int x, int y);
        void OnLongPress(int x, int y);

        void OnScroll(int scrollAmt);
        void OnFlingScroll(int scrollAmt);

        void OnViewResize(OTRect viewRect);

        void DoAddHighlight(short highlightType);
        void DoDeleteHighlight();
        void ProcessArrow(int arrowKeyCode);
        void HandleExternalLink();

        void SetSearchString(String searchString);
        void RunSearch(String searchString);

        SpannableString GetSelectedText();
        ArrayList<Rect> GetTextSelectionRects();
        void KillTextSelection();
        void CopyTextSelection();
        boolean HasActiveTextSelection();

        void SyncTopIndex();

        void SetCanvas(Canvas canvas);
        void InvalidateView();
        void UpdateView();

        TextSelectorModel GetTextSelector(int whichSelector);
        int GetContentType();
        String GetDocName();
        TProtoVersion GetVersion();
        void SetupNewDoc(String docName, int contentType);
        /**
         * Both navigation methods declare UnsupportedOperationException, which is unchecked, so
         * callers get no compile-time reminder to handle it.
         */
        void GoToVerseRef(String verseRefStr) throws UnsupportedOperationException;
        void GoToToolIndex(int indexNumber) throws UnsupportedOperationException;
        void DoScroll(int scrollAmount);

        int GetTopIndex();
        int GetScrollIndex();
        void SetScrollIndex(int indexNumber);
        int GetTotalIndices();

        void ShowInstantDetailsForPoint(int screenX, int screenY);

    }


    /**
     * Receives its Presenter through BaseView's SetPresenter; its methods are display requests
     * with no input callbacks.
     */
    interface View extends BaseView<Presenter>
    {
        void InvalidateView();
        void ReLayout();

        void ShowMagnifierAtLocation(int initialX, int initialY);
        void HideMagnifier();

        void ShowSelectedWordRect(RectF selectedRect);
        void HideSelectedWordRect();

        void ShowTextSelectors();
        void HideTextSelectors();

        void ShowProgressIndicator();
        void HideProgressIndicator();

        void SetRectForRender(TRender render);

        OTRect GetViewRect();
    }
}
