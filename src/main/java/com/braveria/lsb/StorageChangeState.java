/*
 * Per-request holder for the fragment, plus the dialog builder and message that its choice objects
 * reuse.
 */
package com.braveria.lsb;

import androidx.appcompat.app.AlertDialog;

final class StorageChangeState {

	/* package */ StringBuilder sb;
	/* package */ String dialogMsg;
	/* package */ AlertDialog.Builder builder;
	
	/* package */ SettingsStorageFragment fragment;
}
