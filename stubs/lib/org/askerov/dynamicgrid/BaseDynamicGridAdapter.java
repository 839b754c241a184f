// Stand-in for DynamicGrid (org.askerov.dynamicgrid.BaseDynamicGridAdapter): an adapter over its own copy of the items, reordered by DynamicGridView.
package org.askerov.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDynamicGridAdapter extends BaseAdapter {
    private final Context mContext;
    final List<Object> mItems = new ArrayList<>();

    /**
     * columnCount is ignored here; the real adapter keeps it.
     */
    protected BaseDynamicGridAdapter(Context context, int columnCount) {
        mContext = context;
    }

    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this(context, columnCount);
        mItems.addAll(items);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /** Positions past the items (e.g. a subclass's extra last cell) have no item. */
    @Override
    public Object getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids here are positions, not the real adapter's stable per-item ids.
        return position;
    }

    public void set(List<?> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(Object item) {
        mItems.remove(item);
        notifyDataSetChanged();
    }

    public void reorderItems(int originalPosition, int newPosition) {
        DynamicGridUtils.reorder(mItems, originalPosition, newPosition);
        notifyDataSetChanged();
    }
}
