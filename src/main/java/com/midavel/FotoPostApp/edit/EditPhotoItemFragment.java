/*
 * Shows one product in a swipeable row: the name, info and price text come from a
 * ProductDataProvider built for the country stored in shared preferences, and swiping from the
 * right edge reveals a delete button. Taps on the row and on the delete button are passed to the
 * parent fragment, which onCreate casts to the nested listener interface before any view is built.
 * The product arrives through newInstance and is written to the saved state, so a recreated
 * fragment reads it back in onCreateView.
 */
package com.midavel.FotoPostApp.edit;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daimajia.swipe.SwipeLayout;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.models.Product;

public class EditPhotoItemFragment extends Fragment {
    /**
     * The product is put straight into the field rather than into an arguments Bundle. After the
     * system recreates the fragment, the field stays null until onCreateView restores it from the
     * saved state.
     */
    public static EditPhotoItemFragment newInstance(Product product) {
        EditPhotoItemFragment fragment = new EditPhotoItemFragment();
        fragment.product = product;
        return fragment;
    }

    private Product product;
    private EditPhotoItemFragmentListener listener;
    private SwipeLayout swipeLayout;
    private TextView delButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A parent that does not implement the listener fails here with a message naming that
            // parent, instead of failing later on the first tap.
            listener = (EditPhotoItemFragmentListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement EditPhotoItemFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_photo_fragment_item, container, false);

        // Only a non-null saved product replaces the current one, so a saved state without the
        // "Product" entry keeps the value set by newInstance.
        if (savedInstanceState != null && savedInstanceState.getParcelable("Product") != null) {
            product = savedInstanceState.getParcelable("Product");
        }

        if (view != null) {
            ProductDataProvider productDataProvider = new ProductDataProvider(SharedPreferencesProvider.loadSelectedCountry(getActivity()));
            swipeLayout = view.findViewById(R.id.check_in_swipe_layout);
            View bottomWrapper = view.findViewById(R.id.check_in_bottom_wrapper);
            // In LayDown mode the bottom wrapper stays fixed under the row. The surface slides
            // away to the left when the user drags from the right edge, exposing the wrapper and
            // its delete button.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, bottomWrapper);
            ((TextView) view.findViewById(R.id.productName)).setText(productDataProvider.getProduct(getActivity(), product.getNameId()));
            ((TextView) view.findViewById(R.id.productInfo)).setText(productDataProvider.getProductInfo(getActivity(), product.getNameId(), product.getSizeId()));
            ((TextView) view.findViewById(R.id.priceInfo)).setText(
                    productDataProvider.getProductPriceDescriptionWithExtras(
                            product.getNameId(),
                            product.getSizeId(),
                            product.getTotalPhotoCount(),
                            product.getCopiesCount(),
                            product.getAdditionalProductFeatures(),
                            getActivity()
                    ));

            LinearLayout productLayout = view.findViewById(R.id.product);
            productLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    listener.onProductSelected(product);
                }
            });

            delButton = view.findViewById(R.id.delButton);

            delButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    listener.onProductDelete(product);
                }
            });

            // Every touch event on the row posts its own delayed close, whether it is a down, a
            // move or an up. A drag can therefore queue several 2500 ms runnables. The new Handler
            // runs them on the looper of the thread that handles touches, which is the main
            // thread.
            productLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    Handler closeHandler = new Handler();
                    closeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The swipe is closed only if the delete button is focusable when the
                            // delay ends.
                            if (delButton.isFocusable()) {
                                swipeLayout.close();
                            }
                        }
                    }, 2500);

                    // Returning false leaves the event unconsumed, so the click listener set above
                    // still fires for the same tap.
                    return false;
                }
            });
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The product is stored under the same "Product" key that onCreateView reads when the
        // fragment is recreated.
        outState.putParcelable("Product", product);
        super.onSaveInstanceState(outState);
    }

    public interface EditPhotoItemFragmentListener {
        void onProductSelected(Product product);
        void onProductDelete(Product product);
    }
}
