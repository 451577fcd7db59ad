/*
 * Inflate listener for tutorial step 0. When the showcase view is inflated, it hands that view to
 * the static AccordActivity.$RunStartupTutorial$b__0.
 */
package com.braveria.lsb;

import android.view.View;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

final class StartupTutorialStep0Listener implements OnViewInflateListener {
    public StartupTutorialStep0Listener() {}

    @Override
    public void onViewInflated(View view) {
        AccordActivity.$RunStartupTutorial$b__0(view);
    }
}
