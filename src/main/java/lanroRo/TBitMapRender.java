/*
 * Offscreen renderer built on a drawing context and a compatible bitmap. InitABitmap creates a
 * bitmap of the frame's size and selects it into fTheCGContext, keeping the previously selected
 * object. Free selects that object back before deleting the bitmap and the context.
 * CopyBitsFromRenderBits blits a region of another renderer's context into this one at the origin.
 * The other Init methods only report success.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.ArrayUtils;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.graphics.Bitmap;
import android.graphics.Color;

import zenroVio.ARGB;
import zenroVio.Rect;

import obveMex.DrawingContext;

public class TBitMapRender extends TRender {
    public ARGB[] fPDibBits = new ARGB[5000001];

    {
        // Fills the pixel array once at field initialization; the constructor then sets fPDibBits
        // to null, so GetBitmapPtr returns null unless it is assigned later.
        ArrayUtils.fill(fPDibBits, new ARGB());
    }

    public int fBytesPerRow;
    public Bitmap fTheBitmap;
    public TAccordWindow fTheCompatibleWindow;
    public Bitmap fOldBitmap;
    public Rect fRenderFrame = new Rect();
    public Object fBitmapData;
    public boolean fIsCaptureImage;

    public TBitMapRender() {
        super();
        // Runs the base renderer's initialization before this class overrides the back color and
        // frame.
        super.ITRender();
        fTheCompatibleWindow = null;
        fOldBitmap = null;
        fPDibBits = null;
        fBackColor = Color.rgb(255, 255, 255);
        fBitmapData = null;
        VarParameter<Rect> renderFrameParam = new VarParameter<>(fRenderFrame);
        short s = 0;
        // Starts with an all-zero frame, so GetRenderRect is empty until InitABitmap succeeds.
        __Global.OTSetRect(renderFrameParam, s, s, s, s);
        fRenderFrame = (Rect) renderFrameParam.Value;
    }

    @Override
    public void Free() {

        if (fTheCGContext != null) {

            // The bitmap is deleted only after the old selection is restored, and only when
            // InitABitmap recorded one.
            if (fOldBitmap != null) {
                obveMex.__Global.SelectObject(fTheCGContext, fOldBitmap);
                obveMex.__Global.DeleteObject(fTheBitmap);
            }

            obveMex.__Global.DeleteDC(fTheCGContext);
        }

        if (fBitmapData != null){
            fBitmapData = null;
        }

        super.Free();
    }


    public void InitNewBitmap(TRender fromRender, Rect bitMapFrame, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        hasError.Value = false;
    }


    public void InitNewCopyBitmap(TRender fromRender, Rect bitMapFrame, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        hasError.Value = false;
    }


    public void InitNewHWNDBitmap(TAccordWindow fromWnd, Rect bitMapFrame, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        hasError.Value = false;
    }


    public ARGB[] GetBitmapPtr() {
        return fPDibBits;
    }


    public int  BytesPerRow() {
        return fBytesPerRow;
    }


    public void ReverseCGCoordinates(boolean toQD) {
    }


    public void DoClipBitmapToPath(TPath aPath) {
        DoBeginPath();
    }


    public void InitABitmap(Rect bitMapFrame, @ValueTypeParameter VarParameter<Boolean> hasError){
        Bitmap theBitmap;
        short nW;
        short nH;
        fOldBitmap = null;
        hasError.Value = false;
        fIsCaptureImage = true;
        // Width and height come from the frame and are truncated to short; a frame from left 10 to
        // right 110 gives nW 100.
        nW = (short)(bitMapFrame.getRight() - bitMapFrame.getLeft());
        nH = (short)(bitMapFrame.getBottom() - bitMapFrame.getTop());

        theBitmap = obveMex.__Global.CreateCompatibleBitmap(fTheCGContext, nW, nH);
		// The returned previous selection is kept so Free can restore it; a null result counts as
		// failure.
		fOldBitmap = obveMex.__Global.SelectObject(fTheCGContext, theBitmap);
		if (fOldBitmap != null) {
			fRenderFrame = bitMapFrame  != null ? (Rect)bitMapFrame.clone() : bitMapFrame;
			fTheBitmap = theBitmap;
		} else {
			// On failure neither fRenderFrame nor fTheBitmap is updated.
			hasError.Value = true;
			return;
		}


    }

    public void CopyBitsFromRenderBits(Rect fromRect, TRender fromRender){

        DrawingContext cdc = fTheCGContext;
        // Copies a block the size of fromRect from its top-left in fromRender to (0, 0) here, so
        // fromRect's size must fit this bitmap.
        obveMex.__Global.BitBlt(cdc, (short) 0, (short) 0, (short)(fromRect.getRight() - fromRect.getLeft()), (short) (fromRect.getBottom() - fromRect.getTop()),
        fromRender.fTheCGContext,
        (short)fromRect.getLeft(), (short)fromRect.getTop(), 1087111266);

        // Selects fTheBitmap into the context and stores the object that the call returns back
        // into fTheBitmap.
        fTheBitmap =  obveMex.__Global.SelectObject(fTheCGContext, fTheBitmap);

    }


    @Override
    public Rect GetRenderRect() {
        // Returns the stored Rect itself, not a copy.
        return fRenderFrame;
    }


    @Override
    public TObject.MetaClass GetMetaClass() {
        return TBitMapRender.MetaClass.Instance;
    }


    public static class MetaClass extends TRender.MetaClass {
        public static final TBitMapRender.MetaClass Instance = new TBitMapRender.MetaClass();

        protected MetaClass() {
        }

        @Override
        public Object new__2() {
            return new TBitMapRender();
        }

        @Override
        public Class ActualType() {
            return TBitMapRender.class;
        }
    }

}
