/*
 * Builds the amplification settings screen. It inflates the layout, looks up five clickable rows
 * and their value labels, and binds each row to a listener holding one AmplificationSettingsState
 * created per view. It then fills each label from its stored preference, showing the
 * human-readable module name when the lookup finds one and the stored name otherwise. The state's
 * selection handlers later write to the same label fields, so these fields must be assigned before
 * any row can be clicked.
 */
package com.braveria.lsb;

import Remobjects.Elements.System.VarParameter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import galveFen.SettingsManager;

public class SettingsAmplificationFragment extends SettingsProtoFragment
{
	/**
	 * Plain factory that sets no arguments on the fragment.
	 */
	public static SettingsAmplificationFragment newInstance()
	{
		SettingsAmplificationFragment theFragment = new SettingsAmplificationFragment();
		return theFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// One state object serves all five rows. Its fragment field is set first because every
		// handler reaches the dialogs and labels through it.
		final AmplificationSettingsState state = new AmplificationSettingsState();
		state.fragment = this;

		// The base class's return value is discarded; the inflated settings layout is returned
		// instead.
		super.onCreateView(inflater, container, savedInstanceState);

		// attachToRoot is false, so the container is used only for layout parameters and the host
		// attaches the view.
		state.rootView = inflater.inflate(R.layout.settings_amplification, container, false);

		fEnglishRow      = (LinearLayout) state.rootView.findViewById(R.id.amplification_settings_english);
		fGreekRow        = (LinearLayout) state.rootView.findViewById(R.id.amplification_settings_greek);
		fHebrewRow       = (LinearLayout) state.rootView.findViewById(R.id.amplification_settings_hebrew);
		fLatinRow        = (LinearLayout) state.rootView.findViewById(R.id.amplification_settings_latin);
		fVerseRefRow     = (LinearLayout) state.rootView.findViewById(R.id.amplification_settings_verse_reference);

		fEnglishTextView  = (TextView) state.rootView.findViewById(R.id.amplification_settings_english_value);
		fGreekTextView    = (TextView) state.rootView.findViewById(R.id.amplification_settings_greek_value);
		fHebrewTextView   = (TextView) state.rootView.findViewById(R.id.amplification_settings_hebrew_value);
		fLatinTextView    = (TextView) state.rootView.findViewById(R.id.amplification_settings_latin_value);
		fVerseRefTextView = (TextView) state.rootView.findViewById(R.id.amplification_settings_verse_reference_value);


		// All listeners hold the same state, so the non-Latin rows share its list fields.
		fEnglishRow.setOnClickListener(new EnglishRowClickListener(state));
		fGreekRow.setOnClickListener(new GreekRowClickListener(state));
		fHebrewRow.setOnClickListener(new HebrewRowClickListener(state));
		fLatinRow.setOnClickListener(new LatinRowClickListener(state));
		fVerseRefRow.setOnClickListener(new VerseRefRowClickListener(state));


		// Set texts

		String humanReadableTitle = null;
		VarParameter<String> titleParameter;
		boolean found;


		// Unset preferences read as "-none-" here, whereas the row clicks default to an empty
		// string. For example, an unset English preference whose lookup fails shows "-none-".
		state.defaultName = SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsEnglish", "-none-");
		// The parameter starts with the previous row's title, but the label ends up as either the
		// lookup's value or, when not found, the stored name.
		titleParameter = new VarParameter<String>(humanReadableTitle);
		found = p060Access.__Global.HumanModNameFound(state.defaultName, titleParameter);
		humanReadableTitle = titleParameter.Value;
		if (!found) {
			humanReadableTitle = state.defaultName;
		}
		fEnglishTextView.setText(humanReadableTitle);

		// The same lookup-and-fallback steps repeat for the Greek, Hebrew, Latin and
		// verse-reference labels.
		state.defaultName = SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsGreek", "-none-");
		titleParameter = new VarParameter<String>(humanReadableTitle);
		found = p060Access.__Global.HumanModNameFound(state.defaultName, titleParameter);
		humanReadableTitle = titleParameter.Value;
		if (!found) {
			humanReadableTitle = state.defaultName;
		}
		fGreekTextView.setText(humanReadableTitle);

		state.defaultName = SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsHebrew", "-none-");
		titleParameter = new VarParameter<String>(humanReadableTitle);
		found = p060Access.__Global.HumanModNameFound(state.defaultName, titleParameter);
		humanReadableTitle = titleParameter.Value;
		if (!found) {
			humanReadableTitle = state.defaultName;
		}
		fHebrewTextView.setText(humanReadableTitle);

		state.defaultName = SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsLatin", "-none-");
		titleParameter = new VarParameter<String>(humanReadableTitle);
		found = p060Access.__Global.HumanModNameFound(state.defaultName, titleParameter);
		humanReadableTitle = titleParameter.Value;
		if (!found) {
			humanReadableTitle = state.defaultName;
		}
		fLatinTextView.setText(humanReadableTitle);

		state.defaultName = SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsVerseReference", "-none-");
		titleParameter = new VarParameter<String>(humanReadableTitle);
		found = p060Access.__Global.HumanModNameFound(state.defaultName, titleParameter);
		humanReadableTitle = titleParameter.Value;
		if (!found) {
			humanReadableTitle = state.defaultName;
		}
		fVerseRefTextView.setText(humanReadableTitle);



		return state.rootView;
	}


	public SettingsAmplificationFragment()
	{
	}

	/**
	 * Passes arg straight through to SettingsProtoFragment's constructor.
	 */
	public SettingsAmplificationFragment(int arg)
	{
		super(arg);
	}


	/**
	 * Kept as fields so listeners can be attached. The TextViews below are also rewritten by the
	 * state's selection handlers.
	 */
	LinearLayout fEnglishRow;
	LinearLayout fGreekRow;
	LinearLayout fHebrewRow;
	LinearLayout fLatinRow;
	LinearLayout fVerseRefRow;

	TextView fEnglishTextView;
	TextView fGreekTextView;
	TextView fHebrewTextView;
	TextView fLatinTextView;
	TextView fVerseRefTextView;
}
