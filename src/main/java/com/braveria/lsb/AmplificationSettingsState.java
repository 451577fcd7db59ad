/*
 * Drives the five amplification setting rows. A row click reads the stored module name and the
 * candidate modules, marks the stored one as preselected, and opens a list dialog; if there are no
 * candidates it shows a message instead. Each dialog reports back through a per-language listener
 * to an onXSelected method, which saves the chosen name as a preference and updates that row's
 * label on the fragment. English, Greek, Hebrew and verse reference share the list fields, so a
 * selection handler reads whatever the latest row click stored. Latin keeps its list in a separate
 * LatinSelectionState.
 */
package com.braveria.lsb;

import Remobjects.Elements.System.VarParameter;

import android.view.View;

import zenroVio.AcArrayList;

import galveFen.SettingsManager;

final class AmplificationSettingsState
{
	AmplificationSettingsState()
	{
	}


	void onEnglishRowClick(View view)
	{
		// The list from the true call gives the values that are stored and matched against the
		// preference. The list from the false call gives the labels shown. The labels are read by
		// the same index, so itemTitles needs at least as many entries as itemList.
		itemList = galveFen.__Global.GetTextOrToolNamesList(1, 2, -1, true);
		itemTitles = galveFen.__Global.GetTextOrToolNamesList(1, 2, -1, false);

		defaultName = SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsEnglish", "");

		// -1 means nothing is preselected. The loop does not stop at a match, so the last
		// case-insensitive match wins. For example, stored "abc" with names ["ABC", "x", "Abc"]
		// gives 2.
		preselected = -1;
		items = new String[itemList.size()];
		for (index = 0; index <= itemList.size()-1; ++index) {
			items[index] = itemTitles.get(index);
			if (defaultName.equalsIgnoreCase(itemList.get(index))) {
				preselected = index;
			}
		}

		// An empty list gets a message instead of a dialog, and the preference is left unchanged.
		if (items.length > 0) {
			fragment.ShowListDialog("Amplification: English", items, preselected, false, new EnglishSelectionListener(this));
		}
		else {
			fragment.ShowMessage(rootView, "No applicable modules installed.");
		}
	}

	/**
	 * Negative positions are ignored. This method indexes the shared itemList, so it relies on the
	 * English row click having filled that list last.
	 */
	void onEnglishSelected(int pos)
	{
		if (pos >= 0) {
			SettingsManager.GetInstance().SetPreference("SettingsInstantDetailsSettingsEnglish", itemList.get(pos));
			fragment.fEnglishTextView.setText(itemTitles.get(pos));
		}
	}


	/**
	 * Same steps as the English row, using 0 as the second list argument and the Greek preference
	 * key.
	 */
	void onGreekRowClick(View view)
	{
		defaultName = SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsGreek", "");
		itemList = galveFen.__Global.GetTextOrToolNamesList(1, 0, -1, true);
		itemTitles = galveFen.__Global.GetTextOrToolNamesList(1, 0, -1, false);

		preselected = -1;
		items = new String[itemList.size()];
		for (index = 0; index <= itemList.size()-1; ++index) {
			items[index] = itemTitles.get(index);
			if (defaultName.equalsIgnoreCase(itemList.get(index))) {
				preselected = index;
			}
		}

		if (items.length > 0) {
			fragment.ShowListDialog("Amplification: Greek", items, preselected, false, new GreekSelectionListener(this));
		}
		else {
			fragment.ShowMessage(rootView, "No applicable modules installed.");
		}
	}

	void onGreekSelected(int pos)
	{
		if (pos >= 0) {
			SettingsManager.GetInstance().SetPreference("SettingsInstantDetailsSettingsGreek", itemList.get(pos));
			fragment.fGreekTextView.setText(itemTitles.get(pos));
		}
	}


	/**
	 * Same steps as the English row, using 1 as the second list argument and the Hebrew key.
	 */
	void onHebrewRowClick(View view)
	{
		defaultName = SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsHebrew", "");
		itemList = galveFen.__Global.GetTextOrToolNamesList(1, 1, -1, true);
		itemTitles = galveFen.__Global.GetTextOrToolNamesList(1, 1, -1, false);

		preselected = -1;
		items = new String[itemList.size()];
		for (index = 0; index <= itemList.size()-1; ++index) {
			items[index] = itemTitles.get(index);
			if (defaultName.equalsIgnoreCase(itemList.get(index))) {
				preselected = index;
			}
		}

		if (items.length > 0) {
			fragment.ShowListDialog("Amplification: Hebrew", items, preselected, false, new HebrewSelectionListener(this));
		}
		else {
			fragment.ShowMessage(rootView, "No applicable modules installed.");
		}
	}

	void onHebrewSelected(int pos)
	{
		if (pos >= 0) {
			SettingsManager.GetInstance().SetPreference("SettingsInstantDetailsSettingsHebrew", itemList.get(pos));
			fragment.fHebrewTextView.setText(itemTitles.get(pos));
		}
	}


	/**
	 * A new LatinSelectionState per click keeps this click's tool list for its listener. The
	 * owner's itemTitles, defaultName, preselected and items are still overwritten.
	 */
	void onLatinRowClick(View view)
	{
		LatinSelectionState privateLatinState = new LatinSelectionState();
		privateLatinState.owner = this;

		// TStrArray indices are 1-based
		privateLatinState.latinTools = p060Access.__Global.GetModulesWithTag((short) 3);
		if (torreVo.__Global.gModExtraInfoLatin != null) {
			// Walks downward so that removing an entry does not shift the ones still to be
			// checked.
			for (index = privateLatinState.latinTools.NumStrings(); index >= 1; --index) {
				if (torreVo.__Global.gModExtraInfoLatin.ContainsString(privateLatinState.latinTools.StringAtIndex(index), false)) {
					privateLatinState.latinTools.RemoveStringAtIndex(index);
				}
			}
		}

		privateLatinState.owner.itemTitles = new AcArrayList<String>(privateLatinState.latinTools.NumStrings());
		String title = null;
		for (index = 1; index <= privateLatinState.latinTools.NumStrings(); ++index) {
			// The title comes back as the VarParameter's out-value. When no human-readable name is
			// found, the raw module name is used.
			VarParameter<String> titleParameter = new VarParameter<String>(title);
			boolean found = p060Access.__Global.HumanModNameFound(privateLatinState.latinTools.ItemAtIndex(index), titleParameter);
			title = titleParameter.Value;
			if (!found) {
				title = privateLatinState.latinTools.ItemAtIndex(index);
			}
			privateLatinState.owner.itemTitles.add(title);
		}

		privateLatinState.owner.defaultName = SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsLatin", "");

		privateLatinState.owner.preselected = -1;
		privateLatinState.owner.items = new String[privateLatinState.latinTools.Count()];
		// Dialog position index matches ItemAtIndex(index + 1); for example, dialog row 0 is tool
		// 1.
		for (index = 0; index <= privateLatinState.latinTools.Count()-1; ++index) {
			privateLatinState.owner.items[index] = privateLatinState.owner.itemTitles.get(index);
			if (privateLatinState.owner.defaultName.equalsIgnoreCase(privateLatinState.latinTools.ItemAtIndex(index + 1))) {
				privateLatinState.owner.preselected = index;
			}
		}

		if (privateLatinState.owner.items.length > 0) {
			privateLatinState.owner.fragment.ShowListDialog("Amplification: Latin", privateLatinState.owner.items, privateLatinState.owner.preselected, false, new LatinSelectionListener(privateLatinState));
		}
		else {
			privateLatinState.owner.fragment.ShowMessage(privateLatinState.owner.rootView, "No applicable modules installed.");
		}
	}


	/**
	 * Same steps as the English row, using 3 as the second list argument and the verse-reference
	 * key.
	 */
	void onVerseRefRowClick(View view)
	{
		defaultName = SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsVerseReference", "");
		itemList = galveFen.__Global.GetTextOrToolNamesList(1, 3, -1, true);
		itemTitles = galveFen.__Global.GetTextOrToolNamesList(1, 3, -1, false);

		preselected = -1;
		items = new String[itemList.size()];
		for (index = 0; index <= itemList.size()-1; ++index) {
			items[index] = itemTitles.get(index);
			if (defaultName.equalsIgnoreCase(itemList.get(index))) {
				preselected = index;
			}
		}

		if (items.length > 0) {
			fragment.ShowListDialog("Amplification: Verse Reference", items, preselected, false, new VerseRefSelectionListener(this));
		}
		else {
			fragment.ShowMessage(rootView, "No applicable modules installed.");
		}
	}

	void onVerseRefSelected(int pos)
	{
		if (pos >= 0) {
			SettingsManager.GetInstance().SetPreference("SettingsInstantDetailsSettingsVerseReference", itemList.get(pos));
			fragment.fVerseRefTextView.setText(itemTitles.get(pos));
		}
	}


	/**
	 * Filled by the latest non-Latin row click and read by that row's selection handler.
	 */
	AcArrayList<String> itemList;
	AcArrayList<String> itemTitles;
	String defaultName;
	int preselected;
	String[] items;
	int index;

	public View rootView;
	/**
	 * Set by the fragment's onCreateView before any listener is attached. The handlers use it for
	 * dialogs, messages and value labels.
	 */
	public SettingsAmplificationFragment fragment;
}
