/*
 * Collects app-wide constants (launch extra keys, saved-state keys, view and storage-state codes,
 * pane and settings-screen codes, transfer broadcast strings) alongside static helpers that share
 * the SettingsManager singleton's preferences. CheckLeaveReview runs a chain of checks on stored
 * flags, timestamps, version codes and run counters, records the request, and on acceptance calls
 * LeaveStoreReview, which marks the review as left and opens a store page, using
 * LeaveStoreReviewLocals to test whether the store app is installed. RunIntentStart saves state,
 * clears search settings and forces one pane before relaunching the main activity with an
 * instant-details extra. The color helpers convert between 16-bit and 8-bit channels and tint a
 * view background, while the remaining helpers walk article tables and rescroll a pane to its
 * current index.
 */
package com.braveria.lsb;

import DalveNix.AlertHandler;

import AppContext.AppContext_2;

import SolneNix.TEasyInstallDoc;
import SolneNix.TUpdateDoc;

import Remobjects.Elements.System.UnsignedShort;
import Remobjects.Elements.System.VarParameter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Calendar;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.RGBColor;

import lanroRo.IAlertDialogCallback;

import torreVo.TDocument;

import jalviVik.THelpsVersion;

import elleNo.TProtoPane;

import galveFen.SettingsManager;

public class __Global {
	
	/** 
	 * The value to indicate there is no timestamp.
	 */	
	public static final int kNoTimestamp = -1;

	/**
	 * Intent extra keys telling the main activity how it was launched; RunIntentStart puts its
	 * payload under STARTUP_FROM_INSTANT_DETAILS_FLAG.
	 */
	public static final String STARTUP_FROM_PREFERENCES_TRUE = "True";	
	public static final String STARTUP_FROM_PREFERENCES_FLAG = "Startup_From_Preferences_Flag";
	public static final String STARTUP_FROM_LIBRARY_FLAG = "Startup_From_Library_Flag";
	public static final String STARTUP_FROM_LIBRARY_SCROLL_INDEX = "Startup_From_Library_Scroll_Index";
	public static final String STARTUP_FROM_INSTANT_DETAILS_FLAG = "Startup_From_Instant_Details";

	public static final String kStateCurrentView = "cur_view";
	public static final String kStateMainArray = "main_array";
	public static final String kStateScrollPosition = "scroll_position";
	public static final String kStateSearchText = "search_text";

	public static final String kOpenTextDisplaySettings = "OpenTextDisplaySettings";
	public static final String kOpenToolDisplaySettings = "OpenToolDisplaySettings";
	
	
	/*************** Easy Install *******************/
	public static TEasyInstallDoc gEasyInstallDoc;
	public static TUpdateDoc gUpdateDoc;
		
	public static final String kInitialScreen = "easy_install_initial_screen"; 
	public static final String kEasyInstallProgressDialogTag = "easy_install_progress_dialog"; 

	/**
	 * SPLASH through kUpdatesView and LOGIN/CREATE_ACCOUNT are separate code sets that both use
	 * the value 1, so compare a code only against its own set.
	 */
	public static final int SPLASH = 0;
	public static final int kEasyInstallView = 1;
	public static final int kUpdatesView = 2;
	
	public static final int LOGIN = 1;
	public static final int CREATE_ACCOUNT = 2;
	
	/*
	 * State of the Removable Storage.  INTERNAL_ONLY, REMOVABLE_AVAILABLE, PREVIOUS_TRANSFER_CORRUPT, and DATA_IN_BOTH_LOCATIONS pertain
	 * to the startup process.  The other values pertain during the operation of the program.
	 */
	public static final int INTERNAL_ONLY = 0;  //No SD card found
	public static final int REMOVABLE_AVAILABLE = 1; //No inconsistencies, SD card visible
	public static final int PREVIOUS_TRANSFER_CORRUPT = 2; //SD card visible, but there's a backup marker directory
	public static final int DATA_IN_BOTH_LOCATIONS = 3; //Data remains in internal even though SD card is visible
	/**
	 * kCleanupCorruptDevice and kCleanupCorruptSd reuse the values 2 and 3 of the startup states
	 * above, so which meaning applies depends on the phase described in the comment before this
	 * group.
	 */
	public static final int kCleanupCorruptDevice = 2; //SD card inaccessible, previous transfer(s) corrupt
	public static final int kCleanupCorruptSd = 3;	

	/*
	 * The Transfer types
	 */
	public static final int kTransferDeviceToSd = 0;
	public static final int kTransferSdToDevice = 1;

	/*************** General GUI. *******************/	
	// Pane orientation
	public static final int kSingle = 0;
	public static final int kHorizontal = 1;
	public static final int kVertical = 2;
	
	// Text selection
	public static final int kTextSelectionNone = 0;
	public static final int kTextSelectionPrimaryPane = 1;
	public static final int kTextSelectionSecondaryPane = 2;

	//Max number of text panes for user
	public static final int kMaxNumPanes = 2;

	// The start up delay.
	public static final int kLaunchDelay = 500;

	// The initialization of GUI settings delay.
	public static final int kInitSettingsDelay = 50;	

	// Main ui activity type	
	public static final int ACTIVITY_SINGLE = 1;
	public static final int ACTIVITY_DUAL = 2;
	public static final int ACTIVITY_DUAL_HORIZONTAL = 3;
	
	//Instant Details Activity
	public static final int kInstantDetailsStartup_msDocName = 0;
	/**
	 * Consecutive slot positions 0 to 9, one for each instant-details value.
	 */
	public static final int kInstantDetails_mSearchString = 1;
	public static final int kInstantDetails_mRefChars = 2;
	public static final int kInstantDetails_mDefaultIndex = 3;
	public static final int kInstantDetails_miScrollToTopIndex = 4;
	public static final int kInstantDetails_fIsReadingMode = 5;	
	public static final int kInstantDetails_mHoldIsFloatingActionButtonHidden = 6;
	public static final int kInstantDetails_mIsToolbarHidden = 7;
	public static final int kInstantDetails_msDefaultToolDocName = 8;
	public static final int kInstantDetails_msLastReferenceToolDocName = 9;
	
	//Settings screens
	public static final int kSettingsScreenHome = 0;
	public static final int kSettingsScreenTextDisplay = 1;
	public static final int kSettingsScreenToolDisplay = 2;
	public static final int kSettingsScreenInstantDetailsDisplay = 3;
	public static final int kSettingsScreenAmplification = 4;
	public static final int kSettingsScreenSourceTexts = 5;
	public static final int kSettingsScreenCopy = 6;
	public static final int kSettingsScreenSync = 7;
	public static final int kSettingsScreenStorage = 8;
	
	// File transfer broadcast Keys
	public static final String kSdTransferTaskType = "com.braveria.accordance.sdtransfer.info.TASK_TYPE";
	public static final String kSdTransferMsgAction = "com.braveria.accordance.sdtransfer.msg.ACTION";
	public static final String kSdCorruptionCleanupMsgBegin = "com.braveria.accordance.sdtransfer.msg.BEGIN_CORRUPTION_CLEANUP";
	public static final String kSdTransferMsgProgressUpdate = "com.braveria.accordance.sdtransfer.msg.PROGRESS";
	public static final String kSdTransferMsgTotalSize = "com.braveria.accordance.sdtransfer.msg.SIZE";
	public static final String kSdTransferMsgCleanupComplete = "com.braveria.accordance.sdtransfer.msg.CLEANUP_COMPLETE";
	public static final String kSdTransferMsgCancelAndCleanupComplete = "com.braveria.accordance.sdtransfer.msg.CANCEL_AND_CLEANUP_COMPLETE";
	public static final String kSdTransferMsgCancelled = "com.braveria.accordance.sdtransfer.msg.CLEANUP_CANCELLED";		

	// File transfer Intent commands 
	public static final String kSdTransferCommandStart = "com.braveria.accordance.sdtransfer.action.START";
	public static final String kSdTransferCommandCancel = "com.braveria.accordance.sdtransfer.action.CANCEL";
	public static final String kSdTransferCommandStartCleanupCorruptFiles = "com.braveria.accordance.sdtransfer.action.START_CLEANUP_CORRUPT_FILES";	
	public static final int kSdTransferServiceNotificationId = 7777;
	
	/**
	 * Asks the user for a store review once enough time has passed
	 * since installation and the previous request, and the app
	 * has been run often enough.
	 *
	 * @param uiContext    The context used to show the prompt.
	 */	
	public static void CheckLeaveReview(Context uiContext) {
		SettingsManager mgr = SettingsManager.GetInstance();
		
		String versionCodeString = null;
		// A review that has already been left stops the whole chain here: every later check is
		// skipped and no prompt is shown.
		boolean isTimeForReview = !mgr.GetPreference("SettingsDidLeaveReview", false);
		if (isTimeForReview) {
			boolean hadError = false;
			VarParameter sSendVersionCodeString = new VarParameter<>(versionCodeString);
			VarParameter fError = new VarParameter<>(hadError);
			// Fills both out-parameters; only the version string is used below, and it is the
			// value later stored as the last requested version.
			lanroRo.__Global.GetVersionCodeString(sSendVersionCodeString, fError);
			versionCodeString = (String)sSendVersionCodeString.Value;
			hadError = (boolean)fError.Value;
			
			//get last review request version code
			String base0238_reviewRequestVersionCodeString = mgr.GetPreference("SettingsLastReviewRequestVersion", "");
			
			// When no version was ever recorded, the first request passes this check without any
			// version comparison.
			isTimeForReview = Remobjects.Elements.System.__Global.op_Equality(base0238_reviewRequestVersionCodeString, "");
			if (!isTimeForReview) {
				//Check if current version is > then last request version
				boolean bIsFirstAndroidVersionNewer = false;
				VarParameter fIsFirstNewer = new VarParameter<>(bIsFirstAndroidVersionNewer);
				// The returned value becomes the result, and the out-flag can only raise it to
				// true, never lower it.
				isTimeForReview = aldaLia.__Global.IsFirstAndroidVersionNewer(versionCodeString, base0238_reviewRequestVersionCodeString, fIsFirstNewer);
				if ((boolean)fIsFirstNewer.Value) {
					isTimeForReview = true;
				}
					
			}
		}
		
		long currentTimeStamp = 0;
		if (isTimeForReview) {
			//Make sure it's been at least 2 weeks since the previous review request
			Calendar mCalendar = Calendar.getInstance();
			currentTimeStamp = mCalendar.getTimeInMillis();
			// Defaults to 0 when never stored, so with no earlier request the difference is the
			// whole current epoch time and the check passes.
			long oldTimeStamp = mgr.GetPreference("SettingsLastReviewRequestDate", (long)0);
			// 14 days is 1,209,600,000 ms, which still fits the int arithmetic of the literal
			// product before the comparison widens it to long.
			final long timeSinceReviewRequest = currentTimeStamp - oldTimeStamp;
			//try 2 weeks in msec				
			isTimeForReview = timeSinceReviewRequest > (1000*60*60*24*14);			
		}
		
		if (isTimeForReview) {			
			//Check for 15 days since installation.
	    	long installTime = (long)0;
	        // If the package lookup fails, installTime stays 0 and the install-age check passes as
	        // if the app had been installed at the epoch.
	        try {
	        	String base8831_packageName = uiContext.getPackageName();        
	        	installTime = uiContext.getPackageManager().getPackageInfo(base8831_packageName, 0).firstInstallTime;
	        }
	        catch(Throwable E) {   
	        }

			// currentTimeStamp is set by this point because this block runs only after the 14-day
			// block ran; 15 days is 1,296,000,000 ms, still within int range.
			final long timeSinceInstall = currentTimeStamp - installTime;					
			isTimeForReview = timeSinceInstall > (1000*60*60*24*15);
		} 
		
		if (isTimeForReview) {
			// The run counters default to 0 when missing, so an absent counter fails these checks:
			// at least 7 runs since install and at least 2 on the current version are needed.
			isTimeForReview = mgr.GetPreference("SettingsInstallNumRuns", 0) >= 7;
		}					
		
		if (isTimeForReview) {
			isTimeForReview = mgr.GetPreference("SettingsVersionNumRuns", 0) >= 2;	
		} 

		if (isTimeForReview) {
			// Date and version are stored before the dialog appears, so a dismissed prompt still
			// counts as a request and restarts the 14-day wait.
			mgr.SetPreference("SettingsLastReviewRequestDate", currentTimeStamp);
			mgr.SetPreference("SettingsLastReviewRequestVersion", versionCodeString);

			final String sTitle = uiContext.getString(R.string.store_review_prompt_title);			
			AlertHandler.ShowAndroidAlert(uiContext, sTitle, "Please take a moment to leave us a five-star review! Your support is greatly appreciated.", 
					"Rate Now", "Maybe Later", 3, new IAlertDialogCallback() {			
				@Override public void alertDialogCallback(int alertType,
						int callbackIndex) {
					// Only callback index 1 opens the store; any other index closes the prompt
					// with no further action.
					if (callbackIndex == 1)
						LeaveStoreReview();
				}    				
			});						
		}
	}

	public static void LeaveStoreReview() {
		LeaveStoreReviewLocals locals = new LeaveStoreReviewLocals();
		SettingsManager mgr = SettingsManager.GetInstance();
		// Set before the store opens and whether or not the user actually reviews, so
		// CheckLeaveReview stops prompting from now on.
		mgr.SetPreference("SettingsDidLeaveReview", true);
		
		final Context u_context = AppContext_2.GetApplicationContext();
		// pm has to be assigned before isStoreAppInstalled runs, because that helper reads it.
		locals.pm = u_context.getPackageManager();	
		String installerPackageNameStr = null;		
		try {
			String packageName = u_context.getPackageName();
			installerPackageNameStr = locals.pm.getInstallerPackageName(packageName);
		}
		catch (Throwable e) {			
		}
		
		// A missing installer name becomes empty so the equals call below cannot throw.
		if (Remobjects.Elements.System.__Global.op_Equality(installerPackageNameStr, null))
			installerPackageNameStr = "";
		
		// Either the manufacturer name or the installing package selects the alternate store;
		// every other device gets the default store URL and package.
		boolean bIsThisAnAmazonDevice = Build.MANUFACTURER.equals("Amazon");
		if (!bIsThisAnAmazonDevice)
			bIsThisAnAmazonDevice = installerPackageNameStr.equals("com.amazon.venezia");
				
		String uriStr;
		String storeAppName;		
		
		if (bIsThisAnAmazonDevice) {
			uriStr = "https://www.amazon.com/gp/mas/dl/android?p=com.braveria.lsb";
			storeAppName = "com.amazon.venezia";
		}
		else {
			uriStr = "https://play.google.com/store/apps/details?id=com.braveria.lsb";
			storeAppName = "com.android.vending";
		}

		Intent theIntent = new Intent(Intent.ACTION_VIEW);
		theIntent.setData(Uri.parse(uriStr));
		
		// Open the store app directly when it is installed
        if (locals.isStoreAppInstalled(storeAppName)) {
            // Without a package set, the web URL goes to whatever app handles it, such as a
            // browser.
            theIntent.setPackage(storeAppName);
        }
        
		// Started from the UI context, not the application context used above for the package
		// lookups.
		AppContext_2.GetUIContext().startActivity(theIntent);	
	}	

	public static void RunIntentStart(TDocument iToolDoc, String sSend) {
		AccordActivity fromActivity = AccordanceApp.GetAccordActivity();
		// The back-stack push and the state save both happen before the new activity is started.
		fromActivity.PushIntentBackStack();
		
		//Save the current state
		fromActivity.onSaveInstanceState(null);

	    Intent theIntent = new Intent(fromActivity, AccordActivity.class); 
	    
	    SettingsManager theSettingsManager = SettingsManager.GetInstance();
	    // Search options are cleared both in memory and in stored settings so the relaunched
	    // activity does not inherit the previous search.
	    theSettingsManager.mSettingsSearchOptions = null;
		theSettingsManager.DeleteSearchSettings();

		// Tell main activity what to do
	    theIntent.putExtra(__Global.STARTUP_FROM_INSTANT_DETAILS_FLAG, sSend);
	    
	    //Set the number of panes to 1	    
	    theSettingsManager.SetPreference("LastNumPanes", 1);
    	    
	    // Both the instant-details extra and the single-pane preference are in place before this
	    // call.
	    fromActivity.startActivity(theIntent);
	}

	public static void SetColorPreview(View v, short colorRef, boolean isForPane) {
		OTColor theOTColor = new OTColor();
		// Pane colors and other colors go through separate lookups, each filling the OTColor
		// through an out-parameter.
		if (isForPane) {
			VarParameter fOTColor = new VarParameter<>(theOTColor);
			lanroRo.__Global.PaneColorRefToColor((short)colorRef, fOTColor);
			theOTColor = (OTColor)fOTColor.Value;
		} else {
			VarParameter fOTColor = new VarParameter<>(theOTColor);
			lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)colorRef, fOTColor);
			theOTColor = (OTColor)fOTColor.Value;			
		}
		
        // Each 16-bit channel is read as unsigned and scaled to 0..255 with truncation: 0xFFFF
        // gives 255 and 0x8000 (32768) gives 127.
        int r = (int)(UnsignedShort.unsignedToDouble((short)(theOTColor.red & 0xFFFF)) / 65535.0 * 255.0);
    	int g = (int)(UnsignedShort.unsignedToDouble((short)(theOTColor.green & 0xFFFF)) / 65535.0 * 255.0);
    	int b = (int)(UnsignedShort.unsignedToDouble((short)(theOTColor.blue  & 0xFFFF)) / 65535.0 * 255.0);
				    	
    	Drawable wrappedColorPreview = DrawableCompat.wrap(v.getBackground());
    	
    	// mutate gives this view its own drawable state, so the tint does not spread to other
    	// views that share the same background resource.
    	wrappedColorPreview.mutate(); 
		// Alpha is fixed at 255, so the preview is always opaque.
		DrawableCompat.setTint(wrappedColorPreview, Color.argb(255, r, g, b));    		    		  		    		
		v.setBackground(wrappedColorPreview);		
	}

	public static void SetColorPreview(View v, RGBColor theColor) {
		// Same tinting as the overload above, with OTColorToAndroidColor doing the 16-to-8-bit
		// scaling.
		int r = OTColorToAndroidColor((short)(theColor.red & 0xFFFF));
    	int g = OTColorToAndroidColor((short)(theColor.green & 0xFFFF));
    	int b = OTColorToAndroidColor((short)(theColor.blue  & 0xFFFF));				    	    		
		Drawable wrappedColorPreview = DrawableCompat.wrap(v.getBackground());    	
		wrappedColorPreview.mutate(); 
		DrawableCompat.setTint(wrappedColorPreview, Color.argb(255, r, g, b));    		    		  		    		
		v.setBackground(wrappedColorPreview);		
	}

	public static short AndroidColorToOTColor(int val) {
		// Inverse of OTColorToAndroidColor: 0 gives 0 and 255 gives 65535, returned as a short
		// holding the unsigned value, so results above 32767 read as negative in signed Java.
		return (short)UnsignedShort.doubleToUnsigned((double)val / 255 * 65535);						
	}
	
	public static int OTColorToAndroidColor(short val) {		
    	// Scales an unsigned 16-bit channel to 8 bits with truncation: 65535 gives 255 and 32768
    	// gives 127.
    	return (int) (UnsignedShort.unsignedToDouble(val) / 65535 * 255);
	}			

	// Returns level of the next article that has an index word,
	// or of the article at the end if none follows
	static short GetNextArticleLevel(int iStart, THelpsVersion inVersion) {		
		// Scanning starts after iStart; for example, with iStart 3, a zero index word at 4 and a
		// nonzero one at 5, the level of article 5 is returned.
		int iCur = iStart + 1;
		
		while (iCur < inVersion.fNumArticles && inVersion.fIndexWords.LongIntAtIndex(iCur) == 0) {
			++iCur;
		}
		
		// When no later article has an index word, iCur equals fNumArticles, and the table is read
		// at that position.
		return inVersion.fSubarticleTable.IntAtIndex(iCur);
	}	
	
	// Articles that can have children are added as positive numbers,
	// the others as negative numbers
	static void AddArticleToList(AcArrayList<Integer> articleList, int iCurSupp, boolean fCurCanHaveChildren) {
		// An index of 0 is stored as 0 in both branches.
		if (fCurCanHaveChildren) {
			articleList.add(iCurSupp);
		} else {
			articleList.add(-iCurSupp);
		}
	}
	
	public static void RefreshPane(TProtoPane toProtoPane) {
		// Font info is refreshed first so the scroll below runs against the pane's current font
		// settings.
		elleNo.__Global.UpdatePaneFontInfo(toProtoPane);
		
	    // Go to whatever location is currently selected
		int toIndex = toProtoPane.fInDoc.GetCurrentIndex();
		p100Text.__Global.UserTextScrollToIndex(toProtoPane.fText, toIndex, false, true, false, false);
	}


	
}
