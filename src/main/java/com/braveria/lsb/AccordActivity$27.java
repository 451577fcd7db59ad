/*
 * Calls the activity's $onCreate$b__26 each time it is run, using only the activity reference
 * given at construction.
 */
package com.braveria.lsb;

// com/braveria/lsb/AccordActivity$27
final class AccordActivity$27 implements Runnable {
    final AccordActivity activity;

    public AccordActivity$27(AccordActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.$onCreate$b__26();
    }
}
