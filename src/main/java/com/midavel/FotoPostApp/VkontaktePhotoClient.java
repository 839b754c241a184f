/*
 * Reads a user's photo albums, and the photos in one album, from the VK API over HTTP, putting the
 * token and owner id given at construction into every request URL. Each method builds a query URL,
 * fetches the body through the inherited get, parses it with org.json and maps the response items
 * into Album or PhotoItem objects. getPhotos pages through an album 200 items at a time. For each
 * photo it picks a thumbnail URL and a full-size URL by walking a fixed order of size types and
 * checking each against a minimum dimension.
 */
package com.midavel.FotoPostApp;

import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.photosource.OAuthSession;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class VkontaktePhotoClient extends HttpPhotoClient implements IPhotoClient{

    private String _token;
    private String _userId;

    public VkontaktePhotoClient(String token, String userId){

        super();
        _token = token;
        _userId = userId;
    }

    @Override
    public ArrayList<Album> getAlbums() throws Exception {
        // With a null session, a reply without a response key gets no special handling and falls
        // through to the response lookup.
        return getAlbums(null);
    }

    public ArrayList<Album> getAlbums(OAuthSession session) throws Exception{

        ArrayList<Album> result = new ArrayList<Album>();

        URL url = new URL("https://api.vk.com/method/photos.getAlbums?owner_id=" + _userId + "&v=5.5&access_token=" + _token);

        String json =  get(url);

        JSONTokener jsonTokener = new JSONTokener(json);
        JSONObject jsonResponse = (JSONObject)jsonTokener.nextValue();
        // A missing response key resets the session and gives an empty list only when a session is
        // supplied.
        if (!jsonResponse.has("response") && session != null)
        {
            session.reset();
            return result;
        }

        JSONObject response = jsonResponse.getJSONObject("response");

        JSONArray array = response.getJSONArray("items");

        for(int i=0; i<array.length(); i++){

            JSONObject album = (JSONObject)array.get(i);

            String id = album.getString("id");
            String name = album.getString("title");
            int size = album.getInt("size");

            result.add(new Album(id, name, size));
        }

        return  result;
    }

    @Override
    public ArrayList<PhotoItem> getPhotos(Album album, float minSizeForBestQuality) throws Exception{

        ArrayList<PhotoItem> result = new ArrayList<PhotoItem>();

        int offset = 0;
        boolean containsPictures = true;

        while(containsPictures) {

            // count=200 sets the page size, offset is where this page starts, and photo_sizes=1
            // goes with the sizes array read below.
            String urlStr = "https://api.vk.com/method/photos.get?owner_id=" + _userId + "&album_id=" + album.getId() + "&v=5.5&count=200&offset="+offset+"&photo_sizes=1&access_token=" + _token;
            URL url = new URL(urlStr);
            String json = get(url);

            JSONTokener jsonTokener = new JSONTokener(json);
            JSONObject jsonResponse = (JSONObject) jsonTokener.nextValue();
            JSONObject response = jsonResponse.getJSONObject("response");

            // count is compared against the photos collected so far, not against this page's
            // length, so it acts as the album total in the paging test at the end of the loop.
            int count = response.getInt("count");

            if (count != 0) {

                // Size types in the order they are tried; the first type in this order that meets
                // the minimum becomes the thumbnail.
                String[] types = {"s", "m", "x", "o", "p", "q", "y", "z", "w"};

                JSONArray array = response.getJSONArray("items");

                for (int i = 0; i < array.length(); i++) {

                    JSONObject photo = (JSONObject) array.get(i);
                    JSONArray sizes = photo.getJSONArray("sizes");

                    // Both URLs start as the first listed size, and they stay that way if no type
                    // in the list meets the minimum.
                    String urlThumb = ((JSONObject) sizes.get(0)).getString("src");
                    String urlFullSize = ((JSONObject) sizes.get(0)).getString("src");

                    int j = 0;
                    for (; j < types.length; j++) {

                        String type = types[j];

                        int h = 0, w = 0, index;
                        // If this type is absent, h and w stay 0, so with a positive minimum the
                        // type is skipped.
                        for (index = 0; index < sizes.length(); index++) {
                            JSONObject size = (JSONObject) sizes.get(index);
                            if (size.getString("type").equalsIgnoreCase(type)) {
                                h = size.getInt("height");
                                w = size.getInt("width");
                                break;
                            }
                        }

                        // Both height and width must reach the minimum. Example with minimum 600:
                        // x at 604x453 fails on height, while y at 807x605 passes, so y becomes
                        // the thumbnail and j stays at y's position.
                        if(h<minSizeForBestQuality || w<minSizeForBestQuality)
                            continue;

                        urlThumb = ((JSONObject) sizes.get(index)).getString("src");
                        urlFullSize = ((JSONObject) sizes.get(index)).getString("src");

                        break;
                    }

                    // Starts again at the chosen type, so the full-size URL ends as the last
                    // listed type present at or after it. In the example, with z also present, the
                    // thumbnail is y and the full size is z. If no type qualified, j already
                    // equals the array length and this loop does nothing.
                    for (; j < types.length; j++) {

                        for (int k = 0; k < sizes.length(); k++) {
                            if (((JSONObject) sizes.get(k)).getString("type").equalsIgnoreCase(types[j]))
                                urlFullSize = ((JSONObject) sizes.get(k)).getString("src");
                        }
                    }

                    PhotoItem item = new PhotoItem(urlThumb, urlFullSize, null, null, null, 3, null, 1, null);
                    result.add(item);
                }

                // The next page starts at the number of photos collected so far. Paging stops once
                // that number reaches count or a page comes back empty; for example, count 450
                // gives offsets 0, 200 and 400, then stops at 450.
                if (count > result.size() && array.length() > 0)
                    offset = result.size();
                else
                    containsPictures =false;
            }
            else{
                containsPictures =false;
            }
        }

        return  result;
    }
}
