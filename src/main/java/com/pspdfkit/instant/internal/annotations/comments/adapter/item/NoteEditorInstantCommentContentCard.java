/*
 * Presents an existing Instant comment as a read-only card attached to a root annotation. Author
 * and text are read from the wrapped comment on each call, while type, color and icon come from
 * the root annotation. The creation date is formatted once in the constructor and cached. Editing,
 * content changes and saving are all reported as off, and every setter except the contextual menu
 * items does nothing. getComment returns the wrapped comment itself.
 */
package com.pspdfkit.instant.internal.annotations.comments.adapter.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.instant.internal.annotations.comments.InstantComment;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;
import com.pspdfkit.internal.utilities.Preconditions;

import java.text.DateFormat;
import java.util.EnumSet;
import java.util.Set;

/**
 * A content card that shows an existing Instant comment.
 */
public class NoteEditorInstantCommentContentCard implements NoteEditorContentCard {
    /**
     * Wrapped comment that supplies the id, author, text and creation date.
     */
    @NonNull
    private final InstantComment comment;
    @NonNull
    private final Annotation rootAnnotation;
    @NonNull
    private final Set<NoteEditorContract.AdapterView.ContextualMenuItem> enabledContextualMenuItems;

    /**
     * Cached in the constructor so each getCreationDateText call returns the same string.
     */
    @NonNull
    private final String creationDateText;

    public NoteEditorInstantCommentContentCard(@NonNull InstantComment comment, @NonNull Annotation rootAnnotation) {
        Preconditions.requireArgumentNotNull(comment, "comment");
        Preconditions.requireArgumentNotNull(rootAnnotation, "rootAnnotation");
        // Starts empty; only setEnabledContextualMenuItems changes it.
        enabledContextualMenuItems = EnumSet.noneOf(NoteEditorContract.AdapterView.ContextualMenuItem.class);

        this.comment = comment;
        this.rootAnnotation = rootAnnotation;

        // Formatted once with a MEDIUM date and SHORT time in the default locale, so a later
        // locale change is not reflected in an existing card.
        creationDateText = DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM, DateFormat.SHORT).format(comment.getCreationDate());
    }

    @Override
    public long getId() {
        // The int hash of the comment id is widened to long, so card ids stay within the int range
        // and two comment ids with equal hash codes give the same card id.
        return comment.getCommentId().hashCode();
    }

    @Override
    public boolean isContentEditingTextAreaEnabled() {
        return false;
    }

    @Override
    public boolean prefersExplicitInteractionForCommentCreation() {
        // Returns false, the opposite of the add-new card.
        return false;
    }

    @Override
    public boolean shouldReceiveContentChanges() {
        return false;
    }

    @Override
    public boolean shouldBeSaved() {
        return false;
    }

    @Override
    public boolean isReviewStatusBoxExpanded() {
        return false;
    }

    @Override
    public void setReviewStatusBoxExpanded(boolean isExpanded) {
        // No-op here.
    }

    @Override
    public boolean isAddNewReplyPlaceholder() {
        return false;
    }

    @Override
    public Annotation getAnnotation() {
        return rootAnnotation;
    }

    @Override
    public AnnotationType getAnnotationType() {
        return rootAnnotation.getType();
    }

    @Nullable
    @Override
    public String getIconName() {
        // We only get the icon name if the annotation is a note
        return rootAnnotation instanceof NoteAnnotation ? ((NoteAnnotation) rootAnnotation).getIconName() : null;
    }

    @Override
    public void setIconName(String iconName) {
        // No-op.
    }

    @Override
    public String getSubject() {
        return null;
    }

    @Override
    public String getAuthorName() {
        // Read from the comment on each call rather than copied at construction.
        return comment.getAuthorName();
    }

    @Nullable
    @Override
    public AnnotationReviewSummary getAnnotationReviewSummary() {
        return null;
    }

    @Override
    public void setAnnotationReviewSummary(@Nullable AnnotationReviewSummary annotationReviewSummary) {
        // No-op.
    }

    @Override
    public int getColor() {
        return rootAnnotation.getColor();
    }

    @Override
    public void setColor(int color) {
        // No-op.
    }

    @Override
    public String getCreationDateText() {
        return creationDateText;
    }

    @Override
    public String getContentText() {
        return comment.getText();
    }

    @Override
    public void setContentText(String text) {
        // No-op.
    }

    @Override
    public Set<NoteEditorContract.AdapterView.ContextualMenuItem> getEnabledContextualToolbarItems() {
        // Hands out a copy so callers cannot change the card's set; EnumSet.copyOf accepts an
        // empty EnumSet.
        return EnumSet.copyOf(enabledContextualMenuItems);
    }

    @Override
    public void setEnabledContextualMenuItems(Set<NoteEditorContract.AdapterView.ContextualMenuItem> contextualMenuItems) {
        // The check comes before clear(), so a rejected null leaves the current items in place.
        Preconditions.requireArgumentNotNull(contextualMenuItems, "contextualMenuItems");
        enabledContextualMenuItems.clear();
        enabledContextualMenuItems.addAll(contextualMenuItems);
    }

    @NonNull
    public InstantComment getComment() {
        return comment;
    }
}
