/*
 * A CountDownTimer that writes the whole seconds left into up to three text views on every tick,
 * and writes 0 when it finishes. The constructor keeps the fragment, the three views and the
 * prefix text. Every update first checks that the fragment is still added, so ticks that arrive
 * after it is detached change nothing.
 */
package in.glg.rummy.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The meld countdown of the game room: each tick shows the seconds left after the message in the
 * table's text view and in the meld screen's timers.
 */
public class RummyCountDownTimer extends CountDownTimer {
    private final Fragment fragment;
    private final TextView timerView;
    private final TextView gameTimer;
    private final TextView gameTimer1;
    private final String timerTag;

    public RummyCountDownTimer(Fragment fragment, long millisInFuture, long interval, TextView timerView,
                               TextView gameTimer, String timerTag, boolean isPlacedShow, boolean isOpponentShow,
                               TextView gameTimer1) {
        super(millisInFuture, interval);
        this.fragment = fragment;
        this.timerView = timerView;
        this.gameTimer = gameTimer;
        this.gameTimer1 = gameTimer1;
        this.timerTag = timerTag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds are truncated, so 4999 ms left shows as 4.
        show(millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        show(0);
    }

    private void show(long seconds) {
        // Once the fragment is no longer added, its views may be gone, so nothing is written.
        if (!fragment.isAdded()) return;
        // A null view is skipped. The main view reads prefix, seconds, then " seconds": prefix
        // "Meld in " and 7 give "Meld in 7 seconds".
        if (timerView != null) timerView.setText(timerTag + seconds + " seconds");
        if (gameTimer != null) gameTimer.setText(String.valueOf(seconds));
        if (gameTimer1 != null) gameTimer1.setText(String.valueOf(seconds));
    }
}
