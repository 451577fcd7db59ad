/*
 * Hands each touch event on its view to the activity's $onCreate$b__14 and returns that result,
 * which tells Android whether the touch was consumed.
 */
package com.braveria.lsb;

import android.view.MotionEvent;
import android.view.View;

// com/braveria/lsb/AccordActivity$15
final class AccordActivity$15 implements View.OnTouchListener {
    final AccordActivity activity;

    public AccordActivity$15(AccordActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        return activity.$onCreate$b__14(view, event);
    }
}
