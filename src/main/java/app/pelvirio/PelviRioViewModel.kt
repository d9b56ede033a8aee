/*
 * Builds one summary row per job in the current schedule, with counts of its signed and unsigned
 * signoffs. refreshData follows the phase-schedule links to phases and then to jobs, and sorts the
 * jobs. It then queries the signoffs for each job and publishes the rows through listItems.
 * lockedState mirrors the schedule's lock flag, which the row gesture handlers read before
 * changing the selection.
 */
package app.pelvirio

import androidx.lifecycle.MutableLiveData
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import io.realm.kotlin.oneOf
import app.actions.JobSortKeyHolder
import app.picker.KeyComparator
import app.ui.compose.ScheduleViewModel
import app.featureflags.UserSession
import app.realm.findAllAsList
import app.util2.whereEquals

class PelviRioViewModel : ScheduleViewModel() {

    val listItems = MutableLiveData<List<PelviRioJobDataRow>>()
    val lockedState = MutableLiveData<Boolean>(false)

    override fun refreshData() {
        // With no schedule, both live data values keep their previous contents.
        if (schedule == null) return
        this.lockedState.value = schedule!!.isScheduleLocked

        val phaseSchedules = realm.where(PhasesSchedule::class.java)
        phaseSchedules.whereEquals(PhasesScheduleScheduleIdProperty, schedule!!.id)
        val phaseSchedulesResults = phaseSchedules.findAllAsList()

        val phaseIds = phaseSchedulesResults
            .map { obj -> PhasesSchedulePhaseIdProperty.get(obj) }
            .toTypedArray()
        val phases = realm.where(Phase::class.java)
        phases.oneOf("id", phaseIds)
        val phasesResults = phases.findAllAsList()

        val jobIds = phasesResults
            .map { obj -> PhaseJobIdProperty.get(obj) }
            .toTypedArray()
        val jobs = realm.where(Job::class.java)
        jobs.oneOf("id", jobIds)
        var jobsResults: List<Job> = jobs.findAllAsList()

        // The order produced by KeyComparator is the row order that observers of listItems
        // receive.
        jobsResults = jobsResults.sortedWith(KeyComparator(JobSortKeyHolder(), 18))

        val rows = mutableListOf<PelviRioJobDataRow>()
        jobsResults.forEach { job ->
            val jobSignoffs = realm.where(PelviRio::class.java)
            jobSignoffs.whereEquals(PelviRioJobIdProperty, job.id)
            jobSignoffs.whereEquals(PelviRioScheduleIdProperty, schedule!!.id)
            // In employee mode only the signed-in user's signoffs are counted; otherwise the
            // signoffs of every user for this job and schedule are counted.
            if (schedule!!.inEmployeeMode()) {
                jobSignoffs.whereEquals(PelviRioUserIdProperty, UserSession.userId)
            }
            val jobSignoffsResults = jobSignoffs.findAllAsList()
            // For example, five matching signoffs of which three are signed give a row with counts
            // 3 and 2.
            val (signedJobSignoffs, unsignedJobSignoffs) = jobSignoffsResults.partition { it.isSigned }

            val row = PelviRioJobDataRow(
                job,
                signedJobSignoffs.size,
                unsignedJobSignoffs.size,
                job.isFieldEditable(schedule!!.dateForLocalTime, realm),
            )

            rows.add(row)
        }

        // Assigning value replaces the whole list at once, so observers see one update per
        // refresh; as with any LiveData setValue, this must run on the main thread.
        listItems.value = rows
    }
}
