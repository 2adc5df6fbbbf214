/*
 * Wraps Android's TextToSpeech. init creates the engine, and the listener sets the default locale
 * and marks the wrapper ready only on SUCCESS. speak voices text only after that. The engine is
 * static and shared, while the ready flag is per instance.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class TextToSpeaker {

    private boolean ready = false;
    public static TextToSpeech tts;

    public void init(Context c) {
        try {
            // The engine starts asynchronously. speak calls made before onInit reports success
            // only log an error.
            tts = new TextToSpeech(c, initListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final TextToSpeech.OnInitListener initListener = new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int i) {
            if (i == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.getDefault());
                ready = true;
            }
        }
    };

    public void speak(String text) {
        if (ready == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later, the four-argument overload is used with no params and no
                // utterance id. QUEUE_FLUSH drops any speech still pending.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        } else {
            Log.e("error", "TTS Not Initialized");
        }
    }

}
