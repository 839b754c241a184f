/*
 * Runs one of four image loaders, chosen by type id, through the activity's LoaderManager and
 * hands its result to a callback. Process stores the callback, restarts the loader for the id with
 * the given bundle, and forces a load. onCreateLoader maps the id to a loader class, and
 * onLoadFinished passes the result to the stored callback.
 */
package com.midavel.FotoPostApp.loaders;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

public class LoaderProcessor<D> implements LoaderManager.LoaderCallbacks<D> {
    private final FragmentActivity _activity;
    private final int _loaderType;
    private RunnableWithArg<D> _onComplete;

    public LoaderProcessor(FragmentActivity activity, int loaderType) {
        _activity = activity;
        _loaderType = loaderType;
    }

    public void Process(Bundle bundle, RunnableWithArg<D> onComplete) {
        // Only one callback is held, so a later Process call replaces it for any result still
        // pending.
        _onComplete = onComplete;
        LoaderManager loaderManager = _activity.getSupportLoaderManager();
        // Restarting discards any earlier loader with the same id, so each call starts from the
        // new bundle.
        Loader<D> loader = loaderManager.restartLoader(_loaderType, bundle, this);
        // AsyncTaskLoader does not begin work on its own when started, so forceLoad is what
        // actually runs loadInBackground.
        loader.forceLoad();
    }

    @Override
    public Loader<D> onCreateLoader(int id, Bundle bundle) {
        // Ids 1 and 2 give Bitmap loaders from URL and device, and 3 and 4 give MagickImage
        // loaders. D must match the chosen loader's type or the unchecked cast fails when the
        // callback uses the result, and any other id returns null.
        switch (id) {
            case 1:
                return (Loader<D>) new ImageUrlLoader(_activity, bundle);
            case 2:
                return (Loader<D>) new ImageDeviceLoader(_activity, bundle);
            case 4:
                return (Loader<D>) new MagickImageDeviceLoader(_activity, bundle);
            case 3:
                return (Loader<D>) new MagickImageUrlLoader(_activity, bundle);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<D> loader, D entity) {
        if (_onComplete != null) {
            // The result, null on a failed load, is set as the argument before run is called.
            _onComplete.setArgs(entity);
            _onComplete.run();
        }
    }

    @Override
    public void onLoaderReset(Loader<D> loader) {
    }
}
