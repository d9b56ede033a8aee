/*
 * Serves as the click listener for a MediaView's buttons. It passes both the view and the clicked
 * widget to the play handler for code 0, or to the close handler for any other code.
 */
package com.pspdfkit.internal.views.page;

import android.view.View;

public final class MediaViewClickListener implements View.OnClickListener {
    public final int type;
    public final MediaView mediaView;

    public MediaViewClickListener(MediaView mediaView, int i) {
        this.type = i;
        this.mediaView = mediaView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The View argument is the widget that received the click, and it is forwarded unchanged
        // next to the owning MediaView.
        switch (this.type) {
            case 0:
                MediaView.onPlayButtonClicked(this.mediaView, view);
                return;
            default:
                MediaView.onCloseButtonClicked(this.mediaView, view);
                return;
        }
    }
}
