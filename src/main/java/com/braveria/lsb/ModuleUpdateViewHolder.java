/*
 * Caches the views of one row in the module update list: a container, a selection checkbox, and
 * text views for the title, size, current version and new version. They are looked up once per
 * row, so an adapter can fill them on each bind without searching the layout again.
 */
package com.braveria.lsb;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ModuleUpdateViewHolder extends RecyclerView.ViewHolder {
  public LinearLayout fContainer;
  public CheckBox fCheckBox;
  public TextView fTitleView;
  public TextView fSizeView;
  public TextView fCurVersionView;
  public TextView fNewVersionView;

  /**
   * Each lookup is guarded by instanceof, so a layout that lacks an id or uses another view type
   * leaves that field null rather than throwing a ClassCastException. Code that binds the row
   * therefore depends on the row layout providing all six ids with these exact view types.
   */
  public ModuleUpdateViewHolder(View theView) {
    super(theView);
    View viewTmp = theView.findViewById(R.id.easy_install_updates_row_container);
    fContainer = (viewTmp instanceof LinearLayout) ? (LinearLayout)viewTmp : null;

    viewTmp = theView.findViewById(R.id.easy_install_updates_row_checkbox);
    fCheckBox = (viewTmp instanceof CheckBox) ? (CheckBox)viewTmp : null;

    viewTmp = theView.findViewById(R.id.easy_install_updates_row_title);
    fTitleView = (viewTmp instanceof TextView) ? (TextView)viewTmp : null;

    viewTmp = theView.findViewById(R.id.easy_install_updates_row_size);
    fSizeView = (viewTmp instanceof TextView) ? (TextView)viewTmp : null;

    viewTmp = theView.findViewById(R.id.easy_install_updates_row_current_version);
    fCurVersionView = (viewTmp instanceof TextView) ? (TextView)viewTmp : null;

    viewTmp = theView.findViewById(R.id.easy_install_updates_row_new_version);
    fNewVersionView = (viewTmp instanceof TextView) ? (TextView)viewTmp : null;
  }
}
