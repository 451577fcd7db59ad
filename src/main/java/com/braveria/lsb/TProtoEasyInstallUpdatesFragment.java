/*
 * Base screen logic for checking, choosing and downloading modules: it keeps a main module list
 * and a search-result list with per-item checked state, and collects the checked entries into
 * fModulesToDownload for download. onStart calls CheckForUpdates, which calls StartCheckProcess,
 * which sends action 0 to the document from GetDoc. The document reports back through
 * HasModulesToDownload, HandleActionWithInfo and HandleError, and those calls drive one shared
 * progress dialog. fIsDownloading gates both creating that dialog and counting bytes. GetDoc,
 * DownloadSelectedModules, UpdateLastCheckDate and IsEasyInstallFragment are empty or return fixed
 * values here, so a subclass that overrides them decides which document is used and how downloads
 * run.
 */
package com.braveria.lsb;

import DalveNix.AccountDialog;
import DalveNix.AlertHandler;
import DalveNix.EmptyRecyclerView;

import AndroidLogger.AndroidLogger_2;

import SolneNix.TProtoSolneNix;

import Remobjects.Elements.System.VarParameter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanroRo.IAlertDialogCallback;
import lanroRo.TDictionary;
import lanroRo.TUStrArray;
import lanroRo.__Extensions;

import torreVo.TDocument;

import galdaLio.AccountStatusChange;

public class TProtoEasyInstallUpdatesFragment extends Fragment
{
    /**
     * The only progress dialog this fragment shows; CheckInitProgressDialog creates it lazily, and
     * every dismiss path sets it back to null so a later call builds a fresh one.
     */
    public EasyInstallProgressDialog fProgressDialog;
    /**
     * Names or codes of the checked modules, rebuilt by DownloadSelected; the same TUStrArray is
     * cleared and reused after the first download.
     */
    public TUStrArray fModulesToDownload;
    /**
     * Gate flag: CheckInitProgressDialog only creates a dialog and UpdateProgress only counts
     * bytes while this is true; StartCheckProcess and DownloadSelected set it,
     * CancelCheckForUpdates clears it.
     */
    public boolean fIsDownloading;
    /**
     * Chooses whether ToggleSelectAll, AreAllItemsSelected and AreAnyItemsSelected work on the
     * search results or on the main list.
     */
    public boolean fIsDisplayingSearchResults;
    /**
     * When true, the post-install cleanup for action 10 finishes the activity instead of starting
     * a new check.
     */
    public boolean fCloseWhenFinished; //Initializes to false
    /**
     * Sum of sizes of the checked modules; a value above zero switches the progress dialog from
     * percent display to KB display.
     */
    public int fTotalNumKB;
    /**
     * Running KB total shown in KB mode; fPrevProgressDownloaded holds the baseline that
     * non-accumulating byte reports are added to.
     */
    public double fProgressDownloaded;
    public double fPrevProgressDownloaded;
    public ArrayList<AccordModule> fMainArray;
    public ArrayList<AccordModule> fSearchContentsArray;
    /**
     * Item number shown as "(Item n of m)", parsed from action 2 events; CancelCheckForUpdates
     * resets it to 1.
     */
    public int fItemNum;
    /**
     * Last non-negative loading value from action 4, used in percent mode; it starts at -1 before
     * any value arrives.
     */
    public int fProgressValue;
    public EmptyRecyclerView fRecyclerView;
    public TextView fEmptyView;
    /**
     * Background task that refills the list; kept so CancelCheckForUpdates can cancel it while it
     * runs.
     */
    public AsyncUpdateArrayFromDoc fAsyncUpdateArrayFromDoc;

    @Override
    public View onCreateView ( 
            LayoutInflater inflater, 
            ViewGroup container, 
            Bundle savedInstanceState
    ) {
        View result = null;
        super.onCreateView(inflater, container, savedInstanceState);

        // fSearchContentsArray is null only on first creation; because setRetainInstance(true)
        // keeps this instance, later view rebuilds skip this block and keep the lists and flags.
        if (fSearchContentsArray == null) {
            fModulesToDownload = null;
            fIsDownloading = false;
            fIsDisplayingSearchResults = false;
            fCloseWhenFinished = false;
            fItemNum = 0;
            fProgressValue = -1;

            // Seeds the list from the host activity's saved copy; the cast requires the host to be
            // an EasyInstallUpdatesActivity.
            fMainArray = ((EasyInstallUpdatesActivity) getActivity()).fSavedMainArray;
            if (fMainArray == null) {
                fMainArray = new ArrayList<>();
            }

            fSearchContentsArray = new ArrayList<>();
        }

        // FixButtonStates reads fMainArray, so it must run after the block above has made sure the
        // list exists.
        FixButtonStates();
        setRetainInstance(true);

        return result;
    }

    @Override
    public void onStart ()
    {
        super.onStart();
        // A check runs only when there is nothing to show, so a retained or restored list is not
        // fetched again.
        if ( fMainArray == null || fMainArray.size() == 0 ) {
            if ( galdaLio.__Global.IsNetworkAvailable() ) {
                CheckForUpdates();
            } else {
                ShowAlert(zenroVio.__Global.CONCAT(new String[] {
                        "No network connection detected.",
                        System.lineSeparator(),
                        "Please check your network connection and try again." }));
            }
        }
    }

    public void RefreshUI () {
    }

    public void ResetUpdateInterface () {
        UpdateLastCheckDate();
        FixButtonStates();
    }

    public void FixButtonStates () {
        int iMod;
        int numMods;
        boolean anyItemsSelected = false;

        // Scans the main list only, not search results, and stops after the first checked item;
        // for states [false, true, false] the flag becomes true at index 1 and the loop breaks at
        // index 2.
        numMods = fMainArray.size();
        for ( iMod = 0; iMod < numMods; iMod++ ) {
            if ( anyItemsSelected ) {
                break;
            }

            anyItemsSelected = (fMainArray.get(iMod)).IsChecked();
        }

        EasyInstallUpdatesActivity aActivity =
                (EasyInstallUpdatesActivity)(getActivity());
        // getActivity() is null once the fragment is detached, so the menu update is skipped then.
        if ( aActivity != null ) {
            aActivity.UpdateMenuButtons(anyItemsSelected);
        }
    }

    public TProtoSolneNix GetDoc () {
        return null;
    }

    public void UpdateMainArrayFromDoc () {
    }

    public void SetMainArray ( ArrayList<AccordModule> newValue ) {
        fMainArray = newValue;
    }

    public ArrayList<AccordModule> GetMainArray () {
        return fMainArray;
    }

    public boolean IsEasyInstallFragment () {
        return false;
    }

    public void DownloadSelectedModules () {
    }

    public void UpdateSearchResults ( String searchString ) {
        AndroidLogger_2.LogBreadcrumb(String.format("Search: %s", searchString));
    }

    public void CheckForUpdates () {
        // Both lists are emptied before a new check so stale entries never mix with new results.
        fMainArray.clear();
        fSearchContentsArray.clear();

        FragmentActivity activity = getActivity();
        EasyInstallUpdatesActivity aActivity =
                activity instanceof EasyInstallUpdatesActivity ? (EasyInstallUpdatesActivity) activity : null;
        // The UI stays locked until CancelCheckForUpdates unlocks it, which the cancel button,
        // action 13 and HandleError all reach.
        aActivity.SetLockedUI(true);
        StartCheckProcess();
    }

    public void CancelCheckForUpdates () {
        // Clearing the flag first means progress events that arrive during teardown neither
        // recreate the dialog nor change byte totals.
        fIsDownloading = false;
        if (fProgressDialog != null) {
            fProgressDialog.dismiss();
            fProgressDialog = null;
        }

        // Only a task that is still running is cancelled; a finished or pending task is left
        // alone.
        if (fAsyncUpdateArrayFromDoc != null &&
                fAsyncUpdateArrayFromDoc.getStatus() == AsyncTask.Status.RUNNING) {
            fAsyncUpdateArrayFromDoc.cancel(true);
        }

        // Counters go back to their starting state so the next check or download starts its totals
        // from zero.
        fItemNum = 1;
        fProgressDownloaded = 0.0;
        fPrevProgressDownloaded = 0.0;

        TDocument aDoc = GetDoc();
        if (aDoc != null) {
            // Action -1 is sent only when GetDoc returns a document.
            aDoc.HandleAction((short) -1, null);
        }

        ResetUpdateInterface();
        ((EasyInstallUpdatesActivity) getActivity()).SetLockedUI(false);
    }

    public void DownloadSelected () {
        int iMod;
        AccordModule aModule;
        Integer theEnd;

        FragmentActivity activity = getActivity();
        EasyInstallUpdatesActivity aActivity =
                activity instanceof EasyInstallUpdatesActivity ? (EasyInstallUpdatesActivity) activity : null;
        // Search is cleared and the UI locked before the list is scanned; the scan itself always
        // reads fMainArray.
        aActivity.ClearSearch();
        aActivity.SetLockedUI(true);

        if (fModulesToDownload == null) {
            fModulesToDownload = (TUStrArray) new TUStrArray();
        } else {
            fModulesToDownload.Clear();
        }

        fTotalNumKB = 0;

        // theEnd is size minus one, so a list of three gives indexes 0 to 2 and an empty list
        // gives -1, which skips the loop body.
        theEnd = fMainArray == null ? null : fMainArray.size() - 1;
        for (iMod = 0; iMod <= (theEnd != null ? theEnd : 0); iMod++) {

            aModule = fMainArray.get(iMod);
            if (aModule.IsChecked()) {

                String theModuleName;
                // Easy install mode identifies modules by name, update mode by code.
                if (IsEasyInstallFragment()) {
                    theModuleName = aModule.GetName();
                } else {
                    theModuleName = aModule.GetCode();
                }

                // Sizes add up across checked modules, for example 120 and 35 give 155, which puts
                // UpdateProgressDialog in KB mode.
                fTotalNumKB = (int)((fTotalNumKB + aModule.GetSizeKB()));
                fModulesToDownload.AddString(theModuleName);
            }
        }

        // Only when at least one module was checked is downloading flagged, the dialog shown and
        // DownloadSelectedModules called.
        if (fModulesToDownload.NumStrings() > 0) {
            fIsDownloading = true;
            ShowDownloadingAlert();
            DownloadSelectedModules();
        }
    }

    public void DownloadSelectedFromDoneBtn () {
        fCloseWhenFinished = true;
        DownloadSelected();
    }

    public void ToggleSelectAll () {
        ArrayList<AccordModule> theArray;
        if (fIsDisplayingSearchResults) {
            theArray = fSearchContentsArray;
        } else {
            theArray = fMainArray;
        }

        // The target state is computed once before any change: if every item is already checked
        // all become unchecked, otherwise all become checked; with 2 of 3 checked, all 3 end up
        // checked.
        boolean newState = !(AreAllItemsSelected());
        for (int iMod = 0, lastIndex = theArray.size() - 1;
             iMod <= lastIndex; ++iMod)
        {
            theArray.get(iMod).SetChecked(newState);
        }

        if (fRecyclerView != null) {
            RecyclerView.Adapter adapter = fRecyclerView.getAdapter();
            if (adapter != null) {
                // A full refresh is needed because any row's checkbox may have changed.
                adapter.notifyDataSetChanged();
            }
        }
        // Menu buttons follow the main list, so toggling search results updates them only through
        // items that are shared with it.
        FixButtonStates();
    }

    public boolean AreAllItemsSelected () {
        boolean areAllSelected;
        int iMod;
        int numMods;
        ArrayList<AccordModule> theArray;

        if (fIsDisplayingSearchResults) {
            theArray = fSearchContentsArray;
        } else {
            theArray = fMainArray;
        }

        numMods = theArray != null ? theArray.size() : 0;

        areAllSelected = true;
        for (iMod = 0; iMod < numMods; ++iMod) {
            if (!(areAllSelected)) {
                break;
            }

            areAllSelected = theArray.get(iMod).IsChecked();
        }

        // An empty list leaves the flag true after the loop, so numMods > 0 is what makes it
        // report false.
        return (areAllSelected && numMods > 0);
    }

    public boolean AreAnyItemsSelected () {
        boolean result;
        int iMod;
        int numMods;
        ArrayList<AccordModule> theArray;

        if (fIsDisplayingSearchResults) {
            theArray = fSearchContentsArray;
        } else {
            theArray = fMainArray;
        }

        numMods = theArray != null ? theArray.size() : 0;

        result = false;
        // Stops at the first checked item; an empty or null list gives false.
        for (iMod = 0; iMod < numMods; ++iMod) {
            if (result) {
                break;
            }

            result = theArray.get(iMod).IsChecked();
        }

        return result;
    }

    public void StartCheckProcess () {
        AndroidLogger_2.LogBreadcrumb("Starting check process");
        String args;

        // Set before UpdateProgressMessage so CheckInitProgressDialog is allowed to create the
        // dialog the message goes into.
        fIsDownloading = true;
        fProgressDownloaded = 0;
        fPrevProgressDownloaded = 0;

        if (IsEasyInstallFragment()) {
            // The starting message comes from resource table 1700, with a different index for each
            // mode.
            args = lanroRo.__Global.GetResourceString((short) 1700, (short) 12);
        } else {
            args = lanroRo.__Global.GetResourceString((short) 1700, (short) 4);
        }

        // A zero total keeps the dialog in percent mode for the check phase.
        fTotalNumKB = 0;
        UpdateProgressMessage(args);
        // Action 0 asks the document to begin the check; results come back through the callbacks
        // below.
        GetDoc().HandleAction((short) 0, null);
    }

    public void UpdateLastCheckDate () {
    }

    public void CheckInitProgressDialog () {
        // Nothing is done unless a download or check is in progress and no dialog exists yet, so
        // repeated calls reuse the same dialog.
        if (!fIsDownloading || fProgressDialog != null) return;

        fProgressDialog = EasyInstallProgressDialog.newInstance("Please Wait");

        fProgressDialog.SetProgress(0);
        fProgressDialog.SetMaxProgress(100);
        // Cancel runs CancelCheckForUpdates, then dismisses the dialog again 300 ms later if it is
        // still added; errors from that late dismiss are swallowed.
        fProgressDialog.SetOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelCheckForUpdates();
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (fProgressDialog != null && fProgressDialog.isAdded()) {
                                fProgressDialog.dismiss();
                                fProgressDialog = null;
                            }
                        } catch (Throwable throwable) {
                        }
                    }
                }, 300);
            }
        });
        // if there's an old progress dialog out there, get rid of it
        FragmentManager fragManager =
                (getActivity() == null ? null : getActivity().getSupportFragmentManager());
        // Any dialog already registered under the same tag is dismissed before the new one is
        // shown with that tag, so this path leaves one tagged dialog at a time.
        Fragment anOldDialog =
                (fragManager == null ? null :
                        fragManager.findFragmentByTag("easy_install_progress_dialog"));
        DialogFragment oldProgressDialog =
                (anOldDialog instanceof DialogFragment) ?
                        (DialogFragment)anOldDialog : null;
        if (oldProgressDialog != null) {
            oldProgressDialog.dismiss();
        }

        // create our new dialog
        fProgressDialog.show(
                fragManager, "easy_install_progress_dialog");
    }

    public void ShowDownloadingAlert () {
        CheckInitProgressDialog();
    }

    public void DismissDownloadingAlert () {
        if (fProgressDialog != null) {
            // If dismiss throws, the exception is ignored and the field keeps its reference.
            try {
                fProgressDialog.dismiss();
                fProgressDialog = null;
            } catch (Throwable throwable) {
            }
        }
    }

    public void ShowAlert ( String msg )
    {
        // The message is attached to the fragment container view in the activity, so the fragment
        // must be attached when this is called.
        AlertHandler.ShowMessage(
                getActivity().findViewById(R.id.easy_install_fragment_container),
                msg, true);
    }

    public void UpdateProgressMessage ( String msg )
    {
        // The dialog is ensured first so the message goes to the current dialog rather than a
        // dismissed one.
        CheckInitProgressDialog();
        fProgressDialog.SetMessage(msg);
    }

    public void UpdateProgress ( 
        int bytesDownloaded,
        int currentModuleIndex,
        boolean accumulate
    ) {
        if ( !( fIsDownloading ) ) return;
        
        // -1 carries no byte count and only refreshes the dialog.
        if ( bytesDownloaded != -1 ) {
            // Ignore jumps of 100 KB or more over the running total
            double aKB = (double)bytesDownloaded / 1024;
            // With accumulate set, a total of 50 KB and a report of 51200 bytes gives aKB 50, a
            // difference of 0, and a new total of 100; a 0-byte report instead saves the total as
            // the baseline, so later non-accumulating reports such as 20480 bytes give baseline
            // 100 + 20 = 120.
            if ( ( aKB - fProgressDownloaded ) < 100 ) {
                if ( bytesDownloaded == 0 ) {
                    fPrevProgressDownloaded = fProgressDownloaded;
                }
                if ( accumulate ) {
                    fProgressDownloaded += aKB;
                } else {
                    fProgressDownloaded = 
                            fPrevProgressDownloaded + aKB;
                }
            }
        }
        UpdateProgressDialog();
    }

    public void UpdateLoadingProgress ( int progressValue ) {
        // Negative values keep the last good value instead of overwriting it.
        if ( progressValue >= 0 ) {
            fProgressValue = progressValue;
        }

        UpdateProgressDialog();
    }

    public void UpdateProgressDialog () {
        CheckInitProgressDialog();
        // KB mode sets progress from fProgressDownloaded and the maximum from fTotalNumKB, both
        // passed through RoundToL; percent mode uses fProgressValue out of 100.
        if ( fTotalNumKB > 0 ) {
            // Each step checks for null because CheckInitProgressDialog creates no dialog when
            // fIsDownloading is false.
            if ( fProgressDialog != null ) {
                fProgressDialog.fShowPercentOnly = false;
            }
            if ( fProgressDialog != null ) {
                fProgressDialog.SetProgress(
                        caltaNex.__Global.RoundToL(fProgressDownloaded));
            }
            if ( fProgressDialog != null ) {
                fProgressDialog.SetMaxProgress(caltaNex.__Global.RoundToL(fTotalNumKB));
            }
        } else {
            if ( fProgressDialog != null ) {
                fProgressDialog.fShowPercentOnly = true;
            }
            if ( fProgressDialog != null ) {
                fProgressDialog.SetProgress(fProgressValue);
            }
            if ( fProgressDialog != null ) {
                fProgressDialog.SetMaxProgress(100);
            }
        }
    }

    public void HasModulesToDownload (
            TProtoSolneNix theDoc, boolean hasAvailableDownloads) {
        UpdateLastCheckDate();
        ResetUpdateInterface();

        // The list is emptied before the background task refills it; the task gets this fragment
        // through fProtoFragment, and when no downloads are available the list stays empty.
        fMainArray.clear();
        if (hasAvailableDownloads) {
            fAsyncUpdateArrayFromDoc = new AsyncUpdateArrayFromDoc();
            fAsyncUpdateArrayFromDoc.fProtoFragment = this;
            fAsyncUpdateArrayFromDoc.execute();
        }
    }

    public void HandleActionWithInfo (
        TProtoSolneNix theDoc,
        short theAction,
        TDictionary theInfo
    ) {
        Integer aNumber;
        Integer maxNumber;
        Integer itemIndex;
        Integer itemMaxNum;
        Boolean doDownloadSum;
        Boolean isAlt;
        String itemName;
        String itemStr;
        String itemMaxStr;
        VarParameter<Integer> tempRef_aNumber;
        VarParameter<Integer> tempRef_maxNumber;
        VarParameter<Integer> tempRef_itemIndex;
        VarParameter<Integer> tempRef_itemMaxNum;
        VarParameter<Boolean> tempRef_doDownloadSum;
        VarParameter<String> tempRef_itemName;
        VarParameter<Boolean> tempRef_isAlt;
        VarParameter<String> tempRef_itemStr;
        VarParameter<String> tempRef_itemMaxStr;

        // Events from any document other than the one GetDoc returns are ignored.
        if ( theDoc != GetDoc() ) return;
        
        switch ( theAction ) {
            case 8: {
                // switch the progress dialog into install mode
                EasyInstallProgressDialog progressDialog = fProgressDialog;
                if ( progressDialog == null ) {
                    break;
                }
                // Action 8 only reconfigures an open dialog; with no dialog it does nothing.
                progressDialog.SetupForInstall();
                break;
            }
            case 11 :
            case 13 :
            {

                if ( fProgressDialog != null ) {
                    try {
                        fProgressDialog.dismiss();
                        fProgressDialog = null;
                    } catch (Throwable t) {
                    }
                }

                // Action 13 runs a full cancel, which also unlocks the UI; action 11 only
                // refreshes the check date and buttons.
                if ( theAction == 13 ) {
                    CancelCheckForUpdates();
                } else {
                    ResetUpdateInterface();
                }

                // The login prompt is shown only while the activity has not yet tried to log in;
                // otherwise any leftover tagged dialog is dismissed instead.
                if ( !(((EasyInstallUpdatesActivity)getActivity()).fHasAttemptedLogin)) {
                    // a stored password means the account credentials were rejected
                    VarParameter<String> tempRef_username = new VarParameter<String>(null);
                    VarParameter<String> tempRef_password = new VarParameter<String>(null);
                    lanroRo.__Global.OTGetKeychainPasswordOK(tempRef_username, tempRef_password);
                    boolean isFailedAuth = __Extensions.isNotEmpty(tempRef_password.Value);

                    if ( isFailedAuth ) {
                        AlertHandler.ShowAndroidAlert(getActivity(), "Easy Install Login Error",
                                "The Veritext account password is incorrect.  Please check your account settings.",
                                "Account Settings", "Cancel", 3, new IAlertDialogCallback() {
                                    @Override
                                    public void alertDialogCallback(int theType, int userResponse) {
                                        // A response of 1 opens the account dialog; any other
                                        // response just closes the alert.
                                        if (userResponse == 1) {
                                            AccountDialog aAccountDialog = AccountDialog.newInstance((getActivity() instanceof AccountStatusChange ? (AccountStatusChange) getActivity() : null));
                                            aAccountDialog.show(getFragmentManager(), "FragmentAccountDialog");
                                        }
                                    }
                                });
                    } else {
                        // With no stored password, the account dialog opens directly without the
                        // error alert.
                        AccountDialog newAccountDialog = AccountDialog.newInstance((getActivity() instanceof AccountStatusChange ? (AccountStatusChange) getActivity() : null));
                        newAccountDialog.show(getFragmentManager(), "FragmentAccountDialog");
                    }
                } else {
                    // dismiss any leftover progress dialog after a short delay
                    getView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // if there's an old progress dialog out there, make sure it gets hidden
                            FragmentManager fragManager =
                                    (getActivity() == null ? null :
                                            getActivity().getSupportFragmentManager());
                            Fragment anOldDialog =
                                    (fragManager == null ? null :
                                            fragManager.findFragmentByTag("easy_install_progress_dialog"));
                            DialogFragment oldProgressDialog =
                                    (anOldDialog instanceof DialogFragment) ?
                                            (DialogFragment)anOldDialog : null;
                            if (oldProgressDialog != null) {
                                oldProgressDialog.dismiss();
                            }
                        }
                    }, 300);
                }
                break;
            }
            case 5 : {
                // Action 5 only closes the progress dialog and leaves the lists and lock state as
                // they are.
                DismissDownloadingAlert();
                break;
            }
            case 10 : {
                AndroidLogger_2.LogBreadcrumb("Cleaning up after install");
                DismissDownloadingAlert();
                // After an install the list is emptied and the view refreshed before deciding
                // whether to close or start a new check.
                if (fMainArray != null) {
                    fMainArray.clear();
                }
                if (fRecyclerView != null) {
                    RecyclerView.Adapter adapter = fRecyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                FixButtonStates();

                // Extra info is freed before the next check starts or the activity finishes.
                aldaLia.__Global.FreeExtraInfo();

                if (fCloseWhenFinished) {
                    getActivity().finish();
                } else {
                    CheckForUpdates();
                }
                break;
            }
            case 4 :
            {
                aNumber = 0;
                if ( theInfo != null ) {
                    tempRef_aNumber = new VarParameter<Integer>(aNumber);
                    // The maximum is read only when the current value was read;
                    // UpdateLoadingProgress is then called with whatever value aNumber holds,
                    // whether or not the read succeeded.
                    boolean hasError = !lanroRo.__Global.GetDictionaryNumberOK
                            (theInfo, "progress.update.current LONGINT", tempRef_aNumber);
                    aNumber = tempRef_aNumber.Value;

                    if ( !hasError ) {
                        maxNumber = 0;
                        tempRef_maxNumber = new VarParameter<Integer>(maxNumber);
                        lanroRo.__Global.GetDictionaryNumberOK
                                (theInfo, "progress.update.max LONGINT", tempRef_maxNumber);
                        maxNumber = tempRef_maxNumber.Value;
                    }

                    UpdateLoadingProgress(aNumber);
                }
                break;
            }
            case 3 :
            {
                aNumber = 0;
                if ( theInfo != null ) {
                    tempRef_aNumber = new VarParameter<Integer>(aNumber);
                    // All three values must be present; if any read fails the case breaks and no
                    // progress update happens.
                    if ( !lanroRo.__Global.GetDictionaryNumberOK
                            (theInfo, "progress.update.downloaded LONGINT", tempRef_aNumber)) break;
                    aNumber = tempRef_aNumber.Value;

                    itemIndex = 0;
                    tempRef_itemIndex = new VarParameter<Integer>(itemIndex);
                    if ( !lanroRo.__Global.GetDictionaryNumberOK
                            (theInfo, "progress.update.index LONGINT", tempRef_itemIndex)) break;
                    itemIndex = tempRef_itemIndex.Value;

                    doDownloadSum = false;
                    tempRef_doDownloadSum = new VarParameter<Boolean>(doDownloadSum);
                    if ( !lanroRo.__Global.GetDictionaryBooleanOK
                            (theInfo, "progress.update.sumDownload BOOLEAN", tempRef_doDownloadSum)) break;
                    doDownloadSum = tempRef_doDownloadSum.Value;

                    UpdateProgress(aNumber, itemIndex, doDownloadSum);
                }
                break;
            }
            case 2 :
            {
                isAlt = false;
                itemName = null; itemStr = null; itemMaxStr = null;
                itemMaxNum = 0;

                tempRef_isAlt = new VarParameter<Boolean>(isAlt);
                lanroRo.__Global.GetDictionaryBooleanOK(theInfo, "progress.update.altLine BOOLEAN", tempRef_isAlt);
                isAlt = tempRef_isAlt.Value;
                // The alternate line carries two numeric strings, for example "3" and "7", which
                // are parsed and shown as "(Item 3 of 7)"; the parse starts from the current
                // fItemNum.
                if (isAlt)
                {
                    tempRef_itemStr = new VarParameter<String>(itemStr);
                    lanroRo.__Global.GetDictionaryUnicodeStringOK(theInfo, "progress.update.insertString1 Str", tempRef_itemStr);
                    itemStr = tempRef_itemStr.Value;
                    tempRef_itemMaxStr = new VarParameter<String>(itemMaxStr);
                    lanroRo.__Global.GetDictionaryUnicodeStringOK(theInfo, "progress.update.insertString2 Str", tempRef_itemMaxStr);
                    itemMaxStr = tempRef_itemMaxStr.Value;

                    tempRef_aNumber = new VarParameter<Integer>(fItemNum);
                    lanroRo.__Global.OTStringToNum(jalreTor.__Global.UStrToStr(itemStr), tempRef_aNumber);
                    fItemNum = tempRef_aNumber.Value;
                    tempRef_itemMaxNum = new VarParameter<Integer>(itemMaxNum);
                    lanroRo.__Global.OTStringToNum(jalreTor.__Global.UStrToStr(itemMaxStr), tempRef_itemMaxNum);
                    itemMaxNum = tempRef_itemMaxNum.Value;

                    String progStr = String.format("(Item %d of %d)", fItemNum, itemMaxNum);
                    if (fProgressDialog != null) {
                        fProgressDialog.SetItemNumberDisplay(progStr);
                    }
                }
                else
                {
                    // The normal line carries a module name, shown as "Downloading " followed by
                    // that name.
                    tempRef_itemName = new VarParameter<String>(itemName);
                    lanroRo.__Global.GetDictionaryUnicodeStringOK(theInfo, "progress.update.insertString1 Str", tempRef_itemName);
                    itemName = tempRef_itemName.Value;

                    String downloadingStrMsg = zenroVio.__Global.CONCAT(new String[] {"Downloading ", itemName});
                    if (fProgressDialog != null) {
                        fProgressDialog.SetCurrentModule(downloadingStrMsg);
                    }
                }
                break;
            }
            default :
                return;
        }
    }

    public void HandleError (
        TProtoSolneNix theDoc,
        int errTitle,
        int errIndex
    ) {
        String alertTitle, alertMsg;

        // Same document filter as HandleActionWithInfo, so errors from another document are
        // dropped.
        if ( theDoc != GetDoc() ) return;

        DismissDownloadingAlert();
        if ( IsEasyInstallFragment() ) {
            alertTitle = "Easy Install Error";
        } else {
            alertTitle = "Module Updating Error";
        }

        // The message text comes from the resource table, with errTitle as the table and errIndex
        // as the entry.
        alertMsg = lanroRo.__Global.GetResourceString((short) errTitle, (short) errIndex);

        ShowAlert(zenroVio.__Global.CONCAT(new String[] {
                        alertTitle,
                        System.lineSeparator(),
                        alertMsg }));

        // Cancelling after the alert resets the counters and unlocks the UI, so the user can
        // retry.
        CancelCheckForUpdates();
    }

    public TProtoEasyInstallUpdatesFragment() {
    }

    /**
     * Passes the layout id to Fragment so the fragment can inflate that layout as its content.
     */
    public TProtoEasyInstallUpdatesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
