/*
 * Runs checkout as a stack of fragments in one container, with the summary at the root and the
 * address, shipping method and promo code screens pushed above it. Child screens report choices
 * through the listener interfaces. The activity writes each choice into the order, stores it in
 * shared preferences and returns to a fresh root. Back navigation and menu actions first reload
 * the stored order and are blocked once it is paid or locked. Flurry gets the analytics events and
 * sessions.
 */
package com.midavel.FotoPostApp.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flurry.android.FlurryAgent;
import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.DrawerBaseActivity;
import com.midavel.FotoPostApp.FlurryStep;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ShippingMethodData;
import com.midavel.FotoPostApp.edit.EditActivity;
import com.midavel.FotoPostApp.models.Order;

import java.math.BigDecimal;

import org.json.JSONException;

public class CheckoutActivity extends DrawerBaseActivity implements ShippingMethodFragment.ShippingMethodEventListener,
        CheckoutFragment.CheckoutFragmentEventListener, PromoCodeFragment.PromoEventListener,
        AddressBaseFragment.AddressEventListener {

    private String _methodId;
    private String _promoCode;
    private String _state;

    private BigDecimal _weight;

    private IFotoPostApp.OrderCountry _orderCountry;

    private Order _order = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("CheckoutActivity", "onCreate");
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.checkout_activity);

        try {
            // The order is the state the screens share; each handler below changes it and stores
            // it before showing the summary again.
            _order = SharedPreferencesProvider.loadOrder(this);
        } catch (JSONException e) {
            Log.e("CheckoutActivity", "Could not load an order. An empty order has been created.");
            _order = new Order();
        }
        _orderCountry = SharedPreferencesProvider.loadSelectedCountry(this);

        ((TextView) findViewById(R.id.textViewTitle)).setText(getResources().getString(R.string.checkout));

        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow starts the edit screen as a new activity instead of popping the
                // fragment stack, and does nothing once the order is paid or locked.
                if (isPaidOrLocked()) {
                    return;
                }

                Intent intent = new Intent(CheckoutActivity.this, EditActivity.class);
                startActivity(intent);
            }
        });

        // After a configuration change the fragment manager restores the container, so the root is
        // added only on a fresh start and no second summary is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.mainLayout) == null) {
            showFragment(0);
        }
    }

    @Override
    public void onMethodSelected(String id) {
        // A null id keeps the current method; only when none is set yet does the default method
        // for the order's country get used.
        if (id != null) {
            _order.setShippingMethodId(id);
        } else {
            if (_order.getShippingMethodId() == null) {
                ShippingMethodData methodData = new ShippingMethodData(_orderCountry);
                _order.setShippingMethodId(methodData.getDefaultShippingMethod().getId());
            }
        }
        storeOrder();

        showFragment(0);

        FlurryAgent.logEvent(Helper.getFlurryStepName(this, FlurryStep.METHOD_SELECTED));
    }

    @Override
    public void onAddressSelected(ShippingAddress address) {
        // A null address leaves the stored address id as it is but still returns to the summary.
        if (address != null) {
            _order.setShippingAddressId(address.getId());
        }
        storeOrder();

        showFragment(0);

        FlurryAgent.logEvent(Helper.getFlurryStepName(this, FlurryStep.ADDRESS_SELECTED));
    }

    @Override
    public void onShippingAddressSelected() {
        addFragment(1);
    }

    @Override
    public void onShippingMethodSelected(String methodId, String state, BigDecimal weight) {
        // Kept only to build the method screen at position 2, which addFragment pushes above the
        // current screen without clearing the stack.
        _methodId = methodId;
        _state = state;
        _weight = weight;

        addFragment(2);
    }

    @Override
    public void onPromoCodeSelected(String promoCode) {
        // Kept only to build the promo screen at position 3.
        _promoCode = promoCode;

        addFragment(3);
    }

    private void showFragment(int position) {
        showFragment(position, true);

    }

    private void addFragment(int position) {
        showFragment(position, false);
    }

    /**
     * Positions 0 to 3 map to summary, address, shipping method and promo screens; any other value
     * leaves the fragment null for the tag line below, so callers pass only 0 to 3.
     */
    private void showFragment(int position, boolean popStack) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CheckoutFragment();
                break;
            case 1:
                fragment = new AddressBaseFragment();
                break;
            case 2:
                fragment = ShippingMethodFragment.newInstance(_methodId, null, _state, _weight);
                break;
            case 3:
                fragment = new PromoCodeFragment(_promoCode);
                break;
            default:
                break;
        }

        // The navigation bar is shown only on the summary screen.
        if (position != 0) {
            findViewById(R.id.navLayout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.navLayout).setVisibility(View.VISIBLE);
        }

        // The simple class name is both the fragment tag and the back stack entry name, which lets
        // onBackPressed find the top fragment from its entry.
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        if (popStack) {
            // Popping the whole stack first leaves the new fragment as the only entry, so the
            // summary becomes the root with a stack count of 1.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            tr.replace(R.id.mainLayout, fragment, tag).addToBackStack(tag);
        } else {
            tr.replace(R.id.mainLayout, fragment, tag).addToBackStack(tag);
        }
        tr.commit();
    }

    @Override
    public void onPromoSelected(String promoCode, double discountValue, double discountPercentage,
                                String promoId, Order.OrderPromoProduct[] promoProducts, double rublesDiscountValue, boolean freeShipping, double minPrice, double minPriceRubles, long expiryDate, boolean freeShippingIfZeroTotal) {
        // Every promo field is copied onto the order before it is stored, replacing whatever promo
        // the order held.
        _order.setPromoCode(promoCode);
        _order.setPromoId(promoId);
        _order.setDiscountValue(discountValue);
        _order.setDiscountPercentage(discountPercentage);
        _order.setPromoProducts(promoProducts);
        _order.setDiscountValueRubles(rublesDiscountValue);
        _order.setFreeShipping(freeShipping);
        _order.set_minOrderValueForDiscount(minPrice);
        _order.set_minOrderValueForDiscountRubles(minPriceRubles);
        _order.set_expiryDate(expiryDate);
        _order.setFreeShippingIfZeroTotal(freeShippingIfZeroTotal);

        storeOrder();

        showFragment(0);
    }

    @Override
    protected void onMenuItemClickAction(int id) {
        // Ends here when isShowedNewOrderAlert returns true for this item; otherwise a paid or
        // locked order gets the paid dialog in place of the normal menu action.
        if (isShowedNewOrderAlert(id)) return;

        if (isPaidOrLocked()) {
            DialogManager.showOrderPaidDialog(this, id == 5);
        } else {
            super.onMenuItemClickAction(id);
        }
    }

    @Override
    public void onBackPressed() {
        if (isPaidOrLocked()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        int index = fm.getBackStackEntryCount();
        // Example: with stack [CheckoutFragment, AddressBaseFragment], a child stack of 2 inside
        // the address screen pops one child; with 1 child the address screen pops; at the summary
        // alone (count 1) the activity finishes.
        if (index > 0) {
            FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(index - 1);
            String tag = backEntry.getName();
            Fragment fragmentContainer = fm.findFragmentByTag(tag);
            if (fragmentContainer != null) {
                FragmentManager childFm = fragmentContainer.getChildFragmentManager();
                if (childFm != null && 1 < childFm.getBackStackEntryCount()) {
                    childFm.popBackStack();
                } else if (1 == index) {
                    finish();
                } else {
                    fm.popBackStack();
                }
                return;
            }
        }
        super.onBackPressed();
    }

    /** The stored order: the checkout fragment locks and pays it after this activity loaded it. */
    private boolean isPaidOrLocked() {
        try {
            // Reloads on each check so a state change stored elsewhere is seen; on a parse failure
            // the order already in memory is checked instead, and the reloaded order replaces the
            // field for later stores.
            _order = SharedPreferencesProvider.loadOrder(this);
        } catch (JSONException e) {
            Log.e("CheckoutActivity", "Could not load an order");
        }
        return _order.isPaidOrLockedForCheckout();
    }

    private void storeOrder() {
        try {
            SharedPreferencesProvider.storeOrder(this, _order);
        } catch (JSONException e) {
            Log.e("CheckoutActivity", "Could not store an order");
        }
    }

    @Override
    protected boolean redirect() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The session opened here is closed in onStop, so sessions stay paired with the visible
        // periods of the activity.
        FlurryAgent.onStartSession(this, Helper.getFlurryStepName(this, FlurryStep.CODE));
    }

    @Override
    protected void onStop() {
        super.onStop();

        FlurryAgent.onEndSession(this);
    }
}
