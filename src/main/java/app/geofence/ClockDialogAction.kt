/*
 * Callable that hands the explanation text's current value to the continue-clock callback, then
 * dismisses the dialog if one was given.
 */
package app.geofence

import androidx.compose.runtime.MutableState

class ClockDialogAction(
    private val continueClockProcess: (String) -> Unit,
    private val dialog: OutsideGeofenceExplanationDialog?,
    private val explanationText: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    // kind 0 serves the current dialog layout, any other value the old one

    override fun invoke() {
        when (kind) {
            0 -> {
                // The value is read when the action runs, so it carries the last text the user
                // typed.
                continueClockProcess(explanationText.value)
                dialog?.dismiss()
            }
            else -> {
                continueClockProcess(explanationText.value)
                dialog?.dismiss()
            }
        }
    }

}
