/*
 * Calls the activity's $onCreate$b__32 each time it is run, using only the activity reference
 * given at construction.
 */
package com.braveria.lsb;

// com/braveria/lsb/AccordActivity$33
final class AccordActivity$33 implements Runnable {
    final AccordActivity activity;

    public AccordActivity$33(AccordActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.$onCreate$b__32();
    }
}
