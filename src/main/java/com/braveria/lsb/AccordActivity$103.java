/*
 * Passes each inflated showcase view to the static AccordActivity.$RunStartupTutorial$b__9; this
 * listener holds no state of its own.
 */
package com.braveria.lsb;

import android.view.View;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

// com/braveria/lsb/AccordActivity$103
final class AccordActivity$103  implements OnViewInflateListener {
    public AccordActivity$103() {
    }

    public final void onViewInflated(View view) {
        AccordActivity.$RunStartupTutorial$b__9(view);
    }
}
