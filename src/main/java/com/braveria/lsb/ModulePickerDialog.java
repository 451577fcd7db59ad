/*
 * A full-screen dialog for choosing a text or tool module to open in a given pane. onCreateView
 * wires the type toggle (or a fixed label when only one type is allowed), the close button, the
 * list and the search box, then calls UpdateAdapter. UpdateAdapter runs again on every search edit
 * and on every change of type. Without search text it reuses one cached adapter per list kind;
 * with search text it builds a fresh filtered adapter. The adapters read the search text and the
 * cached name lists back from this dialog.
 */
package com.braveria.lsb;

import DalveNix.DualButton;
import DalveNix.DualButtonSelectionListener;
import DalveNix.FullscreenDialog;
import DalveNix.SearchBox;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanroRo.__Extensions;

public class ModulePickerDialog extends FullscreenDialog
{
  /**
   * These are bit flags: fAllowedTypes may combine them, so 3 allows both texts and tools, while
   * fCurType holds a single value.
   */
  public static final int kTextType = 1;
  public static final int kToolType = 2;
  public static final int kNoteType = 4;

  public int fAllowedTypes;
  public int fCurType;
  public int fFromPane;
  /**
   * This corpus is passed to tool adapters, and it narrows the tool list only for panes other than
   * 0.
   */
  public int fCorpus;
  public ModulePickerAdapter fTextsAdapter, fAllToolsAdapter, fRefToolsAdapter;
  /**
   * ModulePickerAdapter fills these lists on first use and reuses them afterwards, so switching
   * type or clearing a search does not fetch them again.
   */
  public ArrayList<String> fTextsList, fAllToolsList, fRefToolsList;
  public DualButton fTypeToggleBtn;
  public SearchBox fSearchBox;
  public RecyclerView fRecyclerView;

  public ModulePickerDialog(int aFromPane, int aAllowedTypes, int aCurType, int aCorpus)
  {
    fFromPane = aFromPane;
    fAllowedTypes = aAllowedTypes;
    fCurType = aCurType;
    fCorpus = aCorpus;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.module_picker, null);

    View viewTmp = view.findViewById(R.id.mod_picker_type_toggle);
    fTypeToggleBtn = (viewTmp instanceof DualButton) ? (DualButton)viewTmp : null;

    viewTmp = view.findViewById(R.id.mod_picker_searchbox);
    fSearchBox = (viewTmp instanceof SearchBox) ? (SearchBox)viewTmp : null;

    // The toggle is wired only when both flags are set. Otherwise it is hidden and a fixed label
    // names the one allowed type.
    if (lanroRo.__Global.IsFlagSet(fAllowedTypes, kTextType) && lanroRo.__Global.IsFlagSet(fAllowedTypes, kToolType)) //allows Texts and Tools?
    {
      fTypeToggleBtn.SetListener(new DualButtonSelectionListener()
      {
        @Override
        public void OnItemSelected(int aBtnNum)
        {
          switch (aBtnNum)
          {
            case 0: //Texts
              // Choosing the type that is already shown does nothing, so the list is not rebuilt
              // without need.
              if (fCurType != kTextType)
              {
                fCurType = kTextType;
                UpdateAdapter();
              }
              break;
            case 1: //Tools
              if (fCurType != kToolType)
              {
                fCurType = kToolType;
                UpdateAdapter();
              }
              break;
          }
        }
      });
    }
    else
    {
      fTypeToggleBtn.setVisibility(View.GONE);
      viewTmp = view.findViewById(R.id.mod_picker_type_label);
      TextView typeLabel = (viewTmp instanceof TextView) ? (TextView)viewTmp : null;
      typeLabel.setVisibility(View.VISIBLE);
      // These are exact comparisons, so a mask that holds any other bit leaves the label text
      // unchanged.
      if (fAllowedTypes == kTextType)
        typeLabel.setText("Texts");
      else
          if (fAllowedTypes == kToolType)
            typeLabel.setText("Tools");
    }

    View btnView = view.findViewById(R.id.close_mod_picker);
    if (btnView != null)
      btnView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          aldaLia.__Global.HideKeyboard(ModulePickerDialog.this.getActivity(), fSearchBox);
          dismiss();
        }
      });

    viewTmp = view.findViewById(R.id.mod_picker_recycler_view);
    fRecyclerView = (viewTmp instanceof RecyclerView) ? (RecyclerView)viewTmp : null;
    fRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    fRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

    // Selecting the tools button waits until the toggle has been laid out. The listener is never
    // removed, so it runs again after each later layout pass.
    fTypeToggleBtn.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @Override
      public void onGlobalLayout()
      {
        // reflect the current type in the toggle once laid out
        if (fCurType == kToolType)
          fTypeToggleBtn.SetSelected(1);
      }
    });

    fSearchBox.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable)
      {
        // Every edit swaps in an adapter, so each keystroke made while text is present rebuilds
        // the filtered list from the cached names.
        UpdateAdapter();
      }
    });

    UpdateAdapter();

    return view;
  }

  public void UpdateAdapter()
  {
    // Text adapters get corpus -1 because only tool lists use the corpus. An fCurType that is
    // neither type leaves the current adapter in place.
    switch (fCurType)
    {
      case kTextType:
        if (__Extensions.isNotEmpty(GetSearchString()))
        {
          fRecyclerView.setAdapter(new ModulePickerAdapter(kTextType, -1, fFromPane, this));
        }
        else //use a pre-existing adapter if there wasn't a search
        {
          if (fTextsAdapter == null)
            fTextsAdapter = new ModulePickerAdapter(kTextType, -1, fFromPane, this);
          fRecyclerView.setAdapter(fTextsAdapter);
        }
        break;
      case kToolType:
        // Tool adapters are cached in two fields because the adapter picks a different tool list
        // for pane 0 than for other panes.
        if (fFromPane == 0)
        {
          if (__Extensions.isNotEmpty(GetSearchString()))
          {
            fRecyclerView.setAdapter(new ModulePickerAdapter(kToolType, fCorpus, fFromPane, this));
          } else
          //use a pre-existing adapter if there wasn't a search
          {
            if (fAllToolsAdapter == null)
              fAllToolsAdapter = new ModulePickerAdapter(kToolType, fCorpus, fFromPane, this);
            fRecyclerView.setAdapter(fAllToolsAdapter);
          }
        }
        else
        {
          if (__Extensions.isNotEmpty(GetSearchString()))
          {
            fRecyclerView.setAdapter(new ModulePickerAdapter(kToolType, fCorpus, fFromPane, this));
          }
          else //use a pre-existing adapter if there wasn't a search
          {
            if (fRefToolsAdapter == null)
              fRefToolsAdapter = new ModulePickerAdapter(kToolType, fCorpus, fFromPane, this);
            fRecyclerView.setAdapter(fRefToolsAdapter);
          }
        }
        break;
    }
  }

  public String GetSearchString()
  {
    String result = null;
    // Returns the search text, or an empty string when the box or its text is missing, so callers
    // can test emptiness without checking for null.
    if (fSearchBox != null)
    {
      CharSequence sequence = fSearchBox.getText();
      if (sequence != null)
        result = sequence.toString();
    }
    if (Remobjects.Elements.System.__Global.op_Equality(result, null))
      result = "";
    return result;
  }
}
