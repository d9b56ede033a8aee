// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.sharing.DocumentSharingProviderProcessor (puts
// documents and attached files where other apps can read them, and gives their content Uri).
package com.pspdfkit.document.sharing;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.document.files.EmbeddedFile;

import io.reactivex.rxjava3.core.Single;

public final class DocumentSharingProviderProcessor {
    private DocumentSharingProviderProcessor() { }

    /** The stand-in's attached files hold no bytes (no document is ever opened), so none can be shared. */
    public static Single<Uri> prepareEmbeddedFileForSharing(Context context, EmbeddedFile embeddedFile) {
        return Single.error(new UnsupportedOperationException("Attached file " + embeddedFile.getFileName() + " has no content to share."));
    }
}
