/*
 * Shows the order's products as one child SwipeFragment per product, along with a tip and
 * next/back navigation, and passes user actions to its host activity. Products come from the
 * constructor or, after recreation, from the saved state. Each child is attached under a tag built
 * from the product's tag, so it is added only once. Swipe events from the children arrive through
 * SwipeFragmentEventListener. A removal drops the child and the list entry, then recomputes which
 * of the navigation bar and the two tips are visible. The host activity must implement
 * ProductListFragmentEventListener, or attaching fails.
 */
package com.midavel.FotoPostApp.orders;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SwipeFragment;
import com.midavel.FotoPostApp.models.Product;

import java.util.ArrayList;

public class AddPhotoListFragment extends BaseFragment implements SwipeFragment.SwipeFragmentEventListener {
    /**
     * This is the caller's own list, so onProductRemoved removes entries from that same list.
     */
    private ArrayList<Product> _products;
    private View _navLayout;
    private View _tipBottomLeft;
    private View _tipTopRight;

    private ProductListFragmentEventListener _listener;

    public interface ProductListFragmentEventListener {
        void onProductSelected(Product product);
        void onProductRemoved(Product product);
        void onAddSelected();
        void onContinueSelectedAddPhotoList();
        void onPreviousSelectedAddPhotoList();
    }

    /**
     * The framework uses this constructor when it recreates the fragment. The products then come
     * from the saved state.
     */
    public AddPhotoListFragment() {
    }

    public AddPhotoListFragment(ArrayList<Product> products) {
        _products = products;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // The cast fails unless the host activity implements the interface. The exception is
            // rethrown with a message that names the activity.
            _listener = (ProductListFragmentEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement ProductListFragmentEventListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restore saved layout
        if (savedInstanceState != null) {
            // After recreation, replaces the constructor's list with the saved one. The result is
            // null if no list was saved.
            _products = savedInstanceState.getParcelableArrayList("products");
        }
        View view = inflater.inflate(R.layout.add_photo_list_fragment, container, false);
        if (view != null) {
            // Attach pre-existing fragments
            if (_products != null) {
                // Children that the child fragment manager has already restored are found by their
                // tag and are not added again.
                for (Product product : _products) {
                    addProductFragment(product);
                }
            }

            _navLayout = view.findViewById(R.id.navLayout);
            _tipBottomLeft = view.findViewById(R.id.tipBottomLeft);
            _tipTopRight = view.findViewById(R.id.tipTopRight);

            (view.findViewById(R.id.nextButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _listener.onContinueSelectedAddPhotoList();
                }
            });

            (view.findViewById(R.id.backButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _listener.onPreviousSelectedAddPhotoList();
                }
            });

            TextView tipTextView = view.findViewById(R.id.textViewTip);
            SpannableStringBuilder sbuilder = new SpannableStringBuilder();
            sbuilder.append(getResources().getString(R.string.order_tip_1));
            // start and end bracket the second tip string, so only that part gets the colour.
            // Example: parts of 10, 5 and 8 characters give a span from 10 to 15.
            int start = sbuilder.length();
            sbuilder.append(getResources().getString(R.string.order_tip_2));
            int end = sbuilder.length();
            sbuilder.append(getResources().getString(R.string.order_tip_3));
            sbuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.BlueProductSelection)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipTextView.setText(sbuilder);

            view.findViewById(R.id.tipLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _listener.onAddSelected();
                }
            });
            // Uses the three views looked up above, so this call must come after them.
            updateNavLayout();
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current list, including any removals, for the restore branch in onCreateView.
        outState.putParcelableArrayList("products", _products);
    }

    @Override
    public void onProductSelected(Product product) {
        _listener.onProductSelected(product);
    }

    @Override
    public void onProductRemoved(Product product) {
        // Removes the child fragment before the list entry and the visibility update, and notifies
        // the host last.
        removeProductFragment(product);
        _products.remove(product);
        updateNavLayout();
        _listener.onProductRemoved(product);
    }

    private void removeProductFragment(Product product){
        // Looks up the child by the same tag that addProductFragment used. If no child is found,
        // nothing is removed.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("AddPhotoFragment" + product.getTag());
        if(fragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
    }

    private void addProductFragment(Product product) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("AddPhotoFragment" + product.getTag());
        if (fragment == null) {
            SwipeFragment fragItem = new SwipeFragment(product, 0);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.productLayout, fragItem, "AddPhotoFragment" + product.getTag()).commit();
        }
    }

    private void updateNavLayout() {
        // Navigation is shown as soon as any product is not empty. For example, with [empty,
        // filled] the loop sets showNav at the second product and stops. A null or all-empty list
        // hides the navigation bar and the bottom-left tip and shows the top-right tip.
        boolean showNav = false;
        if (_products != null) {
            for (Product product : _products) {
                if (showNav || !product.isEmpty()) {
                    showNav = true;
                    break;
                }
            }
        }
        _navLayout.setVisibility(showNav ? View.VISIBLE : View.GONE);
        _tipBottomLeft.setVisibility(showNav ? View.VISIBLE : View.GONE);
        _tipTopRight.setVisibility(showNav ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getFragmentTitle() {
        // Returns null when the fragment is detached, because no resources are reachable then.
        if (getActivity() != null){
            return getActivity().getResources().getString(R.string.my_order);
        }
        return null;
    }
}
