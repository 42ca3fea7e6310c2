/*
 * Stand-in for a shrunk Play name that no served package holds, written from its callers
 * (CacheHandler and TypedHandler): n logs progress at info, o logs the rate-limit state at debug,
 * p logs cache errors at error.
 */
package com.google.android.play.core.appupdate;

import android.util.Log;

public final class d_2 {
    private static final String TAG = "FIAM.Headless";

    private d_2() {
    }

    public static void n(String message) {
        Log.i(TAG, message);
    }

    public static void o(String message) {
        Log.d(TAG, message);
    }

    public static void p(String message) {
        Log.e(TAG, message);
    }
}
