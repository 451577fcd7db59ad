/*
 * Holds the state for answering an instant-details request and runs one of four responses on it:
 * opening a search window, running an amplify, jumping to a scripture reference from a tool, or
 * following a hyperlink inside a tool. The caller fills the public fields (document, name,
 * detailsType, action) before calling a method. The key flags start false in the constructor, and
 * the methods only ever set them to true. Out-parameters go through VarParameter wrappers whose
 * values are copied back into newDocOK, doAbort and numDocs after each call. The two tool methods
 * read their inputs from the shared hypertext dictionary cache in the settings manager.
 */
package com.braveria.lsb;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import com.braveria.accordance.ui.TPaneContentPresenter;

import p205Version.TVersion;

import elleNo.TProtoPaneDoc;

import fenveMex.THelpsMainDoc;

import galveFen.SettingsManager;

final class AccordActivity$70
{

    /**
     * Chooses the kind of window from detailsType: 0, 2 and 3 open a Bible hyper window, 4 through
     * 7 open a helps window, and 1 or any other value does nothing. For type 3 the action picks
     * the modifier flags; for example, action 2 sets both shift and option, and action 3 sets tag
     * search.
     */
    public void RunInstantDetailsResponse$SearchFromInstantDetails()
    {
        VarParameter<Boolean> newDocOKParam;
        VarParameter<Boolean> doAbortParam;
        switch (detailsType)
        {
            // Type 0 passes every modifier as false, so key fields set earlier have no effect on
            // it.
            case 0: // '\0'
                newDocOKParam = new VarParameter<>(newDocOK);
                doAbortParam = new VarParameter<>(doAbort);
                SearchUtils.__Global.DoNewBibleHyperWindow(
                        theDoc, docName, false,
                        newDocOKParam, doAbortParam,
                        false, false, false,
                        false);
                newDocOK = newDocOKParam.Value;
                doAbort = doAbortParam.Value;
                break;

            case 1:
                break;

            case 2:
                // Only action 1 changes anything here: it passes option to the window, while shift
                // and tag search go as false.
                if (action == 1)
                {
                    isOptionKey = true;
                }
                newDocOKParam = new VarParameter<>(newDocOK);
                doAbortParam = new VarParameter<>(doAbort);
                SearchUtils.__Global.DoNewBibleHyperWindow(
                        theDoc, docName, false,
                        newDocOKParam, doAbortParam,
                        isOptionKey, false, false,
                        false);
                newDocOK = newDocOKParam.Value;
                doAbort = doAbortParam.Value;
                break;

            case 3:
                switch (action)
                {
                case 0: // '\0'
                    break;

                case 1:
                    isOptionKey = true;
                    break;

                case 2:
                    isShiftKey = true;
                    isOptionKey = true;
                    break;

                case 3:
                    isTagSearch = true;
                    break;
                }
                // Values are wrapped just before the call so the callee's results can be read back
                // afterwards; without the copy-back the fields would keep their old values.
                newDocOKParam = new VarParameter<>(newDocOK);
                doAbortParam = new VarParameter<>(doAbort);
                SearchUtils.__Global.DoNewBibleHyperWindow(
                        theDoc, docName, false,
                        newDocOKParam, doAbortParam,
                        isOptionKey, isShiftKey, isTagSearch,
                        false);
                newDocOK = newDocOKParam.Value;
                doAbort = doAbortParam.Value;
                break;

            case 4:
            case 5:
            case 6:
            case 7:
                newDocOKParam = new VarParameter<>(newDocOK);
                doAbortParam = new VarParameter<>(doAbort);
                // numDocs is read back as well, since only the helps window reports a document
                // count.
                VarParameter<Short> numDocsParam = new VarParameter<>(numDocs);
                SearchUtils.__Global.DoNewHelpsWindow(
                        theDoc, docName, (short)0, false, false,
                        newDocOKParam, doAbortParam, numDocsParam,
                        false, false, false);
                newDocOK = newDocOKParam.Value;
                doAbort = doAbortParam.Value;
                numDocs = numDocsParam.Value;
                break;

            default:
                break;
        }
    }

    /**
     * Sets modifier flags from detailsType and action, then always calls DoAmplify. Types with no
     * case, and unlisted actions, leave the flags with whatever values they already have. For type
     * 2 action 2 it also sets two global flags that this method never clears.
     */
    public void RunInstantDetailsResponse$AmplifyFromInstantDetails()
    {
        switch (detailsType)
        {
        case 0: // '\0'
        case 1: // '\001'
        case 4: // '\004'
        default:
            break;

        // Type 2: action 0 means shift, action 1 forces lexeme use for key numbers, and action 2
        // adds option and the two globals.
        case 2: // '\002'
            switch (action)
            {
            case 0: // '\0'
                isShiftKey = true;
                break;

            case 1:
                forceKeyNumberUseLexeme = true;
                break;

            case 2:
                isOptionKey = true;
                forceKeyNumberUseLexeme = true;
                aldaLia.__Global.gDontConvertFromMacRoman = true;
                aldaLia.__Global.gIsDoingKeyNumLexemeSearch = true;
                break;
            }
            break;

        case 3: // '\003'
            switch (action)
            {
            case 0: // '\0'
                break;

            case 1:
                isOptionKey = true;
                break;

            case 2:
                isShiftKey = true;
                isOptionKey = true;
                break;
            }
            break;
        }
        VarParameter<Boolean> newDocOKParam = new VarParameter<>(newDocOK);
        VarParameter<Boolean> doAbortParam = new VarParameter<>(doAbort);
        SearchUtils.__Global.DoAmplify(theDoc, docName, false, newDocOKParam, doAbortParam,
                forceKeyNumberUseLexeme, isOptionKey, isShiftKey, false);
        newDocOK = newDocOKParam.Value;
        doAbort = doAbortParam.Value;
    }

    /**
     * Does nothing unless the hypertext cache exists. Otherwise it reads a version abbreviation,
     * an absolute verse number and a range from the cache, each read only if the previous one
     * succeeded. A content type of 0 selects module kind 1, and any other value selects kind 2. If
     * the user cancels the selection, no intent is started. The cache is cleared and dropped at
     * the end whatever happened, so a second call returns at once.
     */
    public void RunInstantDetailsResponse$GetToolScriptureDetails()
    {
        SettingsManager theSettingsManager = SettingsManager.GetInstance();
        if (theSettingsManager.fHypertextDictCache != null)
        {
            String strHyperVerseAbbrev = null;
            int hyperAbsVsNum = 0;
            int hyperNumRange = 0;
            int hyperContentType = 0;
            boolean userCanceled = false;
            TVersion hyperVersion = null;
            VarParameter<String> abbrevParam = new VarParameter<>(strHyperVerseAbbrev);
            isOK = lanroRo.__Global.GetDictionaryStringOK(theSettingsManager.fHypertextDictCache, "instantDetails.HyperVerseAbbrev Str", abbrevParam);
            strHyperVerseAbbrev = abbrevParam.Value;
            if (isOK)
            {
                VarParameter<Integer> absVsNumParam = new VarParameter<>(hyperAbsVsNum);
                isOK = lanroRo.__Global.GetDictionaryNumberOK(theSettingsManager.fHypertextDictCache, "instantDetails.HyperAbsVsNum LONGINT", absVsNumParam);
                hyperAbsVsNum = absVsNumParam.Value;
            }
            if (isOK)
            {
                VarParameter<Integer> numRangeParam = new VarParameter<>(hyperNumRange);
                isOK = lanroRo.__Global.GetDictionaryNumberOK(theSettingsManager.fHypertextDictCache, "instantDetails.HyperNumRange LONGINT", numRangeParam);
                hyperNumRange = numRangeParam.Value;
            }
            if (isOK)
            {
                VarParameter<Integer> contentTypeParam = new VarParameter<>(hyperContentType);
                galveFen.__Global.GetModuleContentType(strHyperVerseAbbrev, contentTypeParam);
                short moduleType;
                if (contentTypeParam.Value == 0)
                {
                    moduleType = 1;
                } else
                {
                    moduleType = 2;
                }
                VarParameter<Boolean> canceledParam = new VarParameter<>(userCanceled);
                // A selected module that is not a TVersion leaves hyperVersion null, and that null
                // is still passed on to build the reference.
                TObject theVerseOrToolDoc = caldeLin.__Global.SelectModule(moduleType, strHyperVerseAbbrev, false, canceledParam, false);
                userCanceled = canceledParam.Value;
                if (theVerseOrToolDoc instanceof TVersion)
                {
                    hyperVersion = (TVersion)theVerseOrToolDoc;
                } else
                {
                    hyperVersion = null;
                }
                isOK = !userCanceled;
            }
            if (isOK)
            {
                // The range is narrowed to short, so a stored value of 70000 would arrive as 4464.
                String strTheVerseText = elleNo.__Global.GetVerseReferenceString(hyperVersion, hyperAbsVsNum, (short)hyperNumRange);
                String sSend = SearchUtils.__Global.BuildIntentStart(strHyperVerseAbbrev, strTheVerseText, " ", Integer.toString(99), "-1");
                __Global.RunIntentStart(theDoc, sSend);
            }
            theSettingsManager.fHypertextDictCache.Clear();
            theSettingsManager.fHypertextDictCache = null;
        }
    }

    /**
     * Reads group, range and index from the hypertext cache in that order and stops at the first
     * failed read. It returns without effect if the cache is missing, a read fails or the document
     * is not a helps document. Unlike the scripture method, it leaves the cache in place.
     */
    public void RunInstantDetailsResponse$GetToolHyperlinkDetails()
    {
        int hyperInternalTheGroup;
        int hyperInternalNumRange;
        int hyperInternalTheIndex;
        SettingsManager theSettingsManager;
        THelpsMainDoc theSectionDoc;
        hyperInternalTheGroup = 0;
        hyperInternalNumRange = 0;
        hyperInternalTheIndex = 0;
        theSettingsManager = SettingsManager.GetInstance();
        if (theSettingsManager.fHypertextDictCache == null)
        {
            return;
        }
        VarParameter<Integer> theGroupParam = new VarParameter<>(hyperInternalTheGroup);
        isOK = lanroRo.__Global.GetDictionaryNumberOK(theSettingsManager.fHypertextDictCache, "instantDetails.HyperInternalTheGroup LONGINT", theGroupParam);
        hyperInternalTheGroup = theGroupParam.Value;
        if (isOK)
        {
            VarParameter<Integer> numRangeParam = new VarParameter<>(hyperInternalNumRange);
            isOK = lanroRo.__Global.GetDictionaryNumberOK(theSettingsManager.fHypertextDictCache, "instantDetails.HyperInternalNumRange LONGINT", numRangeParam);
            hyperInternalNumRange = numRangeParam.Value;
        }
        if (isOK)
        {
            VarParameter<Integer> theIndexParam = new VarParameter<>(hyperInternalTheIndex);
            isOK = lanroRo.__Global.GetDictionaryNumberOK(theSettingsManager.fHypertextDictCache, "instantDetails.HyperInternalTheIndex LONGINT", theIndexParam);
            hyperInternalTheIndex = theIndexParam.Value;
        }
        if (!isOK)
        {
            return;
        }
        if (theDoc instanceof THelpsMainDoc)
        {
            theSectionDoc = (THelpsMainDoc)theDoc;
        } else
        {
            return;
        }
        // The saved index is set first, so the action receives the same value as both the new
        // index and the saved index.
        theSectionDoc.fSaveHyperIndex = hyperInternalTheIndex;
        fenleLin.__Global.DoToolHypertextAction((short)hyperInternalTheGroup, (short)theSectionDoc.fTheDisplayMode, (short)hyperInternalNumRange, hyperInternalTheIndex, theSectionDoc.fSaveHyperIndex, theSectionDoc.fCurrentIndex, theSectionDoc.fThePane, theSectionDoc, theSectionDoc.fTheHelpsVersion);
    }

    /**
     * Document the response acts on; it must be set before any method runs.
     */
    public TProtoPaneDoc theDoc;
    public boolean isShiftKey;
    public boolean isOptionKey;
    public boolean isTagSearch;
    public boolean forceKeyNumberUseLexeme;
    public String docName;
    public boolean newDocOK;
    public boolean doAbort;
    public short numDocs;
    /**
     * Selects the variant within a detailsType; its meaning depends on the type.
     */
    public int action;
    public int detailsType;
    /**
     * Shared success flag, overwritten by each dictionary read and left holding the last outcome.
     */
    public boolean isOK;
    public TPaneContentPresenter panePresenter;

    /**
     * Starts all modifier and result flags at false; numDocs, action and detailsType keep Java's
     * default of zero.
     */
    public AccordActivity$70()
    {
        isShiftKey = false;
        isOptionKey = false;
        isTagSearch = false;
        forceKeyNumberUseLexeme = false;
        newDocOK = false;
        doAbort = false;
    }
}
