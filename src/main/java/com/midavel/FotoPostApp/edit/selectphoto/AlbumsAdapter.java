/*
 * Builds each row of the album list from an Album: its name, its photo count formatted through a
 * string resource, and a cover image that the shared ImageDeviceFetcher loads into a
 * RecyclingImageView. ArrayAdapter reads the very list passed to the constructor, so a caller that
 * changes that list and then calls notifyDataSetChanged sees the rows follow.
 */
package com.midavel.FotoPostApp.edit.selectphoto;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.midavel.FotoPostApp.Album;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.photosource.ui.RecyclingImageView;
import com.midavel.FotoPostApp.photosource.util.ImageDeviceFetcher;

import java.util.ArrayList;

public class AlbumsAdapter extends ArrayAdapter<Album> {

    private Context mContext;
    private int mResItemId;
    private ImageDeviceFetcher mImageDeviceFetcher;
    private ArrayList<Album> mAlbums;

    public AlbumsAdapter(Context context,
                         int resourceId,
                         ArrayList<Album> albums,
                         ImageDeviceFetcher imageDeviceFetcher) {
        super(context, resourceId, albums);
        mContext = context;
        mResItemId = resourceId;
        mImageDeviceFetcher = imageDeviceFetcher;
        mAlbums = albums;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row is reused as it is, and only a missing row is inflated, with no parent,
        // from the layout id given to the constructor.
        if (convertView == null) {
            convertView = inflater.inflate(mResItemId, null);
        }

        if (convertView != null) {

            Album album = getItem(position);

            TextView name = convertView.findViewById(R.id.albumName);
            name.setText(album.getName());

            TextView count = convertView.findViewById(R.id.albumCount);
            // The photo count is put into the album_photo_count resource string through
            // String.format.
            count.setText(String.format(mContext.getResources().getString(R.string.album_photo_count),
                    album.getCount()));

            RecyclingImageView coverIv = convertView.findViewById(R.id.iv_album_cover);
            // TextUtils.isEmpty is true for a null path as well as a zero-length one, so an album
            // without a cover path hides the image view and starts no load.
            if (!TextUtils.isEmpty(album.getAlbumCover())) {
                coverIv.setVisibility(View.VISIBLE);
                mImageDeviceFetcher.loadImage(album.getAlbumCover(), coverIv);
            } else {
                coverIv.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

}
