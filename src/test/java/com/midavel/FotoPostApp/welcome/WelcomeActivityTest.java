/*
 * Robolectric tests of where the welcome screen sends the user, with the app-loaded flag and a
 * stored order kept through SharedPreferencesProvider. On a first launch the pager has six pages
 * and the flag stays false until the button is clicked; the click sets the flag and opens country
 * selection. On later launches setup alone opens country selection, or opens the order screen once
 * an order is stored.
 */
package com.midavel.FotoPostApp.welcome;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.midavel.FotoPostApp.CountrySelectionActivity;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchShowsTheWelcomePicturesThenTheCountrySelection() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(6, ((ViewPager) welcome.findViewById(R.id.pager)).getAdapter().getCount());
        assertFalse(SharedPreferencesProvider.getIsAppLoaded(app));

        welcome.findViewById(R.id.toAppButton).performClick();

        assertTrue(SharedPreferencesProvider.getIsAppLoaded(app));
        assertEquals(CountrySelectionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchResumesAStoredOrderElseSelectsTheCountry() throws Exception {
        // Setting the flag before setup makes this a later launch, so the next started activity is
        // checked without clicking anything.
        SharedPreferencesProvider.setIsAppLoaded(app, true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(CountrySelectionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SharedPreferencesProvider.storeOrder(app, new Order());
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // getNextStartedActivity removes the intent it returns, so after the earlier check this is
        // the intent from the second launch.
        Intent resume = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), resume.getComponent().getClassName());
        assertFalse(resume.hasExtra("OrderActivity"));
    }
}
