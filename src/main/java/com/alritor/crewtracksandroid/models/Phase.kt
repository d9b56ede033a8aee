/*
 * Phase is a Realm-stored item under a job, and it works out field access and editability, labor,
 * production and equipment totals, and budget and efficiency figures. Every method that reads
 * other records takes the Realm to query. The status checks look up the parent Job by job_id and
 * throw RealmObjectMissingException when it is absent. They read this phase's status from
 * JobItemStatusChange records. The totals add a cache figure for the schedule's date to sums of
 * stored rows from earlier schedules. The budget methods derive labor_budget and unit_budget from
 * each other through an expected efficiency, and getCalculatedExpectedHourly combines both with
 * those totals.
 */
package com.alritor.crewtracksandroid.models

import android.content.Context

import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.cache.CacheEquipmentTime
import com.alritor.crewtracksandroid.models.cache.CacheLabor
import com.alritor.crewtracksandroid.models.cache.CacheProduction
import com.alritor.crewtracksandroid.models.util.AlritorModel

import app.dialog.DialogFactory

import app.theme.ButtonLabels

import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import app.util2.isAfterDay
import app.realm.ensureValid

import io.realm.Realm
import io.realm.RealmObject

import java.util.Date

import io.realm.kotlin.oneOf

/**
 * A child item of a job
 */
open class Phase (
    var job_id: Int = 0,
    var code: String = "",
    var name: String = "",
    var description: String? = null,
    var unit_type: String? = null,
    var accounting_system_code: String? = null,
    var accounting_code_1: String? = null,
    var accounting_code_2: String? = null,
    var accounting_code_3: String? = null,
    var unit_budget: Double? = null,
    var enable_labor_budget: Boolean = false,
    var labor_budget: Double? = null,
    var enable_equipment_budget: Boolean = false,
    var equipment_budget: Double? = null,
    var enable_material_budget: Boolean = false,
    var expected_average_efficiency: Double? = null,
    var expected_efficiency: Double? = null,
    var expected_daily_production_units: Double? = null,
    var enable_production_benchmarks: Boolean = false,
    var enable_efficiency_benchmarks: Boolean = false,
    var enable_production_target: Boolean = false,
    var enable_status: Boolean = true,
    var non_billable: Boolean = false,
    var app_show_labor_budget: Boolean = true,
    var app_enable_labor_details: Boolean = true
) : RealmObject(), AlritorModel<Phase> {
    /**
     * Key that JobItemStatusChange lookups and the IndividualProduction, PhasesUser and
     * EquipmentPhase queries use to match this phase.
     */
    override var id: Int = 0

    /**
     * Returned by getFieldEditableState. showNotEditableDialog tests only for
     * NOT_EDITABLE_BY_JOB_STATUS and treats every other value as a phase-status case.
     */
    enum class EditableState {
        EDITABLE, NOT_EDITABLE_BY_JOB_STATUS, NOT_EDITABLE_BY_ITEM_STATUS
    }

    /**
     * For example, code "100" and name "Excavation" give "100: Excavation".
     */
    val displayName: String
        get() = "$code: $name"

    /**
     * A phase is blocked only by a status that exists, is marked not field accessible and has its
     * status feature switched on, at either the job or the phase level. With no active status at
     * both levels the result is true.
     */
    fun isAccessible(realm: Realm): Boolean {
        // Check job and phase status based on realm
        val job = realm.where(Job::class.java).equalTo("id", job_id).findFirstOrNull()
            ?: throw RealmObjectMissingException(Job::class.java, "id #$job_id")
        job.ensureValid()
        val jobStatus = job.getActiveStatus(realm)
        // For example, a null job status gives true. A status with job_is_field_accessible false
        // gives false only while job.enable_job_status is true.
        val isJobAccessible =
            !(jobStatus != null && !jobStatus.job_is_field_accessible && job.enable_job_status)
        // isStatusEnabled looks the job up again, so a missing job throws here as well.
        val phaseStatus = getActiveStatus(realm)
        val isPhaseAccessible =
            !(phaseStatus != null && !phaseStatus.job_item_is_field_accessible && isStatusEnabled(realm))
        return isJobAccessible && isPhaseAccessible
    }

    /**
     * Both the job-wide enable_job_item_status switch and this phase's enable_status must be true.
     * A missing job throws instead of returning false.
     */
    fun isStatusEnabled(realm: Realm): Boolean {
        val job = realm.where(Job::class.java).equalTo("id", job_id).findFirstOrNull()
            ?: throw RealmObjectMissingException(Job::class.java, "id #$job_id")
        job.ensureValid()
        return job.enable_job_item_status && enable_status
    }

    /**
     * Returns null when the phase has no status change, when the latest change carries no status
     * id, or when that id matches no JobItemStatus row. The history walk in getFieldEditableState
     * throws in that last case instead.
     */
    fun getActiveStatus(realm: Realm): JobItemStatus? {
        val mostRecentStatusChange = JobItemStatusChange.getMostRecent(id, realm)
        var activeStatus: JobItemStatus? = null

        val statusId = mostRecentStatusChange?.job_item_status_id
        val query = realm.where(JobItemStatus::class.java)
        if (statusId != null) {
            activeStatus = query.equalTo("id", statusId)
                .findFirstOrNull()
                ?.also { it.ensureValid() }
        }

        return activeStatus
    }

    /**
     * The checks run in a fixed order. A disabled status returns EDITABLE before the job is even
     * loaded, and the job-level check wins over any phase status. An editable active status
     * returns at once, and only then is the change history consulted.
     */
    fun getFieldEditableState(scheduleLocalDate: Date, realm: Realm): EditableState {
        // Status not used for this phase
        if (isStatusEnabled(realm).not()) {
            return EditableState.EDITABLE
        }

        // Check Job level status
        val job = realm.where(Job::class.java).equalTo("id", job_id).findFirstOrNull()
            ?: throw RealmObjectMissingException(Job::class.java, "id #$job_id")
        job.ensureValid()
        // Whatever Job.isFieldEditable decides for the schedule date overrides all phase-level
        // statuses.
        if (!job.isFieldEditable(scheduleLocalDate, realm)) {
            // Job level status not editable
            return EditableState.NOT_EDITABLE_BY_JOB_STATUS
        }

        // A null or non-editable active status falls through to the history walk.
        getActiveStatus(realm)?.let {
            // Fields are editable in active status
            if (it.job_item_is_field_editable) {
                return EditableState.EDITABLE
            }
        }

        // Walk the history, remembering the latest non-editable change, until an editable status is found.
        // Fields stay editable when the schedule day is not after the day of that non-editable change.
        var lastChange: JobItemStatusChange? = null
        // Each non-editable entry replaces lastChange. The first editable entry ends the loop
        // either way. An editable first entry leaves lastChange null and ends as
        // NOT_EDITABLE_BY_ITEM_STATUS. A history with no editable entry also falls through to
        // NOT_EDITABLE_BY_ITEM_STATUS.
        for (history in JobItemStatusChange.getHistory(id, realm)) {
            val statusId = history.job_item_status_id
            val status = realm.where(JobItemStatus::class.java).equalTo("id", statusId).findFirstOrNull()
                ?: throw RealmObjectMissingException(JobItemStatus::class.java, "id #$statusId")
            status.ensureValid()
            if (!status.job_item_is_field_editable) {
                lastChange = history
                continue
            }
            // For example, if the non-editable change fell on day 10, a schedule on day 9 or 10 is
            // EDITABLE and a schedule on day 11 is not. The day is compared in the change's own
            // timezone.
            if (lastChange != null &&
                scheduleLocalDate.isAfterDay(lastChange.timestamp, otherTimeZoneId = lastChange.timestamp_timezone).not()
            ) {
                return EditableState.EDITABLE
            }
            break
        }

        return EditableState.NOT_EDITABLE_BY_ITEM_STATUS
    }

    /**
     * The dialog names the phase and the active status of the job or the phase. For
     * NOT_EDITABLE_BY_JOB_STATUS the job must exist, or the method throws before any dialog is
     * built.
     */
    fun showNotEditableDialog(context: Context, editableState: EditableState, realm: Realm) {
        var title: String? = null
        var message: String? = null

        if (editableState == EditableState.NOT_EDITABLE_BY_JOB_STATUS) {
            // Status set by job
            val job = realm.where(Job::class.java).equalTo("id", job_id).findFirstOrNull()
                ?: throw RealmObjectMissingException(Job::class.java, "id #$job_id")
            job.ensureValid()
            title = context.getString(R.string.element_not_editable_title)
            message = context.getString(
                R.string.phase_not_editable_description_job_status,
                name,
                job.getActiveStatus(realm)?.name
            )

        } else {
            // Status set by phase
            title = context.getString(R.string.element_not_editable_status_phase_title)
            message = context.getString(
                R.string.element_not_editable_status_phase_description,
                name,
                getActiveStatus(realm)?.name
            )
        }

        // Builds the standard dialog from the chosen title and message and shows it at once.
        DialogFactory.getStandardDialog(ButtonLabels(title, message), context)
            .show()
    }

    /**
     * The total adds CacheProduction's figure for the schedule date to the production_units of
     * this phase's IndividualProduction rows. Those rows come from other schedules dated before
     * the schedule, or on the same date as well when includeToday is set. The given schedule's own
     * rows are always left out.
     */
    fun getProductionTotalForSchedule(realm: Realm, schedule: Schedule, includeToday: Boolean): Double {
        var total = CacheProduction.totalForDate(schedule.date, id, includeToday)
        // For example, with schedules A on day 1, B on day 2 and the given C on day 2,
        // includeToday false keeps only A. True keeps A and B, never C.
        val scheduleIds = realm.where(Schedule::class.java).apply {
            if (includeToday) {
                lessThanOrEqualTo("date", schedule.date)
            } else {
                lessThan("date", schedule.date)
            }
        }.notEqualTo("id", schedule.id).findAllAsList().map(Schedule::id).toTypedArray()

        val production = realm.where(IndividualProduction::class.java).equalTo(IndividualProduction::phase_id, id)
        production.oneOf("schedule_id", scheduleIds)
        // sum returns a Number, so it is widened to Double before being added to the cached
        // figure.
        total += production.sum("production_units").toDouble()

        return total
    }

    /**
     * Same selection as getProductionTotalForSchedule, but it sums the seconds of this phase's
     * PhasesUser rows on top of CacheLabor's figure. The result is in seconds;
     * getCalculatedExpectedHourly divides it by 3600 to get hours.
     */
    fun getLaborTotalForSchedule(realm: Realm, schedule: Schedule, includeToday: Boolean): Int {
        var total = CacheLabor.totalForDate(schedule.date, id, includeToday)
        val scheduleIds = realm.where(Schedule::class.java).apply {
            if (includeToday) {
                lessThanOrEqualTo("date", schedule.date)
            } else {
                lessThan("date", schedule.date)
            }
        }.notEqualTo("id", schedule.id).findAllAsList().map(Schedule::id).toTypedArray()

        val labor = realm.where(PhasesUser::class.java).equalTo(PhasesUser::phase_id, id)
        labor.oneOf("schedule_id", scheduleIds)
        // The summed Number is narrowed to Int to match the cache total's type.
        total += labor.sum("seconds").toInt()

        return total
    }

    /**
     * Same selection again, summing the seconds of EquipmentPhase rows for this phase on top of
     * CacheEquipmentTime's figure.
     */
    fun getEquipmentTotalForSchedule(
        realm: Realm,
        schedule: Schedule,
        includeToday: Boolean
    ): Int {
        var total = CacheEquipmentTime.totalForDate(schedule.date, id, includeToday)
        val scheduleIds = realm.where(Schedule::class.java).apply {
            if (includeToday) {
                lessThanOrEqualTo("date", schedule.date)
            } else {
                lessThan("date", schedule.date)
            }
        }.notEqualTo("id", schedule.id).findAllAsList().map(Schedule::id).toTypedArray()

        val equipmentTime = realm.where(EquipmentPhase::class.java).equalTo(EquipmentPhase::phase_id, id)
        equipmentTime.oneOf("schedule_id", scheduleIds)
        total += equipmentTime.sum("seconds").toInt()

        return total
    }

    /**
     * A stored expected_efficiency always wins. Otherwise the value comes from the budgets and is
     * null when they cannot be derived.
     */
    fun getExpectedEfficiencyForSchedule(schedule: Schedule, realm: Realm): Double? {
        if (expected_efficiency != null) {
            return expected_efficiency
        } else {
            return getCalculatedExpectedHourly(schedule, realm)
        }

    }

    /**
     * A stored expected_average_efficiency wins. Only the fallback loads the job, so only that
     * path can throw for a missing job, and the default comes from the job's organization_id.
     */
    private fun getExpectedEfficiencyForBudgetCalculation(realm: Realm): Double? {
        if (expected_average_efficiency != null) {
            return expected_average_efficiency
        } else {
            val job = realm.where(Job::class.java).equalTo("id", job_id).findFirstOrNull()
                ?: throw RealmObjectMissingException(Job::class.java, "id #$job_id")
            job.ensureValid()
            val organizationId = job.organization_id
            return OrganizationEfficiency.getExpectedDefault(
                realm,
                organizationId,
                this
            )
        }
    }

    /**
     * labor_budget is returned as is when set. Otherwise it is unit_budget divided by the budget
     * efficiency, for example 1000 units / 50 = 20. The result is null when neither budget is set
     * or no efficiency is found.
     */
    fun getCalculatedLaborBudget(realm: Realm): Double? {
        labor_budget?.let {
            return it.toDouble()
        }

        val unitBudget = unit_budget
        if (unitBudget != null) {
            getExpectedEfficiencyForBudgetCalculation(realm)?.let {
                return unitBudget / it
            }
        }

        return null
    }

    /**
     * The inverse of getCalculatedLaborBudget, for example efficiency 50 × labor 20 = 1000 units.
     * When both budgets are stored, each method returns its own field without consulting the
     * other.
     */
    fun getCalculatedUnitBudget(realm: Realm): Double? {
        unit_budget?.let {
            return it.toDouble()
        }

        val laborBudget = labor_budget
        if (laborBudget != null) {
            getExpectedEfficiencyForBudgetCalculation(realm)?.let {
                return it * laborBudget
            }
        }

        return null
    }

    /**
     * Returns null unless both budgets resolve and the labor budget is above zero. The result is
     * never below the average units-per-hour rate of the whole budget.
     */
    private fun getCalculatedExpectedHourly(schedule: Schedule, realm: Realm): Double? {
        getCalculatedLaborBudget(realm)?.let { calculatedLaborBudget ->
            getCalculatedUnitBudget(realm)?.let { calculatedUnitBudget ->
                if (calculatedLaborBudget <= 0) {
                    return null
                } else {
                    val averageExpectedEfficiency = calculatedUnitBudget / calculatedLaborBudget

                    val remainingBudget = getRemainingBudgetBefore(schedule, realm)
                    val laborHoursBudget = calculatedLaborBudget
                    // Labor logged on earlier schedules, converted from seconds to hours and
                    // subtracted from the labor budget as hours.
                    val laborHoursBudgetThisDay = getLaborTotalForSchedule(realm, schedule, false) / 3600.0
                    val remainingHours = laborHoursBudget - laborHoursBudgetThisDay

                    // For example, budgets of 5000 units and 100 hours give an average of 50.
                    // After 2500 units and 60 hours logged, 2500 units remain over 40 hours,
                    // giving 62.5, which is returned. Once logged hours reach the budget, the
                    // average is used.
                    val expectedEfficiency =
                        if (remainingHours > 0)
                            remainingBudget / remainingHours
                        else
                            averageExpectedEfficiency
                    return if (expectedEfficiency > averageExpectedEfficiency)
                        expectedEfficiency
                    else
                        averageExpectedEfficiency
                }
            }
        }

        return null
    }

    /**
     * Units still unproduced before the schedule's date, counting neither the schedule itself nor
     * same-day schedules. It is floored at zero, so 5000 budgeted against 5600 produced gives 0.
     * With no unit budget at all it also gives 0.
     */
    fun getRemainingBudgetBefore(schedule: Schedule, realm: Realm): Double {
        getCalculatedUnitBudget(realm)?.let { unitBudget ->
            return Math.max(0.0, unitBudget - getProductionTotalForSchedule(realm, schedule, false))
        }

        return 0.0
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$job_id`(): Int = job_id
    /**
     * Each pair here only reads or assigns the property of the same name and touches no other
     * state.
     */
    open fun `realmSet$job_id`(value: Int) { job_id = value }
    open fun `realmGet$code`(): String = code
    open fun `realmSet$code`(value: String) { code = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$description`(): String? = description
    open fun `realmSet$description`(value: String?) { description = value }
    open fun `realmGet$unit_type`(): String? = unit_type
    open fun `realmSet$unit_type`(value: String?) { unit_type = value }
    open fun `realmGet$accounting_system_code`(): String? = accounting_system_code
    open fun `realmSet$accounting_system_code`(value: String?) { accounting_system_code = value }
    open fun `realmGet$accounting_code_1`(): String? = accounting_code_1
    open fun `realmSet$accounting_code_1`(value: String?) { accounting_code_1 = value }
    open fun `realmGet$accounting_code_2`(): String? = accounting_code_2
    open fun `realmSet$accounting_code_2`(value: String?) { accounting_code_2 = value }
    open fun `realmGet$accounting_code_3`(): String? = accounting_code_3
    open fun `realmSet$accounting_code_3`(value: String?) { accounting_code_3 = value }
    open fun `realmGet$unit_budget`(): Double? = unit_budget
    open fun `realmSet$unit_budget`(value: Double?) { unit_budget = value }
    open fun `realmGet$enable_labor_budget`(): Boolean = enable_labor_budget
    open fun `realmSet$enable_labor_budget`(value: Boolean) { enable_labor_budget = value }
    open fun `realmGet$labor_budget`(): Double? = labor_budget
    open fun `realmSet$labor_budget`(value: Double?) { labor_budget = value }
    open fun `realmGet$enable_equipment_budget`(): Boolean = enable_equipment_budget
    open fun `realmSet$enable_equipment_budget`(value: Boolean) { enable_equipment_budget = value }
    open fun `realmGet$equipment_budget`(): Double? = equipment_budget
    open fun `realmSet$equipment_budget`(value: Double?) { equipment_budget = value }
    open fun `realmGet$enable_material_budget`(): Boolean = enable_material_budget
    open fun `realmSet$enable_material_budget`(value: Boolean) { enable_material_budget = value }
    open fun `realmGet$expected_average_efficiency`(): Double? = expected_average_efficiency
    open fun `realmSet$expected_average_efficiency`(value: Double?) { expected_average_efficiency = value }
    open fun `realmGet$expected_efficiency`(): Double? = expected_efficiency
    open fun `realmSet$expected_efficiency`(value: Double?) { expected_efficiency = value }
    open fun `realmGet$expected_daily_production_units`(): Double? = expected_daily_production_units
    open fun `realmSet$expected_daily_production_units`(value: Double?) { expected_daily_production_units = value }
    open fun `realmGet$enable_production_benchmarks`(): Boolean = enable_production_benchmarks
    open fun `realmSet$enable_production_benchmarks`(value: Boolean) { enable_production_benchmarks = value }
    open fun `realmGet$enable_efficiency_benchmarks`(): Boolean = enable_efficiency_benchmarks
    open fun `realmSet$enable_efficiency_benchmarks`(value: Boolean) { enable_efficiency_benchmarks = value }
    open fun `realmGet$enable_production_target`(): Boolean = enable_production_target
    open fun `realmSet$enable_production_target`(value: Boolean) { enable_production_target = value }
    open fun `realmGet$enable_status`(): Boolean = enable_status
    open fun `realmSet$enable_status`(value: Boolean) { enable_status = value }
    open fun `realmGet$non_billable`(): Boolean = non_billable
    open fun `realmSet$non_billable`(value: Boolean) { non_billable = value }
    open fun `realmGet$app_show_labor_budget`(): Boolean = app_show_labor_budget
    open fun `realmSet$app_show_labor_budget`(value: Boolean) { app_show_labor_budget = value }
    open fun `realmGet$app_enable_labor_details`(): Boolean = app_enable_labor_details
    open fun `realmSet$app_enable_labor_details`(value: Boolean) { app_enable_labor_details = value }
    /**
     * This pair covers the id declared in the class body, not a constructor parameter.
     */
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
