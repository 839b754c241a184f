/*
 * Applies the color filter 0x44000000 when the button is touched down, and sets the filter color
 * to 0 on up or cancel.
 */
package com.midavel.FotoPostApp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

/**
 * Overlaying the button when it is pressed.
 */
public class TinnedImageButton extends ImageButton{
    /**
     * Indicate that button was pressed.
     */
    private boolean mIsSelected;

    public TinnedImageButton(Context context) {
        super(context);
        init();
    }

    public TinnedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TinnedImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mIsSelected = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mIsSelected stops a repeated DOWN from reapplying the filter, and lets UP or CANCEL
        // reset it only after a DOWN.
        if(event.getAction() == MotionEvent.ACTION_DOWN && !mIsSelected) {
            setColorFilter(0x44000000);
            mIsSelected = true;
        }
        else if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mIsSelected) {
            setColorFilter(0);
            mIsSelected = false;
        }
        // Always passes the event on to ImageButton, so normal press and click handling still run.
        return super.onTouchEvent(event);
    }
}
