package app.timeclock

import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/**
 * Invoked to apply lunch duration to the selected shift
 * 
 * invoke(schedule: Schedule): Invoked with the schedule once it is unlocked
 */
class LunchSaveAction(private val fragment: TimeclockFragment, private val value: Int) : (Schedule) -> Unit{
    override operator fun invoke(schedule: Schedule) {
        // Lunch is applied only when d() is false; otherwise the schedule is left unchanged. The
        // model is reset before the value is applied.
        if(fragment.timeclockModel.lunchEnabledState.value == false){
            fragment.timeclockModel.reset()
            fragment.timeclockModel.applyLunch(value)
        }
    }
}
