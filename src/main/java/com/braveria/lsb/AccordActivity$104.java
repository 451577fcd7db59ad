package com.braveria.lsb;

import me.toptas.fancyshowcase.listener.DismissListener;

// com/braveria/lsb/AccordActivity$104
final class AccordActivity$104 implements DismissListener {
    final AccordActivity$93 tutorial;

    public AccordActivity$104(AccordActivity$93 tutorial) {
        this.tutorial = tutorial;
    }

    public final void onDismiss(String str) {
        tutorial.$RunStartupTutorial$b__10(str);
    }

    /**
     * Skipped showcases are ignored here, so only a dismissal reaches the tutorial.
     */
    public final void onSkipped(String str) {
    }
}
