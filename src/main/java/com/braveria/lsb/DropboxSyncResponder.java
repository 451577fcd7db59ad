package com.braveria.lsb;

import SelmeVex.SelmeVex_2;

import galveFen.SettingsManager;

// Decides whether to activate Dropbox Sync depending on the user's response to the dialog.
final class DropboxSyncResponder {
    public SettingsManager settings;
    public SelmeVex_2 dbxHelper;

    public DropboxSyncResponder() {}

    /**
     * Only buttonIndex 1 turns sync on; type is ignored and other buttons leave settings
     * unchanged. The preference is saved before authentication starts.
     */
    public void onDropboxSyncResponse(int type, int buttonIndex) {
        // Only turn on DbxSync if they actually want it.
        if (buttonIndex == 1) {
            // Turn on Sync value.
            settings.SetPreference("DropboxShouldSync", true);
            // Authenticate the user with Dropbox.
            dbxHelper.AuthenticateUser();
        }
    }

}
