// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.media.MediaContent (the video or web
// content of a screen, rich-media or link annotation, with its playback options). The stand-in has
// no media resources: it keeps the annotation and whether its media is playing; it shows no cover
// and does not play by itself.
package com.pspdfkit.internal.media;

import com.pspdfkit.annotations.Annotation;

public class MediaContent {
    /** How the content is shown before it plays. */
    public enum CoverMode {
        NONE
    }

    private final Annotation mediaAnnotation;
    private boolean playing;

    public MediaContent(Annotation mediaAnnotation) {
        this.mediaAnnotation = mediaAnnotation;
    }

    /** The media content of the annotation. */
    public static MediaContent fromAnnotation(Annotation annotation) {
        return new MediaContent(annotation);
    }

    public Annotation getMediaAnnotation() {
        return mediaAnnotation;
    }

    public boolean autoplayEnabled() {
        return false;
    }

    public CoverMode coverMode() {
        return CoverMode.NONE;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
