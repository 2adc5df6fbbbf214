/*
 * Wraps a SoundPool of at most two streams with sonification attributes. The load-complete
 * callback and awaitLoaded share the running sum through this object's monitor, and notifyAll
 * wakes the waiter after each load.
 */
package sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Short sounds played through a SoundPool. load() returns the sample id; awaitLoaded(n) blocks the
 * calling thread until the ids of the samples loaded so far add up to n (the caller passes the sum
 * of the ids it loaded), or two seconds have passed.
 */
public class SoundPlayer {
    private final Context context;
    private final SoundPool soundPool;
    private int loadedSum;

    public SoundPlayer(Context context) {
        this.context = context;
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            synchronized (SoundPlayer.this) {
                if (status == 0) {
                    // Failed loads are not added, so a target that includes one is never reached
                    // and awaitLoaded waits out the full two seconds. Example: loads returning ids
                    // 1, 2 and 3 give a target of 6.
                    loadedSum += sampleId;
                }
                SoundPlayer.this.notifyAll();
            }
        });
    }

    public int load(int rawId) {
        return soundPool.load(context, rawId, 1);
    }

    public synchronized void awaitLoaded(int idSum) {
        long end = System.currentTimeMillis() + 2000L;
        while (loadedSum < idSum && System.currentTimeMillis() < end) {
            try {
                // Object.wait(0) would wait without limit, so at least 1 ms is passed. An
                // interrupt ends the wait early and returns without checking the sum.
                wait(Math.max(1L, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void play(int soundId) {
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
