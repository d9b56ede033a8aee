// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.sharing.SharingOptions: how a shared copy is
// made (annotations kept or flattened, which pages, the shared file's name).
package com.pspdfkit.document.sharing;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.document.processor.PdfProcessorTask;
import java.util.ArrayList;
import java.util.List;

public class SharingOptions {
    private final PdfProcessorTask.AnnotationProcessingMode annotationProcessingMode;
    private final List<Range> pagesToShare;
    private final String documentName;

    public SharingOptions(PdfProcessorTask.AnnotationProcessingMode annotationProcessingMode, List<Range> pagesToShare, String documentName) {
        this.annotationProcessingMode = annotationProcessingMode;
        this.pagesToShare = new ArrayList<>(pagesToShare);
        this.documentName = documentName;
    }

    public PdfProcessorTask.AnnotationProcessingMode getAnnotationProcessingMode() { return annotationProcessingMode; }
    public List<Range> getPagesToShare() { return pagesToShare; }
    public String getDocumentName() { return documentName; }
}
