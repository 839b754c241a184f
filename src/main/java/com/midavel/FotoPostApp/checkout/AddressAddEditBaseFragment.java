/*
 * Hosts the address form and a country or state picker in one child container, swapping between
 * them while _address holds the address being edited. Choosing country or state first pulls the
 * current form values into _address, then replaces the form with a picker. The picked value is
 * written back and a fresh form is built from the address. Save and cancel from the form are
 * passed straight up to the parent fragment, which must implement AddEditBaseEventListener.
 */
package com.midavel.FotoPostApp.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.R;

public class AddressAddEditBaseFragment extends BaseFragment implements AddressCountryStateFragment.AddressCountryStateEventListener, AddressAddEditFragment.AddEditEventListener {

    public interface AddEditBaseEventListener {

        public void onAddressUpsert(ShippingAddress address);

        public void onAddressCanceled();
    }


    private boolean _isNew;

    private ShippingAddress _address;

    private AddEditBaseEventListener _listener;


    /**
     * Edits an existing address, so the form opens as an update rather than as a new entry.
     */
    public AddressAddEditBaseFragment(ShippingAddress address){
        _address = address;
        _isNew = false;
    }

    /**
     * Starts from an empty address marked as new.
     */
    public AddressAddEditBaseFragment(){
        _address = new ShippingAddress();
        _isNew = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Stored under "address" and read back in onCreateView.
        outState.putParcelable("address", _address);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {

            // Upsert and cancel go to the parent fragment, not the activity; a parent of any other
            // type fails here with a ClassCastException that names it.
            _listener = (AddEditBaseEventListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement AddEditBaseEventListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.address_base_fragment, container, false);

        if(savedInstanceState!=null) {
            // A restored address replaces the one given to the constructor.
            _address = savedInstanceState.getParcelable("address");
        }

        //update contents
        if(getChildFragmentManager().findFragmentById(R.id.fragmentLayout)==null) {
            // The form is added only when the container is empty, so a child the fragment manager
            // has restored is not replaced.
            showChildFragment(new AddressAddEditFragment(_address, _isNew), R.id.fragmentLayout, true);
        }

        return view;
    }

    @Override
    public void onItemSelected(int type, String item) {

        // Type 0 comes from the country list and 1 from the state list, matching the values passed
        // in onAddCountry and onAddState. Any other value changes nothing but still reopens the
        // form.
        switch(type){

            case 0:
                _address.setCountry(item);
                // Picking "US" clears any earlier state, so the form starts with the state empty.
                if(item.equals("US"))
                    _address.setState("");
                break;
            case 1:
                _address.setState(item);
                break;
        }
        showChildFragment(new AddressAddEditFragment(_address, _isNew), R.id.fragmentLayout, true);
    }

    @Override
    public void onAddressUpsert(ShippingAddress address) {

        _listener.onAddressUpsert(address);
    }

    @Override
    public void onAddressCanceled() {

        _listener.onAddressCanceled();
    }

    @Override
    public void onAddCountry(String selectedCountry){

        // The current form's entries are copied into _address before the form is replaced, so text
        // typed so far is not lost when the picker opens.
        AddressAddEditFragment fragment = (AddressAddEditFragment)getChildFragmentManager().findFragmentById(R.id.fragmentLayout);
        _address = fragment.getShippingAddress();
        // 0 selects the country list
        showChildFragment(new AddressCountryStateFragment(0, selectedCountry), R.id.fragmentLayout, true);
    }

    @Override
    public void onAddState(String selectedState){

        AddressAddEditFragment fragment = (AddressAddEditFragment)getChildFragmentManager().findFragmentById(R.id.fragmentLayout);
        _address = fragment.getShippingAddress();
        // 1 selects the state list
        showChildFragment(new AddressCountryStateFragment(1, selectedState), R.id.fragmentLayout, true);
    }
}
