/*
 * Runnable posted to the root view that shows DataLocationChoice's Restart dialog after Use
 * existing.
 */
package com.braveria.lsb;

final class ShowSuccessTask implements java.lang.Runnable {

    final DataLocationChoice choice;

    public ShowSuccessTask(DataLocationChoice choice) {
        this.choice = choice;
    }

    @Override
    public final void run() {
        choice.showSuccess();
    }
}
