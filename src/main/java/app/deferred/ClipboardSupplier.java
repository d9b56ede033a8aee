/*
 * Supplies, on demand, the result of a static CopyPasteManagerImpl call on the stored manager and
 * item list: kind 0 calls d, and any other kind calls b. Nothing runs until get, and each get
 * calls the method again.
 */
package app.deferred;

import functional.Provider;

import com.pspdfkit.internal.annotations.clipboard.CopyPasteManagerImpl;

import java.util.List;

public final class ClipboardSupplier implements Provider {
    public final int kind;
    public final CopyPasteManagerImpl manager;
    public final List items;

    public ClipboardSupplier(CopyPasteManagerImpl manager, List items, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.items = items;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return CopyPasteManagerImpl.d(manager, items);
            default:
                return CopyPasteManagerImpl.b(manager, items);
        }
    }
}
