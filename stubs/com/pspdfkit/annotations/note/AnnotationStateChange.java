// Stand-in for the PSPDFKit SDK's class com.pspdfkit.annotations.note.AnnotationStateChange (one review step
// of an annotation: an author set a state).
package com.pspdfkit.annotations.note;

public final class AnnotationStateChange {
    private final String author;
    private final AuthorState authorState;

    public AnnotationStateChange(String author, AuthorState authorState) {
        this.author = author;
        this.authorState = authorState;
    }

    public String getAuthor() { return author; }
    public AuthorState getAuthorState() { return authorState; }
}
