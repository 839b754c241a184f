/*
 * Checks the prices screen opened from the order activity's products entry: its pager of product
 * pages, the name and starting price shown on one page, and the row of dots that marks the current
 * page. A second test goes to the support screen and comes back, and expects the pager to hold
 * pages again. Both tests drive a USA order activity and read the current screen through the
 * harness's screen helper.
 */
package com.midavel.FotoPostApp.prices;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductsPricesTest extends AppTest {

    @Test
    public void pricesPageThroughTheProductsWithTheirMinimumPriceAndDots() {
        OrderActivity activity = orderActivity(OrderCountry.USA);
        activity.findViewById(R.id.productsLayout).performClick();
        Fragment prices = screen(activity);
        ViewPager pager = prices.getView().findViewById(R.id.products_pager);
        LinearLayout dots = prices.getView().findViewById(R.id.checkbotLayout);
        // The USA catalogue gives seventeen pages, and the dot arithmetic below divides by this
        // same count.
        assertEquals(17, pager.getAdapter().getCount());

        pager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        // The pager has already created page 4, so instantiateItem returns that fragment and its
        // views can be read once the main looper has run.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 4);
        assertEquals("Photo prints", ((TextView) page.getView().findViewById(R.id.textViewProduct)).getText().toString());
        assertEquals("from 0.40 AZN", ((TextView) page.getView().findViewById(R.id.textViewPrice)).getText().toString());
        // The page index is scaled to the number of dots, and Math.round of a float gives an int,
        // so the tag is an Integer. With 9 dots, 4f * 9 / 17 is about 2.12 and selects the dot
        // tagged 2. With 17 dots it selects tag 4.
        ImageView dot = dots.findViewWithTag(Math.round(4f * dots.getChildCount() / 17));
        assertEquals(R.drawable.checkbot01, shadowOf(dot.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pricesShowTheirPagesAgainAfterAnotherScreen() {
        OrderActivity activity = orderActivity(OrderCountry.USA);
        activity.findViewById(R.id.productsLayout).performClick();
        screen(activity);
        activity.findViewById(R.id.supportLayout).performClick();
        screen(activity);
        activity.findViewById(R.id.productsLayout).performClick();
        ViewPager pager = screen(activity).getView().findViewById(R.id.products_pager);
        ShadowLooper.idleMainLooper();
        // A child count of zero would mean the pages were not built again after the return trip.
        assertTrue(pager.getChildCount() > 0);
    }
}
