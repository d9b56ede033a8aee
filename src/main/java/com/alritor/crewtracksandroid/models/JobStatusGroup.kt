package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Groups the job and job item statuses; its flags say whether a role may skip the next-step order
 * and whether jobs of the group show and prompt for status changes. Server data only.
 */
@ReadOnly
open class JobStatusGroup(
    var organization_id: Int = 0,
    var code: String = "",
    var name: String = "",
    var crew_lead_change_job_status_any_order: Boolean = false,
    var crew_lead_change_job_item_status_any_order: Boolean = false,
    var supervisor_change_job_status_any_order: Boolean = false,
    var supervisor_change_job_item_status_any_order: Boolean = false,
    var job_enable_job_status: Boolean = false,
    var job_enable_job_item_status: Boolean = false,
    var job_prompt_change_job_status: Boolean = false,
    var job_prompt_change_job_item_status: Boolean = false,
    var active: Boolean = false
) : RealmObject(), AlritorModel<JobStatusGroup> {

    @PrimaryKey()
    override var id: Int = 0
}
