package com.pspdfkit.internal.utilities.logging

import java.util.Locale

/** Formats log messages the same way on every device, whatever its locale. */
object LogFormatter {
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
}
