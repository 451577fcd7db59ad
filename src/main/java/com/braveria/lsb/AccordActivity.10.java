package com.braveria.lsb;
import DalveNix.ActiveHighlightPaletteLayout;
import DalveNix.AlertHandler;
import DalveNix.HighlightChooserCallback;
import DalveNix.ViewSettingsDialog;

import SelmeVex.SelmeVex_2;

import Remobjects.Elements.System.VarParameter;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import com.braveria.accordance.ui.AccordDrawableCompat;
import com.braveria.accordance.ui.TPaneContentPresenter;
import com.braveria.accordance.ui.TPaneContentView;

import java.lang.ref.WeakReference;

import torreVo.TDocument;

import p100Text.TUserTextGrp;
import elleNo.TProtoPaneDoc;

import fenleLin.TGoToDoc;
import fenleLin.TProtoGoToInfo;

import galveFen.SettingsManager;

/**
 * Activity that hosts the text panes and their floating bars: the text selection menu, the active
 * highlight palette, the navigation arrows and the audio player bar. It also receives permission
 * results and highlight style picks.
 */
public class AccordActivity extends BaseActivity implements
        View.OnSystemUiVisibilityChangeListener, ActivityCompat.OnRequestPermissionsResultCallback, HighlightChooserCallback {

    public short fNumPanes;
    public int fContentType1;
    public int fContentType2;
    /**
     * When this is 1 and fArePanesLocked is true, an arrow press in ProcessArrowButton also
     * scrolls pane 1.
     */
    public int fPanesOrientation;
    public boolean fArePanesLocked;
    // Cache the scroll px offset value for each scroll group pane.
    public int[] fScrollOffsets;
    // Tracks content offsets of the individual panes; index 0 is the scroll pane.
    public int[] fPaneContentOffsets;

    public View fRootView;
    public RelativeLayout fRootContainer;

    public Button fBtnTextSelectionClearHighlight;
    public Button fBtnTextSelectionBookmark;
    public View fClearHighlightBtnDivider;
    /**
     * 0 while the selection menu is hidden, 1 when it was shown for pane 0, and 2 when it was
     * shown for any other pane.
     */
    public short fTextSelectionStatus;
    public LinearLayout fFloatAppBarTextSelection;

    public ImageView fNavLeftArrowBtn;
    public ImageView fNavRightArrowBtn;
    public ImageView fNavUpArrowBtn;
    public ImageView fNavDownArrowBtn;

    public boolean fIsReadingMode;
    public boolean fIsMediaBarShowing;

    public boolean fIsActiveHighlightMode;
    public ActiveHighlightPaletteLayout fActiveHighlightPalette;
    public ConstraintLayout fMediaBar;

    public TextView fTextViewMediaProgress;
    public TextView fTextViewMediaDuration;
    public ProgressBar fAvProgressBar;
    public ImageView fAvPlayPauseBtn;
    public SeekBar fAudioSeekbar;
    /**
     * While true, UpdateAudioControls leaves the seekbar and time labels alone, so a drag in
     * progress is not overwritten by the playback position.
     */
    public boolean fIsDraggingAudioSeekbar;


    public void ShowTextSelectionMenuAtPaneLocation(int aPane, int aPaneLocX, int aPaneLocY) {
        final int pane = aPane;
        final int paneLocY = aPaneLocY;
        final TPaneContentPresenter thePanePresenter = GetPresenterForPane(pane);

        boolean isHighlighted = com.braveria.accordance.ui.__Global.SelectionHasHighlight((TProtoPaneDoc)thePanePresenter.GetDoc());
        ToggleClearHighlightOption(isHighlighted);


        boolean isBookmarked = com.braveria.accordance.ui.__Global.SelectionHasBookmark((TProtoPaneDoc)thePanePresenter.GetDoc());
        if (isBookmarked) {
            fBtnTextSelectionBookmark.setText("Clear Bookmark");
        } else {
            fBtnTextSelectionBookmark.setText("Bookmark");
        }

        // A one-element array, because the anonymous listener can only capture final locals but
        // still has to set the flag. The listener is never removed, so this flag is what limits it
        // to one run.
        final boolean[] hasDoneLayout = new boolean[1];
        ViewTreeObserver viewTreeObserver = fFloatAppBarTextSelection.getViewTreeObserver();
        // This runs after the next layout pass, when the popup made visible below has a measured
        // height. Reading getHeight() earlier would return 0.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Prevent getting called twice.
                if (hasDoneLayout[0]) return;
                hasDoneLayout[0] = true;

                // Place the popup above the tapped line, or below it when it would run under the top bar.
                View theView = GetContentViewForPane(pane);
                int lineHeight = caltaNex.__Global.RoundToL(
                        lanroRo.__Global.PxToDp(thePanePresenter.GetTextLineHeight()));

                // The tap Y is relative to the pane, so the content view's top is added to get a Y
                // in the same frame as the popup.
                int tappedY = theView.getTop() + paneLocY;

                int selPopupHeight = fFloatAppBarTextSelection.getHeight();

                // The popup's bottom edge goes at the tapped point. For example, a tap at 400 with
                // a 120 px popup gives 280.
                int yPlacement = tappedY - selPopupHeight;
                if (!fIsReadingMode) {
                    int topBarHeight = caltaNex.__Global.RoundToL(getResources().getDimensionPixelSize(R.dimen.accord_activity_topbar_height) +
                            getResources().getDimensionPixelSize(R.dimen.pane_bar_height));
                    // If the tap is within one popup height of the bottom of the top bars, the
                    // popup would sit under them, so it moves below the tapped line instead. With
                    // a 20 line height that is tappedY + 30.
                    int topCuttoff = topBarHeight + selPopupHeight;
                    if (tappedY < topCuttoff) {
                        yPlacement = tappedY + caltaNex.__Global.RoundToL(lineHeight * 1.5);
                    }
                }
                fFloatAppBarTextSelection.setTranslationY(yPlacement);
            }
        });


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
                    // mutate() gives this view its own drawable state. Without it, the color
                    // filter would tint every view that shares the same drawable resource.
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


        // HideTextSelectionMenu resets this to 0.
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

        fTextSelectionStatus = 0;
    }

    public void ProcessArrowButton(int aItemNumber) {
        // The scroll syncing below runs only outside reading mode, and only while the scroll
        // pane's content offset is 0.
        boolean isScrollReadingPanes = !fIsReadingMode && (fPaneContentOffsets[0] == 0);
        // NOTE: The 0 subscript is for the scroll pane.
        TPaneContentPresenter thePresenter;
        boolean needResize = false;
        // Starting value handed to ScrollPixels. ScrollPixels rewrites it in place, and the result
        // is stored as the pane's cached scroll offset.
        int theTop = -GetCanvasMaxOffset(0);

        thePresenter = GetPresenterForPane(0);
        if (thePresenter != null) {
            // The arrow always goes to pane 0 first. The offset bookkeeping below reacts to where
            // that left the pane.
            thePresenter.ProcessArrow(aItemNumber);
        }

        if (isScrollReadingPanes) {
            // 1. Scroll Pane - Up/Down
            // Check if the first index is at the top.
            if (GetPresenterForPane(0).GetTopIndex() == 1) {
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
                        // The VarParameter is in/out, so its Value has to be read back after the
                        // call.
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
                // Resizing happens once, after both panes have been handled. Pane 0's top index is
                // then re-synced against the new layout.
                ResizePaneContentViews();

                thePresenter = GetPresenterForPane(0);
                if (thePresenter != null) {
                    thePresenter.SyncTopIndex();
                }
            }
        }

        // Runs for every arrow press, whether or not any scrolling was done.
        OnPostNavigate();
    }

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
            // The hyper index is 1-based. At index 1 of 3 only right is enabled; at 3 of 3 only
            // left is enabled.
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
        // Boxed so that a missing presenter yields null, and the up and down arrows then stay
        // disabled.
        Integer theTopIndex = thePresenter == null ? null : thePresenter.GetTopIndex();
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

        // Content type 1 opens the dialog on page 1 instead of page 0.
        if( fContentType1 == 1 ){
            initialPane = 1;
        }

        // Toggle-all is offered only with more than one pane and only when the two panes hold
        // different content types.
        if( fNumPanes > 1 ){
            allowToggleAll = fContentType1 != fContentType2;
        }

        ViewSettingsDialog theDialog = ViewSettingsDialog.newInstance( initialPane, allowToggleAll);
        theDialog.show(getSupportFragmentManager(), "view_settings_fragment");
    }

    //---- Media Audio Player bar

    public void ShowFloatMediaAppbar(boolean aShow) {
        // No-op when the state is unchanged, so playback is not stopped twice and the animation is
        // not restarted.
        if( aShow == fIsMediaBarShowing ) return;

        if (aShow) {
            fMediaBar.setVisibility(View.VISIBLE);
            ViewPropertyAnimator mediaBarAnim = fMediaBar.animate();
            mediaBarAnim.translationY(0).setInterpolator(new AccelerateInterpolator(2)).start();
        } else {
            // Hiding the bar also stops playback, so audio never keeps playing without its
            // controls.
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
        // Audio states: 0 hides the bar, 1 and 3 show the play/pause button, and 2 shows the
        // progress bar. Any other value leaves the bar as it is.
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

        if( !fIsDraggingAudioSeekbar ){
            fAudioSeekbar.setMax( AccordanceApp.GetAudioDuration() );
            fAudioSeekbar.setProgress( AccordanceApp.GetAudioCurPosition() );
            fTextViewMediaProgress.setText( AccordanceApp.GetAudioCurPositionStr() );
            fTextViewMediaDuration.setText( AccordanceApp.GetAudioDurationStr() );
        }
    }

    public void RefreshPlayPauseImage(){
        short status = AccordanceApp.GetAudioState();
        // Only state 3 shows the pause icon. Every other state shows play.
        if( status == 3 ){
            fAvPlayPauseBtn.setImageResource(R.drawable.pause_icon_36);
        } else {
            fAvPlayPauseBtn.setImageResource(R.drawable.play_arrow_icon_36);
        }
    }

    public void onClickMediaPlayPause(View myView) {

        // The icon is set from the state read before the toggle call.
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

    public void DoDropboxSync() {
        SettingsManager settings = SettingsManager.GetInstance();
        SelmeVex_2 dbxHelper = new SelmeVex_2();

        // Without an access token, either clear a pending sync request or offer to connect.
        if( Remobjects.Elements.System.__Global.op_Equality(dbxHelper.GetAccessToken(), null ) ){
            // A pending sync request with no token is only cleared. No connect prompt is shown in
            // that case.
            if (settings.GetPreference( "DropboxShouldSync", false)){
                settings.SetPreference("DropboxShouldSync", false);
            } else {
                String alertTitle = "Connect to Dropbox";
                String alertMessage = AccordActivity.this.getResources().getString( R.string.SyncingSettingsDropboxConnectHelpNote);
                String titleContinue = "Continue", titleCancel = "Cancel";
                AlertHandler.ShowAndroidAlert(AccordActivity.this, alertTitle, alertMessage, titleContinue,
                        titleCancel, 3, new AlertHandler.Callback() {
                            @Override
                            public void callback(int alertItem) {
                                // Only the OK button enables Dropbox and starts login. Cancel
                                // leaves settings unchanged.
                                if (alertItem == ALERT_BTN_1_OK) {
                                    settings.SetPreference("DropboxEnabled", true);

                                    final SelmeVex_2.StartSyncLogin theCallback = new SelmeVex_2.StartSyncLogin() {
                                        @Override
                                        public void callback() {
                                            // Intentionally left blank
                                        }
                                    };

                                    // Passed as a WeakReference so the helper does not keep this
                                    // activity alive while login runs.
                                    dbxHelper.AuthenticateUser(new WeakReference<Activity>(AccordActivity.this),
                                            theCallback);
                                }
                            }
                        });
            }
        } else if( dbxHelper.HasRequiredPermissions( AccordActivity.this ) ){
            // Ok to do the sync work from here.
            settings.SetPreference("DropboxShouldSync",false);

            boolean shouldSyncHighlights = settings.GetPreference( "SettingsSyncHighlights", true );
            boolean shouldSyncBookmarks = settings.GetPreference( "SettingsSyncBookmarks", true );
            boolean shouldSyncMyPlaces = settings.GetPreference( "SettingsSyncMyPlaces", true );

            // Bit flags: highlights 1, bookmarks 2, My Places 4. All three on gives 7; highlights
            // with My Places gives 5.
            int dataTypesFlags = 0;
            if( shouldSyncHighlights ) dataTypesFlags |= 1;
            if( shouldSyncBookmarks ) dataTypesFlags |= 2;
            if( shouldSyncMyPlaces ) dataTypesFlags |= 4;

            // With every type switched off, a message is shown instead of an empty sync.
            if( dataTypesFlags == 0 ){
                AlertHandler.ShowMessage( fRootView, "Nothing to sync", false );
            } else {
                dbxHelper.Sync( dataTypesFlags, null );
            }

        } else {
            // When request code 1 is granted, onRequestPermissionsResult calls DoDropboxSync
            // again, and it re-checks the token and permissions from the start.
            dbxHelper.RequestRequiredPermissions(AccordActivity.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    // Re-enters the whole sync path, including the token check.
                    DoDropboxSync();
                } else {
                    SettingsManager settings = SettingsManager.GetInstance();
                    // On denial the pending request is dropped, so it is not retried silently.
                    // Other request codes are ignored.
                    settings.SetPreference("DropboxShouldSync", false);
                    AlertHandler.ShowMessage(fRootView,
                            "Cannot sync without permission to write to external storage.",
                            true);
                }
                return;
            }
        }
    }

    public void RunSearchFromTextSelection() {
        String selectedText = "", translationAbbr = null, sSend = null;

        TPaneContentPresenter presenter = GetPresenterWithActiveTextSelection();
        TDocument docArb = null;
        if (presenter != null) {
            // Trimmed, so a selection of only whitespace is treated as empty below.
            selectedText = presenter.GetSelectedText().toString().trim();
            // The selection is cleared before the menu is hidden, and this happens whether or not
            // a search runs.
            presenter.KillTextSelection();

            translationAbbr = presenter.GetVersion().fVersionAbbr;
            docArb = presenter.GetDoc();

            if (presenter.GetVersion().fLanguage == 3) {
            }
        }

        HideTextSelectionMenu();

        // With no presenter, selectedText keeps its initial value, and this message is shown.
        if (selectedText.equals("")) {
            AlertHandler.ShowMessage(fRootView, getResources().getString(R.string.mls_7003_15), true);
        } else if ((docArb != null) && !Remobjects.Elements.System.__Global.op_Equality(translationAbbr, null) ) {
            // Search for the selected text as a quoted phrase.
            String theSearchString = zenroVio.__Global.CONCAT(new String[]{"\"", selectedText, "\""});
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

    public void ShowActiveHighlightMenuAtPaneLocation(  int aPane, int aPaneLocX, int aPaneLocY ) {
        final TPaneContentPresenter presenter = GetPresenterForPane(aPane);

        // Any previous palette is detached first, so only one palette is ever in the root
        // container.
        if( fActiveHighlightPalette != null ){
            fActiveHighlightPalette.setVisibility( View.GONE );
            fRootContainer.removeView(fActiveHighlightPalette);
        }

        // Builds a new palette and records its swatch size and style count.
        class CreateHighlightPaletteMenu {
            int previewHeight;
            int numStyles;

            CreateHighlightPaletteMenu(){
                ActiveHighlightPaletteLayout activeHighlightPaletteModel = new ActiveHighlightPaletteLayout(AccordActivity.this );
                fActiveHighlightPalette = activeHighlightPaletteModel;
                fActiveHighlightPalette.setTag( "active_highlight_menu" );

                numStyles = activeHighlightPaletteModel.GetNumStyles();
                previewHeight = getResources().getDimensionPixelSize(R.dimen.swatch_menu_item_width);
                activeHighlightPaletteModel.setPreviewSwatchWidth( previewHeight );

                activeHighlightPaletteModel.setPadding( 0, lanroRo.__Global.DpToPx(16), previewHeight,
                        lanroRo.__Global.DpToPx(16) );
            }
        }

        CreateHighlightPaletteMenu thisFrame = new CreateHighlightPaletteMenu();

        // View parents through the stack.
        // Maintain an offset value we can add to the position.
        TPaneContentView contentView = GetContentViewForPane(aPane);
        ViewParent parent = contentView.getParent();
        View theParentView = parent instanceof View ? (View) parent : null;
        // Pane-relative coordinates are converted to the root container's frame by adding the tops
        // and lefts of each ancestor. Panes above 0 sit one level deeper, so their grandparent is
        // added too.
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
        // Width estimate is the swatch size times (styles + 3). For example, 48 px swatches and 6
        // styles give 432 px.
        int paletteTotalWidth = thisFrame.previewHeight * (thisFrame.numStyles + 3);
        int dpMenuOffsetFromTapPt = lanroRo.__Global.DpToPx( 8 );

        int xPlacement = paneContentHorizOffset + aPaneLocX - dpMenuOffsetFromTapPt;
        // The palette's bottom goes 8 dp above the tap. For example, offset 150, tap 100, palette
        // height 112 and gap 8 give 130.
        int yPlacement = paneContentVertOffset + aPaneLocY -
                paletteTotalHeight - dpMenuOffsetFromTapPt;

        int yTopOfScreen;
        if( fIsReadingMode ){
            yTopOfScreen = 0;
        } else {
            yTopOfScreen = caltaNex.__Global.RoundToL(
                    getResources().getDimensionPixelSize(R.dimen.accord_activity_topbar_height) +
                    getResources().getDimensionPixelSize(R.dimen.pane_bar_height) );
        }

        // At or above the bottom of the top bars (0 in reading mode), the palette flips below the
        // tapped line. This adds back its height and the gap, plus 1.5 lines.
        boolean showBelowText = yPlacement <= yTopOfScreen;
        if( showBelowText ){
            double dpLineHeight = lanroRo.__Global.PxToDp( presenter.GetTextLineHeight() );
            int lineHeight = caltaNex.__Global.RoundToL(dpLineHeight);
            // Add a full line, with a bit of extra spacing.
            yPlacement += paletteTotalHeight + dpMenuOffsetFromTapPt + caltaNex.__Global.RoundToL(lineHeight*1.5);
        }

        // Clamped so the top margin is never negative.
        if( yPlacement < 0 ){
            yPlacement = 0;
        }

        // If the palette would reach the container's right edge, it is anchored to the right with
        // a 4 dp margin instead of using xPlacement.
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

        // The margins are offsets from the container's top and from the anchored side.
        layoutParams.setMargins(marginLeft, yPlacement, marginRight, 0);
        fRootContainer.addView(fActiveHighlightPalette, layoutParams);
    }
}
