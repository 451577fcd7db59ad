/*
 * Draws a filled circle inside a ring of another color, sized to the view's width inside its
 * padding. The fill defaults to white and the outline to black, and both can be changed through
 * the setters; the ring width comes from fOutlineStrokeWidth.
 */
package DalveNix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class OutlinedCircleView extends View {
    Paint fCirclePaint;
    Paint fOutlinePaint;
    int fCircleColor;
    int fOutlineColor;
    int fOutlineStrokeWidth;  // in dp

    public OutlinedCircleView(Context ctx) {
        super(ctx);
        Init(ctx, null);
    }

    public OutlinedCircleView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        Init(ctx, attrs);
    }

    void Init(Context ctx, AttributeSet attrs) {
        fCircleColor = Color.WHITE;
        fOutlineColor = Color.BLACK;

        fCirclePaint = new Paint();
        fCirclePaint.setColor(fCircleColor);
        fCirclePaint.setAntiAlias(true);

        fOutlinePaint = new Paint();
        fOutlinePaint.setColor(fOutlineColor);
        fOutlinePaint.setAntiAlias(true);
        fOutlineStrokeWidth = 1;
    }
    @Override
    public void onDraw(Canvas canvas) {
        Rect r = new Rect();
        getDrawingRect(r);
        // Padding shrinks the drawing area before the center and radius are worked out.
        r.top += getPaddingTop();
        r.bottom -= getPaddingBottom();
        r.left += getPaddingLeft();
        r.right -= getPaddingRight();

        float cX = r.centerX();
        float cY = r.centerY();
        // The radius comes from the padded width alone; the height is not used.
        float outlineRadius = (float)r.width() / 2;
        // The inner circle is smaller than the outline by the stroke width converted to pixels.
        float circleRadius = (outlineRadius - lanroRo.__Global.DpToPx(fOutlineStrokeWidth));

        canvas.save();
        // The order matters: the full outline circle is drawn first and the fill is painted over
        // it, so only a thin band of the outline stays visible.
        canvas.drawCircle(cX, cY, outlineRadius, fOutlinePaint);
        canvas.drawCircle(cX, cY, circleRadius, fCirclePaint);
        canvas.restore();
    }

    /**
     * Neither setter calls invalidate, so a new color shows only when the view is next redrawn.
     */
    public void SetCircleColor(int color) {
        fCircleColor = color;
        fCirclePaint.setColor(color);
    }


    public void SetOutlineColor(int color) {
        fOutlineColor = color;
        fOutlinePaint.setColor(color);
    }

}
