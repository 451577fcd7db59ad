/*
 * Forwards each OnSearch callback from a SearchBox to the activity's $onResume$b__2 method through
 * the final activity reference given at construction.
 */
package com.braveria.lsb;

import DalveNix.SearchBox;

/**
 * Adapter for SearchBox.OnSearchListener callback — delegates to AccordActivity.
 */
final class SearchListenerAdapter implements SearchBox.OnSearchListener {

    final AccordActivity activity;

    public SearchListenerAdapter(AccordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnSearch() {
        activity.$onResume$b__2();
    }
}
