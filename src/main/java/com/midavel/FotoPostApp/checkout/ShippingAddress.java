/*
 * Holds one shipping address, identified by a random UUID string, that can be passed between
 * Android components as a Parcelable. Equality depends only on that id, so update copies the other
 * fields from another address while this object keeps its identity. getState and getFullAddress
 * treat Canada specially: the reported state becomes "Canada" when the country is Canada in either
 * stored spelling, and a stored state of "Canada" is left out of the one-line address.
 */
package com.midavel.FotoPostApp.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.midavel.FotoPostApp.StringUtils;

import java.util.UUID;

public class ShippingAddress implements Parcelable {
	
	private String _id;
	private String _name;
	private String _country;
	private String _street;
	private String _city;
	private String _state;
	private String _zipCode;
	private String _phone;
	private String _apartment;
	private String _email;
	private String _house;

	public String getApartment() {
		return _apartment;
	}

	public String getEmail() {
		return _email;
	}

	public String getPhone() {
		return _phone;
	}

	public String getZipCode() {
		return _zipCode;
	}

	public String getState() {
		// For a Canadian country returns the literal "Canada" in place of the stored state; e.g.
		// country "Canada" with state "Ontario" gives "Canada", while any other country returns
		// _state unchanged, null included.
		return _country != null && (_country.equals("Canada") || _country.equals("Канада")) ? "Canada" : _state;
	}

	public String getCity() {
		return _city;
	}

	public String getStreet() {
		return _street;
	}

	public String getCountry() {
		return _country;
	}

	public String getName() {
		return _name;
	}
	
	public String getHouse() {
		return _house;
	}

	public String getFullAddress() {
		// Joins the non-empty parts as street, house, apartment and city separated by ", ", then
		// the state followed by a space, then the zip code.
		StringBuilder builder = new StringBuilder();		

		if (!StringUtils.IsNullOrEmpty(_street)) {
			builder.append(_street);
			builder.append(", ");	
		}
		if (!StringUtils.IsNullOrEmpty(_house)) {
			builder.append(_house);
			builder.append(", ");	
		}
		if (!StringUtils.IsNullOrEmpty(_apartment)) {
			builder.append(_apartment);
			builder.append(", ");	
		}
		if (!StringUtils.IsNullOrEmpty(_city)) {
			builder.append(_city);
			builder.append(", ");			
		}
		// A stored state of "Canada" is left out, matching the value getState substitutes for
		// Canadian addresses.
		if (!StringUtils.IsNullOrEmpty(_state) && !_state.equals("Canada")) {
			builder.append(_state);		
			builder.append(" ");
		}
		if (!StringUtils.IsNullOrEmpty(_zipCode)) {
			builder.append(_zipCode);		
		}
		String value = builder.toString();
		// Drops the separator left by the last part when state and zip are empty; e.g. street
		// "Main St" and city "Paris" only gives "Main St, Paris".
		if (value.endsWith(", ")) {
			value = value.substring(0, value.length() - 2);
		}
		return value;
	}

	public ShippingAddress() {
		// A fresh id for each instance, so two addresses built from the same fields are never
		// equal.
		_id = UUID.randomUUID().toString();
	}
	
	public ShippingAddress(String name, String country, String street, String city, String state, String zipCode, String phone, String apartment, String email, String house) {
		
		_id = UUID.randomUUID().toString();
		
		_name = name;
		_country = country;
		_street = street;
		_city = city;
		_state = state;
		_zipCode = zipCode;
		_phone = phone;
		_apartment = apartment;
		_email = email;	
		_house = house;
	}
	
	/**
	 * Copies every field except _id, so this object keeps its identity and still matches the same
	 * addresses in equals.
	 */
	public void update(ShippingAddress address) {
		_name = address._name;
		_country = address._country;
		_street = address._street;
		_city = address._city;
		_state = address._state;
		_zipCode = address._zipCode;
		_phone = address._phone;
		_apartment = address._apartment;
		_email = address._email;	
		_house = address._house;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Written in the same order the private Parcel constructor reads; reordering either side
		// shifts every field into the wrong slot.
		parcel.writeString(_id);
		parcel.writeString(_name);
		parcel.writeString(_country);
		parcel.writeString(_street);
		parcel.writeString(_city);
		parcel.writeString(_state);
		parcel.writeString(_zipCode);
		parcel.writeString(_phone);
		parcel.writeString(_apartment);
		parcel.writeString(_email);
		parcel.writeString(_house);
		
	}
	private ShippingAddress(Parcel parcel) {
		_id = parcel.readString();
		_name = parcel.readString();
		_country = parcel.readString();
		_street = parcel.readString();
		_city = parcel.readString();
		_state = parcel.readString();
		_zipCode = parcel.readString();
		_phone = parcel.readString();
		_apartment = parcel.readString();
		_email = parcel.readString();
		_house = parcel.readString();
	}
	
    /**
     * Rebuilds through the Parcel constructor, which restores the original id, so the copy still
     * equals the address it came from.
     */
    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
    	@Override
        public ShippingAddress createFromParcel(Parcel p) {
            return new ShippingAddress(p);
        }

    	@Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		_id = id;
	}
	
	public void setCountry(String country) {
		_country = country;
	}
	
	public void setState(String state) {
		_state = state;
	}

	@Override
	public boolean equals(Object other) {

        if (other == null) return false;
        if (other == this) return true;
        if (!(other instanceof ShippingAddress))return false;
        ShippingAddress otherMyClass = (ShippingAddress)other;
        // Compares ids only, so two addresses with different fields but the same id are equal.
        return this._id.equals(otherMyClass._id);
	}
}
