/*
 * A thin alias over RummyCommonEventTracker: its two keys are the same constants, and
 * TrackButtonEvent passes its three arguments on unchanged.
 */
package in.glg.rummy.utils;

import android.content.Context;

public class CommonEventTracker {
    public static final String Key_GameRoomScreen = RummyCommonEventTracker.Key_GameRoomScreen;
    public static final String Key_leaveTableYes = RummyCommonEventTracker.Key_leaveTableYes;

    public static void TrackButtonEvent(Context context, String button, String screen) {
        RummyCommonEventTracker.TrackButtonEvent(context, button, screen);
    }
}
