/*
 * Loads the photos of one album from an IPhotoClient on a background thread, asking for thumbnails
 * of the given size, with a progress dialog the user cannot close shown meanwhile. The album goes
 * to the callback's onPreExecute before anything is fetched, so the caller can switch its view to
 * that album at once. The fetched list, or null after any failure, then goes to onPostExecute,
 * with an error toast shown first when it is null.
 */
package com.midavel.FotoPostApp.edit.selectphoto;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.midavel.FotoPostApp.Album;
import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.IPhotoClient;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.models.PhotoItem;

import java.util.ArrayList;

public class LoadPhotosTask extends AsyncTask<Void, Void, ArrayList<PhotoItem>> {

    private Album mAlbumToLoad;
    /**
     * Thumbnail size in pixels, passed unchanged to the client's getPhotos.
     */
    private int mImageThumbSize;

    private Context mContext;
    private IPhotoClient mPhotoClient;
    private ProgressDialog mProgressDialog;
    private Callback mCallback;

    public LoadPhotosTask(Context context,
                          Album albumToLoad,
                          IPhotoClient photoClient,
                          int imageThumbSize,
                          Callback callback) {
        mAlbumToLoad = albumToLoad;

        mContext = context;
        mPhotoClient = photoClient;
        mImageThumbSize = imageThumbSize;
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        mCallback.onPreExecute(mAlbumToLoad);

        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(mContext.getResources().getString(R.string.loading));
        mProgressDialog.show();
    }

    @Override
    protected ArrayList<PhotoItem> doInBackground(Void... params) {

        // A null album skips the client call, so it ends in the same null result and toast as a
        // failed fetch.
        if (mAlbumToLoad == null) return null;

        ArrayList<PhotoItem> photos = null;

        try {

            photos = mPhotoClient.getPhotos(mAlbumToLoad, mImageThumbSize);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return photos;
    }


    @Override
    protected void onPostExecute(ArrayList<PhotoItem> result) {
        if (result == null) {
            DialogManager.showShortToast(mContext, mContext.getString(R.string.unknown_error));
        }
        // The callback runs while the dialog is still showing, and the dialog is dismissed after
        // the caller has taken the list.
        mCallback.onPostExecute(result);
        mProgressDialog.dismiss();
    }

    /** Stops the task when its screen goes away: the callback is not called and the dialog closes. */
    public void cancelLoading() {
        cancel(false);
        mProgressDialog.dismiss();
    }

    public interface Callback {
        void onPreExecute(Album albumToLoad);
        void onPostExecute(ArrayList<PhotoItem> photos);
    }
}
