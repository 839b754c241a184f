/*
 * Pages through a fixed array of drawable ids, one image per page. instantiateItem inflates a
 * page, adds it to the container and returns the view itself as the page key, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package com.midavel.FotoPostApp.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.midavel.FotoPostApp.R;

public class ViewPagerAdapter extends PagerAdapter {

    private final Context _context;
    private final int[] _images;

    public ViewPagerAdapter(Context context, int[] images) {
        _context = context;
        _images = images;
    }

    @Override
    public int getCount() {
        return _images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added by hand below; with true the inflater
        // would attach it and return the container instead.
        View itemView = LayoutInflater.from(_context).inflate(R.layout.item_image_pager, container, false);
        ((ImageView) itemView.findViewById(R.id.img_pager_item)).setImageResource(_images[position]);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
