/*
 * Pairs a thumbnail URL with its source URL and makes the pair Parcelable, so it can pass through
 * Intents and saved state. The thumbnail is written first and read first, and either value may be
 * null.
 */
package com.midavel.FotoPostApp.orders;

import android.os.Parcel;
import android.os.Parcelable;

public class BitmapUrls implements Parcelable {
    private String _urlThumb;
    private String _urlSource;

    public BitmapUrls(String urlThumb, String urlSource){
        _urlThumb = urlThumb;
        _urlSource = urlSource;
    }

    public String get_urlThumb() {
        return _urlThumb;
    }

    public String get_urlSource() {
        return _urlSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(_urlThumb);
        out.writeString(_urlSource);
    }

    public static final Parcelable.Creator<BitmapUrls> CREATOR = new Parcelable.Creator<BitmapUrls>() {
        public BitmapUrls createFromParcel(Parcel in) {
            return new BitmapUrls(in);
        }

        public BitmapUrls[] newArray(int size) {
            return new BitmapUrls[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes. Reordering either side swaps the thumbnail and
     * source values.
     */
    private BitmapUrls(Parcel parcel) {
        _urlThumb = parcel.readString();
        _urlSource = parcel.readString();
    }
}
