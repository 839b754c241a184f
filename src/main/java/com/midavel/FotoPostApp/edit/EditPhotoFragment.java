/*
 * Drives the photo-editing screen for one product order: the product's photos are merged into a
 * single ordered gallery, shown in a draggable grid with an add tile at the end, and opened one at
 * a time in an edit or delivery-info dialog. _gallery is the working copy. Grid edits, drag
 * reorders, removals and saved edits change it first, and onDoneClicked splits it back by source
 * into the Product before handing that to the hosting activity's listener. The variant id from
 * ProductDataProvider decides the column count, item height, labels, the preview widget above the
 * grid, and whether tapping a photo opens the editor at all. Price text and the preview are
 * recomputed from _gallery after every change.
 */
package com.midavel.FotoPostApp.edit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.BitmapManager;
import com.midavel.FotoPostApp.CalendarPreview;
import com.midavel.FotoPostApp.DefaultProductPreview;
import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.DrawerBaseActivity;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.PhotoBookPreview;
import com.midavel.FotoPostApp.PhotoSetPreviewView;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.operations.EditorOperation;
import com.midavel.FotoPostApp.orders.AddPhotoFragment;
import com.midavel.FotoPostApp.photosource.ui.RecyclingImageView;
import com.midavel.FotoPostApp.photosource.util.ImageCache;
import com.midavel.FotoPostApp.photosource.util.ImageInternalFetcher;
import com.midavel.FotoPostApp.photosource.util.ImageModelFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;
import org.askerov.dynamicgrid.DynamicGridUtils;
import org.askerov.dynamicgrid.DynamicGridView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for editing a product's photo list. It also receives copy-count picks from the preview
 * widgets, which it registers itself as the listener for.
 */
public class EditPhotoFragment extends Fragment implements PickerDialog.PickerDialogListener {
    /**
     * Country-specific catalogue lookups (variant id, aspect ratio, template image, price text),
     * created in onCreate and created again in onCreateView.
     */
    private ProductDataProvider _provider;
    /**
     * Hosting activity cast in onAttach; each done action reports the updated Product through it.
     */
    private EditPhotoFragmentEventListener _listener;


    /**
     * Preview widget inserted above the grid for photo books, calendars and mosaics; stays null
     * for other variants, and updatePreview then does nothing.
     */
    private PhotoSetPreviewView preview;
    private DynamicGridView mGridView;
    /**
     * Backs the grid; its item list starts as _gallery and is kept in step with it by removing
     * from both.
     */
    private ImageAdapter mAdapter;
    /**
     * Assigned in onCreateView; updateProductPrice writes to it, so price updates need the view to
     * exist.
     */
    private TextView _priceInfoTextView;

    /**
     * Loads thumbnails already saved on disk (items with a thumbnail uid) through a disk-backed
     * cache.
     */
    private ImageInternalFetcher mImageInternalFetcher;
    /**
     * Renders thumbnails for items that have no saved thumbnail uid yet, using the product's name,
     * size and add ids.
     */
    private ImageModelFetcher mImageModelFetcher;

    /**
     * Pixel width of one grid cell, and the square size of saved thumbnails in SaveEditedImage.
     */
    private int mImageThumbSize;
    private int mImageThumbSpacing;

    /**
     * Working photo list in display order; index in this list equals grid position and is written
     * back as each item's galleryOrder.
     */
    private ArrayList<PhotoItem> _gallery = new ArrayList<PhotoItem>();
    /**
     * Product being edited; receives the per-source photo lists and the copies count.
     */
    private Product _product;

    /**
     * Renumbers galleryOrder to match list index, so after a sort or drag the stored order is
     * dense from 0. Example: items ordered 2, 5, 9 become 0, 1, 2.
     */
    private void updateGalleryOrder() {
        int i = 0;
        for (PhotoItem pi : _gallery) {
            pi.setGalleryOrder(i++);
        }
    }

    /**
     * No-argument form used when the framework recreates the fragment; _product and _gallery then
     * come only from the saved state read in onCreate.
     */
    public EditPhotoFragment() {
    }

    /**
     * Builds _gallery from the product's four photo sources (0 to 3). Each item is copied into a
     * new PhotoItem tagged with its source, so edits to the gallery don't touch the product's
     * lists until onDoneClicked writes them back.
     */
    public EditPhotoFragment(Product product) {
        _product = product;
        for (int source : new int[]{0, 1, 2, 3}) {
            ArrayList<PhotoItem> photos = _product.getPhotos(source);
            for (int i = 0; i < photos.size(); i++) {
                PhotoItem photoItem = photos.get(i);
                PhotoItem galleryItem = new PhotoItem(photoItem.getUrlThumbnail(), photoItem.getUrlSource(), photoItem.getUidThumbnail(), photoItem.getUidSource(), photoItem.getUidValue(), source, photoItem.getEditorHistory(), photoItem.getCount(), photoItem.getGalleryOrder(), photoItem.getSpecialDeriveryInformation());
                _gallery.add(galleryItem);
            }
        }

        // Merges the sources into one list by stored galleryOrder. Items from different sources
        // can share an order value, and their relative order then follows the sort's stability,
        // which keeps source order.
        Collections.sort(_gallery, new Comparator<PhotoItem>() {
            @Override
            public int compare(PhotoItem o1, PhotoItem o2) {
                return o1.getGalleryOrder() - o2.getGalleryOrder();
            }
        });

        // Replaces whatever order values came in with 0..n-1 so later index and order agree.
        updateGalleryOrder();
    }

    /**
     * The host activity has to implement EditPhotoFragmentEventListener; any other host fails here
     * with a ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {

            _listener = (EditPhotoFragmentEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement EditPhotoFragmentEventListener");
        }
    }

    /**
     * Restores saved state, then sizes the grid and thumbnails for the variant, sets up both image
     * fetchers, and opens the first photo. The adapter is created after the restore because its
     * constructor takes the current _gallery.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            _product = savedInstanceState.getParcelable("product");
            _gallery = savedInstanceState.getParcelableArrayList("gallery");
        }

        // Usable width is the screen width less a margin_m on each side; every thumbnail size
        // below is derived from it.
        final int displayWidth = Helper.getScreenWidth(getActivity()) - 2 * getResources().getDimensionPixelSize(R.dimen.margin_m);
        mImageThumbSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);

        _provider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));
        String variantId = _provider.getVariantId(_product.getNameId(), _product.getSizeId());

        // Photo strips get four columns and a thumbnail sized for four with no spacing. Canvas and
        // foam-board variants get one full-width column, and everything else uses the device
        // column count with spacing.
        if (variantId.contains("photo-strip-AZ")) {
            mAdapter = new ImageAdapter(getActivity(), 4);
            mImageThumbSize = Helper.getImageThumbnailSize(getActivity(), displayWidth, 0, 4);
        } else if (variantId.contains("module-kholst") || variantId.contains("photo-foam-board")) {
            mAdapter = new ImageAdapter(getActivity(), 1);
            mImageThumbSize = Helper.getImageThumbnailSize(getActivity(), displayWidth, 0, 1);
        } else {
            mAdapter = new ImageAdapter(getActivity(), Helper.getColumnsCount(getActivity()));
            mImageThumbSize = Helper.getImageThumbnailSize(getActivity(), displayWidth, mImageThumbSpacing);
        }

        // Thumbnail cache named "thumbs" limited to a quarter of the memory cache budget; only the
        // internal fetcher is given a cache.
        final ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity(), "thumbs");
        cacheParams.setMemCacheSizePercent(0.25f);
        int imageThumbSizeHeight = mImageThumbSize;

        // For canvas the cell height follows the template image's aspect ratio. Example: thumb 300
        // px and template 400 by 600 gives 300*600/400 = 450 px. Any failure leaves the square
        // height.
        if (variantId.contains("module-kholst")) {
            try{
                int imageId = _provider.getProductTemplateImage(_product.getNameId(), _product.getSizeId());

                Drawable image = getResources().getDrawable(imageId);
                imageThumbSizeHeight = mImageThumbSize * image.getIntrinsicHeight() / image.getIntrinsicWidth();
                mAdapter.setItemHeight(imageThumbSizeHeight);
            }catch (Exception ex)
            {

            }
        }

        // Both fetchers take the same width and height, so on-disk and generated thumbnails fill
        // cells the same way.
        mImageModelFetcher = new ImageModelFetcher(getActivity(), mImageThumbSize, imageThumbSizeHeight, _product.getNameId(), _product.getSizeId(), _product.getAddId());
        mImageModelFetcher.setLoadingImage(R.drawable.empty_photo);

        mImageInternalFetcher = new ImageInternalFetcher(getActivity(), mImageThumbSize, imageThumbSizeHeight);
        mImageInternalFetcher.setLoadingImage(R.drawable.empty_photo);
        mImageInternalFetcher.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);

        // Runs only after mAdapter exists, because onSelectedPosition compares against its count.
        // With an empty gallery the count is 1, so position 0 is the add tile and the add-photo
        // screen opens right away.
        onSelectedPosition(0, variantId, true);
    }

    /**
     * Inflates the layout, sets up the grid's click, long-click, drag and layout listeners, then
     * builds the variant's preview and wires its arrows. Relies on onCreate having set _product,
     * mAdapter and the thumbnail sizes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent; the fragment manager attaches the returned view.
        final View v = inflater.inflate(R.layout.edit_photo_fragment, null);

        if (v != null) {
            _provider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));
            // Tapping the title area finishes editing, the same as the done button.
            v.findViewById(R.id.titleLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDoneClicked();
                }
            });
            TextView productNameTV = v.findViewById(R.id.productName);
            productNameTV.setText(_provider.getProduct(getActivity(), _product.getNameId()));
            TextView productInfoTV = v.findViewById(R.id.productInfo);
            productInfoTV.setText(_provider.getProductInfo(getActivity(), _product.getNameId(), _product.getSizeId()));

            // Column width is the thumbnail size from onCreate; the layout listener below later
            // sets the matching cell height.
            mGridView = v.findViewById(R.id.gridView);
            mGridView.setAdapter(mAdapter);
            mGridView.setColumnWidth(mImageThumbSize);
            // A tap re-reads the variant id and routes through onSelectedPosition, which saves the
            // gallery first and then opens the add screen, the editor or the delivery dialog.
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String variantId = _provider.getVariantId(_product.getNameId(), _product.getSizeId());
                    onSelectedPosition(position, variantId, false);
                }
            });

            final String variantId = _provider.getVariantId(_product.getNameId(), _product.getSizeId());
            final View footerTV = v.findViewById(R.id.footer_tv);
            if (footerTV != null) {
                // The footer text shows only for canvas and foam-board variants.
                footerTV.setVisibility(variantId.contains("module-kholst") || variantId.contains("photo-foam-board") ? View.VISIBLE : View.GONE);
            }

            mGridView.setWobbleInEditMode(false);

            // Multi-page products: they get a preview widget and a hidden title bar, and
            // reordering is turned on.
            boolean isPhotoBook = variantId.contains("photo-book-AZ") || variantId.contains("calendar-AZ") || variantId.contains("ny-products-AZ-wedding") || variantId.contains("ny-products-AZ-graduation") || variantId.contains("photo-collage-AZ-on-canvas") || variantId.contains("photo-mosaic") || variantId.contains("notebook-AZ");
            // Photo strips can be reordered too, but have no preview.
            boolean isReorderingEnabled = isPhotoBook || variantId.contains("photo-strip-AZ");
            if (variantId.contains("photo-strip-AZ")) {
                mGridView.setVerticalSpacing((int) (mImageThumbSpacing * 1.5));
            }

            // Long-pressing a photo shows a remove badge on that cell for 2.5 seconds and, where
            // reordering is on, starts drag mode for it.
            mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {

                    // don't edit plus sign
                    if (position == mGridView.getCount() - 1) {
                        // The add tile is last, so its position is count - 1; returning false
                        // leaves the press unhandled.
                        return false;
                    }

                    // add remove button
                    final ImageView remView = new ImageView(getActivity());
                    Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_round_remove_circle_24);
                    if (icon != null) {
                        icon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                    }
                    remView.setImageDrawable(icon);
                    remView.setBackgroundResource(R.drawable.white_circle);
                    int padding = (int) getResources().getDimension(R.dimen.padding_s)/2;
                    remView.setPadding(padding, padding, padding, padding);

                    ((ImageAdapter.PhotoPreviewItemLayout) view).getPhotoPreviewContainer().addView(remView);

                    // Added without params, the badge gets FrameLayout defaults from its parent,
                    // which is why the cast holds; they are then changed to wrap content with a 10
                    // px margin.
                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) remView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.setMargins(10, 10, 10, 10);
                        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                        remView.setLayoutParams(layoutParams);
                    }

                    // The remove action uses the position captured at long-press and takes that
                    // index out of both _gallery and the adapter, then updates price, preview and
                    // grid visibility.
                    remView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ImageAdapter.PhotoPreviewItemLayout) view).getPhotoPreviewContainer().removeView(remView);
                            _gallery.remove(position);
                            mAdapter.remove(mAdapter.getItem(position));
                            // update price
                            updateProductPrice();

                            // update gallery
                            updateGallery();
                        }
                    });

                    // The callback handles no messages; the handler only serves postDelayed on the
                    // current thread's looper.
                    final Handler handler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            return false;
                        }
                    });
                    // Hides the badge after 2500 ms whether or not it was used.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((ImageAdapter.PhotoPreviewItemLayout) view).getPhotoPreviewContainer().removeView(remView);
                        }
                    }, 2500);

                    if (isReorderingEnabled) {
                        mGridView.startEditMode(position);
                    }

                    return true;
                }
            });

            // Drag listeners exist only for reorderable variants, so _gallery can change order
            // only here.
            if (isReorderingEnabled) {
                // Dropping ends drag mode and refreshes the preview, which reads _gallery by
                // index.
                mGridView.setOnDropListener(new DynamicGridView.OnDropListener() {
                    @Override
                    public void onActionDrop() {
                        mGridView.stopEditMode();
                        updatePreview();
                    }
                });

                mGridView.setOnDragListener(new DynamicGridView.OnDragListener() {
                    @Override
                    public void onDragStarted(int position) {
                        Log.d("EditFragment", "drag started at position " + position);
                    }

                    @Override
                    public void onDragPositionsChanged(int oldPosition, int newPosition) {
                        Log.d("EditFragment", String.format("drag item position changed from %d to %d", oldPosition, newPosition));
                        // Applies each step of the drag to _gallery and renumbers, so galleryOrder
                        // stays equal to grid position while dragging.
                        DynamicGridUtils.reorder(_gallery, oldPosition, newPosition);
                        updateGalleryOrder();
                    }
                });

                // Page-style variants number cells from 1. Example: position 0 is labelled 1.
                if (variantId.contains("photo-book-AZ") || variantId.contains("ny-products-AZ-wedding") || variantId.contains("ny-products-AZ-graduation") || variantId.contains("photo-collage-AZ-on-canvas") || variantId.contains("photo-mosaic") || variantId.contains("notebook-AZ")) {
                    mAdapter.labelFormatter = mAdapter.new LabelFormatter() {
                        public String labelForPosition(int position) {
                            return (position + 1) + "";
                        }
                    };
                } else if (variantId.contains("calendar-AZ")) {
                    // Calendars label cells with twelve fixed strings indexed by position;
                    // position 12 or beyond throws, is caught, and returns null, which means no
                    // label.
                    mAdapter.labelFormatter = mAdapter.new LabelFormatter() {
                        public String labelForPosition(int position) {
                            try {
                                return new String[]{
                                        "Январь", "Февраль", "Март", "Апрель", "Май", "Июнь", "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"
                                }[position];
                            } catch (Exception ignored) {
                            }

                            return null;
                        }
                    };
                }
            }

            // Sets the cell height once the grid has a real width. This listener stays registered,
            // so it runs again on every layout pass; setItemHeight ignores an unchanged value.
            final ViewTreeObserver viewTreeObserver = mGridView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int horizontalSpacing = mImageThumbSpacing;
                        String variantId = _provider.getVariantId(_product.getNameId(), _product.getSizeId());
                        if (variantId.contains("photo-strip-AZ")) {
                            horizontalSpacing = 0;
                        }

                        // Columns that fit the measured width. Example: width 1000, thumb 300,
                        // spacing 20 gives 1000/320 = 3 in integer division.
                        final int numColumns = (int) Math.floor(mGridView.getWidth() / (mImageThumbSize + horizontalSpacing));
                        if (numColumns > 0) {
                            // Canvas repeats onCreate's template-based height; on failure the
                            // height is left as it was.
                            if (variantId.contains("module-kholst")) {
                                try{
                                    int imageId = _provider.getProductTemplateImage(_product.getNameId(), _product.getSizeId());
                                    Drawable image = getResources().getDrawable(imageId);
                                    int itemHeight = mImageThumbSize * image.getIntrinsicHeight() / image.getIntrinsicWidth();
                                    mAdapter.setItemHeight(itemHeight);
                                }catch (Exception ex)
                                {

                                }
                            } else {
                                // Square cells from the real width. Example: 1000/3 - 20 = 313 px
                                // high.
                                final int columnWidth = (mGridView.getWidth() / numColumns) - mImageThumbSpacing;
                                mAdapter.setItemHeight(columnWidth);
                            }
                        }

                    }
                });
            }

            // Stops parent containers from taking the grid's touches so scrolling and dragging
            // stay in the grid; returning false lets the grid handle the event normally.
            mGridView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Disallow the touch request for parent scroll on touch of child view
                    ViewParent parent = v.getParent();
                    if(parent != null)
                        parent.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });


            _priceInfoTextView = v.findViewById(R.id.priceInfo);
            // First price and preview pass, run after _priceInfoTextView is set.
            updateProductPrice();

            if (isPhotoBook) {
                View titleLayout = v.findViewById(R.id.titleLayout);
                titleLayout.setVisibility(View.GONE);
            }

            // Photo-book style preview: a two-page spread 240 dp tall that moves by two pages.
            if (isPhotoBook && (variantId.contains("photo-book-AZ") || variantId.contains("ny-products-AZ-wedding") || variantId.contains("ny-products-AZ-graduation") || variantId.contains("photo-collage-AZ-on-canvas"))) {

                int previewWidthDp = 200;
                int previewHeightDp = 240;

                int previewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, previewWidthDp, getResources().getDisplayMetrics());
                int previewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, previewHeightDp, getResources().getDisplayMetrics());

                preview = new PhotoBookPreview(getActivity(), null);
                ((PhotoBookPreview) preview).fragmentManager = getChildFragmentManager();
                ((PhotoBookPreview) preview).listener = this;
                ((PhotoBookPreview) preview).setNumberOfCopies(_product.getCopiesCount());

                preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, previewHeight));
                LinearLayout contentLayout = v.findViewById(R.id.contentLayout);
                contentLayout.addView(preview, 0);

                // Each page image is 46% of the 200 dp preview width. Example: at density 2, 400
                // px gives 184 px square pages.
                int iwdp = (int) (previewWidth * 0.46);

                ViewGroup.LayoutParams layoutParams = ((PhotoBookPreview) preview).getLeftIV().getLayoutParams();
                layoutParams.width = iwdp;
                layoutParams.height = iwdp;
                ((PhotoBookPreview) preview).getLeftIV().setLayoutParams(layoutParams);

                layoutParams = ((PhotoBookPreview) preview).getRightIV().getLayoutParams();
                layoutParams.width = iwdp;
                layoutParams.height = iwdp;
                ((PhotoBookPreview) preview).getRightIV().setLayoutParams(layoutParams);

                // Page margins are 5% of width horizontally and 1.5 times that vertically.
                // Example: 20 px and 30 px at 400 px.
                iwdp = (int) (previewWidth * 0.05);
                int iwdpv = (int) (iwdp * 1.5);
                ((PhotoBookPreview) preview).setPagesMargin(iwdp, iwdpv, iwdp, iwdpv);

                // At this point layoutParams holds the right page's params, whose width equals the
                // left's, so both labels match page width.
                ViewGroup.LayoutParams labelLayoutParams = ((PhotoBookPreview) preview).getLeftTV().getLayoutParams();
                labelLayoutParams.width = layoutParams.width;
                ((PhotoBookPreview) preview).getLeftTV().setLayoutParams(labelLayoutParams);

                labelLayoutParams = ((PhotoBookPreview) preview).getRightTV().getLayoutParams();
                labelLayoutParams.width = layoutParams.width;
                ((PhotoBookPreview) preview).getRightTV().setLayoutParams(labelLayoutParams);

                View buttonLeft = preview.findViewById(R.id.leftArrowIB);
                buttonLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Steps back one spread; from position 0 it does nothing.
                        if (preview.getPosition() > 0) {
                            preview.setPosition(preview.getPosition() - 2);
                            updatePreview();
                        }
                    }
                });
                View buttonRight = preview.findViewById(R.id.rightArrowIB);
                buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves on only if the next spread has a left page. Example: with 5
                        // photos, positions go 0, 2, 4 and stop at 4.
                        if (preview.getPosition() + 2 < _gallery.size()) {
                            preview.setPosition(preview.getPosition() + 2);
                            updatePreview();
                        }
                    }
                });

            } else if (isPhotoBook && variantId.contains("calendar-AZ")) {

                // Calendar preview: 210 by 250 dp, one page at a time, oriented by the -vertical
                // variant suffix.
                int previewWidthDp = 210;
                int previewHeightDp = 250;

                int previewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, previewWidthDp, getResources().getDisplayMetrics());
                int previewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, previewHeightDp, getResources().getDisplayMetrics());

                preview = new CalendarPreview(getActivity(), null);
                ((CalendarPreview) preview).fragmentManager = getChildFragmentManager();
                ((CalendarPreview) preview).listener = this;
                ((CalendarPreview) preview).setNumberOfCopies(_product.getCopiesCount());

                preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, previewHeight));
                LinearLayout contentLayout = v.findViewById(R.id.contentLayout);
                contentLayout.addView(preview, 0);

                boolean vertical = variantId.contains("-vertical");

                ((CalendarPreview) preview).setCalendarOrientation(vertical ? CalendarPreview.CALENDAR_ORIENTATION.VERTICAL : CalendarPreview.CALENDAR_ORIENTATION.HORIZONTAL);
                // The image takes 40% of the width on vertical calendars and 55% on horizontal
                // ones. Example: at 420 px, 168 or 231 px.
                int iwdp = (int) (previewWidth * (vertical ? 0.4 : 0.55));

                ViewGroup.LayoutParams imageLayoutParams = ((CalendarPreview) preview).getImageView().getLayoutParams();
                imageLayoutParams.width = iwdp;
                imageLayoutParams.height = iwdp;
                ((CalendarPreview) preview).getImageView().setLayoutParams(imageLayoutParams);

                ViewGroup.LayoutParams labelLayoutParams = ((CalendarPreview) preview).getLabelTV().getLayoutParams();
                labelLayoutParams.width = iwdp;
                ((CalendarPreview) preview).getLabelTV().setLayoutParams(labelLayoutParams);

                // Offset base is 10% of width. A vertical calendar pushes the image down by 1.7
                // times that (71 px at 420 px); a horizontal one pulls the page right by half of
                // it (-21 px).
                iwdp = (int) (previewWidth * 0.1);

                if (vertical) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((CalendarPreview) preview).getImageView().getLayoutParams();
                    marginLayoutParams.setMargins(0, (int) (iwdp * 1.7), 0, 0);
                    ((CalendarPreview) preview).getImageView().setLayoutParams(marginLayoutParams);
                } else {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((CalendarPreview) preview).getPageVG().getLayoutParams();
                    marginLayoutParams.setMargins(0, 0, (int) (iwdp * -0.5), 0);
                    ((CalendarPreview) preview).getPageVG().setLayoutParams(marginLayoutParams);
                }

                View buttonLeft = preview.findViewById(R.id.leftArrowIB);
                buttonLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Calendar arrows move one page and stay within 0..size-1.
                        if (preview.getPosition() > 0) {
                            preview.setPosition(preview.getPosition() - 1);
                            updatePreview();
                        }
                    }
                });
                View buttonRight = preview.findViewById(R.id.rightArrowIB);
                buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (preview.getPosition() + 1 < _gallery.size()) {
                            preview.setPosition(preview.getPosition() + 1);
                            updatePreview();
                        }
                    }
                });

            } else if (isPhotoBook && variantId.contains("photo-mosaic")) {

                // Mosaics use the default preview in wrap-content height; updatePreview has no
                // branch for it, so only its copy count is set here.
                preview = new DefaultProductPreview(getActivity(), null, true);
                ((DefaultProductPreview) preview).fragmentManager = getChildFragmentManager();
                ((DefaultProductPreview) preview).listener = this;
                ((DefaultProductPreview) preview).setNumberOfCopies(_product.getCopiesCount());

                preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                LinearLayout contentLayout = v.findViewById(R.id.contentLayout);
                contentLayout.addView(preview, 0);
            }

            // The done button is optional in the layout, so it is looked up before wiring.
            if (v.findViewById(R.id.editing_done_button) != null) {
                v.findViewById(R.id.editing_done_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDoneClicked();
                    }
                });
            }
        }

        return v;
    }


    /**
     * Copy-count pick from a preview: values of 0 or less, or no product, are ignored. Otherwise
     * the count is stored, pushed to whichever preview type is showing, and the price is
     * recomputed.
     */
    @Override
    public void onPickerDialogSelectedValue(int value) {
        if (_product != null && value > 0) {
            _product.setCopiesCount(value);
            if (preview instanceof PhotoBookPreview) {
                ((PhotoBookPreview) preview).setNumberOfCopies(_product.getCopiesCount());
            } else if (preview instanceof CalendarPreview) {
                ((CalendarPreview) preview).setNumberOfCopies(_product.getCopiesCount());
            } else if (preview instanceof DefaultProductPreview) {
                ((DefaultProductPreview) preview).setNumberOfCopies(_product.getCopiesCount());
            }
            updateProductPrice();
        }
    }

    /**
     * Shows the tip dialog once, then clears the preference. Photo books, calendars and mosaics
     * get their own message.
     */
    public void showTapToEditTip() {
        if (SharedPreferencesProvider.isShowTapOnPhotoTip(getActivity())) {
            final String variantId = _provider.getVariantId(_product.getNameId(), _product.getSizeId());
            boolean isPhotoBook = variantId.contains("photo-book-AZ") || variantId.contains("calendar-AZ") || variantId.contains("photo-mosaic");

            DialogManager.showOkDialog(getActivity(), isPhotoBook ? getResources().getString(R.string.photo_books_editing_message) : getResources().getString(R.string.tap_on_photo), null);

            SharedPreferencesProvider.setShowTapOnPhotoTip(getActivity(), false);
        }
    }

    /**
     * Handles a grid tap. It first writes the gallery back to the product and notifies the
     * listener without exiting, then acts on the position.
     */
    private void onSelectedPosition(int position, final String variantId, boolean firstpos) {
        onDoneClicked(false);

        // The add tile opens the add-photo screen for this product. Its position equals
        // _gallery.size(), so the editor call below only logs.
        if (position == mAdapter.getCount() - 1) {
            AddPhotoFragment addPhotoFragment = new AddPhotoFragment(_product);
            ((DrawerBaseActivity) getActivity()).showFragment(addPhotoFragment, true);
        }

        boolean postcards = variantId.contains("postcards");
        // Variants treated as one image per module open no editor on tap; postcards open the
        // delivery form instead.
        boolean singleImageModule = variantId.contains("photo-multiframe") || variantId.contains("photo-on-foam-board") || variantId.contains("photo-collage-on-foam-board") || variantId.contains("photo-foam-board") || variantId.contains("module-kholst");

        if (postcards) {
            showSpecialDeliveryInformationForGalleryPosition(position);
        }
        else if (!singleImageModule) {
            showEditingForGalleryPosition(position, firstpos);
        }
    }

    /**
     * Opens the editor for one photo with the product's aspect ratio and its index; the index is
     * what SaveEditedImage and RemoveEditedImage receive back. Out-of-range positions, including
     * the add tile's, only log.
     */
    private void showEditingForGalleryPosition(int position, boolean firstpos) {
        if (_gallery != null && position < _gallery.size()) {
            EditDialog editDialog = new EditDialog(_gallery.get(position), _provider.getAspectRatio(_product.getNameId(), _product.getSizeId()), position, firstpos);
            editDialog.show(getChildFragmentManager(), "ProductDialog");
        } else if (_gallery == null)
            Log.d("", "Attempting to edit a photo while gallery isn't loaded");
        else
            Log.d("", "Attempting to edit a photo with invalid parameters");
    }

    /**
     * Delivery form for one postcard, prefilled from its stored JSON; saving replaces the JSON and
     * redraws the grid so the cell's badge updates.
     */
    private void showSpecialDeliveryInformationForGalleryPosition(int position) {
        if (_gallery != null && position < _gallery.size()) {

            PhotoItem photoItem = _gallery.get(position);

            View dialogView = getLayoutInflater().inflate(R.layout.delivery_info_dialog, null);
            // The dialog content takes 90% of the screen width.
            dialogView.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.9));

            final EditText etFrom = dialogView.findViewById(R.id.et_from);
            final EditText etTo = dialogView.findViewById(R.id.et_to);
            final EditText etNotes = dialogView.findViewById(R.id.et_notes);

            JSONObject deliveryInfo = photoItem.getSpecialDeriveryInformation();
            if (deliveryInfo != null) {
                // A missing key throws and stops the prefill there. Example: with no "to" key,
                // "from" is filled and "to" and "notes" stay empty.
                try {
                    etFrom.setText(deliveryInfo.getString("from"));
                    etTo.setText(deliveryInfo.getString("to"));
                    etNotes.setText(deliveryInfo.getString("notes"));
                } catch (JSONException e) {
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Информация для отправки открытки");

            builder.setView(dialogView);
            // Not cancelable, so it closes only through Save.
            builder.setCancelable(false);
            builder.setPositiveButton("Сохранить", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // A fresh object holding the three fields' text under from, to and notes.
                    JSONObject dataJson = new JSONObject();
                    try {
                        dataJson.put("from", etFrom.getText());
                        dataJson.put("to", etTo.getText());
                        dataJson.put("notes", etNotes.getText());
                    } catch (JSONException e) {
                    }

                    photoItem.setSpecialDeriveryInformation(dataJson);
                    // Pushes the change to the product and listener at once, not only on exit.
                    onDoneClicked(false);

                    mAdapter.notifyDataSetChanged();
                }
            });
            builder.create().show();

        }
    }

    /**
     * Done from the title or button: saves and reports with exiting set.
     */
    private void onDoneClicked() {
        onDoneClicked(true);
    }

    /**
     * Rebuilds the product's four per-source photo lists from _gallery, so a change in gallery
     * order or membership reaches the product here. A non-exiting call reports at once. An exiting
     * call for postcards first checks every photo's delivery info.
     */
    private void onDoneClicked(boolean exiting) {
        for (int source : new int[]{0, 1, 2, 3}) {
            ArrayList<PhotoItem> photos = getPhotos(source);
            _product.updatePhotos(source, photos);
        }

        if (exiting){

            String variantId = _provider.getVariantId(_product.getNameId(), _product.getSizeId());
            boolean postcards = variantId.contains("postcards");

            if (postcards){
                boolean infoComplete = true;

                // Any single incomplete photo sets the flag; once false it stays false.
                for (PhotoItem photo : _product.getPhotos()){
                    if (infoComplete && !photo.isSpecialDeliveryInformationComplete()){
                        infoComplete = false;
                    }
                }

                // With missing info the user can go back, which just closes the dialog and reports
                // nothing, or choose later, which still reports the exit.
                if (!infoComplete){

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Пожалуйста, заполните информацию для всех открыток.");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Вернуться к редактированию", null);
                    builder.setNegativeButton("Заполню позже", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            _listener.onDoneSelectedPhotoList(_product, exiting);
                        }
                    });
                    builder.create().show();
                }
                else {
                    _listener.onDoneSelectedPhotoList(_product, exiting);
                }
            }
            else {
                _listener.onDoneSelectedPhotoList(_product, exiting);
            }

        }
        else {
            _listener.onDoneSelectedPhotoList(_product, exiting);
        }


    }

    /**
     * Hides the grid when _gallery is empty.
     */
    private void updateGallery() {
        // check if there are any photos in the gallery and hide it if empty
        mGridView.setVisibility(_gallery.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Lets pending loads stop early and writes the thumbnail cache to disk. setPauseWork(false)
     * releases any paused workers so they can see the exit flag.
     */
    @Override
    public void onPause() {
        super.onPause();

        mImageModelFetcher.setPauseWork(false);
        mImageModelFetcher.setExitTasksEarly(true);

        mImageInternalFetcher.setPauseWork(false);
        mImageInternalFetcher.setExitTasksEarly(true);
        mImageInternalFetcher.flushCache();
    }

    /**
     * Closes the disk cache opened in onCreate; later loads through the internal fetcher would
     * need it reopened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mImageInternalFetcher.closeCache();
    }

    /**
     * Keys match the ones read in onCreate, so a recreated fragment rebuilds the same product and
     * gallery order.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("product", _product);
        outState.putParcelableArrayList("gallery", _gallery);
    }

    /**
     * Undoes onPause's exit flag, then redraws cells and price, which may have changed while
     * another screen was open.
     */
    @Override
    public void onResume() {
        super.onResume();

        mImageModelFetcher.setExitTasksEarly(false);
        mImageInternalFetcher.setExitTasksEarly(false);

        mAdapter.notifyDataSetChanged();
        updateProductPrice();
    }

    /**
     * The adapter that backs the GridView. The last cell is always the "add photo" tile.
     */
    private class ImageAdapter extends BaseDynamicGridAdapter {
        /**
         * Context used to build cell views.
         */
        private final Context mContext;
        /**
         * Cell image height in pixels; 0 until the grid is measured or a canvas height is set.
         */
        private int mItemHeight = 0;
        /**
         * Shared params for every cell image; replaced, not changed in place, when the height
         * changes.
         */
        private FrameLayout.LayoutParams mImageViewLayoutParams;
        private LinearLayout.LayoutParams mLabelLayoutParams;
        /**
         * Optional per-position caption; null means cells have no label row.
         */
        private LabelFormatter labelFormatter;

        /**
         * Stores the column count with the base grid adapter and loads _gallery as its items.
         */
        public ImageAdapter(Context context, int numColumns) {
            super(context, numColumns);
            mContext = context;

            // Layout params for the ImageViews; replaced when the item height changes.
            mImageViewLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            );

            mLabelLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mLabelLayoutParams.gravity = Gravity.CENTER;

            set(_gallery);
        }

        /**
         * Example: 3 photos give a count of 4, and position 3 is the add tile.
         */
        @Override
        public int getCount() {
            // Photos + the "add photo" tile
            return super.getCount() + 1;
        }

        /**
         * The add tile is its image view in a frame. Photo cells are built fresh on every call and
         * never reuse convertView, so a view's tag and fields always match its position.
         */
        public View getView(final int position, View convertView, ViewGroup container) {

            // The add tile gets a padded add icon on a grey rounded background.
            if (position == getCount() - 1) {
                FrameLayout addPhotoFrameLayout = new FrameLayout(getContext());
                ImageView imageView = new RecyclingImageView(getContext());
                addPhotoFrameLayout.addView(imageView);
                int padding = getContext().getResources().getDimensionPixelSize(R.dimen.margin_m)*2;
                imageView.setPadding(padding, padding, padding, padding);
                imageView.setLayoutParams(mImageViewLayoutParams);
                imageView.setImageResource(R.drawable.ic_outline_add_circle_outline_48);
                imageView.setColorFilter(getContext().getResources().getColor(R.color.PurpleEditActivity));
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setBackgroundResource(R.drawable.rounded_button_gray);
                return addPhotoFrameLayout;
            } else {
                PhotoItem pi = (PhotoItem) getItem(position);

                // The variant id is read again for each cell to choose the badge and strip
                // styling.
                String variantId = _provider.getVariantId(_product.getNameId(), _product.getSizeId());

                PhotoPreviewItemLayout photoPreviewContainerLayout = new PhotoPreviewItemLayout(mContext);
                photoPreviewContainerLayout.setOrientation(LinearLayout.VERTICAL);
                photoPreviewContainerLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                ImageView imageView = new RecyclingImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(mImageViewLayoutParams);
                imageView.setAdjustViewBounds(true);

                // Tag holds the cell's image view.
                photoPreviewContainerLayout.setTag(imageView);

                // badge showing the photo source or the delivery info state
                ImageView imgDotIV = new ImageView(mContext);

                // Stays null except for postcards, where it drives both the icon and the tint.
                Boolean isSpecialDeliveryInformationComplete = null;

                boolean postcards = variantId.contains("postcards");
                if (postcards) {
                    isSpecialDeliveryInformationComplete = pi.isSpecialDeliveryInformationComplete();
                }

                if (postcards) {
                    // Postcard badge: a green check when delivery info is complete, a dark grey
                    // edit icon when not.
                    Drawable icon = ContextCompat.getDrawable(getContext(), isSpecialDeliveryInformationComplete ? R.drawable.ic_task_alt_fill1_wght400_grad0_opsz24 : R.drawable.ic_edit_note_fill1_wght400_grad0_opsz24);
                    if (icon != null) {
                        icon.setColorFilter(isSpecialDeliveryInformationComplete ? Color.GREEN : Color.DKGRAY, PorterDuff.Mode.SRC_ATOP);
                    }
                    imgDotIV.setImageDrawable(icon);
                    imgDotIV.setBackgroundResource(R.drawable.white_circle);
                    int padding = (int) getResources().getDimension(R.dimen.padding_s)/2;
                    imgDotIV.setPadding(padding, padding, padding, padding);
                }
                else {
                    imgDotIV.setBackground(null);
                    imgDotIV.setPadding(0,0,0,0);
                    // Source badge for sources 0 to 3, the same numbering as the four lists merged
                    // in the constructor; other values leave the badge empty.
                    switch (pi.getSource())
                    {
                        case 0: // local
                            imgDotIV.setImageResource(R.drawable.photo_fl2);
                            break;
                        case 1: // instagram
                            imgDotIV.setImageResource(R.drawable.instagram2);
                            break;
                        case 2: // facebook
                            imgDotIV.setImageResource(R.drawable.fb_big2);
                            break;
                        case 3: // vk
                            imgDotIV.setImageResource(R.drawable.vk_big2);
                            break;
                    }
                }

                FrameLayout photoPreviewContainer = new FrameLayout(mContext);
                photoPreviewContainer.addView(imageView);
                photoPreviewContainer.addView(imgDotIV);
                photoPreviewContainerLayout.addView(photoPreviewContainer);

                // As with the remove badge, the parent FrameLayout supplies default params;
                // postcards put the badge top right, other variants bottom right.
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imgDotIV.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.setMargins(10, 10, 10, 10);
                    layoutParams.gravity = (postcards ? Gravity.TOP : Gravity.BOTTOM) | Gravity.RIGHT;
                    imgDotIV.setLayoutParams(layoutParams);
                }

                if (imageView.getLayoutParams() != null && imageView.getLayoutParams().height != mItemHeight) {
                    imageView.setLayoutParams(mImageViewLayoutParams);
                }

                // Edited or imported photos have a saved thumbnail and load from disk; the rest
                // are rendered by the model fetcher.
                if (pi.getUidThumbnail() != null) {
                    mImageInternalFetcher.loadImage(pi.getUidThumbnail(), imageView);
                } else {
                    mImageModelFetcher.loadImage(pi, imageView);
                }

                // The label row is added only when the formatter returns text for this position.
                if (labelFormatter != null && labelFormatter.labelForPosition(position) != null) {
                    TextView label = new TextView(mContext);
                    label.setLayoutParams(mLabelLayoutParams);
                    label.setGravity(Gravity.CENTER);
                    label.setText(labelFormatter.labelForPosition(position));
                    label.setTextColor(getActivity().getResources().getColor(R.color.GreyLabelText));
                    label.setBackgroundColor(getActivity().getResources().getColor(R.color.GreyLabelBackground));
                    photoPreviewContainerLayout.addView(label);
                    photoPreviewContainerLayout.labelTV = label;
                }

                // Kept so the long-press handler can add the remove badge to this cell.
                photoPreviewContainerLayout.photoPreviewContainer = photoPreviewContainer;
                photoPreviewContainerLayout.photoImageView = imageView;

                // Strips show white framed cells with no column gap; other variants have no
                // padding and a borderless image.
                if (variantId.contains("photo-strip-AZ")) {
                    mGridView.setHorizontalSpacing(0);
                    photoPreviewContainerLayout.setBackgroundColor(Color.WHITE);
                    photoPreviewContainerLayout.setPadding(mImageThumbSpacing / 2, mImageThumbSpacing, mImageThumbSpacing / 2, mImageThumbSpacing);
                } else {
                    photoPreviewContainerLayout.setBackgroundColor(Color.TRANSPARENT);
                    photoPreviewContainerLayout.setPadding(0, 0, 0, 0);
                    final FrameLayout.LayoutParams imageViewLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();

                    imageViewLayoutParams.setMargins(0, 0, 0, 0);
                    imageView.setLayoutParams(imageViewLayoutParams);
                }

                return photoPreviewContainerLayout;
            }
        }

        /**
         * Same height returns early, so repeated layout passes don't redraw the grid. A new height
         * replaces the shared params and redraws every cell.
         */
        public void setItemHeight(int height) {
            if (height == mItemHeight) {
                return;
            }
            mItemHeight = height;
            mImageViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
            notifyDataSetChanged();
        }

        /**
         * Cell view: vertical layout holding the photo frame and an optional label, with
         * references to both for later changes.
         */
        private class PhotoPreviewItemLayout extends LinearLayout {

            private TextView labelTV;
            private ImageView photoImageView;
            private FrameLayout photoPreviewContainer;

            private PhotoPreviewItemLayout(Context context) {
                super(context);
            }

            public FrameLayout getPhotoPreviewContainer() {
                return photoPreviewContainer;
            }
        }

        /**
         * Returns the caption for a grid position, or null for none.
         */
        private abstract class LabelFormatter {
            public abstract String labelForPosition(int position);
        }

        /**
         * One view type for all cells, including the add tile; getView builds a new view each
         * time, so the type is never used for reuse.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

    }

    /**
     * Removes the photo from the gallery and the grid by position.
     */
    public void RemoveEditedImage(int position) {
        _gallery.remove(position);
        mAdapter.remove(mAdapter.getItem(position));

        updateProductPrice();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stores an edited bitmap for the photo at position. It overwrites the source file (or a new
     * random file), records the editor operations, and makes a fresh thumbnail. Any exception
     * shows its message in a toast, and the grid and price are still refreshed.
     */
    public void SaveEditedImage(Bitmap bmp, int position, ArrayList<EditorOperation> editorOperations, int count) {
        PhotoItem origImage = _gallery.get(position);

        try {
            // update source image
            String uidValue = origImage.getUidSource() != null ?
                    origImage.getUidSource() :
                    new File(getActivity().getFilesDir(), UUID.randomUUID().toString()).getPath();
            // Reuses the existing source path when there is one, so the edit replaces the earlier
            // file.
            origImage.setUidSource(BitmapManager.saveBitmap(uidValue, bmp));
            origImage.addEditorOperations(editorOperations);

            // delete original thumb
            String origpath = origImage.getUidThumbnail();
            // The old thumbnail file is deleted and the uid cleared before the new one is made.
            if (origpath != null) {
                BitmapManager.deleteBitmap(origpath);
                origImage.setUidThumbnail(null);
            }

            // create new thumb
            String path = new File(getActivity().getFilesDir(), UUID.randomUUID().toString()).getPath();

            // Products with no add id get a product-shaped thumbnail. Landscape products with a
            // wider-than-tall bitmap have it rotated first.
            if (_product.getAddId() == -1) {

                boolean landscape = _provider.getAspectRatio(_product.getNameId(), _product.getSizeId()) > 1;
                if (landscape && bmp.getWidth() > bmp.getHeight())
                    bmp = BitmapManager.rotateBitmap(bmp, 3);

                int templateImageId = _provider.getProductTemplateImage(_product.getNameId(), _product.getSizeId());

                // Without a template image (id below 1) no thumbnail is saved; the uid stays null,
                // so the grid falls back to the model fetcher, and only the count is updated.
                if (1 > templateImageId) {
                    origImage.setCount(count);
                    mAdapter.notifyDataSetChanged();
                    updateProductPrice();
                    return;
                }

                // create thumbnail
                bmp = BitmapManager.createThumbnailBitmap(getActivity(), bmp, _product.getNameId(), _product.getSizeId());
            }

            final String variantId = _provider.getVariantId(_product.getNameId(), _product.getSizeId());
            // Canvas keeps the bitmap's own size; every other variant is scaled to a square
            // thumbnail of mImageThumbSize.
            bmp = variantId.contains("module-kholst") ? Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), false) : Bitmap.createScaledBitmap(bmp, mImageThumbSize, mImageThumbSize, false);

            // The new thumbnail gets a new random path, so cached entries for the old path aren't
            // hit.
            origImage.setUidThumbnail(BitmapManager.saveBitmap(path, bmp));
            origImage.setCount(count);
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
        mAdapter.notifyDataSetChanged();
        updateProductPrice();
    }

    /**
     * Price input is the sum of every photo's print count, not the number of photos. Example:
     * counts 1, 2 and 1 give 4. Copies and extra features come from the product; the preview is
     * refreshed afterwards.
     */
    private void updateProductPrice() {
        int imagesCount = 0;
        for (PhotoItem pi : _gallery) {
            imagesCount += pi.getCount();

        }

        _priceInfoTextView.setText(_provider.getProductPriceDescriptionWithExtras(_product.getNameId(), _product.getSizeId(), imagesCount, _product.getCopiesCount(), _product.getAdditionalProductFeatures(), getActivity()));
        updatePreview();
    }

    /**
     * Loads the images and labels on the current page or spread from _gallery by index. Positions
     * past the end clear the image and label, which happens after removals shrink the list.
     */
    private void updatePreview() {
        if (preview != null) {
            if (preview instanceof PhotoBookPreview) {
                PhotoBookPreview pbp = (PhotoBookPreview) preview;

                // A spread shows position on the left and position + 1 on the right. Example: with
                // 5 photos at position 4, the right side is empty.
                PhotoItem photoItemLeft = pbp.getPosition() < _gallery.size() ? _gallery.get(pbp.getPosition()) : null;
                PhotoItem photoItemRight = pbp.getPosition() + 1 < _gallery.size() ? _gallery.get(pbp.getPosition() + 1) : null;

                // A label shows only when a formatter exists, the slot has a photo and the
                // formatter returns text.
                String leftLabel = mAdapter.labelFormatter != null && photoItemLeft != null && mAdapter.labelFormatter.labelForPosition(pbp.getPosition()) != null ? mAdapter.labelFormatter.labelForPosition(pbp.getPosition()) : null;
                String rightLabel = mAdapter.labelFormatter != null && photoItemRight != null && mAdapter.labelFormatter.labelForPosition(pbp.getPosition() + 1) != null ? mAdapter.labelFormatter.labelForPosition(pbp.getPosition() + 1) : null;

                pbp.getLeftTV().setText(leftLabel);
                pbp.getRightTV().setText(rightLabel);

                if (photoItemLeft == null)
                    pbp.getLeftIV().setImageDrawable(null);
                else if (photoItemLeft.getUidThumbnail() != null) {
                    mImageInternalFetcher.loadImage(photoItemLeft.getUidThumbnail(), pbp.getLeftIV());
                } else {
                    mImageModelFetcher.loadImage(photoItemLeft, pbp.getLeftIV());
                }

                if (photoItemRight == null)
                    pbp.getRightIV().setImageDrawable(null);
                else if (photoItemRight.getUidThumbnail() != null) {
                    mImageInternalFetcher.loadImage(photoItemRight.getUidThumbnail(), pbp.getRightIV());
                } else {
                    mImageModelFetcher.loadImage(photoItemRight, pbp.getRightIV());
                }
            } else if (preview instanceof CalendarPreview) {
                // Calendar shows one page, with the same loading rules as the spread.
                CalendarPreview cp = (CalendarPreview) preview;

                PhotoItem photoItem = cp.getPosition() < _gallery.size() ? _gallery.get(cp.getPosition()) : null;

                String label = mAdapter.labelFormatter != null && photoItem != null && mAdapter.labelFormatter.labelForPosition(cp.getPosition()) != null ? mAdapter.labelFormatter.labelForPosition(cp.getPosition()) : null;

                cp.getLabelTV().setText(label);

                if (photoItem == null)
                    cp.getImageView().setImageDrawable(null);
                else if (photoItem.getUidThumbnail() != null) {
                    mImageInternalFetcher.loadImage(photoItem.getUidThumbnail(), cp.getImageView());
                } else {
                    mImageModelFetcher.loadImage(photoItem, cp.getImageView());
                }
            }
        }
    }

    /**
     * Implemented by the host activity; exiting is true only when editing finishes from the done
     * controls.
     */
    public interface EditPhotoFragmentEventListener {
        void onDoneSelectedPhotoList(Product product, boolean exiting);
    }

    /**
     * Filters _gallery by source, keeping gallery order. Example: sources 0, 1, 0 in that order
     * give two items for source 0, first and third. Returns an empty list when none match.
     */
    public ArrayList<PhotoItem> getPhotos(int source) {
        ArrayList<PhotoItem> sourcePhotos = new ArrayList<PhotoItem>();

        for (PhotoItem pi : _gallery) {
            if (pi.getSource() == source)
                sourcePhotos.add(pi);
        }

        return sourcePhotos;
    }

    /**
     * Display name from the provider for the product's name id.
     */
    public String getProductName() {
        return _provider.getProduct(getActivity(), _product.getNameId());
    }

    public int getProductNameId() {
        return _product.getNameId();
    }

    public int getProductSizeId() {
        return _product.getSizeId();
    }
}
