/*
 * Runs startup initialization for the splash screen on a background thread and reports progress
 * back to the UI. doInBackground calls SettingsManager's CheckInit twice and, only on a first
 * launch, copies asset and raw files, publishing 3, 6 and 9 percent along the way.
 * onProgressUpdate applies each value to the splash progress bar only when it raises it. When the
 * work ends, onPostExecute either plays the setup-complete message and moves to another screen on
 * a first launch, or routes to the EULA or the starter-module check based on the saved EULA
 * revision.
 */
package com.braveria.lsb;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import p030Settings.__Global;
import galveFen.SettingsManager;

public class AsyncAppInit extends AsyncTask<Void, Integer, Void>
{
	/**
	 * Splash screen that supplies the first-launch flag and owns the progress bar and message
	 * views; may be null, in which case the progress and completion steps are skipped.
	 */
	SplashActivity fSplashActivity;
	
	public AsyncAppInit(SplashActivity splash)
	{
		fSplashActivity = splash;
	}
	
	@Override
	protected Void doInBackground(Void[] theParams)
	{
		// Read once up front so all the background work uses one value; a missing splash counts as
		// not a first launch.
		boolean aIsFirstLaunch = (fSplashActivity != null) ? fSplashActivity.fIsFirstLaunch : false;
		
		//Indicate initial 3% of progress
		UpdateProgressPercent(3);
		
		SettingsManager.GetInstance().CheckInit(0);
		UpdateProgressPercent(6);
		
		SettingsManager.GetInstance().CheckInit(1);
		UpdateProgressPercent(9);
		
		//Extract Asset and Raw files
		if (aIsFirstLaunch)
			SettingsManager.GetInstance().CheckCopyAssetsAndRaw();
		
		return null;
	}
	
	/**
	 * Runs on the UI thread; a value of 6 arriving when the bar already shows 9 is ignored, so the
	 * bar never moves backwards.
	 */
	@Override
    protected void onProgressUpdate(Integer[] percent)
	{
        //Only increase the progress.
        if (percent[0] != null && fSplashActivity != null && fSplashActivity.fSetupProgressBar != null && percent[0] > fSplashActivity.fSetupProgressBar.getProgress())
        {
        	if (fSplashActivity != null && fSplashActivity.fSetupProgressBar != null)
        		fSplashActivity.fSetupProgressBar.setProgress(percent[0] != null ? percent[0] : 0);
        }
    }
	
	public void UpdateProgressPercent(int percent)
	{
		publishProgress(percent);
	}
	
	public void UpdateProgressMessage(String msg)
	{
	}
		
	@Override
    protected void onPostExecute(Void result)
    {
		if (fSplashActivity != null)
		{
			SplashActivity aSplash = fSplashActivity;
			if (aSplash.fIsFirstLaunch)
			{
	            //Indicate that setup time is finished.
				aSplash.fSetupProgressBar.setProgress(100);
	            
	            //Rotate the message to say "Setup Complete"
				aSplash.fTvFirstLaunchMsg.animate()
	                    .alpha(0f)
	                    .setDuration(250)
	                    .withEndAction(()->
	            {
	                    aSplash.fTvFirstLaunchMsg.setText(aSplash.getResources().getString(R.string.splash_initial_setup_complete));
	                    aSplash.fTvFirstLaunchMsg.animate().alpha(1f).setDuration(500).withEndAction(()->
	                    {
	                            // After the message has faded back in, waits one second before
	                            // hiding the message and bar and switching screens.
	                            new Handler().postDelayed(()->
	                            {
	                                aSplash.fTvFirstLaunchMsg.setVisibility(View.GONE);
	                                aSplash.fSetupProgressBar.setVisibility(View.GONE);
	                                aSplash.TransitionToScreen(1);
	                            }, 1000);
	                    });
	            });
	        }
	        else
	        {
	            // A missing extra-defaults record counts as revision 0, so the EULA is shown; once
	            // EULADialog stores 1 on agreement, later launches go straight to the
	            // starter-module check.
	            int prevEulaRevNum = (__Global.gExtraDefault != null) ? __Global.gExtraDefault.fEULARevNum : 0;
	            if (prevEulaRevNum < 1)
	                aSplash.ShowEULA();
	            else
	                aSplash.CheckDownloadFreeStarterModules();
			}
		}
    }
	
}
