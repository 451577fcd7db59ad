/*
 * Runnable queued on the disk I/O thread that runs StorageSetupState.loadStorageInfo for one
 * SetupLayout call.
 */
package com.braveria.lsb;

final class LoadStorageInfoTask implements Runnable {

    final StorageSetupState setupState;

    public LoadStorageInfoTask(StorageSetupState setupState) {
        this.setupState = setupState;
    }

    @Override
    public final void run() {
        setupState.loadStorageInfo();
    }
}
