/*
 * Fetches albums and photos from the Facebook Graph API using the access token given to the
 * constructor, with the inherited get downloading each page as text. The public methods build the
 * first request, and the private overloads parse the JSON data array and then follow paging.next
 * recursively, appending each later page's results. An entry that fails to parse is printed and
 * skipped, and a failure while following the next page is printed too, so callers get whatever was
 * collected up to that point.
 */
package com.midavel.FotoPostApp;

import com.midavel.FotoPostApp.models.PhotoItem;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FacebookPhotoClient extends HttpPhotoClient implements IPhotoClient {

    private String _token;

    public FacebookPhotoClient(String token) {

        super();
        _token = token;
    }

    @Override
    public ArrayList<Album> getAlbums() throws Exception {

        ArrayList<Album> result = new ArrayList<>();

        URL url = new URL("https://graph.facebook.com/v2.0/me/albums?fields=id,name,count&access_token=" + _token);
        // Calls the private overload, which collects every page before returning.
        ArrayList<Album> albums = getAlbums(url);
        result.addAll(albums);

        return result;
    }

    @Override
    public ArrayList<PhotoItem> getPhotos(Album album, float minPicSize) throws Exception {

        ArrayList<PhotoItem> result = new ArrayList<>();

        // Requests the image size list plus creation time for each photo of the given album.
        URL url = new URL("https://graph.facebook.com/v2.0/" + album.getId() + "/photos?fields=images,created_time,source,height,width&access_token=" + _token);
        ArrayList<PhotoItem> photoItems = getPhotos(url, minPicSize);
        result.addAll(photoItems);

        return result;
    }

    private ArrayList<PhotoItem> getPhotos(URL url, float minPicSize) throws Exception {

        ArrayList<PhotoItem> result = new ArrayList<PhotoItem>();

        String data = get(url);

        JSONObject jsonResponse = (JSONObject) new JSONTokener(data).nextValue();
        // A response with no data array throws here and the whole call fails, unlike bad single
        // entries below.
        JSONArray receivedPhotos = jsonResponse.getJSONArray("data");

        for (int i = 0; i < receivedPhotos.length(); i++) {

            try {
                // setting up url to the original pictures
                String photoUrl, previewPhotoUrl;

                // getting url for big picture & pictures for preview screen
                JSONArray photoSizes = ((JSONObject) receivedPhotos.get(i)).getJSONArray("images");

                // getting post creation time
                String createdAt = ((JSONObject) receivedPhotos.get(i)).getString("created_time");
                // getting photo id
                String id = ((JSONObject) receivedPhotos.get(i)).getString("id");

                // The first size entry is the preview and the default full picture, kept when no
                // size meets minPicSize.
                previewPhotoUrl = ((JSONObject) photoSizes.get(0)).getString("source");
                photoUrl = ((JSONObject) photoSizes.get(0)).getString("source");

                // walks the sizes from the end and takes the first one that is at least minPicSize in both dimensions
                for (int index = photoSizes.length() - 1; index >= 0 ; index--) {

                    JSONObject sizes = (JSONObject) photoSizes.get(index);
                    int height = sizes.getInt("height");
                    int width = sizes.getInt("width");

                    if (height >= minPicSize && width >= minPicSize) {
                        photoUrl = sizes.getString("source");
                        break;
                    }

                }

                PhotoItem item = new PhotoItem(photoUrl, previewPhotoUrl, null, null, null, 2, null, 1, null);
                item.setId(id);
                item.setCreatedTime(createdAt);

                result.add(item);
            } catch (Exception e) {
              e.printStackTrace();
            }

        }

        try {

            JSONObject paging = jsonResponse.getJSONObject("paging");
            // A missing next link becomes an empty string, which ends the recursion; a missing
            // paging object throws and is caught below.
            String nextPage = paging.has("next") ? paging.getString("next") : "";

            if (!nextPage.equals("")) {
                // Each page adds one nested call, so the recursion depth equals the number of
                // pages.
                result.addAll(getPhotos(new URL(nextPage), minPicSize));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    private ArrayList<Album> getAlbums(URL url) throws Exception {

        ArrayList<Album> result = new ArrayList<Album>();

        String data = get(url);

        JSONObject jsonResponse = (JSONObject) new JSONTokener(data).nextValue();
        JSONArray receivedAlbums = jsonResponse.getJSONArray("data");

        for (int i = 0; i < receivedAlbums.length(); i++) {
            try {

                JSONObject albumJSON = (JSONObject)receivedAlbums.get(i);

                // some albums can contain null values so checking
                if (null != albumJSON
                        && -1 != albumJSON.optInt("count", -1)
                        && null != albumJSON.optString("id", null)
                        && null != albumJSON.optString("name", null)) {

                    String albumId = albumJSON.getString("id");
                    String name = albumJSON.getString("name");
                    int count = albumJSON.getInt("count");

                    Album album = new Album(albumId, name, count);
                    result.add(album);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            JSONObject paging = jsonResponse.getJSONObject("paging");
            String nextPage = paging.has("next") ? paging.getString("next") : "";

            if (!nextPage.equals("")) {
                // Later pages are appended after this page's albums, keeping the server's order.
                result.addAll(getAlbums(new URL(nextPage)));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
}
