package com.alritor.crewtracksandroid.ui.production

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.controls.ButtonColor
import app.dialog.MessageDialogFragment
import app.production.support.ActionFunction
import app.production.support.EmployeeProductionData
import app.production.support.EmployeeHoursFunction
import app.production.support.JobData
import app.production.support.JobItemProductionData
import app.production.support.ProductionListDetailContent
import app.production.support.ProductionListDetailItem
import app.production.support.ProductionSettings
import app.production.support.ScheduleViewModel
import app.production.support.ValidationStatus
import app.ui.compose.AlritorPageFragment
import app.ui.compose2.ListDetailView
import app.picker.JobPhaseMultiselectDialog
import app.production.support.ProductionJobItemAction
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import io.realm.kotlin.where

/**
 * Production page (drawer page 0xd): production units per job item of the selected schedule, as a
 * crew total or per employee, with "production today" and efficiency per row.
 */
class ProductionFragment : AlritorPageFragment() {

    override val model by viewModels<ScheduleViewModel>()

    /** A null schedule or one without the production feature is invalid. */
    override fun isScheduleValid(schedule: Schedule?) = schedule?.productionFeatureEnabled == true

    @Composable
    override fun renderContent() {
        val rows by model.rowsState().observeAsState(emptyList())
        val jobs by model.jobs.observeAsState(emptyList())
        val settings by model.scheduleState.observeAsState()
        val multiselect by model.multiselectEnabled.observeAsState(false)

        val layoutState = settings ?: return
        val dataState = remember { mutableStateOf<List<JobItemProductionData>>(emptyList()) }
        val jobsState = remember { mutableStateOf<List<JobData>>(emptyList()) }
        val selectedState = remember { mutableStateOf(false) }
        dataState.value = rows
        jobsState.value = jobs
        selectedState.value = multiselect == true

        val listContent = ProductionListDetailContent(this, layoutState, dataState, jobsState, selectedState)
        val detailItem = ProductionListDetailItem(layoutState, this)
        ListDetailView(
            model = model,
            activity = ctActivity,
            listContent = { with(listContent) { invoke() } },
            detailContent = { datum: JobItemProductionData -> with(detailItem) { invoke(datum) } },
        )
    }

    override fun onStart() {
        super.onStart()
        // A phase_id argument of 0 counts as absent; the row opens once the model has rebuilt.
        val phaseId = arguments?.getInt("phase_id")?.takeIf { it != 0 }
        if (phaseId != null) model.lastSelectedIndex = phaseId
        model.refreshData()
    }

    /** The state behind the list/detail panes; selecting a row shows its detail pane. */
    fun listDetailState() = model

    /** Per-employee entry when the schedule tracks production by individual, else the crew total. */
    fun displayMode(datum: JobItemProductionData): Boolean =
        model.scheduleState.value?.trackByIndividual == true && datum.isPerEmployeeProduction

    /** The crew total is kept as the assigned foreman's production. */
    fun onCrewProductionChanged(amount: Double?) {
        val foremanId = model.schedule?.assigned_foreman ?: return
        saveChecked(foremanId, amount) { ActionFunction(model, 0).invoke(it) as Double? }
    }

    fun onEmployeeProductionChanged(userId: Int, amount: Double?) {
        val employee = model.realm.where<User>().equalTo("id", userId).findFirst() ?: return
        saveChecked(userId, amount) { EmployeeHoursFunction(employee, 0).invoke(it) as Double? }
    }

    // Checks the entry against the budget; a capped entry is saved at the allowed value and told.
    private fun saveChecked(userId: Int, amount: Double?, extractor: (JobItemProductionData) -> Double?) {
        ifScheduleUnlocked { _ ->
            val employee = model.realm.where<User>().equalTo("id", userId).findFirst() ?: return@ifScheduleUnlocked
            val result = model.validateBudget(amount, extractor)
            when (result.status) {
                ValidationStatus.NoOp -> return@ifScheduleUnlocked
                ValidationStatus.Valid -> model.saveEmployeeProduction(employee, result.validNumber)
                else -> {
                    model.saveEmployeeProduction(employee, result.validNumber)
                    val row = model.selectedItemState().value
                    MessageDialogFragment(
                        getString(R.string.label_budget),
                        getString(R.string.schedule_phase_entry_exceeds_budget, amount.toString(), row?.budget ?: "")
                    ).showDialog()
                }
            }
            model.refreshData()
        }
    }

    /** Turning "production today" off clears the row's production of every employee. */
    fun onProductionTodayToggled(enabled: Boolean, datum: JobItemProductionData) {
        ifScheduleUnlocked { _ ->
            model.selectRow(datum)
            if (!enabled) {
                for (row in datum.employeeProduction) model.saveEmployeeProduction(row.employee, null)
            }
            model.refreshData()
        }
    }

    fun showCompletedTodayDialog(behind: Boolean) {
        MessageDialogFragment(
            getString(R.string.label_production),
            getString(if (behind) R.string.not_completed else R.string.completed)
        ).showDialog()
    }

    fun showEmployeeEfficiencyDialog(datum: JobItemProductionData, efficiency: EmployeeProductionData) {
        MessageDialogFragment(
            datum.itemName,
            "${efficiency.name}: ${efficiency.efficiency ?: "-"} / ${datum.expectedEfficiency ?: "-"}"
        ).showDialog()
    }

    /** Adds job items to the schedule through the job/job item picker. */
    fun addJobItems() {
        ifScheduleUnlocked { _ -> JobPhaseMultiselectDialog(ctActivity).show(ctActivity) }
    }

    /** Removes the selected job items from the schedule after confirmation. */
    fun removeJobItems() {
        ifScheduleUnlocked { _ ->
            val names = model.selectedItems().joinToString("") { "\n\u2022 " + it.itemName }
            val message = MessageDialogFragment(getString(R.string.remove), getString(R.string.remove) + names)
            message.configurePrimaryButton {
                it.textRes = R.string.remove
                it.color = ButtonColor.Red
                it.onClick = { ProductionJobItemAction(this, 0).invoke() }
            }
            message.showDialog()
        }
    }
}
