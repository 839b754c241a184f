/*
 * Picks shipping methods on the checkout and checks the stored method id, the shown name and
 * price, and the reminder alarm. The USA test reads alarms through Robolectric's AlarmManager
 * shadow, and the Azerbaijan test goes through a second list of pickup points.
 */
package com.midavel.FotoPostApp.checkout;

import android.app.AlarmManager;
import android.content.Context;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.notifications.AlarmReceiver;
import com.midavel.FotoPostApp.notifications.NotificationScheduler;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShippingMethodTest extends CheckoutFixture {

    @Test
    public void theUsaMethodsArePricedForTheAddressAndTheFirstPickSetsTheReminder() throws Exception {
        storeReadyOrder(OrderCountry.USA, "Holidays/beach.png", "Family/house.png");
        openCheckout();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        tap(R.id.methodLayout);
        tap("2-Day");
        // The 2-Day method is stored as id "1".
        assertEquals("1", SharedPreferencesProvider.loadOrder(app).getShippingMethodId());
        assertEquals("2-Day", text(R.id.textViewMethod));
        assertEquals("10.18 AZN", text(R.id.shippingPrice));
        // The first pick schedules exactly one alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());

        // The reminder is cancelled so the count below shows whether a later pick schedules
        // another; it stays at zero.
        NotificationScheduler.cancelReminder(app, AlarmReceiver.class);
        tap(R.id.methodLayout);
        tap("Next Day");
        assertEquals("20.28 AZN", text(R.id.shippingPrice));
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void anAzerbaijanOrderGoesByAzerpostOrToAPickupPoint() throws Exception {
        storeReadyOrder(OrderCountry.AZERBAIJAN, "Holidays/beach.png");
        openCheckout();
        assertEquals("Azerpost", text(R.id.textViewMethod));
        assertEquals("3.99 AZN", text(R.id.shippingPrice));

        tap(R.id.methodLayout);
        tap("Pickup point");
        // A pickup point is stored under its own id, here "193", and costs 4.99 AZN, the same at
        // any weight according to ShippingPriceTest.
        tap("Pickup point 193");
        assertEquals("193", SharedPreferencesProvider.loadOrder(app).getShippingMethodId());
        assertEquals("4.99 AZN", text(R.id.shippingPrice));
    }
}
