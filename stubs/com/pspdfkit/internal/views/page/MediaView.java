// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.MediaView (the view
// over a page that plays the video or web content of a screen or rich-media annotation). The
// stand-in has no media player: it keeps whether it is loading or was asked to play, and the
// close button hides it. It keeps its media content, a position that seeking sets and whether it
// plays, and tells its playback listener when it plays, pauses or stops.
package com.pspdfkit.internal.views.page;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.internal.media.MediaContent;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.utils.PdfLog;

public class MediaView extends FrameLayout {
    private static final String LOG_TAG = "PSPDF.MediaView";

    private final PdfDocument document;
    private boolean loading;
    private boolean playRequested;
    private MediaContent mediaContent;
    private OnMediaPlaybackChangeListener onMediaPlaybackChangeListener;
    private boolean playing;
    private int position;

    /** Told when the view's media plays, pauses, stops or is ready. */
    public interface OnMediaPlaybackChangeListener {
        void onPause(MediaContent mediaContent, int currentPositionMs);

        void onPlay(MediaContent mediaContent, int startPositionMs);

        void onReady(MediaContent mediaContent);

        void onStop(MediaContent mediaContent);
    }

    public MediaView(Context context, PdfDocument document) {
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

    public void setOnMediaPlaybackChangeListener(OnMediaPlaybackChangeListener listener) {
        this.onMediaPlaybackChangeListener = listener;
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        if (mediaContent != null && onMediaPlaybackChangeListener != null) {
            onMediaPlaybackChangeListener.onReady(mediaContent);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The playing position in milliseconds. */
    public int getPosition() {
        return position;
    }

    public void resume() {
        playing = true;
        if (mediaContent != null && onMediaPlaybackChangeListener != null) {
            onMediaPlaybackChangeListener.onPlay(mediaContent, position);
        }
    }

    public void pause() {
        playing = false;
        if (mediaContent != null && onMediaPlaybackChangeListener != null) {
            onMediaPlaybackChangeListener.onPause(mediaContent, position);
        }
    }

    public void seekTo(int timeMs) {
        position = Math.max(0, timeMs);
    }

    public void stop() {
        playing = false;
        position = 0;
        if (mediaContent != null && onMediaPlaybackChangeListener != null) {
            onMediaPlaybackChangeListener.onStop(mediaContent);
        }
    }
}
