/*
 * Forwards every click on the view this listener is set on to the activity's $onCreate$b__13,
 * passing the clicked view along.
 */
package com.braveria.lsb;

import android.view.View;

// com/braveria/lsb/AccordActivity$14
final class AccordActivity$14 implements View.OnClickListener {
    final AccordActivity activity;

    public AccordActivity$14(AccordActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.$onCreate$b__13(view);
    }
}
