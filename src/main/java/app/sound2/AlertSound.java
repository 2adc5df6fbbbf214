/*
 * Plays the alerta raw sound once, using a new MediaPlayer created on each call.
 */
package app.sound2;

import android.content.Context;
import android.media.MediaPlayer;

import com.quarenor.resistancebandworkoutformenathome.R;

public class AlertSound {
    public static void playAlert(Context ctx) {
        MediaPlayer mPlayer = MediaPlayer.create(ctx, R.raw.alerta);
        mPlayer.start();
    }

}
