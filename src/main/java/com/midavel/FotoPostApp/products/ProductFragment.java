/*
 * Shows the flat product list for the saved country, and gives each row a name and a small image
 * from ProductDataProvider. A tap passes the row position to the parent fragment through
 * ProductSelectedListener. The listener is bound in onCreate and the provider in onCreateView, so
 * both are set before any row can be clicked.
 */
package com.midavel.FotoPostApp.products;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

public class ProductFragment extends ListFragment {
    
    private static final String TAG = "AddPhotoFragment";
    
    public interface ProductSelectedListener
    {
        void onProductSelected(int position);
    }
    
    private ProductSelectedListener _listener;
    private ProductDataProvider _provider;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	Log.d(TAG, "onCreateView");
		View rootView = inflater.inflate(R.layout.product_list, null);
		_provider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));
        // Names come from getProducts and images from getProductSmallImage, both by the same
        // index, so the two provider lists must keep the same order.
        setListAdapter(new ProductArrayAdapter(getActivity(), R.layout.product_item, _provider.getProducts(getActivity())));
        return rootView;
    }
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
    	Log.d(TAG, "onListItemClick: position = " + position);
        super.onListItemClick(l, v, position, id);
        // The raw row index is passed on as the product position, so ProductDialog and the
        // provider rely on the list order matching the product order.
        _listener.onProductSelected(position);
    }
        
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        try {
            // The parent fragment must implement the listener, and a parent of another type fails
            // here with a message that names it.
            _listener = (ProductSelectedListener) getParentFragment();
         } catch (ClassCastException e) {
             throw new ClassCastException(getParentFragment().toString() + " must implement ProductSelectedListener");
         }
    }
      
    private class ProductArrayAdapter extends ArrayAdapter<String> {
    	
    	private Context _context;
    	private int _resourceId;
    	
        public ProductArrayAdapter(Context context, int resourceId, String[] items) {
        	super(context, resourceId, items);
            this._context = context;
            this._resourceId = resourceId;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {      
        	
          LayoutInflater inflater = (LayoutInflater)
          _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      
          if (convertView == null) {
            // Inflating with no parent means the layout attributes on the row's root element in
            // the XML are not applied. Recycled rows reuse convertView and skip this step.
            convertView = inflater.inflate(_resourceId, null);
          }
    
          if (convertView != null){
            TextView productName = (TextView)convertView.findViewById(R.id.productName);
            ImageView productImage = (ImageView)convertView.findViewById(R.id.imageViewProduct);
                        
            productName.setText(getItem(position));
            // The small image is chosen by the row position, the same index that a click later
            // reports as the product position.
            productImage.setImageResource(_provider.getProductSmallImage(position));
          }
      
          return convertView;
        }
    }
}
