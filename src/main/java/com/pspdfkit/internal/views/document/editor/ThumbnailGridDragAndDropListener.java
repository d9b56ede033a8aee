/*
 * Callbacks for dragging a page thumbnail in a RecyclerView grid: picking it up, moving it onto
 * another holder, and dropping it.
 */
package com.pspdfkit.internal.views.document.editor;

import androidx.recyclerview.widget.RecyclerView;

public interface ThumbnailGridDragAndDropListener {

    void onPageMoved(RecyclerView.ViewHolder draggedHolder, RecyclerView.ViewHolder targetHolder);

    void onPagePicked(RecyclerView.ViewHolder viewHolder);

    void onPageDropped(RecyclerView.ViewHolder viewHolder);
}
