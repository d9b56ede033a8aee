/*
 * Supplies a lazily computed result for one page index, with kind choosing both the call and what
 * target must be. Kind 0 casts target to CopyPasteManagerImpl and calls the static c, and any
 * other kind casts it to InternalPdfDocument and calls TextBlocksSubview.d.
 */
package app.deferred;

import functional.Provider;

import com.pspdfkit.internal.annotations.clipboard.CopyPasteManagerImpl;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.views.page.subview.TextBlocksSubview;

public final class PageSupplier implements Provider {
    public final int kind;
    /**
     * Its runtime type must match kind, or get throws ClassCastException.
     */
    public final Object target;
    public final int pageIndex;

    public PageSupplier(Object target, int pageIndex, int kind) {
        this.kind = kind;
        this.target = target;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return CopyPasteManagerImpl.c((CopyPasteManagerImpl) target, pageIndex);
            default:
                return TextBlocksSubview.d((InternalPdfDocument) target, pageIndex);
        }
    }
}
