/*
 * Checks that updateStorage copies every photo of an order into ORDER_CACHE under the app's files
 * directory. Three small files are written to the cache directory and wrapped as photo items of
 * one product. The copies are awaited because they complete in the background.
 */
package com.midavel.FotoPostApp.utils;

import android.content.Context;

import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;

public class FileStorageToolsTest extends AppTest {

    @Test
    public void updateStorageCopiesEveryPhotoOfTheOrder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With a null order, deleteStorage is used here to clear whatever ORDER_CACHE holds before
        // the copy.
        FileStorageTools.deleteStorage(app, null); // the storage of an earlier test's app, if any
        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
            File photo = new File(app.getCacheDir(), name);
            Files.write(photo.toPath(), name.getBytes());
            // Each photo item is given the file's path twice, and the rest of its fields are left
            // empty.
            photos.add(new PhotoItem(photo.getPath(), photo.getPath(), null, null, null, 0, null, 1, null));
        }
        Product product = new Product(4, 1, 0, 1);
        product.addPhotos(0, photos);
        Order order = new Order();
        order.addProduct(product);

        FileStorageTools.updateStorage(app, order);

        File storage = new File(app.getFilesDir(), "ORDER_CACHE");
        // Each file holds its own five-byte name, so a length of 5 means that copy is complete.
        // All three copies are awaited in one condition.
        waitFor(() -> new File(storage, "c.jpg").length() == 5 && new File(storage, "a.jpg").length() == 5
                && new File(storage, "b.jpg").length() == 5);
        // Comparing the contents of one file shows that the bytes were copied, not just a file of
        // the right size.
        assertArrayEquals("b.jpg".getBytes(), Files.readAllBytes(new File(storage, "b.jpg").toPath()));
    }
}
