/*
 * Finishes a sync in two stages. $HandleSyncCompleted$b__0 empties the staging folder and reloads
 * bookmarks and places from file for the requested flags. It then queues $HandleSyncCompleted$b__1
 * on the main thread through SelmeVex$14. That stage reinitialises highlights, dismisses the
 * progress dialog and reports to the stored callback. hasError is shared between the loads, and
 * each load reads and updates it through a VarParameter.
 */
package SelmeVex;

import Remobjects.Elements.System.VarParameter;

import android.app.Dialog;

import com.braveria.lsb.AccordanceApp;

final class SelmeVex$12
{
	public SelmeVex_2 $self;
	public boolean hasError;
	public boolean doReloadMyPlaces, doReloadBookmarks, doReloadHighlights;
	
	public void $HandleSyncCompleted$b__0()
	{
		// The staging folder is emptied before the callback fires.
		$self.ClearLocalDropboxFolder();

		//flag 2: bookmarks
		doReloadBookmarks = ($self.fRequestedSyncFlags & 2) > 0;
		if (doReloadBookmarks) {
			VarParameter<Boolean> parameter = new VarParameter<>(Boolean.valueOf(hasError));
			elleNo.__Global.LoadBookmarksFromFile(parameter);
			hasError = (Boolean) parameter.Value;
		}
		
		//flag 4: places
		doReloadMyPlaces = ($self.fRequestedSyncFlags & 4) > 0;
		if (doReloadMyPlaces) {
			VarParameter<Boolean> parameter = new VarParameter<>(Boolean.valueOf(hasError));
			elleNo.__Global.LoadMyPlacesFromFile(parameter);
			hasError = (Boolean) parameter.Value;
		}
		//finish the sync on the main thread
		aldaLia.__Global.RunOnMainThread(new SelmeVex$14(this));
	}
	
	public void $HandleSyncCompleted$b__1()
	{
		//flag 1: highlights
		doReloadHighlights = ($self.fRequestedSyncFlags & 1) > 0;
		if (doReloadHighlights) {
			zalraRel.__Global.InitColorHiliteFile(true);
			AccordanceApp.InvalidateAccordActivity();
		}
		
		Dialog progressDialog = $self.fProgressDialog;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		$self.fProgressDialog = null;
		DropboxSyncCallback callback = $self.fCallback;
		if (callback != null) {
			// Reports fCompletedSyncFlags rather than the requested flags, with -1 in place of a
			// per-task request id.
			callback.OnComplete($self.fCompletedSyncFlags, -1, $self.fExceptionsList);
		}
	}
}
