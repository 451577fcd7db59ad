/*
 * Common base for the app's activities that logs each lifecycle step under the "accord-state" tag
 * and registers itself with AppContext_2 as the current UI context on create, start and resume.
 */
package com.braveria.lsb;

import AndroidLogger.AndroidLogger_2;

import AppContext.AppContext_2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        AndroidLogger_2.Log(2, "accord-state", "Activity.onCreate");

        AppContext_2.SetUIContext(this);
        // Context registration and the theme refresh happen before the superclass onCreate runs,
        // so they are in place while the activity is being set up.
        AccordanceApp.CheckRefreshTheme();
        super.onCreate(savedInstanceState);
    }
	
	@Override
	public void onStart()
	{
        AndroidLogger_2.Log(2, "accord-state", "Activity.onStart");
        
		AppContext_2.SetUIContext(this);
		super.onStart();
	}
    
    @Override
    public void onResume()
    {
        AndroidLogger_2.Log(2, "accord-state", "Activity.onResume");

        AppContext_2.SetUIContext(this);
        super.onResume();
    }

    protected BaseActivity()
    {
    }

    protected BaseActivity(int contentLayoutId)
    {
        super(contentLayoutId);
    }
}
