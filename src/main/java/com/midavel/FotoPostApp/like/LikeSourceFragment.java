/*
 * Shows a colour-coded mask image and turns a finger lift on it into a link code. The touch point
 * is scaled into bitmap pixels, and the pixel's colour is compared with six colour resources. The
 * matching code from 0 to 5 is passed to the parent fragment or, failing that, to the activity. An
 * animation plays on the image as feedback, and every touch event is consumed.
 */
package com.midavel.FotoPostApp.like;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.midavel.FotoPostApp.R;

public class LikeSourceFragment extends Fragment implements View.OnTouchListener {

    /**
     * Set in onCreateView; onTouch compares the touched view with it and casts its drawable to
     * BitmapDrawable, so the layout must give it a bitmap image.
     */
    private ImageView _maskImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.like_source_fragment, container, false);
        if (result != null) {

            _maskImage = result.findViewById(R.id.imageViewLikeMask);
            _maskImage.setOnTouchListener(this);
        }
        return result;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the lift counts, but the view must still receive the gesture; returning true for
        // ACTION_DOWN below is what keeps later events, including ACTION_UP, coming here.
        if (event.getAction() == MotionEvent.ACTION_UP && v == _maskImage) {
            // Stays 0 when the pixel matches no colour, so an unmatched spot opens the same page
            // as the FbLike colour.
            int linkType = 0;
            int x = (int) event.getX();
            int y = (int) event.getY();

            int measuredWidth = _maskImage.getWidth();
            int measuredHeight = _maskImage.getHeight();

            BitmapDrawable drawable = (BitmapDrawable) _maskImage.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            // map the touch point from view coordinates to bitmap coordinates
            float scale = (float) bitmap.getWidth() / (float) measuredWidth;
            // Scaling assumes the bitmap is stretched to fill the view. x *= scale multiplies in
            // float and truncates back to int: a 600-pixel-wide bitmap in a 300-pixel-wide view
            // gives scale 2.0, so x 120 becomes 240.
            x *= scale;

            scale = (float) bitmap.getHeight() / (float) measuredHeight;
            // Height is scaled on its own, so the two axes may use different factors.
            y *= scale;
            // a release off the picture picks no link
            if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight())
                return true;

            // the mask colour under the touch selects the link
            int touchedRGB = bitmap.getPixel(x, y);

            // Comparison is on the exact ARGB value, so a pixel that differs from a resource
            // colour in any channel matches none.
            if (touchedRGB == getResources().getColor(R.color.Android))
                linkType = 5;
            else if (touchedRGB == getResources().getColor(R.color.Twitter))
                linkType = 4;
            else if (touchedRGB == getResources().getColor(R.color.FbLike))
                linkType = 0;
            else if (touchedRGB == getResources().getColor(R.color.FbShare))
                linkType = 1;
            else if (touchedRGB == getResources().getColor(R.color.VkLike))
                linkType = 2;
            else if (touchedRGB == getResources().getColor(R.color.VkShare))
                linkType = 3;

            // Loaded on each lift; when loading yields null, the link still opens without
            // feedback.
            Animation shadow = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.shadow);
            if (shadow != null)
                v.startAnimation(shadow);

            // Null when the picker sits directly in the activity; the cast then requires the host
            // to be LikeReviewActivity.
            LikeReviewFragment reviewFragment = (LikeReviewFragment) getParentFragment();
            if (reviewFragment != null)
                reviewFragment.openLikeWebFragment(linkType);
            else
                ((LikeReviewActivity) getActivity()).openLikeWebFragment(linkType);
        }
        // True for every event, so no other listener or the view's own handling sees these
        // touches.
        return true;
    }
}
