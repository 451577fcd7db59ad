package com.braveria.lsb;
import DalveNix.HighlightChooserCallback;
import DalveNix.LibraryFragment;

import AndroidLogger.AndroidLogger_2;

import Remobjects.Elements.System.VarParameter;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;

import com.braveria.accordance.InstantDetails;
import com.braveria.accordance.ui.TPaneContentPresenter;
import com.braveria.accordance.ui.TPaneContentView;

import p100Text.TUserTextGrp;

import ixmeMex.TSingleVerse;

import drateVex.TEntryDoc;
import elleNo.TProtoPaneDoc;

import galveFen.SettingsManager;

public class AccordActivity extends BaseActivity implements
    View.OnSystemUiVisibilityChangeListener, ActivityCompat.OnRequestPermissionsResultCallback,
    HighlightChooserCallback {

    public boolean fArePanesLocked;
    public int fContentType1;
    public int fContentType2;
    public String fDocName1;
    public String fDocName2;
    public ConstraintLayout fFirstPaneBar;
    public TextView fFirstPaneModulePicker;
    public float fFirstPaneScreenPercent;
    public TextView fFirstPaneSubheader;
    public InstantDetails fInstantDetails;
    public short fNumPanes;
    public View fPaneDividerHandle;
    public int fPanesOrientation;
    public View fRootView;
    public ConstraintLayout fSecondPaneBar;
    public ImageView fSecondPaneLockBtn;
    public TextView fSecondPaneModulePicker;
    public TextView fSecondPaneSubheader;
    public ImageView fSecondPaneTocBtn;
    public ImageView fTogglePaneOrientationBtn;
    public ImageView fToggleSecondPaneBtn;
    public RelativeLayout fTopBar;
    public Guideline fTopBarDividerGuideline;

    //<editor-fold desc="Layout Params">

    public int[] fPaneContentOffsets;
    public int[] fScrollOffsets;
    public int GetPaneContentCurrentOffset(int paneNum) {
        int value = 0;
        // Indices at or past the array length read as 0.
        if (paneNum < fPaneContentOffsets.length) {
            value = fPaneContentOffsets[paneNum];
        }
        
        return value;
    }

    public int GetCanvasMaxOffset(int paneNum) {
        int value = 0;
        
        if (paneNum == 0) {
            // Pane 0: top bar plus first pane bar, less the subheader when headers show. Example:
            // 56 + 48 − 20 = 84. Pane numbers other than 0 and 1 give 0.
            value = fTopBar.getMeasuredHeight() + fFirstPaneBar.getMeasuredHeight();
            
            if (ShowHeaderForPane(0)) {
                value -= fFirstPaneSubheader.getMeasuredHeight();
            }
            
        } else if (paneNum == 1) {

            int secondPaneBarHeight = 0;

            if (ShowHeaderForPane(1)) {
                secondPaneBarHeight = fSecondPaneSubheader.getMeasuredHeight();
            }

            // Pane 1 subtracts the taller of its own bar and its subheader, and the subheader
            // counts only when headers are shown for pane 1.
            value = fTopBar.getMeasuredHeight() + fFirstPaneBar.getMeasuredHeight() -
                Math.max(fSecondPaneBar.getMeasuredHeight(), secondPaneBarHeight);
        }
        
        return value;
    }

    public boolean IsLandscape() {
        boolean result = false;

        Configuration aConfig = getResources().getConfiguration();
        // A square or undefined orientation counts as not landscape.
        if (aConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            result = true;
        }

        return result;
    }
    //</editor-fold>

    public void TogglePaneOrientation() {
        boolean currentValue;

        SettingsManager mgr = SettingsManager.GetInstance();

        // Only the preference for the current device orientation flips; the other orientation
        // keeps its forced setting.
        if (IsLandscape()) {
            currentValue = mgr.GetPreference("ForcePaneOrientationLandscapeVertical", false);
            mgr.SetPreference("ForcePaneOrientationLandscapeVertical", !currentValue);
        } else {
            currentValue = mgr.GetPreference("ForcePaneOrientationPortraitHorizontal", false);
            mgr.SetPreference("ForcePaneOrientationPortraitHorizontal", !currentValue);
        }

        // Flips between 1 and 2. A value of 0 with one pane becomes 2.
        if (fPanesOrientation == 2) {
            fPanesOrientation = 1;
        } else {
            fPanesOrientation = 2;
        }

        // The activity is rebuilt so the layout is inflated again with the new orientation.
        recreate();
    }

    public void UpdatePaneOrientationButton() {
        // On screens that are not large, the button is left exactly as it is.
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

    public void ToggleSecondPane() {
        int newVis;

        if (fNumPanes == 1) {

            AndroidLogger_2.LogBreadcrumb("Showing second pane");
            fNumPanes = 2;
            newVis = View.VISIBLE;

            // With two panes, 1 means horizontal panes mode and 2 the other mode. 0 is used only
            // while one pane is shown.
            if (IsHorizontalPanesMode()) {
                fPanesOrientation = 1;
            } else {
                fPanesOrientation = 2;
            }

            SettingsManager manager = SettingsManager.GetInstance();
            Float result = manager.GetPreference("FirstPaneScreenPercent", (Float) null);
            fFirstPaneScreenPercent = result != null ? result : 0.0f;

            // The check is written negated so a stored NaN also fails it. A missing preference
            // becomes 0.0, so anything missing, NaN or below 0.15 falls back to an even 50/50
            // split.
            if (!(fFirstPaneScreenPercent >= 0.15)) {
                fFirstPaneScreenPercent = 0.5f;
            }

            SetFirstPaneScreenPercent(fFirstPaneScreenPercent);

        } else {

            AndroidLogger_2.LogBreadcrumb("Hiding second pane");

            fNumPanes = 1;
            newVis = View.GONE;

            fPanesOrientation = 0;

            // The current split is saved before being forced to 1.0, so showing the second pane
            // again restores the same ratio.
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
        AdjustViewsForCurrentReadingMode();

        if (fNumPanes == 2) {
            // Runs on a later turn of the UI thread rather than inside this call, so the resize
            // happens after the visibility changes above have been applied.
            fRootView.post(new Runnable() {
                public void run() {
                    ResizeAndOpenSecondPane();
                }
            });
        }
    }

    void ResizeAndOpenSecondPane() {
        ResizePaneContentViews();

        // With no version loaded in pane 1 the default module opens there; otherwise the pane
        // reopens its current document.
        if (GetPresenterForPane(1).GetVersion() == null) {
            OpenDefaultModuleInPane(1);
        } else {
            OpenModuleInPane(GetPresenterForPane(1).GetDocName(), 1);
        }
    }

    public void UpdateTogglePaneButtonState() {
        if (fNumPanes == 1) {

            boolean rotateSideways;

            // With one pane, landscape shows the button sideways unless forced vertical, while
            // portrait shows it sideways only when forced horizontal.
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
        // Content type 1 in the first pane draws the button in the disabled icon color.
        if (fContentType1 == 1) {
            btnIconColor = DalveNix.__Global.GetThemeAttrColor(this, R.attr.appBarIconDisabledColor);
        } else {
            btnIconColor = DalveNix.__Global.GetThemeAttrColor(this, R.attr.appBarIconColor);
        }
        
        fToggleSecondPaneBtn.setColorFilter(new PorterDuffColorFilter(btnIconColor, PorterDuff.Mode.SRC_ATOP));
    }

    public void UpdatePaneLockUI() {
        ViewGroup.LayoutParams layoutParams = fSecondPaneLockBtn.getLayoutParams();

        ConstraintLayout.LayoutParams theParams = null;

        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            theParams = (ConstraintLayout.LayoutParams) layoutParams;
        }

        // Locked hides the second pane's TOC button and drops the lock button's left margin to 0.
        // Unlocking restores both.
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

        if (isLocked && !CheckLockedSearch()) {
            // With pane 0 scrolled away from its synced position, that offset is removed before
            // the sync and put back after it, so the sync works from the unshifted position and
            // the user's extra offset survives locking.
            boolean isScrollAlreadyOffset = fScrollOffsets[0] != 0;

            if (isScrollAlreadyOffset) {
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

            // This runs between the two offset adjustments. Moving it before the first one would
            // sync from the shifted position.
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
        // The field is flipped before the call, so SetPaneLock sees the new state and reruns the
        // sync when locking.
        SetPaneLock(fArePanesLocked);
    }

    public boolean ShowHeaderForPane(int paneNum) {
        boolean retVal = false;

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

        // One slot per active button becomes two, so pane 0 reserves (2 + 1) bar heights and pane
        // 1 reserves (4 + 1).
        numActiveButtons *= 2;

        float paneWidth = lanroRo.__Global.PxToDp(theContentView.getWidth());
        float barHeight = lanroRo.__Global.PxToDp(getResources().getDimension(R.dimen.pane_bar_height));
        float visibleButtonsWidth = (numActiveButtons + 1) * barHeight;

        // Each dp term is truncated to int separately before subtracting. Example: pane 400dp, bar
        // height 48dp, pane 1 reserves 5 × 48 = 240dp, leaving 160dp, converted back to px.
        int maxWidth = lanroRo.__Global.DpToPx((int)paneWidth - (int)visibleButtonsWidth);

        if (thePicker != null) //picker may not exist yet
        {
            thePicker.setMaxWidth(maxWidth);
        }
    }

    public void AdjustTopBarForMultiPane(boolean doAdjust) {
        if (doAdjust) {
            // The guideline splits the top bar at the same fraction as the panes. It is the same
            // value SetFirstPaneScreenPercent receives.
            fTopBarDividerGuideline.setGuidelinePercent(fFirstPaneScreenPercent);

            fSecondPaneTocBtn = (ImageView) findViewById(R.id.toc_button_2_top_bar);
            fSecondPaneLockBtn = (ImageView) findViewById(R.id.pane_lock_button_top_bar);
            fSecondPaneModulePicker = (TextView) findViewById(R.id.module_picker_2_top_bar);

            fSecondPaneTocBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    OnTocButtonClick(view);
                }
            });

            fSecondPaneModulePicker.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    OnModulePickerClick(view);
                }
            });

            fSecondPaneLockBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    OnLockButtonClick(view);
                }
            });

            fSecondPaneTocBtn.setVisibility(View.VISIBLE);
            fSecondPaneLockBtn.setVisibility(View.VISIBLE);
            fSecondPaneModulePicker.setVisibility(View.VISIBLE);
            // The top-bar picker copies the label of the in-pane picker module_picker_2.
            fSecondPaneModulePicker.setText(((TextView)findViewById(R.id.module_picker_2)).getText());

            // Called only after the lookups above, because it reads fSecondPaneLockBtn's layout
            // params.
            UpdatePaneLockUI();

            ConstraintSet first_bar_constraints = new ConstraintSet();
            first_bar_constraints.clone(fFirstPaneBar);

            // RIGHT is cleared before the reconnect below, so the picker's right edge is anchored
            // only to the divider guideline and stays within the first pane's share of the top
            // bar.
            first_bar_constraints.clear(R.id.module_picker_1, ConstraintSet.RIGHT);
            first_bar_constraints.connect(R.id.module_picker_1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            first_bar_constraints.connect(R.id.module_picker_1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            first_bar_constraints.connect(R.id.module_picker_1, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);

            first_bar_constraints.connect(R.id.module_picker_1, ConstraintSet.RIGHT, R.id.top_bar_divider_guideline, ConstraintSet.LEFT);

            first_bar_constraints.applyTo(fFirstPaneBar);

        } else { //don't adjust top bar

            // A percent of 1 puts the divider at the far edge, so the first pane's controls get
            // the whole bar.
            fTopBarDividerGuideline.setGuidelinePercent(1); //hide
            
            // These views are looked up with null checks because the layout in use may not contain
            // them.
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

    void OnTocButtonClick(View aView) {
        ShowTableOfContentsForPane(1);
    }

    void OnModulePickerClick(View aView) {
        // Maps the second pane's content type to the picker's type: 0 becomes 1, 1 becomes 2,
        // anything else 0.
        int contentType = 0;

        if (fContentType2 == 0) {
            contentType = 1;
        } else if (fContentType2 == 1) {
            contentType = 2;
        }

        ModulePickerDialog theDialog = new ModulePickerDialog(1, 3, contentType, GetCorpusInPane(0));

        theDialog.show(this.getSupportFragmentManager(), "second_pane_module_picker_fragment");
    }

    void OnLockButtonClick(View aView) {
        TogglePaneLock();
    }

    //</editor-fold>

    public void ShowLibrary() {
        LibraryFragment aLibraryFragment = new LibraryFragment();

        aLibraryFragment.AddOpenContent(fDocName1);

        // The second document is listed only when it is non-null and not empty.
        if (!Remobjects.Elements.System.__Global.op_Equality(fDocName2, null) && !fDocName2.isEmpty())
        {
            aLibraryFragment.AddOpenContent(fDocName2);
        }

        aLibraryFragment.show(getSupportFragmentManager(), "LibraryFragment");
    }

    public void RunLibrarySelection(String aWorkToOpen) {
        // State is saved before this activity is replaced by the new one.
        onSaveInstanceState(null);

        Intent theIntent = new Intent(this, AccordActivity.class);
        theIntent.putExtra("Startup_From_Library_Flag", aWorkToOpen);

        theIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Stores 1 under LastNumPanes before the relaunch.
        SettingsManager.GetInstance().SetPreference("LastNumPanes", 1);

        startActivity(theIntent);
        finish();

        // Must follow finish() to replace the exit transition. FLAG_ACTIVITY_NO_ANIMATION covers
        // the new activity's entry.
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

    public void RunInstantDetailsResponse(int aFromPane, int aType, int aActionInt, int aSubType) {
        //state shared by the helpers of this response
        class Locals
        {
            int detailsType;
            int action;
            TPaneContentPresenter panePresenter;
            String docName;
            TProtoPaneDoc theDoc;
            boolean newDocOK;
            boolean doAbort;

            void SearchFromInstantDetails() {
                SearchUtils.__Global.DoSearch(panePresenter, docName, action, true);
            }

            void GetToolScriptureDetails() {
                docName = panePresenter.GetSelectedScripture();
            }

            void GetToolHyperlinkDetails() {
                docName = panePresenter.GetLastHyperlinkClicked();
            }

            void AmplifyFromInstantDetails() {
                VarParameter<Boolean> newDocOKParam = new VarParameter<>(Boolean.valueOf(newDocOK));
                VarParameter<Boolean> doAbortParam = new VarParameter<>(Boolean.valueOf(doAbort));
                SearchUtils.__Global.DoAmplify(theDoc, docName, false, newDocOKParam, doAbortParam, false, false, false, true);
                newDocOK = newDocOKParam.Value;
                doAbort = doAbortParam.Value;
            }
        }

        // The helpers share these fields, so values set by one call stay visible to the rest of
        // the response.
        Locals locals = new Locals();
        locals.detailsType = aSubType;
        locals.action = aActionInt;

        locals.panePresenter = GetPresenterForPane(aFromPane);
        // Any selection in the source pane is cleared before the response acts on it.
        locals.panePresenter.KillTextSelection();

        locals.docName = locals.panePresenter.GetDocName();
        TEntryDoc doc = locals.panePresenter.GetDoc();
        locals.theDoc = (doc instanceof TProtoPaneDoc) ? (TProtoPaneDoc) doc : null;
        locals.theDoc.fThePane.fTheVersion.RefreshFileHandle();

        // Set true for the whole response and cleared at the end. No branch returns early, so the
        // reset is reached unless a call throws.
        locals.theDoc.fIgnoreHitInfo = true; //selection changes from here on are programmatic

        switch (aType) {
            case 0: {
                locals.SearchFromInstantDetails();
                break;
            }
            case 1: {
                locals.AmplifyFromInstantDetails();
                break;
            }
            case 2: {
                switch (locals.detailsType) {
                    case 4: {
                        VarParameter<Boolean> newDocOKParam = new VarParameter<>(Boolean.valueOf(locals.newDocOK));
                        VarParameter<Boolean> doAbortParam = new VarParameter<>(Boolean.valueOf(locals.doAbort));
                        // Same call as AmplifyFromInstantDetails except for the last argument.
                        SearchUtils.__Global.DoAmplify(locals.theDoc, locals.docName, false, newDocOKParam, doAbortParam,
                                false, false, false, false);
                        locals.newDocOK = newDocOKParam.Value;
                        locals.doAbort = doAbortParam.Value;
                        break;
                    }
                    case 5: {
                        locals.GetToolScriptureDetails();
                        break;
                    }
                    case 6: {
                        locals.GetToolHyperlinkDetails();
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

        locals.theDoc.fIgnoreHitInfo = false;
    }

    public void KillTextSelection() {
        // Only the first fNumPanes panes are visited. Panes without a presenter are skipped.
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

    public TPaneContentPresenter GetPresenterWithActiveTextSelection() {
        TPaneContentPresenter theResult = null;

        // Panes are checked in order and the first with an active selection wins. Returns null
        // when none has one.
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
}
