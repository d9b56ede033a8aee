package app.dialog

import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobStatus

/**
 * Positive button of the status change confirmation: selects the picked status (its 1-based order
 * becomes the 0-based selection index) and hands it to onComplete. Kind 3 is a job item status
 * (JobItemStatus.Details), kind 4 a job status (JobStatus.Details).
 */
class ClickHandler(
    private val kind: Int,
    private val selectedIdx: MutableState<Any?>,
    private val details: Any,
    private val onComplete: (Any?) -> Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val status = (details as JobItemStatus.Details).status
                selectedIdx.value = status.order - 1
                onComplete.invoke(status)
            }
            else -> {
                val status = (details as JobStatus.Details).status
                selectedIdx.value = status.order - 1
                onComplete.invoke(status)
            }
        }
    }
}
