/*
 * Shows a screen of two on/off settings kept in SettingsManager as integer preferences.
 * onCreateView inflates the layout and looks up a row and a switch for each setting. A tap on
 * either row toggles its switch, and each switch change writes 1 when checked or 0 when not under
 * its own key. The switches are set from the stored values only after the listeners are attached,
 * so restoring state can fire a listener that writes back the value just read.
 */
package com.braveria.lsb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import galveFen.SettingsManager;

public class SettingsCopyingVersesFragment extends SettingsProtoFragment {
    
    /**
     * Row and switch references are filled in by onCreateView and read by the listeners; they stay
     * null until the view is created.
     */
    LinearLayout fCantillationsRow;
    Switch fCantillationsSwitch;
    LinearLayout fSuperscriptsRow;
    Switch fSuperscriptsSwitch;
    
    public SettingsCopyingVersesFragment() {
    }
    
    public SettingsCopyingVersesFragment(int i) {
        super(i);
    }
    
    public static SettingsCopyingVersesFragment newInstance() {
        SettingsCopyingVersesFragment theFragment = new SettingsCopyingVersesFragment();
        
        return theFragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded; the view returned is this fragment's own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View theView = inflater.inflate(R.layout.settings_copying_verses, container, false);
        
        fCantillationsRow = (LinearLayout) theView.findViewById(R.id.copying_verses_settings_include_cantillation);
        fCantillationsSwitch = (Switch) theView.findViewById(R.id.copying_verses_settings_include_cantillation_switch);
        fSuperscriptsRow = (LinearLayout) theView.findViewById(R.id.copying_verses_settings_include_superscripts);
        fSuperscriptsSwitch = (Switch) theView.findViewById(R.id.copying_verses_settings_include_superscripts_switch);

        // Tapping the whole row toggles its switch
        fCantillationsRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fCantillationsSwitch.toggle();
            }
        });
        fCantillationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the same key as the read below; checked stores 1 and unchecked stores 0.
                SettingsManager.GetInstance().SetPreference("SettingsInstantDetailsSettingsCopyCantillation", (isChecked ? 1 : 0));
            }
        });
        fSuperscriptsRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fSuperscriptsSwitch.toggle();
            }
        });
        fSuperscriptsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same 1/0 scheme as the other switch, under a separate key, so the two settings
                // change independently.
                SettingsManager.GetInstance().SetPreference("SettingsInstantDetailsSettingsCopySuperscripts", (isChecked ? 1 : 0));
            }
        });
        
        // The default of 0 means off until the user changes it, and any stored value other than 1
        // also reads as off.
        fCantillationsSwitch.setChecked(SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsCopyCantillation", 0) == 1);
        fSuperscriptsSwitch.setChecked(SettingsManager.GetInstance().GetPreference("SettingsInstantDetailsSettingsCopySuperscripts", 0) == 1);
        
        return theView;
    }
}
