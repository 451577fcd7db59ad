/*
 * Static helpers for showing messages and alerts. ShowMessage shows a Toast when it has no view
 * and otherwise a themed Snackbar, kept in fSnackbar so that DismissMessages or its DISMISS action
 * can close it. Both ShowAndroidAlert overloads build an AlertDialogFragment, show it under the
 * tag "alert_dialog_tag" and set fIsShowingModalDialog for one second. IsShowingModalDialog checks
 * that flag first and then looks for the tag in the UI activity's fragment manager, covering both
 * the moment right after show and the time the dialog stays open.
 */
package DalveNix;

import AppContext.AppContext_2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.regex.Matcher;

import lanroRo.IAlertDialogCallback;

public class AlertHandler
{
	
	/**
	 * Set by each ShowAndroidAlert call and cleared by a runnable posted 1000 ms later; shared by
	 * all callers.
	 */
	static boolean fIsShowingModalDialog;
	
    /**
     * Holds only the latest Snackbar, so a newer message replaces the reference and
     * DismissMessages closes only that one.
     */
    static Snackbar fSnackbar;

	public static boolean IsShowingModalDialog() {
		boolean aResult = fIsShowingModalDialog;
		if(!aResult) {
			aResult = false;
			Context aContext = AppContext_2.GetUIContext();
			if(aContext!=null && aContext instanceof AppCompatActivity) {
				// We are the UI context
				AppCompatActivity theApp = (AppCompatActivity)aContext;
				// The tag lookup finds an alert that is still open after the one-second flag has
				// been cleared.
				aResult = (theApp.getSupportFragmentManager().findFragmentByTag("alert_dialog_tag") != null);
			}
		}
		return aResult;
	}

	public static void ShowMessage(View contextView, String msg, boolean isIndefinite) {
		// With no anchor view, a long Toast is shown in the UI context, and nothing is shown if
		// that context is null.
		if (contextView == null) {
			if (AppContext_2.GetUIContext() != null)
				Toast.makeText(AppContext_2.GetUIContext(), msg, Toast.LENGTH_LONG).show();
		} else {
			if (isIndefinite) {
				// An indefinite Snackbar stays until its DISMISS action or DismissMessages closes
				// it; otherwise it uses the long duration.
				fSnackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_INDEFINITE).setAction("DISMISS", new View.OnClickListener() {
					public final void onClick(View view) {
						fSnackbar.dismiss();
					}
				});
			}
			else {
				fSnackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
			}

			final Context aContext = contextView.getContext();
			TypedValue aTypedValue = new TypedValue();

			// One TypedValue is reused, so each color is read from data right after its own
			// resolveAttribute, before the next call overwrites it.
			aContext.getTheme().resolveAttribute(com.braveria.lsb.R.attr.messageBgColor, aTypedValue, true);
			final int aMessageBgColor = aTypedValue.data;

			aContext.getTheme().resolveAttribute(com.braveria.lsb.R.attr.contentTextColor, aTypedValue, true);
			final int aContentTextColor = aTypedValue.data;

			aContext.getTheme().resolveAttribute(com.braveria.lsb.R.attr.themeAccentTextColor, aTypedValue, true);
			final int aAccentTextColor = aTypedValue.data;

			View aSnackbarView = fSnackbar.getView();
			if (aSnackbarView != null) {
				TextView aContentTextView = (TextView) aSnackbarView.findViewById(com.braveria.lsb.R.id.snackbar_text);
				if (aContentTextView != null)
					aContentTextView.setTextColor(aContentTextColor);
			}

			if (aSnackbarView != null) {
				TextView aContentTextView = (TextView) aSnackbarView.findViewById(com.braveria.lsb.R.id.snackbar_text);
				// Allows up to 8 lines of message text.
				if (aContentTextView != null)
					aContentTextView.setMaxLines(8);
			}

			if (aSnackbarView != null)
				aSnackbarView.setBackgroundColor(aMessageBgColor);


			// The action text takes the theme's accent text color, and the background uses
			// messageBgColor.
			fSnackbar.setActionTextColor(aAccentTextColor);
			fSnackbar.show();
		}
	}

	public static void DismissMessages() {
		if (fSnackbar != null)
			fSnackbar.dismiss();
	}

	/**
	 * Builds the alert text from string list strListID. mainIdx is passed through ABS, so a
	 * negative index reads the same string as its positive value.
	 */
	public static short ShowAndroidAlert(int inAlertType, short strListID, short mainIdx, short explanationIdx, short defaultTextID, short cancelTextID, short otherTextID, String insertString1, String insertString2, IAlertDialogCallback myCallback) {
		try {
			AlertDialogFragment mDialogFragment = new AlertDialogFragment();
			String strMain = lanroRo.__Global.GetResourceString(strListID, (short) zenroVio.__Global.ABS(mainIdx));

			//Add the explanation, if there is one.

			if (explanationIdx > 0) {
				// The explanation follows the main text after two line separators; an index of 0
				// or less adds nothing.
				String strExplain = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(System.lineSeparator(), System.lineSeparator()),lanroRo.__Global.GetResourceString(strListID, explanationIdx));
				strMain = strMain.concat(strExplain);
			}

			//Insert the optional strings in place of "%@".
			boolean aInsert1 = (!Remobjects.Elements.System.__Global.op_Equality(insertString1, null) && insertString1.length()>0);
			// Each non-empty insert fills the first "%@" still left, so two inserts fill two "%@"
			// in order.
			if(aInsert1)
				strMain = strMain.replaceFirst("%@", Matcher.quoteReplacement(insertString1));

			// A null or empty insert is skipped, leaving its "%@" in place; quoteReplacement keeps
			// any $ or \ in the insert literal.
			boolean aInsert2 = (!Remobjects.Elements.System.__Global.op_Equality(insertString2, null) && insertString2.length()>0);
			if(aInsert2)
				strMain = strMain.replaceFirst("%@", Matcher.quoteReplacement(insertString2));
			
			// The whole composed text goes into the explanation field; the title comes only from
			// the alert type.
			mDialogFragment.msExplain = strMain;
			mDialogFragment.mCallback = myCallback;
			
			// Types 0 to 3 choose a title; any other value leaves msTitle null, so the fragment
			// hides the title.
			switch(inAlertType) {
			
			case 0:
				mDialogFragment.msTitle = "Error";
				break;
			case 1:
				mDialogFragment.msTitle = "Note";
				break;
			case 2:
				mDialogFragment.msTitle = "Caution";
				break;
			case 3:
				mDialogFragment.msTitle = "Alert";
				break;
			}
			
			
			//Set the names of the 3 buttons.
			if (defaultTextID != 0) {
				// Button labels come from string list 140; an id of 0 leaves the string null, so
				// that button is hidden.
				String strPos = lanroRo.__Global.GetResourceString( (short)140, defaultTextID);
				mDialogFragment.msPositive = strPos;
			}
			
			if (cancelTextID != 0) {
				String strNeg = lanroRo.__Global.GetResourceString((short)140, cancelTextID);
				mDialogFragment.msNegative = strNeg;
			}
			
			if (otherTextID != 0) {
				String strOther = lanroRo.__Global.GetResourceString((short)140, otherTextID);
				mDialogFragment.msNeutral = strOther;
			}
			
			Activity activity = AppContext_2.GetUIContext();
			AppCompatActivity theApp = (activity instanceof AppCompatActivity ? (AppCompatActivity)activity : null);
			// The tag must match the one IsShowingModalDialog looks up.
			mDialogFragment.show(theApp.getSupportFragmentManager(), "alert_dialog_tag");
			fIsShowingModalDialog = true;

			// Clear the modal flag again after one second
			new Handler().postDelayed(new Runnable() {
	            public final void run() {
	                fIsShowingModalDialog = false;
	            }
	        }, 1000);

		}
		catch(Throwable e)  {
		}
		// Any Throwable above is caught and discarded, and 0 is returned in every case.
		return 0;
	}
	
	/**
	 * Takes ready-made strings instead of resource ids and sets no neutral button; iType is echoed
	 * back to the callback.
	 */
	public static short ShowAndroidAlert(Context myContext, String sTitle, String strExplain, String sPositive, String sNegative, int iType, IAlertDialogCallback myCallback) {
		
		AlertDialogFragment mDialogFragment = new AlertDialogFragment();
		mDialogFragment.msTitle = sTitle;
		mDialogFragment.msExplain = strExplain;
		mDialogFragment.msPositive = sPositive;
		mDialogFragment.msNegative = sNegative;
		mDialogFragment.miType = iType;
		mDialogFragment.mCallback = myCallback;
		
		AppCompatActivity theApp = (myContext instanceof AppCompatActivity ? (AppCompatActivity)myContext : null);
		mDialogFragment.show(theApp.getSupportFragmentManager(), "alert_dialog_tag");
		fIsShowingModalDialog = true;

		// Clear the modal flag again after one second
		new Handler().postDelayed(new Runnable() {
			public final void run() {
				fIsShowingModalDialog = false;
			}
		}, 1000);
		
		return 0;

	}
	
}
