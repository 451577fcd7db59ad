/*
 * Turns the recently used highlights, read from the settings singleton when the adapter is built,
 * into grid cells. Each entry is a signed number. A positive value names a highlight style, shown
 * as a preview with the style's name. A negative value names a watermark, whose absolute value
 * picks both its image and its name string. getView inflates one of two layouts by sign and fills
 * it, using the inflater inherited from the base adapter.
 */
package DalveNix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braveria.lsb.R;

import p030Settings.THiliteStyle;

import galveFen.SettingsManager;

public class HighlightRecentsAdapter extends HighlightBaseAdapter {
	int fRecents[];//absStyle Number (watermarks are negative ints)
	/**
	 * The array is fetched once here; a null result makes getCount report zero, so the grid is
	 * empty.
	 */
	public HighlightRecentsAdapter() {
		galveFen.SettingsManager theSettingsManager = galveFen.SettingsManager.GetInstance();
		fRecents = theSettingsManager.GetRecentHighlights();
	}
	
	@Override public int getCount() {
		return fRecents == null ? 0 : fRecents.length;
	}
	
	@Override public Object getItem(int position) {
		//style numbersare > 0, watermark numbers are < 0
		return fRecents == null ? null : fRecents[position];
	}
	
	/**
	 * The id is the signed number itself, so a style and a watermark with the same absolute value
	 * still get different ids.
	 */
	@Override public long getItemId(int position) {
		return fRecents == null ? 0 : fRecents[position];
	}
	
	@Override
	public View getView(int position, View theView, ViewGroup parent) {
		RelativeLayout myItem = null;
		int myStyleNum = fRecents[position];
		// The layout is chosen by sign when inflating; a recycled view of the other layout is not
		// reused, so the child lookups below always find their views.
		if (theView == null || (theView.findViewById(R.id.previewHighlightStyle) != null) != (myStyleNum > 0)) {
			if (myStyleNum > 0) {
				Object myInflatedObject = fInflater.inflate(R.layout.highlight_chooser_grid_item, parent, false);
				myItem = (myInflatedObject instanceof RelativeLayout) ? (RelativeLayout) myInflatedObject : null;
			} else {
				Object myInflatedObject = fInflater.inflate(R.layout.highlight_symbol_grid_item, parent, false);
				myItem = (myInflatedObject instanceof RelativeLayout) ? (RelativeLayout) myInflatedObject : null;
			}
		} else {
			myItem = (theView instanceof RelativeLayout) ? (RelativeLayout) theView : null;
		}
		
		if (myStyleNum > 0) {
			View myChild = myItem.findViewById(R.id.previewHighlightStyle);
			HighlightPreview myHLPreview = myChild instanceof HighlightPreview ? (HighlightPreview)myChild : null;
			myChild = myItem.findViewById(R.id.tvHighlightStyleName);
			TextView myText = myChild instanceof TextView ? (TextView) myChild : null;
			
			// The global style list is 1-based, so indices run from 1 to cnt and the first style
			// whose absStyleNum equals the entry fills the preview and the name. For example,
			// entry 7 with three styles checks indices 1, 2 and 3. With no styles, or no match,
			// neither view is given a new style.
			int cnt = zalraRel.__Global.gHiliteInfo.fTheStyles.NumObjects(); 
			if (cnt >= 1) {
				for (int i = 1, stop = cnt; true; i++) {
					THiliteStyle theStyle = (THiliteStyle)zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(i);
					if (theStyle.absStyleNum == myStyleNum) {
						myHLPreview.fTheStyle = theStyle;
						myText.setText(theStyle.name);
						break;
					}
					//no match (highlight was deleted?)
					if (i == stop) {
						break;
					}
				}
			}
		}	else {
			View myChild = myItem.findViewById(R.id.imgWatermark);
			ImageView myWatermarkImage = myChild instanceof ImageView ? (ImageView) myChild : null;
			myChild = myItem.findViewById(R.id.tvWatermarkName);
			TextView myWatermarkName = myChild instanceof TextView ? (TextView) myChild : null;
			// The watermark number is the absolute value narrowed to short, so entry -5 loads
			// watermark 5's bitmap, and the same 5 selects its name string below.
			myWatermarkImage.setImageBitmap(torteRix.__Global.GetWatermarkFromPNGResource((short)zenroVio.__Global.ABS(myStyleNum)).fThePicture.fBitmap);
			String myName = lanroRo.__Global.GetResourceString((short)8100, (short)zenroVio.__Global.ABS(myStyleNum));
			myWatermarkName.setText(myName);
		}
		return myItem;
	}
}
