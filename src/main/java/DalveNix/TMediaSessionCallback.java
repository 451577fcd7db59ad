/*
 * Turns media session transport commands into actions on an AudioService. Play and pause both send
 * the same toggle intent. Stop and seek call the service directly, and the skip commands do
 * nothing. SetAudioService must be called before any stop or seek arrives.
 */
package DalveNix;

import AppContext.AppContext_2;

import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Build;

public class TMediaSessionCallback extends MediaSession.Callback 
{
	///////////////////////////////////////////////////
	// Private
	AudioService fAudioService;
	
	///////////////////////////////////////////////////
	// Public

	public void SetAudioService(AudioService theAudioService)
	{
		fAudioService = theAudioService;
	}

	@Override
	public void onPlay()
	{
		super.onPlay();
		CallTogglePlayback();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		CallTogglePlayback();
	}

	@Override
	public void onSkipToNext() 
	{
	}

	@Override
	public void onSkipToPrevious() 
	{
	}

	@Override
	public void onStop() 
	{
		super.onStop();
		fAudioService.DoStop();
	}

	@Override
	public void onSeekTo(long position) 
	{
		// The long position is cast to int, so values beyond the int range wrap. That int goes to
		// both the base call and DoSeekTo.
		int intPos = (int)position;
		super.onSeekTo(intPos);
		fAudioService.DoSeekTo(intPos);
	}

	public void CallTogglePlayback()
	{
		// Send the toggle action to the audio service
		Intent aIntent = new Intent(AppContext_2.GetApplicationContext(), AudioService.class);
		aIntent.setPackage(AppContext_2.GetApplicationContext().getPackageName());
		aIntent.setAction("com.braveria.accordance.action.TOGGLE_PLAYBACK");
		if(Build.VERSION.SDK_INT >= 26)
			AppContext_2.GetApplicationContext().startForegroundService(aIntent);
		else
			AppContext_2.GetApplicationContext().startService(aIntent);
	}
}
