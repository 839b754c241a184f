/*
 * Drives the checkout's address screens through CheckoutFixture taps and checks what reaches
 * SharedPreferencesProvider. Each test stores a one-print order for a country, opens the checkout
 * from the order screen and adds an address through the form. The country (and state) must be
 * picked before fill runs, since fill only types into the text fields. The tests cover adding,
 * editing, picking and deleting an address, the form's refusals with their dialog messages, and
 * the Azerbaijan form's extra house and phone fields.
 */
package com.midavel.FotoPostApp.checkout;

import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddressTest extends CheckoutFixture {

    @Test
    public void addEditPickAndDeleteAnAddress() throws Exception {
        storeOrder(OrderCountry.USA, "Holidays/beach.png");
        openCheckout();
        tap(R.id.addressLayout);
        tap(R.id.addButton);
        tap(R.id.countryTextView);
        tap("US");
        tap(R.id.stateTextView);
        tap("California");
        fill("Ann Lee", "Fresno", "1 Main St", "93650", "ann@example.com");
        tap(R.id.okButton);
        // "Change" on the saved row reopens the form; only the city is retyped, so the other
        // fields keep their values.
        tap("Change");
        type(R.id.cityEditText, "Sacramento");
        tap(R.id.okButton);

        // The row is tapped by its summary, which already shows the edited city, so this also
        // proves the edit was saved; picking it must put its id on the stored order.
        tap("1 Main St, Sacramento, California 93650");
        ShippingAddress saved = SharedPreferencesProvider.loadAddresses(app).get(0);
        assertEquals(saved.getId(), SharedPreferencesProvider.loadOrder(app).getShippingAddressId());
        assertEquals("Ann Lee", text(R.id.addressNameTextView));

        tap(R.id.addressLayout);
        tap("Delete");
        // Back leaves the address list after the delete, and settle lets the checkout refresh so
        // the hint text shows again.
        activity.onBackPressed();
        settle();
        assertTrue(SharedPreferencesProvider.loadAddresses(app).isEmpty());
        assertEquals("Select a shipping address", text(R.id.addressHintTextView));
    }

    @Test
    public void theFormRefusesMissingFieldsABadEmailAndBadPostalCodes() throws Exception {
        storeOrder(OrderCountry.USA, "Holidays/beach.png");
        openCheckout();
        tap(R.id.addressLayout);
        tap(R.id.addButton);
        tap(R.id.countryTextView);
        tap("US");
        fill("Ann Lee", "Fresno", "1 Main St", "93650", "ann@example.com");
        // Every text field is filled and only the state is missing, so that alone triggers the
        // required-fields message.
        tap(R.id.okButton); // no state
        assertEquals(app.getString(R.string.required_fields_error), dialogMessage());
        tap(R.id.stateTextView);
        tap("California");
        // Each row holds an email, a postal code and the expected message, tried in order on the
        // same form; fill retypes every field, so nothing carries over from the row before.
        Object[][] cases = {
                {"ann@example.com", "", R.string.required_fields_error},
                {"ann@example", "93650", R.string.invalid_email_error},
                {"ann@example.com", "9365", R.string.usa_zip_code_error},
                {"ann@example.com", "9365x", R.string.usa_zip_code_not_number_error}};
        for (Object[] c : cases) {
            fill("Ann Lee", "Fresno", "1 Main St", (String) c[1], (String) c[0]);
            tap(R.id.okButton);
            // dialogMessage also closes the dialog, so the next fill and tap reach the form again.
            assertEquals(app.getString((int) c[2]), dialogMessage());
        }

        tap(R.id.countryTextView);
        tap("Canada");
        // This five-character code is refused with the Canadian message, and the final check shows
        // that none of the refused attempts saved an address.
        fill("Ann Lee", "Ottawa", "1 Main St", "K1A0B", "ann@example.com");
        tap(R.id.okButton);
        assertEquals(app.getString(R.string.canada_zip_code_error), dialogMessage());
        assertTrue(SharedPreferencesProvider.loadAddresses(app).isEmpty());
    }

    @Test
    public void anAzerbaijanAddressNeedsHouseAndPhoneButNoPostalCode() throws Exception {
        storeOrder(OrderCountry.AZERBAIJAN, "Holidays/beach.png");
        openCheckout();
        tap(R.id.addressLayout);
        tap(R.id.addButton);
        tap(R.id.countryTextView);
        tap("Азербайджан");
        fill("Ali", "Baku", "Nizami", "", "ali@example.com");
        tap(R.id.okButton);
        assertEquals(app.getString(R.string.required_fields_error), dialogMessage());
        // Filling house and phone alone lets the save pass, with the postal code still empty.
        type(R.id.houseEditText, "5");
        type(R.id.phoneEditText, "555");
        tap(R.id.okButton);
        // The full address joins street, house and city: "Nizami", "5" and "Baku" give "Nizami, 5,
        // Baku".
        assertEquals("Nizami, 5, Baku", SharedPreferencesProvider.loadAddresses(app).get(0).getFullAddress());
    }

    /**
     * Types into the five fields that both the US and the Azerbaijan forms share; country, state,
     * house and phone are left as they are.
     */
    private void fill(String name, String city, String street, String zip, String email) {
        type(R.id.nameEditText, name);
        type(R.id.cityEditText, city);
        type(R.id.streetEditText, street);
        type(R.id.zipEditText, zip);
        type(R.id.emailEditText, email);
    }
}
