// Stand-in for the PDF SDK's public com.pspdfkit.ui.DocumentDescriptor: a document a PDF screen holds, either an
// open document or a URI (with its password) to open.
package com.pspdfkit.ui;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pspdfkit.document.PdfDocument;

public final class DocumentDescriptor {
    @Nullable private final PdfDocument document;
    @Nullable private final Uri uri;
    @Nullable private final String password;

    private DocumentDescriptor(@Nullable PdfDocument document, @Nullable Uri uri, @Nullable String password) {
        this.document = document;
        this.uri = uri;
        this.password = password;
    }

    @NonNull
    public static DocumentDescriptor fromDocument(@NonNull PdfDocument document) {
        return new DocumentDescriptor(document, null, null);
    }

    @NonNull
    public static DocumentDescriptor fromUri(@NonNull Uri uri, @Nullable String password) {
        return new DocumentDescriptor(null, uri, password);
    }

    @Nullable public PdfDocument getDocument() { return document; }
    @Nullable public Uri getUri() { return uri; }
    @Nullable public String getPassword() { return password; }
}
