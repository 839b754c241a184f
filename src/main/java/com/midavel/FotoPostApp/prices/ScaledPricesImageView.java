/*
 * ImageView that takes the full width offered by its parent and sets its height to 83% of the
 * height that would keep the drawable's aspect ratio.
 */
package com.midavel.FotoPostApp.prices;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaledPricesImageView extends ImageView {

	public ScaledPricesImageView(Context context) {
		super(context);
	}

	public ScaledPricesImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaledPricesImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// A drawable must be set before measuring. The value is computed in double and then
		// truncated; e.g. width 1000 with a 600x400 drawable gives 0.83 * 1000 * 400 / 600 = 553.
		int height = (int) (0.83 * width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth());
		setMeasuredDimension(width, height);
	}
}
