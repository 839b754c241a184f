/*
 * A ViewPager whose height follows its first child: after the normal measure pass, it measures
 * child zero with its own specs and sets its height from that child's height, within the limit the
 * parent's height spec allows.
 */
package com.midavel.FotoPostApp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MeasuredViewPager extends ViewPager {

    public MeasuredViewPager(final Context context) {
        super(context);
    }

    public MeasuredViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View view = getChildAt(0);
        if (view != null) {
            // Measure the first page with the pager's own specs; its height decides the pager's height.
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }

        int height = measureHeight(heightMeasureSpec, view);

        setMeasuredDimension(getMeasuredWidth(), height);

    }

    /**
     * An EXACTLY spec wins. Otherwise the child's height is used, capped at the spec size under
     * AT_MOST: a 320 child under AT_MOST 500 gives 320, and under AT_MOST 200 gives 200. With no
     * child, it gives 0.
     */
    private int measureHeight(int heightMeasureSpec, View view) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (view != null) {
                result = view.getMeasuredHeight();
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

}
