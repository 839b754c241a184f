/*
 * Loads a Bitmap in the background from the location in the bundle's "url" entry. It first
 * requests a persistable permission for that URI. It then decodes the image compressed to the
 * given width and height when both are present, or at original size otherwise. Any exception is
 * printed and yields null.
 */
package com.midavel.FotoPostApp.loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.midavel.FotoPostApp.BitmapManager;
import com.midavel.FotoPostApp.utils.ImageTools;

public class ImageDeviceLoader extends AsyncTaskLoader<Bitmap> {
    private final String _url;
    private int _height;
    private int _width;

    public ImageDeviceLoader(Context context, Bundle bundle) {
        super(context);
        _url = bundle.getString("url");
        // The -1 defaults mark a missing size, and one missing value is enough for an
        // original-size load: width 200 with no height loads the full image.
        _width = bundle.getInt("width", -1);
        _height = bundle.getInt("height", -1);
    }

    @Override
    public Bitmap loadInBackground() {
        try {
            ImageTools.requestPersistableURIPermission(getContext(), _url);
            if ((_width >= 0) && (_height >= 0))
                return BitmapManager.loadCompressedBitmap(_url, _width, _height);
            else
                return BitmapManager.loadOriginalBitmap(_url);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
