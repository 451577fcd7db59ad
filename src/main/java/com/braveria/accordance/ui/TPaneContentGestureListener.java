/*
 * Translates Android gesture callbacks into calls on a TPaneContentContract.Presenter, casting
 * float coordinates and distances to int. Down, single tap, double tap, long press, scroll and
 * fling are forwarded; show-press is ignored.
 */
package com.braveria.accordance.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TPaneContentGestureListener extends GestureDetector.SimpleOnGestureListener
{
    TPaneContentContract.Presenter fPresenter;

    public TPaneContentGestureListener(TPaneContentContract.Presenter thePresenter)
    {
        fPresenter = thePresenter;
    }

    @Override
    public boolean onDown(MotionEvent event)
    {
        fPresenter.OnTouchDown((int) event.getX(), (int) event.getY());
        // Returning true from onDown is required for GestureDetector to go on reporting the later
        // scroll, fling and tap events.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event)
    {
        fPresenter.OnSingleTap((int) event.getX(), (int) event.getY());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event)
    {
        // This treats double tap as a single tap.
        return this.onSingleTapConfirmed(event);
    }

    @Override
    public void onLongPress(MotionEvent event)
    {
        fPresenter.OnLongPress((int) event.getX(), (int) event.getY());
    }

    @Override
    public void onShowPress(MotionEvent theEvent)
    {
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY)
    {
        // Only the vertical distance is passed on; horizontal movement is dropped.
        fPresenter.OnScroll((int) distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
    {
        fPresenter.OnFlingScroll((int) velocityY);
        return true;
    }
}
