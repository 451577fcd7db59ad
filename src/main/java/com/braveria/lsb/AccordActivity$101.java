/*
 * Shows the action bars tutorial when run, by calling showActionBarsTutorial on the tutorial
 * controller captured at construction.
 */
package com.braveria.lsb;

// com/braveria/lsb/AccordActivity$101
final class AccordActivity$101 implements Runnable {
    final StartupTutorialController tutorial;

    public AccordActivity$101(StartupTutorialController tutorial) {
        this.tutorial = tutorial;
    }

    public final void run() {
        tutorial.showActionBarsTutorial();
    }
}
