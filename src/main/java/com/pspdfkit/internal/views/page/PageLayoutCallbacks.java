/*
 * Lets one object act as consumer, predicate and page-rendered listener for a PageLayout, each
 * call forwarding to a static PageLayout method or to the layout itself. The kind code only
 * matters to accept, where it picks among the list consumers and the signature-element consumer;
 * test and onPageRendered ignore it.
 */
package com.pspdfkit.internal.views.page;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.SignatureFormElement;

import java.util.List;

import functional.Condition;
import functional.ThrowingConsumer;

public final class PageLayoutCallbacks implements AnnotationRenderingCoordinator.OnPageRenderedListener, Condition, ThrowingConsumer {
    public final int kind;
    public final PageLayout layout;

    public PageLayoutCallbacks(PageLayout pageLayout, int kind) {
        this.kind = kind;
        this.layout = pageLayout;
    }

    @Override
    // functional.ThrowingConsumer
    public void accept(Object obj) {
        int kind = this.kind;
        PageLayout pageLayout = this.layout;
        switch (kind) {
            case 2:
                PageLayout.consumeUpdatedItems(pageLayout, (List) obj);
                return;
            case 3:
                PageLayout.consumeRefreshedItems(pageLayout, (List) obj);
                return;
            case 4:
                PageLayout.consumeSignatureFormElement(pageLayout, (SignatureFormElement) obj);
                return;
            // Kinds 0, 1 and any value outside 2 to 4 all land here and are treated as loaded
            // items, so the argument must be a List.
            default:
                PageLayout.consumeLoadedItems(pageLayout, (List) obj);
                return;
        }
    }

    @Override
    // com.pspdfkit.internal.views.page.AnnotationRenderingCoordinator.OnPageRenderedListener
    public void onPageRendered() {
        // Tells the layout its annotation overlay is ready once the coordinator reports the page
        // as rendered.
        this.layout.onAnnotationOverlayReady();
    }

    @Override
    // functional.Condition
    public boolean test(Object formElement) {
        // Casts the argument to FormElement, so the predicate must only be applied to form
        // elements.
        return PageLayout.testFormElement(this.layout, (FormElement) formElement);
    }
}
