/*
 * Pages through a user's recent Instagram media with the inherited get call and collects one
 * PhotoItem per image entry, holding its thumbnail and standard-resolution URLs; the album and
 * size arguments go unused.
 */
package com.midavel.FotoPostApp;

import com.midavel.FotoPostApp.models.PhotoItem;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class InstagramPhotoClient extends HttpPhotoClient implements IPhotoClient {

    /**
     * Token and user id are fixed at construction and spliced as given into every request URL.
     */
    private String _token;
    private String _userId;

    public InstagramPhotoClient(String token, String userId) {
        _token = token;
        _userId = userId;
    }

    @Override
    public ArrayList<Album> getAlbums() throws Exception {
        return null;
    }

    @Override
    public ArrayList<PhotoItem> getPhotos(Album album, float minPicSize) throws Exception  {
        ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();

        // Empty on the first request, then the max_id cursor with a trailing ampersand so
        // access_token stays a separate parameter.
        String query = "";
        while (true) {

            String json = get(new URL("https://api.instagram.com/v1/users/"+_userId+"/media/recent?" + query + "access_token=" + _token));
            JSONObject jsonResponse = (JSONObject) new JSONTokener(json).nextValue();

            JSONArray data = jsonResponse.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {
                JSONObject dataObj = (JSONObject) data.get(i);
                // Entries of any other type are skipped; the match ignores case.
                if (dataObj.getString("type").equalsIgnoreCase("image")) {
                    photos.add(
                            new PhotoItem(
                                    dataObj.getJSONObject("images").getJSONObject("thumbnail").getString("url"),
                                    dataObj.getJSONObject("images").getJSONObject("standard_resolution").getString("url"),
                                    null,
                                    null,null,1,null,1,null
                            )
                    );
                }
            }

            // Follow the pagination cursor until no further page is reported
            JSONObject pagination = jsonResponse.getJSONObject("pagination");

            String maxId = "";
            if (pagination.has("next_max_id"))
                maxId = pagination.getString("next_max_id");

            // A missing or empty next_max_id ends paging; for example, "123" makes the next query
            // "&max_id=123&".
            if (maxId.equals(""))
                break;
            else{
                query = "&max_id="+maxId+"&";
            }

        }

        return photos;
    }

}
