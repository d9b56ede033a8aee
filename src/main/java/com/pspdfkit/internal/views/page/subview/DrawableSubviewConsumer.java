/*
 * Adapts one object to a ThrowingConsumer for DrawableSubview: type 0 forwards a single
 * PdfDrawable to consumeDrawable, and any other type forwards a Pair to consumeDrawablePair.
 */
package com.pspdfkit.internal.views.page.subview;

import android.util.Pair;

import com.pspdfkit.ui.drawable.PdfDrawable;

import functional.ThrowingConsumer;

// Routes stream callbacks to DrawableSubview; callbackType selects the consumer.
public final class DrawableSubviewConsumer implements ThrowingConsumer {
    public final int callbackType;
    public final DrawableSubview subview;

    public DrawableSubviewConsumer(DrawableSubview drawableSubview, int i) {
        this.callbackType = i;
        this.subview = drawableSubview;
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.callbackType) {
            case 0:
                DrawableSubview.consumeDrawable(this.subview, (PdfDrawable) obj);
                break;
            // The cast to Pair is unchecked, so a non-Pair value fails here with
            // ClassCastException.
            default:
                DrawableSubview.consumeDrawablePair(this.subview, (Pair) obj);
                break;
        }
    }
}
