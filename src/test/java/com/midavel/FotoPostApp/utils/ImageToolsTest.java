/*
 * Checks processWithMagicImage, which yields the encoded picture uploaded for a photo of an order.
 * The upload helper places one photo and its edit history in a fresh order, runs it and decodes
 * the bytes into a Bitmap. The tests cover replaying a crop and a turn on the full-size original,
 * using the order's stored copy when the original file has been deleted, and a photo given by web
 * address leaving no file in the app's files directory.
 */
package com.midavel.FotoPostApp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;

import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.harness.jvm.TestServer;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.operations.EditorOperation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ImageToolsTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** beach.png (1600 x 1200, white top-left quarter) as a device photo of an order, with its edits. */
    private Bitmap upload(File picture, EditorOperation... edits) throws Exception {
        ArrayList<EditorOperation> history = new ArrayList<>();
        for (EditorOperation edit : edits) history.add(edit);
        // The edits are passed as the photo's history list; with no edits the list is empty.
        PhotoItem photo = new PhotoItem("1", picture.getPath(), null, null, null, 0, history, 1, null);
        Product product = new Product(4, 1, 0, 1);
        ArrayList<PhotoItem> photos = new ArrayList<>();
        photos.add(photo);
        product.addPhotos(0, photos);
        Order order = new Order();
        order.addProduct(product);
        byte[] encoded = ImageTools.processWithMagicImage(photo, app, order);
        return BitmapFactory.decodeByteArray(encoded, 0, encoded.length);
    }

    private static boolean white(Bitmap bitmap, int x, int y) {
        // A pixel counts as white when its blue channel is above 200, which leaves room for small
        // changes from scaling and encoding.
        return Color.blue(bitmap.getPixel(x, y)) > 200;
    }

    @Test
    public void theUploadPictureReplaysCropAndRotationOnTheFullSizeOriginal() throws Exception {
        File beach = TestServer.photos().resolve("Holidays/beach.png").toFile();
        // Shown at 400 x 300 and half scale in the editor, the left half was cropped, then turned once.
        Bitmap picture = upload(beach, new EditorOperation(0, 400, 300, 0.5f, new Rect(0, 0, 100, 150)), new EditorOperation(2));

        // A 1200 x 800 result means the crop kept an area of 800 x 1200 in original pixels, and
        // the single turn then swapped width and height.
        assertEquals(1200, picture.getWidth());
        assertEquals(800, picture.getHeight());
        // Pixels near three corners show where the white area lies after the crop and the turn.
        assertTrue(white(picture, 1150, 50));
        assertTrue(!white(picture, 50, 50) && !white(picture, 1150, 750));
    }

    @Test
    public void theOrdersCopyStandsInForAnOriginalThatIsGone() throws Exception {
        // Clears any ORDER_CACHE left by an earlier test, so the copy found below is this test's
        // own.
        FileStorageTools.deleteStorage(app, null);
        File original = new File(app.getCacheDir(), "trip.png");
        Files.copy(TestServer.photos().resolve("Holidays/beach.png"), original.toPath());
        Order order = new Order();
        Product product = new Product(4, 1, 0, 1);
        ArrayList<PhotoItem> photos = new ArrayList<>();
        photos.add(new PhotoItem("1", original.getPath(), null, null, null, 0, null, 1, null));
        product.addPhotos(0, photos);
        order.addProduct(product);
        FileStorageTools.updateStorage(app, order);
        File copy = new File(new File(app.getFilesDir(), "ORDER_CACHE"), "trip.png");
        // The copy is made in the background, so the test waits for it to reach the original's
        // full length before deleting the original.
        waitFor(() -> copy.length() == original.length());
        original.delete();

        // A width of 1600 shows that the full-size stored copy was decoded in place of the deleted
        // file.
        assertEquals(1600, upload(original).getWidth());
    }

    @Test
    public void aServicePhotoLeavesNoDownloadInTheAppsFiles() throws Exception {
        // The photo points to a web address instead of a device path.
        PhotoItem photo = new PhotoItem("1001", "https://api.vk.com/files/1001", null, null, null, 3, null, 1, null);
        assertTrue(ImageTools.processWithMagicImage(photo, app, new Order()).length > 0);
        // Only plain files are counted, so directories such as ORDER_CACHE do not fail the check.
        assertEquals(0, app.getFilesDir().listFiles(File::isFile).length);
    }
}
