package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment

/**
 * Deferred action on the fragment that only runs when [shouldRun] is set; the `action` selector
 * picks `onConfirmed()` (0) or `showPendingDialog()` (other).
 */
class TimeclockDeferredAction2(
    private val shouldRun: Boolean,
    private val fragment: TimeclockCommonFragment,
    private val action: Int,
) : () -> Unit {
    /**
     * When [shouldRun] is false, neither branch calls the fragment, so invoking this does nothing.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                if (shouldRun) {
                    fragment.onConfirmed()
                    return
                }
            }
            else -> {
                if (shouldRun) {
                    fragment.showPendingDialog()
                    return
                }
            }
        }
    }
}
