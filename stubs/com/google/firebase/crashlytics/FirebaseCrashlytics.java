// Stand-in for Firebase Crashlytics (crash-report service, not on the build's class path): reports go to the device log.
package com.google.firebase.crashlytics;

import android.util.Log;

/** One client per process. Recorded exceptions count as unsent reports until deleted. */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static FirebaseCrashlytics sInstance;

    private int fUnsentReports;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseCrashlytics();
        }
        return sInstance;
    }

    /** Reports a caught (non-fatal) exception. */
    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null");
            return;
        }
        // Nothing is uploaded: real Crashlytics queues the report for sending, while this stub
        // only counts and logs it.
        fUnsentReports++;
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    /** Adds a breadcrumb line to the next report. */
    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public synchronized void deleteUnsentReports() {
        Log.i(TAG, "Deleted " + fUnsentReports + " unsent report(s)");
        fUnsentReports = 0;
    }
}
