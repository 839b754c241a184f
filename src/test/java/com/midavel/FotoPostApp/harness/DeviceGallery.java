/*
 * Gives Robolectric a media store of images backed by an in-memory SQLite table built from the
 * harness's photo folder. register() builds and creates the provider and registers it under
 * MediaStore.AUTHORITY. onCreate reads TestServer.photos(), turning each sub-folder into a bucket
 * and each file in it into a row. query runs the caller's projection, selection and sort order on
 * that table, and openFile finds a row by the URI's last path segment and opens its file
 * read-only. The write operations throw UnsupportedOperationException.
 */
package com.midavel.FotoPostApp.harness;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.midavel.FotoPostApp.harness.jvm.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Objects;

/**
 * Stand-in for the device's MediaStore images: one row a picture of the harness's photo folder,
 * its sub-folder as the bucket; queries run for real on an in-memory SQLite table.
 */
public class DeviceGallery extends ContentProvider {

    /**
     * Null until onCreate runs; query and openFile both read from it.
     */
    private SQLiteDatabase db;

    public static void register() {
        // create(authority) runs onCreate before registration, so the table is already full when
        // the first media-store query reaches this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY,
                Robolectric.buildContentProvider(DeviceGallery.class).create(MediaStore.AUTHORITY).get());
    }

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database, so nothing persists beyond this provider
        // instance.
        db = SQLiteDatabase.create(null);
        // Column names match MediaStore.Images.ImageColumns, so the app's own projections and
        // selections resolve; SQLite assigns _id values 1, 2, 3… in insert order.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, date_modified INTEGER)");
        // listFiles returns null for a path that is not a readable directory, and requireNonNull
        // turns that into an immediate failure; the order of the files, and so each picture's _id,
        // follows listFiles order.
        for (File album : Objects.requireNonNull(TestServer.photos().toFile().listFiles())) {
            for (File picture : Objects.requireNonNull(album.listFiles())) {
                ContentValues row = new ContentValues();
                row.put(MediaStore.Images.ImageColumns.DATA, picture.getAbsolutePath());
                row.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, album.getName());
                // MediaStore keeps date_modified in seconds, for example 1,700,000,000,123 ms
                // becomes 1,700,000,000.
                row.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, picture.lastModified() / 1000);
                db.insert("images", null, row);
            }
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The URI is ignored, and the table has no grouping.
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // For a URI ending in "/3" the last segment "3" is matched against _id; the cursor is
        // closed on exit, but the returned descriptor stays open for the caller.
        try (Cursor c = db.query("images", new String[] {MediaStore.Images.ImageColumns.DATA}, "_id = ?",
                new String[] {uri.getLastPathSegment()}, null, null, null)) {
            // An id with no row is reported the way a missing file would be.
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is typed as PNG, which matches the files TestServer writes.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
