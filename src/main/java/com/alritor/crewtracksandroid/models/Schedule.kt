package com.alritor.crewtracksandroid.models

import app.featureflags.UserSession
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One crew's day sheet. date is a calendar day stored as midnight UTC (the server sends
 * "yyyy-MM-dd"). Its feature_, require_ and app_ settings come from the crew or the organization
 * when the schedule is made, so later changes there leave it as it was; the app_employee_ ones say
 * what an individual employee may do on it.
 */
open class Schedule(
    var date: Date = today(),
    var created: Date? = null,
    var organization_id: Int = 0,
    var assigned_foreman: Int? = null,
    var assigned_supervisor: Int? = null,
    var assigned_crew: Int? = null,
    var work_description: String? = null,
    var weather_condition_flags: Int? = null,
    var weather_temperature: Double? = null,
    var feature_timeclock: Boolean = false,
    var feature_jobs: Boolean = false,
    var feature_time_assignment: Boolean = false,
    var feature_production: Boolean = false,
    var feature_equipment: Boolean = false,
    var feature_materials: Boolean = false,
    var feature_notes: Boolean = false,
    var feature_documents: Boolean = false,
    var feature_miscellaneous: Boolean = false,
    var feature_job_signoff: Boolean = false,
    var require_lunch: Boolean = false,
    var minimum_lunch: Int = 0,
    var allow_crew_lead_employee_lunch_start_stop: Boolean = false,
    var clock_in_earliest_time_seconds: Int? = null,
    var require_photo_on_clock_events: Boolean = false,
    var require_time_allocation: Boolean = false,
    var enable_employee_production: Boolean = false,
    var require_all_user_production_entry: Boolean = false,
    var require_notes: Boolean = false,
    var require_jobsite_photo: Boolean = false,
    var foreman_edit_time: Boolean = false,
    var app_dynamic_crew: Boolean = false,
    var app_dynamic_jobs: Boolean = false,
    var app_dynamic_equipment: Boolean = false,
    var app_dynamic_materials: Boolean = false,
    var app_employee_clock: Boolean = false,
    var app_employee_clock_edit: Boolean = false,
    var app_employee_dynamic_jobs: Boolean = false,
    var app_employee_assign_time: Boolean = false,
    var app_employee_production: Boolean = false,
    var app_employee_notes: Boolean = false,
    var app_employee_documents: Boolean = false,
    var app_employee_job_signoff: Boolean = false,
    var app_employee_job_details: Boolean = false,
    var app_employee_view_job_totals: Boolean = false,
    var sms_sent: Boolean = false,
    var foreman_submitted: Boolean = false,
    var supervisor_approved: Boolean = false,
    var supervisor_signature_id: Int? = null,
    var rejected: Boolean = false,
    var rejected_reason: String? = null
) : RealmObject(), AlritorModel<Schedule> {

    @PrimaryKey()
    override var id: Int = 0

    enum class LunchEditableState {
        Disabled, EnabledAfterClockIn, EnabledAfterClockOut
    }

    /**
     * Approved schedules are locked for everyone; a submitted one is locked for all but its
     * supervisor, who may still change it before approving.
     */
    override fun isScheduleLocked(userId: Int?): Boolean =
        supervisor_approved || (foreman_submitted && (userId == null || userId != assigned_supervisor))

    /** Lock state for the signed-in user. */
    fun isScheduleLocked(): Boolean = isScheduleLocked(UserSession.user?.id)

    val isScheduleLocked: Boolean
        @JvmName("getScheduleLockedValue") get() = isScheduleLocked()

    fun inForemanMode(user: User? = UserSession.user): Boolean = user != null && user.id == assigned_foreman

    /**
     * The assigned supervisor, or a supervisor and above who is not this schedule's crew lead.
     */
    fun inSupervisorMode(user: User? = UserSession.user): Boolean {
        if (user == null) return false
        if (user.id == assigned_supervisor) return true
        return user.id != assigned_foreman && user.type.ordinal >= User.Type.SUPERVISOR.ordinal
    }

    /** Someone who is neither the crew lead nor supervising: they enter only their own data. */
    fun inEmployeeMode(user: User? = UserSession.user): Boolean =
        user != null && !inForemanMode(user) && !inSupervisorMode(user)

    val timeclockFeatureEnabled: Boolean get() = feature_timeclock && (!inEmployeeMode() || app_employee_clock)
    val jobsFeatureEnabled: Boolean get() = feature_jobs && (!inEmployeeMode() || app_employee_job_details)
    val timeAssignmentFeatureEnabled: Boolean get() = feature_time_assignment && (!inEmployeeMode() || app_employee_assign_time)
    val productionFeatureEnabled: Boolean get() = feature_production && (!inEmployeeMode() || app_employee_production)
    val notesFeatureEnabled: Boolean get() = feature_notes && (!inEmployeeMode() || app_employee_notes)
    val documentsFeatureEnabled: Boolean get() = feature_documents && (!inEmployeeMode() || app_employee_documents)
    val pelviRioFeatureEnabled: Boolean get() = feature_job_signoff && (!inEmployeeMode() || app_employee_job_signoff)
    val equipmentFeatureEnabled: Boolean get() = feature_equipment && !inEmployeeMode()
    val materialsFeatureEnabled: Boolean get() = feature_materials && !inEmployeeMode()
    val miscFeatureEnabled: Boolean get() = feature_miscellaneous && !inEmployeeMode()

    /** Whether resources may be added to the schedule in the field; employees only add jobs. */
    val dynamicCrewEnabled: Boolean get() = app_dynamic_crew && !inEmployeeMode()
    val dynamicJobsEnabled: Boolean get() = if (inEmployeeMode()) app_employee_dynamic_jobs else app_dynamic_jobs
    val dynamicEquipmentEnabled: Boolean get() = app_dynamic_equipment && !inEmployeeMode()
    val dynamicMaterialsEnabled: Boolean get() = app_dynamic_materials && !inEmployeeMode()

    /** The assigned crew's name, else the crew lead's display name, e.g. for naming folders. */
    val crewOrForemanName: String
        get() {
            val realm = Realm.getDefaultInstance()
            val name = assigned_crew?.let { realm.where(Crew::class.java).equalTo("id", it).findFirst()?.crew_name }
                ?: assigned_foreman?.let { realm.where(User::class.java).equalTo("id", it).findFirst()?.display_name }
            realm.close()
            return name ?: ""
        }

    /** Lunch may be edited while clocked in when crew leads start and stop lunches, else after clock-out. */
    fun getLunchEditableState(): LunchEditableState = when {
        isScheduleLocked() -> LunchEditableState.Disabled
        allow_crew_lead_employee_lunch_start_stop -> LunchEditableState.EnabledAfterClockIn
        else -> LunchEditableState.EnabledAfterClockOut
    }

    val lunchEditableState: LunchEditableState
        @JvmName("getLunchEditableStateValue") get() = getLunchEditableState()

    /** The schedule's calendar day as local midnight, e.g. for comparing with status changes. */
    fun getDateForLocalTime(): Date {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = date }
        val local = Calendar.getInstance()
        local.clear()
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        return local.time
    }

    val dateForLocalTime: Date
        @JvmName("getDateForLocalTimeValue") get() = getDateForLocalTime()

    /**
     * The current local time of day on the schedule's date, in epoch seconds; rounded down to the
     * minute unless round is false. A punch on yesterday's schedule lands on yesterday.
     */
    fun getNowOnScheduleDate(round: Boolean = true): Int {
        val day = Calendar.getInstance().apply { time = getDateForLocalTime() }
        val now = Calendar.getInstance()
        now.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        if (round) {
            now.set(Calendar.SECOND, 0)
            now.set(Calendar.MILLISECOND, 0)
        }
        return (now.timeInMillis / 1000).toInt()
    }

    /** The date in the given pattern, e.g. "EEE, MMM d" gives "Mon, Jan 6". */
    fun getDateText(pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    /** The users on this schedule (its SchedulesUser rows), limited to userIds when any are given. */
    fun getEmployees(realm: Realm, vararg userIds: Int?): List<User> {
        val ids = getSchedulesUsers(realm, *userIds).map { it.user_id }.toTypedArray()
        if (ids.isEmpty()) return emptyList()
        return realm.where(User::class.java).`in`("id", ids).sort("display_name").findAll().toList()
    }

    fun getSchedulesUsers(realm: Realm, vararg userIds: Int?): List<SchedulesUser> {
        val query = realm.where(SchedulesUser::class.java).equalTo("schedule_id", id)
        if (userIds.isNotEmpty()) query.`in`("user_id", userIds.filterNotNull().toTypedArray())
        return query.findAll().toList()
    }

    fun getTimelogs(realm: Realm, vararg userIds: Int?): List<Timelog> {
        val query = realm.where(Timelog::class.java).equalTo("schedule_id", id)
        if (userIds.isNotEmpty()) query.`in`("user_id", userIds.filterNotNull().toTypedArray())
        return query.findAll().toList()
    }

    /** The documents attached to this schedule through DocumentsSchedule, deleted ones left out. */
    fun getAssociatedDocuments(realm: Realm): List<Document> {
        val documentIds = realm.where(DocumentsSchedule::class.java).equalTo("schedule_id", id).findAll()
            .map { it.document_id }.toTypedArray()
        if (documentIds.isEmpty()) return emptyList()
        return realm.where(Document::class.java).`in`("id", documentIds).equalTo("deleted", false).findAll().toList()
    }

    companion object {
        /** Today's local calendar day as midnight UTC, the form in which schedule dates are stored. */
        @JvmStatic
        fun today(): Date {
            val local = Calendar.getInstance()
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            utc.clear()
            utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
            return utc.time
        }

        /**
         * A new schedule on date led by user, with the organization's schedule defaults, inserted
         * (within the caller's transaction) together with the crew lead's SchedulesUser row.
         */
        @JvmStatic
        fun newInstanceWithDefaults(realm: Realm, date: Date, user: User, supervisor: User?): Schedule {
            val organization = UserSession.organization
                ?: realm.where(Organization::class.java).equalTo("id", user.organization_id).findFirst()
            val schedule = Schedule(date = date, created = Date(), organization_id = user.organization_id, assigned_foreman = user.id)
            schedule.assigned_supervisor = supervisor?.id
            organization?.let { org ->
                schedule.feature_timeclock = org.schedule_feature_timeclock > 0
                schedule.feature_jobs = org.schedule_feature_jobs > 0
                schedule.feature_time_assignment = org.schedule_feature_time_assignment > 0
                schedule.feature_production = org.schedule_feature_production > 0
                schedule.feature_equipment = org.schedule_feature_equipment > 0
                schedule.feature_materials = org.schedule_feature_materials > 0
                schedule.feature_notes = org.schedule_feature_notes > 0
                schedule.feature_documents = org.schedule_feature_documents > 0
                schedule.feature_miscellaneous = org.schedule_feature_miscellaneous
                schedule.feature_job_signoff = org.schedule_feature_job_signoff > 0
                schedule.require_lunch = org.schedule_require_lunch
                schedule.minimum_lunch = org.schedule_minimum_lunch
                schedule.allow_crew_lead_employee_lunch_start_stop = org.schedule_allow_crew_lead_employee_lunch_start_stop
                schedule.clock_in_earliest_time_seconds = org.schedule_clock_in_earliest_time_seconds
                schedule.require_photo_on_clock_events = org.schedule_require_photo_on_clock_events
                schedule.require_time_allocation = org.schedule_require_time_allocation
                schedule.enable_employee_production = org.schedule_enable_employee_production
                schedule.require_all_user_production_entry = org.schedule_require_all_user_production_entry
                schedule.require_notes = org.schedule_require_notes
                schedule.require_jobsite_photo = org.schedule_require_jobsite_photo
                schedule.foreman_edit_time = org.foreman_edit_time
                schedule.app_dynamic_crew = org.app_dynamic_crew
                schedule.app_dynamic_jobs = org.app_dynamic_jobs
                schedule.app_dynamic_equipment = org.app_dynamic_equipment
                schedule.app_dynamic_materials = org.app_dynamic_materials
                schedule.app_employee_clock = org.app_employee_clock
                schedule.app_employee_clock_edit = org.app_employee_clock_edit
                schedule.app_employee_dynamic_jobs = org.app_employee_dynamic_jobs
                schedule.app_employee_assign_time = org.app_employee_assign_time
                schedule.app_employee_production = org.app_employee_production
                schedule.app_employee_notes = org.app_employee_notes
                schedule.app_employee_documents = org.app_employee_documents
                schedule.app_employee_job_signoff = org.app_employee_job_signoff
                schedule.app_employee_job_details = org.app_employee_job_details
                schedule.app_employee_view_job_totals = org.app_employee_view_job_totals
            }
            schedule.insert(realm)
            SchedulesUser(schedule.id, user.id).insert(realm)
            return schedule
        }

        /** Ids of the schedules on which the signed-in user has logged any work. */
        @JvmStatic
        fun getScheduleIdsWithWorkDone(realm: Realm): Array<Int> {
            val user = UserSession.user ?: return emptyArray()
            return realm.where(Schedule::class.java).findAll()
                .filter { user.hasWorkDoneOnSchedule(it.id, realm) }
                .map { it.id }.toTypedArray()
        }

        /**
         * What an individual employee may open: today's schedules they are on, and any schedule
         * they already logged work on.
         */
        @JvmStatic
        fun getAvailableSchedulesForIndividualEmployee(realm: Realm, scheduleIdsWithWorkDone: Array<Int>): List<Schedule> {
            val user = UserSession.user ?: return emptyList()
            val todayIds = realm.where(SchedulesUser::class.java).equalTo("user_id", user.id).findAll()
                .map { it.schedule_id }.toTypedArray()
            return realm.where(Schedule::class.java).findAll().filter {
                (it.date == today() && it.id in todayIds) || it.id in scheduleIdsWithWorkDone
            }
        }
    }
}
