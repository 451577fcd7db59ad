package com.braveria.lsb;

import static lanroRo.__Global.ConvertMacRomanCodingToISOLatin;
import static lanroRo.__Global.DpToPx;
import static aldaLia.__Global.AreAllImmersiveFlagsSet;
import static aldaLia.__Global.AreAnyImmersiveFlagsSet;
import static aldaLia.__Global.SetImmersiveView;
import static p060Access.__Global.HumanModNameFound;
import static zalraRel.__Global.gHiliteInfo;

import DalveNix.ActiveHighlightButton;
import DalveNix.ActiveHighlightPaletteLayout;
import DalveNix.HighlightChooserCallback;

import Remobjects.Elements.System.VarParameter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.braveria.accordance.ui.TPaneContentPresenter;

import java.util.ArrayList;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.listener.DismissListener;
import me.toptas.fancyshowcase.listener.OnCompleteListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;
import p030Settings.THiliteStyle;

import galveFen.SettingsManager;

public class AccordActivity extends BaseActivity implements View.OnSystemUiVisibilityChangeListener, ActivityCompat.OnRequestPermissionsResultCallback, HighlightChooserCallback {
	public boolean fIsReadingMode;
	public short fNumPanes;
	public ImageView fToggleSecondPaneBtn;

	public RelativeLayout fRootContainer;
	public ActiveHighlightButton fActiveHighlightingBtn;
	public ActiveHighlightPaletteLayout fActiveHighlightPreChooserPalette;
	public ImageView fLibraryBtn;
	public ImageView fFirstPaneTocBtn;
	public ImageView fMenuBtn;
	public ImageView fNavLeftArrowBtn;

	public boolean fIsShowingTutorial;
	public DrawerLayout fNavDrawer;
	public ActiveHighlightPaletteLayout fActiveHighlightPalette;
	public ImageView fNavUpArrowBtn;

	/**
	 * Linear search over the 1-based style list by absStyleNum. Returns null when no style
	 * matches.
	 */
	static THiliteStyle ShowActiveHighlightMenuAtPaneLocation$GetStyleFromAbsStyleNum(int absStyleNum) {
		for (int i1 = 1, _end = gHiliteInfo.fNumStyles; i1 <= _end; i1++) {
			THiliteStyle testStyle = gHiliteInfo.fTheStyles.GetObject(i1);
			if (testStyle.absStyleNum == absStyleNum) {
				return testStyle;
			}
		}
		return null;
	}

	/**
	 * Hides at once but removes the palette 100ms later. A null palette does nothing.
	 */
	public void HideActiveHighlightMenu() {
		if (fActiveHighlightPalette != null) {
			fActiveHighlightPalette.setVisibility(View.GONE);
			// The palette is taken out of the layout shortly after it is hidden
			fRootContainer.postDelayed(new Runnable() {

				@Override
				public void run() {
					removeActiveHighlightPalette();
				}
			}, 100);
		}
	}

	void removeActiveHighlightPalette() {
		fRootContainer.removeView(fActiveHighlightPalette);
	}

	public void ShowActiveHighlightPreChooser() {
		class PreChooserCaptures {
			int previewHeight;

			ActiveHighlightButton CreateActiveHighlightButton(THiliteStyle aStyle) {
				ActiveHighlightButton aPreview = new ActiveHighlightButton(AccordActivity.this);
				aPreview.SetHighlightStyle(aStyle);
				aPreview.setMinimumHeight(previewHeight);
				return aPreview;
			}
		}

		int[] location = new int[2];
		// Created on the first call only. Later calls clear the old buttons before building the
		// new ones.
		if (fActiveHighlightPreChooserPalette == null) {
			fActiveHighlightPreChooserPalette = new ActiveHighlightPaletteLayout(this);
			fActiveHighlightPreChooserPalette.setOrientation(LinearLayout.VERTICAL);
		}
		else {
			fActiveHighlightPreChooserPalette.removeAllViews();
		}

		PreChooserCaptures showCaptures = new PreChooserCaptures();
		// Every button built by CreateActiveHighlightButton gets this 40dp minimum height.
		showCaptures.previewHeight = DpToPx(40);

		// Five is the menu size. With fewer styles the count drops to fNumStyles, so 3 styles give
		// 3 buttons. This count is used only when there are no recents.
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
				// Negative entries count as empty recent slots and are dropped. The rest keep
				// their stored order.
				if (recents[i] >= 0) {
					recentsList.add(recents[i]);
				}
			}
		}

		int numStylesAdded = recentsList.size();

		// Only the first five recents are shown. The style list is not consulted, so the order is
		// exactly the recent order.
		if (numStylesAdded >= 5) {
			// The set of recent highlights is identical to the menu so no need to merge with other highlights
			for (int i = 1, _end = 5; i <= _end; i++) {
				// The loop counts from 1, while recentsList is 0-based.
				int absNum = recentsList.get(i - 1);
				THiliteStyle aStyle = ShowActiveHighlightPreChooser$GetStyleFromAbsStyleNum(absNum);
				ActiveHighlightButton aPreview = showCaptures.CreateActiveHighlightButton(aStyle);
				this.fActiveHighlightPreChooserPalette.addView(aPreview);
			}
		}
		else if (numStylesAdded == 0) {
			// No recent highlights, so show the first styles
			for (int i = 1, _end2 = numStylesToShow; i <= _end2; i++) {
				THiliteStyle aStyle = gHiliteInfo.fTheStyles.GetObject(i);
				ActiveHighlightButton aPreview = showCaptures.CreateActiveHighlightButton(aStyle);
				this.fActiveHighlightPreChooserPalette.addView(aPreview);
			}
		}
		else {
			// Show the recent styles first, then fill up with styles that aren't recent
			for (int j = 1, _end3 = numStylesAdded; j <= _end3; j++) {
				int absNum = recentsList.get(j - 1);
				THiliteStyle aStyle = ShowActiveHighlightPreChooser$GetStyleFromAbsStyleNum(absNum);
				ActiveHighlightButton aPreview = showCaptures.CreateActiveHighlightButton(aStyle);
				this.fActiveHighlightPreChooserPalette.addView(aPreview);
			}
			int tempCounter = 0;
			int numStylesShown = numStylesAdded;
			// Walks the styles in list order, skips any whose absStyleNum is already among the
			// recents, and stops at five buttons or when the styles run out. With recents [7, 2]
			// and styles numbered 1..8, the buttons are 7, 2, 1, 3, 4.
			while (tempCounter < (int)gHiliteInfo.fNumStyles && numStylesShown < 5) {
				tempCounter++;
				boolean found = false;
				THiliteStyle aStyle = gHiliteInfo.fTheStyles.GetObject(tempCounter);

				// Recents hold absStyleNum values, not list positions, so the match is on
				// absStyleNum.
				for (int recentIndex = 0, _end4 = numStylesAdded - 1; recentIndex <= _end4; recentIndex++) {
					int absNum = recentsList.get(recentIndex);
					if (absNum == aStyle.absStyleNum) {
						found = true;
						break;
					}
				}
				if (!found) {
					ActiveHighlightButton aPreview = showCaptures.CreateActiveHighlightButton(aStyle);
					this.fActiveHighlightPreChooserPalette.addView(aPreview);
					numStylesShown++;
				}
			}
		}

		int menuOffsetPx = DpToPx(2);
		fActiveHighlightingBtn.getLocationInWindow(location);
		int absLocX = location[0];
		// Combines the button's top in the window, minus 24dp, plus its measured height, plus the
		// 2dp gap. At density 2 with a top of 300px and a height of 80px, that is 300 - 48 + 80 +
		// 4 = 336.
		int absLocY = location[1] - DpToPx(24) + fActiveHighlightingBtn.getMeasuredHeight() + menuOffsetPx;
		RelativeLayout.LayoutParams theParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		theParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		theParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		theParams.setMargins(absLocX, absLocY, 0, 0);
		fActiveHighlightPreChooserPalette.setVisibility(View.VISIBLE);

		// The palette is reused between calls, so it is added only when it is not already a child.
		// A view that already has a parent cannot be added again.
		if (fRootContainer.indexOfChild(fActiveHighlightPreChooserPalette) < 0) {
			fRootContainer.addView(fActiveHighlightPreChooserPalette, theParams);
		}
	}

	/**
	 * Same 1-based search as above, returning null when absStyleNum matches nothing.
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

	/**
	 * Removes the palette right away but keeps the field, so the next show reuses the same
	 * instance.
	 */
	public void HideActiveHighlightPreChooser() {
		if (fActiveHighlightPreChooserPalette != null) {
			fActiveHighlightPreChooserPalette.setVisibility(View.GONE);
		}
		fRootContainer.removeView(fActiveHighlightPreChooserPalette);
	}

	public void UpdateActiveHighlightButton() {
		// fLastHiliteStyle1 is a 1-based index into fTheStyles. Zero or a negative value leaves
		// the button unchanged.
		if (gHiliteInfo.fLastHiliteStyle1 > 0) {
			THiliteStyle curStyle = gHiliteInfo.fTheStyles.GetObject(gHiliteInfo.fLastHiliteStyle1);
			fActiveHighlightingBtn.SetHighlightStyle(curStyle);
		}
	}

	/**
	 * Returns the first pane, counting from 0, whose presenter has an active highlight. Returns
	 * null if no pane has one or fNumPanes is 0.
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

	public String GetHumanModuleTitle(String abbrv) {
		String humanReadableName = null;
		String convertedDocName = ConvertMacRomanCodingToISOLatin(abbrv);
		VarParameter<String> nameParam = new VarParameter<>(humanReadableName);
		// The lookup uses the unconverted abbrv. The converted form serves only as the fallback
		// when the lookup fails or yields null or empty.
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
		Intent theIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/Store"));

		startActivity(theIntent);
	}

	/**
	* Keeps the immersive flags in step with reading mode; once they match, the panes are resized.
	*/
	@Override public final void onSystemUiVisibilityChange(int visibility) {
		if (fIsReadingMode) {
			// Mismatched flags are corrected first. Panes are resized only on a call where the
			// flags already agree with the mode.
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
	 * Order of showcases: action bars first. Its dismissal starts the queue of library, arrows,
	 * pane toggle, contents and menu. Dismissing the menu showcase opens the drawer, and when the
	 * queue completes the help showcase is shown.
	 */
	public void RunStartupTutorial() {
		class TutorialCaptures {
			FancyShowCaseQueue tutorialQueue;
			FancyShowCaseView helpShowcase;
		}
		final TutorialCaptures tutorialCaptures = new TutorialCaptures();

		int[] arrowsLoc = new int[2];
		int arrowsCenterX = 0;
		int arrowsCenterY = 0;
		int arrowsWidth = 0;
		int arrowsHeight = 0;
		int[] startLoc = new int[2];

		// Marks the tutorial as running before any showcase is built or shown.
		fIsShowingTutorial = true;
		FancyShowCaseView libraryShowcase = new FancyShowCaseView.Builder(this).focusOn(fLibraryBtn).backgroundColor(Color.parseColor("#DD000000"))
											.customView(R.layout.tutorial_item, new OnViewInflateListener() {

													@Override
													public void onViewInflated(View v) {
														setLibraryTutorialText(v);
													}
												}).build();

		// Focus a rounded rect around the navigation arrows
		fNavUpArrowBtn.getLocationInWindow(arrowsLoc);
		arrowsCenterX = arrowsLoc[0];
		// x is the up arrow's left edge, and y is raised by a quarter of its height. The rect is
		// four up-arrow widths wide and one left-arrow height tall. An up arrow at (500, 1200)
		// sized 60x60 gives a centre of (500, 1185) and a 240x60 rect.
		arrowsCenterY = arrowsLoc[1] - fNavUpArrowBtn.getMeasuredHeight() / 4;
		arrowsWidth = fNavUpArrowBtn.getMeasuredWidth() * 4;
		arrowsHeight = fNavLeftArrowBtn.getMeasuredHeight();
		FancyShowCaseView arrowsShowcase = new FancyShowCaseView.Builder(this).focusRectAtPosition(arrowsCenterX, arrowsCenterY, arrowsWidth, arrowsHeight).roundRectRadius(120)
										   .backgroundColor(Color.parseColor("#DD000000")).customView(R.layout.tutorial_item, new OnViewInflateListener() {

																		@Override
																		public void onViewInflated(View v) {
																			setArrowsTutorialText(v);
																		}
																	}).build();
		FancyShowCaseView paneToggleShowcase = new FancyShowCaseView.Builder(this).focusOn(fToggleSecondPaneBtn).backgroundColor(Color.parseColor("#DD000000")).customView(R.layout.tutorial_item, new OnViewInflateListener() {

																			@Override
																			public void onViewInflated(View v) {
																				setPaneToggleTutorialText(v);
																			}
																		}).build();
		FancyShowCaseView contentsShowcase = new FancyShowCaseView.Builder(this).focusOn(fFirstPaneTocBtn).backgroundColor(Color.parseColor("#DD000000")).customView(R.layout.tutorial_item, new OnViewInflateListener() {

																			@Override
																			public void onViewInflated(View v) {
																				setContentsTutorialText(v);
																			}
																		}).build();
		FancyShowCaseView menuShowcase = new FancyShowCaseView.Builder(this).focusOn(fMenuBtn).backgroundColor(Color.parseColor("#DD000000"))
										  .customView(R.layout.tutorial_item, new OnViewInflateListener() {

													@Override
													public void onViewInflated(View v) {
														setMenuTutorialText(v);
													}
												}).dismissListener(new DismissListener() {

													@Override
													public void onDismiss(String id) {
														// The help showcase shown after the queue focuses a
														// view inside this drawer.
														openNavDrawerFrom(id);
													}

													@Override
													public void onSkipped(String id) {
													}
												}).build();

		tutorialCaptures.tutorialQueue = new FancyShowCaseQueue().add(libraryShowcase).add(arrowsShowcase).add(paneToggleShowcase).add(contentsShowcase).add(menuShowcase);
		tutorialCaptures.tutorialQueue.setCompleteListener(new OnCompleteListener() {

			@Override
			public void onComplete() {
				// helpShowcase is assigned further down, before actionBarsShowcase.show(). The
				// queue starts only after that showcase is dismissed, so the field is set by the
				// time the queue completes.
				tutorialCaptures.helpShowcase.show();
			}
		});

		GetContentViewForPane(0).getLocationInWindow(startLoc);
		// Centre of pane 0's content view. A view at (0, 100) sized 1080x1600 gives (540, 900).
		int startX = startLoc[0] + GetContentViewForPane(0).getMeasuredWidth() / 2;
		int startY = startLoc[1] + GetContentViewForPane(0).getMeasuredHeight() / 2;

		tutorialCaptures.helpShowcase = new FancyShowCaseView.Builder(this).focusOn((TextView)(findViewById(R.id.nav_drawer_help_text))).backgroundColor(Color.parseColor("#DD000000"))
										.customView(R.layout.tutorial_item, new OnViewInflateListener() {

													@Override
													public void onViewInflated(View v) {
														setHelpTutorialText(v);
													}
												}).build();

		FancyShowCaseView actionBarsShowcase = new FancyShowCaseView.Builder(this).focusCircleAtPosition(startX, startY, 120).backgroundColor(Color.parseColor("#DD000000"))
											   .customView(R.layout.tutorial_item, new OnViewInflateListener() {

													@Override
													public void onViewInflated(View v) {
														setActionBarsTutorialText(v);
													}
												}).dismissListener(new DismissListener() {

													@Override
													public void onDismiss(String id) {
														tutorialCaptures.tutorialQueue.show();
													}

													@Override
													public void onSkipped(String id) {
													}
												}).build();

		actionBarsShowcase.show();
	}

	static void setLibraryTutorialText(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		// The inflated layout must hold a TextView with this id. Otherwise tvTutorial is null and
		// setText throws.
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Touch the Library icon to view your downloaded modules or open a new module.");
	}

	static void setArrowsTutorialText(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Use the Navigation Arrows to quickly navigate through chapters or search results.");
	}

	static void setPaneToggleTutorialText(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Touch the Pane Toggle icon to show or hide a second pane.");
	}

	static void setContentsTutorialText(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Touch the Contents icon to navigate within the current module. For a Bible this is where you can select a book, chapter, or verse.");
		// Moves the text from the bottom to the top of the tutorial layout. The cast throws if the
		// parent is not a RelativeLayout. The -1 passed to addRule is RelativeLayout.TRUE.
		RelativeLayout.LayoutParams lp = RelativeLayout.LayoutParams.class.cast(tvTutorial.getLayoutParams());
		lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		tvTutorial.setLayoutParams(lp);
	}

	static void setMenuTutorialText(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Use the Menu to sync your Accordance content, download modules, adjust settings, and more.");
		RelativeLayout.LayoutParams lp = RelativeLayout.LayoutParams.class.cast(tvTutorial.getLayoutParams());
		lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		tvTutorial.setLayoutParams(lp);
	}

	void openNavDrawerFrom(String tutorialStr) {
		fNavDrawer.openDrawer(Gravity.LEFT, true);
	}

	static void setHelpTutorialText(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Use the Help menu to learn about more great features.");
		RelativeLayout.LayoutParams lp = RelativeLayout.LayoutParams.class.cast(tvTutorial.getLayoutParams());
		lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		tvTutorial.setLayoutParams(lp);
	}

	static void setActionBarsTutorialText(View v) {
		View view = v.findViewById(R.id.tutorial_textview);
		TextView tvTutorial = (view instanceof TextView) ? (TextView) view : null;
		tvTutorial.setText("Tap anywhere to show the action bars.");
	}
}
