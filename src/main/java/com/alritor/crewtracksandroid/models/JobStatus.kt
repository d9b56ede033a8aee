/*
 * Persisted Realm model for one job status, with per-role flags for choosing, leaving and editing.
 * getState decides whether the signed-in user may move a job from an active status to this one,
 * using the user type from UserSession. The leave check reads flags from the active status and the
 * select check reads flags from this status. The order check loads this status's JobStatusGroup
 * from the given Realm by job_status_group_id. SUPERADMIN, ADMIN and MANAGER pass every check, and
 * user types not listed fail them all.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel

import io.realm.Realm
import io.realm.RealmObject

import app.featureflags.UserSession

import app.util2.findFirstOrNull
import app.util2.prepareResult

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * Realm needs to instantiate objects.
 */
open class JobStatus(
    var job_status_group_id: Int = 0,
    var name: String = "",
    var order: Int = 0,
    var job_is_field_accessible: Boolean = true,
    var job_is_field_editable: Boolean = true,
    var crew_lead_can_choose_status: Boolean = true,
    var supervisor_can_choose_status: Boolean = true,
    var crew_lead_can_leave_status: Boolean = true,
    var supervisor_can_leave_status: Boolean = true,
    var is_locked: Boolean = false,
    var acts_as_completed: Boolean = false
) : RealmObject(), AlritorModel<JobStatus> {

    /**
     * Overrides the AlritorModel id and stays 0 until it is assigned.
     */
    override var id: Int = 0

    private fun orderIsAllowed(activeStatusOrder: Int, realm: Realm): Boolean {
        // If no group has this job_status_group_id, the method returns false, so getState reports
        // ORDER_NOT_ALLOWED for every user type, administrators included.
        val status = realm.where(JobStatusGroup::class.java)
            .equalTo("id", job_status_group_id).findFirstOrNull()?.also { it.prepareResult() } ?: return false

        // Only a step forward by exactly one counts as next. With an active order of 2, a status
        // with order 3 passes, while orders 4 or 2 do not.
        val nextStatus = order == activeStatusOrder + 1

        // With no signed-in user the check fails.
        return when (UserSession.user?.type ?: return false) {
            User.Type.SUPERADMIN,
            User.Type.ADMIN,
            User.Type.MANAGER -> true

            // A supervisor passes when the group allows changes in any order or when this is the
            // next status.
            User.Type.SUPERVISOR -> status.supervisor_change_job_item_status_any_order || nextStatus
            User.Type.CREW_LEAD -> status.crew_lead_change_job_item_status_any_order || nextStatus

            else -> false
        }
    }

    private fun userTypeCanLeaveStatus(activeStatus: JobStatus?): Boolean {
        // With no active status there is nothing to leave, so this check passes even when no user
        // is signed in.
        val status = activeStatus ?: return true
        return when (UserSession.user?.type ?: return false) {
            User.Type.SUPERADMIN,
            User.Type.ADMIN,
            User.Type.MANAGER -> true

            User.Type.SUPERVISOR -> status.supervisor_can_leave_status
            User.Type.CREW_LEAD -> status.crew_lead_can_leave_status

            else -> false
        }
    }

    /**
     * Unlike the leave check, this reads the flags on the target status itself.
     */
    private fun userTypeCanSelect(): Boolean {
        return when (UserSession.user?.type ?: return false) {
            User.Type.SUPERADMIN,
            User.Type.ADMIN,
            User.Type.MANAGER -> true

            User.Type.SUPERVISOR -> supervisor_can_choose_status
            User.Type.CREW_LEAD -> crew_lead_can_choose_status

            else -> false
        }
    }

    fun getState(activeStatus: JobStatus?, realm: Realm): State {
        // Checks run in order; the first failing one decides the state.
        return when {
            // The leave check takes precedence. For example, a crew lead on an active status whose
            // crew_lead_can_leave_status is false gets CANNOT_LEAVE, even when this status is also
            // not selectable.
            !userTypeCanLeaveStatus(activeStatus) -> State.CANNOT_LEAVE
            // With no active status the order defaults to 0, so a supervisor or crew lead without
            // any-order rights can only pick the status with order 1.
            !orderIsAllowed(activeStatus?.order ?: 0, realm) -> State.ORDER_NOT_ALLOWED
            !userTypeCanSelect() -> State.CANNOT_SELECT
            else -> State.SELECTABLE
        }
    }

    /**
     * Carries the computed state and the selectable flag as separate values. Nothing here derives
     * one from the other.
     */
    data class Details(
        val status: JobStatus,
        val statusState: JobStatus.State,
        val statusName: String,
        val selectable: Boolean,
    )

    /**
     * Each value other than SELECTABLE names the first check in getState that failed.
     */
    enum class State {
        SELECTABLE, CANNOT_LEAVE, CANNOT_SELECT, ORDER_NOT_ALLOWED
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$job_status_group_id`(): Int = job_status_group_id
    open fun `realmSet$job_status_group_id`(value: Int) { job_status_group_id = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$order`(): Int = order
    open fun `realmSet$order`(value: Int) { order = value }
    open fun `realmGet$job_is_field_accessible`(): Boolean = job_is_field_accessible
    open fun `realmSet$job_is_field_accessible`(value: Boolean) { job_is_field_accessible = value }
    open fun `realmGet$job_is_field_editable`(): Boolean = job_is_field_editable
    open fun `realmSet$job_is_field_editable`(value: Boolean) { job_is_field_editable = value }
    open fun `realmGet$crew_lead_can_choose_status`(): Boolean = crew_lead_can_choose_status
    open fun `realmSet$crew_lead_can_choose_status`(value: Boolean) { crew_lead_can_choose_status = value }
    open fun `realmGet$supervisor_can_choose_status`(): Boolean = supervisor_can_choose_status
    open fun `realmSet$supervisor_can_choose_status`(value: Boolean) { supervisor_can_choose_status = value }
    open fun `realmGet$crew_lead_can_leave_status`(): Boolean = crew_lead_can_leave_status
    open fun `realmSet$crew_lead_can_leave_status`(value: Boolean) { crew_lead_can_leave_status = value }
    open fun `realmGet$supervisor_can_leave_status`(): Boolean = supervisor_can_leave_status
    open fun `realmSet$supervisor_can_leave_status`(value: Boolean) { supervisor_can_leave_status = value }
    open fun `realmGet$is_locked`(): Boolean = is_locked
    open fun `realmSet$is_locked`(value: Boolean) { is_locked = value }
    open fun `realmGet$acts_as_completed`(): Boolean = acts_as_completed
    open fun `realmSet$acts_as_completed`(value: Boolean) { acts_as_completed = value }
    /**
     * The id accessors cover the property that overrides AlritorModel, so the row can read and
     * write it like the constructor fields.
     */
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
