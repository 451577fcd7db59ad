/*
 * A three-segment selector built from an inflated layout of three text views, with the selected
 * one highlighted. The constructor reads the titles and the starting selection from XML
 * attributes. Each click handler changes the selection, repaints through UpdateSelection and
 * notifies the registered listener. Clicking a segment that is already selected does nothing.
 */
package DalveNix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braveria.lsb.R;

public class TripleButton extends LinearLayout
{
	///////////////////////////////////////////////////
	// Private

	TextView fBtn1, fBtn2, fBtn3;
	/**
	 * The selected index: 0 is left, 1 is center and 2 is right.
	 */
	int fSelected;
	int fActiveTextColor;
	int fInactiveTextColor;
	TripleButtonSelectionListener fListener;

	///////////////////////////////////////////////////
	// Constructor
	public TripleButton(Context theContext, AttributeSet attrSet)
	{
		super(theContext, attrSet);

		// Load attributes
		TypedArray attrs = theContext.obtainStyledAttributes(attrSet, R.styleable.TripleButton);

		// Inflate
		View.inflate(theContext, R.layout.triple_button, this);

		// Defaults
		fSelected = 0;
		// The selected and unselected text colors are fixed here and are not read from attributes.
		fActiveTextColor = Color.parseColor("#FFFFFF");
		fInactiveTextColor = Color.parseColor("#99683d");

		// Get main views
		fBtn1 = (findViewById(R.id.triple_button_left) instanceof TextView) ? (TextView)(findViewById(R.id.triple_button_left)) : null;
		fBtn2 = (findViewById(R.id.triple_button_center) instanceof TextView) ? (TextView)(findViewById(R.id.triple_button_center)) : null;
		fBtn3 = (findViewById(R.id.triple_button_right) instanceof TextView) ? (TextView)(findViewById(R.id.triple_button_right)) : null;

		// Set button titles
		fBtn1.setText(attrs.getString(2));
		fBtn2.setText(attrs.getString(3));
		fBtn3.setText(attrs.getString(4));

		// Override default selected item from attributes
		fSelected = attrs.getInt(0, 0);

		// Add handlers
		fBtn1.setOnClickListener(new OnClickListener()
		{
			@Override public void onClick(View view)
			{
				if(fSelected != 0)
				{
					fSelected = 0;
					UpdateSelection();
					// The listener is optional; without one, the selection still changes on
					// screen.
					if (fListener != null)
						fListener.OnItemSelected(0);
				}
			}
		});
		fBtn2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(fSelected != 1)
				{
					fSelected = 1;
					UpdateSelection();
					if (fListener != null)
						fListener.OnItemSelected(1);
				}
			}
		});
		fBtn3.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(fSelected != 2)
				{
					fSelected = 2;
					UpdateSelection();
					if (fListener != null)
						fListener.OnItemSelected(2);
				}
			}
		});

		// Update the selected button
		UpdateSelection();
	}

	///////////////////////////////////////////////////
	// Private

	void UpdateSelection()
	{
		// Any value other than 0 or 1 highlights the right segment. So an XML selection of 5 shows
		// the right segment while fSelected stays 5, and a click on it still fires. All three
		// segments are reset first so only one stays highlighted.
		TextView theView = (fSelected == 0) ? fBtn1 : ((fSelected == 1) ? fBtn2 : fBtn3);
		fBtn1.setBackgroundColor(Color.TRANSPARENT);
		fBtn2.setBackgroundColor(Color.TRANSPARENT);
		fBtn3.setBackgroundColor(Color.TRANSPARENT);
		fBtn1.setTextColor(fInactiveTextColor);
		fBtn2.setTextColor(fInactiveTextColor);
		fBtn3.setTextColor(fInactiveTextColor);
		theView.setBackgroundResource(R.drawable.triple_button_indicator);
		theView.setTextColor(fActiveTextColor);
	}
	
	///////////////////////////////////////////////////
	// Public

	public void SetListener(TripleButtonSelectionListener l)
	{
		fListener = l;
	}
}
