// Stand-in for the PDF SDK's public com.pspdfkit.document.ImageDocumentLoader; only the default viewer configuration
// for image documents is called. The stand-in has no image-specific options to change, so it is the given one.
package com.pspdfkit.document;

import androidx.annotation.NonNull;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public final class ImageDocumentLoader {
    private ImageDocumentLoader() { }

    @NonNull
    public static PdfActivityConfiguration getDefaultImageDocumentActivityConfiguration(@NonNull PdfActivityConfiguration configuration) {
        return new PdfActivityConfiguration.Builder(configuration).build();
    }
}
