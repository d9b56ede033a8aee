package app.schedule.ui

import io.realm.Realm
import kotlin.jvm.internal.Ref
import com.alritor.crewtracksandroid.models.Schedule

// Loads the unfinished schedules and stores the built list items in the shared reference
class LoadUnfinishedSchedules(
    private val viewModel: ScheduleListViewModel,
    private val schedulesRef: Ref.ObjectRef<List<Schedule2>>
) {
    /**
     * Opens the Realm on the calling thread; Realm objects are tied to that thread, so the items
     * are built here before the result leaves it.
     */
    fun run() {
        val realm = Realm.getDefaultInstance()

        val unfinished = realm.use { query ->
            query.where(Schedule::class.java).equalTo("foreman_submitted", false).findAll()
        }

        // An empty query result gives whatever buildScheduleItems returns for no rows; the
        // reference is always overwritten.
        schedulesRef.element = viewModel.buildScheduleItems(1, unfinished)
    }
}
