/*
 * Wraps one picture for drawing on an Android canvas, loaded from a numbered resource PNG, from a
 * named file, or from a byte range read out of a data file. Each loading constructor first runs
 * the no-argument constructor for defaults, then fills fThePicture (a TBitmap whose fBitmap is the
 * Android Bitmap), the pixel size fPictW/fPictH and the bounds rects. Raw file bytes go through
 * LoadPictureFromData, which tries fixed offsets until the bytes decode. DrawInRect scales the
 * held bitmap into a target rect, keeping its aspect ratio, and can center it there. Free releases
 * the held bitmaps.
 */
package torteRix;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import zenroVio.OTRect;
import zenroVio.Rect;

import jalreTor.TBitmap;
import jalreTor.TPortableNetworkGraphic;

import obveMex.DrawingContext;

import lanroRo.TBitMapRender;
import lanroRo.TRender;

import zalviVan.TFile;

public class TAccordPic extends TObject {
	public TAccordPic() {
		super();
		fOriginalBounds = new Rect();
		fCurrentBounds = new Rect();
		fThePicture = null;
		// OTSetRect fills the rect through a VarParameter, so the result is read back from Value.
		// The current bounds are a clone, so the two rects never share one instance.
		VarParameter myOutRect = new VarParameter(fOriginalBounds);
    	lanroRo.__Global.OTSetRect (myOutRect,(short)0,(short)0,(short)0,(short)0);
        fOriginalBounds = (Rect)myOutRect.Value;
		fCurrentBounds = fOriginalBounds != null ? (Rect)(fOriginalBounds).clone() : fOriginalBounds;
		fIsBitmap = false;
		fIsIcon = false;
		fTheIcon = null;
		fDoAdjustDrawBounds = false;
		fSizedPicture = null;
		fIsTransparent = false;
		fThePictureH = null;
		fDrawAlpha = 1.0f;
	}

	public TAccordPic(Bitmap picH) {
		super();
		fOriginalBounds = new Rect();
		fCurrentBounds = new Rect();
	}

	public TAccordPic(TFile data,int dataLength,int bytesPerRow,Rect picFrame) {
		super();
		fOriginalBounds = new Rect();
		fCurrentBounds = new Rect();
	}

	public TAccordPic(short id) {
		// Uses resource folder index 23 when none is given.
		this(id,(short)23);
	}

	public TAccordPic(short id,short resFolderIndex) {
		this();
		TPortableNetworkGraphic aPicture = null;
		// Set before loading, so DrawInRect will center this picture in its target rect.
		fDoAdjustDrawBounds = true;
		VarParameter aPictureParam = new VarParameter(aPicture);
        // Also sets fPictW/fPictH and the right and bottom of fOriginalBounds from the PNG's size.
        // The result stays null if the file is absent.
        getResourcePicture(id,resFolderIndex,aPictureParam);
        aPicture = (TPortableNetworkGraphic)aPictureParam.Value;
		if (aPicture != null) {
			try {
				fThePicture = new TBitmap();
				// The PNG is copied into a TBitmap so that it can be released at the end of this
				// block.
				fThePicture.Assign(aPicture);
			}
			catch( Throwable e) {
				zenroVio.__Global.LogException("constructor", "new TBitmap or Assign", "ResID", id);
			}
			fCurrentBounds = fOriginalBounds != null ? (Rect)(fOriginalBounds).clone() : fOriginalBounds;
			fIsTransparent = fThePicture.Transparent;
			if (fIsTransparent) {
				__Global.SetAlphaBits(fThePicture);
			}
			// The PNG wrapper is released once its content has been assigned to fThePicture.
			aPicture.ReleaseHandle();
			aPicture.Free();
		}
	}

	public TAccordPic(TBitMapRender bitsRender) {
		this();
		fThePicture = new TBitmap();
		fCurrentBounds = fOriginalBounds != null ? (Rect)(fOriginalBounds).clone() : fOriginalBounds;
	}

	public TAccordPic(TFile datFile,int picSize) {
		// Passes -1 as the read position.
		this(datFile,picSize,-1);
	}

	public TAccordPic(TFile datFile,int picSize,int picPos) {
		this();
		boolean isError = false;
		fPicSize = picSize;
		// Nothing is read unless there is a file and more than 256 bytes. fPicSize is kept either
		// way, and Copy later sizes its buffer from it.
		if (datFile != null && picSize > 256) {
			// A heap buffer of exactly picSize bytes that stays in fThePictureH.
			// LoadPictureFromData reads from this same buffer.
			fThePictureH = ByteBuffer.allocate(picSize);
			if (!isError) {
				VarParameter isErrorParam = new VarParameter(isError);
                datFile.PosReadFile(fThePictureH,picPos,picSize,true,isErrorParam);
                isError = (boolean)isErrorParam.Value;
			}
			if (!isError) {
				LoadPictureFromData(fThePictureH,picSize);
			}
		}
	}

	public TAccordPic(TFile datFile,int picSize,int picPos,boolean isBitmap) {
		// Reads exactly as the three-argument form, then flags the result with fIsBitmap.
		this(datFile,picSize,picPos);
		fIsBitmap = true;
	}

	public TAccordPic(String aName) {
		this();
		TPortableNetworkGraphic aPicture = null;
		// An empty name leaves the object as the no-argument constructor built it, and IsValid
		// returns false.
		if (!Remobjects.Elements.System.__Global.op_Equality(aName,"")) {
			fDoAdjustDrawBounds = true;
			fThePicture = null;
			try {
				aPicture = new TPortableNetworkGraphic();
				
				String fullName = new String(aName);
				
				aPicture.LoadFromFile(fullName);

				VarParameter widthParam = new VarParameter(fPictW);
		        VarParameter heightParam = new VarParameter(fPictH);
		        // The PNG is loaded first only to learn its size and transparency. The pixels
		        // shown are decoded again below.
		        aPicture.GetSize(widthParam,heightParam);
		        fPictW = (int)widthParam.Value;
		        fPictH = (int)heightParam.Value;

			}
			catch( Throwable e) {
				// On a failed load the PNG is released and nulled, so the next block is skipped
				// and fThePicture stays null.
				if (aPicture != null) {
					aPicture.Free();
					aPicture = null;
				}
				zenroVio.__Global.LogException("ITPictureFromFileName", "new or LoadFromFile", aName, 0);
			}
			if (aPicture != null) {
				fIsTransparent = aPicture.Transparent;
				try {
					fThePicture = new TBitmap();

	                // Load the bitmap from the file
	                fThePicture.fBitmap = BitmapFactory.decodeFile(aName);					
					fThePicture.Assign(aPicture);
					if (fIsTransparent) {
						__Global.SetAlphaBits(fThePicture);
					}
					fCurrentBounds = fOriginalBounds != null ? (Rect)(fOriginalBounds).clone() : fOriginalBounds;
				}
				catch( Throwable e) {
					if (fThePicture != null) {
						fThePicture.Free();
					}
					fThePicture = null;
					zenroVio.__Global.LogException("ITPictureFromFileName", "new TBitmap", aName, 0);
				}
			}
			// Only after a successful load do the bounds become (0,0,width,height). Both rects
			// start equal.
			if (fThePicture != null) {
				VarParameter myOutRect = new VarParameter(fOriginalBounds);
	        	lanroRo.__Global.OTSetRect (myOutRect,(short)0,(short)0,(short)0,(short)0);
	            fOriginalBounds = (Rect)myOutRect.Value;
                fOriginalBounds.setRight(fPictW);
                fOriginalBounds.setBottom(fPictH);
				fCurrentBounds = fOriginalBounds != null ? (Rect)(fOriginalBounds).clone() : fOriginalBounds;
			}
			// The PNG wrapper is released in every case that reached this point, because only
			// fThePicture is kept.
			if (aPicture != null) {
				aPicture.Free();
			}
		}
	}

	/**
	 * Looks for the PNG at Resources/<folder name>/<id>.png, where the folder name is resource
	 * string 10453 for resFolderIndex. For example, id 128 gives a file name ending in 128.png.
	 * The path is then prefixed with the running folder, and the loaded PNG is returned through
	 * aPicture.Value.
	 */
	void getResourcePicture(short id,short resFolderIndex,VarParameter aPicture) {
		String strFullName = null;

		String strFileName = Remobjects.Elements.System.__Global.op_Addition(
				Remobjects.Elements.System.__Global.op_Addition(
				Remobjects.Elements.System.__Global.op_Addition(
				Remobjects.Elements.System.__Global.op_Addition(
				Remobjects.Elements.System.__Global.op_Addition("Resources",Character.toString(zenroVio.__Global.kPathSeparator.charAt(0))),
				lanroRo.__Global.GetResourceString((short)10453,(short)resFolderIndex)),
				Character.toString(zenroVio.__Global.kPathSeparator.charAt(0))),
				Short.toString((short)id)),
				".png"); 
	    VarParameter strFullNameParam = new VarParameter(strFullName);
		lanroRo.__Global.PrependRunningFolder(strFileName,strFullNameParam);
	    strFullName = (String)strFullNameParam.Value;
	    
		// Cleared first, so that a missing file reaches the caller as null.
		aPicture.Value = null;
		try {
	      if (lanroRo.__Global.FileExists(strFullName)) {
				aPicture.Value = new TPortableNetworkGraphic();
				if (((TPortableNetworkGraphic)aPicture.Value) != null) {
					((TPortableNetworkGraphic)aPicture.Value).LoadFromFile(strFullName);
					VarParameter widthParam = new VarParameter(fPictW);
					VarParameter heightParam = new VarParameter(fPictH);
			        ((TPortableNetworkGraphic)aPicture.Value).GetSize(widthParam,heightParam);
			        fPictW = (int)widthParam.Value;
			        fPictH = (int)heightParam.Value;
					fOriginalBounds.setRight(fPictW);
					fOriginalBounds.setBottom(fPictH);
				}
		    }
		}
		catch( Throwable e) {
			zenroVio.__Global.LogException("GetResourcePicture", "FileExists or LoadFromFile", "ResID", id);
			if (((TPortableNetworkGraphic)aPicture.Value) != null) {
				((TPortableNetworkGraphic)aPicture.Value).Free();
			}
		}
	}

    /**
     * Makes this object a copy of aPicture: a new TBitmap with its pixels, cloned bounds, its
     * flags and size, and a fresh byte buffer holding its raw bytes.
     */
    public void Copy(TAccordPic aPicture) {
    	boolean isError = false;
    	// If this object already holds a picture, it is released before the copy is made.
    	if (fThePicture != null) {
    		fThePicture.Free();
    		fThePicture = null;
    	}
    	{
    		try {
    			fThePicture = new TBitmap();
    			fThePicture.Assign(aPicture.fThePicture);
    			// GetOriginalBounds also resets the source's fOriginalBounds and fCurrentBounds to
    			// (0,0,fPictW,fPictH). As a result, the current bounds read on the next line are
    			// that full-size rect.
    			fOriginalBounds = aPicture.GetOriginalBounds();
    			fOriginalBounds = fOriginalBounds != null ? (Rect)(fOriginalBounds).clone() : fOriginalBounds;
    			fCurrentBounds = aPicture.GetBoundsRect();
    			fCurrentBounds = fCurrentBounds != null ? (Rect)(fCurrentBounds).clone() : fCurrentBounds;
    			fIsBitmap = aPicture.fIsBitmap;
    			fIsIcon = aPicture.fIsIcon;
    			// The icon Bitmap is shared by reference, not duplicated.
    			fTheIcon = aPicture.fTheIcon;
    			fIsTransparent = aPicture.fIsTransparent;
    			fPictH = aPicture.fPictH;
    			fPictW = aPicture.fPictW;
    			fDoAdjustDrawBounds = aPicture.fDoAdjustDrawBounds;
    			{
                fPicSize = aPicture.fPicSize;
                VarParameter isErrorParam = new VarParameter(isError);
                // A new buffer of fPicSize bytes. isError reports whether it could be opened, and
                // the raw bytes are copied only when it could.
                fThePictureH = lanroRo.__Global.OTOpenByteBuffer((int)fPicSize,isErrorParam,"TAccordPic.ITPictureFromPosInFile");
                isError = (boolean)isErrorParam.Value;
                }
    			if (aPicture.fThePictureH != null && !isError) {
    				((Buffer)fThePictureH).clear();
    				((Buffer)fThePictureH).position(0);
    				((Buffer)aPicture.fThePictureH).position(0);
    				// Both buffers are rewound first, so all of the source from position 0 to its
    				// limit is copied. A source larger than fPicSize makes put throw, and the
    				// catch below then drops fThePicture.
    				fThePictureH.put(aPicture.fThePictureH);
    			}
    		}
    		catch( Throwable e) {
    			zenroVio.__Global.LogException("TAccordPic.Copy", "new TBitmap or Assign", "fThePicture", 0);
    			fThePicture = null;
    		}
    	}
    }

 	@Override
public void Free() {
		if (fThePicture != null) {
			fThePicture.Free();
		}
		if (fTheIcon != null) {
			fTheIcon = null;
		}
		if (fSizedPicture != null) {
			fSizedPicture.Free();
		}
		if (fThePictureH != null) {
			fThePictureH=null;
		}
		super.Free();
	}

	public boolean IsValid() {
		boolean result;
		{
			// Valid only when a decoded bitmap is held. An icon alone does not count.
			result = fThePicture != null;
		}
		return result;
	}

	/**
	 * Builds (0,0,fPictW,fPictH) and, as a side effect, resets fOriginalBounds and fCurrentBounds
	 * to that same rect. Any bounds set earlier through SetBoundsRect are lost.
	 */
	public Rect GetOriginalBounds() {
		 Rect Result = new Rect();
		{
		VarParameter myOutRect = new VarParameter(Result);
	    lanroRo.__Global.OTSetRect (myOutRect,(short)0,(short)0,(short)fPictW,(short)fPictH);
        Result = (Rect)myOutRect.Value;
        VarParameter myOutRect2 = new VarParameter(fOriginalBounds);
    	lanroRo.__Global.OTSetRect (myOutRect2,(short)0,(short)0,(short)fPictW,(short)fPictH);
        fOriginalBounds = (Rect)myOutRect2.Value;
        VarParameter myOutRect3 = new VarParameter(fCurrentBounds);
    	lanroRo.__Global.OTSetRect (myOutRect3,(short)0,(short)0,(short)fPictW,(short)fPictH);
        fCurrentBounds = (Rect)myOutRect3.Value;
		}
		return Result;
	}

	/**
	 * Returns 1 when a picture is held, otherwise 0.
	 */
	public int GetSize() {
		int theSize = 0;
		if (fThePicture != null) {
			theSize = 1;
		}
		return theSize;
	}

	public Rect GetBoundsRect() {
		// Returns the stored rect itself, so a caller that changes it changes this object's
		// bounds.
		return fCurrentBounds;
	}

	public void SetBoundsRect(Rect aRect) {
		// Stores a clone, so the caller's later changes to aRect do not reach this object.
		fCurrentBounds = aRect != null ? (Rect)(aRect).clone() : aRect;
	}

	public void SizeThePicture(Rect aRect,DrawingContext theDC) {
		if (fThePicture == null) {
			return;
		}
	}

	/**
	 * Draws the bitmap scaled into aRect, or else the icon at aRect's top-left corner. When
	 * fDoAdjustDrawBounds is set, aRect itself is changed to the centered draw rect. The render's
	 * context is updated with true before drawing and with false afterwards, whether or not
	 * anything was drawn.
	 */
	public void DrawInRect(Rect aRect,TRender aRender) {
		int nRectW;
		int nRectH;
		int nW = 0;
		int nH = 0;
		float fAdapt;
		float hdiv;
		float wdiv;
		float hdiv1;
		float wdiv1;
		float s;
		android.graphics.Rect myRect;
		{
		nRectW = aRect.getRight() - (aRect).getLeft();
		nRectH = aRect.getBottom() - (aRect).getTop();
		aRender.UpdateCGContext(true);
		if (fThePicture != null) {
			VarParameter widthParam = new VarParameter(nW);
			VarParameter heightParam = new VarParameter(nH);
			fThePicture.GetSize(widthParam,heightParam);
			nW = (int)widthParam.Value;
			nH = (int)heightParam.Value;
			
			// Fit to rect
			if ((nW != nRectW) || (nH != nRectH)) {
			// Each ratio is picture size over rect size. The larger one, fAdapt, is the side that
			// must shrink most. Only when it is below 1 (the picture is smaller both ways) is the
			// picture first scaled up by 1/fAdapt. For example, 50x25 in 100x100 gives fAdapt 0.5
			// and becomes 100x50.
			hdiv = (float)((double)nH / nRectH);
			wdiv = (float)((double)nW / nRectW);
			fAdapt = hdiv;
			if (!(wdiv <= hdiv)) {
				fAdapt = wdiv;
			}
			if (!(fAdapt >= 1)) {
				nH = caltaNex.__Global.RoundToL((double)nH/fAdapt);
				nW = caltaNex.__Global.RoundToL((double)nW/fAdapt);
			}
			
			hdiv1 = (float)((double)nH / nRectH);
			wdiv1 = (float)((double)nW / nRectW);
			// The relatively wider side is pinned to the rect, and the other side is changed by
			// the same proportion. For example, 200x100 in 100x100: s = (200-100)/200*100 = 50,
			// which gives 100x50.
			if (!(wdiv1 <= hdiv1)) {
				if (nW > nRectW) {
					s = (float)((double)(nW - nRectW)/nW*nH);
					nH = nH - caltaNex.__Global.RoundToL(s);
				}
				else {
					s = (float)((double)(nRectW - nW)/nRectW*nH);
					nH = nH + caltaNex.__Global.RoundToL(s);
				}
				nW = nRectW;
			}
			else if (!(hdiv1 <= wdiv1)) {
				if (nH > nRectH) {
					s = (float)((double)(nH - nRectH)/nH*nW);
					nW = nW - caltaNex.__Global.RoundToL(s);
				}
				else {
					s = (float)((double)(nRectH - nH)/nRectH*nW);
					nW = nW + caltaNex.__Global.RoundToL(s);
				}
				nH = nRectH;
			}
			else {
				// Equal ratios mean the picture already has the rect's shape, so it takes the
				// rect's size.
				nW = nRectW;
				nH = nRectH;
			}
			}
			
			// Center 
			if (fDoAdjustDrawBounds) {
				// The new right edge is the rect's midpoint plus half the width, and the new left
				// edge is that minus the width. For example, 100x50 in (0,0,100,100) becomes
				// (0,25,100,75).
				aRect.setRight((aRect.getLeft() + aRect.getRight() + nW) / 2);
				aRect.setLeft(aRect.getRight() - nW);
				aRect.setBottom((aRect.getTop() + aRect.getBottom() + nH) / 2);
				aRect.setTop(aRect.getBottom() - nH);
				
			}
			
			myRect = new android.graphics.Rect(aRect.getLeft(), aRect.getTop(), aRect.getRight(), aRect.getBottom());
			// A null source rect draws the whole bitmap, scaled into myRect.
			aRender.fTheCGContext.fTheCanvas.drawBitmap(fThePicture.fBitmap, null, myRect, null);
		}
		else if (fTheIcon != null) {
			obveMex.__Global.DrawIconEx(aRender.fTheCGContext,(int)(aRect).getLeft(),(int)(aRect).getTop(),fTheIcon,0,0,0,aRender.fBkBrush,(int)(1 | 2 | 8));
		}
		}
		aRender.UpdateCGContext(false);
	}

	public void DrawInOTRect(OTRect aRect,TRender aRender) {
		Rect myRect;
		{
		// Both the argument and the converted rect are cloned, so the centering in DrawInRect
		// never changes the caller's OTRect.
		myRect = lanroRo.__Global.RectFromOTRect(aRect != null ? (OTRect)(aRect).clone() : aRect);
		DrawInRect(myRect != null ? (Rect)(myRect).clone() : myRect,aRender);
		}
	}

	public void SaveToFile(TFile aFile,boolean isContext,@ValueTypeParameter VarParameter<Boolean> isError) {
		{
		}

	}

	// Tries the known header offsets until the data decodes as a bitmap
	public void LoadPictureFromData(ByteBuffer thePictH,int theSize) {
		boolean done = false;
		byte[] pictData;
		// The buffer passed in becomes the object's raw data, and its position is moved by the
		// reads below.
		fThePictureH = thePictH;
		short nExtraBytes = 10;
		short fromPos;
		int i;
		i = 0;
		while (!done) {
			done = true;
			i++;
			// The offsets tried, in order, are 0, 214, 230, 222, 240 and 3378. The default case
			// gives -1, which matches neither branch below, leaves done true and ends the loop.
			switch (i-1) {
			case 0:
				fromPos = 0;
				break;
			case 1:
				fromPos = (short)(nExtraBytes + 204);
				break;
			case 2:
				fromPos = (short)(nExtraBytes + 220);
				break;
			case 3:
				fromPos = (short)(nExtraBytes + 212);
				break;
			case 4:
				fromPos = (short)(nExtraBytes + 230);
				break;
			case 5:
				fromPos = (short)(nExtraBytes + 3368);
				break;
			default:
				fromPos = (short)-1;
				break;
			}
			if (fromPos > theSize) {
				// offset lies beyond the data, try the next one
				done = false;
			}
			else if (fromPos >= 0) {
				// Everything from fromPos to theSize is handed to BitmapFactory. A null result
				// means the bytes did not decode, so the next offset is tried.
				pictData = new byte[theSize-fromPos];
			    ((Buffer)fThePictureH).position(fromPos);
			    fThePictureH.get(pictData);
			    
			    fThePicture = new TBitmap();
				fThePicture.fBitmap = BitmapFactory.decodeByteArray(pictData, 0, pictData.length);
				if (fThePicture.fBitmap == null) {
					done = false;
				}
			}
		}
		
		// If the last offset tried also failed, the empty TBitmap is dropped, so IsValid reports
		// false.
		if (fThePicture != null && fThePicture.fBitmap == null) {
			fThePicture.Free();
			fThePicture = null;
		}
		if (fThePicture != null) {
			// On success the pixel size comes from the decoded bitmap. GetOriginalBounds and
			// DrawInRect rely on these values.
			fPictW = fThePicture.fBitmap.getWidth();
			fPictH = fThePicture.fBitmap.getHeight();
		}

	}

	/**
	 * The picture's full-size rect (0,0,fPictW,fPictH), or all zero before a picture is loaded.
	 */
	public Rect fOriginalBounds;

	/**
	 * The rect set through SetBoundsRect and returned by GetBoundsRect.
	 */
	public Rect fCurrentBounds;

	public TBitmap fThePicture;

	public boolean fIsBitmap;

	public boolean fIsIcon;

	public Bitmap fTheIcon;

	/**
	 * When true, DrawInRect centers the scaled picture inside its target rect and writes the
	 * result back into that rect.
	 */
	public boolean fDoAdjustDrawBounds;

	public TBitmap fSizedPicture;

	public boolean fIsTransparent;

	/**
	 * The raw bytes read from the data file, kept so that Copy can duplicate them.
	 */
	public ByteBuffer fThePictureH;

	public float fDrawAlpha;

	/**
	 * The byte count given at load time, used by Copy to size its new buffer.
	 */
	public int fPicSize;

	public int fPictH;

	public int fPictW;

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	/**
	 * A factory that creates instances through a class reference. Each new_ method forwards to the
	 * constructor with the same arguments, and Rect arguments are cloned first.
	 */
	public static class MetaClass extends TObject.MetaClass {
		protected MetaClass() { super(); };

		public static final MetaClass Instance = new MetaClass();
		
		@Override
		public Object new__2() {
			return new TAccordPic();
		}

		public Object new_(Bitmap picH) {
			return new TAccordPic(picH);
		}

		public Object new__3(String aName) {
			return new TAccordPic(aName);
		}

		public Object new__4(TBitMapRender bitsRender) {
			return new TAccordPic(bitsRender);
		}

		public Object new__5(TFile datFile,int picSize) {
			return new TAccordPic(datFile,picSize);
		}

		public Object new__6(TFile datFile,int picSize,int picPos) {
			return new TAccordPic(datFile,picSize,picPos);
		}

		public Object new__7(TFile datFile,int picSize,int picPos,Rect rectInDatFile) {
			return new TAccordPic(datFile,picSize,picPos,rectInDatFile != null ? (Rect)(rectInDatFile).clone() : rectInDatFile);
		}

		public Object new__8(TFile datFile,int picSize,int picPos,boolean isBitmap) {
			return new TAccordPic(datFile,picSize,picPos,isBitmap);
		}

		public Object new__9(short id) {
			return new TAccordPic(id);
		}

		public Object new__10(short id,short resFolderIndex) {
			return new TAccordPic(id,resFolderIndex);
		}

		@Override
		public Class ActualType() {
            return TAccordPic.class;
		}
	}
}
