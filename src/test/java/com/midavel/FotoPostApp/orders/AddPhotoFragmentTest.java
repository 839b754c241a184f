/*
 * Drives the photo picker, AddPhotoFragment, inside OrderActivity. The device source is
 * DeviceGallery's albums, and the web sources come through the harness's sign-in pages. open
 * builds the activity, selects a product and waits for the picker. It sets controller and
 * activity, which shown and doneAndStored then read, so each test calls open first. tap waits
 * until a list row is laid out before clicking it, openAlbum picks one of the two albums by name,
 * and doneAndStored presses Done and reads the stored order. The remaining tests use PhotoItem and
 * VkontaktePhotoClient directly to check parceling, ordering and paging.
 */
package com.midavel.FotoPostApp.orders;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.Album;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.VkontaktePhotoClient;
import com.midavel.FotoPostApp.edit.EditPhotoFragment;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.harness.Browser;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.photosource.OAuthSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddPhotoFragmentTest extends AppTest {

    /**
     * This toast is expected for small.png, the 160 × 120 gallery picture and the only one under
     * 390 pixels on each side.
     */
    private static final String SMALL_ALERT = "The photo is 120 x 160 pixels; this product needs at least 390 x 390 pixels.";

    /**
     * Kept so that a test can recreate the activity; activity must be read again afterwards.
     */
    private ActivityController<OrderActivity> controller;
    private OrderActivity activity;

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
    }

    /** Opens the photo picker of a new product (as the catalogue does) or of one with photos. */
    private View open(int nameId, int sizeId, Product product) throws Exception {
        controller = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("OrderActivity", 1)).setup();
        activity = controller.get();
        // A null product selects by ids with a count of 1; otherwise the given product with its
        // photos is opened.
        if (product == null) activity.onProductSelected(nameId, sizeId, 1);
        else activity.onProductSelected(product);
        // The picker appears only after the fragment transaction runs, so it is awaited rather
        // than read at once.
        waitFor(() -> shown() instanceof AddPhotoFragment);
        return shown().requireView();
    }

    /** Taps the row at index of a list or grid once it is laid out as the screen shows it. */
    private static void tap(View screen, int listId, int index) throws Exception {
        AbsListView list = screen.findViewById(listId);
        // Idling first runs pending adapter updates and layout, so the child check below sees the
        // current rows.
        ShadowLooper.idleMainLooper();
        waitFor(() -> list.isShown() && list.getChildCount() > index);
        // The row's position and id are both passed as index, so a handler that reads either one
        // gets the same value.
        list.performItemClick(list.getChildAt(index), index, index);
    }

    private static AbsListView openAlbum(View screen, String name) throws Exception {
        AbsListView albums = screen.findViewById(R.id.albumList);
        // The photo folder has two albums, Holidays and Family, but their order in the list is not
        // fixed, so the first item's name decides which index to tap.
        waitFor(() -> albums.getCount() == 2);
        tap(screen, R.id.albumList, name.equals(((Album) albums.getItemAtPosition(0)).getName()) ? 0 : 1);
        return screen.findViewById(R.id.gridView);
    }

    /** Whether the image view shows one of the gallery's pictures (white in their top left corner). */
    private static boolean showsPicture(View view) {
        Drawable d = ((ImageView) view).getDrawable();
        // TestServer paints a white quarter over each picture's colour, so a placeholder or
        // another drawable type fails this check.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(0, 0) == Color.WHITE;
    }

    private Product doneAndStored() throws Exception {
        // Done leads to EditPhotoFragment; the order is read only after that so that the saved
        // products include the picks.
        activity.findViewById(R.id.actionBarDoneButton).performClick();
        waitFor(() -> shown() instanceof EditPhotoFragment);
        return SharedPreferencesProvider.loadOrder(activity).getProducts().get(0);
    }

    @Test
    public void devicePhotoGoesToTheOrder() throws Exception {
        View screen = open(4, 1, null);
        AbsListView albums = screen.findViewById(R.id.albumList);
        // The covers load asynchronously, so the test waits both for two album rows and for the
        // first cover to show a real picture.
        waitFor(() -> albums.getChildCount() == 2 && showsPicture(albums.getChildAt(0).findViewById(R.id.iv_album_cover)));
        AbsListView grid = openAlbum(screen, "Holidays");
        tap(screen, R.id.gridView, 0);
        waitFor(() -> showsPicture(((ViewGroup) grid.getChildAt(0)).getChildAt(0)));
        assertEquals("1 photo prints x 0.80 AZN = 0.80 AZN", ((TextView) screen.findViewById(R.id.priceInfo)).getText().toString());
        // The source keeps the gallery file's absolute path from DeviceGallery's _data column,
        // which includes the album folder.
        assertTrue(doneAndStored().getPhotos(0).get(0).getUrlSource().contains("/Holidays/"));
    }

    @Test
    public void facebookSignInLogOutSignInAndPick() throws Exception {
        View screen = open(10, 0, null);
        screen.findViewById(R.id.fbButton).performClick();
        Browser.follow(screen.findViewById(R.id.webView));
        // Two albums in the list mean the sign-in finished and the albums were fetched.
        waitFor(() -> ((AbsListView) screen.findViewById(R.id.albumList)).getCount() == 2);
        screen.findViewById(R.id.logoutButton).performClick();
        // The toolbar button opens a popup, and that popup's own logoutButton confirms the
        // sign-out.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.logoutButton).performClick();
        assertFalse(new OAuthSession(activity, OAuthSession.PreferenceName.FACEBOOK).isActive());
        // After signing out the picker shows the sign-in web view again, which the second follow
        // completes.
        assertTrue(screen.findViewById(R.id.webView).isShown());

        Browser.follow(screen.findViewById(R.id.webView));
        AbsListView grid = openAlbum(screen, "Holidays");
        tap(screen, R.id.gridView, 2); // small.png, below the magnet's resolution
        // Both conditions are awaited because the thumbnail and the toast arrive separately.
        waitFor(() -> showsPicture(((ViewGroup) grid.getChildAt(2)).getChildAt(0)) && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(SMALL_ALERT, ShadowToast.getTextOfLatestToast());
        assertTrue(doneAndStored().getPhotos(2).get(0).getUrlSource().startsWith("https://graph.facebook.com/files/"));
    }

    @Test
    public void expiredInstagramTokenIsToldAndSignsOut() throws Exception {
        View screen = open(4, 1, null);
        screen.findViewById(R.id.inButton).performClick();
        Browser.follow(screen.findViewById(R.id.webView));
        waitFor(() -> ((AbsListView) screen.findViewById(R.id.gridView)).getCount() == 5);
        // From here the Instagram token already stored must fail at the server.
        server.expireTokens();
        View again = open(4, 1, null); // a new start fetches the media list again
        again.findViewById(R.id.inButton).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expired token surfaces as the generic message, and the session is cleared so the
        // sign-in page shows again.
        assertEquals("Unknown error.", ShadowToast.getTextOfLatestToast());
        assertFalse(new OAuthSession(activity, OAuthSession.PreferenceName.INSTAGRAM).isActive());
        assertTrue(again.findViewById(R.id.webView).isShown());
    }

    @Test
    public void countStaysWithinMinimumAndMaximum() throws Exception {
        Product calendar = new Product(11, 0, 1, 1); // exactly 12 photos; 11 are there
        calendar.addPhotos(0, new ArrayList<>(List.of(new PhotoItem("0", "/none.png", null, null, null, 0, null, 11, null))));
        View screen = open(0, 0, calendar);
        View done = activity.findViewById(R.id.actionBarDoneButton);
        // With 11 of the 12 required photos, Done stays disabled.
        assertFalse(done.isEnabled());
        openAlbum(screen, "Family");
        tap(screen, R.id.gridView, 0);
        // The first Family picture makes 12, which enables Done.
        assertTrue(done.isEnabled());
        tap(screen, R.id.gridView, 1);
        // The second tap would make 13, but the count stays at 12, so the maximum refuses it.
        assertEquals("12 photos of 12 = 25.90 AZN", ((TextView) screen.findViewById(R.id.priceInfo)).getText().toString());
        tap(screen, R.id.gridView, 0);
        // Tapping the first picture again removes it, which drops the count to 11 and disables
        // Done.
        assertFalse(done.isEnabled());
    }

    @Test
    public void lowResolutionDevicePhotoIsToldButKept() throws Exception {
        View screen = open(10, 0, null);
        openAlbum(screen, "Holidays");
        // All three Holidays pictures are picked, and only small.png is below the product's
        // minimum.
        for (int i = 0; i < 3; i++) tap(screen, R.id.gridView, i);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(SMALL_ALERT, ShadowToast.getTextOfLatestToast());
        // A count of one shows that the alert is raised only for the small picture, while the
        // price line shows all three were kept: 3 × 1.50 = 4.50.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("3 photo magnets x 1.50 AZN = 4.50 AZN", ((TextView) screen.findViewById(R.id.priceInfo)).getText().toString());
    }

    @Test
    public void vkAlbumCountingMorePhotosThanItReturnsEndsTheList() throws Exception {
        // This is a one-element array so that the anonymous client can increment it.
        int[] pages = {0};
        VkontaktePhotoClient vk = new VkontaktePhotoClient("token", "100") {
            @Override
            public String get(URL url) {
                // The first page has one photo and the second has none although count says 3; a
                // third request would mean the client keeps asking for the empty page.
                assertTrue("the empty page is fetched again", ++pages[0] <= 2);
                // Only the request whose query holds "offset=0&" gets an item.
                String items = url.getQuery().contains("offset=0&") ? "{\"sizes\":[{\"type\":\"x\",\"src\":\"a.png\",\"width\":600,\"height\":400}]}" : "";
                return "{\"response\":{\"count\":3,\"items\":[" + items + "]}}";
            }
        };
        // The list ends at the one photo actually returned, not at the reported count of 3.
        assertEquals(1, vk.getPhotos(new Album("1", "Holidays", 3), 1).size());
    }

    @Test
    public void aGalleryPhotoKeepsItsIdTimeAndAlbumThroughAParcel() {
        PhotoItem photo = new PhotoItem("7", "/Holidays/beach.png", null, null, null, 0, null, 1, null);
        // The fields are set after construction so that the parcel must carry the set values.
        photo.setId("7");
        photo.setCreatedTime("1700000000");
        photo.setAlbumID("Holidays");
        photo.setProductId("p1");
        photo.setIsLoaded(true);
        Parcel parcel = Parcel.obtain();
        photo.writeToParcel(parcel, 0);
        // The position is rewound so that reading starts where writing began.
        parcel.setDataPosition(0);
        PhotoItem copy = PhotoItem.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("7", "1700000000", "Holidays", "p1"), Arrays.asList(copy.getId(), copy.getCreatedTime(), copy.getAlbumID(), copy.getProductId()));
        assertTrue(copy.getIsLoaded());
        // The copy must also compare equal to the original.
        assertEquals(0, copy.compareTo(photo));
    }

    @Test
    public void photosTakenAtOnceSortTheSameWhicheverIsComparedFirst() {
        PhotoItem inAlbum = new PhotoItem("1", "/a.png", null, null, null, 0, null, 1, null);
        PhotoItem noAlbum = new PhotoItem("2", "/b.png", null, null, null, 0, null, 1, null);
        inAlbum.setAlbumID("Holidays");
        // The two items differ only in album, and Comparable requires a.compareTo(b) to have the
        // opposite sign of b.compareTo(a) for sorting to be consistent.
        assertEquals(-Integer.signum(inAlbum.compareTo(noAlbum)), Integer.signum(noAlbum.compareTo(inAlbum)));
    }

    /** Whether a photo fetch of the picker is still running on its own thread. */
    private static boolean fetching() {
        // A fetch counts as running while any live thread's class is nested in AddPhotoFragment,
        // that is, its name starts with "AddPhotoFragment$".
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && thread.getClass().getName().startsWith(AddPhotoFragment.class.getName() + "$")) return true;
        }
        return false;
    }

    @Test
    public void instagramPhotosReachTheGridOnlyOnTheMainThread() throws Exception {
        View screen = open(4, 1, null);
        screen.findViewById(R.id.inButton).performClick();
        Browser.follow(screen.findViewById(R.id.webView));
        AbsListView grid = screen.findViewById(R.id.gridView);
        while (fetching()) Thread.sleep(20); // the token
        // The main looper runs one task at a time, at most 1000, until a photo fetch thread
        // starts.
        for (int i = 0; i < 1000 && !fetching(); i++) ShadowLooper.shadowMainLooper().runOneTask(); // up to the photo fetch
        while (fetching()) Thread.sleep(20); // the main thread is held meanwhile
        // With the main looper held, the grid's count must still equal its adapter's, so the fetch
        // must not have changed adapter data from its own thread.
        assertEquals(grid.getCount(), grid.getAdapter().getCount());
        waitFor(() -> grid.getCount() == 5);
    }

    @Test
    public void instagramPhotosStayThroughARotation() throws Exception {
        View screen = open(4, 1, null);
        screen.findViewById(R.id.inButton).performClick();
        Browser.follow(screen.findViewById(R.id.webView));
        waitFor(() -> ((AbsListView) screen.findViewById(R.id.gridView)).getCount() == 5);
        // recreate builds a new activity instance, as a rotation does, so activity is read again.
        controller.recreate();
        activity = controller.get();
        Fragment restored = shown();
        AbsListView grid = restored.requireView().findViewById(R.id.gridView);
        waitFor(() -> grid.getCount() == 5);
        activity.onProductSelected(10, 0, 1); // a new picker shows the list the activity kept
        // The test waits for a picker that is a different instance from the restored one and has
        // its view.
        waitFor(() -> shown() instanceof AddPhotoFragment && shown() != restored && shown().getView() != null);
        View again = shown().requireView();
        again.findViewById(R.id.inButton).performClick();
        // The new picker shows the five photos without another sign-in.
        waitFor(() -> ((AbsListView) again.findViewById(R.id.gridView)).getCount() == 5);
    }
}
