/*
 * Holds the views of one module picker row. They are looked up once when the row is created, so
 * ModulePickerAdapter can rebind them for any position without searching the layout again.
 */
package com.braveria.lsb;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ModulePickerItemViewHolder extends RecyclerView.ViewHolder {
  public RelativeLayout fContainerView;
  public TextView fTitleView;
  public ImageView fCheckmarkView;
  public ImageView fGraphicView;

  /**
   * Each cast is guarded by instanceof, so a missing id or a view of another type leaves that
   * field null instead of throwing.
   */
  public ModulePickerItemViewHolder(View theView) {
    super(theView);
    View viewTmp = theView.findViewById(R.id.containerView);
    fContainerView = (viewTmp instanceof RelativeLayout) ? (RelativeLayout)viewTmp : null;
    viewTmp = theView.findViewById(R.id.item_graphic);
    fGraphicView = (viewTmp instanceof ImageView) ? (ImageView)viewTmp : null;

    viewTmp = (View)theView.findViewById(R.id.item_title);
    fTitleView = (viewTmp instanceof TextView) ? (TextView)viewTmp : null;

    viewTmp = theView.findViewById(R.id.item_checkmark);
    fCheckmarkView = (viewTmp instanceof ImageView) ? (ImageView)viewTmp : null;
  }
}
