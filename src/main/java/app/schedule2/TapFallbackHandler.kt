/*
 * Handles a tap on a schedule row. In multi-select mode the tap toggles the row's selection
 * through the view model; otherwise it passes the current state value to onTap.
 */
package app.schedule2

import androidx.compose.runtime.State

class TapFallbackHandler(
    val schedule: ScheduleViewModel2?,
    val finalInfoId: Int,
    val onTap: (Any?) -> Unit,
    val valueHolder: State<*>
) : (Any?) -> Unit {
    override fun invoke(offset: Any?) {
        // A null schedule or a null multi-select value counts as not in multi-select mode.
        if (this.schedule?.multiSelectLiveData?.value == true) {
            this.schedule.select(this.finalInfoId)
        } else {
            // The state is read when the tap happens, so onTap sees the latest value.
            val value = this.valueHolder.value
            this.onTap.invoke(value)
        }
    }
}
