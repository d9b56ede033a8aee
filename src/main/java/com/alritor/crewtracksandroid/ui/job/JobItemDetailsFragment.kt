/*
 * Renders a job item's detail page in Compose, or leaves it when the "phase_id" argument fails
 * isInvalidId or the item is no longer in the schedule. renderContent turns the view model's
 * LiveData into state, picks the starting tab and passes the values to JobItemInfoLayout for the
 * header and to DataSection for the figures. DataSection keeps the selected tab in remembered
 * state and draws either allTimeSection, which compares budget with use through BudgetDataSection
 * and a chart, or thisScheduleSection, which draws one status list per category. The item's
 * showAllTimeData flag is checked in renderContent, in DataSection's tab fallback and in its tap
 * handler, so the all-time tab cannot be selected while that flag is false.
 */
package com.alritor.crewtracksandroid.ui.job

import androidx.lifecycle.ViewModel

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.alritor.crewtracksandroid.models.Schedule
import androidx.compose.material3.HorizontalDivider
import controls.BudgetChart
import app.ui.compose2.TabRow
import app.schedule3.AllTimeData
import app.schedule3.JobItemData
import app.schedule3.JobItemScheduleFlags
import app.schedule3.PhaseDetailViewModel
import app.schedule3.ThisScheduleData
import app.ui.compose.AlritorPageFragment
import app.jobs.ui.DataTab
import app.jobs.ui.StatusPanels
import app.theme.ThemeColors
import app.util2.evenDecimals
import app.jobs.ui.isInvalidId
import app.ui2.LinkifiedText
import app.ui2.SectionTitle
import components.StatusBanner
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Page fragment whose view model is handed to the base class through model.
 */
class JobItemDetailsFragment : AlritorPageFragment() {
    /**
     * The viewModels delegate scopes the view model to this fragment and builds it with the
     * fragment's default factory.
     */
    private val viewModel: PhaseDetailViewModel by viewModels { defaultViewModelProviderFactory }
    override val model: ViewModel get() = viewModel


    /**
     * Assigned on every composition of renderContent before DataSection reads it, so reading it
     * before the first render throws UninitializedPropertyAccessException.
     */
    lateinit var startingTab: DataTab

    @Composable
    override fun renderContent() {
        // A missing arguments bundle gives 0, and so does getInt for an absent key; that value
        // goes to isInvalidId like any other id.
        if ((arguments?.getInt("phase_id") ?: 0).isInvalidId()) {
            evacuateTo(2131952311)
        } else {
            // Starts as true, so the page renders rather than leaving while the view model has not
            // yet emitted.
            val hasJobItem by viewModel.isPhaseInSchedule.observeAsState(true)
            val flags by viewModel.phaseFlags.observeAsState()
            val jobItemInfo by viewModel.jobStatusState.observeAsState()
            val scheduleData by viewModel.employeeTotals.observeAsState()
            // Goes to JobItemInfoLayout as isJobItemPage, where true shows the status as a
            // read-only chip, and it also adds a closing divider below the content.
            val locked by viewModel.employeeMode.observeAsState(false)
            val productionEnabled by viewModel.productionEnabled.observeAsState(false)
            val allTimeData by viewModel.budgetSummary.observeAsState()

            // Without all-time data only the current schedule can be shown
            val currentFlags = flags
            // Flags that are still null leave the argument in charge, and a missing or wrongly
            // typed argument gives ALL_TIME. For example, an argument of ALL_TIME with
            // showAllTimeData false still gives THIS_SCHEDULE.
            startingTab = if (currentFlags != null && !currentFlags.showAllTimeData) {
                DataTab.THIS_SCHEDULE
            } else {
                (arguments?.getSerializable("starting_tab") as? DataTab) ?: DataTab.ALL_TIME
            }

            // When the item is gone, the else branch leaves the page and passes the job id only
            // when the last emitted job status has one.
            if (hasJobItem) {
                StatusBanner()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Nothing is drawn in the column until jobStatusState emits, because the data
                    // section needs the item's unit_type and enable_material_budget.
                    jobItemInfo?.let { info ->
                        JobItemInfoLayout(info, locked, flags?.scheduleLocked)

                        val phase = info.jobItem
                        // productionEnabled arrives in DataSection as enableOvertime and ends up
                        // as alwaysExpand in thisScheduleSection.
                        DataSection(
                            startingTab,
                            phase.unit_type,
                            phase.enable_material_budget,
                            allTimeData,
                            scheduleData,
                            flags,
                            productionEnabled
                        )
                    }

                    if (locked) {
                        HorizontalDivider()
                    }
                }
            } else {
                // The bundle can stay empty when no job status was ever loaded, and evacuateTo is
                // still called.
                val params = Bundle()
                val jobId = jobItemInfo?.jobItem?.job_id
                if (jobId != null) {
                    params.putInt("job_id", jobId)
                }
                evacuateTo(2131952307, params)
            }
        }
    }

    /**
     * A schedule counts as valid only when it is non-null and has jobsFeatureEnabled set.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return schedule != null && schedule.jobsFeatureEnabled
    }

    /** JobItemInfoLayout for the compiled composable classes outside this fragment. */
    @Composable
    internal fun JobItemInfoLayoutShared(jobItemInfo: JobItemData, isJobItemPage: Boolean, shouldExpand: Boolean?) = JobItemInfoLayout(jobItemInfo, isJobItemPage, shouldExpand)

    /** DataSection for the compiled restart lambda outside this fragment (JobItemDetailsLambda). */
    @Composable
    internal fun dataSection(startingTab: DataTab, unitType: String?, enableMaterialBudget: Boolean, budgetData: AllTimeData?,
                             jobItemInfo: ThisScheduleData?, flags: JobItemScheduleFlags?, enableOvertime: Boolean) =
        DataSection(startingTab, unitType, enableMaterialBudget, budgetData, jobItemInfo, flags, enableOvertime)

    /**
     * Header of parent job name, item name, code and linkified description, followed by an
     * optional status row. The status row appears only when statusEnabled is true and activeStatus
     * is non-null. A shouldExpand of null or true gives showJobStatuses enableOvertime false, and
     * only an explicit false gives true.
     */
    @Composable
    private fun JobItemInfoLayout(
        jobItemInfo: JobItemData,
        isJobItemPage: Boolean,
        shouldExpand: Boolean?
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.background)
                .padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            Text(jobItemInfo.parentJobName, color = ThemeColors.primary, fontSize = 14.sp)
            val phase = jobItemInfo.jobItem
            Text(phase.name, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // The item code is filled into a format string resource.
            Text(stringResource(2131951930, phase.code), fontSize = 14.sp)
            // A null description falls back to a fixed string resource, so LinkifiedText always
            // gets text.
            val notes = phase.description ?: stringResource(2131953191)
            LinkifiedText(notes, Modifier.padding(16.dp))

            if (jobItemInfo.statusEnabled) {
                jobItemInfo.activeStatus?.let { status ->
                    HorizontalDivider(color = ThemeColors.divider)
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(2131953169),
                            modifier = Modifier.padding(end = 16.dp),
                            fontWeight = FontWeight.Bold
                        )
                        // Editing through StatusPanels is offered only when isJobItemPage is
                        // false.
                        if (isJobItemPage) {
                            // Read-only status chip
                            Text(
                                status.name,
                                modifier = Modifier
                                    .background(ThemeColors.primary, RoundedCornerShape(2.dp))
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                                color = ThemeColors.background,
                                fontSize = 12.sp
                            )
                        } else {
                            // A detached fragment passes a null fragment manager. The statusesPage
                            // callback reloads the view model's data, which recomposes this page
                            // with the new status.
                            StatusPanels.showJobStatuses(
                                phase = jobItemInfo.jobItem,
                                status = jobItemInfo.activeStatus,
                                statuses = jobItemInfo.statuses,
                                fragmentManager = activity?.supportFragmentManager,
                                statusesPage = { viewModel.refreshData() },
                                enableOvertime = shouldExpand == false,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Tab row over one body of figures. The tab choice lives here and does not live in the
     * fragment's startingTab.
     */
    @Composable
    private fun DataSection(
        startingTab: DataTab,
        unitType: String?,
        enableMaterialBudget: Boolean,
        budgetData: AllTimeData?,
        jobItemInfo: ThisScheduleData?,
        flags: JobItemScheduleFlags?,
        enableOvertime: Boolean,
    ) {
        Column(
            modifier = Modifier.background(ThemeColors.background)
        ) {
            HorizontalDivider(color = ThemeColors.accent, thickness = 2.dp)

            // remember has no key, so a later change to the startingTab parameter does not reset
            // the choice while this composable stays in composition.
            var selectedTab by remember { mutableStateOf(startingTab) }

            // All-time data is hidden for this item, fall back to this schedule
            if (selectedTab == DataTab.ALL_TIME && flags != null && !flags.showAllTimeData) {
                // Corrects a remembered ALL_TIME choice when flags arrive or change to hide
                // all-time data, before the tab row reads the selection.
                selectedTab = DataTab.THIS_SCHEDULE
            }

            // Titles are indexed to match DataTab.entries, because taps map an index through
            // entries and the selection is shown by ordinal. The hidden all-time tab keeps its
            // slot with an empty title so that the indices stay aligned.
            val tabs = listOf(
                if (flags != null && !flags.showAllTimeData) "" else stringResource(2131953107),
                stringResource(2131953250)
            )

            // Keyed on flags so that the lambda is rebuilt with the current flags when they
            // change.
            val onTabSelected = remember(flags) {
                { index: Int ->
                    val tab = DataTab.entries[index]
                    // A tap on ALL_TIME is ignored while the flags hide all-time data, and every
                    // other tap changes the selection.
                    if (tab != DataTab.ALL_TIME || flags == null || flags.showAllTimeData) {
                        selectedTab = tab
                    }
                }
            }

            TabRow(
                titles = tabs,
                selectedIndex = selectedTab.ordinal,
                onTabSelected = onTabSelected,
                modifier = Modifier.padding(bottom = 16.dp), pagerState = null
            )

            // A branch whose data is still null draws nothing, which leaves only the tab row and
            // the dividers.
            when (selectedTab) {
                DataTab.ALL_TIME -> {
                    if (budgetData != null) {
                        allTimeSection(budgetData, unitType, enableMaterialBudget)
                    }
                }
                DataTab.THIS_SCHEDULE -> {
                    if (jobItemInfo != null) {
                        thisScheduleSection(jobItemInfo, flags, alwaysExpand = enableOvertime)
                    }
                }
            }

            HorizontalDivider()
        }
    }

    // All Time section
    @Composable
    fun allTimeSection(
        budgetData: AllTimeData,
        unitType: String?,
        enableMaterialBudget: Boolean
    ) {
        // Labor is shown in hours with its target, and colorize is turned off for it.
        budgetData.labor?.let { labor ->
            BudgetDataSection(
                stringResource(2131953177),
                labor.budget,
                labor.target,
                labor.current,
                colorize = false,
                showTarget = true,
                isHours = true
            )
        }

        // Production uses the item's unit type and the default colorize of true, with no target
        // shown.
        budgetData.production?.let { production ->
            BudgetDataSection(
                stringResource(2131952321),
                production.budget,
                production.target,
                production.current,
                unitType
            )
        }

        // Equipment is shown in hours with the default colors and no target.
        budgetData.equipment?.let { equipment ->
            BudgetDataSection(
                stringResource(2131953147),
                equipment.budget,
                equipment.target,
                equipment.current,
                isHours = true
            )
        }

        // The materials section is shown when the material budget is enabled even with an empty
        // list, or whenever there is at least one material.
        if (enableMaterialBudget || budgetData.materials.isNotEmpty()) {
            SectionTitle(stringResource(2131952316))
            StatusPanels.showStatusSection(
                stringResource(2131952316),
                stringResource(2131953185),
                stringResource(2131953230),
                budgetData.materials,
                stringResource(2131953200)
            )
        }
    }

    /**
     * Draws budget, used and remaining rows followed by a chart when budget is above zero, and
     * otherwise a single used row. Hour values show as whole hours plus minutes, and other values
     * show their evenDecimals text followed by the unit.
     */
    @Composable
    internal fun BudgetDataSection(
        title: String,
        budget: Double,
        target: Double?,
        used: Double,
        unit: String? = null,
        colorize: Boolean = true,
        showTarget: Boolean = false,
        isHours: Boolean = false
    ) {
        Column {
            SectionTitle(title)

            // remaining is negative when use exceeds the budget, and the list shows 0 in that
            // case. For example, budget 10 and used 12.5 give remaining -2.5, which is displayed
            // as 0.
            val remaining = budget - used
            val displayValues = listOf(
                budget,
                used,
                if (remaining < 0) 0.0 else remaining
            ).evenDecimals()

            // Without a budget, show used only
            if (budget > 0.0) {
                // A budget of zero or less skips this block, so no chart is drawn either.
                Column(
                    modifier = Modifier.padding(horizontal = 36.dp, vertical = 24.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(stringResource(2131953118), modifier = Modifier.padding(start = 10.dp))
                        if (isHours) {
                            // The fraction is turned into minutes. For example, 7.75 hours gives 7
                            // and 7.75 * 60 % 60 = 45, which is 7 hours 45 minutes.
                            Text(stringResource(2131953265, budget.toInt(), (budget * 60 % 60).toInt()))
                        } else {
                            Text("${displayValues[0]} ${unit ?: ""}")
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text("- " + stringResource(2131953256))
                        if (isHours) {
                            Text(stringResource(2131953265, used.toInt(), (used * 60 % 60).toInt()))
                        } else {
                            Text("${displayValues[1]} ${unit ?: ""}")
                        }
                    }
                    HorizontalDivider(
                        Modifier.padding(start = 8.dp, top = 2.dp, bottom = 4.dp),
                        2.dp,
                        ThemeColors.accent
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text("= " + stringResource(2131953234))
                        if (isHours) {
                            // The same clamp as in displayValues, applied again because the hours
                            // branch formats the raw numbers.
                            val left = if (remaining < 0) 0.0 else remaining
                            Text(stringResource(2131953265, left.toInt(), (left * 60 % 60).toInt()))
                        } else {
                            Text("${displayValues[2]} ${unit ?: ""}")
                        }
                    }
                }

                // Number of decimals shown for the budget, passed on to the chart
                val decimalSeparator = (NumberFormat.getInstance() as DecimalFormat).decimalFormatSymbols.decimalSeparator
                // Counts the digits after the locale's decimal separator in the formatted budget.
                // For example, "12.50" gives 2, and text without a separator makes getOrNull(1)
                // null, which gives 0.
                val decimals = displayValues[0]?.split(decimalSeparator)?.getOrNull(1)?.length ?: 0

                // The chart gets the raw values and does not get the formatted strings. Only the
                // decimal count comes from displayValues.
                BudgetChart(
                    used = used,
                    target = target,
                    budget = budget,
                    unit = unit,
                    decimals = decimals,
                    modifier = Modifier.padding(start = 40.dp, end = 40.dp, bottom = 16.dp),
                    showTarget = showTarget,
                    colorize = colorize,
                    isHours = isHours
                )
            } else {
                // Without a budget, only the amount used is shown, in the same hours or unit
                // format as above.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 40.dp, vertical = 20.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(stringResource(2131953256))
                    if (isHours) {
                        Text(stringResource(2131953265, used.toInt(), (used * 60 % 60).toInt()))
                    } else {
                        Text("${displayValues[1]} ${unit ?: ""}")
                    }
                }
            }
        }
    }

    // This Schedule section
    @Composable
    fun thisScheduleSection(
        jobItemInfo: ThisScheduleData,
        flags: JobItemScheduleFlags?,
        alwaysExpand: Boolean
    ) {
        // Labor section
        if (flags != null && flags.showLabor || jobItemInfo.labor.isNotEmpty()) {
            // && binds tighter than ||, so each section appears when its flag is set or its list
            // has entries, even if the flags are null.
            SectionTitle(stringResource(2131953177))
            StatusPanels.showStatusSection(
                stringResource(2131953177),
                stringResource(2131953185),
                stringResource(2131953155),
                jobItemInfo.labor
            )
        }

        // Activities section
        if (flags != null && flags.showProduction || jobItemInfo.production.isNotEmpty()) {
            SectionTitle(stringResource(2131952321))
            // When alwaysExpand is false and production has entries, a compact row replaces the
            // full list. An empty list with showProduction set still draws the full section.
            if (!alwaysExpand && jobItemInfo.production.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 40.dp, vertical = 20.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(stringResource(2131953123))
                    // Only the first entry's rightText is shown in compact mode, and the row is
                    // left without a value when it is null.
                    val label = jobItemInfo.production.firstOrNull()?.rightText
                    if (label != null) {
                        Text(label.string(androidx.compose.runtime.currentComposer))
                    }
                }
            } else {
                // Reached when alwaysExpand is true, or when the production list is empty and
                // shown only because of the flag.
                StatusPanels.showStatusSection(
                    stringResource(2131952321),
                    stringResource(2131953185),
                    stringResource(2131953230),
                    jobItemInfo.production
                )
            }
        }

        // Equipment section
        if (flags != null && flags.showEquipment || jobItemInfo.equipment.isNotEmpty()) {
            // Equipment uses the same column labels as labor, which differ from those of
            // production and materials.
            SectionTitle(stringResource(2131953147))
            StatusPanels.showStatusSection(
                stringResource(2131953147),
                stringResource(2131953185),
                stringResource(2131953155),
                jobItemInfo.equipment
            )
        }

        // Materials section
        if (flags != null && flags.showMaterials || jobItemInfo.materials.isNotEmpty()) {
            // Materials for this schedule use the same labels as the all-time materials section,
            // but without its extra final string.
            SectionTitle(stringResource(2131952316))
            StatusPanels.showStatusSection(
                stringResource(2131952316),
                stringResource(2131953185),
                stringResource(2131953230),
                jobItemInfo.materials
            )
        }
    }
}
