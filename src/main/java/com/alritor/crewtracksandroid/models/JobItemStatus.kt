package com.alritor.crewtracksandroid.models

import io.realm.Realm
import io.realm.RealmObject
import app.realm.ensureValid
import app.featureflags.UserSession
import com.alritor.crewtracksandroid.models.util.AlritorModel

open class JobItemStatus(
    var job_status_group_id: Int = 0,
    var name: String = "",
    var order: Int = 0,
    var job_item_is_field_accessible: Boolean = true,
    var job_item_is_field_editable: Boolean = true,

    // If this job status can be selected by a Crew Lead user, this will be true
    var crew_lead_can_choose_status: Boolean = true,
    // If this job status can be selected by a Supervisor user, this will be true
    var supervisor_can_choose_status: Boolean = true,

    // Can a Crew Lead user change status to something else from this status?
    var crew_lead_can_leave_status: Boolean = true,
    // Can a Supervisor user change status to something else from this status?
    var supervisor_can_leave_status: Boolean = true
) : RealmObject(), AlritorModel<JobItemStatus> {
    override var id = 0

    enum class State {
        // Status can be chosen
        SELECTABLE,
        // Status can't be left
        CANNOT_LEAVE,
        // Status can't be chosen
        CANNOT_SELECT,
        // Choosing status is not allowed by order constraints of job status group
        ORDER_NOT_ALLOWED
    }

    data class Details(
        val status: JobItemStatus,
        val statusState: JobItemStatus.State,
        val statusName: String,
        val selectable: Boolean
    )

    /**
     * Checks run in priority order: a status that can't be left reports CANNOT_LEAVE even if order
     * or selection rules also fail, and order rules are reported before selection rules.
     */
    fun getState(activeStatus: JobItemStatus?, realm: Realm): State {
        return when {
            !userTypeCanLeaveStatus(activeStatus) ->
                State.CANNOT_LEAVE
            // With no active status, order 0 is assumed, so under order rules only a status with
            // order 1 counts as next.
            !orderIsAllowed(activeStatus?.order ?: 0, realm) ->
                State.ORDER_NOT_ALLOWED
            !userTypeCanSelect() ->
                State.CANNOT_SELECT
            else -> State.SELECTABLE
        }
    }

    private fun orderIsAllowed(activeStatusOrder: Int, realm: Realm): Boolean {
        // Without the status group loaded, no status change is allowed
        val query = realm.where(JobStatusGroup::class.java).equalTo("id", job_status_group_id)
        // The group lookup comes before the user-type check, so a missing group blocks admins and
        // managers too.
        val group = query.findFirst()?.also { it.ensureValid() } as JobStatusGroup? ?: return false
        // Only the status directly after the active one counts as next, e.g. active order 3 allows
        // only order 4, with no skipping ahead or going back.
        val isNext = order == activeStatusOrder + 1
        val user = UserSession.user ?: return false
        return when (user.type) {
            User.Type.SUPERADMIN, User.Type.ADMIN, User.Type.MANAGER ->
                true
            User.Type.SUPERVISOR ->
                group.supervisor_change_job_item_status_any_order || isNext
            User.Type.CREW_LEAD ->
                group.crew_lead_change_job_item_status_any_order || isNext
            else ->
                false
        }
    }

    private fun userTypeCanSelect(): Boolean {
        val user = UserSession.user ?: return false
        return when (user.type) {
            User.Type.SUPERADMIN, User.Type.ADMIN, User.Type.MANAGER ->
                true
            User.Type.SUPERVISOR ->
                supervisor_can_choose_status
            User.Type.CREW_LEAD ->
                crew_lead_can_choose_status
            else ->
                false
        }
    }

    private fun userTypeCanLeaveStatus(activeStatus: JobItemStatus?): Boolean {
        // With no active status there is nothing to leave, so this is true even when no user is
        // signed in.
        if (activeStatus == null) return true
        val user = UserSession.user ?: return false
        return when (user.type) {
            User.Type.SUPERADMIN, User.Type.ADMIN, User.Type.MANAGER ->
                true
            User.Type.SUPERVISOR ->
                activeStatus.supervisor_can_leave_status
            User.Type.CREW_LEAD ->
                activeStatus.crew_lead_can_leave_status
            else ->
                false
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$job_status_group_id`(): Int = job_status_group_id
    open fun `realmSet$job_status_group_id`(value: Int) { job_status_group_id = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$order`(): Int = order
    open fun `realmSet$order`(value: Int) { order = value }
    open fun `realmGet$job_item_is_field_accessible`(): Boolean = job_item_is_field_accessible
    open fun `realmSet$job_item_is_field_accessible`(value: Boolean) { job_item_is_field_accessible = value }
    open fun `realmGet$job_item_is_field_editable`(): Boolean = job_item_is_field_editable
    open fun `realmSet$job_item_is_field_editable`(value: Boolean) { job_item_is_field_editable = value }
    open fun `realmGet$crew_lead_can_choose_status`(): Boolean = crew_lead_can_choose_status
    open fun `realmSet$crew_lead_can_choose_status`(value: Boolean) { crew_lead_can_choose_status = value }
    open fun `realmGet$supervisor_can_choose_status`(): Boolean = supervisor_can_choose_status
    open fun `realmSet$supervisor_can_choose_status`(value: Boolean) { supervisor_can_choose_status = value }
    open fun `realmGet$crew_lead_can_leave_status`(): Boolean = crew_lead_can_leave_status
    open fun `realmSet$crew_lead_can_leave_status`(value: Boolean) { crew_lead_can_leave_status = value }
    open fun `realmGet$supervisor_can_leave_status`(): Boolean = supervisor_can_leave_status
    open fun `realmSet$supervisor_can_leave_status`(value: Boolean) { supervisor_can_leave_status = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
