package com.braveria.lsb;

/**
 * Runnable for syncing after search — delegates to SearchCompleteHandler.
 */
final class SyncSearchRunnable implements Runnable {

    final SearchCompleteHandler handler;

    public SyncSearchRunnable(SearchCompleteHandler handler) {
        this.handler = handler;
    }

    /**
     * Runs the post-search pane sync when the posted task executes.
     */
    @Override
    public final void run() {
        handler.syncAfterSearch();
    }
}
