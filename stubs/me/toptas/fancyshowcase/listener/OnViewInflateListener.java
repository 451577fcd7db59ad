// Stand-in for the FancyShowCaseView library (not served by any registry): told when a showcase's own layout is inflated.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
