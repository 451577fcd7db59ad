/*
 * Bundles a canvas, paint, path, arc-direction flag and font; the constructor leaves the canvas
 * and font null and creates an anti-aliased Paint and an empty Path.
 */
package obveMex;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class DrawingContext {
    public Canvas fTheCanvas;
    public Paint fThePaint;
    public Path fThePath;
    public boolean bArcDirectionClockwise;
    public ACTypeface fTheFont;
	
	public DrawingContext()
	{
        fTheCanvas = null;    
        fThePaint = new Paint();
        fThePaint.setAntiAlias(true);
		fThePath = new Path();
	}
}
