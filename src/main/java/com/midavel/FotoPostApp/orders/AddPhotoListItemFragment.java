/*
 * Shows one product as a list row with its name, info and price text. These are looked up by the
 * product's ids through a ProductDataProvider built for the saved country. A tap on the row is
 * reported to the parent fragment. The product comes from the constructor or, after recreation,
 * from the saved state under the key "Product".
 */
package com.midavel.FotoPostApp.orders;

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

public class AddPhotoListItemFragment extends Fragment {
    private Product _product;
    private ProductListItemFragmentEventListener _listener;

    public interface ProductListItemFragmentEventListener {
        void onProductSelected(Product product);
    }

    /**
     * The framework uses this constructor when it recreates the fragment. The product is then read
     * back from the saved state.
     */
    public AddPhotoListItemFragment() {
    }

    public AddPhotoListItemFragment(Product product) {
        this._product = product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The parent fragment must implement the listener. Otherwise the ClassCastException is
            // rethrown from onCreate with a message that names the parent.
            _listener = (ProductListItemFragmentEventListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement ProductListItemFragmentEventListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_photo_list_fragment_item, container, false);
        // A saved product replaces the current one only when it is present, so a missing key keeps
        // the product from the constructor.
        if (savedInstanceState != null && savedInstanceState.getParcelable("Product") != null) {
            _product = savedInstanceState.getParcelable("Product");
        }
        if (view != null) {
            // The price text combines the name and size ids with the photo count, the copy count
            // and any additional features.
            ProductDataProvider productDataProvider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));
            ((TextView) view.findViewById(R.id.productName)).setText(productDataProvider.getProduct(getActivity(), _product.getNameId()));
            ((TextView) view.findViewById(R.id.productInfo)).setText(productDataProvider.getProductInfo(getActivity(), _product.getNameId(), _product.getSizeId()));
            ((TextView)view.findViewById(R.id.priceInfo)).setText(productDataProvider.getProductPriceDescriptionWithExtras(_product.getNameId(), _product.getSizeId(), _product.getTotalPhotoCount(), _product.getCopiesCount(), _product.getAdditionalProductFeatures(), getActivity()));
            view.setOnClickListener(new View.OnClickListener(){
                                        @Override
                                        public void onClick (View view){
                                            _listener.onProductSelected(_product);
                                        }
                                    }
            );
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the product under the same key that onCreateView restores from.
        outState.putParcelable("Product", _product);
        super.onSaveInstanceState(outState);
    }
}
