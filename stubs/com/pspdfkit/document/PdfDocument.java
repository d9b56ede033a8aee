// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.document.PdfDocument (an opened PDF).
package com.pspdfkit.document;

import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.utils.Size;

public interface PdfDocument {
    String getUid();
    /** Where the document was opened from. */
    DocumentSource getDocumentSource();
    String getTitle();
    int getPageCount();
    Size getPageSize(int pageIndex);
    /** Which edge the document's pages are bound at (decides the order of double pages). */
    PageBinding getPageBinding();
    FormProvider getFormProvider();
    AnnotationProvider getAnnotationProvider();
    boolean hasUnsavedChanges();
    boolean hasPermission(DocumentPermissions permission);
    /** Saves the document if it has changes; returns whether anything was written. */
    boolean saveIfModified();
    /** Saves the document with [options] on a background thread if it has changes; emits whether anything was written. */
    default io.reactivex.rxjava3.core.Single<Boolean> saveIfModifiedAsync(DocumentSaveOptions options) {
        return io.reactivex.rxjava3.core.Single.fromCallable(this::saveIfModified);
    }
    com.pspdfkit.document.files.EmbeddedFilesProvider getEmbeddedFilesProvider();
    /** The label the document gives page [pageIndex] ("iv", "A-1"), or null; [substituteWithPlainLabel] gives the page number instead. */
    String getPageLabel(int pageIndex, boolean substituteWithPlainLabel);
}
