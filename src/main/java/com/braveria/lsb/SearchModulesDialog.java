/*
 * Makes the picked short title the search target and button label, sets fToolSearchWdGroupIndex to
 * 1, then rebuilds the search bars.
 */
package com.braveria.lsb;

/**
 * Handles module selection for search-in-module menu.
 */
final class SearchModulesDialog {

    public AccordActivity owner;
    public String[] shortTitles;

    public void onModuleSelected(int which) {
        owner.fSearchInDoc = shortTitles[which];
        owner.fSearchModuleBtn.setText(shortTitles[which]);
        owner.fToolSearchWdGroupIndex = 1;
        owner.SetupSearchBars();
    }
}
