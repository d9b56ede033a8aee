/*
 * Holds one organization's record as a Realm object: an organization code, name, optional contact
 * and accounting fields, and a long set of flags and numeric settings, almost all named for
 * scheduling, employee or app features. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor, which Realm needs to build instances itself. The class is open
 * because Realm on the JVM subclasses model classes. Only the id is declared in the body, where it
 * satisfies the property that AlritorModel declares.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject
import java.util.Date

/**
 * Defaults follow one pattern with one exception: every Boolean starts false except
 * app_schedule_creation_no_crew, which starts true. Every non-null Int starts at 0, both names
 * start as empty strings, and the nullable fields (phone, address, the three accounting codes, the
 * app_schedule_creation_require_submission Date and schedule_clock_in_earliest_time_seconds) start
 * null. Several schedule_feature_* settings are Int rather than Boolean, so code reading them must
 * compare numbers instead of testing true or false.
 */
@ReadOnly
open class Organization(
    var organization_code: String = "",
    var name: String = "",
    var phone: String? = null,
    var address: String? = null,
    var accounting_code_1: String? = null,
    var accounting_code_2: String? = null,
    var accounting_code_3: String? = null,
    var foreman_name: String = "",
    var supervisor_name: String = "",
    var use_km: Boolean = false,
    var gps_tracking_level: Int = 0,
    var job_default_geofence_size: Int = 0,
    var app_schedule_creation: Boolean = false,
    var app_schedule_creation_multiple_per_day: Boolean = false,
    var app_schedule_creation_require_submission: Date? = null,
    var app_schedule_creation_no_crew: Boolean = true,
    var app_schedule_creation_any_date: Boolean = false,
    var app_schedule_creation_select_supervisor: Boolean = false,
    var app_supervisors_see_all_schedules: Boolean = false,
    var app_bulk_job_time_allocation: Boolean = false,
    var required_minimum_lunch_threshold: Int = 0,
    var auto_download_size: Int = 0,
    var download_warning_size: Int = 0,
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
    var schedule_limit_production_to_budgets: Boolean = false,
    var schedule_require_all_user_production_entry: Boolean = false,
    var schedule_feature_timeclock: Int = 0,
    var foreman_edit_time: Boolean = false,
    var supervisor_edit_time: Boolean = false,
    var schedule_require_lunch: Boolean = false,
    var schedule_minimum_lunch: Int = 0,
    var schedule_allow_crew_lead_employee_lunch_start_stop: Boolean = false,
    var schedule_clock_in_earliest_time_seconds: Int? = null,
    var schedule_require_photo_on_clock_events: Boolean = false,
    var schedule_feature_jobs: Int = 0,
    var schedule_feature_time_assignment: Int = 0,
    var schedule_require_time_allocation: Boolean = false,
    var schedule_feature_production: Int = 0,
    var schedule_enable_employee_production: Boolean = false,
    var schedule_feature_equipment: Int = 0,
    var schedule_feature_notes: Int = 0,
    var schedule_require_notes: Boolean = false,
    var schedule_require_jobsite_photo: Boolean = false,
    var schedule_feature_materials: Int = 0,
    var schedule_feature_documents: Int = 0,
    var schedule_feature_miscellaneous: Boolean = false,
    var schedule_feature_job_signoff: Int = 0,
    var require_photo_gps_tracking: Boolean = false
):RealmObject(), AlritorModel<Organization> {

    // This is declared in the class body rather than the constructor and starts at 0, so a freshly
    // built instance has id 0 until it is assigned. It overrides the id that AlritorModel
    // declares.
    override var id = 0

}
