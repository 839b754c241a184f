/*
 * First screen of a new install: it pages through six welcome images, and its button logs the
 * first-launch event, stores the loaded flag and opens country selection. Once that flag is
 * stored, onCreate forwards straight on, to OrderActivity if a stored order loads and to
 * CountrySelectionActivity otherwise. An analytics session spans each start to stop.
 */
package com.midavel.FotoPostApp.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.flurry.android.FlurryAgent;
import com.midavel.FotoPostApp.CountrySelectionActivity;
import com.midavel.FotoPostApp.FlurryStep;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.orders.OrderActivity;
import com.midavel.FotoPostApp.products.ViewPagerAdapter;

import org.json.JSONException;

public class WelcomeActivity extends FragmentActivity
{
    private static final int[] WELCOME_IMAGES = {R.drawable.welcome_1_x, R.drawable.welcome_2_x, R.drawable.welcome_3_x,
            R.drawable.welcome_4_x, R.drawable.welcome_5_x, R.drawable.welcome_6_x};

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (SharedPreferencesProvider.getIsAppLoaded(this)) {
            // a stored order is resumed as it is: CountrySelectionActivity would clear it
            startActivity(new Intent(this, hasStoredOrder() ? OrderActivity.class : CountrySelectionActivity.class));
            finish();
            // Returning before the layout is set skips the welcome screen; finishing from onCreate
            // goes straight to onDestroy, so no analytics session starts.
            return;
        }

        // Must come before setContentView, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.welcome_activity);

        ((ViewPager) findViewById(R.id.pager)).setAdapter(new ViewPagerAdapter(this, WELCOME_IMAGES));
        findViewById(R.id.toAppButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent(Helper.getFlurryStepName(WelcomeActivity.this, FlurryStep.FIRST_LAUNCH));
                // Stored before leaving, so every later launch takes the forwarding path in
                // onCreate.
                SharedPreferencesProvider.setIsAppLoaded(WelcomeActivity.this, true);
                startActivity(new Intent(WelcomeActivity.this, CountrySelectionActivity.class));
                finish();
            }
        });
    }

    private boolean hasStoredOrder()
    {
        // An order that cannot be parsed counts as none, which sends the user to country
        // selection.
        try {
            return SharedPreferencesProvider.loadOrder(this) != null;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override protected void onStart()
    {
        super.onStart();

        FlurryAgent.onStartSession(this, Helper.getFlurryStepName(this, FlurryStep.CODE));
    }

    @Override protected void onStop()
    {
        super.onStop();

        FlurryAgent.onEndSession(this);
    }
}
