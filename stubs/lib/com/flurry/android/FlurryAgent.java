// Stand-in for Flurry analytics (com.flurry.android.FlurryAgent): sessions and events are only logged locally.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static int sActiveSessions;

    private FlurryAgent() {
    }

    public static synchronized void onStartSession(Context context, String apiKey) {
        sActiveSessions++;
        Log.i(TAG, "session start (" + apiKey + ") in " + context.getClass().getSimpleName()
                + ", open sessions: " + sActiveSessions);
    }

    public static synchronized void onEndSession(Context context) {
        if (sActiveSessions > 0) {
            sActiveSessions--;
        }
        Log.i(TAG, "session end in " + context.getClass().getSimpleName()
                + ", open sessions: " + sActiveSessions);
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "event: " + eventId);
    }
}
