/*
 * A settings fragment with three rows that choose the Old Testament, New Testament and keyed-text
 * source modules. onCreateView inflates the layout, creates one shared state object and gives it
 * to each row's click listener. It then fills each row's label from the global extra defaults,
 * shown as a readable module name when one is found. Later selections rewrite the labels through
 * the TextView fields set here.
 */
package com.braveria.lsb;

import Remobjects.Elements.System.VarParameter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingsSourceTextsFragment extends SettingsProtoFragment {
  LinearLayout fOTRow;
  LinearLayout fNTRow;
  LinearLayout fKeyedRow;

  TextView fOTTextView;
  TextView fNTTextView;
  TextView fKeyedTextView;

  public static SettingsSourceTextsFragment newInstance() {
    SettingsSourceTextsFragment theFragment = new SettingsSourceTextsFragment();

    return theFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A single instance serves all three rows, so each click overwrites the lists left by the
    // previous one.
    var inst = new SettingsSourceTextsFragment$1();
    inst.fragment = SettingsSourceTextsFragment.this;
    // The view returned by the base class is discarded, and the layout inflated below is returned
    // instead.
    super.onCreateView(inflater, container, savedInstanceState);
    inst.theView = inflater.inflate(R.layout.settings_source_texts, container, false);
    fOTRow = (LinearLayout) inst.theView.findViewById(R.id.source_texts_settings_ot);
    fNTRow = (LinearLayout) inst.theView.findViewById(R.id.source_texts_settings_nt);
    fKeyedRow = (LinearLayout) inst.theView.findViewById(R.id.source_texts_settings_keyed);
    fOTTextView = (TextView) inst.theView.findViewById(R.id.source_texts_settings_ot_value);
    fNTTextView = (TextView) inst.theView.findViewById(R.id.source_texts_settings_nt_value);
    fKeyedTextView = (TextView) inst.theView.findViewById(R.id.source_texts_settings_keyed_value);
    fOTRow.setOnClickListener(new SettingsSourceTextsFragment$2(inst));
    fNTRow.setOnClickListener(new SettingsSourceTextsFragment$4(inst));
    fKeyedRow.setOnClickListener(new SettingsSourceTextsFragment$6(inst));
    String humanReadableTitle = null;
    // An empty stored name falls back to the category default, using the same numbers 1, 2 and 3
    // as the click handlers.
    inst.defaultName = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gExtraDefault.fOTInterlinearSource, 31);
    if (Remobjects.Elements.System.__Global.op_Equality(inst.defaultName, "")) {
      inst.defaultName = elleNo.__Global.GetDefaultSourceText((short)1);
    }
    {
      // VarParameter acts as an out parameter. The label becomes the readable name when the lookup
      // succeeds, and otherwise the raw module name. The title carried in from the previous block
      // is overwritten either way.
      var retVal = new VarParameter<>(humanReadableTitle);
      if (p060Access.__Global.HumanModNameFound(inst.defaultName, retVal)) {
        humanReadableTitle = retVal.Value;
      } else {
          humanReadableTitle = inst.defaultName;
      }
    }
    fOTTextView.setText(humanReadableTitle);
    inst.defaultName = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gExtraDefault.fNTInterlinearSource, 31);
    if (Remobjects.Elements.System.__Global.op_Equality(inst.defaultName, "")) {
      inst.defaultName = elleNo.__Global.GetDefaultSourceText((short)2);
    }
    {
      var retVal = new VarParameter<>(humanReadableTitle);
      if (p060Access.__Global.HumanModNameFound(inst.defaultName, retVal)) {
        humanReadableTitle = retVal.Value;
      } else {
          humanReadableTitle = inst.defaultName;
      }
    }
    fNTTextView.setText(humanReadableTitle);
    inst.defaultName = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gExtraDefault.fKeyInterlinearSource, 31);
    if (Remobjects.Elements.System.__Global.op_Equality(inst.defaultName, "")) {
      inst.defaultName = elleNo.__Global.GetDefaultSourceText((short)3);
    }
    {
      var retVal = new VarParameter<>(humanReadableTitle);
      if (p060Access.__Global.HumanModNameFound(inst.defaultName, retVal)) {
        humanReadableTitle = retVal.Value;
      } else {
          humanReadableTitle = inst.defaultName;
      }
    }
    fKeyedTextView.setText(humanReadableTitle);
    return inst.theView;
  }

  public SettingsSourceTextsFragment() {
  };

  /**
   * Passes the screen identifier on to the base class. The no-argument constructor and newInstance
   * leave it to the base class default.
   */
  public SettingsSourceTextsFragment(int aSettingsScreenID) {
    super(aSettingsScreenID);
  }
}
