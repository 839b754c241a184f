package com.midavel.FotoPostApp;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A folder of its own under the temporary directory for files that the image library reads by
 * path; removeTempfiles deletes the folder with everything in it.
 */
public class TempStorageHelper {

    private final File _dir;

    public TempStorageHelper() {
        _dir = new File(System.getProperty("java.io.tmpdir"), "temp-" + UUID.randomUUID());
    }

    public String getTempFilePath(String name) {
        return new File(_dir, name).getPath();
    }

    /** Copies the asset of that name (a path inside assets) to the same name in the folder. */
    public void copyAsset(Context context, String assetName) throws IOException {
        InputStream in = context.getAssets().open(assetName);
        try {
            OutputStream out = new FileOutputStream(createFile(assetName));
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** Writes the bitmap as PNG under that name in the folder. */
    public void copyBitmap(Bitmap bitmap, String name) throws IOException {
        OutputStream out = new FileOutputStream(createFile(name));
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Could not write " + name);
            }
        } finally {
            out.close();
        }
    }

    public void removeTempfiles() {
        delete(_dir);
    }

    private File createFile(String name) throws IOException {
        File file = new File(_dir, name);
        File parent = file.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Could not create " + parent);
        }
        return file;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
