/*
 * Starts the app and moves about the main screen with module pickers, tables of contents, arrows
 * and the second pane, and checks the result by the text each pane draws. start installs a
 * pre-draw listener that draws every sized pane on each frame into a throwaway bitmap. The drawn
 * helpers catch drawText to return a pane's text, optionally only the lines below a given y.
 * pickTool, pickArticle and pickVerse find and click entries by title or position and settle
 * afterwards. Other tests reuse start, pickTool and click.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Moving about the main screen as a reader does: the module pickers, the tables of contents, the
 * arrows and the second pane, with the bundled sample modules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationTest
{
	/**
	 * the first start up to the main screen. Robolectric lays out each frame but draws nothing, so
	 * from here on the panes are drawn on each frame as a device draws them, and pane 1 once now.
	 */
	static ActivityController<AccordActivity> start()
	{
		// The key-store provider must be registered before the splash launches.
		java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider());
		// a first start: the places that an earlier test's process left in memory are gone
		torreVo.__Global.gMyPlaces = null;
		ActivityController<SplashActivity> splash = StartTest.launch();
		splash.get().findViewById(R.id.skip_link).performClick();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartTest.settle();
		((EULADialog)splash.get().getSupportFragmentManager().findFragmentByTag("EULADialog")).getView()
			.findViewById(R.id.eula_agree_button).performClick();
		ActivityController<AccordActivity> accord = StartTest.next(splash.get());
		AccordActivity main = accord.get();
		// The listener runs before each frame and returns true so that the frame goes on.
		main.getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(() -> {
			for (int pane = 0; pane < main.fNumPanes; pane++)
				if (main.GetContentViewForPane(pane).getWidth() > 0 && main.GetContentViewForPane(pane).getHeight() > 0)
					drawn(main, pane);
			return true;
		});
		// Drawn once here so that pane 1 has been drawn before the first test step.
		drawn(main, 0);
		return accord;
	}

	/** the text that a pane draws */
	static String drawn(AccordActivity accord, int pane)
	{
		// NEGATIVE_INFINITY keeps every line, because every baseline is greater.
		return drawn(accord.GetContentViewForPane(pane), Float.NEGATIVE_INFINITY);
	}

	/** the text that a pane view draws on lines whose baseline lies below y */
	static String drawn(View view, float below)
	{
		StringBuilder drawn = new StringBuilder();
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888))
		{
			@Override
			public void drawText(String text, int start, int end, float x, float y, Paint paint)
			{
				// y is the baseline in the view's own coordinates, so only lines whose baseline
				// lies strictly below the limit are kept.
				if (y > below)
					drawn.append(text, start, end);
			}
		});
		return drawn.toString();
	}

	/** the text that pane 1 shows below the top bar and its pane bar, which lie over it */
	static String shown(AccordActivity accord)
	{
		int[] bar = new int[2], pane = new int[2];
		accord.fFirstPaneBar.getLocationInWindow(bar);
		accord.GetContentViewForPane(0).getLocationInWindow(pane);
		// The limit is the bar's bottom edge in pane coordinates. For example, a bar at window y
		// 200 that is 100 tall, over a pane starting at y 150, gives 200+100-150 = 150.
		return drawn(accord.GetContentViewForPane(0), bar[1] + accord.fFirstPaneBar.getHeight() - pane[1]);
	}

	/** where a pane's text lies on the screen */
	static Rect onScreen(AccordActivity accord, int pane)
	{
		Rect r = new Rect();
		// Only the visible part is measured, so clipped areas are left out.
		accord.GetContentViewForPane(pane).getGlobalVisibleRect(r);
		return r;
	}

	static void click(View v)
	{
		v.performClick();
		StartTest.settle();
	}

	static void layOut(View v)
	{
		// 720 by 1280 px is the configured w360dp-h640dp screen at xhdpi, where density is 2. A
		// list laid out here gets about as many rows as on that screen.
		v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 720, 1280);
	}

	/**
	 * taps the picker of a pane, switches it to its tools and taps the tool of that title; the pane
	 * is then drawn as the device draws it
	 */
	static void pickTool(AccordActivity accord, int pane, String title)
	{
		// Pane 0 uses the first picker, and any other pane number uses the second.
		click(pane == 0 ? accord.fFirstPaneModulePicker : accord.fSecondPaneModulePicker);
		ModulePickerDialog picker = (ModulePickerDialog)accord.getSupportFragmentManager().findFragmentByTag(
			pane == 0 ? AccordActivity.FIRST_PANE_MODULE_PICKER_FRAGMENT_TAG : AccordActivity.SECOND_PANE_MODULE_PICKER_FRAGMENT_TAG);
		picker.fTypeToggleBtn.findViewById(androidx.core.R.id.dual_button_right).performClick();
		RecyclerView list = picker.fRecyclerView;
		// The list is laid out by hand so that it has child views to search.
		layOut(list);
		for (int i = 0; i < list.getChildCount(); i++)
		{
			ModulePickerItemViewHolder item = (ModulePickerItemViewHolder)list.getChildViewHolder(list.getChildAt(i));
			// Titles must match exactly, and the first match wins.
			if (item.fTitleView.getText().toString().equals(title))
			{
				click(item.fContainerView);
				// Drawn now so that later assertions find the new module's text drawn.
				drawn(accord, pane);
				return;
			}
		}
		// Only rows that fit within 1280 px are searched, so a title further down also ends here.
		throw new AssertionError(title + " is not offered");
	}

	/** in the open tools contents, taps the article of that title */
	static void pickArticle(AccordActivity accord, String title)
	{
		ListView list = ((ToolTocFragment)accord.getSupportFragmentManager().findFragmentByTag("ListViewTools")).getView().findViewById(R.id.listview);
		layOut(list);
		for (int i = 0; i < list.getChildCount(); i++)
			if (((TextView)list.getChildAt(i).findViewById(R.id.item_text)).getText().toString().trim().equals(title))
			{
				list.performItemClick(list.getChildAt(i), i, 0);
				StartTest.settle();
				return;
			}
		throw new AssertionError(title + " is not listed");
	}

	/** in the open text contents (grid), taps book, chapter and verse by position */
	static void pickVerse(AccordActivity accord, String book, int chapter, int verse)
	{
		TextTocFragment toc = (TextTocFragment)accord.getSupportFragmentManager().findFragmentByTag("GridView");
		// Each click on the same grid goes one level deeper: the book by its index in fBookNames,
		// then chapter and verse as 0-based positions. Chapter 1, verse 2 gives positions 0 and 1.
		toc.fGridView.performItemClick(null, toc.fBookNames.indexOf(book), 0);
		toc.fGridView.performItemClick(null, chapter - 1, 0);
		toc.fGridView.performItemClick(null, verse - 1, 0);
		StartTest.settle();
	}

	@Test
	public void thePickerOpensTheLexiconInPane1()
	{
		AccordActivity accord = start().get();
		pickTool(accord, 0, "BDB Hebrew Lexicon (sample)");

		assertEquals("BDB Hebrew Lexicon (sample)", accord.fFirstPaneModulePicker.getText().toString());
		String drawn = drawn(accord, 0);
		// The drawn runs are joined without separators, so the key, the headword and the
		// definition run together.
		assertTrue(drawn, drawn.startsWith("H1254 makeTo make or shape"));
	}

	@Test
	public void theContentsGoToAVerseAndToAnArticleAndBackGoesBack()
	{
		AccordActivity accord = start().get();
		click(accord.fFirstPaneTocBtn);
		pickVerse(accord, "John", 1, 2);
		String drawn = drawn(accord, 0);
		// Verse 2 is drawn and the Genesis chapter header is not, so the pane jumped to John
		// rather than scrolling.
		assertTrue(drawn, drawn.contains("2 He was with God at the first.") && !drawn.contains("Gen 1"));

		pickTool(accord, 0, "BDB Hebrew Lexicon (sample)");
		click(accord.fFirstPaneTocBtn);
		// "2822" is the third title as the key list sorts ("1254" < "216"): the contents open it
		pickArticle(accord, "2822");
		assertTrue(drawn(accord, 0).startsWith("H2822 darknessDarkness, where there is no light"));
		// Back returns from the chosen article to the article the lexicon first showed.
		accord.onBackPressed();
		drawn = drawn(accord, 0);
		assertTrue(drawn, drawn.startsWith("H1254 make"));
	}

	@Test
	public void theArrowsStepChaptersAndThroughTheHistory()
	{
		AccordActivity accord = start().get();
		click(accord.fNavDownArrowBtn);
		assertTrue(drawn(accord, 0).startsWith("John 1 Before all else"));
		click(accord.fNavUpArrowBtn);
		assertTrue(drawn(accord, 0).startsWith("Gen 1 At the first"));

		click(accord.fFirstPaneTocBtn);
		pickVerse(accord, "John", 1, 2);
		// After the jump the left arrow is enabled, and it steps back to Genesis.
		assertTrue(accord.fNavLeftArrowBtn.isEnabled());
		click(accord.fNavLeftArrowBtn);
		assertTrue(drawn(accord, 0).startsWith("Gen 1 At the first"));
		click(accord.fNavRightArrowBtn);
		assertTrue(drawn(accord, 0).contains("2 He was with God at the first."));
		assertTrue(!drawn(accord, 0).contains("Gen 1"));
	}

	@Test
	public void theSecondPaneShowsTheNotesInStepWithTheTextUntilUnlocked()
	{
		AccordActivity accord = start().get();
		click(accord.fToggleSecondPaneBtn);
		assertEquals(2, accord.fNumPanes);
		// The new pane starts on the same chapter as pane 1.
		assertTrue(drawn(accord, 1).startsWith("Gen 1 At the first"));

		pickTool(accord, 1, "LSB Notes");
		assertTrue(drawn(accord, 1).startsWith("Gen 1:1The first verse"));
		// the notes' contents move the notes, and the locked text follows them
		click(accord.fSecondPaneTocBtn);
		pickArticle(accord, "John 1");
		// After the jump the notes pane draws only that one article, so the whole text is
		// compared.
		assertEquals("John 1:1This verse looks back to the first words of Genesis.", drawn(accord, 1));
		assertTrue(drawn(accord, 0).startsWith("John 1 Before all else"));
		click(accord.fNavUpArrowBtn);
		assertTrue(drawn(accord, 0).startsWith("Gen 1 At the first"));
		assertTrue(drawn(accord, 1).startsWith("Gen 1:1The first verse"));

		// After unlocking, the down arrow moves the text alone and the notes stay on Gen 1.
		click(accord.fSecondPaneLockBtn);
		click(accord.fNavDownArrowBtn);
		assertTrue(drawn(accord, 0).startsWith("John 1 Before all else"));
		assertTrue(drawn(accord, 1).startsWith("Gen 1:1The first verse"));
	}

	@Test
	public void outOfReadingModeTheArrowsPutTheChapterRightBelowTheBars()
	{
		AccordActivity accord = start().get();
		// the tutorial's first tip brings the bars back over the text
		click(StartApp.findTip(accord.getWindow().getDecorView()));
		assertFalse(accord.fIsReadingMode);
		click(accord.fNavDownArrowBtn);
		// shown drops the lines covered by the bars, so this checks that the chapter starts right
		// below them.
		assertTrue(shown(accord), shown(accord).startsWith("John 1 Before all else"));
		assertEquals("John 1", accord.fFirstPaneSubheader.getText().toString());
		click(accord.fNavUpArrowBtn);
		assertTrue(shown(accord), shown(accord).startsWith("Gen 1 At the first"));
	}

	@Test
	public void theSecondPaneLiesBelowTheFirstAndTheOrientationButtonPutsItBeside()
	{
		ActivityController<AccordActivity> controller = start();
		click(controller.get().fToggleSecondPaneBtn);
		assertEquals(2, controller.get().fPanesOrientation);
		// bottom <= top means the panes do not overlap vertically. The orientation value is
		// checked together with the geometry.
		assertTrue(onScreen(controller.get(), 0).bottom <= onScreen(controller.get(), 1).top);
		assertEquals("Gen 1", controller.get().fFirstPaneSubheader.getText().toString());
		assertEquals("Gen 1", controller.get().fSecondPaneSubheader.getText().toString());

		click(controller.get().fTogglePaneOrientationBtn);
		assertEquals(1, controller.get().fPanesOrientation);
		// right <= left means the panes now sit side by side without overlapping.
		assertTrue(onScreen(controller.get(), 0).right <= onScreen(controller.get(), 1).left);
		click(controller.get().fTogglePaneOrientationBtn);
		assertEquals(2, controller.get().fPanesOrientation);
		assertTrue(onScreen(controller.get(), 0).bottom <= onScreen(controller.get(), 1).top);
	}
}
