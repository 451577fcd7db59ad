/*
 * Passes the Greek dialog's position to onGreekSelected, which saves that module and updates the
 * label.
 */
package com.braveria.lsb;

final class GreekSelectionListener implements OnSettingsSelection
{

	public GreekSelectionListener(AmplificationSettingsState state)
	{
		this.state = state;
	}

	public final void OnSelection(int position)
	{
		state.onGreekSelected(position);
	}


	final AmplificationSettingsState state;
}
