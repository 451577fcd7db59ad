/*
 * Runs either a search or a pane sync on an activity; fAccordActivity and fRunType must be set
 * before run is called. For an empty search, it saves the reading position in pane 0 first and
 * restores it afterwards. A non-empty search is added to the search history. The search then runs
 * in the current document, or the target module is opened in pane 0 with the search string preset.
 */
package com.braveria.lsb;

import DalveNix.AlertHandler;

import p205Version.TVersion;

import fenveMex.THelpsMainDoc;

import quadaTec.TMainDoc;

import galveFen.SettingsManager;

public class AccordRunnable implements Runnable {

	public static final int kRunSearch = 0;
	public static final int kRunSync = 1;

	public AccordActivity fAccordActivity;
	public int fRunType;

	@Override
	public final void run() {
		if (fRunType == kRunSearch) {
			int topIndex = 0;
			String refString = null;
			AlertHandler.DismissMessages();
			SettingsManager settingsManager = SettingsManager.GetInstance();
			// A null search string counts as empty, just like "".
			boolean runEmptySearch = Remobjects.Elements.System.__Global.op_Equality(fAccordActivity.fSearchString,
					null) ? true : fAccordActivity.fSearchString.isEmpty();
			if (runEmptySearch) {
				switch (fAccordActivity.fContentType1) {
					// Saves the top verse as a reference string so it can be restored after the
					// search resets the view.
					case 0: { // text content
						topIndex = fAccordActivity.GetPresenterForPane(0).GetTopIndex();
						TMainDoc doc = (TMainDoc) fAccordActivity.GetPresenterForPane(0).GetDoc();
						int absVsNum = doc.fRefList.GetVsNumber(topIndex);
						refString = elleNo.__Global.GetVerseReferenceString(((TVersion) fAccordActivity.GetPresenterForPane(0).GetVersion()),
								absVsNum, (short) 0);
					}
					break;
					case 1: { // helps content
						THelpsMainDoc helpsDoc = (THelpsMainDoc) fAccordActivity.GetPresenterForPane(0).GetDoc();
						topIndex = helpsDoc.fCurrentIndex;
					}
					break;
				}
			}
			if (!runEmptySearch) {
				String docName = null;
				// The document name is recorded only for helps content (type 1). It falls back to
				// the document shown in pane 0 when no target document is named.
				if (fAccordActivity.fContentType1 == 1) {
					if (Remobjects.Elements.System.__Global.op_Equality(fAccordActivity.fSearchInDoc,
							null) ? true : fAccordActivity.fSearchInDoc.isEmpty()) docName = fAccordActivity.GetDocNameInPane(0);
					else docName = fAccordActivity.fSearchInDoc;
				}
				settingsManager.AddSearchToHistory(fAccordActivity.fSearchString, settingsManager.GetSearchSettings(),
						fAccordActivity.GetPresenterForPane(0).GetDoc(), fAccordActivity.GetPresenterForPane(0).GetVersion(),
						docName, fAccordActivity.fContentType1);
			}
			// The search strings are cleared only when no intent is waiting in the backstack.
			if (!settingsManager.HasIntentInBackstack()) {
				fAccordActivity.fToolAltSearchString = null;
				fAccordActivity.GetPresenterForPane(0).SetSearchString("");
			}
			boolean isCurrentDoc = Remobjects.Elements.System.__Global.op_Equality(fAccordActivity.fSearchInDoc,
					null) ? true : fAccordActivity.fSearchInDoc.isEmpty();
			// A named target document still counts as current when it matches the document already
			// shown in pane 0.
			if (!isCurrentDoc) isCurrentDoc = Remobjects.Elements.System.__Global.op_Equality(fAccordActivity.fSearchInDoc,
					fAccordActivity.GetDocNameInPane(0));
			if (isCurrentDoc) {
				// The search runs only after the pane has done its initial display.
				if (fAccordActivity.GetPresenterForPane(0).bHasInitialDisplayBeenRun)
					fAccordActivity.GetPresenterForPane(0).RunSearch(fAccordActivity.fSearchString);
			} else {
				// The string is set before the module opens, so the newly opened document shows
				// this search.
				fAccordActivity.GetPresenterForPane(0).SetSearchString(fAccordActivity.fSearchString);
				fAccordActivity.OpenModuleInPane(fAccordActivity.fSearchInDoc, 0);
			}
			// Restores the position saved earlier, by verse reference for text content or by top
			// index for helps content.
			if (runEmptySearch) {
				switch (fAccordActivity.fContentType1) {
				case 0: { // text content
					fAccordActivity.GetPresenterForPane(0).GoToVerseRef(refString);
				}
				break;
				case 1: { // helps content
					THelpsMainDoc helpsDoc = (THelpsMainDoc) fAccordActivity.GetPresenterForPane(0).GetDoc();
					helpsDoc.GoToVerse(topIndex, true);
				}
				break;
				}
			}
			fAccordActivity.UpdatePaneSectionTitle(0);
		}
		else if (fRunType == kRunSync)
			fAccordActivity.SyncTopIndex(true, true);
	}

}
