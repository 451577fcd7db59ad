/*
 * Passes the Hebrew dialog's position to onHebrewSelected, which saves that module and updates its
 * label.
 */
package com.braveria.lsb;

final class HebrewSelectionListener implements OnSettingsSelection
{

	public HebrewSelectionListener(AmplificationSettingsState state)
	{
		this.state = state;
	}

	public final void OnSelection(int position)
	{
		state.onHebrewSelected(position);
	}


	final AmplificationSettingsState state;
}
