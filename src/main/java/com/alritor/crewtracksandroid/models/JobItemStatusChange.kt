/*
 * Realm model for one recorded status change of a job item, noting who made it, which schedule it
 * belongs to, the status name at that moment, and when it happened. Both companion queries filter
 * on job_item_id and sort by timestamp newest first. getHistory returns every match, and
 * getMostRecent returns the first one.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import app.util2.findAllList
import app.util2.findFirstOrNull
import app.util2.whereEquals
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import java.util.Date
import java.util.TimeZone

/**
 * Defaults are taken when the object is built. timestamp becomes the creation instant, and
 * timestamp_timezone becomes the device's default zone id, so the local clock time can be rebuilt
 * later from the zone-free Date.
 */
open class JobItemStatusChange(
    var job_item_status_id: Int = 0,
    var job_item_id: Int = 0,
    var schedule_id: Int? = null,
    var user_id: Int? = null,
    var status_name_snapshot: String = "",
    var timestamp: Date = Date(),
    var timestamp_timezone: String = TimeZone.getDefault().id
) : RealmObject(), AlritorModel<JobItemStatusChange> {

    /**
     * Overrides the id required by AlritorModel and starts at 0 until something assigns it.
     */
    override var id: Int = 0

    companion object {
        /**
         * Returns an empty list when the job item has no recorded changes.
         */
        fun getHistory(jobItemId: Int, realm: Realm): List<JobItemStatusChange> =
            realm.where(JobItemStatusChange::class.java)
                .whereEquals(JobItemStatusChange::job_item_id, jobItemId)
                .sort("timestamp", Sort.DESCENDING)
                .findAllList()

        /**
         * Runs the same filter and sort as getHistory, so its result matches the head of that
         * list, or null when there are no rows.
         */
        fun getMostRecent(jobItemId: Int, realm: Realm): JobItemStatusChange? =
            realm.where(JobItemStatusChange::class.java)
                .whereEquals(JobItemStatusChange::job_item_id, jobItemId)
                .sort("timestamp", Sort.DESCENDING)
                .findFirstOrNull()
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$job_item_status_id`(): Int = job_item_status_id
    open fun `realmSet$job_item_status_id`(value: Int) { job_item_status_id = value }
    open fun `realmGet$job_item_id`(): Int = job_item_id
    open fun `realmSet$job_item_id`(value: Int) { job_item_id = value }
    /**
     * The accessor keeps the nullable type, so a change without a schedule reads back as null
     * rather than 0.
     */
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
