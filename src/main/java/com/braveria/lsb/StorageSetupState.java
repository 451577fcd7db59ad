/*
 * Measures the device and removable stores and turns the figures into the storage screen and a
 * state code, once per SetupLayout call. loadStorageInfo runs on a disk thread and posts
 * showStorageViews to the main thread. showStorageViews fills both StorageView bars and legends,
 * sets the fragment's location names, paths and free-space strings, and picks curStorageState.
 * Later clicks and layout passes come back through onLocationClick, onCleanupClick and
 * resizeStorageViews, which read this state and the fragment's fields.
 */
package com.braveria.lsb;

import DalveNix.StorageView;

import Remobjects.Elements.System.__Global;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braveria.accordance.tutorial.Tutorials;
import com.braveria.accordance.ui.AccordDrawableCompat;

import java.io.File;

import galveFen.SettingsManager;
import galveFen.StorageInfo;

final class StorageSetupState {

	/* package */ long totalDeviceStorage;
	/* package */ long otherDeviceStorage;
	/* package */ long mineDeviceStorage;
	/* package */ long freeDeviceStorage;

	/* package */ long totalRemovableStorage;
	/* package */ long otherRemovableStorage;
	/* package */ long mineRemovableStorage;
	/* package */ long freeRemovableStorage;

	/* package */ long appBytesOther;

	/* package */ int curStorageState;
	/* package */ boolean isUsingRemovableStorage;
	/* package */ File incompleteMarkerFile;

	/* package */ LinearLayout locationRow;
	/* package */ TextView locationTextView;

	/* package */ SettingsStorageFragment fragment;

	final void loadStorageInfo() {

		StorageInfo.Reset();
		// Reset is called before GetInstance on every load, and the instance is kept on the
		// fragment for the later dialogs and resizing.
		fragment.fStorage = StorageInfo.GetInstance();

		totalDeviceStorage = fragment.fStorage.GetDeviceStorageSpaceTotal();
		freeDeviceStorage = fragment.fStorage.GetDeviceStorageSpaceFree();
		mineDeviceStorage = zalviVan.__Global.RecursiveSumFileSize(new File(fragment.fStorage.GetDeviceStoragePath()));
		// Everything neither free nor inside the app's path counts as other use; for example, 64
		// GB total, 20 GB free and 4 GB of app files gives 40 GB.
		otherDeviceStorage = totalDeviceStorage - freeDeviceStorage - mineDeviceStorage;

		// Without removable storage, the four removable fields keep their default of 0.
		if (fragment.fStorage.IsRemovableStorageAvailable()) {
			totalRemovableStorage = fragment.fStorage.GetRemovableStorageSpaceTotal();
			freeRemovableStorage = fragment.fStorage.GetRemovableStorageSpaceFree();
			mineRemovableStorage = zalviVan.__Global.RecursiveSumFileSize(new File(fragment.fStorage.GetRemovableStoragePath()));
			otherRemovableStorage = totalRemovableStorage - freeRemovableStorage - mineRemovableStorage;
		}

		// Show views on the main thread
		aldaLia.__Global.RunOnMainThread(new ShowStorageViewsTask(this));
	}

	final void showStorageViews() {

		LinearLayout layout = fragment.fRootView.findViewById(R.id.storage_settings_location);
		layout.setVisibility(View.VISIBLE);

		View lineView = fragment.fRootView.findViewById(R.id.storage_settings_location_divider);
		lineView.setVisibility(View.VISIBLE);

		TextView labelView = fragment.fRootView.findViewById(R.id.main_storage_label);
		labelView.setVisibility(View.VISIBLE);
		fragment.fMainStorageView.setVisibility(View.VISIBLE);

		layout = (LinearLayout)fragment.fRootView.findViewById(R.id.device_storage_section);
		layout.setVisibility(View.VISIBLE);

		// The preference is read again here rather than taken from the fragment, and the state is
		// reset to 0 before it is picked below.
		isUsingRemovableStorage = SettingsManager.GetInstance().GetPreference("SettingsIsUsingRemovableStorage", false);
		curStorageState = 0;

		View tempView = fragment.fRootView.findViewById(R.id.storage_settings_location);
		locationRow = tempView instanceof LinearLayout ? (LinearLayout)tempView : null;
		tempView = fragment.fRootView.findViewById(R.id.storage_settings_location_text);
		locationTextView = tempView instanceof TextView ? (TextView)tempView : null;
		// The listener reads curStorageState only when tapped, so the value picked later in this
		// method is the one used.
		locationRow.setOnClickListener(new LocationClickListener(this));

		// The three byte counts feed the device bar; invalidate has it redraw with the new values.
		fragment.fMainStorageView.SetBytesOtherApps(otherDeviceStorage);
		fragment.fMainStorageView.SetBytesMyApp(mineDeviceStorage);
		fragment.fMainStorageView.SetBytesFreeSpace(freeDeviceStorage);
		fragment.fMainStorageView.SetColorFreeSpace(Color.parseColor("#DDDDDD"));
		fragment.fMainStorageView.SetColorMyApp(Color.parseColor("#f6b11e"));
		fragment.fMainStorageView.SetColorOtherApps(Color.parseColor("#108e99"));
		fragment.fMainStorageView.invalidate();

		// Each legend swatch gets a color filter matching its bar segment and is set back as the
		// background.
		Drawable d = fragment.fRootView.findViewById(R.id.main_other_apps_color).getBackground();
		AccordDrawableCompat.setColorFilter(d, fragment.fMainStorageView.GetColorOtherApps());
		fragment.fRootView.findViewById(R.id.main_other_apps_color).setBackground(d);

		d = fragment.fRootView.findViewById(R.id.main_my_app_color).getBackground();
		AccordDrawableCompat.setColorFilter(d, fragment.fMainStorageView.GetColorMyApp());
		fragment.fRootView.findViewById(R.id.main_my_app_color).setBackground(d);

		d = fragment.fRootView.findViewById(R.id.main_free_space_color).getBackground();
		AccordDrawableCompat.setColorFilter(d, fragment.fMainStorageView.GetColorFreeSpace());
		fragment.fRootView.findViewById(R.id.main_free_space_color).setBackground(d);

		// Kept on the fragment because the transfer dialogs show it as the device's free space.
		fragment.fDeviceStorageFree = lanroRo.__Global.BytesToHumanReadable(freeDeviceStorage);
		((TextView)fragment.fRootView.findViewById(R.id.main_other_apps_label)).setText(
				__Global.op_Addition("Other: ", lanroRo.__Global.BytesToHumanReadable(otherDeviceStorage)));
		((TextView)fragment.fRootView.findViewById(R.id.main_my_app_label)).setText(
				__Global.op_Addition("Accordance: ", lanroRo.__Global.BytesToHumanReadable(mineDeviceStorage)));
		((TextView)fragment.fRootView.findViewById(R.id.main_free_space_label)).setText(
				__Global.op_Addition("Free: ", fragment.fDeviceStorageFree));

		// The current and other names, and the other store's path, follow the preference; the
		// dialogs and the marker check below all read them.
		if (isUsingRemovableStorage) {
			fragment.fCurrentLocationName = "SD card";
			fragment.fOtherLocationName = "device";
			fragment.fOtherLocationPath = fragment.fStorage.GetDeviceStoragePath();
			locationTextView.setText("SD Card");
		}
		else {
			fragment.fCurrentLocationName = "device";
			fragment.fOtherLocationName = "SD card";
			fragment.fOtherLocationPath = fragment.fStorage.GetRemovableStoragePath();
			locationTextView.setText("Device");
		}

		incompleteMarkerFile = new File(fragment.fOtherLocationPath, "SdTransferInProgress.iAccord");
		// A marker file found on the other store counts as a failed earlier transfer.
		fragment.fDidPreviousTransferFail = incompleteMarkerFile.exists();

		// While SettingsIsRunningSdTransfer is true the marker is ignored, so a transfer in
		// progress is not shown as failed.
		if (SettingsManager.GetInstance().GetPreference("SettingsIsRunningSdTransfer", false)) {
			fragment.fDidPreviousTransferFail = false;
		}

		// Everything in this block, including the space figures TrySdTransfer compares and states
		// 1 to 3, is set only when removable storage is present; otherwise curStorageState stays
		// 0.
		if (fragment.fStorage.IsRemovableStorageAvailable()) {
			layout = (LinearLayout)fragment.fRootView.findViewById(R.id.sd_storage_section);
			layout.setVisibility(View.VISIBLE);

			tempView = fragment.fRootView.findViewById(R.id.sd_storage_view);
			fragment.fSdStorageView = tempView instanceof StorageView ? (StorageView)tempView : null;

			// Used space comes from the current store, and free space and app bytes from the
			// other; for example, on the SD card with 2 GB of app files, a transfer needs 2 GB
			// free on the device.
			if (isUsingRemovableStorage) {
				fragment.fCurrentLocationSpaceUsed = mineRemovableStorage;
				fragment.fOtherLocationFreeSpace = freeDeviceStorage;
				appBytesOther = mineDeviceStorage;
			}
			else {
				fragment.fCurrentLocationSpaceUsed = mineDeviceStorage;
				fragment.fOtherLocationFreeSpace = freeRemovableStorage;
				appBytesOther = mineRemovableStorage;
			}

			// A failed transfer is checked first, so state 2 is chosen even if the other store
			// holds app data.
			if (fragment.fDidPreviousTransferFail) {
				curStorageState = 2;
				LinearLayout errorLayout = fragment.fRootView.findViewById(R.id.storage_settings_transfer_error_container);
				errorLayout.setVisibility(View.VISIBLE);
				TextView tempTextView = fragment.fRootView.findViewById(R.id.storage_settings_transfer_error_text);
				String note = fragment.requireContext().getResources().getString(
						R.string.StorageSettingsTransferErrorNote,
						fragment.fOtherLocationName, fragment.fOtherLocationName, fragment.fCurrentLocationName);
				tempTextView.setText(note);

				Button button = fragment.fRootView.findViewById(R.id.storage_settings_cleanup_corrupt_transfer_button);
				// The cleanup button is wired only in state 2, when the error box is visible.
				button.setOnClickListener(new CleanupClickListener(this));
			}
			else if (appBytesOther == 0) {
				curStorageState = 1;
			}
			else {
				curStorageState = 3;
			}

			fragment.fSdStorageView.SetBytesOtherApps(otherRemovableStorage);
			fragment.fSdStorageView.SetBytesMyApp(mineRemovableStorage);
			fragment.fSdStorageView.SetBytesFreeSpace(freeRemovableStorage);
			fragment.fSdStorageView.SetColorFreeSpace(Color.parseColor("#DDDDDD"));
			fragment.fSdStorageView.SetColorMyApp(Color.parseColor("#f6b11e"));
			fragment.fSdStorageView.SetColorOtherApps(Color.parseColor("#108e99"));
			fragment.fSdStorageView.invalidate();

			d = fragment.fRootView.findViewById(R.id.sd_other_apps_color).getBackground();
			AccordDrawableCompat.setColorFilter(d, fragment.fSdStorageView.GetColorOtherApps());
			fragment.fRootView.findViewById(R.id.sd_other_apps_color).setBackground(d);

			d = fragment.fRootView.findViewById(R.id.sd_my_app_color).getBackground();
			AccordDrawableCompat.setColorFilter(d, fragment.fSdStorageView.GetColorMyApp());
			fragment.fRootView.findViewById(R.id.sd_my_app_color).setBackground(d);

			d = fragment.fRootView.findViewById(R.id.sd_free_space_color).getBackground();
			AccordDrawableCompat.setColorFilter(d, fragment.fSdStorageView.GetColorFreeSpace());
			fragment.fRootView.findViewById(R.id.sd_free_space_color).setBackground(d);

			// Set only here; the state-0 path never shows it.
			fragment.fRemovableStorageFree = lanroRo.__Global.BytesToHumanReadable(freeRemovableStorage);
			((TextView)fragment.fRootView.findViewById(R.id.sd_other_apps_label)).setText(
					__Global.op_Addition("Other: ", lanroRo.__Global.BytesToHumanReadable(otherRemovableStorage)));
			((TextView)fragment.fRootView.findViewById(R.id.sd_my_app_label)).setText(
					__Global.op_Addition("Accordance: ", lanroRo.__Global.BytesToHumanReadable(mineRemovableStorage)));
			((TextView)fragment.fRootView.findViewById(R.id.sd_free_space_label)).setText(
					__Global.op_Addition("Free: ", fragment.fRemovableStorageFree));

			// This listener fires on every layout pass; the fHasResizeStorageViews flag makes
			// resizeStorageViews act at most once per fragment.
			fragment.fSdStorageView.getViewTreeObserver().addOnGlobalLayoutListener(new ResizeLayoutListener(this));
		}

		ProgressBar progress = fragment.fRootView.findViewById(R.id.loading_progress_bar);
		// Hides the loading spinner once the views are filled.
		progress.setVisibility(View.GONE);

		// Tutorial 2 runs only after the location text is visible, because the overlay focuses on
		// it.
		if (Tutorials.ShouldShow(2))
		{
			fragment.RunTutorial();
		}
	}

	final void onLocationClick(View view) {
		// Hands over the state picked by showStorageViews; until that runs, the row has no
		// listener from this object.
		fragment.OnStorageChangeRequest(curStorageState);
	}

	final void onCleanupClick(View view) {
		fragment.StartCleanupCorruptionService();
	}

	/**
	 * Halves the width of the view for the smaller store, so the two bars show their relative
	 * size; equal totals leave both views alone.
	 */
	final void resizeStorageViews() {

		// We need to do this only once. If we do it more
		// than once, we start re-resizing the resized views
		if (!fragment.fHasResizeStorageViews) {

			if (fragment.fStorage.GetDeviceStorageSpaceTotal() > fragment.fStorage.GetRemovableStorageSpaceTotal()) {
				// Resize the SD view
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)fragment.fSdStorageView.getLayoutParams();
				// Uses the measured width, which is available in a layout callback; for example,
				// 800 px becomes 400.
				lp.width = (int)(fragment.fSdStorageView.getMeasuredWidth() / 2);
				fragment.fSdStorageView.setLayoutParams(lp);
				fragment.fHasResizeStorageViews = true;
			}
			else if (fragment.fStorage.GetDeviceStorageSpaceTotal() < fragment.fStorage.GetRemovableStorageSpaceTotal()) {
				// Resize the main storage view but not the SD card view
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)((StorageView)fragment.fRootView.
						findViewById(R.id.main_storage_view)).getLayoutParams();
				// Here the device is smaller, so the main view is halved instead.
				lp.width = (int)(((StorageView)fragment.fRootView.findViewById(R.id.main_storage_view)).getMeasuredWidth() / 2);
				((StorageView)fragment.fRootView.findViewById(R.id.main_storage_view)).setLayoutParams(lp);
				fragment.fHasResizeStorageViews = true;
			}
		}
	}

}
