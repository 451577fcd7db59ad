/*
 * Holds the splash activity and settings for a dialog asking whether the free starter modules may
 * be downloaded over cellular data. Download stores 2 in
 * SettingsCanDownloadFreeStarterModulesViaCellNetwork and calls CheckDownloadFreeStarterModules
 * again. Never stores 1 and opens the main activity, and Not now opens it without storing
 * anything.
 */
package com.braveria.lsb;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import galveFen.SettingsManager;

final class StarterModulesLocals {
    /**
     * Both fields must be set before requestDownloadViaCellNetwork runs, because the dialog and
     * all three of its handlers use them.
     */
    public SplashActivity activity;
    public SettingsManager settings;

    // Asks whether the free starter modules may be downloaded over the cellular network
    public void requestDownloadViaCellNetwork() {
        new AlertDialog.Builder(activity)
                .setTitle("Wi-Fi Unavailable")
                .setMessage("Accordance needs to download 26 MB of free resources. Since you are not connected to Wi-Fi, you may incur standard cellular data charges from your carrier. Do you want to download over the cellular data network anyway?")
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        settings.SetPreference("SettingsCanDownloadFreeStarterModulesViaCellNetwork", 2);
                        activity.CheckDownloadFreeStarterModules();
                    }
                })
                .setNeutralButton("Not now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The preference is left unchanged so the user is asked again
                        activity.LaunchAccordActivity();
                    }
                })
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Never stores 1, which is distinct from the 2 that Download writes, so
                        // the two refusals are recorded differently.
                        settings.SetPreference("SettingsCanDownloadFreeStarterModulesViaCellNetwork", 1);
                        activity.LaunchAccordActivity();
                    }
                }).show();
    }
}
