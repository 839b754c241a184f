/*
 * Lists the order's products as child EditPhotoItemFragment rows and passes their select and
 * delete events up to the hosting activity, which must implement
 * EditPhotoListFragmentEventListener. The product list comes from the constructor, or from the
 * saved state after recreation, and empty products get no row. Deleting a product and enabling the
 * next button both check the order saved in shared preferences: while that order is paid or locked
 * for checkout, a delete only shows a dialog and next stays disabled. updateNavLayout recomputes
 * the button and tip visibility after the view is created and after each removal.
 */
package com.midavel.FotoPostApp.edit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.Product;

import java.util.ArrayList;

import org.json.JSONException;

public class EditPhotoListFragment extends Fragment implements EditPhotoItemFragment.EditPhotoItemFragmentListener {
    public EditPhotoListFragment() {
        IsFullUI = false;
    }
    /**
     * The list is kept by reference, so removals made in onProductDelete also change the caller's
     * list object.
     */
    public EditPhotoListFragment(ArrayList<Product> products) {
        IsFullUI = false;
        this._products = products;
    }
    final boolean IsFullUI;

    private EditPhotoListFragmentEventListener _listener;

    private ArrayList<Product> _products;
    private View _nextButton;

    private LinearLayout _tipLayout;
    private View _tipSwipeToRemove;
    private View _tipEmptyShoppingCart;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The activity is cast once at attach time. A host that does not implement the
            // listener fails here instead of on the first event.
            _listener = (EditPhotoListFragmentEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement EditPhotoListFragmentEventListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            _products = savedInstanceState.getParcelableArrayList("products");
        }

        View view = inflater.inflate(R.layout.edit_photo_list_fragment, container, false);

        if (view != null) {
            // addProductFragment skips tags that already have a fragment. After recreation, the
            // child fragments that the child manager restores are therefore not added a second
            // time.
            for (Product product : _products) {
                if (!product.isEmpty()) {
                    addProductFragment(product);
                }
            }

            _nextButton = view.findViewById(R.id.nextButton);

            _tipLayout = view.findViewById(R.id.tipLayout);
            _tipSwipeToRemove = view.findViewById(R.id.tipRemove);
            _tipEmptyShoppingCart = view.findViewById(R.id.tipEmptyCart);

            // updateNavLayout hides this layout again on every call, so it stays hidden.
            _tipLayout.setVisibility(View.GONE);

            // This is the same view as _nextButton. It is looked up again only to attach the click
            // handler.
            View nextButton = view.findViewById(R.id.nextButton);
            nextButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    _listener.onNextSelected();
                }
            });

            View backButton = view.findViewById(R.id.backButton);
            backButton.setVisibility(View.GONE);

            updateNavLayout();
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("products", _products);
    }

    @Override
    public void onProductSelected(Product product) {
        _listener.onProductSelectedEditPhotoList(product);
    }

    @Override
    public void onProductDelete(Product aProduct) {
        // If loading the order throws a JSONException, the exception is printed and savedOrder
        // stays null. A null order counts as not paid, so the delete goes ahead.
        Order savedOrder = null;
        try {
            savedOrder = SharedPreferencesProvider.loadOrder(getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (savedOrder != null && savedOrder.isPaidOrLockedForCheckout()) {
            DialogManager.showOrderPaidDialog(requireActivity(), false);
        } else {
            // The product must leave _products before updateNavLayout runs, so that the button and
            // tips reflect only the remaining products. The activity is notified last. List
            // removal uses the product's equals.
            removeProductFragment(aProduct);
            _products.remove(aProduct);
            updateNavLayout();
            _listener.onProductRemovedEditPhotoList(aProduct);
        }
    }

    private void removeProductFragment(Product product) {
        // The tag is built the same way as in addProductFragment. Products that share a getTag
        // value therefore share one row, and removing either of them removes it.
        Fragment frag = getChildFragmentManager().findFragmentByTag("EditFragment" + product.getTag());
        if (frag != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(frag);
            ft.commit();
        }
    }

    private void addProductFragment(Product product) {
        Fragment frag = getChildFragmentManager().findFragmentByTag("EditFragment" + product.getTag());
        // When a fragment already exists for this tag, no second row is added.
        if (frag == null) {
            EditPhotoItemFragment fragment = EditPhotoItemFragment.newInstance(product);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.productLayout, fragment, "EditFragment" + product.getTag());
            ft.commit();
        }
    }

    private void updateNavLayout() {
        Order savedOrder = null;
        try {
            savedOrder = SharedPreferencesProvider.loadOrder(getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean isOrderPaid = savedOrder != null && savedOrder.isPaidOrLockedForCheckout();

        boolean nonEmptyProducts = false;
        // The flag turns true at the first non-empty product and then stays true. For example,
        // [empty, non-empty, empty] gives true, while an empty list or an all-empty list gives
        // false.
        for (Product product : _products) {
            if (nonEmptyProducts || !product.isEmpty()) {
                nonEmptyProducts = true;
            }
        }

        // Three outcomes are possible. With products and an unpaid order, next is enabled and the
        // swipe tip is shown. With products and a paid order, next is disabled and neither tip is
        // shown. With no non-empty products, next is disabled and only the empty-cart tip is
        // shown.
        _nextButton.setVisibility(View.VISIBLE);
        _nextButton.setEnabled(nonEmptyProducts && !isOrderPaid);

        _tipLayout.setVisibility(View.GONE);

        _tipSwipeToRemove.setVisibility(nonEmptyProducts && !isOrderPaid ? View.VISIBLE : View.GONE);
        _tipEmptyShoppingCart.setVisibility(!nonEmptyProducts ? View.VISIBLE : View.GONE);
    }

    public interface EditPhotoListFragmentEventListener {
        void onProductSelectedEditPhotoList(Product product);
        void onProductRemovedEditPhotoList(Product product);

        void onNextSelected();
    }
}
