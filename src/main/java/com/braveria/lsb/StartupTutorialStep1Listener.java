/*
 * Inflate listener for tutorial step 1. When the showcase view is inflated, it hands that view to
 * the static AccordActivity.$RunStartupTutorial$b__1.
 */
package com.braveria.lsb;

import android.view.View;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

final class StartupTutorialStep1Listener implements OnViewInflateListener {
    public StartupTutorialStep1Listener() {}

    @Override
    public void onViewInflated(View view) {
        AccordActivity.$RunStartupTutorial$b__1(view);
    }
}
