/*
 * Forwards each inflated tutorial view to a static handler on the activity.
 */
package com.braveria.lsb;

import android.view.View;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

final class StartupTutorialViewListener implements OnViewInflateListener {

	@Override
	public void onViewInflated(View paramView) {
		AccordActivity.$RunStartupTutorial$b__4(paramView);
	}
}
