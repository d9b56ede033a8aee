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
 * timestamp_timezone defaults to the device zone ID at construction, kept beside the Date.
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

    override var id: Int = 0

    companion object {
        /**
         * History is ordered newest first and is empty when the job item has no changes.
         */
        fun getHistory(jobItemId: Int, realm: Realm): List<JobItemStatusChange> =
            realm.where(JobItemStatusChange::class.java)
                .whereEquals(JobItemStatusChange::job_item_id, jobItemId)
                .sort("timestamp", Sort.DESCENDING)
                .findAllList()

        /**
         * Newest first, so this returns the latest change for the job item, or null when it has
         * none. Changes sharing the same timestamp have no tie-break, so which one comes back is
         * not fixed.
         */
        fun getMostRecent(jobItemId: Int, realm: Realm): JobItemStatusChange? =
            realm.where(JobItemStatusChange::class.java)
                .whereEquals(JobItemStatusChange::job_item_id, jobItemId)
                .sort("timestamp", Sort.DESCENDING)
                .findFirstOrNull()
    }
}
