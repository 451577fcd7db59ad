package DalveNix;

import AndroidLogger.AndroidLogger_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.braveria.lsb.R;

import com.braveria.lsb.AccordanceApp;

import aldaLia.__Global;

import galveFen.SettingsManager;

/**
 * Runs audio playback as a service driven by intent actions. The player, session and track details
 * are static, so a new instance created after stopSelf finds the same player; fSpeed, fSeekToVal
 * and fSeekValOnBufferStart are per instance and start at zero.
 */
public class AudioService extends Service implements MediaPlayer.OnPreparedListener,
															MediaPlayer.OnBufferingUpdateListener,
															MediaPlayer.OnSeekCompleteListener,
															MediaPlayer.OnInfoListener,
															MediaPlayer.OnCompletionListener, 
															MediaPlayer.OnErrorListener,
															AudioManager.OnAudioFocusChangeListener {

	/**
	 * Null means no player exists (stopped or indefinitely paused); the skip and seek methods then
	 * work on the saved settings instead.
	 */
	static MediaPlayer fMediaPlayer;		// our audio player instance

    static MediaSessionManager fMediaSessionManager;
	static MediaSession fMediaSession;
	static TMediaSessionCallback fMediaSessionCallback;
	static PlaybackState fPlaybackState;
	static AudioManager fAudioManager;

	static String fFilePath;
	static String fModuleName;
	static String fTitle;
	static String fArtist;

	float fSpeed;

	static boolean fIsPauseTransient;
	static boolean fResumePlayOnSeekComplete;
	static boolean fIsUrl;

	@Override
	public void onCreate() {
	}

	/**
	 * An intent with no action makes the equals chain throw, and the catch below only logs it.
	 */
	@Override
	public int onStartCommand(Intent theIntent, int flags_, int startId) {
		try {
			if (fMediaPlayer == null) {
				//  Initialize the audio service.
				InitAudioService();
			}

			if (theIntent.getAction().equals("com.braveria.accordance.action.PATH")) {
				DoPlayFile(theIntent);
	        } else if (theIntent.getAction().equals("com.braveria.accordance.action.TOGGLE_PLAYBACK")) {
				DoTogglePlayback();
	        } else if (theIntent.getAction().equals("com.braveria.accordance.action.PLAY")) {
				DoResumePlay();
	        } else if (theIntent.getAction().equals("com.braveria.accordance.action.PAUSE")) {
				DoIndefinitePause();
	        } else if (theIntent.getAction().equals("com.braveria.accordance.action.STOP")) {
				DoStop();
	        } else if (theIntent.getAction().equals("com.braveria.accordance.action.SKIP_FORWARD")) {
				DoSkipForward();
	        } else if (theIntent.getAction().equals("com.braveria.accordance.action.SKIP_BACK")) {
				DoSkipBack();
	        } else if (theIntent.getAction().equals("com.braveria.accordance.action.SEEK_TO")) {
				DoSeekTo(theIntent);
	        }
		} catch (Exception e) {
			AndroidLogger_2.Log(4, "accord-debug", "Exception in AudioService.onStartCommand : " + e.getMessage());
		}
		// The system will not recreate this service after killing it, so the intent here always
		// comes from a real start request.
		return Service.START_NOT_STICKY;
	}
	
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		// This is called when the user swipes the Activity off the "recent" list,
		// forcing a closure of the application. So we want to stop everything
		// immediately without saving any state (well, except for the natural state
		// save).
		super.onTaskRemoved(rootIntent);

		// Report stopped before the player goes away, so the UI never sees a state for a released
		// player.
		AccordanceApp.SetAudioState((short) 0);
		DestroyMediaPlayer();
		// Detaching leaves the notification in place; cancelAll below then removes it.
		if (android.os.Build.VERSION.SDK_INT >= 24) {
			stopForeground(STOP_FOREGROUND_DETACH);
		} else {
			stopForeground(false);
		}

		NotificationManager theNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		theNotificationManager.cancelAll();
		stopSelf();
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public IBinder onBind(Intent theIntent) {
		//  This service does not support binding.
		return null;
	}

	/**
	 * Runs after prepareAsync. Seeks to the requested start offset first, so a resumed track
	 * continues where it left off. Duration is read here because it is only known once the source
	 * is prepared.
	 */
	@Override
	public final void onPrepared(MediaPlayer player) {
		//  The media file is prepared for playback.  Start playback.
		fMediaPlayer.seekTo(fSeekToVal);
		StartMediaPlayback();

		//  Notify the UI that the media file is now available
		AccordanceApp.SetAudioDuration(fMediaPlayer.getDuration());
		AccordanceApp.SetAudioCurPosition(fMediaPlayer.getCurrentPosition());
		AccordanceApp.SetAudioState((short) 3);

		//  Build the default displayed notification
		BuildNotification(true);
	}

	/**
	 * Example: at position 60000 of 600000 ms positionPercent is 10, so a buffer report of 25
	 * starts polling every 100 ms on the main thread until the position passes
	 * fSeekValOnBufferStart, then reports state 3. With a duration of 0, the double division gives
	 * 0 (0/0) or Integer.MAX_VALUE.
	 */
	@Override
	public final void onBufferingUpdate(MediaPlayer player, int percent) {
		//	Use the buffering progress to detect when playback has actually
		//	moved past the position where buffering started.
		double posdouble = (double)fMediaPlayer.getCurrentPosition();
		double durdouble = (double)fMediaPlayer.getDuration();
		int positionPercent = (int)((posdouble / durdouble) * 100);

		if ((percent > positionPercent) && fMediaPlayer.isPlaying()) {
			final Handler playbackCheckHandler = new Handler(Looper.getMainLooper());
			final Runnable playbackCheckRunnable = new Runnable() {
				public final void run() {
					boolean hasDetectedPlayback = false;

					// Polling ends once the player has been destroyed.
					if ((fMediaPlayer != null) && !hasDetectedPlayback) {
						if (fMediaPlayer.getCurrentPosition() > fSeekValOnBufferStart) {
							AccordanceApp.SetAudioState((short) 3);
						} else {
							playbackCheckHandler.postDelayed(this, 100);
						};
					};
				}
			};
			playbackCheckHandler.post(playbackCheckRunnable);
		};
	}

	@Override
	public final void onSeekComplete(MediaPlayer player) {
		//	After doing a seekTo on the media player, this provides a convenient method
		//	for determining when the seek has completed.
		if (fMediaPlayer != null) {
			// Playback restarts only if DoSeekTo found it playing or preparing before the seek.
			if (!fMediaPlayer.isPlaying() && fResumePlayOnSeekComplete) {
				StartMediaPlayback();
			}
		}
	}

	@Override
	public final boolean onInfo(MediaPlayer mp, int what, int extra) {
		//	Capture miscellaneous MediaPlayer warnings to debug log
		AndroidLogger_2.Log(2, "accord-debug", "AudioService.onInfo : " + what + "-" + extra);
        // False tells MediaPlayer the info event was not handled.
        return false;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		//  The playback of the audio file has completed.
		DoStop();
	}
	
	/**
	 * Returning true keeps MediaPlayer from also calling onCompletion, so DoStop does not run;
	 * ExitWithError ends the playback instead. The player stays allocated in its idle state.
	 */
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		//  This should be a more effective error handling mechanism
		AndroidLogger_2.Log(4, "accord-debug", "MediaPlayer encountered an error. Error code: " + what + "-" + extra);

		if (fMediaPlayer != null) {
			fMediaPlayer.reset();
		}
		ExitWithError(getApplicationContext().getResources().getString(R.string.audio_playback_error));

		return true;
	}

	/**
	 * Transient losses keep the player for an in-place restart. A permanent loss goes through
	 * DoIndefinitePause, which destroys the player. The flag is set before pausing so that a later
	 * AUDIOFOCUS_GAIN picks the right resume path, even if the player was not playing.
	 */
	@Override
	public final void onAudioFocusChange(int focusChange) {
		//  If we don't have a media player, then we can't do anything, so we just exit.
		if (fMediaPlayer == null) {
			return;
		}

		switch (focusChange) {

			//  Apply the appropriate behavior based on the specific focus change event.
			case AudioManager.AUDIOFOCUS_GAIN:
				DoResumePlay();
				break;

			case AudioManager.AUDIOFOCUS_LOSS:
				fIsPauseTransient = false;
				DoIndefinitePause();
				break;

			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				fIsPauseTransient = true;
				DoTransientPause();
				break;

			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				fIsPauseTransient = true;
				DoTransientPause();
				break;

			default:
				// Nothing to do here.
		}
	}

	/**
	 * Sets up the session and audio manager but creates no player. The session is built only once,
	 * because fMediaSessionManager stays set across instances.
	 */
	void InitAudioService() {
		//  Initialize media player and handle the first play of a file.

		//  If this is the first time this service is used, we need to set all default
		//  values.
		fFilePath = "";
		fModuleName = "";
		fTitle = "";
		fArtist = "";
		fSpeed = 1.f;
		fIsPauseTransient = false;
		fResumePlayOnSeekComplete = false;
		fIsUrl = false;

		//  Now that the context is valid, do a bit of extra initialization.
		Context theContext = getApplicationContext();
		if (theContext != null) {
			//  We have to manually initialize the media session for this API version.
			InitMediaSession();

			//  Get the audio manager for use with the media session
			fAudioManager = (AudioManager)theContext.getSystemService(Context.AUDIO_SERVICE);
		}
	}

	/**
	 * A new player always starts from offset 0 unless PlayAudioFile sets fSeekToVal.
	 */
	void InitMediaPlayer() {
		//  Initialize the media player, and set up the listener interfaces we need.
		fMediaPlayer = new MediaPlayer();
		fMediaPlayer.setOnPreparedListener(this);
		fMediaPlayer.setOnBufferingUpdateListener(this);
		fMediaPlayer.setOnSeekCompleteListener(this);
		fMediaPlayer.setOnCompletionListener(this);
		fMediaPlayer.setOnErrorListener(this);
		fMediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());

		fSeekToVal = 0;
	}

	/**
	 * Setting the field to null is the signal the rest of the class tests for.
	 */
	void DestroyMediaPlayer() {
		//  Releases the internal resources used by the media player
		if (fMediaPlayer != null) {
			fMediaPlayer.reset();
			fMediaPlayer.release();
			fMediaPlayer = null;
		};
	}

	/**
	 * For URL sources, state 3 is left to the buffering poll in onBufferingUpdate, which sets it
	 * once the position has actually advanced.
	 */
	void StartMediaPlayback() {
		//  Try to start playback of our current audio media file.
		if (fMediaPlayer != null) {
			fMediaPlayer.start();
			UpdateMediaSessionPlaybackState(PlaybackState.STATE_PLAYING, fMediaPlayer.getCurrentPosition());
			if (!fIsUrl) {
				AccordanceApp.SetAudioState((short) 3);
			};
		}
	}

	int fSeekToVal;
	int fSeekValOnBufferStart;

	boolean InitMediaSession() {
		//  Initialize the media session.  Return true if initialization was
		//  successful and false otherwise.
		boolean Result = true;

		if (fMediaSessionManager == null) {
			try {
				//  Get the MediaSessionManager from the system service.
				fMediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);

				//  Now initialize the media session itself
				fMediaSession = new MediaSession(getApplicationContext(), "AccordAudioService");
				fMediaSession.setActive(true);
				fMediaSession.setFlags(MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
				fMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS);

				//  Now initialize the media session.
				//  Define the session metadata
				UpdateMediaSessionMetadata();

				//  Set the the media session callback and media button handler
				fMediaSessionCallback = new TMediaSessionCallback();
				fMediaSessionCallback.SetAudioService(this);
				fMediaSession.setCallback(fMediaSessionCallback);

				//  Now specify the supported player actions like start, stop, prev, next, etc.
				PlaybackState.Builder aBuilder = new PlaybackState.Builder();
				aBuilder.setActions(
					PlaybackState.ACTION_PLAY |
					PlaybackState.ACTION_PAUSE |
					PlaybackState.ACTION_SKIP_TO_NEXT |
					PlaybackState.ACTION_SKIP_TO_PREVIOUS |
					PlaybackState.ACTION_PLAY_PAUSE |
					PlaybackState.ACTION_STOP
				);
				// The speed is the rate reported to controllers; 1 means normal speed.
				aBuilder.setState(PlaybackState.STATE_PLAYING, fSeekToVal, fSpeed);

				//  Configure the playback state for our audio session
				fPlaybackState = aBuilder.build();
				fMediaSession.setPlaybackState(fPlaybackState);
			} catch (Throwable t) {
				Result = false;
			}
		}
		return Result;
	}

	void UpdateMediaSessionMetadata() {
		//  Update the MediaSession metadata to reflect what is currently playing.
		MediaMetadata.Builder aBuilder = new MediaMetadata.Builder();
		aBuilder.putString(MediaMetadata.METADATA_KEY_ALBUM, fModuleName);
		aBuilder.putString(MediaMetadata.METADATA_KEY_ARTIST, fArtist);
		aBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, fTitle);
		fMediaSession.setMetadata(aBuilder.build());
	}

	void UpdateMediaSessionPlaybackState(int theState, int thePosition) {
		//  Report the playback state and position to the media session, keeping its actions.
		fPlaybackState = new PlaybackState.Builder(fPlaybackState).setState(theState, thePosition, fSpeed).build();
		fMediaSession.setPlaybackState(fPlaybackState);
	}

	/**
	 * The intent data is the file path or URL; "timestamp" is the start offset in ms (default 0).
	 * If focus is refused, DoStop tears everything down.
	 */
	public void DoPlayFile(Intent theIntent) {
		//  Plays the audio file specified in the Intent.
		if (fMediaPlayer == null) {
			InitMediaPlayer();
		}
		else {
			fMediaPlayer.reset();
		};

		//  Request audio focus for play back
		//  Start playback
		if (__Global.RequestAudioFocus(AudioManager.AUDIOFOCUS_GAIN, fAudioManager, this)) {
			//  Attempt to play the audio file
			String thePath = theIntent.getData().toString();
			int timeStamp = theIntent.getIntExtra("timestamp", 0);
			fModuleName = theIntent.getStringExtra("module");
			fTitle = theIntent.getStringExtra("title");
			PlayAudioFile(thePath, timeStamp);

			//  Build the default displayed notification, unless ExitWithError has stopped the service
			if (AccordanceApp.GetAudioState() != 0) {
				BuildNotification(true);
			}
		}
		else {
			DoStop();
		}
	}

	/**
	 * A transient pause keeps the prepared player, so it only needs to start again. Any other
	 * pause destroyed the player, so the track is reopened from the saved settings.
	 */
	public void DoResumePlay() {
		//  Continue/resume playback
		if (fMediaPlayer == null) {
			InitMediaPlayer();
		};

		//  Request/resume audio focus for play back
		if (__Global.RequestAudioFocus(AudioManager.AUDIOFOCUS_GAIN, fAudioManager, this)) {
			if (fIsPauseTransient) {
				//  The media player should be prepared, so simply start playback
				StartMediaPlayback();
				AccordanceApp.SetAudioState((short) 3);

				//  Build the default displayed notification
				BuildNotification(true);
			}
			else {
				//  Retrieve the saved state and restart playback from the saved position.
				if (LoadSavedPauseState()) {
					// PlayAudioFile stores this offset back into fSeekToVal, and onPrepared seeks
					// to it.
					PlayAudioFile(fFilePath, fSeekToVal);

					//  Build the default displayed notification, unless ExitWithError has stopped the service
					if (AccordanceApp.GetAudioState() != 0) {
						BuildNotification(true);
					}
				}
				else {
					//  No previous state was saved.  Then there is nothing to really do here.
					DoStop();
				}
			}
		} else {
			DoStop();
		}
	}

	/**
	 * InitAudioService creates no player, so with no player this always falls through to
	 * DoResumePlay.
	 */
	public void DoTogglePlayback() {
		//  Handle the toggle playback action.

		//  If the audio service has not been initialized, do that now.
		if (fMediaPlayer == null) {
			InitAudioService();
		};

		//  If the media player is currently playing,pause the media player; otherwise
		//  resume play
		if (fMediaPlayer != null && fMediaPlayer.isPlaying()) {
			DoIndefinitePause();
		}
		else
		{
			DoResumePlay();
		}
	}

	/**
	 * Does nothing unless the player is playing. SavePausedState reads position and duration from
	 * the player, so it must run before DestroyMediaPlayer. On older APIs, stopForeground(true)
	 * removes the notification and BuildNotification(false) posts it again.
	 */
	public void DoIndefinitePause() {
		//  Pause the media player, release media player focus, and destroy the player.
		if ((fMediaPlayer != null) && fMediaPlayer.isPlaying()) {
			//  The user has done something that should stop all playback.  Stop the player.
			fIsPauseTransient = false;
			fMediaPlayer.pause();
			UpdateMediaSessionPlaybackState(PlaybackState.STATE_PAUSED, fMediaPlayer.getCurrentPosition());
			AccordanceApp.SetAudioState((short) 1);
			__Global.RemoveAudioFocus(fAudioManager, this);
			if (android.os.Build.VERSION.SDK_INT >= 24) {
				stopForeground(STOP_FOREGROUND_DETACH);
			} else {
				stopForeground(true);
			}
			BuildNotification(false);
			SavePausedState();
			DestroyMediaPlayer();
			stopSelf();
		}
	}

	/**
	 * The player and focus are kept, so AUDIOFOCUS_GAIN can restart in place. The saved pause
	 * state is not written.
	 */
	public void DoTransientPause() {
		//  Pause the media player, but do not release the media player focus
		if ((fMediaPlayer != null) && fMediaPlayer.isPlaying()) {
			fMediaPlayer.pause();
			UpdateMediaSessionPlaybackState(PlaybackState.STATE_PAUSED, fMediaPlayer.getCurrentPosition());
			AccordanceApp.SetAudioState((short) 1);
			BuildNotification(false);
		}
	}

	/**
	 * Works with no player because DestroyMediaPlayer checks for null. The saved pause settings
	 * are left as they are, so a later resume can still find them.
	 */
	public void DoStop() {
		//  Stopping the audio service
		DestroyMediaPlayer();
		__Global.RemoveAudioFocus(fAudioManager, this);
		UpdateMediaSessionPlaybackState(PlaybackState.STATE_STOPPED, 0);
		AccordanceApp.SetAudioState((short) 0);
		if (android.os.Build.VERSION.SDK_INT >= 24) {
			stopForeground(STOP_FOREGROUND_REMOVE);
		} else {
			stopForeground(true);
		}

		Context theContext = getApplicationContext();
		NotificationManager theNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		theNotificationManager.cancelAll();
		stopSelf();
	}

	/**
	 * Positions are in ms. With no player and a saved position of 100000 in a 120000 track, the
	 * result is capped at 120000; 50000 gives 80000. With a player, DoSeekTo caps the value at the
	 * duration.
	 */
	public void DoSkipForward() {
		//  Jumps play forward 30 seconds from the current playback position
		int newSeekPos;
		if (fMediaPlayer == null) {
			//  Without a player, start from the saved position, limited to the saved track duration
			SettingsManager theSettingsManager = SettingsManager.GetInstance();
			int curSeekPos = theSettingsManager.GetPreference("SettingsAudioSeekPosition", 0);
			int duration = theSettingsManager.GetPreference("SettingsAudioTrackDuration", 0);
			if (curSeekPos + 30 * 1000 < duration) {
				newSeekPos = curSeekPos + 30 * 1000;
			} else {
				newSeekPos = duration;
			}
		} else {
			newSeekPos = fMediaPlayer.getCurrentPosition() + 30 * 1000;
		}

		DoSeekTo(newSeekPos);
	}

	/**
	 * With no player, a saved 25000 gives 15000 and 8000 gives 0. With a player, DoSeekTo raises a
	 * negative value to 0.
	 */
	public void DoSkipBack() {
		//  Jumps play backward 10 seconds from the current playback position
		int newSeekPos;
		if (fMediaPlayer == null) {
			//  Without a player, start from the saved position, not going below zero
			int curSeekPos = SettingsManager.GetInstance().GetPreference("SettingsAudioSeekPosition", 0);
			if (curSeekPos > 10 * 1000) {
				newSeekPos = curSeekPos - 10 * 1000;
			} else {
				newSeekPos = 0;
			}
		} else {
			newSeekPos = fMediaPlayer.getCurrentPosition() - 10 * 1000;
		}

		DoSeekTo(newSeekPos);
	}

	/**
	 * The "seek" extra is in ms and defaults to 0.
	 */
	public void DoSeekTo(Intent theIntent) {
		//  Seek to a specific point in the audio file
		int seekPos = theIntent.getIntExtra("seek", 0);

		DoSeekTo(seekPos);
	}

 	/**
 	 * With no player, the position is only stored for the next resume and is not clamped. If the
 	 * state is paused (1), the service stops since nothing is playing. With a player, -4000
 	 * becomes 0 and anything past the end becomes the duration.
 	 */
 	public void DoSeekTo(int seekPos) {
		//  Seek to a specific point in the audio file
		if (fMediaPlayer == null) {
			SettingsManager theSettingsManager = SettingsManager.GetInstance();
			theSettingsManager.SetPreference("SettingsAudioSeekPosition", seekPos);

			AccordanceApp.SetAudioCurPosition(seekPos);
			AccordanceApp.CallUpdateUIControls();
			if (AccordanceApp.GetAudioState() == 1) {
				stopSelf();				
			};
		} else {
			//  Do some sanity checking to ensure that the seek position is valid.
			if (seekPos < 0) {
				seekPos = 0;
			} else if (seekPos > fMediaPlayer.getDuration()) {
				seekPos = fMediaPlayer.getDuration();
			};

			//  Now do the SeekTo operation
			fResumePlayOnSeekComplete = false;
			// State 2 counts as playing, so a seek issued during preparing or another seek keeps
			// the intent to resume.
			if (fMediaPlayer.isPlaying() || AccordanceApp.GetAudioState() == 2) {
				fResumePlayOnSeekComplete = true;
			};
			if (fMediaPlayer.isPlaying()) {
				fMediaPlayer.pause();
			};
			fMediaPlayer.seekTo(seekPos);
			AccordanceApp.SetAudioState((short) 2);
			AccordanceApp.SetAudioCurPosition(seekPos);
			AccordanceApp.CallUpdateUIControls();
		}
		// The session keeps its playing or paused state at the new position.
		UpdateMediaSessionPlaybackState(fPlaybackState.getState(), seekPos);
	}

	public void UpdateMetadata(String title, String artist) {
		//  Update the metadata for the notification and the media session
		boolean isPlaying = false;
		if (fMediaPlayer != null) {
			if (fMediaPlayer.isPlaying()) {
				isPlaying = true;
			}
		}

		//  Save the updates metadata
		fTitle = title;
		fArtist = artist;

		//  Rebuild the notification.
		BuildNotification(isPlaying);
	}

	/**
	 * The player is reset but not released, so fMediaPlayer stays non-null.
	 */
	public void ExitWithError(String errMsg) {
		//  Given an error, this method performs a cleanup and exits.
		Context theContext = getApplicationContext();
		Toast.makeText(theContext, errMsg, Toast.LENGTH_LONG).show();

		//  Shut down the audio player
		if (fMediaPlayer != null) {
			fMediaPlayer.reset();
		}
		__Global.RemoveAudioFocus(fAudioManager, this);

		//  Set the state variables to indicate that the player has stopped.
		AccordanceApp.SetAudioState((short) 0);
		fSeekToVal = 0;
		
		stopSelf();
	}

	/**
	 * Static so it can be called without a service instance; returns 0 when there is no player.
	 */
	public static int GetCurrentPosition() {
		//  Get the current playback position of the audio file
		int curPos = 0;
		if (fMediaPlayer != null) {
			curPos = fMediaPlayer.getCurrentPosition();
		}
		return curPos;
	}

	void PlayAudioFile(String thePath, int timeStamp) {
		//  Play the audio file at the specified path.
		boolean hasError = false;

		//  Get the audio attributes ready
		if (fMediaPlayer == null) {
			InitMediaPlayer();
		}
		else {
			fMediaPlayer.reset();
		}
		try {
			//  Set the data source for the media player.
			//  This can be either a local path or an http:// or https:// url.
			fIsUrl = thePath.toLowerCase().startsWith("http://") || thePath.toLowerCase().startsWith("https://");
			fFilePath = thePath;
			fSeekToVal = timeStamp;
			if (fIsUrl) {
				fSeekValOnBufferStart = timeStamp;
			};
			fMediaPlayer.setDataSource(thePath);
			AccordanceApp.SetAudioState((short) 2);

			//  Prepare the player for playback.
			//  For url data sources, we must do an async prepare, since otherwise the
			//  prepare call will block until the data has finished reading.  This
			//  is a *bad* thing, since it can result in an ANR if the reading takes too
			//  long.
			fMediaPlayer.prepareAsync();
		}
		catch(Exception e) {
			hasError = true;
			AndroidLogger_2.Log(4, "accord-audio", String.format("Unable to play media file: %s (%s)", fFilePath, e.getMessage()));
		}

		if (!hasError) {
			//  This starts the parsing of the metadata for the current file.
			AsyncMetadataExtractor theAME = new AsyncMetadataExtractor(this);
			AsyncTask<String, Void, String> task = theAME.execute(fFilePath);
		}

		if (hasError) {
			//  Provide feedback to the user and clean up all the audio states.
			String errMsg = getApplicationContext().getResources().getString(R.string.audio_playback_error);
			ExitWithError(errMsg);
		};
    }

	/**
	 * Requires a live player. The keys must match LoadSavedPauseState and the skip methods. The
	 * artist is not saved.
	 */
	void SavePausedState() {
		//  Save the current playback position, so that the playback can
		//  restart from this point later. We store some values needed to
		//  restart the audio playback for convenience as well.
		SettingsManager theSettingsManager = SettingsManager.GetInstance();
		int curSeek = this.fMediaPlayer.getCurrentPosition();

		theSettingsManager.SetPreference("SettingsAudioFilePath", fFilePath);
		theSettingsManager.SetPreference("SettingsAudioModuleName", fModuleName);
		theSettingsManager.SetPreference("SettingsAudioSeekPosition", curSeek);
		theSettingsManager.SetPreference("SettingsAudioTrackDuration", this.fMediaPlayer.getDuration());
		theSettingsManager.SetPreference("SettingsAudioTrackTitle", fTitle);
	}

	/**
	 * Returns false when no path was saved (the default is ""). The duration is not reloaded here;
	 * only DoSkipForward reads it.
	 */
	boolean LoadSavedPauseState() {
		//  Load a saved playback position into the audio service variables,
		//  so that we can resume playing from the saved location.
		SettingsManager theSettingsManager = SettingsManager.GetInstance();

		fFilePath = theSettingsManager.GetPreference("SettingsAudioFilePath", "");
		fModuleName = theSettingsManager.GetPreference("SettingsAudioModuleName", "");
		fSeekToVal = theSettingsManager.GetPreference("SettingsAudioSeekPosition", 0);
		fTitle = theSettingsManager.GetPreference("SettingsAudioTrackTitle", "");

		return !fFilePath.isEmpty();
	}

	/**
	 * Called on every notification build. The id "default" must match the Builder in
	 * BuildNotification; the platform keeps an existing channel with that id rather than adding
	 * another.
	 */
	void InitNotificationChannels() {
		//  Create the default notification channel(s) for this app.
		if (android.os.Build.VERSION.SDK_INT >= 26)
		{
			Context theContext = getApplicationContext();
			CharSequence channelName = getResources().getString(R.string.default_audio_channel_name);
			String channelDesc = getResources().getString(R.string.default_audio_channel_desc);

			// Create the NotificationChannel, but only on API 26+
			NotificationManager aNotificationManager = (NotificationManager) theContext.getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationChannel aChannel = new NotificationChannel("default", channelName, NotificationManager.IMPORTANCE_LOW);
			aChannel.setDescription(channelDesc);
			aChannel.enableVibration(false);
			aNotificationManager.createNotificationChannel(aChannel);
		}
	}

	/**
	 * Requires fMediaSession to exist. Id 1 is shared by startForeground and notify, so the
	 * playing and paused notifications replace each other.
	 */
	void BuildNotification(boolean isPlaying) {
		//  Construct (or reconstruct) the default notification for this application.
		//  Information shown in the notification:
		//		Play state : playing, paused
		//		Module name, track title, artist
		NotificationParts theNotificationParts = new NotificationParts();
		Notification aNotification = null;
		Notification.Builder aBuilder = null;

		InitNotificationChannels();
		theNotificationParts.theContext = getApplicationContext();

		//  Initialize the Notification.Builder constructor.
		if (android.os.Build.VERSION.SDK_INT >= 26) {
			aBuilder = new Notification.Builder(theNotificationParts.theContext, "default");
		} else {
			aBuilder = new Notification.Builder(theNotificationParts.theContext);
		}
		aBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

		//  Set up the small and large icons to use for the notification
		aBuilder.setSmallIcon(R.drawable.ic_statusbar_logo);
		Bitmap theLargeIcon = BitmapFactory.decodeResource(theNotificationParts.theContext.getResources(), R.drawable.accordance_logo);
		aBuilder.setLargeIcon(theLargeIcon);

		//  Set up the actions for the playback of the file.
		//  For media style notifications, we specify no more than three actions,
		//  using the compact display format.
		//  Action codes: 2 = play, 3 = pause, 4 = skip back, 5 = skip forward.
		aBuilder.addAction(theNotificationParts.BuildNotificationAction((short) 4));
		if (isPlaying) {
			aBuilder.addAction(theNotificationParts.BuildNotificationAction((short) 3));
		} else {
			aBuilder.addAction(theNotificationParts.BuildNotificationAction((short) 2));
		}
		aBuilder.addAction(theNotificationParts.BuildNotificationAction((short) 5));

		//  Set the intent contained in the notification
		//  Pending intent codes: 0 = open the app, 1 = stop playback.
		aBuilder.setContentIntent(theNotificationParts.BuildPendingIntent((short) 0));
		// Dismissing the notification sends the STOP action to this service.
		aBuilder.setDeleteIntent(theNotificationParts.BuildPendingIntent((short) 1));

		//  Set the notification style
		Notification.MediaStyle aMediaStyle = new Notification.MediaStyle();
		aMediaStyle.setMediaSession(fMediaSession.getSessionToken());
		// The indices follow the addAction order: back, play or pause, forward.
		aMediaStyle.setShowActionsInCompactView(0, 1, 2);
		aBuilder.setStyle(aMediaStyle);

		//  Reset the title and subtext for the notification
		aBuilder.setSubText(fModuleName);
		aBuilder.setContentTitle(fTitle);
		aBuilder.setContentText(fArtist);

		//  Now build the built notification.
		aNotification = aBuilder.build();

		//  Invoke the appropriate NotificationManager method or service method
		//  depending on whether the notification is attached to a service instance.
		if (isPlaying)
		{
			//  For playing, we want the notification to be visible, so we make
			//  it the foreground notification
			startForeground(1, aNotification);
		} else {
			//  If we are not playing the relevant audio track, post the notification
			//  in the tray via the notification manager.
			NotificationManager aNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			aNotificationManager.notify(1, aNotification);
		};
	}
}
