package com.braveria.lsb;

import Remobjects.Elements.System.VarParameter;

import galveFen.SettingsManager;

/**
 * Holds the settings for LaunchApp's helper steps. settings must be set before either method is
 * called.
 */
final class LaunchAppLocals {
    public SettingsManager settings;
    public void determineExternalStorage() {
        // Check to see if the external storage is supported
        if (settings.isExternalStorageSupported()) {
            // Use external storage by default
            settings.SetPreference("SettingsIsUsingExternalStorage", 1);
        }
        else {
            // Use internal storage (the only one)
            settings.SetPreference("SettingsIsUsingExternalStorage", 0);
        }
    }

    public void checkIfUpgradeToTwoPointOne() {
        boolean hasError = false;

        // A missing stored version defaults to the same string as the 2.1 threshold.
        var prevVersion = this.settings.GetPreference("SettingsLastVersionLaunched", "2.1.0 (build)");
        var parameter = new VarParameter<>(Boolean.valueOf(hasError));
        boolean isUpgradeToV21 = aldaLia.__Global.IsFirstAndroidVersionNewer("2.1.0 (build)", prevVersion, parameter);
        ((Boolean) parameter.Value).booleanValue();

        if (isUpgradeToV21) {
            // Upgrades from before 2.1 are treated as already having the free starter modules
            this.settings.SetPreference("SettingsHasInstalledFreeStarterModules", true);
        }
    }
}
