/*
 * Drives the dialog chain for a storage change in state 3, when app data already exists on the
 * other store. Picking the unused store offers Replace or Use existing. Replace shows the transfer
 * confirmation and then calls TrySdTransfer. Use existing flips the removable-storage preference
 * and ends with a Restart dialog that relaunches the app. Every step reads location names and
 * free-space strings from the fragment held by changeState, and each dialog reuses its builder
 * field.
 */
package com.braveria.lsb;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import galveFen.SettingsManager;

final class DataLocationChoice {
	
	/* package */ StorageChangeState changeState;
	/* package */ boolean isUsingRemovable;
	
	final void onSelection(int which) {
		// Only picking the store not in use continues; with isUsingRemovable false, index 1 opens
		// the dialog and index 0 (re-picking the device) does nothing.
		boolean deviceSelected = (which == 0) && isUsingRemovable;
		boolean sdSelected = (which == 1) && !isUsingRemovable;
		boolean doMoveTo = deviceSelected || sdSelected;
		if (doMoveTo) {
			changeState.builder = new AlertDialog.Builder(changeState.fragment.getActivity());
			changeState.builder.setTitle("Accordance Data Location")
					.setMessage(String.format("There is already Accordance data on " +
							"the %s. Do you want to use the existing Accordance data on " +
							"the %s? Or replace the Accordance data on the %s with the data " +
							"on the %s?", changeState.fragment.fOtherLocationName, changeState.fragment.fOtherLocationName, 
							changeState.fragment.fOtherLocationName, changeState.fragment.fCurrentLocationName))
					.setPositiveButton("Replace", new ReplaceClickListener(this))
					.setNegativeButton("Use existing", new UseExistingClickListener(this)).show();
		}
	}
	
	final void onReplace(DialogInterface dialog, int which) {
		// Builds the same transfer prompt as SdTransferChoice: both stores' free space, a blank
		// line, then the question naming the other store.
		changeState.sb = new StringBuilder();
		changeState.sb.append(String.format("Device  (%s free)", changeState.fragment.fDeviceStorageFree));
		changeState.sb.append(System.lineSeparator());
		changeState.sb.append(String.format("SD Card  (%s free)", changeState.fragment.fRemovableStorageFree));
		changeState.sb.append(System.lineSeparator() + System.lineSeparator());
		changeState.sb.append(String.format("Do you want to store Accordance data on the %s instead of " +
				"on the %s? Accordance will first need to transfer all Accordance data to the %s. This " +
				"process could take several minutes.", changeState.fragment.fOtherLocationName, changeState.fragment.fCurrentLocationName,
				changeState.fragment.fOtherLocationName));
		changeState.dialogMsg = changeState.sb.toString();
		changeState.builder = new AlertDialog.Builder(changeState.fragment.getActivity());
		changeState.builder.setTitle(String.format("Transfer to %s", changeState.fragment.fOtherLocationName))
			.setMessage(changeState.dialogMsg)
			.setPositiveButton("Transfer", new TransferClickListener(this))
			.setNegativeButton("Cancel", null).show();
	}
	
	final void onTransfer(DialogInterface dialog, int which) {
		changeState.fragment.TrySdTransfer();
	}

	final void onUseExisting(DialogInterface dialog, int which) {
		// Saves the opposite of the snapshot taken in OnStorageChangeRequest, so the other store's
		// existing data is used as is, with no transfer.
		SettingsManager.GetInstance().SetPreference("SettingsIsUsingRemovableStorage", !isUsingRemovable);
		// Posting to the root view queues the success dialog to run on the UI thread after this
		// click has been handled.
		changeState.fragment.fRootView.post(new ShowSuccessTask(this));
	}

	final void showSuccess() {
		changeState.builder = new AlertDialog.Builder(changeState.fragment.getActivity());
		// Not cancelable, so Restart is the only way out.
		changeState.builder.setTitle("Success")
			.setMessage(String.format("Accordance is now storing its data on the %s. " +
					"Please restart Accordance for this change to take effect.", changeState.fragment.fOtherLocationName))
			.setPositiveButton("Restart", new RestartClickListener(this))
			.setCancelable(false).show();
	}

	final void onRestart(DialogInterface dialog, int which) {
		// Relaunch the app's main activity and end the process
		PackageManager packageManager = changeState.fragment.getActivity().getPackageManager();
		// makeRestartActivityTask clears the task and starts the package's launch activity;
		// exit(0) then ends the process, so the new preference is read on a fresh start.
		Intent mainIntent = Intent.makeRestartActivityTask(packageManager.getLaunchIntentForPackage(
				changeState.fragment.getActivity().getPackageName()).getComponent());
		changeState.fragment.startActivity(mainIntent);
		Runtime.getRuntime().exit(0);
	}
}
