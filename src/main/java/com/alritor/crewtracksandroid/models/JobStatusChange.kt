package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import app.realm.equalTo
import app.util2.findAllCopy
import app.util2.findFirstCopy
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import java.util.Date
import java.util.TimeZone

/**
 * Every field has a default because Realm needs a no-argument constructor; the timezone defaults
 * to the device zone when the change is created.
 */
open class JobStatusChange(
    var job_status_id: Int = 0,
    var job_id: Int = 0,
    var schedule_id: Int? = null,
    var user_id: Int? = null,
    var status_name_snapshot: String = "",
    var timestamp: Date = Date(),
    var timestamp_timezone: String = TimeZone.getDefault().id
): RealmObject(), AlritorModel<JobStatusChange> {

    /**
     * Both queries sort newest-first on the stored timestamp only, so changes with equal
     * timestamps come back in no defined order; results are copies, not live Realm objects.
     */
    companion object {
        /** All status changes for a job, newest-first. */
        fun getHistory(jobId: Int, realm: Realm): List<JobStatusChange> =
            realm.where(JobStatusChange::class.java)
                .equalTo(JobStatusChange::job_id, jobId)
                .sort(JobStatusChange::timestamp.name, Sort.DESCENDING)
                .findAllCopy()

        /** The most recent status change for a job, or null if there is none. */
        fun getMostRecent(jobId: Int, realm: Realm): JobStatusChange? =
            realm.where(JobStatusChange::class.java)
                .equalTo(JobStatusChange::job_id, jobId)
                .sort(JobStatusChange::timestamp.name, Sort.DESCENDING)
                .findFirstCopy()
    }

    /**
     * Declared outside the constructor to satisfy AlritorModel; it defaults to 0.
     */
    override var id: Int = 0

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$job_status_id`(): Int = job_status_id
    open fun `realmSet$job_status_id`(value: Int) { job_status_id = value }
    open fun `realmGet$job_id`(): Int = job_id
    open fun `realmSet$job_id`(value: Int) { job_id = value }
    open fun `realmGet$schedule_id`(): Int? = schedule_id
    open fun `realmSet$schedule_id`(value: Int?) { schedule_id = value }
    open fun `realmGet$user_id`(): Int? = user_id
    open fun `realmSet$user_id`(value: Int?) { user_id = value }
    open fun `realmGet$status_name_snapshot`(): String = status_name_snapshot
    open fun `realmSet$status_name_snapshot`(value: String) { status_name_snapshot = value }
    open fun `realmGet$timestamp`(): Date = timestamp
    open fun `realmSet$timestamp`(value: Date) { timestamp = value }
    open fun `realmGet$timestamp_timezone`(): String = timestamp_timezone
    open fun `realmSet$timestamp_timezone`(value: String) { timestamp_timezone = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
