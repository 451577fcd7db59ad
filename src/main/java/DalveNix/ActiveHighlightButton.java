/*
 * Draws a round preview of a highlight style with an optional glow ring around it. onLayout works
 * out the padded drawing rect, the center, the radii, a baseline, the preview rect and a circular
 * clip path. onDraw then uses those values to stroke the glow, paint the style pattern through
 * fRender inside the clipped circle, and stroke the outline on top. The setters change state and
 * then ask for a redraw, or for a new layout when the radii depend on the change.
 */
package DalveNix;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import zenroVio.OTRect;

import lanroRo.TRender;

import p030Settings.THiliteStyle;

// Round button that previews a highlight style, optionally surrounded by a glow.
public class ActiveHighlightButton extends View {

	/**
	 * Style handed to DrawColorPattern; while null, onDraw paints no pattern and shows only the
	 * rings.
	 */
	THiliteStyle fTheStyle;
	/**
	 * onLayout replaces this with a clone of the padded rect, resized to a box that is
	 * bottom-aligned and as tall as the preview circle is wide.
	 */
	OTRect fPreviewRect = new OTRect();

	/**
	 * Set in onLayout to 20 px above the padded bottom edge and passed to DrawColorPattern.
	 */
	int fBaseline;
	TRender fRender;
	Rect fDrawingRect;

	float fCenterX, fCenterY;
	/**
	 * The glow radius is recomputed only while fHasGlow is true, so it keeps an old value
	 * otherwise; onDraw reads it only when the glow is shown.
	 */
	float fOutlineRadius, fGlowRadius;

	Paint fOutlinePaint;
	/**
	 * Requested visibility of the glow; it takes effect only while fHasGlow is true.
	 */
	boolean fIsShowingGlow;

	int fOutlineStrokeWidth;
	int fGlowStrokeWidth;
	int fOutlineColor;
	int fGlowColor;

	boolean fHasGlow;
	Paint fGlowPaint;
	float fPreviewRadius;
	/**
	 * Circle matching fPreviewRadius, rebuilt on each layout; it keeps the pattern inside the
	 * round button.
	 */
	Path fPreviewClipPath;

    public ActiveHighlightButton(Context context) {
        super(context);
        Init(context, null);
    }

    public ActiveHighlightButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init(context, attrs);
    }

    void Init(Context context, AttributeSet attrs) {
    	fOutlineColor = Color.BLACK;
    	fGlowColor = Color.LTGRAY;

    	fOutlineStrokeWidth = 1;
    	// The glow stroke is 3 dp converted to pixels, and onLayout subtracts it from the radius
    	// so the preview sits inside the ring.
    	fGlowStrokeWidth = lanroRo.__Global.DpToPx(3);

    	fOutlinePaint = new Paint();
    	fOutlinePaint.setStyle(Paint.Style.STROKE);
    	fOutlinePaint.setStrokeWidth(fOutlineStrokeWidth);
    	fOutlinePaint.setColor(fOutlineColor);
        fOutlinePaint.setAntiAlias(true);

        fGlowPaint = new Paint();
        fGlowPaint.setStyle(Paint.Style.STROKE);
        fGlowPaint.setStrokeWidth(fGlowStrokeWidth);
        fGlowPaint.setColor(fGlowColor);
        // Alpha 200 of 255 together with a blur radius of 4 softens the glow ring.
        fGlowPaint.setAlpha(200);
        fGlowPaint.setAntiAlias(true);
        fGlowPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

        fIsShowingGlow = false;
        fRender = new TRender();
        fDrawingRect = new Rect();
        fPreviewClipPath = new Path();
	}

    public THiliteStyle GetHighlightStyle() { return fTheStyle; }

    public void SetHighlightStyle(THiliteStyle theStyle) {
    	fTheStyle = theStyle;
    	invalidate();
    }
    
    public void SetOutlineColor(int newColor) {
    	fOutlineColor = newColor;
    	fOutlinePaint.setColor(fOutlineColor);
    	invalidate();
    }
    
    public void SetHasGlow(boolean hasGlow) {
    	fHasGlow = hasGlow;
    	// The glow changes the radii computed in onLayout, so this needs a new layout and not just
    	// a redraw.
    	requestLayout();
    }
    
    public void SetGlowVisible(boolean isVisible) {
    	// This is ignored while fHasGlow is false, so SetHasGlow(true) must be called first for it
    	// to have any effect.
    	if(fHasGlow)
    		fIsShowingGlow = isVisible;
    	invalidate();
    }
    
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        getDrawingRect(fDrawingRect);

        fDrawingRect.top += getPaddingTop();
        fDrawingRect.bottom -= getPaddingBottom();
        fDrawingRect.left += getPaddingLeft();
        fDrawingRect.right -= getPaddingRight();

        fBaseline = fDrawingRect.bottom-20;
    	fCenterX = fDrawingRect.centerX();
    	fCenterY = fDrawingRect.centerY();
    	if(fHasGlow) {
    		// Example: width 60 px, glow stroke 9 px, outline 1 px: the glow radius is 30 and the
    		// outline and preview radius is 30-9+1=22.
    		fGlowRadius = fDrawingRect.width()/2f;
    		fPreviewRadius = fOutlineRadius = fGlowRadius-fGlowStrokeWidth+fOutlineStrokeWidth;
    	} else {
        	// Without a glow the same 60 px width gives 30-1=29, leaving room for the outline
        	// stroke.
        	fPreviewRadius = fOutlineRadius = (float)(fDrawingRect.width()/2.0 - fOutlineStrokeWidth);
    	}
    	OTRect aRect = lanroRo.__Global.OTRectFromAndroidRect(fDrawingRect);
    	
    	if(aRect != null)
    		aRect = (OTRect)aRect.clone();
    	fPreviewRect = aRect;
    	// The top becomes bottom minus the diameter; a radius of 22 makes the rect 44 px tall,
    	// ending at the padded bottom.
    	fPreviewRect.topL = fPreviewRect.bottomL-(int)(fPreviewRadius*2);
    	fPreviewClipPath.reset();
    	fPreviewClipPath.addCircle(fCenterX, fCenterY, fPreviewRadius, Path.Direction.CW);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        // Draw the glow, the style preview and the outline.
    	fRender.fTheCGContext.fTheCanvas = canvas;
    	// The glow is drawn before clipping, so it can extend past the preview circle.
    	if(fHasGlow && fIsShowingGlow)
    		canvas.drawCircle(fCenterX, fCenterY, fGlowRadius, fGlowPaint);
		// save/restore keeps the circular clip to the pattern only.
		canvas.save();
        canvas.clipPath(fPreviewClipPath);
		if(fTheStyle != null)
        	zalraRel.__Global.gHiliteInfo.DrawColorPattern(fRender, fTheStyle, fBaseline, (OTRect)fPreviewRect.clone());
        canvas.restore();
        // The outline is drawn after restore, so it is not clipped and covers the pattern's edge.
        canvas.drawCircle(fCenterX, fCenterY, fOutlineRadius, fOutlinePaint);
    }

}
