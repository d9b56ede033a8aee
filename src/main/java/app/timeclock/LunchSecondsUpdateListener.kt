package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment

import androidx.compose.runtime.MutableState

/**
 * Callback that stores a picked lunch duration on the fragment's model and in the lunch-seconds state.
 * Both modes do the same work.
 */
class LunchSecondsUpdateListener(
    private val fragment: ShiftDetailsItemFragment,
    private val data: ShiftDetailsItemData,
    private val lunchSecondsState: MutableState<Int>,
    private val mode: Int,
) : (Int) -> Unit {
    /**
     * Both branches persist the seconds against this timelog's id and then mirror them into state,
     * so the mode value changes nothing.
     */
    override fun invoke(seconds: Int) {
        when (mode) {
            0 -> {
                fragment.model.updateLunch(seconds, data.timelog.id)
                lunchSecondsState.value = seconds
            }
            else -> {
                fragment.model.updateLunch(seconds, data.timelog.id)
                lunchSecondsState.value = seconds
            }
        }
    }
}
