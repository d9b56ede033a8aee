/*
 * Runs one of three behaviours on invoke, chosen by actionType: 0 runs the primary handler, 1
 * clears the shared pending action, any other value runs the secondary handler.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorPdfActivity

class PdfActivityAction(
    private val activity: AlritorPdfActivity,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> AlritorPdfActivity.handlePrimaryAction(activity)
            1 -> {
                AlritorPdfActivity.pendingAction = null
            }
            else -> AlritorPdfActivity.handleSecondaryAction(activity)
        }
    }
}
