/*
 * Tests the photo editor dialog that opens when photos are added on the order screen: edits,
 * copies and saving, the warning for a photo of the wrong shape or size, a large JPEG loaded at
 * reduced size, and how the image pinches and pans. The dialog and its fragment come from
 * EditPhotoFragmentTest's editor helper, and photos are read back from the edit fragment after
 * saving. Touches are built as raw MotionEvents from pointer coordinates, and their effect is read
 * from the image matrix.
 */
package com.midavel.FotoPostApp.edit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.operations.EditorOperation;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.editor;
import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.picked;
import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class EditDialogTest extends AppTest {

    /**
     * Set by open, or directly by a test, before photo() is used.
     */
    private OrderActivity activity;

    private Dialog open(String... names) throws Exception {
        activity = orderActivity(IFotoPostApp.OrderCountry.USA);
        // Adds the named photos as a 4, 1 product, which opens the editor.
        activity.onDoneSelectedAddPhotos(picked(4, 1, 0, names));
        return editor(activity).getDialog();
    }

    private PhotoItem photo(int position) {
        // Reads from the edit fragment's first group of photos.
        return ((EditPhotoFragment) screen(activity)).getPhotos(0).get(position);
    }

    /** A tap once the screen has caught up with the last one. */
    private static void tap(Dialog editor, int id) {
        ShadowLooper.idleMainLooper();
        editor.findViewById(id).performClick();
    }

    @Test
    public void cropRotateTextAndCopiesAreSavedWithTheirOperations() throws Exception {
        Dialog editor = open("beach.png");
        tap(editor, R.id.rotateCropTool); // the crop runs at once: turn its frame upright
        tap(editor, R.id.acceptTool);
        tap(editor, R.id.rotateTool);
        tap(editor, R.id.textTool);
        ((EditText) editor.findViewById(R.id.txtOverText)).setText("Draft");
        tap(editor, R.id.resetTool);
        tap(editor, R.id.textTool);
        ((EditText) editor.findViewById(R.id.txtOverText)).setText("Hi");
        tap(editor, R.id.acceptTool);

        tap(editor, R.id.photoCount);
        // The count picker is a separate dialog, so pending fragment transactions are run to put
        // it on screen before its value is set.
        editor(activity).getChildFragmentManager().executePendingTransactions();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker)).setValue(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.doneButton).performClick();
        tap(editor, R.id.saveTool);

        ArrayList<Integer> types = new ArrayList<>();
        for (EditorOperation operation : photo(0).getEditorHistory()) types.add(operation.getOperationType());
        // Three operations remain, and the text added after the reset comes last, carrying "Hi"
        // and not "Draft".
        assertEquals("[0, 2, 1]", types.toString());
        assertEquals("Hi", photo(0).getEditorHistory().get(2).getText());
        Bitmap saved = BitmapFactory.decodeFile(photo(0).getUidSource());
        // The saved file is 1.5 times as wide as it is high, within 0.02.
        assertEquals(1.5, (double) saved.getWidth() / saved.getHeight(), 0.02);
        assertEquals(3, photo(0).getCount());
        // Three copies at 0.80 AZN make the 2.40 AZN shown.
        assertEquals("3 photo prints x 0.80 AZN = 2.40 AZN", text(screen(activity).requireView(), R.id.priceInfo));
    }

    @Test
    public void aPhotoOfAnotherShapeAndTooFewPixelsIsSavedOnlyWhenTheUserGoesOn() throws Exception {
        // Cancelling the editor for the first photo returns to the grid, where the second photo is
        // opened.
        open("beach.png", "small.png").findViewById(R.id.cancelTool).performClick();
        GridView grid = screen(activity).requireView().findViewById(R.id.gridView);
        // Waits until the grid has laid out its children before clicking the one at position 1.
        waitFor(() -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        editor(activity).getDialog().findViewById(R.id.saveTool).performClick();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The photo does not match the shape of Photo prints and will be cropped. "
                + "The photo is 120 x 160 pixels; this product needs at least 670 x 990 pixels. Continue anyway?",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Nothing is saved while the warning is open.
        assertNull(photo(1).getUidSource());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Going on saves a file that decodes.
        assertNotNull(BitmapFactory.decodeFile(photo(1).getUidSource()));
    }

    @Test
    public void aJpegLoadedAtAFractionOfItsSizeIsJudgedByItsFullSize() throws Exception {
        // 701 pixels on each side, more than the 670 that 10x10 prints need.
        Bitmap picture = Bitmap.createBitmap(701, 701, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "square.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<PhotoItem> photos = new ArrayList<>();
        photos.add(new PhotoItem(file.getPath(), file.getPath(), null, null, null, 0, null, 1, null));
        Product product = new Product(4, 0, 0, 1); // 10x10 prints need 670 x 670 pixels
        product.addPhotos(0, photos);
        activity = orderActivity(IFotoPostApp.OrderCountry.USA);
        activity.onDoneSelectedAddPhotos(product);
        Dialog editor = editor(activity).getDialog();
        // The image is shown 351 pixels wide, about half of 701, yet the save below goes through
        // because the file's full size is what counts.
        assertEquals(351, ((ImageView) editor.findViewById(R.id.mainImage)).getDrawable().getIntrinsicWidth());
        tap(editor, R.id.saveTool);
        assertNotNull(photo(0).getUidSource());
    }

    /** A touch on the picture with its pointers at the given x, y pairs. */
    private static void touch(ImageView image, int action, float... xy) {
        // The arguments are x, y pairs, so count is half their length, and pointer ids run from 0.
        int count = xy.length / 2;
        int[] ids = new int[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, coords, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float[] matrix(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values;
    }

    /**
     * Shifted into the index bits, this marks a pointer-down or pointer-up event as meant for
     * pointer 1, the second finger.
     */
    private static final int SECOND_POINTER = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

    @Test
    public void aPinchPastTheSmallestZoomSettlesOnThePictureAsFirstShown() throws Exception {
        ImageView image = open("beach.png").findViewById(R.id.mainImage); // the crop starts at once
        float[] shown = matrix(image);
        touch(image, MotionEvent.ACTION_DOWN, 100, 160);
        touch(image, MotionEvent.ACTION_POINTER_DOWN | SECOND_POINTER, 100, 160, 200, 160);
        // The fingers go from 100 apart to 20 apart, a pinch to a fifth that goes past the
        // smallest zoom.
        touch(image, MotionEvent.ACTION_MOVE, 140, 160, 160, 160);
        touch(image, MotionEvent.ACTION_POINTER_UP | SECOND_POINTER, 140, 160, 160, 160);
        // The matrix returns to the one first shown.
        assertArrayEquals(shown, matrix(image), 0.01f);
    }

    @Test
    public void aPannedPictureStaysPutThroughALayoutAndStartsOverAfterReset() throws Exception {
        Dialog editor = open("beach.png");
        ImageView image = editor.findViewById(R.id.mainImage);
        float top = matrix(image)[Matrix.MTRANS_Y];
        touch(image, MotionEvent.ACTION_DOWN, 150, 160);
        touch(image, MotionEvent.ACTION_MOVE, 150, 150);
        touch(image, MotionEvent.ACTION_UP, 150, 150);
        // A 10 px drag upward moves the picture up by 10.
        assertEquals(top - 10, matrix(image)[Matrix.MTRANS_Y], 0.01f);
        image.requestLayout();
        // After a new layout and 100 ms of looper time, the pan still holds.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(top - 10, matrix(image)[Matrix.MTRANS_Y], 0.01f);

        tap(editor, R.id.resetTool);
        // After the reset and the crop tool, a touch without movement leaves the picture at its
        // starting top.
        tap(editor, R.id.cropTool);
        touch(image, MotionEvent.ACTION_DOWN, 150, 160);
        touch(image, MotionEvent.ACTION_UP, 150, 160);
        assertEquals(top, matrix(image)[Matrix.MTRANS_Y], 0.01f);
    }
}
