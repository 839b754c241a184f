/*
 * The caller's intent carries the texts, the promo code and the share flag. onCreate shows
 * PromoOptionsFragment, whose callbacks either share the texts to one app, falling back to a
 * chooser, or swap in PromoCodeFragment. When that fragment reports a selected promo, every field
 * goes into the result intent under RESULT_CODE_APPLY_PROMO and the activity finishes. The cancel
 * button finishes with no result set.
 */
package com.midavel.FotoPostApp.promo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.checkout.PromoCodeFragment;
import com.midavel.FotoPostApp.models.Order;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity hosting the promo options: share the promotion or apply its code, which is checked by
 * PromoCodeFragment and handed back to the caller as the activity result.
 */
public class PromoShareActivity extends AppCompatActivity implements PromoOptionsFragment.PromoOptionsListener,
        PromoCodeFragment.PromoEventListener {

    public static final int REQUEST_CODE_APPLY_PROMO = 301;
    /**
     * Callers tell an applied promo apart by this code; leaving through the cancel button keeps
     * the default cancelled result.
     */
    public static final int RESULT_CODE_APPLY_PROMO = 302;

    /**
     * Intent extra keys: a missing EXTRA_ALLOW_SHARE reads as false, and missing strings reach the
     * fragment and the getters as null.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_PROMO_CODE = "promoCode";
    public static final String EXTRA_ALLOW_SHARE = "allowShare";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.promo_share_activity);

        // After recreation the fragment manager restores whichever fragment was shown, possibly
        // the code entry, so the options fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(PromoOptionsFragment.newInstance(getIntent().getBooleanExtra(EXTRA_ALLOW_SHARE, false),
                    getIntent().getStringExtra(EXTRA_PROMO_CODE)));
        }

        findViewById(R.id.cancelShareButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showFragment(Fragment fragment) {
        // No back stack entry is added, so pressing back on the code screen leaves the activity
        // rather than returning to the options.
        getSupportFragmentManager().beginTransaction().replace(R.id.promoLayout, fragment).commit();
    }

    @Override
    public String getAdvertisementTitle() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    public String getAdvertisementDescription() {
        return getIntent().getStringExtra(EXTRA_DESCRIPTION);
    }

    @Override
    public void onShareInstagram() {
        // Each share button passes the package name of its target app.
        share("com.instagram.android");
    }

    @Override
    public void onShareOdnoklassniki() {
        share("ru.ok.android");
    }

    @Override
    public void onShareVkontakte() {
        share("com.vkontakte.android");
    }

    @Override
    public void onShareTwitter() {
        share("com.twitter.android");
    }

    @Override
    public void onShareFacebook() {
        share("com.facebook.katana");
    }

    // shares the promotion's text with the given app, or with any app that takes text when it's missing
    private void share(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getAdvertisementTitle() + "\n\n" + getAdvertisementDescription());
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // setPackage returns the intent itself, so the chooser offers the same text to every
            // app that accepts it.
            startActivity(Intent.createChooser(intent.setPackage(null), getString(R.string.share_title)));
        }
    }

    @Override
    public void onApplyPromoCode(String promoCode) {
        showFragment(new PromoCodeFragment(promoCode));
    }

    @Override
    public void onPromoSelected(String promoCode, double discountValue, double discountPercentage, String promoId,
                                Order.OrderPromoProduct[] orderPromoProducts, double discountValueRubles, boolean freeShipping,
                                double min_price, double min_price_rubles, long expiry_date, boolean freeShippingIfZeroTotal) {
        Intent data = new Intent();
        // Some result keys differ from the parameter names (min_price becomes minPrice,
        // expiry_date becomes expiryDate); readers of the result must use these keys.
        data.putExtra("promoCode", promoCode);
        data.putExtra("discountValue", discountValue);
        data.putExtra("discountPercentage", discountPercentage);
        data.putExtra("promoId", promoId);
        // The product list is added only when present, so otherwise a reader gets null for
        // promoProducts.
        if (orderPromoProducts != null) {
            data.putParcelableArrayListExtra("promoProducts", new ArrayList<>(Arrays.asList(orderPromoProducts)));
        }
        data.putExtra("discountValueRubles", discountValueRubles);
        data.putExtra("freeShipping", freeShipping);
        data.putExtra("minPrice", min_price);
        data.putExtra("minPriceRuble", min_price_rubles);
        data.putExtra("expiryDate", expiry_date);
        data.putExtra("freeShippingIfZeroTotal", freeShippingIfZeroTotal);
        setResult(RESULT_CODE_APPLY_PROMO, data);
        finish();
    }
}
