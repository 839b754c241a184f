/*
 * Fragment form of the like/review screen, with the same layout and flow as LikeReviewActivity but
 * with picker and web page managed as child fragments. LikeSourceFragment and LikeWebFragment look
 * for this parent first and fall back to the activity only when it is absent.
 */
package com.midavel.FotoPostApp.like;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midavel.FotoPostApp.BaseFragment;
import com.midavel.FotoPostApp.R;

public class LikeReviewFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.like_activity, container, false);
        if (result != null) {
            // The picker is placed as a child only when inflation produced a view.
            openLikeSourceFragment(false);
        }
        return result;
    }

    public void openLikeWebFragment(int linkType) {
        LikeWebFragment fragment = new LikeWebFragment(linkType);
        addChildFragment(fragment);
    }

    public void openLikeSourceFragment(boolean showAnimation) {
        LikeSourceFragment sourceFragment = new LikeSourceFragment();
        showChildFragment(sourceFragment, showAnimation);
    }

    @Override
    public String getFragmentTitle() {
        // Returns null while detached, because resources are reached through the activity.
        if (getActivity() == null) return null;
        return getActivity().getResources().getString(R.string.LikeReview);
    }
}
