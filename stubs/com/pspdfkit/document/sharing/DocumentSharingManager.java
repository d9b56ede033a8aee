// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.sharing.DocumentSharingManager. Sharing writes
// a processed copy of an opened document, which only a licensed SDK gives.
package com.pspdfkit.document.sharing;

import android.content.Context;
import com.pspdfkit.PSPDFKit;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;

public final class DocumentSharingManager {
    private DocumentSharingManager() {}

    public static void shareDocument(Context context, PdfDocument document, ShareAction shareAction, SharingOptions sharingOptions) {
        if (context == null || document == null) throw new IllegalArgumentException("Context and document may not be null.");
        if (!PSPDFKit.isInitialized()) throw new PSPDFKitNotInitializedException("PSPDFKit is not initialized!");
        throw new UnsupportedOperationException("No PDF renderer is available to share the document.");
    }
}
