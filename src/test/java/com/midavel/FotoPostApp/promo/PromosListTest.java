package com.midavel.FotoPostApp.promo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class PromosListTest extends AppTest {

    private OrderActivity activity;

    /** Opens the promotions over a USA order holding the given code, from the drawer or by the action extra. */
    private ViewGroup open(String code, boolean drawer) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Order order = new Order();
        order.setPromoCode(code);
        SharedPreferencesProvider.saveSelectedCountry(app, 1);
        SharedPreferencesProvider.storeOrder(app, order);
        Intent intent = new Intent(app, OrderActivity.class);
        if (!drawer) intent.putExtra("action", "show_promotions");
        activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        if (drawer) activity.findViewById(R.id.drawerPromos).performClick();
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
        for (int i = 0; i < cards.getChildCount(); i += 2) texts.add(text(cards.getChildAt(i), R.id.promo_title_text_view));
        // SUMMER19 lacks post_title: dropped; SPRING19 is over: not served
        assertEquals(List.of("Take 20% off the whole order.", "Ten off an order of thirty or more, shipping free."), texts);
        assertEquals("до 12/31/99", text(cards.getChildAt(0), R.id.promo_date_text_view));
        assertFalse(cards.getChildAt(2).findViewById(R.id.promo_apply_button).isEnabled());

        cards.getChildAt(0).findViewById(R.id.promo_apply_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "SAVE20".equals(SharedPreferencesProvider.loadOrder(activity).getPromoCode()));
        assertEquals(20, SharedPreferencesProvider.loadOrder(activity).getDiscountPercentage(), 0);
    }

    @Test
    public void anExpiredOrUnknownCodeIsRefused() throws Exception {
        open(null, false);
        PromosListFragment list = (PromosListFragment) activity.getSupportFragmentManager().findFragmentByTag("PromosListFragment");
        for (String[] c : new String[][]{{"SUMMER19", "This promo code is not valid."}, {"NOPE", "Promo code not found."}}) {
            list.loadPromoCode(activity, c[0]);
            waitFor(() -> !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog) && ShadowAlertDialog.getLatestDialog().isShowing());
            assertEquals(c[1], text(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
            ShadowAlertDialog.getLatestDialog().dismiss();
        }
        assertNull(SharedPreferencesProvider.loadOrder(activity).getPromoCode());
    }

    @Test
    public void withoutTheServerTheEmptyStateShows() throws Exception {
        HostMapping.install(1);
        ViewGroup cards;
        try {
            cards = open(null, false);
        } finally {
            HostMapping.install(server.port());
        }
        assertEquals(0, cards.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_empty_state_container).getVisibility());
    }
}
