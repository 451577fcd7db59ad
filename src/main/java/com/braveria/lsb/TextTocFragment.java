/*
 * Shows a full-screen table of contents for a text version and lets the user drill down from book
 * to chapter to verse, then sends the chosen reference to a text pane and closes. When no version
 * is loaded yet, onResume takes one from pane 0 or 1 and passes it to Init, which builds the book
 * abbreviation and name lists and finds the pane's current book, chapter and verse. Every change
 * to fTocLevel, from item clicks, the back button, the back key or the go button, is followed by
 * SetAdapter, which sets the title, the back-button animation and a list or grid adapter for that
 * level. The inner adapters read the fragment's fields to label items and to highlight the pane's
 * current position.
 */
package com.braveria.lsb;

import DalveNix.FullscreenDialog;

import Remobjects.Elements.System.VarParameter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.braveria.accordance.ui.TPaneContentPresenter;

import java.util.ArrayList;

import p205Version.TVersion;

import galveFen.SettingsManager;

/**
 * Fields are public and read directly by the inner adapter classes, which receive this fragment in
 * their constructors.
 */
public class TextTocFragment extends FullscreenDialog {

	// Table of contents levels.
	
	public final static int kLevelBook = 0;
	public final static int kLevelChapter = 1;
	public final static int kLevelVerse = 2;
	/**
	 * kLevelDone is not a browsing level: when SetAdapter sees it, it builds the reference,
	 * navigates the pane and dismisses the dialog.
	 */
	public final static int kLevelDone = 3;
		
	/**
	 * Stays null until onResume or Init assigns it; SetupForCurrentViewType skips SetAdapter while
	 * it is null.
	 */
	public TVersion fTVersion;

	public FrameLayout fRootView;	
	public ImageView fGoBackButton;
	public TextView fTitleView;
	public ImageView fSwitchViewTypeButton;
	public Button fGoToButton;

	public TextView fGridLabel1;
	public TextView fGridLabel2;
	
	public View fSeparator1;
	public View fSeparator2;

	public ListView fListView;
	public GridView fGridView;	
	public GridView fGridViewSecondary;
	
	/**
	 * Pixel width returned by the grid setup on each global layout pass; SetItemStyle uses it as
	 * both width and height, so grid cells are square, and it is zero before the first layout.
	 */
	public int fGridItemWidth;
	
	/**
	 * Stored under the preference key "VerseChooserList0Grid1"; 0 means list and 1 means grid, and
	 * onCreateView reads it with a default of 1.
	 */
	public int fViewType;
	public final static int kTocListView = 0;
	public final static int kTocGridView = 1;
	
	public int fTocLevel;
	/**
	 * Zero-based item positions. The chapter number is fTocCurChNum + fFirstChapNum and the verse
	 * number is fTocCurVsNum + 1, so chapter position 2 with fFirstChapNum 1 means chapter 3.
	 */
	public int fTocCurBkNum, fTocCurChNum, fTocCurVsNum;
	
	/**
	 * Assigned at the end of each SetAdapter call. It defaults to 0, which is kLevelBook, so the
	 * first display plays no icon animation.
	 */
	public int fPrevTocLevel; // Used to time the animation properly
	
	/**
	 * One-based values filled in by Init. Adapters compare a zero-based position with these values
	 * minus one.
	 */
	public short fPaneCurBkNum, fPaneCurChNum, fPaneCurVsNum; // Used to highlight the active pane verse	
	
	/**
	 * Parallel lists: index i holds the abbreviation and display name of book number i + 1,
	 * because Init adds them from a loop that starts at 1.
	 */
	public ArrayList<String> fBookAbbrvs = new ArrayList<String>();
	public ArrayList<String> fBookNames = new ArrayList<String>();

	public short fFirstChapNum; // Set at the chapter level and used for enumerating verses and for getting actual text ref
	
	public String fBCV = "";
	/**
	 * True selects pane 0 and false selects pane 1, both for loading the version in onResume and
	 * for navigating in SetAdapter.
	 */
	public boolean fIsPrimary;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflate the layout for this fragment
		View myView = inflater.inflate(R.layout.toc_texts, null);

        // Each new view starts at the book level with a default first chapter of 1, before any
        // version data is read.
        fTocLevel = kLevelBook;
        fFirstChapNum = 1;
        
        // Subviews.
        
        View myViewFoundFrameLayout;
        View myViewFoundTextView;
        View myViewFoundImageView;
        View myViewFoundButton;
        View myViewFoundListView;
        View myViewFoundGridView;
        
        myViewFoundFrameLayout = myView.findViewById(R.id.toc_root_view);
        // A missing view or one of the wrong type becomes null here; the listener setup below
        // calls methods on these fields directly, so the layout must provide every one of these
        // ids with the expected view class.
        fRootView = (myViewFoundFrameLayout instanceof FrameLayout) ? (FrameLayout) myViewFoundFrameLayout : null;
        
        myViewFoundTextView = myView.findViewById(R.id.table_of_contents_title);
        fTitleView = (myViewFoundTextView instanceof TextView) ? (TextView) myViewFoundTextView : null;

        myViewFoundImageView = myView.findViewById(R.id.toc_back_btn);
        fGoBackButton = (myViewFoundImageView instanceof ImageView) ? (ImageView) myViewFoundImageView : null;
        
        myViewFoundImageView = myView.findViewById(R.id.toc_view_list);
        fSwitchViewTypeButton = (myViewFoundImageView instanceof ImageView) ? (ImageView) myViewFoundImageView : null;
        
        myViewFoundButton = myView.findViewById(R.id.toc_go_btn);
        fGoToButton = (myViewFoundButton instanceof Button) ? (Button) myViewFoundButton : null;
        
        myViewFoundListView = myView.findViewById(R.id.toc_listview);
        fListView = (myViewFoundListView instanceof ListView) ? (ListView) myViewFoundListView : null;
        myViewFoundGridView = myView.findViewById(R.id.toc_gridview);
        
        fGridView = (myViewFoundGridView instanceof GridView) ? (GridView) myViewFoundGridView : null;
        myViewFoundGridView = myView.findViewById(R.id.toc_gridview_secondary);
        fGridViewSecondary = (myViewFoundGridView instanceof GridView) ? (GridView) myViewFoundGridView : null;
        
        myViewFoundTextView = myView.findViewById(R.id.toc_label_1);
        fGridLabel1 = (myViewFoundTextView instanceof TextView) ? (TextView) myViewFoundTextView : null;
        myViewFoundTextView = myView.findViewById(R.id.toc_label_2);
        fGridLabel2 = (myViewFoundTextView instanceof TextView) ? (TextView) myViewFoundTextView : null;
        fSeparator1 = myView.findViewById(R.id.toc_separator_1);
        fSeparator2 = myView.findViewById(R.id.toc_separator_2);
        
        // Tint the back button
        
        int tintColor = DalveNix.__Global.GetThemeAttrColor(getActivity(), R.attr.themeAccentColor);
        // SRC_ATOP paints the accent colour only over the icon's opaque pixels, which keeps its
        // shape.
        fGoBackButton.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        
        // Setup delegates
        
    	fGoBackButton.setOnClickListener( new View.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	       
				// Leaving a level resets its own index and any deeper one. At the book level the
				// dialog is dismissed; the decrement and SetAdapter below still run, and
				// SetAdapter has no case for levels below kLevelBook.
				switch (fTocLevel) {					
					case kLevelBook:
						dismiss();
						break;
					case kLevelChapter:
						fTocCurChNum = 0;
						fTocCurVsNum = 0;
						break;
					case kLevelVerse:
						fTocCurVsNum = 0;
						break;
					default:
				}
				// The decrement runs after the switch, so each case sees the level being left.
				fTocLevel--;
				
				// Update the display
				
				SetAdapter();
    	    }
    	});
    	
    	fSwitchViewTypeButton.setOnClickListener( new View.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	       
    	    	// Toggles between the two modes. The new mode is saved before the views swap, so
    	    	// the next opening of the dialog starts in the same mode.
    	    	if (fViewType == kTocGridView) {
    	    		fViewType = kTocListView;
    	    	}
    	    	else {
    	    		fViewType = kTocGridView;
    	    	}
				SettingsManager.GetInstance().SetPreference("VerseChooserList0Grid1", fViewType);
				SetupForCurrentViewType();
    	    }
    	});
    	
    	fGoToButton.setOnClickListener( new View.OnClickListener() {
    	    @Override
    	    public void onClick(View v) {
    	       
				// Jumps straight to the final step using the indices already stored. A verse index
				// that was never chosen is 0, which gives verse 1.
				fTocLevel = kLevelDone;
				SetAdapter();
    	    }
    	});

    	// Register a callback to be invoked when the layout has completed.
    	
    	fGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
    	    @Override
    	    public final void onGlobalLayout() {
    	    	// This listener stays registered, so it runs again on every layout pass, including
    	    	// those requested at the end of SetAdapter. Both grids get the same spacing, but
    	    	// only the main grid's returned width is kept for cell sizing.
    	    	int spacing = getResources().getDimensionPixelSize(R.dimen.toc_grid_spacing);
        		fGridItemWidth = DalveNix.__Global.SetupGridViewFromColumnSpacing(fGridView, spacing);
        		DalveNix.__Global.SetupGridViewFromColumnSpacing(fGridViewSecondary, spacing);	
    	    }
    	});
    	
    	fListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    			
				switch (fTocLevel) {
					case kLevelBook:
						fTocCurBkNum = position;
						// Clamps a position beyond the verse table's book count to the last index;
						// for example, with NumInts() of 66 any position above 65 becomes 65.
						if( fTocCurBkNum > fTVersion.fVsTable.fBkChaps.NumInts()-1 ) { fTocCurBkNum = fTVersion.fVsTable.fBkChaps.NumInts()-1; }
						break;
					case kLevelChapter:
						fTocCurChNum = position;
						break;
					case kLevelVerse:
						fTocCurVsNum = position;
						break;
					default:
				}
				
				// Moves one level deeper; a click at the verse level moves to kLevelDone, which
				// makes SetAdapter navigate and dismiss.
				fTocLevel++;
				
				// Update the display
				
				SetAdapter();
    		}
    	});

    	// Same handling as the list listener, since grid positions at each level mean the same as
    	// list positions.
    	fGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    			
				switch (fTocLevel) {
					case kLevelBook:
						fTocCurBkNum = position;
						if( fTocCurBkNum > fTVersion.fVsTable.fBkChaps.NumInts()-1 ) { fTocCurBkNum = fTVersion.fVsTable.fBkChaps.NumInts()-1; }
						break;
					case kLevelChapter:
						fTocCurChNum = position;
						break;
					case kLevelVerse:
						fTocCurVsNum = position;
						break;
					default:
				}
				
				fTocLevel++;
				
				// Update the display
				
				SetAdapter();
    		}
    	});
    	
    	fGridViewSecondary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    				
    			// This is for the section book items that sit below the first section

				fTocCurBkNum = fFirstSectionCount + position;
				// Positions in this grid are offset by the size of the first section. With
				// fFirstSectionCount 39, position 0 selects book index 39, then the same clamp as
				// the other listeners applies.
				if( fTocCurBkNum > fTVersion.fVsTable.fBkChaps.NumInts()-1 ) { fTocCurBkNum = fTVersion.fVsTable.fBkChaps.NumInts()-1; }
				
				// Sets the level directly rather than incrementing, because this grid is only
				// populated by SetupBookAdapter at the book level.
				fTocLevel = kLevelChapter;
				
				// Update the display
				
				SetAdapter();
    		}
    	});

		int preferenceVal;
		
		// A default of 1 opens in grid mode when nothing is stored.
		preferenceVal = SettingsManager.GetInstance().GetPreference("VerseChooserList0Grid1", 1);
		fViewType = preferenceVal;
				
		// On first creation fTVersion is usually still null, so this call only sets visibility and
		// the adapter is built in onResume.
		SetupForCurrentViewType();
		
		return myView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Stored as 1 or 0 under the same key name that onResume reads, where a missing value
		// defaults to 1, meaning primary.
		SettingsManager.GetInstance().SetJointSaveValue( outState, "IsTOCPrimary", fIsPrimary ? 1 : 0 );

		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();

    	// Only loads when no version is held, so resuming an open dialog keeps its current level
    	// and selections.
    	if( fTVersion == null )
    	{
    		fIsPrimary = SettingsManager.GetInstance().GetPreference("IsTOCPrimary", 1) == 1;
    		
    		TPaneContentPresenter myTextPresenter;
    		int paneNumToUse;
    		paneNumToUse = fIsPrimary ? 0 : 1;
        	myTextPresenter = AccordanceApp.GetAccordActivity().GetPresenterForPane(paneNumToUse);
			fTVersion = (TVersion) myTextPresenter.GetVersion();    		
    	
			// The pane's absolute verse number is turned by Init into the book, chapter and verse
			// used for highlighting.
			int curAbsVsNum = myTextPresenter.GetAbsVsNum();
	    	
			Init(fTVersion, curAbsVsNum);
			
			// Update the display
			
			SetAdapter();
    	}
		
		// The listener is set again on each resume. Both the down and up back events return true,
		// so the dialog's own back handling never runs. Only the down event acts: from
		// kLevelChapter it goes back to kLevelBook and redraws, and from kLevelBook it reaches -1
		// and dismisses.
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
	        @Override
	        public boolean onKey(final DialogInterface aDialog, final int theKeyCode, final KeyEvent theEvent) {
	            if (theKeyCode == KeyEvent.KEYCODE_BACK) {
	                if (theEvent.getAction() == KeyEvent.ACTION_DOWN) {
	                	fTocLevel--;
	                	if( fTocLevel >= kLevelBook ) { SetAdapter(); } else { dismiss(); }
	                }
	                
	                return true;
	            }
	            
	            return false;
	        }
		});
		
	}
	
	/**
	 * Rebuilds the display for fTocLevel. It first clears selections and, in grid mode, hides the
	 * section grid, labels and separators, which SetupBookAdapter shows again only at the book
	 * level when sections are in use.
	 */
	void SetAdapter() {	
	
		short vsCount = 0;
		String myTitle;
		
		if (fViewType == kTocGridView) {
			fGridView.clearChoices();
			fGridViewSecondary.setVisibility(View.GONE);
			fGridLabel1.setVisibility(View.GONE);
			fGridLabel2.setVisibility(View.GONE);
			fSeparator1.setVisibility(View.GONE);
			fSeparator2.setVisibility(View.GONE);
		}
		else {
			fListView.clearChoices();
		}
			
		switch (fTocLevel) {
			
			case kLevelBook:
				VarParameter<String> titleParam = new VarParameter<String>(null);
				// Fills titleParam with a readable module name; when none is found, the version
				// abbreviation is used instead.
				boolean nameFound = p060Access.__Global.HumanModNameFound(fTVersion.fVersionAbbr, titleParam);
				myTitle = titleParam.Value;
				
				if (nameFound == false) {
					myTitle = fTVersion.fVersionAbbr;
				}
				
				fTitleView.setText( myTitle );
				
				// The close-icon animation plays only when coming back from the chapter level.
				// Both animated vector classes are checked so the drawable starts whichever class
				// the resource loads as, and the go button is hidden again here.
				if (fPrevTocLevel == kLevelChapter) {
	        		fGoBackButton.setImageResource(R.drawable.back_arrow_to_close);
	         		if (fGoBackButton.getDrawable() instanceof AnimatedVectorDrawableCompat) {
	        			AnimatedVectorDrawableCompat drawable = (AnimatedVectorDrawableCompat) fGoBackButton.getDrawable();
	        			drawable.start();
	        		}
	         		else if (fGoBackButton.getDrawable() instanceof AnimatedVectorDrawable) {
	        			AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) fGoBackButton.getDrawable();
	        			drawable.start();
	        		}
					
					fGoToButton.setVisibility(View.GONE);
					fSwitchViewTypeButton.setVisibility(View.VISIBLE);
				}
				
				if (fViewType == kTocGridView) {
					SetupBookAdapter();
				}
				else {
					fListView.setAdapter(this.new ListBookAdapter(getActivity(), this));
				}
				
				break;
			case kLevelChapter:			
				
				// Uses the zero-based book index chosen at the book level.
				myTitle = fBookNames.get(fTocCurBkNum);
				
				fTitleView.setText( myTitle );
				
				if (fPrevTocLevel == kLevelBook) {
	        		fGoBackButton.setImageResource(R.drawable.close_to_back_arrow);
	         		if (fGoBackButton.getDrawable() instanceof AnimatedVectorDrawableCompat) {
	        			AnimatedVectorDrawableCompat drawable = (AnimatedVectorDrawableCompat) fGoBackButton.getDrawable();
	        			drawable.start();
	        		}
	         		else if (fGoBackButton.getDrawable() instanceof AnimatedVectorDrawable) {
	        			AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) fGoBackButton.getDrawable();
	        			drawable.start();
	        		}
					
					fGoToButton.setVisibility(View.VISIBLE);
					fSwitchViewTypeButton.setVisibility(View.GONE);
				}	
				
				// Define fFirstChapNum
				
				VarParameter<Short> firstChapParam = new VarParameter<Short>(Short.valueOf(fFirstChapNum));
				// Book numbers passed to the verse table are the index plus one, matching how Init
				// fills fBookAbbrvs from StringAtIndex(i + 1).
				fTVersion.fVsTable.GetFirstChapNum((short)(fTocCurBkNum + 1), firstChapParam);
				fFirstChapNum = firstChapParam.Value;
					
				// Find out number of chapters in book
				
				VarParameter<Short> maxChapParam = new VarParameter<Short>(Short.valueOf(vsCount));
				// vsCount holds the highest chapter number here, not a verse count. The chapter
				// adapters list the numbers from fFirstChapNum to this value inclusive.
				fTVersion.fVsTable.BkToMaxChap((short)(fTocCurBkNum + 1), maxChapParam);
				vsCount = maxChapParam.Value;
				
				if (fViewType == kTocGridView) {
					GridChapterAdapter myGridChapterAdapter;
					myGridChapterAdapter = this.new GridChapterAdapter(getActivity(), this);
					myGridChapterAdapter.iMin = fFirstChapNum;
					myGridChapterAdapter.iMax = vsCount;
					fGridView.setAdapter(myGridChapterAdapter);
				}
				else {
					ListChapterAdapter myListChapterAdapter;
					myListChapterAdapter = this.new ListChapterAdapter(getActivity(), this);
					myListChapterAdapter.iMin = fFirstChapNum;
					myListChapterAdapter.iMax = vsCount;
					fListView.setAdapter(myListChapterAdapter);
				}
				
				break;
			case kLevelVerse:
				
				// The displayed chapter number adds fFirstChapNum to the zero-based chapter
				// position.
				myTitle = fBookNames.get(fTocCurBkNum) + " " + Integer.toString(fTocCurChNum + fFirstChapNum);
				
				fTitleView.setText( myTitle );
				
				// Find out number of verses in chapter and setup verse list
				
				short vsMaxCount = 0;
				VarParameter<Short> lastVsParam = new VarParameter<Short>(Short.valueOf(vsMaxCount));
				// The chapter's last verse number becomes the item count, and items are numbered
				// from 1.
				fTVersion.fVsTable.BkChToLastVs((short)(fTocCurBkNum + 1), (short)(fTocCurChNum + fFirstChapNum), lastVsParam);
				vsMaxCount = lastVsParam.Value;
				
				if (fViewType == kTocGridView) {
					GridVerseAdapter myGridVerseAdapter;
					myGridVerseAdapter = this.new GridVerseAdapter(getActivity(), this);
					myGridVerseAdapter.iMax = vsMaxCount;
					fGridView.setAdapter(myGridVerseAdapter);
				}
				else {
					ListVerseAdapter myListVerseAdapter;
					myListVerseAdapter = this.new ListVerseAdapter(getActivity(), this);
					myListVerseAdapter.iMax = vsMaxCount;
					fListView.setAdapter(myListVerseAdapter);
				}
				
				break;
			case kLevelDone:
				// For a book whose stored abbreviation is A, with chapter index 2, verse index 4
				// and fFirstChapNum 1, this gives "A 3:5".
				fBCV = fBookAbbrvs.get(fTocCurBkNum) + " " + Integer.toString(fTocCurChNum + fFirstChapNum) + ":" + Integer.toString(fTocCurVsNum + 1);

				// Navigates the pane the version came from, then switches the activity to reading
				// mode and adjusts its views before the dialog closes.
				if (fIsPrimary) {
					TPaneContentPresenter myPresenter;
		        	myPresenter = AccordanceApp.GetAccordActivity().GetPresenterForPane(0);
					myPresenter.GoToVerseRef(fBCV);
				}
				else {
					TPaneContentPresenter myPresenter;
		        	myPresenter = AccordanceApp.GetAccordActivity().GetPresenterForPane(1);
					myPresenter.GoToVerseRef(fBCV);
				}
				
				((AccordActivity) getActivity()).fIsReadingMode = true;
				((AccordActivity) getActivity()).AdjustViewsForCurrentReadingMode();				
				
				dismiss();
				break;
			default:		
		}
		
		// Records the level so the next call can tell whether it arrived from the book or chapter
		// level and choose the icon animation.
		fPrevTocLevel = fTocLevel;
		
		// Redraw the grid views if needed.
		
		if (fViewType == kTocGridView) {
			// Requesting layout triggers the global layout listener again, which recomputes
			// columns and fGridItemWidth for the new adapter.
			if (fGridView != null) {
				fGridView.requestLayout();
			}
			if (fGridViewSecondary != null) {
				fGridViewSecondary.requestLayout();
			}
		}			
	}

	/**
	 * With sections, the main grid gets the first section and the secondary grid gets the rest.
	 * Without sections, the main grid shows every book and the secondary grid stays hidden from
	 * SetAdapter.
	 */
	void SetupBookAdapter() {

    	if( fUseSections )
    	{
    		fGridViewSecondary.setVisibility(View.VISIBLE);
    		fGridLabel1.setVisibility(View.VISIBLE);
    		fGridLabel2.setVisibility(View.VISIBLE);
    		fSeparator1.setVisibility(View.VISIBLE);
    		fSeparator2.setVisibility(View.VISIBLE);
			
	    	fGridView.setAdapter(new GridBookAdapter(getActivity(), this, false) );
	    	
	    	
	    	fGridViewSecondary.setAdapter(new GridBookAdapter(getActivity(), this, true) );
	    	
	    }
	    else
	    {
	    	fGridView.setAdapter(new GridBookAdapter(getActivity(), this, false) );
	    }
	}
	
	/**
	 * The toggle icon shows the mode the button switches to, so grid mode displays the list icon
	 * and list mode the grid icon.
	 */
	void SetupForCurrentViewType() {
		if (fViewType == kTocGridView) {
			fSwitchViewTypeButton.setImageResource(R.drawable.view_list);
			
			fGridView.setVisibility(View.VISIBLE);
			fListView.setVisibility(View.GONE);
			if (fUseSections) {
				fGridLabel1.setVisibility(View.VISIBLE);
				fGridLabel2.setVisibility(View.VISIBLE);
				fSeparator1.setVisibility(View.VISIBLE);
				fSeparator2.setVisibility(View.VISIBLE);				
				fGridViewSecondary.setVisibility(View.VISIBLE);				
			}
			else {
				fGridLabel1.setVisibility(View.GONE);
				fGridLabel2.setVisibility(View.GONE);
				fSeparator1.setVisibility(View.GONE);
				fSeparator2.setVisibility(View.GONE);
				fGridViewSecondary.setVisibility(View.GONE);				
			}
		}
		else {
			fSwitchViewTypeButton.setImageResource(R.drawable.view_grid);
			
			fGridView.setVisibility(View.GONE);
			fListView.setVisibility(View.VISIBLE);
		}
		
		fRootView.requestLayout();
				
		// The adapter is rebuilt because list and grid use different adapter classes for each
		// level. Without a version yet, onResume loads one and builds the adapter.
		if (fTVersion != null) {
			SetAdapter();
		}
	}
	
	/**
	 * Init calls this first so that rebuilding for another version does not append to the old
	 * lists.
	 */
	public void ClearBookOrder()
	{
		if( fBookAbbrvs != null )
		{
			fBookAbbrvs.clear();
		}
		
		if( fBookNames != null )
		{
			fBookNames.clear();
		}
	}

	/**
	 * Number of books before the first book named "Matthew"; only meaningful while fUseSections is
	 * true.
	 */
	public int fFirstSectionCount;
	/**
	 * True only when the corpus is 0, book 1 is named "Genesis" and a later book named "Matthew"
	 * exists.
	 */
	public boolean fUseSections = false;
	
	/**
	 * Builds the abbreviation and display-name lists, decides whether the book grid is split into
	 * two sections, and converts curAbsVsNum into the pane's one-based book, chapter and verse.
	 */
	public void Init(TVersion myTVersion, int curAbsVsNum)
	{
		fTVersion = myTVersion;

		ClearBookOrder();

		String tempString = null, tempString2;
		
		if( (myTVersion != null) && (myTVersion.fBookAbbr != null) )
		{
			int nFoundStrings = myTVersion.fBookAbbr.NumStrings();
			int ixCntr;
			
			// Book numbers run from 1 to NumStrings(), so list index i corresponds to book i + 1.
			for( ixCntr = 1; ixCntr <= nFoundStrings; ixCntr++ )
			{
				fBookAbbrvs.add( myTVersion.fBookAbbr.StringAtIndex(ixCntr) );
				
				VarParameter<String> nameParam = new VarParameter<String>(tempString);
				myTVersion.GetBkName((short) ixCntr, nameParam);
				// Names longer than two characters that start with a digit get a space after the
				// leading one or two digits, so "2Sam" becomes "2 Sam" and "12ab" becomes "12 ab";
				// names of two characters or fewer are unchanged.
				tempString = nameParam.Value;
				
				// Put a space after a leading book number
				
				if( (tempString.length() > 2) && Character.isDigit(tempString.charAt(0)) )
				{
					if( Character.isDigit(tempString.charAt(1)) )
					{
						tempString2 = tempString.substring(0, 2);
						tempString2 += " ";
						tempString2 += tempString.substring(2);
						tempString = tempString2;
					}
					else
					{
						tempString2 = tempString.substring(0, 1);
						tempString2 += " ";
						tempString2 += tempString.substring(1);
						tempString = tempString2;
					}
				}
				
				fBookNames.add( tempString );
			}	
		}
		
		// Sections need corpus 0 and a first book named "Genesis"; either test failing leaves a
		// single undivided grid.
		fUseSections = ( fTVersion.fTheCorpus == 0 );
		if( fUseSections )
		{
			// Sections are only used when the first book is Genesis
			VarParameter<String> firstNameParam = new VarParameter<String>(tempString);
			fTVersion.GetBkName((short) 1, firstNameParam);
			tempString = firstNameParam.Value;
			
			fUseSections = lanroRo.__Global.EqualStrings(tempString, "Genesis");
		}
		if( fUseSections )
		{
			int ixCntr;
			boolean isNT;
			
			// Find the first New Testament book (Matthew)
			ixCntr = 1;
			
			isNT = false;
			// The counter is incremented before each lookup, so books 2 through fNBks are checked.
			// If the match is book 40, the loop stops there and the first section holds books 1 to
			// 39.
			while( (ixCntr < fTVersion.fNBks) && !isNT )
			{
				ixCntr++;
				
				VarParameter<String> bkNameParam = new VarParameter<String>(tempString);
				fTVersion.GetBkName((short) ixCntr, bkNameParam);
				tempString = bkNameParam.Value;
				
				isNT = lanroRo.__Global.EqualStrings(tempString, "Matthew");
			}
			if( isNT )
			{
				// Books before the matching one form the first section; no match turns sections
				// off entirely.
				fFirstSectionCount = ixCntr - 1;
			}
			else
			{
				fUseSections = false;
			}
		}

		String tempRef = null;
		
		VarParameter<Short> bkParam = new VarParameter<Short>(Short.valueOf(fPaneCurBkNum));
		VarParameter<Short> chParam = new VarParameter<Short>(Short.valueOf(fPaneCurChNum));
		VarParameter<Short> vsParam = new VarParameter<Short>(Short.valueOf(fPaneCurVsNum));
		VarParameter<String> refParam = new VarParameter<String>(tempRef);
		// Converts the absolute verse number to book, chapter and verse, writing them into the
		// pane highlight fields; the reference string it returns is not used.
		myTVersion.fVsTable.AbsVsToRef((short) curAbsVsNum, bkParam, chParam, vsParam, refParam, true);
		fPaneCurBkNum = bkParam.Value;
		fPaneCurChNum = chParam.Value;
		fPaneCurVsNum = vsParam.Value;
	}
	
	public String GetBCV()
	{
		return fBCV;
	}

	/**
	 * Recycled views reach this method, so both branches set background and text colour; otherwise
	 * an old highlight would stay on a reused cell.
	 */
	void SetItemStyle(TextView myTextView, boolean isSelected) {		
		if (this.fViewType == kTocGridView) {
        	AbsListView.LayoutParams params = new AbsListView.LayoutParams(fGridItemWidth, fGridItemWidth);
        	myTextView.setLayoutParams(params);
        	myTextView.setGravity(Gravity.CENTER);
			myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}
		
		// A selected item is the pane's current book, chapter or verse, as decided by each
		// adapter.
		if (isSelected) {
			myTextView.setBackgroundResource(R.drawable.gridview_background_selected);
			myTextView.setTextColor(0xFFFFFFFF);
		}
		else {
			myTextView.setBackgroundResource(R.drawable.gridview_background);
						
			// Resources.getColorStateList with a theme exists from API 23; earlier versions use
			// the AppCompat helper.
			if (Build.VERSION.SDK_INT >= 23) {
				myTextView.setTextColor( this.getActivity().getResources().getColorStateList(R.color.primary_to_transparent, this.getActivity().getTheme()));
			}
			else {
				myTextView.setTextColor(AppCompatResources.getColorStateList(this.requireContext(), R.color.primary_to_transparent));
			}
		}
	}
	
    /**
     * One row per book, labelled with the spaced display name and highlighted when the row is the
     * pane's current book.
     */
    public class ListBookAdapter extends BaseAdapter {

        Context mContext;
        TextTocFragment mTextTocFragment;

        public ListBookAdapter(Context myContext, TextTocFragment myTextTocFragment)
        {
            mContext = myContext;
            mTextTocFragment = myTextTocFragment;
        }

        public int getCount() {
        	return mTextTocFragment.fBookAbbrvs.size();
        }

        /**
         * Click listeners use only the position, so items and ids are not needed.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }
        
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            TextView textView;

            // New rows get the padded list style through a themed context; recycled rows keep it.
            if (convertView == null) {
                textView = new TextView(new ContextThemeWrapper(mContext, R.style.AccordPaddedListItemStyle));

                // make sure to set convertView as well.
                convertView = textView;
            } else {
                textView = (convertView instanceof TextView) ? (TextView) convertView : null;
            }
            
            textView.setText(mTextTocFragment.fBookNames.get(position));
            
            mTextTocFragment.SetItemStyle(textView, position == mTextTocFragment.fPaneCurBkNum-1);            
            
            return convertView;
        }
    }
	
    public class ListChapterAdapter extends BaseAdapter {

        Context mContext;
        TextTocFragment mTextTocFragment;
        
        public int iMin, iMax;

        public ListChapterAdapter(Context myContext, TextTocFragment myTextTocFragment)
        {
            mContext = myContext;
            mTextTocFragment = myTextTocFragment;
        }

        public int getCount() {
        	// Counts the chapter numbers from iMin to iMax inclusive; for example, iMin 1 and iMax
        	// 50 give 50 rows labelled 1 to 50.
        	return iMax - (iMin - 1);
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }
        
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            TextView textView;

            if (convertView == null) {
                textView = new TextView(new ContextThemeWrapper(mContext, R.style.AccordPaddedListItemStyle));

                // make sure to set convertView as well.
                convertView = textView;
            } else {
                textView = (convertView instanceof TextView) ? (TextView) convertView : null;
            }
            
            String bkName = mTextTocFragment.fBookNames.get( mTextTocFragment.fTocCurBkNum );
            String chapNum = Integer.toString( iMin + position );
            String result = bkName + " " + chapNum;
            
            textView.setText(result);
            
            // Highlights only while browsing the pane's book, marking the row whose position
            // equals the pane chapter minus one.
            mTextTocFragment.SetItemStyle(textView, (mTextTocFragment.fTocCurBkNum == mTextTocFragment.fPaneCurBkNum-1) && (position == mTextTocFragment.fPaneCurChNum-1));
            
            return convertView;
        }
    }    
    
    public class ListVerseAdapter extends BaseAdapter {

        Context mContext;
        TextTocFragment mTextTocFragment;        
        
        public int iMax;

        public ListVerseAdapter(Context myContext, TextTocFragment myTextTocFragment)
        {
            mContext = myContext;
            mTextTocFragment = myTextTocFragment;
        }

        /**
         * One row for each verse from 1 to the chapter's last verse.
         */
        public int getCount() {
        	return iMax;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }
        
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            TextView textView;

            if (convertView == null) {
                textView = new TextView(new ContextThemeWrapper(mContext, R.style.AccordPaddedListItemStyle));

                // make sure to set convertView as well.
                convertView = textView;
            } else {
                textView = (convertView instanceof TextView) ? (TextView) convertView : null;
            }
            
            // Each row shows the full reference, for example a display name followed by "3:5".
            String bkName = mTextTocFragment.fBookNames.get( mTextTocFragment.fTocCurBkNum );
            String chapNum = Integer.toString( mTextTocFragment.fTocCurChNum + mTextTocFragment.fFirstChapNum );
            String verseNum = Integer.toString( position + 1 );
            
            final String result;
            
            result = bkName +" "+ chapNum +":"+ verseNum;
            
            textView.setText(result);
            
            // All three parts must match the pane's position for the row to be highlighted.
            mTextTocFragment.SetItemStyle(textView, (mTextTocFragment.fTocCurBkNum == mTextTocFragment.fPaneCurBkNum-1) && (mTextTocFragment.fTocCurChNum == mTextTocFragment.fPaneCurChNum-1) && (position == mTextTocFragment.fPaneCurVsNum-1));            
            
            return convertView;
        }
    }    
    
    /**
     * The book grid shows abbreviations. The flag chooses between the first section (or all books
     * when sections are off) and the books after fFirstSectionCount.
     */
    public class GridBookAdapter extends BaseAdapter {

        Context mContext;
        TextTocFragment mFragment;
        boolean fIsSecondSection;

        public GridBookAdapter(Context myContext, TextTocFragment myFragment, boolean isSecondSection )
        {
            mContext = myContext;
            mFragment = myFragment;
            fIsSecondSection = isSecondSection;
        }

        /**
         * For example, with 66 books and fFirstSectionCount 39, the first grid shows 39 cells and
         * the second shows 27.
         */
        public int getCount() {
        	if( mFragment.fUseSections )
            {
            	if( fIsSecondSection )
            	{
                    return mFragment.fBookAbbrvs.size() - mFragment.fFirstSectionCount;
            	}
            	else
            	{
            		return mFragment.fFirstSectionCount;
            	}
            }
            else
            {
                return mFragment.fBookAbbrvs.size();
            }
            
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }
        
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            TextView textView;

            if (convertView == null) {
                textView = new TextView(mContext);

                // make sure to set convertView as well.
                convertView = textView;
            } else {
                textView = (convertView instanceof TextView) ? (TextView) convertView : null;
            }
            
            String abbrvString;
            
            if (fIsSecondSection)
             	{
                // Offsets the position by the first section's size so both the label and the
                // highlight refer to the right book.
                abbrvString = mFragment.fBookAbbrvs.get(mFragment.fFirstSectionCount + position);
                mFragment.SetItemStyle(textView, (mFragment.fFirstSectionCount + position) == mFragment.fPaneCurBkNum-1);
             	}
             	else
             	{
                abbrvString = mFragment.fBookAbbrvs.get(position);
                mFragment.SetItemStyle(textView, position == mFragment.fPaneCurBkNum-1);
             	}
            
            // Drop a trailing period from the abbreviation
            if( Remobjects.Elements.System.__Global.op_Equality(abbrvString.substring(abbrvString.length() -1, abbrvString.length()),".") ) {
            	// Removes a final period, so "Gen." shows as "Gen"; an empty abbreviation would
            	// make the substring call above throw.
            	abbrvString = abbrvString.substring(0, abbrvString.length() -1);
            }
            
            textView.setText(abbrvString);
            
            return convertView;
        }
    }

    public class GridChapterAdapter extends BaseAdapter {

        Context mContext;
        TextTocFragment mFragment;        
        
        public int iMin, iMax;

        public GridChapterAdapter(Context myContext, TextTocFragment myFragment)
        {
            mContext = myContext;
            mFragment = myFragment;
        }

        public int getCount() {
        	// The grid shows chapters iMin through iMax inclusive, numbered from iMin.
        	return iMax - (iMin - 1);
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }
        
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            TextView textView;

            if (convertView == null) {
                textView = new TextView(mContext);

                // make sure to set convertView as well.
                convertView = textView;
            } else {
                textView = (convertView instanceof TextView) ? (TextView) convertView : null;
            }
            
            // Cells are labelled with the actual chapter number, starting at iMin.
            String chapNum = Integer.toString( iMin + position );
            String result = chapNum;
            
            textView.setText(result);
            
            mFragment.SetItemStyle(textView, (mFragment.fTocCurBkNum == mFragment.fPaneCurBkNum-1) && (position == mFragment.fPaneCurChNum-1));            
            
            return convertView;
        }
    }
    
    public class GridVerseAdapter extends BaseAdapter {

        Context mContext;
        TextTocFragment mFragment;        
        
        public int iMax;

        public GridVerseAdapter(Context myContext, TextTocFragment myFragment)
        {
            mContext = myContext;
            mFragment = myFragment;
        }

        public int getCount() {
        	return iMax;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }
        
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            TextView textView;

            if (convertView == null) {
                textView = new TextView(mContext);

                // make sure to set convertView as well.
                convertView = textView;
            } else {
                textView = (convertView instanceof TextView) ? (TextView) convertView : null;
            }

            String verseNum;            
            // Verses are numbered from 1, one cell per position.
            verseNum = Integer.toString( position + 1 );            
            
            textView.setText(verseNum);
            
            // Highlights only when both the browsed book and chapter match the pane and the
            // position is the pane verse minus one.
            mFragment.SetItemStyle(textView, (mFragment.fTocCurBkNum == mFragment.fPaneCurBkNum-1) && (mFragment.fTocCurChNum == mFragment.fPaneCurChNum-1) && (position == mFragment.fPaneCurVsNum-1));            
            
            return convertView;
        }
    }
	
}
