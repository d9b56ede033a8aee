// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.processor.PagePdf (one page of another PDF, with
// the transformation it is drawn with when merged into a document).
package com.pspdfkit.document.processor;

import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;

public final class PagePdf {
    private final Uri documentUri;
    private final int pageIndex;
    private final Matrix transformation;

    public PagePdf(Context context, Uri documentUri, int pageIndex, Matrix transformation) {
        this.documentUri = documentUri;
        this.pageIndex = pageIndex;
        this.transformation = new Matrix(transformation);
    }

    public Uri getDocumentUri() { return documentUri; }
    public int getPageIndex() { return pageIndex; }
    public Matrix getTransformation() { return new Matrix(transformation); }
}
