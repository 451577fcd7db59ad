/*
 * Passes the English dialog's position to onEnglishSelected, which saves that module and updates
 * its label.
 */
package com.braveria.lsb;

final class EnglishSelectionListener implements OnSettingsSelection
{

	public EnglishSelectionListener(AmplificationSettingsState state)
	{
		this.state = state;
	}

	public final void OnSelection(int position)
	{
		state.onEnglishSelected(position);
	}


	final AmplificationSettingsState state;
}
