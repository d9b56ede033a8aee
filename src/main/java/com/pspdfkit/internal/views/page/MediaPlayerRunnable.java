/*
 * Binds a MediaPlayer to a no-argument action. The action reports that playback started (code 0)
 * or stopped (any other code) through static MediaPlayer handlers.
 */
package com.pspdfkit.internal.views.page;

import functional.Action2;

public final class MediaPlayerRunnable implements Action2 {
    public final int type;
    public final MediaPlayer player;

    public MediaPlayerRunnable(MediaPlayer mediaPlayer, int i) {
        this.type = i;
        this.player = mediaPlayer;
    }

    @Override // functional.Action2
    public final void run() {
        // The code is final and read on each run, so one instance reports the same event every
        // time.
        switch (this.type) {
            case 0:
                MediaPlayer.onMediaStarted(this.player);
                return;
            default:
                MediaPlayer.onMediaStopped(this.player);
                return;
        }
    }
}
