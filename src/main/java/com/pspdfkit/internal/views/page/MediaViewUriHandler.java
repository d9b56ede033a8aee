/*
 * Gives a MediaView both halves of a URI load. The apply method maps a Uri to whatever
 * MediaView.loadFromUri returns, and the accept method hands a Throwable to the load-error
 * handler; neither depends on a type code.
 */
package com.pspdfkit.internal.views.page;

import android.net.Uri;

import functional.Mapper;
import functional.ThrowingConsumer;

public final class MediaViewUriHandler implements ThrowingConsumer, Mapper {
    public final MediaView view;

    public MediaViewUriHandler(MediaView mediaView) {
        this.view = mediaView;
    }

    @Override // functional.ThrowingConsumer
    public void accept(Object obj) {
        MediaView.onLoadError(this.view, (Throwable) obj);
    }

    @Override // functional.Mapper
    public Object apply(Object obj) {
        return MediaView.loadFromUri(this.view, (Uri) obj);
    }
}
