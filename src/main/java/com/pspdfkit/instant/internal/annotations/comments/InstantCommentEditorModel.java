package com.pspdfkit.instant.internal.annotations.comments;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.instant.internal.annotations.InstantAnnotationProviderImpl;
import com.pspdfkit.instant.internal.annotations.comments.adapter.item.NoteEditorAddNewInstantCommentCard;
import com.pspdfkit.instant.internal.annotations.comments.adapter.item.NoteEditorInstantCommentContentCard;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.annotations.note.adapter.item.NoteEditorAnnotationContentCard;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;
import com.pspdfkit.internal.utilities.Preconditions;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import io.reactivex.rxjava3.subjects.ReplaySubject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Model used for handling comments on Instant annotations
 */
public final class InstantCommentEditorModel implements NoteEditorContract.Model, AnnotationProvider.OnAnnotationUpdatedListener {

    /** Cached comment cards. If this is null, there are no current cards. */
    private List<NoteEditorContentCard> currentCommentCards;

    /** Title of this model. */
    @NonNull private final String title;

    /** Stream publishing current list of comment cards. */
    private final ReplaySubject cardPublisher;

    /** Scheduler onto which we'll send annotation provider queries. */
    private final Scheduler cardRefreshScheduler;

    /** Annotation preferences for global preferences. */
    @NonNull private final AnnotationPreferencesManager annotationPreferences;

    /** Provider that manages backing comments for this instant manager. */
    @NonNull private final InstantAnnotationProviderImpl annotationProvider;

    /** Annotation we're editing comments for. */
    @NonNull private final Annotation annotation;

    /**
     * If a card is currently being edited (a comment that hasn't been added yet), it will be here.
     */
    private NoteEditorAddNewInstantCommentCard currentlyEditedCommentDraft;

    /** Last used card id. */
    private long lastCommentCardId = 0;

    /** Model listener that'll be notified about major model updates. */
    private NoteEditorContract.ModelChangeListener listener;

    /**
     * Boolean indicating whether we're subscribed to annotation updates or not. When this is false,
     * we've unsubscribed from annotation updates.
     */
    private boolean isSubscribed = false;

    /**
     * Instantiates a new model for editing comments on an annotation.
     *
     * @param context Context used for obtaining annotation title.
     * @param annotation Annotation we'll be editing.
     */
    public InstantCommentEditorModel(
            @NonNull Context context,
            @NonNull Annotation annotation,
            @NonNull AnnotationPreferencesManager annotationPreferences,
            @NonNull InstantAnnotationProviderImpl annotationProvider) {
        Preconditions.requireArgumentNotNull(context, "context");
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        Preconditions.requireArgumentNotNull(annotationPreferences, "annotationPreferences");
        Preconditions.requireArgumentNotNull(annotationProvider, "annotationProvider");

        this.annotation = annotation;
        this.title = context.getString(R.string.pspdf__annotation_type_instantComments);
        // Registering the listener here leaks this partially built instance; listener callbacks
        // could arrive before annotationPreferences and annotationProvider are assigned below.
        subscribe(annotation);
        this.annotationPreferences = annotationPreferences;
        this.annotationProvider = annotationProvider;

        ObjectHelper.verifyPositive(1, "maxSize");
        // The buffer keeps only the latest card list, so a subscriber arriving late sees the most
        // recent list rather than every intermediate one.
        this.cardPublisher = ReplaySubject.createWithSize(1);
        this.cardRefreshScheduler = Modules.getThreading().getIoScheduler(5);
    }

    /**
     * Determines whether the supplied comment can be deleted or not.
     *
     * @param comment Comment we want to delete.
     */
    private boolean canDeleteComment(@NonNull InstantComment comment) {
        Preconditions.requireArgumentNotNull(comment, "comment");
        // Ownership is decided purely by author name equality; an empty current author name
        // matches only comments whose author name is also empty.
        return comment.getAuthorName().equals(this.getCurrentAuthorName());
    }

    /**
     * Converts backing comments from the provider into UI cards.
     *
     * @param comments List of fresh comments to build cards with.
     */
    private List<NoteEditorContentCard> cardsFromComments(@NonNull List<InstantComment> comments) {
        Preconditions.requireArgumentNotNull(comments, "comments");
        List<NoteEditorContentCard> instantComments = new ArrayList<>(comments.size());
        for (InstantComment comment : comments) {
            instantComments.add(new NoteEditorInstantCommentContentCard(comment, this.annotation));
        }

        // If we have an item currently edited, append it to the end.
        if (currentlyEditedCommentDraft != null) {
            // The draft is always placed last, after the server comments, so the card being typed
            // stays at the bottom of the thread.
            instantComments.add(currentlyEditedCommentDraft);
        }

        return instantComments;
    }

    /**
     * Fetches a list of fresh comment cards from annotation provider in a blocking fashion.
     */
    private List<NoteEditorContentCard> fetchFreshCommentCards() {
        return cardsFromComments(annotationProvider.getCommentsForAnnotation(annotation));
    }

    /**
     * Returns new ID for a note comment card.
     */
    private Long makeNewCardId() {
        // Pre-increment means the first id handed out is 1, not 0; ids are unique only within this
        // model instance.
        return ++lastCommentCardId;
    }

    /**
     * Publishes asynchronously the list of comments from the underlying callable.
     *
     * @param commentCallable Callable to eventually get comments from.
     */
    private void publishAsyncComments(@NonNull Callable<List<InstantComment>> commentCallable) {
        // The callable runs on the refresh scheduler, so the provider call inside it never blocks
        // the caller's thread.
        publishAsyncValue(() -> cardsFromComments(commentCallable.call()));
    }

    /**
     * Publishes a value coming from callable to a card publisher.
     *
     * @param callable Callable we'll use to get results and send them to the publisher.
     */
    @SuppressLint("CheckResult")
    private void publishAsyncValue(@NonNull Callable<List<NoteEditorContentCard>> callable) {
        // Results and errors both go to the card publisher; an error terminates that stream for
        // all subscribers.
        Observable.fromCallable(callable)
                .subscribeOn(cardRefreshScheduler)
                .subscribe(cardPublisher::onNext, cardPublisher::onError);
    }

    /**
     * Refreshes the list of cards on the screen asynchronously.
     */
    private void refreshCommentsAsync() {
        Callable<List<NoteEditorContentCard>> freshCommentsCallable = this::fetchFreshCommentCards;
        // The cache is written from the background thread when the fetch completes, not at the
        // time of this call.
        publishAsyncValue(() -> currentCommentCards = freshCommentsCallable.call());
    }

    /**
     * Subscribes to given annotation, so we receive comment updates on the note editor.
     */
    private void subscribe(@NonNull Annotation annotation) {
        annotation.getInternal().addOnAnnotationUpdatedListener(this);
        isSubscribed = true;
    }

    // region Note Editor model implementation

    @Override
    public boolean allowsDeletingItemOfCard(@NonNull NoteEditorContentCard card) {
        if (card instanceof NoteEditorInstantCommentContentCard) {
            InstantComment comment = ((NoteEditorInstantCommentContentCard) card).getComment();
            return this.canDeleteComment(comment);
        }
        return false;
    }

    @Override
    public boolean allowsShowingCommentThreads() {
        return true;
    }

    @Override
    public void appendAnnotationStateChange(@NonNull NoteEditorAnnotationContentCard noteAnnotationCard, @NonNull AnnotationStateChange stateChange) {
        annotationProvider.appendAnnotationState(annotation, stateChange);
    }

    @Override
    public boolean canAddNewComments() {
        return this.currentlyEditedCommentDraft == null && canAddComments();
    }

    @NonNull
    @Override
    public NoteEditorContentCard createNewEmptyReplyAnnotationCardItem() {
        NoteEditorAddNewInstantCommentCard currentEditedCard = this.currentlyEditedCommentDraft;
        String currentAuthorName = getCurrentAuthorName();

        // An existing empty draft is returned unchanged, so repeated requests never stack up empty
        // drafts.
        if (currentEditedCard == null || TextUtils.isEmpty(currentEditedCard.getContentText())) {
            if (currentEditedCard == null) {
                // Create new card and refresh the current ones so we can start editing.
                this.currentlyEditedCommentDraft = new NoteEditorAddNewInstantCommentCard(
                        "Note", this.annotation, currentAuthorName, makeNewCardId());
                // Capabilities change because canAddNewComments turns false once a draft exists.
                if (listener != null) {
                    listener.onCapabilitiesChanged(this);
                }
                refreshCommentsAsync();
            }
        } else {
            final NoteEditorAddNewInstantCommentCard editedComment = currentEditedCard;

            // The current draft has content: start a new draft and attach the filled one to the annotation.
            this.currentlyEditedCommentDraft = new NoteEditorAddNewInstantCommentCard(
                    "Note", this.annotation, currentAuthorName, makeNewCardId());
            // The filled draft's text is attached to the backing annotation asynchronously.
            publishAsyncComments(() -> annotationProvider.attachNewCommentWithTextToAnnotation(
                    editedComment.getContentText(), currentAuthorName, this.annotation));
        }

        return currentlyEditedCommentDraft;
    }

    @Override
    public void deleteAnnotationReplies(@NonNull NoteEditorContentCard noteAnnotationCard) {
        // No-op for now.
    }

    @Override
    public boolean deleteAnnotation(@NonNull NoteEditorContentCard noteAnnotationCard) {
        // If this card is a comment, let's try to delete our annotation.
        if (noteAnnotationCard instanceof NoteEditorInstantCommentContentCard) {
            InstantComment commentToRemove = ((NoteEditorInstantCommentContentCard) noteAnnotationCard).getComment();
            if (canDeleteComment(commentToRemove)) {
                // Comment can be deleted - let's do that.
                publishAsyncComments(() -> annotationProvider.removeCommentFromAnnotation(commentToRemove, annotation));
            }
        }

        // Always false, even when a removal was started, because the removal finishes
        // asynchronously.
        return false;
    }

    @Override
    public boolean canDeleteAnnotation() {
        return false;
    }

    @Override
    public boolean allowsSettingStatusForItemOfCard(@NonNull NoteEditorContentCard card) {
        return false;
    }

    @Override
    public void discardCurrentEdits() {
        // Clearing the draft before refreshing ensures the rebuilt card list no longer contains
        // it.
        this.currentlyEditedCommentDraft = null;
        if (listener != null) {
            listener.onCapabilitiesChanged(this);
        }
        refreshCommentsAsync();
    }

    @Override
    public Observable getCommentThreadObservable() {
        // A null cache means nothing has been loaded yet, so a first asynchronous load is started
        // before handing out the stream.
        if (this.currentCommentCards == null) {
            refreshCommentsAsync();
        }
        return cardPublisher;
    }

    @NonNull
    @Override
    public String getCurrentAuthorName() {
        String annCreator = annotationPreferences.getAnnotationCreator();
        // If there's no creator, let's return empty string, so we never return a null.
        return annCreator == null ? "" : annCreator;
    }

    @NonNull
    @Override
    public NoteEditorContentCard getEditedAnnotationCardItem() {
        if (currentCommentCards != null) {
            // Cards are already cached, return the first one.
            return currentCommentCards.get(0);
        }

        // Otherwise fetch fresh comments from the annotation provider synchronously, so we can
        // immediately display the relevant card.
        currentCommentCards = fetchFreshCommentCards();
        // Pushes the synchronously fetched list so stream subscribers match the card returned
        // here.
        cardPublisher.onNext(currentCommentCards);
        // Throws if the annotation has no comments and no draft exists.
        return currentCommentCards.get(0);
    }

    @Override
    public List<Integer> getStyleBoxPickerColors() {
        // Not needed.
        return null;
    }

    @Override
    public int getNoteAnnotationColor() {
        return this.annotation.getColor();
    }

    @Nullable
    @Override
    public String getCurrentIconName() {
        return null;
    }

    @Override
    public List<String> getStyleBoxPickerIcons() {
        return null;
    }

    @NonNull
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean hasImmediateCardItem() {
        // Only true once comment cards have been cached.
        return currentCommentCards != null && currentCommentCards.size() > 0;
    }

    @Override
    public boolean isAnnotationContentSharingEnabled() {
        // Not supported.
        return false;
    }

    @Override
    public boolean isAnnotationEditingEnabled() {
        return false;
    }

    @Override
    public boolean isAnnotationStyleColorPickerEnabled() {
        return false;
    }

    @Override
    public boolean isAnnotationStyleEditingEnabled() {
        return false;
    }

    @Override
    public boolean isAnnotationStyleIconPickerEnabled() {
        return false;
    }

    @Override
    public void onAnnotationCreated(Annotation annotation) {
        // No-op.
    }

    @Override
    public void onAnnotationRemoved(Annotation annotation) {
        // Identity comparison: only this exact annotation instance invalidates the model.
        if (annotation == this.annotation) {
            // Annotation removed - make sure we notify the listener and prevent saving.
            currentlyEditedCommentDraft = null;
            unsubscribeAnnotation();

            if (listener != null) {
                listener.onExternalInvalidation(this);
            }
        }
    }

    @Override
    public void onAnnotationUpdated(Annotation annotation) {
        if (annotation == this.annotation) {
            // Refresh comments once again.
            refreshCommentsAsync();
        }
    }

    @Override
    public void onAnnotationZOrderChanged(int i, List<Annotation> list, List<Annotation> list1) {
        // No-op.
    }

    @Override
    public void saveAnnotation(@NonNull NoteEditorContentCard noteAnnotationCard) {
        // No-op, comments are published in saveCurrentEdits() and, for a filled draft replaced by
        // a new one, in createNewEmptyReplyAnnotationCardItem().
    }

    @Override
    public void saveAnnotations(@NonNull List<NoteEditorContentCard> cards) {
        // Save each annotation one by one.
        for (NoteEditorContentCard card : cards) {
            saveAnnotation(card);
        }
    }

    @Override
    public void saveCurrentEdits() {
        final NoteEditorAddNewInstantCommentCard currentCard = this.currentlyEditedCommentDraft;
        if (currentCard == null) {
            // No currently edited cards - just return.
            return;
        }

        // The draft is cleared before the asynchronous attach, so a second call cannot submit the
        // same text twice.
        this.currentlyEditedCommentDraft = null;
        if (listener != null) {
            listener.onCapabilitiesChanged(this);
        }

        // Add this comment to the backing annotation in a fire and forget manner - other than showing
        // the card on screen, we're not interested in the result of the call.
        publishAsyncComments(() -> annotationProvider.attachNewCommentWithTextToAnnotation(
                currentCard.getContentText(), getCurrentAuthorName(), this.annotation));
    }

    @Override
    public void setLastNoteColor(int color) {
        // Store the color as the note tool's default color for this annotation's variant.
        annotationPreferences.setColor(AnnotationTool.NOTE, annotation.getInternal().getVariant(), color);
    }

    @Override
    public void setLastNoteIcon(@NonNull String iconName) {
        // No-op as we don't keep track on last used annotation style.
    }

    @Override
    public void setModelChangeListener(@Nullable NoteEditorContract.ModelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void unsubscribeAnnotation() {
        // Guard makes repeated calls harmless; the stream completes only once.
        if (!isSubscribed) {
            // We're not subscribed.
            return;
        }

        isSubscribed = false;
        annotation.getInternal().removeOnAnnotationUpdatedListener(this);
        // Complete the card stream.
        this.cardPublisher.onComplete();
    }

    @Override
    public void updateAnnotationColor(@NonNull NoteEditorAnnotationContentCard noteAnnotationCard, int color) {
        // No-op as we don't keep track on annotation style.
    }

    @Override
    public void updateAnnotationContents(@NonNull NoteEditorContentCard noteAnnotationCard, @NonNull String contents) {
        final NoteEditorAddNewInstantCommentCard currentCard = this.currentlyEditedCommentDraft;
        // If we're editing this comment, let's set internal property
        if (noteAnnotationCard == currentCard) {
            currentCard.setContentText(contents);
        }
    }

    @Override
    public void updateAnnotationIconName(@NonNull NoteEditorAnnotationContentCard noteAnnotationCard, @NonNull String annotationIconName) {
        // No-op as we don't keep track on annotation style.
    }

    /**
     * Determines whether we can add new comments with the current configuration.
     */
    private boolean canAddComments() {
        return true;
    }

    // endregion
}
