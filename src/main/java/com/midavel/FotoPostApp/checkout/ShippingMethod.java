package com.midavel.FotoPostApp.checkout;

import android.content.Context;

public class ShippingMethod {

	private final String _id;
	private final String _type;
	private final String _name;

	public ShippingMethod(String id, String type, String name) {
		_id = id;
		_type = type;
		_name = name;
	}

	public String getId() {
		return _id;
	}

	public String getType() {
		return _type;
	}

	/** The name is either plain text or the decimal id of a string resource. */
	public String getName(Context context) {
		try {
			return context.getString(Integer.parseInt(_name));
		} catch (NumberFormatException e) {
			return _name;
		}
	}
}
