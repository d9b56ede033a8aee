/*
 * Wraps one PdfDrawableProvider so it can act as a Mapper, a document-view-ready callback or a
 * lazy-holder function. map ignores callbackType and always turns a list into drawables through
 * DrawableSubview.mapDrawables. run adds the provider to the DocumentView for type 1 and removes
 * it otherwise. apply configures the outline pager adapter for type 3 and refreshes it otherwise,
 * so each method reads callbackType on its own terms.
 */
package com.pspdfkit.internal.views.page.subview;

import functional.Mapper;

import com.pspdfkit.internal.utilities.LazyObjectHolder;
import com.pspdfkit.internal.views.PdfFragmentViewCoordinator;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfOutlineView;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;

import java.util.List;

// Shared callback holder; callbackType selects the target handler.
public final class PdfDrawableCallbacks implements Mapper, PdfFragmentViewCoordinator.OnDocumentViewReadyRunnable, LazyObjectHolder.Function {
    public final int callbackType;
    public final PdfDrawableProvider provider;

    public PdfDrawableCallbacks(PdfDrawableProvider pdfDrawableProvider, int i) {
        this.callbackType = i;
        this.provider = pdfDrawableProvider;
    }

    @Override // functional.Mapper
    public final Object map(Object obj) {
        return DrawableSubview.mapDrawables(this.provider, (List) obj);
    }

    @Override // com.pspdfkit.internal.views.PdfFragmentViewCoordinator.OnDocumentViewReadyRunnable
    public final void run(DocumentView documentView) {
        switch (this.callbackType) {
            case 1:
                // Only type 1 adds, so an instance built to add the provider must use exactly 1.
                PdfFragment.addDrawableProviderToView(this.provider, documentView);
                break;
            // Every other type, including 3, removes the provider from the view.
            default:
                PdfFragment.removeDrawableProviderFromView(this.provider, documentView);
                break;
        }
    }

    @Override // com.pspdfkit.internal.utilities.LazyObjectHolder.Function
    public final void apply(Object obj) {
        switch (this.callbackType) {
            case 3:
                PdfOutlineView.configureOutlinePagerAdapter(this.provider, (PdfOutlineView.OutlinePagerAdapter) obj);
                break;
            // Any type but 3, including 1, refreshes rather than configures the adapter.
            default:
                PdfOutlineView.refreshOutlinePagerAdapter(this.provider, (PdfOutlineView.OutlinePagerAdapter) obj);
                break;
        }
    }
}
