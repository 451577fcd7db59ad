/*
 * Holds application-wide static state and helpers: startup globals, theme resolution, closing
 * loaded module files under memory pressure, render objects for the two panes and instant details,
 * and audio playback. Audio commands go as intents to AudioService. Playback state, duration and
 * position are kept here and pushed to the activity through CallUpdateUIControls. UI work here
 * goes through GetAccordActivity, which yields null unless the current UI context is an
 * AccordActivity, and the callers in this class check for that null. Theme code reads the
 * SettingsAppTheme preference and migrates the older night-mode boolean into it on first read.
 */
package com.braveria.lsb;

import DalveNix.AudioService;

import AndroidLogger.AndroidLogger_2;

import AppContext.AppContext_2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.braveria.accordance.ui.TPaneContentPresenter;

import java.nio.ByteOrder;

import zenroVio.AcArrayList;

import lanroRo.TRender;

import aldaLia.TTargetApplication;

import evvoVio.TProtoVersion;

import galveFen.SettingsManager;

import static zenroVio.__Global.CONCAT;
import static p001Global.__Global.gIsBigEndian;
import static lanroRo.__Global.gFontCache;
import static jalviVik.__Global.GetNumLoadedModules;
import static jalviVik.__Global.UnloadVersions;
import static jalviVik.__Global.gHelpsList;
import static jalviVik.__Global.gVersionList;

public class AccordanceApp {

    /**
     * The selection colour is resolved through the UI context of AppContext_2, so that context has
     * to exist when this runs. It also records whether the device is big-endian and starts an
     * empty font cache.
     */
    public static void AccordanceAppInit() {
        gIsBigEndian = (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN);
        gFontCache = new AcArrayList<>();
        mSelectColor = ContextCompat.getColor(AppContext_2.GetUIContext(), R.color.color_text_selection_highlight);
    }

    public static int         miScrolled = 0;
    public static int         mSelectColor;

    /**
     * Asks each pane's presenter to redraw. A missing activity or a pane without a presenter is
     * skipped.
     */
    public static void InvalidateAccordActivity() {
        AccordActivity theAccordActivity = GetAccordActivity();
        if (theAccordActivity != null) {
            for (int i = 0; i < theAccordActivity.fNumPanes; i++) {
                TPaneContentPresenter thePresenter = theAccordActivity.GetPresenterForPane(i);
                if (thePresenter != null) {
                    thePresenter.InvalidateView();
                }
            }
        }
    }

    /**
     * Resolves the stored theme choice and applies it globally. 0 forces light and 1 forces dark.
     * Any other value follows the system on Android 10 and later, and follows battery saver on
     * older releases.
     */
    public static void CheckRefreshTheme() {
        SettingsManager prefs = SettingsManager.GetInstance();
        int appTheme = prefs.GetPreference("SettingsAppTheme", -1);

        // If app theme is undefined, then check existing night mode value or default to system mode
        if (appTheme == -1) {
            // A missing SettingsAppTheme falls back to the legacy boolean, which is written back
            // as 0 or 1 so later reads skip this branch. With neither stored, the value 2 selects
            // the default case without being saved.
            if (prefs.HasPreference("SettingsIsNightMode")) {
                appTheme = prefs.GetPreference("SettingsIsNightMode", false) ? 1 : 0;
                prefs.SetPreference("SettingsAppTheme", appTheme);
            } else {
                appTheme = 2;
            }
        }

        int mode;
        switch (appTheme) {
            case 0:
                mode = AppCompatDelegate.MODE_NIGHT_NO;
                break;
            case 1:
                mode = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                } else {
                    mode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
                }
                break;
        }
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /**
     * Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so an
     * undefined night mode counts as light.
     */
    public static boolean IsSystemNightMode() {
        int currentNightMode = AppContext_2.GetApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean Result = currentNightMode == Configuration.UI_MODE_NIGHT_YES;
        return Result;
    }

    // Returns true if the dark theme is in effect
    public static boolean IsDarkTheme() {
        // Uses the same resolution and migration as CheckRefreshTheme. For the default case it
        // reads the current configuration instead of setting a mode. For example, with no
        // preferences stored and the system in night mode, the result is true.
        SettingsManager prefs = SettingsManager.GetInstance();
        int appTheme = prefs.GetPreference("SettingsAppTheme", -1);

        // If app theme is undefined, then check existing night mode value or default to system mode
        if (appTheme == -1) {
            if (prefs.HasPreference("SettingsIsNightMode")) {
                appTheme = prefs.GetPreference("SettingsIsNightMode", false) ? 1 : 0;
                prefs.SetPreference("SettingsAppTheme", appTheme);
            } else {
                appTheme = 2;
            }
        }

        boolean isDarkMode = false;
        switch (appTheme) {
            case 0:
                isDarkMode = false;
                break;
            case 1:
                isDarkMode = true;
                break;
            default:
                isDarkMode = IsSystemNightMode();
                break;
        }

        boolean Result = isDarkMode;
        return Result;
    }

    /* ===============================================================
     * Cleanup
     * ============================================================= */

    // Check if the version passed in is shown in the current activity or is in the backstack
    public static boolean HasVersionInBackstack(TProtoVersion theVersion) {
        boolean Result = false;
        VersionLookup lookup = new VersionLookup();
        lookup.theVersion = theVersion;

        boolean ResultExists;
        // The panes currently shown are checked first. The stored backstack is only consulted when
        // none of them shows the version, and each outcome is logged under accord-memory.
        ResultExists = lookup.isVersionInCurrentActivity();
        if (ResultExists) {
            AndroidLogger_2.Log(0, "accord-memory", "Has " + lookup.theVersion.fVersionAbbr + " in current activity");
        } else {
            ResultExists = lookup.isVersionInBackstack();
            if (ResultExists) {
                AndroidLogger_2.Log(0, "accord-memory", "Has " + lookup.theVersion.fVersionAbbr + " in backstack");
            } else {
                ResultExists = false;

                // Print the backstack for debugging
                String all = "";
                // On a miss the whole backstack set is logged as a comma list with a trailing
                // separator. A null set logs empty braces.
                Iterable<String> backstack = SettingsManager.GetInstance().VersionsInBackstack();
                if (backstack != null) {
                    for (String version : backstack) {
                        all += version + ", ";
                    }
                }
                AndroidLogger_2.Log(0, "accord-memory", "Does not have " + lookup.theVersion.fVersionAbbr + " in {" + all + "}");
            }
        }

        Result = ResultExists;
        return Result;
    }

    /**
     * Unloads help modules and then Bible version modules when more are open than the memory-based
     * limit allows, or when forced. exceptVersion is passed to UnloadVersions in both passes.
     * Exceptions are caught and logged instead of reaching the caller.
     */
    public static void CloseUnusedOpenFiles(TProtoVersion exceptVersion, boolean doForceClose) {
        OpenFilesLogger logger = new OpenFilesLogger();
        try {
            // Determine how many files are OK to have open based on the max memory
            short maxFiles = 4;
            // Limit from maximum memory: under 100 MB allows 4 files, under 200 MB allows 6,
            // otherwise 8. For example, 150 MB gives 6.
            int maxMemMB = (int)TTargetApplication.MetaClass.Instance.GetMaxMemoryMB();
            if ( maxMemMB < 100 )
                maxFiles = 4;
            else if ( maxMemMB < 200 )
                maxFiles = 6;
            else
                maxFiles = 8;

            // See how many files are actually open
            logger.numFiles = GetNumLoadedModules(gVersionList) + GetNumLoadedModules(gHelpsList);
            logger.debugPrintOpenModules();

            // Always close files when memory usage is high
            if (!(TTargetApplication.MetaClass.Instance.GetUsedMemoryPercent() < 80))
                doForceClose = true;
            int origNum = 0;

            // Close the helps files when a bunch are open or when closing a bunch of files
            if (logger.numFiles > maxFiles || doForceClose) {
                // numFiles is corrected by the change in loaded helps. Example: 7 files open, 3 of
                // them helps, a limit of 6, and 1 help left after unloading gives 7 - 3 + 1 = 5,
                // so the version pass below is skipped unless forced.
                origNum = GetNumLoadedModules(gHelpsList);
                UnloadVersions(gHelpsList, exceptVersion);
                logger.numFiles = logger.numFiles - origNum + GetNumLoadedModules(gHelpsList);
            }

            // Close the Bible version files if we have more versions open than the maximum amount (or if we're closing a bunch of files)
            if (logger.numFiles > maxFiles || doForceClose) {
                // Same delta bookkeeping as the help pass, applied to the version list.
                origNum = GetNumLoadedModules(gVersionList);
                UnloadVersions(gVersionList, exceptVersion);
                logger.numFiles = logger.numFiles - origNum + GetNumLoadedModules(gVersionList);
            }
        } catch (Exception e) {
            AndroidLogger_2.Log(3, "accord-memory", "Error closing unused files : " + e.getMessage());
        }
    }

    /* ===============================================================
     * Renders
     * ============================================================= */
    static TRender mRender;
    static TRender mRender2ndPane;
    /**
     * Kept apart from the pane slots, so it is reachable only through its own getter and setter.
     */
    static TRender mRenderInstantDetails;

    /**
     * Only panes 0 and 1 have render slots. Other pane numbers are ignored here and give null from
     * GetRenderForPane.
     */
    public static void SetRenderForPane(int forPaneNum, TRender render) {
        switch ( forPaneNum ) {
            case 0: SetRender(render);  break;
            case 1: SetRender2ndPane(render); break;
        }
    }

    public static TRender GetRenderForPane(int forPaneNum) {
        TRender render = null;
        switch ( forPaneNum ) {
            case 0: render = GetRender(); break;
            case 1: render = GetRender2ndPane(); break;
        }
        return render;
    }

    public static void SetRender(TRender myRender) {
        mRender = myRender;
    }

    public static TRender GetRender() {
        return mRender;
    }

    public static void SetRender2ndPane(TRender myRender) {
        mRender2ndPane = myRender;
    }

    public static TRender GetRender2ndPane() {
        return mRender2ndPane;
    }

    public static void SetRenderInstantDetails(TRender myRender) {
        mRenderInstantDetails = myRender;
    }

    public static TRender GetRenderInstantDetails() {
        return mRenderInstantDetails;
    }

    /*====================================================
     * Media Player methods
     * ================================================== */

    static MediaPlayer fShortMediaPlayer;

    public static void InitShortMediaPlayer() {
        if ( fShortMediaPlayer == null )
            fShortMediaPlayer = new MediaPlayer();
    }

    /**
     * Created lazily, so one player is shared until DestroyShortMediaPlayer releases it and clears
     * the field. The next request then creates a fresh one.
     */
    public static MediaPlayer GetShortMediaPlayer() {
        if (fShortMediaPlayer == null)
            InitShortMediaPlayer();
        return fShortMediaPlayer;
    }

    public static void DestroyShortMediaPlayer() {
        fShortMediaPlayer.release();
        fShortMediaPlayer = null;
    }

    /**
     * Playback state, stored only within 0 to 3 by SetAudioState. 3 marks playing and 0 stopped,
     * as the seek tracker and toggle read it.
     */
    static short fAudioState;
    /**
     * True while the seek runnable keeps reposting itself. It keeps RunSeekTracker from starting a
     * second loop.
     */
    static boolean fIsSeekRunning;
    /**
     * Duration and position are in milliseconds, as fed to MsTimeToStr.
     */
    static int fAudioDuration;
    static int fAudioCurPosition;

    public static short GetAudioState() { return fAudioState; }

    // Sets the state (0 to 3) and updates the audio controls
    public static void SetAudioState(short theState) {
        // An out-of-range state is not stored. The controls are still refreshed, and the branch
        // below acts on the previous state.
        boolean callUpdateUI = (theState >= 0 && theState <= 3);
        if (callUpdateUI)
            fAudioState = theState;

        CallUpdateUIControls();

        // Track the playback position while playing (3); reset it when stopped (0)
        if (fAudioState == 3) {
            RunSeekTracker();
        } else if (fAudioState == 0) {
            fAudioCurPosition = 0;
        }
    }

    public static int GetAudioDuration() {
        return fAudioDuration;
    }

    public static String GetAudioDurationStr() {
        return MsTimeToStr(AccordanceApp.fAudioDuration);
    }

    public static void SetAudioDuration(int theDuration) {
        // A zero or negative duration is ignored, keeping the previous value.
        if (theDuration > 0)
            fAudioDuration = theDuration;
    }

    public static int GetAudioCurPosition() {
        return fAudioCurPosition;
    }

    public static String GetAudioCurPositionStr() {
        String result;
        if (fAudioCurPosition < fAudioDuration)
            result = MsTimeToStr(fAudioCurPosition);
        else // correct odd instances where we're past the duration time
            result = MsTimeToStr(fAudioDuration);
        return result;
    }

    public static void SetAudioCurPosition(int thePosition) {
        // Positions outside 0 to the duration are dropped. Before any duration is set, only 0 is
        // accepted.
        boolean callUpdateUI = (thePosition >= 0 && thePosition <= fAudioDuration);
        if (callUpdateUI)
            fAudioCurPosition = thePosition;
    }

    public static String GetAudioTimeRemainingStr() {
        // Negative ticking from current time
        int timeRemainingMs = fAudioDuration - fAudioCurPosition;
        // Example: a duration of 180000 and a position of 65000 leave 115000 ms, shown as -1:55.
        String timeRemStr = MsTimeToStr(timeRemainingMs);

        return CONCAT(new String[]{"-", timeRemStr});
    }

    public static String MsTimeToStr(int timeMS) {
        // Truncates to whole seconds and splits them into minutes and zero-padded seconds, with
        // minutes uncapped. For example, 125400 ms gives 125 s, which is 2 minutes and 5 seconds,
        // returned as 2:05.
        int iTotalSecs = (int)(timeMS / 1000d);
        int iMins      = (int)(iTotalSecs / 60d);
        int iSecs      = iTotalSecs - (iMins * 60);

        String strMins = String.valueOf(iMins);
        String strSecs;
        if ( iSecs < 10 )
            strSecs = CONCAT(new String[]{"0", String.valueOf(iSecs)});
        else
            strSecs = String.valueOf(iSecs);

        return CONCAT(new String[]{strMins, ":", strSecs});
    }

    // Loop and update the current playback time (seek bar) until we stop playing
    static Handler fSeekHandler;
    /**
     * The Handler is created on first use with the calling thread's looper and reused for every
     * later loop.
     */
    static void RunSeekTracker() {
        if (fSeekHandler == null)
            fSeekHandler =  new Handler();

        // A one-element array lets the lambda repost itself, since a lambda cannot refer to the
        // local it is being assigned to.
        final Runnable[] seekRunnable = new Runnable[1];
        seekRunnable[0] = () -> {
            // Each tick polls AudioService for the position, refreshes the controls and reposts
            // after 1000 ms. Once the state leaves 3, the loop ends and clears the running flag.
            if (fAudioState == 3) {
                fIsSeekRunning = true;
                fAudioCurPosition = AudioService.GetCurrentPosition();
                CallUpdateUIControls();
                // Update again in a second
                fSeekHandler.postDelayed(seekRunnable[0], 1000);
            } else {
                fIsSeekRunning = false;
            }
        };

        // The first tick runs on the activity's UI thread, and only when no loop is already
        // running. Without an activity nothing is tracked.
        if (fAudioState == 3 && !fIsSeekRunning) {
            final Activity mainActivity = GetAccordActivity();
            if (mainActivity != null)
                mainActivity.runOnUiThread(seekRunnable[0]);
        }
    }

    public static void StartAudioPlayback(String theAudioPath, String theModule, String theTitle, int theTimestamp) {
        // The state is set to 2 before the PATH intent is sent, which refreshes the controls at
        // once.
        SetAudioState((short) 2);
        CallAudioServiceIntent("com.braveria.accordance.action.PATH", theAudioPath, theModule, theTitle, theTimestamp);
    }

    public static void StartAudioPlayback(String theAudioPath) {
        // A timestamp of -1 means no timestamp extra is attached, and null module and title are
        // left out.
        StartAudioPlayback(theAudioPath, null, null, -1);
    }

    public static void ResumeAudioPlayback() {
        CallAudioServiceIntent("com.braveria.accordance.action.PLAY");
    }

    public static void PauseAudioPlayback() {
        CallAudioServiceIntent("com.braveria.accordance.action.PAUSE");
    }

    public static void StopAudioPlayback() {
        CallAudioServiceIntent("com.braveria.accordance.action.STOP");
    }

    public static void ToggleAudioPlayback() {
        // Only state 3 pauses; any other state sends PLAY.
        if (GetAudioState() == 3) {
            PauseAudioPlayback();
        } else {
            ResumeAudioPlayback();
        }
    }

    public static void SkipForwardAudioPlayback() {
        CallAudioServiceIntent("com.braveria.accordance.action.SKIP_FORWARD");
    }

    public static void SkipBackAudioPlayback() {
        CallAudioServiceIntent("com.braveria.accordance.action.SKIP_BACK");
    }

    public static void SeekAudioPlayback(int thePos) {
        // The local position is set first so the controls can show the target before the service
        // reports back.
        SetAudioCurPosition(thePos);
        CallAudioServiceIntent("com.braveria.accordance.action.SEEK_TO", null, null, null, thePos);
    }

    public static void CallAudioServiceIntent(final String theAction) {
        CallAudioServiceIntent(theAction, null, null, null, -1);
    }

    public static void CallAudioServiceIntent(final String theAction, String thePath, String theMod, String theTitle, int theTimeStamp) {
        // An explicit intent to AudioService within this package. The path becomes the intent
        // data, and the other arguments become extras only when present.
        Intent audioServiceIntent = new Intent(AppContext_2.GetApplicationContext(), AudioService.class);
        audioServiceIntent.setPackage(AppContext_2.GetApplicationContext().getPackageName());
        audioServiceIntent.setAction(theAction);

        if (thePath != null) {
            audioServiceIntent.setData(android.net.Uri.parse(thePath));
        }

        // The same int goes to the seek extra for SEEK_TO and to the timestamp extra otherwise. -1
        // means none, so a seek to -1 is sent without any position.
        if (theTimeStamp != -1) {
            if (theAction.equals("com.braveria.accordance.action.SEEK_TO")) {
                audioServiceIntent.putExtra("seek", theTimeStamp);
            } else {
                audioServiceIntent.putExtra("timestamp", theTimeStamp);
            }
        }

        if (theMod != null) {
            audioServiceIntent.putExtra("module", theMod);
        }

        if (theTitle != null) {
            audioServiceIntent.putExtra("title", theTitle);
        }

        // From Android 8 the PATH action starts the service as a foreground service, which the
        // platform then requires to call startForeground. Other actions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (theAction.equals("com.braveria.accordance.action.PATH")) {
                AppContext_2.GetApplicationContext().startForegroundService(audioServiceIntent);
            } else {
                AppContext_2.GetApplicationContext().startService(audioServiceIntent);
            }
        } else {
            AppContext_2.GetApplicationContext().startService(audioServiceIntent);
        }
    }

    /* ===============================================================
     * Helper Methods
     * ============================================================= */
    public static void CallUpdateUIControls() {
        AccordActivity mainActivity = GetAccordActivity();
        if (mainActivity != null) {
            mainActivity.UpdateAudioControls();
        }
    }

    public static AccordActivity GetAccordActivity() {
        AccordActivity Result = null;
        AccordActivity theActivity = null;

        // Returns null whenever the UI context is not an AccordActivity.
        if (AppContext_2.GetUIContext() instanceof AccordActivity) {
           Activity activity = AppContext_2.GetUIContext();
           theActivity = (activity instanceof AccordActivity ? (AccordActivity) activity : null);
        }
        Result = theActivity;
        return Result;
    }

}
