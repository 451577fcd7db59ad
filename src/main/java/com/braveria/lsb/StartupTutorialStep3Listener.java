/*
 * Inflate listener for tutorial step 3. When the showcase view is inflated, it hands that view to
 * the static AccordActivity.$RunStartupTutorial$b__3.
 */
package com.braveria.lsb;

import android.view.View;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

final class StartupTutorialStep3Listener implements OnViewInflateListener {
    public StartupTutorialStep3Listener() {}

    @Override
    public void onViewInflated(View view) {
        AccordActivity.$RunStartupTutorial$b__3(view);
    }
}
