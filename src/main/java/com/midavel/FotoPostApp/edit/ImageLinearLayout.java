/*
 * A LinearLayout that inflates edit_frame_view as its own children when constructed. It tells a
 * registered listener its size once, on the first layout pass. The listener must be set before
 * that pass; later resizes are never reported.
 */
package com.midavel.FotoPostApp.edit;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.midavel.FotoPostApp.R;

public class ImageLinearLayout extends LinearLayout {
	public interface OnLayoutChangeListener {
		public void onLayoutChange(int width, int height);
	}

	private OnLayoutChangeListener mListener;

	public ImageLinearLayout(Context context) {
		super(context);
		setLayout(context);
	}

	public ImageLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayout(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ImageLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setLayout(context);
	}

	public void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
		mListener = listener;
	}

	/**
	 * Called from every constructor; the layout is inflated with this view as its root, so the
	 * inflated views become its children.
	 */
	protected void setLayout(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (inflater != null) {
			inflater.inflate(R.layout.edit_frame_view, this);
		}
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth,
			int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);

		// Sizes are never negative, so a zero sum means the old size was 0x0, which only happens
		// on the first sizing.
		if (oldWidth + oldHeight == 0 && mListener != null) {
			mListener.onLayoutChange(width, height);
		}
	}

}
