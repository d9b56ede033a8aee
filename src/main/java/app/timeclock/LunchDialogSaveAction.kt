/*
 * Converts the dialog's hour and minute states into a total in seconds. It passes that total to
 * the save callback and then dismisses the dialog if there is one.
 */
package app.timeclock

import androidx.compose.runtime.MutableIntState

class LunchDialogSaveAction(private val onSave: (Int) -> Unit, private val dialog: LunchDialog?, private val hoursDelegate: MutableIntState, private val minutesDelegate: MutableIntState, private val sp: Int) : () -> Unit {
    override fun invoke() {
        // A value of 0 reads through readHours and readMinutes. Any other value reads through the
        // readOld variants. OldLunchDialogFooter passes 1.
        when(sp ) {
            0 -> { // State of LunchDialogLayout
                val hours = readHours(hoursDelegate) // Calls top-level readHours
                val minutes = readMinutes(minutesDelegate) // Calls top-level readMinutes
                // Seconds are minutes × 60 plus hours × 3600. For example, 1 hour and 30 minutes
                // gives 1800 + 3600 = 5400.
                val seconds = minutes * 60 + 3600 * hours
                onSave(seconds)
                // Dismissal comes after onSave, so the callback runs while the dialog is still
                // shown. With a null dialog, only the callback runs.
                if (dialog != null) dialog.dismiss()
            }
            else -> { // State of OldLunchDialogLayout
                val hours = readOldHours(hoursDelegate) // Calls top-level readOldHours
                val minutes = readOldMinutes(minutesDelegate) // Calls top-level readOldMinutes
                val seconds = minutes * 60 + 3600 * hours
                onSave(seconds)
                if (dialog != null) dialog.dismiss()
            }
        }
    }
}
