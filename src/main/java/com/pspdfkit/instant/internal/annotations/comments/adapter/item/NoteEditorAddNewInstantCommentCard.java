/*
 * Models an editable card for composing a new comment on a root annotation. Typed text is held in
 * a mutable field by setContentText and read back by getContentText. Type and color are read from
 * the root annotation on each call. The icon, author and id are fixed at construction, and every
 * setter other than the text and contextual menu items does nothing. The card owns its contextual
 * menu set and only hands out copies of it.
 */
package com.pspdfkit.instant.internal.annotations.comments.adapter.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;
import com.pspdfkit.internal.utilities.Preconditions;

import java.text.DateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

/**
 * An {@link NoteEditorContentCard} that can be used to add new comments.
 */
public class NoteEditorAddNewInstantCommentCard implements NoteEditorContentCard {
    /**
     * Caller-supplied identifier, returned unchanged by getId; unlike the arguments beside it, it
     * is not checked.
     */
    private final long cardId;
    private final String iconName;
    private final Annotation rootAnnotation;
    private final String authorName;
    private final Set<NoteEditorContract.AdapterView.ContextualMenuItem> enabledMenuItems;

    /**
     * Stays null until setContentText is first called, so getContentText returns null for a fresh
     * card.
     */
    private String text;

    /**
     * Each reference argument passes through Preconditions before any field is assigned.
     */
    public NoteEditorAddNewInstantCommentCard(@NonNull String iconName, @NonNull Annotation rootAnnotation, @NonNull String authorName, long itemId) {
        Preconditions.requireArgumentNotNull(iconName, "iconName");
        Preconditions.requireArgumentNotNull(rootAnnotation, "rootAnnotation");
        Preconditions.requireArgumentNotNull(authorName, "authorName");
        this.iconName = iconName;
        this.rootAnnotation = rootAnnotation;
        this.authorName = authorName;
        this.cardId = itemId;
        // Starts empty, so no contextual menu items are enabled until
        // setEnabledContextualMenuItems fills it.
        this.enabledMenuItems = EnumSet.noneOf(NoteEditorContract.AdapterView.ContextualMenuItem.class);
    }

    @Override
    public long getId() {
        return cardId;
    }

    @Override
    public boolean isContentEditingTextAreaEnabled() {
        return true;
    }

    @Override
    public boolean shouldReceiveContentChanges() {
        return true;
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
        // Not supported.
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

    @NonNull
    @Override
    public String getIconName() {
        return iconName;
    }

    @Override
    public void setIconName(String iconName) {
        // Not supported.
    }

    @Override
    public String getSubject() {
        return null;
    }

    @Override
    public String getAuthorName() {
        return authorName;
    }

    @Nullable
    @Override
    public AnnotationReviewSummary getAnnotationReviewSummary() {
        return null;
    }

    @Override
    public void setAnnotationReviewSummary(@Nullable AnnotationReviewSummary annotationReviewSummary) {
        // Not supported.
    }

    @Override
    public int getColor() {
        return rootAnnotation.getColor();
    }

    @Override
    public void setColor(int color) {
        // Not supported.
    }

    @Override
    public String getCreationDateText() {
        // Formats the current time on every call, with a MEDIUM date and SHORT time in the default
        // locale; nothing is stored, so two calls can return different text.
        return DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM, DateFormat.SHORT).format(new Date());
    }

    @Override
    public String getContentText() {
        return text;
    }

    @Override
    public void setContentText(String text) {
        this.text = text;
    }

    @Override
    public Set<NoteEditorContract.AdapterView.ContextualMenuItem> getEnabledContextualToolbarItems() {
        // Returns a copy so callers cannot change the card's own set; EnumSet.copyOf accepts an
        // EnumSet even when it is empty.
        return EnumSet.copyOf(enabledMenuItems);
    }

    @Override
    public void setEnabledContextualMenuItems(Set<NoteEditorContract.AdapterView.ContextualMenuItem> contextualMenuItems) {
        // Clearing first makes this a full replacement rather than a union with the previous
        // items.
        enabledMenuItems.clear();
        enabledMenuItems.addAll(contextualMenuItems);
    }

    @Override
    public boolean prefersExplicitInteractionForCommentCreation() {
        // Returns true, the opposite of the read-only comment card.
        return true;
    }
}
