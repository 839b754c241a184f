/*
 * Runs checkout for the order kept in shared preferences: it prices the order, shows it, and
 * carries it through creation at the server, picture upload and payment. updateView reloads the
 * address and shipping method and works out subtotal, weight, promo discount, shipping, tax and
 * total. While the order is editable, the host listener opens the pickers. onCheckout checks the
 * order, and placeOrder then creates it and uploads its pictures on a worker thread, storing
 * progress after each step so a retry resumes. pay hands the total to the country's payment
 * provider, confirmPayment reports the result to the server, and finishOrder stores the order in
 * history. Worker threads post back through the main-looper handler.
 */
package com.midavel.FotoPostApp.checkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.JSONUtils;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.OrderCalculator;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.data.ShippingMethodData;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.payment.IPaymentProvider;
import com.midavel.FotoPostApp.payment.PaymentProviderEng;
import com.midavel.FotoPostApp.payment.PaymentProviderRus;
import com.midavel.FotoPostApp.photosource.UtilsObsolete;
import com.midavel.FotoPostApp.push.FPPushNotificationsManager;
import com.midavel.FotoPostApp.utils.ImageTools;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutFragment extends BaseFragment {

	private static final String _tag = "CheckoutFragment";
	private static final String EXTRA_CHECK_WEB_PAYMENT = "check_web_payment";
	/**
	 * onActivityResult matches this code; any other request is only passed to super.
	 */
	private static final int REQUEST_PAYMENT = 1;
	/**
	 * Base of every order call: "?token=" for creation, "/{orderId}/items" for pictures,
	 * "/{orderId}/payment" for confirmation.
	 */
	private static final String ORDERS_URL = "https://qa.photoservice.example/orders";

	/**
	 * The pickers it opens are only reached while isEditable is true, so the host is never asked
	 * to change a paid or locked order.
	 */
	public interface CheckoutFragmentEventListener {
		public void onShippingAddressSelected();
		public void onShippingMethodSelected(String methodId, String state, BigDecimal weight);
		public void onPromoCodeSelected(String promoCode);
	}

	private CheckoutFragmentEventListener _listener;
	private IFotoPostApp.OrderCountry _country;
	private ProductDataProvider _provider;
	private IPaymentProvider _paymentProvider;
	private Order _order;
	private ShippingAddress _address;
	private ShippingMethod _method;
	/**
	 * Filled by updateView, and placeOrder, pay and onActivityResult read them, so they only hold
	 * values once updateView has run with a view.
	 */
	private BigDecimal _weight, _subtotal, _shipping, _tax, _total;
	/**
	 * Non-null blocks a new checkout in onCheckout and is also shown under the promo row.
	 */
	private String _promoError;
	private View _view;
	private ProgressDialog _progress;
	/**
	 * Worker threads post progress text and results through this handler, because the dialogs and
	 * views may only be touched on the main thread.
	 */
	private final Handler _handler = new Handler(Looper.getMainLooper());

	/** checkWebPayment: on opening, carry an order already sent on to its payment. */
	public static CheckoutFragment newInstance(boolean checkWebPayment) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(EXTRA_CHECK_WEB_PAYMENT, checkWebPayment);
		CheckoutFragment fragment = new CheckoutFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public String getFragmentTitle() {
		return getActivity() == null ? null : getActivity().getString(R.string.checkout);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// hosts that only show a placed order (DrawerBaseActivity's redirect) don't listen
		_listener = context instanceof CheckoutFragmentEventListener ? (CheckoutFragmentEventListener) context : null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_country = SharedPreferencesProvider.loadSelectedCountry(getActivity());
		_provider = new ProductDataProvider(_country);
		// Azerbaijan pays through PaymentProviderRus and every other country through
		// PaymentProviderEng. The provider lives from onCreate to onDestroy.
		_paymentProvider = _country == IFotoPostApp.OrderCountry.AZERBAIJAN ? new PaymentProviderRus() : new PaymentProviderEng();
		_paymentProvider.onCreate(getActivity());
	}

	@Override
	public void onDestroy() {
		_paymentProvider.onDestroy(getActivity());
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		_view = inflater.inflate(R.layout.checkout_fragment, container, false);
		_view.findViewById(R.id.addressLayout).setOnClickListener(v -> {
			if (isEditable()) _listener.onShippingAddressSelected();
		});
		_view.findViewById(R.id.methodLayout).setOnClickListener(v -> {
			if (isEditable()) _listener.onShippingMethodSelected(_order.getShippingMethodId(), _address == null ? null : _address.getState(), _weight);
		});
		_view.findViewById(R.id.promoLayout).setOnClickListener(v -> {
			if (isEditable()) _listener.onPromoCodeSelected(_order.getPromoCode());
		});
		_view.findViewById(R.id.checkoutButton).setOnClickListener(v -> onCheckout());
		// Must run before the check below, which reads _order and its lock state.
		reloadOrderAndUpdateView();

		boolean checkWebPayment = getArguments() != null && getArguments().getBoolean(EXTRA_CHECK_WEB_PAYMENT);
		// The null saved state keeps a recreated fragment, for example after rotation, from
		// starting a second upload. Only an order already created (locked) and not yet done is
		// resumed.
		if (savedInstanceState == null && checkWebPayment && _order.isLockedForCheckout() && !isDone()) {
			placeOrder();
		}
		return _view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		_view = null;
	}

	public void reloadOrderAndUpdateView() {
		_order = null;
		try {
			// A JSON failure or no stored order leaves _order null, and an empty Order takes its
			// place.
			_order = SharedPreferencesProvider.loadOrder(getActivity());
		} catch (JSONException e) {
			Log.e(_tag, "Could not load an order. An empty order has been created.");
		}
		if (_order == null) {
			_order = new Order();
		}
		updateView();
	}

	/** Adds one order_summary_item row (name, count and price) per product of the order to layout; with
	 * sumTextView given, shows the products' sum there (its container only when there is one). */
	public static BigDecimal populateViewWithProductViews(boolean clearLayout, LinearLayout layout, TextView sumTextView,
			View sumTextViewContainer, Order order, ProductDataProvider provider, Context context) {
		if (clearLayout) {
			layout.removeAllViews();
		}
		BigDecimal sum = BigDecimal.ZERO;
		// Empty products get neither a row nor a share of the sum.
		ArrayList<Product> products = products(order);
		for (Product product : products) {
			View row = LayoutInflater.from(context).inflate(R.layout.order_summary_item, layout, false);
			String name = provider.getProduct(context, product.getNameId());
			((TextView) row.findViewById(R.id.productTextView)).setText(
					product.getCopiesCount() > 1 ? product.getCopiesCount() + " \u00d7 " + name : name);
			((TextView) row.findViewById(R.id.countTextView)).setText(provider.getShortProductPriceDescriptionWithExtras(
					product.getNameId(), product.getSizeId(), product.getTotalPhotoCount(), product.getCopiesCount(),
					product.getAdditionalProductFeatures(), context));
			layout.addView(row);
			// Each product adds its price with extras times its copies. A price of 3.50 with 2
			// copies shows "2 × name" and adds 7.00.
			sum = sum.add(provider.getProductPriceWithExtras(product.getNameId(), product.getSizeId(),
					product.getTotalPhotoCount(), product.getAdditionalProductFeatures()).multiply(new BigDecimal(product.getCopiesCount())));
		}
		if (sumTextView != null) {
			sumTextView.setText(format(provider, context, sum));
		}
		if (sumTextViewContainer != null) {
			// The sum's container is hidden when there are no products, while the sum text is
			// still set to zero.
			sumTextViewContainer.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
		}
		return sum;
	}

	private void updateView() {
		// The worker callbacks also call this after the view may be gone, so without a view
		// nothing is computed and the money fields keep their old values.
		if (_view == null) {
			return;
		}
		Context context = getActivity();
		_subtotal = populateViewWithProductViews(true, (LinearLayout) _view.findViewById(R.id.orderSummary),
				(TextView) _view.findViewById(R.id.sumTextView), _view.findViewById(R.id.sumTextViewContainer), _order, _provider, context);

		_weight = BigDecimal.ZERO;
		// Weight is summed like the price: each product's weight with extras times its copies, and
		// it feeds the shipping price.
		for (Product product : products(_order)) {
			_weight = _weight.add(_provider.getWeightWithExtras(product.getNameId(), product.getSizeId(), product.getTotalPhotoCount())
					.multiply(new BigDecimal(product.getCopiesCount())));
		}

		_address = null;
		try {
			// If several stored addresses share the order's id, the last one wins. No match leaves
			// _address null, which shows the address hint.
			for (ShippingAddress address : SharedPreferencesProvider.loadAddresses(context)) {
				if (address.getId().equals(_order.getShippingAddressId())) {
					_address = address;
				}
			}
		} catch (JSONException e) {
			Log.e(_tag, "Could not load addresses.");
		}
		_method = _order.getShippingMethodId() == null ? null : new ShippingMethodData(_country).getShippingMethod(_order.getShippingMethodId());

		// the promo: its discount, and why it can't be used (expired, order below its minimum)
		boolean az = _country == IFotoPostApp.OrderCountry.AZERBAIJAN;
		BigDecimal discount = BigDecimal.ZERO;
		_promoError = null;
		if (!TextUtils.isEmpty(_order.getPromoCode())) {
			// Fixed value plus percentage of the subtotal, capped at the subtotal and rounded to
			// cents. Subtotal 20.00, value 5 and 10% give 5 + 2 = 7.00. A 5% promo on 0.10 gives
			// 0.005, which HALF_UP rounds to 0.01.
			discount = BigDecimal.valueOf(az ? _order.getDiscountValueRubles() : _order.getDiscountValue())
					.add(_subtotal.multiply(BigDecimal.valueOf(_order.getDiscountPercentage())).divide(new BigDecimal(100)))
					.min(_subtotal).setScale(2, RoundingMode.HALF_UP);
			BigDecimal minimum = BigDecimal.valueOf(az ? _order.get_minOrderValueForDiscountRubles() : _order.get_minOrderValueForDiscount());
			// An expiry of 0 or less means the code does not expire. Expiry is checked before the
			// minimum, so only one message is shown.
			if (_order.get_expiryDate() > 0 && _order.get_expiryDate() < System.currentTimeMillis()) {
				_promoError = getString(R.string.promo_code_expired);
			} else if (_subtotal.compareTo(minimum) < 0) {
				_promoError = getString(R.string.promo_code_below_min_promo_threshold_message_format, format(_provider, context, minimum));
			}
		}

		OrderCalculator calculator = new OrderCalculator(_country);
		// Shipping stays zero until both an address and a method are known.
		_shipping = _address == null || _method == null ? BigDecimal.ZERO
				: calculator.getShippingPrice(context, _method.getId(), _address.getState(), _weight);
		// && binds tighter than ||, so shipping is dropped when it is always free, or when
		// free-if-zero is set and the discount covers the subtotal. Subtotal 10.00 with discount
		// 10.00 gives free shipping.
		if (_order.getFreeShipping() || _order.getFreeShippingIfZeroTotal() && _subtotal.compareTo(discount) <= 0) {
			_shipping = BigDecimal.ZERO;
		}
		_shipping = _shipping.setScale(2, RoundingMode.HALF_UP);
		// Tax is taken on the discounted subtotal together with shipping.
		_tax = calculator.getTax(_subtotal.subtract(discount), _shipping).setScale(2, RoundingMode.HALF_UP);
		// Subtotal 20.00, discount 7.00, shipping 3.00 and tax 1.60 give a total of 17.60.
		_total = _subtotal.subtract(discount).add(_shipping).add(_tax).setScale(2, RoundingMode.HALF_UP);

		_view.findViewById(R.id.addressHintTextView).setVisibility(_address == null ? View.VISIBLE : View.GONE);
		setText(R.id.addressNameTextView, _address == null ? null : _address.getName());
		setText(R.id.addressTextView, _address == null ? null : _address.getFullAddress());
		setText(R.id.textViewMethod, _method == null ? getString(R.string.select_shipment) : _method.getName(context));
		setText(R.id.methodPrice, _method == null || _address == null ? null : format(_provider, context, _shipping));
		if (!TextUtils.isEmpty(_order.getPromoCode())) {
			setText(R.id.textViewPromo, _order.getPromoCode());
		}
		setText(R.id.promoPrice, discount.signum() > 0 ? "-" + format(_provider, context, discount) : null);
		setText(R.id.textViewPromoMessage, _promoError);
		_view.findViewById(R.id.textViewPromoMessage).setVisibility(_promoError == null ? View.GONE : View.VISIBLE);
		setText(R.id.orderPrice, format(_provider, context, _subtotal));
		setText(R.id.shippingPrice, format(_provider, context, _shipping));
		setText(R.id.taxPrice, format(_provider, context, _tax));
		// A zero total shows the free-order label only when something was ordered; an empty order
		// shows a formatted zero.
		setText(R.id.totalPrice, _total.signum() == 0 && _subtotal.signum() > 0 ? getString(R.string.free_order) : format(_provider, context, _total));

		Button button = (Button) _view.findViewById(R.id.checkoutButton);
		// Label order: done, then already created (carry on with sending), then a fresh order.
		// Only a done order disables the button.
		button.setText(isDone() ? R.string.successfully_created : _order.isLockedForCheckout() ? R.string.send_order_tip : R.string.place_your_order);
		button.setEnabled(!isDone());
	}

	private void setText(int id, String text) {
		((TextView) _view.findViewById(id)).setText(text);
	}

	private boolean isEditable() {
		// Without a listener, as on hosts that only show the order, the rows do nothing.
		return _listener != null && !_order.isPaidOrLockedForCheckout();
	}

	/** Paid, or (Azerbaijan, paid outside the app) handed over for payment. */
	private boolean isDone() {
		// && binds first: the order is paid, or it went to payment in Azerbaijan.
		return _order.getIsPaid() || _order.isWentToPayment() && _country == IFotoPostApp.OrderCountry.AZERBAIJAN;
	}

	private void onCheckout() {
		if (isDone()) {
			return;
		}
		// an order already sent is only carried on
		if (!_order.isLockedForCheckout()) {
			// Checked in this order, so only the first problem is shown: no products, then no
			// address, then no method, then the promo error.
			String error = null;
			if (products(_order).isEmpty()) {
				error = getString(R.string.empty_order_error);
			} else if (_address == null) {
				error = getString(R.string.empty_address_error);
			} else if (_method == null) {
				error = getString(R.string.empty_shipment_method_error);
			} else {
				error = _promoError;
			}
			if (error != null) {
				DialogManager.showOkDialog(getActivity(), error, null);
				return;
			}
		}
		placeOrder();
	}

	/** Creates the order at the server (once), then attaches and uploads each picture not yet uploaded, then pays. */
	private void placeOrder() {
		final Activity activity = getActivity();
		showProgress(getString(_order.getOrderId() == null ? R.string.creating_order : R.string.upload_order));
		new Thread(() -> {
			// Decides the retry text. Once the order exists, a failure is reported as an upload
			// problem rather than a connection or unknown error.
			boolean created = _order.getOrderId() != null;
			try {
				ArrayList<Product> products = products(_order);
				// count is sent with the new order and is the denominator of the progress text.
				int count = 0;
				for (Product product : products) {
					count += product.getUniquePhotoCount() + product.getCoverPhotos().size();
				}
				if (!created) {
					JSONObject params = JSONUtils.createOrderParameters(activity, _order.getPromoCode(), _method.getType(), _shipping,
							activity.getString(_provider.getCurrencyId()), _subtotal, _tax, _total, count, _address, null,
							FPPushNotificationsManager.appIdentifierForPushNotifications(activity), _order, _provider);
					// The server must answer 201 with an "_id". The order is locked and stored
					// right away, so a later failure resumes the upload instead of creating a
					// second order.
					_order.setOrderId(send("POST", ORDERS_URL + "?token=" + hexPushToken(activity), "application/json",
							params.toString().getBytes(StandardCharsets.UTF_8), 201).getString("_id"));
					_order.set_isLockedForCheckout(true);
					store(activity);
					created = true;
				}
				String orderUrl = ORDERS_URL + "/" + _order.getOrderId();
				// index also counts pictures already uploaded, so "i/count" keeps each picture's
				// position across retries.
				int index = 0;
				for (Product product : products) {
					String variantId = _provider.getVariantId(product.getNameId(), product.getSizeId());
					String subInfo = _provider.getProductSubInfo(activity, product.getNameId(), product.getAddId());
					ArrayList<PhotoItem> photos = product.getPhotos();
					// Cover photos follow the product's own photos, so they get the later indices.
					photos.addAll(product.getCoverPhotos());
					for (PhotoItem photo : photos) {
						index++;
						if (photo.getIsLoaded()) {
							continue;
						}
						final String message = activity.getString(R.string.upload_photo) + " " + index + "/" + count;
						_handler.post(() -> _progress.setMessage(message));
						// Attaching happens once per picture. The stored productId means a retry
						// only repeats the image PUT.
						if (photo.getProductId() == null) {
							JSONObject item = JSONUtils.createAttachProductParameters(activity, variantId, photo.getCount(), subInfo,
									photo.getUid(), photo.getCover() ? "cover" : null, index);
							photo.setProductId(send("POST", orderUrl + "/items", "application/json",
									item.toString().getBytes(StandardCharsets.UTF_8), 201).getString("_id"));
							store(activity);
						}
						// A null image is turned into an IOException, so it ends in the same retry
						// dialog as a network failure.
						byte[] image = ImageTools.processWithMagicImage(photo, activity, _order);
						if (image == null) {
							throw new IOException("No picture for " + photo.getUrlSource());
						}
						send("PUT", orderUrl + "/items/" + photo.getProductId() + "/image", "image/jpeg", image, 200);
						// Stored after each picture, so a failure on the next one does not upload
						// this one again.
						photo.setIsLoaded(true);
						store(activity);
					}
				}
				// Payment starts on the main thread only after every picture is uploaded.
				onUiThread(this::pay);
			} catch (Throwable e) {
				Log.e(_tag, "Could not send the order", e);
				final boolean uploading = created;
				final String message = activity.getString(uploading ? R.string.error_photos_upload_retry
						: e instanceof UnknownHostException ? R.string.internet_connection_exception : R.string.unknown_error);
				onUiThread(() -> askRetry(message, uploading ? R.string.continue_upload : R.string.error_retry, this::placeOrder));
			}
		}).start();
	}

	private void pay() {
		// A zero total skips the payment provider and is confirmed straight to the server as a
		// free order.
		if (_total.signum() == 0) {
			try {
				confirmPayment(new JSONObject().put("response_type", "free_order"));
			} catch (JSONException e) {
				Log.e(_tag, "Could not confirm a free order", e);
			}
			return;
		}
		Intent intent = _paymentProvider.getPaymentIntent(getActivity(), _total);
		// Stored before leaving the app, so isDone and a later opening with the payment check see
		// that the order went to payment.
		_order.setWentToPayment(true);
		store(getActivity());
		updateView();
		// With no intent, finishOrder runs without confirmPayment, so isPaid stays false.
		if (intent == null) {
			// no payment in the app: the order is created
			finishOrder();
		} else {
			startActivityForResult(intent, REQUEST_PAYMENT);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_PAYMENT) {
			return;
		}
		JSONObject confirmation = null;
		try {
			// An exception from the provider counts as a failed payment, just like a null result.
			confirmation = _paymentProvider.processResult(requestCode, resultCode, data);
		} catch (Exception e) {
			Log.e(_tag, "Payment failed", e);
		}
		JSONObject payment = confirmation == null ? null : confirmation.optJSONObject("payment");
		if (confirmation == null) {
			DialogManager.showOkDialog(getActivity(), getString(R.string.payment_failed), null);
		} else if (payment != null && new BigDecimal(payment.optString("amount", _total.toPlainString())).compareTo(_total) != 0) {
			DialogManager.showOkDialog(getActivity(), getString(R.string.error_payment_mismatch), null);
		} else {
			confirmPayment(confirmation);
		}
	}

	private void confirmPayment(final JSONObject confirmation) {
		showProgress(getString(R.string.payment_approval));
		new Thread(() -> {
			try {
				// isPaid is set only after the server answers 200, so a failed confirmation can be
				// retried with the same confirmation.
				send("POST", ORDERS_URL + "/" + _order.getOrderId() + "/payment", "application/json",
						confirmation.toString().getBytes(StandardCharsets.UTF_8), 200);
				_order.setIsPaid(true);
				onUiThread(this::finishOrder);
			} catch (Exception e) {
				Log.e(_tag, "Could not confirm the payment", e);
				onUiThread(() -> askRetry(getString(R.string.error_payment_confirmation), R.string.error_retry, () -> confirmPayment(confirmation)));
			}
		}).start();
	}

	private void finishOrder() {
		// Stores the paid flag set by confirmPayment before the order is copied into history.
		store(getActivity());
		try {
			SharedPreferencesProvider.storeLastOrderToHistory(getActivity(), _order);
		} catch (JSONException e) {
			Log.e(_tag, "Could not keep the last order");
		}
		DialogManager.showOkDialog(getActivity(), getString(R.string.successfully_created_title), getString(R.string.successfully_created), null);
		updateView();
	}

	private void showProgress(String message) {
		// A new dialog each time, kept in _progress, so onUiThread dismisses the latest one.
		_progress = new ProgressDialog(getActivity());
		_progress.setCancelable(false);
		_progress.setMessage(message);
		_progress.show();
	}

	/** Ends the progress and runs r on the main thread while the fragment is still shown. */
	private void onUiThread(Runnable r) {
		// The progress is dismissed even if the fragment is gone; the follow-up step only runs
		// while the fragment is still added.
		_handler.post(() -> {
			_progress.dismiss();
			if (isAdded()) {
				r.run();
			}
		});
	}

	private void askRetry(String message, int button, Runnable retry) {
		new AlertDialog.Builder(getActivity()).setMessage(message)
				.setPositiveButton(button, (dialog, which) -> retry.run())
				.setNegativeButton(R.string.cancel, null).show();
		// Refreshes the button, because a failure after creation has already locked the order.
		updateView();
	}

	private void store(Context context) {
		try {
			SharedPreferencesProvider.storeOrder(context, _order);
		} catch (JSONException e) {
			Log.e(_tag, "Could not store an order");
		}
	}

	private static ArrayList<Product> products(Order order) {
		ArrayList<Product> result = new ArrayList<>();
		for (Product product : order.getProducts()) {
			if (!product.isEmpty()) {
				result.add(product);
			}
		}
		return result;
	}

	private static String format(ProductDataProvider provider, Context context, BigDecimal value) {
		// The provider's format string takes the currency text first and the amount second.
		return String.format(context.getString(provider.getCurrencyFormatId()), context.getString(provider.getCurrencyId()), value);
	}

	private static String hexPushToken(Context context) {
		// Defaults to an empty string when no push token is stored.
		String token = PreferenceManager.getDefaultSharedPreferences(context).getString("FFPushNotificaitonsPreferences.GCM_TOKEN", "");
		return FPPushNotificationsManager.gcmTokenStringToHex(context, token, StandardCharsets.UTF_8);
	}

	/**
	 * Writes the body, requires exactly the expected status and parses the answer as a JSON
	 * object. Any other status throws an IOException naming the method, URL and code. An answer
	 * that is not a JSON object throws JSONException, which callers also treat as a failure.
	 */
	private static JSONObject send(String method, String url, String contentType, byte[] body, int expectedCode) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod(method);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			if (connection.getResponseCode() != expectedCode) {
				throw new IOException(method + " " + url + " answered " + connection.getResponseCode());
			}
			return new JSONObject(UtilsObsolete.streamToString(connection.getInputStream()));
		} finally {
			connection.disconnect();
		}
	}
}
