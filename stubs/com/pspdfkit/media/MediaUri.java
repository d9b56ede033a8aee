// Stand-in for the PSPDFKit SDK's com.pspdfkit.media.MediaUri (a link URI that names media: the
// SDK's "pspdfkit://" video and web-media links).
package com.pspdfkit.media;

import android.net.Uri;

public final class MediaUri {
    private final Uri uri;

    private MediaUri(Uri uri) {
        this.uri = uri;
    }

    public static MediaUri parse(String uri) {
        return new MediaUri(Uri.parse(uri));
    }

    public Uri getUri() {
        return uri;
    }

    /** Whether the link plays a video in the page (a "pspdfkit://" link to a video file or a YouTube page). */
    public boolean isVideoUri() {
        String text = uri.toString().toLowerCase(java.util.Locale.ROOT);
        if (!text.startsWith("pspdfkit://")) return false;
        return text.contains("youtube.com/") || text.contains("youtu.be/")
                || text.endsWith(".mp4") || text.endsWith(".3gp") || text.endsWith(".webm") || text.endsWith(".mkv");
    }
}
