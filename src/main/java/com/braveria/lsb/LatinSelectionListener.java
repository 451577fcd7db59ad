/*
 * Passes the Latin dialog's position to the LatinSelectionState created for that particular click.
 */
package com.braveria.lsb;

final class LatinSelectionListener implements OnSettingsSelection
{

	public LatinSelectionListener(LatinSelectionState state)
	{
		this.state = state;
	}

	public final void OnSelection(int position)
	{
		state.onLatinSelected(position);
	}


	final LatinSelectionState state;
}
