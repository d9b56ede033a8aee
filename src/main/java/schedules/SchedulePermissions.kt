package schedules

import app.featureflags.AppState
import com.alritor.crewtracksandroid.models.Schedule

/** Whether a deep link may switch to a schedule without asking the person first. */
object SchedulePermissions {
    /** True when no other schedule is being worked on (none selected, or this one). */
    fun isAllowed(schedule: Schedule): Boolean {
        val selectedId = AppState.getSelectedScheduleId()
        return selectedId == 0 || selectedId == schedule.id
    }
}
