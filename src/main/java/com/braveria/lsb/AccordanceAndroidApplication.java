/*
 * Android application object that stores itself as a static context, registers with the app
 * context holder and creates the global program object at startup. It also responds to memory-trim
 * callbacks by closing unused open files.
 */
package com.braveria.lsb;

import AndroidLogger.AndroidLogger_2;

import AppContext.AppContext_2;

import android.app.Application;
import android.content.Context;

import aldaLia.TTargetApplication;

public class AccordanceAndroidApplication extends Application {
	
	static Context mContext;
	
	@Override
	public void onCreate() {
		super.onCreate();
		AndroidLogger_2.Log(2, "accord-state", "AccordanceAndroidApplication.onCreate");
		// GetContext returns null until this line has run.
		mContext = this;
		AppContext_2.SetApplicationContext(this);
		aldaLia.__Global.gTheProgram = new TTargetApplication();
	}
	
	
	///////
	//
	//	Listen for memory pressure
	//
	///////
	
	// Frees unused open files depending on the trim level
	
	@Override
	public void onTrimMemory(int level) {
		
		switch (level) {
		
		case TRIM_MEMORY_BACKGROUND:
		case TRIM_MEMORY_MODERATE:
		case TRIM_MEMORY_COMPLETE:
			AndroidLogger_2.Log(2, "accord-memory", "onTrimMemory: BACKGROUND");
			// The background levels and RUNNING_MODERATE pass false here. Only the RUNNING_LOW and
			// RUNNING_CRITICAL case below passes true.
			AccordanceApp.CloseUnusedOpenFiles(null, false);
			break;
			
		case TRIM_MEMORY_RUNNING_MODERATE:
			AndroidLogger_2.Log(2, "accord-memory", "onTrimMemory: RUNNING_MODERATE");
			AccordanceApp.CloseUnusedOpenFiles(null, false);
			break;
			
		case TRIM_MEMORY_RUNNING_CRITICAL:
		case TRIM_MEMORY_RUNNING_LOW:
			AndroidLogger_2.Log(2, "accord-memory", "onTrimMemory: RUNNING_LOW/CRITICAL");
			AccordanceApp.CloseUnusedOpenFiles(null, true);
			break;
			
		// UI_HIDDEN is only logged and closes no files.
		case TRIM_MEMORY_UI_HIDDEN:
			AndroidLogger_2.Log(2, "accord-memory", "onTrimMemory: UI_HIDDEN");
			break;			
		}
	}

	
	@Override
    public void onLowMemory() {
        //This is only called when the device is very low on memory
		AndroidLogger_2.Log(2, "accord-memory", "*** onLowMemory ***");    	
    }
	
	public static Context GetContext() {
		return mContext;
	}
}
