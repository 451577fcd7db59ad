/*
 * Calls the activity's $onCreate$b__38 each time it is run, using only the activity reference
 * given at construction.
 */
package com.braveria.lsb;

// com/braveria/lsb/AccordActivity$39
final class AccordActivity$39 implements Runnable {
    final AccordActivity activity;

    public AccordActivity$39(AccordActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.$onCreate$b__38();
    }
}
