package com.braveria.lsb;

/**
 * ShowKeyboardRunnable – Runnable that shows the keyboard after posting.
 */
final class ShowKeyboardRunnable implements Runnable {

    final SearchCommandsDialog dialog;

    public ShowKeyboardRunnable(SearchCommandsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs the dialog's keyboard display when the posted task executes.
     */
    @Override
    public final void run() {
        dialog.showKeyboard();
    }
}
