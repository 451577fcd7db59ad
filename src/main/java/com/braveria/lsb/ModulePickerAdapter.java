/*
 * Supplies the rows of the module picker list. The constructor picks a list of module names by
 * type and pane, reusing lists cached on the owning ModulePickerDialog, and narrows it with
 * ModulePickerSearch when the dialog's search box holds text. Each bound row shows the readable
 * module name, cover art, and a checkmark when that module is open in the target pane. Tapping a
 * row opens the module in that pane and dismisses the dialog.
 */
package com.braveria.lsb;

import AppContext.AppContext_2;

import Remobjects.Elements.System.VarParameter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanroRo.__Extensions;

public class ModulePickerAdapter extends RecyclerView.Adapter<ModulePickerItemViewHolder> {

  public int fModType;
  public int fModCorpus;
  public int fFromPane;
  public ModulePickerDialog fFromDialog;
  public ArrayList<String> fModuleList;
  public PorterDuffColorFilter fCheckmarkColorFilter;

  public ModulePickerAdapter(int aModType, int aModCorpus, int aFromPane, ModulePickerDialog aFromDialog) {
    fModType = aModType;
    fModCorpus = aModCorpus;
    fFromPane = aFromPane;
    fFromDialog = aFromDialog;
    // A name list is fetched only the first time it is needed and is then kept on the dialog, so
    // later adapters of the same kind share one ArrayList instead of refetching it.
    if (aModType == ModulePickerDialog.kTextType) {
      if (aFromDialog.fTextsList == null)
        aFromDialog.fTextsList = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, true);
      fModuleList = aFromDialog.fTextsList;
    }
    else
      if (aModType == ModulePickerDialog.kToolType) {
        // Pane 0 lists every tool, while other panes get a list narrowed by the corpus passed in,
        // cached separately as fRefToolsList.
        if (aFromPane == 0) {
          if (aFromDialog.fAllToolsList == null)
            aFromDialog.fAllToolsList = galveFen.__Global.GetTextOrToolNamesList(1, -1, -1, true);
          fModuleList = aFromDialog.fAllToolsList;
        }
        else {
          if (aFromDialog.fRefToolsList == null)
            aFromDialog.fRefToolsList = galveFen.__Global.GetTextOrToolNamesList(1, 3, fModCorpus, true);
          fModuleList = aFromDialog.fRefToolsList;
        }
      }

    //If there is search text, only include modules we want
    ModulePickerSearch searchLocals = new ModulePickerSearch();
    searchLocals.searchString = aFromDialog.GetSearchString();
    if (__Extensions.isNotEmpty(searchLocals.searchString)) {
      ArrayList<String> unfilteredModuleList = fModuleList;
      // Filtering builds a new list rather than removing entries, because the unfiltered list is
      // the dialog's cached copy, which other adapters share.
      fModuleList = new ArrayList<>();
      for (int i = 0, fHigh3 = unfilteredModuleList.size() - 1; i <= fHigh3;i++)
        if (searchLocals.isSearchHit(unfilteredModuleList.get(i)))
          fModuleList.add(unfilteredModuleList.get(i));
    }

    // One filter tints every checkmark with the theme accent colour; SRC_ATOP keeps the icon's
    // shape and replaces its colour.
    fCheckmarkColorFilter = new PorterDuffColorFilter(DalveNix.__Global.GetThemeAttrColor(fFromDialog.getActivity(), R.attr.themeAccentColor), PorterDuff.Mode.SRC_ATOP);
  }

  @Override
  public ModulePickerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.list_item_with_checkmark, parent, false);
    ModulePickerItemViewHolder viewHolder = new ModulePickerItemViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ModulePickerItemViewHolder holder, int position) {

    String title = null;
    VarParameter<String> vp = new VarParameter<String>(title);
    // HumanModNameFound returns the readable name through vp. When no name is found, or the name
    // is blank or whitespace, the row falls back to the raw module name.
    if (p060Access.__Global.HumanModNameFound(fModuleList.get(position), vp) == false)
      title = fModuleList.get(position);
    else
      title = vp.Value;

    if ((title == null) || title.trim().isEmpty())
      title = fModuleList.get(position);
    holder.fTitleView.setText(title);
    com.braveria.accordance.ui.__Global.AsyncSetItemCoverArt(fModuleList.get(position), holder.fGraphicView);
    //Get the size of dimension from xml
    //Set the image size to the internal image view
    int size = (int)AppContext_2.GetApplicationContext().getResources().getDimension(R.dimen.library_item_image_height);
    // Edits the existing layout params in place, making the graphic a square whose side is the
    // dimension resource converted to pixels.
    ViewGroup.LayoutParams tmpLP = holder.fGraphicView.getLayoutParams();
    tmpLP.height = size;
    tmpLP.width = size;

      String activeDocName = AccordanceApp.GetAccordActivity().GetDocNameInPane(fFromPane);
    // The comparison ignores case, so a module matches the pane's open document whatever the
    // letter case.
    if (fModuleList.get(position).equalsIgnoreCase(activeDocName))
      holder.fCheckmarkView.setVisibility(View.VISIBLE);
    else
      holder.fCheckmarkView.setVisibility(View.INVISIBLE);
    holder.fCheckmarkView.setColorFilter(fCheckmarkColorFilter);

    holder.fContainerView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v)
      {
        aldaLia.__Global.HideKeyboard(fFromDialog.getActivity(), fFromDialog.fSearchBox);
        AccordanceApp.GetAccordActivity().OpenModuleInPane(fModuleList.get(position), fFromPane);
        if (fFromDialog != null)
          fFromDialog.dismiss();
      }
    });
  }

  @Override
  public int getItemCount()
  {
    return fModuleList == null ? 0 : fModuleList.size();
  }
}
