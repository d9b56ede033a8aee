package app.pelvirio

import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstAndRegister
import app.util2.registerRealmIdRemapHandler

import androidx.lifecycle.N_2
import app.featureflags.UserSession
import app.multiselect.BaseViewModel
import app.sync.ModelInstanceTracker
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.User
import io.realm.kotlin.where

/**
 * Loads the job summary and the sign-off rows for one job within the current schedule.
 */
public class PelviRioViewModel2(
    modelId: Int
) : BaseViewModel() {
    public val jobLookup: ModelInstanceTracker<Job> = ModelInstanceTracker(Job::class, modelId)

    public val jobSummary: N_2<JobData> = N_2()

    public val scheduleLocked: N_2<Boolean> = N_2(false)

    public val individualEntryEnabled: N_2<Boolean> = N_2(false)

    @JvmField
    public val signoffItems: N_2<List<PelviRioDataRow>> = N_2()

    override fun getSignoffItems(): N_2<List<PelviRioDataRow>> {
        return this.signoffItems
    }

    override fun loadSignoffs(): Unit {
        val jobId = jobLookup.modelId
        // If the job or the schedule is missing, loadSignoffs returns without publishing anything,
        // so observers keep any earlier values.
        val job = (realm.where(Job::class.java).equalTo("id", jobId)).findFirstAndRegister()
            ?.also { it.registerRealmIdRemapHandler() } as Job?
        if (job == null) {
            return
        }
        val schedule = this.schedule ?: return

        scheduleLocked.setValue(schedule.isScheduleLocked())
        individualEntryEnabled.setValue(FeatureFlag.individualDataEntry1_5.value)
        jobSummary.j(
            JobData(
                job.id,
                job.name,
                job.code,
                job.getActiveStatus(realm)?.name,
                job.isFieldEditable(schedule.getDateForLocalTime(), realm)
            )
        )

        // Restricts sign-offs to this job and to the current schedule's id.
        val signoffQuery = ((realm.where<PelviRio>()).equalTo(JobIdProperty.name, jobId)).equalTo(ScheduleIdProperty.name, schedule.id)
        // Employees only see their own signoffs
        if (schedule.inEmployeeMode()) {
            signoffQuery.equalTo(UserIdProperty.name, UserSession.userId)
        }
        // Ordering by id keeps rows in a stable order between reloads.
        signoffQuery.sort("id")
        val signoffs = signoffQuery.findAllAsList()

        signoffItems.j(
            signoffs.map { signoff ->
                val selected = selectedStates[signoff.id] ?: false
                // A sign-off whose user is not found still gets a row, with an empty display name.
                val user = (realm.where(User::class.java).equalTo("id", signoff.user_id)).findFirstAndRegister()?.also { it.registerRealmIdRemapHandler() } as User?
                PelviRioDataRow(signoff.id, selected, signoff, user?.display_name ?: "")
            }
        )
    }
}
