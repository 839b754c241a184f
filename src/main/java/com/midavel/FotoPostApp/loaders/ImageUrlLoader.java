/*
 * Loads a Bitmap in the background from the bundle's "url" entry through BitmapManager's by-URL
 * methods, with no permission request. It decodes compressed when both width and height are given
 * and at original size otherwise. Any exception yields null.
 */
package com.midavel.FotoPostApp.loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.midavel.FotoPostApp.BitmapManager;

public class ImageUrlLoader extends AsyncTaskLoader<Bitmap> {
    private final String _url;
    private int _height;
    private int _width;

    public ImageUrlLoader(Context context, Bundle bundle) {
        super(context);
        _url = bundle.getString("url");
        _width = bundle.getInt("width", -1);
        _height = bundle.getInt("height", -1);
    }

    @Override
    public Bitmap loadInBackground() {
        try {
            // Zero counts as a given size; only a negative value, such as the -1 default, selects
            // the original.
            if ((_width >= 0) && (_height >= 0))
                return BitmapManager.loadCompressedBitmapByUrl(_url, _width, _height);
            else
                return BitmapManager.loadOriginalBitmapByUrl(_url);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
