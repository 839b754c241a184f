/*
 * Lists the saved shipping addresses, one child item fragment each, and passes item actions on to
 * the parent fragment. Each time the view is created, the full list is loaded from shared
 * preferences. Only addresses whose country appears in the country array for the selected order
 * country then get a child. A deletion changes the in-memory full list and removes the child, and
 * the list is written back on pause. Selection, edit and add requests go to the parent's listener
 * unchanged.
 */
package com.midavel.FotoPostApp.checkout;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;

import java.util.ArrayList;

import org.json.JSONException;

public class AddressEnterFragment extends BaseFragment implements AddressFragment.ShippingAddressItemEventListener {

	public interface EnterAddressEventListener {
		public void onAddressSelected(ShippingAddress address);

		public void onAddAddress();

		public void onEditAddress(ShippingAddress address);
	}

	private EnterAddressEventListener _listener;

	private ArrayList<ShippingAddress> _addresses;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// The listener is the parent fragment; a parent of the wrong type fails at creation
			// with a message naming it.
			_listener = (EnterAddressEventListener) getParentFragment();
		} catch (ClassCastException e) {
			throw new ClassCastException(getParentFragment().toString() + " must implement EnterAddressEventListener");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Writes the whole loaded list, including addresses hidden by the country filter, so a
			// deletion made on screen reaches storage only at this point.
			SharedPreferencesProvider.storeAddresses(getActivity(), _addresses);
		} catch (JSONException e) {
			Log.e("AddressEnterFragment", "Could not store addresses");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.address_enter_fragment, container, false);
		try {
			_addresses = SharedPreferencesProvider.loadAddresses(getActivity());
		} catch (JSONException e) {
			Log.e("AddressEnterFragment", "Could not load addresses. An empty address array has been created.");
			// After a load failure the empty list is what onPause later writes back.
			_addresses = new ArrayList<ShippingAddress>();
		}

		ArrayList<ShippingAddress> addresses = new ArrayList<ShippingAddress>();
		// Example: with AZERBAIJAN selected the Russian country array is used, so an address whose
		// country was saved under an English name matches no entry; it stays in the stored list
		// but gets no item fragment.
		int countriesArrayId = SharedPreferencesProvider.loadSelectedCountry(getActivity()) == IFotoPostApp.OrderCountry.AZERBAIJAN ? R.array.country_array_rus : R.array.country_array_eng;
		String[] arrayCountries = getResources().getStringArray(countriesArrayId);
		for (ShippingAddress address : _addresses) {
			for (String s : arrayCountries) {
				if (address.getCountry().equals(s)) {
					addresses.add(address);
					break;
				}
			}
		}

		if (view != null) {
			view.findViewById(R.id.tipLayout).setOnClickListener(onAddAddressClick());

			ImageView addButton = (ImageView) view.findViewById(R.id.addButton);
			addButton.setVisibility(View.VISIBLE);
			addButton.setOnClickListener(onAddAddressClick());

			for (ShippingAddress address : addresses) {
				addFragment(address);
			}
		}
		return view;
	}

	@Override
	public void onAddressSelected(ShippingAddress address) {
		_listener.onAddressSelected(address);
	}

	@Override
	public void onEditSelected(ShippingAddress address) {
		_listener.onEditAddress(address);
	}

	@Override
	public void onDeleteSelected(ShippingAddress address) {
		// ArrayList.remove drops the first element equal to the given address, and the child is
		// then found by its address id tag.
		_addresses.remove(address);
		removeFragment(address);
	}

	private View.OnClickListener onAddAddressClick() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				_listener.onAddAddress();
			}
		};
	}

	private void removeFragment(ShippingAddress address) {
		Fragment fragment = getChildFragmentManager().findFragmentByTag("AddressFragment" + address.getId());
		if (fragment != null) {
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.remove(fragment);
			transaction.commit();
		}
	}

	private void addFragment(ShippingAddress address) {
		// Children are tagged "AddressFragment" plus the address id; an existing tag means the
		// child was already added or restored by the manager, so no second one is created.
		Fragment fragment = getChildFragmentManager().findFragmentByTag("AddressFragment" + address.getId());
		if (fragment == null) {
			fragment = AddressFragment.newInstance(address);
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.add(R.id.mainLayout, fragment, "AddressFragment" + address.getId());
			transaction.commit();
		}
	}
}
