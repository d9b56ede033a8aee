// Stand-in for the PDF SDK's internal page tile of the document editor's grid
// (com.pspdfkit.internal.views.document.editor.ThumbnailGridItemView): shows whether it can be selected, is
// highlighted or being dragged.
package com.pspdfkit.internal.views.document.editor;

import android.content.Context;
import android.widget.FrameLayout;

public class ThumbnailGridItemView extends FrameLayout {
    private boolean selectable;
    private boolean highlighted;
    private boolean dragging;

    public ThumbnailGridItemView(Context context) {
        super(context);
    }

    public void refreshSelectableState(boolean selectable) {
        this.selectable = selectable;
        refreshDrawableState();
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        setAlpha(highlighted ? 0.6f : 1f);
    }

    public boolean isSelectable() { return selectable; }

    public boolean isHighlighted() { return highlighted; }

    public boolean isDragging() { return dragging; }

    public void onItemStartDragging() {
        dragging = true;
    }

    public void onItemStopDragging() {
        dragging = false;
    }
}
