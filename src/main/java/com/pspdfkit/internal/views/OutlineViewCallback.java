/*
 * Carries a boolean flag into one of several static handlers, picked by selector, that act on
 * either outline pager adapters or coordinated views. apply serves lazy holders and run serves the
 * views-created callback. The same selector value is read differently by each method, so one
 * instance is built for one of the two uses.
 */
package com.pspdfkit.internal.views;

import com.pspdfkit.internal.utilities.LazyObjectHolder;
import com.pspdfkit.ui.PdfOutlineView;

public final class OutlineViewCallback
implements PdfFragmentViewCoordinator.OnViewsCreatedRunnable,
LazyObjectHolder.Function {
    // Picks which static handler receives the flag and the applied object.
    public final int selector;
    public final boolean flag;

    public OutlineViewCallback(int selector, boolean flag) {
        this.selector = selector;
        this.flag = flag;
    }

    @Override
    public void apply(Object object) {
        // Selectors 3 to 7 each pick a PdfOutlineView handler, and 2 picks the coordinator
        // handler. Any other value, such as 0, 1 or 8, takes the default branch, which treats the
        // object as an OutlinePagerAdapter.
        switch (this.selector) {
            default: {
                PdfOutlineView.syncFlagWithAdapter(this.flag, (PdfOutlineView.OutlinePagerAdapter)object);
                return;
            }
            case 7: {
                PdfOutlineView.forwardFlagToAdapter(this.flag, (PdfOutlineView.OutlinePagerAdapter)object);
                return;
            }
            case 6: {
                PdfOutlineView.passFlagToAdapter(this.flag, (PdfOutlineView.OutlinePagerAdapter)object);
                return;
            }
            case 5: {
                PdfOutlineView.setFlagOnAdapter(this.flag, (PdfOutlineView.OutlinePagerAdapter)object);
                return;
            }
            case 4: {
                PdfOutlineView.updateAdapterWithFlag(this.flag, (PdfOutlineView.OutlinePagerAdapter)object);
                return;
            }
            case 3: {
                PdfOutlineView.applyFlagToAdapter(this.flag, (PdfOutlineView.OutlinePagerAdapter)object);
                return;
            }
            // Only selector 2 reaches the call below, where the object is cast to CoordinatedViews
            // rather than to an adapter.
            case 2: 
        }
        PdfFragmentViewCoordinator.applyFlagToHeldViews(this.flag, (PdfFragmentViewCoordinator.CoordinatedViews)object);
    }

    @Override
    public void run(PdfFragmentViewCoordinator.CoordinatedViews coordinatedViews) {
        switch (this.selector) {
            default: {
                PdfFragmentViewCoordinator.applyFlagToViews(this.flag, coordinatedViews);
                return;
            }
            // In run, selector 0 uses applyFlagToCreatedViews and every other value uses
            // applyFlagToViews.
            case 0: 
        }
        PdfFragmentViewCoordinator.applyFlagToCreatedViews(this.flag, coordinatedViews);
    }
}
