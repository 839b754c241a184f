/*
 * Fetches the album list from an IPhotoClient on a background thread and shows a modal progress
 * dialog meanwhile, then hands the result to a Callback on the UI thread. The callback's
 * onPreExecute runs before the dialog appears. Its onPostExecute runs before the dialog is
 * dismissed, and a failed fetch reaches it as null after an error toast.
 */
package com.midavel.FotoPostApp.edit.selectphoto;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.midavel.FotoPostApp.Album;
import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.IPhotoClient;
import com.midavel.FotoPostApp.R;

import java.util.ArrayList;

public class LoadAlbumsTask extends AsyncTask<Void, Void, ArrayList<Album>> {

    private Context mContext;
    private IPhotoClient mPhotoClient;

    private ProgressDialog mProgress;

    private Callback mCallback;


    public LoadAlbumsTask(Context context,
                          IPhotoClient photoClient,
                          Callback callback) {
        mContext = context;
        mPhotoClient = photoClient;
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        mCallback.onPreExecute();

        mProgress = new ProgressDialog(mContext);
        // The user cannot close the dialog by hand, so it stays up until onPostExecute or
        // cancelLoading dismisses it.
        mProgress.setCancelable(false);
        mProgress.setMessage(mContext.getResources().getString(R.string.loading));
        mProgress.show();
    }

    @Override
    protected ArrayList<Album> doInBackground(Void... params) {

        ArrayList<Album> albums;

        // Any exception from the client becomes a null result, which onPostExecute reports with a
        // toast.
        try {
            albums = mPhotoClient.getAlbums();
        } catch (Exception e) {
            albums = null;
            e.printStackTrace();
        }

        return albums;
    }


    @Override
    protected void onPostExecute(ArrayList<Album> result) {
        if (result == null) {
            DialogManager.showShortToast(mContext, mContext.getString(R.string.unknown_error));
        }
        mCallback.onPostExecute(result);
        mProgress.dismiss();
    }

    /** Stops the task when its screen goes away: the callback is not called and the dialog closes. */
    public void cancelLoading() {
        cancel(false);
        mProgress.dismiss();
    }

    public interface Callback {
        void onPreExecute();
        void onPostExecute(ArrayList<Album> albums);
    }
}
