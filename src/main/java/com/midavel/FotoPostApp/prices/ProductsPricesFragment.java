/*
 * Fragment form of the product price screen. It inflates the same pp_activity layout, builds the
 * indicator-dot row and the product pager in onCreateView, and returns the view to its host. Pages
 * are PPFragment instances created per product index through the child fragment manager. Selecting
 * a page maps its position onto the possibly shorter dot row and highlights the matching dot.
 * getFragmentTitle supplies the screen title from resources.
 */
package com.midavel.FotoPostApp.prices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.photosource.util.ImageResizer;

/**
 * This fragment shows the product prices in a pager with indicator dots.
 */

public class ProductsPricesFragment extends BaseFragment {
    /**
     * Dots shown under the pager, at most one per product; read by the page listener.
     */
    private int displayedDotsCount = 0;
    private ProductDataProvider _provider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container without attaching it, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.pp_activity, container, false);

        // Without a view there is nothing to populate, so the null is returned as is.
        if (view == null) {
            return view;
        }
        _provider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));
        final int productsCount = _provider.getProductsCount(getActivity());
        int width = Helper.getScreenWidth(getActivity());
        int imageWidth = ImageResizer.getBitmapOptionsFromResource(getResources(), R.drawable.checkbot2).outWidth;
        int paddings = (int) getResources().getDimension(R.dimen.padding_m);
        // Screen width minus four paddings, divided by the width of one padded dot; e.g. width
        // 720, padding 12 and image 30 give (720 - 48) / 54 = 12 dots.
        displayedDotsCount = (width - 4 * paddings) / (imageWidth + 2 * paddings);
        displayedDotsCount = Math.min(displayedDotsCount, productsCount);

        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.checkbotLayout);
        for (int i = 0; i < displayedDotsCount; i++) {
            ImageView img = new ImageView(getActivity());
            if (i == 0) {
                img.setImageResource(R.drawable.checkbot01);
            } else {
                img.setImageResource(R.drawable.checkbot0);
            }

            paddings = (int) getResources().getDimension(R.dimen.padding_m);
            img.setPadding(paddings, paddings, paddings, paddings);
            img.setTag(Integer.valueOf(i));
            layout.addView(img);

        }


        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle
        // instead of the activity's.
        PPFragmentPagerAdapter pagerAdapter = new PPFragmentPagerAdapter(
                getChildFragmentManager());
        ViewPager pager = (ViewPager) view.findViewById(R.id.products_pager);
        pager.setAdapter(pagerAdapter);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Map the page position onto the (possibly fewer) indicator dots
                int dotPos = Math.round(position * displayedDotsCount * 1.0f / productsCount);
                // With 6 products on 4 dots, page 5 gives round(5 * 4 / 6f) = round(3.33) = 3, the
                // last dot. A missing tag leaves all dots unchanged.
                ImageView currImg = (ImageView) layout.findViewWithTag(dotPos);
                if (currImg != null) {
                    currImg.setImageResource(R.drawable.checkbot01);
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

        return view;

    }

    @Override
    public String getFragmentTitle() {
        // Returns null while the fragment is not attached, since the title string needs the
        // activity's resources.
        if (getActivity() == null) {
            return null;
        }
        return getActivity().getResources().getString(R.string.ProductPrices);
    }

    private class PPFragmentPagerAdapter extends FragmentPagerAdapter {

        public PPFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PPFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return _provider.getProductsCount(getActivity());

        }

    }

}
