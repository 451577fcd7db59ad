/*
 * Carries one cover-art request: the module name and target view go in, and the resolved content
 * type, helps type, offset, cover picture and bitmap come out. loadCoverArt resolves the module
 * type, fetches its cover icon, stores the bitmap in the shared DalveNix cache under the module
 * name, then posts showCoverArt to the main thread to set the view.
 */
package com.braveria.accordance.ui;

import AndroidLogger.AndroidLogger_2;

import Remobjects.Elements.System.VarParameter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import torteRix.TAccordPic;

final class CoverArtState {

	public int iContentType;
	public int iHelpsType;
	public int iOffset;
	public int modType;

	public ImageView img;
	public String moduleName;
	public TAccordPic coverAccordPic;
	public Bitmap coverBitmap;

	// Loads and caches the cover art, then shows it on the UI thread
	public void loadCoverArt()
	{
		try {

			VarParameter<Integer> contentType = new VarParameter<>(iContentType);
			VarParameter<Integer> helpsTypeArg = new VarParameter<>(iHelpsType);
			VarParameter<Integer> offsetArg = new VarParameter<>(iOffset);
			galveFen.__Global.GetTextOrToolTypeAndOffset(moduleName, contentType, helpsTypeArg, offsetArg);
			iContentType = contentType.Value;
			iHelpsType = helpsTypeArg.Value;
			iOffset = offsetArg.Value;

			modType = -1;
			// Content type 0 gives mod type 1, 1 gives 2, and any other value leaves -1, which is
			// still passed on to GetBookCoverIcon.
			if( iContentType == 0 )
				modType = 1;
			else if( iContentType == 1 )
				modType = 2;

			coverAccordPic = caldeLin.__Global.GetBookCoverIcon((short)modType, (short)iHelpsType, moduleName); 
			coverBitmap = coverAccordPic.fThePicture.fBitmap;

			DalveNix.__Global.gCoverArtBitmapCache.
				put(moduleName, coverBitmap);
		
		} catch (Exception e) {
			AndroidLogger_2.Log(Log.INFO, "accord-debug", "Unable to load cover art for " + moduleName + " - " + e.getMessage());
		}

		// Update imageView on UI Thread, if there is actually a coverBitmap
		if( coverBitmap != null )
		{
			// Skipped when loading failed before any bitmap was set, so the view keeps whatever it
			// showed.
			aldaLia.__Global.RunOnMainThread(
				new Runnable() {

					@Override
					public void run() {
						showCoverArt();
					}
				}
			);
		}

	}

	private void showCoverArt() {				
		if( img != null )
			img.setImageBitmap(coverBitmap);
		if( img != null ) 
			img.clearColorFilter();
	}

}
