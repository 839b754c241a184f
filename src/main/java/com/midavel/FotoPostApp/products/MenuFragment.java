/*
 * Shows a top-level product menu as a list, and labels each row with a name and an icon from a
 * ProductDataProvider built for the saved country. A tap looks up the product positions grouped
 * under that row and passes the array to the parent fragment, which must implement
 * MenuItemSelectedListener. The listener is bound in onCreate and the provider in onCreateView, so
 * both are set before any row can be tapped.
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

public class MenuFragment extends ListFragment {

    private MenuItemSelectedListener _listener;
    private ProductDataProvider _provider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Selections go to the parent fragment, not the activity, and a parent of another type
            // fails here with a message that names it.
            _listener = (MenuItemSelectedListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement MenuItemSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.product_list, null);
        ((ListView) rootView.findViewById(android.R.id.list)).setDivider(null);
        _provider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));
        setListAdapter(new ProductArrayAdapter(getActivity(), R.layout.product_category, _provider.getMainMenuItems(getContext())));
        return rootView;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The clicked row index is used as the menu index into the provider, so the row order must
        // match the order of getMainMenuItems.
        int[] productPositions = _provider.getSubMenuItems(position);
        _listener.onMenuItemSelected(productPositions);
    }

    public interface MenuItemSelectedListener {
        void onMenuItemSelected(int[] productPositions);
    }

    private class ProductArrayAdapter extends ArrayAdapter<String> {

        private Context _context;
        private int _resourceId;

        ProductArrayAdapter(Context context, int resourceId, String[] items) {
            super(context, resourceId, items);
            this._context = context;
            this._resourceId = resourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater)
                    _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (convertView == null) {
                // Inflating against the parent with attach set to false gives the row the list's
                // layout params and leaves adding it to the ListView. Recycled rows skip this
                // step.
                convertView = inflater.inflate(_resourceId, parent, false);
            }

            if (convertView != null) {
                TextView productName = (TextView) convertView.findViewById(R.id.productName);
                ImageView productImage = (ImageView) convertView.findViewById(R.id.imageViewProduct);

                productName.setText(getItem(position));
                // The icon is looked up by the same position as the label, so the provider's icon
                // and label lists must stay aligned.
                productImage.setImageResource(_provider.getMainMenuIcons(position));
            }

            return convertView;
        }
    }
}
