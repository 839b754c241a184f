/*
 * Checks push token registration at app start. The Firebase token must be stored in default shared
 * preferences under KEY, and the test server must record it against the app's package name. A
 * refused registration must remove the stored token and clear the sentTokenToServer flag.
 */
package com.midavel.FotoPostApp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.midavel.FotoPostApp.harness.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

public class PushRegistrationTest extends AppTest {

    private static final String KEY = "FFPushNotificaitonsPreferences.GCM_TOKEN";

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void appStartRegistersItsTokenAtTheServerAndKeepsIt() throws Exception {
        waitFor(() -> prefs.getString(KEY, null) != null);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, prefs.getString(KEY, null));
        StringBuilder hex = new StringBuilder();
        // The server keys tokens by the hex of their UTF-8 bytes, two lowercase digits per byte,
        // so "ab" becomes "6162".
        for (byte b : token.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
        assertEquals(app.getPackageName(), server.pushTokens().get(hex.toString()));
    }

    @Test
    public void refusedRegistrationKeepsNoToken() throws Exception {
        waitFor(() -> prefs.getString(KEY, null) != null);
        // Registering an empty token is the refused case. The sent flag defaults to true in the
        // wait, so an entry that is missing instead of false does not pass.
        FCMTokenUpdateTools.updateToken("", app, "test");
        waitFor(() -> prefs.getString(KEY, null) == null && !prefs.getBoolean("sentTokenToServer", true));
    }
}
