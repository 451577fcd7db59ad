/*
 * Rebuilds a fragment's module list off the UI thread and then installs a fresh adapter for it.
 * fProtoFragment must be set before execute; doInBackground calls UpdateMainArrayFromDoc and
 * returns false if the task was cancelled meanwhile. On success onPostExecute picks an
 * EasyInstallAdapter or a ModuleUpdatesAdapter by the fragment's concrete type, clears the
 * downloading flag, refreshes the buttons and list, dismisses the downloading alert and unlocks
 * the activity's UI.
 */
package com.braveria.lsb;

import android.os.AsyncTask;

public class AsyncUpdateArrayFromDoc extends AsyncTask<Void, Void, Boolean>
{
	public TProtoEasyInstallUpdatesFragment fProtoFragment;
	
	@Override
	protected Boolean doInBackground(Void[] theParams)
	{
		fProtoFragment.UpdateMainArrayFromDoc();
		// Checked only after the update, so cancelling does not interrupt UpdateMainArrayFromDoc
		// itself.
		if (isCancelled())
			return false;
		else
			return true;
	}
	
	@Override
	protected void onPostExecute(Boolean success)
	{
		boolean gotValidSuccess = success != null ? true : false;
		boolean gotValidFragment = fProtoFragment != null ? true : false;
		
		if (gotValidSuccess && gotValidFragment && success)
		{
			if (fProtoFragment instanceof TEasyInstallFragment)
			{
				TEasyInstallFragment aInstallFragment = (TEasyInstallFragment)fProtoFragment;
				aInstallFragment.fEasyInstallAdapter = new EasyInstallAdapter(aInstallFragment.fMainArray, (TEasyInstallFragment)fProtoFragment);
				
				if (aInstallFragment.fRecyclerView != null)
					aInstallFragment.fRecyclerView.setAdapter(aInstallFragment.fEasyInstallAdapter);
			}
			else
			{
				// Any fragment that is not a TEasyInstallFragment is cast to
				// TModuleUpdatesFragment.
				TModuleUpdatesFragment aUpdateFragment = (TModuleUpdatesFragment)fProtoFragment;
				aUpdateFragment.fUpdatesAdapter = new ModuleUpdatesAdapter(aUpdateFragment.fMainArray, (TModuleUpdatesFragment)fProtoFragment);
				
				if (aUpdateFragment.fRecyclerView != null)
					aUpdateFragment.fRecyclerView.setAdapter(aUpdateFragment.fUpdatesAdapter);
			}
			
            fProtoFragment.fIsDownloading = false;
            fProtoFragment.FixButtonStates();
			if (fProtoFragment.fRecyclerView != null && fProtoFragment.fRecyclerView.getAdapter() != null)
				fProtoFragment.fRecyclerView.getAdapter().notifyDataSetChanged();
			
			fProtoFragment.DismissDownloadingAlert();
			EasyInstallUpdatesActivity anAct = (fProtoFragment.getActivity() instanceof EasyInstallUpdatesActivity) ? (EasyInstallUpdatesActivity)fProtoFragment.getActivity() : null;
			if (anAct != null) anAct.SetLockedUI(false);
		}
	}
}
