/*
 * Keeps one click's Latin tool list. A non-negative position saves the tool at pos+1, because the
 * list is 1-based, and shows its title.
 */
package com.braveria.lsb;

import lanroRo.TStrArray;

import galveFen.SettingsManager;

final class LatinSelectionState
{
	public void onLatinSelected(int pos)
	{
		if (pos >= 0) {
			SettingsManager.GetInstance().SetPreference("SettingsInstantDetailsSettingsLatin", latinTools.ItemAtIndex(pos+1));
			owner.fragment.fLatinTextView.setText(owner.itemTitles.get(pos));
		}
	}

	AmplificationSettingsState owner;
	TStrArray latinTools;
}
