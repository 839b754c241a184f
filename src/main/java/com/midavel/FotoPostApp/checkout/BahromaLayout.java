/*
 * A horizontal layout that fills its measured width with repeated copies of one drawable, adding
 * an image child for each copy that fits.
 */
package com.midavel.FotoPostApp.checkout;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midavel.FotoPostApp.R;

public class BahromaLayout extends LinearLayout {

    public BahromaLayout(Context context) {
        super(context);
    }

    public BahromaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public BahromaLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        // get one drawable and add the other copies
        if (width > 0) {
            // The same Drawable instance is set on every ImageView added below.
            Drawable bahr = getResources().getDrawable(R.drawable.bhr);
            // Example: width 300 and a drawable 20 wide give 15; children already present count
            // toward it, so later passes add only the shortfall and remove none.
            int count = width / bahr.getIntrinsicWidth();

            for (int i = getChildCount(); i < count; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(bahr);
                addView(imageView);
            }

        }
    }

}
