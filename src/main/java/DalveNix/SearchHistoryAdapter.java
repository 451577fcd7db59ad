/*
 * Lists saved search history entries in a RecyclerView inside a SearchHistoryDialog, reading them
 * from the SettingsManager singleton for either keyword or tool searches. Each row shows the
 * search text and a detail line built from the entry's options. Tapping a row writes those options
 * back into the shared search settings, saves them, closes the dialog and puts the text in the
 * main activity's search box. Tapping a row's delete button asks for confirmation, then removes
 * and saves the entry. ReloadAdapter then fetches the history again, refreshes every row and hides
 * the dialog's clear button once nothing is left.
 */
package DalveNix;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import com.braveria.lsb.R;
import androidx.recyclerview.widget.RecyclerView;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import com.braveria.lsb.AccordActivity;
import com.braveria.lsb.AccordanceApp;

import lanroRo.__Extensions;

import jalviVik.THelpsVersion;

import fenveMex.THelpsMainDoc;

import galveFen.SearchHistory;
import galveFen.SearchHistoryItem;
import galveFen.SettingsManager;
import galveFen.SettingsSearchOptions;
import galveFen.TextSearchHistoryItem;
import galveFen.ToolSearchHistoryItem;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryViewHolder> {
    /**
     * Replaced wholesale by ReloadAdapter; its moduleType decides how every row is bound and how a
     * tapped entry is applied.
     */
    public SearchHistory fHistory;
    public SearchHistoryDialog fFromDialog;

    public SearchHistoryAdapter(int theHistoryEntryType, SearchHistoryDialog theFromDialog) {
        // 0 - keyword search history
        // 1 - tool search history
        fHistory = SettingsManager.GetInstance().GetSearchHistory(theHistoryEntryType);
        fFromDialog = theFromDialog;

        // The dialog's clear button is hidden here and in ReloadAdapter when there is nothing to
        // clear, and neither place shows it again.
        if (fHistory.GetCount() == 0) {
            fFromDialog.fClearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater aLayoutInflater = LayoutInflater.from(parent.getContext());
        View theView = aLayoutInflater.inflate(R.layout.search_history_item, parent, false);
        SearchHistoryViewHolder viewHolder = new SearchHistoryViewHolder(theView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, final int position) {
        String aSearchString = fHistory.GetItem(position).search;
        String aDetail;
        if (fHistory.moduleType == 0/* keyword search history*/) {
            // A range index of 0 or 1 adds nothing. A higher index looks up gRangeNames one place
            // lower, so index 3 uses entry 2 and the row reads "text : name".
            int aRangeIndex = ((TextSearchHistoryItem) fHistory.GetItem(position)).searchRange;
            if (aRangeIndex > 1) {
                String aRange = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gRangeNames.get(aRangeIndex - 1),
                        31);
                aSearchString = String.format("%s : %s", aSearchString, aRange);
            }
            // searchType 1 is a verse search and any other value is a word search. A word search
            // shows its within-context name only when searchWithin is above 1 and that name is not
            // empty.
            if (fHistory.GetItem(position).searchType == 1) {
                aDetail = "Verses";
            } else {
                TextSearchHistoryItem aHistItem = (TextSearchHistoryItem) fHistory.GetItem(position);
                if (aHistItem.searchWithin > 1 && __Extensions.isNotEmpty(aHistItem.searchWithinName)) {
                    aDetail = String.format("Words Within Every %s", aHistItem.searchWithinName);
                } else {
                    aDetail = "Words";
                }
            }
        } else {
            //ToolSearchHistoryItem
            aDetail = ((ToolSearchHistoryItem) fHistory.GetItem(position)).searchWdGroupName;
        }

        holder.fSearchView.setText(aSearchString);
        holder.fOptionsView.setText(aDetail);

        // These listeners capture this bind's position; a deletion ends in notifyDataSetChanged,
        // so rows are bound again with their new positions.
        holder.fContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchHistoryItem aHistoryItem = fHistory.GetItem(position);
                SettingsSearchOptions aSearchSettings = SettingsManager.GetInstance().GetSearchSettings();
                if (fHistory.moduleType == 0/* keyword search history*/) {
                    // Type 1 turns on reference search and selects toggle item 1, and type 0
                    // selects item 0. Any other type also selects item 1 but leaves reference
                    // search off.
                    aSearchSettings.fIsReferenceSearch = aHistoryItem.searchType == 1;
                    AccordanceApp.GetAccordActivity().fSearchWordsVersesToggle.SetSelected(aHistoryItem.searchType == 0 ? 0 : 1);

                    aSearchSettings.fIsFlexSearchText = aHistoryItem.isFlex;
                    aSearchSettings.fSetSearchContextText = (short) ((TextSearchHistoryItem)aHistoryItem).searchWithin;
                    aSearchSettings.fSearchRangeIndex = (short) ((TextSearchHistoryItem)aHistoryItem).searchRange;
                    aSearchSettings.fAddSearchContextIndex = (short) ((TextSearchHistoryItem)aHistoryItem).searchContext;
                } else if (fHistory.moduleType == 1/* tool search history*/) {
                    aSearchSettings.fIsFlexSearchTool = aHistoryItem.isFlex;

                    AccordActivity aCoordinator = AccordanceApp.GetAccordActivity();
                    String aDocName = aCoordinator.fSearchInDoc;
                    // When no document is chosen for the search, the one in pane 0 is used.
                    if (aDocName == null || aDocName.isEmpty()) {
                        aDocName = aCoordinator.GetDocNameInPane(0);
                    }

                    VarParameter<Boolean> aChanged = new VarParameter<>(Boolean.valueOf(false));
                    TObject aModule = caldeLin.__Global.SelectModule((short) 2, aDocName, false, aChanged, false);
                    // A module of another type leaves this null, and the button text below is then
                    // built from null.
                    THelpsVersion aHelpsVersion = aModule instanceof THelpsVersion ? (THelpsVersion) aModule : null;
                    // The word-group index is stored 1-based, hence the - 1 when reading
                    // fWdGroups; the same index goes to the settings, the activity and pane 0's
                    // document.
                    int aWdGroupIndex = ((ToolSearchHistoryItem)aHistoryItem).searchWdGroup;
                    aSearchSettings.fTheWdGroup = ((short) (aWdGroupIndex));
                    aCoordinator.fToolSearchWdGroupIndex = aWdGroupIndex;
                    ((THelpsMainDoc)(aCoordinator.GetPresenterForPane(0).GetDoc())).fTheWdGroup = ((short) (aWdGroupIndex));

                    aCoordinator.fSearchToolContentBtn.setText(zenroVio.__Global.SetStringFromMacRomanStrXX((aHelpsVersion == null ? null : aHelpsVersion.fWdGroups.get(aWdGroupIndex - 1))==null?null:(aHelpsVersion == null ? null : aHelpsVersion.fWdGroups.get(aWdGroupIndex - 1)).wdGroupName,
                            31));
                }
                // The edited options object is assigned back before saving, so SaveSearchSettings
                // writes these changes.
                SettingsManager.GetInstance().mSettingsSearchOptions = aSearchSettings;
                SettingsManager.GetInstance().SaveSearchSettings();

                fFromDialog.dismiss();
                AccordanceApp.GetAccordActivity().fSearchBox.setText(aHistoryItem.search);
                AccordanceApp.GetAccordActivity().fSearchBox.requestFocus();

                // The keyboard is shown 200 ms later through the search box's message queue, after
                // the dismissal and focus request above.
                AccordanceApp.GetAccordActivity().fSearchBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aldaLia.__Global.ShowKeyboard(AccordanceApp.GetAccordActivity(), AccordanceApp.GetAccordActivity().fSearchBox);
                    }
                }, 200);
            }
        });

        holder.fDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder aBuilder = new AlertDialog.Builder(fFromDialog.getActivity());
                aBuilder.setTitle("Delete search?");

                aBuilder.setMessage(String.format("Are you sure you want to delete the following search?%s", (System.lineSeparator() + System.lineSeparator())  + fHistory.GetItem(position).search
                ));

                // Both buttons start with null listeners; onShow then replaces their click
                // listeners, so each handler there has to dismiss the dialog itself.
                aBuilder.setPositiveButton("Yes, delete", null);
                aBuilder.setNegativeButton("Back",null);

                final AlertDialog aDialog = aBuilder.create();

                aDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface theDialog) {
                        // The buttons are looked up in onShow, once the dialog is showing and has
                        // them.
                        Button aDeleteButton = ((AlertDialog)theDialog).getButton(AlertDialog.BUTTON_POSITIVE);
                        Button aCancelButton = ((AlertDialog)theDialog).getButton(AlertDialog.BUTTON_NEGATIVE);

                        TypedValue aTypedValue = new TypedValue();
                        fFromDialog.getActivity().getTheme().resolveAttribute(R.attr.contentRedTextColor, aTypedValue, true);
                        int aTextRedColor = aTypedValue.data;

                        aTypedValue = new TypedValue();
                        fFromDialog.getActivity().getTheme().resolveAttribute(R.attr.contentTextColor, aTypedValue, true);
                        int aTextColor = aTypedValue.data;

                        aDeleteButton.setTextColor(aTextRedColor);
                        aCancelButton.setTextColor(aTextColor);

                        aDeleteButton.setBackground(null);
                        aCancelButton.setBackground(null);

                        aDeleteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Removes the entry from the adapter's copy and saves that copy;
                                // ReloadAdapter then fetches the history again from
                                // SettingsManager.
                                fHistory.RemoveItem(position);
                                SettingsManager.GetInstance().SaveSearchHistory(fHistory);

                                ReloadAdapter();
                                aDialog.dismiss();
                            }
                        });

                        aCancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                aDialog.dismiss();
                            }
                        });
                    }
                });

                aDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return fHistory.GetCount();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes when an earlier entry is deleted.
        return position;
    }

    public void ReloadAdapter() {
        // Uses the current moduleType, so the dialog keeps showing the same kind of history.
        fHistory = SettingsManager.GetInstance().GetSearchHistory(fHistory.moduleType);
        notifyDataSetChanged();

        if (fHistory.GetCount() == 0) {
            fFromDialog.fClearButton.setVisibility(View.GONE);
        }
    }
}
