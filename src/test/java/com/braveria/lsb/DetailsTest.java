/*
 * Long-presses words in pane 1 and reads what the instant-details view, and a lexicon activity
 * started from it, draw. start runs the first-start flow. wordInPane finds where a word is drawn
 * by catching drawText on an off-screen canvas. longPress holds a finger on that point for a
 * second of looper time. drawn collects a view's drawn runs, separated by '|'. Other tests reuse
 * start, wordInPane and longPress, so a change to any of them affects those tests too.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.braveria.accordance.ui.TPaneContentView;

/**
 * Instant details: a long press on a word of the bundled text shows the word, its key number and
 * the lexicon article for it (BDB for Hebrew, Abbott-Smith for Greek key numbers) in the bottom
 * sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsTest
{
	/** the main screen after the first start (Skip, Agree) with the bundled text in pane 1 */
	static AccordActivity start()
	{
		// The key-store provider must be in place before the splash launches. Security.addProvider
		// adds nothing when a provider of the same name is already installed, so a later test
		// calling it again changes nothing.
		java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider());
		SplashActivity splash = StartTest.launch().get();
		// The skip link opens a dialog, and its positive button confirms the skip.
		splash.findViewById(R.id.skip_link).performClick();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Settling lets the EULA fragment appear, so the lookup by tag below finds it.
		StartTest.settle();
		((EULADialog)splash.getSupportFragmentManager().findFragmentByTag("EULADialog")).getView()
			.findViewById(R.id.eula_agree_button).performClick();
		return StartTest.next(splash).get();
	}

	/** the text a view draws, run by run */
	static String drawn(View v)
	{
		StringBuilder text = new StringBuilder();
		// The canvas is backed by a bitmap of the view's size, so draw runs against real bounds.
		// Only this drawText overload is overridden, and because it never calls super, nothing is
		// painted.
		v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888))
		{
			@Override
			public void drawText(String s, int start, int end, float x, float y, Paint paint)
			{
				// A '|' ends each run, so a startsWith check sees the text of the first run.
				text.append(s, start, end).append('|');
			}
		});
		return text.toString();
	}

	/** the middle of the n-th (from 0) drawn occurrence of word in the pane */
	static Point wordInPane(TPaneContentView pane, String word, int n)
	{
		// One-element arrays let the anonymous canvas set the result and the count, because a
		// captured local must be effectively final.
		Point[] at = {null};
		int[] seen = {0};
		pane.draw(new Canvas(Bitmap.createBitmap(pane.getWidth(), pane.getHeight(), Bitmap.Config.ARGB_8888))
		{
			@Override
			public void drawText(String s, int start, int end, float x, float y, Paint paint)
			{
				String run = s.substring(start, end);
				// Occurrences are counted across runs in drawing order. Once at is set, the loop
				// condition fails at once for every later run, so the first match is kept.
				for (int i = run.indexOf(word); i >= 0 && at[0] == null; i = run.indexOf(word, i + 1))
					if (seen[0]++ == n)
						at[0] = new Point((int)(x + paint.measureText(run, 0, i) + paint.measureText(word) / 2),
							(int)(y - paint.getTextSize() / 3));
			}
		});
		// The result is null when fewer than n+1 occurrences were drawn, and the caller then fails
		// when it reads p.x.
		return at[0];
	}

	/** a long press, as a finger held on the point and lifted */
	static void longPress(TPaneContentView pane, Point p)
	{
		long t = SystemClock.uptimeMillis();
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
		// Idling the looper for a second while the finger is still down lets the view's long-press
		// callback fire before the up arrives.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// The up event's time of t+1000 matches the second the looper was idled.
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, p.x, p.y, 0));
		StartTest.settle();
	}

	@Test
	public void aLongPressOnAWordShowsItsKeyNumberAndLexiconArticle()
	{
		AccordActivity accord = start();
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);

		longPress(pane, wordInPane(pane, "land", 0));
		assertTrue(accord.IsShowingInstantDetails());
		assertEquals(View.VISIBLE, accord.fFloatAppBarTextSelection.getVisibility());
		String details = drawn(accord.fInstantDetailsView);
		// The details begin with the word, two spaces and then the key number.
		assertTrue(details, details.startsWith("land  H0776"));
		assertTrue(details, details.contains("[BDB]") && details.contains("Earth, land or country"));

		// a word after a mark: marks are words of the text stream, with tags of their own
		longPress(pane, wordInPane(pane, "Light", 0));
		details = drawn(accord.fInstantDetailsView);
		assertTrue(details, details.startsWith("Light  H0216") && details.contains("Light, as of day"));

		// in John, a Greek word shows its Abbott-Smith article
		accord.findViewById(R.id.arrow_down_button).performClick();
		// Settling lets the pane redraw John before the words are looked up.
		StartTest.settle();
		longPress(pane, wordInPane(pane, "Word", 0));
		details = drawn(accord.fInstantDetailsView);
		assertTrue(details, details.startsWith("Word  G3056"));
		assertTrue(details, details.contains("A word or saying"));
	}

	@Test
	public void amplifyByKeyNumberOpensTheLexiconAtTheArticle()
	{
		AccordActivity accord = start();
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);
		accord.findViewById(R.id.arrow_down_button).performClick();
		StartTest.settle();

		// "first" in John 1:2 (the second drawn "first"): G0746, the last key of Abbott-Smith
		longPress(pane, wordInPane(pane, "first", 1));
		String details = drawn(accord.fInstantDetailsView);
		assertTrue(details, details.startsWith("first  G0746"));
		assertTrue(details, details.contains("[Abbott-Smith]") && details.contains("A beginning or origin"));

		// Amplify, then Key Number
		accord.findViewById(R.id.instant_details_btn2).performClick();
		accord.findViewById(R.id.instant_details_btn2).performClick();
		StartTest.settle();
		// Robolectric only records the started intent, so the lexicon activity is built from it by
		// hand.
		Intent amplified = shadowOf(accord).getNextStartedActivity();
		AccordActivity lexicon = Robolectric.buildActivity(AccordActivity.class, amplified).setup().get();
		StartTest.settle();
		assertEquals("Abbott-Smith Greek Lexicon (sample)", lexicon.fFirstPaneModulePicker.getText().toString());
		String drawn = StartTest.drawnInPane1(lexicon);
		// The article's own header has no leading zero (G746), while the details show G0746.
		assertTrue(drawn, drawn.startsWith("G746 firstA beginning or origin"));
	}
}
