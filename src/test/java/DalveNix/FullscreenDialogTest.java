/*
 * Robolectric tests that show a FullscreenDialog inside a minimal AppCompat activity and check it.
 * One test checks that its window is sized to the whole screen; the other checks that a dismiss
 * after the activity saved its state still removes the fragment.
 */
package DalveNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The full-screen dialog base: its window fills the screen once shown, and it still closes when
 * dismissed after the activity has saved its state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FullscreenDialogTest
{
	public static class HostActivity extends AppCompatActivity
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			// The theme is set before super.onCreate because AppCompat activities require an
			// AppCompat theme.
			setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
			super.onCreate(savedInstanceState);
		}
	}

	static FullscreenDialog Show(ActivityController<HostActivity> host)
	{
		FullscreenDialog dialog = new FullscreenDialog();
		dialog.show(host.get().getSupportFragmentManager(), "fullscreen");
		// The fragment transaction is run and the main looper idled so the dialog and its window
		// exist before the caller inspects them.
		host.get().getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void windowFillsTheScreen()
	{
		ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
		FullscreenDialog dialog = Show(host);

		WindowManager.LayoutParams params = dialog.getDialog().getWindow().getAttributes();
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
	}

	@Test
	public void dismissAfterStateSavedStillCloses()
	{
		ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
		FullscreenDialog dialog = Show(host);

		// After pause, save and stop, the fragment manager is in its saved state, the case the
		// following dismiss must handle.
		host.pause().saveInstanceState(new Bundle()).stop();
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();

		FragmentManager fm = host.get().getSupportFragmentManager();
		// Looked up by the tag that Show used.
		assertNull(fm.findFragmentByTag("fullscreen"));
	}
}
