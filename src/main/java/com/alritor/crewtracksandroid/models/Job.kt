/*
 * Job is a Realm-stored record of a job: its code and name, fifteen optional accounting codes, an
 * address, coordinates kept as JSON text, geofence and status settings, and the ids of its
 * organization, type, customer and status group. Every query method takes the caller's open Realm
 * and looks up rows in other tables by this job's id or job_status_group_id. JobStatusChange rows
 * feed getActiveStatus, and getActiveStatus in turn feeds isFieldEditable and the text of
 * showNotEditableDialog. Results are passed through the register and registerAll helpers before
 * they are returned.
 */
package com.alritor.crewtracksandroid.models

import android.content.Context
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.google.gson.Gson
import app.dialog.AlertDialogBuilder
import app.theme.ButtonLabels
import io.realm.Realm
import io.realm.RealmObject
import io.realm.kotlin.where
import app.realm.equalTo
import app.util2.isAfterDay
import app.util2.register
import app.util2.registerAll
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also gives the class a no-argument
 * constructor, which Realm needs to create instances. The id is not a parameter and starts at 0
 * until it is set.
 */
open class Job(
        code: String = "",
        accounting_code_1: String? = null,
        accounting_code_2: String? = null,
        accounting_code_3: String? = null,
        accounting_code_4: String? = null,
        accounting_code_5: String? = null,
        accounting_code_6: String? = null,
        accounting_code_7: String? = null,
        accounting_code_8: String? = null,
        accounting_code_9: String? = null,
        accounting_code_10: String? = null,
        accounting_code_11: String? = null,
        accounting_code_12: String? = null,
        accounting_code_13: String? = null,
        accounting_code_14: String? = null,
        accounting_code_15: String? = null,
        name: String = "",
        description: String? = null,
        address: String? = null,
        location_coordinates: String? = null,
        geofence_enabled: Boolean = true,
        geofence_size: Int? = null,
        active: Boolean = false,
        require_notes_exemption: Boolean = false,
        require_jobsite_photo_exemption: Boolean = false,
        enable_job_status: Boolean = true,
        enable_job_item_status: Boolean = true,
        prompt_change_job_status: Boolean = false,
        prompt_change_job_item_status: Boolean = false,
        organization_id: Int = 0,
        job_type_id: Int = 0,
        customer_id: Int = 0,
        job_status_group_id: Int = 0
) : RealmObject(), AlritorModel<Job> {
    /**
     * Overrides the AlritorModel id, and is the key the queries below match against Phase.job_id
     * and the status-change lookups.
     */
    override var id: Int = 0

    var code: String = code

    /**
     * The fifteen accounting codes are optional and are only stored and read here; no method in
     * this class uses them.
     */
    var accounting_code_1: String? = accounting_code_1

    var accounting_code_2: String? = accounting_code_2

    var accounting_code_3: String? = accounting_code_3

    var accounting_code_4: String? = accounting_code_4

    var accounting_code_5: String? = accounting_code_5

    var accounting_code_6: String? = accounting_code_6

    var accounting_code_7: String? = accounting_code_7

    var accounting_code_8: String? = accounting_code_8

    var accounting_code_9: String? = accounting_code_9

    var accounting_code_10: String? = accounting_code_10

    var accounting_code_11: String? = accounting_code_11

    var accounting_code_12: String? = accounting_code_12

    var accounting_code_13: String? = accounting_code_13

    var accounting_code_14: String? = accounting_code_14

    var accounting_code_15: String? = accounting_code_15

    var name: String = name

    var description: String? = description

    var address: String? = address

    /**
     * Raw JSON text, decoded again on every read of locationCoordinates.
     */
    var location_coordinates: String? = location_coordinates

    var geofence_enabled: Boolean = geofence_enabled

    var geofence_size: Int? = geofence_size

    var active: Boolean = active

    var require_notes_exemption: Boolean = require_notes_exemption

    var require_jobsite_photo_exemption: Boolean = require_jobsite_photo_exemption

    /**
     * When false, isFieldEditable returns true at once and never reads statuses or history.
     */
    var enable_job_status: Boolean = enable_job_status

    var enable_job_item_status: Boolean = enable_job_item_status

    var prompt_change_job_status: Boolean = prompt_change_job_status

    var prompt_change_job_item_status: Boolean = prompt_change_job_item_status

    var organization_id: Int = organization_id

    var job_type_id: Int = job_type_id

    var customer_id: Int = customer_id

    /**
     * Chooses which JobStatus and JobItemStatus rows getJobStatuses and getJobItemStatuses return,
     * so changing it changes both lists.
     */
    var job_status_group_id: Int = job_status_group_id

    /**
     * Example: code "A12" and name "Roof" give "A12: Roof".
     */
    val displayName
        get() = "$code: $name"

    /**
     * Null when location_coordinates is null, otherwise parsed by a new Gson instance on each
     * access; malformed JSON makes Gson throw rather than return null.
     */
    val locationCoordinates: Coordinates?
        get() = location_coordinates?.let {
            Gson().fromJson(it, Coordinates::class.java)
        }

    // True when one of this job's items is assigned to the given schedule
    fun isOnSchedule(scheduleId: Int, realm: Realm): Boolean {
        // First collects the phase ids linked to the schedule, then counts this job's Phases whose
        // id is in that array, so only a count above zero matters.
        val phaseIds = realm.where<PhasesSchedule>().equalTo(PhasesSchedule::schedule_id, scheduleId).registerAll<PhasesSchedule>().map { it.phase_id }.toTypedArray()
        return realm.where<Phase>().equalTo(Phase::job_id, id).`in`("id", phaseIds).count() > 0
    }

    /**
     * The active status is the status of the most recent JobStatusChange, so the result is null
     * when the job has no changes or that status row is missing.
     */
    fun getActiveStatus(realm: Realm): JobStatus? {
        val mostRecentStatusChange = JobStatusChange.getMostRecent(id, realm)
        val activeStatusId = mostRecentStatusChange?.job_status_id

        val query = realm.where<JobStatus>()
        // The let skips the query entirely when there is no change to follow.
        return activeStatusId?.let { query.equalTo("id", it).register<JobStatus>() }
    }

    fun isFieldEditable(scheduleLocalDate: Date, realm: Realm): Boolean {
        // Without job statuses the job is always field editable
        if (!enable_job_status)
            return true

        // The comparison with true is needed because the status may be null; a null status falls
        // through to the history check.
        if (getActiveStatus(realm)?.job_is_field_editable == true)
            return true

        // Stop at the first editable status in the history; the job counts as editable when a
        // non-editable change was seen before it and the schedule date is not after that change's day
        var previousChange : JobStatusChange? = null
        // Example: history Closed (not editable, day 10) then Open (editable); a schedule on day 9
        // or day 10 returns true, one on day 11 returns false. If the first entry is editable or
        // no entry is, the result is false.
        for (statusChange in JobStatusChange.getHistory(id, realm)) {
            // A status id with no JobStatus row stops the whole check with an exception rather
            // than being treated as non-editable.
            val status = realm.where<JobStatus>().equalTo("id", statusChange.job_status_id).register<JobStatus>()
                    ?: throw RealmObjectMissingException(JobStatus::class.java, "id #${statusChange.job_status_id}")

            if (!status.job_is_field_editable) {
                previousChange = statusChange
                continue
            }

            // The day comparison is made using the timezone recorded on that change, which is
            // passed as otherTimeZoneId.
            if (previousChange != null && !scheduleLocalDate.isAfterDay(previousChange.timestamp, otherTimeZoneId = previousChange.timestamp_timezone))
                return true

            break
        }

        return false
    }

    /**
     * True as soon as one job item reports EDITABLE; a job with no items gives false.
     */
    fun hasEditableJobItems(scheduleDate: Date, realm: Realm): Boolean {
        return getJobItems(realm).any { it.getFieldEditableState(scheduleDate, realm) == Phase.EditableState.EDITABLE }
    }

    companion object {
        /** The OK button's action of [showNotEditableDialog]: runs the caller's callback, if any. */
        @JvmStatic
        fun invokeCallback(callback: (() -> Unit)?) {
            callback?.invoke()
        }
    }

    /**
     * Builds the title and message from string resources; the message includes the job name and
     * the active status name, which is null when getActiveStatus finds nothing.
     */
    fun showNotEditableDialog(context: Context, realm: Realm, callback: (() -> Unit)? = null) {
        val labels = ButtonLabels(
            context.getString(R.string.this_job_is_not_field_editable),
            context.getString(R.string.this_job_is_not_field_editable_msg, name, getActiveStatus(realm)?.name)
        )
        // The dialog is shown and the method returns at once; the callback runs later, and only if
        // OK is pressed.
        AlertDialogBuilder.create(labels, context)
            .setPositiveButton(context.getString(R.string.ok)) { _, _ -> callback?.invoke() }
            .show()
    }

    /**
     * All Phases whose job_id is this id, in no requested order.
     */
    fun getJobItems(realm: Realm): List<Phase> {
        return realm.where<Phase>()
            .equalTo(Phase::job_id, id)
            .registerAll()
    }

    /**
     * Item statuses of this job's status group, sorted by the order field ascending.
     */
    fun getJobItemStatuses(realm: Realm): List<JobItemStatus> {
        return realm.where<JobItemStatus>()
            .equalTo(JobItemStatus::job_status_group_id, job_status_group_id)
            .sort("order")
            .registerAll()
    }

    /**
     * Job statuses of the same group and in the same ascending order, which makes them line up
     * with getJobItemStatuses.
     */
    fun getJobStatuses(realm: Realm): List<JobStatus> {
        return realm.where<JobStatus>()
            .equalTo(JobStatus::job_status_group_id, job_status_group_id)
            .sort("order")
            .registerAll()
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$code`(): String = code
    /**
     * Each pair only reads or writes the field of the same name, so in this class they behave
     * exactly as the plain properties do.
     */
    open fun `realmSet$code`(value: String) { code = value }
    open fun `realmGet$accounting_code_1`(): String? = accounting_code_1
    open fun `realmSet$accounting_code_1`(value: String?) { accounting_code_1 = value }
    open fun `realmGet$accounting_code_2`(): String? = accounting_code_2
    open fun `realmSet$accounting_code_2`(value: String?) { accounting_code_2 = value }
    open fun `realmGet$accounting_code_3`(): String? = accounting_code_3
    open fun `realmSet$accounting_code_3`(value: String?) { accounting_code_3 = value }
    open fun `realmGet$accounting_code_4`(): String? = accounting_code_4
    open fun `realmSet$accounting_code_4`(value: String?) { accounting_code_4 = value }
    open fun `realmGet$accounting_code_5`(): String? = accounting_code_5
    open fun `realmSet$accounting_code_5`(value: String?) { accounting_code_5 = value }
    open fun `realmGet$accounting_code_6`(): String? = accounting_code_6
    open fun `realmSet$accounting_code_6`(value: String?) { accounting_code_6 = value }
    open fun `realmGet$accounting_code_7`(): String? = accounting_code_7
    open fun `realmSet$accounting_code_7`(value: String?) { accounting_code_7 = value }
    open fun `realmGet$accounting_code_8`(): String? = accounting_code_8
    open fun `realmSet$accounting_code_8`(value: String?) { accounting_code_8 = value }
    open fun `realmGet$accounting_code_9`(): String? = accounting_code_9
    open fun `realmSet$accounting_code_9`(value: String?) { accounting_code_9 = value }
    open fun `realmGet$accounting_code_10`(): String? = accounting_code_10
    open fun `realmSet$accounting_code_10`(value: String?) { accounting_code_10 = value }
    open fun `realmGet$accounting_code_11`(): String? = accounting_code_11
    open fun `realmSet$accounting_code_11`(value: String?) { accounting_code_11 = value }
    open fun `realmGet$accounting_code_12`(): String? = accounting_code_12
    open fun `realmSet$accounting_code_12`(value: String?) { accounting_code_12 = value }
    open fun `realmGet$accounting_code_13`(): String? = accounting_code_13
    open fun `realmSet$accounting_code_13`(value: String?) { accounting_code_13 = value }
    open fun `realmGet$accounting_code_14`(): String? = accounting_code_14
    open fun `realmSet$accounting_code_14`(value: String?) { accounting_code_14 = value }
    open fun `realmGet$accounting_code_15`(): String? = accounting_code_15
    open fun `realmSet$accounting_code_15`(value: String?) { accounting_code_15 = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$description`(): String? = description
    open fun `realmSet$description`(value: String?) { description = value }
    open fun `realmGet$address`(): String? = address
    open fun `realmSet$address`(value: String?) { address = value }
    open fun `realmGet$location_coordinates`(): String? = location_coordinates
    open fun `realmSet$location_coordinates`(value: String?) { location_coordinates = value }
    open fun `realmGet$geofence_enabled`(): Boolean = geofence_enabled
    open fun `realmSet$geofence_enabled`(value: Boolean) { geofence_enabled = value }
    open fun `realmGet$geofence_size`(): Int? = geofence_size
    open fun `realmSet$geofence_size`(value: Int?) { geofence_size = value }
    open fun `realmGet$active`(): Boolean = active
    open fun `realmSet$active`(value: Boolean) { active = value }
    open fun `realmGet$require_notes_exemption`(): Boolean = require_notes_exemption
    open fun `realmSet$require_notes_exemption`(value: Boolean) { require_notes_exemption = value }
    open fun `realmGet$require_jobsite_photo_exemption`(): Boolean = require_jobsite_photo_exemption
    open fun `realmSet$require_jobsite_photo_exemption`(value: Boolean) { require_jobsite_photo_exemption = value }
    open fun `realmGet$enable_job_status`(): Boolean = enable_job_status
    open fun `realmSet$enable_job_status`(value: Boolean) { enable_job_status = value }
    open fun `realmGet$enable_job_item_status`(): Boolean = enable_job_item_status
    open fun `realmSet$enable_job_item_status`(value: Boolean) { enable_job_item_status = value }
    open fun `realmGet$prompt_change_job_status`(): Boolean = prompt_change_job_status
    open fun `realmSet$prompt_change_job_status`(value: Boolean) { prompt_change_job_status = value }
    open fun `realmGet$prompt_change_job_item_status`(): Boolean = prompt_change_job_item_status
    open fun `realmSet$prompt_change_job_item_status`(value: Boolean) { prompt_change_job_item_status = value }
    open fun `realmGet$organization_id`(): Int = organization_id
    open fun `realmSet$organization_id`(value: Int) { organization_id = value }
    open fun `realmGet$job_type_id`(): Int = job_type_id
    open fun `realmSet$job_type_id`(value: Int) { job_type_id = value }
    open fun `realmGet$customer_id`(): Int = customer_id
    open fun `realmSet$customer_id`(value: Int) { customer_id = value }
    open fun `realmGet$job_status_group_id`(): Int = job_status_group_id
    open fun `realmSet$job_status_group_id`(value: Int) { job_status_group_id = value }
    /**
     * The id pair covers the overridden AlritorModel id, so id is read and written through the
     * same accessor scheme as the other fields.
     */
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
