/*
 * Forwards a click on the Greek row to onGreekRowClick on the state shared by all rows.
 */
package com.braveria.lsb;

import android.view.View;

final class GreekRowClickListener implements View.OnClickListener
{

	public GreekRowClickListener(AmplificationSettingsState state)
	{
		this.state = state;
	}

	public final void onClick(View view)
	{
		state.onGreekRowClick(view);
	}


	final AmplificationSettingsState state;
}
