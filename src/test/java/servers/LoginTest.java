/*
 * Drives the account dialog of SettingsActivity and the log-in on the splash screen against
 * fServers' accounts. Success is judged by the user name stored in the keychain and failure by the
 * dialog's problem message. openAccountDialog, type and fillNewAccount are the shared steps: a new
 * settings activity each time, text set straight into the fields, and a create form with both
 * password fields equal. Sign-in finishes after the click, so every result is awaited with
 * waitFor.
 */
package servers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import Remobjects.Elements.System.VarParameter;

import com.braveria.lsb.R;
import com.braveria.lsb.SettingsActivity;
import com.braveria.lsb.SplashActivity;

/**
 * Sign-in from the settings screen's account dialog against the login stand-in: an account the
 * test registered is refused with the dialog's message for a wrong password and kept in the
 * keychain once the right one is given; an account made through the same dialog signs in, and
 * its name cannot be taken again. On the splash screen a log-in shows its success before the
 * licence prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServersTestBase
{
	/**
	 * Each call builds a new SettingsActivity; idling the main looper lets the dialog fragment be
	 * added before it is looked up by tag.
	 */
	static View openAccountDialog()
	{
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.findViewById(R.id.account_settings).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ((DialogFragment)settings.getSupportFragmentManager().findFragmentByTag("FragmentAccountDialog")).getView();
	}

	/**
	 * Sets the text directly, without key events.
	 */
	static void type(View dialog, int field, String text)
	{
		((TextView)dialog.findViewById(field)).setText(text);
	}

	static void fillNewAccount(View dialog, String userName, String password, String email)
	{
		// The link switches the dialog to its create form; the verify field gets the same password
		// as the password field.
		dialog.findViewById(R.id.create_account_link).performClick();
		type(dialog, R.id.username_textbox, userName);
		type(dialog, R.id.password_textbox, password);
		type(dialog, R.id.verify_password_textbox, password);
		type(dialog, R.id.first_name_textbox, "Priscilla");
		type(dialog, R.id.last_name_textbox, "Aquila");
		type(dialog, R.id.email_textbox, email);
	}

	static String keychainUser()
	{
		VarParameter<String> name = new VarParameter<>(""), pass = new VarParameter<>("");
		// The result is ignored, so name keeps its starting "" when nothing is stored, which the
		// tests read as signed out.
		lanroRo.__Global.OTGetKeychainPasswordOK(name, pass);
		return name.Value;
	}

	@Test
	public void wrongPasswordIsRefusedRightOneLogsIn() throws Exception
	{
		fServers.fAccounts.AddAccount("lydia", "purple-cloth", "lydia@example.com");
		View dialog = openAccountDialog();
		TextView problem = dialog.findViewById(R.id.problem_message);

		type(dialog, R.id.username_textbox, "lydia");
		// "purple" is only a prefix of the real password and must be refused.
		type(dialog, R.id.password_textbox, "purple");
		dialog.findViewById(R.id.login_button).performClick();
		waitFor(() -> problem.getVisibility() == View.VISIBLE);
		assertEquals("Login Error. Please verify your user name and password.", problem.getText().toString());
		// A refused sign-in stores no user.
		assertEquals("", keychainUser());

		type(dialog, R.id.password_textbox, "purple-cloth");
		dialog.findViewById(R.id.login_button).performClick();
		// The same dialog with the right password succeeds, which is seen only through the
		// keychain.
		waitFor(() -> "lydia".equals(keychainUser()));
	}

	@Test
	public void createdAccountLogsInAndItsNameIsThenTaken() throws Exception
	{
		View dialog = openAccountDialog();
		fillNewAccount(dialog, "priscilla", "tents", "priscilla@example.com");
		// With the create form filled, the login button creates the account and signs in.
		dialog.findViewById(R.id.login_button).performClick();
		waitFor(() -> "priscilla".equals(keychainUser()));

		// A second settings activity opens the dialog in its signed-in state.
		View again = openAccountDialog();
		TextView problem = again.findViewById(R.id.problem_message);
		again.findViewById(R.id.login_button).performClick(); // signed in: the button logs out
		// Only the user name repeats; the password and email differ.
		fillNewAccount(again, "priscilla", "others", "p@example.com");
		again.findViewById(R.id.login_button).performClick();
		waitFor(() -> problem.getVisibility() == View.VISIBLE);
		assertEquals("The user name \u201cpriscilla\u201d is already in use. Please choose another one.", problem.getText().toString());
	}

	@Test
	public void splashLogInShowsItsSuccessBeforeTheLicencePrompt() throws Exception
	{
		fServers.fAccounts.AddAccount("lydia", "purple-cloth", "lydia@example.com");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		View screen = splash.getWindow().getDecorView();
		screen.findViewById(R.id.create_account_link).performClick(); // splash -> log in
		type(screen, R.id.username_textbox, "lydia");
		type(screen, R.id.password_textbox, "purple-cloth");
		TextView message = screen.findViewById(R.id.successMsg);
		StringBuilder shown = new StringBuilder();
		// Records the text held before each change, followed by '|', so the order of the messages
		// can be checked.
		message.addTextChangedListener(new android.text.TextWatcher()
		{
			public void beforeTextChanged(CharSequence text, int start, int count, int after) { shown.append(text).append('|'); }
			public void onTextChanged(CharSequence text, int start, int before, int count) {}
			public void afterTextChanged(android.text.Editable text) {}
		});
		screen.findViewById(R.id.login_button).performClick();
		// Waits until the licence prompt has replaced the message.
		waitFor(() -> message.getText().toString().startsWith("Please read"));
		// Exactly one change was seen, and the text it replaced was the success message.
		assertEquals("Log-in successful|", shown.toString());
	}
}
