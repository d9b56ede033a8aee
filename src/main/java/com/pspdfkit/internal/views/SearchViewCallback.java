/*
 * Pairs a boolean flag with a target object for three callback roles: a lazy-holder function, an
 * RxJava subscribe callback and a success observer. Each role casts target differently. In apply
 * it is a String or a coordinator, in onSuccess a Context, and in subscribe an
 * AnnotationRenderingCoordinator. So one instance fits only the role whose target it was built
 * with.
 */
package com.pspdfkit.internal.views;

import callbacks.SuccessObserver;

import android.content.Context;

import com.pspdfkit.internal.utilities.LazyObjectHolder;
import com.pspdfkit.internal.views.page.AnnotationRenderingCoordinator;
import com.pspdfkit.ui.search.PdfSearchView;
import com.pspdfkit.ui.search.PdfSearchViewLazy;

import emitters.SubscribeEmitter;

import helpers.ContextVoidHelper;

public final class SearchViewCallback
implements LazyObjectHolder.Function,
io.reactivex.rxjava3.core.e_2,
SuccessObserver {
    // Picks which handler apply forwards to.
    public final int selector;
    public final Object target;
    public final boolean flag;

    public SearchViewCallback(boolean flag, int selector, Object object) {
        this.selector = selector;
        this.target = object;
        this.flag = flag;
    }

    @Override
    public void apply(Object object) {
        switch (this.selector) {
            default: {
                boolean flag = this.flag;
                object = (PdfSearchView)object;
                PdfSearchViewLazy.applyTextToSearchView((String)this.target, flag, (PdfSearchView)object);
                return;
            }
            // Selector 0 treats target as the coordinator and the object as CoordinatedViews. Any
            // other selector treats target as the search text and the object as a PdfSearchView.
            case 0: 
        }
        boolean flag = this.flag;
        object = (PdfFragmentViewCoordinator.CoordinatedViews)object;
        PdfFragmentViewCoordinator.applyCoordinatorFlagToViews((PdfFragmentViewCoordinator)this.target, flag, (PdfFragmentViewCoordinator.CoordinatedViews)object);
    }

    @Override
    public void onSuccess(Object object) {
        // The Void result carries no data, so the handler works from the context and the flag
        // alone.
        ContextVoidHelper.handleVoidResult((Context)this.target, this.flag, (Void)object);
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.c_2 emitter) {
        boolean flag = this.flag;
        // The emitter is narrowed to SubscribeEmitter, so the emitter passed in must be of that
        // type.
        SubscribeEmitter subscribeEmitter = (SubscribeEmitter)emitter;
        AnnotationRenderingCoordinator.handleRenderingSubscription((AnnotationRenderingCoordinator)this.target, flag, subscribeEmitter);
    }
}
