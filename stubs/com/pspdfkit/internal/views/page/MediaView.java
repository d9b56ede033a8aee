// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.MediaView (the view
// over a page that plays the video or web content of a screen or rich-media annotation). The
// stand-in has no media player: it keeps whether it is loading or was asked to play, and the
// close button hides it.
package com.pspdfkit.internal.views.page;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.utils.PdfLog;

public class MediaView extends FrameLayout {
    private static final String LOG_TAG = "PSPDF.MediaView";

    private final InternalPdfDocument document;
    private boolean loading;
    private boolean playRequested;

    public MediaView(Context context, InternalPdfDocument document) {
        super(context);
        this.document = document;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isPlayRequested() {
        return playRequested;
    }

    // The names of the view's click, loading and load-error callbacks (MediaViewClickListener,
    // MediaViewRunnable, MediaViewUriHandler).
    public static void onPlayButtonClicked(MediaView mediaView, View button) {
        mediaView.playRequested = true;
    }

    public static void onCloseButtonClicked(MediaView mediaView, View button) {
        mediaView.playRequested = false;
        mediaView.setVisibility(View.GONE);
    }

    public static void onLoadingStarted(MediaView mediaView) {
        mediaView.loading = true;
    }

    public static void onLoadingCompleted(MediaView mediaView) {
        mediaView.loading = false;
    }

    public static void onLoadingDisposed(MediaView mediaView) {
        mediaView.loading = false;
    }

    public static void onLoadError(MediaView mediaView, Throwable error) {
        mediaView.loading = false;
        PdfLog.e(LOG_TAG, error, "Could not load the media content.");
    }

    /** Prepares the media at [uri] for playing: there is no player to prepare, so the uri is passed on. */
    public static Object loadFromUri(MediaView mediaView, Uri uri) {
        return uri;
    }
}
