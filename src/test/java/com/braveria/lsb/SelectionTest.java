/*
 * Selections are made with real touch events on the first pane: a long press on a word, then a
 * handle dragged to a point that DetailsTest.wordInPane finds. Each button of the selection bar is
 * then pressed, and its result is read where it ends up. That is the clipboard, the recorded
 * chooser and search Intents, the bookmarks reloaded from their file, or a main screen built from
 * the Intent. The fixed 360 by 640 dp screen keeps word positions the same from run to run.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.braveria.accordance.ui.TPaneContentView;
import com.braveria.accordance.ui.TextSelectorModel;

/**
 * The floating bar over a text selection: Copy, Share, Bookmark and Search act on the selected
 * verse of the bundled text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectionTest
{
	/** a long press on the last word of Gen 1:1, then the left handle dragged to the line start */
	static void selectFirstVerse(AccordActivity accord, TPaneContentView pane)
	{
		// The selection runs from "land" back to the line start, covering Gen 1:1 with its
		// reference. An x of 1 puts the drop at the pane's left edge, and the y of "Gen" puts it
		// on the reference's line.
		DetailsTest.longPress(pane, DetailsTest.wordInPane(pane, "land", 0));
		drag(pane, accord.GetPresenterForPane(0).GetLeftTextSelector(), 1, DetailsTest.wordInPane(pane, "Gen", 0).y);
	}

	/** a selection handle dragged to x, y and let go */
	static void drag(TPaneContentView pane, TextSelectorModel handle, int x, int y)
	{
		// The down event is placed 5 pixels below the location the handle reports.
		int[] at = {handle.GetLocX(), handle.GetLocY() + 5};
		long t = SystemClock.uptimeMillis();
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
		// A midway move comes before the final one, so the pane sees a drag rather than a jump.
		// All events share the down time t, and their event times are 50 ms apart.
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (at[0] + x) / 2, y, 0));
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y, 0));
		// Settling after the release lets the selection bar react before the caller presses a
		// button.
		StartTest.settle();
	}

	@Test
	public void copyShareBookmarkAndSearchTheSelectedVerse()
	{
		AccordActivity accord = DetailsTest.start();
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);
		String verse = "Gen 1 At the first God made the sky and the land.";

		selectFirstVerse(accord, pane);
		accord.fBtnTextSelectionCopy.performClick();
		ClipboardManager clipboard = (ClipboardManager)accord.getSystemService(Context.CLIPBOARD_SERVICE);
		// The expected text starts with the reference Gen 1 because the selection reached the line
		// start; trim drops surrounding spacing.
		assertEquals(verse, clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());

		// Each action selects the verse again first, so no step relies on a selection surviving
		// the button before it.
		selectFirstVerse(accord, pane);
		accord.fBtnTextSelectionShare.performClick();
		Intent chooser = shadowOf(accord).getNextStartedActivity();
		// Share starts a chooser, and the ACTION_SEND Intent itself is nested in the chooser's
		// EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(verse, send.getStringExtra(Intent.EXTRA_TEXT).trim());

		// the bookmark is kept in the bookmarks file; the bar then offers to clear it
		selectFirstVerse(accord, pane);
		accord.fBtnTextSelectionBookmark.performClick();
		StartTest.settle();
		// The bookmarks are reloaded from their file, so the count of 1 checks what was written to
		// the file, not only what is in memory.
		elleNo.__Global.LoadBookmarksFromFile(new Remobjects.Elements.System.VarParameter<>(false));
		assertEquals(1, torreVo.__Global.gBookmarks.NumObjects());
		selectFirstVerse(accord, pane);
		assertEquals("Clear Bookmark", accord.fBtnTextSelectionBookmark.getText().toString());

		accord.fBtnTextSelectionSearch.performClick();
		Intent search = shadowOf(accord).getNextStartedActivity();
		// The extra holds the module name and the quoted selection separated by a tab.
		String[] request = search.getStringExtra("Startup_From_Instant_Details").split("\t");
		assertEquals("LSB", request[0]);
		assertEquals("\"" + verse + "\"", request[1]);

		// opened from the bookmarks list, it starts the main screen on its module and verse
		Remobjects.Elements.System.VarParameter<Integer> place = new Remobjects.Elements.System.VarParameter<>(0);
		// The bookmark's stored index is read out of its dictionary into place, which GotoBookmark
		// then takes.
		lanroRo.__Global.GetDictionaryNumberOK((lanroRo.TDictionary)torreVo.__Global.gBookmarks.ObjectAtIndex(1), "com.oaktree.Accordance.bookmarkIndex", place);
		accord.GotoBookmark("LSB", 0, place.Value);
		Intent open = shadowOf(accord).getNextStartedActivity();
		assertEquals("LSB", open.getStringExtra("Startup_From_Library_Flag"));
		// -1 is only the default returned if the extra were missing; the bookmark must scroll to
		// index 1.
		assertEquals(1, open.getIntExtra("Startup_From_Library_Scroll_Index", -1));
		AccordActivity opened = Robolectric.buildActivity(AccordActivity.class, open).setup().get();
		StartTest.settle();
		// The new screen opens at the bookmarked verse, so its drawn text starts with Gen 1:1.
		assertTrue(StartTest.drawnInPane1(opened).startsWith(verse));
	}

	@Test
	public void aSelectionStartsAtAShortWordAndItsSearchShowsTheParsersMessage()
	{
		AccordActivity accord = DetailsTest.start();
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);
		// John 1:2 from "He" to "first": letting go of the right handle leaves the left one on "He"
		DetailsTest.longPress(pane, DetailsTest.wordInPane(pane, "He", 0));
		// Occurrence index 1 skips the "first" of Gen 1:1 and takes the later one, while index 0
		// above takes the first "He".
		Point end = DetailsTest.wordInPane(pane, "first", 1);
		drag(pane, accord.GetPresenterForPane(0).GetRightTextSelector(), end.x, end.y);
		accord.fBtnTextSelectionSearch.performClick();
		Intent search = shadowOf(accord).getNextStartedActivity();
		// The final full stop stays inside the quoted search, which is why the search below finds
		// no word.
		assertEquals("\"He was with God at the first.\"", search.getStringExtra("Startup_From_Instant_Details").split("\t")[1]);

		// the search runs when its pane is first drawn; the parser knows no word "first."
		AccordActivity found = Robolectric.buildActivity(AccordActivity.class, search).setup().get();
		StartTest.drawnInPane1(found);
		StartTest.settle();
		TextView message = found.findViewById(com.google.android.material.R.id.snackbar_text);
		assertEquals("One or more words were not found in LSB.", message.getText().toString());
	}

	@Test
	public void theCopiedVerseKeepsTheBoldOfItsReference()
	{
		AccordActivity accord = DetailsTest.start();
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);
		selectFirstVerse(accord, pane);
		accord.fBtnTextSelectionCopy.performClick();
		ClipboardManager clipboard = (ClipboardManager)accord.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip keeps its styling as Spanned. Exactly one StyleSpan is expected, covering only
		// the reference Gen 1, so styling anywhere else in the copy would change the count.
		Spanned copied = (Spanned)clipboard.getPrimaryClip().getItemAt(0).getText();
		StyleSpan[] bold = copied.getSpans(0, copied.length(), StyleSpan.class);
		assertEquals(1, bold.length);
		assertEquals("Gen 1", copied.subSequence(copied.getSpanStart(bold[0]), copied.getSpanEnd(bold[0])).toString());
	}
}
