package com.moengage.firebase;

import android.content.Context;

// Stand-in for MoEngage's Firebase push helper (no registry serves MoEngage): keeps the last push
// token handed to it, sending nothing.
public class MoEFireBaseHelper {

    public static final Companion Companion = new Companion();
    private static final MoEFireBaseHelper instance = new MoEFireBaseHelper();
    private String pushToken;

    public void passPushToken(Context context, String token) {
        pushToken = token;
    }

    public static final class Companion {
        public MoEFireBaseHelper getInstance() {
            return instance;
        }
    }
}
