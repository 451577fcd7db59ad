/*
 * Runnable that calls the activity's $onResume$b__3 method when run, using the activity given at
 * construction.
 */
package com.braveria.lsb;

/**
 * Runnable from onResume — delegates to AccordActivity.
 */
final class ResumeRunnable implements Runnable {

    final AccordActivity activity;

    public ResumeRunnable(AccordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.$onResume$b__3();
    }
}
