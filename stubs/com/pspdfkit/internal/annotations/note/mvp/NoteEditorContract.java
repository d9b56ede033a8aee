// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract
// (the note editor's model-view-presenter contract): only the callbacks of the note editor's card
// items that the project's view holders call, their options menu entries, and the review states of a reply.
package com.pspdfkit.internal.annotations.note.mvp;

import com.pspdfkit.R;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;

public interface NoteEditorContract {

    /** What a card item of the note editor reports to its adapter. */
    interface AdapterCallbacks {
        void onContentCardItemStatusBarClicked(NoteEditorContentCard contentCard);

        void onSaveButtonClicked();

        void onCancelButtonClicked();

        boolean onAddNewReplyCardClicked();

        void onContentTextUpdated(NoteEditorContentCard contentCard, String text);

        void onContextualMenuItemClicked(NoteEditorContentCard contentCard, AdapterView.ContextualMenuItem item);

        void onStyleBoxExpandCollapseButtonClicked();
    }

    interface AdapterView {
        /** The entries of a card's options menu. */
        enum ContextualMenuItem {
            DELETE(R.id.pspdf__note_editor_option_delete_reply), SET_STATUS(R.id.pspdf__note_editor_option_set_reply_status), SHARE(R.id.pspdf__note_editor_option_share);

            private final int menuItemId;

            ContextualMenuItem(int menuItemId) {
                this.menuItemId = menuItemId;
            }

            /** The options menu entry's id. */
            public int getMenuItemId() {
                return menuItemId;
            }
        }

        /** The review state that a reply to a note can carry. */
        enum ReviewState {
            ACCEPTED, REJECTED, CANCELLED, COMPLETED, NONE
        }
    }
}
