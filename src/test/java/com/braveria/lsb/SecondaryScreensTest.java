/*
 * Each test builds one screen directly with Robolectric and checks what it shows and how it
 * closes, without going through the main screen. About and Help get the same Intent the menu
 * builds, and the licence is reached from its settings row. The picture viewer reads the bitmap
 * the pane leaves in SettingsManager, and it must recycle and clear that bitmap when it is
 * destroyed.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import galveFen.SettingsManager;

/**
 * The screens the main menu and the panes open: About, Help, the picture viewer, and the licence
 * that the settings screen shows read-only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SecondaryScreensTest
{
    /**
     * Builds an explicit Intent with FLAG_ACTIVITY_NO_HISTORY, as the menu starts these screens,
     * and each screen is built from it.
     */
    static Intent menuIntent(Class<?> screen)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }

    @Test
    public void aboutShowsTheVersionAndClosesOnATap()
    {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, menuIntent(AboutActivity.class)).setup().get();
        assertEquals("Version 1.0", ((TextView)about.findViewById(R.id.splash_version_textview)).getText().toString());
        // A tap anywhere on the About layout finishes the activity; isFinishing is already true
        // afterwards, without idling the looper.
        about.findViewById(R.id.splashaboutscreen).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void theSettingsLinkShowsTheLicenceReadOnly()
    {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.eula_settings).performClick();
        // Idling runs the pending fragment transaction so the licence dialog can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        EULADialog eula = (EULADialog)settings.getSupportFragmentManager().findFragmentByTag("EULADialog");
        View root = eula.getView();
        assertEquals("file:///android_asset/EULA.html", shadowOf((WebView)root.findViewById(R.id.eulaWebView)).getLastLoadedUrl());
        // Read-only shows as the top bar with its back button visible and the bottom bar gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.eula_topbar).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.eulaBottomBar).getVisibility());
        root.findViewById(R.id.eula_back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After back and an idle the fragment is removed, not just hidden, so the tag finds
        // nothing.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("EULADialog"));
    }

    @Test
    public void helpOpensTheHelpPageInItsWebView()
    {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, menuIntent(HelpActivity.class)).setup().get();
        WebView page = help.findViewById(R.id.helpWebView);
        assertEquals("http://docs.example/helpfiles/AndroidMobile/Advanced/Default.htm", shadowOf(page).getLastLoadedUrl());
        // The help page must load with JavaScript switched on in the WebView settings.
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void theViewerShowsTheTappedPictureAndFreesItWhenClosed()
    {
        Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // what the pane does when a picture is tapped
        SettingsManager.GetInstance().fBitmapForImageView = picture.copy(picture.getConfig(), picture.isMutable());
        // The test keeps its own reference to the copy, so it can still check the bitmap after the
        // shared field is cleared.
        Bitmap shown = SettingsManager.GetInstance().fBitmapForImageView;

        ActivityController<ImageViewActivity> viewer = Robolectric.buildActivity(ImageViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)).setup();
        // The viewer must report the 6 by 4 size of the bitmap it was handed.
        assertEquals(6, viewer.get().fImageViewer.getSWidth());
        assertEquals(4, viewer.get().fImageViewer.getSHeight());

        // Taking the controller through pause, stop and destroy must recycle the bitmap and set
        // the shared field to null, so the next picture starts from nothing.
        viewer.pause().stop().destroy();
        assertTrue(shown.isRecycled());
        assertNull(SettingsManager.GetInstance().fBitmapForImageView);
    }
}
