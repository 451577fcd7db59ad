/*
 * Forwards a dismissed tutorial step's string to the activity handler it was built with; skipping
 * a step does nothing.
 */
package com.braveria.lsb;

import me.toptas.fancyshowcase.listener.DismissListener;

final class StartupTutorialDismissListener implements DismissListener {

	final AccordActivity activity;

	public StartupTutorialDismissListener(AccordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(String paramString) {
		activity.$RunStartupTutorial$b__5(paramString);
	}

	@Override
	public void onSkipped(String paramString) {
		// Nothing to do when the tutorial is skipped
	}
}
