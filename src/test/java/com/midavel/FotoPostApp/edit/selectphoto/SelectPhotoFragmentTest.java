/*
 * Tests SelectPhotoFragment as opened from a notebook's cover editor. One test picks a photo from
 * the Holidays album and checks that it lands in the tapped slot. The other leaves the activity
 * while the albums load and checks that the loading dialog is closed. Both find the shown fragment
 * in mainLayout and tap list items only once they are on screen.
 */
package com.midavel.FotoPostApp.edit.selectphoto;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.Album;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.edit.cover.EditCoverFragment;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SelectPhotoFragmentTest extends AppTest {

    /**
     * Set at the start of each test and read by shown() and tap().
     */
    private OrderActivity activity;

    /**
     * Unlike AppTest.screen, this does not idle the looper itself; the waitFor loops around it do
     * that.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
    }

    private void tap(int listId, int index) throws Exception {
        AbsListView list = shown().requireView().findViewById(listId);
        // Waits until the list is visible and has a child at the index, so the click has a view to
        // act on.
        waitFor(() -> list.isShown() && list.getChildCount() > index);
        list.performItemClick(list.getChildAt(index), index, index);
    }

    @Test
    public void coverPickReturnsTheTappedPhoto() throws Exception {
        activity = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("OrderActivity", 0)).setup().get();
        activity.onProductSelected(9, 0, 1); // the notebook opens its cover editor
        waitFor(() -> shown() instanceof EditCoverFragment);
        tap(R.id.gridView, 1);
        waitFor(() -> shown() instanceof SelectPhotoFragment);
        AbsListView albums = shown().requireView().findViewById(R.id.albumList);
        waitFor(() -> albums.getCount() == 2);
        // Album order is not fixed, so Holidays is found by name; if the first album is not
        // Holidays, index 1 is used.
        int holidays = "Holidays".equals(((Album) albums.getItemAtPosition(0)).getName()) ? 0 : 1;
        tap(R.id.albumList, holidays);
        tap(R.id.gridView, 0);
        waitFor(() -> shown() instanceof EditCoverFragment);
        AbsListView covers = shown().requireView().findViewById(R.id.gridView);
        PhotoItem cover = (PhotoItem) covers.getItemAtPosition(1);
        // The URL is the failure message, so a wrong pick shows which photo came back.
        assertTrue(cover.getUrlSource(), cover.getUrlSource().contains("/Holidays/"));
    }

    @Test
    public void leavingWhileTheAlbumsLoadClosesTheLoadingDialog() throws Exception {
        // The controller is kept so the lifecycle can be driven by hand below.
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("OrderActivity", 0)).setup();
        activity = controller.get();
        activity.onProductSelected(9, 0, 1);
        waitFor(() -> shown() instanceof EditCoverFragment);
        tap(R.id.gridView, 1);
        // Attaches the picker at once, before the albums load, so its loading dialog is still
        // open.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown() instanceof SelectPhotoFragment);
        // The latest dialog here is the picker's loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Pause, stop and destroy in order, as when leaving the screen.
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        // Gives the album load time to post back; idling the looper then runs that late callback
        // within the test, so the test fails if it throws.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
    }
}
