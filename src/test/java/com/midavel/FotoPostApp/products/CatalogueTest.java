/*
 * Walks the product catalogue inside the order activity. It checks the first screen for the
 * country the app starts with, a product's picture pager and description dialog, and where each
 * kind of variant row leads: the photo picker, the cover editor, or a count picker that writes
 * into the stored order. The Azerbaijan catalogue is checked to go through a menu and a sub-menu
 * before product info. The helpers work on the catalogue's child fragment in mainLayout: child
 * idles the main looper before looking it up, tapListItem clicks a list row, and variantRow picks
 * a row of a product's variant list.
 */
package com.midavel.FotoPostApp.products;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.midavel.FotoPostApp.CountrySelectionActivity;
import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.edit.cover.EditCoverFragment;
import com.midavel.FotoPostApp.harness.AppTest;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.orders.AddPhotoFragment;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CatalogueTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Fragment child(Fragment parent) {
        // A fragment change started by a tap is committed on the main looper, so the looper is
        // idled first. Without this, the lookup would still find the previous child.
        ShadowLooper.idleMainLooper();
        return parent.getChildFragmentManager().findFragmentById(R.id.mainLayout);
    }

    private static void tapListItem(Fragment list, int position) {
        ListView view = list.getView().findViewById(android.R.id.list);
        // The click goes through the ListView so that its item click listener runs, and the
        // position doubles as the row id. getChildAt counts only laid-out rows, so the position
        // must be one that is shown.
        view.performItemClick(view.getChildAt(position), position, position);
    }

    private static View variantRow(Fragment info, int variant) {
        // Variant rows are the direct children of listLayout, counted from zero.
        return ((LinearLayout) info.getView().findViewById(R.id.listLayout)).getChildAt(variant);
    }

    @Test
    public void startOpensTheCatalogueOfTheAppsCountry() {
        Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        // Starting CountrySelectionActivity launches the order activity with the country's ordinal
        // under the "OrderActivity" extra. The -1 default shows up if the extra is absent.
        Intent orders = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderCountry.USA.ordinal(), orders.getIntExtra("OrderActivity", -1));

        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, orders).setup().get();
        Fragment products = child(screen(activity));
        assertTrue(products instanceof ProductFragment);
        assertEquals("Photo prints", ((ListView) products.getView().findViewById(android.R.id.list)).getItemAtPosition(4));
    }

    @Test
    public void aProductShowsItsPicturesAndDescriptionAndAPrintVariantOpensThePhotoPicker() {
        OrderActivity activity = orderActivity(OrderCountry.USA);
        Fragment catalogue = screen(activity);
        tapListItem(child(catalogue), 4);
        Fragment info = child(catalogue);
        // Expected counts and texts come from ProductDataProvider for the same country, so the
        // test follows the catalogue data rather than fixed numbers.
        ProductDataProvider provider = new ProductDataProvider(OrderCountry.USA);
        assertEquals(provider.getProductImagesArray(4).length,
                ((ViewPager) info.getView().findViewById(R.id.productImage)).getAdapter().getCount());
        info.getView().findViewById(R.id.product_info_button).performClick();
        // getProductDescription returns a string resource id, which is resolved through the
        // application before comparing it with the dialog's message.
        assertEquals(app.getString(provider.getProductDescription(4)),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        variantRow(info, 1).performClick();
        // Choosing variant row 1 of the photo prints product replaces the catalogue with the
        // photo-adding screen.
        assertTrue(screen(activity) instanceof AddPhotoFragment);
    }

    @Test
    public void aNotebookOpensTheCoverEditor() {
        OrderActivity activity = orderActivity(OrderCountry.USA);
        Fragment catalogue = screen(activity);
        // Row 9 of the USA list is tapped, and its first variant must open the cover editor.
        tapListItem(child(catalogue), 9);
        variantRow(child(catalogue), 0).performClick();
        assertTrue(screen(activity) instanceof EditCoverFragment);
    }

    @Test
    public void azerbaijanCatalogueGoesThroughMenuAndSubMenu() {
        Fragment catalogue = screen(orderActivity(OrderCountry.AZERBAIJAN));
        Fragment menu = child(catalogue);
        assertTrue(menu instanceof MenuFragment);
        int group = 0;
        while (new ProductDataProvider(OrderCountry.AZERBAIJAN).getSubMenuItems(group).length < 2) group++;
        tapListItem(menu, group);
        Fragment subMenu = child(catalogue);
        assertTrue(subMenu instanceof SubMenuFragment);
        tapListItem(subMenu, 0);
        assertTrue(child(catalogue) instanceof ProductInfoFragment);
    }

    @Test
    public void aGiftCardCountIsAddedToTheOrder() throws Exception {
        Fragment catalogue = screen(orderActivity(OrderCountry.USA));
        // Row 3 of the USA list is tapped. Its variant row 2 opens a number picker dialog in the
        // info fragment instead of a new screen.
        tapListItem(child(catalogue), 3);
        Fragment info = child(catalogue);
        variantRow(info, 2).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is added to the info fragment's child manager under the "PickerDialog" tag,
        // and it is found only after the looper has run.
        DialogFragment picker = (DialogFragment) info.getChildFragmentManager().findFragmentByTag("PickerDialog");
        ((NumberPicker) picker.getDialog().findViewById(R.id.numberPicker)).setValue(3);
        picker.getDialog().findViewById(R.id.doneButton).performClick();

        // Pressing Done stores the order in shared preferences, so it can be loaded back at once.
        // The first product carries name id 3 and size id 2, matching the tapped list row and
        // variant row, and it carries the 3 copies set on the picker.
        Product card = SharedPreferencesProvider.loadOrder(app).getProducts().get(0);
        assertEquals(3, card.getNameId());
        assertEquals(2, card.getSizeId());
        assertEquals(3, card.getCopiesCount());
    }
}
