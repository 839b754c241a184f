/*
 * Turns a list of photo items into cells of a reorderable grid, each one a thumbnail above a
 * 1-based cover label. Thumbnails load through the shared image fetcher, and a null item is drawn
 * as a padded plus icon. Cell size comes from setItemHeight, which rebuilds the shared layout
 * params, resizes the fetcher's images and redraws the grid. Until it is called, images fill their
 * cell.
 */
package com.midavel.FotoPostApp.edit.cover;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.photosource.ui.RecyclingImageView;
import com.midavel.FotoPostApp.photosource.util.ImageDeviceFetcher;

import java.util.ArrayList;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

public class CoversAdapter extends BaseDynamicGridAdapter {
    /**
     * Side length in pixels of each square thumbnail; 0 means it has not been set yet.
     */
    private int mItemHeight;
    private ImageDeviceFetcher mImageDeviceFetcher;
    /**
     * One params object shared by every thumbnail and replaced whenever the height changes.
     */
    private FrameLayout.LayoutParams mLayoutParams;

    public CoversAdapter(Context context, ArrayList<PhotoItem> items, int columnCount, ImageDeviceFetcher imageDeviceFetcher) {
        super(context, items, columnCount);
        mImageDeviceFetcher = imageDeviceFetcher;
        init();
    }

    private void init() {
        initImageLayoutParams();
    }

    /**
     * Example: height 0 gives MATCH_PARENT in both directions, and height 240 gives a 240 by 240
     * pixel thumbnail.
     */
    private void initImageLayoutParams() {
        mLayoutParams =
                new FrameLayout.LayoutParams(mItemHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : mItemHeight,
                        mItemHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : mItemHeight);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused, so every call builds a fresh cell from scratch.
        LinearLayout result = new LinearLayout(getContext());
        result.setOrientation(LinearLayout.VERTICAL);
        result.setLayoutParams(
                    new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        ViewGroup containerLayout = new FrameLayout(getContext());

        RecyclingImageView thumbnail = new RecyclingImageView(getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setLayoutParams(mLayoutParams);
        containerLayout.addView(thumbnail);

        PhotoItem item = (PhotoItem) getItem(position);

        if (item != null) {
            if (thumbnail.getLayoutParams() != null && thumbnail.getLayoutParams().height != mItemHeight) {
                thumbnail.setLayoutParams(mLayoutParams);
            }
            mImageDeviceFetcher.loadImage(item.getUrlThumbnail(), thumbnail);
        } else {
            // Padding is twice the margin_m dimension on each side, so the plus icon sits smaller
            // inside the cell.
            int paddingSize = 2 * getContext().getResources().getDimensionPixelSize(R.dimen.margin_m);
            thumbnail.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            thumbnail.setImageResource(R.drawable.plus_small1);
            thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        result.addView(containerLayout);

        TextView coverNumber = new TextView(this.getContext());
        coverNumber.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        coverNumber.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        // The label uses position + 1, so the first cell reads as cover 1.
        coverNumber.setText(getContext().getString(R.string.cover_number, position + 1));
        result.addView(coverNumber);
        return result;
    }

    public void setItemHeight(int height) {
        // Skipping an unchanged height avoids rebuilding the params and redrawing every cell.
        if (height == this.mItemHeight) {
            return;
        }
        this.mItemHeight = height;
        initImageLayoutParams();
        // Keeps the fetcher's image size in step with the cell size before the grid reloads its
        // images.
        mImageDeviceFetcher.setImageSize(this.mItemHeight);
        notifyDataSetChanged();
    }
}
