/*
 * Loads pictures into ImageViews on AsyncTask's thread pool. load serves a cache hit at once;
 * otherwise it tags the view with a new LoadTask, shows the placeholder and starts the task. The
 * task's background step waits out any pause, calls the subclass's decode and caches the bitmap,
 * then the main thread shows it. setPauseWork and setExitTasksEarly steer pending work, and the
 * view tag ties each view to its latest task.
 */
package com.midavel.FotoPostApp.photosource.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

/**
 * Loads thumbnails into image views off the main thread. A view being loaded carries its task as
 * its tag, so a recycled view only ever shows the picture it was last asked for.
 */
public abstract class ThumbnailLoader<T> {

    private final Context mContext;
    /**
     * Decode runs on pool threads and reads these sizes, while setImageSize may change them from
     * another thread, hence volatile.
     */
    protected volatile int mWidth;
    protected volatile int mHeight;
    private int mLoadingImageId;
    private ImageCache mImageCache;
    private volatile boolean mExitTasksEarly;
    /**
     * Guarded by mPauseLock: tasks wait on that lock while this is true, and setPauseWork(false)
     * wakes them all.
     */
    private boolean mPauseWork;
    private final Object mPauseLock = new Object();

    protected ThumbnailLoader(Context context, int width, int height) {
        mContext = context.getApplicationContext();
        mWidth = width;
        mHeight = height;
    }

    protected Context getContext() {
        return mContext;
    }

    /** Reads the picture of source, fitted to mWidth x mHeight. Runs in the background. */
    protected abstract Bitmap decode(T source) throws Exception;

    public void setLoadingImage(int resId) {
        mLoadingImageId = resId;
    }

    public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
        mImageCache = ImageCache.get(fragmentManager, cacheParams);
    }

    public void setImageSize(int size) {
        mWidth = size;
        mHeight = size;
    }

    /** While paused, loads wait before reading their picture. */
    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseLock) {
            mPauseWork = pauseWork;
            if (!pauseWork) {
                mPauseLock.notifyAll();
            }
        }
    }

    /** While set, pending loads end without reading or showing their picture. */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        mExitTasksEarly = exitTasksEarly;
    }

    /** The cache is held in memory only, so there is nothing to write out. */
    public void flushCache() {
    }

    public void closeCache() {
        if (mImageCache != null) {
            mImageCache.clear();
        }
    }

    protected void load(String key, T source, ImageView imageView) {
        Bitmap cached = mImageCache != null ? mImageCache.get(key) : null;
        Object tag = imageView.getTag();
        if (tag instanceof ThumbnailLoader<?>.LoadTask) {
            ThumbnailLoader<?>.LoadTask running = (ThumbnailLoader<?>.LoadTask) tag;
            // A task already loading this key for this loader is left running, so binding a view
            // to the same item again does not restart its load. Any other task on the view is
            // cancelled.
            if (cached == null && running.getLoader() == this && running.mKey.equals(key)) {
                return;
            }
            running.cancel(false);
        }
        if (cached != null) {
            // With the tag cleared, a later load for this view finds no task to compare or cancel.
            imageView.setTag(null);
            imageView.setImageBitmap(cached);
            return;
        }

        LoadTask task = new LoadTask(key, source, imageView);
        imageView.setTag(task);
        // Without a placeholder the drawable is cleared, so a recycled view never shows its
        // previous picture while loading.
        if (mLoadingImageId != 0) {
            imageView.setImageResource(mLoadingImageId);
        } else {
            imageView.setImageDrawable(null);
        }
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class LoadTask extends AsyncTask<Void, Void, Bitmap> {
        private final String mKey;
        private final T mSource;
        private final ImageView mImageView;

        LoadTask(String key, T source, ImageView imageView) {
            mKey = key;
            mSource = source;
            mImageView = imageView;
        }

        ThumbnailLoader<T> getLoader() {
            return ThumbnailLoader.this;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            synchronized (mPauseLock) {
                // cancel(false) does not wake this wait, so a paused task sees its cancellation
                // only after work resumes and then returns null; an interrupt also ends it with no
                // picture.
                while (mPauseWork && !isCancelled()) {
                    try {
                        mPauseLock.wait();
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
            }
            if (isCancelled() || mExitTasksEarly) {
                return null;
            }
            try {
                Bitmap bitmap = decode(mSource);
                // The bitmap is cached even if the view has moved on, so a later load of the same
                // key is served in load without a task.
                if (bitmap != null && mImageCache != null) {
                    mImageCache.put(mKey, bitmap);
                }
                return bitmap;
            } catch (Exception e) {
                Log.w("ThumbnailLoader", "Could not load " + mKey + ": " + e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Only the view's latest task may set its picture; an older task that finds another
            // tag leaves the view alone.
            if (mImageView.getTag() != this) {
                return;
            }
            // Clearing the tag lets the next load for this key start a new task instead of
            // mistaking this finished one for a running load.
            mImageView.setTag(null);
            if (bitmap != null && !mExitTasksEarly) {
                mImageView.setImageBitmap(bitmap);
            }
        }
    }
}
