package com.braveria.lsb;

/**
 * Runnable posted to the root view — delegates to LayoutPanesHandler.
 */
final class LayoutRunnable implements Runnable {

    final LayoutPanesHandler handler;

    public LayoutRunnable(LayoutPanesHandler handler) {
        this.handler = handler;
    }

    /**
     * Runs when the posted task reaches the UI thread, after this layout pass.
     */
    @Override
    public final void run() {
        handler.resizePaneContent();
    }
}
