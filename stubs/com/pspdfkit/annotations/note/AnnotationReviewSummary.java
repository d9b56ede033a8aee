// Stand-in for the PSPDFKit SDK's class com.pspdfkit.annotations.note.AnnotationReviewSummary (who set which
// review state on an annotation, and the current user's own state).
package com.pspdfkit.annotations.note;

import java.util.List;
import java.util.Map;

public final class AnnotationReviewSummary {
    private final Map<AuthorState, List<String>> reviewNames;
    private final AuthorState currentUserState;

    public AnnotationReviewSummary(Map<AuthorState, List<String>> reviewNames, AuthorState currentUserState) {
        this.reviewNames = reviewNames;
        this.currentUserState = currentUserState;
    }

    /** The authors' names per review state. */
    public Map<AuthorState, List<String>> getReviewNames() {
        return reviewNames;
    }

    /** The state the current user set, or null. */
    public AuthorState getCurrentUserState() {
        return currentUserState;
    }
}
