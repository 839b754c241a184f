/*
 * Exercises the promotions list inside the order activity, opened either from the drawer or
 * through the "show_promotions" action extra. The open helper stores the country and an order
 * holding a given promo code, starts the activity and waits for the loading spinner to go. It then
 * returns the container of promotion cards. The tests cover which promotions are listed, how
 * applying one rewrites the stored order, the refusal messages for bad codes, leaving while a code
 * check or the list load is still running, a details page failing after its fragment is removed,
 * and the empty state when the server cannot be reached.
 */
package com.midavel.FotoPostApp.promo;

import android.app.ProgressDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.harness.HostMapping;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PromosListTest extends AppTest {

    private OrderActivity activity;

    /** Opens the promotions over a USA order holding the given code, from the drawer or by the action extra. */
    private ViewGroup open(String code, boolean drawer) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Order order = new Order();
        order.setPromoCode(code);
        SharedPreferencesProvider.saveSelectedCountry(app, 1);
        // Country and order are saved before the activity is built, so it reads them when it is
        // created.
        SharedPreferencesProvider.storeOrder(app, order);
        Intent intent = new Intent(app, OrderActivity.class);
        // Without the drawer, the action extra asks the activity to open the promotions itself.
        if (!drawer) intent.putExtra("action", "show_promotions");
        activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        if (drawer) activity.findViewById(R.id.drawerPromos).performClick();
        // The spinner is looked up again on every poll, because it exists only once the promotions
        // view is inflated. GONE marks the end of loading.
        waitFor(() -> activity.findViewById(R.id.loading_progress_bar) != null
                && activity.findViewById(R.id.loading_progress_bar).getVisibility() == View.GONE);
        return activity.findViewById(R.id.promos_scroll_view_cv);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerListsThePromotionsAndApplyReplacesTheOrdersCodeOnceConfirmed() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        ViewGroup cards;
        try {
            cards = open("TAKE10", true);
        } finally {
            TimeZone.setDefault(zone);
        }
        List<String> texts = new ArrayList<>();
        // Only even-indexed children are read as cards, and every odd child is skipped.
        for (int i = 0; i < cards.getChildCount(); i += 2) texts.add(text(cards.getChildAt(i), R.id.promo_title_text_view));
        // SUMMER19 lacks post_title: dropped; SPRING19 is over: not served
        assertEquals(List.of("Take 20% off the whole order.", "Ten off an order of thirty or more, shipping free."), texts);
        // The expiry text is formatted while the list loads, so the New York zone set around open
        // is the one it reflects.
        assertEquals("до 12/31/99", text(cards.getChildAt(0), R.id.promo_date_text_view));
        assertFalse(cards.getChildAt(2).findViewById(R.id.promo_apply_button).isEnabled());

        cards.getChildAt(0).findViewById(R.id.promo_apply_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The stored order is updated in the background, so the test polls for the new code before
        // checking its 20 percent discount.
        waitFor(() -> "SAVE20".equals(SharedPreferencesProvider.loadOrder(activity).getPromoCode()));
        assertEquals(20, SharedPreferencesProvider.loadOrder(activity).getDiscountPercentage(), 0);
    }

    @Test
    public void anExpiredOrUnknownCodeIsRefused() throws Exception {
        open(null, false);
        PromosListFragment list = (PromosListFragment) activity.getSupportFragmentManager().findFragmentByTag("PromosListFragment");
        // Each pair is a code and the message expected for it. One code belongs to a promotion
        // that is no longer valid, and the other is unknown to the server.
        for (String[] c : new String[][]{{"SUMMER19", "This promo code is not valid."}, {"NOPE", "Promo code not found."}}) {
            list.loadPromoCode(activity, c[0]);
            // The progress dialog shown during the check is also the latest dialog, so the wait
            // skips it until the result dialog is showing.
            waitFor(() -> !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog) && ShadowAlertDialog.getLatestDialog().isShowing());
            assertEquals(c[1], text(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
            ShadowAlertDialog.getLatestDialog().dismiss();
        }
        // Neither refusal may leave any code on the order.
        assertNull(SharedPreferencesProvider.loadOrder(activity).getPromoCode());
    }

    @Test
    public void leavingWhileACodeIsCheckedClosesItsProgressAndKeepsAValidCode() throws Exception {
        // A refused code and then a valid one, each checked while the user leaves the screen.
        for (String code : new String[]{"NOPE", "SAVE20"}) {
            open(null, false);
            PromosListFragment list = (PromosListFragment) activity.getSupportFragmentManager().findFragmentByTag("PromosListFragment");
            Dialog progress;
            synchronized (server) { // the server answers once the user has left
                list.loadPromoCode(activity, code);
                progress = ShadowDialog.getLatestDialog();
                // Polls the stack traces until some thread is inside getInputStream with
                // PromosListFragment code on the same stack. This shows the request is in flight
                // before the user leaves.
                waitFor(() -> Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
                        .anyMatch(frame -> frame.getMethodName().equals("getInputStream"))
                        && Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith(PromosListFragment.class.getName()))));
                // Moving to the support screen detaches the list fragment while its request is
                // still pending.
                activity.findViewById(R.id.supportLayout).performClick();
                ShadowLooper.idleMainLooper();
            }
            // The progress dialog must still close after its fragment has gone.
            waitFor(() -> !progress.isShowing());
            ShadowLooper.idleMainLooper();
            // A null activity confirms the fragment was detached rather than kept alive by the
            // pending check.
            assertNull(list.getActivity());
        }
        // The valid code reaches the stored order even though the user left before its answer came
        // back.
        assertEquals("SAVE20", SharedPreferencesProvider.loadOrder(activity).getPromoCode());
    }

    @Test
    public void leavingBeforeThePromotionsLoadLetsTheirTaskRun() throws Exception {
        SharedPreferencesProvider.saveSelectedCountry(RuntimeEnvironment.getApplication(), 1);
        SharedPreferencesProvider.storeOrder(RuntimeEnvironment.getApplication(), new Order());
        // The latch holds AsyncTask's serial executor busy, so the promotions task queued by the
        // drawer cannot start until the user has already left.
        CountDownLatch busy = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        PromosListFragment list;
        try {
            activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
            activity.findViewById(R.id.drawerPromos).performClick();
            ShadowLooper.idleMainLooper();
            list = (PromosListFragment) activity.getSupportFragmentManager().findFragmentByTag("PromosListFragment");
            activity.findViewById(R.id.supportLayout).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            // Released in finally so that the executor is never left blocked for later tests.
            busy.countDown();
        }
        ((AsyncTask<?, ?, ?>) list.mTask).get(20, TimeUnit.SECONDS);
    }

    @Test
    public void aPromoPageFailingAfterTheUserLeftIsLetGo() throws Exception {
        open(null, false);
        PromoDetailsWebViewFragment details = new PromoDetailsWebViewFragment();
        Bundle args = new Bundle();
        args.putString("WEB_ADDRESS", "https://qa.photoorders.example/promotions");
        details.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(details, "details").commitNow();
        // The WebView is kept so that its client can still be called after the fragment is
        // removed.
        WebView page = details.getView().findViewById(R.id.promoContentWebView);
        activity.getSupportFragmentManager().beginTransaction().remove(details).commitNow();
        Fragment shown = screen(activity);
        // A host lookup error arrives for a fragment that is already gone, and the screen that was
        // shown must stay unchanged.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "host not found", "https://qa.photoorders.example/promotions");
        assertEquals(shown, screen(activity));
    }

    @Test
    public void withoutTheServerTheEmptyStateShows() throws Exception {
        // With the host mapped to port 1 the list load fails. The finally block puts the test
        // server's port back.
        HostMapping.install(1);
        ViewGroup cards;
        try {
            cards = open(null, false);
        } finally {
            HostMapping.install(server.port());
        }
        // A failed load adds no cards, and it shows the empty state container instead.
        assertEquals(0, cards.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_empty_state_container).getVisibility());
    }
}
