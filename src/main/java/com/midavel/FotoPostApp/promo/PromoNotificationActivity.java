/*
 * Hosts the notification screen. On a fresh start it copies the title, message and reminder flag
 * extras from the launching intent into arguments for a new PromoNotificationFragment, then puts
 * that fragment in the main layout. The fragment reports its OK button through
 * PromoNotificationListener, and this activity answers by finishing. showFragment replaces the
 * single fragment in R.id.mainLayout and can optionally add the replacement to the back stack.
 */
package com.midavel.FotoPostApp.promo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midavel.FotoPostApp.R;

/**
 * Activity to display last notification information if any.
 */
public class PromoNotificationActivity extends AppCompatActivity implements PromoNotificationFragment.PromoNotificationListener {

    //----------------------------------------------------------------------------------------------
    // Inherited Methods
    //----------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.promo_notification_activity);

        // on a recreation the fragment manager brings back the fragment shown
        if (savedInstanceState != null) {
            return;
        }

        Fragment fragment = new PromoNotificationFragment();

        // pass the notification info from the intent to the fragment
        if ( this.getIntent() != null ) {
            Bundle args = new Bundle();

            // Only extras that are present are copied, so the fragment sees a missing key, not a
            // null or default value, for anything the intent did not carry.
            if (this.getIntent().hasExtra(PromoNotificationFragment.NOTIFICATTION_TITLE_KEY) ) {
                String message = this.getIntent().getStringExtra(PromoNotificationFragment.NOTIFICATTION_TITLE_KEY);
                args.putString(PromoNotificationFragment.NOTIFICATTION_TITLE_KEY, message);
            }

            if (this.getIntent().hasExtra(PromoNotificationFragment.NOTIFICATTION_MESSAGE_KEY) ) {
                String message = this.getIntent().getStringExtra(PromoNotificationFragment.NOTIFICATTION_MESSAGE_KEY);
                args.putString(PromoNotificationFragment.NOTIFICATTION_MESSAGE_KEY, message);
            }

            if ( this.getIntent().hasExtra(PromoNotificationFragment.NOTIFICATTION_REMINDER_FLAG_KEY)) {
                // The false default is never used because hasExtra was checked first. A true flag
                // makes the fragment show its built-in reminder text instead of loading from the
                // network.
                boolean flag = this.getIntent().getBooleanExtra(PromoNotificationFragment.NOTIFICATTION_REMINDER_FLAG_KEY, false);
                args.putBoolean(PromoNotificationFragment.NOTIFICATTION_REMINDER_FLAG_KEY, flag);
            }

            // The arguments are set whenever an intent exists, even if none of the three extras
            // matched, so the fragment then gets a non-null but possibly empty bundle.
            fragment.setArguments(args);
        }

        // Uses the defaults: the back stack is cleared and no entry is added, so pressing back
        // leaves the activity.
        this.showFragment(fragment);
    }

    @Override
    public void onOkButton() {
        // activity finished
        finish();
    }

    //----------------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------------

    public void showFragment(Fragment fragment) {
        // Passes clearBackStack true and animate false, the settings onCreate relies on.
        this.showFragment(fragment, true, false);
    }

    public void showFragment(Fragment fragment, boolean clearBackStack, boolean animate) {
        // The simple class name serves both as the fragment tag and as the back stack entry name,
        // so two fragments of the same class share one tag.
        String tag = fragment.getClass().getSimpleName();

        FragmentTransaction transac = this.getSupportFragmentManager().beginTransaction();

        if ( clearBackStack ) {
            // A null name with POP_BACK_STACK_INCLUSIVE removes every back stack entry. The pop is
            // queued ahead of the transaction committed below.
            this.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragTransaction = transac.replace(R.id.mainLayout, fragment, tag);
            if ( animate ) {
                // The animate flag only decides whether this replacement gets a back stack entry
                // named by the tag; both branches perform the same replace.
                fragTransaction.addToBackStack(tag);
            }
        }
        else {
            FragmentTransaction fragTransaction = transac.replace(R.id.mainLayout, fragment, tag);
            if ( animate ) {
                fragTransaction.addToBackStack(tag);
            }
        }

        // add all above related operations to the transaction
        transac.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit() schedules the transaction instead of running it at once, and it throws if
        // called after the activity has saved its state.
        transac.commit();
    }

}
