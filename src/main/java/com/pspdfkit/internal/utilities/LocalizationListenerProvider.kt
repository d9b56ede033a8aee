/*
 * Holds one process-wide localization listener, creating a DefaultLocalizationListener on first
 * read unless one was set before.
 */
package com.pspdfkit.internal.utilities

import com.pspdfkit.listeners.DefaultLocalizationListener
import com.pspdfkit.listeners.LocalizationListener

object LocalizationListenerProvider {
    private var listener: LocalizationListener? = null

    @Synchronized
    fun getLocalizationListener(): LocalizationListener {
        // This check and assignment run under the object's lock, so concurrent first reads create
        // only one default.
        if (listener == null) {
            listener = DefaultLocalizationListener()
        }
        return listener!!
    }

    fun setLocalizationListener(localizationListener: LocalizationListener) {
        listener = localizationListener
    }
}
