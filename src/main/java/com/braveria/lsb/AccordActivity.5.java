package com.braveria.lsb;
import DalveNix.HighlightChooserCallback;
import DalveNix.SearchBox;

import Remobjects.Elements.System.VarParameter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import com.braveria.accordance.ui.TPaneContentPresenter;

import zenroVio.OTColor;
import zenroVio.RGBColor;

import p030Settings.HelpsDisplayRec;
import p030Settings.VerseDisplayRec;

import evvoVio.TProtoVersion;

import elleNo.TProtoPane;

import fenleLin.TGoToDoc;

import galveFen.SettingsManager;

/**
 * Activity that hosts one or two content panes, the search box and the reading-mode state.
 * fNumPanes decides whether the second pane's fields and container are used at all.
 */
public class AccordActivity extends BaseActivity implements View.OnSystemUiVisibilityChangeListener, ActivityCompat.OnRequestPermissionsResultCallback, HighlightChooserCallback {

    public ConstraintLayout fMainContainer;
    public ConstraintLayout fFirstPaneContainer;
    public ConstraintLayout fSecondPaneContainer;

    public short fNumPanes;
    public String fDocName1;
    public String fDocName2;
    public String fToolAltSearchString;
    public String msDefaultToolDocName;
    public String msDefaultText2ndPaneDocName;
    public String fSearchString;
    public int fToolSearchWdGroupIndex;
    public float fFirstPaneScreenPercent;
    public boolean fArePanesLocked;

    public boolean fIsShowingTutorial;
    public boolean fIsReadingMode;
    public int fPanesOrientation;

    public int fContentType1, fContentType2;

    public SearchBox fSearchBox;

    /**
     * Reapplies layout, margins, reading mode, lock and search text from the current fields and
     * preferences. fSearchBox and fSearchString must both be non-null before this runs, because
     * neither is checked.
     */
    public void ConformToDefaultValues() {

        int nPageMargin = 0;
        float screenPercent;
        // With one pane the orientation is 0 and the first pane gets 1.0 of the screen. The stored
        // fFirstPaneScreenPercent is only passed on when there are two panes.
        if (fNumPanes == 1) {
            fPanesOrientation = 0;
            screenPercent = 1.0f;

        } else {
            // With two panes the orientation defaults to 2. It becomes 1 in landscape unless
            // ForcePaneOrientationLandscapeVertical is set, and in portrait only when
            // ForcePaneOrientationPortraitHorizontal is set.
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

        // The orientation has to be settled above before this check, and before the split percent
        // is applied.
        if (IsHorizontalPanesMode())
            SetupForHorizontalPaneMode();
        SetFirstPaneScreenPercent(screenPercent);

        // choose page margins: 0 narrow, 1 normal, 2 wide
        int ppDark = SettingsManager.GetInstance().GetPreference("SettingsPageMargin", 1);
        // Any stored value other than 0, 1 or 2 falls through the switch and leaves the margin at
        // 0.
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
        // Only the left and right padding change; the existing top and bottom padding are passed
        // back unchanged. Either container may still be null here.
        if (fFirstPaneContainer != null) {
            fFirstPaneContainer.setPadding(nPageMargin, fFirstPaneContainer.getPaddingTop(), nPageMargin, fFirstPaneContainer.getPaddingBottom());
        }
        if (fSecondPaneContainer != null) {
            fSecondPaneContainer.setPadding(nPageMargin, fSecondPaneContainer.getPaddingTop(), nPageMargin, fSecondPaneContainer.getPaddingBottom());
        }

        UpdateTogglePaneButtonState();
        UpdatePaneOrientationButton();

        // This is a one-shot flag. It is cleared before the dialog opens, so the next call takes
        // one of the other branches.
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

        SetPaneLock(fArePanesLocked);
        fSearchBox.setText(fSearchString);
        // This puts the cursor after the last character of the restored search text.
        fSearchBox.setSelection(fSearchString.length());

        SetupSearchBars();
    }

    /**
     * Saves the current pane state so it can be brought back later. With a single pane, the second
     * scroll position is stored as 0 and pane 1 is never asked for.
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
     * Compares the current theme with the stored SettingsIsPreNightModeCurrent flag. Colors are
     * swapped and saved only when the two disagree. Afterwards, each visible pane is given the
     * saved defaults and redrawn.
     */
    public void DoPanesRefresh() {
        int iContentType = 0, iHelpsType = 0, iOffset = 0;
        VerseDisplayRec aVerseDisplayRec = null;
        HelpsDisplayRec aHelpsDisplayRec = null;

        SettingsManager mySettingsManager = SettingsManager.GetInstance();
        boolean bPreModeIsNight = mySettingsManager.GetPreference("SettingsIsPreNightModeCurrent", false);
        if (AccordanceApp.IsDarkTheme() && !bPreModeIsNight) {
            // on a brink of entering night reading mode
            // remember values to be switched over...
            VarParameter tempVar = new VarParameter(aVerseDisplayRec);
            p030Settings.__Global.GetDefaultDisplayInfo(tempVar);
            aVerseDisplayRec = (VerseDisplayRec) tempVar.Value;
            VarParameter tempVar2 = new VarParameter(aHelpsDisplayRec);
            p030Settings.__Global.InitToolsDisplayInfo(tempVar2, false);
            aHelpsDisplayRec = (HelpsDisplayRec) tempVar2.Value;
            // The backup is taken before any color field below is overwritten. That way it
            // receives the recs while they still hold the values from before night mode.
            mySettingsManager.BackupDisplayBeforeNightMode(aVerseDisplayRec, aHelpsDisplayRec);
            // copy the night mode colors over the present prefs
            aVerseDisplayRec.fTextColor = (short) p030Settings.__Global.gNightModeColors.fTextColor;
            aVerseDisplayRec.fPaneColor = (short) p030Settings.__Global.gNightModeColors.fPaneColor;
            aVerseDisplayRec.fRefColor = (short) p030Settings.__Global.gNightModeColors.fRefColor;
            aVerseDisplayRec.fHitsColor = (short) p030Settings.__Global.gNightModeColors.fHitsColor;
            RGBColor customColor = p030Settings.__Global.gNightModeColors.fCustomTextColor;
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
            p030Settings.__Global.GetDefaultDisplayInfo(tempVar);
            aVerseDisplayRec = (VerseDisplayRec) tempVar.Value;
            VarParameter tempVar2 = new VarParameter(aHelpsDisplayRec);
            p030Settings.__Global.InitToolsDisplayInfo(tempVar2, false);
            aHelpsDisplayRec = (HelpsDisplayRec) tempVar2.Value;

            // Freshly loaded recs go in, and the restored recs come back out through the same
            // VarParameters.
            VarParameter tempVar3 = new VarParameter(aVerseDisplayRec);
            VarParameter tempVar4 = new VarParameter(aHelpsDisplayRec);
            mySettingsManager.RestoreDisplayFromNightMode(tempVar3, tempVar4);
            aVerseDisplayRec = (VerseDisplayRec) tempVar3.Value;
            aHelpsDisplayRec = (HelpsDisplayRec) tempVar4.Value;

            // The restored values are saved, so the text and tool defaults no longer carry the
            // night colors.
            galveFen.__Global.SaveTextSettingsValues(aVerseDisplayRec);
            galveFen.__Global.SaveToolDefaults(aHelpsDisplayRec);
        }

        // refresh pane1
        TProtoVersion pVersion = GetPresenterForPane(0).GetVersion();
        if (pVersion != null)
            pVersion.RefreshFileHandle();
        TPaneContentPresenter tPaneCPFor = GetPresenterForPane(0);
        // Both a missing presenter and a missing document leave thePane null, and then pane 1 is
        // skipped.
        TGoToDoc aPanePresenter = (TGoToDoc)(tPaneCPFor == null ? null : tPaneCPFor.GetDoc());
        TProtoPane thePane = aPanePresenter == null ? null : aPanePresenter.fThePane;
        if (thePane != null) {
            // Content type 0 takes the verse display settings; any other type takes the tools
            // display settings.
            if (fContentType1 == 0) {
                if (mySettingsManager.mVerseDisplayRec != null) {
                    VarParameter tempVar = new VarParameter(iContentType);
                    VarParameter tempVar2 = new VarParameter(iHelpsType);
                    VarParameter tempVar3 = new VarParameter(iOffset);
                    boolean isFound = galveFen.__Global.GetTextOrToolTypeAndOffset(fDocName1, tempVar, tempVar2, tempVar3);
                    iContentType = (int)tempVar.Value;
                    iHelpsType = (int)tempVar2.Value;
                    iOffset = (int)tempVar3.Value;
                    // If the document name is not found, the pane keeps its current display and is
                    // not redrawn.
                    if (isFound) {
                        // iOffset selects which saved text-settings type is derived from
                        // mVerseDisplayRec.
                        thePane.fPaneDefaultDisplay.verseDisplay = galveFen.__Global.getDefaultDisplayFromDisplay(mySettingsManager.mVerseDisplayRec, galveFen.__Global.getSaveTextSettingsValueType(iOffset));
                        // refresh into effect
                        __Global.RefreshPane(thePane);
                        GetPresenterForPane(0).InvalidateView();
                    }
                }
            } else if (mySettingsManager.mHelpsDisplayRec != null) {
                // The pane is given the result of DuplicateThyself rather than the shared
                // mHelpsDisplayRec.
                thePane.fPaneDefaultDisplay.toolsDisplay = mySettingsManager.mHelpsDisplayRec.DuplicateThyself();
                // refresh into effect
                __Global.RefreshPane(thePane);
                GetPresenterForPane(0).InvalidateView();
            }
        }

        // refresh pane2
        if (fNumPanes > 1) {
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
                        // Only the offset is read back here; the content and helps types are not
                        // used for pane 2.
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

        // This runs last, so the background is read from the defaults just saved above.
        SyncBackgroundColors();
    }

    /**
     * Paints each pane's background from its saved default pane color. A color ref of -1 or below
     * leaves that background unchanged. fFirstPaneContainer and fMainContainer are not
     * null-checked here.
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
        // At this point bgColorRef holds pane 1's ref, because the pane 2 block below has not yet
        // reassigned it.
        if (bgColorRef > -1) {
            int theBgColor=obveMex.__Global.MacRGBToAndroidRGB(theOTBgColor != null ? (OTColor) theOTBgColor.clone() : null);
            fFirstPaneContainer.setBackgroundColor(theBgColor);
            // also set FIRST pane horizontal boundary coloring
            fMainContainer.setBackgroundColor(theBgColor);
        }

        // pane2 - set colors
        if (fNumPanes > 1) {
            if (fContentType2 == 0) {
                // Verse info loaded for pane 1 is reused; it is only loaded here when pane 1 was a
                // tool pane. Tool info is always reloaded.
                if (theDisplayInfo == null) {
                    VarParameter tempVar = new VarParameter(theDisplayInfo);
                    p030Settings.__Global.GetDefaultDisplayInfo(tempVar);
                    theDisplayInfo = (VerseDisplayRec) tempVar.Value;
                }
                // Every branch for pane 2 reassigns bgColorRef, so pane 1's value never decides
                // pane 2's color.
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
                // The pane 2 wrapper is looked up by id each time and may be absent from the
                // current layout, so a null result skips coloring it.
                cl = findViewById(R.id.container_pane_2_wrapper);
                if (cl != null)
                    cl.setBackgroundColor(theBgColor);
            }
        }
    }

}
