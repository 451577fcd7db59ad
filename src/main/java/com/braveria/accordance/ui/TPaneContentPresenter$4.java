/*
 * Runs a search for the presenter's document and resets search state. RunSearch$DoOKButtonForDoc
 * triggers the document's OK action, then RunSearch$CheckRetryFailedWordSearch retries a failed
 * word search as a verse reference search. If that still fails, it tries a reference list from
 * SettingsManager and then the version's own reference parsing. The isOK field carries the outcome
 * between the two methods, and search is read only by RunSearch$ResetSearchSettings.
 */
package com.braveria.accordance.ui;

import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import p100Text.TError;

import evvoVio.TProtoVersion;
import evvoVio.VerseGroup;

import p205Version.TRefList;
import p205Version.TVersion;

import quadaTec.TMainDoc;

import galveFen.SettingsManager;

final class TPaneContentPresenter$4 {
    public TPaneContentPresenter $self;
    public boolean isOK;
    public String search;

    public void RunSearch$DoOKButtonForDoc( ) {
        // Without both a version and a document nothing runs, since the later casts and calls
        // depend on them.
        if( ($self.fVersion == null) || ($self.fDoc == null) ) {
            return;
        }

        $self.fVersion.RefreshFileHandle();

        // Content type 0 is the one treated as a TMainDoc throughout; the re-run flag and verse
        // group are cleared so values from a previous run are not read after this one.
        if( $self.fContentType == 0 ) {
            TMainDoc doc = (TMainDoc) $self.fDoc;
            doc.fErrorMessage.fSearchReRunWasOK = false;
            doc.fVerseGroup = null;
        }

        // isOK is passed by reference so DoOKButton writes its outcome into the field, which the
        // retry step then reads and may overwrite.
        VarParameter isOKVP = new VarParameter(isOK);
        $self.fDoc.DoOKButton( false, false, isOKVP );
        isOK = (Boolean) isOKVP.Value;
        RunSearch$CheckRetryFailedWordSearch();

        if( $self.fContentType == 0 ) {
            boolean syncSearch = false;
            // Only a non-primary pane checks for a locked search; in the primary pane syncSearch
            // stays false, so a failed search always reaches the reference-list fallback.
            if( !$self.IsPrimary() ) {
                syncSearch = $self.fAccordActivity.CheckLockedSearch();
            }

            TProtoVersion pv;

            if( !isOK && !syncSearch ) {
                SettingsManager settingsManager = SettingsManager.GetInstance();
                // When a reference list is obtained, scrolling restarts at index 1; otherwise, if
                // that list is empty, the version is asked to build a verse group.
                if( settingsManager.GetRefList( (TMainDoc) $self.fDoc )) {
                    $self.fScrollIndex = 1;
                } else if( settingsManager.fTheRefs.NumLongInts() == 0 ) {
                    // there was no list of reference numbers given, check if actually a ref search

                    boolean isError = false;
                    short result_VGroup = 0;
                    String result_OS = "";
                    AcArrayList<VerseGroup> myVGList = new AcArrayList<VerseGroup>();

                    TError theError = new TError(null,0,false);

                    theError.InitErrorMessage( null, true);
                    pv = $self.fVersion;
                    VarParameter resultOS = new VarParameter(result_OS);
                    VarParameter resultVG = new VarParameter(result_VGroup);
                    VarParameter isErrorVP = new VarParameter(isError);
                    // Results come back through by-reference wrappers; resultOS is never read back
                    // here, only the verse group number and the error flag.
                    pv.RefToVerseGroup(
                            resultOS,
                            myVGList,
                            resultVG,
                            theError,
                            false,
                            false,
                            isErrorVP
                    );
                    result_VGroup = (Short) resultVG.Value;
                    isError = (Boolean) isErrorVP.Value;

                    TRefList refList;
                    refList = ((TMainDoc) ($self.fDoc)).fRefList;

                    // load the verse group into the doc's reference list
                    pv = $self.fVersion;
                    // The verse group is loaded into the doc's reference list even when isError is
                    // set; only the scroll index reset depends on success.
                    p205Version.__Global.LoadVerseGroup( refList, (pv instanceof TVersion) ? (TVersion) pv : null, (short)
                            result_VGroup, myVGList );
                    if( !isError ) {
                        $self.fScrollIndex = 1;
                    }
                }
            }
        }

        // Both global flags are cleared after every run that gets past the null check, failed or
        // not.
        aldaLia.__Global.gDontConvertFromMacRoman = false;
        aldaLia.__Global.gIsDoingKeyNumLexemeSearch = false;
    }

    public void RunSearch$CheckRetryFailedWordSearch( ) {

        TMainDoc doc;
        boolean holdShowError;
        short holdErrorListID;
        short holdErrorNum;
        short holdErrorExplanationNum;
        String holdParam1;
        String holdParam2;
        boolean titleCmd;

        // The content-type test short-circuits so the TMainDoc cast never runs for other content
        // types; titleCmd is then reused as the failed-search flag.
        titleCmd = ($self.fContentType == 0) && !((TMainDoc) $self.fDoc).fIsReferenceSearch;
        // only do a failed word search check if not a ref search
        if( titleCmd ) {
            titleCmd = !isOK;
            if( titleCmd ) {
                // check for a valid ref search in case the word search failed
                doc = (TMainDoc) $self.fDoc;

                // All six error fields are saved, errors are hidden during the trial reference
                // search, and then every field is restored, so the word search's error survives
                // whether or not the retry succeeds.
                holdShowError = doc.fErrorMessage.fShowError;
                holdErrorListID = doc.fErrorMessage.fErrorListID;
                holdErrorNum = doc.fErrorMessage.fErrorNum;
                holdErrorExplanationNum = doc.fErrorMessage.fErrorExplanationNum;
                holdParam1 = doc.fErrorMessage.fErrorParam1;
                holdParam2 = doc.fErrorMessage.fErrorParam2;
                doc.fErrorMessage.fShowError = false;
                isOK = doc.DoVerseRefSearchOK();
                // A successful retry marks the doc as a reference search and leaves isOK true for
                // the caller.
                if( isOK ) {
                    doc.fIsReferenceSearch = true;
                }
                doc.fErrorMessage.fShowError = holdShowError;
                doc.fErrorMessage.fErrorListID = holdErrorListID;
                doc.fErrorMessage.fErrorNum = holdErrorNum;
                doc.fErrorMessage.fErrorExplanationNum = holdErrorExplanationNum;
                doc.fErrorMessage.fErrorParam1 = holdParam1;
                doc.fErrorMessage.fErrorParam2 = holdParam2;
            }
        }
    }

    public void RunSearch$ResetSearchSettings( ) {
        TMainDoc doc;
        if( $self.fContentType == 0 ) {
            // reset search settings to defaults if there is no search text
            if( search.length() == 0 ) {
                doc = (TMainDoc) $self.fDoc;
                doc.fIsReferenceSearch = true;
                doc.fSearchRangeIndex = 1;
                doc.fAddSearchContextIndex = 1;
                doc.fTheContext = 1;
                doc.fHitList.fHits.Clear();
                doc.RemoveAllHitMarks();
            }
            SettingsManager.GetInstance().fTheRefs.Clear();
        }
    }
    public TPaneContentPresenter$4(){

    }

}
