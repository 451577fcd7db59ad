/*
 * Offers a fixed grid of 130 watermark symbols. The constructor resolves each symbol number from 1
 * to 130 into a PNG file path and a name, and stores them at index number - 1. getItem and getView
 * then decode the bitmap from that stored path on each call. A number with no file leaves both of
 * its slots null, yet still counts as a grid item.
 */
package DalveNix;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braveria.lsb.R;

import zalviVan.TFile;

public class HighlightSymbolsAdapter extends HighlightBaseAdapter {
	String[] fWatermarkPaths;
	String[] fNames;
	public HighlightSymbolsAdapter() {
		fWatermarkPaths = new String[130];
		fNames = new String[130];
		// The loop checks i == stop after the body, so it covers i = 1 through 130 inclusive and
		// fills slots 0 through 129.
		for (int i = 1, stop = 130; true; i++) {
			TFile thePicFile = torteRix.__Global.GetPNGFileInResource((short)i, (short)29);
			if (thePicFile != null) {
				fWatermarkPaths[i - 1] = thePicFile.GetFullPathAndFileName();
				fNames[i - 1] = lanroRo.__Global.GetResourceString((short)8100, (short)i);
			}
			if (i == stop) {
				break;
			}
		}
	}
	
	@Override public int getCount() {
		return 130;
	}
	
	@Override public Object getItem(int position) {
		// A new bitmap is decoded from the file on every call; no bitmap is kept by the adapter.
		return BitmapFactory.decodeFile(fWatermarkPaths[position]);
	}
	
	@Override public long getItemId(int position) {
		// Ids are the 1-based symbol numbers the constructor used, so position 0 has id 1.
		return position + 1;
	}
	
	@Override
	public View getView(int position, View theView, ViewGroup parent) {
		RelativeLayout myItem = null;
		if (theView == null) {
			Object myInflatedObject = fInflater.inflate(R.layout.highlight_symbol_grid_item, parent, false);
			myItem = (myInflatedObject instanceof RelativeLayout) ? (RelativeLayout) myInflatedObject : null;
		} else {
			myItem = (theView instanceof RelativeLayout) ? (RelativeLayout) theView : null;
		}
		View myChild = myItem.findViewById(R.id.imgWatermark);
		ImageView myWatermarkImage = myChild instanceof ImageView ? (ImageView) myChild : null;
		myChild = myItem.findViewById(R.id.tvWatermarkName);
		TextView myWatermarkName = myChild instanceof TextView ? (TextView) myChild : null;
		myWatermarkImage.setImageBitmap(BitmapFactory.decodeFile(fWatermarkPaths[position]));
		myWatermarkName.setText(fNames[position]);
		return myItem;
	}
}
