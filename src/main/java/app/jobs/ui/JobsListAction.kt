/*
 * Runs one jobs list action chosen by actionId. Action 0 detaches the listed jobs from the current
 * schedule and refreshes the model. Action 1 opens the phase multiselect dialog on the fragment's
 * activity. Any other id calls removeJobs.
 */
package app.jobs.ui

import app.documents.DocumentCache
import app.realm.findAllAsList
import app.picker.JobPhaseMultiselectDialog
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.ui.job.JobsListFragment

class JobsListAction(private val fragment: JobsListFragment, private val actionId: Int) :
    Function0<Unit> {
    override operator fun invoke() {
        when (actionId) {
            0 -> {
                // Drops every listed job and its phases from the current schedule
                val model = fragment.model
                // With no current schedule nothing is deleted, but the model is still refreshed
                // afterwards.
                model.schedule?.let { schedule ->
                    val jobIds = model.jobData.map { it.job.id }
                    // All deletions for every listed job run inside one Realm transaction and are
                    // committed together after the loop.
                    model.realm.beginTransaction()
                    jobIds.forEach { jobId ->
                        val phaseIds = model.realm.where(Phase::class.java).equalTo("job_id", jobId)
                            .findAllAsList()
                            .map { PhaseIdProperty.get(it) as Int }
                            .toTypedArray()
                        // Matches only schedule rows of the current schedule whose phase_id
                        // belongs to one of this job's phases.
                        val phasesSchedules =
                            model.realm.where(PhasesSchedule::class.java).equalTo("schedule_id", model.schedule?.id)
                                .apply {
                                    `in`("phase_id", phaseIds)
                                }.findAllAsList()
                        // The job's documents for this schedule are removed through DocumentCache
                        // inside the same transaction, before its phase schedule rows are deleted.
                        DocumentCache.deleteDocumentsForModel(model.realm, "Job", jobId, schedule.id)
                        phasesSchedules.forEach {
                            it.delete(model.realm)
                        }

                    }
                    model.realm.commitTransaction()
                }
                fragment.model.refresh()
            }
            1 -> {
                JobPhaseMultiselectDialog(fragment.ctActivity).show(fragment.ctActivity)
            }
            else -> {
                fragment.removeJobs()
            }
        }
    }
}
