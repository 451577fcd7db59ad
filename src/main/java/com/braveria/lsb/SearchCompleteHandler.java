package com.braveria.lsb;

import DalveNix.AlertHandler;

import com.braveria.accordance.ui.TPaneContentPresenter;

import p100Text.TError;

import drateVex.TEntryDoc;

import fenleLin.TGoToDoc;

import quadaTec.TMainDoc;

import galveFen.SettingsManager;
import galveFen.SettingsSearchOptions;

/**
 * Post-search handling logic for AccordActivity.
 */
final class SearchCompleteHandler {

    public TPaneContentPresenter searchPresenter;
    public AccordActivity activity;
    public int fromPane;

    /**
     * For content type 0 only, a switch between reference and word search is saved, and the search
     * bars are rebuilt.
     */
    public void checkSearchTypeChange() {
        // Check to see if we now have a different type of search then the last search was.  If so, update the settings.
        if (searchPresenter.GetContentType() == 0) {
            // Grab the search settings.
            SettingsSearchOptions sSettings = SettingsManager.GetInstance().GetSearchSettings();
            TEntryDoc sDoc = searchPresenter.GetDoc();
            TMainDoc sTextDoc = sDoc instanceof TMainDoc ? (TMainDoc) sDoc : null;

            // Check the search type.
            if (sSettings.fIsReferenceSearch != sTextDoc.fIsReferenceSearch) {
                // Update the settings.
                sSettings.fIsReferenceSearch = sTextDoc.fIsReferenceSearch;
                SettingsManager.GetInstance().SaveSearchSettings();
                activity.SetupSearchBars();
            }
        }
    }

    /**
     * Shows the doc's error only if no modal dialog is already up. State is then adjusted by
     * content type.
     */
    public void handleFailedSearch() {
        TEntryDoc sDoc = searchPresenter.GetDoc();
        TError sError = ((sDoc instanceof TGoToDoc ? (TGoToDoc) sDoc : null)).fErrorMessage;

        if (!AlertHandler.IsShowingModalDialog()) {
            searchPresenter.ShowAlert((short) sError.fErrorListID, (short) sError.fErrorNum,
                (short) sError.fErrorExplanationNum, sError.fErrorParam1);
        }
        
        switch (searchPresenter.GetContentType()) {
            case 0: {
                // After a failed search, a type 0 text doc is set to reference search.
                TEntryDoc sMainDoc = searchPresenter.GetDoc();
                (sMainDoc instanceof TMainDoc ? (TMainDoc) sMainDoc : null).fIsReferenceSearch = true;
                break;
            }

            case 1: {
                // Error 24 on type 1 closes this activity only if it is not the task root, so the
                // task keeps an activity.
                if (sError.fErrorNum == 24) {
                    if (!activity.isTaskRoot()) {
                        activity.finish();
                    }
                }
                break;
            }
        }
    }

    public void syncAfterSearch() {
        // Only in column mode, and only when the search came from a later pane.
        if (activity.fNumPanes > 1 && fromPane > 0) {
            // Locked panes also copy the search. The top index is synced either way.
            if (activity.fArePanesLocked) {
                activity.SyncSearch();
            }

            activity.SyncTopIndex(true, true);
        }
    }
}
