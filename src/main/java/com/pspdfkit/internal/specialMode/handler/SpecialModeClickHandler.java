/*
 * Routes a view click to one of three static handlers, chosen by an integer kind. Kind 0 confirms
 * link input on a text-selection handler, kind 1 handles a font item click in the font inspector,
 * and any other value handles a URI action dialog click on a PdfFragment. The stored receiver and
 * both arguments are cast only when the click arrives, so they must match the types that kind
 * expects.
 */
package com.pspdfkit.internal.specialMode.handler;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.k_2;

import com.pspdfkit.annotations.actions.UriAction;
import com.pspdfkit.internal.ui.inspector.FontInspectorAdapter;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.fonts.Font;

public final class SpecialModeClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so that one class can serve all three kinds; the cast happens in onClick.
     */
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;

    public SpecialModeClickHandler(int kind, Object receiver, Object firstArgument, Object secondArgument) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TextSelectionSpecialModeHandler.onLinkInputConfirmed((TextSelectionSpecialModeHandler) this.receiver, (EditText) this.firstArgument, (k_2) this.secondArgument, view);
                return;
            case 1:
                FontInspectorAdapter.onFontItemClick((FontInspectorAdapter) this.receiver, (Font) this.firstArgument, (FontInspectorAdapter.FontInspectorViewHolder) this.secondArgument, view);
                return;
            default:
                PdfFragment.onUriActionDialogClick((PdfFragment) this.receiver, (UriAction) this.firstArgument, (k_2) this.secondArgument, view);
                return;
        }
    }
}
