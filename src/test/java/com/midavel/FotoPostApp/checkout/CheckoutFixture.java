/*
 * Shared base for the checkout tests. It stores orders and addresses through
 * SharedPreferencesProvider, opens screens with Robolectric, and drives them by view id or by
 * shown text. The activity field holds the screen the helpers act on; tests set it directly or
 * through openCheckout, and screen() prefers the latest showing dialog over it. Every tap ends
 * with settle so that posted work runs before the next step, and dialogMessage closes the dialog
 * it reads so later taps reach the screen beneath. placeUntilPayment and payWithPayPal are called
 * in that order.
 */
package com.midavel.FotoPostApp.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.harness.jvm.TestServer;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.orders.OrderActivity;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/** An order of 10x15 prints stored for checkout, the screens that show it and taps on them. */
abstract class CheckoutFixture extends AppTest {

    /**
     * The Robolectric application, used as the context for every stored preference and string.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until a test or openCheckout sets it; the id and text helpers dereference it whenever
     * no dialog is showing.
     */
    protected Activity activity;

    /** One print of each picture (a path under the gallery folder, or a file). */
    protected Order storeOrder(OrderCountry country, Object... pictures) throws Exception {
        SharedPreferencesProvider.saveSelectedCountry(app, country.ordinal());
        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (Object picture : pictures) {
            // A String is resolved under TestServer.photos(); any other object, such as a File, is
            // used by its toString, so its path is taken as it stands whether or not the file
            // exists yet.
            String path = picture instanceof String ? TestServer.photos().resolve((String) picture).toString() : picture.toString();
            photos.add(new PhotoItem(path, path, null, null, UUID.randomUUID(), 0, new ArrayList<>(), 1, null));
        }
        Product prints = new Product(4, 1, 0, 1);
        prints.addPhotos(0, photos);
        Order order = new Order();
        order.addProduct(prints);
        SharedPreferencesProvider.storeOrder(app, order);
        return order;
    }

    /** The order with a saved address in California (Baku for Azerbaijan) and the first shipping method. */
    protected Order storeReadyOrder(OrderCountry country, Object... pictures) throws Exception {
        Order order = storeOrder(country, pictures);
        // These addresses give the summaries the tests tap, such as "1 Main St, Fresno, California
        // 93650".
        ShippingAddress address = country == OrderCountry.AZERBAIJAN
                ? new ShippingAddress("Ali", "Азербайджан", "Nizami", "Baku", "", "", "555", "", "ali@example.com", "5")
                : new ShippingAddress("Ann", "US", "1 Main St", "Fresno", "California", "93650", "", "", "ann@example.com", "");
        // The stored list replaces any earlier addresses, so the order's address id points at the
        // only saved one.
        SharedPreferencesProvider.storeAddresses(app, new ArrayList<>(List.of(address)));
        order.setShippingAddressId(address.getId());
        // The order is stored again so that the ids are persisted and not just set on the returned
        // object.
        order.setShippingMethodId("0");
        SharedPreferencesProvider.storeOrder(app, order);
        return order;
    }

    /** The catalogue, then the cart's "Next": the checkout. */
    protected void openCheckout() throws Exception {
        activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        tap(R.id.nextButton);
    }

    protected void waitForPushToken() throws Exception {
        // Waits until a push token has been written under this key in the default preferences;
        // placeUntilPayment only taps the checkout button after that.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("FFPushNotificaitonsPreferences.GCM_TOKEN", null) != null);
    }

    /** Places the order and waits for the payment screen it opens. */
    protected ShadowActivity.IntentForResult placeUntilPayment() throws Exception {
        waitForPushToken();
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivityForResult() != null) ; // the catalogue's permission request
        tap(R.id.checkoutButton);
        // peek leaves the request queued, so the get below returns it.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        return shadow.getNextStartedActivityForResult();
    }

    /** Runs the PayPal stand-in on the request and hands its answer back. */
    protected void payWithPayPal(ShadowActivity.IntentForResult request) throws Exception {
        // PaymentActivity runs on the request's intent, and the result code and intent it sets are
        // handed to the checkout as its activity result; settle then lets the checkout react.
        ShadowActivity payPal = shadowOf(Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get());
        shadowOf(activity).receiveResult(request.intent, payPal.getResultCode(), payPal.getResultIntent());
        settle();
    }

    protected void tap(int id) throws Exception {
        // The id is looked up on the current screen, so while a dialog shows only its views are
        // reachable.
        screen().findViewById(id).performClick();
        settle();
    }

    /** Taps the view showing the text (or the clickable layout around it). */
    protected void tap(String text) throws Exception {
        View view = find(screen(), text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        // Climbs to the nearest clickable ancestor but stops below an AdapterView, so a TextView
        // inside a row clicks that row and not the whole list.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /**
     * No settle here; callers tap a button afterwards, and that tap settles.
     */
    protected void type(int id, String text) {
        ((TextView) screen().findViewById(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    /** A dialog with a message (not a progress) is shown. */
    protected boolean dialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Progress dialogs are left out, so waitFor(dialogShown) keeps waiting through a loading
        // spinner.
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
    }

    /** The message of the dialog shown, null without one; the dialog is closed. */
    protected String dialogMessage() {
        if (!dialogShown()) return null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dismissing lets screen() fall back to the activity; the message view is still read from
        // the dismissed dialog.
        dialog.dismiss();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected void settle() throws Exception {
        // Ten rounds of idling with 10 ms sleeps, about 100 ms in all, give background threads
        // time to post back to the main looper.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so isShowing decides which screen is
        // used.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        // Hidden views and everything under them are skipped, so text on a hidden part of the
        // screen is never tapped.
        if (!view.isShown()) return null;
        // The whole text must match exactly, and the first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
