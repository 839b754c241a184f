/*
 * Tests the cart list: an order is stored in SharedPreferencesProvider, OrderActivity is built,
 * and the checkout button in its action bar shows the list in right_content_frame. The tests drive
 * its rows by swipe, delete, tap and Next, and cover a paid order, an order with no photos, and
 * back navigation from EditActivity. Every check reads either the views or the order loaded back
 * from preferences.
 */
package com.midavel.FotoPostApp.edit;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.checkout.CheckoutFragment;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.picked;
import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EditPhotoListFragmentTest extends AppTest {

    /**
     * Set by openCart(); the tests use it to find views and to load the stored order.
     */
    private OrderActivity activity;

    /** A stored order with 10x15 prints and a mug. */
    private static void storeOrder(boolean paid) throws Exception {
        Order order = new Order();
        order.addProduct(picked(4, 1, 0, "beach.png", "garden.png"));
        order.addProduct(picked(16, 0, -1, "house.png"));
        order.setIsPaid(paid);
        storeOrder(order);
    }

    private static void storeOrder(Order order) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stores the USA country (by ordinal) with the order, because openCart builds
        // OrderActivity with no intent extras.
        SharedPreferencesProvider.saveSelectedCountry(app, IFotoPostApp.OrderCountry.USA.ordinal());
        SharedPreferencesProvider.storeOrder(app, order);
    }

    /** The cart of the stored order with prints and a mug, opened from the action bar. */
    private View openCart(boolean paid) throws Exception {
        storeOrder(paid);
        View cart = openCart();
        // The list fills after the looper runs, so this waits until the first swipe row exists.
        waitFor(() -> cart.findViewById(R.id.check_in_swipe_layout) != null);
        return cart;
    }

    /** The cart of the stored order, opened from the action bar. */
    private View openCart() {
        // setup() runs the activity through create, start and resume before the button is clicked.
        activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        activity.findViewById(R.id.actionBarCheckoutButton).performClick();
        return activity.findViewById(R.id.right_content_frame);
    }

    /** Swipes the first row to the left, which reveals its delete button. */
    private static SwipeLayout swipe(View cart) {
        SwipeLayout row = cart.findViewById(R.id.check_in_swipe_layout);
        int y = row.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // Starts 10 px from the right edge. Ten moves of 20 px, 10 ms apart, then carry the finger
        // 200 px left, and UP lands at width - 210 after 120 ms.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, row.getWidth() - 10 - i * 20, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, row.getWidth() - 210, y, 0));
        return row;
    }

    private static String texts(View view) {
        // Each TextView adds its text and a newline. A view that is neither a TextView nor a group
        // adds nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder texts = new StringBuilder();
        // The instanceof test is in the loop condition, so leaf views never reach the cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void rowsAreSwipedAwayTappedToEditAndNextGoesToCheckout() throws Exception {
        View cart = openCart(false);
        assertEquals("Photo print, 10x15", text(cart, R.id.productInfo));
        // Two photos at 0.80 each: 2 x 0.80 = 1.60.
        assertEquals("2 photo prints x 0.80 AZN = 1.60 AZN", text(cart, R.id.priceInfo));
        assertEquals(SwipeLayout.Status.Open, swipe(cart).getOpenStatus());
        cart.findViewById(R.id.delButton).performClick();
        // Of the two stored products, only the mug remains.
        assertEquals(1, SharedPreferencesProvider.loadOrder(activity).getProducts().size());

        // The list rebuilds after the delete, so this waits until its first row names the mug.
        waitFor(() -> "Mugs".equals(text(activity.findViewById(R.id.right_content_frame), R.id.productName)));
        activity.findViewById(R.id.right_content_frame).findViewById(R.id.product).performClick();
        assertTrue(screen(activity) instanceof EditPhotoFragment);
        // Next sits in the same cart frame; it moves to checkout even though the editor opened
        // from the cart.
        activity.findViewById(R.id.right_content_frame).findViewById(R.id.nextButton).performClick();
        assertTrue(screen(activity) instanceof CheckoutFragment);
    }

    @Test
    public void backFromAProductOfTheEditListReturnsToTheList() throws Exception {
        storeOrder(false);
        // With the order already stored, EditActivity opens on the product list.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        screen(edit).requireView().findViewById(R.id.product).performClick();
        assertTrue(screen(edit) instanceof EditPhotoFragment);
        edit.onBackPressed();
        assertTrue(screen(edit) instanceof EditPhotoListFragment);
        // Back pops to the list instead of closing EditActivity.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aPaidOrderKeepsItsProducts() throws Exception {
        View cart = openCart(true);
        swipe(cart);
        cart.findViewById(R.id.delButton).performClick();
        // The alert's text is collected from its whole view tree, so the message is found wherever
        // it sits.
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains("This order is paid and can no longer be changed."));
        // The refused delete leaves both stored products in place.
        assertEquals(2, SharedPreferencesProvider.loadOrder(activity).getProducts().size());
    }

    @Test
    public void aProductWithoutPhotosLeavesTheCartEmpty() throws Exception {
        Order order = new Order();
        order.addProduct(new Product(4, 1, 0, 1));
        storeOrder(order);
        View cart = openCart();
        // The cart's views appear only after the looper runs.
        waitFor(() -> cart.findViewById(R.id.nextButton) != null);
        assertFalse(cart.findViewById(R.id.nextButton).isEnabled());
        assertTrue(cart.findViewById(R.id.tipEmptyCart).getVisibility() == View.VISIBLE);
    }
}
