/*
 * Schedules, cancels and shows one reminder notification through static methods that share a
 * single request code. setReminder first cancels any earlier alarm, then enables the target
 * receiver component and sets a one-shot wake-up alarm 60 minutes ahead that broadcasts to it.
 * cancelReminder disables that component and cancels the matching alarm and PendingIntent.
 * showNotification builds a notification whose tap opens the given activity on top of its parent
 * stack. It creates the channel on Android 8 and later, then posts the notification under the same
 * fixed id.
 */
package com.midavel.FotoPostApp.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.midavel.FotoPostApp.R;

import java.util.Calendar;

public class NotificationScheduler {

    /**
     * The alarm PendingIntent, the notification's tap PendingIntent and the notification id all
     * use this code. Because the alarm intents match on this code and on the component,
     * setReminder and cancelReminder address the same alarm.
     */
    private static int ORDER_PAYMENT_REMINDER_REQUEST_CODE = 127561;

    private static final String ORDER_REMINDER_CHANNEL_ID = "order_reminder";

    /**
     * Sets a reminder that will start in 60 minutes
     */
    public static void setReminder(Context context, Class<?> cls) {

        final Calendar calendar = Calendar.getInstance();
        final int reminderIntervalMinutes = 60;
        // Example: a call at 14:10 schedules the alarm for 15:10 local time. Calendar rolls the
        // hour or day over when needed.
        calendar.add(Calendar.MINUTE, reminderIntervalMinutes);

        // Disable any existing reminders
        cancelReminder(context, cls);

        // Enable the BroadcastReceiver that fires notifications
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        // Re-enables the component after cancelReminder disabled it, because a disabled receiver
        // does not get the broadcast. DONT_KILL_APP keeps the running process alive.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        // Create a reminder
        Intent alarmIntent = new Intent(context, cls);
        // FLAG_UPDATE_CURRENT reuses any pending broadcast with the same code and component.
        // FLAG_IMMUTABLE is added only from API 23, where the flag exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                ORDER_PAYMENT_REMINDER_REQUEST_CODE, alarmIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock milliseconds and wakes the device when the alarm fires.
        // The alarm fires once and does not repeat.
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Cancels all reminders
     *
     * @param context App context
     */
    public static void cancelReminder(Context context, Class<?> cls) {

        // Disable a receiver
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        // Once disabled, the component gets no further broadcasts until setReminder enables it
        // again.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent alarmIntent = new Intent(context, cls);
        // Uses the same request code, component and flags as setReminder, so it matches the
        // scheduled alarm's PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ORDER_PAYMENT_REMINDER_REQUEST_CODE, alarmIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        // Also cancels the PendingIntent itself, so the next getBroadcast creates a new one
        // instead of reusing it.
        pendingIntent.cancel();
    }


    @SuppressWarnings("deprecation")
    public static void showNotification(Context context, Class<?> cls, String title, String content) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Build notification
        Intent notificationIntent = new Intent(context, cls);
        // If an instance of the activity is already in the task, the activities above it are
        // cleared and that instance is brought to the top.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for cls, so Back from the opened activity moves up
        // that hierarchy rather than leaving the app.
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(ORDER_PAYMENT_REMINDER_REQUEST_CODE, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        // setAutoCancel removes the notification when it is tapped. The title may be null, as
        // AlarmReceiver passes it.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, ORDER_REMINDER_CHANNEL_ID)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentIntent(contentIntent);
        Notification notification = notificationBuilder.build();

        // Send the notification
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // from Android 8 a notification is shown only on a channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a second channel, so
            // this can run for every notification.
            notificationManager.createNotificationChannel(new NotificationChannel(ORDER_REMINDER_CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Posting under the fixed id replaces any reminder notification that is still shown.
        notificationManager.notify(ORDER_PAYMENT_REMINDER_REQUEST_CODE, notification);
    }
}
