/*
 * Checks that an alert built from a string-list item with two placeholders shows over a host
 * activity, with the two insert strings filling the placeholders in order. The host activity is
 * registered as both the application and the UI context before the alert call.
 */
package DalveNix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import AppContext.AppContext_2;

/**
 * Alerts made from the string lists, shown over the activity that is in front.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AlertHandlerTest
{
	public static class HostActivity extends AppCompatActivity
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			// The theme is set before super.onCreate so that the AppCompat activity and the
			// alert's views use the app theme instead of the default one.
			setTheme(com.braveria.lsb.R.style.AppTheme);
			super.onCreate(savedInstanceState);
		}
	}

	@Test
	public void twoInsertsFillTheTwoPlaceholdersInOrder()
	{
		HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
		AppContext_2.SetApplicationContext(host.getApplicationContext());
		AppContext_2.SetUIContext(host);

		// list 400, item 86 is "Verse %@ of %@"
		AlertHandler.ShowAndroidAlert(1, (short)400, (short)86, (short)0, (short)1, (short)0, (short)0, "3", "31", null);
		// The alert reaches the fragment manager through the main looper, so the looper is run
		// before the fragment is looked up by its tag.
		ShadowLooper.idleMainLooper();

		AlertDialogFragment alert = (AlertDialogFragment)host.getSupportFragmentManager().findFragmentByTag("alert_dialog_tag");
		assertEquals("Verse 3 of 31", ((TextView)alert.getView().findViewById(com.braveria.lsb.R.id.alert_explain)).getText().toString());
	}
}
