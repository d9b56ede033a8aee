package com.pspdfkit.internal.utilities.input

import android.view.MotionEvent
import com.pspdfkit.preferences.PSPDFKitPreferences

object MotionEventUtil {

    /**
     * Returns whether this [MotionEvent] has been created by a stylus.
     *
     * @return `true` if the tool type is [MotionEvent.TOOL_TYPE_STYLUS], `false` otherwise.
     */
    @JvmStatic
    fun MotionEvent.isStylusInput(): Boolean = getToolType(actionIndex) == MotionEvent.TOOL_TYPE_STYLUS

    /**
     * Returns whether this event should be processed further.
     *
     * If no stylus is connected, every event is accepted. Otherwise, a stylus event switches stylus
     * annotating on in [preferences] when [detectionEnabled] is set, and while stylus annotating is on
     * only stylus events are accepted.
     */
    @JvmStatic
    fun MotionEvent.validateMotionEvent(detectionEnabled: Boolean, preferences: PSPDFKitPreferences): Boolean {
        // Pens are not connected, no need for additional checks.
        if (!StylusManager.isStylusConnected()) {
            return true
        }

        val isStylusInput = isStylusInput()

        // Detection only ever switches stylus annotating on; nothing here switches it off, so one
        // stylus touch keeps finger input blocked until the preference is cleared elsewhere.
        if (isStylusInput && detectionEnabled && !preferences.useStylusForAnnotating()) {
            preferences.setUseStylusForAnnotating(true)
        }

        // The preference is read again so that a change made just above already applies to this
        // event.
        if (preferences.useStylusForAnnotating() && !isStylusInput) {
            // Interaction is sealed for non-stylus input.
            return false
        }

        return true
    }
}
