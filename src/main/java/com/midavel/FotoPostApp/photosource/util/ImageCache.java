/*
 * Keeps one LRU memory cache of bitmaps per name for each FragmentManager. get creates the cache
 * on first use and hands the same one to later callers with that manager and name. The caches are
 * held in a weak map, so a manager's caches can be collected once nothing else refers to the
 * manager.
 */
package com.midavel.FotoPostApp.photosource.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Memory cache of loaded thumbnails. One cache per name is shared by the loaders of one screen
 * (its FragmentManager) and ends with it.
 */
public class ImageCache {

    /**
     * Weak keys let a screen's caches go once its FragmentManager is collected.
     */
    private static final WeakHashMap<FragmentManager, HashMap<String, ImageCache>> sCaches = new WeakHashMap<>();

    private final LruCache<String, Bitmap> mMemoryCache;

    private ImageCache(ImageCacheParams params) {
        // Size is in kilobytes. With 0.1 of a 268435456-byte heap this gives 26214 KB, and the
        // floor of 1 keeps a tiny share from making an empty cache.
        int sizeKb = (int) (params.memCacheSizePercent * Runtime.getRuntime().maxMemory() / 1024);
        mMemoryCache = new LruCache<String, Bitmap>(Math.max(1, sizeKb)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counts in kilobytes plus one, so an entry never weighs zero and partial
                // kilobytes round up.
                return bitmap.getByteCount() / 1024 + 1;
            }
        };
    }

    /**
     * Synchronized so two loaders asking at once cannot create two caches for one name. The params
     * of the first call fix the size.
     */
    static synchronized ImageCache get(FragmentManager fragmentManager, ImageCacheParams params) {
        HashMap<String, ImageCache> caches = sCaches.get(fragmentManager);
        if (caches == null) {
            caches = new HashMap<>();
            sCaches.put(fragmentManager, caches);
        }
        ImageCache cache = caches.get(params.name);
        if (cache == null) {
            cache = new ImageCache(params);
            caches.put(params.name, cache);
        }
        return cache;
    }

    Bitmap get(String key) {
        return mMemoryCache.get(key);
    }

    void put(String key, Bitmap bitmap) {
        mMemoryCache.put(key, bitmap);
    }

    void clear() {
        mMemoryCache.evictAll();
    }

    public static class ImageCacheParams {
        private final String name;
        private float memCacheSizePercent = 0.1f;

        public ImageCacheParams(Context context, String name) {
            this.name = name;
        }

        /**
         * Share of the application's maximum heap the memory cache may fill, e.g. 0.25f.
         */
        public void setMemCacheSizePercent(float percent) {
            memCacheSizePercent = percent;
        }
    }
}
