/*
 * Starts the queued tutorial showcases when run, by calling showTutorialQueue on the tutorial
 * controller captured at construction.
 */
package com.braveria.lsb;

// com/braveria/lsb/AccordActivity$105
final class AccordActivity$105 implements Runnable {
    final StartupTutorialController tutorial;

    public AccordActivity$105(StartupTutorialController tutorial) {
        this.tutorial = tutorial;
    }

    public final void run() {
        tutorial.showTutorialQueue();
    }
}
