/*
 * Holds the state for starting a sync: a check for whether the flags include any known type, and
 * the setup of the modal spinner dialog stored on the helper.
 */
package SelmeVex;

import AppContext.AppContext_2;

import android.app.ProgressDialog;

import com.braveria.lsb.R;

final class SelmeVex$15
{
	public SelmeVex_2 $self;
	public String syncMsg;
	public int syncFlags;
	
	public boolean Sync$AreAnyFlagsSet()
	{
		//true if any of the known sync flags is set
		if ((syncFlags & 2) > 0) { return true; }
		if ((syncFlags & 4) > 0) { return true; }
		if ((syncFlags & 1) > 0) { return true; }
		
		// Any of the seven bits 1, 2, 4, 8, 0x10, 0x20 or 0x40 counts; for example, flags 0x80
		// alone returns false.
		if ((syncFlags & 0x40) > 0) { return true; }
		if ((syncFlags & 0x20) > 0) { return true; }
		if ((syncFlags & 8) > 0) { return true; }
		if ((syncFlags & 0x10) > 0) { return true; }
		return false;
		
	}
	
	public void Sync$InitProgressDialog()
	{
		syncMsg = lanroRo.__Global.GetResourceString((short) 500, (short) 118);
		$self.fProgressDialog = new ProgressDialog(AppContext_2.GetUIContext(), R.style.AccordProgressDialog);
		$self.fProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Non-cancelable, so it stays open until the completion handler dismisses it.
		$self.fProgressDialog.setCancelable(false);
		$self.fProgressDialog.setMessage(syncMsg);
		$self.fProgressDialog.show();
	}
	
	
}
