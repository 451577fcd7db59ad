/*
 * Audio focus listener that ignores every focus change it receives.
 */
package aldaLia;

import android.media.AudioManager;

public class TAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public void onAudioFocusChange(int focusChange) {
    }
}
