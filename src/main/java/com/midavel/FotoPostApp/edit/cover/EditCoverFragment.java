/*
 * Lets the user pick cover photos for a product (photo book, notebook or mosaic), set extra cover
 * features, a comment and a copy count, and then hands the edited product back to the hosting
 * activity. onCreate takes the product from the constructor or from saved state, derives its
 * variant and type through ProductDataProvider, and builds a fixed number of cover slots padded
 * with nulls. onCreateView binds the views and shows or hides each section by product type.
 * Tapping a grid cell opens SelectPhotoFragment with the slot index in its arguments, and the
 * fragment result listener writes the returned photo into that slot. Tapping the title collects
 * the filled slots into the product and calls onCoverEditingFinished; add-on and copy changes
 * update the shown price right away.
 */
package com.midavel.FotoPostApp.edit.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.midavel.FotoPostApp.DefaultProductPreview;
import com.midavel.FotoPostApp.DrawerBaseActivity;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.PhotoSetPreviewView;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.data.product.EAdditionalProductFeatureType;
import com.midavel.FotoPostApp.data.product.EProductType;
import com.midavel.FotoPostApp.data.product.ProductTypeClassifier;
import com.midavel.FotoPostApp.edit.PickerDialog;
import com.midavel.FotoPostApp.edit.selectphoto.SelectPhotoFragment;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.photosource.util.ImageCache;
import com.midavel.FotoPostApp.photosource.util.ImageDeviceFetcher;
import com.midavel.FotoPostApp.utils.TextChangedListener;

import java.math.BigDecimal;
import java.util.ArrayList;

public class EditCoverFragment extends Fragment implements PickerDialog.PickerDialogListener {
    private static final String BUNDLE_KEY_COVERS = "BUNDLE_KEY_COVERS";
    private static final String BUNDLE_KEY_PRODUCT = "BUNDLE_KEY_PRODUCT";
    private static final String SELECT_PHOTO_BUNDLE_ID = "SELECT_PHOTO";
    /**
     * Variant ids are matched by substring in productVariantNeedToHaveCover, so an entry matches
     * any variant id that contains it anywhere.
     */
    private static final ArrayList<String> ACCEPTABLE_PRODUCT_VARIANT_ID_PARTS = new ArrayList<String>() {{
        add("photo-book-AZ");
        add("photo-book-AZ-light");
        add("photo-book-AZ-slim");
        add("photo-book-AZ-soft");
        add("ny-products-AZ-wedding");
        add("mosaic");
        add("notebook-AZ");
    }};

    private PhotoSetPreviewView pspCopiesCounter;
    private LinearLayout llTitleLayout;
    private TextView tvProductName;
    private TextView tvProductInfo;
    private TextView tvPriceInfo;
    private TextView tvGridLabel;
    private GridView gvCovers;
    private LinearLayout llAddCommentLayout;
    private EditText etAddComment;
    private TextView tvFooter;
    private CheckBox cbAddSkinCover;
    private CheckBox cbAddCoverNamePlate;
    private EditText etAddNamePlateComment;
    private LinearLayout llSelectCoverTypeLayout;
    private LinearLayout llCopiesCounter;

    /**
     * Set in initImageThumbProperties and recomputed in setupViewsCovers; the fetcher keeps the
     * first size, while the grid column width and row height use the second.
     */
    private int mImageThumbSpacing;
    private int mImageThumbSize;

    private CoversAdapter mCoversAdapter;
    private ProductDataProvider mProvider;
    private EditCoverFragmentEventListener mListener;

    private Context mContext;
    /**
     * Holds one entry per cover slot, where null marks an empty slot; the list length is fixed
     * when it is built (4, 1 or 0) and later changes only replace entries.
     */
    private ArrayList<PhotoItem> mCovers;
    private ImageDeviceFetcher mImageDeviceFetcher;
    private Product mProduct;
    private EProductType mProductType;
    private String mProductVariant;

    /**
     * Used when the system recreates the fragment; mProduct is then filled from saved state, and
     * without saved state it stays null and initProductRelatedObjects would dereference null.
     */
    public EditCoverFragment() {
    }

    public EditCoverFragment(Product product) {
        mProduct = product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        // The hosting activity must implement EditCoverFragmentEventListener, or this cast throws
        // ClassCastException; the grid click handler also casts it to DrawerBaseActivity.
        mListener = (EditCoverFragmentEventListener) getActivity();
        // Shows the keyboard and resizes the window so the comment fields are not covered while
        // typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Order matters: the thumbnail size must exist before the fetcher is built with it, and
        // the product type must be known before initCovers picks the slot count.
        initImageThumbProperties();
        initImageFetcher();
        initProductRelatedObjects(savedInstanceState);
        initCovers(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.edit_cover_fragment, null);

        if (view != null) {
            initViews(view);
            setupViews(view);
            setupListeners();
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The list is saved with its null placeholders, so restored slots keep their positions;
        // the product is saved too, so toggled add-ons and comments survive recreation.
        outState.putParcelableArrayList(BUNDLE_KEY_COVERS, mCovers);
        outState.putParcelable(BUNDLE_KEY_PRODUCT, mProduct);
    }

    private void initImageThumbProperties() {
        // Usable width is the screen width minus a margin on each side.
        final int shortScreenEdge = Helper.getScreenWidth(mContext) - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.margin_m);
        mImageThumbSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
        mImageThumbSize = Helper.getImageThumbnailSize(mContext, shortScreenEdge, mImageThumbSpacing);
    }

    private void initImageFetcher() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(mContext, "thumbs");
        cacheParams.setMemCacheSizePercent(0.25f);
        mImageDeviceFetcher = new ImageDeviceFetcher(mContext, mImageThumbSize);
        mImageDeviceFetcher.setLoadingImage(R.drawable.empty_photo);
        mImageDeviceFetcher.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);
    }

    private void initProductRelatedObjects(@Nullable Bundle savedInstanceState) {
        // A saved product replaces the one passed to the constructor, keeping edits made before
        // recreation.
        if(savedInstanceState != null)
            mProduct = savedInstanceState.getParcelable(EditCoverFragment.BUNDLE_KEY_PRODUCT);
        mProvider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(mContext));
        mProductVariant = mProvider.getVariantId(mProduct.getNameId(), mProduct.getSizeId());
        mProductType = ProductTypeClassifier.getProductType(mProductVariant);
    }

    private void initCovers(@Nullable Bundle savedInstanceState) {
        if(savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY_COVERS)) {
            mCovers = savedInstanceState.getParcelableArrayList(BUNDLE_KEY_COVERS);
        } else {
            // Photo books and notebooks get 4 slots, mosaics 1, and any other type 0, which leaves
            // mCovers empty.
            int coverPageCount = 0;
            if(mProductType.isPhotoBook())
                coverPageCount = 4;
            else if(mProductType == EProductType.NOTEBOOK)
                coverPageCount = 4;
            else if(mProductType == EProductType.MOSAIC)
                coverPageCount = 1;

            mCovers = new ArrayList<>();
            ArrayList<PhotoItem> photos = mProduct.getCoverPhotos();
            int size = 0;
            if(photos != null) {
                // Existing cover photos fill slots from the start, and extras are dropped: with 6
                // photos for a photo book only the first 4 are kept, and with 1 photo the list
                // becomes that photo plus 3 nulls.
                size = Math.min(coverPageCount, photos.size());
                for(int i=0; i < size; i++)
                    mCovers.add(photos.get(i));
            }
            // Fill the remaining cover slots with empty placeholders
            if (size < coverPageCount)
                while(size++ < coverPageCount)
                    mCovers.add(null);
        }
    }

    private void initViews(View view) {
        llTitleLayout = view.findViewById(R.id.titleLayout);
        tvProductName = view.findViewById(R.id.productName);
        tvProductInfo = view.findViewById(R.id.productInfo);
        tvPriceInfo = view.findViewById(R.id.priceInfo);
        tvGridLabel = view.findViewById(R.id.tvGridLabel);
        gvCovers = view.findViewById(R.id.gridView);
        llAddCommentLayout = view.findViewById(R.id.addCommentLayout);
        etAddComment = view.findViewById(R.id.etAddComment);
        tvFooter = view.findViewById(R.id.tvFooter);
        llSelectCoverTypeLayout = view.findViewById(R.id.selectCoverTypeLayout);
        cbAddSkinCover = view.findViewById(R.id.cbAddSkinCover);
        cbAddCoverNamePlate = view.findViewById(R.id.cbAddCoverNamePlate);
        etAddNamePlateComment = view.findViewById(R.id.etAddNamePlateComment);
        llCopiesCounter = view.findViewById(R.id.llCopiesCounter);
    }

    private void setupViews(View view) {

        llTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneClicked();
            }
        });

        tvProductName.setText(mProvider.getProduct(getActivity(), mProduct.getNameId()));
        tvProductInfo.setText(mProvider.getProductInfo(getActivity(), mProduct.getNameId(), mProduct.getSizeId()));

        setupViewsGridLabel();
        setupViewsCovers(view);
        setupViewsSelectCoverType();
        setupViewsAddComments();
        setupViewsFooter();
        setupViewsCopiesCounter();

        updateProductPrice();
    }

    private void setupViewsGridLabel() {
        // Photo books and notebooks share one label; mosaics get their own.
        int labelStringId = 0;
        if (mProductType.isPhotoBook() || mProductType == EProductType.NOTEBOOK) {
            labelStringId = R.string.edit_cover_photo_book_label;
        } else if (mProductType == EProductType.MOSAIC) {
            labelStringId = R.string.edit_cover_mosaic_label;
        }
        tvGridLabel.setText(labelStringId);
    }

    private void setupViewsCovers(View view) {
        final int shortScreenEdge = Helper.getScreenWidth(mContext) - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.margin_m);
        mImageThumbSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
        // Here the thumbnail size is worked out for 4 columns, with the margin passed as the gap,
        // which replaces the value from initImageThumbProperties for the grid.
        mImageThumbSize = Helper.getImageThumbnailSize(mContext, shortScreenEdge, mContext.getResources().getDimensionPixelSize(R.dimen.margin_m), 4);

        mCoversAdapter = new CoversAdapter(mContext, mCovers, 4, mImageDeviceFetcher);

        gvCovers.setAdapter(mCoversAdapter);
        gvCovers.setColumnWidth(mImageThumbSize);
        gvCovers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
                // The tapped slot index travels in the arguments and comes back as the additional
                // arguments of the result handled in setupListeners.
                SelectPhotoFragment fragment = SelectPhotoFragment.getInstance(createArgumentsBundle(position));
                ((DrawerBaseActivity) getActivity()).showFragment(fragment, false);
            }
        });

        final ViewTreeObserver observer = gvCovers.getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Both operands are ints, so the division already truncates; with a width of
                    // 1000, a size of 230 and spacing of 10, that gives 1000 / 240 = 4 columns.
                    int nColumns = (int) Math.floor(gvCovers.getWidth() / (mImageThumbSize + mImageThumbSpacing));

                    // Before the first layout the width is 0, which gives 0 columns, so the height
                    // is not set; otherwise, in the example, 1000 / 4 - 10 = 240 pixels.
                    if (nColumns > 0) {
                        int height = gvCovers.getWidth() / nColumns - mImageThumbSpacing;
                        mCoversAdapter.setItemHeight(height);
                    }
                }
            });
        }
    }

    private void setupViewsSelectCoverType() {
        // Skin cover and name plate options exist only for the premium photo book; every other
        // type hides the section.
        if(mProductType == EProductType.PHOTO_BOOK_PREMIUM) {
            llSelectCoverTypeLayout.setVisibility(View.VISIBLE);

            BigDecimal skinCoverPrice = mProvider.getAdditionalFeaturePrice(mProduct.getNameId(), mProduct.getSizeId(), EAdditionalProductFeatureType.SKIN_COVER);
            // The add-on price is passed as a float into the format string of the label.
            cbAddSkinCover.setText(mContext.getString(R.string.edit_cover_add_skin_cover, skinCoverPrice.floatValue()));
            cbAddSkinCover.setChecked(mProduct.getSkinCoverAdded());
            cbAddSkinCover.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the choice on the product before the price is refreshed, so the price
                    // text includes or drops the skin cover.
                    mProduct.setSkinCoverAdded(cbAddSkinCover.isChecked());
                    updateProductPrice();
                }
            });

            BigDecimal namePlatePrice = mProvider.getAdditionalFeaturePrice(mProduct.getNameId(), mProduct.getSizeId(), EAdditionalProductFeatureType.NAME_PLATE);
            cbAddCoverNamePlate.setText(mContext.getString(R.string.edit_cover_add_name_plate, namePlatePrice.floatValue()));
            cbAddCoverNamePlate.setChecked(mProduct.getCoverNamePlateAdded());
            cbAddCoverNamePlate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mProduct.setCoverNamePlateAdded(cbAddCoverNamePlate.isChecked());
                    updateNamePlateCommentVisibility();
                    updateProductPrice();
                }
            });
            // Sets the comment field's first visibility from the restored name plate state, before
            // the user toggles anything.
            updateNamePlateCommentVisibility();

            // The text is set before the watcher is attached, so filling in the saved comment does
            // not write back to the product.
            etAddNamePlateComment.setText(mProduct.getCoverNamePlateComment());
            etAddNamePlateComment.addTextChangedListener(new TextChangedListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mProduct.setCoverNamePlateComment(s.toString());
                }
            });
        } else {
            llSelectCoverTypeLayout.setVisibility(View.GONE);
        }
    }

    private void setupViewsAddComments() {
        if (mProductType.isPhotoBook() || mProductType == EProductType.NOTEBOOK) {
            llAddCommentLayout.setVisibility(View.VISIBLE);
            etAddComment.setText(mProduct.getComment());
            etAddComment.addTextChangedListener(new TextChangedListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mProduct.setComment(s.toString());
                }
            });
        } else {
            llAddCommentLayout.setVisibility(View.GONE);
        }
    }

    private void setupViewsFooter() {
        if (mProductType.isPhotoBook() || mProductType == EProductType.NOTEBOOK) {
            tvFooter.setVisibility(View.VISIBLE);
        } else {
            tvFooter.setVisibility(View.GONE);
        }
    }

    private void setupViewsCopiesCounter() {
        if (mProductType == EProductType.NOTEBOOK || mProductType.isPhotoBook()) {
            // The preview gets the child fragment manager and this fragment as its listener, so a
            // picked copy count arrives in onPickerDialogSelectedValue.
            pspCopiesCounter = new DefaultProductPreview(getActivity(), null, false);
            ((DefaultProductPreview) pspCopiesCounter).fragmentManager = getChildFragmentManager();
            ((DefaultProductPreview) pspCopiesCounter).listener = this;
            ((DefaultProductPreview) pspCopiesCounter).setNumberOfCopies(mProduct.getCopiesCount());
            pspCopiesCounter.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            llCopiesCounter.addView(pspCopiesCounter);
        }
    }

    private void updateNamePlateCommentVisibility() {
        etAddNamePlateComment.setVisibility(cbAddCoverNamePlate.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void setupListeners() {
        // Passing this as the lifecycle owner delivers results only while the fragment is active.
        getParentFragmentManager().setFragmentResultListener(SELECT_PHOTO_BUNDLE_ID, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if(requestKey.equals(SELECT_PHOTO_BUNDLE_ID)) {
                    Bundle additionalArguments = SelectPhotoFragment.extractAdditionalArgumentsFromResult(result);
                    PhotoItem photo = SelectPhotoFragment.extractPhotoItemFromResult(result);
                    if(additionalArguments != null && photo != null) {
                        int position = extractIndexFromBundle(additionalArguments);
                        // An index outside the slot range is ignored, so a result can only replace
                        // an existing slot and never grows the list.
                        if(0 <= position && position < mCovers.size()) {
                            mCovers.set(position, photo);
                            mCoversAdapter.set(mCovers);
                        }
                    }
                }
            }
        });
    }

    private void onDoneClicked() {
        // Empty slots are dropped and order is kept: slots [A, null, B, null] become [A, B], each
        // flagged as a cover.
        ArrayList<PhotoItem> result = new ArrayList<>();
        for(PhotoItem p : mCovers) {
            if(p != null) {
                p.setCover(true);
                result.add(p);
            }
        }
        mProduct.setCoverPhotos(result);
        mListener.onCoverEditingFinished(mProduct);
    }

    private void updateProductPrice() {
        // The price uses the product's full photo count, copy count and added features, so it is
        // recomputed after each add-on or copy change.
        tvPriceInfo.setText(mProvider.getProductPriceDescriptionWithExtras(
                mProduct.getNameId(),
                mProduct.getSizeId(),
                mProduct.getPhotos().size(),
                mProduct.getCopiesCount(),
                mProduct.getAdditionalProductFeatures(),
                getActivity()));
    }

    private Bundle createArgumentsBundle(int photoIndex) {
        Bundle bundle = new Bundle();
        // Uses the same key that extractIndexFromBundle reads when the selection result returns.
        bundle.putInt("ARGS_KEY_PHOTO_INDEX", photoIndex);
        return bundle;
    }

    /**
     * A bundle without the key returns 0 here, which points at the first slot.
     */
    private int extractIndexFromBundle(Bundle bundle) { return bundle.getInt("ARGS_KEY_PHOTO_INDEX"); }

    @Override
    public void onPickerDialogSelectedValue(int value) {
        if (mProduct != null) {
            // Zero or negative values are ignored, so the copy count stays at least as large as a
            // valid earlier choice.
            if (value > 0) {
                mProduct.setCopiesCount(value);
                if (pspCopiesCounter instanceof DefaultProductPreview) {
                    ((DefaultProductPreview) pspCopiesCounter).setNumberOfCopies(mProduct.getCopiesCount());
                }
                updateProductPrice();
            }
        }
    }

    public interface EditCoverFragmentEventListener {
        void onCoverEditingFinished(Product product);
    }

    /**
     * Static check that needs a non-null variant id; it returns true as soon as any listed part
     * occurs in it, so "xx-mosaic-30" gives true, and an id with none of them gives false.
     */
    public static boolean productVariantNeedToHaveCover(String productVariant) {
        for (String id: ACCEPTABLE_PRODUCT_VARIANT_ID_PARTS) {
            if (productVariant.contains(id)) {
                return true;
            }
        }
        return false;
    }
}
