// Stand-in for the PSPDFKit Instant SDK's internal com.pspdfkit.instant.internal.annotations.InstantAnnotationProviderImpl
// (the annotation provider of an Instant document, which also holds the comment threads of its
// annotations). The native Instant layer that stores comments is not in this build: the stand-in
// keeps each annotation's comments in memory.
package com.pspdfkit.instant.internal.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.instant.internal.annotations.comments.InstantComment;
import com.pspdfkit.instant.internal.jni.NativeComment;
import com.pspdfkit.internal.annotations.AnnotationProviderImpl;
import com.pspdfkit.internal.model.InternalPdfDocument;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InstantAnnotationProviderImpl extends AnnotationProviderImpl {
    private final Map<Annotation, List<InstantComment>> comments = new HashMap<>();

    public InstantAnnotationProviderImpl(InternalPdfDocument document) {
        super(document);
    }

    /** The comments of [annotation]'s thread, oldest first. */
    public synchronized List<InstantComment> getCommentsForAnnotation(Annotation annotation) {
        List<InstantComment> thread = comments.get(annotation);
        return thread == null ? new ArrayList<>() : new ArrayList<>(thread);
    }

    /** Adds a comment with [text] by [authorName] to [annotation]'s thread; returns the thread. */
    public synchronized List<InstantComment> attachNewCommentWithTextToAnnotation(String text, String authorName, Annotation annotation) {
        Date now = new Date();
        String id = UUID.randomUUID().toString();
        NativeComment nativeComment = new NativeComment() {
            @Override public String getId() { return id; }
            @Override public String getAuthorName() { return authorName; }
            @Override public String getContent() { return text; }
            @Override public Date getCreatedAt() { return now; }
            @Override public Date getUpdatedAt() { return now; }
        };
        List<InstantComment> thread = comments.get(annotation);
        if (thread == null) {
            thread = new ArrayList<>();
            comments.put(annotation, thread);
        }
        thread.add(new InstantComment(nativeComment));
        return getCommentsForAnnotation(annotation);
    }

    /** Removes [comment] from [annotation]'s thread; returns the thread. */
    public synchronized List<InstantComment> removeCommentFromAnnotation(InstantComment comment, Annotation annotation) {
        List<InstantComment> thread = comments.get(annotation);
        if (thread != null) {
            thread.remove(comment);
        }
        return getCommentsForAnnotation(annotation);
    }
}
