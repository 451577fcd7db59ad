package com.braveria.lsb;

import DalveNix.HighlightChooserCallback;

import Remobjects.Elements.System.VarParameter;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import com.braveria.accordance.ui.TPaneContentPresenter;
import com.braveria.accordance.ui.TPaneContentView;
import zenroVio.OTRect;

import lanroRo.__Extensions;

import evvoVio.TProtoVersion;
import p205Version.TVersion;
import jalviVik.THelpsVersion;

import drateVex.TEntryDoc;
import quadaTec.TMainDoc;

import galveFen.SettingsManager;

public class AccordActivity extends BaseActivity implements View.OnSystemUiVisibilityChangeListener,
	ActivityCompat.OnRequestPermissionsResultCallback,
	HighlightChooserCallback {

	public ImageView fToggleSecondPaneBtn;

	public ConstraintLayout fMainContainer;
	public ConstraintLayout fFirstPaneContainer;
	public ConstraintLayout fSecondPaneContainer;

	// LAYOUT PARAMS
	public View fPaneDividerHandle;
	public float fFirstPaneScreenPercent;
	public Guideline fPaneDividerGuideline;
	public Guideline fTopBarDividerGuideline;
	public boolean fHasSetModulePickerMaxWidth;

	// PANE BASICS
	public short fNumPanes;
	public String[] fPaneSectionTitles;
	// CONTENT VIEW
	public int[] fPaneContentOffsets;
	public int[] fScrollOffsets;
	public int[] fPaneIndexOnPreviousSectionTitleUpdate;
	public String[] fPaneModuleOnPreviousSectionTitleUpdate;
	// Pane's content presenter and view
	public TPaneContentPresenter[] fContentPresenter;
	public TPaneContentView[] fContentView;
	public int fPanesOrientation;
	public AccordRunnable fRunnable;
	public int fContentType1;
	public int fContentType2;

	public int scrollIndexCanvas1;
	public int scrollIndexCanvas2;

	public TextView fFirstPaneModulePicker;
	public TextView fSecondPaneModulePicker;
	public TextView fFirstPaneSubheader;
	public TextView fSecondPaneSubheader;
	public Handler fHandler;
	public boolean fIsReadingMode;

	public String fSearchInDoc;
	public String fSearchString;

	public String fHumanReadableDocName1;
	public String fHumanReadableDocName2;
	public String fDocName1;
	public String fDocName2;

	public int fToolSearchWdGroupIndex;

	public void OpenModuleInPane(final String abbrv, int para)
	{
		int thePane = para;
		int pane = thePane;
		if (pane < fNumPanes) {
			boolean contentTypeUpdated = false;

			TPaneContentPresenter presenter = GetPresenterForPane(pane);

			// First pane
			if (pane == 0) {
				// This must run before fDocName1 is replaced so the places are saved under the
				// module being left.
				CheckSaveMyPlaces(); // save MyPlaces in the current module before switching.

				fDocName1 = abbrv;
				fHumanReadableDocName1 = GetHumanModuleTitle(abbrv);

				// Search in the newly opened module.
				fSearchInDoc = fDocName1;
				fToolSearchWdGroupIndex = 1;

				scrollIndexCanvas1 = -1;
				presenter.SetDoc(fDocName1);

				// check new content type
				VarParameter<Integer> outContentType = new VarParameter<Integer>(fContentType1);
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

				// This reads the content type of the module that was in the pane before, because
				// fContentType2 is only refreshed from the new module further down. Moving this
				// check below that refresh changes which preference key gets written.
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

				// fRunnable is shared, so fRunType must be set before posting. The value is read
				// when the runnable runs, not when it is posted.
				fRunnable.fRunType = 1;
				fHandler.post(fRunnable);
			}

			// Refresh the UI that depends on the opened module.
			fHandler.post(new Runnable() {
				@Override
				public void run() {
					OpenModuleInPaneRefreshUi();
				}
			});

			// Update recents
			SettingsManager.GetInstance().AddModuleToRecentsList(abbrv);

			// Schedule a delayed check for whether to ask for a review.
			fHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					OpenModuleInPaneCheckReview();
				}
			}, 250L);

		}
	}

	void OpenModuleInPaneRefreshUi()
	{
			SyncBackgroundColors();
			SetupSearchBars();
			UpdateTogglePaneButtonState();
	}

	void OpenModuleInPaneCheckReview()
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
			// An empty result means nothing is saved, and the first text module is used instead.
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

	public void ShowTableOfContentsForPane(int pane) {
		TPaneContentPresenter presenter = GetPresenterForPane(pane);
		int contentType = presenter.GetContentType();
		TProtoVersion theVersion = presenter.GetVersion();

		boolean isErrorOccurred = false;
		// Without a version no contents view is shown.
		if (theVersion == null) {
			isErrorOccurred = true;
		}

		if (!isErrorOccurred) {
			boolean isPrimary = pane == 0;
			if (contentType == 0) {
				TextTocFragment m = new TextTocFragment();
				m.setRetainInstance(true);
				m.fIsPrimary = isPrimary;
				// The cast gives null when the version is not a TVersion. The tool branch does the
				// same with THelpsVersion.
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

	public TPaneContentPresenter GetPresenterForPane(int pane) {
		// Panes outside the array bounds throw instead of returning null.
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

		return null;
	}

	public int GetContentTypeInPane(int pane) {
		TPaneContentPresenter presenter = GetPresenterForPane(pane);
		Integer contentType = presenter == null ? null : presenter.GetContentType();
		// With no presenter this returns 0, the same value as a text pane.
		return contentType != null ? contentType.intValue() : 0;
	}

	public int GetCorpusInPane(int pane) {
		TPaneContentPresenter presenter = GetPresenterForPane(pane);
		TProtoVersion version = presenter == null ? null : presenter.GetVersion();
		// With no presenter or version the corpus is -1.
		int result = version != null ? version.fTheCorpus : -1;
		return result;
	}

	public void OnScroll(TPaneContentPresenter fromPresenter) {
		if (fromPresenter.IsPrimary()) {
			fScrollOffsets[0] = 0;
		} else {
			fScrollOffsets[1] = 0;
		}

		// Pull the content offset back to its maximum when a top-aligned pane is scrolled near its start.
		boolean isPaneContentTopAligned = fromPresenter.IsPrimary() || fPanesOrientation == 1;
		boolean needToOffsetPaneContent = !fIsReadingMode && isPaneContentTopAligned
			&& fromPresenter.GetTopIndex() < 2 && fPaneContentOffsets[0] < GetCanvasMaxOffset(0);
		if (needToOffsetPaneContent) {
			fPaneContentOffsets[0] = GetCanvasMaxOffset(0);
			if (fPanesOrientation == 1) {
				fPaneContentOffsets[1] = GetCanvasMaxOffset(1);
			}
			ResizePaneContentViews();
		}

		OnPostNavigate();
		// Top index sync only makes sense with a second pane to follow.
		if (fNumPanes > 1) {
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
			// The second pane title is only set while two panes are shown and its name is known.
			// Panes other than 0 and 1 are ignored.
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

	// State used while building the section title of one pane.
	private class PaneSectionTitleBuilder {
		int paneNum;
		char[] kSearchLTR;
		TPaneContentPresenter presenter;
		TEntryDoc paneDoc;
		String theTitle;

		void BuildTitleForSearch() {
			theTitle = new String(kSearchLTR) + " " + fSearchString;
			SetPaneSectionTitle((short) paneNum, theTitle);
		}

		void BuildStandardTitle() {
			// theTitle is empty here, so SetPaneSectionTitle falls back to the module title.
			SetPaneSectionTitle((short) paneNum, theTitle);
		}
	}

	public void UpdatePaneSectionTitle(int paneNum) {
		PaneSectionTitleBuilder builder = new PaneSectionTitleBuilder();
		builder.paneNum = paneNum;
		// The leading left-to-right mark keeps the search label left-to-right next to
		// right-to-left module text.
		builder.kSearchLTR = new char[]{'\u200e', 's', 'e', 'a', 'r', 'c', 'h'};
		boolean needsUpdate = false;
		// For a pane beyond fNumPanes the presenter stays null. No doc is found, so nothing is
		// updated.
		if (fNumPanes > builder.paneNum) {
			builder.presenter = GetPresenterForPane(builder.paneNum);
		}
		if (builder.presenter != null) {
			builder.paneDoc = builder.presenter.GetDoc();
		}

		// Only update when the top index or the module of the pane has changed.
		if (builder.paneDoc != null) {
			// A pane at index 1 or less is always redrawn, even when the index and module match
			// the cache.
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
			// A word search title is only shown in pane 0 with a non-empty search string. In a
			// text pane it is also skipped for reference searches.
			boolean hasActiveWordSearch = builder.paneNum == 0;
			if (hasActiveWordSearch) {
				hasActiveWordSearch = fSearchString != null && __Extensions.isNotEmpty(fSearchString);
			}
			if (hasActiveWordSearch && builder.presenter.GetContentType() == 0) {
				TMainDoc mainDoc = builder.paneDoc instanceof TMainDoc ? (TMainDoc) builder.paneDoc : null;
				hasActiveWordSearch = !mainDoc.fIsReferenceSearch;
			}

			if (hasActiveWordSearch) {
				builder.BuildTitleForSearch();
			} else {
				builder.BuildStandardTitle();
			}

			// The cache is updated only after a rebuild, so a skipped update keeps comparing
			// against the last drawn state.
			fPaneIndexOnPreviousSectionTitleUpdate[builder.paneNum] = builder.presenter.GetTopIndex();
			fPaneModuleOnPreviousSectionTitleUpdate[builder.paneNum] = GetDocNameInPane(builder.paneNum);
		}
	}

	// Shows the section title in the pane's subheader, or the module title when the section title is empty.
	void SetPaneSectionTitle(short paneIndex, String sectionTitle) {
		// Every index other than 0 is treated as the second pane. sectionTitle must not be null.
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

	public boolean IsHorizontalPanesMode() {
		boolean result = false;
		// Orientation 1 always puts the panes side by side. Otherwise landscape does so unless
		// forced vertical, and portrait only when forced horizontal.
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

	public void SetupForHorizontalPaneMode() {
		ConstraintLayout.LayoutParams layoutParams = null;
		if (fPaneDividerGuideline.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
			layoutParams = (ConstraintLayout.LayoutParams) fPaneDividerGuideline.getLayoutParams();
		}
		// A vertical guideline splits the screen into left and right panes.
		layoutParams.orientation = ConstraintLayout.LayoutParams.VERTICAL;
		fPaneDividerGuideline.setLayoutParams(layoutParams);

		ConstraintSet set = new ConstraintSet();
		set.clone(fMainContainer);
		set.clear(R.id.container_pane_1);
		set.connect(R.id.container_pane_1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
		set.connect(R.id.container_pane_1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
		set.connect(R.id.container_pane_1, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
		set.connect(R.id.container_pane_1, ConstraintSet.RIGHT, R.id.pane_divider_guideline, ConstraintSet.LEFT);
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

		set.connect(R.id.pane_divider_handle_guideline, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
		// The handle column is 20 dp wide, measured from the wrapper's left edge.
		set.setGuidelineBegin(R.id.pane_divider_handle_guideline, lanroRo.__Global.DpToPx(20));
		set.applyTo(paneTwoWrapper);

		// Turn the divider handle upright.
		ViewGroup.LayoutParams handleParams = fPaneDividerHandle.getLayoutParams();
		int prevWidth = handleParams.width;
		int prevHeight = handleParams.height;
		// The swap only happens while the handle is wider than tall, so running this setup again
		// leaves an upright handle as it is.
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
		set.connect(R.id.second_pane_content_view, ConstraintSet.TOP, R.id.second_pane_subheader, ConstraintSet.BOTTOM, lanroRo.__Global.DpToPx(4));
		set.applyTo(fSecondPaneContainer);

		// Setup divider line to be vertical.
		final View dividerLineView = findViewById(R.id.pane_divider_line);
		ConstraintLayout.LayoutParams layoutParams2 = null;
		if (dividerLineView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
			layoutParams2 = (ConstraintLayout.LayoutParams) dividerLineView.getLayoutParams();
		}
		// A height of 0 means match constraints, so the 2 px line fills the wrapper between top
		// and bottom.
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

		if (fPanesOrientation == 1) {
			AdjustTopBarForMultiPane(true);
		}
	}



	public void SetFirstPaneScreenPercent(float percentX) {
		boolean updateDivider = false;
		ConstraintLayout.LayoutParams dividerGuidelineParams = null;
		if (fPaneDividerGuideline.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
			dividerGuidelineParams = (ConstraintLayout.LayoutParams) fPaneDividerGuideline.getLayoutParams();
		}
		// Drags that move less than half a percent are dropped. For example, .500 to .503 leaves
		// the guideline where it is.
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
			// This is cleared so the module picker width is measured again for the new split.
			fHasSetModulePickerMaxWidth = false;

			dividerGuidelineParams.guidePercent = percentX;
			fPaneDividerGuideline.setLayoutParams(dividerGuidelineParams);

			// Also update the top bar divider
			if (fPanesOrientation == 1) {
				fTopBarDividerGuideline.setGuidelinePercent(percentX);
			}

			// Update content placement
			fPaneDividerGuideline.post(new Runnable() {
				@Override
				public void run() {
					ResizeContentAfterPercent();
				}
			});
		}
	}

	void ResizeContentAfterPercent() {
		ResizePaneContentViews();
	}

	// SIZING
	public void ResizePaneContentViews() {
		// Pane 0 and side-by-side panes sit on the top canvas surface and are shifted by the
		// content offset.
		for (int paneNum = 0; paneNum <= fNumPanes - 1; paneNum++) {
			TPaneContentPresenter presenter = GetPresenterForPane(paneNum);
			TPaneContentView view = GetContentViewForPane(paneNum);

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
		// Only the top is shifted. Bottom and right come from the measured size, which is 0 before
		// the first measure pass.
		if (!fIsReadingMode && topCanvasSide) topY = GetPaneContentCurrentOffset(pane);
		result.topL = topY;
		result.leftL = 0;
		result.bottomL = view.getMeasuredHeight();
		result.rightL = view.getMeasuredWidth();
		return result;
	}

}
