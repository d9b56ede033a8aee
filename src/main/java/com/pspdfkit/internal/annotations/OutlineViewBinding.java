/*
 * Holds one EnumSet of types and exposes it through three callback interfaces. As a Condition it
 * filters annotations, as a view-ready runnable it hands the set to a document view, and as a
 * lazy-holder function it hands the set to an outline pager adapter. Each method just forwards the
 * same set to a static helper.
 */
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.utilities.LazyObjectHolder;
import com.pspdfkit.internal.views.PdfFragmentViewCoordinator;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfOutlineView;

import functional.Condition;

import java.util.EnumSet;

public final class OutlineViewBinding implements Condition, PdfFragmentViewCoordinator.OnDocumentViewReadyRunnable, LazyObjectHolder.Function {
    public final EnumSet types;

    public OutlineViewBinding(EnumSet enumSet) {
        this.types = enumSet;
    }

    @Override
    public final void apply(Object obj) {
        PdfOutlineView.OutlinePagerAdapter outlinePagerAdapter = (PdfOutlineView.OutlinePagerAdapter) obj;
        PdfOutlineView.applyToPagerAdapter(this.types, outlinePagerAdapter);
    }

    @Override
    public final boolean test(Object obj) {
        // Casts its input to Annotation, so the condition must only be applied to annotations.
        return AnnotationProviderImpl.hasTypeIn(this.types, (Annotation) obj);
    }

    @Override
    public final void run(DocumentView documentView) {
        PdfFragment.applyToDocumentView(this.types, documentView);
    }
}
