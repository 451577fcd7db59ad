/*
 * Calls the activity's $onCreate$b__34 each time it is run, using only the activity reference
 * given at construction.
 */
package com.braveria.lsb;

// com/braveria/lsb/AccordActivity$35
final class AccordActivity$35 implements Runnable {
    final AccordActivity activity;

    public AccordActivity$35(AccordActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.$onCreate$b__34();
    }
}
