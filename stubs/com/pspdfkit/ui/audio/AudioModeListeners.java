// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.audio.AudioModeListeners (listeners of the sound
// annotation player's and recorder's modes).
package com.pspdfkit.ui.audio;

public final class AudioModeListeners {
    private AudioModeListeners() { }

    public interface AudioPlaybackModeChangeListener {
        void onEnterAudioPlaybackMode(AudioPlaybackController controller);
        void onChangeAudioPlaybackMode(AudioPlaybackController controller);
        void onExitAudioPlaybackMode(AudioPlaybackController controller);
    }

    public interface AudioRecordingModeChangeListener {
        void onEnterAudioRecordingMode(AudioRecordingController controller);
        void onChangeAudioRecordingMode(AudioRecordingController controller);
        void onExitAudioRecordingMode(AudioRecordingController controller);
    }
}
