/*
 * Holds the views of one list row, a container, a checkbox and title, code and size text, looked
 * up once when the holder is built so binding a row need not search the view tree again.
 */
package com.braveria.lsb;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class EasyInstallViewHolder extends RecyclerView.ViewHolder
{
    public LinearLayout fContainer;
    public CheckBox fCheckBox;
    public TextView fCodeView;
    public TextView fTitleView;
    public TextView fSizeView;
    
    public EasyInstallViewHolder(View theView)
    {
        super(theView);
        
        // Each lookup gives null when the id is missing from the row layout or the view is of
        // another type, so these fields are only set for layouts that contain all five ids.
        fContainer = theView.findViewById(R.id.easy_install_row_container) instanceof LinearLayout ? (LinearLayout) theView.findViewById(R.id.easy_install_row_container) : null;
        fCheckBox = theView.findViewById(R.id.easy_install_row_checkbox) instanceof CheckBox ? (CheckBox) theView.findViewById(R.id.easy_install_row_checkbox) : null;
        fTitleView = theView.findViewById(R.id.easy_install_row_title) instanceof TextView ? (TextView) theView.findViewById(R.id.easy_install_row_title) : null;
        fCodeView = theView.findViewById(R.id.easy_install_row_code) instanceof TextView ? (TextView) theView.findViewById(R.id.easy_install_row_code) : null;
        fSizeView = theView.findViewById(R.id.easy_install_row_size) instanceof TextView ? (TextView) theView.findViewById(R.id.easy_install_row_size) : null;
    }
}
