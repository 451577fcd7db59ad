/*
 * Lists downloadable module updates from a shared update document in a recycler view, with
 * name-or-code search and downloading of chosen modules. UpdateMainArrayFromDoc rebuilds the main
 * list from the document's module table, onCreateView attaches that list if it is already filled,
 * and UpdateSearchResults swaps in either the full list or a filtered copy, building a new adapter
 * each time. The document is global state shared with the hosting activity, which also supplies
 * the saved search text and scroll position restored here.
 */
package com.braveria.lsb;

import DalveNix.EmptyRecyclerView;

import AndroidLogger.AndroidLogger_2;

import SolneNix.TProtoSolneNix;
import SolneNix.TUpdateDoc;

import Remobjects.Elements.System.VarParameter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanroRo.TDictionary;

import obreDex.TModuleInfo;
import obreDex.TUpdateInfo;

public class TModuleUpdatesFragment extends TProtoEasyInstallUpdatesFragment
{
    /**
     * Adapter currently attached to the recycler view; it is replaced, not updated, on every
     * search.
     */
    public ModuleUpdatesAdapter fUpdatesAdapter;

    public static TModuleUpdatesFragment newInstance()
    {
        TModuleUpdatesFragment theFragment = new TModuleUpdatesFragment();
        return theFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AndroidLogger_2.LogBreadcrumb("Opening Module Updates Screen");
        super.onCreateView(inflater, container, savedInstanceState);

        View theView = inflater.inflate(R.layout.easy_install_fragment, container, false);

        // Register this fragment with the shared update document
        if (__Global.gUpdateDoc == null)
            __Global.gUpdateDoc = new TUpdateDoc();
        // Points the document back at this fragment, creating the document first if none exists,
        // so later document activity can reach this screen.
        __Global.gUpdateDoc.fProtoEasyInstallUpdatesFragment = this;

        View theRecyclerView = theView.findViewById(R.id.easy_install_recycler_view);
        // Each cast yields null when the layout's view is not of the expected type.
        fRecyclerView = (theRecyclerView instanceof EmptyRecyclerView) ? (EmptyRecyclerView)theRecyclerView : null;
        View theEmptyView = theView.findViewById(R.id.easy_install_empty_view);
        fEmptyView = (theEmptyView instanceof TextView) ? (TextView)theEmptyView : null;
        fRecyclerView.SetEmptyView(fEmptyView);

        RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(getActivity());;
        fRecyclerView.setLayoutManager(layoutMgr);
        // The adapter is only built here when the main list already holds entries; otherwise the
        // list view stays without an adapter.
        Boolean hasArray = (fMainArray != null) && (fMainArray.size() > 0);
        if (hasArray) {
            fUpdatesAdapter = new ModuleUpdatesAdapter(fMainArray, this);
            fRecyclerView.setAdapter(fUpdatesAdapter);
            EasyInstallUpdatesActivity theActivity = (EasyInstallUpdatesActivity)(getActivity());
            theActivity.SetLockedUI(false);

            // Reapplies the activity's saved search so a recreated view shows the same filtered
            // list.
            UpdateSearchResults(theActivity.fSavedSearch);
            // Posted so the scroll runs after the queued layout of the new adapter, rather than
            // before any items exist.
            fRecyclerView.post( () ->
                    fRecyclerView.scrollToPosition(
                            ((EasyInstallUpdatesActivity)getActivity()).fSavedScrollPosition) );
        }

        return theView;
    }

    @Override
    public TUpdateDoc GetDoc() {
        return __Global.gUpdateDoc;
    }

    @Override
    public void UpdateMainArrayFromDoc() {
        // Convert raw list to our intermediate representation, ArrayList<AccordModule>
        if (fMainArray != null)
        {
            // Reuses the existing list object so references to it stay valid; a new list is
            // created only on first use.
            fMainArray.clear();
        }
        if (fMainArray == null) {
            fMainArray = new ArrayList<AccordModule>();
        }
        if (__Global.gUpdateDoc == null)
            return;
        TUpdateInfo theInfo = __Global.gUpdateDoc.fInfo;
        // A missing module table counts as zero entries, so the loop runs no times.
        Integer numEntries = (theInfo.fModules == null) ? null : theInfo.fModules.NumItems();
        if (numEntries == null) numEntries = 0;

        Integer fileSize = 0;
        // Module table positions are one-based, running from 1 through numEntries inclusive.
        for (Integer iModule = 1; iModule <= numEntries; iModule++) {
            // Only add items while the background update task is running and not cancelled
            Boolean isCancelled = (fAsyncUpdateArrayFromDoc == null) ? null : fAsyncUpdateArrayFromDoc.isCancelled();
            // Items are added only while a background task exists and is not cancelled; with no
            // task, every entry is skipped and the list stays empty.
            if ((isCancelled == null) || isCancelled) continue;
            if (! (theInfo.fModules.GetItemDownloadable(iModule))) continue;
            TModuleInfo theItem = theInfo.fModules.GetItem(iModule);

            String theCode = theInfo.fModules.GetItemCode(iModule);
            String theName = theInfo.fModules.GetItemTitle(iModule);
            String theUpdateVersStr = theInfo.fModules.GetItemVersion(iModule);
            String theInstalledVersStr = theInfo.fModules.GetItemCurrentVersion(iModule);
            // SumFileSizes writes the running total back through the VarParameter, and that total
            // is copied into fileSize after each call.
            VarParameter<Integer> fileSizeParam = new VarParameter<Integer>(fileSize);
            theInfo.SumFileSizes(theItem, fileSizeParam);
            fileSize = fileSizeParam.Value;
            AccordModule theMod = new AccordModule(theName, theCode, theItem.size, theUpdateVersStr, theInstalledVersStr);
            // Every rebuilt entry starts unselected.
            theMod.SetChecked(false);
            fMainArray.add(theMod);
        }

    }

    @Override
    public void DownloadSelectedModules() {
        // Does nothing when there is no selection list, no document, or no document info.
        if ((fModulesToDownload == null) || (__Global.gUpdateDoc == null))
            return;
        TUpdateInfo theUpdateInfo = __Global.gUpdateDoc.fInfo;
        if (theUpdateInfo == null) return;
        theUpdateInfo.DownloadTheseItems(fModulesToDownload);
    }

    @Override
    public void UpdateSearchResults(String searchText) {
        super.UpdateSearchResults(searchText);

        // Clear previous search results
        if (fSearchContentsArray != null)
            fSearchContentsArray.clear();

        // An empty string turns search off and shows the full main list.
        fIsDisplayingSearchResults = searchText.length() > 0;
        ArrayList<AccordModule> theArray;
        if (fIsDisplayingSearchResults) {
            String searchTerm_lowercase = searchText.toLowerCase();;
            for (Integer iMainResult = 0; iMainResult <= (fMainArray.size() - 1); iMainResult++) {
                AccordModule theResult = fMainArray.get(iMainResult);
                String theName_lowercase = theResult.GetName().toLowerCase();
                String theCode_lowercase = theResult.GetCode().toLowerCase();
                // Matches are case-insensitive substrings of either the name or the code; for
                // example, "gen" matches a module named "Genesis".
                if (theName_lowercase.contains(searchTerm_lowercase) ? true : theCode_lowercase.contains(searchTerm_lowercase))
                    fSearchContentsArray.add(theResult);
            }
            theArray = fSearchContentsArray;
        }
        else {
            theArray = fMainArray;
        }

        if (fRecyclerView != null) {
            // The old adapter is detached before the new one is built; a new adapter is created
            // even when there is no recycler view.
            fRecyclerView.setAdapter(null);
        }
        fUpdatesAdapter = new ModuleUpdatesAdapter(theArray, this);
        if (fRecyclerView !=null) {
            fRecyclerView.setAdapter(fUpdatesAdapter);
        }

        // getActivity may return null while the fragment is detached, in which case the menu
        // refresh is skipped.
        EasyInstallUpdatesActivity theActivity = (EasyInstallUpdatesActivity)(getActivity());
        if (theActivity != null)
            theActivity.UpdateMenuButtons(this.AreAnyItemsSelected());
    }

    @Override
    public void HandleActionWithInfo(TProtoSolneNix theDoc, short iAction, TDictionary theInfo)
    {
        // Actions from any other document are ignored; every action code for this document,
        // including 9 and 10, is passed to the base class.
        if (theDoc == GetDoc())
        {
            switch (iAction)
            {
                case 9:
                    super.HandleActionWithInfo(theDoc, iAction, theInfo);
                    break;
                case 10:
                    super.HandleActionWithInfo(theDoc, iAction, theInfo);
                    break;
                default:
                    super.HandleActionWithInfo(theDoc, iAction, theInfo);
                    break;
            }

        }
    }

    public TModuleUpdatesFragment() {}

    public TModuleUpdatesFragment(int i) {
        super(i);
    }

}
