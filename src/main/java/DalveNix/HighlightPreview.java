/*
 * Draws a sample of one highlight style by passing the view's canvas, the style, a baseline and
 * the view bounds to the global highlight info's DrawColorPattern.
 */
package DalveNix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import lanroRo.TRender;

import p030Settings.THiliteStyle;

public class HighlightPreview extends View {
	
	TRender fRender;
	int fBaseline;
	Rect fViewRect;
	
	public THiliteStyle fTheStyle;

	
    public HighlightPreview(Context context) {
        super(context);
        Init(context, null);
    }

    public HighlightPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init(context, attrs);
    }

	void Init(Context context, AttributeSet attrs) {
		fRender = new TRender();
		fViewRect = new Rect();
	}
	

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		getDrawingRect(fViewRect);
		// The baseline sits 20 pixels above the bottom of the drawing rect, e.g. 80 in an
		// unscrolled view 100 pixels high.
		fBaseline = fViewRect.bottom - 20;

	}

	
	@Override
	protected void onDraw(Canvas theCanvas) {
		// Nothing is drawn until a style is assigned.
		if (fTheStyle == null)
			return;

		// The renderer draws through the canvas of this pass. Save and restore keep its state
		// changes out of later drawing.
		fRender.fTheCGContext.fTheCanvas = theCanvas;

		theCanvas.save();
		
		zalraRel.__Global.gHiliteInfo.DrawColorPattern(fRender, fTheStyle, fBaseline, lanroRo.__Global.OTRectFromAndroidRect(fViewRect));
		
		theCanvas.restore();

	}


}
