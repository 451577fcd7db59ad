package com.braveria.lsb;
import DalveNix.HighlightChooserCallback;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import com.braveria.accordance.ui.TPaneContentPresenter;

import p100Text.TUserTextGrp;

import p205Version.TRefList;
import p205Version.TVersion;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;

import elleNo.TProtoPaneDoc;

import fenveMex.THelpsMainDoc;

import quadaTec.TMainDoc;

import galveFen.SettingsManager;

public class AccordActivity extends BaseActivity implements
    View.OnSystemUiVisibilityChangeListener,
    ActivityCompat.OnRequestPermissionsResultCallback,
    HighlightChooserCallback {

    // Handler
    public Handler fHandler;

    // State
    public short fNumPanes;
    public boolean fArePanesLocked;
    public boolean fIsReadingMode;

    public int fContentType1;
    public int fContentType2;
    public String fDocName1;
    public String fHumanReadableDocName1;
    public int[] fScrollOffsets;
    public int[] fPaneContentOffsets;
    public int scrollIndexCanvas1;
    public short fAbsVsNumLast;

    // Views
    public RelativeLayout fTopBar;
    public ConstraintLayout fFirstPaneBar;
    public ConstraintLayout fSecondPaneBar;
    public TextView fSecondPaneSubheader;
    public LinearLayout fBottomBar;
    public View fBottomBarSeparator;

    public boolean CheckLockedSearch() {
        boolean didit = false;
        if (fArePanesLocked) {
            final TPaneContentPresenter presenter1 = GetPresenterForPane(0);
            // Only a text pane (type 0) with at least one search hit is synced; the result tells
            // whether the sync ran.
            if (presenter1.GetContentType() == 0) {
                boolean validHits = false;
                final TMainDoc doc1 = ((TMainDoc) (presenter1 == null ? null : presenter1.GetDoc()));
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

    public void GotoBookmark(String aName, int aType, int aPlace) {
        // Shared with the nested bookmark launcher
        AccordActivity$58 locals = new AccordActivity$58();
        locals.$self = this;
        locals.moduleName = aName;
        boolean cancelled = false;
        if (aType == 0) {
            VarParameter<Boolean> noAsk = new VarParameter<>(cancelled);
            final TObject vModule = caldeLin.__Global.SelectModule((short) 1, locals.moduleName, false, noAsk, false);
            // SelectModule reports through noAsk whether the module could not be opened; that case
            // shows the not-found error.
            cancelled = noAsk.Value;
            final TVersion vVers1 = vModule instanceof TVersion ? (TVersion) vModule : null;
            if (cancelled) {
                ShowModuleNotFoundError(locals.moduleName);
            } else {
                TRefList refList = new TRefList();
                refList.ITRefList(vVers1);
                p205Version.__Global.FillAllVersesInList(refList);
                // The index goes through a VarParameter and is written back into locals, so the
                // nested launcher sees the position that was found.
                VarParameter<Integer> vIndex = new VarParameter<>(locals.vIndex);
                boolean found = refList.RefNumFound(aPlace, vIndex);
                locals.vIndex = vIndex.Value;
                // The bookmark is launched only if its verse number appears in the version's full
                // verse list.
                cancelled = !found;
                refList.Free();
                if (cancelled == false) {
                    locals.GotoBookmark$LaunchBookmarkSelection();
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
                    // Starting at 0 and incrementing before the lookup checks indices 1 to
                    // numRefs. With numRefs 3 and a match at index 2, the loop stops with vIndex
                    // 2.
                    locals.vIndex = 0;
                    int numRefs = refList.GetNumRefs();
                    while (locals.vIndex < numRefs && selected == false) {
                        locals.vIndex++;
                        selected = aPlace == refList.GetRefListValue(locals.vIndex, false);
                    }
                    // With no match, vIndex ends at numRefs and nothing is launched.
                    cancelled = !selected;
                }
                refList.Free();
                if (cancelled == false) {
                    locals.GotoBookmark$LaunchBookmarkSelection();
                }
            }
        }
    }

    public void ShowModuleNotFoundError(String moduleName) {
    }

    public void CheckUpdateMyPlaces() {
        // Places are updated only in single-pane mode with a tool (type 1) in the first pane.
        if (fNumPanes == 1 && GetContentTypeInPane(0) == 1) {
            // Update the first pane
            THelpsMainDoc doc = (THelpsMainDoc)GetPresenterForPane(0).GetDoc();
            elleNo.__Global.UpdateDocumentPlace(doc, false);
        }
    }

    public void CheckSaveMyPlaces() {
        // Save only if we are in single-pane mode
        if (fNumPanes == 1) {
            elleNo.__Global.SaveMyPlaces();
        }
    }

    public void ToggleReadingMode() {
        fIsReadingMode = !fIsReadingMode;
        AdjustViewsForCurrentReadingMode();
    }

    public void AdjustViewsForCurrentReadingMode() {
        final int animDuration = 200;

        if (fIsReadingMode) {
            // Distances that slide the bars off screen
            int startDistance = getResources().getDimensionPixelSize(R.dimen.accord_activity_topbar_height) + getResources().getDimensionPixelSize(R.dimen.pane_bar_height) + 40;
            int mDistance = getResources().getDimensionPixelSize(R.dimen.appbar_height) + 40;

            // Drop the content offset of the primary pane
            if (fPaneContentOffsets[0] != 0) {
                // The offset is removed by scrolling the text the opposite way, so the visible
                // verse stays put.
                int diff = -fPaneContentOffsets[0];
                fPaneContentOffsets[0] = 0;

                // Scroll the primary text by the same amount
                TPaneContentPresenter presenter1 = GetPresenterForPane(0);
                if (presenter1 != null) {
                    TUserTextGrp textGrp1 = presenter1.GetTextGroup();
                    if (textGrp1 != null) {
                        VarParameter<Integer> vDiff = new VarParameter<>(diff);
                        textGrp1.ScrollPixels(vDiff, true);
                        // ScrollPixels may scroll less than asked, so the amount it reports back
                        // is the one stored.
                        diff = vDiff.Value;
                    }
                }

                // Remember the scrolled amount and relayout
                fScrollOffsets[0] = diff;
                ResizePaneContentViews();
            }

            fTopBar.animate().translationY(-startDistance).setDuration(animDuration).start();
            fFirstPaneBar.animate().translationY(-startDistance).setDuration(animDuration).start();
            fBottomBar.animate().translationY(mDistance).setDuration(animDuration).start();
            fBottomBarSeparator.animate().translationY(mDistance).setDuration(animDuration).start();

            // Show second dummy header if needed
            if (ShowHeaderForPane(1)) {
                // The placeholder takes the bar's measured height before the bar is set to GONE,
                // so the second pane's content does not jump up.
                fSecondPaneSubheader.setMinHeight(fSecondPaneBar.getMeasuredHeight());
                fSecondPaneSubheader.setVisibility(View.VISIBLE);
            }
            fSecondPaneBar.setVisibility(View.GONE);

            ShowHideSearch(false);
        } else {
            // Slide the bars back to their original place
            fTopBar.animate().translationY(0f).setDuration(animDuration).start();
            fFirstPaneBar.animate().translationY(0f).setDuration(animDuration).start();
            // 150 ms is shorter than the 200 ms slide, so the second pane bar returns while the
            // other bars are still moving. The content offset cleared on entry is not restored
            // here.
            fHandler.postDelayed(() -> {
                fSecondPaneBar.setVisibility(View.VISIBLE);
                fSecondPaneSubheader.setVisibility(View.GONE);
            }, 150);
            fBottomBar.animate().translationY(0f).setDuration(animDuration).start();
            fBottomBarSeparator.animate().translationY(0f).setDuration(animDuration).start();
        }
    }

    public void SyncTopIndex(boolean primaryToSecondary, boolean forced) {
        // This sync happens only for a locked pane pair
        if (!(fNumPanes > 1 && fArePanesLocked)) {
            return;
        }

        int mainCorp = GetCorpusInPane(0);
        int secCorp = GetCorpusInPane(1);
        // Panes on different corpora are never synced; verse numbers are only compared within one
        // corpus.
        if (mainCorp != secCorp) {
            return;
        }

        TPaneContentPresenter mainPres = GetPresenterForPane(0);
        TPaneContentPresenter secPres = GetPresenterForPane(1);

        // Selections are cleared in both panes even when the checks below end the sync early.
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
            // Scroll when forced, when the top verse differs from the last synced one, or when the
            // secondary pane holds no text yet, so an empty pane is still filled.
            boolean vDo = forced || absVsNum != fAbsVsNumLast || testNumText <= 0;
            if (vDo) {
                if (secPres == null) {
                    return;
                }
                // Stored as a short, so only the low 16 bits of the verse number are kept and
                // later compared.
                fAbsVsNumLast = (short)absVsNum;
                // The first argument is true when the secondary pane holds a tool (content type 1)
                // rather than a text (0).
                com.braveria.accordance.ui.__Global.GetScrollIndexAndScollToAbsoluteVerseNumber(fContentType2 == 1, (short)absVsNum, mainPres, secPres);
            }
        } else if (fContentType2 == 0) {
            // Sync from secondary text to primary
            boolean vDo;

            // The secondary pane needs a reference list and a text
            final TMainDoc secDoc = (TMainDoc)(secPres == null ? null : secPres.GetDoc());
            vDo = (secDoc == null ? null : secDoc.fRefList) == null || (secDoc.fThePane == null ? null : secDoc.fThePane.fText) == null;
            if (vDo) {
                return;
            }

            // Sync only if the secondary pane moved to another verse or holds no text
            secTop = secPres == null ? 0 : secPres.GetTopIndex();
            absVsNum = secDoc.fRefList.GetVsNumber(secTop);
            // With the same verse as last time, the secondary pane only drives a scroll if its
            // text group is empty.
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
            // The last synced verse goes in and the verse reached comes back through vAbsVsNum;
            // fAbsVsNumLast changes only if a scroll happened.
            boolean scrolled = com.braveria.accordance.ui.__Global.ScrollTextToBible(secDoc, mainPres, fAbsVsNumLast, vAbsVsNum);
            absVsNum = vAbsVsNum.Value;
            if (scrolled) {
                fAbsVsNumLast = (short)absVsNum;
            }
        }
    }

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
            // Both versions need verse-matching tables and both documents need reference lists
            // before hits can be mapped.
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
            // Hits are only mapped between versions of the same corpus.
            vDo =
                    (vMainVersion.fTheCorpus == vSecVersion.fTheCorpus);
        }

        if (vDo) {
            final TRefList reflist2 = vSecDoc.fRefList;
            reflist2.fTheRefs.Clear();
            reflist2.fFromVersion = vSecVersion;
            // The secondary list takes over the primary list's flags but is filled with its own
            // verses.
            reflist2.fHasACommon = vMainDoc.fRefList.fHasACommon;
            reflist2.fHasAllRefs = vMainDoc.fRefList.fHasAllRefs;
            int numRefs2 = 0;
            // Reference list indices run from 1 to fNumRefs inclusive.
            for (int vCntr = 1, _end = vMainDoc.fRefList.fNumRefs; vCntr <= _end; vCntr++){
                VarParameter<Integer> aVsNum = new VarParameter<>(vMainDoc.fRefList.fTheRefs.LongIntAtIndex(vCntr));
                VarParameter<Boolean> vInText = new VarParameter<>(inText);
                // Map the verse into the secondary version
                vMainVersion.fVsMatch.FixVsNum(aVsNum, vSecVersion, vSecVersion.fVsTable, vSecVersion.fVsMatch, vInText);
                inText = vInText.Value;
                // Verses that do not exist in the secondary version are dropped. For example, 5
                // primary hits with 2 missing give fNumRefs 3.
                if (inText) {
                    reflist2.fTheRefs.AddLongInt(aVsNum.Value);
                    ++numRefs2;
                }
            }
            reflist2.fNumRefs = numRefs2;

            vText2 = vSecDoc.fThePane.fText;
            vText2.DeleteTexts(vText2.getfNumText(), true);
            if (!bError) {
                // Forced, so the scroll runs even when the top verse equals fAbsVsNumLast.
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
        // The content type is read from the document name; vType and vKid are not used afterwards.
        galveFen.__Global.GetTextOrToolTypeAndOffset(fDocName1, vContentType, vTypeParam, vKidParam);
        fContentType1 = vContentType.Value;
        if (fContentType1 != 0) {
            fContentType1 = 0;
            // A non-text document falls back to the saved last text document, or to the first text
            // document if none is saved; the scroll offset defaults to 1.
            fDocName1 = theSettingsManager.GetPreference("LastTextDocName", galveFen.__Global.GetFirstTextDocName());
            fHumanReadableDocName1 = GetHumanModuleTitle(fDocName1);
            scrollIndexCanvas1 = theSettingsManager.GetPreference("LastTextScrollOffset", 1);
        }
    }
}
