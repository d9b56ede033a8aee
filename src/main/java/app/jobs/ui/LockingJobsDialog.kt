package app.jobs.ui

import androidx.compose.runtime.Composable
import ui.dialog.DialogExtensions
import kotlin.math.min

class LockingJobsDialog(
    val data: List<NotEditableDataRow>,
    val onConfirmed: (() -> Unit)? = null
) : DialogExtensions() {
    /** Refreshes the jobs: runs the callback (which saves the status changes), then closes. */
    fun refresh() = DismissDialogAction(this, 2)()

    override fun cancel() = dismiss()

    /**
     * Tag returned by getDialogTag for this dialog.
     */
    val _tag = "LockingJobsDialog"
    override fun getTag(): String {
        return _tag
    }

    override fun getContentAngle(screenWidth: Int) : Int {
        // 90% of the given width, but never more than 480
        val mw = min(480, (screenWidth * 0.9).toInt())
        return mw
    }
    @Composable
    override fun Content(width: Float, height: Float) {
        // Passes itself so the job items screen can reach this dialog.
        renderJobItemsScreen(data, this)
    }
}
