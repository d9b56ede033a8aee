package com.alritor.crewtracksandroid.ui.timeclock

import android.widget.Button
import androidx.appcompat.widget.TooltipCompat

/**
 * Disabled-help of a dialog button: what the button is waiting for, given as its tooltip ([title]
 * and [text] on two lines), so the user can find out why it is disabled.
 */
internal fun Button?.setDeactivatedPressText(text: String) {
    this ?: return
    tag = DeactivatedPressHelp((tag as? DeactivatedPressHelp)?.title, text).also { TooltipCompat.setTooltipText(this, it.toString()) }
}

internal fun Button?.setDeactivatedPressTitle(title: String) {
    this ?: return
    tag = DeactivatedPressHelp(title, (tag as? DeactivatedPressHelp)?.text).also { TooltipCompat.setTooltipText(this, it.toString()) }
}

private data class DeactivatedPressHelp(val title: String?, val text: String?) {
    override fun toString() = listOfNotNull(title, text).joinToString("\n")
}
