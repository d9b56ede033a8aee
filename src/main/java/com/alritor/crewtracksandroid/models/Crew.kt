/*
 * Realm model of a crew whose settings seed new schedules. getUserIds turns the generic template
 * rows into member ids by way of the ModelMap row named "User". createSchedule builds a Schedule
 * from the crew's fields and inserts it. It then inserts one SchedulesUser link per distinct
 * member, including the lead. createSchedule must run where inserts into the default Realm are
 * allowed, and it returns null without touching Realm when nobody is signed in.
 */
package com.alritor.crewtracksandroid.models

import app.featureflags.UserSession
import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A standing crew and the template of its schedules: its lead and supervisor and the settings its
 * schedules start with. Its members are the CrewTemplateData rows that point at users. When the
 * crew has no supervisor, app_schedule_creation_select_supervisor says whether one is picked on
 * creation. Server data only.
 */
@ReadOnly
open class Crew(
    var crew_name: String? = null,
    var crew_color: String? = null,
    var organization_id: Int = 0,
    var assigned_foreman: Int? = null,
    var assigned_supervisor: Int? = null,
    var work_description: String? = null,
    var app_schedule_creation_select_supervisor: Boolean = false,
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
    var app_employee_view_job_totals: Boolean = false
) : RealmObject(), AlritorModel<Crew> {

    // Realm primary key, 0 until it is assigned. getUserIds and createSchedule both key their rows
    // on it.
    @PrimaryKey()
    override var id: Int = 0

    /** Ids of the crew's members: its template rows whose model map is "User". */
    fun getUserIds(realm: Realm): List<Int> {
        // With no ModelMap named exactly "User" there is no id to filter model_map_id on, so the
        // crew counts as having no members.
        val userMapId = realm.where(ModelMap::class.java).equalTo("name", "User").findFirst()?.id ?: return emptyList()
        // Returns the model_id of each matching row in result order, keeping duplicates.
        // createSchedule's distinct removes them: members [3, 7, 7] with lead 7 give links for 3
        // and 7 only.
        return realm.where(CrewTemplateData::class.java).equalTo("crew_id", id).equalTo("model_map_id", userMapId)
            .findAll().map { it.model_id }
    }

    /**
     * A schedule on date for this crew with the crew's settings and every member on it, inserted
     * within the caller's transaction on the default Realm. The crew's lead and supervisor win; the
     * signed-in user leads a crew without one, and the picked supervisor serves one without one.
     * Null with no signed-in user.
     */
    fun createSchedule(date: Date, supervisor: User?): Schedule? {
        // Returns before any Realm is opened, so nothing needs closing on this path.
        val user = UserSession.user ?: return null
        // Realm reference-counts instances per thread. When the caller also uses the default
        // configuration, this adds a reference to the same Realm the caller writes in, and the
        // close below only drops that reference.
        val realm = Realm.getDefaultInstance()
        // Every setting is copied field by field. A setting added to both models must also be
        // added here, or new schedules keep Schedule's default. The lead falls back to the
        // signed-in user's id. The supervisor falls back to the picked one and stays null when
        // neither exists. schedule holds what insert returns, and its id links the members.
        val schedule = Schedule(
            date = date,
            created = Date(),
            organization_id = user.organization_id,
            assigned_foreman = assigned_foreman ?: user.id,
            assigned_supervisor = assigned_supervisor ?: supervisor?.id,
            assigned_crew = id,
            work_description = work_description,
            feature_timeclock = feature_timeclock,
            feature_jobs = feature_jobs,
            feature_time_assignment = feature_time_assignment,
            feature_production = feature_production,
            feature_equipment = feature_equipment,
            feature_materials = feature_materials,
            feature_notes = feature_notes,
            feature_documents = feature_documents,
            feature_miscellaneous = feature_miscellaneous,
            feature_job_signoff = feature_job_signoff,
            require_lunch = require_lunch,
            minimum_lunch = minimum_lunch,
            allow_crew_lead_employee_lunch_start_stop = allow_crew_lead_employee_lunch_start_stop,
            clock_in_earliest_time_seconds = clock_in_earliest_time_seconds,
            require_photo_on_clock_events = require_photo_on_clock_events,
            require_time_allocation = require_time_allocation,
            enable_employee_production = enable_employee_production,
            require_all_user_production_entry = require_all_user_production_entry,
            require_notes = require_notes,
            require_jobsite_photo = require_jobsite_photo,
            foreman_edit_time = foreman_edit_time,
            app_dynamic_crew = app_dynamic_crew,
            app_dynamic_jobs = app_dynamic_jobs,
            app_dynamic_equipment = app_dynamic_equipment,
            app_dynamic_materials = app_dynamic_materials,
            app_employee_clock = app_employee_clock,
            app_employee_clock_edit = app_employee_clock_edit,
            app_employee_dynamic_jobs = app_employee_dynamic_jobs,
            app_employee_assign_time = app_employee_assign_time,
            app_employee_production = app_employee_production,
            app_employee_notes = app_employee_notes,
            app_employee_documents = app_employee_documents,
            app_employee_job_signoff = app_employee_job_signoff,
            app_employee_job_details = app_employee_job_details,
            app_employee_view_job_totals = app_employee_view_job_totals,
        ).insert(realm)
        (getUserIds(realm) + listOfNotNull(schedule.assigned_foreman)).distinct().forEach { userId ->
            SchedulesUser(schedule.id, userId).insert(realm)
        }
        // Released only after the schedule and every member link have been inserted. This drops
        // the reference taken above, and the instances the caller holds on this thread stay open.
        realm.close()
        return schedule
    }
}
