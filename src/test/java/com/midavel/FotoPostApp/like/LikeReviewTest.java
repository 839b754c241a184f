/*
 * Checks the like screen that opens from the order activity's likeLayout, whose picture is split
 * into six equal horizontal bands. The first test releases a touch at the centre of each band in
 * turn. Bands 0 to 4 must each show a web view whose last loaded URL starts with the matching
 * LINKS entry, and band 5 must start a store intent for the app's package. The second test
 * releases on the right edge, on the bottom edge and outside the picture, and expects the
 * LikeSourceFragment to stay in mainLayout each time.
 */
package com.midavel.FotoPostApp.like;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LikeReviewTest extends AppTest {

    /**
     * Entry i is the link expected for band i, counted from the top; the assertion uses
     * startsWith, so extra text after each prefix still passes.
     */
    private static final String[] LINKS = {
            "https://www.facebook.com/plugins/like.php?href=https://www.facebook.com/printshoppage",
            "https://www.facebook.com/sharer/sharer.php?u=https://www.facebook.com/printshoppage",
            "file:///android_asset/scripts/vk_script.html",
            "http://vk.com/share.php?url=http://printshop-ru.example",
            "https://twitter.com/intent/tweet?hashtags=printshop"};

    @Test
    public void aTapOnEachColourOfThePictureOpensItsLink() {
        OrderActivity activity = orderActivity(OrderCountry.USA);
        activity.findViewById(R.id.likeLayout).performClick();
        Fragment like = screen(activity);
        for (int band = 0; band < 6; band++) {
            View picture = like.getView().findViewById(R.id.imageViewLikeMask);
            // This is the centre of the band, for example with a height of 600 and band 2 it is
            // 600 × 2.5 / 6 = 250.
            float y = picture.getHeight() * (band + 0.5f) / 6;
            // Only an ACTION_UP is sent, so the test relies on the release alone choosing the
            // band.
            picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, picture.getWidth() / 2f, y, 0));
            // Idling lets the fragment transaction started by the tap commit before the child
            // manager is read.
            ShadowLooper.idleMainLooper();
            Fragment shown = like.getChildFragmentManager().findFragmentById(R.id.mainLayout);
            if (band < 5) {
                WebView web = shown.getView().findViewById(R.id.webView);
                assertEquals(true, shadowOf(web).getLastLoadedUrl().startsWith(LINKS[band]));
                // Popping back shows the picture again, so the next band's tap lands on it; the
                // looper is idled to finish the pop.
                like.getChildFragmentManager().popBackStackImmediate();
                ShadowLooper.idleMainLooper();
            } else {
                // The last band opens no web page, so the store intent is read from the
                // application's started activities.
                Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
            }
        }
    }

    @Test
    public void aReleaseOnTheEdgeOrOutsideThePictureOpensNothing() {
        OrderActivity activity = orderActivity(OrderCountry.USA);
        activity.findViewById(R.id.likeLayout).performClick();
        Fragment like = screen(activity);
        View picture = like.requireView().findViewById(R.id.imageViewLikeMask);
        // The first point is on the right edge at the height of band 0's centre (height / 12 =
        // height × 0.5 / 6), the second is on the bottom edge at mid width, and the third lies
        // outside.
        float[][] points = {{picture.getWidth(), picture.getHeight() / 12f}, {picture.getWidth() / 2f, picture.getHeight()}, {-10, -10}};
        for (float[] point : points) {
            picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point[0], point[1], 0));
            ShadowLooper.idleMainLooper();
            assertTrue(like.getChildFragmentManager().findFragmentById(R.id.mainLayout) instanceof LikeSourceFragment);
        }
    }
}
