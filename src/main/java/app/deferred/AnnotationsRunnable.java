/*
 * Defers one of two static calls until run, each given the stored list and annotation provider,
 * with kind picking which. A kind of 0 goes to CopyPasteManagerImpl.e, and every other value goes
 * to AnnotationEditingSpecialModeHandler.a.
 */
package app.deferred;

import com.pspdfkit.internal.annotations.AnnotationProviderImpl;
import com.pspdfkit.internal.annotations.clipboard.CopyPasteManagerImpl;
import com.pspdfkit.internal.specialMode.handler.AnnotationEditingSpecialModeHandler;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationsRunnable implements Runnable {
    public final int kind;
    public final List list;
    public final AnnotationProviderImpl provider;

    /**
     * Only an ArrayList is accepted here, so the casts back to ArrayList in run cannot fail.
     */
    public AnnotationsRunnable(ArrayList list, AnnotationProviderImpl impl, int kind) {
        this.kind = kind;
        this.list = list;
        this.provider = impl;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    AnnotationProviderImpl impl = provider;
                    CopyPasteManagerImpl.e((ArrayList) list, impl);
                    return;
                }
            default:
                {
                    AnnotationProviderImpl impl = provider;
                    AnnotationEditingSpecialModeHandler.a((ArrayList) list, impl);
                    return;
                }
        }
    }
}
