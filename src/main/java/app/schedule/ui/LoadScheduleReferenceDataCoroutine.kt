/*
 * Fills ScheduleRepository's shared cache of reference data for the schedule screens from the
 * default Realm. It first copies session values and the ids of schedules with work done. It then
 * loads the users and crews named by any stored schedule and all phase links. Next come the phases
 * those links name and the jobs those phases name. Each step filters on the previous step's
 * results, so the order matters. Last, it builds the form state with role labels and whether
 * schedule creation is offered.
 */
package app.schedule.ui

import app.util2.isEmpty
import app.util2.findAllAndRegister

import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import app.featureflags.UserSession
import io.realm.kotlin.oneOf
import io.realm.Realm
import io.realm.kotlin.where

internal suspend fun ScheduleRepository.loadScheduleReferenceData() {
    val realm = Realm.getDefaultInstance()

    ScheduleRepository.organization = UserSession.organization
    // Only a user of type 1 with the flag on counts as doing individual data entry.
    ScheduleRepository.isIndividualDataEntry = FeatureFlag.individualDataEntry.value && UserSession.user?.user_type_id == 1
    ScheduleRepository.selectedIds = Schedule.getScheduleIdsWithWorkDone(realm)

    val allSchedules = (realm.where<Schedule>()).findAllAndRegister()

    // Matches users who are foreman or supervisor on any stored schedule; one query returns each
    // matching user once even if they hold both roles.
    ScheduleRepository.cachedUsers = (realm.where<User>().apply {
        oneOf("id", allSchedules.map { it.assigned_foreman }.toTypedArray())
        or()
        oneOf("id", allSchedules.map { it.assigned_supervisor }.toTypedArray())
    }).findAllAndRegister()

    ScheduleRepository.cachedCrews = (realm.where<Crew>().apply {
        oneOf("id", allSchedules.map { it.assigned_crew }.toTypedArray())
    }).findAllAndRegister()

    // Loaded unfiltered; the phase and job queries below read this list, so it must be set first.
    ScheduleRepository.cachedPhasesSchedules = (realm.where<PhasesSchedule>()).findAllAndRegister()

    ScheduleRepository.cachedPhases = (realm.where<Phase>().apply {
        oneOf("id", ScheduleRepository.cachedPhasesSchedules.map { it.phase_id }.toTypedArray())
    }).findAllAndRegister()

    ScheduleRepository.cachedJobs = (realm.where<Job>().apply {
        oneOf("id", ScheduleRepository.cachedPhases.map { it.job_id }.toTypedArray())
    }).findAllAndRegister()

    val organization: Organization? = ScheduleRepository.organization
    
    ScheduleRepository.state = ScheduleFormState(
        crewLeadLabel = organization?.foreman_name ?: "Crew Lead",
        supervisorLabel = organization?.supervisor_name ?: "Supervisor",
        showCreateButton = UserSession.userId != 0 &&
                organization != null &&
                organization.app_schedule_creation &&
                !ScheduleRepository.isIndividualDataEntry &&
                (organization.app_schedule_creation_any_date ||
                        organization.app_schedule_creation_multiple_per_day ||
                        (realm.where<Schedule>().apply {
                            equalTo("date", Schedule.today())
                            equalTo("assigned_foreman", UserSession.userId)
                        }).isEmpty())
    )
}
