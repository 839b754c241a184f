/*
 * Contract for photo sources: list albums, then list one album's photos for a minimum picture
 * size.
 */
package com.midavel.FotoPostApp;

import com.midavel.FotoPostApp.models.PhotoItem;

import java.util.ArrayList;

public interface IPhotoClient {

    public ArrayList<Album> getAlbums() throws Exception;

    public ArrayList<PhotoItem> getPhotos(Album album, float minPicSize) throws Exception;
}
