/*
 * Shows the Easy Install list of modules that can be downloaded, filters it for this device, and
 * starts either a network download or a local-file install. onCreateView inflates the list, ties
 * the fragment to the shared global Easy Install document and, when a list already exists,
 * reattaches it and restores the saved search and scroll position. UpdateMainArrayFromDoc rebuilds
 * fMainArray from the document's package list, and UpdateSearchResults narrows it into
 * fSearchContentsArray for display. DownloadSelectedModules reads fModulesToDownload and either
 * writes an install list for local files or passes the selection to the document's download call.
 */
package com.braveria.lsb;

import DalveNix.AlertHandler;
import DalveNix.EmptyRecyclerView;

import AndroidLogger.AndroidLogger_2;

import SolneNix.TEasyInstallDoc;
import SolneNix.TProtoSolneNix;

import Remobjects.Elements.System.VarParameter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import lanroRo.IAlertDialogCallback;
import lanroRo.TDictionary;

import zalviVan.TFile;

import obreDex.TModuleInfo;
import obreDex.TModuleInfoList;

/**
 * Easy Install variant of the shared install/updates fragment; the base class owns the list
 * fields, the download selection and the async update task used here.
 */
public class TEasyInstallFragment extends TProtoEasyInstallUpdatesFragment {
    public EasyInstallAdapter fEasyInstallAdapter;

    public TEasyInstallFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the int straight to the base constructor.
     */
    public TEasyInstallFragment(int i) {
        super(i);
    }

    @Override
    public boolean IsEasyInstallFragment() {
        return true;
    }

    /**
     * Uses the no-argument constructor and sets no arguments.
     */
    public static TEasyInstallFragment newInstance() {
        TEasyInstallFragment theFragment = new TEasyInstallFragment();

        return theFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AndroidLogger_2.LogBreadcrumb("Opening Easy Install Screen");
        super.onCreateView(inflater, container, savedInstanceState);
        View theView = inflater.inflate(R.layout.easy_install_fragment, container, false);

        // The document is created lazily and kept globally, so it outlives this view; the fragment
        // then registers itself so the document can call back into the current instance.
        if (__Global.gEasyInstallDoc == null) {
            __Global.gEasyInstallDoc = new TEasyInstallDoc();
        }
        __Global.gEasyInstallDoc.fProtoEasyInstallUpdatesFragment = this;

        View recyclerView = theView.findViewById(R.id.easy_install_recycler_view);
        fRecyclerView = (recyclerView instanceof EmptyRecyclerView) ? (EmptyRecyclerView) recyclerView : null;
        View emptyView = theView.findViewById(R.id.easy_install_empty_view);
        fEmptyView = (emptyView instanceof TextView) ? (TextView) emptyView : null;
        // The empty view is attached before any adapter so the list can show it while there are no
        // items.
        fRecyclerView.SetEmptyView(fEmptyView);
        RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(getActivity());
        fRecyclerView.setLayoutManager(layoutMgr);

        // A non-empty main array means the list was already built, for example when the view is
        // recreated, so the adapter, search and scroll state are restored instead of waiting for
        // the document.
        boolean haveArray = (fMainArray != null) && (fMainArray.size() > 0);
        if (haveArray) {
            fEasyInstallAdapter = new EasyInstallAdapter(fMainArray, this);
            fRecyclerView.setAdapter(fEasyInstallAdapter);

            EasyInstallUpdatesActivity activity = (EasyInstallUpdatesActivity) getActivity();
            activity.SetLockedUI(false);
            UpdateSearchResults(activity.fSavedSearch);

            // Scrolling is posted so it runs after the new adapter has been laid out; scrolling
            // before that could have no effect.
            fRecyclerView.post(new Runnable() {
                public void run() {
                    fRecyclerView.scrollToPosition(((EasyInstallUpdatesActivity) getActivity()).fSavedScrollPosition);
                }
            });
        }

        return theView;
    }

    @Override
    public TEasyInstallDoc GetDoc() {
        return __Global.gEasyInstallDoc;
    }

    /**
     * Rebuilds fMainArray in place, reusing the list object when present, from the global
     * document's package list. Each item must pass a version check and the device filter in
     * ignoreOnAndroid before it is added unchecked.
     */
    @Override
    public void UpdateMainArrayFromDoc() {
        int extraSize = 0;
        String code = null;
        String name = null;
        boolean aboveError = false;

        String programBuildVersion = null;
        boolean versionCodeError = false;
        VarParameter<String> versionParam = new VarParameter<>(programBuildVersion);
        VarParameter<Boolean> versionErrorParam = new VarParameter<>(versionCodeError);
        // Fetches the app's build version string; versionCodeError records whether it could be
        // read, and if it is set the per-item version comparison below is skipped.
        lanroRo.__Global.GetBuildVersionCodeString(versionParam, versionErrorParam);
        programBuildVersion = versionParam.Value;
        versionCodeError = versionErrorParam.Value;

        if (fMainArray != null)
            fMainArray.clear();
        if (fMainArray == null)
            fMainArray = new ArrayList<AccordModule>();

        TModuleInfoList packs = null;
        if ((__Global.gEasyInstallDoc != null) &&  (__Global.gEasyInstallDoc.fInfo != null))
            packs = __Global.gEasyInstallDoc.fInfo.CopyPackagesToDisplay((short) 1, false, true);

        // A missing package list counts as zero items, so the loop is skipped and fMainArray stays
        // empty.
        Integer temp = (packs == null) ? null : packs.NumItems();
        int n = (temp != null) ? temp : 0;
        if (n >= 1) {
            // The package list is 1-based, so the loop runs from 1 through n inclusive.
            for (int counter = 1; counter <= n; counter++) {
                Boolean isCancelled = (fAsyncUpdateArrayFromDoc == null) ? null : fAsyncUpdateArrayFromDoc.isCancelled();
                // An item is processed only when the async update task exists and is not
                // cancelled; with no task, or once it is cancelled, every remaining item is
                // skipped.
                if (!(isCancelled != null ? !isCancelled : false)) //if (self.isCancelled)
                    continue;
                TModuleInfo thisModuleInfo = packs.GetItem(counter);
                // An item whose required-version string equals '0' is accepted without any version
                // comparison.
                boolean addItem = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(thisModuleInfo.requiredAccVersion, 255), '0');
                if (!addItem && !versionCodeError) {
                    String compareVersion = zenroVio.__Global.StrXXTypeToString(thisModuleInfo.requiredAccVersion, 255);
                    VarParameter<Boolean> aboveErrorParam = new VarParameter<>(aboveError);
                    // Adds the item only if its required version is not newer than the app's build
                    // and the comparison reported no error.
                    boolean requiredIsNewer = p030Settings.__Global.IsFirstVersionNewer(compareVersion, programBuildVersion, aboveErrorParam);
                    aboveError = aboveErrorParam.Value;

                    addItem = !requiredIsNewer;
                    if (addItem) {
                        addItem = !aboveError;
                    }
                }
                if (addItem) {
                    code = packs.GetItemCode(counter);
                    name = packs.GetItemTitle(counter);

                    // Code and title are read only for items that passed the version step, since
                    // the device filter needs both.
                    addItem = !ignoreOnAndroid(code, name);
                }
                if (addItem) {
                    VarParameter<Integer> sizeParam = new VarParameter<>(extraSize);
                    // Adds this item's file sizes to extraSize through the out-parameter, so the
                    // total grows across the loop.
                    __Global.gEasyInstallDoc.fInfo.SumFileSizes(thisModuleInfo, sizeParam);
                    extraSize = sizeParam.Value;

                    // New entries always start unchecked, so a rebuild clears any earlier
                    // selection shown in the list.
                    AccordModule aModule = new AccordModule(name, code, thisModuleInfo.size, "", "");
                    aModule.SetChecked(false);
                    fMainArray.add(aModule);
                }
            }
        }


        AndroidLogger_2.LogBreadcrumb("Updated EI list from doc");
    }

    /**
     * Returns true for items to hide on this platform. A title containing "NOT FOR MOBILE" or "NOT
     * FOR IOS", in any case, hides the item at once. Otherwise the upper-cased code is matched
     * exactly against the fixed code list, so "timeline" is hidden but "TIMELINE 2" is not.
     */
    static boolean ignoreOnAndroid(String code, String name) {
        String ignoreCodes[] = {"EPISTLES", "GOSPELS", "HARMONY", "OLD TESTAMENT", "OT IN NT", "Q (SAYINGS)", "SYNOPTICS", "TANAKH", "GNT-T.DIAGRAM",
            "TIMELINE", "ATLAS FILES", "ALTITUDE DATA", "BEIGE", "BROWNS", "COLORS", "GREEN", "GRAYS", "INFRARED", "LIGHT COLORS", "LIGHT BROWNS", "NIGHT VISION",
            "SATELLITE", "VIVID COLORS", "WHITE"};
        boolean skipIt = name.toUpperCase().contains("NOT FOR MOBILE") || name.toUpperCase().contains("NOT FOR IOS");
        if (skipIt == false) {
            for (int i = 0, _end_ = ignoreCodes.length - 1; i <= _end_; i++) {
                if (Remobjects.Elements.System.__Global.op_Equality(ignoreCodes[i], code.toUpperCase()))
                    return true;
            }
        }
        return skipIt;
    }

    /**
     * When a local marker file is present, writes the selection to install_list.txt and waits for
     * the user to confirm that the files are in place. Otherwise it logs the request and asks the
     * document to download the selection over the network.
     */
    @Override
    public void DownloadSelectedModules() {
        String ioPW = null;
        String userName = null;
        TModuleInfo aFoundItem = null;

        short anErr = 0;
        if (fModulesToDownload != null) {
            //check for local files
            TFile sourceFile = null;
            VarParameter<Short> errParam = new VarParameter<>(anErr);
            VarParameter<TFile> fileParam = new VarParameter<>(sourceFile);
            // The marker file "EasyInstallLocal.iAccord" in the user files folder selects offline
            // mode; the file must both be creatable as a handle and exist on disk.
            boolean hasLocalFiles = zalviVan.__Global.CreateFileInFolderOK("EasyInstallLocal.iAccord", p030Settings.__Global.gUserFilesParentFolder, errParam, fileParam);
            anErr = errParam.Value;
            sourceFile = fileParam.Value;
            if (hasLocalFiles)
                hasLocalFiles = zalviVan.__Global.FileExistsInFileSystem(sourceFile);
            if (hasLocalFiles) {
                AndroidLogger_2.LogBreadcrumb("Performing offline install");

                if (__Global.gEasyInstallDoc != null) {
                    if (__Global.gEasyInstallDoc.fInfo != null)
                        __Global.gEasyInstallDoc.fInfo.SetExternalDriveInstall(zalviVan.__Global.FileExistsInFileSystem(sourceFile));
                }
                // The file handle is released right after the external-drive flag is set from it,
                // because only its existence matters.
                VarParameter<TFile> disposeParam = new VarParameter<>(sourceFile);
                zalviVan.__Global.DoDisposeTFile(disposeParam);
                sourceFile = disposeParam.Value;

                File installListFile;
                String installListString, installItem;
                installListString = "";

                TModuleInfoList packs = null;
                if ((__Global.gEasyInstallDoc != null) && (__Global.gEasyInstallDoc.fInfo != null))
                    packs = __Global.gEasyInstallDoc.fInfo.CopyPackagesToDisplay((short) 1, false, true);

                String newLine = Character.toString('\n');
                // The selection list is 1-based; with no selected names nothing is written except
                // an empty install list.
                int n = fModulesToDownload.NumStrings();
                for (int counter = 1; counter <= n; counter++) {
                    // The keychain user name is looked up once, on the first pass, so that when it
                    // is found it becomes the first line of the install list.
                    if (counter == 1) { //getting the username from the keychain
                        VarParameter<String> userParam = new VarParameter<>(userName);
                        VarParameter<String> pwParam = new VarParameter<>(ioPW);
                        boolean userNameNotNull = lanroRo.__Global.OTGetKeychainPasswordOK("Accordance Easy Install", userParam, pwParam);
                        userName = userParam.Value;
                        ioPW = pwParam.Value;

                        if (userNameNotNull)
                            installListString = String.format("%s%s%s", installListString, userName, newLine);
                    }
                    String aTitle = fModulesToDownload.StringAtIndex(counter);
                    VarParameter<TModuleInfo> foundParam = new VarParameter<>(aFoundItem);
                    // Each selected title is resolved to package info; names that cannot be
                    // resolved are left out of the list.
                    boolean found = recursivelyGetItemFromText(aTitle, packs, foundParam);
                    aFoundItem = foundParam.Value;
                    if (found) {
                        // Each found module adds one line made of its filename plus ".zip", so two
                        // matches give the user line, then "A.zip" and "B.zip", each ending in a
                        // newline.
                        installItem = String.format("%s.zip", aFoundItem.GetFilename());
                        installListString = String.format("%s%s%s", installListString, installItem, newLine);
                    }
                }
                packs.Free();

                String documentsDirectory = p030Settings.__Global.gUserFilesParentFolder.fFileURI.getPath();
                installListFile = new File(documentsDirectory, "install_list.txt");
                zalviVan.__Global.WriteStringToFileOK(installListString, installListFile);

                String theTitle = "Local Easy Install Mode";
                String theMsg = "Tap Ready when the files have been added to the device locally.";
                // The install list is written before the alert, and its callback runs
                // LocalFilesReady whichever button is reported.
                AlertHandler.ShowAndroidAlert(getActivity(), theTitle, theMsg, "Ready", null, 3, new IAlertDialogCallback() {
                    @Override
                    public final void alertDialogCallback(int whichButton, int whichItem) {
                        LocalFilesReady();
                    }
                });
            } else {
                logBreadcrumbForDownload();
                if (__Global.gEasyInstallDoc != null) {
                    if (__Global.gEasyInstallDoc.fInfo != null)
                        __Global.gEasyInstallDoc.fInfo.fUseExternalDrive = false;
                }
                if (__Global.gEasyInstallDoc != null) {
                    if (__Global.gEasyInstallDoc.fInfo != null)
                        __Global.gEasyInstallDoc.fInfo.DownloadTheseItems(fModulesToDownload);
                }
            }
        }
    }

    /**
     * Depth-first search of a 1-based package list for an item whose title or code equals aItem.
     * Only items with installStatus 0 can match, but the bundled items of any item are searched.
     * The first match is stored in aFoundItem, and the search returns true.
     */
    boolean recursivelyGetItemFromText(String aItem, TModuleInfoList aArray, VarParameter<TModuleInfo> aFoundItem) {
        TModuleInfo aInfo;
        boolean stop;

        int arrayKount = aArray.NumItems();
        for (int i = 1; i <= arrayKount; i++) {
            aInfo = aArray.GetItem(i);
            stop = aInfo.installStatus == 0;
            if (stop) {
                stop = lanroRo.__Global.StringsAreEqualU(aItem, aInfo.title, false, false);
                if (!stop) {
                    stop = lanroRo.__Global.StringsAreEqualU(aItem, aInfo.code, false, false);
                }
            }
            if (stop)
            {
                aFoundItem.Value = aInfo;
                return stop;
            }
            // Recursion stops at the first match found in a bundle; otherwise the scan moves on to
            // the next sibling.
            if (aInfo.bundledItems != null) {
                stop = recursivelyGetItemFromText(aItem, aInfo.bundledItems, aFoundItem);
                if (stop)
                    return stop;
            }
        }
        return false;
    }

    /**
     * Logs the request count and then all requested names in one breadcrumb.
     */
    void logBreadcrumbForDownload() {
        AndroidLogger_2.LogBreadcrumb("Requesting EI modules download");
        if (fModulesToDownload != null) {
            AndroidLogger_2.LogBreadcrumb(String.format("%d modules requested for download", fModulesToDownload.NumStrings()));

            StringBuilder logInfoSb = new StringBuilder();
            logInfoSb.append("modules: { ");
            int n = fModulesToDownload.NumStrings();
            for (int i = 1; i <= n; ++i) {
                logInfoSb.append(fModulesToDownload.StringAtIndex(i));
                logInfoSb.append(", ");
            }
            logInfoSb.append('}');
            // Each name is followed by ", ", so for names A and B the text is "modules: { A, B,
            // }", and the replace turns it into "modules: { A, B }".
            AndroidLogger_2.LogBreadcrumb(logInfoSb.toString().replace(", }", " }"));
        }
    }

    /**
     * Runs from the local-install alert and starts the same document download used for the network
     * path.
     */
    public void LocalFilesReady() {
        if (__Global.gEasyInstallDoc != null) {
            if (__Global.gEasyInstallDoc.fInfo != null)
                __Global.gEasyInstallDoc.fInfo.DownloadTheseItems(fModulesToDownload);
        }
    }

    /**
     * Shows either the full list or the matches for searchString, recreating the adapter each time
     * so the list picks up the chosen array.
     */
    @Override
    public void UpdateSearchResults(String searchString) {
        super.UpdateSearchResults(searchString);
        String curSearch = searchString;

        if (fSearchContentsArray != null)
            fSearchContentsArray.clear();

        // An empty search string means the full list is shown, and the search array is left empty.
        fIsDisplayingSearchResults = curSearch.length() > 0;

        ArrayList<AccordModule> theArray = null;

        if (fIsDisplayingSearchResults) {
            String lowerSearch = curSearch.toLowerCase();
            //search alg
            for (int counter = 0, _end_ = fMainArray.size() - 1, _step_ = 1; (_step_ >= 0) ? counter <= _end_ : counter >= _end_; counter += _step_) {
                AccordModule aModule = fMainArray.get(counter);
                String name = aModule.GetName().toLowerCase();
                String code = aModule.GetCode().toLowerCase();
                if ((name.contains(lowerSearch)) || (code.contains(lowerSearch))) {
                    fSearchContentsArray.add(aModule);
                }
            }
            theArray = fSearchContentsArray;
        } else
            theArray = fMainArray;

        // The old adapter is detached before the new one is set, so the list does not keep showing
        // stale rows from the previous array.
        if (fRecyclerView != null)
            fRecyclerView.setAdapter(null);
        fEasyInstallAdapter = new EasyInstallAdapter(theArray, this);
        if (fRecyclerView != null)
            fRecyclerView.setAdapter(fEasyInstallAdapter);

        EasyInstallUpdatesActivity activity = (EasyInstallUpdatesActivity) getActivity();
        if (activity != null) // Could be null if not available
        {
            // Menu buttons follow the selection state after the list changes.
            activity.UpdateMenuButtons(AreAnyItemsSelected());
        }
    }

    @Override
    public void HandleActionWithInfo(TProtoSolneNix theDoc, short iAction, TDictionary theInfo) {
        // Only actions from this fragment's global document are passed to the base handler;
        // actions from any other document are ignored.
        if (theDoc == GetDoc())
            super.HandleActionWithInfo(theDoc, (short) iAction, theInfo);
    }

}
