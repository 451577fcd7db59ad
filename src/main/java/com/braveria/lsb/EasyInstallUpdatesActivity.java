/*
 * Hosts a screen that switches between two module lists, an install list and an updates list, each
 * shown by a fragment of a shared base type placed in one container. LoadView picks the fragment,
 * retints the two tab buttons, clears the search box and locks the search and toolbar buttons,
 * which SetLockedUI(false) and UpdateMenuButtons reopen. The search box, select-all, download and
 * back handling all forward to whichever fragment is current. The view type, the fragment's list,
 * the search text and the first visible row are saved with the instance state and read back in
 * onCreate. Leaving cancels a running background list task and nulls shared global document and
 * network stream fields.
 */
package com.braveria.lsb;

import DalveNix.CancellableSearchBox;

import AndroidLogger.AndroidLogger_2;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import galdaLio.AccountStatusChange;

public class EasyInstallUpdatesActivity extends BaseActivity
    implements AccountStatusChange
{
    /**
     * The two values fViewType can hold; the intent extra, the saved "cur_view" entry, the tab
     * click handlers and LoadView's switch all compare against them.
     */
    private static final short EASYINSTALL_TYPE = 1;
    private static final short UPDATES_TYPE = 2;
    
    ImageView       fBackButton;
    ImageButton     fSelectAllButton;
    ImageButton     fDownloadButton;
    TextView        fTitle;
    CancellableSearchBox fSearchBox;
    
    RelativeLayout  fLoadEasyInstallButton;
    ImageView       fLoadEasyInstallImg;
    TextView        fLoadEasyInstallLabel;
    
    RelativeLayout  fLoadUpdatesButton;
    ImageView       fLoadUpdatesImg;
    TextView        fLoadUpdatesLabel;
    
    /**
     * The fragment currently in the container; LoadView replaces it, and the toolbar, search and
     * back handlers call into whichever one is current at that moment.
     */
    TProtoEasyInstallUpdatesFragment    fProtoFragment;
    /**
     * Which list is showing, 1 for install or 2 for updates; LoadView compares the requested type
     * with it to decide whether saved state is discarded.
     */
    short           fViewType;
    
    /**
     * Set to true by OnAccountStatusChange; this class only writes it.
     */
    public boolean fHasAttemptedLogin;
    public boolean fIsDarkTheme;
    /**
     * Filled from the saved bundle in onCreate; LoadView resets them to null, empty and zero
     * whenever it switches to the other view type, so they carry over only when the same list is
     * loaded again.
     */
    public ArrayList<AccordModule> fSavedMainArray;
    public String fSavedSearch;
    public int fSavedScrollPosition;
    
    public EasyInstallUpdatesActivity()
    {
    }
    
    public EasyInstallUpdatesActivity(int i)
    {
        super(i);
    }
    
    @Override
    
    protected void onCreate(Bundle savedInstanceState)
    {
        AndroidLogger_2.ClearBreadcrumbs();
        super.onCreate(savedInstanceState);
    
        // The theme flag is read once here and kept for the activity's lifetime.
        fIsDarkTheme = AccordanceApp.IsDarkTheme();
    
        setContentView(R.layout.easy_install_updates_activity);
        // Keeps the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // Each lookup yields null when the id is absent or the view has another type; the
        // listeners attached just below dereference these fields, so the layout must supply all of
        // them.
        fBackButton = findViewById(R.id.easy_install_back_button) instanceof ImageView ? (ImageView) findViewById(R.id.easy_install_back_button) : null;
        fSelectAllButton = findViewById(R.id.easy_install_select_all_button) instanceof ImageButton ? (ImageButton) findViewById(R.id.easy_install_select_all_button) : null;
        fDownloadButton = findViewById(R.id.easy_install_download_button) instanceof ImageButton ? (ImageButton) findViewById(R.id.easy_install_download_button) : null;
        
        fBackButton.setOnClickListener(v -> onBackPressed());
        // fProtoFragment is read when the click happens, not when the listener is made, so these
        // buttons always act on the fragment LoadView most recently installed.
        fSelectAllButton.setOnClickListener(v -> fProtoFragment.ToggleSelectAll());
        fDownloadButton.setOnClickListener(v -> fProtoFragment.DownloadSelected());
        
        fTitle = findViewById(R.id.easy_install_title) instanceof TextView ? (TextView) findViewById(R.id.easy_install_title) : null;
        
        fSearchBox = findViewById(R.id.easy_install_searchbox) instanceof CancellableSearchBox ? (CancellableSearchBox) findViewById(R.id.easy_install_searchbox) : null;
        // Every edit, including the setText("") calls in LoadView and ClearSearch, sends the whole
        // box text to the current fragment; typing "gre" makes three calls, with "g", "gr" and
        // "gre".
        fSearchBox.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                    fProtoFragment.UpdateSearchResults(fSearchBox.getText().toString());
            }
        });
        
        fLoadEasyInstallImg = findViewById(R.id.easy_install_easy_install_graphic) instanceof ImageView ? (ImageView) findViewById(R.id.easy_install_easy_install_graphic) : null;
        fLoadEasyInstallLabel = findViewById(R.id.easy_install_easy_install_label) instanceof TextView ? (TextView) findViewById(R.id.easy_install_easy_install_label) : null;
        
        fLoadUpdatesImg = findViewById(R.id.easy_install_updates_graphic) instanceof ImageView ? (ImageView) findViewById(R.id.easy_install_updates_graphic) : null;
        fLoadUpdatesLabel = findViewById(R.id.easy_install_updates_label) instanceof TextView ? (TextView) findViewById(R.id.easy_install_updates_label) : null;
    
        fLoadEasyInstallButton = findViewById(R.id.easy_install_view_easy_install_button) instanceof RelativeLayout ? (RelativeLayout) findViewById(R.id.easy_install_view_easy_install_button) : null;
        // Tapping the tab already showing asks for confirmation first, because LoadView then
        // rebuilds that list; tapping the other tab switches at once.
        fLoadEasyInstallButton.setOnClickListener((v) ->
        {
            if (fViewType == EASYINSTALL_TYPE)
            {
                // Only the positive button reloads; the negative case and a dismissed dialog leave
                // the current list in place.
                final DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    switch (which)
                    {
                        case DialogInterface.BUTTON_POSITIVE:
                            LoadView(EASYINSTALL_TYPE);
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                };
        
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Refresh Easy Install List?")
                        .setMessage("This will download the list from the server again.")
                        .setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener)
                        .show();
            }
            else
            {
                LoadView(EASYINSTALL_TYPE);
            }
        });
    
        fLoadUpdatesButton = findViewById(R.id.easy_install_view_updates_button) instanceof RelativeLayout ? (RelativeLayout) findViewById(R.id.easy_install_view_updates_button) : null;
    
        fLoadUpdatesButton.setOnClickListener((v) ->
        {
            // Same confirm-or-switch rule as the install tab, applied to the updates list.
            if (fViewType == UPDATES_TYPE)
            {
                final DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    switch (which)
                    {
                        case DialogInterface.BUTTON_POSITIVE:
                            LoadView(UPDATES_TYPE);
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                };
        
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Refresh Updates List?")
                        .setMessage("This will download the list from the server again.")
                        .setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener)
                        .show();
            }
            else
            {
                LoadView(UPDATES_TYPE);
            }
        });
        
        // A null bundle means a fresh start, so the first list comes from the intent; otherwise
        // the activity is being recreated and the saved values are used.
        if (savedInstanceState == null)
        {
            // From intent
            fViewType = EASYINSTALL_TYPE;
            Intent i = getIntent();
            Bundle extras = (i != null) ? i.getExtras() : null;
            if (extras != null)
            {
                // The extra is cast to short; an intent carrying 2 opens the updates list, and a
                // missing extra or no extras at all leave the install list (1).
                fViewType = (short) extras.getInt("easy_install_initial_screen", EASYINSTALL_TYPE);
            }
            
            // fViewType already equals the argument here, so LoadView does not reset the saved
            // fields, which are still at their defaults on a fresh start.
            LoadView(fViewType);
        }
        else
        {
            //Restore
            fViewType = (short) savedInstanceState.getInt("cur_view", EASYINSTALL_TYPE);
            // The saved fields are set before LoadView, and because fViewType already holds the
            // same type, LoadView keeps them instead of clearing them.
            fSavedMainArray = savedInstanceState.getParcelableArrayList("main_array");
            fSavedSearch = savedInstanceState.getString("search_text");
            fSavedScrollPosition = savedInstanceState.getInt("scroll_position", 0);
            
            LoadView(fViewType);
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Writes the four keys onCreate reads back: cur_view, main_array, search_text and
        // scroll_position.
        outState.putInt("cur_view", fViewType);
        outState.putParcelableArrayList("main_array", fProtoFragment.fMainArray);
        outState.putString("search_text", fSearchBox.getText().toString());
        int lastScrollPos = 0;
        // The scroll position stays 0 when the fragment, its list or its layout manager is not
        // there; otherwise it is the index of the topmost visible row, so a list scrolled until
        // row 12 is first saves 12.
        if ((fProtoFragment != null) && (fProtoFragment.fRecyclerView != null) && (fProtoFragment.fRecyclerView.getLayoutManager() != null))
        {
            lastScrollPos = ((LinearLayoutManager) fProtoFragment.fRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
        outState.putInt("scroll_position", lastScrollPos);
        
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onDestroy()
    {
        // A background list task is cancelled, with interruption allowed, only while its status is
        // RUNNING; a pending or finished task is left as is, and the result of cancel is not used.
        if ((fProtoFragment == null ? null : fProtoFragment.fAsyncUpdateArrayFromDoc) != null)
        {
            AsyncTask.Status status = (((fProtoFragment != null) && (fProtoFragment.fAsyncUpdateArrayFromDoc != null)) ? fProtoFragment.fAsyncUpdateArrayFromDoc.getStatus() : null);
            if (status == AsyncTask.Status.RUNNING)
            {
                if (fProtoFragment != null)
                {
                    if (fProtoFragment.fAsyncUpdateArrayFromDoc != null)
                    {
                        Boolean.valueOf(fProtoFragment.fAsyncUpdateArrayFromDoc.cancel(true));
                    }
                }
            }
        }
        
        // Clear easy install docs
        __Global.gEasyInstallDoc = null;
        // These globals outlive the activity, so the update document and the network stream's
        // source, stream and file references are nulled here too.
        __Global.gUpdateDoc = null;
        galdaLio.__Global.gNetworkStream.fromInfo = null;
        galdaLio.__Global.gNetworkStream.theStream = null;
        galdaLio.__Global.gNetworkStream.theFile = null;
        galdaLio.__Global.gNetworkStream.theOutputFile = null;
        
        super.onDestroy();
    }
    
    @Override
    public void finish()
    {
        // Repeats the onDestroy clean-up so the task is stopped and the globals are cleared as
        // soon as finishing starts; when onDestroy runs it again, it only re-nulls fields already
        // null.
        if ((fProtoFragment == null ? null : fProtoFragment.fAsyncUpdateArrayFromDoc) != null)
        {
            AsyncTask.Status status = (((fProtoFragment != null) && (fProtoFragment.fAsyncUpdateArrayFromDoc != null)) ? fProtoFragment.fAsyncUpdateArrayFromDoc.getStatus() : null);
            if (status == AsyncTask.Status.RUNNING)
            {
                if (fProtoFragment != null)
                {
                    if (fProtoFragment.fAsyncUpdateArrayFromDoc != null)
                    {
                        Boolean.valueOf(fProtoFragment.fAsyncUpdateArrayFromDoc.cancel(true));
                    }
                }
            }
        }
        
        // Clear easy install docs
        __Global.gEasyInstallDoc = null;
        __Global.gUpdateDoc = null;
        galdaLio.__Global.gNetworkStream.fromInfo = null;
        galdaLio.__Global.gNetworkStream.theStream = null;
        galdaLio.__Global.gNetworkStream.theFile = null;
        galdaLio.__Global.gNetworkStream.theOutputFile = null;
        
        super.finish();
    }
    
    @Override
    public void onBackPressed()
    {
        // Hides the soft keyboard tied to the search box before deciding whether to leave.
        aldaLia.__Global.HideKeyboard(this, fSearchBox);
        
        final DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which)
            {
                case DialogInterface.BUTTON_POSITIVE:
                    // Download the selected modules
                    fProtoFragment.DownloadSelectedFromDoneBtn();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    // Leave without downloading
                    finish();
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    // Cancel
                    break;
            }
        };
        
        // With no rows checked the activity finishes at once; with any checked the three-way
        // dialog decides, and Yes starts the download without finishing here.
        if (fProtoFragment.AreAnyItemsSelected())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You have modules selected for download. Do you want to download the selected modules before leaving?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener)
                .setNeutralButton("Cancel", dialogClickListener)
                .show();
        }
        else
        {
            finish();
        }
    }
    
    //Locks or unlocks the search box and menu buttons
    public void SetLockedUI(boolean lockUI)
    {
        // Locking disables the search box and select-all; unlocking re-enables both but leaves the
        // download button as it was.
        fSearchBox.setEnabled(!lockUI);
        fSelectAllButton.setEnabled(!lockUI);
        if (lockUI)
        {
            //The download button is only disabled here; UpdateMenuButtons enables it again
            fDownloadButton.setEnabled(false);
            // The disabled look comes from this tint, the same one UpdateMenuButtons applies when
            // nothing is selected.
            fDownloadButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.color_appbar_icon_disabled), PorterDuff.Mode.SRC_ATOP));
        }
    }
    
    //Clears the search box
    public void ClearSearch()
    {
        // Setting empty text fires the search watcher, so the current fragment also receives an
        // empty query.
        fSearchBox.setText("");
    }
    
    //Updates the select all and download buttons
    public void UpdateMenuButtons(boolean hasItemsSelected)
    {
        // The select-all icon follows the fragment's own check of whether every row is selected,
        // while the download button below follows the flag passed in.
        if (fProtoFragment.AreAllItemsSelected())
        {
            fSelectAllButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.deselect_all, null));
        }
        else
        {
            fSelectAllButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.select_all, null));
        }
        // Download is enabled and tinted in the normal app-bar colour only when the flag is true;
        // otherwise it gets the same disabled tint SetLockedUI uses.
        if (hasItemsSelected)
        {
            fDownloadButton.setEnabled(true);
            fDownloadButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.color_appbar_icon), PorterDuff.Mode.SRC_ATOP));
        }
        else
        {
            fDownloadButton.setEnabled(false);
            fDownloadButton.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.color_appbar_icon_disabled), PorterDuff.Mode.SRC_ATOP));
        }
    }
    
    
    /**
     * Switches the container to a new list fragment of the requested type, or builds a fresh one
     * of the current type when called with the type already showing.
     */
    public void LoadView(short easyInstallOrUpdates)
    {
        // Saved state only belongs to the list it came from, so moving from install (1) to updates
        // (2) drops it, while loading 1 again over 1 keeps it.
        if (easyInstallOrUpdates != fViewType)
        {
            fSavedMainArray = null;
            fSavedScrollPosition = 0;
            fSavedSearch = "";
        }
        
        fViewType = easyInstallOrUpdates;
        
        if (fProtoFragment != null)
        {
            // The outgoing fragment's update check is cancelled before that fragment is replaced.
            fProtoFragment.CancelCheckForUpdates();
        }
        
        int inactiveColor = ContextCompat.getColor(this, R.color.color_med_gray);
        
        // The active colour is resolved from the theme's accent attribute, so it follows the
        // current theme; the inactive colour is always the fixed medium grey.
        TypedValue aTypedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.themeAccentColor, aTypedValue, true);
        int activeColor = aTypedValue.data;
        PorterDuffColorFilter activeColorFilter = new PorterDuffColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter inactiveColorFilter = new PorterDuffColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        
        // A type other than 1 or 2 matches neither case, leaving the fragment and the tab colours
        // as they were.
        switch (easyInstallOrUpdates)
        {
            case EASYINSTALL_TYPE:
                
                fProtoFragment = TEasyInstallFragment.newInstance();
                fTitle.setText("Easy Install");
                fLoadEasyInstallImg.setColorFilter(activeColorFilter);
                fLoadUpdatesImg.setColorFilter(inactiveColorFilter);
                fLoadEasyInstallLabel.setTextColor(activeColor);
                fLoadUpdatesLabel.setTextColor(inactiveColor);
                break;
                
            case UPDATES_TYPE:
                
                fProtoFragment = TModuleUpdatesFragment.newInstance();
                
                fTitle.setText("Updates");
                fLoadEasyInstallImg.setColorFilter(inactiveColorFilter);
                fLoadUpdatesImg.setColorFilter(activeColorFilter);
                fLoadEasyInstallLabel.setTextColor(inactiveColor);
                fLoadUpdatesLabel.setTextColor(activeColor);
                break;
        }

        // The fragment has already been reassigned, so the watcher fired by this clear sends an
        // empty query to the new fragment before it is committed.
        fSearchBox.setText("");
        SetLockedUI(true);
        
        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager.beginTransaction();
        // replace removes the previous fragment from the container; commit schedules the change
        // rather than applying it immediately.
        fragTransaction.replace(R.id.easy_install_fragment_container, fProtoFragment);
        fragTransaction.commit();
    }
    
    @Override
    public final void OnAccountStatusChange()
    {
        // Records that a login attempt has finished and has the current fragment check for updates
        // again.
        fHasAttemptedLogin = true;
        fProtoFragment.CheckForUpdates();
    }
    
}
