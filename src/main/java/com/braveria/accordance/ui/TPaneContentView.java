/*
 * Custom View that acts as the view side of the pane-content presenter contract. onDraw first lets
 * the presenter draw into the real canvas. It then points the presenter at an off-screen backing
 * canvas and draws the selection and magnifier overlays through a per-frame TPaneContentDrawer.
 * Touches go to the presenter first and then to a GestureDetector. The Show and Hide calls only
 * set flags and invalidate; the actual drawing happens on the next onDraw. SetPresenter must run
 * before any drawing or touch, because Setup builds the paints, handles and detector from the
 * presenter.
 */
package com.braveria.accordance.ui;

import AppContext.AppContext_2;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Magnifier;

import com.braveria.lsb.R;
import androidx.core.content.ContextCompat;

import zenroVio.OTRect;

import lanroRo.TRender;

public class TPaneContentView extends View implements TPaneContentContract.View {
	GestureDetector fGestureDetector;
	/**
	 * Holds the canvas save count returned during UpdateView, so the presenter's transforms and
	 * clips can be undone in one step.
	 */
	int fSaveCount;
	TPaneContentContract.Presenter fPresenter;
	OTRect fViewRect = new OTRect();

	/**
	 * The size at the last backing-canvas setup, used by onDraw to detect a resize.
	 */
	int fLastWidth;
	int fLastHeight;

	// Off-screen Canvas, backed by a Bitmap, that the Presenter and renders draw onto
	// outside of onDraw().
	Canvas fBackingCanvas;

	// For highlighting the selected word.
	RectF fSelectedWordRect;
	boolean fIsDrawingSelectedWordRect;

	// Text selection apparatus.
	Paint fTextSelectionPaint;
	TextSelectorView fLeftTextSelectorView;
	TextSelectorView fRightTextSelectorView;
	boolean fIsDrawingTextSelection;

	// Screen pixel density to points/inch scaling factor.
	float fPixelDensityScaleFactor;

	// Magnifier image
	boolean fIsShowingMagnifier;
	int fMagnifierX;
	int fMagnifierY;
	Magnifier fMagnifier;  // For API29+
	float fMagnifierWidth;  // For pre-API29-- centered at location
	float fMagnifierHeight;
	float fMagnifyOffsetFromTouch;
	Paint fMagnifierOutlinePaint;
	Paint fMagnifierContentPaint;
	Matrix fMagnifierMatrix;
	Bitmap fBackgroundBitmapForMagnifier;
	int fMagnifierOffsetY;  // For API29+ (tweak offset)


	public TPaneContentView (Context context) {
		super(context);
		fViewRect = new OTRect();
	}

	public TPaneContentView (Context context, AttributeSet attrs) {
		super(context, attrs);
		fViewRect = new OTRect();
	}

	public TPaneContentView (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		fViewRect = new OTRect();
	}

	public TPaneContentView (Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		fViewRect = new OTRect();
	}

	/**
	 * Setup reads selector models from the presenter, so the presenter must be stored first.
	 */
	@Override
	public final void SetPresenter (TPaneContentContract.Presenter presenter) {

		fPresenter = presenter;
		Setup();
	}

	// Prepare the View.
	// Called after the Presenter is set.
	void Setup () {

		float screenDenityDPI = (float)(AppContext_2.GetUIContext().getResources().getDisplayMetrics().densityDpi);
		float screenDensityScaleFactor = (float)(AppContext_2.GetUIContext().getResources().getConfiguration().fontScale);
		// This gives pixels per point at 72 points per inch. For example, 480 dpi with font scale
		// 1.0 gives about 6.67, so a magnifier 60 points wide is 400 px.
		fPixelDensityScaleFactor = (float)(screenDenityDPI * screenDensityScaleFactor / 72.0);

		// Assign gesture listener
		fGestureDetector = new GestureDetector(AppContext_2.GetUIContext(), new TPaneContentGestureListener(fPresenter));

		// Text selection apparatus
		fTextSelectionPaint = new Paint();
		fTextSelectionPaint.setStyle(Paint.Style.FILL);
		fTextSelectionPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_text_selection_highlight));

		fLeftTextSelectorView = new TextSelectorView();
		fLeftTextSelectorView.SetModel(fPresenter.GetTextSelector(TextSelectorModel.SELECTOR_LEFT));

		fRightTextSelectorView = new TextSelectorView();
		fRightTextSelectorView.SetModel(fPresenter.GetTextSelector(TextSelectorModel.SELECTOR_RIGHT));

		// Setup the creation of the text selection magnifier window image
		fMagnifierMatrix = new Matrix();
		fMagnifierContentPaint = new Paint();
		fMagnifierOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fMagnifierOutlinePaint.setStyle(Paint.Style.FILL);
		fMagnifierOutlinePaint.setColor(Color.parseColor("#333333"));
		fMagnifierOutlinePaint.setShadowLayer(6, 0, 0, Color.parseColor("#333333"));

		// All three sizes are in pixels, derived from the point sizes above through the density
		// factor.
		fMagnifyOffsetFromTouch = 30 * fPixelDensityScaleFactor;
		fMagnifierWidth = 60 * fPixelDensityScaleFactor;
		fMagnifierHeight = 30 * fPixelDensityScaleFactor;
	}

	// Draw the View.
	@Override
	public void onDraw (Canvas canvas) {

		// A new drawer is made for each frame; state that must persist lives in this view's
		// fields.
		TPaneContentDrawer drawer = new TPaneContentDrawer();
		drawer.view = this;
		drawer.canvas = canvas;

		drawer.width = drawer.canvas.getWidth();
		drawer.height = drawer.canvas.getHeight();

		// A null backing canvas counts as a resize, so a failed creation is retried on later
		// frames.
		boolean bIsViewDimensionChange = ((fBackingCanvas == null || drawer.width != fLastWidth) || drawer.height != fLastHeight);
		if (bIsViewDimensionChange) {
			drawer.setupBackingCanvas();
			fViewRect.leftL = 0;
            fViewRect.topL = 0;
            fViewRect.rightL = drawer.width;
            fViewRect.bottomL = drawer.height;

			// The presenter receives a clone, not fViewRect itself.
			fPresenter.OnViewResize((OTRect)fViewRect.clone());
		}
		// Saving and restoring around UpdateView keeps the presenter's canvas changes from
		// affecting the overlays drawn afterwards.
		fSaveCount = drawer.canvas.save();
		fPresenter.SetCanvas(drawer.canvas);
		fPresenter.UpdateView();
		drawer.canvas.restoreToCount(fSaveCount);
		// After the frame the presenter is switched to the off-screen canvas, so any drawing it
		// does outside onDraw never touches the on-screen canvas.
		fPresenter.SetCanvas(fBackingCanvas);

		// The selected-word rect is drawn only when no selection rects were present; the magnifier
		// is drawn last so it stays on top.
		boolean bDidDrawSelection = drawer.drawTextSelection();
		if (!bDidDrawSelection)
			drawer.drawSelectedWordRect();
		drawer.drawMagnifier();
	}

	@Override
	public boolean onTouchEvent (MotionEvent event) {

		boolean bDidHandleTouch = false;
		int iTouchX = (int)event.getX();
		int iTouchY = (int)event.getY();
		// Only move and up events go to the presenter; down and every other action go straight to
		// the gesture detector.
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				bDidHandleTouch = fPresenter.OnMoveTouch(iTouchX, iTouchY);
				break;
			case MotionEvent.ACTION_UP:
				bDidHandleTouch = fPresenter.OnTouchUp(iTouchX, iTouchY);
				break;
		}

		// Allow the Gesture detector to also have a try with the touch event
		if (!bDidHandleTouch)
			bDidHandleTouch = fGestureDetector.onTouchEvent(event);

		return bDidHandleTouch;
	}

	@Override
	public final void InvalidateView () {

		invalidate();
	}

	@Override
	public final void ReLayout () {

		requestLayout();
		invalidate();
	}

	// Get the rect representing the bounds of the View.
	@Override
	public final OTRect GetViewRect () {

		return fViewRect;
	}

	// Configure the RENDER structure for drawing by the drawing routines.
	@Override
	public final void SetRectForRender (TRender render) {

		// Renders are pointed at the backing canvas, not the on-screen one; a null render or
		// context is left unchanged.
		if (render != null && render.fTheCGContext != null)
			render.fTheCGContext.fTheCanvas = fBackingCanvas;
	}

	// Display rounded-rect under the selected word.
	@Override
	public final void ShowSelectedWordRect (RectF wordRect) {

		fSelectedWordRect = wordRect;
		fIsDrawingSelectedWordRect = true;

		invalidate();
	}

	@Override
	public final void HideSelectedWordRect () {

		fIsDrawingSelectedWordRect = false;
		invalidate();
	}

	@Override
	public final void ShowProgressIndicator () {

		// Do nothing for now.  TODO honor.
	}

	@Override
	public final void HideProgressIndicator () {

		// Do nothing for now.  TODO honor.
	}

	@Override
	public final void ShowTextSelectors() {
		
		fIsDrawingTextSelection = true;
		invalidate();
	}

	@Override
	public final void HideTextSelectors () {

		fIsDrawingTextSelection = false;
		invalidate();
	}

	@Override
	public final void ShowMagnifierAtLocation (int x, int y) {

		// Show the magnifier.
		fIsShowingMagnifier = true;
		
		// The point is clamped to the measured view size. For example, y = -5 becomes 0, and an x
		// beyond the measured width becomes that width.
		if (y < 0)
			y = 0;
		if (y > getMeasuredHeight())
			y = getMeasuredHeight();
		if (x < 0)
			x = 0;
		if (x > getMeasuredWidth())
			x = getMeasuredWidth();
		
		fMagnifierX = x;
		fMagnifierY = y;
		
		invalidate();
	}

	@Override
	public final void HideMagnifier () {
		
		// Hide the magnifier.
		fIsShowingMagnifier = false;
		
		invalidate();
	}

	/**
	 * Used only on the pre-API-29 path. It writes through the holders at most one shift: up when
	 * the magnifier fits above, else left, else right. If none fits, both holders keep their
	 * values.
	 */
	void AdjustMagnifierPosition (@ValueTypeParameter VarParameter<Float> sAdjustX,
		@ValueTypeParameter VarParameter<Float> sAdjustY,
		int iCanvasWidth, int iCanvasHeight) {
		
		// 12 px of margin is added to each size. For example, with height 200 and y 150, 150 - 212
		// < 0, so it does not fit above. With width 400 and x 500, 500 - 412 = 88 >= 0, so
		// sAdjustX becomes -400.
		boolean bCanFitAbove = (fMagnifierY - (fMagnifierHeight + 12)) > 0;
		boolean bCanFitLeft = (fMagnifierX - (fMagnifierWidth + 12)) >= 0;
		boolean bCanFitRight = (fMagnifierX + (fMagnifierWidth + 12)) < iCanvasWidth;
    
    	// Adjust vertical (shift upwards) first,
    	// but otherwise, uses horizontal (prefer left).
    	if (bCanFitAbove)
			sAdjustY.Value = -fMagnifyOffsetFromTouch;
    	else if (bCanFitLeft)
			sAdjustX.Value = -fMagnifierWidth;
    	else if (bCanFitRight)
			sAdjustX.Value = fMagnifierWidth;
	}
	
	/**
	 * Snapshots the view through its drawing cache and sets up the content paint to show that
	 * snapshot zoomed. It returns false when no snapshot could be made.
	 */
	boolean SetBackgroundBitmapForMagnifier (float sAdjustX, float sAdjustY) {

		boolean bExitFalse = false;

		this.buildDrawingCache();
		Bitmap aViewCache = this.getDrawingCache();
		// The copy is an immutable ARGB_8888 bitmap that outlives destroyDrawingCache below.
		if (aViewCache != null) {
			fBackgroundBitmapForMagnifier = aViewCache.copy(Bitmap.Config.ARGB_8888, false);
		}
		else
			bExitFalse = true;

		// When the cache is null, an older snapshot may still be in the field, but the method
		// still returns false.
		if (fBackgroundBitmapForMagnifier == null)
			bExitFalse = true;

		this.destroyDrawingCache();

		if (bExitFalse)
			return false;

		// CLAMP repeats the edge pixels, so zoomed areas beyond the snapshot show edge colour
		// instead of tiling.
		BitmapShader aBitmapShader = new BitmapShader(fBackgroundBitmapForMagnifier, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		float sScaleFactor = 1.8f;
    
		fMagnifierContentPaint.setShader(null);
		fMagnifierMatrix.reset();
		// The scale of 1.8 pivots on (fMagnifierX - sAdjustX, fMagnifierY - sAdjustY); that point
		// stays put and every other point moves 1.8 times as far away from it.
		fMagnifierMatrix.postScale(sScaleFactor, sScaleFactor, fMagnifierX - sAdjustX, fMagnifierY - sAdjustY);
		aBitmapShader.setLocalMatrix(fMagnifierMatrix);
		fMagnifierContentPaint.setShader(aBitmapShader);
		
		return true;
	}
}
