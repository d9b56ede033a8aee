package com.pspdfkit.jetpack.compose.interactors

/** Provides the listeners that receive annotation, document and UI events. */
public interface DocumentManager {

    /**
     * The default manager fills any listener not passed in from DefaultListeners.
     */
    public val annotationListener: AnnotationListener
    public val documentListener: DocumentListener

    public val uiListener: UiListener
}
