/*
 * Builds the full-screen search options screen. It reloads the saved search settings and takes the
 * document and version from pane 0 of the current activity. For content type 0 it builds the
 * range, context and "search within" choice lists; for type 1 it hides those rows and leaves only
 * the flex switch. SearchOptionsState holds the root view and the loaded settings and writes
 * values into the views. Each change is written to the pane's document and then saved through
 * SaveSearchOptions. Selections are kept as 1-based indexes, while list dialogs use 0-based
 * positions.
 */
package com.braveria.lsb;

import DalveNix.AccordListDialog;
import DalveNix.FullscreenDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.braveria.accordance.ui.TPaneContentPresenter;

import java.util.ArrayList;

import p205Version.TVersion;

import fenveMex.THelpsMainDoc;

import quadaTec.TMainDoc;

import galveFen.SettingsManager;
import galveFen.SettingsSearchOptions;

public class SearchOptionsDialog extends FullscreenDialog
{
	/**
	 * Content kind taken from the current activity, or 0 when there is no activity or no value.
	 * Type 0 uses fMainDoc and all three choice lists; type 1 uses fHelpsMainDoc and only the flex
	 * switch.
	 */
	int fContentType;
	TMainDoc fMainDoc;
	THelpsMainDoc fHelpsMainDoc;
	TVersion fVersion;
	String[] fRangeNames;
	/**
	 * The selected indexes are 1-based positions into their arrays, so each list dialog is opened
	 * with index minus one and stores its selection plus one.
	 */
	int fSelectedRangeIndex;
	String[] fContexts;
	int fSelectedContextIndex;
	String[] fSearchWithinNames;
	/**
	 * Runs parallel to fSearchWithinNames and holds the choice code behind each shown label.
	 * Disabled choices are skipped, so a position can differ from its code.
	 */
	short[] fSearchWithinValues;
	int fSelectedSearchWithinIndex;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final SearchOptionsState state = new SearchOptionsState();
		state.owner = this;

		state.rootView = inflater.inflate(R.layout.search_options, null);

		// Settings are reloaded before they are read, so the screen shows what was last stored; a
		// missing settings object falls back to defaults.
		SettingsManager.GetInstance().LoadSearchSettings();
		state.savedOptions = SettingsManager.GetInstance().mSettingsSearchOptions;
		if (state.savedOptions == null)
			state.savedOptions = new SettingsSearchOptions();

		AccordActivity accordActivity = AccordanceApp.GetAccordActivity();
		Integer contentType = accordActivity == null ? null : accordActivity.fContentType1;
		fContentType = (contentType != null) ? contentType : 0;
		if (fContentType == 0)
		{
			AccordActivity accordActivityCur = AccordanceApp.GetAccordActivity();
			TPaneContentPresenter accordContentPresenter0 = accordActivityCur != null ? accordActivityCur.GetPresenterForPane(0) : null;
			fMainDoc = (accordContentPresenter0 != null) ? (TMainDoc)accordContentPresenter0.GetDoc() : null;
			AccordActivity accordActivityCur2 = AccordanceApp.GetAccordActivity();
			TPaneContentPresenter accordContentPresenter0_2 = accordActivityCur2 != null ? accordActivityCur2.GetPresenterForPane(0) : null;
			fVersion = (accordContentPresenter0_2 != null) ? (TVersion)accordContentPresenter0_2.GetVersion() : null;
			// If the document or the version is missing, the three choice arrays stay null.
			boolean isLoaded = fMainDoc != null && fVersion != null;
			if (isLoaded)
			{
				fRangeNames = new String[p030Settings.__Global.gRangeNames.size()];
				for (int i = 0; i <= p030Settings.__Global.gRangeNames.size() - 1; i++)
				{
					fRangeNames[i] = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gRangeNames.get(i), 31);
				}

				fContexts = new String[p030Settings.__Global.gContexts.size()];
				for (int i = 0; i <= p030Settings.__Global.gContexts.size() - 1; i++)
				{
					fContexts[i] = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gContexts.get(i), 31);
				}

				// A bracket search mode above 1 disables the paragraph choice and, when sentences
				// exist, the clause choice.
				boolean isBracketSearch = fMainDoc.fBracketSearchMode > 1;
				boolean disablePara = fVersion.fSntcTable == null || isBracketSearch;
				boolean disableClause = false;
				boolean disableSntc = false;
				// Without sentence data, both the clause and the sentence choices are dropped.
				// With sentence data, clause is dropped only for user bibles or bracket search.
				if (fVersion.fHasSentences)
					disableClause = fVersion.fIsUserBible || isBracketSearch;
				else
					disableClause = disableSntc = true;
				// Choices 1..6; 3, 4 and 5 are dropped when clause, sentence or paragraph search is unavailable
				ArrayList<String> nameList = new ArrayList<>();
				ArrayList<Short> valueList = new ArrayList<>();
				for (int ftc = 1; ftc <= 6; ftc++)
				{
					// Example: with clause and paragraph disabled, codes 1, 2, 4 and 6 are kept,
					// so fSearchWithinValues becomes {1, 2, 4, 6}.
					boolean disableThis =
						(ftc == 3) ? disableClause :
						(ftc == 4) ? disableSntc :
						(ftc == 5) ? disablePara :
						false;
					if (!disableThis)
					{
						// Each label is looked up in a resource list, keyed by the choice code.
						nameList.add(lanroRo.__Global.GetResourceString((short)9410, (short)ftc));
						valueList.add((short)ftc);
					}
				}
				fSearchWithinNames = new String[nameList.size()];
				fSearchWithinValues = new short[nameList.size()];
				for (int i = 0; i <= nameList.size() - 1; i++)
				{
					fSearchWithinNames[i] = nameList.get(i);
					fSearchWithinValues[i] = (valueList.get(i) != null) ? valueList.get(i) : 0;
				}
			}
		}
		else if (fContentType == 1)
		{
			AccordActivity accordActivityCur = AccordanceApp.GetAccordActivity();
			TPaneContentPresenter accordContentPresenter0 = accordActivityCur != null ? accordActivityCur.GetPresenterForPane(0) : null;
			// The helps document only uses the flex option, so the within, range and context rows
			// are hidden.
			fHelpsMainDoc = (accordContentPresenter0 != null) ? (THelpsMainDoc)accordContentPresenter0.GetDoc() : null;

			(state.rootView.findViewById(R.id.search_options_within)).setVisibility(View.GONE);
			(state.rootView.findViewById(R.id.search_options_range)).setVisibility(View.GONE);
			(state.rootView.findViewById(R.id.search_options_context)).setVisibility(View.GONE);
		}

		// This call must come after the arrays are built, because setViewValues indexes into them
		// to show the current labels.
		state.setViewValues();

		getDialog().setOnKeyListener((dialog, keyCode, event) ->
		{
			// Both the down and the up event of Back are consumed, so the dialog's default back
			// handling never runs and OnBack fires once per press.
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				if (event.getAction() == KeyEvent.ACTION_DOWN)
				{
					OnBack();
				}
				return true;
			}
			return false;
		});

		(state.rootView.findViewById(R.id.search_options_back_button)).setOnClickListener(v ->
		{
			OnBack();
		});

		(state.rootView.findViewById(R.id.search_options_flex)).setOnClickListener(v ->
		{
			// Tapping anywhere on the row toggles the switch, which then goes through the checked
			// listener below.
			Switch sw = state.rootView.findViewById(R.id.search_options_flex_switch);
			sw.toggle();
		});

		Switch sw = (Switch)state.rootView.findViewById(R.id.search_options_flex_switch);
		sw.setOnCheckedChangeListener((buttonView, isChecked) ->
		{
			if (fContentType == 0)
			{
				// The new flag is written to the active document so the next search uses it, and
				// then it is saved.
				fMainDoc.fIsFlexSearch = isChecked;
			}
			else
			{
				fHelpsMainDoc.fIsFlexSearch = isChecked;
			}
			SaveSearchOptions();
		});

		(state.rootView.findViewById(R.id.search_options_within)).setOnClickListener(v ->
		{
			String msg = "Search Within Every";
			// Example: the shown position 2 (0-based) with codes {1, 2, 4, 6} gives an index of 3,
			// and SetSearchContext receives code 4.
			ShowListDialog(msg, fSearchWithinNames, fSelectedSearchWithinIndex - 1, (int selection) ->
			{
				fSelectedSearchWithinIndex = selection + 1;
				fMainDoc.SetSearchContext(fSearchWithinValues[selection]);
				TextView textView = state.rootView.findViewById(R.id.search_options_within_value);
				textView.setText(fSearchWithinNames[selection]);
				SaveSearchOptions();
			});
		});

		(state.rootView.findViewById(R.id.search_options_range)).setOnClickListener(v ->
		{
			String msg = "Set Range To";
			ShowListDialog(msg, fRangeNames, fSelectedRangeIndex - 1, (int selection) ->
			{
				fSelectedRangeIndex = selection + 1;
				// The range index is passed to the document in the same 1-based form as the
				// setting.
				fMainDoc.fSearchRangeIndex = (short)fSelectedRangeIndex;
				TextView textView = state.rootView.findViewById(R.id.search_options_range_value);
				textView.setText(fRangeNames[selection]);
				SaveSearchOptions();
			});
		});

		(state.rootView.findViewById(R.id.search_options_context)).setOnClickListener(v ->
		{
			String msg = "Set Context To";
			ShowListDialog(msg, fContexts, fSelectedContextIndex - 1, (int selection) ->
			{
				fSelectedContextIndex = selection + 1;
				fMainDoc.fAddSearchContextIndex = (short)fSelectedContextIndex;
				TextView textView = state.rootView.findViewById(R.id.search_options_context_value);
				textView.setText(fContexts[selection]);
				SaveSearchOptions();
			});
		});

		(state.rootView.findViewById(R.id.search_options_reset_button)).setOnClickListener(v ->
		{
			// Both the local copy and the manager's copy are replaced with defaults and saved
			// before the views are refreshed. If the flex switch changes state there, its listener
			// also calls SaveSearchOptions.
			state.savedOptions = new SettingsSearchOptions();
			SettingsManager.GetInstance().mSettingsSearchOptions = new SettingsSearchOptions();
			SettingsManager.GetInstance().SaveSearchSettings();
			state.setViewValues();
		});

		return state.rootView;
	}

	public void OnBack()
	{
		// After dismissing, the keyboard is shown on the current activity's search box 200 ms
		// later. Nothing is scheduled if the fragment is no longer attached.
		dismiss();
		if (getActivity() != null)
		{
			((AccordActivity)getActivity()).fHandler.postDelayed(() ->
			{
				AccordActivity accordActivitySearch = AccordanceApp.GetAccordActivity();
				AccordActivity accordActivityCur = AccordanceApp.GetAccordActivity();
				aldaLia.__Global.ShowKeyboard(accordActivitySearch, (accordActivityCur != null) ? accordActivityCur.fSearchBox : null);
			}, 200);
		}
	}

	public void SaveSearchOptions()
	{
		SettingsManager settingsManager = SettingsManager.GetInstance();
		// Settings are reloaded first, so stored fields this dialog does not manage keep their
		// values; only the fields below are overwritten.
		settingsManager.LoadSearchSettings();
		if (settingsManager.mSettingsSearchOptions == null)
			settingsManager.mSettingsSearchOptions = new SettingsSearchOptions();
		settingsManager.mSettingsSearchOptions.fSearchRangeIndex = (short)fSelectedRangeIndex;
		settingsManager.mSettingsSearchOptions.fAddSearchContextIndex = (short)fSelectedContextIndex;
		if (fContentType == 0)
		{
			settingsManager.mSettingsSearchOptions.fIsReferenceSearch = fMainDoc.fIsReferenceSearch;
			settingsManager.mSettingsSearchOptions.fIsFlexSearchText = fMainDoc.fIsFlexSearch;
			// The 1-based index is converted back to a position; for example, index 3 reads
			// fSearchWithinValues[2].
			settingsManager.mSettingsSearchOptions.fSetSearchContextText = fSearchWithinValues[fSelectedSearchWithinIndex - 1];
		}
		else if (fContentType == 1)
		{
			settingsManager.mSettingsSearchOptions.fIsFlexSearchTool = fHelpsMainDoc.fIsFlexSearch;
		}
		settingsManager.SaveSearchSettings();
	}

	/**
	 * Resolves a string-array resource id to strings and delegates to the array overload.
	 */
	public void ShowListDialog(String title, int strArrayId, int selection, OnSettingsSelection callback)
	{
		String[] strings = getActivity().getResources().getStringArray(strArrayId);
		ShowListDialog(title, strings, selection, callback);
	}

	public void ShowListDialog(String title, String[] strings, int selection, OnSettingsSelection callback)
	{
		AccordListDialog dialog = AccordListDialog.newInstance(getActivity(), title, strings,
			selection, false, (DialogInterface dialog1, int which) ->
			{
				// The tapped 0-based position is passed on unchanged; callers add one themselves.
				callback.OnSelection(which);
			});
		dialog.show(getActivity().getSupportFragmentManager(), "search_options_list_dialog");
	}
}
