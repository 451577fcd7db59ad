/*
 * Runnable whose run step calls the activity's $HideActiveHighlightMenu$b__0.
 */
package com.braveria.lsb;

final class HideActiveHighlightMenuRunnable implements Runnable {
    final AccordActivity activity;

    public HideActiveHighlightMenuRunnable(AccordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.$HideActiveHighlightMenu$b__0();
    }
}
