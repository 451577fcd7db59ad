/*
 * Animates a fling on a Scrollable by driving an Android Scroller one step per posted run. Fling
 * starts the Scroller at zero with the inverted velocity and posts this runnable to the
 * Scrollable. Each run advances the Scroller, passes the change in Y since the previous run to
 * DoScroll, and reposts itself while the animation continues. IsFlinging and ForceFinished let
 * callers query or stop it.
 */
package com.braveria.accordance.ui;

import WelmeNo.Scrollable;

import AppContext.AppContext_2;

import android.view.ViewConfiguration;
import android.widget.Scroller;

public class FlingScroller implements Runnable {

    Scrollable fScrollable;
    Scroller fScroller;

    int fLastY;

    public FlingScroller(Scrollable aScrollable) {
        fScrollable = aScrollable;
        fScroller = new Scroller(AppContext_2.GetUIContext(), null, true);

        // Friction is cut to 60% of the platform default, so flings travel farther before
        // stopping.
        double flingFriction = ViewConfiguration.getScrollFriction() * 0.6;
        fScroller.setFriction((float) flingFriction);
    }

    public void Fling(int yPixelsPerSecond) {
        final int kMaxPixelsPerSecond = lanroRo.__Global.DpToPx(2000);

        yPixelsPerSecond = -yPixelsPerSecond;
        int YMin = -kMaxPixelsPerSecond, YMax = kMaxPixelsPerSecond;
        fLastY = 0;

        fScroller.fling(0, 0, 0, yPixelsPerSecond, 0, 0, YMin, YMax);
        fScrollable.PostScrollAction(this);
    }

    @Override
    public final void run() {
        if (fScroller.isFinished()) return;

        boolean continueRunning = fScroller.computeScrollOffset();
        int currY = fScroller.getCurrY();
        int scrollAmount = currY - fLastY;
        if (scrollAmount != 0) {
            fScrollable.DoScroll(scrollAmount);
            fLastY = currY;
        }

        if (continueRunning) {
            fScrollable.PostScrollAction(this);
        }
    }

    public boolean IsFlinging() {
        return !fScroller.isFinished();
    }

    public void ForceFinished() {
        if (!fScroller.isFinished()) {
            fScroller.forceFinished(true);
        }
    }

}
