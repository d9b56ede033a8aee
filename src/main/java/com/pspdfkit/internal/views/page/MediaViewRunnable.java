/*
 * Binds a MediaView to a no-argument action that reports one stage of loading: code 0 for started,
 * 1 for completed, and any other code for disposed.
 */
package com.pspdfkit.internal.views.page;

import functional.Action2;

public final class MediaViewRunnable implements Action2 {
    public final int type;
    public final MediaView view;

    public MediaViewRunnable(MediaView mediaView, int i) {
        this.type = i;
        this.view = mediaView;
    }

    @Override // functional.Action2
    public final void run() {
        // Two codes are matched explicitly, so only values other than 0 and 1 reach the disposed
        // handler.
        switch (this.type) {
            case 0:
                MediaView.onLoadingStarted(this.view);
                return;
            case 1:
                MediaView.onLoadingCompleted(this.view);
                return;
            default:
                MediaView.onLoadingDisposed(this.view);
                return;
        }
    }
}
