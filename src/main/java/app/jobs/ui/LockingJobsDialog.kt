package app.jobs.ui

import androidx.compose.runtime.Composable
import app.dialogs.DialogExtensions
import kotlin.math.min

class LockingJobsDialog(
    val data: List<JobItemDataRow>,
    val onDismiss: (() -> Unit)? = null
) : DialogExtensions() {
    /**
     * Tag returned by getDialogTag for this dialog.
     */
    val _tag = "LockingJobsDialog"
    override fun getTag(): String {
        return _tag
    }

    override fun getMaxWidth(screenWidth: Int) : Int {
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
