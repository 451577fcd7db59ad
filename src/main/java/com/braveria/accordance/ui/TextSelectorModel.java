/*
 * Holds the geometry and art of one text-selection handle: an anchor point, a size, visibility,
 * and whether it is using the opposite handle's drawable. GetViewRect turns the anchor into bounds
 * that lie to one side depending on the handle and its flip state. Reposition anchors the handle
 * under a word and flips it when the handle would run past a pane edge. Swapping the art goes
 * through the presenter, which supplies both drawables.
 */
package com.braveria.accordance.ui;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public class TextSelectorModel {

	TPaneContentPresenter fPanePresenter;

	public static final int SELECTOR_LEFT = 1;
	public static final int SELECTOR_RIGHT = 2;
	/**
	 * Either SELECTOR_LEFT or SELECTOR_RIGHT; any other value is handled as a right handle.
	 */
	int fWhich;

	BitmapDrawable fBitmapDrawable;

	int fWidth;
	int fHeight;
	int fLocX;
	int fLocY;
	boolean fIsVisible;

	boolean fIsDrawableFlipped;  // whether drawing the other selector's art

	public TextSelectorModel() {
	}

	public TextSelectorModel (int whichSelector, BitmapDrawable bmp, TPaneContentPresenter panePresenter) {

		fPanePresenter = panePresenter;
		fWhich = whichSelector;
		fBitmapDrawable = bmp;

		// The handle is drawn at three quarters of the drawable's intrinsic size. For example, 64
		// px becomes 48 px.
		fWidth =  caltaNex.__Global.RoundToL((3 * fBitmapDrawable.getIntrinsicWidth() / 4.0));
		fHeight =  caltaNex.__Global.RoundToL((3 * fBitmapDrawable.getIntrinsicHeight() / 4.0));
	}
	
	public void Reposition (Rect forWordRect) {

		boolean bSelectionIsToEdgeOfRTLRun;
		if (fWhich == SELECTOR_LEFT) {
			fLocX = forWordRect.left + 2;
			fLocY = forWordRect.bottom - 2;
			// For example, with word left 10 and width 48: fLocX = 12 < 48, so the handle flips
			// and its rect runs from 12 to 60 instead of from -36 to 12.
			bSelectionIsToEdgeOfRTLRun = (fLocX < fWidth);  // selector would overlap the left screen edge; flip it
		}
		else {
			fLocX = forWordRect.right - 2;
			fLocY = forWordRect.bottom - 2;
			// Uses the presenter's view rect, so the view must have been sized by onDraw for this
			// edge test to be meaningful.
			bSelectionIsToEdgeOfRTLRun = (fLocX > (fPanePresenter.GetView().GetViewRect().rightL - fWidth));  // selector would overlap the right screen edge; flip it
		}
		SetDrawableFlipped(bSelectionIsToEdgeOfRTLRun);
	}
	
	public void SetLocation (int x, int y) {

		fLocX = x;
		fLocY = y;
	}
	
	public int GetLocX () {

		return fLocX;
	}
	
	public int GetLocY () {

		return fLocY;
	}
	
	public boolean Contains (int x, int y) {

		// GetViewRect returns a new Rect, so growing it by 20 px on each side enlarges only the
		// touch target.
		Rect toGrow = GetViewRect();
		toGrow.left -= 20;
		toGrow.right += 20;
		toGrow.top -= 20;
		toGrow.bottom += 20;
		return toGrow.contains(x, y);
	}

	public int Which () {

		return fWhich;
	}

	public void SetWidth (int width) {

		fWidth = width;
	}

	public int GetWidth () {

		return fWidth;
	}

	/**
	 * This also sets the width to the same value.
	 */
	public void SetHeight (int height) {

		fHeight = height;
		fWidth = height;
	}

	public int GetHeight () {

		return fHeight;
	}

	public void SetVisible (boolean visible) {

		fIsVisible = visible;
	}

	public boolean IsVisible () {

		return fIsVisible;
	}
	
	public void SetDrawableFlipped (boolean isFlipped) {

		// The drawable is fetched from the presenter only when the flip state actually changes.
		if (fIsDrawableFlipped != isFlipped) {
			
			if (fWhich == SELECTOR_LEFT) {
				if (isFlipped) // and it currently is left selector
					fBitmapDrawable = fPanePresenter.GetRightTextSelectorDrawable();
				else
					fBitmapDrawable = fPanePresenter.GetLeftTextSelectorDrawable();
			} else {
				if (isFlipped) // and it currently is right selector
					fBitmapDrawable = fPanePresenter.GetLeftTextSelectorDrawable();
				else
					fBitmapDrawable = fPanePresenter.GetRightTextSelectorDrawable();
			}
			fIsDrawableFlipped = isFlipped;
		}
	}
	
	public boolean IsDrawableFlipped () {
		
		return fIsDrawableFlipped;
	}

	public BitmapDrawable GetBitmapDrawable () {

		return fBitmapDrawable;
	}

	/**
	 * Worked example: a left handle at x 100 with width 48 spans 52 to 100, or 100 to 148 when
	 * flipped. The top is fLocY, so the handle hangs below its anchor.
	 */
	public Rect GetViewRect () {

		int top = fLocY;
		int bottom = top + fHeight;
		int left = 0;
		int right = 0;
		// A flipped selector extends to the opposite side of its location.
		if (fWhich == SELECTOR_LEFT) {
			if (fIsDrawableFlipped) {
				left = fLocX;
				right = left + fWidth;
			}
			else {
				right = fLocX;
				left = right - fWidth;
			}
		} else {
			if (fIsDrawableFlipped) {
				right = fLocX;
				left = right - fWidth;
			}
			else {
				left = fLocX;
				right = left + fWidth;
			}
		}

		return new Rect(left, top, right, bottom);
	}
	
	/**
	 * The presenter reference and visibility are not copied; they keep this model's own values.
	 */
	public void CopyFrom (TextSelectorModel fromSelector) {
		
		fWhich = fromSelector.Which();

		fWidth = fromSelector.GetWidth();
		fHeight = fromSelector.GetHeight();
		fLocX = fromSelector.GetLocX();
		fLocY = fromSelector.GetLocY();

		fBitmapDrawable = fromSelector.GetBitmapDrawable();

		fIsDrawableFlipped = fromSelector.IsDrawableFlipped();
	}
}
