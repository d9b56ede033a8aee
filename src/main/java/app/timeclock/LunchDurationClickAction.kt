package app.timeclock

import androidx.compose.runtime.MutableState

import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment

/**
 * Click callback of the lunch-duration label on the timesheet list item: opens the lunch-duration
 * editor with the current seconds and in-progress flag, and routes the result through a
 * [LunchSecondsUpdateListener] (mode `1` when [action] is 0, mode `0` otherwise).
 */
class LunchDurationClickAction(
    private val fragment: ShiftDetailsItemFragment,
    private val lunchSecondsState: MutableState<Int>,
    private val lunchInProgressState: MutableState<Boolean?>,
    private val data: ShiftDetailsItemData,
    private val action: Int,
) : Function0<Unit> {
    /**
     * The listener mode is inverted from [action], but both modes behave the same, so either
     * branch saves identically.
     */
    override fun invoke() {
        when (action) {
            0 ->
                fragment.updateLunchDuration(
                    lunchSecondsState.value,
                    lunchInProgressState.value,
                    LunchSecondsUpdateListener(fragment, data, lunchSecondsState, 1),
                )
            else ->
                fragment.updateLunchDuration(
                    lunchSecondsState.value,
                    lunchInProgressState.value,
                    LunchSecondsUpdateListener(fragment, data, lunchSecondsState, 0),
                )
        }
    }
}
