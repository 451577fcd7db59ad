package com.braveria.lsb;

// com/braveria/lsb/AccordActivity$101
final class AccordActivity$101 implements Runnable {
    final AccordActivity$93 tutorial;

    public AccordActivity$101(AccordActivity$93 tutorial) {
        this.tutorial = tutorial;
    }

    /**
     * Keeps a reference to the tutorial until this queued step runs.
     */
    public final void run() {
        tutorial.$RunStartupTutorial$b__7();
    }
}
