/*
 * Reports whether a stylus seems attached by scanning the system's input devices by name. It uses
 * the application context, so callers pass no Context.
 */
package com.pspdfkit.internal.utilities.input

import android.content.Context
import android.hardware.input.InputManager
import com.pspdfkit.internal.utilities.ApplicationContextProvider
import java.util.Locale

object StylusManager {

    /**
     * Returns `true` if any input device whose name contains "pen" is present.
     */
    @JvmStatic
    fun isStylusConnected(): Boolean {
        val inputManager = ApplicationContextProvider.applicationContext.getSystemService(Context.INPUT_SERVICE) as InputManager
        for (deviceId in inputManager.inputDeviceIds) {
            val inputDevice = inputManager.getInputDevice(deviceId)
            // A device ID whose lookup returns null is skipped, and the name match ignores case
            // because of the root-locale lowercase.
            if (inputDevice?.name?.lowercase(Locale.ROOT)?.contains("pen") == true) {
                return true
            }
        }
        return false
    }
}
