// Stand-in for the PDF SDK's internal page grid of the document editor
// (com.pspdfkit.internal.views.document.editor.ThumbnailGridRecyclerView); only its listener is called here.
package com.pspdfkit.internal.views.document.editor;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

public class ThumbnailGridRecyclerView extends RecyclerView {

    /** What the grid tells its owner about taps, selection and dragging of pages. */
    public interface Listener {
        void onPageClick(int position);

        void onPageLongClick(int position);

        void onPageSelectionStateChanged();

        void onStartDraggingPages();

        void onStopDraggingPages();
    }

    public ThumbnailGridRecyclerView(Context context) {
        super(context);
    }
}
