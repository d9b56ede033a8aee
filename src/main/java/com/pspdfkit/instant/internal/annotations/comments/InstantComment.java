package com.pspdfkit.instant.internal.annotations.comments;

import androidx.annotation.NonNull;

import com.pspdfkit.instant.internal.jni.NativeComment;
import com.pspdfkit.internal.utilities.Preconditions;

import java.util.Date;

/**
 * Comment instance that matches its counterpart on the backend.
 */
public class InstantComment {

    /**
     * Unique ID of this comment.
     */
    @NonNull private final String commentId;

    /**
     * Name of the author of this comment.
     */
    @NonNull private final String authorName;

    /**
     * Content of this comment.
     */
    @NonNull private final String text;

    /**
     * Creation date of this comment.
     */
    @NonNull private final Date creationDate;

    /**
     * Last modification date of this comment.
     */
    @NonNull private final Date lastModificationDate;

    /**
     * Instantiates a new InstantComment wrapper around a native counterpart.
     *
     * @param nativeComment The native comment to be wrapped.
     */
    public InstantComment(@NonNull NativeComment nativeComment) {
        Preconditions.requireArgumentNotNull(nativeComment, "nativeComment");
        // All five values are read once here, so later changes to the native comment are not
        // reflected in this instance.
        this.commentId = nativeComment.getId();
        this.authorName = nativeComment.getAuthorName();
        this.text = nativeComment.getContent();
        this.creationDate = nativeComment.getCreatedAt();
        this.lastModificationDate = nativeComment.getUpdatedAt();
    }

    @NonNull
    public String getAuthorName() {
        return authorName;
    }

    @NonNull
    public String getCommentId() {
        return commentId;
    }

    @NonNull
    public Date getCreationDate() {
        return creationDate;
    }

    @NonNull
    public Date getLastModificationDate() {
        return lastModificationDate;
    }

    @NonNull
    public String getText() {
        return text;
    }
}
