/*
 * Acts as an entry screen that resets local order state and then forwards to the orders screen,
 * unless it was opened to show order tracking. onCreate wipes the stored order and all private
 * files, re-enables both editing tips and wires the first country's button. When addresses are
 * saved, it also shows a popup menu. onResume either shows CustomDialogFragment for an
 * "order_tracking" intent action or clicks that country button, which starts OrderActivity in a
 * fresh task. The menu item and the tracking action open the same dialog, and Flurry sessions span
 * onStart to onStop.
 */
package com.midavel.FotoPostApp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.flurry.android.FlurryAgent;
import com.midavel.FotoPostApp.checkout.PromoCodeFragment;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.orders.LastOrderStatusFragment;
import com.midavel.FotoPostApp.orders.OrderActivity;

import org.json.JSONException;

public class CountrySelectionActivity extends FragmentActivity implements PromoCodeFragment.PromoEventListener, PopupMenu.OnMenuItemClickListener
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.country_selection_activity);

        // clear order if it exists
        try {
            // Storing null replaces any saved order, so each visit starts a new one; a JSON
            // failure is only logged and startup goes on.
            SharedPreferencesProvider.storeOrder(this, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // remove all files stored by the app
        String[] files = fileList();
        // Runs on every creation of the activity, including recreation after a configuration
        // change, and removes every file in the app's private files directory.
        for (String file : files) {
            deleteFile(file);
        }

        SharedPreferencesProvider.setShowTapOnPhotoTip(this, true);
        SharedPreferencesProvider.setShowTapOnEditTip(this, true);

        IFotoPostApp app = (IFotoPostApp) this.getApplication();
        // Only the first entry is used below, so the array must hold at least one country; its
        // enum ordinal is the value OrderActivity receives.
        IFotoPostApp.OrderCountry orderCountries[] = app.getOrderCountries();

        // setup buttons for different supported countries
        this.findViewById(R.id.buttonFirstCountry).setOnClickListener(onCountryClick(orderCountries[0].ordinal()));

        // check is there is already placed at least one order
        // we should show "Tracking" menu-button only if at least one order should exist
        try {
            // The menu button keeps its layout-defined state unless at least one address is saved;
            // a JSON failure while loading leaves it as laid out.
            if (SharedPreferencesProvider.loadAddresses(this).size() > 0) {
                final ImageButton menuButton = findViewById(R.id.menu_button);
                menuButton.setVisibility(View.VISIBLE);
                menuButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        final PopupMenu popup = new PopupMenu(CountrySelectionActivity.this, menuButton);
                        // The menu holds a single item, so onMenuItemClick does not check which
                        // one was chosen.
                        popup.setOnMenuItemClickListener(CountrySelectionActivity.this);
                        popup.getMenu().add("Статус Заказа");
                        popup.show();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override protected void onResume()
    {
        super.onResume();

        // Without a tracking action the method ends by clicking the first country button, which
        // runs goToOrders and leaves this screen.
        if (getIntent() != null && getIntent().getExtras() != null)
        {
            Bundle data = getIntent().getExtras();
            if ((data != null && data.containsKey("action") && !TextUtils.isEmpty(data.getString("action")) && data.getString("action").equalsIgnoreCase("order_tracking")))
            {
                // Removing the extra keeps later resumes of the same intent, such as returning
                // from the background, from opening yet another dialog.
                getIntent().removeExtra("action");

                CustomDialogFragment dialog = new CustomDialogFragment();
                dialog.show(getSupportFragmentManager(), "LastOrderStatusFragment1234");
                // Returning here keeps this screen behind the dialog instead of forwarding to the
                // orders screen.
                return;
            }
        }

        // go straight to the orders of the first country
        this.findViewById(R.id.buttonFirstCountry).performClick();
    }

    /**
     * Captures the country so a button opens OrderActivity for it; only the first country's button
     * uses this here.
     */
    private View.OnClickListener onCountryClick(final int country)
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToOrders(country);
            }
        };
    }

    @Override
    public void onPromoSelected(String promoCode, double costOffer, double costOfferCurrencyCode, String currencyName, Order.OrderPromoProduct[] products, double shipping, boolean freeShipping, double amount, double amountOfferCurrecnyCode, long values, boolean multiple)  { }

    private void goToOrders(Integer country)
    {
        Intent orderActivityIntent = new Intent(this, OrderActivity.class);
        orderActivityIntent.putExtra("OrderActivity", country);
        // NEW_TASK with CLEAR_TASK finishes this activity and the rest of its task, so Back from
        // the orders screen does not return here.
        orderActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(orderActivityIntent);
    }

    @Override protected void onStart()
    {
        super.onStart();

        // The session name comes from Helper for FlurryStep.CODE; onStop ends the session, so the
        // two calls stay paired.
        FlurryAgent.onStartSession(this, Helper.getFlurryStepName(this, FlurryStep.CODE));
    }

    @Override protected void onStop()
    {
        super.onStop();

        FlurryAgent.onEndSession(this);
    }

    public static class CustomDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Create a plain Dialog.
            final Dialog dialog = new Dialog(getContext());
            // Hide Dialog title.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            return dialog;
        }

        @Override
        public void onStart()
        {
            super.onStart();
            final Dialog dialog = getDialog();

            // Set the title and stretch the dialog to the full width.
            if (dialog != null) {
                dialog.setTitle(R.string.app_name);

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        }

        /**
         * View Creation method that should inflate custom UI.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate custom layout and return it.
            return inflater.inflate(R.layout.custom_dialog, null);
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // On recreation the child fragment manager restores LastOrderStatusFragment itself;
            // adding it again would put a second copy in fragmentHolder.
            if (savedInstanceState == null) {
                // Add the last order status fragment.
                getChildFragmentManager().beginTransaction().add(R.id.fragmentHolder, new LastOrderStatusFragment()).commit();
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        // Uses the same tag as the tracking path in onResume, so both routes open the same dialog;
        // returning true marks the click as handled.
        CustomDialogFragment dialog = new CustomDialogFragment();
        dialog.show(getSupportFragmentManager(), "LastOrderStatusFragment1234");
        return true;
    }
}
