/*
 * Reports a dismissed showcase to the tutorial controller by handing the dismiss string to
 * onReadingModeChanged, while a skipped showcase triggers nothing.
 */
package com.braveria.lsb;

import me.toptas.fancyshowcase.listener.DismissListener;

// com/braveria/lsb/AccordActivity$104
final class AccordActivity$104 implements DismissListener {
    final StartupTutorialController tutorial;

    public AccordActivity$104(StartupTutorialController tutorial) {
        this.tutorial = tutorial;
    }

    public final void onDismiss(String str) {
        tutorial.onReadingModeChanged(str);
    }

    public final void onSkipped(String str) {
    }
}
