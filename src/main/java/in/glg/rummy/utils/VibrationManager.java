package in.glg.rummy.utils;

import android.content.Context;
import android.os.Vibrator;

import in.glg.rummy.RummyApplication;

/**
 * Short vibrations of the game room.
 */
public class VibrationManager {
    private static final VibrationManager instance = new VibrationManager();

    public static VibrationManager getInstance() {
        return instance;
    }

    /** Vibrates for the given number of tenths of a second. */
    public void vibrate(int tenths) {
        Context context = RummyApplication.getInstance().getContext();
        Vibrator vibrator = context == null ? null : (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) vibrator.vibrate(tenths * 100L);
    }
}
