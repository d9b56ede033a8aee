/*
 * Bundles one target object and an int index into a single callback object that can serve as any
 * of five functional interfaces. Each interface method casts target to the type that method
 * expects and passes target, index and its own argument to one static handler. Which method the
 * caller invokes decides how target is read, so an instance only works where its target matches
 * that method's cast; otherwise a ClassCastException is thrown.
 */
package com.pspdfkit.internal.views;

import viewactions.ViewActionArgs;
import viewactions.ViewActionPerformer;

import android.hardware.camera2.TotalCaptureResult;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.utilities.LazyObjectHolder;
import com.pspdfkit.internal.utilities.rx.Signal;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.drawables.PageObjectProviderCollection;
import com.pspdfkit.ui.search.PdfSearchView;
import com.pspdfkit.ui.search.PdfSearchViewLazy;

import dispatch.ViewActionListener;

import functional.Mapper;

import capture.BooleanMapper;

import futures.ListenableFutureHandle;

public final class CoordinatorBindingAdapter
implements PdfFragmentViewCoordinator.OnDocumentViewReadyRunnable,
Mapper,
LazyObjectHolder.Function,
ViewActionPerformer,
ViewActionListener {
    /**
     * Held untyped because each interface method casts it to a different type; the constructor
     * checks nothing.
     */
    public final Object target;
    public final int index;

    public CoordinatorBindingAdapter(Object object, int index) {
        this.target = object;
        this.index = index;
    }

    @Override
    public Object map(Object object) {
        PageObjectProviderCollection pageObjectProviderCollection = (PageObjectProviderCollection)this.target;
        int index = this.index;
        // The incoming object is cast to Signal, and whatever the static mapper returns becomes
        // the mapped value.
        return PageObjectProviderCollection.mapSignalToProviders(pageObjectProviderCollection, index, (Signal)object);
    }

    @Override
    public void apply(Object object) {
        int index = this.index;
        // This cast throws ClassCastException before the handler runs if the applied object is not
        // a PdfSearchView.
        object = (PdfSearchView)object;
        PdfSearchViewLazy.applyDocumentToSearchView((PdfDocument)this.target, index, (PdfSearchView)object);
    }

    @Override
    public ListenableFutureHandle applyAsync(Object object) {
        // The argument must be a TotalCaptureResult, and the returned handle comes straight from
        // the mapper.
        object = (TotalCaptureResult)object;
        return BooleanMapper.mapCaptureResult((BooleanMapper)this.target, this.index, (TotalCaptureResult)object);
    }

    @Override
    public boolean perform(View view, ViewActionArgs viewActionArgs) {
        // The view-action arguments are not passed on; only target, view and index are, and the
        // boolean result is returned unchanged.
        return SideSheetBehavior.e((SideSheetBehavior)this.target, view, this.index);
    }

    @Override
    public void run(DocumentView documentView) {
        PdfFragmentViewCoordinator.handleDocumentViewAtIndex((PdfFragmentViewCoordinator)this.target, this.index, documentView);
    }
}
