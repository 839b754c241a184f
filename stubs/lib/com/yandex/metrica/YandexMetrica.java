// Stand-in for AppMetrica (analytics service): events are logged on the device only.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {

    private static String userProfileId;

    private YandexMetrica() {
    }

    /**
     * The config is ignored here; real AppMetrica takes its API key and crash settings from it.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i("AppMetrica", "activated for " + context.getPackageName());
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i("AppMetrica", "activity tracking for " + application.getPackageName());
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i("AppMetrica", eventName + " " + attributes + " user " + userProfileId);
    }

    public static void setUserProfileID(String id) {
        userProfileId = id;
    }
}
