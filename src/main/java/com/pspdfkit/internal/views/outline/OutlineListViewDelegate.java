/*
 * Adapts one OutlineListView to several listener and provider interfaces by forwarding each
 * callback to a static hook or method on that view. The same class serves as a ThrowingConsumer
 * for two different payloads, and the constructor's int picks which one, so each instance is built
 * for a single use.
 */
package com.pspdfkit.internal.views.outline;

import functional.ThrowingConsumer;

import com.pspdfkit.document.OutlineElement;
import com.pspdfkit.internal.views.adapters.OutlineAdapter;
import com.pspdfkit.ui.PdfOutlineView;

import io.reactivex.rxjava3.core.w_2;

import java.util.List;

public final class OutlineListViewDelegate
        implements functional.ThrowingConsumer, OutlineAdapter.OnMultilevelItemClickListener, OutlineAdapter.OnNoMatchesFoundListener,
        OutlineAdapter.OnLoadingOutlineListCompleted, PdfOutlineView.DocumentOutlineProvider {
    public final OutlineListView outlineListView;
    // Selects which callback accept() forwards to.
    public final int kind;

    /**
     * The int is only read by accept(); the other callbacks ignore it and behave the same for
     * every instance.
     */
    public OutlineListViewDelegate(OutlineListView outlineListView, int i) {
        this.kind = i;
        this.outlineListView = outlineListView;
    }

    @Override
    public void accept(Object obj) {
        // With kind 0 the argument is cast to String; with any other value it is cast to List, so
        // a mismatched payload fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                OutlineListView.onTextReceived(this.outlineListView, (String) obj);
                return;
            default:
                OutlineListView.onListReceived(this.outlineListView, (List) obj);
                return;
        }
    }

    @Override
    public w_2 getOutlineElements() {
        return OutlineListView.loadOutlineElements(this.outlineListView);
    }

    @Override
    public void onLoadingOutlineListCompleted() {
        OutlineListView.onOutlineListLoaded(this.outlineListView);
    }

    @Override
    public void onOutlineElementContainerClick(OutlineElement outlineElement) {
        this.outlineListView.onItemClick(outlineElement);
    }

    @Override
    public void showEmptyMessage(boolean z) {
        OutlineListView.setEmptyMessageShown(this.outlineListView, z);
    }
}
