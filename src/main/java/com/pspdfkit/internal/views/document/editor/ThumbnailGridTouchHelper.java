/*
 * Adapts RecyclerView's ItemTouchHelper callback so thumbnail grid items can be reordered by
 * long-press drag in any of the four directions while swiping stays off. The drag lifecycle
 * reaches the ThumbnailGridDragAndDropListener in three steps: picked when a drag starts, moved
 * for each accepted swap, and dropped once the item is released.
 */
package com.pspdfkit.internal.views.document.editor;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ThumbnailGridTouchHelper extends ItemTouchHelper.Callback {

    @NonNull
    final private ThumbnailGridDragAndDropListener thumbnailGridDragAndDropListener;

    public ThumbnailGridTouchHelper(@NonNull ThumbnailGridDragAndDropListener thumbnailGridDragAndDropListener) {
        this.thumbnailGridDragAndDropListener = thumbnailGridDragAndDropListener;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The base class does its own cleanup first, and the drop is reported afterwards.
        thumbnailGridDragAndDropListener.onPageDropped(viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Allow dragging in all directions, no swiping.
        return ItemTouchHelper.Callback.makeMovementFlags(
            ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT, 0
        );
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper the move did not happen, so items of different
        // view types never swap and the listener hears nothing.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        thumbnailGridDragAndDropListener.onPageMoved(source, target);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper also calls this with ACTION_STATE_IDLE when a drag ends; that case is
        // skipped so only the start of a drag reports a picked page.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            thumbnailGridDragAndDropListener.onPagePicked(viewHolder);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // do nothing
    }
}
