package com.braveria.lsb;

import DalveNix.ActiveHighlightButton;
import DalveNix.AlertHandler;
import DalveNix.DualButton;
import DalveNix.HighlightChooser;
import DalveNix.HighlightChooserCallback;
import DalveNix.SearchBox;
import DalveNix.SearchHistoryDialog;

import AndroidLogger.AndroidLogger_2;

import ZalneVex.ZalneVex_2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.braveria.accordance.ui.TPaneContentPresenter;

import p001Global.AccordEvent;

import drateVex.TEntryDoc;
import fenleLin.TProtoGoToInfo;

import fenveMex.THelpsMainDoc;
import quadaTec.TMainDoc;

import galveFen.SettingsManager;
import galveFen.SettingsSearchOptions;

public class AccordActivity  extends BaseActivity implements
        View.OnSystemUiVisibilityChangeListener, ActivityCompat.OnRequestPermissionsResultCallback,
        HighlightChooserCallback {

    static final String SEARCH_HISTORY_FRAGMENT_TAG = "search_history_fragment";
    static final String FIRST_PANE_MODULE_PICKER_FRAGMENT_TAG = "first_pane_module_picker_fragment";
    static final String SECOND_PANE_MODULE_PICKER_FRAGMENT_TAG = "second_pane_module_picker_fragment";
    static final String SEARCH_OPTIONS_FRAGMENT_TAG = "search_options_fragment";
    static final String HIGHLIGHT_FRAGMENT_TAG = "HighlightChooser";

    void $onCreate$b__0(View theBtn) {
        fNavDrawer.openDrawer(Gravity.LEFT, true);
    }

    void $onCreate$b__1(View theView) {
        // Toggling is refused when no highlight styles are loaded. The text selection is killed in
        // both cases.
        if (zalraRel.__Global.gHiliteInfo.fNumStyles > 0) {
            fIsActiveHighlightMode = !fIsActiveHighlightMode;
            fActiveHighlightingBtn.SetGlowVisible(fIsActiveHighlightMode);
        } else {
            AlertHandler.ShowMessage(fRootView, "No highlight styles available. Try switching to a different highlights file.", false);
        }
        KillTextSelection();
    }

    boolean $onCreate$b__2(View theView) {
        if (zalraRel.__Global.gHiliteInfo.fNumStyles > 0) {
            ShowActiveHighlightPreChooser();
        } else {
            AlertHandler.ShowMessage(fRootView, "No highlight styles available. Try switching to a different highlights file.", false);
        }
        // Returning true consumes the long click, so the plain click handler does not also run.
        return true;
    }

    void $onCreate$b__3(View theView) {
        ShowViewSettingsDialog();
    }

    void $onCreate$b__4(View theView) {
        if (fSearchBarSecondary.getVisibility() == RelativeLayout.VISIBLE) {
            fSearchBarSecondary.setVisibility(RelativeLayout.GONE);
            fBtnShowSecondarySearchBar.setText("More");
        } else {
            fSearchBarSecondary.setVisibility(RelativeLayout.VISIBLE);
            fBtnShowSecondarySearchBar.setText("Less");
        }
    }

    void $onCreate$b__5() {
        ShowHideSearch(true);
    }

    void $onCreate$b__6(View theView) {
        // Cancelling restores the last submitted search string to the box.
        fSearchBox.setText(fSearchString);
        ShowHideSearch(false);
        fSearchBox.clearFocus();
    }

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

    void $onCreate$b__12(View theView) {
        SearchOptionsDialog dialog = new SearchOptionsDialog();
        dialog.show(getSupportFragmentManager(), SEARCH_OPTIONS_FRAGMENT_TAG);
    }

    void $onCreate$b__13(View theView) {
        fSearchBox.setText(fSearchString);
        ShowHideSearch(false);
        fSearchBox.clearFocus();
    }

    // Drags the divider between the two panes
    boolean $onCreate$b__14(View theView, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fPaneDividerHandle.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int[] location = new int[2];
                fMainContainer.getLocationOnScreen(location);
                float percentScreen;
                // Orientation 1 tracks horizontal movement against the width. Every other value
                // tracks vertical movement against the height.
                if (fPanesOrientation == 1) {
                    // Raw touch coordinates are screen-based, so the container's on-screen origin
                    // is subtracted before dividing by its size. For example, a container at x=100
                    // that is 800 wide, touched at raw x=500, gives (500-100)/800 = 0.5. The value
                    // is passed on as it is, so a drag past either edge yields a number below 0 or
                    // above 1.
                    percentScreen = (ev.getRawX() - location[0]) / (float) fMainContainer.getWidth();
                } else {
                    percentScreen = (ev.getRawY() - location[1]) / (float) fMainContainer.getHeight();
                }
                SetFirstPaneScreenPercent(percentScreen);
                break;
            case MotionEvent.ACTION_UP:
                fPaneDividerHandle.setPressed(false);
                break;
            default:
                // Actions other than down, move and up are not consumed, so they stay available to
                // other handlers.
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

    void $onCreate$b__17(View theView) {
        int allowedMask, selected;

        // With two panes the first-pane picker is limited to mask 1 with selection 1. A single
        // pane allows mask 3, which covers both the 1 and 2 bits.
        if (fNumPanes > 1) {
            allowedMask = 1;
            selected = 1;
        } else {
            allowedMask = 3;
            selected = 0;

            // Content type 0 maps to selection 1 and type 1 to selection 2. Any other type leaves
            // the selection at 0.
            switch (fContentType1) {
                case 0:
                    selected = 1;
                    break;
                case 1:
                    selected = 2;
                    break;
            }
        }

        ModulePickerDialog dialog = new ModulePickerDialog(0, allowedMask, selected, -1);
        dialog.show(getSupportFragmentManager(), FIRST_PANE_MODULE_PICKER_FRAGMENT_TAG);
    }

    void $onCreate$b__18(View theView) {
        ShowTableOfContentsForPane(0);
    }

    void $onCreate$b__19(View theView) {
        ShowTableOfContentsForPane(1);
    }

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
        // The second-pane picker receives the first pane's corpus, while the first-pane picker
        // passes -1 instead.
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

    void $onCreate$b__23(View theView) {
        // A second pane cannot be added while the first pane shows a Tool module.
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
        fHandler.postDelayed(new Runnable() {
            public void run() {
                $onCreate$b__26();
            }
        }, 300);
    }

    void $onCreate$b__26() {
        DoDropboxSync();
    }

    void $onCreate$b__27(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new Runnable() {
            public void run() {
                $onCreate$b__28();
            }
        }, 300);
    }

    void $onCreate$b__28() {

        // The initial-display flag is reset only in single-pane layouts, whereas the help path
        // below always resets it.
        if (fNumPanes == 1) {
            TPaneContentPresenter presenter1 = GetPresenterForPane(0);
            presenter1.bHasInitialDisplayBeenRun = false;
        }
        TPaneContentPresenter thePresenter = GetPresenterForPane(0);

        if (thePresenter.GetContentType() == 0) {
            SettingsManager settings = SettingsManager.GetInstance();
            TEntryDoc doc = thePresenter.GetDoc();
            // A doc that is not a TMainDoc is stored as null rather than cast.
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
        fHandler.postDelayed(new Runnable() {
            public void run() {
                $onCreate$b__30();
            }
        }, 300);
    }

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
        fHandler.postDelayed(new Runnable() {
            public void run() {
                $onCreate$b__32();
            }
        }, 300);
    }

    void $onCreate$b__32() {
        LaunchAccordanceStore();
    }

    void $onCreate$b__33(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new Runnable() {
            public void run() {
                $onCreate$b__34();
            }
        }, 300);
    }

    void $onCreate$b__34() {

        Intent theIntent = new Intent(this, SettingsActivity.class);

        startActivity(theIntent);
    }

    void $onCreate$b__35(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new Runnable() {
            public void run() {
                $onCreate$b__36();
            }
        }, 300);
    }

    void $onCreate$b__36() {
        // Have the first pane run its initial display again
        TPaneContentPresenter presenter1 = GetPresenterForPane(0);
        // The help path resets the first pane's initial display regardless of the pane count.
        presenter1.bHasInitialDisplayBeenRun = false;

        TPaneContentPresenter thePresenter = GetPresenterForPane(0);
        if (thePresenter.GetContentType() == 0) {
            SettingsManager settings = SettingsManager.GetInstance();
            TEntryDoc doc = thePresenter.GetDoc();
            settings.PutRefList(doc instanceof TMainDoc ? (TMainDoc) doc : null);
        }

        Intent theIntent = new Intent(AccordActivity.this, HelpActivity.class);
        theIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(theIntent);
    }

    void $onCreate$b__37(View theView) {
        fNavDrawer.closeDrawer(Gravity.LEFT, true);

        // Delay the event a bit to allow drawer to close first
        fHandler.postDelayed(new Runnable() {
            public void run() {
                $onCreate$b__38();
            }
        }, 300);
    }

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

    void $onCreate$b__39(View theView) {
        RunSearchFromTextSelection();
    }

    void $onCreate$b__40(View theView) {
        HideTextSelectionMenu();

        TPaneContentPresenter thePresenter = GetPresenterWithActiveTextSelection();
        if (thePresenter != null) {
            thePresenter.CopyTextSelection();
        }

        // The presenter is looked up again rather than reused. The kill therefore reaches only a
        // presenter that still has an active selection after the copy.
        thePresenter = GetPresenterWithActiveTextSelection();
        if (thePresenter != null) {
            thePresenter.KillTextSelection();
        }
    }

    void $onCreate$b__41(View theView) {
        // Get the selected text and send it with the Intent.ACTION_SEND intent class

        String theSelection = "";
        // Pane 0 takes priority when deciding where the selection comes from. If neither pane has
        // a selection, the string stays empty and no share chooser is shown.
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

            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
        }
    }

    void $onCreate$b__42(View theView) {
        fHighlightChooser.SetIsForActiveHighlighting(false);
        fHighlightChooser.show(getSupportFragmentManager(), HIGHLIGHT_FRAGMENT_TAG);
    }

    void $onCreate$b__43(View theView) {
        TPaneContentPresenter thePresenter = GetPresenterWithActiveTextSelection();
        if (thePresenter != null) {
            thePresenter.DoDeleteHighlight();
        }
    }

    void $onCreate$b__44(View theView) {
        TPaneContentPresenter thePresenter = GetPresenterWithActiveTextSelection();
        if (thePresenter != null) {
            thePresenter.ToggleBookmark();
        }
    }

    void $onCreate$b__45(SeekBar theSeekBar) {
        fIsDraggingAudioSeekbar = false;
        // Seekbar progress is in milliseconds and is narrowed to int for the player.
        long msec = theSeekBar.getProgress();
        AccordanceApp.SeekAudioPlayback((int) msec);
    }

    void $onCreate$b__46(SeekBar theSeekBar) {
        fIsDraggingAudioSeekbar = true;
    }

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

    void $onCreate$b__52() {
        // The module-picker width is set only once per activity instance, even though this runs
        // repeatedly.
        if (!fHasSetModulePickerMaxWidth) {
            SetModulePickersMaxWidth();
            fHasSetModulePickerMaxWidth = true;
        }
    }

    public ActiveHighlightButton fActiveHighlightingBtn;
    public TextView fBtnShowSecondarySearchBar;
    public int fContentType1;
    public int fContentType2;
    public Handler fHandler;
    public boolean fHasSetModulePickerMaxWidth;
    public HighlightChooser fHighlightChooser;
    public boolean fIsActiveHighlightMode;
    public boolean fIsDraggingAudioSeekbar;
    public boolean fIsReadingMode;
    public ConstraintLayout fMainContainer;
    public DrawerLayout fNavDrawer;
    public short fNumPanes;
    public View fPaneDividerHandle;
    public int fPanesOrientation;
    public View fRootView;
    public AccordRunnable fRunnable;
    public RelativeLayout fSearchBarSecondary;
    public SearchBox fSearchBox;
    public String fSearchString;
    public DualButton fSearchWordsVersesToggle;
    public TextView fTextViewMediaProgress;
    public Bundle mSavedInstanceState;

    @Override
    protected void onRestart() {
        super.onRestart();

        // Recreate this activity when the theme has changed
        if (p001Global.__Global.gIsNightMode != AccordanceApp.IsDarkTheme()) {
            this.recreate();
        }
    }

    @Override
    public void onStart () {
        super.onStart();

        ZalneVex_2.Start();

        SettingsManager settings = SettingsManager.GetInstance();
        settings.OnRestart();

        UpdateAudioControls();
    }

    @Override
    public void onResume() {
        // The locals object is created and bound to this activity before super.onResume, then
        // handed to the layout listener below.
        AccordActivity$52 layoutLocals = new AccordActivity$52();
        layoutLocals.$self = this;
        super.onResume();

        // Keep-screen-on defaults to true on large screens and to false otherwise. An explicit
        // preference overrides either default.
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

        // Pane numbers are reassigned on every resume.
        TPaneContentPresenter thePresenter1 = GetPresenterForPane(0);
        thePresenter1.SetPaneNum(0);

        TPaneContentPresenter thePresenter2 = GetPresenterForPane(1);
        thePresenter2.SetPaneNum(1);

        boolean thePref = SettingsManager.GetInstance().GetPreference("DropboxShouldSync", false);
        // When the sync preference is on, sync runs before the regular pane refresh.
        if (thePref) {
             DoPanesRefreshBeforeSync();
        }

        DoPanesRefresh();

        {
            // The saved state is applied once and then dropped, so later resumes fall back to the
            // stored defaults.
            LoadDefaultValues(mSavedInstanceState);
            mSavedInstanceState = null;

            ConformToDefaultValues();
        }

        // The flag starts false on every resume before the layout listener is attached with it.
        layoutLocals.hasSetDoc = false;
        fMainContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AccordActivity$53(layoutLocals));

        // The listener is set again on each resume, replacing any earlier one.
        fSearchBox.SetOnSearchListener(new SearchBox.OnSearchListener() {
            @Override
            public void onSearch(String query) {
                $onResume$b__2();
            }
        });
    }

    private void DoPanesRefreshBeforeSync() {
        DoDropboxSync();
    }

    void $onResume$b__2() {
        fSearchString = fSearchBox.getText().toString();

        SettingsManager settings = SettingsManager.GetInstance();
        settings.LoadSearchSettings();

        // LoadSearchSettings can leave the options null, so a default instance is created before
        // they are written.
        if (settings.mSettingsSearchOptions == null) {
            settings.mSettingsSearchOptions = new SettingsSearchOptions();
        }

        // The reference-search flag is written only for content type 0. Other types keep the
        // previously saved value.
        if (fContentType1 == 0) {
            settings.mSettingsSearchOptions.fIsReferenceSearch = fSearchWordsVersesToggle.GetSelected() == 1;
            // The cast assumes pane 0 holds a TMainDoc whenever the first content type is 0.
            TMainDoc mainDoc = (TMainDoc) GetPresenterForPane(0).GetDoc();
            mainDoc.fIsReferenceSearch = fSearchWordsVersesToggle.GetSelected() == 1;
        }
        settings.SaveSearchSettings();

        // The run type is set before posting, so the runnable sees it when the handler dispatches
        // it after this method returns.
        fRunnable.fRunType = 0;
        fHandler.post(fRunnable);

        // Close the search bar if a search string was provided
        if (fSearchString != null && fSearchString.length() > 0) {
            ShowHideSearch(false);
            View v = this.getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }

            // Clear the focus again after one second
            fHandler.postDelayed(new Runnable() {
                public void run() {
                    $onResume$b__3();
                }
            }, 1000);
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

        // State is saved through onSaveInstanceState with a null bundle before the superclass
        // pauses.
        onSaveInstanceState(null);

        super.onPause();
    }

    @Override
    public void onStop() {
        AndroidLogger_2.Log(2, "accord-state", "AccordActivity.onStop");

        // State is saved again on stop, because stop can follow pause with further changes in
        // between.
        onSaveInstanceState(null);

        super.onStop();

        // Stopped after super.onStop, matching the Start call in onStart.
        ZalneVex_2.Stop();
    }

    @Override
    public void onDestroy() {
        AndroidLogger_2.Log(2, "accord-state", "AccordActivity.onDestroy");

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        AccordEvent theEvent = new AccordEvent();

        boolean hasSearch = fSearchString != null && !fSearchString.isEmpty();
        // When a search string exists and this is the task root, back only clears the search box.
        // Otherwise it goes on to the Tool history check and then the default back behaviour.
        if (hasSearch && isTaskRoot()) {
            // Erase the search string if it was there
            fSearchBox.setText("");
        } else {
            // The second pane counts only when more than one pane is shown. If both panes hold a
            // Tool, the first pane is used.
            boolean hasToolPane = (fContentType1 == 1)
                    || ((fNumPanes>1) && (fContentType2 == 1));

            if(hasToolPane) {
                TPaneContentPresenter thePresenter;

                if (fContentType1 == 1) {
                    thePresenter = GetPresenterForPane(0);
                } else {
                    thePresenter = GetPresenterForPane(1);
                }

                thePresenter.GetVersion().RefreshFileHandle();

                // Step back in the Tool's go-to history if possible
                THelpsMainDoc theGoTopDoc = (THelpsMainDoc)thePresenter.GetDoc();
                TProtoGoToInfo theGoTo = theGoTopDoc.fGoTo;
                // The index is read as a signed 16-bit value, so anything above 32767 turns
                // negative and fails the test. Only an index above 1 steps back inside the Tool. A
                // missing go-to or a lower index falls through to the normal back handling.
                boolean isValidGoTo = theGoTo != null && (short)theGoTo.fHyperIndex > 1;

                if (isValidGoTo) {
                    // 460 is the same code the first arrow button passes to ProcessArrowButton.
                    // Returning here keeps the activity open.
                    theGoTopDoc.fGoTo.UpdateGotoInfoAfterControlAction(460, (AccordEvent)theEvent.clone());

                    thePresenter.InvalidateView();
                    return;
                }

            }

            SettingsManager mySettingsManager = SettingsManager.GetInstance();
            // This is recorded before super.onBackPressed, because the default handling may finish
            // the activity.
            mySettingsManager.mbCheckBackstack = mySettingsManager.HasIntentInBackstack();

            super.onBackPressed();
        }
    }
}
