/*
 * Builds an app-styled AlertDialog inside a DialogFragment. It is either a plain list that reports
 * the tapped item straight to the caller's listener, or a single-choice list with OK and Cancel
 * whose pick is kept in fSelection and read back through GetSelectedPosition. newInstance stores
 * the settings both in fields and in the arguments bundle, so onCreateDialog can rebuild them when
 * the fields are empty.
 */
package DalveNix;

import AppContext.AppContext_2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class AccordListDialog extends DialogFragment
{
	public Context fContext;
	public String fTitle;
	public String[] fItems;
	public int fSelection;
	public boolean fDoConfirmChoice;
	public DialogInterface.OnClickListener fListener;
	
	public static AccordListDialog newInstance(Context theContext, String title, String[] items, int selected, boolean doConfirmChoice, DialogInterface.OnClickListener listener)
	{
		AccordListDialog listDialog = new AccordListDialog();
		
		Bundle args = new Bundle();
	    args.putString("title", title);
	    args.putStringArray("items", items);
	    args.putInt("selected", selected);
	    // Bundle holds the flag as 1 or 0; onCreateDialog turns it back into a boolean by
	    // comparing with 1.
	    args.putInt("doConfirmChoice", doConfirmChoice ? 1 : 0);

	    listDialog.fContext = theContext;
	    listDialog.fTitle = title;
	    listDialog.fItems = items;
	    listDialog.fListener = listener;
	    listDialog.fSelection = selected;
	    listDialog.fDoConfirmChoice = doConfirmChoice;
	    
	    listDialog.setArguments(args);

		return listDialog;
	}
	
	public static AccordListDialog newInstance(Context theContext, String title, String[] items, boolean doConfirmChoice, DialogInterface.OnClickListener listener)
	{
		// A selection of -1 leaves no item checked when the single-choice list first opens.
		return newInstance(theContext, title, items, -1, doConfirmChoice, listener);
	}

	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
    	setStyle(DialogFragment.STYLE_NORMAL, com.braveria.lsb.R.style.AccordListDialog);
	  }
	
	@Override
	  public Dialog onCreateDialog(Bundle savedInstanceState) {

	    // fContext is null when newInstance did not fill the fields, as when the framework
	    // recreates the fragment. The settings then come from the arguments bundle and the context
	    // from AppContext_2.
	    if(fContext == null)
	    {
			fContext = AppContext_2.GetUIContext();
			Bundle args = getArguments();
		    fTitle = args.getString("title");
		    fItems = args.getStringArray("items");
		    fSelection = args.getInt("selected");
			if(args.getInt("doConfirmChoice") == 1)
			{
				fDoConfirmChoice = true;
			}
			else
			{
				fDoConfirmChoice = false;
			}
	    }
		
	    AlertDialog.Builder aBuilder = new AlertDialog.Builder(fContext, com.braveria.lsb.R.style.AccordListDialog);
	    
	    aBuilder.setTitle(fTitle);
	    
	    if(fDoConfirmChoice)
	    {
	    	aBuilder.setSingleChoiceItems(fItems, fSelection, new DialogInterface.OnClickListener() {
	    		public final void onClick(DialogInterface di,
	    				int itemSelected) {
					// Tapping an item only records it. The caller's listener runs on OK or Cancel
					// and reads the pick through GetSelectedPosition.
					fSelection = itemSelected;
				}
	    	});
	    	aBuilder.setPositiveButton("OK", fListener);
		    aBuilder.setNegativeButton("Cancel", fListener);
	    }
	    else
	    {
	    	// Without confirmation, a tap closes the dialog and hands the tapped index to the
	    	// listener as its which argument.
	    	aBuilder.setItems(fItems, fListener);
	    }

	    return aBuilder.create();
	  }
	
	public int GetSelectedPosition()
	{
		return fSelection;
	}
}
