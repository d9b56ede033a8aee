/*
 * Composes one of two lunch dialog layouts from arguments captured at construction. Variant 0
 * selects OldLunchDialogLayout, and any other value selects LunchDialogLayout. Both receive the
 * same seven arguments in the same order, and the composer handed to invoke drives the
 * composition.
 */
package app.timeclock

import compose.compose
import androidx.compose.runtime.Composer

/**
 * Recomposes a lunch dialog layout with the captured arguments
 * 
 * invoke(composer: Composer, flags: Int): Invoked when the lunch dialog is recomposed
 */
class LunchDialogContent(
    private val initialHours: Int?, private val initialMinutes: Int, private val hours: Int?, private val minutes: Int?,
    private val onSave: (Int) -> Unit, private val onCancel: () -> Unit, private val dialog: LunchDialog?, private val changed: Int,
    private val variant: Int
) : (Composer, Int)-> Unit {
    override operator fun invoke(composer: Composer, flags: Int){
        when(variant){
            0 -> composer.compose {
                OldLunchDialogLayout(
                    initialHours, initialMinutes, hours, minutes,
                    onSave, onCancel, dialog,
                )
            }
            else -> composer.compose {
                LunchDialogLayout(
                    initialHours, initialMinutes, hours, minutes,
                    onSave, onCancel, dialog,
                )
            }
        }
    }
}
