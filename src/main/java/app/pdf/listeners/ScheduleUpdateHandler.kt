package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorActivity
import app.featureflags.AppState
import kotlin.jvm.functions.Function3

/**
 * Shows a schedule message on [AlritorActivity] when it belongs to the selected schedule.
 */
class ScheduleUpdateHandler(private val activity: AlritorActivity) : Function3<Int, String, Boolean, Unit> {
    override fun invoke(id: Int, message: String, error: Boolean) {
        // The message is dropped when no schedule is selected or the id belongs to another
        // schedule.
        val schedule = AppState.selectedSchedule
        if (schedule != null && schedule.id == id) {
            activity.showScheduleMessage(message, error)
        }
    }
}
