package com.midavel.FotoPostApp;

import com.midavel.FotoPostApp.photosource.UtilsObsolete;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of the photo service clients: reads the services' JSON answers over HTTP.
 */
public class HttpPhotoClient {

    public HttpPhotoClient() {
    }

    /**
     * Returns the body of a GET request; an error status throws an IOException.
     */
    public String get(URL url) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            return UtilsObsolete.streamToString(urlConnection.getInputStream());
        } finally {
            urlConnection.disconnect();
        }
    }
}
