/*
 * Builds a two-page pager for one product. Page 0 is a photo list fragment, and every other
 * position gets a CapFragment. The int given at construction decides whether page 0 is the add
 * list or the edit list.
 */
package com.midavel.FotoPostApp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midavel.FotoPostApp.edit.EditPhotoListItemFragment;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.orders.AddPhotoListItemFragment;

public class PagerAdapter extends FragmentPagerAdapter {

    private Product _product;
    private int _type;

    public PagerAdapter(FragmentManager fm, Product product, int type) {
        super(fm);
        _product = product;
        _type = type;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // Only a type of exactly 0 gives the add list; any other value, such as 1, falls
            // through to the edit list.
            if (_type == 0) {
                return new AddPhotoListItemFragment(_product);
            } else {
                return new EditPhotoListItemFragment(_product);
            }
        } else {
            return new CapFragment();
        }
    }

    @Override
    public int getCount() {
        // Fixed at two, so getItem only needs to handle positions 0 and 1.
        return 2;
    }

}
