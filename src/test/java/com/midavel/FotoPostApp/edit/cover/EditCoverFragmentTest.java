/*
 * Tests the cover step of a product. A photo book goes from its pages grid to the cover editor; a
 * cover slot is filled through SelectPhotoFragment; and the skin cover, copies and comment are set
 * before leaving. The test then checks the order stored by SharedPreferencesProvider. A second
 * test recreates the activity and checks that the cover editor and its four slots come back.
 */
package com.midavel.FotoPostApp.edit.cover;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.midavel.FotoPostApp.Album;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.edit.selectphoto.SelectPhotoFragment;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.orders.OrderActivity;
import com.midavel.FotoPostApp.products.ProductDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.openGrid;
import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.picked;
import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.showsPhoto;
import static com.midavel.FotoPostApp.edit.EditPhotoFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EditCoverFragmentTest extends AppTest {

    private static ImageView slot(AbsListView covers, int position) {
        // Same cell layout walk as in the pages grid; child 0 holds the slot's picture.
        return (ImageView) ((ViewGroup) ((ViewGroup) covers.getChildAt(position)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void aPhotoBookGetsItsCoverCommentAndSkinCoverAfterItsPages() throws Exception {
        OrderActivity activity = openGrid(picked(7, 0, 2, "beach.png", "mountains.png"));
        // Done on the pages grid leads to the cover editor, not straight out.
        screen(activity).requireView().findViewById(R.id.editing_done_button).performClick();
        assertTrue(screen(activity) instanceof EditCoverFragment);
        View screen = screen(activity).requireView();
        AbsListView covers = screen.findViewById(R.id.gridView);
        // Four slots; the last one is labelled by the second child of its cell.
        waitFor(() -> covers.getChildCount() == 4);
        assertEquals("Cover 4", ((TextView) ((ViewGroup) covers.getChildAt(3)).getChildAt(1)).getText().toString());
        // Tapping slot 1 opens the photo picker for that slot.
        covers.performItemClick(covers.getChildAt(1), 1, 1);

        assertTrue(screen(activity) instanceof SelectPhotoFragment);
        View picker = screen(activity).requireView();
        AbsListView albums = picker.findViewById(R.id.albumList);
        waitFor(() -> albums.getCount() == 2);
        // Album order is not fixed, so the index is chosen by name; if the first album is not
        // Family, the second is used.
        int family = "Family".equals(((Album) albums.getItemAtPosition(0)).getName()) ? 0 : 1;
        albums.performItemClick(albums.getChildAt(family), family, family);
        AbsListView photos = picker.findViewById(R.id.gridView);
        // The photo grid shows only after the album is chosen and its two photos are loaded.
        waitFor(() -> photos.isShown() && photos.getChildCount() == 2);
        photos.performItemClick(photos.getChildAt(0), 0, 0);

        assertTrue(screen(activity) instanceof EditCoverFragment);
        AbsListView shown = screen(activity).requireView().findViewById(R.id.gridView);
        // Picking a photo returns to the cover editor, where slot 1 must now show it.
        waitFor(() -> shown.getChildCount() == 4 && showsPhoto(slot(shown, 1)));
        // The cover editor is shown again after the picker, so its view is looked up afresh
        // instead of reusing the earlier one.
        screen = screen(activity).requireView();
        screen.findViewById(R.id.cbAddSkinCover).performClick();
        screen.findViewById(R.id.numberOfCopiesLabelTextView).performClick();
        // Lets the copies dialog attach before getLatestDialog reads it.
        screen(activity).getChildFragmentManager().executePendingTransactions();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker)).setValue(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.doneButton).performClick();
        // The price line now includes the skin cover and the two copies.
        assertEquals("2 photos (minimum 20), 2 шт. = 139.60 AZN", text(screen, R.id.priceInfo));
        ((EditText) screen.findViewById(R.id.etAddComment)).setText("For grandma");
        // Tapping the title leaves the cover editor for ProductDialog; the order read next already
        // holds the cover, comment, skin cover and copies.
        screen.findViewById(R.id.titleLayout).performClick();

        assertTrue(screen(activity) instanceof ProductDialog);
        Product stored = SharedPreferencesProvider.loadOrder(activity).getProducts().get(0);
        assertEquals(1, stored.getCoverPhotos().size());
        assertTrue(stored.getCoverPhotos().get(0).getCover());
        assertEquals("For grandma", stored.getComment());
        assertTrue(stored.getSkinCoverAdded());
        assertEquals(2, stored.getCopiesCount());
    }

    @Test
    public void theCoverEditorComesBackWhenTheActivityIsRecreated() throws Exception {
        // Country ordinal 0 is passed under the same extra key that AppTest.orderActivity uses.
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("OrderActivity", 0)).setup();
        controller.get().onProductSelected(9, 0, 1); // the notebook opens its cover editor
        assertTrue(screen(controller.get()) instanceof EditCoverFragment);
        // recreate() destroys and rebuilds the activity; the fragment manager must restore the
        // cover editor as the shown screen.
        controller.recreate();
        assertTrue(screen(controller.get()) instanceof EditCoverFragment);
        AbsListView covers = screen(controller.get()).requireView().findViewById(R.id.gridView);
        assertEquals(4, covers.getCount());
    }
}
