/*
 * Wraps subclass screens in a toolbar with a navigation drawer and swaps fragments into the main
 * container as drawer entries are tapped. onCreate wires the drawer toggle, the back-stack
 * listener and one click handler per entry, each carrying a numeric code that
 * onMenuItemClickAction turns into a fragment, a share chooser or a new-order alert. Every
 * showFragment call also rebuilds the right content frame from the order stored through
 * SharedPreferencesProvider. Back-stack changes refresh the title, the highlighted drawer entry
 * and whether the toolbar shows the drawer icon or an up arrow, while onResume and onBackPressed
 * keep a paid or locked order on the checkout screen.
 */
package com.midavel.FotoPostApp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midavel.FotoPostApp.checkout.CheckoutFragment;
import com.midavel.FotoPostApp.edit.EditPhotoListFragment;
import com.midavel.FotoPostApp.like.LikeReviewFragment;
import com.midavel.FotoPostApp.models.CrashInfo;
import com.midavel.FotoPostApp.models.Order;
import com.midavel.FotoPostApp.orders.LastOrderStatusFragment;
import com.midavel.FotoPostApp.prices.ProductsPricesFragment;
import com.midavel.FotoPostApp.products.ProductDialog;
import com.midavel.FotoPostApp.promo.PromosListFragment;

import org.json.JSONException;

public class DrawerBaseActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    public static final String TAG = "DrawerBaseActivity";

    private LinearLayout _baseLayout;
    private DrawerLayout _drawer;

    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The super call is needed because this class overrides setContentView to inflate into
        // _baseLayout, which is not yet looked up at this point.
        super.setContentView(R.layout.drawer_activity);

        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);

        // Subclass layouts are inflated into this view by the overridden setContentView, so
        // subclasses must call it only after this onCreate has run.
        _baseLayout = findViewById(R.id.drawerBaseLayout);
        _drawer = findViewById(R.id.drawerLayout);
        _drawer.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // Both flags make the toolbar's home icon clickable, which the drawer toggle and the up
        // handling in onOptionsItemSelected rely on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(this, _drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            // Called when a drawer has settled in a completely closed state.
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Rebuilds the options menu so it can reflect whether the drawer is open or
                // closed.
                supportInvalidateOptionsMenu();
            }

            // Called when a drawer has settled in a completely open state.
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                supportInvalidateOptionsMenu();
            }
        };

        // Set the drawer toggle as the DrawerListener
        _drawer.setDrawerListener(mDrawerToggle);

        // The two calls after registration set the initial title and icon, because no back-stack
        // change event fires for a stack restored on recreation.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        updateAppTitle();
        // This must come after the toggle is created above, since it changes the toggle's
        // indicator.
        shouldDisplayHomeUp();

        // Side Menu clicking

        _drawer.findViewById(R.id.placeOrderLayout).setOnClickListener(onMenuItemClick(0));
        // Codes used: 0 new order, 1 your order, 3 prices, 4 like, 5 support, 7 promos, 8 last
        // order, 9 share; no view in this class is given code 2 or 6.
        _drawer.findViewById(R.id.yourOrderLayout).setOnClickListener(onMenuItemClick(1));
        _drawer.findViewById(R.id.drawerPromos).setOnClickListener(onMenuItemClick(7));
        _drawer.findViewById(R.id.drawerLastOrder).setOnClickListener(onMenuItemClick(8));
        _drawer.findViewById(R.id.productsLayout).setOnClickListener(onMenuItemClick(3));
        _drawer.findViewById(R.id.likeLayout).setOnClickListener(onMenuItemClick(4));
        _drawer.findViewById(R.id.supportLayout).setOnClickListener(onMenuItemClick(5));
        _drawer.findViewById(R.id.shareLayout).setOnClickListener(onMenuItemClick(9));

        // Shown if the package info lookup throws.
        String versionName = "0.0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        ((TextView) findViewById(R.id.versionTextView)).setText(versionName);
    }

    @Override
    public void onBackStackChanged() {
        // Runs after every commit or pop that changes the back stack, including pops made by
        // onBackPressed.
        invalidateAddButton();
        updateAppTitle();
        shouldDisplayHomeUp();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after the activity state is restored lets the indicator match whether the drawer
        // is open.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.isDrawerIndicatorEnabled() && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Handle your other action bar items...

        if (null != item && android.R.id.home == item.getItemId()) {
            // Home goes through the same back rules as the system back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each view gets its own listener that captures its code.
     */
    private View.OnClickListener onMenuItemClick(final int menuItem) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItemClickAction(menuItem);
            }
        };
    }

    /***
     * This function can be overriden
     */
    protected void onMenuItemClickAction(int menuItem) {

        // Codes with no case, such as 2, do nothing and leave the drawer open.
        switch (menuItem) {
            case 0:
                showAlert();
                break;
            case 1:
                // loading the order
                try {
                    SharedPreferencesProvider.loadOrder(this);
                } catch (JSONException e) {
                    Log.e(TAG, "Could not load an order. An empty order has been created.");
                    Order order = new Order();
                }

                // showFragment clears the back stack, so each drawer pick leaves a stack with a
                // single entry.
                showFragment(new ProductDialog());
                _drawer.closeDrawers();
                break;
            case 3:
                showFragment(new ProductsPricesFragment());
                _drawer.closeDrawers();
                break;
            case 4:
                showFragment(new LikeReviewFragment());
                _drawer.closeDrawers();
                break;
            case 5:
                showFragment(new SupportFragment());
                _drawer.closeDrawers();
                break;
            case 6:
                showFragment(new CheckoutFragment());
                _drawer.closeDrawers();
                break;
            case 7:
                showFragment(new PromosListFragment());
                _drawer.closeDrawers();
                break;
            case 8:
                showFragment(new LastOrderStatusFragment());
                _drawer.closeDrawers();
                break;
            case 9:
                // Opens the system share chooser with the text from the share_text string.
                showShareText(getString(R.string.share_text));
                _drawer.closeDrawers();
                break;
        }
    }

    protected void openRightDrawer() {
        _drawer.openDrawer(Gravity.RIGHT);
    }

    protected void closeDrawers() {
        _drawer.closeDrawers();
    }

    /**
     * Shows the new-order alert and returns true only for code 0, so a caller can stop its own
     * handling when it gets true.
     */
    protected boolean isShowedNewOrderAlert(int menuItem) {

        if (0 == menuItem) {
            showAlert();
            return true;
        }

        return false;
    }

    private void showShareText(String text) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        // A null chooser title leaves the title to the platform.
        startActivity(Intent.createChooser(sendIntent, null));
    }

    /***
     * This function will show the fragment without cleaning the back stack
     */
    protected void addFragment(Fragment fragment) {
        // The new fragment is pushed on top, so back returns to the one below.
        showFragment(fragment, false);
    }

    /***
     * This function will add the fragment and clean the back stack
     */
    public void showFragment(Fragment fragment) {
        showFragment(fragment, true);
    }

    /**
     * This function display fragment and clean the back stack if requested
     */
    public void showFragment(Fragment fragment, boolean cleanBackStack) {

        // The class name is both the fragment tag and the back-stack entry name, which lets
        // onBackPressed and updateAppTitle find the top fragment by the entry name.
        String fragmentKey = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Both branches replace and push the same way; the flag only decides whether the stack is
        // emptied first, e.g. with entries A and B, showFragment(C) leaves just C (count 1) while
        // addFragment(C) leaves A, B, C (count 3).
        if (cleanBackStack) {
            // clearing back stack
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            transaction.replace(R.id.mainLayout, fragment, fragmentKey).addToBackStack(fragmentKey);
        } else {
            transaction.replace(R.id.mainLayout, fragment, fragmentKey).addToBackStack(fragmentKey);
        }

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        // Rebuilds the right content frame after every navigation, then lets a subclass update its
        // add button for the new fragment.
        updateCheckoutFragment(true);
        invalidateAddButton(fragment);
    }

    /***
     * This function will find fragment by key
     *
     * @param key fragment key
     */
    protected Fragment findAddedFragmentByClass(String key) {

        return getSupportFragmentManager().findFragmentByTag(key);
    }

    /***
     * This function will update right drawer
     */
    public void updateCheckoutFragment(boolean canEdit) {

        // Tag for the fragment placed in the right content frame.
        String key = EditPhotoListFragment.class.getSimpleName();

        Order order;

        // loading the order
        try {
            order = SharedPreferencesProvider.loadOrder(this);
        } catch (JSONException e) {
            Log.e(TAG, "Could not load an order. An empty order has been created.");
            // Falls back to an empty order, so the list fragment is still built.
            order = new Order();
        }

        EditPhotoListFragment fragment = new EditPhotoListFragment(order.getProducts());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace leaves only this fragment in the frame, and it is not added to the back stack,
        // so back never undoes a refresh.
        transaction.replace(R.id.right_content_frame, fragment, key);
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        transaction.commit();
    }

    private void showAlert() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DrawerBaseActivity.this);
        // set dialog message
        alertDialogBuilder.setMessage(getResources().getString(R.string.new_order_alert))
                .setPositiveButton(getResources().getString(R.string.ok), onOKClickListener())
                .setNegativeButton(getResources().getString(R.string.cancel), null);

        // show it
        AlertDialog alertDialog = alertDialogBuilder.show();

        // The message view is looked up after show(), when the dialog's views exist; the message
        // is centred.
        TextView messageText = alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }

    private DialogInterface.OnClickListener onOKClickListener() {

        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                Intent i = new Intent(DrawerBaseActivity.this, CountrySelectionActivity.class);
                // Starts country selection as the root of a new task and clears the current task,
                // so back cannot return to this screen.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        };
    }

    @Override
    public void setContentView(int layoutId) {

        LayoutInflater inflater = (LayoutInflater) getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing _baseLayout as the root attaches the inflated layout under it, inside the drawer
        // frame, instead of replacing the activity's content.
        inflater.inflate(layoutId, _baseLayout);

        // Highlights the drawer entry that matches the layout just inflated.
        setCurrentActivity(layoutId);
    }

    public void setCurrentActivity(int layoutId) {

        // All six markers are hidden first so at most one stays visible; layouts not listed below,
        // such as a share layout, leave none shown.
        findViewById(R.id.supportActive).setVisibility(View.GONE);
        findViewById(R.id.likeActive).setVisibility(View.GONE);
        findViewById(R.id.productsActive).setVisibility(View.GONE);
        findViewById(R.id.newOrderActive).setVisibility(View.GONE);
        findViewById(R.id.promosActive).setVisibility(View.GONE);
        findViewById(R.id.shareActive).setVisibility(View.GONE);


        if (R.layout.support_activity == layoutId) {
            findViewById(R.id.supportActive).setVisibility(View.VISIBLE);
        } else if (R.layout.like_activity == layoutId) {
            findViewById(R.id.likeActive).setVisibility(View.VISIBLE);
        } else if (R.layout.pp_activity == layoutId) {
            findViewById(R.id.productsActive).setVisibility(View.VISIBLE);
        } else if (R.layout.country_selection_activity == layoutId) {
            findViewById(R.id.newOrderActive).setVisibility(View.VISIBLE);
        } else if (R.layout.promos_list_fragment == layoutId) {
            findViewById(R.id.promosActive).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stays null when the stored order cannot be parsed, which skips the redirect below.
        Order order = null;
        try {
            order = SharedPreferencesProvider.loadOrder(this);
        } catch (JSONException e) {
        }

        // Runs on every resume, so while the stored order stays paid or locked, each return to
        // this activity replaces the stack with the checkout screen unless a subclass overrides
        // redirect to return false.
        if (null != order && order.isPaidOrLockedForCheckout() && redirect()) {

            try {
                // Both crash flags are set and written back; if reading or writing fails, the
                // checkout screen is still shown below.
                CrashInfo crashInfo = SharedPreferencesProvider.getCrashInfo(this);
                crashInfo.setCrash(true);
                crashInfo.setShowMessage(true);
                SharedPreferencesProvider.setCrashInfo(this, crashInfo);
            } catch (JSONException e) {
            }

            showFragment(new CheckoutFragment());
        }
    }


    @Override
    public void onBackPressed() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Order of checks: pop a nested child stack if it has two or more entries, else finish on
        // the last top-level entry, else pop the top entry unless it is checkout with a paid
        // order; super runs only for an empty stack or a top fragment not found by tag.
        boolean isBackStackEnabled = fragmentManager.getBackStackEntryCount() > 0;
        final int fragmentsCount = fragmentManager.getBackStackEntryCount();

        if (isBackStackEnabled) {

            String top = fragmentManager.getBackStackEntryAt(fragmentsCount - 1).getName();
            final Fragment fragment = fragmentManager.findFragmentByTag(top);

            if (null != fragment) {

                FragmentManager childFragmentManager = fragment.getChildFragmentManager();

                // Requiring more than one entry keeps the child's first entry, e.g. a child count
                // of 2 pops to 1, and a count of 1 falls through to the checks below.
                if (null != childFragmentManager && 1 < childFragmentManager.getBackStackEntryCount()) {

                    // popping fragment from stack
                    childFragmentManager.popBackStack();
                    return;

                } else if (1 == fragmentsCount) {
                    // last fragment
                    finish();
                    return;
                } else {

                    // We don't want user to quit the application while on checkout fragment and the order is paid
                    Order order = null;

                    try {
                        order = SharedPreferencesProvider.loadOrder(this);
                    } catch (JSONException e) {
                    }

                    // Only reached with two or more entries; a checkout fragment that is the only
                    // entry is handled by finish above.
                    if (fragment instanceof CheckoutFragment && null != order && order.isPaidOrLockedForCheckout()) {
                        return;
                    }

                    // popping fragment from stack
                    fragmentManager.popBackStack();
                    return;
                }
            }
        }

        // Handles an empty stack or a top entry whose fragment was not found.
        super.onBackPressed();

    }

    /***
     * This function sets text in the top label
     */
    protected void updateAppTitle() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        final int backStackCount = fragmentManager.getBackStackEntryCount();
        // With an empty back stack neither the title nor the highlight changes.
        if (0 < backStackCount) {

            String top = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();
            final Fragment fragment = fragmentManager.findFragmentByTag(top);

            if (null != fragment && fragment instanceof BaseFragment) {

                String title = ((BaseFragment) fragment).getFragmentTitle();
                // A null title keeps whatever title is already shown.
                if (null != title) {
                    TextView appTitle = findViewById(R.id.textViewTitle);
                    appTitle.setText(title);
                }
            }

            // Highlight markers are reset only when the top fragment is one of these six classes;
            // any other top fragment, such as checkout, leaves the previous highlight in place.
            if (null != fragment && (
                    fragment instanceof ProductDialog ||
                            fragment instanceof ProductsPricesFragment ||
                            fragment instanceof LikeReviewFragment ||
                            fragment instanceof SupportFragment ||
                            fragment instanceof PromosListFragment ||
                            fragment instanceof LastOrderStatusFragment)) {

                findViewById(R.id.yourOrderActive).setVisibility(View.GONE);
                findViewById(R.id.productsActive).setVisibility(View.GONE);
                findViewById(R.id.likeActive).setVisibility(View.GONE);
                findViewById(R.id.supportActive).setVisibility(View.GONE);
                findViewById(R.id.promosActive).setVisibility(View.GONE);
                findViewById(R.id.lastOrderActive).setVisibility(View.GONE);

                if (fragment instanceof ProductDialog) {
                    findViewById(R.id.yourOrderActive).setVisibility(View.VISIBLE);
                } else if (fragment instanceof ProductsPricesFragment) {
                    findViewById(R.id.productsActive).setVisibility(View.VISIBLE);
                } else if (fragment instanceof LikeReviewFragment) {
                    findViewById(R.id.likeActive).setVisibility(View.VISIBLE);
                } else if (fragment instanceof SupportFragment) {
                    findViewById(R.id.supportActive).setVisibility(View.VISIBLE);
                } else if (fragment instanceof PromosListFragment) {
                    findViewById(R.id.promosActive).setVisibility(View.VISIBLE);
                } else if (fragment instanceof LastOrderStatusFragment) {
                    findViewById(R.id.lastOrderActive).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public boolean shouldDisplayHomeUp() {
        //Enable Up button only if there is more than one entry in the back stack
        final int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // E.g. one entry gives false and the drawer icon, two entries give true and the up arrow.
        final boolean canback = 1 < backStackCount;
        // Enable or disable the drawer's nav button
        mDrawerToggle.setDrawerIndicatorEnabled(!canback);

        // The result also tells callers whether up navigation is active.
        return canback;
    }

    /***
     * This function should be overwritten to show the add button for some of the fragments
     */
    public void invalidateAddButton() {
    }

    /***
     * This function should be overwritten to show the add button for some of the fragments
     */
    protected void invalidateAddButton(Fragment fragment) {
    }

    /***
     * Sub classes can disable redirect
     */
    protected boolean redirect() { return true; }
}
