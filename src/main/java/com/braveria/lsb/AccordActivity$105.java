package com.braveria.lsb;

// com/braveria/lsb/AccordActivity$105
final class AccordActivity$105 implements Runnable {
    final AccordActivity$93 tutorial;

    public AccordActivity$105(AccordActivity$93 tutorial) {
        this.tutorial = tutorial;
    }

    /**
     * Keeps a reference to the tutorial until this queued step runs.
     */
    public final void run() {
        tutorial.$RunStartupTutorial$b__11();
    }
}
