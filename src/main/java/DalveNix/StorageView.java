/*
 * Draws a horizontal bar split into three colored segments, sized by the byte counts for other
 * apps, this app and free space. The bar is clipped to a rounded rectangle. Callers set the colors
 * and byte counts through the setters. onDraw divides each count by their sum to get its share of
 * the width. The clip path is rebuilt in onSizeChanged so it matches the current bounds.
 */
package DalveNix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class StorageView extends View
{
	///////////////////////////////////////////////////
	// Private

	// Data
	long fBytesOtherApps = 0L;
	long fBytesMyApp = 0L;
	long fBytesFreeSpace = 0L;

	// Style
	int fColorOtherApps = Color.DKGRAY;
	int fColorMyApp = Color.DKGRAY;
	int fColorFreeSpace = Color.DKGRAY;
	/**
	 * One paint per segment. Each color setter updates both the paint and its matching color
	 * field.
	 */
	Paint fPaintOtherApps = new Paint();
	Paint fPaintMyApp = new Paint();
	Paint fPaintFreeSpace = new Paint();
	Path fClipPath = new Path();

	///////////////////////////////////////////////////
	// Constructor

	public StorageView(Context ctx)
	{
		super(ctx);
	}
	public StorageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public StorageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	public StorageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	///////////////////////////////////////////////////
	// Public

	@Override
	public void onDraw(Canvas canvas)
	{
		// Get the drawing rect
		Rect viewRect = new Rect();
		getDrawingRect(viewRect);

		// Calculate the widths for all 3 memory regions
		float widthOtherApps = ((float)fBytesOtherApps / (float)GetTotalStorageSpace()) * viewRect.width();
		float widthMyApp = ((float)fBytesMyApp / (float)GetTotalStorageSpace()) * viewRect.width();
		float widthFreeSpace = ((float)fBytesFreeSpace / (float)GetTotalStorageSpace()) * viewRect.width();

		// Draw rectangles while clipping by path
		canvas.save();
		canvas.clipPath(fClipPath);
		// Segments are laid left to right, each starting where the previous one ended, so together
		// they span the full width.
		canvas.drawRect(viewRect.left, viewRect.top, viewRect.left + widthOtherApps, viewRect.bottom, fPaintOtherApps);
		canvas.drawRect(viewRect.left + widthOtherApps, viewRect.top, viewRect.left + widthOtherApps + widthMyApp, viewRect.bottom, fPaintMyApp);
		canvas.drawRect(viewRect.left + widthOtherApps + widthMyApp, viewRect.top, viewRect.left + widthOtherApps + widthMyApp + widthFreeSpace, viewRect.bottom, fPaintFreeSpace);
		canvas.restore();
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// The clip depends on the view bounds, so it is rebuilt whenever the size changes.
		ResetClipPath();
	}
	
	void ResetClipPath()
	{
		// Reset clip path
		fClipPath.reset();

		// Compute clip path
		Rect rect = new Rect();;
		RectF rectF = new RectF();
		getDrawingRect(rect);
		rectF = new RectF(rect);
		// The corner radius is a fixed 40 px on both axes and is not scaled for screen density.
		fClipPath.addRoundRect(rectF, 40, 40, Path.Direction.CW);
		fClipPath.close();
	}

	public void SetColorOtherApps(int col)
	{
		fColorOtherApps = col;
		fPaintOtherApps.setColor(col);
	}

	public void SetColorMyApp(int col)
	{
		fColorMyApp = col;
		fPaintMyApp.setColor(col);
	}

	public void SetColorFreeSpace(int col)
	{
		fColorFreeSpace = col;
		fPaintFreeSpace.setColor(col);
	}

	public int GetColorOtherApps()
	{
		return fColorOtherApps;
	}

	public int GetColorMyApp()
	{
		return fColorMyApp;
	}

	public int GetColorFreeSpace()
	{
		return fColorFreeSpace;
	}

	public void SetBytesOtherApps(long size)
	{
		fBytesOtherApps = size;
	}

	public void SetBytesMyApp(long size)
	{
		fBytesMyApp = size;
	}

	public void SetBytesFreeSpace(long size)
	{
		fBytesFreeSpace = size;
	}

	public long GetBytesOtherApps()
	{
		return fBytesOtherApps;
	}

	public long GetBytesMyApp()
	{
		return fBytesMyApp;
	}

	public long GetBytesFreeSpace()
	{
		return fBytesFreeSpace;
	}

	public long GetTotalStorageSpace()
	{
		// The sum of the three counts; the full bar width stands for this value.
		return fBytesOtherApps + fBytesMyApp + fBytesFreeSpace;
	}
}
