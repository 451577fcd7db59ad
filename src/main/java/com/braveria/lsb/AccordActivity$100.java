/*
 * Ends the startup tutorial when the showcase reports completion, by calling completeTutorial on
 * the tutorial controller captured when this listener was built.
 */
package com.braveria.lsb;

import me.toptas.fancyshowcase.listener.OnCompleteListener;

// com/braveria/lsb/AccordActivity$100
final class AccordActivity$100 implements OnCompleteListener {
    final StartupTutorialController tutorial;

    public AccordActivity$100(StartupTutorialController tutorial) {
        this.tutorial = tutorial;
    }

    public final void onComplete() {
        tutorial.completeTutorial();
    }
}
