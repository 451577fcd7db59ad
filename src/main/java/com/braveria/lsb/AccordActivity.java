package com.braveria.lsb;

import DalveNix.ActiveHighlightButton;
import DalveNix.ActiveHighlightPaletteLayout;
import DalveNix.DualButton;
import DalveNix.HighlightChooser;
import DalveNix.HighlightChooserCallback;
import DalveNix.SearchBox;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braveria.accordance.InstantDetails;
import com.braveria.accordance.InstantDetailsView;
import com.braveria.accordance.ui.TPaneContentPresenter;
import com.braveria.accordance.ui.TPaneContentView;

/**
 * Activity that keeps its views and screen state in public fields. It also receives system UI
 * visibility changes, permission request results and highlight chooser callbacks.
 */
public class AccordActivity extends BaseActivity implements
        View.OnSystemUiVisibilityChangeListener,
        ActivityCompat.OnRequestPermissionsResultCallback,
        HighlightChooserCallback {

    // Layout views (containers)
    public ConstraintLayout fMainContainer;
    public RelativeLayout fRootContainer;
    public RelativeLayout fSearchBar;
    public DrawerLayout fNavDrawer;
    public InstantDetailsView fInstantDetailsView;
    public RelativeLayout fBottomSheet;
    public HighlightChooser fHighlightChooser;


    // Layout views (contents)
    public SearchBox fSearchBox;
    public Guideline fPaneDividerGuideline;
    public View fPaneDividerHandle;

    public View fTopBarSeparator;
    public RelativeLayout fTopBar;
    public Guideline fTopBarDividerGuideline;
    public LinearLayout fBottomBar;
    public View fBottomBarSeparator;
    public LinearLayout fFloatAppBarTextSelection;

    public LinearLayout fNavDrawerAboutBtn;
    public LinearLayout fNavDrawerHelpBtn;
    public LinearLayout fNavDrawerUpdatesBtn;
    public LinearLayout fNavDrawerSyncBtn;
    public LinearLayout fNavDrawerStoreBtn;
    public LinearLayout fNavDrawerSettingsBtn;
    public LinearLayout fNavDrawerEasyInstallBtn;

    public ImageView fMenuBtn;
    public TextView fSearchModuleBtn;
    public TextView fSearchTagsBtn;
    public TextView fSearchOptionsBtn;
    public TextView fSearchCommandsBtn;
    public TextView fSearchToolContentBtn;
    public TextView fCancelSearchBtn;
    public ImageView fSearchHistoryBtn;
    public DualButton fSearchWordsVersesToggle;

    public ImageView fNavLeftArrowBtn;
    public ImageView fNavRightArrowBtn;
    public ImageView fNavUpArrowBtn;
    public ImageView fNavDownArrowBtn;

    public ImageView fFirstPaneTocBtn;
    public ImageView fTogglePaneOrientationBtn;
    public ImageView fLibraryBtn;
    public TextView fFirstPaneModulePicker;
    public ConstraintLayout fFirstPaneContainer;
    public ConstraintLayout fSecondPaneContainer;
    public ConstraintLayout fFirstPaneBar;
    public TextView fFirstPaneSubheader;
    public ImageView fToggleSecondPaneBtn;
    public ConstraintLayout fSecondPaneBar;
    public TextView fSecondPaneSubheader;
    public TextView fSecondPaneModulePicker;
    public ImageView fSecondPaneLockBtn;
    public ImageView fSecondPaneTocBtn;
    public ImageView fViewSettingsBtn;

    public ConstraintLayout fMediaBar;
    public ImageView fAvCloseBtn;
    public ImageView fAvPlayPauseBtn;
    public TextView fTextViewMediaProgress;
    public TextView fTextViewMediaDuration;
    public SeekBar fAudioSeekbar;
    public ProgressBar fAvProgressBar;
    public ImageView fAvBackBtn;
    public ImageView fAvForwardBtn;

    public Button fBtnTextSelectionBookmark;
    public Button fBtnTextSelectionSearch;
    public Button fBtnTextSelectionCopy;
    public Button fBtnTextSelectionAddHighlight;
    public Button fBtnTextSelectionClearHighlight;
    public View fClearHighlightBtnDivider;
    public Button fBtnTextSelectionShare;
    public TextView fBtnShowSecondarySearchBar;
    public RelativeLayout fSearchBarSecondary;

    public ActiveHighlightButton fActiveHighlightingBtn;
    public ActiveHighlightPaletteLayout fActiveHighlightPalette;
    public ActiveHighlightPaletteLayout fActiveHighlightPreChooserPalette;
    public View fSearchOverlay;

    // Variables: User Settings
    public boolean fIsReadingMode;
    public boolean fArePanesLocked;

    // Variables: State Restoring
    public String fDocName1;
    /**
     * The names and search strings in this group start null until assigned, so any read before
     * restoring needs a null check. fFirstPaneScreenPercent starts at 0.
     */
    public String fDocName2;
    public String fHumanReadableDocName1;
    public String fHumanReadableDocName2;
    public String fSearchString;
    public String fSearchInDoc;
    public float fFirstPaneScreenPercent;

    // Variables: UI State
    public int fPanesOrientation;
    /**
     * This starts at 0, not a pane count, until assigned. The booleans in this group start false.
     */
    public short fNumPanes;
    public short fTextSelectionStatus;
    public Bundle mSavedInstanceState;
    public boolean fIsActiveHighlightMode;
    public boolean fIsMediaBarShowing;
    public boolean fIsShowingTutorial;
    public boolean fIsDraggingAudioSeekbar;
    public boolean fHasSetModulePickerMaxWidth;
    public int scrollIndexCanvas1;
    public int scrollIndexCanvas2;

    // Variables: Embedded Views
    public String[] fPaneSectionTitles = new String[2];
    public int[] fPaneContentOffsets = new int[2];
    public int[] fScrollOffsets = new int[2];
    public int[] fPaneIndexOnPreviousSectionTitleUpdate = new int[2];
    public String[] fPaneModuleOnPreviousSectionTitleUpdate = new String[2];

    /**
     * Like the per-pane arrays above, this has exactly two slots. Any index other than 0 or 1
     * throws ArrayIndexOutOfBoundsException, and each slot stays null until assigned.
     */
    public TPaneContentPresenter[] fContentPresenter = new TPaneContentPresenter[2];

    /**
     * Also two slots, each null until assigned.
     */
    public TPaneContentView[] fContentView = new TPaneContentView[2];
    public View fRootView;

    public int fContentType1;
    public int fContentType2;

    public InstantDetails fInstantDetails;

    // Variables: Other
    public Handler fHandler;
    public AccordRunnable fRunnable;

    // Variables: Search / Search-Dependent
    public int fToolSearchWdGroupIndex; //aka Wd Grp

    public short fAbsVsNumLast;
    /**
     * This starts as an empty string rather than null, so it is non-null until something assigns
     * it.
     */
    public String fToolAltSearchString = "";

    public String msDefaultText2ndPaneDocName;
    public String msDefaultToolDocName;

    /**
     * Android creates activities itself through this public no-argument constructor, so it has to
     * stay.
     */
    public AccordActivity() {
        super();
    }

    /**
     * Passes a layout resource id on to the base class.
     */
    public AccordActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
