/*
 * Places orders from the checkout against the stub server: the fixture stores an order, opens the
 * checkout, places the order and answers the payment request, and the tests then compare the
 * stored order with the server's last placed one. Other tests check that refused orders never
 * reach the server and that a failed picture upload can be continued. Two small units check the
 * fringe layout's child count and the UUID of a stored order. The server field comes from AppTest,
 * and lastPlaced takes the last order it lists.
 */
package com.midavel.FotoPostApp.checkout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.harness.jvm.TestServer;
import com.midavel.FotoPostApp.models.Order;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends CheckoutFixture {

    @Test
    public void theFringeAddsItsCopiesOnceOverLayoutPasses() {
        BahromaLayout fringe = new BahromaLayout(app);
        // The width holds exactly ten copies of the bhr drawable.
        int width = 10 * app.getResources().getDrawable(R.drawable.bhr).getIntrinsicWidth();
        // Three measure passes at the same width must still leave ten children, so copies are not
        // added again on each pass.
        for (int i = 0; i < 3; i++) {
            fringe.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        assertEquals(10, fringe.getChildCount());
    }

    @Test
    public void thePlacedOrderReachesTheServerWithItsPicturesAndStaysUnpaidWhenPayPalCancels() throws Exception {
        storeReadyOrder(OrderCountry.USA, "Holidays/beach.png", "Family/house.png");
        openCheckout();
        assertEquals("6.23 AZN", text(R.id.totalPrice));
        payWithPayPal(placeUntilPayment());
        assertEquals(app.getString(R.string.payment_failed), dialogMessage());

        Order order = SharedPreferencesProvider.loadOrder(app);
        StubServer.Order placed = lastPlaced();
        assertEquals(placed.id, order.getOrderId());
        // The screen shows 6.23 AZN and the server gets 623, so the total is sent in hundredths.
        assertEquals(623, ((Number) placed.params.get("total")).intValue());
        assertEquals(2, placed.items.size());
        // Both pictures were uploaded with non-empty bytes.
        assertTrue(placed.items.get(0).image.length > 0 && placed.items.get(1).image.length > 0);
        // The order reaches the server before payment, so after the failed payment it stays unpaid
        // but locked for checkout.
        assertNull(placed.paid);
        assertFalse(order.getIsPaid());
        assertTrue(order.isLockedForCheckout());
    }

    @Test
    public void anApprovedPaymentIsConfirmedAndTheOrderKeptAsTheLastOne() throws Exception {
        storeReadyOrder(OrderCountry.USA, "Holidays/beach.png");
        openCheckout();
        ShadowActivity.IntentForResult request = placeUntilPayment();
        PayPalPayment payment = request.intent.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        // Hands back an approved confirmation built from the payment the checkout asked for, with
        // id PAY-1, without running PaymentActivity.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, new PaymentConfirmation(payment, "PAY-1", "approved")));
        // The confirmation goes on in the background, so the test waits for the dialog it ends
        // with.
        waitFor(this::dialogShown);
        assertEquals(app.getString(R.string.successfully_created), dialogMessage());

        Order order = SharedPreferencesProvider.loadOrder(app);
        assertTrue(order.getIsPaid());
        assertEquals(order.getOrderId(), SharedPreferencesProvider.loadLastOrderFromHistory(app).getOrderId());
        StubServer.Order placed = lastPlaced();
        assertEquals(order.getOrderId(), placed.id);
        assertNotNull(placed.paid);
        // The confirmation's id is found under "response" in the payment the server received.
        assertEquals("PAY-1", ((Map<?, ?>) placed.payment.get("response")).get("id"));
    }

    @Test
    public void aStoredOrderKeepsTheUuidItIsPlacedUnder() throws Exception {
        Order order = new Order();
        SharedPreferencesProvider.storeOrder(app, order);
        assertEquals(order.getOrderUUID(), SharedPreferencesProvider.loadOrder(app).getOrderUUID());
    }

    @Test
    public void noOrderIsPlacedWithoutPhotosAddressMethodOrAUsablePromo() throws Exception {
        // The count is taken first so that the last assertion proves none of the refusals reached
        // the server.
        int before = server.orders().size();
        Order order = storeOrder(OrderCountry.USA, "Holidays/beach.png");
        openCheckout();
        // The order has a photo but no address, so the address check is the one that fires.
        assertEquals(app.getString(R.string.empty_address_error), refusal(order));
        // A new Order has no photos.
        assertEquals(app.getString(R.string.empty_order_error), refusal(new Order()));
        order = storeReadyOrder(OrderCountry.USA, "Holidays/beach.png");
        // storeReadyOrder supplies the address and method "0"; removing the method leaves only
        // that missing.
        order.setShippingMethodId(null);
        assertEquals(app.getString(R.string.empty_shipment_method_error), refusal(order));
        order.setShippingMethodId("0");
        order.setPromoCode("SPRING19");
        // An expiry one second in the past.
        order.set_expiryDate(System.currentTimeMillis() - 1000);
        assertEquals(app.getString(R.string.promo_code_expired), refusal(order));
        order.set_expiryDate(0);
        // Expiry 0 no longer refuses, so the minimum order value fails: one print is below 30,
        // shown in the message as "30.00 AZN".
        order.set_minOrderValueForDiscount(30);
        assertEquals(app.getString(R.string.promo_code_below_min_promo_threshold_message_format, "30.00 AZN"), refusal(order));
        assertEquals(before, server.orders().size());
    }

    @Test
    public void aFailedUploadIsRetriedAndAnAzerbaijanOrderIsPlacedWithoutPaymentInTheApp() throws Exception {
        // later.png does not exist yet, so its upload fails and the order is placed with that
        // item's image missing.
        File later = new File(app.getCacheDir(), "later.png");
        storeReadyOrder(OrderCountry.AZERBAIJAN, "Holidays/beach.png", later);
        openCheckout();
        waitForPushToken();
        tap(R.id.checkoutButton);
        waitFor(this::dialogShown);
        StubServer.Order placed = lastPlaced();
        assertNull(placed.items.get(1).image);

        Files.copy(TestServer.photos().resolve("Family/house.png"), later.toPath());
        // Once the file is in place, the continue button uploads the missing picture to the order
        // already placed.
        tap(app.getString(R.string.continue_upload));
        waitFor(this::dialogShown);
        assertEquals(app.getString(R.string.successfully_created), dialogMessage());
        // The last placed order is still the same one, so continuing the upload does not place a
        // second order.
        assertEquals(placed, lastPlaced());
        assertEquals(2, placed.items.size());
        assertNotNull(placed.items.get(1).image);
        assertNull(placed.paid);
        Order order = SharedPreferencesProvider.loadOrder(app);
        // The order is never paid in the app, yet it is marked as gone to payment and kept as the
        // last order in history.
        assertTrue(order.isWentToPayment());
        assertEquals(order.getOrderId(), SharedPreferencesProvider.loadLastOrderFromHistory(app).getOrderId());
    }

    /** The order as the checkout shows it after a change (OrderActivity reloads it so), and the refusal to place it. */
    private String refusal(Order order) throws Exception {
        SharedPreferencesProvider.storeOrder(app, order);
        ((CheckoutFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("CheckoutFragment")).reloadOrderAndUpdateView();
        tap(R.id.checkoutButton);
        return dialogMessage();
    }

    private StubServer.Order lastPlaced() {
        // Throws on an empty server list, so it is only called after an order has been placed.
        return server.orders().get(server.orders().size() - 1);
    }
}
