// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.DocumentCoordinator (the documents of a
// PDF screen): only the listener type that RedactionUiCoordinator extends.
package com.pspdfkit.ui;

public interface DocumentCoordinator {
    interface OnDocumentVisibleListener { }
}
