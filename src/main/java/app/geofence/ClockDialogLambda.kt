/*
 * Wraps a dialog layout call as a Compose function of a Composer and change flags, using the
 * stored arguments and the lowest bit set on the stored changed value.
 */
package app.geofence

import androidx.compose.runtime.Composer

internal class ClockDialogLambda(
    private val dismissible: Boolean,
    private val continueClockProcess: (String) -> Unit,
    private val dialog: OutsideGeofenceExplanationDialog?,
    private val changed: Int,
    private val defaults: Int,
    private val index: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // An index of 0 selects DialogLayout, and any other value selects OldDialogLayout, with
        // the same arguments.
        when (index) {
            0 -> DialogLayout(dismissible,
                continueClockProcess,
                dialog,
                composer,
                changed or 1,
                defaults
            )
            else -> OldDialogLayout(dismissible,
                continueClockProcess,
                dialog,
                composer,
                changed or 1,
                defaults
            )
        }
    }
}
