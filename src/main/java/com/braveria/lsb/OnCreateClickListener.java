/*
 * Click listener that passes the clicked view to the activity's $onCreate$b__8 handler.
 */
package com.braveria.lsb;

import android.view.View;

final class OnCreateClickListener implements View.OnClickListener {
    final AccordActivity activity;

    public OnCreateClickListener(AccordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.$onCreate$b__8(v);
    }
}
