package com.pspdfkit.internal.views.document.editor;

import androidx.recyclerview.widget.Q0_2;

public interface ThumbnailGridDragAndDropListener {

    /**
     * Both holders are given so the receiver can swap the two pages.
     */
    void onPageMoved(Q0_2 draggedHolder, Q0_2 targetHolder);

    void onPagePicked(Q0_2 viewHolder);

    void onPageDropped(Q0_2 viewHolder);
}
