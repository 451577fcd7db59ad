/*
 * Each test reaches the main screen by skipping the splash and agreeing to the licence, switches
 * the search bar to word searches, then runs a search. It then checks the pane title, the drawn
 * text or the message shown. search() and paneTitle() are the steps the tests share, and
 * chooseOption() changes a search option through the options dialog before a search. StartTest
 * supplies the launch, the settling and the text drawn in the first pane. The counts asserted are
 * those of the bundled sample text.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.braveria.accordance.ui.TPaneContentView;

import DalveNix.AccordListDialog;
import DalveNix.SearchHistoryDialog;

/**
 * Searches typed in the main screen's search bar: a word search lists the verses with hits and
 * counts them in the pane title, a past search comes back from the history, the range option
 * narrows a search, and a faulty search shows the parser's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest
{
	AccordActivity accord;

	@Before
	public void startAtTheMainScreen()
	{
		// addProvider returns -1 and changes nothing if a provider of that name is already
		// installed, so running this before every test installs it once.
		java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider());
		ActivityController<SplashActivity> splash = StartTest.launch();
		// Skip, then OK on the dialog it opens, then Agree on the licence fragment. Each control
		// is found only after the step before it has run, so this order is needed.
		splash.get().findViewById(R.id.skip_link).performClick();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartTest.settle();
		((EULADialog)splash.get().getSupportFragmentManager().findFragmentByTag("EULADialog")).getView()
			.findViewById(R.id.eula_agree_button).performClick();
		// a new process: no search options carried over from an earlier start
		galveFen.SettingsManager.GetInstance().mSettingsSearchOptions = null;
		// drawnInPane1 is called here only for its effect on the pane; its returned text is
		// discarded.
		accord = StartTest.next(splash.get()).get();
		StartTest.drawnInPane1(accord);
		// search for words, not verses
		accord.findViewById(R.id.search_words_verses_toggle).findViewById(androidx.core.R.id.dual_button_left).performClick();
	}

	/**
	 * Sends the same IME search action as the keyboard's search key, then settles so the results
	 * are drawn and the title is updated before the caller asserts.
	 */
	void search(String text)
	{
		accord.fSearchBox.setText(text);
		accord.fSearchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		StartTest.settle();
	}

	String paneTitle()
	{
		return ((TextView)accord.findViewById(R.id.first_pane_subheader)).getText().toString();
	}

	@Test
	public void wordSearchShowsTheVersesWithHitsAndAPastSearchRunsAgain()
	{
		search("God");
		// Five hits for God in the sample text. The drawn text holds Gen 1:1 but not the verse
		// about the bare land, so verses without hits are left out.
		assertEquals("\u200esearch: God, 5 flex results", paneTitle());
		String drawn = StartTest.drawnInPane1(accord);
		assertTrue(drawn, drawn.contains("At the first God made the sky and the land."));
		assertFalse(drawn, drawn.contains("The land was bare"));

		search("land");
		assertEquals("\u200esearch: land, 2 flex results", paneTitle());

		accord.findViewById(R.id.search_history_button).performClick();
		StartTest.settle();
		SearchHistoryDialog history = (SearchHistoryDialog)accord.getSupportFragmentManager().findFragmentByTag(AccordActivity.SEARCH_HISTORY_FRAGMENT_TAG);
		RecyclerView rows = history.fRecyclerView;
		// The history list is measured and laid out here so its rows exist as child views; only
		// rows that fit in 1000 by 2000 pixels are created.
		rows.measure(0, 0);
		rows.layout(0, 0, 1000, 2000);
		// godRow stays null if no row reads God, and the click below then fails with a
		// NullPointerException.
		TextView godRow = null;
		for (int i = 0; i < rows.getChildCount(); i++)
		{
			TextView row = rows.getChildAt(i).findViewById(R.id.search_history_item_search);
			if (row.getText().toString().equals("God"))
				godRow = row;
		}
		((android.view.View)godRow.getParent()).performClick();
		StartTest.settle();
		// Tapping a history row only puts the past search back in the box; the search action must
		// be sent again to run it and bring back the count of 5.
		assertEquals("God", accord.fSearchBox.getText().toString());
		accord.fSearchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		StartTest.settle();
		assertEquals("\u200esearch: God, 5 flex results", paneTitle());
	}

	@Test
	public void aFlexibleSearchFindsAnInflectedWord()
	{
		search("appeared");
		// The count of 2 is where the flexible matching shows; the drawn text only confirms that
		// the typed form is among the hits.
		assertEquals("\u200esearch: appeared, 2 flex results", paneTitle());
		String drawn = StartTest.drawnInPane1(accord);
		assertTrue(drawn, drawn.contains("and light appeared."));
	}

	@Test
	public void theHitWordsAreTheOnesDrawnInTheHitColour()
	{
		search("land");
		List<String> hits = new ArrayList<>();
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);
		// The Canvas subclass records every text run drawn in the hit colour instead of drawing
		// it; the bitmap only gives the canvas the pane's size. NATIVE graphics mode provides the
		// real drawing pipeline that calls drawText.
		pane.draw(new Canvas(Bitmap.createBitmap(pane.getWidth(), pane.getHeight(), Bitmap.Config.ARGB_8888))
		{
			@Override
			public void drawText(String text, int start, int end, float x, float y, Paint paint)
			{
				// the default colour of search hits
				if (paint.getColor() == 0xffcc0000)
					hits.add(text.substring(start, end).trim());
			}
		});
		// Exactly two runs, both "land", matching the two results of the land search; an extra hit
		// or a run split differently would change this list.
		assertEquals(Arrays.asList("land", "land"), hits);
	}

	/** picks an item of the list that a search options row opens, then leaves the options */
	SearchOptionsDialog chooseOption(int row, String[] items, String item)
	{
		accord.findViewById(R.id.search_options_button).performClick();
		StartTest.settle();
		SearchOptionsDialog options = (SearchOptionsDialog)accord.getSupportFragmentManager().findFragmentByTag(AccordActivity.SEARCH_OPTIONS_FRAGMENT_TAG);
		options.getView().findViewById(row).performClick();
		StartTest.settle();
		AccordListDialog list = (AccordListDialog)accord.getSupportFragmentManager().findFragmentByTag("search_options_list_dialog");
		// A null items array stands for the range names held by the options dialog, as with the
		// range row. The click position is the item's index, and it is -1 if the item is missing.
		int n = java.util.Arrays.asList(items != null ? items : options.fRangeNames).indexOf(item);
		((AlertDialog)list.getDialog()).getListView().performItemClick(null, n, n);
		StartTest.settle();
		// Leaving the options dialog returns to the main screen, so the next search runs from the
		// search bar.
		options.getView().findViewById(R.id.search_options_back_button).performClick();
		StartTest.settle();
		return options;
	}

	@Test
	public void theContextOptionAddsTheVerseAroundTheHits()
	{
		// A context of one verse keeps the count at 2. The drawn text, however, runs on from a hit
		// into the next verse, with that verse's number 3 inline.
		chooseOption(R.id.search_options_context, new String[] {"None", "1", "2", "3", "4", "5", "9", "All"}, "1");

		search("land");
		assertEquals("\u200esearch: land, 2 flex results", paneTitle());
		String drawn = StartTest.drawnInPane1(accord);
		assertTrue(drawn, drawn.contains("The land was bare and empty, and darkness lay over the deep. 3 Then God said, Light, appear;"));
	}

	@Test
	public void aRangeNamingBooksTheTextLacksShowsWhy()
	{
		// Law is Gen-Deut; the sample text has only Genesis and John
		chooseOption(R.id.search_options_range, null, "Law");

		search("God");
		// The parser's explanation is read from the alert fragment's msExplain field rather than
		// from a view.
		DalveNix.AlertDialogFragment alert = (DalveNix.AlertDialogFragment)accord.getSupportFragmentManager().findFragmentByTag("alert_dialog_tag");
		assertEquals("The search range names a book that is not in LSB.", alert.msExplain);
	}

	@Test
	public void aKeyNumberSearchFindsTheWordsTaggedWithIt()
	{
		// God is H430 in Genesis and G2316 in John
		search("[KEY H430]");
		// Two results, both in Genesis, because the key search counts only words tagged with that
		// number.
		assertEquals("\u200esearch: [KEY H430], 2 flex results", paneTitle());
		String drawn = StartTest.drawnInPane1(accord);
		assertTrue(drawn, drawn.contains("Then God said"));
		assertFalse(drawn, drawn.contains("the Word was with God"));
	}

	@Test
	public void aSequenceSearchFindsEveryPairInAVerse()
	{
		// John 1:1 has the Word twice before God twice, and was three times around them
		search("Word <FOLLOWED BY> God");
		// Counts are of pairs, not verses: two occurrences of Word, each followed by two of God,
		// give 2 × 2 = 4 from one verse, and the WITHIN search counts 6 pairs in the same way.
		assertEquals("\u200esearch: Word <FOLLOWED BY> God, 4 flex results", paneTitle());
		search("was <WITHIN 2 WORDS> God");
		assertEquals("\u200esearch: was <WITHIN 2 WORDS> God, 6 flex results", paneTitle());
	}

	@Test
	public void anUnknownCommandShowsTheParsersMessage()
	{
		// The land search runs first, so the pane shows search results when the faulty search
		// fails, and the Gen 1 title shows a real fall-back.
		search("land");
		search("God <FOO> land");
		// The message is shown in a Material Snackbar, found by the library's id for its text
		// view.
		TextView message = accord.findViewById(com.google.android.material.R.id.snackbar_text);
		assertEquals("\u201cFOO\u201d is not a known command or tag.", message.getText().toString());
		// the failed search falls back to the whole text, so the title names its first verse
		assertEquals("Gen 1", paneTitle());
	}
}
