/*
 * Builds a list of one product's variants with prices, an optional image pager with page dots, and
 * sends taps back to the parent fragment through ProductInfoEventListener. onCreate loads the
 * stored order and binds the parent as listener; onCreateView inflates the layout and calls
 * updateRootView, which rebuilds every row from ProductDataProvider data for the selected country.
 * Gift-certificate rows show how many copies are already in the order, and tapping one opens a
 * PickerDialog whose result is added to the order, persisted, and shown in the row and the host
 * activity. productIndexesByVariant lets a print-type choice redirect a tap to a sibling variant's
 * row.
 */
package com.midavel.FotoPostApp.products;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.midavel.FotoPostApp.DialogManager;
import com.midavel.FotoPostApp.DrawerBaseActivity;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.edit.PickerDialog;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.models.Product;
import com.midavel.FotoPostApp.utils.FileStorageTools;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ProductInfoFragment extends Fragment implements
        ViewPager.OnPageChangeListener, PickerDialog.PickerTaggedDialogListener {
    /**
     * Product index passed to every ProductDataProvider call; after re-creation through the no-arg
     * constructor it is restored from the saved bundle in onCreateView.
     */
    private int _productId;
    private ViewPagerAdapter mAdapter;
    private ProductInfoEventListener _listener;
    private LinearLayout listLayout;
    private ProductDataProvider _provider;
    /**
     * Variant id to child index in listLayout, replaced at the end of each updateRootView and read
     * by row taps to find a gloss sibling.
     */
    private Map<String, Integer> productIndexesByVariant;
    /**
     * One dot per pager page; onPageSelected indexes it by page position, so its length must match
     * mAdapter.getCount().
     */
    private ImageView[] dots;
    private Order _order;


    /**
     * Used by the framework when re-creating the fragment; _productId then comes from the saved
     * bundle.
     */
    public ProductInfoFragment(){

    }

    public ProductInfoFragment(int productId){
        _productId = productId;
    }

    /**
     * Stores _productId under the same key onCreateView reads back.
     */
    public void onSaveInstanceState (Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putInt("product_number",_productId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Log.d("ProductInfoFragment", "onCreateView");
        if(savedInstanceState != null) {
            _productId = savedInstanceState.getInt("product_number");
        }
        View rootView = inflater.inflate(R.layout.product_info_list, null);
        updateRootView(rootView);
        return rootView;
    }

    /**
     * Opens a number picker preset to the copies already ordered for this product and size. The
     * loop checks every order line and keeps the last match, so with duplicate lines the later one
     * wins; no match gives 0. sizeId is passed as the picker's tag and comes back as
     * positionClicked in onPickerDialogSelectedValue.
     */
    private void selectNumberOfItems(int sizeId) {
        Integer count = null;
        for (Product prod : _order.getProducts()) {
            if(prod.getNameId() == _productId && prod.getSizeId() == sizeId) {
                count = prod.getCopiesCount();
            }
        }
        count = (count != null) ? count : 0;
        PickerDialog picker = new PickerDialog(count,"Количество", sizeId);
        picker.taggedDialogListener = this;
        picker.show(getChildFragmentManager(), "PickerDialog");
    }

    /**
     * Rebuilds the dot row: each dot starts unselected with 4-pixel side margins, the first is
     * marked selected to match page 0, and with a single page the row is emptied while the dots
     * array is kept for onPageSelected.
     */
    private void setUiPageViewController(Context context, LinearLayout viewPagerCountDots) {
        viewPagerCountDots.removeAllViews();

        int dotsCount = mAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageDrawable(context.getResources().getDrawable(R.drawable.dot_nonselected));

            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);

            viewPagerCountDots.addView(dots[i], params);
        }

        dots[0].setImageDrawable(context.getResources().getDrawable(R.drawable.dot_selected));
        if(dotsCount == 1){
            viewPagerCountDots.removeAllViews();
        }
    }

    /**
     * Re-reads the order and rebuilds the rows so counts follow changes made elsewhere; does
     * nothing while the fragment has no view.
     */
    public void reloadOrderAndUpdateView() {
        View view = getView();
        if (view != null) {
            loadOrder();
            updateRootView(view);
        }
    }

    /**
     * Rebuilds the whole screen from provider data. It can run repeatedly because listLayout and
     * the dot row are cleared and pager listeners removed before anything is added again.
     */
    private void updateRootView(View rootView) {
        if (rootView == null) {
            return;
        }

        // Recreated on each rebuild so names, prices and currency follow the country currently
        // stored in preferences.
        _provider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));

        View view = rootView.findViewById(R.id.backLayout);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _listener.onBackSelected();
            }
        });

        // Only variant 0's id is checked; if it contains "gift-cert" every row of this product is
        // built as a gift-card row.
        boolean isGiftCert = _provider.getVariantId(_productId, 0).contains("gift-cert");

        if(isGiftCert) {
            TextView productName = ((TextView) rootView.findViewById(R.id.productName));
            productName.setText(_provider.getProductName(getActivity(),_productId));
        }

        // getProductDescription yields a string resource id; the info button is hidden when the
        // resolved text is empty.
        final String infoMessage = getResources().getString(_provider.getProductDescription(_productId));

        View productInfoButton = rootView.findViewById(R.id.product_info_button);
        if (productInfoButton != null) {
            productInfoButton.setVisibility( TextUtils.isEmpty(infoMessage) ? View.GONE : View.VISIBLE );
            productInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogManager.showOkDialog(getContext(), null, infoMessage, null);
                }
            });
        }

        listLayout = (LinearLayout)rootView.findViewById(R.id.listLayout);
        listLayout.removeAllViews();

        String[] nameInfoList = _provider.getProductInfo(getActivity(), _productId);
        String[] footerInfoList = _provider.getProductFooterLines(getActivity(), _productId);
        BigDecimal[] priceList = _provider.getProductPrices(_productId);
        String[] subNameInfoList = _provider.getProductSubInfo(getActivity(), _productId);

        // Ends true only if every variant has an image id above zero, in which case each row shows
        // its own image and the header pager is hidden; e.g. ids 5 and 7 hide it, ids 5 and 0 show
        // it.
        boolean hidePreview = true;

        Map<String, Integer> indexesByVariant = new HashMap<>();
        for(int i=0; i<nameInfoList.length; i++){
            String variantId = _provider.getVariantId(_productId, i);
            // Photo-book and postcard variants get a fixed text prefix in front of their price.
            String prefixStr = (variantId.contains("photo-book-AZ") || variantId.contains("postcards")) ? "от " : "";
            // Footer lines are optional and may be fewer than the variants; a missing entry
            // becomes null and hides the footer view.
            String footerString = (footerInfoList != null && i<footerInfoList.length) ? footerInfoList[i] : null;
            int imgId = _provider.getProductVariantImage(_productId, i);
            hidePreview = hidePreview && (imgId > 0);
            // Displayed price is the catalog price divided by the variant's divider, e.g. 1500 / 3
            // gives 500. BigDecimal.divide without a MathContext throws ArithmeticException when
            // the quotient does not terminate, e.g. 100 / 3, so the divider must divide the price
            // exactly.
            BigDecimal price = priceList[i].divide(new BigDecimal(_provider.getCatalogPriceDivider(_productId, i)));
            String nameInfo = nameInfoList[i];
            // Photo-book names drop the " мат" suffix so the matte and gloss variants read alike;
            // the print-type toggle chooses between them.
            if(variantId.contains("photo-book-AZ") && nameInfo.contains(" мат")){
                nameInfo = nameInfo.replace(" мат","");
            }
            // Wedding variants ignore sub-info, so they are built as plain ProductView rows.
            String[] subNameInfoListFinal = (variantId.contains("ny-products-AZ-wedding")) ? new String[0] : subNameInfoList;
            // Row type: gift certificates get a count row, variants without sub-info a plain row,
            // and the rest a print row with two selectable types.
            View productView;
            if(isGiftCert) {
                // Same last-match lookup as selectNumberOfItems, giving the count text shown under
                // the price.
                Integer count = null;
                for (Product prod : _order.getProducts()) {
                    if(prod.getNameId() == _productId && prod.getSizeId() == i)  {
                        count = prod.getCopiesCount();
                    }
                }
                count = (count != null) ? count : 0;
                String countString = textForCount(count);
                productView = new ProductGiftCardView(getActivity(), i, nameInfo, prefixStr, price, countString);
            } else if(subNameInfoListFinal.length == 0) {
                productView = new ProductView(getActivity(), i, nameInfo, prefixStr, price, footerString);
            } else {
                productView = new ProductPrintView(getActivity(), i, nameInfo, subNameInfoListFinal, prefixStr, price);
            }
            // The null check lets row layouts without an image_view skip the image.
            ImageView imageView = ((ImageView) productView.findViewById(R.id.image_view));
            if (imageView != null) {
                imageView.setImageResource(imgId);
                imageView.setVisibility((imgId > 0) ? View.VISIBLE : View.GONE);
            }

            final String productVariant = variantId;
            productView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row class carries its own variant index; ProductPrintView is a separate
                    // class from ProductView, so it needs its own check. type stays -1 for rows
                    // without a type toggle.
                    int positionClicked = 0;
                    if (v instanceof ProductView) {
                        ProductView pv = (ProductView) v;
                        positionClicked = pv.getPosition();
                    }

                    int type = -1;
                    if(v instanceof ProductPrintView){
                        ProductPrintView pv = (ProductPrintView)v;
                        positionClicked = pv.getPosition();
                        type = pv.getType();
                    }

                    // Gift-card taps open the count picker and never reach the listener.
                    if (v instanceof ProductGiftCardView) {
                        ProductGiftCardView pv = (ProductGiftCardView)v;
                        positionClicked = pv.getPosition();
                        selectNumberOfItems(positionClicked);
                        return;
                    }

                    // For a photo-book row with type B (1) chosen, the reported position becomes
                    // that of the variant whose id has "-mat" replaced by "-gloss"; e.g. a matte
                    // row at index 2 with its gloss sibling at index 3 reports 3. Without such a
                    // sibling the row's own position is kept.
                    if(productVariant.contains("photo-book-AZ") && 1 == type) {
                        // Read at tap time, so it uses the map from the most recent rebuild.
                        Integer index = productIndexesByVariant.get(productVariant.replace("-mat", "-gloss"));
                        if(index != null){
                            positionClicked = index;
                        }
                    }
                    _listener.onProductInfoSelected(positionClicked, type);
                }
            });

            listLayout.addView(productView);
            // Gloss photo-book rows are added but hidden, so child indexes still match variant
            // indexes and the redirect above can point to them.
            if(variantId.contains("photo-book-AZ")){
                productView.setVisibility(variantId.contains("-gloss") ? View.GONE : View.VISIBLE);
            }
            // Child index equals i because the list was emptied and each iteration adds exactly
            // one row.
            indexesByVariant.put(variantId, listLayout.getChildCount() - 1);
        }

        productIndexesByVariant = indexesByVariant;
        ViewPager imagesPager = (ViewPager)rootView.findViewById(R.id.productImage);
        RelativeLayout viewPagerLayout = (RelativeLayout)rootView.findViewById(R.id.viewPager);
        viewPagerLayout.setVisibility(hidePreview ? View.GONE : View.VISIBLE);

        LinearLayout viewPagerCountDots = (LinearLayout) rootView.findViewById(R.id.viewPagerCountDots);

        // Clearing first keeps repeated rebuilds from registering this fragment more than once.
        imagesPager.clearOnPageChangeListeners();
        int[] images = _provider.getProductImagesArray(_productId);

        // Adapter and dots are set up only when the pager is shown; otherwise mAdapter and dots
        // keep earlier values or stay null.
        if(!hidePreview) {
            mAdapter = new ViewPagerAdapter(getContext(), images);
            imagesPager.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            imagesPager.setCurrentItem(0);
            // viewpager change listener
            imagesPager.addOnPageChangeListener(this);
            // Set up the dots
            setUiPageViewController(getContext(), viewPagerCountDots);
        }
    }

    /**
     * On a JSONException the error is logged and _order keeps its previous value, which is null on
     * the first load.
     */
    private void loadOrder() {
        try {
            _order = SharedPreferencesProvider.loadOrder(getActivity().getApplicationContext());
        } catch (JSONException e) {
            Log.e("ProductInfoFragment", "Could not load an order.");
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("ProductInfoFragment", "onCreate");
        super.onCreate(savedInstanceState);

        // Loaded before onCreateView, since updateRootView reads the order's products for
        // gift-certificate rows.
        loadOrder();

        try {
            // The parent fragment must implement ProductInfoEventListener; otherwise creation
            // fails with a ClassCastException naming the parent.
            _listener = (ProductInfoEventListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement ProductInfoEventListener");
        }
    }



    public interface ProductInfoEventListener {
        void onProductInfoSelected(int position, int type);
        void onBackSelected();
        void onProductInfoResumed();
    }

    @Override
    public void onResume() {
        if (_listener != null) {
            _listener.onProductInfoResumed();
        }
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets every dot to unselected, then highlights the dot for the selected page.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            dots[i].setImageDrawable(getContext().getResources().getDrawable(R.drawable.dot_nonselected));
        }
        dots[position].setImageDrawable(getContext().getResources().getDrawable(R.drawable.dot_selected));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * positionClicked is the size index passed as the picker tag. A new Product line with the
     * chosen count is added to the order, written to file storage and preferences, then the row's
     * count text and the host activity's basket controls are refreshed. The cast to
     * ProductGiftCardView holds because only gift-certificate rows open the picker and child index
     * equals variant index.
     */
    @Override
    public void onPickerDialogSelectedValue(int value, int positionClicked) {
        // Store the order to memory and disk
        Product product = new Product(_productId, positionClicked, -1, value);
        _order.addProduct(product);
        FileStorageTools.updateStorage(requireContext(), _order);
        try {
            SharedPreferencesProvider.storeOrder(getContext(), _order);
        } catch (JSONException e) {
            Log.e("ProductInfoFragment","Could not store an order");
        }

        // Update UI list
        ProductGiftCardView itemView = (ProductGiftCardView) listLayout.getChildAt(positionClicked);
        itemView.showCount(value);

        // Update Basket button
        FragmentActivity activity = getActivity();
        if (activity instanceof DrawerBaseActivity) {
            DrawerBaseActivity mainActivity = (DrawerBaseActivity) activity;
            mainActivity.updateCheckoutFragment(true);
            mainActivity.invalidateAddButton();
        }
    }

    /**
     * Plain row: name, price with optional prefix formatted in the country's currency, and a
     * footer hidden when empty.
     */
    private class ProductView extends LinearLayout{
        private int _position;

        public ProductView(Context context, int position, String name, String prefix, BigDecimal price, String footer){
            super(context);
            _position = position;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.product_info_item, this, true);
            if(view != null){
                TextView nameTextView = (TextView)view.findViewById(R.id.productInfoName);
                TextView priceTextView = (TextView)view.findViewById(R.id.productPrice);
                TextView productFooter = (TextView)view.findViewById(R.id.productFooter);
                nameTextView.setText(name);
                // The currency format string takes the currency string first and the price second.
                priceTextView.setText(prefix + String.format(context.getResources().getString(_provider.getCurrencyFormatId()),context.getResources().getString(_provider.getCurrencyId()),price));
                productFooter.setVisibility( TextUtils.isEmpty(footer) ? View.GONE : View.VISIBLE );
                productFooter.setText(footer);
            }
        }

        public int getPosition()
        {
            return _position;
        }
    }

    /**
     * Gift-certificate row; its footer slot holds the ordered-count text from textForCount, not a
     * descriptive footer.
     */
    private class ProductGiftCardView extends LinearLayout{
        private int _position;

        public ProductGiftCardView(Context context, int position, String name, String prefix, BigDecimal price, String footer){
            super(context);
            _position = position;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.product_info_gifcard_item, this, true);
            if(view != null){
                TextView nameTextView = (TextView)view.findViewById(R.id.productInfoName);
                TextView priceTextView = (TextView)view.findViewById(R.id.productPrice);
                TextView productFooter = (TextView)view.findViewById(R.id.priceFooter);
                nameTextView.setText(name);
                priceTextView.setText(prefix + String.format(context.getResources().getString(_provider.getCurrencyFormatId()),context.getResources().getString(_provider.getCurrencyId()),price));
                productFooter.setVisibility( TextUtils.isEmpty(footer) ? View.GONE : View.VISIBLE );
                productFooter.setText(footer);
            }
        }

        public int getPosition()
        {
            return _position;
        }

        /**
         * Null or empty count text hides the footer, so a count of zero shows nothing.
         */
        protected void showCount(int count) {
            TextView productFooter = (TextView) findViewById(R.id.priceFooter);
            productFooter.setText(textForCount(count));
            productFooter.setVisibility(TextUtils.isEmpty(productFooter.getText()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Positive counts get a unit suffix, e.g. 3 gives "3 шт."; zero or negative gives null, which
     * hides the footer. Static, so it can be called while building rows and from showCount.
     */
    static String textForCount(int count) {
        return count > 0 ? count + " шт." : null;
    }

    /**
     * Row with two print types shown as checkbox images; _type is 0 (A) by default, becomes 1 (B)
     * when B is tapped, and is read when the row itself is tapped.
     */
    private class ProductPrintView extends LinearLayout{
        private int _position;
        private int _type;

        public ProductPrintView(Context context, final int position, String name, String[] subNameInfoList, String prefix, BigDecimal price){
            super(context);
            _position = position;
            _type = 0;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.print_item, this, true);
            if(view != null) {
                TextView productName = (TextView) view.findViewById(R.id.productName);
                final LinearLayout typeALayout = (LinearLayout) view.findViewById(R.id.typeALayout);
                final LinearLayout typeBLayout = (LinearLayout) view.findViewById(R.id.typeBLayout);
                final ImageView typeAImage = (ImageView) view.findViewById(R.id.imageViewTypeA);
                final ImageView typeBImage = (ImageView) view.findViewById(R.id.imageViewTypeB);
                TextView typeATextView = (TextView)view.findViewById(R.id.textViewTypeA);
                TextView typeBTextView = (TextView)view.findViewById(R.id.textViewTypeB);
                String formatString = context.getResources().getString(_provider.getCurrencyFormatId());
                String currencyPrefix = context.getResources().getString(_provider.getCurrencyId());
                TextView productPrice = (TextView) view.findViewById(R.id.productPrice);

                String priceLabel = prefix + String.format(formatString, currencyPrefix, price);
                productPrice.setText(priceLabel);
                productName.setText(name);

                // Labels are set only for entries that exist; with one entry the B label keeps its
                // layout text.
                if(subNameInfoList.length > 0) {
                    typeATextView.setText(subNameInfoList[0]);
                }
                if(subNameInfoList.length > 1) {
                    typeBTextView.setText(subNameInfoList[1]);
                }

                // Tapping an option swaps the two checkbox drawables and updates _type; these
                // clicks go to the option layouts, not the row's listener.
                typeALayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeAImage.setImageResource(R.drawable.checkbot4);
                        typeBImage.setImageResource(R.drawable.checkbot3);
                        _type = 0;
                    }
                });

                typeBLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeAImage.setImageResource(R.drawable.checkbot3);
                        typeBImage.setImageResource(R.drawable.checkbot4);
                        _type = 1;
                    }
                });
            }
        }

        public int getPosition()
        {
            return _position;
        }
        public int getType()
        {
            return _type;
        }
    }
}
