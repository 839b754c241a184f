/*
 * Hosts the like/review screen as a drawer activity. It sets the shared like layout and title,
 * shows the colour-mask picker, and adds a web page fragment when the picker reports a link code.
 * Analytics sessions open in onStart and close in onStop, so they cover only the time the screen
 * is visible.
 */
package com.midavel.FotoPostApp.like;

import android.os.Bundle;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.midavel.FotoPostApp.DrawerBaseActivity;
import com.midavel.FotoPostApp.FlurryStep;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.R;

public class LikeReviewActivity extends DrawerBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.like_activity);

        ((TextView) findViewById(R.id.textViewTitle))
                .setText(getResources().getString(R.string.LikeReview));

        // The picker is the screen's starting content, so it is shown without animation.
        openLikeSourceFragment(false);
    }

    public void openLikeWebFragment(int linkType) {
        // linkType is the 0 to 5 code chosen by LikeSourceFragment, and LikeWebFragment maps it to
        // a page.
        LikeWebFragment fragment = new LikeWebFragment(linkType);
        addFragment(fragment);
    }

    public void openLikeSourceFragment(boolean showAnimation) {
        LikeSourceFragment sourceFragment = new LikeSourceFragment();
        showFragment(sourceFragment, showAnimation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, Helper.getFlurryStepName(this, FlurryStep.CODE));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
