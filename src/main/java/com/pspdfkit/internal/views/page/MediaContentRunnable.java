/*
 * Wraps a no-argument action whose receiver is typed only as Object. The type code decides both
 * what the receiver must be and which static handler runs.
 */
package com.pspdfkit.internal.views.page;

import com.pspdfkit.internal.media.MediaContent;

import functional.Action2;

public final class MediaContentRunnable implements Action2 {
    public final int type;
    public final Object receiver;

    public MediaContentRunnable(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override // functional.Action2
    public final void run() {
        // Code 0 needs a MediaContent receiver. Any other code casts it to PageEditor, so a
        // mismatched code and receiver fails with ClassCastException when run, not when
        // constructed.
        switch (this.type) {
            case 0:
                MediaView.prepareContentResource((MediaContent) this.receiver);
                return;
            default:
                PageEditor.onEditingActionFinished((PageEditor) this.receiver);
                return;
        }
    }
}
