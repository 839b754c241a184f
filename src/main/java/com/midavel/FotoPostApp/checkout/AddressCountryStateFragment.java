/*
 * Shows a selectable list of either countries or states for an address form and reports the tapped
 * entry to the parent fragment. The type picks the list (0 for countries, 1 for states) and the
 * title, and the value decides which row gets a visible check mark. Both come from the
 * two-argument constructor and are carried across recreation through the saved instance state.
 * Recreation goes through the empty constructor, which sets neither. A row tap goes from the
 * adapter's click handler to the parent's onItemSelected with the type and the tapped string.
 */
package com.midavel.FotoPostApp.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;

public class AddressCountryStateFragment extends Fragment {

	public interface AddressCountryStateEventListener {
	    public void onItemSelected(int type, String item);
	}

	/**
	 * Renders each string as a row whose check mark is visible only when the string equals the
	 * fragment's current value, so a null value marks no row.
	 */
	private class AddressArrayAdapter extends ArrayAdapter<String> {

		private Context _context;
		private int _resourceId;

		public AddressArrayAdapter(Context context, int resource, String[] objects) {
			super(context, resource, objects);
			_context = context;
			_resourceId = resource;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A row is inflated only when there is no recycled view to reuse, so every field below
			// is set again on each call instead of being kept from the row's previous item.
			if (convertView == null) {
				convertView = inflater.inflate(_resourceId, null);
			}
			if (convertView != null) {
				final String item = getItem(position);
				((TextView) convertView.findViewById(R.id.textViewName)).setText(item);
				View image = convertView.findViewById(R.id.checkBox);
				int visibility = item.equals(_value) ? View.VISIBLE : View.INVISIBLE;
				image.setVisibility(visibility);
				// A new listener is set on every bind, so a recycled row reports the item it shows
				// now and not the one it showed before.
				convertView.findViewById(R.id.itemLayout).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						_listener.onItemSelected(_type, item);
					}
				});
			}
			return convertView;
		}
	}

	private AddressCountryStateEventListener _listener;
	private int _type;
	private String _value;

	public AddressCountryStateFragment(int type, String value) {
		_type = type;
		_value = value;
	}

	public AddressCountryStateFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// The parent fragment, not the activity, must implement the listener; a parent of the
			// wrong type fails at creation with a message naming it.
			_listener = (AddressCountryStateEventListener) getParentFragment();
		} catch (ClassCastException e) {
			throw new ClassCastException(getParentFragment().toString() + " must implement AddressCountryStateEventListener");
		}
	}

	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt("type", _type);
		savedInstanceState.putString("value", _value);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.address_country_state_fragment, container, false);

		// Type and value must be restored here, before they choose the list and the check mark
		// below.
		if (savedInstanceState != null) {
			_type = savedInstanceState.getInt("type");
			_value = savedInstanceState.getString("value");
		}

		int countriesArrayId = 0;
		String[] items = new String[] {};
		// Any type other than 0 or 1 leaves the list empty, while the title below still reads as
		// state.
		if (_type == 0) {
			// When the selected order country is AZERBAIJAN the Russian country array is used,
			// otherwise the English one; the check mark compares against these strings, so a value
			// stored in the other language marks no row.
			countriesArrayId = SharedPreferencesProvider.loadSelectedCountry(getActivity()) == IFotoPostApp.OrderCountry.AZERBAIJAN ? R.array.country_array_rus : R.array.country_array_eng;
			items = getResources().getStringArray(countriesArrayId);
		} else if (_type == 1) {
			items = getResources().getStringArray(R.array.state_array);
		}
		AddressArrayAdapter adapter = new AddressArrayAdapter(getActivity(), R.layout.address_country_state_item, items);

		if (view != null) {
			ListView listView = (ListView) view.findViewById(R.id.listView);
			listView.setAdapter(adapter);
		}

		if (view != null) {
			int resourceId = _type == 0 ? R.string.country : R.string.state;
			String text = getResources().getString(resourceId);
			TextView titleTextView = ((TextView) view.findViewById(R.id.textViewTitle));
			titleTextView.setText(text);
		}
		return view;
	}
}
