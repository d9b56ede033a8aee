// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.audio.AudioModeManager (plays and records sound
// annotations): the members the project's editing handler calls.
package com.pspdfkit.ui.audio;

import com.pspdfkit.annotations.SoundAnnotation;

public interface AudioModeManager {
    boolean canPlay(SoundAnnotation soundAnnotation);

    boolean canRecord(SoundAnnotation soundAnnotation);

    void enterAudioPlaybackMode(SoundAnnotation soundAnnotation);

    void enterAudioRecordingMode(SoundAnnotation soundAnnotation);
}
