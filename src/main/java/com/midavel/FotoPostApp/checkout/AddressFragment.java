/*
 * Shows one shipping address as its name and full address, and turns taps on confirm, edit and
 * delete into calls on the parent fragment's listener, each passing this address. The address
 * arrives through newInstance, is saved as a Parcelable when the instance state is saved, and is
 * read back in onCreateView when the fragment is recreated.
 */
package com.midavel.FotoPostApp.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.R;

public class AddressFragment extends Fragment {

	public interface ShippingAddressItemEventListener {
		public void onAddressSelected(ShippingAddress address);

		public void onEditSelected(ShippingAddress address);

		public void onDeleteSelected(ShippingAddress address);
	}

	private TextView nameText;

	private TextView addressText;

	private ShippingAddress address;

	private ShippingAddressItemEventListener listener;

	public static AddressFragment newInstance(ShippingAddress address) {
		AddressFragment f = new AddressFragment();
		// The address is kept in a plain field, not in the arguments bundle, so after recreation
		// only the saved instance state brings it back.
		f.address = address;
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			listener = (ShippingAddressItemEventListener) getParentFragment();
		} catch (ClassCastException e) {
			throw new ClassCastException(getParentFragment().toString() + " must implement ShippingAddressItemEventListener");
		}
	}

	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putParcelable("address", address);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.address_item_fragment, container, false);

		if (savedInstanceState != null) {
			address = savedInstanceState.getParcelable("address");
		}

		// Without an address the text views keep their inflated content, but the click handlers
		// below are still set and would pass null to the listener.
		if (address != null) {
			nameText = (TextView) view.findViewById(R.id.textViewName);
			addressText = (TextView) view.findViewById(R.id.textViewAddress);
			update();
		}

		view.findViewById(R.id.confirmLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onAddressSelected(address);
			}
		});

		view.findViewById(R.id.textViewEdit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onEditSelected(address);
			}
		});

		view.findViewById(R.id.textViewDelete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onDeleteSelected(address);
			}
		});
		return view;
	}

	/**
	 * Needs both text views bound and a non-null address, which the guard in onCreateView
	 * provides.
	 */
	private void update() {
		nameText.setText(address.getName());
		addressText.setText(address.getFullAddress());
	}
}
