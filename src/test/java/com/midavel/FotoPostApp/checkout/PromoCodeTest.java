/*
 * Exercises the promo code dialog opened from the checkout: enter opens it, types the code and
 * confirms, and the server's answer decides what is stored on the order. Accepted codes are
 * checked by polling the stored order, refused ones by the dialog they raise. One test sends an
 * Order through a Parcel to check that its promo products survive. The last test keeps the
 * server's answer back until the user has left the screen.
 */
package com.midavel.FotoPostApp.checkout;

import android.os.Parcel;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.models.Order;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PromoCodeTest extends CheckoutFixture {

    @Test
    public void aValidCodeStoresItsDiscountAndAnEmptyCodeClearsIt() throws Exception {
        storeReadyOrder(OrderCountry.USA, "Holidays/beach.png", "Family/house.png");
        openCheckout();
        enter("SAVE20");
        // The code is stored in the background once the server answers, so the test polls the
        // order and then settles so the screen shows the new price.
        waitFor(() -> "SAVE20".equals(SharedPreferencesProvider.loadOrder(app).getPromoCode()));
        settle();
        assertEquals(20, SharedPreferencesProvider.loadOrder(app).getDiscountPercentage(), 0);
        // Two prints at 0.80 AZN make 1.60 AZN, and 20% of that is the 0.32 AZN shown as a
        // deduction.
        assertEquals("-0.32 AZN", text(R.id.promoPrice));

        // An empty code also goes through the dialog; it stores "" rather than null and leaves no
        // discount or promo price.
        enter("");
        waitFor(() -> "".equals(SharedPreferencesProvider.loadOrder(app).getPromoCode()));
        settle();
        assertEquals(0, SharedPreferencesProvider.loadOrder(app).getDiscountPercentage(), 0);
        assertEquals("", text(R.id.promoPrice));
    }

    @Test
    public void unknownAndExpiredCodesAreReportedAndNotStored() throws Exception {
        storeReadyOrder(OrderCountry.USA, "Holidays/beach.png");
        openCheckout();
        enter("NOPE");
        waitFor(() -> dialogShown());
        assertEquals(app.getString(R.string.promo_not_found), dialogMessage());
        // The promo input is still on screen after the refusal, so only retyping and confirming
        // are needed.
        type(R.id.promoTextView, "SUMMER19");
        tap(R.id.promoOK);
        waitFor(() -> dialogShown());
        assertEquals(app.getString(R.string.promo_code_invalid), dialogMessage());
        Order order = SharedPreferencesProvider.loadOrder(app);
        // Neither refused code was stored on the order.
        assertNull(order.getPromoCode());
    }

    @Test
    public void anOrderKeepsItsPromoProductsThroughAParcel() {
        Order order = new Order();
        order.setPromoProducts(new Order.OrderPromoProduct[] {new Order.OrderPromoProduct(2, "photo-print-10x15", "photo-book")});
        Parcel parcel = Parcel.obtain();
        order.writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from its start.
        parcel.setDataPosition(0);
        Order.OrderPromoProduct[] products = Order.CREATOR.createFromParcel(parcel).getPromoProducts();
        assertEquals(2, products[0].getProduct_count());
        assertEquals("photo-print-10x15", products[0].getProduct());
    }

    @Test
    public void theCheckoutActivityKeepsACodesMinimumOrderValue() throws Exception {
        storeReadyOrder(OrderCountry.USA, "Holidays/beach.png");
        // The checkout activity is built directly instead of through the order screen, so the code
        // is applied through it.
        activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        enter("TAKE10");
        waitFor(() -> "TAKE10".equals(SharedPreferencesProvider.loadOrder(app).getPromoCode()));
        Order order = SharedPreferencesProvider.loadOrder(app);
        // Both minimum values that come with TAKE10 are kept: 30, and 2000 in rubles.
        assertEquals(30, order.get_minOrderValueForDiscount(), 0);
        assertEquals(2000, order.get_minOrderValueForDiscountRubles(), 0);
    }

    @Test
    public void leavingWhileACodeIsCheckedStillAppliesAValidOne() throws Exception {
        storeReadyOrder(OrderCountry.USA, "Holidays/beach.png");
        openCheckout();
        tap(R.id.promoLayout);
        Fragment promo = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PromoCodeFragment");
        // While this block holds the server's monitor the answer is held back; the dialog is
        // cancelled and the screen left before the lock is released.
        synchronized (server) { // the server answers once the user has left
            type(R.id.promoTextView, "SAVE20");
            tap(R.id.promoOK);
            // Waits until some thread is inside getInputStream with a PromoCodeFragment frame on
            // its stack, that is, until the fragment's request is waiting on the server.
            waitFor(() -> Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
                    .anyMatch(frame -> frame.getMethodName().equals("getInputStream"))
                    && Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith(PromoCodeFragment.class.getName()))));
            ShadowDialog.getLatestDialog().cancel();
            activity.onBackPressed();
            settle();
        }
        // The fragment is detached from its activity, yet the code is still stored once the answer
        // arrives.
        assertNull(promo.getActivity());
        waitFor(() -> "SAVE20".equals(SharedPreferencesProvider.loadOrder(app).getPromoCode()));
        settle();
    }

    /**
     * Leaves the dialog as the server's answer leaves it; callers wait on the stored order or on a
     * dialog.
     */
    private void enter(String code) throws Exception {
        tap(R.id.promoLayout);
        type(R.id.promoTextView, code);
        tap(R.id.promoOK);
    }
}
