/*
 * Stores an organization's status-group settings, sent by the server, as a Realm row keyed by id.
 * Each property has a realmGet$/realmSet$ pair that reads or assigns the backing field directly,
 * with no checks. Every flag defaults to false, and code and name default to empty strings.
 */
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

    /**
     * Overrides AlritorModel's id and is the Realm primary key, so it must be unique among
     * JobStatusGroup rows. It sits outside the constructor, so a new instance starts at 0 until id
     * is assigned.
     */
    @PrimaryKey()
    override var id: Int = 0

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$active`(): Boolean = active
    open fun `realmSet$active`(value: Boolean) { active = value }
    /**
     * The remaining pairs are in alphabetical order by field name rather than constructor order.
     * Each setter assigns its value as given.
     */
    open fun `realmGet$code`(): String = code
    open fun `realmSet$code`(value: String) { code = value }
    open fun `realmGet$crew_lead_change_job_item_status_any_order`(): Boolean = crew_lead_change_job_item_status_any_order
    open fun `realmSet$crew_lead_change_job_item_status_any_order`(value: Boolean) { crew_lead_change_job_item_status_any_order = value }
    open fun `realmGet$crew_lead_change_job_status_any_order`(): Boolean = crew_lead_change_job_status_any_order
    open fun `realmSet$crew_lead_change_job_status_any_order`(value: Boolean) { crew_lead_change_job_status_any_order = value }
    /**
     * id's pair sits among the constructor fields' pairs even though id is declared in the class
     * body.
     */
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
    open fun `realmGet$job_enable_job_item_status`(): Boolean = job_enable_job_item_status
    open fun `realmSet$job_enable_job_item_status`(value: Boolean) { job_enable_job_item_status = value }
    open fun `realmGet$job_enable_job_status`(): Boolean = job_enable_job_status
    open fun `realmSet$job_enable_job_status`(value: Boolean) { job_enable_job_status = value }
    open fun `realmGet$job_prompt_change_job_item_status`(): Boolean = job_prompt_change_job_item_status
    open fun `realmSet$job_prompt_change_job_item_status`(value: Boolean) { job_prompt_change_job_item_status = value }
    open fun `realmGet$job_prompt_change_job_status`(): Boolean = job_prompt_change_job_status
    open fun `realmSet$job_prompt_change_job_status`(value: Boolean) { job_prompt_change_job_status = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$organization_id`(): Int = organization_id
    open fun `realmSet$organization_id`(value: Int) { organization_id = value }
    open fun `realmGet$supervisor_change_job_item_status_any_order`(): Boolean = supervisor_change_job_item_status_any_order
    open fun `realmSet$supervisor_change_job_item_status_any_order`(value: Boolean) { supervisor_change_job_item_status_any_order = value }
    open fun `realmGet$supervisor_change_job_status_any_order`(): Boolean = supervisor_change_job_status_any_order
    open fun `realmSet$supervisor_change_job_status_any_order`(value: Boolean) { supervisor_change_job_status_any_order = value }
}
