/*
 * Robolectric tests of OrderActivity's drawer and order flow. Each drawer row brings up its own
 * screen, and the share row starts a chooser for the share text. Placing a new order and
 * confirming leads to CountrySelectionActivity, which empties the stored order. The cart badge
 * counts the products holding photos, and the checkout button opens the photo list.
 */
package com.midavel.FotoPostApp;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import android.app.AlertDialog;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.edit.EditPhotoListFragment;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.like.LikeReviewFragment;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.orders.LastOrderStatusFragment;
import com.midavel.FotoPostApp.orders.OrderActivity;
import com.midavel.FotoPostApp.prices.ProductsPricesFragment;
import com.midavel.FotoPostApp.products.ProductDialog;
import com.midavel.FotoPostApp.promo.PromosListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerMenuTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachMenuItemOpensItsScreen() {
        OrderActivity activity = orderActivity(OrderCountry.USA);
        // Pairs of row id and expected screen class, clicked in order, so each click must replace
        // the previous screen; for example likeLayout must show LikeReviewFragment.
        Object[][] items = {{R.id.productsLayout, ProductsPricesFragment.class}, {R.id.likeLayout, LikeReviewFragment.class},
                {R.id.supportLayout, SupportFragment.class}, {R.id.drawerPromos, PromosListFragment.class},
                {R.id.drawerLastOrder, LastOrderStatusFragment.class}, {R.id.yourOrderLayout, ProductDialog.class}};
        for (Object[] item : items) {
            activity.findViewById((Integer) item[0]).performClick();
            assertEquals(item[1], screen(activity).getClass());
        }

        activity.findViewById(R.id.shareLayout).performClick();
        // The started intent is the chooser; the send intent it wraps sits in its EXTRA_INTENT and
        // carries the text.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNewOrderStartsAgainFromTheCountrySelectionWithAnEmptyOrder() throws Exception {
        Order order = new Order();
        order.addProduct(new Product(3, 0, -1, 2));
        // The order is stored before the activity is built, so OrderActivity starts with it.
        SharedPreferencesProvider.storeOrder(app, order);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();

        activity.findViewById(R.id.placeOrderLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent restart = started(CountrySelectionActivity.class);
        // Building CountrySelectionActivity from the restart intent is the step the assertion
        // expects to have emptied the stored order.
        Robolectric.buildActivity(CountrySelectionActivity.class, restart).setup();
        assertNull(SharedPreferencesProvider.loadOrder(app));
    }

    @Test
    public void theCartCountsTheProductsThatAreNotEmptyAndHoldsTheOrder() throws Exception {
        Order order = new Order();
        Product prints = new Product(4, 1, 0, 1);
        // The first product gets one photo at index 0 and the second gets none, so the badge must
        // read 1, not 2.
        prints.addPhotos(0, new ArrayList<>(Arrays.asList(new PhotoItem("1", "/a.png", null, null, null, 0, null, 1, null))));
        order.addProduct(prints);
        order.addProduct(new Product(3, 0, -1, 0));
        SharedPreferencesProvider.storeOrder(app, order);

        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Runs the work posted to the main looper, so the badge text is set before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals("1", ((TextView) activity.findViewById(R.id.checkoutBadge)).getText().toString());
        activity.findViewById(R.id.actionBarCheckoutButton).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.right_content_frame) instanceof EditPhotoListFragment);
    }
}
