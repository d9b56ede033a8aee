// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.DocumentCoordinator (the documents of a
// PDF screen): the listener type that RedactionUiCoordinator extends, and setting, adding and showing documents.
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

public interface DocumentCoordinator {
    interface OnDocumentVisibleListener { }

    /** Replaces all documents of the screen by [document], which is shown. */
    void setDocument(@NonNull DocumentDescriptor document);

    /** Adds [document] (e.g. as a tab) without showing it. */
    boolean addDocument(@NonNull DocumentDescriptor document);

    /** Shows [document], which must have been added. */
    boolean setVisibleDocument(@NonNull DocumentDescriptor document);
}
