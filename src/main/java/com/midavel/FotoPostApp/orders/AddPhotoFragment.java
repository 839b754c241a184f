/*
 * Lets the user pick photos for one product from four sources (the device gallery, Instagram,
 * Facebook and VKontakte) and hands the chosen set back to the hosting activity. The source
 * buttons call onSourceChange, which routes to onVisible. onVisible either starts an OAuth login
 * in the embedded WebView or loads albums or photos through an IPhotoClient, AsyncTasks or raw
 * worker threads. Worker threads fill the shared gallery lists and report back through mHandler
 * with a message code. Grid taps toggle a selection flag on each PhotoItem and keep the running
 * copy count _count in step with the price text and the Done button. The Done button merges each
 * source's checked photos into _product and passes it to the listener.
 */
package com.midavel.FotoPostApp.orders;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.flurry.android.FlurryAgent;
import com.midavel.FotoPostApp.Album;
import com.midavel.FotoPostApp.BitmapManager;
import com.midavel.FotoPostApp.DevicePhotoClient;
import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.FacebookPhotoClient;
import com.midavel.FotoPostApp.FlurryStep;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.IPhotoClient;
import com.midavel.FotoPostApp.InstagramPhotoClient;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.StringUtils;
import com.midavel.FotoPostApp.VkontaktePhotoClient;
import com.midavel.FotoPostApp.analytics.Analytics;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.photosource.OAuthSession;
import com.midavel.FotoPostApp.photosource.UtilsObsolete;
import com.midavel.FotoPostApp.photosource.ui.RecyclingImageView;
import com.midavel.FotoPostApp.photosource.util.ImageCache;
import com.midavel.FotoPostApp.photosource.util.ImageDeviceFetcher;
import com.midavel.FotoPostApp.photosource.util.ImageFetcher;
import com.midavel.FotoPostApp.utils.PermissionUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Photo sources are plain ints throughout: 0 is the device gallery, 1 Instagram, 2 Facebook and 3
 * VKontakte, matching the per-source lists and sessions picked in onVisible, getCheckedPhotos,
 * onLogout and fetchPhotos.
 */
public class AddPhotoFragment extends Fragment {

	/**
	 * Implemented by the hosting activity and enforced in onAttach; onPhotosFetched receives the
	 * URL pairs after each completed load, and onDoneSelectedAddPhotos receives the product once
	 * its photos have been merged.
	 */
	public interface ProductFragmentEventListener {
		void onPhotosFetched(int source, ArrayList<BitmapUrls> urls);
		void onDoneSelectedAddPhotos(Product product);
	}

	private ProductFragmentEventListener _listener;
	private ArrayList<Album> _albums;
	/**
	 * Per-source photo lists, one per source code. They are saved and restored through the
	 * instance-state bundle, so selections survive recreation of the fragment.
	 */
	private ArrayList<PhotoItem> _deviceGallery = new ArrayList<PhotoItem>();
	private ArrayList<PhotoItem> _instagramGallery = new ArrayList<PhotoItem>();
	private ArrayList<PhotoItem> _facebookGallery = new ArrayList<PhotoItem>();
	private ArrayList<PhotoItem> _vkontakteGallery = new ArrayList<PhotoItem>();
	/**
	 * Always points at one of the per-source lists, chosen in onVisible, rather than holding its
	 * own copy; adding to or clearing _gallery changes that source's list directly.
	 */
	private ArrayList<PhotoItem> _gallery = new ArrayList<PhotoItem>();
	/**
	 * Current source code; onSourceChange must set it before onVisible runs, because onVisible,
	 * onLogout, startOauth and parseUrl all switch on it.
	 */
	private int _source = 0;
	private Product _product;
	/**
	 * Running total of selected copies, not of distinct photos; it starts at the product's total
	 * photo count and each grid tap adds or subtracts the tapped photo's per-item count.
	 */
	private int _count;
	/**
	 * When non-null, ImageAdapter shows only gallery items tagged with this album id;
	 * LoadPhotosTask sets it before each load and tags new items with it.
	 */
	private String _albumID;
	private Context _context;
	private LinearLayout _oauthLayout;
	private LinearLayout _gridLayout;
	private WebView _webView;
	private TextView _priceInfoTextView;
	private ProductDataProvider _provider;
	private ImageView _devButton;
	private ImageView _fbButton;
	private ImageView _inButton;
	private ImageView _vkButton;
	private TextView _albumTitle;
	private TextView _logoutButton;
	private ImageAdapter mAdapter;
	private ImageFetcher mImageFetcher;
	private ImageDeviceFetcher mImageDeviceFetcher;
	private GridView _photoGrid;
	private OAuthSession _facebookSession;
	private OAuthSession _instagramSession;
	private OAuthSession _vkontakteSession;
	/**
	 * Written by worker threads just before they send a message, then read on the main thread by
	 * the handler cases that show errors.
	 */
	private int _errorCode;
	private ProgressDialog _spinner;
	private IPhotoClient _photoClient;
	private TextView _backToAlbumsButton;
	private PopupWindow popupWindow;
	private int mImageThumbSpacing;
	private String _errorMessage;
	private int mImageThumbSize;
	private CookieManager _cookieManager;
	/**
	 * Redirect URI of the provider currently logging in; OAuthWebViewClient intercepts any URL
	 * starting with it instead of letting the WebView load it.
	 */
	private String _callback;
	private ListView _albumList;
	private AlbumArrayAdapter _albumAdapter;

	/**
	 * Receives results from the worker threads on the thread that created the fragment. Code 0
	 * means photos loaded, 2 means a provider error code in _errorCode, 3 means an Instagram token
	 * was stored, and 4 means storage permission was denied. Code 1 and any other value fall to
	 * default and show _errorMessage.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					onLoadPhotos();
					break;
				case 2:
					onGetPhotosError(_source, _errorCode);
					break;
				case 3:
					onSourceChange(1);
					break;
				default:
					onShowException(_errorMessage);
					break;
				// Placing case 4 after default does not change matching; only values other than 0,
				// 2, 3 and 4 reach default.
				case 4:
					onShowException(_errorMessage);
					PermissionUtils.askForMedialStorePermissions(requireActivity());
					break;
			}
		}
	};

	/**
	 * Grid adapter over _filteredGallery, which is rebuilt from _gallery on every
	 * notifyDataSetChanged. Item clicks look up photos by grid position through getPhotoItem, so
	 * positions must index this filtered list, not _gallery.
	 */
	private class ImageAdapter extends BaseAdapter {

		private final Context mContext;
		private FrameLayout.LayoutParams mImageViewLayoutParams;
		/**
		 * Current square cell size in pixels; it stays 0 until the grid's first global layout
		 * calls setItemHeight.
		 */
		private int mItemHeight = 0;

		private ArrayList<PhotoItem> _filteredGallery = new ArrayList<PhotoItem>();

		public ImageAdapter(Context context) {
			super();
			mContext = context;
			mImageViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
		}

		@Override
		public int getCount() {
			return _filteredGallery.size();
		}

		public PhotoItem getPhotoItem(int position){
			return _filteredGallery.get(position);
		}

		@Override
		public Object getItem(int position) {
			return _filteredGallery.get(position).getUrlThumbnail();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Filtering happens here, so any change to _gallery or _albumID becomes visible only after
		 * this is called. Without an album id the filtered list is the _gallery object itself.
		 * With one, it is a new list of the items whose album id matches; for example, three items
		 * tagged A and two tagged B with _albumID "A" yield three rows.
		 */
		@Override
		public void notifyDataSetChanged() {
			if (_albumID == null) {
				if (_gallery != null) {
					_filteredGallery = _gallery;
				} else {
					_filteredGallery = new ArrayList<>();
				}
			} else {
				_filteredGallery = new ArrayList<>();

				for (PhotoItem item : _gallery) {
					if (item.getAlbumID() != null && item.getAlbumID().equals(_albumID)) {
						_filteredGallery.add(item);
					}
				}
			}

			super.notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup container) {
			ImageView imageView;
			// New cells are a FrameLayout that holds the thumbnail; the ImageView is stored as the
			// holder's tag so a recycled cell can find it again without a lookup.
			if (convertView == null) {
				final FrameLayout holder = new FrameLayout(mContext);

				imageView = new RecyclingImageView(mContext);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setLayoutParams(mImageViewLayoutParams);
				holder.addView(imageView);
				convertView = holder;
				convertView.setTag(imageView);
			} else {
				imageView = (ImageView) convertView.getTag();
			}

			PhotoItem currentItem = _filteredGallery.get(position);

			// Recycled cells may carry layout params from before the last setItemHeight, so a
			// height that no longer matches is replaced with the current params.
			if (imageView.getLayoutParams() != null &&
					imageView.getLayoutParams().height != mItemHeight) {
				imageView.setLayoutParams(mImageViewLayoutParams);
			}

			// Device photos use the device fetcher because their thumbnail "URL" is a MediaStore
			// id (see fetchDevicePhotos); every other source loads through the network fetcher.
			if (currentItem.getSource() == 0) {
				mImageDeviceFetcher.loadImage(currentItem.getUrlThumbnail(), imageView);
			} else {
				mImageFetcher.loadImage(currentItem.getUrlThumbnail(), imageView);
			}

			// The tick overlay is found by the "CheckBoxTag" tag, and the grid's click listener
			// uses its presence to decide between selecting and deselecting. It must therefore be
			// added or removed here whenever the item's checked flag changes, including on
			// recycled cells.
			ImageView checkBox = convertView.findViewWithTag("CheckBoxTag");
			if (currentItem.getChecked()) {
				if (checkBox == null) {
					ImageView multiChoiceModeCheckBox = new ImageView(mContext);
					multiChoiceModeCheckBox.setTag("CheckBoxTag");
					multiChoiceModeCheckBox.setImageResource(R.drawable.check2);

					((FrameLayout) convertView).addView(multiChoiceModeCheckBox);
					// Layout params only exist after addView, so they are adjusted afterwards to
					// pin a wrap-content tick to the bottom-right corner with 10px margins.
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) multiChoiceModeCheckBox.getLayoutParams();
					if (params != null) {
						params.width = LayoutParams.WRAP_CONTENT;
						params.height = LayoutParams.WRAP_CONTENT;
						params.setMargins(10, 10, 10, 10);
						params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
						multiChoiceModeCheckBox.setLayoutParams(params);
					}
				}
			} else if (checkBox != null) {
				((FrameLayout) convertView).removeView(checkBox);
			}

			return convertView;
		}

		/**
		 * Called from the grid's global layout listener, which can fire repeatedly. The early
		 * return keeps it from rebuilding params and notifying when the size is unchanged. The new
		 * size also goes to both fetchers so decoded bitmaps match the cell.
		 */
		public void setItemHeight(int height) {
			if (height == mItemHeight) {
				return;
			}
			mItemHeight = height;
			mImageViewLayoutParams =
					new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight);

			mImageFetcher.setImageSize(height);
			mImageDeviceFetcher.setImageSize(height);
			notifyDataSetChanged();
		}

		@Override
		public int getItemViewType(int position) {
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}
	}


	/**
	 * No-argument constructor for framework recreation; in that case _product comes only from the
	 * saved bundle in onCreate.
	 */
	public AddPhotoFragment() {
	}

	public AddPhotoFragment(Product product) {
		super();
		_product = product;
		// Seeds the running count with the photos already in the product, so limits and price
		// account for earlier selections.
		_count = product.getTotalPhotoCount();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The cast fails fast when the host activity does not implement the listener, and it
			// is rethrown with a clearer message.
			_listener = (ProductFragmentEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString()
					+ " must implement ProductFragmentEventListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the state written by onSaveInstanceState under the same keys; _gallery is not
		// restored because onVisible re-points it at the right per-source list.
		if (savedInstanceState != null) {
			_product = savedInstanceState.getParcelable("product");
			_source = savedInstanceState.getInt("source");
			_count = savedInstanceState.getInt("count");
			_albumID = savedInstanceState.getString("album_id");
			_deviceGallery = savedInstanceState.getParcelableArrayList("device_gallery");
			_facebookGallery = savedInstanceState.getParcelableArrayList("facebook_gallery");
			_instagramGallery = savedInstanceState.getParcelableArrayList("instagram_gallery");
			_vkontakteGallery = savedInstanceState.getParcelableArrayList("vkontakte_gallery");
		}

		_provider =
				new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));

		_instagramSession = new OAuthSession(getActivity(), OAuthSession.PreferenceName.INSTAGRAM);
		_vkontakteSession = new OAuthSession(getActivity(), OAuthSession.PreferenceName.VKONTAKTE);
		_facebookSession = new OAuthSession(getActivity(), OAuthSession.PreferenceName.FACEBOOK);

		// Calculate the size of the image based on the width of the screen
		int screenWidth = Helper.getScreenWidth(getActivity());
		// Thumbnail size is derived from the screen width minus the margin_m dimension on both
		// sides, together with the configured spacing.
		int gridWidth = screenWidth - (2 * getResources().getDimensionPixelSize(R.dimen.margin_m));

		mImageThumbSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
		mImageThumbSize = Helper.getImageThumbnailSize(getActivity(), gridWidth, mImageThumbSpacing);

		mAdapter = new ImageAdapter(getActivity());

		// Both fetchers are given the same cache parameters under the "thumbs" name, while device
		// and network thumbnails use different loaders.
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity(), "thumbs");

		// Set memory cache to 25% of mem class
		cacheParams.setMemCacheSizePercent(0.25f);

		// The ImageFetcher takes care of loading images into our ImageView children
		// asynchronously
		mImageFetcher = new ImageFetcher(getActivity(), mImageThumbSize);

		mImageFetcher.setLoadingImage(R.drawable.empty_photo);
		mImageFetcher.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);

		mImageDeviceFetcher = new ImageDeviceFetcher(getActivity(), mImageThumbSize);
		mImageDeviceFetcher.setLoadingImage(R.drawable.empty_photo);
		mImageDeviceFetcher.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.add_photo_fragment, container, false);

		_context = getActivity();
		// CookieSyncManager.createInstance must run before CookieManager is used on older platform
		// versions; onLogout later clears the cookies of the OAuth WebView through _cookieManager.
		CookieSyncManager.createInstance(getActivity());
		_cookieManager = CookieManager.getInstance();
		if (view != null) {
			_oauthLayout = view.findViewById(R.id.oautLayout);
			_gridLayout = view.findViewById(R.id.gridLayout);
			_webView = view.findViewById(R.id.webView);
			TextView productName = view.findViewById(R.id.productName);
			productName.setText(_provider.getProduct(getActivity(), _product.getNameId()));

			TextView productInfo = view.findViewById(R.id.productInfo);
			productInfo.setText(_provider.getProductInfo(getActivity(), _product.getNameId(),
					_product.getSizeId()));

			_devButton = view.findViewById(R.id.devButton);
			_devButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					onSourceChange(0);
				}
			});
			_fbButton = view.findViewById(R.id.fbButton);
			_fbButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					onSourceChange(2);
				}
			});

			_vkButton = view.findViewById(R.id.vkButton);
			_vkButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					onSourceChange(3);
				}
			});

			_inButton = view.findViewById(R.id.inButton);
			_inButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					onSourceChange(1);
				}
			});

			_albumTitle = view.findViewById(R.id.albumTitle);

			_logoutButton = view.findViewById(R.id.logoutButton);
			_logoutButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					onCreateLogoutPopup();
				}
			});

			_photoGrid = view.findViewById(R.id.gridView);
			_photoGrid.setAdapter(mAdapter);
			_photoGrid.setColumnWidth(mImageThumbSize);
			// Toggles a photo's selection. The tick overlay on the tapped cell, not the model
			// flag, decides the direction. The amount added or removed is the count stored for
			// that photo in the product, or 1 for a photo not yet in it.
			_photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					ImageView itemChecked = view.findViewWithTag("CheckBoxTag");
					PhotoItem currentItem = mAdapter.getPhotoItem(position);
					int count;
					int indexPhotoItem = _product.getPhotos().indexOf(currentItem);
					if (indexPhotoItem < 0){
						count = 1;
					} else {
						count = _product.getPhotos().get(indexPhotoItem).getCount();
					}


					if (itemChecked == null) {
						ProductDataProvider dataProvider = new ProductDataProvider(
								SharedPreferencesProvider.loadSelectedCountry(getActivity()));

						int selectedCount = _count;
						int maxCount = dataProvider.getMaximumPhotosCount(
								_product.getNameId(),
								_product.getSizeId());
						int minimumPhotosCount = dataProvider.getMinimumPhotosCount(
								_product.getNameId(),
								_product.getSizeId());

						// A selection is allowed when there is no positive maximum or the current
						// total is still below it, and not when both limits are -2. The check uses
						// the total before the tapped photo's count is added: with a maximum of
						// 20, a total of 19 and a photo count of 3, the tap is accepted and the
						// total becomes 22.
						if ((maxCount <= 0 || selectedCount < maxCount)
								&& (maxCount != -2 || minimumPhotosCount != -2)) {
							FlurryAgent.logEvent(
									Helper.getFlurryStepName(_context, FlurryStep.CHOOSE_PHOTO));
							currentItem.setChecked(true);
							_count +=  count;
							// The resolution check runs after the photo is already selected, so a
							// too-small image only produces a warning toast and stays selected.
							new CheckResolutionTask(getActivity()).execute(currentItem);
						}
					} else {
						currentItem.setChecked(false);
						_count -= count;
					}

					// Rebuilding the adapter redraws the tick, and updateView refreshes the price
					// text and the Done button from the new _count.
					mAdapter.notifyDataSetChanged();
					updateView();
				}
			});

			// Pausing both fetchers during a fling stops image loading work while the grid scrolls
			// fast; any other scroll state resumes it.
			_photoGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView absListView, int scrollState) {
					// Pause fetcher to ensure smoother scrolling when flinging
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
						mImageFetcher.setPauseWork(true);
						mImageDeviceFetcher.setPauseWork(true);
					} else {
						mImageFetcher.setPauseWork(false);
						mImageDeviceFetcher.setPauseWork(false);
					}
				}

				@Override
				public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				}
			});

			// This listener is used to get the final width of the GridView and then
			// calculate the number of columns and the width of each column. The column
			// width is used to set the height of each view so we get square thumbnails.
			ViewTreeObserver viewTreeObserver = _photoGrid.getViewTreeObserver();
			if (viewTreeObserver != null) {
				viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// The integer division already floors the result. For example, a grid
						// 1000px wide with 200px thumbnails and 10px spacing gives 1000 / 210 = 4
						// columns, each 1000 / 4 - 10 = 240px, which is then used as the cell
						// height to make square cells. A zero-width grid gives 0 columns and is
						// skipped.
						final int numColumns =
								(int) Math.floor(_photoGrid.getWidth()
										/ (mImageThumbSize + mImageThumbSpacing));
						if (numColumns > 0) {
							final int columnWidth =
									(_photoGrid.getWidth() / numColumns) - mImageThumbSpacing;
							mAdapter.setItemHeight(columnWidth);
						}
					}
				});
			}

			// Stops the parent from taking over touch events so the grid can scroll inside a
			// scrolling container; returning false still lets the grid handle the event itself.
			_photoGrid.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					ViewParent parent = v.getParent();

					if (parent != null) {
						parent.requestDisallowInterceptTouchEvent(true);
					}
					return false;
				}
			});
            View backView = view.findViewById(R.id.backButton);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
			_priceInfoTextView = view.findViewById(R.id.priceInfo);

			_albums = new ArrayList<Album>();
			// The adapter wraps the _albums list object, so LoadAlbumsTask fills the list in place
			// and only needs to notify the adapter.
			_albumAdapter = new AlbumArrayAdapter(_context, R.layout.list_item_album, _albums);

			_albumList = view.findViewById(R.id.albumList);
			_albumList.setAdapter(_albumAdapter);
			_albumList.setOnItemClickListener(onAlbumClickListener);

			_backToAlbumsButton = view.findViewById(R.id.backToAlbumsButton);
			_backToAlbumsButton.setOnClickListener(new View.OnClickListener() {

				// Returns from a photo grid to the album list; the logout link reappears only for
				// network sources.
				public void onClick(View v) {
					_albumList.setVisibility(View.VISIBLE);
					_photoGrid.setVisibility(View.GONE);
					if (_source != 0) {
						_logoutButton.setVisibility(View.VISIBLE);
					}
					_backToAlbumsButton.setVisibility(View.GONE);
					_albumTitle.setText(_context.getResources().getString(R.string.albums));
				}
			});

			// These run only after all views are bound, because onSourceChange may immediately
			// start a load or an OAuth page that uses them.
			updateDoneButton();
			updateView();
			onSourceChange(_source);
		}

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// The Done button belongs to the activity's layout, so it is looked up through the
		// activity once that layout exists.
		View doneButton = getActivity().findViewById(R.id.actionBarDoneButton);
		if (doneButton != null) {
			doneButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Every source's checked photos are written into the product, not just the
					// visible source, so selections made under other sources are kept too.
					int[] source =
							new int[] { 0, 1, 2, 3 };
					for (int item : source) {
						ArrayList<PhotoItem> checkedPhotos = getCheckedPhotos(item);
						_product.addPhotos(item, checkedPhotos);
					}

					_listener.onDoneSelectedAddPhotos(_product);
				}
			});
		}

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("source", _source);
		outState.putString("album_id", _albumID);
		outState.putParcelable("product", _product);
		outState.putInt("count", _count);
		outState.putParcelableArrayList("device_gallery", _deviceGallery);
		outState.putParcelableArrayList("facebook_gallery", _facebookGallery);
		outState.putParcelableArrayList("instagram_gallery", _instagramGallery);
		outState.putParcelableArrayList("vkontakte_gallery", _vkontakteGallery);
	}

	@Override
	public void onPause() {
		super.onPause();
		// On pause, both fetchers are told to abandon pending work and flush their caches;
		// onResume undoes the exit flag, and onDestroy closes the caches.
		mImageFetcher.setPauseWork(false);
		mImageFetcher.setExitTasksEarly(true);
		mImageFetcher.flushCache();
		mImageDeviceFetcher.setPauseWork(false);
		mImageDeviceFetcher.setExitTasksEarly(true);
		mImageDeviceFetcher.flushCache();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mImageFetcher.closeCache();
		mImageDeviceFetcher.closeCache();
	}

	@Override
	public void onResume() {
		super.onResume();
		mImageFetcher.setExitTasksEarly(false);
		mImageDeviceFetcher.setExitTasksEarly(false);
		// Rebuilds the filtered list in case _gallery or _albumID changed while the fragment was
		// paused.
		mAdapter.notifyDataSetChanged();
	}

	private int[] getMinProductResolution(Product product) {
		return _provider.getMinResolution(product.getNameId(), product.getSizeId());
	}

	/**
	 * The photo may be in either orientation. With a minimum of {1000, 800} and a photo of {800,
	 * 1200}, the first test fails (800 < 1000) but the swapped test passes (1200 >= 1000 and 800
	 * >= 800).
	 */
	private boolean isResolutionValid(int[] minQuality, int[] photoQuality) {
		return photoQuality[0] >= minQuality[0] && photoQuality[1] >= minQuality[1]
				|| photoQuality[1] >= minQuality[0] && photoQuality[0] >= minQuality[1];
    }

	private int[] getPhotoResolution(PhotoItem photo) throws IOException {
		// The source uid is preferred over the source URL. Type 1 is passed only when there is no
		// uid and the photo is not from the device; every other case passes 2.
		String url = !StringUtils.IsNullOrEmpty(photo.getUidSource()) ? photo.getUidSource() : photo.getUrlSource();
		int type = StringUtils.IsNullOrEmpty(photo.getUidSource()) && photo.getSource() != 0 ? 1 : 2;
		return BitmapManager.getBitmapResolution(url, type);
	}

	private void updateView() {
		// Price text depends on the current selected count, the product's copies and its extra
		// features, so it must be refreshed whenever _count changes.
		String priceInfo =
				_provider.getProductPriceDescriptionWithExtras(_product.getNameId(),
						_product.getSizeId(), _count, _product.getCopiesCount(),
						_product.getAdditionalProductFeatures(), getActivity());
		_priceInfoTextView.setText(priceInfo);
		updateDoneButton();
	}

	private void updateDoneButton() {
		ProductDataProvider dataProvider = new ProductDataProvider(
				SharedPreferencesProvider.loadSelectedCountry(getActivity()));

		int selectedCount = _count;
		int minRealCount = dataProvider.getMinimumPhotosCount(_product.getNameId(), _product.getSizeId());
		int maxRealCount = dataProvider.getMaximumPhotosCount(_product.getNameId(), _product.getSizeId());
		// Enabled when both limits are 0, or when the count is at least the minimum and either
		// within the maximum or the maximum is not positive. For example, with a minimum of 10 and
		// a maximum of 50, a count of 9 is disabled and 10 is enabled; with a maximum of -1, any
		// count of 10 or more is enabled.
		getActivity().findViewById(R.id.actionBarDoneButton).setEnabled((minRealCount == 0 && maxRealCount == 0) || (selectedCount >= minRealCount && (selectedCount <= maxRealCount || maxRealCount <= 0)));
	}

	/**
	 * Returns a source's checked photos and, for the device source or for a source whose list is
	 * empty, also the product's stored photos for that source. This keeps earlier selections from
	 * a source that was never loaded in this session.
	 */
	public ArrayList<PhotoItem> getCheckedPhotos(int type) {
		ArrayList<PhotoItem> result = new ArrayList<>();
		ArrayList<PhotoItem> photos;
		switch (type) {
			case 0:
				photos = _deviceGallery;
				break;

			case 2:
				photos = _facebookGallery;
				break;

			case 1:
				photos = _instagramGallery;
				break;

			case 3:
				photos = _vkontakteGallery;
				break;

			default:
				photos = new ArrayList<PhotoItem>();
				break;
		}

		for (PhotoItem item : photos) {
			if (item.getChecked()) {
				result.add(item);
			}
		}

		// A stored photo counts as new when no loaded photo has the same thumbnail URL, compared
		// case-insensitively; new ones are marked checked so they stay part of the result.
		if (type == 0 || photos.size() == 0) {
			for (PhotoItem item : _product.getPhotos(type)) {
				boolean isNew = true;
				for (PhotoItem photo : photos) {
					if (photo.getUrlThumbnail().equalsIgnoreCase(item.getUrlThumbnail())) {
						isNew = false;
					}
				}
				if (isNew) {
					item.setChecked(true);
					result.add(item);
				}
			}
		}

		return result;
	}


	private void onCreateLogoutPopup() {
		// initialize pop-up window
		LayoutInflater layoutInflater =
				(LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.logout_popup, null);
		if (popupView != null) {

			// A background drawable is set because PopupWindow needs one to be dismissed by
			// outside touches on older platform versions.
			popupWindow = new PopupWindow(
					popupView,
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);

			// Dismiss popup when touching outside
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());

			int[] logoutLocation = new int[2];
			_logoutButton.getLocationOnScreen(logoutLocation);

			View mainLayout = layoutInflater.inflate(R.layout.add_photo_fragment, null);

			if (mainLayout != null) {
				View galleryLayout = mainLayout.findViewById(R.id.galleryLayout);

				// The popup is placed just below the logout link: its screen y plus its bottom
				// edge plus 10px.
				popupWindow.showAtLocation(galleryLayout, Gravity.TOP, 0, logoutLocation[1] + _logoutButton.getBottom() + 10);

				TextView logoutButton = popupView.findViewById(R.id.logoutButton);
				logoutButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (popupWindow != null && popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
						onLogout();
					}
				});
			}
		}
	}

	/**
	 * Clears the current source's photos and, for network sources, its stored session; onVisible
	 * then shows the login page again, or reloads albums for the device source.
	 */
	private void onLogout() {
		switch (_source) {
			case 0:
				_deviceGallery.clear();
				break;

			case 2:
				_facebookSession.reset();
				_facebookGallery.clear();
				break;
			case 1:
				_instagramSession.reset();
				_instagramGallery.clear();
				break;
			case 3:
				_vkontakteSession.reset();
				_vkontakteGallery.clear();
				break;
		}

		// This clears every WebView cookie, not only those of the current provider, so the next
		// login for any provider starts from a fresh web session.
		_cookieManager.removeAllCookie();

		onVisible();
	}

	/**
	 * Central dispatch after any source change, logout or permission grant. It points _gallery at
	 * the source's list, then either starts OAuth or creates the matching IPhotoClient and starts
	 * loading.
	 */
	private void onVisible() {
		OAuthSession session = null;
		switch (_source) {
			case 0:
				_gallery = _deviceGallery;
				break;

			case 2:
				session = _facebookSession;
				_gallery = _facebookGallery;
				break;
			case 1:
				session = _instagramSession;
				_gallery = _instagramGallery;
				break;
			case 3:
				session = _vkontakteSession;
				_gallery = _vkontakteGallery;
				break;
		}

		// A network source without an active stored session shows the login WebView instead of the
		// grid.
		if (_source != 0 && (session == null || !session.isActive())) {
			_gridLayout.setVisibility(View.GONE);
			_oauthLayout.setVisibility(View.VISIBLE);
			startOauth();
		} else {
			// For network sources the session is non-null here, since the check above sends a null
			// session to the OAuth branch.
			String id = _source == 0 ? "" : session.getUserId();
			String token =
					_source == 0 ? "" : session.getAccessToken();
			_gridLayout.setVisibility(View.VISIBLE);
			_oauthLayout.setVisibility(View.GONE);
			// Facebook and VKontakte browse by album first, and photos load when an album is
			// tapped.
			if (_source == 2 || _source == 3) {
				_photoClient =
						_source == 2 ? new FacebookPhotoClient(
								_facebookSession.getAccessToken()) : new VkontaktePhotoClient(
								_vkontakteSession.getAccessToken(), _vkontakteSession.getUserId());

				new LoadAlbumsTask().execute();
			} else {
				_photoClient = 
						_source == 0 ? new DevicePhotoClient(_context)
								: new InstagramPhotoClient(_instagramSession.getAccessToken(), _instagramSession.getUserId());

				if (_source == 0) {
					new LoadAlbumsTask().execute();
				} else {
					// For Instagram, LoadPhotosTask with no album only clears the album filter and
					// switches to the grid; the photos themselves come from fetchGalleryItems.
					new LoadPhotosTask(null).execute();
					fetchGalleryItems(id, token);
				}
			}
		}
	}

	/**
	 * Builds the provider's authorize URL and records its redirect URI in _callback before
	 * loading, so OAuthWebViewClient can recognise the redirect. Facebook and VKontakte request a
	 * token directly in the redirect, while Instagram requests a code that getAccessToken later
	 * exchanges.
	 */
	private void startOauth() {
		String url = "";

		switch (_source) {
			case 2:
				String appid = getResources().getString(R.string.facebook_app_id);
				_callback = getResources().getString(R.string.facebook_redirect_uri);
				url =
						"https://www.facebook.com/v2.0/dialog/oauth?client_id=" + appid
								+ "&redirect_uri=" + _callback
								+ "&scope=user_photos&display=touch&response_type=token";
				break;
			case 1:
				String clientId = getResources().getString(R.string.instagram_client_id);
				_callback = getResources().getString(R.string.instagram_redirect_uri);
				url =
						"https://api.instagram.com/oauth/authorize/?client_id=" + clientId
								+ "&redirect_uri=" + _callback
								+ "&response_type=code&scope=user_profile,user_media";
				break;
			case 3:
				String vkid = getResources().getString(R.string.vkontakte_client_id);
				_callback = getResources().getString(R.string.vkontakte_redirect_uri);
				url =
						"https://oauth.vk.com/authorize?client_id=" + vkid + "&redirect_uri="
								+ _callback
								+ "&scope=photos&display=mobile&response_type=token";
				break;
		}

		// Loading a blank page first clears whatever the WebView showed for the previous provider
		// before the new login page starts.
		_webView.loadUrl("about:blank");
		_webView.setVerticalScrollBarEnabled(true);
		_webView.setHorizontalScrollBarEnabled(true);
		_webView.getSettings().setJavaScriptEnabled(true);
		_webView.getSettings().setSavePassword(false);
		_webView.setWebViewClient(new OAuthWebViewClient());
		_webView.loadUrl(url);

		// Focus is requested on touch so the login form's text fields can receive keyboard input;
		// parent interception is disabled so the page can scroll.
		_webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
					if (!v.hasFocus()) {
						v.requestFocus();
					}
				}

				ViewParent parent = v.getParent();
				if (parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});

		// The spinner is shown and dismissed by OAuthWebViewClient for each page load.
		_spinner = new ProgressDialog(getActivity());
		_spinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		_spinner.setMessage(getResources().getString(R.string.loading));
	}

	/**
	 * Pulls credentials out of an intercepted redirect by splitting on "=", so it depends on
	 * parameter order. For a redirect of the form cb#access_token=T&expires_in=N, part 1 is
	 * "T&expires_in" and the text before "&" gives T.
	 */
	private void parseUrl(String url) {
		switch (_source) {
			case 2: {
				if (!url.contains("error=")) {
					String[] urlParts = url.split("=");
					String accessToken = urlParts[1].split("&")[0];
					_facebookSession.store(accessToken, "");
					onSourceChange(2);
				} else {
					onShowException(url);
				}
			}
				break;
			case 1: {
				// An Instagram redirect of the form cb?code=C splits into two parts, and C is
				// exchanged for a token; a URL with no "=" is ignored.
				String[] urlParts = url.split("=");
				if (1 < urlParts.length) {
					String clientId = getResources().getString(R.string.instagram_client_id);
					String callback = getResources().getString(R.string.instagram_redirect_uri);
					String secret = getResources().getString(R.string.instagram_client_secret);
					getAccessToken(urlParts[1], clientId, secret, callback);
				}
			}
				break;
			case 3:
				if (!url.contains("error=")) {
					// For a redirect of the form cb#access_token=T&expires_in=N&user_id=U, the
					// parts are "cb#access_token", "T&expires_in", "N&user_id" and "U", so part 3
					// is the user id.
					String[] urlParts = url.split("=");
					String accessToken = urlParts[1].split("&")[0];
					String userId = urlParts[3];
					_vkontakteSession.store(accessToken, userId);
					onSourceChange(3);
				} else {
					onShowException(url);
				}
				break;
		}
	}

	/**
	 * Exchanges an Instagram authorization code for a token with a form POST on a worker thread.
	 * The progress dialog is not cancelable, so the user waits for the result.
	 */
	private void getAccessToken(final String code, final String client_id, final String client_secret,
								final String callback) {
		final ProgressDialog progress = new ProgressDialog(getActivity());
		progress.setCancelable(false);
		progress.setMessage(getResources().getString(R.string.getting_token));
		progress.show();

		new Thread() {

			@Override
			public void run() {
				Log.i("AddPhotoFragment", "Getting access token");
				// Message code 1 stays unless the token is stored; code 3 makes the handler call
				// onSourceChange(1), which now finds an active session and loads photos.
				int what = 1;

				try {
					URL url = new URL("https://api.instagram.com/oauth/access_token");

					Log.i("AddPhotoFragment", "Opening Token URL " + url.toString());
					HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
					urlConnection.setRequestMethod("POST");
					urlConnection.setDoInput(true);
					urlConnection.setDoOutput(true);

					OutputStreamWriter writer =
							new OutputStreamWriter(urlConnection.getOutputStream());
					writer.write("client_id=" + client_id + "&client_secret=" + client_secret
							+ "&grant_type=authorization_code" + "&redirect_uri=" + callback
							+ "&code=" + code);

					writer.flush();
					String response = UtilsObsolete.streamToString(urlConnection.getInputStream());
					Log.i("AddPhotoFragment", "Got token response");
					JSONTokener tokener = new JSONTokener(response);
					JSONObject jsonObj = (JSONObject) tokener.nextValue();

					String accessToken = jsonObj.getString("access_token");
					// The user id is read from "user_id" and, when that is absent or empty, from a
					// nested "user" object's "id".
					String userId = jsonObj.optString("user_id");
					if (TextUtils.isEmpty(userId)) {
						JSONObject user = jsonObj.getJSONObject("user");
						userId = user.getString("id");
					}

					_instagramSession.store(accessToken, userId);

					Log.i("AddPhotoFragment", "Got access token");
					what = 3;
				} catch (UnknownHostException ex) {
					_errorMessage =
							_context.getResources().getString(R.string.internet_connection_exception);
				} catch (Exception ex) {
					Log.e("AddPhotoFragment", Log.getStackTraceString(ex));
					_errorMessage = ex.getMessage();
				}

				progress.dismiss();
				// The handler moves the outcome back to the main thread, since this code runs on
				// the worker thread.
				mHandler.sendMessage(mHandler.obtainMessage(what));
			}
		}.start();
	}

	/**
	 * Because _gallery is the current source's list, this also empties that source's stored photos
	 * before the message is shown.
	 */
	private void onShowException(String message) {

		_gallery.clear();
		mAdapter.notifyDataSetChanged();

		DialogManager.showShortToast(getActivity(), message);
	}

	/**
	 * The activity decides whether to fetch from the network. Otherwise the grid is rebuilt from
	 * URL pairs the activity already holds, and only when the gallery is still empty, so reopening
	 * a source does not duplicate items.
	 */
	private void fetchGalleryItems(String id, String token) {

		OrderActivity activity = (OrderActivity) getActivity();

		if (activity.isFetch(_source)) {
			fetchPhotos(_source, id, token);
		} else {
			if (_gallery.size() == 0) {
				ArrayList<PhotoItem> productPhotos = _product.getPhotos(_source);
				ArrayList<BitmapUrls> urls = activity.getUrls(_source);
				for (BitmapUrls item : urls) {
					// Selection is restored by asking whether the product's list contains a probe
					// item carrying only the two URLs, the source and a count of 1, so the result
					// depends on what PhotoItem's equality compares.
					boolean isChecked =
							productPhotos.contains(new PhotoItem(item.get_urlThumb(), item.get_urlSource(),
									null, null, null, _source, null, 1, null));
					PhotoItem photo = new PhotoItem(item.get_urlThumb(), item.get_urlSource(), null, null, null, _source, null,1,null);
					photo.setChecked(isChecked);
					_gallery.add(photo);
				}
			}

			updateView();
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Worker-thread fetch of every Facebook photo through the albums endpoint; results go straight
	 * into _gallery, and the outcome is reported as a handler message code.
	 */
	private void fetchFacebookPhotos(final String token) {
		final ProgressDialog progress = new ProgressDialog(getActivity());
		progress.setMessage(getResources().getString(R.string.getting_photos));
		progress.show();

		new Thread() {
			@Override
			public void run() {
				Log.i("AddPhotoFragment", "Fetching photos");
				// Starts as 1 so that any exception ends in the default error toast; the fetch
				// itself returns 0 or 2.
				int what = 1;
				try {
					String url =
							"https://graph.facebook.com/v2.0/me/albums?fields=photos&access_token="
									+ token;
					what = getFacebookPhotos(new URL(url));
				} catch (UnknownHostException ex) {
					_errorMessage =
							_context.getResources().getString(R.string.internet_connection_exception);
				} catch (Exception ex) {
					Log.e("AddPhotoFragment", Log.getStackTraceString(ex));
					_errorMessage = ex.getMessage();
				}

				progress.dismiss();
				mHandler.sendMessage(mHandler.obtainMessage(what));
			}
		}.start();
	}

	/**
	 * Reads one page of albums. A response with "error" stores its error code and returns 2.
	 * Otherwise each album's embedded photos are read; an element without "photos" sends the whole
	 * response to getFacebookAlbumPhotos and ends the loop.
	 */
	private int getFacebookPhotos(URL url) throws IOException, JSONException {
		Log.d("AddPhotoFragment", "Opening URL " + url.getHost() + url.getPath());
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		urlConnection.setRequestMethod("GET");
		urlConnection.setDoInput(true);
		urlConnection.connect();

		String response = UtilsObsolete.streamToString(urlConnection.getInputStream());
		JSONTokener tokener = new JSONTokener(response);
		JSONObject json = (JSONObject) tokener.nextValue();

		if (!json.has("error")) {
			Log.i("AddPhotoFragment", "Got response");
			JSONArray array = json.getJSONArray("data");

			// Only the code of the last album processed is returned, so a page that ends the
			// recursion with 0 determines the result.
			int what = 0;
			for (int i = 0; i < array.length(); i++) {
				if (!((JSONObject) array.get(i)).has("photos")) {
					what = getFacebookAlbumPhotos(json);
					break;
				} else {
					what = getFacebookAlbumPhotos(((JSONObject) array.get(i)).getJSONObject("photos"));
				}
			}

			Log.i("AddPhotoFragment", "Got photos");
			return what;
		} else {
			Log.e("AddPhotoFragment", "Got error");
			_errorCode = json.getJSONObject("error").getInt("error_code");
			return 2;
		}
	}

	/**
	 * Adds one page of photos to _gallery and then follows paging recursively, so one call can
	 * walk every later page. The full-size URL is always the first image entry.
	 */
	private int getFacebookAlbumPhotos(JSONObject photos) throws JSONException, IOException {
		float minimumSize = getResources().getDimension(R.dimen.image_thumbnail_size);
		JSONArray array = photos.getJSONArray("data");
		for (int i = 0; i < array.length(); i++) {
			JSONArray images = ((JSONObject) array.get(i)).getJSONArray("images");

			String lastCreationDate = ((JSONObject) array.get(i)).getString("created_time");
			String id = ((JSONObject) array.get(i)).getString("id");

			String highestUrl = ((JSONObject) images.get(0)).getString("source");
			String thumbUrl = ((JSONObject) images.get(0)).getString("source");

			// The thumbnail is chosen by scanning image entries from last to first and taking the
			// first one whose width and height both reach the thumbnail dimension; it falls back
			// to the first entry. For example, with entries 2048, 960, 480 and 130px and a minimum
			// of 150, the scan rejects 130 and picks 480.
			for (int j = images.length() - 1; j >= 0; j--) {
				JSONObject image = (JSONObject) images.get(j);
				if (image.getInt("height") >= minimumSize && image.getInt("width") >= minimumSize) {
					thumbUrl = image.getString("source");
					break;
				}
			}

			PhotoItem current = new PhotoItem(thumbUrl, highestUrl, null, null, null,
					2, null, 1,null);
			current.setId(id);
			current.setCreatedTime(lastCreationDate);
			_gallery.add(current);
		}

		JSONObject paging = photos.getJSONObject("paging");
		String next = paging.has("next") ? paging.getString("next") : "";
		// An empty or absent "next" link ends the recursion with 0.
		return !next.equals("") ? getFacebookPhotos(new URL(next)) : 0;
	}

	/**
	 * Walks the Instagram media pages on a worker thread. After the first page, each request uses
	 * the "next" link from the previous response.
	 */
	private void fetchInstagramPhotos(final String id, final String token) {
		final ProgressDialog progress = new ProgressDialog(getActivity());
		progress.setMessage(getResources().getString(R.string.getting_photos));
		progress.show();

		new Thread() {
			@Override
			public void run() {
				Log.i("AddPhotoFragment", "Fetching instagram photos");
				String nextPage = null;
				int what;
				do {
					// Reset to 1 on every page and decremented to 0 only on the last page, so a
					// loop that ends by exception keeps 1 and reaches the default error toast.
					what = 1;
					try {
						String url = "https://graph.instagram.com/me/media?fields=media_url,media_type,children{media_url,media_type}&access_token=" + token;
						if (!TextUtils.isEmpty(nextPage)) {
							url = nextPage;
						}
						URL instagramUrl = new URL(url);
						Log.i("AddPhotoFragment", "Opening URL " + instagramUrl.getHost() + instagramUrl.getPath());
						HttpURLConnection urlConnection =
								(HttpURLConnection) instagramUrl.openConnection();
						urlConnection.setRequestMethod("GET");
						urlConnection.setDoInput(true);
						urlConnection.connect();

						String response =
								UtilsObsolete.streamToString(urlConnection.getInputStream());
						JSONTokener tokener = new JSONTokener(response);
						JSONObject json = (JSONObject) tokener.nextValue();
						ArrayList<PhotoItem> photoItems = new ArrayList<>();
						parseInstagramPhotoItems(json.optJSONArray("data"), photoItems);
						// Items are added to _gallery on the main thread through the handler.
						// Posts and the final message go through the same queue, so every page is
						// in the gallery before message 0 triggers onLoadPhotos.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								_gallery.addAll(photoItems);
								mAdapter.notifyDataSetChanged();
							}
						});
						JSONObject paging = json.optJSONObject("paging");
						if (paging != null) {
							nextPage = paging.optString("next");
						} else {
							nextPage = null;
						}

						if (TextUtils.isEmpty(nextPage)) {
							Log.i("AddPhotoFragment", "Got photos");
							what--;
						}
					} catch (FileNotFoundException ex) {
						// A FileNotFoundException sends code 2, which makes onGetPhotosError show
						// the unknown-error message and log out of Instagram.
						what = 2;
						break;
					} catch (UnknownHostException ex) {
						_errorMessage =
								_context.getResources().getString(R.string.internet_connection_exception);
						break;
					} catch (Exception ex) {
						Log.e("AddPhotoFragment", Log.getStackTraceString(ex));
						_errorMessage = ex.getMessage();
						break;
					}

				} while (!TextUtils.isEmpty(nextPage));

				progress.dismiss();
				mHandler.sendMessage(mHandler.obtainMessage(what));
			}
		}.start();
	}

	/**
	 * Appends plain images and recurses into carousel children, so a carousel adds one item per
	 * child image; other media types and entries without a media URL are skipped. The media URL is
	 * used as both thumbnail and source.
	 */
	private void parseInstagramPhotoItems(JSONArray array, ArrayList<PhotoItem> items) {
		if (array == null || items == null) {
			return;
		}
		for (int i = 0; i < array.length(); i++) {
			final JSONObject arrayItem = array.optJSONObject(i);
			if (arrayItem != null) {
				final String type = arrayItem.optString("media_type", "");
				if (type.equalsIgnoreCase("IMAGE")) {
					String imageUrl = arrayItem.optString("media_url");
					if (!TextUtils.isEmpty(imageUrl)) {
						PhotoItem item = new PhotoItem(imageUrl, imageUrl, null, null, null, 1, null, 1, null);
						items.add(item);
					}
				} else if (type.equalsIgnoreCase("CAROUSEL_ALBUM")) {
					final JSONObject children = arrayItem.optJSONObject("children");
					if (children != null) {
						final JSONArray childrenArray = children.optJSONArray("data");
						parseInstagramPhotoItems(childrenArray, items);
					}
				}
			}
		}
	}

	/**
	 * Dispatches a network or device fetch by source code; an unknown code starts nothing.
	 */
	private void fetchPhotos(int source, String id, String token) {
		switch (source) {
			case 0:
				fetchDevicePhotos();
				break;

			case 2:
				fetchFacebookPhotos(token);
				break;

			case 1:
				fetchInstagramPhotos(id, token);
				break;

			case 3:
				fetchVkontaktePhotos(id, token);
				break;
		}
	}

	/**
	 * Reads all images from MediaStore on a worker thread. Code 0 is sent even when the query
	 * returns no cursor, which leaves an empty gallery.
	 */
	private void fetchDevicePhotos() {

		final ProgressDialog progress = new ProgressDialog(getActivity());
		progress.setMessage(getResources().getString(R.string.getting_photos));
		progress.show();

		new Thread() {
			@Override
			public void run() {
				Log.i("AddPhotoFragment", "Fetching photos");
				int what = 0;

				try {

					final String[] projection = {
							MediaStore.Images.Media.DATA,
							MediaStore.Images.Media._ID,
							MediaStore.Images.Media.DATE_MODIFIED
					};
					// A null selection returns every image row, ordered by _ID.
					final Cursor cursor = getActivity().getContentResolver().query(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							projection, // Which columns to return
							null,       // Return all rows
							null,
							MediaStore.Images.Media._ID);

					if (cursor != null) {
						int imageIdIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
						int imageUrlIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						int imageModifiedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);

						int count = cursor.getCount(); // Number of drawables/paths from the database

						for (int i = 0; i < (count); i++) {
							cursor.moveToPosition(i);

							int id = cursor.getInt(imageIdIndex);
							String imgUrl = cursor.getString(imageUrlIndex);
							String modified = cursor.getString(imageModifiedIndex);

							// The MediaStore id is used as the thumbnail key for the device
							// fetcher, and the file path as the source URL; id and modification
							// time are set so onLoadPhotos keeps the item.
							PhotoItem currentItem = new PhotoItem(String.valueOf(id), imgUrl, null, null, null,
									0, null, 1,null);
							currentItem.setId(String.valueOf(id));
							currentItem.setCreatedTime(modified);
							_gallery.add(currentItem);

						}

						cursor.close();
						Log.i("AddPhotoFragment", "Got photos");
					}
				} catch (SecurityException se) {
					what = 4;
					_errorMessage = _context.getResources().getString(R.string.permission_exception);
					Analytics.recordException(se);
				} catch (Exception ex) {
					Log.e("AddPhotoFragment", Log.getStackTraceString(ex));
					what = 1;
					_errorMessage = ex.getMessage();
					Analytics.recordException(ex);
				}

				progress.dismiss();
				mHandler.sendMessage(mHandler.obtainMessage(what));
			}
		}.start();
	}

	/**
	 * Pages through all of the user's VKontakte photos 200 at a time. The next offset is the
	 * gallery size, and the loop continues while the reported total exceeds it.
	 */
	private void fetchVkontaktePhotos(final String id, final String token) {
		final ProgressDialog progress = new ProgressDialog(getActivity());
		progress.setMessage(getResources().getString(R.string.getting_photos));
		progress.show();

		new Thread() {
			@Override
			public void run() {
				Log.i("AddPhotoFragment", "Fetching photos");
				int what = 0;
				try {
					boolean shouldContinue = true;
					int offset = 0;
					while (shouldContinue) {
						String url =
								"https://api.vk.com/method/photos.getAll?owner_id=" + id
										+ "&v=5.5&count=200&offset=" + offset + "&photo_sizes=1&access_token="
										+ token;
						Log.d("AddPhotoFragment", "Opening URL https://api.vk.com/method/photos.getAll, offset " + offset);
						HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
						urlConnection.setRequestMethod("GET");
						urlConnection.setDoInput(true);
						urlConnection.connect();

						String response =
								UtilsObsolete.streamToString(urlConnection.getInputStream());
						JSONTokener tokener = new JSONTokener(response);
						JSONObject json = (JSONObject) tokener.nextValue();

						if (!json.has("error")) {
							Log.i("AddPhotoFragment", "Got response");
							json = json.getJSONObject("response");
							if (json.getInt("count") != 0) {
								float size = getResources().getDimension(R.dimen.image_thumbnail_size);
								// Size types are tried in this array's order and matched
								// case-insensitively against each photo's "type" values.
								String[] sizes = { "s", "m", "x", "y", "z", "w" };
								JSONArray array = json.getJSONArray("items");
								for (int i = 0; i < array.length(); i++) {
									JSONArray photoSizes = ((JSONObject) array.get(i)).getJSONArray("sizes");
									String thumbUrl = ((JSONObject) photoSizes.get(0)).getString("src");
									String highestUrl = ((JSONObject) photoSizes.get(0)).getString("src");

									int j; // posn in 'sizes' array -- can be < length of 'sizes'
									// Finds the first size type, in array order, whose entry has
									// width and height both at least the thumbnail dimension, and
									// uses its URL for both thumbnail and full size. Types missing
									// from the photo keep height and width at 0 and never match.
									for (j = 0; j < sizes.length; j++) {
										String target = sizes[j];
										int height = 0, width = 0;
										int k;
										for (k = 0; k < photoSizes.length(); k++) {
											JSONObject photo = (JSONObject) photoSizes.get(k);
											if (photo.getString("type").equalsIgnoreCase(target)) {
												height = photo.getInt("height");
												width = photo.getInt("width");
												break;
											}
										}
										if (height >= size && width >= size) {
											thumbUrl = ((JSONObject) photoSizes.get(k)).getString("src");
											highestUrl = ((JSONObject) photoSizes.get(k)).getString("src");
											break;
										}
									}

									// Starting from the matched type, every later type present in
									// the photo overwrites the full-size URL, so it ends as the
									// last listed type the photo has. If nothing matched, j
									// already equals the array length and both URLs stay at the
									// first entry.
									for (/* j is from above */; j < sizes.length; j++) {
										for (int k = 0; k < photoSizes.length(); k++) {
											if (((JSONObject) photoSizes.get(k)).getString("type").equalsIgnoreCase(sizes[j])) {
												highestUrl = ((JSONObject) photoSizes.get(k)).getString("src");
											}
										}
									}

									PhotoItem photo = new PhotoItem(thumbUrl, highestUrl, null, null, null, 3,null,1,null);
									_gallery.add(photo);
								}

								// For example, a total of 450 gives offsets 0, 200 and 400; after
								// the third page the gallery holds 450 and the loop stops.
								shouldContinue = json.getInt("count") > _gallery.size();
								offset = _gallery.size();
							} else {
								shouldContinue = false;
							}
						} else {
							Log.e("AddPhotoFragment", "Got error");
							_errorCode = json.getJSONObject("error").getInt("error_code");
							what = 2;
							shouldContinue = false;
						}
					}

					Log.i("AddPhotoFragment", "Got photos");
				} catch (UnknownHostException ex) {
					_errorMessage =
							_context.getResources().getString(R.string.internet_connection_exception);
					what = 1;
				} catch (Exception ex) {
					Log.e("AddPhotoFragment", Log.getStackTraceString(ex));
					_errorMessage = ex.getMessage();
					what = 1;
				}

				progress.dismiss();
				mHandler.sendMessage(mHandler.obtainMessage(what));
			}
		}.start();
	}


	/**
	 * Only the media store request code is handled; a grant reruns onVisible to retry the device
	 * load that failed.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case PermissionUtils.MEDIA_STORE_PERMISSIONS_REQUEST_CODE:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					onVisible();
				}
				break;
		}
	}

	/**
	 * Source 3 with error code 5 shows the token-expired text, and Instagram shows a generic
	 * error; every case then logs out, which clears the session and shows the login again.
	 */
	public void onGetPhotosError(int source, int errorCode) {
		if (source == 3 && errorCode == 5) {
			onShowException(getResources().getString(R.string.token_expired));
		} else if (source == 1) {
			onShowException(getResources().getString(R.string.unknown_error));
		}

		onLogout();
	}

	/**
	 * Runs on the main thread after a fetch succeeds. It prunes incomplete items, sorts the
	 * gallery, restores check marks from the product and reports the URL pairs to the listener.
	 */
	private void onLoadPhotos() {
		Log.d("AddPhotoFragment", "onLoadPhotos");
		ArrayList<BitmapUrls> urls = new ArrayList<BitmapUrls>();
		ArrayList<PhotoItem> photos = _product.getPhotos(_source);

		// Removes entries with no id or creation time from the list that _product.getPhotos
		// returns. The index advances only when nothing was removed, because a removal shifts the
		// next item into the same slot.
		int index = 0;
		while (index < photos.size()) {
			final PhotoItem photoItem = photos.get(index);
			if (photoItem == null || photoItem.getCreatedTime() == null || photoItem.getId() == null) {
				photos.remove(index);
			} else {
				index++;
			}
		}

		index = 0;
		while (index < _gallery.size()) {
			final PhotoItem photoItem = _gallery.get(index);
			if (photoItem == null || photoItem.getCreatedTime() == null || photoItem.getId() == null) {
				_gallery.remove(index);
			} else {
				index++;
			}
		}

		// Sorting uses PhotoItem's natural ordering; the sorted order is also the order of the URL
		// list sent to the listener.
		Collections.sort(_gallery);

		for (PhotoItem item : _gallery) {
			// The probe item uses source -1 and the item's own count and delivery information, so
			// whether a photo shows as selected depends on which of these fields PhotoItem's
			// equality compares.
			item.setChecked(photos.contains(new PhotoItem(item.getUrlThumbnail(), item.getUrlSource(), null, null, null, -1, null, item.getCount(), item.getSpecialDeriveryInformation())));
			urls.add(new BitmapUrls(item.getUrlThumbnail(), item.getUrlSource()));
		}

		mAdapter.notifyDataSetChanged();
		_listener.onPhotosFetched(_source, urls);
	}

	/**
	 * Resets all four source icons before highlighting the chosen one. The logout link is hidden
	 * only for the device source.
	 */
	private void onSourceChange(int newSource) {
		// Update button icons


		_fbButton.setImageResource(R.drawable.static_view_selector_source_fb);
		_inButton.setImageResource(R.drawable.static_view_selector_source_in);
		_vkButton.setImageResource(R.drawable.static_view_selector_source_vk);
		_devButton.setImageResource(R.drawable.static_view_selector_source_fl);

		_logoutButton.setVisibility(View.VISIBLE);

		switch (newSource) {
			case 0:
				_devButton.setImageResource(R.drawable.photo_fl2);
				_logoutButton.setVisibility(View.INVISIBLE);
				break;

			case 2:
				_fbButton.setImageResource(R.drawable.fb_big2);
				break;

			case 1:
				_inButton.setImageResource(R.drawable.instagram2);
				break;

			case 3:
				_vkButton.setImageResource(R.drawable.vk_big2);
				break;
		}
		// Must be assigned before onVisible, which reads _source to pick the list, session and
		// client.
		_source = newSource;
		onVisible();
	}


	/**
	 * Loads the album list for the current IPhotoClient and resets the screen to the album view.
	 */
	private class LoadAlbumsTask extends AsyncTask<Void, Void, ArrayList<Album>> {

		private ProgressDialog _progress;

		@Override
		protected void onPreExecute() {
			// The shared album list is emptied before loading, so albums from the previous source
			// do not remain while the new ones load.
			_albums.clear();
			_albumAdapter.notifyDataSetChanged();

			_albumList.setVisibility(View.VISIBLE);
			_photoGrid.setVisibility(View.GONE);
			if (_source != 0) {
				_logoutButton.setVisibility(View.VISIBLE);
			}
			_backToAlbumsButton.setVisibility(View.GONE);
			_albumTitle.setText(_context.getResources().getString(R.string.albums));

			_progress = new ProgressDialog(_context);
			_progress.setCancelable(false);
			_progress.setMessage(_context.getResources().getString(R.string.loading));
			_progress.show();
		}

		@Override
		protected ArrayList<Album> doInBackground(Void... params) {
			ArrayList<Album> albums = null;
			try {

				// The VKontakte client needs the session passed in, while the other clients take
				// no arguments. Any exception leaves albums null, which shows an empty list.
				albums = _photoClient instanceof VkontaktePhotoClient ? ((VkontaktePhotoClient) _photoClient).getAlbums(_vkontakteSession) : _photoClient.getAlbums();

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return albums;
		}

		@Override
		protected void onPostExecute(ArrayList<Album> albums) {

			if (albums != null) {
				_albums.addAll(albums);
			}

			_albumAdapter.notifyDataSetChanged();

			_progress.dismiss();
		}
	}


	/**
	 * Switches to the photo grid and, when given an album, loads its photos; with no album it only
	 * clears the filter.
	 */
	private class LoadPhotosTask extends AsyncTask<Void, Void, ArrayList<PhotoItem>> {

		private ProgressDialog _progress;
		private Album _loadingAlbum;

		private LoadPhotosTask(Album album) {
			_loadingAlbum = album;
		}

		@Override
		protected void onPreExecute() {
			// The filter id is set before the adapter is notified, so the grid immediately shows
			// only photos already loaded for this album, or the whole gallery when no album is
			// given.
			if (_loadingAlbum != null) {
				_albumID = _loadingAlbum.getId();
			} else {
				_albumID = null;
			}

			mAdapter.notifyDataSetChanged();

			_albumList.setVisibility(View.GONE);
			_photoGrid.setVisibility(View.VISIBLE);
			_logoutButton.setVisibility(View.GONE);
			_backToAlbumsButton.setVisibility(View.VISIBLE);

			// Instagram has no album list to return to, so it keeps the logout link and hides the
			// back link.
			if (_source == 1){
				_backToAlbumsButton.setVisibility(View.GONE);
				_logoutButton.setVisibility(View.VISIBLE);
			}

			_progress = new ProgressDialog(_context);
			_progress.setCancelable(false);
			_progress.setMessage(_context.getResources().getString(R.string.loading));
			_progress.show();
		}

		@Override
		protected ArrayList<PhotoItem> doInBackground(Void... params) {
			ArrayList<PhotoItem> photos = null;
			try {

				if (_loadingAlbum != null) {
					photos = _photoClient.getPhotos(_loadingAlbum, mImageThumbSize);
					// Only device photos get their check marks restored here, by comparing against
					// the product's device photos through PhotoItem's equality.
					if (photos != null && photos.size() > 0 && _source == 0) {
						ArrayList<PhotoItem> selectedPhotos = _product.getPhotos(_source);
						for (PhotoItem photo : photos){
							photo.setChecked(selectedPhotos.contains(new PhotoItem(photo.getUrlThumbnail(), photo.getUrlSource(), null, null, null, 0, null, photo.getCount(),photo.getSpecialDeriveryInformation())));
						}
					}
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return photos;
		}

		@Override
		protected void onPostExecute(ArrayList<PhotoItem> items) {

			if (items != null) {
				for (PhotoItem item : items) {
					// Photos already in the gallery are skipped, so reopening an album does not
					// add duplicates, and new ones are tagged with the album id used for
					// filtering.
					if (!_gallery.contains(item)) {
						item.setAlbumID(_albumID);
						_gallery.add(item);
					}
				}
			}

			mAdapter.notifyDataSetChanged();

			_progress.dismiss();
		}
	}


	/**
	 * Watches the OAuth pages in the WebView, catches the provider redirect and shows a spinner
	 * during page loads.
	 */
	private class OAuthWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// For redirect URLs only the callback prefix is logged, so the part carrying the token
			// or code is not written to the log.
			Log.d("AddPhotoFragment", "Redirecting URL " + (url.startsWith(_callback) ? _callback : url));

			if (url.startsWith(_callback)) {
				parseUrl(url);
				// Returning true stops the WebView from loading the redirect URI itself.
				return true;
			}

			return false;
		}

		@Override
		public void onReceivedError(WebView webview, int errorCode, String description,
									String failingUrl) {
			Log.d("AddPhotoFragment", "onReceivedError: " + description);
			super.onReceivedError(webview, errorCode, description, failingUrl);

			// A page load error clears the current gallery and shows the error description.
			onShowException(description);
		}

		@Override
		public void onPageStarted(WebView webview, String url, Bitmap favicon) {
			super.onPageStarted(webview, url, favicon);
			Log.d("AddPhotoFragment", "onPageStarted URL: " + url);
			_spinner.show();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Log.d("AddPhotoFragment", "onPageFinished URL: " + url);
			_spinner.dismiss();
		}
	}


	/**
	 * Checks on a background thread that the selected photo meets the product's minimum resolution
	 * and shows the result as a toast. It never changes the selection.
	 */
	private class CheckResolutionTask extends AsyncTask<PhotoItem, Integer, String> {

		private Context _context;

		public CheckResolutionTask(Context context) {
			_context = context;
		}

		@Override
		protected String doInBackground(PhotoItem... photos) {
			String result = null;
			try {

				int[] photoResolution = getPhotoResolution(photos[0]);

				int[] minQuality = getMinProductResolution(_product);

				if (!isResolutionValid(minQuality, photoResolution)) {
					String message = _context.getResources().getString(R.string.resolution_alert);
					// The resolution_alert string is formatted with the photo's width and height
					// and then the required minimum.
					result =
							String.format(message, photoResolution[0], photoResolution[1],
									minQuality[0], minQuality[1]);
				}

			} catch (Exception ex) {
				// Any failure reading the resolution is reported through the same toast with the
				// exception message.
				result = ex.getMessage();
			}


			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if (!StringUtils.IsNullOrEmpty(result)) {
				DialogManager.showShortToast(_context, result);
			}
		}
	}

	/**
	 * Opening an album shows its name as the title and loads its photos into the grid.
	 */
	private AdapterView.OnItemClickListener onAlbumClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Album item = _albumAdapter.getItem(position);

			_albumTitle.setText(item.getName());
			new LoadPhotosTask(item).execute();
		}
	};

	/**
	 * Album list rows showing name, photo count and cover; inflated rows are reused when the list
	 * passes one back.
	 */
	private class AlbumArrayAdapter extends ArrayAdapter<Album> {

		private Context _context;
		private int _resourceId;

		public AlbumArrayAdapter(Context context, int resourceId, ArrayList<Album> items) {
			super(context, resourceId, items);
			_context = context;
			_resourceId = resourceId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater =
					(LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (convertView == null) {
				convertView = inflater.inflate(_resourceId, null);
			}

			if (convertView != null) {
				Album item = getItem(position);

				TextView name = convertView.findViewById(R.id.albumName);
				name.setText(item.getName());

				TextView count = convertView.findViewById(R.id.albumCount);
				count.setText(String.format(_context.getResources().getString(R.string.album_photo_count), item.getCount()));

				RecyclingImageView albumCoverView = convertView.findViewById(R.id.iv_album_cover);
				// Covers always load through the device fetcher, whatever the current source; an
				// album without a cover hides the image view so a recycled row does not show a
				// stale cover.
				if(!TextUtils.isEmpty(item.getAlbumCover())) {
					albumCoverView.setVisibility(View.VISIBLE);
					mImageDeviceFetcher.loadImage(item.getAlbumCover(), albumCoverView);
				} else {
					albumCoverView.setVisibility(View.GONE);
				}
			}

			return convertView;
		}
	}
}
