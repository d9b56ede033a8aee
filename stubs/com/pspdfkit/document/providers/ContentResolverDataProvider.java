// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.providers.ContentResolverDataProvider (a
// document's bytes read through the application's content resolver from a content Uri).
package com.pspdfkit.document.providers;

import android.net.Uri;

import com.pspdfkit.internal.utilities.ApplicationContextProvider;

import java.io.InputStream;

public class ContentResolverDataProvider extends InputStreamDataProvider {
    private final Uri uri;

    public ContentResolverDataProvider(Uri uri) { this.uri = uri; }

    public Uri getUri() { return uri; }

    @Override
    protected InputStream openInputStream() throws Exception {
        return ApplicationContextProvider.INSTANCE.getApplicationContext().getContentResolver().openInputStream(uri);
    }

    @Override public long getSize() { return FILE_SIZE_UNKNOWN; }

    @Override public String getUid() { return uri.toString(); }
}
