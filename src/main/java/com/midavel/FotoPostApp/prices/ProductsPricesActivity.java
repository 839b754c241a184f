/*
 * Shows the products of the selected country as swipeable pages with a row of indicator dots.
 * onCreate sizes the dot row to the screen and adds one ImageView per dot, tagged with its index.
 * It then attaches a pager whose adapter builds one PPFragment per product index. When a page is
 * selected, the listener scales the page position down to a dot index and swaps that dot to the
 * highlighted drawable. onStart and onStop open and close the analytics session.
 */
package com.midavel.FotoPostApp.prices;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flurry.android.FlurryAgent;
import com.midavel.FotoPostApp.DrawerBaseActivity;
import com.midavel.FotoPostApp.FlurryStep;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.photosource.util.ImageResizer;

/**
 * This activity shows the product prices in a pager with indicator dots.
 */
public class ProductsPricesActivity extends DrawerBaseActivity {
    /**
     * Number of dots actually shown; smaller than the product count when the screen is too narrow
     * for one dot per product.
     */
    private int displayedDotsCount = 0;
    private ProductDataProvider _provider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.pp_activity);

        TextView titleTextView = (TextView) this.findViewById(R.id.textViewTitle);
        titleTextView.setText(getResources().getString(R.string.ProductPrices));

        _provider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(this));
        final int productsCount = _provider.getProductsCount(this);
        int width = Helper.getScreenWidth(this);
        int imageWidth = ImageResizer.getBitmapOptionsFromResource(getResources(), R.drawable.checkbot2).outWidth;
        int paddings = (int) getResources().getDimension(R.dimen.padding_m);
        // Each dot takes its image width plus padding on both sides, after four paddings are taken
        // off the screen width; e.g. width 1080, padding 16 and image 40 give (1080 - 64) / 72 =
        // 14 dots.
        displayedDotsCount = (width - 4 * paddings) / (imageWidth + 2 * paddings);
        // Capped at the product count so that no dot is left without a page.
        displayedDotsCount = Math.min(displayedDotsCount, productsCount);

        final LinearLayout layout = (LinearLayout) findViewById(R.id.checkbotLayout);
        for (int i = 0; i < displayedDotsCount; i++) {
            ImageView img = new ImageView(this);
            if (i == 0) {
                img.setImageResource(R.drawable.checkbot01);
            } else {
                img.setImageResource(R.drawable.checkbot0);
            }

            paddings = (int) getResources().getDimension(R.dimen.padding_m);
            img.setPadding(paddings, paddings, paddings, paddings);
            // The boxed index is the tag that findViewWithTag matches in onPageSelected.
            img.setTag(Integer.valueOf(i));

            layout.addView(img);
        }


        PPFragmentPagerAdapter pagerAdapter = new PPFragmentPagerAdapter(this, getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.products_pager);
        pager.setAdapter(pagerAdapter);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Map the page position onto the (possibly fewer) indicator dots
                int dotPos = Math.round(position * displayedDotsCount * 1.0f / productsCount);
                // With 10 products on 5 dots, page 3 gives round(3 * 5 / 10f) = round(1.5) = 2;
                // the float factor keeps the division from truncating. A null result means no dot
                // carries that tag, so nothing changes.
                ImageView currImg = (ImageView) layout.findViewWithTag(dotPos);
                if (currImg != null) {
                    currImg.setImageResource(R.drawable.checkbot01);
                    // Resets only the dots directly before and after the selected one back to the
                    // plain drawable.
                    if (dotPos != 0) {
                        ImageView img = (ImageView) layout.findViewWithTag(dotPos - 1);
                        if (img != null) {
                            img.setImageResource(R.drawable.checkbot0);
                        }
                    }
                    if (dotPos != productsCount - 1) {
                        ImageView img = (ImageView) layout.findViewWithTag(dotPos + 1);
                        if (img != null) {
                            img.setImageResource(R.drawable.checkbot0);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opens the analytics session when the activity becomes visible; onStop ends it, so the
        // two calls stay paired for each visible period.
        FlurryAgent.onStartSession(this, Helper.getFlurryStepName(this, FlurryStep.CODE));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Creates pages on demand from their position, which doubles as the product index passed to
     * PPFragment; the page count is asked from the provider on each call.
     */
    private class PPFragmentPagerAdapter extends FragmentPagerAdapter {
        private final Context context;

        public PPFragmentPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            return PPFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return _provider.getProductsCount(context);

        }

    }

}
