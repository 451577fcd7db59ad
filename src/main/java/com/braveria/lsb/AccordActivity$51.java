/*
 * Calls the activity's $onCreate$b__52 on every global layout pass of the view tree it is
 * registered with, until it is removed.
 */
package com.braveria.lsb;

import android.view.ViewTreeObserver;

// com/braveria/lsb/AccordActivity$51
final class AccordActivity$51 implements ViewTreeObserver.OnGlobalLayoutListener {
    final AccordActivity activity;

    public AccordActivity$51(AccordActivity activity) {
        this.activity = activity;
    }

    public final void onGlobalLayout() {
        activity.$onCreate$b__52();
    }
}
