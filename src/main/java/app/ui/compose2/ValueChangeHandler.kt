/*
 * Handles a changed value in one of three ways chosen by idIndex, and reads state and number
 * differently in each.
 */
package app.ui.compose2

import androidx.compose.runtime.State
import app.schedule.ui.Schedule2
import kotlin.math.roundToInt

class ValueChangeHandler(
    private val state: Any?,
    private val number: Int,
    private val idIndex: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(t1: Any?): Any? = when(idIndex){
        // hours converted to whole seconds, capped at the given maximum
        0 -> {
            val onValueChange = (state as State<*>).value as (Int) -> Unit
            // For example, 1.5 hours gives 5400 seconds; with number 3600, the callback receives
            // 3600.
            val roundedSeconds = ((t1 as Double) * 3600).roundToInt()
            onValueChange(if (roundedSeconds > number) number else roundedSeconds)
            Unit
        }

        // An entry whose id matches the selected id is cleared. Otherwise, the entry whose id
        // equals number is marked selected, unless number is already the selected id.
        1 -> {
            var entry = t1 as Schedule2
            val selectedId = state as Int?
            if (selectedId == null || entry.id != selectedId) {
                if ((selectedId == null || selectedId != number) && entry.id == number) {
                    entry = entry.copy(isSelected = true)
                }
            } else {
                entry = entry.copy(isSelected = false)
            }
            entry
        }

        else -> ((state as (Int) -> Boolean).invoke(
            (t1 as String).toIntOrNull() ?: number
        ) as Boolean)

    }
}
