/*
 * Routes long clicks to the activity's $onCreate$b__2 and returns its result; returning true marks
 * the long click as consumed, so no ordinary click follows.
 */
package com.braveria.lsb;

import android.view.View;

// com/braveria/lsb/AccordActivity$3
final class AccordActivity$3 implements View.OnLongClickListener {
    final AccordActivity activity;

    public AccordActivity$3(AccordActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View view) {
        return activity.$onCreate$b__2(view);
    }
}
