/*
 * Shows the syncing settings screen: a Dropbox link switch, three switches that choose what to
 * sync, and a manual sync button. onCreateView inflates the layout, caches its views in fields and
 * wires the listeners. onResume then sets the link switch, status text, help note and sync button
 * according to whether SelmeVex_2 returns an access token. The link switch reacts only when its
 * tag holds kLinkSwitchClicked, so setChecked calls made by code do not start linking or
 * unlinking. Linking checks permissions first and may continue in onRequestPermissionsResult,
 * which either retries authentication or resets the screen.
 */
package com.braveria.lsb;

import DalveNix.AlertHandler;

import SelmeVex.SelmeVex_2;

import Remobjects.Elements.System.__Global;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dropbox.core.android.AuthActivity;

import galveFen.SettingsManager;

public class SettingsSyncingFragment extends SettingsProtoFragment 
{
	/**
	 * Tag value that marks the link switch as changed by the user; a row click or a touch sets it,
	 * and it is cleared once the change is handled.
	 */
	public static final String kLinkSwitchClicked = "SWITCH_CLICKED";
	
	/**
	 * Root of the inflated layout, returned from onCreateView and passed to the message calls.
	 */
	View fRootView;
	LinearLayout fDropboxLinkedRow;
	Switch fDropboxLinkedSwitch;
	TextView fDropboxLinkedStatus;
	/**
	 * Help note shown while no account is linked and hidden with GONE once one is.
	 */
	LinearLayout fDropboxConnectHelpNote;
	/**
	 * Manual sync button that runs DoDropboxSync; it is visible only while an access token exists.
	 */
	Button fDropboxSyncButton;

	
	/**
	 * Each row and switch pair works the same way: tapping the row toggles its switch, and the
	 * switch writes its state to a SettingsManager preference.
	 */
	LinearLayout fSyncHighlightsRow;
	Switch fSyncHighlightsSwitch;
	
	LinearLayout fSyncBookmarksRow;
	Switch fSyncBookmarksSwitch;
	
	LinearLayout fSyncMyPlacesRow;
	Switch fSyncMyPlacesSwitch;
	
	//Constructors
	public SettingsSyncingFragment(){};
	
	public SettingsSyncingFragment(int contentLayoutId) {
		super(contentLayoutId);
		
	}
	
	/**
	 * Uses the no-argument constructor, so no layout id is passed to the superclass.
	 */
	public static SettingsSyncingFragment newInstance()
	{
		SettingsSyncingFragment theFragment = new SettingsSyncingFragment();
		return theFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		final SettingsManager settings;
		View view;
		
		// The superclass result is discarded; this fragment returns its own inflated view.
		super.onCreateView(inflater, container, savedInstanceState);
		
		// Inflated without attaching to container, because the fragment framework adds the
		// returned view itself.
		fRootView = inflater.inflate(R.layout.settings_syncing, container, false);
		
		fDropboxLinkedRow = fRootView.findViewById(R.id.syncing_settings_dropbox_linked);
		fDropboxConnectHelpNote = fRootView.findViewById(R.id.syncing_settings_dropbox_connect_note);
		fDropboxLinkedStatus = fRootView.findViewById(R.id.syncing_settings_dropbox_linked_text);
		fDropboxLinkedSwitch = fRootView.findViewById(R.id.syncing_settings_dropbox_linked_switch);
		
		//Rows and switches that are of an unexpected type are left null
		view = fRootView.findViewById(R.id.sync_settings_sync_highlights);
		fSyncHighlightsRow = view instanceof LinearLayout ? (LinearLayout)view : null;
		view = fRootView.findViewById(R.id.sync_settings_sync_bookmarks);
		fSyncBookmarksRow = view instanceof LinearLayout ? (LinearLayout)view : null;
		view = fRootView.findViewById(R.id.sync_settings_sync_places);
		fSyncMyPlacesRow = view instanceof LinearLayout ? (LinearLayout)view : null;
		view = fRootView.findViewById(R.id.sync_settings_sync_highlights_switch);
		fSyncHighlightsSwitch = view instanceof Switch ? (Switch)view : null;
		view = fRootView.findViewById(R.id.sync_settings_sync_bookmarks_switch);
		fSyncBookmarksSwitch = view instanceof Switch ? (Switch)view : null;
		view = fRootView.findViewById(R.id.sync_settings_sync_places_switch);
		fSyncMyPlacesSwitch = view instanceof Switch ? (Switch)view : null;
		fDropboxSyncButton = fRootView.findViewById(R.id.syncing_settings_dropbox_sync_button);
		
		//Select dropbox row
		fDropboxLinkedRow.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Marks the change as made by the user before toggling, so the checked-change
				// handler acts on it.
				fDropboxLinkedSwitch.setTag(kLinkSwitchClicked);
				fDropboxLinkedSwitch.toggle();				
			}
		});
		
		//Toggle dropbox switch
		fDropboxLinkedSwitch.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				// Marks any touch on the switch itself as a user action; returning false lets the
				// switch still handle the touch and toggle.
				fDropboxLinkedSwitch.setTag(kLinkSwitchClicked);
				
				//Pass the touch event on to the toggle handler
				return false;
			}
		});
		
		fDropboxLinkedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean checked) 
			{
				SelmeVex_2 db;
				
				// Changes without the tag are ignored, such as the setChecked calls from onResume,
				// the No button and the permission callback; otherwise those calls would relink or
				// reopen the unlink dialog.
				if (kLinkSwitchClicked.equals(fDropboxLinkedSwitch.getTag()))
				{
					if (checked)
					{
						db = new SelmeVex_2();
						// Authenticates at once when permissions are already held; otherwise it
						// asks for them, and onRequestPermissionsResult retries authentication
						// once they are granted.
						if (db.HasRequiredPermissions(getActivity()) == true)
						{
							//We can now authenticate
							db.AuthenticateUser();
						}
						else
						{
							db.RequestRequiredPermissions(SettingsSyncingFragment.this);
						}
					}
					else
					{
						// Unlinking must be confirmed, and the switch already shows off while the
						// dialog is open. show does not wait for the user's choice, so the tag is
						// cleared before either button runs.
						new AlertDialog.Builder(requireContext())
								.setTitle("Unlink Dropbox Account?")
								.setMessage("A Dropbox account must be linked in order to sync user content. All user " +
										"content will have to be re-downloaded after linking again.")
								.setPositiveButton("Yes, unlink", new DialogInterface.OnClickListener() 
								{
									public void onClick(DialogInterface dialog, int which) 
									{
										// Clears the stored result and the token, and resets the
										// last sync time to 0.0, so the account reads as unlinked.
										AuthActivity.result = null;
										
										//Wipe out the saved access token
										SettingsManager.GetInstance().SetPreference("DropboxAccessToken", "");
										
										//Also wipe out the last sync time
										SettingsManager.GetInstance().SetPreference("DropboxLastSyncTime", 0.0d);
										
										//Update the UI
										fDropboxLinkedStatus.setText(getActivity().getResources().getString(R.string.SyncingSettingsDropboxNotLinkedMessage));
										fDropboxConnectHelpNote.setVisibility(View.VISIBLE);
										fDropboxSyncButton.setVisibility(View.INVISIBLE);
									}
								})
								.setNegativeButton("No", new DialogInterface.OnClickListener() 
								{
									// Turns the switch back on; the tag is already null by then,
									// so the change handler ignores this call.
									public void onClick(DialogInterface dialog, int which) 
									{
										//Keep the account linked
										fDropboxLinkedSwitch.setChecked(true);
									}
								}).show();						
					}
					
					//Clear the click flag
					fDropboxLinkedSwitch.setTag(null);
				}
			}
		});
		
		//Toggle the syncing flag for highlights
		fSyncHighlightsRow.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				fSyncHighlightsSwitch.toggle();		
			}
		});
		
		fSyncHighlightsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean checked) 
			{
				// Saves each toggle immediately, including any caused by the initial setChecked in
				// onCreateView.
				SettingsManager.GetInstance().SetPreference("SettingsSyncHighlights", checked);
			}
		});
		
		//Toggle the syncing flag for bookmarks
		fSyncBookmarksRow.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				fSyncBookmarksSwitch.toggle();		
			}
		});		
		
		fSyncBookmarksSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean checked) 
			{
				SettingsManager.GetInstance().SetPreference("SettingsSyncBookmarks", checked);
			}
		});
		
		//Toggle the syncing flag for my places
		fSyncMyPlacesRow.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				fSyncMyPlacesSwitch.toggle();		
			}
		});		
		
		fSyncMyPlacesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean checked) 
			{
				SettingsManager.GetInstance().SetPreference("SettingsSyncMyPlaces", checked);
			}
		});
		
		fDropboxSyncButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				DoDropboxSync();
			}
		});
		
		//Clear the switch's user action flag
		fDropboxLinkedSwitch.setTag(null);
		
		//Set the toggle of the items to be synced
		settings = SettingsManager.GetInstance();
		
		// Missing preferences default to true, so all three kinds sync on first use. The
		// checked-change listeners are already attached, so any state change here writes the same
		// value straight back.
		fSyncHighlightsSwitch.setChecked(settings.GetPreference("SettingsSyncHighlights", true));
		fSyncBookmarksSwitch.setChecked(settings.GetPreference("SettingsSyncBookmarks", true));
		fSyncMyPlacesSwitch.setChecked(settings.GetPreference("SettingsSyncMyPlaces", true));
		
		return fRootView;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Refreshes the link state on every resume, including the return from authentication,
		// based on whether an access token is stored.
		SelmeVex_2 db = new SelmeVex_2();
		if (__Global.op_Equality(db.GetAccessToken(), null))
		{
			// The tag is null here, so these setChecked calls only update the display.
			fDropboxLinkedSwitch.setChecked(false);
			fDropboxLinkedStatus.setText(getActivity().getResources().getString(R.string.SyncingSettingsDropboxNotLinkedMessage));
			fDropboxSyncButton.setVisibility(View.INVISIBLE);
			fDropboxConnectHelpNote.setVisibility(View.VISIBLE);
		}
		else
		{
			fDropboxLinkedSwitch.setChecked(true);
			fDropboxLinkedStatus.setText(getActivity().getResources().getString(R.string.SyncingSettingsDropboxLinkedMessage));
			fDropboxSyncButton.setVisibility(View.VISIBLE);
			fDropboxConnectHelpNote.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Syncs only when a token exists and permissions are held. Without a token it does nothing,
	 * and without permissions it asks for them instead.
	 */
	public void DoDropboxSync()
	{
		SelmeVex_2 db = new SelmeVex_2();
		SettingsManager settings;
		int syncFlags = 0;
		
		
		if (!__Global.op_Equality(db.GetAccessToken(), null))
		{			
			if (db.HasRequiredPermissions(getActivity()) == true)
			{
				settings = SettingsManager.GetInstance();
				
				//Set the sync flags: 1 = highlights, 2 = bookmarks, 4 = my places
				if (settings.GetPreference("SettingsSyncHighlights", true))
				{
					// The flags combine as bits: highlights and my places on with bookmarks off
					// gives 1 | 4 = 5.
					syncFlags |= 1;
				}
				
				if (settings.GetPreference("SettingsSyncBookmarks", true))
				{
					syncFlags |= 2;
				}
				
				if (settings.GetPreference("SettingsSyncMyPlaces", true))
				{
					syncFlags |= 4;
				}
				
				//Make sure that the user isn't syncing nothing
				if (syncFlags == 0)
				{
					// With all three preferences off, syncFlags stays 0, so the user gets a
					// message and Sync is not called.
					AlertHandler.ShowMessage(fRootView, "Nothing to sync", false);
				}
				else
				{
					//Perform the sync
					db.Sync(syncFlags, null);
				}
			}
			else
			{
				db.RequestRequiredPermissions(SettingsSyncingFragment.this);
			}				
		}
		
	}

	/**
	 * Handles only request code 1; results for any other code are ignored.
	 */
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{		
		//Make sure that the user responded to the write external storage request
		if (requestCode == 1)
		{
			// An empty grantResults array counts as a denial, and only the first result is
			// checked.
			if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
			{
				//Try the link again
				SelmeVex_2 db = new SelmeVex_2();
				db.AuthenticateUser();
			}
			else
			{
				//The user denied permission to make changes to the SD card
				fDropboxLinkedSwitch.setChecked(false);
				// A denial restores the unlinked display; the earlier setChecked ran with no tag,
				// so it opens no unlink dialog.
				fDropboxLinkedStatus.setText(getActivity().getResources().getString(R.string.SyncingSettingsDropboxNotLinkedMessage));
				fDropboxSyncButton.setVisibility(View.INVISIBLE);
				fDropboxConnectHelpNote.setVisibility(View.VISIBLE);
				
				ShowMessage(fRootView, "Cannot sync without permission to write to external storage.");
			}
		}
	}
}
