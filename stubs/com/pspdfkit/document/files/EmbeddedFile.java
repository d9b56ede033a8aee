// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.document.files.EmbeddedFile (a file attached
// to a PDF).
package com.pspdfkit.document.files;

public interface EmbeddedFile {
    String getFileName();

    /** Size in bytes, or -1 when unknown. */
    long getFileSize();
}
