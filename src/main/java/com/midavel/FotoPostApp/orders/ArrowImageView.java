/*
 * Draws a curved arrow with a two-stroke head on top of the image content. The colour, orientation
 * and padding multiplier come from XML attributes. Only the two-argument constructor reads these
 * attributes, so views built another way keep orientation 0, which draws no arrow. Each onDraw
 * creates a new stroke paint and path, then draws one of three orientations.
 */
package com.midavel.FotoPostApp.orders;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.midavel.FotoPostApp.R;

public class ArrowImageView extends ImageView {
    /**
     * Colour 0 is fully transparent ARGB, so an arrow declared without arrowColor does not show.
     */
    private int strokeColor = 0;
    private int arrowOrientation = 0;
    private int arrowPaddingMultiplier = 1;

    public ArrowImageView(Context context) {
        super(context);
    }

    public ArrowImageView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);

        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.ArrowImageView);
        strokeColor = array.getColor(R.styleable.ArrowImageView_arrowColor, 0);
        arrowOrientation = array.getInt(R.styleable.ArrowImageView_arrowOrientation, 0);
        // Values outside 0 to 3 fall back to 0, the case in which onDraw draws nothing.
        if (arrowOrientation < 0 || arrowOrientation > 3)
            arrowOrientation = 0;
        arrowPaddingMultiplier = array.getInt(R.styleable.ArrowImageView_arrowPaddingMultiplier, 0);
        // Kept at 1 or more, so the curve starts at least 20 px from the edge. For example, 3
        // starts it 60 px from the top or bottom.
        if (arrowPaddingMultiplier < 1)
            arrowPaddingMultiplier = 1;
        array.recycle();
    }

    public ArrowImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = getPaint();

        // Orientation 1 runs from bottom-left to top-right. Example: in a 200x100 view with
        // multiplier 1, the start is (20,80) and the end is (180,20). The control point is
        // (20+160*0.95, 20+60*0.95) = (172,77), so the curve bows toward the bottom-right before
        // rising to the tip.
        if (1 == arrowOrientation)
        {
            float startY = getHeight() - 20 * arrowPaddingMultiplier;
            float stopX = getWidth() - 20;
            final float startX = 20;
            final float stopY = 20;

            Path path = getPath();
            path.moveTo(startX,startY);
            path.quadTo(startX + (Math.abs(startX - stopX) * 0.95f),stopY + (Math.abs(startY - stopY) * 0.95f),stopX,stopY);
            path.moveTo(stopX,stopY);
            // Each of the two 10 px strokes runs from the tip down and to one side, forming the
            // arrowhead below the end point.
            path.lineTo(stopX + 10,stopY + 10);
            path.moveTo(stopX,stopY);
            path.lineTo(stopX - 10,stopY + 10);
            canvas.drawPath(path,paint);
        }

        // Orientation 2 runs from top-left to bottom-right. The control point sits near the
        // top-right, so the curve drops into the tip, and the head strokes point upward from it.
        if (2 == arrowOrientation)
        {
            float startY = 20 * arrowPaddingMultiplier;
            final float startX = 20;
            float stopX = getWidth() - 20;
            float stopY = getHeight() - 20;

            Path path = getPath();
            path.moveTo(startX,startY);
            path.quadTo(startX + (Math.abs(startX - stopX) * 0.95f),stopY - (Math.abs(startY - stopY) * 0.95f),stopX,stopY);
            path.moveTo(stopX,stopY);
            path.lineTo(stopX + 10,stopY - 10);
            path.moveTo(stopX,stopY);
            path.lineTo(stopX - 10,stopY - 10);
            canvas.drawPath(path,paint);
        }

        // Orientation 3 is orientation 2 mirrored, running from top-right to bottom-left. The
        // control point sits near the top-left.
        if (3 == arrowOrientation)
        {
            float startX = getWidth() - 20;
            float startY = 20 * arrowPaddingMultiplier;
            final float stopX = 20;
            float stopY = getHeight() - 20;

            Path path = getPath();
            path.moveTo(startX,startY);
            path.quadTo(startX - (Math.abs(startX - stopX) * 0.95f),stopY - (Math.abs(startY - stopY) * 0.95f),stopX,stopY);
            path.moveTo(stopX,stopY);
            path.lineTo(stopX + 10,stopY - 10);
            path.moveTo(stopX,stopY);
            path.lineTo(stopX - 10,stopY - 10);
            canvas.drawPath(path,paint);
        }
    }

    private Path getPath()
    {
        return new Path();
    }

    private Paint getPaint()
    {
        // An anonymous Paint subclass set up in its initializer: a 2 px, round-capped,
        // anti-aliased stroke in strokeColor.
        Paint paint = new Paint(){
            {
                setStyle(Paint.Style.STROKE);
                if(getResources() !=null){
                    setColor(strokeColor);
                }
                setStrokeCap(Cap.ROUND);
                setStrokeWidth(2);
                setAntiAlias(true);
            }
        };

        return paint;
    }
}
