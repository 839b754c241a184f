/*
 * Feeds a photo grid from a list of PhotoItems that the caller owns and keeps adding to. It shows
 * only the photos whose album id matches the current album id, or every photo when no id is set.
 * The filtered list is rebuilt only inside notifyDataSetChanged, so callers set the album id or
 * change the list and then call it. Each cell is a FrameLayout holding a RecyclingImageView whose
 * height follows setItemHeight, and the shared ImageDeviceFetcher loads its thumbnail.
 */
package com.midavel.FotoPostApp.edit.selectphoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.photosource.ui.RecyclingImageView;
import com.midavel.FotoPostApp.photosource.util.ImageDeviceFetcher;

import java.util.ArrayList;

public class PhotosAdapter extends BaseAdapter {

    private final Context mContext;
    private FrameLayout.LayoutParams mImageViewLayoutParams;
    private int mItemHeight = 0;

    private ImageDeviceFetcher mImageDeviceFetcher;

    private ArrayList<PhotoItem> mPhotos;
    /**
     * Starts empty, so the grid shows nothing until the first notifyDataSetChanged.
     */
    private ArrayList<PhotoItem> mPhotosFiltered = new ArrayList<>();


    private String mCurrentAlbumId;


    public PhotosAdapter(Context context,
                         ArrayList<PhotoItem> photos,
                         ImageDeviceFetcher imageDeviceFetcher) {
        mContext = context;
        mPhotos = photos;
        mImageDeviceFetcher = imageDeviceFetcher;

        mImageViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public int getCount() {
        return mPhotosFiltered.size();
    }

    public PhotoItem getPhotoItem(int position) {
        return mPhotosFiltered.get(position);
    }

    /**
     * Returns the thumbnail URL rather than the PhotoItem; getPhotoItem returns the item itself.
     */
    public Object getItem(int position) {
        return mPhotosFiltered.get(position).getUrlThumbnail();
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void setCurrentAlbumId(String currentAlbumId) {
        this.mCurrentAlbumId = currentAlbumId;
    }

    @Override
    public void notifyDataSetChanged() {

        if (mCurrentAlbumId == null) {
            // With no album id set, the filtered list is the caller's list itself, and a null list
            // shows as empty.
            mPhotosFiltered = mPhotos == null ? new ArrayList<PhotoItem>() : mPhotos;
        } else {
            ArrayList<PhotoItem> albumPhotos = new ArrayList<>();

            for (PhotoItem photo : this.mPhotos) {
                // While an album id is set, photos whose album id is null are left out.
                if (photo.getAlbumID() != null && photo.getAlbumID().equals(mCurrentAlbumId)) {
                    albumPhotos.add(photo);
                }
            }

            mPhotosFiltered = albumPhotos;
        }

        super.notifyDataSetChanged();
    }


    public View getView(int position, View convertView, ViewGroup container) {
        ImageView imageView;
        if (convertView == null) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            convertView = frameLayout;
            imageView = new RecyclingImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(mImageViewLayoutParams);
            frameLayout.addView(imageView);
            // The image view is kept as the tag so recycled frames can reuse it
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }

        PhotoItem photoItem = mPhotosFiltered.get(position);

        // A cell built before the height changed still carries the old params; for example, after
        // setItemHeight(200) a recycled cell whose height is still 150 gets the shared 200-pixel
        // params here.
        if (imageView.getLayoutParams() != null && imageView.getLayoutParams().height != mItemHeight) {
            imageView.setLayoutParams(mImageViewLayoutParams);
        }

        // Use thumbnail URL
        mImageDeviceFetcher.loadImage(photoItem.getUrlThumbnail(), imageView);
        return convertView;
    }

    public void setItemHeight(int height) {
        // The grid's global-layout listener calls this on every layout pass, and returning on an
        // unchanged height keeps the grid from being rebuilt each time.
        if (height == mItemHeight) {
            return;
        }
        mItemHeight = height;
        mImageViewLayoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
        // The fetcher gets the new height as its image size, and the grid is refreshed so visible
        // cells take the new params.
        mImageDeviceFetcher.setImageSize(height);
        notifyDataSetChanged();
    }
}
