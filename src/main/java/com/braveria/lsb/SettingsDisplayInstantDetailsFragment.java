/*
 * Shows a screen of three display settings split across two stores. A seek bar picks a text size
 * by index into the global gInstantDetailsTextSizeNames table and writes it to the shared
 * gExtraDefault record, which SaveExtraDefaultsOK persists. A transliteration switch also writes
 * that record and saves at once, while an expanded-details switch writes a boolean preference to
 * SettingsManager. Listeners are attached first, then every control is set from stored state, and
 * last the size label's width is pinned.
 */
package com.braveria.lsb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import galveFen.SettingsManager;

public class SettingsDisplayInstantDetailsFragment extends SettingsProtoFragment {
	
	SeekBar fTextSizeSeekBar;
	TextView fTextSizeTextView;
	LinearLayout fTransliterationRow;
	Switch fTransliterationSwitch;
	LinearLayout fExpandedDetailsRow;
	Switch fExpandedDetailsSwitch;
	
	public SettingsDisplayInstantDetailsFragment() {
	}
	
	public SettingsDisplayInstantDetailsFragment(int i) {
		super(i);
	}
	
	public static SettingsDisplayInstantDetailsFragment newInstance() {
		SettingsDisplayInstantDetailsFragment theFragment = new SettingsDisplayInstantDetailsFragment();
	    
	    return theFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // The superclass result is discarded; the view returned is this fragment's own inflated
	    // layout.
	    super.onCreateView(inflater, container, savedInstanceState);
	    View theView = inflater.inflate(R.layout.settings_display_instant_details, container, false);
	    
	    fTextSizeSeekBar = (SeekBar) theView.findViewById(R.id.instant_details_display_settings_text_size_seekbar);
	    fTextSizeTextView = (TextView) theView.findViewById(R.id.instant_details_display_settings_text_size_value);
	    fTransliterationRow = (LinearLayout) theView.findViewById(R.id.instant_details_display_settings_show_transliteration);
	    fTransliterationSwitch = (Switch) theView.findViewById(R.id.instant_details_display_settings_show_transliteration_switch);
	    fExpandedDetailsRow = (LinearLayout) theView.findViewById(R.id.instant_details_display_settings_show_expanded_details);
	    fExpandedDetailsSwitch = (Switch) theView.findViewById(R.id.instant_details_display_settings_show_expanded_details_switch);
	    
	    // Font size is stored 1-based, the seek bar is 0-based; saved when the user lets go
	    fTextSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
	             @Override
	             public void onStopTrackingTouch(SeekBar seekBar) {
	            	 // Dragging changes only the in-memory record on each step; the save runs
	            	 // once, when the finger lifts.
	            	 p030Settings.__Global.SaveExtraDefaultsOK(true);
	             }
	             @Override
	             public void onStartTrackingTouch(SeekBar seekBar) {
	             }
	             @Override
	             public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	                 // Only user drags take this branch; the programmatic setProgress below skips
	                 // it, which is why the label is set separately after that call.
	                 if (fromUser) {
	                     fTextSizeTextView.setText(p001Global.__Global.gInstantDetailsTextSizeNames[progress]);
	    	    		 // Progress 0 stores size 1 and progress 2 stores size 3, keeping the
	    	    		 // stored size one above the array index.
	    	    		 p030Settings.__Global.gExtraDefault.fInstantFontSize = (short)(progress+1);
	                 }
	            }
	        });
	    
	    fTransliterationRow.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	fTransliterationSwitch.toggle();
	        }
	    });
	    fTransliterationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	        @Override
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    		// The two flags are always written as opposites, and the record is saved
	    		// immediately rather than on release.
	    		p030Settings.__Global.gExtraDefault.fShowInstantTransliterate = isChecked;
	    		p030Settings.__Global.gExtraDefault.fHideInstantKeyTransliterate = (!isChecked);
	    		p030Settings.__Global.SaveExtraDefaultsOK(true);
	        }
	    });
	    fExpandedDetailsRow.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	fExpandedDetailsSwitch.toggle();
	        }
	    });
	    fExpandedDetailsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	        @Override
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Stored as a boolean; the read below defaults to true, so expanded details are on
				// until turned off.
				SettingsManager.GetInstance().SetPreference("SettingsShowExpandedDetails", isChecked);
	        }
	    });
	    
	    // With max set to the length minus one, every progress value indexes the names table in
	    // range; four names give progress 0 to 3.
	    fTextSizeSeekBar.setMax(p001Global.__Global.gInstantDetailsTextSizeNames.length-1);
	    // Requires fInstantFontSize to be between 1 and the table length; a stored 0 would make
	    // the label lookup on the next line index -1.
	    fTextSizeSeekBar.setProgress(p030Settings.__Global.gExtraDefault.fInstantFontSize -1);
	    fTextSizeTextView.setText(p001Global.__Global.gInstantDetailsTextSizeNames[p030Settings.__Global.gExtraDefault.fInstantFontSize -1]);
	    // Setting the switch can fire its listener, which rewrites both transliteration flags and
	    // saves the record again.
	    fTransliterationSwitch.setChecked(p030Settings.__Global.gExtraDefault.fShowInstantTransliterate);
	    fExpandedDetailsSwitch.setChecked(SettingsManager.GetInstance().GetPreference("SettingsShowExpandedDetails", true));
	    
	    // Fix the label width to its longest value so the seek bar doesn't shift
	    int viewWidth = (int) fTextSizeTextView.getPaint().measureText("Medium Large");
	    // The width is measured with the label's own paint, so it follows the label's current text
	    // size; setting minimum, maximum and exact width to the same value fixes it.
	    fTextSizeTextView.setMinWidth(viewWidth);
	    fTextSizeTextView.setMaxWidth(viewWidth);
	    fTextSizeTextView.setWidth(viewWidth);
	    
	    return theView;
	}
}
