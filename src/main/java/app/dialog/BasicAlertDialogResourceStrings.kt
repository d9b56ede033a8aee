package app.dialog

import app.paging.LocalizedText

/**
 * Title and body text of a basic alert dialog.
 */
data class BasicAlertDialogResourceStrings(
    /** The localized dialog title. */
    val title: LocalizedText,
    /** The localized dialog body text. */
    val text: LocalizedText,
)
