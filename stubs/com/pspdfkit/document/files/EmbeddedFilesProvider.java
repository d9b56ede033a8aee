// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.document.files.EmbeddedFilesProvider (the
// files attached to a document).
package com.pspdfkit.document.files;

import java.util.List;

public interface EmbeddedFilesProvider {
    /** The document's attached files, with those of file annotations when [includeFileAnnotations]. */
    List<EmbeddedFile> getEmbeddedFiles(boolean includeFileAnnotations);

    /** The attached file named [fileName], or nothing when the document has none of that name. */
    io.reactivex.rxjava3.core.Maybe<EmbeddedFile> getEmbeddedFileWithFileNameAsync(String fileName, boolean includeFileAnnotations);
}
