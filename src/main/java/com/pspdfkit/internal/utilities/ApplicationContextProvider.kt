/*
 * Stores the application Context process-wide; reading it before a value has been set makes
 * checkNotNull throw IllegalStateException.
 */
package com.pspdfkit.internal.utilities

import android.content.Context

object ApplicationContextProvider {
    private var storedContext: Context? = null

    var applicationContext: Context
        get() = checkNotNull(storedContext) {
            "The application context should not be null. Please call fun setApplicationContext(context: Context) first"
        }
        set(context) {
            storedContext = context
        }
}
