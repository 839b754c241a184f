/*
 * Top of the address flow: it starts with the enter fragment in its child container and switches
 * to the add/edit host when an address is added or edited. A saved address is written into the
 * list kept in shared preferences, and then the enter fragment is shown again. Cancel calls the
 * activity's back handling. Selecting an address is forwarded to the hosting activity, which must
 * implement AddressEventListener.
 */
package com.midavel.FotoPostApp.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;

import java.util.ArrayList;

import org.json.JSONException;

public class AddressBaseFragment extends BaseFragment implements AddressAddEditBaseFragment.AddEditBaseEventListener, AddressEnterFragment.EnterAddressEventListener {

    public interface AddressEventListener{

        void onAddressSelected(ShippingAddress address);
    }

    private AddressEventListener _listener;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        try {

            // This listener is the activity, not a parent fragment; a mismatch fails at attach
            // time with a ClassCastException.
            _listener = (AddressEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement AddressEventListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.address_base_fragment, container, false);

        //update contents
        if(getChildFragmentManager().findFragmentById(R.id.fragmentLayout)==null){

            // Added only when the container is empty, so a child that was restored is kept.
            showChildFragment(new AddressEnterFragment(), R.id.fragmentLayout, true);
        }

        return view;
    }

    @Override
    public void onAddressUpsert(ShippingAddress address) {

        // The address is stored first, and then a new enter fragment replaces the add/edit host.
        upsertAddress(address);

        showChildFragment(new AddressEnterFragment(), R.id.fragmentLayout, true);
    }

    private void upsertAddress(ShippingAddress address){

        try {
            // A JSONException from loading or storing is ignored, so in that case the change may
            // not be saved.
            ArrayList<ShippingAddress> addresses = SharedPreferencesProvider.loadAddresses(getActivity());

            // indexOf relies on ShippingAddress.equals: a match updates that stored entry in
            // place, and any other address is appended.
            int index = addresses.indexOf(address);
            if(index!=-1){
                ShippingAddress edit = addresses.get(index);
                edit.update(address);
            }
            else
                addresses.add(address);

            // The whole list is written back on every upsert.
            SharedPreferencesProvider.storeAddresses(getActivity(), addresses);
        }
        catch (JSONException ignored) {

        }
    }

    @Override
    public void onAddressCanceled() {

        getActivity().onBackPressed();
    }

    @Override
    public void onAddressSelected(ShippingAddress address) {

        _listener.onAddressSelected(address);
    }

    @Override
    public void onAddAddress() {

        // The no-argument host starts a new address, while the one-argument host in onEditAddress
        // edits the given one.
        showChildFragment(new AddressAddEditBaseFragment(), R.id.fragmentLayout, true);
    }

    @Override
    public void onEditAddress(ShippingAddress address) {

        showChildFragment(new AddressAddEditBaseFragment(address), R.id.fragmentLayout, true);
    }
}
