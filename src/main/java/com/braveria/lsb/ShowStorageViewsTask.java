/*
 * Runnable posted to the main thread by loadStorageInfo that runs showStorageViews with the
 * measured figures.
 */
package com.braveria.lsb;

final class ShowStorageViewsTask implements Runnable {

    final StorageSetupState setupState;

    public ShowStorageViewsTask(StorageSetupState setupState) {
        this.setupState = setupState;
    }

    @Override
    public final void run() {
        setupState.showStorageViews();
    }
}
