/*
 * Holds the state shared by the startup tutorial steps: the activity, two showcase views and a
 * showcase queue, all assigned from outside before use. startTutorialAfterDelay and
 * onReadingModeChanged each post an AccordActivity$ runnable on the activity's handler, to run 600
 * ms later. completeTutorial marks tutorial 0 complete, clears the activity's tutorial flag and
 * shows tHelp.
 */
package com.braveria.lsb;

import com.braveria.accordance.tutorial.Tutorials;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

final class StartupTutorialController {
    public AccordActivity activity;
    public FancyShowCaseView tHelp;
    public FancyShowCaseView tActionBars;
    public FancyShowCaseQueue tutorialQueue;

    public StartupTutorialController() {}

    public void startTutorialAfterDelay() {
        activity.fHandler.postDelayed(new AccordActivity$101(this), 600);
    }

    /**
     * The completion is recorded and fIsShowingTutorial is cleared before tHelp is shown.
     */
    public void completeTutorial() {
        Tutorials.MarkComplete(0);
        activity.fIsShowingTutorial = false;
        tHelp.show();
    }

    // ---------------------------------------------------------------------------------------------
    // onReadingModeChanged
    // Leaves reading mode and adjusts the views before the delayed next step.
    // ---------------------------------------------------------------------------------------------
    public void onReadingModeChanged(String msg) {
        // The flag is cleared before AdjustViewsForCurrentReadingMode runs, so the adjustment sees
        // reading mode as off.
        activity.fIsReadingMode = false;

        activity.AdjustViewsForCurrentReadingMode();
        activity.fHandler.postDelayed(new AccordActivity$105(this), 600);
    }

    public void showTutorialQueue() {
        tutorialQueue.show();
    }

    /**
     * The first showcase, shown once the delay has let the panes lay out.
     */
    public void showActionBarsTutorial() {
        tActionBars.show();
    }
}
