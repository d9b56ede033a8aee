package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import o0.B0_2
import o0.k2_2

/**
 * Runs a ScheduleClickHandler for the given position
 * once the schedule is unlocked.
 * 
 * invoke(): Invoked when the shift entry is clicked
 *
 */
class ShiftUnlockAction(val fragment: TimeclockFragment, val position: Int, model: B0_2) : ()-> Unit {
    /**
     * The field is typed k2_2 but holds the B0_2 passed in; the cast back below relies on that.
     */
    val model: k2_2 = model

    override operator fun invoke(){
        // The click handler runs only once the schedule is unlocked.
        fragment.ifScheduleUnlocked(
            action = ScheduleClickHandler(fragment, position, model as B0_2)
        )
    }
}
