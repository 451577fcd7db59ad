/*
 * Horizontal wrap-content strip with a select-bar background, 8 dp elevation and padding of 4 dp
 * vertically and 8 dp horizontally. Its single-argument addView puts a 6 dp square Space before
 * each child except the first, so palette buttons come out evenly spaced.
 */
package DalveNix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.core.content.ContextCompat;

public class ActiveHighlightPaletteLayout extends LinearLayout {

	void Init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.HORIZONTAL);
		setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// Look and feel: background, elevation and padding.
		setBackground(ContextCompat.getDrawable(context, com.braveria.lsb.R.drawable.text_select_bar));
		setElevation(lanroRo.__Global.DpToPx(8));
		int vPadding = lanroRo.__Global.DpToPx(4);
		int hPadding = lanroRo.__Global.DpToPx(8);
		setPadding(hPadding, vPadding, hPadding, vPadding);
	}

	public ActiveHighlightPaletteLayout(Context context) {
		super(context);
		Init(context, null);
	}

	public ActiveHighlightPaletteLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		Init(context, attrs);
	}

	// Puts a spacer between consecutive children.
	@Override
	public void addView(View nextChild) {
		// Only the single-argument addView is overridden. Adding three children gives five views:
		// A, space, B, space, C.
		if(getChildCount() > 0) {
			Space aSpace = new Space(getContext());
			int aDen = lanroRo.__Global.DpToPx(6);
			aSpace.setLayoutParams(new LayoutParams(aDen, aDen));
			super.addView(aSpace);
		}

		super.addView(nextChild);
	}

}
