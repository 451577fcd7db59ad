/*
 * Forwards a click on the English row to onEnglishRowClick on the state shared by all rows.
 */
package com.braveria.lsb;

import android.view.View;

final class EnglishRowClickListener implements View.OnClickListener
{

	public EnglishRowClickListener(AmplificationSettingsState state)
	{
		this.state = state;
	}

	public final void onClick(View view)
	{
		state.onEnglishRowClick(view);
	}


	final AmplificationSettingsState state;
}
