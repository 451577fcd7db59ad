/*
 * Passes each inflated showcase view to the static AccordActivity.$RunStartupTutorial$b__8; this
 * listener holds no state of its own.
 */
package com.braveria.lsb;

import android.view.View;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

// com/braveria/lsb/AccordActivity$102
final class AccordActivity$102 implements OnViewInflateListener {
    public AccordActivity$102() {
    }

    public final void onViewInflated(View view) {
        AccordActivity.$RunStartupTutorial$b__8(view);
    }
}
