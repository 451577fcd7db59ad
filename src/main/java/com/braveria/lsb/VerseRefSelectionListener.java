/*
 * Passes the verse-reference dialog's position to onVerseRefSelected, which saves that module and
 * updates its label.
 */
package com.braveria.lsb;

final class VerseRefSelectionListener implements OnSettingsSelection
{

	public VerseRefSelectionListener(AmplificationSettingsState state)
	{
		this.state = state;
	}

	public final void OnSelection(int position)
	{
		state.onVerseRefSelected(position);
	}


	final AmplificationSettingsState state;
}
