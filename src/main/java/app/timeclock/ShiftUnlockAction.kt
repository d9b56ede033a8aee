package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Runs a ScheduleClickHandler for the given position
 * once the schedule is unlocked.
 * 
 * invoke(): Invoked when the shift entry is clicked
 *
 */
class ShiftUnlockAction(val fragment: TimeclockFragment, val position: Int, model: MutableState<TimeclockDataRow>) : ()-> Unit {
    /**
     * The field is typed State but holds the MutableState passed in; the cast back below relies on that.
     */
    val model: State<TimeclockDataRow> = model

    override operator fun invoke(){
        // The click handler runs only once the schedule is unlocked.
        fragment.ifScheduleUnlocked(
            fn = ScheduleClickHandler(fragment, position, model as MutableState<TimeclockDataRow>)
        )
    }
}
