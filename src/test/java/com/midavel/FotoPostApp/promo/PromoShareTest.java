/*
 * Checks the promotion share screen, which is built from intent extras. The title and description
 * are joined by a blank line. The share buttons are shown for the current country, and one of them
 * hands the joined text to a sharing app. The apply flow shows a confirmation asynchronously, and
 * pressing OK finishes with RESULT_CODE_APPLY_PROMO, putting the code and its discount in the
 * result intent.
 */
package com.midavel.FotoPostApp.promo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.harness.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PromoShareTest extends AppTest {

    @Test
    public void optionsShareThePromotionAndApplyHandsTheCheckedCodeBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromoShareActivity.class)
                .putExtra(PromoShareActivity.EXTRA_TITLE, "20% off prints")
                .putExtra(PromoShareActivity.EXTRA_DESCRIPTION, "Code SAVE20.")
                .putExtra(PromoShareActivity.EXTRA_PROMO_CODE, "SAVE20")
                .putExtra(PromoShareActivity.EXTRA_ALLOW_SHARE, true);
        PromoShareActivity activity = Robolectric.buildActivity(PromoShareActivity.class, intent).setup().get();
        assertEquals("20% off prints\n\nCode SAVE20.", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageButtonShare_vkontakte).getVisibility()); // no Azerbaijan here

        activity.findViewById(R.id.imageButtonShare_facebook).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        // The share intent is addressed to a single app package, and it carries the same joined
        // title and description as EXTRA_TEXT.
        assertEquals("com.facebook.katana", shared.getPackage());
        assertEquals("20% off prints\n\nCode SAVE20.", shared.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.promo_apply_button).performClick();
        // The confirmation button appears only after the apply request completes in the
        // background, so the test polls for it instead of idling the looper once.
        waitFor(() -> activity.findViewById(R.id.promoOK) != null);
        activity.findViewById(R.id.promoOK).performClick();
        waitFor(activity::isFinishing);
        assertEquals(PromoShareActivity.RESULT_CODE_APPLY_PROMO, shadowOf(activity).getResultCode());
        assertEquals("SAVE20", shadowOf(activity).getResultIntent().getStringExtra("promoCode"));
        // The discount travels as a double extra, and 20 percent is expected for SAVE20 with zero
        // tolerance.
        assertEquals(20, shadowOf(activity).getResultIntent().getDoubleExtra("discountPercentage", 0), 0);
    }
}
