/*
 * Runs audio playback end to end under Robolectric, with a shadow media player whose reported
 * duration and failures the tests choose. The main test installs a tool package whose article has
 * a media link to a generated WAV clip, then taps the link in pane 1. It then drains the service
 * intents the app started and runs each through AudioService by hand, and checks the player's data
 * source, the app's audio state and the media bar. Two more tests check the playback state that
 * AudioService keeps in static fields. One covers pause and stop; the other covers a file that
 * cannot be opened and a stream whose opening later fails.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.braveria.accordance.ui.TPaneContentView;

import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

import DalveNix.AudioService;

import modules.ToolModuleWriter;

/**
 * Audio in a tool: a tool package whose article links to a sound file of its Resources folder is
 * installed, opened in pane 1 and its link tapped; the audio service plays the file and the media
 * bar shows, and the bar's button pauses and resumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioTest
{
	/** a second of 8 kHz 8-bit mono silence */
	static void writeWav(File f) throws Exception
	{
		// Writes a 44-byte RIFF/WAVE header and then the samples. DataOutputStream is big-endian,
		// so each little-endian WAV number goes through reverseBytes first.
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f)))
		{
			// There are 8000 samples of one byte each: one second at 8000 Hz, 8-bit, mono.
			int n = 8000;
			out.writeBytes("RIFF");
			// The RIFF size counts everything after this field: 4 ("WAVE") + 8 ("fmt " and its
			// size) + 16 (fmt body) + 8 ("data" and its size) + n = 36 + 8000.
			out.writeInt(Integer.reverseBytes(36 + n));
			out.writeBytes("WAVEfmt ");
			out.writeInt(Integer.reverseBytes(16));
			// The fmt body is format 1 (PCM) and 1 channel, then sample rate 8000 and byte rate
			// 8000 × 1 channel × 1 byte = 8000. After that come block align 1 and 8 bits per
			// sample.
			out.writeShort(Short.reverseBytes((short)1));
			out.writeShort(Short.reverseBytes((short)1));
			out.writeInt(Integer.reverseBytes(8000));
			out.writeInt(Integer.reverseBytes(8000));
			out.writeShort(Short.reverseBytes((short)1));
			out.writeShort(Short.reverseBytes((short)8));
			out.writeBytes("data");
			out.writeInt(Integer.reverseBytes(n));
			// Unsigned 8-bit PCM centres on 128, so every sample is silence.
			for (int i = 0; i < n; i++)
				out.write(128);
		}
	}

	/** the services the app started, run as the system runs them */
	static List<Intent> runStartedServices()
	{
		List<Intent> started = new ArrayList<>();
		// Drains Robolectric's queue of started-service intents one at a time. Each must target
		// AudioService and is delivered to a fresh service with a start id of 1, 2, … in queue
		// order. Handling one intent may queue another, which the loop also picks up.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
		{
			started.add(i);
			assertEquals(AudioService.class.getName(), i.getComponent().getClassName());
			Robolectric.buildService(AudioService.class, i).create().startCommand(0, started.size());
		}
		StartTest.settle();
		return started;
	}

	/**
	 * A down and an up at the same point 50 ms apart make a tap, not a long press.
	 */
	static void tap(TPaneContentView pane, Point p)
	{
		long t = SystemClock.uptimeMillis();
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
		pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
		// This advances the main looper clock by one second so that delayed tap handling runs
		// before the caller checks results.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		StartTest.settle();
	}

	@Test
	public void aMediaLinkInAToolPlaysItsSoundInTheMediaBar() throws Exception
	{
		AccordActivity accord = NavigationTest.start().get();

		// the package as a download leaves it, installed as the app installs a module
		File pkg = new File(galveFen.SettingsManager.GetInstance().mManagedFoldersArray[9].GetAbsolutePath(), "Sermons.atool");
		new File(pkg, "Resources").mkdirs();
		new ToolModuleWriter("Sermons (sample)", "Sermons", 3, "Scripture")
			.book("Genesis", "Gen", 3)
			.article(1, 1, 1, "Gen 1:1", "Listen to the sermon")
			.mediaLink("clip.wav")
			.write(new File(pkg, "Sermons.acc2"));
		File clip = new File(pkg, "Resources/clip.wav");
		writeWav(clip);
		// CreateFileInFolderAndOpenOK fills this out-parameter with the opened package file, which
		// is then handed to the installer.
		VarParameter<TFile> file = new VarParameter<>(null);
		p030Settings.__Global.CreateFileInFolderAndOpenOK("Sermons.atool",
			galveFen.SettingsManager.GetInstance().mManagedFoldersArray[9], new VarParameter<>((short)0), file);
		new obreDex.TModuleInstaller(null, true, false).InstallFile((short)2, file);

		List<DataSource> asked = new ArrayList<>();
		// Every data source given to a shadow player is recorded. This lets the test compare it
		// with the intent's path, and compare the resume's source with the first play's.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			asked.add(ds);
			// played as ten minutes long, so that it outlasts the looper time the test runs
			return new ShadowMediaPlayer.MediaInfo(600000, 0);
		});
		NavigationTest.pickTool(accord, 0, "Sermons");
		TPaneContentView pane = accord.findViewById(R.id.first_pane_content_view);
		// The media bar starts hidden, so the visible bar checked later comes from this tap.
		assertEquals(View.GONE, accord.fMediaBar.getVisibility());
		tap(pane, DetailsTest.wordInPane(pane, "sermon", 0));

		// The tap only queues a service intent, so nothing plays until this runs it. The first
		// intent must be PATH, with the clip's path on disk as its data.
		List<Intent> started = runStartedServices();
		assertEquals("com.braveria.accordance.action.PATH", started.get(0).getAction());
		assertEquals(clip.getName(), new File(started.get(0).getDataString()).getName());
		assertTrue(started.get(0).getDataString(), new File(started.get(0).getDataString()).isFile());
		assertEquals(DataSource.toDataSource(started.get(0).getDataString()), asked.get(0));
		assertEquals(3, AccordanceApp.GetAudioState());
		assertEquals(View.VISIBLE, accord.fMediaBar.getVisibility());
		// The provider's duration of 600000 ms is 600 s, which the bar shows as 10:00.
		assertEquals("10:00", accord.fTextViewMediaDuration.getText().toString());

		// the bar's button pauses, and resumes where the playing stopped
		NavigationTest.click(accord.fAvPlayPauseBtn);
		assertEquals("com.braveria.accordance.action.PAUSE", runStartedServices().get(0).getAction());
		// The app reports state 1 after the pause, against state 3 while playing.
		assertEquals(1, AccordanceApp.GetAudioState());
		// Looper time passed during playing, so the paused position is above zero. The resume must
		// move on past this position, not restart.
		int paused = AccordanceApp.GetAudioCurPosition();
		assertTrue(paused > 0);
		NavigationTest.click(accord.fAvPlayPauseBtn);
		assertEquals("com.braveria.accordance.action.PLAY", runStartedServices().get(0).getAction());
		// The resume gave the player the same clip path again as a second data source.
		assertEquals(asked.get(0), asked.get(1));
		assertEquals(3, AccordanceApp.GetAudioState());
		assertTrue(AccordanceApp.GetAudioCurPosition() > paused);
		assertEquals(View.VISIBLE, accord.fMediaBar.getVisibility());
	}

	@Test
	public void aPauseAndAStopAreReportedToTheMediaSession() throws Exception
	{
		AccordActivity accord = NavigationTest.start().get();
		File clip = new File(accord.getFilesDir(), "clip.wav");
		writeWav(clip);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// StartAudioPlayback only queues the service intent; runStartedServices then delivers it.
		// Each call below is paired with a drain in the same way.
		AccordanceApp.StartAudioPlayback(clip.getPath());
		runStartedServices();

		// what the lock screen and headset controls read from the service's session
		AccordanceApp.PauseAudioPlayback();
		runStartedServices();
		// The session's playback state is a private static field of AudioService, read by
		// reflection after each command.
		PlaybackState state = ReflectionHelpers.getStaticField(AudioService.class, "fPlaybackState");
		assertEquals(PlaybackState.STATE_PAUSED, state.getState());
		// The position reported as paused equals the seek position saved in the
		// SettingsAudioSeekPosition preference.
		assertEquals(galveFen.SettingsManager.GetInstance().GetPreference("SettingsAudioSeekPosition", 0), state.getPosition());
		AccordanceApp.StopAudioPlayback();
		runStartedServices();
		state = ReflectionHelpers.getStaticField(AudioService.class, "fPlaybackState");
		assertEquals(PlaybackState.STATE_STOPPED, state.getState());
	}

	@Test
	public void aFileThatCannotBeOpenedPostsNoNotificationAndGivesUpTheFocus() throws Exception
	{
		String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.wav").getPath();
		// Setting this data source on any shadow player now throws IOException, so the PATH
		// command fails while the player is being set up.
		ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("cannot open"));
		AudioService service = Robolectric.buildService(AudioService.class,
			new Intent("com.braveria.accordance.action.PATH", Uri.parse(path))).create().startCommand(0, 1).get();
		assertEquals(0, AccordanceApp.GetAudioState());
		// On failure the service stops itself without posting a foreground notification. It also
		// abandons the same audio focus request it last made.
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertNull(shadowOf(service).getLastForegroundNotification());
		ShadowAudioManager focus = shadowOf((AudioManager)ReflectionHelpers.getStaticField(AudioService.class, "fAudioManager"));
		assertSame(focus.getLastAudioFocusRequest().audioFocusRequest, focus.getLastAbandonedAudioFocusRequest());

		// an address the player accepts but then fails to open
		String url = "https://files.example/gone.mp3";
		// A negative preparation delay keeps the shadow player from finishing prepare by itself.
		// The service therefore stays in state 2 until the error listener is fired below.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, -1));
		Robolectric.buildService(AudioService.class, new Intent("com.braveria.accordance.action.PATH", Uri.parse(url))).create().startCommand(0, 2);
		assertEquals(2, AccordanceApp.GetAudioState());
		MediaPlayer player = ReflectionHelpers.getStaticField(AudioService.class, "fMediaPlayer");
		// The error listener is fired with an I/O error, as the player would do when opening fails
		// after setup succeeded. The state must fall back to 0 and focus must be given up again.
		shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
		assertEquals(0, AccordanceApp.GetAudioState());
		assertSame(focus.getLastAudioFocusRequest().audioFocusRequest, focus.getLastAbandonedAudioFocusRequest());
	}
}
