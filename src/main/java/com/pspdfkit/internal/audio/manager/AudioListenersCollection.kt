/*
 * Keeps the registered listeners for audio playback and audio recording mode changes and passes
 * each mode event on to them on the main thread. The add and remove methods change one of two
 * separate collections, and each notify method goes through only the collection that matches its
 * controller type. Every notify call starts a new coroutine on Dispatchers.Main and returns
 * without waiting for the listeners to run.
 */
package com.pspdfkit.internal.audio.manager

import com.pspdfkit.internal.utilities.ListenerCollection
import com.pspdfkit.ui.audio.AudioModeListeners.AudioPlaybackModeChangeListener
import com.pspdfkit.ui.audio.AudioModeListeners.AudioRecordingModeChangeListener
import com.pspdfkit.ui.audio.AudioPlaybackController
import com.pspdfkit.ui.audio.AudioRecordingController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AudioListenersCollection : AudioEventDispatcher {

    /**
     * Playback listeners are kept apart from recording listeners, so a playback event never
     * reaches a recording listener, and the reverse.
     */
    private val audioPlaybackModeChangeListeners = ListenerCollection<AudioPlaybackModeChangeListener>()
    private val audioRecordingModeChangeListener = ListenerCollection<AudioRecordingModeChangeListener>()

    override fun addAudioPlaybackModeChangeListener(listener: AudioPlaybackModeChangeListener) {
        audioPlaybackModeChangeListeners.add(listener)
    }

    override fun addAudioRecordingModeChangeListener(listener: AudioRecordingModeChangeListener) {
        audioRecordingModeChangeListener.add(listener)
    }

    override fun notifyAudioPlaybackModeChanged(controller: AudioPlaybackController) {
        // The forEach runs later, inside the coroutine, not at the time of this call. Who gets
        // notified depends on the collection's contents when the coroutine runs: a listener added
        // after the call but before the coroutine starts is notified, and one removed in that gap
        // is not.
        CoroutineScope(Dispatchers.Main).launch {
            audioPlaybackModeChangeListeners.forEach {
                it.onChangeAudioPlaybackMode(controller)
            }
        }
    }

    override fun notifyAudioPlaybackModeEntered(controller: AudioPlaybackController) {
        CoroutineScope(Dispatchers.Main).launch {
            audioPlaybackModeChangeListeners.forEach {
                it.onEnterAudioPlaybackMode(controller)
            }
        }
    }

    override fun notifyAudioPlaybackModeExited(controller: AudioPlaybackController) {
        CoroutineScope(Dispatchers.Main).launch {
            audioPlaybackModeChangeListeners.forEach {
                it.onExitAudioPlaybackMode(controller)
            }
        }
    }

    override fun notifyAudioRecordingModeChanged(controller: AudioRecordingController) {
        CoroutineScope(Dispatchers.Main).launch {
            audioRecordingModeChangeListener.forEach {
                it.onChangeAudioRecordingMode(controller)
            }
        }
    }

    override fun notifyAudioRecordingModeEntered(controller: AudioRecordingController) {
        CoroutineScope(Dispatchers.Main).launch {
            audioRecordingModeChangeListener.forEach {
                it.onEnterAudioRecordingMode(controller)
            }
        }
    }

    override fun notifyAudioRecordingModeExited(controller: AudioRecordingController) {
        CoroutineScope(Dispatchers.Main).launch {
            audioRecordingModeChangeListener.forEach {
                it.onExitAudioRecordingMode(controller)
            }
        }
    }

    /**
     * A removal also stops notifications that are already launched but whose coroutine has not
     * started iterating yet.
     */
    override fun removeAudioPlaybackModeChangeListener(listener: AudioPlaybackModeChangeListener) {
        audioPlaybackModeChangeListeners.remove(listener)
    }

    override fun removeAudioRecordingModeChangeListener(listener: AudioRecordingModeChangeListener) {
        audioRecordingModeChangeListener.remove(listener)
    }
}
