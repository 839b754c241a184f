/*
 * Loads a full-size MagickImage in the background from the bundle's "url" entry through
 * BitmapManager's by-URL method. It passes the context kept at construction, and any exception
 * yields null.
 */
package com.midavel.FotoPostApp.loaders;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.midavel.FotoPostApp.BitmapManager;

import magick.MagickImage;

public class MagickImageUrlLoader extends AsyncTaskLoader<MagickImage> {
    private final String _url;
    private Context _context;

    public MagickImageUrlLoader(Context context, Bundle bundle) {
        super(context);
        // A Loader's getContext returns the application context, whereas this field keeps the
        // context exactly as passed.
        this._context = context;
        _url = bundle.getString("url");
    }

    @Override
    public MagickImage loadInBackground() {
        try {
            return BitmapManager.loadOriginalMagickByUrl(_context, _url);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
