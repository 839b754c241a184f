/*
 * Shows the products of one category, given as indexes into the provider's product tables, and
 * reports the chosen product's index to the parent fragment. newInstance stores the ids in the
 * arguments, onCreate reads them and binds the parent as listener, and onCreateView fills the
 * adapter with names and images from the provider for the selected country.
 */
package com.midavel.FotoPostApp.products;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;

public class SubMenuFragment extends ListFragment {
    /**
     * Product indexes in display order; list position i stands for productsList[i].
     */
    private int[] productsList;
    private SubMenuItemSelectedListener _listener;
    private ProductDataProvider _provider;

    public interface SubMenuItemSelectedListener {
        void onSubMenuItemSelected(int position);
    }

    /**
     * Passes the ids through the arguments bundle, which the framework keeps across re-creation.
     */
    public static SubMenuFragment newInstance(int[] productsIds) {
        Bundle bundle = new Bundle();
        bundle.putIntArray("KEY_PRODUCTS_LIST", productsIds);

        SubMenuFragment subMenuFragment = new SubMenuFragment();
        subMenuFragment.setArguments(bundle);
        return subMenuFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            productsList = arguments.getIntArray("KEY_PRODUCTS_LIST");
        }

        // The parent fragment must implement SubMenuItemSelectedListener; otherwise creation fails
        // with a ClassCastException.
        try {
            _listener = (SubMenuItemSelectedListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement MenuItemSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_list, null);

        ListView list = view.findViewById(android.R.id.list);
        list.setDivider(null);

        // Created before setListAdapter because both getProductsInCategory and the adapter's
        // getView read it.
        _provider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));
        setListAdapter(new ProductArrayAdapter(getActivity(),R.layout.product_category, getProductsInCategory()));
        return view;
    }

    /**
     * Maps each product index to its name: ids {4, 1} with names [a, b, c, d, e] give [e, b].
     */
    private String[] getProductsInCategory() {
        String[] productNames = _provider.getProducts(getActivity());
        String[] items = new String[productsList.length];
        for ( int i=0;i<productsList.length;i++ ) {
            items[i] = productNames[productsList[i]];
        }
        return items;
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        super.onListItemClick(list, view, position, id);
        // Reports the product index, not the list position.
        _listener.onSubMenuItemSelected(productsList[position]);
    }

    private class ProductArrayAdapter extends ArrayAdapter<String> {
        private Context _context;
        private int _resourceId;

        ProductArrayAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);

            _context = context;
            _resourceId = textViewResourceId;
        }

        /**
         * Reuses convertView when given; the image is looked up with the same productsList entry
         * as the name.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                convertView = inflater.inflate(_resourceId, parent, false);
            }

            if (convertView != null) {
                TextView productName = convertView.findViewById(R.id.productName);
                ImageView productImage = convertView.findViewById(R.id.imageViewProduct);
                productName.setText(getItem(position));
                productImage.setImageResource(_provider.getProductImage(productsList[position]));
            }
            return convertView;
        }
    }
}
