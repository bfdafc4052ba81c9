/*
 * Frees a MediaPlayer when playback completes by stopping, resetting and releasing it, after which
 * the player cannot be reused.
 */
package app.feedback;

import android.media.MediaPlayer;

public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
