/*
 * Forwards every click on the view this listener is set on to the activity's $onCreate$b__11,
 * passing the clicked view along.
 */
package com.braveria.lsb;

import android.view.View;

// com/braveria/lsb/AccordActivity$12
final class AccordActivity$12 implements View.OnClickListener {
    final AccordActivity activity;

    public AccordActivity$12(AccordActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.$onCreate$b__11(view);
    }
}
