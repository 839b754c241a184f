/*
 * Checks the promo notification screen, which fetches its message and shows the title and text
 * once contentContainer is visible. With the test server reachable, it shows the server's message
 * for the registered app, and OK finishes the activity. With the host mapped to port 1, a reminder
 * still shows its own text and a plain load shows the failure text.
 */
package com.midavel.FotoPostApp.promo;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.harness.HostMapping;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PromoNotificationTest extends AppTest {

    /**
     * Kept in a field so that the waitFor lambda, and the clicks that follow, reach the most
     * recently opened activity.
     */
    private PromoNotificationActivity activity;

    /** Opens the screen and returns its title and text once shown. */
    private String[] open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(PromoNotificationActivity.class, intent).setup().get();
        // The message arrives asynchronously, so the test polls until the container becomes
        // visible before reading the two texts.
        waitFor(() -> activity.findViewById(R.id.contentContainer).getVisibility() == View.VISIBLE);
        return new String[]{((TextView) activity.findViewById(R.id.titleTextView)).getText().toString(),
                ((TextView) activity.findViewById(R.id.contentTextView)).getText().toString()};
    }

    @Test
    public void showsTheServersMessageForTheRegisteredAppAndOkCloses() throws Exception {
        // The message is requested for the registered app, so the test first waits until app start
        // has stored the push token.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("FFPushNotificaitonsPreferences.GCM_TOKEN", null) != null);
        assertArrayEquals(new String[]{"20% off this week", "Use code SAVE20 at checkout to take 20% off every order."},
                open(new Intent()));
        activity.findViewById(R.id.buttonOK).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheServerAReminderStillShowsItsTextsAndALoadFails() throws Exception {
        // Mapping the host to port 1 makes every server call fail. The finally block restores the
        // test server's port for later tests even if an assertion fails.
        HostMapping.install(1);
        try {
            assertEquals("Остался один шаг до завершения заказа!",
                    open(new Intent().putExtra(PromoNotificationFragment.NOTIFICATTION_REMINDER_FLAG_KEY, true))[1]);
            assertEquals("Failed to load the message.", open(new Intent())[1]);
        } finally {
            HostMapping.install(server.port());
        }
    }
}
