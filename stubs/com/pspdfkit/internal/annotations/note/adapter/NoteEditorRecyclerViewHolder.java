// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.note.adapter.NoteEditorRecyclerViewHolder
// (the base of the note editor's card view holders): a RecyclerView holder that binds one card with
// the adapter's callbacks.
package com.pspdfkit.internal.annotations.note.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;

public abstract class NoteEditorRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public NoteEditorRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Shows the card and wires its controls to the adapter's callbacks. */
    public abstract void bind(@NonNull T card, @NonNull NoteEditorContract.AdapterCallbacks adapterCallbacks);
}
