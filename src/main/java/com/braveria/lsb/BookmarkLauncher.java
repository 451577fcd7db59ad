/*
 * Restarts the owning activity as a new instance that opens moduleName at scrollIndex, saving
 * state first and finishing the current one with no transition animation.
 */
package com.braveria.lsb;

import android.content.Intent;

import galveFen.SettingsManager;

/**
 * Bookmark launching logic for AccordActivity.
 */
final class BookmarkLauncher {

    public AccordActivity owner;
    public String moduleName;
    public int scrollIndex;

    public void launchBookmarkSelection() {
        owner.onSaveInstanceState(null);

        Intent theIntent = new Intent(owner, AccordActivity.class);
        theIntent.putExtra("Startup_From_Library_Flag", moduleName);
        theIntent.putExtra("Startup_From_Library_Scroll_Index", scrollIndex);
        theIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Records a pane count of 1 before the new instance is started.
        SettingsManager.GetInstance().SetPreference("LastNumPanes", 1);
        owner.startActivity(theIntent);
        owner.finish();
        owner.overridePendingTransition(0, 0);
    }
}
