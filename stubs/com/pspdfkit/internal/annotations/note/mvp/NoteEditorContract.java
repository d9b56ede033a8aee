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

    /** The note editor's model: the edited annotation, its reply thread, and what the user may do with them. */
    interface Model {
        boolean allowsDeletingItemOfCard(NoteEditorContentCard contentCard);
        boolean allowsSettingStatusForItemOfCard(NoteEditorContentCard contentCard);
        boolean allowsShowingCommentThreads();
        void appendAnnotationStateChange(com.pspdfkit.internal.annotations.note.adapter.item.NoteEditorAnnotationContentCard contentCard,
                                         com.pspdfkit.annotations.note.AnnotationStateChange stateChange);
        boolean canAddNewComments();
        boolean canDeleteAnnotation();
        boolean deleteAnnotation(NoteEditorContentCard contentCard);
        void deleteAnnotationReplies(NoteEditorContentCard contentCard);
        io.reactivex.rxjava3.core.Observable<java.util.List<NoteEditorContentCard>> getCommentThreadObservable();
        String getCurrentAuthorName();
        String getCurrentIconName();
        NoteEditorContentCard getEditedAnnotationCardItem();
        int getNoteAnnotationColor();
        java.util.List<Integer> getStyleBoxPickerColors();
        java.util.List<String> getStyleBoxPickerIcons();
        String getTitle();
        boolean hasImmediateCardItem();
        boolean isAnnotationContentSharingEnabled();
        boolean isAnnotationEditingEnabled();
        boolean isAnnotationStyleColorPickerEnabled();
        boolean isAnnotationStyleEditingEnabled();
        boolean isAnnotationStyleIconPickerEnabled();
        void saveAnnotation(NoteEditorContentCard contentCard);
        void saveAnnotations(java.util.List<NoteEditorContentCard> contentCards);
        void setLastNoteColor(int color);
        void setLastNoteIcon(String iconName);
        void setModelChangeListener(ModelChangeListener listener);
        void unsubscribeAnnotation();
        void updateAnnotationColor(com.pspdfkit.internal.annotations.note.adapter.item.NoteEditorAnnotationContentCard contentCard, int color);
        void updateAnnotationContents(NoteEditorContentCard contentCard, String contents);
        void updateAnnotationIconName(com.pspdfkit.internal.annotations.note.adapter.item.NoteEditorAnnotationContentCard contentCard, String iconName);
        void saveCurrentEdits();
        void discardCurrentEdits();
        NoteEditorContentCard createNewEmptyReplyAnnotationCardItem();
    }

    /** Told when what the model allows changes, or when its content changed from outside. */
    interface ModelChangeListener {
        void onCapabilitiesChanged(Model model);
        void onExternalInvalidation(Model model);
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
