/*
 * Calls the activity's $onCreate$b__30 each time it is run, using only the activity reference
 * given at construction.
 */
package com.braveria.lsb;

// com/braveria/lsb/AccordActivity$31
final class AccordActivity$31 implements Runnable {
    final AccordActivity activity;

    public AccordActivity$31(AccordActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.$onCreate$b__30();
    }
}
