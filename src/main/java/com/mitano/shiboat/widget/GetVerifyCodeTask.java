package com.mitano.shiboat.widget;

import android.content.Context;
import android.os.Handler;

import com.mitano.shiboat.util.DateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Resend cooldown of an SMS verify code. It counts down from the last send time and posts the
 * seconds left (an Integer) on the EventBus once a second, ending with 0, on the main thread.
 * A cooldown still running from an earlier send (the time kept in AppPrefs) resumes at once, so
 * a reopened screen gets its ticks too.
 */
public class GetVerifyCodeTask {

    private Handler handler;

    private long cooldownMillis;

    private long lastSendTime;

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            int timeLeft = getTimeLeft();
            if (timeLeft > 0) {
                // Re-posted only while time is left, so the tick that posts 0 is the last one.
                handler.postDelayed(this, 1000);
            }
            // Autoboxed, so subscribers receive an Integer event.
            EventBus.getDefault().post(timeLeft);
        }
    };

    public GetVerifyCodeTask(Context context, int seconds, long lastSendTime) {
        // Ticks and posts run on the main thread, whatever thread creates the task.
        this.handler = new Handler(context.getMainLooper());
        // Long multiplication, so a large second count cannot overflow int.
        this.cooldownMillis = seconds * 1000L;
        this.lastSendTime = lastSendTime;
        if (!canGetVerifyCode()) {
            startTicking();
        }
    }

    /**
     * Whole seconds left of the cooldown, rounded up; never more than the cooldown itself, even
     * when the stored send time lies in the future.
     */
    private int getTimeLeft() {
        long left = lastSendTime + cooldownMillis - DateUtils.currentTimeMillis();
        if (left <= 0) {
            return 0;
        }
        // Example: 59001 ms left gives 60, and 1 ms gives 1.
        return (int) ((Math.min(left, cooldownMillis) + 999) / 1000);
    }

    private void startTicking() {
        // Removing first keeps a single tick chain, so a restart during a cooldown does not tick
        // twice a second.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public boolean canGetVerifyCode() {
        return getTimeLeft() == 0;
    }

    /**
     * Starts the cooldown of a code sent now. Returns false when there is no cooldown to count.
     */
    public boolean start() {
        lastSendTime = DateUtils.currentTimeMillis();
        // The send time is kept even with a zero cooldown, and canGetVerifyCode then stays true.
        if (cooldownMillis <= 0) {
            return false;
        }
        startTicking();
        return true;
    }

    /**
     * Stops the ticks; the cooldown itself still holds until its time is up.
     */
    public void cancel(boolean mayInterruptIfRunning) {
        handler.removeCallbacks(tick);
    }
}
