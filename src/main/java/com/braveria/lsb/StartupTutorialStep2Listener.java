/*
 * Inflate listener for tutorial step 2. When the showcase view is inflated, it hands that view to
 * the static AccordActivity.$RunStartupTutorial$b__2.
 */
package com.braveria.lsb;

import android.view.View;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

final class StartupTutorialStep2Listener implements OnViewInflateListener {
    public StartupTutorialStep2Listener() {}

    @Override
    public void onViewInflated(View view) {
        AccordActivity.$RunStartupTutorial$b__2(view);
    }
}
