// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.utils.recyclerview.AutoSpanGridLayoutManager
// (a grid with as many columns of a given width as fit, but at least a minimum).
package com.pspdfkit.internal.views.utils.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoSpanGridLayoutManager extends GridLayoutManager {
    private final int minSpanCount;
    private final int columnWidthPx;

    public AutoSpanGridLayoutManager(Context context, int minSpanCount, int columnWidthPx) {
        super(context, minSpanCount);
        this.minSpanCount = minSpanCount;
        this.columnWidthPx = columnWidthPx;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0 && columnWidthPx > 0) {
            setSpanCount(Math.max(minSpanCount, width / columnWidthPx));
        }
        super.onLayoutChildren(recycler, state);
    }
}
