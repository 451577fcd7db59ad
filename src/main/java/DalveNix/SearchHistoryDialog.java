/*
 * Shows a full-screen list of saved searches for one module kind, with a back button and a
 * clear-all action. newInstance stores the module type in the fragment arguments, and onCreateView
 * reads it back. onCreateView then binds the views, labels the empty view, wires the two buttons
 * and attaches a SearchHistoryAdapter built from the same module type. Clearing goes through a
 * confirmation dialog. Its positive button clears the history through SettingsManager, reloads the
 * adapter and redraws the list.
 */
package DalveNix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braveria.lsb.R;

import galveFen.SettingsManager;

public class SearchHistoryDialog extends FullscreenDialog
{
	///////////////////////////////////////////////////
	// Public
	public ImageView fBackButton;
	public TextView fClearButton;
	public EmptyRecyclerView fRecyclerView;
	public TextView fEmptyView;

	///////////////////////////////////////////////////
	// Private
	int fModuleType;

	///////////////////////////////////////////////////
	// Constructor

	public static SearchHistoryDialog newInstance(int moduleType)
	{
		// The module type goes into the arguments bundle rather than a field. The system restores
		// the arguments when it recreates the fragment, so the value is still there.
		SearchHistoryDialog frag = new SearchHistoryDialog();
		Bundle args = new Bundle();
		args.putInt("moduleType", moduleType);
		frag.setArguments(args);
		return frag;
	}

	///////////////////////////////////////////////////
	// Public

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// A missing key yields 0. Here and in the confirmation message, 0 is labelled Texts and
		// any other value is labelled Tools.
		fModuleType = getArguments().getInt("moduleType", 0);
		// No parent is passed, so layout params declared on the root view are not resolved against
		// a container.
		View rootView = inflater.inflate(R.layout.search_history_dialog, null);

		// Bind menu items and info view
		fBackButton = (ImageView)rootView.findViewById(R.id.search_history_dialog_back);
		fClearButton = (TextView)rootView.findViewById(R.id.search_history_dialog_clear);
		fRecyclerView = (EmptyRecyclerView)rootView.findViewById(R.id.search_history_dialog_recycler_view);
		fEmptyView = (TextView)rootView.findViewById(R.id.search_history_dialog_empty_view);
		fEmptyView.setText(String.format("No search history for %s", fModuleType == 0 ? "Texts" : "Tools"));
		fRecyclerView.SetEmptyView(fEmptyView);

		// Add handler to back button
		fBackButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
			}
		});

		// Add handler to clear button
		fClearButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Confirmation dialog
				AlertDialog.Builder aBuilder = new AlertDialog.Builder(getActivity());
				aBuilder.setTitle("Clear Search History?");
				aBuilder.setMessage(String.format("Are you sure you want to delete all search history for %s?", fModuleType == 0 ? "Texts" : "Tools"));
				// Both buttons get null listeners here. The real handlers are set directly on the
				// buttons in onShow, which replaces the dialog's automatic dismiss, so each
				// handler dismisses the dialog itself.
				aBuilder.setPositiveButton("Yes, delete", null);
				aBuilder.setNegativeButton("Back", null);
				final AlertDialog aDialog = aBuilder.create();

				// Style the buttons and set their handlers once the dialog is shown
				aDialog.setOnShowListener(new DialogInterface.OnShowListener()
				{
					@Override
					public void onShow(DialogInterface theDialog)
					{
						// Get buttons
						final Button positiveButton = ((AlertDialog) theDialog).getButton(AlertDialog.BUTTON_POSITIVE);
						final Button negativeButton = ((AlertDialog) theDialog).getButton(AlertDialog.BUTTON_NEGATIVE);

						// Get colors
						TypedValue aTypedValue = new TypedValue();
						// Passing true makes resolveAttribute follow references, so data ends up
						// holding the final color int.
						getActivity().getTheme().resolveAttribute(R.attr.contentRedTextColor, aTypedValue, true);
						final int posBtnColor = aTypedValue.data;
						aTypedValue = new TypedValue();
						getActivity().getTheme().resolveAttribute(R.attr.contentTextColor, aTypedValue, true);
						final int negBtnColor = aTypedValue.data;

						// Set colors
						positiveButton.setTextColor(posBtnColor);
						negativeButton.setTextColor(negBtnColor);
						positiveButton.setBackground(null);
						negativeButton.setBackground(null);

						// Set handlers
						positiveButton.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View view)
							{
								// Uses the module type the dialog was created with, so only that
								// module's history is cleared.
								SettingsManager.GetInstance().ClearSearchHistory(fModuleType);
								((SearchHistoryAdapter)fRecyclerView.getAdapter()).ReloadAdapter();
								fRecyclerView.invalidate();
								aDialog.dismiss();
							}
						});
						negativeButton.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View view)
							{
								aDialog.dismiss();
							}
						});
					}
				});

				// Show dialog if search history isn't empty
				// Else show a message
				if (fRecyclerView.getAdapter().getItemCount() <= 0)
				{
					AlertHandler.ShowMessage(rootView, "No search history to delete", false);
				}
				else
				{
					aDialog.show();
				}
			}
		});

		// Set adapter
		fRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Orientation 1 is vertical, so a divider is drawn between rows.
		fRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
		fRecyclerView.setAdapter(new SearchHistoryAdapter(fModuleType, this));

		return rootView;
	}
}
