/*
 * Runs the activity's pane setup once, after its views are laid out, guarded by hasSetDoc. It
 * gives documents to one or two panes, defaults the search target, sets subheader visibility,
 * refreshes picker titles and clears the initial-display flag for a single pane or an empty second
 * pane. It then posts a content resize and may start the startup tutorial. Without the guard,
 * every repeated layout callback would reassign the documents.
 */
package com.braveria.lsb;

import AndroidLogger.AndroidLogger_2;

import android.view.View;

import com.braveria.accordance.tutorial.Tutorials;
import com.braveria.accordance.ui.TPaneContentPresenter;

import fenveMex.THelpsMainDoc;

import quadaTec.TMainDoc;

/**
 * Layout processing for AccordActivity : panes.
 */
final class LayoutPanesHandler {

    public AccordActivity owner;
    /**
     * Set on the first layoutPanes call and kept true, so later calls return at once.
     */
    public boolean hasSetDoc;

    /**
     * Perform pane layout changes and content presentation after views exist.
     */
    public void layoutPanes() {
        AndroidLogger_2.Log(1, "accord-anr", "AccordActivity.fMainContainer.GlobalLayoutListener");
        if (hasSetDoc) {
            return;
        }
        AndroidLogger_2.Log(1, "accord-anr", "AccordActivity.fMainContainer.GlobalLayoutListener -> laying out");
        hasSetDoc = true;

        owner.fSearchBox.scrollTo(0, 0);
        owner.GetPresenterForPane(0).SetDoc(owner.fDocName1);
        if (owner.fNumPanes > 1) {
            owner.GetPresenterForPane(1).SetDoc(owner.fDocName2);
        }

        // A null or empty search target falls back to the first pane's document.
        if (Remobjects.Elements.System.__Global.op_Equality(owner.fSearchInDoc, null)) {
            owner.fSearchInDoc = owner.fDocName1;
        } else if (owner.fSearchInDoc.isEmpty()) {
            owner.fSearchInDoc = owner.fDocName1;
        }

        if (owner.ShowHeaderForPane(0)) {
            owner.fFirstPaneSubheader.setVisibility(View.VISIBLE);
        } else {
            owner.fFirstPaneSubheader.setVisibility(View.GONE);
        }

        // When the header should show but reading mode is off, the second subheader's visibility
        // is left as it was.
        if (owner.fNumPanes > 1) {
            // The second subheader is only shown in reading mode.
            if (owner.ShowHeaderForPane(1)) {
                if (owner.fIsReadingMode) {
                    owner.fSecondPaneSubheader.setVisibility(View.VISIBLE);
                }
            } else {
                owner.fSecondPaneSubheader.setVisibility(View.GONE);
            }
        }

        // Updates the picker title of every pane from 0 to fNumPanes - 1, for example panes 0 and
        // 1 when fNumPanes is 2.
        for (int pane = 0, lastPane = owner.fNumPanes - 1; pane <= lastPane; pane++) {
            owner.UpdateModulePickerTitle(pane);
        }

        // Reset the initial display flag for a single pane or an empty second pane.
        if (owner.fNumPanes == 1) {
            owner.GetPresenterForPane(0).bHasInitialDisplayBeenRun = false;
        } else {
            // Content type 0 reads the second pane's document as TMainDoc, type 1 as
            // THelpsMainDoc; a text count of exactly 0 clears the flag, while a missing document,
            // pane or text leaves it untouched.
            boolean pane1Empty = false;
            
            // TMainDoc empty check
            if (owner.fContentType2 == 0) {
                TPaneContentPresenter presenter = owner.GetPresenterForPane(1);
                TMainDoc doc = (TMainDoc) (presenter == null ? null : presenter.GetDoc());
                Integer numText = null;
                if (doc != null && doc.fThePane != null && doc.fThePane.fText != null) {
                    numText = doc.fThePane.fText.getfNumText();
                }
                if (numText != null && numText == 0) {
                    owner.GetPresenterForPane(1).bHasInitialDisplayBeenRun = false;
                    pane1Empty = true;
                }
            }
            
            // THelpsMainDoc empty check
            if (!pane1Empty && owner.fContentType2 == 1) {
                THelpsMainDoc doc = (THelpsMainDoc) owner.GetPresenterForPane(1).GetDoc();
                Integer numText = null;
                if (doc != null && doc.fThePane != null && doc.fThePane.fText != null) {
                    numText = doc.fThePane.fText.getfNumText();
                }
                if (numText != null && numText == 0) {
                    owner.GetPresenterForPane(1).bHasInitialDisplayBeenRun = false;
                }
            }
        }

        // Resize the pane content views once the layout pass is done.
        owner.fRootView.post(new LayoutRunnable(this));
        
        owner.SyncBackgroundColors();
        
        if (Tutorials.ShouldShow(0)) {
            owner.RunStartupTutorial();
        }
    }

    /**
     * Resize the pane content views after a layout change.
     */
    public void resizePaneContent() {
        // Reached through the runnable posted at the end of layoutPanes, so it runs after the
        // current layout work.
        owner.ResizePaneContentViews();
    }
}
