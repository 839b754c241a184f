/*
 * Shows and checks a shipping address form, filling it from a ShippingAddress and reporting to the
 * parent fragment through AddEditEventListener. onCreateView reads the selected order country from
 * shared preferences. That country decides which fields are required or shown, while the country
 * label text decides the zip length limit and whether the state row appears. OK runs validation;
 * on success the form values go into the same _address object, which is passed up, and otherwise a
 * dialog shows the first error. Tapping the country or state label asks the parent to open a
 * picker, and getShippingAddress lets the parent collect typed values before the form is replaced.
 */
package com.midavel.FotoPostApp.checkout;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.IFotoPostApp.OrderCountry;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.StringUtils;

public class AddressAddEditFragment extends Fragment {


    public interface AddEditEventListener {

        public void onAddressUpsert(ShippingAddress address);

        public void onAddressCanceled();

        public void onAddCountry(String selectedCountry);

        public void onAddState(String selectedState);
    }


    /**
     * True means the fields are filled from _address. It is set false on restore from a saved
     * bundle, when only the country and state labels are set, from the saved text.
     */
    private boolean _update = true;
    private boolean _isNew;

    private AddEditEventListener _listener;

    private EditText _nameEdit, _cityEdit, _streetEdit, _houseEdit, _apartmentEdit, _emailEdit, _phoneEdit, _zipEdit;
    private TextView _countryTextView, _stateTextView;

    private ShippingAddress _address;

    /**
     * Label texts read back from a saved bundle; they are used only when _update is false.
     */
    private String _country, _state;

    private OrderCountry _orderCountry;

    public AddressAddEditFragment(){
    }

    public AddressAddEditFragment(ShippingAddress address, boolean isNew){

        _isNew = isNew;
        _address = address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {

            // The parent fragment must implement AddEditEventListener; otherwise a
            // ClassCastException naming the parent is thrown.
            _listener = (AddEditEventListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement AddEditEventListener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // Label texts are saved apart from the address because picking and typing change the
        // widgets without touching _address until getShippingAddress or OK runs.
        outState.putString("country", getTextValue(_countryTextView));
        outState.putString("state", getTextValue(_stateTextView));
        outState.putBoolean("new", _isNew);
        outState.putParcelable("address", _address);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.address_add_edit_fragment, container, false);

        _orderCountry = SharedPreferencesProvider.loadSelectedCountry(getActivity());
        if(savedInstanceState != null){
            _address = savedInstanceState.getParcelable("address");
            _country = savedInstanceState.getString("country");
            _state = savedInstanceState.getString("state");
            _isNew = savedInstanceState.getBoolean("new");
            _update = false;
        }
        else{

            // The country list resource depends on the order country. When not restoring, a list
            // with exactly one entry presets that country on the address so it need not be picked.
            int arrayId = _orderCountry==OrderCountry.AZERBAIJAN?R.array.country_array_rus:R.array.country_array_eng ;

            String[] countriesArray = getResources().getStringArray(arrayId);
            if(countriesArray.length==1){
                _address.setCountry(countriesArray[0]);
            }
        }

        if(view!=null) {

            _nameEdit = (EditText) view.findViewById(R.id.nameEditText);
            _cityEdit = (EditText) view.findViewById(R.id.cityEditText);
            _streetEdit = (EditText) view.findViewById(R.id.streetEditText);
            _houseEdit = (EditText) view.findViewById(R.id.houseEditText);
            _apartmentEdit = (EditText) view.findViewById(R.id.apartmentEditText);
            _emailEdit = (EditText) view.findViewById(R.id.emailEditText);
            _phoneEdit = (EditText) view.findViewById(R.id.phoneEditText);
            _zipEdit = (EditText) view.findViewById(R.id.zipEditText);
            // The zip field uses a numeric keyboard only when the address country is "US".
            _zipEdit.setInputType(_address.getCountry()!=null && _address.getCountry().equals("US")?InputType.TYPE_CLASS_NUMBER :InputType.TYPE_CLASS_TEXT);

            _countryTextView = (TextView) view.findViewById(R.id.countryTextView);
            _stateTextView = (TextView) view.findViewById(R.id.stateTextView);

            // Each hint shows the label in grey followed by a red asterisk.
            setRequiredHint(_nameEdit, getResources().getString(R.string.name));
            setRequiredHint(_cityEdit, getResources().getString(R.string.city));
            setRequiredHint(_streetEdit, getResources().getString(R.string.street));
            setRequiredHint(_houseEdit, getResources().getString(R.string.house));
            setRequiredHint(_emailEdit, getResources().getString(R.string.email));
            // Outside AZERBAIJAN the zip is marked required; inside it the phone is marked
            // instead, matching the checks in validation.
            if(_orderCountry != OrderCountry.AZERBAIJAN) {
                setRequiredHint(_zipEdit, getResources().getString(R.string.zip_code));
            }
            else{
                setRequiredHint(_phoneEdit, getResources().getString(R.string.phone));
            }
            setRequiredHint(_countryTextView, getResources().getString(R.string.country));
            setRequiredHint(_stateTextView, getResources().getString(R.string.state));

            if(_update){

                _nameEdit.setText(_address.getName());
                _cityEdit.setText(_address.getCity());
                _streetEdit.setText(_address.getStreet());
                _houseEdit.setText(_address.getHouse());
                _apartmentEdit.setText(_address.getApartment());
                _countryTextView.setText(_address.getCountry());
                _stateTextView.setText(_address.getState());
                _zipEdit.setText(_address.getZipCode());
                _phoneEdit.setText(_address.getPhone());
                _emailEdit.setText(_address.getEmail());
            }
            else {
                // After a restore only the two labels are set here; this code does not touch the
                // edit fields.
                _countryTextView.setText(_country);
                _stateTextView.setText(_state);
            }

            // The zip length limit follows the country label: 5 for "US" or no text, 6 for the
            // three names listed next, and 100 otherwise.
            if(_countryTextView.getText()==null || _countryTextView.getText().toString().equals("US")){
                _zipEdit.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(5)});

            }
            else if(_countryTextView.getText()!=null && (_countryTextView.getText().toString().equals("Россия")||
                    _countryTextView.getText().toString().equals("Канада")||
                    _countryTextView.getText().toString().equals("Canada"))){
                _zipEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
            }
            else{
                _zipEdit.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(100)});
            }

            view.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A null or empty message means every check passed.
                    String validationMessage = validation();
                    if (StringUtils.IsNullOrEmpty(validationMessage)) {

                        ShippingAddress newAddress = createShippingAddress();
                        // The form values are applied to the existing _address through update, and
                        // that same object is passed to the listener.
                        _address.update(newAddress);
                        _listener.onAddressUpsert(_address);
                    } else {

                        DialogManager.showOkDialog(getActivity(), validationMessage, null);
                    }
                }
            });
            view.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _listener.onAddressCanceled();
                }
            });

            _countryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The current label text goes to the parent as the selected value for the
                    // picker.
                    _listener.onAddCountry(getTextValue(_countryTextView));
                }
            });
            _stateTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    _listener.onAddState(getTextValue(_stateTextView));
                }
            });

            View stateLayout = view.findViewById(R.id.stateLayout);
            // The state row is shown only outside AZERBAIJAN and only when the country label is
            // "US" or empty; validation requires a state only for "US".
            if(_orderCountry != OrderCountry.AZERBAIJAN && (_countryTextView.getText() == null ||
                    _countryTextView.getText().toString().equals("US") ||
                    _countryTextView.getText().toString().equals("")))
                stateLayout.setVisibility(View.VISIBLE);
            else
                stateLayout.setVisibility(View.GONE);

            // The house row appears only for AZERBAIJAN, where validation requires the house
            // field.
            view.findViewById(R.id.houseLayout).setVisibility(_orderCountry != OrderCountry.AZERBAIJAN?View.GONE:View.VISIBLE);
        }

        return view;
    }

    /**
     * Builds a new address from the current widget text, with null text turned into "".
     */
    private ShippingAddress createShippingAddress(){
        return new ShippingAddress(getTextValue(_nameEdit), getTextValue(_countryTextView), getTextValue(_streetEdit), getTextValue(_cityEdit), getTextValue(_stateTextView), getTextValue(_zipEdit), getTextValue(_phoneEdit), getTextValue(_apartmentEdit), getTextValue(_emailEdit), getTextValue(_houseEdit));
    }

    /**
     * Returns the message of the first check that fails, or null when the form is valid; the order
     * of checks decides which error the user sees.
     */
    private String validation(){

        Editable email = _emailEdit.getText();
        CharSequence zip = _zipEdit.getText();
        CharSequence country = _countryTextView.getText();

        // canConvertZip becomes false for any text Integer.parseInt rejects, including empty text
        // and values beyond int range: "02134" parses, while "1234A" does not. It only matters for
        // the final "US" check.
        boolean canConvertZip = true;
        if(zip!=null) {
            try     {

                //noinspection ResultOfMethodCallIgnored
                Integer.parseInt(zip.toString());
            }
            catch (NumberFormatException e)
            {
                canConvertZip = false;
            }
        }
        // Region-specific required fields: a country always, the zip outside AZERBAIJAN, and house
        // and phone inside it.
        if(country==null || country.length()==0 || (_orderCountry!=OrderCountry.AZERBAIJAN && (zip == null || zip.length() == 0)) || (_orderCountry==OrderCountry.AZERBAIJAN && (_houseEdit.getText()==null || _houseEdit.getText().length()==0 || _phoneEdit.getText()==null || _phoneEdit.getText().length()==0))){

            return getResources().getString(R.string.required_fields_error);
        }
        else if(isTextEmpty(_nameEdit) || isTextEmpty(_cityEdit) || isTextEmpty(_streetEdit) || isTextEmpty(_emailEdit) || isTextEmpty(_countryTextView) || (country.toString().equals("US") && isTextEmpty(_stateTextView))){

            // Reached when a field required everywhere is empty, or when the country is "US" and
            // the state is empty.
            return getResources().getString(R.string.required_fields_error);
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){

            // The whole email text must match the platform's email address pattern.
            return getResources().getString(R.string.invalid_email_error);
        }
        else if(country.toString().equals("US") && (zip==null || zip.length() !=5)){

            // A "US" zip must be exactly 5 characters. Digits are checked later, so "12a45" passes
            // here and then fails with the not-a-number error.
            return getResources().getString(R.string.usa_zip_code_error);
        }
        else if((country.toString().equals("Canada")||country.toString().equals("Канада")) && (zip==null || zip.length() !=6)){

            // For either Canada spelling the zip must be exactly 6 characters.
            return getResources().getString(R.string.canada_zip_code_error);
        }
        else if(country.toString().equals("US") && !canConvertZip){

            return getResources().getString(R.string.usa_zip_code_not_number_error);
        }
        return null;
    }

    /**
     * EditText is a TextView subclass, so the first branch handles it; a view of any other type
     * counts as empty.
     */
    private boolean isTextEmpty(View text){

        if(text instanceof EditText) {

            Editable textValue = ((EditText) text).getText();
            return textValue == null || textValue.length() == 0;
        }
        else if(text instanceof TextView){
            CharSequence textValue = ((TextView) text).getText();
            return textValue == null || textValue.length() == 0;
        }
        return true;
    }

    /**
     * Uses the same type checks as isTextEmpty, mapping null text and non-text views to "".
     */
    private String getTextValue(View item){

        if(item instanceof EditText) {

            Editable textValue = ((EditText) item).getText();
            return textValue == null ? "" : textValue.toString();
        }
        else if(item instanceof TextView){
            CharSequence textValue = ((TextView) item).getText();
            return textValue == null ? "" : textValue.toString();
        }
        return "";
    }

    /**
     * The grey span covers the label and the red span covers the two appended characters; for the
     * label "City" these are indices 0 to 4 and 4 to 6.
     */
    private void setRequiredHint(View item, String label){

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append(label);
        int start = ssBuilder.length();
        int grey = getResources().getColor(R.color.GreyMain);
        ssBuilder.setSpan(new ForegroundColorSpan(grey), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startSpan = ssBuilder.length();
        ssBuilder.append(" *");
        int endSpan = ssBuilder.length();
        ssBuilder.setSpan(new ForegroundColorSpan(Color.RED), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // An EditText matches both checks and receives the same hint twice.
        if(item instanceof  TextView){
            ((TextView)item).setHint(ssBuilder);
        }
        if(item instanceof  EditText){
            ((EditText)item).setHint(ssBuilder);
        }

    }

    /**
     * Copies the current widget values into _address and returns that object, so the parent keeps
     * what was typed before this form is replaced.
     */
    public ShippingAddress getShippingAddress(){

        _address.update(createShippingAddress());
        return _address;
    }


    @Override
    public void onPause() {
        super.onPause();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard when the fragment pauses, using the name field's window token.
        imm.hideSoftInputFromWindow(_nameEdit.getWindowToken(), 0);
    }
}
