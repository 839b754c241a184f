/*
 * Robolectric test of the support screen opened from OrderActivity's drawer. The site row must
 * start a view intent for the address in its hint, and the email row a mail intent to the address
 * in its hint with the email subject. The id row must show and copy the Analytics user id and
 * toast the copied message.
 */
package com.midavel.FotoPostApp;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.analytics.Analytics;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class SupportTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rowsOpenTheirLinkOrMailAndTheIdIsCopied() throws Exception {
        OrderActivity activity = orderActivity(OrderCountry.USA);
        activity.findViewById(R.id.supportLayout).performClick();
        Fragment support = screen(activity);

        TextView site = support.getView().findViewById(R.id.textViewFacebook);
        site.performClick();
        Intent browse = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // Each started intent is handed over once, so the next call in this test sees the mail
        // intent, not this one.
        assertEquals(site.getHint().toString(), browse.getDataString());

        TextView email = support.getView().findViewById(R.id.textViewEmail);
        email.performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertArrayEquals(new String[] {email.getHint().toString()}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(app.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        TextView id = support.getView().findViewById(R.id.usedIdTextView);
        // The id must be set, not "unknown", so the text and clipboard checks below compare a real
        // id.
        assertNotEquals("unknown", Analytics.getUserId());
        assertEquals("ID: " + Analytics.getUserId(), id.getText().toString());
        id.performClick();
        // The clipboard is read only once it holds a clip; its first item must be the user id.
        waitFor(() -> ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        assertEquals(Analytics.getUserId(), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
    }
}
