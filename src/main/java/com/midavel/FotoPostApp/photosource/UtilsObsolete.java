/*
 * Reads a whole stream into one String and closes the stream, returning an empty string for a null
 * stream.
 */
package com.midavel.FotoPostApp.photosource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UtilsObsolete {
    public static String streamToString(InputStream stream) throws IOException {
        String str = "";
        if (stream != null) {
            StringBuilder sb = new StringBuilder();
            String line;
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so lines are joined with no separator, e.g.
                    // "a\nb" becomes "ab".
                    sb.append(line);
                }
                reader.close();
            } finally {
                // Runs even when reading throws, so the caller's stream is closed on every path.
                stream.close();
            }
            str = sb.toString();
        }
        return str;
    }

}
