/*
 * Stores a picked tool group as a one-based number in the saved search settings, the activity's
 * index field and the first pane's document, then relabels the button.
 */
package com.braveria.lsb;

import fenveMex.THelpsMainDoc;

import galveFen.SettingsManager;
import galveFen.SettingsSearchOptions;

/**
 * Handles tool group selection for search-in-tool-group menu.
 */
final class SearchToolGroupsDialog {

    public AccordActivity owner;
    public String[] items;

    public void onGroupSelected(int which) {
        SettingsManager settingsMgr = SettingsManager.GetInstance();
        settingsMgr.LoadSearchSettings();
        // Creates default options when none are loaded, so the write below has an object.
        if (settingsMgr.mSettingsSearchOptions == null) {
            settingsMgr.mSettingsSearchOptions = new SettingsSearchOptions();
        }
        // The menu index is zero-based and the stored group one-based: index 0 stores 1, index 2
        // stores 3.
        settingsMgr.mSettingsSearchOptions.fTheWdGroup = (short) (which + 1);
        settingsMgr.SaveSearchSettings();

        // Set both the index and the doc to match.
        owner.fToolSearchWdGroupIndex = which + 1;
        ((THelpsMainDoc) owner.GetPresenterForPane(0).GetDoc()).fTheWdGroup = (short) (which + 1);
        owner.fSearchToolContentBtn.setText(items[which]);
    }
}
