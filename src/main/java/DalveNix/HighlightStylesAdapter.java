/*
 * Shows every highlight style in the global style list as a grid cell with a preview and the
 * style's name. The list is 1-based, so adapter position p maps to list index p + 1 in getItem,
 * getItemId and getView. For example, position 0 shows style object 1 and has id 1. The count and
 * the styles are read from the global list on each call rather than copied.
 */
package DalveNix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braveria.lsb.R;

import p030Settings.THiliteStyle;

public class HighlightStylesAdapter extends HighlightBaseAdapter {
	
	@Override public int getCount() {
		return zalraRel.__Global.gHiliteInfo.fTheStyles.NumObjects();
	}
	
	@Override public Object getItem(int position) {
		return zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(position + 1);
	}
	@Override public long getItemId(int position) {
		return position + 1;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RelativeLayout myItem = null;
		// Only one layout is used here, so any recycled view can be refilled without checking
		// which layout it came from.
		if (view == null) {
			Object myInflatedObject = fInflater.inflate(R.layout.highlight_chooser_grid_item, parent, false);
			myItem = (myInflatedObject instanceof RelativeLayout) ? (RelativeLayout) myInflatedObject : null;
		} else {
			myItem = (view instanceof RelativeLayout) ? (RelativeLayout) view : null;
		}
		View myChild = myItem.findViewById(R.id.previewHighlightStyle);
		HighlightPreview myHLPreview = myChild instanceof HighlightPreview ? (HighlightPreview)myChild : null;
		myHLPreview.fTheStyle = (THiliteStyle)zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(position + 1);
		myChild = myItem.findViewById(R.id.tvHighlightStyleName);
		TextView myText = myChild instanceof TextView ? (TextView) myChild : null;
		myText.setText(((THiliteStyle)zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(position + 1)).name);
		return myItem;
	}
}
