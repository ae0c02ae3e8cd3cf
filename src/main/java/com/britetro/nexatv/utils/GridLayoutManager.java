package com.britetro.nexatv.utils;

import android.content.Context;

/**
 * The grid of the series, movies and trends screens.
 */
public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    /**
     * Adds nothing to the androidx class. All four arguments pass straight through.
     */
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
