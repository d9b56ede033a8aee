/*
 * Carries a keystroke event's resulting value or error message, destructurable as a pair.
 */
package com.pspdfkit.internal.forms

internal class KeystrokeEventResult(val value: String?, val error: String?) {
    operator fun component1(): String? = value

    operator fun component2(): String? = error
}
