/*
 * Forwards each click to the activity's $onCreate$b__6 method, passing along the clicked view,
 * through the final reference given at construction.
 */
package com.braveria.lsb;

import android.view.View;

/**
 * Adapter for View.OnClickListener callback — delegates to AccordActivity.
 */
final class ViewClickAdapter implements View.OnClickListener {

    final AccordActivity activity;

    public ViewClickAdapter(AccordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.$onCreate$b__6(view);
    }
}
