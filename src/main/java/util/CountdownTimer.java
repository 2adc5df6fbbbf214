package util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountdownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private long finishTime;

    /**
     * Boolean representing if the timer was cancelled
     */
    private boolean cancelled = false;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        handler.removeMessages(MSG);
        cancelled = true;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    /**
     * Start the countdown.
     */
    public final synchronized void start() {
        // A zero or negative duration calls onFinish at once, on the caller's thread, with no
        // ticks.
        if (millisInFuture <= 0) {
            onFinish();
            return;
        }
        finishTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        cancelled = false;
    }


    private static final int MSG = 1;


    // handles counting down
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Shares the lock with start(), so finishTime is never read half-updated.
            synchronized (CountdownTimer.this) {
                final long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    // Timed before onTick so its runtime comes off the next delay: interval 1000
                    // and onTick taking 300 give 700; taking 2300 gives -1300, raised to 700.
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);


                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;

                    // onTick may call cancel() while nothing is queued for removeMessages to drop,
                    // so this flag is what stops the repost.
                    if(!cancelled){
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
    };
}
