/*
 * Base layout for preview views that stores an int position for callers to set and read; it adds
 * no other behavior.
 */
package com.midavel.FotoPostApp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PhotoSetPreviewView extends LinearLayout {
    /**
     * Defaults to 0 until setPosition is called.
     */
    private int position;

    public PhotoSetPreviewView(Context context) {
        super(context);
    }

    public PhotoSetPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoSetPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
