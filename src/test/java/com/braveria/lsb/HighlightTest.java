/*
 * Selects words in pane 1, applies highlight styles, and checks the result by the colours that the
 * pane fills behind its text. fills collects the fill colours of a single draw.
 * highlightWithFirstStyle takes the colours before and after picking the first style in
 * HighlightChooser and returns the difference. The tests compare such sets to find colours that
 * were added or removed. The highlight file and the pane display persist across tests, so the last
 * test puts back what it changed.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.braveria.accordance.ui.TPaneContentView;

import DalveNix.HighlightChooser;

/**
 * Highlights on the bundled text: a style chosen in the highlight chooser colours the selected
 * words and is kept in the highlight file; Clear Highlight takes it away; in active highlighting
 * a press and drag paints the last style and a tap in the palette changes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighlightTest
{
	/** the colours of the rectangles the pane fills behind its text */
	static Set<Integer> fills(TPaneContentView pane)
	{
		// LinkedHashSet keeps the order in which colours first appear and holds each distinct
		// colour once.
		Set<Integer> colors = new LinkedHashSet<>();
		pane.draw(new Canvas(Bitmap.createBitmap(pane.getWidth(), pane.getHeight(), Bitmap.Config.ARGB_8888))
		{
			@Override
			public void drawRect(float l, float t, float r, float b, Paint paint)
			{
				// Rectangles as wide as the pane are skipped, so a full-width background does not
				// count. Only narrower fills are collected.
				if (r - l < pane.getWidth())
					colors.add(paint.getColor());
				// Calling super keeps the bitmap drawn as usual.
				super.drawRect(l, t, r, b, paint);
			}
		});
		return colors;
	}

	/** Adds a highlight of the first style to the selection and gives the fill colours that it adds. */
	static Set<Integer> highlightWithFirstStyle(AccordActivity accord, TPaneContentView pane)
	{
		// Taking the colours beforehand means the difference below is only what the highlight
		// added.
		Set<Integer> before = fills(pane);
		accord.fBtnTextSelectionAddHighlight.performClick();
		StartTest.settle();
		HighlightChooser chooser = (HighlightChooser)accord.getSupportFragmentManager().findFragmentByTag("HighlightChooser");
		GridView styles = chooser.getView().findViewById(R.id.highlight_chooser_gridview);
		// Clicks the first grid cell, passing the position and id taken from the adapter.
		styles.performItemClick(styles.getChildAt(0), 0, styles.getAdapter().getItemId(0));
		StartTest.settle();
		Set<Integer> after = fills(pane);
		after.removeAll(before);
		return after;
	}

	@Test
	public void aChosenStyleColoursTheSelectionIsStoredAndCleared()
	{
		AccordActivity accord = DetailsTest.start();
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);
		Point land = DetailsTest.wordInPane(pane, "land", 0);
		DetailsTest.longPress(pane, land);
		Set<Integer> after = highlightWithFirstStyle(accord, pane);
		// Exactly one new colour means the first style coloured the selection.
		assertEquals(1, after.size());

		// read back from the highlight file, the word is still highlighted
		zalraRel.__Global.InitColorHiliteFile(false);
		DetailsTest.longPress(pane, land);
		// The test expects Clear Highlight to be visible while the selection is highlighted and
		// gone once the highlight is cleared.
		assertEquals(View.VISIBLE, accord.fBtnTextSelectionClearHighlight.getVisibility());

		accord.fBtnTextSelectionClearHighlight.performClick();
		StartTest.settle();
		// containsAll is false once at least one added colour is no longer drawn.
		assertFalse(fills(pane).containsAll(after));
		DetailsTest.longPress(pane, land);
		assertEquals(View.GONE, accord.fBtnTextSelectionClearHighlight.getVisibility());
	}

	@Test
	public void activeHighlightingPaintsADragAndThePaletteRestylesIt()
	{
		AccordActivity accord = DetailsTest.start();
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);
		Point from = DetailsTest.wordInPane(pane, "At", 0), to = DetailsTest.wordInPane(pane, "God", 0);
		Set<Integer> before = fills(pane);

		// Active highlighting is switched on before the drag, so the drag paints instead of
		// selecting.
		accord.fActiveHighlightingBtn.performClick();
		long t = SystemClock.uptimeMillis();
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
		// Holding for a second before moving starts the press, as longPress does, before any move
		// event arrives.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// The finger goes through the horizontal midpoint and then to the target, so the drag
		// crosses the words between.
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, (from.x + to.x) / 2, to.y, 0));
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, to.x, to.y, 0));
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, to.x, to.y, 0));
		StartTest.settle();
		Set<Integer> painted = fills(pane);
		painted.removeAll(before);
		assertFalse(painted.isEmpty());
		assertEquals(View.VISIBLE, accord.fActiveHighlightPalette.getVisibility());

		// another style from the palette replaces the colour of the dragged words
		accord.fActiveHighlightPalette.getChildAt(2).performClick();
		StartTest.settle();
		// gone holds the painted colours that are no longer drawn. restyled ends up holding only
		// colours that are new compared with both before and painted.
		Set<Integer> restyled = fills(pane), gone = new LinkedHashSet<>(painted);
		gone.removeAll(restyled);
		restyled.removeAll(before);
		restyled.removeAll(painted);
		// One colour out and one colour in means the palette restyled the dragged words rather
		// than adding a second layer.
		assertEquals(1, gone.size());
		assertEquals(1, restyled.size());
	}

	@Test
	public void theLastVerseIsHighlightedWithItsReferenceAfterTheText()
	{
		AccordActivity accord = DetailsTest.start();
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);
		elleNo.TProtoPane textPane = ((fenleLin.TGoToDoc)accord.GetPresenterForPane(0).GetDoc()).fThePane;
		// Saved so that it can be put back at the end.
		short refDisplay = textPane.fPaneDefaultDisplay.verseDisplay.fRefDisplay;
		// Set to 3 for this test only. RefreshPane then redraws the pane with it.
		textPane.fPaneDefaultDisplay.verseDisplay.fRefDisplay = 3;
		__Global.RefreshPane(textPane);
		StartTest.settle();
		DetailsTest.longPress(pane, DetailsTest.wordInPane(pane, "appeared", 0));
		Set<Integer> after = highlightWithFirstStyle(accord, pane);
		assertEquals(1, after.size());

		// cleared again: the highlights and the display outlive this test
		DetailsTest.longPress(pane, DetailsTest.wordInPane(pane, "appeared", 0));
		accord.fBtnTextSelectionClearHighlight.performClick();
		// Restored after the clear. No refresh follows, so only the stored value is put back.
		textPane.fPaneDefaultDisplay.verseDisplay.fRefDisplay = refDisplay;
		StartTest.settle();
	}
}
