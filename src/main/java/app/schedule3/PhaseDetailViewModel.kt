/*
 * Builds everything a phase detail screen shows for one phase and the selected schedule, reading
 * Realm records and publishing them as LiveData. refreshData is the single entry point: it needs
 * the inherited schedule, sets the production and employee-mode flags and isPhaseInSchedule, then
 * stops if the phase cannot be loaded. Otherwise it publishes feature flags, the job's status
 * list, this-schedule totals and all-time budget figures. Each of those comes from a private Phase
 * extension that runs its own queries on the shared realm. Employee mode is stored before the
 * totals are built, and it narrows labor and production to the session user and empties the
 * equipment and material lists.
 */
package app.schedule3

import app.realm.equalTo
import app.util2.evenDecimals
import app.realm.isNotEmpty
import app.util2.optById
import app.util2.findFirstOrNull
import app.util2.byId
import app.realm.findAllAsList
import app.featureflags.AppState
import app.featureflags.UserSession
import app.jobs.ui.ScheduleDataRow
import app.sync.ModelInstanceTracker
import app.text.FormattedText
import androidx.appcompat.widget.FormattedResourceText
import androidx.lifecycle.MutableLiveData

import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.IndividualProduction
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobItemStatus.Details
import com.alritor.crewtracksandroid.models.JobItemStatus.State.SELECTABLE
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialsPhase
import com.alritor.crewtracksandroid.models.MaterialsScheduleBudget
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.User

import io.realm.Realm
import io.realm.kotlin.oneOf
import io.realm.kotlin.where

import app.ui.compose.ScheduleViewModel

/**
 * The SavedStateHandle constructor below passes 0 when phase_id is absent.
 */
class PhaseDetailViewModel(phaseId: Int) : ScheduleViewModel() {
    /**
     * The this-schedule list builders filter by phaseKey.modelId, and the budget builders use the
     * receiver Phase's id; refreshData only calls them on the phase loaded from that same id.
     */
    val phaseKey = ModelInstanceTracker(Phase::class, phaseId)

    /** The page's view model factory passes the fragment arguments (phase_id) as saved state. */
    constructor(state: androidx.lifecycle.SavedStateHandle) : this(state.get<Int>("phase_id") ?: 0)
    /**
     * Starts true so the screen treats the phase as scheduled until the first refresh checks for a
     * PhasesSchedule link.
     */
    val isPhaseInSchedule = MutableLiveData(true)

    /**
     * These five are set only when refreshData finds the phase, so a missing phase leaves them at
     * their previous values.
     */
    val phaseFlags = MutableLiveData<JobItemScheduleFlags>()
    val productionEnabled = MutableLiveData<Boolean>()
    val jobStatusState = MutableLiveData<JobItemData>()
    val employeeTotals = MutableLiveData<ThisScheduleData>()
    val budgetSummary = MutableLiveData<AllTimeData>()
    /**
     * Overwritten at the start of each refresh, before asThisScheduleTotals reads it.
     */
    val employeeMode = MutableLiveData(false)

    /**
     * Uses setValue throughout, so, as LiveData requires, it must run on the main thread.
     */
    override fun refreshData() {
        // With no selected schedule nothing is published, not even isPhaseInSchedule.
        val selectedSchedule = schedule ?: return
        productionEnabled.setValue(selectedSchedule.enable_employee_production)
        employeeMode.setValue(selectedSchedule.inEmployeeMode())
        val phaseId = phaseKey.modelId
        val phase = realm.optById<Phase>(phaseId)
        // Computed before the null check on the phase, so a phase missing locally still reports
        // whether a PhasesSchedule row links it to this schedule.
        isPhaseInSchedule.setValue(
            realm.where<PhasesSchedule>().equalTo(PhasesSchedule::schedule_id, schedule?.id)
                .equalTo(PhasesSchedule::phase_id, phaseId)
                .isNotEmpty()
        )
        if (phase == null) return

        // Arguments are positional: locked, labor, production, equipment, materials, job totals.
        // Each "true ==" turns a null schedule field into false. Equipment and materials are off
        // in employee mode even with the feature and budget enabled. The last flag is true when
        // employees may view job totals or when not in employee mode.
        phaseFlags.setValue(
            JobItemScheduleFlags(
                true == schedule?.isScheduleLocked,
                true == schedule?.feature_time_assignment && phase.enable_labor_budget,
                true == schedule?.feature_production && phase.unit_type != null,
                true == schedule?.feature_equipment && phase.enable_equipment_budget && schedule?.inEmployeeMode() != true,
                true == schedule?.feature_materials && phase.enable_material_budget && schedule?.inEmployeeMode() != true,
                true == schedule?.app_employee_view_job_totals || schedule?.inEmployeeMode() != true
            )
        )

        jobStatusState.setValue(
            phase.asJobStatusDetails(
                realm.byId<Job>(phase.job_id),
                realm
            )
        )

        // Reads the employeeMode value stored a few lines above in this same refresh.
        employeeTotals.setValue(phase.asThisScheduleTotals(employeeMode.value == true, schedule, realm))

        budgetSummary.setValue(phase.asBudgetData(realm))
    }

    /**
     * Maps every status of the parent job to a Details entry judged against the phase's current
     * active status.
     */
    private fun Phase.asJobStatusDetails(job: Job, realm: Realm): JobItemData {
        val jobStatuses = job.getJobItemStatuses(realm)
        val currentStatus = getActiveStatus(realm)
        val details = jobStatuses.map { status ->
            status.asDetails(currentStatus, realm)
        }
        return JobItemData(
            jobItem = this,
            parentJobName = job.name,
            statusEnabled = isStatusEnabled(realm),
            activeStatus = currentStatus,
            statuses = details
        )
    }

    /**
     * The active status is always SELECTABLE; every other status takes its state from getState
     * relative to the active one. The final Details argument is true only for selectable entries.
     */
    private fun JobItemStatus.asDetails(currentStatus: JobItemStatus?, realm: Realm): Details {
        val itemState =
            if (currentStatus?.id == id) {
                SELECTABLE
            } else {
                getState(currentStatus, realm)
            }
        return Details(this, itemState, this.name, itemState == SELECTABLE)
    }

    /**
     * Reads AppState.selectedSchedule, not the view model's schedule. With no selection the three
     * single budgets are null and the material list is empty.
     */
    private fun Phase.asBudgetData(realm: Realm): AllTimeData {

        return AllTimeData(
            AppState.selectedSchedule?.let { asLaborBudget(it) },
            AppState.selectedSchedule?.let { asProductionBudget(it) },
            AppState.selectedSchedule?.let {
                asEquipmentBudget(
                    realm,
                    it
                )
            },
            AppState.selectedSchedule?.let {
                asMaterialBudgets(
                    realm,
                    it
                )
            } ?: emptyList()
        )
    }

    private fun Phase.asThisScheduleTotals(employeeMode: Boolean, schedule: Schedule?, realm: Realm): ThisScheduleData {
        return ThisScheduleData(
            asLaborList(employeeMode, realm),
            asProductionList(employeeMode, schedule, realm),
            asEquipmentList(employeeMode, realm),
            asMaterialList(employeeMode, realm)
        )
    }

    /**
     * Three cases. In employee mode with per-employee production off, nothing is returned. With it
     * on, there is one named row per schedule user whose summed units are positive, limited to the
     * session user in employee mode. Otherwise there is a single unnamed row with the phase's
     * total for this schedule plus its unit type.
     */
    private fun Phase.asProductionList(
        employeeMode: Boolean,
        schedule: Schedule?,
        realm: Realm
    ): List<ScheduleDataRow> {
        return if (employeeMode && schedule?.enable_employee_production != true) {
            emptyList()
        } else {
            val entries = mutableListOf<ScheduleDataRow>()
            if (schedule?.enable_employee_production == true) {
                // Kept in query order so that the formatted values from evenDecimals can be
                // matched back by index.
                val employeePerformance = arrayListOf<Pair<String, Double>>()
                realm.where<SchedulesUser>()
                    .equalTo("schedule_id", schedule?.id)
                    .apply {
                        // apply adds the user filter to the same query only in employee mode.
                        if (employeeMode) equalTo("user_id", UserSession.userId)
                    }
                    .findAllAsList()
                    .forEach { user ->
                        realm.where<User>()
                            .equalTo("id", user.user_id)
                            .findFirstOrNull()
                            ?.let { employee ->
                                employee.display_name?.let { employeeName ->
                                    val total = realm.where<IndividualProduction>()
                                        .equalTo("phase_id", phaseKey.modelId)
                                        .equalTo("user_id", user.user_id)
                                        .equalTo("schedule_id", schedule?.id)
                                        .sum("production_units") as Double
                                    // Users with zero units, or no IndividualProduction rows, get
                                    // no row.
                                    if (total > 0) {
                                        employeePerformance += employeeName to total
                                    }
                                }
                            }
                    }
                // All totals go through one evenDecimals call, and each row takes its entry by
                // index; a null entry is shown as "0".
                employeePerformance.map { it.second }.evenDecimals().let {
                    val items = employeePerformance.mapIndexed { i, units ->
                        val count = it[i] ?: "0"
                        ScheduleDataRow(
                            leftText = units.first,
                            rightText = FormattedText(count)
                        )
                    }
                    entries += items
                }
            } else {
                (realm.where<IndividualProduction>()
                    .equalTo(IndividualProduction::phase_id, phaseKey.modelId)
                    .equalTo(IndividualProduction::schedule_id, schedule?.id)
                    .sum("production_units") as Double).takeIf { it > 0 }
                    ?.let { units ->
                        val displayed = "${listOf(units).evenDecimals().first()} $unit_type"
                        // The left text is empty because this row is the phase total rather than
                        // one employee's.
                        entries.add(ScheduleDataRow(leftText = "", rightText = FormattedText(displayed)))
                    }
            }
            entries
        }
    }

    /**
     * One row per schedule user (only the session user in employee mode) whose user record and
     * display name exist and whose summed PhasesUser seconds for this phase and schedule are
     * positive.
     */
    private fun Phase.asLaborList(
        employeeMode: Boolean,
        realm: Realm
    ): List<ScheduleDataRow> {
        val rows = arrayListOf<ScheduleDataRow>()
        realm.where<SchedulesUser>()
            .equalTo("schedule_id", schedule?.id)
            .apply {
                if (employeeMode) equalTo("user_id", UserSession.userId)
            }
            .findAllAsList()
            .forEach { user ->
                realm.where<User>()
                    .equalTo("id", user.user_id)
                    .findFirstOrNull()
                    ?.let { employee ->
                        employee.display_name?.let { employeeName ->
                            val seconds = realm.where<PhasesUser>()
                                .equalTo("phase_id", phaseKey.modelId)
                                .equalTo("user_id", user.user_id)
                                .equalTo("schedule_id", schedule?.id)
                                .sum("seconds")?.toInt() ?: 0
                            // Whole hours and leftover minutes; for example 5430 seconds gives 1
                            // hour and 1830 seconds, so 30 minutes, and the last 30 seconds are
                            // dropped.
                            val hours = seconds / 3600
                            val minutes = seconds % 3600 / 60
                            // A total between 1 and 59 seconds still produces a row, showing 0
                            // hours and 0 minutes.
                            if (seconds > 0) {
                                rows += ScheduleDataRow(
                                    leftText = employeeName,
                                    rightText = FormattedResourceText(R.string.duration_display, hours, minutes)
                                )
                            }
                        }
                    }
            }
        return rows
    }

    /**
     * Empty in employee mode. Otherwise there is one row per EquipmentPhase of this phase and
     * schedule whose equipment exists and whose seconds are positive. Two records for the same
     * equipment give two rows. 7260 seconds shows as 2 hours and 1 minute.
     */
    private fun Phase.asEquipmentList(
        employeeMode: Boolean,
        realm: Realm
    ): List<ScheduleDataRow> {
        return if (employeeMode) emptyList()
        else {
            realm.where<EquipmentPhase>()
                .equalTo("schedule_id", schedule?.id)
                .equalTo("phase_id", phaseKey.modelId)
                .findAllAsList()
                .mapNotNull { laborTime ->
                    realm.where<Equipment>()
                        .equalTo("id", laborTime.equipment_id)
                        .findFirstOrNull()?.run {
                            val hours = laborTime.seconds / 3600
                            val minutes = laborTime.seconds % 3600 / 60
                            if (laborTime.seconds > 0) {
                                ScheduleDataRow(
                                    leftText = name,
                                    rightText = FormattedResourceText(R.string.duration_display, hours, minutes)
                                )
                            } else null
                        }
                }
        }
    }

    /**
     * Empty in employee mode. Records whose material is missing, or whose quantity is null or not
     * positive, are dropped before formatting, so the formatted counts line up by index with the
     * surviving pairs.
     */
    private fun Phase.asMaterialList(
        employeeMode: Boolean,
        realm: Realm
    ): List<ScheduleDataRow> {
        return if (employeeMode) emptyList()
        else {
            realm.where<MaterialsPhase>()
                .equalTo("schedule_id", schedule?.id)
                .equalTo("phase_id", phaseKey.modelId)
                .findAllAsList()
                .mapNotNull { materialPhase ->
                    realm.where<Material>()
                        .equalTo("id", materialPhase.material_id)
                        .findFirstOrNull()?.run {
                            if ((materialPhase.quantityAsDouble ?: 0.0) > 0) {
                                this to materialPhase.quantityAsDouble!!
                            } else null
                        }
                }.let { materialCounts ->
                    val counts = materialCounts.map { it.second }.evenDecimals()
                    materialCounts.mapIndexed { index, materialCount ->
                        val count = counts[index]
                        ScheduleDataRow(
                            leftText = materialCount.first.name ?: materialCount.first.code,
                            rightText = FormattedText("$count ${materialCount.first.unit_type}")
                        )
                    }
                }
        }
    }

    /**
     * For each material, adds the budget for this schedule to the actual quantities used on this
     * phase across every schedule dated up to and including this one. For example, a budget of 10
     * and actuals of 3 and 4 on earlier schedules give 17. Materials whose sum is not positive are
     * left out, and rows follow the Material query's order.
     */
    private fun Phase.asMaterialBudgets(
        realm: Realm,
        schedule: Schedule
    ): List<ScheduleDataRow> {
        val data = mutableListOf<Pair<Material, Double>>()
        // Budgets are read through a separate Realm instance. A null budget counts as 0, and if two
        // budgets share a material_id only the last one is kept.
        val budgetList = Realm.getDefaultInstance().use { budgetRealm ->
            budgetRealm.where<MaterialsScheduleBudget>()
                .equalTo("phase_id", id)
                .equalTo("schedule_id", schedule.id)
                .findAllAsList()
                .associate { budget ->
                    budget.material_id to (budget.budgetAsDouble ?: 0.0)
                }
        }
        // Schedules dated up to and including the selected one
        val scheduleIds = realm.where<Schedule>()
            .lessThanOrEqualTo("date", schedule.date)
            .findAllAsList()
            .map(Schedule::id)
            .toTypedArray()
        val actualList = realm.where<MaterialsPhase>()
            .equalTo(MaterialsPhase::phase_id, id)
            .oneOf("schedule_id", scheduleIds)
            .findAllAsList()
            .groupBy { it.material_id }
            .mapValues { (_, phases) -> phases.sumOf { it.quantityAsDouble ?: 0.0 } }
        // The union keeps materials that have only a budget or only recorded use.
        val allIds = (budgetList.keys union actualList.keys).toTypedArray()

        realm.where<Material>().oneOf("id", allIds).findAllAsList().forEach { material ->
            val budgetAmount = budgetList[material.id] ?: 0.0
            val actualAmount = actualList[material.id] ?: 0.0
            if ((actualAmount + budgetAmount) > 0)
                data += material to (actualAmount + budgetAmount)
        }
        val counts = data.map { it.second }.evenDecimals()
        return data.mapIndexed { index, materialCount ->
            val count = counts[index]
            ScheduleDataRow(
                leftText = materialCount.first.name ?: materialCount.first.code,
                rightText = FormattedText("$count ${materialCount.first.unit_type}")
            )
        }
    }

    /**
     * Hours are the value from getEquipmentTotalForSchedule (called with true) plus this
     * schedule's EquipmentPhase seconds for the phase, divided by 3600; 5400 plus 1800 seconds
     * gives 2.0. Returns null only when the equipment budget is disabled and no hours exist; a
     * null budget is shown as 0.
     */
    private fun Phase.asEquipmentBudget(
        realm: Realm,
        schedule: Schedule
    ): BudgetData? {
        val totalPhaseTime = realm.where<EquipmentPhase>().equalTo(EquipmentPhase::phase_id, id)
            .equalTo(EquipmentPhase::schedule_id, schedule.id).sum("seconds").toDouble()
        val sumOfAllEquipmentHours = (getEquipmentTotalForSchedule(realm, schedule, true) + totalPhaseTime) / 3600
        return when {
            enable_equipment_budget || sumOfAllEquipmentHours > 0.0 -> {
                BudgetData(equipment_budget ?: 0.0, sumOfAllEquipmentHours, null)
            }

            else -> null
        }
    }

    /**
     * Returns null when the phase has no unit type and no units were produced. The third value is
     * the number of units expected for the share of the labor budget already spent. It is shown
     * only when labor details apply, the labor budget is positive and the production target is
     * enabled.
     */
    private fun Phase.asProductionBudget(
        schedule: Schedule
    ): BudgetData? {
        val hours = laborHoursForSchedule(this, schedule)
        val unitsProduced = productionUnitsForSchedule(this, schedule)
        val laborBudget = labor_budget ?: 0.0
        val productionBudget = unit_budget ?: 0.0
        // Units expected for the share of the labor budget already used
        val budgetByHours = if (laborBudget > 0.0) {
            // Capped at the full budget; with a 40-hour labor budget, 10 hours worked and a
            // 200-unit budget this gives 0.25 × 200 = 50, and 60 hours gives 200.
            Math.min(1.0, hours / laborBudget) * productionBudget
        } else 0.0
        val showLabor = (enable_labor_budget || hours > 0.0) && app_enable_labor_details

        return when {
            unit_type != null || unitsProduced > 0.0 -> {
                BudgetData(
                    productionBudget,
                    unitsProduced,
                    if (showLabor && laborBudget > 0.0 && enable_production_target) budgetByHours else null
                )
            }

            else -> null
        }
    }

    /**
     * Returns null unless labor details are enabled and either the labor budget is enabled or
     * hours exist. When app_show_labor_budget is off the budget is reported as 0 while hours still
     * show. The third value is set only when the phase tracks production and has a positive unit
     * budget.
     */
    private fun Phase.asLaborBudget(
        schedule: Schedule
    ): BudgetData? {
        val hours = laborHoursForSchedule(this, schedule)
        val units = productionUnitsForSchedule(this, schedule)
        val budget = labor_budget ?: 0.0
        val unitBudget = unit_budget ?: 0.0
        // Labor hours earned for the share of the unit budget already produced
        val unitsProduced = when {
            unitBudget > 0 -> {
                // Capped at the full labor budget; with a 100-unit budget, 30 units produced and
                // 40 budgeted hours this gives 12 hours, and 150 units gives 40.
                Math.min(1.0, units / unitBudget) * budget
            }

            else -> 0.0
        }
        val showLabor = (enable_labor_budget || hours > 0.0) && app_enable_labor_details
        val hasProduction = unit_type != null || units > 0.0
        return when {
            showLabor -> {
                BudgetData(
                    if (app_show_labor_budget) budget else 0.0,
                    hours,
                    if (hasProduction && unitBudget > 0) unitsProduced else null
                )
            }

            else -> null
        }
    }

    /**
     * Looks up the PhasesSchedule link for the view model's schedule and sums PhasesUser seconds
     * under that link's schedule_id. It then adds getLaborTotalForSchedule (called with true) for
     * the given schedule and converts to hours; 3600 plus 5400 seconds gives 2.5.
     */
    fun laborHoursForSchedule(phase: Phase, selectedSchedule: Schedule): Double {
        val phaseUser = realm.where<PhasesSchedule>().equalTo(PhasesSchedule::phase_id, phase.id)
            .equalTo(PhasesSchedule::schedule_id, schedule?.id).findFirstOrNull()
        val totalPhaseTime = realm.where<PhasesUser>().equalTo(PhasesUser::schedule_id, phaseUser?.schedule_id)
            .equalTo(PhasesUser::phase_id, phase.id).sum("seconds").toDouble()
        val sumOfAllLaborTimes = phase.getLaborTotalForSchedule(realm, selectedSchedule, true) + totalPhaseTime
        return sumOfAllLaborTimes / 3600
    }

    /**
     * Adds this schedule's IndividualProduction units for the phase to
     * getProductionTotalForSchedule (called with true).
     */
    fun productionUnitsForSchedule(phase: Phase, selectedSchedule: Schedule): Double {
        val unitsProduced = (realm.where<IndividualProduction>()
            .equalTo(IndividualProduction::schedule_id, selectedSchedule.id)
            .equalTo(IndividualProduction::phase_id, phase.id)
            .sum("production_units") as Double) +
                phase.getProductionTotalForSchedule(realm, selectedSchedule, true)
        return unitsProduced
    }
}
