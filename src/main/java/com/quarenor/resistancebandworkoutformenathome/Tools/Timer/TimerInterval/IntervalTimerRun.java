/*
 * Runs an interval workout on screen: a background thread counts whole seconds through rest, work
 * and break phases and posts each change as a message to a handler on the main looper, which swaps
 * layouts, colours and counters. The workout starts with a rest, then each block runs its
 * work-and-break intervals followed by another rest, and the finish screen shows the total time
 * with exit and share buttons. Pause and resume go through the running flag and the activity's own
 * monitor, which the thread waits on. Intent extras set the five durations and counts, with string
 * resources as defaults.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.Timer.TimerInterval;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.LoadAdError;

public class IntervalTimerRun extends AppCompatActivity {
    /**
     * Created in onCreate, so the lifecycle callbacks below rely on it being non-null.
     */
    private TimerThread timerThread;
    private Handler handler;
    private int workSeconds;
    private int breakSeconds;
    private int restSeconds;
    private int intervalsPerBlock;
    private int blockCount;

    private CoordinatorLayout layout;
    private TextView timeText;

    private sound.SoundPlayer soundPool;
    private int beep1Id;
    private int beep2Id;
    private int chirpId;

    // Message codes sent from the timer thread to the UI handler
    private static final class HIITMsg {
        /**
         * For WORK, arg1 is the intervals left in the current block after this one and arg2 the
         * blocks left; REST carries the blocks left in arg2; SEC carries the seconds remaining in
         * arg1.
         */
        static final int WORK = 0;
        static final int BREAK = 1;
        static final int REST = 2;
        static final int SEC = 3;
        static final int DONE = 4;
    }

    /**
     * Both status checks below read this same private preferences file, and a missing key counts
     * as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    public boolean isProUnlocked(String purchaseKey){
        return getPrefs().getBoolean(purchaseKey, false);
    }

    public boolean isSubscribed(String subsID){
        return getPrefs().getBoolean(subsID, false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        soundPool = new sound.SoundPlayer(this);
        beep1Id = soundPool.load(R.raw.beep1);
        beep2Id = soundPool.load(R.raw.beep2);
        chirpId = soundPool.load(R.raw.chirp);
        Intent intent = getIntent();
        workSeconds = intent.getIntExtra("com.quarenor.resistancebandworkoutformenathome.M_WORK", Integer.parseInt(getString(R.string.work_dflt)));
        breakSeconds = intent.getIntExtra("com.quarenor.resistancebandworkoutformenathome.M_BREAK", Integer.parseInt(getString(R.string.break_dflt)));
        restSeconds = intent.getIntExtra("com.quarenor.resistancebandworkoutformenathome.M_REST", Integer.parseInt(getString(R.string.rest_dflt)));
        intervalsPerBlock = intent.getIntExtra("com.quarenor.resistancebandworkoutformenathome.M_INTV", Integer.parseInt(getString(R.string.intv_dflt)));
        blockCount = intent.getIntExtra("com.quarenor.resistancebandworkoutformenathome.M_BLOCK", Integer.parseInt(getString(R.string.block_dflt)));
        // The handler runs on the main thread, so this first REST message is handled only after
        // onCreate returns; since it is queued before the thread starts, it sits ahead of every
        // thread message and binds layout and timeText before any SEC or BREAK update uses them.
        handler = new TimerHandler(Looper.getMainLooper());
        handler.obtainMessage(HIITMsg.REST, 0, blockCount).sendToTarget();
        timerThread = new TimerThread();
        timerThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // running is set before keepGoing is cleared and the monitor notified, because
        // waitIfPaused loops while running is false; a paused thread woken without it would just
        // wait again instead of seeing the stop and returning.
        timerThread.resumeTimer();
        timerThread.stopTimer();
        Object obj = this;
        synchronized(obj) {
            obj.notify();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The interrupt cuts short any sleep in progress, so the thread reaches its running check
        // and parks in waitIfPaused without finishing the rest of its second.
        timerThread.pause();
        timerThread.interrupt();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Wakes the thread parked on the activity monitor; notify is enough because the timer
        // thread is the only waiter on it.
        timerThread.resumeTimer();
        Object obj = this;
        synchronized(obj) {
            obj.notify();
        }
    }

    private enum Phase { WORK, BREAK, REST; }

    private class TimerThread extends Thread {
        /**
         * running false parks the thread at its next check and keepGoing false makes it return;
         * both are volatile because the UI thread writes them while the timer thread reads them.
         */
        private volatile boolean running;
        private volatile boolean keepGoing;

        /**
         * Interrupts are swallowed here, so only resumeTimer followed by a notify on the activity
         * ends the wait.
         */
        private void waitIfPaused() {
            Object obj = IntervalTimerRun.this;
            synchronized(obj) {
                while (!running) {
                    try {
                        obj.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }

        public void pause() {
            running = false;
        }

        public void resumeTimer() {
            running = true;
        }

        public void stopTimer() {
            keepGoing = false;
        }

        public void run() {
            running = true;
            keepGoing = true;
            // The loop starts in REST with the full rest count and every block still to run,
            // matching the REST message posted in onCreate.
            int secondSleep = restSeconds;
            int blockIndex = blockCount;
            Phase phase = Phase.REST;
            int intervalIndex = 0;
            long secondNanos = 1000000000L;
            long shiftNanos;
            long lastTicks;
            long tick;
            soundPool.awaitLoaded(beep1Id + beep2Id + chirpId);
            // A five-beep lead-in, one per second, before the first rest second is counted;
            // pausing during it waits, and destroying during it exits.
            for (int i = 5; i > 0; --i) {
                if (!running)
                    waitIfPaused();
                if (!keepGoing)
                    return;
                try {
                    soundPool.play(beep1Id);
                    sleep(1000L);
                } catch (InterruptedException e) {
                }
            }
            // lastTicks is backdated by one second so the first drift computed is about zero; the
            // same reset after a pause keeps the paused time out of the drift.
            lastTicks = System.nanoTime() - secondNanos;
            shiftNanos = secondNanos;
            while (true) {
                if (!running) {
                    waitIfPaused();
                    lastTicks = System.nanoTime() - secondNanos;
                }
                if (!keepGoing)
                    return;
                tick = System.nanoTime();
                Message msg;
                // A phase ends when its counter is at 1, so a phase of N seconds shows N down to 1
                // and switches on the Nth tick; for rest 3 the screen shows 3 from the REST
                // message, then SEC 2, SEC 1, then the next phase starts.
                if (secondSleep == 1) {
                    switch (phase) {
                        case WORK:
                            phase = Phase.BREAK;
                            secondSleep = breakSeconds;
                            soundPool.play(beep2Id);
                            msg = handler.obtainMessage(HIITMsg.BREAK);
                            msg.sendToTarget();
                            break;
                        case BREAK:
                            // intervalIndex 0 means the block's last interval just ended, so a
                            // rest follows, carrying the blocks still to go.
                            if (intervalIndex == 0) {
                                phase = Phase.REST;
                                secondSleep = restSeconds;
                                msg = handler.obtainMessage(HIITMsg.REST, 0, blockIndex);
                                msg.sendToTarget();
                                break;
                            }
                            phase = Phase.WORK;
                            secondSleep = workSeconds;
                            --intervalIndex;
                            soundPool.play(beep1Id);
                            msg = handler.obtainMessage(HIITMsg.WORK, intervalIndex, blockIndex);
                            msg.sendToTarget();
                            break;
                        case REST:
                            // A rest comes before every block and after the last, so with
                            // blockIndex at 0 this was the final rest and the thread ends after
                            // posting DONE.
                            if (blockIndex == 0) {
                                Message endMsg = handler.obtainMessage(HIITMsg.DONE);
                                endMsg.sendToTarget();
                                return;
                            }
                            phase = Phase.WORK;
                            secondSleep = workSeconds;
                            // The interval counter holds the intervals remaining after the current
                            // one; with 3 per block the work screens show 2, 1, 0.
                            intervalIndex = intervalsPerBlock - 1;
                            --blockIndex;
                            soundPool.play(beep1Id);
                            msg = handler.obtainMessage(HIITMsg.WORK, intervalIndex, blockIndex);
                            msg.sendToTarget();
                            break;
                        default:
                            break;
                    }
                } else {
                    // The decremented value is what the screen shows; values 4 down to 1 also
                    // chirp as a final countdown.
                    --secondSleep;
                    msg = handler.obtainMessage(HIITMsg.SEC, secondSleep, 0);
                    msg.sendToTarget();
                    if (secondSleep < 5)
                        soundPool.play(chirpId);
                }
                // Correct the sleep time by the drift of the last tick so ticks stay one second apart
                long driftNanos = secondNanos - (tick - lastTicks);
                // shiftNanos follows the drift slowly, a fifth per tick, while a third of the last
                // drift is applied at once; a tick gap of 1.010 s gives drift -10 ms, shift 1000 -
                // 2 = 998 ms and sleep -3.33 + 998, about 994.7 ms, truncated to 994 ms below.
                shiftNanos += driftNanos / 5;
                long sleepNs = driftNanos / 3 + shiftNanos;
                try {
                    sleep(sleepNs / 1000000);
                } catch (InterruptedException e) {
                }
                // An interrupted sleep still ends the tick normally; the flags are checked at the
                // top of the next pass.
                lastTicks = tick;
            }
        }
    }

    private class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
        public void handleMessage(Message message) {
            switch (message.what) {
                // REST and WORK replace the whole content view and rebind layout and timeText,
                // while BREAK and SEC only update those current views, so they depend on an
                // earlier REST or WORK message.
                case HIITMsg.REST:
                    setContentView(R.layout.activity_hiitrun_rest);
                    layout = findViewById(R.id.hiitRunLayoutRest);
                    timeText = findViewById(R.id.nSecondsRest);
                    TextView blockText = findViewById(R.id.nBlocksRest);
                    layout.setBackgroundColor(getResources().getColor(R.color.colorRojoDarkTrans));
                    timeText.setText(String.format("%d", new Object[]{restSeconds}));
                    blockText.setText(String.format("%d", new Object[]{message.arg2}));
                    break;
                case HIITMsg.WORK:
                    setContentView(R.layout.activity_hiitrun);
                    layout = findViewById(R.id.hiitRunLayout);
                    timeText = findViewById(R.id.nSeconds);
                    TextView intervalText = findViewById(R.id.nIntervals);
                    blockText = findViewById(R.id.nBlocks);
                    layout.setBackgroundColor(getResources().getColor(R.color.colorVerdeDarkTrans));
                    timeText.setText(String.format("%d", new Object[]{workSeconds}));
                    intervalText.setText(String.format("%d", new Object[]{message.arg1}));
                    blockText.setText(String.format("%d", new Object[]{message.arg2}));
                    break;
                // BREAK always follows WORK, so it recolours the work screen and resets its
                // seconds to the break length.
                case HIITMsg.BREAK:
                    layout.setBackgroundColor(getResources().getColor(R.color.ColorProTrans));
                    timeText.setText(String.format("%d", new Object[]{breakSeconds}));
                    break;
                case HIITMsg.SEC:
                    timeText.setText(String.format("%d", new Object[]{message.arg1}));
                    break;
                case HIITMsg.DONE:
                    setContentView(R.layout.activity_hiitrun_done);
                    layout = findViewById(R.id.hiitRunLayoutDone);
                    timeText = findViewById(R.id.hiit_time_done);
                    supportInvalidateOptionsMenu();
                    // The total leaves out the five-second lead-in: blocks times intervals times
                    // (work + break), plus one rest before each block and one at the end; with 2
                    // blocks, 3 intervals, work 20, break 10, rest 60 that is 2*3*30 + 60*3 = 360
                    // s, shown as 6:00.
                    int time = blockCount * intervalsPerBlock * (workSeconds + breakSeconds) + restSeconds * (blockCount + 1);
                    layout.setBackgroundColor(getResources().getColor(R.color.colorAccentLightTansp));
                    timeText.setText(String.format("%d:%02d", new Object[]{time / 60, time % 60}));
                    ((Button) findViewById(R.id.buttonSalir)).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                onBackPressed();
                                // The ad shows only when none of the three subscription keys nor
                                // the pro key is set and an interstitial has finished loading;
                                // otherwise the exit goes ahead with no ad.
                                if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY) &&
                                        !isSubscribed(SubsActivity.PREF_SUB_YEARLY) &&
                                        !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) &&
                                        !isProUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
                                    if (interstitialAd != null) {
                                        interstitialAd.show(IntervalTimerRun.this);
                                    }
                                }
                            }
                        });
                    ((ImageButton) findViewById(R.id.buttonShare)).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                                            getResources().getString(R.string.url_App));
                                    startActivity(Intent.createChooser(sendIntent, "Share with"));
                                }
                            }
                    );
                    // Ads are initialised and an interstitial requested only once the finish
                    // screen appears, so a quick exit can find interstitialAd still null.
                    MobileAds.initialize(getApplicationContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                        }
                    });
                    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(IntervalTimerRun.this.getApplicationContext(),
                            getResources().getString(R.string.interstitial_ad_unit_id),
                            adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd i) {
                                    interstitialAd = i;
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    interstitialAd = null;
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Set by the load callback on success and cleared on failure; read only by the exit button.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
}
