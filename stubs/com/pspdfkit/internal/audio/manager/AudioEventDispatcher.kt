// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.audio.manager.AudioEventDispatcher
// (passes the audio player's and recorder's mode changes on to their listeners).
package com.pspdfkit.internal.audio.manager

import com.pspdfkit.ui.audio.AudioModeListeners.AudioPlaybackModeChangeListener
import com.pspdfkit.ui.audio.AudioModeListeners.AudioRecordingModeChangeListener
import com.pspdfkit.ui.audio.AudioPlaybackController
import com.pspdfkit.ui.audio.AudioRecordingController

internal interface AudioEventDispatcher {
    fun addAudioPlaybackModeChangeListener(listener: AudioPlaybackModeChangeListener)
    fun addAudioRecordingModeChangeListener(listener: AudioRecordingModeChangeListener)
    fun removeAudioPlaybackModeChangeListener(listener: AudioPlaybackModeChangeListener)
    fun removeAudioRecordingModeChangeListener(listener: AudioRecordingModeChangeListener)
    fun notifyAudioPlaybackModeChanged(controller: AudioPlaybackController)
    fun notifyAudioPlaybackModeEntered(controller: AudioPlaybackController)
    fun notifyAudioPlaybackModeExited(controller: AudioPlaybackController)
    fun notifyAudioRecordingModeChanged(controller: AudioRecordingController)
    fun notifyAudioRecordingModeEntered(controller: AudioRecordingController)
    fun notifyAudioRecordingModeExited(controller: AudioRecordingController)
}
