/*
 * Requests a persistable permission for the bundle's "url" entry and then decodes it in the
 * background as a full-size MagickImage through BitmapManager. No size values are read, and any
 * exception is printed and yields null.
 */
package com.midavel.FotoPostApp.loaders;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.midavel.FotoPostApp.BitmapManager;
import com.midavel.FotoPostApp.utils.ImageTools;

import magick.MagickImage;

public class MagickImageDeviceLoader extends AsyncTaskLoader<MagickImage> {
    private final String _url;

    public MagickImageDeviceLoader(Context context, Bundle bundle) {
        super(context);
        _url = bundle.getString("url");
    }

    @Override
    public MagickImage loadInBackground() {
        try {
            ImageTools.requestPersistableURIPermission(getContext(), _url);
            return BitmapManager.loadOriginalMagick(_url);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
