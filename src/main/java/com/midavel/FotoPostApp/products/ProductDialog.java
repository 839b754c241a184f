/*
 * Hosts the product-choosing flow as child fragments and reports the final choice to its activity.
 * For Azerbaijan it starts with MenuFragment, whose rows lead either straight to a product or
 * through SubMenuFragment; other countries start with ProductFragment. Each of these paths reaches
 * onProductSelected, which stores the product position and pushes ProductInfoFragment. Picking an
 * entry there sends the product, the variant position and an add id to the activity. The stored
 * position is kept across recreation through saved state and reset to -1 on back.
 */
package com.midavel.FotoPostApp.products;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.FlurryStep;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;

public class ProductDialog extends BaseFragment implements ProductFragment.ProductSelectedListener,
        ProductInfoFragment.ProductInfoEventListener, MenuFragment.MenuItemSelectedListener,
        SubMenuFragment.SubMenuItemSelectedListener {

    private static final String TAG = "ProductDialog";
    private static final String PRODUCT_POSITION = "product_position";

    public interface ProductSelectedListener
    {
        void onProductSelected(int productPosition, int subProductPosition, int addId);
        void onProductInfoResumed();
    }

    private ProductSelectedListener _listener;
    /**
     * -1 means no product has been chosen yet, and onCreateView uses it to decide whether to start
     * the flow again.
     */
    private int _productPosition = -1;

    @Override
    public String getFragmentTitle() {
        // Returns null while detached, because looking up the string needs a context.
        if (getContext() == null) {
            return null;
        }
        return getContext().getString(R.string.my_order);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.product_dialog, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // This fragment is not meant to receive arguments
            throw new NullPointerException();
        }

        if (savedInstanceState != null) {
            // Restoring before the -1 check means that a recreated dialog with a chosen product
            // does not call showProductFragment again.
            _productPosition = savedInstanceState.getInt(PRODUCT_POSITION);
        }

        if (_productPosition == -1) {
            showProductFragment();
        } else {
            // With a chosen product, ProductInfoFragment is shown again only when the child back
            // stack holds more than two entries. Otherwise the view is returned with no change to
            // the children.
            if (getChildFragmentManager().getBackStackEntryCount() > 2) {
                showChildFragment(new ProductInfoFragment(_productPosition));
                return view;
            }
        }

        return view;
    }

    private void showProductFragment() {
        // Azerbaijan adds the menu with addChildFragment, while other countries get the flat list
        // through showChildFragment.
        if (SharedPreferencesProvider.loadSelectedCountry(getActivity()) == IFotoPostApp.OrderCountry.AZERBAIJAN) {
            addChildFragment(new MenuFragment());
        } else {
            showChildFragment(new ProductFragment());
        }
    }

    @Override
    public void onProductSelected(int productPosition) {
        Log.d(TAG, "onProductSelected: position = " + productPosition);
        // Stored because ProductInfoFragment later reports only the variant index, and
        // onProductInfoSelected pairs that index with this position.
        _productPosition = productPosition;
        addChildFragment(new ProductInfoFragment(productPosition));
        // Logs the gift-selected step to Flurry under the name that Helper returns for it.
        FlurryAgent.logEvent(Helper.getFlurryStepName(getActivity(), FlurryStep.GIFT_SELECTED));
    }

    @Override
    public void onProductInfoSelected(int productInfoPosition, int addId) {
        Log.d(TAG, "onProductInfoSelected: position = " + productInfoPosition);

        ProductDataProvider dataProvider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));
        // The provider is built again from the saved country, so the variant lookup uses the same
        // country as the lists the user browsed.
        String variantId = dataProvider.getVariantId(_productPosition, productInfoPosition);

        boolean isPrintDialogServiceCalled =
                variantId.contains("photo-book-AZ")
                        || variantId.contains("ny-products-AZ-wedding")
                        || variantId.contains("ny-products-AZ-graduation")
                        || variantId.contains("photo-collage-AZ-on-canvas")
                        || variantId.contains("calendar-AZ")
                        || variantId.contains("photo-pillow")
                        || variantId.contains("photo-strip-AZ")
                        || variantId.contains("photo-mosaic");

        // Any variant id that contains one of these substrings overrides the caller's addId with
        // 2. For example, an id containing calendar-AZ reaches the activity with 2, whatever addId
        // was passed in.
        if (isPrintDialogServiceCalled) {
            addId = 2;
        }

        _listener.onProductSelected(_productPosition, productInfoPosition, addId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PRODUCT_POSITION, _productPosition);
    }

    @Override
    public void onAttach(Activity activity) {
        Log.d(TAG, "onAttachActivity");
        super.onAttach(activity);
        try {
            _listener = (ProductSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ProductSelectedListener");
        }
    }

    @Override
    public void onMenuItemSelected(int[] productPositions) {
        // A menu row with exactly one product skips the submenu. An empty or longer array opens
        // SubMenuFragment with the positions.
        if (productPositions.length == 1) {
            onProductSelected(productPositions[0]);
        } else {
            addChildFragment(SubMenuFragment.newInstance(productPositions));
        }
    }

    @Override
    public void onSubMenuItemSelected(int productPosition) {
        onProductSelected(productPosition);
    }

    @Override
    public void onProductInfoResumed() {
        if (_listener != null) {
            _listener.onProductInfoResumed();
        }
    }

    @Override
    public void onBackSelected() {
        Log.d(TAG, "onMethodBackSelected");
        // Clears the choice before going back, so a later onCreateView starts the flow again
        // through showProductFragment.
        _productPosition = -1;
        getActivity().onBackPressed();
    }
}
