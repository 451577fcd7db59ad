/*
 * Forwards clicks on the failed-transfer cleanup button to the StorageSetupState that wired it,
 * which starts the cleanup service.
 */
package com.braveria.lsb;

import android.view.View;

final class CleanupClickListener implements android.view.View.OnClickListener {

    final StorageSetupState setupState;

    public CleanupClickListener(StorageSetupState setupState) {
        this.setupState = setupState;
    }

    @Override
    public final void onClick(View view) {
        setupState.onCleanupClick(view);
    }
}
