/*
 * Handles a broadcast, such as the alarm that NotificationScheduler.setReminder sets for this
 * class, by posting a notification that has no title, shows the finish-order reminder text and
 * opens WelcomeActivity when tapped.
 */
package com.midavel.FotoPostApp.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.welcome.WelcomeActivity;

public class AlarmReceiver extends BroadcastReceiver {

    String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Show the notification
        NotificationScheduler.showNotification(context, WelcomeActivity.class, null, context.getString(R.string.reminder_finish_order));
    }
}
