/*
 * Lists the shipping methods available under a parent method for the selected country, with each
 * method's price for the given state and weight, and marks the currently chosen one. newInstance
 * packs the inputs into arguments; onCreateView reads them back (or from saved state), builds the
 * data objects for the country stored in preferences, and binds MethodAdapter to the list. A tap
 * on a row reports that method's id to the host activity, which must implement
 * ShippingMethodEventListener; the fragment itself doesn't move the checkmark.
 */
package com.midavel.FotoPostApp.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.OrderCalculator;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.data.ShippingMethodData;

import java.math.BigDecimal;

public class ShippingMethodFragment extends Fragment {
	
	public static ShippingMethodFragment newInstance(String methodId, String parentMethodId, String state, BigDecimal weight) {  
		Bundle bundle = new Bundle();
		bundle.putString("PARENT_METHOD_ID", parentMethodId);
		bundle.putString("method", methodId);
		bundle.putString("state", state);
		// The weight travels as a double and null becomes 0; onCreateView turns it back into a
		// BigDecimal.
		bundle.putDouble("weight", weight != null ? weight.doubleValue() : 0);
		ShippingMethodFragment fragment = new ShippingMethodFragment();
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same keys as newInstance so onCreateView can read either bundle the same way.
		outState.putString("PARENT_METHOD_ID", _parentMethodID);
		outState.putString("method", _methodId);
		outState.putString("state", _state);
		outState.putDouble("weight", _weight != null ? _weight.doubleValue() : 0);
	}
	
	public interface ShippingMethodEventListener {
		public void onMethodSelected(String method);
	}

	private ShippingMethodEventListener _listener;
	private OrderCalculator _calculator;
	private ProductDataProvider _provider;
	private ShippingMethod[] _shippingMethods;
	private String _state;
	private BigDecimal _weight;
	private String _methodId;
	private String _parentMethodID;
	
	public ShippingMethodFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast fails at attach time when the host doesn't implement the listener, before
			// any row can be tapped.
			_listener = (ShippingMethodEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement ShippingMethodEventListener");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.shipping_method_fragment, container, false);
				
		// Saved state takes precedence over the arguments; both carry the same keys.
		Bundle bundleToLoad = savedInstanceState == null ? getArguments() : savedInstanceState;
		_parentMethodID =  bundleToLoad.getString("PARENT_METHOD_ID");

		_methodId = bundleToLoad.getString("method");
		_state = bundleToLoad.getString("state");
		// new BigDecimal(double) keeps the double's exact binary value, so a weight of 0.1 comes
		// back as a long decimal expansion rather than exactly 0.1.
		_weight = new BigDecimal(bundleToLoad.getDouble("weight"));

		// Provider, calculator and method list all use the country stored in preferences when the
		// view is created.
		IFotoPostApp.OrderCountry country = SharedPreferencesProvider.loadSelectedCountry(getActivity());
		_provider = new ProductDataProvider(country);
		_calculator = new OrderCalculator(country);
		ShippingMethodData shippingData = new ShippingMethodData(country);
		
		// The adapter reads this array directly for its count, items and click handling.
		_shippingMethods = shippingData.getShippingMethods(_parentMethodID);
		
		if (rootView != null) {
			ListView listView = (ListView)rootView.findViewById(R.id.addressListView);			
			listView.setAdapter(new MethodAdapter(this.getActivity()));		
		}
				
		return rootView;
	}
	
	private class MethodAdapter extends BaseAdapter {
		private final Context mContext;
		
		public MethodAdapter(Context context) {
		    super();
		    
		    mContext = context;
		}

		@Override
		public int getCount() {
			return _shippingMethods.length;
		}

		@Override
		public Object getItem(int position) {    
			return _shippingMethods[position];
		}

		@Override
		public long getItemId(int position) {
			// Positions double as ids, since the array has no other stable key.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Recycled rows are reused and only new ones are inflated, so every view inside must
			// be reset on each bind.
			if (convertView == null) {				
				convertView = inflater.inflate(R.layout.shipping_method_item, null);
			}
			final ShippingMethod method = _shippingMethods[position];			
			
			if (convertView != null) {
				((TextView)convertView.findViewById(R.id.textView)).setText(method.getName(getContext()));
				((ImageView)convertView.findViewById(R.id.imageView)).setImageResource(method.getId().equals(_methodId) ? R.drawable.checkbot4 : R.drawable.checkbot3);
				convertView.findViewById(R.id.methodLayout).setOnClickListener(
						new View.OnClickListener() {
			 				public void onClick(View v) {
			 					// Only reports the id; _methodId isn't changed here, so the
			 					// checkmark moves only if the host reacts.
			 					_listener.onMethodSelected(_shippingMethods[position].getId());
			 				}
			 			});
				
				// Computed on every bind for this method, state and weight; null means no price
				// and clears the price text.
				BigDecimal price = _calculator.getShippingPrice(mContext, _shippingMethods[position].getId(), _state, _weight);
				
				if (price == null) {
					((TextView)convertView.findViewById(R.id.textViewPrice)).setText(null);
				} else {
					// The currency format is applied as String.format(format, currency, price);
					// courier_cities rows wrap that text in the courier_price string.
					String priceFormat = getResources().getString(_provider.getCurrencyFormatId());
					String currency = getResources().getString(_provider.getCurrencyId());
					((TextView)convertView.findViewById(R.id.textViewPrice)).setText(_shippingMethods[position].getType().equals("courier_cities") ? getResources().getString(R.string.courier_price, String.format(priceFormat, currency, price)) : String.format(priceFormat, currency, price));
				}
			}
		    return convertView;
		}
	}
}
