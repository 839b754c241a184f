/*
 * Reads the device's image library through MediaStore and presents it as albums and photo items.
 * getAlbums makes one pass over all images that have a file path. It creates an album for each
 * distinct bucket display name and runs a separate count query per new bucket. getPhotos lists one
 * album's images, matched by the same display name, so album.getName() must hold that name.
 * Folders sharing a display name merge: two folders named "Camera" with 3 and 5 images yield one
 * album of 8.
 */
package com.midavel.FotoPostApp;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.midavel.FotoPostApp.models.PhotoItem;

import java.util.ArrayList;
import java.util.HashSet;

public class DevicePhotoClient implements IPhotoClient
{
    private Context _context;

    public DevicePhotoClient(Context context)
    {
        _context = context;
    }

    @Override
    public ArrayList<Album> getAlbums()
            throws Exception
    {
        ArrayList<Album> albums = new ArrayList<Album>();
        final String[] projection = new String[]
                {
                        MediaStore.Images.ImageColumns.DATA ,
                        MediaStore.Images.ImageColumns._ID,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                };

        final String whereClause =  MediaStore.Images.ImageColumns.DATA + " IS NOT NULL";
        Cursor imageCursor = _context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, whereClause, null, null );

        if (imageCursor != null)
        {
            final int columnIdIndex = imageCursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
            final int columnBucketNameIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int totalImagesCount = imageCursor.getCount();
            // Holds names already turned into albums so each name yields one album; the first
            // image seen for a name supplies the id passed to Album twice.
            HashSet<String> bucketNamesSet = new HashSet<>();
            for (int i = 0; i < totalImagesCount; i++) {
                imageCursor.moveToPosition(i);
                // Its column number will vary with our query
                int imageId = imageCursor.getInt(columnIdIndex);
                String bucketDisplayName = imageCursor.getString(columnBucketNameIndex);
                // Images with a null or empty bucket name are skipped.
                if (!TextUtils.isEmpty(bucketDisplayName) && !bucketNamesSet.contains(bucketDisplayName))
                {
                    bucketNamesSet.add(bucketDisplayName);
                    // A failure building one album drops only that bucket; its name is already in
                    // the set, so its later rows do not retry.
                    try
                    {
                        Album album = new Album(String.valueOf(imageId),
                                bucketDisplayName,
                                getPhotoCountInAlbum(bucketDisplayName),
                                String.valueOf(imageId));
                        albums.add(album);
                    }
                    catch (Exception ignored)
                    {}
                }
            }
            imageCursor.close();
        }

        return albums;
    }

    /**
     * Counts rows whose bucket display name equals albumName; the name goes in as a selection
     * argument, so quotes in it need no escaping. The projected columns are never read. The
     * MergeCursor wrapping the single query cursor reports its row count, and closing it closes
     * the query cursor too.
     */
    private int getPhotoCountInAlbum(String albumName)
    {
        String [] proj =
                {
                        MediaStore.Images.ImageColumns.DATA ,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.ImageColumns.DATE_MODIFIED
                };
        String selection = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " = ?";
        String[] selectionArgs = new String[]{albumName};
        String sortOrder = null;

        Cursor imagecursor = _context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, selection, selectionArgs,
                sortOrder);
        Cursor[] cursors = {imagecursor};
        MergeCursor mergeCursor = new MergeCursor(cursors);
        int count = mergeCursor.getCount();
        mergeCursor.close();
        return count;
    }

    @Override
    public ArrayList<PhotoItem> getPhotos(Album album, float minPicSize)
            throws Exception
    {
        ArrayList<PhotoItem> photos = new ArrayList<>();
        final String[] projection = new String[]
                {
                        MediaStore.Images.ImageColumns.DATA ,
                        MediaStore.Images.ImageColumns._ID,
                        MediaStore.Images.ImageColumns.DATE_MODIFIED,
                };

        final String whereClause = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " = ?";
        // Sorting by _ID lists the album's photos in ascending MediaStore id order.
        Cursor imageCursor = _context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                whereClause,
                new String[]{album.getName()},
                MediaStore.Images.Media._ID);
        if (imageCursor != null)
        {
            final int columnIdIndex = imageCursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
            final int columnDataIndex = imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            final int columnDateIndex = imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED);

            int totalImagesCount = imageCursor.getCount();

            for (int i = 0; i < totalImagesCount; i++) {
                imageCursor.moveToPosition(i);
                // Its column number will vary with our query
                int imageId = imageCursor.getInt(columnIdIndex);
                String data = imageCursor.getString(columnDataIndex);
                String createdTimeAsString = imageCursor.getString(columnDateIndex);

                // The image id becomes the item's id and DATA its file path; the other constructor
                // values are fixed defaults.
                PhotoItem photo = new PhotoItem(String.valueOf(imageId), data, null, null, null, 0, null, 1, null);
                photo.setId(String.valueOf(imageId));
                // DATE_MODIFIED is read as text and stored unchanged.
                photo.setCreatedTime(createdTimeAsString);
                photos.add(photo);
            }
            imageCursor.close();
        }

        // A null cursor yields an empty list.
        return photos;
    }
}
