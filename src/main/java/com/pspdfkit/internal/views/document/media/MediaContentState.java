package com.pspdfkit.internal.views.document.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class used for storing current state of media content.
 */
public class MediaContentState implements Parcelable {
    /**
     * The page index and object number together identify which media annotation this state belongs
     * to.
     */
    private final int annotationPageIndex;
    private final int annotationObjNum;
    /**
     * Playback defaults to playing at the start of the media.
     */
    private boolean isPlaying = true;
    private int offsetMs = 0;

    /**
     * Create a new instance of MediaContentState.
     *
     * @param annotationPageIndex page index of the media annotation.
     * @param annotationObjNum object number of the media annotation.
     * @param isPlaying        playing state of the media content.
     * @param offsetMs         offset in milliseconds from the start of the media content.
     */
    public MediaContentState(int annotationPageIndex, int annotationObjNum, boolean isPlaying, int offsetMs) {
        this.annotationPageIndex = annotationPageIndex;
        this.annotationObjNum = annotationObjNum;
        this.isPlaying = isPlaying;
        this.offsetMs = offsetMs;
    }

    public int getAnnotationObjNum() {
        return annotationObjNum;
    }

    public int getAnnotationPageIndex() {
        return annotationPageIndex;
    }

    public int getOffsetMs() {
        return offsetMs;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.annotationPageIndex);
        dest.writeInt(this.annotationObjNum);
        // The boolean is stored as one byte, 1 for playing, and read back as non-zero.
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeInt(this.offsetMs);
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: page index, object number,
     * playing flag, offset.
     */
    public MediaContentState(Parcel in) {
        this.annotationPageIndex = in.readInt();
        this.annotationObjNum = in.readInt();
        this.isPlaying = in.readByte() != 0;
        this.offsetMs = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaContentState> CREATOR = new Parcelable.Creator<MediaContentState>() {
        @Override
        public MediaContentState createFromParcel(Parcel source) {
            return new MediaContentState(source);
        }

        @Override
        public MediaContentState[] newArray(int size) {
            return new MediaContentState[size];
        }
    };
}
