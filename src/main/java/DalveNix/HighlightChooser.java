/*
 * Shows a full-screen dialog where the user picks a highlight style from either the main styles
 * page (category 1) or the symbols page (category 2), with a grid of recently used highlights
 * below. The constructor starts background builders for both page adapters at once. onCreateView
 * finds the views and then runs the standard or the active-highlighting setup, depending on a flag
 * that must be set beforehand. Each pick dismisses the dialog, records the choice in
 * SettingsManager's recent list and passes a short tag to the callback: a style index for main
 * styles, a negative number for symbols. The preferences "HighlightsDefaultPage" and
 * "HighlightsShowRecents" remember which page opens first and whether recents are shown.
 */
package DalveNix;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braveria.lsb.R;

import com.braveria.lsb.AccordanceApp;

import galveFen.SettingsManager;

public class HighlightChooser extends FullscreenDialog {

	public HighlightStylesAdapter fStylesAdapter;
	public HighlightSymbolsAdapter fSymbolsAdapter;
	public HighlightRecentsAdapter fRecentsAdapter;

	GridView fGridView; 
	ProgressBar fProgressBar;
	
	/**
	 * Page shown in the main grid: 1 for main styles, 2 for symbols. All branches test exactly
	 * these two values.
	 */
	short fCurrentCategory;
	
	
	HighlightChooserCallback fCallback;

	
	public HighlightChooser() {
		// Uses the app's current activity as the callback.
		this(AccordanceApp.GetAccordActivity());
	}
	
	public HighlightChooser(HighlightChooserCallback theCallback) {

		super();

		// A stored default of 0 opens the main page; any other value opens the symbols page.
		if (SettingsManager.GetInstance().GetPreference("HighlightsDefaultPage", 0) == 0)		//The main Highlights page
			fCurrentCategory = 1;
		else fCurrentCategory = 2;				//The Symbols Highlights page
		
		fCallback = theCallback;
		fAdapter = null;
		// Both builders start on the thread pool, so they run in parallel. The boolean tells each
		// builder whether its page is the one shown first.
		fAsyncStylesAdapterBuilder = new AsyncHighlightStylesAdapterBuilder(this);
		fAsyncStylesAdapterBuilder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fCurrentCategory == 1);
		fAsyncSymbolsAdapterBuilder = new AsyncHighlightSymbolsAdapterBuilder(this);
		fAsyncSymbolsAdapterBuilder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fCurrentCategory == 2);

	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.highlight_chooser, container, false);

        TextView theTitle = view.findViewById(R.id.tvHighlightChooserTitle) instanceof TextView ? (TextView) view.findViewById(R.id.tvHighlightChooserTitle) : null;
        
        fBtnToggleCategory = view.findViewById(R.id.highlightsToggleCategory) instanceof DualButton ? (DualButton)view.findViewById(R.id.highlightsToggleCategory) : null;
        
        fGridView = view.findViewById(R.id.highlight_chooser_gridview) instanceof GridView ? (GridView) view.findViewById(R.id.highlight_chooser_gridview) : null;
		fProgressBar = view.findViewById(R.id.highlight_chooser_progress) instanceof ProgressBar ? (ProgressBar) view.findViewById(R.id.highlight_chooser_progress) : null;
		
		fBtnDefaultPage = view.findViewById(R.id.btnDefaultPage) instanceof ImageButton ? (ImageButton) view.findViewById(R.id.btnDefaultPage) : null;

		fRecentsGridView = view.findViewById(R.id.highlight_chooser_recents_gridview) instanceof GridView ? (GridView) view.findViewById(R.id.highlight_chooser_recents_gridview) : null;

		fRecentsHeader = view.findViewById(R.id.highlight_chooser_recents_header_container) instanceof RelativeLayout ? (RelativeLayout) view.findViewById(R.id.highlight_chooser_recents_header_container) : null;
		fRecentsDivider = view.findViewById(R.id.recentsDividerBar);

		fBtnClearRecents = view.findViewById(R.id.highlight_chooser_clear_recents) instanceof TextView ? (TextView) view.findViewById(R.id.highlight_chooser_clear_recents) : null;
		fBtnShowHideRecents = view.findViewById(R.id.highlight_chooser_show_hide_recents) instanceof TextView ? (TextView) view.findViewById(R.id.highlight_chooser_show_hide_recents) : null;


        ImageView btnClose = view.findViewById(R.id.close_highlight_chooser) instanceof ImageView ? (ImageView) view.findViewById(R.id.close_highlight_chooser) : null;
 
		
        // The title is the highlight file name with ".hlt" removed, so "Notes.hlt" shows as
        // "Notes".
        String theFileName = zalraRel.__Global.gHiliteInfo.fTheFile.fFileName;
		theFileName = theFileName.replace(".hlt", "");
		theTitle.setText(theFileName);
		
		// The flag is read only here, so SetIsForActiveHighlighting must be called before the view
		// is created.
		if (fIsForActiveHighlighting)
			SetupForActiveHighlighting();
		else SetupForStandardHighlighting();
		
		
        fGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		HighlightChooser.this.getDialog().dismiss();
        		// For a symbol item with id 5, both the recent list and the callback get -5. For a
        		// main style, the id is an index into fTheStyles: the recent list stores that
        		// style's absStyleNum and the callback gets the index itself.
        		if(HighlightChooser.this.fCurrentCategory == 2){
        			//Symbol highlights use negated ids
        			SettingsManager.GetInstance().AddRecentHighlight((int)-id);
        			fCallback.onHighlightStyleSelected((short) -id);}
        		else{
        			SettingsManager.GetInstance().AddRecentHighlight(zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject((int)id).absStyleNum);
        			fCallback.onHighlightStyleSelected((short) id);
        		}
        	} 
        }); 
		
        btnClose.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
            	HighlightChooser.this.getDialog().dismiss();
            }
        });
		
		// Runs on each global layout pass, so the columns follow the current width. getDimension
		// returns pixels and the cast truncates them.
		fGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		    public final void onGlobalLayout() {
		    	__Global.SetupGridViewFromColumnWidth(fGridView, (int)getResources().getDimension(R.dimen.highlight_chooser_gridview_column_width) );
		    }
		});	
		fGridView.scrollTo(0, 0); //Scroll back up

        
        return view;
    }

	

	
	void SetupForStandardHighlighting() {
		
	    // Switching pages only acts when the page actually changes. The star is then filled only
	    // if the newly shown page is the stored default.
	    fBtnToggleCategory.SetListener(new DualButtonSelectionListener() {
	    	//******************************************************************************
	    	// OnItemSelected
	    	//******************************************************************************
	        public final void OnItemSelected(int theSelection) {
	        	switch (theSelection) {
	        	case 0:
					if (fCurrentCategory != 1) {
		        		fCurrentCategory = 1;
		        		

						int nDefaultPage = SettingsManager.GetInstance().GetPreference("HighlightsDefaultPage", 0);
						if (nDefaultPage == 0) {
							fBtnDefaultPage.setImageResource(R.drawable.ic_star_filled);
						}
						else {
							fBtnDefaultPage.setImageResource(R.drawable.ic_star_empty);
						}

						// An adapter that is not ready gets a new builder, and the progress bar
						// stays up until an adapter is set. Here execute uses AsyncTask's serial
						// executor, not the thread pool used in the constructor.
						if (fStylesAdapter == null) {
							fAsyncStylesAdapterBuilder = new AsyncHighlightStylesAdapterBuilder(HighlightChooser.this);
							fAsyncStylesAdapterBuilder.execute(fCurrentCategory == 1);
							fGridView.setVisibility(View.GONE);
							fProgressBar.setVisibility(View.VISIBLE);
						}
						else
							SetAdapter(fStylesAdapter);
	        		}
					break;
	        		
	        	case 1:
					if (fCurrentCategory != 2) {
		        		fCurrentCategory = 2;

						int nDefaultPage = SettingsManager.GetInstance().GetPreference("HighlightsDefaultPage", 0);
						if (nDefaultPage == 0) {
							fBtnDefaultPage.setImageResource(R.drawable.ic_star_empty);
						}
						else {
							fBtnDefaultPage.setImageResource(R.drawable.ic_star_filled);
						}
						
						if (fSymbolsAdapter == null) {
							fAsyncSymbolsAdapterBuilder = new AsyncHighlightSymbolsAdapterBuilder(HighlightChooser.this);
							fAsyncSymbolsAdapterBuilder.execute(fCurrentCategory == 2);
							fGridView.setVisibility(View.GONE);
							fProgressBar.setVisibility(View.VISIBLE);
						}
						else
							SetAdapter(fSymbolsAdapter);
	        		}

					break;
							
	        	}
	        }
	    });


		// Recomputed from the preference so the toggle and star start on the default page.
		if (SettingsManager.GetInstance().GetPreference("HighlightsDefaultPage", 0) == 0) {
			fCurrentCategory = 1;	
		}
		else {
			fCurrentCategory = 2;
		}
	    
	    if (fCurrentCategory == 1)		//Main
	    	fBtnToggleCategory.SetSelected(0);
	    else fBtnToggleCategory.SetSelected(1);
	
		// Marks the page now shown as the default: 0 stores the main page, 1 the symbols page.
		// This only fills the star; it is emptied when the toggle moves to the other page.
		fBtnDefaultPage.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				fBtnDefaultPage.setImageResource(R.drawable.ic_star_filled);
				if (fCurrentCategory == 1) {
					SettingsManager.GetInstance().SetPreference("HighlightsDefaultPage", 0);
				}
				else {
					SettingsManager.GetInstance().SetPreference("HighlightsDefaultPage", 1);
				}
			}
		});
		
		
	    //Set first page records
		boolean bSetAdapter = false;
		// The current page's adapter may still be building, in which case a null adapter is set
		// below.
		if ((fCurrentCategory == 1) && (fStylesAdapter != null)) {bSetAdapter = true;}
		if ((fCurrentCategory == 2) && (fSymbolsAdapter != null)) {bSetAdapter = true;}

		if (bSetAdapter){
		    if (fCurrentCategory == 1)
		    	SetAdapter(fStylesAdapter);
		    else SetAdapter(fSymbolsAdapter);
	    }
	    else SetAdapter(null);
	    
	    // This must come after SetAdapter, which always shows the grid and hides the progress bar
	    // even for null. A missing adapter is switched back to the loading state here.
	    if (fAdapter == null) {
	    	fProgressBar.setVisibility(View.VISIBLE);
	    	fGridView.setVisibility(View.GONE);
	    }
	    
        // Recent ids are absStyleNum values for main styles and negative values for symbols.
        fRecentsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		
	        	short nTag = 0;
	        	HighlightChooser.this.getDialog().dismiss();
	        	
	        	// The id is added to the recents again in the same form it was stored.
	        	SettingsManager.GetInstance().AddRecentHighlight((int)id);
	        	
	        	// A negative id is already a symbol tag. Otherwise styles 1 through NumObjects are
	        	// scanned for a matching absStyleNum, and the tag is that index: absStyleNum 12 at
	        	// index 3 gives tag 3. If no style matches, the tag stays 0.
	        	if (id < 0) {
	        		nTag = (short) id;
	        	} else {
	        		//Find the style whose absolute style number matches the id
            		int nNumStyles = zalraRel.__Global.gHiliteInfo.fTheStyles.NumObjects();
            		for (int i = 1; i <= nNumStyles; ++i) {
            			if (zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(i).absStyleNum == id) {
            				nTag = (short) i;
            				break;
            			}
            		}
	        	}
	        	fCallback.onHighlightStyleSelected(nTag);
        	}

        }); 
	
	    fBtnClearRecents.setOnClickListener(new View.OnClickListener() {
		public final void onClick(View v) {
			SettingsManager.GetInstance().ClearRecentHighlights();
			// The rebuilt adapter reads the now empty list, so SetRecentsAdapter hides the recents
			// header, divider and grid.
			fRecentsAdapter = null;
			SetRecentsAdapter();
		}
		});
	    
	    // The label names what the next tap will do. The choice is saved so later dialogs open the
	    // same way.
	    fBtnShowHideRecents.setOnClickListener(new View.OnClickListener() {
		public final void onClick(View v) {
			if (fRecentsGridView.getVisibility() == View.VISIBLE) {
				fBtnShowHideRecents.setText("(show)");
				fRecentsGridView.setVisibility(View.GONE);
				SettingsManager.GetInstance().SetPreference("HighlightsShowRecents", false);
			}
			else {
				fBtnShowHideRecents.setText("(hide)");
				fRecentsGridView.setVisibility(View.VISIBLE);
				SettingsManager.GetInstance().SetPreference("HighlightsShowRecents", true);
			}
			}
	    });
	
	
	    // The stored preference sets the initial state and defaults to true when never set.
	    if (SettingsManager.GetInstance().GetPreference("HighlightsShowRecents", true)) {
			fBtnShowHideRecents.setText("(hide)");
			fRecentsGridView.setVisibility(View.VISIBLE);
	    }else{
	    	fBtnShowHideRecents.setText("(show)");
			fRecentsGridView.setVisibility(View.GONE);


	    }
		
		// Runs after the visibility step above and may hide the grid again when the list is empty.
		SetRecentsAdapter();

		
		fRecentsGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		    public final void onGlobalLayout() {
				__Global.SetupGridViewFromColumnWidth(fRecentsGridView, (int)getResources().getDimension(R.dimen.highlight_chooser_gridview_column_width) );
		    }
		});		
		fRecentsGridView.scrollTo(0, 0);		//Scroll back up

	    
		//Enable in case disabled by ActiveHighlights
		fBtnToggleCategory.setVisibility(View.VISIBLE);
		fBtnDefaultPage.setVisibility(View.VISIBLE);
		fBtnClearRecents.setVisibility(View.VISIBLE);
		fBtnShowHideRecents.setVisibility(View.VISIBLE);
		
	}
	
	void SetupForActiveHighlighting() {

	    // do active highlighting setup
		fCurrentCategory = 1;
		// Active highlighting always uses the main styles page. If that adapter is not built yet,
		// the grid is left as it is.
		if (fStylesAdapter != null) {SetAdapter(fStylesAdapter);}
		
		// The standard setup shows these controls again.
		fBtnToggleCategory.setVisibility(View.GONE);
		fBtnDefaultPage.setVisibility(View.GONE);

		fRecentsGridView.setVisibility(View.GONE);
		fRecentsHeader.setVisibility(View.GONE);
		fRecentsDivider.setVisibility(View.GONE);
		fBtnClearRecents.setVisibility(View.GONE);
		fBtnShowHideRecents.setVisibility(View.GONE);
		
	}
	
	@Override
	public void onDestroy()
	{
			// cancel(true) also interrupts a builder that is running. The references are cleared
			// afterwards.
			if (fAsyncStylesAdapterBuilder != null)
				fAsyncStylesAdapterBuilder.cancel(true);
			if (fAsyncSymbolsAdapterBuilder != null)
				fAsyncSymbolsAdapterBuilder.cancel(true);
			
			fAdapter = null;
			
			fAsyncStylesAdapterBuilder = null;
			fAsyncSymbolsAdapterBuilder = null;
			super.onDestroy();
	}


	public void SetAdapter(BaseAdapter theAdapter) {
		// Before onCreateView has found the grid, only fAdapter is stored. Once the grid exists,
		// the adapter is attached and the grid replaces the progress bar, even when theAdapter is
		// null.
		fAdapter = theAdapter;
		
		if (fGridView != null) {
			fGridView.setAdapter(theAdapter);
			fGridView.invalidate();
			fProgressBar.setVisibility(View.GONE);
			fGridView.setVisibility(View.VISIBLE);
		}
	}
	
	public void SetRecentsAdapter() {
		// A new adapter is built on every call, so it reflects the recent list at that moment.
		fRecentsAdapter = new HighlightRecentsAdapter();
		fRecentsGridView.setAdapter(fRecentsAdapter);
		
		// An empty list hides the whole recents section. A non-empty list shows the header and
		// divider, but shows the grid only when the show preference is on and otherwise leaves it
		// as it was.
		if (fRecentsAdapter.isEmpty()) {
			fRecentsHeader.setVisibility(View.GONE);
			fRecentsDivider.setVisibility(View.GONE);
			fRecentsGridView.setVisibility(View.GONE);
		}
		else {
			fRecentsHeader.setVisibility(View.VISIBLE);
			fRecentsDivider.setVisibility(View.VISIBLE);
			if (SettingsManager.GetInstance().GetPreference("HighlightsShowRecents", true)) {
				fRecentsGridView.setVisibility(View.VISIBLE);
			}
		}
	}

	public 	void	SetIsForActiveHighlighting(boolean b) {
		// Takes effect only if called before onCreateView.
		fIsForActiveHighlighting = b;
	}
	
	
	/**
	 * View references found in onCreateView; they are null until then.
	 */
	DualButton fBtnToggleCategory;
	ImageButton fBtnDefaultPage;
	GridView fRecentsGridView;
	RelativeLayout fRecentsHeader;
	View fRecentsDivider;
	TextView fBtnClearRecents;
	TextView fBtnShowHideRecents;
	
	boolean	fIsForActiveHighlighting;
	

	AsyncHighlightStylesAdapterBuilder fAsyncStylesAdapterBuilder;
	AsyncHighlightSymbolsAdapterBuilder fAsyncSymbolsAdapterBuilder;
	
	/**
	 * Adapter attached to the main grid, or null while the page is still loading.
	 */
	BaseAdapter fAdapter;
	
	
}
