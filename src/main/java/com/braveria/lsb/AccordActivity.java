/*
 * The main reading screen: it hosts up to two content panes, each run by a TPaneContentPresenter
 * over a TPaneContentView, along with a top bar, search bar, bottom navigation bar, navigation
 * drawer, text-selection popup, highlight palettes, media bar and an instant-details bottom sheet.
 * onCreate binds the views and attaches listeners whose handlers are the $onCreate$b__N methods.
 * onResume picks the documents through LoadDefaultValues, trying a library launch, then instant
 * details, a preferences flag, the intent backstack, the saved bundle and finally stored
 * preferences, and lays them out through ConformToDefaultValues. Pane state sits in paired fields
 * (fDocName1/2, fContentType1/2) and in two-element arrays indexed by pane number, and fNumPanes
 * bounds every per-pane loop. onPause and onStop write that state under the keys LoadDefaultValues
 * reads back, while SyncTopIndex and SyncSearch keep locked panes on the same verse and search
 * hits.
 */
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
import android.text.InputType;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import DalveNix.AlertHandler;
import DalveNix.SearchHistoryDialog;
import AndroidLogger.AndroidLogger_2;
import ZalneVex.ZalneVex_2;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import p001Global.AccordEvent;
import drateVex.TEntryDoc;
import fenleLin.TProtoGoToInfo;
import fenveMex.THelpsMainDoc;
import quadaTec.TMainDoc;
import galveFen.SettingsManager;
import galveFen.SettingsSearchOptions;
import Remobjects.Elements.System.VarParameter;
import android.util.Log;
import lanroRo.__Extensions;
import p100Text.TUserTextGrp;
import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;
import zenroVio.OTColor;
import zenroVio.RGBColor;
import p030Settings.HelpsDisplayRec;
import p030Settings.VerseDisplayRec;
import evvoVio.TProtoVersion;
import fenleLin.TGoToDoc;
import ObjIntf.TObject;
import p205Version.TRefList;
import p205Version.TVersion;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import java.util.ArrayList;
import java.util.Collections;
import jalviVik.HelpWdListInfo;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintSet;
import zenroVio.OTRect;
import DalveNix.LibraryFragment;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import ixmeMex.TSingleVerse;
import DalveNix.ViewSettingsDialog;
import SelmeVex.SelmeVex_2;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import com.braveria.accordance.ui.AccordDrawableCompat;
import torreVo.TDocument;
import static lanroRo.__Global.ConvertMacRomanCodingToISOLatin;
import static lanroRo.__Global.DpToPx;
import static aldaLia.__Global.AreAllImmersiveFlagsSet;
import static aldaLia.__Global.AreAnyImmersiveFlagsSet;
import static aldaLia.__Global.SetImmersiveView;
import static p060Access.__Global.HumanModNameFound;
import static zalraRel.__Global.gHiliteInfo;
import android.graphics.Color;
import android.net.Uri;
import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import p030Settings.THiliteStyle;


/**
 * Implements three callbacks: system UI visibility changes, which keep immersive flags in step
 * with reading mode; permission results, which retry the sync for request code 1; and highlight
 * style picks from HighlightChooser.
 */
public class AccordActivity extends BaseActivity implements
        View.OnSystemUiVisibilityChangeListener,
        ActivityCompat.OnRequestPermissionsResultCallback,
        HighlightChooserCallback {

    // Layout views (containers)
    public ConstraintLayout fMainContainer;
    /**
     * Parent that the two floating highlight palettes are added to and removed from at run time;
     * their margins and right-edge checks are measured against it.
     */
    public RelativeLayout fRootContainer;
    public RelativeLayout fSearchBar;
    public DrawerLayout fNavDrawer;
    public InstantDetailsView fInstantDetailsView;
    /**
     * Wrapped in a BottomSheetBehavior that onCreate starts hidden and then hands to
     * InstantDetails, which opens and closes it from then on.
     */
    public RelativeLayout fBottomSheet;
    /**
     * A single chooser dialog reused for every highlight pick; $onCreate$b__42 sets it to
     * selection mode with SetIsForActiveHighlighting(false) before showing it.
     */
    public HighlightChooser fHighlightChooser;


    // Layout views (contents)
    public SearchBox fSearchBox;
    /**
     * Its guidePercent is the split between the two panes. SetFirstPaneScreenPercent moves it, and
     * SetupForHorizontalPaneMode turns it vertical so the panes sit side by side.
     */
    public Guideline fPaneDividerGuideline;
    /**
     * Touch target for dragging the split. ToggleSecondPane makes it visible only while two panes
     * are shown.
     */
    public View fPaneDividerHandle;

    public View fTopBarSeparator;
    public RelativeLayout fTopBar;
    /**
     * Splits the top bar at the same fraction as the panes when they sit side by side. Setting it
     * to 1 pushes the second pane's top-bar controls out of sight.
     */
    public Guideline fTopBarDividerGuideline;
    public LinearLayout fBottomBar;
    public View fBottomBarSeparator;
    /**
     * Floating popup with copy, search, share, highlight, clear-highlight and bookmark actions for
     * the current text selection.
     */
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
    /**
     * Selection 1 means a reference (verse) search and 0 a word search; the choice is mirrored
     * into SettingsSearchOptions.fIsReferenceSearch when a search is submitted.
     */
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
    /**
     * AdjustTopBarForMultiPane(true) points this field and the second pane's lock and
     * contents-button fields at their copies in the top bar, so later updates reach those views
     * instead.
     */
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

    /**
     * Shows the last-used highlight style and glows while active highlighting mode is on.
     */
    public ActiveHighlightButton fActiveHighlightingBtn;
    /**
     * Built anew for each active-highlight menu; any earlier palette is hidden and removed from
     * fRootContainer first.
     */
    public ActiveHighlightPaletteLayout fActiveHighlightPalette;
    /**
     * Created once on first use and emptied for each later showing, so the same view is reused.
     */
    public ActiveHighlightPaletteLayout fActiveHighlightPreChooserPalette;
    /**
     * Visible only while the search bar is open; a tap on it discards the edit and closes the bar,
     * as Cancel does.
     */
    public View fSearchOverlay;

    // Variables: User Settings
    public boolean fIsReadingMode;
    /**
     * When set with two panes in the same corpus, scrolling one pane moves the other to the same
     * verse, and search hits in the first pane are copied to the second.
     */
    public boolean fArePanesLocked;

    // Variables: State Restoring
    public String fDocName1;
    /**
     * Module abbreviations for the first and second pane; fHumanReadableDocName1 and 2 hold their
     * display titles from GetHumanModuleTitle. A null or empty second name means no second
     * document.
     */
    public String fDocName2;
    public String fHumanReadableDocName1;
    public String fHumanReadableDocName2;
    /**
     * Last submitted search text. Cancel writes it back into the search box, and it is saved as
     * LastSearchString with the first pane.
     */
    public String fSearchString;
    /**
     * Module the search bar targets. Null or empty means the first pane's document;
     * OpenModuleInPane sets it to the module just opened in pane 0.
     */
    public String fSearchInDoc;
    /**
     * Fraction of the main container given to the first pane. SetFirstPaneScreenPercent stores
     * only values from 0.15 to 0.85, and a value of 0 with two panes is turned into 0.5 at the end
     * of LoadDefaultValues.
     */
    public float fFirstPaneScreenPercent;

    // Variables: UI State
    public int fPanesOrientation;
    /**
     * fPanesOrientation is 0 with one pane, 1 when the panes sit side by side and 2 when they are
     * stacked. fNumPanes is 1 or 2 and bounds every per-pane loop, which matches the two-element
     * arrays below.
     */
    public short fNumPanes;
    /**
     * 0 when no selection popup is shown, 1 when it was shown for the first pane, 2 for the
     * second.
     */
    public short fTextSelectionStatus;
    /**
     * Copy of the creation bundle. onResume hands it to LoadDefaultValues once and then clears it,
     * so later resumes take their values from another source.
     */
    public Bundle mSavedInstanceState;
    /**
     * Decides what a picked highlight style does: change the highlight being edited in active
     * mode, or highlight the current selection otherwise.
     */
    public boolean fIsActiveHighlightMode;
    public boolean fIsMediaBarShowing;
    public boolean fIsShowingTutorial;
    /**
     * While true, UpdateAudioControls leaves the seek bar and its time labels alone, so playback
     * updates do not pull the thumb away from the user's drag.
     */
    public boolean fIsDraggingAudioSeekbar;
    /**
     * Cleared whenever the split moves, so the next global layout pass measures the panes and sets
     * the module picker widths again, once.
     */
    public boolean fHasSetModulePickerMaxWidth;
    /**
     * Scroll indices restored for each pane; OpenModuleInPane sets them to -1 when a new module is
     * loaded.
     */
    public int scrollIndexCanvas1;
    public int scrollIndexCanvas2;

    // Variables: Embedded Views
    public String[] fPaneSectionTitles = new String[2];
    /**
     * Per-pane arrays, with index 0 for the first pane and 1 for the second. fPaneContentOffsets
     * is the number of pixels top-aligned content is pushed down below the bars: 0 in reading mode
     * and up to GetCanvasMaxOffset otherwise. fScrollOffsets records how far the text was scrolled
     * to make up for a changed offset, and OnScroll resets it to 0.
     */
    public int[] fPaneContentOffsets = new int[2];
    public int[] fScrollOffsets = new int[2];
    /**
     * Top index and module used for each pane's last subheader build. The -1 set in onCreate makes
     * the first UpdatePaneSectionTitle call rebuild it.
     */
    public int[] fPaneIndexOnPreviousSectionTitleUpdate = new int[2];
    public String[] fPaneModuleOnPreviousSectionTitleUpdate = new String[2];

    /**
     * One presenter per pane, created in onCreate over the content view with the same index and
     * given that index as its pane number.
     */
    public TPaneContentPresenter[] fContentPresenter = new TPaneContentPresenter[2];

    public TPaneContentView[] fContentView = new TPaneContentView[2];
    public View fRootView;

    /**
     * 0 for a text pane and 1 for a tool pane, as the switch cases in onSaveInstanceState mark
     * them.
     */
    public int fContentType1;
    public int fContentType2;

    /**
     * Drives the bottom sheet; the Show, Hide, IsVisible and Clear wrappers below forward to it.
     */
    public InstantDetails fInstantDetails;

    // Variables: Other
    public Handler fHandler;
    /**
     * One runnable, reposted for different work by setting fRunType first: 0 after a search is
     * submitted and 1 after a module is opened in the second pane.
     */
    public AccordRunnable fRunnable;

    // Variables: Search / Search-Dependent
    public int fToolSearchWdGroupIndex; //aka Wd Grp

    /**
     * Absolute verse number last used to sync locked panes, so repeated scroll events on the same
     * verse do not sync again. fToolSearchWdGroupIndex above is the 1-based tool word group to
     * search, clamped to 1 by SetupSearchBars when out of range.
     */
    public short fAbsVsNumLast;
    /**
     * Saved as LastRefChars in single-pane mode and restored from it; it starts empty rather than
     * null.
     */
    public String fToolAltSearchString = "";

    /**
     * Fallback documents passed through the intent backstack: the last text shown in the second
     * pane and the last tool. LoadDefaultValues fills them.
     */
    public String msDefaultText2ndPaneDocName;
    public String msDefaultToolDocName;

    public AccordActivity() {
        super();
    }

    /**
     * Passes the layout id on to BaseActivity; onCreate still calls setContentView with
     * accord_activity.
     */
    public AccordActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    /////////////////////////////////////////////////////////////////////
    // Inflates the layout, looks up and wires up the views and controls for the panes,
    // search bar, navigation drawer, text selection toolbar and media bar, and sets up
    // the instant details sheet.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.accord_activity);

        // Kept as a copy because the bundle is read in onResume by LoadDefaultValues, not here.
        if (null != savedInstanceState) {
            mSavedInstanceState = new Bundle(savedInstanceState);
        }

        // Empty titles and -1 indices make the first UpdatePaneSectionTitle call for each pane
        // rebuild its subheader.
        for (int i = 0; i < 2; i++) {
            fPaneSectionTitles[i] = "";
            fPaneIndexOnPreviousSectionTitleUpdate[i] = -1;
        }

        // Records the theme in use, so onRestart can tell whether it changed while the activity
        // was stopped.
        p001Global.__Global.gIsNightMode = AccordanceApp.IsDarkTheme();

        // Created before the views so the text-selection and long-press handlers can show it at
        // any time.
        fHighlightChooser = new HighlightChooser(this);

        View rootLayoutView;

        rootLayoutView = findViewById(R.id.drawer_layout);
        // Each lookup casts only when the view has the expected type and stores null otherwise.
        fNavDrawer = rootLayoutView instanceof DrawerLayout ? (DrawerLayout) rootLayoutView : null;
        // fRootView is the drawer layout; every AlertHandler message and several posted runnables
        // in this class use it as their anchor.
        fRootView = fNavDrawer;

        rootLayoutView = findViewById(R.id.instant_details_root_container);
        fBottomSheet = rootLayoutView instanceof RelativeLayout ? (RelativeLayout) rootLayoutView : null;
        // The sheet starts hidden and is shown only when InstantDetails opens it.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(fBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        rootLayoutView = findViewById(R.id.instant_details_canvas);
        fInstantDetailsView = rootLayoutView instanceof InstantDetailsView ? (InstantDetailsView) rootLayoutView : null;

        rootLayoutView = findViewById(R.id.topbar);
        fTopBar = rootLayoutView instanceof RelativeLayout ? (RelativeLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.menu_button);
        fMenuBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.active_highlighting_button);
        fActiveHighlightingBtn = rootLayoutView instanceof ActiveHighlightButton ? (ActiveHighlightButton) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.view_settings_button);
        fViewSettingsBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        fTopBarSeparator = findViewById(R.id.topbar_separator);

        rootLayoutView = findViewById(R.id.searchbar);
        fSearchBar = rootLayoutView instanceof RelativeLayout ? (RelativeLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.searchbar_secondary);
        fSearchBarSecondary = rootLayoutView instanceof RelativeLayout ? (RelativeLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.search_more_button);
        fBtnShowSecondarySearchBar = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;
        fSearchOverlay = findViewById(R.id.search_overlay);
        rootLayoutView = findViewById(R.id.search_module_button);
        fSearchModuleBtn = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.search_commands_button);
        fSearchCommandsBtn = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.search_tags_button);
        fSearchTagsBtn = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.search_options_button);
        fSearchOptionsBtn = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.search_words_verses_toggle);
        fSearchWordsVersesToggle = rootLayoutView instanceof DualButton ? (DualButton) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.search_tool_content_button);
        fSearchToolContentBtn = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.main_searchbox);
        fSearchBox = rootLayoutView instanceof SearchBox ? (SearchBox) rootLayoutView : null;
        // The keyboard shows a search action, and with sideways scrolling off the text wraps, so
        // the box can grow to the six lines ShowHideSearch allows.
        fSearchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        fSearchBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        fSearchBox.setHorizontallyScrolling(false);
        rootLayoutView = findViewById(R.id.search_history_button);
        fSearchHistoryBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.cancel_search_button);
        fCancelSearchBtn = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;

        rootLayoutView = findViewById(R.id.bottombar);
        fBottomBar = rootLayoutView instanceof LinearLayout ? (LinearLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.library_button);
        fLibraryBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.arrow_left_button);
        fNavLeftArrowBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.arrow_right_button);
        fNavRightArrowBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.arrow_up_button);
        fNavUpArrowBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.arrow_down_button);
        fNavDownArrowBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.pane_orientation_button);
        fTogglePaneOrientationBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.pane_toggle_button);
        fToggleSecondPaneBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        fBottomBarSeparator = findViewById(R.id.bottombar_separator);

        rootLayoutView = findViewById(R.id.root_container);
        fRootContainer = rootLayoutView instanceof RelativeLayout ? (RelativeLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.main_content_container);
        fMainContainer = rootLayoutView instanceof ConstraintLayout ? (ConstraintLayout) rootLayoutView : null;

        rootLayoutView = findViewById(R.id.container_pane_1);
        fFirstPaneContainer = rootLayoutView instanceof ConstraintLayout ? (ConstraintLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.pane_bar_1);
        fFirstPaneBar = rootLayoutView instanceof ConstraintLayout ? (ConstraintLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.module_picker_1);
        fFirstPaneModulePicker = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.toc_button_1);
        fFirstPaneTocBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.first_pane_subheader);
        fFirstPaneSubheader = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.first_pane_content_view);
        // Both pane content views must be found before the presenter loop below, which wraps them.
        fContentView[0] = rootLayoutView instanceof TPaneContentView ? (TPaneContentView) rootLayoutView : null;
        fPaneDividerHandle = findViewById(R.id.pane_divider);
        fPaneDividerGuideline = findViewById(R.id.pane_divider_guideline);
        fTopBarDividerGuideline = findViewById(R.id.top_bar_divider_guideline);

        rootLayoutView = findViewById(R.id.container_pane_2);
        fSecondPaneContainer = rootLayoutView instanceof ConstraintLayout ? (ConstraintLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.pane_bar_2);
        fSecondPaneBar = rootLayoutView instanceof ConstraintLayout ? (ConstraintLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.module_picker_2);
        fSecondPaneModulePicker = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.toc_button_2);
        fSecondPaneTocBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.pane_lock_button);
        fSecondPaneLockBtn = rootLayoutView instanceof ImageView ? (ImageView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.second_pane_subheader);
        fSecondPaneSubheader = rootLayoutView instanceof TextView ? (TextView) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.second_pane_content_view);
        fContentView[1] = rootLayoutView instanceof TPaneContentView ? (TPaneContentView) rootLayoutView : null;

        rootLayoutView = findViewById(R.id.nav_sync_button);
        fNavDrawerSyncBtn = rootLayoutView instanceof LinearLayout ? (LinearLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.nav_updates_button);
        fNavDrawerUpdatesBtn = rootLayoutView instanceof LinearLayout ? (LinearLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.nav_easy_install_button);
        fNavDrawerEasyInstallBtn = rootLayoutView instanceof LinearLayout ? (LinearLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.nav_store_button);
        fNavDrawerStoreBtn = rootLayoutView instanceof LinearLayout ? (LinearLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.nav_settings_button);
        fNavDrawerSettingsBtn = rootLayoutView instanceof LinearLayout ? (LinearLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.nav_help_button);
        fNavDrawerHelpBtn = rootLayoutView instanceof LinearLayout ? (LinearLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.nav_about_button);
        fNavDrawerAboutBtn = rootLayoutView instanceof LinearLayout ? (LinearLayout) rootLayoutView : null;

        rootLayoutView = findViewById(R.id.text_select_bar_float);
        fFloatAppBarTextSelection = rootLayoutView instanceof LinearLayout ? (LinearLayout) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.text_select_toolbar_copy_button);
        fBtnTextSelectionCopy = rootLayoutView instanceof Button ? (Button) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.text_select_toolbar_search_button);
        fBtnTextSelectionSearch = rootLayoutView instanceof Button ? (Button) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.text_select_toolbar_share_button);
        fBtnTextSelectionShare = rootLayoutView instanceof Button ? (Button) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.text_select_toolbar_add_highlight_button);
        fBtnTextSelectionAddHighlight = rootLayoutView instanceof Button ? (Button) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.text_select_toolbar_clear_highlight_button);
        fBtnTextSelectionClearHighlight = rootLayoutView instanceof Button ? (Button) rootLayoutView : null;
        rootLayoutView = findViewById(R.id.text_select_toolbar_bookmark_button);
        fBtnTextSelectionBookmark = rootLayoutView instanceof Button ? (Button) rootLayoutView : null;
        fClearHighlightBtnDivider = findViewById(R.id.text_select_toolbar_clear_highlight_button_divider);

        // These use generic findViewById, so a view of another type throws ClassCastException here
        // instead of leaving a null field.
        fMediaBar = findViewById(R.id.media_bar);
        fAvPlayPauseBtn = findViewById(R.id.media_toolbar_play_pause_button);
        fAvBackBtn = findViewById(R.id.media_toolbar_skip_back_button);
        fAvForwardBtn = findViewById(R.id.media_toolbar_skip_forward_button);
        fAvCloseBtn = findViewById(R.id.media_toolbar_close_button);
        fAvProgressBar = findViewById(R.id.media_toolbar_progress_bar);
        fTextViewMediaProgress = findViewById(R.id.media_toolbar_seek_position);
        fTextViewMediaDuration = findViewById(R.id.media_toolbar_seek_duration);
        fAudioSeekbar = findViewById(R.id.media_toolbar_seekbar);

        for (int i = 0; i < 2; i++) {
            // Each presenter gets the activity, its pane's content view and its pane number; this
            // must follow both content view lookups.
            fContentPresenter[i] = new TPaneContentPresenter(this, fContentView[i], i);
        }

        // Shows the style numbered fLastHiliteStyle1 on the button. The glow is set up but kept
        // hidden until active highlighting mode turns it on.
        fActiveHighlightingBtn.SetHighlightStyle(zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(zalraRel.__Global.gHiliteInfo.fLastHiliteStyle1));
        fActiveHighlightingBtn.SetOutlineColor(ContextCompat.getColor(this, R.color.color_primary));
        fActiveHighlightingBtn.SetHasGlow(true);
        fActiveHighlightingBtn.SetGlowVisible(false);

        // Each view hands its events to the matching $onCreate$b__N handler below.
        fMenuBtn.setOnClickListener(new AccordActivity$1(this));
        fActiveHighlightingBtn.setOnClickListener(new AccordActivity$2(this));
        // A long press opens the pre-chooser instead of toggling active highlighting.
        fActiveHighlightingBtn.setOnLongClickListener(new AccordActivity$3(this));
        fViewSettingsBtn.setOnClickListener(new AccordActivity$4(this));
        fBtnShowSecondarySearchBar.setOnClickListener(new AccordActivity$5(this));
        fSearchBox.SetOnActiveListener(new SearchActiveAdapter(this));
        fCancelSearchBtn.setOnClickListener(new ViewClickAdapter(this));
        fSearchHistoryBtn.setOnClickListener(new AccordActivity$8(this));
        fSearchModuleBtn.setOnClickListener(new OnCreateClickListener(this));
        fSearchToolContentBtn.setOnClickListener(new AccordActivity$10(this));
        fSearchCommandsBtn.setOnClickListener(new AccordActivity$11(this));
        fSearchTagsBtn.setOnClickListener(new AccordActivity$12(this));
        fSearchOptionsBtn.setOnClickListener(new AccordActivity$13(this));
        fSearchOverlay.setOnClickListener(new AccordActivity$14(this));
        fPaneDividerHandle.setOnTouchListener(new AccordActivity$15(this));
        // In reading mode the subheaders are what is left to tap, and a tap leaves reading mode.
        fFirstPaneSubheader.setOnClickListener(new AccordActivity$16(this));
        fSecondPaneSubheader.setOnClickListener(new AccordActivity$17(this));
        fFirstPaneModulePicker.setOnClickListener(new AccordActivity$18(this));
        fFirstPaneTocBtn.setOnClickListener(new AccordActivity$19(this));
        fSecondPaneTocBtn.setOnClickListener(new AccordActivity$20(this));
        fSecondPaneModulePicker.setOnClickListener(new AccordActivity$21(this));
        fSecondPaneLockBtn.setOnClickListener(new AccordActivity$22(this));
        fLibraryBtn.setOnClickListener(new AccordActivity$23(this));
        fToggleSecondPaneBtn.setOnClickListener(new AccordActivity$24(this));
        fTogglePaneOrientationBtn.setOnClickListener(new AccordActivity$25(this));

        fNavDrawerSyncBtn.setOnClickListener(new AccordActivity$26(this));
        fNavDrawerUpdatesBtn.setOnClickListener(new AccordActivity$28(this));
        fNavDrawerEasyInstallBtn.setOnClickListener(new AccordActivity$30(this));
        fNavDrawerStoreBtn.setOnClickListener(new AccordActivity$32(this));
        fNavDrawerSettingsBtn.setOnClickListener(new AccordActivity$34(this));
        fNavDrawerHelpBtn.setOnClickListener(new AccordActivity$36(this));
        fNavDrawerAboutBtn.setOnClickListener(new AccordActivity$38(this));

        fBtnTextSelectionSearch.setOnClickListener(new AccordActivity$40(this));
        fBtnTextSelectionCopy.setOnClickListener(new AccordActivity$41(this));
        fBtnTextSelectionShare.setOnClickListener(new AccordActivity$42(this));
        fBtnTextSelectionAddHighlight.setOnClickListener(new AccordActivity$43(this));
        fBtnTextSelectionClearHighlight.setOnClickListener(new AccordActivity$44(this));
        fBtnTextSelectionBookmark.setOnClickListener(new AccordActivity$45(this));

        // The seek-bar listener forwards start, stop and progress events to $onCreate$b__46,
        // $onCreate$b__45 and $onCreate$b__47.
        fAudioSeekbar.setOnSeekBarChangeListener(new AccordActivity$46(this, this, this));

        // 460 and 465 step back and forward, 403 and 404 up and down.
        fNavLeftArrowBtn.setOnClickListener(new AccordActivity$47(this));
        fNavRightArrowBtn.setOnClickListener(new AccordActivity$48(this));
        fNavUpArrowBtn.setOnClickListener(new AccordActivity$49(this));
        fNavDownArrowBtn.setOnClickListener(new AccordActivity$50(this));

        // InstantDetails receives the bottom-sheet behavior created above along with the sheet's
        // buttons, drag handle and shadow.
        fInstantDetails = new InstantDetails(this, fInstantDetailsView, bottomSheetBehavior);
        RelativeLayout instantDetailsBtnRow = findViewById(R.id.instant_details_button_row);
        Button instantDetailsButton1 = findViewById(R.id.instant_details_btn1);
        Button instantDetailsButton2 = findViewById(R.id.instant_details_btn2);
        Button instantDetailsButton3 = findViewById(R.id.instant_details_btn3);
        Button instantDetailsButton4 = findViewById(R.id.instant_details_btn4);
        View instantDetailsDragHandle = findViewById(R.id.instant_details_drag_handle);
        View instantDetailsTopShadow = findViewById(R.id.instant_details_top_shadow);
        fInstantDetails.BindViews(instantDetailsBtnRow, instantDetailsButton1, instantDetailsButton2, instantDetailsButton3, instantDetailsButton4, instantDetailsDragHandle, instantDetailsTopShadow);

        // The runnable keeps a back reference to this activity for the work it does when posted.
        fRunnable = new AccordRunnable();
        fRunnable.fAccordActivity = this;

        // The no-argument Handler binds to the looper of the calling thread, here the UI thread,
        // so every delayed step posted through it runs on the UI.
        fHandler = new Handler();
        fHasSetModulePickerMaxWidth = false;

        // After each global layout the listener lets $onCreate$b__52 size the module pickers once
        // the panes have widths; its flag limits that to once per split change.
        final ViewTreeObserver observer = fSecondPaneModulePicker.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new AccordActivity$51(this));

        // The dark theme drops the separator line above the bottom bar.
        if (AccordanceApp.IsDarkTheme()) {
            fBottomBarSeparator.setVisibility(View.GONE);
        }
    } // onCreate

    static final String SEARCH_HISTORY_FRAGMENT_TAG = "search_history_fragment";
    static final String FIRST_PANE_MODULE_PICKER_FRAGMENT_TAG = "first_pane_module_picker_fragment";
    static final String SECOND_PANE_MODULE_PICKER_FRAGMENT_TAG = "second_pane_module_picker_fragment";
    static final String SEARCH_OPTIONS_FRAGMENT_TAG = "search_options_fragment";
    static final String HIGHLIGHT_FRAGMENT_TAG = "HighlightChooser";

    /**
     * Opens the navigation drawer from the left.
     */
    void $onCreate$b__0(View theBtn) {
        fNavDrawer.openDrawer(Gravity.LEFT, true);
    }

    /**
     * Active highlighting needs at least one style. Any text selection is cleared in both
     * outcomes, so a selection popup does not linger into the new mode.
     */
    void $onCreate$b__1(View theView) {
        if (zalraRel.__Global.gHiliteInfo.fNumStyles > 0) {
            fIsActiveHighlightMode = !fIsActiveHighlightMode;
            fActiveHighlightingBtn.SetGlowVisible(fIsActiveHighlightMode);
        } else {
            AlertHandler.ShowMessage(fRootView, "No highlight styles available. Try switching to a different highlights file.", false);
        }
        KillTextSelection();
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    boolean $onCreate$b__2(View theView) {
        if (zalraRel.__Global.gHiliteInfo.fNumStyles > 0) {
            ShowActiveHighlightPreChooser();
        } else {
            AlertHandler.ShowMessage(fRootView, "No highlight styles available. Try switching to a different highlights file.", false);
        }
        return true;
    }

    void $onCreate$b__3(View theView) {
        ShowViewSettingsDialog();
    }

    /**
     * Swaps the secondary search row in or out and relabels the button More or Less to match.
     */
    void $onCreate$b__4(View theView) {
        if (fSearchBarSecondary.getVisibility() == RelativeLayout.VISIBLE) {
            fSearchBarSecondary.setVisibility(RelativeLayout.GONE);
            fBtnShowSecondarySearchBar.setText("More");
        } else {
            fSearchBarSecondary.setVisibility(RelativeLayout.VISIBLE);
            fBtnShowSecondarySearchBar.setText("Less");
        }
    }

    /**
     * Opens the search bar once the search box becomes active.
     */
    void $onCreate$b__5() {
        ShowHideSearch(true);
    }

    /**
     * Cancel puts the last submitted search text back, discarding any edit, then closes the bar
     * and drops focus.
     */
    void $onCreate$b__6(View theView) {
        fSearchBox.setText(fSearchString);
        ShowHideSearch(false);
        fSearchBox.clearFocus();
    }

    /**
     * The history dialog is given the first pane's content type.
     */
    void $onCreate$b__7(View theView) {
        SearchHistoryDialog dialog = SearchHistoryDialog.newInstance(fContentType1);
        dialog.show(getSupportFragmentManager(), SEARCH_HISTORY_FRAGMENT_TAG);
    }

    void $onCreate$b__8(View theView) {
        ShowSearchModulesDialog();
    }

    void $onCreate$b__9(View theView) {
        ShowSearchToolWdGroupsDialog();
    }

    void $onCreate$b__10(View theView) {
        ShowSearchCommandsDialog();
    }

    void $onCreate$b__11(View theView) {
        ShowSearchTagsDialog();
    }

    /**
     * A new options dialog is created for each tap and shown under SEARCH_OPTIONS_FRAGMENT_TAG.
     */
    void $onCreate$b__12(View theView) {
        SearchOptionsDialog dialog = new SearchOptionsDialog();
        dialog.show(getSupportFragmentManager(), SEARCH_OPTIONS_FRAGMENT_TAG);
    }

    /**
     * A tap on the overlay does what Cancel does: restores fSearchString, closes the bar and
     * clears focus.
     */
    void $onCreate$b__13(View theView) {
        fSearchBox.setText(fSearchString);
        ShowHideSearch(false);
        fSearchBox.clearFocus();
    }

    // Drags the divider between the two panes
    boolean $onCreate$b__14(View theView, MotionEvent ev) {
        // ACTION_DOWN and ACTION_UP only set the pressed state; moves do the resizing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fPaneDividerHandle.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int[] location = new int[2];
                fMainContainer.getLocationOnScreen(location);
                float percentScreen;
                // Side-by-side panes use the horizontal position and stacked panes the vertical
                // one. For example, a raw X of 540 over a 1080-wide container at screen x 0 gives
                // 0.5.
                if (fPanesOrientation == 1) {
                    percentScreen = (ev.getRawX() - location[0]) / (float) fMainContainer.getWidth();
                } else {
                    percentScreen = (ev.getRawY() - location[1]) / (float) fMainContainer.getHeight();
                }
                // SetFirstPaneScreenPercent ignores values outside 0.15 to 0.85, which stops the
                // divider at those limits however far the finger goes.
                SetFirstPaneScreenPercent(percentScreen);
                break;
            case MotionEvent.ACTION_UP:
                fPaneDividerHandle.setPressed(false);
                break;
            default:
                // Other actions are not consumed, so the view can still handle them.
                return false;
        }
        return true;
    }

    void $onCreate$b__15(View theView) {
        fIsReadingMode = false;
        AdjustViewsForCurrentReadingMode();
    }

    void $onCreate$b__16(View theView) {
        fIsReadingMode = false;
        AdjustViewsForCurrentReadingMode();
    }

    /**
     * With two panes only texts may be picked (mask 1, text preselected). With one pane both kinds
     * are allowed (mask 3), and the current kind is preselected: 1 for a text, 2 for a tool, 0
     * otherwise.
     */
    void $onCreate$b__17(View theView) {
        int allowedMask, selected;

        if (fNumPanes > 1) {
            allowedMask = 1;
            selected = 1;
        } else {
            allowedMask = 3;
            selected = 0;

            switch (fContentType1) {
                case 0:
                    selected = 1;
                    break;
                case 1:
                    selected = 2;
                    break;
            }
        }

        // -1 passes no corpus to match; the second pane's picker passes the first pane's corpus
        // instead.
        ModulePickerDialog dialog = new ModulePickerDialog(0, allowedMask, selected, -1);
        dialog.show(getSupportFragmentManager(), FIRST_PANE_MODULE_PICKER_FRAGMENT_TAG);
    }

    void $onCreate$b__18(View theView) {
        ShowTableOfContentsForPane(0);
    }

    void $onCreate$b__19(View theView) {
        ShowTableOfContentsForPane(1);
    }

    /**
     * The second pane's picker allows both kinds, preselects the current kind the same way as the
     * first pane's picker, and passes the first pane's corpus, or -1 when that pane has no
     * version.
     */
    void $onCreate$b__20(View theView) {
        int selected = 0;
        switch (fContentType2) {
            case 0:
                selected = 1;
                break;
            case 1:
                selected = 2;
                break;
        }
        int corpus1 = GetCorpusInPane(0);

        ModulePickerDialog dialog = new ModulePickerDialog(1, 3, selected, corpus1);
        dialog.show(getSupportFragmentManager(), SECOND_PANE_MODULE_PICKER_FRAGMENT_TAG);
    }

    void $onCreate$b__21(View theView) {
        TogglePaneLock();
    }

    void $onCreate$b__22(View theView) {
        ShowLibrary();
    }

    /**
     * A tool in the first pane blocks adding a second pane; UpdateTogglePaneButtonState dims the
     * button in this case.
     */
    void $onCreate$b__23(View theView) {
        if (fContentType1 == 1) {
            AlertHandler.ShowMessage(fRootView, "Cannot add a second pane when the first pane is showing a Tool module.", false);
            return;
        }
        ToggleSecondPane();
    }

    void $onCreate$b__24(View theView) {
        TogglePaneOrientation();
    }

    void $onCreate$b__25(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new AccordActivity$27(this), 300);
    }

    /**
     * Runs 300 ms after the drawer starts closing.
     */
    void $onCreate$b__26() {
        DoDropboxSync();
    }

    void $onCreate$b__27(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new AccordActivity$29(this), 300);
    }

    /**
     * Opens the updates screen on page 2. With one pane, the first pane is made to redo its
     * initial display when the user comes back.
     */
    void $onCreate$b__28() {

        if (fNumPanes == 1) {
            TPaneContentPresenter presenter1 = GetPresenterForPane(0);
            presenter1.bHasInitialDisplayBeenRun = false;
        }
        TPaneContentPresenter thePresenter = GetPresenterForPane(0);

        // A text pane's document is handed to SettingsManager.PutRefList before the other screen
        // opens; a tool pane skips this.
        if (thePresenter.GetContentType() == 0) {
            SettingsManager settings = SettingsManager.GetInstance();
            TEntryDoc doc = thePresenter.GetDoc();
            settings.PutRefList(doc instanceof TMainDoc ? (TMainDoc) doc : null);
        }

        // Open the easy install menu at screen 2
        Intent theIntent = new Intent(AccordActivity.this, EasyInstallUpdatesActivity.class);
        theIntent.putExtra("easy_install_initial_screen", 2);

        startActivity(theIntent);
    }

    void $onCreate$b__29(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new AccordActivity$31(this), 300);
    }

    /**
     * Same steps as $onCreate$b__28, but the updates screen opens on page 1.
     */
    void $onCreate$b__30() {
        if (fNumPanes == 1) {
            TPaneContentPresenter presenter1 = GetPresenterForPane(0);
            presenter1.bHasInitialDisplayBeenRun = false;
        }

        TPaneContentPresenter thePresenter = GetPresenterForPane(0);

        if (thePresenter.GetContentType() == 0) {
            SettingsManager settings = SettingsManager.GetInstance();
            TEntryDoc doc = thePresenter.GetDoc();
            settings.PutRefList(doc instanceof TMainDoc ? (TMainDoc) doc : null);
        }

        // Open the easy install menu at screen 1
        Intent theIntent = new Intent(AccordActivity.this, EasyInstallUpdatesActivity.class);
        theIntent.putExtra("easy_install_initial_screen", 1);
        startActivity(theIntent);
    }

    void $onCreate$b__31(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new AccordActivity$33(this), 300);
    }

    void $onCreate$b__32() {
        LaunchAccordanceStore();
    }

    void $onCreate$b__33(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new AccordActivity$35(this), 300);
    }

    /**
     * Opens the settings screen; no pane state is saved first.
     */
    void $onCreate$b__34() {

        Intent theIntent = new Intent(this, SettingsActivity.class);

        startActivity(theIntent);
    }

    void $onCreate$b__35(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new AccordActivity$37(this), 300);
    }

    void $onCreate$b__36() {
        // Have the first pane run its initial display again
        TPaneContentPresenter presenter1 = GetPresenterForPane(0);
        // This flag is reset here whatever the pane count, unlike the updates handlers, which
        // reset it only with one pane.
        presenter1.bHasInitialDisplayBeenRun = false;

        TPaneContentPresenter thePresenter = GetPresenterForPane(0);
        if (thePresenter.GetContentType() == 0) {
            SettingsManager settings = SettingsManager.GetInstance();
            TEntryDoc doc = thePresenter.GetDoc();
            settings.PutRefList(doc instanceof TMainDoc ? (TMainDoc) doc : null);
        }

        // NO_HISTORY keeps the help screen out of the back stack once the user leaves it.
        Intent theIntent = new Intent(AccordActivity.this, HelpActivity.class);
        theIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(theIntent);
    }

    void $onCreate$b__37(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new AccordActivity$39(this), 300);
    }

    /**
     * Saves a text pane's reference list like the other drawer actions but leaves the
     * initial-display flag alone.
     */
    void $onCreate$b__38() {
        TPaneContentPresenter thePresenter = GetPresenterForPane(0);
        if (thePresenter.GetContentType() == 0) {
            SettingsManager settings = SettingsManager.GetInstance();
            TEntryDoc doc = thePresenter.GetDoc();
            settings.PutRefList(doc instanceof TMainDoc ? (TMainDoc) doc : null);
        }

        Intent theIntent = new Intent(AccordActivity.this, AboutActivity.class);
        theIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(theIntent);
    }

    /**
     * Search action on the selection popup.
     */
    void $onCreate$b__39(View theView) {
        RunSearchFromTextSelection();
    }

    /**
     * The popup is hidden first. The selection is copied from the first pane that has one and then
     * cleared, looking the presenter up again after the copy; with no selection nothing happens.
     */
    void $onCreate$b__40(View theView) {
        HideTextSelectionMenu();

        TPaneContentPresenter thePresenter = GetPresenterWithActiveTextSelection();
        if (thePresenter != null) {
            thePresenter.CopyTextSelection();
        }

        thePresenter = GetPresenterWithActiveTextSelection();
        if (thePresenter != null) {
            thePresenter.KillTextSelection();
        }
    }

    /**
     * The first pane wins when both panes have a selection. The selection is cleared and the popup
     * hidden before sharing, and nothing is sent when the text is empty.
     */
    void $onCreate$b__41(View theView) {
        // Get the selected text and send it with the Intent.ACTION_SEND intent class

        String theSelection = "";
        if (GetPresenterForPane(0) != null && GetPresenterForPane(0).HasActiveTextSelection()) {
            theSelection = GetPresenterForPane(0).GetSelectedText().toString();

            GetPresenterForPane(0).KillTextSelection();
        } else if (GetPresenterForPane(1) != null && GetPresenterForPane(1).HasActiveTextSelection()) {
            theSelection = GetPresenterForPane(1).GetSelectedText().toString();
            GetPresenterForPane(1).KillTextSelection();
        }

        HideTextSelectionMenu();

        if (!theSelection.equals("")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, theSelection);
            sendIntent.setType("text/plain");

            // A system chooser lets the user pick the receiving app for the plain text.
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
        }
    }

    /**
     * Selection mode: once a style is picked, onHighlightStyleSelected adds it to the current
     * selection.
     */
    void $onCreate$b__42(View theView) {
        fHighlightChooser.SetIsForActiveHighlighting(false);
        fHighlightChooser.show(getSupportFragmentManager(), HIGHLIGHT_FRAGMENT_TAG);
    }

    /**
     * Removes the highlight under the selection, if a pane holds a selection.
     */
    void $onCreate$b__43(View theView) {
        TPaneContentPresenter thePresenter = GetPresenterWithActiveTextSelection();
        if (thePresenter != null) {
            thePresenter.DoDeleteHighlight();
        }
    }

    /**
     * ToggleBookmark adds or clears the bookmark; the popup label was set to match in
     * ShowTextSelectionMenuAtPaneLocation.
     */
    void $onCreate$b__44(View theView) {
        TPaneContentPresenter thePresenter = GetPresenterWithActiveTextSelection();
        if (thePresenter != null) {
            thePresenter.ToggleBookmark();
        }
    }

    /**
     * On release, seeks playback to the bar position in milliseconds and lets UpdateAudioControls
     * move the bar again.
     */
    void $onCreate$b__45(SeekBar theSeekBar) {
        fIsDraggingAudioSeekbar = false;
        long msec = theSeekBar.getProgress();
        AccordanceApp.SeekAudioPlayback((int) msec);
    }

    /**
     * From here until release, UpdateAudioControls stops overwriting the bar and its labels.
     */
    void $onCreate$b__46(SeekBar theSeekBar) {
        fIsDraggingAudioSeekbar = true;
    }

    /**
     * Updates the elapsed-time label from the bar position on every change, whether the user or
     * the code moved it.
     */
    void $onCreate$b__47(SeekBar theSeekBar, int progress, boolean fromUser) {
        long msec = theSeekBar.getProgress();
        String sTime = AccordanceApp.MsTimeToStr((int) msec);

        fTextViewMediaProgress.setText(sTime);
    }

    void $onCreate$b__48(View theView) {
        ProcessArrowButton(460);
    }

    void $onCreate$b__49(View theView) {
        ProcessArrowButton(465);
    }

    void $onCreate$b__50(View theView) {
        ProcessArrowButton(403);
    }

    void $onCreate$b__51(View theView) {
        ProcessArrowButton(404);
    }

    /**
     * Runs after global layouts; sets the picker widths once, until SetFirstPaneScreenPercent
     * clears the flag.
     */
    void $onCreate$b__52() {
        if (!fHasSetModulePickerMaxWidth) {
            SetModulePickersMaxWidth();
            fHasSetModulePickerMaxWidth = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Recreate this activity when the theme has changed
        if (p001Global.__Global.gIsNightMode != AccordanceApp.IsDarkTheme()) {
            // gIsNightMode was set in onCreate, so a mismatch here means the theme changed while
            // the activity was stopped.
            this.recreate();
        }
    }

    @Override
    public void onStart () {
        super.onStart();

        // Started here and stopped again in onStop, so it runs only while the activity is visible.
        ZalneVex_2.Start();

        SettingsManager settings = SettingsManager.GetInstance();
        // Lets the settings manager act on the restart before the audio controls are read.
        settings.OnRestart();

        // Brings the media bar up to date with playback that may have changed while the activity
        // was stopped.
        UpdateAudioControls();
    }

    @Override
    public void onResume() {
        // Holds the state for the global layout listener added near the end of this method.
        LayoutPanesHandler layoutLocals = new LayoutPanesHandler();
        layoutLocals.owner = this;
        super.onResume();

        // Keep-screen-on defaults to on for large screens and to off otherwise, unless the user
        // preference says otherwise.
        if (aldaLia.__Global.IsLargeScreen(this)) {
            if (SettingsManager.GetInstance().GetPreference("SettingsKeepScreenOnWhileReading", true))
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            else
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            if (SettingsManager.GetInstance().GetPreference("SettingsKeepScreenOnWhileReading", false))
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            else
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Pane numbers are assigned again on every resume, before any refresh uses them.
        TPaneContentPresenter thePresenter1 = GetPresenterForPane(0);
        thePresenter1.SetPaneNum(0);

        TPaneContentPresenter thePresenter2 = GetPresenterForPane(1);
        thePresenter2.SetPaneNum(1);

        // A sync still pending from earlier runs before the panes are refreshed.
        boolean thePref = SettingsManager.GetInstance().GetPreference("DropboxShouldSync", false);
        if (thePref) {
             DoPanesRefreshBeforeSync();
        }

        // Applies any theme-driven color switch and reloads each pane's display settings before
        // the documents are chosen.
        DoPanesRefresh();

        {
            // Clearing the bundle after this call means only the first resume after creation reads
            // the saved state; later resumes fall through to the other sources.
            LoadDefaultValues(mSavedInstanceState);
            mSavedInstanceState = null;

            // Must follow LoadDefaultValues, since it lays out the pane count, split, lock and
            // search text that call chose.
            ConformToDefaultValues();
        }

        // hasSetDoc starts false for the layout listener added next, which acts after the main
        // container has been laid out.
        layoutLocals.hasSetDoc = false;
        fMainContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAdapter(layoutLocals));

        // Submissions from the search box go to $onResume$b__2; the listener is set again on each
        // resume.
        fSearchBox.SetOnSearchListener(new SearchListenerAdapter(this));
    }

    private void DoPanesRefreshBeforeSync() {
        DoDropboxSync();
    }

    /**
     * Runs when a search is submitted: saves the text, stores the words/verses choice, posts
     * fRunnable with run type 0, and closes the bar when the text is not empty.
     */
    void $onResume$b__2() {
        fSearchString = fSearchBox.getText().toString();

        SettingsManager settings = SettingsManager.GetInstance();
        settings.LoadSearchSettings();

        // Settings may load without search options, so a default set is created before it is
        // written to.
        if (settings.mSettingsSearchOptions == null) {
            settings.mSettingsSearchOptions = new SettingsSearchOptions();
        }

        // Only a text first pane has the words/verses toggle; its choice goes both into the saved
        // search options and into the pane's document.
        if (fContentType1 == 0) {
            settings.mSettingsSearchOptions.fIsReferenceSearch = fSearchWordsVersesToggle.GetSelected() == 1;
            // The cast holds because fContentType1 is 0, the text case.
            TMainDoc mainDoc = (TMainDoc) GetPresenterForPane(0).GetDoc();
            mainDoc.fIsReferenceSearch = fSearchWordsVersesToggle.GetSelected() == 1;
        }
        settings.SaveSearchSettings();

        fRunnable.fRunType = 0;
        fHandler.post(fRunnable);

        // Close the search bar if a search string was provided
        if (fSearchString != null && fSearchString.length() > 0) {
            // An empty submission leaves the search bar open.
            ShowHideSearch(false);
            View v = this.getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }

            // Clear the focus again after one second
            fHandler.postDelayed(new ResumeRunnable(this), 1000);
        }
    }

    void $onResume$b__3() {
        View v = this.getCurrentFocus();
        if (v != null) {
            v.clearFocus();
        }
    }

    @Override
    public void onPause() {
        AndroidLogger_2.Log(2, "accord-state", "AccordActivity.onPause");

        // With a null bundle onSaveInstanceState skips the backstack save and the super call;
        // values go only through SetJointSaveValue.
        onSaveInstanceState(null);

        super.onPause();
    }

    @Override
    public void onStop() {
        AndroidLogger_2.Log(2, "accord-state", "AccordActivity.onStop");

        onSaveInstanceState(null);

        super.onStop();

        // Pairs with ZalneVex_2.Start in onStart.
        ZalneVex_2.Stop();
    }

    @Override
    public void onDestroy() {
        AndroidLogger_2.Log(2, "accord-state", "AccordActivity.onDestroy");

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A fresh event, cloned before it is handed to the go-to step below.
        AccordEvent theEvent = new AccordEvent();

        boolean hasSearch = fSearchString != null && !fSearchString.isEmpty();
        // With a search in place and this activity at the task root, back clears the search box
        // and the activity stays.
        if (hasSearch && isTaskRoot()) {
            // Erase the search string if it was there
            fSearchBox.setText("");
        } else {
            // The tool pane is the first pane when it holds a tool, and otherwise the second pane
            // in two-pane mode.
            boolean hasToolPane = (fContentType1 == 1)
                    || ((fNumPanes>1) && (fContentType2 == 1));

            if(hasToolPane) {
                TPaneContentPresenter thePresenter;

                if (fContentType1 == 1) {
                    thePresenter = GetPresenterForPane(0);
                } else {
                    thePresenter = GetPresenterForPane(1);
                }

                // The tool version's file handle is refreshed before its document is read.
                thePresenter.GetVersion().RefreshFileHandle();

                // Step back in the Tool's go-to history if possible
                THelpsMainDoc theGoTopDoc = (THelpsMainDoc)thePresenter.GetDoc();
                TProtoGoToInfo theGoTo = theGoTopDoc.fGoTo;
                // fHyperIndex above 1 means there is an earlier go-to entry; stepping back to it
                // consumes the back press, and only with no earlier entry does back leave the
                // activity.
                boolean isValidGoTo = theGoTo != null && (short)theGoTo.fHyperIndex > 1;

                if (isValidGoTo) {
                    theGoTopDoc.fGoTo.UpdateGotoInfoAfterControlAction(460, (AccordEvent)theEvent.clone());

                    thePresenter.InvalidateView();
                    return;
                }

            }

            SettingsManager mySettingsManager = SettingsManager.GetInstance();
            // Records whether an intent backstack exists before leaving; the next
            // LoadDefaultValues restores from it only when this flag is set.
            mySettingsManager.mbCheckBackstack = mySettingsManager.HasIntentInBackstack();

            super.onBackPressed();
        }
    }


	/**
	 * Writes pane state under fixed keys through SetJointSaveValue, which receives the bundle or
	 * null. LoadDefaultValues reads the same keys back from the bundle or from preferences.
	 */
	@Override
	public void onSaveInstanceState(
			Bundle outState)
	{
		AndroidLogger_2.Log(Log.VERBOSE, "accord-state", "AccordActivity.onSaveInstanceState");
		
		String sDocName = null;
		
		final SettingsManager mySettingsManager = SettingsManager.GetInstance();
		
		// Only a real framework save also stores the intent backstack; LoadDefaultValues reloads
		// it when it receives a bundle.
		if (outState != null)
		{
			// Save the Intent backstack, if any.
			mySettingsManager.SaveBackstack();
		}

		TPaneContentPresenter presenter = null;
		presenter = GetPresenterForPane(0);
		// Nothing about the panes is saved unless the first pane has a presenter and a non-empty
		// document name.
		boolean bTextDocName = (presenter != null && fDocName1 != null && fDocName1.length() > 0);

		// Now save the state to outState variable (only if an open text exists).
		if (bTextDocName)
		{
			mySettingsManager.SetJointSaveValue(outState, "LastNumPanes", fNumPanes);
			int val = 1;
			
			int nScrollIndex = GetPresenterForPane(0).GetTopIndex();
			
			// The scroll offset is written only when it is positive.
			if (nScrollIndex > 0)
			{
				mySettingsManager.SetJointSaveValue(outState, "MainScrollOffset", nScrollIndex);
			}
			mySettingsManager.SetJointSaveValue(outState, "MainDocName", fDocName1);
			String sSearchString = GetPresenterForPane(0).GetSearchString();
			mySettingsManager.SetJointSaveValue(outState, "LastSearchString", sSearchString);
			val = fArePanesLocked ? 1 : 0;
			mySettingsManager.SetJointSaveValue(outState, "IsLinked", val);
			val = fIsReadingMode ? 1 : 0;
			mySettingsManager.SetJointSaveValue(outState, "IsReadingMode", val);
			// A tool in the first pane is saved as LastToolDocName, and also as
			// LastReferenceToolDocName when it is a reference tool. A text is saved as
			// LastTextDocName only when its pane has a text group.
			switch (fContentType1)
			{
				case 1: // tool
					sDocName = fDocName1;
					mySettingsManager.SetJointSaveValue(outState, "LastToolDocName", sDocName);
					
					if (galveFen.__Global.IsDocNameAReferenceTool(sDocName))
					{
						
						mySettingsManager.SetJointSaveValue(outState, "LastReferenceToolDocName", sDocName);
					}
					break;
				case 0: // text
					final TPaneContentPresenter mainPresenter = GetPresenterForPane(0);
					// Each step is null-checked, so a missing document, pane or text group simply
					// skips the text keys.
					final TProtoPaneDoc doc = (TMainDoc)((mainPresenter == null) ? null : mainPresenter.GetDoc());
					final TProtoPane fThePane = (doc != null) ? doc.fThePane : null;
					final TUserTextGrp txt = (fThePane != null) ? fThePane.fText : null;
					if (txt != null)
					{
						mySettingsManager.SetJointSaveValue(outState, "LastTextDocName", fDocName1);
						if (nScrollIndex > 0)
						{
							mySettingsManager.SetJointSaveValue(outState, "LastTextScrollOffset", nScrollIndex);
						}
					}
					break;
			}
			// Two panes count only when the second presenter exists as well.
			boolean bAreTwoPanes = (fNumPanes <= 1) ? false : (GetPresenterForPane(1) != null);
			// One pane saves the tool search fields. Two panes save the second document, its top
			// index and the split instead.
			switch (fNumPanes)
			{
				case 1:
					mySettingsManager.SetJointSaveValue(outState, "LastRefChars", fToolAltSearchString);
					mySettingsManager.SetJointSaveValue(outState, "LastSearchIndex", fToolSearchWdGroupIndex);
					break;
				default:
					if (bAreTwoPanes)
					{
						// Save the 2-pane values.
						mySettingsManager.SetJointSaveValue(outState, "SecondDocName", fDocName2);
						mySettingsManager.SetJointSaveValue(outState, "SecondScrollOffset", GetPresenterForPane(1).GetTopIndex());
						mySettingsManager.SetJointSaveValue(outState, "FirstPaneScreenPercent", fFirstPaneScreenPercent);
						switch (fContentType2)
						{
							case 1: // tool
								sDocName = fDocName2;
								mySettingsManager.SetJointSaveValue(outState, "LastToolDocName", sDocName);
								if (galveFen.__Global.IsDocNameAReferenceTool(sDocName))
								{
									mySettingsManager.SetJointSaveValue(outState, "LastReferenceToolDocName", sDocName);
								}
								break;
							case 0: // text
								// A text in the second pane is also written as LastToolDocName,
								// alongside LastText2ndPaneDocName.
								mySettingsManager.SetJointSaveValue(outState, "LastToolDocName", fDocName2);
								mySettingsManager.SetJointSaveValue(outState, "LastText2ndPaneDocName", fDocName2);
								break;
						}
					}
					break;
			}
		}
		if (outState != null)
		{
			// The framework save runs only for a real bundle, after the activity's own keys are
			// written.
			super.onSaveInstanceState(outState);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		HighlightPaletteHider locals = new HighlightPaletteHider();
		locals.owner = this;
		locals.event = ev;
		// Hide an active highlighting palette when a touch starts.
		if (locals.event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// The check runs before the event is dispatched; the event itself is passed on
			// unchanged.
			locals.checkHideActiveHighlightPalette();
		}
		return super.dispatchTouchEvent(locals.event);
	}
	
	/**
	 * Fills the pane fields from the first source available: library launch, instant details,
	 * preferences flag, intent backstack, saved bundle, then stored preferences. It then makes
	 * sure the documents exist, works out content types and display titles, and defaults a
	 * two-pane split to half.
	 */
	public void LoadDefaultValues(Bundle savedInstanceState)
	{
		int contentType = 0;
		int nHelpsType = 0;
		
		int nOffset = 0;
		
		int secondPaneIndex = 0;
		
		String sDocName = null;

		// If we got called from the Library, then look there first before the backstack and preferences.
		Intent myLibraryIntent = getIntent();
		String fromLibrary = myLibraryIntent.getStringExtra("Startup_From_Library_Flag");
		String fromInstantDetails = myLibraryIntent.getStringExtra("Startup_From_Instant_Details");
		String fromPreferences = myLibraryIntent.getStringExtra("Startup_From_Preferences_Flag");
		// The extras are removed once read, so a later resume with the same intent does not repeat
		// the launch.
		myLibraryIntent.removeExtra("Startup_From_Library_Flag");
		myLibraryIntent.removeExtra("Startup_From_Instant_Details");
		myLibraryIntent.removeExtra("Startup_From_Preferences_Flag");

		// Kept to detect a changed first document in the single-pane check further down.
		String originalDocName = fDocName1;
		
		// One pane is the starting value; any branch may change it.
		fNumPanes = 1;

		final SettingsManager mySettingsManager = SettingsManager.GetInstance();
		
		// Only a framework-supplied bundle restores the saved intent backstack.
		if (savedInstanceState != null)
		{
			// Restore previously saved Intent backstack, if any.
			mySettingsManager.LoadBackstack();
		}
		
		// 1. Started from the Library.
		if (!(fromLibrary == null || fromLibrary.length() <= 0))
		{
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "Library");
			
			fDocName1 = fromLibrary;
			fNumPanes = 1;
			fToolSearchWdGroupIndex = 1;
			// A library launch clears the search and reading mode and resets the tool fallback.
			SetBaseDefaultValues();

			int nLibraryScrollIndex = 0;
			// An optional scroll index sent by the library is applied as a bookmark position.
			if ((myLibraryIntent.hasExtra("Startup_From_Library_Scroll_Index")))
			{
				nLibraryScrollIndex = myLibraryIntent.getIntExtra("Startup_From_Library_Scroll_Index", 0);
				GetPresenterForPane(0).SetScrollIndexFromBookmark(nLibraryScrollIndex);
			}
		}
		else if (!(fromInstantDetails == null || fromInstantDetails.length() <= 0))
		{	// 2. Started with instant details: tab-separated doc name, search string, alt search string,
			// search word group index and scroll index.
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "Instant Details");
			
			// All five fields must be present, and the fourth and fifth must parse as integers.
			// For example "ABC\tlove\t\t1\t250" opens ABC searching for love, with an empty alt
			// string, word group 1 and scroll index 250.
			final String[] saInfo = fromInstantDetails.split("\t");
			fNumPanes = 1; // Instant details use a single pane.
			fDocName1 = new String(saInfo[0]);
			fSearchString = new String(saInfo[1]);
			// A search string of spaces only becomes empty.
			if (fSearchString != null && fSearchString.trim().isEmpty())
			{
				fSearchString = "";
			}
			fToolAltSearchString = new String(saInfo[2]);
			fToolSearchWdGroupIndex = Integer.parseInt(saInfo[3]);
			GetPresenterForPane(0).SetSearchString(fSearchString);
			GetPresenterForPane(0).SetScrollIndex(Integer.parseInt(saInfo[4]));
			// Instant-details launches open in reading mode.
			fIsReadingMode = true;

			msDefaultToolDocName = mySettingsManager.GetPreference("LastToolDocName", galveFen.__Global.GetFirstReferenceToolDocName());
		}
		else if (!(fromPreferences == null || fromPreferences.length() <= 0))
		{	// Started with the flag to read everything from the preferences.
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "STARTUP_FROM_PREFERENCES");
			
			// Uses the same keys and defaults as the final preferences branch, but also stores
			// scrollIndexCanvas1 and, for one pane, restores LastRefChars.
			fNumPanes = (short) mySettingsManager.GetPreference("LastNumPanes", 1);
			fDocName1 = mySettingsManager.GetPreference("MainDocName", galveFen.__Global.GetFirstTextDocName());
			
			fSearchString = mySettingsManager.GetPreference("LastSearchString", "");
			fIsReadingMode = (mySettingsManager.GetPreference("IsReadingMode", 0)) != 0 ? true : false;
			msDefaultToolDocName = mySettingsManager.GetPreference("LastToolDocName", galveFen.__Global.GetFirstReferenceToolDocName());
			
			// A missing scroll offset starts the pane at index 1.
			final int nScrollIndex = mySettingsManager.GetPreference("MainScrollOffset", 1);
			GetPresenterForPane(0).SetScrollIndex(nScrollIndex);
			scrollIndexCanvas1 = GetPresenterForPane(0).GetScrollIndex(); // update the local variable
			
			// Missing lock data counts as locked.
			fArePanesLocked = (mySettingsManager.GetPreference("IsLinked", 1)) != 0 ? true : false;
			
			if (fNumPanes == 1)
			{
				fToolAltSearchString = mySettingsManager.GetPreference("LastRefChars", "");
				fToolSearchWdGroupIndex = mySettingsManager.GetPreference("LastSearchIndex", 0);
				GetPresenterForPane(0).SetSearchString(fSearchString);
			}
			else
			{
				fDocName2 = mySettingsManager.GetPreference("SecondDocName", fDocName1);
				
				// No default is given here; a zero value is replaced by 0.5 at the end.
				Float fsPref = mySettingsManager.GetPreference("FirstPaneScreenPercent", (Float) null);
				fFirstPaneScreenPercent = fsPref == null ? 0 : fsPref;
				scrollIndexCanvas2 = mySettingsManager.GetPreference("SecondScrollOffset", 1);
				// With two panes restored, a tool in the first pane is replaced by the last text.
				AdjustIfToolToText();
				msDefaultText2ndPaneDocName = mySettingsManager.GetPreference("LastText2ndPaneDocName", fDocName1);
			}
		}
		else if (mySettingsManager.mbCheckBackstack && mySettingsManager.HasIntentInBackstack())
		{
			// Reached only when onBackPressed flagged a backstack check and a backstack entry
			// exists.
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "Backstack");
			
			// Backstack - read back all the values stored in the Intent backstack.
			VarParameter<Short> numPanes = new VarParameter<Short>(fNumPanes);
			// The VarParameter wrappers act as out parameters: PopIntentBackstack fills them in
			// the same order PushIntentBackStack saves them, and the values are copied back into
			// the fields below.
			VarParameter<String> doc1 = new VarParameter<String>(fDocName1);
			VarParameter<String> doc2 = new VarParameter<String>(fDocName2);
			VarParameter<String> mainSearchString = new VarParameter<String>(fSearchString);
			VarParameter<String> altSearchString = new VarParameter<String>(fToolAltSearchString);
			VarParameter<String> defaultToolDocName = new VarParameter<String>(msDefaultToolDocName);
			VarParameter<String> text2ndPaneDocName = new VarParameter<String>(msDefaultText2ndPaneDocName);
			VarParameter<String> path1 = new VarParameter<String>(null);
			VarParameter<Integer> canvas1Index = new VarParameter<Integer>(scrollIndexCanvas1);
			VarParameter<Integer> canvas2Index = new VarParameter<Integer>(secondPaneIndex);
			VarParameter<Integer> searchWdGroupIndex = new VarParameter<Integer>(fToolSearchWdGroupIndex);
			VarParameter<Float> first = new VarParameter<Float>(fFirstPaneScreenPercent);
			VarParameter<Boolean> readingMode = new VarParameter<Boolean>(fIsReadingMode);
			VarParameter<Boolean> isTextViewNew = new VarParameter<Boolean>(false);
			VarParameter<Boolean> showSearchBox = new VarParameter<Boolean>(false);
			VarParameter<Boolean> linked = new VarParameter<Boolean>(fArePanesLocked);
			mySettingsManager.PopIntentBackstack(numPanes, doc1, doc2, mainSearchString, altSearchString, defaultToolDocName,
					text2ndPaneDocName, path1, canvas1Index, canvas2Index, searchWdGroupIndex, first,
					readingMode, isTextViewNew, showSearchBox, linked);

			fNumPanes = numPanes.Value;
			fDocName1 = doc1.Value;
			fDocName2 = doc2.Value;
			fSearchString = mainSearchString.Value;
			fToolAltSearchString = altSearchString.Value;
			msDefaultToolDocName = defaultToolDocName.Value;
			msDefaultText2ndPaneDocName = text2ndPaneDocName.Value;
			scrollIndexCanvas1 = canvas1Index.Value;
			secondPaneIndex = canvas2Index.Value;
			fToolSearchWdGroupIndex = searchWdGroupIndex.Value;
			fFirstPaneScreenPercent = first.Value;
			fIsReadingMode = readingMode.Value;
			fArePanesLocked = linked.Value;

			GetPresenterForPane(0).SetScrollIndex(scrollIndexCanvas1);
			GetPresenterForPane(0).SetSearchString(fSearchString);
			if (fNumPanes > 1)
			{
				// In this branch the second pane's scroll comes through secondPaneIndex, not
				// scrollIndexCanvas2.
				GetPresenterForPane(1).SetScrollIndex(secondPaneIndex);
			}

			// The restored search text is shown in the box at once.
			fSearchBox.setText(fSearchString);
		}		
		else if ((savedInstanceState != null))
		{	// 3. Recreating the activity from a SAVED instance state
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "savedInstanceState");
			
			// Reads the same keys onSaveInstanceState wrote into the bundle, with the same
			// defaults as the preferences branches.
			fNumPanes = (short)savedInstanceState.getInt("LastNumPanes", 1);
			fDocName1 = savedInstanceState.getString("MainDocName", galveFen.__Global.GetFirstTextDocName());
			
			fSearchString = savedInstanceState.getString("LastSearchString", "");
			fIsReadingMode = (savedInstanceState.getInt("IsReadingMode", 0)) != 0 ? true : false;
			msDefaultToolDocName = savedInstanceState.getString("LastToolDocName", galveFen.__Global.GetFirstReferenceToolDocName());
			scrollIndexCanvas1 = savedInstanceState.getInt("MainScrollOffset", 1);
			GetPresenterForPane(0).SetScrollIndex(scrollIndexCanvas1);
			fArePanesLocked = (savedInstanceState.getInt("IsLinked", 1)) != 0 ? true : false;
			if (fNumPanes == 1)
			{
				// LastSearchIndex still comes from preferences in this branch, not from the
				// bundle.
				fToolSearchWdGroupIndex = mySettingsManager.GetPreference("LastSearchIndex", 0);
				GetPresenterForPane(0).SetSearchString(fSearchString);
			}
			else
			{
				fDocName2 = savedInstanceState.getString("SecondDocName", fDocName1);
				// A bundle without a saved split gives 0, which the end of this method turns into
				// 0.5.
				fFirstPaneScreenPercent = savedInstanceState.getFloat("FirstPaneScreenPercent", 0.0f);
				scrollIndexCanvas2 = savedInstanceState.getInt("SecondScrollOffset", 1);
				AdjustIfToolToText();
				msDefaultText2ndPaneDocName = savedInstanceState.getString("LastText2ndPaneDocName", fDocName1);
			}
		}
		else
		{	// 4. Otherwise read everything from the preferences.
			AndroidLogger_2.Log(Log.VERBOSE, "accord-defaults", "Preferences");
			
			fNumPanes = (short)mySettingsManager.GetPreference("LastNumPanes", 1);
			fDocName1 = mySettingsManager.GetPreference("MainDocName", galveFen.__Global.GetFirstTextDocName());
			fSearchString = mySettingsManager.GetPreference("LastSearchString", "");
			fIsReadingMode = (mySettingsManager.GetPreference("IsReadingMode", 0)) != 0 ? true : false;
			msDefaultToolDocName = mySettingsManager.GetPreference("LastToolDocName", galveFen.__Global.GetFirstReferenceToolDocName());
			scrollIndexCanvas1 = mySettingsManager.GetPreference("MainScrollOffset", 1);
			GetPresenterForPane(0).SetScrollIndex(scrollIndexCanvas1);
			fArePanesLocked = (mySettingsManager.GetPreference("IsLinked", 1)) != 0 ? true : false;
			if (fNumPanes == 1)
			{
				fToolSearchWdGroupIndex = mySettingsManager.GetPreference("LastSearchIndex", 0);
				GetPresenterForPane(0).SetSearchString(fSearchString);
			}
			else
			{
				fDocName2 = mySettingsManager.GetPreference("SecondDocName", fDocName1);
				
				// No default is given here; a zero value is replaced by 0.5 at the end.
				Float fsPref = mySettingsManager.GetPreference("FirstPaneScreenPercent", (Float) null);
				fFirstPaneScreenPercent = fsPref == null ? 0 : fsPref;
				scrollIndexCanvas2 = mySettingsManager.GetPreference("SecondScrollOffset", 1);
				AdjustIfToolToText();
				msDefaultText2ndPaneDocName = mySettingsManager.GetPreference("LastText2ndPaneDocName", fDocName1);
			}
		}

		// Ensure that the documents exist; if they don't, fall back to an existing text and its first row.
		if (fNumPanes == 1)
		{
			// A first document that is not a tool is replaced by an existing text when needed; if
			// EnsureTextExists reports failure, the pane starts at row 1.
			if (!galveFen.__Global.ToolExists(fDocName1, false)) // not asking for a tool in 2nd pane
			{
				VarParameter<String> oneDocName1 = new VarParameter<String>(fDocName1);
				boolean bEnsured = galveFen.__Global.EnsureTextExists(oneDocName1);
				fDocName1 = oneDocName1.Value;
				if (!bEnsured)
				{
					final int firstIndex = 1;
					GetPresenterForPane(0).SetScrollIndex(firstIndex); // first row
				}
			}
			// Compared without case. With no earlier name the result is null and SetDoc is not
			// called here; otherwise the presenter loads the new name.
			final Boolean bChangedTextDocName = (originalDocName != null) ? !(originalDocName.equalsIgnoreCase(fDocName1)) : null;
			if (bChangedTextDocName != null ? bChangedTextDocName : false)
			{
				GetPresenterForPane(0).SetDoc(fDocName1);
			}
		}
		else
		{
			// With two panes the first pane goes through EnsureTextExists without a tool check, so
			// a first-pane tool name is not kept here.
			VarParameter<String> twoDocName1 = new VarParameter<String>(fDocName1);
			boolean bEnsured = galveFen.__Global.EnsureTextExists(twoDocName1);
			fDocName1 = twoDocName1.Value;
			if (!bEnsured)
			{
				scrollIndexCanvas1 = 1; // first row
			}
			if (!galveFen.__Global.ToolExists(fDocName2, true)) // asking for a text in 2nd pane
			{
				VarParameter<String> oneDocName2 = new VarParameter<String>(fDocName2);
				bEnsured = galveFen.__Global.EnsureTextExists(oneDocName2);
				fDocName2 = oneDocName2.Value;
				if (!bEnsured)
				{
					scrollIndexCanvas2 = 1; // first row
				}
			}
		}

		// a bit of double-checking to ensure docs are properly initialized
		boolean bResult = false;
		sDocName = fDocName1;
		VarParameter<Integer> docType1 = new VarParameter<Integer>(contentType);
		
		VarParameter<Integer> helpsTypeTemp = new VarParameter<Integer>(nHelpsType);
		VarParameter<Integer> offsetTemp = new VarParameter<Integer>(nOffset);
		
		// The content type is taken only when the lookup succeeds; otherwise fContentType1 keeps
		// its earlier value.
		bResult = galveFen.__Global.GetTextOrToolTypeAndOffset(sDocName, docType1, helpsTypeTemp, offsetTemp);
		contentType = docType1.Value;
		
		if (bResult)
		{
			fContentType1 = contentType;
		}
		sDocName = fDocName2;
		
		// The same wrappers are reused for the second document; with one pane no lookup runs and
		// fContentType2 is left unchanged.
		bResult = (fNumPanes <= 1) ? false : galveFen.__Global.GetTextOrToolTypeAndOffset(sDocName, docType1, helpsTypeTemp, offsetTemp);
		contentType = docType1.Value;
		
		if (bResult)
		{
			fContentType2 = contentType;
		}

		// Set the human-readable document name for this tool or text pane.
		fHumanReadableDocName1 = GetHumanModuleTitle(fDocName1);
		// A second display title is computed only when there is a second document name.
		if (fDocName2 != null && __Extensions.isNotEmpty(fDocName2))
		{
			fHumanReadableDocName2 = GetHumanModuleTitle(fDocName2);
		}
		// Two panes without a saved split share the screen evenly.
		if (fNumPanes > 1)
		{
			if (fFirstPaneScreenPercent == 0)
			{
				// For example a stored split of 0 becomes 0.5, giving each pane half the
				// container.
				fFirstPaneScreenPercent = (float)0.5f;
			}
		}
	}
	
	public void SetBaseDefaultValues()
	{
		// Reset the search string and reading mode to their defaults.
		fSearchString = "";
		TPaneContentPresenter presenter = GetPresenterForPane(0);
		if (presenter != null)
		{
			presenter.SetSearchString("");
		}
		fIsReadingMode = false;
		// The tool fallback is reset to the first reference tool.
		msDefaultToolDocName = galveFen.__Global.GetFirstReferenceToolDocName();
	}

    /**
     * Applies the loaded values to the layout: orientation, split, page margins, toolbar buttons,
     * reading mode, lock and search bars. It runs after LoadDefaultValues in onResume.
     */
    public void ConformToDefaultValues() {

        int nPageMargin = 0;
        float screenPercent;
        // One pane fills the container (1.0). With two, landscape sets them side by side unless
        // forced vertical, and portrait stacks them unless forced horizontal.
        if (fNumPanes == 1) {
            fPanesOrientation = 0;
            screenPercent = 1.0f;

        } else {
            fPanesOrientation = 2;
            screenPercent = fFirstPaneScreenPercent;

            boolean isForceVerticalInLandscape = SettingsManager.GetInstance().GetPreference("ForcePaneOrientationLandscapeVertical", false);
            boolean isForceHorizontalInPortrait = SettingsManager.GetInstance().GetPreference("ForcePaneOrientationPortraitHorizontal", false);
            if (IsLandscape() && !isForceVerticalInLandscape) {
                fPanesOrientation = 1;
            } else if (!IsLandscape() && isForceHorizontalInPortrait) {
                fPanesOrientation = 1;
            }
        }

        // The side-by-side constraints go in before the split is applied, so the guideline is
        // already vertical when it moves.
        if (IsHorizontalPanesMode())
            SetupForHorizontalPaneMode();
        SetFirstPaneScreenPercent(screenPercent);

        // choose page margins: 0 narrow, 1 normal, 2 wide
        int ppDark = SettingsManager.GetInstance().GetPreference("SettingsPageMargin", 1);
        // Preference values other than 0, 1 and 2 leave the margin at 0.
        switch (ppDark) {
            case 0:
                nPageMargin = (int) getResources().getDimension(R.dimen.content_padding_horizontal_narrow);
                break;
            case 1:
                nPageMargin = (int) getResources().getDimension(R.dimen.content_padding_horizontal_normal);
                break;
            case 2:
                nPageMargin = (int) getResources().getDimension(R.dimen.content_padding_horizontal_wide);
                break;
        }
        // Only the horizontal padding changes; top and bottom padding are kept.
        if (fFirstPaneContainer != null) {
            fFirstPaneContainer.setPadding(nPageMargin, fFirstPaneContainer.getPaddingTop(), nPageMargin, fFirstPaneContainer.getPaddingBottom());
        }
        if (fSecondPaneContainer != null) {
            fSecondPaneContainer.setPadding(nPageMargin, fSecondPaneContainer.getPaddingTop(), nPageMargin, fSecondPaneContainer.getPaddingBottom());
        }

        // The toggle and orientation buttons depend on the pane count and orientation set above.
        UpdateTogglePaneButtonState();
        UpdatePaneOrientationButton();

        // After a theme-change recreate the bars stay visible and view settings reopen, and the
        // flag is reset so this happens once. During a tutorial the bars also stay visible.
        // Otherwise the screen enters reading mode with the search bar closed.
        if (SettingsManager.GetInstance().GetPreference("SettingsIsRecreateFromThemeChange", false)) {
            // recreated after a theme change
            SettingsManager.GetInstance().SetPreference("SettingsIsRecreateFromThemeChange", false); // reset
            fIsReadingMode = false;
            AdjustViewsForCurrentReadingMode();
            ShowViewSettingsDialog();
        } else if (fIsShowingTutorial) {
            fIsReadingMode = false;
            AdjustViewsForCurrentReadingMode();
        } else {
            fIsReadingMode = true;
            AdjustViewsForCurrentReadingMode();
            ShowHideSearch(false);
        }

        // Applying the lock may sync the second pane to the first right away.
        SetPaneLock(fArePanesLocked);
        fSearchBox.setText(fSearchString);
        // Puts the cursor at the end of the restored text; fSearchString must not be null here.
        fSearchBox.setSelection(fSearchString.length());

        // Must follow the content types set by LoadDefaultValues, since the search buttons depend
        // on them.
        SetupSearchBars();
    }

    /**
     * Saves the current pane setup onto SettingsManager's intent backstack in the order
     * PopIntentBackstack reads it in LoadDefaultValues. The second pane's top index is 0 with one
     * pane, and the path argument is empty.
     */
    public void PushIntentBackStack() {
        int scrollyPos = 0;
        if (fNumPanes>1)
            scrollyPos = GetPresenterForPane(1).GetTopIndex();
        SettingsManager.GetInstance().PushIntentBackstack((short)fNumPanes, fDocName1, fDocName2, fSearchString, fToolAltSearchString,
                msDefaultToolDocName, msDefaultText2ndPaneDocName, "", GetPresenterForPane(0).GetTopIndex(), scrollyPos,
                fToolSearchWdGroupIndex, fFirstPaneScreenPercent, fIsReadingMode, false, false, fArePanesLocked);
    }

    /**
     * Switches display colors into or out of night mode when the theme and the stored state
     * disagree, then pushes the stored display settings into each pane and repaints it.
     */
    public void DoPanesRefresh() {
        int iContentType = 0, iHelpsType = 0, iOffset = 0;
        VerseDisplayRec aVerseDisplayRec = null;
        HelpsDisplayRec aHelpsDisplayRec = null;

        SettingsManager mySettingsManager = SettingsManager.GetInstance();
        // Compared with the current theme; only a mismatch changes the saved display colors.
        boolean bPreModeIsNight = mySettingsManager.GetPreference("SettingsIsPreNightModeCurrent", false);
        if (AccordanceApp.IsDarkTheme() && !bPreModeIsNight) {
            // on a brink of entering night reading mode
            // remember values to be switched over...
            VarParameter tempVar = new VarParameter(aVerseDisplayRec);
            // Loads the current text and tool display records and backs them up, then overwrites
            // their colors with gNightModeColors and saves them as the new defaults.
            p030Settings.__Global.GetDefaultDisplayInfo(tempVar);
            aVerseDisplayRec = (VerseDisplayRec) tempVar.Value;
            VarParameter tempVar2 = new VarParameter(aHelpsDisplayRec);
            p030Settings.__Global.InitToolsDisplayInfo(tempVar2, false);
            aHelpsDisplayRec = (HelpsDisplayRec) tempVar2.Value;
            mySettingsManager.BackupDisplayBeforeNightMode(aVerseDisplayRec, aHelpsDisplayRec);
            // copy the night mode colors over the present prefs
            aVerseDisplayRec.fTextColor = (short) p030Settings.__Global.gNightModeColors.fTextColor;
            aVerseDisplayRec.fPaneColor = (short) p030Settings.__Global.gNightModeColors.fPaneColor;
            aVerseDisplayRec.fRefColor = (short) p030Settings.__Global.gNightModeColors.fRefColor;
            aVerseDisplayRec.fHitsColor = (short) p030Settings.__Global.gNightModeColors.fHitsColor;
            RGBColor customColor = p030Settings.__Global.gNightModeColors.fCustomTextColor;
            // Custom colors are cloned, so the saved records do not share objects with
            // gNightModeColors.
            aVerseDisplayRec.fCustomTextColor = customColor != null ? (RGBColor) customColor.clone() : null;
            customColor = p030Settings.__Global.gNightModeColors.fCustomPaneColor;
            aVerseDisplayRec.fCustomPaneColor = customColor != null ? (RGBColor) customColor.clone() : null;
            customColor = p030Settings.__Global.gNightModeColors.fCustomRefColor;
            aVerseDisplayRec.fCustomRefColor = customColor != null ? (RGBColor) customColor.clone() : null;
            customColor = p030Settings.__Global.gNightModeColors.fCustomHitsColor;
            aVerseDisplayRec.fCustomHitsColor = customColor != null ? (RGBColor) customColor.clone() : null;
            aHelpsDisplayRec.fTextColor = (short) p030Settings.__Global.gNightModeColors.fTextColor;
            aHelpsDisplayRec.fPaneColor = (short) p030Settings.__Global.gNightModeColors.fPaneColor;
            aHelpsDisplayRec.fHyperColor = (short) p030Settings.__Global.gNightModeColors.fHyperColor;
            aHelpsDisplayRec.fHitsColor = (short) p030Settings.__Global.gNightModeColors.fHitsColor;
            customColor = p030Settings.__Global.gNightModeColors.fCustomTextColor;
            aHelpsDisplayRec.fCustomTextColor = customColor != null ? (RGBColor) customColor.clone() : null;
            customColor = p030Settings.__Global.gNightModeColors.fCustomPaneColor;
            aHelpsDisplayRec.fCustomPaneColor = customColor != null ? (RGBColor) customColor.clone() : null;
            customColor = p030Settings.__Global.gNightModeColors.fCustomHyperColor;
            aHelpsDisplayRec.fCustomHyperColor = customColor != null ? (RGBColor) customColor.clone() : null;
            customColor = p030Settings.__Global.gNightModeColors.fCustomHitsColor;
            aHelpsDisplayRec.fCustomHitsColor = customColor != null ? (RGBColor) customColor.clone() : null;
            // save back info into the pane Prefs
            galveFen.__Global.SaveTextSettingsValues(aVerseDisplayRec);
            galveFen.__Global.SaveToolDefaults(aHelpsDisplayRec);
        } else if (!AccordanceApp.IsDarkTheme() && bPreModeIsNight) {
            // leaving night reading mode.
            VarParameter tempVar = new VarParameter(aVerseDisplayRec);
            // Loads the current records, replaces them with the ones backed up on entry to night
            // mode, and saves those back.
            p030Settings.__Global.GetDefaultDisplayInfo(tempVar);
            aVerseDisplayRec = (VerseDisplayRec) tempVar.Value;
            VarParameter tempVar2 = new VarParameter(aHelpsDisplayRec);
            p030Settings.__Global.InitToolsDisplayInfo(tempVar2, false);
            aHelpsDisplayRec = (HelpsDisplayRec) tempVar2.Value;

            VarParameter tempVar3 = new VarParameter(aVerseDisplayRec);
            VarParameter tempVar4 = new VarParameter(aHelpsDisplayRec);
            mySettingsManager.RestoreDisplayFromNightMode(tempVar3, tempVar4);
            aVerseDisplayRec = (VerseDisplayRec) tempVar3.Value;
            aHelpsDisplayRec = (HelpsDisplayRec) tempVar4.Value;

            galveFen.__Global.SaveTextSettingsValues(aVerseDisplayRec);
            galveFen.__Global.SaveToolDefaults(aHelpsDisplayRec);
        }

        // refresh pane1
        TProtoVersion pVersion = GetPresenterForPane(0).GetVersion();
        // The file handle is refreshed before the pane is redrawn.
        if (pVersion != null)
            pVersion.RefreshFileHandle();
        TPaneContentPresenter tPaneCPFor = GetPresenterForPane(0);
        TGoToDoc aPanePresenter = (TGoToDoc)(tPaneCPFor == null ? null : tPaneCPFor.GetDoc());
        TProtoPane thePane = aPanePresenter == null ? null : aPanePresenter.fThePane;
        if (thePane != null) {
            // A text pane gets the verse display matched to the settings type derived from its
            // module offset, and only when the lookup finds the module. A tool pane gets its own
            // copy of the helps display.
            if (fContentType1 == 0) {
                if (mySettingsManager.mVerseDisplayRec != null) {
                    VarParameter tempVar = new VarParameter(iContentType);
                    VarParameter tempVar2 = new VarParameter(iHelpsType);
                    VarParameter tempVar3 = new VarParameter(iOffset);
                    boolean isFound = galveFen.__Global.GetTextOrToolTypeAndOffset(fDocName1, tempVar, tempVar2, tempVar3);
                    iContentType = (int)tempVar.Value;
                    iHelpsType = (int)tempVar2.Value;
                    iOffset = (int)tempVar3.Value;
                    if (isFound) {
                        thePane.fPaneDefaultDisplay.verseDisplay = galveFen.__Global.getDefaultDisplayFromDisplay(mySettingsManager.mVerseDisplayRec, galveFen.__Global.getSaveTextSettingsValueType(iOffset));
                        // refresh into effect
                        __Global.RefreshPane(thePane);
                        GetPresenterForPane(0).InvalidateView();
                    }
                }
            } else if (mySettingsManager.mHelpsDisplayRec != null) {
                thePane.fPaneDefaultDisplay.toolsDisplay = mySettingsManager.mHelpsDisplayRec.DuplicateThyself();
                // refresh into effect
                __Global.RefreshPane(thePane);
                GetPresenterForPane(0).InvalidateView();
            }
        }

        // refresh pane2
        if (fNumPanes > 1) {
            // Same steps as pane 1, using the second pane's content type and document.
            pVersion = GetPresenterForPane(1).GetVersion();
            if (pVersion != null)
                pVersion.RefreshFileHandle();
            tPaneCPFor = GetPresenterForPane(1);
            aPanePresenter = (TGoToDoc)(tPaneCPFor == null ? null : tPaneCPFor.GetDoc());
            thePane = aPanePresenter == null ? null : aPanePresenter.fThePane;
            if (thePane != null) {
                if (fContentType2 == 0) {
                    if (mySettingsManager.mVerseDisplayRec != null) {
                        VarParameter tempVar = new VarParameter(iContentType);
                        VarParameter tempVar2 = new VarParameter(iHelpsType);
                        VarParameter tempVar3 = new VarParameter(iOffset);
                        boolean isFound = galveFen.__Global.GetTextOrToolTypeAndOffset(fDocName2, tempVar, tempVar2, tempVar3);
                        iOffset = (int)tempVar3.Value;
                        if (isFound) {
                            thePane.fPaneDefaultDisplay.verseDisplay = galveFen.__Global.getDefaultDisplayFromDisplay(mySettingsManager.mVerseDisplayRec, galveFen.__Global.getSaveTextSettingsValueType(iOffset));
                            // refresh into effect
                            __Global.RefreshPane(thePane);
                            GetPresenterForPane(1).InvalidateView();
                        }
                    }
                } else if (mySettingsManager.mHelpsDisplayRec != null) {
                    thePane.fPaneDefaultDisplay.toolsDisplay = mySettingsManager.mHelpsDisplayRec.DuplicateThyself();
                    // refresh into effect
                    __Global.RefreshPane(thePane);
                    GetPresenterForPane(1).InvalidateView();
                }
            }
        }

        // Background colors come last, after both panes hold their new display settings.
        SyncBackgroundColors();
    }

    /**
     * Turns each pane's display pane color into an Android color for its container; a negative
     * color reference leaves the background as it was.
     */
    public void SyncBackgroundColors() {
        // pane1 - get colors
        int bgColorRef = -1;
        OTColor otColor;
        OTColor theOTBgColor = new OTColor();
        OTColor secondPaneOTColor = new OTColor();
        VerseDisplayRec theDisplayInfo = null;
        HelpsDisplayRec theHelpsDisplayInfo = null;
        if (fContentType1 == 0) {
            VarParameter tempVar = new VarParameter(theDisplayInfo);
            p030Settings.__Global.GetDefaultDisplayInfo(tempVar);
            theDisplayInfo = (VerseDisplayRec) tempVar.Value;
            bgColorRef = theDisplayInfo.fPaneColor;
            if (bgColorRef > -1) {
                // 10 is the custom pane color
                if (bgColorRef == 10) {
                    RGBColor customPaneColor = theDisplayInfo.fCustomPaneColor;
                    // Custom colors are converted from the RGB record; other references go through
                    // PaneColorRefToColor.
                    otColor = lanroRo.__Global.RGBColorToOT(customPaneColor != null ? (RGBColor) customPaneColor.clone() : null);
                    theOTBgColor = otColor != null ? (OTColor) otColor.clone() : null;
                } else {
                    VarParameter tempVar2 = new VarParameter(theOTBgColor);
                    lanroRo.__Global.PaneColorRefToColor((short)bgColorRef, tempVar2);
                    theOTBgColor = (OTColor)tempVar2.Value;
                }
            }
        } else {
            VarParameter tempVar = new VarParameter(theHelpsDisplayInfo);
            p030Settings.__Global.InitToolsDisplayInfo(tempVar, false);
            theHelpsDisplayInfo = (HelpsDisplayRec) tempVar.Value;
            bgColorRef = theHelpsDisplayInfo.fPaneColor;
            if (bgColorRef > -1) {
                if (bgColorRef == 10) {
                    RGBColor customPaneColor = theHelpsDisplayInfo.fCustomPaneColor;
                    otColor = lanroRo.__Global.RGBColorToOT(customPaneColor != null ? (RGBColor) customPaneColor.clone() : null);
                    theOTBgColor = otColor != null ? (OTColor) otColor.clone() : null;
                } else {
                    VarParameter tempVar2 = new VarParameter(theOTBgColor);
                    lanroRo.__Global.PaneColorRefToColor((short)bgColorRef, tempVar2);
                    theOTBgColor = (OTColor)tempVar2.Value;
                }
            }
        }
        if (bgColorRef > -1) {
            int theBgColor=obveMex.__Global.MacRGBToAndroidRGB(theOTBgColor != null ? (OTColor) theOTBgColor.clone() : null);
            // Pane 1's color also goes on the main container, which shows around the panes.
            fFirstPaneContainer.setBackgroundColor(theBgColor);
            // also set FIRST pane horizontal boundary coloring
            fMainContainer.setBackgroundColor(theBgColor);
        }

        // pane2 - set colors
        if (fNumPanes > 1) {
            if (fContentType2 == 0) {
                // The text display record is loaded once and reused when the second pane also
                // holds a text.
                if (theDisplayInfo == null) {
                    VarParameter tempVar = new VarParameter(theDisplayInfo);
                    p030Settings.__Global.GetDefaultDisplayInfo(tempVar);
                    theDisplayInfo = (VerseDisplayRec) tempVar.Value;
                }
                bgColorRef = theDisplayInfo.fPaneColor;
                if (bgColorRef > -1) {
                    if (bgColorRef == 10) {
                        RGBColor customPaneColor = theDisplayInfo.fCustomPaneColor;
                        otColor = lanroRo.__Global.RGBColorToOT(customPaneColor != null ? (RGBColor) customPaneColor.clone() : null);
                        secondPaneOTColor = otColor != null ? (OTColor) otColor.clone() : null;
                    } else {
                        VarParameter tempVar = new VarParameter(secondPaneOTColor);
                        lanroRo.__Global.PaneColorRefToColor((short)bgColorRef, tempVar);
                        secondPaneOTColor = (OTColor)tempVar.Value;
                    }
                }
            } else {
                VarParameter tempVar = new VarParameter(theHelpsDisplayInfo);
                p030Settings.__Global.InitToolsDisplayInfo(tempVar, false);
                theHelpsDisplayInfo = (HelpsDisplayRec) tempVar.Value;
                bgColorRef = theHelpsDisplayInfo.fPaneColor;
                if (bgColorRef > -1) {
                    if (bgColorRef == 10) {
                        RGBColor customPaneColor = theHelpsDisplayInfo.fCustomPaneColor;
                        otColor = lanroRo.__Global.RGBColorToOT(customPaneColor != null ? (RGBColor) customPaneColor.clone() : null);
                        secondPaneOTColor = otColor != null ? (OTColor) otColor.clone() : null;
                    } else {
                        VarParameter tempVar2 = new VarParameter(secondPaneOTColor);
                        lanroRo.__Global.PaneColorRefToColor((short)bgColorRef, tempVar2);
                        secondPaneOTColor = (OTColor)tempVar2.Value;
                    }
                }
            }
            if (bgColorRef > -1) {
                int theBgColor=obveMex.__Global.MacRGBToAndroidRGB(secondPaneOTColor != null ? (OTColor) secondPaneOTColor.clone() : null);
                ConstraintLayout cl;
                // Pane 2's color goes on its wrapper, which also holds the divider; nothing
                // happens if the wrapper is not in the layout.
                cl = findViewById(R.id.container_pane_2_wrapper);
                if (cl != null)
                    cl.setBackgroundColor(theBgColor);
            }
        }
    }

    /**
     * With locked panes and a text first pane that has search hits, copies the search to the
     * second pane and returns true; otherwise it returns false without doing anything.
     */
    public boolean CheckLockedSearch() {
        boolean didit = false;
        if (fArePanesLocked) {
            final TPaneContentPresenter presenter1 = GetPresenterForPane(0);
            if (presenter1.GetContentType() == 0) {
                boolean validHits = false;
                final TMainDoc doc1 = ((TMainDoc) (presenter1 == null ? null : presenter1.GetDoc()));
                // A null document or hit list counts as no hits.
                final Integer theHitCount = doc1 != null && doc1.fHitList != null ? doc1.fHitList.getfNHits() : null;
                if ((theHitCount != null) && (theHitCount > 0)) {
                    validHits = true;
                }
                if (validHits) {
                    SyncSearch();
                    didit = true;
                }
            }
        }

        return didit;
    }

    /**
     * Type 0 finds a text module and maps aPlace to its verse row; type 1 finds a tool module and
     * searches its reference list for aPlace. A found place opens the bookmark, and a module that
     * cannot be selected shows an error.
     */
    public void GotoBookmark(String aName, int aType, int aPlace) {
        // Shared with the nested bookmark launcher
        BookmarkLauncher locals = new BookmarkLauncher();
        locals.owner = this;
        locals.moduleName = aName;
        boolean cancelled = false;
        if (aType == 0) {
            VarParameter<Boolean> noAsk = new VarParameter<>(cancelled);
            // Kind 1 selects texts and kind 2 tools, as in SetupSearchBars; the out flag reports
            // whether the module could not be selected.
            final TObject vModule = caldeLin.__Global.SelectModule((short) 1, locals.moduleName, false, noAsk, false);
            cancelled = noAsk.Value;
            final TVersion vVers1 = vModule instanceof TVersion ? (TVersion) vModule : null;
            if (cancelled) {
                ShowModuleNotFoundError(locals.moduleName);
            } else {
                TRefList refList = new TRefList();
                refList.ITRefList(vVers1);
                p205Version.__Global.FillAllVersesInList(refList);
                // RefNumFound writes the row of aPlace into the wrapper; not found means no
                // launch.
                VarParameter<Integer> vIndex = new VarParameter<>(locals.scrollIndex);
                boolean found = refList.RefNumFound(aPlace, vIndex);
                locals.scrollIndex = vIndex.Value;
                cancelled = !found;
                // The reference list is freed whether or not the place was found.
                refList.Free();
                if (cancelled == false) {
                    locals.launchBookmarkSelection();
                }
            }
        } else if (aType == 1) {
            VarParameter<Boolean> noAsk = new VarParameter<>(cancelled);
            final TObject vModule = caldeLin.__Global.SelectModule((short) 2, locals.moduleName, false, noAsk, false);
            cancelled = noAsk.Value;
            final THelpsVersion vHelpsVers1 = vModule instanceof THelpsVersion ? (THelpsVersion) vModule : null;
            if (cancelled) {
                ShowModuleNotFoundError(locals.moduleName);
            } else {
                THelpsRefList refList = new THelpsRefList();
                refList.ITHelpsRefList(vHelpsVers1);
                refList.ClearRefList(true);
                if (cancelled == false) {
                    // Reference list indices start at 1
                    boolean selected = false;
                    locals.scrollIndex = 0;
                    int numRefs = refList.GetNumRefs();
                    // Rows run from 1 to numRefs. For example, with 3 refs and aPlace at row 2 the
                    // loop stops with scrollIndex 2; with no match it ends at numRefs and nothing
                    // opens.
                    while (locals.scrollIndex < numRefs && selected == false) {
                        locals.scrollIndex++;
                        selected = aPlace == refList.GetRefListValue(locals.scrollIndex, false);
                    }
                    cancelled = !selected;
                }
                refList.Free();
                if (cancelled == false) {
                    locals.launchBookmarkSelection();
                }
            }
        }
    }

    public void ShowModuleNotFoundError(String moduleName) {
        AlertHandler.ShowMessage(fRootView, "The module " + moduleName + " could not be found.", false);
    }

    public void CheckUpdateMyPlaces() {
        // Only a single tool pane updates its place record after navigation.
        if (fNumPanes == 1 && GetContentTypeInPane(0) == 1) {
            // Update the first pane
            THelpsMainDoc doc = (THelpsMainDoc)GetPresenterForPane(0).GetDoc();
            elleNo.__Global.UpdateDocumentPlace(doc, false);
        }
    }

    public void CheckSaveMyPlaces() {
        // Save only if we are in single-pane mode
        if (fNumPanes == 1) {
            // With two panes the places are not saved here.
            elleNo.__Global.SaveMyPlaces();
        }
    }

    public void ToggleReadingMode() {
        fIsReadingMode = !fIsReadingMode;
        AdjustViewsForCurrentReadingMode();
    }

    /**
     * Reading mode slides the top bar and first pane bar up, and the bottom bar down, by their
     * heights plus 40 px, and drops the first pane's content offset. Leaving reading mode slides
     * them back over the same 200 ms.
     */
    public void AdjustViewsForCurrentReadingMode() {
        final int animDuration = 200;

        if (fIsReadingMode) {
            // Distances that slide the bars off screen
            int startDistance = getResources().getDimensionPixelSize(R.dimen.accord_activity_topbar_height) + getResources().getDimensionPixelSize(R.dimen.pane_bar_height) + 40;
            int mDistance = getResources().getDimensionPixelSize(R.dimen.appbar_height) + 40;

            // Drop the content offset of the primary pane
            if (fPaneContentOffsets[0] != 0) {
                // The text is scrolled by the negative of the removed offset, for example -120 for
                // an offset of 120, and the amount actually scrolled is kept in fScrollOffsets[0].
                int diff = -fPaneContentOffsets[0];
                fPaneContentOffsets[0] = 0;

                // Scroll the primary text by the same amount
                TPaneContentPresenter presenter1 = GetPresenterForPane(0);
                if (presenter1 != null) {
                    TUserTextGrp textGrp1 = presenter1.GetTextGroup();
                    if (textGrp1 != null) {
                        VarParameter<Integer> vDiff = new VarParameter<>(diff);
                        textGrp1.ScrollPixels(vDiff, true);
                        diff = vDiff.Value;
                    }
                }

                // Remember the scrolled amount and relayout
                fScrollOffsets[0] = diff;
                // Content views are resized so the pane fills the space the offset used.
                ResizePaneContentViews();
            }

            fTopBar.animate().translationY(-startDistance).setDuration(animDuration).start();
            fFirstPaneBar.animate().translationY(-startDistance).setDuration(animDuration).start();
            fBottomBar.animate().translationY(mDistance).setDuration(animDuration).start();
            fBottomBarSeparator.animate().translationY(mDistance).setDuration(animDuration).start();

            // Show second dummy header if needed
            if (ShowHeaderForPane(1)) {
                fSecondPaneSubheader.setMinHeight(fSecondPaneBar.getMeasuredHeight());
                fSecondPaneSubheader.setVisibility(View.VISIBLE);
            }
            // The second pane bar is hidden in reading mode; a runnable posted 150 ms after
            // leaving shows it again and hides the dummy subheader.
            fSecondPaneBar.setVisibility(View.GONE);

            // Entering reading mode also closes the search bar.
            ShowHideSearch(false);
        } else {
            // Slide the bars back to their original place
            fTopBar.animate().translationY(0f).setDuration(animDuration).start();
            fFirstPaneBar.animate().translationY(0f).setDuration(animDuration).start();
            fHandler.postDelayed(new AccordActivity$79(this), 150);
            fBottomBar.animate().translationY(0f).setDuration(animDuration).start();
            fBottomBarSeparator.animate().translationY(0f).setDuration(animDuration).start();
        }
    }

    void $AdjustViewsForCurrentReadingMode$b__0() {
        fSecondPaneBar.setVisibility(View.VISIBLE);
        fSecondPaneSubheader.setVisibility(View.GONE);
    }

    /**
     * Scrolls one locked pane to the verse at the top of the other. Both panes must be in the same
     * corpus and the first must hold a text. fAbsVsNumLast skips repeats of the same verse unless
     * forced or the target has no text.
     */
    public void SyncTopIndex(boolean primaryToSecondary, boolean forced) {
        // This sync happens only for a locked pane pair
        if (!(fNumPanes > 1 && fArePanesLocked)) {
            return;
        }

        int mainCorp = GetCorpusInPane(0);
        int secCorp = GetCorpusInPane(1);
        // GetCorpusInPane returns -1 without a version, so two panes without versions count as the
        // same corpus here.
        if (mainCorp != secCorp) {
            return;
        }

        TPaneContentPresenter mainPres = GetPresenterForPane(0);
        TPaneContentPresenter secPres = GetPresenterForPane(1);

        // Selections in both panes are cleared before any scrolling.
        if (mainPres != null) {
            mainPres.KillTextSelection();
        }
        if (secPres != null) {
            secPres.KillTextSelection();
        }

        // Only a text in the primary pane is synced
        if (GetContentTypeInPane(0) != 0) {
            return;
        }
        int mainTop, absVsNum = 0, secTop;

        if (primaryToSecondary) {
            TUserTextGrp theText;

            // Get top index from primary pane
            final TMainDoc mainDoc = (TMainDoc)(mainPres == null ? null : mainPres.GetDoc());
            if ((mainDoc == null ? null : mainDoc.fRefList) == null) {
                return;
            }

            mainTop = mainPres == null ? 0 : mainPres.GetTopIndex();
            // GetVsNumber turns the top row into an absolute verse number shared by both panes.
            absVsNum = mainDoc.fRefList.GetVsNumber(mainTop);

            // Scroll secondary pane accordingly
            final TProtoPaneDoc secDoc;
            if (fContentType2 == 0){
                secDoc = (TMainDoc)(secPres == null ? null : secPres.GetDoc());
            }else{
                secDoc = (THelpsMainDoc)(secPres == null ? null : secPres.GetDoc());
            }
            theText = secDoc != null && secDoc.fThePane != null ? secDoc.fThePane.fText : null;
            if(theText == null){
            return;
            }
            final int testNumText = theText.getfNumText();
            // For example, with fAbsVsNumLast at 100 and the top verse still 100, nothing happens
            // unless forced or the second pane's text is empty.
            boolean vDo = forced || absVsNum != fAbsVsNumLast || testNumText <= 0;
            if (vDo) {
                if (secPres == null) {
                    return;
                }
                fAbsVsNumLast = (short)absVsNum;
                // The first argument tells the helper whether the target pane holds a tool.
                com.braveria.accordance.ui.__Global.GetScrollIndexAndScollToAbsoluteVerseNumber(fContentType2 == 1, (short)absVsNum, mainPres, secPres);
            }
        } else if (fContentType2 == 0) {
            // Sync from secondary text to primary
            boolean vDo;

            // The secondary pane needs a reference list and a text
            final TMainDoc secDoc = (TMainDoc)(secPres == null ? null : secPres.GetDoc());
            // Returns when the second text pane lacks a reference list or a text.
            vDo = (secDoc == null ? null : secDoc.fRefList) == null || (secDoc.fThePane == null ? null : secDoc.fThePane.fText) == null;
            if (vDo) {
                return;
            }

            // Sync only if the secondary pane moved to another verse or holds no text
            secTop = secPres == null ? 0 : secPres.GetTopIndex();
            absVsNum = secDoc.fRefList.GetVsNumber(secTop);
            // An unchanged verse still syncs when the second pane's text is empty.
            if (absVsNum == fAbsVsNumLast) {
                TUserTextGrp theText = secDoc.fThePane == null ? null : secDoc.fThePane.fText;
                vDo = theText != null && theText.getfNumText() <= 0;
            } else {
                vDo = true;
            }
            if (vDo) {
                fAbsVsNumLast = (short)absVsNum;
                com.braveria.accordance.ui.__Global.GetScrollIndexAndScollToAbsoluteVerseNumber(fContentType2 == 1, (short)absVsNum, secPres, mainPres);
            }
        } else {
            // Sync from secondary tool to primary
            final THelpsMainDoc secDoc = (THelpsMainDoc)(secPres != null ? secPres.GetDoc() : null);
            VarParameter<Integer> vAbsVsNum = new VarParameter<>(absVsNum);
            // ScrollTextToBible reports whether it scrolled and which verse it used; fAbsVsNumLast
            // changes only when it scrolled.
            boolean scrolled = com.braveria.accordance.ui.__Global.ScrollTextToBible(secDoc, mainPres, fAbsVsNumLast, vAbsVsNum);
            absVsNum = vAbsVsNum.Value;
            if (scrolled) {
                fAbsVsNumLast = (short)absVsNum;
            }
        }
    }

    /**
     * Rebuilds the second text pane's reference list from the first pane's hits, mapping each
     * verse into the second version, then empties the second pane's text and forces a top-index
     * sync.
     */
    public void SyncSearch() {
        boolean vDo;
        boolean bError = false;
        boolean inText = false;
        TVersion vMainVersion = null;
        TVersion vSecVersion = null;
        TMainDoc vMainDoc = null;
        TMainDoc vSecDoc = null;
        TUserTextGrp vText2;

        final TPaneContentPresenter mainPres = GetPresenterForPane(0);
        final TPaneContentPresenter secPres = GetPresenterForPane(1);

        // Search syncing is only valid if both panes are text panes
        vDo = fContentType1 == 0 && fContentType2 == 0;

        if (vDo) {
            vMainVersion = (TVersion) mainPres.GetVersion();
            vSecVersion = (TVersion) secPres.GetVersion();
            vMainDoc = (TMainDoc) mainPres.GetDoc();
            vSecDoc = (TMainDoc) secPres.GetDoc();
            // Both versions need verse-match tables and both documents reference lists; the second
            // version also needs its verse table.
            vDo =
                    ((vMainVersion == null ? null : vMainVersion.fVsMatch) != null) &&
                    ((vMainDoc == null ? null : vMainDoc.fRefList) != null);
            if (vDo) {
                vDo =
                        ((vSecVersion == null ? null : vSecVersion.fVsTable) != null) &&
                        ((vSecVersion == null ? null : vSecVersion.fVsMatch) != null) &&
                        ((vSecDoc == null ? null : vSecDoc.fRefList) != null);
            }
        }

        if (vDo) {
            // Only panes in the same corpus are mapped.
            vDo =
                    (vMainVersion.fTheCorpus == vSecVersion.fTheCorpus);
        }

        if (vDo) {
            final TRefList reflist2 = vSecDoc.fRefList;
            // The second list is emptied and takes its source version and flags from the first.
            reflist2.fTheRefs.Clear();
            reflist2.fFromVersion = vSecVersion;
            reflist2.fHasACommon = vMainDoc.fRefList.fHasACommon;
            reflist2.fHasAllRefs = vMainDoc.fRefList.fHasAllRefs;
            int numRefs2 = 0;
            // References are 1-based. A verse the match call reports as not in the second text is
            // dropped, so the second list can be shorter than the first.
            for (int vCntr = 1, _end = vMainDoc.fRefList.fNumRefs; vCntr <= _end; vCntr++){
                VarParameter<Integer> aVsNum = new VarParameter<>(vMainDoc.fRefList.fTheRefs.LongIntAtIndex(vCntr));
                VarParameter<Boolean> vInText = new VarParameter<>(inText);
                // Map the verse into the secondary version
                vMainVersion.fVsMatch.FixVsNum(aVsNum, vSecVersion, vSecVersion.fVsTable, vSecVersion.fVsMatch, vInText);
                inText = vInText.Value;
                if (inText) {
                    reflist2.fTheRefs.AddLongInt(aVsNum.Value);
                    ++numRefs2;
                }
            }
            reflist2.fNumRefs = numRefs2;

            vText2 = vSecDoc.fThePane.fText;
            // All loaded text is removed from the second pane before the forced sync below.
            vText2.DeleteTexts(vText2.getfNumText(), true);
            if (!bError) {
                SyncTopIndex(true, true);
            }
        }
    }

    public void AdjustIfToolToText() {
        // Fall back to the last text document when the first pane holds a tool
        int vType = 0, vKid = 0;
        SettingsManager theSettingsManager = SettingsManager.GetInstance();
        VarParameter<Integer> vContentType = new VarParameter<>(fContentType1);
        VarParameter<Integer> vTypeParam = new VarParameter<>(vType);
        VarParameter<Integer> vKidParam = new VarParameter<>(vKid);
        galveFen.__Global.GetTextOrToolTypeAndOffset(fDocName1, vContentType, vTypeParam, vKidParam);
        fContentType1 = vContentType.Value;
        if (fContentType1 != 0) {
            fContentType1 = 0;
            // Falls back to the last saved text and its scroll position, or to the first text at
            // row 1.
            fDocName1 = theSettingsManager.GetPreference("LastTextDocName", galveFen.__Global.GetFirstTextDocName());
            fHumanReadableDocName1 = GetHumanModuleTitle(fDocName1);
            scrollIndexCanvas1 = theSettingsManager.GetPreference("LastTextScrollOffset", 1);
        }
    }

	/**
	 * Sets up the search bar for the module being searched (fSearchInDoc, or the first pane's
	 * document when empty): a tags button and words/verses toggle for a text, a word-group button
	 * for a tool.
	 */
	public void SetupSearchBars() {
		TObject moduleObj;
		TVersion version;
		THelpsVersion helpVersion;
		String title;
		Boolean userCancelled = false;
		if (fSearchInDoc == null || fSearchInDoc.isEmpty()) {
			title = GetDocNameInPane(0);
		} else {
			title = fSearchInDoc;
		}
		switch (fContentType1) {
			case 0:
				moduleObj = caldeLin.__Global.SelectModule((short) 1, title, false, new VarParameter<Boolean>(userCancelled), false);
				version = moduleObj instanceof TVersion ? (TVersion) moduleObj : null;
				Boolean hasTags = version != null ? version.fHasTags : null;
				// The tags button shows only when the version reports tags; a missing version
				// hides it.
				if (hasTags != null && hasTags) {
					fSearchTagsBtn.setVisibility(View.VISIBLE);
				} else {
					fSearchTagsBtn.setVisibility(View.GONE);
				}
				fSearchToolContentBtn.setVisibility(View.GONE);
				fSearchWordsVersesToggle.setVisibility(View.VISIBLE);
				// Adjust based on words/verses selection
				if (SettingsManager.GetInstance().GetSearchSettings().fIsReferenceSearch) {
					fSearchWordsVersesToggle.SetSelected(1);
				} else {
					fSearchWordsVersesToggle.SetSelected(0);
				}
				break;
			case 1:
				moduleObj = caldeLin.__Global.SelectModule((short) 2, title, false, new VarParameter<Boolean>(userCancelled), false);
				helpVersion = moduleObj instanceof THelpsVersion ? (THelpsVersion) moduleObj : null;
				fSearchTagsBtn.setVisibility(View.GONE);
				fSearchWordsVersesToggle.setVisibility(View.GONE);
				fSearchToolContentBtn.setVisibility(View.VISIBLE);
				Integer numWdGroupsInHelp = helpVersion != null && helpVersion.fWdGroups != null ? helpVersion.fWdGroups.size() : null;
				boolean truncateGroupSearchIndex;
				// The group index goes back to 1 when it is beyond the tool's group count or below
				// 1. For example, index 5 with 3 groups becomes 1.
				if (numWdGroupsInHelp != null) {
					truncateGroupSearchIndex = fToolSearchWdGroupIndex > numWdGroupsInHelp;
				} else {
					truncateGroupSearchIndex = false;
				}
				if (truncateGroupSearchIndex) {
					fToolSearchWdGroupIndex = 1;
				}
				if (fToolSearchWdGroupIndex < 1) {
					fToolSearchWdGroupIndex = 1;
				}
				// The word group index is 1-based
				byte[] wdGroupName = null;
				if (helpVersion != null) {
					// The index is 1-based, so group n is list entry n - 1; a null entry leaves
					// the name null.
					HelpWdListInfo info = helpVersion.fWdGroups.get(fToolSearchWdGroupIndex - 1);
					if (info != null) {
						wdGroupName = info.wdGroupName;
					}
				}
				fSearchToolContentBtn.setText(zenroVio.__Global.SetStringFromMacRomanStrXX(wdGroupName, 31));
				break;
		}
		// The module button shows the abbreviation, not the display title.
		fSearchModuleBtn.setText(title);
	}

	/**
	 * Shows the search bar and hides the toolbar buttons, or the reverse.
	 * @param show true to show the search bar
	 */
	public void ShowHideSearch(boolean show) {
		if (show) {
			fSearchBar.setVisibility(View.VISIBLE);
			fMenuBtn.setVisibility(View.GONE);
			fViewSettingsBtn.setVisibility(View.GONE);
			fActiveHighlightingBtn.setVisibility(View.GONE);
			fCancelSearchBtn.setVisibility(View.VISIBLE);
			fSearchOverlay.setVisibility(View.VISIBLE);
			fFirstPaneBar.setVisibility(View.GONE);
			// The box grows to six lines while the bar is open and drops to one when closed;
			// wrapping was turned on in onCreate.
			fSearchBox.setMaxLines(6);
			fSearchHistoryBtn.setVisibility(View.VISIBLE);
		} else {
			fSearchHistoryBtn.setVisibility(View.GONE);
			fSearchBox.setMaxLines(1);
			fSearchBar.setVisibility(View.GONE);
			fMenuBtn.setVisibility(View.VISIBLE);
			fViewSettingsBtn.setVisibility(View.VISIBLE);
			fActiveHighlightingBtn.setVisibility(View.VISIBLE);
			fCancelSearchBtn.setVisibility(View.GONE);
			fSearchOverlay.setVisibility(View.GONE);
			fFirstPaneBar.setVisibility(View.VISIBLE);
			// Closing also hides the keyboard.
			aldaLia.__Global.HideKeyboard(this, fSearchBox);
		}
	}

	public void ShowSearchModulesDialog() {
		// State shared with the list dialog callback
		SearchModulesDialog dialogLocals = new SearchModulesDialog();
		dialogLocals.owner = this;
		// The dialog shows the display titles, while the short names stay in the shared state for
		// the selection callback.
		dialogLocals.shortTitles = galveFen.__Global.GetTextOrToolNamesArray(fContentType1, -1, -1);
		String[] shortTitles = dialogLocals.shortTitles;
		final String[] humanTitles = galveFen.__Global.GetTextOrToolHumanReadableNamesArray(fContentType1, -1, -1);
		String title = fSearchInDoc;
		if (Remobjects.Elements.System.__Global.op_Equality(title, null) ? true : title.isEmpty()) {
			title = GetDocNameInPane(0);
		}
		int length = shortTitles.length;
		int selected = -1;
		// Preselects the current search module by its short name, or no row (-1) when it is not in
		// the list.
		for (int i = 0; i < length; i++) {
			if (Remobjects.Elements.System.__Global.op_Equality(shortTitles[i], title)) {
				selected = i;
				break;
			}
		}
		DalveNix.__Global.ShowListDialog(this, "Search in:", humanTitles, selected, true,
				new SearchModulesSelectionAdapter(dialogLocals));
	}

	public void ShowSearchToolWdGroupsDialog() {
		// State shared with the list dialog callback
		SearchToolGroupsDialog dialogLocals = new SearchToolGroupsDialog();
		dialogLocals.owner = this;
		String title = fSearchInDoc == null || fSearchInDoc.isEmpty() ? GetDocNameInPane(0) : fSearchInDoc;
		TObject moduleObj = caldeLin.__Global.SelectModule((short) 2, title, false, new VarParameter<Boolean>(false), false);
		THelpsVersion helpVersion = moduleObj instanceof THelpsVersion ? (THelpsVersion) moduleObj : null;
		// The search module must be a tool here. The current 1-based group is preselected at row
		// fToolSearchWdGroupIndex - 1.
		dialogLocals.items = new String[helpVersion.fWdGroups.size()];
		String[] wdGroupTitles = dialogLocals.items;
		for (int i = 0; i < wdGroupTitles.length; i++) {
			byte[] wdListName = helpVersion.fWdGroups.get(i).wdGroupName;
			wdGroupTitles[i] = zenroVio.__Global.SetStringFromMacRomanStrXX(wdListName, 31);
		}
		DalveNix.__Global.ShowListDialog(this, "Search:", wdGroupTitles, fToolSearchWdGroupIndex - 1, true,
				new SearchToolGroupsSelectionAdapter(dialogLocals));
	}

	/**
	 * Builds the command list from gOpNames, removes the commands that do not apply to the search
	 * module, and shows the rest. commandValues keeps each entry's command number, so a picked row
	 * maps back to its command.
	 */
	public void ShowSearchCommandsDialog() {
		// State shared with the list dialog callback
		SearchCommandsDialog dialogLocals = new SearchCommandsDialog();
		dialogLocals.owner = this;
		boolean isVersion, isHelps, isParallel, isReferenceHelps, isBibleCorpus, isKeyVersion, isSearchAll;
		isVersion = isHelps = isParallel = isReferenceHelps = isKeyVersion = isSearchAll = isBibleCorpus = false;

		// Command numbers are 1-based positions in gOpNames.
		ArrayList<String> commandNames = new ArrayList<String>();
		dialogLocals.commandValuesList = new ArrayList<Integer>();
		ArrayList<Integer> commandValues = dialogLocals.commandValuesList;

		int numCommands = p001Global.__Global.gOpNames.NumStrings();
		for (int i = 1; i <= numCommands; i++) {
			// Entry 8 is added as a placeholder so positions keep matching command numbers during
			// the removals below.
			if (i == 8) {
				// Separator entry; removed again below
				commandNames.add("\u2014 \u2014 \u2014 \u2014 \u2014 \u2014");
			} else {
				commandNames.add(p001Global.__Global.gOpNames.StringAtIndex(i));
			}
			commandValues.add(i);
		}

		String searchTitle = fSearchInDoc;
		VarParameter<Integer> moduleTypeGetter = new VarParameter<Integer>(0);
		VarParameter<Integer> unusedIndexGetter = new VarParameter<Integer>(0);
		VarParameter<Integer> textIndexGetter = new VarParameter<Integer>(0);
		// The type and offset of fSearchInDoc decide which commands apply.
		galveFen.__Global.GetTextOrToolTypeAndOffset(searchTitle, moduleTypeGetter, unusedIndexGetter, textIndexGetter);
		int textIndex = textIndexGetter.Value;
		ArrayList<Integer> commandsToRemove = new ArrayList<Integer>();

		if (fContentType1 == 0) {
			isVersion = true;
			// Version flags are read only for offsets inside the info list; otherwise they stay
			// false.
			if (textIndex < p030Settings.__Global.gVersionInfo.size()) {
				isKeyVersion = (p030Settings.__Global.gVersionInfo.get(textIndex).fVFlags & 0x400) != 0;
				isBibleCorpus = p030Settings.__Global.gVersionInfo.get(textIndex).fVCorpus == 0;
			}
		} else { // isHelps
			isHelps = true;
			if (textIndex < p030Settings.__Global.gHelpsInfo.size()) {
				isReferenceHelps = p030Settings.__Global.gHelpsInfo.get(textIndex).fVLang == 3;
			}
		}

		// The first six numbers are added without checks; the list starts empty and they differ,
		// so it stays free of duplicates.
		if (isVersion || isHelps) {
			commandsToRemove.add(13);
			commandsToRemove.add(18);
			commandsToRemove.add(20);
			commandsToRemove.add(21);
			commandsToRemove.add(22);
			commandsToRemove.add(16);
		}
		if (!(isVersion || isHelps || isParallel || isSearchAll)) {
			if (!commandsToRemove.contains(1)) {
				commandsToRemove.add(1);
			}
			if (!commandsToRemove.contains(2)) {
				commandsToRemove.add(2);
			}
			if (!commandsToRemove.contains(3)) {
				commandsToRemove.add(3);
			}
			if (!commandsToRemove.contains(4)) {
				commandsToRemove.add(4);
			}
			if (!commandsToRemove.contains(9)) {
				commandsToRemove.add(9);
			}
		}
		if (!(isVersion || isHelps || isSearchAll)) {
			if (!commandsToRemove.contains(5)) {
				commandsToRemove.add(5);
			}
			if (!commandsToRemove.contains(6)) {
				commandsToRemove.add(6);
			}
			if (!commandsToRemove.contains(7)) {
				commandsToRemove.add(7);
			}
			if (!commandsToRemove.contains(20)) {
				commandsToRemove.add(20);
			}
		}
		if (!(isVersion || isReferenceHelps) && !isSearchAll) {
			if (!commandsToRemove.contains(10)) {
				commandsToRemove.add(10);
			}
		}
		// Only key-term versions keep command 17
		if (!(isKeyVersion || isSearchAll)) {
			if (!commandsToRemove.contains(17)) {
				commandsToRemove.add(17);
			}
		}
		if (!(isHelps || isSearchAll)) {
			if (!commandsToRemove.contains(14)) {
				commandsToRemove.add(14);
			}
		}
		if (!(isVersion || isSearchAll)) {
			if (!commandsToRemove.contains(13)) {
				commandsToRemove.add(13);
			}
			if (!commandsToRemove.contains(15)) {
				commandsToRemove.add(15);
			}
		}
		if (!(isVersion || isSearchAll)) {
			if (!commandsToRemove.contains(11)) {
				commandsToRemove.add(11);
			}
			if (!commandsToRemove.contains(12)) {
				commandsToRemove.add(12);
			}
			if (!commandsToRemove.contains(16)) {
				commandsToRemove.add(16);
			}
		}
		if (!(isBibleCorpus && isVersion || isSearchAll)) {
			if (!commandsToRemove.contains(18)) {
				commandsToRemove.add(18);
			}
		}
		if (!(isVersion || isHelps || isSearchAll)) {
			if (!commandsToRemove.contains(19)) {
				commandsToRemove.add(19);
			}
		}

		// These are always removed.
		if (!commandsToRemove.contains(9)) {
			commandsToRemove.add(9);
		}
		if (!commandsToRemove.contains(14)) {
			commandsToRemove.add(14);
		}
		if (!commandsToRemove.contains(12)) {
			commandsToRemove.add(12);
		}
		if (!commandsToRemove.contains(10)) {
			commandsToRemove.add(10);
		}
		if (!commandsToRemove.contains(11)) {
			commandsToRemove.add(11);
		}

		// Sorted so that each removal index can be corrected by the number already removed
		Collections.sort(commandsToRemove);

		// The contains checks keep the sorted list free of duplicates, which the index arithmetic
		// needs. For example, removing 9, 10 and 11 removes index 8 three times: 9-1-0, 10-1-1 and
		// 11-1-2.
		for (int i = 0; i < commandsToRemove.size(); i++) {
			// Each earlier removal shifts the remaining entries down by one.
			commandNames.remove(commandsToRemove.get(i)-1-i);
			// Must remove the command values also so that the indexes from the listbox align.
			commandValues.remove(commandsToRemove.get(i)-1-i);
		}

		// Now scan for the divider item and remove it if found:
		for (int i=0; i<commandNames.size(); i++) {
			// The list holds Integer and 8 is an int, so == unboxes and compares values.
			if (commandValues.get(i) == 8) {
				// Remove both command titles and values so remaining indexes still match up.
				commandNames.remove(i);
				commandValues.remove(i);
				break;
			}
		}

		// Create the array used to set up the list dialog
		dialogLocals.commandTitles = new String[commandNames.size()];
		// An empty result gives an empty title array.
		if (commandNames.size() > 0) {
			for (int i = 0; i < commandNames.size(); i++) {
				dialogLocals.commandTitles[i] = new String(commandNames.get(i));
			}
		}

		String dlgTitle = "Commands";
		// -1 preselects no row.
		DalveNix.__Global.ShowListDialog(this, dlgTitle, dialogLocals.commandTitles, -1, false,
				new SearchCommandsSelectionAdapter(dialogLocals));
	}

	public void ShowSearchTagsDialog() {
		// State shared with the list dialog callback
		SearchTagsDialog dialogLocals = new SearchTagsDialog();
		dialogLocals.owner = this;
		int moduleType, moduleOffset, label0LanguageType;
		moduleType = moduleOffset = label0LanguageType = 0;
		String searchTitle = fSearchInDoc;
		VarParameter<Integer> moduleTypeGetter = new VarParameter<Integer>(moduleType);
		VarParameter<Integer> label0LanguageTypeGetter = new VarParameter<Integer>(label0LanguageType);
		VarParameter<Integer> moduleOffsetGetter = new VarParameter<Integer>(moduleOffset);
		// Module type and offset of fSearchInDoc decide which tag list is shown.
		galveFen.__Global.GetTextOrToolTypeAndOffset(searchTitle, moduleTypeGetter, label0LanguageTypeGetter, moduleOffsetGetter);
		moduleType = moduleTypeGetter.Value;
		moduleOffset = moduleOffsetGetter.Value;

		if (moduleType == 0 && moduleOffset < p030Settings.__Global.gVersionInfo.size()) {
			// Language-specific tag lists come from string resources 5000 and 6000.
			if (p030Settings.__Global.gVersionInfo.get(moduleOffset).fVLang == 1 ||
					p030Settings.__Global.gVersionInfo.get(moduleOffset).fVLang == 2) {
				short tableId = (short) 5000;
				VarParameter<Short> numItemsGetter = new VarParameter<Short>((short) 0);
				lanroRo.__Global.GetNumStringItems(tableId, numItemsGetter);
				short numItems = numItemsGetter.Value;
				dialogLocals.tagTitles = new String[numItems];
				// Table items are read from 1 to numItems into a 0-based array.
				for (int i = 1; i <= numItems; i++) {
					dialogLocals.tagTitles[i-1] = lanroRo.__Global.GetResourceString(tableId, (short) i);
				}
			} else if (moduleOffset < p030Settings.__Global.gVersionInfo.size() &&
					p030Settings.__Global.gVersionInfo.get(moduleOffset).fVLang == 3) {
				short tableId = (short) 6000;
				VarParameter<Short> numItemsGetter = new VarParameter<Short>((short) 0);
				lanroRo.__Global.GetNumStringItems(tableId, numItemsGetter);
				short numItems = numItemsGetter.Value;
				dialogLocals.tagTitles = new String[numItems];
				for (int i = 1; i <= numItems; i++) {
					dialogLocals.tagTitles[i-1] = lanroRo.__Global.GetResourceString(tableId, (short) i);
				}
			} else {
				// Other languages, and tools, use the tags_array resource.
				dialogLocals.tagTitles = getResources().getStringArray(R.array.tags_array);
			}
		} else {
			dialogLocals.tagTitles = getResources().getStringArray(R.array.tags_array);
		}

		String dlgTitle = "Grammatical Tags";
		DalveNix.__Global.ShowListDialog(this, dlgTitle, dialogLocals.tagTitles, -1, false,
				new SearchTagsSelectionAdapter(dialogLocals));
	}

	/**
	 * Updates the panes and bars after a search has run.
	 *
	 * @param fromPane the pane the search ran in
	 * @param complete whether the search succeeded
	 */
	public void OnSearchComplete(int fromPane, boolean complete) {
		// State shared with the search-type check, the failure handler and the posted runnable
		SearchCompleteHandler searchLocals = new SearchCompleteHandler();
		searchLocals.activity = this;
		searchLocals.fromPane = fromPane;
		searchLocals.searchPresenter = GetPresenterForPane(searchLocals.fromPane);

		if (complete) {
			// Success and failure each run their own step on the shared state before the common
			// updates below.
			searchLocals.checkSearchTypeChange();
		} else {
			searchLocals.handleFailedSearch();
		}
		// Always update bar one, leave other panes alone.
		UpdatePaneSectionTitle(0);
		CheckArrowButtonVisibilities();
		// The posted runnable gets the same shared state and runs after the current UI pass.
		fRootView.post(new SyncSearchRunnable(searchLocals));
		// A non-empty search switches to reading mode.
		if (fSearchString != null && __Extensions.isNotEmpty(fSearchString)) {
			fIsReadingMode = true;
			AdjustViewsForCurrentReadingMode();
		}
	}

	/**
	 * Loads abbrv into pane para if that pane is shown; otherwise nothing happens. Pane 0 saves
	 * places first and becomes the search target, while pane 1 records the last second-pane module
	 * and posts fRunnable with run type 1. Both then post a refresh of colors, search bars and
	 * toggle button, add the module to recents, and post a second check 250 ms later.
	 */
	public void OpenModuleInPane(final String abbrv, int para)
	{
		int thePane = para;
		int pane = thePane;
		if (pane < fNumPanes) {
			boolean contentTypeUpdated = false;

			TPaneContentPresenter presenter = GetPresenterForPane(pane);

			// First pane
			if (pane == 0) {
				// Places are saved for the module being left, before the name changes.
				CheckSaveMyPlaces(); // save MyPlaces in the current module before switching.

				fDocName1 = abbrv;
				fHumanReadableDocName1 = GetHumanModuleTitle(abbrv);

				// Search in the newly opened module.
				fSearchInDoc = fDocName1;
				// The search word group resets to the first.
				fToolSearchWdGroupIndex = 1;

				// The scroll index is reset to -1 for the new module.
				scrollIndexCanvas1 = -1;
				presenter.SetDoc(fDocName1);

				// check new content type
				VarParameter<Integer> outContentType = new VarParameter<Integer>(fContentType1);
				// The picker title is updated only when the content-type lookup succeeds.
				contentTypeUpdated = galveFen.__Global.GetModuleContentType(abbrv, outContentType);
				fContentType1 = outContentType.Value;

				// Update the module picker.
				if (contentTypeUpdated) {
					UpdateModulePickerTitle(pane);
				}

			} else if (pane == 1) {
				fDocName2 = abbrv;
				fHumanReadableDocName2 = GetHumanModuleTitle(abbrv);

				scrollIndexCanvas2 = -1;
				presenter.SetDoc(fDocName2);

				// This uses the content type from before this open, since it is read again just
				// below.
				if (fContentType2 == 0) {
					SettingsManager.GetInstance().SetJointSaveValue(null, "LastText2ndPaneDocName", fDocName2);
				} else if (galveFen.__Global.IsDocNameAReferenceTool(fDocName2)) {
					SettingsManager.GetInstance().SetJointSaveValue(null, "LastReferenceToolDocName", fDocName2);
				}

				VarParameter<Integer> outContentType = new VarParameter<Integer>(fContentType2);
				contentTypeUpdated = galveFen.__Global.GetModuleContentType(abbrv, outContentType);
				fContentType2 = outContentType.Value;

				// Update the module picker.
				if (contentTypeUpdated) {
					UpdateModulePickerTitle(pane);
				}

				fRunnable.fRunType = 1;
				fHandler.post(fRunnable);
			}

			// Refresh the UI that depends on the opened module.
			fHandler.post(new AccordActivity$71(this));

			// Update recents
			SettingsManager.GetInstance().AddModuleToRecentsList(abbrv);

			// Schedule a delayed check for whether to ask for a review.
			fHandler.postDelayed(new AccordActivity$72(this), 250L);

		}
	}

	void $OpenModuleInPane$b__0()
	{
			SyncBackgroundColors();
			SetupSearchBars();
			UpdateTogglePaneButtonState();
	}

	void $OpenModuleInPane$b__1()
	{
			__Global.CheckLeaveReview(this);
	}

	public void OpenDefaultModuleInPane(int pane) {
		// For a text module, use the last saved second pane module if it still exists, or the first text module otherwise.
		// For reference tools, use the last saved tool if it still exists, or the first reference tool otherwise,
		// falling back to the first text module if there is no tool.
		int thePane = pane;

		boolean isText = true;
		String defaultModuleAbbrv = "";
		if (isText) {
			defaultModuleAbbrv = SettingsManager.GetInstance().GetPreference("LastText2ndPaneDocName", "");
			if (defaultModuleAbbrv.isEmpty() || !galveFen.__Global.TextExists(defaultModuleAbbrv)) {
				defaultModuleAbbrv = galveFen.__Global.GetFirstTextDocName();
			}
		} else {
			defaultModuleAbbrv = SettingsManager.GetInstance().GetPreference("LastReferenceToolDocName", "");
			if (defaultModuleAbbrv.isEmpty() || !galveFen.__Global.ToolExists(defaultModuleAbbrv, true)) {
				defaultModuleAbbrv = galveFen.__Global.GetFirstReferenceToolDocName();
			}

			if (!galveFen.__Global.ToolExists(defaultModuleAbbrv, true)) {
				defaultModuleAbbrv = galveFen.__Global.GetFirstTextDocName();
			}
		}

		OpenModuleInPane(defaultModuleAbbrv, thePane);
	}

	/**
	 * Shows a book and chapter grid for a text pane and a list for a tool pane; with no version,
	 * nothing is shown.
	 */
	public void ShowTableOfContentsForPane(int pane) {
		TPaneContentPresenter presenter = GetPresenterForPane(pane);
		int contentType = presenter.GetContentType();
		TProtoVersion theVersion = presenter.GetVersion();

		boolean isErrorOccurred = false;
		if (theVersion == null) {
			isErrorOccurred = true;
		}

		if (!isErrorOccurred) {
			boolean isPrimary = pane == 0;
			if (contentType == 0) {
				TextTocFragment m = new TextTocFragment();
				// setRetainInstance keeps the fragment across configuration changes.
				m.setRetainInstance(true);
				m.fIsPrimary = isPrimary;
				m.Init(theVersion instanceof TVersion ? (TVersion) theVersion : null,
					presenter.GetAbsVsNum());

				m.show(getSupportFragmentManager(), "GridView");
			} else {
				ToolTocFragment m = new ToolTocFragment();
				m.setRetainInstance(true);
				m.mbIsPrimary = isPrimary;
				m.SetTHelpsVersion(theVersion instanceof THelpsVersion ? (THelpsVersion) theVersion : null);

				m.show(getSupportFragmentManager(), "ListViewTools");
			}
		}
	}

	/**
	 * No range check: only 0 and 1 are valid pane numbers.
	 */
	public TPaneContentPresenter GetPresenterForPane(int pane) {
		return fContentPresenter[pane];
	}

	public TPaneContentView GetContentViewForPane(int pane) {
		return fContentView[pane];
	}

	// Only possible failure would be out of range.
	public String GetDocNameInPane(int pane) {
		if (pane < fNumPanes) {
			if (pane == 0) {
				return fDocName1;
			} else if (pane == 1) {
				return fDocName2;
			}
		}

		// Null for a pane beyond fNumPanes.
		return null;
	}

	public int GetContentTypeInPane(int pane) {
		TPaneContentPresenter presenter = GetPresenterForPane(pane);
		Integer contentType = presenter == null ? null : presenter.GetContentType();
		// Defaults to 0, the text type, when there is no presenter.
		return contentType != null ? contentType.intValue() : 0;
	}

	public int GetCorpusInPane(int pane) {
		TPaneContentPresenter presenter = GetPresenterForPane(pane);
		TProtoVersion version = presenter == null ? null : presenter.GetVersion();
		// -1 when the pane has no version.
		int result = version != null ? version.fTheCorpus : -1;
		return result;
	}

	/**
	 * Called when a pane scrolls. It resets that pane's scroll offset, brings the content offset
	 * back when a top-aligned pane nears its start, then syncs the other pane and updates titles
	 * and arrows.
	 */
	public void OnScroll(TPaneContentPresenter fromPresenter) {
		if (fromPresenter.IsPrimary()) {
			fScrollOffsets[0] = 0;
		} else {
			fScrollOffsets[1] = 0;
		}

		// Pull the content offset back to its maximum when a top-aligned pane is scrolled near its start.
		boolean isPaneContentTopAligned = fromPresenter.IsPrimary() || fPanesOrientation == 1;
		// For example, a first pane at top index 1 with offset 0 and a max of 150 gets offset 150
		// and a resize; in reading mode nothing changes.
		boolean needToOffsetPaneContent = !fIsReadingMode && isPaneContentTopAligned
			&& fromPresenter.GetTopIndex() < 2 && fPaneContentOffsets[0] < GetCanvasMaxOffset(0);
		if (needToOffsetPaneContent) {
			fPaneContentOffsets[0] = GetCanvasMaxOffset(0);
			// Side-by-side panes are both top-aligned, so pane 2's offset follows.
			if (fPanesOrientation == 1) {
				fPaneContentOffsets[1] = GetCanvasMaxOffset(1);
			}
			ResizePaneContentViews();
		}

		OnPostNavigate();
		if (fNumPanes > 1) {
			// The scrolled pane's side decides the sync direction; the other pane follows it.
			SyncTopIndex(fromPresenter.IsPrimary(), false);
		}
		UpdatePaneSectionTitle(fromPresenter.GetPaneNum());
		CheckArrowButtonVisibilities();
	}

	public void OnPostNavigate() {
		CheckUpdateMyPlaces();
	}

	public void UpdateModulePickerTitle(int pane) {
		String theTitle = null;
		TextView modPicker = null;
		if (pane == 0) {
			theTitle = fHumanReadableDocName1;
			modPicker = fFirstPaneModulePicker;
		} else if (pane == 1) {
			// Pane 1 is updated only with two panes and a known title.
			if (fNumPanes > 1 && fHumanReadableDocName2 != null) {
				theTitle = fHumanReadableDocName2;
				modPicker = fSecondPaneModulePicker;
			}
		} else {
			return;
		}

		if (modPicker != null) {
			modPicker.setText(theTitle);
		}
	}

	/**
	 * Rebuilds a pane's subheader when its top index or module changed since the last build, or
	 * when the last index was 1 or less. A word search in the first text pane builds a search
	 * title; everything else gets a standard section title.
	 */
	public void UpdatePaneSectionTitle(int paneNum) {
		AccordActivity$73 builder = new AccordActivity$73();
		builder.$self = this;
		builder.paneNum = paneNum;
		// A left-to-right mark followed by the word search, passed to the builder.
		builder.kSearchLTR = new char[]{'\u200e', 's', 'e', 'a', 'r', 'c', 'h'};
		boolean needsUpdate = false;
		// The presenter stays null for a pane beyond fNumPanes, and then nothing is updated.
		if (fNumPanes > builder.paneNum) {
			builder.presenter = GetPresenterForPane(builder.paneNum);
		}
		if (builder.presenter != null) {
			builder.paneDoc = builder.presenter.GetDoc();
		}

		// Only update when the top index or the module of the pane has changed.
		if (builder.paneDoc != null) {
			if (fPaneIndexOnPreviousSectionTitleUpdate[builder.paneNum] <= 1) {
				needsUpdate = true;
			}
			if (fPaneIndexOnPreviousSectionTitleUpdate[builder.paneNum] != builder.presenter.GetTopIndex()) {
				needsUpdate = true;
			}
			if (!Remobjects.Elements.System.__Global.op_Equality(fPaneModuleOnPreviousSectionTitleUpdate[builder.paneNum],
				GetDocNameInPane(builder.paneNum))) {
				needsUpdate = true;
			}
		}

		if (needsUpdate) {
			builder.theTitle = "";
			boolean hasActiveWordSearch = builder.paneNum == 0;
			if (hasActiveWordSearch) {
				hasActiveWordSearch = fSearchString != null && __Extensions.isNotEmpty(fSearchString);
			}
			// A reference (verse) search gets the standard title.
			if (hasActiveWordSearch && builder.presenter.GetContentType() == 0) {
				TMainDoc mainDoc = builder.paneDoc instanceof TMainDoc ? (TMainDoc) builder.paneDoc : null;
				hasActiveWordSearch = !mainDoc.fIsReferenceSearch;
			}

			if (hasActiveWordSearch) {
				builder.UpdatePaneSectionTitle$BuildTitleForSearch();
			} else {
				builder.UpdatePaneSectionTitle$BuildStandardTitle();
			}

			// Recorded so the next call can skip an unchanged pane.
			fPaneIndexOnPreviousSectionTitleUpdate[builder.paneNum] = builder.presenter.GetTopIndex();
			fPaneModuleOnPreviousSectionTitleUpdate[builder.paneNum] = GetDocNameInPane(builder.paneNum);
		}
	}

	// Shows the section title in the pane's subheader, or the module title when the section title is empty.
	void UpdatePaneSectionTitle$SetPaneSectionTitle(short paneIndex, String sectionTitle) {
		// Ignored for panes beyond fNumPanes.
		if (paneIndex < fNumPanes) {
			fPaneSectionTitles[paneIndex] = sectionTitle;
			TextView paneHeaderView;
			String modTitle;
			if (paneIndex == 0) {
				paneHeaderView = fFirstPaneSubheader;
				modTitle = fHumanReadableDocName1;
			} else {
				paneHeaderView = fSecondPaneSubheader;
				modTitle = fHumanReadableDocName2;
			}
			paneHeaderView.setText(sectionTitle.isEmpty() ? modTitle : sectionTitle);
		}
	}

	/**
	 * True when the panes are already side by side, or when the orientation rules would put them
	 * side by side: landscape not forced vertical, or portrait forced horizontal. It can be true
	 * with one pane.
	 */
	public boolean IsHorizontalPanesMode() {
		boolean result = false;
		if (fPanesOrientation == 1) {
			result = true;
		} else {
			SettingsManager installMgr = SettingsManager.GetInstance();
			boolean forceVertical = installMgr.GetPreference("ForcePaneOrientationLandscapeVertical", false);
			boolean forceHorizontal = installMgr.GetPreference("ForcePaneOrientationPortraitHorizontal", false);
			boolean isLandscapeWithVerticalPanes = IsLandscape() && !forceVertical;
			if (isLandscapeWithVerticalPanes) {
				result = true;
			} else {
				boolean isPortraitWithHorizontalPanes = !IsLandscape() && forceHorizontal;
				if (isPortraitWithHorizontalPanes) {
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Rewires the constraints for side-by-side panes. It turns the divider guideline vertical,
	 * places pane 1 left of it and the pane 2 wrapper right of it, lays out the divider line,
	 * handle and pane 2 from left to right in the wrapper, and rotates the handle and toggle icon.
	 */
	public void SetupForHorizontalPaneMode() {
		ConstraintLayout.LayoutParams layoutParams = null;
		if (fPaneDividerGuideline.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
			layoutParams = (ConstraintLayout.LayoutParams) fPaneDividerGuideline.getLayoutParams();
		}
		// The guideline's params must be ConstraintLayout params here.
		layoutParams.orientation = ConstraintLayout.LayoutParams.VERTICAL;
		fPaneDividerGuideline.setLayoutParams(layoutParams);

		ConstraintSet set = new ConstraintSet();
		set.clone(fMainContainer);
		set.clear(R.id.container_pane_1);
		set.connect(R.id.container_pane_1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
		set.connect(R.id.container_pane_1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
		set.connect(R.id.container_pane_1, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
		set.connect(R.id.container_pane_1, ConstraintSet.RIGHT, R.id.pane_divider_guideline, ConstraintSet.LEFT);
		// Pane 1 spans top to bottom from the left edge to the guideline; the following step
		// reduces its right padding by the divider inset.
		set.applyTo(fMainContainer);

		// Fix up padding
		fFirstPaneContainer.setPadding(fFirstPaneContainer.getPaddingLeft(),
			fFirstPaneContainer.getPaddingTop(),
			(int) (fFirstPaneContainer.getPaddingRight() - getResources().getDimension(R.dimen.pane_divider_insets_content_side)),
			fFirstPaneContainer.getPaddingBottom());

		// Place the second pane wrapper to the right of the divider guideline.
		set = new ConstraintSet();
		set.clone(fMainContainer);
		set.clear(R.id.container_pane_2_wrapper);
		set.connect(R.id.container_pane_2_wrapper, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
		set.connect(R.id.container_pane_2_wrapper, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
		set.connect(R.id.container_pane_2_wrapper, ConstraintSet.LEFT, R.id.pane_divider_guideline, ConstraintSet.LEFT);
		set.connect(R.id.container_pane_2_wrapper, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
		set.applyTo(fMainContainer);

		// Lay out the divider line, the divider handle and the second pane side by side inside the wrapper.
		ConstraintLayout paneTwoWrapper = (ConstraintLayout) findViewById(R.id.container_pane_2_wrapper);
		set = new ConstraintSet();
		set.clone(paneTwoWrapper);
		set.clear(R.id.pane_divider_line);
		set.connect(R.id.pane_divider_line, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
		set.connect(R.id.pane_divider_line, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
		set.connect(R.id.pane_divider_line, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
		set.applyTo(paneTwoWrapper);

		// Continues on the set cloned from the wrapper; the handle guideline sits 20 dp from the
		// wrapper's left edge.
		set.connect(R.id.pane_divider_handle_guideline, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
		set.setGuidelineBegin(R.id.pane_divider_handle_guideline, lanroRo.__Global.DpToPx(20));
		set.applyTo(paneTwoWrapper);

		// Turn the divider handle upright.
		ViewGroup.LayoutParams handleParams = fPaneDividerHandle.getLayoutParams();
		int prevWidth = handleParams.width;
		int prevHeight = handleParams.height;
		// Width and height swap only when the handle is wider than tall, so a second call leaves
		// it upright.
		if (prevWidth > prevHeight) {
			handleParams.height = prevWidth;
			handleParams.width = prevHeight;
			fPaneDividerHandle.setLayoutParams(handleParams);
		}

		set.clear(R.id.pane_divider_container);
		set.connect(R.id.pane_divider_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
		set.connect(R.id.pane_divider_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
		set.connect(R.id.pane_divider_container, ConstraintSet.LEFT, R.id.pane_divider_line, ConstraintSet.RIGHT);
		set.connect(R.id.pane_divider_container, ConstraintSet.RIGHT, R.id.pane_divider_handle_guideline, ConstraintSet.LEFT);
		set.applyTo(paneTwoWrapper);

		set.clear(R.id.container_pane_2);
		set.connect(R.id.container_pane_2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
		set.connect(R.id.container_pane_2, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
		set.connect(R.id.container_pane_2, ConstraintSet.LEFT, R.id.pane_divider_container, ConstraintSet.RIGHT);
		set.connect(R.id.container_pane_2, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
		set.applyTo(paneTwoWrapper);

		// Setup layout to be horizontal mode style.
		set = new ConstraintSet();
		set.clone(fSecondPaneContainer);
		set.clear(R.id.second_pane_content_view, ConstraintSet.TOP);
		// The content view sits 4 dp below the second pane's subheader.
		set.connect(R.id.second_pane_content_view, ConstraintSet.TOP, R.id.second_pane_subheader, ConstraintSet.BOTTOM, lanroRo.__Global.DpToPx(4));
		set.applyTo(fSecondPaneContainer);

		// Setup divider line to be vertical.
		final View dividerLineView = findViewById(R.id.pane_divider_line);
		ConstraintLayout.LayoutParams layoutParams2 = null;
		if (dividerLineView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
			layoutParams2 = (ConstraintLayout.LayoutParams) dividerLineView.getLayoutParams();
		}
		// A 2 px wide line; height 0 lets its top and bottom constraints set the height. Pane 2's
		// left padding then shrinks by the divider inset and takes pane 1's top padding.
		layoutParams2.width = 2;
		layoutParams2.height = 0;
		dividerLineView.setLayoutParams(layoutParams2);

		// Add horizontal padding to pane content
		fSecondPaneContainer.setPadding((int) (fSecondPaneContainer.getPaddingLeft() - getResources().getDimension(R.dimen.pane_divider_insets_content_side)),
			fFirstPaneContainer.getPaddingTop(),
			fSecondPaneContainer.getPaddingRight(),
			fSecondPaneContainer.getPaddingBottom());

		// Update the orientation of the toggle pane images
		// (Pane 1) {Content for pane 2 hidden}
		if (fNumPanes == 1) fToggleSecondPaneBtn.setRotation(270);
		 // {Content for pane 1} (pane 2)
		else fToggleSecondPaneBtn.setRotation(90);

		// Side-by-side mode also moves pane 2's controls into the top bar.
		if (fPanesOrientation == 1) {
			AdjustTopBarForMultiPane(true);
		}
	}



	/**
	 * Moves the divider guideline to percentX and lays the panes out again. Values from 0.15 to
	 * 0.85 are applied and stored unless within 0.005 of the current guide, exactly 1 is applied
	 * without being stored, and anything else is ignored. For example 0.9 is dropped and 0.5 is
	 * applied.
	 */
	public void SetFirstPaneScreenPercent(float percentX) {
		boolean updateDivider = false;
		ConstraintLayout.LayoutParams dividerGuidelineParams = null;
		if (fPaneDividerGuideline.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
			dividerGuidelineParams = (ConstraintLayout.LayoutParams) fPaneDividerGuideline.getLayoutParams();
		}
		if (percentX >= .15f && percentX <= .85f) {
			boolean converged = Math.abs(dividerGuidelineParams.guidePercent - percentX) < .005;
			if (!converged) {
				updateDivider = true;
				fFirstPaneScreenPercent = percentX;
			}
		}

		// A full-screen first pane is always applied.
		if (percentX == 1) {
			updateDivider = true;
		}

		// Update fPaneDividerView position
		if (updateDivider) {
			// Makes the module picker widths get measured again on the next layout.
			fHasSetModulePickerMaxWidth = false;

			dividerGuidelineParams.guidePercent = percentX;
			fPaneDividerGuideline.setLayoutParams(dividerGuidelineParams);

			// Also update the top bar divider
			if (fPanesOrientation == 1) {
				// In side-by-side mode the top bar splits at the same fraction.
				fTopBarDividerGuideline.setGuidelinePercent(percentX);
			}

			// Update content placement
			fPaneDividerGuideline.post(new AccordActivity$74(this));
		}
	}

	void $SetFirstPaneScreenPercent$b__0() {
		ResizePaneContentViews();
	}

	// SIZING
	public void ResizePaneContentViews() {
		// For each shown pane, works out the view rect and gives the presenter a clone of it.
		for (int paneNum = 0; paneNum <= fNumPanes - 1; paneNum++) {
			TPaneContentPresenter presenter = GetPresenterForPane(paneNum);
			TPaneContentView view = GetContentViewForPane(paneNum);

			// The first pane and both side-by-side panes start at the top of the screen, so their
			// rect is shifted by the content offset.
			boolean topCanvasSurface = paneNum == 0 || fPanesOrientation == 1;
			OTRect frame = GetViewRect(view, paneNum, topCanvasSurface);
			if (frame != null) frame = (OTRect) frame.clone();
			presenter.OnViewResize(frame);
		}
	}

	// Top panes are shifted down by the current content offset, except in reading mode.
	OTRect GetViewRect(View view, int pane, boolean topCanvasSide)
	{
		OTRect result = new OTRect();
		int topY = 0;
		if (!fIsReadingMode && topCanvasSide) topY = GetPaneContentCurrentOffset(pane);
		result.topL = topY;
		result.leftL = 0;
		// Measured sizes are 0 before the first measure pass.
		result.bottomL = view.getMeasuredHeight();
		result.rightL = view.getMeasuredWidth();
		return result;
	}
    public int GetPaneContentCurrentOffset(int paneNum) {
        int value = 0;
        // Out-of-range pane numbers give 0.
        if (paneNum < fPaneContentOffsets.length) {
            value = fPaneContentOffsets[paneNum];
        }
        
        return value;
    }

    /**
     * Pane 0 gets the top bar plus first pane bar height, minus its subheader when that is shown.
     * Pane 1 gets the same bars minus the taller of its own bar and subheader. For example, 56 +
     * 48 - 24 = 80 px for pane 0 with a 24 px subheader; other pane numbers give 0.
     */
    public int GetCanvasMaxOffset(int paneNum) {
        int value = 0;
        
        if (paneNum == 0) {
            value = fTopBar.getMeasuredHeight() + fFirstPaneBar.getMeasuredHeight();
            
            if (ShowHeaderForPane(0)) {
                value -= fFirstPaneSubheader.getMeasuredHeight();
            }
            
        } else if (paneNum == 1) {

            int secondPaneBarHeight = 0;

            if (ShowHeaderForPane(1)) {
                secondPaneBarHeight = fSecondPaneSubheader.getMeasuredHeight();
            }

            value = fTopBar.getMeasuredHeight() + fFirstPaneBar.getMeasuredHeight() -
                Math.max(fSecondPaneBar.getMeasuredHeight(), secondPaneBarHeight);
        }
        
        return value;
    }

    public boolean IsLandscape() {
        boolean result = false;

        Configuration aConfig = getResources().getConfiguration();
        if (aConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            result = true;
        }

        return result;
    }
    //</editor-fold>

    public void TogglePaneOrientation() {
        boolean currentValue;

        SettingsManager mgr = SettingsManager.GetInstance();

        // Flips the forced-orientation preference for the current screen orientation only.
        if (IsLandscape()) {
            currentValue = mgr.GetPreference("ForcePaneOrientationLandscapeVertical", false);
            mgr.SetPreference("ForcePaneOrientationLandscapeVertical", !currentValue);
        } else {
            currentValue = mgr.GetPreference("ForcePaneOrientationPortraitHorizontal", false);
            mgr.SetPreference("ForcePaneOrientationPortraitHorizontal", !currentValue);
        }

        if (fPanesOrientation == 2) {
            fPanesOrientation = 1;
        } else {
            fPanesOrientation = 2;
        }

        // The recreated activity reads the flipped preference in ConformToDefaultValues.
        recreate();
    }

    public void UpdatePaneOrientationButton() {
        // Only large screens change this button; it shows with two panes, with the icon matching
        // the orientation.
        if (aldaLia.__Global.IsLargeScreen(this)) {
            if (fNumPanes > 1) {
                fTogglePaneOrientationBtn.setVisibility(View.VISIBLE);
                if (fPanesOrientation == 1) {
                    fTogglePaneOrientationBtn.setImageResource(R.drawable.pane_orientation_horiz);
                } else {
                    fTogglePaneOrientationBtn.setImageResource(R.drawable.pane_orientation_vert);
                }
            } else {
                fTogglePaneOrientationBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides pane 2. Showing restores the saved split, or 0.5 when missing or below 0.15,
     * and after layout loads a module into it. Hiding saves the split and gives pane 1 the whole
     * container.
     */
    public void ToggleSecondPane() {
        int newVis;

        if (fNumPanes == 1) {

            AndroidLogger_2.LogBreadcrumb("Showing second pane");
            fNumPanes = 2;
            newVis = View.VISIBLE;

            if (IsHorizontalPanesMode()) {
                fPanesOrientation = 1;
            } else {
                fPanesOrientation = 2;
            }

            SettingsManager manager = SettingsManager.GetInstance();
            Float result = manager.GetPreference("FirstPaneScreenPercent", (Float) null);
            fFirstPaneScreenPercent = result != null ? result : 0.0f;

            // The negated test also replaces NaN with 0.5.
            if (!(fFirstPaneScreenPercent >= 0.15)) {
                fFirstPaneScreenPercent = 0.5f;
            }

            SetFirstPaneScreenPercent(fFirstPaneScreenPercent);

        } else {

            AndroidLogger_2.LogBreadcrumb("Hiding second pane");

            fNumPanes = 1;
            newVis = View.GONE;

            fPanesOrientation = 0;

            // Saved so the next show restores the same split.
            SettingsManager.GetInstance().SetJointSaveValue(null, "FirstPaneScreenPercent", fFirstPaneScreenPercent);
            SetFirstPaneScreenPercent(1.0f);
        }

        GetContentViewForPane(1).setVisibility(newVis);
        fPaneDividerHandle.setVisibility(newVis);

        if (fPanesOrientation == 1) {
            AdjustTopBarForMultiPane(true);
        } else {
            AdjustTopBarForMultiPane(false);
        }

        UpdatePaneOrientationButton();
        UpdateTogglePaneButtonState();
        // Reading mode is applied again so the bars and pane 2's subheader suit the new pane
        // count.
        AdjustViewsForCurrentReadingMode();

        if (fNumPanes == 2) {
            // Posted so pane 2 is laid out before the resize and module load run.
            fRootView.post(new AccordActivity$75(this));
        }
    }

    void $ToggleSecondPane$b__0() {
        ResizePaneContentViews();

        // Loads the default module when pane 2 has no version yet, otherwise reopens its current
        // document.
        if (GetPresenterForPane(1).GetVersion() == null) {
            OpenDefaultModuleInPane(1);
        } else {
            OpenModuleInPane(GetPresenterForPane(1).GetDocName(), 1);
        }
    }

    public void UpdateTogglePaneButtonState() {
        // One pane: 270 when a new pane would open beside pane 1, 0 when below. Two panes: 90 side
        // by side, 180 stacked.
        if (fNumPanes == 1) {

            boolean rotateSideways;

            if (IsLandscape()) {
                rotateSideways = !SettingsManager.GetInstance().GetPreference("ForcePaneOrientationLandscapeVertical", false);
            } else {
                rotateSideways = SettingsManager.GetInstance().GetPreference("ForcePaneOrientationPortraitHorizontal", false);
            }

            if (rotateSideways) {
                fToggleSecondPaneBtn.setRotation(270);
            } else {
                fToggleSecondPaneBtn.setRotation(0);
            }

        } else if (fPanesOrientation == 1) {
            fToggleSecondPaneBtn.setRotation(90);
        } else {
            fToggleSecondPaneBtn.setRotation(180);
        }
        
        int btnIconColor;
        // The icon is dimmed when the first pane holds a tool, the case in which $onCreate$b__23
        // refuses to add a pane.
        if (fContentType1 == 1) {
            btnIconColor = DalveNix.__Global.GetThemeAttrColor(this, R.attr.appBarIconDisabledColor);
        } else {
            btnIconColor = DalveNix.__Global.GetThemeAttrColor(this, R.attr.appBarIconColor);
        }
        
        fToggleSecondPaneBtn.setColorFilter(new PorterDuffColorFilter(btnIconColor, PorterDuff.Mode.SRC_ATOP));
    }

    public void UpdatePaneLockUI() {
        // The lock button's params must be ConstraintLayout params.
        ViewGroup.LayoutParams layoutParams = fSecondPaneLockBtn.getLayoutParams();

        ConstraintLayout.LayoutParams theParams = null;

        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            theParams = (ConstraintLayout.LayoutParams) layoutParams;
        }

        // Locked hides pane 2's contents button, shows the unlock icon and removes the lock
        // button's left margin; unlocked restores the button and the standard margin.
        if (fArePanesLocked) {
            fSecondPaneTocBtn.setVisibility(View.GONE);
            fSecondPaneLockBtn.setImageResource(R.drawable.pane_unlock);
            theParams.leftMargin = 0;
        } else {
            fSecondPaneTocBtn.setVisibility(View.VISIBLE);
            fSecondPaneLockBtn.setImageResource(R.drawable.pane_lock);
            theParams.leftMargin = (int)getResources().getDimension(R.dimen.pane_lock_left_margin);
        }

        fSecondPaneLockBtn.setLayoutParams(theParams);
    }

    public void SetPaneLock(boolean isLocked) {
        fArePanesLocked = isLocked;
        UpdatePaneLockUI();

        // Locking with a search to copy syncs through CheckLockedSearch; otherwise pane 2 is
        // synced to pane 1's top here.
        if (isLocked && !CheckLockedSearch()) {
            boolean isScrollAlreadyOffset = fScrollOffsets[0] != 0;

            if (isScrollAlreadyOffset) {
                // Pane 1's compensating scroll is undone before the forced sync and reapplied
                // afterwards, so the sync reads the unshifted top row.
                int scrollChange = -fScrollOffsets[0]; //undo the current offset before syncing

                TPaneContentPresenter presenter = GetPresenterForPane(0);
                if (presenter != null) {
                    TUserTextGrp textGroup = presenter.GetTextGroup();

                    if (textGroup != null) {
                        VarParameter<Integer> scrollParam = new VarParameter<>(Integer.valueOf(scrollChange));
                        textGroup.ScrollPixels(scrollParam, true);
                        scrollChange = scrollParam.Value;
                    }
                }
            }

            SyncTopIndex(true, true);

            if (isScrollAlreadyOffset) {
                int scrollChange = fScrollOffsets[0]; //reapply the offset after syncing

                TPaneContentPresenter presenter = GetPresenterForPane(0);
                if (presenter != null) {
                    TUserTextGrp textGroup = presenter.GetTextGroup();

                    if (textGroup != null) {
                        VarParameter<Integer> scrollParam = new VarParameter<>(Integer.valueOf(scrollChange));
                        textGroup.ScrollPixels(scrollParam, true);
                        scrollChange = scrollParam.Value;
                    }
                }
            }
        }
    }

    public void TogglePaneLock() {
        fArePanesLocked = !fArePanesLocked;
        SetPaneLock(fArePanesLocked);
    }

    public boolean ShowHeaderForPane(int paneNum) {
        boolean retVal = false;

        // Whether a pane keeps its subheader in reading mode, per the text or tool preference,
        // both defaulting to true; other content types give false.
        if (GetContentTypeInPane(paneNum) == 0) {
            retVal = SettingsManager.GetInstance().GetPreference("ShowPaneBarsInReadingModeText", true);
        } else if (GetContentTypeInPane(paneNum) == 1) {
            retVal = SettingsManager.GetInstance().GetPreference("ShowPaneBarsInReadingModeTool", true);
        }

        return retVal;
    }

    public void SetModulePickersMaxWidth() {
        for(int paneNum = 0; paneNum <= 1; paneNum++) {
            SetMaxWidthForPane(paneNum);
        }
    }

    /**
     * Limits a module picker to the pane width minus room for its bar buttons. For example, pane 2
     * has 2 buttons doubled to 4; on a 400 dp pane with 48 dp bars the limit is 400 - 5 × 48 = 160
     * dp.
     */
    void SetMaxWidthForPane(int paneNum) {
        TextView thePicker;
        TPaneContentView theContentView;
        int numActiveButtons;

        if (paneNum == 0) {
            thePicker = fFirstPaneModulePicker;
            theContentView = GetContentViewForPane(0);
            numActiveButtons = 1;
        } else { //paneNum == 1
            thePicker = fSecondPaneModulePicker;
            theContentView = GetContentViewForPane(1);
            numActiveButtons = 2;
        }

        numActiveButtons *= 2;

        // The width is read from the pane's content view, so it is 0 before layout.
        float paneWidth = lanroRo.__Global.PxToDp(theContentView.getWidth());
        float barHeight = lanroRo.__Global.PxToDp(getResources().getDimension(R.dimen.pane_bar_height));
        float visibleButtonsWidth = (numActiveButtons + 1) * barHeight;

        int maxWidth = lanroRo.__Global.DpToPx((int)paneWidth - (int)visibleButtonsWidth);

        if (thePicker != null) //picker may not exist yet
        {
            thePicker.setMaxWidth(maxWidth);
        }
    }

    /**
     * With doAdjust, moves pane 2's contents, picker and lock controls into the top bar at the
     * split, points the fields at them and gives them listeners, then limits pane 1's picker to
     * the left of the split. Without it, pushes the top-bar guideline to 1 and hides the top-bar
     * copies.
     */
    public void AdjustTopBarForMultiPane(boolean doAdjust) {
        if (doAdjust) {
            fTopBarDividerGuideline.setGuidelinePercent(fFirstPaneScreenPercent);

            fSecondPaneTocBtn = (ImageView) findViewById(R.id.toc_button_2_top_bar);
            fSecondPaneLockBtn = (ImageView) findViewById(R.id.pane_lock_button_top_bar);
            fSecondPaneModulePicker = (TextView) findViewById(R.id.module_picker_2_top_bar);

            fSecondPaneTocBtn.setOnClickListener(new AccordActivity$76(this));

            fSecondPaneModulePicker.setOnClickListener(new AccordActivity$77(this));

            fSecondPaneLockBtn.setOnClickListener(new AccordActivity$78(this));

            fSecondPaneTocBtn.setVisibility(View.VISIBLE);
            fSecondPaneLockBtn.setVisibility(View.VISIBLE);
            fSecondPaneModulePicker.setVisibility(View.VISIBLE);
            // Copies the title from the pane-bar picker, which the field no longer points to.
            fSecondPaneModulePicker.setText(((TextView)findViewById(R.id.module_picker_2)).getText());

            // The lock state is applied to the top-bar button the field now points to.
            UpdatePaneLockUI();

            ConstraintSet first_bar_constraints = new ConstraintSet();
            first_bar_constraints.clone(fFirstPaneBar);

            first_bar_constraints.clear(R.id.module_picker_1, ConstraintSet.RIGHT);
            first_bar_constraints.connect(R.id.module_picker_1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            first_bar_constraints.connect(R.id.module_picker_1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            first_bar_constraints.connect(R.id.module_picker_1, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);

            // Pane 1's picker now ends at the top-bar split instead of the bar's right edge.
            first_bar_constraints.connect(R.id.module_picker_1, ConstraintSet.RIGHT, R.id.top_bar_divider_guideline, ConstraintSet.LEFT);

            first_bar_constraints.applyTo(fFirstPaneBar);

        } else { //don't adjust top bar

            fTopBarDividerGuideline.setGuidelinePercent(1); //hide
            
            // Each copy is null-checked, since a layout may lack it.
            ImageView secondPaneTocBtn = (ImageView)findViewById(R.id.toc_button_2_top_bar);
            if (secondPaneTocBtn != null) {
                secondPaneTocBtn.setVisibility(View.GONE);
            }

            ImageView secondPaneLockBtn = (ImageView)findViewById(R.id.pane_lock_button_top_bar);
            if (secondPaneLockBtn != null) {
                secondPaneLockBtn.setVisibility(View.GONE);
            }

            TextView secondPaneModulePicker = (TextView)findViewById(R.id.module_picker_2_top_bar);
            if (secondPaneModulePicker != null) {
                secondPaneModulePicker.setVisibility(View.GONE);
            }
        }
    }

    //Button handlers
    //<editor-fold desc="Button Handlers.">

    void $AdjustTopBarForMultiPane$b__0(View aView) {
        ShowTableOfContentsForPane(1);
    }

    /**
     * Like the pane-bar picker: both kinds allowed, current kind preselected (1 text, 2 tool) and
     * the first pane's corpus passed.
     */
    void $AdjustTopBarForMultiPane$b__1(View aView) {
        int contentType = 0;

        if (fContentType2 == 0) {
            contentType = 1;
        } else if (fContentType2 == 1) {
            contentType = 2;
        }

        ModulePickerDialog theDialog = new ModulePickerDialog(1, 3, contentType, GetCorpusInPane(0));

        theDialog.show(this.getSupportFragmentManager(), "second_pane_module_picker_fragment");
    }

    void $AdjustTopBarForMultiPane$b__2(View aView) {
        TogglePaneLock();
    }

    //</editor-fold>

    public void ShowLibrary() {
        LibraryFragment aLibraryFragment = new LibraryFragment();

        // The library marks the open documents; the second only when it is set.
        aLibraryFragment.AddOpenContent(fDocName1);

        if (!Remobjects.Elements.System.__Global.op_Equality(fDocName2, null) && !fDocName2.isEmpty())
        {
            aLibraryFragment.AddOpenContent(fDocName2);
        }

        aLibraryFragment.show(getSupportFragmentManager(), "LibraryFragment");
    }

    /**
     * Saves state, then restarts this activity with the chosen module as a library launch and
     * finishes this one without animation.
     */
    public void RunLibrarySelection(String aWorkToOpen) {
        onSaveInstanceState(null);

        Intent theIntent = new Intent(this, AccordActivity.class);
        theIntent.putExtra("Startup_From_Library_Flag", aWorkToOpen);

        theIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // One pane is stored to match the single pane the library branch of LoadDefaultValues
        // sets.
        SettingsManager.GetInstance().SetPreference("LastNumPanes", 1);

        startActivity(theIntent);
        finish();

        overridePendingTransition(0, 0); //suppress animation
    }

    //<editor-fold desc="control interface">

    public void ShowInstantDetails(int aPaneNum, int aType, TSingleVerse aCurrentVerse) {
        fInstantDetails.Show(aPaneNum, aType, aCurrentVerse);
    }

    public void HideInstantDetails() {
        fInstantDetails.Hide();
    }

    public boolean IsShowingInstantDetails() {
        return fInstantDetails.IsVisible();
    }

    public void ClearInstantDetails() {
        fInstantDetails.Clear();
    }

    /**
     * Clears the selection, refreshes the version's file handle, then runs the action for aType: 0
     * search, 1 amplify, 2 a sub-action chosen by aSubType (4 amplify, 5 scripture details, 6
     * hyperlink details with a repaint, 7 external link). Other values do nothing.
     */
    public void RunInstantDetailsResponse(int aFromPane, int aType, int aActionInt, int aSubType) {
        AccordActivity$70 locals = new AccordActivity$70();
        locals.detailsType = aSubType;
        locals.action = aActionInt;

        locals.panePresenter = GetPresenterForPane(aFromPane);
        locals.panePresenter.KillTextSelection();

        locals.docName = locals.panePresenter.GetDocName();
        TEntryDoc doc = locals.panePresenter.GetDoc();
        // The pane must hold a TProtoPaneDoc with a pane and version; the next line reads them
        // without checks.
        locals.theDoc = (doc instanceof TProtoPaneDoc) ? (TProtoPaneDoc) doc : null;
        locals.theDoc.fThePane.fTheVersion.RefreshFileHandle();

        locals.theDoc.fIgnoreHitInfo = true; //selection changes from here on are programmatic

        switch (aType) {
            case 0: {
                locals.RunInstantDetailsResponse$SearchFromInstantDetails();
                break;
            }
            case 1: {
                locals.RunInstantDetailsResponse$AmplifyFromInstantDetails();
                break;
            }
            case 2: {
                switch (locals.detailsType) {
                    case 4: {
                        VarParameter<Boolean> newDocOKParam = new VarParameter<>(Boolean.valueOf(locals.newDocOK));
                        VarParameter<Boolean> doAbortParam = new VarParameter<>(Boolean.valueOf(locals.doAbort));
                        SearchUtils.__Global.DoAmplify(locals.theDoc, locals.docName, false, newDocOKParam, doAbortParam,
                                false, false, false, false);
                        locals.newDocOK = newDocOKParam.Value;
                        locals.doAbort = doAbortParam.Value;
                        break;
                    }
                    case 5: {
                        locals.RunInstantDetailsResponse$GetToolScriptureDetails();
                        break;
                    }
                    case 6: {
                        locals.RunInstantDetailsResponse$GetToolHyperlinkDetails();
                        locals.panePresenter.InvalidateView();
                        break;
                    }
                    case 7: {
                        locals.panePresenter.HandleExternalLink();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }

        // The flag is reset once the action returns.
        locals.theDoc.fIgnoreHitInfo = false;
    }

    public void KillTextSelection() {
        // Only shown panes are cleared.
        for (int paneNum = 0; paneNum <= fNumPanes - 1; paneNum++) {
            TPaneContentPresenter aPresenter = GetPresenterForPane(paneNum);

            if (aPresenter != null) {
                aPresenter.KillTextSelection();
            }
        }
    }

    public void KillTextSelectionExceptForPane(int aPaneNum) {
        for (int paneNum = 0; paneNum <= fNumPanes - 1; paneNum++) {
            if (paneNum != aPaneNum) {
                TPaneContentPresenter aPresenter = GetPresenterForPane(paneNum);

                if (aPresenter != null) {
                    aPresenter.KillTextSelection();
                }
            }
        }
    }

    /**
     * The first pane with a selection wins; null when none has one.
     */
    public TPaneContentPresenter GetPresenterWithActiveTextSelection() {
        TPaneContentPresenter theResult = null;

        for (int paneNum = 0; paneNum <= fNumPanes - 1; paneNum++) {
            TPaneContentPresenter anotherPresenter = GetPresenterForPane(paneNum);

            if (anotherPresenter.HasActiveTextSelection()) {
                theResult = anotherPresenter;
                break;
            }
        }

        return theResult;
    }

    //</editor-fold>



    public void ShowTextSelectionMenuAtPaneLocation(int aPane, int aPaneLocX, int aPaneLocY) {
        final int pane = aPane;
        final int paneLocY = aPaneLocY;
        final TPaneContentPresenter thePanePresenter = GetPresenterForPane(pane);

        // The clear-highlight button and its divider show only when the selection is already
        // highlighted.
        boolean isHighlighted = com.braveria.accordance.ui.__Global.SelectionHasHighlight((TProtoPaneDoc)thePanePresenter.GetDoc());
        ToggleClearHighlightOption(isHighlighted);


        // The bookmark button's label follows whether the selection is already bookmarked.
        boolean isBookmarked = com.braveria.accordance.ui.__Global.SelectionHasBookmark((TProtoPaneDoc)thePanePresenter.GetDoc());
        if (isBookmarked) {
            fBtnTextSelectionBookmark.setText("Clear Bookmark");
        } else {
            fBtnTextSelectionBookmark.setText("Bookmark");
        }

        TextSelectionMenuPositioner positioner = new TextSelectionMenuPositioner();
        positioner.activity = this;
        positioner.pane = pane;
        positioner.panePresenter = thePanePresenter;
        positioner.paneLocX = aPaneLocX;
        positioner.paneLocY = paneLocY;
        // This runs after the next layout pass, when the popup made visible below has a measured
        // size. The positioner acts on the first pass only.
        fFloatAppBarTextSelection.getViewTreeObserver().addOnGlobalLayoutListener(new TextSelectionMenuLayoutListener(positioner));


        // Made visible after the listener is added, so the listener sees the layout pass this
        // triggers.
        fFloatAppBarTextSelection.setVisibility(View.VISIBLE);
        ViewPropertyAnimator textSelAppBarAnim = fFloatAppBarTextSelection.animate();
        textSelAppBarAnim.translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();

        // Update arrow colors to match the popup background
        {
            View textSelTopArrow = (View) findViewById(R.id.text_select_bar_arrow_top);
            Drawable arrowIcon = null;
            if (textSelTopArrow != null) {
                arrowIcon = textSelTopArrow.getBackground();
                if (arrowIcon != null) {
                    // mutate gives each arrow its own drawable state, so the tint does not reach
                    // other users of the same drawable.
                    arrowIcon = arrowIcon.mutate();
                }
            }
            int color = DalveNix.__Global.GetThemeAttrColor(this, R.attr.dialogBgColor);
            AccordDrawableCompat.setColorFilter(arrowIcon, color);

            View textSelBottomArrow = (View) findViewById(R.id.text_select_bar_arrow_bottom);
            Drawable bottomArrowIcon = null;
            if (textSelBottomArrow != null) {
                bottomArrowIcon = textSelBottomArrow.getBackground();
                if (bottomArrowIcon != null) {
                    bottomArrowIcon = bottomArrowIcon.mutate();
                }
            }
            int bottomColor = DalveNix.__Global.GetThemeAttrColor(this, R.attr.dialogBgColor);
            AccordDrawableCompat.setColorFilter(bottomArrowIcon, bottomColor);
        }


        // Records which pane the popup belongs to.
        if (pane == 0) {
            fTextSelectionStatus = 1;
        } else {
            fTextSelectionStatus = 2;
        }
    }

    public void HideTextSelectionMenu() {

        fFloatAppBarTextSelection.setVisibility(View.GONE);
        ViewPropertyAnimator textSelAppBarAnim = fFloatAppBarTextSelection.animate();
        textSelAppBarAnim.setInterpolator(new AccelerateInterpolator(2)).start();

        // Marks that no popup is shown.
        fTextSelectionStatus = 0;
    }

    /**
     * Passes the arrow code to the first pane. Then, outside reading mode and with no content
     * offset in pane 1, it either restores the full offset at the first row or scrolls by minus
     * the max offset so the text sits under the bars. A locked side-by-side pane 2 does the same.
     */
    public void ProcessArrowButton(int aItemNumber) {
        boolean isScrollReadingPanes = !fIsReadingMode && (fPaneContentOffsets[0] == 0);
        // NOTE: The 0 subscript is for the scroll pane.
        TPaneContentPresenter thePresenter;
        boolean needResize = false;
        // For example, a max offset of 104 px gives theTop -104.
        int theTop = -GetCanvasMaxOffset(0);

        thePresenter = GetPresenterForPane(0);
        if (thePresenter != null) {
            thePresenter.ProcessArrow(aItemNumber);
        }

        if (isScrollReadingPanes) {
            // 1. Scroll Pane - Up/Down
            // Check if the first index is at the top.
            if (GetPresenterForPane(0).GetTopIndex() == 1) {
                // At the first row the content moves back down below the bars instead of
                // scrolling.
                fPaneContentOffsets[0] = GetCanvasMaxOffset(0);
                needResize = true;
            } else {
                thePresenter = GetPresenterForPane(0);
                if (thePresenter != null) {
                    thePresenter.SyncTopIndex();
                }

                thePresenter = GetPresenterForPane(0);
                if (thePresenter != null) {
                    TUserTextGrp textGrp = thePresenter.GetTextGroup();
                    if (textGrp != null) {
                        VarParameter<Integer> isNewNeedsResize =
                                new VarParameter<>(Integer.valueOf(theTop));
                        textGrp.ScrollPixels(isNewNeedsResize, true);
                        theTop = (Integer) isNewNeedsResize.Value;
                    }
                }
                fScrollOffsets[0] = theTop;

                thePresenter = GetPresenterForPane(0);
                if (thePresenter != null) {
                    thePresenter.InvalidateView();
                }
            }

            // 2. Non-Scroll Pane - Up/Down
            boolean isTwoPaneSync = fArePanesLocked && fPanesOrientation == 1;
            // Only locked side-by-side panes move pane 2 too; stacked panes leave it to
            // SyncTopIndex.
            if (isTwoPaneSync) {
                // Check if the first index is at the top.
                if (GetPresenterForPane(1).GetTopIndex() == 1) {
                    fPaneContentOffsets[1] = GetCanvasMaxOffset(1);
                    needResize = true;
                } else {
                    thePresenter = GetPresenterForPane(1);
                    if (thePresenter != null) {
                        TUserTextGrp textGrp = thePresenter.GetTextGroup();
                        if (textGrp != null) {
                            VarParameter<Integer> isNewNeedsResize =
                                    new VarParameter<>(Integer.valueOf(theTop));
                            textGrp.ScrollPixels(isNewNeedsResize, true);
                            theTop = (Integer) isNewNeedsResize.Value;
                        }
                    }
                    fScrollOffsets[1] = theTop;

                    thePresenter = GetPresenterForPane(1);
                    if (thePresenter != null) {
                        thePresenter.InvalidateView();
                    }
                }
            }

            if(needResize){
                // After an offset change the views are resized and the first pane's top index is
                // synced again.
                ResizePaneContentViews();

                thePresenter = GetPresenterForPane(0);
                if (thePresenter != null) {
                    thePresenter.SyncTopIndex();
                }
            }
        }

        OnPostNavigate();
    }

    /**
     * Left and right follow the first pane's go-to history (fHyperIndex from 1 to fNumHyper); up
     * and down follow its top index from 1 to the total. For example, index 1 of 3 enables right
     * only.
     */
    public void CheckArrowButtonVisibilities() {
        // Set all vis to default, then adjust:
        fNavLeftArrowBtn.setImageResource(R.drawable.arrow_left_disabled);
        fNavRightArrowBtn.setImageResource(R.drawable.arrow_right_disabled);
        fNavLeftArrowBtn.setEnabled(false);
        fNavRightArrowBtn.setEnabled(false);

        // Scroll Group Pane - Left/Right
        TPaneContentPresenter thePresenter = GetPresenterForPane(0);
        TGoToDoc aDoc = (TGoToDoc) (thePresenter == null ? null : thePresenter.GetDoc());
        TProtoGoToInfo theGoTo = aDoc == null ? null : aDoc.fGoTo;
        if (theGoTo != null) {
            if (theGoTo.fHyperIndex > 1) {
                fNavLeftArrowBtn.setImageResource(R.drawable.arrow_left);
                fNavLeftArrowBtn.setEnabled(true);
            }
            if (theGoTo.fHyperIndex < theGoTo.fNumHyper) {
                fNavRightArrowBtn.setImageResource(R.drawable.arrow_right);
                fNavRightArrowBtn.setEnabled(true);
            }
        }

        // Set all vis to default, then adjust:
        fNavUpArrowBtn.setImageResource(R.drawable.arrow_up_disabled);
        fNavDownArrowBtn.setImageResource(R.drawable.arrow_down_disabled);
        fNavUpArrowBtn.setEnabled(false);
        fNavDownArrowBtn.setEnabled(false);

        // Scroll Group Pane - Up/Down
        thePresenter = GetPresenterForPane(0);
        Integer theTopIndex = thePresenter == null ? null : thePresenter.GetTopIndex();
        // A null presenter leaves both vertical arrows disabled.
        if ((theTopIndex != null) && (theTopIndex > 1)) {
            fNavUpArrowBtn.setImageResource(R.drawable.arrow_up);
            fNavUpArrowBtn.setEnabled(true);
        }
        thePresenter = GetPresenterForPane(0);
        theTopIndex = thePresenter == null ? null : thePresenter.GetTopIndex();
        boolean canGoDown = false;
        if (theTopIndex != null) {
            thePresenter = GetPresenterForPane(0);
            Integer theTotalIndices = thePresenter == null ? null : thePresenter.GetTotalIndices();
            if ((theTotalIndices != null) && (theTopIndex < theTotalIndices)) {
                canGoDown = true;
            }
        }
        if (canGoDown) {
            fNavDownArrowBtn.setImageResource(R.drawable.arrow_down);
            fNavDownArrowBtn.setEnabled(true);
        }
    }

    public void ShowViewSettingsDialog() {
        // To indicate which page of the dialog you want first.
        int initialPane = 0;
        boolean allowToggleAll = false;

        // A tool first pane opens the dialog on page 1.
        if( fContentType1 == 1 ){
            initialPane = 1;
        }

        // Toggle-all is allowed only when two panes hold different kinds.
        if( fNumPanes > 1 ){
            allowToggleAll = fContentType1 != fContentType2;
        }

        ViewSettingsDialog theDialog = ViewSettingsDialog.newInstance( initialPane, allowToggleAll);
        theDialog.show(getSupportFragmentManager(), "view_settings_fragment");
    }

    //---- Media Audio Player bar

    public void ShowFloatMediaAppbar(boolean aShow) {
        // Nothing changes when the bar is already in the requested state.
        if( aShow == fIsMediaBarShowing ) return;

        if (aShow) {
            fMediaBar.setVisibility(View.VISIBLE);
            ViewPropertyAnimator mediaBarAnim = fMediaBar.animate();
            mediaBarAnim.translationY(0).setInterpolator(new AccelerateInterpolator(2)).start();
        } else {
            // Hiding the bar also stops playback.
            AccordanceApp.StopAudioPlayback();

            fMediaBar.setVisibility(View.GONE);
            ViewPropertyAnimator textSelAppBarAnim = fMediaBar.animate();
            textSelAppBarAnim.setInterpolator(new DecelerateInterpolator(2)).start();
        }

        fIsMediaBarShowing = aShow;

        RefreshPlayPauseImage();
    }

    public void UpdateAudioControls() {
        short status;

        RefreshPlayPauseImage();

        status = AccordanceApp.GetAudioState();
        // State 0 hides the bar; states 1 and 3 show it with the play/pause button enabled.
        switch (status) {
            case 0: {
                ShowFloatMediaAppbar( false );
                break;
            }
            case 1:
            case 3: {
                ShowFloatMediaAppbar( true );

                fAvPlayPauseBtn.setEnabled(true);
                fAvProgressBar.setVisibility(View.GONE);
                fAvPlayPauseBtn.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                // Still loading: show the progress bar in place of the play button.
                ShowFloatMediaAppbar( true );

                fAvPlayPauseBtn.setEnabled(false);
                fAvPlayPauseBtn.setVisibility(View.GONE);
                fAvProgressBar.setVisibility(View.VISIBLE);
                break;
            }
            default:{
                break;
            }
        }

        // Positions and durations are in milliseconds, the unit the seek handler sends back.
        if( !fIsDraggingAudioSeekbar ){
            fAudioSeekbar.setMax( AccordanceApp.GetAudioDuration() );
            fAudioSeekbar.setProgress( AccordanceApp.GetAudioCurPosition() );
            fTextViewMediaProgress.setText( AccordanceApp.GetAudioCurPositionStr() );
            fTextViewMediaDuration.setText( AccordanceApp.GetAudioDurationStr() );
        }
    }

    public void RefreshPlayPauseImage(){
        short status = AccordanceApp.GetAudioState();
        // State 3 shows the pause icon; every other state shows play.
        if( status == 3 ){
            fAvPlayPauseBtn.setImageResource(R.drawable.pause_icon_36);
        } else {
            fAvPlayPauseBtn.setImageResource(R.drawable.play_arrow_icon_36);
        }
    }

    public void onClickMediaPlayPause(View myView) {

        RefreshPlayPauseImage();

        AccordanceApp.ToggleAudioPlayback();
    }

    public void onClickMediaSkipBack(View myView) {
        AccordanceApp.SkipBackAudioPlayback();
    }

    public void onClickMediaSkipForward(View myView) {
        AccordanceApp.SkipForwardAudioPlayback();
    }

    public void onClickMediaToolbarClose(View myView) {
        ShowFloatMediaAppbar( false );
    }

    /**
     * Three outcomes. With no access token it clears a pending sync flag or asks to connect. With
     * a token and permissions it syncs the chosen data kinds. Otherwise it requests permissions,
     * and the result returns through onRequestPermissionsResult.
     */
    public void DoDropboxSync() {
        SettingsManager settings = SettingsManager.GetInstance();
        SelmeVex_2 dbxHelper = new SelmeVex_2();

        // Without an access token, either clear a pending sync request or offer to connect.
        if( Remobjects.Elements.System.__Global.op_Equality(dbxHelper.GetAccessToken(), null ) ){
            // A pending request without a token is dropped without asking.
            if (settings.GetPreference( "DropboxShouldSync", false)){
                settings.SetPreference("DropboxShouldSync", false);
            } else {
                String alertTitle = "Connect to Dropbox";
                String alertMessage = AccordActivity.this.getResources().getString( R.string.SyncingSettingsDropboxConnectHelpNote);
                String titleContinue = "Continue", titleCancel = "Cancel";
                // Only the Continue button turns sync on and starts the Dropbox login. Cancel
                // leaves settings unchanged.
                DropboxSyncResponder responder = new DropboxSyncResponder();
                responder.settings = settings;
                responder.dbxHelper = dbxHelper;
                AlertHandler.ShowAndroidAlert(AccordActivity.this, alertTitle, alertMessage, titleContinue,
                        titleCancel, 3, new DropboxSyncAlertCallback(responder));
            }
        } else if( dbxHelper.HasRequiredPermissions( AccordActivity.this ) ){
            // Ok to do the sync work from here.
            settings.SetPreference("DropboxShouldSync",false);

            boolean shouldSyncHighlights = settings.GetPreference( "SettingsSyncHighlights", true );
            boolean shouldSyncBookmarks = settings.GetPreference( "SettingsSyncBookmarks", true );
            boolean shouldSyncMyPlaces = settings.GetPreference( "SettingsSyncMyPlaces", true );

            // Bit flags: 1 highlights, 2 bookmarks, 4 places. For example, highlights and places
            // give 5; 0 shows a message instead of syncing.
            int dataTypesFlags = 0;
            if( shouldSyncHighlights ) dataTypesFlags |= 1;
            if( shouldSyncBookmarks ) dataTypesFlags |= 2;
            if( shouldSyncMyPlaces ) dataTypesFlags |= 4;

            if( dataTypesFlags == 0 ){
                AlertHandler.ShowMessage( fRootView, "Nothing to sync", false );
            } else {
                dbxHelper.Sync( dataTypesFlags, null );
            }

        } else {
            dbxHelper.RequestRequiredPermissions(AccordActivity.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. A grant retries the sync; a denial clears the pending
        // flag and shows a lasting message.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    DoDropboxSync();
                } else {
                    SettingsManager settings = SettingsManager.GetInstance();
                    settings.SetPreference("DropboxShouldSync", false);
                    AlertHandler.ShowMessage(fRootView,
                            "Cannot sync without permission to write to external storage.",
                            true);
                }
                return;
            }
        }
    }

    /**
     * Searches the selected text as an exact phrase in the version it came from, by building an
     * intent start string and handing it to RunIntentStart.
     */
    public void RunSearchFromTextSelection() {
        String selectedText = "", translationAbbr = null, sSend = null;

        TPaneContentPresenter presenter = GetPresenterWithActiveTextSelection();
        TDocument docArb = null;
        if (presenter != null) {
            // The selection is trimmed and cleared, and the version abbreviation and document are
            // taken before the popup closes.
            selectedText = presenter.GetSelectedText().toString().trim();
            presenter.KillTextSelection();

            translationAbbr = presenter.GetVersion().fVersionAbbr;
            docArb = presenter.GetDoc();

            // Hebrew is searched by its letters alone, so vowels and accents are stripped.
            if (presenter.GetVersion().fLanguage == 3) {
                HebrewTextStripper stripper = new HebrewTextStripper();
                stripper.selectedText = selectedText;
                stripper.stripHebrewNonLetters();
                selectedText = stripper.selectedText;
            }
        }

        HideTextSelectionMenu();

        // An empty selection shows a message instead of searching.
        if (selectedText.equals("")) {
            AlertHandler.ShowMessage(fRootView, getResources().getString(R.string.mls_7003_15), true);
        } else if ((docArb != null) && !Remobjects.Elements.System.__Global.op_Equality(translationAbbr, null) ) {
            // Search for the selected text as a quoted phrase.
            String theSearchString = zenroVio.__Global.CONCAT(new String[]{"\"", selectedText, "\""});
            // For example, a selection of grace becomes the search string "grace" with quotes, and
            // the remaining arguments are fixed.
            sSend = SearchUtils.__Global.BuildIntentStart(translationAbbr, theSearchString, " ", "-1", "0");

            __Global.RunIntentStart(docArb, sSend);
        }
    }

    public void ToggleClearHighlightOption( boolean aEnabled ){

        if (aEnabled) {
            fBtnTextSelectionClearHighlight.setVisibility(View.VISIBLE);
            fClearHighlightBtnDivider.setVisibility(View.VISIBLE);
        } else {
            fBtnTextSelectionClearHighlight.setVisibility(View.GONE);
            fClearHighlightBtnDivider.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onHighlightStyleSelected(short aStyleNum) {

        // Active mode changes the highlight being edited; otherwise the style is added to the
        // current selection. Nothing happens when no pane qualifies.
        TPaneContentPresenter thePresenter;

         // Are we on a current highlight (or not)?
        if( fIsActiveHighlightMode ){
            thePresenter = GetPresenterWithActiveHighlight();
            if (thePresenter != null) {
                thePresenter.ModifyActiveHighlight(aStyleNum);
            }
        } else {
            thePresenter = GetPresenterWithActiveTextSelection();
            if (thePresenter != null) {
                thePresenter.DoAddHighlight((short) aStyleNum);
            }
        }
    }

    /**
     * Builds a fresh palette and places it above the tap point, or below the tapped line when that
     * would run into the bars, and aligns it to the right edge when it would run off screen.
     */
    public void ShowActiveHighlightMenuAtPaneLocation(  int aPane, int aPaneLocX, int aPaneLocY ) {
        final TPaneContentPresenter presenter = GetPresenterForPane(aPane);

        // Only one palette is kept; the earlier one leaves the container before a new one is
        // built.
        if( fActiveHighlightPalette != null ){
            fActiveHighlightPalette.setVisibility( View.GONE );
            fRootContainer.removeView(fActiveHighlightPalette);
        }

        // Builds a new palette of style buttons and records its swatch size and style count.
        ActiveHighlightMenuBuilder thisFrame = new ActiveHighlightMenuBuilder();
        thisFrame.activity = this;
        thisFrame.presenter = presenter;
        thisFrame.createHighlightPaletteMenu();
        fActiveHighlightPalette.setTag( "active_highlight_menu" );

        // View parents through the stack.
        // Maintain an offset value we can add to the position.
        TPaneContentView contentView = GetContentViewForPane(aPane);
        ViewParent parent = contentView.getParent();
        View theParentView = parent instanceof View ? (View) parent : null;
        // Sums the content view's and its parent's offsets; pane 2 also adds the grandparent's
        // offsets.
        int paneContentVertOffset = contentView.getTop() + theParentView.getTop();
        int paneContentHorizOffset = contentView.getLeft() + theParentView.getLeft();
        if (aPane > 0) {
            ViewParent grandParent = theParentView.getParent();
            paneContentHorizOffset += ((grandParent instanceof View ? (View) grandParent : null).getLeft());
            ViewParent grandParent1 = theParentView.getParent();
            paneContentVertOffset += ((grandParent1 instanceof View ? (View) grandParent1 : null).getTop());
        }

        int paletteTotalHeight = thisFrame.previewHeight + fActiveHighlightPalette.getPaddingTop() +
                fActiveHighlightPalette.getPaddingBottom();
        // The width is estimated as one swatch per style plus three.
        int paletteTotalWidth = thisFrame.previewHeight * (thisFrame.numStyles + 3);
        int dpMenuOffsetFromTapPt = lanroRo.__Global.DpToPx( 8 );

        int xPlacement = paneContentHorizOffset + aPaneLocX - dpMenuOffsetFromTapPt;
        // For example, at 1x density a tap at (200, 300) in a pane at (0, 150) with a 40 px tall
        // palette and an 8 px gap gives y = 150 + 300 - 40 - 8 = 402.
        int yPlacement = paneContentVertOffset + aPaneLocY -
                paletteTotalHeight - dpMenuOffsetFromTapPt;

        int yTopOfScreen;
        // In reading mode the bars are off screen, so only the screen top limits the palette.
        if( fIsReadingMode ){
            yTopOfScreen = 0;
        } else {
            yTopOfScreen = caltaNex.__Global.RoundToL(
                    getResources().getDimensionPixelSize(R.dimen.accord_activity_topbar_height) +
                    getResources().getDimensionPixelSize(R.dimen.pane_bar_height) );
        }

        boolean showBelowText = yPlacement <= yTopOfScreen;
        if( showBelowText ){
            double dpLineHeight = lanroRo.__Global.PxToDp( presenter.GetTextLineHeight() );
            int lineHeight = caltaNex.__Global.RoundToL(dpLineHeight);
            // Add a full line, with a bit of extra spacing.
            yPlacement += paletteTotalHeight + dpMenuOffsetFromTapPt + caltaNex.__Global.RoundToL(lineHeight*1.5);
        }

        // Kept from going above the container.
        if( yPlacement < 0 ){
            yPlacement = 0;
        }

        // Right alignment with a 4 dp margin when the palette would pass the container's right
        // edge.
        boolean measureFromRight = xPlacement+paletteTotalWidth >= fRootContainer.getRight();

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule( RelativeLayout.ALIGN_PARENT_TOP );

        int marginLeft, marginRight;
        if( measureFromRight ) {
            marginLeft = 0;
            marginRight = lanroRo.__Global.DpToPx( 4 );

            layoutParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        } else {
            marginLeft = xPlacement;
            marginRight = 0;

            layoutParams.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
        }

        layoutParams.setMargins(marginLeft, yPlacement, marginRight, 0);
        fRootContainer.addView(fActiveHighlightPalette, layoutParams);
    }

	static THiliteStyle ShowActiveHighlightMenuAtPaneLocation$GetStyleFromAbsStyleNum(int absStyleNum) {
		// Linear search of the 1-based style list; null when no style has that absolute number.
		for (int i1 = 1, _end = gHiliteInfo.fNumStyles; i1 <= _end; i1++) {
			THiliteStyle testStyle = gHiliteInfo.fTheStyles.GetObject(i1);
			if (testStyle.absStyleNum == absStyleNum) {
				return testStyle;
			}
		}
		return null;
	}

	public void HideActiveHighlightMenu() {
		if (fActiveHighlightPalette != null) {
			// Hidden at once; a runnable removes it from the container 100 ms later.
			fActiveHighlightPalette.setVisibility(View.GONE);
			// The palette is taken out of the layout shortly after it is hidden
			fRootContainer.postDelayed(new HideActiveHighlightMenuRunnable(this), 100);
		}
	}

	void $HideActiveHighlightMenu$b__0() {
		fRootContainer.removeView(fActiveHighlightPalette);
	}

	/**
	 * Fills a vertical palette with up to five style buttons under the highlight button. It shows
	 * the five most recent styles when there are five or more, the first styles when there are
	 * none, and otherwise the recent ones followed by other styles until five are shown.
	 */
	public void ShowActiveHighlightPreChooser() {
		int[] location = new int[2];
		if (fActiveHighlightPreChooserPalette == null) {
			fActiveHighlightPreChooserPalette = new ActiveHighlightPaletteLayout(this);
			fActiveHighlightPreChooserPalette.setOrientation(LinearLayout.VERTICAL);
		}
		else {
			fActiveHighlightPreChooserPalette.removeAllViews();
		}

		ActiveHighlightPreChooserBuilder showCaptures = new ActiveHighlightPreChooserBuilder();
		showCaptures.activity = this;
		// Every button built by createActiveHighlightButton gets this 40dp minimum height.
		showCaptures.previewHeight = DpToPx(40);

		// Capped at five, or fewer when fewer styles exist.
		int numStylesToShow = 5;
		if (gHiliteInfo.fNumStyles > numStylesToShow) {
			// If we have more than explicitly predefined styles, use only what's predefined
		}
		else {
			numStylesToShow = (int)gHiliteInfo.fNumStyles;
		}

		ArrayList<Integer> recentsList = new ArrayList<Integer>();
		int[] recents = SettingsManager.GetInstance().GetRecentHighlights();
		if (recents != null) {
			for (int i = 0; i < recents.length; i++) {
				// Negative entries in the recents array are skipped.
				if (recents[i] >= 0) {
					recentsList.add(recents[i]);
				}
			}
		}

		int numStylesAdded = recentsList.size();

		// For example, with styles numbered 1 to 8 and recents [7, 2], the palette shows 7 and 2,
		// then 1, 3 and 4.
		if (numStylesAdded >= 5) {
			// The set of recent highlights is identical to the menu so no need to merge with other highlights
			for (int i = 1, _end = 5; i <= _end; i++) {
				int absNum = recentsList.get(i - 1);
				THiliteStyle aStyle = ShowActiveHighlightPreChooser$GetStyleFromAbsStyleNum(absNum);
				ActiveHighlightButton aPreview = showCaptures.createActiveHighlightButton(aStyle);
				this.fActiveHighlightPreChooserPalette.addView(aPreview);
			}
		}
		else if (numStylesAdded == 0) {
			// No recent highlights, so show the first styles
			for (int i = 1, _end2 = numStylesToShow; i <= _end2; i++) {
				THiliteStyle aStyle = gHiliteInfo.fTheStyles.GetObject(i);
				ActiveHighlightButton aPreview = showCaptures.createActiveHighlightButton(aStyle);
				this.fActiveHighlightPreChooserPalette.addView(aPreview);
			}
		}
		else {
			// Show the recent styles first, then fill up with styles that aren't recent
			for (int j = 1, _end3 = numStylesAdded; j <= _end3; j++) {
				int absNum = recentsList.get(j - 1);
				THiliteStyle aStyle = ShowActiveHighlightPreChooser$GetStyleFromAbsStyleNum(absNum);
				ActiveHighlightButton aPreview = showCaptures.createActiveHighlightButton(aStyle);
				this.fActiveHighlightPreChooserPalette.addView(aPreview);
			}
			int tempCounter = 0;
			int numStylesShown = numStylesAdded;
			// Stops once five are shown or every style has been checked.
			while (tempCounter < (int)gHiliteInfo.fNumStyles && numStylesShown < 5) {
				tempCounter++;
				boolean found = false;
				THiliteStyle aStyle = gHiliteInfo.fTheStyles.GetObject(tempCounter);

				for (int recentIndex = 0, _end4 = numStylesAdded - 1; recentIndex <= _end4; recentIndex++) {
					int absNum = recentsList.get(recentIndex);
					if (absNum == aStyle.absStyleNum) {
						found = true;
						break;
					}
				}
				if (!found) {
					ActiveHighlightButton aPreview = showCaptures.createActiveHighlightButton(aStyle);
					this.fActiveHighlightPreChooserPalette.addView(aPreview);
					numStylesShown++;
				}
			}
		}

		int menuOffsetPx = DpToPx(2);
		fActiveHighlightingBtn.getLocationInWindow(location);
		int absLocX = location[0];
		// Placed just below the button: its window Y minus 24 dp plus its height and a 2 dp gap.
		int absLocY = location[1] - DpToPx(24) + fActiveHighlightingBtn.getMeasuredHeight() + menuOffsetPx;
		RelativeLayout.LayoutParams theParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		theParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		theParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		theParams.setMargins(absLocX, absLocY, 0, 0);
		fActiveHighlightPreChooserPalette.setVisibility(View.VISIBLE);

		// Added only once; later calls reuse the attached palette.
		if (fRootContainer.indexOfChild(fActiveHighlightPreChooserPalette) < 0) {
			fRootContainer.addView(fActiveHighlightPreChooserPalette, theParams);
		}
	}

	/**
	 * The same search as ShowActiveHighlightMenuAtPaneLocation$GetStyleFromAbsStyleNum.
	 */
	static THiliteStyle ShowActiveHighlightPreChooser$GetStyleFromAbsStyleNum(int absStyleNum) {
		for (int i = 1, _end = gHiliteInfo.fNumStyles; i <= _end; i++) {
			THiliteStyle testStyle = gHiliteInfo.fTheStyles.GetObject(i);
			if (testStyle.absStyleNum == absStyleNum) {
				return testStyle;
			}
		}
		return null;
	}

	public void HideActiveHighlightPreChooser() {
		if (fActiveHighlightPreChooserPalette != null) {
			fActiveHighlightPreChooserPalette.setVisibility(View.GONE);
		}
		fRootContainer.removeView(fActiveHighlightPreChooserPalette);
	}

	public void UpdateActiveHighlightButton() {
		// The button is updated only for a positive last style number.
		if (gHiliteInfo.fLastHiliteStyle1 > 0) {
			THiliteStyle curStyle = gHiliteInfo.fTheStyles.GetObject(gHiliteInfo.fLastHiliteStyle1);
			fActiveHighlightingBtn.SetHighlightStyle(curStyle);
		}
	}

	/**
	 * The first shown pane with an active highlight, or null.
	 */
	public TPaneContentPresenter GetPresenterWithActiveHighlight() {
		TPaneContentPresenter panePresenter = null;
		for (int paneNum = 0, _end = (int)(fNumPanes - 1); paneNum <= _end; paneNum++) {
			TPaneContentPresenter testPresenter = GetPresenterForPane(paneNum);
			if (testPresenter.HasActiveHighlight()) {
				panePresenter = testPresenter;
				break;
			}
		}
		return panePresenter;
	}

	/**
	 * Looks up the display title; the abbreviation converted from MacRoman is used when the lookup
	 * fails or gives an empty name.
	 */
	public String GetHumanModuleTitle(String abbrv) {
		String humanReadableName = null;
		String convertedDocName = ConvertMacRomanCodingToISOLatin(abbrv);
		VarParameter<String> nameParam = new VarParameter<>(humanReadableName);
		boolean extracted = HumanModNameFound(abbrv, nameParam);
		humanReadableName = nameParam.Value;
		if (!extracted) {
			humanReadableName = convertedDocName;
		}
		if (humanReadableName == null || humanReadableName.isEmpty()) {
			humanReadableName = convertedDocName;
		}
		return humanReadableName;
	}

	public void LaunchAccordanceStore() {
		// Hands a view intent for the store page to whichever app handles it.
		Intent theIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/Store"));

		startActivity(theIntent);
	}

	/**
	* Keeps the immersive flags in step with reading mode; once they match, the panes are resized.
	*/
	@Override public final void onSystemUiVisibilityChange(int visibility) {
		if (fIsReadingMode) {
			// Each mismatch applies the flags again, which changes system UI visibility and calls
			// this method again until they match.
			if (!AreAllImmersiveFlagsSet(this.getWindow())) {
				SetImmersiveView(this.getWindow(), true);
			}
			else {
				ResizePaneContentViews();
			}
		}
		else if (AreAnyImmersiveFlagsSet(this.getWindow())) {
			SetImmersiveView(this.getWindow(), false);
		}
		else {
			ResizePaneContentViews();
		}
	}

	/**
	 * Marks the tutorial as showing, which keeps the bars visible in ConformToDefaultValues, and
	 * builds the showcase steps. The action-bars step comes first after a delay, then the queue of
	 * library, arrows, pane toggle, contents and menu steps.
	 */
	public void RunStartupTutorial() {
		final StartupTutorialController tutorialCaptures = new StartupTutorialController();
		tutorialCaptures.activity = this;

		int[] arrowsLoc = new int[2];
		int arrowsCenterX = 0;
		int arrowsCenterY = 0;
		int arrowsWidth = 0;
		int arrowsHeight = 0;
		int[] startLoc = new int[2];

		fIsShowingTutorial = true;
		FancyShowCaseView libraryShowcase = new FancyShowCaseView.Builder(this).focusOn(fLibraryBtn).backgroundColor(Color.parseColor("#DD000000"))
											.customView(R.layout.tutorial_item, new StartupTutorialStep0Listener()).build();

		// Focus a rounded rect around the navigation arrows
		fNavUpArrowBtn.getLocationInWindow(arrowsLoc);
		// The rectangle is centred at the up arrow's window position, raised by a quarter of its
		// height, four arrows wide and one arrow tall.
		arrowsCenterX = arrowsLoc[0];
		arrowsCenterY = arrowsLoc[1] - fNavUpArrowBtn.getMeasuredHeight() / 4;
		arrowsWidth = fNavUpArrowBtn.getMeasuredWidth() * 4;
		arrowsHeight = fNavLeftArrowBtn.getMeasuredHeight();
		FancyShowCaseView arrowsShowcase = new FancyShowCaseView.Builder(this).focusRectAtPosition(arrowsCenterX, arrowsCenterY, arrowsWidth, arrowsHeight).roundRectRadius(120)
										   .backgroundColor(Color.parseColor("#DD000000")).customView(R.layout.tutorial_item, new StartupTutorialStep1Listener()).build();
		FancyShowCaseView paneToggleShowcase = new FancyShowCaseView.Builder(this).focusOn(fToggleSecondPaneBtn).backgroundColor(Color.parseColor("#DD000000")).customView(R.layout.tutorial_item, new StartupTutorialStep2Listener()).build();
		FancyShowCaseView contentsShowcase = new FancyShowCaseView.Builder(this).focusOn(fFirstPaneTocBtn).backgroundColor(Color.parseColor("#DD000000")).customView(R.layout.tutorial_item, new StartupTutorialStep3Listener()).build();
		// The help showcase shown after the queue focuses a view inside the drawer that dismissing
		// this one opens.
		FancyShowCaseView menuShowcase = new FancyShowCaseView.Builder(this).focusOn(fMenuBtn).backgroundColor(Color.parseColor("#DD000000"))
										  .customView(R.layout.tutorial_item, new StartupTutorialViewListener())
										  .dismissListener(new StartupTutorialDismissListener(this)).build();

		// Queue order decides the step order.
		tutorialCaptures.tutorialQueue = new FancyShowCaseQueue().add(libraryShowcase).add(arrowsShowcase).add(paneToggleShowcase).add(contentsShowcase).add(menuShowcase);
		// When the queue completes, the tutorial is marked done and the help showcase is shown.
		tutorialCaptures.tutorialQueue.setCompleteListener(new AccordActivity$100(tutorialCaptures));

		GetContentViewForPane(0).getLocationInWindow(startLoc);
		// The circle step focuses the centre of the first pane's content view with radius 120.
		int startX = startLoc[0] + GetContentViewForPane(0).getMeasuredWidth() / 2;
		int startY = startLoc[1] + GetContentViewForPane(0).getMeasuredHeight() / 2;

		// Built now but shown only after the queue completes, once the drawer holding its target
		// is open.
		tutorialCaptures.tHelp = new FancyShowCaseView.Builder(this).focusOn((TextView)(findViewById(R.id.nav_drawer_help_text))).backgroundColor(Color.parseColor("#DD000000"))
										.customView(R.layout.tutorial_item, new AccordActivity$102()).build();

		// Dismissing the action bars showcase leaves reading mode and then starts the queue.
		tutorialCaptures.tActionBars = new FancyShowCaseView.Builder(this).focusCircleAtPosition(startX, startY, 120).backgroundColor(Color.parseColor("#DD000000"))
											   .customView(R.layout.tutorial_item, new AccordActivity$103())
											   .dismissListener(new AccordActivity$104(tutorialCaptures)).build();

		tutorialCaptures.startTutorialAfterDelay();
	}

	static void $RunStartupTutorial$b__0(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Touch the Library icon to view your downloaded modules or open a new module.");
	}

	static void $RunStartupTutorial$b__1(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Use the Navigation Arrows to quickly navigate through chapters or search results.");
	}

	static void $RunStartupTutorial$b__2(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Touch the Pane Toggle icon to show or hide a second pane.");
	}

	/**
	 * Moves the caption from the bottom to the top of the overlay; -1 is RelativeLayout.TRUE.
	 */
	static void $RunStartupTutorial$b__3(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Touch the Contents icon to navigate within the current module. For a Bible this is where you can select a book, chapter, or verse.");
		RelativeLayout.LayoutParams lp = RelativeLayout.LayoutParams.class.cast(tvTutorial.getLayoutParams());
		lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		tvTutorial.setLayoutParams(lp);
	}

	static void $RunStartupTutorial$b__4(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Use the Menu to sync your Accordance content, download modules, adjust settings, and more.");
		RelativeLayout.LayoutParams lp = RelativeLayout.LayoutParams.class.cast(tvTutorial.getLayoutParams());
		lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		tvTutorial.setLayoutParams(lp);
	}

	/**
	 * Opens the drawer so the help item inside it can be focused by the final step.
	 */
	void $RunStartupTutorial$b__5(String tutorialStr) {
		fNavDrawer.openDrawer(Gravity.LEFT, true);
	}

	static void $RunStartupTutorial$b__8(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Use the Help menu to learn about more great features.");
		RelativeLayout.LayoutParams lp = RelativeLayout.LayoutParams.class.cast(tvTutorial.getLayoutParams());
		lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		tvTutorial.setLayoutParams(lp);
	}

	/**
	 * Caption for the first step, which focuses the centre of the first pane.
	 */
	static void $RunStartupTutorial$b__9(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Tap anywhere to show the action bars.");
	}
}
