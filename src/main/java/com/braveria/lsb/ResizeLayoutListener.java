/*
 * Global-layout callback on the SD storage view that calls StorageSetupState.resizeStorageViews,
 * which acts at most once per fragment.
 */
package com.braveria.lsb;

final class ResizeLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    final StorageSetupState setupState;

    public ResizeLayoutListener(StorageSetupState setupState) {
        this.setupState = setupState;
    }

    @Override
    public final void onGlobalLayout() {
        setupState.resizeStorageViews();
    }
}
