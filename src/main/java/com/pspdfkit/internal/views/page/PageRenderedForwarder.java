/*
 * Turns a PageView render callback into an action on the held c_2 target. Kind 0 completes it and
 * any other kind cancels it, and in both cases the rendered view and render type are passed along.
 */
package com.pspdfkit.internal.views.page;

import io.reactivex.rxjava3.core.c_2;

public final class PageRenderedForwarder implements PageView.OnPageRenderedListener {
    public final int kind;
    public final c_2 target;

    public PageRenderedForwarder(c_2 emitter, int kind) {
        this.kind = kind;
        this.target = emitter;
    }

    @Override // com.pspdfkit.internal.views.page.PageView.OnPageRenderedListener
    public final void onPageRendered(PageView pageView, PageView.RenderType renderType) {
        switch (this.kind) {
            case 0:
                AnnotationRenderingCoordinator.completeRenderEmitter(this.target, pageView, renderType);
                return;
            default:
                AnnotationRenderingCoordinator.cancelRenderEmitter(this.target, pageView, renderType);
                return;
        }
    }
}
