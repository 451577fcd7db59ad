/*
 * Forwards each global layout callback from a view tree to a LayoutPanesHandler, whose layoutPanes
 * returns early once its hasSetDoc flag is set.
 */
package com.braveria.lsb;

import android.view.ViewTreeObserver;

/**
 * Adapter for ViewTreeObserver layout callback — delegates to LayoutPanesHandler.
 */
final class GlobalLayoutAdapter implements ViewTreeObserver.OnGlobalLayoutListener {

    final LayoutPanesHandler handler;

    public GlobalLayoutAdapter(LayoutPanesHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onGlobalLayout() {
        handler.layoutPanes();
    }
}
