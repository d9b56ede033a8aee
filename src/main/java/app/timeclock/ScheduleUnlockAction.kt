package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/**
 * Invokes the saving of the lunch duration
 * (assuming the shift is unlocked)
 * 
 * invoke(): Invoked to save the lunch duration
 */
class ScheduleUnlockAction(private val fragment: TimeclockFragment, private val value: Int) : ()-> Unit {
    /**
     * The lunch value is saved only after the schedule is unlocked, through LunchSaveAction.
     */
    override operator fun invoke(){
        fragment.ifScheduleUnlocked(
            fn = LunchSaveAction(fragment, value)
        )
    }
}
