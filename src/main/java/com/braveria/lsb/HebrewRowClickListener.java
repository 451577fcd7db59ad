/*
 * Forwards a click on the Hebrew row to onHebrewRowClick on the state shared by all rows.
 */
package com.braveria.lsb;

import android.view.View;

final class HebrewRowClickListener implements View.OnClickListener
{

	public HebrewRowClickListener(AmplificationSettingsState state)
	{
		this.state = state;
	}

	public final void onClick(View view)
	{
		state.onHebrewRowClick(view);
	}


	final AmplificationSettingsState state;
}
