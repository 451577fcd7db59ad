/*
 * Draws one frame's overlays for the pane content view. When the canvas size changes it rebuilds
 * the off-screen backing canvas. It then paints either the text-selection highlights and handles
 * or the selected-word rect, and finally the text magnifier. The caller must fill the four public
 * fields before calling any method. Anything that must outlive the frame is written back into
 * fields of the view. From API 29 the platform Magnifier is used; below that a zoomed round rect
 * is painted from a snapshot bitmap of the view.
 */
package com.braveria.accordance.ui;

import AndroidLogger.AndroidLogger_2;

import Remobjects.Elements.System.VarParameter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.widget.Magnifier;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/** Holds the local state of TPaneContentView.onDraw() and performs its drawing steps.
 */
final class TPaneContentDrawer {

    /**
     * Filled in by the view's onDraw for each frame; width and height are the size of the canvas
     * being drawn.
     */
    public TPaneContentView view;
    public Canvas canvas;
    public int width;
    public int height;

    // Create a backing Canvas whenever the View's size changes.
    // Called from onDraw().
    public void setupBackingCanvas () {

        // An ARGB_8888 bitmap takes 4 bytes per pixel, so a 1080x1920 view needs about 8 MB;
        // creation can run out of memory.
        try {
            Bitmap backingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // On failure this assignment is skipped and fBackingCanvas keeps its old value. If
            // that value is null, onDraw tries again on the next frame.
            view.fBackingCanvas = new Canvas(backingBitmap);
        } catch (OutOfMemoryError e) {
            AndroidLogger_2.Log(4, "accord-memory", "OutOfMemoryError in Canvas");
        }
        catch (Exception e) {
            // Bitmap.createBitmap throws IllegalArgumentException when width or height is 0, which
            // can happen before layout; it is logged here and does not propagate.
            AndroidLogger_2.Log(4, "accord-memory", "Exception in backing Canvas");
        }
        finally {
            // Recorded even when creation failed, so that a canvas which already exists is not
            // rebuilt every frame for the same size.
            view.fLastWidth = width;
            view.fLastHeight = height;
        }
    }

    // Draw the highlight rect under the "selected" word.
    public void drawSelectedWordRect () {

        // The rect is set by ShowSelectedWordRect; onDraw only calls this when no selection
        // highlight was drawn.
        if (view.fIsDrawingSelectedWordRect)
            canvas.drawRoundRect(view.fSelectedWordRect, 4f, 4f, view.fTextSelectionPaint);
    }

    // Draw the selection highlights and selection handles, if selecting.
    // Returns whether text selection phrases/rects are present.
    public boolean drawTextSelection () {

        boolean bReturn = false;

        // The handles are drawn before the highlight rects, so highlights paint over any handle
        // they overlap.
        if (view.fIsDrawingTextSelection) {
            // Draw the selectors
            view.fLeftTextSelectorView.Draw(canvas);
            view.fRightTextSelectorView.Draw(canvas);

            // Draw selection highlight(s)
            ArrayList<Rect> popSelectionRects = view.fPresenter.GetTextSelectionRects();
            // iCntr is the index of the current rect, used to find the first, the last and the
            // neighbours of a middle rect.
            int iCntr = 0;
            if (popSelectionRects != null) {

                Iterator<Rect> it = popSelectionRects.iterator();
                if (it != null) {

                    Throwable tempExcusedThrowable = null;
                    try {
                        while (it.hasNext()) {
                            Rect theRect = it.next();

                            Float fLeftTL = 0f;
                            Float fTopTL = 0f;
                            Float fRightTL = 0f;
                            Float fBottomTL = 0f;

                            // A rect is rounded only where its edge is exposed. With three rects,
                            // rect 0 gets rounded top corners and rect 2 gets rounded bottom
                            // corners. A single rect is both first and last, so all four of its
                            // corners are rounded.
                            if (iCntr == 0) {
                                fTopTL = 4f;
                                fRightTL = 4f;
                            }
                            if (iCntr == (popSelectionRects.size() - 1)) {
                                fBottomTL = 4f;
                                fLeftTL = 4f;
                            }
                            // A middle rect that sticks out past its neighbour gets that corner
                            // rounded. For example, if the previous rect's left is 40 and this
                            // one's is 10, its top-left corner is rounded.
                            boolean bMiddleRect = iCntr > 0 && iCntr < (popSelectionRects.size() - 1);
                            if (bMiddleRect) {
                                // Indexing by iCntr matches the iterator position only because the
                                // list is walked in order and is not changed during the loop.
                                Rect theRectBefore = popSelectionRects.get(iCntr - 1);
                                Rect theRectAfter = popSelectionRects.get(iCntr + 1);
                                // This rect slightly different than last or next one.
                                if (theRectBefore.left > theRect.left)
                                    fTopTL = 4f;
                                if (theRectBefore.right < theRect.right)
                                    fRightTL = 4f;
                                if (theRectAfter.left > theRect.left)
                                    fBottomTL = 4f;
                                if (theRectAfter.right < theRect.right)
                                    fLeftTL = 4f;
                            }

                            Path thePath = new Path();
                            float[] theRadii = new float[8];
                            // The radii array holds x/y pairs for top-left, top-right,
                            // bottom-right and bottom-left. fLeftTL fills the bottom-right pair,
                            // so the last rect's bottom corners come from fLeftTL and fBottomTL.
                            theRadii[0] = fTopTL;  // top left
                            theRadii[1] = fTopTL;
                            theRadii[2] = fRightTL;  // top right
                            theRadii[3] = fRightTL;
                            theRadii[4] = fLeftTL;  // bottom right
                            theRadii[5] = fLeftTL;
                            theRadii[6] = fBottomTL;  // bottom left
                            theRadii[7] = fBottomTL;
                            thePath.addRoundRect(new RectF(theRect), theRadii, Path.Direction.CW);

                            canvas.drawPath(thePath, view.fTextSelectionPaint);

                            iCntr++;
                        }
                    } catch (Throwable t) {
                        // Any failure in the loop is held here and rethrown after the iterator is
                        // closed. An ArrayList iterator is not Closeable, so in practice only the
                        // rethrow runs.
                        tempExcusedThrowable = t;
                    }
                    finally {
                        if (it instanceof Closeable)
                            try { ((Closeable)it).close(); } catch (IOException e) { throw rethrow(e); }
                        if (tempExcusedThrowable != null)
                            throw rethrow(tempExcusedThrowable);
                    }
                }
            }
            // This is true whenever the presenter returned a non-empty list, even if drawing it
            // failed part way through.
            bReturn = (popSelectionRects != null && popSelectionRects.size() > 0);
        }
        return bReturn;
    }

    // Draw the magnifying glass image in an up-sized bitmap at the appropriate view location.
    public void drawMagnifier () {

        float sAdjustX = 0;
        float sAdjustY = 0;

        // Magnifier.Builder exists only from API 29, so older devices take the hand-drawn path
        // below.
        if (Build.VERSION.SDK_INT >= 29) {
            if (view.fIsShowingMagnifier) {
                // Initialize magnifier
                if (view.fMagnifier == null) {
                    // Built lazily once and kept on the view, so later frames only move it or
                    // dismiss it.
                    view.fMagnifier = new Magnifier.Builder(this.view).build();
                    view.fMagnifierOffsetY = lanroRo.__Global.DpToPx(28);
                }
                
                float fXDisp = view.fMagnifierX;
                // The window is centred on the touch x and placed its own height plus
                // fMagnifierOffsetY above the touch y, so the finger does not cover it.
                float fYDisp = view.fMagnifierY - view.fMagnifier.getHeight() - view.fMagnifierOffsetY;

                // The first two arguments are the source centre to magnify and the last two are
                // where the magnifier window is shown.
                view.fMagnifier.show(view.fMagnifierX, view.fMagnifierY, fXDisp, fYDisp);
            } else {
                if (view.fMagnifier != null)
                    view.fMagnifier.dismiss();
            }
        } else {
            if (view.fIsShowingMagnifier) {
                // On the first frame the snapshot is still null, so nothing is drawn; the capture
                // below then invalidates so the next frame can draw it.
                if (view.fBackgroundBitmapForMagnifier != null) {
                    
                    // AdjustMagnifierPosition writes its results through these holders; both start
                    // at 0, which means no shift.
                    VarParameter<Float> adjustXParameter = new VarParameter<Float>(sAdjustX);
                    VarParameter<Float> adjustYParameter = new VarParameter<Float>(sAdjustY);
                    view.AdjustMagnifierPosition(adjustXParameter, adjustYParameter,
                        this.width, this.height);
                    sAdjustX = adjustXParameter.Value;
                    sAdjustY = adjustYParameter.Value;
                    
                    // The box is kept 6 px inside every canvas edge. For example, with width 1080,
                    // box width 120 and touch x 1070: left = 1010 and right = 1130, which is more
                    // than 1074, so right = 1074 and left = 954.
                    int sOffsetFromEdge = 6;
                    float fLeft = view.fMagnifierX + sAdjustX - view.fMagnifierWidth / 2;
                    if (fLeft < sOffsetFromEdge)
                        fLeft = sOffsetFromEdge;
                    float fTop = view.fMagnifierY + sAdjustY - view.fMagnifierHeight / 2;
                    if (fTop < sOffsetFromEdge)
                        fTop = sOffsetFromEdge;
                    float fRight = fLeft + view.fMagnifierWidth;
                    if (fRight > (this.width - sOffsetFromEdge)) {
                        fRight = (this.width - sOffsetFromEdge);
                        fLeft = fRight - view.fMagnifierWidth;
                    }
                    float fBottom = fTop + view.fMagnifierHeight;
                    if (fBottom > (this.height - sOffsetFromEdge)) {
                        fBottom = (this.height - sOffsetFromEdge);
                        fTop = fBottom - view.fMagnifierHeight;
                    }

                    // The outline paint carries a shadow layer, so drawing it first and then the
                    // shader content at the same rect leaves only the shadow visible around the
                    // zoomed image.
                    float sRoundedRadius = 20f;
                    
                    this.canvas.drawRoundRect(fLeft, fTop, fRight, fBottom, sRoundedRadius, sRoundedRadius, view.fMagnifierOutlinePaint);  // Shadow outline
                    this.canvas.drawRoundRect(fLeft, fTop, fRight, fBottom, sRoundedRadius, sRoundedRadius, view.fMagnifierContentPaint);  // Content
                }
                try {
                    // A fresh snapshot is taken after each hand-drawn frame. A successful capture
                    // invalidates, so the view keeps redrawing for as long as the magnifier is
                    // shown.
                    boolean bDidSet = view.SetBackgroundBitmapForMagnifier(sAdjustX, sAdjustY);
                    if (bDidSet)
                        this.view.invalidate();
                }
                catch (Throwable t) {
                    // Any failure still schedules a redraw, so the capture is tried again on the
                    // next frame.
                    this.view.invalidate();
                }
            }
        }
    }

    // Rethrows any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
        // The generic cast is unchecked and erased, so a checked exception passes out without a
        // throws clause. The declared RuntimeException return lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
