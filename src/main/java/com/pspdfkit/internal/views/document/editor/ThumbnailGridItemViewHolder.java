/*
 * Binds one page thumbnail in the grid to click, long-click and drag behaviour. While the holder
 * is selectable, a tap toggles the page in the shared ThumbnailGridPageSelectionManager; otherwise
 * it reports a page click with the adapter position. Long clicks are reported only while the
 * holder is not selectable. Drag start and stop change the item's elevation, update its view and
 * tell both the listener and the selection manager, so they must be called in pairs.
 */
package com.pspdfkit.internal.views.document.editor;

import io.reactivex.rxjava3.disposables.Disposable;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PdfViewHolderBindDirtyReporter;

public class ThumbnailGridItemViewHolder extends PdfViewHolderBindDirtyReporter implements View.OnClickListener,
    View.OnLongClickListener {

    @Nullable
    private final ThumbnailGridRecyclerView.Listener thumbnailGridListener;
    @NonNull
    private final ThumbnailGridPageSelectionManager thumbnailGridPageSelectionManager;

    public Disposable disposable;
    public Bitmap pageBitmap;

    private boolean isSelectable = false;

    public ThumbnailGridItemViewHolder(
        final View itemView,
        @Nullable final ThumbnailGridRecyclerView.Listener listener,
        @NonNull final ThumbnailGridPageSelectionManager thumbnailGridPageSelectionManager
    ) {
        super(itemView);
        this.thumbnailGridListener = listener;
        this.thumbnailGridPageSelectionManager = thumbnailGridPageSelectionManager;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    private boolean isSelectable() {
        return this.isSelectable;
    }

    private void refreshSelectableState() {
        getDocumentEditorPageView().refreshSelectableState(isSelectable);
    }

    public ThumbnailGridItemView getDocumentEditorPageView() {
        // Assumes the item view passed to the constructor is a ThumbnailGridItemView; any other
        // view makes this cast throw.
        return (ThumbnailGridItemView) itemView;
    }

    public boolean isActivated() {
        return getDocumentEditorPageView().isActivated();
    }

    public void setActivated(boolean activated) {
        getDocumentEditorPageView().setActivated(activated);
    }

    public void setSelectable(final boolean selectable) {
        // Only a real change repaints the selectable state, so setting the same value twice does
        // no view work.
        boolean changed = isSelectable != selectable;
        isSelectable = selectable;
        if (changed) {
            refreshSelectableState();
        }
    }

    @Override
    public void onClick(View v) {
        if (isSelectable()) {
            // select/deselect this item
            thumbnailGridPageSelectionManager.toggleSelection(this);

            // notify listeners
            if (thumbnailGridListener != null) {
                thumbnailGridListener.onPageSelectionStateChanged();
            }
        } else {
            // notify listeners
            if (thumbnailGridListener != null) {
                thumbnailGridListener.onPageClick(getBindingAdapterPosition());
            }
        }
    }

    @Override
    public boolean onLongClick(final View v) {
        // long clicks are only reported while the item is not selectable
        if (!isSelectable && thumbnailGridListener != null) {
            thumbnailGridListener.onPageLongClick(getBindingAdapterPosition());
        }
        // Returns true in every case, consuming the long click even when nothing was reported, so
        // no regular click follows it.
        return true;
    }

    public void onItemStartDragging() {
        // Update the shadow of this item
        itemView.setElevation(itemView.getElevation() + 6);

        getDocumentEditorPageView().onItemStartDragging();
        if (thumbnailGridListener != null) {
            thumbnailGridListener.onStartDraggingPages();
        }

        thumbnailGridPageSelectionManager.onPageDragging(true);
    }

    /**
     * Subtracts the same 6 that onItemStartDragging added, so the two calls must come in pairs for
     * the item to return to its original elevation.
     */
    public void onItemStopDragging() {
        // Restores the original shadow of this item
        itemView.setElevation(itemView.getElevation() - 6);

        getDocumentEditorPageView().onItemStopDragging();
        if (thumbnailGridListener != null) {
            thumbnailGridListener.onStopDraggingPages();
        }

        thumbnailGridPageSelectionManager.onPageDragging(false);
    }

    @Override
    public void onViewHolderBindDirty() {
        // Hands this holder to the selection manager whenever the base class reports its binding
        // as dirty.
        thumbnailGridPageSelectionManager.onViewHolderDirty(this);
    }
}
