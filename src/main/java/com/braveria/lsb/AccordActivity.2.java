package com.braveria.lsb;

import DalveNix.ActiveHighlightButton;
import DalveNix.DualButton;
import DalveNix.HighlightChooser;
import DalveNix.HighlightChooserCallback;
import DalveNix.SearchBox;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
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
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braveria.accordance.InstantDetails;
import com.braveria.accordance.InstantDetailsView;
import com.braveria.accordance.ui.TPaneContentPresenter;
import com.braveria.accordance.ui.TPaneContentView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Main screen with up to two content panes, a top bar, a search bar with an advanced search
 * overlay, a bottom navigation bar, a navigation drawer, a floating text selection toolbar, a
 * media bar and an instant details bottom sheet.
 */
public class AccordActivity extends BaseActivity
    implements
        View.OnSystemUiVisibilityChangeListener,
        ActivityCompat.OnRequestPermissionsResultCallback,
        HighlightChooserCallback {

    /**
     * A copy of the restore bundle, or null when the activity was not restored.
     */
    public Bundle mSavedInstanceState;

    public Handler fHandler;
    public AccordRunnable fRunnable;

    public DrawerLayout fNavDrawer;
    public RelativeLayout fBottomSheet;
    public InstantDetailsView fInstantDetailsView;
    public InstantDetails fInstantDetails;

    public View fSearchOverlay;
    public View fRootView;

    public View fTopBarSeparator;
    public View fBottomBarSeparator;

    public RelativeLayout fTopBar;
    public ActiveHighlightButton fActiveHighlightingBtn;
    public ImageView fMenuBtn;
    public ImageView fViewSettingsBtn;

    public RelativeLayout fSearchBar;
    public RelativeLayout fSearchBarSecondary;
    public SearchBox fSearchBox;
    public TextView fBtnShowSecondarySearchBar;
    public ImageView fSearchHistoryBtn;
    public TextView fCancelSearchBtn;
    public TextView fSearchModuleBtn;
    public TextView fSearchCommandsBtn;
    public TextView fSearchTagsBtn;
    public TextView fSearchOptionsBtn;
    public DualButton fSearchWordsVersesToggle;
    public TextView fSearchToolContentBtn;

    public ImageView fLibraryBtn;
    public ImageView fNavLeftArrowBtn;
    public ImageView fNavRightArrowBtn;
    public ImageView fNavUpArrowBtn;
    public ImageView fNavDownArrowBtn;
    public LinearLayout fBottomBar;
    public ImageView fTogglePaneOrientationBtn;
    public ImageView fToggleSecondPaneBtn;

    public RelativeLayout fRootContainer;
    public ConstraintLayout fMainContainer;

    public ConstraintLayout fFirstPaneContainer;
    public ConstraintLayout fFirstPaneBar;
    public TextView fFirstPaneModulePicker;
    public ImageView fFirstPaneTocBtn;
    public TextView fFirstPaneSubheader;
    public View fPaneDividerHandle;
    public Guideline fPaneDividerGuideline;
    public Guideline fTopBarDividerGuideline;

    public ConstraintLayout fSecondPaneContainer;
    public ConstraintLayout fSecondPaneBar;
    public TextView fSecondPaneModulePicker;
    public ImageView fSecondPaneTocBtn;
    public TextView fSecondPaneSubheader;
    public ImageView fSecondPaneLockBtn;

    public LinearLayout fNavDrawerSyncBtn;
    public LinearLayout fNavDrawerUpdatesBtn;
    public LinearLayout fNavDrawerEasyInstallBtn;
    public LinearLayout fNavDrawerStoreBtn;
    public LinearLayout fNavDrawerSettingsBtn;
    public LinearLayout fNavDrawerHelpBtn;
    public LinearLayout fNavDrawerAboutBtn;

    /**
     * Both arrays hold one entry per pane, index 0 for the first pane and 1 for the second. They
     * are filled in onCreate.
     */
    public String[] fPaneSectionTitles = new String[2];
    public int[] fPaneIndexOnPreviousSectionTitleUpdate = new int[2];

    public LinearLayout fFloatAppBarTextSelection;
    public Button fBtnTextSelectionSearch;
    public Button fBtnTextSelectionClearHighlight;
    public Button fBtnTextSelectionAddHighlight;
    public Button fBtnTextSelectionBookmark;
    public Button fBtnTextSelectionCopy;
    public Button fBtnTextSelectionShare;
    public View fClearHighlightBtnDivider;

    public ConstraintLayout fMediaBar;
    public ImageView fAvPlayPauseBtn;
    public ImageView fAvBackBtn;
    public ImageView fAvForwardBtn;
    public ImageView fAvCloseBtn;
    public ProgressBar fAvProgressBar;
    public TextView fTextViewMediaProgress;
    public TextView fTextViewMediaDuration;
    public SeekBar fAudioSeekbar;

    public boolean fHasSetModulePickerMaxWidth;

    /**
     * One view and one presenter per pane, indexed 0 and 1 like the other per-pane arrays.
     */
    public TPaneContentView[] fContentView = new TPaneContentView[2];
    public TPaneContentPresenter[] fContentPresenter = new TPaneContentPresenter[2];

    public HighlightChooser fHighlightChooser;

    /////////////////////////////////////////////////////////////////////
    // Inflates the layout, looks up and wires up the views and controls for the panes,
    // search bar, navigation drawer, text selection toolbar and media bar, and sets up
    // the instant details sheet.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.accord_activity);

        if (null != savedInstanceState) {
            // The bundle is copied so it can be read after onCreate returns. It stays null on a
            // fresh launch, which later code can use to tell a restore from a first start.
            mSavedInstanceState = new Bundle(savedInstanceState);
        }

        // Each pane starts with an empty section title and -1 as its previous index, so the first
        // title update never matches an earlier one.
        for (int i = 0; i < 2; i++) {
            fPaneSectionTitles[i] = "";
            fPaneIndexOnPreviousSectionTitleUpdate[i] = -1;
        }

        // The global night-mode flag is refreshed from the app theme on every create, before the
        // highlight chooser and the views are set up.
        p001Global.__Global.gIsNightMode = AccordanceApp.IsDarkTheme();

        fHighlightChooser = new HighlightChooser(this);

        View rootLayoutView;

        rootLayoutView = findViewById(R.id.drawer_layout);
        // The instanceof pattern stores null instead of throwing when the layout holds another
        // view type. Most of these fields are later used without a null check, so a type mismatch
        // shows up as a NullPointerException at first use. fRootView is the same object as the
        // drawer.
        fNavDrawer = rootLayoutView instanceof DrawerLayout ? (DrawerLayout) rootLayoutView : null;
        fRootView = fNavDrawer;

        rootLayoutView = findViewById(R.id.instant_details_root_container);
        fBottomSheet = rootLayoutView instanceof RelativeLayout ? (RelativeLayout) rootLayoutView : null;
        // BottomSheetBehavior.from throws if the sheet is null or its layout params carry no
        // BottomSheetBehavior, so the instant details sheet must sit in a CoordinatorLayout with
        // that behavior. It starts hidden, and the same behavior object is handed to
        // InstantDetails further down.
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
        // The keyboard shows a search action key, and the query wraps instead of scrolling
        // sideways.
        fSearchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        fSearchBox.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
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

        // These assignments cast through findViewById's generic return type, so a type mismatch
        // here throws ClassCastException at once rather than leaving null.
        fMediaBar = findViewById(R.id.media_bar);
        fAvPlayPauseBtn = findViewById(R.id.media_toolbar_play_pause_button);
        fAvBackBtn = findViewById(R.id.media_toolbar_skip_back_button);
        fAvForwardBtn = findViewById(R.id.media_toolbar_skip_forward_button);
        fAvCloseBtn = findViewById(R.id.media_toolbar_close_button);
        fAvProgressBar = findViewById(R.id.media_toolbar_progress_bar);
        fTextViewMediaProgress = findViewById(R.id.media_toolbar_seek_position);
        fTextViewMediaDuration = findViewById(R.id.media_toolbar_seek_duration);
        fAudioSeekbar = findViewById(R.id.media_toolbar_seekbar);

        // Runs only after both content views are looked up. Each presenter gets the pane index it
        // serves: 0 for the first pane, 1 for the second, the same index used for the other
        // per-pane arrays.
        for (int i = 0; i < 2; i++) {
            fContentPresenter[i] = new TPaneContentPresenter(this, fContentView[i], i);
        }

        // Shows the last used highlight style. This needs the button lookup above, since the
        // button is used here without a null check.
        fActiveHighlightingBtn.SetHighlightStyle(zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(zalraRel.__Global.gHiliteInfo.fLastHiliteStyle1));
        fActiveHighlightingBtn.SetOutlineColor(ContextCompat.getColor(this, R.color.color_primary));
        // The glow is enabled but starts hidden.
        fActiveHighlightingBtn.SetHasGlow(true);
        fActiveHighlightingBtn.SetGlowVisible(false);

        View.OnClickListener menuBtnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                // Briefly disables the button so a fast second tap does not run the action again.
                AccordanceApp.DisableForSomeTime(view, 100);
                fNavDrawer.openDrawer(GravityCompat.START);
                // The in-memory flag makes the preference write happen only on the first drawer
                // open of the session. apply() writes in the background, and the flag is set after
                // it.
                if (!p001Global.__Global.gHaveOpenedNavDrawerThisSession) {
                    SharedPreferences.Editor editor;
                    editor = p001Global.__Global.gSettingsPrefs.edit();
                    editor.putBoolean(p001Global.__Global.SettingsKeys.kHaveOpenedNavDrawerThisSession, true);
                    editor.apply();
                    p001Global.__Global.gHaveOpenedNavDrawerThisSession = true;
                }
            }
        };
        fMenuBtn.setOnClickListener(menuBtnClickListener);

        // A click listener makes the view clickable, so plain taps on the highlight button are
        // taken and ignored. Only a long press does anything.
        View.OnClickListener DontClick = new View.OnClickListener() {
            public void onClick(View view) {
            }
        };
        fActiveHighlightingBtn.setOnClickListener(DontClick);

        View.OnLongClickListener activeHighlightingBtnLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                fHighlightChooser.ShowDialog(fActiveHighlightingBtn.getRef());
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        };
        fActiveHighlightingBtn.setOnLongClickListener(activeHighlightingBtnLongClickListener);


        View.OnClickListener viewSettingsBtnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                // Same brief disable as the menu button, so the dialog is not opened twice.
                AccordanceApp.DisableForSomeTime(view, 100);
                ShowViewSettingsDialog();
            }
        };
        fViewSettingsBtn.setOnClickListener(viewSettingsBtnClickListener);

        View.OnClickListener btnShowSecondarySearchBarOnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                // The overlay's visibility is the only record of whether advanced search is
                // showing, so this tap toggles it. The search box is made active either way.
                if (fSearchOverlay.getVisibility() == View.GONE) {
                    ShowAdvancedSearch(true);
                } else {
                    ShowAdvancedSearch(false);
                }
                fSearchBox.SetActive(true);
            }
        };
        fBtnShowSecondarySearchBar.setOnClickListener(btnShowSecondarySearchBarOnClickListener);

        fSearchBox.SetOnActiveListener(new SearchBox.OnActiveListener() {
            @Override
            public void onActiveChanged(boolean active) {
                // Activating the box shows history for the current terms. Deactivating it sets the
                // hint to the current word of pane 0, and an empty word leaves the old hint in
                // place.
                if (active) {
                    String termsString = fSearchBox.GetSearchTerms();
                    ShowSearchHistory(fSearchBox.IsEmpty(), termsString, true);
                } else {
                    String currentWord = GetCurrentWord(0, null);
                    if (!StringHelper.IsEmpty(currentWord)) {
                        fSearchBox.SetHint(currentWord);
                    }
                }
            }
        });

        View.OnClickListener cancelSearchBtnOnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                ShowAdvancedSearch(false);
                fSearchBox.ClearFocus();

                // With terms left, selecting all makes the next typing replace them. Without
                // terms, only the box color is reset.
                if (fSearchBox.HasSearchTerms()) {
                    fSearchBox.SelectAllText();
                } else {
                    fSearchBox.ResetSearchBoxColor();
                }
            }
        };
        fCancelSearchBtn.setOnClickListener(cancelSearchBtnOnClickListener);

        View.OnClickListener searchHistoryBtnOnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                String termsString = fSearchBox.GetSearchTerms();
                ShowSearchHistory(fSearchBox.IsEmpty(), termsString, false);
                fSearchBox.SetActive(true);
            }
        };
        fSearchHistoryBtn.setOnClickListener(searchHistoryBtnOnClickListener);

        View.OnClickListener searchModuleBtnOnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                ConductSearch(fSearchBox.GetSearchTerms(), ESearchOp.kTSearchOpModuleChooser);
                fSearchBox.SetActive(true);
            }
        };
        fSearchModuleBtn.setOnClickListener(searchModuleBtnOnClickListener);

        View.OnClickListener searchToolsAndContentBtnOnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                AdvancedSearchClicked(ESearchOp.kTSearchOpToolsAndContent);
                fSearchBox.SetActive(true);
            }
        };
        fSearchToolContentBtn.setOnClickListener(searchToolsAndContentBtnOnClickListener);

        View.OnClickListener searchCommandsBtnOnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                AdvancedSearchClicked(ESearchOp.kTSearchOpCommand);
                fSearchBox.SetActive(true);
            }
        };
        fSearchCommandsBtn.setOnClickListener(searchCommandsBtnOnClickListener);

        View.OnClickListener searchTagsBtnOnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                AdvancedSearchClicked(ESearchOp.kTSearchOpTags);
                fSearchBox.SetActive(true);
            }
        };
        fSearchTagsBtn.setOnClickListener(searchTagsBtnOnClickListener);

        View.OnClickListener searchOptionsBtnOnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                AdvancedSearchClicked(ESearchOp.kTSearchOpOptions);
                fSearchBox.SetActive(true);
            }
        };
        fSearchOptionsBtn.setOnClickListener(searchOptionsBtnOnClickListener);

        View.OnClickListener searchOverlayOnClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                // Taps on the overlay are ignored while the search box is active. Otherwise they
                // close advanced search, drop focus and select the terms.
                if (!fSearchBox.IsActive()) {
                    // hide overlay when clicked anywhere outside the searchbar and secondary
                    ShowAdvancedSearch(false);
                    fSearchBox.ClearFocus();
                    fSearchBox.SelectAllText();
                }
            }
        };
        fSearchOverlay.setOnClickListener(searchOverlayOnClickListener);

        RelativeLayout paneDividerContainer = findViewById(R.id.pane_divider_container);
        paneDividerContainer.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false on ACTION_DOWN leaves the touch unconsumed, and Android then
                // sends the rest of that gesture elsewhere, so the divider only drags when two
                // panes are possible.
                if (!fPaneDivider.CanHaveTwoPanes()) {
                    return false;
                }
                return fPaneDivider.OnTouch(event);
            }
        });

        TextView.OnClickListener firstPaneSubheaderClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleSearchInPaneForSubheaderTouched(false);
            }
        };
        fFirstPaneSubheader.setOnClickListener(firstPaneSubheaderClickListener);

        TextView.OnClickListener secondPaneSubheaderClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleSearchInPaneForSubheaderTouched(false);
            }
        };
        fSecondPaneSubheader.setOnClickListener(secondPaneSubheaderClickListener);

        // show module picker for a pane
        View.OnClickListener firstPaneModulePickerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowModulePicker("ModulePickerFromFirstPaneSubheader", -1);
            }
        };
        fFirstPaneModulePicker.setOnClickListener(firstPaneModulePickerClickListener);

        // TOC button is tied to a subheader.  show module picker if the subheader is empty
        View.OnClickListener firstPaneTocBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is the pane index, 0 here and 1 for the second pane's
                // button.
                ShowTOCOrModulePicker("ModulePickerFromFirstPanePlus", 0);
            }
        };
        fFirstPaneTocBtn.setOnClickListener(firstPaneTocBtnClickListener);

        View.OnClickListener secondPaneTocBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTOCOrModulePicker("ModulePickerFromSecondPanePlus", 1);
            }
        };
        fSecondPaneTocBtn.setOnClickListener(secondPaneTocBtnClickListener);

        // show module picker for a pane
        View.OnClickListener secondPaneModulePickerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowModulePicker("ModulePickerFromSecondPaneSubheader", -1);
            }
        };
        fSecondPaneModulePicker.setOnClickListener(secondPaneModulePickerClickListener);

        View.OnClickListener secondPaneLockButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleLockForSecondPane();
            }
        };
        fSecondPaneLockBtn.setOnClickListener(secondPaneLockButtonClickListener);

        View.OnClickListener libraryBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccordActivity.ShowAccordLibrary(AccordActivity.this);
            }
        };
        fLibraryBtn.setOnClickListener(libraryBtnClickListener);

        View.OnClickListener toggleSecondPaneBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccordActivity.this.ToggleSecondPaneVisible();
            }
        };
        fToggleSecondPaneBtn.setOnClickListener(toggleSecondPaneBtnClickListener);

        View.OnClickListener togglePaneOrientationBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleOrientationForPaneNav();
            }
        };
        fTogglePaneOrientationBtn.setOnClickListener(togglePaneOrientationBtnClickListener);


        View.OnClickListener navDrawerSyncBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the check is repeated after 1000 before any message, so a
                // connection that returns within that time shows nothing. In that case the tap is
                // not acted on either, and the user has to tap again.
                if (!BaseActivity.IsInternetConnectionAvailable()) {
                    BaseActivity.Delay(1000, "att=no_internet", new Runnable() {
                        @Override
                        public void run() {
                            if (!BaseActivity.IsInternetConnectionAvailable()) {
                                ShowMessage("kMsgNoInternetFound", "kMsgNoInternetExplainDrv");
                            }
                        }
                    });
                } else {
                    // When online, this button only shows a message and starts no sync.
                    ShowMessage("kMessageSyncCloudDocuments", "kMessageSubscription");
                }
            }
        };
        fNavDrawerSyncBtn.setOnClickListener(navDrawerSyncBtnClickListener);

        View.OnClickListener navDrawerUpdatesBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delayed offline recheck as for sync. Updates only launch when a connection
                // is found at tap time.
                if (!BaseActivity.IsInternetConnectionAvailable()) {
                    BaseActivity.Delay(1000, "att=no_internet", new Runnable() {
                        @Override
                        public void run() {
                            if (!BaseActivity.IsInternetConnectionAvailable()) {
                                ShowMessage("kMsgNoInternetFound", "kMsgNoInternetExplainDrv");
                            }
                        }
                    });
                } else {
                    DownloadActivity.Launch(AccordActivity.this, true);
                }
            }
        };
        fNavDrawerUpdatesBtn.setOnClickListener(navDrawerUpdatesBtnClickListener);

        View.OnClickListener navDrawerEasyInstallBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p231Accordance.__Global.PopupForEasyInstall();
            }
        };
        fNavDrawerEasyInstallBtn.setOnClickListener(navDrawerEasyInstallBtnClickListener);

        View.OnClickListener navDrawerStoreBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delayed offline recheck, but with the store's own explanation text.
                if (!BaseActivity.IsInternetConnectionAvailable()) {
                    BaseActivity.Delay(1000, "att=no_internet", new Runnable() {
                        @Override
                        public void run() {
                            if (!BaseActivity.IsInternetConnectionAvailable()) {
                                ShowMessage("kMsgNoInternetFound", "kMsgNoInternetExplainStore");
                            }
                        }
                    });
                } else {
                    StoreActivity.Launch(AccordActivity.this, "");
                }
            }
        };
        fNavDrawerStoreBtn.setOnClickListener(navDrawerStoreBtnClickListener);

        View.OnClickListener navDrawerSettingsBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsActivity.Launch(AccordActivity.this);
            }
        };
        fNavDrawerSettingsBtn.setOnClickListener(navDrawerSettingsBtnClickListener);

        View.OnClickListener navDrawerHelpBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccordanceApp.ShowArticleInBrowser(AccordActivity.this, "id1175");
            }
        };
        fNavDrawerHelpBtn.setOnClickListener(navDrawerHelpBtnClickListener);

        View.OnClickListener navDrawerAboutBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.Launch(AccordActivity.this);
            }
        };
        fNavDrawerAboutBtn.setOnClickListener(navDrawerAboutBtnClickListener);

        View.OnClickListener btnTextSelectionSearchOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fCurPaneClicked picks the presenter of the pane the selection was made in, and
                // must be 0 or 1 or the array access throws. The same rule holds for the other
                // selection buttons below.
                if (fContentPresenter[fCurPaneClicked] != null) {
                    fContentPresenter[fCurPaneClicked].LoadSearchForCurrentTextSelection();
                }
            }
        };
        fBtnTextSelectionSearch.setOnClickListener(btnTextSelectionSearchOnClickListener);

        View.OnClickListener btnTextSelectionCopyOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fContentPresenter[fCurPaneClicked] != null) {
                    fContentPresenter[fCurPaneClicked].CopyCurrentTextSelectionToClipboard();
                }
            }
        };
        fBtnTextSelectionCopy.setOnClickListener(btnTextSelectionCopyOnClickListener);

        View.OnClickListener btnTextSelectionShareOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fContentPresenter[fCurPaneClicked] != null) {
                    fContentPresenter[fCurPaneClicked].ShareCurrentTextSelection();
                }
            }
        };
        fBtnTextSelectionShare.setOnClickListener(btnTextSelectionShareOnClickListener);

        View.OnClickListener btnTextSelectionAddHighlightOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fContentPresenter[fCurPaneClicked] != null) {
                    fContentPresenter[fCurPaneClicked].ApplyLastHiliteToCurrentTextSelection();
                }
            }
        };
        fBtnTextSelectionAddHighlight.setOnClickListener(btnTextSelectionAddHighlightOnClickListener);

        View.OnClickListener btnTextSelectionClearHighlightOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fContentPresenter[fCurPaneClicked] != null) {
                    fContentPresenter[fCurPaneClicked].ClearHighlightFromCurrentTextSelection();
                }
            }
        };
        fBtnTextSelectionClearHighlight.setOnClickListener(btnTextSelectionClearHighlightOnClickListener);

        View.OnClickListener btnTextSelectionBookmarkOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fContentPresenter[fCurPaneClicked] != null) {
                    fContentPresenter[fCurPaneClicked].BookmarkCurrentTextSelection();
                }
            }
        };
        fBtnTextSelectionBookmark.setOnClickListener(btnTextSelectionBookmarkOnClickListener);

        fAudioSeekbar.setOnSeekBarChangeListener(new SeekBarChanged(this));

        View.OnClickListener navLeftOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateBackPressed();
            }
        };
        fNavLeftArrowBtn.setOnClickListener(navLeftOnClickListener);

        View.OnClickListener navRightOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateForwardPressed();
            }
        };
        fNavRightArrowBtn.setOnClickListener(navRightOnClickListener);

        View.OnClickListener navUpOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateUpPressed();
            }
        };
        fNavUpArrowBtn.setOnClickListener(navUpOnClickListener);

        View.OnClickListener navDownOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateDownPressed();
            }
        };
        fNavDownArrowBtn.setOnClickListener(navDownOnClickListener);

        // InstantDetails drives the same behavior that was set to hidden above.
        fInstantDetails = new InstantDetails(this, fInstantDetailsView, bottomSheetBehavior);
        RelativeLayout instantDetailsBtnRow = findViewById(R.id.instant_details_button_row);
        Button instantDetailsButton1 = findViewById(R.id.instant_details_btn1);
        Button instantDetailsButton2 = findViewById(R.id.instant_details_btn2);
        Button instantDetailsButton3 = findViewById(R.id.instant_details_btn3);
        Button instantDetailsButton4 = findViewById(R.id.instant_details_btn4);
        View instantDetailsDragHandle = findViewById(R.id.instant_details_drag_handle);
        View instantDetailsTopShadow = findViewById(R.id.instant_details_top_shadow);
        fInstantDetails.BindViews(instantDetailsBtnRow, instantDetailsButton1, instantDetailsButton2, instantDetailsButton3, instantDetailsButton4, instantDetailsDragHandle, instantDetailsTopShadow);

        // The runnable keeps a reference back to this activity.
        fRunnable = new AccordRunnable();
        fRunnable.fAccordActivity = this;

        // The no-argument Handler binds to the looper of the creating thread, here the main
        // thread.
        fHandler = new Handler();
        // Cleared on every create, so a recreated activity works out the module picker width
        // again.
        fHasSetModulePickerMaxWidth = false;

        final ViewTreeObserver observer = fSecondPaneModulePicker.getViewTreeObserver();
        // This listener is never removed, so it runs after every layout pass of the view tree, not
        // only the first one.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SetMaxWidthForSecondPaneModulePicker();
            }
        });

        // In the dark theme the bottom bar is shown without its separator line.
        if (AccordanceApp.IsDarkTheme()) {
            fBottomBarSeparator.setVisibility(View.GONE);
        }
    } // onCreate

}
