/*
 * Settings screen that shows device and SD card storage use and lets the user move app data
 * between them. SetupLayout, run on each resume, hands a fresh StorageSetupState to a disk thread.
 * That thread measures both stores, and the state then fills the views and the shared f-prefixed
 * fields on the main thread. A tap on the location row calls OnStorageChangeRequest with the
 * computed state, and its dialogs lead to TrySdTransfer or the cleanup service. A local broadcast
 * receiver, live between onStart and onStop, follows the cleanup's progress and reloads the layout
 * when it completes.
 */
package com.braveria.lsb;

import DalveNix.AlertHandler;
import DalveNix.StorageView;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.braveria.accordance.tutorial.Tutorials;

import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

import galveFen.SettingsManager;
import galveFen.StorageInfo;

public class SettingsStorageFragment extends SettingsProtoFragment {

    /* package */ StorageInfo fStorage;
    /* package */ long fCurrentLocationSpaceUsed;
    /* package */ String fCurrentLocationName;
    /* package */ long fOtherLocationFreeSpace;
    /* package */ String fOtherLocationName;
    /* package */ String fOtherLocationPath;
    /* package */ boolean fDidPreviousTransferFail;
    /* package */ StorageView fMainStorageView;
    /* package */ StorageView fSdStorageView;
    /* package */ String fDeviceStorageFree;
    /* package */ String fRemovableStorageFree;
    /* package */ View fRootView;
    /* package */ boolean fHasResizeStorageViews;
    /* package */ BroadcastReceiver fReceiver;

    public SettingsStorageFragment() {
        super();
    }

    public SettingsStorageFragment(int i) {
        super(i);
    }

    public static SettingsStorageFragment newInstance() {
        SettingsStorageFragment theFragment = new SettingsStorageFragment();
        return theFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        fRootView = inflater.inflate(R.layout.settings_storage, container, false);

        // Created once per view; onStart registers it and onStop removes it, so broadcasts are
        // only handled while the fragment is started.
        fReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast carries one boolean flag. BEGIN shows the cleanup spinner and
                // COMPLETE runs the finishing steps; an intent with neither flag does nothing.
                if (intent.getBooleanExtra("com.braveria.accordance.sdtransfer.msg.BEGIN_CORRUPTION_CLEANUP", false)) {
                    ProgressBar progress = fRootView.findViewById(R.id.cleanupCorruptionProgress);
                    progress.setVisibility(View.VISIBLE);
                }
                else if (intent.getBooleanExtra("com.braveria.accordance.sdtransfer.msg.CLEANUP_COMPLETE", false)) {
                    ProgressBar progress = fRootView.findViewById(R.id.cleanupCorruptionProgress);
                    progress.setVisibility(View.GONE);

                    Button button = fRootView.findViewById(R.id.storage_settings_cleanup_corrupt_transfer_button);
                    // The button stays disabled after a finished cleanup;
                    // StartCleanupCorruptionService already disabled it when the cleanup started.
                    button.setEnabled(false);

                    button = fRootView.findViewById(R.id.storage_settings_cleanup_corrupt_transfer_button);
                    Drawable buttonDrawable = button.getBackground();
                    // wrap returns a tintable drawable, so the green tint is applied to it and it
                    // is then set back as the background.
                    buttonDrawable = DrawableCompat.wrap(buttonDrawable);
                    DrawableCompat.setTint(buttonDrawable, ContextCompat.getColor(requireContext(), R.color.color_green_button));

                    button = fRootView.findViewById(R.id.storage_settings_cleanup_corrupt_transfer_button);
                    button.setBackground(buttonDrawable);

                    button = fRootView.findViewById(R.id.storage_settings_cleanup_corrupt_transfer_button);
                    button.setText("Corrupted Files Removed");

                    // Reloads the storage figures and the storage state now that the cleanup has
                    // run.
                    SetupLayout();

                    // After 1000 ms, fades the error box to alpha 0 over 300 ms; the end action
                    // then sets it GONE so it no longer takes layout space.
                    fRootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout errorContainer = fRootView.findViewById(R.id.storage_settings_transfer_error_container);
                            errorContainer.animate()
                                    .alpha(0f)
                                    .setDuration(300)
                                    .withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            LinearLayout errorContainer = fRootView.findViewById(R.id.storage_settings_transfer_error_container);
                                            errorContainer.setVisibility(View.GONE);
                                        }
                                    });
                        }
                    }, 1000);
                }
            }
        };
        return fRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens only for the sdtransfer ACTION through LocalBroadcastManager, so only broadcasts
        // sent inside this process reach the receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                fReceiver, new IntentFilter("com.braveria.accordance.sdtransfer.msg.ACTION"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the figures are reloaded when the user comes back, for example
        // from the transfer screen.
        SetupLayout();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(fReceiver);
    }

    public void SetupLayout() {

        /*
         * 0 = No SD card (original state, SD card not supported)
         * 1 = Has SD card (SD card supported)
         * 2 = Was transferring (transfer failed?)
         * 3 = Has contents on other store
         */
        StorageSetupState setupState = new StorageSetupState();
        setupState.fragment = this;
        // The state starts at 0 and stays 0 unless showStorageViews finds removable storage.
        setupState.curStorageState = 0;

        View tempView = fRootView.findViewById(R.id.main_storage_view);
        // Looked up here, before the background load, because showStorageViews writes to
        // fMainStorageView; a view of another type leaves it null.
        fMainStorageView = tempView instanceof StorageView ? (StorageView)tempView : null;

        // Storage info is loaded off the main thread
        aldaLia.__Global.RunOnDiskIOThread(new LoadStorageInfoTask(setupState));
    }

    public void RunTutorial() {
        // Spotlights the location text with an overlay built from tutorial_item; tutorial 2 is
        // marked complete when that overlay view is inflated.
        new FancyShowCaseView.Builder(getActivity())
                .focusOn(fRootView.findViewById(R.id.storage_settings_location_text))
                .backgroundColor(Color.parseColor("#DD000000"))
                .customView(R.layout.tutorial_item, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        TextView textView = view.findViewById(R.id.tutorial_textview);
                        textView.setText("Tap here to transfer Accordance data to an SD card");
                        Tutorials.MarkComplete(2);
                    }
                })
                .build().show();
    }

    /**
     * Turns the state computed by showStorageViews into the matching UI: a message for 0, a
     * transfer list for 1, a cleanup prompt for 2 and a use-or-replace list for 3. Any other value
     * does nothing.
     */
    public void OnStorageChangeRequest(int curState) {
        // A new StorageChangeState per request holds the dialog builder and message for whichever
        // choice object is made below.
        StorageChangeState changeState = new StorageChangeState();
        changeState.fragment = this;

        // Allow the user to select transfer of Accordance data to the SD card
        switch (curState) {
            case 0:
                AlertHandler.ShowMessage(fRootView, "No SD card available. If your device accepts an SD card, please ensure it has " +
                        "been inserted properly.", true);
                break;
            case 1:
                SdTransferChoice choice = new SdTransferChoice();
                choice.changeState = changeState;
                List<String> choices = new ArrayList<>();
                choices.add(String.format("Device  (%s free)", fDeviceStorageFree));
                choices.add(String.format("SD Card  (%s free)", fRemovableStorageFree));
                // The choice keeps a snapshot of the preference, so its onSelection can tell which
                // index means the other store.
                choice.isUsingRemovable = SettingsManager.GetInstance().GetPreference("SettingsIsUsingRemovableStorage", false);
                String[] choiceArray = choices.toArray(new String[choices.size()]);

                // Preselects the store in use: index 1 is the SD card row and index 0 the device
                // row, matching the order added above.
                int choiceIndex = choice.isUsingRemovable ? 1 : 0;
                ShowListDialog("Accordance Data Location", choiceArray, choiceIndex,
                        true, new SdTransferSelectionListener(choice));
                break;
            case 3:
                // Uses the same list as state 1, but the listener leads to DataLocationChoice,
                // which asks whether to use or replace the data already on the other store.
                DataLocationChoice dataLocationChoice = new DataLocationChoice();
                dataLocationChoice.changeState = changeState;
                List<String> dataLocationChoices = new ArrayList<>();
                dataLocationChoices.add(String.format("Device  (%s free)", fDeviceStorageFree));
                dataLocationChoices.add(String.format("SD Card  (%s free)", fRemovableStorageFree));
                dataLocationChoice.isUsingRemovable = SettingsManager.GetInstance().GetPreference("SettingsIsUsingRemovableStorage", false);
                String[] dataLocationChoiceArray = dataLocationChoices.toArray(new String[dataLocationChoices.size()]);

                int dataLocationChoiceIndex = dataLocationChoice.isUsingRemovable ? 1 : 0;
                ShowListDialog("Accordance Data Location", dataLocationChoiceArray, dataLocationChoiceIndex,
                        true, new DataLocationSelectionListener(dataLocationChoice));
                break;
            case 2:
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = getActivity().getTheme();
                // Resolves the theme's contentRedTextColor attribute; typedValue.data holds the
                // resolved color that tints the error icon.
                theme.resolveAttribute(R.attr.contentRedTextColor, typedValue, true);
                int backgroundColor = typedValue.data;
                Drawable icon = ContextCompat.getDrawable(requireContext(), R.drawable.error);
                // wrap makes the icon tintable before setTint is applied.
                icon = DrawableCompat.wrap(icon);
                DrawableCompat.setTint(icon, backgroundColor);
                changeState.builder = new AlertDialog.Builder(getActivity());
                // The message fills StorageSettingsTransferErrorNote with the other store twice
                // and the current store once, the same text showStorageViews puts in the error
                // box.
                changeState.builder.setTitle("Failed Transfer Detected")
                        .setMessage(requireContext().getResources().getString(R.string.StorageSettingsTransferErrorNote, fOtherLocationName, fOtherLocationName, fCurrentLocationName))
                        .setPositiveButton("Clean up", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                StartCleanupCorruptionService();
                            }
                        })
                        .setNegativeButton("Cancel", null).setIcon(icon).show();
                break;
        }

    }

    public void TrySdTransfer() {

        // Compares the app data on the current store with the free space on the other. For
        // example, 3 GB used and 10 GB free passes, while 12 GB used does not. showStorageViews
        // sets both values only when removable storage exists.
        boolean enoughFreeSpace = fOtherLocationFreeSpace >= fCurrentLocationSpaceUsed;

        if (enoughFreeSpace) {
            // With write permission already granted, the transfer starts at once; otherwise a
            // dialog explains the need and asks for it with request code 1.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                StartSdTransferService();
            } else {
                new AlertDialog.Builder(getActivity()).setMessage("To transfer data to the SD card, Accordance needs permission to access external storage.")
                        .setPositiveButton("Request Permission",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
                                        // Request code 1 is the one onRequestPermissionsResult
                                        // checks.
                                        requestPermissions(permissions, 1);
                                    }
                                }).show();
            }
        }
        else {
            AlertHandler.ShowMessage(fRootView, String.format(
                    "There is not enough storage space available on the %s to complete the transfer.",
                    fOtherLocationName), true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 1) {
            // An empty result array counts as denied, the same as an explicit refusal.
            boolean writeGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (writeGranted) {
                StartSdTransferService();
            }
            else {
                // On denial the user can ask again, which repeats request code 1, or cancel.
                new AlertDialog.Builder(getActivity()).setMessage("Cannot run SD transfer service without permission to access external storage.")
                        .setPositiveButton("Allow Request",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
                                        requestPermissions(permissions, 1);
                                    }
                                }).setNegativeButton("Cancel", null).show();
            }
        }
    }

    public void StartSdTransferService() {
        Intent transferServiceIntent = new Intent(getActivity(), SdTransferService.class);
        transferServiceIntent.setPackage(getActivity().getPackageName());
        transferServiceIntent.setAction("com.braveria.accordance.sdtransfer.action.START");
        // If you're already using removable storage, it will migrate data back to device
        if (SettingsManager.GetInstance().GetPreference("SettingsIsUsingRemovableStorage", false)) {
            transferServiceIntent.putExtra("com.braveria.accordance.sdtransfer.info.TASK_TYPE", 1);
        }
        else {
            transferServiceIntent.putExtra("com.braveria.accordance.sdtransfer.info.TASK_TYPE", 0);
        }
        // Uses startForegroundService on API 26 (O) and newer, which expects the service to call
        // startForeground soon after; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().startForegroundService(transferServiceIntent);
        }
        else {
            getActivity().startService(transferServiceIntent);
        }

        /*
         * Open a transfer view
         */
        Intent transferViewIntent = new Intent(getActivity(), SdTransferActivity.class);
        // The transfer screen opens right after the service is started, without waiting for it.
        getActivity().startActivity(transferViewIntent);
    }

    public void StartCleanupCorruptionService() {
        Button button = fRootView.findViewById(R.id.storage_settings_cleanup_corrupt_transfer_button);
        // Disabled first, so the button cannot be tapped again while the cleanup runs; the
        // COMPLETE broadcast keeps it disabled.
        button.setEnabled(false);

        Intent transferServiceIntent = new Intent(getActivity(), SdTransferService.class);
        transferServiceIntent.setPackage(requireContext().getPackageName());
        // This action is separate from START, so the same service runs a cleanup instead of a
        // transfer.
        transferServiceIntent.setAction("com.braveria.accordance.sdtransfer.action.START_CLEANUP_CORRUPT_FILES");
        // Here the storage flag just determines which directory is cleaned up (which store is corrupted).
        if (SettingsManager.GetInstance().GetPreference("SettingsIsUsingRemovableStorage", false)) {
            transferServiceIntent.putExtra("com.braveria.accordance.sdtransfer.info.TASK_TYPE", 2);
        }
        else {
            transferServiceIntent.putExtra("com.braveria.accordance.sdtransfer.info.TASK_TYPE", 3);
        }
        // Uses the same version split as StartSdTransferService, but through requireContext, which
        // throws if the fragment is detached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext().startForegroundService(transferServiceIntent);
        }
        else {
            requireContext().startService(transferServiceIntent);
        }
    }
}
