package DalveNix;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.braveria.lsb.R;

import com.braveria.lsb.SplashActivity;

/**
 * theContext must be set before either method is called.
 */
final class NotificationParts {
	//  Helper methods used to build the pieces of the playback notification.

	public Context theContext;

	/**
	 * Returns null for codes other than 0 and 1.
	 */
	public PendingIntent BuildPendingIntent(short pendingIntentAction) {
		//  Build the pending intent for a notification
		//  0 opens the main activity, 1 stops playback.
		PendingIntent thePendingIntent = null;
		Intent theIntent;

		if (pendingIntentAction == 0) {
			//  Set up the main activity intent for the notification
			theIntent = new Intent(theContext, SplashActivity.class);
			thePendingIntent = PendingIntent.getActivity(theContext, 1, theIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (pendingIntentAction == 1) {
			theIntent = new Intent(theContext, AudioService.class);
			theIntent.setAction("com.braveria.accordance.action.STOP");
			// Replaces any earlier stop intent with a fresh one.
			thePendingIntent = PendingIntent.getService(theContext, 0, theIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		};

		return thePendingIntent;
	}

	/**
	 * Codes 2 to 5 map to play, pause, skip back and skip forward. All of them use request code 0
	 * for the same service; the PendingIntents stay distinct only because their action strings
	 * differ.
	 */
	public Notification.Action BuildNotificationAction(short mediaAction) {
		//  Given an action code, construct and return the corresponding Action
		//  for a notification.
		//  Returns null if an unrecognized/unknown action is requested.
		int theResId = 0;
		String theActionId = null;
		String strCommand = null;
		Notification.Action theAction = null;
		boolean valid = true;

		Intent theIntent = new Intent(theContext, AudioService.class);
		switch (mediaAction) {

			case 2:
				theActionId = "com.braveria.accordance.action.PLAY";
				theResId = R.drawable.play_arrow_icon_36;
				strCommand = theContext.getResources().getString(R.string.audio_control_play);
				break;

			case 3:
				theActionId = "com.braveria.accordance.action.PAUSE";
				theResId = R.drawable.pause_icon_36;
				strCommand = theContext.getResources().getString(R.string.audio_control_pause);
				break;

			case 4:
				theActionId = "com.braveria.accordance.action.SKIP_BACK";
				theResId = R.drawable.replay_10_icon_24;
				strCommand = theContext.getResources().getString(R.string.audio_control_back);
				break;

			case 5:
				theActionId = "com.braveria.accordance.action.SKIP_FORWARD";
				theResId = R.drawable.forward_30_icon_24;
				strCommand = theContext.getResources().getString(R.string.audio_control_forward);
				break;

			default:
				//  Unknown action.
				valid = false;
				theIntent = null;
				break;
		}

		// theIntent is null only on the invalid path, which this check excludes.
		if (valid == true) {
			//  Build the pending intent for the action
			theIntent.setAction(theActionId);
			PendingIntent thePendingIntent = PendingIntent.getService(theContext, 0, theIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			//  Build the notification action
			Notification.Action.Builder aActionBuilder = new Notification.Action.Builder(theResId, strCommand, thePendingIntent);
			theAction = aActionBuilder.build();
		}
		return theAction;
	}
}
