/*
 * Calls the activity's $onCreate$b__28 each time it is run, using only the activity reference
 * given at construction.
 */
package com.braveria.lsb;

// com/braveria/lsb/AccordActivity$29
final class AccordActivity$29 implements Runnable {
    final AccordActivity activity;

    public AccordActivity$29(AccordActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.$onCreate$b__28();
    }
}
