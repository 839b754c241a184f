/*
 * Runs CheckoutActivity on its own, starting from a stored order with no address and no method, so
 * both are picked on screen. It then goes back to EditActivity and forward again through the
 * intents the application recorded, and places an order whose payment fails. The same checkout
 * instance is reused after the edit round trip, so its state carries over. Once the order has gone
 * to payment, the back button starts nothing.
 */
package com.midavel.FotoPostApp.checkout;

import android.content.Intent;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.edit.EditActivity;
import com.midavel.FotoPostApp.models.Order;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutActivityTest extends CheckoutFixture {

    @Test
    public void theActivityFormChecksOutAndLeadsBackToEditingUntilTheOrderIsSent() throws Exception {
        Order order = storeReadyOrder(OrderCountry.USA, "Holidays/beach.png");
        // The address stays saved while both ids are cleared, so the screen has to pick them
        // itself.
        order.setShippingAddressId(null);
        order.setShippingMethodId(null);
        SharedPreferencesProvider.storeOrder(app, order);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        activity = checkout;
        tap(R.id.addressLayout);
        tap("1 Main St, Fresno, California 93650");
        tap(R.id.methodLayout);
        tap("Standard");
        assertEquals("4.10 AZN", text(R.id.shippingPrice));

        ShadowApplication started = shadowOf(app);
        tap(R.id.backButton);
        Intent edit = started.getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen is built from the exact intent the checkout sent, so it gets the same
        // extras.
        activity = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        tap(R.id.nextButton);
        assertEquals(CheckoutActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());

        activity = checkout;
        payWithPayPal(placeUntilPayment());
        assertEquals(app.getString(R.string.payment_failed), dialogMessage());
        while (started.getNextStartedActivity() != null) ;
        tap(R.id.backButton);
        // After the failed payment, back no longer opens the edit screen.
        assertNull(started.getNextStartedActivity());
    }
}
