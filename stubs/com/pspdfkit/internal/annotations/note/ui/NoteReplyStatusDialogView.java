// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.note.ui.NoteReplyStatusDialogView
// (the dialog that sets a reply's review state): its listener and the click handler of its list.
package com.pspdfkit.internal.annotations.note.ui;

import android.view.View;

import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;

public class NoteReplyStatusDialogView {

    public interface OnReviewStateSelectedListener {
        void onReviewStateSelected(NoteEditorContract.AdapterView.ReviewState state);
    }

    /** The list of review states; a click on a row reports its state to the listener. */
    public static class ListAdapter {
        private final OnReviewStateSelectedListener listener;

        public ListAdapter(OnReviewStateSelectedListener listener) {
            this.listener = listener;
        }

        public static void a(ListAdapter adapter, NoteEditorContract.AdapterView.ReviewState state, View clicked) {
            if (adapter.listener != null) {
                adapter.listener.onReviewStateSelected(state);
            }
        }
    }
}
