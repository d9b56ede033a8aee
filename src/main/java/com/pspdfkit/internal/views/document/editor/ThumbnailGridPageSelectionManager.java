package com.pspdfkit.internal.views.document.editor;

import android.util.SparseArray;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.utils.PdfLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks selected page positions and pushes that state onto bound view holders. Selection is keyed
 * by adapter position, so any reorder must go through onPageMoved to keep the set aligned with the
 * grid.
 */
public class ThumbnailGridPageSelectionManager {

    private static final String LOG_TAG = "PSPDF.ThumbnailGrid";
    @NonNull
    private final ViewHolderTracker viewHolderTracker = new ViewHolderTracker();
    @NonNull
    private final HashSet<Integer> pageSelectionTracker = new HashSet<>();
    private boolean isPageSelectable;
    private boolean isDragging;
    @Nullable
    private ThumbnailGridRecyclerView.Listener thumbnailGridListener;
    /**
     * Position whose view holder gets highlighted the next time it is bound; -1 means nothing is
     * pending, and it resets after one use.
     */
    @IntRange(from = -1) private int pendingHighlightIndex = -1;

    private boolean isPageSelected(int position) {
        return pageSelectionTracker.contains(position);
    }

    /**
     * Listeners are notified even when the set was already empty.
     */
    public void clearSelectedPages() {
        pageSelectionTracker.clear();
        refreshAllViewHolders();
        if (thumbnailGridListener != null) {
            thumbnailGridListener.onPageSelectionStateChanged();
        }
    }

    @NonNull
    public HashSet<Integer> getSelectedPages() {
        // Returns the live set, not a copy, so callers that change it bypass the view holder
        // refresh and the listener.
        return pageSelectionTracker;
    }

    /**
     * Sets whether a thumbnail grid page is currently being dragged.
     *
     * @param isDragging if thumbnail grid page is being dragged
     */
    public void onPageDragging(boolean isDragging) {
        this.isDragging = isDragging;
    }

    /**
     * Swaps the selection state of the two positions, so the selection follows the page as it
     * moves one step. With 2 selected, moving 2 to 3 leaves 3 selected; no listener is notified
     * here.
     */
    public void onPageMoved(int fromPosition, int toPosition) {
        final boolean fromPositionIsSelected = pageSelectionTracker.contains(fromPosition);
        final boolean toPositionIsSelected = pageSelectionTracker.contains(toPosition);
        // Both selected or both unselected: swapping would change nothing.
        if (fromPositionIsSelected == toPositionIsSelected) {
            // toPosition has the same selection state as fromPosition, no need to act.
            return;
        }
        if (fromPositionIsSelected) {
            pageSelectionTracker.remove(fromPosition);
            pageSelectionTracker.add(toPosition);
        } else {
            // toPosition is selected, but fromPosition isn't.
            pageSelectionTracker.remove(toPosition);
            pageSelectionTracker.add(fromPosition);
        }
    }

    /**
     * Updates the internal data structures to keep track of the new view holder.
     *
     * @param viewHolder the view holder that has been created.
     */
    public void onViewHolderDirty(@NonNull ThumbnailGridItemViewHolder viewHolder) {
        // Registers the holder under its current position before refreshing, so later lookups by
        // position find it.
        viewHolderTracker.refresh(viewHolder);
        refreshViewHolder(viewHolder);
    }

    /**
     * Based on the current state of the {@link ThumbnailGridPageSelectionManager},
     * updates the given view holder to its correct state.
     *
     * @param viewHolder the view holder to update.
     */
    public void refreshViewHolder(@NonNull ThumbnailGridItemViewHolder viewHolder) {
        // Update document editor view page selectable state.
        viewHolder.setSelectable(isPageSelectable);

        // The activated state reflects the selection state of this item.
        if (viewHolder.getBindingAdapterPosition() >= 0 && !isDragging) {
            boolean isPageSelected = isPageSelected(viewHolder.getBindingAdapterPosition());
            if (viewHolder.isActivated() != isPageSelected) {
                viewHolder.setActivated(isPageSelected);
            }
        }
    }

    /**
     * Toggles the selection/checked state of pages in {@link ThumbnailGridRecyclerView}.
     *
     * @param isPageSelectable if pages are selectable or not.
     */
    public void setPageSelectable(boolean isPageSelectable) {
        this.isPageSelectable = isPageSelectable;

        // Turning selection off also drops the existing selection; turning it on keeps it and only
        // redraws.
        if (!isPageSelectable) {
            clearSelectedPages();
        } else {
            refreshAllViewHolders();
        }
    }

    /**
     * Sets the currently selected pages as indexed in a set. If previous selected pages are found, this invalidates them.
     *
     * @param selectedIndexes set of selected pages.
     */
    public void setSelectedPages(Set<Integer> selectedIndexes) {
        // Each index is toggled from an empty set, so every index ends up selected once. Indexes
        // with no known view holder are skipped with a warning, and nothing is selected while
        // pages are not selectable.
        clearSelectedPages();
        for (final int index : selectedIndexes) {
            toggleSelection(index);
        }
    }

    /**
     * Adds the given pages to the selection tracker so that their selection is restored.
     *
     * @param pageSelection set to restore selection.
     */
    public void setSelectedPagesToRestore(HashSet<Integer> pageSelection) {
        // Unlike setSelectedPages, this neither clears, refreshes view holders nor notifies the
        // listener. Positions are added even if their view holders are not bound yet, and they
        // take effect on the next refresh.
        pageSelectionTracker.addAll(pageSelection);
    }

    /**
     * Sets a listener for state of the thumbnail grid.
     *
     * @param thumbnailGridListener listener to notify.
     */
    public void setThumbnailGridListener(@Nullable final ThumbnailGridRecyclerView.Listener thumbnailGridListener) {
        this.thumbnailGridListener = thumbnailGridListener;
    }

    /**
     * Toggles selection for a page for a provided {@link ThumbnailGridItemViewHolder}.
     *
     * @param viewHolder viewholder to toggle.
     */
    public void toggleSelection(@NonNull ThumbnailGridItemViewHolder viewHolder) {
        // Toggles are ignored while selection mode is off.
        if (isPageSelectable) {
            final boolean shouldSelectThumbnail = !isPageSelected(viewHolder.getBindingAdapterPosition());
            // Mark page as selected.
            setSelected(viewHolder, shouldSelectThumbnail);
        }
    }

    /**
     * Toggles selection for a page for a provided adapter position.
     *
     * @param absoluteIndex adapter position to toggle selection for.
     */
    public void toggleSelection(int absoluteIndex) {
        // Only a tracked holder whose current position still matches can be toggled, because
        // setSelected reads the position from the holder.
        final ThumbnailGridItemViewHolder viewHolder = viewHolderTracker.getViewHolderByAdapterPosition(absoluteIndex);
        if (viewHolder != null) {
            // If we could find the matching view holder we can toggle it directly.
            toggleSelection(viewHolder);
        } else {
            // If we could not find a view holder we only log a warning.
            PdfLog.w(LOG_TAG, "Could not toggle selection for view holder at position " + absoluteIndex
                + " since no view holder for that position was known.");
        }
    }

    private void setSelected(@NonNull ThumbnailGridItemViewHolder viewHolder, boolean selected) {
        if (selected) {
            pageSelectionTracker.add(viewHolder.getBindingAdapterPosition());
        } else {
            pageSelectionTracker.remove(viewHolder.getBindingAdapterPosition());
        }
        // The listener is notified before the holder is redrawn.
        if (thumbnailGridListener != null) {
            thumbnailGridListener.onPageSelectionStateChanged();
        }
        refreshViewHolder(viewHolder);
    }

    /**
     * Goes through all known view holders and updates their visual state to the current state of the {@link ThumbnailGridPageSelectionManager}.
     */
    private void refreshAllViewHolders() {
        // Holders that have already been collected are skipped, so only live holders are redrawn.
        for (ThumbnailGridItemViewHolder viewHolder : viewHolderTracker.getAllViewHolders()) {
            refreshViewHolder(viewHolder);
        }
    }

    /**
     * A simple view holder tracker.
     * It keeps track of view holders bound to a recycler view and allows accessing them by their absolute positions.
     */
    public class ViewHolderTracker {

        /**
         * Keeps track of view holders and their absolute position in the grid. The position doesn't update on its own,
         * meaning when last known position of view holder in the recycler view is different than what's tracked in this sparse array,
         * it's considered invalid.
         */
        @NonNull
        private final SparseArray<WeakReference<ThumbnailGridItemViewHolder>> viewHolderByAdapterPosition = new SparseArray<>();

        /**
         * @return a list of all known view holders.
         */
        @NonNull
        private List<ThumbnailGridItemViewHolder> getAllViewHolders() {
            // Weak references let recycled or detached holders be garbage collected without
            // explicit removal. Entries whose references were cleared stay in the array until a
            // lookup removes them.
            final int viewHolderCount = viewHolderByAdapterPosition.size();
            final List<ThumbnailGridItemViewHolder> result = new ArrayList<>(viewHolderCount);

            for (int i = 0; i < viewHolderCount; i++) {
                final int key = viewHolderByAdapterPosition.keyAt(i);
                final WeakReference<ThumbnailGridItemViewHolder> weakRef = viewHolderByAdapterPosition.get(key);

                if (weakRef != null) {
                    final ThumbnailGridItemViewHolder holder = weakRef.get();
                    if (holder != null) {
                        result.add(holder);
                    }
                }
            }

            return result;
        }

        /**
         * Returns the tracked view holder whose adapter position matches the given position.
         *
         * @param position the position to find a view holder for.
         * @return a view holder or null when no or no matching view holders could be found.
         */
        @Nullable
        private ThumbnailGridItemViewHolder getViewHolderByAdapterPosition(int position) {
            final WeakReference<ThumbnailGridItemViewHolder> viewHolderRef =
                viewHolderByAdapterPosition.get(position);
            if (viewHolderRef == null) {
                return null;
            }

            final ThumbnailGridItemViewHolder viewHolder = viewHolderRef.get();
            // A recycled holder can be rebound to another position, so the stored key alone is not
            // trusted.
            if (viewHolder == null || viewHolder.getBindingAdapterPosition() != position) {
                // Either the view holder ref has been collected and is null now or the
                // view holder has a new (or no) position. Remove it from cache.
                viewHolderByAdapterPosition.remove(position);
                return null;
            }
            return viewHolder;
        }

        /**
         * Updates the internal data structures to keep track of the new view holder.
         *
         * @param viewHolder the view holder that has been created.
         */
        private void refresh(@NonNull final ThumbnailGridItemViewHolder viewHolder) {
            // A holder rebound to a new position also stays under its old key until a lookup finds
            // the mismatch. An unbound holder is stored under its negative position.
            viewHolderByAdapterPosition.put(
                viewHolder.getBindingAdapterPosition(),
                new WeakReference<>(viewHolder)
            );

            // Highlight the page if it is the one pending highlight.
            if (pendingHighlightIndex != -1 && viewHolder.getBindingAdapterPosition() == pendingHighlightIndex) {
                // The pending highlight fires once, when the matching position is bound.
                viewHolder.getDocumentEditorPageView().setHighlighted(true);
                pendingHighlightIndex = -1;
            }
        }
    }
}
