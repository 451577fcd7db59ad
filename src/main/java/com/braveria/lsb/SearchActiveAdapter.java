/*
 * Forwards each OnActive callback from a SearchBox to the activity's $onCreate$b__5 method,
 * through the final activity reference given at construction.
 */
package com.braveria.lsb;

import DalveNix.SearchBox;

/**
 * Adapter for SearchBox.OnActiveListener callback — delegates to AccordActivity.
 */
final class SearchActiveAdapter implements SearchBox.OnActiveListener {

    final AccordActivity activity;

    public SearchActiveAdapter(AccordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnActive() {
        activity.$onCreate$b__5();
    }
}
