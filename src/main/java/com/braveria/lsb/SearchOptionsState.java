/*
 * Holds one dialog's root view, its owner and its loaded settings, and copies them into the views.
 * For content type 0 it sets the text flex switch and restores the search-within, range and
 * context selections as 1-based indexes. Any index outside its list is reset to 1, and the
 * matching label is shown. Other types only set the tool flex switch.
 */
package com.braveria.lsb;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import galveFen.SettingsSearchOptions;

/* package */ final class SearchOptionsState
{
	View rootView;
	SearchOptionsDialog owner;
	SettingsSearchOptions savedOptions;

	public void setViewValues()
	{
		if (owner.fContentType == 0)
		{
			Switch sw = rootView.findViewById(R.id.search_options_flex_switch);
			sw.setChecked(savedOptions.fIsFlexSearchText);
			// The search-within selection comes from the document's current context, not from the
			// saved options.
			owner.fSelectedSearchWithinIndex = owner.fMainDoc.fTheContext;
			if (owner.fSelectedSearchWithinIndex < 1 || owner.fSelectedSearchWithinIndex > owner.fSearchWithinNames.length)
				owner.fSelectedSearchWithinIndex = 1;
			TextView textView = rootView.findViewById(R.id.search_options_within_value);
			textView.setText(owner.fSearchWithinNames[owner.fSelectedSearchWithinIndex - 1]);

			// Example: a saved range index of 0, or one larger than the number of range names,
			// becomes 1 and shows the first name.
			owner.fSelectedRangeIndex = savedOptions.fSearchRangeIndex;
			if (owner.fSelectedRangeIndex < 1 || owner.fSelectedRangeIndex > owner.fRangeNames.length)
				owner.fSelectedRangeIndex = 1;
			textView = rootView.findViewById(R.id.search_options_range_value);
			textView.setText(owner.fRangeNames[owner.fSelectedRangeIndex - 1]);

			owner.fSelectedContextIndex = savedOptions.fAddSearchContextIndex;
			if (owner.fSelectedContextIndex < 1 || owner.fSelectedContextIndex > owner.fContexts.length)
				owner.fSelectedContextIndex = 1;
			textView = rootView.findViewById(R.id.search_options_context_value);
			textView.setText(owner.fContexts[owner.fSelectedContextIndex - 1]);
		}
		else
		{
			Switch sw = rootView.findViewById(R.id.search_options_flex_switch);
			sw.setChecked(savedOptions.fIsFlexSearchTool);
		}
	}
}
