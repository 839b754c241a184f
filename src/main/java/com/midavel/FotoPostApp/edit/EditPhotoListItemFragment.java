/*
 * Shows a compact, read-only summary of one product: the name prefixed with its copy count, the
 * product info and a short price line. A tap anywhere on the row is forwarded to the parent
 * fragment, which onCreate casts to EditPhotoListItemFragmentEventListener. The product comes in
 * through the constructor and is kept across recreation through the saved state.
 */
package com.midavel.FotoPostApp.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.models.Product;

public class EditPhotoListItemFragment extends Fragment {
    private EditPhotoListItemFragmentEventListener _listener;
    private Product _product;

    /**
     * The system uses this no-argument constructor when it recreates the fragment. In that case
     * _product is null until onCreateView reads it from the saved state.
     */
    public EditPhotoListItemFragment() { }
    public EditPhotoListItemFragment(Product product) {
        _product = product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A parent that does not implement the listener fails here with a message naming that
            // parent.
            _listener = (EditPhotoListItemFragmentEventListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement EditPhotoListItemFragmentEventListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_photo_list_fragment_item, container, false);
        // Any non-null saved state replaces the product, even one without a "Product" entry.
        if (savedInstanceState != null) {
            _product = savedInstanceState.getParcelable("Product");
        }

        if (view != null) {
            ProductDataProvider productDataProvider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));

            int copiesCount = _product.getCopiesCount();

            String productName = productDataProvider.getProduct(getActivity(), _product.getNameId());
            // For example, copiesCount 3 and the name "Print" give "3 × Print". A count of 1 or
            // less leaves the name unchanged.
            if (1 < copiesCount) {
                productName = copiesCount + " \u00d7 " + productName;
            }

            // The short description is used here, and it receives the same inputs as the full
            // description in EditPhotoItemFragment.
            String priceDescription = productDataProvider.getShortProductPriceDescriptionWithExtras(
                    _product.getNameId(),
                    _product.getSizeId(),
                    _product.getTotalPhotoCount(),
                    _product.getCopiesCount(),
                    _product.getAdditionalProductFeatures(),
                    getActivity());

            ((TextView) view.findViewById(R.id.productName)).setText(productName);
            ((TextView) view.findViewById(R.id.productInfo)).setText(productDataProvider.getProductInfo(getActivity(), _product.getNameId(), _product.getSizeId()));
            ((TextView) view.findViewById(R.id.priceInfo)).setText(priceDescription);

            // The click listener is on the root view, so a tap anywhere in the row selects the
            // product.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    _listener.onProductSelected(_product);
                }
            });
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("Product", _product);
    }

    public interface EditPhotoListItemFragmentEventListener {
        void onProductSelected(Product aProduct);
    }
}
