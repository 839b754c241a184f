/*
 * Decodes thumbnail files by path, with the path serving as both cache key and source.
 */
package com.midavel.FotoPostApp.photosource.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Loads the thumbnails the app saved as PNG files, by their paths.
 */
public class ImageInternalFetcher extends ThumbnailLoader<String> {

    public ImageInternalFetcher(Context context, int width, int height) {
        super(context, width, height);
    }

    public void loadImage(String path, ImageView imageView) {
        load(path, path, imageView);
    }

    @Override
    protected Bitmap decode(String path) throws IOException {
        // A missing file throws FileNotFoundException from the stream constructor.
        return ImageResizer.decodeSampled(new FileInputStream(path), mWidth, mHeight);
    }
}
