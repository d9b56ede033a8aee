/*
 * Adapts a MediaPlayer into a one-argument consumer of annotations. Each annotation goes to one of
 * two static MediaPlayer handlers, and the type code fixed at construction picks which one.
 */
package com.pspdfkit.internal.views.page;

import com.pspdfkit.annotations.Annotation;

import functional.ThrowingConsumer;

public final class MediaAnnotationConsumer implements ThrowingConsumer {
    public final int type;
    public final MediaPlayer player;

    public MediaAnnotationConsumer(MediaPlayer mediaPlayer, int i) {
        this.type = i;
        this.player = mediaPlayer;
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        // Code 0 goes to the found handler. Every other value, not only 1, goes to the changed
        // handler, and a non-Annotation argument fails the cast.
        switch (this.type) {
            case 0:
                MediaPlayer.onAnnotationFound(this.player, (Annotation) obj);
                return;
            default:
                MediaPlayer.onAnnotationChanged(this.player, (Annotation) obj);
                return;
        }
    }
}
