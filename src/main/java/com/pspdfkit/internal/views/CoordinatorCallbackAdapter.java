/*
 * Forwards a lazily applied object to one of two coordinator callbacks stored as target, choosing
 * the callback by selector.
 */
package com.pspdfkit.internal.views;

import com.pspdfkit.internal.utilities.LazyObjectHolder;
import com.pspdfkit.internal.views.document.DocumentView;

public final class CoordinatorCallbackAdapter implements LazyObjectHolder.Function {
    // Picks which coordinator callback the applied object is forwarded to.
    public final int selector;
    public final Object target;

    public CoordinatorCallbackAdapter(Object object, int selector) {
        this.selector = selector;
        this.target = object;
    }

    @Override
    public final void apply(Object object) {
        switch (this.selector) {
            default: {
                ((PdfFragmentViewCoordinator.OnViewsCreatedRunnable)this.target).run((PdfFragmentViewCoordinator.CoordinatedViews)object);
                return;
            }
            // Selector 0 falls through to the document-view-ready call below. Any other value,
            // negatives included, runs target as an OnViewsCreatedRunnable with the object as
            // CoordinatedViews.
            case 0: 
        }
        PdfFragmentViewCoordinator.runDocumentViewReadyAction((PdfFragmentViewCoordinator.OnDocumentViewReadyRunnable)this.target, (DocumentView)object);
    }
}
