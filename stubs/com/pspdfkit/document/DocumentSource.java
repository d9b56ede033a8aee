// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.DocumentSource (where a document's bytes come
// from: a file URI or a data provider, with an optional password and content signature).
package com.pspdfkit.document;

import android.net.Uri;
import com.pspdfkit.document.providers.DataProvider;

public final class DocumentSource {
    private final Uri fileUri;
    private final DataProvider dataProvider;
    private final String password;
    private final String contentSignature;

    public DocumentSource(Uri fileUri) { this(fileUri, null, null); }

    public DocumentSource(Uri fileUri, String password, String contentSignature) {
        this.fileUri = fileUri;
        this.dataProvider = null;
        this.password = password;
        this.contentSignature = contentSignature;
    }

    public DocumentSource(DataProvider dataProvider) { this(dataProvider, null, null); }

    public DocumentSource(DataProvider dataProvider, String password, String contentSignature) {
        this.fileUri = null;
        this.dataProvider = dataProvider;
        this.password = password;
        this.contentSignature = contentSignature;
    }

    public Uri getFileUri() { return fileUri; }
    public DataProvider getDataProvider() { return dataProvider; }
    public String getPassword() { return password; }
    public String getContentSignature() { return contentSignature; }
    public boolean isFileSource() { return fileUri != null; }
}
