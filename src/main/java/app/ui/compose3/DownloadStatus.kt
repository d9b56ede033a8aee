/*
 * Holds one download's state as three flows: byte count, paused flag (paused by default) and
 * error, exposed as SubmissionActions' three actions.
 */
package app.ui.compose3

import kotlinx.coroutines.flow.MutableStateFlow

class DownloadStatus(startPaused: Boolean = true) : SubmissionActions() {
    val error = MutableStateFlow<String?>(null)
    val bytes = MutableStateFlow(0L)
    val paused = MutableStateFlow(startPaused)
    override fun primaryAction(): MutableStateFlow<Long> = bytes
    override fun secondaryAction(): MutableStateFlow<Boolean> = paused
    override fun tertiaryAction(): MutableStateFlow<String?> = error
}
