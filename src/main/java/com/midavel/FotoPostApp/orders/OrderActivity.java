/*
 * Hosts the photo-print ordering flow: product choice, photo adding and editing, cover editing,
 * checkout, shipping, address and promo screens all report back to this activity through listener
 * callbacks. The current Order is persisted through SharedPreferencesProvider, and most callbacks
 * reload it before changing it, then write it back with storeOrder and
 * FileStorageTools.updateStorage. Screens are switched with the base class's showFragment and
 * addFragment. Per-source photo URL lists and their fetch flags are cached here and carried across
 * recreation in the saved-instance bundle. invalidateAddButton keeps the add, done and checkout
 * buttons and the badge in step with the order and the fragment in mainLayout.
 */
package com.midavel.FotoPostApp.orders;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flurry.android.FlurryAgent;
import com.midavel.FotoPostApp.CountrySelectionActivity;
import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.DrawerBaseActivity;
import com.midavel.FotoPostApp.FlurryStep;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.checkout.AddressBaseFragment;
import com.midavel.FotoPostApp.checkout.CheckoutFragment;
import com.midavel.FotoPostApp.checkout.PromoCodeFragment;
import com.midavel.FotoPostApp.checkout.ShippingAddress;
import com.midavel.FotoPostApp.checkout.ShippingMethod;
import com.midavel.FotoPostApp.checkout.ShippingMethodFragment;
import com.midavel.FotoPostApp.data.ProductData;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.data.ShippingMethodData;
import com.midavel.FotoPostApp.edit.EditPhotoFragment;
import com.midavel.FotoPostApp.edit.EditPhotoListFragment;
import com.midavel.FotoPostApp.edit.cover.EditCoverFragment;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.notifications.AlarmReceiver;
import com.midavel.FotoPostApp.notifications.NotificationScheduler;
import com.midavel.FotoPostApp.products.ProductDialog;
import com.midavel.FotoPostApp.products.ProductInfoFragment;
import com.midavel.FotoPostApp.promo.PromoShareActivity;
import com.midavel.FotoPostApp.promo.PromosListFragment;
import com.midavel.FotoPostApp.utils.FileStorageTools;
import com.midavel.FotoPostApp.utils.PermissionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONException;

public class OrderActivity extends DrawerBaseActivity
		implements ProductDialog.ProductSelectedListener,
		AddPhotoListFragment.ProductListFragmentEventListener, AddPhotoFragment.ProductFragmentEventListener,
		EditPhotoFragment.EditPhotoFragmentEventListener, EditPhotoListFragment.EditPhotoListFragmentEventListener,
		ShippingMethodFragment.ShippingMethodEventListener, CheckoutFragment.CheckoutFragmentEventListener,
		PromoCodeFragment.PromoEventListener, AddressBaseFragment.AddressEventListener,
		EditCoverFragment.EditCoverFragmentEventListener{

	private static final String _tag = "OrderActivity";

	/**
	 * Saved-instance keys for the per-source fetch flags; each flag is saved and restored under
	 * its own key.
	 */
	private static final String _fetchInstagramKey = "fetch_instagram";
	private static final String _fetchVkontakteKey = "fetch_vkontakte";
	private static final String _fetchDeviceKey = "fetch_device";
	private static final String _fetchFacebookKey = "fetch_facebook";
	
	private static final String _deviceUrlsKey = "urls_device";
	private static final String _facebookUrlsKey = "urls_facebook";
	private static final String _vkontakteUrlsKey = "urls_vkontakte";
	private static final String _instagramUrlsKey = "urls_instagram";
	/**
	 * True until onPhotosFetched delivers a list for that source; they start true on a fresh
	 * launch and are restored from the bundle after recreation.
	 */
	private boolean _isFetchInstagram;
	private boolean _isFetchVkontakte;
	private boolean _isFetchDevice;
	private boolean _isFetchFacebook;
	/**
	 * Saved-instance key for the storage-wipe flag; onSaveInstanceState always writes false under
	 * it.
	 */
	private static final String _delFlag = "del_flag";
	/**
	 * Shipping parameters cached by onShippingMethodSelected and handed back to
	 * ShippingMethodFragment when onMethodSelected finds sub-methods for the chosen method.
	 */
	private String _state;
	private BigDecimal _weight;
	private String _methodId;

	private TextView _plusButton;
	private TextView _doneButton;
	private ImageButton _checkoutButton;

	private View checkoutGroup;
	private TextView checkoutBadge;

	/**
	 * Cached photo lists per source; null until fetched for that source or restored from the
	 * bundle.
	 */
	private ArrayList<BitmapUrls> _instagramUrls;
	private ArrayList<BitmapUrls> _deviceUrls;
	private ArrayList<BitmapUrls> _facebookUrls;
	private ArrayList<BitmapUrls> _vkontakteUrls;
	/**
	 * In-memory copy of the persisted order; handlers that read or change it usually reload it
	 * first so they act on what SharedPreferencesProvider last stored.
	 */
	private Order _order;
	private String _promoCode;

	/**
	 * Loaded in onCreate and used by onMethodSelected when picking the default shipping method.
	 */
	private IFotoPostApp.OrderCountry _orderCountry;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(_tag, "onCreate");
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.order_activity);

		// Launch extras are decoded in priority order: a country-selection result overrides
		// everything, then START_WITH_CHECKOUT, then action "order_tracking", then
		// "show_promotions". For example, START_WITH_CHECKOUT true plus action "order_tracking"
		// only opens checkout.
		Bundle extras = getIntent().getExtras();
		boolean countrySelectionResult = extras != null && extras.containsKey("OrderActivity");
		boolean startWithCheckout = extras != null && !countrySelectionResult
				&& extras.containsKey("START_WITH_CHECKOUT")
				&& extras.getBoolean("START_WITH_CHECKOUT");
		// CHECKOUT_CHECK_WEB_PAYMENT is honoured only together with START_WITH_CHECKOUT; on its
		// own it is ignored.
		boolean checkoutCheckWebPayment = startWithCheckout
				&& extras != null && !countrySelectionResult
				&& extras.containsKey("CHECKOUT_CHECK_WEB_PAYMENT")
				&& extras.getBoolean("CHECKOUT_CHECK_WEB_PAYMENT");
		boolean showTrackingStatus = extras != null && !countrySelectionResult && !startWithCheckout
				&& extras.containsKey("action") && !TextUtils.isEmpty(extras.getString("action"))
				&& extras.getString("action").equalsIgnoreCase("order_tracking");

		boolean showPromotions = extras != null && !countrySelectionResult && !startWithCheckout
				&& !showTrackingStatus && extras.containsKey("action")
				&& !TextUtils.isEmpty(extras.getString("action"))
				&& extras.getString("action").equalsIgnoreCase("show_promotions");

		boolean deleteStorage = false;

		// A country chosen in CountrySelectionActivity is stored, and the order storage must then
		// be wiped because the order belongs to the previous country.
		if (countrySelectionResult) {
			SharedPreferencesProvider.saveSelectedCountry(this, extras.getInt("OrderActivity"));
			deleteStorage = true;
		}

		// On recreation the wipe flag comes from the bundle, where it is always false, so an
		// intent still carrying the country extra does not wipe the order a second time.
		if (savedInstanceState != null) {
			deleteStorage = savedInstanceState.getBoolean(_delFlag);
			_isFetchInstagram = savedInstanceState.getBoolean(_fetchInstagramKey);
			_isFetchVkontakte = savedInstanceState.getBoolean(_fetchVkontakteKey);
			_isFetchDevice = savedInstanceState.getBoolean(_fetchDeviceKey);
			_isFetchFacebook = savedInstanceState.getBoolean(_fetchFacebookKey);
			_instagramUrls = savedInstanceState.getParcelableArrayList(_instagramUrlsKey);
			_deviceUrls = savedInstanceState.getParcelableArrayList(_deviceUrlsKey);
			_facebookUrls = savedInstanceState.getParcelableArrayList(_facebookUrlsKey);
			_vkontakteUrls = savedInstanceState.getParcelableArrayList(_vkontakteUrlsKey);
		} else {
			_isFetchInstagram = true;
			_isFetchVkontakte = true;
			_isFetchDevice = true;
			_isFetchFacebook = true;
		}

		// The wipe deletes file storage, starts an empty Order, prepares new storage for it and
		// persists it at once, so later loadOrder calls see the empty order.
		if (deleteStorage) {
			FileStorageTools.deleteStorage(this, _order);
			_order = new Order();
			FileStorageTools.initNewStorage(this, _order);
			storeOrder();
		} else {
			// A corrupt stored order is replaced by an empty one in memory only; nothing is
			// written back here.
			try {
				_order = SharedPreferencesProvider.loadOrder(this);
			} catch (JSONException e) {
				Log.e(_tag, "Could not load an order. An empty order has been created.");
				_order = new Order();
			}
		}
		_orderCountry = SharedPreferencesProvider.loadSelectedCountry(this);
		TextView headerTextView = findViewById(R.id.textViewTitle);
		headerTextView.setText(getResources().getString(R.string.my_order));

		_plusButton = findViewById(R.id.addProductButton);
		_plusButton.setText(R.string.add);
		_plusButton.setVisibility(View.VISIBLE);
		_plusButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopup();
			}
		});

		// Done starts hidden; invalidateAddButton later shows it while an AddPhotoFragment is
		// current.
		_doneButton = findViewById(R.id.actionBarDoneButton);
		_doneButton.setText(R.string.done);
		_doneButton.setVisibility(View.GONE);
		_doneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
			}
		});

		// The checkout group starts hidden; invalidateAddButton decides when it and its
		// product-count badge appear.
		checkoutGroup = findViewById(R.id.checkoutGroup);
		_checkoutButton = findViewById(R.id.actionBarCheckoutButton);
		checkoutBadge = findViewById(R.id.checkoutBadge);
		checkoutGroup.setVisibility(View.GONE);
		_checkoutButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				openRightDrawer();
			}
		});
		
		// Checkout launches always show CheckoutFragment. Otherwise the initial screens are built
		// only when mainLayout is empty, i.e. a fresh start rather than recreation. The product
		// dialog comes first, and the tracking dialog or promotions list is then shown on top of
		// it.
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.mainLayout);
		if (startWithCheckout) {
			CheckoutFragment checkoutFragment = CheckoutFragment.newInstance(checkoutCheckWebPayment);
			showFragment(checkoutFragment);
		} else if (currentFragment == null) {
			ProductDialog dialog = new ProductDialog();
			showFragment(dialog);
			if (showTrackingStatus) {
				// The action extra is removed so the same intent cannot show the tracking dialog
				// again.
				getIntent().removeExtra("action");
				CountrySelectionActivity.CustomDialogFragment lastOrderNumberDialog = new CountrySelectionActivity.CustomDialogFragment();
				lastOrderNumberDialog.show(getSupportFragmentManager(), "LastOrderStatusFragment1234");
			} else if (showPromotions) {
				PromosListFragment promosListFragment = new PromosListFragment();
				showFragment(promosListFragment);
			}
		}
		PermissionUtils.askForMedialStorePermissions(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(_fetchInstagramKey, _isFetchInstagram);
		outState.putBoolean(_fetchVkontakteKey, _isFetchVkontakte);
		outState.putBoolean(_fetchFacebookKey, _isFetchFacebook);
		outState.putBoolean(_fetchDeviceKey, _isFetchDevice);
		// The wipe flag is saved as false so a recreated activity keeps the current order.
		outState.putBoolean(_delFlag, false);
		outState.putParcelableArrayList(_instagramUrlsKey, _instagramUrls);
		outState.putParcelableArrayList(_deviceUrlsKey, _deviceUrls);
		outState.putParcelableArrayList(_facebookUrlsKey, _facebookUrls);
		outState.putParcelableArrayList(_vkontakteUrlsKey, _vkontakteUrls);
	}

	@Override
	protected void invalidateAddButton(Fragment currentFragment) {

		try {
			_order = SharedPreferencesProvider.loadOrder(this);
		} catch (Exception e) {
		}

		boolean showAddButton = ((currentFragment == null || currentFragment instanceof AddPhotoListFragment) && _order.isEmpty());
		// Reset to hidden first so the branch below is the only way the add button becomes
		// visible.
		_plusButton.setVisibility(View.GONE);

		if (showAddButton) {
			_plusButton.setVisibility(View.VISIBLE);
			_plusButton.setTextColor(getResources().getColor(R.color.GreyCheckoutTitle));
			_plusButton.setBackgroundResource(R.drawable.static_view_selector_blue_product);
		}

		boolean showDoneButton = (!showAddButton && currentFragment != null && currentFragment instanceof AddPhotoFragment);
		_doneButton.setVisibility(showDoneButton ? View.VISIBLE : View.GONE);
		boolean hideCheckoutButton = showAddButton || showDoneButton;
		checkoutGroup.setVisibility(hideCheckoutButton ? View.GONE : View.VISIBLE);

		// The badge counts only non-empty products; an order with three products, one of them
		// empty, shows "2".
		int productCount = 0;
		if (_order != null && !_order.isEmpty()) {
			for (Product product : _order.getProducts()) {
				if (!product.isEmpty()) {
					productCount++;
				}
			}
		}
		checkoutBadge.setText(Integer.toString(productCount));

	}

	@Override
	public void invalidateAddButton() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainLayout);
		invalidateAddButton(fragment);
	}

	/**
	 * Stacks a new product picker over the current screen and logs the add step for analytics.
	 */
	private void showPopup() {
		ProductDialog dialog = new ProductDialog();
		addFragment(dialog);

		FlurryAgent.logEvent(Helper.getFlurryStepName(this, FlurryStep.ADD_PRESSED));
	}

	@Override
	public void onProductSelected(int productNameId, int sizeId, int productRatio) {
		Product product = new Product(productNameId, sizeId, productRatio, 1);
		ProductDataProvider productDataProvider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(this));
		final String variantId = productDataProvider.getVariantId(product.getNameId(), product.getSizeId());
		if (ProductData.isMultipleItemsAllowedInOrder(variantId)) {
			product.setRandomProductUUID();
		}
		int productIndex = _order.getProducts().indexOf(product);
		Fragment fragment;
		if (productIndex >= 0) {
			product = _order.getProducts().get(productIndex);
		}
		if (variantId.contains("notebook-AZ")) {
			fragment = new EditCoverFragment(product);
			addFragment(fragment);
		} else {
			fragment = new AddPhotoFragment(product);
			addFragment(fragment);
		}
		showMultiplePhotosTip(product);
		FlurryAgent.logEvent(Helper.getFlurryStepName(this, FlurryStep.SIZE_SELECTED));
	}

	@Override
	public void onProductInfoResumed() {
		invalidateAddButton();
	}

	@Override
	public void onPhotosFetched(int kind, ArrayList<BitmapUrls> listURLs) {
		switch (kind) {
		case 0: {
			_isFetchDevice = false;
			_deviceUrls = listURLs;
			break;
		}
		case 1: {
			_isFetchInstagram = false;
			_instagramUrls = listURLs;
			break;
		}
		case 2: {
			_isFetchFacebook = false;
			_facebookUrls = listURLs;
			break;
		}
		case 3: {
			_isFetchVkontakte = false;
			_vkontakteUrls = listURLs;
			break;
		}
		}
	}

	@Override
	public void onDoneSelectedAddPhotos(Product product) {
		ProductDataProvider productDataProvider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(this));
		final String variantId = productDataProvider.getVariantId(product.getNameId(), product.getSizeId());
		_order.addProduct(product);
		FileStorageTools.updateStorage(this, _order);
		storeOrder();

		ProductDialog dialog = new ProductDialog();
		showFragment(dialog);
		if (_order.getUniquePhotoCount() != 0 || variantId.contains("notebook-AZ")) {
			EditPhotoFragment editPhotoFragment = new EditPhotoFragment(product);
			addFragment(editPhotoFragment);
		}
		FlurryAgent.logEvent(Helper.getFlurryStepName(this, FlurryStep.DONE_PRESSED));
	}

	/**
	 * Uses the same kind mapping as onPhotosFetched; unknown kinds report false, so no fetch is
	 * requested for them.
	 */
	public boolean isFetch(int kind) {
		switch (kind) {
		case 1: {
			return _isFetchInstagram;
		}
		case 0: {
			return _isFetchDevice;
		}
		case 2: {
			return _isFetchFacebook;
		}
		case 3: {
			return _isFetchVkontakte;
		}
		}
		return false;
	}

	/**
	 * Returns null for unknown kinds, and for known kinds whose list was never fetched or
	 * restored.
	 */
	public ArrayList<BitmapUrls> getUrls(int kind) {
		switch (kind) {
		case 1: {
			return _instagramUrls;
		}
		case 0: {
			return _deviceUrls;
		}
		case 2: {
			return _facebookUrls;
		}
		case 3: {
			return _vkontakteUrls;
		}
		}
		return null;
	}

	@Override
	public void onContinueSelectedAddPhotoList() {
		CheckoutFragment checkoutFragment = new CheckoutFragment();
		addFragment(checkoutFragment);
	}

	@Override
	public void onPreviousSelectedAddPhotoList() {
		this.onAddSelected();		
	}

	@Override
	public void onAddSelected() {
		showPopup();

	}

	@Override
	public void onProductSelected(Product product) {
		AddPhotoFragment fragment = new AddPhotoFragment(product);
		addFragment(fragment);
		showMultiplePhotosTip(product);
	}

	@Override
	public void onProductRemoved(Product product) {
		_order.removeProduct(product);
		FileStorageTools.updateStorage(this, _order);
		storeOrder();
		invalidateAddButton();
		updateCheckoutFragment(true);
	}

	/**
	 * Shows a tip only when the product has no photos yet. The wedding, graduation and notebook
	 * checks run in that order, so a later match overrides an earlier one. With no message id, it
	 * falls back to a min/max template, then a "up to max" text, then a "choose min" text, then a
	 * generic tip.
	 */
	private void showMultiplePhotosTip(Product product){
		if (product.getPhotos() == null || product.getPhotos().size() == 0) {
			ProductDataProvider productDataProvider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(this));
			int messageId = productDataProvider.getMultiplePhotosMessageID(product.getNameId());
			String title = getResources().getString(R.string.multiple_photos_tip_title);
			String message;
			final String variantId = productDataProvider.getVariantId(product.getNameId(), product.getSizeId());
			if (variantId.contains("ny-products-AZ-wedding")){
				messageId = R.string.multiple_photos_message_wedding_photobooks;
			}
			if (variantId.contains("ny-products-AZ-graduation")){
				messageId = R.string.multiple_photos_message_graduation_photobooks;
			}
			if (variantId.contains("notebook-AZ")){
				messageId = R.string.multiple_photos_message_notebooks;
			}

			if (messageId == 0) {
				int max = productDataProvider.getMaximumPhotosCount(product.getNameId(), product.getSizeId());
				int min = productDataProvider.getMinimumPhotosCount(product.getNameId(), product.getSizeId());
				int messageWithMinMaxId = productDataProvider.getMultiplePhotosMessageIDWithMinMax(product.getNameId());
				if (messageWithMinMaxId != 0) {
					message = String.format(getResources().getString(messageWithMinMaxId), min, max);
				} else {
					if (max > 0) {
						message = getResources().getString(R.string.multiple_photos_dynamic_tip_prefix) + " " +
								max + " " + getResources().getString(R.string.multiple_photos_dynamic_tip_sufix);
					} else {
						if (min > 0) {
							// For min 1 the singular ending is used, so the text reads start + " 1
							// " + low ending; any larger min uses the plural ending.
							int endkey;
							if (1 == min) {
								endkey = R.string.multiple_photos_chose_from_message_end_low;
							} else {
								endkey = R.string.multiple_photos_chose_from_message_end;
							}
							String beg = getResources().getString(R.string.multiple_photos_chose_from_message_start) + " ";
							String end = " " + getResources().getString(endkey);
							message = beg + min + end;
						} else {
							message = getResources().getString(R.string.multiple_photos_tip);
						}
					}
				}

			}else {
				message = getResources().getString(messageId);
			}
			DialogManager.showOkDialog(this, title, message, null);
		}
	}

	/**
	 * Failures are only logged; the in-memory order stays as it is and callers carry on.
	 */
	private void storeOrder() {
		try {
			SharedPreferencesProvider.storeOrder(this, _order);
		} catch (JSONException e) {
			Log.e(_tag, "Could not store an order");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session is opened here and closed in onStop, so it spans the time the
		// activity is visible.
		FlurryAgent.onStartSession(this, Helper.getFlurryStepName(this, FlurryStep.CODE));
	}

    @Override
    protected boolean redirect() {
        return false;
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Resuming may follow changes made on other screens, so the buttons are rebuilt from the
		// stored order.
		invalidateAddButton();
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onDoneSelectedPhotoList(Product product, boolean isEdit) {
		_order.addProduct(product);
		FileStorageTools.updateStorage(this, _order);
		storeOrder();
		if (isEdit){
			final String variantId = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(this))
					.getVariantId(product.getNameId(), product.getSizeId());
			boolean editCover = EditCoverFragment.productVariantNeedToHaveCover(variantId);
			if (editCover){
				addFragment(new EditCoverFragment(product));
			}else {
				showFragment(new ProductDialog());
			}
		}
	}

	@Override
	public void onProductSelectedEditPhotoList(Product product) {
		try {
			_order = SharedPreferencesProvider.loadOrder(this);
		} catch (Exception e) {
		}
		if (_order.isPaidOrLockedForCheckout()) {
			DialogManager.showOrderPaidDialog(this, false);
		}
		else {
			if (product.isGiftCard()) {
				ProductInfoFragment fragment = new ProductInfoFragment(product.getNameId());
				showFragment(fragment);
			} else {
				EditPhotoFragment fragment = new EditPhotoFragment(product);
				addFragment(fragment);
			}
			closeDrawers();
		}
	}

	@Override
	public void onProductRemovedEditPhotoList(Product product) {
		try {
			_order = SharedPreferencesProvider.loadOrder(this);
		} catch (Exception e) {
		}
		_order.removeProduct(product);
		FileStorageTools.updateStorage(this, _order);
		storeOrder();
		invalidateAddButton();

		Fragment checkoutFragment = findAddedFragmentByClass(CheckoutFragment.class.getSimpleName());
		if (checkoutFragment != null) {
			if (checkoutFragment instanceof CheckoutFragment) {
				((CheckoutFragment) checkoutFragment).reloadOrderAndUpdateView();
			}
		}
		Fragment productInfoFragment = findAddedFragmentByClass(ProductInfoFragment.class.getSimpleName());
		if (productInfoFragment == null) {
			if (getSupportFragmentManager().getFragments() != null &&
					getSupportFragmentManager().getFragments().size() > 0) {
				Fragment firstFragment = getSupportFragmentManager().getFragments().get(0);
				productInfoFragment = firstFragment.getChildFragmentManager().findFragmentByTag(
						ProductInfoFragment.class.getSimpleName());
			}
		}
		if (productInfoFragment != null) {
			if (productInfoFragment instanceof ProductInfoFragment) {
				((ProductInfoFragment) productInfoFragment).reloadOrderAndUpdateView();
			}
		}
	}

	@Override
	public void onNextSelected() {
		try {
			_order = SharedPreferencesProvider.loadOrder(this);
		} catch (Exception e) {
		}
		if (!_order.isPaidOrLockedForCheckout()) {
			CheckoutFragment checkoutFragment = new CheckoutFragment();
			addFragment(checkoutFragment);
		}
		closeDrawers();
	}

	/**
	 * A locked order shows checkout alone. Otherwise the product picker becomes the base screen
	 * and checkout is added above it.
	 */
	private void showCheckoutValidPaid() {
		try {
			_order = SharedPreferencesProvider.loadOrder(this);
		} catch (Exception e) {
		}
		if (_order.isPaidOrLockedForCheckout()) {
			CheckoutFragment checkoutFragment = new CheckoutFragment();
			showFragment(checkoutFragment);
		}
		else {
			ProductDialog productFragment = new ProductDialog();
			showFragment(productFragment);
			CheckoutFragment checkoutFragment = new CheckoutFragment();
			addFragment(checkoutFragment);
		}
	}

	@Override
	public void onMethodSelected(String methodId) {
		fireFinishOrderReminder();
		if (methodId != null) {
			ShippingMethodData shippingMethodData = new ShippingMethodData(SharedPreferencesProvider.loadSelectedCountry(this));
			ShippingMethod[] shippingMethods = shippingMethodData.getShippingMethods(methodId);
			if (shippingMethods != null && shippingMethods.length > 0) {
				ShippingMethodFragment fragment = ShippingMethodFragment.newInstance(_methodId, methodId, _state, _weight);
				addFragment(fragment);
				return;
			} else {
				try {
					_order = SharedPreferencesProvider.loadOrder(this);
					_order.setShippingMethodId(methodId);
				} catch (Exception e) {
				}

			}
		} else {
			// This null check runs on the order held before the reload, not on the freshly loaded
			// one.
			if (_order.getShippingMethodId() == null) {
				try {
					_order = SharedPreferencesProvider.loadOrder(this);
					ShippingMethodData shippingMethodData = new ShippingMethodData(_orderCountry);
					_order.setShippingMethodId(shippingMethodData.getDefaultShippingMethod().getId());
				} catch (Exception e) {
				}
			}
		}
		// If loading failed above, the previous _order is stored unchanged.
		storeOrder();
		showCheckoutValidPaid();
		FlurryAgent.logEvent(Helper.getFlurryStepName(this, FlurryStep.METHOD_SELECTED));
	}

	/**
	 * Runs once per order: the reminder is scheduled with AlarmReceiver, then the shown flag is
	 * set on the reloaded order and persisted so later calls skip it.
	 */
	private void fireFinishOrderReminder() {
		if (_order != null && !_order.isFinishOrderReminderShown()) {
			NotificationScheduler.setReminder(this, AlarmReceiver.class);
			try {
				_order = SharedPreferencesProvider.loadOrder(this);
				_order.setFinishOrderReminderShown(true);
			} catch (Exception e) {
			}
			storeOrder();
		}
	}

	@Override
	public void onAddressSelected(ShippingAddress address) {
		if (address != null) {
			try {
				_order = SharedPreferencesProvider.loadOrder(this);
				_order.setShippingAddressId(address.getId());
			} catch (Exception e) {
			}
		}
		storeOrder();
		showCheckoutValidPaid();
		FlurryAgent.logEvent(Helper.getFlurryStepName(this, FlurryStep.ADDRESS_SELECTED));
	}

	@Override
	public void onShippingAddressSelected() {
		try {
			_order = SharedPreferencesProvider.loadOrder(this);
		} catch (Exception e) {
		}
		if (!_order.isPaidOrLockedForCheckout()) {
			AddressBaseFragment addressBaseFragment = new AddressBaseFragment();
			addFragment(addressBaseFragment);
		}
	}

	@Override
	public void onShippingMethodSelected(String countryID,String state,BigDecimal weight) {
		try {
			_order = SharedPreferencesProvider.loadOrder(this);
		} catch (Exception e) {
		}
		if (!_order.isPaidOrLockedForCheckout()) {
			_methodId=countryID;
			_state=state;
			_weight=weight;
			ShippingMethodFragment fragment = ShippingMethodFragment.newInstance(countryID, null, state, weight);
			addFragment(fragment);
		}
	}

	@Override
	public void onPromoCodeSelected(String promoCode) {
		try {
			_order = SharedPreferencesProvider.loadOrder(this);
		} catch (Exception e) {
		}
		if (!_order.isPaidOrLockedForCheckout()) {
			_promoCode = promoCode;
			PromoCodeFragment fragment = new PromoCodeFragment(_promoCode);
			addFragment(fragment);
		}
	}

	@Override
	public void onPromoSelected(String code, double discountValue, double discountPercentage, String promoId,
							 Order.OrderPromoProduct[] products, double discountValueRubles, boolean freeShipping,
							 double minOrderValue, double minOrderValueRubles, long promoValidUntil, boolean freeShippingIfZeroTotal) {
		try {
			_order = SharedPreferencesProvider.loadOrder(this);
			_order.setPromoCode(code);
			_order.setPromoId(promoId);
			_order.setDiscountValue(discountValue);
			_order.setDiscountPercentage(discountPercentage);
			_order.setPromoProducts(products);
			_order.setDiscountValueRubles(discountValueRubles);
			_order.setFreeShipping(freeShipping);
			_order.set_minOrderValueForDiscount(minOrderValue);
			_order.set_minOrderValueForDiscountRubles(minOrderValueRubles);
			_order.set_expiryDate(promoValidUntil);
			_order.setFreeShippingIfZeroTotal(freeShippingIfZeroTotal);
			storeOrder();
		} catch (Exception e) {
		}
		Fragment paymentFragment = getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getSimpleName());
		if (paymentFragment != null) {
			showCheckoutValidPaid();
		}else {
			ProductDialog dialog = new ProductDialog();
			showFragment(dialog);
		}
	}

	@Override
	protected void onMenuItemClickAction(int menuOrder) {
		if (isShowedNewOrderAlert(menuOrder)){
			return;
		}
		try {
			_order = SharedPreferencesProvider.loadOrder(this);
		} catch (Exception e) {
		}
		if (_order.isPaidOrLockedForCheckout()) {
			DialogManager.showOrderPaidDialog(this, menuOrder == 5);
		}
		else {
			super.onMenuItemClickAction(menuOrder);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (PromoShareActivity.REQUEST_CODE_APPLY_PROMO == requestCode &&
				PromoShareActivity.RESULT_CODE_APPLY_PROMO == resultCode && data != null){
			ArrayList<Order.OrderPromoProduct> products = data.getParcelableArrayListExtra("promoProducts");
			Order.OrderPromoProduct[] prodArr = null;
			if (products != null){
				prodArr = products.toArray(new Order.OrderPromoProduct[products.size()]);
			}

			onPromoSelected(data.getStringExtra("promoCode"), data.getDoubleExtra("discountValue", 0.0),
					data.getDoubleExtra("discountPercentage", 0.0),data.getStringExtra("promoId"), prodArr,
					data.getDoubleExtra("discountValueRubles", 0.0),
					data.getBooleanExtra("freeShipping", false),
					data.getDoubleExtra("minPrice", 0.0),
					data.getDoubleExtra("minPriceRuble", 0.0),
					data.getLongExtra("expiryDate", 0),
					data.getBooleanExtra("freeShippingIfZeroTotal", false));
		}
	}

	@Override
	public void onCoverEditingFinished(Product product){
		_order.addProduct(product);
		FileStorageTools.updateStorage(this, _order);
		storeOrder();
		showFragment(new ProductDialog());
	}
}
