/*
 * Builds one production row per phase of the current schedule from Realm records, and checks and
 * saves per-employee production entries. refreshData reads settings from the schedule and
 * organization, loads phases, jobs, phase time rows and individual production rows, then maps each
 * phase schedule into a JobItemProductionData with formatted totals, efficiency, lock state and
 * validity, publishing rows, jobs and settings through LiveData. The selected row lives in a
 * StateFlow that refreshData restores by phase id. saveEmployeeProduction and validateBudget both
 * act on that selected row, and validateBudget also needs the settings that a prior refreshData
 * stored in scheduleState. The hasProductionToday field is shared across calls: selectRow resets
 * it to true, and refreshData recomputes it only while building the previously selected phase.
 */
package app.production.support

import androidx.lifecycle.MutableLiveData
import app.multiselect.MultiselectItem
import app.lookup.ModelManager
import app.lookup.attachLookup
import app.featureflags.UserSession
import app.ui.compose2.ListDetailViewModel
import app.util2.formatFixed
import app.util2.formatHoursMinutes
import app.util2.findFirstOrNull
import app.realm.findAllAsList
import app.util2.roundTo
import app.util2.toLocaleDouble
import app.realm.equalTo
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.IndividualProduction
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.User
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * schedule, realm, lastSelectedIndex, multiselectEnabled and multiselectSelections are used here
 * but not declared in this class, so they come from ListDetailViewModel or its scope.
 */
class ScheduleViewModel : ListDetailViewModel<JobItemProductionData>() {
    companion object {

        /**
         * Calculates the maximum number of decimal places in a list
         * of doubles. Used for formatting multiple numbers consistently.
         */
        @JvmStatic
        fun maxDecimalPlaces(vararg doubles: Double?): Int {
            // The split below relies on formatFixed writing this same locale separator between the
            // whole and fraction digits.
            val pointChar = DecimalFormatSymbols.getInstance().decimalSeparator
            // Formats to two fixed places, keeps the fraction text, strips trailing zeros and
            // counts what is left, so the result is 0 to 2: 3.5 gives "3.50", then "5", then 1;
            // 4.0 gives "4.00", then "", then 0; null gives 0.
            fun Double?.decimalPlaces() = this?.let { formatFixed(it, 2) }
                ?.split(pointChar)?.get(1)?.trimEnd('0')?.count() ?: 0
            // maxOfOrNull yields null when no arguments are passed, which becomes 0; for (3.5,
            // 1.25, null) the counts are 1, 2 and 0, so the result is 2.
            return doubles.maxOfOrNull { it.decimalPlaces() } ?: 0
        }
    }

    lateinit var itemsById: LinkedHashMap<Int, JobItemProductionData>

    /**
     * The row shown in the detail pane; refreshData replaces it with the rebuilt row that has the
     * same multiselectId, or with null.
     */
    private val selectedItem =
        MutableStateFlow<JobItemProductionData?>(null)

    /**
     * Published rows, one per phase schedule, exposed through rowsState.
     */
    private val items =
        MutableLiveData<List<JobItemProductionData>>(emptyList())

    /**
     * The local val jobs inside refreshData shadows this field, so that method writes it through
     * this.jobs.
     */
    val jobs =
        MutableLiveData<List<JobData>>(emptyList())

    /**
     * Stays null until the first refreshData completes; validateBudget returns NoOp while it is
     * null.
     */
    val scheduleState =
        MutableLiveData<ProductionSettings?>(null)

    /**
     * Turns the selected row's multiselectId into the id compared against each phase id during
     * refreshData.
     */
    private val phaseIdLookup = ModelManager(Phase::class)
    /**
     * Starts true; it is only recomputed for the previously selected phase, yet every row reads
     * its current value for lock state and productionToday.
     */
    private var hasProductionToday: Boolean = true

    /**
     * Rebuilds the production screen for the current schedule.
     *
     * This method loads all related data from Realm, converts it into
     * UI-ready objects, and updates the models used by the screen.
     */
    override fun refreshData() {
        // Returns without touching any LiveData, so the previous rows and settings stay published.
        val organization = UserSession.organization ?: return
        val schedule = schedule ?: return

        /* -----------------------------
         * 1. LOAD CONFIGURATION (ONCE)
         * ----------------------------- */

        val settings = ProductionSettings(
            dynamicJobs               = schedule.dynamicJobsEnabled,
            limitToBudget             = organization.schedule_limit_production_to_budgets,
            scheduleLocked            = schedule.isScheduleLocked,
            trackByIndividual         = schedule.enable_employee_production,
            allUserProductionRequired = if (FeatureFlag.individualEmployeeProduction.value)
                (schedule.enable_employee_production && schedule.require_all_user_production_entry)
            else
                (schedule.enable_employee_production && organization.schedule_require_all_user_production_entry)
            ,
            showBudgets =
                (!schedule.inEmployeeMode()
                || !schedule.enable_employee_production
                || schedule.app_employee_view_job_totals)
            ,
            inEmployeeMode            = schedule.inEmployeeMode()
        )

        // Must be read before the rows are rebuilt, because selectedItem is overwritten at the end
        // of this method; a pending lastSelectedIndex takes priority over the current selection.
        val previouslySelectedId =
            lastSelectedIndex ?: selectedItem.value?.multiselectId?.let(phaseIdLookup::get)

        attachLookup(phaseIdLookup)

        /* ---------------------------------
         * 2. LOAD MASTER RECORDS
         * --------------------------------- */

        /** Phases attached to this schedule */
        val phaseSchedules = PhasesSchedule.getSortedPhasesListForSchedule(
            schedule.id, realm
        )

        /** Relevant phase rows */
        val phases: Map<Int, Phase> = realm.where<Phase>().apply {
            // Phases without a unit_type are dropped here, which also drops their phase schedules
            // in validPhaseSchedules below.
            oneOf("id", phaseSchedules.map { it.phase_id }.toTypedArray())
            isNotNull("unit_type")
        }.findAllAsList().associateBy { it.id }

        /** Only schedules that match an existing phase */
        val validPhaseSchedules = phaseSchedules.filter { it.phase_id in phases }
        /** Jobs related to the selected phases */
        val jobs: Map<Int, Job> = realm.where<Job>().apply {
            // Loads only the jobs that own a loaded phase.
            oneOf("id", phases.values.map { it.job_id }.toTypedArray())
        }.findAllAsList().associateBy { it.id }

        /** Employees assigned to the schedule */
        val employees = schedule.getEmployees(realm)
        // Time rows for this schedule, limited to the loaded phases; their seconds give labor
        // hours per phase and per employee.
        val phasesUsers: List<PhasesUser> = realm.where<PhasesUser>()
            .equalTo(PhasesUser::schedule_id, schedule.id)
            .apply {
                oneOf("phase_id", phases.keys.toTypedArray())
            }.findAllAsList()

        /** Individual production rows of the schedule */
        val individualProductions = realm.where<IndividualProduction>()
            .equalTo(IndividualProduction::schedule_id, schedule.id)
            .findAllAsList()

        /* ----------------------------------------
         * 3. BUILD JOB LOOKUP LIST
         * ---------------------------------------- */

        /** Compact version of the jobs */
        this.jobs.value = jobs.values.map {
            // JobData keeps only id, name and code for the job list.
            JobData(
                id = it.id,
                name = it.name,
                code = it.code
            )
        }

        /* ----------------------------------------
         * 4. BUILD PHASE LEVEL PRODUCTION ROWS
         * ---------------------------------------- */

        /**
         * One row per schedule and phase.
         * This is the main object used by the UI list.
         */
        items.value = validPhaseSchedules
            .map { ps ->
                /* Merge validated master records */
                val phase = phases[ps.phase_id]
                    ?: throw IllegalStateException()
                // Cannot fail for the phase, since validPhaseSchedules was filtered against
                // phases; it throws if a phase's job_id has no loaded Job.
                val job = jobs[phase.job_id]
                    ?: throw IllegalStateException()

                // Keyed by user_id; if a user has two rows for a phase, associateBy keeps the
                // last.
                val phaseUsers = phasesUsers
                    .filter { it.phase_id == ps.phase_id }
                    .associateBy { it.user_id }

                /* =============================
                 * BUILD EMPLOYEE MAP
                 * ============================= */
                /* Production records of the phase by user */
                val individualProductionMap = individualProductions
                    .filter { it.phase_id == ps.phase_id }
                    .associateBy { it.user_id }
                // Maps each kept employee to their units, or to null when they have no row;
                // associate keeps the order returned by getEmployees. Individual production rows
                // are also keyed by user, with the last duplicate winning.
                val individualProductionMapByUser = employees
                    /* Individual tracking keeps every employee, otherwise only those with production and the foreman */
                    .filter {
                        settings.trackByIndividual ||
                                it.id in individualProductionMap ||
                                it.id == schedule.assigned_foreman
                    }
                    .associate { user ->
                        user to individualProductionMap[user.id]?.production_units
                    }

                val phaseId = phase.id

                /* =============================
                 * PHASE PRODUCTION VALIDATION
                 * ============================= */

                /* The selected phase has production today if any visible value is not zero */
                if (previouslySelectedId == phaseId) {
                    // Employees without a row hold null, and null is unequal to 0.0, so they count
                    // as production; an empty map gives false. In employee mode with individual
                    // tracking only the current user's value is checked.
                    hasProductionToday = individualProductionMapByUser
                        .filterNot {
                            settings.inEmployeeMode && settings.trackByIndividual &&
                                    it.key.id != UserSession.userId
                        }
                        .values.indexOfFirst { it != 0.0 } != -1
                }

                // A locked schedule overrides whatever state the phase itself reports.
                val phaseLockState = when {
                    settings.scheduleLocked -> LockState.ScheduleLocked

                    else ->

                        /* Calculate phase level editability from item status */
                        when (phase.getFieldEditableState(schedule.date, realm)) {
                            Phase.EditableState.NOT_EDITABLE_BY_JOB_STATUS -> LockState.JobLocked

                            Phase.EditableState.NOT_EDITABLE_BY_ITEM_STATUS -> LockState.JobItemLocked

                            Phase.EditableState.EDITABLE -> {
                                // Uses the field as it stands now, so rows built before the
                                // selected phase see the value left from an earlier refresh or
                                // selectRow.
                                if (!hasProductionToday) LockState.NoProductionToday
                                else LockState.Unlocked
                            }
                        }

                }

                /* =============================
                 * ROLL UP EMPLOYEE DATA
                 * ============================= */
                val phaseProductionToday = individualProductionMapByUser.values
                    .filterNotNull()
                    .takeIf { settings.trackByIndividual || it.isNotEmpty() }
                    ?.sum()

                /* Phase level benchmarks */
                val phaseBenchmark = phases[ps.phase_id]
                    ?.takeIf { it.enable_production_benchmarks }
                    ?.let { ps.expected_daily_production_units }

                // phaseProductionToday sums the non-null entries; it is null when not tracking by
                // individual and no one has an entry, but 0.0 when tracking by individual with no
                // entries. This to-date value is null in the latter case, the current user's own
                // sum in employee mode, and otherwise today's sum, rounded to 2 places.
                val phaseProductionToDate =
                    (if (settings.trackByIndividual &&
                        individualProductionMapByUser.values.filterNotNull().isEmpty()) {
                        null
                    } else if (settings.trackByIndividual && settings.inEmployeeMode) {
                        individualProductionMapByUser
                            .filterKeys { it.id == UserSession.userId }
                            .values.filterNotNull().takeIf { it.isNotEmpty() }?.sum()
                    } else {
                        phaseProductionToday
                    })?.roundTo(2)

                // A missing benchmark gives None; missing production counts as 0, so with a
                // benchmark of 10 and 8 units the result is Behind, and exactly 10 is Ahead.
                fun countStatusToSheet(
                    expectedDailyUnits: Double?): ProductionStatus = when {
                    expectedDailyUnits == null -> ProductionStatus.None
                    (phaseProductionToday ?: 0.0) < expectedDailyUnits ->
                        ProductionStatus.Behind
                    else -> ProductionStatus.Ahead
                }

                /* Time totals for the phase */
                val phaseTotalSeconds = phaseUsers.values.sumOf { it.seconds ?: 0 }
                // Seconds become fractional hours, so 5400 seconds is 1.5.
                val totalHours = phaseTotalSeconds / 3600.0
                val timeCardString = phaseTotalSeconds.formatHoursMinutes()

                /* Calculate phase level efficiency */
                val phaseEfficiency = if (phaseProductionToday != null && totalHours > 0) {
                    // Units per labor hour: 30 units over 1.5 hours gives 20; it is null when
                    // there are no hours or no production.
                    phaseProductionToday / totalHours
                } else {
                    null
                }

                /* Unit budget totals for the phase */
                val calculatedBudget = phase.getCalculatedUnitBudget(realm)
                // Labels say 'used' includes today; this adds today's units on top of the stored
                // total that already has includeToday        = true.
                val unitBudgetUsed = phase.getProductionTotalForSchedule(
                    realm               = realm,
                    schedule            = schedule,
                    includeToday        = true
                ) + (phaseProductionToday ?: 0.0)
                // Null when the phase has no calculated budget; clamped so a budget of 100 with
                // 120 used shows 0, not -20.
                val remainingUnitBudget = calculatedBudget
                    ?.let { (it - unitBudgetUsed).coerceAtLeast(0.0) }

                /* Get benchmarking rules */
                val efficiencyBenchmark = ps.takeIf { phase.enable_production_benchmarks }
                    ?.takeIf { it.enable_efficiency_benchmarks }
                    ?.expected_efficiency

                /* Calc the current efficiency status */
                val phaseEfficiencyStatus = when {
                    // Either side missing gives None; reaching the benchmark exactly counts as
                    // Ahead.
                    phaseEfficiency == null || efficiencyBenchmark == null -> ProductionStatus.None
                    phaseEfficiency >= efficiencyBenchmark -> ProductionStatus.Ahead
                    else -> ProductionStatus.Behind
                }

                /* Labor hours used to date, including today */
                val totalTimeBudgetString = ((
                        phase.getLaborTotalForSchedule(
                            realm               = realm,
                            schedule            = schedule,
                            includeToday        = true
                        ) / 3600.0
                        ).let { it + totalHours })

                // Used as the divisor below; the division only happens when this value is greater
                // than zero.
                val remainingTimeBudgetString = phase.getCalculatedLaborBudget(realm)

                /* Expected output based on the labor used */
                val timeBudgetedProduction = if (
                    phase.enable_production_target &&
                    remainingTimeBudgetString != null &&
                    remainingTimeBudgetString > 0 &&
                    calculatedBudget != null
                ) {
                    (totalTimeBudgetString / remainingTimeBudgetString)
                        .coerceAtMost(1.0)
                        .times(calculatedBudget)
                } else {
                    // Otherwise the target is the labor share used, capped at 1, times the unit
                    // budget: 40 over 100 with a budget of 500 gives 200, and labor past the labor
                    // budget still gives at most 500.
                    null
                }

                /* Get precision for all production numbers that will show */
                val allNumbers = mutableListOf<Double?>()
                // All quantities on one row share one decimal count, so a budget of 100 next to
                // 12.5 units shows as 100.0 and 12.5.
                allNumbers.add(phaseBenchmark)
                allNumbers.add(phase.unit_budget)
                allNumbers.add(phaseProductionToday)
                allNumbers.add(remainingUnitBudget)
                // Employee values are included, so a single employee entry of 1.25 raises the row
                // to two decimals.
                allNumbers.addAll(individualProductionMapByUser.values)
                val phaseProductionPrecision = maxDecimalPlaces(*allNumbers.toTypedArray())
                // Efficiency figures get their own precision, separate from the unit figures.
                val efficiencyPrecision = maxDecimalPlaces(phaseEfficiency, efficiencyBenchmark)

                // True when no employee on this phase has a row; it feeds productionRequired while
                // the individual production flag is off.
                val noProductionEntered = individualProductionMapByUser.values.filterNotNull().isEmpty()

                // Despite the name, the order is the order of getEmployees, kept by the map built
                // above.
                val sortedEmployeeProductionModelList = individualProductionMapByUser
                    .filterNot { employeeProduction ->
                        /* In employee mode with individual tracking only the current user is shown */
                        settings.inEmployeeMode &&
                                (settings.trackByIndividual) &&
                                employeeProduction.key.id != UserSession.userId
                    }
                    .map { (user, units: Double?) ->
                        val hours = phaseUsers[user.id]?.seconds
                            ?.let { it / 3600.0 } ?: 0.0

                        // Employee efficiency is always formatted with 2 decimals, not with
                        // efficiencyPrecision.
                        EmployeeProductionData(
                            employee           = user,
                            name               = user.display_name,
                            production         = units?.let { formatFixed(it, phaseProductionPrecision) },
                            efficiency         = if (hours != 0.0 && units != null)
                                (units / hours).let { formatFixed(it, 2) }
                            else null,
                            status             = when {
                                // Without a phase efficiency benchmark no employee status is
                                // computed.
                                efficiencyBenchmark == null                            -> ProductionStatus.None
                                // Units entered but no hours logged leaves efficiency undefined,
                                // hence Unknown.
                                units != null && units != 0.0 && hours == 0.0         -> ProductionStatus.Unknown
                                // For example, 12 units in 4 hours is 3 per hour, which is Ahead
                                // against a benchmark of 3 and Behind against 3.5; null or zero
                                // units fall through to None.
                                units != null && units != 0.0 && hours != 0.0         ->
                                    if (units / hours >= efficiencyBenchmark) ProductionStatus.Ahead
                                    else ProductionStatus.Behind
                                else -> ProductionStatus.None
                            },
                            productionRequired = when {
                                // When all entries are required, every listed employee is marked
                                // required.
                                settings.allUserProductionRequired -> true
                                // Outside employee mode, with the flag off, everyone is required
                                // until someone enters a value; with the flag on, only the foreman
                                // is.
                                settings.trackByIndividual && !settings.inEmployeeMode ->
                                    if (!FeatureFlag.individualEmployeeProduction.value) noProductionEntered
                                    else user.id == schedule.assigned_foreman
                                // Without individual tracking, only the foreman's entry is
                                // required.
                                !settings.trackByIndividual -> user.id == schedule.assigned_foreman
                                else -> false
                            }
                        )
                    }

                /* Over budget rows are invalid, otherwise the required entries must be present */
                val isValid = if (
                    settings.limitToBudget &&
                    calculatedBudget != null &&
                    !settings.inEmployeeMode &&
                    unitBudgetUsed > calculatedBudget
                ) {
                    // The budget check applies only when limiting to budgets, outside employee
                    // mode and when a budget exists; it uses the total that already includes
                    // today.
                    false
                } else when {
                    // allUserProductionRequired implies enable_employee_production, so the map
                    // holds every employee here and the count below compares entries against the
                    // whole crew.
                    settings.allUserProductionRequired ->
                        if (settings.inEmployeeMode)
                            // An employee only needs their own entry to make the row valid.
                            sortedEmployeeProductionModelList.any {
                                it.employee.id == UserSession.userId && it.production != null
                            }
                        else
                            individualProductionMapByUser.values.filterNotNull().size == employees.size
                    settings.trackByIndividual && !settings.inEmployeeMode ->
                        if (FeatureFlag.individualEmployeeProduction.value)
                            // With the flag on, the foreman's entry decides validity; with it off,
                            // any single entry is enough.
                            sortedEmployeeProductionModelList.any {
                                it.employee.id == schedule.assigned_foreman && it.production != null
                            }
                        else
                            individualProductionMapByUser.values.filterNotNull().isNotEmpty()
                    // Without individual tracking, the row needs a value from the foreman.
                    !settings.trackByIndividual ->
                        sortedEmployeeProductionModelList.any {
                            it.employee.id == schedule.assigned_foreman && it.production != null
                        }
                    else -> true
                }

                // The efficiency section is shown when either the actual value or the benchmark
                // exists, and only if benchmarks are enabled on the phase.
                val hasEfficiency = phaseEfficiency != null || efficiencyBenchmark != null

                /* A single row that belongs to the foreman hides the employee list */
                val showEmployeeProduction = settings.trackByIndividual ||
                        sortedEmployeeProductionModelList.isNotEmpty() &&
                        !(sortedEmployeeProductionModelList.size == 1 &&
                                individualProductionMapByUser.keys.any { it.id == schedule.assigned_foreman })

                // In multiselect mode, selection comes from the per-phase map and defaults to
                // false; otherwise only the previously selected phase is marked.
                val isSelected = if (multiselectEnabled.value == true) {
                    multiselectSelections[phase.id] ?: false
                } else {
                    previouslySelectedId == phase.id
                }

                /* Build the row for this phase */
                JobItemProductionData(
                    multiselectId           = phase.id,
                    isSelected              = isSelected,
                    jobId                   = job.id,
                    jobCode                 = job.code,
                    jobName                 = job.name,
                    jobStatus               = job.getActiveStatus(realm)?.name.orEmpty(),
                    itemCode                = phase.code,
                    itemName                = phase.name,
                    itemStatus              = phase.getActiveStatus(realm)?.name.orEmpty(),
                    itemUnit                = phase.unit_type,
                    lockedState             = phaseLockState,
                    productionToday         = hasProductionToday,
                    isPerEmployeeProduction = showEmployeeProduction,
                    employeeProduction      = sortedEmployeeProductionModelList,
                    completedToday          = phaseProductionToday?.let { formatFixed(it, phaseProductionPrecision) },
                    expectedToday           = phaseBenchmark?.let { formatFixed(it, phaseProductionPrecision) },
                    amountCompleteForList   = phaseProductionToDate,
                    completedStatus         = countStatusToSheet(phaseBenchmark),
                    budget                  = phase.unit_budget?.let { formatFixed(it, phaseProductionPrecision) },
                    totalComplete           = unitBudgetUsed.let { formatFixed(it, phaseProductionPrecision) },

                    remainingBudget = remainingUnitBudget?.let { formatFixed(it, phaseProductionPrecision) },

                    target                  = timeBudgetedProduction,
                    showGraph               = phase.unit_budget != null &&
                            schedule.feature_time_assignment,
                    showEfficiencySection   = hasEfficiency && phase.enable_production_benchmarks,
                    laborToday              = if (totalHours == 0.0) null else timeCardString,
                    actualEfficiency        = phaseEfficiency?.let { formatFixed(it, efficiencyPrecision) },
                    expectedEfficiency = efficiencyBenchmark?.let { formatFixed(it, efficiencyPrecision) },
                    efficiencyStatus        = phaseEfficiencyStatus,
                    numberOfDecimals = phaseProductionPrecision,
                    isValid                 = isValid
                )
            }

        /* Restore the selection from the rebuilt rows */
        val itemToSelect = items.value?.firstOrNull { it.multiselectId == previouslySelectedId }

        // Becomes null when the previously selected phase is no longer among the rebuilt rows.
        this.selectedItem.value = itemToSelect

        // Cleared so that the next refresh takes the id from selectedItem instead.
        lastSelectedIndex = null
        // Settings are published after the rows, so scheduleState matches the rows just built.
        scheduleState.value = settings
    }

    /**
     * Returns the main item list.
     */
    override fun rowsState(): MutableLiveData<List<JobItemProductionData>> = items

    /**
     * The same StateFlow instance is handed out, so writes elsewhere change this view model's
     * selection.
     */
    override fun selectedItemState(): MutableStateFlow<JobItemProductionData?> = selectedItem

    /**
     * Selects a row for the detail screen.
     */
    fun selectRow(item: JobItemProductionData) {
        // Resetting here lets a new selection start unlocked until the next refreshData recomputes
        // the value for that phase.
        hasProductionToday = true
        super.selectItem(item)
    }

    override fun selectItem(item: MultiselectItem) {
        // Throws ClassCastException for any other MultiselectItem type.
        selectRow(item as JobItemProductionData)
    }

    fun saveEmployeeProduction(employee: User, production: Double?) {
        // Without a schedule or a selected row nothing is written and no transaction is opened.
        val schedule = schedule ?: return

        val scheduleId = schedule.id
        /* Current selected row */
        val selectedRow = selectedItem.value ?: return

        // Lookup and write share one transaction, so the find-then-insert is applied as a unit on
        // commit.
        realm.beginTransaction()

        // multiselectId is the phase id, so schedule, phase and user together identify one entry.
        val phaseIndividualProduction = realm.where<IndividualProduction>()
            .equalTo(IndividualProduction::schedule_id, scheduleId)
            .equalTo(IndividualProduction::phase_id, selectedRow.multiselectId)
            .equalTo(IndividualProduction::user_id, employee.id)
            .findFirstOrNull()

        /* A null value removes the row, 0.0 is stored as a value */
        if (production == null) {
            // Deleting when no row exists is a no-op through the safe call.
            phaseIndividualProduction?.delete(realm)
        } else if (phaseIndividualProduction == null) {
            // Creates the entry the first time a value, including 0.0, is saved for this employee
            // and phase.
            IndividualProduction(
                selectedRow.multiselectId,
                employee.id,
                scheduleId,
                production
            ).insert(realm)
        } else {
            // An existing entry only has production_units replaced.
            phaseIndividualProduction.update(realm, IndividualProduction::production_units, production)
        }

        // The rows are not rebuilt here, so their totals change only after the next refreshData.
        realm.commitTransaction()
    }

    /**
     * Checks an entered production value against the budget of the selected row.
     */
    fun validateBudget(
        production      : Double?,
        extractor       : (JobItemProductionData) -> Double?
    ): ProductionValidationResult {
        // Without a selected row or settings there is nothing to check against, so the input is
        // passed back with NoOp.
        val selectedRow = this.selectedItem.value
            ?: return ProductionValidationResult(ValidationStatus.NoOp, production)

        val platformState = this.scheduleState.value
            ?: return ProductionValidationResult(ValidationStatus.NoOp, production)

        // Normalize User Input
        val numericTarget = production?.roundTo(2)
            ?.coerceAtMost(99_999_999.99)
            ?: return ProductionValidationResult(ValidationStatus.Valid, null)

        // Value currently stored for the selected row
        val committedAmount = extractor(selectedRow) ?: 0.0
        // The change versus what is stored for the row: stored 5 and new 8 gives +3. The input was
        // first rounded to 2 places and capped at 99,999,999.99, and a null input returned Valid
        // with null.
        val netAdjustment = numericTarget - committedAmount

        // Budget usage before and after applying the change
        val currentUsage = selectedRow.totalComplete.toLocaleDouble() ?: 0.0
        // The row's total including today plus the change gives usage after saving.
        val projectedUsage = netAdjustment + currentUsage
        // The budget is parsed back from the row's formatted text; null skips all budget checks
        // below.
        val absoluteBudget = selectedRow.budget?.toLocaleDouble()

        // Perform Classification

        /**
         * Validation Result A: Stop Negatives
         * Production is never allowed to be negative.
         */
        if (projectedUsage < 0.0) {
            // Returns the input that brings usage to exactly zero, capped at 0: stored 0, usage 1
            // and input -2 gives a projection of -1 and a result of -1; any non-negative input
            // here gives 0.
            val maximumAllowedDeduction = kotlin.math.min(0.0, numericTarget - projectedUsage)

            return ProductionValidationResult(ValidationStatus.UnderZero, maximumAllowedDeduction)
        }

        // Cap checks run only when the organization limits production to budgets and the row has a
        // budget.
        if (platformState.limitToBudget && absoluteBudget != null) {
            /**
             * Validation Result B: Absolute Cap Breach
             * The current usage is already at or over the total budget.
             */
            val isAlreadyOverLimit = currentUsage >= absoluteBudget

            // When the total is already at or over budget, a positive input that adds more is
            // refused with 0; an input that lowers usage passes through.
            if (isAlreadyOverLimit && projectedUsage > absoluteBudget && (numericTarget > 0.0))
                return ProductionValidationResult(ValidationStatus.AlreadyOverBudget, 0.0)

            /**
             * Validation Result C: Intermediate Partial Cap Breach
             * The change would push the usage past the budget,
             * so the value is capped at what is left.
             */
            val violatesBudget = projectedUsage > absoluteBudget

            // Trims the input by the overshoot: budget 100, usage 90, stored 0 and input 15
            // projects 105, so 15 - 5 = 10 is allowed.
            if (violatesBudget && (numericTarget > 0.0)) {
                val maximumAllowedAbsolute =
                    kotlin.math.max(0.0, numericTarget - (projectedUsage - absoluteBudget))

                // max with 0.0 keeps the suggested value from going negative.
                return ProductionValidationResult(
                    status             = ValidationStatus.OverBudget,
                    validNumber        = maximumAllowedAbsolute
                )
            }
        }

        /**
         * Validation Result D: Clean Transaction Spot
         * The adjustment fits inside the remaining budget.
         */
        return ProductionValidationResult(ValidationStatus.Valid, numericTarget)
    }
}
