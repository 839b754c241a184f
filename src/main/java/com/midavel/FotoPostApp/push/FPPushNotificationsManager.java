/*
 * Encodes a token as lowercase hex of its bytes in the given charset, two digits per byte (byte -1
 * gives ff), and uses the package name as the push app identifier.
 */
package com.midavel.FotoPostApp.push;

import android.content.Context;

import java.nio.charset.Charset;

public class FPPushNotificationsManager {

    public static String gcmTokenStringToHex(Context context, String token, Charset charset) {
        StringBuilder hex = new StringBuilder();
        for (byte b : token.getBytes(charset)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String appIdentifierForPushNotifications(Context context) {
        return context.getPackageName();
    }
}
