/*
 * Gesture listener that drives an InstantDetailsView. Vertical scroll distances and fling
 * velocities are rounded and forwarded to the view, a touch-down stops a running fling, and the
 * other gestures are consumed or ignored without action.
 */
package com.braveria.accordance;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DetailsGestureDetector extends GestureDetector.SimpleOnGestureListener {
  public  DetailsGestureDetector(InstantDetailsView myInstantDetailsView) {
    super();
    mInstantDetailsView = myInstantDetailsView;
  }

  @Override
  public boolean onDown(MotionEvent theEvent) {
    // Stopping the fling on touch-down keeps the scroller from moving the view under a new drag.
    // Returning true claims the gesture so that the later scroll and fling callbacks arrive.
    if (mInstantDetailsView.fScroller.IsFlinging())
      mInstantDetailsView.fScroller.ForceFinished();
    return true;
  }

  @Override
  public boolean onDoubleTap(MotionEvent theEvent) {
    return true;
  }

  @Override
  public void onLongPress(MotionEvent theEvent) {
  }

  @Override
  public void onShowPress(MotionEvent theEvent) {
  }

  @Override
  public boolean onScroll(MotionEvent theEvent1, MotionEvent theEvent2, float distanceX, float distanceY) {
    mInstantDetailsView.DoScroll(Math.round(distanceY));
    return true;
  }

  @Override
  public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
    mInstantDetailsView.OnFling(Math.round(velocityY));
    return true;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent theEvent) {
    // Returning false leaves single taps unhandled by this listener.
    return false;
  }

  InstantDetailsView mInstantDetailsView;
}
