// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.note.adapter.item.NoteEditorAnnotationContentCard
// (a note editor card showing one annotation: the note itself or one of its replies).
package com.pspdfkit.internal.annotations.note.adapter.item;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;

import java.text.DateFormat;
import java.util.EnumSet;
import java.util.Set;

/**
 * Wraps one annotation as a note editor card. Author, subject, type and id are read live from the
 * annotation. Text, colour and icon are copied when the card is built and change afterwards only
 * through the setters. The editable flag alone decides text editing, receiving content changes and
 * saving. The date text is empty when the annotation has no creation date.
 */
public class NoteEditorAnnotationContentCard implements NoteEditorContentCard {
    private final Annotation annotation;
    private final boolean editable;
    private AnnotationReviewSummary annotationReviewSummary;
    private Set<NoteEditorContract.AdapterView.ContextualMenuItem> contextualMenuItems =
        EnumSet.noneOf(NoteEditorContract.AdapterView.ContextualMenuItem.class);
    private boolean reviewStatusBoxExpanded;
    private String contentText;
    private String iconName;
    private int color;

    public NoteEditorAnnotationContentCard(Annotation annotation, AnnotationReviewSummary annotationReviewSummary, boolean editable) {
        this.annotation = annotation;
        this.annotationReviewSummary = annotationReviewSummary;
        this.editable = editable;
        this.contentText = annotation.getContents();
        this.color = annotation.getColor();
        this.iconName = annotation instanceof NoteAnnotation ? ((NoteAnnotation) annotation).getIconName() : null;
    }

    @Override public boolean isContentEditingTextAreaEnabled() { return editable; }
    @Override public boolean isAddNewReplyPlaceholder() { return false; }
    @Override public String getAuthorName() { return annotation.getCreator(); }

    @Override public String getCreationDateText() {
        return annotation.getCreatedDate() == null ? "" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(annotation.getCreatedDate());
    }

    @Override public String getContentText() { return contentText; }
    @Override public void setContentText(String text) { this.contentText = text; }
    @Override public boolean prefersExplicitInteractionForCommentCreation() { return false; }
    @Override public AnnotationReviewSummary getAnnotationReviewSummary() { return annotationReviewSummary; }
    @Override public void setAnnotationReviewSummary(AnnotationReviewSummary summary) { this.annotationReviewSummary = summary; }
    @Override public boolean isReviewStatusBoxExpanded() { return reviewStatusBoxExpanded; }
    @Override public void setReviewStatusBoxExpanded(boolean isExpanded) { this.reviewStatusBoxExpanded = isExpanded; }
    @Override public Set<NoteEditorContract.AdapterView.ContextualMenuItem> getEnabledContextualToolbarItems() { return contextualMenuItems; }
    @Override public void setEnabledContextualMenuItems(Set<NoteEditorContract.AdapterView.ContextualMenuItem> items) { this.contextualMenuItems = items; }
    @Override public long getId() { return annotation.getInternal().getUuid().hashCode(); }
    @Override public boolean shouldReceiveContentChanges() { return editable; }
    @Override public boolean shouldBeSaved() { return editable; }
    @Override public Annotation getAnnotation() { return annotation; }
    @Override public AnnotationType getAnnotationType() { return annotation.getType(); }
    @Override public String getIconName() { return iconName; }
    @Override public void setIconName(String iconName) { this.iconName = iconName; }
    @Override public String getSubject() { return annotation.getSubject(); }
    @Override public int getColor() { return color; }
    @Override public void setColor(int color) { this.color = color; }
}
