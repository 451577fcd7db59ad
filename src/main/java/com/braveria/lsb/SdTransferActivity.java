/*
 * Shows the progress of a storage transfer run by SdTransferService, and lets the user cancel it
 * or restart the app when it ends. Progress arrives as local broadcasts on one action. The
 * receiver registered in onStart checks flags for cleanup complete, cancelled, and
 * cancel-and-cleanup complete, and treats any other intent as a byte progress report. For those it
 * updates the percentage, the progress bar and the byte text. The percentage and byte text are
 * saved in the instance state and restored in onCreate, so they survive recreation.
 */
package com.braveria.lsb;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import galveFen.SettingsManager;
import galveFen.StorageInfo;

public class SdTransferActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public StorageInfo fStorage;
    public BroadcastReceiver fReceiver;
    /**
     * These hold the byte counts from the latest progress broadcast; extras that are missing are
     * read as 0.
     */
    public long fProgress;
    public long fTotalSize;
    /**
     * Whole percent shown on screen; it is saved by onSaveInstanceState and read back in onCreate.
     */
    public int fProgressPercent;

    /**
     * Bundle keys for the saved percentage and for the text shown in tvBytes.
     */
    public static final String kTransferStateProgress = "transfer_progress";
    public static final String kTransferStateMessage = "transfer_message";

    public SdTransferActivity() {}

    public SdTransferActivity(int i)
    {
        super(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sd_transfer_activity);

        // Restore the transfer progress from saved instance state:
        if (savedInstanceState != null) {
            // A missing key restores 0%, and a missing message restores empty text below.
            fProgressPercent = savedInstanceState.getInt(kTransferStateProgress, 0);
            ((TextView) findViewById(R.id.tvPercentage)).setText(String.format("%d%%", fProgressPercent));
            ((ProgressBar) findViewById(R.id.progress)).setProgress(fProgressPercent);
            String restoredMessage = savedInstanceState.getString(kTransferStateMessage, "");
            ((TextView) findViewById(R.id.tvBytes)).setText(restoredMessage);
        }

        fStorage = StorageInfo.GetInstance();

        // Cancel button
        ((Button) findViewById(R.id.cancel_transfer_button)).setOnClickListener(
                (View v) ->
                {
                    // Cancelling only asks the service to stop after the user confirms. The screen
                    // changes later, when the service's cancel broadcasts arrive.
                    new AlertDialog.Builder(SdTransferActivity.this)
                            .setTitle("Cancel Transfer")
                            .setMessage("Are you sure you want to cancel the transfer?")
                            .setPositiveButton("Yes", (DialogInterface dialogInterface, int i)->
                            {
                                CancelSdTransferService();
                            })
                            .setNegativeButton("No", null)
                            .show();
                }
        );

        // Restart app button
        ((Button) findViewById(R.id.restart_app_button)).setOnClickListener(
                (View v) ->
                {
                    // Builds the app's own launch intent and turns it into one that clears the
                    // task and starts the main activity as its root. The intent is started before
                    // the process exits, so the app comes back up with fresh state.
                    PackageManager pm = getPackageManager();
                    Intent startAppIntent = pm.getLaunchIntentForPackage(getPackageName());
                    ComponentName mainActivityName = startAppIntent.getComponent();
                    Intent mainIntent = Intent.makeRestartActivityTask(mainActivityName);
                    startActivity(mainIntent);
                    // Exiting the process drops all in-memory state of the app, not just this
                    // activity.
                    Runtime.getRuntime().exit(0);
                }
        );
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // This stores the same two values that onCreate reads back, the percent and whatever the
        // byte text shows, including status messages such as "Cleaning up".
        savedInstanceState.putInt(kTransferStateProgress, fProgressPercent);
        String textViewTransferProgress = ((TextView)findViewById(R.id.tvBytes)).getText().toString();
        savedInstanceState.putString(kTransferStateMessage, textViewTransferProgress);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStart(){
        super.onStart();

        // The receiver is created and registered once per activity instance, and unregistered in
        // onDestroy, so it also hears the broadcasts that come while the screen is stopped.
        if (fReceiver == null) {
            fReceiver = new BroadcastReceiver()
            {
                @Override
                public final void onReceive(Context context, Intent intent)
                {
                    // The flags are checked in order: cleanup complete, cancelled, then
                    // cancel-and-cleanup complete. An intent carrying none of them is handled as a
                    // progress report.
                    double progressFloat, totalSizeFloat, progMB, totalMB;

                    // Has cleanup completed?
                    if (intent.getBooleanExtra("com.braveria.accordance.sdtransfer.msg.CLEANUP_COMPLETE", false)) {
                        ((ProgressBar) findViewById(R.id.cleanupProgress)).setVisibility(View.GONE);
                        ((Button) findViewById(R.id.cancel_transfer_button)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.tvBytes)).setText("Transfer complete!");
                        ((Button) findViewById(R.id.restart_app_button)).setVisibility(View.VISIBLE);
                        // Restart button
                        ((Button) findViewById(R.id.restart_app_button)).setOnClickListener(
                                (View v) ->
                                {
                                    // Rebinds the same restart behaviour that onCreate sets, now
                                    // that the button is made visible.
                                    PackageManager pm = getPackageManager();
                                    Intent startAppIntent = pm.getLaunchIntentForPackage(getPackageName());
                                    ComponentName mainActivityName = startAppIntent.getComponent();
                                    Intent mainIntent = Intent.makeRestartActivityTask(mainActivityName);
                                    startActivity(mainIntent);
                                    Runtime.getRuntime().exit(0);
                                }
                        );
                    } else if (intent.getBooleanExtra("com.braveria.accordance.sdtransfer.msg.CLEANUP_CANCELLED", false)) {
                        ((ProgressBar) findViewById(R.id.cleanupProgress)).setVisibility(View.GONE);
                        ((Button) findViewById(R.id.cancel_transfer_button)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.tvBytes)).setText("Transfer cancelled. Cleaning up...");
                    } else if (intent.getBooleanExtra("com.braveria.accordance.sdtransfer.msg.CANCEL_AND_CLEANUP_COMPLETE", false)) {
                        ((TextView) findViewById(R.id.tvBytes)).setText("Finished cleaning up.");

                        // The 500 ms delay lets "Finished cleaning up." stay visible before the
                        // screen closes. The Handler runs on the thread that receives the
                        // broadcast.
                        final Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            // Unregistering first means no broadcast that comes while finishing
                            // touches the views.
                            LocalBroadcastManager.getInstance(SdTransferActivity.this).unregisterReceiver(fReceiver);
                            finish();
                        }, 500);
                    } else {
                        // A progress intent without these extras reads as 0 of 0 bytes.
                        fProgress = intent.getLongExtra("com.braveria.accordance.sdtransfer.msg.PROGRESS", 0);
                        fTotalSize =  intent.getLongExtra("com.braveria.accordance.sdtransfer.msg.SIZE", 0);

                        // Cast to doubles so integer division doesn't mess up below.
                        progressFloat = fProgress;
                        totalSizeFloat = fTotalSize;
                        // Sizes use 1,000,000 bytes per MB. For example, 2,500,000,000 of
                        // 10,000,000,000 bytes shows "2500 MB of 10000 MB transferred" at 25%.
                        progMB = progressFloat/1000000;
                        // The percentage computed next is cut down, not rounded, so 999,999 of
                        // 1,000,000 gives 99, and only a full transfer reaches exactly 100 and
                        // shows the cleanup spinner. A total of 0 makes 0/0 a NaN, which the int
                        // cast turns into 0.
                        totalMB = totalSizeFloat/1000000;
                        // Calculate transfer progress as a percentage
                        fProgressPercent = (int) (((progressFloat) / (totalSizeFloat)) * 100);

                        // Set text views
                        ((TextView) findViewById(R.id.tvPercentage)).setText(String.format("%d%%", fProgressPercent));
                        ((ProgressBar) findViewById(R.id.progress)).setProgress(fProgressPercent);

                        // Has transfer completed?
                        if ((fProgressPercent == 100)) {
                            // Now do the cleanup:
                            ((ProgressBar) findViewById(R.id.cleanupProgress)).setVisibility(View.VISIBLE);
                            ((Button) findViewById(R.id.cancel_transfer_button)).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.tvBytes)).setText("Cleaning up");
                        } else {
                            // Show the transferred bytes on the UI
                            ((TextView) findViewById(R.id.tvBytes)).setText(String.format("%.0f MB of %.0f MB transferred", progMB, totalMB)); //%.0f takes double and ends up without decimals
                            ((Button) findViewById(R.id.cancel_transfer_button)).setVisibility(View.VISIBLE);
                        }
                    }
                }
            };

            // The receiver only hears intents sent inside this app through LocalBroadcastManager
            // with this action string.
            LocalBroadcastManager.getInstance(this).registerReceiver(fReceiver, new IntentFilter("com.braveria.accordance.sdtransfer.msg.ACTION"));
        }
    }

    @Override
    public void onDestroy(){
        // The receiver exists only once onStart has run, so it may still be null here.
        if (fReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(fReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity. Choosing to close launches the home screen, which
        // only moves the app behind it.
        new AlertDialog.Builder(SdTransferActivity.this)
            .setMessage("Cannot use Accordance app during transfer. Do you want to close the app and continue the transfer in the background?")
            .setPositiveButton("Yes, close", (DialogInterface dialogInterface, int i)->
            {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            })
            .setNegativeButton("Back", null)
            .show();
    }

    public void CancelSdTransferService()
    {
        // Sends the cancel to the service as an explicit intent with the CANCEL action, not as a
        // broadcast.
        Intent aIntent = new Intent(this, SdTransferService.class);
        aIntent.setPackage(this.getPackageName());
        aIntent.setAction("com.braveria.accordance.sdtransfer.action.CANCEL");

        // The task type is 1 when the SettingsIsUsingRemovableStorage preference is true, and 0
        // otherwise, including when it was never set.
        if (SettingsManager.GetInstance().GetPreference("SettingsIsUsingRemovableStorage", false))
            aIntent.putExtra("com.braveria.accordance.sdtransfer.info.TASK_TYPE", 1);
        else
            aIntent.putExtra("com.braveria.accordance.sdtransfer.info.TASK_TYPE", 0);

        // From Android 8.0 it starts as a foreground service, which then must call startForeground
        // soon. Older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            this.startForegroundService(aIntent);
        else
            this.startService(aIntent);
    }

    public boolean IsSdTransferServiceRunning()
    {
        // Scans the running services for one whose class name matches SdTransferService. From
        // Android 8.0 this call lists only the app's own services, which is all this check needs.
        ActivityManager mgr = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = mgr.getRunningServices(Integer.MAX_VALUE);
        if (runningServices != null)
            for (ActivityManager.RunningServiceInfo aService : runningServices)
                if (aService.service.getClassName().equals(SdTransferService.class.getName()))
                    return true;

        // A null service list, or no match, both give false.
        return false;
    }
}
