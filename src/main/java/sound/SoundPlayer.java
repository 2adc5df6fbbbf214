package sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Short sounds through one SoundPool. load() returns the sample id; awaitLoaded(sum) blocks the
 * calling (worker) thread until the ids of the samples loaded so far add up to sum, so a caller
 * that loaded samples a, b and c waits with awaitLoaded(a + b + c).
 */
public class SoundPlayer {

    private final Context context;
    private final SoundPool pool;
    private int loadedSum = 0;

    public SoundPlayer(Context context) {
        this.context = context;
        pool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                synchronized (SoundPlayer.this) {
                    if (status == 0) {
                        loadedSum += sampleId;
                    }
                    SoundPlayer.this.notifyAll();
                }
            }
        });
    }

    public int load(int resId) {
        return pool.load(context, resId, 1);
    }

    public synchronized void awaitLoaded(int idSum) {
        while (loadedSum < idSum) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void play(int sampleId) {
        pool.play(sampleId, 1f, 1f, 1, 0, 1f);
    }
}
