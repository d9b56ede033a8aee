// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.drawable.PdfDrawableProvider (hands the
// document view the drawables to draw over each page).
package com.pspdfkit.ui.drawable;

import android.content.Context;

import com.pspdfkit.document.PdfDocument;

import java.util.List;

public abstract class PdfDrawableProvider {
    /** The drawables to draw over page [pageIndex] of [document]. */
    public abstract List<? extends PdfDrawable> getDrawablesForPage(Context context, PdfDocument document, int pageIndex);
}
