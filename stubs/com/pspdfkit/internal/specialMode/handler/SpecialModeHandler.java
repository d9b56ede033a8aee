// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.specialMode.handler.SpecialModeHandler
// (base of the handlers of the fragment's special modes: annotation creation and editing). It holds
// the context and the manager through which a handler switches the fragment's mode.
package com.pspdfkit.internal.specialMode.handler;

import android.content.Context;
import com.pspdfkit.internal.specialMode.SpecialModeManager;
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener;
import com.pspdfkit.ui.PdfFragment;

public abstract class SpecialModeHandler {
    protected Context context;
    protected final SpecialModeManager specialModeManager;
    protected final OnEditRecordedListener onEditRecordedListener;

    private final PdfFragment fragment;

    protected SpecialModeHandler(Context context, PdfFragment fragment, OnEditRecordedListener onEditRecordedListener) {
        this.context = context;
        this.fragment = fragment;
        this.specialModeManager = new SpecialModeManager(fragment);
        this.onEditRecordedListener = onEditRecordedListener;
    }

    public OnEditRecordedListener getOnEditRecordedListener() {
        return onEditRecordedListener;
    }

    /** Leaves the fragment's active special mode. */
    protected void exitActiveMode() {
        fragment.exitCurrentlyActiveMode();
    }
}
