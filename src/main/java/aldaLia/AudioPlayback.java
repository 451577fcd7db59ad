/*
 * Holds the player and audio manager behind the PlayAudioFile listeners; preparing starts
 * playback, and completion stops the player, destroys the shared short player and gives up audio
 * focus.
 */
package aldaLia;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.braveria.lsb.AccordanceApp;

// Player state shared by the PlayAudioFile listeners.
final class AudioPlayback {
    public AudioManager aAudioManager;
    public MediaPlayer theMediaPlayer;

    public void onCompletion(MediaPlayer aMediaPlayer) {
        theMediaPlayer.stop();
        if (theMediaPlayer != null) {
            AccordanceApp.DestroyShortMediaPlayer();
            __Global.RemoveAudioFocus(aAudioManager, __Global.gAudioFocusListener);
        }
    }

    /**
     * Called once prepareAsync finishes, so playback starts only after the data source is ready.
     */
    public void onPrepared(MediaPlayer aMediaPlayer) {
        theMediaPlayer.start();
    }
}
