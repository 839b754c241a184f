/*
 * Loads gallery pictures by their MediaStore _ID and decodes them down to a square of the size
 * given at construction. decodeDeviceImage is also used by ImageModelFetcher for gallery sources.
 */
package com.midavel.FotoPostApp.photosource.util;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads pictures of the device gallery by their MediaStore _ID, downsized to the grid's cell size.
 */
public class ImageDeviceFetcher extends ThumbnailLoader<String> {

    public ImageDeviceFetcher(Context context, int imageSize) {
        super(context, imageSize, imageSize);
    }

    public void loadImage(String imageId, ImageView imageView) {
        load(imageId, imageId, imageView);
    }

    @Override
    protected Bitmap decode(String imageId) throws IOException {
        return decodeDeviceImage(getContext(), imageId, mWidth, mHeight);
    }

    static Bitmap decodeDeviceImage(Context context, String imageId, int width, int height) throws IOException {
        // The id must be a decimal _ID; anything else throws NumberFormatException.
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(imageId));
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null, which is turned into a FileNotFoundException naming the
        // URI.
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ImageResizer.decodeSampled(in, width, height);
    }
}
