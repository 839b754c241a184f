/*
 * Drives the photo editing screen through the app's own entry points: a product is built from
 * device gallery photos, handed to OrderActivity as if the photo picker had finished, and the grid
 * that opens is then clicked, long-pressed and dragged like a user would. The static helpers
 * picked, openGrid, editor, text and showsPhoto are shared by the other edit tests. After each
 * action a test checks two things: the price line on screen, and the order read back from
 * SharedPreferencesProvider. Work that finishes on the main looper is awaited with waitFor before
 * any assertion reads the views.
 */
package com.midavel.FotoPostApp.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.midavel.FotoPostApp.Album;
import com.midavel.FotoPostApp.DevicePhotoClient;
import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.operations.EditorOperation;
import com.midavel.FotoPostApp.orders.AddPhotoFragment;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EditPhotoFragmentTest extends AppTest {

    /** A product with device photos, picked in the given order. */
    public static Product picked(int nameId, int sizeId, int addId, String... names) throws Exception {
        // Builds the product from the gallery's albums. The result follows the order of names, not
        // the gallery's order, because the outer loop runs over names. A name that matches nothing
        // adds no photo, and a name found in two albums adds that photo twice.
        DevicePhotoClient gallery = new DevicePhotoClient(RuntimeEnvironment.getApplication());
        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (String name : names) {
            for (Album album : gallery.getAlbums()) {
                for (PhotoItem photo : gallery.getPhotos(album, 1)) {
                    // The leading slash makes the match a whole file name, so "small.png" does not
                    // also match a path ending in "verysmall.png".
                    if (photo.getUrlSource().endsWith("/" + name)) photos.add(photo);
                }
            }
        }
        Product product = new Product(nameId, sizeId, addId, 1);
        product.addPhotos(0, photos);
        return product;
    }

    /** The photo picker's Done: the grid opens with the editor on the first photo, which is closed here. */
    public static OrderActivity openGrid(Product product) throws Exception {
        OrderActivity activity = orderActivity(IFotoPostApp.OrderCountry.USA);
        // Opens the editing screen with its editor dialog over the first photo. The cancel click
        // below closes that dialog, so the grid under it can take clicks.
        activity.onDoneSelectedAddPhotos(product);
        EditDialog editor = editor(activity);
        editor.getDialog().findViewById(R.id.cancelTool).performClick();
        return activity;
    }

    /** The open photo editor, once its picture is loaded. */
    public static EditDialog editor(OrderActivity activity) throws Exception {
        // Both the fragment and its child dialog appear only after the looper runs, so this waits
        // for the "ProductDialog" tag before casting.
        waitFor(() -> screen(activity) instanceof EditPhotoFragment && screen(activity).getChildFragmentManager().findFragmentByTag("ProductDialog") != null);
        EditDialog editor = (EditDialog) screen(activity).getChildFragmentManager().findFragmentByTag("ProductDialog");
        // The picture loads after the dialog shows; callers read the image only once it has a
        // drawable.
        waitFor(() -> ((ImageView) editor.getDialog().findViewById(R.id.mainImage)).getDrawable() != null);
        return editor;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the view shows one of the gallery's pictures (white in their top left corner). */
    public static boolean showsPhoto(ImageView view) {
        // The instanceof check guards the cast, so a drawable that is not a bitmap yields false
        // rather than throwing.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == Color.WHITE;
    }

    private static ImageView image(GridView grid, int position, int child) {
        // Walks cell -> first child -> child. In these tests child 0 is the photo, child 1 its
        // source badge, and child 2 the control that, after a long press, removes the photo.
        return (ImageView) ((ViewGroup) ((ViewGroup) grid.getChildAt(position)).getChildAt(0)).getChildAt(child);
    }

    @Test
    public void gridShowsThePhotosWithSourceBadgesAndTheAddTileOpensThePicker() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        OrderActivity activity = openGrid(picked(4, 1, 0, "beach.png", "mountains.png", "small.png"));
        View screen = screen(activity).requireView();
        GridView grid = screen.findViewById(R.id.gridView);
        // The last cell's picture loads last, so waiting on position 2 covers the first two as
        // well.
        waitFor(() -> showsPhoto(image(grid, 2, 0)));
        // Compares constant states, which match when both drawables come from the same resource.
        assertEquals(app.getDrawable(R.drawable.photo_fl2).getConstantState(), image(grid, 0, 1).getDrawable().getConstantState());
        // Three photos at 0.80 each: 3 x 0.80 = 2.40.
        assertEquals("3 photo prints x 0.80 AZN = 2.40 AZN", text(screen, R.id.priceInfo));

        // The long press goes straight to the grid's listener rather than through touch events.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
        image(grid, 1, 2).performClick();
        // One photo fewer: 2 x 0.80 = 1.60.
        assertEquals("2 photo prints x 0.80 AZN = 1.60 AZN", text(screen, R.id.priceInfo));

        // A count of 3 is the two remaining photos plus the add tile at the end.
        waitFor(() -> grid.getCount() == 3 && grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertTrue(screen(activity) instanceof AddPhotoFragment);
        // The removal has already been written to the stored order before the picker opens.
        assertEquals(2, SharedPreferencesProvider.loadOrder(app).getProducts().get(0).getPhotos().size());
    }

    @Test
    public void photoBookShowsItsSpreadsAndStoresTheDraggedOrderAndCopies() throws Exception {
        OrderActivity activity = openGrid(picked(7, 0, 2, "beach.png", "mountains.png", "garden.png"));
        View screen = screen(activity).requireView();
        // Three pages fill spreads 1|2 and 3|blank, so the right arrow moves to the second spread,
        // with an empty right label.
        assertEquals("1", text(screen, R.id.leftPageLabel));
        assertEquals("2", text(screen, R.id.rightPageLabel));
        screen.findViewById(R.id.rightArrowIB).performClick();
        assertEquals("3", text(screen, R.id.leftPageLabel));
        assertEquals("", text(screen, R.id.rightPageLabel));

        GridView grid = screen.findViewById(R.id.gridView);
        // The drag starts from the long press on cell 0, so only MOVE and UP follow, both 5 px
        // inside cell 2's top-left corner.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        View target = grid.getChildAt(2);
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, target.getLeft() + 5, target.getTop() + 5, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, target.getLeft() + 5, target.getTop() + 5, 0));

        screen.findViewById(R.id.numberOfCopiesLabelTextView).performClick();
        // The copies dialog is a pending fragment transaction; without this step getLatestDialog
        // would not return it yet.
        screen(activity).getChildFragmentManager().executePendingTransactions();
        NumberPicker copies = ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker);
        copies.setValue(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.doneButton).performClick();
        // The price line now carries the two copies chosen in the picker.
        assertEquals("3 photos (minimum 20), 2 шт. = 39.80 AZN", text(screen, R.id.priceInfo));

        screen.findViewById(R.id.editing_done_button).performClick();
        Product stored = SharedPreferencesProvider.loadOrder(activity).getProducts().get(0);
        assertEquals(2, stored.getCopiesCount());
        for (PhotoItem photo : stored.getPhotos()) {
            // Dragging beach from 0 onto 2 shifts the others up: mountains 0, garden 1, beach 2.
            int expected = photo.getUrlSource().endsWith("beach.png") ? 2 : photo.getUrlSource().endsWith("mountains.png") ? 0 : 1;
            assertEquals(expected, photo.getGalleryOrder());
        }
    }

    @Test
    public void aPhotoRemovedFromTheEditorLeavesTheGridToo() throws Exception {
        OrderActivity activity = openGrid(picked(4, 1, 0, "beach.png", "mountains.png"));
        EditPhotoFragment fragment = (EditPhotoFragment) screen(activity);
        GridView grid = fragment.requireView().findViewById(R.id.gridView);
        // Removes the first photo the way the editor does, and the grid's adapter follows it.
        fragment.RemoveEditedImage(0);
        // One photo left plus the add tile gives 2.
        assertEquals(2, grid.getCount());
        assertTrue(((PhotoItem) grid.getItemAtPosition(0)).getUrlSource().endsWith("/mountains.png"));
    }

    @Test
    public void aTextEditKeepsItsSizeThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new EditorOperation(1, 400, 300, 1f, new Rect(10, 20, 200, 60), "Hello", 24f).writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before reading, or createFromParcel would start past the
        // written data.
        parcel.setDataPosition(0);
        assertEquals(24f, EditorOperation.CREATOR.createFromParcel(parcel).getTextSize(), 0f);
    }
}
