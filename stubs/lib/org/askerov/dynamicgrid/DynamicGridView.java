// Stand-in for DynamicGrid (org.askerov.dynamicgrid.DynamicGridView): a GridView whose cells are dragged to new places in edit mode.
package org.askerov.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class DynamicGridView extends GridView {

    public interface OnDragListener {
        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    public interface OnDropListener {
        void onActionDrop();
    }

    private boolean mEditMode;
    private int mDragPosition = INVALID_POSITION;
    private OnDragListener mDragListener;
    private OnDropListener mDropListener;

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDragListener(OnDragListener listener) {
        mDragListener = listener;
    }

    public void setOnDropListener(OnDropListener listener) {
        mDropListener = listener;
    }

    /** Cells don't wobble here; the setting is accepted and has no effect. */
    public void setWobbleInEditMode(boolean wobble) {
    }

    /** Enters edit mode and, for a cell holding an item, starts dragging it. */
    public void startEditMode(int position) {
        mEditMode = true;
        startDrag(position);
    }

    public void stopEditMode() {
        mEditMode = false;
        mDragPosition = INVALID_POSITION;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mEditMode) {
            // Cells move by position only; there is no floating hover copy, shifting animation or
            // edge scrolling as in the real view.
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (startDrag(position)) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mDragPosition != INVALID_POSITION) {
                        if (holdsItem(position) && position != mDragPosition) {
                            int oldPosition = mDragPosition;
                            mDragPosition = position;
                            ((BaseDynamicGridAdapter) getAdapter()).reorderItems(oldPosition, position);
                            if (mDragListener != null) {
                                mDragListener.onDragPositionsChanged(oldPosition, position);
                            }
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragPosition != INVALID_POSITION) {
                        mDragPosition = INVALID_POSITION;
                        if (mDropListener != null) {
                            mDropListener.onActionDrop();
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean startDrag(int position) {
        if (!holdsItem(position)) {
            return false;
        }
        mDragPosition = position;
        if (mDragListener != null) {
            mDragListener.onDragStarted(position);
        }
        return true;
    }

    /** Only cells backed by one of the adapter's items take part (not, e.g., an extra "add" cell). */
    private boolean holdsItem(int position) {
        return position != INVALID_POSITION && getAdapter() instanceof BaseDynamicGridAdapter
                && position < ((BaseDynamicGridAdapter) getAdapter()).mItems.size();
    }
}
