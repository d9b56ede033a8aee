// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard
// (one card of the note editor: a note or one of its replies): the members that the project's card
// view holder reads; the project's instant comment cards implement it.
package com.pspdfkit.internal.annotations.note.mvp.item;

import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;

import java.util.Set;

public interface NoteEditorContentCard {
    boolean isContentEditingTextAreaEnabled();

    boolean isAddNewReplyPlaceholder();

    String getAuthorName();

    String getCreationDateText();

    String getContentText();

    boolean prefersExplicitInteractionForCommentCreation();

    AnnotationReviewSummary getAnnotationReviewSummary();

    boolean isReviewStatusBoxExpanded();

    Set<NoteEditorContract.AdapterView.ContextualMenuItem> getEnabledContextualToolbarItems();

    long getId();

    boolean shouldReceiveContentChanges();

    boolean shouldBeSaved();

    void setReviewStatusBoxExpanded(boolean isExpanded);

    com.pspdfkit.annotations.Annotation getAnnotation();

    com.pspdfkit.annotations.AnnotationType getAnnotationType();

    String getIconName();

    void setIconName(String iconName);

    String getSubject();

    int getColor();

    void setColor(int color);

    void setContentText(String text);

    void setAnnotationReviewSummary(AnnotationReviewSummary annotationReviewSummary);

    void setEnabledContextualMenuItems(Set<NoteEditorContract.AdapterView.ContextualMenuItem> contextualMenuItems);
}
