/*
 * Single-method callback that receives the new stylus-annotating setting as a boolean.
 */
package com.pspdfkit.internal.utilities.input

fun interface StylusSettingChangeListener {
    fun onStylusSettingChange(useStylusForAnnotating: Boolean)
}
