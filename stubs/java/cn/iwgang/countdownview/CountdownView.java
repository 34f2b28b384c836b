/*
 * Shows the time as TextView text, always as hours:minutes:seconds, ignoring the layout's
 * attributes, whereas the library's CountdownView is a View that draws the time itself in the
 * units its attributes select.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stand-in for iwgang's CountdownView, written from the app's callers: a text view that shows the time left as hours:minutes:seconds and, once
 * started, counts it down every second until zero.
 */
public class CountdownView extends TextView {

    /** elapsedRealtime at which the running countdown reaches zero; 0 when stopped. */
    private long endAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            show(left);
            if (left <= 0) {
                endAt = 0;
            } else {
                // Next tick when the shown second changes.
                postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    /** Starts counting down from millis (zero or less shows 0 and stays still). */
    public void start(long millis) {
        removeCallbacks(tick);
        endAt = millis > 0 ? SystemClock.elapsedRealtime() + millis : 0;
        show(millis);
        if (endAt != 0) {
            postDelayed(tick, millis % 1000 == 0 ? 1000 : millis % 1000);
        }
    }

    /** Stops the countdown; the time shown stays. */
    public void stop() {
        endAt = 0;
        removeCallbacks(tick);
    }

    /** Shows millis as the time left without counting (the caller refreshes it). */
    public void updateShow(long millis) {
        stop();
        show(millis);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt != 0) {
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void show(long millis) {
        // Rounded up, so the last second shows 00:00:01 and not 0.
        long seconds = millis > 0 ? (millis + 999) / 1000 : 0;
        setText(String.format(Locale.US, "%02d:%02d:%02d",
                seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
