/*
 * Downloads thumbnails by URL, with the URL serving as both cache key and source. decodeUrl is
 * also used by ImageModelFetcher.
 */
package com.midavel.FotoPostApp.photosource.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.IOException;
import java.net.URL;

/**
 * Downloads thumbnails from their URLs, downsized to the grid's cell size.
 */
public class ImageFetcher extends ThumbnailLoader<String> {

    public ImageFetcher(Context context, int imageSize) {
        super(context, imageSize, imageSize);
    }

    public void loadImage(String url, ImageView imageView) {
        load(url, url, imageView);
    }

    @Override
    protected Bitmap decode(String url) throws IOException {
        return decodeUrl(url, mWidth, mHeight);
    }

    /**
     * Opens the URL's stream and decodes it down toward the requested size.
     */
    static Bitmap decodeUrl(String url, int width, int height) throws IOException {
        return ImageResizer.decodeSampled(new URL(url).openStream(), width, height);
    }
}
