// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener
// (told when the document info view enters or leaves editing; returning true stops the change).
package com.pspdfkit.ui.documentinfo;

public interface OnDocumentInfoViewModeChangeListener {
    boolean onDocumentInfoViewEditingModeEnter();

    boolean onDocumentInfoViewEditingModeExit();
}
