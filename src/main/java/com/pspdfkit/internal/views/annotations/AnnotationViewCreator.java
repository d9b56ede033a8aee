/*
 * Builds a new annotation view of the kind selected by viewType, so a Recycler can create items of
 * one kind on demand. Each creator holds the factory and document that every view it makes is
 * built with.
 */
package com.pspdfkit.internal.views.annotations;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.utilities.recycler.Recycler;

public final class AnnotationViewCreator implements Recycler.RecyclableItemCreator {
    public final AnnotationViewsFactoryImpl factory;
    public final PdfDocument document;
    public final int viewType;

    public AnnotationViewCreator(AnnotationViewsFactoryImpl annotationViewsFactoryImpl, PdfDocument pdfDocument, int i) {
        this.viewType = i;
        this.factory = annotationViewsFactoryImpl;
        this.document = pdfDocument;
    }

    @Override // com.pspdfkit.internal.utilities.recycler.Recycler.RecyclableItemCreator
    public final Object create() {
        // Codes 0 to 3 map to fixed view kinds. Any other value, such as 4 or -1, falls through to
        // the free-text callout view.
        switch (this.viewType) {
            case 0:
                return AnnotationViewsFactoryImpl.newRenderedMarkupViewForDocument(this.factory, this.document);
            case 1:
                return AnnotationViewsFactoryImpl.newScalableFreeTextView(this.factory, this.document);
            case 2:
                return AnnotationViewsFactoryImpl.newRenderedAnnotationView(this.factory, this.document);
            case 3:
                return AnnotationViewsFactoryImpl.newRenderedMarkupView(this.factory, this.document);
            default:
                return AnnotationViewsFactoryImpl.newFreeTextCalloutView(this.factory, this.document);
        }
    }
}
