// Stand-in for the FancyShowCaseView library (not served by any registry): a dimmed overlay over the activity that leaves the focused spot clear.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.DismissListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

/**
 * Added over the activity's content when shown; a touch anywhere dismisses it. Positions given to
 * the builder are window coordinates of the focus centre.
 */
public class FancyShowCaseView extends FrameLayout {
    private static final int FOCUS_NONE = 0;
    private static final int FOCUS_CIRCLE = 1;
    private static final int FOCUS_ROUND_RECT = 2;

    private final Activity fActivity;
    private View fFocusView;
    private int fFocusShape = FOCUS_NONE;
    private int fFocusX;
    private int fFocusY;
    private int fFocusWidth;
    private int fFocusHeight;
    private int fFocusRadius;
    private int fRoundRectRadius;
    private int fBackgroundColor = 0xB0000000;
    private int fCustomLayout;
    private OnViewInflateListener fInflateListener;
    private DismissListener fDismissListener;
    private Runnable fAfterDismiss;
    private final Paint fPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path fPath = new Path();
    private final int[] fLocation = new int[2];

    private FancyShowCaseView(Activity activity) {
        super(activity);
        fActivity = activity;
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Puts the overlay over the activity's content, unless it is showing already. */
    public void show() {
        if (getParent() != null) {
            return;
        }
        ViewGroup root = (ViewGroup) fActivity.findViewById(android.R.id.content);
        if (fCustomLayout != 0 && getChildCount() == 0) {
            View custom = LayoutInflater.from(fActivity).inflate(fCustomLayout, this, false);
            addView(custom);
            if (fInflateListener != null) {
                fInflateListener.onViewInflated(custom);
            }
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bringToFront();
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (fDismissListener != null) {
            // onDismiss always gets null here, as this stub has no showOnce ids, and onSkipped is
            // never called; the library passes the id given to showOnce and calls onSkipped for a
            // showcase that was already shown once.
            fDismissListener.onDismiss(null);
        }
        Runnable after = fAfterDismiss;
        fAfterDismiss = null;
        if (after != null) {
            after.run();
        }
    }

    /** Run once after the next dismissal (the queue moves on with it). */
    void setAfterDismiss(Runnable after) {
        fAfterDismiss = after;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fPath.reset();
        fPath.setFillType(Path.FillType.EVEN_ODD);
        fPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        getLocationInWindow(fLocation);
        int centerX = fFocusX - fLocation[0];
        int centerY = fFocusY - fLocation[1];
        int shape = fFocusShape;
        int width = fFocusWidth;
        int height = fFocusHeight;
        int radius = fFocusRadius;
        if (fFocusView != null) {
            int[] viewLocation = new int[2];
            fFocusView.getLocationInWindow(viewLocation);
            width = fFocusView.getWidth();
            height = fFocusView.getHeight();
            centerX = viewLocation[0] - fLocation[0] + width / 2;
            centerY = viewLocation[1] - fLocation[1] + height / 2;
            radius = (int) Math.ceil(Math.hypot(width, height) / 2);
        }
        if (shape == FOCUS_CIRCLE) {
            fPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        } else if (shape == FOCUS_ROUND_RECT) {
            RectF rect = new RectF(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
            fPath.addRoundRect(rect, fRoundRectRadius, fRoundRectRadius, Path.Direction.CW);
        }
        fPaint.setColor(fBackgroundColor);
        canvas.drawPath(fPath, fPaint);
    }

    public static class Builder {
        private final FancyShowCaseView fView;

        public Builder(Activity activity) {
            fView = new FancyShowCaseView(activity);
        }

        /** Leaves a circle around the view clear. */
        public Builder focusOn(View view) {
            fView.fFocusView = view;
            fView.fFocusShape = FOCUS_CIRCLE;
            return this;
        }

        public Builder focusCircleAtPosition(int x, int y, int radius) {
            fView.fFocusView = null;
            fView.fFocusShape = FOCUS_CIRCLE;
            fView.fFocusX = x;
            fView.fFocusY = y;
            fView.fFocusRadius = radius;
            return this;
        }

        public Builder focusRectAtPosition(int x, int y, int width, int height) {
            fView.fFocusView = null;
            fView.fFocusShape = FOCUS_ROUND_RECT;
            fView.fFocusX = x;
            fView.fFocusY = y;
            fView.fFocusWidth = width;
            fView.fFocusHeight = height;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            fView.fRoundRectRadius = radius;
            return this;
        }

        public Builder backgroundColor(int color) {
            fView.fBackgroundColor = color;
            return this;
        }

        /** The layout shown on the overlay; the listener gets it once inflated, to fill in its text. */
        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            fView.fCustomLayout = layoutResource;
            fView.fInflateListener = listener;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            fView.fDismissListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return fView;
        }
    }
}
