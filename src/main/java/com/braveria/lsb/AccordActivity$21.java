/*
 * Forwards every click on the view this listener is set on to the activity's $onCreate$b__20,
 * passing the clicked view along.
 */
package com.braveria.lsb;

import android.view.View;

// com/braveria/lsb/AccordActivity$21
final class AccordActivity$21 implements View.OnClickListener {
    final AccordActivity activity;

    public AccordActivity$21(AccordActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.$onCreate$b__20(view);
    }
}
