/*
 * Plays the bundled alert sound once, creating a fresh MediaPlayer on every call and keeping no
 * shared player.
 */
package app.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.quarenor.resistancebandworkoutformenathome.R;

public class AlertSound {

    public static void playAlert(Context context) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.alerta);
        mediaPlayer.start();
    }
}
