/*
 * Counts down to a fixed end time by posting messages to a Handler, calling onTick about once per
 * interval and onFinish when the end passes. start sets the end time from
 * SystemClock.elapsedRealtime. Each message recomputes the time left from that end time, so late
 * messages do not add drift.
 */
package app.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class TickCountdown {
    private final long millisInFuture;

    private final long countDownInterval;

    private long finishTime;

    private boolean cancelled = false;

    public TickCountdown(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final void cancel() {
        handler.removeMessages(1);
        cancelled = true;
    }

    public final synchronized void start() {
        // A zero or negative length produces no ticks; onFinish is called synchronously.
        if (millisInFuture <= 0) {
            onFinish();
            return;
        }

        finishTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        cancelled = false;
    }


    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (TickCountdown.this) {
                final long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {

                    // With less than one interval left, it waits out the rest without a tick: 60
                    // ms left with interval 100 gives onFinish after 60 ms.
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);


                    // Subtracts the time onTick took and skips ticks it overran: with interval 100
                    // and a 250 ms onTick, delay -150 becomes 50.
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();


                    while (delay < 0) delay += countDownInterval;

                    // A cancel made inside onTick stops rescheduling here.
                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        }
    };
}
