/*
 * Drives one move of the app's data to a simulated SD card from start to end. It fakes a second
 * external files folder with free-space figures and writes two sample files to the device folder.
 * It then clicks through the storage rows and dialogs of the settings screen, and builds the
 * service and the progress activity from the Intents those clicks recorded. The service's worker
 * thread is joined before the test checks the files, the stored preferences and the progress
 * screen. At the end the cached storage state is reset, so later tests in the same process see the
 * plain application again.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

import AppContext.AppContext_2;

import DalveNix.AccordListDialog;

import galveFen.SettingsManager;
import galveFen.StorageInfo;

/**
 * Moving the app's data from the device to an SD card the way the storage settings screen does it:
 * the location row, the SD Card choice, the Transfer confirmation, then the service it starts and
 * the progress screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdTransferTest
{
    /**
     * Sleeps in 50 ms steps and drains the main looper after each step, so work posted from other
     * threads within about ms milliseconds reaches the UI. For example, settle(500) runs ten
     * rounds, and an ms of zero or less runs none.
     */
    static void settle(long ms) throws Exception
    {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theStorageScreenMovesTheDataToTheSdCard() throws Exception
    {
        // a device with a mounted SD card: a second app-specific external files folder
        Application app = RuntimeEnvironment.getApplication();
        // The wrapper below returns this folder before the card folder, so the device is the first
        // external files folder and the card is the second.
        final File device = app.getExternalFilesDir(null);
        final File sd = ShadowEnvironment.addExternalDir("sdcard1");
        ShadowEnvironment.setExternalStorageState(sd, Environment.MEDIA_MOUNTED);
        // The overriding wrapper is installed so that code asking this context for external files
        // folders gets both the device folder and the card folder.
        AppContext_2.SetApplicationContext(new ContextWrapper(app) {
            @Override
            public File[] getExternalFilesDirs(String type) { return new File[] { device, sd }; }
        });
        // The StatFs shadow reports these block counts (total, free, available) for each path, so
        // the card has room for the 3000-byte module plus the settings file.
        ShadowStatFs.registerStats(device, 4000, 1000, 1000);
        ShadowStatFs.registerStats(sd, 2000, 1500, 1500);
        // Reset drops storage state computed earlier, so it is read again from the context and the
        // stats set above.
        StorageInfo.Reset();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Bytes 0..255 repeating over 3000 bytes let the byte-for-byte comparison at the end catch
        // reordering or truncation, not only a wrong length.
        byte[] module = new byte[3000];
        for (int i = 0; i < module.length; i++)
            module[i] = (byte)i;
        // Files.write does not create parent folders, so each folder is made before its file is
        // written.
        new File(device, "Modules/Texts").mkdirs();
        Files.write(new File(device, "Modules/Texts/LSB.atext").toPath(), module);
        new File(device, "Preferences").mkdirs();
        Files.write(new File(device, "Preferences/Settings.apref").toPath(), "night".getBytes());

        // setup() takes the activity through create, start and resume, so its views can be clicked
        // at once; opening the storage screen is then given 500 ms, longer than the later steps.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings.get().findViewById(R.id.storage_settings).performClick();
        settle(500);
        settings.get().findViewById(R.id.storage_settings_location).performClick();
        settle(100);
        // The location row shows its choices in the list dialog under this tag. Item 1 is clicked,
        // and with the device listed first that is the SD Card, then OK confirms the choice.
        AccordListDialog list = (AccordListDialog)settings.get().getSupportFragmentManager()
                .findFragmentByTag("proto_display_settings_dialog");
        ((AlertDialog)list.getDialog()).getListView().performItemClick(null, 1, 1);
        ((AlertDialog)list.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next dialog is the Transfer confirmation, and its positive button starts both the
        // service and the progress screen.
        settle(100);
        ((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);

        // Robolectric only records started services and activities, and neither runs until it is
        // built below, so both Intents are taken from the shadows.
        Intent start = shadowOf(app).getNextStartedService();
        Intent view = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(SdTransferActivity.class.getName(), view.getComponent().getClassName());
        // The progress activity is built before the service runs, so it is on screen to receive
        // the updates, and its views show the final state at the end.
        SdTransferActivity progress = Robolectric.buildActivity(SdTransferActivity.class, view).setup().get();

        // create() does not call onStartCommand, so it is called by hand with the recorded Intent
        // and start id 1; the copying then runs on fTransferThread.
        SdTransferService service = Robolectric.buildService(SdTransferService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        service.fTransferThread.join(10000);
        // join(10000) returns without an exception when it times out, so a slow transfer shows up
        // as failing assertions below. settle lets the last progress updates posted to the main
        // looper reach the screen.
        settle(100);

        assertArrayEquals(module, Files.readAllBytes(new File(sd, "Modules/Texts/LSB.atext").toPath()));
        assertEquals("night", new String(Files.readAllBytes(new File(sd, "Preferences/Settings.apref").toPath())));
        // An empty device folder means the move deleted the emptied Modules and Preferences
        // folders too, not only the files.
        assertEquals(0, device.list().length);
        assertFalse(new File(sd, "SdTransferInProgress.iAccord").exists());
        // The move must also switch the stored preference and the files folder to the card, so
        // later reads go to the card.
        assertTrue(SettingsManager.GetInstance().GetPreference("SettingsIsUsingRemovableStorage", false));
        assertEquals(sd.getAbsolutePath(), SettingsManager.GetInstance().GetFilesFolder().getAbsolutePath());
        assertEquals("100%", ((TextView)progress.findViewById(R.id.tvPercentage)).getText().toString());
        assertEquals("Transfer complete!", ((TextView)progress.findViewById(R.id.tvBytes)).getText().toString());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.restart_app_button).getVisibility());

        // the storage paths are kept for the process: leave them to the next test's application
        AppContext_2.SetApplicationContext(app);
        StorageInfo.Reset();
    }
}
