/*
 * Forwards a click on the verse-reference row to onVerseRefRowClick on the state shared by all
 * rows.
 */
package com.braveria.lsb;

import android.view.View;

final class VerseRefRowClickListener implements View.OnClickListener
{

	public VerseRefRowClickListener(AmplificationSettingsState state)
	{
		this.state = state;
	}

	public final void onClick(View view)
	{
		state.onVerseRefRowClick(view);
	}


	final AmplificationSettingsState state;
}
