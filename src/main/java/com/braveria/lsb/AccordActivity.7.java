package com.braveria.lsb;

import DalveNix.ActiveHighlightButton;
import DalveNix.DualButton;
import DalveNix.HighlightChooserCallback;
import DalveNix.SearchBox;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;

import lanroRo.__Extensions;
import p205Version.TVersion;

import jalviVik.HelpWdListInfo;
import jalviVik.THelpsVersion;

import galveFen.SettingsManager;

/**
 * Activity holding the search bar, its option dialogs and the post-search view updates.
 */
public class AccordActivity extends BaseActivity implements View.OnSystemUiVisibilityChangeListener,
		ActivityCompat.OnRequestPermissionsResultCallback, HighlightChooserCallback {
	public String fSearchInDoc;
	public int fContentType1;
	/**
	 * 1-based index into the current helps module's word groups.
	 */
	public int fToolSearchWdGroupIndex;
	public boolean fIsReadingMode;
	public String fSearchString;
	public RelativeLayout fSearchBar;
	public SearchBox fSearchBox;
	public TextView fSearchModuleBtn, fSearchTagsBtn, fSearchToolContentBtn, fCancelSearchBtn;
	public ImageView fSearchHistoryBtn, fMenuBtn, fViewSettingsBtn;
	public ActiveHighlightButton fActiveHighlightingBtn;
	public DualButton fSearchWordsVersesToggle;
	public ConstraintLayout fFirstPaneBar;
	public View fSearchOverlay;
	public View fRootView;

	public void SetupSearchBars() {
		TObject moduleObj;
		TVersion version;
		THelpsVersion helpVersion;
		String title;
		Boolean userCancelled = false;
		// An unset or empty search document falls back to the name of the document in pane 0.
		if (fSearchInDoc == null || fSearchInDoc.isEmpty()) {
			title = GetDocNameInPane(0);
		} else {
			title = fSearchInDoc;
		}
		// Any other content type changes no button visibility; only the module button title below
		// is set.
		switch (fContentType1) {
			case 0:
				moduleObj = caldeLin.__Global.SelectModule((short) 1, title, false, new VarParameter<Boolean>(userCancelled), false);
				version = moduleObj instanceof TVersion ? (TVersion) moduleObj : null;
				// Null when the module is not a TVersion; the check below treats null like false,
				// so the tags button is hidden.
				Boolean hasTags = version != null ? version.fHasTags : null;
				if (hasTags != null && hasTags) {
					fSearchTagsBtn.setVisibility(View.VISIBLE);
				} else {
					fSearchTagsBtn.setVisibility(View.GONE);
				}
				fSearchToolContentBtn.setVisibility(View.GONE);
				fSearchWordsVersesToggle.setVisibility(View.VISIBLE);
				// Adjust based on words/verses selection
				if (SettingsManager.GetInstance().GetSearchSettings().fIsReferenceSearch) {
					fSearchWordsVersesToggle.SetSelected(1);
				} else {
					fSearchWordsVersesToggle.SetSelected(0);
				}
				break;
			case 1:
				moduleObj = caldeLin.__Global.SelectModule((short) 2, title, false, new VarParameter<Boolean>(userCancelled), false);
				helpVersion = moduleObj instanceof THelpsVersion ? (THelpsVersion) moduleObj : null;
				fSearchTagsBtn.setVisibility(View.GONE);
				fSearchWordsVersesToggle.setVisibility(View.GONE);
				fSearchToolContentBtn.setVisibility(View.VISIBLE);
				Integer numWdGroupsInHelp = helpVersion != null && helpVersion.fWdGroups != null ? helpVersion.fWdGroups.size() : null;
				boolean truncateGroupSearchIndex;
				if (numWdGroupsInHelp != null) {
					// The index is 1-based, so an index equal to the group count is still valid;
					// only larger ones reset to 1.
					truncateGroupSearchIndex = fToolSearchWdGroupIndex > numWdGroupsInHelp;
				} else {
					truncateGroupSearchIndex = false;
				}
				if (truncateGroupSearchIndex) {
					fToolSearchWdGroupIndex = 1;
				}
				// Zero or negative indexes also reset to 1, so the get below reads position 0 or
				// later.
				if (fToolSearchWdGroupIndex < 1) {
					fToolSearchWdGroupIndex = 1;
				}
				// The word group index is 1-based
				byte[] wdGroupName = null;
				if (helpVersion != null) {
					HelpWdListInfo info = helpVersion.fWdGroups.get(fToolSearchWdGroupIndex - 1);
					if (info != null) {
						wdGroupName = info.wdGroupName;
					}
				}
				// wdGroupName stays null when no helps module was resolved or the group entry is
				// null.
				fSearchToolContentBtn.setText(zenroVio.__Global.SetStringFromMacRomanStrXX(wdGroupName, 31));
				break;
		}
		fSearchModuleBtn.setText(title);
	}

	/**
	 * Shows the search bar and hides the toolbar buttons, or the reverse.
	 * @param show true to show the search bar
	 */
	public void ShowHideSearch(boolean show) {
		if (show) {
			fSearchBar.setVisibility(View.VISIBLE);
			fMenuBtn.setVisibility(View.GONE);
			fViewSettingsBtn.setVisibility(View.GONE);
			fActiveHighlightingBtn.setVisibility(View.GONE);
			fCancelSearchBtn.setVisibility(View.VISIBLE);
			fSearchOverlay.setVisibility(View.VISIBLE);
			fFirstPaneBar.setVisibility(View.GONE);
			// The box grows to 6 lines while searching and drops back to 1 when hidden.
			fSearchBox.setMaxLines(6);
			fSearchHistoryBtn.setVisibility(View.VISIBLE);
		} else {
			fSearchHistoryBtn.setVisibility(View.GONE);
			fSearchBox.setMaxLines(1);
			fSearchBar.setVisibility(View.GONE);
			fMenuBtn.setVisibility(View.VISIBLE);
			fViewSettingsBtn.setVisibility(View.VISIBLE);
			fActiveHighlightingBtn.setVisibility(View.VISIBLE);
			fCancelSearchBtn.setVisibility(View.GONE);
			fSearchOverlay.setVisibility(View.GONE);
			fFirstPaneBar.setVisibility(View.VISIBLE);
			// The keyboard is hidden only when leaving search; showing search does not raise it
			// here.
			aldaLia.__Global.HideKeyboard(this, fSearchBox);
		}
	}

	public void ShowSearchModulesDialog() {
		// State shared with the list dialog callback
		AccordActivity$59 dialogLocals = new AccordActivity$59();
		dialogLocals.$self = this;
		dialogLocals.shortTitles = galveFen.__Global.GetTextOrToolNamesArray(fContentType1, -1, -1);
		String[] shortTitles = dialogLocals.shortTitles;
		final String[] humanTitles = galveFen.__Global.GetTextOrToolHumanReadableNamesArray(fContentType1, -1, -1);
		String title = fSearchInDoc;
		if (Remobjects.Elements.System.__Global.op_Equality(title, null) ? true : title.isEmpty()) {
			title = GetDocNameInPane(0);
		}
		int length = shortTitles.length;
		// Stays -1 when the title matches no short title, and the dialog is then shown without a
		// preselection. Positions in humanTitles are taken to match those in shortTitles.
		int selected = -1;
		for (int i = 0; i < length; i++) {
			if (Remobjects.Elements.System.__Global.op_Equality(shortTitles[i], title)) {
				selected = i;
				break;
			}
		}
		DalveNix.__Global.ShowListDialog(this, "Search in:", humanTitles, selected, true,
				new AccordActivity$60(dialogLocals));
	}

	public void ShowSearchToolWdGroupsDialog() {
		// State shared with the list dialog callback
		AccordActivity$61 dialogLocals = new AccordActivity$61();
		dialogLocals.$self = this;
		String title = fSearchInDoc == null || fSearchInDoc.isEmpty() ? GetDocNameInPane(0) : fSearchInDoc;
		TObject moduleObj = caldeLin.__Global.SelectModule((short) 2, title, false, new VarParameter<Boolean>(false), false);
		THelpsVersion helpVersion = moduleObj instanceof THelpsVersion ? (THelpsVersion) moduleObj : null;
		dialogLocals.items = new String[helpVersion.fWdGroups.size()];
		String[] wdGroupTitles = dialogLocals.items;
		for (int i = 0; i < wdGroupTitles.length; i++) {
			byte[] wdListName = helpVersion.fWdGroups.get(i).wdGroupName;
			wdGroupTitles[i] = zenroVio.__Global.SetStringFromMacRomanStrXX(wdListName, 31);
		}
		// Converts the 1-based stored index to the dialog's 0-based preselection.
		DalveNix.__Global.ShowListDialog(this, "Search:", wdGroupTitles, fToolSearchWdGroupIndex - 1, true,
				new AccordActivity$62(dialogLocals));
	}

	public void ShowSearchCommandsDialog() {
		// State shared with the list dialog callback
		AccordActivity$63 dialogLocals = new AccordActivity$63();
		dialogLocals.$self = this;
		boolean isVersion, isHelps, isParallel, isReferenceHelps, isBibleCorpus, isKeyVersion, isSearchAll;
		isVersion = isHelps = isParallel = isReferenceHelps = isKeyVersion = isSearchAll = isBibleCorpus = false;

		// Command numbers are 1-based positions in gOpNames.
		ArrayList<String> commandNames = new ArrayList<String>();
		// Kept in the dialog locals so the callback can turn a chosen row back into a command
		// number.
		dialogLocals.commandValuesList = new ArrayList<Integer>();
		ArrayList<Integer> commandValues = dialogLocals.commandValuesList;

		int numCommands = p001Global.__Global.gOpNames.NumStrings();
		for (int i = 1; i <= numCommands; i++) {
			if (i == 8) {
				// Separator entry; removed again below
				commandNames.add("\u2014 \u2014 \u2014 \u2014 \u2014 \u2014");
			} else {
				commandNames.add(p001Global.__Global.gOpNames.StringAtIndex(i));
			}
			// The separator also gets its value, 8, so both lists keep the same length and
			// positions. After the removals, a position in the dialog maps back to its original
			// command number through this list.
			commandValues.add(i);
		}

		String searchTitle = fSearchInDoc;
		VarParameter<Integer> moduleTypeGetter = new VarParameter<Integer>(0);
		VarParameter<Integer> unusedIndexGetter = new VarParameter<Integer>(0);
		VarParameter<Integer> textIndexGetter = new VarParameter<Integer>(0);
		galveFen.__Global.GetTextOrToolTypeAndOffset(searchTitle, moduleTypeGetter, unusedIndexGetter, textIndexGetter);
		int textIndex = textIndexGetter.Value;
		ArrayList<Integer> commandsToRemove = new ArrayList<Integer>();

		if (fContentType1 == 0) {
			isVersion = true;
			// An out-of-range textIndex leaves isKeyVersion and isBibleCorpus false, so commands
			// 17 and 18 are then removed.
			if (textIndex < p030Settings.__Global.gVersionInfo.size()) {
				isKeyVersion = (p030Settings.__Global.gVersionInfo.get(textIndex).fVFlags & 0x400) != 0;
				isBibleCorpus = p030Settings.__Global.gVersionInfo.get(textIndex).fVCorpus == 0;
			}
		} else { // isHelps
			isHelps = true;
			if (textIndex < p030Settings.__Global.gHelpsInfo.size()) {
				isReferenceHelps = p030Settings.__Global.gHelpsInfo.get(textIndex).fVLang == 3;
			}
		}

		if (isVersion || isHelps) {
			// The list is still empty here, so no contains check is needed. Every later add checks
			// first, because a duplicate number would shift the index correction and remove the
			// wrong entry.
			commandsToRemove.add(13);
			commandsToRemove.add(18);
			commandsToRemove.add(20);
			commandsToRemove.add(21);
			commandsToRemove.add(22);
			commandsToRemove.add(16);
		}
		if (!(isVersion || isHelps || isParallel || isSearchAll)) {
			if (!commandsToRemove.contains(1)) {
				commandsToRemove.add(1);
			}
			if (!commandsToRemove.contains(2)) {
				commandsToRemove.add(2);
			}
			if (!commandsToRemove.contains(3)) {
				commandsToRemove.add(3);
			}
			if (!commandsToRemove.contains(4)) {
				commandsToRemove.add(4);
			}
			if (!commandsToRemove.contains(9)) {
				commandsToRemove.add(9);
			}
		}
		if (!(isVersion || isHelps || isSearchAll)) {
			if (!commandsToRemove.contains(5)) {
				commandsToRemove.add(5);
			}
			if (!commandsToRemove.contains(6)) {
				commandsToRemove.add(6);
			}
			if (!commandsToRemove.contains(7)) {
				commandsToRemove.add(7);
			}
			if (!commandsToRemove.contains(20)) {
				commandsToRemove.add(20);
			}
		}
		if (!(isVersion || isReferenceHelps) && !isSearchAll) {
			if (!commandsToRemove.contains(10)) {
				commandsToRemove.add(10);
			}
		}
		// Only key-term versions keep command 17
		if (!(isKeyVersion || isSearchAll)) {
			if (!commandsToRemove.contains(17)) {
				commandsToRemove.add(17);
			}
		}
		if (!(isHelps || isSearchAll)) {
			if (!commandsToRemove.contains(14)) {
				commandsToRemove.add(14);
			}
		}
		if (!(isVersion || isSearchAll)) {
			if (!commandsToRemove.contains(13)) {
				commandsToRemove.add(13);
			}
			if (!commandsToRemove.contains(15)) {
				commandsToRemove.add(15);
			}
		}
		if (!(isVersion || isSearchAll)) {
			if (!commandsToRemove.contains(11)) {
				commandsToRemove.add(11);
			}
			if (!commandsToRemove.contains(12)) {
				commandsToRemove.add(12);
			}
			if (!commandsToRemove.contains(16)) {
				commandsToRemove.add(16);
			}
		}
		// && binds tighter than ||, so this reads as (isBibleCorpus && isVersion) || isSearchAll.
		if (!(isBibleCorpus && isVersion || isSearchAll)) {
			if (!commandsToRemove.contains(18)) {
				commandsToRemove.add(18);
			}
		}
		if (!(isVersion || isHelps || isSearchAll)) {
			if (!commandsToRemove.contains(19)) {
				commandsToRemove.add(19);
			}
		}

		// These are always removed.
		if (!commandsToRemove.contains(9)) {
			commandsToRemove.add(9);
		}
		if (!commandsToRemove.contains(14)) {
			commandsToRemove.add(14);
		}
		if (!commandsToRemove.contains(12)) {
			commandsToRemove.add(12);
		}
		if (!commandsToRemove.contains(10)) {
			commandsToRemove.add(10);
		}
		if (!commandsToRemove.contains(11)) {
			commandsToRemove.add(11);
		}

		// Sorted so that each removal index can be corrected by the number already removed
		Collections.sort(commandsToRemove);

		// Removal index is the command number minus one minus the removals already made. For
		// example, a sorted {9, 10, 11} removes positions 8, 8 and 8. The sum is an int, so this
		// calls remove-by-index, not remove-by-value.
		for (int i = 0; i < commandsToRemove.size(); i++) {
			// Each earlier removal shifts the remaining entries down by one.
			commandNames.remove(commandsToRemove.get(i)-1-i);
			// Must remove the command values also so that the indexes from the listbox align.
			commandValues.remove(commandsToRemove.get(i)-1-i);
		}

		// Now scan for the divider item and remove it if found:
		for (int i=0; i<commandNames.size(); i++) {
			// Integer compared with an int literal unboxes, so this is a value comparison. Command
			// 8 is never put in commandsToRemove, so the separator survives the first pass and is
			// taken out only here.
			if (commandValues.get(i) == 8) {
				// Remove both command titles and values so remaining indexes still match up.
				commandNames.remove(i);
				commandValues.remove(i);
				break;
			}
		}

		// Create the array used to set up the list dialog
		dialogLocals.commandTitles = new String[commandNames.size()];
		// With no names left, the array has length zero and the dialog opens with no entries.
		if (commandNames.size() > 0) {
			for (int i = 0; i < commandNames.size(); i++) {
				dialogLocals.commandTitles[i] = new String(commandNames.get(i));
			}
		}

		String dlgTitle = "Commands";
		DalveNix.__Global.ShowListDialog(this, dlgTitle, dialogLocals.commandTitles, -1, false,
				new AccordActivity$64(dialogLocals));
	}

	public void ShowSearchTagsDialog() {
		// State shared with the list dialog callback
		AccordActivity$66 dialogLocals = new AccordActivity$66();
		dialogLocals.$self = this;
		int moduleType, moduleOffset, label0LanguageType;
		moduleType = moduleOffset = label0LanguageType = 0;
		String searchTitle = fSearchInDoc;
		VarParameter<Integer> moduleTypeGetter = new VarParameter<Integer>(moduleType);
		VarParameter<Integer> label0LanguageTypeGetter = new VarParameter<Integer>(label0LanguageType);
		VarParameter<Integer> moduleOffsetGetter = new VarParameter<Integer>(moduleOffset);
		// Only the type and the offset outputs are read afterwards.
		galveFen.__Global.GetTextOrToolTypeAndOffset(searchTitle, moduleTypeGetter, label0LanguageTypeGetter, moduleOffsetGetter);
		moduleType = moduleTypeGetter.Value;
		moduleOffset = moduleOffsetGetter.Value;

		// Only text modules within gVersionInfo get a language-specific list. Tools and
		// out-of-range offsets use the bundled tags_array.
		if (moduleType == 0 && moduleOffset < p030Settings.__Global.gVersionInfo.size()) {
			// Language-specific tag lists come from string resources 5000 and 6000.
			if (p030Settings.__Global.gVersionInfo.get(moduleOffset).fVLang == 1 ||
					p030Settings.__Global.gVersionInfo.get(moduleOffset).fVLang == 2) {
				short tableId = (short) 5000;
				VarParameter<Short> numItemsGetter = new VarParameter<Short>((short) 0);
				lanroRo.__Global.GetNumStringItems(tableId, numItemsGetter);
				short numItems = numItemsGetter.Value;
				// A count of zero yields an empty title array.
				dialogLocals.tagTitles = new String[numItems];
				// Resource string items are numbered from 1, so item i fills slot i-1.
				for (int i = 1; i <= numItems; i++) {
					dialogLocals.tagTitles[i-1] = lanroRo.__Global.GetResourceString(tableId, (short) i);
				}
			} else if (moduleOffset < p030Settings.__Global.gVersionInfo.size() &&
					p030Settings.__Global.gVersionInfo.get(moduleOffset).fVLang == 3) {
				short tableId = (short) 6000;
				VarParameter<Short> numItemsGetter = new VarParameter<Short>((short) 0);
				lanroRo.__Global.GetNumStringItems(tableId, numItemsGetter);
				short numItems = numItemsGetter.Value;
				dialogLocals.tagTitles = new String[numItems];
				for (int i = 1; i <= numItems; i++) {
					dialogLocals.tagTitles[i-1] = lanroRo.__Global.GetResourceString(tableId, (short) i);
				}
			} else {
				dialogLocals.tagTitles = getResources().getStringArray(R.array.tags_array);
			}
		} else {
			dialogLocals.tagTitles = getResources().getStringArray(R.array.tags_array);
		}

		String dlgTitle = "Grammatical Tags";
		DalveNix.__Global.ShowListDialog(this, dlgTitle, dialogLocals.tagTitles, -1, false,
				new AccordActivity$67(dialogLocals));
	}

	/**
	 * Updates the panes and bars after a search has run.
	 *
	 * @param fromPane the pane the search ran in
	 * @param complete whether the search succeeded
	 */
	public void OnSearchComplete(int fromPane, boolean complete) {
		// State shared with the search-type check, the failure handler and the posted runnable
		AccordActivity$68 searchLocals = new AccordActivity$68();
		searchLocals.$self = this;
		searchLocals.fromPane = fromPane;
		searchLocals.searchPresenter = GetPresenterForPane(searchLocals.fromPane);

		// Success checks for a change of search type; failure goes to the failure handler. Both
		// use the presenter of the pane the search ran in.
		if (complete) {
			searchLocals.OnSearchComplete$CheckSearchTypeChange();
		} else {
			searchLocals.OnSearchComplete$HandleFailedSearch();
		}
		// Always update bar one, leave other panes alone.
		UpdatePaneSectionTitle(0);
		CheckArrowButtonVisibilities();
		// post queues the runnable on the UI thread, so it runs only after this method returns and
		// after the bar and arrow updates above.
		fRootView.post(new AccordActivity$69(searchLocals));
		// Reading mode is switched on only when a search string is present; otherwise the current
		// mode is left as is.
		if (fSearchString != null && __Extensions.isNotEmpty(fSearchString)) {
			fIsReadingMode = true;
			AdjustViewsForCurrentReadingMode();
		}
	}
}
