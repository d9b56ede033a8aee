package app.materials.ui

import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import app.featureflags.AppState
import app.util2.RealmQueries
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the selected schedule's phases, their jobs, the jobs' other phases and the customers,
// then maps them for the dialog on the default dispatcher.
internal class JobSelectionLoader {
    suspend fun load(dialog: JobItemPicker) {
        val realm = Realm.getDefaultInstance()
        val phasesSchedules = RealmQueries.findAllAndRegister(
            RealmQueries.addPropertyEqualTo(
                realm.where<PhasesSchedule>(),
                PhasesScheduleScheduleIdPropertyKt,
                AppState.getSelectedScheduleId()
            )
        )
        // Only phases linked to the selected schedule count as scheduled.
        val phaseIds = phasesSchedules.map { PhasesSchedulePhaseIdPropertyKt.get(it) }.toTypedArray()
        val phases = RealmQueries.findAllAndRegister(
            realm.where<Phase>().`in`(
                "id",
                phaseIds
            )
        )
        // Several phases can share a job, so ids may repeat; the query still returns each job
        // once.
        val jobIds = phases.map { it.job_id }.toTypedArray()
        val jobs = RealmQueries.findAllAndRegister(
            realm.where<Job>().`in`(
                "id",
                jobIds
            )
        )
        // Only the negated condition is the id filter: same jobs, minus the phases already
        // scheduled.
        val otherPhases = RealmQueries.findAllAndRegister(
            realm.where<Phase>().`in`(
                "job_id",
                jobIds
            ).not().`in`(
                "id",
                phaseIds
            )
        )
        // A customer shared by several jobs is loaded once.
        val customers = RealmQueries.findAllAndRegister(
            realm.where<Customer>().`in`(
                "id",
                jobs.map { it.customer_id }.toTypedArray()
            )
        )
        realm.close()
        // Grouping and sorting run on the default dispatcher rather than the IO thread that did
        // the queries.
        withContext(Dispatchers.Default) {
            JobSelectionMapper(dialog, jobs, phases, otherPhases, customers).run()
        }
    }
}
