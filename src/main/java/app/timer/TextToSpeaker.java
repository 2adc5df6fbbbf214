/*
 * Wraps one TextToSpeech engine for spoken cues: init creates it, and speak only reaches the
 * engine after the init callback reports success, logging an error otherwise.
 */
package app.timer;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class TextToSpeaker {
    /**
     * Static, so all instances share one engine and each init replaces it.
     */
    public static TextToSpeech tts;

    private final TextToSpeech.OnInitListener initListener =
            new TextToSpeech.OnInitListener() {
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        tts.setLanguage(Locale.getDefault());
                        // ready belongs to the instance and is set only on SUCCESS; after a failed
                        // init, speak only logs.
                        ready = true;
                    }
                }
            };

    private boolean ready = false;

    public void init(Context context) {
        try {
            tts = new TextToSpeech(context, initListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    public void speak(String text) {
        if (ready) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // QUEUE_FLUSH drops anything queued or playing, so a new cue interrupts the
                // previous one.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }

        } else {
            Log.e("error", "TTS Not Initialized");
        }
    }
}
