/*
 * On a MediaPlayer error, logs the what and extra codes and then releases the player.
 */
package app.feedback;

import android.media.MediaPlayer;
import android.util.Log;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.w("BeepManager", "Failed to beep " + what + ", " + extra);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
