/*
 * Persists one OAuth access token and user id per photo source, each source in its own private
 * SharedPreferences file. store writes both values, reset clears them, and the getters and
 * isActive read them back. Because every call reopens the preferences by name, separate instances
 * for the same source share the same data.
 */
package com.midavel.FotoPostApp.photosource;

import android.content.Context;
import android.content.SharedPreferences;

public class OAuthSession {

    private Context _context;
    private String _preferenceName;

    public enum PreferenceName {
        INSTAGRAM,
        VKONTAKTE,
        FACEBOOK,
    }

    public OAuthSession(Context context, PreferenceName prefName) {
        _context = context;

        // VKONTAKTE is not tested directly; any value other than INSTAGRAM or FACEBOOK falls
        // through to the Vkontakte file.
        _preferenceName =
                prefName == PreferenceName.INSTAGRAM ? "Midavel.Instagram.Account" :
                        prefName == PreferenceName.FACEBOOK ? "Midavel.Facebook.Account" :
                                "Midavel.Vkontakte.Account";
    }

    private SharedPreferences getSharedPreferences() {
        return this._context.getSharedPreferences(_preferenceName, Context.MODE_PRIVATE);
    }

    public void store(String accessToken, String userId) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();

        editor.putString("user_id", userId);
        editor.putString("access_token", accessToken);

        // commit writes synchronously, so a read made right after store returns the new values.
        editor.commit();
    }

    public void reset() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();

        // Putting null removes the key in SharedPreferences, so afterwards both getters fall back
        // to their null default and isActive is false.
        editor.putString("user_id", null);
        editor.putString("access_token", null);

        editor.commit();
    }

    /**
     * Get stored user_id for oauth token.
     */
    public String getUserId() {
        return getSharedPreferences().getString("user_id", null);
    }

    /**
     * Get stored access_token for oauth api calls.
     */
    public String getAccessToken() {
        return getSharedPreferences().getString("access_token", null);
    }

    /**
     * Whether the user has a non-null access token stored.
     */
    public boolean isActive() {
        // Only the token counts; a stored user id without a token still reads as inactive.
        return getAccessToken() != null;
    }
}
