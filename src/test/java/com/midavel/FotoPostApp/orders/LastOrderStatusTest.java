package com.midavel.FotoPostApp.orders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.midavel.FotoPostApp.CountrySelectionActivity;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.like.LikeReviewFragment;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.push.FPPushNotificationsManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LastOrderStatusTest extends AppTest {

    /**
     * This is the key under which the push token is read from the default preferences, and it must
     * match the app's key character for character.
     */
    private static final String TOKEN = "FFPushNotificaitonsPreferences.GCM_TOKEN";
    private final Context app = RuntimeEnvironment.getApplication();

    /** Places a USA order at the server under this device's push token as the checkout does, and keeps it as the last order. */
    private String placeOrder(boolean paid) throws Exception {
        // The token is stored only once the app has it, so the test waits; the hex is derived from
        // that stored value.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getString(TOKEN, null) != null);
        String hex = FPPushNotificationsManager.gcmTokenStringToHex(app,
                PreferenceManager.getDefaultSharedPreferences(app).getString(TOKEN, null), StandardCharsets.UTF_8);
        // The server's reply is JSON, and its _id is the order id that the status screen later
        // shows.
        String id = new JSONObject(post("orders?token=" + hex, "{\"shipping_cost\":0,\"subtotal\":25,\"tax\":0,\"total\":25}")).getString("_id");
        // Paying here moves the order past the payment step;
        // thePopupLinksTheTrackingNumberOnTheLastDoneStep relies on this.
        if (paid) post("orders/" + id + "/payment", "{}");
        Order order = new Order();
        order.setOrderId(id);
        // This product shows as "Gift certificates" in the summary.
        order.addProduct(new Product(3, 0, 0, 1));
        SharedPreferencesProvider.saveSelectedCountry(app, 1);
        SharedPreferencesProvider.storeLastOrderToHistory(app, order);
        // Saving an empty current order leaves the placed order only in the history.
        SharedPreferencesProvider.storeOrder(app, new Order());
        return id;
    }

    private static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://qa.photoservice.example/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The body must be written before getInputStream, which sends the request and reads the
        // reply.
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The list once loaded: the order's summary, then a row per step with a divider between. */
    private ViewGroup loaded(View root) throws Exception {
        // The progress bar is checked for null first because the status layout is inflated after
        // the click.
        waitFor(() -> root.findViewById(R.id.loading_progress_bar) != null
                && root.findViewById(R.id.loading_progress_bar).getVisibility() == View.GONE);
        return root.findViewById(R.id.statuses_scroll_view_cv);
    }

    @Test
    public void drawerShowsTheLastOrdersStepsUnderItsSummary() throws Exception {
        String id = placeOrder(false);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        activity.findViewById(R.id.drawerLastOrder).performClick();
        ViewGroup list = loaded(activity.getWindow().getDecorView());
        ViewGroup summary = (ViewGroup) list.getChildAt(0);
        assertEquals("Order " + id, ((TextView) summary.getChildAt(0)).getText().toString());
        assertEquals("Gift certificates", ((TextView) summary.getChildAt(1).findViewById(R.id.productTextView)).getText().toString());
        List<String> steps = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // Even indexes hold the summary and the dividers, so the steps are at 1, 3, 5 and 7; nine
        // children give four steps.
        for (int i = 1; i < list.getChildCount(); i += 2) {
            TextView step = list.getChildAt(i).findViewById(R.id.status_text_view);
            steps.add(step.getText().toString());
            colors.add(step.getCurrentTextColor());
        }
        assertEquals(List.of("Order placed", "Pictures received", "Payment received", "Shipped"), steps);
        int done = activity.getColor(R.color.catalog_green), toDo = activity.getColor(R.color.GreySelected);
        // For an unpaid order the first two steps are done and green, payment is the current step
        // and black, and shipping is still to do and grey.
        assertEquals(List.of(done, done, Color.BLACK, toDo), colors);
    }

    @Test
    public void thePopupLinksTheTrackingNumberOnTheLastDoneStep() throws Exception {
        String id = placeOrder(true);
        // Shipping with a tracking number completes the last step and gives the row its tracking
        // text.
        server.ship(id, "TRK42");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                new Intent(app, OrderActivity.class).putExtra("action", "order_tracking")).setup().get();
        DialogFragment popup = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LastOrderStatusFragment1234");
        ViewGroup list = loaded(popup.getDialog().getWindow().getDecorView());
        // The last child is the Shipped row, since dividers sit only between steps.
        View shipped = list.getChildAt(list.getChildCount() - 1);
        TextView tracking = shipped.findViewById(R.id.shipment_text_view);
        assertEquals("Tracking number: TRK42", tracking.getText().toString());
        URLSpan link = ((Spanned) tracking.getText()).getSpans(0, tracking.length(), URLSpan.class)[0];
        assertEquals("https://qa.photoservice.example/track/TRK42", link.getURL());
        // Clicking the row must open the same link as the span, through ACTION_VIEW.
        shipped.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link.getURL(), opened.getDataString());
    }

    @Test
    public void theTrackingActionOnTheCountrySelectionStaysOnItsPopup() throws Exception {
        placeOrder(false);
        CountrySelectionActivity activity = Robolectric.buildActivity(CountrySelectionActivity.class,
                new Intent(app, CountrySelectionActivity.class).putExtra("action", "order_tracking")).setup().get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LastOrderStatusFragment1234"));
        // The popup opens on the country selection itself instead of switching to OrderActivity.
        assertNull(started(OrderActivity.class));
    }

    @Test
    public void noOrderFromThisDeviceShowsUnableToLoad() throws Exception {
        placeOrder(false);
        // Under another token the server has no order, so the fetch fails and the error text is
        // shown.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(TOKEN, "another-device").commit();
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        activity.findViewById(R.id.drawerLastOrder).performClick();
        waitFor(() -> activity.findViewById(R.id.loading_text) != null && activity.findViewById(R.id.loading_text).isShown());
        assertEquals("Unable to load the order status.", ((TextView) activity.findViewById(R.id.loading_text)).getText().toString());
    }

    @Test
    public void leavingBeforeTheStatusIsFetchedIsNoCrash() throws Exception {
        placeOrder(false);
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is queued into held instead of being run, so the fetch can be started
        // after the screen is left.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        activity.findViewById(R.id.drawerLastOrder).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.likeLayout).performClick(); // away before the fetch starts
        ShadowLooper.idleMainLooper();
        // The held fetch runs only after the like screen has replaced the status screen, and
        // idling delivers its result to the screen that is gone.
        for (Runnable work : held) work.run();
        ShadowLooper.idleMainLooper();
        // The like screen must still be the one shown once the late result has been handled.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof LikeReviewFragment);
    }
}
