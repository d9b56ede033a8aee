// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.PdfDocumentLoader. Opening a document is
// licensed work: without an initialised SDK (and it never is here) it throws as the SDK does.
package com.pspdfkit.document;

import android.content.Context;
import android.net.Uri;
import com.pspdfkit.PSPDFKit;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;

public final class PdfDocumentLoader {
    private PdfDocumentLoader() {}

    public static PdfDocument openDocument(Context context, Uri documentUri) {
        if (context == null || documentUri == null) throw new IllegalArgumentException("Context and uri may not be null.");
        if (!PSPDFKit.isInitialized()) {
            throw new PSPDFKitNotInitializedException("PSPDFKit must be initialized before opening a document.");
        }
        throw new UnsupportedOperationException("No PDF renderer is available to open " + documentUri);
    }

    /** Opens the document made of [sources] (the first one here) on subscription. */
    public static io.reactivex.rxjava3.core.Single<PdfDocument> openDocumentsAsync(Context context, java.util.List<DocumentSource> sources) {
        return io.reactivex.rxjava3.core.Single.fromCallable(() -> openDocument(context, sources.get(0)));
    }

    public static PdfDocument openDocument(Context context, DocumentSource source) {
        if (context == null || source == null) throw new IllegalArgumentException("Context and source may not be null.");
        if (!PSPDFKit.isInitialized()) {
            throw new PSPDFKitNotInitializedException("PSPDFKit must be initialized before opening a document.");
        }
        throw new UnsupportedOperationException("No PDF renderer is available to open " + source.getFileUri());
    }
}
