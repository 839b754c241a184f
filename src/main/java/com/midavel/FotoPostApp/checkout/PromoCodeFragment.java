/*
 * Lets the user enter a discount code, checks it against a remote endpoint on a background thread,
 * and hands the resulting discount terms to the host activity. The OK button calls loadPromoCode,
 * which fills this fragment's discount fields from the JSON reply (or resets them when the code is
 * empty) and posts what 0 or 1 to _handler. The handler runs on the main thread and either calls
 * PromoEventListener.onPromoSelected with every field or shows _error in a dialog. The host
 * activity must implement PromoEventListener, which onAttach checks, and the typed text survives
 * recreation through the saved-state bundle.
 */
package com.midavel.FotoPostApp.checkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.StringUtils;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.photosource.UtilsObsolete;
import com.midavel.FotoPostApp.utils.ContextUtils;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PromoCodeFragment extends Fragment {

	/**
	 * Bundle key under which onSaveInstanceState stores the field's current text and onCreate
	 * reads it back into _promoCode.
	 */
	private static String EXTRA_PROMO = "promo";
	
	private TextView _promoTextView;
	private String _promoCode;
	private PromoEventListener _listener;	
	private String _error;
	
	/**
	 * Discount terms written by the worker thread in loadPromoCode and read later by _handler; a
	 * key that is absent or JSON null leaves the previous value in place.
	 */
	private double _discountValue;
	private double _discountPercentage;
	private String _promoId;
	private double _discountValueRubles;
	private boolean _freeShipping;
	private double _min_price;
	private double _min_price_rubles;
	/**
	 * Expiry as milliseconds since the epoch, or null when the reply has no expiry_date; _handler
	 * passes null on to the listener as 0.
	 */
	private Long _expiry_date;

	private boolean freeShippingIfZeroTotal;
	public PromoCodeFragment() {
	}
	
	
	private Order.OrderPromoProduct[] orderPromoProducts;

	/**
	 * Prefills the field; when the fragment is recreated with saved state, onCreate replaces this
	 * value with the saved text.
	 */
	public PromoCodeFragment(String promoCode) {
		_promoCode = promoCode; 
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast fails at attach time, so a host that doesn't implement the interface is
			// rejected before any reply can reach _listener.
			_listener = (PromoEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement PromoEventListener");
		}
	}
	
	public interface PromoEventListener {
		/**
		 * Receives the checked code and all discount terms in one call; expiry_date is 0 when the
		 * code has no expiry.
		 */
		public void onPromoSelected(String promoCode, double discountValue, double discountPercentage, String promoId,  Order.OrderPromoProduct[] orderPromoProducts, double discountValueRubles, boolean freeShipping, double min_price, double min_price_rubles, long expiry_date, boolean freeShippingIfZeroTotal);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Saves what is currently typed, not the last code sent, so unfinished input survives
		// rotation.
		outState.putString(EXTRA_PROMO, Helper.getTextValue(_promoTextView));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    if (savedInstanceState != null) {
	    	_promoCode = savedInstanceState.getString(EXTRA_PROMO);
	    }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.promo_code_fragment,
				container, false);
		if (rootView != null) {
			_promoTextView = (TextView) rootView
					.findViewById(R.id.promoTextView);
			// Shows the constructor or restored value; a null code leaves the field empty.
			_promoTextView.setText(_promoCode);
			
			InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	        imm.showSoftInput(rootView,  InputMethodManager.SHOW_IMPLICIT);

			rootView.findViewById(R.id.promoOK).setOnClickListener(
					onPromoOkClickListener);
		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		
		hideKeyboard();
	}


	View.OnClickListener onPromoOkClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Reads the field at click time, so the code checked is whatever is typed, including
			// an empty string.
			loadPromoCode(getActivity(), _promoTextView.getText().toString());
		}
	};

	public void loadPromoCode(final Activity activity, String promoCode) {
		_promoCode = promoCode;

		final ProgressDialog progress = new ProgressDialog(activity);
		progress.setMessage("");

		// An empty code needs no request, so no dialog is shown; the thread still runs to clear
		// the discount and report success.
		if (!StringUtils.IsNullOrEmpty(_promoCode)) {
			progress.show();	
		}
		
		final Thread thread = new Thread() {
			public void run() {
				// Result code for _handler: stays 0 on success and for an empty code, and each
				// catch branch sets it to 1 after filling _error.
				int resultWhat = 0;
				if (!StringUtils.IsNullOrEmpty(_promoCode)) {
					try {
						URL url = getDiscountCodeUrl(_promoCode);
						HttpURLConnection connection = (HttpURLConnection) url.openConnection();
						connection.setRequestMethod("GET");
				        connection.setDoInput(true);
				        connection.connect();
						// On Android a 404 reply makes getInputStream throw FileNotFoundException,
						// which is reported below as promo_not_found.
						String result = UtilsObsolete.streamToString(connection.getInputStream());
						
				        Object json = new JSONTokener(result).nextValue();
				        // A reply whose top-level value isn't an object makes this cast throw, and
				        // the generic catch turns that into an error with the exception's message.
				        JSONObject jsonObject = (JSONObject)json;
				        
				        boolean isValid = jsonObject.getBoolean("is_valid");
				        if (!isValid) {
				        	Resources res = activity.getResources();
							// Throwing inside the try sends an invalid code through the generic
							// catch, so this localized text becomes _error and the dialog shows
							// it.
							throw new Exception(res.getString(R.string.promo_code_invalid));
				        } else {       	
				        	if (!jsonObject.isNull("discount_value")) {
				        		_discountValue = jsonObject.getDouble("discount_value");
				        	}
				        	if (!jsonObject.isNull("discount_percentage")) {
				        		_discountPercentage = jsonObject.getDouble("discount_percentage");
				        	}
				        	
				        	if (!jsonObject.isNull("_id")) {
				        		_promoId = jsonObject.getString("_id");
				        	}
				        	if (!jsonObject.isNull("products")) {
				        		ArrayList<Order.OrderPromoProduct> promoProducts = new ArrayList<Order.OrderPromoProduct>();
				        		// If products isn't an array, the list stays empty and
				        		// orderPromoProducts becomes a zero-length array; entries that
				        		// aren't objects are skipped, and missing keys read as 0 or an
				        		// empty string.
				        		JSONArray arrayProducts = jsonObject.optJSONArray("products");

				        		if (arrayProducts != null) {

				        			for (int i = 0; i < arrayProducts.length(); i++) {	
				        				JSONObject objectProduct = arrayProducts.optJSONObject(i);

				        				if (objectProduct != null) {
				        					promoProducts.add(new Order.OrderPromoProduct(objectProduct.optInt("product_count"), objectProduct.optString("product"), objectProduct.optString("main_product")));
				        				}
				        			}

				        		}
				        		orderPromoProducts = promoProducts.toArray(new Order.OrderPromoProduct[promoProducts.size()]);
				        	}
				        	if (!jsonObject.isNull("discount_value_rubles")) {
				        		_discountValueRubles = jsonObject.getDouble("discount_value_rubles");
				        	}
				        	if (!jsonObject.isNull("free_shipping")) {
				        		_freeShipping = jsonObject.getBoolean("free_shipping");
				        	}
				        	if (!jsonObject.isNull("min_price")) {
				        		_min_price = jsonObject.getDouble("min_price");
				        	}
				        	if (!jsonObject.isNull("min_price_rubles")) {
				        		_min_price_rubles = jsonObject.getDouble("min_price_rubles");
				        	}
				        	if (!jsonObject.isNull("free_shipping_if_zero_total")) {
				        		freeShippingIfZeroTotal = jsonObject.getBoolean("free_shipping_if_zero_total");
				        	}
				        	if (!jsonObject.isNull("expiry_date")) {
				        		String expiry_date_str = jsonObject.getString("expiry_date");
				        		// Parsed as UTC; DateFormat.parse ignores text after the seconds,
				        		// such as a fraction or zone suffix, while a shorter string throws
				        		// and the whole code fails with that message.
				        		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
				        		df1.setTimeZone(TimeZone.getTimeZone("UTC"));
				        		Date date = df1.parse(expiry_date_str);

				        		_expiry_date = date.getTime();

				        	} else {
				        		_expiry_date = null;
				        	}
				        }
					}
					catch (FileNotFoundException exception) {
						Resources res = activity.getResources();
						_error = res.getString(R.string.promo_not_found);
						resultWhat = 1;	
					} 
					catch (UnknownHostException exception) {
						Resources res = activity.getResources();
						_error = res.getString(R.string.internet_connection_exception);
						resultWhat = 1;	
					}
					catch (Exception exception) {
						_error = exception.getMessage();
						resultWhat = 1;	
					}
				} else {
					// Empty input clears the discount fields, so the listener receives zeroes and
					// nulls and any applied discount is removed.
					_discountValue = 0;
					_discountPercentage  = 0;
					_promoId = null;
					orderPromoProducts = null;
					_discountValueRubles = 0;
					_freeShipping = false;
					freeShippingIfZeroTotal = false;
				}
				
				// Reached in every branch; for an empty code show was skipped, so the dialog was
				// never visible.
				progress.dismiss();

				// The outcome goes to _handler, which delivers it on the main thread where the
				// listener and dialog can be used.
				Message message = _handler.obtainMessage(resultWhat);
				_handler.sendMessage(message);
			}
		};
		thread.start();
	}

	private URL getDiscountCodeUrl(String promo) throws MalformedURLException {
		// Percent-encoding keeps a code with spaces or slashes inside one path segment; the app
		// version name is sent as a query parameter.
		return new URL("https://qa.shop.example/discount-codes/" + Uri.encode(promo) + "?app_version=Android_" + ContextUtils.appVersionName(getActivity()));
	}

	// what: 0 = promo code applied, 1 = show error message
	private Handler _handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The reply can arrive after the fragment has detached, when getActivity() is null
				// and hideKeyboard could not get the input service.
				if (getActivity() != null) {
					hideKeyboard();
				}
				_listener.onPromoSelected(_promoCode, _discountValue, _discountPercentage, _promoId, orderPromoProducts, _discountValueRubles, _freeShipping, _min_price, _min_price_rubles, _expiry_date == null ? 0 : _expiry_date, freeShippingIfZeroTotal);
				break;
			case 1:
				// The error dialog is built from the activity, so it is shown only while the
				// fragment is still attached.
				if (getActivity() != null) {
					onShowErrorMessage();
				}
				break;
			}
		}
	};

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(_promoTextView.getWindowToken(), 0);
	}

	private void onShowErrorMessage() {
		AlertDialog.Builder msgBox = new AlertDialog.Builder(getActivity());
		msgBox.setMessage(_error).setPositiveButton("OK", null);
		AlertDialog alert = msgBox.show();
		TextView messageText = (TextView) alert.findViewById(android.R.id.message);
		// Centers the message text inside the alert's standard message view.
		messageText.setGravity(Gravity.CENTER);
	}
}
