/*
 * Checks the finish-order reminder. The first choice of a shipping method must schedule an alarm
 * about an hour ahead and mark the reminder as shown in the stored order, and a second choice must
 * schedule nothing. Calling AlarmReceiver directly must post a notification on an existing
 * channel, with the reminder text and a content intent that opens WelcomeActivity.
 */
package com.midavel.FotoPostApp.notifications;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.orders.OrderActivity;
import com.midavel.FotoPostApp.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReminderTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theFirstShippingMethodChoiceSetsTheReminderAnHourAheadOnce() throws Exception {
        OrderActivity activity = orderActivity(OrderCountry.USA);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The time is taken before the call, so the alarm is compared with before + 3,600,000 ms.
        long before = System.currentTimeMillis();

        activity.onMethodSelected(null);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // A drift of less than 60,000 ms is allowed, for example a trigger at before + 3,600,500
        // differs by 500 and passes.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - before - 3600_000) < 60_000);
        assertTrue(SharedPreferencesProvider.loadOrder(app).isFinishOrderReminderShown());
        // The scheduled list is emptied so that any alarm set by the second call would appear; the
        // flag checked just above is what must prevent one.
        alarms.getScheduledAlarms().clear();
        activity.onMethodSelected(null);
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void theAlarmPostsTheReminderThatOpensTheWelcomeScreen() {
        // The receiver is called directly with the application context, so no alarm has to fire.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // On Android 8 and later a notification needs a created channel, so the channel id it
        // carries must resolve on the manager.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        assertEquals(app.getString(R.string.reminder_finish_order), shadowOf(notification).getContentText());
        // The first intent saved in the content PendingIntent is the one that opens on a tap.
        Intent open = shadowOf(notification.contentIntent).getSavedIntents()[0];
        assertEquals(WelcomeActivity.class.getName(), open.getComponent().getClassName());
    }
}
