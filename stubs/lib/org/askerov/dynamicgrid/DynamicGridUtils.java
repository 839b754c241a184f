// Stand-in for DynamicGrid (org.askerov.dynamicgrid.DynamicGridUtils): list reordering for the drag-to-reorder grid.
package org.askerov.dynamicgrid;

import java.util.List;

public final class DynamicGridUtils {
    private DynamicGridUtils() {
    }

    /** Moves the item at {@code from} to {@code to}; the items between shift by one. */
    public static <T> void reorder(List<T> list, int from, int to) {
        list.add(to, list.remove(from));
    }
}
