/*
 * Forwards every click on the view this listener is set on to the activity's $onCreate$b__9,
 * passing the clicked view along.
 */
package com.braveria.lsb;

import android.view.View;

// com/braveria/lsb/AccordActivity$10
final class AccordActivity$10 implements View.OnClickListener {
    final AccordActivity activity;

    public AccordActivity$10(AccordActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.$onCreate$b__9(view);
    }
}
