/*
 * Resolves the selected schedule into phases, their jobs, each job's unscheduled phases and the
 * jobs' customers with chained Realm id queries, then closes the Realm and hands the lists to
 * JobSelectionMapper on the default dispatcher.
 */
package app.materials.ui

import app.realm.findAllAsList
import app.realm.equalTo
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import app.featureflags.AppState
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the selected schedule's phases, their jobs, the jobs' other phases and the customers,
// then maps them for the dialog on the default dispatcher.
internal class JobSelectionLoader {
    suspend fun load(dialog: JobItemPicker) {
        val realm = Realm.getDefaultInstance()
        val phasesSchedules = realm.where<PhasesSchedule>().equalTo(PhasesScheduleScheduleIdPropertyKt, AppState.getSelectedScheduleId()).findAllAsList()
        // These ids drive both the scheduled-phase lookup and the exclusion in otherPhases.
        val phaseIds = phasesSchedules.map { PhasesSchedulePhaseIdPropertyKt.get(it) }.toTypedArray()
        val phases = realm.where<Phase>().`in`(
                "id",
                phaseIds
            ).findAllAsList()
        val jobIds = phases.map { it.job_id }.toTypedArray()
        val jobs = realm.where<Job>().`in`(
                "id",
                jobIds
            ).findAllAsList()
        // Example: if the schedule links phases 1 and 2 of job 7, which also has phase 3, phases
        // holds 1 and 2 and otherPhases holds 3.
        val otherPhases = realm.where<Phase>().`in`(
                "job_id",
                jobIds
            ).not().`in`(
                "id",
                phaseIds
            ).findAllAsList()
        // Customers are looked up only for the jobs found above.
        val customers = realm.where<Customer>().`in`(
                "id",
                jobs.map { it.customer_id }.toTypedArray()
            ).findAllAsList()
        realm.close()
        withContext(Dispatchers.Default) {
            JobSelectionMapper(dialog, jobs, phases, otherPhases, customers).run()
        }
    }
}
