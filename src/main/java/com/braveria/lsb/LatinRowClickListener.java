/*
 * Forwards a click on the Latin row to onLatinRowClick on the state shared by all rows.
 */
package com.braveria.lsb;

import android.view.View;

final class LatinRowClickListener implements View.OnClickListener
{

	public LatinRowClickListener(AmplificationSettingsState state)
	{
		this.state = state;
	}

	public final void onClick(View view)
	{
		state.onLatinRowClick(view);
	}


	final AmplificationSettingsState state;
}
