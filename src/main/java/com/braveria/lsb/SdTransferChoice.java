/*
 * Handles the location list when only the current store holds app data. Picking the other store
 * shows a confirmation with both stores' free space, and Transfer calls TrySdTransfer on the
 * fragment held by changeState.
 */
package com.braveria.lsb;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

final class SdTransferChoice {
	
	/* package */ StorageChangeState changeState;
	/* package */ boolean isUsingRemovable;
	
	final void onSelection(int which) {
		// As in DataLocationChoice, only the store not in use goes on; re-picking the current one,
		// such as index 0 while on the device, has no effect.
		boolean deviceSelected = (which == 0) && isUsingRemovable;
		boolean sdSelected = (which == 1) && !isUsingRemovable;
		boolean doMoveTo = deviceSelected || sdSelected;
		if (doMoveTo) {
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
			// Cancel has a null listener, so it only dismisses and nothing is transferred.
			changeState.builder.setTitle(String.format("Transfer to %s", changeState.fragment.fOtherLocationName))
				.setMessage(changeState.dialogMsg)
				.setPositiveButton("Transfer", new SdTransferConfirmListener(this))
				.setNegativeButton("Cancel", null).show();
		}
	}
	
	final void onTransferConfirmed(DialogInterface dialog, int which) {
		changeState.fragment.TrySdTransfer();
	}
}
