/*
 * Forwards taps on the storage-location row to StorageSetupState.onLocationClick, which opens the
 * dialog for the current storage state.
 */
package com.braveria.lsb;

import android.view.View;

final class LocationClickListener implements android.view.View.OnClickListener {

    final StorageSetupState setupState;

    public LocationClickListener(StorageSetupState setupState) {
        this.setupState = setupState;
    }

    @Override
    public final void onClick(View view) {
        setupState.onLocationClick(view);
    }
}
