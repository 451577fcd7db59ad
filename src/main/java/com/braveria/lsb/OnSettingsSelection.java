/*
 * Callback told the id of the settings button that was selected.
 */
package com.braveria.lsb;

public interface OnSettingsSelection {
    void OnSelection(int btnId);
}
