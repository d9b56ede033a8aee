/*
 * Describes a shortcut entry: its label, navigation resource, optional badge count and optional
 * arguments.
 */
package app.jobs.ui

import android.os.Bundle
import app.paging.LocalizedText

data class ShortcutDataRow(
    val label: LocalizedText,
    val navStringRes: Int,
    val badgeNumber: Int?,
    val args: Bundle? = null
)
