package com.calvitor.rummy.game;

import android.content.Context;
import android.util.DisplayMetrics;

public class Functions {

    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    // A card name is the name of its drawable; 0 when there is none.
    public static int GetResourcePath(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
